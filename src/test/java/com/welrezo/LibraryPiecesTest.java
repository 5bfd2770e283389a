/*
 * Drives library pieces on Robolectric activities: the letter-indexed CarTypeListView and the city
 * picker that shares its layout, four RecyclerView adapters fed Gson-built beans, the loading
 * dialog, a ButterKnife-style view holder, EventBus events, the alert sound and the distance
 * sorts. layOut gives views fixed exact sizes so rows exist without a window, and rowTexts reads a
 * row through its visible text views. The events field is filled by the onEvent subscriber only
 * while the test instance is registered. Letter-bar touches go through dispatchTouchEvent, with y
 * taken as a fraction of the bar's height.
 */
package com.welrezo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.welrezo.Activity.SelectCityActivity;
import com.welrezo.Adapter.BankAdapter;
import com.welrezo.Adapter.CarChildAdapter;
import com.welrezo.Adapter.CarTypeAdapter;
import com.welrezo.Adapter.ColorAdapter;
import com.welrezo.BaseClazz.BasisViewHolder;
import com.welrezo.Events.BaseEvent;
import com.welrezo.Events.CancelEvent;
import com.welrezo.Events.NewOrderEvent;
import com.welrezo.Model.BankModel;
import com.welrezo.Model.CarTypeChildListBean;
import com.welrezo.Model.ColorBean;
import com.welrezo.Model.HotCarTypeBean;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.Utils.CalDistanceUtils;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.PlayM4aUtils;
import com.welrezo.Widget.CarTypeListView;

import muan.com.utils.Tools.ShowLoadingDialog;
import muan.com.utils.Widget.CircleRelativeLayout;
import muan.com.utils.Widget.CityList.CityModel;
import muan.com.utils.Widget.CityList.CityOnClickListener;
import muan.com.utils.Widget.WaitProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pieces offered to callers that no screen uses yet (car type lists, loading dialog, view
 * holder, events, alert sound), each used as its code says on a running activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Collects posted events in delivery order; onEvent appends here only between register and
     * unregister in the third test, so index 0 is the first event posted.
     */
    private final List<BaseEvent> events = new ArrayList<>();

    @Test
    public void carTypeListGroupsByLetterScrollsToItsFirstItemAndReportsTheName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarTypeListView view = new CarTypeListView(activity, null);
        // Ten cars under A and then ten under B, so the first B car sits at adapter position 10.
        List<CityModel> cars = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            cars.add(new CityModel("奥迪" + i, "A"));
        }
        for (int i = 0; i < 10; i++) {
            cars.add(new CityModel("宝马" + i, "B"));
        }
        view.setList(cars);
        final List<String> clicked = new ArrayList<>();
        view.setCityClickListener(new CityOnClickListener() {
            @Override
            public void onCityClick(String cityName) {
                clicked.add(cityName);
            }
        });
        // An exact 480 by 300 layout makes the RecyclerView lay out its rows; before it,
        // getChildAt would find none.
        layOut(view, 480, 300);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recy_cityname);
        View letters = view.findViewById(R.id.letterview);
        // The first row of a letter group shows the letter above the name, while the next row's
        // header is hidden, so rowTexts leaves it out.
        assertEquals(Arrays.asList("A", "奥迪0"), rowTexts(list.getChildAt(0)));
        assertEquals(Collections.singletonList("奥迪1"), rowTexts(list.getChildAt(1)));

        // B on the letter bar (its second of 26 letters) brings the first B car into view.
        touch(letters, MotionEvent.ACTION_DOWN, letters.getHeight() * 1.5f / 26);
        // y is 1.5/26 of the bar's height, the middle of the second of 26 equal slots: with a 260
        // px bar that is 15, inside the slot from 10 to 20.
        touch(letters, MotionEvent.ACTION_UP, letters.getHeight() * 1.5f / 26);
        // A second layout pass applies the scroll that the touch requested before any rows are
        // looked up.
        layOut(view, 480, 300);
        View firstB = list.getLayoutManager().findViewByPosition(10);
        assertNotNull(firstB);
        // The first B row must lie fully inside the list and position 0 must be off screen, which
        // shows the list really moved.
        assertTrue(firstB.getBottom() <= list.getHeight());
        assertEquals(Arrays.asList("B", "宝马0"), rowTexts(firstB));
        assertNull(list.getLayoutManager().findViewByPosition(0));

        // The click reports the name alone, without the letter header.
        firstB.performClick();
        assertEquals(Collections.singletonList("宝马0"), clicked);

        // A new list without B cars: B on the letter bar then leaves the list where it is.
        List<CityModel> audis = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            audis.add(new CityModel("奥迪" + i, "A"));
        }
        view.setList(audis);
        // Touching A first puts the list at its top, so if touching B leaves it unmoved, position
        // 0 is still laid out.
        view.onTouchingLetterChanged("A");
        view.onTouchingLetterChanged("B");
        layOut(view, 480, 300);
        assertNotNull(list.getLayoutManager().findViewByPosition(0));

        // The city picker shares the list layout: a tapped city is the screen's result.
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // Settle before reading rows, so that the picker's list has been filled and laid out.
        Screens.settle();
        RecyclerView cityRows = (RecyclerView) cities.findViewById(R.id.recy_cityname);
        View firstCity = cityRows.getChildAt(0);
        // Index 1, because the first row of a group shows its letter at index 0.
        String name = rowTexts(firstCity).get(1);
        firstCity.performClick();
        assertTrue(cities.isFinishing());
        // The picker finishes and returns the tapped name in the result intent under
        // FinalTools.COMMON_INTENT_STR.
        assertEquals(name, shadowOf(cities).getResultIntent().getStringExtra(FinalTools.COMMON_INTENT_STR));
    }

    @Test
    public void carAndBankAdaptersFillTheirRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The JSON carries a drawable resource id as imgRes, so the row's image must end up with a
        // drawable.
        HotCarTypeBean car = bean("{name:'大众',imgRes:" + R.drawable.shape_round_gold_15 + "}", HotCarTypeBean.class);
        View carRow = rows(activity, new CarTypeAdapter(Collections.singletonList(car), activity)).getChildAt(0);
        assertEquals(Collections.singletonList("大众"), rowTexts(carRow));
        assertNotNull(((ImageView) carRow.findViewById(R.id.iv_carimg)).getDrawable());

        ColorBean red = bean("{colorName:'红色',colorRes:'#ff0000'}", ColorBean.class);
        ColorBean white = bean("{colorName:'白色',colorRes:'#ffffff'}", ColorBean.class);
        RecyclerView colors = rows(activity, new ColorAdapter(Arrays.asList(red, white), activity));
        CircleRelativeLayout redBlock = (CircleRelativeLayout) colors.getChildAt(0).findViewById(R.id.rl_color);
        CircleRelativeLayout whiteBlock = (CircleRelativeLayout) colors.getChildAt(1).findViewById(R.id.rl_color);
        // circles records drawCircle calls: red is drawn as one red circle, while white draws no
        // circle and has a background instead.
        assertEquals(Collections.singletonList(Color.RED), circles(redBlock));
        assertEquals(Collections.singletonList("红色"), rowTexts(colors.getChildAt(0)));
        assertNotNull(whiteBlock.getBackground());
        assertEquals(Collections.emptyList(), circles(whiteBlock));
        assertEquals(Collections.singletonList("白色"), rowTexts(colors.getChildAt(1)));

        CarTypeChildListBean.ResultBean.CarlistBean model =
                bean("{fullname:'大众 朗逸'}", CarTypeChildListBean.ResultBean.CarlistBean.class);
        View modelRow = rows(activity, new CarChildAdapter(Collections.singletonList(model), activity)).getChildAt(0);
        // The model row hides its colour block and shows only the full name.
        assertEquals(View.GONE, modelRow.findViewById(R.id.rl_color).getVisibility());
        assertEquals(Collections.singletonList("大众 朗逸"), rowTexts(modelRow));

        BankModel bank = bean("{bank_name:'中国银行',icon:'boc.png'}", BankModel.class);
        // Only the bank name is checked here; the icon file name is not.
        View bankRow = rows(activity, new BankAdapter(Collections.singletonList(bank), activity)).getChildAt(0);
        assertEquals(Collections.singletonList("中国银行"), rowTexts(bankRow));
    }

    @Test
    public void loadingDialogHolderEventsAndAlertWorkOnAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShowLoadingDialog.showProgressBar(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WaitProgressDialog);
        assertTrue(dialog.isShowing());
        ShowLoadingDialog.showProgressBar(activity); // an overlapping load
        // A single dismiss after two shows must hide both the first dialog and the latest one.
        ShowLoadingDialog.dismissProgressBar();
        assertFalse(dialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        View row = LayoutInflater.from(activity).inflate(R.layout.item_bank, null);
        // Constructing the holder binds it; tvName being the tv_fee1 view shows that
        // BankRow_ViewBinding ran.
        BankRow holder = new BankRow(row);
        assertSame(row, holder.mRootView);
        assertSame(row.findViewById(R.id.tv_fee1), holder.tvName);

        // Registering this instance routes both posts to onEvent; unregistering afterwards keeps
        // later posts out of the events list.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new NewOrderEvent("新订单", 2));
        EventBus.getDefault().post(new CancelEvent("乘客已取消"));
        EventBus.getDefault().unregister(this);
        // Both event subclasses reach the single BaseEvent subscriber in posting order, with their
        // message and type.
        assertEquals("新订单", events.get(0).getMsg());
        assertEquals(2, events.get(0).getType());
        assertEquals("乘客已取消", events.get(1).getMsg());

        // Every media source reports a 500 ms duration and no preparation delay, so playback
        // completes on the scheduler once 500 ms have passed.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(org.robolectric.shadows.util.DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(500, 0);
            }
        });
        final List<MediaPlayer> done = new ArrayList<>();
        PlayM4aUtils.playm4a(activity.getApplicationContext(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                done.add(mp);
            }
        });
        // Nothing completes before the clock moves.
        assertTrue(done.isEmpty());
        // Moving 600 ms passes the 500 ms duration, so completion fires exactly once.
        Screens.advance(600);
        assertEquals(1, done.size());
        // The player played the dangdang raw resource and is in END, the state a player enters
        // after release.
        assertEquals(R.raw.dangdang, shadowOf(done.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(done.get(0)).getState());
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    /** A caller's holder of a bank row, bound through BasisViewHolder. */
    public static class BankRow extends BasisViewHolder {
        /**
         * Package-private so that the binding class below can assign it.
         */
        TextView tvName;

        public BankRow(View view) {
            super(view);
        }
    }

    /** BankRow's binding, in the form the app's bindings take. */
    public static class BankRow_ViewBinding implements Unbinder {
        private BankRow target;

        public BankRow_ViewBinding(BankRow target, View source) {
            this.target = target;
            // findRequiredViewAsType throws, naming the field, if tv_fee1 is missing or is not a
            // TextView.
            target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_fee1, "field 'tvName'", TextView.class);
        }

        @Override
        public void unbind() {
            // unbind clears both the view and the target, so neither stays held after unbinding.
            target.tvName = null;
            target = null;
        }
    }

    /** A bean as the app's Retrofit converter reads it from the server's JSON. */
    private static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /** The colours of the circles the view draws. */
    private static List<Integer> circles(View view) {
        final List<Integer> colors = new ArrayList<>();
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero size on an
        // unlaid view; the overridden drawCircle records each paint colour instead of reading
        // pixels.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colors.add(paint.getColor());
            }
        });
        return colors;
    }

    private static RecyclerView rows(Activity activity, RecyclerView.Adapter<?> adapter) {
        // A fresh list with a vertical layout manager, laid out at 480 by 800 so that its first
        // rows are bound and attached as children.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layOut(list, 480, 800);
        return list;
    }

    private static void layOut(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the layout params ask for, and layout then
        // places the view at the origin.
        view.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is the view's horizontal centre; the current uptime serves as both the down time and
        // the event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    /** The texts of a row's visible text views. */
    private static List<String> rowTexts(View row) {
        List<String> out = new ArrayList<>();
        android.view.ViewGroup group = (android.view.ViewGroup) row;
        // Only direct children are read, and GONE or INVISIBLE text views are skipped, which is
        // how a hidden letter header drops out.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                out.add(((TextView) child).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void distanceSortsPutTheNearestFirstWithinAMetre() {
        // About 101.2, 100.6 and 100.1 m north of the car, farthest first.
        LatLonPoint car = new LatLonPoint(39.9, 116.4);
        List<NaviLatLng> points = new ArrayList<>();
        List<PCWaitBean.PcOrderBean> orders = new ArrayList<>();
        // Each step is 0.000005 degrees of latitude, about 0.56 m, so both sorts must tell points
        // apart by less than a metre.
        for (String lat : new String[]{"39.90091", "39.900905", "39.9009"}) {
            points.add(new NaviLatLng(Double.parseDouble(lat), 116.4));
            // Each order carries its point as a "lat,lng" string in user_location and its latitude
            // as user_address, so it can be identified after sorting.
            orders.add(bean("{user_address:'" + lat + "',user_location:'" + lat + ",116.4'}", PCWaitBean.PcOrderBean.class));
        }
        // Both calls reorder the given lists in place, putting the point nearest the car first.
        CalDistanceUtils.compareList(car, points);
        CalDistanceUtils.sortList(car, orders);
        assertEquals(Arrays.asList(39.9009, 39.900905, 39.90091),
                Arrays.asList(points.get(0).getLatitude(), points.get(1).getLatitude(), points.get(2).getLatitude()));
        assertEquals("39.9009 39.900905 39.90091", orders.get(0).getUser_address() + " "
                + orders.get(1).getUser_address() + " " + orders.get(2).getUser_address());
    }
}
