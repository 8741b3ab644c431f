/*
 * Renders one editable card per dish specification in a RecyclerView, backed by the caller's list
 * of MultiSpecificationBean, which every handler edits in place. Name, original price and sale
 * price are entered through input dialogs. Price changes go to getSalePriceAndBean, which posts to
 * the server, writes the returned sale price and bean value into the row's bean and rebinds that
 * row. A campaign toggle and a direct-exchange toggle decide which price, bean and exchange-goods
 * views show. Each row's nested ExchangShowAdapter reports goods edits back through
 * startTotalCount, while ButtonInterface hands adding goods and focus switching to the host.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v2.InputDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.MultiSpecificationBean;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.MultiSpecificationActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.EditMoneyInputFilter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

//多规格
public class MultiSpecificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExchangShowAdapter.ITottalCallBack {
    /**
     * Holds the list passed to the constructor, not a copy, so the caller sees every edit made
     * here; handlers index it with the position captured when the row was bound.
     */
    ArrayList<MultiSpecificationBean> multiSpecificationBeanList = null;
    Context contexts;
    /**
     * Host callbacks for adding exchange goods and moving focus; only the add-goods click checks
     * it for null before calling.
     */
    private final ButtonInterface buttonInterface;
    /**
     * Used only to supply the store id for the price request.
     */
    private MultiSpecificationActivity activity;


    public MultiSpecificationAdapter(Context context, MultiSpecificationActivity activity, ArrayList<MultiSpecificationBean> multiSpecificationBeanList, ButtonInterface buttonInterface) {
        this.multiSpecificationBeanList = multiSpecificationBeanList;
        this.contexts = context;
        this.buttonInterface = buttonInterface;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        return new SpecifiactionViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_multi_specification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds nothing but SpecifiactionViewHolder.
        SpecifiactionViewHolder viewHolder = (SpecifiactionViewHolder) holder;
        MultiSpecificationBean multiSpecificationBean = multiSpecificationBeanList.get(position);
        // Labels are 1-based, so position 0 shows 规格1; after a delete, notifyDataSetChanged
        // renumbers the rest.
        String number = "规格" + (position + 1);
        viewHolder.tv_nubmer.setText(number);
        String optionalName = multiSpecificationBean.getOptionalName();
        if (!StringUtils.isEmpty(optionalName)) {
            viewHolder.et_name.setText(optionalName);
        } else {
            viewHolder.et_name.setText("");
        }
        double price = multiSpecificationBean.getPrice();
        // A price of 0 is shown as an empty field, so an unset price and a zero price look the
        // same; the campaign toggle rejects both.
        if (price == 0) {
            viewHolder.et_price.setText("");
        } else {
            viewHolder.et_price.setText(MoneyUtils.formatDouble(price));
        }
        double salePrice = multiSpecificationBean.getSalePrice();
        if (salePrice == 0) {
            viewHolder.et_sale_price.setText("");
        } else {
            viewHolder.et_sale_price.setText(MoneyUtils.formatDouble(salePrice));
        }
        // The bean value is concatenated as a double, so 5 shows as 5.0.
        String beans = "送" + multiSpecificationBean.getConverBeans() + "元商品";
        viewHolder.tv_give_beans.setText(beans);
        // Any nonzero isCampaign counts as on here, while the block at 176 shows its rows only for
        // exactly 1.
        if (multiSpecificationBean.getIsCampaign() == 0) {
            viewHolder.st_activity.setChecked(false);
            viewHolder.ll_exchangge_show1.setVisibility(View.GONE);
            viewHolder.ll_exchangge_show2.setVisibility(View.GONE);
            viewHolder.tv_line.setVisibility(View.GONE);
        } else {
            viewHolder.st_activity.setChecked(true);
            viewHolder.ll_exchangge_show1.setVisibility(View.VISIBLE);
            viewHolder.ll_exchangge_show2.setVisibility(View.VISIBLE);
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        }

        // Campaign toggle: turning it on needs a nonzero stored price. The sale price is then
        // seeded with the original price, direct exchange is switched off and the goods list is
        // cleared before the row rebinds. Example: a price of 20 sets a sale price of 20.
        viewHolder.btn_activity.setOnClickListener(v -> {
            MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(position);
            if (multiSpecificationBean1.getIsCampaign() == 0) {   //活动状态
                double dprice = multiSpecificationBean1.getPrice();
                if (dprice == 0) {
                    Toasty.warning(contexts, "请输入菜品原价!").show();
                } else {
                    multiSpecificationBean1.setIsCampaign(1);
                    multiSpecificationBean1.setIsDirect(0);
                    multiSpecificationBean1.setSalePrice(dprice);
                    multiSpecificationBean1.setExchangeList(new ArrayList<>());
                    multiSpecificationBeanList.set(position, multiSpecificationBean1);
                    notifyItemChanged(position);
                }

            } else if (multiSpecificationBean1.getIsCampaign() == 1) {
                // Turning the campaign off reads the price text from the view instead of the bean
                // and rejects an empty value or the literal "0".
                String pricee = viewHolder.et_price.getText().toString();
                if (StringUtils.isEmpty(pricee) || (!StringUtils.isEmpty(pricee) && pricee.equals("0"))) {
                    Toasty.warning(contexts, "请输入菜品原价!").show();
                } else {
                    // isCampaign is cleared before the request, but this row is redrawn only from
                    // the request's success path, with a sale price of "0" and type "0" so the
                    // server recomputes both values.
                    multiSpecificationBean1.setIsCampaign(0);
                    buttonInterface.switchingFocus(position);
                    multiSpecificationBeanList.set(position, multiSpecificationBean1);
                    getSalePriceAndBean(pricee, "0", "0", position, false);
                }

            }
        });


        viewHolder.et_name.setOnFocusChangeListener((view, b) -> {
            // On losing focus the trimmed name is saved, but a blank name is ignored, so clearing
            // the field keeps the old name; the bounds check guards a position made stale by a
            // delete.
            if (!b) {
                //失去焦点
                String name = viewHolder.et_name.getText().toString().trim();
                if (!StringUtils.isEmpty(name) && position > -1 && position < multiSpecificationBeanList.size()) {
                    MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(position);
                    if (multiSpecificationBean1 != null) {
                        multiSpecificationBean1.setOptionalName(name);
                    }
                }
            }
        });
        viewHolder.ib_delelte.setOnClickListener(v -> SelectDialog.show(contexts, "删除规格", "是否删除该规格?", "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes by the bind-time index, then rebinds every row so the labels and the
                // captured positions match the shortened list again.
                multiSpecificationBeanList.remove(position);
                notifyDataSetChanged();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }));

        // et_price is a TextView, so the filter matters little here; values arrive through the
        // dialog, whose own field gets the same money filter below.
        InputFilter[] filters = {new EditMoneyInputFilter()};
        viewHolder.et_price.setFilters(filters);
        // The sale-price and bean rows show only while isCampaign is exactly 1.
        if (multiSpecificationBean.getIsCampaign() == 1) {
            viewHolder.tr_sale_price.setVisibility(View.VISIBLE);
            viewHolder.tr_give_bean.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tr_sale_price.setVisibility(View.GONE);
            viewHolder.tr_give_bean.setVisibility(View.GONE);
        }

        //菜品原价
        viewHolder.et_price.setOnClickListener(v -> {
            InputInfo inputInfo = new InputInfo();
            // Numeric input with a decimal point, capped at 10 characters.
            inputInfo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputInfo.setMAX_LENGTH(10);
            String pricee = viewHolder.et_price.getText().toString().trim();

            InputDialog inputDialog = InputDialog.build(contexts, "输入菜品原价", "", "确定", new InputDialogOkButtonClickListener() {
                @Override
                public void onClick(Dialog dialog, String inputText) {
                    // An empty input shows a warning and leaves the dialog open, because dismiss
                    // is called only in the non-empty branch.
                    if (!StringUtils.isEmpty(inputText)) {
                        dialog.dismiss();
                        viewHolder.et_price.setText(inputText);
                        MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(position);
                        // The bean's price is updated before any check, so it keeps the new value
                        // even if the comparison below rejects the pair.
                        multiSpecificationBean1.setPrice(Double.parseDouble(inputText));
                        multiSpecificationBeanList.set(position, multiSpecificationBean1);
                        String ispricee = viewHolder.et_price.getText().toString().trim();
                        String sprice = viewHolder.et_sale_price.getText().toString().trim();
                        //获取赠送信息
                        if (!StringUtils.isEmpty(ispricee) && StringUtils.isEmpty(sprice)) {   //获取可换货

                            // With no sale price yet, type "0" asks the server to compute both the
                            // sale price and the bean value from the original price alone.
                            getSalePriceAndBean(ispricee, "0", "0", position, false);
                        } else if (!StringUtils.isEmpty(ispricee) && !StringUtils.isEmpty(sprice)) {

                            // An original price above the sale price stops here with a toast and
                            // no request; for example, original 30 and sale 25 stops, while 25 and
                            // 30 proceeds.
                            if (Double.parseDouble(ispricee) > Double.parseDouble(sprice)) {
                                Toasty.normal(contexts, "原价不能大于售价,请修改！").show();
                            } else {
                                // isGetPrice 1 means the server has already answered for this row,
                                // so type "1" recomputes only the bean value and keeps the sale
                                // price; otherwise type "0" recomputes both.
                                if (multiSpecificationBean1.getIsGetPrice() == 1) {
                                    //只计算赠送庄
                                    getSalePriceAndBean(ispricee, sprice, "1", position, false);
                                } else {
                                    getSalePriceAndBean(ispricee, sprice, "0", position, false);
                                }
                            }
                        }
                    } else {
                        Toasty.warning(contexts, "请输入菜品原价！").show();
                    }
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setInputInfo(inputInfo);
            // The text field is prefilled only after showDialog, with the whole current value
            // selected so that typing replaces it.
            inputDialog.showDialog();
            InputFilter[] filters1 = {new EditMoneyInputFilter()};
            if (!StringUtils.isEmpty(pricee)) {
                inputDialog.getTxtInput().setText(pricee);
                inputDialog.getTxtInput().setSelection(0, pricee.length());
            }
            inputDialog.getTxtInput().setGravity(Gravity.CENTER);
            inputDialog.getTxtInput().setFilters(filters1);
            inputDialog.getTxtInput().setFocusable(true);
            inputDialog.getTxtInput().setFocusableInTouchMode(true);
            inputDialog.getTxtInput().requestFocus();
        });
        //售价
        viewHolder.et_sale_price.setOnClickListener(v -> {
            String sPrye = viewHolder.et_price.getText().toString().trim();
            // The sale price cannot be edited until an original price is present, which also makes
            // the parse at 265 see a non-empty original.
            if (StringUtils.isEmpty(sPrye)) {
                Toasty.warning(contexts, "请先输入原价！").show();
            } else {
                InputInfo inputInfo = new InputInfo();
                inputInfo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                inputInfo.setMAX_LENGTH(10);
                String sPrye1 = viewHolder.et_sale_price.getText().toString().trim();

                InputDialog inputDialog = InputDialog.build(contexts, "输入菜品售价", "", "确定", new InputDialogOkButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputText) {
                        if (!StringUtils.isEmpty(inputText)) {
                            dialog.dismiss();
                            viewHolder.et_sale_price.setText(inputText);
                            MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(position);
                            // This mutates the list's bean object directly, so the new sale price
                            // stays even when the comparison below returns early and skips the set
                            // at 275.
                            multiSpecificationBean1.setSalePrice(Double.parseDouble(inputText));
                            String ispricee = viewHolder.et_price.getText().toString().trim();
                            String sprice = viewHolder.et_sale_price.getText().toString().trim();
                            //获取赠送信息
                            if (!StringUtils.isEmpty(sprice)) {  //售价不为空

                                if (Double.parseDouble(ispricee) > Double.parseDouble(sprice)) {
                                    Toasty.normal(contexts, "原价不能大于售价,请修改！").show();
                                    return;
                                } else {
                                    // Type "1" with isReallySalePrice true asks only for the bean
                                    // value, keeping the user's sale price.
                                    getSalePriceAndBean(ispricee, sprice, "1", position, true);
                                }
                            } else {
                                multiSpecificationBean1.setConverBeans(0);
                                multiSpecificationBean1.setIsGetPrice(0);
                            }
                            multiSpecificationBeanList.set(position, multiSpecificationBean1);

                        } else {
                            Toasty.warning(contexts, "请输入菜品售价！").show();
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setInputInfo(inputInfo);
                inputDialog.showDialog();
                InputFilter[] filters1 = {new EditMoneyInputFilter()};
                if (!StringUtils.isEmpty(sPrye1)) {
                    inputDialog.getTxtInput().setText(sPrye1);
                    inputDialog.getTxtInput().setSelection(0, sPrye1.length());
                }
                inputDialog.getTxtInput().setGravity(Gravity.CENTER);
                inputDialog.getTxtInput().setFilters(filters1);

                inputDialog.getTxtInput().setFocusable(true);
                inputDialog.getTxtInput().setFocusableInTouchMode(true);
                inputDialog.getTxtInput().requestFocus();
            }

        });
        // The row's bean value is the budget that exchange goods are counted against.
        double totalBeans = multiSpecificationBean.getConverBeans();
        ArrayList<OffLIneShopBean> exchangeList = multiSpecificationBean.getExchangeList();
        ExchangShowAdapter offlineandonlineAdapterNew;
        if (exchangeList != null && exchangeList.size() > 0) {
            viewHolder.ll_show_exchange.setVisibility(View.VISIBLE);   //合计，剩余显示
            // The nested adapter gets this adapter as its callback and the row index, so its edits
            // come back through startTotalCount for the right row.
            offlineandonlineAdapterNew = new ExchangShowAdapter(contexts, exchangeList, this, totalBeans, position);
            viewHolder.mlv_exchange.setAdapter(offlineandonlineAdapterNew);
            //计算已搭配的总元豆数
            //获取兑换商品信息，并计算总额
            double totalLocal = censusBeanLocal(exchangeList);
            if (totalBeans > 0) {
                // Remaining is the budget minus the used amount, e.g. a budget of 10 and goods
                // worth 6 show 合计：6.0豆 剩余：4.0豆; this line does not clamp the result.
                viewHolder.tv_total_beans.setText("合计：" + totalLocal + "豆   剩余：" + (totalBeans - totalLocal) + "豆");
            } else {
                viewHolder.tv_total_beans.setText("合计：0豆   剩余：" + (totalBeans) + "豆");
            }
            viewHolder.tv_add_exchang_good.setText("继续添加商品");
        } else {
            viewHolder.ll_show_exchange.setVisibility(View.GONE);   //合计，剩余隐藏
            ArrayList<OffLIneShopBean> offLIneShopBeans = new ArrayList<>();
            // An empty list still gets a fresh adapter so a recycled view does not keep the
            // previous row's goods.
            offlineandonlineAdapterNew = new ExchangShowAdapter(contexts, offLIneShopBeans, this, totalBeans, position);
            viewHolder.mlv_exchange.setAdapter(offlineandonlineAdapterNew);
            viewHolder.tv_total_beans.setText("合计：0豆   剩余：" + (totalBeans) + "豆");
            viewHolder.tv_add_exchang_good.setText("添加商品");
        }

        viewHolder.tv_add_exchang_good.setOnClickListener(v -> {
            if (buttonInterface != null) {
                // Passes 0 for totalBeans rather than the row's budget.
                buttonInterface.itemClickAddExchangeGood(position, 0);
            }
        });
        // Copied into a local so the click lambda below can capture it.
        double toatlbeansDirct = totalBeans;

        viewHolder.btn_exchange.setOnClickListener(v -> {
            // The direct-exchange toggle updates views in place without rebinding; switching off
            // also empties the goods list, so switching back on starts with no goods.
            if (viewHolder.st_exchange.isChecked()) {
                viewHolder.st_exchange.setChecked(false);
                MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(position);
                multiSpecificationBean1.setIsDirect(0);
                multiSpecificationBean1.setExchangeList(new ArrayList<>());
                multiSpecificationBeanList.set(position, multiSpecificationBean1);
                viewHolder.tv_add_exchang_good.setVisibility(View.GONE);  //底部显示上面搭配的内容
                viewHolder.ll_show_exchange.setVisibility(View.GONE);  //底部显示上面搭配的内容

            } else {
                viewHolder.st_exchange.setChecked(true);
                MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(position);
                multiSpecificationBean1.setIsDirect(1);
                multiSpecificationBeanList.set(position, multiSpecificationBean1);
                viewHolder.tv_add_exchang_good.setVisibility(View.VISIBLE);  //底部显示上面搭配的内容
                // Reads the list from the bean captured at bind time, which is the same object the
                // list holds unless that entry was replaced since.
                ArrayList<OffLIneShopBean> exchangeList1 = multiSpecificationBean.getExchangeList();

                if (exchangeList1 != null && exchangeList1.size() > 0) {
                    viewHolder.ll_show_exchange.setVisibility(View.VISIBLE);   //合计，剩余显示
                    double totalLocal = censusBeanLocal(exchangeList1);
                    if (toatlbeansDirct > 0) {
                        // Here the remainder is clamped at zero, e.g. a budget of 10 with goods
                        // worth 12.5 shows 剩余：0.0豆.
                        double i = toatlbeansDirct - totalLocal;
                        if (i < 0) {
                            i = 0;
                        }
                        viewHolder.tv_total_beans.setText("合计：" + totalLocal + "豆   剩余：" + i + "豆");
                    } else {
                        viewHolder.tv_total_beans.setText("合计：0豆   剩余：" + (toatlbeansDirct) + "豆");
                    }
                    viewHolder.tv_add_exchang_good.setText("继续添加商品");
                } else {
                    viewHolder.ll_show_exchange.setVisibility(View.GONE);   //合计，剩余隐藏
                    viewHolder.tv_total_beans.setText("合计：0豆   剩余：" + (toatlbeansDirct) + "豆");
                    viewHolder.tv_add_exchang_good.setText("添加商品");
                }

            }
        });

        // Runs after the exchange block above, so it decides the final visibility: with isDirect 1
        // the summary shows even for an empty list, and with isDirect 0 it hides even when goods
        // exist.
        int direct = multiSpecificationBean.getIsDirect();
        if (direct == 1) {
            viewHolder.st_exchange.setChecked(true);
            viewHolder.tv_add_exchang_good.setVisibility(View.VISIBLE);  //底部显示上面搭配的内容
            viewHolder.tv_line_exchange.setVisibility(View.VISIBLE);  //底部显示上面搭配的内容
            viewHolder.ll_show_exchange.setVisibility(View.VISIBLE);  //底部显示上面搭配的内容
        } else {
            viewHolder.st_exchange.setChecked(false);
            viewHolder.tv_add_exchang_good.setVisibility(View.GONE);  //底部显示上面搭配的内容
            viewHolder.tv_line_exchange.setVisibility(View.GONE);  //底部显示上面搭配的内容
            viewHolder.ll_show_exchange.setVisibility(View.GONE);  //底部显示上面搭配的内容
        }

        //规格名称
        viewHolder.et_name.setOnClickListener(v -> {
            // Same dialog pattern as the prices: an empty input warns and keeps the dialog open,
            // and a non-empty one is written to both the view and the bean.
            InputDialog inputDialog = InputDialog.build(contexts, "输入规格名称", "", "确定", new InputDialogOkButtonClickListener() {
                @Override
                public void onClick(Dialog dialog, String inputText) {
                    if (!StringUtils.isEmpty(inputText)) {
                        dialog.dismiss();
                        viewHolder.et_name.setText(inputText);
                        MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(position);
                        multiSpecificationBean1.setOptionalName(inputText);
                        multiSpecificationBeanList.set(position, multiSpecificationBean1);

                    } else {
                        Toasty.warning(contexts, "请输入规格名称！").show();
                    }
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            inputDialog.showDialog();
            // Prefills from the bean captured at bind time, which already holds any name saved
            // through this dialog or on focus loss.
            String choiceNames = multiSpecificationBean.getOptionalName();
            if (!StringUtils.isEmpty(choiceNames)) {
                inputDialog.getTxtInput().setText(choiceNames);
                inputDialog.getTxtInput().setSelection(0, choiceNames.length());
            }
            inputDialog.getTxtInput().setGravity(Gravity.CENTER);
            inputDialog.getTxtInput().setFocusable(true);
            inputDialog.getTxtInput().setFocusableInTouchMode(true);
            inputDialog.getTxtInput().requestFocus();
        });
    }


    @Override
    public int getItemCount() {
        return multiSpecificationBeanList.size();
    }

    /**
     * 添加自定义按钮绑定的接口
     */
    public interface ButtonInterface {
        /**
         * Requests adding exchange goods for the given row; this adapter always passes 0 as
         * totalBeans.
         */
        public void itemClickAddExchangeGood(int position, double totalBeans);

        /**
         * Called just before the campaign-off request.
         */
        public void switchingFocus(int position);
    }


    @Override
    public void startTotalCount(double totalBeans, double symbolBeans, int positionFather, ArrayList<OffLIneShopBean> exchangeList) {
        if (multiSpecificationBeanList != null && multiSpecificationBeanList.size() > 0) {
            MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(positionFather);
            if (multiSpecificationBean1 != null) {
                multiSpecificationBean1.setExchangeList(exchangeList);
            }
        }
        // Runs even when the list is empty and nothing was stored.
        notifyItemChanged(positionFather);
    }

    /**
     * Caches the row's view lookups once per holder; the two price fields are read-only TextViews
     * that open input dialogs.
     */
    public static class SpecifiactionViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_nubmer;
        public EditText et_name;
        public TextView et_price;
        public TextView et_sale_price;
        public Switch st_activity;
        public Button btn_activity;
        public ImageButton ib_delelte;
        public TableRow tr_sale_price;
        public TableRow tr_give_bean;
        public TextView tv_give_beans;
        public MyListView mlv_exchange;
        public TextView tv_add_exchang_good;
        public TextView tv_total_beans;
        public TextView tv_line_exchange;
        public LinearLayout ll_show_exchange;
        public Switch st_exchange;
        public Button btn_exchange;
        public LinearLayout ll_exchangge_show2;
        public LinearLayout ll_exchangge_show1;
        public TextView tv_line;


        public SpecifiactionViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_nubmer = itemView.findViewById(R.id.tv_nubmer);
            et_name = itemView.findViewById(R.id.et_name);
            et_price = itemView.findViewById(R.id.tv_price);
            et_sale_price = itemView.findViewById(R.id.tv_sale_price);
            st_activity = itemView.findViewById(R.id.st_activity);
            btn_activity = itemView.findViewById(R.id.btn_activity);
            ib_delelte = itemView.findViewById(R.id.ib_delelte);
            tr_sale_price = itemView.findViewById(R.id.tr_sale_price);
            tr_give_bean = itemView.findViewById(R.id.tr_give_bean);
            tv_give_beans = itemView.findViewById(R.id.tv_give_beans);
            mlv_exchange = itemView.findViewById(R.id.mlv_exchange);
            tv_add_exchang_good = itemView.findViewById(R.id.tv_add_exchang_good);
            tv_total_beans = itemView.findViewById(R.id.tv_total_beans);
            tv_line_exchange = itemView.findViewById(R.id.tv_line_exchange);
            ll_show_exchange = itemView.findViewById(R.id.ll_show_exchange);
            st_exchange = itemView.findViewById(R.id.st_exchange);
            btn_exchange = itemView.findViewById(R.id.btn_exchange);
            ll_exchangge_show2 = itemView.findViewById(R.id.ll_exchangge_show2);
            ll_exchangge_show1 = itemView.findViewById(R.id.ll_exchangge_show1);
            tv_line = itemView.findViewById(R.id.tv_line);

        }
    }

    /**
     * 计算商品的可兑换豆，用于减去总的可兑换豆
     */
    public double censusBeanLocal(ArrayList<OffLIneShopBean> offLineShopBeanList) {
        double totalLocal = (double) 0;
        if (offLineShopBeanList != null && offLineShopBeanList.size() > 0) {
            for (int childPosition = 0; childPosition < offLineShopBeanList.size(); childPosition++) {
                OffLIneShopBean offLIneShopBean = offLineShopBeanList.get(childPosition);
                // Assumes every item has a SKU, since getSku() is dereferenced without a check.
                double priceCurrentPoint = offLIneShopBean.getSku().getPriceCurrentPoint();
                double amount = offLIneShopBean.getAmount();
                priceCurrentPoint = priceCurrentPoint * amount;
                totalLocal += priceCurrentPoint;
            }
        }
        return totalLocal;
    }

    /**
     * 获取售价、换购某些商品
     *
     * @param isReallySalePrice 是否真的修改了售价
     */
    final void getSalePriceAndBean(String originalPrice, String salePrice, String type, int position, boolean isReallySalePrice) {
        Map<String, Object> kwArgs = new HashMap<>();
        kwArgs.put("storeId", activity.getStoreId());
        kwArgs.put("originalPrice", originalPrice);
        kwArgs.put("salePrice", salePrice);
        kwArgs.put("type", type);

        // The signature is computed over the parameters gathered so far and then added to the same
        // map, so it goes out in the JSON body.
        String sign = ApiSign.getSignObject(kwArgs, "SIGN_KEY_PLACEHOLDER");
        kwArgs.put("sign", sign);

        String jsonStr = JSON.toJSONString(kwArgs);

        //这里的参数你也可以转换成json数据
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        // The request carries the map both as parameters and as the JSON body built above.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.api_stoDish_getSalePrice)
                .tag(UrlUtils.api_stoDish_getSalePrice)
                .paramsObject(kwArgs)
                .upRequestBody(body);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The wait dialog shown in onStart is dismissed on success here and on failure in
                // onError.
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    MultiSpecificationBean multiSpecificationBean1 = multiSpecificationBeanList.get(position);
                    // The row is marked as fetched as soon as the status is OK, before the payload
                    // is checked, so a reply missing its fields still switches later
                    // original-price edits to type "1".
                    multiSpecificationBean1.setIsGetPrice(1);  //已经点击了获取赠送信息
                    multiSpecificationBeanList.set(position, multiSpecificationBean1);
                    String message = netJavaApi3.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        // message holds a JSON object that must contain both salePrice and
                        // coverBean; otherwise the calculation-failed tip is shown.
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        if (jsonObject != null && jsonObject.containsKey("salePrice") && jsonObject.containsKey("coverBean")) {
                            double apiSalePrice = jsonObject.getDouble("salePrice");  //售价
                            double apiCoverBean = jsonObject.getDouble("coverBean");  //元豆数量
                            MultiSpecificationBean multiSpecificationBean2 = multiSpecificationBeanList.get(position);
                            // For type "0" both values are overwritten; for type "1" only the bean
                            // value, so the user's sale price stays.
                            if (type.equals("0")) {   //售价改变了
                                multiSpecificationBean2.setSalePrice(apiSalePrice);
                                multiSpecificationBean2.setConverBeans(apiCoverBean);
                            } else if (type.equals("1")) {  //议价改变了
                                if (isReallySalePrice) {
                                    multiSpecificationBean2.setIsGetPrice(1);
                                }
                                multiSpecificationBean2.setConverBeans(apiCoverBean);
                            }
                            multiSpecificationBeanList.set(position, multiSpecificationBean2);
                            // The rebind refreshes the price fields, the bean label and the
                            // exchange budget from the updated bean.
                            notifyItemChanged(position);

                        } else {
                            TipDialog.show(contexts, "计算价格失败！", 1);
                        }
                    } else {
                        TipDialog.show(contexts, "计算价格失败！", 1);
                    }
                } else if (netJavaApi3.getStatus().equals("ERROR")) {
                    MessageDialog.show(contexts, "计算价格", "" + netJavaApi3.getMessage());
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every transport failure is reported with the same timeout text.
                MessageDialog.show(contexts, "计算价格", "网络连接超时");

            }


            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the wait dialog that both result callbacks dismiss.
                WaitDialog.show(contexts, "加载中");
            }
        });
    }

}
