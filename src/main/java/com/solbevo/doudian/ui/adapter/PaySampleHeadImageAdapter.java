/*
 * Displays the images of a picture list in a RecyclerView, one ImageView row per item, capped at
 * six rows. addData replaces the held items, getItemCount limits how many positions exist, and
 * onBindViewHolder loads each position's URL through ImageLoaderUtils. The adapter never notifies
 * itself, so callers must do so after addData.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.DouDianPictureBean;
import com.solbevo.doudian.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class PaySampleHeadImageAdapter extends RecyclerView.Adapter<PaySampleHeadImageAdapter.ViewHolder> {
    private static final String TAG = "PaySampleHeadImageAdapter";
    private Activity mActivity;
    private List<DouDianPictureBean.DouDianPictureListData> resultlist;

    public PaySampleHeadImageAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        this.resultlist = new ArrayList<>();
    }


    /**
     * Clears and then copies, so later edits to the caller's list are not seen; a null argument
     * throws from addAll after the old items are already gone.
     */
    public void addData(List<DouDianPictureBean.DouDianPictureListData> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    @Override
    public PaySampleHeadImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pay_sample_head_image, parent, false);
        PaySampleHeadImageAdapter.ViewHolder vh = new PaySampleHeadImageAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final PaySampleHeadImageAdapter.ViewHolder holder, int position) {
        final DouDianPictureBean.DouDianPictureListData result = resultlist.get(position);
        // A null or empty URL loads nothing and leaves the ImageView untouched.
        if (!TextUtils.isEmpty(result.getOssUrl())) {
            ImageLoaderUtils.display(holder.item_pay_sample_head_imageIvImage.getContext(),
                    holder.item_pay_sample_head_imageIvImage, result.getOssUrl());
        }
    }

    @Override
    public int getItemCount() {
        // Never more than six: 9 items give 6, 4 give 4, none give 0, so onBindViewHolder only
        // sees positions 0 to 5.
        int count = 0;
        if (resultlist != null && resultlist.size() > 0) {
            if (resultlist.size() >= 6) {
                count = 6;
            } else {
                count = resultlist.size();
            }
        }
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pay_sample_head_imageIvImage)
        ImageView item_pay_sample_head_imageIvImage;

        public ViewHolder(View contentView) {
            super(contentView);
            // The image field is set here, before any bind call reads it.
            ButterKnife.bind(this, contentView);
        }
    }
}
