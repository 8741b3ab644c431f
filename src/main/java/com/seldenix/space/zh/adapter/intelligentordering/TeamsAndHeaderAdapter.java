/*
 * Shows dishes grouped by category in a RecyclerView with sticky category headers. setCategoryList
 * flattens every HomeBean's category list into allGoodList, which backs the item positions, and
 * keeps homeBeanList for header lookup: getHeaderId and onBindHeaderViewHolder map a flat position
 * back to its group index through getSortType. Each row is bound from its item's status, gift,
 * price, tag and image fields, and the userType field decides whether the shelf button shows.
 * Button taps are forwarded to a ButtonCallBack with the flat position, and getCheckData gathers
 * the items flagged as selected.
 */
package com.seldenix.space.zh.adapter.intelligentordering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldenix.space.zh.bean.intelligentordering.home.HomeBean;
import com.seldenix.space.zh.ui.main.intelligentordering.IntelligentOrderingActivity;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TeamsAndHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Holds the flattened items of every group, in group order; item positions, getItemCount,
     * getTeamList and getCheckData all index this list, which is final and rebuilt in place by
     * setCategoryList.
     */
    private final List<HomeBean.CategoryListBean> allGoodList = new ArrayList<>();
    /**
     * The grouped source list, used only to resolve headers. It must stay in step with
     * allGoodList, so any change to it needs another setCategoryList call, or header lookups will
     * use group sizes that no longer match the flat list.
     */
    private List<HomeBean> homeBeanList;
    private Context mContext;

    /**
     * A value of 1 hides the shelf button in every status; other values show it.
     */
    private int userType = 0;
    int getCount = 0;

    /**
     * May be null, in which case button taps do nothing.
     */
    private ButtonCallBack buttonCallBack = null;

    /**
     * Rebuilds allGoodList from scratch and redraws everything. Each HomeBean's getCategoryList
     * must be non-null, since ArrayList.addAll throws on null. For groups of sizes 3 and 2 the
     * flat list holds 5 items: positions 0 to 2 from the first group and 3 to 4 from the second.
     */
    public void setCategoryList(List<HomeBean> homeBeanList) {
        this.homeBeanList = homeBeanList;
        if (allGoodList.size() > 0) {
            allGoodList.clear();
        }
        for (int i = 0; i < homeBeanList.size(); i++) {
            if (allGoodList != null) {
                allGoodList.addAll(homeBeanList.get(i).getCategoryList());
            }
        }
        notifyDataSetChanged();
    }

    public TeamsAndHeaderAdapter(Context mContext, List<HomeBean> homeBeanList, ButtonCallBack buttonCallBack, int userType, IntelligentOrderingActivity mainActivity) {
        this.mContext = mContext;
        // Fills allGoodList at once, so getItemCount is correct as soon as the adapter is
        // constructed.
        setCategoryList(homeBeanList);


        this.buttonCallBack = buttonCallBack;
        this.userType = userType;


    }

    @Override
    public int getItemCount() {
        return allGoodList.size();
    }


    /**
     * Returns the live internal list, not a copy, so changes made through it alter the adapter's
     * data and need a notify call to be redrawn.
     */
    public List<HomeBean.CategoryListBean> getTeamList() {
        return allGoodList;
    }


    /**
     * The sticky-headers library puts consecutive rows with equal header ids under one header, so
     * returning the group index gives one header per group.
     */
    @Override
    public long getHeaderId(int position) {
        return getSortType(position);
    }

    //根据条目位置求出所属分类的下标
    public int getSortType(int pos) {
        // Walks the groups, adding each group's size to sumCount while pos is at or past the
        // running total, and counts the groups it enters; the last one entered holds pos. With
        // sizes 3 and 2, pos 4 enters both (totals 3 then 5) and returns 1, while pos 2 stops
        // before the second and returns 0. Empty groups are stepped over because their size adds
        // nothing to the total. An empty homeBeanList returns -1, and a pos past the end returns
        // the last group's index.
        int sumCount = 0;
        int getSortType = -1;
        for (int i = 0; i < homeBeanList.size(); i++) {
            if (pos >= sumCount) {
                sumCount += homeBeanList.get(i).getCategoryList().size();
                getSortType++;
            } else {
                break;
            }
        }
        return getSortType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // onBindHeaderViewHolder casts this view to TextView, so the root of header_team_list must
        // be a TextView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_team_list, parent, false);
        return new HeaderViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        // Maps the flat item position back to its group and reads that group's name.
        String categoryName = homeBeanList.get(getSortType(position)).getCategoryName();

        if (!StringUtils.isEmpty(categoryName)) {
            tv.setText(categoryName);
        } else {
            tv.setText("");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ContentViewHolder.
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        HomeBean.CategoryListBean item = allGoodList.get(position);
        //图片设置
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.bg_whilte100)
                .error(R.mipmap.bg_whilte100)
                .priority(Priority.HIGH);


        // Each text is cleared when its value is null or empty, so a recycled row does not show
        // the previous item's text.
        String dishName = item.getDishName();
        if (!StringUtils.isEmpty((dishName))) {
            contentViewHolder.textView.setText(dishName);
        } else {
            contentViewHolder.textView.setText("");
        }

        String description = item.getDishDescribe();
        if (!StringUtils.isEmpty(description)) {
            contentViewHolder.tv_desc.setText(description);
        } else {
            contentViewHolder.tv_desc.setText("");
        }

        //按钮显示逻辑
        int isSaleOut = item.getStatus();
        // Status 0 (off shelf) and status 2 (sold out) label the buttons edit and put-on-shelf.
        // Status 1 (on shelf) labels them sold-out and take-off-shelf, but taps still go to
        // buttonEdit and buttonUpDownShelf. Any other status sets none of these views, so they
        // keep whatever the recycled holder last showed.
        if (isSaleOut == 0) {
            //下架状态
            contentViewHolder.btn_edit.setEnabled(true);
            contentViewHolder.btn_edit.setVisibility(View.VISIBLE);
            contentViewHolder.btn_edit.setText("编辑");
            contentViewHolder.btn_lower_shelf.setVisibility(View.VISIBLE);
            contentViewHolder.btn_lower_shelf.setText("上架");
            // For userType 1 the shelf button is hidden again right after being made visible, so
            // those users only get the first button.
            if (userType == 1) {
                contentViewHolder.btn_lower_shelf.setVisibility(View.GONE);
            } else {
                contentViewHolder.btn_lower_shelf.setVisibility(View.VISIBLE);
            }
            // Off shelf shows tv_xiajia and niv_xiajia but not iv_shouqing. Sold out, below, shows
            // iv_shouqing and niv_xiajia instead, and on shelf hides all three.
            contentViewHolder.tv_xiajia.setVisibility(View.VISIBLE);
            contentViewHolder.iv_shouqing.setVisibility(View.GONE);
            contentViewHolder.niv_xiajia.setVisibility(View.VISIBLE);
        } else if (isSaleOut == 1) {
            //上架状态
            contentViewHolder.btn_edit.setVisibility(View.VISIBLE);
            contentViewHolder.btn_edit.setEnabled(true);
            contentViewHolder.btn_edit.setText("售罄");
            contentViewHolder.btn_lower_shelf.setVisibility(View.VISIBLE);
            contentViewHolder.btn_lower_shelf.setText("下架");


            if (userType == 1) {
                contentViewHolder.btn_lower_shelf.setVisibility(View.GONE);
            } else {
                contentViewHolder.btn_lower_shelf.setVisibility(View.VISIBLE);
            }

            contentViewHolder.tv_xiajia.setVisibility(View.GONE);
            contentViewHolder.iv_shouqing.setVisibility(View.GONE);
            contentViewHolder.niv_xiajia.setVisibility(View.GONE);

        } else if (isSaleOut == 2) {
            //售罄

            contentViewHolder.btn_edit.setEnabled(true);
            contentViewHolder.btn_edit.setVisibility(View.VISIBLE);
            contentViewHolder.btn_edit.setText("编辑");
            contentViewHolder.btn_lower_shelf.setVisibility(View.VISIBLE);
            contentViewHolder.btn_lower_shelf.setText("上架");
            if (userType == 1) {
                contentViewHolder.btn_lower_shelf.setVisibility(View.GONE);
            } else {
                contentViewHolder.btn_lower_shelf.setVisibility(View.VISIBLE);
            }
            contentViewHolder.tv_xiajia.setVisibility(View.GONE);
            contentViewHolder.iv_shouqing.setVisibility(View.VISIBLE);
            contentViewHolder.niv_xiajia.setVisibility(View.VISIBLE);
        }

        //赠送逻辑..
        int isDirect = item.getIsDirect();
        // isDirect chooses between the bonus-goods text and the gifts row; the checks below can
        // still override either choice.
        if (isDirect == 0) {
            contentViewHolder.tv_good_price_get.setVisibility(View.VISIBLE);
            contentViewHolder.lin_gifts.setVisibility(View.GONE);
        } else if (isDirect == 1) {
            contentViewHolder.tv_good_price_get.setVisibility(View.GONE);
            contentViewHolder.lin_gifts.setVisibility(View.VISIBLE);
        }

        double sendMoney = item.getConverBeans();
        // A zero amount sets the text INVISIBLE, keeping its space, even when isDirect 0 made it
        // visible. A non-zero amount changes only the text, so its visibility stays as isDirect
        // left it. The double is concatenated directly, so 5 shows as 送5.0元商品.
        if (sendMoney == 0) {
            contentViewHolder.tv_good_price_get.setVisibility(View.INVISIBLE);
        } else {
            contentViewHolder.tv_good_price_get.setText("送" + sendMoney + "元商品");
        }

        //赠品
        String gifts = item.getProductLists();
        // An empty gift list hides the gifts row even when isDirect is 1; a non-empty one keeps
        // the visibility isDirect chose.
        if (!StringUtils.isEmpty(gifts)) {
            contentViewHolder.tv_gifts.setText("赠品：" + gifts);
        } else {
            contentViewHolder.tv_gifts.setText("");
            contentViewHolder.lin_gifts.setVisibility(View.GONE);
        }

        // Both prices go through MoneyUtils.formatDouble with a ¥ prefix, and the original price
        // also gets a 原价 (original price) label.
        double showPrice = item.getSalePrice();
        contentViewHolder.tv_good_price_show.setText("¥" + MoneyUtils.formatDouble(showPrice));

        double originalPrice = item.getOriginalPrice();
        contentViewHolder.tv_good_price_show2.setText("原价:¥" + MoneyUtils.formatDouble(originalPrice));

        String tagsValue = item.getTagValue();
        if (!StringUtils.isEmpty(tagsValue)) {
            // Comma-separated tags fill up to four views: the first goes to tv_tese_babel, the
            // next three to tv_label1 to tv_label3, and any beyond the fourth are ignored. For
            // "spicy,new" the badge shows spicy, label1 shows new, and label2 and label3 stay
            // hidden from the reset done at index 0.
            if (tagsValue.contains(",")) {
                // String.split drops trailing empty strings, so "a,b," gives two tags, and a
                // string of only commas gives none, in which case no tag view is updated.
                String[] tags = tagsValue.split("\\,");
                if (tags != null && tags.length > 0) {
                    for (int i = 0; i < tags.length; i++) {
                        String tagValue = tags[i];
                        // Index 0 always comes first, so hiding the three labels here resets them
                        // before later indexes show the ones that have values.
                        if (i == 0) {
                            if (!StringUtils.isEmpty(tagValue)) {
                                contentViewHolder.tv_tese_babel.setText(tagValue);
                                contentViewHolder.tv_tese_babel.setVisibility(View.VISIBLE);
                            } else {
                                contentViewHolder.tv_tese_babel.setText("");
                                contentViewHolder.tv_tese_babel.setVisibility(View.INVISIBLE);
                            }
                            contentViewHolder.tv_label1.setVisibility(View.GONE);
                            contentViewHolder.tv_label2.setVisibility(View.GONE);
                            contentViewHolder.tv_label3.setVisibility(View.GONE);
                        } else if (i == 1) {
                            if (!StringUtils.isEmpty(tagValue)) {
                                contentViewHolder.tv_label1.setVisibility(View.VISIBLE);
                                contentViewHolder.tv_label1.setText(tagValue);
                            } else {
                                contentViewHolder.tv_label1.setVisibility(View.GONE);
                                contentViewHolder.tv_label1.setText("");
                            }
                        } else if (i == 2) {
                            if (!StringUtils.isEmpty(tagValue)) {
                                contentViewHolder.tv_label2.setVisibility(View.VISIBLE);
                                contentViewHolder.tv_label2.setText(tagValue);
                            } else {
                                contentViewHolder.tv_label2.setVisibility(View.GONE);
                                contentViewHolder.tv_label2.setText("");
                            }
                        } else if (i == 3) {
                            if (!StringUtils.isEmpty(tagValue)) {
                                contentViewHolder.tv_label3.setVisibility(View.VISIBLE);
                                contentViewHolder.tv_label3.setText(tagValue);
                            } else {
                                contentViewHolder.tv_label3.setVisibility(View.GONE);
                                contentViewHolder.tv_label3.setText("");
                            }
                        }
                    }
                }
            } else {
                // Without a comma the whole value becomes a single badge, and every label is
                // cleared and hidden.
                contentViewHolder.tv_tese_babel.setVisibility(View.VISIBLE);
                contentViewHolder.tv_tese_babel.setText(tagsValue);
                contentViewHolder.tv_label1.setText("");
                contentViewHolder.tv_label2.setText("");
                contentViewHolder.tv_label3.setText("");
                contentViewHolder.tv_label1.setVisibility(View.GONE);
                contentViewHolder.tv_label2.setVisibility(View.GONE);
                contentViewHolder.tv_label3.setVisibility(View.GONE);
            }

        } else {
            // INVISIBLE keeps the badge's space in the row, while the labels collapse with GONE.
            contentViewHolder.tv_tese_babel.setVisibility(View.INVISIBLE);
            contentViewHolder.tv_label1.setText("");
            contentViewHolder.tv_label2.setText("");
            contentViewHolder.tv_label3.setText("");

            contentViewHolder.tv_label1.setVisibility(View.GONE);
            contentViewHolder.tv_label2.setVisibility(View.GONE);
            contentViewHolder.tv_label3.setVisibility(View.GONE);
        }


        String coverImage = item.getCoverImage();
        if (!StringUtils.isEmpty(coverImage)) {
            // Loading through the application context ties the request to the application
            // lifecycle rather than to the activity's. The placeholder and error image come from
            // requestOptions, and a missing cover URL loads the default_icon resource instead.
            Glide.with(mContext.getApplicationContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(coverImage).into(contentViewHolder.imageViewTeam);
        } else {
            Glide.with(mContext.getApplicationContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(R.mipmap.default_icon).into(contentViewHolder.imageViewTeam);
        }

        // A new listener is set on every bind, replacing the previous item's. It reports the
        // position captured at bind time, which indexes allGoodList.
        contentViewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonCallBack != null) {
                    buttonCallBack.buttonEdit(position);
                }
            }
        });

        contentViewHolder.btn_lower_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonCallBack != null) {
                    buttonCallBack.buttonUpDownShelf(position);
                }
            }
        });

    }

    //定义一个上下架及编辑按钮接口
    public interface ButtonCallBack {
        /**
         * Receives the flat position when the row's first button is tapped, whatever its label.
         */
        void buttonEdit(int position);

        /**
         * Receives the flat position when the shelf button is tapped; that button is hidden for
         * userType 1.
         */
        void buttonUpDownShelf(int position);
    }

    ;

    /**
     * 收集所有被选中的条目
     */
    public ArrayList<HomeBean.CategoryListBean> getCheckData() {
        // Returns a new list of the non-null items whose isSelect is true, in flat order. It is
        // empty when nothing is selected or the adapter has no items.
        ArrayList<HomeBean.CategoryListBean> data = new ArrayList<>();
        if (allGoodList != null && allGoodList.size() > 0) {
            for (int i = 0; i < allGoodList.size(); i++) {
                HomeBean.CategoryListBean bean = allGoodList.get(i);
                if (bean != null && bean.isSelect()) {
                    data.add(bean);
                }
            }
        }
        return data;
    }

    /**
     * Wraps the header TextView only; binding works directly on itemView.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView textView, tv_desc, tv_xiajia, tv_good_price_get, tv_good_price_show2;
        ShapeableImageView imageViewTeam;
        TextView btn_edit, btn_lower_shelf;
        ShapeableImageView niv_xiajia;
        private TextView tv_good_price_show, tv_label1, tv_label2, tv_label3, tv_tese_babel;
        private ImageView iv_shouqing;

        private TextView tv_gifts;
        private LinearLayout lin_gifts;

        /**
         * Each view is looked up once per inflated row; textView holds the dish name and
         * imageViewTeam the cover image.
         */
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview_teamname);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_xiajia = itemView.findViewById(R.id.tv_xiajia);
            tv_good_price_get = itemView.findViewById(R.id.tv_good_price_get);
            tv_good_price_show2 = itemView.findViewById(R.id.tv_good_price_show2);
            imageViewTeam = itemView.findViewById(R.id.iv_good_pic);
            btn_edit = itemView.findViewById(R.id.btn_edit);
            btn_lower_shelf = itemView.findViewById(R.id.btn_lower_shelf);
            niv_xiajia = itemView.findViewById(R.id.niv_xiajia);
            tv_good_price_show = itemView.findViewById(R.id.tv_good_price_show);
            tv_label1 = itemView.findViewById(R.id.tv_label1);
            tv_label2 = itemView.findViewById(R.id.tv_label2);
            tv_label3 = itemView.findViewById(R.id.tv_label3);
            tv_tese_babel = itemView.findViewById(R.id.tv_tese_babel);
            iv_shouqing = itemView.findViewById(R.id.iv_shouqing);
            lin_gifts = itemView.findViewById(R.id.lin_gifts);
            tv_gifts = itemView.findViewById(R.id.tv_gifts);
        }
    }
}
