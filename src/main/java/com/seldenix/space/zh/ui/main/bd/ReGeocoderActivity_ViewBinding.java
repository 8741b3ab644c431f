/*
 * Works through ButterKnife's Unbinder contract. One constructor call fills twenty view fields of
 * the target from a root view, and unbind sets the same fields back to null, so the activity stops
 * holding its views. The lookups and the clearing list the same fields in the same order, so a new
 * bound field has to be added to both. Binding fails fast: the first missing or mistyped view
 * throws, and the fields bound before it stay set.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds ReGeocoderActivity's annotated view fields to the views in its layout, and clears them
 * again on unbind.
 */
public class ReGeocoderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; unbind sets it to null.
     */
    private ReGeocoderActivity target;

    public ReGeocoderActivity_ViewBinding(ReGeocoderActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns straight to the target's fields, so those fields cannot be private.
     */
    public ReGeocoderActivity_ViewBinding(ReGeocoderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", EditText.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.btnLocationOk = Utils.findRequiredViewAsType(source, R.id.btn_location_ok, "field 'btnLocationOk'", Button.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
        // The field names and view ids do not match here: llAddressShow maps to ll_address_show11,
        // and the province, city and district views below map to ids ending in 1. A renamed id in
        // the layout has to be matched in this line.
        target.llAddressShow = Utils.findRequiredViewAsType(source, R.id.ll_address_show11, "field 'llAddressShow'", LinearLayout.class);
        target.tvCurrentCityName = Utils.findRequiredViewAsType(source, R.id.tv_current_city_name, "field 'tvCurrentCityName'", TextView.class);
        target.tvAddressProvinceShow = Utils.findRequiredViewAsType(source, R.id.tv_address_province_show1, "field 'tvAddressProvinceShow'", TextView.class);
        target.tvAddressCityShow = Utils.findRequiredViewAsType(source, R.id.tv_address_city_show1, "field 'tvAddressCityShow'", TextView.class);
        target.tvAddressDistrictShow = Utils.findRequiredViewAsType(source, R.id.tv_address_district_show1, "field 'tvAddressDistrictShow'", TextView.class);
        target.lvAreaProvice = Utils.findRequiredViewAsType(source, R.id.lv_area_provice1, "field 'lvAreaProvice'", ListView.class);
        target.lvAreaCity = Utils.findRequiredViewAsType(source, R.id.lv_area_city1, "field 'lvAreaCity'", ListView.class);
        target.lvAreaDistrict = Utils.findRequiredViewAsType(source, R.id.lv_area_district1, "field 'lvAreaDistrict'", ListView.class);
        // The layout has to use exactly this androidx percent layout class, or the typed lookup
        // throws.
        target.prlAddressShowMenu = Utils.findRequiredViewAsType(source, R.id.prl_address_show_menu1, "field 'prlAddressShowMenu'", PercentRelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local first, so its fields can still be cleared after the
        // member has been set to null.
        ReGeocoderActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound. Any access to them after unbind
        // finds null.
        target.map = null;
        target.ivRefresh = null;
        target.keyWord = null;
        target.ivLocation = null;
        target.btnLocationOk = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.llInput = null;
        target.rlTop = null;
        target.ivSpeed = null;
        target.activityMain = null;
        target.llAddressShow = null;
        target.tvCurrentCityName = null;
        target.tvAddressProvinceShow = null;
        target.tvAddressCityShow = null;
        target.tvAddressDistrictShow = null;
        target.lvAreaProvice = null;
        target.lvAreaCity = null;
        target.lvAreaDistrict = null;
        target.prlAddressShowMenu = null;
    }
}
