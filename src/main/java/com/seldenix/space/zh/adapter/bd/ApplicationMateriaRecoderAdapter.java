/*
 * Shows a caller-owned list of MaterialApplyBean requests, one row per request, with store name,
 * apply time, a status label and material counts. onBindViewHolder reads the integer status once
 * and uses it to pick the label and to switch whole groups of views. Those groups are the
 * rejection reason, the driver name and phone, the delivery time, and whether the counts shown are
 * the requested or the real ones. A tap anywhere on a row's container passes the row position to
 * the listener given at construction.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.MaterialApplyBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ApplicationMateriaRecoderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final ApplicationMateriaRecoderOnClickLister mApplicationMateriaRecoderOnClickLister;
    private final List<MaterialApplyBean> mMaterialApplyBean;

    /**
     * The listener and list are stored as given. The list is not copied, so changes the caller
     * makes to it show up once the adapter is notified.
     */
    public ApplicationMateriaRecoderAdapter(Context mContext, ApplicationMateriaRecoderOnClickLister goodsOnClickLister, List<MaterialApplyBean> mMaterialApplyBean) {
        this.mContext = mContext;
        mApplicationMateriaRecoderOnClickLister = goodsOnClickLister;
        this.mMaterialApplyBean = mMaterialApplyBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_application_matera_recoder, parent, false);
        return new ApplicationMateriaRecoderViewHodler(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ApplicationMateriaRecoderViewHodler applicationMateriaRecoderViewHodle = (ApplicationMateriaRecoderViewHodler) holder;
        // Tapping the row container reports the position this holder was bound with. The listener
        // is called directly, so a non-null listener must be passed to the constructor.
        applicationMateriaRecoderViewHodle.constrShow.setOnClickListener(v -> mApplicationMateriaRecoderOnClickLister.onClick(position));
        MaterialApplyBean materialApplyBean1 = mMaterialApplyBean.get(position);
        applicationMateriaRecoderViewHodle.txtName.setText(materialApplyBean1.getStoreName());
        applicationMateriaRecoderViewHodle.txtTime.setText(materialApplyBean1.getApplyTimeString());
        // Status codes 1, 2, 3, 4 and 6 each get their own label. Status 5 and every other value,
        // such as 0 or 7, fall to the last branch.
        int state = materialApplyBean1.getStatus();
        String statue;
        if(state==1){
            statue = "待总部审核";
        }else if(state==2){
            statue = "审核不通过";
        }else if(state==3){
            statue = "待分配司机";
        }else if(state==4){
            statue ="待送达";
        }else if(state==6){
            statue ="审核通过";
        }else {
            statue ="已送达";
        }
        applicationMateriaRecoderViewHodle.txtStatue.setText(statue);
        // RecyclerView reuses rows, so each visibility set in one branch is reset in the other.
        // Otherwise a rejected row's reason would stay visible on a recycled row of another
        // status. The reason views show only for status 2.
        if(state==2){
            applicationMateriaRecoderViewHodle.txtRsonTitle.setVisibility(View.VISIBLE);
            applicationMateriaRecoderViewHodle.txtReson.setVisibility(View.VISIBLE);
        }else {
            applicationMateriaRecoderViewHodle.txtRsonTitle.setVisibility(View.GONE);
            applicationMateriaRecoderViewHodle.txtReson.setVisibility(View.GONE);
        }
        // The reason text is set on every row, even while hidden, so a visible reason never shows
        // stale text from a recycled row.
        applicationMateriaRecoderViewHodle.txtReson.setText(materialApplyBean1.getNoPassReason());

        // Driver name and phone show only for statuses 4 and 5. For example, status 3 hides all
        // four views and status 4 shows them.
        if(!(state==4 || state==5)){
            applicationMateriaRecoderViewHodle.txtDeivNameTitle.setVisibility(View.GONE);
            applicationMateriaRecoderViewHodle.txtDeivName.setVisibility(View.GONE);
            applicationMateriaRecoderViewHodle.txtDeivPhoneTitle.setVisibility(View.GONE);
            applicationMateriaRecoderViewHodle.txtDeivPhone.setVisibility(View.GONE);
        }else {
            applicationMateriaRecoderViewHodle.txtDeivNameTitle.setVisibility(View.VISIBLE);
            applicationMateriaRecoderViewHodle.txtDeivName.setVisibility(View.VISIBLE);
            applicationMateriaRecoderViewHodle.txtDeivPhoneTitle.setVisibility(View.VISIBLE);
            applicationMateriaRecoderViewHodle.txtDeivPhone.setVisibility(View.VISIBLE);
        }

        // Status 6 swaps both titles and both numbers to the real counts, while every other status
        // shows the requested species and piece counts. Titles are rewritten in both branches
        // because a recycled holder may carry the other pair.
        if(state==6){
            applicationMateriaRecoderViewHodle.txtMateraTitle.setText("实际物料种类数");
            applicationMateriaRecoderViewHodle.txtMateraSpeceTitle.setText("实际物料总件数");
            applicationMateriaRecoderViewHodle.txtTypeNum.setText(String.valueOf(materialApplyBean1.getRealMaterialTotalSpeciesNum()));
            applicationMateriaRecoderViewHodle.txtTotalNum.setText(String.valueOf(materialApplyBean1.getRealMaterialTotalPieceNum()));
        }else {
            applicationMateriaRecoderViewHodle.txtMateraTitle.setText("申请物料种类数");
            applicationMateriaRecoderViewHodle.txtMateraSpeceTitle.setText("申请物料总件数");
            applicationMateriaRecoderViewHodle.txtTypeNum.setText(String.valueOf(materialApplyBean1.getMaterialTotalSpeciesNum()));
            applicationMateriaRecoderViewHodle.txtTotalNum.setText(String.valueOf(materialApplyBean1.getMaterialTotalPieceNum()));
        }

        // The delivery-time pair shows only for status 5. So status 4 shows the driver but not the
        // time, and status 5 shows both.
        if(state==5){
            applicationMateriaRecoderViewHodle.txtDeivSongDaTimeTile.setVisibility(View.VISIBLE);
            applicationMateriaRecoderViewHodle.txtDeivSongDaTime.setVisibility(View.VISIBLE);
        }else {
            applicationMateriaRecoderViewHodle.txtDeivSongDaTimeTile.setVisibility(View.GONE);
            applicationMateriaRecoderViewHodle.txtDeivSongDaTime.setVisibility(View.GONE);
        }
        // These texts are written for every status. Only the visibility set above decides whether
        // they are seen.
        applicationMateriaRecoderViewHodle.txtDeivName.setText(materialApplyBean1.getDriverName());
        applicationMateriaRecoderViewHodle.txtDeivPhone.setText(materialApplyBean1.getDriverPhone());
        applicationMateriaRecoderViewHodle.txtDeivSongDaTime.setText(materialApplyBean1.getConfirmCreateTimeString());

    }

    @Override
    public int getItemCount() {
            return mMaterialApplyBean.size();
    }

    /**
     * Looks up each view once when the row is inflated, so binding only sets text and visibility.
     */
    private static class ApplicationMateriaRecoderViewHodler extends RecyclerView.ViewHolder {

        private final TextView txtName;
        private final TextView txtStatue;
        private final TextView txtTypeNum;
        private final TextView txtMateraTitle;
        private final TextView txtTotalNum;
        private final TextView txtMateraSpeceTitle;
        private final TextView txtTime;
        private final ConstraintLayout constrShow;
        private final TextView txtRsonTitle;
        private final TextView txtReson;
        private final TextView txtDeivNameTitle;
        private final TextView txtDeivName;
        private final TextView txtDeivPhoneTitle;
        private final TextView txtDeivPhone;
        private final TextView txtDeivSongDaTimeTile;
        private final TextView txtDeivSongDaTime;

        public ApplicationMateriaRecoderViewHodler(View v) {
            super(v);
            txtName = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_name);
            txtStatue = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_status);
            txtTypeNum = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_type_num);
            txtTotalNum = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_total_num);
            txtTime = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_applay_time);
            constrShow = v.findViewById(R.id.cons_list_item_application_matera_recoder);
            txtRsonTitle = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_applay_reson_title);
            txtReson = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_applay_reson);
            txtDeivNameTitle = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_devier_name_title);
            txtDeivName = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_devier_name);
            txtDeivPhoneTitle = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_devier_phone_title);
            txtDeivPhone = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_devier_phone);
            txtDeivSongDaTimeTile = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_devier_songda_time_title);
            txtDeivSongDaTime = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_devier_songda_time);
            txtMateraTitle = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_type_num_title);
            txtMateraSpeceTitle = v.findViewById(R.id.txt_list_item_applicaiton_matera_recoder_total_num_title);
        }
    }

    /**
     * Row tap callback. The position is the adapter index of the tapped request in the list given
     * to the constructor.
     */
    public interface ApplicationMateriaRecoderOnClickLister {
        void onClick(int position);
    }

}
