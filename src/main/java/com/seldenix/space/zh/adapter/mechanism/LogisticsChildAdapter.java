/*
 * Fills a ListView with a courier's tracking events laid out as a vertical timeline. Each row
 * shows the event text and time beside a marker that has connector lines above and below it. The
 * first row gets its own marker image and hides its top line, and the last row hides its bottom
 * line. Rows are recycled through a ViewHold stored in the view's tag.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.space.zh.bean.LogisticsInfoBean;
import com.seldenix.space.zh.interfaces.IChildItemClickCallBack;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LogisticsChildAdapter extends BaseAdapter {
    private List<LogisticsInfoBean.CourierBean.ExpressListBean> mDataBeanList;
    private Context context;
    private IChildItemClickCallBack mIChildClickCallBack = null;
    private String showText = "";

    public LogisticsChildAdapter(Context context, List<LogisticsInfoBean.CourierBean.ExpressListBean> mDataBeanList,
                                 IChildItemClickCallBack clickCallBack, String showText) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.mIChildClickCallBack = clickCallBack;
        this.showText = showText;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing.
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the event bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold;
        // Views are inflated only when there is no recycled view; a reused view returns its cached
        // ViewHold from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_logistics_child, null);
            hold = new ViewHold();
            hold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            hold.tv_line_top = convertView.findViewById(R.id.tv_line_top);
            hold.tv_line_bottom = convertView.findViewById(R.id.tv_line_bottom);
            hold.tv_title = convertView.findViewById(R.id.tv_title);
            hold.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        final LogisticsInfoBean.CourierBean.ExpressListBean bean = mDataBeanList.get(position);
        // Both lines are set in every case, because a recycled view may have come from the first
        // or the last row.
        if(position==0){
            hold.tv_line_top.setVisibility(View.INVISIBLE);
            hold.iv_order_pic.setImageResource(R.mipmap.logistics_red_user);
        }else {
            hold.iv_order_pic.setImageResource(R.drawable.bg_round_width_10);
            hold.tv_line_top.setVisibility(View.VISIBLE);
        }
        // A list with a single entry has index 0 as both first and last, so that row shows neither
        // connector line.
        if(position==mDataBeanList.size()-1){
            hold.tv_line_bottom.setVisibility(View.INVISIBLE);
        }else {
            hold.tv_line_bottom.setVisibility(View.VISIBLE);
        }
        if (bean!=null) {
            String context = bean.getContext();
            // Empty text or time is skipped without calling setText, so a recycled row keeps the
            // earlier row's value for that field.
            if (!StringUtils.isEmpty(context)) {
                hold.tv_title.setText(context);
            }
            String time = bean.getTime();
            if (!StringUtils.isEmpty(time)) {
                hold.tv_time.setText(time);
            }
        }
        return convertView;
    }

    /**
     * Holds the views of one row so getView skips findViewById on recycled views.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_line_top, tv_line_bottom, tv_title, tv_time;
    }
}
