/*
 * Feeds a menu list from a list of string maps, one row per map, with a fixed icon for each of the
 * first five positions and the map's title text. Each inflated row keeps its ViewHold as its tag,
 * so recycled rows skip the view lookups.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述:左侧导航栏列表
 */
public class MechanismHomeMenuAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private final Context context;

    /**
     * 数据
     */
    private final ArrayList<HashMap<String, String>> mMapData;

    /**
     * Changed only through setSelection; it starts at -1.
     */
    int selection = -1;

    public MechanismHomeMenuAdapter(Context context, ArrayList<HashMap<String, String>> mMapData) {
        this.context = context;
        this.mMapData = mMapData;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        if (mMapData != null) {
            return mMapData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mMapData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            // Inflated without a parent; the holder is stored as the tag so a recycled view reuses
            // its lookups.
            convertView = View.inflate(context, R.layout.item_mini_menu, null);
            viewHold = new ViewHold();

            viewHold.iv = convertView.findViewById(R.id.iv_pic);
            viewHold.tv = convertView.findViewById(R.id.tv_title);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        //图片
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .centerCrop()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH);
        // Icons follow the position, not the map's content: positions 0 to 4 get the five fixed
        // images, and any later position sets no image here, so its view keeps what it last
        // showed.
        switch (position) {
            case 0:
                viewHold.iv.setImageResource(R.mipmap.wsch_cla_i01);
                break;
            case 1:
                viewHold.iv.setImageResource(R.mipmap.wsch_cla_i02);
                break;
            case 2:
                viewHold.iv.setImageResource(R.mipmap.wsch_cla_i03);
                break;
            case 3:
                viewHold.iv.setImageResource(R.mipmap.wsch_cla_i04);
                break;
            case 4:
                viewHold.iv.setImageResource(R.mipmap.wsch_cla_i05);
                break;
            default:
                break;
        }

        // The title is read from the title key and set only when non-empty; an empty or missing
        // title leaves the text the view already had.
        if (!StringUtils.isEmpty(mMapData.get(position).get("title"))) {
            viewHold.tv.setText(mMapData.get(position).get("title"));
        }
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv;

        private TextView tv;
    }

    /**
     * 设置选中的position
     *
     */
    public void setSelection(int position) {
        this.selection = position;
    }
}
