/*
 * Drives a charter (instant) trip through its screens against a fresh DriverApiServer per test,
 * with the server's driver logged in. Server state is set either by direct calls through the app's
 * own RetrofitService (p, ok, charterAt) or by tapping views on Robolectric-built screens. Tests
 * then check the server's order status, the intents each screen started, toasts and
 * SpeechSynthesizer log lines. An order must exist on the server before a screen opens on it. Its
 * status reads "1" once taken, "2", "3" and "4" after steps 1 to 3, and "-1" once the passenger
 * cancels.
 */
package com.welrezo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.*;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.welrezo.Activity.*;
import com.welrezo.BaseClazz.BaseApplication;
import com.welrezo.Http.*;
import com.welrezo.Model.*;
import com.welrezo.server.DriverApiServer;

import muan.com.utils.Tools.PreferenceUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;

import rx.Observable;

import static com.welrezo.Screens.*;
import static com.welrezo.Utils.FinalTools.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A charter (instant) trip as a driver runs it, screen by screen, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CharterTripTest {

    /**
     * Created in setUp and stopped in tearDown, so no order or queue state carries from one test
     * to the next.
     */
    private DriverApiServer server;
    private RetrofitService api;
    private Application app;

    @Before
    public void setUp() {
        // The server is started before the login is recorded against it, and api is taken from the
        // same application the screens run in, so direct calls and the screens change the same
        // server state.
        server = DriverApiServer.startForApp();
        loggedIn(server, server.driverMobile());
        app = RuntimeEnvironment.getApplication();
        api = HttpHelper.getInstance().getRetrofitService(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Parameters signed as the app signs them. */
    private static Map<String, String> p(String... kv) {
        CreatMap.Builder b = new CreatMap.Builder();
        for (int i = 0; i < kv.length; i += 2) b.addParams(kv[i], kv[i + 1]);
        return b.build().getParam();
    }

    /** A call the server must accept. */
    private static void ok(Observable<? extends BaseModel> call) {
        // toBlocking().first() waits for the first answer. Code 0 means accepted, and the server's
        // msg becomes the failure text.
        BaseModel answer = call.toBlocking().first();
        assertEquals(answer.getMsg(), 0, answer.getCode());
    }

    /** Charter work started, the order taken and moved on to status (4: after 5 km), the fee collected if given. */
    private void charterAt(String sn, int status, String fee) {
        ok(api.postStarQcarWork(p("location", "39.9,116.3")));
        ok(api.getQcarOrder(p("order_sn", sn)));
        // Each step needs the previous one. For example, status 4 runs take, step 1, step 2, then
        // step 3 with a distance of 5000 m; status 1 stops after the take.
        if (status > 1) ok(api.qcarStep1(p("order_sn", sn)));
        if (status > 2) ok(api.qcarStep2(p("order_sn", sn)));
        if (status > 3) ok(api.qcarStep3(p("order_sn", sn, "distance", "5000")));
        if (fee != null) ok(api.postOnWayStep4Qcar(p("order_sn", sn, "ordermoney", fee, "other_fee", "0")));
    }

    private static <T extends Activity> T open(Class<T> type, String sn) {
        // Both extras are set because the screens read the order number and the charter mode from
        // the intent; setup() runs the screen through create, start and resume.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(COMMON_INTENT_STR, sn).putExtra(MODE_TAG, MODE_TAG_QCAR)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen a started last, of type screen. */
    private static Intent started(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only screens
        // started after it.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tapRow(Activity list) {
        tap(row((RecyclerView) list.findViewById(R.id.recv_only), 0));
    }

    /** The car's position as the device reports it. */
    private void carAt(double lat, double lng) {
        // The fix is stamped with the current time and fed to the shadow LocationManager, which
        // hands it to any listener the open screen registered.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        settle();
    }

    @Test
    public void orderListFromProfileShowsChartersFirstThenCarpools() {
        // A carpool shift is started first, so a waiting carpool order exists for the later
        // charter start to cancel.
        ok(api.postStarWork(p("route_id", "1", "seatnum", "4", "location", "39.86,116.37")));
        // Home opens in charter mode.
        PreferenceUtils.getInstance().saveInt(MODE_TAG, MODE_TAG_QCAR);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> ((BaseApplication) app).getDriverInfo() != null);
        settle();
        charterAt("QC1001", 1, null); // charter work cancels the waiting carpool order
        tap(home.findViewById(R.id.title_left));
        MeActivity me = next(home, MeActivity.class);
        tap(me.findViewById(R.id.tv_me_route));
        OrderListActivity list = next(me, OrderListActivity.class);
        waitUntil(() -> texts(list).contains("北京西站"));
        // "0元" because charterAt was given no fee.
        assertTrue(texts(list).containsAll(Arrays.asList("首都国际机场T3航站楼", list.getString(R.string.order_status_taken), "0元")));
        tapRow(list);
        assertEquals("QC1001", started(list, WaitPeopleQcarActivity.class).getStringExtra(COMMON_INTENT_STR));

        // tv_orderp switches the list to the carpool tab.
        tap(list.findViewById(R.id.tv_orderp));
        waitUntil(() -> texts(list).contains("北京南站"));
        assertTrue(texts(list).contains(list.getString(R.string.order_status_cancel)));
        // A cancelled order opens no screen and only shows the cancel_order toast.
        tapRow(list);
        assertEquals(list.getString(R.string.cancel_order), toast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aNewOrderIsPushedToTheTakeScreenAndTakingItOpensTheTripTwoSecondsLater() {
        PreferenceUtils.getInstance().saveInt(MODE_TAG, MODE_TAG_QCAR);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> ((BaseApplication) app).getDriverInfo() != null);
        tap(home.findViewById(R.id.tv_onwork));
        // Work value "2" is what the server records once charter work is on; the home screen is
        // only then ready to be pushed a new order.
        waitUntil(() -> "2".equals(server.driverInfo(server.driverMobile()).get("work")));
        settle();
        String sn = server.addCharter("北京南站", 39.865195, 116.378545, "国家体育场", 39.99285, 116.39639, "赵先生", "13700002222");
        settle();
        Intent pushed = started(home, WaitPeopleQcarActivity.class);
        assertEquals(sn, pushed.getStringExtra(COMMON_INTENT_STR));
        WaitPeopleQcarActivity wait = Robolectric.buildActivity(WaitPeopleQcarActivity.class, pushed).setup().get();
        waitUntil(() -> text(wait, R.id.tv_starpoint).length() > 0);
        // The three views are joined with spaces, so a single assertion checks start, end and the
        // "14.3公里" distance together.
        assertEquals("北京南站 国家体育场 14.3公里", text(wait, R.id.tv_starpoint) + " "
                + text(wait, R.id.tv_endpoint) + " " + text(wait, R.id.tv_distance));

        tap(wait.findViewById(R.id.bt_next));
        waitUntil(() -> "1".equals(server.charterStatus(sn)));
        settle();
        // Taking alone starts nothing; the trip screen opens only after the 2000 ms advanced on
        // the next line.
        assertNull(shadowOf(wait).getNextStartedActivity());
        advance(2000);
        assertEquals(sn, started(wait, OntheWayQcarActivity.class).getStringExtra(COMMON_INTENT_STR));
        assertTrue(wait.isFinishing());
        // A second order added while the take screen is finishing must not open another take
        // screen.
        server.addCharter("北京站", 39.90, 116.42, "国贸", 39.91, 116.46, "孙先生", "13700003333");
        settle();
        assertNull("no push while on a trip", shadowOf(wait).getNextStartedActivity());
    }

    @Test
    public void passengerCancellingSendsTheDriverHome() {
        charterAt("QC1002", 1, null);
        WaitPeopleQcarActivity wait = open(WaitPeopleQcarActivity.class, "QC1002");
        // The passenger's cancel comes from the server side while the take screen is open; the
        // screen reacts with a toast and a return home.
        server.cancelCharter("QC1002");
        settle();
        assertEquals("乘客已取消订单", toast());
        started(wait, HomeActivity.class);
        assertTrue(wait.isFinishing());
        assertEquals("-1", server.charterStatus("QC1002"));
    }

    @Test
    public void onTheWayWalksArriveOnBoardAndDestination() {
        charterAt("QC1001", 1, null);
        OntheWayQcarActivity trip = open(OntheWayQcarActivity.class, "QC1001");
        // Waits for the passenger details, since the phone number shows only after the order
        // loads.
        waitUntil(() -> text(trip, R.id.tv_phonnum).length() > 0);
        assertEquals(trip.getString(R.string.last_fournum) + "1111", text(trip, R.id.tv_phonnum));
        assertNotNull(trip.findViewById(R.id.civ_head).getTag()); // the passenger's picture requested
        int[] steps = {R.string.onway_step1, R.string.onway_step2, R.string.onway_step3};
        // i = 0 taps step 1 and waits for status "2"; i = 1 taps step 2 and waits for "3". status
        // is a fresh local so the lambda can capture it.
        for (int i = 0; i < 2; i++) {
            assertEquals(trip.getString(steps[i]), text(trip, R.id.bt_next));
            tap(trip.findViewById(R.id.bt_next));
            String status = String.valueOf(i + 2);
            waitUntil(() -> status.equals(server.charterStatus("QC1001")));
            settle();
        }
        assertEquals(trip.getString(steps[2]), text(trip, R.id.bt_next));

        // The car is moved before the last tap, so the arrival point used for the fare is 40.0,
        // 116.6.
        carAt(40.0, 116.6);
        // Cleared so the speech check reads only what this final tap said.
        ShadowLog.clear();
        tap(trip.findViewById(R.id.bt_next));
        waitUntil(() -> "4".equals(server.charterStatus("QC1001")));
        settle();
        assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").toString().contains(trip.getString(R.string.speak_arrive)));
        ForGetCarFeeActivity fee = next(trip, ForGetCarFeeActivity.class);
        assertEquals(MODE_TAG_QCAR, fee.getIntent().getIntExtra(MODE_TAG, 0));
        assertTrue(trip.isFinishing());
        // The fare follows from the straight line between the pickup and where the car arrived.
        double km = Math.round(AMapUtils.calculateLineDistance(new LatLng(39.894914, 116.321592), new LatLng(40.0, 116.6))) / 1000.0;
        waitUntil(() -> text(fee, R.id.tv_money).length() > 0);
        assertEquals(String.format("%.2f元", 10 + (km - 3) * 2.4), text(fee, R.id.tv_money));
    }

    @Test
    public void aRefusedStepShowsTheServersMessage() {
        charterAt("QC1001", 1, null);
        OntheWayQcarActivity trip = open(OntheWayQcarActivity.class, "QC1001");
        settle();
        // Step 1 is reported here first, so the app's own step 1 tap finds the order in the wrong
        // state.
        ok(api.qcarStep1(p("order_sn", "QC1001"))); // arrival already reported
        tap(trip.findViewById(R.id.bt_next));
        waitUntil(() -> toast() != null);
        assertEquals("订单状态不正确", toast());
    }

    @Test
    public void fareShowsTheDetailAndSendsAGoodAmount() {
        // Status 4 with distance 5000 gives a fare of 10 + (5 − 3) × 2.4 = 14.80.
        charterAt("QC1001", 4, null);
        ForGetCarFeeActivity fee = open(ForGetCarFeeActivity.class, "QC1001");
        waitUntil(() -> text(fee, R.id.tv_money).length() > 0);
        assertEquals("14.80元", text(fee, R.id.tv_money));
        EditText amount = (EditText) fee.findViewById(R.id.et_money);
        // "014" has a leading zero, which isNumber rejects, so no request is sent and no screen
        // opens.
        amount.setText("014");
        tap(fee.findViewById(R.id.bt_next));
        assertEquals("请正确输入金额", toast());
        settle();
        assertNull(shadowOf(fee).getNextStartedActivity());

        amount.setText("88.5");
        tap(fee.findViewById(R.id.bt_next));
        // The server stores the amount with two decimals, so "88.5" is expected back as "88.50".
        waitUntil(() -> "88.50".equals(server.charterFee("QC1001")));
        settle();
        Intent pay = started(fee, WaitMoneyActivity.class);
        assertEquals(MODE_TAG_QCAR, pay.getIntExtra(MODE_TAG, 0));
        assertEquals("QC1001", pay.getStringExtra(COMMON_INTENT_STR));
    }

    @Test
    public void amountRule() {
        ForGetCarFeeActivity fee = Robolectric.buildActivity(ForGetCarFeeActivity.class).setup().get();
        // Accepted amounts have no leading zero unless the amount is "0", and at most two
        // decimals; a trailing point is allowed.
        for (String good : new String[]{"0", "12", "12.5", "12.50", "12."}) assertTrue(good, fee.isNumber(good));
        // Rejected are empty text, a leading zero, three decimals, a missing integer part, a sign,
        // letters and a comma.
        for (String bad : new String[]{"", "012", "00", "1.234", ".5", "-3", "12a", "1,5"}) assertFalse(bad, fee.isNumber(bad));
    }

    @Test
    public void paymentWaitsThenTheSummaryShowsPassengerAndFee() {
        // The fee of 30 is collected at status 4, so the payment screen has an amount to show.
        charterAt("QC1001", 4, "30");
        WaitMoneyActivity pay = open(WaitMoneyActivity.class, "QC1001");
        waitUntil(() -> text(pay, R.id.tv_order_money).length() > 0);
        assertEquals("30.00元", text(pay, R.id.tv_order_money));
        tap(pay.findViewById(R.id.bt_next)); // "next" returns home
        started(pay, HomeActivity.class);

        // A second payment screen, opened before the order is paid, shows that tv_rest opens
        // nothing until payCharter is called.
        WaitMoneyActivity waiting = open(WaitMoneyActivity.class, "QC1001");
        settle();
        tap(waiting.findViewById(R.id.tv_rest));
        settle();
        assertNull(shadowOf(waiting).getNextStartedActivity());
        server.payCharter("QC1001");
        tap(waiting.findViewById(R.id.tv_rest));
        waitUntil(waiting::isFinishing);
        JudgeActivity judge = next(waiting, JudgeActivity.class);
        waitUntil(() -> texts(judge).contains("李女士"));
        assertTrue(texts(judge).contains("30.00元"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsRouteEachStatusToItsScreen() throws Exception {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        settle();
        // Each row pairs a status with the screen its list row should open, where null means a
        // cancelled row. The single-entry row switches to the carpool tab, and later rows use the
        // carpool screens.
        Object[][] routes = {{"1", WaitPeopleQcarActivity.class}, {"2", OntheWayQcarActivity.class},
                {"3", OntheWayQcarActivity.class}, {"4", ForGetCarFeeActivity.class}, {"5", WaitMoneyActivity.class},
                {"0", HomeActivity.class}, {"-1", null}, {"carpool tab"},
                {"1", WaitPeopleActivity.class}, {"2", OnTheWayActivity.class}, {"3", OnTheWayActivity.class},
                {"4", WaitMoneyActivity.class}, {"0", HomeActivity.class}, {"-2", null}};
        // Charter rows are parsed as QcarOrderListBean, and carpool rows after the switch as
        // PCOrderListBean.
        Class<?> bean = QcarOrderListBean.class;
        int mode = MODE_TAG_QCAR;
        for (Object[] route : routes) {
            if (route.length == 1) {
                tap(list.findViewById(R.id.tv_orderp));
                bean = PCOrderListBean.class;
                mode = MODE_TAG_PCAR;
                continue;
            }
            // The list's backing field is reached by reflection and replaced with one order, so
            // each status is tested without the server.
            Field field = OrderListActivity.class.getDeclaredField(mode == MODE_TAG_QCAR ? "mListQcar" : "mList");
            field.setAccessible(true);
            List<Object> orders = (List<Object>) field.get(list);
            orders.clear();
            // Gson's fromJson reads this JSON with single quotes and unquoted keys; order_sn and
            // order_id are both "9" so the started intent can be checked.
            orders.add(new Gson().fromJson("{order_sn:'9',order_id:'9',order_status:'" + route[0] + "'}", bean));
            ((RecyclerView) list.findViewById(R.id.recv_only)).getAdapter().notifyDataSetChanged();
            // Reset so the cancel toast of an earlier row cannot satisfy this row's check.
            ShadowToast.reset();
            tapRow(list);
            if (route[1] == null) {
                assertNull(shadowOf(list).getNextStartedActivity());
                assertEquals(list.getString(R.string.cancel_order), toast());
                continue;
            }
            Intent started = started(list, (Class<?>) route[1]);
            // HomeActivity is opened without the order number, so only the order screens are
            // checked for "9".
            if (route[1] != HomeActivity.class) assertEquals("9", started.getStringExtra(COMMON_INTENT_STR));
            if (route[1] == ForGetCarFeeActivity.class || route[1] == WaitMoneyActivity.class) {
                assertEquals(mode, started.getIntExtra(MODE_TAG, 0));
            }
        }
    }

    @Test
    public void listLoadsAtMostThreePages() {
        // 31 charters are each taken to status 4, given a fee of 20 and paid, one more than the
        // list shows.
        for (int i = 0; i < 31; i++) {
            String sn = server.addCharter("起点" + i, 39.9, 116.3, "终点" + i, 39.95, 116.35, "乘客", "13700009999");
            charterAt(sn, 4, "20");
            server.payCharter(sn);
        }
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recv_only);
        waitUntil(() -> recycler.getAdapter().getItemCount() >= 30);
        settle();
        assertEquals(30, recycler.getAdapter().getItemCount()); // pages 1 to 3 of 10, newest first
        assertTrue(texts(row(recycler, 0)).containsAll(Arrays.asList("起点30", "终点30", list.getString(R.string.order_status_done))));
        tap(list.findViewById(R.id.tv_orderp));
        // The same RecyclerView is reused by the carpool tab, which here loads an empty page.
        assertEquals(0, recycler.getAdapter().getItemCount()); // no carpool orders: one empty page
    }

    @Test
    public void failedFarePaymentSummaryAndListRequestsAreShown() {
        charterAt("QC1001", 4, null);
        serverDown(server);
        // A one-slot array lets the lambda below store the screen it opens.
        ForGetCarFeeActivity[] fee = new ForGetCarFeeActivity[1];
        failed(() -> fee[0] = open(ForGetCarFeeActivity.class, "QC1001"));
        ((EditText) fee[0].findViewById(R.id.et_money)).setText("30");
        failed(() -> tap(fee[0].findViewById(R.id.bt_next)));
        // The fee screen stays open when sending the amount fails.
        assertFalse(fee[0].isFinishing());
        failed(() -> open(WaitMoneyActivity.class, "QC1001"));
        failed(() -> open(JudgeActivity.class, "QC1001"));
        failed(() -> Robolectric.buildActivity(OrderListActivity.class).setup());
        settle();
        assertEquals(2, ShadowToast.shownToastCount()); // the charter and the carpool list
    }

    @Test
    public void listAndSummaryAnswersAfterTheScreenClosedChangeNothing() {
        charterAt("QC1001", 1, null);
        OrderListActivity list;
        JudgeActivity judge;
        // The server's state lock is held while both screens are set up and destroyed, so their
        // requests are answered only after the block ends.
        synchronized (server.getState()) { // answered only after both screens closed
            list = Robolectric.buildActivity(OrderListActivity.class).setup().destroy().get();
            judge = Robolectric.buildActivity(JudgeActivity.class, new Intent(app, JudgeActivity.class)
                    .putExtra(COMMON_INTENT_STR, "QC1001").putExtra(MODE_TAG, MODE_TAG_QCAR)).setup().destroy().get();
        }
        settle();
        // A list answer arriving after destroy leaves the adapter empty, and the summary leaves
        // its amount blank.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recv_only)).getAdapter().getItemCount());
        assertEquals("", text(judge, R.id.tv_order_money));
    }

    @Test
    public void cancellingOrLeavingWithinTheTwoSecondsOpensNoTrip() {
        // Charter work is on, but no order is fetched; the tap on bt_next below is what takes each
        // order and moves it to "1".
        ok(api.postStarQcarWork(p("location", "39.9,116.3")));
        for (String sn : new String[]{"QC1001", "QC1002"}) {
            ActivityController<WaitPeopleQcarActivity> c = Robolectric.buildActivity(WaitPeopleQcarActivity.class,
                    new Intent(app, WaitPeopleQcarActivity.class).putExtra(COMMON_INTENT_STR, sn)).setup();
            tap(c.get().findViewById(R.id.bt_next));
            waitUntil(() -> "1".equals(server.charterStatus(sn)));
            settle();
            // QC1001 is cancelled by the passenger within the two seconds; QC1002 is left by the
            // driver through title_left and its screen destroyed.
            if (sn.equals("QC1001")) {
                server.cancelCharter(sn);
                settle();
                started(c.get(), HomeActivity.class);
            } else {
                tap(c.get().findViewById(R.id.title_left));
                c.pause().stop().destroy();
            }
            // Advancing past the two seconds must still start no trip screen for either order.
            advance(2000);
            assertNull(sn, shadowOf(c.get()).getNextStartedActivity());
        }
    }

    @Test
    public void failedLoadsAndTakingAreShownAndThePhoneWaitsForTheNumber() {
        // The call permission is granted, so the missing dialog can only come from the passenger's
        // number never loading.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        serverDown(server);
        WaitPeopleQcarActivity wait = open(WaitPeopleQcarActivity.class, "QC1001");
        waitUntil(() -> toast() != null);
        ShadowToast.reset();
        tap(wait.findViewById(R.id.bt_next));
        waitUntil(() -> toast() != null);
        ShadowToast.reset();
        OntheWayQcarActivity trip = open(OntheWayQcarActivity.class, "QC1001");
        waitUntil(() -> "网络异常，请稍后重试".equals(toast()));
        tap(trip.findViewById(R.id.iv_phone));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theTripLocatesByGpsRoutesOnFromWhereTheCarIsAndStopsLocatingWhenClosed() {
        ShadowLocationManager lm = shadowOf(app.getSystemService(LocationManager.class));
        charterAt("QC1001", 1, null);
        ActivityController<OntheWayQcarActivity> c = Robolectric.buildActivity(OntheWayQcarActivity.class,
                new Intent(app, OntheWayQcarActivity.class).putExtra(COMMON_INTENT_STR, "QC1001")).setup();
        // Opening the trip registers exactly one GPS request.
        assertEquals(1, lm.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        carAt(39.7, 116.9); // the first fix, far from the pickup
        waitUntil(() -> text(c.get(), R.id.tv_phonnum).length() > 0);
        Location pickup = new Location(LocationManager.NETWORK_PROVIDER);
        pickup.setLatitude(39.894914);
        pickup.setLongitude(116.321592);
        pickup.setElapsedRealtimeNanos(2_000_000_000L); // the next fix, 2 s on
        lm.simulateLocation(pickup);
        for (String status : new String[]{"2", "3"}) {
            tap(c.get().findViewById(R.id.bt_next));
            waitUntil(() -> status.equals(server.charterStatus("QC1001")));
            settle();
        }
        // The spoken total is the straight line from the pickup to 40.052910, 116.609860, rounded
        // to whole kilometres.
        float m = AMapUtils.calculateLineDistance(new LatLng(39.894914, 116.321592), new LatLng(40.052910, 116.609860));
        assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").toString().contains("全程约" + Math.round(m / 1000) + "公里"));
        c.pause().stop().destroy();
        assertEquals(0, lm.getLocationRequests(LocationManager.PASSIVE_PROVIDER).size());
    }
}
