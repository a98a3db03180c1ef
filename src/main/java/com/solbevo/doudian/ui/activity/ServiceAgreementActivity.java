/*
 * Shows a web page in a web view, with a progress bar over it while the page loads; the page
 * address comes from the launching intent's extras under "loadUrl". initView reads the extras,
 * sets up the web view, starts the load and installs a chrome client that drives the progress bar.
 * With no extras the activity finishes at once. Resume and pause are passed on to the web view,
 * and onDestroy tears the web view down and nulls the field, so the lifecycle methods check it for
 * null first.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;

/**
 * 功能介绍：服务协议页面<br>
 */

public class ServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.service_agreementWv)
    WebView service_agreementWv;
    @BindView(R.id.service_agreementPb)
    ProgressBar service_agreementPb;

    private Bundle bundle;
    private String loadUrl;
    /**
     * Kept as a field so onDestroy can turn features back off; it stays null when initView
     * finished early for lack of extras.
     */
    private WebSettings webSettings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_agreement;
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (null != bundle) {
            // If the extras hold no "loadUrl" entry this is null, and that null is what reaches
            // loadUrl below.
            loadUrl = bundle.getString("loadUrl");

            webSettings = service_agreementWv.getSettings();

            // 开启Javascript在Android的webview
            webSettings.setJavaScriptEnabled(true);
            // 是否允许访问内容提供者
            webSettings.setAllowContentAccess(true);//默认true
            // 设置Web视图是否应该使用应用程序缓存API(开启缓存机制)
            webSettings.setAppCacheEnabled(false);//默认false
            // 设置是否应该使用其内置的缩放机制
            webSettings.setBuiltInZoomControls(false);//默认false
            // 设置此WebView是否支持viewport，true表示支持
            webSettings.setUseWideViewPort(true);//默认false
            // 设置缩放模式，true表示将其缩小到适当的屏幕大小
            webSettings.setLoadWithOverviewMode(true);//默认false
            //  设置布局算法为单列布局
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


            if (service_agreementWv != null) {
                service_agreementWv.loadUrl(loadUrl);
                service_agreementWv.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // At 100 the load is done and the bar is hidden; any lower value shows it
                        // at that value, e.g. 40 makes the bar visible and sets it to 40.
                        if (newProgress == 100) {
                            service_agreementPb.setVisibility(View.GONE);
                        } else {
                            service_agreementPb.setVisibility(View.VISIBLE);
                            service_agreementPb.setProgress(newProgress);
                        }

                        super.onProgressChanged(view, newProgress);
                    }
                });
            }
        } else {
            // Without extras there is no address to load, so the screen closes instead of showing
            // an empty page.
            finish();
        }
    }

    @Override
    public void initToolBar() {
        // Common back toolbar with an empty title.
        setUpCommonBackTooblBar("", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != service_agreementWv) {
            // Pairs with onPause below, so the web view picks up the work it paused when the
            // activity left the foreground.
            service_agreementWv.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != service_agreementWv) {
            service_agreementWv.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放WebView对象
        if (null != service_agreementWv) {
            // webSettings is set only when initView found extras, so this block is skipped when
            // the screen closed early.
            if (null != webSettings) {
                webSettings.setJavaScriptEnabled(false);
                webSettings.setBuiltInZoomControls(true);
            }
            service_agreementWv.clearView(); //此方法已不建议使用
            service_agreementWv.removeAllViews();
            service_agreementWv.clearHistory();
            service_agreementWv.clearCache(true);
            service_agreementWv.destroy();
            // Nulling the field makes the null checks in onResume and onPause skip the destroyed
            // web view.
            service_agreementWv = null;
        }
    }
}
