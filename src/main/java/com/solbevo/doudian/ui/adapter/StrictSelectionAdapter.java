/*
 * Shows a paged list of project cards in a RecyclerView and loads the pages from the server in one
 * of three modes: the ordinary list, the user's collection, or purchases. loadFirst, loadNextPage
 * and their recommend variants set page and call initData. initData's callback replaces or appends
 * resultlist and calls notifyDataSetChanged. onBindViewHolder then fills each card, reading from
 * the item itself in ordinary mode and from its Project_Info in the other two. apiFiag and
 * isDisplayContent, set before loading, choose the endpoint, the request fields, the card layout
 * and the screen a tap opens; outcomes go out through MyStrictInterface.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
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
import com.solbevo.doudian.bean.DouDianTopMsgBean;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.bean.UserCommentBean;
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
import com.solbevo.doudian.utils.TimeUtil;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrictSelectionAdapter extends RecyclerView.Adapter<StrictSelectionAdapter.ViewHolder> {
    private static final String TAG = "StrictSelectionAdapter";
    /**
     * These are the values for apiFiag. Each one picks an endpoint in initData and a card layout
     * in onBindViewHolder.
     */
    public final int ORDINARY = 501;
    public final int COLLECTION_INDEX = 502;
    public final int PURCHRSE_INDEX = 503;
    private Activity mActivity;
    /**
     * Holds the items currently shown, in display order; getItemCount and onBindViewHolder read it
     * by position.
     */
    private List<StrictSelectionBean.PageStarResult> resultlist;
    /**
     * In ordinary mode, holds the recommended items received so far. They also sit in resultlist;
     * this copy only serves to tag them with the recommend icon and to send their ids with
     * recommend loads.
     */
    private List<StrictSelectionBean.PageStarResult> recommendList;
    /**
     * A scratch list that index() refills on every call; only its size is ever read.
     */
    private List<Integer> randomPrjectNameList;
    /**
     * The index of the page last requested. Loads set it before sending and take it back when a
     * next page brings nothing.
     */
    private int page = ConstantsUtils.PAGEINTDX;
    /**
     * Read by initData, onBindViewHolder and toCardDetail, so a change affects the next load, the
     * next bind and the next card tap.
     */
    private int apiFiag;
    /**
     * True selects the YANXUAN_TEXT project type, shows the description line, and opens
     * StrictSelectionDetailActivity and BBusinessCardActivity. False selects TANDIAN_TEXT and
     * opens InfoTheShopDetailActivity and ScoutActivity.
     */
    private boolean isDisplayContent = true;
    /**
     * Recomputed from isDisplayContent on every initData call; the success callback logs whatever
     * value it holds when it runs.
     */
    private String projectType;
    /**
     * May be null; every use checks for null first.
     */
    private MyStrictInterface myStrictInterface;

    public StrictSelectionAdapter(Activity activity) {
        randomPrjectNameList = new ArrayList<>();
        this.mActivity = activity;
        resultlist = new ArrayList<>();
        recommendList = new ArrayList<>();
        //默认用普通的
        apiFiag = ORDINARY;
    }

    /**
     * Items already in resultlist are not reloaded, and binding reads Project_Info only in the
     * collection and purchase modes, so follow a mode change with loadFirst.
     */
    public void setApiFiag(int apiFiag) {
        this.apiFiag = apiFiag;
    }

    /**
     * This also switches the project type that initData sends, so set it before the first load.
     */
    public void setDisplayContent(boolean displayContent) {
        isDisplayContent = displayContent;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type: every card uses item_strict_selection, and onBindViewHolder
        // switches its parts on and off.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strict_selection, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This runs first for every card in every mode, so the description line follows
        // isDisplayContent even when the item carries no data.
        if (isDisplayContent) {
            //有项目介绍布局
            holder.tv_item_strict_selectionContent.setVisibility(View.VISIBLE);
        } else {
            //隐藏项目介绍布局
            holder.tv_item_strict_selectionContent.setVisibility(View.GONE);
        }
        // position indexes resultlist directly, so resultlist may only change where
        // notifyDataSetChanged follows.
        final StrictSelectionBean.PageStarResult result = resultlist.get(position);
        // Collection and purchase entries wrap the project in Project_Info; the ordinary branch
        // below reads the same fields straight from the item.
        if (apiFiag == PURCHRSE_INDEX || apiFiag == COLLECTION_INDEX) {
            // Purchase cards show the purchase strip in place of the relative block, while
            // collection cards show the block as ordinary cards do.
            if (apiFiag == PURCHRSE_INDEX) {
                holder.item_strict_selectionRl.setVisibility(View.GONE);
                holder.item_strict_selectionLlPurchase.setVisibility(View.VISIBLE);
            } else {
                holder.item_strict_selectionRl.setVisibility(View.VISIBLE);
                holder.item_strict_selectionLlPurchase.setVisibility(View.GONE);
            }
            //根据接口接受类信息给相应控件赋值
            if (result.getProject_Info() != null) {
                if (!TextUtils.isEmpty(result.getProject_Info().getPreviewImageUrl())) {//图

                    ImageLoaderUtils.display(holder.iv_item_strict_selectionBgImage.getContext(), holder.iv_item_strict_selectionBgImage, result.getProject_Info().getPreviewImageUrl());

                } else {
                    // Clearing cancels any earlier image load into this reused view and empties
                    // it.
                    Glide.clear(holder.iv_item_strict_selectionBgImage);
                }
                // The String.valueOf test on a boolean always yields "true" or "false", so only
                // isOnlyBuy decides the dianfu badge.
                if (!TextUtils.isEmpty(String.valueOf(result.getProject_Info().isOnlyBuy())) && result.getProject_Info().isOnlyBuy()) {
                    holder.iv_item_strict_selection_dianfu.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_item_strict_selection_dianfu.setVisibility(View.GONE);
                }
                // A sample price of exactly zero shows the mianfei badge; any other price hides
                // it.
                if (!TextUtils.isEmpty(String.valueOf(result.getProject_Info().getSampleBuyPrice())) && result.getProject_Info().getSampleBuyPrice() == 0) {
                    holder.iv_item_strict_selection_mianfei.setVisibility(View.VISIBLE);

                } else {
                    holder.iv_item_strict_selection_mianfei.setVisibility(View.GONE);

                }
                //标题
                holder.tv_item_strict_selectionTitle.setText(!TextUtils.isEmpty(result.getProject_Info().getProjectName()) ? result.getProject_Info().getProjectName() : "");
                //内容
                holder.tv_item_strict_selectionContent.setText(!TextUtils.isEmpty(result.getProject_Info().getProjectDescription()) ? result.getProject_Info().getProjectDescription() : "");
                // For the name line, true name A and position B give "A | B". If only one is
                // present, that one appears alone. If neither is present, the line is empty.
                if (result.getProject_Info().getNameCardInfo() != null) {
                    //头像
                    if (!TextUtils.isEmpty(result.getProject_Info().getNameCardInfo().getLogoUrl())) {//图
                        ImageLoaderUtils.display(holder.iv_item_strict_selectionHeadImage.getContext(), holder.iv_item_strict_selectionHeadImage, result.getProject_Info().getNameCardInfo().getLogoUrl());
                    } else {
                        Glide.clear(holder.iv_item_strict_selectionHeadImage);
                    }
                    //名片展示：真名 + 职位
                    if (!TextUtils.isEmpty(result.getProject_Info().getNameCardInfo().getContactsTrueName()) && !TextUtils.isEmpty(result.getProject_Info().getNameCardInfo().getContactsPosition()))
                        holder.tv_item_strict_selectionName.setText(result.getProject_Info().getNameCardInfo().getContactsTrueName() + " | " + result.getProject_Info().getNameCardInfo().getContactsPosition());
                    else if (!TextUtils.isEmpty(result.getProject_Info().getNameCardInfo().getContactsTrueName()) && TextUtils.isEmpty(result.getProject_Info().getNameCardInfo().getContactsPosition())) {
                        holder.tv_item_strict_selectionName.setText(result.getProject_Info().getNameCardInfo().getContactsTrueName());
                    } else if (TextUtils.isEmpty(result.getProject_Info().getNameCardInfo().getContactsTrueName()) && !TextUtils.isEmpty(result.getProject_Info().getNameCardInfo().getContactsPosition())) {
                        holder.tv_item_strict_selectionName.setText(result.getProject_Info().getNameCardInfo().getContactsPosition());
                    } else {
                        holder.tv_item_strict_selectionName.setText("");
                    }
                } else {
                    Glide.clear(holder.iv_item_strict_selectionHeadImage);
                    holder.tv_item_strict_selectionName.setText("");
                }

                // A release time of zero counts as unset, so the create time is used in its place.
                long releaseTime = 0;
                //没有发布时间时用创建时间
                if (!TextUtils.isEmpty(String.valueOf(result.getProject_Info().getReleaseTime())) && result.getProject_Info().getReleaseTime() != 0) {
                    releaseTime = result.getProject_Info().getReleaseTime();
                } else {
                    releaseTime = result.getProject_Info().getCreateTime();
                }
                String titleStr = "";
                if (!TextUtils.isEmpty(result.getProject_Info().getProjectName()))
                    titleStr = result.getProject_Info().getProjectName();
                //最新
                if (TimeUtil.isToday(releaseTime)) {
                    // Items released today get the zuixin icon before the title. getTitle returns
                    // null for an empty name, and the fallback then shows an empty title.
                    holder.tv_item_strict_selectionTitle.setText(getTitle(titleStr, R.mipmap.iv_zuixin) != null ? getTitle(titleStr, R.mipmap.iv_zuixin) : "");
                } else {
                    holder.tv_item_strict_selectionTitle.setText(titleStr);
                }
                // The same chosen time drives both the today icon and this relative time text.
                holder.tv_item_strict_selectionStoreType.setText(TimeUtil.getfriendlyTime2(releaseTime));
                // Counter texts are cleared, then set only when the value is non-empty. The top
                // button shows only for the non-content type.
                holder.tv_item_strict_selectionTvAgentShopNumber.setText("");
                holder.tv_item_strict_selectionTvManyPayNumber.setText("");
                // When ExtendsPrototypes is null, the counters stay cleared and the top button
                // keeps its previous visibility.
                if (result.getProject_Info().getExtendsPrototypes() != null) {
                    if (isDisplayContent) {//严选是联系数和购买数
                        if (!TextUtils.isEmpty(result.getProject_Info().getExtendsPrototypes().getTelNumber())) {
                            holder.tv_item_strict_selectionTvAgentShopNumber.setText("乙方被联系过 " + result.getProject_Info().getExtendsPrototypes().getTelNumber() + " 次");
                        }
                        if (!TextUtils.isEmpty(result.getProject_Info().getExtendsPrototypes().getPayNumber())) {
                            holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getProject_Info().getExtendsPrototypes().getPayNumber() + "人购买过");
                        }
                        holder.item_strict_selectionTvTop.setVisibility(View.GONE);
                    } else {//点店是感兴趣的人数和购买数
                        if (!TextUtils.isEmpty(result.getProject_Info().getExtendsPrototypes().getAgentShopNumber())) {
                            holder.tv_item_strict_selectionTvAgentShopNumber.setText(result.getProject_Info().getExtendsPrototypes().getAgentShopNumber() + "人感兴趣");
                        }
                        if (!TextUtils.isEmpty(result.getProject_Info().getExtendsPrototypes().getManyPayNumber())) {
                            holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getProject_Info().getExtendsPrototypes().getManyPayNumber() + "人购买过");
                        }
                        holder.item_strict_selectionTvTop.setVisibility(View.VISIBLE);
                    }

                }
                // Only collection cards get the long-press menu that removes the project.
                if (apiFiag == COLLECTION_INDEX) {
                    holder.ll_item_strict_selection.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                            String[] items = new String[]{"删除该项目"};
                            // The menu has a single item, so any selection triggers the removal;
                            // an empty id does nothing.
                            builder.setItems(items, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!TextUtils.isEmpty(result.getProject_Info().getId())) {
                                        // On success, delete reloads the first page, which
                                        // replaces resultlist and drops this card.
                                        delete(result.getProject_Info().getId());
                                    }
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            return true;
                        }

                    });
                }

                // Listeners capture this call's final result, so each rebind replaces them with
                // listeners for the new item.
                holder.ll_item_strict_selection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(result.getProject_Info().getId())) {
                            toDetail(result.getProject_Info().getId());
                        }
                    }
                });
                holder.iv_item_strict_selectionLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(result.getProject_Info().getNameCardUserId())) {
                            toCardDetail(result.getProject_Info().getNameCardUserId());
                        }
                    }
                });
                // This listener is set even when the button is hidden. On success, top updates the
                // button passed here directly rather than the item data.
                holder.item_strict_selectionTvTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(result.getProject_Info().getId())) {
                            top(result.getProject_Info().getId(), holder.item_strict_selectionTvTop);
                        }
                    }
                });
            }
            // These flags come from the outer item's ExtendsPrototypes, not from Project_Info's,
            // and they apply in both collection and purchase modes.
            if (result.getExtendsPrototypes() != null) {
                if (!TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().isQuanAnBuy())))
                    if (result.getExtendsPrototypes().isQuanAnBuy()) {
                        holder.item_strict_selectionTvWholeCase.setVisibility(View.VISIBLE);
                    } else {
                        holder.item_strict_selectionTvWholeCase.setVisibility(View.GONE);
                    }

                if (!TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().isXiaoYangBuy())))
                    if (result.getExtendsPrototypes().isXiaoYangBuy()) {
                        holder.item_strict_selectionTvSample.setVisibility(View.VISIBLE);
                    } else {
                        holder.item_strict_selectionTvSample.setVisibility(View.GONE);
                    }
                if (!TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().isLianXiRenBuy())))
                    if (result.getExtendsPrototypes().isLianXiRenBuy()) {
                        holder.item_strict_selectionTvlxfs.setVisibility(View.VISIBLE);
                    } else {
                        holder.item_strict_selectionTvlxfs.setVisibility(View.GONE);
                    }
                // isTop picks between the grey "already recommended" look and the blue "recommend
                // to top" look; top() switches to the grey look after a successful request.
                if (!TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().isTop())))
                    if (result.getExtendsPrototypes().isTop()) {
                        holder.item_strict_selectionTvTop.setText("已推荐");
                        holder.item_strict_selectionTvTop.setBackgroundColor(mActivity.getResources().getColor(R.color.color_B4B4B4));
                    } else {
                        holder.item_strict_selectionTvTop.setText("推荐置顶");
                        holder.item_strict_selectionTvTop.setBackgroundColor(mActivity.getResources().getColor(R.color.color_4495F2));
                    }

            }
        } else {
            // Ordinary mode always shows the relative block and hides the purchase strip.
            holder.item_strict_selectionRl.setVisibility(View.VISIBLE);
            holder.item_strict_selectionLlPurchase.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(result.getPreviewImageUrl())) {//图

                ImageLoaderUtils.display(holder.iv_item_strict_selectionBgImage.getContext(), holder.iv_item_strict_selectionBgImage, result.getPreviewImageUrl());

            } else {
                Glide.clear(holder.iv_item_strict_selectionBgImage);
            }
            if (!TextUtils.isEmpty(String.valueOf(result.isOnlyBuy())) && result.isOnlyBuy()) {//只能点付
                holder.iv_item_strict_selection_dianfu.setVisibility(View.VISIBLE);
            } else {
                holder.iv_item_strict_selection_dianfu.setVisibility(View.GONE);
            }
            // As in the other branch, only a sample price of exactly zero shows the mianfei badge.
            if (!TextUtils.isEmpty(String.valueOf(result.getSampleBuyPrice())) && result.getSampleBuyPrice() == 0) {//免费
                holder.iv_item_strict_selection_mianfei.setVisibility(View.VISIBLE);
            } else {
                holder.iv_item_strict_selection_mianfei.setVisibility(View.GONE);
            }
            //内容
            holder.tv_item_strict_selectionContent.setText(!TextUtils.isEmpty(result.getProjectDescription()) ? result.getProjectDescription() : "");

            if (result.getNameCardInfo() != null) {
                //头像
                if (!TextUtils.isEmpty(result.getNameCardInfo().getLogoUrl())) {//图
                    ImageLoaderUtils.display(holder.iv_item_strict_selectionHeadImage.getContext(), holder.iv_item_strict_selectionHeadImage, result.getNameCardInfo().getLogoUrl());

                } else {
                    Glide.clear(holder.iv_item_strict_selectionHeadImage);
                }
                //名片展示：真名 + 职位
                if (!TextUtils.isEmpty(result.getNameCardInfo().getContactsTrueName()) && !TextUtils.isEmpty(result.getNameCardInfo().getContactsPosition()))
                    holder.tv_item_strict_selectionName.setText(result.getNameCardInfo().getContactsTrueName() + " | " + result.getNameCardInfo().getContactsPosition());
                else if (!TextUtils.isEmpty(result.getNameCardInfo().getContactsTrueName()) && TextUtils.isEmpty(result.getNameCardInfo().getContactsPosition())) {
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


            // A release time of zero falls back to the create time, which then drives both the
            // time text and the today icon.
            long releaseTime = 0;
            //没有发布时间时用创建时间
            if (!TextUtils.isEmpty(String.valueOf(result.getReleaseTime())) && result.getReleaseTime() != 0) {
                releaseTime = result.getReleaseTime();
            } else {
                releaseTime = result.getCreateTime();
            }
            holder.tv_item_strict_selectionStoreType.setText(TimeUtil.getfriendlyTime2(releaseTime));

            //最新
            String titleStr = "";

            if (!TextUtils.isEmpty(result.getProjectName()))
                titleStr = result.getProjectName();

            LogUtils.logi(TAG + "推荐数量：" + recommendList.size());
            LogUtils.logi(TAG + "原有数量：" + resultlist.size());
            LogUtils.logi(TAG + "推荐数据：" + recommendList);
            // An item whose id occurs within the comma-joined text of recommendList gets the
            // tuijian icon, and that takes precedence over the today icon.
            if (StringUtils.ListToString(recommendList, ",").contains(result.getId())) {
                holder.tv_item_strict_selectionTitle.setText(getTitle(titleStr, R.mipmap.iv_tuijian) != null ? getTitle(titleStr, R.mipmap.iv_tuijian) : "");
            } else {
                //最新
                if (TimeUtil.isToday(releaseTime)) {
                    holder.tv_item_strict_selectionTitle.setText(getTitle(titleStr, R.mipmap.iv_zuixin) != null ? getTitle(titleStr, R.mipmap.iv_zuixin) : "");
                } else {
                    holder.tv_item_strict_selectionTitle.setText(titleStr);
                }
            }

            // Counters are cleared first so a recycled card never shows the previous item's
            // numbers. Unlike the other branch, this one never touches the top button.
            holder.tv_item_strict_selectionTvAgentShopNumber.setText("");
            holder.tv_item_strict_selectionTvManyPayNumber.setText("");
            if (result.getExtendsPrototypes() != null) {
                if (isDisplayContent) {//严选是联系数和购买数
                    if (!TextUtils.isEmpty(result.getExtendsPrototypes().getTelNumber())) {
                        holder.tv_item_strict_selectionTvAgentShopNumber.setText("乙方被联系过 " + result.getExtendsPrototypes().getTelNumber() + " 次");
                    }
                    if (!TextUtils.isEmpty(result.getExtendsPrototypes().getPayNumber())) {
                        holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getExtendsPrototypes().getPayNumber() + "人购买过");
                    }
                } else {//点店是感兴趣的人数和购买数
                    if (!TextUtils.isEmpty(result.getExtendsPrototypes().getAgentShopNumber())) {
                        holder.tv_item_strict_selectionTvAgentShopNumber.setText(result.getExtendsPrototypes().getAgentShopNumber() + "人感兴趣");
                    }
                    if (!TextUtils.isEmpty(result.getExtendsPrototypes().getManyPayNumber())) {
                        holder.tv_item_strict_selectionTvManyPayNumber.setText(result.getExtendsPrototypes().getManyPayNumber() + "人购买过");
                    }
                }

            }
            //监听最外层视图点击事件，进入详情界面
            holder.ll_item_strict_selection.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(result.getId())) {
                        toDetail(result.getId());
                    }
                }
            });

            //监听名片点击事件，进入名片详情界面
            holder.iv_item_strict_selectionLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(result.getNameCardUserId())) {
                        toCardDetail(result.getNameCardUserId());
                    }
                }
            });
        }


    }

    /**
     * Returns the name prefixed with a no-break space and a plain space, with the icon drawn over
     * the first character. For example, "Shop" becomes six characters: the icon replaces index 0
     * and the space keeps a gap before the name. Returns null for an empty or null name, and
     * callers turn that into "".
     */
    private SpannableString getTitle(String name, int drawableId) {
        SpannableString msp = null;
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        msp = new SpannableString("\u00a0 " + name);
        Drawable drawable = mActivity.getResources().getDrawable(drawableId);
        // An ImageSpan draws nothing useful without bounds, so the drawable is sized to its
        // intrinsic width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span covers index 0 up to index 1, exclusive, which is only the no-break space; text
        // inserted at either edge does not extend it.
        msp.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * 我的收藏：取消收藏
     */
    private void delete(String projectId) {
        // Offline calls do nothing and report nothing. The request posts the not-collection
        // behaviour for projectId. A reply whose result flag is true reloads the first page; any
        // other reply or error is only logged.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("behaviorType", ConstantsUtils.NOT_COLLECTION_TEXT);
            map.put("projectId", projectId);
            // The token field carries ConstantsUtils.USER_ID, as in every request this adapter
            // sends.
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.createUserBehaviorData, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("取消收藏成功" + listResult);
                    // A false flag or a null result leaves the list as it is.
                    if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult()) {
                        loadFirst();
                    }


                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("收藏失败");
                }
            });
        }

    }

    /**
     * Logs an analytics event chosen by mode, then opens the business card screen in content mode
     * or the scout screen otherwise. Both screens get the id under the key "nameCardInfoId".
     */
    private void toCardDetail(String cardId) {
        Bundle bundle = new Bundle();
        bundle.putString("nameCardInfoId", cardId);
        if (isDisplayContent) {

            // Purchase mode logs the xx event, ordinary mode logs the yx event here or the td
            // event below, and collection mode logs nothing.
            if (apiFiag == PURCHRSE_INDEX) {
                MobclickAgent.onEvent(mActivity, UMengStatisticsUtils.Statistics_xx_id, UMengStatisticsUtils.Statistics_xx_yanxuanface);
            } else if (apiFiag != COLLECTION_INDEX) {

                MobclickAgent.onEvent(mActivity, UMengStatisticsUtils.Statistics_yx_id, UMengStatisticsUtils.Statistics_yx_yf);
            }

            ActivityUtils.startActivity(mActivity, BBusinessCardActivity.class, bundle, false);
        } else {
            if (apiFiag == PURCHRSE_INDEX) {
                MobclickAgent.onEvent(mActivity, UMengStatisticsUtils.Statistics_xx_id, UMengStatisticsUtils.Statistics_xx_dandianface);
            } else if (apiFiag != COLLECTION_INDEX) {
                MobclickAgent.onEvent(mActivity, UMengStatisticsUtils.Statistics_td_id, UMengStatisticsUtils.Statistics_td_scout);
            }


            ActivityUtils.startActivity(mActivity, ScoutActivity.class, bundle, false);
        }

    }


    /**
     * The id travels under the key "prjectId", spelled exactly so; isDisplayContent alone picks
     * the target screen.
     */
    private void toDetail(String projectId) {
        Bundle bundle = new Bundle();
        bundle.putString("prjectId", projectId);
        if (isDisplayContent) {
            //严选项目详情
            ActivityUtils.startActivity(mActivity, StrictSelectionDetailActivity.class, bundle, false);
        } else {
            //点店项目详情
            ActivityUtils.startActivity(mActivity, InfoTheShopDetailActivity.class, bundle, false);
        }
    }

    /**
     * 推荐置顶
     */
    public void top(String projectId, final TextView topView) {
        // Offline calls do nothing. On a reply whose result flag is true, the passed view turns
        // grey with the recommended text. The item's own isTop flag is not changed, so a rebind
        // shows whatever the last load returned.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("behaviorType", ConstantsUtils.TOP_TEXT);
            map.put("projectId", projectId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.createUserBehaviorData, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("置顶成功" + listResult);
                    if (listResult != null && listResult.getResult() != null && listResult.getResult().isResult()) {
                        topView.setText("已推荐");
                        topView.setBackgroundColor(mActivity.getResources().getColor(R.color.color_B4B4B4));
                    }


                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("置顶失败");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // In ordinary mode this count includes the recommended rows as well as the plain rows.
        return resultlist.size();
    }

    /**
     * Resets to page 0 and sends an empty recommendStr. The lists are cleared only when the reply
     * brings data, so a failed refresh keeps the old items.
     */
    public void loadFirst() {

        // Zero is the value initData's callback treats as the first page, whatever
        // ConstantsUtils.PAGEINTDX holds.
        page = 0;
        initData("");
    }

    /**
     * Sends the ids of the recommended items held now, which come from the previous load. The
     * reply, if it has data, then clears and refills recommendList.
     */
    public void recommendLoadFirst() {

        page = 0;
        initData(getRecommendStrId());
    }

    /**
     * The page number is advanced before the request is sent, and taken back when the page brings
     * no items.
     */
    public void loadNextPage() {
        page++;
        initData("");
    }

    /**
     * Works like loadNextPage but sends the held recommendation ids, for example "a,b" for two
     * items.
     */
    public void recommendLoadNextPage() {
        page++;
        initData(getRecommendStrId());
    }

    /**
     * Builds the request for the current mode and page. Ordinary mode sends projectType and
     * recommendStr, collection mode sends moduleType, purchase mode sends projectType, and all
     * three add token, pageIndex and pageSize.
     */
    private void initData(String recommendStr) {
        // A snapshot of the page this request is for. The callbacks compare it with page, so a
        // late reply for page 3 cannot roll back a counter that loadFirst has since reset to 0.
        final int requested = page;
        LogUtils.logi(TAG + "推荐ID：" + recommendStr);
        Map<String, Object> map = new HashMap<>();
        String urlId = "";
        // projectType is set here on every call, so isDisplayContent must already be set before
        // loading.
        if (isDisplayContent) {
            projectType = ConstantsUtils.YANXUAN_TEXT;
        } else {
            projectType = ConstantsUtils.TANDIAN_TEXT;
        }
        if (apiFiag == ORDINARY) {
            urlId = ApiConstants.getDouDianProjectList;
            map.put("projectType", projectType);
            map.put("recommendStr", recommendStr);
        } else if (apiFiag == COLLECTION_INDEX) {
            urlId = ApiConstants.getUserBehaviorList;
            map.put("moduleType", projectType);
        } else if (apiFiag == PURCHRSE_INDEX) {
            urlId = ApiConstants.getPurchasedList;
            map.put("projectType", projectType);
        }
        map.put("token", ConstantsUtils.USER_ID);
        map.put("pageIndex", page);
        map.put("pageSize", ConstantsUtils.PAGESIZE);
        OkHttpHelper.getInstance().post(urlId, map,
                new SimpleCallback<StrictSelectionBean>(MyApp.getAppContext()) {
                    @Override
                    public void onSuccess(Response response, StrictSelectionBean listResult) {
                        LogUtils.logi(apiFiag + "," + projectType + "加载成功");
                        // An empty or failed result changes nothing already shown and takes a next
                        // page back. onNoData is reported only for the first page.
                        if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                            // Only a first-page reply clears, and only once its data has arrived,
                            // so the list never goes empty in between.
                            if (requested == 0) {

                                if (apiFiag == ORDINARY) {
                                    // recommendList is cleared only in ordinary mode, the only
                                    // mode that fills it.
                                    recommendList.clear();

                                }
                                resultlist.clear();
                            }
                            // Ordinary pages put their recommended items ahead of their plain
                            // items, and every page appends its own. For example, page 0 with 2
                            // recommended and 10 plain gives 12 rows, and page 1 of the same sizes
                            // brings the total to 24.
                            if (apiFiag == ORDINARY ) {
                                recommendList.addAll(listResult.getResult().getRecommendList());
                                resultlist.addAll(listResult.getResult().getRecommendList());
                                resultlist.addAll(listResult.getResult().getData());
                                LogUtils.logi(TAG + ":" + resultlist.size());
                                LogUtils.logi(TAG + ":推荐数量-->" + recommendList.size());
                                LogUtils.logi(TAG + ":推荐数据-->" + String.valueOf(recommendList));
                            } else {
                                resultlist.addAll(listResult.getResult().getData());
                            }
                            if (myStrictInterface != null) {
                                myStrictInterface.onHaveData();
                            }
                            // The whole list is refreshed, because both first-page replacement and
                            // appends pass through here.
                            notifyDataSetChanged();
                        } else {
                            if (requested == 0 && myStrictInterface != null)
                                myStrictInterface.onNoData();
                            // A next page is taken back only if no later load has moved page
                            // since. For example, if requested is 2 and page is still 2, page
                            // becomes 1, so the next loadNextPage asks for 2 again.
                            if (requested > 0 && page == requested)
                                page--;
                        }


                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        LogUtils.logi("加载失败" + e.getMessage());
                        // A server error rolls back a next page in the same way but does not
                        // notify MyStrictInterface.
                        if (requested > 0 && page == requested)
                            page--;
                    }

                    // A request that never completes reports onNoNetwork. A server error only
                    // logs. Either takes a next page back.
                    @Override
                    public void onFailure(Request request, Exception e) {
                        if (requested > 0 && page == requested)
                            page--;
                        if (myStrictInterface != null)
                            myStrictInterface.onNoNetwork();
                    }


                });
    }

    /**
     * 获取推荐数据的ID
     */

    private String getRecommendStrId() {
        // Collects the ids in recommendList order. The result is those ids joined by commas, or an
        // empty string when there are no recommendations.
        List<String> recommendIdList = new ArrayList<>();
        recommendIdList.clear();
        for (StrictSelectionBean.PageStarResult result : recommendList) {
            recommendIdList.add(result.getId());
        }

        return recommendList != null && recommendList.size() > 0 ? StringUtils.ListToString(recommendIdList, ",") : "";
    }

    /**
     * 随机数
     */
    private int index() {

        // The list is refilled with three entries on every call, so the result is 0, 1 or 2 with
        // equal chance; the entries' values are never read.
        randomPrjectNameList.clear();
        randomPrjectNameList.add(1);
        randomPrjectNameList.add(2);
        randomPrjectNameList.add(3);
        // Math.random() returns a value in [0, 1), so, for example, 0.7 times 3 gives 2.1, which
        // the cast turns into 2.
        return (int) (Math.random() * randomPrjectNameList.size());

    }

    /**
     * Fetches the header statistics for projectType and writes one of three messages into
     * prjectNameTv: the project count, today's update count, or a newly joined project with its
     * logo. Offline calls and unsuccessful replies leave both views as they were, and the update
     * is skipped when either view is null.
     */
    public void getDouDianTopMsg(final String projectType, final TextView prjectNameTv, final ImageView logoImage) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("projectType", projectType);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianTopMsg, map, new SimpleCallback<DouDianTopMsgBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianTopMsgBean listResult) {
                    LogUtils.logi("获取斗店顶部消息成功");
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null) {
                        if (logoImage != null && prjectNameTv != null) {

                            //随机显示项目总数、今日更新数或新加入的项目
                            if (index() == 1) {
                                logoImage.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(String.valueOf(listResult.getResult().getData().getProjectCount())))
                                    if (projectType.equals(ConstantsUtils.TANDIAN_TEXT))
                                        prjectNameTv.setText("扫店共 " + listResult.getResult().getData().getProjectCount() + " 家精选好店");
                                    else
                                        prjectNameTv.setText("乙方严选共 " + listResult.getResult().getData().getProjectCount() + " 个精选好店");
                            } else if (index() == 2) {
                                // The logo is hidden for both count messages, so it appears only
                                // next to a new project.
                                logoImage.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(String.valueOf(listResult.getResult().getData().getNameCardCount())))
                                    prjectNameTv.setText("今日·更新 " + listResult.getResult().getData().getNameCardCount() + " 个项目");
                            } else {
                                // Without a newProject, the text and the logo keep their previous
                                // state.
                                if (listResult.getResult().getData().getNewProject() != null) {
                                    if (!TextUtils.isEmpty(listResult.getResult().getData().getNewProject().getLogo())) {//图
                                        // The logo is shown only when it has a URL; otherwise it
                                        // keeps its last visibility.
                                        logoImage.setVisibility(View.VISIBLE);
                                        ImageLoaderUtils.display(logoImage.getContext(), logoImage, listResult.getResult().getData().getNewProject().getLogo());
                                    }

                                    if (!TextUtils.isEmpty(listResult.getResult().getData().getNewProject().getName()))
                                        prjectNameTv.setText(listResult.getResult().getData().getNewProject().getName() + " 加入啦！");
                                }

                            }
                        }
                    }

                }


                @Override
                public void onError(Response response, int code, Exception e) {

                    LogUtils.logi("获取斗店顶部消息失败");
                }

            });
        }
    }

    /**
     * The fields are package-private so the binder in this package can assign them. The
     * constructor fills all of them before onBindViewHolder ever runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //根布局
        @BindView(R.id.ll_item_strict_selection)
        LinearLayout ll_item_strict_selection;
        //头像
        @BindView(R.id.iv_item_strict_selectionHeadImage)
        ImageView iv_item_strict_selectionHeadImage;
        @BindView(R.id.iv_item_strict_selectionBgImage)
        ImageView iv_item_strict_selectionBgImage;
        @BindView(R.id.iv_item_strict_selection_dianfu)
        ImageView iv_item_strict_selection_dianfu;
        @BindView(R.id.iv_item_strict_selection_mianfei)
        ImageView iv_item_strict_selection_mianfei;
        //名字
        @BindView(R.id.tv_item_strict_selectionName)
        TextView tv_item_strict_selectionName;
        //标题
        @BindView(R.id.tv_item_strict_selectionTitle)
        TextView tv_item_strict_selectionTitle;
        //内容
        @BindView(R.id.tv_item_strict_selectionContent)
        TextView tv_item_strict_selectionContent;
        //发布时间
        @BindView(R.id.tv_item_strict_selectionStoreType)
        TextView tv_item_strict_selectionStoreType;
        @BindView(R.id.tv_item_strict_selectionTvAgentShopNumber)
        TextView tv_item_strict_selectionTvAgentShopNumber;
        @BindView(R.id.tv_item_strict_selectionTvManyPayNumber)
        TextView tv_item_strict_selectionTvManyPayNumber;
        //名片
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
        //置顶
        @BindView(R.id.item_strict_selectionTvTop)
        TextView item_strict_selectionTvTop;
        @BindView(R.id.iv_item_strict_selectionVip)
        ImageView iv_item_strict_selectionVip;

        public ViewHolder(View contentView) {
            super(contentView);
            // Because every view is required, an item layout missing one of these ids fails here,
            // when the holder is created.
            ButterKnife.bind(this, contentView);

        }

    }

    /**
     * Optional; without a listener, load outcomes are applied to the list and nothing is reported.
     */
    public void setMyStrictInterface(MyStrictInterface myStrictInterface) {
        this.myStrictInterface = myStrictInterface;
    }

    /**
     * onHaveData follows every reply that brings data, on any page. onNoData follows a first-page
     * reply without data. onNoNetwork follows a request that could not complete, on any page.
     */
    public interface MyStrictInterface {
        void onHaveData();

        void onNoData();

        void onNoNetwork();
    }
}
