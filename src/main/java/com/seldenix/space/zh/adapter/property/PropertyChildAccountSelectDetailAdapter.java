/*
 * A ListView-style BaseAdapter that shows child settlement records with the same row content as
 * the month-grouped list, but without a month header. getView reuses a recycled row view when one
 * is given, reads the cached ViewHold from the row's tag, and fills in the bank and card, amount,
 * apply time and status label. Row clicks go to the ButtonInterfaces callback registered through
 * setButtonSetOnclick.
 */
package com.seldenix.space.zh.adapter.property;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldenix.space.zh.bean.property.PropretyAccountDetailChildBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PropertyChildAccountSelectDetailAdapter extends BaseAdapter {

    private ButtonInterfaces buttonInterface;
    private Context context;
    /**
     * Kept by reference from the constructor. getCount treats null as an empty list and returns 0.
     */
    private List<PropretyAccountDetailChildBean> accountDetailChildBeanList;
    RequestOptions options=new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    public PropertyChildAccountSelectDetailAdapter(Context context, List<PropretyAccountDetailChildBean> accountDetailChildBeanList) {
        this.context = context;
        this.accountDetailChildBeanList = accountDetailChildBeanList;
    }

    @Override
    public int getCount() {
        if (accountDetailChildBeanList != null){
            return accountDetailChildBeanList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean; getItemId likewise uses the position as the
        // id.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHold holder = null;
        // A new row is inflated without a parent and its child views are looked up once. The
        // holder is then stored as the view's tag, so a recycled row skips every findViewById
        // call.
        if (view == null) {
            view = View.inflate(context, R.layout.item_pro_account_detail_child, null);
            holder = new ViewHold();
            holder.img_url = view.findViewById(R.id.img_url);
            holder.tv_umulative_income_recored_ordernumber = view.findViewById(R.id.tv_umulative_income_recored_ordernumber);
            holder.tv_umulative_income_recored_money_status = view.findViewById(R.id.tv_umulative_income_recored_money_status);
            holder.tv_umulative_income_recored_phone = view.findViewById(R.id.tv_umulative_income_recored_phone);
            holder.tv_umulative_accountAmount = view.findViewById(R.id.tv_umulative_accountAmount);
            holder.lin_item = view.findViewById(R.id.lin_item);
            view.setTag(holder);
        } else {
            holder = (ViewHold) view.getTag();
        }
        // Every row shows the same fixed icon, whatever the record holds.
        holder.img_url.setImageResource(R.mipmap.selectment);

        final PropretyAccountDetailChildBean orderItemBean = accountDetailChildBeanList.get(position);

        String bankName = orderItemBean.getBankName();
        String cardNo = orderItemBean.getCardNo() ;

        // For bank "X" and card "1234" this shows "申请结算至-X(1234)". If either value is empty, only
        // the prefix is shown.
        if (!StringUtils.isEmpty(bankName) && !StringUtils.isEmpty(cardNo)){
            holder.tv_umulative_income_recored_ordernumber.setText("申请结算至-"+ bankName + "("+ cardNo +")");
        }else {
            holder.tv_umulative_income_recored_ordernumber.setText("申请结算至-");
        }
        String incomeMoeny = orderItemBean.getAmount()+"";
        if (!StringUtils.isEmpty(incomeMoeny)){
            holder. tv_umulative_income_recored_money_status.setText("+"+MoneyUtils.formatDouble(orderItemBean.getAmount()));
        }else {
            holder. tv_umulative_income_recored_money_status.setText("+0");
        }
        String applyTime = orderItemBean.getApplyTime();
        if (!StringUtils.isEmpty(applyTime)){
            holder.tv_umulative_income_recored_phone.setText(applyTime);
        }else {
            holder.tv_umulative_income_recored_phone.setText("");
        }

        // Status codes 0 to 3 each map to a label. Any other code leaves the label text from the
        // row's earlier use.
        int status = orderItemBean.getStatus();

        if (status == 0){
            holder.tv_umulative_accountAmount.setText("待财务审核");
        }else if (status == 1){
            holder.tv_umulative_accountAmount.setText("审核通过");
        }else if (status == 2){
            holder.tv_umulative_accountAmount.setText("审核不通过");
        }else if (status == 3){
            holder.tv_umulative_accountAmount.setText("转账成功");
        }

        // The listener keeps this position and bean. buttonInterface is checked only when the
        // click happens, so it can be registered after rows are built.
        final int finalPosition = position;
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onItemOnClicks(finalPosition,orderItemBean);
                }
            }
        });
        return view;
    }


    /**
     * Caches the row's child views. It is created once for each inflated row and reused through
     * the view tag.
     */
    private static class ViewHold {
        private ShapeableImageView img_url;
        private TextView  tv_umulative_income_recored_ordernumber;
        private TextView  tv_umulative_income_recored_money_status;
        private TextView  tv_umulative_income_recored_phone;
        private TextView  tv_umulative_accountAmount;
        private LinearLayout lin_item;
    }

    /**
     * 按钮点击接口
     */
    public interface ButtonInterfaces {
        void onItemOnClicks(int positions, PropretyAccountDetailChildBean accountDetailChildBean);
    }

    /**
     * Replaces any earlier callback; passing null turns click forwarding off.
     */
    public void setButtonSetOnclick(ButtonInterfaces onclick){
        this.buttonInterface=onclick;
    }
}
