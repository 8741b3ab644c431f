/*
 * Shows one table name per row from a list of TableManagerBean, reusing each inflated row through
 * a ViewHold kept as its tag. getItem and getItemId both return the position, so the row index is
 * the only key this adapter hands out.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenix.space.zh.bean.intelligentordering.tablemanager.TableManagerBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TableScannerBindAdapter extends BaseAdapter {
    private List<TableManagerBean> tableManagerBeanList;
    private Context context = null;

    public TableScannerBindAdapter(List<TableManagerBean> tableManagerBeanList, Context context) {
        this.tableManagerBeanList = tableManagerBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tableManagerBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the bean; callers look the table up in their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            // Only a new row is inflated from item_table_name; a recycled row reuses the holder
            // stored in its tag.
            convertView = View.inflate(context, R.layout.item_table_name, null);

            viewHold = new ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        TableManagerBean tableManagerBean = tableManagerBeanList.get(position);
        String tableName = tableManagerBean.getTableName();
        // A null or empty table name is bound as "" so a reused row never shows another table's
        // name.
        if(!StringUtils.isEmpty(tableName)){
            viewHold.tv_name.setText(tableName);
        }else{
            viewHold.tv_name.setText("");
        }

        return convertView;
    }

    /**
     * 控件
     */
    private class ViewHold {
        private TextView tv_name;
    }
}
