/*
 * Shows each CharacteristicBean's tag name as one text row, reusing inflated rows through a
 * ViewHold kept in the view tag. The caller's list is read directly and never changed.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenix.space.zh.bean.intelligentordering.common.CharacteristicBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 特色
 */
public class CharacteristicAdapter extends BaseAdapter {
    private final List<CharacteristicBean> goodTypeBeanList;
    private final Context context;

    public CharacteristicAdapter(List<CharacteristicBean> goodTypeBeanList, Context context) {
        this.goodTypeBeanList = goodTypeBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodTypeBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the bean.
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
        // The row is inflated and its TextView cached only when no recycled view is offered;
        // otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_characteristic, null);
            viewHold = new ViewHold();
            viewHold.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(viewHold);
        } else {
            view = convertView;
            viewHold = (ViewHold) view.getTag();
        }
        CharacteristicBean tableManagerBean = goodTypeBeanList.get(i);
        String tag_name = tableManagerBean.getTag_name();
        // A null or empty tag name is shown as blank so a reused row drops the previous item's
        // text.
        if (!StringUtils.isEmpty(tag_name)) {
            viewHold.tv_name.setText(tag_name);
        } else {
            viewHold.tv_name.setText("");
        }
        return view;
    }

    private static class ViewHold {
        private TextView tv_name;
    }


}
