/*
 * Shows account entries in a RecyclerView with name, user name and mobile, and lets the user pick
 * one row. Selection lives in each bean's select flag. Binding copies that flag to the row's
 * checkbox, and a tap on the row's button rewrites the flags across the whole list and rebinds
 * every row. After any tap, at most one bean is selected. getmList returns this same list, so
 * callers can read which bean is selected.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.AccountAuthorizationListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountAuthorizationListAdapter extends RecyclerView.Adapter<AccountAuthorizationListAdapter.ClViewHolder> {

    private final Context context;
    private ButtonInterface buttonInterface;//编辑权限
    private final List<AccountAuthorizationListBean> mList;


    public AccountAuthorizationListAdapter(Context context, ButtonInterface buttonInterface, List<AccountAuthorizationListBean> mList) {
        this.context = context;
        this.mList = mList;
        this.buttonInterface = buttonInterface;
    }

    @NonNull
    @Override
    public ClViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_show_acount_manager2,
                parent, false);
        return new ClViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ClViewHolder holder, int position) {
        final AccountAuthorizationListBean bean = mList.get(position);
        String realName = bean.getRealName();//姓名
        String sysUserName = bean.getSysUserName();//用户名
        String mobile = bean.getMobile();//手机号
        // StringUtils.isEmpty is true for both null and "", and each branch sets an empty string
        // explicitly, so a recycled row never shows the previous item's text.
        if (!StringUtils.isEmpty(realName)) {
            holder.tv_name.setText(realName);
        } else {
            holder.tv_name.setText("");
        }
        if (!StringUtils.isEmpty(sysUserName)) {
            holder.tv_user_name.setText(sysUserName);
        } else {
            holder.tv_user_name.setText("");
        }
        if (!StringUtils.isEmpty(mobile)) {
            holder.tv_phone.setText(mobile);
        } else {
            holder.tv_phone.setText("");
        }

        boolean select = bean.isSelect();
        if (select) {
            holder.cb_check_all.setChecked(true);
        } else {
            holder.cb_check_all.setChecked(false);
        }
        // The listener captures select and position from this bind; they stay current because
        // every tap ends in notifyDataSetChanged, which rebinds all rows with fresh values.
        holder.btn_check_all.setOnClickListener(view -> {
            if (mList.size() > 0) {
                for (int j = 0; j < mList.size(); j++) {
                    AccountAuthorizationListBean b = mList.get(j);
                    // Trace with three rows and row 1 selected: tapping row 1 flips it to false
                    // and leaves none selected; tapping row 2 instead sets row 2 and clears rows 0
                    // and 1.
                    if (position == j) {
                        if (select) {
                            b.setSelect(false);
                        } else {
                            b.setSelect(true);
                        }
                    } else {
                        b.setSelect(false);
                    }
                    // The set call writes back the same object already at index j, so the list's
                    // size and contents stay the same.
                    mList.set(j, b);
                }
                // Every row is refreshed, not just the tapped one, because any other row may have
                // just lost its selection.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public List<AccountAuthorizationListBean> getmList() {
        return mList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class ClViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;//姓名
        public TextView tv_user_name;//用户名
        public TextView tv_phone;//手机号码
        public CheckBox cb_check_all;//是否选中
        public Button btn_check_all;//是否选中

        public ClViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_user_name = v.findViewById(R.id.tv_user_name);
            tv_phone = v.findViewById(R.id.tv_phone);
            cb_check_all = v.findViewById(R.id.cb_check_all);
            btn_check_all = v.findViewById(R.id.btn_check_all);

        }
    }

    /**
     * 编辑
     */
    public interface ButtonInterface {
        void editInfo(int position);
    }


}
