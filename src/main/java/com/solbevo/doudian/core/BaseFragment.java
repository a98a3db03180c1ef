/*
 * Base for fragments that supply a layout id and an initView hook; onCreateView inflates the
 * layout, binds views with ButterKnife and then calls initView. A helper fills a shared toolbar
 * found in that layout.
 */
package com.solbevo.doudian.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solbevo.doudian.R;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {


    /**
     * Kept across view recreation: once inflated, later onCreateView calls reuse this view instead
     * of inflating again.
     */
    protected View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        // Binding and initView run on every onCreateView, even when the cached view is reused, so
        // initView must tolerate repeat calls.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    protected abstract void initView();

    protected abstract int getLayoutResource();


    /**
     * Uses rootView, so call it only after onCreateView; the layout must contain tv_title, or
     * setText fails on a null view.
     */
    protected void setUpCommonBackTooblBar(String title, int toolbar_right_img_res_id) {
        RelativeLayout mRlLeftBack=(RelativeLayout)rootView.findViewById(R.id.rl_left_back);
        ImageView mIvRight = (ImageView)rootView.findViewById(R.id.iv_right);
        TextView mTvTitle=(TextView)rootView.findViewById(R.id.tv_title);

        mTvTitle.setText(title);
        // Zero means no image, leaving whatever iv_right already shows in the layout.
        if (toolbar_right_img_res_id != 0) {
            mIvRight.setImageResource(toolbar_right_img_res_id);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
