/*
 * Binds thirty fields of a SignOutActivity to the views with matching ids in its layout, and
 * releases them again. Construction finds and casts every view at once. unbind nulls the same
 * thirty fields and drops the stored target. The binding can be used once: after unbind the target
 * reference is gone, and a second call throws.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

/**
 * Implements Unbinder so whoever holds this object can release all the view references with one
 * unbind call.
 */
public class SignOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the only record of which activity's fields to
   * clear.
   */
  private SignOutActivity target;

  public SignOutActivity_ViewBinding(SignOutActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public SignOutActivity_ViewBinding(SignOutActivity target, View source) {
    // The target is stored before any lookup; if a lookup throws, the object is never returned and
    // so cannot be unbound.
    this.target = target;

    // Each call finds the view by id under source and casts it; the quoted text names the field in
    // the exception thrown when the id is missing or the type does not match.
    target.mLlZhuoNum = Utils.findRequiredViewAsType(source, R.id.ll_sign_out_turnover_et, "field 'mLlZhuoNum'", LinearLayout.class);
    target.mEdtZhuoNum = Utils.findRequiredViewAsType(source, R.id.edt_sign_out_zhou_num, "field 'mEdtZhuoNum'", EditText.class);
    target.mLlXianTuiShop = Utils.findRequiredViewAsType(source, R.id.ll_sigin_out_xiantui_shaop, "field 'mLlXianTuiShop'", LinearLayout.class);
    target.mEdtXianDui = Utils.findRequiredViewAsType(source, R.id.edt_sigin_out_xiantui_shaop, "field 'mEdtXianDui'", EditText.class);
    target.mLlDaoGaoYeJi = Utils.findRequiredViewAsType(source, R.id.ll_sigin_out_daogou_yeji, "field 'mLlDaoGaoYeJi'", LinearLayout.class);
    target.mEdtXiaoFeiAmount = Utils.findRequiredViewAsType(source, R.id.edt_sigin_out_xiaofei, "field 'mEdtXiaoFeiAmount'", EditText.class);
    target.mEdtChongZhiAmount = Utils.findRequiredViewAsType(source, R.id.edt_sigin_out_chongzhi, "field 'mEdtChongZhiAmount'", EditText.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_sign_out_name, "field 'mTxtName'", TextView.class);
    target.mTxtSiginOutTime = Utils.findRequiredViewAsType(source, R.id.txt_sigin_out_time, "field 'mTxtSiginOutTime'", TextView.class);
    target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_sigin_out_shop_store_name, "field 'mTxtStoreName'", TextView.class);
    // None of these lookups depends on another, so entries can be reordered or added, as long as
    // unbind clears the same set.
    target.mEdtYingYeAmount = Utils.findRequiredViewAsType(source, R.id.edt_sigin_out_turnover_et, "field 'mEdtYingYeAmount'", EditText.class);
    target.mEdtPeiXunContent = Utils.findRequiredViewAsType(source, R.id.edt_sigin_out_train_et, "field 'mEdtPeiXunContent'", EditText.class);
    target.mEdtFanKuiContent = Utils.findRequiredViewAsType(source, R.id.edt_sigin_out_feedback_et, "field 'mEdtFanKuiContent'", EditText.class);
    target.mEdtYouHuaContent = Utils.findRequiredViewAsType(source, R.id.edt_sigin_out_suggest_et, "field 'mEdtYouHuaContent'", EditText.class);
    target.mEdtBeiZhu = Utils.findRequiredViewAsType(source, R.id.edt_sigin_out_remarks_et, "field 'mEdtBeiZhu'", EditText.class);
    // mImgAdd and mBtnCommit reuse field names also bound in SignInActivity_ViewBinding, but here
    // they point at the sign-out ids.
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_sigin_out_pic_img, "field 'mImgAdd'", ImageView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_sigin_out_commit, "field 'mBtnCommit'", ShapeButton.class);
    target.mLlSiginOutTime = Utils.findRequiredViewAsType(source, R.id.ll_sigin_out_time, "field 'mLlSiginOutTime'", LinearLayout.class);
    // picture_recycler is the same id the sign-in binding looks up; each binding searches only its
    // own activity's views.
    target.pictureRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'pictureRecycler'", RecyclerView.class);
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'videoRecycler'", RecyclerView.class);
    target.tvUploadSoundRecording = Utils.findRequiredViewAsType(source, R.id.tv_upload_sound_recording, "field 'tvUploadSoundRecording'", TextView.class);
    target.llSignOutLuyinAdd = Utils.findRequiredViewAsType(source, R.id.ll_sign_out_luyin_add, "field 'llSignOutLuyinAdd'", LinearLayout.class);
    // The snake_case field names from here on must match the activity's field names exactly as
    // written.
    target.ll_sign_out_deal_num_et = Utils.findRequiredViewAsType(source, R.id.ll_sign_out_deal_num_et, "field 'll_sign_out_deal_num_et'", LinearLayout.class);
    target.edt_sign_out_deal_num = Utils.findRequiredViewAsType(source, R.id.edt_sign_out_deal_num, "field 'edt_sign_out_deal_num'", EditText.class);
    target.video_replenish_recycler = Utils.findRequiredViewAsType(source, R.id.video_replenish_recycler, "field 'video_replenish_recycler'", RecyclerView.class);
    target.video_clean_recycler = Utils.findRequiredViewAsType(source, R.id.video_clean_recycler, "field 'video_clean_recycler'", RecyclerView.class);
    target.img_dine_cashier_iv = Utils.findRequiredViewAsType(source, R.id.img_dine_cashier_iv, "field 'img_dine_cashier_iv'", ImageView.class);
    target.dine_cashier_recycler = Utils.findRequiredViewAsType(source, R.id.dine_cashier_recycler, "field 'dine_cashier_recycler'", RecyclerView.class);
    // ll_dine_ins_et is bound as a LinearLayout and edt_dine_ins_num as an EditText; changing
    // either view's type in the layout makes this cast fail at runtime.
    target.ll_dine_ins_et = Utils.findRequiredViewAsType(source, R.id.ll_dine_ins_et, "field 'll_dine_ins_et'", LinearLayout.class);
    target.edt_dine_ins_num = Utils.findRequiredViewAsType(source, R.id.edt_dine_ins_num, "field 'edt_dine_ins_num'", EditText.class);
  }

  @Override
  public void unbind() {
    SignOutActivity target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the guard above fires on any later call.
    this.target = null;

    // Every field bound in the constructor is set to null here, so the activity holds no views
    // after unbind; a field added to the constructor must be cleared here too.
    target.mLlZhuoNum = null;
    target.mEdtZhuoNum = null;
    target.mLlXianTuiShop = null;
    target.mEdtXianDui = null;
    target.mLlDaoGaoYeJi = null;
    target.mEdtXiaoFeiAmount = null;
    target.mEdtChongZhiAmount = null;
    target.mTxtName = null;
    target.mTxtSiginOutTime = null;
    target.mTxtStoreName = null;
    target.mEdtYingYeAmount = null;
    target.mEdtPeiXunContent = null;
    target.mEdtFanKuiContent = null;
    target.mEdtYouHuaContent = null;
    target.mEdtBeiZhu = null;
    target.mImgAdd = null;
    target.mBtnCommit = null;
    target.mLlSiginOutTime = null;
    target.pictureRecycler = null;
    target.videoRecycler = null;
    target.tvUploadSoundRecording = null;
    target.llSignOutLuyinAdd = null;
    target.ll_sign_out_deal_num_et = null;
    target.edt_sign_out_deal_num = null;
    target.video_replenish_recycler = null;
    target.video_clean_recycler = null;
    target.img_dine_cashier_iv = null;
    target.dine_cashier_recycler = null;
    target.ll_dine_ins_et = null;
    // Last field cleared; this list follows the constructor's order one for one.
    target.edt_dine_ins_num = null;
  }
}
