/*
 * Binds a list of OriginalPriceBean rows into a RecyclerView, where each row shows a dish name, an
 * original price and a sale price in three text views. The adapter reads the list it was given by
 * index on every bind and never modifies it, so a caller that changes that list must notify the
 * adapter itself.
 */
package com.seldenix.space.zh.adapter.intelligentordering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.intelligentordering.home.OriginalPriceBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OriginalPriceAdapter extends RecyclerView.Adapter<OriginalPriceAdapter.ViewHolder> {

    /**
     * Holds the caller's list reference, not a copy; getItemCount and onBindViewHolder both index
     * it, so it must be non-null.
     */
    private final List<OriginalPriceBean> categoryList;
    private final Context context;

    public OriginalPriceAdapter(Context context, List<OriginalPriceBean> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
        // passing parent still lets the layout's own size parameters apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_original_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty name clears the text, so a recycled row does not keep the previous
        // dish's name.
        String dishName = categoryList.get(position).getDishName();

        if (!StringUtils.isEmpty(dishName)) {
            holder.tv_name.setText(dishName);
        } else {
            holder.tv_name.setText("");
        }

        String priceMarket = categoryList.get(position).getOriginalPrice() + "";

        if (!StringUtils.isEmpty(priceMarket)) {
            holder.tv_original_price.setText(MoneyUtils.subZeroAndDot(priceMarket));
        } else {
            holder.tv_original_price.setText("");
        }


        String priceActual = categoryList.get(position).getSalePrice() + "";
        if (!StringUtils.isEmpty(priceActual)) {
            holder.tv_present_price.setText(MoneyUtils.subZeroAndDot(priceActual));
        } else {
            holder.tv_present_price.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_original_price;
        private final TextView tv_present_price;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per inflated row and reused across binds.
            tv_name = view.findViewById(R.id.tv_name);
            tv_original_price = view.findViewById(R.id.tv_original_price);
            tv_present_price = view.findViewById(R.id.tv_present_price);
        }
    }
}
