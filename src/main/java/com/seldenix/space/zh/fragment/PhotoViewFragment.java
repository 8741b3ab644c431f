/*
 * Shows one image, loaded from a URL, in a zoomable view that closes its activity on tap.
 * newInstance puts the URL in the arguments, onCreate reads it back, and onCreateView builds the
 * view and the zoom helper. onActivityCreated then starts the Glide load with a progress bar. The
 * load listener hides that bar on both success and failure.
 */
package com.seldenix.space.zh.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

public class PhotoViewFragment extends Fragment {

    /**
     * Taken from the "url" argument in onCreate; null when the fragment was created without
     * arguments.
     */
    private String mImageUrl;
    private PhotoView mImageView;
    private PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;

    /**
     * Callers should use this factory so the URL lives in the arguments bundle, which onCreate
     * reads under the same "url" key.
     */
    public static PhotoViewFragment newInstance(String imageUrl) {
        PhotoViewFragment frag = new PhotoViewFragment();

        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_view, container, false);
        mImageView = view.findViewById(R.id.img_photo_image);
        // The attacher adds zoom, pan and tap handling on top of mImageView; in the tap listener,
        // requireNonNull throws if the fragment is no longer attached when the tap arrives.
        mAttacher = new PhotoViewAttacher(mImageView);

        // Tapping the photo closes the hosting activity
        mAttacher.setOnPhotoTapListener((view1, v, v1) -> Objects.requireNonNull(getActivity()).finish());
        progressBar = view.findViewById(R.id.prg_photo_loading);


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so progressBar and mImageView are already set; a null
        // mImageUrl goes straight to Glide's failure path.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(mImageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        Toasty.error(getContext(), "图片加载失败").show();
                        // Returning false lets Glide go on with its usual handling of the failed
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, @Nullable Object model, Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
                        mImageView.setImageDrawable(resource);
                        progressBar.setVisibility(View.GONE);
                        // The attacher recomputes its display matrix for the new drawable's size;
                        // without this, zooming would use the bounds of the previous image.
                        mAttacher.update();
                        return false;
                    }
                })
                .into(mImageView);
    }
}
