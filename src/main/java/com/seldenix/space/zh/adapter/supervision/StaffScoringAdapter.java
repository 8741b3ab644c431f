/*
 * Shows a list of staff to be scored, either as a read-only summary or as an editable form,
 * depending on the flag passed to the constructor. Each bound row reads one ScoredBean. A number
 * dialog writes the score back into the same list object the caller passed in and then rebinds all
 * rows. A TextWatcher writes the comment back live. The caller can therefore read scores and
 * comments straight from its own list once editing is done.
 */
package com.seldenix.space.zh.adapter.supervision;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v2.InputDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.bean.supervision.ScoredBean;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 员工评分适配器
 */
public class StaffScoringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the toast and both dialogs opened from the score field, not for inflation.
     */
    private final Context mContext;
    /**
     * Shared with the caller and changed in place by the score dialog and the comment watcher.
     */
    private final List<ScoredBean> mScoredBean;
    /**
     * True shows the read-only lin_show_list group for every row; false shows the lin_editor group
     * instead.
     */
    private boolean isShowList = false;

    public StaffScoringAdapter(Context context, List<ScoredBean> scoredBean , boolean isShowList) {
        this.mContext = context ;
        this.mScoredBean = scoredBean ;
        this.isShowList = isShowList ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employees_rated, parent, false);
        return new StaffScoringViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StaffScoringViewHodler hodler = (StaffScoringViewHodler) holder;
        ScoredBean itemBean = mScoredBean.get(position);

        if (isShowList){
            hodler.lin_show_list.setVisibility(View.VISIBLE);
            hodler.lin_editor.setVisibility(View.GONE);
        }else {
            hodler.lin_show_list.setVisibility(View.GONE);
            hodler.lin_editor.setVisibility(View.VISIBLE);
        }

        // The empty branches clear the view explicitly so a recycled row never keeps the previous
        // row's text.
        String personName = itemBean.getCustomerName();
        if (!StringUtils.isEmpty(personName)){
            hodler.tv_person_name.setText(personName);
        }else {
            hodler.tv_person_name.setText("");
        }

        String rate = itemBean.getScore();
        if (!StringUtils.isEmpty(rate)){
            hodler.et_rate.setText(rate);
        }else {
            hodler.et_rate.setText("");
        }

        // Only 1 selects "站长:". Any other value, including 0, selects "促销员:", and both title views
        // get the same prefix.
        int isManager = itemBean.getIsManager();
        String groupName ;
        if (isManager == 1) {
            groupName = "站长:" ;
        }else {
            groupName = "促销员:" ;
        }
        // Replaces the customer name set a few lines above, so the editor row ends up showing
        // getUsername().
        hodler.tv_person_name.setText(itemBean.getUsername());
        hodler.tvRecoderNameTile.setText(groupName);
        hodler.tvNameTile.setText(groupName);

        // Built from the raw score string, so an empty score shows just "分" and "8" shows "8分".
        String score = rate + "分" ;
        hodler.tv_rate.setText(score);

        // The watcher must come off before setText. Otherwise, on a recycled holder, setting this
        // row's comment would fire the previous row's watcher and copy the text into the other
        // row's bean.
        if (hodler.causeWatcher != null) {
            hodler.et_cause.removeTextChangedListener(hodler.causeWatcher);
        }
        String comment = itemBean.getComment();
        if (!StringUtils.isEmpty(comment)){
            hodler.et_cause.setText(comment);
        }else {
            hodler.et_cause.setText("");
        }
        hodler.tv_name.setText(itemBean.getCustomerName());
        hodler.tv_cause.setText(itemBean.getComment());

        // The lambdas below index the list with this bind-time position. notifyDataSetChanged
        // after each score change rebinds every row and refreshes it.
        int pos = position ;

        //评分
        hodler.et_rate.setOnClickListener(view -> {

            Context context = mContext;
            InputInfo inputInfo = new InputInfo();
            inputInfo .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) ;
            // Two characters at most, so "10" can be typed but a three-digit value cannot.
            inputInfo .setMAX_LENGTH(2) ;
            InputDialog inputDialog = InputDialog.build(context, "请输入分数", "", "确定", (Dialog dialog, String inputStr) -> {

                    if (StringUtils.isEmpty(inputStr)){
                        Toasty .warning(mContext ,"请输入分数！") .show() ;
                        return ;
                    }
                    // The dialog closes before the range check, so an out-of-range entry ends with
                    // the message dialog rather than the input dialog.
                    dialog.dismiss();
                    int numUse = Integer.parseInt(inputStr) ;
                    // Accepts 0 to 10 inclusive. For example, "7" passes and is stored as "7",
                    // while "11" is rejected with the maximum-score message.
                    if (numUse < 0 || numUse > 10 ){
                          MessageDialog.show(mContext,"","\n" + "最高评分为" + 10 + "分");
                        return ;
                    }
                    ScoredBean item = mScoredBean.get(pos);
                    item.setScore(""+numUse);
                    mScoredBean.set(pos ,item);
                    // Rebinds every row, so et_rate and tv_rate pick up the new value from the
                    // bean.
                    notifyDataSetChanged();

            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setInputInfo(inputInfo) ;
            inputDialog .showDialog();
            // Runs after showDialog and sets the visible input field to plain numbers, without the
            // decimal flag set on InputInfo.
            inputDialog .getTxtInput() .setInputType(InputType.TYPE_CLASS_NUMBER);
        });

        //原因
        hodler.causeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Stores every edit into the bean at pos and updates the counter. A 15-character
            // comment shows "15/200".
            @Override
            public void afterTextChanged(Editable s) {
                CharSequence data = s ;
                String dataS = data.toString();
                ScoredBean itemBean1 = mScoredBean.get(pos);
                itemBean1 .setComment(dataS);
                mScoredBean .set(pos ,itemBean1);
                String strCalculate = s.length() + "/200";
                hodler.tv_limit.setText(strCalculate);
            }
        };
        // Attached only after the comment text is set, so binding itself never writes to the list.
        hodler.et_cause.addTextChangedListener(hodler.causeWatcher);
        // Sets the counter for the text just bound, because the watcher has not fired for it.
        hodler.tv_limit.setText(hodler.et_cause.length() + "/200");

        holder.itemView .setTag(position);
    }

    @Override
    public int getItemCount() {
        return mScoredBean.size();
    }

    /**
     * Holds two view groups in one layout. lin_editor has the editable fields, and lin_show_list
     * has the read-only labels. The binder shows only one group.
     */
    private static class StaffScoringViewHodler extends RecyclerView.ViewHolder {

         private LinearLayout lin_editor ;
         private TextView tv_person_name;
         private EditText et_rate;
         private EditText et_cause ;
         private TextView tv_limit ;
         /**
          * Kept per holder so the next bind can detach it before reusing the row.
          */
         private TextWatcher causeWatcher ;

        private LinearLayout lin_show_list ;
        private TextView tvNameTile ;
        private TextView tv_name ;
        private TextView tvRecoderNameTile ;
        private TextView tv_rate;
        private TextView tv_cause;

        public StaffScoringViewHodler(@NonNull View itemView) {
            super(itemView);
            lin_editor = itemView .findViewById(R.id.lin_editor);
            tv_person_name = itemView .findViewById(R.id.tv_person_name);
            et_rate = itemView .findViewById(R.id.et_rate);
            et_cause = itemView .findViewById(R.id.et_cause);
            tv_limit = itemView .findViewById(R.id.tv_limit);

            lin_show_list = itemView .findViewById(R.id.lin_show_list);
            tv_name = itemView .findViewById(R.id.tv_name);
            tv_rate = itemView .findViewById(R.id.tv_rate);
            tv_cause = itemView .findViewById(R.id.tv_cause);
            tvNameTile = itemView .findViewById(R.id.txt_person_name_title_shows);
            tvRecoderNameTile = itemView .findViewById(R.id.tv_name_name_title) ;
        }

    }

}
