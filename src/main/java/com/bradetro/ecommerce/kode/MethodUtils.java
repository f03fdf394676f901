/*
 * Operation codes for the single JSON endpoint: each constant is a string put in a request's
 * "method" field, as the cart presenter does with GET_PRODUCT_CART, UPDATE_ITEM and CONFIRM_ORDER.
 * All values are distinct four-digit strings compared as text, so a leading zero or a space would
 * make a different code.
 */
package com.bradetro.ecommerce.kode;

public class MethodUtils {

    public static final String LOGIN = "1000";
    public static final String LOGOUT = "1001";
    public static final String CHANGE_PASSWORD = "1002";
    public static final String GET_PROFIL = "1003";
    public static final String CHANGE_PIN = "1006";
    public static final String BANNER = "1007";
    public static final String NEWS = "1011";
    public static final String PROMO = "1012";
    public static final String REGISTER = "1013";
    public static final String GET_SALDO = "1064";
    public static final String DEBET_WALLET = "1072";
    public static final String KONFIRM_CC = "1070";
    public static final String PRODUK_BY_CATEGORY = "1105";
    public static final String ADD_CART = "1110";
    public static final String GET_PRODUCT_CART = "1111";
    public static final String UPDATE_ITEM = "1112";
    public static final String CONFIRM_ORDER = "1113";
    public static final String PAYMENT_SHOP = "1114";

    /**
     * A second group whose values fall in the same range as the shop codes above (1101 to 1106
     * around 1105), so any new code must be checked against both groups.
     */
    public static final String GET_RESIDENT = "1101";
    public static final String GET_TAGIHAN = "1102";
    public static final String PAYMENT = "1103";
    public static final String SHOP_CATEGORY = "1104";
    public static final String EMERGENCY = "1106";

}
