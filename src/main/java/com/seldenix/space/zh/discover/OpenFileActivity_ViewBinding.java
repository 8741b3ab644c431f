/*
 * Binds the web view, the reader container and the PDF view of the file screen by their IDs. Each
 * lookup throws if its view is missing or of the wrong type. unbind clears all three fields; after
 * that, a further call is refused with an exception.
 */
package com.seldenix.space.zh.discover;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.smtt.sdk.WebView;

public class OpenFileActivity_ViewBinding implements Unbinder {
  private OpenFileActivity target;

  public OpenFileActivity_ViewBinding(OpenFileActivity target) {
    // The search for the IDs starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OpenFileActivity_ViewBinding(OpenFileActivity target, View source) {
    this.target = target;

    target.contentWebview = Utils.findRequiredViewAsType(source, R.id.content_webview, "field 'contentWebview'", WebView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    OpenFileActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWebview = null;
    target.contentRl = null;
    target.pdfView = null;
  }
}
