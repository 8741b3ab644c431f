/*
 * Binds a list of StoreChildBean accounts into rows that show name, phone, a role label and an
 * optional organisation line, and reports row taps and delete taps to a ButtonInterface as adapter
 * positions. The list passed to the constructor is kept by reference and returned as-is by
 * getmList, so the caller edits that same list and must notify the adapter afterwards. Whether the
 * delete control shows is decided on each bind from CommonUtils.currentUserIsAgent(), so it
 * follows whatever that returns at bind time.
 */
package com.seldenix.space.zh.adapter.accountmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.accountmanager.StoreChildBean;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class AccountManagerLIstAdapter extends RecyclerView.Adapter<AccountManagerLIstAdapter.ClViewHolder> {

    private Context context;
    private List<StoreChildBean> mList;
    /**
     * May be null; both click handlers check it at click time, so rows render without one, and a
     * listener set later through setButtonSetOnclick also applies to rows already bound.
     */
    private ButtonInterface buttonInterface;

    public AccountManagerLIstAdapter(Context context, ButtonInterface buttonInterface, List<StoreChildBean> list) {
        this.context = context;
        this.mList = list;
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ClViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ClViewHolder(LayoutInflater.from(context).inflate(R.layout.module_item_show_acount_manager, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ClViewHolder viewHolder, int position) {
        StoreChildBean mStoreChildBean = mList.get(position);
        String user_nam = mStoreChildBean.getUserName();
        String cell_phone = mStoreChildBean.getCellPhone();
        String station = mStoreChildBean.getRoleName();
        String department = mStoreChildBean.getOrganName();
        // Every text view is written on every bind, including the empty case, because holders are
        // reused and would otherwise keep the previous row's text.
        if (!TextUtils.isEmpty(user_nam)) {
            viewHolder.name_tv.setText(user_nam);
        } else {
            viewHolder.name_tv.setText("");
        }

        if (!TextUtils.isEmpty(cell_phone)) {
            viewHolder.tel_tv.setText(cell_phone);
        } else {
            viewHolder.tel_tv.setText("");
        }

        if (!TextUtils.isEmpty(station)) {
            // The "岗位：" prefix is kept even when the role name is null or empty, so the label
            // stays on screen with no value after it.
            viewHolder.station_tv.setText("岗位：" + station);
        } else {
            viewHolder.station_tv.setText("岗位：");
        }
        // The delete control is shown only for the agent case and hidden with GONE otherwise, so
        // it takes no space in the row.
        if (CommonUtils.currentUserIsAgent()) {
            viewHolder.del_tv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.del_tv.setVisibility(View.GONE);

        }

        // A null or empty organisation name collapses the whole department row; its text is only
        // set when the row is shown.
        if (TextUtils.isEmpty(department)) {
            viewHolder.department_ll.setVisibility(View.GONE);

        } else {
            viewHolder.department_ll.setVisibility(View.VISIBLE);
            viewHolder.department_name_tv.setText(department);

        }
        // Callbacks get the position captured at this bind, not the bean, so the receiver looks
        // the item up in its own list.
        viewHolder.del_tv.setOnClickListener(view -> {
            if (buttonInterface != null) {
                buttonInterface.delInfo(position);
            }
        });

        //在bind里面添加监听
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    buttonInterface.editInfo(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mList.size();
    }

    public void setButtonSetOnclick(ButtonInterface buttonSetOnclick) {
        buttonInterface = buttonSetOnclick;
    }

    public interface ButtonInterface {
        void editInfo(int position);

        void delInfo(int position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ClViewHolder extends RecyclerView.ViewHolder {

        public TextView name_tv;
        public TextView station_tv;
        public TextView tel_tv;
        public TextView del_tv;
        public LinearLayout department_ll;
        public TextView department_name_tv;


        public ClViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            station_tv = view.findViewById(R.id.station_tv);
            tel_tv = view.findViewById(R.id.tel_tv);
            del_tv = view.findViewById(R.id.del_tv);
            department_ll = view.findViewById(R.id.department_ll);
            department_name_tv = view.findViewById(R.id.department_name_tv);


        }
    }

    /**
     * Returns the same list the adapter renders, so changes made through it show up after the next
     * notify call.
     */
    public List<StoreChildBean> getmList() {
        return mList;
    }
}
