/*
 * Test screen that fills a FlowLayout with one tag TextView per entry of mVals, and each tag shows
 * a short toast of its own text when tapped. initView creates the inflater and then runs initData,
 * which needs it.
 */
package com.solbevo.doudian;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.widget.FlowLayout;

public class TestActivity extends BaseActivity {


    private String[] mVals = new String[]
            {"气质大手笔制作", "日系工业风", "日本小店 ",
                    "甜品屋", "街边迷人小店", "新概念餐饮", "美国小镇", "主题餐厅选", "地区特色元素"};
    private LayoutInflater mInflater;

    private Handler mHandler = new Handler();

    @BindView(R.id.mFlowLayout)
    FlowLayout mFlowLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {
        mInflater = LayoutInflater.from(this);
        initData();
    }

    @Override
    public void initToolBar() {

    }

    public void initData() {
        for (int i = 0; i < mVals.length; i++) {
            TextView tv = (TextView) mInflater.inflate(R.layout.tv_tag_layout,
                    mFlowLayout, false);
            tv.setText(mVals[i]);
            // For i from 0 to 8: i = 1, 2, 4, 5, 7 and 8 get tagbg1; i = 0 and 6 are divisible by
            // 3 and even, so they get tagbg2; i = 3 is divisible by 3 and odd, so it gets tagbg3.
            if (i % 3 != 0) {
                tv.setBackground(getResources().getDrawable(R.drawable.tagbg1));
            } else if (i % 2 != 1) {
                tv.setBackground(getResources().getDrawable(R.drawable.tagbg2));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.tagbg3));
            }
            // Copied into a final local so each anonymous listener keeps its own tag text.
            final String str = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUitl.showShort(str);
                }
            });
            mFlowLayout.addView(tv);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending callback and message of this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


}
