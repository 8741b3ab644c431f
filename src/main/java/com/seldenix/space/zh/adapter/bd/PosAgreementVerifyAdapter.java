/*
 * Shows agreement images from a list of URLs. Each view keeps its layout height, and its width is
 * set from the loaded bitmap's aspect ratio. Glide loads each URL as a bitmap into a SimpleTarget
 * that is stored on the holder, so the next bind of that holder can cancel it. A tap reports the
 * URL and position to an optional listener.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

import java.math.BigDecimal;
import java.util.List;

public class PosAgreementVerifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and also set by setOnItemClickListener; taps are ignored while it is null.
     */
    public  OnItemClickListener onItemClickListener;
    private final Context context;
    private final List<String> urls;

    /**
     * A single options object is shared by every load: placeholder, error icon, high priority and
     * fit-centre.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    public PosAgreementVerifyAdapter(Context context, List<String> urls){
        this.context = context;
        this.urls = urls;
    }

    public void addUrls(List<String> list){
        // Appends to the constructor's list and redraws every row.
        urls.addAll(list);
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pos_agreement_url, parent,false);
        return new AgreementVerifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        AgreementVerifyViewHolder verifyViewHolder = (AgreementVerifyViewHolder)holder;
        // Loads as a bitmap so the real size is known before the view is sized. Any earlier load
        // for a recycled holder is cleared first, and its bitmap taken off the view, as Glide may
        // reuse or recycle it once cleared.
        if (verifyViewHolder.target != null) {
            verifyViewHolder.roundAngleImageView.setImageResource(R.mipmap.default_icon);
            Glide.with(context).clear(verifyViewHolder.target);
        }
        // The target is kept so that a later bind of this holder can clear it.
        verifyViewHolder.target = Glide.with(context).asBitmap().load(urls.get(position)).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width =  resource.getWidth();
                int height = resource.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) verifyViewHolder.roundAngleImageView.getLayoutParams();
                // Relies on the layout giving the image a fixed pixel height.
                int h = params.height;
                // The ratio is rounded to two decimals, then scaled by the height: a 1200x800
                // bitmap with height 300 gives 1.50 * 300 = 450 px wide.
                BigDecimal b = new BigDecimal((float) width / height);
                double w = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * h;
                params.width = (int) w;
                verifyViewHolder.roundAngleImageView.setLayoutParams(params);
                verifyViewHolder.roundAngleImageView.setImageBitmap(resource);
            }
        });
        // The position is captured at bind time and reported with its URL.
        verifyViewHolder.roundAngleImageView.setOnClickListener(v -> {
            if(null != onItemClickListener){
                onItemClickListener.onClickItem(urls.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class AgreementVerifyViewHolder extends RecyclerView.ViewHolder{

        private final RoundedImageView  roundAngleImageView;
        /**
         * Null until the first bind; it holds the load that a later bind of this holder clears.
         */
        private SimpleTarget<Bitmap> target;

        public AgreementVerifyViewHolder(@NonNull View itemView) {
            super(itemView);
            roundAngleImageView = itemView.findViewById(R.id.iv_agreement_pic);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onClickItem(String url, int position);
    }
}
