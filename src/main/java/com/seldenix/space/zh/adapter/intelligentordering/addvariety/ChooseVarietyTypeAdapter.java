/*
 * Supplies rows for a list of ChooseVarietyBean items, each showing a name, a description and an
 * image taken from a resource id. A row view is inflated once, and its child views are cached in a
 * ViewHold stored as the view's tag, so recycled rows skip the lookups. The adapter reads the
 * caller's list directly and never changes it.
 */
package com.seldenix.space.zh.adapter.intelligentordering.addvariety;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.space.zh.bean.intelligentordering.addvariety.ChooseVarietyBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 添加商品 选择商品类型
 */
public class ChooseVarietyTypeAdapter extends BaseAdapter {
    private final List<ChooseVarietyBean> tableManagerBeanList;
    private final Context context;

    public ChooseVarietyTypeAdapter(List<ChooseVarietyBean> tableManagerBeanList, Context context) {
        this.tableManagerBeanList = tableManagerBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tableManagerBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the bean; callers that need the bean read it
        // from the list they passed in.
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
        // A null convertView means no recycled row is offered, so a new one is inflated and its
        // holder attached as the tag; otherwise the holder from the earlier inflation is read back
        // from the tag.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_choose_variety_type, null);
            viewHold = new ViewHold();
            viewHold.tv_name = view.findViewById(R.id.tv_name);
            viewHold.tv_desc = view.findViewById(R.id.tv_desc);
            viewHold.iv_show_pic = view.findViewById(R.id.iv_show_pic);
            view.setTag(viewHold);
        } else {
            view = convertView;
            viewHold = (ViewHold) view.getTag();
        }
        ChooseVarietyBean tableManagerBean = tableManagerBeanList.get(i);
        String name = tableManagerBean.getName();
        // A null or empty name is cleared to blank so a recycled row never keeps the previous
        // item's text; the description below follows the same rule.
        if (!StringUtils.isEmpty(name)) {
            viewHold.tv_name.setText(name);
        } else {
            viewHold.tv_name.setText("");
        }
        String desc = tableManagerBean.getDesc();
        if (!StringUtils.isEmpty(desc)) {
            viewHold.tv_desc.setText(desc);
        } else {
            viewHold.tv_desc.setText("");
        }
        // The id goes straight to setImageResource, so it must name a drawable resource.
        int picId = tableManagerBean.getPicId();
        viewHold.iv_show_pic.setImageResource(picId);
        return view;
    }

    private static class ViewHold {
        private TextView tv_name;
        private TextView tv_desc;
        private ImageView iv_show_pic;
    }


}
