/*
 * Shows a centred confirmation dialog after a purchase or payment, with the wording chosen by an
 * int index passed through newInstance's arguments. The framework calls onCreateDialog first,
 * which inflates the layout and binds the views. It then calls onCreateView, which fills the views
 * through initView and starts one network request. That request's callback adds invite-reward text
 * and updates the shared share title and share content in ConstantsUtils. Clicks on close, the
 * bottom button and the share area all go to click, and the caller adds behaviour through
 * MySuccessInterface. Sharing opens a SharePosterDialogFragment and passes a saved image of its
 * view to WxUtils.sharePic.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.AppInitBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.utils.wxutils.WxUtils;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买成功弹窗：小样、全案、诚意金
 */
public class BuySuccessDialogFragment extends DialogFragment {
    private static final String TAG = "BuySuccessDialogFragment";
    @BindView(R.id.dialog_buy_successTvTitle)
    TextView dialog_buy_successTvTitle;
    @BindView(R.id.dialog_buy_successTvText1)
    TextView dialog_buy_successTvText1;
    @BindView(R.id.dialog_buy_successTvText2)
    TextView dialog_buy_successTvText2;
    @BindView(R.id.dialog_buy_successTvCode)
    TextView dialog_buy_successTvCode;
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;
    @BindView(R.id.dialog_buy_successTvCode1)
    TextView dialog_buy_successTvCode1;
    @BindView(R.id.dialog_buy_successTvCode2)
    TextView dialog_buy_successTvCode2;
    @BindView(R.id.dialog_buy_successTvContent1)
    TextView dialog_buy_successTvContent1;
    @BindView(R.id.dialog_buy_successTvContent2)
    TextView dialog_buy_successTvContent2;
    @BindView(R.id.dialog_buy_successRlShare)
    RelativeLayout dialog_buy_successRlShare;
    @BindView(R.id.dialog_buy_successTvDescribe)
    TextView dialog_buy_successTvDescribe;
    /**
     * Null unless setMySuccessInterface was called. initView and click both have a fallback for
     * that case.
     */
    private MySuccessInterface mySuccessInterface;

    /**
     * Bound to the thread that creates the fragment. onDestroyView clears everything queued on it.
     */
    private Handler mHandler = new Handler();

    /**
     * Read from the arguments in initView and read again in click. A value other than the three
     * constants below gets an empty title and the plain dismiss behaviour.
     */
    private int index;
    public static int SAMPLE_INDEX = 300;//成功购买小样
    public static int WHOLECASE_INDEX = 301;//成功购买全案
    public static int CHENGYIJIN_INDEX = 302;//缴纳诚意金(支付诚意金成功)

    /**
     * onCreateDialog has already run when this is called, so the bound views exist for initView.
     * The superclass returns no view, which leaves the dialog's own content view in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logd(TAG,"onCreateView");
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        // A missing key yields 0, which falls through to the final else branch.
        index = getArguments().getInt("buy_success_index");
        // Example: index 300 sets the sample title and shows the share row, and the bottom button
        // then calls onQueryImage. Index 302 leaves the share row as the layout has it, and the
        // bottom button just dismisses.
        if(index == SAMPLE_INDEX){
            dialog_buy_successTvTitle.setText("成功购买小样");
            dialog_buy_successTvText1.setText(R.string.buy_success_text3);
            bottom_tvResult.setText(R.string.start_watch);
            dialog_buy_successRlShare.setVisibility(View.VISIBLE);
        }else if(index == WHOLECASE_INDEX){
            dialog_buy_successTvTitle.setText("成功收录全案");
            dialog_buy_successTvText1.setText(R.string.buy_success_text1);
            // Records an event with the Umeng analytics SDK each time the whole-case view is
            // built.
            MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_hqqa_id,UMengStatisticsUtils.Statistics_hqqa_send);
            // mySuccessInterface is set only through the setter, so a dialog that the system
            // recreates has none; the layout's button text stays then.
            if (mySuccessInterface != null) {
                mySuccessInterface.onTvtext(bottom_tvResult);
            }
            dialog_buy_successRlShare.setVisibility(View.VISIBLE);
        }else if(index == CHENGYIJIN_INDEX){
            dialog_buy_successTvTitle.setText("成功支付诚意金");
            dialog_buy_successTvText1.setText(R.string.buy_success_text4);
            //按钮文字
            bottom_tvResult.setText(R.string.back_card);
        }else {
            dialog_buy_successTvTitle.setText("");
        }
        // This line and the ones below run for every index.
        dialog_buy_successTvText2.setText(R.string.buy_success_text2);
        // When no invite code is held in memory, the code field keeps its layout text.
        if(!TextUtils.isEmpty(ConstantsUtils.USER_INVITE_CODE)){
            dialog_buy_successTvCode.setText(ConstantsUtils.USER_INVITE_CODE);
        }

        //请求网络，获取字典配置
        getAppInfo();
    }

    /**
     * 请求网络，获取字典配置（邀请奖励说明、分享标题和内容）
     */
    private void getAppInfo() {
        // Without a connection no request is made, and the default texts stay.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<String, Object>();
            // The user id from ConstantsUtils is sent as the token parameter.
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getAppInit, map, new SimpleCallback<AppInitBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, AppInitBean listResult) {
                    LogUtils.logi("获取字典对象" + listResult);
                    // The response can arrive after the dialog is dismissed or its activity is
                    // gone. Without this check, setText and getString below would act on a
                    // detached fragment, and getString would throw.
                    Activity mActivity = BuySuccessDialogFragment.this.getActivity();
                    if (!BuySuccessDialogFragment.this.isAdded() || mActivity == null) {
                        return;
                    }
                    // Each level of the result is checked for null, and a false result flag stops
                    // processing.
                    if (listResult.getResult() == null || !listResult.getResult().isResult() ||
                            listResult.getResult().getData() == null) {
                        return;
                    }
                    //设置赠送好友斗点的个数
                    if (listResult.getResult().getData().getInviterPersonSore() != null
                            && !TextUtils.isEmpty(listResult.getResult().getData().getInviterPersonSore().getObjName())) {
                        // Example: an objName of "5" puts 5 in the second code field and ends the
                        // two-line HTML text with that count.
                        String strCode1 = listResult.getResult().getData().getInviterPersonSore().getObjName();
                        dialog_buy_successTvCode2.setText(strCode1);
                        String describeStr = "<font color='#24C9A3'><b>召集好友一起分享</b><br/></font>"
                                + "<font >慷慨送他" + strCode1 + "个斗点</font>";
                        dialog_buy_successTvContent2.setText(Html.fromHtml(describeStr));
                    }
                    //设置邀请奖励说明
                    if (listResult.getResult().getData().getInviterTotalSore() != null
                            && !TextUtils.isEmpty(listResult.getResult().getData().getInviterTotalSore().getObjName())) {
                        String describeStr = listResult.getResult().getData().getInviterTotalSore().getDescription();
                        String describe = BuySuccessDialogFragment.this.getString(R.string.describe);
                        // The string resource must contain the literal token "describeStr", which
                        // is replaced by the server description, or by "" when it has none.
                        dialog_buy_successTvDescribe.setText(Html.fromHtml(describe.replace("describeStr", describeStr == null ? "" : describeStr)));
                    }

                    //设置分享标题
                    if (listResult.getResult().getData().getShareTitle() != null
                            && !TextUtils.isEmpty(listResult.getResult().getData().getShareTitle().getObjName())) {
                        // Written to a static field, so the value lasts beyond this dialog.
                        ConstantsUtils.SHARE_IMAGE_DEFAULT_TITLE = listResult.getResult().getData().getShareTitle().getObjName();
                    }
                    //设置分享内容
                    if (listResult.getResult().getData().getShareContent() != null
                            && !TextUtils.isEmpty(listResult.getResult().getData().getShareContent().getObjName())) {
                        ConstantsUtils.SHARE_IMAGE_DEFAULT_CONTENT = listResult.getResult().getData().getShareContent().getObjName();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged, and the dialog keeps its default texts.
                    LogUtils.logi("获取字典对象");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Drops any pending callbacks before the view goes away, so none of them run against
        // released views.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Use this instead of the constructor. The index travels in the arguments bundle, which the
     * framework keeps when it recreates the fragment.
     */
    public static BuySuccessDialogFragment newInstance(int index) {
        BuySuccessDialogFragment mDialogFragment = new BuySuccessDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("buy_success_index",index);
        mDialogFragment.setArguments(mBundle);
        return mDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog gets its own content view here rather than using what onCreateView returns.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_buy_success);
        // A touch outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Binding against the dialog searches its content view, so this must come after
        // setContentView.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick({R.id.dialog_buy_successRlClose, R.id.bottom_tvResult, R.id.dialog_buy_successRlShare})
    public void click(View view) {
        // One handler serves all three bound ids; any other id does nothing.
        switch (view.getId()) {
            case R.id.dialog_buy_successRlClose:
                dismiss();
                break;
            case R.id.bottom_tvResult:
                // For sample and whole-case, the button hands off to the host and leaves the
                // dialog open. For any other index, or without a host callback, it only closes.
                if((index == SAMPLE_INDEX || index == WHOLECASE_INDEX) && mySuccessInterface != null){
                    mySuccessInterface.onQueryImage();
                }else{
                    dismiss();
                }
                break;
            case R.id.dialog_buy_successRlShare:
                // Sample and whole-case open the share dialog with the STRICT layout id, and any
                // other index uses the MY one.
                if(index == SAMPLE_INDEX || index == WHOLECASE_INDEX){
                    openShareDiaLog(SharePosterDialogFragment.SHARE_POSTER_DIALOG_STRICT);
                }else{
                    openShareDiaLog(SharePosterDialogFragment.SHARE_POSTER_DIALOG_MY);
                }
                // The share dialog is shown first, through the activity's fragment manager, while
                // this fragment is still attached. Only then does this dialog close.
                dismiss();
                break;
        }
    }

    /**
     * 此时进行分享操作
     * 打开分享的DialogFragment
     */
    private void openShareDiaLog(int shareId) {
        // The callback captures the share fragment, so each button shares that fragment's view and
        // then dismisses it.
        final SharePosterDialogFragment mSharePosterDialogFragment = SharePosterDialogFragment.newInstance();
        mSharePosterDialogFragment.show(getActivity().getFragmentManager(), "share_poster");
        mSharePosterDialogFragment.initLayout(shareId);
        mSharePosterDialogFragment.setSharePosterDialogInterface(new SharePosterDialogFragment.SharePosterDialogInterface() {
            @Override
            public void onSharePosterWx() {
                // Flag 0 is passed for the first share button and 1 for the second;
                // shareToWxOrWxcircle hands the flag to sharePic unchanged.
                shareToWxOrWxcircle(0,mSharePosterDialogFragment.getMyView());
                mSharePosterDialogFragment.dismiss();
            }

            @Override
            public void onSharePosterWxcircle() {
                shareToWxOrWxcircle(1,mSharePosterDialogFragment.getMyView());
                mSharePosterDialogFragment.dismiss();
            }
        });
    }

    /**
     * 获取截图保存在图库里并分享到微信
     * ImageUtils.saveImageToGallery
     */
    private void shareToWxOrWxcircle(int flag,View view) {
        // A null view shares nothing. Otherwise the view is saved as an image file, that file is
        // decoded back into a bitmap, and the bitmap is passed on with the flag.
        if(view != null){
            //根据path  获取 bmp 图片
            String imagePath = ImageUtils.saveImageToGallery(view);
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            WxUtils.getInstance().sharePic(bmp, flag);
        }
    }

    /**
     * Call this before the dialog is shown if the callbacks are wanted, because initView reads it
     * while the view is built.
     */
    public void setMySuccessInterface(MySuccessInterface mySuccessInterface) {
        this.mySuccessInterface = mySuccessInterface;
    }

    /**
     * Implemented by the caller. The bottom button calls onQueryImage for sample and whole-case,
     * and onTvtext is called once while the whole-case view is built.
     */
    public interface MySuccessInterface {
        void onQueryImage();
        /**
         * 购买全案成功时回调，传入底部按钮
         */
        void onTvtext(TextView tvtext);
    }
}
