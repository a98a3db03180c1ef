/*
 * Full-width popup that offers collect, share and feedback actions and reports taps through
 * ExamClickListenerInterface. Its height is taken from the view passed in. The constructor
 * inflates the layout, configures the window and attaches a ClickListener to all four rows;
 * ClickListener then dispatches on the tapped view's id. ClickListener calls the listener without
 * a check, so one is set with setExamClickListener before the popup is shown. isCollection stores
 * the flag that collectionsign later receives and switches the label to match. showPopupWindow
 * toggles the window: it shows it when hidden and dismisses it otherwise.
 */
package com.solbevo.doudian.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solbevo.doudian.R;
import com.solbevo.doudian.utils.DisplayUtil;

/**
 * 详情页
 *
 */
public class SharePopupWindow extends PopupWindow {

    private static final String TAG = SharePopupWindow.class.getSimpleName();

    private View conentView;

    private LinearLayout mPopupCollectionsign;

    private LinearLayout mPopupSharesign;


    private ExamClickListenerInterface examclickListenerInterface;
    private TextView popup_tv_collectionsign;
    private boolean isCollection;
    private LinearLayout mPopupLL;
    private LinearLayout mPopupFeedbacksign;

    public SharePopupWindow(Activity context, View slv) {
        super();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_strict_selection_detail_view, null);
        setContentView(conentView);
        setWidth(DisplayUtil.getScreenWidth(context));
        // getHeight is read once here, so slv must already be laid out; a view that has not been
        // measured yet gives a height of 0.
        setHeight(slv.getHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // The transparent background lets the layout's own drawing show, and gives the window the
        // background that outside-touch dismissal relies on.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        mPopupCollectionsign = (LinearLayout) conentView.findViewById(R.id.popup_ll_collectionsign);
        popup_tv_collectionsign = (TextView) conentView.findViewById(R.id.popup_tv_collectionsign);
        mPopupSharesign = (LinearLayout) conentView.findViewById(R.id.popup_ll_sharesign);
        mPopupFeedbacksign = conentView.findViewById(R.id.popup_ll_feedbacksign);
        mPopupLL = conentView.findViewById(R.id.popup_ll);
        mPopupCollectionsign.setOnClickListener(new ClickListener());
        mPopupSharesign.setOnClickListener(new ClickListener());
        mPopupFeedbacksign.setOnClickListener(new ClickListener());
        mPopupLL.setOnClickListener(new ClickListener());
    }


    public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
        this.examclickListenerInterface = examclickListenerInterface;
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The x offset is the anchor's layout-param width, which is a pixel count only for a
            // fixed width; MATCH_PARENT gives -1 and WRAP_CONTENT gives -2.
            showAsDropDown(parent, parent.getLayoutParams().width, 0);
        } else {
            this.dismiss();
        }
    }

    class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // The share, collection and feedback rows notify the listener but leave the popup
                // open.
                case R.id.popup_ll_sharesign:
                    examclickListenerInterface.sharesign();
                    break;

                case R.id.popup_ll_collectionsign:
                    examclickListenerInterface.collectionsign(isCollection);
                    break;

                case R.id.popup_ll_feedbacksign:
                    examclickListenerInterface.feedbacksign();
                    break;


                // Only this row closes the window. onDismiss fires after dismiss, and only if the
                // popup was showing.
                case R.id.popup_ll:
                    if (isShowing()) {
                        dismiss();
                        examclickListenerInterface.onDismiss();
                    }
            }

        }
    }

    public interface ExamClickListenerInterface {
        public void collectionsign(boolean isCollection);

        public void sharesign();

        public void feedbacksign();

        public void onDismiss();
    }

    /**
     * The flag passed to collectionsign is whatever was last set here. true shows the 取消收藏 label
     * and false shows 收藏.
     */
    public void isCollection(boolean isCollection) {
        this.isCollection = isCollection;
        if (isCollection) {
            popup_tv_collectionsign.setText("取消收藏");
        } else {
            popup_tv_collectionsign.setText("收藏");

        }
    }

    public TextView getCollectionView() {
        return popup_tv_collectionsign;
    }
}
