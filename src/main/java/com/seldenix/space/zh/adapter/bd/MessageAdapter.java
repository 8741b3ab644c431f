/*
 * Displays notice messages as rows with title, creation date and description, read straight from
 * each MsgNoticeBean with no formatting and no click handling. The list is held by reference and
 * its current size is the item count, so after the list changes the adapter must be notified, as
 * RecyclerView requires, before rows reflect it.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.MsgNoticeBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<MsgNoticeBean> mMsgNoticeBean;

    public MessageAdapter(Context mContext, List<MsgNoticeBean> mMsgNoticeBean) {
        this.mContext = mContext;
        this.mMsgNoticeBean = mMsgNoticeBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.list_item_message_show, parent, false);
        return new MessageViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHodler viewHolder = (MessageViewHodler) holder;
        MsgNoticeBean msgNoticeBean = mMsgNoticeBean.get(position);
        // All three fields are set on every bind, so a recycled row shows only the current bean's
        // values.
        viewHolder.txtTitle.setText(msgNoticeBean.getTitle());
        viewHolder.txtTime.setText(msgNoticeBean.getCreateDate());
        viewHolder.txtContent.setText(msgNoticeBean.getDescription());
    }

    @Override
    public int getItemCount() {
        return mMsgNoticeBean.size();
    }

    /**
     * Private, so only the enclosing adapter can create holders, in onCreateViewHolder.
     */
    private static class MessageViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtTitle;
        private final TextView txtTime;
        private final TextView txtContent;

        private MessageViewHodler(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_list_item_message_title);
            txtTime = view.findViewById(R.id.txt_list_item_message_time);
            txtContent = view.findViewById(R.id.txt_list_item_message_contet);

        }
    }
}
