/*
 * Shows the app's version name and two tappable entries. One opens ServiceAgreementActivity with a
 * page address passed under the "loadUrl" key. The other shares the app by its package name
 * through ApkUtils.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ApkUtils;
import com.solbevo.doudian.utils.VersionUtils;

/***
 * 关于斗店 具体
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_tvVersionCode)
    TextView mAbout_tvVersionCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        // Puts a fixed label in front of the version name from VersionUtils and sets the text
        // once, during view setup.
        mAbout_tvVersionCode.setText("版本号："+  VersionUtils.getInstance(this).getVersionName());
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getResources().getString(R.string.about),0);
    }
    @OnClick({R.id.about_tvFwxy,R.id.about_tvGghp})
    public void click(View view){
        // Both ids go to this one handler, so the view id picks the action. Any other id falls
        // through with no effect.
        switch (view.getId()){
            case  R.id.about_tvFwxy:
                Bundle bundle=new Bundle();
                bundle.putString("loadUrl","http://www.vendor.example/dd_privac.html");
                ActivityUtils.startActivity(this, ServiceAgreementActivity.class, bundle, false);
                break;
            case R.id.about_tvGghp:
                //分享APP
                ApkUtils.shareAppShop(this, getPackageName());
                break;
        }
    }
}
