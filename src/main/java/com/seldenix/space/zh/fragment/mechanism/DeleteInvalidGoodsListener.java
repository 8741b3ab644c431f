/*
 * Handles the confirm button of the dialog for deleting invalid cart goods: it joins the system
 * number of every item in the fragment's invalid-goods list into one comma-separated string and
 * passes it to the fragment's deleteShoppingCarAll in a single call.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.utils.ToastManage;

class DeleteInvalidGoodsListener implements DialogInterface.OnClickListener {
    final MechaniNewShopCartFragment fragment;

    DeleteInvalidGoodsListener(MechaniNewShopCartFragment mechaniNewShopCartFragment) {
        this.fragment = mechaniNewShopCartFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuffer deleteShopSysNo = new StringBuffer();
        // A null or empty list does nothing, not even the toast.
        if (this.fragment.shoppingCarInvalidGoods != null && this.fragment.shoppingCarInvalidGoods.size() > 0) {
            for (int i = 0; i < this.fragment.shoppingCarInvalidGoods.size(); i++) {
                MechanismBMShopCarBean shopingCar = this.fragment.shoppingCarInvalidGoods.get(i);
                // A comma goes before every number but the first, so items 12, 15 and 20 yield
                // "12,15,20".
                if (deleteShopSysNo.length() == 0) {
                    deleteShopSysNo.append(shopingCar.getSysNo());
                } else {
                    deleteShopSysNo.append("," + shopingCar.getSysNo());
                }
            }
            if (!TextUtils.isEmpty(deleteShopSysNo)) {
                this.fragment.deleteShoppingCarAll(deleteShopSysNo.toString());
            } else {
                ToastManage.s(this.fragment.mContext, "请选择商品");
            }
        }
    }
}
