/*
 * Three-digit string codes, mostly in inquiry and payment pairs per service, plus one prepaid
 * code; values are unique but not in numeric order, e.g. TOKEN_PLN_PAY sits below PLN_INQ.
 */
package com.bradetro.ecommerce.kode;

public class ProcessingCodeUtils {
    public static final String PULSA_PREPAID = "299";
    public static final String PLN_INQ = "301";
    public static final String PLN_PAY = "302";
    public static final String TELKOM_INQ = "312";
    public static final String TELKOM_PAY = "313";
    public static final String BPJS_INQ = "314";
    public static final String BPJS_PAY = "315";

    public static final String TOKEN_PLN_INQ = "352";
    public static final String TOKEN_PLN_PAY = "300";

}
