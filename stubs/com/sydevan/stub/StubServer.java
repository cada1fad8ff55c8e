/*
 * Serves HTTP replies from an in-memory copy of stubs/stub-data.json, with every request going
 * through one synchronized handler that routes it by path prefix. On the /google/ paths,
 * distances, routes and places come from straight lines and the data file's short place list, not
 * from Google's road network or place data. Replies keep Google's status field, but some fields
 * sit in other places than in Google's JSON: the prediction texts, and a result's coordinates.
 * Errors come back in the app's own error shape.
 */
package com.sydevan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Replacement server (stand-in) for the app's backend API, its personalization service and Google's
 * directions web service, which can't be had here. Plain JDK HTTP server on 127.0.0.1; state is
 * kept in memory and menu, price, coupon, order and banner data come from stubs/stub-data.json.
 * Paths: /api/... (ApiClient), /personalization/... (PersonalizationClient), /google/... (DirectionService).
 * Start: {@code StubServer.start(port)} (the tests and StartApp do), or run main with a port.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18471;
    private static StubServer running;

    private final JsonObject data;
    private final HttpServer server;
    private final long startedAt = System.currentTimeMillis();
    private final Map<String, String[]> accessTokens = new HashMap<>(); // token -> {userId, expiry}
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> addresses = new HashMap<>();
    private final Map<String, java.util.Set<Integer>> favourites = new HashMap<>(); // user -> product ids
    private final Map<String, List<JsonObject>> events = new HashMap<>(); // browser id -> events
    private final Map<String, String> refusedBrowsers = new HashMap<>(); // client key -> browser id last answered 401
    private final Map<String, String> renewedBrowsers = new HashMap<>(); // refused browser id -> its new id, for the one retry
    private int nextId = 1;
    private final Map<String, String[]> otps = new HashMap<>(); // account: otpId -> {phone, otp}
    private volatile long lastRequestAt;

    /** Starts the server on the port once per process and returns it. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub server on http://127.0.0.1:" + running.server.getAddress().getPort());
    }

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/stub-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Makes every access token issued so far expired, as time would. */
    public synchronized void expireAccessTokens() {
        for (String[] t : accessTokens.values()) {
            t[1] = "0";
        }
    }

    /** The events the personalization service recorded for a browser id. */
    public synchronized List<JsonObject> events(String browserId) {
        return new ArrayList<>(events.getOrDefault(browserId, new ArrayList<>()));
    }

    /**
     * Waits until no request has come for the given time: the calls that an earlier test's screens
     * left running (which keep what they get in the preferences of the test then running) are over.
     */
    public void awaitQuiet(long millis) throws InterruptedException {
        while (System.currentTimeMillis() - lastRequestAt < millis) {
            Thread.sleep(20);
        }
    }

    /** The OTP last sent to a phone number (the user's SMS inbox), or null. */
    public synchronized String otpFor(String phone) {
        String otp = null;
        for (String[] o : otps.values()) if (o[0].equals(phone)) otp = o[1];
        return otp;
    }

    /** The id of the user with this phone number, or null. */
    public synchronized String userIdOf(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(u.get("phoneNumber").getAsString())) return u.get("id").getAsString();
        return null;
    }

    /** Whether the loyalty backend holds an account on this phone number. */
    public synchronized boolean hasLoyaltyAccount(String phone) {
        for (JsonElement a : data.getAsJsonObject("account").getAsJsonArray("loyaltyAccounts")) {
            if (a.getAsJsonObject().get("phone").getAsString().equals(phone)) return true;
        }
        return false;
    }

    /** Adds an order (as checkout places one) to the orders. */
    public synchronized void addOrder(JsonObject order) {
        data.getAsJsonArray("orders").add(order);
    }

    /** How many browser ids the personalization service has handed out. */
    public synchronized int browserCount() {
        return events.size();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        lastRequestAt = System.currentTimeMillis();
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        try {
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5), q, body);
            } else if (path.startsWith("/personalization/")) {
                personalization(ex, path.substring(17), body);
            } else if (path.startsWith("/rider/")) {
                riderStatus(ex, path.substring(7));
            } else if (path.equals("/google/directions/json")) {
                send(ex, 200, directions(q));
            } else if (path.startsWith("/google/place/") || path.equals("/google/geocode/json")) {
                send(ex, 200, places(path.substring(8), q));
            } else {
                send(ex, 404, error(404, "No such path"));
            }
        } catch (IllegalArgumentException e) {
            // A malformed Google request, such as an origin that is not "lat,lng", gets an HTTP
            // 400 or 500 in the app's statusCode/message shape. Google's web services answer with
            // a status such as INVALID_REQUEST in their own JSON body instead.
            send(ex, 400, error(400, e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, error(500, String.valueOf(e)));
        }
    }

    // ---- the app's API ----

    private void api(HttpExchange ex, String path, Map<String, String> q, String body) throws IOException {
        String method = ex.getRequestMethod();
        String version = ex.getRequestHeaders().getFirst("appversion");
        ex.getResponseHeaders().set("X-skip", String.valueOf(compareVersions(version, data.get("minAppVersion").getAsString()) >= 0));
        if (ex.getRequestHeaders().getFirst("devicetype") == null || version == null) {
            send(ex, 400, error(400, "Missing device headers"));
            return;
        }
        String bearer = bearer(ex);
        if (path.equals("auth/refresh-token")) {
            String user = refreshTokens.get(bearer);
            if (user == null) {
                send(ex, 401, error(401, "Refresh token not valid"));
                return;
            }
            ex.getResponseHeaders().set("accessToken", issueAccessToken(user));
            send(ex, 200, ok(null));
            return;
        }
        if (path.equals("user/number") && method.equals("POST")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String userId = "U" + nextId++;
            JsonObject user = new JsonObject();
            user.addProperty("id", userId);
            user.addProperty("phoneNumber", request.get("countryCode").getAsString() + request.get("phoneNumber").getAsString());
            users.put(userId, user);
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, userId);
            ex.getResponseHeaders().set("accessToken", issueAccessToken(userId));
            ex.getResponseHeaders().set("refreshToken", refresh);
            JsonObject otp = new JsonObject();
            otp.addProperty("otpLength", 4);
            otp.addProperty("expiresInSeconds", 120);
            send(ex, 200, ok(otp));
            return;
        }
        if (path.equals("location/validate") || path.equals("stores/nearby")) {
            send(ex, 200, ok(location(path, Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lng")), q.getOrDefault("q", ""))));
            return;
        }
        if (path.equals("home")) {
            send(ex, 200, ok(home(q.get("storeId"))));
            return;
        }
        if (path.equals("config")) {
            send(ex, 200, ok(config(ex.getRequestHeaders().getFirst("country"))));
            return;
        }
        if (onboarding(ex, path)) return;
        if (ssoInfo(ex, path)) return;
        if (account(ex, path, method, body, bearer)) return;
        if (deals(ex, path)) return;
        if (faqAndVouchers(ex, path, bearer)) return;
        String[] token = accessTokens.get(bearer);
        // Guests read the menu too (as home); the rest asks for a session.
        if ((token == null || Long.parseLong(token[1]) < System.currentTimeMillis()) && !path.startsWith("menu/")) {
            send(ex, 401, error(401, "Session expired"));
            return;
        }
        String userId = token == null ? null : token[0];
        Map<String, JsonObject> mine = addresses.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (loyaltyBlocked(ex, path, userId)) return;
        if (loyalty(ex, path, method, q, body, userId)) return;
        if (orders(ex, path, method, q, body, userId)) return;
        if (checkout(ex, path, method, q, body, userId)) return;
        if (cartValidation(ex, path, method, body)) return;
        if (locationPart(ex, path, userId)) return;
        if (dineInRefused(ex, path, body)) return;
        if (path.equals("address") && method.equals("POST")) {
            JsonObject a = JsonParser.parseString(body).getAsJsonObject();
            a.addProperty("id", "A" + nextId++);
            mine.put(a.get("id").getAsString(), a);
            send(ex, 200, ok(a));
        } else if (path.equals("address") && method.equals("PUT")) {
            JsonObject edit = JsonParser.parseString(body).getAsJsonObject();
            JsonObject a = mine.get(edit.get("id").getAsString());
            if (a == null) {
                send(ex, 404, error(404, "Address not found"));
                return;
            }
            for (Map.Entry<String, JsonElement> e : edit.entrySet()) {
                a.add(e.getKey(), e.getValue());
            }
            send(ex, 200, ok(a));
        } else if (path.equals("address") && method.equals("GET")) {
            JsonArray list = new JsonArray();
            mine.values().forEach(list::add);
            send(ex, 200, ok(list));
        } else if (path.startsWith("address/") && method.equals("DELETE")) {
            boolean removed = mine.remove(path.substring(8)) != null;
            send(ex, removed ? 200 : 404, removed ? ok(null).replace("\"Success\"", "\"Address deleted\"") : error(404, "Address not found"));
        } else if (path.equals("address/store")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonObject store = store(request.get("storeId").getAsInt());
            JsonObject a = new JsonObject();
            a.addProperty("id", "A" + nextId++);
            a.add("storeId", store.get("storeId"));
            a.addProperty("addressType", "DINEIN");
            a.addProperty("address", store.get("name").getAsString());
            a.add("latitude", store.get("lat"));
            a.add("longitude", store.get("lng"));
            mine.put(a.get("id").getAsString(), a);
            send(ex, 200, ok(a));
        } else if (path.equals("menu/categories")) {
            JsonArray categories = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                category.addProperty("productCount", products(category.get("id").getAsInt(), null).size());
                categories.add(category);
            }
            JsonObject reply = new JsonObject();
            reply.add("categoryModels", categories);
            reply.add("tags", data.get("tags"));
            send(ex, 200, ok(reply));
        } else if (path.startsWith("menu/category/")) {
            JsonObject category = null;
            for (JsonElement c : data.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(path.substring(14))) category = c.getAsJsonObject().deepCopy();
            }
            if (category == null) {
                send(ex, 404, error(404, "No such category"));
                return;
            }
            category.add("products", products(category.get("id").getAsInt(), null));
            send(ex, 200, ok(category));
        } else if (path.startsWith("menu/product/")) {
            JsonArray found = products(null, List.of(path.substring(13)));
            if (found.size() == 0) {
                send(ex, 404, error(404, "No such product"));
                return;
            }
            send(ex, 200, ok(found.get(0)));
        } else if (path.equals("menu/products")) {
            JsonObject reply = new JsonObject();
            reply.add("products", products(null, List.of(q.getOrDefault("ids", "").split(","))));
            send(ex, 200, ok(reply));
        } else if (path.startsWith("user/favourite/")) {
            java.util.Set<Integer> favs = favourites.computeIfAbsent(userId, k -> new java.util.TreeSet<>());
            int productId = Integer.parseInt(path.substring(15));
            if (products(null, List.of(String.valueOf(productId))).size() == 0) {
                send(ex, 404, error(404, "No such product"));
                return;
            }
            if (method.equals("DELETE")) favs.remove(productId);
            else favs.add(productId);
            send(ex, 200, ok(new Gson().toJsonTree(favs)));
        } else if (path.equals("order/history")) {
            JsonArray list = new JsonArray();
            for (JsonElement o : data.getAsJsonArray("orders")) {
                JsonObject order = new JsonObject();
                order.add("orderId", o.getAsJsonObject().get("orderId"));
                order.add("key", o.getAsJsonObject().get("key"));
                order.addProperty("status", orderStatus(o.getAsJsonObject()));
                list.add(order);
            }
            send(ex, 200, ok(list));
        } else if (path.equals("menu/price") || path.equals("menu/price/favourite")) {
            send(ex, 200, ok(prices(q)));
        } else if (path.equals("menu/config") || path.equals("menu/config/detail")) {
            JsonObject store = q.containsKey("storeId") ? store(Integer.parseInt(q.get("storeId")))
                    : data.getAsJsonArray("stores").get(0).getAsJsonObject();
            orderTypeCode(q.get("orderType"));
            JsonObject config = new JsonObject();
            config.add("priceConfig", store.get("priceConfig"));
            config.add("menuVersion", store.get("menuVersion"));
            if (path.endsWith("detail")) {
                config.add("menuConfigId", store.get("menuConfigId"));
                config.add("storeId", store.get("storeId"));
            }
            send(ex, 200, ok(config));
        } else if (path.equals("user/profile")) {
            JsonObject user = users.get(userId);
            if (method.equals("PUT")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    user.add(e.getKey(), e.getValue());
                }
                send(ex, 200, ok(user));
            } else {
                JsonArray list = new JsonArray();
                list.add(user);
                send(ex, 200, ok(list));
            }
        } else if (path.equals("coupon/progressive")) {
            JsonArray tiers = data.getAsJsonObject("progressiveCoupons").getAsJsonArray(q.get("orderType"));
            if (tiers == null) {
                send(ex, 404, error(404, "No coupons for " + q.get("orderType")));
                return;
            }
            JsonArray chosen = new JsonArray();
            int after = Integer.parseInt(q.getOrDefault("userCouponSequenceNum", "0"));
            int count = Integer.parseInt(q.getOrDefault("totalProgressiveCoupon", String.valueOf(tiers.size())));
            for (JsonElement t : tiers) {
                if (t.getAsJsonObject().get("sequence").getAsInt() > after && chosen.size() < count) {
                    chosen.add(t);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("tiers", chosen);
            // The same tiers as coupons, under the parent coupon they belong to.
            reply.add("promoList", chosen);
            JsonObject parent = new JsonObject();
            parent.add("couponCode", data.get("progressiveParentCoupon"));
            reply.add("parentPromo", parent);
            send(ex, 200, ok(reply));
        } else if (path.startsWith("order/status/")) {
            for (JsonElement o : data.getAsJsonArray("orders")) {
                if (o.getAsJsonObject().get("key").getAsString().equals(path.substring(13))) {
                    JsonObject status = new JsonObject();
                    status.add("orderId", o.getAsJsonObject().get("orderId"));
                    status.addProperty("status", orderStatus(o.getAsJsonObject()));
                    send(ex, 200, ok(status));
                    return;
                }
            }
            send(ex, 404, error(404, "Order not found"));
        } else {
            send(ex, 404, error(404, "No such path"));
        }
    }

    // ---- location part: the user's saved cards (seeded by phone number in the data file's "location") ----

    private boolean locationPart(HttpExchange ex, String path, String userId) throws IOException {
        if (!path.equals("user/cards")) return false;
        JsonArray cards = new JsonArray();
        JsonElement phone = users.containsKey(userId) ? users.get(userId).get("phoneNumber") : null;
        for (JsonElement c : data.getAsJsonObject("location").getAsJsonArray("savedCards")) {
            if (phone != null && c.getAsJsonObject().get("phone").getAsString().equals(phone.getAsString())) cards.add(c);
        }
        send(ex, 200, ok(cards));
        return true;
    }

    // ---- account: OTP login, the loyalty (AMR) account, profile creation, deactivation and deletion ----

    private boolean account(HttpExchange ex, String path, String method, String body, String bearer) throws IOException {
        JsonObject account = data.getAsJsonObject("account");
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String[] token = accessTokens.get(bearer);
        String userId = token == null || Long.parseLong(token[1]) < System.currentTimeMillis() ? null : token[0];
        JsonObject user = userId == null ? null : users.get(userId);
        String phone = request.has("mobileNumber") ? request.get("countryCode").getAsString() + request.get("mobileNumber").getAsString() : "";
        // The loyalty login of a signed-in user's own number that is in no loyalty account yet (home's nudge) is its activation.
        boolean activation = path.equals("amr/login") && user != null && user.get("phoneNumber").getAsString().equals(phone) && !hasLoyaltyAccount(phone);
        if ((path.equals("amr/login") && !activation) || (path.equals("amr/profile") && user == null)) {
            // A new login (or a profile made without a session) is confirmed by an OTP sent to the number.
            String otpId = "OTP" + nextId++;
            otps.put(otpId, new String[]{phone, String.format("%04d", new java.util.Random().nextInt(10000))});
            JsonObject login = new JsonObject();
            login.addProperty("otpId", otpId);
            login.addProperty("fullPhnNo", phone);
            JsonObject reply = JsonParser.parseString(ok(login)).getAsJsonObject();
            reply.addProperty("statusCode", 201);
            send(ex, 200, reply.toString());
        } else if (path.equals("amr/otp/verify")) {
            String[] otp = otps.get(request.get("otpId").getAsString());
            if (otp == null) {
                send(ex, 404, error(404, "The OTP has expired"));
            } else if (!otp[1].equals(request.get("otp").getAsString())) {
                send(ex, 400, error(101, "The OTP is not correct"));
            } else {
                otps.remove(request.get("otpId").getAsString());
                String id = userIdOf(otp[0]);
                boolean first = id == null;
                if (first) {
                    id = "U" + nextId++;
                    JsonObject u = new JsonObject();
                    u.addProperty("id", id);
                    u.addProperty("phoneNumber", otp[0]);
                    users.put(id, u);
                }
                users.get(id).addProperty("phnVerified", 1);
                String refresh = UUID.randomUUID().toString();
                refreshTokens.put(refresh, id);
                ex.getResponseHeaders().set("accessToken", issueAccessToken(id));
                ex.getResponseHeaders().set("refreshToken", refresh);
                JsonObject login = loginReply(users.get(id), first);
                JsonArray accounts = new JsonArray();
                for (JsonElement a : account.getAsJsonArray("loyaltyAccounts")) {
                    if (a.getAsJsonObject().get("phone").getAsString().equals(otp[0])) accounts.add(a);
                }
                login.add("accounts", accounts);
                send(ex, 200, ok(login));
            }
        } else if (!path.startsWith("amr/") && !path.startsWith("user/account") && !path.equals("user/verify")) {
            return false;
        } else if (user == null) {
            send(ex, 401, error(401, "Session expired"));
        } else if (path.startsWith("amr/account/") && method.equals("POST")) {
            // The user picks one of the loyalty accounts on their number: the session takes its profile.
            for (JsonElement a : account.getAsJsonArray("loyaltyAccounts")) {
                JsonObject picked = a.getAsJsonObject();
                if (picked.get("accountId").getAsString().equals(path.substring(12)) && picked.get("phone").equals(user.get("phoneNumber"))) {
                    user.add("loyaltyId", picked.get("accountId"));
                    user.add("firstName", picked.get("fullName"));
                    user.add("email", picked.get("email"));
                    send(ex, 200, ok(loginReply(user, false)));
                    return true;
                }
            }
            send(ex, 404, error(404, "No such loyalty account on this number"));
        } else if (path.equals("amr/profile") || activation) {
            // A profile made with the session, or an activation, which keeps the user's name and e-mail: a new loyalty account.
            if (activation) {
                request.add("fullName", user.get("firstName"));
                request.add("email", user.get("email"));
            }
            JsonObject created = new JsonObject();
            created.addProperty("accountId", "AMR" + nextId++);
            created.add("phone", user.get("phoneNumber"));
            created.add("fullName", request.get("fullName"));
            created.add("email", request.get("email"));
            created.add("birthDate", request.get("birthDate"));
            account.getAsJsonArray("loyaltyAccounts").add(created);
            user.add("loyaltyId", created.get("accountId"));
            user.add("firstName", request.get("fullName"));
            user.add("email", request.get("email"));
            send(ex, 200, ok(loginReply(user, true)));
        } else if (path.equals("user/verify")) {
            String country = ex.getRequestHeaders().getFirst("country");
            if (!user.has("country")) user.addProperty("country", country);
            user.addProperty(request.get("method").getAsString().equals("OTP") ? "phnVerified" : "emailVerified", 1);
            // An account of another country is answered with the user and a note of it.
            send(ex, 200, user.get("country").getAsString().equalsIgnoreCase(country) ? ok(user)
                    : ok(user).replace("\"Success\"", "\"This account is registered in another country\""));
        } else if (path.equals("user/account/deactivate")) {
            user.addProperty("deactivated", true);
            accessTokens.values().removeIf(t -> t[0].equals(user.get("id").getAsString()));
            send(ex, 200, ok(null));
        } else if (path.equals("user/account/status")) {
            JsonObject status = new JsonObject();
            status.addProperty("activeOrderKey", activeOrder(user.get("id").getAsString()));
            send(ex, 200, ok(status));
        } else if ((path.equals("user/account") || path.equals("amr/account")) && method.equals("DELETE")) {
            // Deletion: refused while an order of the user is not at its last status.
            if (activeOrder(user.get("id").getAsString()) != null) {
                send(ex, 409, error(409, "An order is in progress"));
                return true;
            }
            if (path.equals("amr/account")) {
                account.getAsJsonArray("loyaltyAccounts").remove(loyaltyAccount(user));
            }
            String id = user.get("id").getAsString();
            users.remove(id);
            addresses.remove(id);
            favourites.remove(id);
            accessTokens.values().removeIf(t -> t[0].equals(id));
            refreshTokens.values().removeIf(id::equals);
            send(ex, 200, ok(null));
        } else {
            return false;
        }
        return true;
    }

    // ---- the deals whose vouchers the deals screen applies (checkout's deals) ----

    private boolean deals(HttpExchange ex, String path) throws IOException {
        if (!path.equals("promotions/deals")) return false;
        send(ex, 200, ok(data.getAsJsonObject("checkout").getAsJsonArray("deals").deepCopy()));
        return true;
    }

    // ---- checkout ----

    /**
     * Payment methods (with the deal of a code and the verified-only method), a store's prep time
     * (its base time plus some minutes per open order), its free future slots, placing an order
     * (its lines priced at its store, a delivery's address kept; appended to "orders") and the card gateway's stand-in, which takes no card: its orders stay unpaid.
     */
    private boolean checkout(HttpExchange ex, String path, String method, Map<String, String> q, String body, String userId) throws IOException {
        JsonObject conf = data.getAsJsonObject("checkout");
        if (path.equals("checkout/payment-methods")) {
            JsonObject reply = new JsonObject();
            reply.add("methods", conf.get("paymentMethods").deepCopy());
            reply.add("verifiedMethodId", conf.get("verifiedMethodId"));
            for (JsonElement deal : conf.getAsJsonArray("deals")) {
                if (deal.getAsJsonObject().get("couponCode").getAsString().equalsIgnoreCase(q.getOrDefault("dealCode", ""))) {
                    reply.add("deal", deal);
                }
            }
            send(ex, 200, ok(reply));
        } else if (path.equals("checkout/prep-time")) {
            String storeId = q.get("storeId");
            int prep = conf.getAsJsonObject("prepTimes").has(storeId) ? conf.getAsJsonObject("prepTimes").get(storeId).getAsInt()
                    : conf.get("defaultPrepTime").getAsInt();
            long step = (System.currentTimeMillis() - startedAt) / 1000 / data.get("secondsPerOrderStatus").getAsLong();
            for (JsonElement o : data.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                if (order.has("storeId") && order.get("storeId").getAsString().equals(storeId)
                        && step < order.getAsJsonArray("statuses").size() - 1) {
                    prep += conf.get("minutesPerOpenOrder").getAsInt();
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("prepTime", prep);
            send(ex, 200, ok(reply));
        } else if (path.equals("checkout/slots")) {
            JsonArray slots = freeSlots(conf, q.get("storeId"));
            JsonObject reply = new JsonObject();
            reply.addProperty("available", slots.size() > 0);
            reply.add("slots", slots);
            send(ex, 200, ok(reply));
        } else if (path.equals("checkout/order") && method.equals("POST")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonObject chosen = null;
            for (JsonElement m : conf.getAsJsonArray("paymentMethods")) {
                if (request.has("paymentMethodId") && m.getAsJsonObject().get("id").getAsInt() == request.get("paymentMethodId").getAsInt()
                        && m.getAsJsonObject().get("active").getAsInt() == 1) {
                    chosen = m.getAsJsonObject();
                }
            }
            String storeId = request.get("storeId").getAsString();
            boolean slotFree = !request.has("slot") || request.get("slot").isJsonNull();
            JsonElement advanceTime = null;
            for (JsonElement free : freeSlots(conf, storeId)) {
                if (!slotFree && free.getAsJsonObject().get("dateTime").getAsString().equals(request.get("slot").getAsString())) {
                    advanceTime = free.getAsJsonObject().get("timeMillis");
                }
            }
            slotFree |= advanceTime != null;
            if (request.getAsJsonArray("items").size() == 0) {
                send(ex, 400, error(400, "The cart is empty"));
            } else if (chosen == null) {
                send(ex, 400, error(400, "Choose a payment method"));
            } else if (!slotFree) {
                send(ex, 409, error(409, "That slot is no longer offered"));
            } else {
                double total = 0;
                for (JsonElement item : request.getAsJsonArray("items")) {
                    item.getAsJsonObject().addProperty("price", linePrice(storeId, item.getAsJsonObject()));
                    total += item.getAsJsonObject().get("price").getAsDouble() * item.getAsJsonObject().get("quantity").getAsInt();
                }
                total += total * data.getAsJsonObject("cartValidation").get("vatPercent").getAsDouble() / 100;
                int id = 1000;
                for (JsonElement o : data.getAsJsonArray("orders")) id = Math.max(id, o.getAsJsonObject().get("orderId").getAsInt());
                JsonObject order = new JsonObject();
                order.addProperty("orderId", String.valueOf(id + 1));
                order.addProperty("key", "ORD-" + (id + 1));
                order.addProperty("userId", userId);
                order.add("items", request.get("items"));
                order.addProperty("total", Math.round(total * 1000) / 1000.0);
                order.add("orderType", request.get("orderType"));
                order.addProperty("storeId", storeId);
                order.add("slot", request.get("slot"));
                if (request.has("address")) order.add("address", request.get("address"));
                if (advanceTime != null) order.add("advanceTime", advanceTime);
                order.add("paymentMethodId", request.get("paymentMethodId"));
                order.add("paymentMode", request.get("paymentMode"));
                order.addProperty("paid", false);
                order.addProperty("createdAt", System.currentTimeMillis());
                order.add("statuses", conf.get("statuses").deepCopy());
                if (chosen.has("gateway") && chosen.get("gateway").getAsBoolean()) {
                    order.addProperty("redirectUrl", "payment/gateway/" + (id + 1));
                }
                data.getAsJsonArray("orders").add(order);
                send(ex, 200, ok(placed(order)));
            }
        } else if (path.startsWith("payment/gateway/")) {
            for (JsonElement o : data.getAsJsonArray("orders")) {
                if (o.getAsJsonObject().get("orderId").getAsString().equals(path.substring(16))) {
                    send(ex, 200, ok(placed(o.getAsJsonObject())));
                    return true;
                }
            }
            send(ex, 404, error(404, "Order not found"));
        } else {
            return false;
        }
        return true;
    }

    private JsonElement loyaltyAccount(JsonObject user) {
        for (JsonElement a : data.getAsJsonObject("account").getAsJsonArray("loyaltyAccounts")) {
            if (a.getAsJsonObject().get("accountId").equals(user.get("loyaltyId"))) return a;
        }
        return null;
    }

    private static JsonObject loginReply(JsonObject user, boolean firstLogin) {
        JsonObject login = new JsonObject();
        login.add("fullPhnNo", user.get("phoneNumber"));
        login.addProperty("firstLogin", firstLogin);
        login.add("user", user);
        return login;
    }

    /** The key of the user's order that has not reached its last status, or null. */
    private String activeOrder(String userId) {
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            long since = o.has("createdAt") && o.get("createdAt").getAsJsonPrimitive().isNumber() ? o.get("createdAt").getAsLong() : startedAt;
            long step = (System.currentTimeMillis() - since) / 1000 / data.get("secondsPerOrderStatus").getAsLong();
            if (o.has("userId") && o.get("userId").getAsString().equals(userId) && step < o.getAsJsonArray("statuses").size() - 1) {
                return o.get("key").getAsString();
            }
        }
        return null;
    }

    private static JsonObject placed(JsonObject order) {
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"orderId", "key", "total", "paid", "redirectUrl"}) {
            if (order.has(field)) reply.add(field, order.get(field));
        }
        return reply;
    }

    /** The store's next slots (from an hour on, every slotMinutes) that fewer than slotCapacity orders have taken. */
    private JsonArray freeSlots(JsonObject conf, String storeId) {
        long step = conf.get("slotMinutes").getAsLong() * 60000;
        long first = (System.currentTimeMillis() / step + 1) * step + 3600000;
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ENGLISH);
        JsonArray slots = new JsonArray();
        for (int i = 0; i < conf.get("slotCount").getAsInt(); i++) {
            String dateTime = format.format(new java.util.Date(first + i * step));
            int taken = 0;
            for (JsonElement o : data.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                if (storeId.equals(order.has("storeId") ? order.get("storeId").getAsString() : null)
                        && order.has("slot") && !order.get("slot").isJsonNull() && order.get("slot").getAsString().equals(dateTime)) {
                    taken++;
                }
            }
            if (taken < conf.get("slotCapacity").getAsInt()) {
                JsonObject slot = new JsonObject();
                slot.addProperty("timeMillis", first + i * step);
                slot.addProperty("dateTime", dateTime);
                slots.add(slot);
            }
        }
        return slots;
    }

    private String issueAccessToken(String userId) {
        String token = UUID.randomUUID().toString();
        long expiry = System.currentTimeMillis() + data.get("accessTokenSeconds").getAsLong() * 1000;
        accessTokens.put(token, new String[]{userId, String.valueOf(expiry)});
        return token;
    }

    /** The menu's products (id = itemId) of a category, or with the given ids. */
    private JsonArray products(Integer catId, List<String> ids) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("menu")) {
            JsonObject item = e.getAsJsonObject();
            if ((catId == null || item.get("catId").getAsInt() == catId) && (ids == null || ids.contains(item.get("itemId").getAsString()))) {
                JsonObject product = item.deepCopy();
                product.remove("prices");
                product.add("id", item.get("itemId"));
                product.add("imageThumbnail", item.get("image"));
                product.addProperty("langMenuIdCatId", item.get("catId").getAsString());
                list.add(product);
            }
        }
        return list;
    }

    /** Item prices of the store's price configuration, with the order type's surcharge (of one category, 0 for any, or product when asked). */
    private JsonArray prices(Map<String, String> q) {
        String priceConfig = q.get("priceConfig");
        double surcharge = 0;
        if (q.containsKey("storeId") && !priceConfig.equals(store(Integer.parseInt(q.get("storeId"))).get("priceConfig").getAsString())) {
            throw new IllegalArgumentException("Store " + q.get("storeId") + " does not use " + priceConfig);
        }
        if (q.containsKey("orderType")) {
            surcharge = orderTypeCode(q.get("orderType")).get("surcharge").getAsDouble();
        }
        List<Integer> only = null;
        if (q.containsKey("menuKey")) {
            only = new ArrayList<>();
            // menuKey: the products' menu keys, joined with commas
            List<String> keys = List.of(q.get("menuKey").split(","));
            for (JsonElement e : data.getAsJsonArray("menu")) {
                if (keys.contains(e.getAsJsonObject().get("menuKey").getAsString())) only.add(e.getAsJsonObject().get("itemId").getAsInt());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("menu")) {
            JsonObject item = e.getAsJsonObject();
            JsonElement base = item.getAsJsonObject("prices").get(priceConfig);
            if (base != null && (only == null || only.contains(item.get("itemId").getAsInt()))
                    && (!q.containsKey("categoryId") || q.get("categoryId").equals("0") || item.get("catId").getAsString().equals(q.get("categoryId")))
                    && (!q.containsKey("productId") || item.get("itemId").getAsString().equals(q.get("productId")))) {
                JsonObject price = new JsonObject();
                price.add("itemId", item.get("itemId"));
                price.addProperty("price", Math.round(base.getAsDouble() * (1 + surcharge) * 1000) / 1000.0);
                list.add(price);
            }
        }
        return list;
    }

    /** A cart line's price at the store (0: none chosen, the first): its menu item's under the store's price config, as the menu shows it. */
    private double linePrice(String storeId, JsonObject line) {
        JsonObject store = storeId.equals("0") ? data.getAsJsonArray("stores").get(0).getAsJsonObject() : store(Integer.parseInt(storeId));
        for (JsonElement e : data.getAsJsonArray("menu")) {
            JsonElement price = e.getAsJsonObject().getAsJsonObject("prices").get(store.get("priceConfig").getAsString());
            if (e.getAsJsonObject().get("itemId").getAsString().equals(line.get("productId").getAsString()) && price != null) return price.getAsDouble();
        }
        throw new IllegalArgumentException((line.has("name") ? line.get("name") : line.get("productId")).getAsString() + " is not on this store's menu");
    }

    private JsonObject orderTypeCode(String orderType) {
        JsonObject types = data.getAsJsonObject("orderTypes");
        for (Map.Entry<String, JsonElement> e : types.entrySet()) {
            if (e.getKey().equals(orderType) || e.getValue().getAsJsonObject().get("name").getAsString().equals(orderType)) {
                return e.getValue().getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("Unknown order type " + orderType);
    }

    private JsonObject store(int storeId) {
        for (JsonElement s : data.getAsJsonArray("stores")) {
            if (s.getAsJsonObject().get("storeId").getAsInt() == storeId) {
                return s.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("Unknown store " + storeId);
    }

    /** Home's widgets (guests see them too), the best sellers priced for the store (none chosen: the first). */
    private JsonObject home(String storeId) {
        JsonObject store = storeId == null || storeId.equals("0") ? data.getAsJsonArray("stores").get(0).getAsJsonObject()
                : store(Integer.parseInt(storeId));
        JsonArray widgets = new JsonArray();
        for (JsonElement w : data.getAsJsonArray("home")) {
            JsonObject widget = w.getAsJsonObject().deepCopy();
            if (widget.get("widgetType").getAsString().equals("BEST_SELLERS")) {
                JsonArray products = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("menu")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject product = new JsonObject();
                    product.add("name", item.get("name"));
                    product.add("price", item.getAsJsonObject("prices").get(store.get("priceConfig").getAsString()));
                    JsonObject action = new JsonObject();
                    action.add("id", item.get("itemId"));
                    action.add("categoryId", item.get("catId"));
                    action.addProperty("type", "product");
                    product.add("action", action);
                    products.add(product);
                }
                widget.add("products", products);
            }
            JsonObject row = new JsonObject();
            row.add("homeWidget", widget);
            widgets.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("homeWidgets", widgets);
        return reply;
    }

    /**
     * The app's config for the request's country (none: the default country's): the country's own values of the data
     * file's config, with the values of all countries (the countries, their validations, the default country).
     */
    private JsonObject config(String country) {
        JsonObject config = data.getAsJsonObject("config");
        JsonObject all = config.getAsJsonObject("allCountries");
        String code = country == null || country.isEmpty() ? all.get("defaultCountry").getAsString() : country.toUpperCase();
        if (!config.has(code)) throw new IllegalArgumentException("No config for country " + country);
        JsonObject answer = config.getAsJsonObject(code).deepCopy();
        for (Map.Entry<String, JsonElement> value : all.entrySet()) answer.add(value.getKey(), value.getValue());
        return answer;
    }

    // ---- personalization ----

    private void personalization(HttpExchange ex, String path, String body) throws IOException {
        JsonObject p = data.getAsJsonObject("personalization");
        if (path.equals("v1.2/browser/create.json")) {
            String clientKey = query(body).get("client_key");
            if (!p.getAsJsonArray("clientKeys").contains(new Gson().toJsonTree(clientKey))) {
                send(ex, 400, personalizationReply("ERROR", null, "Unknown client key"));
                return;
            }
            String browserId = UUID.randomUUID().toString();
            events.put(browserId, new ArrayList<>());
            // The client retries the call refused for want of a browser id unchanged: that retry counts under the new id.
            String refused = refusedBrowsers.remove(clientKey);
            if (refused != null) {
                renewedBrowsers.put(refused, browserId);
            }
            send(ex, 200, personalizationReply("OK", browserId, null));
            return;
        }
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String browserId = request.has("browser_id") ? request.get("browser_id").getAsString()
                : request.has("browserId") ? request.get("browserId").getAsString() : "";
        String renewed = renewedBrowsers.remove(browserId);
        List<JsonObject> recorded = events.get(renewed != null ? renewed : browserId);
        if (recorded == null) {
            // Unknown or no browser id: 401, on which the client obtains a browser id and retries.
            refusedBrowsers.put(request.has("client_key") ? request.get("client_key").getAsString()
                    : request.has("clientKey") ? request.get("clientKey").getAsString() : "", browserId);
            send(ex, 401, personalizationReply("ERROR", null, "Unknown browser"));
        } else if (path.equals("v1.2/events")) {
            recorded.add(request);
            send(ex, 200, personalizationReply("OK", "E" + nextId++, null));
        } else if (path.equals("v2/callFlows")) {
            String kind = p.getAsJsonObject("callFlows").has(request.get("friendlyId").getAsString())
                    ? p.getAsJsonObject("callFlows").get(request.get("friendlyId").getAsString()).getAsString() : "";
            JsonObject reply = new JsonObject();
            if (kind.equals("products")) {
                reply.add("response", rankedProducts(recorded));
            } else if (kind.equals("categories")) {
                reply.add("response", rankedCategories(recorded));
            } else if (kind.equals("friendly_ids")) {
                reply.add("response", p.get("friendlyIds"));
            } else if (kind.equals("banner")) {
                String mode = request.getAsJsonObject("params").get("orderMode").getAsString();
                List<JsonObject> banners = new ArrayList<>();
                for (JsonElement b : p.getAsJsonArray("banners")) {
                    String m = b.getAsJsonObject().get("orderMode").getAsString();
                    if (m.equals("ALL") || m.equals(mode)) {
                        banners.add(b.getAsJsonObject());
                    }
                }
                banners.sort((a, b) -> a.get("sequence").getAsInt() - b.get("sequence").getAsInt());
                reply.add("response", new Gson().toJsonTree(banners));
            } else {
                send(ex, 404, personalizationReply("ERROR", null, "Unknown call flow"));
                return;
            }
            send(ex, 200, reply.toString());
        } else {
            send(ex, 404, personalizationReply("ERROR", null, "No such path"));
        }
    }

    /** The menu's item ids, those this browser added or ordered most first. */
    private JsonArray rankedProducts(List<JsonObject> recorded) {
        List<String> ids = new ArrayList<>();
        Map<String, Integer> score = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray("menu")) {
            String id = e.getAsJsonObject().get("itemId").getAsString();
            ids.add(id);
            score.put(id, 0);
        }
        for (JsonObject event : recorded) {
            String type = event.get("type").getAsString();
            // An add names its product (product.productId), a checkout its order's items (order.orderItems[].productId).
            JsonArray products = new JsonArray();
            if (type.equals("ADD") && event.has("product")) products.add(event.get("product"));
            if (type.equals("ORDER_CHECKOUT") && event.has("order")) products.addAll(event.getAsJsonObject("order").getAsJsonArray("orderItems"));
            for (JsonElement product : products) {
                score.computeIfPresent(product.getAsJsonObject().get("productId").getAsString(), (k, v) -> v + 1);
            }
        }
        ids.sort((a, b) -> score.get(b) - score.get(a));
        return new Gson().toJsonTree(ids).getAsJsonArray();
    }

    /** The categories, those of this browser's events most often first, else in their sequence. */
    private JsonArray rankedCategories(List<JsonObject> recorded) {
        List<JsonObject> categories = new ArrayList<>();
        Map<String, Integer> score = new HashMap<>();
        for (JsonElement e : data.getAsJsonObject("personalization").getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
            score.put(e.getAsJsonObject().get("category_id").getAsString(), 0);
        }
        for (JsonObject event : recorded) {
            if (event.has("category_id")) {
                score.computeIfPresent(event.get("category_id").getAsString(), (k, v) -> v + 1);
            }
        }
        categories.sort(java.util.Comparator.<JsonObject>comparingInt(c -> -score.get(c.get("category_id").getAsString()))
                .thenComparingInt(c -> c.get("sequence").getAsInt()));
        return new Gson().toJsonTree(categories).getAsJsonArray();
    }

    private String personalizationReply(String status, String ref, String errorMsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("version", "1.2");
        reply.addProperty("status", status);
        reply.addProperty("ref", ref);
        reply.addProperty("error_msg", errorMsg);
        return reply.toString();
    }

    // ---- delivery zones, stores near a point, place search ----

    /** Whether the point lies inside the polygon of [lat, lng] corners (ray casting). */
    private static boolean inside(JsonArray zone, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = zone.size() - 1; i < zone.size(); j = i++) {
            JsonArray a = zone.get(i).getAsJsonArray(), b = zone.get(j).getAsJsonArray();
            double latA = a.get(0).getAsDouble(), lngA = a.get(1).getAsDouble();
            double latB = b.get(0).getAsDouble(), lngB = b.get(1).getAsDouble();
            if ((lngA > lng) != (lngB > lng) && lat < (latB - latA) * (lng - lngA) / (lngB - lngA) + latA) in = !in;
        }
        return in;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject storeModel(JsonObject s, double lat, double lng) {
        JsonObject store = new JsonObject();
        store.add("storeId", s.get("storeId"));
        store.add("nameEn", s.get("name"));
        store.add("areaId", s.get("areaId"));
        JsonObject location = new JsonObject();
        location.add("latitude", s.get("lat"));
        location.add("longitude", s.get("lng"));
        store.add("location", location);
        store.addProperty("distance", Math.round(km(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble()) * 1000)); // metres
        return store;
    }

    /** location/validate: the store whose zone holds the point, or "not covered"; stores/nearby: stores (named like q) by distance. */
    private JsonElement location(String path, double lat, double lng, String name) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement s : data.getAsJsonArray("stores")) stores.add(storeModel(s.getAsJsonObject(), lat, lng));
        // stores/nearby with q: only the stores whose name holds the text
        stores.removeIf(s -> !s.get("nameEn").getAsString().toLowerCase(java.util.Locale.ROOT).contains(name.toLowerCase(java.util.Locale.ROOT)));
        if (path.equals("stores/nearby")) {
            stores.sort(java.util.Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
            JsonArray list = new JsonArray();
            stores.forEach(list::add);
            return list;
        }
        JsonObject reply = new JsonObject();
        for (JsonElement s : data.getAsJsonArray("stores")) {
            JsonArray zone = s.getAsJsonObject().getAsJsonArray("zone");
            if (zone != null && inside(zone, lat, lng)) {
                reply.addProperty("valid", true);
                reply.add("store", storeModel(s.getAsJsonObject(), lat, lng));
                return reply;
            }
        }
        reply.addProperty("valid", false);
        reply.addProperty("message", "Sorry, we don't deliver here yet");
        return reply;
    }

    /** Google's place search (text in name or address), place details, and the nearest place's address for a point. */
    private String places(String path, Map<String, String> q) {
        JsonObject reply = new JsonObject();
        JsonArray found = new JsonArray();
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (path.equals("place/autocomplete/json")) {
                // Matching is a case-insensitive substring test of "name, address" over the data
                // file's places only. An empty input gives no predictions and ZERO_RESULTS.
                String input = q.getOrDefault("input", "").toLowerCase(java.util.Locale.ROOT);
                String text = (p.get("name").getAsString() + ", " + p.get("address").getAsString());
                if (!input.isEmpty() && text.toLowerCase(java.util.Locale.ROOT).contains(input)) {
                    JsonObject prediction = new JsonObject();
                    prediction.add("place_id", p.get("placeId"));
                    prediction.addProperty("description", text);
                    // main_text and secondary_text are put on the prediction itself, whereas
                    // Google nests them under structured_formatting.
                    prediction.add("main_text", p.get("name"));
                    prediction.add("secondary_text", p.get("address"));
                    found.add(prediction);
                }
            } else if (path.equals("place/details/json") && p.get("placeId").getAsString().equals(q.get("place_id"))) {
                best = p;
            } else if (path.equals("geocode/json")) {
                // Only reverse geocoding by latlng is handled here. A geocode request that gives
                // an address and no latlng makes q.get return null, so the split throws and handle
                // answers 500, where Google would geocode the address.
                String[] at = q.get("latlng").split(",");
                double d = km(Double.parseDouble(at[0]), Double.parseDouble(at[1]), p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
                // At most one result comes back: the nearest data place, and only if it lies under
                // 5 km from the point. For example, places at 3.2 km and 4.1 km give the 3.2 km
                // one, and a point 6 km from every place gives ZERO_RESULTS. Google's reverse
                // geocoding usually returns several results for a point.
                if (d < bestKm && d < 5) {
                    bestKm = d;
                    best = p;
                }
            }
        }
        if (path.equals("place/autocomplete/json")) {
            reply.add("predictions", found);
        } else if (best != null) {
            JsonObject result = new JsonObject();
            result.add("place_id", best.get("placeId"));
            result.add("name", best.get("name"));
            result.add("formatted_address", best.get("address"));
            JsonObject location = new JsonObject();
            location.add("lat", best.get("lat"));
            location.add("lng", best.get("lng"));
            // Coordinates sit in result.location, while Google puts them in
            // result.geometry.location. The geocode result also carries a name, which Google's
            // geocoding results lack, and it has no address_components or types.
            result.add("location", location);
            found.add(result);
            reply.add(path.equals("geocode/json") ? "results" : "result", path.equals("geocode/json") ? found : result);
        } else {
            reply.add("results", found);
        }
        reply.addProperty("status", found.size() > 0 ? "OK" : "ZERO_RESULTS");
        return reply.toString();
    }

    // ---- directions ----

    /** One route straight between origin and destination, timed at the mode's average speed. */
    private String directions(Map<String, String> q) {
        // Origin and destination are taken only as "lat,lng". A place name or place id makes
        // parseDouble throw, which handle turns into a 400, while Google's Directions service
        // would resolve the name or id.
        String[] o = q.get("origin").split(",");
        String[] d = q.get("destination").split(",");
        double lat1 = Double.parseDouble(o[0]), lng1 = Double.parseDouble(o[1]);
        double lat2 = Double.parseDouble(d[0]), lng2 = Double.parseDouble(d[1]);
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // The distance is the great-circle (haversine) distance on a 6371 km sphere, not a road
        // distance. For example, two points 0.1 degrees of latitude apart give about 11119 m, and
        // the reply shows "11.1 km".
        long meters = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        String mode = q.getOrDefault("mode", "driving");
        JsonElement speed = data.getAsJsonObject("averageSpeedKmh").get(mode);
        // The duration is distance divided by the data file's average speed for the mode, with no
        // traffic or road network taken into account. Metres divided by km/h, times 3.6, gives
        // seconds: 12000 m at 40 km/h is 12000 / 40 × 3.6 = 1080 s, shown as "18 mins". A mode
        // that the data file does not list is timed at 30 km/h.
        long seconds = Math.round(meters / (speed == null ? 30 : speed.getAsDouble()) * 3.6);
        // The reply has exactly one route with one leg and no steps. It has no bounds, summary or
        // geocoded_waypoints, all of which Google's Directions replies carry. Its
        // overview_polyline encodes only the two end points.
        String json = "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"%.1f km\",\"value\":%d},"
                + "\"duration\":{\"text\":\"%d mins\",\"value\":%d},\"start_location\":{\"lat\":%s,\"lng\":%s},"
                + "\"end_location\":{\"lat\":%s,\"lng\":%s}}],\"overview_polyline\":{\"points\":\"%s\"}}]}";
        // The echoed start and end locations are the raw query text, written into the JSON
        // unquoted, not numbers snapped to a road as Google returns them.
        return String.format(java.util.Locale.ROOT, json, meters / 1000.0, meters, Math.round(seconds / 60.0), seconds,
                o[0], o[1], d[0], d[1], polyline(lat1, lng1, lat2, lng2).replace("\\", "\\\\"));
    }

    // ---- orders part: history pages, details, feedback, reschedule, rider tracking ----

    /** The orders (seeded and placed) that tests and checkout append to. */
    public synchronized JsonArray orders() {
        return data.getAsJsonArray("orders");
    }

    private JsonObject order(String orderId, String userId) {
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderId").getAsString().equals(orderId) && (!o.has("userId") || o.get("userId").getAsString().equals(userId))) return o;
        }
        return null;
    }

    /** The order's step: statuses move on every secondsPerOrderStatus from its start (its advance time, placing, or the server's start). */
    private String orderStatus(JsonObject o) {
        JsonArray statuses = o.getAsJsonArray("statuses");
        if (o.has("advanceTime") && o.get("advanceTime").getAsLong() > System.currentTimeMillis()) return "PENDING"; // a future order not started yet
        long start = o.has("advanceTime") ? o.get("advanceTime").getAsLong()
                : o.has("createdAt") && o.get("createdAt").getAsJsonPrimitive().isNumber() ? o.get("createdAt").getAsLong() : startedAt;
        long step = Math.max(0, (System.currentTimeMillis() - start) / 1000 / data.get("secondsPerOrderStatus").getAsLong());
        return statuses.get((int) Math.min(step, statuses.size() - 1)).getAsString();
    }

    /** The order's details: the order's own fields, or those the data file keeps for a seeded order. */
    private JsonObject orderDetails(JsonObject o) {
        JsonObject d = o.deepCopy();
        JsonObject seeded = data.getAsJsonObject("orderTracking").getAsJsonObject("details").getAsJsonObject(o.get("orderId").getAsString());
        if (seeded != null) seeded.entrySet().forEach(e -> { if (!d.has(e.getKey())) d.add(e.getKey(), e.getValue()); });
        JsonObject status = new JsonObject();
        status.addProperty("st", orderStatus(o));
        d.add("status", status);
        d.addProperty("id", o.get("key").getAsString());
        JsonObject bsp = new JsonObject();
        bsp.addProperty("advanceOrderRescheduleCount", o.has("rescheduleCount") ? o.get("rescheduleCount").getAsInt() : 0);
        d.add("bsp", bsp);
        d.addProperty("orderDisplayNumber", "#" + o.get("orderId").getAsString());
        JsonArray amount = new JsonArray();
        JsonObject total = new JsonObject();
        total.addProperty("type", "total");
        total.add("amount", d.get("total"));
        amount.add(total);
        d.add("amount", amount);
        d.add("store", storeModel(store(d.get("storeId").getAsInt()), 0, 0));
        return d;
    }

    private boolean orders(HttpExchange ex, String path, String method, Map<String, String> q, String body, String userId) throws IOException {
        if (path.equals("order/history") && q.containsKey("page")) {
            int size = Integer.parseInt(q.getOrDefault("pageSize", "0"));
            if (size <= 0) size = data.getAsJsonObject("orderTracking").get("pageSize").getAsInt();
            int page = Integer.parseInt(q.get("page"));
            List<JsonObject> mineOnly = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("userId") || o.get("userId").getAsString().equals(userId)) mineOnly.add(0, o);
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mineOnly.size(), page * size); i++) {
                JsonObject d = orderDetails(mineOnly.get(i));
                JsonObject row = new JsonObject();
                for (String k : new String[] {"orderId", "key", "total"}) row.add(k, d.get(k));
                row.addProperty("status", orderStatus(mineOnly.get(i)));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("orders", list);
            reply.addProperty("nextPage", mineOnly.size() > page * size ? page + 1 : -1);
            send(ex, 200, ok(reply));
            return true;
        }
        if (!path.startsWith("order/details/") && !path.equals("order/feedback") && !path.equals("order/reschedule")) return false;
        JsonObject request = method.equals("POST") ? JsonParser.parseString(body).getAsJsonObject() : null;
        JsonObject o = order(request == null ? path.substring(14) : request.get("orderId").getAsString(), userId);
        if (o == null) {
            send(ex, 404, error(404, "Order not found"));
        } else if (path.startsWith("order/details/")) {
            send(ex, 200, ok(orderDetails(o)));
        } else if (path.equals("order/feedback")) {
            int rating = request.get("rating").getAsInt();
            if (rating < 1 || rating > 5) throw new IllegalArgumentException("Rating must be 1 to 5");
            o.add("feedback", request);
            send(ex, 200, ok(null));
        } else if (!o.has("advanceTime") || o.get("advanceTime").getAsLong() <= System.currentTimeMillis()) {
            send(ex, 400, error(400, "Only a future order that has not started can be rescheduled"));
        } else if (request.get("scheduleDate") == null) {
            o.remove("advanceTime"); // ASAP: the order starts now
            o.addProperty("createdAt", System.currentTimeMillis());
            send(ex, 200, ok(orderDetails(o)));
        } else {
            long at = request.get("scheduleDate").getAsLong();
            long lead = data.getAsJsonObject("orderTracking").get("slotLeadMinutes").getAsLong() * 60000;
            if (at < System.currentTimeMillis() + lead) {
                send(ex, 400, error(400, "This slot is no longer available"));
                return true;
            }
            o.addProperty("advanceTime", at);
            o.addProperty("rescheduleCount", o.has("rescheduleCount") ? o.get("rescheduleCount").getAsInt() + 1 : 1);
            send(ex, 200, ok(orderDetails(o)));
        }
        return true;
    }

    /** The rider-tracking service's order status ({service}/order-status/{COUNTRY_orderId}): the rider moves from the store to the customer while on the way. */
    private void riderStatus(HttpExchange ex, String path) throws IOException {
        String id = path.substring(path.lastIndexOf('/') + 1);
        JsonObject o = null;
        for (JsonElement e : data.getAsJsonArray("orders")) {
            if (id.endsWith("_" + e.getAsJsonObject().get("orderId").getAsString())) o = e.getAsJsonObject();
        }
        if (!path.contains("/order-status/") || o == null) {
            send(ex, 404, error(404, "Order not found"));
            return;
        }
        JsonObject d = orderDetails(o);
        JsonObject store = store(d.get("storeId").getAsInt());
        JsonObject to = d.has("address") ? d.getAsJsonObject("address") : data.getAsJsonObject("orderTracking").getAsJsonObject("customer");
        String status = orderStatus(o);
        JsonArray statuses = o.getAsJsonArray("statuses");
        int step = 0;
        while (!statuses.get(step).getAsString().equals(status)) step++;
        double progress = (double) step / Math.max(1, statuses.size() - 1);
        JsonObject rider = data.getAsJsonObject("orderTracking").getAsJsonObject("rider").deepCopy();
        rider.addProperty("orderId", o.get("orderId").getAsString());
        rider.addProperty("status", status);
        rider.addProperty("riderLat", store.get("lat").getAsDouble() + (to.get("latitude").getAsDouble() - store.get("lat").getAsDouble()) * progress);
        rider.addProperty("riderLng", store.get("lng").getAsDouble() + (to.get("longitude").getAsDouble() - store.get("lng").getAsDouble()) * progress);
        rider.add("customerLat", to.get("latitude"));
        rider.add("customerLng", to.get("longitude"));
        send(ex, 200, new Gson().toJson(rider));
    }

    /** Google's encoded polyline of the straight line between two points. */
    private static String polyline(double... latLng) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < latLng.length; i++) {
            long v = Math.round(latLng[i] * 1e5), d = v - (i < 2 ? 0 : Math.round(latLng[i - 2] * 1e5));
            d = d < 0 ? ~(d << 1) : d << 1;
            while (d >= 0x20) {
                out.append((char) ((0x20 | (d & 0x1f)) + 63));
                d >>= 5;
            }
            out.append((char) (d + 63));
        }
        return out.toString();
    }

    // ---- loyalty ----

    /**
     * The loyalty service: its configuration (the walkthrough), the offers open to the user and
     * the rewards they have earned, an offer, and the user's progress toward a "place X orders"
     * offer (the user's orders held in "orders" against the orders it asks for).
     */
    private boolean loyalty(HttpExchange ex, String path, String method, Map<String, String> q, String body, String userId) throws IOException {
        JsonObject loyalty = data.getAsJsonObject("loyalty");
        java.util.regex.Matcher offerPath = java.util.regex.Pattern.compile("loyalty/offer/(\\d+)(/transactions)?").matcher(path);
        if (path.equals("loyalty/config")) {
            JsonObject config = new JsonObject();
            config.add("walkthrough", loyalty.get("walkthrough"));
            send(ex, 200, ok(config));
        } else if (path.equals("loyalty/offers")) {
            JsonArray offers = new JsonArray(), rewards = new JsonArray();
            for (JsonElement o : loyalty.getAsJsonArray("offers")) {
                JsonObject offer = o.getAsJsonObject();
                boolean earned = offer.has("ordersRequired") && ordersOf(userId) >= offer.get("ordersRequired").getAsInt();
                (earned ? rewards : offers).add(offer);
            }
            JsonObject answer = new JsonObject();
            answer.add("offers", offers);
            answer.add("rewards", rewards);
            send(ex, 200, ok(answer));
        } else if (offerPath.matches()) {
            JsonObject offer = null;
            for (JsonElement o : loyalty.getAsJsonArray("offers")) {
                if (o.getAsJsonObject().get("id").getAsInt() == Integer.parseInt(offerPath.group(1))) offer = o.getAsJsonObject();
            }
            if (offer == null) {
                send(ex, 404, error(404, "Offer not found"));
            } else if (offerPath.group(2) == null) {
                send(ex, 200, ok(offer));
            } else {
                int placed = ordersOf(userId), required = offer.get("ordersRequired").getAsInt();
                JsonObject progress = new JsonObject();
                progress.addProperty("count", required);
                progress.addProperty("deliveredCount", placed);
                progress.addProperty("actualEarning", placed >= required ? offer.get("rewardPoints").getAsInt() : 0);
                send(ex, 200, ok(progress));
            }
        } else {
            return false;
        }
        return true;
    }

    /** How many of the orders held were placed by the user. */
    private int ordersOf(String userId) {
        int n = 0;
        for (JsonElement o : data.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().has("userId") && o.getAsJsonObject().get("userId").getAsString().equals(userId)) n++;
        }
        return n;
    }

    // ---- plumbing ----

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }

    private static String ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.add("data", payload);
        reply.addProperty("statusCode", 200);
        reply.addProperty("message", "Success");
        return reply.toString();
    }

    private static String error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", code);
        reply.addProperty("message", message);
        return reply.toString();
    }

    private static int compareVersions(String a, String b) {
        if (a == null || a.isEmpty()) {
            return -1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- onboarding: the loyalty login's static pages (terms, privacy), open to guests ----

    private boolean onboarding(HttpExchange ex, String path) throws IOException {
        if (!path.startsWith("amr/static-page/")) return false;
        JsonElement page = data.getAsJsonObject("staticPages").get(path.substring("amr/static-page/".length()));
        if (page == null) send(ex, 404, error(404, "No such page"));
        else send(ex, 200, ok(page));
        return true;
    }

    // ---- the FAQ (open to guests) and the signed-in user's loyalty vouchers ----

    private boolean faqAndVouchers(HttpExchange ex, String path, String bearer) throws IOException {
        JsonObject faqAndVouchers = data.getAsJsonObject("faqAndVouchers");
        if (path.equals("faq")) {
            send(ex, 200, ok(faqAndVouchers.getAsJsonArray("faq").deepCopy()));
        } else if (path.equals("loyalty/vouchers")) {
            String[] token = accessTokens.get(bearer);
            if (token == null || Long.parseLong(token[1]) < System.currentTimeMillis()) send(ex, 401, error(401, "Session expired"));
            else send(ex, 200, ok(faqAndVouchers.getAsJsonArray("vouchers").deepCopy()));
        } else {
            return false;
        }
        return true;
    }

    // ---- the logins the sister apps hold on a device (single sign-on), by the device id they share ----

    private boolean ssoInfo(HttpExchange ex, String path) throws IOException {
        if (!path.startsWith("amr/sso-info/")) return false;
        JsonElement logins = data.getAsJsonObject("ssoLogins").get(path.substring("amr/sso-info/".length()));
        JsonObject info = new JsonObject();
        info.add("logins", logins == null ? new JsonArray() : logins);
        send(ex, 200, ok(info));
        return true;
    }

    // ---- sessions that can't be refreshed any more; stores that refuse a dine-in registration ----

    /** Expires every session for good: access tokens run out and refresh tokens are no longer taken. */
    public synchronized void expireSessions() {
        expireAccessTokens();
        refreshTokens.clear();
    }

    private final Map<Integer, String[]> dineInRefusals = new HashMap<>();

    /** The store's next dine-in registration is refused with the given code (409, 411) and message. */
    public synchronized void refuseDineIn(int storeId, int code, String message) {
        dineInRefusals.put(storeId, new String[]{String.valueOf(code), message});
    }

    private synchronized boolean dineInRefused(HttpExchange ex, String path, String body) throws IOException {
        if (!path.equals("address/store")) return false;
        String[] refusal = dineInRefusals.remove(JsonParser.parseString(body).getAsJsonObject().get("storeId").getAsInt());
        if (refusal == null) return false;
        send(ex, Integer.parseInt(refusal[0]), error(Integer.parseInt(refusal[0]), refusal[1]));
        return true;
    }

    // ---- the cart validated before an order (its lines priced at its store: subtotal, VAT from the data file, total) ----

    private boolean cartValidation(HttpExchange ex, String path, String method, String body) throws IOException {
        if (!path.equals("cart/validate") || !method.equals("POST")) return false;
        JsonArray items = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("items");
        String storeId = JsonParser.parseString(body).getAsJsonObject().get("storeId").getAsString();
        if (items.size() == 0) {
            send(ex, 400, error(400, "The cart is empty"));
            return true;
        }
        double subtotal = 0;
        for (JsonElement item : items) {
            subtotal += linePrice(storeId, item.getAsJsonObject()) * item.getAsJsonObject().get("quantity").getAsInt();
        }
        double vat = subtotal * data.getAsJsonObject("cartValidation").get("vatPercent").getAsDouble() / 100;
        JsonObject cart = new JsonObject();
        cart.addProperty("cartId", "C" + nextId++);
        JsonArray amounts = new JsonArray();
        String[] types = {"subtotal", "vat", "total"};
        double[] values = {subtotal, vat, subtotal + vat};
        for (int i = 0; i < types.length; i++) {
            JsonObject amount = new JsonObject();
            amount.addProperty("type", types[i]);
            amount.addProperty("amount", values[i]);
            amounts.add(amount);
        }
        cart.add("amounts", amounts);
        send(ex, 200, ok(cart));
        return true;
    }

    // ---- native display / blocked loyalty users: the loyalty service refuses a blocked number's calls (type 100) ----

    private boolean loyaltyBlocked(HttpExchange ex, String path, String userId) throws IOException {
        JsonObject blocked = data.getAsJsonObject("loyaltyBlocked");
        JsonObject user = userId == null ? null : users.get(userId);
        if (!path.startsWith("loyalty/") || user == null || !blocked.getAsJsonArray("phones").contains(user.get("phoneNumber"))) return false;
        JsonObject reply = JsonParser.parseString(error(403, blocked.get("message").getAsString())).getAsJsonObject();
        reply.addProperty("type", "100");
        send(ex, 403, reply.toString());
        return true;
    }
}
