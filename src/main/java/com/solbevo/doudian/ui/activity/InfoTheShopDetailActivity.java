/*
 * Runs the detail screen for one project. The screen has a 16:9 header showing a preview image or
 * a video, a two-page pager for content and comments, a bottom bar with sample and full-case
 * buttons, and collect, share and comment actions. When initView finds prjectId in the launching
 * intent, it sends three independent POST requests whose replies can arrive in any order. A good
 * detail reply goes to showDetail, which builds the pager, sets button state through
 * showSampleBuyPriceAndWholeCaseBuyPrice and may start the video. The shared fields hasSampleBuy,
 * wholecase_index and sample_index decide what click does. Pay and member dialogs set projectType
 * and start MyAsyncTask, whose result moves those fields on; most UI changes are posted to
 * mHandler, whose queue onDestroy clears.
 */
package com.solbevo.doudian.ui.activity;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.solbevo.doudian.ui.fragment.InfoTheShopDetailCommentFragment;
import com.solbevo.doudian.ui.fragment.InfoTheShopDetailContentFragment;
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
import com.solbevo.doudian.utils.KeyBordUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.PayProjectSampleAndWholeCaseUtils;
import com.solbevo.doudian.utils.SharePopupWindowUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.utils.wxutils.WxUtils;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class InfoTheShopDetailActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.info_the_shop_detail_ll)
    LinearLayout mSlvInfoTheShopDetail;
    @BindView(R.id.info_the_shop_detail_dbv)
    View info_the_shop_detail_dbv;
    @BindView(R.id.info_the_shop_detail_view1)
    View mInfoTheShopDetailView1;
    @BindView(R.id.info_the_shop_detail_view2)
    View mInfoTheShopDetailView2;
    @BindView(R.id.info_the_shop_detail_LLContent)
    LinearLayout info_the_shop_detail_LLContent;
    @BindView(R.id.info_the_shop_detail_tvCount)
    TextView info_the_shop_detail_tvCount;
    @BindView(R.id.info_the_shop_detail_vp)
    NoScrollViewPager mInfoTheShopDetailVp;
    @BindView(R.id.data_layout)
    CoordinatorLayout data_layout;
    @BindView(R.id.detail_Rl)
    RelativeLayout detail_Rl;
    @BindView(R.id.detail_LlPaySample)
    LinearLayout detail_LlPaySample;
    @BindView(R.id.detail_RvSampleList)
    RecyclerView detail_RvSampleList;
    @BindView(R.id.detail_ivImageBg)
    ImageView mdetail_ivImageBg;
    @BindView(R.id.detail_RbPicture)
    RadioButton mDetail_RbPicture;
    @BindView(R.id.detail_RbVideo)
    RadioButton mDetail_RbVideo;
    @BindView(R.id.detail_ijkPV)
    IjkPlayerView mPlayerView;
    @BindView(R.id.bottom_view_flSample)
    FrameLayout mBottom_view_flSample;
    @BindView(R.id.bottom_view_flWholeCase)
    FrameLayout mBottom_view_flWholeCase;
    @BindView(R.id.bottom_view_tvSample)
    TextView mBottom_view_tvSample;
    @BindView(R.id.bottom_view_tvWholeCase)
    TextView mBottom_view_tvWholeCase;
    @BindView(R.id.infotheshop_detail_comment_etCommentContent)
    EditText mInfotheshop_detail_comment_etCommentContent;
    @BindView(R.id.infotheshop_detail_comment_tvCommentSend)
    TextView mInfotheshop_detail_comment_tvCommentSend;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapse_toolbar;

    //断网异常情况
    @BindView(R.id.nodata_layout)
    View nodata_layout;
    @BindView(R.id.nodata_layoutIvImage)
    ImageView nodata_layoutIvImage;
    @BindView(R.id.nodata_layoutTvTitle)
    TextView nodata_layoutTvTitle;
    @BindView(R.id.nodata_layoutTvclick)
    TextView nodata_layoutTvclick;

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper, which is
     * what every Runnable posted here needs because each one touches views. onDestroy removes
     * everything still queued, including the delayed step of continueBuying.
     */
    private Handler mHandler = new Handler();

    /**
     * Stays null when the intent has no extras or no prjectId. In that case initView sends no
     * request, the retry button does nothing, and the share popup's collect callback skips its
     * request.
     */
    private String prjectId;//列表id
    private Bundle bundle;
    /**
     * Holds the last non-zero count passed to setCommitNum. A successful comment posts
     * commentCount + 1, so a zero count from the server becomes 1 after the first comment.
     */
    private int commentCount = 0;//评论数量
    /**
     * An empty value means no video. It is set only when the detail has both a video URL and a
     * preview image and the player view exists; playVideo and onResume both test it.
     */
    private String videoUrl = "";//视频
    /**
     * Adapter class nested in MainActivity. initVp replaces it with a new one each time it runs.
     */
    private MainActivity.FragmentViewPagerAdapter pagerAdapter;
    private String previewImageUrl;//图片地址
    private String projectTitle = "";//名称
    private String nameCardInfoId = "";
    private String projectType = "";
    private String share_description = "";//描述
    private String share_title = "";//标题
    /**
     * IsMyProject and the four flags after it start false and are replaced from the detail reply
     * in showDetail before the buttons are built. hasSampleBuy is also raised by
     * showSampleBuyPriceAndWholeCaseBuyPrice and by a successful purchase.
     */
    private boolean IsMyProject = false;//是否是我自己的项目
    private boolean onlyBuy = false;//是否单独出售
    private boolean userPayPackageUseStatus = false;//是否是会员
    private boolean hasSampleBuy = false;//是否有小样权限
    private boolean hasWholeCaseBuy = false;//是否有全案权限
    /**
     * Passed to the pay dialog through showPoint. click sets it to true on the free path and to
     * false on the priced one, just before opening that dialog.
     */
    private boolean isMianfei = false;
    /**
     * The image counts are kept as strings because setSaveDetailBean substitutes them into the
     * imageNum placeholder of the templates below.
     */
    private String sampleImageCount;//小样张数
    private String wholeCaseImageCount;//全案张数
    /**
     * Carries the project id, title, price and image-count text into PayDialogFragement and
     * MemberServicesDialogFragment. click fills in the image text, and on some paths the price,
     * before a dialog is created from this bean.
     */
    private SaveDetailBean mSaveDetailBean;
    private SharePopupWindowUtils mSharePopupWindowUtils;
    private boolean isCollection = false;//是否收藏
    private PaySampleHeadImageAdapter mPaySampleHeadImageAdapter;//头像列表
    private String leaveWordContentStr;//提交评论
    private String contactsMobile;
    private String sampleText = "";
    private String wholeCaseText = "";
    private String samplePrice;//小样价格
    private String wholeCasePrice;//全案价格

    /**
     * Set only to huiyuan_xiaoyang_index, for a non-member facing a priced sample; otherwise it
     * keeps its default 0. openPaySampleandWholeCase uses it to pick the sample dialog's form.
     */
    private int sample_index;//小样按钮index
    /**
     * Holds one of the ConstantsUtils codes. It selects the full-case button's action in click and
     * the follow-up in MyAsyncTask.onPostExecute; every successful purchase path there moves it to
     * success_index.
     */
    private int wholecase_index;//全案按钮index


    /**
     * HTML line for the pay dialog. setSaveDetailBean replaces the literal imageNum with the
     * sample count before it goes into mSaveDetailBean.
     */
    private String sampleImageNum = "<font color='#8e8e8e'>小样图为案例包中随机</font>" +
            "<font color='#4495F2'> <b>imageNum</b> </font>" +
            "<font color='#8e8e8e'>张预览图</font>";

    /**
     * The same kind of template for the full case, filled with wholeCaseImageCount.
     */
    private String wholeCaseImageNum = "<font color='#8e8e8e'>全案共</font>"
            + "<font color='#4495F2'> <b>imageNum</b> </font>"
            + "<font color='#8e8e8e'>张高清大图</font>";

    /**
     * Label for the full-case button once the user can view the case. It is also pushed into the
     * buy-success dialog through onTvtext.
     */
    private String hasWholeBtm = "开始观赏";
    /**
     * The img src is the numeric resource id of R.mipmap.iv_price_dd, because imageGetter parses
     * it with Integer.parseInt and any other text throws NumberFormatException. "price" is a
     * placeholder filled in by showSampleBuyPriceAndWholeCaseBuyPrice.
     */
    private String titleStr ="<font color='#ffffff'><b>查看案例</b></font>"
            +"<font color='#ffffff' >(其他用户需</font>"
            +"<img src=\"" + R.mipmap.iv_price_dd + "\"  />"
            +"<font color='#ffffff'>price</font>"
             +"<font color='#ffffff'>)</font>";

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_the_shop_detail;
    }

    /**
     * Order matters: mSaveDetailBean must exist before any detail reply arrives, because
     * showSampleBuyPriceAndWholeCaseBuyPrice writes into it. Without a prjectId none of the three
     * requests is sent, and the page keeps its initial layout.
     */
    @Override
    public void initView() {
        mSaveDetailBean = new SaveDetailBean();
        nodata_layoutTvclick.setText(R.string.immediate_refresh);
        collapse_toolbar.setTitleEnabled(false);
        bundle = getIntent().getExtras();
        ImageUtils.layout16_9(detail_Rl);
        if (bundle != null) {
            prjectId = bundle.getString("prjectId");//列表id
        }
        //获取详情和评论
        if (!TextUtils.isEmpty(prjectId)) {
            getUserBehaviorStatus(prjectId);//是否收藏
            initPrjectId(prjectId);//获取详情
            getDouDianPictureList(prjectId);//获取抖店图片列表
        }
        // Selects the content-page look before the pager exists. Because hideView posts its work,
        // this runs after initView returns.
        hideView(true);//数据源
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getResources().getString(R.string.tandian_detail), R.mipmap.iv_sharesign);
    }

    /**
     * 数据源
     */
    private void initVp() {
        // Runs from showDetail on each successful detail reply, so the send button starts tracking
        // input only once a detail has loaded. Both pages are added with null arguments and are
        // reached later only through getFragmentByIndex, which finds them by tag.
        mInfotheshop_detail_comment_etCommentContent.addTextChangedListener(new MyTextWatcher());
        pagerAdapter = new MainActivity.FragmentViewPagerAdapter(this);
        pagerAdapter.addTab("内容", 0, InfoTheShopDetailContentFragment.class, null);
        pagerAdapter.addTab("评论", 0, InfoTheShopDetailCommentFragment.class, null);
        mInfoTheShopDetailVp.setAdapter(pagerAdapter);
        // With two pages this keeps both created, so getFragmentByIndex(1) can reach the comment
        // page while page 0 is showing.
        mInfoTheShopDetailVp.setOffscreenPageLimit(2);
        mInfoTheShopDetailVp.setNoScroll(false);
        // Swiping and the tab taps in click both end in hideView, so the indicator and the comment
        // bar follow whichever page is selected.
        mInfoTheShopDetailVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    hideView(true);//数据源
                } else {
                    hideView(false);//评论
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取小样图片列表
     */
    public void getDouDianPictureList(String prjectId) {
        // Offline, this does nothing and shows no error; an error reply is only logged. A
        // successful reply with at least one item fills a three-column grid. The adapter is
        // created on the first such reply and kept, and each later reply's data is passed to
        // addData on that same adapter.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            map.put("pictureType", ConstantsUtils.PROJECT_TYPE_XIAOYANG_TEXT);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianPictureList, map, new SimpleCallback<DouDianPictureBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianPictureBean listResult) {
                    LogUtils.logi("斗店图样成功" + listResult);
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        if (listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                            if (mPaySampleHeadImageAdapter == null) {
                                mPaySampleHeadImageAdapter = new PaySampleHeadImageAdapter(InfoTheShopDetailActivity.this);
                            } else {
                                mPaySampleHeadImageAdapter.notifyDataSetChanged();
                            }
                            mPaySampleHeadImageAdapter.addData(listResult.getResult().getData());
                            detail_RvSampleList.setLayoutManager(new GridLayoutManager(MyApp.getAppContext(), 3));
                            detail_RvSampleList.setAdapter(mPaySampleHeadImageAdapter);
                            detail_RvSampleList.setHasFixedSize(true);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("斗店图样失败");
                }
            });
        }
    }


    /**
     * 获取详细信息
     */
    private void initPrjectId(String prjectId) {
        // There are three outcomes. A reply with result true and data goes to showDetail. Any
        // other reply, or an error, shows the no-data state through isSuccess(1). Being offline
        // shows the network state through isSuccess(2) without sending a request. The retry button
        // calls this again, so a later success replaces either state.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianProjectInfo, map, new SpotsCallBack<StrictSelectionInfoBean>(this) {
                @Override
                public void onSuccess(Response response, StrictSelectionInfoBean listResult) {
                    LogUtils.logi("详情加载成功" + listResult);
                    if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult()
                            && listResult.getResult().getData() != null) {
                        showDetail(listResult.getResult().getData());
                    } else {
                        isSuccess(1);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("详情加载失败");
                    isSuccess(1);
                }
            });
        } else {
            isSuccess(2);
        }
    }

    /**
     * 详情页
     */
    private void showDetail(StrictSelectionBean.PageStarResult detailResult) {
        // Order matters: initVp runs before the content fragment is looked up, and the flags are
        // copied before showSampleBuyPriceAndWholeCaseBuyPrice reads them. previewImageUrl is set
        // before the video check that needs it, and videoUrl before playVideo is considered.
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_info);
        initVp();//数据源
        isSuccess(0);
        if (!TextUtils.isEmpty(detailResult.getProjectName())) {
            // Writes static fields in ConstantsUtils, so the share defaults change for the whole
            // app, not just for this screen.
            ConstantsUtils.SHARE_DEFAULT_TITLE = detailResult.getProjectName();
            projectTitle = detailResult.getProjectName();
            share_description = detailResult.getProjectName();
        }
        // String.valueOf never returns an empty string, so this check and the matching ones below
        // for the flags and image count never skip their assignment.
        if (!TextUtils.isEmpty(String.valueOf(detailResult.getIsMyProject()))) {
            IsMyProject = detailResult.getIsMyProject();
        }
        if (!TextUtils.isEmpty(String.valueOf(detailResult.isOnlyBuy()))) {
            onlyBuy = detailResult.isOnlyBuy();
        }
        if (!TextUtils.isEmpty(String.valueOf(detailResult.isUserPayPackageUseStatus()))) {
            userPayPackageUseStatus = detailResult.isUserPayPackageUseStatus();
        }
        if (!TextUtils.isEmpty(String.valueOf(detailResult.isHasSampleBuy()))) {
            hasSampleBuy = detailResult.isHasSampleBuy();
        }
        if (!TextUtils.isEmpty(String.valueOf(detailResult.isHasWholeCaseBuy()))) {
            hasWholeCaseBuy = detailResult.isHasWholeCaseBuy();
        }
        // The sample count is copied only when non-empty, so sampleImageCount can stay null;
        // setSaveDetailBean then writes 0 into the template.
        if (!TextUtils.isEmpty(detailResult.getXiaoYangCount())) {
            sampleImageCount = detailResult.getXiaoYangCount();
        }
        showSampleBuyPriceAndWholeCaseBuyPrice(detailResult.getSampleBuyPrice(), detailResult.getWholeCaseBuyPrice());
        if (!TextUtils.isEmpty(detailResult.getPreviewImageUrl())) {
            previewImageUrl = detailResult.getPreviewImageUrl();
            ConstantsUtils.MY_SHARE_DEFAULT_IMAGE = detailResult.getPreviewImageUrl();
            ImageLoaderUtils.display(mdetail_ivImageBg.getContext(), mdetail_ivImageBg, previewImageUrl);

        }
        if (detailResult.getExtendsPrototypes() != null) {
            // The picture/video switch needs both a video URL and a preview image. With either one
            // missing the switch is hidden, and videoUrl keeps its earlier value, which is empty
            // on the first load.
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getProjectVideoUrl()) && !TextUtils.isEmpty(previewImageUrl)) {
                mDetail_RbPicture.setVisibility(View.VISIBLE);
                mDetail_RbVideo.setVisibility(View.VISIBLE);
                if (mPlayerView != null) {
                    mPlayerView.setVisibility(View.VISIBLE);
                    videoUrl = detailResult.getExtendsPrototypes().getProjectVideoUrl();
                }
            } else {
                mDetail_RbPicture.setVisibility(View.GONE);
                mDetail_RbVideo.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(String.valueOf(detailResult.getExtendsPrototypes().getImagesNumber()))) {
                wholeCaseImageCount = String.valueOf(detailResult.getExtendsPrototypes().getImagesNumber());
            }
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getCity())) {
                // Without a city, share_title stays empty and shareUrl receives the empty title.
                share_title = "坐标" + detailResult.getExtendsPrototypes().getCity() + ",发现一家非去不可的好店。";
            }
        }
        setCommitNum(detailResult.getCommentCount());
        toShopDetailContentFragment(detailResult);
        if (!TextUtils.isEmpty(videoUrl)) {
            playVideo();
        }
    }

    /**
     * Html.fromHtml gives each ImageSpan the default bottom alignment. This replaces every one
     * with a baseline-aligned span over the same range and with the same drawable, so the coin
     * icon sits on the text line. The text is changed in place, which works only for a
     * SpannableStringBuilder; any other Spanned is left as it is.
     */
    private void setSpannable(Spanned text){
        if(text instanceof SpannableStringBuilder){
            ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
            for(ImageSpan imageSpan : imageSpans){
                int start = text.getSpanStart(imageSpan);
                int end = text.getSpanEnd(imageSpan);
                Drawable d = imageSpan.getDrawable();
                ImageSpan newImageSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                ((SpannableStringBuilder) text).setSpan(newImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder)text).removeSpan(imageSpan);
            }
        }
    }

    /**
     * Html.fromHtml calls this once per img tag, passing the src attribute as source. The drawable
     * comes back as a square the size of dimen_15dp.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            int padding = getResources().getDimensionPixelSize(R.dimen.dimen_15dp); //计算padding的间距
            int rId = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(rId);
            // ImageSpan measures and draws itself from the drawable's bounds, and a drawable fresh
            // from Resources has empty bounds. Without setBounds the icon would take no space.
            drawable.setBounds(0,0, padding, padding);
            return drawable;
        }
    };
    /**
     * 显示价格
     *
     * @param sampleBuyPrice    小样
     * @param wholeCaseBuyPrice 全案
     */
    private void showSampleBuyPriceAndWholeCaseBuyPrice(int sampleBuyPrice, int wholeCaseBuyPrice) {
        // Sets the sample and full-case button texts, the coin icons, sample button visibility,
        // hasSampleBuy, sample_index, wholecase_index and the price strings. For the user's own
        // project, the sample button is hidden and the full-case button shows titleStr with the
        // price. When the project is sold alone, each part is either owned or priced. When it is
        // not sold alone and both prices are non-zero, members and non-members get different
        // offers. When either price is 0, the sample is granted and the full case is free or
        // viewable.
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.iv_price_dd);
        // One coin drawable, dimen_16dp square, is shared by whichever buttons show a price below.
        // setCompoundDrawables uses the bounds as given, so setBounds is required.
        final int padding = getResources().getDimensionPixelSize(R.dimen.dimen_16dp); //计算padding的间距
        drawableLeft.setBounds(0,0, padding, padding);
        if (IsMyProject) {
            wholecase_index = ConstantsUtils.success_index;
            mBottom_view_flSample.setVisibility(View.GONE);
            wholeCasePrice = String.valueOf(wholeCaseBuyPrice);
            // For wholeCaseBuyPrice 30, the literal price in titleStr becomes 30; imageGetter then
            // turns the img tag into the coin, and setSpannable re-aligns it. wholeCaseText is not
            // used in this branch, and sampleText stays empty on the hidden sample button.
            Spanned titleSpanned = Html.fromHtml(titleStr.replace("price", wholeCasePrice),imageGetter,null);
            setSpannable(titleSpanned);
            mBottom_view_tvWholeCase.setText(titleSpanned);
        } else {
            mBottom_view_flSample.setVisibility(View.VISIBLE);
            // When sold alone, the sample and the full case are decided separately. Example:
            // neither owned, prices 5 and 20. The sample text is 5 followed by the sample label
            // with the coin, samplePrice is "5", wholecase_index is dianfu_index and
            // wholeCasePrice is "20".
            if (onlyBuy) {//单独出售
                if (hasSampleBuy) {//有小样权限
                    hasSampleBuy = true;
                    sampleText = "查看图鉴";
                } else {
                    hasSampleBuy = false;
                    samplePrice = String.valueOf(sampleBuyPrice);
                    sampleText = String.valueOf(sampleBuyPrice) + "看小样";
                    mBottom_view_tvSample.setCompoundDrawables(drawableLeft, null, null, null);
                }
                // Owning the full case overrides the sample result above: hasSampleBuy becomes
                // true, the sample icon is cleared and the sample button is hidden.
                if (hasWholeCaseBuy) {//有全案权限
                    hasSampleBuy = true;
                    sampleText = "查看图鉴";
                    mBottom_view_tvSample.setCompoundDrawables(null, null, null, null);
                    //查看案例
                    wholecase_index = ConstantsUtils.success_index;
                    wholeCaseText = hasWholeBtm;
                    mBottom_view_flSample.setVisibility(View.GONE);
                } else {
                    wholecase_index = ConstantsUtils.dianfu_index;
                    wholeCaseText = String.valueOf(wholeCaseBuyPrice) + "获取全案";
                    mBottom_view_tvWholeCase.setCompoundDrawables(drawableLeft, null, null, null);
                    wholeCasePrice = String.valueOf(wholeCaseBuyPrice);
                }
            } else {//项目
                // Both prices must be non-zero to count as paid. A sample price of 0 with a
                // full-case price of 50 goes to the free branch below.
                if (sampleBuyPrice != 0 && wholeCaseBuyPrice != 0) {
                    // Members get the sample without paying, and the sample button is hidden. The
                    // full case is viewable if owned; otherwise wholecase_index is
                    // jiekou_huiyuan_index, which click sends to openMemberServices.
                    if (userPayPackageUseStatus) {//会员
                        hasSampleBuy = true;
                        sampleText = "查看图鉴";
                        mBottom_view_flSample.setVisibility(View.GONE);
                        //获取全案
                        if (hasWholeCaseBuy) {
                            wholeCaseText = hasWholeBtm;
                            wholecase_index = ConstantsUtils.success_index;
                        } else {
                            wholeCaseText = "免费获取全案";
                            wholecase_index = ConstantsUtils.jiekou_huiyuan_index;
                        }
                    } else {
                        //不是会员
                        if (hasSampleBuy) {//有小样权限
                            hasSampleBuy = true;
                            sampleText = "查看图鉴";
                        } else {
                            hasSampleBuy = false;
                            sample_index = ConstantsUtils.huiyuan_xiaoyang_index;
                            sampleText = String.valueOf(sampleBuyPrice) + "看小样";
                            mBottom_view_tvSample.setCompoundDrawables(drawableLeft, null, null, null);
                            samplePrice = String.valueOf(sampleBuyPrice);
                        }
                        //获取全案
                        wholecase_index = ConstantsUtils.huiyuan_index;
                        // Every non-member reaches huiyuan_index, which click sends to the pay
                        // dialog in mode 1.
                        wholeCaseText = "会员免费获取";
                        wholeCasePrice = String.valueOf(wholeCaseBuyPrice);
                    }
                } else {
                    //价格为0，免费
                    hasSampleBuy = true;
                    sampleText = "查看图鉴";
                    // A member, or anyone who owns the full case, can view it. Everyone else gets
                    // mianfei_index, which opens the pay dialog in its free form.
                    if (userPayPackageUseStatus || hasWholeCaseBuy) {//判断是不是会员
                        //免费，查看案例
                        wholecase_index = ConstantsUtils.success_index;
                        wholeCaseText = hasWholeBtm;
                    } else {
                        //免费
                        wholecase_index = ConstantsUtils.mianfei_index;
                        wholeCaseText = "免费获取全案";
                    }
                    mBottom_view_flSample.setVisibility(View.GONE);
                }
            }
            // Only the branches for other users' projects reach this plain-text assignment; the
            // own-project branch has already set the spanned title.
            mBottom_view_tvWholeCase.setText(wholeCaseText);
        }
        // projectTitle is already set at this point, because showDetail copies the name before
        // calling this method.
        mSaveDetailBean.setProjectId(prjectId);
        mSaveDetailBean.setProjectTitle(projectTitle);
        mBottom_view_tvSample.setText(sampleText);
    }

    /**
     * 内容
     */
    private void toShopDetailContentFragment(StrictSelectionBean.PageStarResult detailResult) {
        // Hands the detail to the content page. If that page has not been created yet,
        // getFragmentByIndex returns null and nothing happens.
        Fragment fragment = getFragmentByIndex(0);
        if (fragment != null && fragment instanceof InfoTheShopDetailContentFragment) {
            InfoTheShopDetailContentFragment mInfoTheShopDetailContentFragment = (InfoTheShopDetailContentFragment) fragment;
            mInfoTheShopDetailContentFragment.init(detailResult);
        }
    }

    /**
     * 评论
     */
    private void toShopDetailCommentFragment(String prjectId) {
        // Gives the comment page the project id. It is called from hideView(false) and after a
        // comment is posted, and does nothing if the page is not found.
        Fragment fragment = getFragmentByIndex(1);
        if (fragment != null && fragment instanceof InfoTheShopDetailCommentFragment) {
            InfoTheShopDetailCommentFragment mInfoTheShopDetailCommentFragment = (InfoTheShopDetailCommentFragment) fragment;
            mInfoTheShopDetailCommentFragment.setProjectId(prjectId);
        }
    }


    /**
     * Handles every view bound to click, telling them apart by id. Most branches also send a
     * MobclickAgent analytics event after doing their work.
     */
    @OnClick({R.id.rl_right, R.id.info_the_shop_detail_tvContent, R.id.info_the_shop_detail_rlComment,
            R.id.detail_ivImageBg, R.id.detail_RbPicture, R.id.detail_RbVideo, R.id.detail_LlPaySample,
            R.id.detail_TvPaySample, R.id.bottom_view_flSample, R.id.bottom_view_flWholeCase,
            R.id.infotheshop_detail_comment_tvCommentSend, R.id.nodata_layoutTvclick
    })
    public void click(View view) {
        switch (view.getId()) {
            // The sample button and the pay-sample text share this path. With sample access they
            // open the viewer. Otherwise they pause the video, load the sample price and count
            // text into mSaveDetailBean, and open the pay dialog in mode 0.
            case R.id.bottom_view_flSample://小样
            case R.id.detail_TvPaySample:
                if (hasSampleBuy) {//看图鉴
                    toViewOfAct();
                } else {
                    isPlay(false);//不播放
                    mSaveDetailBean.setProjectPrice(samplePrice);//小样价格
                    setSaveDetailBean(sampleImageCount, sampleImageNum);//小样
                    openPaySampleandWholeCase(0);
                }
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_info_review);
                break;
            // The image text is set for the full case first, then wholecase_index picks the
            // dialog. The price is written to mSaveDetailBean only on the dianfu and free paths.
            // If wholecase_index matches none of these codes, nothing opens but the event is still
            // sent.
            case R.id.bottom_view_flWholeCase://全案
                isPlay(false);
                setSaveDetailBean(wholeCaseImageCount, wholeCaseImageNum);//全案
                if (wholecase_index == ConstantsUtils.jiekou_dianfu_index) {
                    openPaySampleandWholeCase(3);
                } else if (wholecase_index == ConstantsUtils.dianfu_index) {//单独出售
                    isMianfei = false;
                    mSaveDetailBean.setProjectPrice(wholeCasePrice);//全案价格
                    openPaySampleandWholeCase(2);
                } else if (wholecase_index == ConstantsUtils.jiekou_huiyuan_index) {//会员
                    openMemberServices();
                } else if (wholecase_index == ConstantsUtils.huiyuan_index) {//会员
                    openPaySampleandWholeCase(1);
                } else if (wholecase_index == ConstantsUtils.mianfei_index) {//免费
                    isMianfei = true;
                    mSaveDetailBean.setProjectPrice("免费");//全案价格
                    openPaySampleandWholeCase(2);
                } else if (wholecase_index == ConstantsUtils.success_index) {//查看案例
                    toViewOfAct();
                }

                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_info_buyAll);
                break;
            case R.id.detail_LlPaySample://获取小样
                // Passing false makes detail_LlPaySample gone.
                isHidePaySampleLayout(false);
                break;
            case R.id.detail_RbPicture://图片
                hidePlayerView(false);
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_photoButton);
                break;
            case R.id.detail_RbVideo://视频
                hidePlayerView(true);
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_videoButton);
                break;
            // Tap on the preview image. The checks run in this order: a member without the full
            // case goes to the member dialog; a free full case goes to the free pay dialog; sample
            // access opens the viewer. Otherwise the pay-sample bar is made visible.
            case R.id.detail_ivImageBg://图片
                setSaveDetailBean(wholeCaseImageCount, wholeCaseImageNum);//全案

                if (userPayPackageUseStatus && wholecase_index == ConstantsUtils.jiekou_huiyuan_index) {//会员
                    openMemberServices();
                } else if (wholecase_index == ConstantsUtils.mianfei_index) {//免费
                    isMianfei = true;
                    mSaveDetailBean.setProjectPrice("免费");//全案价格
                    openPaySampleandWholeCase(2);
                } else if (hasSampleBuy) {//看图鉴
                    toViewOfAct();
                } else {
                    isHidePaySampleLayout(true);
                }

                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_photoClick);

                break;
            // When the page actually changes, onPageSelected also calls hideView with the same
            // value, so both posted runs produce the same state.
            case R.id.info_the_shop_detail_rlComment:
                mInfoTheShopDetailVp.setCurrentItem(1);
                hideView(false);//评论
                break;
            case R.id.info_the_shop_detail_tvContent:
                mInfoTheShopDetailVp.setCurrentItem(0);
                hideView(true);//数据源
                break;
            // The text is trimmed before the empty check, so a comment made only of spaces is not
            // sent. The analytics event fires either way.
            case R.id.infotheshop_detail_comment_tvCommentSend://提交评论
                leaveWordContentStr = mInfotheshop_detail_comment_etCommentContent.getText().toString().trim();
                if (!TextUtils.isEmpty(leaveWordContentStr)) {
                    createDouDianUserComment(leaveWordContentStr);
                }
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_info_send);
                break;
            // Retry fetches the detail again, but not the collection status or the sample
            // pictures.
            case R.id.nodata_layoutTvclick:
                if (!TextUtils.isEmpty(prjectId)) {
                    initPrjectId(prjectId);//获取详情
                }
                break;
            // A new popup is built on each tap from the current isCollection. Its starting state
            // therefore reflects whatever getUserBehaviorStatus or the last collect call left in
            // that field.
            case R.id.rl_right:
                //分享
                hideSoftKeyboard();
                isPlay(false);
                mSharePopupWindowUtils = new SharePopupWindowUtils();
                mSharePopupWindowUtils.init(this, mSlvInfoTheShopDetail, mRlTitle, isCollection, ConstantsUtils.TANDIAN_TEXT);
                mSharePopupWindowUtils.setPopupWindowInterface(new SharePopupWindowUtils.PopupWindowInterface() {
                    @Override
                    public void onCollection(boolean isCollection) {
                        // This isCollection is the popup's value and shadows the field. true means
                        // the item is collected now, so the tap removes it.
                        if (!TextUtils.isEmpty(prjectId)) {
                            if (isCollection) {
                                unCollection(mSharePopupWindowUtils);//取消收藏
                            } else {
                                collection(mSharePopupWindowUtils);//收藏
                            }
                            MobclickAgent.onEvent(InfoTheShopDetailActivity.this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_info_collect);
                        }
                    }

                    @Override
                    public void onShareLink(int flag) {
                        // The link is SHARE_LINK + TANDIAN_TEXT + "&projectId=" + the id. The
                        // title and description come from showDetail and may be empty.
                        WxUtils.getInstance().shareUrl(ConstantsUtils.SHARE_LINK + ConstantsUtils.TANDIAN_TEXT + "&projectId=" + prjectId, share_title, previewImageUrl, share_description, flag);
                    }

                    @Override
                    public void onShareWx(int flag, String imagePath) {
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded,
                        // and that null is passed on as it is.
                        WxUtils.getInstance().sharePic(BitmapFactory.decodeFile(imagePath), flag);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 赋值
     *
     * @param sliceNum 张数
     * @param typeName 小样，全案
     */
    private void setSaveDetailBean(String sliceNum, String typeName) {
        // Example: sliceNum "12" turns the template's imageNum into 12, while a null or empty
        // count becomes 0. String.replace swaps every occurrence, and each template holds exactly
        // one.
        if (!TextUtils.isEmpty(sliceNum)) {
            mSaveDetailBean.setProjectImageNum(typeName.replace("imageNum", sliceNum));
        } else {
            mSaveDetailBean.setProjectImageNum(typeName.replace("imageNum", "0"));
        }
    }


    /**
     * 跳转查看案例
     */
    private void toViewOfAct() {
        // Reuses the launching intent's extras bundle. Every extra the screen was started with is
        // forwarded to ViewOfActivity, along with the overwritten prjectId and title.
        bundle.putString("prjectId", prjectId);
        bundle.putString("title", ViewOfActivity.SAODIAN_TITLE);
        ActivityUtils.startActivity(InfoTheShopDetailActivity.this, ViewOfActivity.class, bundle, false);
    }

    /**
     * 查询viewPager所加载的每个Fragment
     * index viewPager所在栏目的index
     */
    public Fragment getFragmentByIndex(int index) {
        // Builds the tag FragmentPagerAdapter gives a page whose item id equals its position,
        // android:switcher:<pager id>:<index>. A page is found only once the pager has created it;
        // before then the result is null.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.info_the_shop_detail_vp + ":" + index);
    }


    /**
     * 获取是否收藏状态
     */
    private void getUserBehaviorStatus(String prjectId) {
        // Sets isCollection to true only when the reply's msg is exactly the string "true"; any
        // other successful reply sets it to false. An error reply, or being offline, leaves it
        // unchanged. The value is read when the share popup is opened.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", prjectId);
            map.put("behaviorType", ConstantsUtils.COLLECTION_TEXT);//收藏
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getUserBehaviorStatus, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("是否收藏" + listResult);
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        if (listResult.getResult().getData() != null && !TextUtils.isEmpty(listResult.getResult().getData().getMsg())) {
                            if ("true".equals(listResult.getResult().getData().getMsg())) {
                                isCollection = true;
                            } else {
                                isCollection = false;
                            }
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
        // On a good reply, shows a toast and changes the popup's label. isCollection changes only
        // if the popup's collection view is non-null. Offline, or on an error reply, nothing
        // changes and nothing is shown.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("behaviorType", ConstantsUtils.COLLECTION_TEXT);
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.createUserBehaviorData, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("收藏成功" + listResult);
                    if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult()) {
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
        // Mirrors collection: it sends NOT_COLLECTION_TEXT as the behaviour type to the same
        // endpoint, and sets isCollection to false on a good reply.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("behaviorType", ConstantsUtils.NOT_COLLECTION_TEXT);
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.createUserBehaviorData, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("取消收藏成功" + listResult);
                    if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult()) {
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
     * 创建列表详情页面的用户评论
     */
    private void createDouDianUserComment(String leaveWordContent) {
        // Unlike the other requests, this one shows a toast when offline. On a good reply the
        // comment page is handed the project id again, the keyboard closes, the input clears and
        // the count goes up by one: with commentCount 3, the badge shows 4.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("projectId", prjectId);
            map.put("leaveWordContent", leaveWordContent);
            OkHttpHelper.getInstance().post(ApiConstants.createDouDianUserComment, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("创建斗店用户评论成功" + listResult);
                    if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult()) {
                        if (!TextUtils.isEmpty(prjectId))
                            toShopDetailCommentFragment(prjectId);//评论
                        hideSoftKeyboard();
                        mInfotheshop_detail_comment_etCommentContent.setText("");
                        ToastUitl.showShort("评论成功");
                        setCommitNum(commentCount + 1);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("创建斗店用户评论失败");
                }
            });
        } else {
            ToastUitl.showShort("网络错误，请检查网络是否连接。");
        }
    }

    /**
     * 根据标志位判断页面
     *
     * @param isHide
     */
    private void hideView(final boolean isHide) {
        // true gives the content look: indicator 1 shown, indicator 2 invisible but still taking
        // its space, dbv shown, comment bar gone and keyboard closed. false gives the comment look
        // and hands the project id to the comment page. The work is posted, so calls made before
        // layout, such as the one from initView, still apply.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isHide) {
                    mInfoTheShopDetailView1.setVisibility(View.VISIBLE);
                    mInfoTheShopDetailView2.setVisibility(View.INVISIBLE);
                    info_the_shop_detail_dbv.setVisibility(View.VISIBLE);
                    info_the_shop_detail_LLContent.setVisibility(View.GONE);
                    hideSoftKeyboard();
                } else {
                    mInfoTheShopDetailView2.setVisibility(View.VISIBLE);
                    mInfoTheShopDetailView1.setVisibility(View.INVISIBLE);
                    info_the_shop_detail_dbv.setVisibility(View.GONE);
                    info_the_shop_detail_LLContent.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(prjectId))
                        toShopDetailCommentFragment(prjectId);//评论
                }
            }});


    }

    /**
     * Does nothing when the comment field is null.
     */
    private void hideSoftKeyboard() {
        if (mInfotheshop_detail_comment_etCommentContent != null) {
            KeyBordUtil.hideSoftKeyboard(mInfotheshop_detail_comment_etCommentContent);
        }
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // Off Wi-Fi, the user is asked first: continuing starts playback, and cancelling only
        // prepares the player. On Wi-Fi, playback starts at once. The dialog uses
        // getFragmentManager, the framework manager, not the support one.
        if (!NetWorkUtils.isWifiConnected(MyApp.getAppContext())) {
            NetworkStateDialogFragment mNetworkStateDialogFragment = NetworkStateDialogFragment.newInstance();
            mNetworkStateDialogFragment.show(getFragmentManager(), "network_state_dialog");
            mNetworkStateDialogFragment.setNetworkStateInterface(new NetworkStateDialogFragment.NetworkStateInterface() {
                @Override
                public void onContinue() {//继续
                    toPlayVideo(true);
                }

                @Override
                public void onCancel() {//取消
                    toPlayVideo(false);
                }
            });
        } else {//WiFi
            //继续
            toPlayVideo(true);
        }
    }

    /**
     * 网络判断处理
     *
     * @param isContinue false取消，ture继续。
     */
    private void toPlayVideo(boolean isContinue) {
        // Sets the thumbnail from previewImageUrl in both cases, so the header shows an image even
        // when playback was declined. With an empty videoUrl, init is not called on the player.
        if (mPlayerView != null) {
            if (!TextUtils.isEmpty(previewImageUrl)) {
                ImageLoaderUtils.displayThumbImage(InfoTheShopDetailActivity.this, mPlayerView.mPlayerThumb, previewImageUrl);
            }
            if (!TextUtils.isEmpty(videoUrl)) {
                if (isContinue) {
                    mPlayerView.init().setVideoPath(videoUrl).start();
                    MobclickAgent.onEvent(InfoTheShopDetailActivity.this, UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_videoPlay);
                } else {
                    mPlayerView.init().setVideoPath(videoUrl);
                }
            }

        }
    }

    /**
     * 隐藏支付小样栏
     *
     * @param isHidePaySampleLayout
     */
    private void isHidePaySampleLayout(final boolean isHidePaySampleLayout) {
        // true makes detail_LlPaySample visible and false hides it. The change is posted to
        // mHandler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isHidePaySampleLayout) {
                    detail_LlPaySample.setVisibility(View.VISIBLE);
                } else {
                    detail_LlPaySample.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 播放暂停判断
     *
     * @param isplay
     */
    private void isPlay(final boolean isplay) {
        // true resumes the player only if it is paused; false pauses it without checking its
        // state. Being posted, the pause lands after the current click handler finishes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerView != null) {
                    if (isplay) {
                        if (mPlayerView.isPause()) {
                            mPlayerView.start();
                        }
                    } else {
                        mPlayerView.pause();
                    }
                }
            }
        });
    }

    /**
     * 隐藏播放窗口
     *
     * @param isHidePlayerView
     */
    private void hidePlayerView(final boolean isHidePlayerView) {
        // true shows the player in place of the preview image and resumes it if paused. false
        // shows the image and pauses the player. Nothing happens once onDestroy has nulled the
        // player.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerView != null) {
                    if (isHidePlayerView) {
                        mPlayerView.setVisibility(View.VISIBLE);
                        mdetail_ivImageBg.setVisibility(View.GONE);
                        if (mPlayerView.isPause()) {
                            mPlayerView.start();
                        }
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
     * A new task is created each time because an AsyncTask instance can run only once. execute
     * queues tasks one after another on a shared background thread, so two purchases do not
     * overlap.
     */
    private void startTask(String proJectType) {
        MyAsyncTask task = new MyAsyncTask();
        task.execute(proJectType);
    }

    /**
     * An inner class, so it reads prjectId and projectType and writes this activity's button state
     * directly.
     */
    public class MyAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread. strings[0] is the projectType passed to startTask, and the
            // reply string comes back unparsed.
            return PayProjectSampleAndWholeCaseUtils.payProjectSampleAndWholeCase(prjectId, strings[0]);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the main thread after the purchase request. An empty response does nothing, not
         * even a toast, and nor does any response once the screen is destroyed. projectType is
         * read here, so it must be set before startTask, as every dialog callback does.
         */
        @Override
        protected void onPostExecute(String s) {
            if (!TextUtils.isEmpty(s) && !isDestroyed()) {
                Gson gson = new Gson();
                // Gson.fromJson throws on text that is not valid JSON for this bean.
                UserCommentBean listResult = gson.fromJson(s, UserCommentBean.class);
                if (listResult.getResult() != null && listResult.getResult().isResult() && !TextUtils.isEmpty(projectType)) {
                    // A sample purchase grants only sample access, relabels the sample button, and
                    // opens the buy-success dialog in its sample form.
                    if (ConstantsUtils.PROJECT_TYPE_XIAOYANG_TEXT.equals(projectType)) {//小样
                        hasSampleBuy = true;
                        mBottom_view_tvSample.setText("查看图鉴");
                        mBottom_view_tvSample.setCompoundDrawables(null, null, null, null);
                        openBuySuccess(BuySuccessDialogFragment.SAMPLE_INDEX);//兑换成功
                    } else {//全案
                        // Each full-case path ends at success_index with the viewing label. The
                        // huiyuan_index path first shows a recharge-success dialog through
                        // continueBuying, which opens the buy-success dialog 2 seconds later; the
                        // other paths open it at once. A wholecase_index that matches none of them
                        // leaves the full-case button as it was.
                        if (wholecase_index == ConstantsUtils.mianfei_index) {//免费
                            //此时，免费，查看案例
                            wholecase_index = ConstantsUtils.success_index;
                            mBottom_view_tvWholeCase.setText(hasWholeBtm);
                            mBottom_view_flSample.setVisibility(View.GONE);
                            openBuySuccess(BuySuccessDialogFragment.WHOLECASE_INDEX);//兑换成功
                        } else if (wholecase_index == ConstantsUtils.jiekou_dianfu_index || wholecase_index == ConstantsUtils.dianfu_index) {
                            wholecase_index = ConstantsUtils.success_index;
                            mBottom_view_tvWholeCase.setText(hasWholeBtm);
                            mBottom_view_flSample.setVisibility(View.GONE);
                            openBuySuccess(BuySuccessDialogFragment.WHOLECASE_INDEX);//兑换成功
                        } else if (wholecase_index == ConstantsUtils.jiekou_huiyuan_index) {//会员，查看案例
                            wholecase_index = ConstantsUtils.success_index;
                            mBottom_view_tvWholeCase.setText(hasWholeBtm);
                            openBuySuccess(BuySuccessDialogFragment.WHOLECASE_INDEX);//兑换成功
                        } else if (wholecase_index == ConstantsUtils.huiyuan_index) {//获取全案
                            wholecase_index = ConstantsUtils.success_index;
                            mBottom_view_tvWholeCase.setText(hasWholeBtm);
                            mBottom_view_flSample.setVisibility(View.GONE);
                            continueBuying();
                        }
                        // Any successful full-case purchase also grants sample access and clears
                        // both coin icons.
                        hasSampleBuy = true;
                        mBottom_view_tvSample.setText("查看图鉴");
                        mBottom_view_tvSample.setCompoundDrawables(null, null, null, null);
                        mBottom_view_tvWholeCase.setCompoundDrawables(null, null, null, null);
                    }
                } else {
                    ToastUitl.showShort("获取失败");
                }
            }
        }
    }

    /**
     * 支付
     *
     * @param what what=0，小样
     *             what=1，获取全案,会员购买
     *             what=2，获取全案,点赋点购买
     *             what=3，点赋点已经购买
     */
    private void openPaySampleandWholeCase(final int what) {
        // The dialog is built from mSaveDetailBean as the caller filled it, and is shown before
        // its mode and callback are set. Each callback dismisses the dialog after starting the
        // task, so onPostExecute, not the dialog, handles the result. A what outside 0 to 3 shows
        // the dialog with no mode or callback.
        final PayDialogFragement mPayDialogFragement = PayDialogFragement.newInstance(mSaveDetailBean);
        mPayDialogFragement.show(getFragmentManager(), "pay_dialog");
        if (what == 0) {
            // showSample(true) is used only for a non-member facing a priced sample, the one case
            // that sets sample_index.
            if (sample_index == ConstantsUtils.huiyuan_xiaoyang_index) {//点赋点
                mPayDialogFragement.showSample(true);
            } else {
                mPayDialogFragement.showSample(false);
            }
            mPayDialogFragement.setMyPayDialog(new PayDialogFragement.MyPayDialog() {
                @Override
                public void getSampleSubmit() {//得到点击“支付”按钮透传过来的值
                    projectType = ConstantsUtils.PROJECT_TYPE_XIAOYANG_TEXT;
                    startTask(projectType);
                    mPayDialogFragement.dismiss();
                }
            });
        } else if (what == 1) {//会员
            mPayDialogFragement.showWholeCase();
            mPayDialogFragement.setMyHuiyuanDialog(new PayDialogFragement.MyHuiyuanDialog() {
                @Override
                public void onHuiyuan() {
                    projectType = ConstantsUtils.PROJECT_TYPE_QUANAN_TEXT;
                    startTask(projectType);
                    mPayDialogFragement.dismiss();
                }
            });
        } else if (what == 2) {//单独出售
            // isMianfei picks the dialog's free or priced form. Both registered callbacks request
            // the full case, so onPostExecute tells them apart by wholecase_index.
            mPayDialogFragement.showPoint(isMianfei);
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
            // Mode 3 is opened from click only when wholecase_index is jiekou_dianfu_index.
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
     * 会员服务
     */
    public void openMemberServices() {
        // Opened for a member who lacks the full case. Submitting requests it with the full-case
        // type, and onPostExecute's jiekou_huiyuan_index branch then makes it viewable.
        final MemberServicesDialogFragment mMemberServicesDialogFragment = MemberServicesDialogFragment.newInstance(mSaveDetailBean, ConstantsUtils.STYLE_ANIMATION_200);
        mMemberServicesDialogFragment.show(getFragmentManager(), "member_services_dialog");
        mMemberServicesDialogFragment.setMyMemberServicesDialog(new MemberServicesDialogFragment.MyMemberServicesDialog() {
            @Override
            public void getSubmit() {//得到点击“支付”按钮透传过来的值
                projectType = ConstantsUtils.PROJECT_TYPE_QUANAN_TEXT;
                startTask(projectType);
                mMemberServicesDialogFragment.dismiss();
            }
        });

    }


    /**
     * Added with commitAllowingStateLoss because it runs from onPostExecute, possibly after the
     * activity state has been saved, when a plain commit would throw. After 2000 ms it plays the
     * sound and vibration with 500 as given, closes the recharge dialog and opens the buy-success
     * one. onDestroy drops that step if the screen closes first.
     */
    private void continueBuying() {
        final RechargeSuccessDialogFragment mRechargeSuccessDialogFragment = RechargeSuccessDialogFragment.newInstance(RechargeSuccessDialogFragment.First_success_fig);
        getFragmentManager().beginTransaction().add(mRechargeSuccessDialogFragment, "continue_buying").commitAllowingStateLoss();
        mRechargeSuccessDialogFragment.showRechargeSuccess(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BeeAndVibrateManager.playBeeAndVibrate(InfoTheShopDetailActivity.this, 500, new BeeAndVibrateManager.PlayerCompleteListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
                mRechargeSuccessDialogFragment.dismissAllowingStateLoss();
                openBuySuccess(BuySuccessDialogFragment.WHOLECASE_INDEX);//兑换成功
            }
        }, 2000);
    }

    /**
     * 兑换成功的显示
     */
    public void openBuySuccess(final int index) {
        // Also added with commitAllowingStateLoss. Its query callback opens the case viewer and
        // closes the dialog; onTvtext lets the dialog label one of its TextViews with hasWholeBtm.
        final BuySuccessDialogFragment mBuySuccessDialogFragment = BuySuccessDialogFragment.newInstance(index);
        getFragmentManager().beginTransaction().add(mBuySuccessDialogFragment, "buy_success").commitAllowingStateLoss();
        mBuySuccessDialogFragment.setMySuccessInterface(new BuySuccessDialogFragment.MySuccessInterface() {
            @Override
            public void onQueryImage() {
                toViewOfAct();
                mBuySuccessDialogFragment.dismiss();
            }

            @Override
            public void onTvtext(TextView tv) {
                tv.setText(hasWholeBtm);//开始观赏
            }
        });
    }

    /**
     * 设置评论数量显示
     */
    private void setCommitNum(final int commitNum) {
        // Zero hides the badge and leaves commentCount as it was. Any other value, negative
        // included, is stored and shown, so 5 shows 5. String.valueOf of an int is never empty, so
        // only the zero test decides.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(String.valueOf(commitNum)) && commitNum != 0) {
                    commentCount = commitNum;
                    info_the_shop_detail_tvCount.setText(String.valueOf(commitNum));
                    info_the_shop_detail_tvCount.setVisibility(View.VISIBLE);
                } else {
                    info_the_shop_detail_tvCount.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 当前是否成功
     *
     * @param fig 0为可以使用
     *            1数据错误
     *            2断网
     */
    private void isSuccess(final int fig) {
        // State 0 shows the content and colours the full-case button blue. State 1 shows the
        // no-data text without an image; any other value shows the network text and image. Every
        // non-zero state greys the full-case button, and everything is skipped when nodata_layout
        // is null.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (nodata_layout != null) {
                    if (fig == 0) {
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

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
            if (!TextUtils.isEmpty(videoUrl) && (videoUrl.contains("http://") || videoUrl.contains("https://"))) {
                mPlayerView.reset();
                mPlayerView.start();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            // Pauses the player along with the activity; no playback position is stored in this
            // class.
            mPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed and nulled, so posted runnables and callbacks that check
        // mPlayerView skip it. All queued handler work is then removed.
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }

        if (mHandler != null) {
            // 避免内存泄露问题
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only for changes the manifest declares as handled. In that case the activity is not
        // recreated, so the player has to adapt to the new configuration itself.
        super.onConfigurationChanged(newConfig);
        if (mPlayerView != null) {
            mPlayerView.configurationChanged(newConfig);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 音量键交给播放器处理
        if (mPlayerView != null && mPlayerView.handleVolumeKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first and can consume it. Otherwise the default back
        // behaviour runs, unless the activity is already finishing.
        if (mPlayerView == null || !mPlayerView.onBackPressed()) {
            if (!isFinishing()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard on every way of finishing, including the back key.
        super.finish();
        hideSoftKeyboard();
    }

    /**
     * 字数监听
     */
    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Only recolours the send button: any text, spaces included, makes it blue, and empty
            // text makes it grey. Whether a comment is sent is still decided in click on the
            // trimmed text, so two spaces give a blue button that sends nothing.
            if (charSequence.length() > 0) {
                mInfotheshop_detail_comment_tvCommentSend.setTextColor(getResources().getColor(R.color.color_4495F1));
            } else {
                mInfotheshop_detail_comment_tvCommentSend.setTextColor(getResources().getColor(R.color.color_c1c1c1));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
