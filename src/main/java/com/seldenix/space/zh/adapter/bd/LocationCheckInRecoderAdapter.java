/*
 * Binds store visit records into rows showing time, negotiator, store name, address and whether a
 * recording was uploaded. Two kinds of tap go to the listener by position: the whole row, and a
 * link action that is visible only for records with no upload that were created today. Records of
 * type 1 also show a recording section. The listener is called without a null check.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.StoreSaleBean;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class LocationCheckInRecoderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<StoreSaleBean> mStoreSaleBeanList;
    /**
     * Gets row taps and link taps; both handlers call it directly, so it has to be set before any
     * tap happens.
     */
    private final LocationCheckInRecoderOnLister mLocationCheckInRecoderOnLister;

    public LocationCheckInRecoderAdapter(Context mContext, List<StoreSaleBean> mStoreSaleBeanList, LocationCheckInRecoderOnLister mLocationCheckInRecoderOnLister) {
        this.mContext = mContext;
        this.mStoreSaleBeanList = mStoreSaleBeanList;
        this.mLocationCheckInRecoderOnLister = mLocationCheckInRecoderOnLister;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_loaction_checked_in_recoder, parent, false);
        return new LocationCheckInRecoderViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LocationCheckInRecoderViewHodler viewHolder = (LocationCheckInRecoderViewHodler) holder;

        // The lambda captures the position passed to this bind; it is registered again on every
        // bind, so a recycled holder reports its current row.
        viewHolder.llShow.setOnClickListener(v -> {
            mLocationCheckInRecoderOnLister.onClick(position);
        });

        StoreSaleBean storeSaleBean = mStoreSaleBeanList.get(position);
        viewHolder.txtTime.setText(storeSaleBean.getCreateTime());
        // Each line joins a fixed label (negotiator, merchant name, merchant address) with the
        // bean value; by Java string concatenation a null value shows as the text null.
        viewHolder.txtUserName.setText("洽谈人："+storeSaleBean.getUserName());
        viewHolder.txtStoreName.setText("商户名称："+ storeSaleBean.getStoreName());
        viewHolder.txtSotreAddress.setText("商户地址："+storeSaleBean.getStoreAddress());
        /**
         * @Description: 根据录音上传状态显示文字和关联按钮
         */
        if (storeSaleBean.getIsUploadAudio() == 0) {

            viewHolder.txtStatue.setText("未上传");
            viewHolder.txtStatue.setTextColor(mContext.getResources().getColor(R.color.color_e02b4b));

            viewHolder.txtGuanLian.setVisibility(View.VISIBLE);
            // Compares DateUtils' short string for today with the record's create time, parsed and
            // then reformatted by DateUtils; only an exact string match keeps the link action
            // visible, so a record from yesterday hides it.
            if (DateUtils.getNowDateShort().equals(DateUtils.getStringDateNo(DateUtils.strToDate(storeSaleBean.getCreateTime())))) {
                viewHolder.txtGuanLian.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtGuanLian.setVisibility(View.GONE);
            }
        } else {
            viewHolder.txtStatue.setText("已上传");
            viewHolder.txtStatue.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            // Uploaded records never offer the link action.
            viewHolder.txtGuanLian.setVisibility(View.GONE);
        }
        // Registered on every bind whatever the visibility; a GONE view takes no touches, so this
        // callback can only fire from rows where the link is shown.
        viewHolder.txtGuanLian.setOnClickListener(v -> {
            mLocationCheckInRecoderOnLister.onRelationOnClick(position);
        });

        /**
         * @Description: 判断是否显示录音文件
         */
        if (storeSaleBean.getType() == 1) {
            viewHolder.llLunYinShow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llLunYinShow.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mStoreSaleBeanList.size();
    }


    /**
     * Finds all eight views of the row layout once per holder so binds only set values.
     */
    private static class LocationCheckInRecoderViewHodler extends RecyclerView.ViewHolder {
        private final LinearLayout llShow;
        private final TextView txtTime;
        private final TextView txtStoreName;
        private final TextView txtUserName;
        private final TextView txtSotreAddress;
        private final TextView txtStatue;
        private final TextView txtGuanLian;
        private final LinearLayout llLunYinShow;

        public LocationCheckInRecoderViewHodler(View view) {
            super(view);
            llShow = view.findViewById(R.id.ll_list_item_location_checked_in_recoder_show);
            txtTime = view.findViewById(R.id.txt_list_item_location_checked_in_recoder_time);
            txtStoreName = view.findViewById(R.id.txt_list_item_location_checked_in_recoder_store_name);
            txtUserName = view.findViewById(R.id.txt_list_item_location_checked_in_recoder_user_name);
            txtSotreAddress = view.findViewById(R.id.txt_list_item_location_checked_in_recoder_store_address);
            txtStatue = view.findViewById(R.id.txt_list_item_location_checked_in_recoder_statue);
            txtGuanLian = view.findViewById(R.id.txt_list_item_location_checked_in_recoder_guanlian);
            llLunYinShow = view.findViewById(R.id.ll_list_item_location_checked_in_recoder_lunyin_show);
        }
    }


    /**
     * Both callbacks get the adapter position captured at bind time: onClick for the whole row,
     * onRelationOnClick for the link action.
     */
    public interface LocationCheckInRecoderOnLister {
        void onClick(int position);

        void onRelationOnClick(int position);
    }
}
