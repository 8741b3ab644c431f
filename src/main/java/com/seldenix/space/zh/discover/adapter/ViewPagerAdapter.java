/*
 * Supplies pages from a list of discover items, all with the same layout and a
 * RecyclerItemNormalHolder. On each bind the holder gets this adapter and then the position and
 * item to show. setListData replaces the backing list and asks for a full redraw.
 */
package com.seldenix.space.zh.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.discover.bean.FindResponseDTOBean;
import com.seldenix.space.zh.discover.holder.RecyclerItemNormalHolder;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @SuppressWarnings("unused")
  private static final String TAG = "RecyclerBaseAdapter";
  private List<FindResponseDTOBean> itemDataList = null;
  private Context context = null;

  public ViewPagerAdapter(Context context, List<FindResponseDTOBean> itemDataList) {
    this.itemDataList = itemDataList;
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager2_item, parent, false);
    return new RecyclerItemNormalHolder(context, view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) holder;
    // The holder gets the adapter on every bind, before onBind receives the position and its item.
    recyclerItemNormalHolder.setRecyclerBaseAdapter(this);
    recyclerItemNormalHolder.onBind(position, itemDataList.get(position));
  }

  @Override
  public int getItemViewType(int position) {
    // A fixed type means every page shares one pool of recycled holders.
    return 1;
  }

  @Override
  public int getItemCount() {
    return itemDataList.size();
  }

  public void setListData(List<FindResponseDTOBean> itemDataList) {
    this.itemDataList = itemDataList;
    // With no finer change set, every visible page is rebound against the new list.
    notifyDataSetChanged();
  }
}
