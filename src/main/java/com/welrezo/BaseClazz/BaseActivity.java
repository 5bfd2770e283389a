package com.welrezo.BaseClazz;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.welrezo.Utils.AppManager;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: sets the layout of {@link #getContentLayout()}, binds the annotated views,
 * then calls {@link #initView()} and {@link #initData()}. Screens are kept in {@link AppManager}
 * while they live.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    protected Activity mActivity;
    protected BaseApplication mApplication;
    /** Requests of this screen still running: ended when the screen is destroyed. */
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /** Permission requests waiting for an answer, by request code: {granted, refused}. */
    private final SparseArray<Runnable[]> mPermissionCallbacks = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mApplication = (BaseApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        // Every screen draws its own title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Order matters: the window feature must be requested before the content is set, and
        // binding needs the inflated layout before initView uses the views.
        setContentView(getContentLayout());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends running requests so their results do not reach a destroyed screen. Anything added
        // to an unsubscribed CompositeSubscription is unsubscribed at once.
        mSubscriptions.unsubscribe();
        AppManager.getInstance().removeActivity(this);
    }

    /** The layout resource of this screen. */
    public abstract int getContentLayout();

    /** Sets up the views; runs after binding. */
    public abstract void initView();

    /** Loads the screen's data; runs after {@link #initView()}. */
    public abstract void initData();

    /**
     * Does nothing; screens override it for the views they listen to.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Runs granted at once when every permission is already held; otherwise asks for them and runs
     * granted when all were given, refused when any was not.
     */
    public void requestPermission(int requestCode, String[] permissions, Runnable granted, Runnable refused) {
        // Below Android 6 permissions are granted at install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(permissions)) {
            if (granted != null) {
                granted.run();
            }
            return;
        }
        // A second request with the same code replaces the first one's callbacks, which then never
        // run.
        mPermissionCallbacks.put(requestCode, new Runnable[]{granted, refused});
        requestPermissions(permissions, requestCode);
    }

    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable[] callbacks = mPermissionCallbacks.get(requestCode);
        if (callbacks == null) {
            return;
        }
        // Removed before running, so each request's callback runs at most once.
        mPermissionCallbacks.remove(requestCode);
        // An empty grantResults, which the system gives when the request is cancelled, counts as
        // refused.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        Runnable callback = allGranted ? callbacks[0] : callbacks[1];
        if (callback != null) {
            callback.run();
        }
    }
}
