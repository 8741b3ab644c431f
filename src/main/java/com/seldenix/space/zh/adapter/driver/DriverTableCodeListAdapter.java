/*
 * Shows a list of table QR codes in a RecyclerView, one row per TableQrInfoBean. Each row shows
 * the table number, a count prefixed with "X", and the QR image, which GlideUtils loads from the
 * bean. Views are found once per holder and then refilled on each bind.
 */
package com.seldenix.space.zh.adapter.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.TableQrInfoBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DriverTableCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<TableQrInfoBean> mTableQrInfoBean;

    public DriverTableCodeListAdapter(Context mContext, List<TableQrInfoBean> mTableQrInfoBean) {
        this.mContext = mContext;
        this.mTableQrInfoBean = mTableQrInfoBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_driver_table_code_list, parent, false);
        // Every row uses this one holder type, so the cast in onBindViewHolder always matches.
        return new DriverTableCodeListViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DriverTableCodeListViewHodler dtclvh = (DriverTableCodeListViewHodler) holder;
        TableQrInfoBean tableQrInfoBean = mTableQrInfoBean.get(position);
        // The count is shown with a leading "X", for example a qrNumber of 5 becomes "X5".
        dtclvh.txtNum.setText("X" + tableQrInfoBean.getQrNumber());
        dtclvh.txtCode.setText(tableQrInfoBean.getTableNo());
        // The QR image is loaded from the bean's image value into this row's ImageView on every
        // bind.
        GlideUtils.INSTANCE.loadImg(mContext, tableQrInfoBean.getQrImg(), dtclvh.imgShow);
    }

    @Override
    public int getItemCount() {
        return mTableQrInfoBean.size();
    }

    /**
     * Holds the row's three child views, found once in the constructor.
     */
    private static class DriverTableCodeListViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtNum;
        private final TextView txtCode;
        private final ImageView imgShow;

        public DriverTableCodeListViewHodler(@NonNull View itemView) {
            super(itemView);
            txtCode = itemView.findViewById(R.id.txt_const_driver_table_code_list_code);
            txtNum = itemView.findViewById(R.id.txt_const_driver_table_code_list_number);
            imgShow = itemView.findViewById(R.id.img_const_driver_table_code_list);
        }
    }
}
