/*
 * Shows recharge options in a RecyclerView and reports which one the user taps. The isMember flag
 * picks the data: member mode reads the package list filled by addData, and otherwise the product
 * list filled by addSPUListData; getItemCount follows the same flag. onBindViewHolder fills a row
 * from the chosen item, styles it as selected when its position equals layoutPosition, then
 * applies the redbg badge to recommended or limited-time items. A tap moves the selection through
 * notifyItemForeground and then calls the member listener with the package, or the other listener
 * with the product id and price.
 */
package com.solbevo.doudian.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.DouDianPayPackageBean;
import com.solbevo.doudian.bean.SPUListBean;
import com.solbevo.doudian.utils.TimeUtil;
import com.solbevo.doudian.widget.customtextview.RotateTextView;
import com.solbevo.doudian.widget.risenumber.TextNumUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeAmountAdapter extends RecyclerView.Adapter<RechargeAmountAdapter.ViewHolder> {


    private static final String TAG = "RechargeAmountAdapter";
    /**
     * Index of the highlighted row; starting at 0 means the first option looks selected before any
     * tap.
     */
    private int layoutPosition = 0;
    private boolean isMember = false;
    /**
     * Scratch flags for the row being bound: onBindViewHolder resets both at its start, sets them
     * while filling the row and reads them in its last step.
     */
    private boolean isTuijian = false;
    private boolean isXianshi = false;
    //斗店套餐
    private List<DouDianPayPackageBean.DouDianPayPackageList> resultlist;
    //普通用户
    private List<SPUListBean.SPUList> resultSPUList;

    public RechargeAmountAdapter() {
        resultlist = new ArrayList<>();
        resultSPUList = new ArrayList<>();
    }

    /**
     * Replaces the package list with a copy of the given items rather than appending. It does not
     * notify the RecyclerView, so the caller must refresh, and a null argument makes addAll throw.
     */
    public void addData(List<DouDianPayPackageBean.DouDianPayPackageList> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    /**
     * Same replace-by-copy behaviour for the product list shown outside member mode, again without
     * a refresh.
     */
    public void addSPUListData(List<SPUListBean.SPUList> resultSPUList) {
        this.resultSPUList.clear();
        this.resultSPUList.addAll(resultSPUList);
    }

    /**
     * Switches which list both getItemCount and onBindViewHolder read; the caller must refresh the
     * view after changing it.
     */
    public void IsMember(boolean IsMember){
        this.isMember = IsMember;
    }

    @Override
    public RechargeAmountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_amount, parent, false);
        final ViewHolder vh = new ViewHolder(view);// Setup the ViewHolder for later use
        return vh;
    }

    @Override
    public void onBindViewHolder(RechargeAmountAdapter.ViewHolder holder, final int position) {
        String priceBuy = "";
        // Reset on every bind so values left by the previously bound row cannot reach this row's
        // badge step.
        isTuijian = false;
        isXianshi = false;
        if (isMember){
            holder.recharge_amount_tvPrice2.setVisibility(View.VISIBLE);
            holder.recharge_amount_ivRed_tuijian.setVisibility(View.VISIBLE);
            // Member mode: the package at this position supplies the amount, name and description,
            // and this final local is also captured by the click listener below.
            final DouDianPayPackageBean.DouDianPayPackageList result = resultlist.get(position);
            if (!TextUtils.isEmpty(String.valueOf(result.getPayPackagePrice()))){
                holder.recharge_amount_tvAmount.setText(TextNumUtils.formatText(String.valueOf(result.getPayPackagePrice())));
            }
            if (!TextUtils.isEmpty(String.valueOf(result.getPayPackageName()))){
                holder.recharge_amount_tvPrice2.setText(result.getPayPackageName());
            }
            if (!TextUtils.isEmpty(String.valueOf(result.getPayPackageDescription()))){
                holder.recharge_amount_tvDYSY.setText(result.getPayPackageDescription());
            }
            // payPackageType picks the corner badge: 0 hides it, 1 shows the recommended label and
            // marks the row for the redbg badge, and 2 shows the discount, e.g. discount params
            // "8.5" become "8.5折". Without extends prototypes the badge is hidden.
            if (result.getExtendsPrototypes()!=null&&!TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().getPayPackageType()))){
                if (result.getExtendsPrototypes().getPayPackageType() == 0){
                    holder.recharge_amount_RlDiscount.setVisibility(View.GONE);
                    isTuijian = false;
                }else {
                    holder.recharge_amount_RlDiscount.setVisibility(View.VISIBLE);
                    if (result.getExtendsPrototypes().getPayPackageType() == 1){
                        holder.recharge_amount_RtvDiscount.setText("推荐");
                        isTuijian = true;
                    }else if (result.getExtendsPrototypes().getPayPackageType() == 2){
                        if (!TextUtils.isEmpty(result.getDiscountParams())){
                            holder.recharge_amount_RtvDiscount.setText(result.getDiscountParams()+"折");
                            isTuijian = false;
                        }
                    }
                }
            }else {
                holder.recharge_amount_RlDiscount.setVisibility(View.GONE);
                isTuijian = false;
            }
            // The tap first moves the highlight to this row, then hands the whole package to the
            // listener from setMyRechargeInterface, which must be set before any tap in member
            // mode.
            holder.recharge_amount_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyItemForeground(position);
                    mMyRechargeInterface.getPriceId(result);
                }
            });

        }else {
            // Product mode hides the second price line, so this branch never sets that view's
            // text.
            holder.recharge_amount_tvPrice2.setVisibility(View.GONE);
            final SPUListBean.SPUList result = resultSPUList.get(position);
            // rechargeType 0 shows only the currency received, and 1 adds the bonus, e.g. exchange
            // 100 and return 20 show as "100赠20". Any other type, or missing prototypes, blanks
            // the amount so a recycled row shows no old text.
            if (result.getExtendsPrototypes()!= null && !TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().getRechargeType()))){
                if (result.getExtendsPrototypes().getRechargeType() == 0 && !TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().getExchangeVirtualCurrency()))){
                    holder.recharge_amount_tvAmount.setText(String.valueOf(result.getExtendsPrototypes().getExchangeVirtualCurrency()));
                }else if (result.getExtendsPrototypes().getRechargeType() == 1 && !TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().getExchangeVirtualCurrency())) && !TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().getReturnVirtualCurrency()))){
                    holder.recharge_amount_tvAmount.setText(String.valueOf(result.getExtendsPrototypes().getExchangeVirtualCurrency())+"赠"+String.valueOf(result.getExtendsPrototypes().getReturnVirtualCurrency()));
                }else {
                    holder.recharge_amount_tvAmount.setText("");
                }
            }else {
                holder.recharge_amount_tvAmount.setText("");
            }

            // The price sent on tap comes from the goods prototype only when both prototypes
            // exist; otherwise priceBuy stays an empty string and the price line and badge are
            // cleared.
            if (result.getGoodsPrototypes()!= null && result.getExtendsPrototypes() != null && !TextUtils.isEmpty(String.valueOf(result.getGoodsPrototypes().getPrice()))){
                priceBuy = String.valueOf(result.getGoodsPrototypes().getPrice());
                // Counts as a limited-time offer only when both start and end are positive. The
                // remaining-time text is the time left from now to the end.
                if (!TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().getActivityStarTime())) && result.getExtendsPrototypes().getActivityStarTime() > 0 &&
                        !TextUtils.isEmpty(String.valueOf(result.getExtendsPrototypes().getActivityEndTime())) && result.getExtendsPrototypes().getActivityEndTime() > 0){
                    isXianshi = true;
                    holder.recharge_amount_ivRed_tuijian.setVisibility(View.VISIBLE);
                    holder.recharge_amount_RtvDiscount.setText("限时");
                    // getDatePoor gets the end time and the current time from
                    // System.currentTimeMillis, so the remaining-time text changes only when the
                    // row is bound again.
                    String time = TimeUtil.getDatePoor(result.getExtendsPrototypes().getActivityEndTime(),System.currentTimeMillis());
                    holder.recharge_amount_tvDYSY.setText("￥" + TextNumUtils.formatText(String.valueOf(result.getGoodsPrototypes().getPrice()),false)+" | 活动剩余"+time);
                }else {
                    isXianshi = false;
                    holder.recharge_amount_ivRed_tuijian.setVisibility(View.GONE);
                    holder.recharge_amount_tvDYSY.setText("￥" + TextNumUtils.formatText(String.valueOf(result.getGoodsPrototypes().getPrice()),false));
                }
            }else {
                holder.recharge_amount_ivRed_tuijian.setVisibility(View.GONE);
                holder.recharge_amount_tvDYSY.setText("");
            }
            // Copied into a final local so the anonymous listener can capture it.
            final String finalPriceBuy = priceBuy;
            holder.recharge_amount_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyItemForeground(position);
                    // Passes the product id and the price string taken above; the listener from
                    // setMyRechargePriceInterface must be set before any tap outside member mode.
                    mMyRechargePriceInterface.getPrice(result.getId(),finalPriceBuy);
                }
            });
        }

        // Both branches set the same views, so a recycled holder loses the look of its previous
        // position. The description line takes a different color resource in member mode than in
        // product mode.
        if (position == layoutPosition){
            holder.recharge_amount_ivRed_tuijian.setBackgroundResource(R.mipmap.iv_pay_bluebg);
            holder.recharge_amount_rl.setBackgroundResource(R.mipmap.iv_price_bg);
            holder.recharge_amount_tvAmount.setTextColor(MyApp.getAppResources().getColor(R.color.color_4495F2));
            if (isMember){
                holder.recharge_amount_tvDYSY.setTextColor(MyApp.getAppResources().getColor(R.color.color_604495F2));
            }else {
                holder.recharge_amount_tvDYSY.setTextColor(MyApp.getAppResources().getColor(R.color.color_4495F2));
            }
            holder.recharge_amount_tvPrice2.setTextColor(MyApp.getAppResources().getColor(R.color.color_4495F2));
        }else {
            holder.recharge_amount_ivRed_tuijian.setBackgroundResource(R.mipmap.iv_pay_graeebg);
            holder.recharge_amount_rl.setBackgroundColor(MyApp.getAppResources().getColor(R.color.color_26DDB2));
            holder.recharge_amount_tvAmount.setTextColor(MyApp.getAppResources().getColor(R.color.color_24C9A3));
            if (isMember){
                holder.recharge_amount_tvDYSY.setTextColor(MyApp.getAppResources().getColor(R.color.color_6025DDB2));
            }else {
                holder.recharge_amount_tvDYSY.setTextColor(MyApp.getAppResources().getColor(R.color.color_25DDB2));
            }
            holder.recharge_amount_tvPrice2.setTextColor(MyApp.getAppResources().getColor(R.color.color_25DDB2));
        }

        // Runs after the selection styling, so a recommended or limited-time row always gets the
        // redbg badge background, even when selected. Limited-time rows also replace the
        // description color chosen above.
        if (isTuijian||isXianshi){
            if (isXianshi){
                holder.recharge_amount_tvDYSY.setTextColor(MyApp.getAppResources().getColor(R.color.color_FF4657));
            }
            holder.recharge_amount_ivRed_tuijian.setBackgroundResource(R.mipmap.iv_pay_redbg);
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with the list that onBindViewHolder indexes, which is why both read isMember.
        return isMember ? resultlist.size() : resultSPUList.size();
    }

    /**
     * Records the tapped position and rebinds every row, so both the old and the new selected row
     * are repainted.
     */
    public void notifyItemForeground(int clickPosition) {
        layoutPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields, which are
     * package-private so the binder in the same package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recharge_amount_tvAmount)
        TextView recharge_amount_tvAmount;
        @BindView(R.id.recharge_amount_tvPrice2)
        TextView recharge_amount_tvPrice2;
        @BindView(R.id.recharge_amount_tvDYSY)
        TextView recharge_amount_tvDYSY;
        @BindView(R.id.recharge_amount_ivRed_tuijian)
        ImageView recharge_amount_ivRed_tuijian;
        @BindView(R.id.recharge_amount_rl)
        RelativeLayout recharge_amount_rl;
        @BindView(R.id.recharge_amount_RtvDiscount)
        RotateTextView recharge_amount_RtvDiscount;
        @BindView(R.id.recharge_amount_RlDiscount)
        RelativeLayout recharge_amount_RlDiscount;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    //充值选项点击后
    public MyRechargeInterface mMyRechargeInterface;

    /**
     * Receives the tapped package in member mode; a later call replaces any earlier listener.
     */
    public void setMyRechargeInterface(MyRechargeInterface myRechargeInterface) {
        this.mMyRechargeInterface = myRechargeInterface;
    }

    public interface MyRechargeInterface {
        void getPriceId(DouDianPayPackageBean.DouDianPayPackageList douDianPayPackageList);
    }

    public MyRechargePriceInterface mMyRechargePriceInterface;

    /**
     * Receives the product id and price of a tap outside member mode.
     */
    public void setMyRechargePriceInterface(MyRechargePriceInterface myRechargePriceInterface) {
        this.mMyRechargePriceInterface = myRechargePriceInterface;
    }

    public interface MyRechargePriceInterface {
        void getPrice(String id,String price);
    }
}
