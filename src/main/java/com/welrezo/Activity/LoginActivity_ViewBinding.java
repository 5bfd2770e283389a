/*
 * Binds LoginActivity's ten view fields, among them the VerificationCodeInput and the phone input.
 * It attaches debouncing listeners to the four clickable ones: back, resend, the agreement row and
 * next. Each listener forwards to onViewClicked, which tells them apart by id. The clickable views
 * are kept in named private fields so unbind can detach their listeners.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

import muan.com.utils.Widget.VerificationCodeInput;

/**
 * Binds the login screen's views and routes taps on back, resend, next and the agreement row to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvSendagainView;

  private View ivBackView;

  private View view2131624052;

  private View llAgreeView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description if iv_back is missing,
    // and castView does so if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // againPaypswdPet must be a VerificationCodeInput at again_paypswd_pet; any other class makes
    // findRequiredViewAsType throw.
    target.againPaypswdPet = Utils.findRequiredViewAsType(source, R.id.again_paypswd_pet, "field 'againPaypswdPet'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.tv_sendagain, "field 'tvSendagain' and method 'onViewClicked'");
    target.tvSendagain = Utils.castView(view, R.id.tv_sendagain, "field 'tvSendagain'", TextView.class);
    tvSendagainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInputVercode = Utils.findRequiredViewAsType(source, R.id.rl_input_vercode, "field 'rlInputVercode'", RelativeLayout.class);
    target.ivAgreeimg = Utils.findRequiredViewAsType(source, R.id.iv_agreeimg, "field 'ivAgreeimg'", ImageView.class);
    // The whole ll_agree LinearLayout is the tap target. A tap anywhere in that row, including on
    // ivAgreeimg if that view does not take clicks itself, reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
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
    // The field etInputPhone is bound to et_inputphone and llPhone to ll_phone; neither gets a
    // listener.
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_inputphone, "field 'etInputPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The ten view fields are nulled, so LoginActivity code that runs after unbinding must not
    // touch them.
    target.ivBack = null;
    target.tvNumber = null;
    target.againPaypswdPet = null;
    target.tvSendagain = null;
    target.rlInputVercode = null;
    target.ivAgreeimg = null;
    target.llAgree = null;
    target.btNext = null;
    target.etInputPhone = null;
    target.llPhone = null;

    // The listeners are detached so the views no longer hold on to the target.
    tvSendagainView.setOnClickListener(null);
    tvSendagainView = null;
    // The four stored clickable views lose their listeners in an order that has no effect on the
    // result.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    view2131624052.setOnClickListener(null);
    view2131624052 = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;

    this.target = null;
  }
}
