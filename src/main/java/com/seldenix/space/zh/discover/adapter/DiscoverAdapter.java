/*
 * Shows a list of discover items in a RecyclerView as either PDF cards or video cards.
 * getItemViewType maps each item's format to a view type, onCreateViewHolder inflates the matching
 * layout, and each holder's constructor has ButterKnife fill its view fields. onBindViewHolder
 * then sets the title, loads the cover through Glide with rounded corners and wires the click. A
 * click sends the item's position to the listener set by setDiscoverItemClickListener, if one is
 * set. The list given to the constructor is kept and read directly, so it backs every position and
 * count.
 */
package com.seldenix.space.zh.discover.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.discover.bean.FindResponseDTOBean;
import com.seldenix.space.zh.utils.TDevice;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter {

    private List<FindResponseDTOBean> findResponseDTOBeans;
    /**
     * View-type codes returned by getItemViewType and tested again in onCreateViewHolder.
     */
    private final static int VIDEO_ITEM = 0x01;
    private final static int PDF_ITEM = 0x02;

    private Context mContext;

    /**
     * One shared Glide option set, applied to every cover of both card kinds, rounds corners with
     * a radius of 20 pixels.
     */
    RoundedCorners roundedCorners = new RoundedCorners(20);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
    public DiscoverAdapter(Context mContext,List<FindResponseDTOBean> findResponseDTOBeans) {
        this.mContext = mContext;
        this.findResponseDTOBeans = findResponseDTOBeans;
    }
    /**
     * Optional; while it is null, taps on cards do nothing.
     */
    private DiscoverItemClickListener discoverItemClickListener;



    public void setDiscoverItemClickListener(DiscoverItemClickListener discoverItemClickListener) {
        this.discoverItemClickListener = discoverItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        FindResponseDTOBean findResponseDTOBean = findResponseDTOBeans.get(position);
        // Only format 2 gives a PDF card; every other value, unknown ones included, falls back to
        // a video card.
        if(findResponseDTOBean.getFormat()==2){
            type = PDF_ITEM;
        }else{
            type = VIDEO_ITEM;
        }
       return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only PDF_ITEM or VIDEO_ITEM, so one of the two branches always
        // assigns the holder.
        RecyclerView.ViewHolder viewHolder=null;
        View view;
        if (viewType == PDF_ITEM) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_discover_pdf, parent, false);
            viewHolder= new PdfViewHolder(view);
        }else if(viewType == VIDEO_ITEM){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_discover_video, parent, false);
            viewHolder= new VideoViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the raw format again rather than the view type; any format other than 2 is
        // bound as a video card, matching getItemViewType.
        FindResponseDTOBean findResponseDTOBean = findResponseDTOBeans.get(position);
        int type = findResponseDTOBean.getFormat();
        if (type == 2) {
            // The cast holds because the same format test in getItemViewType chose the PDF layout
            // and holder for this position.
            PdfViewHolder pdfViewHolder= (PdfViewHolder) holder;
            String title = findResponseDTOBean.getTitle();
            String imgUrl = findResponseDTOBean.getImgUrl();
            pdfViewHolder.tvPdfTitle.setText(title);
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(options)
                    .into(pdfViewHolder.ivPdfCover);
            // The lambda captures the position from this bind, so a tap reports the index the item
            // had when the card was last bound.
            pdfViewHolder.pdf_ll.setOnClickListener(view -> {
                if(discoverItemClickListener!=null){
                    discoverItemClickListener.itemClick(position);
                }
            });
        }else{
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // A null title or image URL skips that update, so a reused holder keeps the text or
            // image it showed before.
            if(findResponseDTOBean.getTitle()!=null){
                videoViewHolder.video_title_tv.setText(findResponseDTOBean.getTitle());
            }
            if(findResponseDTOBean.getImgUrl()!=null){
                Glide.with(mContext)
                        .load(findResponseDTOBean.getImgUrl())
                        .apply(options)
                        .into(videoViewHolder.iv_video);
            }
            videoViewHolder.video_rl.setOnClickListener(view -> {
                if(discoverItemClickListener!=null){
                    discoverItemClickListener.itemClick(position);
                }
            });
            // cover spans the screen width minus margins, kept at a 322:180 aspect ratio
            Resources resources = mContext.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int width = metrics.widthPixels-(int) TDevice.dipToPx(resources,20f);
            // Example: if width comes to 1040 px, the height is 1040 / 322 * 180 = 581.4,
            // truncated to 581 px.
            int v = (int)(((double) width / Double.parseDouble("322")) * 180);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, v);
            // The four 10 dip margins match the 20 dip taken off the screen width, so the image
            // plus its side margins spans the full width.
            params.leftMargin = (int) TDevice.dipToPx(resources,10f);
            params.rightMargin = (int) TDevice.dipToPx(resources,10f);
            params.topMargin = (int) TDevice.dipToPx(resources,10f);
            params.bottomMargin = (int) TDevice.dipToPx(resources,10f);
            videoViewHolder.iv_video.setLayoutParams(params);

        }

    }

    @Override
    public int getItemCount() {
        return findResponseDTOBeans.size();
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.iv_pdf_cover)
        RoundedImageView ivPdfCover;
        @BindView(R.id.tv_pdf_title)
        TextView tvPdfTitle;
        @BindView(R.id.pdf_ll)
        LinearLayout pdf_ll;

        public PdfViewHolder(View itemView) {
            super(itemView);
            // The fields are package-visible so the generated binding class can assign them;
            // binding here fills them before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
    public class VideoViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.video_title_tv)
        TextView video_title_tv;
        @BindView(R.id.video_rl)
        RelativeLayout video_rl;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives the adapter position of a tapped PDF or video card.
     */
    public interface DiscoverItemClickListener{
        void itemClick(int position);
    }
}
