/*
 * Shows a list of store records as RecyclerView rows, each with status badges and a nested,
 * wrapping grid of action tags. onBindViewHolder fills a row from a CheckOrderStoreBean, then
 * calls getAllItemOpitionData to get the tag names that the store's type, nature, contract state
 * and dispatch status allow, and hands them to a CheckItemOpitionAdapter. The "more" control swaps
 * in a longer or shorter tag list and flips the bean's showAllBtn flag, so the expanded state is
 * kept on the data item. Tag taps, and taps on the discount area or the store-info block, go to a
 * single OnItemClickListener with the bean attached.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.bd.CheckItemOpitionBean;
import com.seldenix.space.zh.bean.bd.CheckOrderStoreBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 查单adapter
 */
public class CheckOrderAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and to build each row's nested layout manager and tag adapter.
     */
    private final Context mContext;
    /**
     * Holds the caller's own list, not a copy. Any change the caller makes to it must be followed
     * by a notify call on this adapter, or getItemCount and onBindViewHolder will disagree with
     * what is on screen.
     */
    private final List<CheckOrderStoreBean> list;
    /**
     * Read once, in the constructor, from the application's mechanism info. A role change made
     * later is not seen by getAllItemOpitionData until a new adapter is built.
     */
    private String roleName;//角色名称

    public CheckOrderAdapter(Context mContext, List<CheckOrderStoreBean> list) {
        this.mContext = mContext;
        this.list = list;
        // Reading the role here requires the application's mechanism info to be loaded before the
        // adapter is created. Otherwise this call has nothing to read.
        roleName = SwapSpaceApplication.getInstance().getMechanismInfo().getRoleName();
    }

    /***
     * 用于创建view布局
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_order, viewGroup, false);
        return new CheckOrderViewHolder(view);
    }

    /***
     * 用于对recyclerView中进行数据的绑定
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The bean is declared final so the click lambdas below can capture it. Those handlers act
        // on this row's item even when they fire long after the bind.
        final CheckOrderStoreBean bean = list.get(i);
        final CheckOrderViewHolder viewHolder1 = (CheckOrderViewHolder) viewHolder;
        viewHolder1.tvStoreName.setText(bean.getStoreName());
        viewHolder1.tvDispatchTime.setText(bean.getStoreCreateTime());
        viewHolder1.tvCreateTime.setText(bean.getCreateTime());
        viewHolder1.tvOrderStatus.setText(bean.getStatusText());
        viewHolder1.tvStoreCode.setText(bean.getStoreCode());
        // The emptiness check comes first so that a null isSameMonth hides the badge instead of
        // failing on equals. Only the exact string "1" shows it.
        if (!TextUtils.isEmpty(bean.getIsSameMonth()) && bean.getIsSameMonth().equals("1")) {
            viewHolder1.ivNewShop.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.ivNewShop.setVisibility(View.GONE);
        }

        // Each of these int flags shows its badge only when it is exactly 1. Any other value,
        // including 0, hides it. Every bind sets each badge explicitly, so a recycled row never
        // keeps a badge from an earlier item.
        if (bean.getIsRecharge() == 1) {
            viewHolder1.ivRechargeShop.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.ivRechargeShop.setVisibility(View.GONE);
        }
        if (bean.getIsSmartOrder() == 1) {
            viewHolder1.tvSmartOrder.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.tvSmartOrder.setVisibility(View.GONE);
        }
        if (bean.getIsVoucher() == 1) {
            viewHolder1.tvVoucher.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.tvVoucher.setVisibility(View.GONE);
        }
        if (bean.getIsShopkeeper() == 1) {
            viewHolder1.tvShopKeeper.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.tvShopKeeper.setVisibility(View.GONE);
        }

        // The order-status block is shown only for store types 0, 5 and 8. These are the same
        // types for which getAllItemOpitionData adds the dispatch tags.
        if (bean.getStoreType() == 0 || bean.getStoreType() == 5 || bean.getStoreType() == 8) {
            viewHolder1.llOrderStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.llOrderStatus.setVisibility(View.GONE);
        }
        // A new layout manager is built on every bind. Turning off vertical scrolling makes the
        // nested tag grid take its full height and leaves scrolling to the outer list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // This overrides the ROW direction given in the constructor. With ROW_REVERSE, tags are
        // laid out from the right edge, so the first tag in the list appears rightmost.
        layoutManager.setFlexDirection(FlexDirection.ROW_REVERSE);
        viewHolder1.checkOrderRecycler.setLayoutManager(layoutManager);
        // The first bind always builds the short list (isDisplayMore false), whatever the bean's
        // showAllBtn flag says. Only a tap on the "more" control swaps in the longer list.
        List<CheckItemOpitionBean> allItemOpitionData = getAllItemOpitionData(bean, false);
        final CheckItemOpitionAdapter adapter = new CheckItemOpitionAdapter(mContext, allItemOpitionData);
        viewHolder1.checkOrderRecycler.setAdapter(adapter);
        // When storeStatus is not 1, both the tag grid and the "more" control are hidden. The
        // adapter is still attached in that case, but it cannot be seen or tapped.
        if (bean.getStoreStatus() == 1) {
            viewHolder1.checkOrderRecycler.setVisibility(View.VISIBLE);
            viewHolder1.llMore.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.checkOrderRecycler.setVisibility(View.GONE);
            viewHolder1.llMore.setVisibility(View.GONE);
        }
        // The bean captured here is passed to the outer listener. mOnItemClickListener is read
        // when the click happens, so a listener set after binding is still called.
        adapter.setOnItemClickListener(new CheckItemOpitionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String tagName) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(tagName, bean);
                }
            }
        });

        // This toggle uses showAllBtn as the current state. When the flag is true, it rebuilds the
        // short list and shows the down icon. When false, it builds the full list with the extra
        // tags and shows the up icon. The flag is then flipped. Example: the flag starts false, so
        // the first tap shows the full list and sets it true, and a second tap goes back to the
        // short list.
        viewHolder1.llMore.setOnClickListener(view -> {
            CheckItemOpitionAdapter adapter1;
            if (bean.isShowAllBtn()) {
                List<CheckItemOpitionBean> allItemOpitionData1 = getAllItemOpitionData(bean, false);

                adapter1 = new CheckItemOpitionAdapter(mContext, allItemOpitionData1);
                viewHolder1.checkOrderRecycler.setAdapter(adapter1);

                viewHolder1.ivOrderDown.setBackgroundResource(R.mipmap.icon_check_order_down);

            } else {
                List<CheckItemOpitionBean> allItemOpitionData1 = getAllItemOpitionData(bean, true);

                adapter1 = new CheckItemOpitionAdapter(mContext, allItemOpitionData1);
                viewHolder1.checkOrderRecycler.setAdapter(adapter1);
                viewHolder1.ivOrderDown.setBackgroundResource(R.mipmap.icon_check_order_up);
            }
            bean.setShowAllBtn(!bean.isShowAllBtn());
            // A new adapter has no listener, so the forwarding listener must be attached again
            // after every swap. Without this step, tags would stop responding after the first
            // expand or collapse.
            adapter1.setOnItemClickListener(tagName -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(tagName, bean);
                }
            });
        });
        //惠打烊
        viewHolder1.rlDiscountDinner.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onDiscountDinner(bean);

            }
        });
        viewHolder1.llStoreInfo.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onDiscountDinner(bean);
            }
        });


    }

    /**
     * 根据状态判断查单列表的的所有选项
     *
     * @param bean          查单数据
     * @param isDisplayMore 是否展示更多按钮
     */
    private List<CheckItemOpitionBean> getAllItemOpitionData(CheckOrderStoreBean bean, boolean isDisplayMore) {
        // Tags are appended in a fixed order, and that order is the order shown, reversed
        // horizontally by the layout manager. The list is rebuilt on every call, so nothing from
        // an earlier call carries over.
        List<CheckItemOpitionBean> list = new ArrayList<>();
        // The "1".equals form is null-safe, so a null storeNature still gets the 数据简报 tag. Only
        // nature "1" leaves it out.
        if (!"1".equals(bean.getStoreNature()))//这里根据另行商户不显示数据简报
        {
            CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
            opitionBean.setTagName("数据简报");
            list.add(opitionBean);
        }

        // The null test comes first so that a null signingMethod adds the tag without unboxing. A
        // non-null value must be exactly 2.
        if (bean.getStoreType() == 0 && bean.getState() == 2 && bean.getIsContract() == 1 &&
                (bean.getSigningMethod() == null || bean.getSigningMethod() == 2)) {
            CheckItemOpitionBean checkItemOpitionBean = new CheckItemOpitionBean();
            checkItemOpitionBean.setTagName("签约");
            list.add(checkItemOpitionBean);
        }
        if (bean.getStoreType() == 0) {
            CheckItemOpitionBean checkItemOpitionBean = new CheckItemOpitionBean();
            // A showPayChannel of 2 gives the 查看收款 label. Any other value, including 0, gives
            // 设置收款.
            checkItemOpitionBean.setTagName(bean.getShowPayChannel() == 2 ? "查看收款" : "设置收款");
            list.add(checkItemOpitionBean);
        }
        //试吃门店
        if (bean.getIsExperienceStore() == 0) {
            // Nature "0" and nature "2" take separate contract branches. Both require
            // isExperienceStore 0 and storeType 0, and any other nature adds no contract tag here.
            // Example: nature "0", isContract 0 and state 0 give 制作合同. Nature "0", isContract 1
            // and state 0 give 撤销合同. Nature "0", isContract 1 and state 1 give 已签约.
            if (bean.getStoreType() == 0 && !TextUtils.isEmpty(bean.getStoreNature()) && bean.getStoreNature().equals("0")) {
                if (bean.getIsContract() == 0 && bean.getState() != 1) {
                    CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                    opitionBean.setTagName("制作合同");
                    list.add(opitionBean);
                } else {
                    if (bean.getState() == 2 || bean.getState() == 0) {
                        CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                        opitionBean.setTagName("撤销合同");
                        list.add(opitionBean);
                    } else {
                        CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                        opitionBean.setTagName("已签约");
                        list.add(opitionBean);
                    }
                }
            } else if (bean.getStoreType() == 0 && "2".equals(bean.getStoreNature())) {//代快合商户
                // For nature "2", 制作合同 also needs signMethod to be "1". Example: isContract 0,
                // state 0 and signMethod "2" fail here and again in the next test, so the result
                // is 已签约.
                if (bean.getIsContract() == 0 && bean.getState() != 1
                        && "1".equals(bean.getSignMethod())) {//非电子签约简单合同
                    CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                    opitionBean.setTagName("制作合同");
                    list.add(opitionBean);
                } else {
                    if (bean.getState() == 2 ||
                            (bean.getState() == 0 && "1".equals(bean.getSignMethod()))) {//非电子签约简单合同
                        CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                        opitionBean.setTagName("撤销合同");
                        list.add(opitionBean);
                    } else {
                        CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                        opitionBean.setTagName("已签约");
                        list.add(opitionBean);
                    }
                }
            }
        }

        if (bean.getStoreType() == 0) {
            CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
            opitionBean.setTagName("现金奖励");
            list.add(opitionBean);
        }
        if (bean.getStoreType() == 0 || bean.getStoreType() == 8) {

            // Type 8 always gets 上传合同. Type 0 gets it only when it is an experience store or has
            // isUploadContract set to 1.
            if (bean.getIsExperienceStore() == 1 || bean.getIsUploadContract() == 1 || bean.getStoreType() == 8) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("上传合同");
                list.add(opitionBean);
            }

            //判断是否允许不充值开门店
            String expandStoreWithoutRecharge = SwapSpaceApplication.getInstance().getMechanismInfo().getExpandStoreWithoutRecharge();
            // Besides the organisation setting, the store must have isContract 0, a state other
            // than 1, and a rechargeType other than 1. Example: setting "1", isContract 0, state 0
            // and rechargeType 0 add the tag, while the same store with rechargeType 1 does not.
            if (!TextUtils.isEmpty(expandStoreWithoutRecharge)
                    && expandStoreWithoutRecharge.equals("1")
                    && bean.getIsContract() == 0 && bean.getState() != 1
                    && (bean.getRechargeType() != 1 || (bean.getState() == 1 && bean.getRechargeType() == 0))) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("修改充值");
                list.add(opitionBean);
            }

            // Each join-flag value from 1 to 5 maps to its own tags. Values 3 and 5 add two tags
            // each. Any other value, including 0, adds none.
            if (bean.getStoreJoinFlag() == 1) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("驻店申请");
                list.add(opitionBean);
            } else if (bean.getStoreJoinFlag() == 2) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("取消驻店");
                list.add(opitionBean);
            } else if (bean.getStoreJoinFlag() == 3) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("驻店申诉");
                list.add(opitionBean);

                CheckItemOpitionBean opitionBean1 = new CheckItemOpitionBean();
                opitionBean1.setTagName("关闭驻店");
                list.add(opitionBean1);
            } else if (bean.getStoreJoinFlag() == 4) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("驻店审核");
                list.add(opitionBean);
            } else if (bean.getStoreJoinFlag() == 5) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("取消驻店");
                list.add(opitionBean);

                CheckItemOpitionBean opitionBean1 = new CheckItemOpitionBean();
                opitionBean1.setTagName("服务员确认");
                list.add(opitionBean1);
            }
        }
        if (bean.getStoreType() == 0) {
            CheckItemOpitionBean checkItemOpitionBean = new CheckItemOpitionBean();
            checkItemOpitionBean.setTagName("绑码");
            list.add(checkItemOpitionBean);
        }
        // Role names are compared exactly and null-safely, so a null roleName just leaves out
        // 商品盘点.
        if ("CM".equals(roleName) || "PM".equals(roleName)) {
            CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
            opitionBean.setTagName("商品盘点");
            list.add(opitionBean);
        }
        if (bean.getStoreType() == 0 || bean.getStoreType() == 8 || bean.getStoreType() == 5) {

            // A status of 0, 2, 7 or 8 adds one action tag, and any positive status also adds
            // 派单详情. Example: status 2 gives 再次派单 and then 派单详情. Status 0 gives only 申请派单. Status 3
            // gives only 派单详情.
            if (bean.getStatus() == 0) {//未开通
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("申请派单");
                list.add(opitionBean);
            } else if (bean.getStatus() == 2) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("再次派单");
                list.add(opitionBean);
            } else if (bean.getStatus() == 7) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("安装反馈");
                list.add(opitionBean);
            } else if (bean.getStatus() == 8) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("培训反馈");
                list.add(opitionBean);
            }
            if (bean.getStatus() > 0) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("派单详情");
                list.add(opitionBean);
            }
            // Any nonzero pdSysNo, negative ones included, adds both detail tags, in this order.
            if (bean.getPdSysNo() != 0) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("状态详情");
                list.add(opitionBean);

                CheckItemOpitionBean opitionBean1 = new CheckItemOpitionBean();
                opitionBean1.setTagName("补货详情");
                list.add(opitionBean1);
            }
        }
        //解绑码
        if (!TextUtils.isEmpty(bean.getShowUnbind()) && bean.getShowUnbind().equals("1")) {
            CheckItemOpitionBean checkItemOpitionBean = new CheckItemOpitionBean();
            checkItemOpitionBean.setTagName("解绑码");
            list.add(checkItemOpitionBean);
        }

        //判断是否需要展示更多按钮
        if (isDisplayMore) {
            if (bean.getStoreType() == 0) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("新人专享");
                list.add(opitionBean);
            }
            if (bean.getStoreType() == 0) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("商户战报");
                list.add(opitionBean);
            }
            CheckItemOpitionBean checkItemOpitionBean;
            // Type 5 never gets a sign-in or sign-out tag. For other types, signType 0 gives 签到, 1
            // gives 签退, and any other value gives neither.
            if (bean.getStoreType() != 5) {
                if (bean.getSignType() == 0) {
                    checkItemOpitionBean = new CheckItemOpitionBean();
                    checkItemOpitionBean.setTagName("签到");
                    list.add(checkItemOpitionBean);
                } else if (bean.getSignType() == 1) {
                    checkItemOpitionBean = new CheckItemOpitionBean();
                    checkItemOpitionBean.setTagName("签退");
                    list.add(checkItemOpitionBean);
                }
            }


            if (bean.getStoreType() == 5) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("绑商户");
                list.add(opitionBean);
            }
            if (bean.getStoreType() == 0) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("POS协议");
                list.add(opitionBean);
            }
            if (bean.getStoreType() != 5) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("货柜协议");
                list.add(opitionBean);
            }
            // 终止合作 needs storeStatus 1 as well as type 0 or 8. That matches the onBindViewHolder
            // rule under which the tag grid is shown at all.
            if ((bean.getStoreType() == 0 || bean.getStoreType() == 8) && bean.getStoreStatus() == 1) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("终止合作");
                list.add(opitionBean);
            }
            if (bean.getIsMaterialApply() == 1) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("申请物料");
                list.add(opitionBean);
            }
            if (bean.getStoreType() == 0) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("代运营授权");
                list.add(opitionBean);
            }
            //外卖资质
            if (bean.getIsTakeawayOrder() == 1
                    && ("0".equals(bean.getStoreNature()) || "2".equals(bean.getStoreNature()))) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("蜂鸟资质");
                list.add(opitionBean);
            }
            if (bean.getStoreType() == 0) {
                CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                opitionBean.setTagName("品宣物料");
                list.add(opitionBean);
            }
        }
        // For nature "1", everything built above is thrown away, including any expanded "more"
        // tags, and a short contract-focused list is built in its place. Because of this, the
        // isDisplayMore flag makes no difference for these stores.
        if ("1".equals(bean.getStoreNature())) {//如果是另行商户  重新设置按钮权限
            list.clear();

            // Outside experience stores of type 0, a nature-"1" store gets an empty tag list.
            if (bean.getIsExperienceStore() == 0 && bean.getStoreType() == 0) {
                if (bean.getIsUploadContract() == 0) {//未签约
                    // Inside this branch storeNature is "1", so the test against "2" always
                    // passes, and the result depends only on isContract and state. Example:
                    // isContract 0 and state 0 give 制作合同.
                    if ((bean.getIsContract() == 0 && bean.getState() != 1) && !"2".equals(bean.getStoreNature())) {
                        CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                        opitionBean.setTagName("制作合同");
                        list.add(opitionBean);
                    } else {
                        if (bean.getState() == 2 || bean.getState() == 0) {
                            CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                            opitionBean.setTagName("撤销合同");
                            list.add(opitionBean);
                        } else {
                            CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                            opitionBean.setTagName("已签约");
                            list.add(opitionBean);

                        }
                    }
                } else {
                    // When isUploadContract is not 0, the store is shown as 已签约 whatever its
                    // isContract or state.
                    CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                    opitionBean.setTagName("已签约");
                    list.add(opitionBean);
                }
                // Within this branch the nature is always "1", so 子商户开户 is always added after the
                // contract tag.
                if ("1".equals(bean.getStoreNature())) {
                    CheckItemOpitionBean opitionBean = new CheckItemOpitionBean();
                    opitionBean.setTagName("子商户开户");
                    list.add(opitionBean);
                }
                // This repeats the earlier signing and payment checks. They must be added again
                // here because the clear above removed them.
                if (bean.getStoreType() == 0 && bean.getState() == 2 && bean.getIsContract() == 1 &&
                        (bean.getSigningMethod() == null || bean.getSigningMethod() == 2)) {
                    CheckItemOpitionBean checkItemOpitionBean = new CheckItemOpitionBean();
                    checkItemOpitionBean.setTagName("签约");
                    list.add(checkItemOpitionBean);
                }
                if (bean.getStoreType() == 0) {
                    CheckItemOpitionBean checkItemOpitionBean = new CheckItemOpitionBean();
                    checkItemOpitionBean.setTagName(bean.getShowPayChannel() == 2 ? "查看收款" : "设置收款");
                    list.add(checkItemOpitionBean);
                }
            }

        }
        return list;
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it reflects any change the caller made, even one the
        // adapter has not been notified of.
        return list.size();
    }

    /**
     * Holds the views of a single item_check_order row. Every id bound below must exist in that
     * layout, or the bind will fail when the holder is created.
     */
    public static class CheckOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_dispatch_time)
        TextView tvDispatchTime;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.iv_hui_dinner_right)
        ImageView ivHuiDinnerRight;
        @BindView(R.id.tv_hui_dinner_open)
        TextView tvHuiDinnerOpen;
        @BindView(R.id.check_order_recycler)
        RecyclerView checkOrderRecycler;
        @BindView(R.id.iv_order_down)
        ImageView ivOrderDown;
        @BindView(R.id.iv_recharge_shop)
        ImageView ivRechargeShop;
        @BindView(R.id.iv_new_shop)
        ImageView ivNewShop;
        @BindView(R.id.tv_smart_order)
        TextView tvSmartOrder;
        @BindView(R.id.tv_voucher)
        TextView tvVoucher;
        @BindView(R.id.tv_shop_keeper)
        TextView tvShopKeeper;
        @BindView(R.id.rl_discount_dinner)
        RelativeLayout rlDiscountDinner;
        @BindView(R.id.ll_order_status)
        LinearLayout llOrderStatus;
        @BindView(R.id.ll_store_info)
        LinearLayout llStoreInfo;
        @BindView(R.id.tv_store_code)
        TextView tvStoreCode;
        @BindView(R.id.ll_more)
        LinearLayout llMore;

        public CheckOrderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView. This must happen in the
            // constructor, before onBindViewHolder reads any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * There is at most one listener at a time, and each setter call replaces it. When it is null,
     * all of the row's tag, discount and store-info taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //自定义的Item的点击事件接口
    public interface OnItemClickListener {
        /**
         * Receives the text of the tapped tag and the row's bean. The host must decide what to do
         * by matching the exact tag strings built in getAllItemOpitionData.
         */
        void onItemClick(String tagName, CheckOrderStoreBean checkOrderStoreBean);

        /**
         * Called for taps on both the discount area and the store-info block of a row.
         */
        void onDiscountDinner(CheckOrderStoreBean checkOrderStoreBean);
    }
}
