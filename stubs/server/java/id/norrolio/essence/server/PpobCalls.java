/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * PPOB bill payments (1066, 1068). Tables: pulsa_prices (per operator, and GRB/GJK for OVO
 * and Gopay top-ups: the denominations offered and the admin fee added to each), ppob_customers
 * (customer numbers per product: PLN, PLN_TOKEN, BPJS, TELEPON, INDIEHOME, GRB, GJK, with the bill
 * due), ppob_transactions (what 1068 payments store; each also gets its history row in
 * transactions). 1068 is one call for every product, told apart by processing_code; an inquiry
 * answers the amount due, a payment checks the PIN, takes the total from the caller's saldo and
 * answers the receipt. customer_data is the "_"-separated string the screens split (api-calls.md
 * 3.29): inquiries are label/value pairs, receipts start with the time as ddMMyyHHmmss.
 */
public final class PpobCalls {

    private PpobCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1066", PpobCalls::price);
        calls.put("1068", PpobCalls::pay);
    }

    /** 1066: product (operator, GRB or GJK), amount (denomination): data[0].harga. */
    static JsonObject price(JsonObject req, List<Multipart.Part> files, State state) {
        if (state.caller(req) == null) return expired();
        JsonObject price = state.find("pulsa_prices", "product", str(req, "product"));
        if (price == null) return refused("Product " + text(req, "product") + " is not sold.");
        long amount = denomination(price, str(req, "amount"));
        if (amount < 0) return refused("Denomination " + text(req, "amount") + " is not offered for " + str(price, "name") + ".");
        JsonObject datum = new JsonObject();
        datum.addProperty("harga", amount + price.get("admin").getAsLong());
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Price", data);
    }

    /** 1068: processing_code, product, amount, billingCode, harga (299), pin (MD5; of "" in inquiries). */
    static JsonObject pay(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String code = text(req, "processing_code");
        switch (code) {
            case "299":
                return pulsa(req, user, state);
            case "301":
            case "302":
                return bill(req, user, state, "PLN", code.equals("302"));
            case "312":
            case "313":
                return bill(req, user, state, text(req, "product"), code.equals("313"));
            case "314":
            case "315":
                return bill(req, user, state, "BPJS", code.equals("315"));
            case "352":
            case "300":
                return token(req, user, state, code.equals("300"));
            default:
                return invalid("Unknown processing_code " + code + ".");
        }
    }

    /** 299: pulsa, or an OVO/Gopay top-up of a registered number, at the price 1066 gives. */
    private static JsonObject pulsa(JsonObject req, JsonObject user, State state) {
        JsonObject price = state.find("pulsa_prices", "product", str(req, "product"));
        if (price == null) return refused("Product " + text(req, "product") + " is not sold.");
        String name = str(price, "name");
        long amount = denomination(price, str(req, "amount"));
        if (amount < 0) return refused("Denomination " + text(req, "amount") + " is not offered for " + name + ".");
        long total = amount + price.get("admin").getAsLong();
        if (!String.valueOf(total).equals(text(req, "harga").trim())) {
            return refused("The price of " + name + " " + amount + " is Rp " + rp(total) + ", please check it again.");
        }
        String number = text(req, "billingCode").trim();
        String product = str(price, "product");
        if (product.equals("GRB") || product.equals("GJK")) {
            if (customer(state, product, number) == null) return refused("The number " + number + " is not registered with " + name + ".");
        } else if (!number.matches("08\\d{8,11}")) {
            return refused("The number " + number + " is not a mobile number.");
        }
        JsonObject refusal = charge(req, user, total);
        if (refusal != null) return refusal;
        JsonObject trx = record(state, user, product, number, total);
        trx.addProperty("news", name + " " + amount);
        String ref = ref("SN", trx);
        String jenis = product.equals("GRB") || product.equals("GJK") ? "Saldo" : "Pulsa";
        return receipt(state, user, trx, jenis, String.valueOf(amount),
                stamp() + "_" + name + " " + amount + "_" + number + "_" + amount + "_" + total + "_" + ref);
    }

    /** 301/302 PLN postpaid, 312/313 Telkom (product TELEPON, INDIEHOME), 314/315 BPJS: the open bill of a customer. */
    private static JsonObject bill(JsonObject req, JsonObject user, State state, String product, boolean payment) {
        String number = text(req, "billingCode").trim();
        JsonObject customer = customer(state, product, number);
        if (customer == null) return refused("Customer number " + number + " is not registered for " + product + ".");
        if (customer.has("paid")) return refused("The " + str(customer, "periode") + " bill of " + number + " has already been paid.");
        long tagihan = customer.get("tagihan").getAsLong();
        long admin = customer.get("admin").getAsLong();
        long total = tagihan + admin;
        String nama = str(customer, "nama");
        String periode = str(customer, "periode");
        if (!payment) {
            return inquiry("IDPEL_" + number + "_NAMA_" + nama
                    + (product.equals("PLN") ? "_TARIF/DAYA_" + str(customer, "tarif") : "")
                    + "_BULAN TAG_" + periode + "_TAGIHAN_$" + rp(tagihan) + "_ADMIN_$" + rp(admin) + "_TOTAL BAYAR_$" + rp(total));
        }
        JsonObject refusal = charge(req, user, total);
        if (refusal != null) return refusal;
        JsonObject trx = record(state, user, product, number, total);
        customer.addProperty("paid", str(trx, "invoiceID"));
        trx.addProperty("news", product + " " + periode);
        String ref = ref(product.substring(0, 3), trx);
        String data;
        if (product.equals("PLN")) {
            data = stamp() + "_PLN POSTPAID_STRUK PEMBAYARAN_1_" + number + "_" + nama + "_" + str(customer, "tarif") + "_"
                    + periode + "_" + str(customer, "meter") + "_" + tagihan + "_REF:" + ref
                    + "_DENDA:0_PPN:0_PPJ:0_ANGSURAN:0_JML BLN:1_" + admin + "_" + total + "_" + str(trx, "invoiceID")
                    + "_TERIMA KASIH_RINCIAN TAGIHAN DAPAT DIAKSES DI KANTOR PLN_#INFORMASI HUBUNGI CALL CENTER 123#";
        } else if (product.equals("BPJS")) {
            data = stamp() + "_BPJS KESEHATAN_IDPEL:" + number + "_NAMA:" + nama + "_TAGIHAN:" + tagihan
                    + "_ADMIN:" + admin + "_RP BAYAR:" + total;
        } else {
            data = stamp() + "_" + product + "_IDPEL:" + number + "_NAMA:" + nama + "_JML BLN:1_NOREF:" + ref
                    + "_NO INVOICE:" + str(trx, "invoiceID") + "_LEMBAR:1_BULAN TAG:" + periode
                    + "_DIVRE:2_DATEL:0_DENDA:0_TAGIHAN:" + tagihan + "_ADMIN:" + admin + "_PPN:0_RP BAYAR:" + total;
        }
        return receipt(state, user, trx, "Tagihan", periode, data);
    }

    /** 352/300: a PLN prepaid token of the chosen denomination for a meter. */
    private static JsonObject token(JsonObject req, JsonObject user, State state, boolean payment) {
        String number = text(req, "billingCode").trim();
        JsonObject customer = customer(state, "PLN_TOKEN", number);
        if (customer == null) return refused("Meter number " + number + " is not registered for PLN prepaid.");
        long amount;
        try {
            amount = Long.parseLong(text(req, "amount").trim());
        } catch (NumberFormatException e) {
            return invalid("Choose the token's denomination.");
        }
        if (amount <= 0) return invalid("Choose the token's denomination.");
        long admin = customer.get("admin").getAsLong();
        long total = amount + admin;
        String nama = str(customer, "nama");
        if (!payment) {
            return inquiry("NO METER_" + number + "_IDPEL_" + str(customer, "idpel") + "_NAMA_" + nama
                    + "_TARIF/DAYA_" + str(customer, "tarif") + "_NOMINAL_$" + rp(amount) + "_ADMIN_$" + rp(admin)
                    + "_TOTAL BAYAR_$" + rp(total));
        }
        JsonObject refusal = charge(req, user, total);
        if (refusal != null) return refusal;
        JsonObject trx = record(state, user, "PLN", number, total);
        trx.addProperty("news", "PLN prepaid token");
        long ppj = Math.round(amount * customer.get("ppj_percent").getAsDouble() / 100);
        long stroom = amount - ppj;
        String kwh = String.format(Locale.ROOT, "%.1f", stroom / customer.get("rp_per_kwh").getAsDouble());
        Random digits = new Random((number + str(trx, "trxid")).hashCode());
        StringBuilder tokenNo = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            if (i > 0 && i % 4 == 0) tokenNo.append('-');
            tokenNo.append(digits.nextInt(10));
        }
        String data = stamp() + "_PLN PREPAID_STRUK PEMBELIAN_" + amount + "_" + number + "_" + str(customer, "idpel") + "_"
                + nama + "_" + str(customer, "tarif") + "_1_" + ref("PLN", trx) + "_" + total + "_" + admin
                + "_0_0_" + ppj + "_0_" + stroom + "_" + kwh + "_TOKEN_" + tokenNo + "_" + str(trx, "invoiceID")
                + "_TERIMA KASIH_INFORMASI HUBUNGI CALL CENTER 123_#";
        return receipt(state, user, trx, "Token", String.valueOf(amount), data);
    }

    /** The denomination when price offers it, else -1. */
    private static long denomination(JsonObject price, String amount) {
        for (JsonElement d : price.getAsJsonArray("denoms")) {
            if (d.getAsString().equals(amount == null ? null : amount.trim())) return d.getAsLong();
        }
        return -1;
    }

    private static JsonObject customer(State state, String product, String number) {
        for (JsonElement e : state.table("ppob_customers")) {
            JsonObject c = e.getAsJsonObject();
            if (product.equals(str(c, "product")) && number.equals(str(c, "number"))) return c;
        }
        return null;
    }

    /** Checks the PIN and takes total from the saldo; the refusal, or null when paid. */
    private static JsonObject charge(JsonObject req, JsonObject user, long total) {
        if (!isMd5(str(user, "pin"))) return refused("Create your transaction PIN first.");
        if (!str(user, "pin").equalsIgnoreCase(text(req, "pin"))) return refused("Wrong PIN.");
        if (!WalletCalls.debit(user, total)) {
            return refused("Your balance (Rp " + rp((long) WalletCalls.saldo(user)) + ") is not enough to pay Rp " + rp(total) + ".");
        }
        return null;
    }

    /** Stores the payment in ppob_transactions, with its invoice number and transaction id. */
    private static JsonObject record(State state, JsonObject user, String product, String number, long total) {
        long id = state.nextId("ppob_transactions", "trxid");
        JsonObject trx = new JsonObject();
        trx.addProperty("trxid", String.valueOf(id));
        trx.addProperty("invoiceID", "INV" + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%04d", id));
        trx.addProperty("user_id", str(user, "id"));
        trx.addProperty("produk", product);
        trx.addProperty("billingCode", number);
        trx.addProperty("totalAmountCumulative", total);
        trx.addProperty("dateTransaction", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'").format(new Date()));
        state.table("ppob_transactions").add(trx);
        return trx;
    }

    private static JsonObject inquiry(String customerData) {
        JsonObject datum = new JsonObject();
        datum.addProperty("customer_data", customerData);
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Inquiry", data);
    }

    /**
     * The receipt of trx: customer_data (also kept as the transaction's id1), invoiceID, trxid.
     * The payment's history row (1044) gets the same invoice number and id1.
     */
    private static JsonObject receipt(State state, JsonObject user, JsonObject trx, String jenis, String kode,
                                      String customerData) {
        trx.addProperty("id1", customerData);
        JsonObject history = BillCalls.depositTransaction(state, user, str(trx, "produk"), jenis, kode,
                str(trx, "billingCode"), str(trx, "news"), trx.get("totalAmountCumulative").getAsDouble());
        history.addProperty("invoiceID", str(trx, "invoiceID"));
        history.addProperty("id1", customerData);
        JsonObject datum = new JsonObject();
        datum.addProperty("customer_data", customerData);
        datum.addProperty("invoiceID", str(trx, "invoiceID"));
        datum.addProperty("trxid", str(trx, "trxid"));
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Payment successful", data);
    }

    /** A reference number: prefix and the transaction id, e.g. PLN00000012. */
    private static String ref(String prefix, JsonObject trx) {
        return prefix + String.format("%08d", Long.parseLong(str(trx, "trxid")));
    }

    private static String stamp() {
        return new SimpleDateFormat("ddMMyyHHmmss").format(new Date());
    }

    /** 185000 as "185.000". */
    private static String rp(long amount) {
        return String.format(Locale.ROOT, "%,d", amount).replace(',', '.');
    }
}
