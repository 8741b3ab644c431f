/*
 * Connects the views of MerchantUpdateAddressMangerActivity to its fields and releases them. The
 * constructor looks up seventeen views by id: a confirm button, five EditTexts, an ImageView, a
 * CheckBox, three ListViews, three TextViews, a LinearLayout, a ConstraintLayout and one more
 * TextView, assigning each to the field named in its description string. unbind clears the same
 * seventeen fields and the stored target, so the activity stops holding those views.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already released.
 */
public class MerchantUpdateAddressMangerActivity_ViewBinding implements Unbinder {
  private MerchantUpdateAddressMangerActivity target;

  public MerchantUpdateAddressMangerActivity_ViewBinding(
      MerchantUpdateAddressMangerActivity target) {
    // The decor view is used as the search root, so any view in the window's layout can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantUpdateAddressMangerActivity_ViewBinding(MerchantUpdateAddressMangerActivity target,
      View source) {
    // Each findRequiredViewAsType call fails with an exception if its id is absent from the
    // inflated layout or the view there is not of the stated class; for example, a layout that
    // defines tv_receving_address_choose_area as a plain TextView would fail here because the
    // field expects an EditText.
    this.target = target;

    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
    target.tvRecevingAddressChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_receving_address_choose_area, "field 'tvRecevingAddressChooseArea'", EditText.class);
    target.imgAddPeople = Utils.findRequiredViewAsType(source, R.id.img_add_people, "field 'imgAddPeople'", ImageView.class);
    target.etRecevingAddressChooseAddr = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_addr, "field 'etRecevingAddressChooseAddr'", EditText.class);
    target.etRecevingAddressChooseName = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_name, "field 'etRecevingAddressChooseName'", EditText.class);
    target.etRecevingAddressChoosePhone = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_phone, "field 'etRecevingAddressChoosePhone'", EditText.class);
    target.etRecevingAddressChooseEmail = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_email, "field 'etRecevingAddressChooseEmail'", EditText.class);
    target.cbRecevingAddressChooseDefault = Utils.findRequiredViewAsType(source, R.id.cb_receving_address_choose_default, "field 'cbRecevingAddressChooseDefault'", CheckBox.class);
    // The three ListViews for the province, city and district ids and the three matching *_show
    // TextViews are bound separately, so a layout must supply all six ids.
    target.lvAreaProvice = Utils.findRequiredViewAsType(source, R.id.lv_area_provice, "field 'lvAreaProvice'", ListView.class);
    target.lvAreaCity = Utils.findRequiredViewAsType(source, R.id.lv_area_city, "field 'lvAreaCity'", ListView.class);
    target.lvAreaDistrict = Utils.findRequiredViewAsType(source, R.id.lv_area_district, "field 'lvAreaDistrict'", ListView.class);
    target.tvAddressProvinceShow = Utils.findRequiredViewAsType(source, R.id.tv_address_province_show, "field 'tvAddressProvinceShow'", TextView.class);
    target.tvAddressCityShow = Utils.findRequiredViewAsType(source, R.id.tv_address_city_show, "field 'tvAddressCityShow'", TextView.class);
    target.tvAddressDistrictShow = Utils.findRequiredViewAsType(source, R.id.tv_address_district_show, "field 'tvAddressDistrictShow'", TextView.class);
    target.llAddressShow1 = Utils.findRequiredViewAsType(source, R.id.ll_address_show1, "field 'llAddressShow1'", LinearLayout.class);
    // The prl_address_show_menu view must be a ConstraintLayout from androidx, not another layout
    // class, or this lookup fails.
    target.prlAddressShowMenu = Utils.findRequiredViewAsType(source, R.id.prl_address_show_menu, "field 'prlAddressShowMenu'", ConstraintLayout.class);
    target.tvDeleteAddr = Utils.findRequiredViewAsType(source, R.id.tv_delete_addr, "field 'tvDeleteAddr'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantUpdateAddressMangerActivity target = this.target;
    // A repeat call throws IllegalStateException; target is cleared before the fields are, so a
    // second unbind is always detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, which leaves the activity with no
    // references to its views after unbind.
    target.btnPersonalCenterReceivingAddrConfirm = null;
    target.tvRecevingAddressChooseArea = null;
    target.imgAddPeople = null;
    target.etRecevingAddressChooseAddr = null;
    target.etRecevingAddressChooseName = null;
    target.etRecevingAddressChoosePhone = null;
    target.etRecevingAddressChooseEmail = null;
    target.cbRecevingAddressChooseDefault = null;
    target.lvAreaProvice = null;
    target.lvAreaCity = null;
    target.lvAreaDistrict = null;
    target.tvAddressProvinceShow = null;
    target.tvAddressCityShow = null;
    target.tvAddressDistrictShow = null;
    target.llAddressShow1 = null;
    target.prlAddressShowMenu = null;
    target.tvDeleteAddr = null;
  }
}
