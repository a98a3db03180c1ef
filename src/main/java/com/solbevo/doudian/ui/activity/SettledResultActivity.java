/*
 * Thank-you screen shown after a settlement application or an edit is sent. initView picks the
 * message from the "settledResultIndex" extra. Tapping the back view closes the screen.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;

/**
 * 功能介绍：入驻结果显示页面<br>
 */

public class SettledResultActivity extends BaseActivity {
    /**
     * 编辑入驻感谢页面
     */
    public static int EDIT_INDEX = 0;
    /**
     * 入驻感谢页面
     */
    public static int SETTLED_INDEX = 1;

    @BindView(R.id.commit_successTvext)
    TextView commit_successTvext;

    private Bundle bundle;
    private int settledResultIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settled_result;
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();

        // With no extras the message text keeps whatever the layout gives it.
        if (null != bundle) {
            settledResultIndex = bundle.getInt("settledResultIndex");
            // Bundle.getInt returns 0 for a missing key, which equals EDIT_INDEX, so a bundle
            // without the key shows the edit message. Any value other than 0, such as
            // SETTLED_INDEX, shows the settled message.
            if (settledResultIndex == EDIT_INDEX) {
                commit_successTvext.setText(R.string.edit_commit_success1);
            } else {
                commit_successTvext.setText(R.string.commit_success1);
            }
        }

    }

    @Override
    public void initToolBar() {

    }

    /**
     * 处理View不同的点击事件
     *
     * @param v
     */
    @OnClick(R.id.settled_result_tvBack)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.settled_result_tvBack:
                // Just closes this screen.
                finish();
                break;
        }
    }
}
