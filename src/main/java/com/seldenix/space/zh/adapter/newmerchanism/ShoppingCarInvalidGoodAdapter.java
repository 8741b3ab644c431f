/*
 * Fills each row of a RecyclerView list of cart items that can no longer be bought, showing title,
 * image, balance, count, a pre-purchase note and a status label. onCreateViewHolder inflates one
 * row layout and wraps it in the inner holder, whose constructor binds its view fields.
 * onBindViewHolder then reads the item at that position from the list given to the constructor and
 * writes its values into those fields.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShoppingCarInvalidGoodAdapter extends RecyclerView.Adapter {

    private List<MechanismBMShopCarBean> mList;

    private Context mContext;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param list    列表项
     */

    public ShoppingCarInvalidGoodAdapter(Context context, List<MechanismBMShopCarBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout parameters and RecyclerView
        // adds the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_shop_car_mechanism_invalid_good_layout, parent, false);
        return new ShoppingCarInvalidGoodViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type, whatever
        // the view type.
        ShoppingCarInvalidGoodViewHolder hold = (ShoppingCarInvalidGoodViewHolder) holder;
        MechanismBMShopCarBean entity = mList.get(position);


        String title = entity.getTitle();
        // Null and empty titles both clear the text, so a reused row never shows an earlier item's
        // title.
        if (!StringUtils.isEmpty(title)) {
            hold.tvShoppingCartName.setText(title);
        } else {
            hold.tvShoppingCartName.setText("");
        }

        int preBuyNum = entity.getPreBuyNum();

        // Example: preBuyNum 2 shows the row with "含2件商户预采"; 0 or a negative count hides it with
        // GONE, so it takes no space.
        if (preBuyNum > 0) {
            hold.ll_store_yuCai.setVisibility(View.VISIBLE);
            hold.tv_store_yuCai_good_num.setText("含" + preBuyNum + "件商户预采");
        } else {
            hold.ll_store_yuCai.setVisibility(View.GONE);
        }

        String imgPath = entity.getImgPath();
        Glide.with(mContext).load(imgPath).into(hold.ivShoppingCartPic);
        double cb = entity.getCb();

        //商品余额
        hold.tvShoppingCartBlance.setText(MoneyUtils.formatDouble(cb));


        int allNumber = entity.getAllNumber();
        int count = entity.getCount();
        int priceStatus = entity.getPriceStatus();
        int isLimit = entity.getIsLimit();
        int limitCount = entity.getLimitCount();
        // Any priceStatus other than 3 labels the image as off-shelf.
        if (priceStatus != 3) {//已下架
            hold.tvShoppingCartPic.setText("已下架");
        } else {
            // With status 3, the item is sold out when allNumber is 0 or less, or when isLimit is
            // 1 and limitCount is 0. For example, allNumber 5, isLimit 1 and limitCount 0 gives
            // sold out, while isLimit 0 leaves the label unchanged.
            if (!(allNumber > 0 && (isLimit != 1 || limitCount != 0))) {
                hold.tvShoppingCartPic.setText("已售罄");
            }
        }

        hold.tvInvalidAmount.setText(String.valueOf(count));


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ShoppingCarInvalidGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_shopping_cart_status)
        CheckBox cbShoppingCartStatus;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.iv_shopping_cart_pic)
        ImageView ivShoppingCartPic;
        @BindView(R.id.tv_shopping_cart_pic)
        TextView tvShoppingCartPic;
        @BindView(R.id.rl_shopping_cart_pic)
        RelativeLayout rlShoppingCartPic;
        @BindView(R.id.tv_shopping_cart_name)
        TextView tvShoppingCartName;
        @BindView(R.id.tv_shopping_cart_blance)
        TextView tvShoppingCartBlance;
        @BindView(R.id.tv_dou)
        TextView tvDou;
        @BindView(R.id.ll_shopping_cart)
        LinearLayout llShoppingCart;
        @BindView(R.id.tv_invalid_amount)
        TextView tvInvalidAmount;  //失效商品数量
        @BindView(R.id.ll_store_yuCai)
        LinearLayout ll_store_yuCai;   //预采信息
        @BindView(R.id.tv_store_yuCai_good_num)
        TextView tv_store_yuCai_good_num; //预采商品数量
        public ShoppingCarInvalidGoodViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class, so each
            // listed id must exist in the row layout.
            ButterKnife.bind(this, itemView);

        }
    }



}
