/*
 * Lists roles as tappable items, drawing each chosen role on the theme background and the others
 * on a gray rounded background. The adapter never changes a role's chosen state itself. A tap only
 * reports the row position to the RoleScreenLiseter, so the listener must update the Role objects
 * and refresh the list for the highlight to move.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.Role;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class RoleScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Role> mRole;
    private final Context mContext;
    private final RoleScreenLiseter mRoleScreenLiseter;

    public RoleScreenAdapter(Context mContext, List<Role> role, RoleScreenLiseter mRoleScreenLiseter) {
        mRole = role;
        this.mContext = mContext;
        this.mRoleScreenLiseter = mRoleScreenLiseter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_role_screen, parent, false);
        return new RoleScreenViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoleScreenViewHodler hodler = (RoleScreenViewHodler) holder;
        Role role = mRole.get(position);
        hodler.txtRole.setText(role.getRoleName());

        // The text color is black in both branches; only the background marks selection.
        if (role.isChoose()){
            hodler.txtRole.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
            hodler.txtRole.setBackgroundResource(R.drawable.bg_btn_base_theme_5);
        }else {
            hodler.txtRole.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
            hodler.txtRole.setBackgroundResource(R.drawable.bg_round_5_gray);
        }

        // The lambda captures the position at bind time, so the listener gets the index the row
        // had when it was last bound.
        hodler.txtRole.setOnClickListener(view -> mRoleScreenLiseter.onClick(position));

    }

    @Override
    public int getItemCount() {
        return mRole.size();
    }

    /**
     * Holds only the role text view, which is looked up once per holder and reused on every
     * rebind.
     */
    private static class RoleScreenViewHodler extends RecyclerView.ViewHolder{
        private final TextView txtRole;

        public RoleScreenViewHodler(View view) {
            super(view);
            txtRole = view.findViewById(R.id.txt_item_role_screen_show);
        }
    }

    public interface RoleScreenLiseter{

        void onClick(int position);
    }
}
