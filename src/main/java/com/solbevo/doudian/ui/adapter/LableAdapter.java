package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.DouDianTagListBean;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One checkbox per tag. Ids of checked tags go to systemTagList and their names to
 * systemTagNameList, both in the same order. Callers read them through getResultlist and
 * getResultlistTagName.
 */
public class LableAdapter extends RecyclerView.Adapter<LableAdapter.ViewHolder> {
    private static final String TAG = "LableAdapter";
    private Activity mActivity;
    private List<DouDianTagListBean.DouDianTagListResultData> resultlist;
    private List<String> taglist;
    private List<String> systemTagList;
    private List<String> systemTagNameList;

    public LableAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        this.resultlist = new ArrayList<>();
        this.systemTagList =  new ArrayList<>();
        this.systemTagNameList = new ArrayList<>();
    }

    /**
     * Ids that should start checked. Each joins the selection when its row is bound.
     */
    public void setTaglist(List<String> taglist) {
        this.taglist = taglist;
    }

    /**
     * Replaces the items rather than appending, and forgets the checked ones. The list passed in
     * is copied, so later edits to it are not seen. The view updates only after the caller
     * notifies the adapter.
     */
    public void addData(List<DouDianTagListBean.DouDianTagListResultData> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        this.systemTagList.clear();
        this.systemTagNameList.clear();
    }

    @Override
    public LableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lable, parent, false);
        LableAdapter.ViewHolder vh = new LableAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final LableAdapter.ViewHolder holder, int position) {
        final DouDianTagListBean.DouDianTagListResultData result = resultlist.get(position);
        if (!TextUtils.isEmpty(result.getTagName())) {
            holder.item_lable_tvCb.setText(result.getTagName());
        } else {
            holder.item_lable_tvCb.setText("");
        }
        // A recycled holder still carries the listener of its previous item
        holder.item_lable_tvCb.setOnCheckedChangeListener(null);
        // The listener is detached at this point, so the setChecked call below does not fire it.
        // A preset id joins the selection lists when its row is bound and it is not in them yet.
        // The box then shows whether the id is selected, so a rebind neither repeats an id nor
        // unticks a box the user ticked.
        if (taglist != null && taglist.size() > 0 ) {
            if (taglist.contains(result.getId()) && !systemTagList.contains(result.getId())) {
                systemTagList.add(result.getId());
                systemTagNameList.add(result.getTagName());
            }
        }
        holder.item_lable_tvCb.setChecked(systemTagList.contains(result.getId()));
        // Attached only after the bind's own setChecked call, so only user toggles reach it.
        holder.item_lable_tvCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (systemTagList !=null){
                    if(isChecked){
                        systemTagList.add(result.getId());
                        systemTagNameList.add(result.getTagName());
                    }else {
                        // remove(Object) drops only the first equal entry.
                        systemTagList.remove(result.getId());
                        systemTagNameList.remove(result.getTagName());
                    }
                }
                LogUtils.logi(TAG + " , " + systemTagList);
                LogUtils.logi(TAG + " , " + systemTagNameList);
                LogUtils.logi(TAG + " , " + StringUtils.ListToString(systemTagList ,","));
            }
        });
    }

    /**
     * Returns the live list, not a copy. It holds ids in the order they were checked.
     */
    public List<String> getResultlist() {
        return systemTagList;
    }

    /**
     * Runs parallel to getResultlist and holds tag names instead of ids.
     */
    public List<String> getResultlistTagName() {
        return systemTagNameList;
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_lable_tvCb)
        CheckBox item_lable_tvCb;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
