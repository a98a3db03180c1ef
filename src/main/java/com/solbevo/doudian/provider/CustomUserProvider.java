/*
 * Supplies chat user profiles to LeanCloud ChatKit. For each requested id it starts a thread that
 * posts the id to the message-user-info endpoint, parses the reply with Gson into an LCChatKitUser
 * and also stores that user in the ChatKit profile cache. One shared instance is created on the
 * first getInstance call, and results go back through the ChatKit callback.
 */
package com.solbevo.doudian.provider;

import android.text.TextUtils;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;
import cn.leancloud.chatkit.LCChatProfilesCallBack;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.google.gson.Gson;
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.MessageUserInfoBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取用户信息的类
 */
public class CustomUserProvider implements LCChatProfileProvider {
  private static final String TAG = "CustomUserProvider";

  private static CustomUserProvider customUserProvider;

  /**
   * Synchronized so concurrent first calls create only one instance.
   */
  public static synchronized CustomUserProvider getInstance() {
    if (null == customUserProvider) {
      customUserProvider = new CustomUserProvider();
    }
    return customUserProvider;
  }

  private CustomUserProvider() {}
  private String userId;

  // 根据用户 id 列表逐个请求用户信息
  @Override
  public void fetchProfiles(final List<String> userIdList, final LCChatProfilesCallBack callBack) {
    LogUtils.logi("CustomUserProvider用户信息"+userIdList);
    // One thread and one callback per id: three ids give three done calls, each with a list of at
    // most one user or null; an empty list starts nothing and never calls back. done runs on the
    // worker thread, not the main thread.
    for (String userId:userIdList){
      // Only the field is set here; the thread below reads the loop variable, which shadows the
      // field, so each thread posts its own id.
      this.userId=userId;
      Thread thread =new Thread(){
        @Override
        public void run() {
         callBack.done(getUserInfoResult(userId),null);
        }
      };
      thread.start();
    }
  }

  /**
   * Static and shared by all callers; getAllUsers returns this same list object.
   */
  private static List<LCChatKitUser> partUsers = new ArrayList<LCChatKitUser>();

  public List<LCChatKitUser> getAllUsers() {
    return partUsers;
  }


  /**
   * 获取用户信息
   * */
  private List<LCChatKitUser> getUserInfoResult(String userId){
    //请求接口成功返回值的集合
    List<LCChatKitUser> users = new ArrayList<LCChatKitUser>();
    // Returns null when offline or on IOException, OutOfMemoryError or IllegalStateException, and
    // an empty list when the reply is unsuccessful, has an empty body or lacks result or data.
    if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
      Map<String,Object>map=new HashMap<>();
      map.put("userId",userId);
      try {
        // Blocking call, so this must stay off the main thread, as fetchProfiles arranges.
        Response response= OkHttpHelper.getInstance().syncPost(ApiConstants.getMessageUserInfo,map);

        if (response.isSuccessful()){
          String resultStr=response.body().string();

          if (!TextUtils.isEmpty(resultStr)){

            Gson gson=new Gson();
            MessageUserInfoBean listResult = gson.fromJson(resultStr, MessageUserInfoBean.class);

            if (listResult.getResult()!=null && listResult.getResult().getData()!=null){
              // A missing avatar or nickname becomes an empty string rather than null in the built
              // user.
              String serverAvatar="";
              String userName="";

              if (!TextUtils.isEmpty(listResult.getResult().getData().getAvatar())){
                serverAvatar=listResult.getResult().getData().getAvatar();
              }
              if (!TextUtils.isEmpty(listResult.getResult().getData().getNickName())){
                userName=listResult.getResult().getData().getNickName();
              }
              users.add(new LCChatKitUser(userId,  userName, serverAvatar));

              //缓存用户信息
              LCChatKitUser user=new LCChatKitUser(userId,userName,serverAvatar);
              // Caches a second user object with the same id, name and avatar in the ChatKit
              // profile cache.
              LCIMProfileCache.getInstance().cacheUser(user);
            }

          }
        }
      } catch (IOException e) {
        e.printStackTrace();
        users=null;
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
        users=null;
      }catch (IllegalStateException e){
        e.printStackTrace();
        users=null;
      }

    }else{
      users=null;

    }
    return users;
  }

}
