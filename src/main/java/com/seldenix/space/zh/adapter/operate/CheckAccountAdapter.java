/*
 * Shows account rows with real name, user name and mobile number, and passes a row tap to
 * ButtonInterface.editInfo with that row's position. The listener can be given in the constructor
 * or replaced later through setButtonSetOnclick. Taps are dropped while no listener is set.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.CheckAccountBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CheckAccountAdapter  extends RecyclerView.Adapter<CheckAccountAdapter.ClViewHolder> {

    private final Context context;
    private final List<CheckAccountBean> mList;
    /**
     * Not final so setButtonSetOnclick can swap it; null is allowed.
     */
    private ButtonInterface buttonInterface;

    public CheckAccountAdapter(Context context, ButtonInterface buttonInterface, List<CheckAccountBean> mList) {
        this.context = context;
        this.mList = mList;
        this.buttonInterface = buttonInterface;
    }

   public  interface ButtonInterface {
        void editInfo(int position);
   }

    @Override
    public ClViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new ClViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show_acount_manager,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final ClViewHolder holder, final int position) {
        CheckAccountBean checkAccountBean = mList.get(position);
        String realName = checkAccountBean.getRealName();
        String sysUserName = checkAccountBean.getSysUserName();
        String mobile = checkAccountBean.getMobile();
        // Empty or null fields are set to "" so a recycled row does not show the previous
        // account's text.
        if(!StringUtils.isEmpty(realName)){
            holder.tv_name.setText(realName);
        }else{
            holder.tv_name.setText("");
        }

        if(!StringUtils.isEmpty(sysUserName)){
            holder.tv_user_name.setText(sysUserName);
        }else{
            holder.tv_user_name.setText("");
        }

        if(!StringUtils.isEmpty(mobile)){
            holder.tv_phone.setText(mobile);
        }else{
            holder.tv_phone.setText("");
        }

        // 点击条目编辑信息
        holder.itemView.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.editInfo(position);
            }
        });

    }


    /**
     * The id is the position, so it does not follow an account when the list order changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }

    static
    public class ClViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_user_name;
        public TextView tv_phone;


        public ClViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);

        }
    }
}
