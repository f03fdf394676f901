/*
 * Two-digit status strings kept as text, so values like "00" and "07" keep their leading zero.
 */
package id.norrolio.essence.kode;

public class StatusUtils {

    public static final String SUCCESS = "00";
    public static final String KONFIRM_LOGIN = "06";
    public static final String SESSION_EXPIRED = "07";
    public static final String DATA_TDK_DITEMUKAN = "17";
}
