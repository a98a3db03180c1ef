/*
 * Lists paged search results in a RecyclerView: it asks the server for one page at a time and
 * draws each result as a row. The caller sets the filters with setData, may pass the no-data and
 * data layouts with setLayout, then calls loadFirst and later loadNextPage. page and resultlist
 * are shared by both load paths and the network callbacks: a page-0 reply that has rows replaces
 * the list, and a later-page reply that has rows adds to it. A later page that brings nothing,
 * fails, or is skipped for lack of network is taken back. isNoLayout is set from the server's
 * recommend flag and decides, for every row, whether its divider line shows.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianSearchBean;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.activity.BBusinessCardActivity;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.ScoutActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.StringUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private static final String TAG = "SearchResultAdapter";

    private Activity mActivity;

    /**
     * Holds the rows of all pages loaded so far. It is cleared only when a page-0 response arrives
     * with rows.
     */
    private List<StrictSelectionBean.PageStarResult> resultlist;

    /**
     * Index of the last page requested. loadFirst resets it to 0 whatever the starting constant
     * is.
     */
    private int page = ConstantsUtils.PAGEINTDX;
    /**
     * True after a successful response carrying the recommend flag; bound rows then show their
     * divider line.
     */
    private boolean isNoLayout = false;

    /**
     * Filters sent with each request; dataSource travels under the key searchText.
     */
    private String dataSource;
    private String projectType;
    private String position;
    private String payType;
    private String hotTag;

    /**
     * Either layout may be null; the two are toggled only when both are set.
     */
    private View mSearch_result_llnodata;//暂无数据提示页
    private View mSearch_result_data_layout;

    /**
     * The list starts empty, so getItemCount is 0 until a response adds rows.
     */
    public SearchResultAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        resultlist = new ArrayList<>();
    }

    /**
     * Only stores the filters; nothing is loaded until loadFirst or loadNextPage runs.
     */
    public void setData(String dataSource, String projectType, String position, String payType, String hotTag) {
        this.dataSource = dataSource;
        this.projectType = projectType;
        this.position = position;
        this.payType = payType;
        this.hotTag = hotTag;
    }

    public void setLayout(View mSearch_result_llnodata, View mSearch_result_data_layout) {
        this.mSearch_result_llnodata = mSearch_result_llnodata;
        this.mSearch_result_data_layout = mSearch_result_data_layout;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strict_selection, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Here position is the row index; it hides the position filter field inside this method.
        final StrictSelectionBean.PageStarResult result = resultlist.get(position);

        // Holders are reused, so every visibility and text below is set in both branches;
        // otherwise a row could keep state from an earlier item.
        holder.item_strict_selectionRl.setVisibility(View.VISIBLE);
        if (isNoLayout) {
            holder.fl_item_strict_selection_line.setVisibility(View.VISIBLE);
        } else {
            holder.fl_item_strict_selection_line.setVisibility(View.GONE);
        }
        holder.item_strict_selectionLlPurchase.setVisibility(View.GONE);
        // Rows whose project type equals TANDIAN_TEXT hide the description.
        if (!TextUtils.isEmpty(result.getProjectType()) && ConstantsUtils.TANDIAN_TEXT.equals(result.getProjectType())) {
            holder.tv_item_strict_selectionContent.setVisibility(View.GONE);
        } else {
            holder.tv_item_strict_selectionContent.setVisibility(View.VISIBLE);
        }

        //图片
        if (!TextUtils.isEmpty(result.getPreviewImageUrl())) {
            ImageLoaderUtils.display(holder.iv_item_strict_selectionBgImage.getContext(), holder.iv_item_strict_selectionBgImage, result.getPreviewImageUrl());
        } else {
            // Clearing the view stops a pending load and removes the previous item's image from a
            // reused row.
            Glide.clear(holder.iv_item_strict_selectionBgImage);
        }

        //定服务
        if (!TextUtils.isEmpty(String.valueOf(result.isOnlyBuy())) && result.isOnlyBuy()) {
            holder.iv_item_strict_selection_dianfu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_strict_selection_dianfu.setVisibility(View.GONE);
        }

        //免费
        if (!TextUtils.isEmpty(String.valueOf(result.getSampleBuyPrice())) && result.getSampleBuyPrice() == 0) {
            holder.iv_item_strict_selection_mianfei.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_strict_selection_mianfei.setVisibility(View.GONE);
        }


        //标题
        holder.tv_item_strict_selectionTitle.setText(!TextUtils.isEmpty(result.getProjectName()) ? result.getProjectName() : "");
        //描述
        holder.tv_item_strict_selectionContent.setText(!TextUtils.isEmpty(result.getProjectDescription()) ? result.getProjectDescription() : "");

        //头像、信息
        if (result.getNameCardInfo() != null) {
            if (!TextUtils.isEmpty(result.getNameCardInfo().getLogoUrl())) {
                ImageLoaderUtils.display(holder.iv_item_strict_selectionHeadImage.getContext(), holder.iv_item_strict_selectionHeadImage, result.getNameCardInfo().getLogoUrl());
            } else {
                Glide.clear(holder.iv_item_strict_selectionHeadImage);
            }
            // Name and position give "Name | Position"; when one is empty only the other shows,
            // and when both are empty the text is cleared.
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
            Glide.clear(holder.iv_item_strict_selectionHeadImage);
            holder.tv_item_strict_selectionName.setText("");
        }

        //标签
        if (result.getTags() != null && result.getTags().size() > 0) {
            holder.tv_item_strict_selectionStoreType.setText(StringUtils.ListToString(result.getTags(), " | "));
        } else {
            holder.tv_item_strict_selectionStoreType.setText("");
        }

        //其他信息
        holder.tv_item_strict_selectionTvAgentShopNumber.setText("");
        holder.tv_item_strict_selectionTvManyPayNumber.setText("");
        if (result.getExtendsPrototypes() != null) {
            // TANDIAN items show review and purchase counts; others show contact and deal counts.
            // For example, payNumber "12" gives "12人购买过".
            if (!TextUtils.isEmpty(result.getProjectType()) && ConstantsUtils.TANDIAN_TEXT.equals(result.getProjectType())) {
                //点服务
                //代下单量
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getAgentShopNumber())) {
                    holder.tv_item_strict_selectionTvAgentShopNumber.setText(result.getExtendsPrototypes().getAgentShopNumber() + "人评价过");
                }
                //购买量
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getManyPayNumber())) {
                    holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getExtendsPrototypes().getManyPayNumber() + "人购买过");
                }
            } else {
                //精选服务
                //被联系量
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getTelNumber())) {
                    holder.tv_item_strict_selectionTvAgentShopNumber.setText("乙方被联系过 " + result.getExtendsPrototypes().getTelNumber() + " 次");
                }
                //成交量
                if (!TextUtils.isEmpty(result.getExtendsPrototypes().getPayNumber())) {
                    holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getExtendsPrototypes().getPayNumber() + "人购买过");
                }
            }
        }

        // The listener is set again on each bind, so it always opens the item currently shown in
        // this row.
        holder.ll_item_strict_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail(result, false);
            }
        });

        // The card area opens the contact's card rather than the project.
        holder.iv_item_strict_selectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail(result, true);
            }
        });


    }

    /**
     * isCardDetail true passes getNameCardUserId under nameCardInfoId and opens ScoutActivity for
     * TANDIAN items, BBusinessCardActivity otherwise, then records an analytics event. false
     * passes getId under "prjectId" and opens InfoTheShopDetailActivity or
     * StrictSelectionDetailActivity. Bundle keys must match what those activities read.
     */
    private void toDetail(StrictSelectionBean.PageStarResult result, boolean isCardDetail) {
        Bundle bundle = new Bundle();
        if (isCardDetail) {
            bundle.putString("nameCardInfoId", result.getNameCardUserId());//名片信息
            //跳点服务名片
            if (!TextUtils.isEmpty(result.getProjectType()) && ConstantsUtils.TANDIAN_TEXT.equals(result.getProjectType())) {
                ActivityUtils.startActivity(mActivity, ScoutActivity.class, bundle, false);
            } else {
                ActivityUtils.startActivity(mActivity, BBusinessCardActivity.class, bundle, false);
            }
            MobclickAgent.onEvent(mActivity,UMengStatisticsUtils.Statistics_ss_projectList_id,UMengStatisticsUtils.Statistics_ss_face);
        } else {
            bundle.putString("prjectId", result.getId());
            //跳点服务项目
            if (!TextUtils.isEmpty(result.getProjectType()) && ConstantsUtils.TANDIAN_TEXT.equals(result.getProjectType())) {
                ActivityUtils.startActivity(mActivity, InfoTheShopDetailActivity.class, bundle, false);
            } else {
                ActivityUtils.startActivity(mActivity, StrictSelectionDetailActivity.class, bundle, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size.
        return resultlist.size() == 0 ? 0 : resultlist.size();
    }

    /**
     * The list is not cleared here; old rows stay until a page-0 reply with rows arrives.
     */
    public void loadFirst() {
        page = 0;
        initData();
    }

    /**
     * Advances the page before requesting, and the response is appended. A page that brings no
     * rows is taken back.
     */
    public void loadNextPage() {
        // Raising page first makes the request send the new index.
        page += 1;
        initData();
    }

    /**
     * Sends nothing without a network connection. Empty filters are left out of the request, not
     * sent as blank values.
     */
    private void initData() {
        // requested holds the index this call asked for. Callbacks undo the increment only if page
        // still equals it. For example, page 2 is requested, then loadFirst sets page to 0; when
        // the page-2 request fails, page (0) does not equal requested (2), so nothing is
        // decremented.
        final int requested = page;
        // Offline, no request is sent and the branch at the end takes a next page back at once.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(dataSource)) {
                map.put("searchText", dataSource);
            }
            if (!TextUtils.isEmpty(projectType)) {
                map.put("projectType", projectType);
            }
            if (!TextUtils.isEmpty(position)) {
                map.put("position", position);
            }
            if (!TextUtils.isEmpty(payType)) {
                map.put("payType", payType);
            }
            if (!TextUtils.isEmpty(hotTag)) {
                map.put("hotTag", hotTag);
            }
            // pageIndex equals requested here; pageSize is the fixed constant.
            map.put("pageIndex", page);
            map.put("pageSize", ConstantsUtils.PAGESIZE);
            LogUtils.logi("搜索结果-> dataSource " + dataSource + "-> projectType " + projectType + "-> position " + position
                    + "-> payType " + payType+ "-> hotTag " + hotTag);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianSearchList, map, new SimpleCallback<DouDianSearchBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianSearchBean listResult) {

                    LogUtils.logi("搜索结果->加载成功");

                    // A failed or empty response leaves the current rows and both layouts
                    // unchanged, and takes a next page back.
                    if (listResult.getResult() != null && listResult.getResult().isResult()
                            && listResult.getResult().getData() != null && listResult.getResult().getData().getResult() != null && listResult.getResult().getData().getResult().size() > 0) {

                        // Only the first page replaces the list; later pages append to it.
                        if (requested == 0) {
                            resultlist.clear();
                        }

                        // No recommend flag means the rows matched the search, so the data layout
                        // is shown.
                        if (!listResult.getResult().getData().isRecommendStatus()) {
                            //有匹配数据
                            if (mSearch_result_llnodata != null && mSearch_result_data_layout != null) {
                                mSearch_result_llnodata.setVisibility(View.GONE);
                                mSearch_result_data_layout.setVisibility(View.VISIBLE);
                            }
                            isNoLayout = false;
                        } else {
                            //无匹配数据
                            if(requested == 0){
                                if (mSearch_result_llnodata != null && mSearch_result_data_layout != null) {
                                    mSearch_result_llnodata.setVisibility(View.VISIBLE);
                                    mSearch_result_data_layout.setVisibility(View.GONE);
                                }
                            }
                            isNoLayout = true;
                        }

                        resultlist.addAll(listResult.getResult().getData().getResult());
                        // Every visible row is rebound, so the new isNoLayout value reaches all
                        // rows, not only the new ones.
                        notifyDataSetChanged();
                    } else if (requested > 0 && page == requested) {
                        page--;
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Errors are logged and a next page is taken back. Rows stay as they were.
                    LogUtils.logi("搜索结果->加载失败");
                    if (requested > 0 && page == requested) {
                        page--;
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // A request that could not complete is handled like an error: a later page is
                    // taken back.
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
     * Applies from the next bind; already drawn rows change only when rebound.
     */
    public void setNoLayout(boolean isNoLayout) {
        this.isNoLayout = isNoLayout;
    }

    public boolean isNoLayout() {
        return isNoLayout;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the binder in this package, which is why
     * the fields are package-private rather than private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.fl_item_strict_selection_line)
        FrameLayout fl_item_strict_selection_line;

        @BindView(R.id.item_strict_selectionRl)
        RelativeLayout item_strict_selectionRl;
        @BindView(R.id.item_strict_selectionLlPurchase)
        LinearLayout item_strict_selectionLlPurchase;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes every field non-null before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
