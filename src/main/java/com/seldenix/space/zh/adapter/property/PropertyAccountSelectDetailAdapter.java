/*
 * A RecyclerView adapter that lists settlement-application records, with a month header shown only
 * on the first row of each month. The caller supplies the list and a map from month string to the
 * position of that month's first row. getItemViewType compares each row's position with that map,
 * and onCreateViewHolder turns the result into a holder whose header is visible or hidden.
 * onBindViewHolder fills the bank and card, amount, apply time and status label, and forwards row
 * clicks to the ButtonInterface set through setButtonSetOnclick.
 */
package com.seldenix.space.zh.adapter.property;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.seldenix.space.zh.bean.property.PropretyAccountDetailBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class PropertyAccountSelectDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list object, not a copy; the row count and every bind read it directly.
     */
    private ArrayList<PropretyAccountDetailBean> accountDetailBeanArrayList = null;
    /**
     * Maps a month string to the adapter position of that month's first row. The constructor
     * replaces this empty map with the caller's map.
     */
    private ArrayMap<String, Integer> lettes = new ArrayMap<>();


    private Context contexts;
    /**
     * Stays null until setButtonSetOnclick is called; until then row clicks do nothing.
     */
    private ButtonInterface buttonInterface;
    /**
     * 按钮点击接口
     */
    public interface ButtonInterface {
        void onItemOnClick(int positions, PropretyAccountDetailBean accountDetailBean);
    }

    public PropertyAccountSelectDetailAdapter(Context context, ArrayList<PropretyAccountDetailBean> accountDetailBeans, ArrayMap<String,Integer> lettest) {
        this.accountDetailBeanArrayList = accountDetailBeans;
        this.contexts = context;
        this.lettes = lettest;


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same layout. Type 1 builds a holder with the month header
        // visible, and type 2 builds one with it hidden.
        if (viewType == 1) {
            return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_pro_account_detail, parent, false), true);
        } else if (viewType == 2) {
            return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_pro_account_detail, parent, false), false);
        }
        return null;
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        AccountDetailViewHolder accountHolder = (AccountDetailViewHolder) holder;
        // The adapter position indexes the backing list directly, so the list order is the display
        // order.
        final PropretyAccountDetailBean propretyAccountDetailBean = accountDetailBeanArrayList.get(position);

        accountHolder.img_url.setImageResource(R.mipmap.alipay);
        String  createTime = propretyAccountDetailBean.getMonth();
        if (!StringUtils.isEmpty(createTime)){
            accountHolder.tvShowTime.setText(createTime);
        }else {
            accountHolder.tvShowTime.setText("");
        }

        accountHolder.img_url.setImageResource(R.mipmap.selectment);

        String bankName = propretyAccountDetailBean.getBankName();
        String cardNo = propretyAccountDetailBean.getCardNo() ;

        // If bankName is "X" and cardNo is "1234", the text is "申请结算至-X(1234)". If either value is
        // empty, only the prefix is shown.
        if (!StringUtils.isEmpty(bankName) && !StringUtils.isEmpty(cardNo)){
            accountHolder.tv_umulative_income_recored_ordernumber.setText("申请结算至-"+ bankName + "("+ cardNo +")");
        }else {
            accountHolder.tv_umulative_income_recored_ordernumber.setText("申请结算至-");
        }

        String incomeMoeny = propretyAccountDetailBean.getAmount()+"";
        if (!StringUtils.isEmpty(incomeMoeny)){
            // The amount goes through MoneyUtils.formatDouble and gets a leading "+".
            accountHolder.tv_umulative_income_recored_money_status.setText("+"+ MoneyUtils.formatDouble(propretyAccountDetailBean.getAmount()));
        }else {
            accountHolder.tv_umulative_income_recored_money_status.setText("+0");
        }

        String applyTime = propretyAccountDetailBean.getApplyTime();
        if (!StringUtils.isEmpty(applyTime)){
            accountHolder.tv_umulative_income_recored_phone.setText(applyTime);
        }else {
            accountHolder.tv_umulative_income_recored_phone.setText("");
        }

        int status = propretyAccountDetailBean.getStatus();

        // Codes 0 to 3 each set a label. Any other code leaves whatever text the recycled holder
        // showed before.
        if (status == 0){
            accountHolder.tv_umulative_accountAmount.setText("待财务审核");
        }else if (status == 1){
            accountHolder.tv_umulative_accountAmount.setText("审核通过");
        }else if (status == 2){
            accountHolder.tv_umulative_accountAmount.setText("审核不通过");
        }else if (status == 3){
            accountHolder.tv_umulative_accountAmount.setText("转账成功");
        }


        // The listener captures this bind's position and bean. It reads buttonInterface when the
        // click happens, so a callback registered after binding still receives clicks.
        accountHolder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onItemOnClick(position, propretyAccountDetailBean);
                }
            }
        });
    }


    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tvShowTime;
        private TextView tv_umulative_income_recored_phone;
        private ShapeableImageView img_url;
        private TextView tv_umulative_income_recored_ordernumber;
        private TextView tv_umulative_income_recored_money_status;
        private TextView tv_umulative_accountAmount;
        private LinearLayout lin_item;
        /**
         * isShow fixes the header's visibility once, when the holder is created. RecyclerView
         * reuses a holder only for rows of the same view type, so this visibility stays correct
         * after recycling.
         */
        public AccountDetailViewHolder(View v,boolean isShow) {
            super(v);
            tvShowTime=  v.findViewById(R.id.tv_show_time);
            img_url = v.findViewById(R.id.img_url);
            tv_umulative_income_recored_ordernumber = v.findViewById(R.id.tv_umulative_income_recored_ordernumber);
            tv_umulative_income_recored_money_status = v.findViewById(R.id.tv_umulative_income_recored_money_status);
            tv_umulative_income_recored_phone = v.findViewById(R.id.tv_umulative_income_recored_phone);
            tv_umulative_accountAmount = v.findViewById(R.id.tv_umulative_accountAmount);
            lin_item = v.findViewById(R.id.lin_item);
            if (isShow) {
                tvShowTime.setVisibility(View.VISIBLE);
            } else {
                tvShowTime.setVisibility(View.GONE);
            }

        }


    }


    /**
     * Merges entries into the map held by the adapter, which is the same object the caller passed
     * to the constructor.
     */
    public void addLetters(ArrayMap<String, Integer> letters) {
        this.lettes.putAll(letters);
    }

    public ArrayMap<String, Integer> getLeters() {
        return this.lettes;
    }


    @Override
    public int getItemCount() {
        return accountDetailBeanArrayList.size();
    }

    /**
     * 1：该月份的第一项（显示月份头部）；2：其余项；0：没有月份索引
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with the map {"May"→0, "April"→3}, the row at position 3 with month "April"
        // returns 1 (header), and position 4 returns 2. An empty map gives 0 for every row.
        String leter = accountDetailBeanArrayList.get(position).getMonth();
        if (lettes.size() > 0) {
            // 当一个字母开始的第一个item的索引相等的时候，即显示头部
            if (lettes.get(leter) == position) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 0;
        }
    }

    /**
     * Replaces any previous callback; passing null turns click forwarding off.
     */
    public void setButtonSetOnclick(ButtonInterface onclick){
        this.buttonInterface=onclick;
    }
}
