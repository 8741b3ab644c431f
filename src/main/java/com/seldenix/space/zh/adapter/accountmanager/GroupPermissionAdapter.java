/*
 * Renders permission groups as collapsible sections. Each row shows the group name followed by a
 * colon and an arrow, and holds a two-column grid of that group's RoleMenusBean chips driven by
 * AcountAuthorAdapter. Tapping a row animates the grid open or closed through AnimUtil and flips
 * the group's expand flag. That flag is stored on the RoleMenuGroupBean, so the state outlives
 * holder reuse. The nested adapter toggles selection on the same RoleMenusBean objects found in
 * each group's roleMenus, so those changes land in the group data this adapter was given.
 */
package com.seldenix.space.zh.adapter.accountmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.accountmanager.QueryAuthRoleNetBean;
import com.seldenix.space.zh.bean.accountmanager.RoleMenusBean;
import com.seldenix.space.zh.utils.AnimUtil;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class GroupPermissionAdapter extends RecyclerView.Adapter {
   private Context mContext;
    private List<QueryAuthRoleNetBean.RoleMenuGroupBean> mMenuGroupBeanList;

    public GroupPermissionAdapter(Context mContext, List<QueryAuthRoleNetBean.RoleMenuGroupBean> menuGroupBeanList) {
        this.mContext = mContext;
        this.mMenuGroupBeanList = menuGroupBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View frontView = LayoutInflater.from(mContext).inflate(R.layout.item_group_permission_layout, parent, false);
        return new GroupPermissionViewHolder(frontView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns a GroupPermissionViewHolder for every
        // viewType.
        GroupPermissionViewHolder groupPermissionViewHolder = (GroupPermissionViewHolder) holder;
        QueryAuthRoleNetBean.RoleMenuGroupBean roleMenuGroupBean = mMenuGroupBeanList.get(position);
        String groupName = roleMenuGroupBean.getGroupName();
        List<RoleMenusBean> roleMenus = roleMenuGroupBean.getRoleMenus();
        // The name is concatenated directly, so a null group name is shown as "null:".
        groupPermissionViewHolder.tv_group_permission_name.setText(groupName + ":");
        // A new grid layout manager and child adapter are created on every bind. The child adapter
        // wraps this group's own roleMenus list rather than a copy.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        groupPermissionViewHolder.child_permission_recycler.setLayoutManager(layoutManager);
        AcountAuthorAdapter mAcountAuthorAdapter = new AcountAuthorAdapter(mContext, roleMenus, new AcountAuthorAdapter.ButtonInterface() {
            @Override
            public void itemCLick(int position) {

            }
        });
        groupPermissionViewHolder.child_permission_recycler.setAdapter(mAcountAuthorAdapter);

        // Expand state is read from the bean, so it survives recycling; the arrow and the
        // child visibility are restored from it on bind and changed on click.
        groupPermissionViewHolder.child_permission_recycler.setVisibility(roleMenuGroupBean.isExpand() ? View.VISIBLE : View.GONE);
        groupPermissionViewHolder.iv_operate_arrow.setBackgroundResource(roleMenuGroupBean.isExpand() ? R.mipmap.icon_down_black_arrow : R.mipmap.icon_right_black_arrow);
        // The branch reads the flag before it is flipped at the end. An expanded group collapses
        // and its arrow turns right, then the flag becomes false, so the next tap takes the expand
        // branch.
        groupPermissionViewHolder.itemView.setOnClickListener(view -> {
            if (roleMenuGroupBean.isExpand()) {
                AnimUtil.collapseView(groupPermissionViewHolder.child_permission_recycler);
                groupPermissionViewHolder.iv_operate_arrow.setBackgroundResource(R.mipmap.icon_right_black_arrow);

            } else {
                AnimUtil.expandView(groupPermissionViewHolder.child_permission_recycler);
                groupPermissionViewHolder.iv_operate_arrow.setBackgroundResource(R.mipmap.icon_down_black_arrow);

            }
            // The flag is flipped only after the animation and arrow are chosen, so the branch
            // above always acts on the old state. The listener captures this bean, so the flag is
            // saved in the data rather than in the holder.
            roleMenuGroupBean.setExpand(!roleMenuGroupBean.isExpand());
        });
    }

    @Override
    public int getItemCount() {
        // The group list must be non-null, since its size is read directly.
        return mMenuGroupBeanList.size();
    }

    public class GroupPermissionViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_group_permission_name;
        private ImageView iv_operate_arrow;
        private RecyclerView child_permission_recycler;


        public GroupPermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Looks up the three child views once per holder, so binds reuse the references instead of
         * searching the view tree again.
         */
        private void initView(View view) {
            tv_group_permission_name = view.findViewById(R.id.tv_group_permission_name);
            iv_operate_arrow = view.findViewById(R.id.iv_operate_arrow);
            child_permission_recycler = view.findViewById(R.id.child_permission_recycler);
        }
    }
}
