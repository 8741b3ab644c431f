/*
 * Binds a list of container records into rows of a RecyclerView for choosing a cabinet. Each bind
 * reads the record at its position and builds a label from the container type and code. It shows
 * the count of unbound QR codes and hides the status text. Taps on a row go to the listener passed
 * to the constructor, carrying the row position. The list is kept by reference, so later changes
 * to it appear only after the owner notifies the adapter.
 */
package com.seldenix.space.zh.adapter.driver.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SelectGridCabinetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context mContext;
    private final SelectGridCabinetOnClickLister mSelectGridCabinetOnClickLister;
    /**
     * Read by position on every bind and sized by getItemCount, so it must not be null.
     */
    private final List<ContainerBean>mContainerBean;

    public SelectGridCabinetAdapter(Context context, List<ContainerBean> containerBean,SelectGridCabinetOnClickLister selectGridCabinetOnClickLister) {
        this.mContext = context;
        this.mSelectGridCabinetOnClickLister = selectGridCabinetOnClickLister;
        this.mContainerBean = containerBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_grid_cabinet,parent,false);
        return new  SelectGridCabinetViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectGridCabinetViewHodler selectGridCabinetViewHodler = (SelectGridCabinetViewHodler) holder;
        // The lambda keeps the position passed to this bind, and the listener receives that
        // number.
        selectGridCabinetViewHodler.llShow.setOnClickListener((view)->{
            mSelectGridCabinetOnClickLister.onClick(position);
        });
        ContainerBean containerBean = mContainerBean.get(position);
        String nameStr = "";
        // Type 1 gets the grid-cabinet label and every other value gets the lane-cabinet label,
        // each with the code in parentheses. For example, type 1 with code A01 gives "格子柜(A01)".
        if (containerBean.getContainerType() == 1){
             nameStr = "格子柜("+containerBean.getContainerCode()+")";
        }else{
             nameStr = "货道柜("+containerBean.getContainerCode()+")";
        }
        selectGridCabinetViewHodler.txtName.setText(nameStr);
        // The count is appended as it is, so a bean returning 0 shows a trailing 0.
        String tipStr = "未绑数："+containerBean.getUnboundQrCodeNum();
        selectGridCabinetViewHodler.txtTip.setText(tipStr);
        // The status text is hidden on every bind, so a recycled row never shows it.
        selectGridCabinetViewHodler.txtStatue.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mContainerBean.size();
    }

    /**
     * Looks up the four row views once per inflated layout, so binds only set values and
     * listeners.
     */
    private static class SelectGridCabinetViewHodler extends RecyclerView.ViewHolder{
        private final LinearLayout llShow;
        private final TextView txtName;
        private final TextView txtTip;
        private final TextView txtStatue;

        public SelectGridCabinetViewHodler(@NonNull View itemView) {
            super(itemView);
            llShow = itemView.findViewById(R.id.ll_list_select_grid_cabinet_show);
            txtName = itemView.findViewById(R.id.txt_list_select_grid_cabinet_name);
            txtTip = itemView.findViewById(R.id.txt_list_select_grid_cabinet_tip);
            txtStatue = itemView.findViewById(R.id.txt_list_select_grid_cabinet_statue);
        }
    }

    /**
     * The owner gets only the row position and reads the record from its own list.
     */
    public interface SelectGridCabinetOnClickLister{
        void onClick(int posiotn);
    }
}
