/*
 * Runs the app's login flows on Robolectric against a DriverApiServer that is started before each
 * test and stopped after it: launch from the launcher, SMS-code login, a restart that keeps the
 * session, logout, the back-twice exit, crash handling and request signing. Login state lives both
 * in preferences and in the static FinalTools.TOKEN and ComparatorUtil.KEY, so tests set or clear
 * those fields directly. Time is moved with Screens.advance and asynchronous results are awaited
 * with Screens.waitUntil. The SMS countdown follows real time, so two tests wait on the wall
 * clock.
 */
package com.welrezo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrezo.Activity.ErrorActivity;
import com.welrezo.Activity.HomeActivity;
import com.welrezo.Activity.LoginActivity;
import com.welrezo.Activity.SettingActivity;
import com.welrezo.Activity.WelcomeActivity;
import com.welrezo.BaseClazz.BaseApplication;
import com.welrezo.Http.ComparatorUtil;
import com.welrezo.Http.CreatMap;
import com.welrezo.Utils.CrashHandler;
import com.welrezo.Utils.FinalTools;
import com.welrezo.server.DriverApiServer;

import cn.jpush.android.api.JPushInterface;

import muan.com.utils.Tools.Md5Util;
import muan.com.utils.Tools.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in, stay logged in, log out, and the crash screen, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private DriverApiServer server;
    private String mobile;

    @Before
    public void setUp() {
        // Started anew in each setUp and stopped in tearDown, so codes and tokens are recorded per
        // test.
        server = DriverApiServer.startForApp();
        mobile = server.driverMobile();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher screen, then the home screen after the welcome delay. */
    private static HomeActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launcher intent must resolve to WelcomeActivity, which is then started with that
        // same intent.
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // Nothing has started at 1900 ms, but the welcome screen is finishing by 2100 ms, which
        // pins the welcome delay between those two times.
        Screens.advance(1900);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        Screens.advance(200);
        assertTrue(welcome.isFinishing());
        return Screens.next(welcome, HomeActivity.class);
    }

    /** Whether any screen started since the last check is LoginActivity (and forgets them). */
    private static boolean startedLogin() {
        boolean login = false;
        // Drains the whole queue of started intents, so a later call sees only newer starts.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            login |= LoginActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return login;
    }

    /** A tap; ButterKnife drops a second tap until the main looper has run after the first. */
    private static void tap(View view) {
        view.performClick();
        Screens.advance(0);
    }

    private static void back(Activity activity) {
        // A full press is sent, down and then up, with the back key code.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void typeCode(ViewGroup boxes, String code) {
        // Clears the boxes from last to first, then fills each box from the left with one
        // character of the code, and settles so the resulting request can run.
        for (int i = boxes.getChildCount() - 1; i >= 0; i--) {
            ((EditText) boxes.getChildAt(i)).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        Screens.settle();
    }

    private static int imageRes(ImageView view) {
        // The resource id the drawable was created from, which tells which tick image is showing.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startWithoutSessionOpensLoginAndBackTwiceExits() {
        HomeActivity home = launch();
        // Without a saved session, the home screen's driver-info request leads to the login
        // screen.
        Screens.settle();
        assertTrue("no session: the driver-info request sends to login", startedLogin());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        back(login);
        // The first back press only shows the exit prompt.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The second press comes too late: it only asks again.
        Screens.advance(2100);
        // 2100 ms later the window has passed, so this press counts as a first press again.
        back(login);
        assertFalse(login.isFinishing());
        // Pressed at once after the previous one, this press exits: the login screen and the home
        // screen below it both finish.
        back(login);
        assertTrue(login.isFinishing());
        assertTrue(home.isFinishing());
        Screens.advance(2000); // the pending double-press state (static) resets
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The toast text shown while the agreement box is unticked.
        String agree = login.getString(R.string.login_agree_content_choice);
        ((EditText) login.findViewById(R.id.et_inputphone)).setText(mobile);
        View next = login.findViewById(R.id.bt_next);
        View phoneStep = login.findViewById(R.id.ll_phone);
        View codeStep = login.findViewById(R.id.rl_input_vercode);
        ImageView tick = login.findViewById(R.id.iv_agreeimg);

        // Next before agreeing: the toast appears, the phone step stays and no SMS code is
        // requested.
        tap(next);
        assertEquals(agree, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, phoneStep.getVisibility());
        assertNull(server.lastSmsCode(mobile));

        View agreeRow = login.findViewById(R.id.ll_agree);
        // Each tap on the agreement row toggles the tick between green and gray; the third tap
        // leaves it agreed.
        tap(agreeRow);
        assertEquals(R.mipmap.ic_agree_green, imageRes(tick));
        tap(agreeRow);
        assertEquals(R.mipmap.ic_agree_gray, imageRes(tick));
        tap(agreeRow);
        // Now next swaps the phone step for the code step and shows the prompt followed by the
        // number.
        tap(next);
        assertEquals(View.GONE, phoneStep.getVisibility());
        assertEquals(View.VISIBLE, codeStep.getVisibility());
        assertEquals(login.getString(R.string.pswd_vertify_tip) + mobile,
                ((TextView) login.findViewById(R.id.tv_number)).getText().toString());
        // The code request is asynchronous, so the test waits until the server has recorded a
        // code.
        Screens.waitUntil(() -> server.lastSmsCode(mobile) != null);
        String code = server.lastSmsCode(mobile);

        final TextView resend = login.findViewById(R.id.tv_sendagain);
        // While the countdown runs, the label ends with the later text and cannot be clicked.
        Screens.waitUntil(() -> resend.getText().toString().endsWith(login.getString(R.string.pswd_vertify_later)));
        assertFalse(resend.isClickable());

        ViewGroup boxes = login.findViewById(R.id.again_paypswd_pet);
        // The first digit is raised by one modulo 10, so 4821 becomes 5821 and a leading 9 becomes
        // 0: the code is wrong but has the same length.
        String wrong = (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
        typeCode(boxes, wrong);
        Screens.waitUntil(() -> login.getString(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login saves no token.
        assertEquals("", PreferenceUtils.getInstance().getString(FinalTools.KEY_TOKEN, ""));

        typeCode(boxes, code);
        Screens.waitUntil(() -> login.getString(R.string.login_success).equals(ShadowToast.getTextOfLatestToast()));
        String token = server.tokenOf(mobile);
        assertNotNull(token);
        // Success stores the server's token both in preferences and in FinalTools.TOKEN, plus a
        // non-empty key in preferences that matches ComparatorUtil.KEY.
        assertEquals(token, PreferenceUtils.getInstance().getString(FinalTools.KEY_TOKEN, ""));
        assertEquals(token, FinalTools.TOKEN);
        assertFalse(PreferenceUtils.getInstance().getString(FinalTools.KEY_KEY, "").isEmpty());
        assertEquals(ComparatorUtil.KEY, PreferenceUtils.getInstance().getString(FinalTools.KEY_KEY, ""));
        // the push registration id the app saved went with the login
        assertEquals(JPushInterface.getRegistrationID(app()), server.registrationIdOf(mobile));
        // A second after success the login screen finishes and opens home, which then loads the
        // driver info.
        Screens.advance(1000);
        assertTrue(login.isFinishing());
        HomeActivity home = Screens.next(login, HomeActivity.class);
        Screens.waitUntil(() -> ((BaseApplication) app()).getDriverInfo() != null);
        assertFalse(home.isFinishing());

        // The countdown's end (about a minute after the code request): the label asks again.
        String send = login.getString(R.string.pswd_vertify_send);
        // The countdown follows the wall clock, so the test polls for up to 75 seconds, sleeping
        // 200 ms each time and running the main looper so that label updates posted to it take
        // effect.
        long end = System.currentTimeMillis() + 75000;
        while (!send.equals(resend.getText().toString()) && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            Screens.advance(0);
        }
        assertEquals(send, resend.getText().toString());
        assertTrue(resend.isClickable());
    }

    @Test
    public void restartKeepsSavedSession() {
        // Screens.loggedIn leaves a saved session; its token and key are copied here to compare
        // after the restart.
        Screens.loggedIn(server, mobile);
        String token = FinalTools.TOKEN;
        String key = ComparatorUtil.KEY;
        // A new start of the app: memory is empty, the preferences are kept.
        FinalTools.TOKEN = "";
        ComparatorUtil.KEY = "";
        // Calling onCreate again must reload the token and key from preferences into the static
        // fields.
        app().onCreate();
        assertEquals(token, FinalTools.TOKEN);
        assertEquals(key, ComparatorUtil.KEY);

        launch();
        Screens.waitUntil(() -> ((BaseApplication) app()).getDriverInfo() != null);
        Screens.settle();
        // With the session restored, no screen started since launch is the login screen.
        assertFalse(startedLogin());
    }

    @Test
    public void logOutClearsSessionAndOpensLogin() {
        Screens.loggedIn(server, mobile);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout is asynchronous; waiting on isFinishing gives it time to complete.
        tap(setting.findViewById(R.id.bt_logout));
        Screens.waitUntil(setting::isFinishing);
        // The server drops the token, and the "x" defaults prove that both preferences hold empty
        // strings rather than being absent.
        assertNull(server.tokenOf(mobile));
        assertEquals("", PreferenceUtils.getInstance().getString(FinalTools.KEY_TOKEN, "x"));
        assertEquals("", PreferenceUtils.getInstance().getString(FinalTools.KEY_KEY, "x"));
        assertEquals("", FinalTools.TOKEN);
        assertEquals("", ComparatorUtil.KEY);
        Screens.next(setting, LoginActivity.class);
    }

    @Test
    public void crashIsLoggedAndShown() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The app installed CrashHandler as the default handler at start-up.
        assertTrue(handler instanceof CrashHandler);
        // The previous handler (the system's on a device) gets the crash after it is shown.
        Throwable[] handedOn = new Throwable[1];
        // A recording handler becomes the default before a new CrashHandler is built, and it is
        // the handler the crash is passed on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        handler = new CrashHandler(app());
        IllegalStateException crash = new IllegalStateException("测试崩溃");
        handler.uncaughtException(Thread.currentThread(), crash);

        // The crash log on external storage holds the version code and name and the exception's
        // toString line.
        File log = new File(Environment.getExternalStorageDirectory(), "crashLog.txt");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("versionCode: 1\n") && text.contains("versionName: 1.0\n"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: 测试崩溃"));

        // The handler starts ErrorActivity, whose text is the exception's toString followed by its
        // message twice.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), intent.getComponent().getClassName());
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        assertEquals(crash + "\n测试崩溃\n测试崩溃",
                ((TextView) error.findViewById(R.id.tv_error)).getText().toString());
        // The very same Throwable also reaches the earlier default handler.
        assertSame(crash, handedOn[0]);
    }

    @Test
    public void signsSortedParamsWithKey() {
        // A TreeMap keeps its keys sorted, so the output runs code, mobile, time; the null value
        // is written as empty.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("time", "100");
        params.put("code", null);
        params.put("mobile", "138");
        ComparatorUtil.KEY = "";
        assertEquals("code=&mobile=138&time=100", ComparatorUtil.sortKey(params));
        // The key is appended with no separator, so code=&mobile=138&time=100 becomes
        // code=&mobile=138&time=100k9.
        ComparatorUtil.KEY = "k9";
        assertEquals("code=&mobile=138&time=100k9", ComparatorUtil.sortKey(params));

        FinalTools.TOKEN = "tok";
        // Builder(false) adds no token but adds test=1 and the current time; sign is the MD5 of
        // the other params in sorted order with KEY appended.
        HashMap<String, String> open = new CreatMap.Builder(false).addParams("mobile", "138").build().getParam();
        assertFalse(open.containsKey("token"));
        assertEquals("1", open.get("test"));
        assertEquals(Md5Util.md5("mobile=138&test=1&time=" + open.get("time") + "k9"), open.get("sign"));

        // The default builder adds the token set above, which sorts after time in the signed
        // string.
        HashMap<String, String> signed = new CreatMap.Builder().build().getParam();
        assertEquals("tok", signed.get("token"));
        assertEquals(Md5Util.md5("test=1&time=" + signed.get("time") + "&token=tokk9"), signed.get("sign"));
    }

    @Test
    public void codeCountdownRunsOnceFailedRequestsUnlockItAndLoginSendsLivePushId() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no saved push id, login must send the id read live from JPushInterface.
        PreferenceUtils.getInstance().saveString("jpushid", ""); // the push receiver has saved none
        EditText phone = login.findViewById(R.id.et_inputphone);
        View next = login.findViewById(R.id.bt_next);
        TextView resend = login.findViewById(R.id.tv_sendagain);
        String later = login.getString(R.string.pswd_vertify_later);
        phone.setText(mobile);
        tap(login.findViewById(R.id.ll_agree));
        // Back, then next again within the first second: one countdown, a second a tick.
        tap(next);
        tap(login.findViewById(R.id.iv_back));
        tap(next);
        // After 3.2 s of real time, the label with the later text stripped must still read at
        // least 55, with one countdown ticking once a second.
        Thread.sleep(3200);
        Screens.advance(0);
        assertTrue(resend.getText().toString(), Integer.parseInt(resend.getText().toString().replace(later, "")) >= 55);
        // The code the server sent logs in as before.
        typeCode(login.findViewById(R.id.again_paypswd_pet), server.lastSmsCode(mobile));
        Screens.waitUntil(() -> login.getString(R.string.login_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(JPushInterface.getRegistrationID(app()), server.registrationIdOf(mobile));

        // A code request the server refuses, then one that fails: said, and resend unlocks.
        String send = login.getString(R.string.pswd_vertify_send);
        // First an invalid number that the server refuses, then the real number with the server
        // down; each must show its message and reset the resend label to a clickable send.
        for (String said : new String[]{"手机号格式不正确", "网络异常，请稍后重试"}) {
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) again.findViewById(R.id.et_inputphone)).setText(said.startsWith("手机") ? "123" : mobile);
            if (!said.startsWith("手机")) {
                Screens.serverDown(server);
            }
            tap(again.findViewById(R.id.ll_agree));
            tap(again.findViewById(R.id.bt_next));
            TextView button = again.findViewById(R.id.tv_sendagain);
            Screens.waitUntil(() -> said.equals(ShadowToast.getTextOfLatestToast())
                    && send.equals(button.getText().toString()) && button.isClickable());
        }
        // Back on the first screen, then a real 1.1 s wait so its countdown thread ends before the
        // next test.
        tap(login.findViewById(R.id.iv_back));
        Thread.sleep(1100); // the first screen's countdown thread ends
    }
}
