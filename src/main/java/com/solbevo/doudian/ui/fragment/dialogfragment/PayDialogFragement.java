/*
 * Shows a purchase dialog for one project at the bottom of the screen. It is filled from the
 * SaveDetailBean given to newInstance, and the host picks a mode with showSample, showWholeCase,
 * showPoint or showHasPoint, each recording it in index. On every start, on a successful email
 * edit, after a package pick and when the recharge dialog reports onDestroys, payDialogResume
 * refreshes the email and queries the member balance again. The reply compares the balance with
 * payPriceStr and sets isNotBalance. The bottom button then calls the host listener for the mode,
 * buys the selected package, or opens the recharge dialog when the balance is short.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianPayPackageBean;
import com.solbevo.doudian.bean.DouDianUserMemberInfoBean;
import com.solbevo.doudian.bean.SaveDetailBean;
import com.solbevo.doudian.bean.UserCommentBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.RechargeAmountAdapter;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.risenumber.TextNumUtils;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目购买Dialog2
 */
public class PayDialogFragement extends DialogFragment {
    /**
     * Request code passed to setTargetFragment in openEmail and matched in onActivityResult to
     * recognise the email editor's result.
     */
    public static final int DIALOG_FRAGMENT = 1;
    private static final String TAG = "PayDialogFragement";

    @BindView(R.id.dialog_payTvTitle)
    TextView dialog_payTvTitle;
    @BindView(R.id.dialog_payTvDescribe)
    TextView dialog_payTvDescribe;
    @BindView(R.id.dialog_payLlSmallandWholeCaseLayout)
    LinearLayout dialog_payLlSmallandWholeCaseLayout;
    @BindView(R.id.dialog_payLlEmailLayout)
    LinearLayout dialog_payLlEmailLayout;
    @BindView(R.id.dialog_payTvEmail)
    TextView dialog_payTvEmail;
    @BindView(R.id.dialog_payLlPriceLayout1)
    LinearLayout dialog_payLlPriceLayout1;
    @BindView(R.id.dialog_payLlPriceLayout2)
    RelativeLayout dialog_payLlPriceLayout2;
    @BindView(R.id.dialog_payLlBalance)
    LinearLayout dialog_payLlBalance;
    @BindView(R.id.dialog_payTvDiscount)
    TextView dialog_payTvDiscount;
    @BindView(R.id.dialog_payTvPrice1)
    TextView dialog_payTvPrice1;
    @BindView(R.id.dialog_payTvPrice)
    TextView dialog_payTvPrice;
    @BindView(R.id.dialog_payTvBalance)
    TextView dialog_payTvBalance;
    @BindView(R.id.dialog_payLlBecomeLayout)
    LinearLayout dialog_payLlBecomeLayout;
    @BindView(R.id.dialog_payRvWholeCase)
    RecyclerView dialog_payRvWholeCase;
    @BindView(R.id.dialog_payTvExplain)
    TextView dialog_payTvExplain;
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;
    @BindView(R.id.dialog_paySV)
    ScrollView dialog_paySV;
        /**
         * Host callbacks, one per mode; click calls the one matching index directly, so the host
         * must set the listener for each mode it shows before the bottom button is tapped.
         */
        public MyPayDialog myPayDialog;
        private SaveDetailBean mSaveDetailBean;
        private RechargeAmountAdapter mRechargeAmountAdapter;
        /**
         * Set to true once a package list loads; from then on the balance callback keeps
         * payPriceStr as the chosen package price instead of re-reading the displayed price.
         */
        private boolean isPayPackageList = false;
        private RechargeDialogFragment mRechargeDialogFragment;
        private String projectId;
        /**
         * Price used in the balance comparison: first the project price from the arguments, later
         * the displayed price with commas removed or the selected package's price; the 免费 text
         * counts as always affordable.
         */
        private String payPriceStr;
        /**
         * Id of the selected package; a whole-case tap on the bottom button does nothing while it
         * is empty.
         */
        private String payPackagePriceId;
        private String payPackageName;
        /**
         * Mode codes stored in index alongside BuySuccessDialogFragment's SAMPLE_INDEX and
         * WHOLECASE_INDEX; click and the balance callback compare index against them.
         */
        public static int HAS_DIANFU_INDEX = 302;
        public static int DIANFU_INDEX = 303;
        public static int MIANFEI_INDEX = 304;

        /**
         * Uses the looper of the thread that constructs the fragment; the show methods queue their
         * view changes on it, and onDestroyView removes whatever is still queued.
         */
        private Handler mHandler = new Handler();
        /**
         * True when the last balance check found enough balance for payPriceStr, and also before
         * any check completes; false makes the bottom button open the recharge dialog.
         */
        private boolean isNotBalance = true;
        /**
         * Current mode, written only by the runnables that the show methods queue.
         */
        private int index = -100;
        /**
         * Balance text with commas removed, in the form the balance check parses.
         */
        private String currentPriceStr;
        public MyHuiyuanDialog myMyHuiyuanDialog;

        public interface MyHuiyuanDialog {
            void onHuiyuan();
    }

        public interface MyPayDialog {
            void getSampleSubmit();
    }

        public interface MyPayDianFuDialog {
            void onDianFu();
    }

        public interface MyPayHasDianFuDialog {
            void onHasDianFu();
    }

        public interface MyMianfeiDialog {
            void onMianfei();
    }

        public MyPayDianFuDialog myPayDianFuDialog;
        public MyPayHasDianFuDialog myPayHasDianFuDialog;
        public MyMianfeiDialog myMianfeiDialog;

        public void setMyHuiyuanDialog(MyHuiyuanDialog myMyHuiyuanDialog) {
        this.myMyHuiyuanDialog = myMyHuiyuanDialog;
    }

        public void setMyMianfeiDialog(MyMianfeiDialog myMianfeiDialog) {
        this.myMianfeiDialog = myMianfeiDialog;
    }

        public void setMyPayDialog(MyPayDialog myPayDialog){
        this.myPayDialog = myPayDialog;
    }

        public void setMyPayDianFuDialog(MyPayDianFuDialog myPayDianFuDialog){
        this.myPayDianFuDialog = myPayDianFuDialog;
    }

        public void setMyPayHasDianFuDialog(MyPayHasDianFuDialog myPayHasDianFuDialog){
        this.myPayHasDianFuDialog = myPayHasDianFuDialog;
    }





        @Override
        public void onCreate(Bundle savedInstanceState) {
        LogUtils.logd(TAG, "onCreate");
        super.onCreate(savedInstanceState);

    }

        /**
         * initView needs the fields that onCreateDialog binds, and DialogFragment calls
         * onCreateDialog before this method; the content comes from the dialog's own
         * setContentView, so the superclass result is returned unchanged.
         */
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logd(TAG, "onCreateView");

        initView();

        return super.onCreateView(inflater, container, savedInstanceState);
    }


        /**
         * Runs the refresh on every start, so coming back from another screen also rechecks
         * whether the balance covers the price.
         */
        @Override
        public void onStart() {
        LogUtils.logd(TAG, "onStart");

        payDialogResume();

        super.onStart();
    }

        @Override
        public void onStop() {
        LogUtils.logd(TAG, "onStop");

        super.onStop();
    }

        /**
         * Clearing queued runnables keeps a pending show method from touching views after they are
         * destroyed.
         */
        @Override
        public void onDestroyView() {
        LogUtils.logd(TAG, "onDestroyView");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroyView();
    }

        @Override
        public void onResume() {
        LogUtils.logd(TAG, "onResume");
        super.onResume();
    }

        @Override
        public void onDestroy() {
        LogUtils.logd(TAG, "onDestroy");

        super.onDestroy();
    }

        /**
         * Only DIALOG_FRAGMENT with RESULT_OK triggers a refresh; a cancel is only logged, and
         * every result is still passed to the superclass.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case DIALOG_FRAGMENT: {
                if (resultCode == Activity.RESULT_OK) {
                    LogUtils.logd(TAG, "RESULT_OK");
                    payDialogResume();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    LogUtils.logd(TAG, "RESULT_CANCELED");
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

        /**
         * The bean goes in as a Serializable argument so it survives re-creation of the fragment;
         * initView reads it back under the same key and needs arguments to exist, so create the
         * fragment through this method.
         */
        public static PayDialogFragement newInstance(SaveDetailBean mSaveDetailBean) {
        PayDialogFragement mPayDialogFragement = new PayDialogFragement();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SaveDetailBean", mSaveDetailBean);
        mPayDialogFragement.setArguments(bundle);
        return mPayDialogFragement;
    }


        /**
         * Builds the window itself: no title, the pay layout as content, anchored to the bottom at
         * full width, and dismissed by a tap outside.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pay);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binds fields and click handlers against the dialog, so the layout set above must contain
        // every bound id.
        ButterKnife.bind(PayDialogFragement.this, dialog);

        LogUtils.logd(TAG, "onCreateDialog");

        return dialog;
    }

    /**
     * The close icon and the dialog_payView area both dismiss; the email row opens the email
     * editor; the bottom button acts by mode.
     */
    @OnClick({R.id.dialog_payRlCloce, R.id.dialog_payLlEmailLayout, R.id.bottom_tvResult, R.id.dialog_payView})
    public void click(View v){
        switch (v.getId()){
            case R.id.dialog_payRlCloce:
                dismiss();
                break;
            case R.id.dialog_payView:
                dismiss();
                break;
            case R.id.dialog_payLlEmailLayout: //去编辑邮箱的界面
                openEmail();
                break;
            case R.id.bottom_tvResult: //样例的 立即获取(提交资料)
                // With enough balance the action depends on index; with too little, every mode
                // opens the recharge dialog instead.
                if (isNotBalance) {
                    String inputEmail = dialog_payTvEmail.getText().toString().trim();
                    // The sample mode and the three point modes hand off to the host; only the
                    // whole-case mode buys here, and only once a package id is known.
                    if (index == BuySuccessDialogFragment.SAMPLE_INDEX) {
                        myPayDialog.getSampleSubmit();
                    } else if (index == BuySuccessDialogFragment.WHOLECASE_INDEX) {
                        if (!TextUtils.isEmpty(payPackagePriceId)) {
                            payPackageService(payPackagePriceId);
                        }
                    } else if (index == DIANFU_INDEX) {
                         myPayDianFuDialog.onDianFu();
                    } else if (index == HAS_DIANFU_INDEX) {
                        myPayHasDianFuDialog.onHasDianFu();
                    } else if (index == MIANFEI_INDEX) {
                        myMianfeiDialog.onMianfei();
                    }
                } else {
                    openRechargeDialogFragment();
                }
                break;
        }
    }






        /**
         * Empty bean values leave the layout's own texts in place, and a null bean leaves
         * payPriceStr unset, so no price is written.
         */
        private void initView() {
        dialog_paySV.smoothScrollTo(0, 0);
        mSaveDetailBean = (SaveDetailBean) getArguments().getSerializable("SaveDetailBean");
        if (mSaveDetailBean != null) {
            if (!TextUtils.isEmpty(mSaveDetailBean.getProjectId())) {
                projectId = mSaveDetailBean.getProjectId();
            }

            if (!TextUtils.isEmpty(mSaveDetailBean.getProjectPrice())) {
                payPriceStr = mSaveDetailBean.getProjectPrice();
            }
            if (!TextUtils.isEmpty(mSaveDetailBean.getProjectTitle())) {
                dialog_payTvTitle.setText(mSaveDetailBean.getProjectTitle());
            }
            if (!TextUtils.isEmpty(mSaveDetailBean.getProjectImageNum())) {
                dialog_payTvDescribe.setText(Html.fromHtml(mSaveDetailBean.getProjectImageNum()));
            }
        }

        if (!TextUtils.isEmpty(payPriceStr)) {
            // The 免费 price is shown as plain text with the compound drawables removed; any other
            // price goes through TextNumUtils, and the balance callback later strips commas from
            // this text before parsing it.
            if ("免费".equals(payPriceStr)) {
                dialog_payTvPrice.setText(payPriceStr);
                dialog_payTvPrice1.setText(payPriceStr);
                dialog_payTvPrice.setCompoundDrawables(null,null,null,null);
                dialog_payTvPrice1.setCompoundDrawables(null,null,null,null);
            } else {
                dialog_payTvPrice.setText(TextNumUtils.formatText(payPriceStr, true));
                dialog_payTvPrice1.setText(TextNumUtils.formatText(payPriceStr, true));
            }
        }

        // The explanation string is rendered as HTML.
        String explainStr = getString(R.string.explainStr);
        dialog_payTvExplain.setText(Html.fromHtml(explainStr));
    }

        /**
         * The email shown is whatever ConstantsUtils.USER_EMAIL holds at this moment; the null
         * check lets this run before the views are bound.
         */
        private void payDialogResume() {
        if (dialog_payTvEmail != null)
            dialog_payTvEmail.setText(ConstantsUtils.USER_EMAIL);
        getDouDianUserMemberInfo();
    }

        /**
         * Records an analytics event, then opens the email editor with this fragment as target so
         * its result comes back through onActivityResult with DIALOG_FRAGMENT.
         */
        private void openEmail(){
            MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_hqqa_id, UMengStatisticsUtils.Statistics_hqqa_email);
            EditEmailDialogFragment mEditEmailDialogFragment = EditEmailDialogFragment.newInstance();
            mEditEmailDialogFragment.setTargetFragment(PayDialogFragement.this, DIALOG_FRAGMENT);
            mEditEmailDialogFragment.show(getFragmentManager(), "edit_email");
        }



        /**
         * Shown on the activity's fragment manager; its onDestroys callback queries the balance
         * again, so a recharge changes the button state without reopening this dialog.
         */
        public void openRechargeDialogFragment() {
        mRechargeDialogFragment = RechargeDialogFragment.newInstance(ConstantsUtils.STYLE_ANIMATION_201);
        mRechargeDialogFragment.show(getActivity().getFragmentManager(), "recharge_dialog");
        mRechargeDialogFragment.setMyRechargeInterface(new RechargeDialogFragment.MyRechargeInterface() {
            @Override
            public void onDestroys() {
                getDouDianUserMemberInfo();
            }
        });
    }

        /**
         * Fetches the member score for USER_ID and recomputes isNotBalance, the button text and
         * the colours; without a network connection nothing is sent and the previous state stays.
         */
        private void getDouDianUserMemberInfo() {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);

            OkHttpHelper.getInstance().post(ApiConstants.getDouDianUserMemberInfo,
                    map, new SimpleCallback<DouDianUserMemberInfoBean>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, DouDianUserMemberInfoBean listResult) {
                            LogUtils.logi("获取用户的会员信息" + listResult
                            );
                            Activity activity = getActivity();
                            // The reply arrives asynchronously and the fragment may be detached by
                            // then, so views and resources are touched only while it is added and
                            // has an activity.
                            if (isAdded() && activity != null) {
                                if (listResult.getResult() != null) {
                                    if (listResult.getResult().isResult()) {
                                        if (listResult.getResult().getData() != null) {
                                            DouDianUserMemberInfoBean.DouDianUserMemberInfo memberInfo = listResult.getResult().getData();

                                            if (!TextUtils.isEmpty(String.valueOf(memberInfo.getScore()))) {
                                                dialog_payTvBalance.setText(TextNumUtils.formatText(String.valueOf(memberInfo.getScore()), true));
                                            } else {
                                                dialog_payTvBalance.setText("0");
                                            }

                                            if (dialog_payTvBalance != null) {
                                                // Reads the balance back from the formatted text,
                                                // e.g. a shown "1,200" becomes "1200".
                                                currentPriceStr = dialog_payTvBalance.getText().toString().replace(",", "");
                                            }

                                            // Without a package list the price is re-read from the
                                            // displayed price text; with one, payPriceStr keeps
                                            // the selected package price.
                                            if (!isPayPackageList && dialog_payTvPrice != null) {
                                                payPriceStr = dialog_payTvPrice.getText().toString().replace(",", "");
                                            }
                                            LogUtils.logi("PayDialogFragement"+"当前余额" + currentPriceStr);
                                            LogUtils.logi("PayDialogFragement"+"当前价钱" + payPriceStr);
                                            if (!TextUtils.isEmpty(currentPriceStr) && !TextUtils.isEmpty(payPriceStr) && bottom_tvResult != null) {
                                                // Example: balance "1200" and price "980" give 1200
                                                // >= 980, so the button gets buy_now
                                                // (immediate_access in MIANFEI mode) and
                                                // isNotBalance stays true; price "1500" instead
                                                // gives buy_now2, a highlighted balance and
                                                // isNotBalance false. Both strings must parse as
                                                // numbers unless the price is 免费, otherwise
                                                // parseDouble throws.
                                                if ("免费".equals(payPriceStr) || Double.parseDouble(currentPriceStr) >= Double.parseDouble(payPriceStr)) {
                                                    if (index == MIANFEI_INDEX) {
                                                        bottom_tvResult.setText(R.string.immediate_access);
                                                    } else {
                                                        bottom_tvResult.setText(R.string.buy_now);
                                                    }
                                                    dialog_payTvBalance.setTextColor(getResources().getColor(R.color.black));
                                                    bottom_tvResult.setBackgroundColor(getResources().getColor(R.color.color_4495F2));
                                                    isNotBalance = true;
                                                } else {
                                                    bottom_tvResult.setText(R.string.buy_now2);
                                                    bottom_tvResult.setBackgroundColor(getResources().getColor(R.color.color_24C9A3));
                                                    dialog_payTvBalance.setTextColor(getResources().getColor(R.color.color_FF4657));
                                                    isNotBalance = false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            LogUtils.logi("获取用户的会员信息");

                        }
                    });
        }
    }


        /**
         * Sample mode shows only the second price row; with isHuiyuanSample it adds a discount
         * line quoting payPriceStr and a 12dp top padding, otherwise it hides that line and clears
         * the padding.
         */
        public void showSample(final boolean isHuiyuanSample) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog_payLlEmailLayout.setVisibility(View.GONE);
                dialog_payLlBecomeLayout.setVisibility(View.GONE);
                dialog_payLlPriceLayout2.setVisibility(View.VISIBLE);
                dialog_payLlPriceLayout1.setVisibility(View.GONE);
                if (isHuiyuanSample) {
                    dialog_payTvDiscount.setVisibility(View.VISIBLE);
                    dialog_payTvDiscount.setText("获取后48小时内，成为会员优惠" + payPriceStr + "斗点");
                    dialog_payLlPriceLayout2.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_12dp), 0, 0);
                } else {
                    dialog_payTvDiscount.setVisibility(View.GONE);
                    dialog_payLlPriceLayout2.setPadding(0, 0, 0, 0);
                }
                index = BuySuccessDialogFragment.SAMPLE_INDEX;
            }
        });
    }

        /**
         * Whole-case mode shows only the package row and starts loading the package list, which
         * then fills the grid and sets the default selection.
         */
        public void showWholeCase() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                dialog_payLlEmailLayout.setVisibility(View.GONE);
                dialog_payLlBecomeLayout.setVisibility(View.VISIBLE);
                dialog_payLlPriceLayout2.setVisibility(View.GONE);
                dialog_payLlPriceLayout1.setVisibility(View.GONE);
                dialog_payTvExplain.setVisibility(View.GONE);
                index = BuySuccessDialogFragment.WHOLECASE_INDEX;
                addMemberListData();

                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_hqqa_id, UMengStatisticsUtils.Statistics_hqqa_show);
            }
        });
    }

        /**
         * Point mode with the first price row; isMianfei selects MIANFEI_INDEX, otherwise
         * DIANFU_INDEX, which decides both the callback on tap and the label the balance check
         * gives an affordable button.
         */
        public void showPoint(final boolean isMianfei) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog_payLlEmailLayout.setVisibility(View.GONE);
                dialog_payLlBecomeLayout.setVisibility(View.GONE);
                dialog_payLlPriceLayout2.setVisibility(View.GONE);
                dialog_payLlPriceLayout1.setVisibility(View.VISIBLE);
                if (isMianfei) {
                    index = MIANFEI_INDEX;
                } else {
                    index = DIANFU_INDEX;
                }
            }
        });
    }

        /**
         * Already-paid mode hides every price row and the balance row, labels the button for
         * immediate access and turns the balance text white.
         */
        public void showHasPoint() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog_payLlEmailLayout.setVisibility(View.GONE);
                dialog_payLlBecomeLayout.setVisibility(View.GONE);
                dialog_payLlPriceLayout2.setVisibility(View.GONE);
                dialog_payLlPriceLayout1.setVisibility(View.GONE);
                dialog_payLlBalance.setVisibility(View.GONE);
                index = HAS_DIANFU_INDEX;
                bottom_tvResult.setText(R.string.immediate_access);
                dialog_payTvBalance.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }


        private void addMemberListData() {
        getDouDianPayPackageList();
    }

        /**
         * Loads the purchasable packages without any parameters; an empty or failed reply leaves
         * isPayPackageList false and the grid empty.
         */
        private void getDouDianPayPackageList() {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianPayPackageList,
                    map, new SimpleCallback<DouDianPayPackageBean>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, DouDianPayPackageBean listResult) {
                            LogUtils.logi("斗店付费包信息列表" + listResult
                            );
                            Activity activity = getActivity();
                            if (isAdded() && activity != null) {
                                if (listResult.getResult() != null) {
                                    if (listResult.getResult().isResult()) {
                                        if (listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                                            isPayPackageList = true;
                                            // The adapter is created once and reused, receiving
                                            // each loaded list through addData.
                                            if (mRechargeAmountAdapter == null) {
                                                mRechargeAmountAdapter = new RechargeAmountAdapter();
                                            } else {
                                                mRechargeAmountAdapter.notifyDataSetChanged();
                                            }
                                            mRechargeAmountAdapter.addData(listResult.getResult().getData());
                                            mRechargeAmountAdapter.IsMember(true);
                                            // The first package becomes the default selection, so
                                            // the balance check and a buy tap work before the user
                                            // picks another one.
                                            if (!TextUtils.isEmpty(String.valueOf(listResult.getResult().getData().get(0).getPayPackagePrice()))) {
                                                payPriceStr = String.valueOf(listResult.getResult().getData().get(0).getPayPackagePrice());
                                            }
                                            if (!TextUtils.isEmpty(String.valueOf(listResult.getResult().getData().get(0).getPayPackageName()))) {
                                                payPackageName = String.valueOf(listResult.getResult().getData().get(0).getPayPackageName());
                                            }
                                            if (!TextUtils.isEmpty(listResult.getResult().getData().get(0).getId())) {
                                                payPackagePriceId = listResult.getResult().getData().get(0).getId();
                                            }
                                            // Picking a package in the grid replaces the id, price
                                            // and name, and the refresh then rechecks the button
                                            // against the new price.
                                            mRechargeAmountAdapter.setMyRechargeInterface(new RechargeAmountAdapter.MyRechargeInterface() {
                                                @Override
                                                public void getPriceId(DouDianPayPackageBean.DouDianPayPackageList result) {
                                                    payPackagePriceId = result.getId();
                                                    payPriceStr = String.valueOf(result.getPayPackagePrice());
                                                    payPackageName = result.getPayPackageName();
                                                    LogUtils.logi("PayDialogFragement"+"当前价格" + payPriceStr);
                                                    payDialogResume();
                                                }
                                            });
                                            // Two-column grid; the layout manager and the adapter
                                            // are set again on every successful load.
                                            dialog_payRvWholeCase.setLayoutManager(new GridLayoutManager(MyApp.getAppContext(), 2));
                                            dialog_payRvWholeCase.setAdapter(mRechargeAmountAdapter);
                                            LogUtils.logi("PayDialogFragement"+"当前价格" + payPriceStr);
                                            LogUtils.logi("PayDialogFragement"+"当前价格id" + payPackagePriceId);
                                            // Rechecks the balance now that payPriceStr holds the
                                            // first package price; isPayPackageList keeps the
                                            // callback from overwriting it with the displayed
                                            // price.
                                            payDialogResume();
                                            MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_hqqa_id, payPackageName);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            LogUtils.logi("斗店付费包信息列表");

                        }
                    });
        }
    }



        /**
         * Buys the package with the given id for the current user; without a network connection
         * the method returns without a request.
         */
        private void payPackageService(String payPackageId) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("payPackageId", payPackageId);
            OkHttpHelper.getInstance().post(ApiConstants.payPackageService,
                    map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, UserCommentBean listResult) {
                            LogUtils.logi("使用斗币购买付费包项目服务" + listResult
                            );

                            // Success needs a non-null result whose flag is true; the dialog then
                            // closes and myMyHuiyuanDialog, set through setMyHuiyuanDialog, is
                            // told. Any other reply shows a failure toast, while onError only
                            // logs.
                            if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult()) {
                                dismiss();
                                myMyHuiyuanDialog.onHuiyuan();
                            } else {
                                ToastUitl.showShort("购买失败");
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
         * true hides the sample and whole-case row and false shows it; like the other show
         * methods, the change runs later on mHandler.
         */
        public void showSampleandWholeCase(final boolean isShowSampleandWholeCase) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isShowSampleandWholeCase) {
                    dialog_payLlSmallandWholeCaseLayout.setVisibility(View.GONE);
                } else {
                    dialog_payLlSmallandWholeCaseLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
