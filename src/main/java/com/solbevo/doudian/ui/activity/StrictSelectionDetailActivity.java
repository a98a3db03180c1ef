/*
 * Shows the detail page of one project, chosen by the "prjectId" intent extra, and sells access to
 * its sample and full-case images. initView fires three independent requests: collection status,
 * project info and the sample picture grid. The info response goes through showDetail, which fills
 * the views and sets the shared purchase state (the hasSampleBuy flag, wholecase_index, prices and
 * button texts) through showSampleBuyPriceAndWholeCaseBuyPrice. click then reads that state to
 * open the pay dialog, the member-services dialog or ViewOfActivity, and fills mSaveDetailBean
 * first so the dialogs show the right price and image count. A confirmed purchase runs
 * MyAsyncTask, whose main-thread result moves wholecase_index to success_index and relabels the
 * buttons. Static share fields in ConstantsUtils are also written here for later sharing.
 */
package com.solbevo.doudian.ui.activity;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.player.media.IjkPlayerView;
import com.google.gson.Gson;
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianPictureBean;
import com.solbevo.doudian.bean.SaveDetailBean;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.bean.StrictSelectionInfoBean;
import com.solbevo.doudian.bean.UserCommentBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.network.SpotsCallBack;
import com.solbevo.doudian.ui.adapter.PaySampleHeadImageAdapter;
import com.solbevo.doudian.ui.fragment.dialogfragment.BuySuccessDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.MemberServicesDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.NetworkStateDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.PayDialogFragement;
import com.solbevo.doudian.ui.fragment.dialogfragment.RechargeSuccessDialogFragment;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.BeeAndVibrateManager;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.ImageUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.PayProjectSampleAndWholeCaseUtils;
import com.solbevo.doudian.utils.SharePopupWindowUtils;
import com.solbevo.doudian.utils.TelUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.utils.wxutils.WxUtils;
import com.solbevo.doudian.widget.progressbar.CircleNumberProgress;
import com.solbevo.doudian.widget.progressbar.NumberProgressBar;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StrictSelectionDetailActivity extends BaseActivity {

    /**
     * Prefix for the lifecycle log messages written in onResume, onPause and onDestroy.
     */
    private static final String TAG = "StrictSelectionDetailAc";

    /**
     * ButterKnife assigns the BindView fields from the layout given by getLayoutId; until that
     * binding has run they are null.
     */
    @BindView(R.id.detail_tvTitle)
    TextView mdetail_tvTitle;
    @BindView(R.id.detail_ivImageBg)
    ImageView mdetail_ivImageBg;
    @BindView(R.id.detail_tvBranch)
    TextView mdetail_tvBranch;
    @BindView(R.id.detail_tvAcreage)
    TextView mdetail_tvAcreage;
    @BindView(R.id.detail_tvStore)
    TextView mdetail_tvStore;
    @BindView(R.id.detail_tvAddress)
    TextView mdetail_tvAddress;
    @BindView(R.id.detail_tvContact)
    TextView mdetail_tvContact;
    @BindView(R.id.detail_tvParty_bName)
    TextView detail_tvParty_bName;
    @BindView(R.id.detail_tvParty_bPost)
    TextView mdetail_tvParty_bPost;
    @BindView(R.id.detail_tvParty_bHead)
    ImageView mdetail_tvParty_bHead;
    @BindView(R.id.detail_tvContent)
    TextView mdetail_tvContent;
    @BindView(R.id.detail_ijkPV)
    IjkPlayerView mPlayerView;
    @BindView(R.id.bottom_view_tvSample)
    TextView mBottom_view_tvSample;
    @BindView(R.id.bottom_view_tvWholeCase)
    TextView mBottom_view_tvWholeCase;
    @BindView(R.id.bottom_view_flSample)
    FrameLayout mBottom_view_flSample;
    @BindView(R.id.bottom_view_flWholeCase)
    FrameLayout mBottom_view_flWholeCase;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.detail_tvContact_party_b)
    TextView mdetail_tvContact_party_b;
    @BindView(R.id.detail_mNumberProgressBar)
    NumberProgressBar mdetail_mNumberProgressBar;
    @BindView(R.id.detail_progress_circle)
    CircleNumberProgress mdetail_progress_circle;
    @BindView(R.id.detail_tvCredit_ratingExplain)
    TextView mdetail_tvCredit_ratingExplain;
    /**
     * These four check boxes mirror the four goodwill flags; showDetail sets both the checked
     * state and the text colour of each.
     */
    @BindView(R.id.detail_tv_authority_review_CBpdyx)
    CheckBox detail_tv_authority_review_CBpdyx;
    @BindView(R.id.detail_tv_authority_review_CBhtrz)
    CheckBox detail_tv_authority_review_CBhtrz;
    @BindView(R.id.detail_tv_authority_review_CBfprz)
    CheckBox detail_tv_authority_review_CBfprz;
    @BindView(R.id.detail_tv_authority_review_CBjfrz)
    CheckBox detail_tv_authority_review_CBjfrz;
    @BindView(R.id.detail_tvUser_impressionExplain)
    TextView mdetail_tvUser_impressionExplain;
    @BindView(R.id.detail_tvReached)
    TextView mdetail_tvReached;
    @BindView(R.id.detail_tvUnReached)
    TextView mdetail_tvUnReached;
    @BindView(R.id.detail_tvUser_impression1)
    TextView mdetail_tvUser_impression1;
    @BindView(R.id.detail_tvUser_impression2)
    TextView mdetail_tvUser_impression2;
    @BindView(R.id.detail_RbPicture)
    RadioButton mDetail_RbPicture;
    @BindView(R.id.detail_RbVideo)
    RadioButton mDetail_RbVideo;
    @BindView(R.id.slv_strictselection_detail)
    LinearLayout mSlvStrictselectionDetail;
    /**
     * data_layout and nodata_layout are swapped by isSuccess; exactly one of them is made visible
     * per call.
     */
    @BindView(R.id.data_layout)
    View data_layout;
    @BindView(R.id.nodata_layout)
    View nodata_layout;
    @BindView(R.id.nodata_layoutTvTitle)
    TextView nodata_layoutTvTitle;
    @BindView(R.id.nodata_layoutIvImage)
    ImageView nodata_layoutIvImage;
    @BindView(R.id.nodata_layoutTvclick)
    TextView nodata_layoutTvclick;
    @BindView(R.id.detail_Rl)
    RelativeLayout detail_Rl;
    /**
     * Holds the launching intent's extras. toViewOfAct and the contact click put extra keys into
     * this same Bundle and pass it on, so later launches carry every key added before.
     */
    private Bundle bundle;
    /**
     * Key for every request. When it is null or empty, initView sends nothing and the page keeps
     * its initial layout.
     */
    private String prjectId;
    /**
     * Created with the activity on the main thread, so every Runnable posted here runs on the UI
     * thread; onDestroy clears all pending posts.
     */
    private Handler mHandler = new Handler();
    /**
     * A new instance is created on each share click, and the collection callbacks update that
     * instance's label.
     */
    private SharePopupWindowUtils mSharePopupWindowUtils;
    /**
     * Stays empty unless showDetail finds both a video URL and a preview image. While empty,
     * playVideo is not called, toPlayVideo does nothing and onResume does not restart playback.
     */
    private String videoUrl = "";
    private String contactsMobile;
    /**
     * Passed into PayDialogFragement and MemberServicesDialogFragment. Price and image-count text
     * are written just before each dialog opens; project id and title are written at the end of
     * showSampleBuyPriceAndWholeCaseBuyPrice.
     */
    private SaveDetailBean mSaveDetailBean;
    /**
     * Image counts kept as strings so setSaveDetailBean can put them into the imageNum templates;
     * null or empty becomes "0".
     */
    private String sampleImageCount, wholeCaseImageCount;
    /**
     * Decimal forms of the int prices from the server, shown in the pay dialog through
     * mSaveDetailBean.
     */
    private String samplePrice, wholeCasePrice;
    /**
     * wholecase_index holds one of the ConstantsUtils index constants and picks what the full-case
     * button does in click. sample_index is only compared with huiyuan_xiaoyang_index when the
     * sample dialog opens.
     */
    private int wholecase_index, sample_index;
    /**
     * Set by each dialog confirm callback just before startTask; onPostExecute reads it to choose
     * between the sample branch and the full-case branch, so it always reflects the most recent
     * confirm.
     */
    private String projectType = "";
    /**
     * share_title, previewImageUrl and share_description are passed to WxUtils.shareUrl when a
     * link is shared.
     */
    private String share_title = "", previewImageUrl;
    private String share_description = "";
    /**
     * The first five flags come from the project info. hasSampleBuy is also forced to true locally
     * whenever the sample button should open the viewing page instead of paying. isMianfei is
     * passed to showPoint to pick the free or paid form of dialog mode 2.
     */
    private boolean IsMyProject = false, onlyBuy = false, userPayPackageUseStatus = false, hasSampleBuy = false, hasWholeCaseBuy = false, isMianfei = false;
    /**
     * Seeded by getUserBehaviorStatus, passed to the share popup when it opens, and flipped after
     * a successful collect or uncollect.
     */
    private boolean isCollection = false;
    private String projectTitle = "", sampleText = "", wholeCaseText = "";

    /**
     * HTML templates whose imageNum placeholder setSaveDetailBean replaces; a count of "12" gives
     * "... <b>12</b> ...".
     */
    private String sampleImageNum = "<font color='#8e8e8e'>小样图为案例包中随机</font><font color='#4495F2'> <b>imageNum</b> </font><font color='#8e8e8e'>张预览图</font>";
    private String wholeCaseImageNum = "<font color='#8e8e8e'>全案共</font><font color='#4495F2'> <b>imageNum</b> </font><font color='#8e8e8e'>张高清大图</font>";
    /**
     * Label used once the full case is owned; the success dialog also receives it through
     * onTvtext.
     */
    private String hasWholeBtm = "项目全案";

    /**
     * replace swaps every occurrence of the literal "price", so no other text in this template may
     * contain that word. The img src is passed to imageGetter, which parses it as an integer
     * resource id, so it is the number of R.mipmap.iv_price_dd.
     */
    private String titleStr = "<font color='#ffffff'><b>查看案例</b></font><font color='#ffffff' >(其他用户需</font><img src=\"" + R.mipmap.iv_price_dd + "\"  /><font color='#ffffff'>price</font><font color='#ffffff'>)</font>";
    /**
     * Sample preview panel shown or hidden by isHidePaySampleLayout; the grid inside it is filled
     * by getDouDianPictureList.
     */
    @BindView(R.id.detail_LlPaySample)
    LinearLayout detail_LlPaySample;
    @BindView(R.id.detail_RvSampleList)
    RecyclerView detail_RvSampleList;
    /**
     * Created lazily on the first non-empty picture response.
     */
    private PaySampleHeadImageAdapter mPaySampleHeadImageAdapter;
    /**
     * Empty until the name card info has an id; while empty, the contact click only records
     * analytics.
     */
    private String nameCardInfoId = "";
    /**
     * Resolves the img tag in titleStr for Html.fromHtml. The source string must be a decimal
     * resource id, or parseInt throws NumberFormatException. The drawable is bounded to a square
     * with the dimen_15dp size.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            int padding = getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
            int rId = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(rId);
            drawable.setBounds(0, 0, padding, padding);
            return drawable;
        }
    };

    /**
     * Step counts for the two progress animations: the circle gets the goodwill score and the bar
     * gets the parsed percentage. A value of 0 means no thread is started.
     */
    private int totalCirclProgress = 0, totalHorizontalProgress = 0;
    /**
     * Runs on its own thread. It resets the circle to 0 with max 100, then adds 1 every 50 ms up
     * to totalCirclProgress, so a score of 80 takes about 4 seconds. postInvalidate requests a
     * redraw from this non-UI thread.
     */
    private Runnable runnableCircl = new Runnable() {
        public void run() {
            mdetail_progress_circle.setProgress(0);
            mdetail_progress_circle.setMax(100);
            for (int i = 0; i < totalCirclProgress; i++) {
                mdetail_progress_circle.setProgress(mdetail_progress_circle.getProgress() + 1);
                SystemClock.sleep(50);
                mdetail_progress_circle.postInvalidate();
            }
        }
    };

    /**
     * Same stepping as runnableCircl, applied to the horizontal bar for totalHorizontalProgress
     * steps: 75 steps run for about 3.75 seconds.
     */
    private Runnable runnableHorizontal = new Runnable() {
        public void run() {
            mdetail_mNumberProgressBar.setProgress(0);
            mdetail_mNumberProgressBar.setMax(100);
            for (int i = 0; i < totalHorizontalProgress; i++) {
                mdetail_mNumberProgressBar.setProgress(mdetail_mNumberProgressBar.getProgress() + 1);
                SystemClock.sleep(50);
                mdetail_mNumberProgressBar.postInvalidate();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_strictselection_detail;
    }

    @Override
    public void initView() {
        getCurrentFocus();
        // Each activity instance gets a fresh bean, so values from another project never leak into
        // the dialogs.
        mSaveDetailBean = new SaveDetailBean();
        nodata_layoutTvclick.setText(R.string.immediate_refresh);
        //获取Bundle中的值
        bundle = getIntent().getExtras();
        // The media container is sized before any data arrives, so the image and player share one
        // fixed area.
        ImageUtils.layout16_9(detail_Rl);
        // With no extras, prjectId stays null and the guard below skips every request.
        if (bundle != null) {
            prjectId = bundle.getString("prjectId");
        }
        // Circle radius and stroke width come from the 45dp and 10dp dimens, set before the circle
        // animation can start.
        mdetail_progress_circle.setRadiusAndWidth(getResources().getDimensionPixelSize(R.dimen.dimen_45dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        // The three requests are independent and their callbacks may finish in any order. Only
        // initPrjectId switches between the data layout and the error layouts.
        if (!TextUtils.isEmpty(prjectId)) {
            getUserBehaviorStatus(prjectId);
            initPrjectId(prjectId);
            //获取样图
            getDouDianPictureList(prjectId);
        }
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getResources().getString(R.string.yanxuan_detail), R.mipmap.iv_sharesign);
    }


    //请求样图列表
    public void getDouDianPictureList(String prjectId) {
        // Without a connection nothing is requested and nothing is shown, unlike initPrjectId,
        // which shows the network error layout.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            // pictureType limits the response to sample pictures.
            map.put("pictureType", ConstantsUtils.PROJECT_TYPE_XIAOYANG_TEXT);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianPictureList, map, new SimpleCallback<DouDianPictureBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianPictureBean listResult) {
                    LogUtils.logi("斗店图样成功" + listResult);
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        //获取到样图的数据
                        if (listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                            // On a later call the existing adapter is notified, given the new list
                            // through addData, and re-attached with a new layout manager.
                            if (mPaySampleHeadImageAdapter == null)
                                mPaySampleHeadImageAdapter = new PaySampleHeadImageAdapter(StrictSelectionDetailActivity.this);
                            else
                                mPaySampleHeadImageAdapter.notifyDataSetChanged();

                            mPaySampleHeadImageAdapter.addData(listResult.getResult().getData());
                            // The sample pictures are shown three per row.
                            detail_RvSampleList.setLayoutManager(new GridLayoutManager(MyApp.getAppContext(), 3));
                            detail_RvSampleList.setAdapter(mPaySampleHeadImageAdapter);
                            detail_RvSampleList.setHasFixedSize(true);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failure is only logged; the sample panel keeps whatever it showed before.
                    LogUtils.logi("斗店图样失败");
                }
            });
        }
    }

    /**
     * 详情加载
     *
     * @param prjectId
     */
    private void initPrjectId(String prjectId) {
        // isSuccess codes: 0 shows data, 1 means load or server failure, 2 means no network.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianProjectInfo, map, new SpotsCallBack<StrictSelectionInfoBean>(StrictSelectionDetailActivity.this) {
                @Override
                public void onSuccess(Response response, StrictSelectionInfoBean listResult) {
                    LogUtils.logi("详情加载成功" + listResult);
                    // A response counts as valid only when it has a result, its result flag is
                    // true and its data is non-null; any other response shows error layout 1.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null) {
                        showDetail(listResult.getResult().getData());
                    } else {
                        //加载出错
                        isSuccess(1);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("详情加载失败");
                    // A transport error also shows error layout 1, so the retry text in
                    // nodata_layout can trigger another load.
                    isSuccess(1);
                }
            });
        } else {
            //网络加载出错
            isSuccess(2);
        }
    }

    /**
     * 显示项目详情
     *
     * @param detailResult
     */
    private void showDetail(StrictSelectionBean.PageStarResult detailResult) {
        //友盟统计
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_info);
        //成功加载页面
        isSuccess(0);
        //全局变量给分享
        if (!TextUtils.isEmpty(detailResult.getProjectName())) {
            // The project name goes into a static share title that code outside this class can
            // read.
            ConstantsUtils.SHARE_DEFAULT_TITLE = detailResult.getProjectName();
            projectTitle = detailResult.getProjectName();
        }
        // The purchase flags must be copied before showSampleBuyPriceAndWholeCaseBuyPrice runs
        // below, because that method branches on them.
        if (!TextUtils.isEmpty(String.valueOf(detailResult.getIsMyProject())))
            IsMyProject = detailResult.getIsMyProject();
        if (!TextUtils.isEmpty(String.valueOf(detailResult.isOnlyBuy()))) onlyBuy = detailResult.isOnlyBuy();
        if (!TextUtils.isEmpty(String.valueOf(detailResult.isUserPayPackageUseStatus())))
            userPayPackageUseStatus = detailResult.isUserPayPackageUseStatus();
        if (!TextUtils.isEmpty(String.valueOf(detailResult.isHasSampleBuy())))
            hasSampleBuy = detailResult.isHasSampleBuy();
        if (!TextUtils.isEmpty(String.valueOf(detailResult.isHasWholeCaseBuy())))
            hasWholeCaseBuy = detailResult.isHasWholeCaseBuy();
        // The sample count is kept only when non-empty; otherwise setSaveDetailBean later shows
        // "0".
        if (!TextUtils.isEmpty(detailResult.getXiaoYangCount()))
            sampleImageCount = detailResult.getXiaoYangCount();
        //处理是否买过和价格显示问题
        showSampleBuyPriceAndWholeCaseBuyPrice(detailResult.getSampleBuyPrice(), detailResult.getWholeCaseBuyPrice());

        /**项目摘要**/
        if (!TextUtils.isEmpty(detailResult.getProjectName())) share_description = detailResult.getProjectName();
        if (!TextUtils.isEmpty(detailResult.getProjectName())) {
            mdetail_tvTitle.setText(!TextUtils.isEmpty(detailResult.getProjectName()) ? detailResult.getProjectName() : "");
        }
        // previewImageUrl must be set before the video check below, which requires it. Without a
        // preview image the picture and video toggles stay hidden and no video is prepared.
        if (!TextUtils.isEmpty(detailResult.getPreviewImageUrl())) {
            previewImageUrl = detailResult.getPreviewImageUrl();
            ConstantsUtils.MY_SHARE_DEFAULT_IMAGE = detailResult.getPreviewImageUrl();
            ImageLoaderUtils.display(mdetail_ivImageBg.getContext(), mdetail_ivImageBg, previewImageUrl);
        }
        if (!TextUtils.isEmpty(detailResult.getProjectDescription()))
            mdetail_tvContent.setText(detailResult.getProjectDescription());
        // share_title stays empty when the company has no name, while the store line still shows
        // its bare label.
        if (detailResult.getCompany_Info() != null) {
            if (!TextUtils.isEmpty(detailResult.getCompany_Info().getCompanyName())) {
                share_title = "拿走不谢，偷偷告诉你" + detailResult.getCompany_Info().getCompanyName() + "的御用乙方。";
                mdetail_tvStore.setText("甲方: " + detailResult.getCompany_Info().getCompanyName());
            } else
                mdetail_tvStore.setText("甲方: ");
        }
        /**乙方信息**/
        if (detailResult.getNameCardInfo() != null) {

            //名片ID
            if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getId()))
                nameCardInfoId = detailResult.getNameCardInfo().getId();
            // Fields left empty keep whatever text the layout gave them.
            if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getContactsTrueName()))
                detail_tvParty_bName.setText(detailResult.getNameCardInfo().getContactsTrueName());
            //联系人职位
            if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getContactsPosition()) && !TextUtils.isEmpty(detailResult.getNameCardInfo().getNameCardTitle())) {
                mdetail_tvParty_bPost.setText(detailResult.getNameCardInfo().getNameCardTitle() + detailResult.getNameCardInfo().getContactsPosition());
            } else if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getContactsPosition()) && TextUtils.isEmpty(detailResult.getNameCardInfo().getNameCardTitle())) {
                mdetail_tvParty_bPost.setText(detailResult.getNameCardInfo().getContactsPosition());
            } else if (TextUtils.isEmpty(detailResult.getNameCardInfo().getContactsPosition()) && !TextUtils.isEmpty(detailResult.getNameCardInfo().getNameCardTitle())) {
                mdetail_tvParty_bPost.setText(detailResult.getNameCardInfo().getNameCardTitle());
            } else {
                mdetail_tvParty_bPost.setText("");
            }
            // Removes any compound drawables from the position text.
            mdetail_tvParty_bPost.setCompoundDrawables(null, null, null, null);
            if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getContactsMobile()))
                contactsMobile = detailResult.getNameCardInfo().getContactsMobile();
            if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getLogoUrl()))
                ImageLoaderUtils.display(mdetail_tvParty_bHead.getContext(), mdetail_tvParty_bHead, detailResult.getNameCardInfo().getLogoUrl());
            //信用评审
            if (detailResult.getGoodwill() != null) {
                // Each goodwill flag sets both the check state and the text colour: black when
                // true, colour 5a5a5a when false.
                if (!TextUtils.isEmpty(String.valueOf(detailResult.getGoodwill().isZhiZhao()))) {
                    detail_tv_authority_review_CBpdyx.setChecked(detailResult.getGoodwill().isZhiZhao());
                    if (detailResult.getGoodwill().isZhiZhao()) {
                        detail_tv_authority_review_CBpdyx.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        detail_tv_authority_review_CBpdyx.setTextColor(getResources().getColor(R.color.color_5a5a5a));
                    }
                }
                if (!TextUtils.isEmpty(String.valueOf(detailResult.getGoodwill().isHeTong()))) {
                    detail_tv_authority_review_CBhtrz.setChecked(detailResult.getGoodwill().isHeTong());
                    if (detailResult.getGoodwill().isHeTong()) {
                        detail_tv_authority_review_CBhtrz.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        detail_tv_authority_review_CBhtrz.setTextColor(getResources().getColor(R.color.color_5a5a5a));
                    }
                }
                if (!TextUtils.isEmpty(String.valueOf(detailResult.getGoodwill().isFaPiao()))) {
                    detail_tv_authority_review_CBfprz.setChecked(detailResult.getGoodwill().isFaPiao());
                    if (detailResult.getGoodwill().isFaPiao()) {
                        detail_tv_authority_review_CBfprz.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        detail_tv_authority_review_CBfprz.setTextColor(getResources().getColor(R.color.color_5a5a5a));
                    }
                }
                if (!TextUtils.isEmpty(String.valueOf(detailResult.getGoodwill().isJiaFang()))) {
                    detail_tv_authority_review_CBjfrz.setChecked(detailResult.getGoodwill().isJiaFang());
                    if (detailResult.getGoodwill().isJiaFang()) {
                        detail_tv_authority_review_CBjfrz.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        detail_tv_authority_review_CBjfrz.setTextColor(getResources().getColor(R.color.color_5a5a5a));
                    }
                }
                // The score is both the number shown and the circle's step count.
                if (!TextUtils.isEmpty(String.valueOf(detailResult.getGoodwill().getScore()))) {
                    totalCirclProgress = detailResult.getGoodwill().getScore();
                    mdetail_tvBranch.setText(String.valueOf(detailResult.getGoodwill().getScore()));
                }

            }
            //用户印象
            if (detailResult.getUserImpression() != null) {
                if (!TextUtils.isEmpty(detailResult.getUserImpression().getTelNumber()) && !detailResult.getUserImpression().getTelNumber().contains("NaN")) {
                    // The value is expected to look like "75%" or "75.5%". Every '%' is stripped and
                    // the rest parsed, giving 75 animation steps. Strings containing "NaN" are
                    // skipped above.
                    totalHorizontalProgress = (int) Double.parseDouble(detailResult.getUserImpression().getTelNumber().replaceAll("%", ""));
                    // The raw percentage string is displayed unchanged, "%" included.
                    mdetail_tvReached.setText(detailResult.getUserImpression().getTelNumber());
                }
                // The pay number is shown as received; values containing "NaN" are skipped, like
                // the tel number above.
                if (!TextUtils.isEmpty(detailResult.getUserImpression().getPayNumber()) && !detailResult.getUserImpression().getPayNumber().contains("NaN"))
                    mdetail_tvUnReached.setText(detailResult.getUserImpression().getPayNumber());
            }
        }
        //拓展信息
        if (detailResult.getExtendsPrototypes() != null) {
            // A non-empty address also becomes the static default share content.
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAddress())) {
                ConstantsUtils.SHARE_DEFAULT_CONTENT = detailResult.getExtendsPrototypes().getAddress();
                mdetail_tvAddress.setText("地址: " + detailResult.getExtendsPrototypes().getAddress());
            } else {
                mdetail_tvAddress.setText("地址: ");
            }
            // A value of "120" shows as "面积: 120㎡"; an empty value leaves only the label.
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAcreage()))
                mdetail_tvAcreage.setText("面积: " + detailResult.getExtendsPrototypes().getAcreage() + "㎡");
            else
                mdetail_tvAcreage.setText("面积: ");
            //判断视频播放地址和图片地址是否存在
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getProjectVideoUrl()) && !TextUtils.isEmpty(previewImageUrl)) {
                mDetail_RbPicture.setVisibility(View.VISIBLE);
                mDetail_RbVideo.setVisibility(View.VISIBLE);
                // videoUrl is only set when the player view exists, which keeps the later video
                // calls off a missing player.
                if (mPlayerView != null) {
                    mPlayerView.setVisibility(View.VISIBLE);
                    videoUrl = detailResult.getExtendsPrototypes().getProjectVideoUrl();
                }
            } else {
                mDetail_RbPicture.setVisibility(View.GONE);
                mDetail_RbVideo.setVisibility(View.GONE);
            }
            // The full-case image count is stored as text, e.g. 36 becomes "36", for the full-case
            // template.
            if (!TextUtils.isEmpty(String.valueOf(detailResult.getExtendsPrototypes().getImagesNumber())))
                wholeCaseImageCount = String.valueOf(detailResult.getExtendsPrototypes().getImagesNumber());
        }

        // On a non-WiFi connection playVideo first asks the user before starting playback.
        if (!TextUtils.isEmpty(videoUrl)) {
            playVideo();
        }

        //固定数据
        mdetail_tvCredit_ratingExplain.setText("信用良好，超过80%乙方");
        mdetail_tvUser_impression1.setText("选择联系TA的人");
        mdetail_tvUser_impression2.setText("购买全案图鉴的人");
        mdetail_tvUser_impressionExplain.setText("更多用户希望主动与TA取得业务合作关系");
        mdetail_tvContact_party_b.setText("联系乙方");
        mdetail_tvContact.setText("联系TA +");
        //进度动画
        startLoadProgressAnimation();
    }

    /**
     * When fromHtml returns a SpannableStringBuilder, each ImageSpan is replaced in place by a
     * baseline-aligned copy over the same range and drawable. The default ImageSpan alignment is
     * bottom, which puts the icon below the text baseline. The caller keeps using the same object,
     * so no return value is needed.
     */
    private void setSpannable(Spanned text) {
        if (text instanceof SpannableStringBuilder) {
            ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = text.getSpanStart(imageSpan);
                int end = text.getSpanEnd(imageSpan);
                Drawable d = imageSpan.getDrawable();
                ImageSpan newImageSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                ((SpannableStringBuilder) text).setSpan(newImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) text).removeSpan(imageSpan);
            }
        }
    }

    /**
     * 处理是否买过和价格显示问题
     *
     * @param sampleBuyPrice
     * @param wholeCaseBuyPrice
     */
    private void showSampleBuyPriceAndWholeCaseBuyPrice(int sampleBuyPrice, int wholeCaseBuyPrice) {
        // One icon with a 16dp square bound is shared as the left drawable of both bottom buttons
        // whenever a price is shown.
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.iv_price_dd);
        int padding = getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
        drawableLeft.setBounds(0, 0, padding, padding);
        // Owner view: the sample frame is hidden and the full case is marked as owned. The
        // full-case label is titleStr with "price" replaced by the price, so a price of 30 shows
        // "30" next to the icon. sampleText is not set on this path.
        if (IsMyProject) {
            wholecase_index = ConstantsUtils.success_index;
            mBottom_view_flSample.setVisibility(View.GONE);
            wholeCasePrice = String.valueOf(wholeCaseBuyPrice);
            Spanned titleSpanned = Html.fromHtml(titleStr.replace("price", wholeCasePrice), imageGetter, null);
            setSpannable(titleSpanned);
            mBottom_view_tvWholeCase.setText(titleSpanned);
        } else {
            mBottom_view_flSample.setVisibility(View.VISIBLE);
            // Pay-only mode. An unbought sample shows the price, e.g. 5 gives "5看小样". A bought
            // full case overrides the sample state and hides the sample frame; otherwise the full
            // case uses dianfu_index with a "price获取全案" label.
            if (onlyBuy) {
                if (hasSampleBuy) {
                    hasSampleBuy = true;
                    sampleText = "查看图鉴";
                } else {
                    hasSampleBuy = false;
                    samplePrice = String.valueOf(sampleBuyPrice);
                    sampleText = String.valueOf(sampleBuyPrice) + "看小样";
                    mBottom_view_tvSample.setCompoundDrawables(drawableLeft, null, null, null);
                }
                if (hasWholeCaseBuy) {
                    hasSampleBuy = true;
                    sampleText = "查看图鉴";
                    mBottom_view_tvSample.setCompoundDrawables(null, null, null, null);
                    wholecase_index = ConstantsUtils.success_index;
                    wholeCaseText = hasWholeBtm;
                    mBottom_view_flSample.setVisibility(View.GONE);
                } else {
                    wholecase_index = ConstantsUtils.dianfu_index;
                    wholeCaseText = String.valueOf(wholeCaseBuyPrice) + "获取全案";
                    mBottom_view_tvWholeCase.setCompoundDrawables(drawableLeft, null, null, null);
                    wholeCasePrice = String.valueOf(wholeCaseBuyPrice);
                }
            } else {
                // Membership mode applies only when both prices are non-zero. An active package
                // hides the sample and offers the full case free through jiekou_huiyuan_index
                // unless it is already bought. Without a package, the sample is priced under
                // huiyuan_xiaoyang_index and the full case uses huiyuan_index.
                if (sampleBuyPrice != 0 && wholeCaseBuyPrice != 0) {
                    if (userPayPackageUseStatus) {
                        hasSampleBuy = true;
                        sampleText = "查看图鉴";
                        mBottom_view_flSample.setVisibility(View.GONE);
                        if (hasWholeCaseBuy) {
                            wholeCaseText = hasWholeBtm;
                            wholecase_index = ConstantsUtils.success_index;
                        } else {
                            wholeCaseText = "免费获取全案";
                            wholecase_index = ConstantsUtils.jiekou_huiyuan_index;
                        }
                    } else {
                        if (hasSampleBuy) {
                            hasSampleBuy = true;
                            sampleText = "查看图鉴";
                        } else {
                            hasSampleBuy = false;
                            sample_index = ConstantsUtils.huiyuan_xiaoyang_index;
                            sampleText = String.valueOf(sampleBuyPrice) + "看小样";
                            mBottom_view_tvSample.setCompoundDrawables(drawableLeft, null, null, null);
                            samplePrice = String.valueOf(sampleBuyPrice);
                        }
                        wholecase_index = ConstantsUtils.huiyuan_index;
                        wholeCaseText = "会员免费获取";
                        wholeCasePrice = String.valueOf(wholeCaseBuyPrice);
                    }

                } else {
                    // When either price is 0, the sample counts as viewable and its frame is
                    // hidden. The full case is free through mianfei_index only when there is no
                    // active package and no purchase; otherwise it counts as owned.
                    hasSampleBuy = true;
                    sampleText = "查看图鉴";
                    if (!userPayPackageUseStatus && !hasWholeCaseBuy) {
                        wholecase_index = ConstantsUtils.mianfei_index;
                        wholeCaseText = "免费获取全案";
                    } else {
                        wholecase_index = ConstantsUtils.success_index;
                        wholeCaseText = hasWholeBtm;
                    }
                    mBottom_view_flSample.setVisibility(View.GONE);
                }
            }
            // The plain-text label is set only for non-owners; the owner branch set the spanned
            // label above.
            mBottom_view_tvWholeCase.setText(wholeCaseText);
        }

        // projectTitle is already filled in showDetail before this method is called, so the bean
        // gets the current title.
        mSaveDetailBean.setProjectId(prjectId);
        mSaveDetailBean.setProjectTitle(projectTitle);
        // In the owner branch sampleText can still be empty, but the sample frame is hidden there.
        mBottom_view_tvSample.setText(sampleText);
    }

    /**
     * 监听事件也控制事件
     *
     * @param view
     */
    @OnClick({R.id.nodata_layoutTvclick, R.id.detail_RbVideo, R.id.detail_RbPicture, R.id.detail_ivImageBg, R.id.bottom_view_flSample, R.id.detail_tvContact, R.id.bottom_view_flWholeCase, R.id.detail_LlPaySample, R.id.detail_TvPaySample, R.id.rl_right, R.id.detail_tvContact_customer_service})
    public void click(View view) {

        // Each case ends with an analytics event; the purchase state set by
        // showSampleBuyPriceAndWholeCaseBuyPrice decides what each button does.
        switch (view.getId()) {
            //查看小样
            case R.id.bottom_view_flSample:
            // The sample button and the pay-sample text share one path. A bought sample opens the
            // viewing page; otherwise the bean gets the sample price and template, the video
            // pauses and dialog mode 0 opens.
            case R.id.detail_TvPaySample:
                if (hasSampleBuy) {
                    //到查看图鉴页面
                    toViewOfAct();
                } else {
                    mSaveDetailBean.setProjectPrice(samplePrice);
                    setSaveDetailBean(sampleImageCount, sampleImageNum);
                    isPlay(false);
                    openPaySampleandWholeCase(0);

                }
                //友盟统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_info_review);
                break;
            // The full case maps wholecase_index to an action: jiekou_dianfu opens mode 3, dianfu
            // opens mode 2 at the stored price, jiekou_huiyuan opens member services, huiyuan
            // opens mode 1, mianfei opens mode 2 as free, and success opens the viewing page. Any
            // other value only records analytics.
            case R.id.bottom_view_flWholeCase:
                isPlay(false);
                setSaveDetailBean(wholeCaseImageCount, wholeCaseImageNum);
                if (wholecase_index == ConstantsUtils.jiekou_dianfu_index) {
                    //直接打开获取跳点服务
                    openPaySampleandWholeCase(3);
                } else if (wholecase_index == ConstantsUtils.dianfu_index) {
                    // isMianfei must be set before the dialog opens, because mode 2 passes it to
                    // showPoint.
                    isMianfei = false;
                    //支付跳点
                    mSaveDetailBean.setProjectPrice(wholeCasePrice);
                    openPaySampleandWholeCase(2);

                } else if (wholecase_index == ConstantsUtils.jiekou_huiyuan_index) {
                    //点击后直接开通
                    openMemberServices();
                } else if (wholecase_index == ConstantsUtils.huiyuan_index) {
                    //支付
                    openPaySampleandWholeCase(1);
                } else if (wholecase_index == ConstantsUtils.mianfei_index) {
                    //点击后直接获取免费领取
                    isMianfei = true;
                    mSaveDetailBean.setProjectPrice("免费");
                    openPaySampleandWholeCase(2);
                } else if (wholecase_index == ConstantsUtils.success_index) {
                    //其他方式成功
                    toViewOfAct();
                }
                //友盟统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_info_buyAll);
                break;
            // Tapping the sample panel hides it again.
            case R.id.detail_LlPaySample:
                isHidePaySampleLayout(false);
                break;
            // The picture toggle hides the player, shows the preview image and pauses the video;
            // the video toggle does the reverse.
            case R.id.detail_RbPicture:
                hidePlayerView(false);
                //友盟统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_photoButton);
                break;
            case R.id.detail_RbVideo:
                hidePlayerView(true);
                //友盟统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_videoButton);
                break;
            // Preview-image tap priority: an active package with jiekou_huiyuan opens member
            // services, then mianfei opens the free dialog, then an owned sample opens the viewing
            // page, and otherwise the sample panel is shown.
            case R.id.detail_ivImageBg:
                setSaveDetailBean(wholeCaseImageCount, wholeCaseImageNum);
                if (userPayPackageUseStatus && wholecase_index == ConstantsUtils.jiekou_huiyuan_index) {
                    openMemberServices();
                } else if (wholecase_index == ConstantsUtils.mianfei_index) {
                    isMianfei = true;
                    mSaveDetailBean.setProjectPrice("免费");
                    openPaySampleandWholeCase(2);
                } else if (hasSampleBuy) {
                    toViewOfAct();
                } else {
                    isHidePaySampleLayout(true);
                }
                //友盟统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_photoClick);
                break;
            //联系乙方
            case R.id.detail_tvContact:
                // The card id is added to the shared extras Bundle before the business card screen
                // is launched.
                if (!TextUtils.isEmpty(nameCardInfoId)) {
                    bundle.putString("nameCardInfoId", nameCardInfoId);
                    ActivityUtils.startActivity(StrictSelectionDetailActivity.this, BBusinessCardActivity.class, bundle, false);
                }
                //友盟统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_info_contact);
                break;
            case R.id.detail_tvContact_customer_service:
                TelUtils.tel(StrictSelectionDetailActivity.this, ConstantsUtils.CONTACT_CUSTOMER_SERVICE);
                //友盟统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_info_callcenter);
                break;
            // Retry reloads only the project details; the sample pictures and the collection
            // status are not requested again.
            case R.id.nodata_layoutTvclick:
                if (!TextUtils.isEmpty(prjectId)) {
                    //详情加载
                    initPrjectId(prjectId);
                }
                break;
            // Pauses the video and builds a new share popup with the current collection state.
            // Dismissing the popup calls toPlayVideo(true), which re-initialises the player and
            // starts it again.
            case R.id.rl_right:
                isPlay(false);
                mSharePopupWindowUtils = new SharePopupWindowUtils();
                mSharePopupWindowUtils.init(this, mSlvStrictselectionDetail, mRlTitle, isCollection, ConstantsUtils.YANXUAN_TEXT);
                //分享和收藏
                mSharePopupWindowUtils.setPopupWindowInterface(new SharePopupWindowUtils.PopupWindowInterface() {
                    @Override
                    public void onCollection(boolean isCollection) {
                        // The isCollection parameter is the popup's own state and shadows the
                        // field: true means unfavourite.
                        if (!TextUtils.isEmpty(prjectId)) {
                            if (isCollection) {
                                //取消收藏
                                unCollection(mSharePopupWindowUtils);
                            } else {
                                //收藏
                                collection(mSharePopupWindowUtils);
                            }
                            //友盟统计
                            MobclickAgent.onEvent(StrictSelectionDetailActivity.this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_info_collect);
                        }
                    }

                    @Override
                    public void onShareLink(int flag) {
                        // The shared link is SHARE_LINK followed by YANXUAN_TEXT, then
                        // "&projectId=" and the id.
                        WxUtils.getInstance().shareUrl(ConstantsUtils.SHARE_LINK + ConstantsUtils.YANXUAN_TEXT + "&projectId=" + prjectId,
                            share_title, previewImageUrl, share_description, flag);
                    }

                    @Override
                    public void onShareWx(int flag, String imagePath) {
                        // The popup supplies an image file path, which is decoded into a bitmap
                        // for sharing.
                        WxUtils.getInstance().sharePic(BitmapFactory.decodeFile(imagePath), flag);
                    }

                    @Override
                    public void onDismiss() {
                        toPlayVideo(true);
                    }
                });
                break;
        }
    }

    /**
     * Fills the bean's image-count text from a template. With count "8" and sampleImageNum the
     * result contains "<b> 8 </b>"; a null or empty count gives "0".
     */
    private void setSaveDetailBean(String count, String type) {
        if (!TextUtils.isEmpty(count)) {
            mSaveDetailBean.setProjectImageNum(type.replace("imageNum", count));
        } else {
            mSaveDetailBean.setProjectImageNum(type.replace("imageNum", "0"));
        }
    }

    /**
     * 启动加载动画进度
     */
    private void startLoadProgressAnimation() {
        // Each call starts fresh threads, so a second showDetail after a retry animates again from
        // 0.
        if (totalCirclProgress > 0)
            new Thread(runnableCircl).start();
        if (totalHorizontalProgress > 0)
            new Thread(runnableHorizontal).start();
    }

    /**
     * A new task is created for every purchase, since an AsyncTask instance can run only once.
     */
    private void startTask(String projectType) {
        new MyAsyncTask().execute(projectType);
    }

    /**
     * 打开获取小样或者全案dialog
     */
    private void openPaySampleandWholeCase(final int what) {

        // The dialog is shown first and then configured for one of the modes 0 to 3; each confirm
        // callback sets projectType, starts the purchase task and dismisses the dialog.
        final PayDialogFragement mPayDialogFragement = PayDialogFragement.newInstance(mSaveDetailBean);
        mPayDialogFragement.show(getFragmentManager(), "pay_dialog");
        if (what == 0) {
            //获取小样
            if (sample_index == ConstantsUtils.huiyuan_xiaoyang_index) {
                mPayDialogFragement.showSample(true);
            } else {
                mPayDialogFragement.showSample(false);
            }
            mPayDialogFragement.setMyPayDialog(new PayDialogFragement.MyPayDialog() {
                @Override
                public void getSampleSubmit() {
                    // projectType must be set before startTask because onPostExecute reads it once
                    // the result arrives.
                    projectType = ConstantsUtils.PROJECT_TYPE_XIAOYANG_TEXT;
                    startTask(projectType);
                    mPayDialogFragement.dismiss();
                }
            });

        } else if (what == 1) {
            //全案会员支付
            mPayDialogFragement.showWholeCase();
            mPayDialogFragement.setMyHuiyuanDialog(new PayDialogFragement.MyHuiyuanDialog() {
                @Override
                public void onHuiyuan() {
                    projectType = ConstantsUtils.PROJECT_TYPE_QUANAN_TEXT;
                    startTask(projectType);
                    mPayDialogFragement.dismiss();
                }
            });
        } else if (what == 2) {
            //全案点服支付或免费领取
            mPayDialogFragement.showPoint(isMianfei);

            // Mode 2 registers both the paid and the free confirm callbacks; showPoint(isMianfei)
            // above decides which form the dialog presents.
            mPayDialogFragement.setMyPayDianFuDialog(new PayDialogFragement.MyPayDianFuDialog() {
                @Override
                public void onDianFu() {
                    projectType = ConstantsUtils.PROJECT_TYPE_QUANAN_TEXT;
                    startTask(projectType);
                    mPayDialogFragement.dismiss();
                }
            });

            mPayDialogFragement.setMyMianfeiDialog(new PayDialogFragement.MyMianfeiDialog() {
                @Override
                public void onMianfei() {
                    projectType = ConstantsUtils.PROJECT_TYPE_QUANAN_TEXT;
                    startTask(projectType);
                    mPayDialogFragement.dismiss();
                }
            });

        } else if (what == 3) {
            //已有跳点时的支付
            mPayDialogFragement.showHasPoint();

            mPayDialogFragement.setMyPayHasDianFuDialog(new PayDialogFragement.MyPayHasDianFuDialog() {
                @Override
                public void onHasDianFu() {

                    projectType = ConstantsUtils.PROJECT_TYPE_QUANAN_TEXT;
                    startTask(projectType);
                    mPayDialogFragement.dismiss();
                }
            });
        }
    }

    /**
     * doInBackground runs the purchase request on a worker thread and returns the raw JSON;
     * onPostExecute parses it on the main thread and updates the buttons.
     */
    public class MyAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the sample or full-case project type passed to startTask.
            return PayProjectSampleAndWholeCaseUtils.payProjectSampleAndWholeCase(StrictSelectionDetailActivity.this.prjectId, params[0]);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // An empty result or a destroyed activity ends processing silently, with no failure
            // toast.
            if (!TextUtils.isEmpty(result) && !isDestroyed()) {
                // Gson throws JsonSyntaxException when the text is not valid JSON for
                // UserCommentBean.
                UserCommentBean listResult = new Gson().fromJson(result, UserCommentBean.class);
                if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult() && !TextUtils.isEmpty(projectType)) {
                    // A sample purchase switches the sample button to view mode and shows the
                    // sample success dialog.
                    if (ConstantsUtils.PROJECT_TYPE_XIAOYANG_TEXT.equals(projectType)) {
                        hasSampleBuy = true;
                        mBottom_view_tvSample.setText("查看图鉴");
                        mBottom_view_tvSample.setCompoundDrawables(null, null, null, null);
                        openBuySuccess(BuySuccessDialogFragment.SAMPLE_INDEX);
                    } else {
                        // Every matched full-case state becomes success_index with the owned
                        // label. mianfei, jiekou_dianfu and dianfu also hide the sample frame and
                        // show the success dialog; jiekou_huiyuan keeps the frame visible; huiyuan
                        // goes through continueBuying, which shows the success dialog after a
                        // delay.
                        if (wholecase_index == ConstantsUtils.mianfei_index) {
                            wholecase_index = ConstantsUtils.success_index;
                            mBottom_view_tvWholeCase.setText(hasWholeBtm);
                            mBottom_view_flSample.setVisibility(View.GONE);
                            openBuySuccess(BuySuccessDialogFragment.WHOLECASE_INDEX);
                        } else if (wholecase_index == ConstantsUtils.jiekou_dianfu_index || wholecase_index == ConstantsUtils.dianfu_index) {
                            wholecase_index = ConstantsUtils.success_index;
                            mBottom_view_tvWholeCase.setText(hasWholeBtm);
                            mBottom_view_flSample.setVisibility(View.GONE);
                            openBuySuccess(BuySuccessDialogFragment.WHOLECASE_INDEX);
                        } else if (wholecase_index == ConstantsUtils.jiekou_huiyuan_index) {
                            wholecase_index = ConstantsUtils.success_index;
                            mBottom_view_tvWholeCase.setText(hasWholeBtm);
                            openBuySuccess(BuySuccessDialogFragment.WHOLECASE_INDEX);
                        } else if (wholecase_index == ConstantsUtils.huiyuan_index) {
                            wholecase_index = ConstantsUtils.success_index;
                            mBottom_view_tvWholeCase.setText(hasWholeBtm);
                            mBottom_view_flSample.setVisibility(View.GONE);
                            continueBuying();
                        }
                        // After any successful full-case result the sample also counts as owned
                        // and both price icons are removed.
                        hasSampleBuy = true;
                        mBottom_view_tvSample.setText("查看图鉴");
                        mBottom_view_tvSample.setCompoundDrawables(null, null, null, null);
                        mBottom_view_tvWholeCase.setCompoundDrawables(null, null, null, null);
                    }
                } else {
                    // Shown when parsing yields no success or projectType is empty.
                    ToastUitl.showShort("获取失败");
                }
            }
        }
    }

    public void openMemberServices() {
        // The dialog gets the current bean and the 200 animation style; its submit starts a
        // full-case purchase.
        final MemberServicesDialogFragment mMemberServicesDialogFragment = MemberServicesDialogFragment.newInstance(mSaveDetailBean, ConstantsUtils.STYLE_ANIMATION_200);
        mMemberServicesDialogFragment.show(getFragmentManager(), "member_services_dialog");
        mMemberServicesDialogFragment.setMyMemberServicesDialog(new MemberServicesDialogFragment.MyMemberServicesDialog() {
            @Override
            public void getSubmit() {
                projectType = ConstantsUtils.PROJECT_TYPE_QUANAN_TEXT;
                startTask(projectType);
                mMemberServicesDialogFragment.dismiss();
            }
        });
    }

    private void continueBuying() {
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, for example when the result arrives in the background.
        final RechargeSuccessDialogFragment mRechargeSuccessDialogFragment = RechargeSuccessDialogFragment.newInstance(RechargeSuccessDialogFragment.First_success_fig);
        getFragmentManager().beginTransaction().add(mRechargeSuccessDialogFragment, "continue_buying").commitAllowingStateLoss();
        mRechargeSuccessDialogFragment.showRechargeSuccess(false);
        // After 2000 ms, plays a 500 ms sound and vibration, dismisses the recharge dialog and
        // opens the success dialog. onDestroy clears the handler, which cancels this if the
        // activity is gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BeeAndVibrateManager.playBeeAndVibrate(StrictSelectionDetailActivity.this, 500L, new BeeAndVibrateManager.PlayerCompleteListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
                mRechargeSuccessDialogFragment.dismissAllowingStateLoss();
                openBuySuccess(BuySuccessDialogFragment.WHOLECASE_INDEX);
            }
        }, 2000);
    }

    /**
     * 购买成功
     *
     * @param index
     */
    public void openBuySuccess(int index) {
        final BuySuccessDialogFragment mBuySuccessDialogFragment = BuySuccessDialogFragment.newInstance(index);
        // Added through a transaction with commitAllowingStateLoss so it can appear after state
        // saving; its query button opens the viewing page and dismisses the dialog.
        getFragmentManager().beginTransaction().add(mBuySuccessDialogFragment, "buy_success").commitAllowingStateLoss();
        mBuySuccessDialogFragment.setMySuccessInterface(new BuySuccessDialogFragment.MySuccessInterface() {

            @Override
            public void onQueryImage() {
                //到项目全案
                toViewOfAct();
                mBuySuccessDialogFragment.dismiss();
            }

            @Override
            public void onTvtext(TextView tv) {
                // The dialog gets the owned label text.
                tv.setText(StrictSelectionDetailActivity.this.hasWholeBtm);
            }
        });
    }

    /**
     * 查看详情
     */
    private void toViewOfAct() {
        // Writes the id and the title key into the shared extras Bundle before launching
        // ViewOfActivity.
        bundle.putString("prjectId", prjectId);
        bundle.putString("title", ViewOfActivity.YANXUAN_TITLE);
        ActivityUtils.startActivity(StrictSelectionDetailActivity.this, ViewOfActivity.class, bundle, false);
    }

    /**
     * 播放
     */
    private void playVideo() {
        //非WiFi时先提示
        if (!NetWorkUtils.isWifiConnected(MyApp.getAppContext())) {
            // On a non-WiFi connection the user chooses: continue starts playback, cancel only
            // prepares the player with the path without starting it.
            final NetworkStateDialogFragment mNetworkStateDialogFragment = NetworkStateDialogFragment.newInstance();
            mNetworkStateDialogFragment.show(getFragmentManager(), "network_state_dialog");
            mNetworkStateDialogFragment.setNetworkStateInterface(new NetworkStateDialogFragment.NetworkStateInterface() {
                @Override
                public void onContinue() {
                    toPlayVideo(true);
                }

                @Override
                public void onCancel() {
                    toPlayVideo(false);
                }
            });


        } else
            toPlayVideo(true);
    }

    /**
     * 获取用户是否收藏
     *
     * @param prjectId
     */
    private void getUserBehaviorStatus(String prjectId) {
        // Collection status is true only when the message equals "true"; any other message or
        // missing data sets false. A transport error leaves the previous value.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", prjectId);
            map.put("behaviorType", ConstantsUtils.COLLECTION_TEXT);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getUserBehaviorStatus, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("是否收藏" + listResult);
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null && !TextUtils.isEmpty(listResult.getResult().getData().getMsg())) {
                        //收藏过
                        if ("true".equals(listResult.getResult().getData().getMsg())) {
                            isCollection = true;
                        } else {
                            isCollection = false;
                        }
                    } else {
                        isCollection = false;
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("是否收藏");
                }
            });
        }
    }


    /**
     * 收藏
     */
    public void collection(final SharePopupWindowUtils mSharePopupWindow) {
        // A collect succeeds only when the result flag is true. The field and the popup label
        // change only when the popup has a collection view; the toast appears either way.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("behaviorType", ConstantsUtils.COLLECTION_TEXT);
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.createUserBehaviorData, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("收藏成功" + listResult);
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        //收藏成功
                        ToastUitl.showShort("收藏成功");
                        if (mSharePopupWindow.getCollection() != null) {
                            isCollection = true;
                            mSharePopupWindow.getCollection().setText("取消收藏");
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("收藏失败");
                }
            });
        }
    }


    /**
     * 取消收藏
     */
    public void unCollection(final SharePopupWindowUtils mSharePopupWindow) {
        // Same endpoint as collection, but with NOT_COLLECTION_TEXT as the behaviour type.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("behaviorType", ConstantsUtils.NOT_COLLECTION_TEXT);
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.createUserBehaviorData, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("取消收藏成功" + listResult);
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        //取消收藏
                        ToastUitl.showShort("取消收藏成功");
                        if (mSharePopupWindow.getCollection() != null) {
                            isCollection = false;
                            mSharePopupWindow.getCollection().setText("收藏");
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("收藏失败");

                }
            });
        }
    }


    /**
     * 是否暂停
     *
     * @param isplay
     */
    private void isPlay(final boolean isplay) {
        // Posted to the main thread. true resumes only a paused player; false always pauses. The
        // null check runs inside the Runnable because onDestroy may clear the player before it
        // runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerView != null) {
                    if (isplay) {
                        if (mPlayerView.isPause())
                            mPlayerView.start();
                    } else {
                        mPlayerView.pause();
                    }
                }
            }
        });
    }

    /**
     * 是否继续播放视频
     *
     * @param isContinue
     */
    private void toPlayVideo(boolean isContinue) {
        // Each call re-initialises the player with the URL; true also starts it and records
        // analytics, false leaves it ready but stopped. With no player or no URL nothing happens.
        if (mPlayerView != null && !TextUtils.isEmpty(videoUrl))
            if (isContinue) {
                mPlayerView.init().setVideoPath(videoUrl).start();
                //友盟统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_info_id, UMengStatisticsUtils.Statistics_yx_videoPlay);
            } else {
                mPlayerView.init().setVideoPath(videoUrl);
            }
    }

    /**
     * 隐藏播放控件
     *
     * @param isHidePlayerView
     */
    private void hidePlayerView(final boolean isHidePlayerView) {
        // true shows the player, hides the preview image and resumes if paused; false shows the
        // image and pauses the player.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerView != null) {
                    if (isHidePlayerView) {
                        mPlayerView.setVisibility(View.VISIBLE);
                        mdetail_ivImageBg.setVisibility(View.GONE);
                        if (mPlayerView.isPause())
                            mPlayerView.start();
                    } else {
                        mPlayerView.setVisibility(View.GONE);
                        mdetail_ivImageBg.setVisibility(View.VISIBLE);
                        mPlayerView.pause();
                    }
                }
            }
        });
    }

    /**
     * 小样数据
     *
     * @param isHidePaySampleLayout
     */
    private void isHidePaySampleLayout(final boolean isHidePaySampleLayout) {
        // true shows the sample panel and false hides it; the change is posted to the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isHidePaySampleLayout) {
                    detail_LlPaySample.setVisibility(View.VISIBLE);
                } else
                    detail_LlPaySample.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
            // Only http or https URLs are reset and restarted, so returning to the page plays a
            // remote video again from a fresh state. Before the details load, videoUrl is empty
            // and nothing starts.
            if (!TextUtils.isEmpty(videoUrl) && (videoUrl.contains("http://") || videoUrl.contains("https://"))) {
                mPlayerView.reset();
                mPlayerView.start();
            }
            LogUtils.logi(TAG + "生命周期-onResume");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is told about pause whenever it exists.
        if (mPlayerView != null) mPlayerView.onPause();
        LogUtils.logi(TAG + "生命周期-onPause");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            // The player is nulled after its own cleanup, so posted Runnables and later callbacks
            // see null and skip it.
            mPlayerView.onDestroy();
            mPlayerView = null;
        }
        // Removes every pending post, including the delayed success step in continueBuying and any
        // queued isSuccess updates.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null); // Cancel all
        LogUtils.logi(TAG + "生命周期-onDestroy");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player receives configuration changes, for example a rotation, and adjusts its
        // layout.
        if (mPlayerView != null) mPlayerView.configurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player handles a volume key, the event is consumed here.
        if (mPlayerView != null && mPlayerView.handleVolumeKey(keyCode)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back; only if it does not, and the activity
        // is not already finishing, does the default back run.
        if (mPlayerView == null || !mPlayerView.onBackPressed()) {
            if (!isFinishing()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * 数据请求布局显示
     *
     * @param fig
     */
    private void isSuccess(final int fig) {
        // Posted to the main thread, so network callbacks can call it. 0 shows data with the blue
        // full-case background; 1 shows the no-data text without an image; any other value shows
        // the network text with its image. Both error cases make the full-case background grey.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (nodata_layout != null) {
                    if (fig == 0) {
                        //先加载出来
                        data_layout.setVisibility(View.VISIBLE);
                        nodata_layout.setVisibility(View.GONE);
                        mBottom_view_flWholeCase.setBackgroundColor(getResources().getColor(R.color.color_4495F2));
                    } else if (fig == 1) {
                        nodata_layoutTvTitle.setText(R.string.no_data3);
                        mBottom_view_flWholeCase.setBackgroundColor(getResources().getColor(R.color.color_484848));
                        nodata_layoutIvImage.setVisibility(View.GONE);
                        nodata_layout.setVisibility(View.VISIBLE);
                        data_layout.setVisibility(View.GONE);
                    } else {
                        nodata_layoutTvTitle.setText(R.string.refresh_network);
                        nodata_layoutIvImage.setVisibility(View.VISIBLE);
                        nodata_layoutIvImage.setImageResource(R.mipmap.iv_network_image);
                        mBottom_view_flWholeCase.setBackgroundColor(getResources().getColor(R.color.color_484848));
                        nodata_layout.setVisibility(View.VISIBLE);
                        data_layout.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
}
