/*
 * Binds a list of maps to a grid, where each map supplies a "name" text and an "img" value that
 * Glide loads into the cell's image. getView reuses the holder kept in a recycled cell's tag, or
 * inflates the cell layout and stores a new holder on it. The list is kept by reference, so
 * changes to it show once the grid redraws.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;
import java.util.Map;

/**
 * gridView的适配器
 *
 */
public class MechanismHomeGridViewAdpter extends BaseAdapter {

    private final Context context;
    String                TAG=getClass().getName();
    private final List<Map<String, Object>> mAdvInfoBeanList;


    public MechanismHomeGridViewAdpter( Context context, List<Map<String, Object>> list) {
        this.context=context;
        mAdvInfoBeanList = list;
    }

    @Override
    public int getCount() {
        // A null list gives a count of zero, so the grid shows no cells.
        return mAdvInfoBeanList != null ? mAdvInfoBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the map, so callers that want the data must
        // index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold mViewHold;
        // Only a fresh cell pays for inflation and findViewById; a recycled cell brings its holder
        // back through its tag.
        if (convertView == null){
            convertView=View.inflate(context, R.layout.item_home_mechnism,null);
            mViewHold=new ViewHold();
            mViewHold.tv_name=convertView.findViewById(R.id.item_home_name);
            mViewHold.iv_icon=convertView.findViewById(R.id.item_album);
            convertView.setTag(mViewHold);
        }else {
            mViewHold = (ViewHold) convertView.getTag();
        }
        RequestOptions options =  new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .fitCenter();
        // "name" must be present, because calling toString on a missing value throws
        // NullPointerException.
        final String  name =  mAdvInfoBeanList.get(position).get("name").toString();
        // "img" must hold an Integer, which Glide loads as a resource id. A missing key throws
        // NullPointerException on unboxing, and any other type throws ClassCastException.
        final  int    img  =  (int)  mAdvInfoBeanList.get(position).get("img");

        Glide
                .with(context)
                .load(img)
                .apply(options)
                .into(mViewHold.iv_icon);
        mViewHold.tv_name.setText(name);

        return convertView;
    }


    /**
     * Caches the two child views of a cell so each rebind skips the lookups.
     */
    private static class ViewHold{
        private TextView tv_name;
        private ImageView iv_icon;
    }
}
