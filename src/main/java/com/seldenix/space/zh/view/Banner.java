/*
 * Shows image URLs as ViewPager pages loaded with Glide and, while running, advances one page
 * every 3 seconds on the main looper. The advance runnable reschedules itself. startBanner clears
 * any pending run before posting, so only one chain exists; destroy ends the chain by clearing the
 * flag and the callbacks.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：setDataList 设置图片地址，startBanner 开始自动轮播，destroy 停止
 */
public class Banner extends FrameLayout {

    /**
     * Milliseconds between page changes.
     */
    private static final long DELAY_TIME = 3000;

    private final ViewPager mViewPager;
    private final List<String> mDataList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Also checked inside the task, so the chain stops rescheduling once destroy clears it.
     */
    private boolean isRunning;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one image there is nothing to rotate; the chain ends here and resumes
            // only on another startBanner.
            if (!isRunning || mDataList.size() <= 1) {
                return;
            }
            // Wraps to the first page: with 3 images, item 2 goes to (2 + 1) % 3 = 0.
            int next = (mViewPager.getCurrentItem() + 1) % mDataList.size();
            // The jump back to page 0 skips the animation, so the pager does not scroll back
            // across every page.
            mViewPager.setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDataList(List<String> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // A new adapter makes the pager rebuild its pages from the new list.
        mViewPager.setAdapter(new BannerAdapter());
    }

    public void startBanner() {
        mHandler.removeCallbacks(mTask);
        isRunning = true;
        mHandler.postDelayed(mTask, DELAY_TIME);
    }

    public void destroy() {
        isRunning = false;
        mHandler.removeCallbacks(mTask);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loading with the application context keeps the Glide request off the activity's
            // lifecycle.
            Glide.with(container.getContext().getApplicationContext()).load(mDataList.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view returned by instantiateItem; isViewFromObject matches the two
            // by identity.
            container.removeView((View) object);
        }
    }
}
