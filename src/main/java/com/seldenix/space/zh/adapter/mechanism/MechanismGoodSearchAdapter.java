/*
 * Shows product search results in a paged list. Each row has an image, a stock status, a unit, a
 * points price, a shelf life, and a plus/minus quantity control. The plus button, the minus button
 * and a keyboard dialog all call setShoppingCar. That method sends a signed GET request to change
 * the cart. On success it writes the new quantity into the shared cart adapter's list and into
 * this adapter's list, then redraws both. After each successful change the whole search list is
 * passed to ButtonInterfaceCallBack.checkDataTotal. Loading further pages is handed to the
 * ILoadMoreListener when the base adapter calls LoadingMore.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismSearchDataBean;
import com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MechanismGoodSearchAdapter extends BaseLoadAdapter {


    ILoadMoreListener listener;
    private ButtonInterfaceCallBack buttonInterface;
    SkiActivity activity;
    /**
     * Cart adapter kept in step with quantity changes made here; when it is null, only this
     * adapter's own list is updated.
     */
    ShoppingCartMechanismForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;
    /**
     * Operation code last chosen by a control: 1 for plus, 2 for minus, 3 for keyboard entry; it
     * is sent to the server as text in the Type parameter.
     */
    int type = 1;
    /**
     * Shared Glide options: the same default image while loading and on failure, high priority,
     * and the image scaled to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();

    public static class MiniSearchViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_description;
        public TextView tv_status;
        public ImageView ivMonitorHead;//商品图片
        public TextView tvAddr;
        public TextView tvGuardian;
        public TextView tv_bzq;
        public AddSubUtils2 add_sub_shopping_car;

        public MiniSearchViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_status = itemView.findViewById(R.id.tv_status);

            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            //商品名称
            tvAddr = itemView.findViewById(R.id.tv_addr);
            //所属积分
            tvGuardian = itemView.findViewById(R.id.tv_guardian);
            //保质期
            tv_bzq = itemView.findViewById(R.id.tv_bzq);

            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
        }
    }

    /**
     * 加载更多监听器
     *
     * @param listener
     */
    public MechanismGoodSearchAdapter(SkiActivity activity, ILoadMoreListener listener, List<MechanismSearchDataBean> miniSearchDataList, ShoppingCartMechanismForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter) {
        // The given list becomes the base adapter's list field, so later edits the caller makes to
        // it appear in this adapter.
        this.activity = activity;
        this.listener = listener;
        this.list = miniSearchDataList;
        this.shoppingCartMiniRecyclerAdapter = shoppingCartMiniRecyclerAdapter;
    }

    /**
     * The cast requires the list to be an ArrayList; any other List type throws ClassCastException
     * here, including when it is passed to checkDataTotal.
     */
    public ArrayList<MechanismSearchDataBean> getMiniSearchData() {
        return (ArrayList<MechanismSearchDataBean>) list;
    }

    /**
     * 设置item的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, because
        // RecyclerView attaches rows itself.
        return new MiniSearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_recycler_layout_search_list_for_merchant, parent, false));
    }

    /**
     * 根据ViewHolder使用
     *
     * @param viewHolder
     * @param pos
     */
    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {

        final MiniSearchViewHolder item = (MiniSearchViewHolder) viewHolder;
        MechanismSearchDataBean info = (MechanismSearchDataBean) list.get(pos);

        //商品名称
        String product_name = info.getProductName();


        //1标识备货中商品
        String status = "";
        // A value of 1 marks a product whose stock is being prepared; every other value is shown
        // as normal.
        int status_type = info.getIsStockProduct();
        if (status_type == 1) {
            status = "备货中";
        } else {
            status = "正常";
        }
        item.tv_status.setText(status);


        //      规格
        String description = info.getProduct_UnitDescription() + "/" + info.getProduct_Unit();
        // Joins the unit description and the unit with a slash, so 500 and g are shown as 500/g.
        if (!StringUtils.isEmpty(description)) {
            item.tv_description.setText(description);
        }

        if (product_name != null && product_name.length() > 0) {
            item.tvAddr.setText(product_name);
        }

        int Product_PayType = info.getPrice_PayType();


        //所属积分
        String Product_CurrencyPoint = info.getCurrencyPoint() + "";

        // The unit label and the points value are set only when the pay type is 1. Otherwise both
        // are cleared.
        if (Product_PayType == 1) {
            item.tv_name.setText("豆");

            if (!StringUtils.isEmpty(Product_CurrencyPoint)) {
                // The points text is parsed back to a double so that MoneyUtils.formatDouble
                // chooses how values such as 12 or 12.5 are shown.
                double points = Double.parseDouble(Product_CurrencyPoint);
                item.tvGuardian.setText(MoneyUtils.formatDouble(points));
            }
        } else {
            item.tv_name.setText("");
            item.tvGuardian.setText("");
        }

        // When there is no shelf life, the label is still written with nothing after it, which
        // overwrites any value from a row shown earlier.
        String shelflifeScope = info.getShelflifeScope();
        if (!StringUtils.isEmpty(shelflifeScope)) {
            item.tv_bzq.setText("保质期：" + shelflifeScope);
        } else {
            item.tv_bzq.setText("保质期：" );
        }


        String pathImg = info.getImgPath();
        if (pathImg != null && pathImg.length() > 0) {
            Glide.with(activity).load(pathImg).apply(options).into(item.ivMonitorHead);

        }
        // Reports the tapped row to onProductPicture; the callback is used without a null check,
        // so it has to be registered before a tap.
        item.ivMonitorHead.setOnClickListener(v -> {
            buttonInterface.onProductPicture(pos);
        });
        // The input box cannot take focus, so typing in place is disabled and a tap only fires the
        // click listener that opens the quantity dialog.
        item.add_sub_shopping_car.getEtInput().setFocusable(false); //不能获取焦点
        // The minimum here is 0, so a product not in the cart can show a count of zero; the
        // starting count comes from the bean.
        item.add_sub_shopping_car.setBuyMin(0);
        item.add_sub_shopping_car.setCurrentNumber(info.getProductNum());

        //添加商品数量
        item.add_sub_shopping_car.getBtnJIa().setOnClickListener(view -> {
            // Example: with a count of 3, the request sends Number=1 and Type=1 with a target
            // count of 4; on success both lists hold 4.
            int num = item.add_sub_shopping_car.getNumber();
            if (num >= 0) {
                String productsysno = info.getSysNo() + "";


                if (!StringUtils.isEmpty(productsysno)) {
                    //type {1标识添加商品、2标识鼠标减-商品、3标识键盘输入数量}
                    type = 1;
                    setShoppingCar(productsysno, 1, num + 1, type + "", info);
                }

            } else {
                Toasty.warning(activity, "最小购买数量为1个").show();
            }

        });

        //减商品数量
        item.add_sub_shopping_car.getBtnJIan().setOnClickListener(view -> {
            // Example: with a count of 3, the request sends Number=1 and Type=2 with a target
            // count of 2; on success both lists hold 2, and a cart entry whose target count
            // reaches 0 is removed.
            int nums = item.add_sub_shopping_car.getNumber();
            String productSysno = info.getSysNo() + "";
            if (nums > 0) {
                if (!StringUtils.isEmpty(productSysno)) {
                    type = 2;
                    setShoppingCar(productSysno, 1, nums - 1, type + "", info);
                }
            } else if (nums == 0) {
                // At zero the request goes out with Number=-1 as a minus operation, and the count
                // stays 0.
                type = 2;
                // Passing -1 as the number makes setShoppingCar remove the product's cart entry
                // after its search loop instead of updating the entry.
                setShoppingCar(productSysno, -1, nums, type + "", info);
            }


        });


        //显示键盘购买商品
        item.add_sub_shopping_car.getEtInput().setOnClickListener(view -> {
            // Opens a dialog with its own quantity control, which starts from the row's current
            // count and has a minimum of 1.
            ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(activity);
            // 通过builder 创建对象，最后一步为通过 builder 创建，最后用show 显示出来
            final ShowShoppingCartInputDialog dialog = builder.create();
            dialog.show();
            //				设置自定义加减器的参数
            builder.getAdd_sub_shopping_car_show().setBuyMin(1);
            builder.getAdd_sub_shopping_car_show().setCurrentNumber(item.add_sub_shopping_car.getNumber());

            //取消
            builder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            builder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: entering 5 closes the dialog and sends Number=5 and Type=3 with a
                    // target count of 5; entering 0 keeps the dialog open and shows a warning.
                    int num = builder.getAdd_sub_shopping_car_show().getNumber();
                    //使用键盘输入完商品数量
                    if (num > 0) {
                        dialog.dismiss();
                        String productsysno = info.getSysNo() + "";
                        if (!StringUtils.isEmpty(productsysno)) {
                            type = 3;
                            setShoppingCar(productsysno, num, num, type + "", info);
                        }
                    } else {
                        Toasty.warning(activity, "最小购买数量为1个").show();

                    }
                }
            });

        });
        // Tags the row view with its bound position.
        viewHolder.itemView.setTag(pos);
    }

    @Override
    protected void LoadingMore() {
        // Called by the base adapter when more rows are needed; nothing happens while no listener
        // is set.
        if (listener != null) {
            listener.loadMoreData();
        }
    }

    /**
     * 显示搜索数据
     *
     * @param miniSearchData
     */
    public void addMonitorData(List<MechanismSearchDataBean> miniSearchData) {
        // Replaces the list with the given one and redraws every row.
        this.list = miniSearchData;
        notifyDataSetChanged();
    }

    //添加、减商品、键盘制定数量
    final void setShoppingCar(String productId, int type, int num, String operation, MechanismSearchDataBean oBean) {
        // Inside this method, type is the parameter holding the Number value sent to the server,
        // and it shadows the field of the same name. The field's value arrives as the text
        // operation. num is the target count, and it is used only for the local lists.
        Map<String, String> requestBodyMap = new HashMap<>();
        String timesTamp = getSysTimeyymmddhhmmss();
        // Common parameters derived from the timestamp go in first; Number, OrganId, Product and
        // Type are added after them.
        requestBodyMap.putAll(CommanParameter.getParameterData2(timesTamp));
        requestBodyMap.put("Number", type + "");
        requestBodyMap.put("OrganId", activity.getMechanismOrganSysNo());
        requestBodyMap.put("Product", productId);
        requestBodyMap.put("Type", operation);

        // The signature is computed from the map as filled so far, so it is added last.
        requestBodyMap.put("sign", SingUtils.getSing(requestBodyMap));
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_EDITORGANSMALLPRODUCTSHOPCAR).params(requestBodyMap);
        // The wait dialog shown in onStart is dismissed in both onSuccess and onError.
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                WaitDialog.dismiss();
                String body = response.body();
                NetWorkApiBean networkBean = JSON.parseObject(body, NetWorkApiBean.class);
                // Success has two levels: the wrapper's result code must be 1001, and the code
                // inside the content JSON must be the text 1. A result other than 1001, or empty
                // content, shows a failure toast. Any other inner code changes nothing.
                if (networkBean.getResult().getCode() == 1001) {
                    String jsonObjects = networkBean.getContent();
                    if (!StringUtils.isEmpty(jsonObjects)) {
                        String code = JSONObject.parseObject(jsonObjects).getString("code");
                        if (code.equals("1")) {
                            int index = 0;
                            //先判断是否为空,使用动态集合进行记录商品上一次的值和当前商品数量
                            if (shoppingCartMiniRecyclerAdapter != null) {

                                // Both references are taken from the cart adapter's getData; the
                                // loop below edits entries through data.
                                List<MechanismShopDataBean> data = shoppingCartMiniRecyclerAdapter.getData();
                                List<MechanismShopDataBean> dataTemp = shoppingCartMiniRecyclerAdapter.getData();


                                //如果购物车为空就不调用缓存数据
                                if (data != null && data.size() > 0) {
                                    // 采用循环遍历查询
                                    boolean isExit = false;
                                    int indexs = -1;
                                    // Matches by comparing each cart entry's sysNo, as text, with
                                    // productId; only the first match is handled before the loop
                                    // breaks.
                                    for (int i = 0; i < data.size(); i++) {
                                        //判断处于购物车当中，是否有当前商品，如果有商品，则进行数据更新。
                                        MechanismShopDataBean shopdBean = (data.get(i));
                                        String sysno = shopdBean.getSysNo() + "";
                                        if (!StringUtils.isEmpty(sysno) && sysno.equals(productId)) {
                                            isExit = true;
                                            //如果有新数据就更新缓存数据的值
                                            if (type == -1) {
                                                //找到存在的商品的位置进行删除操作
                                                indexs = i;
                                            } else {
                                                // A target count of 0 or less removes the entry;
                                                // otherwise the entry's count is overwritten, for
                                                // example with 4 after a plus from 3.
                                                if (num <= 0) {
                                                    data.remove(i);
                                                } else {
                                                    shopdBean.setProductNum(num);
                                                    data.set(i, shopdBean);
                                                }
                                            }
                                            break;
                                        }
                                    }

                                    // A product with no cart entry is appended as a new entry,
                                    // built from the search bean's fields and the target count,
                                    // when the two getData results have equal size.
                                    if (!isExit && dataTemp != null) {
                                        if (data.size() == dataTemp.size()) {
                                            MechanismShopDataBean miniShopData = new MechanismShopDataBean();
                                            miniShopData.setProductNum(num);
                                            miniShopData.setCurrencyPoint(oBean.getCurrencyPoint());
                                            miniShopData.setProductName(oBean.getProductName());
                                            miniShopData.setProduct_Unit(oBean.getProduct_Unit());
                                            miniShopData.setProduct_UnitDescription(oBean.getProduct_UnitDescription());
                                            miniShopData.setImgPath(oBean.getImgPath());
                                            miniShopData.setSysNo(oBean.getSysNo());
                                            data.add(miniShopData);
                                        }
                                    }

                                    // The removal for a minus at zero happens after the loop, and
                                    // only while the remembered index is within the list's bounds.
                                    if (data.size() > 0 && indexs >= 0 && indexs < data.size()) {
                                        data.remove(indexs);
                                    }


                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                } else {
                                    // A null or empty cart gets a new single entry for any change
                                    // except the minus-at-zero case, which has nothing to remove.
                                    if (type != -1) {
                                        //该商品是新增商品数量
                                        List<MechanismShopDataBean> shoppingCartDatas = new ArrayList<>();
                                        MechanismShopDataBean entity = new MechanismShopDataBean();
                                        entity.setProductNum(num);
                                        entity.setCurrencyPoint(oBean.getCurrencyPoint());
                                        entity.setProductName(oBean.getProductName());

                                        entity.setProduct_UnitDescription(oBean.getProduct_UnitDescription());
                                        entity.setProduct_Unit(oBean.getProduct_Unit());


                                        entity.setImgPath(oBean.getImgPath());
                                        entity.setSysNo(oBean.getSysNo());
                                        shoppingCartDatas.add(entity);
                                        shoppingCartMiniRecyclerAdapter.addOneData(entity);
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();


                                    }
                                }
                            }


                            //更新数据
                            List<MechanismSearchDataBean> miniSearchDatas = list;
                            // The matching search row takes the target count, so its quantity
                            // control shows that count once every row is rebound below.
                            if (miniSearchDatas != null && miniSearchDatas.size() > 0) {
                                //采用循环遍历查询
                                for (index = 0; index < miniSearchDatas.size(); index++) {
                                    MechanismSearchDataBean miniSearchData = (miniSearchDatas.get(index));
                                    if (miniSearchData != null) {
                                        String sysno = miniSearchData.getSysNo() + "";
                                        if (!StringUtils.isEmpty(sysno)) {
                                            if (sysno.equals(productId)) {
                                                miniSearchData.setProductNum(num);
                                                miniSearchDatas.set(index, miniSearchData);
                                                break;
                                            }

                                        }
                                    }
                                }

                                list = miniSearchDatas;
                                notifyDataSetChanged();


                            }
                            // The callback receives the whole search list after each successful
                            // change, not only the changed row.
                            if (buttonInterface != null) {
                                buttonInterface.checkDataTotal(getMiniSearchData());
                            }
                        }

                    } else {
                        Toasty.success(activity, "操作失败").show();
                    }

                } else {
                    Toasty.success(activity, "操作失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(activity, "操作中");
            }
        });
    }

    public void setButtonInterfaceCallBack(ButtonInterfaceCallBack callBack) {
        this.buttonInterface = callBack;
    }

    public interface ButtonInterfaceCallBack {

        void checkDataTotal(ArrayList<MechanismSearchDataBean> miniSearchDatas);

        //查看商品大图片
        void onProductPicture(int pos);
    }
}
