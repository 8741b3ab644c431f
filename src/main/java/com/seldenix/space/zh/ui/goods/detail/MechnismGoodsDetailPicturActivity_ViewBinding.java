/*
 * Binds the six views used by MechnismGoodsDetailPicturActivity, looking each one up by id under a
 * root view and writing it into the activity's matching field; unbind drops the activity reference
 * and nulls those fields. With one argument the root is the window's decor view, so the content
 * view must already be set. Each lookup throws if the id is missing or the view has another class.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class MechnismGoodsDetailPicturActivity_ViewBinding implements Unbinder {
    private MechnismGoodsDetailPicturActivity target;

    public MechnismGoodsDetailPicturActivity_ViewBinding(MechnismGoodsDetailPicturActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MechnismGoodsDetailPicturActivity_ViewBinding(MechnismGoodsDetailPicturActivity target, View source) {
        this.target = target;

        target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
        target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
        target.rbGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_details, "field 'rbGoodDetailPictureDetails'", RadioButton.class);
        target.rbGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_evaluate, "field 'rbGoodDetailPictureEvaluate'", RadioButton.class);
        target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
        target.llGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_picture_evaluate, "field 'llGoodDetailPictureEvaluate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MechnismGoodsDetailPicturActivity target = this.target;
        // A second unbind finds the reference already cleared and throws rather than running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views once the activity no longer needs them; code that
        // reads them after this gets null.
        target.llShareDetails = null;
        target.llGoodDetailView2 = null;
        target.rbGoodDetailPictureDetails = null;
        target.rbGoodDetailPictureEvaluate = null;
        target.scGoodDetailPictureDetails = null;
        target.llGoodDetailPictureEvaluate = null;
    }
}
