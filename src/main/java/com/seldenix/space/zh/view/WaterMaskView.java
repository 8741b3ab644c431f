/*
 * A LinearLayout that inflates the watermask layout into itself and gives callers setters that
 * write strings straight into its three text views, keeping the last company and info strings in
 * fields. The constructor must finish inflating before any setter runs, because each setter writes
 * into a view looked up there.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class WaterMaskView extends LinearLayout {
    private TextView tv_sign_time;
    private TextView tv_sign_address;
    private TextView tv_sign_date;

    private String companyText;
    private String infoText;

    private int logoButtonDrawable;

    public WaterMaskView(Context context) {
        this(context, null);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true this layout becomes the parent, so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_watermask, this, true);

        tv_sign_time = findViewById(R.id.tv_sign_time);
        tv_sign_date = findViewById(R.id.tv_sign_date);
        tv_sign_address = findViewById(R.id.tv_sign_address);

    }

    /**
     * The company text is shown in tv_sign_time.
     */
    public void setCompanyText(String companyText) {
        this.companyText = companyText;
        tv_sign_time.setText(companyText);
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
        tv_sign_date.setText(infoText);
    }

    /**
     * Shares the infoText field with setInfoText, so the field holds whichever of the two ran
     * last.
     */
    public void setInfAdressText(String infoText) {
        this.infoText = infoText;
        tv_sign_address.setText(infoText);
    }

}
