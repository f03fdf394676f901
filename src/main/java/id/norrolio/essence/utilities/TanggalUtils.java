/*
 * Converts timestamps written as year-month-day, a literal T and then hours:minutes:seconds into
 * day/month/year text, using two shared formatters.
 */
package id.norrolio.essence.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TanggalUtils {

    private static SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Unparseable input is logged and yields an empty string. Text after the seconds field is
     * ignored, because parse reads from the start of the string and does not require the whole
     * string to match.
     */
    public static String getTglString(String s) {
        String result = "";
        try {
            Date date = inputFormat.parse(s);

            result = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
