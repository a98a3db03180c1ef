/*
 * Shows a bottom dialog that renews a membership. It loads the user's balance and then the pay
 * packages, and decides whether the bottom button confirms the renewal or opens a recharge dialog.
 * onCreateView starts the member-info request. Its success handler writes the balance into the
 * price text and then requests the package list. That handler fills a two-column grid, selects the
 * first package and calls payDialogResume, which compares balance to price and sets isNotBalance
 * and the button's look. click reads payPackagePriceId and isNotBalance, which every selection and
 * refresh rewrite.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianPayPackageBean;
import com.solbevo.doudian.bean.DouDianUserMemberInfoBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.RechargeAmountAdapter;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.widget.risenumber.TextNumUtils;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 续费
 */
public class MembershipRenewalDialogFragment extends DialogFragment {
    /**
     * These views are bound in onCreateDialog against the dialog's content, so they are null until
     * that runs.
     */
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;
    @BindView(R.id.dialog_membership_renewalTvPrice)
    TextView dialog_membership_renewalTvPrice;
    @BindView(R.id.dialog_membership_renewal_rvBalanceList)
    RecyclerView dialog_membership_renewal_rvBalanceList;
    /**
     * Created on the first successful package load and reused when the chain reruns after a
     * recharge.
     */
    private RechargeAmountAdapter mRechargeAmountAdapter;
    //余额是否足够续费，不够则去充值
    private boolean isNotBalance = true;
    //支付的价格id
    private String payPackagePriceId;
    // 支付的金额
    private String payPriceStr;
    //当前的余额
    private String currentPriceStr;
    private RechargeDialogFragment mRechargeDialogFragment;
    private static final String TAG = "MembershipRenewalDialog";
    // 样式类型
    private int styleType;
    private Handler mHandler = new Handler();

    /**
     * The style goes into the arguments so that it is still there if the system recreates the
     * fragment, and onCreateDialog reads it back.
     */
    public static MembershipRenewalDialogFragment newInstance(int styleType) {
        MembershipRenewalDialogFragment mMembershipRenewalDialogFragment = new MembershipRenewalDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("styleType", styleType);
        mMembershipRenewalDialogFragment.setArguments(bundle);
        return mMembershipRenewalDialogFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 获取用户的会员信息
        getDouDianUserMemberInfo();
        // The visible content comes from the dialog's own setContentView in onCreateDialog, not
        // from a view returned here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        // Read here because DialogFragment builds the dialog before onCreateView, and the window
        // animation depends on this value.
        styleType = getArguments().getInt("styleType");
        //去掉功能栏和背景
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_membership_renewal);
        dialog.setCanceledOnTouchOutside(true);
        //dialog的宽高属性
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the bottom edge and stretches it to the full screen width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Only STYLE_ANIMATION_201 gets the right-side animation; any other value keeps the
        // animation from the MyDialog2 style.
        if (styleType == ConstantsUtils.STYLE_ANIMATION_201) {
            window.setWindowAnimations(R.style.MyDialogRightAnimation);
        }

        // Binds against the dialog because the views live in its content view. They exist before
        // onCreateView starts the requests whose callbacks write to them.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick({R.id.dialog_membership_renewal_back,R.id.bottom_tvResult})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.dialog_membership_renewal_back:
                dismiss();
                break;
            case R.id.bottom_tvResult:
                // true means the last comparison found the balance at least equal to the price.
                // false sends the user to recharge, and this dialog stays open.
                if (isNotBalance){
                    // 余额足够，继续购买
                    if (!TextUtils.isEmpty(payPackagePriceId)) {
                        // Closes this dialog first and then hands the selected package id to the
                        // success dialog.
                        dismiss();
                        continueBuying(payPackagePriceId);
                    }
                }else {
                    openRechargeDialogFragment();
                }
                break;
        }
    }

    /**
     * Opens the recharge dialog on the activity's fragment manager. When it reports onDestroys,
     * the member-info chain reruns so that the balance, list and button reflect the recharge.
     */
    public void openRechargeDialogFragment() {
        mRechargeDialogFragment = RechargeDialogFragment.newInstance(ConstantsUtils.STYLE_ANIMATION_201);
        mRechargeDialogFragment.show(getActivity().getFragmentManager(), "recharge_dialog");
        mRechargeDialogFragment.setMyRechargeInterface(new RechargeDialogFragment.MyRechargeInterface() {
            @Override
            public void onDestroys() {
                // 刷新页面
                getDouDianUserMemberInfo();
            }
        });
    }

    /**
     * Shows the success dialog in membership mode with its success display turned off and passes
     * it the package id. Its renewal callback is forwarded to myMembershipRenewal when one is set.
     */
    private void continueBuying(String payPackagePriceId) {
        RechargeSuccessDialogFragment mRechargeSuccessDialogFragment = RechargeSuccessDialogFragment.newInstance(RechargeSuccessDialogFragment.Membership_fig);
        mRechargeSuccessDialogFragment.show(getFragmentManager(), "continue_buying");
        mRechargeSuccessDialogFragment.showRechargeSuccess(false);
        mRechargeSuccessDialogFragment.setPackagePriceId(payPackagePriceId);
        mRechargeSuccessDialogFragment.setMyRenewalInterface(new RechargeSuccessDialogFragment.MyRenewalInterface() {
            @Override
            public void onMyRenewal() {
                //我的续费
                if (myMembershipRenewal!=null){
                    myMembershipRenewal.onMyMembershipRenewal();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // A null token removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取斗店的套餐包列表
     */
    private void getDouDianPayPackageList() {
        //网络判定
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            // The package request sends no parameters. When offline it is skipped, and the list
            // and button keep their current state.
            Map<String, Object> map = new HashMap<>();
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianPayPackageList, map, new SimpleCallback<DouDianPayPackageBean>(MyApp.getAppContext()) {

                @Override
                public void onSuccess(Response response, DouDianPayPackageBean listResult) {
                    LogUtils.logi("斗店付费包信息列表" + listResult);
                    final Activity activity = getActivity();
                    // The response can arrive after the dialog has gone, so nothing touches views
                    // or resources unless the fragment is still added.
                    if (!isAdded() || activity == null) return;
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null) {
                        if (listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                            if (mRechargeAmountAdapter == null) {
                                mRechargeAmountAdapter = new RechargeAmountAdapter();
                            } else {
                                // 刷新数据
                                mRechargeAmountAdapter.notifyDataSetChanged();
                            }
                            mRechargeAmountAdapter.addData(listResult.getResult().getData());
                            //续费
                            mRechargeAmountAdapter.IsMember(true);
                            // The first package is taken as the default selection, so the button
                            // state can be computed before the user picks one.
                            if (!TextUtils.isEmpty(String.valueOf(listResult.getResult().getData().get(0).getPayPackagePrice()))) {
                                payPriceStr = String.valueOf(listResult.getResult().getData().get(0).getPayPackagePrice());
                            }
                            payPackagePriceId = listResult.getResult().getData().get(0).getId();
                            // Each pick in the grid replaces the selected id and price and runs
                            // the balance comparison again.
                            mRechargeAmountAdapter.setMyRechargeInterface(new RechargeAmountAdapter.MyRechargeInterface() {
                                @Override
                                public void getPriceId(DouDianPayPackageBean.DouDianPayPackageList result) {
                                    //记录套餐包id
                                    payPackagePriceId = result.getId();
                                    //记录价格
                                    payPriceStr = String.valueOf(result.getPayPackagePrice());
                                    LogUtils.logi(TAG + "当前价格" + payPriceStr);
                                    //弹窗恢复
                                    payDialogResume();
                                }
                            });

                            // Lays out the packages in a two-column grid.
                            dialog_membership_renewal_rvBalanceList.setLayoutManager(new GridLayoutManager(MyApp.getAppContext(), 2));
                            dialog_membership_renewal_rvBalanceList.setAdapter(mRechargeAmountAdapter);
                        }
                    }
                    //弹窗恢复
                    payDialogResume();
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("斗店付费包信息列表");
                }
            });
        }
    }



    /**
     * 获取用户的会员信息
     */
    private void getDouDianUserMemberInfo() {
        //网络判定
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            //用户id
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianUserMemberInfo, map, new SimpleCallback<DouDianUserMemberInfoBean>(MyApp.getAppContext()) {

                @Override
                public void onSuccess(Response response, DouDianUserMemberInfoBean listResult) {
                    LogUtils.logi("获取用户的会员信息" + listResult);
                    final Activity activity = getActivity();
                    if (!isAdded() || activity == null) return;
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null) {
                        DouDianUserMemberInfoBean.DouDianUserMemberInfo memberInfo = listResult.getResult().getData();
                        // The balance comes from the member's score.
                        if (!TextUtils.isEmpty(String.valueOf(memberInfo.getScore()))){
                            // 剩余金额
                            dialog_membership_renewalTvPrice.setText(TextNumUtils.formatText(String.valueOf(memberInfo.getScore()), false));
                        }else {
                            dialog_membership_renewalTvPrice.setText("0");
                        }
                    }
                    // 获取斗店的套餐包列表
                    getDouDianPayPackageList();
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("获取用户的会员信息");
                }
            });
        }
    }


    /**
     * 弹窗恢复
     */
    private void payDialogResume() {
        if (dialog_membership_renewalTvPrice != null) {
            currentPriceStr = dialog_membership_renewalTvPrice.getText().toString().replace(",", "");
        }
        LogUtils.logi(TAG + "当前余额" + currentPriceStr);
        LogUtils.logi(TAG + "当前价钱" + payPriceStr);
        // When either value is empty or the button is not bound, the previous button state and
        // isNotBalance stay unchanged.
        if (!TextUtils.isEmpty(currentPriceStr) && !TextUtils.isEmpty(payPriceStr) && bottom_tvResult != null) {
            if (Double.parseDouble(currentPriceStr) >= Double.parseDouble(payPriceStr)) {
                bottom_tvResult.setText(R.string.confirm_renew);
                bottom_tvResult.setBackgroundColor(getResources().getColor(R.color.color_4495F2));
                bottom_tvResult.setTextColor(getResources().getColor(R.color.white));
                isNotBalance = true;
            } else {
                bottom_tvResult.setText(R.string.buy_now2);
                bottom_tvResult.setBackgroundColor(getResources().getColor(R.color.color_24C9A3));
                bottom_tvResult.setTextColor(getResources().getColor(R.color.color_FF4657));
                isNotBalance = false;
            }
        }
    }


    /**
     * Implemented by the host to learn that the success dialog reported a renewal.
     */
    public interface MyMembershipRenewal {
        void onMyMembershipRenewal();
    }


    /**
     * Optional. When it is null, the renewal callback does nothing.
     */
    private MyMembershipRenewal myMembershipRenewal;

    public void setMyMembershipRenewal(MyMembershipRenewal myMembershipRenewal) {
        this.myMembershipRenewal = myMembershipRenewal;
    }


}
