/*
 * Builds a cancelable dialog at 90% of screen width that shows order and account amounts with a
 * title, a content text and left and right buttons. Builder.create inflates a fixed layout, stores
 * each view it needs in a field and returns the dialog. Callers fill in texts and attach button
 * listeners through the getters after create. Every getter returns null until create has run with
 * a non-null context. Only the close icon gets a listener here.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class BeansNotEnoughDialog extends Dialog {
    public BeansNotEnoughDialog(Context context) {
        super(context);
    }

    public BeansNotEnoughDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Each call to create inflates a fresh layout and replaces every view field and
     * reasonTipDialog, so the getters always refer to the dialog built last.
     */
    public static class Builder {
        private Context context;
        private View contentView;
        private TextView titleTv;
        private ImageView closeIv;
        private TextView contentTv;
        private TextView leftBtn;
        private TextView rightBtn;
        private TextView tvSelectGoodsTotalAmount;//选择商品的总金额
        private TextView tvPostageAmount;
        private TextView tvDiffFreePostage;
        private RelativeLayout rlOrderTotalAmount;//订单总金额显示容器
        private TextView tvOrderTotalAmount;
        private TextView tvAccountBalance;//账户余额
        private TextView tvRemainBeans;
        private TextView tvBeanEarnestAmount;//账户需要冻结的保证金

        public TextView getTitleTv() {
            return titleTv;
        }

        public TextView getContentTv() {
            return contentTv;
        }

        public TextView getLeftBtn() {
            return leftBtn;
        }

        public TextView getRightBtn() {
            return rightBtn;
        }

        public ImageView getCloseIv() {
            return closeIv;
        }

        public TextView getTvSelectGoodsTotalAmount() {
            return tvSelectGoodsTotalAmount;
        }

        public TextView getTvPostageAmount() {
            return tvPostageAmount;
        }

        public TextView getTvDiffFreePostage() {
            return tvDiffFreePostage;
        }

        public RelativeLayout getRlOrderTotalAmount() {
            return rlOrderTotalAmount;
        }

        public TextView getTvOrderTotalAmount() {
            return tvOrderTotalAmount;
        }

        public TextView getTvAccountBalance() {
            return tvAccountBalance;
        }

        public TextView getTvRemainBeans() {
            return tvRemainBeans;
        }

        public TextView getTvBeanEarnestAmount() {
            return tvBeanEarnestAmount;
        }

        /**
         * This is the dialog from the latest create. The close-icon listener reads this field when
         * clicked, not when the listener is created.
         */
        BeansNotEnoughDialog reasonTipDialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog Content.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Create the dialog; returns null when there is no context.
         */
        public BeansNotEnoughDialog create(String title) {

            // With a null context, create returns null and leaves every field unchanged.
            if (context != null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                reasonTipDialog = new BeansNotEnoughDialog(context, R.style.dialogs);
                View layout = inflater.inflate(R.layout.dialog_beans_not_enough, null);
                titleTv = layout.findViewById(R.id.titleView);
                closeIv = layout.findViewById(R.id.closeIv);
                contentTv = layout.findViewById(R.id.contentTv);
                leftBtn = layout.findViewById(R.id.tv_left_btn);
                rightBtn = layout.findViewById(R.id.tv_right_btn);
                tvSelectGoodsTotalAmount = layout.findViewById(R.id.tv_select_good_total_amount);
                tvPostageAmount = layout.findViewById(R.id.tv_freight);
                tvDiffFreePostage = layout.findViewById(R.id.tv_diff_free_postage);
                rlOrderTotalAmount = layout.findViewById(R.id.rl_order_total_amount);
                tvOrderTotalAmount = layout.findViewById(R.id.tv_order_total_amount);
                tvAccountBalance = layout.findViewById(R.id.tv_account_balance);
                tvRemainBeans = layout.findViewById(R.id.tv_remain_beans);
                tvBeanEarnestAmount = layout.findViewById(R.id.tv_beanEarnestAmount);
                // A null or empty title hides the title view with GONE, so it takes no space in
                // the layout.
                if (!TextUtils.isEmpty(title)) {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(title);
                } else {
                    //如果用户没有传入信息，就设置标题不显示
                    titleTv.setVisibility(View.GONE);
                }

                reasonTipDialog.addContentView(layout, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                reasonTipDialog.setContentView(layout);
                // Both a touch outside the dialog and the back key cancel it.
                reasonTipDialog.setCanceledOnTouchOutside(true);
                reasonTipDialog.setCancelable(true);

                // The left and right buttons get no listener here. The caller must set them
                // through getLeftBtn and getRightBtn, or those buttons do nothing.
                closeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reasonTipDialog.dismiss();
                    }
                });

                //已set的属性
                WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display d = m.getDefaultDisplay();//为获取屏幕宽、高
                int screenHeight = d.getHeight();
                int screenWidth = d.getWidth();
                // The window exists once the dialog is constructed, so its size can be set before
                // show.
                WindowManager.LayoutParams p = reasonTipDialog.getWindow().getAttributes();
                // The width is truncated to an int. For example, a display 1080 pixels wide gives
                // 972. The height wraps the content.
                p.width = (int) (screenWidth * 0.9);
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                reasonTipDialog.getWindow().setAttributes(p);
                return reasonTipDialog;
            }

            return null;
        }
    }

}
