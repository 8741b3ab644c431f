/*
 * Lists store products by promotion title in one of two modes fixed at construction. With
 * mIsChoose set, each row shows a checkbox for picking products; otherwise each row shows a delete
 * button. Tick state is kept on each bean, so it survives scrolling and the caller can read it
 * from the shared list. Delete taps and tick changes go to the callback with the row position, and
 * the adapter itself never removes rows.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.shoppingguide.SelectStoreProductBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ApplicationLabelProudctAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<SelectStoreProductBean> mApplicationLabeBean;
    private final ApplicationLabelOnClickLister mApplicationLabelOnClickLister;
    /**
     * Chooses the mode for the whole list, so rows never mix checkboxes and delete buttons.
     */
    private final boolean mIsChoose;

    public ApplicationLabelProudctAdapter(Context context, List<SelectStoreProductBean> applicationLabeBean,
                                          ApplicationLabelOnClickLister applicationLabelOnClickLister, boolean isChoose) {
        this.mContext = context;
        this.mApplicationLabeBean = applicationLabeBean;
        this.mApplicationLabelOnClickLister = applicationLabelOnClickLister;
        this.mIsChoose = isChoose;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_pop_application_label_label, parent, false);
        return new ApplicationLabelViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplicationLabelViewHodler viewHodler = (ApplicationLabelViewHodler) holder;
        SelectStoreProductBean bean = mApplicationLabeBean.get(position);
        // Both views are set in each branch, so a row's look depends only on the flag and not on
        // the layout's defaults.
        if (mIsChoose) {
            viewHodler.txtDelete.setVisibility(View.GONE);
            viewHodler.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHodler.txtDelete.setVisibility(View.VISIBLE);
            viewHodler.checkBox.setVisibility(View.GONE);
        }
        viewHodler.txtDes.setText(bean.getProductPromotionTitle());
        viewHodler.txtDelete.setOnClickListener(v -> mApplicationLabelOnClickLister.deleteOnClick(position));
        // The checkbox toggles itself before the click listener runs, so isChecked() reports the
        // new state. The check state is restored from the bean's choose flag, so a recycled row
        // shows its own tick.
        viewHodler.checkBox.setChecked(bean.isChoose());
        // The bean is updated before the callback runs, so a caller that reads the list inside
        // chooseClick already sees the new state.
        viewHodler.checkBox.setOnClickListener(v -> {
            bean.setChoose(viewHodler.checkBox.isChecked());
            mApplicationLabelOnClickLister.chooseClick(position, viewHodler.checkBox.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return mApplicationLabeBean.size();
    }

    private static class ApplicationLabelViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtDes;
        private final CheckBox checkBox;
        private final TextView txtDelete;

        public ApplicationLabelViewHodler(@NonNull View itemView) {
            super(itemView);
            txtDes = itemView.findViewById(R.id.txt_item_pop_application_label_label_des);
            checkBox = itemView.findViewById(R.id.chb_item_pop_application_label_label);
            txtDelete = itemView.findViewById(R.id.txt_item_pop_application_label_label);
        }
    }

    /**
     * Positions index the list given to the constructor; isChecked is the checkbox state after the
     * tap.
     */
    public interface ApplicationLabelOnClickLister {
        void deleteOnClick(int position);

        void chooseClick(int postion, boolean isChecked);
    }
}
