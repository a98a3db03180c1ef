/*
 * A RecyclerView adapter that shows plain strings, one TextView per row, and passes the tapped
 * string to a MyHistoryInterface listener. addData replaces the whole list. Each bind sets the
 * row's text and a click listener that captures that row's string.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private static final String TAG = "HistoryAdapter";
    private Activity mActivity;
    /**
     * The adapter owns this list; addData copies entries into it rather than keeping the caller's
     * list.
     */
    private List<String> resultlist;
    public HistoryAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        resultlist = new ArrayList<>();
    }


    /**
     * The old entries are dropped before the new ones are added, so the list equals the argument
     * afterwards; this method does not notify the RecyclerView.
     */
    public void addData(List<String> result) {
        resultlist.clear();
        resultlist.addAll(result);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_textview, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }




    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    final String result = resultlist.get(position);
        // An empty entry clears the text the recycled view held.
        if (!TextUtils.isEmpty(result)){
            holder.search_tv.setText(result);
        }else {
            holder.search_tv.setText("");
        }
        // The listener is replaced on each bind, so a tap reports the string bound to that row
        // most recently, including an empty one.
        holder.search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setMyHistoryInterface must have been called before any row is tapped.
                myHistoryInterface.onHistory(result);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_tv)
        TextView search_tv;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public interface MyHistoryInterface {

        void onHistory(String result);
    }
    /**
     * Set through setMyHistoryInterface and read only when a row is tapped.
     */
    private MyHistoryInterface myHistoryInterface;
    public void setMyHistoryInterface(MyHistoryInterface myHistoryInterface){
        this.myHistoryInterface=myHistoryInterface;
    }
}
