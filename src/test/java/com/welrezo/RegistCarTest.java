/*
 * Robolectric tests of car registration for a driver logged in with a fixed mobile number: the
 * chooser that picks a registration type, the form whose rows are filled through dialogs and child
 * screens, and the photo upload screen with its permission request and compressed upload. Child
 * screens are driven by hand: Screens.next returns the started activity, and back() waits for it
 * to finish and hands its result to the parent. Helpers click with a looper idle after each tap,
 * turn date wheels until the picker holds a value, and write a generated picture that they hand to
 * the picker's callback. tearDown idles the main looper before stopping the server.
 */
package com.welrezo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.welrezo.Activity.HomeActivity;
import com.welrezo.Activity.MeActivity;
import com.welrezo.Activity.RegistCarActivity;
import com.welrezo.Activity.SelectCityActivity;
import com.welrezo.Activity.ToRegistCarActivity;
import com.welrezo.Activity.UploadCardActivity;
import com.welrezo.BaseClazz.BaseApplication;
import com.welrezo.ImageUtils.SelectImageActivity;
import com.welrezo.ImageUtils.crop.SelectOptions;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Widget.RightEditView;
import com.welrezo.Widget.WheelView.TimePicker;
import com.welrezo.Widget.WheelView.WheelView;
import com.welrezo.server.DriverApiServer;

import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Tools.PreferenceUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.IntSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Car registration by a new driver: the chooser, the form, the photo upload, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class RegistCarTest {
    /**
     * The server holds no car for this number until a registration succeeds, which the form test
     * checks.
     */
    private static final String MOBILE = "13900000001";
    /**
     * The upload screen requests these three permissions in this order; tests that go straight to
     * the picker grant them beforehand.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private DriverApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = DriverApiServer.startForApp();
        Screens.loggedIn(server, MOBILE);
    }

    @After
    public void tearDown() {
        // Idles first so that queued main-thread work runs while the server is still up.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void chooserZonesOpenTheFormWithItsType() {
        // Each zone is paired with the title the form must show. The form's type extra is the
        // zone's index plus one, so zone 1 gives "1" and zone 2 gives "2".
        int[][] zones = {{R.id.ll_zone1, R.string.registcar}, {R.id.ll_zone2, R.string.registcar_p}};
        for (int i = 0; i < 2; i++) {
            // A new chooser is opened each time because picking a zone finishes the previous one.
            ToRegistCarActivity chooser = Robolectric.setupActivity(ToRegistCarActivity.class);
            click(chooser, zones[i][0]);
            RegistCarActivity form = Screens.next(chooser, RegistCarActivity.class);
            assertEquals(String.valueOf(i + 1), form.getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR));
            assertEquals(app.getString(zones[i][1]), text(form, R.id.title_middle));
            assertTrue(chooser.isFinishing());
        }
    }

    @Test
    public void newDriverRegistersCarWithPhotosAndProfileShowsPending() throws Exception {
        // Granted up front so the photo rows lead straight to the picker.
        shadowOf(app).grantPermissions(PERMS);
        RegistCarActivity form = open(RegistCarActivity.class, "2");
        click(form, R.id.retv_city);
        SelectCityActivity cities = Screens.next(form, SelectCityActivity.class);
        // Lets the city list fill before its first row is read.
        Screens.settle();
        View firstCity = ((RecyclerView) cities.findViewById(R.id.recy_cityname)).getChildAt(0);
        String city = ((TextView) firstCity.findViewById(R.id.tv_city_name)).getText().toString();
        click(firstCity);
        back(form, cities);
        assertEquals(city, row(form, R.id.retv_city).getRightText());
        row(form, R.id.retv_driver_name).setRightText("张三");
        row(form, R.id.retv_driving_cardid).setRightText("11010519491231002X");
        // pickDate turns the wheels and returns the row's text, which is not zero-padded: 2012, 5,
        // 9 gives 2012-5-9.
        assertEquals("2012-5-9", pickDate(form, R.id.retv_driving_firstday, 2012, 5, 9));
        for (int rowId : new int[]{R.id.retv_driving_photo, R.id.retv_moving_photo}) {
            click(form, rowId);
            UploadCardActivity upload = Screens.next(form, UploadCardActivity.class);
            // The picker opens from the photo view and gets the generated picture; next then
            // uploads it and closes the screen with the stored path.
            pick(upload, R.id.iv_photo);
            click(upload, R.id.bt_next);
            back(form, upload);
            assertEquals(app.getString(R.string.uploaded), row(form, rowId).getRightText());
        }
        // The plate: the prefix the wheel shows, or the one the driver turns it to, then the rest.
        String[] prefixes = app.getResources().getStringArray(R.array.ecarnum);
        // With no prefix given, the wheel stays on its initial item, the first entry of ecarnum.
        assertEquals(prefixes[0] + "A12345", plate(form, null, "A12345"));
        assertEquals("津B54321", plate(form, "津", "B54321"));
        row(form, R.id.retv_moving_owner).setRightText("张三");
        row(form, R.id.retv_moving_cartype).setRightText("白大众朗逸");
        // The last day of the last month must also come through unchanged.
        assertEquals("2016-12-31", pickDate(form, R.id.retv_moving_registday, 2016, 12, 31));

        click(form, R.id.bt_next);
        // Submitting is asynchronous, so the test waits for the form to close.
        Screens.waitUntil(form::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Map<?, ?> car = (Map<?, ?>) ((List<?>) server.driverInfo(MOBILE).get("car")).get(0);
        // Because no car was chosen from a picker, the typed text "白大众朗逸" is split into the colour
        // "白" and the brand "大众朗逸", with an empty model. The type is the "2" the form was opened
        // with, and the status is "0".
        assertEquals(Arrays.asList("0", "2", "津B54321", "白", "大众朗逸", ""), Arrays.asList(car.get("status"),
                car.get("type"), car.get("car_plate"), car.get("car_color"), car.get("car_brand"), car.get("car_model")));

        // After success the form starts HomeActivity. The wait makes sure the new car is in the
        // stored driver info before the profile opens.
        HomeActivity home = Screens.next(form, HomeActivity.class);
        BaseApplication application = (BaseApplication) app;
        Screens.waitUntil(() -> application.getDriverInfo() != null && application.getDriverInfo().getCar().size() == 1);
        click(home, R.id.title_left);
        MeActivity me = Screens.next(home, MeActivity.class);
        // A car with status "0" gives the unapproved profile view, with registration progress in
        // place of the route entry.
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_unpass).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_havaregist).getVisibility());
        assertEquals(app.getString(R.string.me_progress), text(me, R.id.tv_me_route));
    }

    @Test
    public void formChecksFieldsInOrderThenShowsServerRefusal() {
        RegistCarActivity form = open(RegistCarActivity.class, "1");
        // Each field is paired with the toast shown when it is the first one still missing.
        // Filling them in this order makes each press of next report the following field.
        int[][] fields = {{R.id.retv_city, R.string.registcar_nocity},
                {R.id.retv_driver_name, R.string.registcar_nodrivercardinfo_name},
                {R.id.retv_driving_cardid, R.string.registcar_nodrivercardinfo_idcard},
                {R.id.retv_driving_firstday, R.string.registcar_nodrivercardinfo_firstday},
                {R.id.retv_moving_num, R.string.registcar_nomovingcardinfo_num},
                {R.id.retv_moving_owner, R.string.registcar_nomovingcardinfo_owner},
                {R.id.retv_moving_cartype, R.string.registcar_nomovingcardinfo_type},
                {R.id.retv_moving_registday, R.string.registcar_nomovingcardinfo_registday}};
        // Values in the same order as fields; the vehicle text begins with a colour.
        String[] values = {"北京", "李四", "110105194912310021", "2010-1-1", "京A11111", "李四", "黑奥迪A6", "2015-6-1"};
        for (int i = 0; i < fields.length; i++) {
            // The photos are checked after the first-day field and before the plate.
            if (fields[i][0] == R.id.retv_moving_num) {
                // Photos not uploaded yet: "next" asks for them. Then each upload screen returns
                // a path that the server does not hold.
                click(form, R.id.bt_next);
                assertEquals(app.getString(R.string.registcar_nophoto), ShadowToast.getTextOfLatestToast());
                for (int rowId : new int[]{R.id.retv_driving_photo, R.id.retv_moving_photo}) {
                    click(form, rowId);
                    // The upload screen's result is simulated with a path the server never
                    // received.
                    shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), FinalTools.COMMON_RES_CODE,
                            new Intent().putExtra(FinalTools.COMMON_INTENT_STR, "uploads/none.jpg"));
                }
            }
            click(form, R.id.bt_next);
            assertEquals(app.getString(fields[i][1]), ShadowToast.getTextOfLatestToast());
            // Filling the field lets the next press move on to the following check.
            row(form, fields[i][0]).setRightText(values[i]);
        }
        // Complete, but the photos never reached the server: its message shows, the form stays.
        click(form, R.id.bt_next);
        // The server's refusal message is shown as a toast.
        Screens.waitUntil(() -> "请上传驾驶证照片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // A refused submission leaves no car on the server.
        assertTrue(((List<?>) server.driverInfo(MOBILE).get("car")).isEmpty());

        // Photos on the server, and a car as the car picker (request 10003) answers it: the car's
        // own colour, brand and model are sent.
        Intent answer = new Intent().putExtra(FinalTools.COMMON_INTENT_STR, (String) ((List<?>) server.getState()
                .upload("card.jpg", new byte[]{1})).get(0)).putExtra("car_color", "黑色").putExtra("car_brand", "奥迪")
                .putExtra("car_model", "A6").putExtra("car_id", "7");
        // The same answer goes to all three request codes, so each result handler reads the extras
        // it needs.
        for (int code = 10001; code <= 10003; code++) {
            // Registering each request code first lets receiveResult match the intent with the
            // same action to its code.
            form.startActivityForResult(new Intent("pick" + code), code);
            shadowOf(form).receiveResult(new Intent("pick" + code), FinalTools.COMMON_RES_CODE, answer);
        }
        // The row shows colour and model together: "黑色" followed by "A6".
        assertEquals("黑色A6", row(form, R.id.retv_moving_cartype).getRightText());
        click(form, R.id.bt_next);
        Screens.waitUntil(form::isFinishing);
        Map<?, ?> car = (Map<?, ?>) ((List<?>) server.driverInfo(MOBILE).get("car")).get(0);
        assertEquals(Arrays.asList("黑色", "奥迪", "A6"), Arrays.asList(car.get("car_color"), car.get("car_brand"),
                car.get("car_model")));
    }

    @Test
    public void uploadCardShowsSampleAsksPermissionsAndUploadsCompressedPicture() throws Exception {
        // resId reads which drawable resource the photo view was created from, so each card title
        // is checked against its sample image.
        assertEquals(R.mipmap.ic_example_drive, resId(upload(R.string.registcar_movingcardinfo_photo)));
        UploadCardActivity upload = upload(R.string.registcar_drivercardinfo_photo);
        assertEquals(R.mipmap.ic_example_moving, resId(upload));

        click(upload, R.id.iv_photo);
        // Without the permissions, tapping the photo requests all three in one call.
        assertArrayEquals(PERMS, shadowOf(upload).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(PERMS);
        // The request code 3 and three grants of 0, which is PERMISSION_GRANTED, are passed in as
        // the system would after the dialog.
        upload.onRequestPermissionsResult(3, PERMS, new int[]{0, 0, 0});
        SelectImageActivity picker = Screens.next(upload, SelectImageActivity.class);
        // No pictures on the device: only the camera entry.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.recy_image)).getAdapter().getItemCount());
        choose(picker);
        // After a pick, the next button's label changes to the confirm text.
        assertEquals(app.getString(R.string.sure), text(upload, R.id.bt_next));
        // Glide loads the picture asynchronously, so the test waits for its drawable type.
        Screens.waitUntil(() -> ((ImageView) upload.findViewById(R.id.iv_photo)).getDrawable() instanceof GlideBitmapDrawable);

        click(upload, R.id.bt_next);
        assertEquals("图片上传中，请稍后", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(upload::isFinishing);
        assertEquals(FinalTools.COMMON_RES_CODE, shadowOf(upload).getResultCode());
        // The result intent carries the path on the server, and uploadedFile returns the bytes
        // stored there.
        byte[] stored = server.uploadedFile(shadowOf(upload).getResultIntent().getStringExtra(FinalTools.COMMON_INTENT_STR));
        // Re-encoded as JPEG before upload; the compressed copy is removed afterwards.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
        // The source picture is over 200 KB at JPEG quality 100, so staying under this bound shows
        // it was compressed.
        assertTrue(stored.length + " bytes", stored.length <= 200 * 1024); // PhotoUtil's MAX_BYTES
        // The camera directory must hold no leftover files.
        assertEquals(0, new File(CommonUtils.getCameraPath()).list().length);
    }

    @Test
    public void failedUploadShowsErrorAndKeepsItForTheDescription() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        UploadCardActivity upload = upload(R.string.registcar_movingcardinfo_photo);
        // "next" before a picture is picked opens the picker.
        pick(upload, R.id.bt_next);
        // The upload must fail with the server down; the wait matches only the start of the toast
        // because the error text follows it.
        Screens.serverDown(server);
        click(upload, R.id.bt_next);
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("图片上传失败"));
        // Clears the server address property before the next screen is opened.
        System.clearProperty(DriverApiServer.SERVER_PROPERTY);
        // The upload's exception text is kept in preferences under "upload". ConnectException
        // shows that nothing was listening.
        String error = PreferenceUtils.getInstance().getString("upload", "");
        assertTrue(error, error.startsWith("java.net.ConnectException"));
        assertEquals("图片上传失败" + error, ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(CommonUtils.getCameraPath()).list().length);
        assertFalse(upload.isFinishing());
        // A newly opened upload screen, even one for the other card, shows the stored error as its
        // description.
        assertEquals(error, text(upload(R.string.registcar_drivercardinfo_photo), R.id.tv_desc));
    }

    private UploadCardActivity upload(int card) {
        return open(UploadCardActivity.class, app.getString(card));
    }

    private <T extends Activity> T open(Class<T> type, String extra) {
        // The extra under COMMON_INTENT_STR is the registration type for the form and the card
        // title for the upload screen.
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra(FinalTools.COMMON_INTENT_STR, extra)).setup().get();
    }

    /** Opens the picker from the view and picks a picture in it. */
    private void pick(UploadCardActivity upload, int viewId) throws Exception {
        click(upload, viewId);
        choose(Screens.next(upload, SelectImageActivity.class));
    }

    /**
     * Writes a real picture (a grainy photo, over 200 KB as a JPEG of quality 100) and hands it to
     * the callback the picker holds, as a pick does.
     */
    private void choose(SelectImageActivity picker) throws Exception {
        File file = new File(app.getFilesDir(), "card.png");
        // A 1000 by 800 gradient with per-pixel noise from a fixed seed, so every run writes the
        // same picture and the noise keeps the JPEG large.
        Bitmap bitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        Random grain = new Random(1);
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 1000; x++) {
                // n is between 0 and 63, so channels stay within range: red reaches at most 191 +
                // 63 = 254, and blue at most 128 + 63 = 191.
                int n = grain.nextInt(64);
                bitmap.setPixel(x, y, Color.rgb(x * 192 / 1000 + n, y * 192 / 800 + n, 128 + n));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as PNG, which is lossless, so the screen's re-encoding produces the JPEG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // mOptions is a private field, read by reflection so that the pick callback can be called
        // without a thumbnail to tap.
        Field options = SelectImageActivity.class.getDeclaredField("mOptions");
        options.setAccessible(true);
        ((SelectOptions) options.get(picker)).getCallback().doSelected(new String[]{file.getPath()});
        // Finished after the callback, as a real pick would close the picker.
        picker.finish();
    }

    /** The child screen closes; its result reaches the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // The wait covers children that finish asynchronously, such as an upload that must reach
        // the server first.
        Screens.waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    private static String pickDate(Activity form, int rowId, int year, int month, int day) {
        // The tap opens the date dialog, which then becomes the latest dialog.
        click(form, rowId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) dialog.findViewById(R.id.tp_dialog_content);
        // Its wheels side by side: year, month, day.
        turn((WheelView) picker.getChildAt(0), picker::getmYear, year);
        // The month wheel and getmMonth are zero-based, so month 5 stops at 4.
        turn((WheelView) picker.getChildAt(1), picker::getmMonth, month - 1);
        turn((WheelView) picker.getChildAt(2), picker::getmDay, day);
        click(dialog.findViewById(R.id.tv_dialog_sure));
        // Confirming must close the dialog before the row is read.
        assertFalse(dialog.isShowing());
        return row(form, rowId).getRightText();
    }

    private static String plate(Activity form, String prefix, String rest) {
        click(form, R.id.retv_moving_num);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (prefix != null) {
            // The wheel lists the plate prefixes of array ecarnum.
            List<String> prefixes = Arrays.asList(form.getResources().getStringArray(R.array.ecarnum));
            ((WheelView) dialog.findViewById(R.id.wheel_carnum)).setDefault(prefixes.indexOf(prefix));
        }
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText(rest);
        click(dialog.findViewById(R.id.tv_dialog_sure));
        // The row holds the prefix followed by the typed rest, for example "津" and "B54321" give
        // "津B54321".
        return row(form, R.id.retv_moving_num).getRightText();
    }

    /** Turns the wheel item by item, as finished scrolls report them, until the picker holds value. */
    private static void turn(WheelView wheel, IntSupplier picked, int value) {
        // Each setDefault(i) selects item i, and the loop stops once the picker's value equals the
        // target. If the value is not reached within 200 items, the test fails instead of looping
        // forever.
        for (int i = 0; picked.getAsInt() != value; i++) {
            assertTrue("no item for " + value, i < 200);
            wheel.setDefault(i);
        }
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap; then the main looper runs, which lets ButterKnife's click debounce take taps again. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RightEditView row(Activity activity, int id) {
        // Only for rows that are RightEditView; any other view throws ClassCastException.
        return (RightEditView) activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int resId(UploadCardActivity upload) {
        // getCreatedFromResId gives the resource id the drawable was loaded from.
        return shadowOf(((ImageView) upload.findViewById(R.id.iv_photo)).getDrawable()).getCreatedFromResId();
    }
}
