/*
 * Base for the app's activities: onCreate inflates the subclass's layout, binds its ButterKnife
 * views, registers the activity with AppManager and then calls initToolBar and initView in that
 * order, so both hooks can use bound views. onDestroy undoes the binding and the registration. The
 * protected helpers set up the shared back toolbar and the status bar look.
 */
package com.solbevo.doudian.core;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.baseapp.AppManager;

/**
 * Activity基类：设置布局、绑定ButterKnife、登记到AppManager，然后依次调用initToolBar()和initView()。
 * 销毁时解绑（绑定的控件变为null）并从AppManager移除。
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because binding looks up the
        // annotated views in the content just set; binding first would not find them.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        initToolBar();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initToolBar();

    public abstract void initView();

    protected void setUpCommonBackTooblBar(String title) {
        setUpCommonBackTooblBar(title, 0);
    }

    /**
     * The layout must contain rl_left_back, iv_right and tv_title. Back finishes the activity;
     * passing 0 leaves the right image untouched.
     */
    protected void setUpCommonBackTooblBar(String title, int toolbar_right_img_res_id) {
        RelativeLayout mRlLeftBack = (RelativeLayout) findViewById(R.id.rl_left_back);
        ImageView mIvRight = (ImageView) findViewById(R.id.iv_right);
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);

        mTvTitle.setText(title);
        if (toolbar_right_img_res_id != 0) {
            mIvRight.setImageResource(toolbar_right_img_res_id);
        }
        mRlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 透明状态栏（4.4及以上）
     */
    protected void SetTranslanteBar() {
        // Below API 19 the call does nothing, so the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏颜色（5.0及以上），参数为颜色资源id
     */
    protected void SetStatusBarColor(int colorResId) {
        // Below API 21 nothing happens; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because
        // the window paints the status bar color only when it draws the system bar backgrounds
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorResId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before bind was reached.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
