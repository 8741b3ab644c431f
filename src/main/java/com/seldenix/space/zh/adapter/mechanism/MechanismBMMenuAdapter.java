/*
 * Supplies menu cells for an AdapterView from a list of string maps, using each map's title entry
 * as the cell text. Icons depend on the cell position, not on the data: positions 0 to 4 each get
 * a fixed image. Cell views are reused through a ViewHold object stored in the view's tag.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class MechanismBMMenuAdapter extends BaseAdapter {
    

    int selection = -1;
    private final Context context;
    private final ArrayList<HashMap<String, String>> mMapData;

    public MechanismBMMenuAdapter(Context context, ArrayList<HashMap<String, String>> mData) {
        this.context = context;
        this.mMapData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cells are requested.
        return mMapData != null ?  mMapData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return  mMapData.size() ;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHold hold;
        // A new cell is inflated and its views are looked up once; a recycled cell gets the same
        // views back from its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_mini_menu, null);
            hold = new ViewHold();
            hold.iv = view.findViewById(R.id.iv_pic);
            hold.tv = view.findViewById(R.id.tv_title);
            view.setTag(hold);
        } else {
            hold = (ViewHold) view.getTag();
        }

        // Positions past 4 match no case, so their icon is whatever the layout or the reused cell
        // already shows.
        switch (position) {
            case 0:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i01);
                break;
            case 1:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i02);
                break;
            case 2:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i03);
                break;
            case 3:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i04);
                break;
            case 4:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i05);
                break;
        }

        // An absent or empty title leaves the previous text in place on a reused cell.
        String title = mMapData.get(position).get("title");
        if (!StringUtils.isEmpty(title)) {
            hold.tv.setText(mMapData.get(position).get("title"));
        }

        return view;
    }



    public void setSelection(int position) {
        selection = position;
    }


    private static class ViewHold {
        private ImageView iv;
        private TextView tv;
    }
}
