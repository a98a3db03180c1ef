/*
 * Shows the comments for one project in a paged list. initView sets up the list with a linear
 * layout and a CommentAdapter, and registers the fragment as its loading listener. setProjectId
 * then passes the id and the no-data label to the adapter and loads the first page. It also logs a
 * UMeng event and resets the list's paging state. onLoadMore asks the adapter for the next page.
 * setProjectId only reaches the adapter after initView has created it.
 */
package com.solbevo.doudian.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.adapter.CommentAdapter;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

/**
 * 信息-->景点(商户)详情-->评论
 */
public class InfoTheShopDetailCommentFragment extends BaseFragment implements XRecylcerView.LoadingListener {

    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;
    @BindView(R.id.commentTvNodata)
    TextView commentTvNodata;
    private CommentAdapter mCommentAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_infotheshop_detail_comment;
    }

    @Override
    protected void initView() {

        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        mCommentAdapter = new CommentAdapter(getActivity());
        mXRecylcerView.setAdapter(mCommentAdapter);
    }

    @Override
    public void onLoadMore() {
        // These null checks cover calls that arrive before initView or after the views have been
        // unbound.
        if (mCommentAdapter!=null){
            mCommentAdapter.loadNextPage();
        }
        if (mXRecylcerView!=null){
            // loadMoreComplete is called right after loadNextPage returns, not when the adapter
            // reports new data.
            mXRecylcerView.loadMoreComplete();
        }

    }

    /**
     * 设置项目ID并加载第一页评论
     * @param projectId
     */
    public void setProjectId(String projectId) {
        // Both the adapter and the label must exist. Otherwise the project id is dropped, although
        // the paging reset below can still run.
        if (null != mCommentAdapter && null!=commentTvNodata) {
            mCommentAdapter.setProjectId(projectId, commentTvNodata);
            mCommentAdapter.loadFirst();
            MobclickAgent.onEvent(getActivity(),UMengStatisticsUtils.Statistics_td_info_id,UMengStatisticsUtils.Statistics_td_info_messageList);
        }
        if (null!=mXRecylcerView){
            // Clearing the previous count and the no-more flag lets load-more fire again for the
            // new project.
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Sets the support Fragment's private mChildFragmentManager field to null through
            // reflection once the view is destroyed. A missing field or denied access is rethrown
            // as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }
}
