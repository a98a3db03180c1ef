/*
 * Handles push callbacks from the Alibaba push SDK. Most callbacks only log; onNotificationOpened
 * calls openNotification, which reloads the saved user id into ConstantsUtils.USER_ID and starts
 * an async fetch of the user profile that refreshes the global avatar, name, invite code and
 * position. It then reads the extra map as JSON and picks a screen by its Type field. Navigation
 * does not wait for the profile request, so the opened screen may start before those globals
 * change.
 */
package com.solbevo.doudian.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.UserInfoBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.activity.BBusinessCardActivity;
import com.solbevo.doudian.ui.activity.FindDetailListActivity;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.ScoutActivity;
import com.solbevo.doudian.ui.activity.ServiceAgreementActivity;
import com.solbevo.doudian.ui.activity.StationPushActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.SPUtils;
import com.solbevo.doudian.utils.UserUtils;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自定义接收消息广播
 * BroadcastReceiver need to be configured in AndroidManifest.
 */
public class MyMessageReceiver extends MessageReceiver {
	// 消息接收部分的LOG_TAG
	public static final String REC_TAG = "MyMessageReceiver";

	/**
	 * 推送消息类型标识
	 */
	private String tandian="1",yanxuan="2",tandian_detail="3",yanxuan_detail="4",
			xingtan="5",mingpian="6",wangye="7",sd_album="8",yx_album="9",zhannei="10";


	@Override
	public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
		// Only logs; receiving a notification opens no screen.
		LogUtils.logi("MyMessageReceiver"+"Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
	}


	@Override
	public void onMessage(Context context, CPushMessage cPushMessage) {
		// Pass-through messages are logged and not otherwise handled.
		LogUtils.logi("MyMessageReceiver"+"onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
	}

	


	@Override
	public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
		LogUtils.logi("MyMessageReceiver"+"onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
		// Tapping a notification is the only path in this receiver that navigates.
		openNotification(context, extraMap);

	}

	private void openNotification(Context context, String extraMap) {
		// Read again on every tap; a missing value gives an empty id, which is still sent as
		// tokenKey.
		ConstantsUtils.USER_ID= SPUtils.getInstance(context).getString("USER_ID","");

		LogUtils.logi("MyMessageReceiver用户uid："+ConstantsUtils.USER_ID);
		// Runs before parsing, so the profile refresh starts even when the payload later fails to
		// parse.
		getUserInfo();

		try {
			// Malformed JSON or a missing Type key throws here and lands in the catch below, so no
			// screen opens.
			JSONObject jsonObject=new JSONObject(extraMap);
			String push_Type = jsonObject.getString("Type");
			Bundle bundle = new Bundle();

			// Type values "1" to "10" are matched as exact strings, and any other value opens
			// nothing. Example: {"Type":"4","Content":"88"} opens StrictSelectionDetailActivity
			// with prjectId "88".
			if (!TextUtils.isEmpty(push_Type)){
				if (push_Type.equals(tandian)){//探店
					// Types 1 and 2 carry no Content; they open MainActivity with a mainCode
					// constant taken from MainActivity.
					bundle.putInt("mainCode", MainActivity.MAIN_TANDIAN_CODE);
					startActivity(context, MainActivity.class,bundle);

				}else if(push_Type.equals(yanxuan)){//严选
					bundle.putInt("mainCode", MainActivity.MAIN_YANXUAN_CODE);
					startActivity(context, MainActivity.class,bundle);

				}else if(push_Type.equals(tandian_detail)){//探店详情内容
					// Types 3 to 9 read Content; a missing Content throws and is caught, so
					// nothing opens.
					String push_Content = jsonObject.getString("Content");
					bundle.putString("prjectId", push_Content);
					startActivity(context, InfoTheShopDetailActivity.class,bundle);

				}else if(push_Type.equals(yanxuan_detail)){//严选详情内容
					String push_Content = jsonObject.getString("Content");
					bundle.putString("prjectId", push_Content);
					startActivity(context, StrictSelectionDetailActivity.class,bundle);

				}else if(push_Type.equals(xingtan)){//星探达人详情
					String push_Content = jsonObject.getString("Content");
					bundle.putString("nameCardInfoId",push_Content);
					startActivity(context, ScoutActivity.class,bundle);

				}else if(push_Type.equals(mingpian)){//名片详情
					String push_Content = jsonObject.getString("Content");
					bundle.putString("nameCardInfoId",push_Content);
					startActivity(context, BBusinessCardActivity.class,bundle);

				}else if(push_Type.equals(wangye)){//网页链接：url
					String push_Content = jsonObject.getString("Content");
					bundle.putString("loadUrl",push_Content);
					// Content is passed on unchanged as the URL to load.
					startActivity(context, ServiceAgreementActivity.class,bundle);

				}else if(push_Type.equals(sd_album)){//探店专辑
					String push_Content = jsonObject.getString("Content");
					// The two album types send an empty title and differ only in the type text,
					// TANDIAN_TEXT or YANXUAN_TEXT.
					bundle.putString(FindDetailListActivity.TITLE_FIG, "");
					bundle.putString(FindDetailListActivity.ID_FIG, push_Content);
					bundle.putString(FindDetailListActivity.TYPE_FIG, ConstantsUtils.TANDIAN_TEXT);
					startActivity(context, FindDetailListActivity.class,bundle);

				}else if(push_Type.equals(yx_album)){//严选专辑
					String push_Content = jsonObject.getString("Content");
					bundle.putString(FindDetailListActivity.TITLE_FIG, "");
					bundle.putString(FindDetailListActivity .ID_FIG, push_Content);
					bundle.putString(FindDetailListActivity.TYPE_FIG, ConstantsUtils.YANXUAN_TEXT);
					startActivity(context, FindDetailListActivity.class,bundle);

				}else if(push_Type.equals(zhannei)){
					// Null bundle, so StationPushActivity starts without extras.
					startActivity(context, StationPushActivity.class,null);
				}
			}

		} catch (Exception e) {
			// Every exception, JSON errors included, ends here and is only logged.
			LogUtils.logi("MyMessageReceiver有异常了");
		}
	}

	private void  getUserInfo(){
		// Skipped when offline, leaving the previous global user values in place.
		if (NetWorkUtils.isNetConnected(MyApp.getAppContext())){
			Map<String,Object> map=new HashMap<>();
			map.put("tokenKey", ConstantsUtils.USER_ID);

			// Async; onSuccess runs later and writes the ConstantsUtils globals that other code
			// also reads.
			OkHttpHelper.getInstance().post(ApiConstants.getUserInfo, map, new SimpleCallback<UserInfoBean>(MyApp.getAppContext()) {
				@Override
				public void onSuccess(Response response, UserInfoBean listResult) {
					LogUtils.logi("获取用户信息"+listResult);
					if (listResult.getResult()!=null){
						//头像信息
						if (!TextUtils.isEmpty(listResult.getResult().getAvatar())){
							ConstantsUtils.USER_AVATAR=listResult.getResult().getAvatar();
						}else{
							// An empty avatar clears the global rather than keeping an older
							// value.
							ConstantsUtils.USER_AVATAR="";
						}
						//昵称或姓名
						if (!TextUtils.isEmpty(listResult.getResult().getNickName())){
							ConstantsUtils.USER_NAME=listResult.getResult().getNickName();
						}else{
							// An empty nickname likewise clears USER_NAME.
							ConstantsUtils.USER_NAME="";
						}
                        //用户邀请码
						if (!TextUtils.isEmpty(listResult.getResult().getUserInviteCode())){
							ConstantsUtils.USER_INVITE_CODE=listResult.getResult().getUserInviteCode();
						}else{
							ConstantsUtils.USER_INVITE_CODE="";
						}
						//职位
						if(listResult.getResult().getExtendsPrototypes()!=null){
							if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getPosition())){
								ConstantsUtils.USER_POST=listResult.getResult().getExtendsPrototypes().getPosition();
							}else{
								ConstantsUtils.USER_POST="";
							}
						}

						// The id goes on to UserUtils.getMessageUserInfo only when it is
						// non-empty.
						if (!TextUtils.isEmpty(listResult.getResult().getId())){
							UserUtils.getMessageUserInfo(listResult.getResult().getId());
						}

					}

				}

				@Override
				public void onError(Response response, int errorCode, Exception e) {
					// Failures are only logged; the globals keep their old values.
					LogUtils.logi("获取用户信息");
				}
			});
		}

	}


	private void startActivity(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		// A null bundle leaves the intent without extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(context, cls);
		// 接收广播的 context 不是 Activity，须另开任务栈
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}


	@Override
	protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
		// Logged only; no screen is opened.
		LogUtils.logi("MyMessageReceiver","onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
	}

	@Override
	protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
		// Logged only; the open type, activity and URL given by the SDK are not acted on here.
		LogUtils.logi("MyMessageReceiver","onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap+", openType:"+openType+", openActivity:"+openActivity+", openUrl:"+openUrl);
	}

	@Override
	protected void onNotificationRemoved(Context context, String messageId) {
		LogUtils.logi("MyMessageReceiver","onNotificationRemoved");
	}
}
