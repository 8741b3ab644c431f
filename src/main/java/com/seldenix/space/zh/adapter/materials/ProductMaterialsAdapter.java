/*
 * Binds a list of product material entries into a RecyclerView, one row per entry. Each row loads
 * its image through Glide as a bitmap, scales it to the full screen width while keeping its aspect
 * ratio, and offers a download button and a relay button. The list is held by reference, and
 * getItemCount reads its size directly. Each holder remembers its current Glide target so that
 * rebinding a recycled row clears the older load first. Button taps go to the optional
 * OnItemClickListener set through setOnItemClickListener, together with the bean bound at that
 * moment.
 */
package com.seldenix.space.zh.adapter.materials;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldenix.space.zh.bean.materials.ProductMaterialsBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ProductMaterialsAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<ProductMaterialsBean> productMaterialsBeanList;

    /**
     * Shared by every row: the same shape image is shown while loading and on error, and loads get
     * high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape).priority(Priority.HIGH);

    /**
     * May stay null; each click checks it before forwarding, so taps before a listener is set do
     * nothing.
     */
    public OnItemClickListener onItemClickListener;

    public ProductMaterialsAdapter(Context context, List<ProductMaterialsBean> productMaterialsBeanList) {
        mContext = context;
        this.productMaterialsBeanList = productMaterialsBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_materials, parent, false);
        return new ProductMaterialsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProductMaterialsViewHolder productMaterialsViewHolder = (ProductMaterialsViewHolder) holder;
        // The position indexes straight into the list given to the constructor, so any change to
        // that list must be followed by a notify call before the next bind.
        final ProductMaterialsBean bean = productMaterialsBeanList.get(position);
        String asset = bean.getUrl();
        // The load is asynchronous, so the holder's earlier load is cancelled on rebind before
        // a new one starts.
        if (productMaterialsViewHolder.imageTarget != null) {
            Glide.with(mContext).clear(productMaterialsViewHolder.imageTarget);
        }
        // asBitmap makes onResourceReady receive a Bitmap whose pixel size drives the scaling
        // below; the returned target is stored so the next bind of this holder can clear it.
        productMaterialsViewHolder.imageTarget = Glide.with(mContext)
                .asBitmap()
                .load(asset)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if(resource!=null) {
                            // 获取图片的宽和高
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            // Logs the decoded size under the tag "fxg" at error level.
                            Log.e("fxg","ImageWidth:"+imageWidth);
                            Log.e("fxg","ImageHeight:"+imageHeight);
                            // 获取屏幕的宽
                            int screenWidth = ScreenUtil.getScreenWidth(mContext);
                            //计算图片实际显示的高度
                            int height = imageHeight * screenWidth / imageWidth;
                            // The height is imageHeight * screenWidth / imageWidth, multiplied
                            // before dividing so integer division loses less. For example, a
                            // 400x300 bitmap on a 1080-wide screen gets 300 * 1080 / 400 = 810
                            // pixels of height.
                            ViewGroup.LayoutParams layoutParams = productMaterialsViewHolder.materialIv.getLayoutParams();
                            layoutParams.width = screenWidth;
                            layoutParams.height = height;
                            // The layout size is applied before the bitmap so the ImageView takes
                            // the scaled width and height rather than the bitmap's own size.
                            productMaterialsViewHolder.materialIv.setLayoutParams(layoutParams);
                            productMaterialsViewHolder.materialIv.setImageBitmap(resource);
                        }

                    }

                    // Defers to the superclass; this target sets nothing on the ImageView itself
                    // when a load fails.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // A cleared bitmap goes back to Glide for reuse, so the view must drop it.
                        productMaterialsViewHolder.materialIv.setImageDrawable(null);
                    }
                });
        // Both listeners are replaced on every bind, and each lambda captures this bind's bean, so
        // a recycled holder reports the entry it currently shows.
        productMaterialsViewHolder.downloadTv.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.downloadSave(bean);
            }
        });
        productMaterialsViewHolder.relayWxTv.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.relayWx(bean);
            }
        });
    }

    /**
     * Reads the list without a null check, so the list passed to the constructor must not be null.
     */
    @Override
    public int getItemCount() { return productMaterialsBeanList.size(); }

    /**
     * Caches the row's views and the Glide target of its latest image load.
     */
    private class ProductMaterialsViewHolder extends RecyclerView.ViewHolder {

        private ImageView materialIv;

        private TextView downloadTv,relayWxTv;

        /**
         * Null until the first bind; after that it holds the target of the most recent load for
         * this holder.
         */
        private SimpleTarget<Bitmap> imageTarget;

        public ProductMaterialsViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            materialIv = itemView.findViewById(R.id.material_iv);
            downloadTv = itemView.findViewById(R.id.download_tv);
            relayWxTv = itemView.findViewById(R.id.relay_wx_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive the bean of the row whose button was tapped.
     */
    public interface OnItemClickListener {
        void downloadSave(ProductMaterialsBean bean);
        void relayWx(ProductMaterialsBean bean);
    }
}
