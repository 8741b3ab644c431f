/*
 * Binds an editable list of properties into a RecyclerView. Each row has a name field, a flow of
 * tag chips and an input for new tag values. Edits go straight into the caller's propertyBeanList:
 * the name is written back when its field loses focus, tag values are added through addLabel on
 * IME Done or on focus loss, and chips or whole rows are removed from a close icon or a
 * confirmation dialog. After each list change the adapter notifies RecyclerView so the row rebinds
 * from the list. Touching a row hides the keyboard, makes the hidden et_focus field focusable and
 * reports the row to ButtonInterface.switchingFocus.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.bean.intelligentordering.common.PropertyBean;
import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context contexts;
    /**
     * Reassigned on every bind, so it only points at the chip adapter of the row bound last; each
     * TagFlowLayout keeps its own adapter through setAdapter.
     */
    TagAdapter tagAdapter = null;
    /**
     * The caller's list, changed in place by name edits, tag additions and removals, and row
     * deletion, so the caller's reference sees every edit without a separate save step.
     */
    private List<PropertyBean> propertyBeanList;
    private ButtonInterface buttonInterface;

    public PropertyAdapter(Context contexts, List<PropertyBean> propertyBeanList, ButtonInterface buttonInterface) {
        this.propertyBeanList = propertyBeanList;
        this.contexts = contexts;
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_property_setting whatever the viewType, which is what lets
        // onBindViewHolder cast each holder to AccountDetailViewHolder.
        return new PropertyAdapter.AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_property_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AccountDetailViewHolder reportViewHolder = (AccountDetailViewHolder) holder;

        PropertyBean propertyBean = propertyBeanList.get(position);
        //属性名称
        String name = propertyBean.getName();
        // A null or empty name is bound as "", which also clears text a recycled holder still
        // shows from another row.
        if (!StringUtils.isEmpty(name)) {
            reportViewHolder.tv_name.setText(name);
        } else {
            reportViewHolder.tv_name.setText("");
        }

        // The close-icon listeners below capture this exact list object, so a removal changes the
        // tags held for this row.
        final List<String> tags = propertyBean.getTags();

        /**
         * 展示已添加标签
         */
        if (tags != null && tags.size() > 0) {    //已添加
            // Non-empty tags get chips with a working close icon; each chip is inflated from
            // item_label_add into this row's flow layout.
            tagAdapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, final int positionIn, String s) {
                    RelativeLayout layout = (RelativeLayout) ((LayoutInflater) contexts.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_label_add, reportViewHolder.tagFlowLayout, false);

                    TextView tv_show_tag = layout.findViewById(R.id.tv_show_tag);
                    tv_show_tag.setText(s);
                    ImageView iv_close_label = layout.findViewById(R.id.iv_close);

                    iv_close_label.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes by the chip's index and rebinds the row so the flow is
                            // rebuilt from the shorter list; with tags [S, M, L], closing M
                            // removes index 1 and leaves [S, L].
                            tags.remove(positionIn);
                            notifyItemChanged(position);
                        }
                    });
                    return layout;
                }
            };
            reportViewHolder.tagFlowLayout.setAdapter(tagAdapter);
            tagAdapter.notifyDataChanged();
        } else {
            // With null or empty tags the flow gets an adapter over a fresh empty list, which
            // clears chips left on a recycled holder; no close icon is wired because no chip is
            // drawn.
            List<String> list = new ArrayList<>();
            tagAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int positionIn, String s) {
                    RelativeLayout layout = (RelativeLayout) ((LayoutInflater) contexts.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_label_add, reportViewHolder.tagFlowLayout, false);
                    TextView tv_show_tag = layout.findViewById(R.id.tv_show_tag);
                    tv_show_tag.setText(s);
                    return layout;
                }
            };
            reportViewHolder.tagFlowLayout.setAdapter(tagAdapter);
            tagAdapter.notifyDataChanged();
        }
        /**
         * 添加属性值
         */
        reportViewHolder.et_inpu_label.setText("");
        // Each bind replaces the listener left on this holder by its previous row. The input is
        // cleared first, so half-typed text does not carry into another row.
        reportViewHolder.et_inpu_label.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trimming means "  red " is stored as "red" and whitespace-only input counts as
                // empty.
                String newPropertyValue = reportViewHolder.et_inpu_label.getText().toString().trim();
                if (!StringUtils.isEmpty(newPropertyValue)) {
                    // Other actions and blank input return false and keep default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        //更新view
                        addLabel(position, newPropertyValue, reportViewHolder.et_inpu_label);
                        // Returning true consumes the Done action after the value is added.
                        return true;
                    }
                }
                return false;
            }
        });
        /**
         * 失去焦点更新属性值
         */
        reportViewHolder.et_inpu_label.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String newPropertyValue = reportViewHolder.et_inpu_label.getText().toString().trim();
                    // The holder's current adapter position is used here rather than the bound
                    // one. The range check skips the add when it is -1 (no position) or past the
                    // end of the list.
                    int currentPosition = reportViewHolder.getAdapterPosition();
                    if (!StringUtils.isEmpty(newPropertyValue) && currentPosition > -1 && currentPosition < propertyBeanList.size()) {
                        //更新view
                        addLabel(currentPosition, newPropertyValue, reportViewHolder.et_inpu_label);
                    }
                }
            }
        });

        //删除属性
        reportViewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "删除" button changes data; "取消" has an empty handler.
                SelectDialog.show(contexts, "删除属性", "是否删除该属性?", "删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //移除view
                        propertyBeanList.remove(position);
                        // A full rebind follows because every row after the removed one shifts up
                        // by one index.
                        notifyDataSetChanged();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });
        //输入属性名称
        reportViewHolder.tv_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Unlike tag values the name is not trimmed, and an empty field leaves the
                    // stored name as it was.
                    String inputPropertyName = reportViewHolder.tv_name.getText().toString();
                    if (!StringUtils.isEmpty(inputPropertyName)) {
                        if (propertyBeanList != null && propertyBeanList.size() > 0) {
                            if (position > -1 && position < propertyBeanList.size()) {
                                PropertyBean propertyBean = propertyBeanList.get(position);
                                propertyBean.setName(inputPropertyName);
                                // Writes the same bean object back at its own index.
                                propertyBeanList.set(position, propertyBean);
                            }
                        }
                    }
                }
            }
        });
        /**
         * 切换获取焦点
         */
        reportViewHolder.tl_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides any open soft keyboard whenever the row's table is touched.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }

                // Lets et_focus take focus from touch, so the name or tag input can lose focus and
                // commit through its focus-change listener.
                reportViewHolder.et_focus.setFocusable(true);
                reportViewHolder.et_focus.setFocusableInTouchMode(true);

                buttonInterface.switchingFocus(position);
                // Returning false leaves the touch event to the row's other handlers.
                return false;
            }
        });

    }

    /**
     * Adds newPropertyValue to the row's tags unless an equal string is already there. The check
     * uses case-sensitive equals: with tags [Red], "Red" only clears the input while "red" is
     * appended. A new value goes into the existing list, or into a new list when the tags are null
     * or empty. The list is stored back with setTags and the row rebinds, which also clears the
     * input. In every case the keyboard is hidden at the end.
     */
    private void addLabel(int position, String newPropertyValue, EditText et_inpu_label) {
        boolean flag = true;
        List<String> tags = propertyBeanList.get(position).getTags();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                String singleTag = tags.get(i);
                if (singleTag.equals(newPropertyValue)) {
                    flag = false;
                    break;
                }
            }
        }

        if (flag) {
            PropertyBean propertyBean = propertyBeanList.get(position);
            List<String> tags1 = propertyBean.getTags();

            if (tags1 != null && tags1.size() > 0) {
                tags1.add(newPropertyValue);
            } else {
                // Null or empty tags start a fresh list, so the first value needs no existing
                // list.
                tags1 = new ArrayList<>();
                tags1.add(newPropertyValue);
            }

            propertyBean.setTags(tags1);
            propertyBeanList.set(position, propertyBean);

            notifyItemChanged(position);
        } else {
            // For a duplicate nothing is stored; only the input is emptied.
            et_inpu_label.setText("");
        }

        InputMethodManager imm = (InputMethodManager) et_inpu_label.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_inpu_label.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public int getItemCount() {
        return propertyBeanList.size();
    }

    /**
     * Caches the row's views once per holder so binding does not repeat findViewById.
     */
    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        public EditText tv_name;
        private TagFlowLayout tagFlowLayout;
        private EditText et_inpu_label, et_focus;
        private TextView btn_delete;
        private TableLayout tl_root;


        public AccountDetailViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tagFlowLayout = view.findViewById(R.id.id_flowlayout);
            et_inpu_label = view.findViewById(R.id.et_inpu_label);
            btn_delete = view.findViewById(R.id.btn_delete);
            tl_root = view.findViewById(R.id.tl_root);
            et_focus = view.findViewById(R.id.et_focus);

        }
    }

    /**
     * Callbacks from rows to the hosting screen; switchingFocus receives the index of the touched
     * row.
     */
    public interface ButtonInterface {
        void itemClick(int position);

        void switchingFocus(int position);
    }
}
