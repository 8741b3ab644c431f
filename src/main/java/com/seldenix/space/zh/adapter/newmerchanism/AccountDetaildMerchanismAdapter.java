/*
 * Binds a list of account detail records to the rows of a RecyclerView, one inflated row per
 * record. The constructor stores the context, the list and a type flag. onCreateViewHolder
 * inflates the row layout, and ReportViewHolder looks up its text views once. onBindViewHolder
 * then fills those views from the record at the given position. The type flag picks the sign shown
 * before every amount, while each record's point type picks the label and background of the tag
 * view. The list is kept by reference and handed out by getData, so getItemCount always reflects
 * whatever that list currently holds.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.newmerchanism.AccountDetailedInfoBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountDetaildMerchanismAdapter extends RecyclerView.Adapter implements IChildClickCallBack {

    /**
     * 上下文
     */
    Context ctx;
    /**
     * Adapter-wide sign selector: 1 puts "+" before every amount and 2 puts "-", the same for all
     * rows.
     */
    int type;
    /**
     * Stored without copying; onBindViewHolder and getItemCount read it directly, so callers that
     * change it need to notify the adapter for the rows to redraw.
     */
    List<AccountDetailedInfoBean> mMonitorBeanList = null;//页面显示数据

    public AccountDetaildMerchanismAdapter(Context ctx, List<AccountDetailedInfoBean> mMonitorBeanList, int type) {
        this.ctx = ctx;
        this.mMonitorBeanList = mMonitorBeanList;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_fragment_merchanisim_new_t, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;

        // The position must lie within the list's size, otherwise List.get throws
        // IndexOutOfBoundsException.
        AccountDetailedInfoBean mAccountDetailedInfoBean = mMonitorBeanList.get(position);
        String note = mAccountDetailedInfoBean.getNote();
        // A null or empty note clears the title, so a recycled row does not keep the previous
        // record's text.
        if (!StringUtils.isEmpty(note)) {
            reportViewHolder.tv_title.setText(note);
        } else {
            reportViewHolder.tv_title.setText("");
        }

        String storeName = mAccountDetailedInfoBean.getStoreName();
        // The store line is hidden when there is no name; a name "A" is shown as "商户：A".
        if (!StringUtils.isEmpty(storeName)) {
            reportViewHolder.tv_storeName.setVisibility(View.VISIBLE);
            reportViewHolder.tv_storeName.setText("商户：" + storeName);
        } else {
            reportViewHolder.tv_storeName.setVisibility(View.GONE);
        }

        // Concatenating with "" turns the creation time into text whatever its declared type.
        String createtime = mAccountDetailedInfoBean.getCreateTime() + "";
        if (!StringUtils.isEmpty(createtime)) {
            reportViewHolder.tv_time.setText(createtime);
        } else {
            reportViewHolder.tv_time.setText("");
        }

        int pointType = mAccountDetailedInfoBean.getPointType();
        // The converted amount is turned into text the same way, then shown after the sign.
        String consume = mAccountDetailedInfoBean.getConvertCurrency() + "";
        if (!StringUtils.isEmpty(consume)) {
            reportViewHolder.tv_number2.setText(consume);
        } else {
            reportViewHolder.tv_number2.setText("");
        }

        // The sign comes from the adapter's type, not from the record, so all rows in one list
        // share it.
        if (type == 1) {
            reportViewHolder.tv_number1.setText("+");
        } else if (type == 2) {
            reportViewHolder.tv_number1.setText("-");
        }


        // Several codes share a label: 4 and 5 both show "取消订单", 6 to 8 show "机构提现", and 9, 10, 12
        // and 13 show "调整豆额". Every branch uses the same red rounded background; for example,
        // pointType 7 gives "机构提现".
        if (pointType == 1) {
            reportViewHolder.iv_goods_pic.setText("机构充值");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 2) {
            reportViewHolder.iv_goods_pic.setText("商户采购");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);

        }else if (pointType == 3) {
            reportViewHolder.iv_goods_pic.setText("机构采购");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);

        } else if (pointType == 4) {
            reportViewHolder.iv_goods_pic.setText("取消订单");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);

        } else if (pointType == 5) {
            reportViewHolder.iv_goods_pic.setText("取消订单");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);

        } else if (pointType == 6) {
            reportViewHolder.iv_goods_pic.setText("机构提现");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 7) {
            reportViewHolder.iv_goods_pic.setText("机构提现");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 8) {
            reportViewHolder.iv_goods_pic.setText("机构提现");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 9) {
            reportViewHolder.iv_goods_pic.setText("调整豆额");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        }  else if (pointType == 10) {
            reportViewHolder.iv_goods_pic.setText("调整豆额");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);

        } else if (pointType == 11) {
            reportViewHolder.iv_goods_pic.setText("订单退货");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 12 || pointType == 13) {
            reportViewHolder.iv_goods_pic.setText("调整豆额");
            reportViewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        }
        // Saves the bound index as the row view's tag, so code that reads the tag gets the
        // position as of this bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMonitorBeanList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * Callback shape for a row tap that carries the row's view, its index and a status value.
         */
        void onItemClick(View view, int position, int status);

        void onItemLongClick(View view, int position, int status);
    }

    @Override
    public void childClick(String toUserId) {
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView iv_goods_pic;
        TextView tv_number1, tv_number2;
        TextView tv_time;
        //商户名称
        TextView tv_storeName;


        /**
         * Views are found once per inflated row, so binding never searches the view tree again.
         */
        public ReportViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iv_goods_pic = view.findViewById(R.id.iv_goods_pic);
            tv_number1 = view.findViewById(R.id.tv_number1);
            tv_number2 = view.findViewById(R.id.tv_number2);
            tv_time = view.findViewById(R.id.tv_time);
            tv_storeName = view.findViewById(R.id.storeNameTv);
        }
    }

    /**
     * Returns the same list object the adapter renders, not a copy.
     */
    public List<AccountDetailedInfoBean> getData() {
        return mMonitorBeanList;
    }


}
