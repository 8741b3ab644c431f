/*
 * Shows a list of employee rating entries, each row either as a read-only summary of name, score
 * and comment or as an editor for them, chosen once for the whole list by the constructor flag. In
 * editor mode, tapping the score field opens a numeric input dialog. A whole number from 0 to 10
 * is written back into that row's bean, and every row is then rebound. Comment text is copied into
 * the bean on every change by a watcher that each holder keeps and swaps on rebinding. The beans
 * in the caller's list are changed in place, so anyone holding that list sees the edits.
 */
package com.seldenix.space.zh.adapter.operate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v2.InputDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.bean.operate.EmployeesRatedBean;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 对员工评分
 */
public class EmployeesRatedAdapter extends RecyclerView.Adapter<EmployeesRatedAdapter.ViewHolder> {

    private List<EmployeesRatedBean> promotionListBeanList;
    private Context ctx;
    private IButtonClick iButtonClick;
    /**
     * Set only in the constructor, so every row shows the same one of the two blocks.
     */
    private boolean isShowList = false;//是否显示详情列表，true显示详情列表，false显示编辑界面


    public EmployeesRatedAdapter(Context ctx, IButtonClick iButtonClick, List<EmployeesRatedBean> promotionListBeanList, boolean isShowList) {
        this.promotionListBeanList = promotionListBeanList;
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
        this.isShowList = isShowList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employees_rated, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EmployeesRatedBean data = promotionListBeanList.get(position);

        // Only the read-only TextViews are filled here; the editor fields below are filled in both
        // modes, even when their block is hidden.
        if (isShowList) {//显示给员工评分信息界面
            holder.lin_show_list.setVisibility(View.VISIBLE);
            holder.lin_editor.setVisibility(View.GONE);
            holder.tv_name.setText(data.getUsername());
            holder.tv_rate.setText(data.getScore());
            holder.tv_cause.setText(data.getComment());
        } else {//显示给员工评分编辑界面
            holder.lin_show_list.setVisibility(View.GONE);
            holder.lin_editor.setVisibility(View.VISIBLE);
        }

        //员工姓名
        String username = data.getUsername();
        // The explicit empty text matters because a recycled holder would otherwise keep the
        // previous row's name.
        if (!StringUtils.isEmpty(username)) {
            holder.tv_person_name.setText(username);
        } else {
            holder.tv_person_name.setText("");
        }

        //Score评分
        String score = data.getScore();
        if (!StringUtils.isEmpty(score)) {
            holder.et_rate.setText(score);
        } else {
            holder.et_rate.setText("");
        }

        //comment评价原因
        if (holder.causeWatcher != null) {
            // Detached before setText, otherwise filling this row would fire the previous row's
            // watcher and copy this row's comment into the bean at the old position.
            holder.et_cause.removeTextChangedListener(holder.causeWatcher);
        }
        String comment = data.getComment();
        if (!StringUtils.isEmpty(comment)) {
            holder.et_cause.setText(comment);
        } else {
            holder.et_cause.setText("");
        }

        //评分
        holder.et_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputInfo inputInfo = new InputInfo();
                inputInfo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 统一设置输入格式
                // Two characters cap the input before the range check: for example, "7" is stored
                // as 7 and "10" as 10, while "12" fits the length but fails the 0–10 check.
                inputInfo.setMAX_LENGTH(2);//限制输入长度为2

                InputDialog.build(ctx,
                        "请输入分数",
                        "",
                        "确定",
                        new InputDialogOkButtonClickListener() {
                            @Override
                            public void onClick(Dialog dialog, String inputText) {
                                // Empty input leaves the dialog open with a warning toast; any
                                // other input closes it before parsing, so a rejected value must
                                // be re-entered from a fresh dialog.
                                if (!StringUtils.isEmpty(inputText)) {
                                    dialog.dismiss();

                                    // parseInt accepts only whole numbers, so an input holding a
                                    // decimal point is rejected with a message even though the
                                    // input type allows one.
                                    int num;
                                    try {
                                        num = Integer.parseInt(inputText);//输入的分数
                                    } catch (NumberFormatException e) {
                                        MessageDialog.show(ctx, "", "\n请输入整数分数");
                                        return;
                                    }

                                    int maxGradingScore = 10;//整型，最高允许评分

                                    if (num >= 0 && num <= maxGradingScore) {

                                        // Uses the position captured when this row was bound; the
                                        // bean is updated in place and set() stores the same
                                        // object back.
                                        EmployeesRatedBean data = promotionListBeanList.get(position);
                                        data.setScore(num + "");
                                        promotionListBeanList.set(position, data);
                                        // Rebinding every row is what puts the new score into
                                        // et_rate, since the field's text is only ever set in
                                        // onBindViewHolder.
                                        notifyDataSetChanged();

                                    } else {
                                        //输入的分数不在可输入分数范围内
                                        MessageDialog.show(ctx, "", "\n最高评分为" + maxGradingScore + "分");
                                    }

                                } else {
                                    Toasty.warning(ctx, "请输入分数！").show();
                                }
                            }
                        },
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setInputInfo(inputInfo).showDialog();

            }
        });

        //评价原因
        holder.causeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text exactly as typed, with no trimming, on every keystroke.
                String searchText = s.toString();

                EmployeesRatedBean data = promotionListBeanList.get(position);
                data.setComment(searchText);
                promotionListBeanList.set(position, data);
            }
        };
        // Attached only after the comment text is set above, so filling the field does not write
        // back into the bean.
        holder.et_cause.addTextChangedListener(holder.causeWatcher);

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is read directly with no null check.
        return promotionListBeanList.size();
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface IButtonClick {
        void ryClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lin_editor, lin_show_list;
        private TextView tv_person_name, tv_name, tv_limit;
        private TextView tv_rate, tv_cause;
        private EditText et_rate, et_cause;
        /**
         * The watcher currently attached to et_cause, kept so the next bind can remove it before
         * setting new text.
         */
        private TextWatcher causeWatcher;


        public ViewHolder(View view) {
            super(view);

            lin_editor = view.findViewById(R.id.lin_editor);
            tv_person_name = view.findViewById(R.id.tv_person_name);
            et_rate = view.findViewById(R.id.et_rate);
            et_cause = view.findViewById(R.id.et_cause);
            tv_limit = view.findViewById(R.id.tv_limit);


            lin_show_list = view.findViewById(R.id.lin_show_list);
            tv_name = view.findViewById(R.id.tv_name);
            tv_rate = view.findViewById(R.id.tv_rate);
            // tv_name, tv_rate and tv_cause in the detail block are filled by onBindViewHolder
            // when the detail block is shown.
            tv_cause = view.findViewById(R.id.tv_cause);

        }
    }
}
