/*
 * Hosts a two-tab pager: purchased shop-scan items at position 0 and purchased strict-selection
 * items at position 1. Two indicator views mark the selected tab, and a toolbar button opens
 * messages. Tab taps, page swipes and the initial setup all go through hideView, which posts the
 * indicator change and logs a tab event. The fragment registers with EventBus in initView and
 * unregisters in onDestroyView. A chat message event shows a badge view, which is cleared when the
 * message button opens the message screen.
 */
package com.solbevo.doudian.ui.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.activity.LeavingMessageActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 分享
 */
public class InformationFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fragment_information_tvStrictselection)
    RadioButton fragment_information_tvStrictselection;
    @BindView(R.id.fragment_information_rlInfotheshop)
    RadioButton fragment_information_rlInfotheshop;
    @BindView(R.id.fragment_information_view1)
    View fragment_information_view1;
    @BindView(R.id.fragment_information_view2)
    View fragment_information_view2;
    @BindView(R.id.fragment_information_vp)
    NoScrollViewPager fragment_information_vp;
    /**
     * Message badge: shown by onEvent and hidden when the message button is tapped.
     */
    @BindView(R.id.view_share_information_rdo_bg)
    View mView_share_information_rdo_bg;

    private MainActivity.FragmentViewPagerAdapter pagerAdapter;

    /**
     * Carries the posted indicator changes; onDestroyView drops any that are still queued.
     */
    private Handler mHandler = new Handler();

    public InformationFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView() {
        // Must be matched by the unregister in onDestroyView, or the bus keeps a reference to this
        // fragment after its view is gone.
        EventBus.getDefault().register(this);
        setTitle();
        initVp();
    }

    private void setTitle() {
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setUpCommonBackTooblBar(getResources().getString(R.string.main_information),R.mipmap.iv_message);
    }

    private void initVp() {
        pagerAdapter = new MainActivity.FragmentViewPagerAdapter(getActivity());
        pagerAdapter.addTab("已购扫店", 0, PurchaseInfoTheShopFragment.class, null);
        pagerAdapter.addTab("已购严选", 0, PurchaseStrictSelectionFragment.class, null);
        fragment_information_vp.setAdapter(pagerAdapter);
        // With only two tabs, a limit of 2 keeps both pages alive, so switching tabs does not
        // recreate them.
        fragment_information_vp.setOffscreenPageLimit(2);
        fragment_information_vp.setNoScroll(false);
        fragment_information_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the shop-scan tab, so true shows view1 and any other position
                // shows view2.
                if (position == 0){
                    hideView(true);
                }else {
                    hideView(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the starting page, so the indicator for page
        // 0 is set here directly.
        hideView(true);
    }

    /**
     * EventBus calls this for each LCIMIMTypeMessageEvent. The null check covers events that
     * arrive once the bound field has been cleared.
     */
    public void onEvent(LCIMIMTypeMessageEvent event) {
        if(mView_share_information_rdo_bg != null){
            mView_share_information_rdo_bg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_right,R.id.fragment_information_tvStrictselection, R.id.fragment_information_rlInfotheshop})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.fragment_information_tvStrictselection:
                // setCurrentItem fires onPageSelected only when the page changes. The direct call
                // updates the indicator only when the current tab is tapped again.
                if (fragment_information_vp.getCurrentItem() == 1) {
                    hideView(false);
                }
                fragment_information_vp.setCurrentItem(1);
                break;
            case R.id.fragment_information_rlInfotheshop:
                if (fragment_information_vp.getCurrentItem() == 0) {
                    hideView(true);
                }
                fragment_information_vp.setCurrentItem(0);
                break;
            case R.id.rl_right:
                // The badge is hidden before the message screen opens, so returning from it shows
                // no stale dot.
                if(mView_share_information_rdo_bg != null){
                    mView_share_information_rdo_bg.setVisibility(View.GONE);
                }
                ActivityUtils.startActivity(getActivity(),LeavingMessageActivity.class ,null,false);
                MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_xx_id, UMengStatisticsUtils.Statistics_xx_messageButton);
                break;
        }
    }

        /**
         * Despite the name, true means the first tab is selected: view1 becomes visible and view2
         * invisible. For example, swiping to page 0 or tapping the shop-scan button gives
         * hideView(true). Each tap reaches this method once, either through onPageSelected or
         * through the direct call, so each tap logs one event.
         */
        private void hideView(boolean isHide) {
            // Posting defers the visibility change and the event log until the handler's looper
            // runs them, after the current callback returns.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isHide) {
                        fragment_information_view1.setVisibility(View.VISIBLE);
                        fragment_information_view2.setVisibility(View.INVISIBLE);
                        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_xx_id, UMengStatisticsUtils.Statistics_xx_td);
                    } else {
                        fragment_information_view2.setVisibility(View.VISIBLE);
                        fragment_information_view1.setVisibility(View.INVISIBLE);
                        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_xx_id, UMengStatisticsUtils.Statistics_xx_yx);
                    }
                }
            });
        }

        @Override
        public void onDestroyView () {
            super.onDestroyView();
            // Unregistering ends onEvent delivery. The queued hideView runnables are then dropped
            // so none runs against the destroyed view.
            EventBus.getDefault().unregister(this);//反注册EventBus
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }
