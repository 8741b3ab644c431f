// Stand-in for the lib_zxing library's com.uuzuche.lib_zxing.activity.CaptureFragment, the camera
// scanner the app's scan screens put in their container. There is no camera here: the fragment shows
// a plain scan area built in code, takes the scan and torch calls, and keeps their state. Codes are
// read from pictures through CodeUtils.analyzeBitmap, which reports to the same kind of callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanning;
    private boolean lightOpen;

    public CaptureFragment() {
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        // the library's camera preview, a SurfaceView, takes all the height it is offered
        frame.addView(new View(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView hint = new TextView(inflater.getContext());
        hint.setText("扫描区");
        hint.setTextColor(Color.WHITE);
        frame.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        scanning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        scanning = false;
    }

    /**
     * Starts scanning again after a result was handled.
     */
    public void reStartScan() {
        scanning = true;
    }

    public void openLight() {
        lightOpen = true;
    }

    public void closedLight() {
        lightOpen = false;
    }
}
