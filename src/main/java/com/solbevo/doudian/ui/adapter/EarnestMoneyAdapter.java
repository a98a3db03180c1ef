/*
 * Shows one row per ExtendsPrototypesData entry, each with a formatted title and a description.
 * addData replaces the whole list; onBindViewHolder reads the entry at the given position and
 * fills the row's two TextViews.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.StrictSelectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴纳结算
 */

public class EarnestMoneyAdapter extends RecyclerView.Adapter<EarnestMoneyAdapter.ViewHolder> {

    private static final String TAG = "LableAdapter";

    private Activity mActivity;

    private List<StrictSelectionBean.ExtendsPrototypesData> resultlist;

    public EarnestMoneyAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        resultlist = new ArrayList<>();
    }

    /**
     * Clears first, so each call replaces the rows rather than adding to them, and the entries are
     * copied into the adapter's own list.
     */
    public void addData(List<StrictSelectionBean.ExtendsPrototypesData> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    @Override
    public EarnestMoneyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earnest_money, parent, false);
        EarnestMoneyAdapter.ViewHolder vh = new EarnestMoneyAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        StrictSelectionBean.ExtendsPrototypesData result = resultlist.get(position);
        // Any occurrence of the literal text earnest_money_strTitle in the string resource is
        // replaced by the entry's title, and the result is parsed as HTML so its markup is
        // rendered as styled text.
        String titleStr = mActivity.getResources().getString(R.string.earnest_money_strTitle);
        // With an empty title or description the matching view is left as it was.
        if (!TextUtils.isEmpty(result.getTitle_Chengyijin())) {
            holder.earnest_money_tvTitle.setText(Html.fromHtml(titleStr.replace("earnest_money_strTitle", result.getTitle_Chengyijin())));
        }
        if (!TextUtils.isEmpty(result.getDescription_Chengyijin())) {
            holder.earnest_money_tvContent.setText(result.getDescription_Chengyijin());
        }

    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.earnest_money_tvTitle)
        TextView earnest_money_tvTitle;
        @BindView(R.id.earnest_money_tvContent)
        TextView earnest_money_tvContent;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
