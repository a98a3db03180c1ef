/*
 * Lists a user's score-spend or recharge records page by page in a RecyclerView. setSpendType
 * picks the record kind and the view shown when there is no data, and it must be called before
 * loading or binding because both read these values. loadFirst and loadNextPage set the page
 * counter and call initData. initData posts the token, kind, page index and page size, and on a
 * successful reply replaces or extends the list and refreshes the view. onBindViewHolder formats
 * each record as a score spend or a recharge, depending on the kind.
 */
package com.solbevo.doudian.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.UserConsumeListBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.TimeUtil;
import com.solbevo.doudian.widget.risenumber.TextNumUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    private static final String TAG = "RecordAdapter";
    /**
     * These are the two spendType values; onBindViewHolder shows any value other than the score
     * one as a recharge.
     */
    public static String SPENDTYPE_SCORE_INDEX = "score";
    public static String SPENDTYPE_CHONGZHI_index = "chongzhi";
    private String spendType;
    private List<UserConsumeListBean.UserConsumeList> resultlist;
    private View fragment_consumptionTvnodata;
    private Activity mActivity;

    public RecordAdapter(Activity activity) {
        this.mActivity = activity;
        resultlist = new ArrayList<>();
    }

    public void setSpendType(String spendType,View no_data){
        this.spendType = spendType;
        this.fragment_consumptionTvnodata = no_data;
    }

    @Override
    public RecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumption_record_childs, parent, false);
        final ViewHolder vh = new ViewHolder(view);// Setup the ViewHolder for later use
        return vh;
    }

    @Override
    public void onBindViewHolder(RecordAdapter.ViewHolder holder, final int position) {
        final UserConsumeListBean.UserConsumeList result = resultlist.get(position);
        // The score kind shows the item title, blanked when empty, a friendly time and the spent
        // score prefixed with "- ".
        if (spendType.equals(SPENDTYPE_SCORE_INDEX)) {
            if (!TextUtils.isEmpty(result.getItemTitle()))
                holder.item_consumption_record_childsTvName.setText(result.getItemTitle());
            else
                holder.item_consumption_record_childsTvName.setText("");
            if (!TextUtils.isEmpty(String.valueOf(result.getCreateTime())))
                holder.item_consumption_record_childsTvTime.setText(TimeUtil.getfriendlyTime(Long.valueOf(result.getCreateTime())));
            if (!TextUtils.isEmpty(String.valueOf(result.getScoreNum())))
                holder.item_consumption_record_childsTvPrice.setText("- " + TextNumUtils.formatText(String.valueOf(result.getScoreNum()),true));
        } else {
            // Recharge kind: the title is "充值" followed by the buy price, e.g. price 50 shows
            // "充值50", and the score count appears without a minus sign.
            if (!TextUtils.isEmpty(String.valueOf(result.getBuyPrice())))
                holder.item_consumption_record_childsTvName.setText("充值" + result.getBuyPrice());
            if (!TextUtils.isEmpty(String.valueOf(result.getBuyTime())))
                holder.item_consumption_record_childsTvTime.setText(TimeUtil.getfriendlyTime(Long.valueOf(result.getBuyTime())));
            if (!TextUtils.isEmpty(String.valueOf(result.getScoreNum())))
                holder.item_consumption_record_childsTvPrice.setText(String.valueOf(result.getScoreNum()));
        }
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    //Refresh
    public void loadFirst(){
        // Resets to the first page. initData sees requested page 0, so the reply replaces the list
        // instead of appending.
        page = 0;
        initData();
    }
    //Load
    public void loadNextPage(){
        // Advances before requesting. If the request brings no rows, initData moves the counter
        // back, e.g. from 3 to 2, so the next call asks for page 3 again.
        page ++;
        initData();
    }

    /**
     * The initial page comes from ConstantsUtils; loadFirst overrides it with 0.
     */
    private int page = ConstantsUtils.PAGEINTDX;
    private void initData() {
        // Captures the page this request is for, since page may change again before the reply
        // arrives.
        final int requested = page;
        // With no connection, nothing is sent and no callback runs, so the list and the empty view
        // stay as they are; a next page is taken back.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("spendType", spendType);
            map.put("pageIndex", page);
            map.put("pageSize", ConstantsUtils.PAGESIZE);
            OkHttpHelper.getInstance().post(ApiConstants.getUserConsumeList, map, new SimpleCallback<UserConsumeListBean>(MyApp.getAppContext()) {

                @Override
                public void onSuccess(Response response, UserConsumeListBean listResult) {
                    LogUtils.logi("斗店用户消费记录->加载成功");
                    // Rows are applied only for a successful result with at least one record. An
                    // empty first page clears the rows and shows the no-data view, while an empty
                    // later page only takes the page back.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                        if (requested == 0) {
                            resultlist.clear();
                        }
                        resultlist.addAll(listResult.getResult().getData());
                        fragment_consumptionTvnodata.setVisibility(View.GONE);
                        notifyDataSetChanged();
                    }else if (requested == 0){
                        resultlist.clear();
                        notifyDataSetChanged();
                        fragment_consumptionTvnodata.setVisibility(View.VISIBLE);
                    }else if (page == requested){
                        page--;
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("斗店用户消费记录->加载失败");
                    // Errors and failures never roll back page 0, and they roll back a later page
                    // only under the same guard as an empty reply.
                    if (requested > 0 && page == requested)
                        page--;
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    if (requested > 0 && page == requested)
                        page--;
                }
            });
        } else if (requested > 0) {
            page--;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so caller changes alter the rows without a
     * refresh.
     */
    public List<UserConsumeListBean.UserConsumeList> getList(){
        return resultlist;
    }

    /**
     * Holds a record row's three text views, which ButterKnife.bind fills from the inflated
     * layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_consumption_record_childsTvName)
        TextView item_consumption_record_childsTvName;
        @BindView(R.id.item_consumption_record_childsTvPrice)
        TextView item_consumption_record_childsTvPrice;
        @BindView(R.id.item_consumption_record_childsTvTime)
        TextView item_consumption_record_childsTvTime;
        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
