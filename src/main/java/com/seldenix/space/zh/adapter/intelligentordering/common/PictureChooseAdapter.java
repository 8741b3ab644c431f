/*
 * Shows a list of PictureChooseBean images, each drawn as a square one third of the screen width,
 * with Glide loading the picture from the bean's URL. The screen width is read once from the
 * activity's display in the constructor and reused for every bind. Tapping an image reports the
 * bound position through ButtonInterface.picureSelect.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.intelligentordering.common.PictureChooseBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 图片选择
 */
public class PictureChooseAdapter extends RecyclerView.Adapter {
    Context ctx;
    ButtonInterface buttonInterface;
    private List<PictureChooseBean> pictureChooseBeanList = null;
    private int width = 0;
    /**
     * Shared Glide options: one default image serves as both placeholder and error fallback, and
     * every load runs at high priority.
     */
    RequestOptions options = new RequestOptions().error(R.mipmap.default_icon_new_500).placeholder(R.mipmap.default_icon_new_500).priority(Priority.HIGH);

    public PictureChooseAdapter(Context ctx, Activity activity, List<PictureChooseBean> pictureChooseBeanList, ButtonInterface buttonInterface) {
        this.ctx = ctx;
        this.pictureChooseBeanList = pictureChooseBeanList;
        this.buttonInterface = buttonInterface;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Measured once, here; every later bind sizes its image from this stored value.
        width = metrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureChooseViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_picture_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureChooseViewHolder viewHolder = (PictureChooseViewHolder) holder;
        PictureChooseBean pictureListBean = pictureChooseBeanList.get(position);
        // Integer division: a 1080-pixel-wide screen gives 360-pixel squares, and any remainder is
        // dropped, so a width of 1081 also gives 360.
        int wid = width / 3;
        ViewGroup.LayoutParams layoutParams = viewHolder.iv_choose_pic.getLayoutParams();
        layoutParams.width = wid;
        layoutParams.height = wid;
        viewHolder.iv_choose_pic.setLayoutParams(layoutParams);
        String url = pictureListBean.getImageUrl();
        // Glide is started only for a URL that is neither null nor empty.
        if (url != null && url.length() > 0) {
            Glide.with(ctx.getApplicationContext())
                    .load(url)
                    .apply(options)
                    .into(viewHolder.iv_choose_pic);
            // Asks the ImageView to fit its bounds to the drawable's aspect ratio within the size
            // set above.
            viewHolder.iv_choose_pic.setAdjustViewBounds(true);
        }
        viewHolder.iv_choose_pic.setOnClickListener(v -> {
            if (buttonInterface != null) {
                // The position passed on is the one captured at bind time.
                buttonInterface.picureSelect(position);
            }
        });
        // The bound position is also stored as the row's tag.
        viewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return pictureChooseBeanList.size();
    }

    public interface ButtonInterface {
        void picureSelect(int position);
    }

    public static class PictureChooseViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_choose_pic;

        public PictureChooseViewHolder(View itemView) {
            super(itemView);
            iv_choose_pic = itemView.findViewById(R.id.iv_choose_pic);
        }
    }


}
