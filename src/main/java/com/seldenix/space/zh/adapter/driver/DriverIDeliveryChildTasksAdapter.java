/*
 * Binds a list of TaskListBean driver tasks into RecyclerView rows, each inflated from one layout
 * that holds two alternative blocks. onBindViewHolder picks the block by deliverType: type 8 fills
 * the sheet block, and every other type fills the normal block, which is first reset to defaults
 * and then given the buttons that its type and the adapter-wide work status call for. A click
 * either starts an activity straight from the stored Context, with bean identifiers in a Bundle,
 * or is handed to the DriverCommonTasksClickLister supplied by the host. The work status is fixed
 * at construction, while the pick flag set through setShowPick forces every row to rebind.
 */
package com.seldenix.space.zh.adapter.driver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.seldenix.space.zh.bean.driver.TaskListBean;
import com.seldenix.space.zh.ui.main.driver.DriverProductListActivity;
import com.seldenix.space.zh.ui.main.driver.DriverTableCodeListActivity;
import com.seldenix.space.zh.ui.main.driver.container.BillOfMaterialsActivity;
import com.seldenix.space.zh.ui.main.driver.container.PickUpListActivity;
import com.seldenix.space.zh.ui.main.driver.container.ReplenishmentRecordActivity;
import com.seldenix.space.zh.ui.main.driver.container.ReturnProductHistoryActivity;
import com.seldenix.space.zh.ui.main.driver.container.SelectContainerActivity;
import com.seldenix.space.zh.ui.main.driver.container.SelectGridCabinetActivity;
import com.seldenix.space.zh.ui.main.driver.container.TestSystemActivity;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh.utils.PhoneUtils;
import com.seldenix.space.zh.utils.StoreBusinessTypeUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 通用司机列表配送子任务。
 */
public class DriverIDeliveryChildTasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in, so the size and contents seen by getItemCount and
     * onBindViewHolder are whatever the caller's list holds at that moment; changes made by the
     * caller only reach the screen after a notify call.
     */
    private final List<TaskListBean> mTaskListBeanList;
    private final Context mContext;
    /**
     * Fixed for the adapter's lifetime and compared only against 0 and 7 in onBindViewHolder; any
     * other value takes the else branches, e.g. the normal block then shows the confirm time and,
     * for tags other than 3, may show the confirm-delivery button.
     */
    private final int mWorkStatus;

    /**
     * Only has an effect when mWorkStatus is 7, where it swaps the flexbox of buttons for the
     * selection image; it starts false, so selection stays hidden until setShowPick(true).
     */
    private boolean mShowPick;

    /**
     * Receives every click that the adapter does not turn into an activity start itself; it is
     * stored without a null check and called directly from the click lambdas.
     */
    private final DriverCommonTasksClickLister mDriverCommonTasksClickLister;

    /**
     * The status argument is stored as mWorkStatus; both the context and the list are kept as
     * given and used for the adapter's whole life.
     */
    public DriverIDeliveryChildTasksAdapter(@NonNull Context context, int statu, @NonNull List<TaskListBean> taskListBeanList, DriverCommonTasksClickLister driverCommonTasksClickLister) {
        this.mContext = context;
        this.mTaskListBeanList = taskListBeanList;
        this.mWorkStatus = statu;
        this.mDriverCommonTasksClickLister = driverCommonTasksClickLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_driverdel_delivery_child_task, parent, false);
        // There is a single view type, so every row, sheet or normal, gets this holder and the two
        // layouts are switched by visibility inside it.
        return new DriverInstallationTasksViewHodler(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        // The cast cannot fail, since onCreateViewHolder only ever creates this holder type.
        DriverInstallationTasksViewHodler hodler = (DriverInstallationTasksViewHodler) viewHolder;
        TaskListBean bean = mTaskListBeanList.get(i);
        // Type 8 rows show only the sheet block; they read the sheet id, type name, store, address
        // and creator phone, and never touch the normal block's views because that block is
        // hidden.
        if(bean.getDeliverType() == 8) {
            hodler.normalTaskConstraintLayout.setVisibility(View.GONE);
            hodler.errorSheetTaskLayout.setVisibility(View.VISIBLE);
            int sheetId = bean.getSheetId();
            String sheetTypeName = bean.getSheetTypeName();
            String storeName = bean.getStoreName();
            String address = bean.getAddress();
            String sheetCreatePhone = bean.getSheetCreatePhone();
            String confirmCreatetime = bean.getConfirmCreatetime();
            String deliveryTime = bean.getDeliveryTime();
            hodler.tvDeliveryType.setText(sheetTypeName);
            hodler.tvStoreName.setText(storeName);
            hodler.tvAddress.setText(address);
            hodler.tvCreateUserName.setText(sheetCreatePhone);
            // Status 0 shows the finish button and the delivery time under the first title; any
            // other status hides the button and shows the confirm time under the second title.
            if(mWorkStatus == 0) {
                hodler.tvConfirmFinish.setVisibility(View.VISIBLE);
                hodler.tvCreateTimeTitle.setText("分配时间");
                hodler.tvCreateTime.setText(deliveryTime);
            } else {
                hodler.tvConfirmFinish.setVisibility(View.GONE);
                hodler.tvCreateTimeTitle.setText("送达时间");
                hodler.tvCreateTime.setText(confirmCreatetime);
            }
            // All three sheet callbacks pass the int sheet id captured here, not the position, so
            // the host looks the sheet up by id.
            hodler.llCreateUserName.setOnClickListener(view -> {
                mDriverCommonTasksClickLister.callDeliveryGoodUserNamePhone(sheetId);
            });
            hodler.tvLookDetail.setOnClickListener(view -> {
                mDriverCommonTasksClickLister.lookDeliveryTaskDetail(sheetId);
            });
            hodler.tvConfirmFinish.setOnClickListener(view -> {
                mDriverCommonTasksClickLister.deliveryGoodTaskDoneFinish(sheetId);
            });

        } else {
            // Both visibilities are set on every bind, because a holder last used for a type 8 row
            // may be reused for a normal one and the other way round.
            hodler.normalTaskConstraintLayout.setVisibility(View.VISIBLE);
            hodler.errorSheetTaskLayout.setVisibility(View.GONE);
            hodler.txtPostName.setText(bean.getStoreName());
            // For tag 4 this value is overwritten further down with the masked phone number, since
            // that tag reuses the same view for the phone.
            hodler.txtSotreType.setText(StoreBusinessTypeUtils.getType(bean.getStoreBusinessType()));
            hodler.txtDeliveryAddress.setText(bean.getAddress());
            hodler.txtDeliverGoods.setText(bean.getSendAddress());
            // Builds a two-line label from the product unit and count; for example unit u and
            // count 3 give the first prefix followed by "u ", a newline, then the second prefix
            // followed by "3".
            String unitAndCount = "单位：" + bean.getProductUnit() + " \n数量：" + bean.getProductCount();
            hodler.txtAmount.setText(unitAndCount);
            hodler.txtGoodsName.setText(bean.getProductName());

            // Passes the image view, the default_200_200 mipmap, a 10 dp radius converted to
            // pixels through DensityUtils, and the bean's product image value to the shared Glide
            // helper.
            GlideUtils.INSTANCE.setRoundingRadius(
                    mContext,
                    hodler.imgShow,
                    R.mipmap.default_200_200,
                    DensityUtils.dp2px(mContext, 10.0F),
                    bean.getProductImage());

            // The selection image and the button flexbox are mutually exclusive: selection shows
            // only when the status is 7 and picking is switched on, and in every other case the
            // buttons show.
            if (mWorkStatus == 7 && mShowPick) {
                hodler.imgChecked.setVisibility(View.VISIBLE);
                hodler.flexboxLayout.setVisibility(View.GONE);
            } else {
                hodler.imgChecked.setVisibility(View.GONE);
                hodler.flexboxLayout.setVisibility(View.VISIBLE);
            }

            // Both time views are made visible on every bind so a recycled holder cannot leave
            // them hidden.
            hodler.txtTimeTitle.setVisibility(View.VISIBLE);
            hodler.txtTime.setVisibility(View.VISIBLE);
            // Statuses 7 and 0 show the assignment title; when the delivery time is null or empty,
            // TextUtils.isEmpty sends the row to the create time instead, so the field is not left
            // blank.
            if (mWorkStatus == 7 || mWorkStatus == 0) {
                hodler.txtTimeTitle.setText("分配时间");
                if (TextUtils.isEmpty(bean.getDeliveryTime())) {
                    hodler.txtTime.setText(bean.getCreateTime());
                } else {
                    hodler.txtTime.setText(bean.getDeliveryTime());
                }
            } else {
                // All remaining statuses show the delivered title with the confirm time.
                hodler.txtTimeTitle.setText("送达时间");
                hodler.txtTime.setText(bean.getConfirmCreatetime());
            }

            int tag = bean.getDeliverType();

            // The bill-of-materials button appears only for tag 6 outside status 7; for example
            // tag 6 with status 0 shows it, while tag 6 with status 7 hides it.
            if (mWorkStatus != 7 && tag == 6) {
                hodler.txtWuliaoQingDan.setVisibility(View.VISIBLE);
            } else {
                hodler.txtWuliaoQingDan.setVisibility(View.GONE);
            }

            // The icon mirrors the bean's choose flag, so the host must change that flag and
            // rebind the row for the icon to update.
            if (bean.isChoose()) {
                hodler.imgChecked.setImageResource(R.mipmap.icon_checked_bule);
            } else {
                hodler.imgChecked.setImageResource(R.mipmap.icon_checked_gray);
            }
            // Passes the bound position rather than the bean; the same holds for the
            // confirm-delivery click further down.
            hodler.imgChecked.setOnClickListener(v -> mDriverCommonTasksClickLister.choosePickClick(i));
            // Everything from here to the tag checks resets the row to a default state: shared
            // titles, the product list shown, and every type-specific button hidden. The tag
            // branches below only show or relabel what each type needs, so this reset must come
            // first. The memo views are hidden here too, since only types 1 and 6 show them.
            hodler.txtPostNameTitle.setText("商户名称");
            hodler.txtSotreTypeTitle.setVisibility(View.VISIBLE);
            hodler.txtSotreType.setVisibility(View.VISIBLE);
            // This label is set here even though the next lines hide the view; only tag 4 outside
            // status 7 makes it visible again.
            hodler.txtContactUser.setText("联系用户");
            hodler.txtDeliverGoods.setVisibility(View.VISIBLE);
            hodler.txtDeliverGoodsTitle.setVisibility(View.VISIBLE);
            hodler.txtSotreTypeTitle.setText("商户类型");
            hodler.txtPickUp.setVisibility(View.GONE);
            hodler.txtSureGet.setVisibility(View.GONE);
            hodler.txtProudctList.setVisibility(View.VISIBLE);
            hodler.txtZhuoMa.setVisibility(View.GONE);
            hodler.txtCancelList.setVisibility(View.GONE);
            hodler.txtLookDb.setVisibility(View.GONE);
            hodler.txtContactUser.setVisibility(View.GONE);
            hodler.txtSystemTest.setVisibility(View.GONE);
            hodler.txtEndReplenishment.setVisibility(View.GONE);
            hodler.txtBindQcode.setVisibility(View.GONE);
            hodler.txtReplenishmentRecord.setVisibility(View.GONE);
            hodler.txtContainerReplenishment.setVisibility(View.GONE);
            hodler.txtLookTuiHuo.setVisibility(View.GONE);
            hodler.txtRealTime.setVisibility(View.GONE);
            hodler.llProductShow.setVisibility(View.GONE);
            hodler.txtMemoTitle.setVisibility(View.GONE);
            hodler.txtMemo.setVisibility(View.GONE);

            // Installing no-op lambdas replaces any listener these two views had before, so no
            // earlier click action carries over to this row.
            hodler.txtDeliverGoodsTitle.setOnClickListener(view -> {});
            hodler.txtSotreType.setOnClickListener(view -> {});

            // Tags not matched in this chain (for example 7 or 0) keep the default state from the
            // reset, with only the product list button among the type-specific buttons.
            if (tag == 1) {
                hodler.txtMemoTitle.setVisibility(View.VISIBLE);
                hodler.txtMemo.setVisibility(View.VISIBLE);
                hodler.txtMemo.setText(bean.getRemark());

            } else if (tag == 2) {
                // Tag 2 adds the look button, whose click hands the whole bean to
                // lookDbInfoOnClick.
                hodler.txtLookDb.setVisibility(View.VISIBLE);
            } else if (tag == 4) {
                // Tag 4 swaps the product list button for the inline product row and relabels the
                // two title views; the contact button replaces pick-up unless the status is 7.
                hodler.txtProudctList.setVisibility(View.GONE);
                if (mWorkStatus == 7) {
                    hodler.txtPickUp.setVisibility(View.VISIBLE);
                    hodler.txtContactUser.setVisibility(View.GONE);
                } else {
                    hodler.txtContactUser.setVisibility(View.VISIBLE);
                    hodler.txtPickUp.setVisibility(View.GONE);
                }

                hodler.llProductShow.setVisibility(View.VISIBLE);

                hodler.txtPostNameTitle.setText("收货人");
                hodler.txtSotreTypeTitle.setText("手机号码");

                // The send address and its title are hidden, because the store type row above now
                // carries the phone number.
                hodler.txtDeliverGoods.setVisibility(View.GONE);
                hodler.txtDeliverGoodsTitle.setVisibility(View.GONE);


                // The raw phone goes through PhoneUtils.encryptionPhone for display, while the
                // contact button's click passes the unmasked bean phone to tellPhoneClick.
                hodler.txtSotreType.setText(PhoneUtils.encryptionPhone(bean.getPhone()));

            } else if (tag == 3) {
                // Tag 3 always gets the test, cancel list and record buttons; the three hides
                // repeat the reset and keep this branch's outcome the same even if that reset
                // changes.
                hodler.txtContactUser.setVisibility(View.GONE);
                hodler.txtLookDb.setVisibility(View.GONE);
                hodler.txtSureGet.setVisibility(View.GONE);
                hodler.txtSystemTest.setVisibility(View.VISIBLE);
                hodler.txtCancelList.setVisibility(View.VISIBLE);
                hodler.txtReplenishmentRecord.setVisibility(View.VISIBLE);

                // A replenishment status of 1 leaves only the return history button; any other
                // value shows the four replenishment buttons, and return history appears only when
                // isHaveReturnGoods is 1.
                if (bean.getReplenishmentStatus() == 1) {
                    hodler.txtBindQcode.setVisibility(View.GONE);
                    hodler.txtContainerReplenishment.setVisibility(View.GONE);
                    hodler.txtEndReplenishment.setVisibility(View.GONE);
                    hodler.txtRealTime.setVisibility(View.GONE);
                    hodler.txtLookTuiHuo.setVisibility(View.VISIBLE);
                } else {
                    hodler.txtBindQcode.setVisibility(View.VISIBLE);
                    hodler.txtContainerReplenishment.setVisibility(View.VISIBLE);
                    hodler.txtEndReplenishment.setVisibility(View.VISIBLE);
                    hodler.txtRealTime.setVisibility(View.VISIBLE);

                    if (bean.getIsHaveReturnGoods() == 1) {
                        hodler.txtLookTuiHuo.setVisibility(View.VISIBLE);
                    } else {
                        hodler.txtLookTuiHuo.setVisibility(View.GONE);
                    }
                }
            } else if (tag == 5) {
                // Tag 5 only hides the product list button and keeps everything else at the reset
                // defaults.
                hodler.txtProudctList.setVisibility(View.GONE);
            } else if (tag == 6) {
                // Tag 6 hides the product list and shows the remark, matching tag 1 for the memo.
                hodler.txtProudctList.setVisibility(View.GONE);
                hodler.txtMemoTitle.setVisibility(View.VISIBLE);
                hodler.txtMemo.setVisibility(View.VISIBLE);
                hodler.txtMemo.setText(bean.getRemark());
            }


            // Runs after the tag chain so it can re-show the button the reset hid; it needs a
            // status other than 7, a tag other than 3 and a bean status other than 1, so for
            // example tag 2 with status 0 and bean status 0 shows it, while tag 3 never does.
            if (mWorkStatus != 7 && tag != 3 && 1 != bean.getStatus()) {
                hodler.txtSureGet.setVisibility(View.VISIBLE);
                hodler.txtSureGet.setBackgroundResource(R.drawable.btn_shape_theme_21);
                hodler.txtSureGet.setText("确认送达");
            }

            hodler.txtSureGet.setOnClickListener(v -> mDriverCommonTasksClickLister.confirmDeliveryOnClick(i));

            // Decided after the tag chain and for every tag, so the table code button depends only
            // on whether the related table QR order is null or empty.
            if (!TextUtils.isEmpty(bean.getRelatedTableQrOrder())) {
                hodler.txtZhuoMa.setVisibility(View.VISIBLE);
            } else {
                hodler.txtZhuoMa.setVisibility(View.GONE);
            }
            // Listeners are attached even to views left GONE; a view with GONE visibility receives
            // no touches, so only the visible buttons ever fire.
            hodler.txtContactUser.setOnClickListener(view -> mDriverCommonTasksClickLister.tellPhoneClick(bean.getPhone()));
            hodler.txtPickUp.setOnClickListener(view -> {
                mDriverCommonTasksClickLister.pickUpClick(bean);
            });

            hodler.txtLookDb.setOnClickListener(view -> mDriverCommonTasksClickLister.lookDbInfoOnClick(bean));
            // Opens the table code list, handing over the bean's sysNo under PD_STORE_NO_TAG.
            hodler.txtZhuoMa.setOnClickListener(view -> {
                Bundle b = new Bundle();
                b.putString("PD_STORE_NO_TAG", bean.getSysNo());
                Intent intent = new Intent(mContext, DriverTableCodeListActivity.class);
                intent.putExtras(b);
                mContext.startActivity(intent);
            });
            // Opens the product list for this task's order code, passed under ORDER_CODE.
            hodler.txtProudctList.setOnClickListener(view -> {
                Bundle b = new Bundle();
                b.putString("ORDER_CODE", bean.getOrderCode());
                Intent intent = new Intent(mContext, DriverProductListActivity.class);
                intent.putExtras(b);
                mContext.startActivity(intent);
            });

            // Passes both the store sysNo and the task sysNo, under separate keys, to the grid
            // cabinet selection screen.
            hodler.txtBindQcode.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, SelectGridCabinetActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("STORE_SYS_NO_TAG", bean.getStoreSysNo());
                bundle.putString("STORE_DRIVER_WORK_ID", bean.getSysNo());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });

            // Starting and ending replenishment both go back to the host with the full bean rather
            // than opening a screen here.
            hodler.txtContainerReplenishment.setOnClickListener(view -> mDriverCommonTasksClickLister.replenishmentOnClick(bean));
            // The record screen receives the task sysNo under SYS_NO_TAG, a different key from the
            // one the other replenishment screens use.
            hodler.txtReplenishmentRecord.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ReplenishmentRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SYS_NO_TAG", bean.getSysNo());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            hodler.txtEndReplenishment.setOnClickListener(view -> mDriverCommonTasksClickLister.endReplenishmentOnClick(bean));
            // The return history and system test screens both take only the task sysNo under
            // STORE_DRIVER_WORK_ID.
            hodler.txtLookTuiHuo.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ReturnProductHistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("STORE_DRIVER_WORK_ID", bean.getSysNo());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            hodler.txtSystemTest.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, TestSystemActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("STORE_DRIVER_WORK_ID", bean.getSysNo());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            // Reuses the container selection screen, adding an IS_GO_TO_STOCK extra whose value
            // equals its key next to the store and task ids.
            hodler.txtRealTime.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, SelectContainerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("STORE_SYS_NO_TAG", bean.getStoreSysNo());
                bundle.putString("STORE_DRIVER_WORK_ID", bean.getSysNo());
                bundle.putString("IS_GO_TO_STOCK", "IS_GO_TO_STOCK");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            // Puts the same task sysNo under two keys, SYSNO_TAG and STORE_DRIVER_WORK_ID, for the
            // pick-up list screen.
            hodler.txtCancelList.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("SYSNO_TAG", bean.getSysNo());
                bundle.putString("STORE_DRIVER_WORK_ID", bean.getSysNo());
                Intent intent = new Intent(mContext, PickUpListActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            // Opens the bill of materials for this task, keyed by the bean's sysNo.
            hodler.txtWuliaoQingDan.setOnClickListener(view -> {
                Bundle b = new Bundle();
                b.putString("STORE_DRIVER_WORK_ID", bean.getSysNo());
                Intent intent = new Intent(mContext, BillOfMaterialsActivity.class);
                intent.putExtras(b);
                mContext.startActivity(intent);
            });
        }
    }


    /**
     * Rebinds every row, because the pick flag changes the selection image and button visibility
     * in each row at once.
     */
    public void setShowPick(boolean showPick) {
        mShowPick = showPick;
        notifyDataSetChanged();
    }

    /**
     * Reads the live size of the shared list, so an empty list yields zero rows and no binding at
     * all.
     */
    @Override
    public int getItemCount() {
        return mTaskListBeanList.size();
    }

    /**
     * Looks up every view of both the sheet block and the normal block once per holder, so binding
     * only sets text, visibility and listeners.
     */
    private static class DriverInstallationTasksViewHodler extends RecyclerView.ViewHolder {
        //商户名称
        private final TextView txtPostName;
        //商户字段
        private final TextView txtPostNameTitle;
        //商户类型字段
        private final TextView txtSotreTypeTitle;
        //商户类型参数
        private final TextView txtSotreType;


        //备注。
        private final TextView txtMemo;

        /**
         * Title for the remark; shown together with txtMemo only for tags 1 and 6.
         */
        private final TextView txtMemoTitle;

        //收货地址
        private final TextView txtDeliveryAddress;


        //确认送达
        private final TextView txtSureGet;
        //商品列表
        private final TextView txtProudctList;
        //查看卓码
        private final TextView txtZhuoMa;

        //系统自测
        private final TextView txtSystemTest;
        //终止补货
        private final TextView txtEndReplenishment;
        /**
         * Shown for tag 3 when the replenishment status is not 1; opens the grid cabinet selection
         * screen.
         */
        private final TextView txtBindQcode;
        //补货容器回补记录
        private final TextView txtReplenishmentRecord;
        //现场回补
        private final TextView txtContainerReplenishment;
        //查看退货清单
        private final TextView txtLookTuiHuo;
        //实时数据
        private final TextView txtRealTime;


        /**
         * Shown for every tag 3 row; opens the pick-up list screen.
         */
        private final TextView txtCancelList;

        //联系用户
        private final TextView txtContactUser;
        //查看
        private final TextView txtLookDb;
        /**
         * Holds the normal block's buttons and is hidden whenever the selection image is shown.
         */
        private final FlexboxLayout flexboxLayout;
        private final ImageView imgChecked;

        /**
         * Inline product row with image, name and unit/count; visible only for tag 4.
         */
        private final LinearLayout llProductShow;

        private final ImageView imgShow;
        private final TextView txtGoodsName;
        private final TextView txtAmount;
        private final TextView txtDeliverGoods;
        private final TextView txtDeliverGoodsTitle;
        private final TextView txtPickUp;

        /**
         * Title and value of the time line; the title switches between the assignment and
         * delivered labels by work status.
         */
        private final TextView txtTimeTitle;
        private final TextView txtTime;

        /**
         * Shown only for tag 6 rows when the status is not 7.
         */
        private final TextView txtWuliaoQingDan;

        /**
         * Root of the normal block; hidden for type 8 rows, which use errorSheetTaskLayout
         * instead.
         */
        private final ConstraintLayout normalTaskConstraintLayout;
        private final LinearLayout errorSheetTaskLayout;

        /**
         * Clicking it asks the host to call the sheet creator for the sheet id.
         */
        private final LinearLayout llCreateUserName;
        private final TextView tvDeliveryType;
        private final TextView tvStoreName;
        private final TextView tvAddress;
        private final TextView tvCreateUserName;
        private final TextView tvCreateTime;
        private final TextView tvCreateTimeTitle;
        private final TextView tvLookDetail;
        /**
         * Visible only when the work status is 0 and reports completion of the sheet through
         * deliveryGoodTaskDoneFinish.
         */
        private final TextView tvConfirmFinish;

        /**
         * Every field is final and assigned here from the inflated row.
         */
        private DriverInstallationTasksViewHodler(@NonNull View itemView) {
            super(itemView);
            txtPostName = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_name);
            txtPostNameTitle = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_name_title);
            txtSotreTypeTitle = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_type_title);

            txtSotreType = itemView.findViewById(R.id.txt_list_driver_delivery_child_type_are);

            txtMemo = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_sale_delivery_meno);
            txtMemoTitle = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_sale_delivery_meno_title);

            txtDeliveryAddress = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_sale_delivery_address);
            txtSureGet = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_sure_get);
            txtProudctList = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_prodct_list);
            txtZhuoMa = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_zuoma_qigndan);

            txtSystemTest = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_system_test);
            txtEndReplenishment = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_end_replenishment);
            txtBindQcode = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_bind_qocde);
            txtReplenishmentRecord = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_replenishment_record);
            txtContainerReplenishment = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_container_replenishment);
            txtLookTuiHuo = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_container_loock_tuihuo);
            txtRealTime = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_look_real_time);

            txtCancelList = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_cancel_list);

            txtContactUser = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_contact_user);
            txtLookDb = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_look_db);

            flexboxLayout = itemView.findViewById(R.id.ll_list_item_goods_details_safeguard_list);
            imgChecked = itemView.findViewById(R.id.img_list_driver_delivery_child_tasks_show);
            llProductShow = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_line_goods);
            imgShow = itemView.findViewById(R.id.img_list_item_product_list_goods);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_product_list_goods_name);
            txtAmount = itemView.findViewById(R.id.txt_list_item_product_list_goods_amount);
            txtDeliverGoods = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_deliver_goods);
            txtDeliverGoodsTitle = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_deliver_goods_title);

            txtPickUp = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_pick_up);

            txtTimeTitle = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_deliver_time_title);
            txtTime = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_deliver_time);

            txtWuliaoQingDan = itemView.findViewById(R.id.txt_list_driver_delivery_child_tasks_wuliao_qindan);
            normalTaskConstraintLayout = itemView.findViewById(R.id.normalTaskLayout);
            errorSheetTaskLayout = itemView.findViewById(R.id.errorSheetTaskLayout);
            llCreateUserName = itemView.findViewById(R.id.ll_create_user_name);
            tvDeliveryType = itemView.findViewById(R.id.tv_delivery_type);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvCreateUserName = itemView.findViewById(R.id.tv_create_user_name);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvCreateTimeTitle = itemView.findViewById(R.id.tv_create_time_title);
            tvLookDetail = itemView.findViewById(R.id.tv_look_detail);
            tvConfirmFinish = itemView.findViewById(R.id.tv_confirmFinish);
        }
    }

    /**
     * Implemented by the host; the callbacks take either a row position, a whole bean, a phone
     * string, or a sheet id for type 8 rows.
     */
    public interface DriverCommonTasksClickLister {
        /**
         * Receives the bound position of the row whose selection image was tapped.
         */
        void choosePickClick(int i);

        void lookDbInfoOnClick(TaskListBean bean);

        void tellPhoneClick(String phone);

        void pickUpClick(TaskListBean bean);

        /**
         * Receives the bound position of the row whose confirm-delivery button was tapped.
         */
        void confirmDeliveryOnClick(int i);

        void replenishmentOnClick(TaskListBean bean);

        void endReplenishmentOnClick(TaskListBean bean);

        /**
         * These three take the sheet id of a type 8 row instead of a position or bean.
         */
        void lookDeliveryTaskDetail(int sheetId);
        void deliveryGoodTaskDoneFinish(int sheetId);
        void callDeliveryGoodUserNamePhone(int sheetId);
    }
}
