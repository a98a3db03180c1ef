/*
 * Wraps one shared OkHttp 2 client. post, postJson and getDownloadImage each build a Request and
 * hand it to request, which calls onBeforeRequest on the caller's thread, runs the call
 * asynchronously, reads and converts the body on OkHttp's thread according to the callback's
 * mType, and then posts onFailure, or onResponse followed by onSuccess or onError, to the main
 * thread through one Handler. syncPost shares the form building but skips the callback path.
 */
package com.solbevo.doudian.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp 2封装：表单/JSON的POST和图片下载异步执行，回调经SimpleCallback在主线程返回；syncPost阻塞执行。
 */
public class OkHttpHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily in getInstance, which is synchronized so two threads calling it first cannot
     * build two instances.
     */
    private static OkHttpHelper mInstance;

    private final OkHttpClient mHttpClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, whichever
     * thread produced the result.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpHelper() {
        // Connect timeout 10 s, read and write 30 s; exceeding one ends the call in onFailure with
        // an IOException.
        mHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    public static synchronized OkHttpHelper getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpHelper();
        }
        return mInstance;
    }

    /**
     * 表单POST，每个值以String.valueOf提交
     */
    public <T> void post(String url, Map<String, Object> params, SimpleCallback<T> callback) {
        request(buildPost(url, params), callback);
    }

    public <T> void postJson(String url, String json, SimpleCallback<T> callback) {
        request(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), callback);
    }

    /**
     * Blocking form post; must not run on the main thread. The caller reads and closes the body.
     */
    public Response syncPost(String url, Map<String, Object> params) throws IOException {
        return mHttpClient.newCall(buildPost(url, params)).execute();
    }

    public void getDownloadImage(String url, SimpleCallback<byte[]> callback) {
        request(new Request.Builder().url(url).get().build(), callback);
    }

    private Request buildPost(String url, Map<String, Object> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // A null map sends an empty form; String.valueOf turns 10 into "10" and a null value into
        // the text "null".
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private <T> void request(Request request, final SimpleCallback<T> callback) {
        // Runs synchronously before enqueue on the thread that called post, so when that is the UI
        // thread a callback can show a dialog here.
        callback.onBeforeRequest(request);
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) {
                // The body is read and parsed here on the OkHttp thread; only the callbacks run on
                // the main thread.
                Object result = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        error = new IOException("HTTP " + response.code());
                    } else if (callback.mType == byte[].class) {
                        result = response.body().bytes();
                    } else {
                        String body = response.body().string();
                        result = callback.mType == String.class ? body : mGson.fromJson(body, callback.mType);
                        // Gson returns null for an empty body, so a 200 with no content still
                        // reaches onError, reported with code 200.
                        if (result == null) {
                            error = new JsonParseException("empty body");
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
                // Exactly one of data and exception is non-null when the Runnable runs, and that
                // choice selects onSuccess or onError.
                final Object data = result;
                final Exception exception = error;
                mHandler.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        callback.onResponse(response);
                        if (exception == null) {
                            callback.onSuccess(response, (T) data);
                        } else {
                            callback.onError(response, response.code(), exception);
                        }
                    }
                });
            }
        });
    }
}
