/*
 * Shows one store name per row from a list of VillageBean. Tapping a name hands that bean's sysNo,
 * as a string, and its store name to IItemClick. getData returns the same list the adapter
 * displays.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.operate.VillageBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VillageBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                             contexts;
    private List<VillageBean> accountDetailBeanArrayList = null;
    RequestOptions              options                = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).centerCrop().priority(Priority.HIGH);
    private IItemClick iItemClick;

    public VillageBeanAdapter(Context context, List<VillageBean> accountDetailBeanArrayList, IItemClick iItemClick) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = context;
        this.iItemClick = iItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_adapter_village, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates AccountDetailViewHolder.
        VillageBeanAdapter.AccountDetailViewHolder adapter = (AccountDetailViewHolder) holder;
        String storeName = accountDetailBeanArrayList.get(position).getStoreName();
        // An empty name is written as "", so a reused row drops the previous store name.
        if (!StringUtils.isEmpty(storeName)) {

            adapter.tv_store_name.setText(storeName);
        } else {
            adapter.tv_store_name.setText("");
        }


        adapter.tv_store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iItemClick != null) {
                    // The bean is read again at tap time using the position captured at bind. For
                    // example, sysNo 12 is passed as "12" together with the store name.
                    VillageBean bean=accountDetailBeanArrayList.get(position);
                    iItemClick.goToBack(""+bean.getSysNo(), bean.getStoreName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return accountDetailBeanArrayList.size();
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect what the adapter shows.
     */
    public List<VillageBean> getData() {
        return accountDetailBeanArrayList;
    }


    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_store_name;

        public AccountDetailViewHolder(View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
        }
    }



    /**
     * goToBack receives the chosen store's sysNo as a string and its name.
     */
    public interface IItemClick {
        void goToBack(String sysNo, String name);
    }


}
