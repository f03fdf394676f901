/*
 * Shared string constants: the client id sent as "cid" in every request the cart presenter builds,
 * payment and bank labels, cart action values, and keys used with PrefManager. The key values are
 * all distinct, and must stay so, since two constants with the same text would read and overwrite
 * one stored entry.
 */
package com.bradetro.ecommerce.preference;

public class Constants {
    public static final String CID = "006MOB";
    public static final String SERIAL_NO = "serial_no";
    public static final String TRANSFER_TIPE = "transfer";
    public static final String VA_TIPE = "va";
    public static final String TIPE_MIN = "tipe_min";
    public static final String TIPE_PLUS = "tipe_plus";
    public static final String CC_TIPE = "credit_card";

    public static final String BANK_BCA = "BCA";
    public static final String BANK_BNI = "BNI";
    public static final String BANK_BRI = "BRI";
    public static final String BANK_MANDIRI = "MANDIRI";

    /**
     * Sent as the "action" field by updateItem and compared back with equals to choose the success
     * callback; DELETE's value is "cancel", not "delete".
     */
    public static final String EDIT = "edit";
    public static final String DELETE = "cancel";

    /**
     * PrefManager.deleteAllData removes only LOGIN_DATA, IS_LOGIN, USER_TYPE_NAME and USERNAME;
     * the other keys survive it.
     */
    public static final String LOGIN_DATA = "login_data";
    public static final String IS_LOGIN = "is_login";
    public static final String REMEMBER_ME = "remember_me";

    public static final String USER_ID = "user_id";
    public static final String USER_MOBILE_TYPE_ID = "mobile_tipe_id";
    public static final String USER_TYPE_NAME = "user_type_name";
    public static final String USER_MOBILE_TYPE_NAME_ADDREES = "user_mobile_tipe_name_address";
    public static final String USERNAME= "username";
    public static final String PHOTO = "photo";
    public static final String FULLNAME = "fullname";
    public static final String ADDRESS= "address";
    public static final String STEP_COMPLETE = "step_complete";
    public static final String IS_PIN = "is_pin";

    public static final String BANNER = "banner_list";
    public static final String NEWS_LIST = "news_list";
    public static final String PROMO_LIST = "promo_list";
    public static final String SHOP_CATEGORY_LIST = "shop_kategory_list";
    public static final String SHOP_PRODUCT_FRONT = "shop_product_front";

}
