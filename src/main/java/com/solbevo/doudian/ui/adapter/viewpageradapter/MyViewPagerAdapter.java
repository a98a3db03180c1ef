/*
 * Supplies ViewPager pages for a list of picture records. Each page is inflated from a layout and
 * keeps its record as a tag on the wrapper, and its PhotoView loads the record's OSS URL when one
 * is present. Taps on the photo and taps on the view around it both call onFinish on the listener
 * from setMyViewPagerAInterface. That listener is read only at tap time, so it must be set before
 * the user can tap. The inflated view is itself the page key, which lets isViewFromObject and
 * destroyItem work by identity.
 */
package com.solbevo.doudian.ui.adapter.viewpageradapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.DouDianPictureBean;
import com.solbevo.doudian.utils.ImageLoaderUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MyViewPagerAdapter extends PagerAdapter {

    private final static String TAG = MyViewPagerAdapter.class.getSimpleName();

    /**
     * The caller's list, held without copying; a change to it reaches the pager only after
     * notifyDataSetChanged.
     */
    private List<DouDianPictureBean.DouDianPictureListData> imageList;
    private Activity mContext;
    private MyViewPagerAInterface myViewPagerAInterface;

    public MyViewPagerAdapter(Activity context, List<DouDianPictureBean.DouDianPictureListData> imageList) {
        this.mContext = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view that instantiateItem returns, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DouDianPictureBean.DouDianPictureListData imgUrl = imageList.get(position);

        // Inflated without a parent, so it is attached only by the addView call below.
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.viewpager_image_browse, null);
        // The wrapper's tag gets the whole record, not just its URL string.
        LinearLayout viewpager_image_browseLl = (LinearLayout) view.findViewById(R.id.viewpager_image_browseLl);
        final PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.viewpager_image_browseIvImage);
        //保存图片地址
        viewpager_image_browseLl.setTag(imgUrl);

        // A null or empty URL skips loading and leaves the page blank.
        if (!TextUtils.isEmpty(imgUrl.getOssUrl())) {
            ImageLoaderUtils.displayBitmapImage(mPhotoView.getContext(), mPhotoView, imgUrl.getOssUrl());
        }
        ((ViewPager) container).addView(view);

        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                myViewPagerAInterface.onFinish();
            }
        });

        // Fires for taps outside the drawn image, so with the listener above every tap on the page
        // reaches onFinish.
        mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                myViewPagerAInterface.onFinish();
            }
        });

        return view;
    }


    public void setMyViewPagerAInterface(MyViewPagerAInterface myViewPagerAInterface) {
        this.myViewPagerAInterface = myViewPagerAInterface;
    }

    public interface MyViewPagerAInterface {
        void onFinish();

        void onPhotoTap(String imageUrl);
    }
}
