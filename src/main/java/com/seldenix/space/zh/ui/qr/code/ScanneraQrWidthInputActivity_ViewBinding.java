/*
 * Looks up the four views of ScanneraQrWidthInputActivity in a root view, assigns them to its
 * fields, and clears them on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails at binding time. unbind works once: it nulls target and throws on a second call.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uuzuche.lib_zxing.R;

public class ScanneraQrWidthInputActivity_ViewBinding implements Unbinder {
  private ScanneraQrWidthInputActivity target;

  public ScanneraQrWidthInputActivity_ViewBinding(ScanneraQrWidthInputActivity target) {
    // Without an explicit root, binding searches the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScanneraQrWidthInputActivity_ViewBinding(ScanneraQrWidthInputActivity target,
      View source) {
    this.target = target;

    target.flZxingContainer = Utils.findRequiredViewAsType(source, R.id.fl_zxing_container, "field 'flZxingContainer'", FrameLayout.class);
    target.btnScanCancle = Utils.findRequiredViewAsType(source, com.seldenix.space.zh3721.organization.R.id.btn_scan_cancle, "field 'btnScanCancle'", Button.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", Button.class);
    target.mainContent = Utils.findRequiredViewAsType(source, com.seldenix.space.zh3721.organization.R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanneraQrWidthInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flZxingContainer = null;
    target.btnScanCancle = null;
    target.btnChoose = null;
    target.mainContent = null;
  }
}
