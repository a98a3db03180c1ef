/*
 * Uploads one file as a multipart form field named "file" with a blocking OkHttp call and returns
 * the response body text. An empty string means an exception.
 */
package com.solbevo.doudian.utils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;

/**
 * 文件上传：以 multipart/form-data（字段名 "file"）同步提交，须在子线程调用。
 */
public class UploadUtil {

    /**
     * @return 服务器返回的内容；失败时为 ""
     */
    public static String uploadFile(File file, String url) {
        RequestBody body = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        try {
            // A new client per call; execute() blocks until the server answers, so callers must be
            // off the main thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute();
            // The body is returned whatever the HTTP status, so an error page comes back as if it
            // were a normal reply.
            return response.body().string();
        } catch (Exception e) {
            LogUtils.logi("上传失败" + e);
            return "";
        }
    }
}
