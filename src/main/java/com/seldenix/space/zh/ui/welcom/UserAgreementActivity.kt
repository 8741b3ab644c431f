/*
 * Shows a web page in an embedded AgentWeb view under a title bar. The URL and an optional title
 * come from the launching intent's extras under "userUrl" and "title". Without a non-empty URL no
 * web view is created and llView stays empty. onDestroy tears the AgentWeb down.
 */
package com.seldenix.space.zh.ui.welcom

import android.os.Bundle
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.just.agentweb.AgentWeb
import com.seldenix.space.zh.base.activity.NormalActivity
import com.seldenix.space.zh3721.organization.R

import org.apache.commons.lang3.StringUtils

class UserAgreementActivity : NormalActivity() {
    private var mAgentWeb: AgentWeb? = null

    @JvmField
    @BindView(R.id.ll_view)
    var llView: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        titleLayoutType = 2
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_activity_user_agreement)
        ButterKnife.bind(this)
        //设置标题
        showIvMenu(true, false, "隐私政策")
        setIvLeftMenuIcon()
        //设置状态栏颜色
        setStatusBarColor(this, R.color.base_theme_color)
        setToolbarColor(R.color.base_theme_color)
        val intent = intent
        val bundle = intent.extras
        // StringUtils.isEmpty counts both null and "" as empty, so a key that is present with a
        // null value still skips loading.
        if (null != bundle && bundle.containsKey("userUrl")) {
            val mImageUrl = bundle.getString("userUrl")
            if (!StringUtils.isEmpty(mImageUrl)) {
                // The web view fills llView, which ButterKnife.bind set above, and AgentWeb adds
                // its default loading indicator before going to the URL.
                mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(
                        llView!!,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(mImageUrl)
            }
        }
        if (null != bundle && bundle.containsKey("title")) {
            val title = bundle.getString("title")
            // A non-empty title replaces the default text given to showIvMenu; otherwise the
            // default stays.
            if (!title.isNullOrEmpty()) {
                tvTitle.text = title
            }
        }
        setNavBarColor(window)
    }

    override fun rightMenu() {}
    override fun btnSave() {}
    override fun btnCancle() {}
    override fun backFinish() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the web view along with the screen and clears the field, so a second call finds
        // null and does nothing.
        mAgentWeb?.apply {
            destroy()
            mAgentWeb = null
        }
    }
}
