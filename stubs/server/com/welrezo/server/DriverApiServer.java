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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The driver API server replacement. Every answer is
 * {@code {"Resultcode":0,"Resultmsg":"...","data":{"result":<payload>}}}; a refused call has a
 * non-zero code (1 a rule, 1001 log in again, 1002 bad sign, 404 unknown path) and a message.
 * Calls with a token are checked (issued token, sign with that token's key); the SMS code and
 * login calls carry no token and are signed with an empty key.
 */
public class DriverApiServer {

    /** The system property the app's HttpHelper reads. */
    public static final String SERVER_PROPERTY = "welrezo.server";

    private interface Handler {
        Object handle(ServerState.Driver driver, Request request);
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

    private final ServerState state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> publicRoutes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public DriverApiServer() {
        this(ServerState.loadSeed());
    }

    public DriverApiServer(ServerState state) {
        this.state = state;
        final ServerState s = state;
        route("kcv1/user/sendSmsCode", true, (d, r) -> s.sendSmsCode(r.p("mobile")));
        route("kcv1/driver/login", true, (d, r) -> s.login(r.p("mobile"), r.p("code"), r.p("registration_id")));
        route("kcv1/driver/logout", false, (d, r) -> s.logout(r.p("token")));
        route("kcv1/driver/getUserInfo", false, (d, r) -> s.userInfo(d));
        route("kcv1/driver/worksta", false, (d, r) -> s.workState(d));
        route("kcv1/base/searchRoute", false, (d, r) -> s.searchRoute(r.p("from_keyword"), r.p("to_keyword")));
        route("kcv1/base/uploadImg", false, (d, r) -> s.upload(r.fileName, r.file));
        route("kcv1/driver/complementInfo", false, (d, r) -> s.registerCar(d, r.params));
        // carpool
        route("kcv1/pc/work", false, (d, r) -> s.startCarpoolWork(d, r.p("route_id"), r.p("location"), r.p("seatnum")));
        route("kcv1/pc/queue", false, (d, r) -> s.queue(d, r.p("route_id")));
        route("kcv1/pc/rest", false, (d, r) -> s.rest(d));
        route("kcv1/pc/orderList", false, (d, r) -> s.carpoolOrders(d, r.p("status"), r.p("page")));
        route("kcv1/pc/orderDetail", false, (d, r) -> s.carpoolDetail(d, r.p("order_id")));
        route("kcv1/pc/startOrder", false, (d, r) -> s.startOrder(d, r.p("order_id")));
        route("kcv1/pc/arriveUserlocation", false, (d, r) -> s.arriveAtUser(d, r.p("pc_id")));
        route("kcv1/pc/receiveUser", false, (d, r) -> s.receiveUser(d, r.p("pc_id")));
        route("kcv1/pc/finish", false, (d, r) -> s.finishCarpool(d, r.p("order_id")));
        route("kcv1/pc/collection", false, (d, r) -> s.collectCarpool(d, r.p("order_id")));
        route("kcv1/pc/cashPay", false, (d, r) -> s.cashPay(d, r.p("pc_id")));
        // charter
        route("kcv1/driver/work", false, (d, r) -> s.startCharterWork(d, r.p("location")));
        route("kcv1/driver/getOrder", false, (d, r) -> s.takeCharter(d, r.p("order_sn"), r.p("location")));
        route("kcv1/driver/orderList", false, (d, r) -> s.charterOrders(d, r.p("status"), r.p("page")));
        route("kcv1/driver/orderDetail", false, (d, r) -> s.charterDetail(d, r.p("order_sn")));
        route("kcv1/driver/arrive", false, (d, r) -> s.charterArrive(d, r.p("order_sn")));
        route("kcv1/driver/onCar", false, (d, r) -> s.charterOnCar(d, r.p("order_sn")));
        route("kcv1/driver/finish", false, (d, r) -> s.charterFinish(d, r.p("order_sn"), r.p("distance")));
        route("kcv1/driver/priceDetail", false, (d, r) -> s.priceDetail(d, r.p("order_sn")));
        route("kcv1/driver/collection", false, (d, r) -> s.collectCharter(d, r.p("order_sn"), r.p("ordermoney"), r.p("other_fee")));
        // wallet and the rest
        route("kcv1/driver/accountLog", false, (d, r) -> s.accountLog(d, r.p("type"), r.p("date_start"), r.p("date_end")));
        route("kcv1/driver/withdrawals", false, (d, r) -> s.withdraw(d, r.p("money"), r.p("way")));
        route("kcv1/driver/addBank", false, (d, r) -> s.addBank(d, r.p("bank"), r.p("card_num")));
        route("kcv1/driver/bankList", false, (d, r) -> s.bankList());
        route("kcv1/driver/msgNotice", false, (d, r) -> s.messages());
    }

    private void route(String path, boolean isPublic, Handler handler) {
        routes.put(path, handler);
        publicRoutes.put(path, isPublic);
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
        state.setBaseUrl(getBaseUrl());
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
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("uploads/")) {
                byte[] file = state.uploaded(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                answer(ex, 404, "接口不存在", null);
                return;
            }
            Request request = parse(ex);
            Object payload;
            try {
                ServerState.Driver driver = state.authenticate(request.params, publicRoutes.get(path));
                payload = handler.handle(driver, request);
            } catch (ServerState.Refusal r) {
                answer(ex, r.code, r.getMessage(), null);
                return;
            }
            answer(ex, ServerState.CODE_OK, "成功", payload);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, "服务器错误", null);
        } finally {
            ex.close();
        }
    }

    private static void answer(HttpExchange ex, int code, String msg, Object payload) throws IOException {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", payload);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Resultcode", code);
        body.put("Resultmsg", msg);
        body.put("data", data);
        send(ex, 200, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, r.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), r);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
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

    /** The last SMS code sent to mobile (also printed as "SMS to mobile: code"), or null. */
    public String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    /** The token the driver with this mobile is logged in with, or null. */
    public String tokenOf(String mobile) {
        return state.tokenOf(mobile);
    }

    /** A passenger books a seat on a line; joins a waiting carpool order with room. Answers the booking id. */
    public String addBooking(String routeId, String userAddress, double lat, double lng, int people, String mobile) {
        return state.addBooking(routeId, userAddress, lat, lng, people, mobile);
    }

    /** A passenger places a charter order (status 0, not taken). Answers its order_sn. */
    public String addCharter(String fromAddress, double fromLat, double fromLng, String toAddress,
                             double toLat, double toLng, String nickname, String mobile) {
        return state.addCharter(fromAddress, fromLat, fromLng, toAddress, toLat, toLng, nickname, mobile);
    }

    /** The passenger pays a charter order whose fare the driver collected (status 4 to 5). */
    public void payCharter(String orderSn) {
        state.payCharter(orderSn);
    }

    /** The passenger of a booking pays online while its carpool order is collecting (status 4). */
    public void payBooking(String bookingId) {
        state.payBookingOnline(bookingId);
    }

    /** The driver's carpool order waiting or under way, else the latest one, else null. */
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

    /** The fare collected for a charter order, or null. */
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
