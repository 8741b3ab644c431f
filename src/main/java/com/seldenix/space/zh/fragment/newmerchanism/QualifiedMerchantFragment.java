/*
 * Shows one of two labels on a merchant entry screen, chosen by an integer passed in the fragment
 * arguments. onAttach reads merchantType, and bindLayout inflates the layout, binds tvBig and
 * tvSmall and toggles their visibility. onDestroyView releases the bindings.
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

/**
 * 大 小微商 入驻
 */
public class QualifiedMerchantFragment extends BaseLazyFragment {
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    Unbinder unbinder;

    /**
     * Defaults to 0, so when the arguments are missing, tvBig is shown.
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
        mRootView = inflater.inflate(R.layout.fragment_qualified_merchant, null);
        // Binding must come before the visibility calls, since tvBig and tvSmall stay null until
        // bind runs.
        unbinder = ButterKnife.bind(this, mRootView);

        if (merchantType == 0) { //大商入住
            tvBig.setVisibility(View.VISIBLE);
            tvSmall.setVisibility(View.INVISIBLE);
        } else if (merchantType == 1) { //小微商入住
            tvBig.setVisibility(View.INVISIBLE);
            tvSmall.setVisibility(View.VISIBLE);
        }

        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
