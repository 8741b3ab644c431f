/*
 * Shows chosen images in a RecyclerView with an optional delete button on each, and forwards taps
 * on the image or on the delete button to the callback given at construction. The image list is
 * held by reference, so the owner adds or removes paths in it and then refreshes the adapter.
 * setImgShow switches the delete buttons for all rows and rebinds them at once.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 选择图片后，进行图片显示的适配器
 */
public class ChooseImgeViewShowAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<String> mImges;
    /**
     * Delete buttons start visible, and only setImgShow changes this.
     */
    private boolean mIsShowDelete = true;
    private final ChooseImgeViewShowOnclick mChooseImgeViewShowOnclick;

    public ChooseImgeViewShowAdpater(Context mContext, List<String> mImges, ChooseImgeViewShowOnclick onclick) {
        this.mContext = mContext;
        this.mImges = mImges;
        this.mChooseImgeViewShowOnclick = onclick;
    }

    public void setImgShow(boolean isShowDelete) {
        mIsShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_choose_img_show, parent, false);
        return new ChooseImgeViewShowViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChooseImgeViewShowViewHodler hodler = (ChooseImgeViewShowViewHodler) holder;

        Glide.with(mContext).load(mImges.get(position)).into(hodler.imgShow);
        // Both listeners capture the position at bind time; after the list changes, the callback
        // receives current indexes only once the affected rows are rebound.
        hodler.imgDelete.setOnClickListener((View v) -> {
            mChooseImgeViewShowOnclick.onDeleteClick(position);
        });

        hodler.imgShow.setOnClickListener((View v) -> {
            mChooseImgeViewShowOnclick.onClick(position);
        });
        // Visibility is set on every bind because holders are recycled and would otherwise keep
        // the state of another row.
        if (mIsShowDelete) {
            hodler.imgDelete.setVisibility(View.VISIBLE);
        } else {
            hodler.imgDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mImges.size();
    }

    private static class ChooseImgeViewShowViewHodler extends RecyclerView.ViewHolder {
        ImageView imgShow;
        ImageView imgDelete;

        public ChooseImgeViewShowViewHodler(@NonNull View inflate) {
            super(inflate);
            imgShow = inflate.findViewById(R.id.img_list_item_choose_img);
            imgDelete = inflate.findViewById(R.id.img_list_item_delete_img);
        }
    }

    public interface ChooseImgeViewShowOnclick {
        /**
         * 删除
         *
         * @param index 表示要删除的索引
         */
        void onDeleteClick(int index);

        /**
         * 点击图片
         *
         * @param index 点击的索引
         */
        void onClick(int index);

    }
}
