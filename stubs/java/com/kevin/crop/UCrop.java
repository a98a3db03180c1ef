// Stand-in for the UCrop image cropper com.kevin.crop.UCrop (not served by the registries here).
package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds a crop request for {@link UCropActivity}: source and destination Uri, aspect ratio and
 * largest size; the result comes back to onActivityResult under {@link #REQUEST_CROP}.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.kevin.crop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.kevin.crop.OutputUri";
    static final String EXTRA_ERROR = "com.kevin.crop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.kevin.crop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.kevin.crop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.kevin.crop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.kevin.crop.MaxSizeY";

    private final Intent mCropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        mCropIntent.putExtra(EXTRA_INPUT_URI, source);
        mCropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mCropIntent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        mCropIntent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mCropIntent.putExtra(EXTRA_MAX_SIZE_X, width);
        mCropIntent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public void start(Activity activity) {
        mCropIntent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(mCropIntent, REQUEST_CROP);
    }

    /** The cropped image's Uri of a RESULT_OK answer, or null. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The failure of a RESULT_ERROR answer, or null. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
