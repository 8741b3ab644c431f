/*
 * Looks up the purchase form's views by resource id and stores them straight into the activity's
 * fields, then clears them all on unbind. Each lookup is optional, so a layout may leave out any
 * option row and the matching field stays null. The activity therefore has to null-check each
 * field before use. The form has five option rows (kt, photo, roll, roll activity, banner), each a
 * check box with count and, for most, width and height inputs, plus a dm row and a buy button.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Holds the activity only between construction and unbind; unbind must run once, after which the
 * activity's view fields are null again.
 */
public final class ProductBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so its being null marks the bindings as already
   * cleared.
   */
  private ProductBuyActivity target;

  public ProductBuyActivity_ViewBinding(ProductBuyActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are written in declaration order; none of the lookups depends on another, so the order
   * has no effect on the result.
   */
  public ProductBuyActivity_ViewBinding(ProductBuyActivity target, View source) {
    this.target = target;

    // An optional lookup returns null when the id is missing, but still throws if the view found
    // is not a CheckBox.
    target.checkBoxKt = Utils.findOptionalViewAsType(source, R.id.check_kt, "field 'checkBoxKt'", CheckBox.class);
    target.ktWidth = Utils.findOptionalViewAsType(source, R.id.kt_width, "field 'ktWidth'", EditText.class);
    target.ktHeight = Utils.findOptionalViewAsType(source, R.id.kt_height, "field 'ktHeight'", EditText.class);
    target.ktCount = Utils.findOptionalViewAsType(source, R.id.kt_count, "field 'ktCount'", EditText.class);
    target.checkBoxPhoto = Utils.findOptionalViewAsType(source, R.id.check_photo, "field 'checkBoxPhoto'", CheckBox.class);
    target.photoWidth = Utils.findOptionalViewAsType(source, R.id.photo_width, "field 'photoWidth'", EditText.class);
    target.photoHeight = Utils.findOptionalViewAsType(source, R.id.photo_height, "field 'photoHeight'", EditText.class);
    target.photoCount = Utils.findOptionalViewAsType(source, R.id.photo_count, "field 'photoCount'", EditText.class);
    // The roll row has a count input only, with no width or height, unlike the other check box
    // rows.
    target.checkBoxRoll = Utils.findOptionalViewAsType(source, R.id.check_roll, "field 'checkBoxRoll'", CheckBox.class);
    target.rollCount = Utils.findOptionalViewAsType(source, R.id.roll_count, "field 'rollCount'", EditText.class);
    target.checkBoxRollActivity = Utils.findOptionalViewAsType(source, R.id.check_roll_activity, "field 'checkBoxRollActivity'", CheckBox.class);
    target.rollActivityWidth = Utils.findOptionalViewAsType(source, R.id.roll_activity_width, "field 'rollActivityWidth'", EditText.class);
    target.rollActivityHeight = Utils.findOptionalViewAsType(source, R.id.roll_activity_height, "field 'rollActivityHeight'", EditText.class);
    target.rollActivityCount = Utils.findOptionalViewAsType(source, R.id.roll_activity_count, "field 'rollActivityCount'", EditText.class);
    target.checkBoxBanner = Utils.findOptionalViewAsType(source, R.id.check_banner, "field 'checkBoxBanner'", CheckBox.class);
    target.bannerWidth = Utils.findOptionalViewAsType(source, R.id.banner_width, "field 'bannerWidth'", EditText.class);
    target.bannerHeight = Utils.findOptionalViewAsType(source, R.id.banner_height, "field 'bannerHeight'", EditText.class);
    target.bannerCount = Utils.findOptionalViewAsType(source, R.id.banner_count, "field 'bannerCount'", EditText.class);
    target.checkBoxDm = Utils.findOptionalViewAsType(source, R.id.check_dm, "field 'checkBoxDm'", CheckBox.class);
    // The dm row uses a radio group with three buttons instead of width and height inputs.
    target.dmGroup = Utils.findOptionalViewAsType(source, R.id.dm_group, "field 'dmGroup'", RadioGroup.class);
    target.dmA4 = Utils.findOptionalViewAsType(source, R.id.dm_a4, "field 'dmA4'", RadioButton.class);
    target.dmA5 = Utils.findOptionalViewAsType(source, R.id.dm_a5, "field 'dmA5'", RadioButton.class);
    target.dmOther = Utils.findOptionalViewAsType(source, R.id.dm_other, "field 'dmOther'", RadioButton.class);
    // This free-text input sits next to the "other" button, so it is bound separately from the
    // group and its buttons.
    target.dmOtherEt = Utils.findOptionalViewAsType(source, R.id.dm_other_et, "field 'dmOtherEt'", EditText.class);
    target.dmCount = Utils.findOptionalViewAsType(source, R.id.dm_count, "field 'dmCount'", EditText.class);
    // The buy button gets no click listener here; any handler has to be attached by the activity
    // itself.
    target.buyBtn = Utils.findOptionalViewAsType(source, R.id.btn_buy, "field 'buyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first so the check and the clearing below use the same
    // reference.
    ProductBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field before nulling the views, so a repeat call fails at the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no views after
    // unbind; a new field needs a line in both places.
    target.checkBoxKt = null;
    target.ktWidth = null;
    target.ktHeight = null;
    target.ktCount = null;
    target.checkBoxPhoto = null;
    target.photoWidth = null;
    target.photoHeight = null;
    target.photoCount = null;
    target.checkBoxRoll = null;
    target.rollCount = null;
    target.checkBoxRollActivity = null;
    target.rollActivityWidth = null;
    target.rollActivityHeight = null;
    target.rollActivityCount = null;
    target.checkBoxBanner = null;
    target.bannerWidth = null;
    target.bannerHeight = null;
    target.bannerCount = null;
    target.checkBoxDm = null;
    target.dmGroup = null;
    target.dmA4 = null;
    target.dmA5 = null;
    target.dmOther = null;
    target.dmOtherEt = null;
    target.dmCount = null;
    target.buyBtn = null;
  }
}
