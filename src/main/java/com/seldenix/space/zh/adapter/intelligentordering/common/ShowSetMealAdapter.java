/*
 * Lists the dishes chosen for a set meal, one CategoryListChooseBean per row, showing name,
 * original price and quantity. setMealType decides which columns show: 30 shows price and
 * quantity, while 31 hides them and shows the extra price instead. Only the first row shows the
 * column titles. The delete area asks for confirmation, removes the dish from the shared list,
 * rebinds all rows and then calls ICheckNumberCallBack.chekNumber.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.bean.intelligentordering.common.CategoryListChooseBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShowSetMealAdapter extends BaseAdapter {
    private List<CategoryListChooseBean> setMealShowBeanList;
    private Context context = null;
    /**
     * Defaults to 30. A value other than 30 or 31 changes no column visibility, so rows keep
     * whatever their inflated or recycled views had.
     */
    private int setMealType = 30;
    private boolean isEdit = false;

    private ICheckNumberCallBack iCheckNumberCallBack = null;

    public ShowSetMealAdapter(List<CategoryListChooseBean> setMealShowBeanList, Context context, ICheckNumberCallBack iCheckNumberCallBack) {
        this.setMealShowBeanList = setMealShowBeanList;
        this.context = context;
        this.iCheckNumberCallBack = iCheckNumberCallBack;
    }

    @Override
    public int getCount() {
        return setMealShowBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Takes effect on the next getView; rows already on screen change only after the caller
     * notifies the adapter.
     */
    public void setSetMealType(int setMealType) {
        this.setMealType = setMealType;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_show_set_meal, null);
            viewHold = new ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.tv_name);
            viewHold.tv_price = convertView.findViewById(R.id.tv_price);
            viewHold.tv_show_price = convertView.findViewById(R.id.tv_show_price);
            viewHold.tv_show_number = convertView.findViewById(R.id.tv_show_number);
            viewHold.et_number = convertView.findViewById(R.id.et_number);
            viewHold.ib_delelte_set_meal = convertView.findViewById(R.id.ib_delelte_set_meal);
            viewHold.ll_delete = convertView.findViewById(R.id.ll_delete);
            viewHold.ll_title = convertView.findViewById(R.id.ll_title);

            viewHold.tv_show_add_price = convertView.findViewById(R.id.tv_show_add_price);
            viewHold.et_add_price = convertView.findViewById(R.id.et_add_price);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        CategoryListChooseBean setMealShowBean = setMealShowBeanList.get(position);

        String dishsName = setMealShowBean.getDishName();
        if (!StringUtils.isEmpty(dishsName)) {
            viewHold.tv_name.setText(dishsName);
        } else {
            viewHold.tv_name.setText("");
        }

        double originalPrice = setMealShowBean.getOriginalPrice();
        viewHold.tv_price.setText(MoneyUtils.formatDouble(originalPrice));

        // The quantity is shown as plain integer text, for example 2 becomes "2".
        int dishSetmealNumber = setMealShowBean.getNumber();
        viewHold.et_number.setText(dishSetmealNumber + "");

        // The title bar is shown only on the first row, so the list reads as one table with a
        // header. It is hidden explicitly elsewhere because a recycled first row keeps its
        // visibility.
        if (position == 0) {
            viewHold.ll_title.setVisibility(View.VISIBLE);
        } else {
            viewHold.ll_title.setVisibility(View.GONE);
        }

        // Type 30 shows the original price and quantity columns and hides the extra-price pair.
        if (setMealType == 30) {
            viewHold.tv_show_price.setVisibility(View.VISIBLE);
            viewHold.tv_show_number.setVisibility(View.VISIBLE);
            viewHold.tv_price.setVisibility(View.VISIBLE);
            viewHold.et_number.setVisibility(View.VISIBLE);

            viewHold.tv_show_add_price.setVisibility(View.GONE);
            viewHold.et_add_price.setVisibility(View.GONE);
        } else if (setMealType == 31) {
            viewHold.tv_show_price.setVisibility(View.GONE);
            viewHold.tv_show_number.setVisibility(View.GONE);
            viewHold.tv_price.setVisibility(View.GONE);
            viewHold.et_number.setVisibility(View.GONE);

            viewHold.tv_show_add_price.setVisibility(View.VISIBLE);
            viewHold.et_add_price.setVisibility(View.VISIBLE);

            double addPrice = setMealShowBean.getAddPrice();
            // A zero extra price is written as "0"; any other value goes through
            // MoneyUtils.formatDouble.
            if (addPrice == 0) {
                viewHold.et_add_price.setText("0");
            } else {
                viewHold.et_add_price.setText(MoneyUtils.formatDouble(addPrice));
            }
        }

        viewHold.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog has an empty title and only a delete button; the message starts with
                // a newline.
                SelectDialog.show(context, "", "\n是否删除此菜品?", "删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Removes the dish at the position this row was bound with.
                        setMealShowBeanList.remove(position);
                        // Notifying the change rebinds every visible row so no listener keeps a
                        // shifted position.
                        notifyDataSetChanged();

                        // The callback comes from the constructor and may be null, so it is called
                        // only when set.
                        if (iCheckNumberCallBack != null) {
                            iCheckNumberCallBack.chekNumber();
                        }
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * 控件
     */
    private class ViewHold {
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_show_price, tv_show_number;
        private EditText et_number;
        private ImageButton ib_delelte_set_meal;
        private LinearLayout ll_delete, ll_title;

        private TextView tv_show_add_price;
        private EditText et_add_price;

    }

    public interface ICheckNumberCallBack {
        void chekNumber();
    }

}
