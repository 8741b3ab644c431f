/*
 * Builds a centered notice dialog with one acknowledgement text view that dismisses it. create()
 * inflates the layout, wires that click and lets the back key cancel but not outside touches. It
 * then sizes the window to 80% of the display width and the content's height.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 结算账户认证dialog
 */
public class SettleAuthDialog extends Dialog {
    public SettleAuthDialog(Context context) {
        super(context);
    }

    public SettleAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the context and the dialog built last. A second create() replaces jieSuanTipDialog,
     * and any button listener reads that field when clicked.
     */
    public static class Builder {
        private Context context;
        private View contentView;
        private TextView knowTv;

        SettleAuthDialog jieSuanTipDialog = null;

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
        public SettleAuthDialog create() {
            // Without a context nothing can be inflated, so create() returns null and callers must
            // check before showing.
            if (context == null) {
                return null;
            }
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            jieSuanTipDialog = new SettleAuthDialog(context, R.style.dialogs);
            View layout;
            layout = inflater.inflate(R.layout.dialog_settle_auth,null);
            knowTv = layout.findViewById(R.id.knowTv);

            jieSuanTipDialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            jieSuanTipDialog.setContentView(layout);
            // Outside touches are ignored, while the back key still cancels because cancelable is
            // true.
            jieSuanTipDialog.setCanceledOnTouchOutside(false);
            //按返回键是否取消
            jieSuanTipDialog.setCancelable(true);


            // The listener reads jieSuanTipDialog when clicked, so it dismisses the dialog from
            // the most recent create().
            knowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jieSuanTipDialog.dismiss();
                }
            });
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            int th = display.getHeight();
            int tw = display.getWidth();
            WindowManager.LayoutParams attributes = jieSuanTipDialog.getWindow().getAttributes();
            // The dialog gets 80% of the display's pixel width, truncated by the cast, so 720
            // pixels wide gives 576. Its height wraps the content.
            attributes.width = (int) (tw * 0.8);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            jieSuanTipDialog.getWindow().setAttributes(attributes);

            return jieSuanTipDialog;

        }
    }

}
