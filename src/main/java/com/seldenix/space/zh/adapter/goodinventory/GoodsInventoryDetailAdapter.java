/*
 * Shows stock-change records as rows with a title, a progress bar, a type icon and a signed
 * quantity. Each bind reads one bean by position and sets the bar's progress from its percentage.
 * The bean's type selects the bar drawable and the icon, and positive quantities get a leading
 * plus sign. A static helper converts a millisecond timestamp to the start of its local day.
 */
package com.seldenix.space.zh.adapter.goodinventory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.goodinventory.GoodsInventoryDetailBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;
import java.util.TimeZone;

public class GoodsInventoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The activity is used for inflating rows and for loading drawables in onBindViewHolder.
     */
    private NormalActivity mContext;
    private List<GoodsInventoryDetailBean> mDataBeanList;

    public GoodsInventoryDetailAdapter(NormalActivity context, List<GoodsInventoryDetailBean> dataBeanList) {
        mContext = context;
        mDataBeanList = dataBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_inventory_detail, viewGroup, false);
        return new GoodsInventoryDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsInventoryDetailViewHolder goodsInventoryDetailViewHolder = (GoodsInventoryDetailViewHolder) holder;

        GoodsInventoryDetailBean goodsInventoryDetailBean = mDataBeanList.get(position);
        int percentageNum = goodsInventoryDetailBean.getPercentageNum();
        // The progress is set before the drawable is swapped, and the percentage is passed
        // straight to the bar.
        goodsInventoryDetailViewHolder.progress_pb.setProgress(percentageNum);
        int number = goodsInventoryDetailBean.getNumber();
        String name = goodsInventoryDetailBean.getName();
        int type = goodsInventoryDetailBean.getType();

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        goodsInventoryDetailViewHolder.item_title_tv.setText(""+name);
        // Types 1 and 2 share the yellow bar, 3 and 4 share the pink bar, and 5 to 7 share the
        // brown bar and one icon. Any other type changes neither, so the row keeps the bar and
        // icon from its previous binding.
        switch (type) {
            case 1:
                goodsInventoryDetailViewHolder.progress_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.yellow_progress_bg));
                goodsInventoryDetailViewHolder.purchase_iv.setImageResource(R.mipmap.icon_purchase);
                break;
            case 2:
                goodsInventoryDetailViewHolder.progress_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.yellow_progress_bg));
                goodsInventoryDetailViewHolder.purchase_iv.setImageResource(R.mipmap.icon_brokengoods);
                break;
            case 3:
                goodsInventoryDetailViewHolder.progress_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.pink_progress_bg));
                goodsInventoryDetailViewHolder.purchase_iv.setImageResource(R.mipmap.icon_exchange);
                break;
            case 4:
                goodsInventoryDetailViewHolder.progress_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.pink_progress_bg));
                goodsInventoryDetailViewHolder.purchase_iv.setImageResource(R.mipmap.icon_returngoods);
                break;
            case 5:
            case 6:
            case 7:
                goodsInventoryDetailViewHolder.progress_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.brown_progress_bg));
                goodsInventoryDetailViewHolder.purchase_iv.setImageResource(R.mipmap.icon_takestock);
                break;
            default:
                break;
        }

        // Zero and negative numbers are shown as they are, since a negative already carries its
        // minus sign. Positives get a plus: 5 shows "+5", -3 shows "-3" and 0 shows "0".
        if (number <=0){
            goodsInventoryDetailViewHolder.item_num_tv.setText(""+number);
        }else{
            goodsInventoryDetailViewHolder.item_num_tv.setText("+"+number);
        }
    }

    /**
     * Subtracts the time elapsed since local midnight, using the zone's raw offset without
     * daylight saving. For example, with an offset of 28,800,000 and a timestamp of 100,000,000,
     * the sum 128,800,000 mod 86,400,000 is 42,400,000. The result is 57,600,000, which is local
     * midnight.
     */
    public static long getZeroClockTimestamp(long timestamp) {
        return timestamp - ((timestamp + TimeZone.getDefault().getRawOffset()) % (1000 * 3600 * 24));
    }


    @Override
    public int getItemCount() {
        // Follows the current size of the shared list, so the owner must notify after changing it.
        return mDataBeanList.size();
    }




    /**
     * Finds the row views once per inflated layout, so binds only set values.
     */
    private static class GoodsInventoryDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView item_title_tv;
        private TextView item_num_tv;
        private ImageView purchase_iv;
        private ProgressBar progress_pb;


        public GoodsInventoryDetailViewHolder(View view) {
            super(view);

            purchase_iv = view.findViewById(R.id.purchase_iv);
            item_title_tv = view.findViewById(R.id.item_title_tv);
            item_num_tv = view.findViewById(R.id.item_num_tv);
            progress_pb = view.findViewById(R.id.progress_pb);
        }
    }
}
