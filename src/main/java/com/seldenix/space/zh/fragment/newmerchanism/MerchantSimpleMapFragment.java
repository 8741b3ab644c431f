/*
 * Shows one map picture for the merchant type given in the fragment arguments. onAttach reads
 * merchantType, bindLayout inflates the layout and binds ivShow, and the lazy initData call loads
 * one of two remote images with Glide as a bitmap. When the bitmap arrives, the view's height is
 * set from the bitmap's aspect ratio, so the whole picture fits the view's width. onDestroyView
 * releases the ButterKnife binding.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.organization.R;

/**
 * new merchant add merchant type detail information map photo show
 */
public class MerchantSimpleMapFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Defaults to 1 when no argument is given. Only 0 and 1 load an image; any other value leaves
     * ivShow showing nothing.
     */
    private int merchantType=1;//1:小店，0：万润城
    /**
     * Set in bindLayout and released in onDestroyView. Calling unbind twice throws.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    LinearLayoutManager mLayoutManager = null;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_merchant_map, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }
    @Override
    public void initView() {
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments can be null, and the key can be absent. In either case the default of 1
        // stays.
        Bundle bundle = getArguments();
        if(bundle!=null){
            if(bundle.containsKey("merchantType")){
                merchantType = bundle.getInt("merchantType",1);
            }
        }
    }
    @Override
    protected void initData() {
        // isLoadData is the flag of the lazy base class. While it stays set, later initData calls
        // skip the request.
        if (!isLoadData) {
            isLoadData = true;
           //加载图层数据
            RequestOptions options = new RequestOptions().error(R.mipmap.default_200_200)
                    .placeholder(R.mipmap.default_200_200)
                    .priority(Priority.HIGH);
            // The same default picture is used as placeholder and error image. HIGH priority asks
            // Glide to schedule this request ahead of normal ones.
            if(merchantType==0){
                Glide.with(getActivity()).asBitmap().load("https://images.example/SSLRes/iosimg/bigstore.jpg").apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The load finishes asynchronously, and unbind may have set ivShow to null
                        // by then, so the callback stops here.
                        if (ivShow == null) {
                            return;
                        }
                        if (resource != null) {
                            //根据bitmap的宽高比例显示imageview的高
                            //图片的宽高
                            float imgWidth = resource.getWidth();
                            float imgHeight = resource.getHeight();
                            //imageView的宽高
                            float mWidth = ivShow.getWidth();
                            // getWidth returns 0 before the view has been laid out, so the screen
                            // width in pixels is used as the width instead.
                            if (mWidth == 0) {
                                mWidth = ivShow.getResources().getDisplayMetrics().widthPixels;
                            }
                            // The height keeps the bitmap's ratio. A 1000x500 bitmap in a
                            // 1080-pixel-wide view gives 500 / 1000 * 1080 = 540 pixels, truncated
                            // to an int.
                            float mHeight = imgHeight / imgWidth * mWidth;
                            ViewGroup.LayoutParams params = ivShow.getLayoutParams();
                            params.height = (int) mHeight;
                            ivShow.setLayoutParams(params);
                        }
                        // Set after the height change, so the bitmap is drawn into the resized
                        // view.
                        ivShow.setImageBitmap(resource);
                    }
                });
            }else if(merchantType==1){
                Glide.with(getActivity()).asBitmap().load("https://images.example/SSLRes/iosimg/sstore.jpg").apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Same sizing as in the merchantType 0 branch, applied to the other image.
                        if (resource != null) {
                            //根据bitmap的宽高比例显示imageview的高
                            //图片的宽高
                            float imgWidth = resource.getWidth();
                            float imgHeight = resource.getHeight();
                            //imageView的宽高
                            float mWidth = ivShow.getWidth();
                            if (mWidth == 0) {
                                mWidth = ivShow.getResources().getDisplayMetrics().widthPixels;
                            }
                            float mHeight = imgHeight / imgWidth * mWidth;
                            ViewGroup.LayoutParams params = ivShow.getLayoutParams();
                            params.height = (int) mHeight;
                            ivShow.setLayoutParams(params);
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
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
