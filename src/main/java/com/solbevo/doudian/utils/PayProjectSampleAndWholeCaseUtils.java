/*
 * Sends a blocking POST that opens a project's sample or whole case. It checks connectivity first,
 * builds the form from the user id, project id and type, and returns the raw response body. An
 * empty string stands for offline, a non-success status and an exception alike.
 */
package com.solbevo.doudian.utils;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.network.OkHttpHelper;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 开通项目的小样或全案（同步请求，须在子线程调用）。
 */
public class PayProjectSampleAndWholeCaseUtils {

    /**
     * @param projectType ConstantsUtils.PROJECT_TYPE_XIAOYANG_TEXT 或 PROJECT_TYPE_QUANAN_TEXT
     * @return 服务器返回的 JSON（UserCommentBean）；没网或失败时为 ""
     */
    public static String payProjectSampleAndWholeCase(String projectId, String projectType) {
        String resultStr = "";
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<String, Object>();
            // The "token" field is filled from ConstantsUtils.USER_ID.
            map.put("token", ConstantsUtils.USER_ID);
            map.put("projectId", projectId);
            map.put("projectType", projectType);
            try {
                // syncPost blocks until the server answers, so this method must not run on the
                // main thread.
                Response response = OkHttpHelper.getInstance().syncPost(ApiConstants.payProjectSampleAndWholeCase, map);
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is kept here as the result.
                    resultStr = response.body().string();
                }
            } catch (Exception e) {
                LogUtils.logi("开通小样或全案失败" + e);
            }
        }
        return resultStr;
    }
}
