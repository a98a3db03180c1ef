/*
 * Shows a shop detail page built from a StrictSelectionBean.PageStarResult. initView sets fixed
 * labels, then init fills in the title, contact card, store, address, authority review and
 * user-impression counts, and starts a progress animation. init writes to the bound views
 * directly, so it must run after binding; a null result hides the scroll view and stops there.
 * isSuccess toggles that scroll view through mHandler, and onDestroyView removes any posts still
 * pending. Taps on the contact and customer-service views reach click, which opens ScoutActivity
 * or hands the service number to TelUtils.tel, and logs an analytics event.
 */
package com.solbevo.doudian.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.activity.ScoutActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.DisplayUtil;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.TelUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.customtextview.ExpandTextView;
import com.solbevo.doudian.widget.mynestedscroll.MyNestedScrollView2;
import com.solbevo.doudian.widget.progressbar.NumberProgressBar;
import com.solbevo.doudian.widget.risenumber.TextNumUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class InfoTheShopDetailContentFragment extends BaseFragment {

    @BindView(R.id.detail_tvTitle)
    TextView mdetail_tvTitle;//名字

    @BindView(R.id.detail_tvContent)
    TextView mdetail_tvContent;//内容

    @BindView(R.id.detail_tvStore)
    TextView mdetail_tvStore;//门店

    @BindView(R.id.detail_tvAddress)
    TextView mdetail_tvAddress;//地址

    @BindView(R.id.detail_tvAcreage)
    TextView mdetail_tvAcreage;//面积

    @BindView(R.id.detail_llXyjb)
    LinearLayout mDetailLlXyjb;

    @BindView(R.id.detail_tvUser_impression1)
    TextView mdetail_tvUser_impression1;//用户印象1

    @BindView(R.id.detail_tvUser_impression2)
    TextView mdetail_tvUser_impression2;//用户印象2

    @BindView(R.id.detail_mNumberProgressBar)
    NumberProgressBar mdetail_mNumberProgressBar;//进度条数字

    @BindView(R.id.detail_tvReached)
    TextView mdetail_tvReached;//已达到

    @BindView(R.id.detail_tvUnReached)
    TextView mdetail_tvUnReached;//未达到

    @BindView(R.id.detail_tvUser_impressionExplain)
    TextView mdetail_tvUser_impressionExplain;//解释

    @BindView(R.id.detail_tvContact_party_b)
    TextView mdetail_tvContact_party_b;//联系乙方

    @BindView(R.id.detail_tvParty_bHead)
    ImageView mdetail_tvParty_bHead;//乙方头像

    @BindView(R.id.detail_tvParty_bName)
    TextView detail_tvParty_bName;//乙方名字

    @BindView(R.id.detail_tvParty_bPost)
    TextView mdetail_tvParty_bPost;//乙方职位

    @BindView(R.id.detail_tvContact)
    TextView mdetail_tvContact;//联系

    /**
     * Set only when init receives a non-empty id, so an earlier value survives a later empty one;
     * stays null if never set and is then passed as null to ScoutActivity.
     */
    private String nameCardInfoId;

    /**
     * Number of one-step increments the progress animation makes; 0 means no animation. It keeps
     * its previous value when a later init has no count.
     */
    private int totalHorizontalProgress = 0;

    @BindView(R.id.detail_llauthority_review)
    LinearLayout mBetail_llauthority_review;

    @BindView(R.id.detail_iv_authority_review_head)
    ImageView mBetail_iv_authority_review_head;

    @BindView(R.id.detail_tv_authority_review_name)
    TextView mBetail_tv_authority_review_name;

    @BindView(R.id.detail_tv_authority_review_content)
    ExpandTextView mBetail_tv_authority_review_content;

    @BindView(R.id.fragment_infotheshop_detail_content_nsv)
    MyNestedScrollView2 fragment_infotheshop_detail_content_nsv;

    /**
     * Created with the fragment, so its posts run on the looper of the thread that constructed the
     * fragment.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_infotheshop_detail_content;
    }

    @Override
    protected void initView() {
        // Hides the block bound as mDetailLlXyjb and shows the authority review block before any
        // data arrives.
        mDetailLlXyjb.setVisibility(View.GONE);
        mBetail_llauthority_review.setVisibility(View.VISIBLE);
        mdetail_tvUser_impression1.setText("推荐过的人");
        mdetail_tvUser_impression2.setText("多次购买的人");
        mdetail_tvUser_impressionExplain.setText("更多用户愿意推荐TA的作品");
        mdetail_tvContact_party_b.setText("门店星探");
        mdetail_tvContact.setText("查看更多");
    }


    /**
     * Both ids share one handler; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.detail_tvContact, R.id.detail_tvContact_customer_service})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.detail_tvContact:
                Bundle bundle = new Bundle();
                // The id is passed under the key "nameCardInfoId" and may be null if init never
                // supplied one.
                bundle.putString("nameCardInfoId", nameCardInfoId);
                ActivityUtils.startActivity(getActivity(), ScoutActivity.class, bundle, false);
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_info_contactScout);
                break;
            case R.id.detail_tvContact_customer_service:
                TelUtils.tel(getActivity(), ConstantsUtils.CONTACT_CUSTOMER_SERVICE);
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_td_info_id, UMengStatisticsUtils.Statistics_td_info_callcenter);
                break;
        }
    }

    /**
     * Each text field is written only when its source string is non-empty, so a missing value
     * leaves the previous or layout text in place. The store, area and address lines are the
     * exception: they always get their prefix.
     */
    public void init(StrictSelectionBean.PageStarResult detailResult) {
        if (detailResult != null) {
            // Visibility is changed through a post, so the scroll view changes state after init
            // returns, not during it.
            isSuccess(true);
        } else {
            isSuccess(false);
            return;
        }
        if (!TextUtils.isEmpty(detailResult.getNameCardUserId())) {
            nameCardInfoId = detailResult.getNameCardUserId();
        }

        if (!TextUtils.isEmpty(detailResult.getProjectName())) {
            mdetail_tvTitle.setText(detailResult.getProjectName());
        }

        if (!TextUtils.isEmpty(detailResult.getProjectDescription())) {
            mdetail_tvContent.setText(detailResult.getProjectDescription());
        }


        if (detailResult.getNameCardInfo() != null) {
            if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getContactsTrueName())) {
                detail_tvParty_bName.setText(detailResult.getNameCardInfo().getContactsTrueName());
            }

            if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getLogoUrl())) {
                ImageLoaderUtils.display(mdetail_tvParty_bHead.getContext(), mdetail_tvParty_bHead, detailResult.getNameCardInfo().getLogoUrl());
            }

            if (detailResult.getNameCardInfo().getExtendsPrototypes() != null) {
                // Counts default to "0", so a missing footprint count shows as zero rather than
                // blank.
                String CityNum = "0";
                String StoreNum = "0";
                if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getExtendsPrototypes().getZuJiZongShu())) {
                    CityNum = detailResult.getNameCardInfo().getExtendsPrototypes().getZuJiZongShu();
                }
                if (!TextUtils.isEmpty(detailResult.getNameCardInfo().getExtendsPrototypes().getStoreNum())) {
                    StoreNum = detailResult.getNameCardInfo().getExtendsPrototypes().getStoreNum();
                }

                // For example, "12" cities and no store count give "足迹:12座城市，0家门店".
                mdetail_tvParty_bPost.setText("足迹:" + CityNum + "座城市，" + StoreNum + "家门店");
            }
        }

        if (detailResult.getExtendsPrototypes() != null) {
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getStoresName())) {
                mdetail_tvStore.setText("门店: " + detailResult.getExtendsPrototypes().getStoresName());
            } else {
                mdetail_tvStore.setText("门店: ");
            }
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAcreage())) {
                mdetail_tvAcreage.setText("面积: " + detailResult.getExtendsPrototypes().getAcreage());
            } else {
                mdetail_tvAcreage.setText("面积: ");
            }

            String State = "";
            String City = "";
            String Address = "";
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getState())) {
                State = detailResult.getExtendsPrototypes().getState();
            }

            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getCity())) {
                City = detailResult.getExtendsPrototypes().getCity();
            }

            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAddress())) {
                Address = detailResult.getExtendsPrototypes().getAddress();
            }

            // Writes shared static state read elsewhere. Parts are joined with single spaces even
            // when empty, so state "A", no city and address "B" give "A  B", and all three empty
            // give two spaces.
            ConstantsUtils.SHARE_DEFAULT_CONTENT = State + " " + City + " " + Address;

            mdetail_tvAddress.setText("地址: " + ConstantsUtils.SHARE_DEFAULT_CONTENT);

            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAuthorityHeadImageUrl())) {
                ImageLoaderUtils.display(mBetail_iv_authority_review_head.getContext(), mBetail_iv_authority_review_head, detailResult.getExtendsPrototypes().getAuthorityHeadImageUrl());
            }

            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAuthorityComments())) {
                mBetail_tv_authority_review_content.setMaxLines(2);
                // The collapse width is the screen width less the value of DisplayUtil.sp2px(90).
                // For example, a 1080-pixel screen where that call returns 270 gives 810.
                mBetail_tv_authority_review_content.initWidth(DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.sp2px(90));
                mBetail_tv_authority_review_content.setCloseText(detailResult.getExtendsPrototypes().getAuthorityComments());
            }

            // With name "N" and position "P" the line reads "N | P"; with only one of them it
            // shows that one alone, and with neither it is cleared.
            if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAuthorityName()) && !TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAuthorityPosition())) {
                mBetail_tv_authority_review_name.setText(detailResult.getExtendsPrototypes().getAuthorityName() + " | " + detailResult.getExtendsPrototypes().getAuthorityPosition());
            } else if (!TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAuthorityName()) && TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAuthorityPosition())) {
                mBetail_tv_authority_review_name.setText(detailResult.getExtendsPrototypes().getAuthorityName());
            } else if (TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAuthorityName()) && !TextUtils.isEmpty(detailResult.getExtendsPrototypes().getAuthorityPosition())) {
                mBetail_tv_authority_review_name.setText(detailResult.getExtendsPrototypes().getAuthorityPosition());
            } else {
                mBetail_tv_authority_review_name.setText("");
            }
        }


        if (detailResult.getUserImpression() != null) {
            if (!TextUtils.isEmpty(detailResult.getUserImpression().getAgentShopNumberCount())) {
                mdetail_tvReached.setText(TextNumUtils.formatText2(detailResult.getUserImpression().getAgentShopNumberCount()) + "人");
            }

            if (!TextUtils.isEmpty(detailResult.getUserImpression().getAgentShopNumber())) {
                // A non-numeric count makes Integer.parseInt throw NumberFormatException out of
                // init, and the animation then does not start.
                totalHorizontalProgress = Integer.parseInt(detailResult.getUserImpression().getAgentShopNumber());
            }

            if (!TextUtils.isEmpty(detailResult.getUserImpression().getManyPayNumberCount())) {
                mdetail_tvUnReached.setText(TextNumUtils.formatText2(detailResult.getUserImpression().getManyPayNumberCount()) + "人");
            }
        }


        // Runs even if the impression block was missing, using whatever count was stored earlier.
        startLoadProgressAnimation();

    }

    private void startLoadProgressAnimation() {
        // Each call starts a separate thread, and only when the count is positive.
        if (totalHorizontalProgress > 0) {
            new Thread(runnableHorizontal).start();
        }
    }

    private void isSuccess(final boolean isSucce) {
        // The null check covers a post that runs after the binder has cleared the field.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment_infotheshop_detail_content_nsv != null) {
                    if (isSucce) {
                        fragment_infotheshop_detail_content_nsv.setVisibility(View.VISIBLE);
                    } else {
                        fragment_infotheshop_detail_content_nsv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    // 进度条显示运行的程序
    private Runnable runnableHorizontal = new Runnable() {
        // The bar is reset to 0 with a maximum of 100, then raised one step every 50 ms. A count
        // of 30 therefore ends at 30 after about 1.5 seconds.
        @Override
        public void run() {
            // 将进度条的值归零。
            int progress = 0;
            mdetail_mNumberProgressBar.setProgress(progress);
            // 将进度条的最大值设为100。
            mdetail_mNumberProgressBar.setMax(100);
            for (int i = 0; i < totalHorizontalProgress; i++) {
                // Each step reads the current value back and adds 1, so from 0 the bar ends at
                // totalHorizontalProgress.
                progress = mdetail_mNumberProgressBar.getProgress();
                mdetail_mNumberProgressBar.setProgress(progress + 1);
                // 线程暂停50毫秒，进度条走一格！
                SystemClock.sleep(50);
                // The bar is modified from the worker thread; postInvalidate schedules the redraw
                // on the UI thread.
                mdetail_mNumberProgressBar.postInvalidate();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Passing null removes every pending runnable, including isSuccess posts queued after
            // the views went away.
            mHandler.removeCallbacksAndMessages(null);
        }

        try {
            // Uses reflection on the support Fragment class to set its private
            // mChildFragmentManager to null once the view is destroyed. If the field is missing or
            // cannot be accessed, the failure is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
