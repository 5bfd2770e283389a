/*
 * Robolectric tests drive the driver's profile-area screens against a DriverApiServer that is
 * started for each test and stopped after it. A test first stores a driver record in the
 * BaseApplication through driver(), which copies the server's record through Gson and can override
 * fields. It then builds an activity with open() and checks its views, its toasts and the
 * activities it starts. The helpers press, text, type and shown wrap findViewById, and opens()
 * checks the next started activity. Places shadows Geocoder so that destination searches answer
 * locally or fail on demand, as its static error field decides.
 */
package com.welrezo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrezo.Activity.*;
import com.welrezo.BaseClazz.BaseApplication;
import com.welrezo.Model.UserInfoBean;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Widget.RightEditView;
import com.welrezo.Widget.WheelView.TimePicker;
import com.welrezo.server.DriverApiServer;

import muan.com.utils.Widget.CityList.CityListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import static com.welrezo.Screens.row;
import static com.welrezo.Screens.tap;
import static com.welrezo.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Profile, wallet, withdrawal, cars, messages, personal info, password and destination screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own.
     */
    private DriverApiServer server;
    /**
     * The application the screens read driver info from; tests clear it with setDriverInfo(null)
     * to act as a driver with no stored record.
     */
    private BaseApplication app;

    @Before
    public void setUp() {
        // Started before loggedIn, which is given this server and the mobile number the server
        // reports for its driver.
        server = DriverApiServer.startForApp();
        Screens.loggedIn(server, server.driverMobile());
        app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // setUp starts a new server for every test, so each one is stopped here.
        server.stop();
    }

    /** Stores the server's getUserInfo answer as HomeActivity does. */
    private UserInfoBean driver() {
        // An empty JsonObject means no overrides, so the stored record matches the server's.
        return driver(new JsonObject());
    }

    /** The same, with the fields of changes in place of the server's. */
    private UserInfoBean driver(JsonObject changes) {
        // The record goes through a JsonObject so that changes can replace or add any field by its
        // serialized name, such as frozen_money, before the bean is built.
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(server.driverInfo(server.driverMobile())).getAsJsonObject();
        // JsonObject.add replaces an existing key, so a change overrides the server's value of the
        // same name.
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            json.add(change.getKey(), change.getValue());
        }
        UserInfoBean info = gson.fromJson(json, UserInfoBean.class);
        // Stored before any screen opens. Tests that edit the returned bean, such as its car list,
        // do so before calling open.
        app.setDriverInfo(info);
        return info;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() runs the create, start and resume steps, so views exist and listeners are bound
        // before the test acts.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void press(Activity a, int id) {
        Screens.tap(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        // Works for any TextView, including EditText and Button.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static int shown(Activity a, int id) {
        // Returns View.VISIBLE, View.INVISIBLE or View.GONE.
        return a.findViewById(id).getVisibility();
    }

    /** Taps view id of a screen (none for 0), which must start expected. */
    private static Intent opens(Activity from, int id, Class<?> expected) {
        // Id 0 checks an activity that the screen starts by itself while opening, as
        // WalletActivity does when no driver is stored.
        if (id != 0) {
            press(from, id);
        }
        // getNextStartedActivity removes the intent it returns, so repeated opens calls each see
        // the next start. When nothing was started it is null, and the assertion then fails
        // against the expected class name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Position of the first row shown (on a 1080x1920 screen) that holds the text, or -1. */
    private static int shownRowWith(RecyclerView list, String text) {
        // The list is measured and laid out at a fixed size, so only the rows that fit become
        // children. A matching row outside that area gives -1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // Returns the adapter position, not the child index, because after a scroll child
                // 0 is no longer position 0.
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    private static int count(RecyclerView list) {
        // Counts every item the adapter holds, whether or not it is laid out.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void profileOfApprovedDriverOpensItsEntries() {
        driver();
        MeActivity me = open(MeActivity.class);
        assertEquals("王建国", text(me, R.id.tv_name));
        assertEquals("金牌司机", text(me, R.id.tv_level));
        assertEquals(View.VISIBLE, shown(me, R.id.civ_head));
        // A tag on the avatar view is taken as a sign that an image load was started for it.
        assertNotNull("picture requested", me.findViewById(R.id.civ_head).getTag());
        assertEquals(View.GONE, shown(me, R.id.ll_unpass));
        assertEquals(me.getString(R.string.me_route), text(me, R.id.tv_me_route));
        opens(me, R.id.tv_me_setting, SettingActivity.class);
        opens(me, R.id.tv_me_wallet, WalletActivity.class);
        opens(me, R.id.tv_me_route, OrderListActivity.class);
        opens(me, R.id.tv_mycar, MyCarActivity.class);
        // Tapping the avatar is expected to start ErrorActivity.
        opens(me, R.id.civ_head, ErrorActivity.class);
    }

    @Test
    public void profileWithoutApprovedCarShowsProgressAndSendsToRegistration() {
        // Three cases: null removes every car, while "0" and "-1" set the first car's status. Each
        // case must show the unapproved block and send the driver to registration.
        for (String status : new String[]{null, "0", "-1"}) {
            UserInfoBean info = driver();
            if (status == null) {
                info.getCar().clear();
            } else {
                // The status is changed through its serialized name in JSON, and a new CarBean
                // replaces the old one at index 0.
                JsonObject car = new Gson().toJsonTree(info.getCar().get(0)).getAsJsonObject();
                car.addProperty("status", status);
                info.getCar().set(0, new Gson().fromJson(car, UserInfoBean.CarBean.class));
            }
            MeActivity me = open(MeActivity.class);
            assertEquals(View.GONE, shown(me, R.id.ll_havaregist));
            assertEquals(View.VISIBLE, shown(me, R.id.ll_unpass));
            assertEquals(View.GONE, shown(me, R.id.tv_name));
            assertEquals(me.getString(R.string.me_progress), text(me, R.id.tv_me_route));
            opens(me, R.id.tv_unpass, HomeUnregistActivity.class);
            opens(me, R.id.tv_me_route, ToRegistCarActivity.class);
            // Starting ToRegistCarActivity also finishes the profile screen.
            assertTrue(me.isFinishing());
        }
        // With no driver stored, both the car entry and the route entry lead to LoginActivity.
        app.setDriverInfo(null);
        MeActivity me = open(MeActivity.class);
        opens(me, R.id.tv_mycar, LoginActivity.class);
        assertTrue(me.isFinishing());
        // A new profile screen is used because the previous one is already finishing.
        opens(open(MeActivity.class), R.id.tv_me_route, LoginActivity.class);
    }

    @Test
    public void walletShowsMoneyAndIncomeAndLeadsToWithdrawal() {
        driver();
        WalletActivity wallet = open(WalletActivity.class);
        // The balance comes from the server's record. Frozen money with no override prints as
        // 0.00.
        assertEquals("326.50元", text(wallet, R.id.tv_money));
        assertEquals("冻结中（暂不可提现）：0.00元", text(wallet, R.id.tv_money2));
        RecyclerView list = (RecyclerView) wallet.findViewById(R.id.recy_detail);
        // The income rows arrive asynchronously, so the test waits until both are in the adapter.
        Screens.waitUntil(() -> count(list) == 2);
        assertTrue(texts(row(list, 0)).containsAll(asList("快车订单收入", "+176.50元")));
        assertTrue(texts(row(list, 1)).containsAll(asList("拼车订单收入", "+150.00元")));
        opens(wallet, R.id.bt_cash, CashActivity.class);
        assertTrue(wallet.isFinishing());

        app.setDriverInfo(null);
        WalletActivity alone = open(WalletActivity.class);
        // No tap is made: with no driver the wallet starts LoginActivity while opening, and it
        // finishes.
        opens(alone, 0, LoginActivity.class);
        assertTrue(alone.isFinishing());
    }

    @Test
    public void walletRoundsFrozenMoneyHalfUpToTwoPlaces() {
        JsonObject frozen = new JsonObject();
        frozen.addProperty("frozen_money", "12.345");
        driver(frozen);
        assertEquals("冻结中（暂不可提现）：12.35元", text(open(WalletActivity.class), R.id.tv_money2));
    }

    @Test
    public void withdrawalBindsTheCardAndIsRecorded() {
        driver();
        WalletActivity wallet = open(WalletActivity.class);
        press(wallet, R.id.bt_cash);
        CashActivity cash = Screens.next(wallet, CashActivity.class);
        assertTrue(text(cash, R.id.tv_carname).endsWith("王建国"));
        assertEquals("可提现金额 326.50 元", text(cash, R.id.tv_canuse));
        // The "all" entry copies the whole balance into the amount field, which enables the submit
        // button.
        press(cash, R.id.tv_cashall);
        assertEquals("326.50", text(cash, R.id.et_inputcash));
        assertTrue(cash.findViewById(R.id.bt_cashnow).isEnabled());
        type(cash, R.id.et_carndum, "6222020200112233445");

        press(cash, R.id.tv_userbank);
        BankActivity bank = Screens.next(cash, BankActivity.class);
        RecyclerView banks = (RecyclerView) bank.findViewById(R.id.recy_bank);
        // The bank list loads asynchronously and holds four banks.
        Screens.waitUntil(() -> count(banks) == 4);
        assertEquals(asList("中国工商银行"), texts(row(banks, 0)));
        assertNotNull(row(banks, 0).findViewById(R.id.iv_bankimg));
        tap(row(banks, 1));
        assertTrue(bank.isFinishing());
        // The bank screen's result code and intent are passed to the cash screen by hand, as a
        // finished child would return them.
        shadowOf(cash).receiveResult(bank.getIntent(), shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("中国建设银行", text(cash, R.id.tv_userbank));

        press(cash, R.id.bt_cashnow);
        String mobile = server.driverMobile();
        // The test waits for both the screen closing and the server holding the card, so the
        // records read below are in place.
        Screens.waitUntil(() -> cash.isFinishing() && !server.bankCards(mobile).isEmpty());
        assertEquals("已成功申请提现", ShadowToast.getTextOfLatestToast());
        assertEquals("326.50", server.withdrawals(mobile).get(0).get("money"));
        assertEquals("中国建设银行", server.bankCards(mobile).get(0).get("bank"));
        assertEquals("6222020200112233445", server.bankCards(mobile).get(0).get("card_num"));
    }

    @Test
    public void withdrawalFormNamesWhatIsMissing() {
        driver();
        CashActivity cash = open(CashActivity.class);
        // With an empty amount, the submit button starts disabled.
        assertFalse(cash.findViewById(R.id.bt_cashnow).isEnabled());
        type(cash, R.id.et_inputcash, "10");
        // Each press reports only the first missing item, in this order: card number, then bank,
        // then amount.
        press(cash, R.id.bt_cashnow);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_carndum, "6222020200112233445");
        press(cash, R.id.bt_cashnow);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        Intent asked = opens(cash, R.id.tv_userbank, BankActivity.class);
        // The bank picker's answer is simulated with the shape the bank list returns:
        // COMMON_RES_CODE, with the bank name under COMMON_INTENT_STR.
        shadowOf(cash).receiveResult(asked, FinalTools.COMMON_RES_CODE,
                new Intent().putExtra(FinalTools.COMMON_INTENT_STR, "招商银行"));
        type(cash, R.id.et_inputcash, "");
        assertFalse(cash.findViewById(R.id.bt_cashnow).isEnabled());
        press(cash, R.id.bt_cashnow);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Lets pending work finish, so an accidental request would show up in the check below.
        Screens.settle();
        assertTrue(server.withdrawals(server.driverMobile()).isEmpty());
    }

    @Test
    public void myCarsMarksTheTappedCarAndAddsCars() {
        // Adds a second car that is under review. Gson's fromJson(String) reads leniently, so the
        // unquoted keys and single quotes parse.
        driver().getCar().add(new Gson().fromJson("{car_plate:'津B54321',status:'0'}", UserInfoBean.CarBean.class));
        MyCarActivity cars = open(MyCarActivity.class);
        RecyclerView list = (RecyclerView) cars.findViewById(R.id.recy_mycar);
        // The first row shows plate, status text and car details. The added car has only a plate
        // and a status, so its row shows two texts.
        assertEquals(asList("京A12345", "已通过", "大众 帕萨特 黑"), texts(row(list, 0)));
        assertEquals(asList("津B54321", "审核中"), texts(row(list, 1)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_checked).getVisibility());
        // The checkmark moves to the tapped row and the first row's becomes INVISIBLE.
        tap(row(list, 1));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_checked).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_checked).getVisibility());
        Intent intent = opens(cars, R.id.bt_addcar, RegistCarActivity.class);
        // The add-car button opens the form with registration type "1" and finishes the car list.
        assertEquals("1", intent.getStringExtra(FinalTools.COMMON_INTENT_STR));
        assertTrue(cars.isFinishing());
    }

    @Test
    public void messagesListTwoEntriesAndBackCloses() {
        MessageActivity messages = open(MessageActivity.class);
        assertEquals("消息", text(messages, R.id.title_middle));
        // The list holds two entries even though no driver is stored.
        assertEquals(2, count((RecyclerView) messages.findViewById(R.id.recv_only)));
        press(messages, R.id.title_left);
        assertTrue(messages.isFinishing());
    }

    @Test
    public void personInfoRowsTakeTypedText() {
        PersonInfoActivity info = open(PersonInfoActivity.class);
        // The value typed into each row's dialog includes that row's id, so a value landing in the
        // wrong row would fail the check.
        for (int id : new int[]{R.id.retv_name, R.id.retv_idcard, R.id.retv_phone, R.id.retv_carnumber,
                R.id.retv_cartype, R.id.retv_carowner, R.id.retv_city}) {
            press(info, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("值" + id);
            tap(dialog.findViewById(R.id.tv_dialog_sure));
            assertFalse(dialog.isShowing());
            assertEquals("值" + id, ((RightEditView) info.findViewById(id)).getRightText());
        }
    }

    @Test
    public void licenceDatesStartFromTodayOrTheRowAndWriteYearMonthDay() {
        PersonInfoActivity info = open(PersonInfoActivity.class);
        press(info, R.id.retv_driverlicence);
        // Confirming without turning the wheels takes today's date.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the +1. Parts are not zero-padded: 9 May 2012 reads
        // 2012-5-9.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH),
                ((RightEditView) info.findViewById(R.id.retv_driverlicence)).getRightText());
        RightEditView row = (RightEditView) info.findViewById(R.id.retv_drivinglicence);
        // A date the row already holds is loaded into the picker when the row is tapped.
        row.setRightText("2020-12-31");
        tap(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) dialog.findViewById(R.id.tp_dialog_content);
        // The picker keeps months zero-based as well, so December is 11.
        assertEquals(asList(2020, 11, 31), asList(picker.getmYear(), picker.getmMonth(), picker.getmDay()));
        tap(dialog.findViewById(R.id.tv_dialog_sure));
        assertEquals("2020-12-31", row.getRightText());
    }

    @Test
    public void passwordScreenLinksToForgottenPassword() {
        SetPSWDActivity pswd = open(SetPSWDActivity.class);
        press(pswd, R.id.tv_forgetpswd);
        assertNotNull(Screens.next(pswd, ForgetPSWDActivity.class));
        press(pswd, R.id.title_left);
        assertTrue(pswd.isFinishing());
    }

    /** Android's Geocoder: answers each name with one place of that name, or fails with error. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Null means every search succeeds. A non-null value is passed to onError as it stands.
         */
        static String error;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so code that checks isPresent goes on to search.
            return true;
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            // Every successful search gives exactly one place, with a fixed position and the name
            // that was asked for.
            Address place = new Address(Locale.CHINA);
            place.setFeatureName(name);
            place.setLatitude(39.9);
            place.setLongitude(116.4);
            if (error != null) {
                // The listener is called before the method returns, not on a later thread.
                listener.onError(error);
            } else {
                listener.onGeocode(Collections.singletonList(place));
            }
        }
    }

    @Test
    @Config(shadows = Places.class)
    public void destinationOffersPlacesOfTheCityAndReturnsTheTapped() {
        // The current city is a static value the screen reads when it opens, so it is set first.
        FinalTools.CUURENT_CITY = "北京";
        Places.error = null;
        DestinationSelectActivity dest = open(DestinationSelectActivity.class);
        RecyclerView list = (RecyclerView) dest.findViewById(R.id.recv_end);
        // The suggestions for the current city arrive asynchronously; four are expected.
        Screens.waitUntil(() -> count(list) == 4);
        assertEquals(asList("北京 商务"), texts(row(list, 0)));

        press(dest, R.id.tv_cityselect);
        CityListView cities = (CityListView) dest.findViewById(R.id.citylist);
        assertEquals(View.VISIBLE, cities.getVisibility());
        RecyclerView cityList = (RecyclerView) cities.findViewById(R.id.recy_cityname);
        // Before the jump, no row under the letter T is on screen.
        assertEquals(-1, shownRowWith(cityList, "T"));
        // Calls the index bar's letter callback directly, without touching the bar.
        cities.onTouchingLetterChanged("T");
        // The list has scrolled to the cities under T: the first of them shows the letter.
        int tianjin = shownRowWith(cityList, "T");
        assertTrue(tianjin >= 0);
        // Starts from the first row on screen that shows T and walks forward to the 天津 row.
        while (!texts(row(cityList, tianjin)).contains("天津")) {
            tianjin++;
        }
        tap(row(cityList, tianjin));
        assertEquals(View.GONE, cities.getVisibility());
        assertEquals("天津", text(dest, R.id.tv_cityselect));
        // Picking a city hides the city list, shows the city's name and reloads suggestions for
        // it.
        Screens.waitUntil(() -> count(list) == 4 && texts(row(list, 1)).contains("天津 美食"));

        type(dest, R.id.et_endname, "天津站");
        // Typing a name narrows the list to the single geocoder result, labelled with the city in
        // front.
        Screens.waitUntil(() -> count(list) == 1);
        assertEquals(asList("天津 天津站"), texts(row(list, 0)));
        tap(row(list, 0));
        assertTrue(dest.isFinishing());
        // Tapping a result finishes the screen and returns its label under COMMON_INTENT_STR.
        assertEquals("天津 天津站", shadowOf(dest).getResultIntent().getStringExtra(FinalTools.COMMON_INTENT_STR));

        // From here on the geocoder fails, so a new screen's search shows the not-found toast.
        Places.error = "service down";
        type(open(DestinationSelectActivity.class), R.id.et_endname, "不存在的地方");
        Screens.waitUntil(() -> "未找到相关位置".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withdrawalFollowsABoundCardAndFailuresAreShown() {
        app.setDriverInfo(null);
        // With no driver stored, the balance prints as 0 without decimals.
        assertEquals("可提现金额 0 元", text(open(CashActivity.class), R.id.tv_canuse));
        driver();
        CashActivity cash = open(CashActivity.class);
        shadowOf(cash).receiveResult(opens(cash, R.id.tv_userbank, BankActivity.class), FinalTools.COMMON_RES_CODE,
                new Intent().putExtra(FinalTools.COMMON_INTENT_STR, "招商银行"));
        // A card the server refuses, then a bound card with more than the balance, then no server.
        String[][] tries = {{"6222", "10", "银行卡号不正确"}, {"6222020200112233445", "9999", "可提现余额不足"},
                {"6222020200112233445", "10", "网络异常，请稍后重试"}};
        for (String[] t : tries) {
            // Only the last case takes the server down, so the first two get answers from a live
            // server.
            if (t[2].startsWith("网络")) {
                Screens.serverDown(server);
            }
            type(cash, R.id.et_carndum, t[0]);
            type(cash, R.id.et_inputcash, t[1]);
            press(cash, R.id.bt_cashnow);
            Screens.waitUntil(() -> t[2].equals(ShadowToast.getTextOfLatestToast()));
            Screens.settle();
            // No failure closes the screen or records a withdrawal.
            assertFalse(cash.isFinishing());
            assertTrue(server.withdrawals(server.driverMobile()).isEmpty());
        }
        // Cleared so that the wait below can only be met by a toast from the wallet, not by the
        // one left from the last try.
        ShadowToast.reset();
        // The server is still down, so opening the wallet shows the network error.
        open(WalletActivity.class);
        Screens.waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(shadows = Places.class)
    public void destinationListStaysWholeWhenSearchesFail() {
        FinalTools.CUURENT_CITY = "北京";
        Places.error = null;
        DestinationSelectActivity dest = open(DestinationSelectActivity.class);
        RecyclerView list = (RecyclerView) dest.findViewById(R.id.recv_end);
        Screens.waitUntil(() -> count(list) == 4);
        // Kept from before the failed search so that the same row view can be tapped afterwards.
        View shownRow = row(list, 0);
        Places.error = "service down";
        type(dest, R.id.et_endname, "不存在的地方");
        Screens.waitUntil(() -> "未找到相关位置".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping that row after the failed search does not finish the screen.
        tap(shownRow);
        assertFalse(dest.isFinishing());
        // AMap answers a failed place search without a result.
        dest.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        // After the failed callback, the list holds no items.
        assertEquals(0, count(list));
    }
}
