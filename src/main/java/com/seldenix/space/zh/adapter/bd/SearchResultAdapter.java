/*
 * Lists AMap POI search results and marks one of them as selected with a check icon. Each row
 * shows the POI title and a subtitle built from its city, district and snippet. A tap on a row
 * only reports the row's position to the ItemCallBack and does not change selectedPosition itself.
 * To move the check mark, the caller must call setSelectedPosition and then refresh the list.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ReportViewHolder> {
    private final Context context;
    private final List<PoiItem> poiItemList;
    private final ItemCallBack itemCallBack;
    /**
     * Index of the row that shows the check icon, starting at the first row. It is not
     * bounds-checked, so a value outside the list simply leaves no row checked.
     */
    private int selectedPosition = 0;// 默认为0

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public SearchResultAdapter(Context context, List<PoiItem> poiItemList, ItemCallBack itemCallBack) {
        this.context = context;
        this.poiItemList = poiItemList;
        this.itemCallBack = itemCallBack;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_holder_result,
                parent, false);
        return new ReportViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        PoiItem poiItem = poiItemList.get(position);
        holder.textTitle.setText(poiItem.getTitle());
        // The combined address is used only when city, district and snippet are all non-empty.
        // They are joined with no separator: city A, district B and snippet C give ABC. In every
        // other case only the snippet is shown.
        if (!TextUtils.isEmpty(poiItem.getCityName()) && !TextUtils.isEmpty(poiItem.getAdName()) && !TextUtils.isEmpty(poiItem.getSnippet())) {
            String cityAdSnippet = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
            holder.textSubTitle.setText(cityAdSnippet);
        } else {
            holder.textSubTitle.setText(poiItem.getSnippet());
        }
        // INVISIBLE rather than GONE keeps the icon's space, so a row's layout stays the same
        // whether or not it is checked.
        if (position == selectedPosition) {//相等说明需要改变状态
            holder.imageCheck.setVisibility(View.VISIBLE);
        } else {
            holder.imageCheck.setVisibility(View.INVISIBLE);
        }
        // The position passed to btnBack is the one captured when the row was bound. Rows must be
        // rebound after the list changes for that position to stay current.
        holder.ll_click.setOnClickListener(v -> {
            if (itemCallBack != null) {
                itemCallBack.btnBack(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiItemList.size();
    }

    /**
     * The id is the position itself, so an item's id changes whenever it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_click;
        TextView textSubTitle;
        TextView textTitle;
        ImageView imageCheck;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.text_title);
            textSubTitle = itemView.findViewById(R.id.text_title_sub);
            imageCheck = itemView.findViewById(R.id.image_check);
            ll_click = itemView.findViewById(R.id.ll_click);
        }
    }

    public interface ItemCallBack {
        void btnBack(int position);
    }
}
