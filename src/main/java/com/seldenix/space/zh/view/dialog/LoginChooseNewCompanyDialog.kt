/*
 * Lists UserAuthItemBean entries in a vertical RecyclerView with 20 dp spacing. A tap reported by
 * the adapter dismisses the dialog and hands that item to the callback registered through
 * setCallback. The list is bound once, when BaseDialog's onCreate calls initView.
 */
package com.seldenix.space.zh.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenix.space.zh.adapter.LoginChoseCompanyNewAdapter
import com.seldenix.space.zh.bean.permission.UserAuthItemBean
import com.seldenix.space.zh.extensions.dp2px
import com.seldenix.space.zh.view.RecyclerViewSpaceItemDecoration
import com.seldenix.space.zh3721.organization.R

class LoginChooseNewCompanyDialog(context: Context, val list: List<UserAuthItemBean>) :
    BaseDialog(context) {
    /**
     * The default is a no-op, so a selection made before setCallback is called is dropped.
     */
    private var callback: (UserAuthItemBean) -> Unit = {}

    fun setCallback(callback: (UserAuthItemBean) -> Unit) {
        this.callback = callback
    }

    override fun getLayout(): Int {
        return R.layout.layout_login_chose_company
    }

    override fun initView(view: View) {
        val recyclerView: RecyclerView = view.findViewById(R.id.dialog_rv)
        val adapter = LoginChoseCompanyNewAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(RecyclerViewSpaceItemDecoration(20.dp2px(context)))
        adapter.setCallback {
            dismiss()
            callback(it)
        }
        recyclerView.adapter = adapter
        // Scrollbar fading is turned on only for more than three items. With three or fewer,
        // fading is turned off and the scrollbar does not fade out.
        recyclerView.isScrollbarFadingEnabled = list.size > 3
    }
}
