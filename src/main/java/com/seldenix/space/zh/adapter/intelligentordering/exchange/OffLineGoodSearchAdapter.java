/*
 * Shows a paged list of direct-exchange products and keeps each row's quantity in step with a
 * shared cart adapter. Each row shows a title, a bean price, an image sized to one fifth of the
 * screen width and an add/subtract control. A quantity change from the plus, minus or typed-input
 * path goes through setShoppingCar. That method edits the cart adapter's list, writes the new
 * count back into this list's row, redraws both lists and asks the registered callback to
 * recompute the total. Increases are allowed only while the bean total of all rows stays within
 * the cap passed to the constructor, and load-more requests are forwarded to the listener.
 */
package com.seldenix.space.zh.adapter.intelligentordering.exchange;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLineExchangeBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.tools.intelligentordering.exchange.ProductListActivity;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 直兑商品列表，加减数量时同步到购物车
 */
public class OffLineGoodSearchAdapter  extends BaseLoadAdapter<OffLineExchangeBean> {
    /**
     * Used to inflate rows, load images, show toasts and build the quantity dialog.
     */
    private Context ctx;
    private ILoadMoreListener listener;
    /**
     * Cart adapter whose data list setShoppingCar edits in place; when null, only this list's
     * counts change.
     */
    private ShoppingCartOffLineForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter=null;
    /**
     * Shared Glide options: the default icon serves as both placeholder and error image, the load
     * runs at high priority and the image is fitted inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();
    /**
     * Screen width in pixels, read once in the constructor and used to size every row image.
     */
    private int width;
    /**
     * Bean cap for the whole selection. For example, with a cap of 100, a current total of 95 and
     * a unit price of 10, the plus button is refused with a toast.
     */
    private double searchBean;
    /**
     * Receives image taps and the request to recompute the total after each quantity change.
     */
    private ButtonInterfaceCallBack buttonInterface = null;//声明接口
    private ProductListActivity activity;

    /**
     * Reads the display metrics through the activity, so the activity must not be null.
     */
    public OffLineGoodSearchAdapter(Context context, ILoadMoreListener listener,
                                           List<OffLineExchangeBean> list,
                                           ShoppingCartOffLineForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter,
                                           ProductListActivity activity, double searchBean) {
        this.ctx = context;
        this.listener = listener;
        this.list = list;
        this.shoppingCartMiniRecyclerAdapter=shoppingCartMiniRecyclerAdapter;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity=activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        this.searchBean=searchBean;

    }
    /**
     * The cast requires the list given to the constructor or to addMonitorData to be an ArrayList
     * at runtime.
     */
    public ArrayList<OffLineExchangeBean> getMiniSearchData(){
        return (ArrayList<OffLineExchangeBean>) list;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_offline_product_list, parent, false);
        return new MiniSearchViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder( RecyclerView.ViewHolder holder, int position) {
        final MiniSearchViewHolder viewHolder= (MiniSearchViewHolder) holder;
        OffLineExchangeBean miniSearchDataBean=list.get(position);
        int widthUse=width;
        // Keeps the image square at one fifth of the screen width; a 1080 px wide screen gives 216
        // by 216.
        ViewGroup.LayoutParams linearParams1 = viewHolder.ivMonitorHead.getLayoutParams(); //取商品图片当前的布局参数
        linearParams1.height =widthUse/5;
        linearParams1.width=widthUse/5;
        viewHolder.ivMonitorHead.setLayoutParams(linearParams1);
        String producttitle=miniSearchDataBean.getProductTitle();
        // A null or empty title sets empty text so a recycled row does not keep the previous
        // product's title.
        if(producttitle!=null&&producttitle.length()>0){
            viewHolder.tv_name.setText(producttitle);
        }else {
            viewHolder.tv_name.setText("");
        }
        viewHolder.tv_beans.setText(miniSearchDataBean.getPriceCurrentPoint()+"豆");
        String imgUrl11=miniSearchDataBean.getImgUrl();
        // No load is started when the image URL is null or empty.
        if(imgUrl11!=null&&imgUrl11.length()>0){
            Glide.with(ctx)
                    .load(imgUrl11)
                    .apply(options)
                    .into(viewHolder.ivMonitorHead);
        }
        // Passes the row position to the callback, which setButtonInterfaceCallBack must have set.
        viewHolder.ivMonitorHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonInterface.onProductPicture(position);
            }
        });
        // The input field is made non-focusable so typing happens only in the dialog opened by
        // clicking it. A minimum of 0 lets rows that are not in the cart show zero, and the shown
        // count comes from the row's showNumber.
        viewHolder.add_sub_shopping_car.getEtInput().setFocusable(false);
        viewHolder.add_sub_shopping_car.setBuyMin(0);
        viewHolder.add_sub_shopping_car.setCurrentNumber(miniSearchDataBean.getShowNumber());

        // Plus button: the new total is censusBean() plus one unit's price. With rows totalling
        // 85, a price of 10 and a cap of 100, 95 passes and the count becomes the current number
        // plus one.
        viewHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentNumberAdd=viewHolder.add_sub_shopping_car.getNumber();
                if(currentNumberAdd>=0){
                    OffLineExchangeBean exchangeBean = list.get(position);
                    String productId = exchangeBean.getProductId() + "";
                    if (!StringUtils.isEmpty(productId)) {
                        if (censusBean()+exchangeBean.getPriceCurrentPoint()<=searchBean){
                            setShoppingCar(productId, currentNumberAdd + 1, exchangeBean);
                        }else {
                            Toasty.normal(ctx,"直兑商品豆数不能大于"+searchBean+"豆").show();
                        }

                    }

                }else {
                    Toasty.normal(ctx,"最小购买数量为1个").show();
                }

            }
        });
        // Minus button: a count above 1 is decremented. A count of exactly 1 passes -1, which
        // setShoppingCar treats as removal, and a count of 0 does nothing.
        viewHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentNumberJian=   viewHolder.add_sub_shopping_car.getNumber();
                String productId = miniSearchDataBean.getProductId() + "";
                if(currentNumberJian>1){
                    if (!StringUtils.isEmpty(productId) ) {
                        setShoppingCar(productId, currentNumberJian - 1, miniSearchDataBean);
                    }
                }else  if(currentNumberJian==1){//购物车移除数据
                    setShoppingCar(productId, -1, miniSearchDataBean);
                }

            }
        });
        // Opens a dialog preloaded with the row's current count. Cancel just closes it; confirm
        // validates the typed count.
        viewHolder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数量弹框
                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder=new ShowShoppingCartInputDialog.Builder(ctx);
                ShowShoppingCartInputDialog mShowShoppingCartInputDialog=mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(0);
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(viewHolder.add_sub_shopping_car.getNumber());
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mShowShoppingCartInputDialog!=null){
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       int currentNumberInput= mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                       OffLineExchangeBean exchangeBean= list.get(position);
                        // Confirm needs a count above 0. The check adds price times count to the
                        // total of all other products, so this product's old amount is replaced,
                        // not added. With others at 60, a price of 8 and a cap of 100, an input of
                        // 5 gives 100 and passes, while 6 gives 108 and is refused. On refusal the
                        // dialog stays open because dismiss runs only on acceptance.
                        if(currentNumberInput>0){
                            String productId = exchangeBean.getProductId()+ "";
                            if (!StringUtils.isEmpty(productId)) {
                                if (censusBeanOut(exchangeBean.getProductId()) +exchangeBean.getPriceCurrentPoint()*currentNumberInput<=searchBean){
                                    if(mShowShoppingCartInputDialog!=null){
                                        mShowShoppingCartInputDialog.dismiss();
                                    }
                                    setShoppingCar(productId,currentNumberInput,exchangeBean);
                                }else {
                                    Toasty.normal(ctx,"直兑商品豆数不能大于"+searchBean+"豆").show();
                                }

                            }

                        }else {
                            Toasty.normal(ctx,"最小购买数量为1个").show();
                        }
                    }
                });
            }
        });


        // Stores the position on the row view as its tag.
        holder.itemView.setTag(position);
    }

    /**
     * Caches the row's views once per inflated layout.
     */
    public static class MiniSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;//商品名称
        public TextView tv_beans;//豆数
        public ImageView ivMonitorHead;//商品图片
        public AddSubUtils2 add_sub_shopping_car;//加减数量
        public MiniSearchViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_beans = itemView.findViewById(R.id.tv_beans);
            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
        }
    }


    /**
     * Sums price times productNum over every row and returns 0 for a null or empty list.
     * setShoppingCar writes productNum, so the sum reflects cart counts for products in this list.
     */
    public int censusBean(){
        ArrayList<OffLineExchangeBean> miniSearchDataBeanList=getMiniSearchData();
        int priceCurentBeanAll=0;
        if (miniSearchDataBeanList != null && miniSearchDataBeanList.size() > 0) {
            for (int i = 0; i <list.size() ; i++) {
                OffLineExchangeBean dataBean=miniSearchDataBeanList.get(i);
                priceCurentBeanAll=priceCurentBeanAll+dataBean.getPriceCurrentPoint()*dataBean.getProductNum();
            }
        }
        return priceCurentBeanAll;
    }
    /**
     * Same sum but skipping rows whose product id equals the argument, so a caller can add that
     * product's proposed new amount instead of its current one.
     */
    public int censusBeanOut(int ProductId){
        ArrayList<OffLineExchangeBean> miniSearchDataBeanList=getMiniSearchData();

        int priceCurentBeanAll=0;
        if (miniSearchDataBeanList != null && miniSearchDataBeanList.size() > 0) {
            for (int i = 0; i <miniSearchDataBeanList.size() ; i++) {
                OffLineExchangeBean dataBean=miniSearchDataBeanList.get(i);
                if(dataBean.getProductId()!=ProductId){
                    priceCurentBeanAll=priceCurentBeanAll+dataBean.getPriceCurrentPoint()*dataBean.getProductNum();
                }

            }
        }
        return priceCurentBeanAll;
    }



    /**
     * Does nothing when no listener was given.
     */
    @Override
    protected void LoadingMore() {
        if (null == listener) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row.
     */
    public void addMonitorData(List<OffLineExchangeBean> shoppingCartRecyclerBeanList) {

        this.list=shoppingCartRecyclerBeanList;
        notifyDataSetChanged();
    }



    /**
     * Sets a product's cart quantity to number, where -1 removes it from the cart. The cart entry
     * is matched by the sku's product id, the matching row here is updated, and both adapters are
     * refreshed.
     */
    private void  setShoppingCar(String productId,int number, OffLineExchangeBean exchangeBean){
        if(shoppingCartMiniRecyclerAdapter!=null){
            ArrayList<OffLIneShopBean> allData=shoppingCartMiniRecyclerAdapter.getData();
            //处理购物车
            ArrayList<OffLIneShopBean> mMiniShopList=allData;
            List<OffLIneShopBean> mMiniShopListOfNo=shoppingCartMiniRecyclerAdapter.getData();
            int psotionMini=-1;
            boolean isReplica=false;
            // Only the first cart entry with a matching id is handled, because of the break.
            if(mMiniShopList!=null&&mMiniShopList.size()>0){
                for (int i1 = 0; i1 <mMiniShopList.size() ; i1++) {
                    OffLIneShopBean  offLIneShopBean= mMiniShopList.get(i1);
                    String productId1=offLIneShopBean.getSku().getProductId()+"";
                    if(!StringUtils.isEmpty(productId1)){
                            if(productId1.equals(productId)){//购物车包含
                                psotionMini=i1;
                                isReplica=true;
                                if(number!=-1){// number==-1 直接移除数据
                                    OffLIneShopBean  offLIneShopBeanNew =  mMiniShopList.get(i1);
                                    offLIneShopBeanNew.setAmount(number);
                                    mMiniShopList.set(i1,offLIneShopBeanNew);
                                    // Clearing the index after an in-place update keeps the
                                    // removal step below from deleting the entry that was just
                                    // updated.
                                    psotionMini=-1;
                                }
                                break;
                            }
                    }
                }
                // With no match, a new entry is appended: marked selected, with the stock count
                // and sku fields copied from the exchange bean. This also requires both reads of
                // getData to report the same size.
                if(!isReplica&&mMiniShopList!=null&&mMiniShopListOfNo!=null&&mMiniShopList.size()==mMiniShopListOfNo.size()){
                   //购物车不包含该商品，新增
                    OffLIneShopBean  offLIneShopBean1=new OffLIneShopBean();
                    offLIneShopBean1.setAmount(number);
                    offLIneShopBean1.setIsSelected(1);
                    offLIneShopBean1.setStockNum(exchangeBean.getStockNum());
                    OffLIneShopBean.SkuBean skuBean1=new OffLIneShopBean.SkuBean();
                    skuBean1.setImageUrl(exchangeBean.getImgUrl());
                    skuBean1.setPriceCurrentPoint(exchangeBean.getPriceCurrentPoint());
                    skuBean1.setProductId(exchangeBean.getProductId());
                    skuBean1.setProductTitle(exchangeBean.getProductTitle());
                    skuBean1.setProductUnit(exchangeBean.getProductUnit());
                    skuBean1.setProductMode(exchangeBean.getProductMode());
                    skuBean1.setProductName(exchangeBean.getProductName());
                    offLIneShopBean1.setSku(skuBean1);
                    mMiniShopList.add(offLIneShopBean1);
                }
               // Removal happens only when an index was kept, which is the number == -1 case with
               // a match.
               if(mMiniShopList!=null&&mMiniShopList.size()>0&&psotionMini>-1&&psotionMini<mMiniShopList.size()){
                   mMiniShopList.remove(psotionMini);
               }
                // Hands the edited list and the cap back to the cart adapter before redrawing it.
                shoppingCartMiniRecyclerAdapter.addData(mMiniShopList,searchBean);
                shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
            }else{//空
                ArrayList<OffLIneShopBean>  mMiniShopList1=new ArrayList<>();
                OffLIneShopBean  offLIneShopBean1=new OffLIneShopBean();
                offLIneShopBean1.setAmount(number);
                offLIneShopBean1.setIsSelected(1);
                offLIneShopBean1.setStockNum(exchangeBean.getStockNum());
                OffLIneShopBean.SkuBean skuBean1=new OffLIneShopBean.SkuBean();
                skuBean1.setImageUrl(exchangeBean.getImgUrl());
                skuBean1.setPriceCurrentPoint(exchangeBean.getPriceCurrentPoint());
                skuBean1.setProductId(exchangeBean.getProductId());
                skuBean1.setProductTitle(exchangeBean.getProductTitle());
                skuBean1.setProductUnit(exchangeBean.getProductUnit());
                skuBean1.setProductMode(exchangeBean.getProductMode());
                skuBean1.setProductName(exchangeBean.getProductName());
                offLIneShopBean1.setSku(skuBean1);
                mMiniShopList1.add(offLIneShopBean1);

                shoppingCartMiniRecyclerAdapter.addData(mMiniShopList1,searchBean);
                shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
            }
        }
        // Writes the new count into the matching row, with 0 for removal, as both showNumber and
        // productNum. This lets censusBean and the row's control see the change on the next check
        // and redraw.
        List<OffLineExchangeBean> miniSearchDataBeanList=list;
        if(miniSearchDataBeanList!=null&&miniSearchDataBeanList.size()>0){
            for (int i1 = 0; i1 < miniSearchDataBeanList.size(); i1++) {
                OffLineExchangeBean dataBean=  miniSearchDataBeanList.get(i1);
                if(dataBean!=null){
                    String productIdOne="" +dataBean.getProductId();
                    if(!StringUtils.isEmpty(productIdOne)&&productIdOne.equals(productId)){
                        dataBean.setShowNumber(number == -1 ? 0 : number);
                        dataBean.setProductNum(number == -1 ? 0 : number);
                        miniSearchDataBeanList.set(i1,dataBean);
                        break;
                    }
                }
            }
            list=miniSearchDataBeanList;
            notifyDataSetChanged();
        }
        // Skipped when no callback has been set.
        if(buttonInterface!=null) {
            buttonInterface.checkDataTotal( getMiniSearchData());
        }//通知重新计算合计
    }


    /**
     * Implemented by the host to open a product picture by position and to recompute the total
     * from the full list.
     */
    public interface ButtonInterfaceCallBack {//回调接口的定义----监听回调
        public void onProductPicture(int postion);
        public void checkDataTotal(ArrayList<OffLineExchangeBean> miniSearchData);
    }

    /**
     * Must be called before any product image is tapped, because the image click calls the
     * callback without a null check.
     */
    public void setButtonInterfaceCallBack(ButtonInterfaceCallBack buttonInterface) {//回调接口的设置
        this.buttonInterface = buttonInterface;
    }



}
