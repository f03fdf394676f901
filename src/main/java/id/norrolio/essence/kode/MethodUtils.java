/*
 * Holds the string codes that name operations, one public constant each, so callers share a single
 * literal per operation. A code read at run time must be compared with equals, not ==. The section
 * comments group related names, but values inside a group are not in numeric order and the groups
 * overlap in range.
 */
package id.norrolio.essence.kode;

public class MethodUtils {

    /**
     * The list skips values such as 1008, 1009, 1014 and 1015, so a field's position says nothing
     * about its code.
     */
    public static final String LOGIN = "1000";
    public static final String LOGOUT = "1001";
    public static final String CHANGE_PASSWORD = "1002";
    public static final String GET_PROFIL = "1003";
    public static final String RESET_PASSWORD = "1004";
    public static final String VERIFIKASI_ID = "1005";
    public static final String CHANGE_PIN = "1006";
    public static final String BANNER = "1007";
    public static final String SEND_TOKEN_NOTIF = "1010";
    public static final String NEWS = "1011";
    public static final String PROMO = "1012";
    public static final String REGISTER = "1013";
    public static final String SEND_MESSAGES = "1016";

    public static final String GET_MESSAGES = "1017";
    public static final String GET_RECIPIENT = "1018";
    public static final String GET_MESSAGES_OUTBOX = "1019";
    /**
     * EMERGENCY, TOTAL_BILL and MAINTENANCE_REQ use 1106, 1107 and 1109. These interleave with the
     * BILL codes 1101 to 1108 even though they are declared outside that section.
     */
    public static final String EMERGENCY = "1106";
    public static final String TOTAL_BILL = "1107";
    public static final String MAINTENANCE_REQ = "1109";

    /*----------BILL---------*/
    public static final String GET_RESIDENT = "1101";
    public static final String GET_TAGIHAN = "1102";
    public static final String PAYMENT = "1103";
    public static final String PAYMENT2 = "1126";
    public static final String SHOP_CATEGORY = "1104";
    public static final String GET_MAINTENANCE = "1108";
    /**
     * GET_SALDO, DEPOSIT_SALDO and CHECK_HARGA_PULSA sit in the BILL section but use 1064 to 1066,
     * well below its other values, so a code's section can't be inferred from its number.
     */
    public static final String GET_SALDO = "1064";
    public static final String DEPOSIT_SALDO = "1065";
    public static final String CHECK_HARGA_PULSA = "1066";
    /*----------END BILL---------*/

    /*----------PPOB---------*/
    public static final String PAYMENT_PPOB = "1068";
    /**
     * KONFIRM_CC and DEBET_WALLET continue from PAYMENT_PPOB in steps of two, while
     * RIWAYAT_TRANSAKSI at 1044 lies outside that run.
     */
    public static final String KONFIRM_CC = "1070";
    public static final String DEBET_WALLET = "1072";
    public static final String RIWAYAT_TRANSAKSI = "1044";
    /*----------END PPOB---------*/

    /*----------TASK---------*/
    public static final String GET_MAINTENANCE_LIST = "1117";
    public static final String DETAILS_ORDER = "1118";
    public static final String GET_TASK = "1119";
    public static final String TASK_COMPLETE = "1120";
    public static final String GET_ENGINEER = "1122";
    public static final String ASSIGN_ENGINEER = "1123";
    public static final String EMERGENCY_NUMBER = "1124";
    public static final String GET_DETAIL_BILL = "1129";
    public static final String GET_RESIDENT_MAINTAIN = "1283";
    public static final String SEND_QUOTATION = "1282";
    public static final String GET_HISTORY_TAGIHAN = "1281";
    public static final String GET_SLOT = "1283";
    /*----------END TASK---------*/

    public static final String GET_GROUP="1251";
    /**
     * The group and posting codes run from 1251 to 1255. CREATE_POSTING is declared after
     * ADD_COMMENT even though its value is lower.
     */
    public static final String GET_GROUP_FEED="1252";
    public static final String GET_COMMENTS="1253";
    public static final String ADD_COMMENT="1255";
    public static final String CREATE_POSTING="1254";

    public static final String GET_AMENITIES="1256";
    public static final String GET_EXTENTIONS="1260";
    public static final String GET_CHAT="1259";
    public static final String BOOKING_AMENITIES = "1257";
    public static final String GET_CATEGORY_LOCAL_SERVICE = "1258";
    public static final String GET_CATEGORY_GUEST = "1261";

    public static final String GET_LOCAL_SERVICE_LIST = "1263";
    public static final String GET_GUEST_LIST = "1264";
    public static final String ADD_GUEST = "1262";
    public static final String EDIT_GUEST = "1265";
    public static final String GET_MAINTENANCE_LIST_BY_STATUS = "1266";
    public static final String SUBMIT_STATUS_GUEST = "1268";

    /**
     * This block spans 1267 to 1280 but is declared out of numeric order, so check by value rather
     * than by position when adding a code.
     */
    public static final String ADD_MEMBER = "1272";
    public static final String SWITCH_RESIDENT = "1279";
    public static final String CANCEL_BOOKING = "1277";
    public static final String EDIT_MEMBER = "1276";
    public static final String GET_BOOKING_AMENITIES = "1271";
    public static final String GET_CHAT_CONTACT = "1273";
    public static final String GET_MEMBER_LIST = "1274";
    public static final String LIVE_ACTIVITIES = "1275";
    public static final String CHAT_TO_USER = "1278";
    public static final String EDIT_POST = "1269";
    public static final String GET_DETAIL_POST = "1270";
    public static final String GET_GUEST_BY_CODE = "1267";
    public static final String GET_GATE = "1280";
}
