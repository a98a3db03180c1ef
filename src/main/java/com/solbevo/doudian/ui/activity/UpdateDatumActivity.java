/*
 * Shows and edits the signed-in user's profile: name, email, position, bound phone and avatar. On
 * start, MyAsyncTask posts the token to the user-info endpoint off the main thread. It then fills
 * the shared ConstantsUtils values and the fields from the Gson-parsed reply. Tapping the avatar
 * opens a camera or gallery dialog; the result is cropped, shown, and uploaded by UploadFileTasks,
 * which stores the returned URL in avatarStr. Saving validates the fields and posts them as JSON,
 * and only after that request succeeds does it send avatarStr to the avatar endpoint.
 */
package com.solbevo.doudian.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.ResultData;
import com.solbevo.doudian.bean.UserCommentBean;
import com.solbevo.doudian.bean.UserInfoBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.fragment.dialogfragment.GalleryCameraDiaLogFragment;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.FormatUtil;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.KeyBordUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.PhotoAlbumUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UploadUtil;
import com.solbevo.doudian.utils.UserUtils;
import com.kevin.crop.UCrop;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新个人资料
 */

public class UpdateDatumActivity extends BaseActivity{
    @SuppressWarnings("unused")
    private static final String TAG = "UpdateDatumActivity";

    @BindView(R.id.update_datum_ivHeadImage)
    ImageView mUdate_datum_ivHeadImage; //头像
    @BindView(R.id.update_datum_etName)
    EditText mUpdate_datum_etName;//姓名
    @BindView(R.id.update_datum_etPhone)
    TextView update_datum_etPhone;
    @BindView(R.id.update_datum_etEmail)
    EditText mUpdate_datum_etEmail;//邮箱
    @BindView(R.id.update_datum_etPosi)
    EditText mUpdate_datum_etPosi;//职位


    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult; //保存

    private List<String>chengjiu=new ArrayList<>();
    private List<String>xuqiu=new ArrayList<>();

    // 上传后服务器返回的头像地址
    private String avatarStr;
    /**
     * Raw reply body of the last non-empty user-info request, set in MyAsyncTask.onPostExecute;
     * saving only logs it.
     */
    private String userJsonResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_datum;
    }

    @Override
    public void initView() {
        // The load is asynchronous, so the fields keep their layout contents until
        // MyAsyncTask.onPostExecute fills them.
        getUserInfo();
    }
    @Override
    public void initToolBar() {
        bottom_tvResult.setText(getResources().getString(R.string.save));
        setUpCommonBackTooblBar(getResources().getString(R.string.update_datum),0);
    }

    private void getUserInfo(){
        new MyAsyncTask().execute(ApiConstants.getUserInfo);
    }

    /**
     * Runs on MyAsyncTask's background thread and blocks on a synchronous POST that carries the
     * user id as tokenKey. It returns the body text only for a successful (2xx) response. No user
     * id, no network, a failed response, or a caught IOException, OutOfMemoryError or
     * IllegalStateException all give the empty string, which onPostExecute treats as nothing to
     * show.
     */
    private String getUserInfoResult(String url){
        String resultStr="";
        if (TextUtils.isEmpty(ConstantsUtils.USER_ID)){
            resultStr="";
        }else {
            if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("tokenKey", ConstantsUtils.USER_ID);
                try {
                    Response response = OkHttpHelper.getInstance().syncPost(url, map);
                    if (response.isSuccessful()) {
                        resultStr=response.body().string();
                    } else {
                        // The body of a failed response is closed so its connection is released
                        // even though the text is not read.
                        response.body().close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    resultStr="";
                }catch (OutOfMemoryError e){
                    e.printStackTrace();
                    resultStr="";
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    resultStr="";
                }
            }else {
                resultStr="";
            }
        }
        return resultStr;
    }



    /**
     * 更新用户信息
     */
    @OnClick({R.id.bottom_tvResult,R.id.update_datum_ivHeadImage,R.id.update_datum_etPhone})
    public void click(View v){
        switch (v.getId()){
            case R.id.bottom_tvResult://保存
                // The trimmed inputs are written to the shared ConstantsUtils values before
                // validation, so those values change even when a check below rejects the save.
                ConstantsUtils.USER_NAME=mUpdate_datum_etName.getText().toString().trim();
                ConstantsUtils.USER_EMAIL=mUpdate_datum_etEmail.getText().toString().trim();
                ConstantsUtils.USER_POST=mUpdate_datum_etPosi.getText().toString().trim();
                // Checks run in the order name, email, position, and only the first failure is
                // shown; for example, an empty name with a bad email shows just the name message.
                if (TextUtils.isEmpty(ConstantsUtils.USER_NAME)){
                    ToastUitl.showShort("姓名不能为空");
                }else if (!FormatUtil.isEmail(ConstantsUtils.USER_EMAIL)){
                    ToastUitl.showShort("邮箱格式不正确");
                }else if(TextUtils.isEmpty(ConstantsUtils.USER_POST)){
                    ToastUitl.showShort("职业不能为空");
                }else {
                    try {
                        LogUtils.logi("UpdateDatumActivityjson对象："+userJsonResult);
                        // Builds {tokenKey, appKey, userInfo:{nickname, extendsPrototypes:{Email,
                        // Position}}}, and the string is taken only after every key is set.
                        JSONObject mJSONObject=new JSONObject();
                        // 用户信息
                        JSONObject mUserInfoJSONObject=new JSONObject();
                        JSONObject mExtendsPrototypesJsonObject=new JSONObject();
                        mJSONObject.put("tokenKey",ConstantsUtils.USER_ID);
                        mJSONObject.put("appKey",ConstantsUtils.APPKEY);
                        mJSONObject.put("userInfo",mUserInfoJSONObject);
                        mExtendsPrototypesJsonObject.put("Email",ConstantsUtils.USER_EMAIL);
                        mExtendsPrototypesJsonObject.put("Position",ConstantsUtils.USER_POST);
                        mUserInfoJSONObject.put("nickname",ConstantsUtils.USER_NAME);
                        mUserInfoJSONObject.put("extendsPrototypes" ,mExtendsPrototypesJsonObject);
                        LogUtils.logi("UpdateDatumActivity json串为："+mUserInfoJSONObject);
                        updateUserInfo(mJSONObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.logi("UpdateDatumActivity异常啦");
                    }
                }
                break;
            case R.id.update_datum_ivHeadImage:// 修改头像
                openHeadDialog();

                break;
            case R.id.update_datum_etPhone://修改绑定手机号
                // BINDING_CODE is the request code onActivityResult uses to read the "phone" extra.
                ActivityUtils.startActivityForResult(UpdateDatumActivity.this,BindingPhoneActiviy.class,null,BindingPhoneActiviy.BINDING_CODE,false);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the prepared JSON to the update endpoint; when offline it sends nothing and shows no
     * message. The success toast appears only when the reply's result is non-empty.
     */
    public void updateUserInfo(String json) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            OkHttpHelper.getInstance().postJson(ApiConstants.updateUserInfo, json,
                    new SimpleCallback<ResultData>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, ResultData listResult) {
                            LogUtils.logi("更新用户信息" + listResult);
                            if (!TextUtils.isEmpty(listResult.getResult())) {
                                ToastUitl.showShort("保存成功");
                            }

                            // avatarStr is set only by a finished upload, so the avatar request
                            // goes out only if an upload completed before save was pressed;
                            // avatarStr is never cleared, so every later save sends it again.
                            if (!TextUtils.isEmpty(avatarStr)){
                                updateUserCardAvatar(avatarStr);
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            LogUtils.logi("更新用户信息" );
                        }
                    });
        }
    }

    // 头像dialog
    private void openHeadDialog(){
        PhotoAlbumUtils.create();
        final GalleryCameraDiaLogFragment mGalleryCameraDiaLogFragment=GalleryCameraDiaLogFragment.newInstance();
        mGalleryCameraDiaLogFragment.show(getFragmentManager(),"head_dialog");
        // Each option starts the camera or gallery and then dismisses the dialog; the image comes
        // back later through onActivityResult.
        mGalleryCameraDiaLogFragment.setMyHeadDialog(new GalleryCameraDiaLogFragment.MyHeadDialog() {
            @Override
            public void onCamera() {// 从相机获取
                PhotoAlbumUtils.takePhoto(UpdateDatumActivity.this);
                mGalleryCameraDiaLogFragment.dismiss();
            }

            @Override
            public void onAlbum() {// 从相册获取
                PhotoAlbumUtils.pickFromGallery(UpdateDatumActivity.this);
                mGalleryCameraDiaLogFragment.dismiss();
            }
        });
    }

    /**
     * Repeats the action that needed a permission once it is granted: code 101 reopens the gallery
     * and CAMERA_PERMISSION_CODE reopens the camera. A denial or an empty result array does
     * nothing, and any other request code goes to the superclass.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.pickFromGallery(this); //选择照片
                }
                break;

            case PhotoAlbumUtils.CAMERA_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.takePhoto(this); //打开相机
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here; every result still reaches the superclass after
        // the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoAlbumUtils.GALLERY_REQUEST_CODE://选择照片
                    // A picked image goes straight to the crop screen, whose result returns under
                    // UCrop.REQUEST_CROP.
                    PhotoAlbumUtils.startCutPictureAty(this, data.getData());
                    break;

                case PhotoAlbumUtils.CAMERA_REQUEST_CODE://拍照
                    // The camera result is read from the file at mTempPhotoPath, so the crop
                    // source is built from that path rather than from data.
                    final File temp = new File(PhotoAlbumUtils.mTempPhotoPath);
                    PhotoAlbumUtils.startCutPictureAty(this, Uri.fromFile(temp));
                    break;

                case UCrop.REQUEST_CROP://裁剪图片
                    final Uri resultUri = UCrop.getOutput(data);
                    // The crop URI is only checked for null; the bitmap shown and uploaded is read
                    // from PhotoAlbumUtils.path.
                    if (resultUri != null) {
                        // 获取展示的图片
                        Bitmap bitmap = BitmapFactory.decodeFile(PhotoAlbumUtils.path);
                        mUdate_datum_ivHeadImage.setImageBitmap(bitmap);
                        uploadImage(PhotoAlbumUtils.path);
                    } else {
                        ToastUitl.showShort("无法剪切选择图片");
                    }
                    break;

                case UCrop.RESULT_ERROR:// 图片裁剪异常
                    PhotoAlbumUtils.handleCropError(data);
                    break;

                case BindingPhoneActiviy.BINDING_CODE://获取手机绑定的值
                    // The new number arrives in the "phone" extra and is only displayed;
                    // ConstantsUtils.USER_PHONE is not updated here.
                    Bundle phone=data.getExtras();
                    update_datum_etPhone.setText(phone.getString("phone"));
                       break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    // 头像上传
    private void uploadImage(String url){
        LogUtils.logi("UpdateDatumActivity 本地头像地址"+url);
        // A null or empty path starts no upload, so avatarStr keeps its previous value.
        if (url!=null&&url.length()>0){
           // 开启异步任务
            new UploadFileTasks(this).execute(url);
        }
    }

    // 上传头像
    class UploadFileTasks extends AsyncTask<String, Void, String> {
        private Activity context=null;
        public UploadFileTasks(Activity ctx) {
            this.context=ctx;
        }
        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onPostExecute(String result) {
            LogUtils.logi("UpdateDatumActivity 返回来的头像地址json1"+result);
            // This takes the text between the first "[" and the first "]" as one JSON object.
            // Example: {"data":[{"url":"a.jpg"}]} gives {"url":"a.jpg"}. A failed upload ("") or a
            // reply without that bracket pair is a failure.
            if (result == null || result.indexOf("[") < 0 || result.indexOf("]") < result.indexOf("[")) {
                ToastUitl.showShort("头像修改失败");
                return;
            }
            String str=result.substring(result.indexOf("[")+1,result.indexOf("]"));
            LogUtils.logi("UpdateDatumActivity 返回来的头像地址json2"+str);
            try {
                // Only the url field of that object is kept; if it is missing or the text is not a
                // JSON object, the JSONException is caught and avatarStr keeps its previous value.
                JSONObject jsonObject=new JSONObject(str);
                LogUtils.logi("UpdateDatumActivity 返回来的头像地址对象"+jsonObject.getString("url"));
                avatarStr=jsonObject.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread with the single path passed to execute and returns
            // UploadUtil's reply text for onPostExecute to parse.
            File file = new File(params[0]);
            return UploadUtil.uploadFile(file, ApiConstants.UPLOAD);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * Sends the uploaded avatar URL with the user id as a form POST, and sends nothing when
     * offline. A reply whose result is null, or whose result flag is false, shows the failure
     * toast. A true flag shows nothing.
     */
    private void updateUserCardAvatar(String Avatar){
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("avatar", Avatar);
            OkHttpHelper.getInstance().post(ApiConstants.updateUserInfoAvatar, map,
                    new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, UserCommentBean listResult) {
                            LogUtils.logi("UpdateDatumActivity  修改头像->获取成功"+listResult);
                            if (listResult.getResult()==null){
                                ToastUitl.showShort("头像修改失败");
                            }else {
                                if (!listResult.getResult().isResult()){
                                    ToastUitl.showShort("头像修改失败");
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            LogUtils.logi("UpdateDatumActivity  修改头像->获取失败");

                        }
                    });
        }
    }

    /**
     * Moves the blocking getUserInfoResult call off the main thread, then applies the reply in
     * onPostExecute, which runs on the main thread where views may be touched.
     */
    public class MyAsyncTask extends AsyncTask<String,Integer,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return getUserInfoResult(params[0]);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // An empty result means no user id, no network or a failed request, and leaves every
            // field and shared value untouched.
            if (!TextUtils.isEmpty(result)){
                userJsonResult=result;
                UserInfoBean listResult = new Gson().fromJson(result, UserInfoBean.class);
                // A reply that parses to null or has no result object is ignored; otherwise the
                // shared ConstantsUtils values are updated first and the fields are then filled
                // from them.
                if(listResult==null){

                }else if(listResult.getResult()==null){

                }else {
                    // An empty avatar keeps the previous USER_AVATAR and leaves the image
                    // unchanged.
                    if (!TextUtils.isEmpty(listResult.getResult().getAvatar())){
                        ConstantsUtils.USER_AVATAR=listResult.getResult().getAvatar();
                        ImageLoaderUtils.display(mUdate_datum_ivHeadImage.getContext(), mUdate_datum_ivHeadImage, ConstantsUtils.USER_AVATAR);
                    }
                    // A missing nickname or invite code resets its shared value to empty, while a
                    // missing avatar, mobile, email or position keeps the earlier value.
                    if (!TextUtils.isEmpty(listResult.getResult().getNickName())){
                        ConstantsUtils.USER_NAME=listResult.getResult().getNickName();
                    }else {
                        ConstantsUtils.USER_NAME="";
                    }
                    if (!TextUtils.isEmpty(listResult.getResult().getUserInviteCode())){
                        UserUtils.saveUseCode(UpdateDatumActivity.this, listResult.getResult().getUserInviteCode());
                    }else {
                        ConstantsUtils.USER_INVITE_CODE="";
                    }
                    if (!TextUtils.isEmpty(listResult.getResult().getMobile())){
                        ConstantsUtils.USER_PHONE = listResult.getResult().getMobile();
                    }
                    if (listResult.getResult().getExtendsPrototypes() != null) {
                        if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getEmail())) {
                            ConstantsUtils.USER_EMAIL = listResult.getResult().getExtendsPrototypes().getEmail();
                        }
                        if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getPosition())) {
                            ConstantsUtils.USER_POST = listResult.getResult().getExtendsPrototypes().getPosition();
                            // Position is written to its field only here, when non-empty. Name,
                            // email and phone are set below in every case, possibly with values
                            // left from before.
                            mUpdate_datum_etPosi.setText(ConstantsUtils.USER_POST);

                        }
                    }
                    mUpdate_datum_etName.setText(ConstantsUtils.USER_NAME);
                    mUpdate_datum_etEmail.setText(ConstantsUtils.USER_EMAIL);
                    update_datum_etPhone.setText(ConstantsUtils.USER_PHONE);
                }
            }
        }
    }
    private void addLableData(){

    }


    @Override
    public void finish() {
        super.finish();
        KeyBordUtil.closeSoftkeyboard(UpdateDatumActivity.this);
    }
}
