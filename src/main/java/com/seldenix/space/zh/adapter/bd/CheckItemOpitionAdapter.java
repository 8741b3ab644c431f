/*
 * Shows tag names from a CheckItemOpitionBean list. New items can be appended to it, and a tap on
 * a name reports that name to an optional listener. The listener gets the tag text, not a
 * position. Because the list field is the caller's list, update also grows that list.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.CheckItemOpitionBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class CheckItemOpitionAdapter extends RecyclerView.Adapter<CheckItemOpitionAdapter.ViewHolder> {

    /**
     * Final, but mutated in place by update. This is the same list object the caller passed in.
     */
    private final List<CheckItemOpitionBean> mListData;//数据源
    private Context mContext;//上下文
    private OnItemClickListener mOnItemClickListener;

    public CheckItemOpitionAdapter(Context context, List<CheckItemOpitionBean> mListData) {
        this.mContext = context;
        this.mListData = mListData;
    }

    /**
     * Appends rather than replaces: 3 items plus 2 new ones gives 5 rows. A null or empty argument
     * changes nothing and skips the redraw.
     */
    public void update(List<CheckItemOpitionBean> list) {
        if (list != null && list.size() > 0) {
            mListData.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when null was passed to the constructor, so inflation
        // still has a Context.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_check_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckItemOpitionBean entity = mListData.get(position);
        holder.typeTv.setText(entity.getTagName());
        // Only the text view reacts to taps. The lambda reads mOnItemClickListener at click time,
        // so a listener set after binding still receives clicks.
        holder.typeTv.setOnClickListener(v->{
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(entity.getTagName());
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of failing.
        return mListData != null ? mListData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView typeTv;
        RelativeLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            typeTv = itemView.findViewById(R.id.alive_type_tv);
            rootLayout = itemView.findViewById(R.id.root_layout);

        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * 定义点击接口
     */
    public interface OnItemClickListener{
        void onItemClick(String typeString);
    }
}
