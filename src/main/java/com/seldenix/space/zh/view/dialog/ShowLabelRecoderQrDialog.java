/*
 * A dialog showing a picture with a message and a close icon, assembled by the nested Builder.
 * Callers set the positive listener, call create, then reach the inflated views through getIvPic
 * and getMsg to fill them; those getters return null until create has run. Tapping the picture
 * forwards to the positive listener with BUTTON1, and the close icon dismisses. The window and the
 * square picture are both sized from the display width.
 */
package com.seldenix.space.zh.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class ShowLabelRecoderQrDialog extends Dialog {

    public ShowLabelRecoderQrDialog(Context context) {
        super(context);
    }

    public ShowLabelRecoderQrDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;

        private ImageView ivPic, iv_dialog_closed;
        private TextView tv_dialog_msg, tv_dialog_send_bean1, tv_dialog_send_bean2;

        ShowLabelRecoderQrDialog dialog = null;

        public Builder(Context context, int themeId) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }


        /**
         * Must be set before the picture can be tapped, because the click handler calls this
         * listener without a null check.
         */
        public void setPositiveButton(
                DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        public ImageView getIvPic() {
            return ivPic;
        }


        public TextView getMsg() {
            return tv_dialog_msg;
        }

        /**
         * Each call builds a new dialog and new views, replacing the ones the getters return.
         */
        public ShowLabelRecoderQrDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 创建Dialog
            dialog = new ShowLabelRecoderQrDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_label_recoder_show_qr, null);
            ivPic = layout.findViewById(R.id.id_dialog_pic);
            iv_dialog_closed = layout.findViewById(R.id.iv_dialog_closed);
            tv_dialog_msg = layout.findViewById(R.id.tv_dialog_msg);
            tv_dialog_send_bean1 = layout.findViewById(R.id.tv_dialog_send_bean1);
            tv_dialog_send_bean2 = layout.findViewById(R.id.tv_dialog_send_bean2);
            ivPic.setOnClickListener(
                    new android.view.View.OnClickListener() {
                        public void onClick(View v) {
                            // BUTTON1 is the deprecated alias of DialogInterface.BUTTON_POSITIVE.
                            okListener.onClick(dialog,
                                    DialogInterface.BUTTON1);
                        }
                    });
            iv_dialog_closed.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // This call replaces what addContentView placed above, leaving layout as the dialog's
            // content.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            int two_three_width = (windowManager.getDefaultDisplay().getWidth());
            // Five sixths of the display width, integer-truncated: a 1080 px display gives 1080 -
            // 180 = 900 px.
            int two_three_width_size = (two_three_width - two_three_width / 6);

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = two_three_width_size;
            // The window is 30 px taller than it is wide, for example 900 x 930 on a 1080 px
            // display.
            layoutParams.height = two_three_width_size + 30;
            dialog.getWindow().setAttributes(layoutParams);

            // The picture view is forced square at the same size, reusing the params it got from
            // inflation.
            ViewGroup.LayoutParams params = ivPic.getLayoutParams();

            params.height = two_three_width_size;
            params.width = two_three_width_size;
            ivPic.setLayoutParams(params);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true marks Home as handled; every other key, Back included, falls
                    // through to default handling, which closes the dialog since it is cancelable.
                    if (keyCode == KeyEvent.KEYCODE_HOME)
                        return true;
                    else
                        return false;
                }
            });
            return dialog;
        }
    }
}
