/*
 * Base callback driven by OkHttpHelper: the constructor captures the concrete type argument T, and
 * OkHttpHelper reads that package-private mType to choose how to convert the body before passing
 * it to onSuccess.
 */
package com.solbevo.doudian.network;

import android.content.Context;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkHttpHelper的回调，全部在主线程调用。T is read from the type argument of the anonymous
 * subclass (new SimpleCallback<X> or new SpotsCallBack<X>): the body is parsed into T by Gson, a
 * String gets the raw body and a byte[] the bytes.
 */
public abstract class SimpleCallback<T> {

    final Type mType;

    public SimpleCallback(Context context) {
        // Works only when the runtime class's direct superclass is parameterized with T as its
        // first argument; a raw superclass makes the cast throw ClassCastException during
        // construction.
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * 请求发出前调用
     */
    public void onBeforeRequest(Request request) {
    }

    /**
     * 收到任何响应时调用，先于onSuccess/onError
     */
    public void onResponse(Response response) {
    }

    /**
     * 请求没有得到响应（网络错误、超时等）
     */
    public void onFailure(Request request, Exception e) {
    }

    public abstract void onSuccess(Response response, T t);

    /**
     * A non-2xx code or a body that could not be read or parsed into T; e is never null.
     */
    public abstract void onError(Response response, int code, Exception e);
}
