/*
 * Drives the driver app's carpool screens in Robolectric against a DriverApiServer started for
 * each test, checking what the screens show and which order and booking statuses the server
 * records. setUp starts the server, signs the app in as its driver and grants fine location;
 * tearDown stops it. Helpers put orders in place straight through the server's ServerState:
 * startWork opens a waiting order and order(status) walks it through start, pickups, finish,
 * collection and cash payment. Tests then open a screen with the order id and carpool mode in its
 * intent, wait with Screens.waitUntil for polls and answers, and check the next started activity,
 * toasts, dialogs and spoken text.
 */
package com.welrezo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.google.gson.Gson;
import com.welrezo.Activity.*;
import com.welrezo.Adapter.WaitManAdapter;
import com.welrezo.Events.CancelEvent;
import com.welrezo.Http.CreatMap;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.Utils.*;
import com.welrezo.server.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A carpool trip as a driver runs it: waiting, on the way, fare, payment, summary. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolTripTest {

    private DriverApiServer server;
    /**
     * The server's state, which the helpers change directly rather than through the app's screens.
     */
    private ServerState state;

    @Before
    public void setUp() {
        server = DriverApiServer.startForApp();
        state = server.getState();
        Screens.loggedIn(server, server.driverMobile());
        // Granted up front so the trip screens can read the location that at() sets.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void waitingLoadsPassengersAlertsAndStartsWhenFull() {
        // Registers raw/dangdang with the media player shadow as 400 ms long with no preparation
        // delay, so playing it ends once the clock has moved 400 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.welrezo/" + R.raw.dangdang),
                new ShadowMediaPlayer.MediaInfo(400, 0));
        // Four seats: the two bookings take three people and leave one free, so one more booking
        // of one person fills the car.
        String id = startWork("1", 4);
        ActivityController<WaitPeopleActivity> c = open(WaitPeopleActivity.class, id);
        WaitPeopleActivity wait = c.get();
        Screens.waitUntil(() -> text(wait, R.id.tv_ordernum).equals("3人")); // the first poll, after 5 s
        assertEquals("1人", text(wait, R.id.tv_today_money));
        assertTrue(Screens.texts(wait).containsAll(Arrays.asList("北京南站", "天津站",
                "北京南站东广场", "2人", "尾号:5671", "永定门外大街", "1人", "尾号:5672")));
        ((RecyclerView) wait.findViewById(R.id.recv_inorder)).getChildAt(0).findViewById(R.id.tv_callphone).performClick();
        // The row's call button opens the dialer with the first passenger's mobile; passing null
        // to started accepts any target.
        assertEquals("tel:13912345671", started(wait, null).getDataString());
        assertFalse(spoke("您有新的订单，请及时处理"));
        // Speech follows the alert sound, so it only appears once 500 ms has passed its 400 ms
        // length.
        Screens.advance(500); // raw/dangdang played to its end
        assertTrue(spoke("您有新的订单，请及时处理"));

        // A fourth person fills the four seats; the screen then starts the order itself (status 2)
        // and moves to OnTheWayActivity.
        server.addBooking("1", "天坛东门", 39.88, 116.41, 1, "13912345679");
        Screens.waitUntil(wait::isFinishing);
        assertEquals("4人 0人", text(wait, R.id.tv_ordernum) + " " + text(wait, R.id.tv_today_money));
        assertEquals("2", server.orderStatus(id));
        assertEquals(id, started(wait, OnTheWayActivity.class).getStringExtra(FinalTools.COMMON_INTENT_STR));
        c.destroy();
    }

    @Test
    public void waitingGoNeedsPassengersThenStartsTheOrder() {
        // Five seats, so the three booked people never fill the car and only the button can start
        // it.
        String id = startWork("1", 5);
        ActivityController<WaitPeopleActivity> c = open(WaitPeopleActivity.class, id);
        WaitPeopleActivity wait = c.get();
        wait.findViewById(R.id.bt_next).performClick(); // none listed before the first poll
        Screens.settle();
        assertEquals("请等待乘客拼单", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.orderStatus(id));
        // Five seats less the three people from the first poll leaves 2 free; the button now
        // starts the order.
        Screens.waitUntil(() -> text(wait, R.id.tv_today_money).equals("2人"));
        wait.findViewById(R.id.bt_next).performClick();
        Screens.waitUntil(wait::isFinishing);
        assertEquals("2", server.orderStatus(id));
        assertEquals(id, started(wait, OnTheWayActivity.class).getStringExtra(FinalTools.COMMON_INTENT_STR));
        c.destroy();
    }

    @Test
    public void waitingGoesHomeWhenAPassengerCancels() {
        String id = startWork("1", 4);
        ActivityController<WaitPeopleActivity> c = open(WaitPeopleActivity.class, id);
        // Cancelling booking 102 leaves only 101 on the order and marks 102 as -1; the waiting
        // screen's poll sees this and goes home.
        server.cancelBooking("102");
        Screens.waitUntil(c.get()::isFinishing);
        started(c.get(), HomeActivity.class);
        assertEquals(Arrays.asList("101"), server.orderBookings(id));
        assertEquals("-1", server.bookingStatus("102"));
        c.destroy();
    }

    @Test
    public void waitingStopEndsWorkAndThePollEndsWithTheScreen() throws Exception {
        ActivityController<WaitPeopleActivity> c = open(WaitPeopleActivity.class, startWork("3", 4));
        WaitPeopleActivity wait = c.get();
        wait.findViewById(R.id.bt_over).performClick();
        Screens.waitUntil(wait::isFinishing);
        // Stopping sets the driver's work to 0 and takes them out of route 3's queue.
        assertEquals("0 []", work() + " " + server.queueOf("3"));
        // The waiting screen polls on its thread field t, which must end within two seconds of the
        // screen being destroyed.
        Thread poll = (Thread) field(wait, "t");
        c.pause().stop().destroy();
        poll.join(2000);
        assertFalse(poll.isAlive());
    }

    @Test
    public void onTheWayPicksUpNearestFirstThenArrives() {
        String id = order(2);
        at(39.866030, 116.395010); // 500 m south of 永定门外大街, 1.3 km from 北京南站东广场
        Activity way = onTheWay(OnTheWayActivity.class, id);
        // Nearest pickup first: 永定门外大街 at 500 m comes before 北京南站东广场 at 1.3 km; no one is picked
        // up yet out of three.
        assertEquals("到达上车点 去永定门外大街 已接0人\n共接3人", trip(way));
        assertEquals("下一乘客地点:北京南站东广场 尾号:5672 剩余500米1分钟", text(way, R.id.tv_gonext) + " "
                + text(way, R.id.tv_phonnum) + " " + text(way, R.id.tv_remain));
        // Each pickup takes two taps, arrival and boarding; the button then shows the following
        // step.
        step(way, "乘客已上车");
        assertEquals("乘客已上车 去永定门外大街 已接0人\n共接3人", trip(way));
        step(way, "到达上车点");
        assertEquals("到达上车点 去北京南站东广场 已接1人\n共接3人", trip(way));
        // The remaining distance is now to 北京南站东广场, 1.3 km shown as 1千米.
        assertEquals("剩余1千米2分钟", text(way, R.id.tv_remain));
        step(way, "乘客已上车");
        step(way, "到达目的地");
        assertEquals("到达目的地 去天津站 已接3人\n共接3人", trip(way));
        // With all three aboard there is no next passenger line.
        assertEquals(View.GONE, way.findViewById(R.id.tv_gonext).getVisibility());
        way.findViewById(R.id.bt_next).performClick();
        Screens.waitUntil(way::isFinishing);
        assertEquals("3", server.orderStatus(id));
        Intent fare = started(way, ForGetCarFeeActivity.class);
        // The fare is passed on with two decimals, marked as carpool mode.
        assertEquals("50.00", fare.getStringExtra(FinalTools.COMMON_INTENT_STR2));
        assertEquals(FinalTools.MODE_TAG_PCAR, fare.getIntExtra(FinalTools.MODE_TAG, 0));
    }

    @Test
    public void onTheWayCallsAfterPermissionAndConfirmAndGoesHomeOnCancel() {
        at(39.865195, 116.378545); // at the line's start, nearest to 北京南站东广场
        Activity way = onTheWay(OnTheWayActivity.class, order(2));
        way.findViewById(R.id.iv_phone).performClick();
        // The phone icon first asks for CALL_PHONE and shows no dialog yet.
        String[] asked = shadowOf(way).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(way.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Request code 1 with a granted result (0) is what brings up the confirm dialog holding
        // the first passenger's number.
        way.onRequestPermissionsResult(1, asked, new int[]{0});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13912345671", ((TextView) dialog.findViewById(R.id.tv_phonenumber)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
        Intent call = started(way, null);
        assertEquals(Intent.ACTION_CALL + " tel:13912345671", call.getAction() + " " + call.getDataString());

        // A CancelEvent posted on the EventBus sends the trip screen home and finishes it.
        EventBus.getDefault().post(new CancelEvent("乘客取消了订单"));
        Screens.settle();
        started(way, HomeActivity.class);
        assertTrue(way.isFinishing());
    }

    @Test
    public void onTheWayStepRulesGiveStepAndTarget() throws Exception {
        at(39.93, 116.40);
        OnTheWayActivity way = onTheWay(OnTheWayActivity.class, order(2));
        // P1 with status 21 becomes the target, with boarding as the next step, although P2
        // (39.92) is nearer to the car at 39.93 than P1 (39.91).
        changeView(way, "2", "21", "2");
        assertEquals("乘客已上车 去P1 已接0人\n共接3人 尾号:5671", trip(way) + " " + text(way, R.id.tv_phonnum));
        // Status 22 counts P1 as picked up (one person), so the target moves to the nearest
        // passenger still at status 2.
        changeView(way, "2", "22", "2"); // P2 is the nearest waiting passenger
        assertEquals("到达上车点 去P2 已接1人\n共接3人 尾号:5672", trip(way) + " " + text(way, R.id.tv_phonnum));
    }

    @Test
    public void onTheWay2WalksTheSameSteps() {
        String id = order(2);
        Activity way = onTheWay(OnTheWayActivity2.class, id);
        // The same four taps as on OnTheWayActivity reach the destination step before the final
        // tap.
        for (String next : new String[]{"乘客已上车", "到达上车点", "乘客已上车", "到达目的地"}) {
            step(way, next);
        }
        way.findViewById(R.id.bt_next).performClick();
        Screens.waitUntil(way::isFinishing);
        assertEquals("3", server.orderStatus(id));
        assertEquals(FinalTools.MODE_TAG_PCAR, started(way, ForGetCarFeeActivity.class).getIntExtra(FinalTools.MODE_TAG, 0));
    }

    @Test
    public void calDistanceSortsNearestFirst() {
        List<PCWaitBean.PcOrderBean> list = bean("2", "2", "2").getPc_order();
        // From 39.912, P1 at 39.91 is 0.002° away, P2 at 39.92 is 0.008° and P0 at 39.90 is
        // 0.012°, giving P1, P2, P0.
        CalDistanceUtils.sortList(new LatLonPoint(39.912, 116.40), list);
        assertEquals("P1P2P0", list.get(0).getUser_address() + list.get(1).getUser_address() + list.get(2).getUser_address());
    }

    @Test
    public void fareShowsTheCarpoolFareAndCollects() {
        String id = order(3);
        ForGetCarFeeActivity fee = Robolectric.buildActivity(ForGetCarFeeActivity.class,
                intent(ForGetCarFeeActivity.class, id).putExtra(FinalTools.COMMON_INTENT_STR2, "50")).setup().get();
        // The "50" extra is shown with two decimals as a per-person fare.
        assertEquals("50.00元/人", text(fee, R.id.tv_money));
        fee.findViewById(R.id.bt_next).performClick();
        Screens.waitUntil(fee::isFinishing);
        // Collecting moves the order to status 4 and hands the same id and carpool mode to the
        // payment screen.
        assertEquals("4", server.orderStatus(id));
        Intent pay = started(fee, WaitMoneyActivity.class);
        assertEquals(id, pay.getStringExtra(FinalTools.COMMON_INTENT_STR));
        assertEquals(FinalTools.MODE_TAG_PCAR, pay.getIntExtra(FinalTools.MODE_TAG, 0));
    }

    @Test
    public void paymentRecordsCashPerPassengerThenOpensTheSummary() {
        RuntimeEnvironment.setQualifiers("h800dp"); // room for both rows
        String id = order(4);
        WaitMoneyActivity pay = open(WaitMoneyActivity.class, id).get();
        // Booking 102's one person shows 50.00元 and booking 101's two people 100.00元, once the
        // rows are loaded.
        Screens.waitUntil(() -> Screens.texts(pay).contains("50.00元"));
        assertTrue(Screens.texts(pay).containsAll(Arrays.asList("北京南站东广场", "2人", "尾号:5671", "100.00元",
                "永定门外大街", "1人", "尾号:5672", "未支付")));
        RecyclerView rows = pay.findViewById(R.id.recy_judge);
        // Cash for row 0 (booking 101) sets it to 5 and hides its button while 102 stays at 22;
        // paying the second row moves the order to 5 and opens the summary.
        rows.getChildAt(0).findViewById(R.id.tv_lefttext).performClick();
        Screens.waitUntil(() -> Screens.texts(pay).contains("已支付"));
        assertEquals("5 22", server.bookingStatus("101") + " " + server.bookingStatus("102"));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_lefttext).getVisibility());
        rows.getChildAt(1).findViewById(R.id.tv_lefttext).performClick();
        Screens.waitUntil(pay::isFinishing);
        assertEquals("5", server.orderStatus(id));
        assertEquals(FinalTools.MODE_TAG_PCAR, started(pay, JudgeActivity.class).getIntExtra(FinalTools.MODE_TAG, 0));
    }

    @Test
    public void summaryShowsTheTripAndGoesHomeOrRests() {
        String id = order(5);
        JudgeActivity judge = open(JudgeActivity.class, id).get();
        Screens.waitUntil(() -> text(judge, R.id.tv_order_money).length() > 0);
        // 150.00元 is the sum of the two bookings, 100 and 50.
        assertTrue(Screens.texts(judge).containsAll(Arrays.asList("北京南站", "天津站", "150.00元",
                "尾号:5671", "尾号:5672", "出发")));
        judge.findViewById(R.id.bt_next).performClick();
        started(judge, HomeActivity.class);
        assertTrue(judge.isFinishing());
        // Going on from the summary leaves work at 1; resting below sets it to 0 after a request,
        // hence the wait.
        assertEquals("1", work());

        JudgeActivity again = open(JudgeActivity.class, id).get();
        again.findViewById(R.id.tv_rest).performClick();
        started(again, HomeActivity.class);
        Screens.waitUntil(() -> "0".equals(work()));
        assertTrue(again.isFinishing());
    }

    /** Signed as the app signs: the server answers with its driver. */
    private static Map<String, String> me() {
        // Built the way the app builds its request parameters, so authenticating them yields the
        // server's driver.
        return new CreatMap.Builder().build().getParam();
    }

    /** Carpool work as the home screen starts it; the waiting order's id. */
    @SuppressWarnings("unchecked")
    private String startWork(String route, int seats) {
        // Same start as the home screen's, from a fixed point at the line's start; order_id is
        // read out of the answer map.
        return (String) ((Map<String, Object>) state.startCarpoolWork(state.authenticate(me(), false), route,
                "39.865195,116.378545", String.valueOf(seats))).get("order_id");
    }

    /** A line 1 order with bookings 101 (2 people) and 102 (1), moved on to status. */
    private String order(int status) {
        String id = startWork("1", 4);
        state.startOrder(state.authenticate(me(), false), id);
        // From status 3 on, each booking is reached and picked up before the order is finished.
        for (String b : status >= 3 ? state.orderBookings(id) : new ArrayList<String>()) {
            state.arriveAtUser(state.authenticate(me(), false), b);
            state.receiveUser(state.authenticate(me(), false), b);
        }
        if (status >= 3) {
            state.finishCarpool(state.authenticate(me(), false), id);
        }
        if (status >= 4) {
            state.collectCarpool(state.authenticate(me(), false), id);
        }
        // Status 5 pays every booking in cash.
        for (String b : status >= 5 ? state.orderBookings(id) : new ArrayList<String>()) {
            state.cashPay(state.authenticate(me(), false), b);
        }
        return id;
    }

    private static Intent intent(Class<?> screen, String orderId) {
        // Every screen gets the order id and the carpool mode tag.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(FinalTools.COMMON_INTENT_STR, orderId)
                .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String orderId) {
        return Robolectric.buildActivity(screen, intent(screen, orderId)).setup();
    }

    private static void at(double lat, double lng) {
        Location fix = new Location("network");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Sets the network provider's last known location, which the trip screens read on opening.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation("network", fix);
    }

    /** The next screen started, of the given class (any when null). */
    private static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // With null both sides are "" and any screen passes; otherwise the started class must
        // match, and no started intent fails the test.
        assertEquals(screen == null ? "" : screen.getName(), screen == null ? "" : intent.getComponent().getClassName());
        return intent;
    }

    /** A trip screen once its order and route are shown. */
    private static <T extends Activity> T onTheWay(Class<T> screen, String orderId) {
        T way = open(screen, orderId).get();
        // tv_remain is filled only once order and route are in, so its text marks the screen as
        // ready.
        Screens.waitUntil(() -> text(way, R.id.tv_remain).length() > 0);
        return way;
    }

    /** Taps the trip button and waits for the server's statuses to give the next step. */
    private static void step(Activity way, String next) {
        way.findViewById(R.id.bt_next).performClick();
        // Waits for both the expected label and the button enabled again, so the next tap acts on
        // the new step.
        Screens.waitUntil(() -> text(way, R.id.bt_next).equals(next) && way.findViewById(R.id.bt_next).isEnabled());
        Screens.settle();
    }

    /** The trip screen's button, "go to" line and people picked up of the total. */
    private static String trip(Activity way) {
        return text(way, R.id.bt_next) + " " + text(way, R.id.tv_gowhere) + " " + text(way, R.id.tv_peonum);
    }

    /** Passengers Pi at 39.9i north, mobile 1391234567i, with these statuses. */
    private static PCWaitBean bean(String... statuses) {
        // Destination 天津站; passenger i has id i, one person, mobile 1391234567i, address Pi and
        // location 39.9i,116.40, so P2 sits at 39.92.
        StringBuilder json = new StringBuilder("{pc_num:'3',route:{to_address:'天津站',to_location:'39.13,117.21'},pc_order:[");
        for (int i = 0; i < statuses.length; i++) {
            json.append(String.format("%s{id:'%d',people:'1',mobile:'1391234567%d',user_address:'P%d',"
                    + "user_location:'39.9%d,116.40',order_status:'%s'}", i > 0 ? "," : "", i, i, i, i, statuses[i]));
        }
        return new Gson().fromJson(json.append("]}").toString(), PCWaitBean.class);
    }

    @SuppressWarnings("unchecked")
    private static void changeView(OnTheWayActivity way, String... statuses) throws Exception {
        PCWaitBean bean = bean(statuses);
        // changeView works from the screen's own mList, so its contents are swapped for the built
        // passengers first.
        List<PCWaitBean.PcOrderBean> list = (List<PCWaitBean.PcOrderBean>) field(way, "mList");
        list.clear();
        list.addAll(bean.getPc_order());
        way.changeView(bean);
        Screens.settle();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private Object work() {
        return server.driverInfo(server.driverMobile()).get("work");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean spoke(String words) {
        // Speech is checked through the SpeechSynthesizer log tag, whose lines read "speak: " and
        // the words.
        return ShadowLog.getLogsForTag("SpeechSynthesizer").stream().anyMatch(i -> i.msg.equals("speak: " + words));
    }

    @Test
    public void failedFarePaymentAndSummaryRequestsAreShown() {
        RuntimeEnvironment.setQualifiers("h800dp");
        String id = order(4);
        WaitMoneyActivity pay = open(WaitMoneyActivity.class, id).get();
        Screens.waitUntil(() -> Screens.texts(pay).contains("未支付"));
        // From here each action inside Screens.failed makes a request the server no longer
        // answers.
        Screens.serverDown(server);
        RecyclerView rows = pay.findViewById(R.id.recy_judge);
        Screens.failed(() -> rows.getChildAt(0).findViewById(R.id.tv_lefttext).performClick());
        Screens.failed(() -> pay.findViewById(R.id.tv_rest).performClick());
        ForGetCarFeeActivity fee = Robolectric.buildActivity(ForGetCarFeeActivity.class,
                intent(ForGetCarFeeActivity.class, id).putExtra(FinalTools.COMMON_INTENT_STR2, "50")).setup().get();
        Screens.failed(() -> fee.findViewById(R.id.bt_next).performClick());
        // The failed collection keeps the fare screen open.
        assertFalse(fee.isFinishing());
        JudgeActivity[] judge = new JudgeActivity[1];
        Screens.failed(() -> judge[0] = open(JudgeActivity.class, id).get());
        Screens.failed(() -> judge[0].findViewById(R.id.tv_rest).performClick());
    }

    @Test
    public void summaryAndPaymentAnswersAfterTheScreenClosedChangeNothing() {
        String id = order(5);
        JudgeActivity judge;
        WaitMoneyActivity pay;
        // The lock on state is held while both screens open and are destroyed; after release their
        // answers arrive and must leave tv_order_money empty and start nothing.
        synchronized (state) { // answered only after both screens closed
            judge = open(JudgeActivity.class, id).destroy().get();
            pay = open(WaitMoneyActivity.class, id).destroy().get();
        }
        Screens.settle();
        assertEquals("", text(judge, R.id.tv_order_money));
        assertNull(shadowOf(pay).getNextStartedActivity()); // a paid order opens the summary
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aReusedPaymentRowShowsOnlyItsOwnMobile() {
        // Two orders bound in turn to one holder; the second's number must not leave the first's
        // tail behind.
        List<PCWaitBean.PcOrderBean> orders = Arrays.asList(new Gson().fromJson(
                "[{mobile:'13912345671',order_status:'2'},{mobile:'62345678',order_status:'2'}]", PCWaitBean.PcOrderBean[].class));
        RecyclerView.Adapter adapter = new com.welrezo.Adapter.WaitMoneyAdapter(orders, RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_phonnum)).getText().toString());
    }

    @Test
    public void onTheWayNavigatesThroughTheWaitingPassengersAndSaysWhenNoRouteIsFound() {
        at(39.866030, 116.395010);
        OnTheWayActivity way = onTheWay(OnTheWayActivity.class, order(2));
        Screens.settle();
        double[] p = {39.866030, 116.395010, 39.870530, 116.395010, 39.866210, 116.380150, 39.136271, 117.210373};
        float m = 0; // the car, the two pickups nearest first, 天津站
        // Adds each straight leg from point i-2 to point i, starting with the car to the nearer
        // pickup; the sum in km, rounded, is the spoken total.
        for (int i = 2; i < p.length; i += 2) {
            m += AMapUtils.calculateLineDistance(new LatLng(p[i - 2], p[i - 1]), new LatLng(p[i], p[i + 1]));
        }
        assertTrue(spoke("开始导航，全程约" + Math.round(m / 1000) + "公里"));
        DriveRouteResult none = new DriveRouteResult();
        none.setPaths(new ArrayList<>());
        // A route result with no paths at all gives the "no route" toast.
        way.onDriveRouteSearched(none, 1000);
        assertEquals("未找到路线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tripScreensLocateByGpsGoBackAndStopLocatingWhenClosed() {
        ShadowLocationManager lm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        String id = order(2);
        ActivityController<OnTheWayActivity> c = open(OnTheWayActivity.class, id);
        // Opening the trip screen registers one GPS location request.
        assertEquals(1, lm.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        Screens.tap(c.get().findViewById(R.id.title_left));
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        open(OnTheWayActivity2.class, id).pause().stop().destroy();
        // After both trip screens are closed, no passive-provider request is left.
        assertEquals(0, lm.getLocationRequests(LocationManager.PASSIVE_PROVIDER).size());
    }

    @Test
    public void onTheWayShowsFailedRequestsAndKeepsTheStep() throws Exception {
        Activity way = onTheWay(OnTheWayActivity2.class, order(2));
        Screens.serverDown(server);
        Screens.tap(way.findViewById(R.id.bt_next));
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failed tap shows the network toast and leaves step at 1.
        assertEquals("网络异常，请稍后重试 1", ShadowToast.getTextOfLatestToast() + " " + field(way, "step"));
        Activity failed = null;
        for (Class<? extends Activity> screen : Arrays.asList(OnTheWayActivity.class, OnTheWayActivity2.class)) {
            ShadowToast.reset();
            // Each trip screen, opened while the server is down, shows the network toast from its
            // first load.
            failed = open(screen, "1").get();
            Screens.waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        }
        Screens.tap(failed.findViewById(R.id.iv_phone)); // no number loaded
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onTheWayRoutesFromTheFirstFixAndPastAPassengerWithoutLocation() throws Exception {
        String id = order(2);
        Activity first = onTheWay(OnTheWayActivity.class, id); // the order shown before any fix
        OnTheWayActivity2 way = onTheWay(OnTheWayActivity2.class, id);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.866030);
        fix.setLongitude(116.395010);
        // Both open screens take this simulated fix and route from it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        Screens.waitUntil(() -> text(way, R.id.tv_remain).matches("剩余1\\d{3}米\\d分钟")); // to 北京南站东广场
        Screens.waitUntil(() -> text(first, R.id.tv_remain).equals("剩余500米1分钟")); // to 永定门外大街

        PCWaitBean bean = new Gson().fromJson("{pc_num:'1',route:{to_location:'39.13,117.21'},pc_order:[{id:'0',"
                + "people:'1',mobile:'1391234567',user_address:'P0',user_location:'',order_status:'2'}]}", PCWaitBean.class);
        List<PCWaitBean.PcOrderBean> list = (List<PCWaitBean.PcOrderBean>) field(way, "mList");
        list.clear();
        list.addAll(bean.getPc_order());
        way.changeView(bean);
        // A passenger with an empty location still becomes the target, and no tail is shown for
        // its mobile.
        assertEquals("去P0 ", text(way, R.id.tv_gowhere) + " " + text(way, R.id.tv_phonnum));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void waitingRowShowsOnlyItsOwnPassengersDigits() {
        List<PCWaitBean.PcOrderBean> orders = bean("2", "2").getPc_order();
        RecyclerView.Adapter adapter = new WaitManAdapter(orders, RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // Row 1 is replaced by a landline before binding, so the recycled row must not keep row
        // 0's digits.
        orders.set(1, new Gson().fromJson("{people:'1',mobile:'02712345',user_address:'P1'}", PCWaitBean.PcOrderBean.class));
        adapter.onBindViewHolder(row, 1); // the row recycled for a landline
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_phonnum)).getText().toString());
    }
}
