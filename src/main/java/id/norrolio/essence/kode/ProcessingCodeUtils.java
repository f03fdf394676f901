/*
 * Three-digit string codes for prepaid and bill transactions, compared as text.
 */
package id.norrolio.essence.kode;

public class ProcessingCodeUtils {

    public static final String PULSA_PREPAID = "299";
    public static final String TOKEN_PLN_PAY = "300";

    //----------CHECK BILL-----------
    public static final String PLN_INQ = "301";
    public static final String PLN_PAY = "302";
    /**
     * TELKOM and BPJS, like PLN above, give the pay code the value one above its inquiry code.
     */
    public static final String TELKOM_INQ = "312";
    public static final String TELKOM_PAY = "313";
    public static final String BPJS_INQ = "314";
    public static final String BPJS_PAY = "315";
    //----------END CHECK BILL-----------
    public static final String TOKEN_PLN_INQ = "352";

}
