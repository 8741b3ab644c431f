/*
 * Offers a list of ItemCompanyBean entries to choose from, laid out vertically with 20 dp spacing.
 * initView binds the list to the adapter, and a tap in the adapter closes the dialog and forwards
 * the chosen item to the callback set through setCallback.
 */
package com.seldenix.space.zh.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenix.space.zh.adapter.LoginChoseCompanyAdapter
import com.seldenix.space.zh.bean.ItemCompanyBean
import com.seldenix.space.zh.extensions.dp2px
import com.seldenix.space.zh.view.RecyclerViewSpaceItemDecoration
import com.seldenix.space.zh3721.organization.R

class LoginChoseCompanyDialog(context: Context, val list: MutableList<ItemCompanyBean>) :
    BaseDialog(context) {
    /**
     * This starts as a no-op. setCallback must run before the user taps, or the choice never
     * reaches the caller.
     */
    private var callback: (ItemCompanyBean) -> Unit = {}

    fun setCallback(callback: (ItemCompanyBean) -> Unit) {
        this.callback = callback
    }

    override fun getLayout(): Int {
        return R.layout.layout_login_chose_company
    }

    override fun initView(view: View) {
        val recyclerView: RecyclerView = view.findViewById(R.id.dialog_rv)
        val adapter = LoginChoseCompanyAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(RecyclerViewSpaceItemDecoration(20.dp2px(context)))
        // dismiss runs first, so the callback's code runs after the dialog has already been told
        // to close.
        adapter.setCallback {
            dismiss()
            callback(it)
        }
        recyclerView.adapter = adapter
    }
}
