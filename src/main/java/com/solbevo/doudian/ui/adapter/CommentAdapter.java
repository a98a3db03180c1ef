/*
 * Lists comments for one project in a RecyclerView and loads them from the server page by page.
 * setProjectId must be called first, since it supplies the project id sent with every request and
 * the no-data TextView the reply handler shows or hides. loadFirst asks for page 0 and
 * loadNextPage for the following page; both go through initData, whose callback replaces the list
 * on page 0, appends otherwise, and steps page back when a request fails.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianCommentListBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.TimeUtil;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表
 */

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private static final String TAG = "CommentAdapter";

    private Activity mActivity;
    private List<DouDianCommentListBean.DouDianCommentList> resultlist;
    private String projectId;
    private TextView commentTvNodata;

    /**
     * Starts at ConstantsUtils.PAGEINTDX and afterwards holds the page most recently requested.
     */
    private int page = ConstantsUtils.PAGEINTDX;

    public CommentAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        resultlist = new ArrayList<>();
    }


    /**
     * Must run before loadFirst or loadNextPage, because the reply handler uses commentTvNodata
     * without a null check.
     */
    public void setProjectId(String projectId, TextView commentTvNodata) {
        this.projectId = projectId;
        this.commentTvNodata = commentTvNodata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView, not the inflater, adds the row to
        // the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        CommentAdapter.ViewHolder vh = new CommentAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each view is written only when its value is present, so a missing nick name or avatar, a
        // zero create time or empty content leaves that view's current content unchanged.
        DouDianCommentListBean.DouDianCommentList result = resultlist.get(position);
        if (result.getExtendsPrototypes() != null) {
            if (!TextUtils.isEmpty(result.getExtendsPrototypes().getNickName())) {
                holder.item_comment_tvName.setText(result.getExtendsPrototypes().getNickName());
            }
            if (!TextUtils.isEmpty(result.getExtendsPrototypes().getAvatar())) {
                ImageLoaderUtils.display(holder.item_comment_ivHead.getContext(), holder.item_comment_ivHead, result.getExtendsPrototypes().getAvatar());
            }
        }
        if (result.getCreateTime() != 0) {
            holder.item_comment_tvTime.setText(TimeUtil.getfriendlyTime(result.getCreateTime()));
        }

        if (!TextUtils.isEmpty(result.getContent())) {
            holder.item_comment_tvContent.setText(result.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    /**
     * Sets page directly to 0, so the reply to this request clears the list before adding.
     */
    public void loadFirst() {
        page = 0;
        initData();
    }

    /**
     * The page number advances before the request is sent and goes back if the request fails.
     */
    public void loadNextPage() {
        page = page + 1;
        initData();
    }

    private void initData() {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            // The page is copied so the callback knows which page it answered even if page has
            // moved on since; when offline nothing is sent and page keeps the value the caller
            // set.
            final int requestPage = page;
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            map.put("pageIndex", requestPage);
            map.put("pageSize", ConstantsUtils.PAGESIZE);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianCommentList, map, new SimpleCallback<DouDianCommentListBean>(MyApp.getAppContext()) {

                @Override
                public void onSuccess(Response response, DouDianCommentListBean listResult) {
                    LogUtils.logi("评论->加载成功->page" + requestPage);
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        if (listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                            // Only the reply to page 0 clears the list, so later pages append. A
                            // later page with no data leaves the listed comments and the no-data
                            // view as they are.
                            if (requestPage == 0) {
                                resultlist.clear();
                            }
                            resultlist.addAll(listResult.getResult().getData());
                            notifyDataSetChanged();
                            commentTvNodata.setVisibility(View.GONE);
                        } else if (requestPage == 0) {
                            commentTvNodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A rejected or missing result shows the no-data view only for page 0,
                        // even if comments from an earlier load are still listed.
                        if (requestPage == 0) {
                            commentTvNodata.setVisibility(View.VISIBLE);
                        }
                        // Steps back only if no other load has changed page since: with page at 3
                        // after loadNextPage and a rejected reply, page returns to 2; if loadFirst
                        // ran meanwhile, page is 0, not 3, and is left alone. The page > 0 test
                        // keeps page from going below 0.
                        if (page == requestPage && page > 0) {
                            page--;
                        }
                    }
                }

                // Logged, and the failed page is asked for again on the next load.
                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("评论->加载失败");
                    // Same guarded step back as for a rejected result, so an error never moves
                    // page below 0.
                    if (page == requestPage && page > 0) {
                        page--;
                    }
                }
            });
        }
    }

    /**
     * Binds its four views in the constructor, so the fields are set as soon as the holder exists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_comment_ivHead)
        ImageView item_comment_ivHead;
        @BindView(R.id.item_comment_tvName)
        TextView item_comment_tvName;
        @BindView(R.id.item_comment_tvTime)
        TextView item_comment_tvTime;
        @BindView(R.id.item_comment_tvContent)
        TextView item_comment_tvContent;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
