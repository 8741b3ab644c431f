/*
 * Lists the ChildrenBeanX entries of a ProvinceListBean in a ListView, one text row each, and
 * highlights the row whose index equals selection. A null list counts as empty. The owner sets the
 * highlighted row with setSelection and then refreshes the list, since setSelection alone redraws
 * nothing.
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
 * 用来显示区域
 */
public class ItemCityAdapter extends BaseAdapter {

    private Context context;

    private List<ProvinceListBean.ChildrenBeanX> provinceListBeanList;
    /**
     * The value -1 means no row is highlighted, because no position equals it.
     */
    int selection = -1;

    public ItemCityAdapter(Context context, List<ProvinceListBean.ChildrenBeanX> provinceListBeans) {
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
        // The row is inflated without a parent, and its holder is kept in the view tag so that
        // recycled rows skip findViewById.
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
            // Clearing the background is needed because a recycled row may still carry the
            // highlight of the row it showed before.
            convertView.setBackgroundDrawable(null);
        }
        holder.tvName.setText(provinceListBeanList.get(position).getText());

        return convertView;
    }

    public void setSelection(int position) {
        selection = position;
    }

    private static class ViewHold {
        private TextView tvName;
    }
}
