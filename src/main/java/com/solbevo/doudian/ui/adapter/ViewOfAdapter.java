/*
 * Shows a list of pictures and opens a detail screen when one is tapped. addData replaces the
 * whole backing list with the given items but does not notify the adapter, so the caller must
 * refresh the view afterwards. Each bind loads the item's image URL and sets a click listener. The
 * listener hands the full list and the tapped position to ViewOfDialogFragment through
 * ActivityUtils.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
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
import com.solbevo.doudian.ui.fragment.dialogfragment.ViewOfDialogFragment;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  看过TA的 adapter
 */
public class ViewOfAdapter extends RecyclerView.Adapter<ViewOfAdapter.ViewHolder> {

    private static final String TAG = ViewOfAdapter.class.getSimpleName();
    private List<DouDianPictureBean.DouDianPictureListData> resultlist;
    private Activity mActivity;

    public ViewOfAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        resultlist = new ArrayList<>();
    }

    /**
     * Clears first, so repeated calls replace the items instead of appending to them.
     */
    public void addData(List<DouDianPictureBean.DouDianPictureListData> resultlist){
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    @Override
    public ViewOfAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_of, parent, false);
        ViewOfAdapter.ViewHolder vh = new ViewOfAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewOfAdapter.ViewHolder holder, final int position) {
        final DouDianPictureBean.DouDianPictureListData result = resultlist.get(position);
        // No load starts when the URL is empty.
        if (!TextUtils.isEmpty(result.getOssUrl())) {
            ImageLoaderUtils.display(holder.item_view_of_IvImage.getContext(), holder.item_view_of_IvImage, result.getOssUrl());
        }

        // A new listener replaces the old one on each bind and keeps the position this bind was
        // given.
        holder.item_view_of_IvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toImageDetail(position);
            }
        });
    }

    private void toImageDetail(int position) {
        // Nothing opens while the list is empty.
        if (resultlist != null && resultlist.size() > 0) {
            Bundle bundle = new Bundle();
            // ArrayList is Serializable, so the cast holds for the list made in the constructor;
            // its items must also be serializable for the bundle to be written.
            bundle.putSerializable("view_imageList", (Serializable) resultlist);
            bundle.putInt("view_position", position);
            ActivityUtils.startMainActivity(mActivity, ViewOfDialogFragment.class, bundle,false);
        }
    }


    @Override
    public int getItemCount() {
        return resultlist.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view_of_IvImage)
        ImageView item_view_of_IvImage;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }

    }
}
