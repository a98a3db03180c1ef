/*
 * Application subclass that runs app-wide setup once per process. onCreate stores the instance in
 * a static field, registers push, WeChat and LeanCloud chat, turns on Stetho inspection and the
 * Umeng scenario type, then copies saved flags and the user id from SPUtils into ConstantsUtils
 * static fields. Other code reaches the instance and its Resources through static getters.
 * onTrimMemory finishes activities when the trim level is moderate.
 */
package com.solbevo.doudian;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

import cn.leancloud.chatkit.LCChatKit;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.avos.avoscloud.AVOSCloud;
import com.facebook.stetho.Stetho;
import com.solbevo.doudian.core.baseapp.AppManager;
import com.solbevo.doudian.provider.CustomUserProvider;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * 描    述： app 入口
 */
public class MyApp extends Application {

    /**
     * Set in onCreate and never cleared, so it is null until onCreate has run and the static
     * getters below depend on that order.
     */
    private static MyApp mContext;

    private static final String TAG = "MyApp";
    public static IWXAPI api;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before any other setup so classes in secondary dex files can load once
        // onCreate starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getAppContext returns this instance to anything called after this
        // line.
        mContext = this;
        initCloudChannel(this);
        regToWx();
        initLeanCloud();
        LogUtils.logInit(false);
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(
                                Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(
                                Stetho.defaultInspectorModulesProvider(this))
                        .build());
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);


        initSP();
    }

    private void initSP() {
        // Each boolean defaults to true when its key has never been saved, so on a fresh install
        // all five flags read true.
        ConstantsUtils.IS_FIRST = SPUtils.getInstance(this).getBoolean("ISFIRSTIN", true);
        ConstantsUtils.isFirstGuidu1 = SPUtils.getInstance(this).getBoolean("isFirstGuidu1", true);
        ConstantsUtils.isFirstGuidu2 = SPUtils.getInstance(this).getBoolean("isFirstGuidu2", true);
        ConstantsUtils.isFirstGuiduViewOf = SPUtils.getInstance(this).getBoolean("isFirstGuiduViewOf", true);
        ConstantsUtils.isFirstGuiduFind = SPUtils.getInstance(this).getBoolean("isFirstGuiduFind", true);
        // A missing user id or email falls back to an empty string rather than null.
        ConstantsUtils.USER_ID = SPUtils.getInstance(this).getString("USER_ID", "");
        ConstantsUtils.USER_EMAIL = SPUtils.getInstance(this).getString("EMAIL", "");
        LogUtils.logd("MyApp用户uid：" + ConstantsUtils.USER_ID);
    }

    public static MyApp getAppContext() {
        return mContext;
    }
    /**
     * 获取Resources
     *
     * @return Resources
     */
    public static Resources getAppResources() {
        // Throws NullPointerException if called before onCreate has set mContext.
        return mContext.getResources();
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, ConstantsUtils.WX_APP_ID, true);
        api.registerApp(ConstantsUtils.WX_APP_ID);
    }

    private void initLeanCloud() {
        AVOSCloud.setLastModifyEnabled(true);
        LCChatKit.getInstance().setProfileProvider(CustomUserProvider.getInstance());
        LCChatKit.getInstance().init(this, ConstantsUtils.LEANCLOUD_APPID, ConstantsUtils.LEANCLOUD_APPKEY);
        AVOSCloud.setDebugLogEnabled(true);
    }
    private void initCloudChannel(Context applicationContext) {
        //  华为厂商通道
        HuaWeiRegister.register(applicationContext);

        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The registration result arrives later through this callback; both outcomes are only
        // logged, and the device id is read at success time.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logi("MyAppinit cloudchannel success " + pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.logi("MyAppinit cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // This is an equality test, so only TRIM_MEMORY_MODERATE triggers it and higher or lower
        // trim levels do not.
        if (level == TRIM_MEMORY_MODERATE) {
            AppManager.getAppManager().finishAllActivity();
        }
    }
}
