/*
 * Binds a list of membership products to rows in a picker, highlighting every row whose vip type
 * equals the selected type. Each row shows the title, a struck-through original price, the current
 * price, the saving, and optional average-price text; setSelectType changes the selection and
 * redraws all rows.
 */
package com.brarefen.modulepay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.bean.ProductInfo;

import java.math.BigDecimal;
import java.util.List;

public class AppProductAdapter extends BaseRecylerAdapter<ProductInfo> {
    private Context mContext;
    /**
     * Starts at 1, so items with vip type 1 are highlighted before any selection; matching is by
     * vip type, not by position.
     */
    private int current_select_vip_type = 1;


    public AppProductAdapter(Context context, List<ProductInfo> itemList, int layoutId) {
        super(context, itemList, layoutId);
        mContext = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final ProductInfo item = mDatas.get(position);
        LinearLayout linearLayout = holder.getLinearLayout(R.id.llItem);
        TextView tvPriceTips = (TextView) holder.getView(R.id.tvPriceTips);
        TextView tvOriginal = (TextView) holder.getView(R.id.tvOriginal);

        // Both branches set every styled property, so a recycled holder never keeps the previous
        // row's selected look.
        if (current_select_vip_type == item.getVipType()) {
            linearLayout.setBackgroundResource(R.drawable.vip_type_select);
            holder.getView(R.id.clTop).setVisibility(View.VISIBLE);
            holder.getView(R.id.clPriceTips).setBackgroundResource(R.drawable.vip_price_tips_select);
            tvPriceTips.setTextColor(mContext.getColor(R.color.vip_price_tips_select));
        } else {
            linearLayout.setBackgroundResource(R.drawable.vip_type_normal);
            // INVISIBLE rather than GONE keeps the top badge's space, so selected and unselected
            // rows keep the same height.
            holder.getView(R.id.clTop).setVisibility(View.INVISIBLE);
            holder.getView(R.id.clPriceTips).setBackgroundResource(R.drawable.vip_price_tips_normal);
            tvPriceTips.setTextColor(mContext.getColor(R.color.vip_price_tips_normal));

        }
        // The strike-through flag is added to the paint's flags, so anti-aliasing is kept.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Subtracted in decimal, as the prices print, so the saving shows no binary rounding. For
        // example, 30.0 minus 19.9 prints 10.1.
        float save_price = new BigDecimal(Float.toString(item.getOriginalPrice())).subtract(new BigDecimal(Float.toString(item.getPrice()))).floatValue();
        holder.setText(R.id.tvPayType, item.getTitle());
        holder.setText(R.id.tvOriginal, "原价：￥" + item.getOriginalPrice());
        holder.setText(R.id.tvPrice, "￥" + item.getPrice());
        holder.setText(R.id.tvPriceTips, "立省" + save_price);
        // Null or empty average text hides both the title background and the text with GONE, so
        // neither takes space.
        if(item.getAverageText()!=null && !item.getAverageText().isEmpty()){
            holder.setText(R.id.tvPingjun, item.getAverageText());
            holder.getView(R.id.ivTitleBg).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvPingjun).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ivTitleBg).setVisibility(View.GONE);
            holder.getView(R.id.tvPingjun).setVisibility(View.GONE);
        }


    }

    public void setSelectType(int type) {
        this.current_select_vip_type = type;
        // The position of the previously selected row is not tracked, so every row is rebound to
        // clear the old highlight and apply the new one.
        notifyDataSetChanged();
    }
}
