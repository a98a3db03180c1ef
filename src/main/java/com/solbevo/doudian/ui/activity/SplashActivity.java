/*
 * Runs the start screen: it fetches app settings, shows a server-provided or bundled image with a
 * zoom, then sends the user to login, a binding screen or the main screen. initView calls
 * getAppInfo, and every outcome of that request (success, error or failure) calls
 * setDefaultSplashImage. The end of the zoom calls toActivity, which either posts GO_LOGIN when no
 * user id is set or calls getUserInfo, whose callbacks post a route. Each route is a delayed
 * message to MyHandler, which opens the next screen only while this activity is alive and not
 * finishing. Along the way, settings and user details are written into shared static fields of
 * ConstantsUtils.
 */
package com.solbevo.doudian.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.AppInitBean;
import com.solbevo.doudian.bean.UserInfoBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.fragment.RegisterOneFragment;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UserUtils;
import com.solbevo.doudian.widget.AutoZoomInImageView;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * @描述 开屏页面
 */
public class SplashActivity extends BaseActivity {

    /**
     * Set by SplashActivity$$ViewBinder and nulled by its unbinder; setDefaultSplashImage treats a
     * null here as the screen being gone.
     */
    @BindView(R.id.splashIvImage)
    AutoZoomInImageView splashIvImage;
    @BindView(R.id.splashIvDDImage)
    ImageView splashIvDDImage;

    private static final String TAG = "SplashActivity";

    /**
     * Every route goes through this one handler, so onDestroy can drop all pending routes with a
     * single call.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Zoom length in ms, so routing comes at least 2000 ms plus TIME after the settings reply.
     */
    private final static int ANIMATION_DURATION = 2000;
    /**
     * Both axes scale from 1.0 to 1.13, which enlarges the image by 13%.
     */
    private final static float SCALE_END = 1.13F;
    /**
     * Delay in ms before each route message is handled.
     */
    private static final int TIME = 500;

    /**
     * What codes for MyHandler; each one selects a single target screen in handleMessage.
     */
    private static final int GO_GUIDE = 1001;
    private static final int GO_HOME = 1000;
    private static final int GO_LOGIN = 1002;
    private static final int GO_CHENGJIU = 1003;
    private static final int GO_XUQIU = 1004;
    private static final int GO_BINDING = 1005;
    private static final int GO_SUCCESS = 1006;

    /**
     * Starts empty and is replaced only when the settings reply is flagged as a result and carries
     * a non-empty image name; while it stays empty, the bundled image is shown.
     */
    private String imageUrl="";
    /**
     * The zoom; onDestroy cancels it so its end routes nowhere after the screen is gone.
     */
    private AnimatorSet animatorSet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        SetTranslanteBar();
        // Despite its name, this only starts the settings request; the animation begins when that
        // request returns.
        startImageAnimatio();
    }

    @Override
    public void initToolBar() {

    }

    private void startImageAnimatio() {
        getAppInfo();
    }

    private void toActivity() {

        // TextUtils.isEmpty is true for null or "", and both mean there is no signed-in user, so
        // login follows after TIME.
        if(TextUtils.isEmpty(ConstantsUtils.USER_ID)){
            mHandler.sendEmptyMessageDelayed(GO_LOGIN,TIME);
        }else{
            getUserInfo();
        }
    }

    /*
 * 获取当前用户个人信息
 */
    private void getUserInfo(){
        Map<String, Object> map = new HashMap<>();
        // The user id goes under the key tokenKey here, while the settings request sends it under
        // token.
        map.put("tokenKey", ConstantsUtils.USER_ID);
        OkHttpHelper.getInstance().post(ApiConstants.getUserInfo, map, new SimpleCallback<UserInfoBean>(MyApp.getAppContext()) {

            @Override
            public void onSuccess(Response response, UserInfoBean listResult) {
                LogUtils.logi("获取用户信息" + listResult);
                if (listResult.getResult() != null) {
                    // Avatar and nickname fall back to an empty string, so values left from an
                    // earlier user are overwritten.
                    if(!TextUtils.isEmpty(listResult.getResult().getAvatar())){
                        ConstantsUtils.USER_AVATAR=listResult.getResult().getAvatar();
                    }else{
                        ConstantsUtils.USER_AVATAR="";
                    }

                    if(!TextUtils.isEmpty(listResult.getResult().getNickName())){
                        ConstantsUtils.USER_NAME=listResult.getResult().getNickName();
                    }else{
                        ConstantsUtils.USER_NAME="";
                    }

                    // A non-empty invite code goes to UserUtils.saveUseCode with this activity as
                    // context; an empty one only clears USER_INVITE_CODE.
                    if(!TextUtils.isEmpty(listResult.getResult().getUserInviteCode())){
                        UserUtils.saveUseCode(SplashActivity.this,listResult.getResult().getUserInviteCode());
                    }else{
                        ConstantsUtils.USER_INVITE_CODE="";
                    }

                    // Without an extended profile, USER_POST keeps whatever value it already had.
                    if (listResult.getResult().getExtendsPrototypes() != null) {
                        if(!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getPosition())){
                            ConstantsUtils.USER_POST = listResult.getResult().getExtendsPrototypes().getPosition();
                        }else{
                            ConstantsUtils.USER_POST="";
                        }
                    }
                    if (listResult.getResult().getPersonInfoCompleteStatus() != null) {
                        LogUtils.logi("SplashActivitydoudian:"+listResult.getResult().getPersonInfoCompleteStatus().getDoudian());
                        // A doudian status of 0 sends the user to the binding screen. Any other
                        // value, or no status object, goes to the main screen.
                        if (listResult.getResult().getPersonInfoCompleteStatus().getDoudian() == 0) {
                            mHandler.sendEmptyMessageDelayed(GO_BINDING,TIME);
                        } else {
                            mHandler.sendEmptyMessageDelayed(GO_HOME,TIME);
                        }
                    } else {
                        mHandler.sendEmptyMessageDelayed(GO_HOME,TIME);
                    }
                    // This call runs in the same callback that posted the route, so it is made
                    // before the delayed route is handled.
                    if(!TextUtils.isEmpty(listResult.getResult().getId())){
                        UserUtils.getMessageUserInfo(listResult.getResult().getId());
                    }
                } else {
                    // A reply with no result object also goes to the main screen, as do error and
                    // failure below, so each reply posts exactly one route.
                    mHandler.sendEmptyMessageDelayed(GO_HOME,TIME);
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Response response, int errorCode, Exception e) {
                LogUtils.logi("获取用户信息");
                mHandler.sendEmptyMessageDelayed(GO_HOME,TIME);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                mHandler.sendEmptyMessageDelayed(GO_HOME,TIME);
            }
        });
    }
    private void getAppInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", ConstantsUtils.USER_ID);
        // The reply can arrive after the screen is gone; setDefaultSplashImage checks for that.
        OkHttpHelper.getInstance().post(ApiConstants.getAppInit, map, new SimpleCallback<AppInitBean>(MyApp.getAppContext()) {

            @Override
            public void onSuccess(Response response, AppInitBean listResult) {
                LogUtils.logi("获取字典对象" + listResult);
                // The image name needs the result flag to be true, while the share texts below
                // need only the data object.
                if (listResult.getResult() != null && listResult.getResult().isResult()) {
                    //APP首页开屏界面
                    if (listResult.getResult().getData() != null) {
                        if (listResult.getResult().getData().getOpenAppImageUrl()!=null&&!TextUtils.isEmpty(listResult.getResult().getData().getOpenAppImageUrl().getObjName())) {
                            imageUrl = listResult.getResult().getData().getOpenAppImageUrl().getObjName();
                        }
                    }
                }
                if (listResult.getResult() != null && listResult.getResult().getData() != null) {
                    if(listResult.getResult().getData().getShareTitle()!=null&&!TextUtils.isEmpty(listResult.getResult().getData().getShareTitle().getObjName())){
                        // The default share title and content are replaced only by non-empty
                        // values; otherwise the earlier defaults stay.
                        ConstantsUtils.SHARE_IMAGE_DEFAULT_TITLE=listResult.getResult().getData().getShareTitle().getObjName();
                    }
                    if(listResult.getResult().getData().getShareContent()!=null&&!TextUtils.isEmpty(listResult.getResult().getData().getShareContent().getObjName())){
                        ConstantsUtils.SHARE_IMAGE_DEFAULT_CONTENT=listResult.getResult().getData().getShareContent().getObjName();
                    }
                }
                setDefaultSplashImage(imageUrl);
                LogUtils.logi("获取字典对象" + imageUrl);
            }

            @Override
            public void onError(com.squareup.okhttp.Response response, int errorCode, Exception e) {
                // imageUrl is set only on success, so here it is still empty: the bundled image is
                // shown and routing still follows the zoom.
                setDefaultSplashImage(imageUrl);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                setDefaultSplashImage(imageUrl);
            }
        });
    }
    private void setDefaultSplashImage(String url){
        // The views are unbound once the screen is destroyed; a reply that comes later starts no
        // zoom and so no route.
        if (splashIvImage == null) {
            return;
        }
        if(!TextUtils.isEmpty(url)){
            // The remote image is requested through ImageLoaderUtils, and the zoom below starts at
            // once rather than waiting for the image to load.
            ImageLoaderUtils.display(this, splashIvImage, url);
        }else{
            splashIvImage.setImageResource(R.mipmap.iv_splash);
        }
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(splashIvImage, "scaleX", 1.f, SCALE_END);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(splashIvImage, "scaleY", 1.f, SCALE_END);
        animatorSet = new AnimatorSet();
        // setDuration gives both animators 2000 ms, and play().with() runs them together.
        animatorSet.setDuration(ANIMATION_DURATION).play(animatorX).with(animatorY);
        animatorSet.start();
        // start only schedules the animation, so a listener added on the next line still receives
        // its end.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The second view gets its end image just before routing begins.
                splashIvDDImage.setImageResource(R.mipmap.iv_splash_fff);
                toActivity();
            }
        });
    }
    /**
     * Opens the registration step with isBindinFrem set to true, passing false as the last
     * argument where MyHandler's other routes pass true.
     */
    private void binding() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBindinFrem",true);
        ActivityUtils.startActivity(SplashActivity.this, RegisterOneFragment.class, bundle, false);
    }

    /**
     * Holds the activity weakly, so a message arriving after the activity is collected, or once it
     * is finishing (the user left it), is ignored.
     */
    class MyHandler extends Handler {

        /**
         * Held weakly so a delayed message still queued does not keep the activity reachable
         * through this reference.
         */
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null && !activity.isFinishing()) {

                switch (msg.what) {
                    case GO_HOME:
                        ActivityUtils.startMainActivity(activity, MainActivity.class, null, true);
                        break;
                    case GO_GUIDE:
                        ToastUitl.showShort("引导页哦...");
                        break;
                    case GO_LOGIN:
                        ActivityUtils.startMainActivity(activity, LoginActivity.class, null, true);
                        break;
                    case GO_CHENGJIU:
                        ActivityUtils.startMainActivity(activity, SingInOneActivity.class, null, true);
                        break;
                    case GO_XUQIU:
                        ActivityUtils.startMainActivity(activity, SingInTwoActivity.class,null, true);
                        break;
                    case GO_BINDING:
                        binding();
                        break;
                    case GO_SUCCESS:
                        Bundle bundle = new Bundle();
                        bundle.putInt("success_type", RegisterSuccessActivity.REGISTERSUCCESS);
                        ActivityUtils.startMainActivity(activity, RegisterSuccessActivity.class,bundle, true);
                        break;


                }

            }
        }
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending message and callback, so no route fires after
            // destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Listeners go first: cancel also calls onAnimationEnd, which would route.
        if (animatorSet != null) {
            // For example, if the zoom is still running at destroy, removing the listener first
            // keeps cancel from calling toActivity.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish replaces the default exit transition with a fade in and out.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }


}
