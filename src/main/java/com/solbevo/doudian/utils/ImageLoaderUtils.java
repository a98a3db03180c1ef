/*
 * Loads network images into ImageViews through Glide in three styles: animated default, static
 * bitmap, and thumbnail-first center-cropped cover. Every style caches on disk with
 * DiskCacheStrategy.ALL.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 用 Glide 把网络图片加载进 ImageView。
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result, so later
        // loads of the same url at other sizes can skip the network.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(imageView);
    }

    /**
     * 按 Bitmap 加载（不做动画），用于 PhotoView 和要截图的海报
     */
    public static void displayBitmapImage(Context context, ImageView imageView, String url) {
        // asBitmap() decodes one static frame, so an animated image shows its first frame and no
        // crossfade is applied.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 视频封面：先显示缩小的图，再显示原图
     */
    public static void displayThumbImage(Context context, ImageView imageView, String url) {
        // thumbnail(0.3f) loads the same url at 30% size in parallel and shows it until the full
        // image arrives.
        Glide.with(context).load(url).thumbnail(0.3f).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
    }
}
