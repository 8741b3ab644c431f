/*
 * Shows a RecyclerView list of classify cells, each holding up to two categories taken from one
 * HomeClassifyBean. onCreateViewHolder inflates item_classify and wraps it in a holder whose
 * fields ButterKnife binds. onBindViewHolder sizes each cell to a fifth of the usable screen
 * width, then shows or hides each half depending on whether the bean supplies it. Each shown half
 * gets its image loaded through Glide, and taps on it go to the optional listener. The list is
 * kept by reference, not copied.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh.bean.HomeTypeAllBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeClassifyBean;
import com.seldenix.space.zh.utils.TDevice;
import com.seldenix.space.zh.view.CircleImageView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class HomeGoodClassifyAdapter extends RecyclerView.Adapter {

    private FragmentActivity activity;
    private List<HomeClassifyBean> mList;

    /**
     * 分类点击事件
     */
    public OnItemClassifyListener mOnItemClassifyListener;

    public void setOnItemClassifyListener(OnItemClassifyListener onItemClassifyListener) {
        this.mOnItemClassifyListener = onItemClassifyListener;
    }

    public HomeGoodClassifyAdapter(FragmentActivity activity, List<HomeClassifyBean> list) {
        this.activity = activity;
        mList = list;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed only so the XML layout params are resolved against it.
        View holder = LayoutInflater.from(activity).inflate((R.layout.item_classify), viewGroup, false);

        return new HomeGoodClassifyAdapter.HomeGoodClassifyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HomeGoodClassifyAdapter.HomeGoodClassifyViewHolder holder = (HomeGoodClassifyAdapter.HomeGoodClassifyViewHolder) viewHolder;

        // Positions come from getItemCount, so i is within mList, but either half of the bean may
        // be null.
        HomeClassifyBean classifyBean = mList.get(i);
        HomeTypeAllBean.FirstClassifyBean one = classifyBean.getOne();
        HomeTypeAllBean.FirstClassifyBean two = classifyBean.getTwo();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // five items share the screen width minus 30dp of margins
        int widthpix = (dm.widthPixels - (int) TDevice.dipToPx(activity.getResources(), 30)) / 5;

        // Worked example: if 30dp comes to 90px on a 1080px-wide screen, each cell is (1080 - 90)
        // / 5 = 198px wide, with integer division dropping any remainder. New params are set on
        // every bind, so a recycled cell always gets this width.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                widthpix, ViewGroup.LayoutParams.WRAP_CONTENT);

        holder.llItemClassify.setLayoutParams(param);

        // Each half sets its visibility in both branches because holders are recycled; a cell that
        // showed a category before must be hidden when this bean lacks one.
        if (one != null) {
            holder.llClassify.setVisibility(View.VISIBLE);
            Glide.with(activity).load(one.getImgUrl()).into(holder.ivClassify);

            holder.tvClassify.setText(one.getName());
            // The lambda captures this bind's bean, and each rebind replaces the listener, so a
            // recycled cell reports the category it currently shows.
            holder.llClassify.setOnClickListener(view -> {
                if (null != mOnItemClassifyListener) {
                    mOnItemClassifyListener.onClickClassifyItem(one);
                }
            });
        } else {
            holder.llClassify.setVisibility(View.GONE);
        }
        if (two != null) {
            holder.llOneClassify.setVisibility(View.VISIBLE);
            Glide.with(activity).load(two.getImgUrl()).into(holder.ivOneClassify);

            holder.tvOneClassify.setText(two.getName());
            holder.llOneClassify.setOnClickListener(view -> {
                if (null != mOnItemClassifyListener) {
                    mOnItemClassifyListener.onClickClassifyItem(two);
                }
            });
        } else {
            holder.llOneClassify.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // No null check here: the list passed to the constructor must not be null.
        return mList.size();
    }


    /**
     * 分类item
     */
    class HomeGoodClassifyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_classify)
        CircleImageView ivClassify;

        @BindView(R.id.tv_classify)
        TextView tvClassify;

        @BindView(R.id.iv_one_classify)
        CircleImageView ivOneClassify;

        @BindView(R.id.tv_one_classify)
        TextView tvOneClassify;

        @BindView(R.id.ll_classify)
        LinearLayout llClassify;

        @BindView(R.id.ll_one_classify)
        LinearLayout llOneClassify;

        @BindView(R.id.ll_item_classify)
        LinearLayout llItemClassify;

        public HomeGoodClassifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件
     */
    public interface OnItemClassifyListener {

        /**
         * 点击分类
         *
         * @param classifyBean 被点击的分类
         */
        void onClickClassifyItem(HomeTypeAllBean.FirstClassifyBean classifyBean);
    }


}
