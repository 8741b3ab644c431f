/*
 * Shows a driver page with an image button that opens MerchantSetNewActivity and four text entries
 * that each switch the host DriverMainActivity to a home tab. onCreateView inflates the layout,
 * binds the views through ButterKnife and wires the click listeners in initView. onDestroy
 * releases the bindings.
 */
package com.seldenix.space.zh.fragment.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldenix.space.zh.ui.main.driver.DriverMainActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantSetNewActivity;
import com.seldenix.space.zh3721.organization.R;

import me.yokeyword.fragmentation.SupportFragment;

public class DriverMeFragment extends SupportFragment {

    @BindView(R.id.iv_shop_right)
    ImageView ivShopRight;
    @BindView(R.id.txt_driver_anzhuang)
    TextView mTxtAnZhuang;
    @BindView(R.id.txt_driver_paisong)
    TextView mTxtPaisong;
    @BindView(R.id.txt_driver_chachu)
    TextView mTxtChaiChu;
    @BindView(R.id.txt_driver_tuihuo)
    TextView mTxtTuiHuo;
    Unbinder unbinder;

    public static DriverMeFragment newInstance() {
        Bundle args = new Bundle();
        DriverMeFragment fragment = new DriverMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the XML layout parameters of the root element are not applied.
        View view = inflater.inflate(R.layout.fragment_driver_me, null);
        unbinder = ButterKnife.bind(this, view);
        // 内部初始化
        initView();
        return view;
    }

    private void initView() {
        ivShopRight.setOnClickListener(
                v -> {
                    Bundle bundle = new Bundle();
                    // The intent extras carry the boolean isGoneAddres set to true.
                    bundle.putBoolean("isGoneAddres",true);
                    Intent intent = new Intent(getContext(), MerchantSetNewActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
        );
        // The host is cast once and captured by all four listeners. A host that is not
        // DriverMainActivity throws ClassCastException here, while a detached fragment yields null
        // and fails only when an entry is clicked.
        DriverMainActivity activity = (DriverMainActivity) getActivity();
        // 安装
        mTxtAnZhuang.setOnClickListener(
                v -> {
                    // The four entries pass tab indices 0, 1, 2 and 3 in the order they are
                    // declared.
                    activity.setHomtTab(0);
                }
        );
        // 派送
        mTxtPaisong.setOnClickListener(
                v -> {
                    activity.setHomtTab(1);
                }
        );
        // 拆除
        mTxtChaiChu.setOnClickListener(
                v -> {
                    activity.setHomtTab(2);
                }
        );
        // 退货
        mTxtTuiHuo.setOnClickListener(
                v -> {
                    activity.setHomtTab(3);
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
