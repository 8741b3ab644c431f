/*
 * Backs an ExpandableListView whose group titles come from groupNames and whose children come from
 * mData, the inner list at the same index as the group. Group rows show the title, and child rows
 * show the bean's address. addData appends to both lists together, so index i of groupNames and
 * index i of mData must keep pointing at the same group.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.seldenix.space.zh.bean.newmerchanism.MechanismMerchantInfosBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class WyAdapter extends BaseExpandableListAdapter {
    private List<String> groupNames;

    private LayoutInflater mInflater;
    private List<List<MechanismMerchantInfosBean>> mData;

    public WyAdapter(Context context, List<String> groupNames, List<List<MechanismMerchantInfosBean>> data,int all) {
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupNames = groupNames;

        this.mData = data;
    }

    /**
     * Appends to the same lists given to the constructor, so those lists must be mutable; data and
     * groups need equal lengths to keep the index pairing.
     */
    public void addData(List<List<MechanismMerchantInfosBean>> data,List<String> groups) {
        this.mData.addAll(data);
        this.groupNames.addAll(groups);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads mData directly; with one child per group, as getChildrenCount reports,
        // childPosition is 0, so each group's inner list needs at least one bean.
        return mData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // each group shows a single child row
        return 1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the parent's layout params are not applied to the
            // root; a non-null convertView is reused as it is.
            convertView = mInflater.inflate(R.layout.item_wy_list, null);
        }
        // A new holder is built on every call and not stored on the view, so the findViewById
        // lookup runs each time.
        childViewHolder = new ChildViewHolder();
        childViewHolder.tv_addr = convertView.findViewById(R.id.tv_addr);

        MechanismMerchantInfosBean bean=mData.get(groupPosition).get(childPosition);
        childViewHolder.tv_addr.setText(bean.getAddress());

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_rechanism_merchant_title, null);
        }
        childViewHolder = new ChildViewHolder();
        childViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
        // The title is set only when groupPosition falls inside groupNames; otherwise a recycled
        // view keeps its previous title.
        if (groupNames != null && groupNames.size() > 0) {
            if (groupPosition < groupNames.size()) {
                childViewHolder.tv_title.setText(groupNames.get(groupPosition));
            }

        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ChildViewHolder {
        TextView tv_title;
        TextView tv_addr;
    }
}
