/*
 * Creates the shopping guide page fragment, inflates its layout and ties the bound image field to
 * the life of that view: it is bound in onCreateView and released in onDestroyView.
 */
package com.seldenix.space.zh.fragment.shoppingguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldenix.space.zh3721.organization.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 导购-我的
 * Shows the shopping guide's "me" page; its binding holds only the right-hand image of the shop row.
 */
public class ShoppingGuideMeFragment extends SupportFragment {

    @BindView(R.id.iv_shopping_guide_shop_right)
    ImageView mImgRight;

    private Unbinder unbinder;

    public static ShoppingGuideMeFragment newInstance() {
        // The argument bundle is empty, and no code here reads an argument from it.
        Bundle bundle = new Bundle();
        ShoppingGuideMeFragment fragment = new ShoppingGuideMeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_shopping_guide_me, container, false);
        // Kept so onDestroyView can release the field when the view goes away while the fragment
        // lives on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind means a repeated onDestroyView never unbinds twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
