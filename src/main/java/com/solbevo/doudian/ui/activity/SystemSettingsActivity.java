/*
 * Runs the system settings screen, which shows the current image cache size and offers clearing
 * it, an about page and logout. Butter Knife routes clicks on the bound views into click, which
 * switches on the view id. Logout runs only when the network is connected. It posts the stored
 * user id, and only a server result of "true" clears the local user id, email and post, opens the
 * login screen and finishes the main screen.
 */
package com.solbevo.doudian.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.ResultData;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.GlideCacheUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.SPUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.utils.UserUtils;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SystemSettingsActivity extends BaseActivity {

    @BindView(R.id.system_settings_tvClearCache)
    TextView mSystem_settings_tvClearCache;
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_settings;
    }

    @Override
    public void initView() {
        // The cache size is read when the view is set up and placed inside parentheses after the
        // clear-cache label. It is not refreshed afterwards except by the clear action below.
        mSystem_settings_tvClearCache.setText("清除缓存" + "(" + GlideCacheUtil.getInstance().getCacheSize(MyApp.getAppContext()) + ")");
    }

    @Override
    public void initToolBar() {

        bottom_tvResult.setText(getResources().getString(R.string.login_out));
        setUpCommonBackTooblBar(getResources().getString(R.string.system_settings), 0);
    }

    @OnClick({R.id.bottom_tvResult, R.id.system_settings_tvLxwm, R.id.system_settings_tvAbout, R.id.system_settings_rlClearCache})
    public void click(View v) {
        switch (v.getId()) {
            // Every bound id except the Lxwm one has its own action. The default branch only
            // covers ids that are not bound here.
            case R.id.bottom_tvResult:
                logout();
                break;
            case R.id.system_settings_tvLxwm:
                break;
            case R.id.system_settings_rlClearCache:
                // After clearing, the label is set to fixed text instead of a recomputed size, so
                // it no longer shows a number.
                GlideCacheUtil.getInstance().clearImageAllCache(MyApp.getAppContext());
                mSystem_settings_tvClearCache.setText("已清除");
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_xtsz_gy_id, UMengStatisticsUtils.Statistics_xtsz_qkhc);

                break;
            case R.id.system_settings_tvAbout:
                ActivityUtils.startActivity(this, AboutActivity.class, null, false);
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_xtsz_gy_id, UMengStatisticsUtils.Statistics_xtsz_gy);
                break;
            default:
                break;
        }
    }

    private void logout() {
        // When offline, nothing is sent and no message is shown.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            // The value sent under the tokenKey name is the user id held in ConstantsUtils.
            map.put("tokenKey", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.logout, map, new SimpleCallback<ResultData>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, ResultData listResult) {
                    LogUtils.logi("获取用户的会员信息" + listResult);
                    // Only the exact string "true" counts as success. Any other result, including
                    // an empty one, leaves the stored user data as it was and shows no message.
                    if (!TextUtils.isEmpty(listResult.getResult())&&"true".equals(listResult.getResult())) {
                        UserUtils.saveUserId(SystemSettingsActivity.this, "");
                        SPUtils.getInstance(SystemSettingsActivity.this).putString("EMAIL","" );
                        // The email constant is re-read from preferences just after being written
                        // empty, so it matches what is stored.
                        ConstantsUtils.USER_EMAIL =  SPUtils.getInstance(SystemSettingsActivity.this).getString("EMAIL", "");
                        ConstantsUtils.USER_POST = "";
                        ActivityUtils.startActivity(SystemSettingsActivity.this, LoginActivity.class, null, true);
                        // The static MainActivity reference may be null, so the main screen is
                        // finished only when it exists.
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.finish();
                        }
                        MobclickAgent.onEvent(SystemSettingsActivity.this, UMengStatisticsUtils.Statistics_xtsz_gy_id, UMengStatisticsUtils.Statistics_xtsz_tcdl);

                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("获取用户的会员信息");
                    ToastUitl.showShort("退出登录失败");

                }
            });
        }
    }

}
