/*
 * Shows StoreSaleAudioBean recordings for the user to choose from, in a recording row layout. The
 * layout's pay, status and upload sections are hidden on every bind. Each row shows title,
 * creation date, formatted duration, size in KB, and a blue or gray check icon driven by isChoose.
 * Taps on the row container are passed with the position to the listener. The listener owns the
 * choice state and any refresh that follows.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.StoreSaleAudioBean;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ChooseMyRecordingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final ChooseMyRecordingOnClickLister mChooseMyRecordingOnClickLister;
    /**
     * The list is held by reference. Choice flags the listener changes on these beans appear once
     * the adapter is notified.
     */
    private final List<StoreSaleAudioBean> myRecordingBeanList;

    public ChooseMyRecordingAdapter(Context context, List<StoreSaleAudioBean> myRecordingBeanList, ChooseMyRecordingOnClickLister chooseMyRecordingOnClickLister) {
        this.mContext = context;
        this.mChooseMyRecordingOnClickLister = chooseMyRecordingOnClickLister;
        this.myRecordingBeanList = myRecordingBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_common_my_recording, parent, false);
        return new ChooseMyRecordingViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChooseMyRecordingViewHodler hodler = (ChooseMyRecordingViewHodler) holder;
        // The pay, status and upload sections are hidden on every bind, whatever the item holds.
        // This keeps them hidden in recycled rows too.
        hodler.llPayShow.setVisibility(View.GONE);
        StoreSaleAudioBean recording = myRecordingBeanList.get(position);
        hodler.txtStatue.setVisibility(View.GONE);
        hodler.llUpLunyin.setVisibility(View.GONE);
        hodler.txtTitle.setText(recording.getTitle());
        hodler.txtCreateTime.setText(recording.getCreateDate());
        // The raw audio duration is formatted by DateUtils.getGenerateTime before display.
        hodler.txtTime.setText(DateUtils.getGenerateTime(recording.getAudioDuration()));
        // Appends " KB" to the stored size as is. No unit conversion happens here.
        hodler.txtSize.setText(recording.getAudioSize() + " KB");
        // Only the llShow container takes taps, not the whole itemView. The captured position is
        // the one from this bind.
        hodler.llShow.setOnClickListener(v -> mChooseMyRecordingOnClickLister.onClick(position));
        // Both branches set an icon because holders are recycled. Otherwise a reused row could
        // keep a blue check from an earlier item.
        if (recording.isChoose()) {
            hodler.imgShow.setImageResource(R.mipmap.icon_checked_bule);
        } else {
            hodler.imgShow.setImageResource(R.mipmap.icon_checked_gray);
        }

    }

    @Override
    public int getItemCount() {
        return myRecordingBeanList.size();
    }

    /**
     * Holds every child view the binding touches, including the three sections it always hides.
     */
    private static class ChooseMyRecordingViewHodler extends RecyclerView.ViewHolder {

        private final LinearLayout llShow;
        private final TextView txtStatue;
        private final ImageView imgShow;
        private final TextView txtTitle;
        private final TextView txtCreateTime;
        private final TextView txtTime;
        private final TextView txtSize;
        private final LinearLayout llPayShow;
        private final LinearLayout llUpLunyin;

        public ChooseMyRecordingViewHodler(@NonNull View itemView) {
            super(itemView);
            llShow = itemView.findViewById(R.id.ll_list_item_choose_my_recording_show);
            txtStatue = itemView.findViewById(R.id.txt_list_item_choose_my_reocder_statue);
            imgShow = itemView.findViewById(R.id.img_list_item_choose_my_recording_show);
            txtTitle = itemView.findViewById(R.id.txt_list_item_choose_my_reocder_ttile);
            txtCreateTime = itemView.findViewById(R.id.txt_list_item_choose_my_reocder_create);
            txtTime = itemView.findViewById(R.id.txt_list_item_choose_my_reocder_time);
            txtSize = itemView.findViewById(R.id.txt_list_item_choose_my_reocder_size);
            llPayShow = itemView.findViewById(R.id.ll_list_item_common_payt);
            llUpLunyin = itemView.findViewById(R.id.ll_list_item_choose_my_reocder_up_file);
        }
    }

    /**
     * Called with the adapter position of the tapped row. The implementer is expected to toggle
     * isChoose and notify the adapter.
     */
    public interface ChooseMyRecordingOnClickLister {
        void onClick(int position);
    }

}
