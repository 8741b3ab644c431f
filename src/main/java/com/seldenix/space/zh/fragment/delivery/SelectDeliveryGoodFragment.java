/*
 * Shows a list of delivery goods in a fragment built on BaseLazyFragment. newInstance stores an
 * int type in the arguments. bindLayout inflates the layout and binds the RecyclerView through
 * ButterKnife. initView reads type back from the arguments. initData appends three
 * DeliveryGoodItemBean entries to goodItemBeans, then refreshes the adapter only if one has been
 * assigned.
 */
package com.seldenix.space.zh.fragment.delivery;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldenix.space.zh.adapter.delivery.DeliveryGoodListAdapter;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.delivery.DeliveryGoodItemBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDeliveryGoodFragment extends BaseLazyFragment {

    @BindView(R.id.select_delivery_work_good)
    RecyclerView selectDeliveryWorkGood;
    Unbinder unbinder;
    private DeliveryGoodListAdapter deliveryGoodListAdapter;
    /**
     * Stays 0 when the fragment has no arguments or when they lack the "type" key.
     */
    private int type;
    /**
     * Each initData call appends three entries, and nothing in this class clears the list.
     */
    private List<DeliveryGoodItemBean> goodItemBeans = new ArrayList<>();

    /**
     * The type goes into the arguments Bundle under "type", so it survives the fragment being
     * recreated; initView reads it back.
     */
    public static SelectDeliveryGoodFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SelectDeliveryGoodFragment fragment = new SelectDeliveryGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // With a null parent, the layout parameters of the XML root element are not applied.
        mRootView = inflater.inflate(R.layout.fragment_select_delivery_work_good, null);
        // Binding has to follow inflation because ButterKnife looks the views up inside mRootView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        Log.e("fxg", "initView");
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
        }
    }

    @Override
    protected void initData() {
        Log.e("fxg", "initData");
        // All three entries get the same image URL and the same product name.
        for (int index = 0; index < 3; index++) {
            DeliveryGoodItemBean deliveryGoodItemBean = new DeliveryGoodItemBean();
            deliveryGoodItemBean.setImageUrl("http://cdn.example/mall-20230327-904c250634ca4d76b06122c4d5e97a55.jpg");
            deliveryGoodItemBean.setProductName("苏打饼干");
            goodItemBeans.add(deliveryGoodItemBean);
        }
        // The adapter is never created in this fragment
        if (deliveryGoodListAdapter != null) {
            deliveryGoodListAdapter.notifyDataSetChanged();
        }
    }

}
