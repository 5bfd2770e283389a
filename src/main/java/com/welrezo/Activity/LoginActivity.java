/*
 * Signs a user in with a phone number and an SMS code, using two panels. On the phone panel the
 * agreement must be ticked before bt_next switches to the code panel and requests a code. On the
 * code panel, the VerificationCodeInput calls login once it is complete. Each code request starts
 * a background countdown thread that ticks time once a second and posts the resend label to the
 * UI. The thread shares the volatile result and countdown fields with the handlers that stop it. A
 * successful login stores the token and key, then opens HomeActivity a second later.
 */
package com.welrezo.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.BaseModel;
import com.welrezo.Http.ComparatorUtil;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Http.UrlConfig;
import com.welrezo.Model.LoginBean;
import com.welrezo.R;
import com.welrezo.Utils.AppManager;
import com.welrezo.Utils.FinalTools;

import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Tools.PreferenceUtils;
import muan.com.utils.Widget.VerificationCodeInput;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    /**
     * Loop flag for the countdown thread; set false to stop it from the UI thread.
     */
    private volatile boolean result = true;
    /** The current countdown run; the thread of an earlier run stops at its next tick. */
    private volatile int countdown;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.again_paypswd_pet)
    VerificationCodeInput againPaypswdPet;
    @BindView(R.id.tv_sendagain)
    TextView tvSendagain;
    @BindView(R.id.rl_input_vercode)
    RelativeLayout rlInputVercode;
    @BindView(R.id.iv_agreeimg)
    ImageView ivAgreeimg;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.et_inputphone)
    EditText etInputPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    /**
     * Toggled by ll_agree; while it is false, bt_next refuses to move on to the code panel.
     */
    boolean isAgree = false;
    /**
     * Seconds left on the resend label; the countdown thread writes it, and the request callbacks
     * set it to 1 to end a run early.
     */
    private int time = 60;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Fires when every box of the code input is filled and passes the code to login; login
        // reads the phone number from etInputPhone again at that moment.
        againPaypswdPet.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String s) {
                login(s);
            }
        });
    }

    @OnClick({R.id.tv_sendagain, R.id.iv_back, R.id.bt_next, R.id.ll_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resending calls showTime again, which bumps countdown, so any thread still running
            // stops without resetting state.
            case R.id.tv_sendagain:
                testGetCode();

                break;
            case R.id.iv_back:
                llPhone.setVisibility(View.VISIBLE);
                rlInputVercode.setVisibility(View.GONE);
                // Stops the countdown loop at its next check; the resend label is not restored
                // here and keeps its last posted text until the next showTime.
                result = false;
                againPaypswdPet.getFocusAgain();
                break;
            case R.id.bt_next:
                if (!isAgree) {
                    MessageUtils.alertLongMessageCENTER(getString(R.string.login_agree_content_choice));
                } else {
                    llPhone.setVisibility(View.GONE);
                    rlInputVercode.setVisibility(View.VISIBLE);
                    rlInputVercode.requestFocus();
                    tvNumber.setText(getString(R.string.pswd_vertify_tip) + etInputPhone.getText().toString());
                    testGetCode();
                }
                break;
            case R.id.ll_agree:
                // The image is chosen from the current value before the flag flips, so the tick
                // image and isAgree stay in step.
                if (isAgree) {
                    ivAgreeimg.setImageResource(R.mipmap.ic_agree_gray);
                } else {
                    ivAgreeimg.setImageResource(R.mipmap.ic_agree_green);
                }
                isAgree = !isAgree;
                break;
        }
    }

    // Requests a verification code for the entered phone number
    private void testGetCode() {
        // The countdown starts before the request, so the resend label locks even if the request
        // later fails; both failure paths then set time to 1.
        showTime();
        HttpHelper.getInstance().getRetrofitService(this, "http://sms-api.example/").getVertifyCode(new CreatMap.Builder(false).addParams("mobile", etInputPhone.getText().toString()).addParams("flag", "login").build().getParam())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                        // Ends the countdown at its next tick, which unlocks the resend button.
                        time = 1;
                    }

                    @Override
                    public void onNext(BaseModel o) {
                        // A reply that arrives with a non-success code is treated like an error:
                        // its message is shown and the countdown ends.
                        if (o.getCode() != UrlConfig.RESPONSE_SUCCESS) {
                            MessageUtils.alertLongMessageCENTER(o.getMsg());
                            time = 1;
                        }
                    }
                });
    }

    private void login(String s) {
        // Alerts only when the live registration id and the saved jpushid join to an empty string,
        // that is, when both are empty.
        if (TextUtils.isEmpty(JPushInterface.getRegistrationID(this) + PreferenceUtils.getInstance().getString("jpushid", ""))) {
            MessageUtils.alertMessageCENTER("请重新启动应用");
        } else {
            // The live registration id is sent; the saved jpushid stands in while it is empty.
            String jpushid = JPushInterface.getRegistrationID(this);
            if (TextUtils.isEmpty(jpushid)) {
                jpushid = PreferenceUtils.getInstance().getString("jpushid", "");
            }
            // ResponseFunc maps the raw reply to a LoginBean before onNext; in RxJava an exception
            // thrown inside map also goes to onError, which shows login_fail.
            HttpHelper.getInstance().getRetrofitService(this).postLogin(new CreatMap.Builder(false).addParams("mobile", etInputPhone.getText().toString()).addParams("code", s).addParams("registration_id", jpushid).build().getParam())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map(new ResponseFunc<LoginBean>()).subscribe(new Subscriber<LoginBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    MessageUtils.alertLongMessageCENTER(LoginActivity.this.getString(R.string.login_fail));

                }

                @Override
                public void onNext(LoginBean o) {
                    MessageUtils.alertLongMessageCENTER(LoginActivity.this.getString(R.string.login_success));
                    // Token and key are written both to preferences and to the static
                    // FinalTools.TOKEN and ComparatorUtil.KEY, so code that reads the static
                    // fields sees the new values at once.
                    PreferenceUtils.getInstance().saveString(FinalTools.KEY_TOKEN, o.getToken());
                    PreferenceUtils.getInstance().saveString(FinalTools.KEY_KEY, o.getKey());
                    FinalTools.TOKEN = o.getToken();
                    ComparatorUtil.KEY = o.getKey();
                    // The one-second delay keeps the success message on screen before HomeActivity
                    // starts and this screen finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoginActivity.this.startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                            LoginActivity.this.finish();
                        }
                    }, 1000);
                }
            });
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    // Counts down the resend button once per second until it may be clicked again
    public void showTime() {
        time = 60;
        result = true;
        // Capturing the incremented counter lets this thread detect that a later showTime has
        // replaced it.
        final int run = ++countdown;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (result && run == countdown) {
                    // The decrement comes before the sleep, so the first label, posted about one
                    // second in, reads 59; the run ends on the tick where time reaches 1, after 59
                    // ticks.
                    time--;
                    try {
                        Thread.sleep(1000);
                        tvSendagain.post(new Runnable() {
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void run() {
                                tvSendagain.setText(time + getString(R.string.pswd_vertify_later));
                                tvSendagain.setClickable(false);
                            }
                        });
                        // Setting result to false ends the loop after this tick; the second post
                        // restores the send label and makes it clickable again.
                        if (time <= 1) {
                            result = false;
                            tvSendagain.post(new Runnable() {
                                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void run() {
                                    tvSendagain.setText(getString(R.string.pswd_vertify_send));
                                    tvSendagain.setClickable(true);
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        // An interrupt only prints the stack trace; the loop then goes on with the
                        // next tick.
                        e.printStackTrace();
                    }
                }
                // Reset after exit so the next showTime starts from the same state, unless a
                // newer run has taken over.
                if (run == countdown) {
                    result = true;
                    time = 60;
                }

            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the code panel falls through to super; only the phone panel uses the
        // double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llPhone.getVisibility() == View.VISIBLE) {
                exit();
                // Returning here without calling super keeps the default back handling from
                // finishing the screen on the first press.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so the pending-exit state is shared by every LoginActivity instance in the process.
     */
    private static boolean isExit = false;
    /**
     * Receives the delayed 1001 message sent by exit and clears isExit, which closes the
     * two-second window.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    isExit = false;
                    break;
                default:
                    break;
            }
        }
    };

    private void exit() {
        // The first press sets isExit and schedules its reset two seconds later; a second press
        // before then calls appExit.
        if (!isExit) {
            isExit = true;
            MessageUtils.alertMessageCENTER("再按一次退出程序");
            Message msg = new Message();
            msg.what = 1001;
            mHandler.sendMessageDelayed(msg, 2000);
        } else {
            AppManager.getInstance().appExit();
        }
    }
}
