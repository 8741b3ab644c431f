/*
 * A bottom-anchored, full-width AlertDialog that lets the user pick one cash-coupon record type
 * from a three-column grid and reports the pick through a callback. The constructor only stores
 * the title and callback; views are looked up and the grid is filled in onCreate, which runs on
 * the first show. The confirm button asks the adapter for its selected type and passes it on only
 * when one exists, then dismisses either way. showDialog, not show alone, gives the bottom
 * gravity, animation, transparent background and screen-wide width.
 */
package com.seldenix.space.zh.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.storebalance.CashCouponSelectTypeAdapter;
import com.seldenix.space.zh.bean.storebalance.VipSelectTypeBean;
import com.seldenix.space.zh.interfaces.IVipSelectTypeCallBack;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class CashCouponSelectTypeDialog extends AlertDialog {
    private String titleName;
    private TextView dialog_title_tv;
    private ImageView dialog_close_iv;
    private Button confim_btn;
    private TextView des_txt;
    private Context context;
    private CashCouponSelectTypeAdapter vipSelectTypeAdapter;

    private RecyclerView vip_selecttype_rcv;
    private IVipSelectTypeCallBack iVipSelectTypeCallBack;

    /**
     * The callback may be null; the confirm handler checks it before use.
     */
    public CashCouponSelectTypeDialog(Context context, String name, IVipSelectTypeCallBack vipSelectTypeCallBack) {
        super(context);
        this.context = context;
        titleName = name;
        iVipSelectTypeCallBack = vipSelectTypeCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_coupon_select_type_dialog_layout);

        dialog_title_tv = findViewById(R.id.dialog_title_tv);
        des_txt = findViewById(R.id.des_txt);
        dialog_close_iv = findViewById(R.id.dialog_close_iv);
        confim_btn = findViewById(R.id.confim_btn);
        vip_selecttype_rcv = findViewById(R.id.vip_selecttype_rcv);
        // The same title string fills both the header and the description text.
        dialog_title_tv.setText(titleName);
        des_txt.setText(titleName);
        initTypeRecycleData();
        dialog_close_iv.setOnClickListener(v -> {
            if (CashCouponSelectTypeDialog.this.isShowing()) {
                CashCouponSelectTypeDialog.this.dismiss();
            }
        });
        confim_btn.setOnClickListener(v -> {
            // Nothing is reported when there is no selection, yet the dialog still closes below.
            if (vipSelectTypeAdapter != null && iVipSelectTypeCallBack != null) {
                if (vipSelectTypeAdapter.getSelectType() != null) {
                    iVipSelectTypeCallBack.typeCallBack(vipSelectTypeAdapter.getSelectType());
                }
            }
            CashCouponSelectTypeDialog.this.dismiss();
        });
    }

    /**
     * Each entry pairs a numeric code with its label; the codes are not consecutive (0, 1, 3, 6,
     * 10, 11, 8, 9), so a code cannot be derived from an item's grid position.
     */
    private void initTypeRecycleData() {
        List<VipSelectTypeBean> list = new ArrayList<>();
        list.add(new VipSelectTypeBean(0, "全部"));
        list.add(new VipSelectTypeBean(1, "核销现金券"));
        list.add(new VipSelectTypeBean(3, "现金券退款"));
        list.add(new VipSelectTypeBean(6, "撤销现金券核销"));
        list.add(new VipSelectTypeBean(10, "线上活动买现金券"));
        list.add(new VipSelectTypeBean(11, "线上店外买现金券"));
        list.add(new VipSelectTypeBean(8, "到店买现金券"));
        list.add(new VipSelectTypeBean(9, "引流买现金券"));
        // Three columns, so the eight entries lay out as rows of 3, 3 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        vip_selecttype_rcv.setLayoutManager(layoutManager);
        vipSelectTypeAdapter = new CashCouponSelectTypeAdapter(context, list);
        vip_selecttype_rcv.setAdapter(vipSelectTypeAdapter);
    }

    public void showDialog(Activity activity) {
        // show is called first, which runs onCreate on the first call, and only then is the window
        // adjusted.
        show();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.mshowdialog); //添加动画

        android.view.WindowManager m = activity.getWindowManager();
        // 获取屏幕宽、高用
        Display d = m.getDefaultDisplay();
        // 获取对话框当前的参值
        android.view.WindowManager.LayoutParams p = getWindow()
                .getAttributes();
        // 设置窗口背景透明
        getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with this window, which
        // AlertDialog otherwise blocks when its content has no text input view.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 宽度设置为屏幕宽度
        p.width = d.getWidth();
        // Width becomes the full display width in pixels read from the activity's default display;
        // height stays as the theme sets it.
        getWindow().setAttributes(p);

    }
}
