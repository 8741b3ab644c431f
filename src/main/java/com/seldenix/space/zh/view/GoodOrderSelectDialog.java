/*
 * Builds a bottom, full-width filter dialog in code and exposes its views for the caller to wire.
 * create() builds the dialog, stores each view in a Builder field and returns it, so the getters
 * return null before create() and the newest views after each call. The time block starts hidden
 * and the description empty. No click handlers are attached here, so reset, confirm and time
 * picking only respond once the caller sets them.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 筛选弹框（底部）：开始时间、结束时间、说明文字，重置和确定；
 * 时间选择和按钮事件由调用方通过 Builder 的 getter 设置。界面在代码中创建。
 */
public class GoodOrderSelectDialog extends Dialog {

    public GoodOrderSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private TextView titleTv;
        /**
         * Holds the time label and the start and end fields; it is created GONE, so the caller
         * must make it visible to offer a time range.
         */
        private LinearLayout get_out_ll;
        private TextView tv_time_start;
        private TextView tv_time_end;
        /**
         * Created with no text; the caller supplies it.
         */
        private TextView tv_des_txt;
        private TextView resetTv;
        private TextView sureTv;

        public Builder(Context context) {
            this.context = context;
        }

        public TextView getTitleTv() {
            return titleTv;
        }

        public LinearLayout getGet_out_ll() {
            return get_out_ll;
        }

        public TextView getTv_time_start() {
            return tv_time_start;
        }

        public TextView getTv_time_end() {
            return tv_time_end;
        }

        public TextView getTv_des_txt() {
            return tv_des_txt;
        }

        public TextView getResetTv() {
            return resetTv;
        }

        public TextView getSureTv() {
            return sureTv;
        }

        public GoodOrderSelectDialog create() {
            GoodOrderSelectDialog dialog = new GoodOrderSelectDialog(context, R.style.dialogs);
            // 16dp in pixels, e.g. 32 at density 2; the outer padding uses all of it and the
            // labels, time fields and buttons use half above and below.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            // The title text is fixed here; the getter lets the caller change it after create().
            titleTv = new TextView(context);
            titleTv.setText("筛选");
            titleTv.setGravity(Gravity.CENTER);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleTv.setTextColor(Color.BLACK);
            layout.addView(titleTv, matchWrap());

            get_out_ll = new LinearLayout(context);
            get_out_ll.setOrientation(LinearLayout.VERTICAL);
            get_out_ll.setVisibility(View.GONE);
            TextView timeLabel = new TextView(context);
            timeLabel.setText("时间");
            timeLabel.setPadding(0, pad / 2, 0, pad / 2);
            get_out_ll.addView(timeLabel, matchWrap());
            LinearLayout timeLayout = new LinearLayout(context);
            timeLayout.setOrientation(LinearLayout.HORIZONTAL);
            timeLayout.setGravity(Gravity.CENTER_VERTICAL);
            tv_time_start = timeView("开始时间", pad);
            // Start and end share the row equally around the " 至 " label, which keeps only its own
            // width.
            timeLayout.addView(tv_time_start, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView to = new TextView(context);
            to.setText(" 至 ");
            timeLayout.addView(to);
            tv_time_end = timeView("结束时间", pad);
            timeLayout.addView(tv_time_end, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            get_out_ll.addView(timeLayout, matchWrap());
            layout.addView(get_out_ll, matchWrap());

            tv_des_txt = new TextView(context);
            tv_des_txt.setTextColor(Color.parseColor("#999999"));
            tv_des_txt.setPadding(0, pad / 2, 0, pad / 2);
            layout.addView(tv_des_txt, matchWrap());

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            resetTv = new TextView(context);
            resetTv.setText("重置");
            resetTv.setGravity(Gravity.CENTER);
            resetTv.setPadding(0, pad / 2, 0, pad / 2);
            // Both buttons have weight 1 with zero width, so reset and confirm are equal halves.
            buttons.addView(resetTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            sureTv = new TextView(context);
            sureTv.setText("确定");
            sureTv.setGravity(Gravity.CENTER);
            sureTv.setTextColor(Color.WHITE);
            sureTv.setBackgroundColor(Color.parseColor("#FF7A00"));
            sureTv.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(sureTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(buttons, matchWrap());

            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            // Bottom gravity plus the screen width in pixels gives a sheet along the bottom edge;
            // these are applied before the dialog is shown, so the first display already uses
            // them.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = context.getResources().getDisplayMetrics().widthPixels;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            return dialog;
        }

        /**
         * Time fields show the hint until text is set, centred on a light grey background.
         */
        private TextView timeView(String hint, int pad) {
            TextView textView = new TextView(context);
            textView.setHint(hint);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, pad / 2, 0, pad / 2);
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            return textView;
        }

        /**
         * Static helper for full-width, content-height params, reused for every vertical child.
         */
        private static LinearLayout.LayoutParams matchWrap() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
