/*
 * Shows a user's records on two pager pages, consumption first and recharge second, with a radio
 * button and an indicator view for each page above the pager. A button click and a page change
 * both end in displayView1 or displayView2, so the checked button, the visible indicator and the
 * current page stay in step. initView only sets up the pager. Also present are a builder for a
 * month-by-month expandable list and a month-picker dialog whose callback collapses the matching
 * month group.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.ui.adapter.RecordsConsumptionExpandableListAdapter;
import com.solbevo.doudian.ui.fragment.ConsumptionRecordFragment;
import com.solbevo.doudian.ui.fragment.RechargeRecordFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.WheelViewTimeDialogFragment;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordsConsumptionActivity extends BaseActivity {

    @BindView(R.id.tv_rightText)
    TextView mTv_rightText;
    @BindView(R.id.records_of_consumptionRvConsumptionList)
    ExpandableListView records_of_consumptionRvConsumptionList;
    private RecordsConsumptionExpandableListAdapter mRecordsConsumptionExpandableListAdapter;
    /**
     * One label per month; null until addData runs.
     */
    private List<String> groupTitle;
    private List<String> childTitle;
    /**
     * Maps a group index to the child labels shown under that month.
     */
    private Map<Integer, List<String>> childMap;
    @BindView(R.id.records_of_consumption_rdoXiaofei)
    RadioButton records_of_consumption_rdoXiaofei;
    @BindView(R.id.records_of_consumption_rdoChongzhi)
    RadioButton records_of_consumption_rdoChongzhi;
    @BindView(R.id.records_of_consumption_view1)
    View records_of_consumption_view1;
    @BindView(R.id.records_of_consumption_view2)
    View records_of_consumption_view2;
    @BindView(R.id.records_of_consumption_vp)
    NoScrollViewPager records_of_consumption_vp;
    private MainActivity.FragmentViewPagerAdapter pagerAdapter;
    /**
     * Holds the toolbar title, read from resources in initToolBar.
     */
    private String  titleStr  = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_records_of_consumption;
    }

    @Override
    public void initView() {
        initVp();
    }

    @Override
    public void initToolBar() {
        titleStr =  getResources().getString(R.string.records_of_consumption);
        setUpCommonBackTooblBar(titleStr, 0);
    }
    /*********************************************************************/
    /******************     viewpager 初始化开始     ******************/
    /*********************************************************************/
    private void initVp() {
        pagerAdapter = new MainActivity.FragmentViewPagerAdapter(this);
        // Tab order fixes the page indices: 0 is consumption and 1 is recharge. click and
        // onPageSelected both rely on this order.
        pagerAdapter.addTab("消费记录", 0, ConsumptionRecordFragment.class, null);
        pagerAdapter.addTab("充值记录", 0, RechargeRecordFragment.class, null);
        records_of_consumption_vp.setAdapter(pagerAdapter);
        // With only two pages, this keeps the page that is not shown alive, so switching pages
        // does not rebuild its fragment.
        records_of_consumption_vp.setOffscreenPageLimit(2);
        records_of_consumption_vp.setNoScroll(false);
        records_of_consumption_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 (in practice 1) shows the recharge indicator.
                if (position == 0) {
                    displayView1();
                } else
                    displayView2();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // No page-selected event fires for the initial page 0, so its indicator and button state
        // are set here.
        displayView1();
    }

    @OnClick({R.id.records_of_consumption_rdoXiaofei, R.id.records_of_consumption_rdoChongzhi})
    public void click(View view) {
        // The indicators are updated directly as well, because setCurrentItem on the page already
        // shown fires no onPageSelected.
        switch (view.getId()) {
            case R.id.records_of_consumption_rdoXiaofei:
                records_of_consumption_vp.setCurrentItem(0);
                displayView1();
                break;
            case R.id.records_of_consumption_rdoChongzhi:
                records_of_consumption_vp.setCurrentItem(1);
                displayView2();
                break;
        }
    }

    /**
     * The two indicators are mutually exclusive. INVISIBLE rather than GONE keeps their space, so
     * the layout does not shift. The radio buttons share no group, so each is checked here too.
     */
    private void displayView1() {
        records_of_consumption_view1.setVisibility(View.VISIBLE);
        records_of_consumption_view2.setVisibility(View.INVISIBLE);
        records_of_consumption_rdoXiaofei.setChecked(true);
        records_of_consumption_rdoChongzhi.setChecked(false);
    }

    /**
     * Mirror of displayView1 for page 1.
     */
    private void displayView2() {
        records_of_consumption_view2.setVisibility(View.VISIBLE);
        records_of_consumption_view1.setVisibility(View.INVISIBLE);
        records_of_consumption_rdoChongzhi.setChecked(true);
        records_of_consumption_rdoXiaofei.setChecked(false);
    }
    /*********************************************************************/
    /******************     viewpager 初始化结束     ******************/
    /*********************************************************************/

    private void addData() {
        mTv_rightText.setText(getResources().getString(R.string.screen));
        groupTitle = new ArrayList<>();
        childTitle = new ArrayList<>();
        childMap = new HashMap<>();

        // Each month is given this same list instance, so a change to childTitle shows under all
        // twelve groups.
        childTitle.add("支付宝支付");
        childTitle.add("余额支付(全案图鉴)");

        // i runs from 1 to 12. For example, i = 1 adds the label "1月" and maps group index 0 to
        // the child list, keeping labels and map keys offset by one.
        for (int i = 1; i < 13; i++) {
            groupTitle.add(i + "月");
            childMap.put(i - 1, childTitle);
        }

        mRecordsConsumptionExpandableListAdapter = new RecordsConsumptionExpandableListAdapter(this, groupTitle, childMap);
        records_of_consumptionRvConsumptionList.setAdapter(mRecordsConsumptionExpandableListAdapter);

        records_of_consumptionRvConsumptionList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the tap, so tapping a group header neither expands nor
                // collapses it.
                return true;
            }
        });
        //默认展开所有组
        for (int i = 0; i < mRecordsConsumptionExpandableListAdapter.getGroupCount(); i++) {
            records_of_consumptionRvConsumptionList.expandGroup(i);
        }
    }

    /**
     * 打开WheelViewTimeDialogFragment
     */
    private void openWheelViewTimeDialogFragment() {
        final WheelViewTimeDialogFragment mWheelViewTimeDialogFragment = WheelViewTimeDialogFragment.newInstance();
        mWheelViewTimeDialogFragment.show(getFragmentManager(), "wheelviewtime_dialogfragment");
        mWheelViewTimeDialogFragment.setWheelViewTimeInterface(new WheelViewTimeDialogFragment.WheelViewTimeInterface() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void getDataStr(String dataStr) {
                // The picked string is shown as a toast before it is matched against the month
                // labels.
                ToastUitl.showShort(dataStr);
                // groupTitle is null unless addData has run; in that case, or when no label
                // matches, no group changes. The dialog is dismissed either way.
                if (groupTitle != null && groupTitle.size() > 0) {
                    for (int i = 0; i < groupTitle.size(); i++) {
                        // Only the first group whose label equals the picked string is collapsed.
                        if (groupTitle.get(i).equals(dataStr)) {
                            records_of_consumptionRvConsumptionList.collapseGroup(i);
                            break;
                        }
                    }
                }
                mWheelViewTimeDialogFragment.dismiss();

            }
        });

    }

}
