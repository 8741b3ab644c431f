/*
 * Connects the QR scan screen's eight views to fields of NewScanneraQrActivity and clears them
 * again. A constructor looks each view up by id under a root view and stores it in the activity's
 * field. unbind() then sets every field back to null. Two of the ids come from the ZXing library's
 * resource class. The other six come from the app's own resource class, so both layouts must
 * supply matching ids.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uuzuche.lib_zxing.R;

public class NewScanneraQrActivity_ViewBinding implements Unbinder {
  private NewScanneraQrActivity target;

  /**
   * Uses the window's decor view as the root, so it only works after the activity has set its
   * content view; otherwise every lookup below fails.
   */
  public NewScanneraQrActivity_ViewBinding(NewScanneraQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is missing under source or the view is not
   * of the given class, so a layout change that drops or retypes one of these views fails here at
   * bind time.
   */
  public NewScanneraQrActivity_ViewBinding(NewScanneraQrActivity target, View source) {
    this.target = target;

    // fl_zxing_container and btn_choose are resolved through the library's R, while the remaining
    // ids use the app's R; moving a view between layouts means switching which R it is read from.
    target.flZxingContainer = Utils.findRequiredViewAsType(source, R.id.fl_zxing_container, "field 'flZxingContainer'", FrameLayout.class);
    target.btnScanCancle = Utils.findRequiredViewAsType(source, com.seldenix.space.zh3721.organization.R.id.btn_scan_cancle, "field 'btnScanCancle'", Button.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, com.seldenix.space.zh3721.organization.R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.btnChoose2 = Utils.findRequiredViewAsType(source, com.seldenix.space.zh3721.organization.R.id.btn_choose2, "field 'btnChoose2'", Button.class);
    target.btnScanCancle2 = Utils.findRequiredViewAsType(source, com.seldenix.space.zh3721.organization.R.id.btn_scan_cancle2, "field 'btnScanCancle2'", Button.class);
    target.llBottom2 = Utils.findRequiredViewAsType(source, com.seldenix.space.zh3721.organization.R.id.ll_bottom2, "field 'llBottom2'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, com.seldenix.space.zh3721.organization.R.id.main_content, "field 'mainContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewScanneraQrActivity target = this.target;
    // A second unbind() call throws, so callers must unbind exactly once, usually when the
    // activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flZxingContainer = null;
    target.btnScanCancle = null;
    target.btnChoose = null;
    target.llBottom = null;
    target.btnChoose2 = null;
    target.btnScanCancle2 = null;
    target.llBottom2 = null;
    target.mainContent = null;
  }
}
