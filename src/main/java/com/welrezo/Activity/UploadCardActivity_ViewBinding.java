/*
 * Wires the upload screen's views into the activity's fields and sends taps on the back arrow, the
 * photo, the next button and the rest text to one handler, onViewClicked. The handler gets the
 * tapped view, so it can tell the four taps apart. The constructor must run on a view tree that
 * already holds every id, because each lookup is required. Each clickable view is also kept in a
 * field of this binding, so unbind can remove its listener; unbind may run only once, since it
 * ends by clearing target.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the photo upload screen and routes taps on the photo, next, skip and back to onViewClicked.
 */
public class UploadCardActivity_ViewBinding<T extends UploadCardActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null when unbind finishes, and that is how a second
   * unbind call is caught.
   */
  protected T target;

  /**
   * Keeps the next button's view so unbind can remove its listener even after the activity's own
   * field has been nulled.
   */
  private View view2131624052;

  private View view2131624079;

  private View ivPhotoView;

  private View view2131624182;

  @UiThread
  public UploadCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when title_left is missing from source, and the quoted field and
    // method names go into the error message, so a layout change fails at bind time rather than as
    // a later null.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same method and pass the clicked view, so the activity
        // must branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131624052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onViewClicked'");
    target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first. The listeners can still be removed afterwards
    // because this binding keeps its own references to the clickable views.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.tv_desc = null;
    target.ivPhoto = null;
    target.btNext = null;
    target.tvRest = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624052.setOnClickListener(null);
    view2131624052 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;

    // Cleared last, so the null check at the top of unbind rejects any later call.
    this.target = null;
  }
}
