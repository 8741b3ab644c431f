/*
 * Binds the three views of a PDF card to the fields of a DiscoverAdapter.PdfViewHolder when the
 * holder is built, and clears those fields again on unbind so the holder stops referring to its
 * views.
 */
package com.seldenix.space.zh.discover.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class DiscoverAdapter$PdfViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.PdfViewHolder target;

  /**
   * Each lookup finds the view by id inside source and casts it to the given class; the quoted
   * field name appears in the error raised when a view is missing or of the wrong type.
   */
  public DiscoverAdapter$PdfViewHolder_ViewBinding(DiscoverAdapter.PdfViewHolder target,
      View source) {
    this.target = target;

    target.tvPdfTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdf_title, "field 'tvPdfTitle'", TextView.class);
    target.ivPdfCover = Utils.findRequiredViewAsType(source, R.id.iv_pdf_cover, "field 'ivPdfCover'", RoundedImageView.class);
    target.pdf_ll = Utils.findRequiredViewAsType(source, R.id.pdf_ll, "field 'pdf_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.PdfViewHolder target = this.target;
    // The target is nulled before its fields, so a second unbind sees null and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPdfTitle = null;
    target.ivPdfCover = null;
    target.pdf_ll = null;
  }
}
