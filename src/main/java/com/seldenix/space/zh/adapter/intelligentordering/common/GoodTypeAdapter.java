/*
 * Shows each GoodTypeBean's category name as a plain text row, reusing inflated rows through a
 * ViewHold kept in the view tag. The caller's list is only read.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenix.space.zh.bean.intelligentordering.common.GoodTypeBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 菜品类型
 */
public class GoodTypeAdapter extends BaseAdapter {
    private final List<GoodTypeBean> goodTypeBeanList;
    private Context context;

    public GoodTypeAdapter(List<GoodTypeBean> goodTypeBeanList, Context context) {
        this.goodTypeBeanList = goodTypeBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodTypeBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHold viewHold;
        View view;
        // A new row is inflated only when no recycled view is offered; otherwise the cached holder
        // is read back from the tag.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_good_type, null);
            viewHold = new ViewHold();
            viewHold.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(viewHold);
        } else {
            view = convertView;
            viewHold = (ViewHold) view.getTag();
        }
        GoodTypeBean tableManagerBean = goodTypeBeanList.get(i);
        String categoryName = tableManagerBean.getCategoryName();
        // A null or empty name is shown as blank so a reused row does not keep the old text.
        if (!StringUtils.isEmpty(categoryName)) {
            viewHold.tv_name.setText(categoryName);
        } else {
            viewHold.tv_name.setText("");
        }
        return view;
    }

    private static class ViewHold {
        private TextView tv_name;
    }


}
