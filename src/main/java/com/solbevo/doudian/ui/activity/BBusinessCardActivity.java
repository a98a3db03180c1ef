/*
 * Shows a business card that is loaded from the server by the card id in the intent extras. From
 * that card the viewer can edit it if it is their own, leave a message, call, pay the sincerity
 * gold, share it to WeChat, or open a listed project. initData reads the id, and each onResume
 * calls initCardInfoId, whose success callback hands the data to showDetail. showDetail fills the
 * views and sets the fields that click later reads: IsMyProject, isHasContactsBuy, sincerityGold,
 * mobileStr, userId and the share fields. It also builds the sincerity list from a locally saved
 * object and the customer list from the response. A successful payment reloads the card, so the
 * bottom button switches from paying to calling.
 */
package com.solbevo.doudian.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leancloud.chatkit.activity.LCIMConversationActivity;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.AppInitBean;
import com.solbevo.doudian.bean.DouDianNameCardInfoBean;
import com.solbevo.doudian.bean.PayContactsBean;
import com.solbevo.doudian.bean.SaveDetailBean;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.network.SpotsCallBack;
import com.solbevo.doudian.ui.adapter.EarnestMoneyAdapter;
import com.solbevo.doudian.ui.adapter.TaCustomersAdapter;
import com.solbevo.doudian.ui.fragment.dialogfragment.BuySuccessDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.PayDialogFragement;
import com.solbevo.doudian.ui.fragment.dialogfragment.ShareDialogFragment;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.SaveLocalObjectUtils;
import com.solbevo.doudian.utils.TelUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.utils.wxutils.WxUtils;
import com.solbevo.doudian.widget.NestedExpandaleListView;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBusinessCardActivity extends BaseActivity {

    /**
     * Used as the prefix of the customer-list log line.
     */
    private static final String TAG = "BBusinessCardActivity";

    /**
     * Amount taken from the response's extendsPrototypes; it replaces the price placeholder and
     * becomes the pay dialog's price. It stays at its last value if a later response carries none.
     */
    private String sincerityGold;
    /**
     * Taken from the response in showDetail; it switches the message button between editing and
     * chatting, and hides the bottom bar.
     */
    private boolean IsMyProject = false;//是否是我的项目
    @BindView(R.id.bbusiness_card_ivHeadImage)
    ImageView mBbusiness_card_ivHeadImage;
    @BindView(R.id.bbusiness_card_tvName)
    TextView mBbusiness_card_tvName;
    @BindView(R.id.bbusiness_card_tvPosition)
    TextView mBbusiness_card_tvPosition;
    @BindView(R.id.bbusiness_card_tvLeave_a_message)
    TextView mBbusiness_card_tvLeave_a_message;


    @BindView(R.id.bbusiness_card_tvOpen)
    TextView mBbusiness_card_tvOpen;
    @BindView(R.id.bbusiness_card_ivOpen)
    ImageView mBbusiness_card_ivOpen;
    private TaCustomersAdapter mTaCustomersAdapter;
    private EarnestMoneyAdapter mEarnestMoneyAdapter;
    @BindView(R.id.bbusiness_card_rvEarnestMoneyList)
    RecyclerView mbbusiness_card_rvEarnestMoneyList;
    @BindView(R.id.bbusiness_card_rvTa_customersList)
    NestedExpandaleListView mBbusiness_card_rvTa_customersList;
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;
    /**
     * Rebuilt from the saved local object on every showDetail; initEarnestMoneyData shows either
     * its first item or all of it.
     */
    private List<StrictSelectionBean.ExtendsPrototypesData> mEarnestMoneyList = new ArrayList<>();//诚意金小标题
    @BindView(R.id.bbusiness_card_LlRecommandReason)
    LinearLayout bbusiness_card_LlRecommandReason;
    @BindView(R.id.bbusiness_card_TvRecommandReason)
    TextView bbusiness_card_TvRecommandReason;
    @BindView(R.id.bbusiness_card_LlQualifications)
    LinearLayout bbusiness_card_LlQualifications;
    @BindView(R.id.bbusiness_card_TvQualifications)
    TextView bbusiness_card_TvQualifications;
    @BindView(R.id.bbusiness_card_RlBottom)
    RelativeLayout bbusiness_card_RlBottom;
    /**
     * These are the intent's own extras, reused in click as the arguments for the next activity,
     * so keys added there join the original extras.
     */
    private Bundle bundle;
    /**
     * The literal "price" is a placeholder that showDetail replaces with the sincerity amount
     * before parsing. The img src is the resource id of R.mipmap.iv_price_dd, because imageGetter
     * parses it as a resource id and a non-numeric value throws NumberFormatException.
     */
    private String titleStr = "<img src=\"" + R.mipmap.iv_price_dd + "\"  />" + "<font color='#ffffff'>price</font>"
            + "<font color='#ffffff'>诚意金, 生意久久</font>";//弹窗价格
    /**
     * Html.fromHtml calls this for each img tag in titleStr. It parses src as a drawable resource
     * id and sizes the drawable to a square with the dimen_15dp size on each side. The bounds must
     * be set, because a drawable with empty bounds draws at zero size.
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
     * Replaces each ImageSpan that fromHtml produced with one aligned to the text baseline instead
     * of the default bottom alignment, so the price icon sits in line with the text. Only a
     * SpannableStringBuilder is changed; any other Spanned is left as it is.
     */
    private void setSpannable(Spanned text) {

        if (text instanceof SpannableStringBuilder) {
            // The spans are collected before the loop, so the spans added inside the loop are not
            // visited again.
            ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = text.getSpanStart(imageSpan);
                int end = text.getSpanEnd(imageSpan);
                Drawable d = imageSpan.getDrawable();
                // The new span covers the same range and reuses the same drawable; the old span is
                // removed afterwards so only one image is drawn.
                ImageSpan imagspan = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
                ((SpannableStringBuilder) text).setSpan(imagspan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) text).removeSpan(imageSpan);
            }
        }
    }

    /**
     * Kept in a field so the payment success callback can dismiss the dialog that started the
     * payment.
     */
    private PayDialogFragement mPayDialogFragement;
    /**
     * Created in initData and filled by showDetail with the price, title and subtitle that the pay
     * dialog displays.
     */
    private SaveDetailBean mSaveDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bbusiness_card;
    }

    /**
     * The network load is left to onResume, so the card is fetched again each time the screen
     * comes back to the front.
     */
    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        bundle = getIntent().getExtras();
        mSaveDetailBean = new SaveDetailBean();
        // Without extras, nameCardInfoId stays null and onResume never loads anything.
        if (bundle != null) {
            nameCardInfoId = bundle.getString("nameCardInfoId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first one, so a card edited elsewhere is shown
        // fresh on return.
        if (!TextUtils.isEmpty(nameCardInfoId)) {
            initCardInfoId(nameCardInfoId);
        }
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getResources().getString(R.string.party_b_card));
    }

    private String nameCardInfoId;//个人名片Id

    /***
     * 服务端获取个人名片接口
     ***/
    private void initCardInfoId(String nameCardInfoId) {
        // When offline the request is skipped with no message, and the views keep whatever they
        // last showed.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("cardId", nameCardInfoId);
            // The current user's ConstantsUtils.USER_ID is sent as the token.
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianNameCardInfo, map, new SpotsCallBack<DouDianNameCardInfoBean>(this) {
                @Override
                public void onSuccess(Response response, DouDianNameCardInfoBean listResult) {
                    LogUtils.logi("个人名片加载成功");
                    // showDetail runs only when the result, its success flag and its data are all
                    // present; otherwise the screen keeps its previous content.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null) {
                        showDetail(listResult.getResult().getData());
                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failed load is only logged.
                    LogUtils.logi("个人名片加载失败");
                }
            });
        }
    }

    private String contactsMobile;
    private String contactsEmail;
    /**
     * The number dialed by the bottom button once contacts are bought; showDetail prefers the
     * phone over the mobile and falls back to an empty string.
     */
    private String mobileStr;
    private String shareImage;//名片头像
    private String shareTitle;//联系人姓名
    private String shareContent;//荐语
    private String userId;
    /**
     * False shows only the first sincerity item; the llOpen click toggles it.
     */
    private boolean isExpand = false;

    /**
     * Each optional value overwrites its field or view only when it is non-empty, so an empty
     * value on a reload keeps the earlier value. A section hidden with GONE here is never made
     * visible again.
     */
    private void showDetail(StrictSelectionBean.NameCardInfoData dataResult) {

        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yf_info_id, UMengStatisticsUtils.Statistics_yf_info);
        if (!TextUtils.isEmpty(String.valueOf(dataResult.isMyProject()))) {
            IsMyProject = dataResult.isMyProject();
        }
        if (!TextUtils.isEmpty(dataResult.getLogoUrl())) {
            shareImage = dataResult.getLogoUrl();
            ImageLoaderUtils.display(mBbusiness_card_ivHeadImage.getContext(), mBbusiness_card_ivHeadImage, shareImage);
        }
        if (!TextUtils.isEmpty(dataResult.getContactsTrueName())) {
            shareTitle = dataResult.getContactsTrueName();
            mBbusiness_card_tvName.setText(shareTitle);//联系人姓名
        }
        if (!TextUtils.isEmpty(dataResult.getContactsEmail())) {
            contactsEmail = dataResult.getContactsEmail();
        }
        if (!TextUtils.isEmpty(dataResult.getContactsMobile())) {
            contactsMobile = dataResult.getContactsMobile();
        }
        // Example: title "A" and position "B" show "AB"; only one of them shows that one; with
        // neither the text is cleared.
        if (!TextUtils.isEmpty(dataResult.getContactsPosition()) && !TextUtils.isEmpty(dataResult.getNameCardTitle())) {
            mBbusiness_card_tvPosition.setText(dataResult.getNameCardTitle() + dataResult.getContactsPosition());//职位
        } else if (!TextUtils.isEmpty(dataResult.getContactsPosition()) && TextUtils.isEmpty(dataResult.getNameCardTitle())) {
            mBbusiness_card_tvPosition.setText(dataResult.getContactsPosition());
        } else if (TextUtils.isEmpty(dataResult.getContactsPosition()) && !TextUtils.isEmpty(dataResult.getNameCardTitle())) {
            mBbusiness_card_tvPosition.setText(dataResult.getNameCardTitle());
        } else {
            mBbusiness_card_tvPosition.setText("");
        }
        if (!TextUtils.isEmpty(dataResult.getContactsPhone())) {
            mobileStr = dataResult.getContactsPhone();
        } else if (!TextUtils.isEmpty(dataResult.getContactsMobile())) {
            mobileStr = dataResult.getContactsMobile();
        } else {
            mobileStr = "";
        }
        // isHasContactsBuy decides, together with IsMyProject, which of three bottom states is
        // shown below.
        if (!TextUtils.isEmpty(String.valueOf(dataResult.isHasContactsBuy()))) {
            isHasContactsBuy = dataResult.isHasContactsBuy();
        }
        if (dataResult.getExtendsPrototypes() != null
                && !TextUtils.isEmpty(dataResult.getExtendsPrototypes().getSincerityGold())) {
            sincerityGold = dataResult.getExtendsPrototypes().getSincerityGold();
        }
        if (!TextUtils.isEmpty(dataResult.getRecommandReason())) {
            shareContent = dataResult.getRecommandReason();
            bbusiness_card_TvRecommandReason.setText(shareContent);
        } else {
            bbusiness_card_LlRecommandReason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataResult.getQualifications())) {
            bbusiness_card_TvQualifications.setText(dataResult.getQualifications());
        } else {
            bbusiness_card_LlQualifications.setVisibility(View.GONE);
        }
        // Own card: the message button becomes edit and the bottom bar is hidden. Someone else's
        // card that has been bought: the bottom reads talk about business and the message button
        // is shown. Not bought: the bottom shows the price and the message button is hidden.
        if (IsMyProject) {
            mBbusiness_card_tvLeave_a_message.setText(R.string.editing_information);
            mBbusiness_card_tvLeave_a_message.setVisibility(View.VISIBLE);
            bbusiness_card_RlBottom.setVisibility(View.GONE);
        } else {//他人的名片
            bbusiness_card_RlBottom.setVisibility(View.VISIBLE);
            if (isHasContactsBuy) {
                bottom_tvResult.setText(R.string.talk_about_a_business);
                mBbusiness_card_tvLeave_a_message.setText(R.string.leave_a_message_for_ta);
                mBbusiness_card_tvLeave_a_message.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(sincerityGold)) {
                    // With sincerityGold "99" the placeholder becomes "99", so the bottom shows
                    // the icon followed by "99" and the slogan. If sincerityGold is empty, the
                    // bottom keeps its previous text.
                    Spanned titleSpanned = Html.fromHtml(titleStr.replace("price", sincerityGold), imageGetter, null);
                    setSpannable(titleSpanned);
                    bottom_tvResult.setText(titleSpanned);

                    // The same amount goes into the bean, so the pay dialog shows the price the
                    // button showed.
                    mSaveDetailBean.setProjectPrice(sincerityGold);
                }
                mBbusiness_card_tvLeave_a_message.setVisibility(View.GONE);
            }
        }

        mSaveDetailBean.setProjectTitle(getString(R.string.talk_about_a_business));
        mSaveDetailBean.setProjectImageNum("<font color='#8e8e8e'>久久兴隆</font>");

        // The sincerity titles and descriptions come from the locally saved "ChengYiJin.dat"
        // object, not from the card response; only the title and description of each entry are
        // copied.
        List<AppInitBean.InviterTotalSoreData> listResult = (List<AppInitBean.InviterTotalSoreData>) SaveLocalObjectUtils.getInstance(this).getObject("ChengYiJin.dat");
        if (listResult != null && listResult.size() > 0) {
            // The list is cleared first so repeated resumes do not add the same entries again.
            mEarnestMoneyList.clear();
            for (AppInitBean.InviterTotalSoreData mResult : listResult) {
                StrictSelectionBean.ExtendsPrototypesData mData = new StrictSelectionBean.ExtendsPrototypesData();
                mData.setTitle_Chengyijin(mResult.getExtendsPrototypes().getTitle_Chengyijin());
                mData.setDescription_Chengyijin(mResult.getExtendsPrototypes().getDescription_Chengyijin());
                mEarnestMoneyList.add(mData);
            }
            // The current isExpand is passed along, so a reload keeps the expanded or collapsed
            // state.
            initEarnestMoneyData(isExpand);
        }

        // An empty or missing customer array leaves any adapter from an earlier load in place.
        if (dataResult.getCustomerArr() != null && dataResult.getCustomerArr().size() > 0) {
            initTaCustomersData(dataResult.getCustomerArr());
        }

        if (!TextUtils.isEmpty(dataResult.getUserId())) {
            userId = dataResult.getUserId();
        }

    }

    ////customerId一级分类id
    private List<StrictSelectionBean.CustomerArrData> groupTitle;
    /**
     * Keyed by group index; a group with no projects has no entry.
     */
    private Map<Integer, List<StrictSelectionBean.ProjectArrData>> childMap;

    /**
     * Turns the customers into expandable groups with their projects as children, and opens a
     * project's detail page when one of its child rows is tapped.
     */
    private void initTaCustomersData(List<StrictSelectionBean.CustomerArrData> CustomerArr) {
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yf_info_id, UMengStatisticsUtils.Statistics_yf_clientProjectList);
        groupTitle = CustomerArr;
        childMap = new HashMap<>();
        for (int i = 0; i < CustomerArr.size(); i++) {
            if (CustomerArr.get(i).getProjectArr() != null && CustomerArr.get(i).getProjectArr().size() > 0) {
                childMap.put(i, CustomerArr.get(i).getProjectArr());
            }
        }
        LogUtils.logi(TAG + "子列表：" + childMap);
        mTaCustomersAdapter = new TaCustomersAdapter(this, groupTitle, childMap);
        mBbusiness_card_rvTa_customersList.setAdapter(mTaCustomersAdapter);
        /***
         * 设定子节点点击事件
         */
        mBbusiness_card_rvTa_customersList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Returning true marks the tap as handled; a project with an empty id leads nowhere.
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                /***
                 * 点击子节点跳转项目详情
                 */
                if (childMap != null && childMap.size() > 0 && !TextUtils.isEmpty(childMap.get(groupPosition).get(childPosition).getId())) {
                    toDetail(childMap.get(groupPosition).get(childPosition).getId());
                }
                return true;
            }
        });
    }

    /**
     * The project id is passed under the key "prjectId".
     */
    private void toDetail(String prjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("prjectId", prjectId);
        ActivityUtils.startActivity(this, StrictSelectionDetailActivity.class, bundle, false);
    }

    /**
     * The first call creates the adapter; later calls reuse it. Collapsed with more than one item
     * adds only the first one (subList(0, 1)); otherwise the whole list is added. Example: with 3
     * items, collapsed adds 1 and expanded adds 3. The layout manager and the adapter are set
     * again on each call.
     */
    private void initEarnestMoneyData(boolean isExpand) {

        if (null == mEarnestMoneyAdapter) {
            mEarnestMoneyAdapter = new EarnestMoneyAdapter(this);
        } else {
            mEarnestMoneyAdapter.notifyDataSetChanged();
        }

        // With no items the method returns before the RecyclerView is given a layout manager or an
        // adapter.
        if (mEarnestMoneyList == null || mEarnestMoneyList.size() < 1) {
            return;
        }

        if (!isExpand) {
            if (mEarnestMoneyList != null && mEarnestMoneyList.size() > 1) {
                mEarnestMoneyAdapter.addData(mEarnestMoneyList.subList(0, 1));
            } else {
                mEarnestMoneyAdapter.addData(mEarnestMoneyList);
            }
        } else {
            mEarnestMoneyAdapter.addData(mEarnestMoneyList);
        }
        mbbusiness_card_rvEarnestMoneyList.setLayoutManager(new LinearLayoutManager(this));
        mbbusiness_card_rvEarnestMoneyList.setAdapter(mEarnestMoneyAdapter);
    }

    /**
     * Set from the response in showDetail; true makes the bottom button dial and false makes it
     * open the pay dialog.
     */
    private boolean isHasContactsBuy = false;//默认false

    @OnClick({R.id.rl_right, R.id.bottom_tvResult, R.id.bbusiness_card_llOpen, R.id.bbusiness_card_tvLeave_a_message})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_right://分享名片
                openShareLink();
                break;
            case R.id.bbusiness_card_llOpen:
                // The label and icon are changed to the opposite state first, then the flag flips
                // and the list is added again.
                if (isExpand) {
                    mBbusiness_card_tvOpen.setText("展开");
                    mBbusiness_card_ivOpen.setImageResource(R.mipmap.iv_open);
                } else {
                    mBbusiness_card_tvOpen.setText("收起");
                    mBbusiness_card_ivOpen.setImageResource(R.mipmap.iv_expand_close);
                }
                isExpand = !isExpand;
                initEarnestMoneyData(isExpand);
                break;
            case R.id.bbusiness_card_tvLeave_a_message://编辑名片或跳转聊天页

                // Own card: open the edit screen for this card id. Anyone else's card: open a chat
                // with the card owner's userId as the peer, which is skipped when the userId is
                // empty.
                if (IsMyProject) {
                    bundle.putString("nameCardInfoId", nameCardInfoId);
                    ActivityUtils.startActivity(this, EditBBusinessCardActivity.class, bundle, false);
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        bundle.putString(LCIMConstants.PEER_ID, userId);
                        ActivityUtils.startActivity(this, LCIMConversationActivity.class, bundle, false);
                        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yf_info_id, UMengStatisticsUtils.Statistics_yf_messages);
                        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ly_messages_id, UMengStatisticsUtils.Statistics_ly_activity);
                    }
                }

                break;
            case R.id.bottom_tvResult:
                // Once contacts are bought this dials mobileStr; before that it starts the
                // sincerity payment.
                if (isHasContactsBuy) {
                    TelUtils.tel(this, mobileStr);
                } else {
                    openPaySampleandWholeCase();
                }
                break;
        }
    }

    /**
     * Shows the pay dialog built from mSaveDetailBean. Its submit callback pays only when both the
     * card id and the user token are non-empty.
     */
    private void openPaySampleandWholeCase() {

        mPayDialogFragement = PayDialogFragement.newInstance(mSaveDetailBean);
        mPayDialogFragement.show(getFragmentManager(), "pay_dialog");
        mPayDialogFragement.showSample(false);
        mPayDialogFragement.setMyPayDialog(new PayDialogFragement.MyPayDialog() {

            @Override
            public void getSampleSubmit() {//支付诚意金借口
                if (!TextUtils.isEmpty(nameCardInfoId) && !TextUtils.isEmpty(ConstantsUtils.USER_ID)) {
                    payContacts();
                }
            }
        });

    }

    /***支付诚意金接口***/
    private void payContacts() {
        // When offline nothing is sent. The callback holds the application context, not the
        // activity.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("cardId", nameCardInfoId);
            OkHttpHelper.getInstance().post(ApiConstants.payContacts, map, new SimpleCallback<PayContactsBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, PayContactsBean listResult) {
                    LogUtils.logi("支付诚意金" + listResult);
                    // Success needs a result, its success flag and non-empty data. The order is
                    // then: dismiss the pay dialog, show the success dialog, and reload the card
                    // so isHasContactsBuy turns true and the bottom button starts dialing.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && !TextUtils.isEmpty(listResult.getResult().getData())) {
                        if (mPayDialogFragement != null) {
                            mPayDialogFragement.dismiss();
                        }
                        openBuySuccess();

                        if (!TextUtils.isEmpty(nameCardInfoId)) {
                            initCardInfoId(nameCardInfoId);
                        }
                    } else {
                        ToastUitl.showShort("支付失败");
                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failed request is only logged, and the pay dialog stays open.
                    LogUtils.logi("支付诚意金");
                }
            });
        }
    }

    /**
     * Shows the purchase-success dialog for the sincerity-gold case.
     */
    public void openBuySuccess() {
        BuySuccessDialogFragment mBuySuccessDialogFragment = BuySuccessDialogFragment.newInstance(BuySuccessDialogFragment.CHENGYIJIN_INDEX);
        mBuySuccessDialogFragment.show(getFragmentManager(), "buy_success");
    }

    /***分享名片到微信***/
    private void openShareLink() {
        ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance();
        mShareDialogFragment.show(getFragmentManager(), "share_dialog");
        mShareDialogFragment.setClickListener(new ShareDialogFragment.ClickListenerInterface() {

            @Override
            public void weChat() {
                mShareDialogFragment.dismiss();
                shareLinkOrWxcircle(0);
            }

            @Override
            public void friendCircle() {
                mShareDialogFragment.dismiss();
                shareLinkOrWxcircle(1);
            }

        });
    }

    /**
     * The URL is the share link prefix followed by the card id. The title, image and text are
     * whatever showDetail last stored, and they are null if the card has not loaded or lacked
     * those fields.
     */
    private void shareLinkOrWxcircle(int flag) {
        String url = ConstantsUtils.SHARE_COMPANY_LINK + nameCardInfoId;
        WxUtils.getInstance().shareUrl(url, shareTitle, shareImage, shareContent, flag);
    }

}
