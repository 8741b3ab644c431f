/*
 * Connects SmallShopApplyDispatchActivity's view fields to ids in its layout and sends clicks from
 * twenty of those views to the activity's single onClick(View). The two-argument constructor does
 * every lookup in one pass. It casts each view to its field's type and keeps each clickable view
 * in a field here, so its listener can be removed later. unbind reverses both steps, first nulling
 * the activity's fields and then removing and dropping each kept listener. The instance holds
 * those listeners from construction until unbind, and unbind can succeed only once.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Binds SmallShopApplyDispatchActivity's annotated view fields to the views in its layout, wires
 * its click handler, and clears them again on unbind.
 */
public class SmallShopApplyDispatchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind treats null as the sign that the
     * bindings are already cleared.
     */
    private SmallShopApplyDispatchActivity target;

    /**
     * Kept so unbind can detach the click listeners set on these views.
     */
    private View etInstallTimeView;

    /**
     * Like the field before it, each of these is set once in the constructor and read only in
     * unbind.
     */
    private View etShopAddressView;

    private View ivOtherShopPhotoView;

    private View ivShopFrontView;

    private View ivShopManagerCertView;

    private View ivShopPhotoView;

    private View llDiaodingShelveView;

    private View llGuaShelveView;

    private View llLuoShelveView;

    private View llOpenActiveNoView;

    private View llOpenActiveYesView;

    private View llOtherShevlesView;

    private View llOtherWuliaoView;

    private View llPosterView;

    private View llTaikaView;

    private View llYajinNoView;

    private View llYajinYesView;

    private View llZhantieShelveView;

    private View tvApplySubmitView;

    private View tvKaihuView;

    public SmallShopApplyDispatchActivity_ViewBinding(SmallShopApplyDispatchActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source may be any view that contains every id, such as the decor view the other
     * constructor passes. Fields are assigned in order, so if a lookup throws partway through, the
     * fields assigned before it stay set.
     */
    public SmallShopApplyDispatchActivity_ViewBinding(final SmallShopApplyDispatchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        View view;
        // Clickable views all follow one pattern. The view is found, cast into the target field
        // and kept here for unbind, and then a debouncing listener passes the clicked view to
        // target.onClick, so one handler receives every click with the view as its argument.
        view = Utils.findRequiredView(source, R.id.iv_shop_front, "field 'ivShopFront' and method 'onClick'");
        target.ivShopFront = Utils.castView(view, R.id.iv_shop_front, "field 'ivShopFront'", ImageView.class);
        ivShopFrontView = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first has been handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivShopManagerCert and ivShopPhoto repeat the pattern. Each gets its own listener object,
        // but all of them call the same target method.
        view = Utils.findRequiredView(source, R.id.iv_shop_manager_cert, "field 'ivShopManagerCert' and method 'onClick'");
        target.ivShopManagerCert = Utils.castView(view, R.id.iv_shop_manager_cert, "field 'ivShopManagerCert'", ImageView.class);
        ivShopManagerCertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_photo, "field 'ivShopPhoto' and method 'onClick'");
        target.ivShopPhoto = Utils.castView(view, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
        ivShopPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Inputs without a click handler are found and cast in a single call and are not kept in
        // this class, so unbind only nulls them.
        target.etShopKeeperPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper_phone, "field 'etShopKeeperPhone'", EditText.class);
        target.etShopKeeperName = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper_name, "field 'etShopKeeperName'", EditText.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etShopAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_shop_address_detail, "field 'etShopAddressDetail'", EditText.class);
        // etShopAddress is clickable and typed as TextView, so the cast also accepts an EditText
        // in the layout, since EditText extends TextView.
        view = Utils.findRequiredView(source, R.id.et_shop_address, "field 'etShopAddress' and method 'onClick'");
        target.etShopAddress = Utils.castView(view, R.id.et_shop_address, "field 'etShopAddress'", TextView.class);
        etShopAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llYajinYes and llYajinNo are bound as two separate clickable rows that both forward to
        // the same onClick.
        view = Utils.findRequiredView(source, R.id.ll_yajin_yes, "field 'llYajinYes' and method 'onClick'");
        target.llYajinYes = Utils.castView(view, R.id.ll_yajin_yes, "field 'llYajinYes'", LinearLayout.class);
        llYajinYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yajin_no, "field 'llYajinNo' and method 'onClick'");
        target.llYajinNo = Utils.castView(view, R.id.ll_yajin_no, "field 'llYajinNo'", LinearLayout.class);
        llYajinNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The input and its container are plain bindings with no listener; only the two rows above
        // react to taps here.
        target.etYajinInput = Utils.findRequiredViewAsType(source, R.id.et_yajin_input, "field 'etYajinInput'", EditText.class);
        target.llYajinInput = Utils.findRequiredViewAsType(source, R.id.ll_yajin_input, "field 'llYajinInput'", LinearLayout.class);
        // llOpenActiveYes and llOpenActiveNo follow the same two-row pattern as the pair above.
        view = Utils.findRequiredView(source, R.id.ll_open_active_yes, "field 'llOpenActiveYes' and method 'onClick'");
        target.llOpenActiveYes = Utils.castView(view, R.id.ll_open_active_yes, "field 'llOpenActiveYes'", LinearLayout.class);
        llOpenActiveYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_open_active_no, "field 'llOpenActiveNo' and method 'onClick'");
        target.llOpenActiveNo = Utils.castView(view, R.id.ll_open_active_no, "field 'llOpenActiveNo'", LinearLayout.class);
        llOpenActiveNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four account fields are plain bindings with no listener, so they are not kept for
        // unbind.
        target.llAccountInput = Utils.findRequiredViewAsType(source, R.id.ll_account_input, "field 'llAccountInput'", LinearLayout.class);
        target.etAccountInput = Utils.findRequiredViewAsType(source, R.id.et_account_input, "field 'etAccountInput'", EditText.class);
        target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
        target.etZfbName = Utils.findRequiredViewAsType(source, R.id.et_zfb_name, "field 'etZfbName'", EditText.class);
        // The five rows from llGuaShelve to llOtherShevles are each clickable. Each one has its
        // own View field here, so unbind can remove every listener.
        view = Utils.findRequiredView(source, R.id.ll_gua_shelve, "field 'llGuaShelve' and method 'onClick'");
        target.llGuaShelve = Utils.castView(view, R.id.ll_gua_shelve, "field 'llGuaShelve'", LinearLayout.class);
        llGuaShelveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_luo_shelve, "field 'llLuoShelve' and method 'onClick'");
        target.llLuoShelve = Utils.castView(view, R.id.ll_luo_shelve, "field 'llLuoShelve'", LinearLayout.class);
        llLuoShelveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhantie_shelve, "field 'llZhantieShelve' and method 'onClick'");
        target.llZhantieShelve = Utils.castView(view, R.id.ll_zhantie_shelve, "field 'llZhantieShelve'", LinearLayout.class);
        llZhantieShelveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_diaoding_shelve, "field 'llDiaodingShelve' and method 'onClick'");
        target.llDiaodingShelve = Utils.castView(view, R.id.ll_diaoding_shelve, "field 'llDiaodingShelve'", LinearLayout.class);
        llDiaodingShelveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other_shevles, "field 'llOtherShevles' and method 'onClick'");
        target.llOtherShevles = Utils.castView(view, R.id.ll_other_shevles, "field 'llOtherShevles'", LinearLayout.class);
        llOtherShevlesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etOtherShevles is bound after its row without a listener.
        target.etOtherShevles = Utils.findRequiredViewAsType(source, R.id.et_other_shevles, "field 'etOtherShevles'", EditText.class);
        // The llPoster row is clickable. The two inputs after it are plain bindings.
        view = Utils.findRequiredView(source, R.id.ll_poster, "field 'llPoster' and method 'onClick'");
        target.llPoster = Utils.castView(view, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
        llPosterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPosterNum = Utils.findRequiredViewAsType(source, R.id.et_poster_num, "field 'etPosterNum'", EditText.class);
        target.etPosterSpec = Utils.findRequiredViewAsType(source, R.id.et_poster_spec, "field 'etPosterSpec'", EditText.class);
        // The llTaika row is clickable, and its single number input is a plain binding.
        view = Utils.findRequiredView(source, R.id.ll_taika, "field 'llTaika' and method 'onClick'");
        target.llTaika = Utils.castView(view, R.id.ll_taika, "field 'llTaika'", LinearLayout.class);
        llTaikaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etTaikaNum = Utils.findRequiredViewAsType(source, R.id.et_taika_num, "field 'etTaikaNum'", EditText.class);
        // The llOtherWuliao row is clickable. The four views after it are plain bindings, and
        // tvOtherWuliaoExplain is typed as TextView rather than EditText.
        view = Utils.findRequiredView(source, R.id.ll_other_wuliao, "field 'llOtherWuliao' and method 'onClick'");
        target.llOtherWuliao = Utils.castView(view, R.id.ll_other_wuliao, "field 'llOtherWuliao'", LinearLayout.class);
        llOtherWuliaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etOtherWuliaoName = Utils.findRequiredViewAsType(source, R.id.et_other_wuliao_name, "field 'etOtherWuliaoName'", EditText.class);
        target.etOtherWuliaoSpec = Utils.findRequiredViewAsType(source, R.id.et_other_wuliao_spec, "field 'etOtherWuliaoSpec'", EditText.class);
        target.etOtherWuliaoNum = Utils.findRequiredViewAsType(source, R.id.et_other_wuliao_num, "field 'etOtherWuliaoNum'", EditText.class);
        target.tvOtherWuliaoExplain = Utils.findRequiredViewAsType(source, R.id.tv_other_wuliao_explain, "field 'tvOtherWuliaoExplain'", TextView.class);
        // etInstallTime is clickable and typed as TextView. The remark input that follows it is a
        // plain binding.
        view = Utils.findRequiredView(source, R.id.et_install_time, "field 'etInstallTime' and method 'onClick'");
        target.etInstallTime = Utils.castView(view, R.id.et_install_time, "field 'etInstallTime'", TextView.class);
        etInstallTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etInstallTimeRemark = Utils.findRequiredViewAsType(source, R.id.et_install_time_remark, "field 'etInstallTimeRemark'", EditText.class);
        // ivOtherShopPhoto is the fourth clickable image, after the three bound at the top of the
        // constructor.
        view = Utils.findRequiredView(source, R.id.iv_other_shop_photo, "field 'ivOtherShopPhoto' and method 'onClick'");
        target.ivOtherShopPhoto = Utils.castView(view, R.id.iv_other_shop_photo, "field 'ivOtherShopPhoto'", ImageView.class);
        ivOtherShopPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These thirteen images get no listener here, so unbind only nulls their fields.
        target.ivYajinNo = Utils.findRequiredViewAsType(source, R.id.iv_yajin_no, "field 'ivYajinNo'", ImageView.class);
        target.ivYajinYes = Utils.findRequiredViewAsType(source, R.id.iv_yajin_yes, "field 'ivYajinYes'", ImageView.class);
        target.ivOpenActiveNo = Utils.findRequiredViewAsType(source, R.id.iv_open_active_no, "field 'ivOpenActiveNo'", ImageView.class);
        target.ivOpenActiveYes = Utils.findRequiredViewAsType(source, R.id.iv_open_active_yes, "field 'ivOpenActiveYes'", ImageView.class);
        target.ivUploadData = Utils.findRequiredViewAsType(source, R.id.iv_upload_data, "field 'ivUploadData'", ImageView.class);
        target.ivDiaodingShelve = Utils.findRequiredViewAsType(source, R.id.iv_diaoding_shelve, "field 'ivDiaodingShelve'", ImageView.class);
        target.ivLuoShelve = Utils.findRequiredViewAsType(source, R.id.iv_luo_shelve, "field 'ivLuoShelve'", ImageView.class);
        target.ivGuaShelve = Utils.findRequiredViewAsType(source, R.id.iv_gua_shelve, "field 'ivGuaShelve'", ImageView.class);
        target.ivZhantieShelve = Utils.findRequiredViewAsType(source, R.id.iv_zhantie_shelve, "field 'ivZhantieShelve'", ImageView.class);
        target.ivOtherShevles = Utils.findRequiredViewAsType(source, R.id.iv_other_shevles, "field 'ivOtherShevles'", ImageView.class);
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.ivTaika = Utils.findRequiredViewAsType(source, R.id.iv_taika, "field 'ivTaika'", ImageView.class);
        target.ivOtherWuliao = Utils.findRequiredViewAsType(source, R.id.iv_other_wuliao, "field 'ivOtherWuliao'", ImageView.class);
        // tvApplySubmit also forwards to onClick. This binding adds no check of its own before
        // that call.
        view = Utils.findRequiredView(source, R.id.tv_apply_submit, "field 'tvApplySubmit' and method 'onClick'");
        target.tvApplySubmit = Utils.castView(view, R.id.tv_apply_submit, "field 'tvApplySubmit'", TextView.class);
        tvApplySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llKaihuType is bound without a listener, while tvKaihu just after it is clickable and
        // kept for unbind.
        target.llKaihuType = Utils.findRequiredViewAsType(source, R.id.ll_kaihu_type, "field 'llKaihuType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_kaihu, "field 'tvKaihu' and method 'onClick'");
        target.tvKaihu = Utils.castView(view, R.id.tv_kaihu, "field 'tvKaihu'", TextView.class);
        tvKaihuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last six inputs are plain bindings. Once the constructor returns without throwing,
        // every field that unbind clears has been assigned.
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.etPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'etPeopleNum'", EditText.class);
        target.etMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'etMoneyNum'", EditText.class);
        target.etKtNum = Utils.findRequiredViewAsType(source, R.id.et_kt_num, "field 'etKtNum'", EditText.class);
        target.etKtSpecs = Utils.findRequiredViewAsType(source, R.id.et_kt_specs, "field 'etKtSpecs'", EditText.class);
        target.etKtRemark = Utils.findRequiredViewAsType(source, R.id.et_kt_remark, "field 'etKtRemark'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be reached after this.target is
        // nulled.
        SmallShopApplyDispatchActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any other clearing, so this instance is marked used even if a later line
        // throws.
        this.target = null;

        // Every bound field returns to null, so the activity stops holding its views. Activity
        // code that runs after unbind has to expect these nulls.
        target.ivShopFront = null;
        target.ivShopManagerCert = null;
        target.ivShopPhoto = null;
        target.etShopKeeperPhone = null;
        target.etShopKeeperName = null;
        target.etShopName = null;
        target.etShopAddressDetail = null;
        target.etShopAddress = null;
        target.llYajinYes = null;
        target.llYajinNo = null;
        target.etYajinInput = null;
        target.llYajinInput = null;
        target.llOpenActiveYes = null;
        target.llOpenActiveNo = null;
        target.llAccountInput = null;
        target.etAccountInput = null;
        target.etZfbAccount = null;
        target.etZfbName = null;
        target.llGuaShelve = null;
        target.llLuoShelve = null;
        target.llZhantieShelve = null;
        target.llDiaodingShelve = null;
        target.llOtherShevles = null;
        target.etOtherShevles = null;
        target.llPoster = null;
        target.etPosterNum = null;
        target.etPosterSpec = null;
        target.llTaika = null;
        target.etTaikaNum = null;
        target.llOtherWuliao = null;
        target.etOtherWuliaoName = null;
        target.etOtherWuliaoSpec = null;
        target.etOtherWuliaoNum = null;
        target.tvOtherWuliaoExplain = null;
        target.etInstallTime = null;
        target.etInstallTimeRemark = null;
        target.ivOtherShopPhoto = null;
        target.ivYajinNo = null;
        target.ivYajinYes = null;
        target.ivOpenActiveNo = null;
        target.ivOpenActiveYes = null;
        target.ivUploadData = null;
        target.ivDiaodingShelve = null;
        target.ivLuoShelve = null;
        target.ivGuaShelve = null;
        target.ivZhantieShelve = null;
        target.ivOtherShevles = null;
        target.ivPoster = null;
        target.ivTaika = null;
        target.ivOtherWuliao = null;
        target.tvApplySubmit = null;
        target.llKaihuType = null;
        target.tvKaihu = null;
        target.etArea = null;
        target.etPeopleNum = null;
        target.etMoneyNum = null;
        target.etKtNum = null;
        target.etKtSpecs = null;
        target.etKtRemark = null;

        // Listeners are removed only from the twenty clickable views kept above. This releases the
        // anonymous listener objects that hold the target, and then each reference here is
        // dropped.
        etInstallTimeView.setOnClickListener(null);
        etInstallTimeView = null;
        etShopAddressView.setOnClickListener(null);
        etShopAddressView = null;
        ivOtherShopPhotoView.setOnClickListener(null);
        ivOtherShopPhotoView = null;
        ivShopFrontView.setOnClickListener(null);
        ivShopFrontView = null;
        ivShopManagerCertView.setOnClickListener(null);
        ivShopManagerCertView = null;
        ivShopPhotoView.setOnClickListener(null);
        ivShopPhotoView = null;
        llDiaodingShelveView.setOnClickListener(null);
        llDiaodingShelveView = null;
        llGuaShelveView.setOnClickListener(null);
        llGuaShelveView = null;
        llLuoShelveView.setOnClickListener(null);
        llLuoShelveView = null;
        llOpenActiveNoView.setOnClickListener(null);
        llOpenActiveNoView = null;
        llOpenActiveYesView.setOnClickListener(null);
        llOpenActiveYesView = null;
        llOtherShevlesView.setOnClickListener(null);
        llOtherShevlesView = null;
        llOtherWuliaoView.setOnClickListener(null);
        llOtherWuliaoView = null;
        llPosterView.setOnClickListener(null);
        llPosterView = null;
        llTaikaView.setOnClickListener(null);
        llTaikaView = null;
        llYajinNoView.setOnClickListener(null);
        llYajinNoView = null;
        llYajinYesView.setOnClickListener(null);
        llYajinYesView = null;
        llZhantieShelveView.setOnClickListener(null);
        llZhantieShelveView = null;
        // tvApplySubmit loses its listener as well, so a tap after unbind no longer reaches
        // onClick.
        tvApplySubmitView.setOnClickListener(null);
        tvApplySubmitView = null;
        tvKaihuView.setOnClickListener(null);
        tvKaihuView = null;
    }
}
