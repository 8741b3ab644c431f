/*
 * Binds SearchStoreActivity's back button, search field and result list from its layout by
 * resource id, and clears them on unbind. The views must exist with those types or the constructor
 * throws. unbind may run only once, and it nulls the same three fields it set.
 */
package com.seldenix.space.zh.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SearchStoreActivity_ViewBinding implements Unbinder {
    private SearchStoreActivity target;

    public SearchStoreActivity_ViewBinding(SearchStoreActivity target) {
        // Searches the window decor view, so it works only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SearchStoreActivity_ViewBinding(SearchStoreActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw, naming the field from the
        // quoted text.
        target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
        target.search_key_rcv = Utils.findRequiredViewAsType(source, R.id.search_key_rcv, "field 'search_key_rcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchStoreActivity target = this.target;
        // A second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackLeftSearch = null;
        target.etSearchInput = null;
        target.search_key_rcv = null;
    }
}
