/*
 * Every request is handled under the instance's lock: exchange calls dispatch, which takes the
 * first route whose pattern and method match and builds a Call from the decoded path groups, the
 * query and the JSON body. It resolves the JWT header to a consumer and writes the handler's
 * result as JSON. A Failure becomes its own status with an ERROR body, and any other runtime
 * exception becomes a 400. All state lives in the db object and the token maps, so each new
 * instance starts again from the seed.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the loyalty app's backend server (the real one can't be had here). A small HTTP server that serves
 * every endpoint the app's Retrofit interfaces (src/main/java/api/*.java) declare, on in-memory state loaded at start
 * from seed.json: sign-in by SMS code (the code is printed instead of sent), tokens checked on every call that is
 * not public ("Authorization: JWT <token>", else 401), registration, profile, paged and filtered lists, favourites,
 * pre-orders and orders, table bookings, view bonuses, donations and the balance history they leave.
 * Start: {@code mvn -q -pl stubs/backend compile exec:java -Dexec.args=8080} (the port; 8080 when left out).
 */
public final class Backend {

    private static final String V1 = "/api/mobile/v1/", V2 = "/api/mobile/v2/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private interface Handler {
        Object handle(Call call);
    }

    /** One request: its path parameters, query, body and the signed-in consumer (null on public calls). */
    private static final class Call {
        String[] path;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body;
        JsonObject me;
        String uri;
        HttpExchange exchange;

        String q(String name) {
            return query.get(name);
        }

        int id(int i) {
            return Integer.parseInt(path[i]);
        }
    }

    /** An error answer: the HTTP status and the message the app shows. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Route(String method, Pattern pattern, boolean open, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private int nextId = 1000;

    public Backend(InputStream seed) {
        db = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String list : new String[]{"pre_orders", "orders", "history", "favourites", "views", "feedback", "bookings"}) {
            if (!db.has(list)) db.add(list, new JsonArray());
        }
        routes();
    }

    /** Loads seed.json from the class path (the module's resources). */
    public static Backend fromSeed() {
        return new Backend(Backend.class.getClassLoader().getResourceAsStream("seed.json"));
    }

    public static void main(String[] args) throws IOException {
        Backend backend = fromSeed();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend listening on " + backend.url());
    }

    public synchronized Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, with its trailing slash, as DLP_HOST_URL names it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to the phone (the stand-in prints it instead of sending an SMS). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    // ---- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            synchronized (this) {
                answer = dispatch(ex);
            }
        } catch (Failure f) {
            status = f.status;
            answer = error(f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = error("Bad request: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/")) path = "/" + path;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches() || !route.method.equals(ex.getRequestMethod())) continue;
            Call call = new Call();
            call.exchange = ex;
            call.uri = path;
            call.path = new String[m.groupCount() + 1];
            for (int i = 1; i <= m.groupCount(); i++) {
                call.path[i] = URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
            }
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            byte[] in = ex.getRequestBody().readAllBytes();
            JsonElement body = in.length == 0 ? null : JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
            call.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            call.me = signedIn(ex.getRequestHeaders().getFirst("Authorization"));
            if (!route.open && call.me == null && !guestMayRead(ex)) throw new Failure(401, "Authentication credentials were not provided.");
            return route.handler.handle(call);
        }
        throw new Failure(404, "Not found.");
    }

    /**
     * A guest (the app's "continue without registration": no Authorization at all) reads what the business shows
     * everyone: its chains, shops, offers and rubrics, promotions, news and social projects.
     */
    private static boolean guestMayRead(HttpExchange ex) {
        return ex.getRequestMethod().equals("GET") && ex.getRequestHeaders().getFirst("Authorization") == null
                && ex.getRequestURI().getPath().matches(V2 + "(store-chain|shop|offer|rubric|promotion|news|charity)/.*");
    }

    private JsonObject signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("JWT ")) return null;
        Integer id = tokens.get(authorization.substring(4));
        return id == null ? null : find("consumers", id);
    }

    private void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), false, handler));
    }

    private void open(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), true, handler));
    }

    // ---- answers

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "OK");
        return o;
    }

    private static JsonObject ok(Object results) {
        JsonObject o = ok();
        o.add("results", GSON.toJsonTree(results));
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "ERROR");
        o.addProperty("message", message);
        return o;
    }

    /** One page of items: page and page_size from the query (1 and 20 by default), next/previous as full links. */
    private JsonObject page(Call call, List<JsonObject> items) {
        int page = call.q("page") == null ? 1 : Integer.parseInt(call.q("page"));
        int size = call.q("page_size") == null ? 20 : Integer.parseInt(call.q("page_size"));
        if (page < 1 || size < 1) throw new Failure(400, "Invalid page.");
        int pages = Math.max(1, (items.size() + size - 1) / size);
        if (page > pages) throw new Failure(404, "Invalid page.");
        JsonArray results = new JsonArray();
        items.subList((page - 1) * size, Math.min(items.size(), page * size)).forEach(results::add);
        JsonObject o = new JsonObject();
        o.addProperty("page_number", page);
        o.addProperty("page_size", size);
        o.addProperty("total_pages_count", pages);
        o.addProperty("total_items_count", items.size());
        o.add("previous", page > 1 ? GSON.toJsonTree(link(call, page - 1)) : JsonNull.INSTANCE);
        o.add("next", page < pages ? GSON.toJsonTree(link(call, page + 1)) : JsonNull.INSTANCE);
        o.add("results", results);
        return o;
    }

    private String link(Call call, int page) {
        Map<String, String> q = new LinkedHashMap<>(call.query);
        q.put("page", String.valueOf(page));
        StringBuilder s = new StringBuilder(url()).append(call.uri.substring(1)).append('?');
        q.forEach((k, v) -> s.append(k).append('=').append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
        return s.substring(0, s.length() - 1);
    }

    // ---- state

    private List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<>();
        db.getAsJsonArray(list).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> where(String list, Predicate<JsonObject> test) {
        return all(list).stream().filter(test).collect(java.util.stream.Collectors.toList());
    }

    private JsonObject find(String list, int id) {
        return all(list).stream().filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private JsonObject get(String list, int id) {
        JsonObject o = find(list, id);
        if (o == null) throw new Failure(404, "Not found.");
        return o;
    }

    private static boolean has(JsonObject o, String key, int id) {
        return o.has(key) && o.getAsJsonArray(key).contains(GSON.toJsonTree(id));
    }

    private static int i(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Integer intQ(Call call, String name) {
        return call.q(name) == null ? null : Integer.valueOf(call.q(name));
    }

    private static boolean matches(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    private static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private JsonObject tokenPair(JsonObject consumer) {
        JsonObject pair = new JsonObject();
        String token = newToken(), refresh = newToken();
        tokens.put(token, i(consumer, "id"));
        refreshTokens.put(refresh, i(consumer, "id"));
        pair.addProperty("token", token);
        pair.addProperty("refresh_token", refresh);
        return pair;
    }

    /** The body's phone as digits with its leading +: the app's phone field writes it masked, "+38(050)123-45-67". */
    private static String phone(JsonObject body) {
        String phone = s(body, "mobile_phone");
        return phone == null ? null : phone.replaceAll("[^+0-9]", "");
    }

    private JsonObject byPhone(String phone) {
        return where("consumers", c -> phone.equals(s(c, "mobile_phone"))).stream().findFirst().orElse(null);
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": your code is " + code);
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Failure(400, "Wrong or expired code.");
        codes.remove(phone);
    }

    /** Adds to (or, negative, takes from) the consumer's balance and writes the change to its history. */
    private long changeBalance(JsonObject me, long amount, String operation, String comment) {
        long balance = me.get("balance").getAsLong() + amount;
        if (balance < 0) throw new Failure(400, "Not enough bonuses.");
        me.addProperty("balance", balance);
        JsonObject item = new JsonObject();
        item.addProperty("id", ++nextId);
        item.addProperty("consumer", i(me, "id"));
        item.addProperty("amount", amount);
        item.addProperty("operation_type", operation);
        item.addProperty("comment", comment);
        item.addProperty("created_at", now());
        db.getAsJsonArray("history").add(item);
        return balance;
    }

    /** Accrues bonuses_per_view once per consumer and item. */
    private JsonObject view(JsonObject me, String kind, JsonObject item) {
        String key = kind + ":" + i(item, "id") + ":" + i(me, "id");
        long amount = 0;
        if (!db.getAsJsonArray("views").contains(GSON.toJsonTree(key)) && item.has("bonuses_per_view")) {
            db.getAsJsonArray("views").add(key);
            amount = item.get("bonuses_per_view").getAsLong();
        }
        long balance = amount > 0 ? changeBalance(me, amount, kind.equals("offer") ? "OFFER_VIEW" : "NEWS_ITEM_VIEW", s(item, "name")) : me.get("balance").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("balance", balance);
        return o;
    }

    // ---- views of the stored objects

    private JsonObject shop(JsonObject shop, String geo) {
        JsonObject o = shop.deepCopy();
        for (String key : new String[]{"happy_hours", "reward_receipt", "reward_regular", "lat", "lon"}) {
            o.remove(key);
        }
        o.add("city", get("cities", i(shop, "city")));
        JsonObject chain = get("chains", i(shop, "shop_chain"));
        JsonObject c = new JsonObject();
        c.add("id", chain.get("id"));
        c.add("name", chain.get("name"));
        o.add("shop_chain", c);
        if (geo != null) o.addProperty("distance", distance(shop, geo));
        return o;
    }

    /** A chain's shop item carries the shop's position as the app reads it: location {lat, lng}, as text. */
    private static JsonObject withLocation(JsonObject item, JsonObject shop) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", shop.get("lat").getAsString());
        location.addProperty("lng", shop.get("lon").getAsString());
        item.add("location", location);
        return item;
    }

    /** Kilometres from "lat,lon" to the shop. */
    private static float distance(JsonObject shop, String geo) {
        String[] p = geo.split(",");
        double la1 = Math.toRadians(Double.parseDouble(p[0].trim())), lo1 = Math.toRadians(Double.parseDouble(p[1].trim()));
        double la2 = Math.toRadians(shop.get("lat").getAsDouble()), lo2 = Math.toRadians(shop.get("lon").getAsDouble());
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
        return (float) (2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    private JsonObject offer(JsonObject offer, JsonObject me) {
        JsonObject o = offer.deepCopy();
        o.addProperty("in_favourite", me != null && db.getAsJsonArray("favourites").contains(GSON.toJsonTree(i(me, "id") + ":" + i(offer, "id"))));
        return o;
    }

    /** A coupon with its offer and shops written out. */
    private JsonObject coupon(JsonObject coupon, JsonObject me) {
        JsonObject o = withShops(coupon);
        o.add("offer", offer(get("offers", i(coupon, "offer")), me));
        return o;
    }

    /** A promotion or news article with its shops written out. */
    private JsonObject withShops(JsonObject item) {
        JsonObject o = item.deepCopy();
        JsonArray shops = new JsonArray();
        if (item.has("shops")) {
            item.getAsJsonArray("shops").forEach(id -> shops.add(shop(get("shops", id.getAsInt()), null)));
        }
        o.add("shops", shops);
        return o;
    }

    private JsonObject chain(JsonObject chain, Predicate<JsonObject> shopFilter, Comparator<JsonObject> order) {
        JsonObject o = chain.deepCopy();
        JsonArray shops = new JsonArray();
        where("shops", s -> i(s, "shop_chain") == i(chain, "id") && shopFilter.test(s)).stream()
                .sorted(order).forEach(s -> shops.add(withLocation(shop(s, null), s)));
        o.add("shops", shops);
        return o;
    }

    private static Comparator<JsonObject> order(String orderBy) {
        Comparator<JsonObject> byId = Comparator.comparingInt(o -> i(o, "id"));
        if (orderBy == null || orderBy.isEmpty()) {
            return byId;
        }
        String key = orderBy.startsWith("-") ? orderBy.substring(1) : orderBy;
        Comparator<JsonObject> c = Comparator.comparing(o -> o.has(key) ? o.get(key).getAsString() : "");
        return orderBy.startsWith("-") ? c.reversed() : c;
    }

    private JsonObject profile(JsonObject me) {
        JsonObject o = me.deepCopy();
        for (String key : new String[]{"id", "barcode", "rank", "referrer", "groups", "device", "deleted"}) {
            o.remove(key);
        }
        o.add("city", me.has("city") && !me.get("city").isJsonNull() ? get("cities", i(me, "city")) : JsonNull.INSTANCE);
        o.addProperty("notification_unread", where("notifications", n -> i(n, "consumer") == i(me, "id") && !n.get("is_read").getAsBoolean()).size());
        JsonArray changes = new JsonArray();
        for (JsonObject h : where("history", h -> i(h, "consumer") == i(me, "id"))) {
            JsonObject change = h.deepCopy();
            change.remove("consumer");
            change.addProperty("accounting_type", h.get("amount").getAsLong() < 0 ? "EXPENSE" : "INCOME");
            changes.add(change);
        }
        o.add("balance_changes", changes);
        return o;
    }

    private JsonObject rank(JsonObject rank, JsonObject me) {
        JsonObject o = rank.deepCopy();
        int current = get("ranks", i(me, "rank")).get("rank_priority_number").getAsInt();
        int own = i(rank, "rank_priority_number");
        o.addProperty("is_current_rank", own == current);
        o.addProperty("is_next_rank", own == current + 1);
        o.addProperty("is_previous_rank", own == current - 1);
        return o;
    }

    private JsonObject preOrder(JsonObject me, JsonObject body) {
        JsonObject shop = get("shops", i(body, "shop"));
        if (!body.has("receipt") || body.getAsJsonArray("receipt").isEmpty()) throw new Failure(400, "The receipt is empty.");
        double total = 0;
        for (JsonElement e : body.getAsJsonArray("receipt")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject offer = get("offers", i(line, "offer"));
            if (!has(offer, "shops", i(shop, "id"))) throw new Failure(400, "Offer " + i(offer, "id") + " is not sold in this shop.");
            total += offer.get("price").getAsDouble() * line.get("count").getAsDouble();
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", ++nextId);
        o.addProperty("consumer", i(me, "id"));
        o.addProperty("shop", i(shop, "id"));
        o.addProperty("status", "NEW");
        o.addProperty("created_at", now());
        for (String key : new String[]{"readiness_date", "readiness_time", "comment", "info", "receipt"}) {
            o.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
        }
        if (body.has("pay_with_bonuses") && body.get("pay_with_bonuses").getAsBoolean() && body.has("count_of_bonuses")) {
            long bonuses = Math.min(body.get("count_of_bonuses").getAsLong(), (long) total);
            changeBalance(me, -bonuses, "PAYMENT", "Pre-order " + nextId);
            total -= bonuses;
        }
        o.addProperty("total", total);
        db.getAsJsonArray("pre_orders").add(o);
        db.getAsJsonArray("orders").add(o.deepCopy());
        return o;
    }

    /**
     * A table booked from the app's request: the shop must exist, the start given as "yyyy-MM-dd HH:mm" and at least
     * one guest come; the booking starts OPENED, for two hours.
     */
    private JsonObject booking(JsonObject me, JsonObject body) {
        JsonObject shop = get("shops", i(body, "shop"));
        String from = s(body, "datetime_from");
        LocalDateTime start;
        try {
            start = LocalDateTime.parse(String.valueOf(from), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (java.time.format.DateTimeParseException e) {
            throw new Failure(400, "Choose the date and the time of the booking.");
        }
        if (!body.has("guests_count") || body.get("guests_count").getAsInt() < 1) throw new Failure(400, "A table is booked for at least one guest.");
        JsonObject o = new JsonObject();
        o.addProperty("id", ++nextId);
        o.addProperty("consumer", i(me, "id"));
        o.addProperty("shop", i(shop, "id"));
        o.addProperty("status", "OPENED");
        o.addProperty("datetime_from", from);
        o.addProperty("datetime_to", start.plusHours(2).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        o.addProperty("tables_count", 1);
        for (String key : new String[]{"is_single_table", "guests_count", "child_guests_count", "is_pre_order_exists", "is_smoking_place_needs", "comment"}) {
            o.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
        }
        db.getAsJsonArray("bookings").add(o);
        return o;
    }

    /** A booking as the app reads it: its shop written out. */
    private JsonObject bookingView(JsonObject booking) {
        JsonObject o = booking.deepCopy();
        o.remove("consumer");
        o.add("shop", shop(get("shops", i(booking, "shop")), null));
        return o;
    }

    private JsonObject rate(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("order", order.get("id"));
        o.add("value", order.has("rate") ? order.get("rate") : JsonNull.INSTANCE);
        o.add("comment", order.has("rate_comment") ? order.get("rate_comment") : JsonNull.INSTANCE);
        return o;
    }

    /** An order in full: its receipt lines written out as product items (the offer, its price, the count, the sum). */
    private JsonObject withProductItems(JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonArray items = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("receipt")) {
            JsonObject offer = get("offers", i(line.getAsJsonObject(), "offer"));
            java.math.BigDecimal price = offer.get("price").getAsBigDecimal(), count = line.getAsJsonObject().get("count").getAsBigDecimal();
            JsonObject product = new JsonObject();
            product.add("id", offer.get("id"));
            product.add("name", offer.get("name"));
            product.addProperty("price", price.toPlainString());
            JsonObject item = new JsonObject();
            item.addProperty("price", price.toPlainString());
            item.addProperty("quantity", count.stripTrailingZeros().toPlainString());
            item.addProperty("total_price", price.multiply(count).stripTrailingZeros().toPlainString());
            item.addProperty("cash_back_amount_in_bonuses", "0"); // the stand-in gives no cash back by line
            item.add("order_product", product);
            items.add(item);
        }
        o.add("order_product_items", items);
        return o;
    }

    /** A pre-order in full: its receipt lines written out (the count, the offer's price, the offer's id, name and picture). */
    private JsonObject withReceiptLines(JsonObject preOrder) {
        if (!preOrder.has("receipt") || !preOrder.get("receipt").isJsonArray()) return preOrder;
        JsonObject o = preOrder.deepCopy();
        JsonArray lines = new JsonArray();
        for (JsonElement e : preOrder.getAsJsonArray("receipt")) {
            JsonObject line = e.getAsJsonObject(), offer = get("offers", i(line, "offer"));
            JsonObject product = new JsonObject(), written = new JsonObject();
            product.add("id", offer.get("id"));
            product.add("name", offer.get("name"));
            product.add("thumb_image", offer.has("thumb_image") ? offer.get("thumb_image") : JsonNull.INSTANCE);
            written.add("count", line.get("count"));
            written.addProperty("price", offer.get("price").getAsBigDecimal().toPlainString());
            written.add("discount_price", JsonNull.INSTANCE);
            written.add("weight_unit", JsonNull.INSTANCE);
            written.add("offer", product);
            lines.add(written);
        }
        o.add("receipt", lines);
        return o;
    }

    private JsonObject mine(String list, Call call) {
        JsonObject o = get(list, call.id(1));
        if (i(o, "consumer") != i(call.me, "id")) throw new Failure(404, "Not found.");
        return o;
    }

    // ---- endpoints

    private void routes() {
        String auth = V2 + "consumer/auth/", reg = V2 + "consumer/registration/";
        open("POST", auth + "code/", c -> {
            sendCode(phone(c.body));
            return ok();
        });
        open("POST", auth + "token/", c -> {
            checkCode(phone(c.body), s(c.body, "code"));
            JsonObject me = byPhone(phone(c.body));
            if (me == null) throw new Failure(400, "No consumer with this phone; register first.");
            return ok(tokenPair(me));
        });
        open("POST", auth + "token/refresh/", c -> {
            Integer id = refreshTokens.remove(s(c.body, "token"));
            if (id == null) throw new Failure(401, "Token is invalid or expired.");
            return ok(tokenPair(get("consumers", id)));
        });
        open("POST", auth + "token/verify/", c -> {
            Integer id = tokens.get(s(c.body, "token"));
            if (id == null) throw new Failure(401, "Token is invalid or expired.");
            JsonObject pair = new JsonObject();
            pair.add("token", c.body.get("token"));
            pair.addProperty("refresh_token", refreshTokens.entrySet().stream().filter(e -> e.getValue().equals(id))
                    .map(Map.Entry::getKey).findFirst().orElse(null));
            return ok(pair);
        });
        on("POST", auth + "token/migrate/", c -> {
            if (!tokens.containsKey(s(c.body, "token"))) throw new Failure(400, "Token is invalid.");
            tokens.remove(s(c.body, "token"));
            return ok(tokenPair(c.me));
        });
        on("POST", auth + "log-out/", c -> {
            tokens.values().removeIf(id -> id == i(c.me, "id"));
            refreshTokens.values().removeIf(id -> id == i(c.me, "id"));
            return ok();
        });
        open("POST", reg + "check/", c -> {
            JsonObject o = new JsonObject();
            // A consumer's way of signing in is chosen once registered; a new phone is asked to sign up.
            boolean registered = byPhone(phone(c.body)) != null;
            o.addProperty("is_registered", registered);
            o.addProperty("is_way_chosen", registered);
            // The way is the business's setting (the seed's auth_way): ALWAYS_SEND_SMS, or BINDING_BY_LOYALTY_CARD.
            o.addProperty("auth_way", db.has("auth_way") ? s(db, "auth_way") : "ALWAYS_SEND_SMS");
            return ok(o);
        });
        open("POST", reg + "barcode/check/", c -> {
            JsonObject o = new JsonObject();
            o.add("barcode", c.body.get("barcode"));
            o.addProperty("is_registered", !where("consumers", x -> s(c.body, "barcode").equals(s(x, "barcode"))).isEmpty());
            return ok(o);
        });
        open("POST", reg, c -> {
            String phone = phone(c.body);
            // A loyalty card binds only when the business issued it (the seed's loyalty_cards); the code stays valid, so
            // the consumer can go on without the card.
            if (c.body.has("barcode") && !c.body.get("barcode").isJsonNull() && !(db.has("loyalty_cards")
                    && db.getAsJsonArray("loyalty_cards").contains(c.body.get("barcode")))) throw new Failure(400, "BARCODE_NOT_FOUND");
            checkCode(phone, s(c.body, "code"));
            if (byPhone(phone) != null) throw new Failure(400, "A consumer with this phone is already registered.");
            JsonObject me = new JsonObject();
            me.addProperty("id", ++nextId);
            me.addProperty("mobile_phone", phone);
            me.add("city", c.body.has("city") ? c.body.get("city") : JsonNull.INSTANCE);
            me.add("barcode", c.body.has("barcode") && !c.body.get("barcode").isJsonNull() ? c.body.get("barcode") : GSON.toJsonTree(String.valueOf(2000000000L + nextId)));
            for (String key : new String[]{"first_name", "patronymic", "last_name", "email", "address", "birth_date", "comment", "notification_token", "gender"}) {
                me.add(key, JsonNull.INSTANCE);
            }
            me.addProperty("language", "uk");
            me.addProperty("timezone", "Europe/Kyiv");
            me.addProperty("balance", 0);
            me.addProperty("balance_money", "0.00");
            me.add("invite_code", JsonNull.INSTANCE);
            me.addProperty("referral_code", "REF" + nextId);
            me.addProperty("rank", all("ranks").get(0).get("id").getAsInt());
            db.getAsJsonArray("consumers").add(me);
            return ok(tokenPair(me));
        });
        on("POST", V2 + "consumer/profile/delete/code/", c -> {
            sendCode(s(c.me, "mobile_phone"));
            return ok();
        });
        on("POST", V2 + "consumer/profile/delete/", c -> {
            checkCode(s(c.me, "mobile_phone"), s(c.body, "code"));
            db.getAsJsonArray("consumers").remove(c.me);
            tokens.values().removeIf(id -> id == i(c.me, "id"));
            return ok();
        });
        on("PATCH", V2 + "consumer/device/", c -> {
            c.me.add("device", c.body);
            return ok();
        });

        // consumer
        open("GET", V2 + "business/info/", c -> ok(db.get("business")));
        open("GET", V2 + "business/city/", c -> ok(page(c, all("cities"))));
        on("GET", V2 + "consumer/profile/", c -> ok(profile(c.me)));
        on("PATCH", V2 + "consumer/profile/", c -> {
            for (String key : new String[]{"first_name", "patronymic", "last_name", "email", "city", "birth_date", "gender", "language", "timezone", "notification_token", "address", "is_married", "comment"}) {
                if (c.body.has(key)) c.me.add(key, c.body.get(key));
            }
            return ok(profile(c.me));
        });
        on("GET", V2 + "consumer/qr-code/", c -> {
            JsonObject o = new JsonObject();
            o.add("qr_code", c.me.get("barcode"));
            o.addProperty("user_blocked", false);
            return ok(o);
        });
        on("GET", V2 + "consumer/referral/", c -> ok(page(c, where("consumers", x -> x.has("referrer") && i(x, "referrer") == i(c.me, "id"))
                .stream().map(x -> {
                    JsonObject o = new JsonObject();
                    for (String key : new String[]{"id", "first_name", "last_name", "patronymic"}) {
                        o.add(key, x.get(key));
                    }
                    o.addProperty("full_name", (s(x, "first_name") + " " + s(x, "last_name")).replace("null", "").trim());
                    return o;
                }).toList())));
        on("POST", V2 + "consumer/refer-lead/", c -> {
            // A friend's code is the code the friend shares (referral_code); the one applied is the consumer's invite_code.
            JsonObject lead = where("consumers", x -> s(c.body, "code").equals(s(x, "referral_code")) && x != c.me).stream().findFirst()
                    .orElseThrow(() -> new Failure(400, "Unknown invite code."));
            if (c.me.has("referrer")) throw new Failure(400, "An invite code is already activated.");
            c.me.add("referrer", lead.get("id"));
            c.me.add("invite_code", c.body.get("code"));
            changeBalance(c.me, db.get("business").getAsJsonObject().get("invite_bonus").getAsLong(), "REF_SYS_FOLLOWER_REWARD", s(lead, "referral_code"));
            JsonObject o = new JsonObject();
            o.add("consumer_balance", c.me.get("balance"));
            o.add("invite_code", c.body.get("code"));
            return ok(o);
        });
        on("GET", V2 + "consumer/group/", c -> {
            JsonObject o = new JsonObject();
            o.add("data", c.me.has("groups") ? c.me.get("groups") : new JsonArray());
            return o;
        });
        on("GET", V2 + "rank/", c -> page(c, all("ranks").stream().map(r -> rank(r, c.me)).toList()));
        on("GET", V1 + "consumer/ranks/(\\d+)/language/([^/]+)/", c -> rank(get("ranks", c.id(1)), c.me));
        on("POST", V1 + "consumer/feedback/", c -> {
            JsonObject o = c.body.deepCopy();
            if (!o.has("mobile_phone") || o.get("mobile_phone").isJsonNull()) {
                o.add("mobile_phone", c.me.get("mobile_phone"));
            }
            o.addProperty("mobile_phone_info", String.valueOf(c.exchange.getRequestHeaders().getFirst("User-Agent")));
            db.getAsJsonArray("feedback").add(o);
            return o;
        });

        // history and notifications
        on("GET", V2 + "consumer/balance/history/", c -> ok(page(c, where("history", h -> i(h, "consumer") == i(c.me, "id"))
                .stream().sorted(Comparator.comparingInt((JsonObject h) -> i(h, "id")).reversed()).toList())));
        on("GET", V2 + "notification/", c -> {
            List<JsonObject> mine = where("notifications", n -> i(n, "consumer") == i(c.me, "id"));
            JsonObject o = page(c, mine);
            long read = mine.stream().filter(n -> n.get("is_read").getAsBoolean()).count();
            o.addProperty("notification_count", mine.size());
            o.addProperty("notification_read_count", read);
            o.addProperty("notification_unread_count", mine.size() - read);
            return ok(o);
        });
        on("POST", V2 + "notification/read/", c -> {
            c.body.getAsJsonArray("ids").forEach(id -> where("notifications", n -> i(n, "id") == id.getAsInt() && i(n, "consumer") == i(c.me, "id"))
                    .forEach(n -> { n.addProperty("is_read", true); n.addProperty("read_at", now()); }));
            return ok();
        });

        // shops and chains
        on("GET", V2 + "shop/", c -> {
            Integer city = intQ(c, "city"), chain = intQ(c, "shop_chain");
            String pending = c.q("is_pending"), query = c.q("query"), geo = c.exchange.getRequestHeaders().getFirst("Geo-Position");
            List<JsonObject> shops = where("shops", s -> (city == null || i(s, "city") == city) && (chain == null || i(s, "shop_chain") == chain)
                    && (pending == null || s.get("is_pending").getAsBoolean() == Boolean.parseBoolean(pending))
                    && (query == null || matches(s(s, "name"), query) || matches(s(s, "address"), query)));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject s : shops) {
                JsonObject w = new JsonObject();
                w.add("shop", shop(s, null));
                w.add("distance", geo == null ? JsonNull.INSTANCE : GSON.toJsonTree(distance(s, geo)));
                items.add(w);
            }
            if ("distance".equals(c.q("order_by")) && geo != null) {
                items.sort(Comparator.comparingDouble(w -> w.get("distance").getAsDouble()));
            } else if (c.q("order_by") != null) {
                items.sort(Comparator.comparing(w -> w.getAsJsonObject("shop"), order(c.q("order_by"))));
            }
            return ok(page(c, items));
        });
        on("GET", V2 + "shop/(\\d+)/", c -> ok(shop(get("shops", c.id(1)), null)));
        on("GET", V2 + "shop/(\\d+)/(happy-hours|reward-receipt|reward-regular)/", c -> page(c, all(get("shops", c.id(1)), c.path[2].replace('-', '_'))));
        on("GET", V2 + "store-chain/", c -> {
            Integer city = intQ(c, "city"), shopCity = intQ(c, "shop_city");
            String pending = c.q("shop_is_pending");
            Predicate<JsonObject> shopFilter = s -> (shopCity == null || i(s, "city") == shopCity)
                    && (pending == null || s.get("is_pending").getAsBoolean() == Boolean.parseBoolean(pending));
            List<JsonObject> chains = where("chains", ch -> city == null
                    || !where("shops", s -> i(s, "shop_chain") == i(ch, "id") && i(s, "city") == city).isEmpty());
            chains.sort(order(c.q("order_by")));
            return ok(page(c, chains.stream().map(ch -> chain(ch, shopFilter, order(c.q("shop_order_by")))).toList()));
        });
        on("GET", V2 + "store-chain/(\\d+)/", c -> ok(chain(get("chains", c.id(1)), s -> true, order(null))));

        // offers
        on("GET", V2 + "offer/", c -> {
            Integer city = intQ(c, "city"), shop = intQ(c, "shop"), promo = intQ(c, "promotion"), chain = intQ(c, "chain"), rubric = intQ(c, "rubric");
            String promoQ = c.q("is_promo"), novelty = c.q("is_novelty"), favourite = c.q("in_favourite"), query = c.q("query");
            List<JsonObject> offers = all("offers").stream().map(o -> offer(o, c.me)).filter(o ->
                    (shop == null || has(o, "shops", shop))
                    && (city == null || o.getAsJsonArray("shops").asList().stream().anyMatch(s -> i(get("shops", s.getAsInt()), "city") == city))
                    && (chain == null || o.getAsJsonArray("shops").asList().stream().anyMatch(s -> i(get("shops", s.getAsInt()), "shop_chain") == chain))
                    && (promo == null || has(get("promotions", promo), "offers", i(o, "id")))
                    && (rubric == null || i(o, "rubric") == rubric)
                    && (promoQ == null || o.get("is_promo").getAsBoolean() == Boolean.parseBoolean(promoQ))
                    && (novelty == null || o.get("is_novelty").getAsBoolean() == Boolean.parseBoolean(novelty))
                    && (favourite == null || o.get("in_favourite").getAsBoolean() == Boolean.parseBoolean(favourite))
                    && (query == null || matches(s(o, "name"), query) || matches(s(o, "description"), query))).toList();
            return ok(page(c, offers));
        });
        on("GET", V2 + "offer/(\\d+)/", c -> {
            JsonObject o = get("offers", c.id(1));
            if (intQ(c, "shop") != null && !has(o, "shops", intQ(c, "shop"))) throw new Failure(404, "Not found.");
            return ok(offer(o, c.me));
        });
        on("POST", V2 + "offer/(\\d+)/view/", c -> ok(view(c.me, "offer", get("offers", c.id(1)))));
        on("GET", V2 + "rubric/consumer/shops/(\\d+)/", c -> {
            int shop = i(get("shops", c.id(1)), "id");
            List<JsonObject> rubrics = new ArrayList<>();
            for (JsonObject r : all("rubrics")) {
                int count = where("offers", o -> i(o, "rubric") == i(r, "id") && has(o, "shops", shop)).size();
                if (count > 0) {
                    JsonObject o = r.deepCopy();
                    o.addProperty("offers_count", count);
                    rubrics.add(o);
                }
            }
            return ok(page(c, rubrics));
        });
        on("POST", V1 + "consumer/favorite-offers/(\\d+)/", c -> {
            get("offers", c.id(1));
            JsonElement key = GSON.toJsonTree(i(c.me, "id") + ":" + c.id(1));
            if (!db.getAsJsonArray("favourites").contains(key)) db.getAsJsonArray("favourites").add(key);
            return ok();
        });
        on("DELETE", V1 + "consumer/favorite-offers/(\\d+)/", c -> {
            db.getAsJsonArray("favourites").remove(GSON.toJsonTree(i(c.me, "id") + ":" + c.id(1)));
            return ok();
        });

        // promotions and news
        on("GET", V2 + "promotion/", c -> {
            Integer shop = intQ(c, "shop"), offer = intQ(c, "offer"), category = intQ(c, "category");
            List<String> types = c.q("type__in") == null ? null : Arrays.asList(c.q("type__in").split(","));
            List<JsonObject> promos = where("promotions", p -> (shop == null || has(p, "shops", shop)) && (offer == null || has(p, "offers", offer))
                    && (category == null || i(p, "category") == category) && (c.q("type") == null || c.q("type").equals(s(p, "type")))
                    && (types == null || types.contains(s(p, "type"))) && (c.q("status") == null || c.q("status").equals(s(p, "status")))
                    && (c.q("overall_type") == null || c.q("overall_type").equals(s(p, "overall_type"))));
            promos.sort(order(c.q("order_by")));
            return ok(page(c, promos.stream().map(this::withShops).toList()));
        });
        on("GET", V2 + "promotion/(\\d+)/", c -> withShops(get("promotions", c.id(1))));
        on("GET", V2 + "news/", c -> {
            Integer city = intQ(c, "city"), shop = intQ(c, "shop");
            return ok(page(c, where("news", n -> (city == null || i(n, "city") == city) && (shop == null || has(n, "shops", shop)))
                    .stream().map(this::withShops).toList()));
        });
        on("GET", V2 + "news/(\\d+)/", c -> ok(get("news", c.id(1))));
        on("POST", V2 + "news/(\\d+)/view/", c -> ok(view(c.me, "news", get("news", c.id(1)))));

        // coupons
        on("GET", V2 + "coupon/", c -> ok(page(c, all("coupons").stream().map(o -> coupon(o, c.me)).toList())));
        on("GET", V2 + "coupon/(\\d+)/", c -> ok(coupon(get("coupons", c.id(1)), c.me)));
        on("GET", V2 + "coupon/(\\d+)/gpay/([^/]+)/", c -> {
            JsonObject coupon = get("coupons", c.id(1));
            if (!c.path[2].equals(s(coupon, "barcode"))) throw new Failure(404, "Not found.");
            JsonObject o = new JsonObject();
            o.addProperty("url", url() + "wallet/coupon/" + c.path[1] + "/" + c.path[2] + "/");
            return ok(o);
        });

        // social projects
        on("GET", V2 + "charity/", c -> {
            Integer city = intQ(c, "city");
            List<String> statuses = c.q("status__in") == null ? null : Arrays.asList(c.q("status__in").split(","));
            return ok(page(c, where("charities", p -> (city == null || i(p, "city") == city) && (statuses == null || statuses.contains(s(p, "status"))))));
        });
        on("GET", V2 + "charity/(\\d+)/", c -> ok(get("charities", c.id(1))));
        on("POST", V2 + "charity/(\\d+)/donate/", c -> {
            JsonObject project = get("charities", c.id(1));
            long amount = c.body.get("amount").getAsLong();
            if (amount <= 0 || !"ACTIVE".equals(s(project, "status"))) throw new Failure(400, "This donation can't be made.");
            long balance = changeBalance(c.me, -amount, "DONATION", s(project, "name"));
            project.addProperty("collected", project.get("collected").getAsDouble() + amount);
            JsonObject o = new JsonObject();
            o.add("collected", project.get("collected"));
            o.addProperty("balance", balance);
            return ok(o);
        });

        // pre-orders, orders and their ratings
        on("POST", V2 + "pre-order/", c -> ok(withReceiptLines(preOrder(c.me, c.body))));
        on("GET", V2 + "pre-order/", c -> ok(page(c, where("pre_orders", o -> i(o, "consumer") == i(c.me, "id")))));
        on("GET", V2 + "pre-order/(\\d+)/", c -> ok(withReceiptLines(mine("pre_orders", c))));
        on("GET", V2 + "order/", c -> ok(page(c, where("orders", o -> i(o, "consumer") == i(c.me, "id")))));
        on("GET", V2 + "order/(\\d+)/", c -> ok(withProductItems(mine("orders", c))));
        on("GET", V1 + "consumer/order-rates/(\\d+)/", c -> rate(mine("orders", c)));
        on("GET", V1 + "consumer/last-order-rate/", c -> rate(where("orders", o -> i(o, "consumer") == i(c.me, "id")).stream()
                .max(Comparator.comparingInt(o -> i(o, "id"))).orElseThrow(() -> new Failure(404, "No orders yet."))));
        // table bookings: made, listed (newest first), read, cancelled by the consumer
        on("POST", V2 + "table-reservation/", c -> ok(bookingView(booking(c.me, c.body))));
        on("GET", V2 + "table-reservation/", c -> {
            List<JsonObject> mine = where("bookings", b -> i(b, "consumer") == i(c.me, "id"));
            mine.sort(Comparator.comparingInt((JsonObject b) -> i(b, "id")).reversed());
            List<JsonObject> views = new ArrayList<>();
            mine.forEach(b -> views.add(bookingView(b)));
            return ok(page(c, views));
        });
        on("GET", V2 + "table-reservation/(\\d+)/", c -> ok(bookingView(mine("bookings", c))));
        on("POST", V2 + "table-reservation/(\\d+)/reject/", c -> {
            JsonObject booking = mine("bookings", c);
            if (s(booking, "status").startsWith("REJECTED")) throw new Failure(400, "The booking is already cancelled.");
            booking.addProperty("status", "REJECTED_BY_CONSUMER");
            return ok(bookingView(booking));
        });
        on("PATCH", V1 + "consumer/order-rates/(\\d+)/", c -> {
            JsonObject order = mine("orders", c);
            int value = c.body.get("value").getAsInt();
            if (value < 1 || value > 5) throw new Failure(400, "A rating is from 1 to 5.");
            order.addProperty("rate", value);
            order.add("rate_comment", c.body.get("comment"));
            return rate(order);
        });
    }

    private static List<JsonObject> all(JsonObject owner, String key) {
        List<JsonObject> out = new ArrayList<>();
        owner.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }
}
