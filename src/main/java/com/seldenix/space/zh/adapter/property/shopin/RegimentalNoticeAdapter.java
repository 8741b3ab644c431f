/*
 * Shows a list of notices as rows, each filled from one RegimentalNoticeBean with a title, a
 * description, a creation date, an optional reason line and a fixed icon. The adapter reads the
 * list it holds on every count and bind, so addData swaps in a new list and then redraws
 * everything. onCreateViewHolder inflates one layout per row, and the nested holder looks up its
 * views once. onBindViewHolder then only sets text, visibility and the image on those cached
 * views.
 */
package com.seldenix.space.zh.adapter.property.shopin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.seldenix.space.zh.bean.property.shopin.RegimentalNoticeBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RegimentalNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list object itself, not a copy. getItemCount and onBindViewHolder need
     * it to be non-null before the RecyclerView asks for rows.
     */
    private List<RegimentalNoticeBean> accountDetailBeanArrayList = null;
    private Context contexts;

    public RegimentalNoticeAdapter(Context context, ArrayList<RegimentalNoticeBean> regimentalNoticeBeanArrayList) {
        accountDetailBeanArrayList = regimentalNoticeBeanArrayList;
        contexts = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p) {
        // The stored context does the inflating. The false flag leaves attaching to the
        // RecyclerView while still taking layout params from parent.
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_adapter_shop_in_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        final AccountDetailViewHolder viewHolder = (AccountDetailViewHolder) holder;
        final RegimentalNoticeBean bean = accountDetailBeanArrayList.get(i);

        String title = bean.getTitle();
        // StringUtils.isEmpty is true for both null and "", so a missing title shows as empty
        // text. The else branch matters because a reused holder would otherwise keep the title of
        // an earlier row.
        if (!StringUtils.isEmpty(title)) {
            viewHolder.tv_title.setText(title);
        }else{
            viewHolder.tv_title.setText("");
        }

        String description = bean.getDescription();
        if (!StringUtils.isEmpty(description)) {
            viewHolder.tv_msg.setText(description);
        }else{
            viewHolder.tv_msg.setText("");
        }

        String createDate = bean.getCreateDate();
        if (!StringUtils.isEmpty(createDate)) {
            viewHolder.tv_time.setText(createDate);
        }else{
            viewHolder.tv_time.setText("");
        }

        String attachMsg = bean.getAttachMsg();

        // The reason row appears only when there is text. With attachMsg "x" it shows the fixed
        // label followed by "x" and is VISIBLE. With null or "" it is cleared and set GONE, so it
        // takes no space in the row.
        if (!StringUtils.isEmpty(attachMsg)) {
            viewHolder.tv_reason.setText("原因：" + attachMsg);
            viewHolder.tv_reason.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_reason.setText("");
            viewHolder.tv_reason.setVisibility(View.GONE);
        }

        // The same icon is set on every bind, whatever the bean holds.
        viewHolder.civ_head.setImageResource(R.mipmap.shenhe_notice);

    }

    @Override
    public int getItemCount() {
        return accountDetailBeanArrayList.size();
    }


    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {

        private ShapeableImageView civ_head;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_msg;
        private TextView tv_state;
        private TextView tv_reason;

        public AccountDetailViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_msg = view.findViewById(R.id.tv_msg);
            tv_state = view.findViewById(R.id.tv_state);
            tv_reason = view.findViewById(R.id.tv_reason);
            civ_head = view.findViewById(R.id.civ_head);
        }
    }

    /**
     * This replaces the list reference rather than appending to it, then rebinds every visible
     * row.
     */
    public void addData(final List<RegimentalNoticeBean> oBeans) {
        accountDetailBeanArrayList = oBeans;
        this.notifyDataSetChanged();
    }
    public List<RegimentalNoticeBean> getData() {
        return accountDetailBeanArrayList;
    }

    private ButtonInterface buttonInterface;

    /**
     * 按钮点击事件对应的接口
     */
    public interface ButtonInterface {
        void onButtonOnClick(int position);
    }

    /**
     * Setting the listener replaces any earlier one.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
