/*
 * Response status codes; presenters compare them with equals, so "0" never matches SUCCESS "00".
 */
package com.bradetro.ecommerce.kode;

public class StatusUtils {
    public static final String SUCCESS = "00";
    public static final String SESSION_EXPIRED = "07";
    public static final String KONFIRM_LOGIN = "06";
    public static final String DATA_TDK_DITEMUKAN = "17";
}
