/*
 * Binds a list of DriverOrderBean records into RecyclerView rows, one row per list element. Each
 * row shows a slot label, a state label, the product image, name and price, a combined total, and
 * a button that appears for one state only. The adapter keeps the caller's list reference and
 * reads it on every bind and count, so the caller owns the list and must notify the adapter after
 * changing it. Button taps are forwarded to the TestSystemOnClickLister given at construction,
 * along with the row position.
 */
package com.seldenix.space.zh.bean.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * Uses a single view type, so every row is built from the same layout and holder class.
 */
public class TestSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<DriverOrderBean> mDriverOrderBean;
    private final TestSystemOnClickLister mTestSystemOnClickLister;

    /**
     * The listener is stored once and invoked on every button tap; it must be non-null before any
     * tap happens.
     */
    public TestSystemAdapter(Context context, List<DriverOrderBean> mDriverOrderBean, TestSystemOnClickLister myOnClickLister) {
        mContext = context;
        mTestSystemOnClickLister = myOnClickLister;
        this.mDriverOrderBean = mDriverOrderBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the parent's layout params, and attachToRoot is
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_test_system, parent, false);
        return new TestSystemViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder position, final int i) {
        // This cast holds only because onCreateViewHolder never creates any other holder type.
        TestSystemViewHodler TestSystemViewHodler = (TestSystemViewHodler) position;
        final DriverOrderBean orderBean = mDriverOrderBean.get(i);
        String containerName;
        int containerType = orderBean.getContainerType();
        // The slot label depends only on containerType. A containerType of 1 with item code A3
        // yields "格子号: A3", while 0, 2 or any other value yields "货道号: A3".
        if (containerType == 1) {
            containerName = "格子号: ";
        }else {
            containerName = "货道号: ";

        }
        containerName = containerName + orderBean.getContainerItemCode();
        TestSystemViewHodler.txtContainerName.setText(containerName);
        int orderState = orderBean.getOrderState();

        // Any state other than 3, including 0 or unknown codes, falls through to this default
        // label.
        String stateName = "已退款";
        if (orderState == 3){
            stateName = "已签收";
        }

        TestSystemViewHodler.txtStatue.setText(stateName);
        GlideUtils.INSTANCE.loadImg(mContext ,orderBean.getImageUrl() , TestSystemViewHodler.imgShow);
        TestSystemViewHodler.txtProudtName.setText(orderBean.getProductName());

        String price = MoneyUtils.formatDouble(orderBean.getProductPrice()) + "豆";
        TestSystemViewHodler.txtProdtPrice.setText(price);

        //        订单总额： 10元+0.00豆
        String  totalAmount = MoneyUtils.formatDouble(orderBean.getPaymentAmount()) + "元+" + MoneyUtils.formatDouble(orderBean.getConverBeanAmount())+ "豆";
        TestSystemViewHodler.txtTotalAmount.setText(totalAmount);

        // Both branches set visibility because holders are recycled. Without the else, a row
        // reused from a state-3 item would keep showing the button.
        if (orderState == 3){
            TestSystemViewHodler.btnPay.setVisibility(View.VISIBLE);
        }else {
            TestSystemViewHodler.btnPay.setVisibility(View.GONE);
        }

        // The listener is reattached on each bind and passes i, which is the position at bind time
        // rather than a value looked up when the tap happens.
        TestSystemViewHodler.btnPay.setOnClickListener(v -> mTestSystemOnClickLister.onPayClick(i));
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return mDriverOrderBean.size();
    }

    /**
     * Callback for the row button; position indexes into the list passed to the constructor.
     */
    public interface TestSystemOnClickLister {
        void onPayClick(int position);
    }

    /**
     * Looks up each row view once per holder, so binds reuse these references instead of searching
     * the layout again.
     */
    private static class TestSystemViewHodler extends RecyclerView.ViewHolder {

        private final TextView txtContainerName;//容器名称
        private final TextView txtStatue;//状态名称
        private final TextView txtProudtName;//产品名称
        private final TextView txtProdtNum;//产品数量
        private final TextView txtProdtPrice;//产品价格
        private final TextView txtTotalAmount;//产品总价
        private final ShapeButton btnPay;//退款按钮
        private final ImageView imgShow;//商品图片

        private TestSystemViewHodler(View itemView) {
            super(itemView);
            txtContainerName = itemView.findViewById(R.id.txt_list_item_test_system_contrain_name);
            txtStatue = itemView.findViewById(R.id.txt_list_item_test_system_contrain_statue);
            txtProudtName = itemView.findViewById(R.id.txt_list_item_test_system_prodction_name);
            txtProdtNum = itemView.findViewById(R.id.txt_list_item_test_system_prodction_num);
            txtProdtPrice = itemView.findViewById(R.id.txt_list_item_test_system_prodction_price_num);
            txtTotalAmount = itemView.findViewById(R.id.txt_list_item_test_system_prodction_price_total_amount);
            btnPay = itemView.findViewById(R.id.btn_list_item_test_system_prodction_pay_tuikuan);
            imgShow = itemView.findViewById(R.id.img_list_item_test_system_img_show);

        }
    }

}
