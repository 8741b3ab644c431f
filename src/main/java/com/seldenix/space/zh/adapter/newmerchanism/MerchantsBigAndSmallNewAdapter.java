/*
 * Adapts grouped merchant data for an ExpandableListView. Each group row shows a name from
 * groupNames, and its single child row shows one MechanismMerchantInfosBean from the matching
 * inner list of mData. The child layout is filled in one of three ways, chosen by the storeType
 * fixed at construction. groupNames and mData are parallel lists indexed by group position and
 * held by reference, so addData also grows the caller's lists. Child taps either go out through
 * MerchantsBigAndSmallNewClickLister or start StoreBalanceActivity directly.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.newmerchanism.MechanismMerchantInfosBean;
import com.seldenix.space.zh.ui.storebalance.StoreBalanceActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchantsBigAndSmallNewAdapter extends BaseExpandableListAdapter {

    /**
     * Called only from the storeType 0 branch, when the purchase-count text is tapped; it is set
     * once in the constructor and is not null-checked before use.
     */
    private final MerchantsBigAndSmallNewClickLister mMerchantsBigAndSmallNewClickLister;
    /**
     * Serves both as the inflater source and as the context that starts StoreBalanceActivity.
     */
    SkiActivity mContext = null;
    LayoutInflater mInflater = null;
    List<String> groupNames = null;
    List<List<MechanismMerchantInfosBean>> mData = null;
    /**
     * Selects the child binding branch: 0, 4 or 5. Any other value leaves the inflated child
     * layout with no data bound.
     */
    private final int storeType;
    /**
     * Read only in the storeType 0 branch. It is compared case-sensitively against "CM" and "PM".
     */
    private String roleName;


    /**
     * Both lists must grow by the same number of entries, because the group count comes from
     * groupNames while children are read from mData by the same index. No change notification is
     * sent here.
     */
    public void addData(List<List<MechanismMerchantInfosBean>> lv, List<String> lvName) {
        mData.addAll(lv);
        groupNames.addAll(lvName);
    }

    //声明一个构造方法
    public MerchantsBigAndSmallNewAdapter(SkiActivity context, String roleName, MerchantsBigAndSmallNewClickLister mMerchantsBigAndSmallNewClickLister,
                                          List<String> groupNames, List<List<MechanismMerchantInfosBean>> mData, int storeType) {
        this.mContext = context;
        // The inflater is fetched once and reused for every group and child row.
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupNames = groupNames;
        this.mData = mData;
        this.storeType = storeType;
        this.mMerchantsBigAndSmallNewClickLister = mMerchantsBigAndSmallNewClickLister;
        this.roleName = roleName;
    }

    //获取指定的子项数据
    public Object getChild(int groupPosition, int childPosition) {
        List<List<MechanismMerchantInfosBean>> strings = mData;
        // There is no bounds check here; an out-of-range position throws IndexOutOfBoundsException
        // from List.get.
        return strings.get(groupPosition).get(childPosition);
    }

    //获取指定组中的指定子项的ID
    public long getChildId(int groupPosition, int childPosition) {
        // Positions double as IDs, which matches hasStableIds returning false.
        return childPosition;
    }

    //获取指定的组项数据
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count is taken from groupNames only, not from mData.
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group reports exactly one child, so getChildView is only asked for childPosition
        // 0. Only the first bean of each inner list is shown.
        return 1;
    }


    //获取指定组的ID
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    //获取子项View
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, so every branch below must overwrite what it
        // cares about.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_rechanism_merchant_t, null);
        }
        // A fresh holder is filled on every call instead of being stored as a tag, so the
        // findViewById lookups run on each bind.
        ChildViewHolder holder = new ChildViewHolder();
        holder.tvBlance = convertView.findViewById(R.id.tv_blance);
        holder.tv_addr = convertView.findViewById(R.id.tv_addr);
        holder.tv_zhekou = convertView.findViewById(R.id.tv_zhekou);
        holder.tv_caigou = convertView.findViewById(R.id.tv_caigou);
        holder.tv_time = convertView.findViewById(R.id.tv_time);
        holder.tv_doue = convertView.findViewById(R.id.tv_doue);
        holder.tvShow1 = convertView.findViewById(R.id.tv_show1);
        holder.tvShow2 = convertView.findViewById(R.id.tv_show2);
        holder.tvShow3 = convertView.findViewById(R.id.tv_show3);
        holder.tvShow4 = convertView.findViewById(R.id.tv_show4);
        holder.ll_botom = convertView.findViewById(R.id.ll_botom);
        holder.tl = convertView.findViewById(R.id.tl);
        holder.tr1 = convertView.findViewById(R.id.tr1);
        holder.tr2 = convertView.findViewById(R.id.tr2);
        holder.tr3 = convertView.findViewById(R.id.tr3);
        holder.tr4 = convertView.findViewById(R.id.tr4);
        holder.query_balance_tv = convertView.findViewById(R.id.query_balance_tv);
        if (storeType == 0) {
            // If the lists are too short, no text or listeners are set, and a recycled row keeps
            // its earlier content.
            if (mData != null && mData.size() > groupPosition && mData.get(groupPosition).size() > childPosition) {

                MechanismMerchantInfosBean merchantInfosBean = mData.get(groupPosition).get(childPosition);
                if (merchantInfosBean != null) {
                    // The balance is concatenated with a suffix, so a balance of 120 shows as
                    // "120豆".
                    holder.tvBlance.setText(merchantInfosBean.getBalance() + "豆");
                    holder.tv_addr.setText(merchantInfosBean.getAddress());
                    holder.tv_zhekou.setText("" + merchantInfosBean.getDiscount());
                    holder.tv_caigou.setText(merchantInfosBean.getPurchase_times() + "次 >");
                    holder.tv_time.setText("最近采购时间：" + merchantInfosBean.getRecent_purchase_time());
                    holder.tv_doue.setText("最近采豆额：" + merchantInfosBean.getRecently_collected_beans() + "豆");
                }

                // Passes the bound bean to the host callback so the host decides what the
                // purchase-count tap opens.
                holder.tv_caigou.setOnClickListener((view) -> {
                    mMerchantsBigAndSmallNewClickLister.onClickOrderDetail(merchantInfosBean);
                });

                // Opens the balance screen for this merchant by passing getStoreId under the extra
                // key "storeId".
                holder.query_balance_tv.setOnClickListener((view) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("storeId", merchantInfosBean.getStoreId());
                    Intent intent = new Intent(mContext, StoreBalanceActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            }

            // Visibility depends only on roleName. "CM" or "PM" shows the balance query; null,
            // "cm" or any other value hides it.
            if ("CM".equals(roleName) || "PM".equals(roleName)) {
                holder.query_balance_tv.setVisibility(View.VISIBLE);
            } else {
                holder.query_balance_tv.setVisibility(View.GONE);

            }

        } else if (storeType == 5) {
            holder.query_balance_tv.setVisibility(View.GONE);
            // Unlike the storeType 0 branch, there is no size guard here.
            MechanismMerchantInfosBean merchantInfosBean = mData.get(groupPosition).get(childPosition);
            if (merchantInfosBean != null) {
                String boss_name = merchantInfosBean.getBoss_name();
                // The label is set in both cases, and an empty or null value sets "" so recycled
                // text is cleared.
                if (!StringUtils.isEmpty(boss_name)) {
                    holder.tvShow1.setText("老板姓名：");
                    holder.tvBlance.setText("" + boss_name);
                } else {
                    holder.tvShow1.setText("老板姓名：");
                    holder.tvBlance.setText("");
                }

                String phone = merchantInfosBean.getPhone();
                if (!StringUtils.isEmpty(phone)) {
                    holder.tvShow2.setText("联系电话：");
                    holder.tv_zhekou.setText("" + phone);
                } else {
                    holder.tvShow2.setText("联系电话：");
                    holder.tv_zhekou.setText("");
                }

                String time_of_entry = merchantInfosBean.getTime_of_entry();
                if (!StringUtils.isEmpty(time_of_entry)) {
                    holder.tvShow3.setText("入驻时间：");
                    holder.tv_addr.setText("" + time_of_entry);
                } else {
                    holder.tvShow3.setText("入驻时间：");
                    holder.tv_addr.setText("");
                }


                String address = merchantInfosBean.getAddress();
                if (!StringUtils.isEmpty(address)) {
                    holder.tvShow4.setText("商户地址：");
                    holder.tv_caigou.setText("" + address);
                } else {
                    holder.tvShow4.setText("商户地址：");
                    holder.tv_caigou.setText("");
                }

                // The time and amount lines have no counterpart in this layout, so they are
                // hidden.
                holder.tv_time.setVisibility(View.GONE);
                holder.tv_doue.setVisibility(View.GONE);
            }
        } else if (storeType == 4) {
            holder.query_balance_tv.setVisibility(View.GONE);
            MechanismMerchantInfosBean merchantInfosBean = mData.get(groupPosition).get(childPosition);
            if (merchantInfosBean != null) {

                holder.tvShow1.setText("小区余额：");
                holder.tvBlance.setText("" + merchantInfosBean.getBalance());
                holder.tvShow2.setVisibility(View.GONE);
                holder.tv_zhekou.setVisibility(View.GONE);

                holder.tvShow3.setText("小区地址：");
                holder.tv_addr.setText(merchantInfosBean.getAddress());

                holder.tv_caigou.setText(merchantInfosBean.getPurchase_times() + "次");
                holder.tv_time.setText("最近采购时间：" + merchantInfosBean.getRecent_purchase_time());
                holder.tv_doue.setText("最近采豆额：" + merchantInfosBean.getRecently_collected_beans() + "豆");


                holder.tl.setBackgroundResource(R.drawable.bg_item_list);
                holder.tr1.setBackgroundColor(Color.TRANSPARENT);
                holder.tr2.setBackgroundColor(Color.WHITE);
                holder.tr3.setBackgroundColor(Color.WHITE);
                holder.tr4.setBackgroundColor(Color.WHITE);
                holder.ll_botom.setBackgroundResource(R.drawable.bg_item_list_bottom);
            }

        }
        return convertView;
    }


    //获取组的View
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_rechanism_merchant_title, null);
        }
        ChildViewHolder holder = new ChildViewHolder();
        holder.tv_title = convertView.findViewById(R.id.tv_title);
        // The title is only set when groupPosition is in range; otherwise a recycled row keeps its
        // old title.
        if (groupNames != null && groupNames.size() > 0 && groupPosition < groupNames.size())
            holder.tv_title.setText(groupNames.get(groupPosition));

        return convertView;

    }

    /**
     * Children are not selectable, so taps are handled only by the listeners set on the inner
     * views.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * One holder type serves both group and child rows; a group row fills only tv_title.
     */
    private static class ChildViewHolder {
        TextView tvBlance;
        TextView tv_addr;
        TextView tv_zhekou;
        TextView tv_caigou;
        TextView tv_time;
        TextView tv_doue;
        TextView tvShow1;
        TextView tvShow2;
        TextView tvShow3;
        TextView tvShow4;
        TableLayout tl;
        TableRow tr1;
        TableRow tr2;
        TableRow tr3;
        TableRow tr4;
        LinearLayout ll_botom;
        TextView tv_title;
        TextView query_balance_tv;

    }

    /**
     * Implemented by the host to react to a tap on a merchant's purchase count in the storeType 0
     * layout.
     */
    public interface MerchantsBigAndSmallNewClickLister {
        void onClickOrderDetail(MechanismMerchantInfosBean merchantInfosBean);
    }

}
