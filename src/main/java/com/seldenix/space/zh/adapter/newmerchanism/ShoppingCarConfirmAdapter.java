/*
 * Drives an expandable list of stores, each with its goods: group rows show a store name and icon,
 * and child rows show one good each. setData supplies the list and setExpressStatus supplies the
 * free-shipping threshold and fee, and both redraw the list. The last goods row of each store also
 * carries a footer with a message box, the goods total and, for self-operated stores, the shipping
 * lines. Typed messages are kept per store id in messageMap, which callers read through
 * getMessageMap. Taps on the footer's gather-order area go to the registered OnItemClickListener.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ShoppingCarConfirmAdapter extends BaseExpandableListAdapter {
    /**
     * Callback for taps on the ll_cou_order area in a store's footer; only one listener is held at
     * a time.
     */
    public interface OnItemClickListener {
        void gatherOrder();
    }

    /**
     * Screen width in pixels, read once in the constructor; each goods image is sized to a quarter
     * of it.
     */
    private final int width;
    public OnItemClickListener onItemClickListener;
    private SkiActivity activity;
    private final Context context;
    private List<ShoppingCarDataBean.DatasBean> data;
    /**
     * Message text keyed by store id. The child row's watcher writes it on every keystroke, and it
     * refills the box when a row view is reused. getMessageMap returns this live map, not a copy.
     */
    private Map<String, String> messageMap = new HashMap<>();
    //出门直送的额度，>0 时生效
    private double doorsillDeliveryBeanValue;
    //快递的价格
    private double expressBeanValue;
    private boolean isSelectAll = false;

    private double total_price;

    public Map<String, String> getMessageMap() {
        return messageMap;
    }

    /**
     * Reads the display metrics through the activity's window, so width reflects the screen at
     * construction time only.
     */
    public ShoppingCarConfirmAdapter(Context context, SkiActivity activity) {
        this.activity = activity;
        this.context = context;
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
    }

    /**
     * The redraw lets the footer of each self-operated store pick up the new threshold and fee.
     */
    public void setExpressStatus(double doorsillDeliveryBeanValue, double expressBeanValue) {
        this.doorsillDeliveryBeanValue = doorsillDeliveryBeanValue;
        this.expressBeanValue = expressBeanValue;
        notifyDataSetChanged();

    }

    /**
     * Keeps the given list object itself, so later changes to it appear on the next redraw.
     */
    public void setData(List<ShoppingCarDataBean.DatasBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups, so nothing is drawn before setData.
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose goods list is null or empty gets zero children.
        if (null != data.get(groupPosition).getGoods() && data.get(groupPosition).getGoods().size() > 0) {
            return data.get(groupPosition).getGoods().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions that shift when the list changes, which matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A new view is inflated only when there is none to reuse; a reused view carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_confirm_shopping_car_group, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        final ShoppingCarDataBean.DatasBean datasBeanGroup = data.get(groupPosition);
        String store_id = datasBeanGroup.getStore_id();
        String store_name = datasBeanGroup.getStore_name();

        // A null name is set as empty text so a reused row does not keep the previous store's
        // name.
        if (store_name != null) {
            viewHolder.tvStoreName.setText(store_name);
        } else {
            viewHolder.tvStoreName.setText("");
        }
        String sourceImg = datasBeanGroup.getSourceImg();
        // A non-empty sourceImg is loaded as a URL with store_icon as placeholder and error image.
        // Otherwise sendGoodType 0 loads store_icon, and any other value loads store_third_icon.
        if (!StringUtils.isEmpty(sourceImg)) {
            RequestOptions requestOptions
                    = new RequestOptions()
                    .placeholder(R.mipmap.store_icon)
                    .error(R.mipmap.store_icon)
                    .fitCenter();
            Glide.with(context.getApplicationContext()).load(sourceImg).apply(requestOptions).into(viewHolder.source_img_iv);
        } else {
            if (datasBeanGroup.getSendGoodType() != 0) {
                RequestOptions requestOptions
                        = new RequestOptions()
                        .placeholder(R.mipmap.store_third_icon)
                        .error(R.mipmap.store_third_icon)
                        .fitCenter();
                Glide.with(context.getApplicationContext()).load(R.mipmap.store_third_icon).apply(requestOptions).into(viewHolder.source_img_iv);
            } else {
                RequestOptions requestOptions
                        = new RequestOptions()
                        .placeholder(R.mipmap.store_icon)
                        .error(R.mipmap.store_icon)
                        .fitCenter();
                Glide.with(context.getApplicationContext()).load(R.mipmap.store_icon).apply(requestOptions).into(viewHolder.source_img_iv);
            }

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
            parent) {
        final ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_confrim_shop_car_child, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        //Goods
        final ShoppingCarDataBean.DatasBean datasBeanGroup = data.get(groupPosition);
        List<MechanismBMShopCarBean> goods = datasBeanGroup.getGoods();

        final MechanismBMShopCarBean datasBeanGoods = goods.get(childPosition);
        String title = datasBeanGoods.getTitle();
       String isMaterial = datasBeanGoods.getIsMaterial();
        if (!StringUtils.isEmpty(title)) {
            // A title is styled through CommonUtils.setWuliaoStyle only when isMaterial is exactly
            // "1"; otherwise it is set as plain text.
            if (!StringUtils.isEmpty(isMaterial)&&isMaterial.equals("1")){
                CommonUtils.setWuliaoStyle(context, viewHolder.tvShoppingCartName, title);
            }else {
                viewHolder.tvShoppingCartName.setText(title);
            }
        } else {
            viewHolder.tvShoppingCartName.setText("");
        }
        String imgPath = datasBeanGoods.getImgPath();
        if (!StringUtils.isEmpty(imgPath)) {
            RequestOptions requestOptions
                    = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .fitCenter();
            Glide.with(context.getApplicationContext()).load(imgPath).apply(requestOptions).into(viewHolder.ivShoppingCartPic);
        } else {
            RequestOptions requestOptions
                    = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .fitCenter();
            Glide.with(context.getApplicationContext()).load(R.mipmap.default_icon).apply(requestOptions).into(viewHolder.ivShoppingCartPic);
        }
        final double cb = goods.get(childPosition).getCb();
        // sendGoodType 0 shows the bare formatted price with tv1 visible; any other value prefixes
        // "￥" and hides tv1.
        if (datasBeanGoods.getSendGoodType() == 0) {
            viewHolder.tvShoppingCartBlance.setText(MoneyUtils.formatDouble(cb));
            viewHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv1.setVisibility(View.GONE);
            viewHolder.tvShoppingCartBlance.setText("￥" + MoneyUtils.formatDouble(cb));
        }
        // Profit shows only for agent users when the text is non-empty, not exactly "0.00" and not
        // negative, so "1.50" displays as 赚1.50豆. Other zero spellings such as "0" are not
        // filtered out.
        if (!(TextUtils.isEmpty(datasBeanGoods.getProfitBean())) && !"0.00".equals(datasBeanGoods.getProfitBean()) && !(datasBeanGoods.getProfitBean().startsWith("-")) && CommonUtils.currentUserIsAgent()) {
            viewHolder.agent_store_tv.setText("赚" + datasBeanGoods.getProfitBean() + "豆");
            viewHolder.agent_store_tv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.agent_store_tv.setVisibility(View.GONE);
        }
        int count = goods.get(childPosition).getCount();
        viewHolder.tv_num.setText("x" + count);
        int allNumber = goods.get(childPosition).getAllNumber();

        String expirationDate = datasBeanGoods.getExpirationDate();
        String productionDate = datasBeanGoods.getProductionDate();
        // A ParseException from either date ends this step silently, and binding continues with
        // the image size.
        try {
            if (!TextUtils.isEmpty(productionDate) && !TextUtils.isEmpty(expirationDate)) {
                viewHolder.tv_description.setVisibility(View.VISIBLE);
                //计算当前时间距离过期时间
                long pdDateLong = DateUtils.dateToStamp1(productionDate);
                long endDateLong = DateUtils.dateToStamp1(expirationDate);
                long tatData = ReplenishGoodsListAdapter.getZeroClockTimestamp(System.currentTimeMillis());
                //获取最终的时间减去当前的时间，判断该时间为正数还是负数
                long finalTime = endDateLong + 24 * 60 * 60 * 1000 - (tatData < pdDateLong ? pdDateLong : tatData);
                if (finalTime <= 0) {
                    viewHolder.tv_description.setVisibility(View.INVISIBLE);
                } else {
                    String productionDate1 = DateUtils.timeStamp2Date(pdDateLong / 1000 + "", "yyyy.MM.dd");
                    String expirationDate1 = DateUtils.timeStamp2Date(endDateLong / 1000 + "", "yyyy.MM.dd");
                    // The day count comes from getRemainDate, not from finalTime; the two dates
                    // are turned back into seconds and formatted as yyyy.MM.dd.
                    viewHolder.tv_description.setText("余" + datasBeanGoods.getRemainDate() + "天|" + productionDate1 + "生产-" + expirationDate1 + "到期");
                }
            } else {
                viewHolder.tv_description.setVisibility(View.INVISIBLE);
            }
        } catch (ParseException e) {
        }

        int left = width;
        ViewGroup.LayoutParams linearParams = viewHolder.ivShoppingCartPic.getLayoutParams();
        // Square image at a quarter of the screen width, so a 1080 px wide screen gives 270 × 270.
        linearParams.height = left / 4;
        linearParams.width = left / 4;
        viewHolder.ivShoppingCartPic.setLayoutParams(linearParams);
        Log.e("fxg", "ffffffff");
        // Only the last goods row of a store shows the footer. Other rows hide all four footer
        // parts so a recycled view does not keep them.
        if (childPosition == datasBeanGroup.getGoods().size() - 1) {
            //配送方式
            viewHolder.message_ll.setVisibility(View.VISIBLE);
            viewHolder.goodTotalLayout.setVisibility(View.VISIBLE);
            viewHolder.goodTotalTv.setText(setGoodTotalAmount(datasBeanGroup.getGoods()));
            // The store counts as self-operated by its first good alone. With a threshold of 99
            // and a bean total of 60, the row reads 满99.0豆免邮费 and shows the fee. With a total of
            // 120, or with a threshold of 0 or less, it reads 包邮.
            if (isPlatformSelfOperated(datasBeanGroup.getGoods())) {
                viewHolder.fullReductionLayout.setVisibility(View.VISIBLE);
                viewHolder.expressLayout.setVisibility(View.VISIBLE);
                if (doorsillDeliveryBeanValue > 0) {
                    if (getGoodBeanTotalAmount(datasBeanGroup.getGoods()) < doorsillDeliveryBeanValue) {
                        viewHolder.fullReductionTv.setText("满" + doorsillDeliveryBeanValue + "豆免邮费");
                        viewHolder.expressTv.setText(expressBeanValue + "豆");
                    } else {
                        viewHolder.fullReductionLayout.setVisibility(View.GONE);
                        viewHolder.expressTv.setText("包邮");
                    }
                } else {
                    viewHolder.fullReductionLayout.setVisibility(View.GONE);
                    viewHolder.expressTv.setText("包邮");
                }
            } else {
                viewHolder.fullReductionLayout.setVisibility(View.GONE);
                viewHolder.expressLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.message_ll.setVisibility(View.GONE);
            viewHolder.goodTotalLayout.setVisibility(View.GONE);
            viewHolder.expressLayout.setVisibility(View.GONE);
            viewHolder.fullReductionLayout.setVisibility(View.GONE);
        }

        // The watcher of an earlier binding is removed before a new one is added, and the box is
        // filled back from messageMap for the current store.
        if (viewHolder.messageWatcher != null) {
            viewHolder.message_et.removeTextChangedListener(viewHolder.messageWatcher);
        }
        // The box is refilled before the new watcher is attached, so the refill does not write
        // back into messageMap. A store with no entry gets null, which shows as an empty box.
        viewHolder.message_et.setText(messageMap.get(datasBeanGroup.getStore_id()));
        viewHolder.messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The whole box is read and trimmed on each change, so the map holds the full
                // trimmed text rather than the changed span.
                String message = viewHolder.message_et.getText().toString().trim();
                messageMap.put(datasBeanGroup.getStore_id(), message);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        viewHolder.message_et.addTextChangedListener(viewHolder.messageWatcher);
        // The listener is set again on every bind and checked at tap time, so taps before
        // setOnItemClickListener do nothing.
        viewHolder.couOrderLayout.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.gatherOrder();
            }
        });

        return convertView;
    }

    /**
     * A null or empty list gives false; otherwise only the first good's sendGoodType is checked.
     */
    public boolean isPlatformSelfOperated(List<MechanismBMShopCarBean> goods) {
        if (goods != null && goods.size() > 0) {
            return goods.get(0).getSendGoodType() == 0;
        } else {
            return false;
        }
    }

    /**
     * Despite its name, this only builds and returns the text. Example: a good with count 2 and cb
     * 10.5 of sendGoodType 1, plus one with count 1 and cb 30 of type 0, gives ¥, formatted 21, "
     * + ", formatted 30 and 豆. A zero side and the " + " joining it are left out, and two zero
     * sides give an empty string.
     */
    public String setGoodTotalAmount(List<MechanismBMShopCarBean> goods) {
        String goodTotal = new String();
        double operatedAmount = 0;//自营
        double merchantAmount = 0;
        for (int i = 0; i < goods.size(); i++) {
            MechanismBMShopCarBean goodBean = goods.get(i);
            double number = Integer.valueOf(goodBean.getCount());
            double cb = goodBean.getCb();
            if (goodBean.getSendGoodType() == 0) {   //自营
                operatedAmount = operatedAmount + (number * cb);
            } else {
                merchantAmount = merchantAmount + (number * cb);
            }
        }
        goodTotal = (merchantAmount == 0 ? "" : "¥" + MoneyUtils.formatDouble(merchantAmount)) +
                (operatedAmount == 0 || merchantAmount == 0 ? "" : " + ") + (operatedAmount == 0 ? "" : (MoneyUtils.formatDouble(operatedAmount) + "豆"));
        return goodTotal;
    }

    /**
     * Sums count × cb over sendGoodType 0 goods only. The footer compares this sum with the
     * free-shipping threshold.
     */
    public double getGoodBeanTotalAmount(List<MechanismBMShopCarBean> goods) {
        double allAmount = 0d;
        for (int i = 0; i < goods.size(); i++) {
            MechanismBMShopCarBean goodBean = goods.get(i);
            double number = Integer.valueOf(goodBean.getCount());
            double cb = goodBean.getCb();
            if (goodBean.getSendGoodType() == 0) {   //自营
                allAmount = allAmount + (number * cb);
            }
        }
        return allAmount;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; the only tap handling is the footer's ll_cou_order listener.
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Its fields are filled by the generated GroupViewHolder binding class through
     * ButterKnife.bind.
     */
    static class GroupViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.source_img_iv)
        ImageView source_img_iv;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views are looked up once per inflated row. messageWatcher keeps the watcher added by the
     * last bind so the next bind can remove it.
     */
    static class ChildViewHolder {
        public LinearLayout llShoppingCart;
        public ImageView ivShoppingCartPic;
        public TextView tvShoppingCartName;
        public ImageView ivShoppingCartEdit;
        public TextView tvShoppingCartBlance;
        public TextView tv1;
        public TextView tv_description;
        public TextView agent_store_tv;
        public LinearLayout message_ll;
        public EditText message_et;
        public TextWatcher messageWatcher;
        public TextView tv_num;
        public TextView goodTotalTv;
        public LinearLayout expressLayout;
        public TextView expressTv;
        public LinearLayout goodTotalLayout;
        public LinearLayout fullReductionLayout;
        public TextView fullReductionTv;
        public LinearLayout couOrderLayout;

        ChildViewHolder(View v) {
            llShoppingCart = v.findViewById(R.id.ll_shopping_cart);
            ivShoppingCartPic = v.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = v.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = v.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = v.findViewById(R.id.tv_shopping_cart_blance);
            tv1 = v.findViewById(R.id.tv1);
            tv_description = v.findViewById(R.id.tv_description);
            agent_store_tv = v.findViewById(R.id.agent_store_tv);
            message_ll = v.findViewById(R.id.message_ll);
            message_et = v.findViewById(R.id.message_et);
            tv_num = v.findViewById(R.id.tv_num);
            goodTotalTv = v.findViewById(R.id.tv_goodTotal);
            expressLayout = v.findViewById(R.id.layout_express);
            expressTv = v.findViewById(R.id.tv_express);
            goodTotalLayout = v.findViewById(R.id.ll_goodTotal);
            fullReductionLayout = v.findViewById(R.id.ll_full_reduction);
            fullReductionTv = v.findViewById(R.id.tv_full_reduction);
            couOrderLayout = v.findViewById(R.id.ll_cou_order);
        }
    }
}
