/*
 * Fills a list row for each PropertyTemplateBean, with its attribute type in tv_name and its
 * attribute name in tv_value. Row views are inflated once and then reused, with their child views
 * cached in a ViewHold kept as the view's tag.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenix.space.zh.bean.intelligentordering.common.PropertyTemplateBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PropertyTemplateAdapter extends BaseAdapter {
    private final List<PropertyTemplateBean> propertyTemplateBeanList;
    private Context context = null;

    public PropertyTemplateAdapter(List<PropertyTemplateBean> propertyTemplateBeanList, Context context) {
        this.propertyTemplateBeanList = propertyTemplateBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return propertyTemplateBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean, so callers read the bean from their
        // own list by that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Only a new row inflates and looks up its views; a recycled row takes its ViewHold from
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_property_emplate, null);

            viewHold = new ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.tv_name);
            viewHold.tv_value = convertView.findViewById(R.id.tv_value);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        PropertyTemplateBean propertyTemplateBean = propertyTemplateBeanList.get(position);

        String attributeType = propertyTemplateBean.getAttributeType();
        // Null or empty values are bound as "" so a reused row never keeps text from another
        // template.
        if(!StringUtils.isEmpty(attributeType)){
            viewHold.tv_name.setText(attributeType);
        }else{
            viewHold.tv_name.setText("");
        }

        String attributeName = propertyTemplateBean.getAttributeName();
        if(!StringUtils.isEmpty(attributeName)){
            viewHold.tv_value.setText(attributeName);
        }else{
            viewHold.tv_value.setText("");
        }

        return convertView;
    }

    /**
     * 控件
     */
    private class ViewHold {
        private TextView tv_name, tv_value;
    }
}
