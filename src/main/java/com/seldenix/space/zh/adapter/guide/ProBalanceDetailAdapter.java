/*
 * Lists balance and salary records in a RecyclerView, and the tabNo given at construction decides
 * how each ProBalanceDetailBean row is filled. On tab 0 a row shows the deal type name, the deal
 * amount and the create date; the deal type chooses the amount colour and whether the right arrow
 * shows. On tabs 1 to 3 a row shows the salary type name, the salary reward and the salary date or
 * create date; the salary type chooses the colour, and only tab 3 shows the arrow. On every tab,
 * tapping lin_item reports the row position through IButtonClick.ryClick. For any other tabNo,
 * only the click listener and the tag are set.
 */
package com.seldenix.space.zh.adapter.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.guide.ProBalanceDetailBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProBalanceDetailAdapter extends RecyclerView.Adapter<ProBalanceDetailAdapter.ViewHolder> {

    private List<ProBalanceDetailBean> promotionListBeanList;
    private Context ctx;
    /**
     * May be null, in which case taps on a row do nothing.
     */
    private IButtonClick iButtonClick;
    /**
     * Fixed for the adapter's lifetime; a different tab needs a new adapter.
     */
    private int tabNo;

    public ProBalanceDetailAdapter(Context ctx, IButtonClick iButtonClick, List<ProBalanceDetailBean> promotionListBeanList, int tabNo) {
        this.promotionListBeanList = promotionListBeanList;
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
        this.tabNo = tabNo;
    }

    @Override
    public ProBalanceDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context for inflating, while colours are read from ctx.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_balance_detail, parent, false);
        return new ProBalanceDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProBalanceDetailAdapter.ViewHolder holder, final int position) {
        ProBalanceDetailBean model = promotionListBeanList.get(position);
        // Deal-record branch: title, amount and time all come from the deal fields.
        if (tabNo == 0) {
            int type = model.getDealType();
            String dealTypeName = model.getDealTypeName();
            // An empty or null name is set as "" rather than skipped, so a recycled row does not
            // keep the previous entry's title.
            if (!StringUtils.isEmpty(dealTypeName)) {
                holder.tv_detail_title.setText(dealTypeName);
            } else {
                holder.tv_detail_title.setText("");
            }


            // The amount text is "¥" followed by MoneyUtils.formatDouble of the deal amount.
            String sReward = model.getDealAmount() + "";
            // Deal types 0, 2, 3, 4 and 5 get black text and a visible arrow.
            if (type == 0 || type == 2 || type == 3 || type == 4 || type == 5) {
                holder.img_right.setVisibility(View.VISIBLE);
                holder.tv_amount.setTextColor(ctx.getResources().getColor(com.kongzue.dialog.R.color.black));
                if (!StringUtils.isEmpty(sReward)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDouble(model.getDealAmount()));
                } else {
                    holder.tv_amount.setText("¥" + "0");
                }
            } else if (type == 1) {
                holder.img_right.setVisibility(View.INVISIBLE);
                holder.tv_amount.setTextColor(ctx.getResources().getColor(R.color.tv_red_fa));
                if (!StringUtils.isEmpty(sReward)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDouble(model.getDealAmount()));
                } else {
                    holder.tv_amount.setText("¥" + "-0");
                }
            } else {
                holder.img_right.setVisibility(View.VISIBLE);
                holder.tv_amount.setTextColor(ctx.getResources().getColor(com.kongzue.dialog.R.color.black));
                if (!StringUtils.isEmpty(sReward)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDouble(model.getDealAmount()));
                } else {
                    holder.tv_amount.setText("¥" + "0");
                }
            }
            // A missing create date clears the time text so that a reused row shows no stale
            // value.
            String dateStr = model.getCreateDate();
            if (!StringUtils.isEmpty(dateStr)) {
                holder.tv_detail_time.setText(dateStr);
            } else {
                holder.tv_detail_time.setText("");
            }
        } else if (tabNo == 1 || tabNo == 2 || tabNo == 3) {

            // The arrow shows only on tab 3; tabs 1 and 2 use GONE, so the arrow's space
            // collapses.
            if (tabNo == 3) {
                holder.img_right.setVisibility(View.VISIBLE);
            } else {
                holder.img_right.setVisibility(View.GONE);
            }

            // An empty or null salary type name sets the title to "".
            String type = model.getSalaryTypeName();
            if (!StringUtils.isEmpty(type)) {
                holder.tv_detail_title.setText(type);
            } else {
                holder.tv_detail_title.setText("");
            }

            String sReward = model.getSalaryReward() + "";
            int salaryType = model.getSalaryType();
            // These salary types are drawn in black.
            if (salaryType == 0 || salaryType == 1 || salaryType == 2 || salaryType == 4 || salaryType == 9 || salaryType == 10 || salaryType == 17 || salaryType == 18) {
                holder.tv_amount.setTextColor(ctx.getResources().getColor(com.kongzue.dialog.R.color.black));
                if (!StringUtils.isEmpty(sReward)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDouble(model.getSalaryReward()));
                } else {
                    holder.tv_amount.setText("¥" + "0");
                }
            } else if (salaryType == 3 || salaryType == 5 || salaryType == 6 || salaryType == 7 || salaryType == 8) {
                holder.tv_amount.setTextColor(ctx.getResources().getColor(R.color.tv_red_fa));
                if (!StringUtils.isEmpty(sReward)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDouble(model.getSalaryReward()));
                } else {
                    holder.tv_amount.setText("¥" + "0");
                }
            } else {
                holder.tv_amount.setTextColor(ctx.getResources().getColor(com.kongzue.dialog.R.color.black));
                if (!StringUtils.isEmpty(sReward)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDouble(model.getSalaryReward()));
                } else {
                    holder.tv_amount.setText("¥" + "0");
                }
            }
            // Prefers the salary date and falls back to the create date. For example, an empty
            // salary date with a filled create date shows the create date, and with both empty the
            // time is cleared.
            String dateStr = model.getSalaryDate();
            String createDate = model.getCreateDate();
            if (!StringUtils.isEmpty(dateStr)) {
                holder.tv_detail_time.setText(dateStr);
            } else if (!StringUtils.isEmpty(createDate)) {
                holder.tv_detail_time.setText(createDate);
            } else {
                holder.tv_detail_time.setText("");
            }
        }

        // A new listener replaces the old one on each bind and captures the position as it was at
        // this bind.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    iButtonClick.ryClick(position);
                }
            }
        });
        // Stores the bound position on the row view so that other code can read it back from the
        // view.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // One row per record; the list must be non-null.
        return promotionListBeanList.size();
    }


    /**
     * Finds its views with findViewById once per holder; a missing id leaves that field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout lin_item;
        private TextView tv_detail_title;
        private TextView tv_detail_time;
        private TextView tv_amount;
        private ImageView img_right;


        public ViewHolder(View v) {
            super(v);

            lin_item = v.findViewById(R.id.lin_item);
            tv_detail_title = v.findViewById(R.id.tv_detail_title);
            tv_detail_time = v.findViewById(R.id.tv_detail_time);
            tv_amount = v.findViewById(R.id.tv_amount);
            img_right = v.findViewById(R.id.img_right);
        }
    }

    /**
     * Callback given to the adapter; a row tap calls ryClick with that row's position.
     */
    public interface IButtonClick {
        void ryClick(int position);

        void ryClick1(int position);

        void ryClick2(int position);
    }

}
