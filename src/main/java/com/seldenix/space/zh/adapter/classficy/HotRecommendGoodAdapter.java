/*
 * Lists second-level category goods, each row showing a name and an image loaded with Glide, and
 * forwards a tap on the row to the listener passed to the constructor. Every bind resets both the
 * text and the image, so recycled rows never show a previous item's content. The adapter reads the
 * caller's list directly, and its size sets the row count.
 */
package com.seldenix.space.zh.adapter.classficy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.HomeTypeAllBean;
import com.seldenix.space.zh.view.OvalImageView2;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HotRecommendGoodAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HomeTypeAllBean.FirstClassifyBean.SecondListBean> mList;

    private IActivityGoodListener iActivityGoodListener = null;
    /**
     * Shared by every image load: the default icon shows while loading and after a failed request,
     * and high priority asks Glide to fetch these ahead of normal-priority loads.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)//加载中显示的图片
            .error(R.mipmap.default_icon)//请求错误显示的图片
            .priority(Priority.HIGH);

    public HotRecommendGoodAdapter(Context mContext, List<HomeTypeAllBean.FirstClassifyBean.SecondListBean> activeGoodListBeans, IActivityGoodListener iActivityGoodListener) {
        this.mContext = mContext;
        this.mList = activeGoodListBeans;
        this.iActivityGoodListener = iActivityGoodListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_home_good_list_hot_recommend, parent, false);
        return new ActiveGoodAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActiveGoodAdapterViewHolder viewHolder = (ActiveGoodAdapterViewHolder) holder;
        final HomeTypeAllBean.FirstClassifyBean.SecondListBean bean = mList.get(position);

        // Null or empty names set an empty string explicitly, clearing text left over from the
        // holder's earlier item.
        if (!TextUtils.isEmpty(bean.getName())) {
            viewHolder.classfiy_name_tv.setText(bean.getName());
        } else {
            viewHolder.classfiy_name_tv.setText("");
        }
        String headPortrait = bean.getImgUrl();
        if (!StringUtils.isEmpty(headPortrait)) {
            // The application context ties the request to the app's lifecycle rather than to the
            // screen that owns this adapter.
            Glide.with(mContext.getApplicationContext())
                    .applyDefaultRequestOptions(options)
                    .load(headPortrait)
                    .into(viewHolder.iv_good_pic);
        } else {
            // Without a URL the default icon is still loaded through Glide, which also replaces
            // any pending load on this recycled image view.
            Glide.with(mContext.getApplicationContext())
                    .applyDefaultRequestOptions(options)
                    .load(R.mipmap.default_icon)
                    .into(viewHolder.iv_good_pic);
        }

        viewHolder.rl_good_detail.setOnClickListener(v -> {
            // The listener may be null; then taps do nothing.
            if (iActivityGoodListener != null) {
                iActivityGoodListener.activeGoodDetailed(bean);
            }
        });
    }

    public static class ActiveGoodAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classfiy_name_tv)
        TextView classfiy_name_tv;

        @BindView(R.id.rl_good_detail)
        RelativeLayout rl_good_detail;

        @BindView(R.id.iv_good_pic)
        OvalImageView2 iv_good_pic;


        public ActiveGoodAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface IActivityGoodListener {
        void activeGoodDetailed(HomeTypeAllBean.FirstClassifyBean.SecondListBean activeGoodListBean);
    }
}
