/*
 * Builds a centered withdrawal dialog from one inflated layout. The nested Builder keeps the
 * context, and create() inflates the view and binds a title, a content text, two buttons, a close
 * area and four detail text views to Builder fields. It then fills the texts it is given, hooks
 * dismissal to the left button and the close area, and sizes the window to 80% of the display
 * width. The getters return those views so callers can fill the detail texts or attach more
 * behaviour. Before create() has run they return null.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

public class RegimentalWithdrawalDialog extends Dialog {
    public RegimentalWithdrawalDialog(Context context) {
        super(context);
    }

    public RegimentalWithdrawalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the views of the dialog built most recently. Each create() call replaces every view
     * field, so the getters always point at the latest dialog, never at an earlier one.
     */
    public static class Builder {
        private Context context;
        private View contentView;
        private TextView tvLeft;
        private TextView tvRight;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView withdraw_amount_tv;
        private TextView account_name_tv;
        private TextView bank_name_tv;
        private TextView bank_card_tv;
        private ImageView ivTitle;
        private RelativeLayout rlClose;
        /**
         * Glide transform with a 20-pixel corner radius, built once per Builder together with the
         * request options that apply it.
         */
        RoundedCorners roundedCorners = new RoundedCorners(20);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        /**
         * Kept as a Builder field because the click lambdas read it when clicked, not when they
         * are created.
         */
        RegimentalWithdrawalDialog jieSuanTipDialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog main contentView
         *
         * @param v the content view
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }


        /**
         * Like every getter here, this returns null until create() has looked the view up in the
         * inflated layout.
         */
        public TextView getTvRight() {
            return tvRight;
        }
        public TextView getTvLeft() {
            return tvLeft;
        }
        public TextView getTvContent() {
            return tvContent;
        }
        public TextView getWithdraw_amount_tv() {
            return withdraw_amount_tv;
        }

        public TextView getAccount_name_tv() {
            return account_name_tv;
        }

        public TextView getBank_name_tv() {
            return bank_name_tv;
        }

        public TextView getBank_card_tv() {
            return bank_card_tv;
        }

        public RegimentalWithdrawalDialog create(String title, String content, String strLeft,
                                                 String strRight, boolean isSingleBtn) {
            // With no context nothing can be inflated or sized, so create() returns null and
            // callers must check for it before showing.
            if (context == null) {
                return null;
            }
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            jieSuanTipDialog = new RegimentalWithdrawalDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_regimental_withdraw,null);
            tvTitle = layout.findViewById(R.id.tv_title);
            tvContent = layout.findViewById(R.id.tv_content);
            tvLeft = layout.findViewById(R.id.tv_left);
            tvRight = layout.findViewById(R.id.tv_right);
            ivTitle = layout.findViewById(R.id.iv_title);
            rlClose = layout.findViewById(R.id.rl_close);

            // These detail views are only looked up here; create() sets no text on them, so their
            // contents come from the caller through the getters.
            withdraw_amount_tv = layout.findViewById(R.id.withdraw_amount_tv);
            account_name_tv = layout.findViewById(R.id.account_name_tv);
            bank_name_tv = layout.findViewById(R.id.bank_name_tv);
            bank_card_tv = layout.findViewById(R.id.bank_card_tv);


            tvTitle.setText(title);
            tvContent.setText(content);
            tvLeft.setText(strLeft);
            tvRight.setText(strRight);
            // Single-button mode uses GONE, not INVISIBLE, so the hidden left button takes no
            // space and only the right one remains in the row.
            if (isSingleBtn) {
                tvLeft.setVisibility(View.GONE);
            } else {
                tvLeft.setVisibility(View.VISIBLE);
            }
            jieSuanTipDialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            jieSuanTipDialog.setContentView(layout);
            // Touches outside never close this dialog, while the back key still cancels it, as set
            // on the next line.
            jieSuanTipDialog.setCanceledOnTouchOutside(false);
            //按返回键是否取消
            jieSuanTipDialog.setCancelable(true);

            // Both the left button and the close area end the dialog with dismiss(); create()
            // attaches no action to the right button.
            tvLeft.setOnClickListener(v -> jieSuanTipDialog.dismiss());
            tvRight.setOnClickListener(v -> {

            });

            rlClose.setOnClickListener(v -> {
                jieSuanTipDialog.dismiss();
            });

            // Width is 80% of the default display's pixel width, truncated by the int cast, so a
            // 1080-pixel-wide display gives 864; height follows the content.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            int th = display.getHeight();
            int tw = display.getWidth();
            WindowManager.LayoutParams attributes = jieSuanTipDialog.getWindow().getAttributes();
            attributes.width = (int) (tw * 0.8);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            jieSuanTipDialog.getWindow().setAttributes(attributes);

            return jieSuanTipDialog;
        }
    }
}
