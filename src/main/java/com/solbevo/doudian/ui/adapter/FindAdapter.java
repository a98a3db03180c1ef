/*
 * Shows a paged list of categories, each row with a title, subtitle and poster, and opens a detail
 * list screen for a tapped row. loadFirst and loadNextPage set the page counter and call initData.
 * initData posts pageIndex and pageSize, and on a successful non-empty response it replaces the
 * list (first page) or appends to it, then redraws every row. The page counter is shared between
 * the load methods and the asynchronous callbacks. Each request keeps its own page number, so a
 * callback rolls the counter back only if no later load has moved it. A network failure is
 * reported through the optional MyStrictInterface listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.CategoryListBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.activity.FindDetailListActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindAdapter extends RecyclerView.Adapter<FindAdapter.ViewHolder> {
    // 文件日志tag.
    private static final String TAG = "FindAdapter";
    /**
     * Rows for getItemCount and onBindViewHolder; starts empty and is changed only in initData's
     * success callback.
     */
    private List<CategoryListBean.CategoryListBeanList> resultlist;
    /**
     * Zero-based index sent as pageIndex; 0 after loadFirst, raised by one per loadNextPage.
     */
    private int page;
    private Activity mActivity;
    private MyStrictInterface myStrictInterface;

    public FindAdapter(Activity activity) {
        mActivity=activity;
        resultlist=new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find, parent, false);
        ViewHolder vh=new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Missing texts are set to "" explicitly because a recycled holder would otherwise keep
        // showing the previous row's text.
        final CategoryListBean.CategoryListBeanList result= resultlist.get(position);
        if (!TextUtils.isEmpty(result.getCategoryTitle())){
            holder.tv_item_find_title.setText(result.getCategoryTitle());
        }else{
            holder.tv_item_find_title.setText("");
        }
        if (!TextUtils.isEmpty(result.getCategorySubTitle())){
            holder.tv_item_find_content.setText(result.getCategorySubTitle());
        }else{
            holder.tv_item_find_content.setText("");
        }
        if (!TextUtils.isEmpty(result.getCategoryPostersUrl())){
            ImageLoaderUtils.display(holder.iv_item_find_image.getContext(),holder.iv_item_find_image,result.getCategoryPostersUrl());
        }else{
            // Cancels any pending load on this view and clears its image, so a recycled row shows
            // no earlier poster.
            Glide.clear(holder.iv_item_find_image);
        }
        // The listener is replaced on every bind and captures this position's item, so a tap opens
        // the item currently shown.
        holder.ll_item_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetailList(result);
            }
        });

    }

    /**
     * 打开分类详情列表
     * @param result
     */
    private void toDetailList(CategoryListBean.CategoryListBeanList result) {
        // Title, id and type are handed to FindDetailListActivity in the Bundle under that
        // activity's own key constants.
        Bundle bundle=new Bundle();
        bundle.putString(FindDetailListActivity.TITLE_FIG,result.getCategoryTitle());
        bundle.putString(FindDetailListActivity.ID_FIG,result.getId());
        bundle.putString(FindDetailListActivity.TYPE_FIG,result.getCategoryType());
        ActivityUtils.startActivity(mActivity, FindDetailListActivity.class,bundle,false);
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * Existing rows stay visible until the response arrives; they are cleared only when page 0
     * brings items.
     */
    public void loadFirst() {
        page=0;
        initData();
    }

    public void loadNextPage() {
        // The page moves ahead before the request; initData takes it back when the page brings
        // no items.
        page++;
        initData();
    }
    /**
     * 请求分类
     */
    private void initData() {
        // Example: after loadFirst page is 0; loadNextPage makes page 1 and requested 1. If that
        // response is empty, page equals 1, so it goes back to 0 and the next loadNextPage asks
        // for page 1 again. If loadFirst ran in between and set page to 0, page no longer equals
        // requested and the counter is left alone.
        final int requested=page;
        Map<String,Object> map=new HashMap<>();
        map.put("pageIndex",page);
        map.put("pageSize",ConstantsUtils.PAGESIZE);
        OkHttpHelper.getInstance().post(ApiConstants.getCategoryList, map,new SimpleCallback<CategoryListBean>(MyApp.getAppContext()) {
            @Override
            public void onSuccess(Response response, CategoryListBean result) {
                // Items change only when the result flag is true and the data list is non-empty.
                // An empty page leaves the list as it was and takes a next page back.
                if(result.getResult()!=null&&result.getResult().isResult()){
                    if(result.getResult().getData()!=null&&result.getResult().getData().size()>0){
                        // Only a first-page response clears the list, so later pages append after
                        // the rows already shown.
                        if(requested==0)resultlist.clear();
                        resultlist.addAll(result.getResult().getData());
                        // The whole list is redrawn instead of only the inserted range.
                        notifyDataSetChanged();
                    }else if(requested>0&&page==requested)page--;
                }else if(requested>0&&page==requested)page--;
            }

            // Error responses from the server are dropped, with a next page taken back, and no
            // listener is told.
            @Override
            public void onError(Response response, int code, Exception e) {
                if(requested>0&&page==requested)page--;
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if(requested>0&&page==requested)page--;
                // Only failures to get any response reach the listener, and nothing is called when
                // none was set.
                if(myStrictInterface!=null)myStrictInterface.onNoNetwork();
            }
        });
    }
    public void setMyStrictInterface(MyStrictInterface strictInterface) {
        myStrictInterface=strictInterface;
    }

    /**
     * Lets the host react when a category request gets no response at all.
     */
    public interface MyStrictInterface{
        void onNoNetwork();
    }

    /**
     * Holds one row's views; the fields are package-visible so the binder in this package can
     * assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_item_find)
        LinearLayout ll_item_find;
        @BindView(R.id.iv_item_find_image)
        ImageView iv_item_find_image;
        @BindView(R.id.iv_item_find_newimage)
        ImageView iv_item_find_newimage;
        @BindView(R.id.tv_item_find_title)
        TextView tv_item_find_title;
        @BindView(R.id.tv_item_find_content)
        TextView tv_item_find_content;
        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills all five fields before onBindViewHolder first uses
            // them.
            ButterKnife.bind(this,view);
        }

    }

}
