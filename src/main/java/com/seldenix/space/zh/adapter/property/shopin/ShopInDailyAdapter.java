/*
 * Lists a store's daily records: sign time, table count, turnover, sign-in and sign-out time and
 * address, a state label and a checkbox. Selection is kept in each bean's check flag. The per-row
 * button flips that flag and rebinds the row. checkAll and checkNotAll set the flag on every bean,
 * redraw and report the selected beans through IButtonClick.checkData. getCheckData rebuilds the
 * selection by scanning the list, so the beans are the only record of selection and the checkbox
 * just mirrors them on each bind. A tap on a row's detail area goes to IButtonClick.ryClick with
 * that row's position.
 */
package com.seldenix.space.zh.adapter.property.shopin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.property.shopin.ShopInDailyBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShopInDailyAdapter extends RecyclerView.Adapter<ShopInDailyAdapter.ViewHolder> {

    /**
     * This is the caller's list; calls to set here write into that same list.
     */
    private List<ShopInDailyBean> shopInDailyBeanList;
    private IButtonClick iButtonClick;
    private Context ctx;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_table_number;
        private TextView tv_account;
        private TextView tv_signin_time;
        private TextView tv_signout_time;
        private TextView tv_signin_addr;
        private TextView tv_signout_addr;
        private LinearLayout ll_detailed;
        private TextView tv_state_name;
        private Button btn_check;
        private CheckBox cb_check;
        private RelativeLayout rl_left;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_table_number = itemView.findViewById(R.id.tv_table_number);
            tv_account = itemView.findViewById(R.id.tv_account);
            tv_signin_time = itemView.findViewById(R.id.tv_signin_time);
            tv_signout_time = itemView.findViewById(R.id.tv_signout_time);
            tv_signin_addr = itemView.findViewById(R.id.tv_signin_addr);
            tv_signout_addr = itemView.findViewById(R.id.tv_signout_addr);
            ll_detailed = itemView.findViewById(R.id.ll_detailed);
            tv_state_name = itemView.findViewById(R.id.tv_state_name);
            btn_check = itemView.findViewById(R.id.btn_check);
            cb_check = itemView.findViewById(R.id.cb_check);
            rl_left = itemView.findViewById(R.id.rl_left);
        }
    }


    public ShopInDailyAdapter(Context ctx, IButtonClick iButtonClick, List<ShopInDailyBean> shopInDailyBeanList) {
        this.shopInDailyBeanList = shopInDailyBeanList;
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_daily, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ShopInDailyBean shopInDailyBean = shopInDailyBeanList.get(position);
        //日流水时间
        String signTime = shopInDailyBean.getSignTime();
        if (!StringUtils.isEmpty(signTime)) {
            holder.tv_time.setText(signTime);
        }else{
            holder.tv_time.setText("");
        }

        //桌子数量
        int tableNumber = shopInDailyBean.getTableNumber();
        // The count gets a fixed unit suffix, so 0 tables shows as "0" followed by the suffix
        // rather than blank text.
        holder.tv_table_number.setText(tableNumber+"桌");

        //营业额
        double account = shopInDailyBean.getTurnover();
        // The turnover goes through MoneyUtils.formatDouble and then gets a currency suffix
        // appended.
        holder.tv_account.setText(MoneyUtils.formatDouble(account) + "元");

        //签到的时间
        String signinTime = shopInDailyBean.getSigninTime();
        // The sign-in label is always written. An empty time leaves just the label, so the row
        // shape stays the same.
        if (!StringUtils.isEmpty(signinTime)) {
            holder.tv_signin_time.setText("签到时间："+signinTime);
        }else{
            holder.tv_signin_time.setText("签到时间：");
        }

        //签到的地址
        String signinAddress = shopInDailyBean.getSigninAddress();
        if (!StringUtils.isEmpty(signinAddress)) {
            holder.tv_signin_addr.setText(signinAddress);
        }else{
            holder.tv_signin_addr.setText("");
        }

        //签退的时间
        String signoutTime = shopInDailyBean.getSignoutTime();
        // The sign-out label is written the same way as the sign-in label above.
        if (!StringUtils.isEmpty(signoutTime)) {
            holder.tv_signout_time.setText("签退时间："+signoutTime);
        }else{
            holder.tv_signout_time.setText("签退时间：");
        }

        //签退的地址
        String signoutAddress = shopInDailyBean.getSignoutAddress();
        if (!StringUtils.isEmpty(signoutAddress)) {
            holder.tv_signout_addr.setText(signoutAddress);
        }else{
            holder.tv_signout_addr.setText("");
        }

        // A detail tap forwards this bind's position; with a null callback the tap does nothing.
        holder.ll_detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iButtonClick != null){
                    iButtonClick.ryClick(position);
                }
            }
        });

        // The toggle reads the checkbox widget rather than the bean flag. They agree because each
        // bind sets the widget from the bean. For example, with an unchecked bean the widget is
        // unchecked, so a tap sets the flag to true and notifyItemChanged rebinds the row with the
        // box checked. No checkData call is made here; getCheckData picks up the change the next
        // time it is called.
        holder.btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopInDailyBean shopInDailyBean1 = shopInDailyBeanList.get(position);
                if(holder.cb_check.isChecked()){
                    shopInDailyBean1.setCheck(false);
                }else{
                    shopInDailyBean1.setCheck(true);
                }
                shopInDailyBeanList.set(position,shopInDailyBean1);
                //刷新UI
                notifyItemChanged(position);
            }
        });
        //防止滑动错乱
        holder.cb_check.setChecked(shopInDailyBean.isCheck());

        // State 0 is the only value that shows rl_left. Every other value hides it with INVISIBLE,
        // which keeps its width so the rest of the row stays aligned.
        int state = shopInDailyBean.getState();
        //1 有效 2 无效
        if(state == 0){
            holder.rl_left.setVisibility(View.VISIBLE);
            holder.tv_state_name.setText("");
        }else if(state == 1){//有效
            holder.rl_left.setVisibility(View.INVISIBLE);
            holder.tv_state_name.setText("有效");
        }else if(state == 2){//无效
            holder.rl_left.setVisibility(View.INVISIBLE);
            holder.tv_state_name.setText("无效");
        }else{
            // Any value outside 0 to 2, negatives included, gets a fallback label instead of
            // keeping an earlier row's text.
            holder.rl_left.setVisibility(View.INVISIBLE);
            holder.tv_state_name.setText("未知");
        }

        // The tag lets outside code read the bound position from the row view.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return shopInDailyBeanList.size();
    }


    /**
     * A null or empty list is a no-op, and checkData is not called then. Null entries are skipped.
     * For example, with three entries, one of them null, two beans get flagged and checkData
     * receives a list of two. The set call writes back the same bean object.
     */
    public void checkAll(){
        if(shopInDailyBeanList != null && shopInDailyBeanList.size() > 0){
            for (int i = 0; i < shopInDailyBeanList.size(); i++) {
                ShopInDailyBean shopInDailyBeanTmp = shopInDailyBeanList.get(i);
                if(shopInDailyBeanTmp != null){
                    shopInDailyBeanTmp.setCheck(true);
                    shopInDailyBeanList.set(i,shopInDailyBeanTmp);
                }
            }
            //刷新列表
            this.notifyDataSetChanged();

            if(iButtonClick != null){
                iButtonClick.checkData(getCheckData());
            }
        }
    }

    /**
     * This mirrors checkAll. Because every non-null bean is cleared, the checkData callback always
     * receives an empty list here.
     */
    public void checkNotAll(){
        if(shopInDailyBeanList != null && shopInDailyBeanList.size() > 0){
            for (int i = 0; i < shopInDailyBeanList.size(); i++) {
                ShopInDailyBean shopInDailyBeanTmp = shopInDailyBeanList.get(i);
                if(shopInDailyBeanTmp != null){
                    shopInDailyBeanTmp.setCheck(false);
                    shopInDailyBeanList.set(i,shopInDailyBeanTmp);
                }
            }
            //刷新列表
            this.notifyDataSetChanged();
            if(iButtonClick != null){
                iButtonClick.checkData(getCheckData());
            }
        }
    }

    /**
     * Each call returns a new list that is never null. It is empty when the source list is null or
     * empty or nothing is checked, and it keeps the adapter's order.
     */
    public List<ShopInDailyBean> getCheckData(){
        List<ShopInDailyBean> shopInDailyBeanList1 = new ArrayList<>();
        if(shopInDailyBeanList != null && shopInDailyBeanList.size() > 0){
            for (int i = 0; i < shopInDailyBeanList.size(); i++) {
                ShopInDailyBean shopInDailyBeanTmp = shopInDailyBeanList.get(i);
                if(shopInDailyBeanTmp != null && shopInDailyBeanTmp.isCheck()){
                    shopInDailyBeanList1.add(shopInDailyBeanTmp);
                }
            }
        }
        return shopInDailyBeanList1;
    }

    /**
     * In this adapter, ryClick fires from the detail area, while checkData fires only from
     * checkAll and checkNotAll.
     */
    public interface IButtonClick {
        void ryClick(int position);
        void checkData(List<ShopInDailyBean> shopInDailyBeanList);
    }
}
