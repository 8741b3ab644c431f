/*
 * Shows the images passed in through GPreviewBuilder extras in a full-screen, swipeable viewer.
 * onCreate reads the list, the start index and the single-fling flag, and clamps the index. It
 * then builds the whole view tree in code: a black FrameLayout holding a ViewPager with a page
 * counter on top. ImagePagerAdapter creates one ImageView per page from mImgUrls, and the
 * page-change listener keeps mCurrentIndex and the counter in step as the user swipes.
 */
package com.seldenix.space.zh.ui.main.shoppingguide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.seldenix.space.zh.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 * Opened through GPreviewBuilder.to(ImageLookActivity.class): shows the images of the list from the
 * given index, one page each, with a "当前/总数" indicator; with single fling a tap closes the screen.
 */
public class ImageLookActivity extends FragmentActivity {

    /**
     * Filled once in onCreate and not changed afterwards, so the adapter's count stays fixed.
     */
    private final List<IThumbViewInfo> mImgUrls = new ArrayList<>();
    private int mCurrentIndex = 0;
    private boolean mIsSingleFling = false;
    private TextView mTvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<IThumbViewInfo> list = bundle.getParcelableArrayList(GPreviewBuilder.KEY_IMAGE_PATHS);
            if (list != null) {
                mImgUrls.addAll(list);
            }
            mCurrentIndex = bundle.getInt(GPreviewBuilder.KEY_POSITION, 0);
            mIsSingleFling = bundle.getBoolean(GPreviewBuilder.KEY_SINGLE_FLING, false);
        }
        // An out-of-range start index falls back to the first image. For example, position 5 with
        // three images opens image 1. With no images the index stays 0 and the pager is simply
        // empty.
        if (mCurrentIndex < 0 || mCurrentIndex >= mImgUrls.size()) {
            mCurrentIndex = 0;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        // The pager is created in code, so it has no id from a layout and one is generated for it.
        // The view system saves and restores a view's state only under an id.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTvIndicator = new TextView(this);
        mTvIndicator.setTextColor(Color.WHITE);
        mTvIndicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This margin is in pixels, not dp.
        indicatorParams.bottomMargin = 60;
        root.addView(mTvIndicator, indicatorParams);
        setContentView(root);

        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                showIndicator();
            }
        });
        // The counter is also set directly here, so it is correct for the starting page whether or
        // not selecting that page fires the listener.
        viewPager.setCurrentItem(mCurrentIndex);
        showIndicator();
    }

    private void showIndicator() {
        // With one image or none, no counter is shown. For example, the second of three images
        // shows "2/3".
        if (mImgUrls.size() > 1) {
            mTvIndicator.setVisibility(View.VISIBLE);
            mTvIndicator.setText((mCurrentIndex + 1) + "/" + mImgUrls.size());
        } else {
            mTvIndicator.setVisibility(View.GONE);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object for each page is its ImageView, so the view itself is compared.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageLookActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            // Falls back to the app's ImageLoader when no loader has been registered with
            // ZoomMediaLoader.
            if (loader == null) {
                loader = new ImageLoader();
            }
            loader.displayImage(ImageLookActivity.this, mImgUrls.get(position).getUrl(), imageView);
            // A tap closes the viewer only when single fling was requested. Otherwise taps do
            // nothing.
            if (mIsSingleFling) {
                imageView.setOnClickListener(v -> finish());
            }
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages that leave the pager's kept range are removed here and rebuilt by
            // instantiateItem when they come back.
            container.removeView((View) object);
        }
    }
}
