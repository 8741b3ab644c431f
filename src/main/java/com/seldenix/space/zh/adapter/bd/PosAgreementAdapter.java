/*
 * Shows a list of agreement pictures plus an "add" tile, using two layouts chosen by each item's
 * type: 0 is the add tile and 1 is a picture with a delete button. Clicks on add or delete go only
 * to the listener set through setOnItemClickListener; the adapter never changes the list on a
 * click. The host changes it through addItem, addItems or deleteItem. All three work on the list
 * passed to the constructor, and each redraws the whole list. addItem inserts before the last
 * entry, which keeps an add tile at the end when it is last.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PosAgreementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Optional; clicks do nothing while it is null.
     */
    private OnItemClickAddPicListener mOnItemClickAddPicListener;
    private final List<PosAgreementPicBean> mlist;

    private final int ITEM_ADD = 1;
    private final int ITEM_NORMAL = 2;

    public PosAgreementAdapter(Context context, List<PosAgreementPicBean> mlist) {
        this.mContext = context;
        this.mlist = mlist;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to ITEM_ADD and type 1 to ITEM_NORMAL.
        int type = mlist.get(position).getType();
        switch (type) {
            case 0:
                return ITEM_ADD;
            case 1:
                return ITEM_NORMAL;
            default:
                return -1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_ADD:
                holder = new PosAgreementAddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pos_agreement_add, parent, false));
                break;
            case ITEM_NORMAL:
                holder = new PosAgreementViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pos_agreement, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    public void addItem(PosAgreementPicBean bean) {
        // Inserts just before the last entry: [pic, add] becomes [pic, new, add]. On an empty list
        // nothing is added.
        if (mlist != null && mlist.size() > 0) {
            mlist.add(mlist.size() - 1, bean);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<PosAgreementPicBean> list) {
        // Appends after every existing entry, including an add tile.
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        mlist.remove(position);
        // The full redraw rebinds every row, so the positions captured by delete listeners stay
        // current.
        notifyDataSetChanged();
    }

    /**
     * This is the adapter's own list, so changes to it appear after the next notify.
     */
    public List<PosAgreementPicBean> getList() {
        return mlist;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PosAgreementViewHolder) {
            // The default icon shows while loading and when the load fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .priority(Priority.HIGH)
                    .fitCenter();
            PosAgreementViewHolder agreementViewHolder = (PosAgreementViewHolder) holder;
            String url = mlist.get(position).getPic();
            if (!StringUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).apply(options).into(agreementViewHolder.ivAgreement);
            }
            // The position is captured at bind time and passed back to the host, which is expected
            // to call deleteItem.
            agreementViewHolder.ivAgreementDelete.setOnClickListener(v -> {
                if (null != mOnItemClickAddPicListener) {
                    mOnItemClickAddPicListener.deletePic(position);
                }
            });
        } else if (holder instanceof PosAgreementAddViewHolder) {
            PosAgreementAddViewHolder agreementAddViewHolder = (PosAgreementAddViewHolder) holder;
            agreementAddViewHolder.ivAgreementAdd.setOnClickListener(v -> {
                if (null != mOnItemClickAddPicListener) {
                    mOnItemClickAddPicListener.addPic();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public static class PosAgreementViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivAgreement;
        public ImageView ivAgreementDelete;

        public PosAgreementViewHolder(View view) {
            super(view);
            ivAgreement = view.findViewById(R.id.iv_agreement);
            ivAgreementDelete = view.findViewById(R.id.iv_agreement_delete);
        }
    }

    public static class PosAgreementAddViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivAgreementAdd;

        public PosAgreementAddViewHolder(View view) {
            super(view);
            ivAgreementAdd = view.findViewById(R.id.iv_add_agreement);
        }
    }

    public void setOnItemClickListener(OnItemClickAddPicListener listener) {
        this.mOnItemClickAddPicListener = listener;
    }

    public interface OnItemClickAddPicListener {
        void addPic();

        void deletePic(int position);
    }

}
