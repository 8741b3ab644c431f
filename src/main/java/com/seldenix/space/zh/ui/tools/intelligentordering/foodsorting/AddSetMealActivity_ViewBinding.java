/*
 * Wires forty-two views from AddSetMealActivity's layout into fields of that activity, and clears
 * them on unbind. Many ids match those used by the AddCommonFoodActivity binder in this package,
 * such as the type, name, price, switch-pair, save and exchange ids. Others are specific to set
 * meals: a set-meal list, a sort row, a quantity control and an add-good row. Binding must follow
 * setContentView because every lookup is required. unbind may run once per binding.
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

import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

public class AddSetMealActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is nulled by unbind, and a repeated unbind call detects that null and
     * throws.
     */
    private AddSetMealActivity target;

    /**
     * Delegates with the window's decor view as root, so lookups span the whole window, and the
     * layout must already be set.
     */
    public AddSetMealActivity_ViewBinding(AddSetMealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the lookups can search a given subtree. Every id below must exist
     * inside it.
     */
    public AddSetMealActivity_ViewBinding(AddSetMealActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, if
        // its id is missing or the view has the wrong class. Earlier assignments are not undone on
        // failure.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.trType = Utils.findRequiredViewAsType(source, R.id.tr_type, "field 'trType'", TableRow.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.trName = Utils.findRequiredViewAsType(source, R.id.tr_name, "field 'trName'", TableRow.class);
        // tvPrice is bound as EditText, so the view with id tv_price must be editable. The same
        // holds for etDesc, tvSalePrice and etFocus.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
        target.ibPicture = Utils.findRequiredViewAsType(source, R.id.ib_picture, "field 'ibPicture'", ImageView.class);
        target.tvTaocanType = Utils.findRequiredViewAsType(source, R.id.tv_taocan_type, "field 'tvTaocanType'", TextView.class);
        target.tvChooseSetmeal = Utils.findRequiredViewAsType(source, R.id.tv_choose_setmeal, "field 'tvChooseSetmeal'", TextView.class);
        // Bound through findRequiredView, which checks presence only and returns a plain View, so
        // no view type is enforced for view_line.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The quantity control must be an AddSubUtils2 from the addsubutils library, or the cast
        // check throws.
        target.asuNumber = Utils.findRequiredViewAsType(source, R.id.asu_number, "field 'asuNumber'", AddSubUtils2.class);
        target.trNumber = Utils.findRequiredViewAsType(source, R.id.tr_number, "field 'trNumber'", TableRow.class);
        target.trAddGood = Utils.findRequiredViewAsType(source, R.id.tr_add_good, "field 'trAddGood'", TableRow.class);
        target.stRequired = Utils.findRequiredViewAsType(source, R.id.st_required, "field 'stRequired'", Switch.class);
        target.btnRequired = Utils.findRequiredViewAsType(source, R.id.btn_required, "field 'btnRequired'", Button.class);
        target.stActivity = Utils.findRequiredViewAsType(source, R.id.st_activity, "field 'stActivity'", Switch.class);
        target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", Button.class);
        target.stTheKitchenPrinter = Utils.findRequiredViewAsType(source, R.id.st_the_kitchen_printer, "field 'stTheKitchenPrinter'", Switch.class);
        target.btnTheKitchenPrinter = Utils.findRequiredViewAsType(source, R.id.btn_the_kitchen_printer, "field 'btnTheKitchenPrinter'", Button.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.btnSaveContinue = Utils.findRequiredViewAsType(source, R.id.btn_save_continue, "field 'btnSaveContinue'", Button.class);
        // mlvShowSetMeal and mlvExchange both require the project's MyListView type rather than a
        // stock ListView.
        target.mlvShowSetMeal = Utils.findRequiredViewAsType(source, R.id.mlv_show_set_meal, "field 'mlvShowSetMeal'", MyListView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        // Unlike trLabel in the common-food binder, trPrice here is a TableRow, matching the other
        // tr rows bound in this class.
        target.trPrice = Utils.findRequiredViewAsType(source, R.id.tr_price, "field 'trPrice'", TableRow.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", EditText.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.tvGiveBeans = Utils.findRequiredViewAsType(source, R.id.tv_give_beans, "field 'tvGiveBeans'", TextView.class);
        target.rlSalePrice = Utils.findRequiredViewAsType(source, R.id.rl_sale_price, "field 'rlSalePrice'", RelativeLayout.class);
        target.etFocus = Utils.findRequiredViewAsType(source, R.id.et_focus, "field 'etFocus'", EditText.class);
        target.scvSetMeal = Utils.findRequiredViewAsType(source, R.id.scv_set_meal, "field 'scvSetMeal'", ScrollView.class);
        target.ivClosed = Utils.findRequiredViewAsType(source, R.id.iv_closed, "field 'ivClosed'", ImageView.class);
        target.stExchange = Utils.findRequiredViewAsType(source, R.id.st_exchange, "field 'stExchange'", Switch.class);
        target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", Button.class);
        // Like viewLine, this uses the untyped lookup, so only the presence of tv_line_exchange is
        // checked.
        target.tvLineExchange = Utils.findRequiredView(source, R.id.tv_line_exchange, "field 'tvLineExchange'");
        target.tvAddExchangGood = Utils.findRequiredViewAsType(source, R.id.tv_add_exchang_good, "field 'tvAddExchangGood'", TextView.class);
        target.mlvExchange = Utils.findRequiredViewAsType(source, R.id.mlv_exchange, "field 'mlvExchange'", MyListView.class);
        target.tvTotalBeans = Utils.findRequiredViewAsType(source, R.id.tv_total_beans, "field 'tvTotalBeans'", TextView.class);
        target.llShowExchange = Utils.findRequiredViewAsType(source, R.id.ll_show_exchange, "field 'llShowExchange'", LinearLayout.class);
        target.llExchanggeShow1 = Utils.findRequiredViewAsType(source, R.id.ll_exchangge_show1, "field 'llExchanggeShow1'", LinearLayout.class);
        target.llExchanggeShow2 = Utils.findRequiredViewAsType(source, R.id.ll_exchangge_show2, "field 'llExchanggeShow2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Takes the activity into a local and nulls the stored reference first, so a second unbind
        // call throws instead of clearing again.
        AddSetMealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all forty-two fields in binding order, so the activity stops referencing the views
        // once the binding is released.
        target.tvType = null;
        target.trType = null;
        target.tvName = null;
        target.trName = null;
        target.tvPrice = null;
        target.ibPicture = null;
        target.tvTaocanType = null;
        target.tvChooseSetmeal = null;
        target.viewLine = null;
        target.asuNumber = null;
        target.trNumber = null;
        target.trAddGood = null;
        target.stRequired = null;
        target.btnRequired = null;
        target.stActivity = null;
        target.btnActivity = null;
        target.stTheKitchenPrinter = null;
        target.btnTheKitchenPrinter = null;
        target.etDesc = null;
        target.btnSave = null;
        target.btnSaveContinue = null;
        target.mlvShowSetMeal = null;
        target.tvSort = null;
        target.llSort = null;
        target.trPrice = null;
        target.tv = null;
        target.tvSalePrice = null;
        target.llShow = null;
        target.tvGiveBeans = null;
        target.rlSalePrice = null;
        target.etFocus = null;
        target.scvSetMeal = null;
        target.ivClosed = null;
        target.stExchange = null;
        target.btnExchange = null;
        target.tvLineExchange = null;
        target.tvAddExchangGood = null;
        target.mlvExchange = null;
        target.tvTotalBeans = null;
        target.llShowExchange = null;
        target.llExchanggeShow1 = null;
        target.llExchanggeShow2 = null;
    }
}
