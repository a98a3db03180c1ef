/*
 * Backs the profile page. Each onResume sends four independent POST requests, keyed by
 * ConstantsUtils.USER_ID and sent only while the network is connected: member info, user profile,
 * footprint counts and app defaults. Their success callbacks write results into static
 * ConstantsUtils fields, local storage and the bound views; failures are only logged and leave
 * everything as it was. Every tap on the page reaches click, which opens an activity or a dialog
 * chosen by view id and, for most ids, also records an analytics event. The recharge and renewal
 * dialogs call back into this fragment so member info is fetched again, refreshing the balance and
 * membership days.
 */
package com.solbevo.doudian.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.AppInitBean;
import com.solbevo.doudian.bean.DouDianUserMemberInfoBean;
import com.solbevo.doudian.bean.MyInfoBean;
import com.solbevo.doudian.bean.UserInfoBean;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.activity.CollectionActivity;
import com.solbevo.doudian.ui.activity.InvitationCodeActivity;
import com.solbevo.doudian.ui.activity.LoginActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.RecordsConsumptionActivity;
import com.solbevo.doudian.ui.activity.SettledActivity;
import com.solbevo.doudian.ui.activity.StationPushActivity;
import com.solbevo.doudian.ui.activity.SystemSettingsActivity;
import com.solbevo.doudian.ui.activity.UpdateDatumActivity;
import com.solbevo.doudian.ui.fragment.dialogfragment.MembershipRenewalDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.RechargeDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.SharePosterDialogFragment;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.ImageUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.SaveLocalObjectUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.utils.UserUtils;
import com.solbevo.doudian.utils.wxutils.WxUtils;
import com.solbevo.doudian.widget.FootprintView;
import com.solbevo.doudian.widget.risenumber.RiseNumberTextView;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/********************
 * “我”页面
 ********************/
public class MyFragment extends BaseFragment{

    private final static String TAG = "MyFragment";

    /**
     * The view fields are package-private because MyFragment$$ViewBinder assigns them directly
     * during bind and nulls them during unbind.
     */
    @BindView(R.id.my_ivHeadImage)
    ImageView my_ivHeadImage;
    @BindView(R.id.my_tvName)
    TextView my_tvName;
    @BindView(R.id.my_tvPosi)
    TextView my_tvPosi;
    @BindView(R.id.my_tvGoLogin)
    TextView my_tvGoLogin;
    @BindView(R.id.my_ivNext)
    ImageView my_ivNext;
    @BindView(R.id.my_IvVip)
    ImageView my_IvVip;


    /**
     * Animated number view: getDouDianUserMemberInfo passes it the score through
     * withNumber(...).start().
     */
    @BindView(R.id.my_tvAccount_balance)
    RiseNumberTextView my_tvAccount_balance;//帐号余额|

    @BindView(R.id.my_tvMembership_time)
    TextView my_tvMembership_time;//会员时间|

    /**
     * Container whose visibility getDouDianUserMemberInfo toggles together with my_IvVip, hiding
     * both when membership is not active.
     */
    @BindView(R.id.my_LlMembership_time)
    LinearLayout my_LlMembership_time;//会员时间|

    @BindView(R.id.my_tvRecharge)
    TextView my_tvRecharge;//充值

    @BindView(R.id.my_fpvYanXuanCount)
    FootprintView my_fpvYanXuanCount;//严选

    @BindView(R.id.my_fpvXingTanCount)
    FootprintView my_fpvXingTanCount;//星探

    @BindView(R.id.my_fpvLianXiRenCount)
    FootprintView my_fpvLianXiRenCount;//联系人

    /**
     * onDestroyView removes any callbacks or messages queued on this Handler.
     */
    private Handler mHandler = new Handler();

    /**
     * 引导页时候，展示引导提示第三个界面
     */
    public void init(boolean isFirstGuide){
        if(isFirstGuide){
            MainActivity.mainActivity.initGuidePromptThree();
        }
        getDouDianUserMemberInfo();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        my_tvRecharge.setText(R.string.recharge);
    }

    @Override
    public void onResume() {
        super.onResume();
        initInfo();
    }

    /**
     * 初始化赋值
     */
    private void initInfo(){
        getDouDianUserMemberInfo();
        getUserInfo();
        getMyInfo();
        getAppInfo();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.my_llPersonal_information,R.id.my_tvRecharge,R.id.my_tvGoLogin,R.id.my_llInviting_friends,R.id.my_llInvitation_code,R.id.my_llRersonal_collection,R.id.my_llRecords_of_consumption, R.id.my_station_push,
            R.id.my_tvRenew,R.id.my_tvSystem_settings,R.id.my_tvb_a_settled})
    public void click(View v){
        switch (v.getId()){
            case R.id.my_llInvitation_code://邀请码
                ActivityUtils.startActivity(getActivity(), InvitationCodeActivity.class, null, false);
                break;
            case R.id.my_llInviting_friends://邀请好友
                // The invite event is logged as soon as the dialog opens, whether or not anything
                // is shared afterwards. Separate events follow in the dialog callbacks when a
                // share target is chosen.
                openShareDiaLog();
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_invite);
                break;
            case R.id.my_llPersonal_information://个人资料
                ActivityUtils.startActivity(getActivity(), UpdateDatumActivity.class, null, false);
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_personalInformation);
                break;
            case R.id.my_llRecords_of_consumption://消费记录
                ActivityUtils.startActivity(getActivity(), RecordsConsumptionActivity.class, null, false);
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_record);
                break;
            case R.id.my_llRersonal_collection://个人收藏
                ActivityUtils.startActivity(getActivity(), CollectionActivity.class, null, false);
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_collect);
                break;
            case R.id.my_station_push://站内消息
                ActivityUtils.startActivity(getActivity(), StationPushActivity.class, null, false);
                break;
            case R.id.my_tvGoLogin://登录
                ActivityUtils.startActivity(getActivity(), LoginActivity.class, null, false);
                break;
            case R.id.my_tvRecharge://充值
                // The recharge event is recorded when the dialog opens, not when a recharge
                // completes.
                openRechargeDialogFragment();
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_recharge);
                break;
            case R.id.my_tvRenew://续费
                openMembershipRenewal();
                break;
            case R.id.my_tvSystem_settings://系统设置
                ActivityUtils.startActivity(getActivity(), SystemSettingsActivity.class, null, false);
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_setting);
                break;
            case R.id.my_tvb_a_settled://申请入驻
                ActivityUtils.startActivity(getActivity(), SettledActivity.class, null, false);
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_ApplyFor);
                break;
        }
    }

    //充值
    public void openRechargeDialogFragment() {
        // Shows the dialog on the activity's platform FragmentManager under the tag
        // recharge_dialog. The callback is registered right after show. Its onDestroys fetches
        // member info again, so the balance and VIP state reflect any recharge.
        RechargeDialogFragment mRechargeDialogFragment = RechargeDialogFragment.newInstance(ConstantsUtils.STYLE_ANIMATION_200);
        mRechargeDialogFragment.show(getActivity().getFragmentManager(), "recharge_dialog");
        mRechargeDialogFragment.setMyRechargeInterface(new RechargeDialogFragment.MyRechargeInterface() {
            @Override
            public void onDestroys() {//刷新会员信息
                getDouDianUserMemberInfo();
            }
        });
    }

    //分享
    private void openShareDiaLog() {
        SharePosterDialogFragment mSharePosterDialogFragment = SharePosterDialogFragment.newInstance();
        mSharePosterDialogFragment.show(getActivity().getFragmentManager(), "share_poster");
        // initLayout selects the layout for this page using the SHARE_POSTER_DIALOG_MY constant.
        mSharePosterDialogFragment.initLayout(SharePosterDialogFragment.SHARE_POSTER_DIALOG_MY);
        mSharePosterDialogFragment.setSharePosterDialogInterface(new SharePosterDialogFragment.SharePosterDialogInterface() {
            //分享到微信
            @Override
            public void onSharePosterWx() {
                // Flag 0 comes from the Wx callback and 1 from the Wxcircle callback. The dialog's
                // view is captured as the shared image first, which is why dismiss comes only
                // after shareToWxOrWxcircle returns.
                shareToWxOrWxcircle(0, mSharePosterDialogFragment.getMyView());
                mSharePosterDialogFragment.dismiss();
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_invite_wx);
                }

            //分享到朋友圈
            @Override
            public void onSharePosterWxcircle() {
                shareToWxOrWxcircle(1, mSharePosterDialogFragment.getMyView());
                mSharePosterDialogFragment.dismiss();
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_wd_id ,UMengStatisticsUtils.Statistics_wd_invite_pyq);
            }
        });
    }

    //续费
    private void openMembershipRenewal() {
        // Same pattern as the recharge dialog: show under tag renewal_dialog, then register a
        // callback whose onMyMembershipRenewal fetches member info to refresh the membership days.
        MembershipRenewalDialogFragment mMembershipRenewalDialogFragment = MembershipRenewalDialogFragment.newInstance(ConstantsUtils.STYLE_ANIMATION_200);
        mMembershipRenewalDialogFragment.show(getActivity().getFragmentManager(), "renewal_dialog");
        mMembershipRenewalDialogFragment.setMyMembershipRenewal(new MembershipRenewalDialogFragment.MyMembershipRenewal() {
            @Override
            public void onMyMembershipRenewal() {
                //刷新会员时间
                getDouDianUserMemberInfo();
            }
        });
    }


    //分享到微信、朋友圈
    private void shareToWxOrWxcircle(int flag,View view){
        // Renders the view to an image saved in the gallery, decodes that file back into a Bitmap
        // and passes it with flag to WxUtils.sharePic. A null view shares nothing.
        if(view!=null) {
            String imagePath = ImageUtils.saveImageToGallery(view);
            WxUtils.getInstance().sharePic(BitmapFactory.decodeFile(imagePath), flag);
        }
    }

    /**
     获取用户详情
     */
    private void getUserInfo(){
        // When offline the request is skipped entirely and the page keeps whatever it last showed.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            // This endpoint receives the id under the key tokenKey, while the other three requests
            // send it as token.
            map.put("tokenKey", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getUserInfo, map, new SimpleCallback<UserInfoBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserInfoBean listResult) {
                    LogUtils.logi("获取用户信息"+listResult);
                        // Each profile value is copied into a static ConstantsUtils field, with an
                        // empty string when the server sends none, so other screens reading those
                        // fields see the latest profile. The views below are then filled from
                        // those statics rather than from the response.
                        if (listResult.getResult() != null) {
                            if(!TextUtils.isEmpty(listResult.getResult().getAvatar())) {//用户头像
                                ConstantsUtils.USER_AVATAR = listResult.getResult().getAvatar();
                            }else{
                                ConstantsUtils.USER_AVATAR = "";
                            }
                            if(!TextUtils.isEmpty(listResult.getResult().getNickName())) {//用户姓名
                                ConstantsUtils.USER_NAME = listResult.getResult().getNickName();
                            }else{
                                ConstantsUtils.USER_NAME = "";
                            }
                            if(!TextUtils.isEmpty(listResult.getResult().getUserInviteCode())) {//用户邀请码
                                // A non-empty invite code is stored through UserUtils.saveUseCode
                                // instead of being assigned here. Only the empty case sets
                                // ConstantsUtils.USER_INVITE_CODE directly.
                                UserUtils.saveUseCode(getActivity(),listResult.getResult().getUserInviteCode());
                            }else{
                                ConstantsUtils.USER_INVITE_CODE = "";
                            }
                            // When extendsPrototypes is null, USER_POST keeps its earlier value,
                            // and the view code below shows that earlier value.
                            if(listResult.getResult().getExtendsPrototypes()!=null) {

                                if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getPosition())) {//用户职位
                                    ConstantsUtils.USER_POST = listResult.getResult().getExtendsPrototypes().getPosition();
                                } else {
                                    ConstantsUtils.USER_POST = "";
                                }
                            }

                            // An empty avatar or name leaves the current image or text as it is.
                            // An empty post, by contrast, replaces the subtitle with a fixed
                            // prompt string.
                            if (!TextUtils.isEmpty(ConstantsUtils.USER_AVATAR)) {
                                ImageLoaderUtils.display(my_ivHeadImage.getContext(), my_ivHeadImage, ConstantsUtils.USER_AVATAR);
                            }
                            if (!TextUtils.isEmpty(ConstantsUtils.USER_NAME)) {
                                my_tvName.setText(ConstantsUtils.USER_NAME);
                            }
                            if (!TextUtils.isEmpty(ConstantsUtils.USER_POST)) {
                                my_tvPosi.setText(ConstantsUtils.USER_POST);
                            } else {
                                my_tvPosi.setText("请尽快完善个人资料");
                            }
                            // A non-empty user id from the response is handed to
                            // UserUtils.getMessageUserInfo.
                            if(!TextUtils.isEmpty(listResult.getResult().getId())) {
                                UserUtils.getMessageUserInfo(listResult.getResult().getId());
                            }
                        }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("获取用户信息");
                }
            });
        }
    }

    /**
     * 查询足迹信息
     */
    private void getMyInfo(){
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);

            OkHttpHelper.getInstance().post(ApiConstants.getMyInfo, map, new SimpleCallback<MyInfoBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, MyInfoBean listResult) {
                    LogUtils.logi("获取足迹"+listResult);
                    // All three counts are updated only when the result exists, isResult() is true
                    // and data is present. Otherwise the footprint views stay as they were,
                    // including their visibility.
                    if(listResult.getResult()!=null&&listResult.getResult().isResult()&&listResult.getResult().getData()!=null){

                        if(!"".equals(String.valueOf(listResult.getResult().getData().getYanXuanCount()))){//严选
                            // Each label comes from a string resource in which the literal text
                            // content is replaced by the count, and the result is parsed as HTML.
                            // For example, a count of 3 yields the resource text with 3 in its
                            // place. Each view is made visible once its text is set.
                            String content = getString(R.string.footprintTvName1);
                            my_fpvYanXuanCount.setText(Html.fromHtml(content.replace("content",String.valueOf(listResult.getResult().getData().getYanXuanCount()))));
                            my_fpvYanXuanCount.setVisibility(View.VISIBLE);
                        }
                        if(!"".equals(String.valueOf(listResult.getResult().getData().getXingTanCount()))){//星探
                            String content = getString(R.string.footprintTvName2);
                            my_fpvXingTanCount.setText(Html.fromHtml(content.replace("content",String.valueOf(listResult.getResult().getData().getXingTanCount()))));
                            my_fpvXingTanCount.setVisibility(View.VISIBLE);
                        }
                        if(!"".equals(String.valueOf(listResult.getResult().getData().getLianXiRenCount()))){//联系人
                            String content = getString(R.string.footprintTvName3);
                            my_fpvLianXiRenCount .setText(Html.fromHtml(content.replace("content",String.valueOf(listResult.getResult().getData().getLianXiRenCount()))));
                            my_fpvLianXiRenCount.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("获取足迹");
                }
            });
        }
    }

    /**
     * 查询用户的会员信息
     */
    private void getDouDianUserMemberInfo(){
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianUserMemberInfo, map, new SimpleCallback<DouDianUserMemberInfoBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianUserMemberInfoBean listResult) {
                    LogUtils.logi("获取用户的会员信息"+listResult);
                    // Same guard as the footprint request: without a result whose isResult() is
                    // true and a data object, neither the balance nor the membership views change.
                    if(listResult.getResult()!=null&&listResult.getResult().isResult()&&listResult.getResult().getData()!=null){
                        String dateStr = "";
                        String score = "";
                        DouDianUserMemberInfoBean.DouDianUserMemberInfo infoBean = listResult.getResult().getData();
                        // score holds the score as text and falls back to "0". Float.valueOf
                        // parses it below, so it must stay numeric text.
                        if(!"".equals(String.valueOf(infoBean.getScore()))){
                            score = String.valueOf(infoBean.getScore());
                        }else{
                            score = "0";
                        }

                        // Membership counts as shown only when isUseStatus() is true. Then a
                        // useDay of 0 hides the badge and time row and sets the expired text,
                        // while any other useDay, e.g. 30, shows both with "30天". A false status
                        // hides both and leaves dateStr empty.
                        if(!"".equals(String.valueOf(infoBean.getUseDay()))&&!"".equals(String.valueOf(infoBean.isUseStatus()))&&infoBean.isUseStatus()){
                            if(infoBean.getUseDay() == 0){
                                dateStr = "会员已到期";
                                my_IvVip.setVisibility(View.GONE);//会员标识不显示
                                my_LlMembership_time.setVisibility(View.GONE);//会员时间不显示
                            }else{
                                my_IvVip.setVisibility(View.VISIBLE);//会员标识
                                my_LlMembership_time.setVisibility(View.VISIBLE);//会员时间
                                dateStr = infoBean.getUseDay()+"天";
                            }
                        }else{
                            my_IvVip.setVisibility(View.GONE);//会员标识不显示
                            my_LlMembership_time.setVisibility(View.GONE);//会员时间不显示
                        }
                        // Starts the balance count-up toward the score. It runs on every
                        // successful member info response, including the one made on each
                        // onResume.
                        my_tvAccount_balance.withNumber(Float.valueOf(score)).start();
                        // The membership text is written even when its row is hidden, so the text
                        // is already current if a later response makes the row visible.
                        my_tvMembership_time.setText(dateStr);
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
     * 查询APP默认数据
     */
    private void getAppInfo(){
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getAppInit, map, new SimpleCallback<AppInitBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, AppInitBean listResult) {
                    // Each dictionary entry overwrites its ConstantsUtils static only when the
                    // entry is present with a non-empty objName. An absent or empty entry keeps
                    // the value set earlier.
                    LogUtils.logi("获取字典对象"+listResult);
                    if(listResult.getResult()!=null&&listResult.getResult().isResult()&&listResult.getResult().getData()!=null){
                        if(listResult.getResult().getData().getCustomerServiceCall()!=null&&!TextUtils.isEmpty(listResult.getResult().getData().getCustomerServiceCall().getObjName())){
                            ConstantsUtils.CONTACT_CUSTOMER_SERVICE = listResult.getResult().getData().getCustomerServiceCall().getObjName();
                        }
                        if(listResult.getResult().getData().getInviteFriendsUrl()!=null&&!TextUtils.isEmpty(listResult.getResult().getData().getInviteFriendsUrl().getObjName())){
                            ConstantsUtils.MY_SHARE_DEFAULT_IMAGE = listResult.getResult().getData().getInviteFriendsUrl().getObjName();
                        }
                        if(listResult.getResult().getData().getDownloadImageCode()!=null&&!TextUtils.isEmpty(listResult.getResult().getData().getDownloadImageCode().getObjName())){
                            ConstantsUtils.SHARE_DEFAULT_WX_CODE_IMAGE = listResult.getResult().getData().getDownloadImageCode().getObjName();
                        }
                        // The ChengYiJin list is saved to local storage as ChengYiJin.dat only
                        // when it has at least one element. A null or empty list leaves the
                        // earlier saved file untouched.
                        if(listResult.getResult().getData().getChengYiJin()!=null&&listResult.getResult().getData().getChengYiJin().size() > 0){
                            //注意：直接传集合
                            SaveLocalObjectUtils.getInstance(getActivity()).saveObject("ChengYiJin.dat",listResult.getResult().getData().getChengYiJin());
                        }
                        if(listResult.getResult().getData().getShareTitle()!=null&&!TextUtils.isEmpty(listResult.getResult().getData().getShareTitle().getObjName())){
                            ConstantsUtils.SHARE_IMAGE_DEFAULT_TITLE = listResult.getResult().getData().getShareTitle().getObjName();
                        }
                        if(listResult.getResult().getData().getShareContent()!=null&&!TextUtils.isEmpty(listResult.getResult().getData().getShareContent().getObjName())){
                            ConstantsUtils.SHARE_IMAGE_DEFAULT_CONTENT = listResult.getResult().getData().getShareContent().getObjName();
                        }
                    }
                }
                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("获取字典对象");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mHandler!=null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
