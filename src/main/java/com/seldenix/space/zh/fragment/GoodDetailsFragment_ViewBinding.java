/*
 * Wires forty-seven view fields of GoodDetailsFragment to views in its inflated layout and
 * releases them again. The constructor looks each one up by id and assigns it straight to the
 * fragment's field. unbind sets the same fields back to null, so any of them read after unbind is
 * null. unbind can run once per binding.
 */
package com.seldenix.space.zh.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.seldenix.space.zh.view.Banner;
import com.seldenix.space.zh.view.EasyCountDown3SpikeTextureView;
import com.seldenix.space.zh.view.EasyCountDownSpikeTextureView;
import com.seldenix.space.zh.view.PageScrollView;
import com.seldenix.space.zh.view.PullUpToLoadMore;
import com.seldenix.space.zh.view.SDAdaptiveTextView;
import com.seldenix.space.zh3721.organization.R;

public class GoodDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; it is the only state the binding
   * keeps.
   */
  private GoodDetailsFragment target;

  /**
   * Each lookup is required: a missing id or a view of another class aborts the whole binding with
   * an exception that names the field, so fields after the failing one stay unassigned.
   */
  public GoodDetailsFragment_ViewBinding(GoodDetailsFragment target, View source) {
    this.target = target;

    target.llShowGood = Utils.findRequiredViewAsType(source, R.id.ll_show_good, "field 'llShowGood'", LinearLayout.class);
    // tvGoodDetailName is cast to SDAdaptiveTextView, so the fragment field must be that class or
    // a supertype of it.
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", SDAdaptiveTextView.class);
    target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);
    target.tvGoodDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_evaluate, "field 'tvGoodDetailEvaluate'", TextView.class);
    target.llCanshu = Utils.findRequiredViewAsType(source, R.id.ll_canshu, "field 'llCanshu'", LinearLayout.class);
    target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
    // ll_share_details is also bound by GoodDetailPicFragment's binding; each fragment gets the
    // view from its own root.
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.tvGoodShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_show_info, "field 'tvGoodShowInfo'", TextView.class);
    // Custom views such as Banner and the two countdown views are cast to their own classes, so
    // the layout must declare exactly these or subclasses.
    target.bannerVm = Utils.findRequiredViewAsType(source, R.id.banner_vm, "field 'bannerVm'", Banner.class);
    target.tvSpikePrice = Utils.findRequiredViewAsType(source, R.id.tv_spike_price, "field 'tvSpikePrice'", TextView.class);
    target.tvSpikeCenter = Utils.findRequiredViewAsType(source, R.id.tv_spike_center, "field 'tvSpikeCenter'", TextView.class);
    // ecdtvTime is typed EasyCountDown3SpikeTextureView while ecdtvTimePintuan uses
    // EasyCountDownSpikeTextureView; swapping the ids would fail the type check.
    target.ecdtvTime = Utils.findRequiredViewAsType(source, R.id.ecdtv_time, "field 'ecdtvTime'", EasyCountDown3SpikeTextureView.class);
    target.llSpikeGoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_spike_good_info, "field 'llSpikeGoodInfo'", LinearLayout.class);
    // ptlm and pageOne are bound as the app's PullUpToLoadMore and PageScrollView classes.
    target.ptlm = Utils.findRequiredViewAsType(source, R.id.ptlm, "field 'ptlm'", PullUpToLoadMore.class);
    target.llHuodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'llHuodong'", LinearLayout.class);
    target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", PageScrollView.class);
    target.tvOldSpikePrice = Utils.findRequiredViewAsType(source, R.id.tv_old_spike_price, "field 'tvOldSpikePrice'", TextView.class);
    target.llFahuoTime = Utils.findRequiredViewAsType(source, R.id.ll_fahuo_time, "field 'llFahuoTime'", LinearLayout.class);
    // civ1 to civ5 are five ShapeableImageView fields bound by consecutive ids and cleared
    // together in unbind.
    target.civ1 = Utils.findRequiredViewAsType(source, R.id.civ1, "field 'civ1'", ShapeableImageView.class);
    target.civ2 = Utils.findRequiredViewAsType(source, R.id.civ2, "field 'civ2'", ShapeableImageView.class);
    target.civ3 = Utils.findRequiredViewAsType(source, R.id.civ3, "field 'civ3'", ShapeableImageView.class);
    target.civ4 = Utils.findRequiredViewAsType(source, R.id.civ4, "field 'civ4'", ShapeableImageView.class);
    target.civ5 = Utils.findRequiredViewAsType(source, R.id.civ5, "field 'civ5'", ShapeableImageView.class);
    target.tvPintuanSurplusPeople = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_surplus_people, "field 'tvPintuanSurplusPeople'", TextView.class);
    target.btnGotoPintuan = Utils.findRequiredViewAsType(source, R.id.btn_goto_pintuan, "field 'btnGotoPintuan'", Button.class);
    target.llPintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'llPintuan'", LinearLayout.class);
    // findRequiredView does no cast, so viewGuige only needs to exist; its field is a plain View.
    target.viewGuige = Utils.findRequiredView(source, R.id.view_guige, "field 'viewGuige'");
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvPintuanPeople = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_people, "field 'tvPintuanPeople'", TextView.class);
    // Bound as a RelativeLayout despite its ll prefix, so the field type in the fragment must
    // accept that class.
    target.llIv5 = Utils.findRequiredViewAsType(source, R.id.ll_iv5, "field 'llIv5'", RelativeLayout.class);
    target.tvPintuan5 = Utils.findRequiredViewAsType(source, R.id.tv_pintuan5, "field 'tvPintuan5'", TextView.class);
    target.ecdtvTimePintuan = Utils.findRequiredViewAsType(source, R.id.ecdtv_time_pintuan, "field 'ecdtvTimePintuan'", EasyCountDownSpikeTextureView.class);
    target.llShengyuTime = Utils.findRequiredViewAsType(source, R.id.ll_shengyu_time, "field 'llShengyuTime'", LinearLayout.class);
    target.tvCanyu = Utils.findRequiredViewAsType(source, R.id.tv_canyu, "field 'tvCanyu'", TextView.class);
    target.llDaoshiji = Utils.findRequiredViewAsType(source, R.id.ll_daoshiji, "field 'llDaoshiji'", LinearLayout.class);
    // The fields from here on use snake_case names; they bind the same way as the others.
    target.tv_product_time = Utils.findRequiredViewAsType(source, R.id.tv_product_time, "field 'tv_product_time'", TextView.class);
    target.agent_store_tv = Utils.findRequiredViewAsType(source, R.id.agent_store_tv, "field 'agent_store_tv'", TextView.class);
    target.shop_ll = Utils.findRequiredViewAsType(source, R.id.shop_ll, "field 'shop_ll'", LinearLayout.class);
    target.shop_name_tv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shop_name_tv'", TextView.class);
    target.shop_addr_tv = Utils.findRequiredViewAsType(source, R.id.shop_addr_tv, "field 'shop_addr_tv'", TextView.class);
    target.shop_freight_tv = Utils.findRequiredViewAsType(source, R.id.shop_freight_tv, "field 'shop_freight_tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // Like viewGuige, line_v1 is bound untyped as a View.
    target.line_v1 = Utils.findRequiredView(source, R.id.line_v1, "field 'line_v1'");
    target.right_gray_iv = Utils.findRequiredViewAsType(source, R.id.right_gray_iv, "field 'right_gray_iv'", ImageView.class);
    target.wuliaoLabelTv = Utils.findRequiredViewAsType(source, R.id.wuliao_label_tv, "field 'wuliaoLabelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the nulling below can still reach the
    // fragment.
    GoodDetailsFragment target = this.target;
    // A second call finds target already null and throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment keeps no reference
    // to these views.
    target.llShowGood = null;
    target.tvGoodDetailName = null;
    target.tvGoodDetailBeans = null;
    target.tvGoodDetailEvaluate = null;
    target.llCanshu = null;
    target.tvGoodsPictureLook = null;
    target.llShareDetails = null;
    target.tvGoodShowInfo = null;
    target.bannerVm = null;
    target.tvSpikePrice = null;
    target.tvSpikeCenter = null;
    target.ecdtvTime = null;
    target.llSpikeGoodInfo = null;
    target.ptlm = null;
    target.llHuodong = null;
    target.tvGoodDetailChooseClassify = null;
    target.tvShowTip = null;
    target.pageOne = null;
    target.tvOldSpikePrice = null;
    target.llFahuoTime = null;
    // The five ShapeableImageView fields are cleared like the rest; nothing else is released.
    target.civ1 = null;
    target.civ2 = null;
    target.civ3 = null;
    target.civ4 = null;
    target.civ5 = null;
    target.tvPintuanSurplusPeople = null;
    target.btnGotoPintuan = null;
    target.llPintuan = null;
    // viewGuige and line_v1 are nulled like the typed fields.
    target.viewGuige = null;
    target.tvSendTime = null;
    target.tvPintuanPeople = null;
    target.llIv5 = null;
    target.tvPintuan5 = null;
    target.ecdtvTimePintuan = null;
    target.llShengyuTime = null;
    target.tvCanyu = null;
    target.llDaoshiji = null;
    // The snake_case fields close the list, matching their place in the constructor.
    target.tv_product_time = null;
    target.agent_store_tv = null;
    target.shop_ll = null;
    target.shop_name_tv = null;
    target.shop_addr_tv = null;
    target.shop_freight_tv = null;
    target.tv1 = null;
    target.line_v1 = null;
    target.right_gray_iv = null;
    // wuliaoLabelTv is the last field set in the constructor and the last one cleared here.
    target.wuliaoLabelTv = null;
  }
}
