/*
 * Reports and clears Glide's image cache. getCacheSize walks Glide's photo cache directory, adds
 * up every file size and formats the total for display. clearImageAllCache empties the memory
 * cache on the calling thread and the disk cache on a new thread. A single shared instance is
 * handed out; it holds no state of its own.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide 图片缓存：磁盘缓存目录（Glide 默认的 image_manager_disk_cache）的大小与清除。
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    /**
     * Synchronized so two threads asking at once still get the same instance.
     */
    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 磁盘缓存大小，如 "1.23 MB"
     */
    public String getCacheSize(Context context) {
        // The size comes from the files on disk at call time, so it does not include the memory
        // cache.
        return Formatter.formatFileSize(context, getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * 清除内存缓存（须在主线程）和磁盘缓存（Glide 要求在子线程）
     */
    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearMemory();
        // The disk clear runs in the background and this method returns at once, so a size read
        // right after it may still show the old total.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Recursive sum of file lengths below file; a null directory or a listing that returns null
     * counts as 0, so an empty or missing cache reports 0.
     */
    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }
}
