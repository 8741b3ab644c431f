/*
 * Backs a RecyclerView of table entries that works in two modes chosen by operateType: 1 (batch
 * add) shows a delete button on each row, and 2 (batch manage) shows either a drag handle or a
 * check area, depending on isEdit. The adapter keeps the caller's list by reference. Renames,
 * check toggles, drag swaps and removals all change that same list, so the host sees every change.
 * The host reacts through ButtonInterface callbacks for delete, drag start and recounting checked
 * rows. Row moves and removals arrive through ItemTouchMoveListener, which keeps the list and the
 * views in step.
 */
package com.seldenix.space.zh.adapter.intelligentordering.tablemanager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.v2.InputDialog;
import com.seldenix.space.zh.bean.intelligentordering.tablemanager.AddTableBean;
import com.seldenix.space.zh.interfaces.ItemTouchMoveListener;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 批量新增桌位的适配器
 */
public class AddTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchMoveListener {

    final Context contexts;
    /**
     * Shared with the caller rather than copied, and every row action writes into it.
     */
    final List<AddTableBean> addTableBeanList;
    /**
     * Read only while binding, so changing it affects rows as they are bound again.
     */
    private boolean isEdit = false;
    private ButtonInterface buttonInterface;
    /**
     * Fixed at construction; selects which controls each row shows and which callbacks may fire.
     */
    private int operateType = 1; //1：批量新增   2：批量管理
    public AddTableAdapter(Context context, List<AddTableBean> addTableBeanList, ButtonInterface buttonInterface, int operateType) {
        this.addTableBeanList = addTableBeanList;
        this.contexts = context;
        this.buttonInterface = buttonInterface;
        this.operateType = operateType;
    }

    /**
     * Sets only the flag and does not notify, so rows already on screen keep their controls until
     * the caller asks the adapter to rebind them.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the layout params come from the
        // RecyclerView and the RecyclerView does the attaching.
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_add_table, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AccountDetailViewHolder holder = (AccountDetailViewHolder) viewHolder;
        AddTableBean addTableBean = addTableBeanList.get(position);

        //桌名称
        String tableName = addTableBean.getTableName();
        // Clears the field for a null or empty name, so a recycled holder does not keep the
        // previous row's text.
        if (!StringUtils.isEmpty(tableName)) {
            holder.et_table_name.setText(tableName);
        } else {
            holder.et_table_name.setText("");
        }

        //删除桌位
        holder.btn_delete.setOnClickListener(view -> {
            // Deletion goes to the host only in batch-add mode. In batch-manage mode the button is
            // hidden and a click does nothing.
            if (buttonInterface != null) {
                if (operateType == 1) {
                    buttonInterface.deleteTable(position);
                }
            }
        });

        //修改桌位名称
        holder.et_table_name.setOnClickListener(view -> {
            // Tapping the name field opens an input dialog that starts empty and does not show the
            // current name. Only non-empty text is accepted.
            InputDialog inputDialog = InputDialog.build(contexts, "输入桌位名称", "", "确定", new InputDialogOkButtonClickListener() {
                @Override
                public void onClick(Dialog dialog, String inputText) {
                    if (!StringUtils.isEmpty(inputText)) {
                        dialog.dismiss();
                        InputMethodManager imm = (InputMethodManager) contexts.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Closes the soft keyboard that the dialog's input field opened.
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        //修改
                        int currentPosition = holder.getAdapterPosition();
                        // The position is read again at confirm time because rows may have moved
                        // or been removed since binding. A detached holder reports NO_POSITION,
                        // and the edit is then dropped.
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        AddTableBean tableBean = addTableBeanList.get(currentPosition);
                        tableBean.setTableName(inputText);
                        // The sort value becomes the row's current index. For example, renaming
                        // the third row stores sort 2.
                        tableBean.setSort(currentPosition);
                        addTableBeanList.set(currentPosition,tableBean);
                        // Rebinds the row so the field shows the new name.
                        notifyItemChanged(currentPosition);
                    } else {
                        // On empty input the dialog stays open and only a warning toast appears.
                        Toasty.warning(contexts, "请输入桌位名称！").show();
                    }
                }
            }, "取消", (dialogInterface, i) -> {
                // Cancel dismisses the dialog and hides the keyboard without changing the row.
                dialogInterface.dismiss();
                InputMethodManager imm = (InputMethodManager) contexts.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            });
            inputDialog.showDialog();
            // Makes the dialog's input field focusable and focused, so the user can type at once.
            inputDialog.getTxtInput().setFocusableInTouchMode(true);
            inputDialog.getTxtInput().setFocusable(true);
            inputDialog.getTxtInput().requestFocus();
        });

        // Rows in batch-add mode show only the delete button.
        if (operateType == 1) {
            holder.btn_delete.setVisibility(View.VISIBLE);
            holder.ib_sort.setVisibility(View.GONE);
            holder.rl_check.setVisibility(View.GONE);
        } else if (operateType == 2) {
            //批量管理
            holder.btn_delete.setVisibility(View.GONE);
            holder.ib_sort.setVisibility(View.VISIBLE);
            //判断是不是编辑状态
            if (!isEdit) {
                // In batch manage, the drag handle and the check area replace each other. Outside
                // edit mode the handle shows; in edit mode the check area shows.
                holder.rl_check.setVisibility(View.GONE);
                holder.ib_sort.setVisibility(View.VISIBLE);
            } else {
                holder.rl_check.setVisibility(View.VISIBLE);
                holder.ib_sort.setVisibility(View.GONE);
            }
        }

        //长按移动
        holder.ib_sort.setOnTouchListener((view, motionEvent) -> {
            // Fires on every touch event the handle receives, not only on press, and calls
            // startSort only in batch-manage mode. It returns false so the event is not consumed.
            if (operateType == 2) {
                if (buttonInterface != null) {
                    buttonInterface.startSort(holder);
                }
            }
            return false;
        });

        boolean check = addTableBean.isCheck();
        // Restores the check state from the bean, so a recycled holder does not show another row's
        // check.
        holder.cb_check.setChecked(check);
        holder.btn_check.setOnClickListener(view -> {
            // Flips the checkbox and the bean together, so the display and the data stay the same.
            if (holder.cb_check.isChecked()) {
                holder.cb_check.setChecked(false);
                addTableBean.setCheck(false);
            } else {
                holder.cb_check.setChecked(true);
                addTableBean.setCheck(true);
            }
            // Writes the bean back at the position captured when the row was bound.
            addTableBeanList.set(position,addTableBean);
            //去统计一下
            if (buttonInterface != null) {
                // Lets the host recount the checked rows after each toggle.
                buttonInterface.startTotal();
            }
        });
        // Tags the row view with the position it was bound at.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return addTableBeanList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries and moves the view. A drag over several rows arrives as a series
        // of single swaps. The sort fields of the beans are not renumbered here.
        Collections.swap(addTableBeanList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean onItemRemove(int position) {
        // Later entries shift down by one. notifyItemRemoved animates the gap without rebinding
        // the other rows.
        addTableBeanList.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    /**
     * Holds the views of one row. The drag-handle and check views are private, so only this
     * adapter reaches them.
     */
    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        // 桌位名称
        public final EditText et_table_name;
        // 删除桌位
        public final TextView btn_delete;
        // 排序
        private final ImageButton ib_sort;
        //批量管理
        private final CheckBox cb_check;
        private final Button btn_check;
        private final RelativeLayout rl_check;

        public AccountDetailViewHolder(View itemView) {
            super(itemView);
            et_table_name = itemView.findViewById(R.id.et_table_name);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            ib_sort = itemView.findViewById(R.id.ib_sort);
            cb_check = itemView.findViewById(R.id.cb_check);
            btn_check = itemView.findViewById(R.id.btn_check);
            rl_check = itemView.findViewById(R.id.rl_check);
        }
    }

    /**
     * Callbacks from the rows to the host. The adapter skips each call while buttonInterface is
     * null.
     */
    public interface ButtonInterface {
        /**
         * 删除桌位
         *
         * @param position
         */
        void deleteTable(int position);

        /**
         * 点击获取焦点
         *
         * @param position
         */
        void switchingFocus(int position);

        /**
         * 开始排序
         *
         * @param holder
         */
        void startSort(AccountDetailViewHolder holder);

        /**
         * 开始统计
         */
        void startTotal();
    }

    /**
     * Replaces the callback given to the constructor. Listeners set during binding read the field
     * when they fire, so they use the new one.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
