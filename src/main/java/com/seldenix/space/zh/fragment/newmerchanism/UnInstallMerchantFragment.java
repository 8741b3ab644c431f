/*
 * Shows one of two text views depending on the "merchantType" argument. The argument is read in
 * onAttach, which runs before the view is created in the Fragment lifecycle. Value 0 shows tvBig,
 * value 1 shows tvSmall, and any other value leaves both as the layout defines them.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.organization.R;

public class UnInstallMerchantFragment extends BaseLazyFragment {

    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    private Unbinder unbinder;
    /**
     * This defaults to 0 when there are no arguments or the key is absent, so the large text is
     * shown.
     */
    private int merchantType = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("merchantType")) {
                merchantType = arguments.getInt("merchantType");
            }
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_uninstall_merchant, null);
        unbinder = ButterKnife.bind(this, mRootView);
        if (merchantType == 0) {
            tvBig.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
            tvSmall.setVisibility(View.INVISIBLE);
        } else if (merchantType == 1) {
            tvBig.setVisibility(View.INVISIBLE);
            tvSmall.setVisibility(View.VISIBLE);
        }
        return mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound views when the view is destroyed. Unbinding twice would throw.
        unbinder.unbind();
    }
}
