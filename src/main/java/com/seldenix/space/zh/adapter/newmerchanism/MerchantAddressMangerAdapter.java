/*
 * Lists receiving addresses, one row per bean, showing the first contact and first area of each
 * one and passing edit and icon taps to the hosting screen. The constructor requires the context
 * to implement IAddressEditListener, which then gets the row position for each tap. getView
 * recycles rows through a ViewHold tag and fills in the name, phone and assembled address.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh.bean.newmerchanism.MerchantAddressMangerBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述： 市场端——地址管理
 */
public class MerchantAddressMangerAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    private final Context context;

    IAddressEditListener mIAddressEditListener = null;
    private final List<MerchantAddressMangerBean> mReceivingAddresBeanList;

    int selection = -1;

    public MerchantAddressMangerAdapter(Context context, List<MerchantAddressMangerBean> list) {
        this.context = context;
        mReceivingAddresBeanList = list;
        // The context must implement IAddressEditListener; any other context makes this cast throw
        // ClassCastException during construction.
        mIAddressEditListener = (IAddressEditListener) context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        if (mReceivingAddresBeanList != null) {
            return mReceivingAddresBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_receiving_addres, null);
            viewHold = new ViewHold();

            viewHold.tv_item_receiving_address_edit = convertView.findViewById(R.id.tv_item_receiving_address_edit);
            viewHold.tvName = convertView.findViewById(R.id.tv_item_receiving_address_name);
            viewHold.tvPhone = convertView.findViewById(R.id.tv_item_receiving_address_phone);
            viewHold.tvAddress = convertView.findViewById(R.id.tv_item_receiving_address_addr);
            viewHold.ll_lv_left = convertView.findViewById(R.id.ll_lv_left);//默认图标

            viewHold.tv_default = convertView.findViewById(R.id.tv_default);//文字
            // Hidden once at inflation and not shown again anywhere in this class, so it stays
            // hidden when the row is recycled.
            viewHold.tv_default.setVisibility(View.GONE);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // An entry without a stored address only gets a new edit listener. A newly inflated row
        // shows empty texts, but a recycled convertView keeps the previous row's name, phone and
        // address, and its ll_lv_left keeps the previous row's listener and position. This edit
        // listener, unlike the one below, does not check mIAddressEditListener for null.
        List<MerchantAddressMangerBean.ListBean> ListBean = mReceivingAddresBeanList.get(position).getList();
        List<MerchantAddressMangerBean.AreaListBean> areaList = mReceivingAddresBeanList.get(position).getAreaList();
        // Both lists must be non-empty before the row is filled, and only their first entries are
        // read below.
        if (ListBean == null || ListBean.isEmpty() || areaList == null || areaList.isEmpty()) {
            viewHold.tv_item_receiving_address_edit.setOnClickListener(view -> mIAddressEditListener.onEditItem(position));
            return convertView;
        }

        //收货人
        String contactName = ListBean.get(0).getContactName();
        // Name and phone are set only when non-empty, so on a recycled row an empty value leaves
        // the previous row's text in place.
        if (!StringUtils.isEmpty(contactName)) {
            viewHold.tvName.setText(contactName);
        }
        //收货人手机号
        String contactMobile = "" + ListBean.get(0).getContactMobile();
        // Concatenating with an empty string turns the mobile value into text, whatever its type.
        if (!StringUtils.isEmpty(contactMobile)) {
            viewHold.tvPhone.setText(contactMobile);
        }
        //详细地址
        String address = areaList.get(0).getProvinceName() + areaList.get(0).getCityName() +
                areaList.get(0).getDistrictName() + ListBean.get(0).getAddress();
        // Joins province, city and district names and the street address with no separator:
        // province P, city C, district D and street S give PCDS.
        if (!StringUtils.isEmpty(address)) {
            viewHold.tvAddress.setText(address);
        } else {
            viewHold.tvAddress.setText("");
        }

        // Both listeners are replaced on every bind so that they capture this row's position and
        // not the position of a row the view showed before.
        viewHold.tv_item_receiving_address_edit.setOnClickListener(view -> {
            if (null != mIAddressEditListener) {
                mIAddressEditListener.onEditItem(position);
            }
        });
        //左侧图标点击
        viewHold.ll_lv_left.setOnClickListener(view -> {
            if (null != mIAddressEditListener) {
                mIAddressEditListener.leftOnClick(position);

            }
        });

        return convertView;
    }

    /**
     * Child views of one row, cached as the row view's tag.
     */
    private static class ViewHold {
        private TextView tvName;
        private TextView tvPhone;
        private TextView tvAddress;
        private TextView tv_item_receiving_address_edit;
        private LinearLayout ll_lv_left;
        private TextView tv_default;
    }

    /**
     * 设置选中的position
     *
     */
    public void setSelection(int position) {
        this.selection = position;
    }

    /**
     * Implemented by the hosting context; this adapter calls onEditItem and leftOnClick, each with
     * the tapped row's position.
     */
    public interface IAddressEditListener {
        /**
         * 删除地址
         *
         * @param selectedItem 要删除的地址
         */
        abstract void onDeleteItem(int selectedItem);

        /**
         * 编辑地址
         *
         * @param selectedItem 要编辑的地址
         */
        abstract void onEditItem(int selectedItem);

        /**
         * 点击左图标事件
         *
         * @param position 要编辑的地址
         */
        abstract void leftOnClick(int position);

    }
}
