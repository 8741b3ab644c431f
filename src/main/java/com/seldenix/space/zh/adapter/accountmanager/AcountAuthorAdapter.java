/*
 * Shows RoleMenusBean menu permissions as name chips whose background follows a three-state
 * selectType. Tapping a chip toggles types 1 and 2 into each other, while type 3 is fixed and
 * ignores taps. The tap changes the bean inside the shared list and then redraws every row, so the
 * chosen permissions can be read back from the beans themselves.
 */
package com.seldenix.space.zh.adapter.accountmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.accountmanager.RoleMenusBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AcountAuthorAdapter extends RecyclerView.Adapter<AcountAuthorAdapter.ClViewHolder>  {
    private Context context;
    private List<RoleMenusBean> roleMenusBeans;
    private ButtonInterface buttonInterface;

    public AcountAuthorAdapter(Context context, List<RoleMenusBean> list,ButtonInterface buttonSetOnclick) {
        this.context = context;
        this.roleMenusBeans = list;
        this.buttonInterface = buttonSetOnclick;

    }

    @Override
    public ClViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ClViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account_author_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ClViewHolder viewHolder, int i) {
        RoleMenusBean roleMenusBean = roleMenusBeans.get(i);
        String name = roleMenusBean.getMenuName();
        // StringUtils.isEmpty covers both null and "", so either case clears the text of a reused
        // holder.
        if (!StringUtils.isEmpty(name)) {
            viewHolder.tv_name.setText(name);
        } else {
            viewHolder.tv_name.setText("");
        }
        //在bind里面添加监听
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface!=null){
                    if (roleMenusBean.getSelectType()!=3){
                        buttonInterface.itemCLick(i);
                    }

                }
            }
        });
        // Type 3 chips are locked. For the others, a tap flips 1 to 2 or 2 to 1; for example, a
        // chip at 1 becomes 2 and is redrawn with the fed background. Any other value passes the
        // check but is left unchanged.
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface!=null){
                    if (roleMenusBean.getSelectType()!=3){

                        if (roleMenusBean.getSelectType()==2){
                            roleMenusBean.setSelectType(1);
                        }else if (roleMenusBean.getSelectType()==1) {
                            roleMenusBean.setSelectType(2);
                        }
                        // The whole list is rebound rather than one item, because the bean was
                        // changed in place and the background is derived from it further down in
                        // onBindViewHolder.
                        notifyDataSetChanged();

                    }
                }
            }
        });
        // Background by state: 1 uses the bbb stroke, 2 the fed stroke and 3 the f198 stroke. Any
        // other value sets no background here.
        int selectType = roleMenusBean.getSelectType();
        if (selectType==1){
            viewHolder.tv_name.setBackgroundResource(R.drawable.bg_stoke_bbb_15);
        }else if (selectType==2){
            viewHolder.tv_name.setBackgroundResource(R.drawable.bg_stroke_fed_15);
        }else if (selectType==3){
            viewHolder.tv_name.setBackgroundResource(R.drawable.bg_stroke_f198_15);
        }

    }
    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return roleMenusBeans.size();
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


        public ClViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
