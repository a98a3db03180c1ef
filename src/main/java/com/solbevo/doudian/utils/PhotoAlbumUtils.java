/*
 * Gets a square profile photo. Call create() first to fix the two cache-dir files. takePhoto
 * (after a camera permission check) or pickFromGallery then start an activity. The caller's
 * onActivityResult takes the image Uri to startCutPictureAty, and UCrop writes the cropped result
 * to path. The request codes and file paths are static and shared, so a result is matched to its
 * step only by code.
 */
package com.solbevo.doudian.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.kevin.crop.UCrop;
import com.solbevo.doudian.MyApp;

import java.io.File;

/**
 * 头像选取：从相册选（请求码 0）或拍照（请求码 1，无相机权限时以 102 申请权限），
 * 再用 UCrop 裁剪成正方形（请求码 UCrop.REQUEST_CROP = 69），结果写到 path。
 */
public class PhotoAlbumUtils {
    /**
     * Request code returned to onActivityResult after picking from the gallery.
     */
    public static final int GALLERY_REQUEST_CODE = 0;
    /**
     * Request code returned after the camera app has written mTempPhotoPath.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Request code returned to onRequestPermissionsResult after the camera permission prompt.
     */
    public static final int CAMERA_PERMISSION_CODE = 102;

    /** 拍照的照片文件 */
    public static String mTempPhotoPath;
    /** 裁剪后的图片文件 */
    public static String path;

    /**
     * 定下拍照和裁剪所用的文件（应用缓存目录）
     */
    public static void create() {
        // Both files sit in the cache dir under fixed names, so each new photo or crop overwrites
        // the last one.
        File dir = MyApp.getAppContext().getCacheDir();
        mTempPhotoPath = new File(dir, "photo.jpeg").getPath();
        path = new File(dir, "crop_head.jpeg").getPath();
    }

    public static void takePhoto(Activity activity) {
        // Without permission it only asks and returns; the caller must call takePhoto again once
        // code 102 reports a grant.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
            return;
        }
        // 相机应用经 FileProvider 写入 mTempPhotoPath
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(mTempPhotoPath));
        // Before this runs, create() must have set mTempPhotoPath, or new File(null) throws a
        // NullPointerException.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes through the content Uri, so it needs write access granted on that
        // Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    public static void pickFromGallery(Activity activity) {
        // The picked image comes back as a content Uri in the result Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    /**
     * 裁剪 source 到 path，结果回到 onActivityResult 的 UCrop.REQUEST_CROP
     */
    public static void startCutPictureAty(Activity activity, Uri source) {
        // Crops to a 1:1 ratio, caps the output at 512x512 and writes to path, which create() must
        // have set.
        UCrop.of(source, Uri.fromFile(new File(path)))
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .start(activity);
    }

    public static void handleCropError(Intent data) {
        Throwable cropError = UCrop.getError(data);
        // UCrop may give no Throwable, so a fixed message covers that case.
        ToastUitl.showShort(cropError != null ? cropError.getMessage() : "无法剪切选择图片");
    }
}
