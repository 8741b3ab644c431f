/*
 * Connects the view fields of ApplicationMateriaRecoderDetailsActivity to its layout and later
 * releases them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor finds each id under the given root view, checks it against the field's
 * type and stores it, and throws if a view is missing or of another type. unbind nulls every field
 * and the stored target, so a second call to unbind is rejected.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ApplicationMateriaRecoderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind. A null value marks the bindings as
     * already cleared.
     */
    private ApplicationMateriaRecoderDetailsActivity target;

    public ApplicationMateriaRecoderDetailsActivity_ViewBinding(ApplicationMateriaRecoderDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found. It only succeeds after setContentView has inflated that layout.
        this(target, target.getWindow().getDecorView());
    }

    public ApplicationMateriaRecoderDetailsActivity_ViewBinding(ApplicationMateriaRecoderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup takes the id, a description naming the field for the error message, and the
        // expected class. A missing id or a wrong view type throws instead of leaving the field
        // null.
        target.rcyRecoderDetails = Utils.findRequiredViewAsType(source, R.id.recy_application_material_recoder_details_show, "field 'rcyRecoderDetails'", RecyclerView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_application_material_recoder_details_statue, "field 'txtState'", TextView.class);
        target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_type_num, "field 'txtTypeName'", TextView.class);
        target.txtTotalNum = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_total_num, "field 'txtTotalNum'", TextView.class);
        target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_store_name, "field 'txtStoreName'", TextView.class);
        target.txtApplayReson = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_applay_reson, "field 'txtApplayReson'", TextView.class);
        target.txtApplayTime = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_applay_time, "field 'txtApplayTime'", TextView.class);
        target.txtShenheTimeTitle = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_shenhe_time_title, "field 'txtShenheTimeTitle'", TextView.class);
        target.txtShenheTime = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_shenhe_time, "field 'txtShenheTime'", TextView.class);
        target.txtSijiName = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_siji_name, "field 'txtSijiName'", TextView.class);
        target.txtSijiNameTitle = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_siji_name_title, "field 'txtSijiNameTitle'", TextView.class);
        target.txtSiJiPhoneTitle = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_siji_phone_ttile, "field 'txtSiJiPhoneTitle'", TextView.class);
        target.txtSiJiPhone = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_siji_phone, "field 'txtSiJiPhone'", TextView.class);
        target.txtSongDaTimeTitle = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_songda_time_title, "field 'txtSongDaTimeTitle'", TextView.class);
        target.txtSongDaTime = Utils.findRequiredViewAsType(source, R.id.txt_applicaiton_matera_recoder_details_songda_time, "field 'txtSongDaTime'", TextView.class);
        target.txtReson = Utils.findRequiredViewAsType(source, R.id.txt_application_material_recoder_details_reson, "field 'txtReson'", TextView.class);

        target.tvRealMaterialTotalSpeciesNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_realMaterialTotalSpeciesNum_title, "field 'tvRealMaterialTotalSpeciesNumTitle'", TextView.class);
        target.tvRealMaterialTotalSpeciesNum = Utils.findRequiredViewAsType(source, R.id.tv_realMaterialTotalSpeciesNum, "field 'tvRealMaterialTotalSpeciesNum'", TextView.class);
        target.tvRealMaterialTotalPieceNum = Utils.findRequiredViewAsType(source, R.id.tv_realMaterialTotalPieceNum, "field 'tvRealMaterialTotalPieceNum'", TextView.class);
        // This block is a ConstraintLayout rather than a TextView like the other fields, so its
        // lookup names that class.
        target.constraintRealMaterialTotal = Utils.findRequiredViewAsType(source, R.id.constraint_realMaterialTotal, "field 'constraintRealMaterialTotal'", ConstraintLayout.class);

    }

    @Override
    public void unbind() {
        // Copies the target into a local so the field can be cleared before the views are released
        // through that local.
        ApplicationMateriaRecoderDetailsActivity target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views. Any code that touches
        // these fields afterwards, such as a late initData call, sees null.
        target.rcyRecoderDetails = null;
        target.txtState = null;
        target.txtTypeName = null;
        target.txtTotalNum = null;
        target.txtStoreName = null;
        target.txtApplayReson = null;
        target.txtApplayTime = null;
        target.txtShenheTimeTitle = null;
        target.txtShenheTime = null;
        target.txtSijiName = null;
        target.txtSijiNameTitle = null;
        target.txtSiJiPhoneTitle = null;
        target.txtSiJiPhone = null;
        target.txtSongDaTimeTitle = null;
        target.txtSongDaTime = null;
        target.txtReson = null;

        target.tvRealMaterialTotalSpeciesNumTitle = null;
        target.tvRealMaterialTotalSpeciesNum = null;
        target.tvRealMaterialTotalPieceNum = null;
        target.constraintRealMaterialTotal = null;

    }
}
