/*
 * Checks the home screen, mode and line selection, starting and stopping work, the driver queue,
 * and the redirect to the screen of an unfinished order, each test against a fresh
 * DriverApiServer. Tests log a seeded driver in with login and save the mode, line and seat
 * preferences before building HomeActivity, which reads them when work starts. Server state is
 * prepared through call and params, which sign and send requests as the app does. A newly built
 * home screen is then expected to show or route from that state. Private helpers wrap clicks, text
 * and icon reads, row lookup and started-intent checks.
 */
package com.welrezo;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrezo.Activity.*;
import com.welrezo.BaseClazz.BaseApplication;
import com.welrezo.Http.BaseModel;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.RetrofitService;
import com.welrezo.Utils.FinalTools;
import com.welrezo.server.DriverApiServer;

import muan.com.utils.Tools.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, work on and off, the mode and line, and the unregistered home. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Sent as the car's position whenever work starts or an order is fetched by direct call.
     */
    private static final String LOC = "39.86,116.37";
    private static final String OTHER = "13800138001"; // seeded; carpool approved
    private static final String UNAPPROVED = "13800138002"; // seeded; car not approved

    private DriverApiServer server;
    private String me;
    private PreferenceUtils prefs;

    @Before
    public void setUp() {
        server = DriverApiServer.startForApp();
        me = server.driverMobile();
        prefs = PreferenceUtils.getInstance();
        // A static flag keeps its value across tests in the same JVM, so it is reset before each
        // one.
        FinalTools.isWaitPeopleBack = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsScoreOrdersAndIncome() {
        login(me);
        HomeActivity home = home();
        // Values are those of the seeded driver, who has no orders or income yet.
        assertEquals("98分", text(home, R.id.tv_servicepoint));
        assertEquals("0单", text(home, R.id.tv_ordernum));
        assertEquals("0.00元", text(home, R.id.tv_today_money));
        assertEquals("首页", text(home, R.id.title_middle));
        assertEquals(R.mipmap.ic_person, icon(home, R.id.title_left));
        assertEquals(R.mipmap.ic_msg, icon(home, R.id.title_right));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void driverWithoutApprovedCarGetsUnregisteredHomeAndBanner() {
        // Both a mobile the server has never seen and one with an unapproved car are sent to the
        // unregistered home.
        for (String mobile : Arrays.asList("13911112222", UNAPPROVED)) { // a new driver has no car
            login(mobile);
            assertStarted(HomeUnregistActivity.class, Robolectric.buildActivity(HomeActivity.class).setup().get());
        }
        HomeUnregistActivity unregist = Robolectric.buildActivity(HomeUnregistActivity.class).setup().get();
        assertStarted(ToRegistCarActivity.class, click(unregist, R.id.rl_unregist));
        assertStarted(MeActivity.class, click(unregist, R.id.title_left));
        assertStarted(MessageActivity.class, click(unregist, R.id.title_right));
        // the mode screen shows the banner; instant mode is saved without a passenger count
        ModeSelectActivity mode = Robolectric.buildActivity(ModeSelectActivity.class).setup().get();
        assertTrue(shown(mode, R.id.rl_unregist));
        click(mode, R.id.tv_pcar);
        assertTrue(shown(mode, R.id.rl_unregist));
        assertFalse(shown(mode, R.id.ll_pcar));
        assertStarted(ToRegistCarActivity.class, click(mode, R.id.rl_unregist));
        click(mode, R.id.tv_intime);
        click(mode, R.id.tv_commit);
        assertTrue(mode.isFinishing());
        assertEquals(FinalTools.MODE_TAG_QCAR, prefs.getInt(FinalTools.MODE_TAG, 0));
    }

    @Test
    public void pickCarpoolModeCitiesAndLine() {
        login(me);
        HomeActivity home = home();
        // With no mode saved, starting work opens the mode screen instead of sending a request.
        assertStarted(ModeSelectActivity.class, click(home, R.id.tv_onwork)); // no mode saved yet
        click(home, R.id.tv_mode);
        ModeSelectActivity mode = Screens.next(home, ModeSelectActivity.class);
        assertFalse(shown(mode, R.id.rl_unregist));
        click(mode, R.id.tv_pcar);
        RecyclerView lines = (RecyclerView) mode.findViewById(R.id.recy_msg);
        // Three lines load for the default cities, and the first is saved as LINE_ID "1" at once.
        Screens.waitUntil(() -> lines.getAdapter().getItemCount() == 3);
        assertEquals("1", prefs.getString(FinalTools.LINE_ID, ""));
        assertTrue(row(lines, 0).findViewById(R.id.iv_checked).isShown());
        row(lines, 1).performClick();
        assertEquals("2", prefs.getString(FinalTools.LINE_ID, ""));
        assertTrue(row(lines, 1).findViewById(R.id.iv_checked).isShown());
        assertFalse(row(lines, 0).findViewById(R.id.iv_checked).isShown());

        // Letter 1 is the second of 26 slots on the letter bar and letter 19 the twentieth;
        // pickCity turns these into a touch position.
        pickCity(mode, R.id.tv_fromcity, "北京", 1);
        pickCity(mode, R.id.tv_tocity, "天津", 19);
        // Picking the cities reloads the lines; the single line left is saved as the selection.
        Screens.waitUntil(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("1", prefs.getString(FinalTools.LINE_ID, ""));

        click(mode, R.id.tv_commit);
        // Committing carpool mode without a passenger count shows the tip and leaves MODE_TAG at
        // 0.
        assertEquals(mode.getString(R.string.mode_peonum_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getInt(FinalTools.MODE_TAG, 0));
        ((EditText) mode.findViewById(R.id.et_peonum)).setText("3");
        click(mode, R.id.tv_commit);
        assertTrue(mode.isFinishing());
        assertEquals(FinalTools.MODE_TAG_PCAR, prefs.getInt(FinalTools.MODE_TAG, 0));
        assertEquals("3", prefs.getString(FinalTools.MODE_PEONUM_TAG, ""));
    }

    @Test
    public void startAndStopWork() {
        login(me);
        carpoolMode("2");
        HomeActivity home = home();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.8652);
        fix.setLongitude(116.3785);
        // The fix must reach the home screen before work starts, since STAR_LNG is set from it.
        shadowOf(home.getSystemService(LocationManager.class)).simulateLocation(fix);
        Screens.waitUntil(() -> FinalTools.STAR_LNG == 116.3785);

        click(home, R.id.tv_onwork);
        Screens.waitUntil(() -> spoken(home.getString(R.string.star_work)) == 1);
        assertEquals(Arrays.asList(me), server.queueOf("1"));
        String order = server.currentOrderId(me);
        // two seats: booking 101 (two people) joins, 102 waits
        assertEquals(Arrays.asList("101"), server.orderBookings(order));
        Screens.waitUntil(() -> shown(home, R.id.rl_driverqueue));
        assertEquals("北京南站→天津站", text(home, R.id.tv_go));
        assertTrue(text(home, R.id.tv_time).matches("预计需等待\\d+分钟"));
        assertEquals("0辆车在您前面，您排第1", text(home, R.id.tv_cars));
        assertTrue(Screens.texts(home).contains("我"));
        assertFalse(shown(home, R.id.tv_onwork));
        // Heading the queue sends the driver to the take screen for the new order.
        assertEquals(order, assertStarted(WaitPeopleActivity.class, home).getStringExtra(FinalTools.COMMON_INTENT_STR));

        click(home, R.id.tv_cancel);
        Screens.waitUntil(() -> spoken(home.getString(R.string.stop_work)) == 1);
        assertFalse(shown(home, R.id.rl_driverqueue));
        assertTrue(shown(home, R.id.tv_onwork));
        assertEquals(Arrays.asList(), server.queueOf("1"));

        // Switching to charter mode between shifts makes the same button start instant work, which
        // the server records as work "2".
        prefs.saveInt(FinalTools.MODE_TAG, FinalTools.MODE_TAG_QCAR);
        click(home, R.id.tv_onwork);
        Screens.waitUntil(() -> spoken(home.getString(R.string.star_work)) == 2);
        assertEquals("2", server.driverInfo(me).get("work"));
        assertTrue(shown(home, R.id.tv_cancel));
    }

    @Test
    public void queueCountsOnlyTheCarsAhead() {
        login(OTHER);
        // The other driver queues first, so this driver is second and must not be sent to a take
        // screen.
        call(api().postStarWork(work("4")));
        login(me);
        carpoolMode("4");
        HomeActivity home = home();
        click(home, R.id.tv_onwork);
        Screens.waitUntil(() -> "1辆车在您前面，您排第2".equals(text(home, R.id.tv_cars)));
        assertTrue(Screens.texts(home).containsAll(Arrays.asList("李卫东", "我")));
        Screens.settle();
        assertNull(shadowOf(home).getNextStartedActivity());

        // the other driver rests and queues again, now behind: the driver heads the queue
        login(OTHER);
        // Resting drops the other driver from the queue, and queueing again puts them last.
        call(api().postRest(params()));
        call(api().postStarWork(work("4")));
        login(me);
        assertEquals(Arrays.asList(me, OTHER), server.queueOf("1"));
        // Asks the same home screen to reload the queue, since no new screen is built.
        home.getDriverList();
        Screens.waitUntil(() -> "0辆车在您前面，您排第1".equals(text(home, R.id.tv_cars)));
        assertFalse(Screens.texts(home).contains("李卫东"));
        assertStarted(WaitPeopleActivity.class, home);
    }

    @Test
    public void homeOpensTheScreenOfAnUnfinishedOrder() {
        login(me);
        carpoolMode("4");
        call(api().postStarWork(work("4")));
        String order = server.currentOrderId(me);
        assertRoute(WaitPeopleActivity.class, order);
        call(api().postStarOrder(params("order_id", order)));
        assertRoute(OnTheWayActivity.class, order);
        // Every booking on the order is picked up and dropped off before the order can reach its
        // destination step.
        for (String pc : server.orderBookings(order)) {
            call(api().postOnWayStep1(params("pc_id", pc)));
            call(api().postOnWayStep2(params("pc_id", pc)));
        }
        call(api().postOnWayStep3(params("order_id", order)));
        // At the fee stage the order's fee, "50.00" here, travels as the second extra.
        assertEquals("50.00", assertRoute(ForGetCarFeeActivity.class, order).getStringExtra(FinalTools.COMMON_INTENT_STR2));
        call(api().postOnWayStep4(params("order_id", order)));
        assertRoute(WaitMoneyActivity.class, order);

        for (String pc : server.orderBookings(order)) {
            server.payBooking(pc);
        }
        // Every booking is paid, so the carpool order no longer holds the home screen; instant
        // work then yields an order whose status "1" comes in the second extra.
        prefs.saveInt(FinalTools.MODE_TAG, FinalTools.MODE_TAG_QCAR);
        call(api().postStarQcarWork(params("mode", "0", "location", LOC, "adcode", "")));
        call(api().getQcarOrder(params("order_sn", "QC1001", "location", LOC)));
        assertEquals("1", assertRoute(OntheWayQcarActivity.class, "QC1001").getStringExtra(FinalTools.COMMON_INTENT_STR2));
    }

    // ---- helpers ----

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen is usable only once the driver info has loaded into the application.
        Screens.waitUntil(() -> ((BaseApplication) home.getApplication()).getDriverInfo() != null);
        Screens.settle();
        return home;
    }

    /** A new home screen opens the screen of the driver's unfinished order. */
    private Intent assertRoute(Class<? extends Activity> expected, String id) {
        Screens.settle();
        // Empties the queue of started screens, so the check below sees only what the new home
        // screen opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue; // screens that earlier home screens opened
        }
        Intent intent = assertStarted(expected, Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertEquals(id, intent.getStringExtra(FinalTools.COMMON_INTENT_STR));
        return intent;
    }

    private void carpoolMode(String seats) {
        prefs.saveInt(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR);
        prefs.saveString(FinalTools.LINE_ID, "1");
        prefs.saveString(FinalTools.MODE_PEONUM_TAG, seats);
    }

    /** Picks a city on SelectCityActivity through its letter bar and hands the result back. */
    private void pickCity(ModeSelectActivity mode, int field, String city, int letter) {
        click(mode, field);
        ShadowActivity.IntentForResult request = shadowOf(mode).getNextStartedActivityForResult();
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, request.intent).setup().get();
        Screens.settle();
        View letters = select.findViewById(R.id.letterview);
        // Touches the middle of the letter's slot: with a bar 520 px high and letter 1, y = 520 ×
        // 1.5 / 26 = 30.
        float y = letters.getHeight() * (letter + 0.5f) / 26;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        Screens.settle();
        RecyclerView cities = (RecyclerView) select.findViewById(R.id.recy_cityname);
        // Only rows already laid out are searched, so the city must be visible after the letter
        // jump.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (city.equals(((TextView) cities.getChildAt(i).findViewById(R.id.tv_city_name)).getText().toString())) {
                cities.getChildAt(i).performClick();
            }
        }
        // The result is passed on by hand, since no real activity stack returns it.
        shadowOf(mode).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(city, text(mode, field));
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and a short advance let the list lay the row out; otherwise
        // findViewHolderForAdapterPosition gives null.
        list.scrollToPosition(position);
        Screens.settle();
        Screens.advance(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the screen, so a click can feed assertStarted or Screens.next directly.
     */
    private static Activity click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.settle();
        return a;
    }

    /** Waits for the screen that a started; fails unless it is the expected one. */
    private static Intent assertStarted(Class<? extends Activity> expected, Activity a) {
        // A one-slot array lets the lambda keep the intent it took off the queue.
        Intent[] intent = new Intent[1];
        Screens.waitUntil(() -> (intent[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    private void login(String mobile) {
        Screens.loggedIn(server, mobile);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static long spoken(String text) {
        // Counts exact "speak: " lines for one phrase over the whole test, so a second start of
        // work raises the count to 2.
        return ShadowLog.getLogsForTag("SpeechSynthesizer").stream().filter(l -> l.msg.equals("speak: " + text)).count();
    }

    private static RetrofitService api() {
        return HttpHelper.getInstance().getRetrofitService(RuntimeEnvironment.getApplication());
    }

    private static Map<String, String> work(String seats) {
        return params("route_id", "1", "location", LOC, "seatnum", seats);
    }

    private static Map<String, String> params(String... kv) {
        CreatMap.Builder b = new CreatMap.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            b.addParams(kv[i], kv[i + 1]);
        }
        return b.build().getParam();
    }

    /** Makes a call as the app makes it; fails when the server refuses it. */
    private static void call(Observable<? extends BaseModel> call) {
        BaseModel answer = call.toBlocking().first();
        assertEquals(answer.getMsg(), 0, answer.getCode());
    }

    @Test
    public void failedWorkAndLineRequestsAreShown() {
        login(me);
        carpoolMode("4");
        HomeActivity home = home();
        Screens.serverDown(server);
        Screens.failed(() -> click(home, R.id.tv_onwork));
        // A failed start leaves the start button showing.
        assertTrue(shown(home, R.id.tv_onwork));
        prefs.saveInt(FinalTools.MODE_TAG, FinalTools.MODE_TAG_QCAR);
        Screens.failed(() -> click(home, R.id.tv_onwork));
        Screens.failed(() -> Screens.next(click(home, R.id.tv_mode), ModeSelectActivity.class));

        // After the failures the server is restarted and the property set to its base URL, so the
        // following call and the new home screen reach it.
        server.start();
        System.setProperty("welrezo.server", server.getBaseUrl());
        call(api().postStarQcarWork(params("mode", "0", "location", LOC, "adcode", "")));
        HomeActivity working = home();
        Screens.waitUntil(() -> shown(working, R.id.tv_cancel));
        Screens.serverDown(server);
        // A failed stop leaves the driver on work, and the cancel button stays.
        Screens.failed(() -> click(working, R.id.tv_cancel));
        assertTrue(shown(working, R.id.tv_cancel));
    }

    @Test
    public void locationAndLineRequestEndWithTheirScreens() {
        login(me);
        var closed = Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.waitUntil(() -> ((BaseApplication) closed.get().getApplication()).getDriverInfo() != null);
        Screens.settle();
        // The home screen is destroyed before the fix arrives; STAR_LNG keeping another value
        // shows the location listener went with it.
        closed.destroy();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.5);
        shadowOf(closed.get().getSystemService(LocationManager.class)).simulateLocation(fix);
        Screens.settle();
        assertNotEquals(116.5, FinalTools.STAR_LNG, 0);

        ModeSelectActivity mode;
        // The server's state lock is held until the mode screen is destroyed, so the line answer
        // arrives late and must leave the list empty.
        synchronized (server.getState()) { // the lines are answered only after the screen closed
            mode = Robolectric.buildActivity(ModeSelectActivity.class).setup().destroy().get();
        }
        Screens.settle();
        assertEquals(0, ((RecyclerView) mode.findViewById(R.id.recy_msg)).getAdapter().getItemCount());
    }
}
