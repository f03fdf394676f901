/*
 * Gathers shared string values used across the app. Most are key names under which PrefManager
 * stores values in SharedPreferences; deleteAllData removes a fixed subset of them. The rest are
 * literal values for user levels, mobile operators, payment types, bank codes, wallets,
 * convenience stores and card brands. CID alone is mutable state rather than a constant:
 * PrefManager.deleteAllData resets it to DEFAULT_CID.
 */
package id.norrolio.essence.preference;

public class Constants {
    /**
     * These values are the stored key names. Changing one leaves data already saved under the old
     * string unreachable through the new constant.
     */
    public static final String USERNAME = "username";
    public static final String FULLNAME = "fullname";
    public static final String PHOTO = "photo";
    public static final String IS_LOGIN = "is_login";
    public static final String REMEMBER_ME = "remember_me";
    public static final String USER_TYPE = "tipe_user_login";
    public static final String IS_PIN = "is_pin";
    public static final String USER_ID = "user_id";
    public static final String RESIDENT_ID = "resident_id";
    /**
     * The constant name and its string are worded differently; code refers to the constant, so
     * only the string matters for storage.
     */
    public static final String USER_MOBILE_TYPE_NAME_ADDREES = "user_mobile_tipe_name_address";
    public static final String EMAIL = "email";
    public static final String LEVEL = "level";
    public static final String USER_TYPE_NAME = "user_type_name";
    public static final String UNIT_NO = "unit_no";
    public static final String TO_GUEST = "to_guest";
    public static final String PATH = "/id.norrolio.essence/";
    public static final String TYPE_NOTIF = "notification";
    public static final String TYPE_MESSAGE = "message";
    /**
     * CID is public, static and not final, so any code may reassign it. The value lives only in
     * memory and returns to this literal whenever the process restarts.
     */
    public static String CID = "006MOB";
    /**
     * CID_FROM_LOGIN is used as a key yet is not final. deleteAllData removes whichever key string
     * it holds at the moment of the call.
     */
    public static String CID_FROM_LOGIN = "cid_from_login";
    public static final String CID_INITIAL = "cid_initial";
    public static final String CID_NAME = "cid_name";
    /**
     * DEFAULT_CID carries the same literal as CID's initial value, so resetting CID to it after
     * deleteAllData matches a fresh start.
     */
    public static final String DEFAULT_CID = "006MOB";

    public static final String UNIT_FLOOR = "unit_floor";
    public static final String TOKEN_NOTIF = "token_notif";
    public static final String TOWER_ID = "tower_id";
    public static final String TOWER_ID_LIST = "towerid_list";
    public static final String LOGIN_DATA = "login_data";
    public static final String ADDRESS = "address";
    public static final String USER_MOBILE_TYPE_ID = "mobile_tipe_id";
    public static final String IS_LOGIN_TEMP = "is_login_temp";
    public static final String TO_MEMBER = "to_member";
    public static final String GROUP = "group";
    public static final String PROMO_LIST = "promo_list";
    public static final String NEWS_LIST = "news_list";
    public static final String BANNER = "banner_list";
    public static final String IS_PASSWORD = "is_password";
    public static final String TO_MAINTAIN = "to_maintain";
    public static final String UNIT_TYPE = "unit_type";
    public static final String IS_TEKNISI = "is_teknisi";
    public static final String ID_SENDER = "id_sender";
    public static final String SERIAL_NO = "serial_no";
    public static final String PRINTER_ADDRESS = "printer_address";
    public static final String IS_CHAT = "is_chat";

    /**
     * Level values are mixed-case with underscores. A comparison with String.equals must match the
     * exact spelling and case, for example "House_Keeping" and not "house_keeping".
     */
    public static final String LEVEL_TECHNICIAN = "Technician";
    public static final String LEVEL_HOUSE_KEEPING = "House_Keeping";
    public static final String LEVEL_SECURITY = "Security";
    public static final String LEVEL_ENGINEER = "Engineering";
    public static final String LEVEL_SUPERVISOR_HOUSE_KEEPING = "Supervisor_House_Keeping";
    public static final String LEVEL_SUPERVISOR_SECURITY = "Supervisor_Security";
    public static final String LEVEL_SUPERVISOR_ENGINEERING = "Supervisor_Engineering";
    public static final String COMMENT_ID = "comment_id";
    public static final String IS_COMMENT = "is_comment";
    public static final String IS_HOME = "is_home";
    public static final String TOWER_NAME = "tower_name";
    public static final String TENANT = "tenant";
    public static final String PENYEWA = "penyewa";
    public static final String SHOP_PRODUCT_FRONT = "shop_front_produk";
    public static final String STEP_COMPLETE = "step_complete";
    public static final String SWITCH_RESIDENT = "switch_resident";
    public static final String HEADER = "header";
    public static final String FORUM = "forum";
    public static final String COVENIENT_STORE = "convenient_store";
    public static final String BUILDING_MANAGEMENT = "building_management";
    public static final String DIGITAL_BANKING = "digital_banking";
    /**
     * Operator names are upper case, unlike the lower-case bank, wallet and payment values below,
     * so case-sensitive comparisons must keep that difference.
     */
    public static final String INDOSAT = "INDOSAT";
    public static final String TELKOMSEL = "TELKOMSEL";
    public static final String THREE = "THREE";
    public static final String XL = "XL";
    public static final String SMARTFREN = "SMARTFREN";

    /**
     * Payment-type values are short lower-case strings; "va" and "cc" differ from the bank codes
     * below.
     */
    public static final String TRANSFER_TIPE = "transfer";
    public static final String CC_TIPE = "cc";
    public static final String VA_TIPE = "va";
    public static final String DEPOSIT_TIPE = "deposit";
    // bank code
    public static final String BANK_BCA = "bca";
    public static final String BANK_MANDIRI = "mandiri";
    public static final String BANK_BNI = "bni";
    public static final String BANK_BRI = "bri";
    public static final String BANK_PERMATA = "permata";
    public static final String BANK_SINARMAS = "sinarmas";
    /**
     * The constant name and its value differ; only the value "maybank" is ever compared or stored.
     */
    public static final String BANK_MYBANK = "maybank";
    public static final String BANK_MUAMALAT = "muamalat";
    public static final String BANK_CIMB = "cimbniaga";
    public static final String BANK_DANAMON = "danamon";
    public static final String BANK_ATM_BERSAMA = "atmbersama";
    public static final String BANK_QNB = "qnb";

    // digital wallet
    public static final String WALLET = "wallet";
    /**
     * DOKU_WALLET and DOKU hold the same string, so a value comparison cannot tell which constant
     * produced it.
     */
    public static final String DOKU_WALLET = "doku";
    public static final String LINK_AJA = "linkaja";
    public static final String JENIUS = "jenius";
    public static final String OVO = "ovo";

    // convenience store
    public static final String INDOMARET = "indomaret";
    public static final String ALFAMART = "alfamart";

    public static final String VISA = "visa";
    public static final String MASTERCARD = "mastercard";
    public static final String AMEX = "amex";
    public static final String JCB = "jcb";

    public static final String DOKU = "doku";

    public static final String TOWER_INITIAL = "tower_initial";
    public static final String NAROBIL = "narobil";

}
