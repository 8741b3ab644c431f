/*
 * Shows a list of picture paths as image rows in a RecyclerView, loads each with Glide, and
 * reports a tap on a picture to a listener. The path list is held by reference from the
 * constructor and read by onBindViewHolder and getItemCount. Changes made to it, directly or
 * through getDatas, appear after the caller notifies the adapter. The listener is optional and can
 * be set at any time, because each click looks it up when it happens.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AfterDetailPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickAddPicListener mOnItemClickAddPicListener;
    private Context mContext;
    private List<String> mList;

    public AfterDetailPicAdapter(Context context, List<String> listBean) {

        this.mContext = context;
        this.mList = listBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosAgreementViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_after_detail_pic, parent, false));
    }

    public List<String> getDatas(){
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder and the error image are the same default icon, so a picture that is
        // still loading looks the same as one that failed; fitCenter scales the whole picture to
        // fit inside the view.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).priority(Priority.HIGH).fitCenter();
        PosAgreementViewHolder viewHolder = (PosAgreementViewHolder) holder;
        String picPath = mList.get(position);

        if (!StringUtils.isEmpty(picPath)) {
            Glide.with(mContext).load(picPath).apply(requestOptions).into(viewHolder.ivAgreement);
        }
        // The click reads the listener field when the tap happens, so a listener set after binding
        // still receives seePic with this row's path and image view.
        viewHolder.ivAgreement.setOnClickListener(v -> {
            OnItemClickAddPicListener onItemClickAddPicListener = mOnItemClickAddPicListener;
            if (onItemClickAddPicListener != null) {
                onItemClickAddPicListener.seePic(picPath, viewHolder.ivAgreement);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickAddPicListener listener){
        this.mOnItemClickAddPicListener=listener;
    }

    public interface OnItemClickAddPicListener{
        void addPic();
        void deletePic(int po);
        void seePic(String url, ImageView v);
    }

    public class PosAgreementViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAgreement;
        public ImageView ivAgreementDelete;

        public PosAgreementViewHolder(View view) {
            super(view);
            this.ivAgreement = view.findViewById(R.id.iv_agreement);
            this.ivAgreementDelete = view.findViewById(R.id.iv_agreement_delete);
        }
    }
}
