/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Bills, deposit top-up, credit card and history (1044, 1065, 1070, 1102, 1103, 1118, 1126, 1129, 1281).
 * Bills live in the seed table "bills" ("open" or "paid"); the payment methods, their admin fees and
 * gateway settings in "payment_methods"; the building's transfer accounts in "bank_accounts". A
 * deposit payment debits the user's saldo and marks the bills paid at once; a card payment does so
 * when its 3-D Secure authentication is confirmed (1070); a transfer top-up (1065) is credited when
 * the bank reports the transfer ({@link #transferReceived}). Gateway payments (VA, DOKU) stay pending
 * in "payments" until the gateway pays them, which nothing here simulates. Every finished payment
 * is a row of "transactions", the history of 1044.
 */
public final class BillCalls {

    static final String DATE = "yyyy-MM-dd'T'HH:mm:ss";
    static final String TRX_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS";
    static final String TOPUP_DATE = "yyyy-MM-dd HH:mm:ss";
    static final String EXPIRY_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSSX";
    /** DOKU's hosted payment page, where DokuDetailActivity posts the payment form. */
    static final String DOKU_URL = "https://staging.doku.com/Suite/Receive";

    private static final String[] DUEDATE_KEYS = {"billing_information_id", "residential_id", "produk", "jenisProduk",
            "kodeProduk", "billingCode", "billingAmount", "penaltyAmount", "billingStatus", "duedatePayment", "datePayment"};
    private static final String[] HISTORY_KEYS = {"produk", "jenisProduk", "kodeProduk", "billingCode", "noINV",
            "billingAmount", "penaltyAmount", "billingStatus", "duedatePayment", "datePayment", "paymentType"};
    private static final String[] TRANSACTION_KEYS = {"transaction_id", "responseFlag", "news", "produk", "jenisProduk",
            "kodeProduk", "billingCode", "invoiceID", "dateTransaction", "kredit", "debit", "reffId", "id1",
            "payment_type", "bank_code", "billing_information_id", "totalAmountCumulative", "merchant_billingCode",
            "shop_order_status", "merchant_brand", "merchant_id"};

    private BillCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1102", BillCalls::bills);
        calls.put("1129", BillCalls::detail);
        calls.put("1103", BillCalls::payBills);
        calls.put("1126", BillCalls::payMaintenance);
        calls.put("1065", BillCalls::topUp);
        calls.put("1070", BillCalls::confirmCard);
        calls.put("1044", BillCalls::history);
        calls.put("1118", BillCalls::orderDetail);
        calls.put("1281", BillCalls::billingHistory);
    }

    /** 1102: the open bills of the caller's units (only residential_id's when sent), by tower and unit. */
    static JsonObject bills(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String unit = str(req, "residential_id");
        if (unit != null && !units(user).contains(unit)) return refused("Unknown unit.");
        JsonArray data = new JsonArray();
        for (String id : units(user)) {
            if (unit != null && !unit.equals(id)) continue;
            JsonArray due = new JsonArray();
            for (JsonObject bill : rows(state, "bills")) {
                if (id.equals(str(bill, "residential_id")) && "open".equalsIgnoreCase(str(bill, "billingStatus"))) {
                    due.add(duedate(bill, state));
                }
            }
            if (due.size() == 0) continue;
            JsonObject residential = new JsonObject();
            residential.addProperty("residential_id", Long.parseLong(id));
            residential.add("duedate", due);
            towerOf(data, state, id).getAsJsonArray("residential").add(residential);
        }
        return list(data, "You have no outstanding bills.");
    }

    /** 1129: fine and admin fee of paying the chosen bills (or a maintenance amount) with a method. */
    static JsonObject detail(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject method = method(state, req);
        if (method == null) return refused("This payment method is not available.");
        double fine = 0;
        if ("billing".equals(str(req, "category"))) {
            List<JsonObject> bills = new ArrayList<>();
            JsonObject refusal = openBills(req, user, state, bills, "totalAmountCumulative");
            if (refusal != null) return refusal;
            for (JsonObject bill : bills) fine += num(bill, "penaltyAmount");
        } else if (!"maintenance".equals(str(req, "category"))) {
            return invalid("The category must be billing or maintenance.");
        } else if (num(req, "totalAmountCumulative") <= 0) {
            return invalid("The amount is missing.");
        }
        JsonObject datum = new JsonObject();
        datum.addProperty("denda", fine);
        datum.addProperty("admin", num(method, "admin"));
        return ok("Payment details", one(datum));
    }

    /**
     * 1103: pays the bills of billing_information[] (amount = their sum) from the deposit (pin),
     * through a gateway (payment_gateway doku or narobil), or by card (cc_* fields, 3-D Secure).
     */
    static JsonObject payBills(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        List<JsonObject> bills = new ArrayList<>();
        JsonObject refusal = openBills(req, user, state, bills, "amount");
        if (refusal != null) return refusal;
        JsonObject method = method(state, req);
        if (method == null) return refused("This payment method is not available.");
        double total = num(method, "admin");
        for (JsonObject bill : bills) total += num(bill, "billingAmount") + num(bill, "penaltyAmount");
        String news = blank(str(req, "news")) ? "Pembayaran Tagihan" : str(req, "news");
        if (!"cc".equals(str(method, "payment_type")) || !text(method, "payment_gateway").isEmpty()) {
            return pay(req, user, state, method, total, news, bills, null);
        }
        String card = text(req, "cc_card_number").replaceAll("\\s", "");
        if (!luhn(card)) return refused("The card number is not valid.");
        if (blank(str(req, "cc_name")) || !text(req, "cc_cvv").matches("\\d{3,4}")) {
            return refused("The card holder's name and the CVV are required.");
        }
        if (!notExpired(text(req, "cc_card_exp_month"), text(req, "cc_card_exp_year"))) {
            return refused("The card has expired.");
        }
        JsonObject auth = new JsonObject();
        String authId = "auth-" + UUID.randomUUID().toString().substring(0, 12);
        auth.addProperty("authentication_id", authId);
        auth.addProperty("token_id", "tok-" + UUID.randomUUID().toString().substring(0, 12));
        auth.addProperty("otp", String.format("%06d", (int) (Math.random() * 1000000)));
        auth.addProperty("user_id", str(user, "id"));
        auth.addProperty("masked_card_number", card.substring(0, 6) + "XXXXXX" + card.substring(card.length() - 4));
        auth.addProperty("amount", total);
        auth.addProperty("news", news);
        auth.add("bills", ids(bills));
        auth.addProperty("status", "pending");
        state.table("card_authentications").add(auth);
        JsonObject datum = new JsonObject();
        datum.addProperty("payer_authentication_url", state.storeFile(new Multipart.Part("page",
                "3ds-" + authId + ".html", "text/html; charset=utf-8", securePage(auth, user).getBytes(StandardCharsets.UTF_8))));
        datum.addProperty("authentication_id", authId);
        return ok("Authenticate the card", one(datum));
    }

    /** 1126: pays the quotation of the maintenance request wo_number (state table maintenance_requests). */
    static JsonObject payMaintenance(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject request = state.find("maintenance_requests", "wo_number", str(req, "wo_number"));
        if (request == null) return refused("Unknown work order.");
        if (!"4".equals(str(request, "status"))) return refused("This work order is not waiting for payment.");
        JsonObject method = method(state, req);
        if (method == null) return refused("This payment method is not available.");
        double total = num(request, "quotation_rate") + num(method, "admin");
        String news = blank(str(req, "news")) ? "Pembayaran Maintenance" : str(req, "news");
        return pay(req, user, state, method, total, news, new ArrayList<>(), request);
    }

    /** Pays from the deposit (at once) or opens a gateway payment (pending) for bills or a work order. */
    private static JsonObject pay(JsonObject req, JsonObject user, State state, JsonObject method, double total,
                                  String news, List<JsonObject> bills, JsonObject workOrder) {
        String gateway = text(method, "payment_gateway");
        String what = workOrder != null ? str(workOrder, "wo_number") : joined(bills, "billingCode");
        if ("deposit".equals(str(method, "payment_type"))) {
            if (!isMd5(str(user, "pin"))) return refused("Create a PIN before paying from your balance.");
            if (!text(req, "pin").equalsIgnoreCase(str(user, "pin"))) return refused("Wrong PIN.");
            if (!WalletCalls.debit(user, total)) {
                return refused("Your balance (Rp " + money(WalletCalls.saldo(user)) + ") is not enough for Rp " + money(total) + ".");
            }
            JsonObject trx = workOrder != null
                    ? transaction(state, user, "MAINTENANCE", "Maintenance", "WO", what, news, total, method)
                    : billTransaction(state, user, bills, news, total, method);
            if (workOrder != null) workOrder.addProperty("status", "1");
            JsonObject record = new JsonObject();
            record.addProperty("payment_code", str(trx, "invoiceID"));
            record.addProperty("amount", total);
            JsonObject datum = new JsonObject();
            datum.add("record_detail", record);
            return ok("Payment success", one(datum));
        }
        if (!gateway.equalsIgnoreCase("doku") && !gateway.equalsIgnoreCase("narobil")) {
            return refused("This payment method is not available.");
        }
        long id = state.nextId("payments", "payment_id");
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_id", id);
        payment.addProperty("user_id", str(user, "id"));
        payment.addProperty("payment_type", str(method, "payment_type"));
        payment.addProperty("bank_code", str(method, "bank_code"));
        payment.addProperty("payment_gateway", gateway);
        payment.addProperty("news", news);
        payment.addProperty("amount", total);
        payment.add("bills", ids(bills));
        if (workOrder != null) payment.addProperty("wo_number", what);
        payment.addProperty("status", "pending");
        state.table("payments").add(payment);
        JsonObject datum = new JsonObject();
        if (gateway.equalsIgnoreCase("doku")) {
            String amount = String.format(Locale.ROOT, "%.2f", total);
            String trans = "ESS" + String.format("%08d", id);
            JsonObject param = new JsonObject();
            param.addProperty("MALLID", str(method, "mall_id"));
            param.addProperty("CHAINMERCHANT", "NA");
            param.addProperty("AMOUNT", amount);
            param.addProperty("PURCHASEAMOUNT", amount);
            param.addProperty("REQUESTDATETIME", format("yyyyMMddHHmmss", new Date()));
            param.addProperty("CURRENCY", "360");
            param.addProperty("PURCHASECURRENCY", "360");
            param.addProperty("SESSIONID", UUID.randomUUID().toString().replace("-", ""));
            param.addProperty("NAME", str(user, "nama"));
            param.addProperty("EMAIL", str(user, "email"));
            param.addProperty("TRANSIDMERCHANT", trans);
            param.addProperty("SHAREDKEY", str(method, "shared_key"));
            param.addProperty("WORDS", sha1(amount + str(method, "mall_id") + str(method, "shared_key") + trans));
            param.addProperty("PAYMENTCHANNEL", str(method, "channel"));
            datum.addProperty("payment_gateway", "doku");
            datum.addProperty("typeof_data", "form");
            datum.addProperty("url", DOKU_URL);
            datum.add("param_data", param);
            payment.addProperty("payment_code", trans);
        } else {
            Calendar expiry = Calendar.getInstance();
            expiry.add(Calendar.HOUR_OF_DAY, 24);
            JsonObject record = new JsonObject();
            record.addProperty("payment_code", text(method, "code_prefix") + String.format("%08d", id));
            record.addProperty("amount", total);
            record.addProperty("expired_at", format(EXPIRY_DATE, expiry.getTime()));
            datum.add("record_detail", record);
            payment.addProperty("payment_code", str(record, "payment_code"));
        }
        return ok("Waiting for payment of " + what, one(datum));
    }

    /** 1065: a transfer top-up order: the amount plus a unique code, to one of the building's accounts. */
    static JsonObject topUp(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject account = state.find("bank_accounts", "bank", text(req, "bank_code").toLowerCase());
        if (account == null) return refused("Transfers to this bank are not available.");
        double amount = num(req, "amount");
        if (amount < 50000) return refused("The minimum top up is Rp 50.000.");
        long code = 1;
        while (pendingTopUp(state, str(account, "bank"), amount + code) != null) code++;
        Date now = new Date();
        JsonObject topUp = new JsonObject();
        topUp.addProperty("topup_id", state.nextId("topups", "topup_id"));
        topUp.addProperty("user_id", str(user, "id"));
        topUp.addProperty("bank", str(account, "bank"));
        topUp.addProperty("rek", str(account, "rek"));
        topUp.addProperty("nama", str(account, "nama"));
        topUp.addProperty("nominal", amount + code);
        topUp.addProperty("email", blank(str(req, "email")) ? str(user, "no_hp") : str(req, "email"));
        topUp.addProperty("dt", format(TOPUP_DATE, now));
        topUp.addProperty("expired", format(TOPUP_DATE, new Date(now.getTime() + 24 * 3600 * 1000L)));
        topUp.addProperty("status", "pending");
        state.table("topups").add(topUp);
        JsonObject datum = new JsonObject();
        for (String key : new String[]{"bank", "rek", "nama", "nominal", "email", "expired", "dt"}) {
            datum.add(key, topUp.get(key));
        }
        return ok("Transfer Rp " + money(amount + code) + " to " + str(account, "bank").toUpperCase(), one(datum));
    }

    /**
     * The bank's report of a transfer into the building's account of bank: it confirms the pending,
     * unexpired top-up of exactly that amount and credits its user's deposit. False when none matches.
     */
    public static boolean transferReceived(State state, String bank, double amount) {
        synchronized (state) {
            JsonObject topUp = pendingTopUp(state, bank, amount);
            if (topUp == null) return false;
            JsonObject user = state.find("users", "id", str(topUp, "user_id"));
            topUp.addProperty("status", "paid");
            WalletCalls.credit(user, amount);
            JsonObject method = new JsonObject();
            method.addProperty("payment_type", "transfer");
            method.addProperty("bank_code", bank);
            JsonObject trx = transaction(state, user, "DEPOSIT", "Top Up", bank.toUpperCase(),
                    "TOPUP-" + str(topUp, "topup_id"), "Top up deposit via " + bank.toUpperCase(), amount, method);
            trx.remove("debit");
            trx.addProperty("kredit", amount);
            return true;
        }
    }

    /** 1070: authentication_id and the token_id the 3-D Secure page posted: charges the card, pays the bills. */
    static JsonObject confirmCard(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject auth = state.find("card_authentications", "authentication_id", str(req, "authentication_id"));
        if (auth == null || !str(user, "id").equals(str(auth, "user_id"))) return refused("Unknown card authentication.");
        if (!"pending".equals(str(auth, "status"))) return refused("This card payment is already confirmed.");
        if (!text(auth, "token_id").equals(str(req, "token_id"))) return refused("The card authentication failed.");
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement id : auth.getAsJsonArray("bills")) {
            JsonObject bill = state.find("bills", "billing_information_id", id.getAsString());
            if (!"open".equalsIgnoreCase(str(bill, "billingStatus"))) return refused("Bill " + str(bill, "billingCode") + " is already paid.");
            bills.add(bill);
        }
        auth.addProperty("status", "paid");
        JsonObject method = new JsonObject();
        method.addProperty("payment_type", "cc");
        method.addProperty("bank_code", "cc");
        JsonObject trx = billTransaction(state, user, bills, str(auth, "news"), num(auth, "amount"), method);
        JsonObject datum = new JsonObject();
        datum.addProperty("invoice_number", str(trx, "invoiceID"));
        datum.addProperty("total_rp_amount", num(auth, "amount"));
        datum.addProperty("masked_card_number", str(auth, "masked_card_number"));
        return ok("Payment success", one(datum));
    }

    /** 1044: the caller's transactions, newest first, limit and offset. */
    static JsonObject history(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : rows(state, "transactions")) {
            if (str(user, "id").equals(str(t, "user_id"))) mine.add(t);
        }
        mine.sort((a, b) -> text(b, "dateTransaction").compareTo(text(a, "dateTransaction")));
        int offset = (int) num(req, "offset");
        int limit = blank(str(req, "limit")) ? 20 : (int) num(req, "limit");
        JsonArray data = new JsonArray();
        for (int i = offset; i < mine.size() && i < offset + limit; i++) {
            data.add(copy(mine.get(i), TRANSACTION_KEYS));
        }
        return list(data, "No transactions yet.");
    }

    /** 1118: a shop order of the caller by its billingCode, totals summed from its lines. */
    static JsonObject orderDetail(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject order = state.find("shop_orders", "billingCode", str(req, "billingCode"));
        if (order == null || !str(user, "id").equals(str(order, "buyer_id"))) return refused("Unknown order.");
        long items = 0, fee = 0, total = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("product_order")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            long qty = (long) num(line, "qty_order");
            line.addProperty("total_price_order", qty * (long) num(line, "product_price"));
            items += qty;
            fee += (long) num(line, "fee_order");
            total += qty * (long) num(line, "product_price");
            lines.add(line);
        }
        JsonObject datum = new JsonObject();
        datum.addProperty("total_product_order", lines.size());
        datum.addProperty("total_item_order", items);
        datum.addProperty("total_fee_order", fee);
        datum.addProperty("totalAmountCumulative", total + fee);
        datum.add("product_order", lines);
        return ok("Order details", one(datum));
    }

    /** 1281: the paid bills of the unit residential_id, latest payment first. */
    static JsonObject billingHistory(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String unit = str(req, "residential_id");
        if (!units(user).contains(unit)) return refused("Unknown unit.");
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject bill : rows(state, "bills")) {
            if (unit.equals(str(bill, "residential_id")) && "paid".equalsIgnoreCase(str(bill, "billingStatus"))) paid.add(bill);
        }
        paid.sort((a, b) -> text(b, "datePayment").compareTo(text(a, "datePayment")));
        JsonArray data = new JsonArray();
        for (JsonObject bill : paid) {
            JsonObject datum = copy(bill, HISTORY_KEYS);
            datum.addProperty("billing_information_id", str(bill, "billing_information_id"));
            datum.addProperty("residential_id", unit);
            datum.addProperty("totalAmount", num(bill, "billingAmount") + num(bill, "penaltyAmount"));
            data.add(datum);
        }
        return list(data, "No paid bills yet.");
    }

    // ---- helpers ----

    /** The open bills billing_information[] names, all of the caller's units, summing to req's amountKey. */
    private static JsonObject openBills(JsonObject req, JsonObject user, State state, List<JsonObject> bills, String amountKey) {
        JsonArray chosen = req.has("billing_information") && req.get("billing_information").isJsonArray()
                ? req.getAsJsonArray("billing_information") : new JsonArray();
        if (chosen.size() == 0) return invalid("No bill was chosen.");
        long sum = 0;
        for (JsonElement e : chosen) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "billing_information_id") : null;
            JsonObject bill = state.find("bills", "billing_information_id", id);
            if (bill == null || !units(user).contains(str(bill, "residential_id"))) return refused("Unknown bill " + id + ".");
            if (!"open".equalsIgnoreCase(str(bill, "billingStatus"))) return refused("Bill " + str(bill, "billingCode") + " is already paid.");
            if (bills.contains(bill)) return invalid("Bill " + str(bill, "billingCode") + " was chosen twice.");
            bills.add(bill);
            sum += (long) num(bill, "billingAmount");
        }
        if ((long) num(req, amountKey) != sum) return refused("The amount does not match the bills (Rp " + money(sum) + ").");
        return null;
    }

    /** The payment method row of payment_type and bank_code, or null. */
    private static JsonObject method(State state, JsonObject req) {
        for (JsonObject m : rows(state, "payment_methods")) {
            if (text(m, "payment_type").equalsIgnoreCase(text(req, "payment_type"))
                    && text(m, "bank_code").equalsIgnoreCase(text(req, "bank_code"))) {
                return m;
            }
        }
        return null;
    }

    /** Marks the bills paid and writes the history row of their payment. */
    private static JsonObject billTransaction(State state, JsonObject user, List<JsonObject> bills, String news,
                                              double total, JsonObject method) {
        JsonObject trx = transaction(state, user, "BILLING", joined(bills, "jenisProduk"), joined(bills, "kodeProduk"),
                joined(bills, "billingCode"), news, total, method);
        trx.addProperty("billing_information_id", joined(bills, "billing_information_id"));
        for (JsonObject bill : bills) {
            bill.addProperty("billingStatus", "paid");
            bill.addProperty("datePayment", format(DATE, new Date()));
            bill.addProperty("paymentType", str(method, "payment_type"));
            bill.addProperty("noINV", str(trx, "invoiceID"));
        }
        return trx;
    }

    /** The history row of a payment from the deposit that another feature took (PPOB, shop). */
    static JsonObject depositTransaction(State state, JsonObject user, String produk, String jenis, String kode,
                                         String billingCode, String news, double total) {
        return transaction(state, user, produk, jenis, kode, billingCode, news, total,
                state.find("payment_methods", "payment_type", "deposit"));
    }

    private static JsonObject transaction(State state, JsonObject user, String produk, String jenis, String kode,
                                          String billingCode, String news, double total, JsonObject method) {
        long id = state.nextId("transactions", "transaction_id");
        Date now = new Date();
        JsonObject t = new JsonObject();
        t.addProperty("transaction_id", id);
        t.addProperty("user_id", str(user, "id"));
        t.addProperty("responseFlag", "1");
        t.addProperty("news", news);
        t.addProperty("produk", produk);
        t.addProperty("jenisProduk", jenis);
        t.addProperty("kodeProduk", kode);
        t.addProperty("billingCode", billingCode);
        t.addProperty("invoiceID", "INV/" + format("yyyyMMdd", now) + "/" + id);
        t.addProperty("reffId", "REF" + String.format("%08d", id));
        t.addProperty("dateTransaction", format(TRX_DATE, now));
        t.addProperty("debit", (long) total);
        t.addProperty("payment_type", str(method, "payment_type"));
        t.addProperty("bank_code", str(method, "bank_code"));
        t.addProperty("totalAmountCumulative", total);
        state.table("transactions").add(t);
        return t;
    }

    private static JsonObject pendingTopUp(State state, String bank, double nominal) {
        String now = format(TOPUP_DATE, new Date());
        for (JsonObject t : rows(state, "topups")) {
            if ("pending".equals(str(t, "status")) && text(t, "bank").equalsIgnoreCase(bank)
                    && num(t, "nominal") == nominal && text(t, "expired").compareTo(now) > 0) {
                return t;
            }
        }
        return null;
    }

    /** The test-mode 3-D Secure page: the holder types the code; the page posts the token to its parent. */
    private static String securePage(JsonObject auth, JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("id", str(auth, "token_id"));
        result.addProperty("authentication_id", str(auth, "authentication_id"));
        result.addProperty("status", "VERIFIED");
        String phone = text(user, "no_hp");
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>3-D Secure</title></head><body style=\"font-family:sans-serif;padding:16px\">"
                + "<h3>3-D Secure verification</h3>"
                + "<p>Merchant: Essence Residence<br>Amount: Rp " + money(num(auth, "amount"))
                + "<br>Card: " + str(auth, "masked_card_number") + "</p>"
                + "<p>Enter the code sent to " + (phone.length() > 4 ? "****" + phone.substring(phone.length() - 4) : phone)
                + " (test mode: the code is " + str(auth, "otp") + ").</p>"
                + "<form onsubmit=\"return verify()\"><input id=\"otp\" inputmode=\"numeric\" maxlength=\"6\">"
                + "<button type=\"submit\">Submit</button></form><p id=\"msg\"></p>"
                + "<script>var result = " + result + ";\n"
                + "function verify() { if (document.getElementById('otp').value === '" + str(auth, "otp") + "') {"
                + " window.parent.postMessage(JSON.stringify(result), '*'); }"
                + " else { document.getElementById('msg').textContent = 'Wrong code.'; } return false; }</script>"
                + "</body></html>";
    }

    private static JsonObject duedate(JsonObject bill, State state) {
        JsonObject d = copy(bill, DUEDATE_KEYS);
        JsonObject unit = state.find("residentials", "residential_id", str(bill, "residential_id"));
        if (unit != null) d.add("tower_id", unit.get("tower_id"));
        d.addProperty("totalAmount", (long) (num(bill, "billingAmount") + num(bill, "penaltyAmount")));
        return d;
    }

    /** The tower group of unit in data, added when missing. */
    private static JsonObject towerOf(JsonArray data, State state, String unit) {
        String towerId = str(state.find("residentials", "residential_id", unit), "tower_id");
        for (JsonElement e : data) {
            if (String.valueOf(towerId).equals(str(e.getAsJsonObject(), "tower_id"))) return e.getAsJsonObject();
        }
        JsonObject tower = new JsonObject();
        tower.addProperty("tower_id", towerId == null ? null : Long.parseLong(towerId));
        tower.addProperty("tower_name", str(state.find("towers", "tower_id", towerId), "tower"));
        tower.add("residential", new JsonArray());
        data.add(tower);
        return tower;
    }

    private static List<String> units(JsonObject user) {
        List<String> units = new ArrayList<>();
        if (user.has("residential_id") && user.get("residential_id").isJsonArray()) {
            for (JsonElement e : user.getAsJsonArray("residential_id")) units.add(e.getAsString());
        }
        return units;
    }

    private static List<JsonObject> rows(State state, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static JsonObject copy(JsonObject from, String[] keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) to.add(key, from.get(key));
        }
        return to;
    }

    private static JsonArray one(JsonObject datum) {
        JsonArray data = new JsonArray();
        data.add(datum);
        return data;
    }

    private static JsonArray ids(List<JsonObject> bills) {
        JsonArray ids = new JsonArray();
        for (JsonObject bill : bills) ids.add(bill.get("billing_information_id"));
        return ids;
    }

    static String joined(List<JsonObject> rows, String key) {
        List<String> values = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!values.contains(text(row, key))) values.add(text(row, key));
        }
        return String.join(", ", values);
    }

    /** The member as a number, 0 when absent, blank or not a number. */
    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rupiah as the app shows them, grouped with dots: 1.245.000. */
    private static String money(double amount) {
        return String.format(Locale.ROOT, "%,d", Math.round(amount)).replace(',', '.');
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** True for 13 to 19 digits that pass the Luhn check. */
    private static boolean luhn(String number) {
        if (!number.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** True when month (1-12) of year (yy or yyyy) is this month or later. */
    private static boolean notExpired(String month, String year) {
        if (!month.matches("\\d{1,2}") || !year.matches("\\d{2}|\\d{4}")) return false;
        int m = Integer.parseInt(month), y = Integer.parseInt(year) + (year.length() == 2 ? 2000 : 0);
        Calendar now = Calendar.getInstance();
        return m >= 1 && m <= 12 && y * 12 + m >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
