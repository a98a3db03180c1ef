/*
 * Shows the conversation list screen: setting up the view records a messages-list analytics event
 * and puts an LCIMConversationListFragment into the layout's container, under a back toolbar whose
 * title comes from a string resource.
 */
package com.solbevo.doudian.ui.activity;

import cn.leancloud.chatkit.activity.LCIMConversationListFragment;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.umeng.analytics.MobclickAgent;

public class LeavingMessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_leaving_message;
    }

    @Override
    public void initView() {
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ly_messages_id,
                UMengStatisticsUtils.Statistics_ly_messagesList);
        // replace swaps out any fragment already in the container, so only this list is shown
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.leaving_message_llayout,
                new LCIMConversationListFragment()).commit();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getResources().getString(R.string.Leaving_message), 0);
    }
}
