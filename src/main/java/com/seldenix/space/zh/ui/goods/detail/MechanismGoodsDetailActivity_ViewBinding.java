/*
 * Looks up each view that MechanismGoodsDetailActivity uses by resource id and stores it in the
 * activity's matching field, then clears those fields again on unbind. The one-argument
 * constructor searches the activity's window decor view, while the two-argument form searches any
 * given root view, so construction must happen after the activity's content view is set or the
 * lookups fail. The object holds the activity until unbind, which drops that reference and nulls
 * every bound field; a second unbind call throws.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jmf.addsubutils.AddSubUtils;
import com.seldenix.space.zh3721.organization.R;

public class MechanismGoodsDetailActivity_ViewBinding implements Unbinder {
    private MechanismGoodsDetailActivity target;

    /**
     * Delegates with the decor view as the root, so the whole window hierarchy, including the
     * content layout, is searched.
     */
    public MechanismGoodsDetailActivity_ViewBinding(MechanismGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent from source or the found view is not of the requested
     * class; the quoted field name is the label used in that error. The assignments write straight
     * into the activity's fields, so those fields must stay visible to this package and must not
     * be private.
     */
    public MechanismGoodsDetailActivity_ViewBinding(MechanismGoodsDetailActivity target, View source) {
        this.target = target;

        target.cnbGoodDetail = Utils.findRequiredViewAsType(source, R.id.cnb_good_detail, "field 'cnbGoodDetail'", ConvenientBanner.class);
        target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
        target.tvBeansType = Utils.findRequiredViewAsType(source, R.id.tv_beans_type, "field 'tvBeansType'", TextView.class);
        target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);
        target.tvOrdersType = Utils.findRequiredViewAsType(source, R.id.tv_orders_type, "field 'tvOrdersType'", TextView.class);
        target.tvGoodDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_evaluate, "field 'tvGoodDetailEvaluate'", TextView.class);
        target.tvGoodDetailStock = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_stock, "field 'tvGoodDetailStock'", TextView.class);
        target.llGoodDetailView1 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view1, "field 'llGoodDetailView1'", LinearLayout.class);
        target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
        target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
        target.btnGoodDetailAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_add_shopping_car, "field 'btnGoodDetailAddShoppingCar'", Button.class);
        // No class is passed here, so the field receives a plain View and is checked only for
        // presence, not for type.
        target.viewMiddleLine = Utils.findRequiredView(source, R.id.view_middle_line, "field 'viewMiddleLine'");
        target.btnGoodDetailCxchange = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_cxchange, "field 'btnGoodDetailCxchange'", Button.class);
        target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
        target.llShowHideClick1 = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_click1, "field 'llShowHideClick1'", LinearLayout.class);
        target.llShowHideClick2 = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_click2, "field 'llShowHideClick2'", LinearLayout.class);
        target.tvDetailsMenuShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_details_menu_show_beans, "field 'tvDetailsMenuShowBeans'", TextView.class);
        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
        target.addSub = Utils.findRequiredViewAsType(source, R.id.add_sub, "field 'addSub'", AddSubUtils.class);
        target.llGoodDetailView3 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view3, "field 'llGoodDetailView3'", LinearLayout.class);
        target.ivCloseMenu = Utils.findRequiredViewAsType(source, R.id.iv_close_menu, "field 'ivCloseMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The reference is copied and cleared before the fields are nulled, so a repeated unbind
        // sees null and throws instead of running twice.
        MechanismGoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected after the activity is torn down; any
        // activity code that touches these fields afterwards gets null.
        target.cnbGoodDetail = null;
        target.tvGoodDetailName = null;
        target.tvBeansType = null;
        target.tvGoodDetailBeans = null;
        target.tvOrdersType = null;
        target.tvGoodDetailEvaluate = null;
        target.tvGoodDetailStock = null;
        target.llGoodDetailView1 = null;
        target.tvGoodDetailChooseClassify = null;
        target.tvGoodsPictureLook = null;
        target.btnGoodDetailAddShoppingCar = null;
        target.viewMiddleLine = null;
        target.btnGoodDetailCxchange = null;
        target.llGoodDetailView2 = null;
        target.llShowHideClick1 = null;
        target.llShowHideClick2 = null;
        target.tvDetailsMenuShowBeans = null;
        target.ivGoodsPic = null;
        target.addSub = null;
        target.llGoodDetailView3 = null;
        target.ivCloseMenu = null;
    }
}
