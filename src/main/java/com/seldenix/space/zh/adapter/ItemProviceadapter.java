/*
 * Shows provinces as rows of text and highlights at most one row. getView reuses recycled rows
 * through a ViewHold kept in the view tag. setSelection only records the highlighted position and
 * does not notify the list, so the caller must refresh it before the change shows.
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

public class ItemProviceadapter extends BaseAdapter {
    private Context context;
    private List<ProvinceListBean> provinceListBeanList;
    /**
     * -1 means no row is selected, because no position can match it.
     */
    int selection = -1;
    public ItemProviceadapter(Context _context, List<ProvinceListBean> _list){
        this.context = _context;
        this.provinceListBeanList = _list;
    }

    @Override
    public int getCount() {
        if (provinceListBeanList != null) {
            return provinceListBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return provinceListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        // A recycled row already carries its holder in the tag, so the lookups run only when a row
        // is first inflated.
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.item_personal_city, null);

            vh = new ViewHold();

            vh.tvName = convertView.findViewById(R.id.tv_item_personal_city);




            convertView.setTag(vh);

        } else {

            vh = (ViewHold) convertView.getTag();
        }


        // Both branches set the background, because a recycled row may still carry the highlight
        // from another position.
        if (selection == position) {
            convertView.setBackgroundResource(R.drawable.shap_head_selector);
        } else {
            convertView.setBackgroundDrawable(null);//去除颜色
        }
        vh.tvName.setText(provinceListBeanList.get(position).getText());



        return convertView;

    }

    public void setSelection(int position) {

        selection = position;
    }

    private static class ViewHold {
        private TextView tvName;
    }
}
