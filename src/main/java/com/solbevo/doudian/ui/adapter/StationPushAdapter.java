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

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.WebSiteInMessagesBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.DisplayUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.TimeUtil;
import com.solbevo.doudian.widget.customtextview.ExpandTextView2;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  站内推送
 */
public class StationPushAdapter extends RecyclerView.Adapter<StationPushAdapter.ViewHolder> {

    private static final String TAG = StationPushAdapter.class.getSimpleName();
    private List<WebSiteInMessagesBean.WebSiteInMessagesData> resultlist;
    private Activity mActivity;

    private View nodata_layout;
    /**
     * Starts at ConstantsUtils.PAGEINTDX, but loadFirst always resets it to 0, and onSuccess
     * clears the list only for a reply to page 0. A next page that brings no rows is taken back.
     */
    private int page = ConstantsUtils.PAGEINTDX;

    public StationPushAdapter(Activity mActivity,  View nodata_layout) {
        this.mActivity = mActivity;
        this.nodata_layout = nodata_layout;
        resultlist = new ArrayList<>();
    }

    @Override
    public StationPushAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_station_push, parent, false);
        StationPushAdapter.ViewHolder vh = new StationPushAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(StationPushAdapter.ViewHolder holder, int position) {
        WebSiteInMessagesBean.WebSiteInMessagesData result = resultlist.get(position);
        if (!TextUtils.isEmpty(result.getTitle())) {
            holder.item_station_pushTvTitle.setText(result.getTitle());
        } else {
            holder.item_station_pushTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(result.getContent())) {
            // The expandable text is measured against the screen width minus 50 sp converted to
            // px, and collapses to two lines.
            holder.item_station_pushTvContent.initWidth(DisplayUtil.getScreenWidth(mActivity) - DisplayUtil.sp2px( 50));
            holder.item_station_pushTvContent.setMaxLines(2);
            holder.item_station_pushTvContent.setCloseText(result.getContent());
        } else {
            holder.item_station_pushTvContent.setCloseText("");
        }
        if (!TextUtils.isEmpty(String.valueOf(result.getCreateTime()))) {
            holder.item_station_pushTvTime.setText(TimeUtil.formatData2(String.valueOf(result.getCreateTime())));
        }

    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * 下拉刷新
     */
    public void loadFirst() {
        // Page 0 makes the next successful response replace the list instead of appending to it.
        page = 0;
        initData();
    }

    /**
     * 上拉刷新
     */
    public void loadNextPage() {
        // The page advances before the request is sent; initData takes it back when the page
        // brings no rows.
        page++;
        initData();
    }

    /**
     * 获取数据
     */
    private void initData() {
        final int requested = page;
        // With no network nothing is requested, and neither the list nor the no-data view changes;
        // a next page is taken back.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", page);
            map.put("pageSize",  ConstantsUtils.PAGESIZE);
            OkHttpHelper.getInstance().post(ApiConstants.getWebSiteInMessages, map,
                    new SimpleCallback<WebSiteInMessagesBean>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, WebSiteInMessagesBean listResult) {
                            LogUtils.logi("获取站内推送成功" );
                            // Rows are added only when the result exists, reports success and
                            // carries at least one item. Any other reply to the first page clears
                            // the rows and shows the no-data view; an empty later page leaves the
                            // rows as they are and takes the page back.
                            if (listResult.getResult() != null && listResult.getResult().isResult() &&
                                    listResult.getResult().getData() != null
                                    && listResult.getResult().getData().size() > 0) {
                                // Only the first page replaces the rows; every later page appends
                                // after them.
                                if (requested == 0) {
                                    resultlist.clear();
                                }
                                resultlist.addAll(listResult.getResult().getData());
                                nodata_layout.setVisibility(View.GONE);
                                notifyDataSetChanged();
                            } else if (requested == 0) {
                                resultlist.clear();
                                notifyDataSetChanged();
                                nodata_layout.setVisibility(View.VISIBLE);
                            } else if (page == requested) {
                                page--;
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            // Failures are logged and a next page is taken back; the rows and
                            // the no-data view keep their state.
                            LogUtils.logi( "获取站内推送失败" );
                            if (requested > 0 && page == requested) {
                                page--;
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            if (requested > 0 && page == requested) {
                                page--;
                            }
                        }
                    });
        } else if (requested > 0) {
            page--;
        }
    }


    /**
     * The fields are filled by ButterKnife in the constructor, so a layout without one of these
     * ids fails at creation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_station_pushTvTitle)
        TextView item_station_pushTvTitle;
        @BindView(R.id.item_station_pushTvTime)
        TextView item_station_pushTvTime;
        @BindView(R.id.item_station_pushTvContent)
        ExpandTextView2 item_station_pushTvContent;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }

    }
}
