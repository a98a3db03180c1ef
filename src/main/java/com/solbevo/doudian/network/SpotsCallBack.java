/*
 * Adds a loading dialog to SimpleCallback: the dialog is built once in the constructor, shown when
 * a request is about to start and dismissed when a response arrives.
 */
package com.solbevo.doudian.network;

import android.app.Activity;

import com.solbevo.doudian.ui.fragment.dialogfragment.LoadingDialog;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Progress
 */
public abstract class SpotsCallBack<T> extends SimpleCallback<T> {

    private LoadingDialog mDialog;
    private Activity mActivity;

    public SpotsCallBack(Activity activity) {
        super(activity);
        this.mActivity=activity;
        initSpotsDialog();
    }

    private void initSpotsDialog() {
        mDialog = LoadingDialog.newInstance();
    }

    public void showDialog(){
        // Without an activity no dialog is shown, though dismissDialog still runs on response.
        if(mActivity!=null){
            mDialog.show(mActivity.getFragmentManager(),"mLoadingDialog");
        }

    }

    public void dismissDialog(){
        mDialog.dismiss();
    }

    @Override
    public void onBeforeRequest(Request request) {
        showDialog();
    }

    @Override
    public void onResponse(Response response) {
        // Closes the dialog that onBeforeRequest showed once a response comes back.
        dismissDialog();
    }
}
