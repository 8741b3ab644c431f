/*
 * Binds a list of UserAuthItemBean to rows showing an organ name and a checkbox, and keeps at most
 * one row selected. The selection lives in each bean's select flag, not in the adapter, so the
 * beans themselves carry the user's choice. Tapping a row clears every flag, sets the tapped one,
 * redraws all rows and then passes the selected bean, found by getCheckData2, to the optional
 * ButtonInterface.
 */
package com.seldenix.space.zh.adapter.switchorgan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.permission.UserAuthItemBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SwitchOrganUserListAdapter extends RecyclerView.Adapter<SwitchOrganUserListAdapter.SwitchOrganUserListViewHolder> {

    private Context context;

    /**
     * Backing list; it must be non-null for getItemCount, and its beans' select flags are changed
     * in place by row clicks.
     */
    private List<UserAuthItemBean> groupSonListBeanList;

    /**
     * Optional; the click handler checks for null before reporting a selection.
     */
    ButtonInterface buttonInterface;


    public SwitchOrganUserListAdapter(Context context, List<UserAuthItemBean> groupSonListBeanList, ButtonInterface buttonInterface) {
        this.context = context;
        this.groupSonListBeanList = groupSonListBeanList;
        this.buttonInterface = buttonInterface;
    }

    public class SwitchOrganUserListViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public CheckBox checkBox;

        public LinearLayout ll_check;

        public SwitchOrganUserListViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            checkBox = view.findViewById(R.id.cb_check);
            ll_check = view.findViewById(R.id.ll_check);
        }
    }

    @Override
    public SwitchOrganUserListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchOrganUserListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_switch_organ_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SwitchOrganUserListViewHolder holder, int position) {
        UserAuthItemBean userAuthItemBean = groupSonListBeanList.get(position);
        String organName = userAuthItemBean.getOrganName();
        // A recycled holder keeps its old text, so an empty or null name must clear it explicitly.
        if (!StringUtils.isEmpty(organName)) {
            holder.tvName.setText(organName);
        } else {
            holder.tvName.setText("");
        }
        boolean select = userAuthItemBean.isSelect();
        // The checkbox only mirrors the bean's flag; taps go through the row's click listener, not
        // the checkbox.
        holder.checkBox.setChecked(select);
        //单选
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupSonListBeanList != null) {
                    for (int i = 0; i < groupSonListBeanList.size(); i++) {
                        UserAuthItemBean bean = groupSonListBeanList.get(i);
                        bean.setSelect(false);
                    }
                }
                // All flags were just cleared, so this always sets the tapped bean to true;
                // tapping the already-selected row therefore keeps it selected instead of
                // unselecting it.
                userAuthItemBean.setSelect(!userAuthItemBean.isSelect());
                // A full refresh is needed because the row that was selected before may be
                // anywhere in the list and must be redrawn unchecked.
                notifyDataSetChanged();
                final UserAuthItemBean checkData2 = getCheckData2();
                if (buttonInterface != null) {
                    buttonInterface.checkData(checkData2);
                }

            }
        });
        holder.itemView.setTag(position);
    }

    //获取选择数据
    public UserAuthItemBean getCheckData2() {
        if (null != groupSonListBeanList && groupSonListBeanList.size() > 0) {
            for (int i = 0; i < groupSonListBeanList.size(); i++) {
                UserAuthItemBean bean = groupSonListBeanList.get(i);
                boolean select = bean.isSelect();
                if (select) {
                    return bean;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return groupSonListBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so an id follows the slot rather than the bean.
        return position;
    }

    /**
     * 按钮点击事件对应的接口
     */
    public interface ButtonInterface {
        /**
         * Receives the selected bean after each row click; it may be null only if getCheckData2
         * finds no selection.
         */
        public void checkData(UserAuthItemBean groupSonListBean);
    }

}
