/*
 * Backs an AdapterView list or grid of tables. For each TableManagerBean it shows the table name,
 * a gray or blue background for a free or occupied table, and a pre-order marker. Row views are
 * reused through a view holder kept in the view's tag. The bean list is held by reference, so the
 * caller changes it and refreshes the view.
 */
package com.seldenix.space.zh.adapter.intelligentordering.tablemanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh.bean.intelligentordering.tablemanager.TableManagerBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * 桌位界面
 */
public class TableManagerAdapter extends BaseAdapter {

    /**
     * Kept by reference; getCount and getView read it live.
     */
    private final ArrayList<TableManagerBean> tableManagerBeanList;
    private final Context context;

    public TableManagerAdapter(ArrayList<TableManagerBean> tableManagerBeanList, Context context) {
        this.tableManagerBeanList = tableManagerBeanList;
        this.context = context;
    }


    @Override
    public int getCount() {
        return tableManagerBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold;
        // The first time, the row is inflated and its child views are looked up once and cached in
        // the tag. A recycled row takes the cached holder instead of searching again.
        if (convertView == null) {
            // Inflates with no parent.
            convertView = View.inflate(context, R.layout.item_table_manager, null);
            hold = new ViewHold();
            hold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            hold.ll_table = convertView.findViewById(R.id.ll_table);
            hold.tv_yulu = convertView.findViewById(R.id.tv_yulu);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        TableManagerBean tableManagerBean = tableManagerBeanList.get(position);

        //桌名称
        String tableName = tableManagerBean.getTableName();
        // A missing name clears the text, so a reused row does not show the old name.
        if (!StringUtils.isEmpty(tableName)) {
            hold.tv_order_name.setText(tableName);
        } else {
            hold.tv_order_name.setText("");
        }

        //桌长状态
        //0：空闲 1：占用
        int status = tableManagerBean.getStatus();
        // Status 0 (free) gets the gray shape and 1 (occupied) gets the blue shape.
        if (status == 0) {
            //桌位空闲
            hold.ll_table.setBackground(context.getResources().getDrawable(R.drawable.shap_table_manager_gray));
        } else if (status == 1) {
            //桌位占用
            hold.ll_table.setBackground(context.getResources().getDrawable(R.drawable.shap_table_manager_blue));
        }

        //预点单
        //0:不是预点单 1：是预点单
        int orderType = tableManagerBean.getOrderType();
        // orderType 1 shows the pre-order marker and 0 hides it.
        if (orderType == 0) {
            hold.tv_yulu.setVisibility(View.GONE);
        } else if (orderType == 1) {
            hold.tv_yulu.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the three views of a row between getView calls.
     */
    private class ViewHold {
        private TextView tv_order_name;
        private LinearLayout ll_table;
        private TextView tv_yulu;
    }
}
