/*
 * Shows a full-width bottom dialog that reports a recharge or membership renewal and animates the
 * user's balance or remaining days. newInstance stores a mode flag in the arguments;
 * onCreateDialog builds the window and binds views, then initView registers a result receiver,
 * sets a mode title and requests member info. Results also come in through showRechargeSuccess,
 * which swaps the visible rows, and setPackagePriceId, which buys a package after three seconds
 * and switches the mode to renewal success. UI work runs through mHandler, whose pending tasks are
 * dropped and whose receiver is unregistered in onDestroyView.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianUserMemberInfoBean;
import com.solbevo.doudian.bean.UserCommentBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.widget.risenumber.RiseNumberTextView;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

public class RechargeSuccessDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_recharge_successTvTitle)
    TextView dialog_recharge_successTvTitle;
    @BindView(R.id.dialog_recharge_successTvExpirationDate)
    TextView dialog_recharge_successTvExpirationDate;
    @BindView(R.id.dialog_recharge_successLlDateLayout)
    LinearLayout dialog_recharge_successLlDateLayout;
    @BindView(R.id.dialog_recharge_successTvDate)
    RiseNumberTextView dialog_recharge_successTvDate;
    @BindView(R.id.dialog_recharge_successTvPrice)
    RiseNumberTextView dialog_recharge_successTvPrice;
    @BindView(R.id.dialog_recharge_successTvCurrent_amount)
    TextView dialog_recharge_successTvCurrent_amount;
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;

    private Bundle bundle;

    /**
     * Bound to the looper of the thread that creates the fragment; all posted and delayed tasks
     * here run on it, and onDestroyView removes any still pending.
     */
    private Handler mHandler = new Handler();

    /**
     * Mode flags compared against fig_index: 0 is recharge, 1 is renewal in progress, 2 is renewal
     * succeeded, 3 is first activation.
     */
    public static int Recharge_fig = 0;//充值
    public static int Membership_fig = 1;//续费
    public static int Membership_success_fig = 2;//续费成功
    public static int First_success_fig = 3;//第一次开通

    /**
     * Read from the arguments in initView; payPackageService overwrites it with
     * Membership_success_fig, which changes how the next member info response is displayed.
     */
    private int fig_index;


    /**
     * The mode goes into the arguments Bundle rather than a field, so it is still readable in
     * initView after the fragment is recreated.
     */
    public static RechargeSuccessDialogFragment newInstance(int fig) {

        RechargeSuccessDialogFragment mRechargeSuccessDialogFragment = new RechargeSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fig", fig);
        mRechargeSuccessDialogFragment.setArguments(bundle);
        return mRechargeSuccessDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView writes to bound views, so it depends on onCreateDialog having bound them first;
        // the returned view is the base class one, and the visible content comes from the dialog's
        // own content view.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The content is set on the Dialog itself, so views exist only inside the dialog and are
        // bound against it below.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);

        // 去除标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置显示的内容布局
        dialog.setContentView(R.layout.dialog_recharge_success);
        // 当点击黑色区域时，设置dialog消失
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // 内容在底部显示
        lp.gravity = Gravity.BOTTOM;
        // 设置内容的宽度为屏幕大小
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width panel along the
        // screen's bottom edge.
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.MyDialogRightAnimation);
        // Must follow setContentView, because the bound ids are looked up in the dialog's content.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick({R.id.dialog_recharge_successRlCloces, R.id.bottom_tvResult})
    public void click(View v) {// 操作监听
        // Both bound ids reach this switch, but only the close area has a case; tapping it
        // dismisses the dialog.
        switch (v.getId()) {
            case R.id.dialog_recharge_successRlCloces://关闭
                dismiss();
                break;

        }
    }

    /**
     * Callback fired by mReceiver when a recharge result broadcast reports success.
     */
    public interface MyRechargeInterface {
        void onDestroys();
    }

    public void setMyRechargeInterface(MyRechargeInterface myRechargeInterface) {
        this.myRechargeInterface = myRechargeInterface;
    }

    private MyRechargeInterface myRechargeInterface;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Removing every pending task keeps the delayed purchase and delayed dismiss from
            // running after the view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            // Nulling the receiver after unregistering makes a later onDestroyView skip the
            // unregister call.
            mReceiver = null;
        }
    }

    private void initView() {
        // Listens for the "mRechargeDialog" action from the moment the view is created;
        // onDestroyView is the matching unregister.
        getActivity().registerReceiver(mReceiver, new IntentFilter("mRechargeDialog"));//充值结果的广播

        bundle = getArguments();
        // Mode 2 sets no title here; its title is set only when a member info response arrives.
        if (bundle != null) {
            fig_index = bundle.getInt("fig");
            if (fig_index == Recharge_fig) {
                this.dialog_recharge_successTvTitle.setText("正在充值...");
            } else if (fig_index == Membership_fig) {
                this.dialog_recharge_successTvTitle.setText("续费中...");
            } else if (fig_index == First_success_fig) {
                this.dialog_recharge_successTvTitle.setText("成功开通会员...");
            }
        }

        //      初始化用户的会员信息
        getDouDianUserMemberInfo();
    }

    /**
     * The "index" extra decides the outcome: 0 is success, and anything else, including a missing
     * extra that defaults to 1, posts a dismiss. On success the recharge listener is told first,
     * then the title changes and member info is fetched again to show the new balance.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int index = intent.getIntExtra("index", 1);
            if (index == 0) {//成功
                if (myRechargeInterface != null) {
                    myRechargeInterface.onDestroys();
                }
                dialog_recharge_successTvTitle.setText("充值成功");
                //              再次刷新用户的会员信息
                getDouDianUserMemberInfo();
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        }
    };

    /**
     * Posted to mHandler so the row changes run on its thread. A recharge shows the price row and
     * hides the date layout; a renewal does the reverse, and the label text changes to match.
     */
    public void showRechargeSuccess(final boolean isRecharge) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isRecharge) {//充值的
                    dialog_recharge_successTvPrice.setVisibility(View.VISIBLE);
                    dialog_recharge_successLlDateLayout.setVisibility(View.GONE);
                    dialog_recharge_successTvCurrent_amount.setText(R.string.current_amount);
                } else {//续费的
                    dialog_recharge_successTvPrice.setVisibility(View.GONE);
                    dialog_recharge_successLlDateLayout.setVisibility(View.VISIBLE);
                    dialog_recharge_successTvCurrent_amount.setText(R.string.member_services);
                }
            }
        });
    }

    public void setPackagePriceId(final String payPackagePriceId) {
        // Waits 3000 ms before buying; if the view is destroyed first, onDestroyView removes this
        // task and no purchase request is sent.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                payPackageService(payPackagePriceId);
            }
        },3000);

    }

    /**
     * 获取用户的会员信息接口
     */
    private void getDouDianUserMemberInfo() {
        // Nothing is requested while offline, so the dialog keeps whatever values it already
        // shows.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            final Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianUserMemberInfo, map, new SimpleCallback<DouDianUserMemberInfoBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, final DouDianUserMemberInfoBean listResult) {
                    LogUtils.logi("获取用户的会员信息" + listResult);
                    Activity activity = getActivity();
                    // The response can arrive after the dialog is closed, so views are touched
                    // only while the fragment is still added to an activity.
                    if (isAdded() && activity != null) {
                        // Only a response whose result flag is true and which carries data updates
                        // the views; anything else is ignored.
                        if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null) {
                            DouDianUserMemberInfoBean.DouDianUserMemberInfo memberInfo = listResult.getResult().getData();
                            // Mode 0 animates the score in the price view and mode 1 animates the
                            // remaining days. Modes 2 and 3 show days and the expiry date, and
                            // mode 2 also sets the success title, notifies the renewal listener
                            // and schedules a dismiss.
                            if (fig_index == Recharge_fig) {
                                if (!TextUtils.isEmpty(String.valueOf(memberInfo.getScore()))) {
                                    // The score is turned into a float through its string form,
                                    // and start() runs the view's animation.
                                    dialog_recharge_successTvPrice.withNumber(Float.valueOf(String.valueOf(memberInfo.getScore()))).start();
                                } else {
                                    dialog_recharge_successTvPrice.withNumber(Float.valueOf("0")).start();
                                }
                            } else if (fig_index == Membership_fig) {
                                if (!TextUtils.isEmpty(String.valueOf(memberInfo.getUseDay()))) {
                                    dialog_recharge_successTvDate.withTextNum(Float.valueOf(String.valueOf(memberInfo.getUseDay())), true).start();
                                }
                            } else if (fig_index == Membership_success_fig || fig_index == First_success_fig) {
                                if (fig_index == Membership_success_fig) {
                                    dialog_recharge_successTvTitle.setText("续费成功");
                                    if (myRenewalInterface != null) {
                                        myRenewalInterface.onMyRenewal();
                                    }
                                    // Closing waits 2000 ms so the success title and numbers stay
                                    // visible; onDestroyView cancels it if the view goes away
                                    // sooner.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismiss();
                                        }
                                    }, 2000);
                                }
                                // Runs for both mode 2 and mode 3, after the mode 2 success
                                // handling above.
                                if (!TextUtils.isEmpty(String.valueOf(memberInfo.getUseDay()))) {
                                    dialog_recharge_successTvDate.withTextNum(Float.valueOf(String.valueOf(memberInfo.getUseDay())), true).start();
                                }
                                if (!TextUtils.isEmpty(memberInfo.getDueDate())) {
                                    dialog_recharge_successTvExpirationDate.setText("过期时间：" + memberInfo.getDueDate());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged; the dialog keeps its current text and no retry is
                    // made.
                    LogUtils.logi("获取用户的会员信息");
                }
            });
        }
    }

    /**
     * 使用斗币购买付费包项目服务
     */
    private void payPackageService(final String payPackageId) {
        // Sends the user token and the package id; nothing is sent while offline.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            final Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("payPackageId", payPackageId);
            OkHttpHelper.getInstance().post(ApiConstants.payPackageService, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, final UserCommentBean listResult) {
                    LogUtils.logi("使用斗币购买付费包项目服务" + listResult);
                    Activity activity = getActivity();
                    if (isAdded() && activity != null) {
                        if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult()) {
                            // The mode must change before the refresh, so the response is shown as
                            // a completed renewal, with its title, listener call and timed
                            // dismiss.
                            fig_index = Membership_success_fig;
                            getDouDianUserMemberInfo();
                        } else {
                            // A false or missing result only shows a short toast; the dialog stays
                            // open.
                            ToastUitl.showShort("购买失败");
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("使用斗币购买付费包项目服务");
                }
            });
        }
    }

    /**
     * Callback fired when a member info response is displayed in renewal-success mode.
     */
    public interface MyRenewalInterface {
        void onMyRenewal();
    }

    public void setMyRenewalInterface(MyRenewalInterface myRenewalInterface) {
        this.myRenewalInterface = myRenewalInterface;
    }

    private MyRenewalInterface myRenewalInterface;

}
