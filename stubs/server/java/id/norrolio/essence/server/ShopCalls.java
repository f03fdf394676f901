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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The shop (1104, 1105, 1110-1114). Categories and products come from the seed tables
 * shop_categories and shop_products; each user's cart lines are kept in shop_baskets
 * (basket_status "cart", then "paid" or "cancel") and the orders in shop_orders (status "unpaid"
 * from 1113, "paid" from 1114, which also writes the order's history row for 1044). Prices, line
 * fees and totals are the server's own: what the app sends as a price or a total is only checked
 * against them. 1064 (balance) is WalletCalls'.
 */
public final class ShopCalls {

    private ShopCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1104", ShopCalls::categories);
        calls.put("1105", ShopCalls::products);
        calls.put("1110", ShopCalls::addToCart);
        calls.put("1111", ShopCalls::cart);
        calls.put("1112", ShopCalls::changeCart);
        calls.put("1113", ShopCalls::confirmOrder);
        calls.put("1114", ShopCalls::pay);
    }

    /** 1104: username, user_mobile_type_name; ShopCategoryResponsePojo.data. */
    static JsonObject categories(JsonObject req, List<Multipart.Part> files, State state) {
        if (state.caller(req) == null) return expired();
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("shop_categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject datum = new JsonObject();
            datum.addProperty("shop_category_id", text(c, "shop_category_id"));
            datum.addProperty("category_judul", text(c, "category_judul"));
            datum.addProperty("category_gambar", text(c, "category_gambar"));
            data.add(datum);
        }
        return list(data, "The shop has no categories yet.");
    }

    /** 1105: shop_category_id; ProdukResponsePojo.data, the products of that category. */
    static JsonObject products(JsonObject req, List<Multipart.Part> files, State state) {
        if (state.caller(req) == null) return expired();
        String category = str(req, "shop_category_id");
        if (blank(category)) return invalid("The category is required.");
        if (state.find("shop_categories", "shop_category_id", category) == null) {
            return refused("No such category.");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("shop_products")) {
            JsonObject p = e.getAsJsonObject();
            if (!category.equals(str(p, "shop_category_id"))) continue;
            JsonObject datum = new JsonObject();
            for (String key : new String[]{"product_shop_id", "shop_category_id", "product_category",
                    "merchant_id", "merchant_brand", "product_name", "product_description", "product_gambar"}) {
                datum.addProperty(key, text(p, key));
            }
            datum.add("product_price", p.get("product_price"));
            data.add(datum);
        }
        return list(data, "No products in this category yet.");
    }

    /**
     * 1110: product_shop_id, qty_order (+ the product's names and price as the app shows them,
     * buyer_*). The line takes the seeded price; the same product already in the cart gets the
     * quantity added.
     */
    static JsonObject addToCart(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (!isBuyer(req, user)) return refused("The buyer is not the user logged in.");
        JsonObject product = state.find("shop_products", "product_shop_id", str(req, "product_shop_id"));
        if (product == null) return refused("No such product.");
        int qty = quantity(str(req, "qty_order"));
        if (qty < 1) return invalid("The quantity must be at least 1.");
        JsonObject line = null;
        for (JsonObject b : cartOf(user, state)) {
            if (text(b, "product_shop_id").equals(text(product, "product_shop_id"))) line = b;
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("product_basket_id", state.nextId("shop_baskets", "product_basket_id"));
            line.addProperty("cid", text(req, "cid"));
            for (String key : new String[]{"product_shop_id", "shop_category_id", "merchant_id",
                    "merchant_brand", "product_gambar", "product_name"}) {
                line.add(key, product.get(key));
            }
            line.add("buyer_id", user.get("id"));
            line.addProperty("buyer_mobile_type_name", text(user, "user_mobile_type_name"));
            line.addProperty("buyer_nama", text(user, "nama"));
            line.add("product_price", product.get("product_price"));
            line.add("fee_order", product.get("fee_order"));
            line.addProperty("qty_order", 0);
            line.addProperty("order_create", now());
            line.addProperty("basket_status", "cart");
            state.table("shop_baskets").add(line);
        }
        setQuantity(line, line.get("qty_order").getAsInt() + qty);
        return ok(text(product, "product_name") + " was added to your cart.");
    }

    /** 1111: buyer_id (+ username); CartListResponse.data, the caller's cart lines. */
    static JsonObject cart(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (!isBuyer(req, user)) return refused("The buyer is not the user logged in.");
        JsonArray data = new JsonArray();
        for (JsonObject b : cartOf(user, state)) data.add(b.deepCopy());
        return list(data, "Your cart is empty.");
    }

    /**
     * 1112: product_basket_id, action "edit" with qty_order (1 or more) or "cancel" (the line
     * leaves the cart); product_price is checked against the line's price.
     */
    static JsonObject changeCart(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject line = null;
        for (JsonObject b : cartOf(user, state)) {
            if (text(b, "product_basket_id").equals(str(req, "product_basket_id"))) line = b;
        }
        if (line == null) return refused("This item is not in your cart.");
        String action = text(req, "action");
        if (action.equals("cancel")) {
            line.addProperty("basket_status", "cancel");
            line.addProperty("order_update", now());
            return ok(text(line, "product_name") + " was removed from your cart.");
        }
        if (!action.equals("edit")) return invalid("Unknown action " + action + ".");
        int qty = quantity(str(req, "qty_order"));
        if (qty < 1) return invalid("The quantity must be at least 1.");
        String price = str(req, "product_price");
        if (price != null && !sameAmount(price, line.get("product_price").getAsDouble())) {
            return refused("The price of " + text(line, "product_name") + " has changed; reload your cart.");
        }
        setQuantity(line, qty);
        return ok("The quantity was changed.");
    }

    /**
     * 1113: buyer_* (+ username); turns the caller's cart into an unpaid order (replacing an
     * earlier unpaid one) and answers KofirmOrderResponse.data[0] with the server's totals.
     */
    static JsonObject confirmOrder(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (!isBuyer(req, user)) return refused("The buyer is not the user logged in.");
        List<JsonObject> lines = cartOf(user, state);
        if (lines.isEmpty()) return refused("Your cart is empty.");
        JsonArray orders = state.table("shop_orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (text(o, "buyer_id").equals(text(user, "id")) && "unpaid".equals(str(o, "status"))) orders.remove(i);
        }
        long orderId = state.nextId("shop_orders", "product_order_id");
        int items = 0;
        double fees = 0;
        double total = 0;
        JsonArray productOrder = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject p = line.deepCopy();
            p.addProperty("product_order_id", orderId);
            productOrder.add(p);
            items += line.get("qty_order").getAsInt();
            fees += line.get("fee_order").getAsDouble();
            total += line.get("total_price_order").getAsDouble();
        }
        JsonObject order = new JsonObject();
        order.addProperty("product_order_id", orderId);
        order.add("buyer_id", user.get("id"));
        order.addProperty("buyer_address", text(user, "address"));
        order.addProperty("total_product_order", total);
        order.addProperty("total_item_order", items);
        order.addProperty("total_fee_order", fees);
        order.addProperty("totalAmountCumulative", total + fees);
        order.add("product_order", productOrder);
        order.addProperty("order_create", now());
        order.addProperty("status", "unpaid");
        orders.add(order);
        JsonArray data = new JsonArray();
        data.add(order.deepCopy());
        return ok("Order confirmed", data);
    }

    /**
     * 1114: pin (MD5), payment_type "wallet", totalAmountCumulative and product_order[] as the
     * caller's unpaid order has them. Takes the total from the saldo and marks the order and its
     * cart lines paid.
     */
    static JsonObject pay(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject order = null;
        for (JsonElement e : state.table("shop_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, "buyer_id").equals(text(user, "id")) && "unpaid".equals(str(o, "status"))) order = o;
        }
        if (order == null) return refused("There is no order to pay; confirm your cart first.");
        if (!"wallet".equals(str(req, "payment_type"))) return refused("Only payment from the deposit is served.");
        if (!isMd5(str(user, "pin"))) return refused("Create your transaction PIN first.");
        String pin = str(req, "pin");
        if (blank(pin)) return invalid("The PIN is required.");
        if (!pin.equalsIgnoreCase(str(user, "pin"))) return refused("Wrong PIN.");
        double total = order.get("totalAmountCumulative").getAsDouble();
        if (!sameAmount(str(req, "totalAmountCumulative"), total) || !sameLines(req, order)) {
            return refused("Your order has changed; confirm it again.");
        }
        for (JsonElement e : order.getAsJsonArray("product_order")) {
            JsonObject line = state.find("shop_baskets", "product_basket_id", str(e.getAsJsonObject(), "product_basket_id"));
            if (line == null || !"cart".equals(str(line, "basket_status"))
                    || !text(line, "qty_order").equals(text(e.getAsJsonObject(), "qty_order"))) {
                return refused("Your order has changed; confirm it again.");
            }
        }
        if (!WalletCalls.debit(user, total)) return refused("Your deposit balance is not enough for this order.");
        String paidAt = now();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("product_order")) {
            lines.add(e.getAsJsonObject());
            JsonObject line = state.find("shop_baskets", "product_basket_id", str(e.getAsJsonObject(), "product_basket_id"));
            line.addProperty("basket_status", "paid");
            line.addProperty("product_order_id", order.get("product_order_id").getAsLong());
            line.addProperty("order_update", paidAt);
            e.getAsJsonObject().addProperty("basket_status", "paid");
        }
        order.addProperty("status", "paid");
        order.addProperty("date_payment", paidAt);
        String billingCode = "SHOP-" + order.get("product_order_id").getAsLong();
        order.addProperty("billingCode", billingCode);
        JsonObject trx = BillCalls.depositTransaction(state, user, "shop", "Shop", "SHOP", billingCode, "Pembayaran Shop", total);
        trx.addProperty("merchant_billingCode", billingCode);
        trx.addProperty("shop_order_status", "Paid");
        trx.addProperty("merchant_brand", BillCalls.joined(lines, "merchant_brand"));
        trx.addProperty("merchant_id", BillCalls.joined(lines, "merchant_id"));
        return ok("Payment successful");
    }

    /** The caller's lines still in the cart, oldest first. */
    private static List<JsonObject> cartOf(JsonObject user, State state) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : state.table("shop_baskets")) {
            JsonObject b = e.getAsJsonObject();
            if (text(b, "buyer_id").equals(text(user, "id")) && "cart".equals(str(b, "basket_status"))) lines.add(b);
        }
        return lines;
    }

    private static void setQuantity(JsonObject line, int qty) {
        line.addProperty("qty_order", qty);
        line.addProperty("total_price_order", qty * line.get("product_price").getAsDouble());
        line.addProperty("order_update", now());
    }

    /** buyer_id, when sent, must be the caller's id. */
    private static boolean isBuyer(JsonObject req, JsonObject user) {
        String buyer = str(req, "buyer_id");
        return buyer == null || buyer.equals(text(user, "id"));
    }

    /** A whole positive number, or -1. */
    private static int quantity(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The app sends amounts as whole numbers without separators (its formatting rounds). */
    private static boolean sameAmount(String sent, double amount) {
        try {
            return sent != null && Math.round(Double.parseDouble(sent)) == Math.round(amount);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** product_order[] names exactly the order's cart lines with their quantities. */
    private static boolean sameLines(JsonObject req, JsonObject order) {
        JsonArray sent = req.has("product_order") && req.get("product_order").isJsonArray()
                ? req.getAsJsonArray("product_order") : new JsonArray();
        JsonArray lines = order.getAsJsonArray("product_order");
        if (sent.size() != lines.size()) return false;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject s = sent.get(i).isJsonObject() ? sent.get(i).getAsJsonObject() : new JsonObject();
            JsonObject l = lines.get(i).getAsJsonObject();
            if (!text(s, "product_basket_id").equals(text(l, "product_basket_id"))
                    || !text(s, "qty_order").equals(text(l, "qty_order"))) {
                return false;
            }
        }
        return true;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
