/*
 * Lists AgentPriceChangeLogsBean price-change records for one fixed status, building on
 * BaseLoadAdapter. It supplies the row holder, binds each row and forwards load-more requests. The
 * status passed to the constructor decides whether the refusal reason is shown and whether the row
 * shows the audit time or the creation time. Rows live in the inherited list field, which the
 * constructor sets and addData replaces wholesale; getData returns that same list. Load-more
 * requests go to the ILoadMoreListener, which may be null.
 */
package com.seldenix.space.zh.adapter.changeprice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.changeprice.AgentPriceChangeLogsBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChangePriceRecordAdapter extends BaseLoadAdapter<AgentPriceChangeLogsBean> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int pos, int id);

        void onItemLongClick(View view, int pos, int id);
    }

    private final Context ctx;
    private final ILoadMoreListener listener;
    private ButtonInterface buttonInterface;
    //0-待审核，1-已审核，2-未通过
    private int status;

    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)//加载成功之前占位图
            .error(R.mipmap.default_icon)//加载错误之后的错误图
            .priority(Priority.HIGH)
            .fitCenter();                               //指定图片的拉伸模式

    public ChangePriceRecordAdapter(Context ctx, int status, ILoadMoreListener listener, List<AgentPriceChangeLogsBean> list) {
        this.ctx = ctx;
        // list is the field inherited from BaseLoadAdapter; the caller's list is stored by
        // reference.
        this.list = list;
        this.listener = listener;
        this.status = status;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_change_price_record, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        AgentPriceChangeLogsBean agentPriceChangeLogsBean = list.get(position);
        String productName = agentPriceChangeLogsBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            viewHolder.tv_product_name.setText(productName);
        } else {
            viewHolder.tv_product_name.setText("");
        }
        String productImage = agentPriceChangeLogsBean.getProductImage();
        if (!StringUtils.isEmpty(productImage)) {
            Glide.with(ctx.getApplicationContext()).load(productImage).apply(options).into(viewHolder.ivMonitorHead);
        } else {
            Glide.with(ctx.getApplicationContext()).load(R.mipmap.default_icon).apply(options).into(viewHolder.ivMonitorHead);
        }
        String productTags = agentPriceChangeLogsBean.getProductTags();
        if (!StringUtils.isEmpty(productTags)) {
            viewHolder.tv_description.setText(productTags);
        } else {
            viewHolder.tv_description.setText("");
        }
        String auditOpinion = agentPriceChangeLogsBean.getAuditOpinion();
        // An empty opinion clears the text so a recycled row shows no stale reason.
        if (!StringUtils.isEmpty(auditOpinion)) {
            viewHolder.refuse_reason_tv.setText("不通过理由：" + auditOpinion);
        } else {
            viewHolder.refuse_reason_tv.setText("");
        }
        // Visibility depends on the adapter's status, not on whether this record has an opinion,
        // so status 2 shows the layout even when its text is empty.
        if (status == 2) {
            viewHolder.refuse_reason_ll.setVisibility(View.VISIBLE);
        } else {
            viewHolder.refuse_reason_ll.setVisibility(View.GONE);
        }
        // For status 1 or 2 the time shown is auditTime, and for status 0 it is createTime; either
        // branch writes empty text when the value is missing.
        if (status != 0) {
            String auditTime = agentPriceChangeLogsBean.getAuditTime();
            if (!StringUtils.isEmpty(auditTime)) {
                viewHolder.submit_time_tv.setText(auditTime);
            } else {
                viewHolder.submit_time_tv.setText("");
            }
        } else {
            String createTime = agentPriceChangeLogsBean.getCreateTime();
            if (!StringUtils.isEmpty(createTime)) {
                viewHolder.submit_time_tv.setText(createTime);
            } else {
                viewHolder.submit_time_tv.setText("");
            }
        }


        // Same price text as the product list: the organ, store and user prices each get their own
        // line when present. A newline is added only between organ and store, or between store and
        // user, when both prices of that pair are non-empty.
        StringBuilder sbPrice = new StringBuilder();
        if (!TextUtils.isEmpty(agentPriceChangeLogsBean.getOrganPrice())) {
            sbPrice.append("机构补货价：" + agentPriceChangeLogsBean.getOrganPrice() + "豆");
        }
        if (!TextUtils.isEmpty(agentPriceChangeLogsBean.getOrganPrice()) && !TextUtils.isEmpty(agentPriceChangeLogsBean.getStorePrice())) {
            sbPrice.append("\n");
        }
        if (!TextUtils.isEmpty(agentPriceChangeLogsBean.getStorePrice())) {
            sbPrice.append("商户补货价：" + agentPriceChangeLogsBean.getStorePrice() + "豆");
        }
        if (!TextUtils.isEmpty(agentPriceChangeLogsBean.getStorePrice()) && !TextUtils.isEmpty(agentPriceChangeLogsBean.getUserPrice())) {
            sbPrice.append("\n");
        }
        if (!TextUtils.isEmpty(agentPriceChangeLogsBean.getUserPrice())) {
            sbPrice.append("现兑价：" + agentPriceChangeLogsBean.getUserPrice() + "豆");
        }
        viewHolder.price_tv.setText(sbPrice.toString());

        // Stores the bound position on the row view so code holding only the view can find its
        // record; the tag is reset on each bind as views are recycled.
        holder.itemView.setTag(position);
    }


    public interface ButtonInterface {
        void onDeleteClick(View view, int position, String type);

        void onDetailsClick(View view, int position);

        void onGoodsClick(int position);

        void onPictureClick(String picUrl);
    }

    @Override
    protected void LoadingMore() {
        // With no listener, load-more requests are dropped silently.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Callers must pass every row to show, because a list holding only a new page replaces the
     * rows already displayed.
     */
    public void addData(List<AgentPriceChangeLogsBean> data) {
        this.list = data;
        // The whole list was replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it need a notify call
     * before the screen reflects them.
     */
    public List<AgentPriceChangeLogsBean> getData() {
        return list;
    }


    /**
     * Holds the row's views, looked up once at creation; it is static, so it keeps no reference to
     * the adapter.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_product_name;
        public TextView tv_description;
        public ImageView ivMonitorHead;
        public TextView tv_store_type;
        public TextView cannt_tv;
        public TextView submit_time_tv;
        public LinearLayout refuse_reason_ll;
        public TextView refuse_reason_tv;
        public TextView price_tv;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            tv_store_type = itemView.findViewById(R.id.tv_store_type);
            cannt_tv = itemView.findViewById(R.id.cannt_tv);
            submit_time_tv = itemView.findViewById(R.id.submit_time_tv);
            refuse_reason_ll = itemView.findViewById(R.id.refuse_reason_ll);
            refuse_reason_tv = itemView.findViewById(R.id.refuse_reason_tv);
            price_tv = itemView.findViewById(R.id.price_tv);

        }
    }
}
