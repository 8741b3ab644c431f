/*
 * Shows one unbind record per RecyclerView row, each row a plain TextView built in code rather
 * than inflated. onCreateViewHolder styles the view once, and onBindViewHolder only rewrites its
 * three-line text from the record at that position. The list is held by reference, so changes to
 * it appear only after the adapter is notified.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.UnbindRecordItemBean;

import java.util.List;

/**
 * 解绑记录列表。每条记录显示解绑的二维码内容、门店和解绑人（界面在代码中创建）；
 * 点击图片时通过 OnItemClickListener 查看大图。
 */
public class UnbindRecordAdapter extends RecyclerView.Adapter<UnbindRecordAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String url, ImageView imageView);
    }

    private final Context mContext;
    private final List<UnbindRecordItemBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public UnbindRecordAdapter(Context context, List<UnbindRecordItemBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // Converts 12dp to pixels for the screen density, for example 36 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#333333"));
        // The layout params are set here because the view is not inflated into the parent. Rows
        // fill the width and wrap their text height.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnbindRecordItemBean record = mList.get(position);
        // A null field prints as the text "null", because Java string concatenation renders null
        // that way.
        holder.tvInfo.setText("解绑的二维码内容：" + record.getQrContent() + "\n门店：" + record.getStoreId()
                + "\n解绑人：" + record.getUserCode());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The row view is the only widget, so tvInfo is simply itemView typed as a TextView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvInfo;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvInfo = itemView;
        }
    }
}
