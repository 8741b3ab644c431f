/*
 * Shows one full-width promotional image chosen by the merchantType argument and sizes its view to
 * the image's proportions. The type is read from the arguments on attach, the view is bound in
 * bindLayout, and the first initData call loads the bitmap through Glide. The callback then sets
 * the view height from the bitmap's aspect ratio before showing it.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.organization.R;

public class MerchantPptFragment extends BaseLazyFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    /**
     * Stays 0 when the argument is absent; only 0 and 1 select an image, and any other value
     * leaves the view empty.
     */
    private int  merchantType = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("merchantType")){
            merchantType = bundle.getInt("merchantType");
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_merchant_ppt, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        // Loads once per fragment instance, since the lazy base class may call initData again.
        if (!isLoadData) {//只有第一次打开Fragment才会加载
            isLoadData = true;

            // No fade-in, high priority, a default icon on failure and full 32-bit color decoding.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .error(R.mipmap.default_icon)
                    .format(DecodeFormat.PREFER_ARGB_8888);
            if(merchantType == 0){
                Glide.with(getActivity()).asBitmap().load("https://cdn.example/SSLRes/iosimg/bigstoreppt.jpg")
                        .apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // This target is not tied to the view's lifecycle, so the result may
                        // arrive after the bindings are cleared; the null check drops it then.
                        if (ivShow == null) {
                            return;
                        }
                        if(resource!=null){
                            float bitmapWidth = Float.valueOf(resource.getWidth());
                            float bitmapHeight = Float.valueOf(resource.getHeight());
                            float viewWidth = ivShow.getWidth();
                            // Before layout the view width is 0, so the screen width is used
                            // instead.
                            if (viewWidth == 0) {
                                viewWidth = ivShow.getResources().getDisplayMetrics().widthPixels;
                            }
                            // The height keeps the bitmap's ratio at the view width: a 1080 by
                            // 1920 bitmap in a 720-wide view gives 720 × 1920 / 1080 = 1280.
                            int viewHeight = (int)(viewWidth * (bitmapHeight / bitmapWidth));
                            ViewGroup.LayoutParams lp = ivShow.getLayoutParams();
                            lp.height = viewHeight;
                            ivShow.setLayoutParams(lp);
                        }
                        ivShow.setImageBitmap(resource);
                    }
                });
            }else if(merchantType == 1){
                // Same sizing logic as above, applied to the image for type 1.
                Glide.with(getActivity()).asBitmap().load("https://cdn.example/SSLRes/iosimg/sstoreppt.jpg")
                        .apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (ivShow == null) {
                            return;
                        }
                        if(resource!=null){
                            float bitmapWidth = Float.valueOf(resource.getWidth());
                            float bitmapHeight = Float.valueOf(resource.getHeight());
                            float viewWidth = ivShow.getWidth();
                            if (viewWidth == 0) {
                                viewWidth = ivShow.getResources().getDisplayMetrics().widthPixels;
                            }
                            int viewHeight = (int)(viewWidth * (bitmapHeight / bitmapWidth));
                            ViewGroup.LayoutParams lp = ivShow.getLayoutParams();
                            lp.height = viewHeight;
                            ivShow.setLayoutParams(lp);
                        }
                        ivShow.setImageBitmap(resource);
                    }
                });

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
