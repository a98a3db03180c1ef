/*
 * Main screen that hosts five fragment pages in a pager with swiping turned off, switched only by
 * the bottom radio buttons. click maps each button id to a page index, sets the shared
 * ConstantsUtils.MAIN_SWITCH_TYPE and logs a statistics event. onNewIntent can jump to a page from
 * a "mainCode" extra. Guide fragments are swapped into the mainGuideLayout overlay. An EventBus
 * message event reveals an indicator that is hidden when the information tab is opened. Back needs
 * two presses within two seconds to exit. Every touch is fanned out to registered MyTouchListener
 * objects before normal dispatch.
 */
package com.solbevo.doudian.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.core.baseapp.AppManager;
import com.solbevo.doudian.ui.fragment.FindFragment;
import com.solbevo.doudian.ui.fragment.GuideFindOne;
import com.solbevo.doudian.ui.fragment.GuidePromptOne;
import com.solbevo.doudian.ui.fragment.GuidePromptThree;
import com.solbevo.doudian.ui.fragment.InfoTheShopFragment;
import com.solbevo.doudian.ui.fragment.InformationFragment;
import com.solbevo.doudian.ui.fragment.MyFragment;
import com.solbevo.doudian.ui.fragment.StrictSelectionFragment;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    /**
     * Values accepted in the "mainCode" intent extra that onNewIntent reads; each one selects a
     * pager page.
     */
    public static final int MAIN_YANXUAN_CODE = 200; //严选
    public static final int MAIN_TANDIAN_CODE = 201; //探店
    public static final int MAIN_WODE_CODE = 202; //我的

    @BindView(R.id.mainNoScrollViewPager)
    NoScrollViewPager mainNoScrollViewPager;
    @BindView(R.id.rbo_strictselection)
    RadioButton mRboStrictselection;
    @BindView(R.id.rbo_infotheshop)
    RadioButton mRboInfotheshop;
    @BindView(R.id.rbo_filter)
    RadioButton mRboFilter;
    @BindView(R.id.rbo_information)
    RadioButton mRboInformation;
    @BindView(R.id.rbo_my)
    RadioButton mBboMy;
    @BindView(R.id.view_share_information_rdo_bg)
    View mView_share_information_rdo_bg;
    @BindView(R.id.mainGuideLayout)
    FrameLayout mainGuideLayout;
    private FragmentViewPagerAdapter pagerAdapter;

    /**
     * Starts at 0, so the first back press is always far more than two seconds after it and only
     * shows the toast.
     */
    private long exitTime;           //退出

    /**
     * Static handle to the live instance. It is set in initView and cleared in onDestroy only if
     * it still points at this activity, so a newer instance is not wiped by an older one's
     * destruction.
     */
    public static MainActivity mainActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mainActivity = this;
        // Registration is paired with unregister in onDestroy. With this EventBus, the public
        // onEvent methods below are the delivery targets.
        EventBus.getDefault().register(this);
        // The first guide is placed in mainGuideLayout only while the shared first-run flag is
        // set.
        if (ConstantsUtils.isFirstGuidu1) {
            initGuideOne();
        }
        addFragment();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Any LeanCloud IM message event makes the information-tab indicator visible; click hides it
     * again when that tab is chosen.
     */
    public void onEvent(LCIMIMTypeMessageEvent chatRoomEvent) {
        if (mView_share_information_rdo_bg != null) {
            mView_share_information_rdo_bg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化toolbar
     */
    @Override
    public void initToolBar() {
        LogUtils.logi("MainActivityuserId：" + ConstantsUtils.userId);
    }


    private void addFragment() {
        // Resizes the tab icons before the pages are attached.
        initBottom();
        pagerAdapter = new FragmentViewPagerAdapter(this);
        // Tab order fixes the page indices used everywhere else: 0 shop, 1 strict selection, 2
        // find, 3 information, 4 my. The page titles also serve as the adapter's cache keys, so
        // two tabs with the same title would share one fragment.
        pagerAdapter.addTab(getString(R.string.main_infotheshop), 0, InfoTheShopFragment.class, null);
        pagerAdapter.addTab(getString(R.string.main_strictselection), 0, StrictSelectionFragment.class, null);
        pagerAdapter.addTab(getString(R.string.main_find), 0, FindFragment.class, null);
        pagerAdapter.addTab(getString(R.string.main_information), 0, InformationFragment.class, null);
        pagerAdapter.addTab(getString(R.string.main_my), 0, MyFragment.class, null);

        mainNoScrollViewPager.setNoScroll(true);
        mainNoScrollViewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all five pages alive, so getFragmentByIndex can find any page that
        // has been created.
        mainNoScrollViewPager.setOffscreenPageLimit(4);
        //统计
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_id, UMengStatisticsUtils.Statistics_td_home);
    }

    private void initBottom() {

        // getCompoundDrawables returns left, top, right, bottom; index 1 is the top icon, so every
        // button must declare a top drawable in the layout.
        Drawable[] mRboStrictselectionDrawable = mRboStrictselection.getCompoundDrawables();
        Drawable[] mRboInfotheshopDrawable = mRboInfotheshop.getCompoundDrawables();
        Drawable[] mRboFilterDrawable = mRboFilter.getCompoundDrawables();
        Drawable[] mRboInformationDrawable = mRboInformation.getCompoundDrawables();
        Drawable[] mBboMyDrawable = mBboMy.getCompoundDrawables();

        // The filter icon gets 46dp by 40dp bounds, while the others are square at 30dp.
        int padding= getResources().getDimensionPixelSize(R.dimen.dimen_30dp);
        int padding46= getResources().getDimensionPixelSize(R.dimen.dimen_46dp);
        int padding40= getResources().getDimensionPixelSize(R.dimen.dimen_40dp);
        mRboStrictselectionDrawable[1].setBounds(0, 0, padding, padding);
        mRboInfotheshopDrawable[1].setBounds(0, 0, padding, padding);
        mRboFilterDrawable[1].setBounds(0, 0, padding46, padding40);
        mRboInformationDrawable[1].setBounds(0, 0, padding, padding);
        mBboMyDrawable[1].setBounds(0, 0, padding, padding);

        // setCompoundDrawables uses the bounds set above instead of the drawables' intrinsic size,
        // which is what applies the resizing.
        mRboStrictselection.setCompoundDrawables(null, mRboStrictselectionDrawable[1], null, null);
        mRboInfotheshop.setCompoundDrawables(null, mRboInfotheshopDrawable[1], null, null);
        mRboFilter.setCompoundDrawables(null, mRboFilterDrawable[1], null, null);
        mRboInformation.setCompoundDrawables(null, mRboInformationDrawable[1], null, null);
        mBboMy.setCompoundDrawables(null, mBboMyDrawable[1], null, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1 and falls through to default, which leaves the current page
        // unchanged. For example, code 200 selects page 1, sets MAIN_SWITCH_TYPE to 1 and checks
        // the strict-selection button. Checking a button from code does not go through click, so
        // no statistics event is logged here. MAIN_WODE_CODE leaves MAIN_SWITCH_TYPE as it was.
        int code = intent.getIntExtra("mainCode", -1);
        switch (code) {
            case MAIN_YANXUAN_CODE:
                mainNoScrollViewPager.setCurrentItem(1);
                ConstantsUtils.MAIN_SWITCH_TYPE = 1;
                mRboStrictselection.setChecked(true);
                break;
            case MAIN_TANDIAN_CODE:
                mainNoScrollViewPager.setCurrentItem(0);
                ConstantsUtils.MAIN_SWITCH_TYPE = 2;
                mRboInfotheshop.setChecked(true);
                break;
            case MAIN_WODE_CODE:
                mainNoScrollViewPager.setCurrentItem(4);
                mBboMy.setChecked(true);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @OnClick({R.id.rbo_strictselection, R.id.rbo_infotheshop, R.id.rbo_filter, R.id.rbo_information, R.id.rbo_my})
    public void click(View view) {
        // Button ids map to the page indices fixed in addFragment. MAIN_SWITCH_TYPE is 1 for
        // strict selection and 2 for the shop page, the same values onNewIntent writes.
        switch (view.getId()) {
            case R.id.rbo_strictselection:
                mainNoScrollViewPager.setCurrentItem(1);
                ConstantsUtils.MAIN_SWITCH_TYPE = 1;
                //统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_yx_id, UMengStatisticsUtils.Statistics_yx_home);
                break;
            case R.id.rbo_infotheshop:
                mainNoScrollViewPager.setCurrentItem(0);
                ConstantsUtils.MAIN_SWITCH_TYPE = 2;
                //统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_td_id, UMengStatisticsUtils.Statistics_td_home);
                break;
            case R.id.rbo_filter:
                // The find page is told about the first-run flag before it becomes current. If
                // that page has not been created yet, the lookup returns null and nothing is
                // called.
                findFragment(ConstantsUtils.isFirstGuiduFind, 2);
                mainNoScrollViewPager.setCurrentItem(2);
                //统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_id, UMengStatisticsUtils.Statistics_ss);
                break;
            case R.id.rbo_information:
                mainNoScrollViewPager.setCurrentItem(3);
                // Opening the information page clears the indicator that onEvent shows.
                if (mView_share_information_rdo_bg != null) {
                    mView_share_information_rdo_bg.setVisibility(View.GONE);
                }
                break;
            case R.id.rbo_my:
                myFragment(ConstantsUtils.isFirstGuidu2, 4);
                mainNoScrollViewPager.setCurrentItem(4);
                //统计
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_wd_id, UMengStatisticsUtils.Statistics_wd);
                break;
            default:
                break;
        }
    }


    /**
     * 设置选中按钮状态
     *
     * @param isCheck 是否选中 true 是  false 否
     */
    private void setCheck(boolean isCheck) {
        // Applies one state to four of the five tab buttons; mRboFilter is not touched.
        mRboStrictselection.setChecked(isCheck);
        mRboInfotheshop.setChecked(isCheck);
        mRboInformation.setChecked(isCheck);
        mBboMy.setChecked(isCheck);
    }


    private void initGuideOne() {
        // Uses replace, so any guide already in the container is swapped out rather than stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainGuideLayout, GuidePromptOne.newInstance()).commit();
    }

    public void initGuidePromptThree() {
        // The overlay is made visible before its content changes because hide may have set it to
        // GONE earlier.
        if (mainGuideLayout != null) {
            mainGuideLayout.setVisibility(View.VISIBLE);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.mainGuideLayout, GuidePromptThree.newInstance()).commit();
    }


    public void initGuideFindOne() {
        if (mainGuideLayout != null) {
            mainGuideLayout.setVisibility(View.VISIBLE);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.mainGuideLayout, GuideFindOne.newInstance()).commit();
    }

    /**
     * Hides only the container. The guide fragment inside it stays attached until a later replace.
     */
    public void hide() {
        if (mainGuideLayout != null) {
            mainGuideLayout.setVisibility(View.GONE);
        }
    }


    private void myFragment(boolean isFirstGuidu2, int index) {
        Fragment fragment = getFragmentByIndex(index);
        if (fragment != null && fragment instanceof MyFragment) {
            MyFragment mMyFragment = (MyFragment) fragment;
            mMyFragment.init(isFirstGuidu2);
        }
    }

    private void findFragment(boolean isFirstGuiduFind, int index) {
        Fragment fragment = getFragmentByIndex(index);
        if (fragment != null && fragment instanceof FindFragment) {
            FindFragment mFindFragment = (FindFragment) fragment;
            mFindFragment.init(isFirstGuiduFind);
        }
    }


    public Fragment getFragmentByIndex(int index) {
        // Builds the tag under which FragmentPagerAdapter files a page: "android:switcher:" plus
        // the pager's view id and the item id, which by default is the position. It returns null
        // for a page that has not been instantiated.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mainNoScrollViewPager + ":" + index);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses are needed. A press at time t shows the toast and stores t; a second
            // press at t + 1500 ms gives an interval of 1500, not above 2000, so the app exits. At
            // t + 2500 ms the toast shows again. Returning true consumes the back key, so the
            // default finish never runs.
            final long sec = 2000;
            long intervalSec = System.currentTimeMillis() - exitTime;
            if (intervalSec > sec) {
                ToastUitl.showShort("再按一次退出" + getResources().getString(R.string.app_name));
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this, false);
                overridePendingTransition(R.anim.fast_in, R.anim.fast_out);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds pages from TabInfo entries by reflection and keeps each created fragment in a map
     * keyed by tab title.
     */
    public static class FragmentViewPagerAdapter extends FragmentPagerAdapter {
        private List<TabInfo> mTabInfoList = new ArrayList<TabInfo>();
        private HashMap<String, Fragment> cache = new HashMap<String, Fragment>();
        private Context mContext;

        public FragmentViewPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity.getSupportFragmentManager());
            mContext = fragmentActivity;
        }

        public void addTab(String tag, int id, Class<?> c, Bundle b) {
            TabInfo info = new TabInfo(tag, id, c, b);
            mTabInfoList.add(info);
            // Refreshes the pager after each added tab so getCount reflects the list immediately.
            notifyDataSetChanged();
        }

        public void clearTabs() {
            // The fragment cache is not cleared, so tabs added later under a cleared title reuse
            // the old fragment.
            mTabInfoList.clear();
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // The title returned by getPageTitle is the tab's String tag, so it matches the key
            // stored below. FragmentPagerAdapter calls getItem only when the FragmentManager has
            // no fragment under that page's tag; the cache then hands back the first instance
            // instead of building a new one.
            Fragment fragment = cache.get(getPageTitle(position));
            if (fragment == null) {
                TabInfo info = mTabInfoList.get(position);
                // Fragment.instantiate creates the class through its no-argument constructor and
                // attaches the tab's Bundle as arguments; here the Bundle is null for every tab.
                fragment = Fragment.instantiate(mContext, info.clss.getName(), info.bundle);
                cache.put(info.tag, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            TabInfo info = mTabInfoList.get(position);
            return info.tag;
        }


        @Override
        public int getCount() {

            return mTabInfoList.size();
        }


        public static final class TabInfo {
            // 标签
            private final String tag;
            private final int resId;
            // 所对应的页面
            private final Class<?> clss;
            // 用于存储其他信息
            private final Bundle bundle;

            TabInfo(String tag, int id, Class<?> c, Bundle b) {
                this.tag = tag;
                this.resId = id;
                this.clss = c;
                this.bundle = b;
            }
        }
    }


    /**
     * Filled by fragments through the activity and read on every touch in dispatchTouchEvent.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    /**
     * 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
     *
     * @param listener
     */
    public void registerMyTouchListener(MyTouchListener listener) {
        // No duplicate check: a listener registered twice is called twice per event, and one
        // remove drops only one entry.
        myTouchListeners.add(listener);
    }

    /**
     * 提供给Fragment通过getActivity()方法来取消注册自己的触摸事件的方法
     *
     * @param listener
     */
    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners only observe the event. Their calls return nothing, and normal dispatch always
        // follows, so they cannot consume a touch.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 声明自定义的接口，供Fragment注册，在Activity的dispatchTouchEvent方法中调用
     */
    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }


}
