/*
 * Lists the ChildrenBean entries under a ChildrenBeanX in a ListView, using the same row layout
 * and highlight scheme as ItemCityAdapter: the row at index selection gets the selected
 * background. A null list counts as empty. setSelection only stores the index, so the owner must
 * refresh the list afterwards for the highlight to move.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenix.space.zh.bean.ProvinceListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 区域的adapter
 */
public class ItemDistickAdapter extends BaseAdapter {

    private Context context;


    private List<ProvinceListBean.ChildrenBeanX.ChildrenBean> provinceListBeanList;

    public ItemDistickAdapter(Context context, List<ProvinceListBean.ChildrenBeanX.ChildrenBean> provinceListBeans) {
        this.context = context;

        this.provinceListBeanList = provinceListBeans;
    }

    @Override
    public int getCount() {
        if (provinceListBeanList != null) {
            return provinceListBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return provinceListBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        // The holder is created once per inflated row and kept in its tag, so recycled rows reuse
        // the TextView already looked up.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_personal_city, null);

            holder = new ViewHold();

            holder.tvName = convertView.findViewById(R.id.tv_item_personal_city);

            convertView.setTag(holder);
        } else {
            //获取所存数据
            holder = (ViewHold) convertView.getTag();
        }
        if (selection == position) {
            convertView.setBackgroundResource(R.drawable.shap_head_selector);
        } else {
            // Resetting to no background stops a recycled row from keeping an old highlight.
            convertView.setBackgroundDrawable(null);
        }
        holder.tvName.setText(provinceListBeanList.get(position).getText());

        return convertView;
    }

    /**
     * Starts at -1, which matches no position, so nothing is highlighted at first.
     */
    int selection = -1;

    public void setSelection(int position) {
        selection = position;
    }


    private static class ViewHold {
        private TextView tvName;
    }
}
