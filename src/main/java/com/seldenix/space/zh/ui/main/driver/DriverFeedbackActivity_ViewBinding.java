/*
 * Binds the eighteen view fields of DriverFeedbackActivity to widgets in its layout and releases
 * them again. The constructor resolves each field from an id under a root view. unbind() clears
 * the same eighteen fields and can run only once per binding. Both steps assign straight into the
 * activity's fields, so every field listed here must keep a matching id and type in the layout.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.organization.R;

public class DriverFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value here is the sign that the bindings
     * have already been cleared.
     */
    private DriverFeedbackActivity target;

    public DriverFeedbackActivity_ViewBinding(DriverFeedbackActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the same lookups can run against any view that contains the
     * layout.
     */
    public DriverFeedbackActivity_ViewBinding(DriverFeedbackActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class, and the quoted text names the field in that error, so a layout change that drops
        // or retypes a widget fails here rather than later with a null.
        target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_driver_feedback_store_name, "field 'mTxtStoreName'", TextView.class);
        target.mRbtIsInstall1 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_feedback_install_1, "field 'mRbtIsInstall1'", RadioButton.class);
        target.mRbtIsInstall2 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_feedback_install_2, "field 'mRbtIsInstall2'", RadioButton.class);
        target.mLlReson = Utils.findRequiredViewAsType(source, R.id.ll_driver_feedback_reson, "field 'mLlReson'", LinearLayout.class);
        target.mRbtGoodsShelves1 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_feedback_goods_shelves_1, "field 'mRbtGoodsShelves1'", RadioButton.class);
        target.mRbtGoodsShelves2 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_feedback_goods_shelves_2, "field 'mRbtGoodsShelves2'", RadioButton.class);
        target.mRbtInstallerer1 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_feedback_installers_1, "field 'mRbtInstallerer1'", RadioButton.class);
        target.mRbtInstallerer2 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_feedback_installers_2, "field 'mRbtInstallerer2'", RadioButton.class);
        target.mRbtMateriel1 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_feedback_materiel_1, "field 'mRbtMateriel1'", RadioButton.class);
        target.mRbtMateriel2 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_feedback_materiel_2, "field 'mRbtMateriel2'", RadioButton.class);
        target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_driver_feedback_input_memo, "field 'mEdtInput'", EditText.class);
        target.mTxtLocalAddress = Utils.findRequiredViewAsType(source, R.id.txt_driver_driver_feedback_locl_address, "field 'mTxtLocalAddress'", TextView.class);
        target.mAddImgPic = Utils.findRequiredViewAsType(source, R.id.img_drvier_feedback_pic, "field 'mAddImgPic'", ImageView.class);
        target.mRcyPicShow = Utils.findRequiredViewAsType(source, R.id.rcy_driver_feedback, "field 'mRcyPicShow'", RecyclerView.class);
        target.mImgViod = Utils.findRequiredViewAsType(source, R.id.img_drvier_feedback_viod, "field 'mImgViod'", ImageView.class);
        // The video player widget is bound like any other view; its field type must match the
        // player class used in the layout.
        target.mJzShow = Utils.findRequiredViewAsType(source, R.id.jz_diver_feedback_show, "field 'mJzShow'", JzvdStd.class);
        target.mTxtConfigmDeliverSure = Utils.findRequiredViewAsType(source, R.id.txt_driver_feedback_btn, "field 'mTxtConfigmDeliverSure'", TextView.class);
        // This field is typed as TextView even though its id starts with "edt"; an EditText still
        // passes the type check because it extends TextView.
        target.mTxtFeedBackReson = Utils.findRequiredViewAsType(source, R.id.edt_driver_feedback_reson, "field 'mTxtFeedBackReson'", TextView.class);
    }

    @Override
    public void unbind() {
        DriverFeedbackActivity target = this.target;
        // A second call fails loudly instead of silently doing nothing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call is rejected even though the
        // field reset below has already run.
        this.target = null;

        // Nulling every field leaves the activity with no references into the view tree; code
        // touching these fields after unbind must expect null.
        target.mTxtStoreName = null;
        target.mRbtIsInstall1 = null;
        target.mRbtIsInstall2 = null;
        target.mLlReson = null;
        target.mRbtGoodsShelves1 = null;
        target.mRbtGoodsShelves2 = null;
        target.mRbtInstallerer1 = null;
        target.mRbtInstallerer2 = null;
        target.mRbtMateriel1 = null;
        target.mRbtMateriel2 = null;
        target.mEdtInput = null;
        target.mTxtLocalAddress = null;
        target.mAddImgPic = null;
        target.mRcyPicShow = null;
        target.mImgViod = null;
        target.mJzShow = null;
        target.mTxtConfigmDeliverSure = null;
        target.mTxtFeedBackReson = null;
    }
}
