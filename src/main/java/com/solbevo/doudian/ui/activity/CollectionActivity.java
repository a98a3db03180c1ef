/*
 * Shows two favorites lists in a pager: the shop list at page 0 and the strict-selection list at
 * page 1, switched by two tab buttons. Tab clicks and page changes both go through displayView,
 * which shows the indicator for the current tab and hides the other. The pager and its adapter are
 * set up once, in initView.
 */
package com.solbevo.doudian.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.ui.fragment.CollectionInfoTheShopFragment;
import com.solbevo.doudian.ui.fragment.CollectionStrictSelectionFragment;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;

/***
 *我的页面 收藏
 */

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.collection_tvStrictselection)
    RadioButton mCollection_tvStrictselection;
    @BindView(R.id.collection_rlInfotheshop)
    RadioButton mCollection_rlInfotheshop;
    @BindView(R.id.collection_view1)
    View mCollection_view1;
    @BindView(R.id.collection_view2)
    View mCollection_view2;
    private MainActivity.FragmentViewPagerAdapter pagerAdapter;

    @BindView(R.id.collection_vp)
    NoScrollViewPager collection_vp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
       initVp();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getResources().getString(R.string.collectionsign), 0);
    }

    //初始化viewpager
    private void initVp() {
        // Tabs are added in this order, which fixes the page indexes that click and onPageSelected
        // rely on: shop at 0, strict selection at 1.
        pagerAdapter = new MainActivity.FragmentViewPagerAdapter(this);
        //添加fragment
        pagerAdapter.addTab("收藏扫店", 0, CollectionInfoTheShopFragment.class, null);
        pagerAdapter.addTab("收藏严选", 0, CollectionStrictSelectionFragment.class, null);
        collection_vp.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs rebuilds
        // neither.
        collection_vp.setOffscreenPageLimit(2);
        collection_vp.setNoScroll(false);
        collection_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 counts as the second tab.
                if (position == 0) {
                    displayView(true);
                } else {
                    displayView(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the first page shown, so the indicators for
        // page 0 are set here directly.
        displayView(true);
    }

    @OnClick({R.id.collection_tvStrictselection, R.id.collection_rlInfotheshop})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.collection_tvStrictselection://收藏严选
                // When the page actually changes, setCurrentItem also fires onPageSelected, so
                // displayView can run twice; both calls pass the same value.
                collection_vp.setCurrentItem(1);
                displayView(false);
                break;
            case R.id.collection_rlInfotheshop://收藏扫店
                collection_vp.setCurrentItem(0);
                displayView(true);
                break;

        }
    }

    /**
     * A true isHide marks the first tab: view1 VISIBLE and view2 INVISIBLE, and false swaps them.
     * INVISIBLE, not GONE, keeps the hidden indicator's space in the layout.
     */
    private void displayView(boolean isHide) {
        if (isHide) {
            mCollection_view1.setVisibility(View.VISIBLE);
            mCollection_view2.setVisibility(View.INVISIBLE);
        } else {
            mCollection_view2.setVisibility(View.VISIBLE);
            mCollection_view1.setVisibility(View.INVISIBLE);
        }
    }
}
