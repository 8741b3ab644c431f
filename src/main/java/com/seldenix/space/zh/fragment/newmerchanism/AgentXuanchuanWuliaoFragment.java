/*
 * Gives a fragment with no content of its own. newInstance attaches an empty arguments bundle,
 * bindLayout returns null so this class inflates no view, and initData and initView do nothing.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.seldenix.space.zh.base.fragment.BaseLazyFragment;

public class AgentXuanchuanWuliaoFragment extends BaseLazyFragment {
    public static AgentXuanchuanWuliaoFragment newInstance() {
        Bundle args = new Bundle();
        AgentXuanchuanWuliaoFragment fragment = new AgentXuanchuanWuliaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {

    }
}
