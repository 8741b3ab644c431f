/*
 * Serves as one page of a banner. The constructor finds the page's picture view. updateUI loads
 * the page's image address into it with Glide and rebinds the tap to that address. The optional
 * ButtonInterface is fixed at construction and receives the address of the tapped picture.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

/**
 * 网络图片轮播页: one banner page showing a picture from its address. With a ButtonInterface a
 * tap on the picture hands its address to onPictureClick.
 */
public class NetWorkImageHolderView extends Holder<String> {

    private ImageView imageView;
    private final Context context;
    private ButtonInterface buttonInterface;

    public NetWorkImageHolderView(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // If the layout has no ImageView, imageView stays null and updateUI does nothing for this
        // page.
        imageView = findImageView(itemView);
        if (imageView != null) {
            // FIT_XY stretches the image to the view's exact size, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public NetWorkImageHolderView(View itemView, Context context, ButtonInterface buttonInterface) {
        this(itemView, context);
        this.buttonInterface = buttonInterface;
    }

    @Override
    public void updateUI(String data) {
        if (imageView == null) {
            return;
        }
        // The same default icon shows both while the image loads and when loading fails.
        Glide.with(context).load(data)
                .apply(new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon))
                .into(imageView);
        // Set on every updateUI so a tap reports this page's current address. The listener is
        // attached even without a ButtonInterface, so the picture still takes taps but nothing is
        // reported.
        imageView.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.onPictureClick(data);
            }
        });
    }

    /**
     * The page layout's picture: the item view itself or its first ImageView.
     */
    private static ImageView findImageView(View view) {
        // Searches depth-first in child order. The item view itself wins; otherwise the result is
        // the first ImageView in the first subtree that has one.
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 图片点击
     */
    public interface ButtonInterface {
        void onPictureClick(String url);
    }
}
