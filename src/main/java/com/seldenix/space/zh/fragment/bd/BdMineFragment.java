/*
 * Builds the account screen's list of entries and routes each click to another screen.
 * onCreateView binds the views, sizes a top spacer to the status bar height and wires the click
 * handlers in initView. The sign entry makes sure the camera permission is granted, opens a QR
 * scanner for a result, and onActivityResult passes a non-empty scan on to SignActivity. The track
 * entry asks for location, storage and phone-state permissions, and above Android Q asks for
 * background location in a second step, before opening TrackManagerActivity.
 */
package com.seldenix.space.zh.fragment.bd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.ui.main.bd.ApplyDispatchActivity;
import com.seldenix.space.zh.ui.main.bd.EMarketTaskActivity;
import com.seldenix.space.zh.ui.main.bd.LocationCheckInActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ApplicationLabelActivity;
import com.seldenix.space.zh.ui.map.TrackManagerActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantSetNewActivity;
import com.seldenix.space.zh.ui.tools.sign.SignActivity;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import org.apache.commons.lang3.StringUtils;

/**
 * Fragment whose view fields are filled by the ButterKnife binding, so they are only usable after
 * onCreateView has called ButterKnife.bind.
 */
public class BdMineFragment extends BaseFragment {

    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.tv_me_lable)
    TextView tvMeLable;
    @BindView(R.id.tv_me_distribute_leaflets)
    TextView tvDisTribeLeaflets;
    @BindView(R.id.tv_me_distribute_phone_task)
    TextView tvPhoneTask;
    @BindView(R.id.tv_me_sigin)
    TextView tvSigin;
    @BindView(R.id.tv_local_sign)
    TextView tvLocalSign;
    @BindView(R.id.tv_trackManager)
    TextView tvTrackManager;
    @BindView(R.id.iv_bd_mine_right)
    ImageView ivSetting;
    /**
     * Factory that attaches an empty argument bundle; the fragment reads no arguments itself.
     */
    public static BdMineFragment newInstance() {
        Bundle args = new Bundle();
        BdMineFragment fragment = new BdMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root gets no layout params from the container here.
        View rootView = inflater.inflate(R.layout.fragment_bd_mine, null);
        // Binding must come before the spacer resize and initView, since both use the bound fields
        // and they are null until then.
        ButterKnife.bind(this, rootView);
        // Gives the top spacer full width and the height returned by getStatusBarHeight, so the
        // content starts below the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(layoutParams);
        initView();
        return rootView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private void initView() {
        tvTrackManager.setOnClickListener(v -> {
            requestLocation();
        });
        tvMeLable.setOnClickListener(view -> {
            goToActivity(getContext(), ApplicationLabelActivity.class);
        });
        tvDisTribeLeaflets.setOnClickListener(v -> {
            goToActivity(getContext(), ApplyDispatchActivity.class);
        });
        tvPhoneTask.setOnClickListener(v -> {
            goToActivity(getContext(), EMarketTaskActivity.class);
        });
        tvSigin.setOnClickListener(v -> {
            gotoSign();
        });
        // The value 2 is handed to LocationCheckInActivity as given; its meaning is decided in
        // that activity.
        tvLocalSign.setOnClickListener(view -> {
            LocationCheckInActivity.gotoActivity(getContext(), 2);
        });
        ivSetting.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Extra flag read by MerchantSetNewActivity; this screen always sends true.
            bundle.putBoolean("isGoneAddres", true);
            Intent intent = new Intent(getContext(), MerchantSetNewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    private void gotoSign() {
        // Below Android M, permissions are granted at install, so the camera opens with no runtime
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                requestCamera();
            } else {
                useCamera();
            }
        } else {
            useCamera();
        }
    }

    private void requestCamera() {
        // Only on a grant does the scanner open; a denial and a "never ask again" both show the
        // same warning toast and stop there.
        requestPermission(new String[]{Manifest.permission.CAMERA},
                new PermissionHandlerFragment() {
                    @Override
                    public void onGranted() {
                        useCamera();
                    }

                    @Override
                    public void onDenied() {
                        Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
                    }

                    @Override
                    public void onNeverAsk() {
                        Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
                    }
                });
    }

    private void useCamera() {
        Bundle bundle = new Bundle();
        // Both flags go to the scanner as extras; how they change its behaviour is set in
        // NewScanneraQrActivity.
        bundle.putBoolean("isReturn", true);
        bundle.putBoolean("isHeYan", true);
        Intent intent = new Intent(getActivity(), NewScanneraQrActivity.class);
        intent.putExtras(bundle);
        // Started for a result with request code 7203, and the result comes back through
        // onActivityResult.
        startActivityForResult(intent, 7203);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描出来的条形码或二维码
        if (resultCode == 10066) {
            Bundle bundle = data.getExtras();
            // A missing "scannerInfo" key does nothing; an empty value shows a toast; any other
            // value sends the whole bundle, key included, to SignActivity.
            if (bundle != null && bundle.containsKey("scannerInfo")) {
                if (StringUtils.isEmpty(bundle.getString("scannerInfo", ""))) {
                    Toasty.normal(getActivity(), "二维码信息为空").show();
                } else {
                    goToActivity(getActivity(), SignActivity.class, bundle);
                }
            }
        }
    }

    private void requestLocation() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        String[] permissionQs = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        // On most versions the four-permission set is used; only API level Q, exactly, adds
        // ACCESS_BACKGROUND_LOCATION to the same request.
        String[] ps = permissions;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {// Android Q
            ps = permissionQs;
        }
        requestPermission(ps,
                new PermissionHandlerFragment() {
                    @Override
                    public void onGranted() {
                        // Above Q, background location must be requested apart from foreground
                        // location, so it is asked for only after the first set is granted; at Q
                        // or below the first grant is enough.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            requestRBackLocation();
                        } else {
                            goToActivity(getActivity(), TrackManagerActivity.class);
                        }
                    }

                    @Override
                    public void onDenied() {
                        Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
                    }

                    @Override
                    public void onNeverAsk() {
                        Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
                    }
                });
    }

    /**
     * Second step for versions above Q, and it runs only after the foreground permissions are
     * granted; TrackManagerActivity opens only if this grant also succeeds.
     */
    private void requestRBackLocation() {
        requestPermission(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                new PermissionHandlerFragment() {
                    @Override
                    public void onGranted() {
                        goToActivity(getActivity(), TrackManagerActivity.class);
                    }

                    @Override
                    public void onDenied() {
                        Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
                    }

                    @Override
                    public void onNeverAsk() {
                        Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
                    }
                });
    }
}
