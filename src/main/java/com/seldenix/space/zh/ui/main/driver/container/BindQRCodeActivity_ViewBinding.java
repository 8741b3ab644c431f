/*
 * Binds views, looked up by resource id, to fields of a BindQRCodeActivity, and later clears those
 * fields. The one-argument constructor passes the activity's window decor view to the two-argument
 * constructor as the root to search. That constructor assigns four TextView fields and thirty-one
 * FrameLayoutContainer fields. unbind() may succeed only once after construction: it drops the
 * activity reference, then sets every field the constructor assigned back to null.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.FrameLayoutContainer;
import com.seldenix.space.zh3721.organization.R;

//货柜绑定二维码
public class BindQRCodeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null once unbind() has run, and that is how a second unbind()
     * is detected.
     */
    private BindQRCodeActivity target;

    @UiThread
    public BindQRCodeActivity_ViewBinding(BindQRCodeActivity target) {
        // The decor view is the search root, so the activity's layout must already be set when
        // this runs, or the required lookups below find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindQRCodeActivity_ViewBinding(BindQRCodeActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent under source, or the view is not of the
        // requested class, the call throws with the quoted field description in its message. The
        // layout and these fields therefore have to stay in step.
        target.mTxtGay = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine_gray, "field 'mTxtGay'", TextView.class);
        target.mTxtYellow = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine_yellow, "field 'mTxtYellow'", TextView.class);
        target.mTxtQrCodeName = Utils.findRequiredViewAsType(source, R.id.txt_bind_qr_code_name, "field 'mTxtQrCodeName'", TextView.class);
        target.mTxtQrCodeNum = Utils.findRequiredViewAsType(source, R.id.txt_bind_qr_code_num, "field 'mTxtQrCodeNum'", TextView.class);
        // Each FrameLayoutContainer field takes the digit suffix of its id, e.g. txtShow310 pairs
        // with txt_common_item_grid_cabine310. Adding a grid view means adding its line here and
        // its null assignment in unbind().
        target.txtShow11 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine11, "field 'txtShow11'", FrameLayoutContainer.class);
        target.txtShow12 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine12, "field 'txtShow12'", FrameLayoutContainer.class);
        target.txtShow13 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine13, "field 'txtShow13'", FrameLayoutContainer.class);
        target.txtShow14 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine14, "field 'txtShow14'", FrameLayoutContainer.class);
        target.txtShow15 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine15, "field 'txtShow15'", FrameLayoutContainer.class);
        target.txtShow16 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine16, "field 'txtShow16'", FrameLayoutContainer.class);
        target.txtShow17 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine17, "field 'txtShow17'", FrameLayoutContainer.class);
        target.txtShow18 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine18, "field 'txtShow18'", FrameLayoutContainer.class);
        target.txtShow19 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine19, "field 'txtShow19'", FrameLayoutContainer.class);
        target.txtShow21 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine21, "field 'txtShow21'", FrameLayoutContainer.class);
        target.txtShow22 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine22, "field 'txtShow22'", FrameLayoutContainer.class);
        target.txtShow23 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine23, "field 'txtShow23'", FrameLayoutContainer.class);
        target.txtShow31 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine31, "field 'txtShow31'", FrameLayoutContainer.class);
        target.txtShow32 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine32, "field 'txtShow32'", FrameLayoutContainer.class);
        target.txtShow33 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine33, "field 'txtShow33'", FrameLayoutContainer.class);
        target.txtShow34 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine34, "field 'txtShow34'", FrameLayoutContainer.class);
        target.txtShow35 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine35, "field 'txtShow35'", FrameLayoutContainer.class);
        target.txtShow36 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine36, "field 'txtShow36'", FrameLayoutContainer.class);
        target.txtShow37 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine37, "field 'txtShow37'", FrameLayoutContainer.class);
        target.txtShow38 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine38, "field 'txtShow38'", FrameLayoutContainer.class);
        target.txtShow39 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine39, "field 'txtShow39'", FrameLayoutContainer.class);
        target.txtShow310 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine310, "field 'txtShow310'", FrameLayoutContainer.class);
        target.txtShow41 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine41, "field 'txtShow41'", FrameLayoutContainer.class);
        target.txtShow42 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine42, "field 'txtShow42'", FrameLayoutContainer.class);
        target.txtShow43 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine43, "field 'txtShow43'", FrameLayoutContainer.class);
        target.txtShow51 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine51, "field 'txtShow51'", FrameLayoutContainer.class);
        target.txtShow52 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine52, "field 'txtShow52'", FrameLayoutContainer.class);
        target.txtShow53 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine53, "field 'txtShow53'", FrameLayoutContainer.class);
        target.txtShow54 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine54, "field 'txtShow54'", FrameLayoutContainer.class);
        target.txtShow55 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine55, "field 'txtShow55'", FrameLayoutContainer.class);
        target.txtShow56 = Utils.findRequiredViewAsType(source, R.id.txt_common_item_grid_cabine56, "field 'txtShow56'", FrameLayoutContainer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindQRCodeActivity target = this.target;
        // A second call throws rather than doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared; the clearing below works through
        // the local copy taken above.
        this.target = null;

        // Every field assigned in the constructor is nulled here, 35 in all. A field added to the
        // constructor but not here would keep its view referenced after unbinding.
        target.mTxtGay = null;
        target.mTxtYellow = null;
        target.mTxtQrCodeName = null;
        target.mTxtQrCodeNum = null;
        target.txtShow11 = null;
        target.txtShow12 = null;
        target.txtShow13 = null;
        target.txtShow14 = null;
        target.txtShow15 = null;
        target.txtShow16 = null;
        target.txtShow17 = null;
        target.txtShow18 = null;
        target.txtShow19 = null;
        target.txtShow21 = null;
        target.txtShow22 = null;
        target.txtShow23 = null;
        target.txtShow31 = null;
        target.txtShow32 = null;
        target.txtShow33 = null;
        target.txtShow34 = null;
        target.txtShow35 = null;
        target.txtShow36 = null;
        target.txtShow37 = null;
        target.txtShow38 = null;
        target.txtShow39 = null;
        target.txtShow310 = null;
        target.txtShow41 = null;
        target.txtShow42 = null;
        target.txtShow43 = null;
        target.txtShow51 = null;
        target.txtShow52 = null;
        target.txtShow53 = null;
        target.txtShow54 = null;
        target.txtShow55 = null;
        target.txtShow56 = null;
    }
}
