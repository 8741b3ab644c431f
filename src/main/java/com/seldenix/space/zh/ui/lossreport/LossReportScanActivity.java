/*
 * Shows a QR scanner and hands an accepted scan back to the screen that opened it. onCreate places
 * a CaptureFragment in the container and gives it analyzeCallback. A decoded text containing
 * "ProductSysNo" is put into this activity's launching intent under "lossReportScanResult" and
 * returned with RESULT_OK, after which the screen closes. Any other text shows an error toast, and
 * the screen stays open for another scan.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import es.dmoral.toasty.Toasty;

import qiu.niorgai.StatusBarCompat;

public class LossReportScanActivity extends NormalActivity{
    @BindView(R.id.loss_report_container)
    FrameLayout lossReportContainer;
    @BindView(R.id.main_content)
    RelativeLayout mainContent;

    /**
     * Created in onCreate and given analyzeCallback before it is added to the container.
     */
    CaptureFragment captureFragment = null;
    /**
     * Receives each decode outcome from the scanner fragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // A null result is ignored, so the scanner stays open.
            if (result != null) {
                Log.e("fxg","scan damaged result:"+result);
                // The result goes back in the same intent that started this activity, so the
                // caller reads it under "lossReportScanResult" alongside any extras it sent.
                if(result.contains("ProductSysNo")){
                    getIntent().putExtra("lossReportScanResult",result);
                    LossReportScanActivity.this.setResult(RESULT_OK, getIntent());
                    finish();
                }else{
                    Toasty.error(LossReportScanActivity.this,"无法识别该二维码，请重新扫码选择报损商品").show();
                }

            }
        }

        @Override
        public void onAnalyzeFailed() {
            // The bundle built here is never attached to a result, so the screen stays open and
            // the caller gets nothing from this path.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_report_scan);
        ButterKnife.bind(this);
        showIvMenu(true,false,"扫码");
        setIvLeftMenuIcon();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.group_merchant_main_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.group_merchant_main_color));
        setNavBarColor(getWindow());
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        FragmentManager mFragmentMannager = getSupportFragmentManager();
        // replace() swaps out whatever fragment the container already holds, so only one scanner
        // is shown there.
        mFragmentMannager.beginTransaction().replace(R.id.loss_report_container,captureFragment).commit();

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

}
