/*
 * Binds a list of transfer records to rows of item_transfer_list. Each row shows the applicant,
 * the dates, the stores and the auditor, plus a status label whose text, colour and bottom action
 * strip depend on the record's status and borrow flag. Taps on a row and on its action button go
 * back through IAddressEditListener with the bound position. The button callback also gets the
 * button's current label, so the listener can tell a "签收" action from a "确认" action. The adapter
 * keeps the caller's list reference, so edits to that list appear only after the caller notifies
 * the adapter.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.TransferAreaBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TransferAreaAdapter extends RecyclerView.Adapter<TransferAreaAdapter.ViewHolder> {

    private Context context;
    private List<TransferAreaBean>  categoryList;
    /**
     * May be null; both click handlers check it before calling, so a tap with no listener does
     * nothing.
     */
    IAddressEditListener iAddressEditListener = null;
    private int tabNo=0;
    public TransferAreaAdapter(Context context, List<TransferAreaBean> categoryList, IAddressEditListener iAddressEditListener,int tabNo) {
        this.context = context;
        this.categoryList = categoryList;
        this.iAddressEditListener = iAddressEditListener;
        this.tabNo=tabNo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transfer_list, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every text field below is set in both branches, to the value or to "", so a recycled
        // holder never keeps text from the row it showed before.
        TransferAreaBean transferAreaBean=categoryList.get(position);


        String creatRealName=transferAreaBean.getCreatRealName();
        if (!StringUtils.isEmpty(creatRealName)){
            holder.tv_applicant.setText(""+creatRealName);
        }else{
            holder.tv_applicant.setText("");
        }

        String createDate=transferAreaBean.getCreateDate();
        if (!StringUtils.isEmpty(createDate)){

            holder.tv_apply_time.setText(""+createDate);
        }else{
            holder.tv_apply_time.setText("");
        }
        String applyStoreName=transferAreaBean.getApplyStoreName();
        if (!StringUtils.isEmpty(applyStoreName)){
            holder.tv_apply_adress.setText(""+applyStoreName);
        }else{
            holder.tv_apply_adress.setText("");
        }
        String auditRealName=transferAreaBean.getAuditRealName();
        if (!StringUtils.isEmpty(auditRealName)){
            holder.tv_auditor.setText(""+auditRealName);
            holder.lin_check.setVisibility(View.VISIBLE);
        }else{
            holder.tv_auditor.setText("");
            // lin_check is made visible whether or not there is an auditor name. A status "1" record
            // hides it again further down in the same bind.
            holder.lin_check.setVisibility(View.VISIBLE);
        }

        String auditDate=transferAreaBean.getAuditDate();
        if (!StringUtils.isEmpty(auditDate)){
            holder.tv_check_time.setText(""+auditDate);
            holder.lin_check_time.setVisibility(View.VISIBLE);
        }else{
            holder.tv_check_time.setText("");
            // lin_check_time follows the same rule as lin_check: shown whether or not the audit
            // date is set, then hidden again for status "1".
            holder.lin_check_time.setVisibility(View.VISIBLE);
        }

        String auditStoreName=transferAreaBean.getAuditStoreName();
        if (!StringUtils.isEmpty(auditStoreName)){
            holder.tv_transfer_adress.setText(""+auditStoreName);
        }else{
            holder.tv_transfer_adress.setText("");
        }
        String isBorrow=transferAreaBean.getIsBorrow();
        // status and isBorrow are used as the receiver of equals, so both must be non-null for
        // every record bound here.
        String status=transferAreaBean.getStatus();//状态 1 待确认2待签收3审核拒绝，4完成
        // Only statuses "1" to "4" are handled. Each branch sets the strip visibility, the label
        // and the label colour for that status.
        if (status.equals("4")){
            holder.view_bottom.setVisibility(View.GONE);
            holder.lin_bottom.setVisibility(View.GONE);
            holder.tv_transfer_state.setText("已完成");
            holder.tv_transfer_state.setTextColor(context.getResources().getColor(R.color.tab_selected_color_new));

        }else if (status.equals("2")){//待签收
            // For status "2" the action strip shows only when isBorrow is "true". For example,
            // status "2" with isBorrow "false" gives label "待签收" and no strip.
            if (isBorrow.equals("true")){
                holder.view_bottom.setVisibility(View.VISIBLE);
                holder.lin_bottom.setVisibility(View.VISIBLE);
            }else {
                holder.view_bottom.setVisibility(View.GONE);
                holder.lin_bottom.setVisibility(View.GONE);
            }

            holder.tv_transfer_state.setText("待签收");
            holder.tv_transfer_state1.setText("签收");
            holder.tv_transfer_state1.setBackgroundResource(R.mipmap.bg_red_bt);
            holder.tv_transfer_state.setTextColor(context.getResources().getColor(R.color.tab_selected_color_new));

        }else if (status.equals("1")){//待确认
            // Status "1" reverses the borrow rule: the strip shows only when isBorrow is "false".
            if (isBorrow.equals("false")){
                holder.view_bottom.setVisibility(View.VISIBLE);
                holder.lin_bottom.setVisibility(View.VISIBLE);
            }else{
                holder.view_bottom.setVisibility(View.GONE);
                holder.lin_bottom.setVisibility(View.GONE);
            }
            holder.tv_transfer_state.setText("待确认");
            holder.tv_transfer_state1.setText("确认");

            // These rows were made visible above for every record, and status "1" hides them
            // again. That is why this branch has to run after the auditor and audit-date blocks.
            holder.lin_check.setVisibility(View.GONE);
            holder.lin_check_time.setVisibility(View.GONE);
            holder.tv_transfer_state1.setVisibility(View.VISIBLE);
            // The two action statuses use different button backgrounds: yellow here, red for
            // status "2".
            holder.tv_transfer_state1.setBackgroundResource(R.mipmap.bg_yellow_bt);
            holder.tv_transfer_state.setTextColor(context.getResources().getColor(R.color.tab_selected_color_new));

        }else if (status.equals("3")){//审核拒绝
            holder.view_bottom.setVisibility(View.GONE);
            holder.lin_bottom.setVisibility(View.GONE);
            holder.tv_transfer_state.setText("审核拒绝");
            // Status "3" is the only one coloured with proxy_sign_right; the others use
            // tab_selected_color_new.
            holder.tv_transfer_state.setTextColor(context.getResources().getColor(R.color.proxy_sign_right));
        }



        // A new listener is set on every bind and replaces the one left from the holder's previous
        // row. It uses the position captured at bind time.
        holder.tv_transfer_state1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAddressEditListener != null) {
                    // The label passed is whatever the bind set, e.g. "签收" for a status "2" row
                    // and "确认" for a status "1" row.
                    iAddressEditListener.rightOnClick(position,holder.tv_transfer_state1.getText().toString());
                }
            }
        });

        holder.lin_top_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAddressEditListener != null) {
                    iAddressEditListener.foldOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return categoryList.size();
    }

    /**
     * Looks up every view once per inflated row, so binding only sets values and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView             tv_applicant,tv_apply_time,tv_apply_adress,tv_auditor,tv_check_time,tv_transfer_adress,tv_transfer_state,tv_transfer_state1;
        private LinearLayout         lin_check,lin_check_time,lin_top_item,lin_bottom;
        private View view_bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_applicant = itemView.findViewById(R.id.tv_applicant);
            tv_apply_time = itemView.findViewById(R.id.tv_apply_time);
            tv_apply_adress = itemView.findViewById(R.id.tv_apply_adress);
            tv_auditor = itemView.findViewById(R.id.tv_auditor);
            tv_check_time = itemView.findViewById(R.id.tv_check_time);
            tv_transfer_adress = itemView.findViewById(R.id.tv_transfer_adress);

            tv_transfer_state = itemView.findViewById(R.id.tv_transfer_state);
            tv_transfer_state1 = itemView.findViewById(R.id.tv_transfer_state1);
            lin_check = itemView.findViewById(R.id.lin_check);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            lin_bottom = itemView.findViewById(R.id.lin_bottom);
            lin_check_time = itemView.findViewById(R.id.lin_check_time);

            lin_top_item = itemView.findViewById(R.id.lin_top_item);

        }
    }
    /**
     * rightOnClick receives the row position and the action button's label; foldOnClick receives
     * the position of the tapped row header.
     */
    public interface IAddressEditListener {
         void rightOnClick(int i,String str);
         void foldOnClick(int i);
    }

}
