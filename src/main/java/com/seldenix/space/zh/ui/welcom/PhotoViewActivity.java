/*
 * Shows a full-screen, swipeable gallery of images given as a list of strings, opening at a chosen
 * position. gotoPhotoViewActivity puts the position and the list into the intent, and initViews
 * reads them back. The list feeds a state-saving fragment pager that makes one PhotoViewFragment
 * per entry. A page indicator follows the selected page.
 */
package com.seldenix.space.zh.ui.welcom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldenix.space.zh.fragment.PhotoViewFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends FragmentActivity {

    private static final String INDEX = "INDEX";
    private static final String PHOTO_VIEWS = "PHOTO_VIEWS";
    private ViewPager mPager;
    private TextView mIndicator;

    /**
     * The INDEX and PHOTO_VIEWS keys must match the ones read in initViews. The index is
     * zero-based.
     */
    public static void gotoPhotoViewActivity(Context context, int index, ArrayList<String> fileList) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(PHOTO_VIEWS, fileList);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_view);
        initViews();
    }

    private void initViews() {
        int index = getIntent().getIntExtra(INDEX, 0);
        ArrayList<String> fileList = getIntent().getStringArrayListExtra(PHOTO_VIEWS);
        mPager = findViewById(R.id.vp_phone_view_pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), fileList);
        mPager.setAdapter(mAdapter);
        mIndicator = findViewById(R.id.vp_phone_view_indicator);
        // Starts by showing page 1 of the total. A null list gives a count of 0.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        mIndicator.setText(text);
        // 更新下标
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                mIndicator.setText(text);
            }

        });
        // The listener is registered first, so moving to a non-zero index fires onPageSelected and
        // the indicator updates. For example, index 2 with 5 files formats the indicator with 3
        // and 5.
        mPager.setCurrentItem(index);
    }

    /**
     * FragmentStatePagerAdapter keeps fragments only for nearby pages and saves the state of those
     * it destroys, so a long list does not hold every image fragment at once.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<String> fileList;

        private ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return PhotoViewFragment.newInstance(url);
        }
    }
}
