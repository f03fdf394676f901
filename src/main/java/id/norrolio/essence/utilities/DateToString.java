/*
 * Turns the gap between two millisecond timestamps into a short English phrase such as "3 mins
 * ago", or into an absolute date in one boundary case.
 */
package id.norrolio.essence.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateToString {
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
    /**
     * Null arguments fail when the Long values are unboxed. A date later than dateSekarang gives a
     * negative gap that lands in the seconds branch, so a 5000 ms gap the wrong way gives "-5 secs
     * ago".
     */
    public static String convert(Long date, Long dateSekarang){
        final Long selisih = dateSekarang- date;
        final Long minute = 60 * 1000L;
        final Long hour = 60 * minute;
        final Long day = 24 * hour;
        final Long week = 7 * day;
        if (selisih < minute) {
            // The integer division happens before Math.round, so every unit is floored. For
            // example, 90,000 ms reaches the minutes branch as 90000/1000/60 = 1 and gives "1 min
            // ago".
            double secs = Math.round((double) (selisih / 1000));
            final String desc = secs == 1 ? " sec ago" : " secs ago";
            return secs == 0 ? "just now" : String.format("%.0f", secs) + desc;
        } else if (selisih < hour) {
            double mins = Math.round((double) (selisih / 1000 / 60));
            final String desc = mins == 1 ? " min ago" : " mins ago";
            return String.format("%.0f", mins) + desc;
        } else if (selisih < day) {
            double hs = Math.round((double) (selisih / 1000 / 60 / 60));
            final String desc = hs == 1 ? " hr ago" : " hrs ago";
            return String.format("%.0f", hs) + desc;
        } else if (selisih < week) {
            double ds = Math.round((double) (selisih / 1000 / 60 / 60 / 24));
            final String desc = ds == 1 ? " day ago" : " days ago";
            return String.format("%.0f", ds) + desc;
        } else{
            // Only a gap of exactly one week fails this test; that case reaches the else branch
            // and is printed with the shared dd/MM/yyyy, HH:mm:ss format.
            if(selisih > week){
                double ws = Math.round((double) (selisih / 1000 / 60 / 60 / 24 / 7));
                final String desc = ws == 1 ? " week ago" : " weeks ago";
                return String.format("%.0f", ws) + desc;
            }else{
                final Date dateSke = new Date();
                dateSke.setTime(date);
                String s = sdf.format(dateSke);

                return s;
            }

        }

    }
}
