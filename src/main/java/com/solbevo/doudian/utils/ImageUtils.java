/*
 * Image helpers for layout and saving. layout16_9 sizes a view from the screen width. The save
 * path runs saveImage -> saveImageToGallery (draws the view into a bitmap) ->
 * saveNetConnectedImage (writes a JPEG to the app's pictures folder and also inserts it into the
 * system gallery). A null path marks failure at every step.
 */
package com.solbevo.doudian.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.solbevo.doudian.MyApp;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具：16:9 布局，把 View 截图或网络图片存成 JPEG 并加入系统图库。
 */
public class ImageUtils {

    /**
     * 按屏幕宽度把 view 的高度设为 16:9
     */
    public static void layout16_9(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer math rounds down: on a 1080px-wide screen the height becomes 1080 * 9 / 16 =
        // 607.
        params.height = DisplayUtil.getScreenWidth(view.getContext()) * 9 / 16;
        // The params must be set again for the new height to trigger a relayout.
        view.setLayoutParams(params);
    }

    /**
     * 保存 view 的截图到图库并提示
     */
    public static void saveImage(View view) {
        // A null return means any step of the save failed.
        if (saveImageToGallery(view) != null) {
            ToastUitl.showShort("保存图片成功");
        } else {
            ToastUitl.showShort("保存图片失败");
        }
    }

    /**
     * 保存 view 的截图到图库
     *
     * @return 保存的文件路径，失败时为 null
     */
    public static String saveImageToGallery(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing onto a Canvas backed by the bitmap captures the view's current look, including
        // its children.
        view.draw(new Canvas(bitmap));
        return saveNetConnectedImage(bitmap);
    }

    /**
     * 把 bitmap 存成应用图片目录下的 JPEG，并插入系统图库
     *
     * @return 保存的文件路径，失败时为 null
     */
    public static String saveNetConnectedImage(Bitmap bitmap) {
        File dir = MyApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A millisecond timestamp as the name keeps each save from overwriting an earlier one.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // insertImage adds a separate gallery entry from the bitmap. The returned path is the
            // app-folder copy, not the gallery entry.
            MediaStore.Images.Media.insertImage(MyApp.getAppContext().getContentResolver(), bitmap, file.getName(), null);
            return file.getPath();
        } catch (Exception e) {
            LogUtils.logi("保存图片失败" + e);
            return null;
        }
    }
}
