/*
 * Shows a record list of product label entries. Each row has a product image, a promotion title, a
 * date and a link to view a QR code. Images load through the GlideUtils helper. The QR callback is
 * optional and set after construction; a tap made while no callback is set does nothing.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.shoppingguide.ProductLableBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ApplicationLabelRecoderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ProductLableBean> mProductLableBean;
    /**
     * Not final because it is set after construction through setQrCodeClickListener, and it may
     * stay null.
     */
    private QrCodeClickListener qrCodeClickListener;

    public ApplicationLabelRecoderAdapter(Context context, List<ProductLableBean> ProductLableBean) {
        this.mContext = context;
        this.mProductLableBean = ProductLableBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_application_loabel_recoder, parent, false);
        return new ApplicationLabelRecoderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplicationLabelRecoderViewHolder viewHolder = (ApplicationLabelRecoderViewHolder) holder;
        ProductLableBean productLableBean = mProductLableBean.get(position);
        viewHolder.txtGoodName.setText(productLableBean.getProductPromotionTitle());
        viewHolder.txtTime.setText(productLableBean.getApplyDate());
        GlideUtils.INSTANCE.loadImg(mContext, productLableBean.getProductImage(), viewHolder.imgGoodShow);

        // The null check runs at tap time, not bind time, so a listener set after the rows are
        // shown still gets taps without a rebind.
        viewHolder.txt_look_qrcode.setOnClickListener(v -> {
            if (null != qrCodeClickListener) {
                qrCodeClickListener.qrCodeClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mProductLableBean.size();
    }

    private static class ApplicationLabelRecoderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgGoodShow;
        private final TextView txtGoodName;
        private final TextView txtTime;
        private final TextView txt_look_qrcode;

        public ApplicationLabelRecoderViewHolder(@NonNull View itemView) {
            super(itemView);
            imgGoodShow = itemView.findViewById(R.id.img_application_loabel_recoder_img_show);
            txtGoodName = itemView.findViewById(R.id.txt_application_loabel_recoder_goods_name);
            txtTime = itemView.findViewById(R.id.txt_application_loabel_recoder_time);
            txt_look_qrcode = itemView.findViewById(R.id.txt_look_qrcode);
        }
    }

    /**
     * Can be called before or after the list is shown; passing null turns QR taps into no-ops.
     */
    public void setQrCodeClickListener(QrCodeClickListener qrCodeClickListener) {
        this.qrCodeClickListener = qrCodeClickListener;
    }

    /**
     * Receives the row index in the list given to the constructor.
     */
    public interface QrCodeClickListener {
        void qrCodeClick(int position);
    }

}
