/*
 * Shows goods found by a search as rows with an image, name, description, prices, tags and gift
 * details. It also has two action buttons whose labels and visibility depend on the item's shelf
 * status and on the user type. onBindViewHolder walks each bean field in a fixed order. Later
 * steps can override visibility set by earlier ones, notably the price line and the gift row.
 * Button taps are passed to the ButtonCallBack with the row position, and the caller decides what
 * edit or shelf change to make.
 */
package com.seldenix.space.zh.adapter.intelligentordering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldenix.space.zh.bean.intelligentordering.common.GoodSearchBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.search.GoodSearchActivity;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoodSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<GoodSearchBean> goodSearchBeanList;
    private ButtonCallBack buttonCallBack;
    /**
     * A user type of 1 hides the shelf button in every shelf status; any other value shows it.
     */
    private int userType = 0;

    public GoodSearchAdapter(Context context, List<GoodSearchBean> beanList,
                             ButtonCallBack buttonCallBack, int userType, GoodSearchActivity activity) {
        this.mContext = context;
        this.goodSearchBeanList = beanList;
        this.buttonCallBack = buttonCallBack;
        this.userType = userType;
    }

    @Override
    public int getItemCount() {
        // The list is final and read directly, so the caller must notify the adapter after
        // changing it.
        return goodSearchBeanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team, viewGroup, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ContentViewHolder holder = (ContentViewHolder) viewHolder;

        GoodSearchBean bean = goodSearchBeanList.get(position);

        // Every image request uses the default icon both while loading and on failure, at high
        // priority.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH);


        String dishName = bean.getDishName();
        if (!StringUtils.isEmpty(dishName)) {
            holder.textView.setText(dishName);
        } else {
            holder.textView.setText("");
        }

        String dishDescribe = bean.getDishDescribe();
        if (!StringUtils.isEmpty(dishDescribe)) {
            holder.tv_desc.setText(dishDescribe);
        } else {
            holder.tv_desc.setText("");
        }

        int status = bean.getStatus();//	商品状态 0下架 1上架 2售罄

        // Status 0 shows the offline label and overlay, and offers "上架" to put the item back on
        // the shelf. Status 1 hides all overlays; its first button reads "售罄" instead of "编辑", and
        // the shelf button reads "下架". Status 2 shows the sold-out icon with the overlay. Any
        // other status leaves these views as the recycled holder last had them.
        if (status == 0) {
            holder.btn_edit.setEnabled(true);
            holder.btn_edit.setVisibility(View.VISIBLE);
            holder.btn_edit.setText("编辑");

            // This VISIBLE is then replaced by the user-type check just below; the same pattern
            // repeats in each status branch.
            holder.btn_lower_shelf.setVisibility(View.VISIBLE);
            holder.btn_lower_shelf.setText("上架");

            if (userType == 1) {
                holder.btn_lower_shelf.setVisibility(View.GONE);
            } else {
                holder.btn_lower_shelf.setVisibility(View.VISIBLE);
            }

            holder.tv_xiajia.setVisibility(View.VISIBLE);
            holder.iv_shouqing.setVisibility(View.GONE);
            holder.niv_xiajia.setVisibility(View.VISIBLE);

        } else if (status == 1) {
            holder.btn_edit.setVisibility(View.VISIBLE);
            holder.btn_edit.setEnabled(true);
            holder.btn_edit.setText("售罄");

            holder.btn_lower_shelf.setVisibility(View.VISIBLE);
            holder.btn_lower_shelf.setText("下架");
            if (userType == 1) {
                holder.btn_lower_shelf.setVisibility(View.GONE);
            } else {
                holder.btn_lower_shelf.setVisibility(View.VISIBLE);
            }

            holder.tv_xiajia.setVisibility(View.GONE);
            holder.niv_xiajia.setVisibility(View.GONE);
            holder.iv_shouqing.setVisibility(View.GONE);


        } else if (status == 2) {//	商品状态 0下架 1上架 2售罄
            holder.btn_edit.setEnabled(true);
            holder.btn_edit.setVisibility(View.VISIBLE);
            holder.btn_edit.setText("编辑");

            holder.btn_lower_shelf.setVisibility(View.VISIBLE);
            holder.btn_lower_shelf.setText("上架");
            if (userType == 1) {
                holder.btn_lower_shelf.setVisibility(View.GONE);
            } else {
                holder.btn_lower_shelf.setVisibility(View.VISIBLE);
            }

            holder.tv_xiajia.setVisibility(View.GONE);
            holder.iv_shouqing.setVisibility(View.VISIBLE);
            holder.niv_xiajia.setVisibility(View.VISIBLE);

        }
        int isDirect = bean.getIsDirect();//0送商品 1搭赠
        // Only 0 and 1 change these two views; any other value keeps the previous visibility.
        if (isDirect == 0) {
            holder.tv_good_price_get.setVisibility(View.VISIBLE);
            holder.lin_gifts.setVisibility(View.GONE);
        } else if (isDirect == 1) {
            holder.tv_good_price_get.setVisibility(View.GONE);
            holder.lin_gifts.setVisibility(View.VISIBLE);
        }


        double converBeans = bean.getConverBeans();
        // This runs after the isDirect step. A zero value therefore turns the price line INVISIBLE
        // even when it was GONE, so it keeps its space. A double joins the text with a decimal,
        // for example 12.5 gives "送12.5元商品" and 0 gives "送0.0元商品".
        if (converBeans == 0) {
            holder.tv_good_price_get.setText("送" + converBeans + "元商品");
            holder.tv_good_price_get.setVisibility(View.INVISIBLE);//占位
        } else {
            holder.tv_good_price_get.setText("送" + converBeans + "元商品");
        }

        String productLists = bean.getProductLists();
        // An empty gift list hides the gift row even when isDirect is 1, overriding the earlier
        // choice.
        if (!StringUtils.isEmpty(productLists)) {
            holder.tv_gifts.setText("赠品：" + productLists);
        } else {
            holder.lin_gifts.setVisibility(View.GONE);
            holder.tv_gifts.setText("");
        }


        double salePrice = bean.getSalePrice();
        // Both prices go through MoneyUtils.formatDouble. The original price carries a "原价:"
        // prefix, and the sale price has only the yuan sign.
        holder.tv_good_price_show.setText("¥" + MoneyUtils.formatDouble(salePrice));

        double originalPrice = bean.getOriginalPrice();
        holder.tv_good_price_show2.setText("原价:¥" + MoneyUtils.formatDouble(originalPrice));

        String tagValue = bean.getTagValue();//标签组合
        if (!StringUtils.isEmpty(tagValue)) {
            // For example, "新品,热销,,辣" puts "新品" in the corner tag and "热销" in label1. label2 is
            // hidden because its piece is empty, and label3 shows "辣". Pieces after the fourth are
            // ignored.
            if (tagValue.contains(",")) {
                //字符串是以","分割
                String[] splitTag = tagValue.split("\\,");
                if (splitTag != null && splitTag.length > 0) {
                    for (int i = 0; i < splitTag.length; i++) {
                        String s = splitTag[i];
                        if (i == 0) {
                            //如果有多个 标签  第一个字段在左上角展示
                            if (!StringUtils.isEmpty(s)) {
                                holder.tv_tese_babel.setText(s);
                                holder.tv_tese_babel.setVisibility(View.VISIBLE);
                            } else {
                                holder.tv_tese_babel.setText("");
                                holder.tv_tese_babel.setVisibility(View.INVISIBLE);
                            }
                            // Hiding all three labels at index 0 means labels with no matching
                            // piece stay hidden, since later indexes only set labels that have a
                            // piece.
                            holder.tv_label1.setVisibility(View.GONE);
                            holder.tv_label2.setVisibility(View.GONE);
                            holder.tv_label3.setVisibility(View.GONE);
                        } else if (i == 1) {

                            if (!StringUtils.isEmpty(s)) {
                                holder.tv_label1.setVisibility(View.VISIBLE);
                                holder.tv_label1.setText(s);
                            } else {
                                holder.tv_label1.setVisibility(View.GONE);
                                holder.tv_label1.setText("");
                            }
                        } else if (i == 2) {

                            if (!StringUtils.isEmpty(s)) {
                                holder.tv_label2.setVisibility(View.VISIBLE);
                                holder.tv_label2.setText(s);
                            } else {
                                holder.tv_label2.setVisibility(View.GONE);
                                holder.tv_label2.setText("");
                            }
                        } else if (i == 3) {

                            if (!StringUtils.isEmpty(s)) {
                                holder.tv_label3.setVisibility(View.VISIBLE);
                                holder.tv_label3.setText(s);
                            } else {
                                holder.tv_label3.setVisibility(View.GONE);
                                holder.tv_label3.setText("");
                            }
                        }
                    }
                }
            } else {
                //如果只有一个字段，则在左上角展示，其余的全部是空的
                holder.tv_tese_babel.setVisibility(View.VISIBLE);
                holder.tv_tese_babel.setText(tagValue);
                holder.tv_label1.setText("");
                holder.tv_label2.setText("");
                holder.tv_label3.setText("");

                holder.tv_label1.setVisibility(View.GONE);
                holder.tv_label2.setVisibility(View.GONE);
                holder.tv_label3.setVisibility(View.GONE);
            }
        } else {
            //如果全部为空，则全部展示空的（占位）
            holder.tv_tese_babel.setVisibility(View.INVISIBLE);
            holder.tv_label1.setText("");
            holder.tv_label2.setText("");
            holder.tv_label3.setText("");

            holder.tv_label1.setVisibility(View.GONE);
            holder.tv_label2.setVisibility(View.GONE);
            holder.tv_label3.setVisibility(View.GONE);
        }

        String coverImage = bean.getCoverImage();
        if (!StringUtils.isEmpty(coverImage)) {
            // Glide is tied to the application context, so loads are not bound to the activity's
            // lifecycle. An empty image URL loads the default icon explicitly, which replaces any
            // image left by a recycled row.
            Glide.with(mContext.getApplicationContext()).applyDefaultRequestOptions(options).load(coverImage)
                    .into(holder.imageViewTeam);
        } else {
            Glide.with(mContext.getApplicationContext()).applyDefaultRequestOptions(options).load(R.mipmap.default_icon)
                    .into(holder.imageViewTeam);

        }
        // Both listeners are replaced on every bind and pass the bind-time position; a null
        // callback makes taps do nothing.
        holder.btn_edit.setOnClickListener(v -> {
            if (buttonCallBack != null) buttonCallBack.buttonEdit(position);

        });
        holder.btn_lower_shelf.setOnClickListener(v -> {
            if (buttonCallBack != null) buttonCallBack.buttonUpDownShelf(position);
        });
    }

    public interface ButtonCallBack {
        /**
         * The argument named id receives the adapter position, not an item id from the bean.
         */
        void buttonEdit(int id);

        void buttonUpDownShelf(int id);
    }


    /**
     * Looks up every row view once when the holder is created, so binds do not repeat
     * findViewById. An id missing from the layout leaves its field null.
     */
    private static class ContentViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final TextView tv_desc;
        private final TextView btn_edit;
        private final TextView btn_lower_shelf;
        private final TextView tv_xiajia;
        private final ShapeableImageView niv_xiajia;
        private final ShapeableImageView imageViewTeam;
        private final TextView tv_good_price_get;
        private final TextView tv_good_price_show;
        private final TextView tv_good_price_show2;
        private final TextView tv_label1;
        private final TextView tv_label2;
        private final TextView tv_label3;
        private final TextView tv_tese_babel;
        private final ImageView iv_shouqing;
        private final TextView tv_gifts;
        private final LinearLayout lin_gifts;

        public ContentViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textview_teamname);
            tv_desc = view.findViewById(R.id.tv_desc);
            tv_xiajia = view.findViewById(R.id.tv_xiajia);
            tv_good_price_get = view.findViewById(R.id.tv_good_price_get);
            imageViewTeam = view.findViewById(R.id.iv_good_pic);
            btn_edit = view.findViewById(R.id.btn_edit);
            btn_lower_shelf = view.findViewById(R.id.btn_lower_shelf);

            niv_xiajia = view.findViewById(R.id.niv_xiajia);
            tv_good_price_show = view.findViewById(R.id.tv_good_price_show);
            tv_good_price_show2 = view.findViewById(R.id.tv_good_price_show2);

            tv_label1 = view.findViewById(R.id.tv_label1);
            tv_label2 = view.findViewById(R.id.tv_label2);
            tv_label3 = view.findViewById(R.id.tv_label3);
            tv_tese_babel = view.findViewById(R.id.tv_tese_babel);
            iv_shouqing = view.findViewById(R.id.iv_shouqing);
            lin_gifts = view.findViewById(R.id.lin_gifts);
            tv_gifts = view.findViewById(R.id.tv_gifts);
        }
    }


}
