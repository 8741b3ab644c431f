/*
 * Wires forty-four views from AddCommonFoodActivity's layout into fields of that activity, and
 * drops them again on unbind. Construction must happen after the layout is attached, because every
 * view is required and a missing or mistyped one aborts binding with an exception. The views
 * include name, price, description and label rows, several switch-and-button pairs, save buttons,
 * and a section of exchange views with a list and a beans total. unbind is single-use: it clears
 * the stored activity first and then nulls every field, so a second call throws.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

public class AddCommonFoodActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound. unbind sets it to null, and a later unbind call checks for
     * that null to reject the repeat.
     */
    private AddCommonFoodActivity target;

    /**
     * Searches from the window's decor view, so the activity must have called setContentView
     * before this constructor runs or the required lookups fail.
     */
    public AddCommonFoodActivity_ViewBinding(AddCommonFoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view so that the lookups can be limited to a subtree instead of the
     * whole window.
     */
    public AddCommonFoodActivity_ViewBinding(AddCommonFoodActivity target, View source) {
        this.target = target;

        // Every findRequiredViewAsType call throws IllegalStateException, naming the field from
        // the quoted text, when the id is absent or the view is not assignable to the given class.
        // Fields before a failing line stay set.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.trType = Utils.findRequiredViewAsType(source, R.id.tr_type, "field 'trType'", TableRow.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.trName = Utils.findRequiredViewAsType(source, R.id.tr_name, "field 'trName'", TableRow.class);
        // tvPrice is bound as EditText, not TextView, so the view with id tv_price must be
        // editable. tvDesc, tvSalePrice and etFocus follow the same rule.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
        target.ibPicture = Utils.findRequiredViewAsType(source, R.id.ib_picture, "field 'ibPicture'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        // trLabel is bound as LinearLayout while most other tr rows are TableRow, so the view with
        // id tr_label must be a LinearLayout or binding throws.
        target.trLabel = Utils.findRequiredViewAsType(source, R.id.tr_label, "field 'trLabel'", LinearLayout.class);
        target.tvCharacteristic = Utils.findRequiredViewAsType(source, R.id.tv_characteristic, "field 'tvCharacteristic'", TextView.class);
        target.trCharacteristic = Utils.findRequiredViewAsType(source, R.id.tr_characteristic, "field 'trCharacteristic'", TableRow.class);
        target.tvPropertySettings = Utils.findRequiredViewAsType(source, R.id.tv_property_settings, "field 'tvPropertySettings'", TextView.class);
        target.trPropertySettings = Utils.findRequiredViewAsType(source, R.id.tr_property_settings, "field 'trPropertySettings'", TableRow.class);
        target.tvMultiSpecificationSetting = Utils.findRequiredViewAsType(source, R.id.tv_multi_specification_setting, "field 'tvMultiSpecificationSetting'", TextView.class);
        // trMultiSpecificationSetting and tlSpecifications are both expected as LinearLayout, so a
        // TableRow or TableLayout under these ids would fail the type check.
        target.trMultiSpecificationSetting = Utils.findRequiredViewAsType(source, R.id.tr_multi_specification_setting, "field 'trMultiSpecificationSetting'", LinearLayout.class);
        target.tlSpecifications = Utils.findRequiredViewAsType(source, R.id.tl_specifications, "field 'tlSpecifications'", LinearLayout.class);
        // Three Switch and Button pairs are bound here: required, activity and kitchen printer.
        // Each switch and its button come from separate ids, and both must exist.
        target.stRequired = Utils.findRequiredViewAsType(source, R.id.st_required, "field 'stRequired'", Switch.class);
        target.btnRequired = Utils.findRequiredViewAsType(source, R.id.btn_required, "field 'btnRequired'", Button.class);
        target.stActivity = Utils.findRequiredViewAsType(source, R.id.st_activity, "field 'stActivity'", Switch.class);
        target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", Button.class);
        target.stTheKitchenPrinter = Utils.findRequiredViewAsType(source, R.id.st_the_kitchen_printer, "field 'stTheKitchenPrinter'", Switch.class);
        target.btnTheKitchenPrinter = Utils.findRequiredViewAsType(source, R.id.btn_the_kitchen_printer, "field 'btnTheKitchenPrinter'", Button.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.btnSaveContinue = Utils.findRequiredViewAsType(source, R.id.btn_save_continue, "field 'btnSaveContinue'", Button.class);
        target.llPropertys = Utils.findRequiredViewAsType(source, R.id.ll_propertys, "field 'llPropertys'", LinearLayout.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", EditText.class);
        target.trPrice = Utils.findRequiredViewAsType(source, R.id.tr_price, "field 'trPrice'", TableRow.class);
        target.rlSalePrice = Utils.findRequiredViewAsType(source, R.id.rl_sale_price, "field 'rlSalePrice'", RelativeLayout.class);
        target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
        target.etFocus = Utils.findRequiredViewAsType(source, R.id.et_focus, "field 'etFocus'", EditText.class);
        target.scvRoot = Utils.findRequiredViewAsType(source, R.id.scv_root, "field 'scvRoot'", ScrollView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.tvGiveBeans = Utils.findRequiredViewAsType(source, R.id.tv_give_beans, "field 'tvGiveBeans'", TextView.class);
        target.ivClosed = Utils.findRequiredViewAsType(source, R.id.iv_closed, "field 'ivClosed'", ImageView.class);
        target.stExchange = Utils.findRequiredViewAsType(source, R.id.st_exchange, "field 'stExchange'", Switch.class);
        target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", Button.class);
        // The view with id mlv_exchange must be a MyListView or a subclass of it. A plain ListView
        // under that id fails the type check.
        target.mlvExchange = Utils.findRequiredViewAsType(source, R.id.mlv_exchange, "field 'mlvExchange'", MyListView.class);
        target.tvAddExchangGood = Utils.findRequiredViewAsType(source, R.id.tv_add_exchang_good, "field 'tvAddExchangGood'", TextView.class);
        target.tvTotalBeans = Utils.findRequiredViewAsType(source, R.id.tv_total_beans, "field 'tvTotalBeans'", TextView.class);
        target.llShowExchange = Utils.findRequiredViewAsType(source, R.id.ll_show_exchange, "field 'llShowExchange'", LinearLayout.class);
        // findRequiredView only checks that the id exists and returns a plain View, so any view
        // type carrying tv_line_exchange is accepted here.
        target.tvLineExchange = Utils.findRequiredView(source, R.id.tv_line_exchange, "field 'tvLineExchange'");
        target.llExchanggeShow1 = Utils.findRequiredViewAsType(source, R.id.ll_exchangge_show1, "field 'llExchanggeShow1'", LinearLayout.class);
        target.llExchanggeShow2 = Utils.findRequiredViewAsType(source, R.id.ll_exchangge_show2, "field 'llExchanggeShow2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the bound activity into a local and nulls the field before touching the views, so
        // a second call sees null and throws IllegalStateException.
        AddCommonFoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all forty-four fields in the order they were bound, so the activity no longer
        // holds references to these views after unbinding.
        target.tvType = null;
        target.trType = null;
        target.tvName = null;
        target.trName = null;
        target.tvPrice = null;
        target.ibPicture = null;
        target.tvDesc = null;
        target.tvLabel = null;
        target.trLabel = null;
        target.tvCharacteristic = null;
        target.trCharacteristic = null;
        target.tvPropertySettings = null;
        target.trPropertySettings = null;
        target.tvMultiSpecificationSetting = null;
        target.trMultiSpecificationSetting = null;
        target.tlSpecifications = null;
        target.stRequired = null;
        target.btnRequired = null;
        target.stActivity = null;
        target.btnActivity = null;
        target.stTheKitchenPrinter = null;
        target.btnTheKitchenPrinter = null;
        target.btnSave = null;
        target.btnSaveContinue = null;
        target.llPropertys = null;
        target.tvSalePrice = null;
        target.trPrice = null;
        target.rlSalePrice = null;
        target.llActivity = null;
        target.etFocus = null;
        target.scvRoot = null;
        target.tv = null;
        target.llShow = null;
        target.tvGiveBeans = null;
        target.ivClosed = null;
        target.stExchange = null;
        target.btnExchange = null;
        target.mlvExchange = null;
        target.tvAddExchangGood = null;
        target.tvTotalBeans = null;
        target.llShowExchange = null;
        target.tvLineExchange = null;
        target.llExchanggeShow1 = null;
        target.llExchanggeShow2 = null;
    }
}
