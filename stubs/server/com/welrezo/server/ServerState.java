/*
 * Part of the replacement of the driver API server, for runs and tests here (the real server is
 * not reachable): the server's state, held in memory and seeded from seed.json beside this file,
 * and the rules every call follows. Each answer is computed from this state and the request.
 */
package com.welrezo.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The state of the server replacement and its rules. Every public operation is synchronized; a
 * refused call throws {@link Refusal} with a code and a Chinese message.
 * <p>
 * Carpool dispatch order: 1 waiting, 2 under way, 3 arrived, 4 collecting, 5 paid, -1 cancelled.
 * Booking: 1 waiting for a car, 2 to pick up, 21 driver at the pickup, 22 on board, 5 paid.
 * Charter order: 0 new, 1 taken, 2 at the pickup, 3 passenger on board, 4 fare, 5 paid.
 * Driver work: 0 resting, 1 carpool work (in a line's queue), 2 charter work.
 */
public class ServerState {

    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_LOGIN = 1001;
    public static final int CODE_SIGN = 1002;

    /** Order statuses of an order that is waiting or under way. */
    private static final List<String> ACTIVE = java.util.Arrays.asList("1", "2", "3", "4");

    /** A refused call: the code and message the answer carries. */
    public static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- entities (field names are those of seed.json) ----

    static class Driver {
        String id;
        String mobile;
        String real_name = "";
        String head_pic = "";
        String rank = "";
        String service_score = "";
        BigDecimal user_money = BigDecimal.ZERO;
        BigDecimal frozen_money = BigDecimal.ZERO;
        String is_pc = "0";
        String is_kc = "0";
        List<Car> car = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        String work = "0";
        String route_id;
        int seatnum;
        String location = "";
        String registration_id = "";
    }

    static class Car {
        String id, type, status, car_plate, car_brand, car_model, car_color, seatnum;
        String adcode, real_name, id_card, get_driver_license_date, driving_license, vehicle_license;
        String car_id, car_owner, car_regtime;
    }

    static class Card {
        String bank, card_num;
    }

    static class Line {
        String route_id, from_city, to_city, from_address, to_address, from_location, to_location;
        BigDecimal fare = BigDecimal.ZERO;
    }

    static class Booking {
        String id, route_id, nickname, mobile, user_address, user_location;
        int people;
        String order_status = "1";
        String order_id;
        String pay_way;
        int minutes_ago;
        long add_time;
    }

    static class Dispatch {
        String order_id, driver_id, route_id;
        int seatnum;
        String order_status = "1";
        List<String> bookings = new ArrayList<>();
        long add_time, paid_time;
    }

    static class Charter {
        String order_sn, from_address, to_address, from_location, to_location, nickname, mobile, head_pic;
        String order_status = "0";
        String driver_id;
        BigDecimal driven_m;
        BigDecimal fare;
        BigDecimal fee_amount;
        int minutes_ago;
        long add_time, paid_time;
    }

    static class Bank {
        String id, bank_name, icon;
    }

    static class Message {
        String title, content;
        int days_ago;
        long add_time;
    }

    static class LogEntry {
        String driver_id, desc;
        BigDecimal money;
        int days_ago;
        long add_time;
    }

    static class Withdrawal {
        String id, driver_id, way, bank, card_num, status;
        BigDecimal money;
        long add_time;
    }

    static class Pricing {
        BigDecimal start_fee = BigDecimal.TEN;
        BigDecimal start_km = new BigDecimal(3);
        BigDecimal per_km = new BigDecimal("2.40");
    }

    static class Session {
        String driverId, key;
    }

    static class SmsCode {
        String code;
        long time;
    }

    // ---- seeded state ----
    int sms_code_length = 4;
    int sms_code_minutes = 10;
    int page_size = 10;
    Pricing charter_price = new Pricing();
    List<Driver> drivers = new ArrayList<>();
    List<Line> lines = new ArrayList<>();
    List<Booking> bookings = new ArrayList<>();
    List<Charter> charters = new ArrayList<>();
    List<Bank> banks = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<LogEntry> logs = new ArrayList<>();

    // ---- state made while running ----
    private transient List<Dispatch> dispatches = new ArrayList<>();
    private transient List<Withdrawal> withdrawals = new ArrayList<>();
    /** route id -> driver ids in queue order. */
    private transient Map<String, List<String>> queues = new HashMap<>();
    private transient Map<String, Session> sessions = new HashMap<>();
    private transient Set<String> issuedKeys = new HashSet<>();
    private transient Map<String, SmsCode> smsCodes = new HashMap<>();
    private transient Map<String, String> lastSms = new HashMap<>();
    /** Uploaded files: answered path -> bytes. */
    private transient Map<String, byte[]> uploads = new HashMap<>();
    private transient SecureRandom random = new SecureRandom();
    private transient int seq = 5000;
    /** Where the server answers, for absolute picture addresses; set by the server at start. */
    private transient String baseUrl = "";

    /** The state seeded from seed.json beside this class. */
    public static ServerState loadSeed() {
        InputStream in = ServerState.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json missing beside " + ServerState.class.getName());
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            ServerState s = new Gson().fromJson(reader, ServerState.class);
            s.afterSeed();
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void afterSeed() {
        // Gson leaves transient fields as the constructor made them; only the times are relative.
        long now = System.currentTimeMillis();
        for (Booking b : bookings) {
            b.add_time = now - b.minutes_ago * 60000L;
        }
        for (Charter c : charters) {
            c.add_time = now - c.minutes_ago * 60000L;
        }
        for (Message m : messages) {
            m.add_time = now - m.days_ago * 86400000L;
        }
        for (LogEntry l : logs) {
            l.add_time = now - l.days_ago * 86400000L;
        }
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- helpers ----

    static Refusal fail(String msg) {
        return new Refusal(CODE_FAIL, msg);
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    static String money(BigDecimal v) {
        return v == null ? "" : v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A positive amount, no leading zeros, at most two decimals (the app's own check), or null. */
    static BigDecimal amount(String s) {
        if (s == null || !s.trim().matches("(0|[1-9]\\d*)(\\.\\d{0,2})?")) {
            return null;
        }
        BigDecimal v = new BigDecimal(s.trim().endsWith(".") ? s.trim() + "0" : s.trim());
        return v.signum() > 0 ? v : null;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app signs: the sorted k=v pairs joined with '&', then the key. */
    static String sortKey(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.append(key == null ? "" : key).toString();
    }

    /** Straight-line distance in metres between two "lat,lng" texts. */
    static double metres(String a, String b) {
        double[] p = latLng(a), q = latLng(b);
        double r = 6371000, dLat = Math.toRadians(q[0] - p[0]), dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static double[] latLng(String s) {
        String[] parts = s.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private String pic(String path) {
        if (empty(path) || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return baseUrl + path;
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static <T> List<T> page(List<T> all, String page, int size) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (RuntimeException ignored) {
            // no or bad page: the first
        }
        int from = (p - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean sameDay(long a, long b) {
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
        x.setTimeInMillis(a);
        y.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }

    private Driver driverById(String id) {
        for (Driver d : drivers) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    private Driver driverByMobile(String mobile) {
        for (Driver d : drivers) {
            if (d.mobile.equals(mobile)) {
                return d;
            }
        }
        return null;
    }

    private Driver driverFor(String mobile) {
        Driver d = driverByMobile(mobile);
        if (d == null) {
            throw new IllegalArgumentException("no driver with mobile " + mobile);
        }
        return d;
    }

    private Line line(String routeId) {
        for (Line l : lines) {
            if (l.route_id.equals(routeId)) {
                return l;
            }
        }
        throw fail("线路不存在");
    }

    private Booking booking(String id) {
        for (Booking b : bookings) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        return null;
    }

    private Dispatch dispatch(String orderId) {
        for (Dispatch o : dispatches) {
            if (o.order_id.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private Dispatch ownDispatch(Driver d, String orderId) {
        Dispatch o = dispatch(orderId == null ? "" : orderId);
        if (o == null || !o.driver_id.equals(d.id)) {
            throw fail("订单不存在");
        }
        return o;
    }

    private Charter charter(String sn) {
        for (Charter c : charters) {
            if (c.order_sn.equals(sn)) {
                return c;
            }
        }
        return null;
    }

    private Charter ownCharter(Driver d, String sn) {
        Charter c = charter(sn == null ? "" : sn);
        if (c == null || !d.id.equals(c.driver_id)) {
            throw fail("订单不存在");
        }
        return c;
    }

    /** The driver's carpool order that is waiting or under way (status 1 to 4), or null. */
    private Dispatch activeDispatch(Driver d) {
        for (Dispatch o : dispatches) {
            if (o.driver_id.equals(d.id) && ACTIVE.contains(o.order_status)) {
                return o;
            }
        }
        return null;
    }

    private Charter activeCharter(Driver d) {
        for (Charter c : charters) {
            if (d.id.equals(c.driver_id) && ACTIVE.contains(c.order_status)) {
                return c;
            }
        }
        return null;
    }

    private List<Booking> bookingsOf(Dispatch o) {
        List<Booking> list = new ArrayList<>();
        for (String id : o.bookings) {
            list.add(booking(id));
        }
        return list;
    }

    private static int people(List<Booking> list) {
        int n = 0;
        for (Booking b : list) {
            if (!b.order_status.startsWith("-")) {
                n += b.people;
            }
        }
        return n;
    }

    private BigDecimal amountOf(Booking b) {
        return line(b.route_id).fare.multiply(new BigDecimal(b.people));
    }

    private void log(Driver d, BigDecimal money, String desc) {
        LogEntry l = new LogEntry();
        l.driver_id = d.id;
        l.money = money;
        l.desc = desc;
        l.add_time = System.currentTimeMillis();
        logs.add(l);
    }

    // ---- signing and login ----

    /**
     * Checks a call's token and sign and answers its driver (null for a call without a token,
     * which only the public paths may make).
     */
    public synchronized Driver authenticate(Map<String, String> params, boolean publicPath) {
        Map<String, String> signed = new HashMap<>(params);
        String sign = signed.remove("sign");
        if (!params.containsKey("token")) {
            if (!publicPath) {
                throw new Refusal(CODE_LOGIN, "请重新登录");
            }
            // Before login the app signs with an empty key; a stale key it still holds is accepted too.
            if (sign != null && sign.equalsIgnoreCase(md5(sortKey(signed, "")))) {
                return null;
            }
            for (String key : issuedKeys) {
                if (sign != null && sign.equalsIgnoreCase(md5(sortKey(signed, key)))) {
                    return null;
                }
            }
            throw new Refusal(CODE_SIGN, "签名错误");
        }
        Session s = sessions.get(params.get("token"));
        if (s == null) {
            throw new Refusal(CODE_LOGIN, "登录已失效，请重新登录");
        }
        if (sign == null || !sign.equalsIgnoreCase(md5(sortKey(signed, s.key)))) {
            throw new Refusal(CODE_SIGN, "签名错误");
        }
        return driverById(s.driverId);
    }

    public synchronized Object sendSmsCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < sms_code_length; i++) {
            code.append(random.nextInt(10));
        }
        SmsCode c = new SmsCode();
        c.code = code.toString();
        c.time = System.currentTimeMillis();
        smsCodes.put(mobile, c);
        lastSms.put(mobile, c.code);
        System.out.println("SMS to " + mobile + ": " + c.code);
        return map("mobile", mobile);
    }

    /** Checks the SMS code; a mobile not yet known becomes a new driver without a car. */
    public synchronized Object login(String mobile, String code, String registrationId) {
        SmsCode c = mobile == null ? null : smsCodes.get(mobile);
        if (c == null || code == null || !c.code.equals(code.trim())) {
            throw fail("验证码错误");
        }
        if (System.currentTimeMillis() - c.time > sms_code_minutes * 60000L) {
            smsCodes.remove(mobile);
            throw fail("验证码已过期，请重新获取");
        }
        smsCodes.remove(mobile);
        Driver d = driverByMobile(mobile);
        if (d == null) {
            d = new Driver();
            d.id = nextId();
            d.mobile = mobile;
            drivers.add(d);
        }
        d.registration_id = registrationId == null ? "" : registrationId;
        // One session per driver: an earlier token stops working.
        final String driverId = d.id;
        sessions.values().removeIf(x -> x.driverId.equals(driverId));
        Session s = new Session();
        s.driverId = d.id;
        s.key = hex(8);
        String token = hex(16);
        sessions.put(token, s);
        issuedKeys.add(s.key);
        return map("token", token, "key", s.key);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    public synchronized Object logout(String token) {
        sessions.remove(token);
        return map();
    }

    // ---- driver ----

    public synchronized Map<String, Object> userInfo(Driver d) {
        List<Object> cars = new ArrayList<>();
        for (Car c : d.car) {
            cars.add(map("id", c.id, "car_plate", c.car_plate, "car_brand", c.car_brand, "car_model", c.car_model,
                    "car_color", c.car_color, "status", c.status, "type", c.type));
        }
        int todayNum = 0;
        BigDecimal todayMoney = BigDecimal.ZERO;
        long now = System.currentTimeMillis();
        for (Dispatch o : dispatches) {
            if (o.driver_id.equals(d.id) && "5".equals(o.order_status) && sameDay(o.paid_time, now)) {
                todayNum++;
                for (Booking b : bookingsOf(o)) {
                    todayMoney = todayMoney.add(amountOf(b));
                }
            }
        }
        for (Charter c : charters) {
            if (d.id.equals(c.driver_id) && "5".equals(c.order_status) && sameDay(c.paid_time, now)) {
                todayNum++;
                todayMoney = todayMoney.add(c.fee_amount);
            }
        }
        return map("id", d.id, "mobile", d.mobile, "real_name", d.real_name, "head_pic", pic(d.head_pic),
                "rank", d.rank, "user_money", money(d.user_money), "frozen_money", money(d.frozen_money),
                "work", d.work, "is_kc", d.is_kc, "is_pc", d.is_pc, "service_score", d.service_score,
                "today_order_num", String.valueOf(todayNum), "today_order_money", money(todayMoney), "car", cars);
    }

    /** The driver's work state and current order. */
    public synchronized Object workState(Driver d) {
        Dispatch o = activeDispatch(d);
        Charter c = activeCharter(d);
        return map("work", d.work, "route_id", d.route_id == null ? "" : d.route_id,
                "order_id", o == null ? "" : o.order_id, "order_sn", c == null ? "" : c.order_sn);
    }

    // ---- carpool work and queue ----

    /** Starts carpool work on a line: queues the driver with a waiting order that bookings join. */
    public synchronized Object startCarpoolWork(Driver d, String routeId, String location, String seatnum) {
        if (!"2".equals(d.is_pc)) {
            throw fail("拼车车辆尚未通过审核");
        }
        Line l = line(routeId == null ? "" : routeId);
        int seats;
        try {
            seats = Integer.parseInt(seatnum.trim());
        } catch (RuntimeException e) {
            seats = 0;
        }
        if (seats < 1 || seats > 6) {
            throw fail("座位数应为1到6");
        }
        if (activeCharter(d) != null) {
            throw fail("您有未完成的包车订单");
        }
        Dispatch o = activeDispatch(d);
        if (o != null && !"1".equals(o.order_status)) {
            throw fail("您有进行中的拼车订单");
        }
        if (o != null && !o.route_id.equals(l.route_id)) {
            cancelWaiting(d);
            o = null;
        }
        d.location = location == null ? "" : location;
        d.work = "1";
        d.route_id = l.route_id;
        d.seatnum = seats;
        if (o == null) {
            o = enqueue(d, l.route_id, seats);
        } else {
            o.seatnum = Math.max(seats, people(bookingsOf(o)));
            fill(l.route_id);
        }
        return map("order_id", o.order_id);
    }

    private Dispatch enqueue(Driver d, String routeId, int seats) {
        Dispatch o = new Dispatch();
        o.order_id = nextId();
        o.driver_id = d.id;
        o.route_id = routeId;
        o.seatnum = seats;
        o.add_time = System.currentTimeMillis();
        dispatches.add(o);
        List<String> q = queues.computeIfAbsent(routeId, k -> new ArrayList<>());
        q.remove(d.id);
        q.add(d.id);
        fill(routeId);
        return o;
    }

    /** Waiting bookings of the line join the waiting orders, first queued driver first. */
    private void fill(String routeId) {
        List<Booking> waiting = new ArrayList<>();
        for (Booking b : bookings) {
            if (b.route_id.equals(routeId) && "1".equals(b.order_status) && b.order_id == null) {
                waiting.add(b);
            }
        }
        waiting.sort((a, b) -> Long.compare(a.add_time, b.add_time));
        for (String driverId : queues.getOrDefault(routeId, Collections.<String>emptyList())) {
            Dispatch o = activeDispatch(driverById(driverId));
            if (o == null || !"1".equals(o.order_status) || !o.route_id.equals(routeId)) {
                continue;
            }
            int free = o.seatnum - people(bookingsOf(o));
            for (Booking b : new ArrayList<>(waiting)) {
                if (b.people <= free) {
                    b.order_id = o.order_id;
                    b.order_status = "2";
                    o.bookings.add(b.id);
                    free -= b.people;
                    waiting.remove(b);
                }
            }
        }
    }

    /** Takes the driver out of every queue and cancels a waiting order (its bookings wait again). */
    private void cancelWaiting(Driver d) {
        for (List<String> q : queues.values()) {
            q.remove(d.id);
        }
        Dispatch o = activeDispatch(d);
        if (o != null && "1".equals(o.order_status)) {
            o.order_status = "-1";
            for (Booking b : bookingsOf(o)) {
                b.order_id = null;
                b.order_status = "1";
            }
            o.bookings.clear();
            fill(o.route_id);
        }
    }

    public synchronized Object queue(Driver d, String routeId) {
        if (empty(routeId)) {
            routeId = d.route_id;
        }
        if (empty(routeId)) {
            throw fail("请先选择线路");
        }
        Line l = line(routeId);
        List<Object> list = new ArrayList<>();
        List<String> q = queues.getOrDefault(l.route_id, Collections.<String>emptyList());
        int ahead = q.contains(d.id) ? q.indexOf(d.id) : q.size();
        for (String id : q) {
            Driver x = driverById(id);
            Dispatch o = activeDispatch(x);
            String plate = "";
            for (Car c : x.car) {
                if ("1".equals(c.status)) {
                    plate = c.car_plate;
                    break;
                }
            }
            list.add(map("nickname", mask(x.mobile), "real_name", x.real_name, "head_pic", pic(x.head_pic),
                    "car_plate", plate, "order_id", o == null ? "" : o.order_id));
            if (id.equals(d.id)) {
                break; // the list runs from the head to the asking driver: the app counts the cars ahead by it
            }
        }
        Dispatch own = activeDispatch(d);
        int free = own != null && "1".equals(own.order_status) ? own.seatnum - people(bookingsOf(own)) : 0;
        return map("route", map("from_address", l.from_address, "to_address", l.to_address),
                "wait_time", String.valueOf(15 * ahead + 5 * free), "list", list);
    }

    /** Ends work: out of the queue, a waiting order cancelled; refused while a trip is under way. */
    public synchronized Object rest(Driver d) {
        Dispatch o = activeDispatch(d);
        if (o != null && !"1".equals(o.order_status)) {
            throw fail("行程进行中，不能收车");
        }
        if (activeCharter(d) != null) {
            throw fail("订单进行中，不能收车");
        }
        cancelWaiting(d);
        d.work = "0";
        return map("work", d.work);
    }

    /** Starts charter work: the driver may take charter orders. */
    public synchronized Object startCharterWork(Driver d, String location) {
        if (!"2".equals(d.is_kc)) {
            throw fail("快车车辆尚未通过审核");
        }
        Dispatch o = activeDispatch(d);
        if (o != null && !"1".equals(o.order_status)) {
            throw fail("您有进行中的拼车订单");
        }
        cancelWaiting(d);
        d.location = location == null ? "" : location;
        d.work = "2";
        return map("work", d.work);
    }

    // ---- carpool trip ----

    public synchronized Object carpoolDetail(Driver d, String orderId) {
        Dispatch o = ownDispatch(d, orderId);
        Line l = line(o.route_id);
        List<Object> list = new ArrayList<>();
        BigDecimal paid = BigDecimal.ZERO;
        for (Booking b : bookingsOf(o)) {
            list.add(map("id", b.id, "nickname", b.nickname, "mobile", b.mobile, "people", String.valueOf(b.people),
                    "user_address", b.user_address, "user_location", b.user_location,
                    "order_status", b.order_status, "fare", money(l.fare), "order_amount", money(amountOf(b))));
            if ("5".equals(b.order_status)) {
                paid = paid.add(amountOf(b));
            }
        }
        return map("order_id", o.order_id, "order_status", o.order_status, "seatnum", String.valueOf(o.seatnum),
                "pc_num", String.valueOf(people(bookingsOf(o))), "pay_amount", money(paid),
                "route", map("from_address", l.from_address, "to_address", l.to_address,
                        "from_location", l.from_location, "to_location", l.to_location),
                "pc_order", list);
    }

    public synchronized Object startOrder(Driver d, String orderId) {
        Dispatch o = ownDispatch(d, orderId);
        if (!"1".equals(o.order_status)) {
            throw fail("行程已开始");
        }
        if (o.bookings.isEmpty()) {
            throw fail("请等待乘客拼单");
        }
        o.order_status = "2";
        queues.getOrDefault(o.route_id, new ArrayList<String>()).remove(d.id);
        return map("order_status", o.order_status);
    }

    private Booking tripBooking(Driver d, String pcId, String orderStatus) {
        Booking b = pcId == null ? null : booking(pcId);
        Dispatch o = b == null || b.order_id == null ? null : dispatch(b.order_id);
        if (o == null || !o.driver_id.equals(d.id)) {
            throw fail("乘客订单不存在");
        }
        if (!orderStatus.equals(o.order_status)) {
            throw fail("订单状态不正确");
        }
        return b;
    }

    public synchronized Object arriveAtUser(Driver d, String pcId) {
        Booking b = tripBooking(d, pcId, "2");
        if (!"2".equals(b.order_status)) {
            throw fail("乘客状态不正确");
        }
        b.order_status = "21";
        return map("order_status", b.order_status);
    }

    public synchronized Object receiveUser(Driver d, String pcId) {
        Booking b = tripBooking(d, pcId, "2");
        if (!"21".equals(b.order_status)) {
            throw fail("请先到达乘客上车点");
        }
        b.order_status = "22";
        return map("order_status", b.order_status);
    }

    public synchronized Object finishCarpool(Driver d, String orderId) {
        Dispatch o = ownDispatch(d, orderId);
        if (!"2".equals(o.order_status)) {
            throw fail("订单状态不正确");
        }
        for (Booking b : bookingsOf(o)) {
            if (!"22".equals(b.order_status) && !b.order_status.startsWith("-")) {
                throw fail("还有乘客未上车");
            }
        }
        o.order_status = "3";
        return map("order_status", o.order_status);
    }

    public synchronized Object collectCarpool(Driver d, String orderId) {
        Dispatch o = ownDispatch(d, orderId);
        if (!"3".equals(o.order_status)) {
            throw fail("订单状态不正确");
        }
        o.order_status = "4";
        return map("order_status", o.order_status);
    }

    /** A booking paid, in cash to the driver or online (then the money reaches the wallet). */
    private Object payBooking(Booking b, boolean cash) {
        Dispatch o = b.order_id == null ? null : dispatch(b.order_id);
        if (o == null || !"4".equals(o.order_status)) {
            throw fail("订单尚未进入收款");
        }
        if ("5".equals(b.order_status)) {
            throw fail("该乘客已付款");
        }
        Driver d = driverById(o.driver_id);
        b.order_status = "5";
        b.pay_way = cash ? "cash" : "online";
        BigDecimal amount = amountOf(b);
        if (!cash) {
            d.user_money = d.user_money.add(amount);
        }
        log(d, amount, cash ? "拼车订单收入（现金）" : "拼车订单收入");
        boolean all = true;
        for (Booking x : bookingsOf(o)) {
            all &= "5".equals(x.order_status) || x.order_status.startsWith("-");
        }
        if (all) {
            o.order_status = "5";
            o.paid_time = System.currentTimeMillis();
            // Still at carpool work: back in the line's queue with a new waiting order.
            if ("1".equals(d.work) && activeDispatch(d) == null) {
                enqueue(d, o.route_id, o.seatnum);
            }
        }
        return map("order_status", b.order_status);
    }

    public synchronized Object cashPay(Driver d, String pcId) {
        Booking b = pcId == null ? null : booking(pcId);
        Dispatch o = b == null || b.order_id == null ? null : dispatch(b.order_id);
        if (o == null || !o.driver_id.equals(d.id)) {
            throw fail("乘客订单不存在");
        }
        return payBooking(b, true);
    }

    public synchronized Object carpoolOrders(Driver d, String status, String page) {
        List<Object> all = new ArrayList<>();
        for (int i = dispatches.size() - 1; i >= 0; i--) {
            Dispatch o = dispatches.get(i);
            if (!o.driver_id.equals(d.id) || !(empty(status) || "0".equals(status) || status.equals(o.order_status))) {
                continue;
            }
            Line l = line(o.route_id);
            BigDecimal total = BigDecimal.ZERO;
            for (Booking b : bookingsOf(o)) {
                total = total.add(amountOf(b));
            }
            all.add(map("order_id", o.order_id, "order_status", o.order_status, "from_address", l.from_address,
                    "to_address", l.to_address, "pc_num", String.valueOf(people(bookingsOf(o))),
                    "order_amount", money(total), "add_time", time(o.add_time)));
        }
        return page(all, page, page_size);
    }

    // ---- charter ----

    public synchronized Object takeCharter(Driver d, String sn, String location) {
        Charter c = charter(sn == null ? "" : sn);
        if (c == null) {
            throw fail("订单不存在");
        }
        if (!"0".equals(c.order_status)) {
            throw fail(c.order_status.startsWith("-") ? "乘客已取消订单" : "订单已被接走");
        }
        if (!"2".equals(d.work)) {
            throw fail("请先开工");
        }
        if (activeCharter(d) != null) {
            throw fail("您有未完成的订单");
        }
        c.driver_id = d.id;
        c.order_status = "1";
        d.location = location == null ? "" : location;
        return map("order_sn", c.order_sn);
    }

    public synchronized Object charterDetail(Driver d, String sn) {
        Charter c = charter(sn == null ? "" : sn);
        if (c == null || !("0".equals(c.order_status) || d.id.equals(c.driver_id))) {
            throw fail("订单不存在");
        }
        double km = c.driven_m != null ? c.driven_m.doubleValue() / 1000 : metres(c.from_location, c.to_location) / 1000;
        BigDecimal fee = c.fee_amount != null ? c.fee_amount : c.fare;
        return map("order", map("order_sn", c.order_sn, "order_status", c.order_status,
                        "from_address", c.from_address, "to_address", c.to_address,
                        "from_location", c.from_location, "to_location", c.to_location,
                        "distance", String.format("%.1f", km), "fee_amount", money(fee)),
                "user_info", map("nickname", c.nickname, "mobile", c.mobile, "head_pic", pic(c.head_pic)));
    }

    private Object charterStep(Driver d, String sn, String from, String to) {
        Charter c = ownCharter(d, sn);
        if (!from.equals(c.order_status)) {
            throw fail("订单状态不正确");
        }
        c.order_status = to;
        return map("order_status", c.order_status);
    }

    public synchronized Object charterArrive(Driver d, String sn) {
        return charterStep(d, sn, "1", "2");
    }

    public synchronized Object charterOnCar(Driver d, String sn) {
        return charterStep(d, sn, "2", "3");
    }

    /** Arrival: the fare follows from the distance driven (metres). */
    public synchronized Object charterFinish(Driver d, String sn, String distance) {
        Charter c = ownCharter(d, sn);
        BigDecimal m;
        try {
            m = new BigDecimal(distance.trim());
        } catch (RuntimeException e) {
            m = null;
        }
        if (m == null || m.signum() < 0) {
            throw fail("行驶距离有误");
        }
        charterStep(d, sn, "3", "4");
        c.driven_m = m;
        BigDecimal km = m.divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP);
        BigDecimal extra = km.subtract(charter_price.start_km).max(BigDecimal.ZERO);
        c.fare = charter_price.start_fee.add(extra.multiply(charter_price.per_km)).setScale(2, RoundingMode.HALF_UP);
        return map("order_status", c.order_status, "fee_amount", money(c.fare));
    }

    public synchronized Object priceDetail(Driver d, String sn) {
        Charter c = ownCharter(d, sn);
        if (c.fare == null) {
            throw fail("行程尚未结束");
        }
        BigDecimal km = c.driven_m.divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP);
        return map("fee_amount", money(c.fee_amount != null ? c.fee_amount : c.fare), "fare", money(c.fare),
                "start_fee", money(charter_price.start_fee), "distance", km.toPlainString());
    }

    /** The fare the driver typed (plus other fees) is what the passenger is asked to pay. */
    public synchronized Object collectCharter(Driver d, String sn, String orderMoney, String otherFee) {
        Charter c = ownCharter(d, sn);
        if (!"4".equals(c.order_status)) {
            throw fail("订单状态不正确");
        }
        BigDecimal fee = amount(orderMoney);
        if (fee == null) {
            throw fail("请正确输入金额");
        }
        BigDecimal other = empty(otherFee) || "0".equals(otherFee.trim()) ? BigDecimal.ZERO : amount(otherFee);
        if (other == null) {
            throw fail("其他费用有误");
        }
        c.fee_amount = fee.add(other);
        return map("order_status", c.order_status, "fee_amount", money(c.fee_amount));
    }

    public synchronized Object charterOrders(Driver d, String status, String page) {
        List<Object> all = new ArrayList<>();
        for (int i = charters.size() - 1; i >= 0; i--) {
            Charter c = charters.get(i);
            if (!d.id.equals(c.driver_id) || !(empty(status) || "0".equals(status) || status.equals(c.order_status))) {
                continue;
            }
            all.add(map("order_sn", c.order_sn, "order_status", c.order_status, "from_address", c.from_address,
                    "to_address", c.to_address, "fee_amount", money(c.fee_amount != null ? c.fee_amount : c.fare),
                    "add_time", time(c.add_time)));
        }
        return page(all, page, page_size);
    }

    // ---- wallet, banks, messages, lines ----

    public synchronized Object accountLog(Driver d, String type, String start, String end) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
        f.setLenient(false);
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        try {
            if (!empty(start)) {
                from = f.parse(start.trim()).getTime();
            }
            if (!empty(end)) {
                to = f.parse(end.trim()).getTime() + 86400000L - 1;
            }
        } catch (ParseException e) {
            throw fail("日期格式不正确");
        }
        List<Object> list = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            LogEntry l = logs.get(i);
            boolean kind = empty(type) || "0".equals(type) || ("1".equals(type) && l.money.signum() > 0)
                    || ("2".equals(type) && l.money.signum() < 0);
            if (l.driver_id.equals(d.id) && kind && l.add_time >= from && l.add_time <= to) {
                list.add(map("money", (l.money.signum() > 0 ? "+" : "") + money(l.money), "desc", l.desc,
                        "add_time", time(l.add_time)));
            }
        }
        return list;
    }

    public synchronized Object withdraw(Driver d, String moneyText, String way) {
        BigDecimal m = amount(moneyText);
        if (m == null) {
            throw fail("请输入正确的提现金额");
        }
        if (m.compareTo(d.user_money) > 0) {
            throw fail("可提现余额不足");
        }
        Withdrawal w = new Withdrawal();
        w.id = nextId();
        w.driver_id = d.id;
        w.money = m;
        w.way = empty(way) ? "bank" : way;
        Card card = d.cards.isEmpty() ? null : d.cards.get(d.cards.size() - 1);
        w.bank = card == null ? "" : card.bank;
        w.card_num = card == null ? "" : card.card_num;
        w.status = "0";
        w.add_time = System.currentTimeMillis();
        withdrawals.add(w);
        d.user_money = d.user_money.subtract(m);
        d.frozen_money = d.frozen_money.add(m);
        log(d, m.negate(), "提现");
        return map("id", w.id, "money", money(m), "user_money", money(d.user_money));
    }

    public synchronized Object addBank(Driver d, String bank, String cardNum) {
        boolean known = false;
        for (Bank b : banks) {
            known |= b.bank_name.equals(bank);
        }
        if (!known) {
            throw fail("请选择银行");
        }
        if (cardNum == null || !cardNum.replace(" ", "").matches("\\d{12,19}")) {
            throw fail("银行卡号不正确");
        }
        String num = cardNum.replace(" ", "");
        d.cards.removeIf(c -> c.card_num.equals(num));
        Card c = new Card();
        c.bank = bank;
        c.card_num = num;
        d.cards.add(c);
        return map("bank", bank, "card_num", num);
    }

    public synchronized Object bankList() {
        List<Object> list = new ArrayList<>();
        for (Bank b : banks) {
            list.add(map("id", b.id, "bank_name", b.bank_name, "icon", b.icon));
        }
        return list;
    }

    public synchronized Object messages() {
        List<Object> list = new ArrayList<>();
        for (Message m : messages) {
            list.add(map("title", m.title, "content", m.content, "add_time", time(m.add_time)));
        }
        return list;
    }

    private static boolean cityMatches(String city, String keyword) {
        if (empty(keyword)) {
            return true;
        }
        String k = keyword.trim().replaceAll("市$", "");
        return !k.isEmpty() && (city.contains(k) || k.contains(city));
    }

    public synchronized Object searchRoute(String fromKeyword, String toKeyword) {
        List<Object> list = new ArrayList<>();
        for (Line l : lines) {
            if (cityMatches(l.from_city, fromKeyword) && cityMatches(l.to_city, toKeyword)) {
                list.add(map("route_id", l.route_id, "from_city", l.from_city, "to_city", l.to_city,
                        "from_address", l.from_address, "to_address", l.to_address, "fare", money(l.fare)));
            }
        }
        return list;
    }

    // ---- uploads and car registration ----

    public synchronized Object upload(String fileName, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            throw fail("请选择图片");
        }
        if (bytes.length > 10 * 1024 * 1024) {
            throw fail("图片不能超过10M");
        }
        String ext = fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String path = "uploads/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + hex(8) + ext;
        uploads.put(path, bytes);
        return Collections.singletonList(path);
    }

    public synchronized byte[] uploaded(String path) {
        return uploads.get(path);
    }

    /** Car registration: the car is kept as pending ("0") until approved. */
    public synchronized Object registerCar(Driver d, Map<String, String> p) {
        String type = p.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw fail("请选择加盟类型");
        }
        if (empty(p.get("real_name"))) {
            throw fail("请填写姓名");
        }
        if (p.get("id_card") == null || !p.get("id_card").trim().matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw fail("身份证号不正确");
        }
        if (!uploads.containsKey(p.get("driving_license"))) {
            throw fail("请上传驾驶证照片");
        }
        if (!uploads.containsKey(p.get("vehicle_license"))) {
            throw fail("请上传行驶证照片");
        }
        if (empty(p.get("car_plate"))) {
            throw fail("请填写车牌号");
        }
        Car c = new Car();
        c.id = nextId();
        c.type = type;
        c.status = "0";
        c.car_plate = p.get("car_plate");
        c.car_brand = p.get("car_brand");
        c.car_model = p.get("car_model");
        c.car_color = p.get("car_color");
        c.seatnum = p.get("seatnum");
        c.adcode = p.get("adcode");
        c.real_name = p.get("real_name");
        c.id_card = p.get("id_card");
        c.get_driver_license_date = p.get("get_driver_license_date");
        c.driving_license = p.get("driving_license");
        c.vehicle_license = p.get("vehicle_license");
        c.car_id = p.get("car_id");
        c.car_owner = p.get("car_owner");
        c.car_regtime = p.get("car_regtime");
        d.car.add(c);
        if (empty(d.real_name)) {
            d.real_name = c.real_name;
        }
        if ("1".equals(type) && "0".equals(d.is_kc)) {
            d.is_kc = "1";
        }
        if ("2".equals(type) && "0".equals(d.is_pc)) {
            d.is_pc = "1";
        }
        return map("car_id", c.id, "status", c.status);
    }

    // ---- for tests and tries (Java API) ----

    public synchronized String addBooking(String routeId, String userAddress, double lat, double lng, int people, String mobile) {
        line(routeId);
        if (people < 1 || people > 6 || mobile == null || !mobile.matches("1\\d{10}")) {
            throw new IllegalArgumentException("people 1..6 and an 11-digit mobile");
        }
        Booking b = new Booking();
        b.id = nextId();
        b.route_id = routeId;
        b.nickname = mobile;
        b.mobile = mobile;
        b.people = people;
        b.user_address = userAddress;
        b.user_location = lat + "," + lng;
        b.add_time = System.currentTimeMillis();
        bookings.add(b);
        fill(routeId);
        return b.id;
    }

    public synchronized String addCharter(String fromAddress, double fromLat, double fromLng, String toAddress,
                                          double toLat, double toLng, String nickname, String mobile) {
        Charter c = new Charter();
        c.order_sn = "QC" + nextId();
        c.from_address = fromAddress;
        c.from_location = fromLat + "," + fromLng;
        c.to_address = toAddress;
        c.to_location = toLat + "," + toLng;
        c.nickname = nickname;
        c.mobile = mobile;
        c.head_pic = "";
        c.add_time = System.currentTimeMillis();
        charters.add(c);
        return c.order_sn;
    }

    /** The passenger pays a charter order online after the driver collected the fare. */
    public synchronized void payCharter(String orderSn) {
        Charter c = charter(orderSn);
        if (c == null || !"4".equals(c.order_status) || c.fee_amount == null) {
            throw new IllegalStateException("charter " + orderSn + " is not waiting for payment");
        }
        Driver d = driverById(c.driver_id);
        c.order_status = "5";
        c.paid_time = System.currentTimeMillis();
        d.user_money = d.user_money.add(c.fee_amount);
        log(d, c.fee_amount, "快车订单收入");
    }

    /** The passenger of a booking pays online while the carpool order is collecting. */
    public synchronized void payBookingOnline(String bookingId) {
        Booking b = booking(bookingId);
        if (b == null) {
            throw new IllegalArgumentException("no booking " + bookingId);
        }
        try {
            payBooking(b, false);
        } catch (Refusal r) {
            throw new IllegalStateException(r.getMessage());
        }
    }

    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    public synchronized String firstDriverMobile() {
        return drivers.get(0).mobile;
    }

    public synchronized String tokenOf(String mobile) {
        Driver d = driverFor(mobile);
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            if (e.getValue().driverId.equals(d.id)) {
                return e.getKey();
            }
        }
        return null;
    }

    public synchronized Map<String, Object> driverInfo(String mobile) {
        return userInfo(driverFor(mobile));
    }

    /** The driver's carpool order waiting or under way, else the latest one, else null. */
    public synchronized String currentOrderId(String mobile) {
        Driver d = driverFor(mobile);
        Dispatch o = activeDispatch(d);
        if (o != null) {
            return o.order_id;
        }
        for (int i = dispatches.size() - 1; i >= 0; i--) {
            if (dispatches.get(i).driver_id.equals(d.id)) {
                return dispatches.get(i).order_id;
            }
        }
        return null;
    }

    public synchronized String orderStatus(String orderId) {
        Dispatch o = dispatch(orderId);
        return o == null ? null : o.order_status;
    }

    public synchronized List<String> orderBookings(String orderId) {
        Dispatch o = dispatch(orderId);
        return o == null ? new ArrayList<String>() : new ArrayList<>(o.bookings);
    }

    public synchronized String bookingStatus(String bookingId) {
        Booking b = booking(bookingId);
        return b == null ? null : b.order_status;
    }

    public synchronized String charterStatus(String orderSn) {
        Charter c = charter(orderSn);
        return c == null ? null : c.order_status;
    }

    public synchronized String charterFee(String orderSn) {
        Charter c = charter(orderSn);
        return c == null || c.fee_amount == null ? null : money(c.fee_amount);
    }

    public synchronized List<String> queueOf(String routeId) {
        List<String> list = new ArrayList<>();
        for (String id : queues.getOrDefault(routeId, Collections.<String>emptyList())) {
            list.add(driverById(id).mobile);
        }
        return list;
    }

    public synchronized List<Map<String, String>> withdrawalsOf(String mobile) {
        Driver d = driverFor(mobile);
        List<Map<String, String>> list = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (w.driver_id.equals(d.id)) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", w.id);
                m.put("money", money(w.money));
                m.put("way", w.way);
                m.put("bank", w.bank);
                m.put("card_num", w.card_num);
                m.put("status", w.status);
                m.put("add_time", time(w.add_time));
                list.add(m);
            }
        }
        return list;
    }

    public synchronized List<Map<String, String>> bankCardsOf(String mobile) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Card c : driverFor(mobile).cards) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("bank", c.bank);
            m.put("card_num", c.card_num);
            list.add(m);
        }
        return list;
    }
}
