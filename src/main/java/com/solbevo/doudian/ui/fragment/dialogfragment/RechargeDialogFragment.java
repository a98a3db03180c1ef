/*
 * Shows a bottom-anchored recharge dialog where the user picks an amount from a server-fetched
 * list and a payment channel, then runs an order-and-pay chain. onCreateDialog builds the window
 * and binds the views; only after that can onCreateView set texts and listeners and request the
 * amount list, since all three read the bound fields. Confirming posts a create-order request, and
 * its order id feeds prePay, whose answer goes either to the WeChat API or to an Alipay PayTask on
 * a worker thread. The Alipay result comes back through mHandler, which shows a toast and
 * broadcasts a code for the "mRechargeDialog" action.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.BuildOrderBean;
import com.solbevo.doudian.bean.SPUListBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.RechargeAmountAdapter;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.utils.wxutils.WxUtils;
import com.solbevo.doudian.utils.zfbpay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值dialog
 */

public class RechargeDialogFragment extends DialogFragment {
    private static final String TAG = "RechargeDialogFragment";

    /**
     * These fields are filled by ButterKnife.bind in onCreateDialog from the dialog's content view
     * and stay null until then.
     */
    @BindView(R.id.dialog_recharge_back)
    RelativeLayout dialog_recharge_back;
    @BindView(R.id.dialog_recharge_rvBalanceList)
    RecyclerView dialog_recharge_rvBalanceList;

    @BindView(R.id.dialog_recharge_rlZfbLayout)
    RelativeLayout dialog_recharge_rlZfbLayout;
    @BindView(R.id.dialog_recharge_rlWxLayout)
    RelativeLayout dialog_recharge_rlWxLayout;
    @BindView(R.id.dialog_recharge_cbZfb)
    CheckBox dialog_recharge_cbZfb;
    @BindView(R.id.dialog_recharge_cbWx)
    CheckBox dialog_recharge_cbWx;
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;


    private RechargeAmountAdapter mRechargeAmountAdapter;

    /**
     * Channel name put into the prepay URL; only "alipay" and "wxpay" are ever assigned, and it
     * starts as "alipay", so confirming without tapping either row pays by Alipay.
     */
    private String paySource = "alipay";//alipay, wxpay; default is zfb
    /**
     * Id of the chosen amount item, sent as itemId. It is null until the list loads, then holds
     * the first item's id unless that id is empty, and each adapter pick replaces it.
     */
    private String priceStr;//选择的价格

    /**
     * Set by the host through setMyRechargeInterface and may stay null; it receives the success
     * dialog's onDestroys.
     */
    private MyRechargeInterface myRechargeInterface;
    /**
     * Read from the arguments in onCreateDialog; only ConstantsUtils.STYLE_ANIMATION_201 changes
     * the window animation.
     */
    private int styleType;

    /**
     * styleType travels in the arguments Bundle rather than a field, so it survives when the
     * system recreates the fragment through the no-argument constructor.
     */
    public static RechargeDialogFragment newInstance(int styleType) {
        RechargeDialogFragment mRechargeDialogFragment = new RechargeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("styleType", styleType);
        mRechargeDialogFragment.setArguments(bundle);
        LogUtils.logd(TAG, "newInstance");
        return mRechargeDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logd(TAG, "onCreateView");
        // The three calls use fields bound in onCreateDialog, which DialogFragment runs before
        // onCreateView. The super result is returned unchanged, so the content view set on the
        // dialog stays its layout.
        initView();
        setClickLister();
        addData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //dialog样式扩展
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        // The arguments must come from newInstance; a fragment built directly has none, and
        // getArguments returns null here.
        styleType = getArguments().getInt("styleType");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recharge);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with full width turns the dialog into a sheet along the lower edge of the
        // screen.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        if (styleType == ConstantsUtils.STYLE_ANIMATION_201) {
            window.setWindowAnimations(R.style.MyDialogRightAnimation);
        }
        // Binding against the dialog, not a fragment view, is what fills the @BindView fields; it
        // must follow setContentView so the ids can be found.
        ButterKnife.bind(this, dialog);
        LogUtils.logd(TAG, "onCreateDialog");
        return dialog;
    }

    /**
     * Each of the four views gets its own listener instance, but they all share one switch on the
     * clicked view's id.
     */
    private void setClickLister() {
        dialog_recharge_back.setOnClickListener(new MyRechargeClickLister());
        dialog_recharge_rlZfbLayout.setOnClickListener(new MyRechargeClickLister());
        dialog_recharge_rlWxLayout.setOnClickListener(new MyRechargeClickLister());
        bottom_tvResult.setOnClickListener(new MyRechargeClickLister());
    }

    /**
     * Dispatches clicks by view id. Back closes the dialog, each payment row checks its own box,
     * unchecks the other and sets paySource, and confirm starts an order.
     */
    class MyRechargeClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_recharge_back:
                    dismiss();
                    break;
                case R.id.dialog_recharge_rlZfbLayout:
                    // The two boxes are kept mutually exclusive by hand, so the checked box and
                    // paySource always name the same channel after a row tap.
                    if (dialog_recharge_cbWx.isChecked()) {
                        dialog_recharge_cbWx.setChecked(false);
                    }
                    if (!dialog_recharge_cbZfb.isChecked()) {
                        dialog_recharge_cbZfb.setChecked(true);
                    }
                    paySource = "alipay";
                    MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_cz, UMengStatisticsUtils.Statistics_cz_zfb);
                    break;
                case R.id.dialog_recharge_rlWxLayout:
                    if (dialog_recharge_cbZfb.isChecked()) {
                        dialog_recharge_cbZfb.setChecked(false);
                    }
                    if (!dialog_recharge_cbWx.isChecked()) {
                        dialog_recharge_cbWx.setChecked(true);
                    }
                    paySource = "wxpay";
                    MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_cz, UMengStatisticsUtils.Statistics_cz_wxzf);
                    break;
                case R.id.bottom_tvResult:
                    continueBuying();
                    try {
                        // The order body holds an empty applyOrderInfo object, the chosen amount
                        // id as itemId, and the user and app keys. If priceStr is still null,
                        // JSONObject.put drops itemId instead of sending it.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("applyOrderInfo", new JSONObject("{}"));
                        jsonObject.put("itemId", priceStr);
                        jsonObject.put("itemType", "Service");
                        jsonObject.put("tokenKey", ConstantsUtils.USER_ID);
                        jsonObject.put("appKey", ConstantsUtils.APPKEY);
                        // paySource is read at click time and passed along, so a row tap after
                        // confirming does not change an order already sent.
                        createOrder(jsonObject.toString(), paySource);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    private void initView() {
        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_cz, UMengStatisticsUtils.Statistics_cz_id);
        // req is created once per view creation, and prePay fills and reuses it for each WeChat
        // request.
        req = new PayReq();
        bottom_tvResult.setText(getResources().getString(R.string.confirm_recharge));
        bottom_tvResult.setBackgroundColor(getResources().getColor(R.color.color_24C9A3));
    }

    //充值价格列表
    public void addData() {
        // With no network the list is never requested and the grid stays empty; nothing retries
        // later.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", ConstantsUtils.APPKEY);
            OkHttpHelper.getInstance().post(ApiConstants.getSPUList, map, new SimpleCallback<SPUListBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(com.squareup.okhttp.Response response, SPUListBean listResult) {
                    LogUtils.logi("充值列表->成功" + listResult);
                    Activity activity = getActivity();
                    // The callback can arrive after the dialog is closed; isAdded and the activity
                    // check keep view work off a detached fragment.
                    if (isAdded() && activity != null) {
                        if (listResult.getResult() != null && listResult.getResult() != null && listResult.getResult().size() > 0) {
                            if (mRechargeAmountAdapter == null) {
                                mRechargeAmountAdapter = new RechargeAmountAdapter();
                            } else {
                                mRechargeAmountAdapter.notifyDataSetChanged();
                            }
                            mRechargeAmountAdapter.IsMember(false);
                            mRechargeAmountAdapter.addSPUListData(listResult.getResult());
                            // The listener stores the tapped id in priceStr, so confirm sends
                            // whatever amount was picked last.
                            mRechargeAmountAdapter.setMyRechargePriceInterface(new RechargeAmountAdapter.MyRechargePriceInterface() {
                                @Override
                                public void getPrice(String priceId, String priceText) {
                                    priceStr = priceId;
                                    MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_cz, UMengStatisticsUtils.Statistics_cz_rechargeItems + priceText);
                                }
                            });
                            // Preselects the first item's id so confirming without a tap still
                            // orders; an empty first id leaves priceStr unchanged.
                            if (!TextUtils.isEmpty(listResult.getResult().get(0).getId())) {
                                priceStr = listResult.getResult().get(0).getId();
                            }
                            // Lays the amount items out in two columns.
                            dialog_recharge_rvBalanceList.setLayoutManager(new GridLayoutManager(MyApp.getAppContext(), 2));
                            dialog_recharge_rvBalanceList.setAdapter(mRechargeAmountAdapter);
                        }
                    }
                }

                @Override
                public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
                    LogUtils.logi("充值列表->失败");
                }
            });
        }
    }

    /**
     * 继续充值，成功
     */
    private void continueBuying() {
        // Opens the success dialog and relays its onDestroys to the host's listener, but only when
        // one is set.
        RechargeSuccessDialogFragment mRechargeSuccessDialogFragment = RechargeSuccessDialogFragment.newInstance(RechargeSuccessDialogFragment.Recharge_fig);
        mRechargeSuccessDialogFragment.show(getFragmentManager(), "continue_buying");
        mRechargeSuccessDialogFragment.showRechargeSuccess(true);
        mRechargeSuccessDialogFragment.setMyRechargeInterface(new RechargeSuccessDialogFragment.MyRechargeInterface() {
            @Override
            public void onDestroys() {
                if (myRechargeInterface != null) {
                    myRechargeInterface.onDestroys();
                }
            }
        });
    }

    /**
     * Posts the order JSON. A result with a non-empty id moves on to prePay with the same
     * paySource, while an error, a null result or an empty id ends the flow with only a log line.
     */
    private void createOrder(String json, final String paySource) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            OkHttpHelper.getInstance().postJson(ApiConstants.buildOrder, json, new SimpleCallback<BuildOrderBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(com.squareup.okhttp.Response response, BuildOrderBean listResult) {
                    LogUtils.logi("创建订单->成功" + listResult);
                    if (listResult.getResult() != null && !TextUtils.isEmpty(listResult.getResult().getId())) {
                        prePay(listResult.getResult().getId(), paySource);
                    }
                }

                @Override
                public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
                    LogUtils.logi("创建订单->失败");
                }
            });
        }
    }

    private void prePay(String preid, final String paySource) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            // The endpoint is picked by name from the base URL, app key and channel, e.g.
            // paySource "wxpay" gives PREPAY + APPKEY + "_wxpay_app".
            String url = ApiConstants.PREPAY + ConstantsUtils.APPKEY + "_" + paySource + "_app";
            Map<String, Object> map = new HashMap<>();
            map.put("outTradeNo", preid);
            // The answer is read as a raw string because its JSON shape depends on the channel.
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(com.squareup.okhttp.Response response, String listResult) {
                    LogUtils.logi("创建预订单->成功" + listResult);
                    MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_cz, UMengStatisticsUtils.Statistics_cz_recharge);
                    // A WeChat prepay answer is not Alipay data: without WeChat the user is told so.
                    if ("wxpay".equals(paySource) && !WxUtils.isInstallWxApp()) {
                        ToastUitl.showShort("未安装微信");
                        return;
                    }
                    try {
                        if ("wxpay".equals(paySource) && WxUtils.isInstallWxApp()) {
                            // The WeChat branch needs the keys appid, partnerid, prepayid,
                            // package, noncestr, timestamp and sign. A missing key throws
                            // JSONException, which is caught below, and no request is sent.
                            JSONObject jsonObject = new JSONObject(listResult);
                            req.appId = jsonObject.getString("appid");
                            req.partnerId = jsonObject.getString("partnerid");
                            req.prepayId = jsonObject.getString("prepayid");
                            req.packageValue = jsonObject.getString("package");
                            req.nonceStr = jsonObject.getString("noncestr");
                            req.timeStamp = jsonObject.getString("timestamp");
                            req.sign = jsonObject.getString("sign");
                            // This hands the request to the WeChat app; its pay result is not
                            // received through mHandler.
                            MyApp.api.sendReq(req);
                            dismiss();
                        } else {
                            // The Alipay branch needs the signed order string under "result".
                            final JSONObject jsonObject = new JSONObject(listResult);
                            final String payInfo = jsonObject.getString("result");
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.pay blocks until the Alipay flow ends, which is why
                                    // it runs off the main thread; its result string goes back
                                    // through mHandler as an SDK_PAY_FLAG message.
                                    PayTask alipay = new PayTask(getActivity());
                                    String result = alipay.pay(payInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                    dismiss();
                                }
                            };
                            // 在子线程中调用支付宝支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    } catch (Exception e) {
                        // A parse failure in either branch is only logged, and the dialog stays
                        // open.
                        LogUtils.logi("产生预订单->有异常了");
                    }
                }

                @Override
                public void onError(com.squareup.okhttp.Response response, int code, Exception
                        e) {
                    LogUtils.logi("创建预订单->失败");
                }
            });
        }
    }

    private PayReq req;
    /**
     * what-code for messages that carry a raw Alipay result string in msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string. Status 9000 broadcasts 0, 8000 only shows a
                    // toast, and any other status broadcasts -2.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUitl.showToastWithImg("支付成功");

                        sendReceiver(0);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "支付结果确认中"
                        ToastUitl.showToastWithImg("支付结果确认中");
                    } else {
                        // 其他值按支付取消处理
                        ToastUitl.showToastWithImg("支付取消");
                        sendReceiver(-2);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Lets the host react when the success dialog opened from this one is destroyed.
     */
    public interface MyRechargeInterface {

        void onDestroys();
    }

    public void setMyRechargeInterface(MyRechargeInterface myRechargeInterface) {
        this.myRechargeInterface = myRechargeInterface;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Removes any pay result still queued, so it is not handled once the view is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    // 发送广播
    private void sendReceiver(int errCode) {
        // Receivers registered for the "mRechargeDialog" action read the code from extra "index":
        // 0 after status 9000 and -2 for any status other than 9000 and 8000.
        Intent intent = new Intent("mRechargeDialog");
        intent.putExtra("index", errCode);
        getActivity().sendBroadcast(intent);
    }
}
