/*
 * Shows a list of driver task beans as rows of one layout, and chooses each row's visible buttons,
 * labels and click targets from a work type fixed when the adapter is built. RecyclerView calls
 * onCreateViewHolder to inflate the row and cache its views in the holder, then calls
 * onBindViewHolder per position. Binding fills the shared store and sales text, runs one of four
 * work-type branches for visibility and labels, and then attaches click handlers used by every
 * mode. Most buttons start an activity through an Intent whose extras come from the row's bean.
 * The pick-up, replenish and end-replenishment actions are handed to the listener instead, so the
 * host screen performs them.
 */
package com.seldenix.space.zh.adapter.driver;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.TaskListBean;
import com.seldenix.space.zh.ui.main.driver.DispatchDetailsActivity;
import com.seldenix.space.zh.ui.main.driver.DriverConfirmDeliveryActivity;
import com.seldenix.space.zh.ui.main.driver.DriverDemolitionListActivity;
import com.seldenix.space.zh.ui.main.driver.DriverDemolitionSureActivity;
import com.seldenix.space.zh.ui.main.driver.DriverFeedbackActivity;
import com.seldenix.space.zh.ui.main.driver.DriverProductListActivity;
import com.seldenix.space.zh.ui.main.driver.DriverReturnListActivity;
import com.seldenix.space.zh.ui.main.driver.DriverTableCodeListActivity;
import com.seldenix.space.zh.ui.main.driver.container.PickUpListActivity;
import com.seldenix.space.zh.ui.main.driver.container.ReplenishmentRecordActivity;
import com.seldenix.space.zh.ui.main.driver.container.ReturnProductHistoryActivity;
import com.seldenix.space.zh.ui.main.driver.container.SelectContainerActivity;
import com.seldenix.space.zh.ui.main.driver.container.SelectGridCabinetActivity;
import com.seldenix.space.zh.ui.main.driver.container.TestSystemActivity;
import com.seldenix.space.zh.utils.PhoneUtils;
import com.seldenix.space.zh.utils.StoreBusinessTypeUtils;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * There is one view type, so every row uses the same layout and rows differ only in visibility,
 * text, background and listeners. All rows of one adapter take the same branch because the work
 * type never changes.
 */
public class DriverCommonTasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    private final Context mContext;
    //需要显示的数据
    private final List<TaskListBean> mTaskListBeanList;
    /**
     * Receives the three actions that the adapter does not turn into an Intent. It is called from
     * click lambdas without a null check, so it must be set whenever a pick-up, replenish or
     * end-replenishment button can be tapped.
     */
    private final DriverCommonTasksClickLister mDriverCommonTasksClickLister;
    //WorkType的类型  任务类型分类：0安装任务  1补货任务 2拆除任务 3退货
    private final int mWorkType;

    /**
     * 适配器的构造方法 需要传递上下文对象和要显示的数据
     *
     * @param mContext
     */
    public DriverCommonTasksAdapter(Context mContext, int workType, List<TaskListBean> taskListBeanList
            , DriverCommonTasksClickLister driverCommonTasksClickLister) {
        // The list is stored by reference and read by getItemCount and onBindViewHolder, so a null
        // list fails on the first count. Changes the caller makes to it show up on the next count
        // or bind.
        this.mContext = mContext;
        this.mTaskListBeanList = taskListBeanList;
        this.mWorkType = workType;
        mDriverCommonTasksClickLister = driverCommonTasksClickLister;
    }

    /**
     * viewType is ignored because the adapter has a single layout, and every holder is built the
     * same way.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves it detached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_driver_common_task, parent, false);
        return new DriverInstallationTasksViewHodler(view);
    }

    /**
     * Holders are reused across positions, so each branch sets visibility and listeners for the
     * buttons it controls, and later rows do not inherit state from earlier ones. Listeners are
     * replaced on every bind and capture this row's bean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        DriverInstallationTasksViewHodler driverInstallationTasksViewHodler = (DriverInstallationTasksViewHodler) holder;
        // The bean, not the position, is captured by the click lambdas, so a tap acts on the data
        // bound here even if positions shift later.
        final TaskListBean taskListBean = mTaskListBeanList.get(position);

        //门店名称
        driverInstallationTasksViewHodler.txtPostName.setText(taskListBean.getStoreName());

        //门店类型
        driverInstallationTasksViewHodler.txtType.setText(StoreBusinessTypeUtils.getType(taskListBean.getStoreBusinessType()));

        //片区
        driverInstallationTasksViewHodler.txtAre.setText(StringUtil.getNotNullStr(taskListBean.getAreaName()).replace("null", ""));

        //销售员
        driverInstallationTasksViewHodler.txtSaleName.setText(taskListBean.getSaleUserName());

        //销售电话
        driverInstallationTasksViewHodler.txtPhone.setText(PhoneUtils.encryptionPhone(taskListBean.getSaleTelPhone()));

        //送达时间
        driverInstallationTasksViewHodler.txtDeliveryTime.setText(taskListBean.getCreateTime());

        //送达地址
        driverInstallationTasksViewHodler.txtDeliveryAddress.setText(taskListBean.getAddress());

        // Values of mWorkType outside 0 to 3 skip all four branches, so only the shared text and
        // the handlers after the branches are set.
        if (0 == mWorkType) {
            driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(VISIBLE);
            // A positive container count turns on the container tools. A count of 0 or below takes
            // the else path and hides all eight of them.
            if (taskListBean.getContainerNum() > 0) {
                driverInstallationTasksViewHodler.txtReplenishmentRecord.setVisibility(VISIBLE);
                driverInstallationTasksViewHodler.txtSystemTest.setVisibility(VISIBLE);
                driverInstallationTasksViewHodler.txtCancelList.setVisibility(VISIBLE);
                //1 说明已经结束补货
                if (taskListBean.getReplenishmentStatus() == 1) {
                    // When replenishment has ended, the editing actions are hidden and the
                    // return-history button is shown whatever the isHaveReturnGoods value is.
                    driverInstallationTasksViewHodler.txtContainerReplenishment.setVisibility(GONE);
                    driverInstallationTasksViewHodler.txtBindQcode.setVisibility(GONE);
                    driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(GONE);
                    driverInstallationTasksViewHodler.txtRealTime.setVisibility(GONE);
                    driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(VISIBLE);
                } else {
                    driverInstallationTasksViewHodler.txtContainerReplenishment.setVisibility(VISIBLE);
                    driverInstallationTasksViewHodler.txtBindQcode.setVisibility(VISIBLE);
                    driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(VISIBLE);
                    driverInstallationTasksViewHodler.txtRealTime.setVisibility(VISIBLE);
                    // Only a flag of exactly 1 shows return history. Any other value, such as 0 or
                    // 2, hides it.
                    if (taskListBean.getIsHaveReturnGoods() == 1) {
                        driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(VISIBLE);
                    } else {
                        driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(GONE);
                    }
                }
            } else {
                // Hiding every container button here matters for reused holders. Without it, a row
                // with no containers could keep buttons from a previous row that had them.
                driverInstallationTasksViewHodler.txtSystemTest.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtBindQcode.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtReplenishmentRecord.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtContainerReplenishment.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtRealTime.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtCancelList.setVisibility(GONE);
            }

            // Worked cases: pdStatus 6 with containerNum 0 shows the confirm label and opens the
            // delivery screen. pdStatus 6 with containerNum 3 falls to the final else and hides
            // the button. pdStatus 7 shows the delivered label whatever the container count is.
            if (6 == taskListBean.getPdStatus() && taskListBean.getContainerNum() <= 0) {
                driverInstallationTasksViewHodler.txtSureGet.setVisibility(VISIBLE);
                driverInstallationTasksViewHodler.txtSureGet.setText("确认送达");
                driverInstallationTasksViewHodler.txtSureGet.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, DriverConfirmDeliveryActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole bean is passed as a Serializable extra, so the delivery screen
                    // receives a copy of this row's data rather than a key to look it up.
                    bundle.putSerializable("ORDER_BEAN_TAG", taskListBean);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            } else if (taskListBean.getPdStatus() > 6) {
                driverInstallationTasksViewHodler.txtSureGet.setVisibility(VISIBLE);
                driverInstallationTasksViewHodler.txtSureGet.setText("已送达");
                // The empty listener replaces one a reused holder may still carry, so tapping the
                // delivered label does nothing.
                driverInstallationTasksViewHodler.txtSureGet.setOnClickListener(view -> {

                });
            } else {
                driverInstallationTasksViewHodler.txtSureGet.setVisibility(GONE);
            }

            //已送达的门店都可以提交意见
            if (taskListBean.getPdStatus() >= 6 && taskListBean.getStoreTypeId() != 2) {
                // For example, pdStatus 6 with storeTypeId 1 shows the suggestion button. pdStatus
                // 6 with storeTypeId 2, or pdStatus 5, hides it.
                driverInstallationTasksViewHodler.txtSuggest.setVisibility(VISIBLE);
            } else {
                driverInstallationTasksViewHodler.txtSuggest.setVisibility(GONE);
            }
            //存在电子订单卓码时才显示
            if (!TextUtils.isEmpty(taskListBean.getRelatedTableQrOrder())) {
                // TextUtils.isEmpty treats both null and "" as empty, so either value hides the
                // button.
                driverInstallationTasksViewHodler.txtZhuoMa.setVisibility(VISIBLE);
            } else {
                driverInstallationTasksViewHodler.txtZhuoMa.setVisibility(GONE);
            }
            //提交意见
            driverInstallationTasksViewHodler.txtSuggest.setOnClickListener(v -> {
                // Feedback is keyed by the store number, store name and information id, not by
                // this task's sysNo.
                DriverFeedbackActivity.gotoActivity(mContext, taskListBean.getStoreSysNo(), taskListBean.getStoreName(), taskListBean.getInFormationId());
            });
            //派车详情
            driverInstallationTasksViewHodler.txtDetails.setOnClickListener(v -> {
                // Only mode 0 attaches a details handler. Modes 1, 2 and 3 hide this button.
                DispatchDetailsActivity.gotoActivity(mContext, taskListBean.getInFormationId());
            });
        } else if (1 == mWorkType) {
            // Without containers, the row falls back to a single delivery button driven by status
            // instead of pdStatus.
            if (taskListBean.getContainerNum() <= 0) {
                driverInstallationTasksViewHodler.txtSystemTest.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtBindQcode.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtReplenishmentRecord.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtContainerReplenishment.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtRealTime.setVisibility(GONE);
                driverInstallationTasksViewHodler.txtCancelList.setVisibility(GONE);
                //不是生命容器的商户才显示确认送达按钮
                //送达
                driverInstallationTasksViewHodler.txtSureGet.setVisibility(VISIBLE);
                // Status 1 gives a gray background and a no-op listener. Any other status, such as
                // 0, gives the theme background and opens the delivery screen. Text colour is set
                // in both paths because a reused holder could carry either style.
                if (1 == taskListBean.getStatus()) {
                    driverInstallationTasksViewHodler.txtSureGet.setText("已送达");

                    driverInstallationTasksViewHodler.txtSureGet.setBackgroundResource(R.drawable.bg_round_5_gray);
                    driverInstallationTasksViewHodler.txtSureGet.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
                    driverInstallationTasksViewHodler.txtSureGet.setOnClickListener(view -> {

                    });
                } else {
                    driverInstallationTasksViewHodler.txtSureGet.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
                    driverInstallationTasksViewHodler.txtSureGet.setBackgroundResource(R.drawable.bg_btn_base_theme_5);
                    driverInstallationTasksViewHodler.txtSureGet.setText("确认送达");
                    driverInstallationTasksViewHodler.txtSureGet.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, DriverConfirmDeliveryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ORDER_BEAN_TAG", taskListBean);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    });
                }

            } else {
                // With containers, delivery confirmation is hidden and the container tools take
                // over, following the same replenishment rules as mode 0.
                driverInstallationTasksViewHodler.txtSureGet.setVisibility(GONE);
                //实时测试显示
                driverInstallationTasksViewHodler.txtSystemTest.setVisibility(VISIBLE);
                driverInstallationTasksViewHodler.txtCancelList.setVisibility(VISIBLE);
                //补货记录显示
                driverInstallationTasksViewHodler.txtReplenishmentRecord.setVisibility(VISIBLE);
                // A replenishmentStatus of 1 hides the editing actions and leaves return history
                // visible. Other values show them and gate return history on isHaveReturnGoods.
                if (taskListBean.getReplenishmentStatus() == 1) {
                    driverInstallationTasksViewHodler.txtBindQcode.setVisibility(GONE);
                    driverInstallationTasksViewHodler.txtContainerReplenishment.setVisibility(GONE);
                    driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(GONE);
                    driverInstallationTasksViewHodler.txtRealTime.setVisibility(GONE);
                    driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(VISIBLE);
                } else {
                    //其余按钮显示，并且为生命容器显示
                    driverInstallationTasksViewHodler.txtBindQcode.setVisibility(VISIBLE);
                    driverInstallationTasksViewHodler.txtContainerReplenishment.setVisibility(VISIBLE);
                    driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(VISIBLE);
                    driverInstallationTasksViewHodler.txtRealTime.setVisibility(VISIBLE);
                    if (taskListBean.getIsHaveReturnGoods() == 1) {
                        driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(VISIBLE);
                    } else {
                        driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(GONE);
                    }
                }
            }

            // The same table-code rule as mode 0 applies here: the button is shown only when the
            // related order string is non-empty.
            if (!TextUtils.isEmpty(taskListBean.getRelatedTableQrOrder())) {
                driverInstallationTasksViewHodler.txtZhuoMa.setVisibility(VISIBLE);
            } else {
                driverInstallationTasksViewHodler.txtZhuoMa.setVisibility(GONE);
            }

            //商品清单
            if (TextUtils.isEmpty(taskListBean.getQrderCode())) {
                // The no-op replaces any earlier listener on a reused holder, so a row with an
                // empty code opens nothing.
                driverInstallationTasksViewHodler.txtProudctList.setOnClickListener(v -> {

                });
            } else {
                driverInstallationTasksViewHodler.txtProudctList.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The extra key matches the one the shared product-list handler uses for modes
                    // 0 and 2, so the product screen reads the same key in every mode.
                    bundle.putString("ORDER_CODE", taskListBean.getOrderCode());
                    Intent intent = new Intent(mContext, DriverProductListActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            }

            // Details and suggestions only apply to mode 0, so they are hidden here. Mode 1 never
            // sets the txtChaiChu or txtYiCheXiao visibility.
            driverInstallationTasksViewHodler.txtDetails.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtSuggest.setVisibility(GONE);
        } else if (2 == mWorkType) {
            // Every container tool is hidden and txtChaiChu becomes the row's only action button.
            // It is the only branch that shows txtChaiChu.
            driverInstallationTasksViewHodler.txtSystemTest.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtBindQcode.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtReplenishmentRecord.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtContainerReplenishment.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtRealTime.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtChaiChu.setVisibility(VISIBLE);

            driverInstallationTasksViewHodler.txtSureGet.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtSuggest.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtProudctList.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtZhuoMa.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtDetails.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtCancelList.setVisibility(GONE);
            // Only modes 2 and 3 rewrite these two titles. Modes 0 and 1 keep the layout's own
            // text, which stays correct because one adapter never mixes modes.
            driverInstallationTasksViewHodler.txtTimeTile.setText("拆除时间：");
            driverInstallationTasksViewHodler.txtDeliveryAddressTitle.setText("拆除地址：");
            // Status 1 opens the list screen with a gray style. Any other status opens the
            // confirmation screen with the theme style. Both pass the same two extras, so the two
            // screens share their keys.
            if (taskListBean.getStatus() == 1) {
                driverInstallationTasksViewHodler.txtChaiChu.setText("拆除清单");

                driverInstallationTasksViewHodler.txtChaiChu.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
                driverInstallationTasksViewHodler.txtChaiChu.setBackgroundResource(R.drawable.bg_round_5_gray);
                driverInstallationTasksViewHodler.txtChaiChu.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, DriverDemolitionListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("SYS_NO_TAG", taskListBean.getSysNo());
                    bundle.putString("STORE_SYS_NO_TAG", taskListBean.getStoreSysNo());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            } else {
                driverInstallationTasksViewHodler.txtChaiChu.setText("确认拆除");
                driverInstallationTasksViewHodler.txtChaiChu.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
                driverInstallationTasksViewHodler.txtChaiChu.setBackgroundResource(R.drawable.bg_btn_base_theme_5);
                driverInstallationTasksViewHodler.txtChaiChu.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, DriverDemolitionSureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("SYS_NO_TAG", taskListBean.getSysNo());
                    bundle.putString("STORE_SYS_NO_TAG", taskListBean.getStoreSysNo());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            }
        } else if (3 == mWorkType) {
            //退货任务显示的按钮
            driverInstallationTasksViewHodler.txtSystemTest.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtEndReplenishment.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtBindQcode.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtReplenishmentRecord.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtContainerReplenishment.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtLookTuiHuo.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtRealTime.setVisibility(GONE);

            // Return rows keep the product-list button but point it at the return list. Pick-up is
            // driven by status below.
            driverInstallationTasksViewHodler.txtDetails.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtSuggest.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtCancelList.setVisibility(GONE);
            driverInstallationTasksViewHodler.txtProudctList.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, DriverReturnListActivity.class);
                Bundle bundle = new Bundle();
                // The business type goes through String.valueOf, so the return screen receives it
                // as a string extra, not a number.
                bundle.putString("BUSSINTYPE_TAG", String.valueOf(taskListBean.getStoreBusinessType()));
                bundle.putString("ORDER_ID_TAG", taskListBean.getOrderCode());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });

            //已撤销显示
            if (taskListBean.getStatus() == 2) {
                // Only mode 3 sets txtYiCheXiao visibility. Status 2 shows it and every other
                // status hides it.
                driverInstallationTasksViewHodler.txtYiCheXiao.setVisibility(VISIBLE);
            } else {
                driverInstallationTasksViewHodler.txtYiCheXiao.setVisibility(GONE);
            }

            // Status 1 enables pick-up. Status 0 or 2 turns it gray and disables it. A disabled
            // view does not call its click listener, so pickUpClick is reached only for status 1,
            // even though the listener is attached for every status.
            if (taskListBean.getStatus() == 1) {
                //可以取货
                driverInstallationTasksViewHodler.txtSureGet.setBackgroundResource(R.drawable.bg_btn_base_theme_5);
                driverInstallationTasksViewHodler.txtSureGet.setEnabled(true);
            } else {
                //取货按钮不可点击
                driverInstallationTasksViewHodler.txtSureGet.setBackgroundResource(R.drawable.bg_round_5_gray);
                driverInstallationTasksViewHodler.txtSureGet.setEnabled(false);
            }
            //取货
            driverInstallationTasksViewHodler.txtSureGet.setOnClickListener(view -> {
                // Pick-up is left to the host through the listener. The adapter changes no state,
                // so the row looks different only after the list is updated and rebound.
                mDriverCommonTasksClickLister.pickUpClick(taskListBean);
            });

            // The label is set after the enable logic and is the same for every status. Only the
            // background and enabled state show whether pick-up is possible.
            driverInstallationTasksViewHodler.txtSureGet.setText("已取货");
            driverInstallationTasksViewHodler.txtProudctList.setText("退货清单");
            driverInstallationTasksViewHodler.txtTimeTile.setText("取货时间：");
            driverInstallationTasksViewHodler.txtDeliveryAddressTitle.setText("取货地址：");
        }

        //卓码列表  传taskListBean 的SysNo
        driverInstallationTasksViewHodler.txtZhuoMa.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The task's sysNo is sent under the store-number key, so the table-code screen
            // receives the task id, not the store id.
            bundle.putString("PD_STORE_NO_TAG", taskListBean.getSysNo());
            Intent intent = new Intent(mContext, DriverTableCodeListActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        //商品清单，补货和退货任务已单独设置
        if (1 != mWorkType && 3 != mWorkType) {
            driverInstallationTasksViewHodler.txtProudctList.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_CODE", taskListBean.getOrderCode());
                Intent intent = new Intent(mContext, DriverProductListActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        }

        //补码按钮
        driverInstallationTasksViewHodler.txtBindQcode.setOnClickListener(view -> {
            // The handlers from here on are attached in every mode. Modes 2 and 3, and rows with
            // no containers, hide their buttons, so they can be tapped only on container rows in
            // modes 0 and 1.
            Intent intent = new Intent(mContext, SelectGridCabinetActivity.class);
            Bundle bundle = new Bundle();
            // Both the store number and the task sysNo are sent, so the cabinet screen can work on
            // this store's containers under this task.
            bundle.putString("STORE_SYS_NO_TAG", taskListBean.getStoreSysNo());
            bundle.putString("STORE_DRIVER_WORK_ID", taskListBean.getSysNo());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        //补货
        driverInstallationTasksViewHodler.txtContainerReplenishment.setOnClickListener(view -> {
            // Replenishment is handed to the host with the bean. The adapter neither updates the
            // list nor rebinds.
            mDriverCommonTasksClickLister.replenishmentOnClick(taskListBean);
        });

        //补货记录
        driverInstallationTasksViewHodler.txtReplenishmentRecord.setOnClickListener(view -> {
            // The record screen is keyed only by the task sysNo.
            Intent intent = new Intent(mContext, ReplenishmentRecordActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("SYS_NO_TAG", taskListBean.getSysNo());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        //结束补货
        driverInstallationTasksViewHodler.txtEndReplenishment.setOnClickListener(view -> {
            // Ending replenishment is left to the host. The row hides its editing actions only
            // after the bean's replenishmentStatus becomes 1 and the row is bound again.
            mDriverCommonTasksClickLister.endReplenishmentOnClick(taskListBean);
        });

        //退货历史
        driverInstallationTasksViewHodler.txtLookTuiHuo.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ReturnProductHistoryActivity.class);
            Bundle bundle = new Bundle();
            // Return history uses the task sysNo under the same key as the cabinet, test and
            // real-time screens.
            bundle.putString("STORE_DRIVER_WORK_ID", taskListBean.getSysNo());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        //系统测试
        driverInstallationTasksViewHodler.txtSystemTest.setOnClickListener(view -> {
            // The test screen receives only the task sysNo. It is reachable only on container
            // rows.
            Intent intent = new Intent(mContext, TestSystemActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("STORE_DRIVER_WORK_ID", taskListBean.getSysNo());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        //实时数据
        driverInstallationTasksViewHodler.txtRealTime.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SelectContainerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("STORE_SYS_NO_TAG", taskListBean.getStoreSysNo());
            bundle.putString("STORE_DRIVER_WORK_ID", taskListBean.getSysNo());
            // The key and value of this extra are the same string, so the receiving screen can
            // test either for presence or for that exact value.
            bundle.putString("IS_GO_TO_STOCK", "IS_GO_TO_STOCK");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        //撤档列表
        driverInstallationTasksViewHodler.txtCancelList.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The same sysNo goes under two keys, so the pick-up list screen can read whichever
            // key it expects.
            bundle.putString("SYSNO_TAG", taskListBean.getSysNo());
            bundle.putString("STORE_DRIVER_WORK_ID", taskListBean.getSysNo());
            Intent intent = new Intent(mContext, PickUpListActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

    /**
     * 返回数据的数量
     */
    @Override
    public int getItemCount() {
        // The count reads the stored list directly, so it matches the list as the caller last
        // changed it.
        return mTaskListBeanList.size();
    }

    /**
     * 自定义的viewhodler类
     */
    private static class DriverInstallationTasksViewHodler extends RecyclerView.ViewHolder {
        /**
         * Each field is looked up once in the constructor, so binding sets text, visibility and
         * listeners without searching the view tree again.
         */
        private TextView txtPostName;//门店名字
        private TextView txtAre;//片区
        private TextView txtType;//类型
        private TextView txtSaleName;//销售名字
        private TextView txtPhone;//销售电话
        private TextView txtDeliveryTime;//送达时间
        private TextView txtDeliveryAddress;//送达地址
        private TextView txtDetails;//派车详情
        private TextView txtSureGet;//确认送达
        private TextView txtSuggest;//提交意见
        private TextView txtProudctList;//商品清单
        private TextView txtChaiChu;//拆出按钮
        private TextView txtTimeTile;//时间标题
        private TextView txtDeliveryAddressTitle;//带送达地址文本
        private TextView txtZhuoMa;//卓码 只有存在电子订单二维码的时候才显示 否则隐藏
        private TextView txtYiCheXiao;//已撤销图片显示文本
        private TextView txtSystemTest;//系统测试文本
        private TextView txtEndReplenishment;//结束补货
        private TextView txtBindQcode;//补码
        private TextView txtReplenishmentRecord;//补货记录
        private TextView txtContainerReplenishment;//补货
        private TextView txtLookTuiHuo;//退货历史
        private TextView txtRealTime;//实时店面
        private TextView txtCancelList;//撤档清单

        /**
         * The constructor is private but reachable from the outer adapter because the holder is
         * nested in it. onCreateViewHolder is its only caller.
         */
        private DriverInstallationTasksViewHodler(View view) {
            super(view);
            txtPostName = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_name);
            txtAre = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_are);
            txtType = view.findViewById(R.id.txt_list_item_driveinstalltion_type_are);
            txtSaleName = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_sale_name);
            txtPhone = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_sale_phone);
            txtDeliveryTime = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_sale_delivery_time);
            txtDeliveryAddress = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_sale_delivery_address);
            txtDetails = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_dispatch_details);
            txtSureGet = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_sure_get);
            txtSuggest = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_suggestion);
            txtProudctList = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_prodct_list);
            txtChaiChu = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_chaichu);
            txtTimeTile = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_sale_delivery_time_title);
            txtDeliveryAddressTitle = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_sale_delivery_address_title);
            txtZhuoMa = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_zuoma_qigndan);
            txtYiCheXiao = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_dispatch_yichexiao);
            txtSystemTest = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_system_test);
            txtEndReplenishment = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_end_replenishment);
            txtBindQcode = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_bind_qocde);
            txtReplenishmentRecord = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_replenishment_record);
            txtContainerReplenishment = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_container_replenishment);
            txtLookTuiHuo = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_container_loock_tuihuo);
            txtRealTime = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_look_real_time);
            txtCancelList = view.findViewById(R.id.txt_list_item_driveinstalltion_tasks_cancel_list);
        }
    }


    /**
     * The host implements this interface to run the actions the adapter cannot finish itself. Each
     * method gets the bean of the row that was tapped.
     */
    public interface DriverCommonTasksClickLister {
        /**
         * Called only from mode 3's pick-up button, and only while status is 1 keeps that button
         * enabled.
         */
        void pickUpClick(TaskListBean taskListBean);

        /**
         * Called from the replenish button, which is visible only on container rows that have not
         * ended replenishment.
         */
        void replenishmentOnClick(TaskListBean taskListBean);

        /**
         * Called from the end-replenishment button, which has the same visibility rules as the
         * replenish button.
         */
        void endReplenishmentOnClick(TaskListBean taskListBean);
    }

}
