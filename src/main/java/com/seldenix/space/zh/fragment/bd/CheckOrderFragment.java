/*
 * Shows a tabbed pager of merchant lists, one tab per service line of the current organization,
 * plus a filter popup opened from the title's right button. initView builds the parallel title and
 * page lists. showSelectPopow loads the saved filter of the page currently shown into shared
 * working fields, fills the popup from them, and on confirm copies the choices back into that
 * page's saved fields before screen passes them to the page's refreshData. Each merchant type
 * keeps its own saved filter, so reopening the popup on a tab shows that tab's last confirmed
 * choices. The popup dims the activity window while open, and closePopup restores it.
 */
package com.seldenix.space.zh.fragment.bd;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.StoreFragmentPagerAdapter;
import com.seldenix.space.zh.adapter.bd.DispatchStatusAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.bean.bd.DispatchStatusBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckOrderFragment extends BaseFragment {
    @BindView(R.id.title_right_rl)              RelativeLayout titleRightRl;
    @BindView(R.id.check_order_tab)             SlidingTabLayout checkOrderTab;
    @BindView(R.id.check_order_viewpager)       ViewPager checkOrderViewpager;
    @BindView(R.id.tv_all_top_view)             TextView tvAllTopView;
    @BindView(R.id.rl_bd_cheack_oder)           RelativeLayout rlHindTv;
    @BindView(R.id.img_bd_checked_order_fish)        ImageView imgRgihtTitle;
    private View view;
    /**
     * Parallel lists: the title at index i labels the page at index i, and getType and screen
     * index fragments by the pager's current item.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<BaseFragment> fragments = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * Working copy of the filter, shared by all tabs. It is filled from the current tab's saved
     * fields when the popup opens and written back to them on confirm.
     */
    private String isSmartOrder = "";  //是否智能单
    private String isVoucher = "";
    private String status = ""; //商户状态，全部为空，是：1，否：0
    private String rechargeType = ""; //充值类型，全部为空
    private String pdStatus = "";   //派单状态

    /**
     * Saved filter of the big-merchant tab, the only tab that keeps its own dispatch status.
     */
    private String isSmartOrderBig = "";  //大商户是否智能单
    private String isVoucherBig = "";
    private String statusBig = ""; //大商户商户状态
    private String rechargeTypeBig = ""; //大商户充值类型
    private String pdStatusBig = "";  //大商户派单状态

    private String isSmartOrderSmall = "";  //小商户是否智能单
    private String isVoucherSmall = "";
    /**
     * Starts at "1", so the small-merchant popup first opens with the Yes box of merchant status
     * checked. Reset sets it to empty.
     */
    private String statusSmall = "1"; //小商户商户状态
    private String rechargeTypeSmall = ""; //小商户充值类型

    private String isSmartOrderProperty = "";  //物业商户是否智能单
    private String isVoucherProperty = "";
    /**
     * Like statusSmall, this starts at "1" until a confirm or reset replaces it.
     */
    private String statusProperty = "1"; //物业商户商户状态
    private String rechargeTypeProperty = ""; //物业商户充值类型
    //大商户1，小商户2，物业3
    private final int TYPE_ORDER_BIG=1;
    private final int TYPE_ORDER_SMALL=2;
    private final int TYPE_ORDER_PROP=3;
    /**
     * Creates the fragment with an empty argument bundle; nothing here reads arguments back.
     */
    public static CheckOrderFragment newInstance() {
        Bundle args = new Bundle();
        CheckOrderFragment fragment = new CheckOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so layout attributes on the layout's root element are not
        // applied. Binding must come before initView, which uses the bound views.
        view = inflater.inflate(R.layout.fragment_bd_check_order, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 显示标题右侧按钮，点击关闭当前activity
     */
    public void showTile(){
        imgRgihtTitle.setVisibility(View.VISIBLE);
        imgRgihtTitle.setOnClickListener(v -> getActivity().finish());
    }

    private void initView() {
        // The top spacer is sized to the status-bar height but then hidden.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(layoutParam);
        tvAllTopView.setVisibility(View.GONE);
        // The service line is a comma-separated code list: "1" adds the big-merchant tab, "2"
        // small and "3" property. Tabs come out in that fixed order whatever the list order, and a
        // repeated code adds its tab only once, so "3,1,3" gives big then property.
        String serviceLine = SwapSpaceApplication.getInstance().getMechanismInfo().getServiceLine();
        if(!TextUtils.isEmpty(serviceLine)){
            String[] split = serviceLine.split(",");
            if(split.length<1)return;
            List<String> serviceLines = Arrays.asList(split) ;
            // Clearing first keeps the lists from growing if initView runs again on the same
            // instance.
            if (mTitles.size() > 0) mTitles.clear();
            if (fragments.size() > 0) fragments.clear();
            if (serviceLines.contains("1")) {mTitles.add("大商户");fragments.add(BigStoreFragment.newInstance());}
            if (serviceLines.contains("2")){mTitles.add("小商户");fragments.add(SmallStoreFragment.newInstance());}
            if (serviceLines.contains("3")){mTitles.add("物业商户");fragments.add(PropertyStoreFragment.newInstance());}
        }
        // With no recognized code the pager gets no adapter, and showSelectPopow later returns at
        // once because mTitles is empty.
        if (mTitles.size() > 0) {
            StoreFragmentPagerAdapter bdFragmentPagerAdapter = new StoreFragmentPagerAdapter(getChildFragmentManager(), mTitles, fragments);
            checkOrderViewpager.setAdapter(bdFragmentPagerAdapter);
            // Keeps every other page alive, so each tab's list and its applied filter survive tab
            // switches. With one tab this is 0, which ViewPager raises to its minimum of 1.
            checkOrderViewpager.setOffscreenPageLimit(mTitles.size() - 1);
            checkOrderTab.setViewPager(checkOrderViewpager);
        }
        //title 筛选按钮
        titleRightRl.setOnClickListener(v -> {
            if (mPopupWindow != null) {
                closePopup();
            } else {
                showSelectPopow();
            }
        });
    }

    /**
     * Maps the page under the pager's current item to a type by its class; any class other than
     * big or property counts as small. fragments must not be empty, or get throws.
     */
    private int getType() {
        //当前type：1代表大商户，2代表小商户，3代表物业商户
        BaseFragment fragment = fragments.get(checkOrderViewpager.getCurrentItem());
        int type=TYPE_ORDER_SMALL;
        if (fragment instanceof BigStoreFragment) {
            type=TYPE_ORDER_BIG;
        } else if (fragment instanceof PropertyStoreFragment) {
            type=TYPE_ORDER_PROP;
        } else {
            type = TYPE_ORDER_SMALL;
        }
        return type;
    }

    /**
     * 显示 筛选 弹出框
     */
    private void showSelectPopow() {
        // This guard keeps getType from running on an empty page list.
        if (mTitles.size() < 1) return;
        //渲染布局
        View view = getLayoutInflater().inflate(R.layout.popup_store_type, null, false);
        RecyclerView dispatchStatusRecycler = view.findViewById(R.id.dispatch_status_recycler);
        CheckBox checkDinnerYes = view.findViewById(R.id.check_dinner_yes);
        CheckBox checkDinnerNo = view.findViewById(R.id.check_dinner_no);
        CheckBox checkCouponYes = view.findViewById(R.id.check_coupon_yes);
        CheckBox checkCouponNo = view.findViewById(R.id.check_coupon_no);
        CheckBox checkStoreStatusAll = view.findViewById(R.id.check_store_Status_all);
        CheckBox checkStoreStatusYes = view.findViewById(R.id.check_store_Status_yes);
        CheckBox checkStoreStatusNo = view.findViewById(R.id.check_store_Status_no);
        CheckBox checkChargeAll = view.findViewById(R.id.check_charge_all);
        CheckBox checkChargeNo = view.findViewById(R.id.check_charge_no);
        CheckBox checkChargeYes = view.findViewById(R.id.check_charge_yes);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        LinearLayout llPopupStoreType = view.findViewById(R.id.ll_popup_store_type);
        LinearLayout charge = view.findViewById(R.id.ll_charge_no);
        // Loads the current tab's saved filter into the working fields. Only the big branch
        // restores pdStatus; small and property leave pdStatus at its last value.
        // ll_popup_store_type is hidden for every type, and ll_charge_no is shown for big and
        // property but hidden for small.
        int type = getType();
        if (type == 1) {//大商户
            //还原参数
            isSmartOrder = isSmartOrderBig;
            isVoucher = isVoucherBig;
            status = statusBig;
            rechargeType = rechargeTypeBig;
            pdStatus = pdStatusBig;
            //移除商户状态

            llPopupStoreType.setVisibility(View.GONE);
            charge.setVisibility(View.VISIBLE);
        } else if (type == 3) {//物业商户
            llPopupStoreType.setVisibility(View.GONE);
            charge.setVisibility(View.VISIBLE);

            isSmartOrder = isSmartOrderProperty;
            isVoucher = isVoucherProperty;
            status = statusProperty;
            rechargeType = rechargeTypeProperty;

        } else {    //小商户
            isSmartOrder = isSmartOrderSmall;
            isVoucher = isVoucherSmall;
            status = statusSmall;
            rechargeType = rechargeTypeSmall;
            //移除商户状态
            llPopupStoreType.setVisibility(View.GONE);
            charge.setVisibility(View.GONE);
        }

        // Builds nine dispatch-status choices: "全部" with an empty code, then codes "0" to "7". A
        // choice is pre-selected when its code equals pdStatus, so an empty pdStatus selects the
        // first choice and a value outside "0" to "7" selects none.
        ArrayList<DispatchStatusBean> dispatchStatusBeans = new ArrayList<>();
        //构建状态集合
        DispatchStatusBean bean0 = new DispatchStatusBean("全部", "");
        if (TextUtils.isEmpty(pdStatus)) {
            bean0.setSelected(true);
        }
        DispatchStatusBean bean1 = new DispatchStatusBean("未申请派单", "0");
        if (!TextUtils.isEmpty(pdStatus) && pdStatus.equals("0")) {
            bean1.setSelected(true);
        }
        DispatchStatusBean bean2 = new DispatchStatusBean("派单审核中", "1");
        if (!TextUtils.isEmpty(pdStatus) && pdStatus.equals("1")) {
            bean2.setSelected(true);
        }
        DispatchStatusBean bean3 = new DispatchStatusBean("审核不通过", "2");
        if (!TextUtils.isEmpty(pdStatus) && pdStatus.equals("2")) {
            bean3.setSelected(true);
        }
        DispatchStatusBean bean4 = new DispatchStatusBean("待下首铺货", "3");
        if (!TextUtils.isEmpty(pdStatus) && pdStatus.equals("3")) {
            bean4.setSelected(true);
        }
        DispatchStatusBean bean5 = new DispatchStatusBean("待支付", "4");
        if (!TextUtils.isEmpty(pdStatus) && pdStatus.equals("4")) {
            bean5.setSelected(true);
        }
        DispatchStatusBean bean6 = new DispatchStatusBean("安装审核中", "5");
        if (!TextUtils.isEmpty(pdStatus) && pdStatus.equals("5")) {
            bean6.setSelected(true);
        }
        DispatchStatusBean bean7 = new DispatchStatusBean("已安装", "6");
        if (!TextUtils.isEmpty(pdStatus) && pdStatus.equals("6")) {
            bean7.setSelected(true);
        }
        DispatchStatusBean bean8 = new DispatchStatusBean("已回访", "7");
        if (!TextUtils.isEmpty(pdStatus) && pdStatus.equals("7")) {
            bean8.setSelected(true);
        }
        dispatchStatusBeans.add(bean0);
        dispatchStatusBeans.add(bean1);
        dispatchStatusBeans.add(bean2);
        dispatchStatusBeans.add(bean3);
        dispatchStatusBeans.add(bean4);
        dispatchStatusBeans.add(bean5);
        dispatchStatusBeans.add(bean6);
        dispatchStatusBeans.add(bean7);
        dispatchStatusBeans.add(bean8);
        //派单状态
        dispatchStatusRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        DispatchStatusAdapter dispatchStatusAdapter = new DispatchStatusAdapter(getContext(),dispatchStatusBeans);
        dispatchStatusRecycler.setAdapter(dispatchStatusAdapter);
        //商户状态选中初始化
        if (TextUtils.isEmpty(status)) {
            checkStoreStatusAll.setChecked(true);
            checkStoreStatusYes.setChecked(false);
            checkStoreStatusNo.setChecked(false);
        } else if (status.equals("1")) {
            checkStoreStatusAll.setChecked(false);
            checkStoreStatusYes.setChecked(true);
            checkStoreStatusNo.setChecked(false);
        } else if (status.equals("0")) {
            checkStoreStatusAll.setChecked(false);
            checkStoreStatusYes.setChecked(false);
            checkStoreStatusNo.setChecked(true);
        }
        //充值类型选中初始化，全部为空
        if (TextUtils.isEmpty(rechargeType)) {
            checkChargeAll.setChecked(true);
            checkChargeNo.setChecked(false);
            checkChargeYes.setChecked(false);
        } else if (rechargeType.equals("1")) {
            checkChargeAll.setChecked(false);
            checkChargeNo.setChecked(true);
            checkChargeYes.setChecked(false);
        } else if (rechargeType.equals("0")) {
            checkChargeAll.setChecked(false);
            checkChargeNo.setChecked(false);
            checkChargeYes.setChecked(true);
        }
        //商户状态
        checkStoreStatusAll.setOnClickListener(v -> {
            checkStoreStatusAll.setChecked(true);
            checkStoreStatusYes.setChecked(false);
            checkStoreStatusNo.setChecked(false);
        });
        checkStoreStatusYes.setOnClickListener(v -> {
            checkStoreStatusYes.setChecked(true);
            checkStoreStatusNo.setChecked(false);
            checkStoreStatusAll.setChecked(false);
        });
        checkStoreStatusNo.setOnClickListener(v -> {
            checkStoreStatusYes.setChecked(false);
            checkStoreStatusNo.setChecked(true);
            checkStoreStatusAll.setChecked(false);
        });
        //充值类型
        checkChargeAll.setOnClickListener(v -> {
            checkChargeAll.setChecked(true);
            checkChargeYes.setChecked(false);
            checkChargeNo.setChecked(false);
        });
        checkChargeNo.setOnClickListener(v -> {
            checkChargeYes.setChecked(false);
            checkChargeNo.setChecked(true);
            checkChargeAll.setChecked(false);
        });
        checkChargeYes.setOnClickListener(v -> {
            checkChargeYes.setChecked(true);
            checkChargeNo.setChecked(false);
            checkChargeAll.setChecked(false);
        });
        //重置
        tvReset.setOnClickListener(new CheckOrderFragmentClickListener(this, checkStoreStatusAll, checkStoreStatusYes,
                checkStoreStatusNo, checkChargeAll, checkChargeNo, checkChargeYes, dispatchStatusBeans, dispatchStatusAdapter, type));
        //确认
        tvConfirm.setOnClickListener(v -> {
            // If no box in a group is checked, the working value keeps what it held when the popup
            // opened.
            if (checkStoreStatusAll.isChecked()) status = "";
            else {
                if (checkStoreStatusYes.isChecked()) status = "1";
                if (checkStoreStatusNo.isChecked()) status = "0";
            }

            if (checkChargeAll.isChecked()) rechargeType = "";
            else {
                // Yes writes "0" and No writes "1", the same crossed mapping used when the popup
                // was filled.
                if (checkChargeYes.isChecked()) rechargeType = "0";
                if (checkChargeNo.isChecked()) rechargeType = "1";
            }

            // Also updates the working pdStatus. If several choices are selected, the last one in
            // list order wins; if none is, the code is empty. isSmartOrder and isVoucher have no
            // control in this popup, so they pass through unchanged.
            String selectPdStatus = pdStatus = getSelectPdStatus(dispatchStatusBeans);
            // The branches use the same 1 = big, 3 = property, otherwise small split as getType.
            // Only the big-merchant save keeps the dispatch status.
            if (type == 1) {
                isSmartOrderBig = isSmartOrder;
                isVoucherBig = isVoucher;
                statusBig = status;
                rechargeTypeBig = rechargeType;
                pdStatusBig=selectPdStatus;
            } else if (type == 3) {//物业商户
                isSmartOrderProperty = isSmartOrder;
                isVoucherProperty = isVoucher;
                statusProperty = status;
                rechargeTypeProperty = rechargeType;
            } else {
                isSmartOrderSmall = isSmartOrder;
                isVoucherSmall = isVoucher;
                statusSmall = status;
                rechargeTypeSmall = rechargeType;
            }
            // Runs after the save, so the current page refreshes with exactly the values just
            // stored.
            screen(status, rechargeType, isVoucher, isSmartOrder,selectPdStatus);
            closePopup();
        });

        // The popup width is seven eighths of the display width, using integer division: a
        // 1080-pixel display gives 1080 - 1080/8 = 945.
        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        int x = wm.getDefaultDisplay().getWidth();
        // Dims the window before showing; closePopup restores full opacity.
        backgroundAlpha(0.4f);
        mPopupWindow = new PopupWindow(view, x - x / 8, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A dismissal by outside touch also goes through closePopup, so the alpha is restored and
        // mPopupWindow is cleared for the toggle.
        mPopupWindow.setOnDismissListener(() -> closePopup());
        show(titleRightRl);
    }

    /**
     * 筛选弹窗的重置：六个勾选框回到“全部”，派单状态回到第一项，清空当前类型（position）的筛选条件并重新查询。
     */
    void handleSelectPopowClick(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5,
                                ArrayList<DispatchStatusBean> list, DispatchStatusAdapter adapter, int position, View view) {
        // Checks box and box3 and clears the other four. With the boxes passed in the order
        // showSelectPopow gives its reset listener, both groups return to All.
        box.setChecked(true);
        box1.setChecked(false);
        box2.setChecked(false);
        box3.setChecked(true);
        box4.setChecked(false);
        box5.setChecked(false);
        // Selects only the first dispatch choice, the one with the empty code, and redraws the
        // grid.
        for (int i1 = 0; i1 < list.size(); i1++) {
            if(i1==0){
                list.get(i1).setSelected(true);
            }else {
                list.get(i1).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        //清空参数
        isSmartOrder = "";
        isVoucher = "";
        status = "";
        rechargeType = "";
        pdStatus = "";

        if (position == 1) {//大商户
            isSmartOrderBig = "";
            isVoucherBig = "";
            statusBig = "";
            rechargeTypeBig = "";
            pdStatusBig = "";
        } else if (position == 3) {//物业商户
            isSmartOrderProperty = "";
            isVoucherProperty = "";
            statusProperty = "";
            rechargeTypeProperty = "";
        } else {
            isSmartOrderSmall = "";
            isVoucherSmall = "";
            statusSmall = "";
            rechargeTypeSmall = "";
        }
        screen(
                status,//商户状态
                rechargeType, //充值类型
                isVoucher,
                isSmartOrder,//是否智能单
                pdStatus);//派单状态
        closePopup();
    }

    /**
     * Returns the code of the last selected choice. It returns empty for a null or empty list or
     * when nothing is selected, and skips null entries.
     */
    private String getSelectPdStatus(ArrayList<DispatchStatusBean> dispatchStatusBeans) {
        String selectPdStatus="";
        if(dispatchStatusBeans!=null&&dispatchStatusBeans.size()>0){
            for (int i = 0; i <dispatchStatusBeans.size() ; i++) {
                DispatchStatusBean dispatchStatusBean = dispatchStatusBeans.get(i);
                if(dispatchStatusBean!=null&&dispatchStatusBean.isSelected()){
                    selectPdStatus=dispatchStatusBean.getPdStatus();
                }
            }
        }
        return selectPdStatus;
    }

    /**
     * Casts the current page according to getType's result. Arguments are merchant status,
     * recharge type, isVoucher, isSmartOrder, then dispatch status. Only BigStoreFragment's
     * refreshData takes the dispatch status. With no pages nothing happens.
     */
    private void screen(String storeStatus, String storeCharge, String storeCoupon, String storeType, String pdStatus) {
        if (fragments.size() > 0) {
            /**
             * 给viewpager的当前页面设置筛选条件
             */
            BaseFragment fragment = fragments.get(checkOrderViewpager.getCurrentItem());
            int type = getType();
            if (type == 1) {//大商户
                ((BigStoreFragment) fragment).refreshData(storeStatus, storeCharge, storeCoupon, storeType,pdStatus);
            } else if (type == 3) {//物业商户
                ((PropertyStoreFragment) fragment).refreshData(storeStatus, storeCharge, storeCoupon, storeType);
            } else {
                ((SmallStoreFragment) fragment).refreshData(storeStatus, storeCharge, storeCoupon, storeType);
            }
        }
    }


    /*** 在锚点下方显示弹出框 */
    public void show(View anchor) {
        //7.0及以上按屏幕位置显示在右上方
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android 7.0 the popup drops down from the anchor. From 7.0 on it sits at the
            // window's top right, offset down by the anchor height plus the status-bar height, so
            // a 120-pixel anchor and a 72-pixel status bar place it 192 pixels from the top.
            mPopupWindow.showAsDropDown(anchor, 0, 0);
        } else {
            mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 0, anchor.getHeight() + getStatusBarHeight());
        }
    }

    private void closePopup() {
        // Acts only on a live popup, so later calls do nothing and the window alpha is reset once
        // per popup.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            backgroundAlpha(1.0f);
        }
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, so the fragment must be attached.
        // 1.0 is opaque; 0.4 is used while the popup is open.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
