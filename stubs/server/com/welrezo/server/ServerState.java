/*
 * Part of the replacement of the driver API server, for runs and tests here (the real server is
 * not reachable): the server's state, held in memory and seeded from seed.json beside this file,
 * and the rules every call follows. Each answer is computed from this state and the request.
 */
package com.welrezo.server;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.welrezo.Service.PushReceiver;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import java.util.function.Predicate;

/**
 * The state of the server replacement and its rules. Every public operation is synchronized; a
 * refused call throws {@link Refusal} with a code and a Chinese message.
 * <p>
 * Carpool dispatch order: 1 waiting, 2 under way, 3 arrived, 4 collecting, 5 paid, -1 cancelled.
 * Booking: 1 waiting for a car, 2 to pick up, 21 driver at the pickup, 22 on board, 5 paid,
 * -1 cancelled by the passenger.
 * Charter order: 0 new, 1 taken, 2 at the pickup, 3 passenger on board, 4 fare, 5 paid, -1 cancelled.
 * Driver work: 0 resting, 1 carpool work (in a line's queue), 2 charter work.
 */
public class ServerState {

    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_LOGIN = 1001;
    public static final int CODE_SIGN = 1002;

    /** Order statuses of an order that is waiting or under way. */
    private static final List<String> ACTIVE = Arrays.asList("1", "2", "3", "4");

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
        /** The push registration id the app sent at login. */
        String registration_id;
    }

    static class Car {
        String type, status, car_plate, car_brand, car_model, car_color;
    }

    static class Card {
        String bank, card_num;
    }

    static class Line {
        String route_id, from_city, to_city, from_address, to_address, to_location;
        BigDecimal fare;
    }

    /** A passenger's seat booking; the passenger is known by the mobile (also the nickname). */
    static class Booking {
        String id, route_id, mobile, user_address, user_location;
        int people;
        String order_status = "1";
        String order_id;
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
        String order_sn, from_address, to_address, from_location, to_location, nickname, mobile;
        String head_pic = "";
        String order_status = "0";
        String driver_id;
        /** Metres driven, the fare they give, and the fee the driver collected. */
        BigDecimal driven_m, fare, fee_amount;
        int minutes_ago;
        long add_time, paid_time;
    }

    static class Bank {
        String bank_name, icon;
    }

    static class LogEntry {
        String driver_id, desc;
        BigDecimal money;
        int days_ago;
        long add_time;
    }

    static class Withdrawal {
        String driver_id;
        BigDecimal money;
    }

    static class Pricing {
        BigDecimal start_fee, start_km, per_km;
    }

    static class Session {
        String driverId, key;
    }

    static class SmsCode {
        String code;
        long time;
    }

    // ---- seeded state ----
    int sms_code_length;
    int sms_code_minutes;
    int page_size;
    Pricing charter_price;
    List<Driver> drivers;
    List<Line> lines;
    List<Booking> bookings;
    List<Charter> charters;
    List<Bank> banks;
    List<LogEntry> logs;

    // ---- state made while running ----
    private transient List<Dispatch> dispatches = new ArrayList<>();
    private transient List<Withdrawal> withdrawals = new ArrayList<>();
    /** route id -> driver ids in queue order. */
    private transient Map<String, List<String>> queues = new HashMap<>();
    private transient Map<String, Session> sessions = new HashMap<>();
    /**
     * The keys a call without a token may be signed with: the empty key (before login the app
     * signs with it) and every key issued, as the app may still hold a stale one.
     */
    private transient Set<String> openKeys = new HashSet<>(Collections.singleton(""));
    /** mobile -> the SMS code sent and not yet used. */
    private transient Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Uploaded files: answered path -> bytes. */
    private transient Map<String, byte[]> uploads = new HashMap<>();
    private transient SecureRandom random = new SecureRandom();
    private transient int seq = 5000;

    /** The state seeded from seed.json beside this class. */
    public static ServerState loadSeed() {
        try (Reader reader = new InputStreamReader(ServerState.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)) {
            ServerState s = new Gson().fromJson(reader, ServerState.class);
            // Gson leaves transient fields as the constructor made them; only the times are relative.
            long now = System.currentTimeMillis();
            for (Booking b : s.bookings) {
                b.add_time = now - b.minutes_ago * 60000L;
            }
            for (Charter c : s.charters) {
                c.add_time = now - c.minutes_ago * 60000L;
            }
            for (LogEntry l : s.logs) {
                l.add_time = now - l.days_ago * 86400000L;
            }
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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

    /** An ordered map of the keys and values given in turn. */
    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], (V) kv[i + 1]);
        }
        return m;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A whole number text, or orElse. */
    static int number(String s, int orElse) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return orElse;
        }
    }

    /** A decimal text, or null. */
    static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A positive amount, no leading zeros, at most two decimals (the app's own check), or null. */
    static BigDecimal amount(String s) {
        BigDecimal v = s != null && s.trim().matches("(0|[1-9]\\d*)(\\.\\d{0,2})?") ? decimal(s) : null;
        return v != null && v.signum() > 0 ? v : null;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether sign is the app's: MD5 of the sorted k=v pairs joined with '&', then the key. */
    static boolean signedWith(Map<String, String> params, String sign, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return sign != null && sign.equalsIgnoreCase(md5(sb.append(key).toString()));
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

    /** The page'th (from 1) page of size items. */
    private static <T> List<T> page(List<T> all, String page, int size) {
        int from = (Math.max(1, number(page, 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean sameDay(long a, long b) {
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
        x.setTimeInMillis(a);
        y.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }

    /** A day "yyyy-M-d" as the app sends it: the time of its start. */
    private static long day(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
        f.setLenient(false);
        try {
            return f.parse(text.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            throw fail("日期格式不正确");
        }
    }

    private static <T> T find(List<T> list, Predicate<T> match) {
        for (T t : list) {
            if (match.test(t)) {
                return t;
            }
        }
        return null;
    }

    private Driver driverById(String id) {
        return find(drivers, d -> d.id.equals(id));
    }

    private Driver driverByMobile(String mobile) {
        return find(drivers, d -> d.mobile.equals(mobile));
    }

    private Line line(String routeId) {
        Line l = find(lines, x -> x.route_id.equals(routeId));
        if (l == null) {
            throw fail("线路不存在");
        }
        return l;
    }

    private Booking booking(String id) {
        return find(bookings, b -> b.id.equals(id));
    }

    private Dispatch dispatch(String orderId) {
        return find(dispatches, o -> o.order_id.equals(orderId));
    }

    private Charter charter(String sn) {
        return find(charters, c -> c.order_sn.equals(sn));
    }

    private Dispatch ownDispatch(Driver d, String orderId) {
        Dispatch o = dispatch(orderId);
        if (o == null || !o.driver_id.equals(d.id)) {
            throw fail("订单不存在");
        }
        return o;
    }

    private Charter ownCharter(Driver d, String sn) {
        Charter c = charter(sn);
        if (c == null || !d.id.equals(c.driver_id)) {
            throw fail("订单不存在");
        }
        return c;
    }

    /** A booking on one of the driver's carpool orders. */
    private Booking ownBooking(Driver d, String pcId) {
        Booking b = booking(pcId);
        Dispatch o = b == null ? null : dispatch(b.order_id);
        if (o == null || !o.driver_id.equals(d.id)) {
            throw fail("乘客订单不存在");
        }
        return b;
    }

    /** The driver's carpool order that is waiting or under way (status 1 to 4), or null. */
    private Dispatch activeDispatch(Driver d) {
        return find(dispatches, o -> o.driver_id.equals(d.id) && ACTIVE.contains(o.order_status));
    }

    private Charter activeCharter(Driver d) {
        return find(charters, c -> d.id.equals(c.driver_id) && ACTIVE.contains(c.order_status));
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
            n += b.people;
        }
        return n;
    }

    private BigDecimal amountOf(Booking b) {
        return line(b.route_id).fare.multiply(new BigDecimal(b.people));
    }

    /** What the passengers of a carpool order pay together. */
    private BigDecimal amountOf(Dispatch o) {
        BigDecimal total = BigDecimal.ZERO;
        for (Booking b : bookingsOf(o)) {
            total = total.add(amountOf(b));
        }
        return total;
    }

    /** The fee of a charter order: the one collected, else the fare, else none yet. */
    private static BigDecimal fee(Charter c) {
        return c.fee_amount != null ? c.fee_amount : c.fare;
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
        String token = params.get("token");
        if (publicPath && token == null) {
            for (String key : openKeys) {
                if (signedWith(signed, sign, key)) {
                    return null;
                }
            }
            throw new Refusal(CODE_SIGN, "签名错误");
        }
        Session s = sessions.get(token);
        if (s == null) {
            throw new Refusal(CODE_LOGIN, "登录已失效，请重新登录");
        }
        if (!signedWith(signed, sign, s.key)) {
            throw new Refusal(CODE_SIGN, "签名错误");
        }
        return driverById(s.driverId);
    }

    /** Sends (prints) a new SMS code to the mobile. */
    public synchronized void sendSmsCode(String mobile) {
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
        System.out.println("SMS to " + mobile + ": " + c.code);
    }

    /**
     * Checks the SMS code and answers the token and key; a mobile not yet known becomes a new
     * driver without a car. The push registration id is kept: new orders and cancellations are
     * pushed to it.
     */
    public synchronized Object login(String mobile, String code, String registrationId) {
        SmsCode c = mobile == null ? null : smsCodes.get(mobile);
        if (c == null || code == null || !c.code.equals(code.trim())) {
            throw fail("验证码错误");
        }
        smsCodes.remove(mobile);
        if (System.currentTimeMillis() - c.time > sms_code_minutes * 60000L) {
            throw fail("验证码已过期，请重新获取");
        }
        Driver d = driverByMobile(mobile);
        if (d == null) {
            d = new Driver();
            d.id = nextId();
            d.mobile = mobile;
            drivers.add(d);
        }
        d.registration_id = registrationId;
        // One session per driver: an earlier token stops working.
        final String driverId = d.id;
        sessions.values().removeIf(x -> x.driverId.equals(driverId));
        Session s = new Session();
        s.driverId = d.id;
        s.key = randomHex(8);
        String token = randomHex(16);
        sessions.put(token, s);
        openKeys.add(s.key);
        return map("token", token, "key", s.key);
    }

    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    // ---- driver ----

    public synchronized Map<String, Object> userInfo(Driver d) {
        List<Object> cars = new ArrayList<>();
        for (Car c : d.car) {
            cars.add(map("car_plate", c.car_plate, "car_brand", c.car_brand, "car_model", c.car_model,
                    "car_color", c.car_color, "status", c.status, "type", c.type));
        }
        int todayNum = 0;
        BigDecimal todayMoney = BigDecimal.ZERO;
        long now = System.currentTimeMillis();
        for (Dispatch o : dispatches) {
            if (o.driver_id.equals(d.id) && "5".equals(o.order_status) && sameDay(o.paid_time, now)) {
                todayNum++;
                todayMoney = todayMoney.add(amountOf(o));
            }
        }
        for (Charter c : charters) {
            if (d.id.equals(c.driver_id) && "5".equals(c.order_status) && sameDay(c.paid_time, now)) {
                todayNum++;
                todayMoney = todayMoney.add(c.fee_amount);
            }
        }
        return map("id", d.id, "mobile", d.mobile, "real_name", d.real_name, "head_pic", d.head_pic,
                "rank", d.rank, "user_money", money(d.user_money), "frozen_money", money(d.frozen_money),
                "work", d.work, "is_kc", d.is_kc, "is_pc", d.is_pc, "service_score", d.service_score,
                "today_order_num", String.valueOf(todayNum), "today_order_money", money(todayMoney), "car", cars);
    }

    // ---- carpool work and queue ----

    /**
     * Starts carpool work on a line: queues the driver with a waiting order that bookings join.
     * The location is not kept (nothing reads it).
     */
    public synchronized Object startCarpoolWork(Driver d, String routeId, String location, String seatnum) {
        if (!"2".equals(d.is_pc)) {
            throw fail("拼车车辆尚未通过审核");
        }
        Line l = line(routeId);
        int seats = number(seatnum, 0);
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
        d.work = "1";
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

    /** Waiting bookings of the line join the waiting orders of its queue, first queued driver first. */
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
        Line l = line(routeId);
        List<Object> list = new ArrayList<>();
        List<String> q = queues.getOrDefault(l.route_id, Collections.<String>emptyList());
        int ahead = q.contains(d.id) ? q.indexOf(d.id) : q.size();
        for (String id : q) {
            Driver x = driverById(id);
            Car car = find(x.car, c -> "1".equals(c.status));
            list.add(map("nickname", x.mobile.substring(0, 3) + "****" + x.mobile.substring(7),
                    "real_name", x.real_name, "car_plate", car == null ? "" : car.car_plate,
                    "order_id", activeDispatch(x).order_id));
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
    public synchronized void rest(Driver d) {
        Dispatch o = activeDispatch(d);
        if (o != null && !"1".equals(o.order_status)) {
            throw fail("行程进行中，不能收车");
        }
        if (activeCharter(d) != null) {
            throw fail("订单进行中，不能收车");
        }
        cancelWaiting(d);
        d.work = "0";
    }

    /** Starts charter work: the driver may take charter orders. */
    public synchronized void startCharterWork(Driver d) {
        if (!"2".equals(d.is_kc)) {
            throw fail("快车车辆尚未通过审核");
        }
        Dispatch o = activeDispatch(d);
        if (o != null && !"1".equals(o.order_status)) {
            throw fail("您有进行中的拼车订单");
        }
        cancelWaiting(d);
        d.work = "2";
    }

    // ---- carpool trip ----

    public synchronized Object carpoolDetail(Driver d, String orderId) {
        Dispatch o = ownDispatch(d, orderId);
        Line l = line(o.route_id);
        List<Object> list = new ArrayList<>();
        BigDecimal paid = BigDecimal.ZERO;
        for (Booking b : bookingsOf(o)) {
            list.add(map("id", b.id, "nickname", b.mobile, "mobile", b.mobile, "people", String.valueOf(b.people),
                    "user_address", b.user_address, "user_location", b.user_location,
                    "order_status", b.order_status, "fare", money(l.fare), "order_amount", money(amountOf(b))));
            if ("5".equals(b.order_status)) {
                paid = paid.add(amountOf(b));
            }
        }
        return map("order_id", o.order_id, "order_status", o.order_status, "seatnum", String.valueOf(o.seatnum),
                "pc_num", String.valueOf(people(bookingsOf(o))), "pay_amount", money(paid),
                "route", map("from_address", l.from_address, "to_address", l.to_address, "to_location", l.to_location),
                "pc_order", list);
    }

    public synchronized void startOrder(Driver d, String orderId) {
        Dispatch o = ownDispatch(d, orderId);
        if (!"1".equals(o.order_status)) {
            throw fail("行程已开始");
        }
        if (o.bookings.isEmpty()) {
            throw fail("请等待乘客拼单");
        }
        o.order_status = "2";
        queues.get(o.route_id).remove(d.id);
    }

    /** A booking of the driver's carpool order under way. */
    private Booking tripBooking(Driver d, String pcId) {
        Booking b = ownBooking(d, pcId);
        if (!"2".equals(dispatch(b.order_id).order_status)) {
            throw fail("订单状态不正确");
        }
        return b;
    }

    public synchronized void arriveAtUser(Driver d, String pcId) {
        Booking b = tripBooking(d, pcId);
        if (!"2".equals(b.order_status)) {
            throw fail("乘客状态不正确");
        }
        b.order_status = "21";
    }

    public synchronized void receiveUser(Driver d, String pcId) {
        Booking b = tripBooking(d, pcId);
        if (!"21".equals(b.order_status)) {
            throw fail("请先到达乘客上车点");
        }
        b.order_status = "22";
    }

    public synchronized void finishCarpool(Driver d, String orderId) {
        Dispatch o = ownDispatch(d, orderId);
        if (!"2".equals(o.order_status)) {
            throw fail("订单状态不正确");
        }
        for (Booking b : bookingsOf(o)) {
            if (!"22".equals(b.order_status)) {
                throw fail("还有乘客未上车");
            }
        }
        o.order_status = "3";
    }

    public synchronized void collectCarpool(Driver d, String orderId) {
        Dispatch o = ownDispatch(d, orderId);
        if (!"3".equals(o.order_status)) {
            throw fail("订单状态不正确");
        }
        o.order_status = "4";
    }

    /** A booking paid, in cash to the driver or online (then the money reaches the wallet). */
    private void payBooking(Booking b, boolean cash) {
        Dispatch o = dispatch(b.order_id);
        if (!"4".equals(o.order_status)) {
            throw fail("订单尚未进入收款");
        }
        if ("5".equals(b.order_status)) {
            throw fail("该乘客已付款");
        }
        Driver d = driverById(o.driver_id);
        b.order_status = "5";
        BigDecimal amount = amountOf(b);
        if (!cash) {
            d.user_money = d.user_money.add(amount);
        }
        log(d, amount, cash ? "拼车订单收入（现金）" : "拼车订单收入");
        for (Booking x : bookingsOf(o)) {
            if (!"5".equals(x.order_status)) {
                return;
            }
        }
        o.order_status = "5";
        o.paid_time = System.currentTimeMillis();
        // Still at carpool work: back in the line's queue with a new waiting order.
        if ("1".equals(d.work) && activeDispatch(d) == null) {
            enqueue(d, o.route_id, o.seatnum);
        }
    }

    public synchronized void cashPay(Driver d, String pcId) {
        payBooking(ownBooking(d, pcId), true);
    }

    public synchronized Object carpoolOrders(Driver d, String page) {
        List<Object> all = new ArrayList<>();
        for (int i = dispatches.size() - 1; i >= 0; i--) {
            Dispatch o = dispatches.get(i);
            if (o.driver_id.equals(d.id)) {
                Line l = line(o.route_id);
                all.add(map("order_id", o.order_id, "order_status", o.order_status, "from_address", l.from_address,
                        "to_address", l.to_address, "pc_num", String.valueOf(people(bookingsOf(o))),
                        "order_amount", money(amountOf(o)), "add_time", time(o.add_time)));
            }
        }
        return page(all, page, page_size);
    }

    // ---- charter ----

    public synchronized void takeCharter(Driver d, String sn) {
        Charter c = charter(sn);
        if (c == null) {
            throw fail("订单不存在");
        }
        if (!"0".equals(c.order_status)) {
            throw fail("订单已被接走");
        }
        if (!"2".equals(d.work)) {
            throw fail("请先开工");
        }
        if (activeCharter(d) != null) {
            throw fail("您有未完成的订单");
        }
        c.driver_id = d.id;
        c.order_status = "1";
    }

    public synchronized Object charterDetail(Driver d, String sn) {
        Charter c = charter(sn);
        if (c == null || !("0".equals(c.order_status) || d.id.equals(c.driver_id))) {
            throw fail("订单不存在");
        }
        double m = c.driven_m != null ? c.driven_m.doubleValue() : metres(c.from_location, c.to_location);
        return map("order", map("order_status", c.order_status,
                        "from_address", c.from_address, "to_address", c.to_address,
                        "from_location", c.from_location, "to_location", c.to_location,
                        "distance", String.format("%.1f", m / 1000), "fee_amount", money(fee(c))),
                "user_info", map("nickname", c.nickname, "mobile", c.mobile, "head_pic", c.head_pic));
    }

    private void charterStep(Driver d, String sn, String from, String to) {
        Charter c = ownCharter(d, sn);
        if (!from.equals(c.order_status)) {
            throw fail("订单状态不正确");
        }
        c.order_status = to;
    }

    public synchronized void charterArrive(Driver d, String sn) {
        charterStep(d, sn, "1", "2");
    }

    public synchronized void charterOnCar(Driver d, String sn) {
        charterStep(d, sn, "2", "3");
    }

    /** Arrival: the fare follows from the distance driven (metres). */
    public synchronized void charterFinish(Driver d, String sn, String distance) {
        Charter c = ownCharter(d, sn);
        BigDecimal m = decimal(distance);
        if (m == null || m.signum() < 0) {
            throw fail("行驶距离有误");
        }
        charterStep(d, sn, "3", "4");
        c.driven_m = m;
        BigDecimal km = m.divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP);
        BigDecimal extra = km.subtract(charter_price.start_km).max(BigDecimal.ZERO);
        c.fare = charter_price.start_fee.add(extra.multiply(charter_price.per_km)).setScale(2, RoundingMode.HALF_UP);
    }

    public synchronized Object priceDetail(Driver d, String sn) {
        return map("fee_amount", money(fee(ownCharter(d, sn))));
    }

    /** The fare the driver typed is what the passenger is asked to pay. */
    public synchronized void collectCharter(Driver d, String sn, String orderMoney) {
        Charter c = ownCharter(d, sn);
        if (!"4".equals(c.order_status)) {
            throw fail("订单状态不正确");
        }
        BigDecimal fee = amount(orderMoney);
        if (fee == null) {
            throw fail("请正确输入金额");
        }
        c.fee_amount = fee;
    }

    public synchronized Object charterOrders(Driver d, String page) {
        List<Object> all = new ArrayList<>();
        for (int i = charters.size() - 1; i >= 0; i--) {
            Charter c = charters.get(i);
            if (d.id.equals(c.driver_id)) {
                all.add(map("order_sn", c.order_sn, "order_status", c.order_status, "from_address", c.from_address,
                        "to_address", c.to_address, "fee_amount", money(fee(c)), "add_time", time(c.add_time)));
            }
        }
        return page(all, page, page_size);
    }

    // ---- wallet, banks, lines ----

    /** The driver's account log between two days (both included), newest first. */
    public synchronized Object accountLog(Driver d, String start, String end) {
        long from = day(start), to = day(end) + 86400000L - 1;
        List<Object> list = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            LogEntry l = logs.get(i);
            if (l.driver_id.equals(d.id) && l.add_time >= from && l.add_time <= to) {
                list.add(map("money", (l.money.signum() > 0 ? "+" : "") + money(l.money), "desc", l.desc,
                        "add_time", time(l.add_time)));
            }
        }
        return list;
    }

    /** A withdrawal: the amount leaves the balance and is frozen until paid out. */
    public synchronized void withdraw(Driver d, String moneyText) {
        BigDecimal m = amount(moneyText);
        if (m == null) {
            throw fail("请输入正确的提现金额");
        }
        if (m.compareTo(d.user_money) > 0) {
            throw fail("可提现余额不足");
        }
        Withdrawal w = new Withdrawal();
        w.driver_id = d.id;
        w.money = m;
        withdrawals.add(w);
        d.user_money = d.user_money.subtract(m);
        d.frozen_money = d.frozen_money.add(m);
        log(d, m.negate(), "提现");
    }

    public synchronized void addBank(Driver d, String bank, String cardNum) {
        if (find(banks, b -> b.bank_name.equals(bank)) == null) {
            throw fail("请选择银行");
        }
        String num = cardNum == null ? "" : cardNum.replace(" ", "");
        if (!num.matches("\\d{12,19}")) {
            throw fail("银行卡号不正确");
        }
        d.cards.removeIf(c -> c.card_num.equals(num));
        Card c = new Card();
        c.bank = bank;
        c.card_num = num;
        d.cards.add(c);
    }

    public synchronized Object bankList() {
        List<Object> list = new ArrayList<>();
        for (Bank b : banks) {
            list.add(map("bank_name", b.bank_name, "icon", b.icon));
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

    /** Stores an uploaded picture and answers the path it is kept under. */
    public synchronized Object upload(String fileName, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            throw fail("请选择图片");
        }
        String path = "uploads/" + randomHex(8) + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        uploads.put(path, bytes);
        return Collections.singletonList(path);
    }

    public synchronized byte[] uploaded(String path) {
        return uploads.get(path);
    }

    /** Car registration: the car is kept as pending ("0") until approved. */
    public synchronized void registerCar(Driver d, Map<String, String> p) {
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
        c.type = type;
        c.status = "0";
        c.car_plate = p.get("car_plate");
        c.car_brand = p.get("car_brand");
        c.car_model = p.get("car_model");
        c.car_color = p.get("car_color");
        d.car.add(c);
        if (empty(d.real_name)) {
            d.real_name = p.get("real_name");
        }
        if ("1".equals(type) && "0".equals(d.is_kc)) {
            d.is_kc = "1";
        }
        if ("2".equals(type) && "0".equals(d.is_pc)) {
            d.is_pc = "1";
        }
    }

    // ---- for tests and tries (Java API) ----

    public synchronized String addBooking(String routeId, String userAddress, double lat, double lng, int people, String mobile) {
        line(routeId);
        Booking b = new Booking();
        b.id = nextId();
        b.route_id = routeId;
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
        c.add_time = System.currentTimeMillis();
        charters.add(c);
        for (Driver d : drivers) {
            if ("2".equals(d.work) && activeCharter(d) == null) {
                JPushInterface.sendMessage(d.registration_id, PushReceiver.KIND_NEW_ORDER, c.order_sn);
            }
        }
        return c.order_sn;
    }

    /**
     * The passenger cancels a booking before boarding: it leaves its carpool order, whose seats
     * go to waiting bookings, and the driver of that order is told.
     */
    public synchronized void cancelBooking(String bookingId) {
        Booking b = booking(bookingId);
        if (!Arrays.asList("1", "2", "21").contains(b.order_status)) {
            throw new IllegalStateException("booking " + bookingId + " can no longer be cancelled");
        }
        b.order_status = "-1";
        Dispatch o = b.order_id == null ? null : dispatch(b.order_id);
        if (o != null) {
            o.bookings.remove(b.id);
            fill(o.route_id);
            JPushInterface.sendMessage(driverById(o.driver_id).registration_id, PushReceiver.KIND_CANCEL, o.order_id);
        }
    }

    /** The passenger cancels a charter order before boarding; its driver, if any, is told. */
    public synchronized void cancelCharter(String orderSn) {
        Charter c = charter(orderSn);
        if (!Arrays.asList("0", "1", "2").contains(c.order_status)) {
            throw new IllegalStateException("charter " + orderSn + " can no longer be cancelled");
        }
        c.order_status = "-1";
        if (c.driver_id != null) {
            JPushInterface.sendMessage(driverById(c.driver_id).registration_id, PushReceiver.KIND_CANCEL, orderSn);
        }
    }

    /** The passenger pays a charter order online after the driver collected the fare. */
    public synchronized void payCharter(String orderSn) {
        Charter c = charter(orderSn);
        if (!"4".equals(c.order_status) || c.fee_amount == null) {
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
        payBooking(booking(bookingId), false);
    }

    public synchronized String lastSmsCode(String mobile) {
        SmsCode c = smsCodes.get(mobile);
        return c == null ? null : c.code;
    }

    public synchronized String firstDriverMobile() {
        return drivers.get(0).mobile;
    }

    public synchronized String registrationIdOf(String mobile) {
        return driverByMobile(mobile).registration_id;
    }

    public synchronized String tokenOf(String mobile) {
        Driver d = driverByMobile(mobile);
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            if (e.getValue().driverId.equals(d.id)) {
                return e.getKey();
            }
        }
        return null;
    }

    public synchronized Map<String, Object> driverInfo(String mobile) {
        return userInfo(driverByMobile(mobile));
    }

    /** The driver's carpool order waiting or under way, or null. */
    public synchronized String currentOrderId(String mobile) {
        Dispatch o = activeDispatch(driverByMobile(mobile));
        return o == null ? null : o.order_id;
    }

    public synchronized String orderStatus(String orderId) {
        return dispatch(orderId).order_status;
    }

    public synchronized List<String> orderBookings(String orderId) {
        return new ArrayList<>(dispatch(orderId).bookings);
    }

    public synchronized String bookingStatus(String bookingId) {
        return booking(bookingId).order_status;
    }

    public synchronized String charterStatus(String orderSn) {
        return charter(orderSn).order_status;
    }

    /** The fee collected for a charter order, empty before. */
    public synchronized String charterFee(String orderSn) {
        return money(charter(orderSn).fee_amount);
    }

    public synchronized List<String> queueOf(String routeId) {
        List<String> list = new ArrayList<>();
        for (String id : queues.getOrDefault(routeId, Collections.<String>emptyList())) {
            list.add(driverById(id).mobile);
        }
        return list;
    }

    public synchronized List<Map<String, String>> withdrawalsOf(String mobile) {
        Driver d = driverByMobile(mobile);
        List<Map<String, String>> list = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (w.driver_id.equals(d.id)) {
                list.add(map("money", money(w.money)));
            }
        }
        return list;
    }

    public synchronized List<Map<String, String>> bankCardsOf(String mobile) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Card c : driverByMobile(mobile).cards) {
            list.add(map("bank", c.bank, "card_num", c.card_num));
        }
        return list;
    }
}
