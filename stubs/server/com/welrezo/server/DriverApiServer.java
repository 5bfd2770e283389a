/*
 * The replacement of the driver API server, for runs and tests here: the real server (and its SMS
 * gateway) cannot be reached, so this small HTTP server on 127.0.0.1 answers the paths of
 * UrlConfig.Path that RetrofitService calls, in the shapes the app's models read, from the state
 * in ServerState (seeded from seed.json). The app is pointed at it with the system property
 * "welrezo.server" (see HttpHelper); startForApp() does both.
 */
package com.welrezo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The driver API server replacement. Every answer is
 * {@code {"Resultcode":0,"Resultmsg":"...","data":{"result":<payload>}}} (no payload where the app
 * reads none); a refused call has a non-zero code (1 a rule, 1001 log in again, 1002 bad sign,
 * 404 unknown path) and a message. Calls with a token are checked (issued token, sign with that
 * token's key); the SMS code and login calls carry no token and are signed with an empty key.
 */
public class DriverApiServer {

    /** The system property the app's HttpHelper reads. */
    public static final String SERVER_PROPERTY = "welrezo.server";

    /** The paths called before login: no token, signed with an empty (or stale) key. */
    private static final Set<String> PUBLIC_PATHS =
            new HashSet<>(Arrays.asList("kcv1/user/sendSmsCode", "kcv1/driver/login"));

    /** A call that answers a payload. */
    private interface Query {
        Object handle(ServerState.Driver driver, Request request);
    }

    /** A call whose answer the app reads only the code and message of. */
    private interface Command {
        void run(ServerState.Driver driver, Request request);
    }

    /** A parsed request: form or multipart text fields, and the uploaded file if any. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        String fileName;
        byte[] file;

        String p(String name) {
            return params.get(name);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final ServerState state = ServerState.loadSeed();
    private final Map<String, Query> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public DriverApiServer() {
        final ServerState s = state;
        command("kcv1/user/sendSmsCode", (d, r) -> s.sendSmsCode(r.p("mobile")));
        query("kcv1/driver/login", (d, r) -> s.login(r.p("mobile"), r.p("code"), r.p("registration_id")));
        command("kcv1/driver/logout", (d, r) -> s.logout(r.p("token")));
        query("kcv1/driver/getUserInfo", (d, r) -> s.userInfo(d));
        command("kcv1/driver/worksta", (d, r) -> { });
        query("kcv1/base/searchRoute", (d, r) -> s.searchRoute(r.p("from_keyword"), r.p("to_keyword")));
        query("kcv1/base/uploadImg", (d, r) -> s.upload(r.fileName, r.file));
        command("kcv1/driver/complementInfo", (d, r) -> s.registerCar(d, r.params));
        // carpool
        query("kcv1/pc/work", (d, r) -> s.startCarpoolWork(d, r.p("route_id"), r.p("location"), r.p("seatnum")));
        query("kcv1/pc/queue", (d, r) -> s.queue(d, r.p("route_id")));
        command("kcv1/pc/rest", (d, r) -> s.rest(d));
        query("kcv1/pc/orderList", (d, r) -> s.carpoolOrders(d, r.p("page")));
        query("kcv1/pc/orderDetail", (d, r) -> s.carpoolDetail(d, r.p("order_id")));
        command("kcv1/pc/startOrder", (d, r) -> s.startOrder(d, r.p("order_id")));
        command("kcv1/pc/arriveUserlocation", (d, r) -> s.arriveAtUser(d, r.p("pc_id")));
        command("kcv1/pc/receiveUser", (d, r) -> s.receiveUser(d, r.p("pc_id")));
        command("kcv1/pc/finish", (d, r) -> s.finishCarpool(d, r.p("order_id")));
        command("kcv1/pc/collection", (d, r) -> s.collectCarpool(d, r.p("order_id")));
        command("kcv1/pc/cashPay", (d, r) -> s.cashPay(d, r.p("pc_id")));
        // charter
        command("kcv1/driver/work", (d, r) -> s.startCharterWork(d));
        command("kcv1/driver/getOrder", (d, r) -> s.takeCharter(d, r.p("order_sn")));
        query("kcv1/driver/orderList", (d, r) -> s.charterOrders(d, r.p("page")));
        query("kcv1/driver/orderDetail", (d, r) -> s.charterDetail(d, r.p("order_sn")));
        command("kcv1/driver/arrive", (d, r) -> s.charterArrive(d, r.p("order_sn")));
        command("kcv1/driver/onCar", (d, r) -> s.charterOnCar(d, r.p("order_sn")));
        command("kcv1/driver/finish", (d, r) -> s.charterFinish(d, r.p("order_sn"), r.p("distance")));
        query("kcv1/driver/priceDetail", (d, r) -> s.priceDetail(d, r.p("order_sn")));
        command("kcv1/driver/collection", (d, r) -> s.collectCharter(d, r.p("order_sn"), r.p("ordermoney")));
        // wallet
        query("kcv1/driver/accountLog", (d, r) -> s.accountLog(d, r.p("date_start"), r.p("date_end")));
        command("kcv1/driver/withdrawals", (d, r) -> s.withdraw(d, r.p("money")));
        command("kcv1/driver/addBank", (d, r) -> s.addBank(d, r.p("bank"), r.p("card_num")));
        query("kcv1/driver/bankList", (d, r) -> s.bankList());
    }

    private void query(String path, Query query) {
        routes.put(path, query);
    }

    private void command(String path, Command command) {
        routes.put(path, (d, r) -> {
            command.run(d, r);
            return null;
        });
    }

    /** Starts a server with the seed state and points the app at it (system property welrezo.server). */
    public static DriverApiServer startForApp() {
        DriverApiServer server = new DriverApiServer();
        server.start();
        System.setProperty(SERVER_PROPERTY, server.getBaseUrl());
        return server;
    }

    /** Listens on 127.0.0.1 at a free port. */
    public synchronized void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "driver-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public synchronized String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Stops the server; clears welrezo.server if it still names this server. */
    public synchronized void stop() {
        if (http != null) {
            if (getBaseUrl().equals(System.getProperty(SERVER_PROPERTY))) {
                System.clearProperty(SERVER_PROPERTY);
            }
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public ServerState getState() {
        return state;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Query handler = routes.get(path);
            if (handler == null) {
                answer(ex, 404, "接口不存在", null);
                return;
            }
            Request request = parse(ex);
            try {
                ServerState.Driver driver = state.authenticate(request.params, PUBLIC_PATHS.contains(path));
                answer(ex, ServerState.CODE_OK, "成功", handler.handle(driver, request));
            } catch (ServerState.Refusal r) {
                answer(ex, r.code, r.getMessage(), null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, "服务器错误", null);
        } finally {
            ex.close();
        }
    }

    private static void answer(HttpExchange ex, int code, String msg, Object payload) throws IOException {
        Map<String, Object> body = ServerState.map("Resultcode", code, "Resultmsg", msg,
                "data", ServerState.map("result", payload));
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The form fields of the body, or its multipart fields and file. */
    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("multipart/form-data;.*boundary=\"?([^\";]+)\"?")
                .matcher(type == null ? "" : type);
        if (boundary.find()) {
            parseMultipart(body, boundary.group(1), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void parseForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<=[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, headEnd, start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILENAME.matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    r.fileName = fileName.group(1);
                    r.file = data;
                } else {
                    r.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- Java API for tests and tries ----

    /** The seeded driver's mobile number. */
    public String driverMobile() {
        return state.firstDriverMobile();
    }

    /** The SMS code sent to mobile (also printed as "SMS to mobile: code") and not yet used, or null. */
    public String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    /** The push registration id the driver with this mobile sent at their last login. */
    public String registrationIdOf(String mobile) {
        return state.registrationIdOf(mobile);
    }

    /** The token the driver with this mobile is logged in with, or null. */
    public String tokenOf(String mobile) {
        return state.tokenOf(mobile);
    }

    /** A passenger books a seat on a line; joins a waiting carpool order with room. Answers the booking id. */
    public String addBooking(String routeId, String userAddress, double lat, double lng, int people, String mobile) {
        return state.addBooking(routeId, userAddress, lat, lng, people, mobile);
    }

    /**
     * A passenger places a charter order (status 0, not taken); it is pushed to the drivers at
     * charter work with no order under way. Answers its order_sn.
     */
    public String addCharter(String fromAddress, double fromLat, double fromLng, String toAddress,
                             double toLat, double toLng, String nickname, String mobile) {
        return state.addCharter(fromAddress, fromLat, fromLng, toAddress, toLat, toLng, nickname, mobile);
    }

    /** The passenger cancels a booking before boarding (status -1); its driver gets a push. */
    public void cancelBooking(String bookingId) {
        state.cancelBooking(bookingId);
    }

    /** The passenger cancels a charter order before boarding (status -1); its driver gets a push. */
    public void cancelCharter(String orderSn) {
        state.cancelCharter(orderSn);
    }

    /** The passenger pays a charter order whose fare the driver collected (status 4 to 5). */
    public void payCharter(String orderSn) {
        state.payCharter(orderSn);
    }

    /** The passenger of a booking pays online while its carpool order is collecting (status 4). */
    public void payBooking(String bookingId) {
        state.payBookingOnline(bookingId);
    }

    /** The driver's carpool order waiting or under way, or null. */
    public String currentOrderId(String mobile) {
        return state.currentOrderId(mobile);
    }

    public String orderStatus(String orderId) {
        return state.orderStatus(orderId);
    }

    /** The booking ids of a carpool order. */
    public List<String> orderBookings(String orderId) {
        return state.orderBookings(orderId);
    }

    public String bookingStatus(String bookingId) {
        return state.bookingStatus(bookingId);
    }

    public String charterStatus(String orderSn) {
        return state.charterStatus(orderSn);
    }

    /** The fare collected for a charter order, empty before. */
    public String charterFee(String orderSn) {
        return state.charterFee(orderSn);
    }

    /** Mobiles of the drivers in a line's queue, in order. */
    public List<String> queueOf(String routeId) {
        return state.queueOf(routeId);
    }

    /** The driver as getUserInfo answers it (work, money, cars...). */
    public Map<String, Object> driverInfo(String mobile) {
        return state.driverInfo(mobile);
    }

    public List<Map<String, String>> withdrawals(String mobile) {
        return state.withdrawalsOf(mobile);
    }

    public List<Map<String, String>> bankCards(String mobile) {
        return state.bankCardsOf(mobile);
    }

    /** The bytes of an uploaded image by the path the upload answered, or null. */
    public byte[] uploadedFile(String path) {
        return state.uploaded(path);
    }
}
