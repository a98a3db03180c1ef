/*
 * Shows project records in a RecyclerView, one item_strict_selection row per record. The adapter
 * holds the activity and the list given to addData; onCreateViewHolder inflates a row whose
 * ViewHolder gets its views from ButterKnife, and onBindViewHolder fills it from the record at
 * that position. Each bind sets every view it touches in every branch, because a holder is reused
 * for other records. Taps on the row or on the card area both go through toDetail, which opens one
 * of four screens chosen by tap target and project type.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.ui.activity.BBusinessCardActivity;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.ScoutActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfoArrAdapter extends RecyclerView.Adapter<ProjectInfoArrAdapter.ViewHolder> {
    private static final String TAG = "ProjectInfoArrAdapter";
    /**
     * Loads the drawable in getTitle and is the context for launching detail screens.
     */
    private Activity mActivity;
    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<StrictSelectionBean.PageStarResult> resultlist;

    public ProjectInfoArrAdapter(Activity activity) {
        mActivity = activity;
        resultlist = new ArrayList<>();

    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show on the next bind;
     * data must not be null, because getItemCount calls size on it.
     */
    public void addData(List<StrictSelectionBean.PageStarResult> data) {
        this.resultlist = data;
    }

    @Override
    public ProjectInfoArrAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row; viewType is
        // ignored and every row uses this layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strict_selection, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProjectInfoArrAdapter.ViewHolder holder, int position) {
        // position must lie within resultlist; result is final so the click listeners below can
        // capture it.
        final StrictSelectionBean.PageStarResult result = resultlist.get(position);
        // Fixed states for each bind: row and divider shown, purchase bar, description and the
        // second card area hidden.
        holder.item_strict_selectionRl.setVisibility(View.VISIBLE);
        holder.fl_item_strict_selection_line.setVisibility(View.VISIBLE);
        holder.item_strict_selectionLlPurchase.setVisibility(View.GONE);
        holder.tv_item_strict_selectionContent.setVisibility(View.GONE);
        holder.iv_item_strict_selectionLL1.setVisibility(View.GONE);
        // Swaps in full-width, full-height params with zero margins on each bind, replacing
        // whatever params the inflated layout gave this view.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutParams.setMargins(0, 0, 0, 0);
        holder.ll_item_strict_selection.setLayoutParams(mLayoutParams);
        if (!TextUtils.isEmpty(result.getPreviewImageUrl())) {
            ImageLoaderUtils.display(holder.iv_item_strict_selectionBgImage.getContext(), holder.iv_item_strict_selectionBgImage, result.getPreviewImageUrl());
        } else {
            // Clearing cancels any pending load and empties the view, so a reused row does not
            // keep the previous record's picture.
            Glide.clear(holder.iv_item_strict_selectionBgImage);
        }
        // String.valueOf never returns an empty string, so the first test always passes and only
        // isOnlyBuy decides whether the badge shows.
        if (!TextUtils.isEmpty(String.valueOf(result.isOnlyBuy())) && result.isOnlyBuy()) {
            holder.iv_item_strict_selection_dianfu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_strict_selection_dianfu.setVisibility(View.GONE);
        }
        // Same pattern: the free badge shows only when the sample price is exactly 0, so 0 shows
        // it while 5 or -1 hide it.
        if (!TextUtils.isEmpty(String.valueOf(result.getSampleBuyPrice())) && result.getSampleBuyPrice() == 0) {
            holder.iv_item_strict_selection_mianfei.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_strict_selection_mianfei.setVisibility(View.GONE);
        }
        // Replaced further down by the plain or icon-prefixed title.
        holder.tv_item_strict_selectionTitle.setText(!TextUtils.isEmpty(result.getProjectName()) ? result.getProjectName() : "");
        holder.tv_item_strict_selectionContent.setText(!TextUtils.isEmpty(result.getProjectDescription()) ? result.getProjectDescription() : "");
        if (result.getNameCardInfo() != null) {
            if (!TextUtils.isEmpty(result.getNameCardInfo().getLogoUrl())) {
                ImageLoaderUtils.display(holder.iv_item_strict_selectionHeadImage.getContext(), holder.iv_item_strict_selectionHeadImage, result.getNameCardInfo().getLogoUrl());
            } else {
                Glide.clear(holder.iv_item_strict_selectionHeadImage);
            }
            // Joins name and position with a separator when both exist, so name A and position B
            // give "A | B"; otherwise it shows whichever exists, or empty text.
            if (!TextUtils.isEmpty(result.getNameCardInfo().getContactsTrueName()) && !TextUtils.isEmpty(result.getNameCardInfo().getContactsPosition())) {
                holder.tv_item_strict_selectionName.setText(result.getNameCardInfo().getContactsTrueName() + " | " + result.getNameCardInfo().getContactsPosition());
            } else if (!TextUtils.isEmpty(result.getNameCardInfo().getContactsTrueName()) && TextUtils.isEmpty(result.getNameCardInfo().getContactsPosition())) {
                holder.tv_item_strict_selectionName.setText(result.getNameCardInfo().getContactsTrueName());
            } else if (TextUtils.isEmpty(result.getNameCardInfo().getContactsTrueName()) && !TextUtils.isEmpty(result.getNameCardInfo().getContactsPosition())) {
                holder.tv_item_strict_selectionName.setText(result.getNameCardInfo().getContactsPosition());
            } else {
                holder.tv_item_strict_selectionName.setText("");
            }
        } else {
            // Without card info both avatar and name are cleared, so nothing from the row's
            // previous record remains.
            Glide.clear(holder.iv_item_strict_selectionHeadImage);
            holder.tv_item_strict_selectionName.setText("");
        }
        long realeaseTime;
        // A nonzero release time wins; a record with release time 0 falls back to its creation
        // time for both the today check and the age text.
        if (!TextUtils.isEmpty(String.valueOf(result.getReleaseTime())) && result.getReleaseTime() != 0) {
            realeaseTime = result.getReleaseTime();
        } else {
            realeaseTime = result.getCreateTime();
        }
        String title = "";
        if (!TextUtils.isEmpty(result.getProjectName())) {
            title = result.getProjectName();
        }
        // Records released today get the icon-prefixed title; getTitle returns null only for an
        // empty title, and then the text is empty.
        if (TimeUtil.isToday(realeaseTime)) {
            holder.tv_item_strict_selectionTitle.setText(getTitle(title, R.mipmap.iv_zuixin) != null ? getTitle(title, R.mipmap.iv_zuixin) : "");
        } else {
            holder.tv_item_strict_selectionTitle.setText(title);
        }
        holder.tv_item_strict_selectionStoreType.setText(TimeUtil.getfriendlyTime2(realeaseTime));
        // TANDIAN_TEXT projects show agent-shop and many-pay counts. All others put the
        // tel-contact and pay counts into the same two views. The counts are strings and are
        // appended as they are; a missing count leaves its view empty.
        holder.tv_item_strict_selectionTvAgentShopNumber.setText("");
        holder.tv_item_strict_selectionTvManyPayNumber.setText("");
        if (result.getExtendsPrototypes() != null) {
            // Project type picks which pair of counts fills the two views; a null or any other
            // type takes the else branch.
            if (!TextUtils.isEmpty(result.getProjectType()) && ConstantsUtils.TANDIAN_TEXT.equals(result.getProjectType())) {
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getAgentShopNumber())) {
                    holder.tv_item_strict_selectionTvAgentShopNumber.setText(result.getExtendsPrototypes().getAgentShopNumber() + "人评价过");
                }
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getManyPayNumber())) {
                    holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getExtendsPrototypes().getManyPayNumber() + "人购买过");
                }

            } else {
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getTelNumber())) {
                    holder.tv_item_strict_selectionTvAgentShopNumber.setText("乙方被联系过 " + result.getExtendsPrototypes().getTelNumber() + " 次");
                }
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getPayNumber())) {
                    holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getExtendsPrototypes().getPayNumber() + "人购买过");
                }
            }
        }
        //详情
        holder.ll_item_strict_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(result, false);
            }
        });
        // This area opens the card screen instead of the project; both listeners are set again on
        // each bind, so a reused row's taps go to its current record.
        holder.iv_item_strict_selectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(result, true);
            }
        });
    }

    /**
     * Builds a title led by an inline icon: for "Cafe" the text becomes a no-break space, a space
     * and "Cafe", and the span draws the drawable over the first character, leaving the space as a
     * gap before the words. Returns null for an empty title.
     */
    private SpannableString getTitle(String info, int image) {
        SpannableString msp = null;
        if (TextUtils.isEmpty(info)) {
            return msp;
        } else {
            msp = new SpannableString("\u00a0 " + info);
            Drawable d = mActivity.getResources().getDrawable(image);
            // ImageSpan draws within these bounds, and a drawable's bounds start at zero size, so
            // they are set to its intrinsic width and height.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            // Covers only index 0, the no-break space; EXCLUSIVE_EXCLUSIVE keeps the span from
            // growing when text is inserted at its edges.
            msp.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return msp;
        }
    }

    /**
     * Picks one of four screens: isCardDetail chooses card or project screen, then TANDIAN_TEXT
     * projects get the scout or shop variant. Card screens get the publisher id under
     * nameCardInfoId, project screens the record id under prjectId.
     */
    private void toDetail(StrictSelectionBean.PageStarResult result, boolean isCardDetail) {
        Bundle bundle = new Bundle();
        if (isCardDetail) {
            bundle.putString("nameCardInfoId", result.getNameCardUserId());
            if (!TextUtils.isEmpty(result.getProjectType()) && ConstantsUtils.TANDIAN_TEXT.equals(result.getProjectType())) {
                ActivityUtils.startActivity(mActivity, ScoutActivity.class, bundle, false);
            } else {
                ActivityUtils.startActivity(mActivity, BBusinessCardActivity.class, bundle, false);
            }
        } else {
            bundle.putString("prjectId", result.getId());
            if (!TextUtils.isEmpty(result.getProjectType()) && ConstantsUtils.TANDIAN_TEXT.equals(result.getProjectType())) {
                ActivityUtils.startActivity(mActivity, InfoTheShopDetailActivity.class, bundle, false);
            } else {
                ActivityUtils.startActivity(mActivity, StrictSelectionDetailActivity.class, bundle, false);
            }
        }
    }


    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * The constructor fills each field through ButterKnife.bind, which throws if any listed id is
     * missing from the item layout; the fields stay package-private so the binder in this package
     * can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_item_strict_selection_line)
        FrameLayout fl_item_strict_selection_line;
        @BindView(R.id.iv_item_strict_selectionLL1)
        LinearLayout iv_item_strict_selectionLL1;
        @BindView(R.id.ll_item_strict_selection)
        LinearLayout ll_item_strict_selection;
        @BindView(R.id.iv_item_strict_selectionHeadImage)
        ImageView iv_item_strict_selectionHeadImage;
        @BindView(R.id.iv_item_strict_selectionBgImage)
        ImageView iv_item_strict_selectionBgImage;
        @BindView(R.id.iv_item_strict_selection_dianfu)
        ImageView iv_item_strict_selection_dianfu;
        @BindView(R.id.iv_item_strict_selection_mianfei)
        ImageView iv_item_strict_selection_mianfei;
        @BindView(R.id.tv_item_strict_selectionName)
        TextView tv_item_strict_selectionName;
        @BindView(R.id.tv_item_strict_selectionTitle)
        TextView tv_item_strict_selectionTitle;
        @BindView(R.id.tv_item_strict_selectionContent)
        TextView tv_item_strict_selectionContent;
        @BindView(R.id.tv_item_strict_selectionStoreType)
        TextView tv_item_strict_selectionStoreType;
        @BindView(R.id.tv_item_strict_selectionTvAgentShopNumber)
        TextView tv_item_strict_selectionTvAgentShopNumber;
        @BindView(R.id.tv_item_strict_selectionTvManyPayNumber)
        TextView tv_item_strict_selectionTvManyPayNumber;
        @BindView(R.id.iv_item_strict_selectionLL)
        LinearLayout iv_item_strict_selectionLL;
        @BindView(R.id.item_strict_selectionRl)
        RelativeLayout item_strict_selectionRl;
        @BindView(R.id.item_strict_selectionLlPurchase)
        LinearLayout item_strict_selectionLlPurchase;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
