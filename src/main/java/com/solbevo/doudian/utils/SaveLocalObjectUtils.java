/*
 * Saves one serializable object per file in the app's private files directory and reads it back by
 * the same name, through one instance shared by the whole process.
 */
package com.solbevo.doudian.utils;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把一个可序列化的对象存成应用 files 目录下的文件，再按文件名读回。
 */
public class SaveLocalObjectUtils {

    private static SaveLocalObjectUtils instance;
    private Context context;

    private SaveLocalObjectUtils(Context context) {
        // Holds the application context, not the one passed in, which may be an activity, so the
        // shared instance does not keep that activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized SaveLocalObjectUtils getInstance(Context context) {
        // Only the first caller's context is used, and later contexts are ignored.
        if (instance == null) {
            instance = new SaveLocalObjectUtils(context);
        }
        return instance;
    }

    /**
     * @param object 须可序列化（如 ArrayList 及其元素）
     */
    public void saveObject(String name, Object object) {
        try {
            // MODE_PRIVATE replaces any earlier file of this name.
            ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
            out.writeObject(object);
            out.close();
        } catch (Exception e) {
            // The failure is only logged, so the caller cannot tell that nothing was saved.
            LogUtils.logi("保存对象失败" + e);
        }
    }

    /**
     * @return 读不到时为 null
     */
    public Object getObject(String name) {
        try {
            ObjectInputStream in = new ObjectInputStream(context.openFileInput(name));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            // A missing file, an unreadable stream or a stored class that no longer matches all
            // end here as null.
            return null;
        }
    }
}
