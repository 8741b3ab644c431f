/*
 * Lists QueryAuthRoleBean.RolesBean roles as name chips, highlighting the selected ones, and
 * reports a tap on a row to a ButtonInterface as that row's position. The adapter never writes
 * isSelect itself. The highlight changes only after whoever holds the list updates the beans and
 * notifies the adapter.
 */
package com.seldenix.space.zh.adapter.accountmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.accountmanager.QueryAuthRoleBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AcountStationAdapter extends RecyclerView.Adapter<AcountStationAdapter.ClViewHolder>  {
    private Context context;
    private List<QueryAuthRoleBean.RolesBean> rolesBeans;
    private ButtonInterface buttonInterface;

    public AcountStationAdapter(Context context, List<QueryAuthRoleBean.RolesBean> list, ButtonInterface buttonSetOnclick) {
        this.context = context;
        this.rolesBeans = list;
        this.buttonInterface = buttonSetOnclick;

    }

    @Override
    public ClViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ClViewHolder(LayoutInflater.from(context).inflate(R.layout.module_shop_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ClViewHolder viewHolder, int i) {
      QueryAuthRoleBean.RolesBean rolesBean = rolesBeans.get(i);
        String roleName = rolesBean.getRoleName();
        // StringUtils.isEmpty treats null and "" alike, and the text is cleared in that case so a
        // reused holder shows no stale name.
        if (!StringUtils.isEmpty(roleName)) {
            viewHolder.tv_name.setText(roleName);
        } else {
            viewHolder.tv_name.setText("");
        }
        //在bind里面添加监听
        viewHolder.click_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface!=null){
                    buttonInterface.itemCLick(i);
                }
            }
        });
        // Selected roles get the fed stroke and all others the bbb stroke. Both branches set a
        // background, so a reused holder never keeps the previous row's highlight.
        if (rolesBean.isSelect()){
            viewHolder.tv_name.setBackgroundResource(R.drawable.bg_stroke_fed_15);
        }
        else {
            viewHolder.tv_name.setBackgroundResource(R.drawable.bg_stoke_bbb_15);
        }
    }
    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return rolesBeans.size();
    }

    public interface ButtonInterface {
        void itemCLick(int position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public class ClViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public LinearLayout click_ll;


        public ClViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            click_ll = view.findViewById(R.id.click_ll);
        }
    }
}
