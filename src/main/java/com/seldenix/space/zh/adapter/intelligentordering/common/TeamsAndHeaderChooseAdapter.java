/*
 * Shows dishes in a RecyclerView grouped under sticky header text, and lets the user tick dishes
 * to select them. setCategoryList flattens the groups' items into one list that backs the rows,
 * and getSortType maps a row position back to its group index, which serves as both the header id
 * and the header's text source. Selection is stored on each item bean through setSelect;
 * getCheckData gathers the ticked beans, and the click handler uses it to refuse a second tick on
 * a StoDishId that is already selected. The group list and the flat list agree only while changes
 * go through setCategoryList.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.bean.intelligentordering.common.CategoryListChooseBean;
import com.seldenix.space.zh.bean.intelligentordering.home.HomeChooseBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * des: 套餐headerAdapter
 */
public class TeamsAndHeaderChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Groups in display order; header text and header ids are looked up in this list by group
     * index.
     */
    private List<HomeChooseBean> categoryList;

    private Context mContext;

    /**
     * Flat backing list with one row per entry. It is created once and refilled in place by
     * setCategoryList, never reassigned.
     */
    private List<CategoryListChooseBean> teamList = new ArrayList<>();

    public TeamsAndHeaderChooseAdapter(Context mContext, List<HomeChooseBean> list) {
        this.mContext = mContext;
        // Builds the flat list immediately, so a null list passed to the constructor throws here
        // as well.
        setCategoryList(list);
    }

    /**
     * Flattens every group's getCategoryList() into teamList, in group order, so adapter positions
     * run across the groups back to back. teamList is cleared first, so a second call replaces
     * the items along with categoryList. A null list or a null inner
     * list throws.
     */
    public void setCategoryList(List<HomeChooseBean> categoryList) {
        this.categoryList = categoryList;
        teamList.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            if (teamList != null) {
                teamList.addAll(categoryList.get(i).getCategoryList());
            }
        }
        // A full refresh is needed because row positions and group boundaries can both change.
        notifyDataSetChanged();
    }
    /**
     * Returns the same list object the adapter holds. Changing it without calling setCategoryList
     * again leaves the rows built from the old contents.
     */
    public List<HomeChooseBean> getCategoryList(){
        return categoryList;
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows that share a group index share one sticky header. A new header is drawn wherever
        // the index changes between neighbouring rows, so an empty group has no rows and never
        // shows a header.
        return getSortType(position);
    }

    /**
     * 根据条目在列表中的位置，获取所属分组下标
     *
     * @param position 条目在列表中的位置
     * @return 条目所属分组下标
     */
    public int getSortType(int position) {
        // Walks the groups, adding each group's size to a running end offset, until the position
        // falls before that offset. For sizes [2,0,3] and position 2: group 0 gives sort 0 and end
        // 2; group 1 gives sort 1 and end still 2; group 2 gives sort 2 and end 5; the loop ends
        // and returns 2. An empty group list returns -1, and a position past the end returns the
        // last index.
        int typeSize = 0;
        int sort = -1;
        for (int i = 0; i < categoryList.size(); i++) {
            if (position >= typeSize) {
                sort++;
                typeSize = typeSize + categoryList.get(i).getCategoryList().size();
            } else {
                break;
            }
        }
        return sort;
    }


    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_team_list, parent, false);

        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header layout's root view is cast directly, so it must be a TextView.
        TextView textView = (TextView) holder.itemView;

        // Uses the same group index as getHeaderId, so a header's text always matches the id it
        // was drawn for.
        textView.setText(categoryList.get(getSortType(position)).getCategoryName());
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_choose,
                parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener created below can change this same bean.
        final CategoryListChooseBean categoryListBean = teamList.get(position);
        int defaultIcon = R.mipmap.default_icon;
        // The default icon is shown while the cover image loads and also when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .priority(Priority.HIGH);
        ContentViewHolder contentViewHolderMe = (ContentViewHolder) holder;
        String chlirdOptionalName = categoryListBean.getChlirdOptionalName();
        String dishName = categoryListBean.getDishName();
        // A dish name with an option reads like "Rice【Large】". A missing dish name blanks the text
        // even when an option is present.
        if (!StringUtils.isEmpty(dishName)) {
            if (!StringUtils.isEmpty(chlirdOptionalName)) {
                contentViewHolderMe.textView.setText(dishName + "【" + chlirdOptionalName + "】");
            } else {
                contentViewHolderMe.textView.setText(dishName);
            }

        } else {
            contentViewHolderMe.textView.setText("");
        }


        // Sale price and original price are both formatted by MoneyUtils.formatDouble and then
        // given their currency prefixes.
        double gdprice = categoryListBean.getSalePrice();
        contentViewHolderMe.tv_good_price_show.setText("¥" + MoneyUtils.formatDouble(gdprice));
        double oriPrice = categoryListBean.getOriginalPrice();
        contentViewHolderMe.tv_good_price_show2.setText("原价:¥" + MoneyUtils.formatDouble(oriPrice));

        // The load uses the application context, so the request follows the application's
        // lifecycle instead of a screen's.
        Glide.with(mContext.getApplicationContext())
                .applyDefaultRequestOptions(options)
                .load(teamList.get(position).getCoverImage())
                .into(contentViewHolderMe.imageViewTeam);
        // Each bind replaces the previous listener. The new one holds this bind's bean and
        // position.
        contentViewHolderMe.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断一下有没有多规格商品，如果有了就不让添加了
                if (categoryListBean.isSelect()) {
                    //取消
                    if (categoryListBean.isSelect()) {
                        // Reached only when the bean is already selected, so this branch always
                        // deselects. Deselecting never runs the duplicate check.
                        categoryListBean.setSelect(false);
                    } else {
                        categoryListBean.setSelect(true);
                    }
                    // The bean was changed in place; notifyItemChanged makes the row rebind and
                    // redraw its checkbox.
                    teamList.set(position, categoryListBean);
                    notifyItemChanged(position);
                } else {
                    //获取该点菜的itemid
                    String itemid = "" + categoryListBean.getStoDishId();

                    //去循环查看之前在选中的集合中有没有相同的，如果有的话就不让添加了
                    //选中的集合
                    ArrayList<CategoryListChooseBean> checkList = getCheckData();
                    // The bean being tapped is unselected, so it cannot be in checkList. Any
                    // matching id therefore belongs to another row: if a row with id 15 is ticked,
                    // tapping a second row with id 15 is refused.
                    int checkBean = 1;//0代表不能选  1代表能
                    if (checkList != null && checkList.size() > 0) {
                        for (int i = 0; i < checkList.size(); i++) {
                            CategoryListChooseBean checkbean = checkList.get(i);
                            // Logs once for every selected item compared.
                            Log.e("===", "onClick:" + "  点击itemid = " + itemid + " 取出来id = " + checkbean.getStoDishId());
                            String itemd = "" + checkbean.getStoDishId();
                            if (itemd.equals(itemid)) {
                                checkBean = 0;
                            }
                        }
                    }

                    // On a refused tick, a dialog with an empty title is shown, its button does
                    // nothing, and the tapped item stays unselected.
                    if (checkBean == 0) {
                        //如果选中的list中有已经选中的就不让添加了
                        MessageDialog.show(mContext, "", "\n" +
                                        "多规格的菜只能添加一种",
                                "我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    } else {
                        // Reached only when the bean is unselected and no selected item shares its
                        // id, so this branch always selects.
                        if (categoryListBean.isSelect()) {
                            categoryListBean.setSelect(false);
                        } else {
                            categoryListBean.setSelect(true);
                        }
                        teamList.set(position, categoryListBean);
                        notifyItemChanged(position);
                    }

                }

            }
        });

        //标签展示
        String tagValue = categoryListBean.getTagValue();
        // Splits tagValue on commas. The first tag goes to tv_tese_babel and the next three go to
        // tv_label1..3; any further tags are ignored.
        if (!StringUtils.isEmpty(tagValue)) {
            if (tagValue.contains(",")) {
                // Java's split drops trailing empty strings, so "A,," yields only ["A"] and all
                // three labels stay hidden.
                String[] tagList = tagValue.split("\\,"); //将字符串以,分割
                if (tagList != null && tagList.length > 0) {
                    for (int i = 0; i < tagList.length; i++) {
                        String tag = tagList[i];
                        // The first pass hides all three labels before later passes show only the
                        // tags that exist, so a recycled row keeps no stale labels. For "A,,C":
                        // the badge shows A, label1 stays hidden and label2 shows C.
                        if (i == 0) {
                            if (!StringUtils.isEmpty(tag)) {
                                contentViewHolderMe.tv_tese_babel.setText(tag);
                                contentViewHolderMe.tv_tese_babel.setVisibility(View.VISIBLE);
                            } else {
                                contentViewHolderMe.tv_tese_babel.setText("");
                                // INVISIBLE keeps the badge's space in the layout, while the
                                // labels use GONE and take no space.
                                contentViewHolderMe.tv_tese_babel.setVisibility(View.INVISIBLE);
                            }
                            contentViewHolderMe.tv_label1.setVisibility(View.GONE);
                            contentViewHolderMe.tv_label2.setVisibility(View.GONE);
                            contentViewHolderMe.tv_label3.setVisibility(View.GONE);
                        } else if (i == 1) {
                            if (!StringUtils.isEmpty(tag)) {
                                contentViewHolderMe.tv_label1.setVisibility(View.VISIBLE);
                                contentViewHolderMe.tv_label1.setText(tag);
                            } else {
                                contentViewHolderMe.tv_label1.setVisibility(View.GONE);
                                contentViewHolderMe.tv_label1.setText("");
                            }


                        } else if (i == 2) {
                            if (!StringUtils.isEmpty(tag)) {
                                contentViewHolderMe.tv_label2.setVisibility(View.VISIBLE);
                                contentViewHolderMe.tv_label2.setText(tag);
                            } else {
                                contentViewHolderMe.tv_label2.setVisibility(View.GONE);
                                contentViewHolderMe.tv_label2.setText("");
                            }
                        } else if (i == 3) {
                            if (!StringUtils.isEmpty(tag)) {
                                contentViewHolderMe.tv_label3.setVisibility(View.VISIBLE);
                                contentViewHolderMe.tv_label3.setText(tag);
                            } else {
                                contentViewHolderMe.tv_label3.setVisibility(View.GONE);
                                contentViewHolderMe.tv_label3.setText("");
                            }
                        }
                    }
                }
            } else {
                // A value without a comma is treated as a single badge tag, and every label is
                // cleared and hidden.
                contentViewHolderMe.tv_tese_babel.setVisibility(View.VISIBLE);
                contentViewHolderMe.tv_tese_babel.setText(tagValue);
                contentViewHolderMe.tv_label1.setText("");
                contentViewHolderMe.tv_label2.setText("");
                contentViewHolderMe.tv_label3.setText("");
                contentViewHolderMe.tv_label1.setVisibility(View.GONE);
                contentViewHolderMe.tv_label2.setVisibility(View.GONE);
                contentViewHolderMe.tv_label3.setVisibility(View.GONE);
            }

        } else {
            // With no tags, the badge keeps its space but is hidden, and all labels are removed.
            contentViewHolderMe.tv_tese_babel.setVisibility(View.INVISIBLE);
            contentViewHolderMe.tv_label1.setText("");
            contentViewHolderMe.tv_label2.setText("");
            contentViewHolderMe.tv_label3.setText("");
            contentViewHolderMe.tv_label1.setVisibility(View.GONE);
            contentViewHolderMe.tv_label2.setVisibility(View.GONE);
            contentViewHolderMe.tv_label3.setVisibility(View.GONE);
        }

        // The checked state is set on every bind because recycled rows still carry the previous
        // item's state.
        if (categoryListBean.isSelect()) {
            contentViewHolderMe.cbChck.setChecked(true);
        } else {
            contentViewHolderMe.cbChck.setChecked(false);
        }


        if (categoryListBean.isSelect()) {
            contentViewHolderMe.cbChck.setChecked(true);
        } else {
            contentViewHolderMe.cbChck.setChecked(false);
        }
    }
    /**
     * 获取被选中的菜品
     */
    public ArrayList<CategoryListChooseBean> getCheckData() {
        // Returns a new list holding the selected beans themselves, in flat row order. It is empty
        // when nothing is selected.
        ArrayList<CategoryListChooseBean> trains = new ArrayList<>();
        if (teamList != null && teamList.size() > 0) {
            for (int i = 0; i < teamList.size(); i++) {
                CategoryListChooseBean listTrainItemInfo = teamList.get(i);
                if (listTrainItemInfo != null && listTrainItemInfo.isSelect()) {
                    trains.add(listTrainItemInfo);
                }
            }
        }

        return trains;
    }
    /**
     * header类
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no view references; onBindHeaderViewHolder casts itemView to a TextView itself.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Finds each row's child views once per inflated row, so binding does not look them up again.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ShapeableImageView imageViewTeam;

        Button btnCheck;

        CheckBox cbChck;

        TextView tv_good_price_show;

        TextView tv_good_price_show2;
        // 标签
        private TextView tv_tese_babel, tv_label1, tv_label2, tv_label3;
        private TextView tv_good_price_get;
        public ContentViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview_teamname);
            tv_good_price_show = itemView.findViewById(R.id.tv_good_price_show);
            tv_good_price_show2 = itemView.findViewById(R.id.tv_good_price_show2);
            imageViewTeam = itemView.findViewById(R.id.iv_good_pic);
            btnCheck = itemView.findViewById(R.id.btn_check);
            cbChck = itemView.findViewById(R.id.cb_check);
            tv_label1 = itemView.findViewById(R.id.tv_label1);
            tv_label2 = itemView.findViewById(R.id.tv_label2);
            tv_label3 = itemView.findViewById(R.id.tv_label3);
            tv_tese_babel = itemView.findViewById(R.id.tv_tese_babel);
            tv_good_price_get = itemView.findViewById(R.id.tv_good_price_get);
        }
    }
}
