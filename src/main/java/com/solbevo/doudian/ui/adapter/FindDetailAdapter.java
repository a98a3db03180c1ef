/*
 * A RecyclerView adapter showing a paged list of project rows for one category, fetched by POST
 * through OkHttpHelper. loadFirst resets the page to 0 and loadNextPage increments it; both then
 * call initData. initData sends categoryId, pageIndex and pageSize, and on success appends the
 * returned rows, clearing the list first only for page 0. onBindViewHolder fills each row from its
 * PageStarResult, and the isDisplayContent flag chooses both which counts a row shows and which
 * detail activity a tap opens. A network failure is passed to the optional MyStrictInterface
 * listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.TimeUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现
 */

public class FindDetailAdapter extends RecyclerView.Adapter<FindDetailAdapter.ViewHolder> {
    /**
     * Tag for logging; this class logs through LogUtils without it.
     */
    private static final String TAG = "FindDetailAdapter";
    /**
     * The activity passed in is the context used by toDetail to start the detail screens.
     */
    private Activity mActivity;
    /**
     * Rows are kept in display order; initData appends to this list, and it is only emptied on a
     * successful page-0 reply.
     */
    private List<StrictSelectionBean.PageStarResult> resultlist;
    /**
     * Holds the index of the latest requested page. It starts at 0 and is decremented when a later
     * page brings nothing.
     */
    private int page;
    /**
     * This value is sent as categoryId on every request; it stays null when the one-argument
     * constructor is used.
     */
    private String categoryId;
    /**
     * The default is true. When false, the content text is hidden, the counts come from
     * agentShopNumber and manyPayNumber, and a tap opens InfoTheShopDetailActivity.
     */
    private boolean isDisplayContent=true;//是否是代理红人
    /**
     * This listener may be null; only onFailure calls it.
     */
    private MyStrictInterface myStrictInterface;

    public FindDetailAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        resultlist = new ArrayList<>();
    }
    public FindDetailAdapter(Activity mActivity,String categoryId) {
        this.mActivity = mActivity;
        this.categoryId=categoryId;
        resultlist = new ArrayList<>();
    }
    /**
     * The flag is read during bind and in toDetail, so rows already on screen change only when
     * they are rebound.
     */
    public void setDisplayContent(boolean isDisplayContent){
        this.isDisplayContent=isDisplayContent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strict_selection, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is set on every bind because holders are reused, and a row keeps whatever
        // state it was last given.
        if(isDisplayContent){
            holder.tv_item_strict_selectionContent.setVisibility(View.VISIBLE);
        }else{
            holder.tv_item_strict_selectionContent.setVisibility(View.GONE);
        }
        // position must be below getItemCount.
        final StrictSelectionBean.PageStarResult result = resultlist.get(position);
        //实拍
        holder.item_strict_selectionRl.setVisibility(View.VISIBLE);
        holder.item_strict_selectionLlPurchase.setVisibility(View.GONE);
        // With an empty URL the image of a recycled holder is cleared.
        if (!TextUtils.isEmpty(result.getPreviewImageUrl())) {
            ImageLoaderUtils.display(holder.iv_item_strict_selectionBgImage.getContext(), holder.iv_item_strict_selectionBgImage, result.getPreviewImageUrl());
        } else {
            Glide.clear(holder.iv_item_strict_selectionBgImage);
        }
        // String.valueOf of a boolean is never empty, so only isOnlyBuy decides whether the dianfu
        // image shows.
        if (!TextUtils.isEmpty(String.valueOf(result.isOnlyBuy())) && result.isOnlyBuy() ) {
            holder.iv_item_strict_selection_dianfu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_strict_selection_dianfu.setVisibility(View.GONE);
        }
        // String.valueOf never returns an empty string here, so the mianfei image shows only when
        // getSampleBuyPrice is exactly 0.
        if (!TextUtils.isEmpty(String.valueOf(result.getSampleBuyPrice())) && result.getSampleBuyPrice() == 0) {
            holder.iv_item_strict_selection_mianfei.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_strict_selection_mianfei.setVisibility(View.GONE);
        }
        // 标题
        holder.tv_item_strict_selectionTitle.setText(!TextUtils.isEmpty(result.getProjectName()) ? result.getProjectName() : "");
        //内容
        holder.tv_item_strict_selectionContent.setText(!TextUtils.isEmpty(result.getProjectDescription()) ? result.getProjectDescription() : "");
        // When the name card is missing, the name and head image are cleared.
        if (result.getNameCardInfo() != null) {
            // An empty logo URL clears the head image, so a recycled row does not keep the
            // previous logo.
            if (!TextUtils.isEmpty(result.getNameCardInfo().getLogoUrl())) {//头像
                ImageLoaderUtils.display(holder.iv_item_strict_selectionHeadImage.getContext(), holder.iv_item_strict_selectionHeadImage, result.getNameCardInfo().getLogoUrl());
            } else {
                Glide.clear(holder.iv_item_strict_selectionHeadImage);
            }
            // With name "A" and position "B" the text is "A | B"; with only one of them the text
            // is that value; with neither it is empty.
            if (!TextUtils.isEmpty(result.getNameCardInfo().getContactsTrueName()) && !TextUtils.isEmpty(result.getNameCardInfo().getContactsPosition())) {//联系人姓名＋职位
                holder.tv_item_strict_selectionName.setText(result.getNameCardInfo().getContactsTrueName() + " | " + result.getNameCardInfo().getContactsPosition());
            } else if (!TextUtils.isEmpty(result.getNameCardInfo().getContactsTrueName()) && TextUtils.isEmpty(result.getNameCardInfo().getContactsPosition())) {
                holder.tv_item_strict_selectionName.setText(result.getNameCardInfo().getContactsTrueName());
            } else if (TextUtils.isEmpty(result.getNameCardInfo().getContactsTrueName()) && !TextUtils.isEmpty(result.getNameCardInfo().getContactsPosition())) {
                holder.tv_item_strict_selectionName.setText(result.getNameCardInfo().getContactsPosition());
            } else {
                holder.tv_item_strict_selectionName.setText("");
            }
        } else {
            Glide.clear(holder.iv_item_strict_selectionHeadImage);
            holder.tv_item_strict_selectionName.setText("");
        }
        //发布时间
        if (!TextUtils.isEmpty(String.valueOf(result.getCreateTime())) && result.getCreateTime() != 0) {
            holder.tv_item_strict_selectionStoreType.setText(TimeUtil.getfriendlyTime2(result.getCreateTime()));
        } else {
            holder.tv_item_strict_selectionStoreType.setText("");
        }
        //代理红人
        holder.tv_item_strict_selectionTvAgentShopNumber.setText("");
        // Both count texts are cleared before filling, so a row with no extendsPrototypes, or with
        // an empty count, shows none of a recycled row's text.
        holder.tv_item_strict_selectionTvManyPayNumber.setText("");
        if (result.getExtendsPrototypes() != null) {
            // Both modes write to the same two TextViews. They only differ in which pair of fields
            // they read and in the text around each value.
            if(isDisplayContent){
                // An empty count leaves its TextView empty.
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getTelNumber())) {
                    // A telNumber of "5" is placed between the two fixed parts of the message,
                    // with a space on each side.
                    holder.tv_item_strict_selectionTvAgentShopNumber.setText("乙方被联系过 "+ result.getExtendsPrototypes().getTelNumber() +" 次");
                }
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getPayNumber())) {
                    holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getExtendsPrototypes().getPayNumber() + "人购买过");
                }
            }else{
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getAgentShopNumber())) {
                    holder.tv_item_strict_selectionTvAgentShopNumber.setText(result.getExtendsPrototypes().getAgentShopNumber() + "人评价过");
                }
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getManyPayNumber())) {
                    holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getExtendsPrototypes().getManyPayNumber() + "人购买过");
                }
            }
        }
        //到详情页
        holder.ll_item_strict_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without an id ignore taps. The listener is replaced on each bind and uses
                // the row captured in result.
                if (!TextUtils.isEmpty(result.getId())) {
                    toDetail(result.getId());
                }
            }
        });
    }

    /**
     * Both target activities receive the id under the key "prjectId"; isDisplayContent is read
     * when the tap happens, not when the row was bound.
     */
    private void toDetail(String prjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("prjectId", prjectId); //项目id
        if(isDisplayContent){
            ActivityUtils.startActivity(mActivity, StrictSelectionDetailActivity.class, bundle, false);
        }
        else{
            ActivityUtils.startActivity(mActivity, InfoTheShopDetailActivity.class, bundle, false);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows resultlist, so it grows only after a successful reply has added rows.
        return resultlist.size();
    }

    /**
     * Resetting to 0 makes a successful reply clear the list first; if page 0 comes back empty or
     * fails, the earlier rows stay.
     */
    public void loadFirst() {
        page = 0;
        initData();
    }

    /**
     * The page is advanced before the request and is taken back on failure or an empty result.
     * After loadFirst and two calls here that bring rows, pageIndex is 2.
     */
    public void loadNextPage() {
        page++;
        initData();
    }

    private void initData() {
        // The requested page is captured so each callback can check it against the current page.
        // If loadNextPage has run again meanwhile, page no longer equals requested and this reply
        // does not roll it back. For example, page 1 is sent, then page 2, and page 1 fails: page
        // stays 2.
        final int requested = page;
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId",categoryId);  //产品id
        map.put("pageIndex", page);     //页码 从0开始
        map.put("pageSize", ConstantsUtils.PAGESIZE);   //每页大小
        // The application context is given to the callback rather than the activity.
        OkHttpHelper.getInstance().post(ApiConstants.getProjectForCategoryIdList, map, new SimpleCallback<StrictSelectionBean>(MyApp.getAppContext()) {
            @Override
            public void onSuccess(Response response, StrictSelectionBean listResult) {
                // A reply counts as loaded only when its result is present and isResult is true.
                if (listResult.getResult() != null && listResult.getResult().isResult()) {   // 加载成功
                    if (listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                        // The list is cleared only once page-0 data has arrived, so a refresh
                        // keeps showing the old rows until new ones come; rows are appended in the
                        // order replies arrive.
                        if (requested == 0) {
                            resultlist.clear();
                        }
                        resultlist.addAll(listResult.getResult().getData());
                        // The whole list is refreshed, not just the appended range.
                        notifyDataSetChanged();
                    } else if (requested > 0 && page == requested) {
                        page--;
                    }
                } else if (requested > 0 && page == requested) {
                    page--;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Server-side errors are logged and a next page is taken back; the listener is
                // not called.
                LogUtils.logi("加载失败" + e.getMessage());
                if (requested > 0 && page == requested) {
                    page--;
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On a network failure the page is rolled back first, then the listener is told.
                if (requested > 0 && page == requested) {
                    page--;
                }
                if (myStrictInterface!=null){
                    myStrictInterface.onNoNetwork();
                }
            }
        });

    }

    /**
     * The fields have no access modifier so the binder in the same package can assign them.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * Despite its prefix, this field is a LinearLayout.
         */
        @BindView(R.id.iv_item_strict_selectionLL)
        LinearLayout iv_item_strict_selectionLL;

        @BindView(R.id.item_strict_selectionRl)
        RelativeLayout item_strict_selectionRl;
        @BindView(R.id.item_strict_selectionLlPurchase)
        LinearLayout item_strict_selectionLlPurchase;
        @BindView(R.id.item_strict_selectionTvSample)
        TextView item_strict_selectionTvSample;
        @BindView(R.id.item_strict_selectionTvWholeCase)
        TextView item_strict_selectionTvWholeCase;
        @BindView(R.id.item_strict_selectionTvlxfs)
        TextView item_strict_selectionTvlxfs;
        @BindView(R.id.item_strict_selectionTvTop)
        TextView item_strict_selectionTvTop;
        @BindView(R.id.iv_item_strict_selectionVip)
        ImageView iv_item_strict_selectionVip;

        public ViewHolder(View contentView) {
            super(contentView);
            // ButterKnife.bind fills the annotated fields from contentView, so they are set before
            // onBindViewHolder can use this holder.
            ButterKnife.bind(this, contentView);
        }
    }
    /**
     * The adapter calls this only from onFailure of a request, never from onSuccess or onError.
     */
    public interface MyStrictInterface {

        void onNoNetwork();
    }

    /**
     * Replacing or clearing the listener takes effect for later failures, including requests
     * already in flight.
     */
    public void setMyStrictInterface(MyStrictInterface myStrictInterface){
        this.myStrictInterface=myStrictInterface;
    }
}
