/*
 * Shows a purchase form made of checkbox sections (dm, kt, roll, roll activity, banner, photo),
 * each with its own height, width or count fields bound by ButterKnife. onCreate inflates the
 * layout, binds the fields, styles the title bar and status bar, then wires listeners through
 * initView and initListener. The only behaviour wired up is the dm radio group, which shows the
 * free-text size field when dm_other is picked and hides it otherwise.
 */
package com.seldenix.space.zh.ui.main.bd

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.seldenix.space.zh.base.activity.NormalActivity
import com.seldenix.space.zh3721.organization.R

class ProductBuyActivity : NormalActivity() {
    @JvmField
    @BindView(R.id.dm_group)
    var dmGroup: RadioGroup? = null
    @JvmField
    @BindView(R.id.check_dm)
    var checkBoxDm: CheckBox? = null

    @JvmField
    @BindView(R.id.dm_a4)
    var dmA4: RadioButton? = null

    @JvmField
    @BindView(R.id.dm_a5)
    var dmA5: RadioButton? = null

    @JvmField
    @BindView(R.id.dm_other)
    var dmOther: RadioButton? = null

    @JvmField
    @BindView(R.id.dm_other_et)
    var dmOtherEt: EditText? = null

    @JvmField
    @BindView(R.id.dm_count)
    var dmCount: EditText? = null

    @JvmField
    @BindView(R.id.check_kt)
    var checkBoxKt: CheckBox? = null

    @JvmField
    @BindView(R.id.kt_height)
    var ktHeight: EditText? = null

    @JvmField
    @BindView(R.id.kt_width)
    var ktWidth: EditText? = null

    @JvmField
    @BindView(R.id.kt_count)
    var ktCount: EditText? = null

    @JvmField
    @BindView(R.id.check_roll)
    var checkBoxRoll: CheckBox? = null

    @JvmField
    @BindView(R.id.roll_count)
    var rollCount: EditText? = null

    @JvmField
    @BindView(R.id.check_roll_activity)
    var checkBoxRollActivity: CheckBox? = null

    @JvmField
    @BindView(R.id.roll_activity_height)
    var rollActivityHeight: EditText? = null

    @JvmField
    @BindView(R.id.roll_activity_width)
    var rollActivityWidth: EditText? = null

    @JvmField
    @BindView(R.id.roll_activity_count)
    var rollActivityCount: EditText? = null

    @JvmField
    @BindView(R.id.check_banner)
    var checkBoxBanner: CheckBox? = null

    @JvmField
    @BindView(R.id.banner_height)
    var bannerHeight: EditText? = null

    @JvmField
    @BindView(R.id.banner_width)
    var bannerWidth: EditText? = null

    @JvmField
    @BindView(R.id.banner_count)
    var bannerCount: EditText? = null

    @JvmField
    @BindView(R.id.check_photo)
    var checkBoxPhoto: CheckBox? = null

    @JvmField
    @BindView(R.id.photo_height)
    var photoHeight: EditText? = null

    @JvmField
    @BindView(R.id.photo_width)
    var photoWidth: EditText? = null

    @JvmField
    @BindView(R.id.photo_count)
    var photoCount: EditText? = null

    @JvmField
    @BindView(R.id.btn_buy)
    var buyBtn: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        titleLayoutType = 4
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_buy)
        val mActivity: Activity = this
        // Binding must follow setContentView, because ButterKnife looks the ids up in the layout
        // just inflated; any field used before this line is still null.
        ButterKnife.bind(mActivity)
        //设置标题
        showIvMenuHasBackWhilteTitle(true, false, "品宣购买", com.just.agentweb.R.color.white)
        setIvLeftMenuIcon()
        //设置状态栏颜色
        setNavBarColor(window)
        setStatusBarColor(mActivity, R.color.base_theme_color)
        setToolbarColor(R.color.base_theme_color)
        initView()
        initListener()
    }

    private fun initView() {
        // The listener reacts only to changes, so dmOtherEt's state before the first pick comes
        // from the layout. Picking dm_a4 or dm_a5 hides it (GONE, so it takes no space), dm_other
        // shows it, and any other id leaves it as it is; dmOtherEt!! throws if binding failed.
        dmGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.dm_a4 -> {
                    dmOtherEt!!.visibility = View.GONE
                }
                R.id.dm_a5 -> {
                    dmOtherEt!!.visibility = View.GONE
                }
                R.id.dm_other -> {
                    dmOtherEt!!.visibility = View.VISIBLE
                }
            }
        }


    }

    private fun initListener() {
        // The buy button has no action yet, so the layout hides it; input is not read or
        // checked anywhere.
        buyBtn?.setOnClickListener {

        }
    }

    /**
     * The base class's menu and save/cancel hooks do nothing here; back just finishes the
     * activity.
     */
    override fun rightMenu() {}
    override fun btnSave() {}
    override fun btnCancle() {}
    override fun backFinish() {
        finish()
    }
}
