/*
 * Screen showing one scout's name card, loaded by the card id passed in the intent extras.
 * initView reads the id and, if it is non-empty and the network is up, posts the id and a token to
 * the card-info endpoint. A successful reply with its result flag set goes to showDetail, which
 * fills the bound views and stores the image and description later used for sharing. Tapping
 * rl_right opens a share dialog whose two choices call shareLinkOrWxcircle with flag 0 or 1. The
 * share fields stay null until showDetail has set them.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianNameCardInfoBean;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SpotsCallBack;
import com.solbevo.doudian.ui.adapter.ProjectInfoArrAdapter;
import com.solbevo.doudian.ui.fragment.dialogfragment.ShareDialogFragment;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.utils.wxutils.WxUtils;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ScoutActivity extends BaseActivity {
    private ProjectInfoArrAdapter mProjectInfoArrAdapter;
    private Bundle bundle;
    /**
     * Used twice: as the cardId in the request and as the suffix of the shared link.
     */
    private String nameCardInfoId;
    /**
     * Filled only by showDetail, and only from non-empty values.
     */
    private String shareTitle, shareContent, shareImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scout;
    }

    @Override
    public void initView() {
        // getExtras returns null when the intent carries no extras, hence the guard.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            //获取nameCardInfoId数据
            nameCardInfoId = bundle.getString("nameCardInfoId");
        }
        // isEmpty treats both null and "" as empty, so no request is sent without an id.
        if (!TextUtils.isEmpty(nameCardInfoId)) {
            initCardInfoId(nameCardInfoId);
        }
    }

    @Override
    public void initToolBar() {
        // Back toolbar titled from settled_text6 with the iv_sharesign icon on its right.
        setUpCommonBackTooblBar(getResources().getString(R.string.settled_text6), R.mipmap.iv_sharesign);
    }

    @OnClick({R.id.rl_right})
    public void click(View v) {
        // Only rl_right is handled, so any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.rl_right://分享
                openShareLink();
                break;
        }
    }

    /*微信分享*/
    private void openShareLink() {
        // Each tap builds a new dialog, and both callbacks dismiss it before sharing.
        final ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance();
        mShareDialogFragment.show(getFragmentManager(), "share_dialog");
        mShareDialogFragment.setClickListener(new ShareDialogFragment.ClickListenerInterface() {
            @Override
            public void weChat() {
                mShareDialogFragment.dismiss();
                // 0: 分享给微信好友
                shareLinkOrWxcircle(0);
            }

            @Override
            public void friendCircle() {
                mShareDialogFragment.dismiss();
                // 1: 分享到朋友圈
                shareLinkOrWxcircle(1);
            }
        });
    }

    @BindView(R.id.scout_ivHeadImage)
    ImageView scout_ivHeadImage;
    @BindView(R.id.scout_tvName)
    TextView scout_tvName;
    @BindView(R.id.scout_tvPosition)
    TextView scout_tvPosition;
    @BindView(R.id.scout_tvFootprint)
    TextView scout_tvFootprint;
    @BindView(R.id.scout_tvContent)
    TextView scout_tvContent;
    @BindView(R.id.scout_RvProjectInfoArr)
    RecyclerView scout_RvProjectInfoArr;

    /*加载*/
    private void initCardInfoId(String nameCardInfoId) {
        // Without a connection nothing is sent and the views keep their layout defaults.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("cardId", nameCardInfoId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance()
                    .post(ApiConstants.getDouDianNameCardInfo, map, new SpotsCallBack<DouDianNameCardInfoBean>(this) {
                        @Override
                        public void onSuccess(Response response, DouDianNameCardInfoBean listResult) {
                            LogUtils.logi("星探加载成功");
                            // The reply is used only when the wrapper exists, its isResult flag is
                            // true and data is non-null. Otherwise the screen stays as laid out.
                            if (listResult.getResult() != null) {
                                if (listResult.getResult().isResult() && listResult.getResult().getData() != null) {
                                    showDetail(listResult.getResult().getData());
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            // Failures are only logged, with no message shown to the user.
                            LogUtils.logi("星探加载失败");
                        }
                    });
        }
    }

    private void showDetail(StrictSelectionBean.NameCardInfoData dataResult) {
        // The info event is recorded on every successful load, even if every field turns out
        // empty.
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_xt_info_id, UMengStatisticsUtils.Statistics_xt_info);
        // Each view and share field changes only when its source value is non-empty, so blank
        // values leave the layout text and null share fields in place.
        if (!TextUtils.isEmpty(dataResult.getLogoUrl())) {
            shareImage = dataResult.getLogoUrl();
            ImageLoaderUtils.display(scout_ivHeadImage.getContext(), scout_ivHeadImage, shareImage);
        }
        if (!TextUtils.isEmpty(dataResult.getContactsTrueName())) {
            shareTitle = dataResult.getContactsTrueName();
            scout_tvName.setText(shareTitle);
        }
        if (!TextUtils.isEmpty(dataResult.getContactsPosition())) {
            scout_tvPosition.setText(dataResult.getContactsPosition());
        }
        if (!TextUtils.isEmpty(dataResult.getContactsDescription())) {
            shareContent = dataResult.getContactsDescription();
            scout_tvContent.setText(shareContent);
        }
        if (dataResult.getExtendsPrototypes() != null) {
            // Missing counts default to "0". For example, ZuJiZongShu "5" with an empty StoreNum
            // gives "足迹:5座城市，0家门店".
            String CityNum = "0", StoreNum = "0";
            if (!TextUtils.isEmpty(dataResult.getExtendsPrototypes().getZuJiZongShu())) {
                CityNum = dataResult.getExtendsPrototypes().getZuJiZongShu();
            }
            if (!TextUtils.isEmpty(dataResult.getExtendsPrototypes().getStoreNum())) {
                StoreNum = dataResult.getExtendsPrototypes().getStoreNum();
            }
            scout_tvFootprint.setText("足迹:" + CityNum + "座城市，" + StoreNum + "家门店");
        }

        // The list and its second event (xt_works) are set up only when there is at least one
        // item. A new adapter and layout manager are attached on each call.
        if (dataResult.getProjectInfoArr() != null && dataResult.getProjectInfoArr().size() > 0) {
            mProjectInfoArrAdapter = new ProjectInfoArrAdapter(this);
            mProjectInfoArrAdapter.addData(dataResult.getProjectInfoArr());
            scout_RvProjectInfoArr.setLayoutManager(new LinearLayoutManager(this));
            scout_RvProjectInfoArr.setAdapter(mProjectInfoArrAdapter);
            MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_xt_info_id, UMengStatisticsUtils.Statistics_xt_works);
        }
    }

    /**
     * flag selects the target: 0 for a WeChat friend, 1 for Moments. The link is SHARE_STAR_LINK
     * followed by the card id.
     */
    private void shareLinkOrWxcircle(int flag) {
        StringBuffer sb = new StringBuffer();
        sb.append(ConstantsUtils.SHARE_STAR_LINK).append(nameCardInfoId);
        // The title is the fixed SHARE_LINK_XINGTANTITLE. The image and description are whatever
        // showDetail last stored, so they are null if sharing happens before a successful load.
        WxUtils.getInstance().shareUrl(sb.toString(), ConstantsUtils.SHARE_LINK_XINGTANTITLE, shareImage, shareContent, flag);
    }
}
