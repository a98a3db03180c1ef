/*
 * An activity that pages through a list of pictures passed in the starting intent, with a
 * "current/total" label, a save button and a guide overlay shown while a static flag is set.
 * initView sets the status bar colour and calls init. init reads the start index and the list from
 * the extras, wires the pager adapter and keeps imagePathStr on the URL of the visible page.
 * Tapping the pager, or a finish request from the adapter, closes the screen with a fade. The save
 * button downloads the current URL, decodes it to a Bitmap, stores it through ImageUtils and
 * reports the outcome by toast.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.DouDianPictureBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.viewpageradapter.MyViewPagerAdapter;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.SPUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.viewpager.ViewPagerFix;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 功能描述：图片浏览
 */

public class ViewOfDialogFragment extends BaseActivity {

    private static final String TAG = "ViewOfDialogFragment";
    @BindView(R.id.dialog_view_ofVp)
    ViewPagerFix dialog_view_ofVp;
    @BindView(R.id.dialog_view_ofRl)
    TextView dialog_view_ofRl;
    @BindView(R.id.dialog_view_TvPosition)
    TextView dialog_view_TvPosition;
    @BindView(R.id.dialog_firstview)
    LinearLayout dialog_firstview;

    private int position;
    private List<DouDianPictureBean.DouDianPictureListData> imageList;
    private MyViewPagerAdapter mPagerAdapter;
    private Bundle bundle;
    /**
     * URL of the picture on the visible page; the save button reads it and skips the download when
     * it is empty.
     */
    private String imagePathStr;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_view_of;
    }

    @Override
    public void initView() {
        //设置状态栏颜色
        SetStatusBarColor(R.color.color_ahple);
        init();
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition takes effect only when called right after finish, so every
        // close of this screen uses the fade instead of the default animation.
        super.finish();
        //设置动画效果
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    private void init() {
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_xy_id, UMengStatisticsUtils.Statistics_xy_inage);
        // The static flag decides whether the guide overlay covers the pager; closeFirstGuide
        // clears it.
        if (ConstantsUtils.isFirstGuiduViewOf) {
            dialog_firstview.setVisibility(View.VISIBLE);
        } else {
            dialog_firstview.setVisibility(View.GONE);
        }
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extras carry a zero-based start index and a serializable picture list. The label
            // is one-based, so index 0 of a five-item list shows "1/5".
            position = bundle.getInt("view_position");
            imageList = (List<DouDianPictureBean.DouDianPictureListData>) bundle.getSerializable("view_imageList");
            dialog_view_TvPosition.setText((position + 1) + "/" + imageList.size());
        }
        // Keeps up to two pages on each side of the current one alive, so neighbouring images are
        // already loaded when the user swipes.
        dialog_view_ofVp.setOffscreenPageLimit(2);
        mPagerAdapter = new MyViewPagerAdapter(this, imageList);
        dialog_view_ofVp.setAdapter(mPagerAdapter);
        // Jumping to the start page needs the adapter to be set first. It happens before the
        // listener below is registered, so no onPageSelected is fired for the start page.
        dialog_view_ofVp.setCurrentItem(position);
        dialog_view_ofVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change moves the save target and the counter together; for example,
                // selecting index 2 of 5 gives "3/5".
                imagePathStr = imageList.get(position).getOssUrl();
                dialog_view_TvPosition.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the save target for the start page, which the page-change listener never reported.
        imagePathStr = imageList.get(position).getOssUrl();
        mPagerAdapter.setMyViewPagerAInterface(new MyViewPagerAdapter.MyViewPagerAInterface() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onPhotoTap(String imagePath) {
            }
        });
    }

    @OnClick({R.id.dialog_view_ofVp, R.id.dialog_view_ofRl, R.id.dialog_firstview})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.dialog_view_ofVp:
                finish();
                break;
            case R.id.dialog_view_ofRl:
                LogUtils.logi("当前图片地址：" + imagePathStr);
                if (!TextUtils.isEmpty(imagePathStr)) {
                    asyncGet(imagePathStr);
                }
                break;
            case R.id.dialog_firstview://关闭第一次引导
                closeFirstGuide();
                break;
        }
    }

    /**
     * 关闭第一次引导
     */
    private void closeFirstGuide() {
        // The value is written to preferences and then read back into the static flag with a
        // default of true, so the in-memory flag matches what was stored. The overlay is then
        // hidden at once.
        SPUtils.getInstance(MyApp.getAppContext()).putBoolean("isFirstGuiduViewOf", false);
        ConstantsUtils.isFirstGuiduViewOf = SPUtils.getInstance(MyApp.getAppContext()).getBoolean("isFirstGuiduViewOf", true);
        dialog_firstview.setVisibility(View.GONE);
    }

    /**
     * 下载图片并保存到本地
     *
     * @param url
     */
    private void asyncGet(String url) {
        //判断网络状态
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            // The download is attempted only when a connection is reported; without one the method
            // returns silently, with no toast.
            OkHttpHelper.getInstance().getDownloadImage(url, new SimpleCallback<byte[]>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, byte[] listResult) {

                    LogUtils.logi("获取成功");
                    // 将二进制数据转换为图像
                    Bitmap bitmap = BitmapFactory.decodeByteArray(listResult, 0, listResult.length);
                    //将bitmap 保存到本地;
                    if (bitmap == null || ImageUtils.saveNetConnectedImage(bitmap) == null) {
                        // Reached when the bytes do not decode to a Bitmap, because
                        // decodeByteArray returns null, or when saveNetConnectedImage returns
                        // null; both cases are reported as a failed save.
                        ToastUitl.showShort("保存图片失败");
                        return;
                    }
                    ToastUitl.showShort("保存图片成功");
                    // The second analytics event is logged only for saves that succeeded.
                    MobclickAgent.onEvent(ViewOfDialogFragment.this, UMengStatisticsUtils.Statistics_xy_id, UMengStatisticsUtils.Statistics_xy_save);
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // onError gets a response carrying an error code, while onFailure gets only
                    // the request because no response arrived; both show the same failure toast.
                    LogUtils.logi("获取失败");
                    ToastUitl.showShort("保存图片失败");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUitl.showShort("保存图片失败");
                }
            });
        }


    }
}
