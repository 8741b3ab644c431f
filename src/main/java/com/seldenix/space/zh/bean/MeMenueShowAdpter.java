/*
 * Turns a list of RoleFunctionButtonBean into menu cells that show each button's label and icon. A
 * tap on a cell is passed to the MeItemClick callback given at construction. Views are recycled
 * through a ViewHold kept in each view's tag.
 */
package com.seldenix.space.zh.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MeMenueShowAdpter extends BaseAdapter {


    private final Context context;
    private final List<RoleFunctionButtonBean> namaList;
    private final MeItemClick meItemClick;

    public MeMenueShowAdpter(Context con, List<RoleFunctionButtonBean> namaList, MeItemClick meItemClick) {
        // The list is kept by reference, not copied, so changes to it show only after the adapter
        // is notified.
        this.namaList = namaList;
        this.context = con;
        this.meItemClick = meItemClick;
    }

    @Override
    public int getCount() {
        return namaList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so a caller that wants the bean must index
        // namaList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gp_home_menu, null);
            viewHold = new ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.tv_name);
            viewHold.iv_pic = convertView.findViewById(R.id.iv_pic);
            viewHold.ll_details = convertView.findViewById(R.id.ll_details);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        final RoleFunctionButtonBean roleFunctionButtonBean = namaList.get(position);
        String s = roleFunctionButtonBean.getBtnName();
        // A null or empty label is set to an empty string, so a recycled view does not keep the
        // previous cell's text.
        if (!StringUtils.isEmpty(s)) {
            viewHold.tv_name.setText(s);
        } else {
            viewHold.tv_name.setText("");
        }

        viewHold.tv_name.setTextColor(context.getResources().getColor(R.color.store_home_menus_normal_color));

        viewHold.iv_pic.setImageResource(roleFunctionButtonBean.getImgRes());
        // A fresh listener is set on every bind and captures this position's bean, so a recycled
        // view never reports the bean it showed before. If the callback is null, taps do nothing.
        viewHold.ll_details.setOnClickListener(v -> {
            if (meItemClick != null) {
                meItemClick.itemClick(roleFunctionButtonBean);
            }
        });

        return convertView;
    }

    public interface MeItemClick {
        void itemClick(RoleFunctionButtonBean roleFunctionButtonBean);
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_pic;
        private LinearLayout ll_details;
    }

}
