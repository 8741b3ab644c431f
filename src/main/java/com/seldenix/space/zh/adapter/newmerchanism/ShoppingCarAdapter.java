/*
 * Drives a two-level shopping cart list in which each group is a store (DatasBean) and each child
 * is one cart line (MechanismBMShopCarBean), all read from one shared data list. getGroupView and
 * getChildView redraw rows from that list. As they do, they recompute store-wide and cart-wide
 * selection flags, clamp each line's count to stock and purchase limits, and attach listeners.
 * Selection toggles go to the server through selectItem. Quantity changes from the plus button,
 * the minus button and the input dialog go through addShoppingCar, which updates the bean and
 * redraws before it posts. After each change, getCheckData2 gathers the selected lines and passes
 * them to ButtonInterface.checkData so the host can refresh its totals.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.jmf.addsubutils.AddSubUtils6;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private List<ShoppingCarDataBean.DatasBean> data;
    /**
     * Host screen. It supplies the organisation number and request body for every call, the window
     * used to measure width, and drawables. When it is a UserMainActivity, it is also asked to
     * refresh its cart count after a successful request.
     */
    SkiActivity activity;
    /**
     * Run by the shared delete button, whose click handler is reattached each time a group row is
     * drawn.
     */
    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;

    private final LinearLayout llSelectAll;
    private final CheckBox ivSelectAll;
    private final Button btnOrder;  //结算按钮
    private final Button btnDelete; //删除按钮
    private final LinearLayout rlTotalPrice;
    private final TextView tvTotalPrice;

    /**
     * Screen width in pixels, read once when the adapter is built. Each line's product image is
     * sized from it.
     */
    private final int width;
    /**
     * When true, lines that contain pre-bought units hide their check area, so they cannot be
     * toggled in edit mode.
     */
    private boolean isEdit;
    private double total_beans;
    private double total_price;//商品总价格
    /**
     * Recomputed on every group row draw across the whole cart, not just the drawn store. It is
     * false as soon as any line is unselected and true otherwise. It keeps its old value when no
     * store has any lines.
     */
    private boolean isSelectAll = false;
    /**
     * Time of the last accepted plus or minus tap. It is shared by every row, so a tap on any row
     * within 1200 ms of an accepted tap on any row is ignored.
     */
    private long curTime = 0;
    /**
     * Host callbacks. checkData and storeYuCaiOrder are called on it without a null check, so the
     * adapter must be given a non-null instance.
     */
    private ButtonInterface buttonInterface;//声明一个借口，用于传递回调

    /**
     * Stores the host views and callbacks and reads the display metrics once; width is final and
     * does not follow later size changes.
     */
    public ShoppingCarAdapter(Context context, SkiActivity activity, LinearLayout llSelectAll,
                              CheckBox ivSelectAll,
                              Button btnOrder, Button btnDelete, LinearLayout rlTotalPrice, TextView tvTotalPrice, ButtonInterface boll) {
        this.activity = activity;
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.rlTotalPrice = rlTotalPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.buttonInterface = boll;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.width = metrics.widthPixels;
    }

    /**
     * Returns the held list itself, so any change the caller makes also changes what the adapter
     * shows.
     */
    public List<ShoppingCarDataBean.DatasBean> getmDataBeanList() {
        return this.data;
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Keeps the list by reference; selection and count changes made by this adapter write into
     * these same beans.
     */
    public void setData(List<ShoppingCarDataBean.DatasBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups, so no group or child method is reached for it.
        return (data == null || data.size() <= 0) ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose goods list is null gets zero children. This is only called for positions
        // below getGroupCount, so data is non-null here.
        return (null == data.get(groupPosition).getGoods() || data.get(groupPosition).getGoods().size() <= 0) ? 0 : data.get(groupPosition).getGoods().size();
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder groupHolder;
        // Reuses the holder stored as the view's tag on a recycled row; only a new row is inflated
        // and bound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        ShoppingCarDataBean.DatasBean datasBean = data.get(groupPosition);

        datasBean.getStore_id();
        String store_name = datasBean.getStore_name();
        if (store_name != null) {
            groupHolder.tvStoreName.setText(store_name);
        } else {
            groupHolder.tvStoreName.setText("");
        }
        // Picks the store icon in this order: the remote sourceImg when present; otherwise the
        // third-party icon when sendGoodType is non-zero; otherwise the default store icon. Loads
        // go through the application context, so they are not tied to the activity's lifecycle.
        String sourceImg = datasBean.getSourceImg();
        if (!StringUtils.isEmpty(sourceImg)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.store_icon)
                    .error(R.mipmap.store_icon)//异常时候显示的图片
                    .fitCenter();//指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者高等于ImageView的宽或者高）
            Glide.with(context.getApplicationContext()).load(sourceImg).apply(requestOptions).into(groupHolder.source_img_iv);
        } else {
            if (datasBean.getSendGoodType() != 0) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.store_third_icon)
                        .error(R.mipmap.store_third_icon)//异常时候显示的图片
                        .fitCenter();//指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者高等于ImageView的宽或者高）
                Glide.with(context.getApplicationContext()).load(R.mipmap.store_third_icon).apply(requestOptions).into(groupHolder.source_img_iv);
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.store_icon)
                        .error(R.mipmap.store_icon)//异常时候显示的图片
                        .fitCenter();//指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者高等于ImageView的宽或者高）
                Glide.with(context.getApplicationContext()).load(R.mipmap.store_icon).apply(requestOptions).into(groupHolder.source_img_iv);
            }
        }

        // The store flag is true only if every line in it is selected. The first unselected line
        // sets it to false and stops the scan. For selections true, false, true, it is set to true
        // and then to false at index 1. An empty goods list leaves the flag as it was.
        for (int i = 0; i < datasBean.getGoods().size(); i++) {
            if (datasBean.getGoods().get(i).isSelect() == false) {
                datasBean.setIsSelect_shop(false);
                break;
            } else {
                datasBean.setIsSelect_shop(true);
            }
        }

        // Gives the header container a click handler with an empty body, so a tap on it runs no
        // action.
        groupHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 任一商品未选中即停止检查
        outer:
        for (int i = 0; i < data.size(); i++) {
            List<MechanismBMShopCarBean> goods = data.get(i).getGoods();
            for (int j = 0; j < goods.size(); j++) {
                if (!goods.get(j).isSelect()) {
                    isSelectAll = false;
                    break outer;
                } else {
                    isSelectAll = true;
                }
            }

        }


        // btnDelete is one host button, so each header draw replaces the same handler; the handler
        // only forwards to mDeleteListener when one is set.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete();
                }
            }
        });
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final ChildViewHolder viewHolder;
        // Child rows use the same tag-based reuse as group rows, so each field is set on every
        // draw to overwrite values left by a recycled row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_recycler_layout_shop_car_mechanism_bm, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        List<MechanismBMShopCarBean> goods = data.get(groupPosition).getGoods();
        MechanismBMShopCarBean mechanismBMShopCarBean = goods.get(childPosition);
        viewHolder.cbShoppingCartStatus.setChecked(mechanismBMShopCarBean.isSelect());
        // The last line of a store gets a background rounded only at the bottom, which closes off
        // the store's card. Earlier lines use the plain rounded background.
        if (childPosition == goods.size() - 1) {
            viewHolder.llShoppingCart.setBackground(activity.getResources().getDrawable(R.drawable.bg_round_10_bottom_white));
        } else {
            viewHolder.llShoppingCart.setBackground(activity.getResources().getDrawable(R.drawable.bg_round_white));
        }
        String title = mechanismBMShopCarBean.getTitle();
        String isMaterial = mechanismBMShopCarBean.getIsMaterial();
        if (!StringUtils.isEmpty(title)) {
            // A title is styled by CommonUtils.setWuliaoStyle only when isMaterial is exactly "1".
            // A missing or other value shows plain text.
            if (StringUtils.isEmpty(isMaterial) || !isMaterial.equals("1")) {
                viewHolder.tvShoppingCartName.setText(title);
            } else {
                CommonUtils.setWuliaoStyle(context, viewHolder.tvShoppingCartName, title);
            }
        } else {
            viewHolder.tvShoppingCartName.setText("");
        }

        String imgPath = mechanismBMShopCarBean.getImgPath();
        if (!StringUtils.isEmpty(imgPath)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)//异常时候显示的图片
                    .fitCenter();//指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者高等于ImageView的宽或者高）
            Glide.with(context.getApplicationContext()).load(imgPath).apply(requestOptions).into(viewHolder.ivShoppingCartPic);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)//异常时候显示的图片
                    .fitCenter();//指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者高等于ImageView的宽或者高）
            Glide.with(context.getApplicationContext()).load(R.mipmap.default_icon).apply(requestOptions).into(viewHolder.ivShoppingCartPic);
        }
        double cb = goods.get(childPosition).getCb();
        // When sendGoodType is 0, the amount is shown without a currency sign and tv1 is visible.
        // Any other type hides tv1 and prefixes the amount with "￥".
        if (mechanismBMShopCarBean.getSendGoodType() == 0) {
            viewHolder.tvShoppingCartBlance.setText(MoneyUtils.formatDouble(cb));
            viewHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv1.setVisibility(View.GONE);
            viewHolder.tvShoppingCartBlance.setText("￥" + MoneyUtils.formatDouble(cb));
        }

        // The profit label appears only when the value is non-empty, is not "0.00", does not start
        // with "-", and the current user is an agent. A value such as "0.0" still passes.
        if (!TextUtils.isEmpty(mechanismBMShopCarBean.getProfitBean()) && !"0.00".equals(mechanismBMShopCarBean.getProfitBean()) && !mechanismBMShopCarBean.getProfitBean().startsWith("-") && CommonUtils.currentUserIsAgent()) {
            viewHolder.agent_store_tv.setText("赚" + mechanismBMShopCarBean.getProfitBean() + "豆");
            viewHolder.agent_store_tv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.agent_store_tv.setVisibility(View.GONE);
        }
        int preBuyNum = mechanismBMShopCarBean.getPreBuyNum();
        if (preBuyNum > 0) {
            viewHolder.ll_store_yuCai.setVisibility(View.VISIBLE);
            viewHolder.tv_store_yuCai_good_num.setText("含" + preBuyNum + "件商户预采");
        } else {
            viewHolder.ll_store_yuCai.setVisibility(View.GONE);
        }

        // In edit mode, a line with pre-bought units hides its check area but keeps its space
        // (INVISIBLE); outside edit mode the check area is always visible.
        if (isEdit) {
            if (preBuyNum > 0) {
                viewHolder.ll_check.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.ll_check.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.ll_check.setVisibility(View.VISIBLE);
        }
        viewHolder.ll_store_yuCai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.storeYuCaiOrder(mechanismBMShopCarBean);
            }
        });


        int shoppingCarGoodsCount = goods.get(childPosition).getCount();
        int purchaseGoodsInventoryCount = goods
                .get(childPosition).getAllNumber();
        int isLimit = goods.get(childPosition).getIsLimit();
        int limitCount = goods.get(childPosition).getLimitCount();

        // Clamps the count to stock and, for limited goods, to the limit. For example, a count of
        // 8 with stock 5 and limit 3 gives min(8,5)=5 and then min(5,3)=3. The result is written
        // back into the bean, so the count that plus, minus and the totals read matches the one
        // shown.
        int finalCount = Math.min(shoppingCarGoodsCount,
                purchaseGoodsInventoryCount);
        if (isLimit == 1) {
            finalCount = Math.min(finalCount, limitCount);
        }
        viewHolder.add_sub_shopping_car
                .setCurrentNumber(finalCount);
        mechanismBMShopCarBean.setCount(finalCount);
        // The host is told this store's selected lines on every child draw, so its totals track
        // the clamped counts.
        buttonInterface.checkData(getCheckData2(goods), false);

        // The maximum is the stock, not the limit. The input is made unfocusable so that tapping
        // it opens the quantity dialog instead of the keyboard.
        viewHolder.add_sub_shopping_car.setBuyMax(purchaseGoodsInventoryCount);//最大可购买数量
        viewHolder.add_sub_shopping_car
                .getEtInput().setFocusable(false);//设置不可编辑


        // The locals are crossed: productionDate holds the expiration value and expirationDate
        // holds the production value. Below, longTime1 is therefore the production time and
        // longTime2 the expiration time.
        String productionDate = mechanismBMShopCarBean.getExpirationDate();//到期
        String expirationDate = mechanismBMShopCarBean.getProductionDate();//产期

        try {
            if (!TextUtils.isEmpty(expirationDate) && !TextUtils.isEmpty(productionDate)) {
                viewHolder.tv_description.setVisibility(View.VISIBLE);
                long longTime1 = DateUtils.dateToStamp1(expirationDate);//生产
                long longTime2 = DateUtils.dateToStamp1(productionDate);//到期
                // The reference time is the value getZeroClockTimestamp gives for now, raised to
                // the production time if that is later. The line stays visible while the reference
                // is before expiration plus 86,400,000 ms, so it shows through the whole
                // expiration day. The remaining-day count comes from getRemainDate and is not
                // computed here.
                long longTime3 = ReplenishGoodsListAdapter.getZeroClockTimestamp(System.currentTimeMillis());
                if (longTime3 < longTime1) {
                    longTime3 = longTime1;
                }
                if ((longTime2 + 24 * 60 * 60 * 1000) - longTime3 > 0) {
                    String s = DateUtils.timeStamp2Date(((longTime1 / 1000) + ""), "yyyy.MM.dd");
                    String e = DateUtils.timeStamp2Date(((longTime2 / 1000) + ""), "yyyy.MM.dd");
                    viewHolder.tv_description.setText("余" + mechanismBMShopCarBean.getRemainDate() + "天|" + s + "生产-" + e + "到期");
                } else {
                    viewHolder.tv_description.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.tv_description.setVisibility(View.INVISIBLE);
            }
        } catch (ParseException e) {
        }


        // Lines with pre-bought units cannot be toggled. Other lines flip their flag locally, then
        // the flag (1 or 0) is sent through selectItem, the list is redrawn, and the host gets the
        // new selection. The local flag stays flipped whatever the server replies.
        viewHolder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preBuyNum > 0) {
                    Toasty.normal(context, "商户已预采的商品，不支持取消选中哦").show();
                    return;
                }
                MechanismBMShopCarBean shopCarBean;
                if (goods.size() > 0) {
                    shopCarBean = goods.get(childPosition);
                    if (shopCarBean != null && shopCarBean.isSelect()) {
                        shopCarBean.setSelect(false);
                        goods.set(childPosition, shopCarBean);
                    } else {
                        shopCarBean.setSelect(true);
                        goods.set(childPosition, shopCarBean);
                    }
                    selectItem(shopCarBean.isSelect() ? 1 : 0, shopCarBean.getSysNo() + "", getCheckData2(goods));
                }
                notifyDataSetChanged();
                //- 只要 状态改变 就重新计算 商品 总数 和 总价
                buttonInterface.checkData(getCheckData2(goods), false);
            }
        });

        viewHolder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showInputDialog(viewHolder, preBuyNum, goods, childPosition, isLimit, limitCount, purchaseGoodsInventoryCount, shoppingCarGoodsCount, v);

            }
        });

        // Plus is checked against the number shown: below stock is required, and for limited goods
        // the number must also be below the limit. For example, with stock 10, limit 3 and 3
        // shown, the limit toast appears and nothing is sent. Otherwise addShoppingCar gets count
        // + 1 with type 1, which sends an increment of one.
        viewHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速连续点击
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - curTime < 1200) {
                    return;
                }
                curTime = currentTimeMillis;
                int number = viewHolder.add_sub_shopping_car.getNumber();
                MechanismBMShopCarBean shopCarBean = goods.get(childPosition);
                int allNumber = shopCarBean.getAllNumber();
                if (number < allNumber) {
                    if (shopCarBean.getIsLimit() == 1 && number >= shopCarBean.getLimitCount()) {
                        Toasty.error(context, "亲爱的商户，【" + shopCarBean.getTitle() + "】本次最多可采购" + shopCarBean.getLimitCount() + "件").show();
                        return;
                    }
                    String productSysNo = goods.get(childPosition).getSysNo() + "";
                    int count = goods.get(childPosition).getCount();
                    if (!StringUtils.isEmpty(productSysNo)) {
                        addShoppingCar(goods, productSysNo, count + 1, childPosition, 1);
                    }
                } else {
                    Toasty.normal(context, "最大购买数量为" + allNumber).show();
                }
            }
        });

        // Minus never takes a line below its pre-bought amount or below 1. With 2 pre-bought,
        // minCount is 3: a count of 3 is sent as 2, while a count of 2 only shows a toast. Without
        // pre-bought units a count of at least 2 is needed. Type 2 sends the new absolute count.
        viewHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速连续点击
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - curTime < 1200) {
                    return;
                }
                curTime = currentTimeMillis;
                int number = viewHolder.add_sub_shopping_car.getNumber();
                if (preBuyNum > 0) {
                    int minCount = preBuyNum + 1;
                    if (number >= minCount) {
                        String productSysNo = goods.get(childPosition).getSysNo() + "";
                        int count = goods.get(childPosition).getCount();
                        if (count < minCount) {
                            Toasty.normal(context, "该商品的最少下单数量为商户预采数量哦").show();
                        } else if (!StringUtils.isEmpty(productSysNo)) {
                            addShoppingCar(goods, productSysNo, count - 1, childPosition, 2);
                        } else {
                            Toasty.normal(context, "商品编号为空").show();
                        }
                    } else {
                        Toasty.normal(context, "该商品的最少下单数量为商户预采数量哦").show();
                    }
                } else if (number >= 2) {
                    String productSysNo = goods.get(childPosition).getSysNo() + "";
                    int count = goods.get(childPosition).getCount();
                    if (count < 2) {
                        Toasty.normal(context, "最小数量为1").show();
                    } else if (!StringUtils.isEmpty(productSysNo)) {
                        addShoppingCar(goods, productSysNo, count - 1, childPosition, 2);
                    } else {
                        Toasty.normal(context, "商品编号为空").show();
                    }
                } else {
                    Toasty.normal(context, "最小购买数量为1个").show();
                }
            }
        });

        // A tap opens the line's detail view through the host, and a long press asks the host to
        // delete the line.
        viewHolder.llShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onGotoDetailed(groupPosition, childPosition);
                }
            }
        });

        viewHolder.llShoppingCart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onDeleteClick(mechanismBMShopCarBean);
                }
                // Returning true consumes the long press so the click listener does not fire.
                return true;
            }
        });
        // Makes the product image a square a quarter of the screen wide; for example, a 1080 px
        // screen gives 270 px on each side.
        int eveWidth = width / 4;
        ViewGroup.LayoutParams layoutParams = viewHolder.ivShoppingCartPic.getLayoutParams();
        layoutParams.height = eveWidth;
        layoutParams.width = eveWidth;
        viewHolder.ivShoppingCartPic.setLayoutParams(layoutParams);
        return convertView;
    }

    /**
     * Opens a quantity dialog that starts at the row's current number. Its minimum is the
     * pre-bought amount and its maximum is the stock. The isLimit, limitCount and
     * purchaseGoodsInventoryCount arguments were captured when the row was drawn, so the warnings
     * use those values. The confirm handler, by contrast, rereads the bean.
     */
    public void showInputDialog(ChildViewHolder viewHolder, int preBuyNum, List<MechanismBMShopCarBean> goods, int childPosition,
                                int isLimit, int limitCount, int purchaseGoodsInventoryCount, int shoppingCarGoodsCount, View v) {
        final ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(context);
        final ShowShoppingCartInputDialog dialog = builder.create();
        dialog.show();
        builder.getAdd_sub_shopping_car_show().setCurrentNumber(viewHolder.add_sub_shopping_car.getNumber());
        //预采
        AddSubUtils2 add_sub_shopping_car_show = builder.getAdd_sub_shopping_car_show();
        add_sub_shopping_car_show.setBuyMin(preBuyNum);

        if (add_sub_shopping_car_show != null) {
            String allNumber1 = goods.get(childPosition).getAllNumber() + "";// 最大可购买数量
            if (!StringUtils.isEmpty(allNumber1))
                add_sub_shopping_car_show.setBuyMax(Integer.parseInt(allNumber1));//最大可购买数量
        }
        add_sub_shopping_car_show
                .setOnWarnListener(new AddSubUtils2.OnWarnListener() {
                    // For limited goods, the max warning acts only when the reported max equals
                    // limitCount; otherwise it acts only when the max equals the stock. In both
                    // cases the number is pinned to that max, and the toast states the stock
                    // count.
                    @Override
                    public void onWarningForBuyMax(int maxNumber) {
                        if (isLimit == 1) {//限量购买判断
                            if (limitCount == maxNumber) {
                                Toasty.normal(activity, "本商品最大购买数量为" + purchaseGoodsInventoryCount + "件").show();
                                add_sub_shopping_car_show.setCurrentNumber(maxNumber);
                            }
                        } else if (purchaseGoodsInventoryCount == maxNumber) {
                            Toasty.normal(activity, "本商品最大购买数量为" + purchaseGoodsInventoryCount + "件").show();
                            add_sub_shopping_car_show.setCurrentNumber(maxNumber);
                        }
                    }

                    //同时需要弹窗显示，最小购买量不能低于xxx
                    @Override
                    public void onWarningForBuyMin(int minNumber) {
                        Toasty.normal(activity, "该商品的最少下单数量为商户预采数量哦").show();
                    }

                    @Override
                    public void onWarningForInventory(int inventory) {
                    }
                });

        builder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        // Checks run in this order. A number below the pre-bought amount, or a number outside 1 to
        // stock, shows a toast and leaves the dialog open. Otherwise the dialog is closed first,
        // and only then is the limit checked. For example, with pre-bought 2, stock 10, limit 5
        // and an entry of 7, the dialog closes, the limit toast shows, and nothing is sent. A
        // passing entry is sent as an absolute count (type 2).
        builder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MechanismBMShopCarBean mechanismBMShopCarBean = goods.get(childPosition);
                int allNumber1 = mechanismBMShopCarBean.getAllNumber();
                int number = builder.getAdd_sub_shopping_car_show().getNumber();
                if (number < preBuyNum) {
                    Toasty.normal(context, "该商品的最少下单数量为商户预采数量哦").show();
                    return;
                } else {

                    if (number <= 0 || number > allNumber1) {
                        Toasty.normal(activity.getApplicationContext(), "本商品最大购买数量为" + allNumber1 + "件").show();
                    } else {
                        String pS = mechanismBMShopCarBean.getSysNo() + "";

                        if (!StringUtils.isEmpty(pS)) {
                            if (dialog != null)
                                dialog.dismiss();

                            if (mechanismBMShopCarBean.getIsLimit() == 1) {//限量购买判断
                                if (number > mechanismBMShopCarBean.getLimitCount()) {
                                    Toasty.error(context, "亲爱的商户，【" + mechanismBMShopCarBean.getTitle() + "】本次最多可采购" + mechanismBMShopCarBean.getLimitCount() + "件").show();
                                    return;
                                }
                            }

                            addShoppingCar(goods, pS, number, childPosition, 2);
                        }
                    }
                }
            }
        });
    }

    /**
     * 选中购物车里的商品
     */
    public void selectItem(int isSelected, String ProductSysNo, List<MechanismBMShopCarBean> mListResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("OrganSysNo", activity.getMechanismOrganSysNo());
        map.put("isSelected", isSelected);
        map.put("ProductSysNo", ProductSysNo);
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        String url = UrlUtils.API_selectItem;
        PostRequest postRequest = OkGo.post(url, true, true, activity)//
                .tag(url);
        postRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 javaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = javaApi3.getStatus();
                javaApi3.getMessage();
                if ("OK".equals(status)) {
                    if (activity instanceof UserMainActivity) {
                        ((UserMainActivity) activity).qureyCartNum();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * 数量增加或者减少调用接口
     */
    public void addShoppingCar(List<MechanismBMShopCarBean> mListResult, String ProductSysNo, int count, int position, int type) {
        Map map = new HashMap<String, String>();
        map.put("OrganSysNo", activity.getMechanismOrganSysNo());
        map.put("ProductSysNo", ProductSysNo);
        if (type == 1) {
            map.put("Number", 1);

        } else if (type == 2) {
            map.put("Number", count);
        }
        map.put("marge", type + "");
        map.put("isSelected", "1");
        // The sign covers every entry put before it: OrganSysNo, ProductSysNo, Number, marge and
        // isSelected.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        if (type == 1) {
            MechanismBMShopCarBean bean = mListResult.get(position);
            bean.setCount(count);
            bean.setSelect(true);
            mListResult.set(position, bean);

        } else if (type == 2) {
            MechanismBMShopCarBean bean = mListResult.get(position);
            bean.setCount(count);
            bean.setSelect(true);
            mListResult.set(position, bean);
        }
        notifyDataSetChanged();
        List<MechanismBMShopCarBean> checkData2 = getCheckData2(mListResult);
        buttonInterface.checkData(checkData2, false);

        PostRequest postRequest = OkGo.post(UrlUtils.API_SetOrganShopCarNew).upRequestBody(activity.mapToBody(map));


        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Replies are handled only while the host is alive. On "OK" the cart count is
                // refreshed and a ReplenishAddCartEvent is posted with the bean's current local
                // count. Any other status shows the server message.
                if (activity != null && !activity.isDestroyed()) {
                    NetJavaApi3 javaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = javaApi3.getStatus();
                    String message = javaApi3.getMessage();
                    if (status.equals("OK")) {
                        if (activity instanceof UserMainActivity) {
                            ((UserMainActivity) activity).qureyCartNum();
                        }
                        if (!TextUtils.isEmpty(ProductSysNo)) {
                            EventBus.getDefault().post(new ReplenishAddCartEvent(ProductSysNo + "", mListResult.get(position).getCount() + ""));
                        }

                    } else {
                        Toasty.normal(activity, message + "").show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (activity != null && !activity.isDestroyed()) {
                    Toasty.normal(activity, "网络连接超时，添加失败").show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * Callbacks the adapter uses to hand navigation, deletion, pre-bought orders and selection
     * totals to the host screen. checkData always receives a deduplicated list of selected lines,
     * and isGroup is false in every call shown here.
     */
    public interface ButtonInterface {

        void onGotoDetailed(int groupPosition, int childPosition);

        public void onDeleteClick(MechanismBMShopCarBean shopCarBean);

        public void storeYuCaiOrder(MechanismBMShopCarBean shopCarBean);

        public void settlement(List<ShoppingCarDataBean.DatasBean> goodsStore);

        public void checkData(List<MechanismBMShopCarBean> list, boolean isGroup);

    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public interface OnChangeCountListener {

        void onChangeCount(String totalNumber);

    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnChangeCountListener(OnChangeCountListener listener) {
        this.mChangeCountListener = listener;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows return false here; their taps are handled by their own view listeners.
        return false;
    }

    /**
     * Its fields are filled by the ViewBinding class through ButterKnife.bind, which fails when
     * any bound id is missing from the group layout.
     */
    static class GroupViewHolder {
        @BindView(R.id.iv_select)
        CheckBox ivSelect;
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
     * Views are looked up with findViewById and no checks, so the child layout must contain every
     * id used in getChildView.
     */
    static class ChildViewHolder {
        public LinearLayout ll_check;
        public CheckBox cbShoppingCartStatus;
        public ImageView ivShoppingCartPic;
        public TextView tvShoppingCartName;
        public ImageView ivShoppingCartEdit;
        public TextView tvShoppingCartBlance;
        public TextView tv1;
        public TextView tv_description;
        public AddSubUtils6 add_sub_shopping_car;
        public TextView agent_store_tv;
        public LinearLayout llShoppingCart;
        public LinearLayout ll_store_yuCai;
        public TextView tv_store_yuCai_good_num;

        ChildViewHolder(View view) {
            llShoppingCart = view.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = view.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = view.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = view.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = view.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = view.findViewById(R.id.tv_shopping_cart_blance);
            tv1 = view.findViewById(R.id.tv1);
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            ll_check = view.findViewById(R.id.ll_check);
            tv_description = view.findViewById(R.id.tv_description);
            agent_store_tv = view.findViewById(R.id.agent_store_tv);
            ll_store_yuCai = view.findViewById(R.id.ll_store_yuCai);
            tv_store_yuCai_good_num = view.findViewById(R.id.tv_store_yuCai_good_num);
        }
    }

    /**
     * 最终选中在购物车中的数据
     */
    public List<MechanismBMShopCarBean> getCheckData2(List<MechanismBMShopCarBean> allMList) {
        List<MechanismBMShopCarBean> checkedCartGoods = new ArrayList<>();
        if (allMList != null && allMList.size() > 0) {
            for (int i = 0; i < allMList.size(); i++) {
                MechanismBMShopCarBean mList = allMList.get(i);
                if (mList != null && mList.isSelect()) {
                    checkedCartGoods.add(mList);
                }
            }
        }

        return getRemoveDuplicationBean(checkedCartGoods);
    }

    /**
     * Builds the result one line at a time, adding a line only if no earlier kept line has the
     * same SysNo. Each check is a linear scan, so the cost grows with the square of the list size.
     */
    private List<MechanismBMShopCarBean> getRemoveDuplicationBean(List<MechanismBMShopCarBean> allMList) {
        List<MechanismBMShopCarBean> checkedCartGoods = new ArrayList<>();
        if (allMList != null && allMList.size() > 0) {
            for (int i = 0; i < allMList.size(); i++) {
                MechanismBMShopCarBean mList = allMList.get(i);
                if (!hasProductIsList(mList.getSysNo(), checkedCartGoods)) {
                    checkedCartGoods.add(mList);
                }
            }
        }
        return checkedCartGoods;
    }

    /**
     * Compares SysNo values as ints; an empty or null list never matches.
     */
    private boolean hasProductIsList(int goodSysNo, List<MechanismBMShopCarBean> goods) {
        if (goods != null && goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                if (goods.get(i).getSysNo() == goodSysNo) {
                    return true;
                }
            }
        }
        return false;
    }


}
