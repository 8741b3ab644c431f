/*
 * Shows address search suggestions, AMap Tip objects, as a title line and a line made of district
 * plus address. A tap on a row goes to an optional callback with the row's position. The check
 * icon in the row layout is always hidden. The suggestion list is held by reference and read on
 * every bind and count.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.ReportViewHolder> {

    private final Context context;

    private final List<Tip> poiItemList;
    /**
     * May be null, in which case row taps do nothing.
     */
    private final ItemCallBack itemCallBack;

    public LocationSearchAdapter(Context context, List<Tip> poiItemList, ItemCallBack itemCallBack) {
        this.context = context;
        this.poiItemList = poiItemList;
        this.itemCallBack = itemCallBack;

    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.view_holder_result2, parent, false));

    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, final int position) {
        Tip poiItem = poiItemList.get(position);
        String title = poiItem.getName();
        // Null or empty names become empty text so a recycled row is cleared.
        if (!StringUtils.isEmpty(title)) {
            holder.textTitle.setText(title);
        } else {
            holder.textTitle.setText("");
        }
        String subTitle = poiItem.getAddress();
        String district = poiItem.getDistrict();
        // The subtitle needs both parts: district A and address B give AB with no separator, and
        // if either is null or empty the whole line is blank rather than partial.
        if (!StringUtils.isEmpty(subTitle) && !StringUtils.isEmpty(district)) {
            String address = district + subTitle;
            holder.textSubTitle.setText(address);
        } else {
            holder.textSubTitle.setText("");
        }

        // Reports the position captured at this bind.
        holder.ll_click.setOnClickListener(v -> {
            if (itemCallBack != null) {
                itemCallBack.btnBack(position);
            }
        });
        // INVISIBLE hides the check icon but keeps its space in the row layout.
        holder.imageCheck.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return poiItemList.size();
    }

    /**
     * Uses the position as the item id; RecyclerView uses these ids only when stable ids are
     * turned on for the adapter.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle;
        TextView textSubTitle;
        ImageView imageCheck;
        LinearLayout ll_click;

        public ReportViewHolder(View view) {
            super(view);
            textTitle = view.findViewById(R.id.text_title);
            textSubTitle = view.findViewById(R.id.text_title_sub);
            imageCheck = view.findViewById(R.id.image_check);
            ll_click = view.findViewById(R.id.ll_click);


        }
    }
    /**
     * btnBack receives the index into the suggestion list of the tapped row.
     */
    public interface ItemCallBack{
        void btnBack(int potion);
    }
}
