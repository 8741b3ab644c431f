package com.seldenix.space.zh.ui.replenish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.HomeTypeAllBean;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.fragment.classify.ClassifyFragment;
import com.seldenix.space.zh.fragment.newmerchanism.AgentHomeReplenishGoodFragment;
import com.seldenix.space.zh.fragment.mechanism.MechaniNewShopCartFragment;
import com.seldenix.space.zh.fragment.mechanism.MechanismBMShopCarFragment;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.goods.detail.MechanismGoodsDetailActivity;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismGoodsDetailPictureActivity;
import com.seldenix.space.zh.ui.main.newmechanism.CashChargeBeanDialog;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.order.ConfirmationReceiptSuccessActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.ui.shop.PayComplectActivity;
import com.seldenix.space.zh.ui.search.SearchInputActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.OrderConfirmMerchantimsAcitivyt;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.SearchsMechanismActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantUpdateAddressMangerActivity;
import com.seldenix.space.zh.ui.search.SearchMechanismActivity;
import com.seldenix.space.zh.ui.search.SearchMerchanismBigMerchantActivity;
import com.seldenix.space.zh.ui.yucai.StoreYuCaiGoodNumActivity;
import com.seldenix.space.zh.ui.yucai.StoreYuCaiOrderDetailActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;

import okhttp3.HttpUrl;

/**
 * Jobs B01..B10 (replenishment and purchasing) through their entry screens (main-screen tabs inside
 * UserMainActivity) against the back-end stand-in. Not covered here: Alipay recharge/payment and
 * the WeChat customer-service chat of the product detail; B07 pays with beans only.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplenishJobsTest extends StandInTest {

    private static final String PRODUCTS = "[{\"productId\":301,\"productTitle\":\"矿泉水\",\"productPoint\":12,"
            + "\"supplierStoreName\":\"一号仓\",\"productSaleCount\":5,\"sendGoodType\":1,\"productNum\":5}]";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b01_homeShowsNewGoodsAddsToCartAndOpensDetail() throws Exception {
        organLogin("1");
        SwapSpaceApplication.getInstance().imdata.setOrganType(1, 1); // what the login's agent-type check leaves
        javaOk(UrlUtils.API_product_selectProductList, PRODUCTS);
        javaOk(UrlUtils.API_SetOrganShopCarNew, "");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class,
                intent(UserMainActivity.class, null)).setup().get();
        net(2500);
        assertFalse("the hidden title bar leaves its 搜索 box", main.findViewById(R.id.et_basetitle_search).isShown());
        assertTrue("the bean balance measures 0 px", main.findViewById(R.id.mine_beans_num_tv).getHeight() > 0);
        AgentHomeReplenishGoodFragment goods = fragment(main, AgentHomeReplenishGoodFragment.class);
        assertTrue(sent(pathOf(UrlUtils.API_product_selectProductList), "\"storeType\":\"1\""));

        View product = row(goods.getView().findViewById(R.id.new_goods_recycler), 0);
        assertEquals("矿泉水", text(product, R.id.item_goods_name_tv));
        product.findViewById(R.id.item_add_card_iv).performClick();
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_SetOrganShopCarNew), "\"ProductSysNo\":\"301\""));
        assertTrue(sent(pathOf(UrlUtils.API_SetOrganShopCarNew), "\"Number\":1"));

        product.findViewById(R.id.root_rl).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("product_SysNo"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b01_shelfListReachesItsLastRowAndAPullAtItsTopReloads() throws Exception {
        organLogin("1");
        SwapSpaceApplication.getInstance().imdata.setOrganType(1, 1);
        String one = PRODUCTS.substring(1, PRODUCTS.length() - 1);
        javaOk(UrlUtils.API_product_selectProductList, "[" + String.join(",", java.util.Collections.nCopies(7, one))
                + "," + one.replace("矿泉水", "面包").replace("301", "302") + "]");
        gateway(UrlUtils.api_homeTypeSecondList, "[{\"homeTypeSecondId\":5,\"homeTypeSecondName\":\"饮料\"}]");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class,
                intent(UserMainActivity.class, null)).setup().get();
        until(() -> sent(pathOf(UrlUtils.API_product_selectProductList), "\"homeTypeSecondId\":\"5\""));
        net(500);
        AgentHomeReplenishGoodFragment goods = fragment(main, AgentHomeReplenishGoodFragment.class);
        RecyclerView shelf = goods.getView().findViewById(R.id.view_calender).findViewById(R.id.swipe_target);

        // a finger pulls the shelf list down at its top: the categories, the new goods and the
        // pre-purchase total are asked for again
        server.reset();
        int[] top = new int[2];
        shelf.getLocationInWindow(top);
        pullDown(main.getWindow().getDecorView(), top[0] + 100, top[1]);
        until(() -> sent(pathOf(UrlUtils.API_product_selectProductList), "\"limit\":\"50\""));
        assertTrue(sent(pathOf(UrlUtils.api_homeTypeSecondList), "\"serviceLines\":\"1\""));
        assertTrue(sent(pathOf(UrlUtils.API_getPreBuyOrderTotal), "\"organId\":\"1001\""));

        // a finger scrolls the list (built anew) up to its last row, which shows whole on the phone
        RecyclerView before = shelf;
        until(() -> {
            RecyclerView list = goods.getView().findViewById(R.id.view_calender).findViewById(R.id.swipe_target);
            return list != before && list != null && list.getAdapter().getItemCount() > 8;
        });
        shelf = goods.getView().findViewById(R.id.view_calender).findViewById(R.id.swipe_target);
        int last = ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) shelf).getHeaderItemCount() + 7;
        scrollToEnd(main.getWindow().getDecorView(), shelf);
        android.graphics.Rect seen = new android.graphics.Rect();
        View row = shelf.findViewHolderForAdapterPosition(last).itemView;
        assertEquals("面包", text(row, R.id.tv_order_name));
        assertTrue(row.getGlobalVisibleRect(seen));
        assertEquals("the last row is cut", row.getHeight(), seen.height());
        assertTrue(shelf.getGlobalVisibleRect(seen));
        assertTrue("the shelf list gets " + seen.height() + " px",
                seen.height() > main.getResources().getDisplayMetrics().heightPixels / 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b01_aPullThatFailsOnTheNetworkCanBeMadeAgain() throws Exception {
        organLogin("1");
        SwapSpaceApplication.getInstance().imdata.setOrganType(1, 1);
        javaOk(UrlUtils.API_product_selectProductList, PRODUCTS);
        gateway(UrlUtils.api_homeTypeSecondList, "[{\"homeTypeSecondId\":5,\"homeTypeSecondName\":\"饮料\"}]");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class,
                intent(UserMainActivity.class, null)).setup().get();
        until(() -> sent(pathOf(UrlUtils.API_product_selectProductList), "\"homeTypeSecondId\":\"5\""));
        net(500);
        AgentHomeReplenishGoodFragment goods = fragment(main, AgentHomeReplenishGoodFragment.class);
        com.aspsine.swipetoloadlayout.SwipeToLoadLayout pulled = goods.getView().findViewById(R.id.swipeToLoadLayout);
        RecyclerView shelf = goods.getView().findViewById(R.id.view_calender).findViewById(R.id.swipe_target);
        int[] top = new int[2];
        shelf.getLocationInWindow(top);

        // a finger pulls the page down while the network is down: the requests fail
        offline(() -> {
            pullDown(main.getWindow().getDecorView(), top[0] + 100, top[1]);
            net(1500);
        });
        assertFalse("the page stays refreshing", pulled.isRefreshing());

        // with the network back, a second pull asks for the categories again
        server.reset();
        pullDown(main.getWindow().getDecorView(), top[0] + 100, top[1]);
        until(() -> sent(pathOf(UrlUtils.api_homeTypeSecondList), "\"serviceLines\":\"1\""));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b01_materialsListStopsAskingOnceAPageComesBackEmpty() throws Exception {
        organLogin("1");
        String one = PRODUCTS.substring(1, PRODUCTS.length() - 1);
        // exactly one full page of 10 materials: page 2 comes back empty
        javaOk(UrlUtils.API_product_selectProductList, "[" + String.join(",", java.util.Collections.nCopies(10, one)) + "]");
        answer(fileOf(UrlUtils.API_product_selectProductList).replace(".json", "@offset=2.json"),
                "{\"status\":\"OK\",\"message\":\"成功\",\"rows\":\"[]\"}");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class,
                intent(UserMainActivity.class, null)).setup().get();
        until(() -> sent(pathOf(UrlUtils.API_product_selectProductList), "\"isMaterial\":\"1\""));
        net(500);
        View window = main.getWindow().getDecorView();
        RecyclerView list = fragment(main, com.seldenix.space.zh.fragment.newmerchanism.AgentHomeReplenishMaterialFragment.class)
                .getView().findViewById(R.id.swipe_target);

        // a finger scrolls to the last material: page 2 is asked for and comes back empty
        assertEquals("the empty page 2 was asked for again", 1,
                askedAtTheEndTwice(window, list, pathOf(UrlUtils.API_product_selectProductList), "\"offset\":\"2\""));
    }

    @Test
    public void b02_classifyPicksCategoryAndListsItsGoods() throws Exception {
        organLogin("46");
        gateway(UrlUtils.API_geteway_getHomeTypeAll, "{\"list\":[{\"id\":1,\"name\":\"饮料\",\"secondList\":[{\"id\":11,\"name\":\"矿泉水\"}]},"
                + "{\"id\":2,\"name\":\"零食\",\"secondList\":[{\"id\":21,\"name\":\"饼干\"},{\"id\":22,\"name\":\"薯片\"}]}]}");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class,
                intent(UserMainActivity.class, null)).setup().get();
        net(2000);
        ClassifyFragment classify = fragment(main, ClassifyFragment.class);
        assertTrue(sent(pathOf(UrlUtils.API_geteway_getHomeTypeAll), "\"type\":33"));

        RecyclerView left = classify.getView().findViewById(R.id.swipe_target);
        View second = row(left, 1);
        assertEquals("零食", text(second, R.id.left_classify_tv));
        second.findViewById(R.id.left_classify_layout).performClick();
        idle(300);
        RecyclerView right = classify.getView().findViewById(R.id.classify_recycler);
        View crisps = row(right, 1);
        assertEquals("薯片", text(crisps, R.id.classfiy_name_tv));
        crisps.findViewById(R.id.rl_good_detail).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(ClassifyGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(22), ((HomeTypeAllBean.FirstClassifyBean.SecondListBean)
                next.getSerializableExtra("secondListBean")).getId());

        javaOk(UrlUtils.API_product_selectProductList, PRODUCTS);
        ClassifyGoodsListActivity goods = Robolectric.buildActivity(ClassifyGoodsListActivity.class, next).setup().get();
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_product_selectProductList), "\"homeTypeSecondId\":\"22\""));
        View product = row(goods.findViewById(R.id.swipe_target), 0);
        assertEquals("矿泉水", text(product, R.id.tv_order_name));
        assertEquals("一号仓", text(product, R.id.shop_tv));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b02_categoryGoodsStopAskingOnceAPageComesBackEmpty() throws Exception {
        organLogin("46");
        String one = PRODUCTS.substring(1, PRODUCTS.length() - 1);
        // exactly one full page of 10 goods: the next page, at offset 11, comes back empty
        javaOk(UrlUtils.API_product_selectProductList, "[" + String.join(",", java.util.Collections.nCopies(10, one)) + "]");
        answer(fileOf(UrlUtils.API_product_selectProductList).replace(".json", "@offset=11.json"),
                "{\"status\":\"OK\",\"message\":\"成功\",\"rows\":\"[]\"}");
        ClassifyGoodsListActivity goods = Robolectric.buildActivity(ClassifyGoodsListActivity.class,
                intent(ClassifyGoodsListActivity.class, null)).setup().get();
        net(1500);
        View window = goods.getWindow().getDecorView();
        RecyclerView list = goods.findViewById(R.id.swipe_target);

        // a finger scrolls to the last good: the next page is asked for and comes back empty
        assertEquals("the empty page was asked for again", 1,
                askedAtTheEndTwice(window, list, pathOf(UrlUtils.API_product_selectProductList), "\"offset\":\"11\""));
    }

    @Test
    public void b09_searchMaterialsByKeywordAndOpenOne() throws Exception {
        organLogin("1");
        javaOk(UrlUtils.API_product_selectProductList, PRODUCTS);
        Bundle extras = new Bundle();
        extras.putString("search_key", "");
        extras.putInt("search_type", 1);
        SearchMechanismActivity search = Robolectric.buildActivity(SearchMechanismActivity.class,
                intent(SearchMechanismActivity.class, extras)).setup().get();
        net(1000);

        search.findViewById(R.id.tv_basetitle_search).performClick();
        Intent ask = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(SearchInputActivity.class.getName(), ask.getComponent().getClassName());
        SearchInputActivity input = Robolectric.buildActivity(SearchInputActivity.class, ask).setup().get();
        EditText keyword = input.findViewById(R.id.et_search);
        keyword.requestFocus();
        shadowOf(input).setCurrentFocus(keyword); // Robolectric reports the focused view only when told
        keyword.setText("矿泉水");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(input.isFinishing());
        assertEquals(10020, shadowOf(input).getResultCode());
        shadowOf(search).receiveResult(ask, 10020, shadowOf(input).getResultIntent());
        net(1500);

        assertTrue(sent(pathOf(UrlUtils.API_product_selectProductList), "\"searchText\":\"矿泉水\""));
        assertTrue(sent(pathOf(UrlUtils.API_product_selectProductList), "\"isMaterial\":\"1\""));
        assertEquals("矿泉水", ((TextView) search.findViewById(R.id.tv_basetitle_search)).getText().toString());
        View product = row(search.findViewById(R.id.swipe_target), 0);
        assertEquals("矿泉水", text(product, R.id.tv_addr));
        assertEquals("12豆", text(product, R.id.tv_guardian));
        product.findViewById(R.id.ll_search_root).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("product_SysNo"));
        assertTrue(next.getBooleanExtra("isWuliao", false));

        // the keyword is kept in the search history shown next time
        SearchInputActivity again = Robolectric.buildActivity(SearchInputActivity.class, ask).setup().get();
        assertNotNull(shown(again.findViewById(R.id.id_flowlayout_history), "矿泉水"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b09_aMaterialSearchPullThatFailsOnTheNetworkStopsSpinning() throws Exception {
        organLogin("1");
        javaOk(UrlUtils.API_product_selectProductList, PRODUCTS);
        Bundle extras = new Bundle();
        extras.putString("search_key", "");
        extras.putInt("search_type", 1);
        SearchMechanismActivity search = Robolectric.buildActivity(SearchMechanismActivity.class,
                intent(SearchMechanismActivity.class, extras)).setup().get();
        net(1000);
        com.aspsine.swipetoloadlayout.SwipeToLoadLayout pulled = search.findViewById(R.id.swipeToLoadLayout);
        int[] top = new int[2];
        search.findViewById(R.id.swipe_target).getLocationInWindow(top);

        // a finger pulls the results down while the network is down: the request fails
        offline(() -> {
            pullDown(search.getWindow().getDecorView(), top[0] + 100, top[1]);
            net(1500);
        });
        assertFalse("the results stay refreshing", pulled.isRefreshing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b04_productDetailAddsChosenQuantityToCart() throws Exception {
        javaOk(UrlUtils.API_SetOrganShopCarNew, "");
        GoodsDetailActivity screen = productDetailOf("矿泉水");
        assertTrue(sent(pathOf(UrlUtils.API_product_selectProductById), "\"productId\":\"301\""));
        assertNotNull(shown(screen.getWindow().getDecorView(), "矿泉水"));
        assertNotNull(shown(screen.getWindow().getDecorView(), "已售9件"));
        assertNull("去拼团 shows and does nothing", shown(screen.getWindow().getDecorView(), "去拼团"));
        TextView name = screen.findViewById(R.id.tv_good_detail_name);
        assertEquals("矿泉水", name.getText().toString());
        assertTrue("the product name shows 0 px", scrolledIntoView(name));

        tap(screen.getWindow().getDecorView(), "加入购物车");
        android.app.Dialog choose = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.jmf.addsubutils.AddSubUtils2 count = choose.findViewById(R.id.add_sub_menu);
        count.getBtnJIa().performClick();
        count.getBtnJIa().performClick();
        choose.findViewById(R.id.btn_dialog_add_cart).performClick();
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_SetOrganShopCarNew), "\"ProductSysNo\":\"301\""));
        assertTrue(sent(pathOf(UrlUtils.API_SetOrganShopCarNew), "\"Number\":\"3\""));
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b04_aProductNameOfTwoLinesKeepsItsLineBreak() throws Exception {
        GoodsDetailActivity screen = productDetailOf("矿泉水\\n550ml");
        TextView name = screen.findViewById(R.id.tv_good_detail_name);
        assertEquals("矿泉水\n550ml", name.getText().toString());
    }

    @Test
    public void b05_supplierStoreShowsInfoAndGoods() throws Exception {
        organLogin("1,43");
        gateway(UrlUtils.API_geteway_getSupplierStoreInfo, "{\"supplierStoreName\":\"一号仓\",\"provinceName\":\"浙江\",\"cityName\":\"杭州\"}");
        gateway(UrlUtils.API_geteway_selectProductList, "{\"list\":" + PRODUCTS + "}");
        Bundle extras = new Bundle();
        extras.putString("vendorId", "V9");
        extras.putInt("sendGoodType", 1);
        StoreShopGoodsListActivity store = Robolectric.buildActivity(StoreShopGoodsListActivity.class,
                intent(StoreShopGoodsListActivity.class, extras)).setup().get();
        net(1500);

        assertTrue(sent(pathOf(UrlUtils.API_geteway_getSupplierStoreInfo), "\"supplierId\":\"V9\""));
        assertTrue(sent(pathOf(UrlUtils.API_geteway_selectProductList), "\"vendorId\":\"V9\""));
        assertEquals("一号仓", ((TextView) store.findViewById(R.id.store_name_tv)).getText().toString());
        View product = row(store.findViewById(R.id.smrc_mechanism_big_merchant), 0);
        assertEquals("矿泉水", text(product, R.id.tv_addr));
        assertEquals("已售5个", text(product, R.id.tv_sale));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b05_aNewSearchInTheStoreReplacesTheGoodsLoadedBefore() throws Exception {
        organLogin("1,43");
        gateway(UrlUtils.API_geteway_getSupplierStoreInfo, "{\"supplierStoreName\":\"一号仓\"}");
        String one = PRODUCTS.substring(1, PRODUCTS.length() - 1);
        gateway(UrlUtils.API_geteway_selectProductList, "{\"list\":[" + String.join(",", java.util.Collections.nCopies(10, one)) + "]}");
        gateway(UrlUtils.API_geteway_selectProductList, "@data.page=2", "{\"list\":[" + one.replace("矿泉水", "可乐") + "]}");
        gateway(UrlUtils.API_geteway_selectProductList, "@data.searchText=bread", "{\"list\":[" + one.replace("矿泉水", "面包") + "]}");
        Bundle extras = new Bundle();
        extras.putString("vendorId", "V9");
        extras.putInt("sendGoodType", 1);
        StoreShopGoodsListActivity store = Robolectric.buildActivity(StoreShopGoodsListActivity.class,
                intent(StoreShopGoodsListActivity.class, extras)).setup().get();
        RecyclerView goods = store.findViewById(R.id.smrc_mechanism_big_merchant);
        until(() -> ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) goods).getOriginAdapter().getItemCount() == 10);

        // a finger scrolls to the last good: page 2 is added below
        scrollToEnd(store.getWindow().getDecorView(), goods);
        until(() -> sent(pathOf(UrlUtils.API_geteway_selectProductList), "\"page\":\"2\""));
        until(() -> ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) goods).getOriginAdapter().getItemCount() == 11);
        // a new search shows only what it finds
        EditText keyword = store.findViewById(R.id.et_search_input);
        keyword.requestFocus();
        shadowOf(store).setCurrentFocus(keyword); // Robolectric reports the focused view only when told
        keyword.setText("bread");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        until(() -> sent(pathOf(UrlUtils.API_geteway_selectProductList), "\"searchText\":\"bread\""));
        until(() -> shown(goods, "面包") != null);
        assertNull("the goods loaded before still show", shown(goods, "矿泉水"));
        assertNotNull(shown(goods, "面包"));
    }

    @Test
    public void b08_prePurchaseTotalsAndStoreOrders() throws Exception {
        organLogin("1,43");
        gateway(UrlUtils.API_getPreBuyCartTotal, "{\"organProductNum\":\"6\",\"totalPrice\":\"72\"}");
        gateway(UrlUtils.API_queryPreBuyCartOrders, "[{\"orderTime\":\"2026-12-10 09:00\",\"organQuantity\":4,\"storeName\":\"一号店\"},"
                + "{\"orderTime\":\"2026-12-11 09:00\",\"organQuantity\":2,\"storeName\":\"二号店\",\"storePhone\":\"13900000000\"}]");
        MechanismBMShopCarBean cartRow = new MechanismBMShopCarBean();
        cartRow.setSysNo(301);
        cartRow.setTitle("矿泉水");
        Bundle extras = new Bundle();
        extras.putSerializable("shopCarBean", cartRow);
        StoreYuCaiGoodNumActivity screen = Robolectric.buildActivity(StoreYuCaiGoodNumActivity.class,
                intent(StoreYuCaiGoodNumActivity.class, extras)).setup().get();
        net(1500);

        assertTrue(sent(pathOf(UrlUtils.API_getPreBuyCartTotal), "\"productId\":\"301\""));
        assertTrue(sent(pathOf(UrlUtils.API_queryPreBuyCartOrders), "\"productId\":\"301\""));
        View second = row(screen.findViewById(R.id.swipe_target), 1);
        View header = ((RecyclerView) screen.findViewById(R.id.swipe_target)).getChildAt(0);
        assertEquals("矿泉水", text(header, R.id.tv_good_name));
        assertEquals("6", text(header, R.id.tv_replenish_good_num));
        assertEquals("72豆", text(header, R.id.tv_replenish_cost));
        assertEquals("二号店", text(second, R.id.tv_storeName));
        assertEquals("预采2件", text(second, R.id.tv_prePurchase_num));

        // call the store: the number is asked about, then handed to the dialler
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(second, "拨打电话");
        android.app.AlertDialog call = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n13900000000", shadowOf(call).getMessage().toString());
        tap(call.getWindow().getDecorView(), "呼叫");
        net(100);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());

        // a pull while the network is down stops refreshing once it fails
        offline(() -> {
            pullDown(screen.findViewById(R.id.swipeToLoadLayout), 100, 0);
            net(1500);
        });
        assertFalse("the list stays refreshing",
                ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).isRefreshing());

        // pulling the list down asks for the store orders again
        server.reset();
        pullDown(screen.findViewById(R.id.swipeToLoadLayout), 100, 0);
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_queryPreBuyCartOrders), "\"productId\":\"301\""));
    }

    @Test
    public void b08_prePurchaseOrderDetailShowsOrganTotals() throws Exception {
        organLogin("1,43");
        gateway(UrlUtils.API_getPreBuyOrderTotal, "{\"storeNum\":\"3\",\"orderNum\":\"5\",\"storeProductNum\":\"12\","
                + "\"organProductNum\":\"8\",\"totalPrice\":\"96\"}");
        gateway(UrlUtils.API_queryPreBuyOrders, "[{\"groupId\":\"G9\",\"storeName\":\"一号店\"}]");
        StoreYuCaiOrderDetailActivity screen = Robolectric.buildActivity(StoreYuCaiOrderDetailActivity.class,
                intent(StoreYuCaiOrderDetailActivity.class, null)).setup().get();
        until(() -> sent(pathOf(UrlUtils.API_getPreBuyOrderTotal), "\"organId\":\"1001\""));
        net(500);

        row(screen.findViewById(R.id.swipe_target), 0);
        View header = ((RecyclerView) screen.findViewById(R.id.swipe_target)).getChildAt(0);
        assertEquals("3", text(header, R.id.tv_store_num));
        assertEquals("5", text(header, R.id.tv_store_order_num));
        assertEquals("96", text(header, R.id.tv_replenish_cost_beans));

        // a pull while the network is down stops refreshing once it fails
        offline(() -> {
            pullDown(screen.findViewById(R.id.swipeToLoadLayout), 100, 0);
            net(1500);
        });
        assertFalse("the list stays refreshing",
                ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
    }

    @Test
    public void b10_productPicturesShowOnceForAProductOutsideActivities() throws Exception {
        organLogin("1,43");
        gateway(UrlUtils.API_geteway_getProductDescribe,
                "{\"detailForApp\":\"<p>说明<img src='http://img.example/a.png'><img src='http://img.example/b.png'></p>\"}");
        answer(fileOf(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT), "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},"
                + "\"Content\":\"{\\\"JudgeActivity\\\":\\\"\\\"}\"}");
        Bundle extras = new Bundle();
        extras.putString("product_SysNo", "301");
        MechanismGoodsDetailPictureActivity screen = Robolectric.buildActivity(MechanismGoodsDetailPictureActivity.class,
                intent(MechanismGoodsDetailPictureActivity.class, extras)).setup().get();
        // the product is in no activity, so its description is asked for a second time
        until(() -> asked(pathOf(UrlUtils.API_geteway_getProductDescribe), "") == 2);
        net(1000);
        android.view.ViewGroup pictures = screen.findViewById(R.id.ll_share_details);
        int shown = 0;
        for (int i = 0; i < pictures.getChildCount(); i++) {
            if (pictures.getChildAt(i) instanceof android.widget.ImageView) {
                shown++;
            }
        }
        assertEquals("pictures shown", 2, shown);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void b10_bigMerchantShopListsProductsAddsToCartAndOpensCartAndOrders() throws Exception {
        organLogin("1,43");
        String water = "{\\\"SysNo\\\":301,\\\"ProductName\\\":\\\"矿泉水\\\",\\\"CurrencyPoint\\\":12}";
        answer(fileOf(UrlUtils.API_OrganProducts), "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},\"Content\":"
                + "\"{\\\"Result\\\":[" + String.join(",", java.util.Collections.nCopies(7, water)) + ","
                + water.replace("矿泉水", "面包").replace("301", "302") + "]}\"}");
        answer(fileOf(UrlUtils.API_SetOrganShopCar), "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},\"Content\":true}");
        JSONObject cart = new JSONObject(true);
        cart.put("status", "OK");
        cart.put("message", "[{\"sysNo\":301,\"title\":\"矿泉水\",\"count\":2,\"allNumber\":10}]");
        answer(fileOf(UrlUtils.API_QueryOrganShopCar_NEW), cart.toJSONString());
        gateway(UrlUtils.API_geteway_getProductOtherInfo,
                "{\"productName\":\"矿泉水\",\"availableQty\":\"25\",\"payType\":\"1\",\"priceCurrentPoint\":\"12\"}");
        // the shop opens from the home button of the receipt's success screen
        Bundle receipt = new Bundle();
        receipt.putInt("ORDER_RECEIPT", 3);
        ConfirmationReceiptSuccessActivity received = Robolectric.buildActivity(ConfirmationReceiptSuccessActivity.class,
                intent(ConfirmationReceiptSuccessActivity.class, receipt)).setup().get();
        touch(received.getWindow().getDecorView(), received.getibRight());
        Intent opened = settle();
        assertNotNull("the home button opened nothing", opened);
        MechanismBMPurchaseActivity shop = Robolectric.buildActivity(MechanismBMPurchaseActivity.class, opened).setup().get();
        net(1500);

        String listed = java.net.URLDecoder.decode(server.last(pathOf(UrlUtils.API_OrganProducts)).query, "UTF-8");
        assertTrue(listed, listed.contains("OrganSysNo=1001"));
        // the page starts below the title bar, and the product shows on the phone's screen
        assertTrue("the banner is under the title bar", screenTop(shop.findViewById(R.id.convenientBanner))
                >= screenTop(shop.getToolbar()) + shop.getToolbar().getHeight());
        TextView name = shown(shop.findViewById(R.id.smrv_merchant_mini), "矿泉水");
        assertNotNull(name);
        assertTrue("the product list gets 0 px", name.getGlobalVisibleRect(new android.graphics.Rect()));
        View product = (View) name.getParent();
        assertEquals("12.0豆", text(product, R.id.tv_beans));
        tap(product, "加入购物车");
        net(1500);
        String added = java.net.URLDecoder.decode(server.last(pathOf(UrlUtils.API_SetOrganShopCar)).query, "UTF-8");
        assertTrue(added, added.contains("ProductSysNo=301") && added.contains("Number=1"));
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // a finger scrolls the home page up to its last product, which shows whole
        View home = shop.findViewById(R.id.sc_home);
        scrollToEnd(shop.getWindow().getDecorView(), home);
        android.graphics.Rect seen = new android.graphics.Rect();
        View bread = shown(home, "面包");
        assertTrue(bread.getGlobalVisibleRect(seen));
        assertEquals("the last product is cut", bread.getHeight(), seen.height());

        // the product's picture opens its details, where the 数量 row and 查看大图 show
        product.findViewById(R.id.iv_pic).performClick();
        Intent next = settle();
        assertEquals(MechanismGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        MechanismGoodsDetailActivity detail = Robolectric.buildActivity(MechanismGoodsDetailActivity.class, next).setup().get();
        net(1500);
        View details = detail.getWindow().getDecorView();
        assertEquals("矿泉水", text(details, R.id.tv_good_detail_name));
        assertEquals("25", text(details, R.id.tv_good_detail_stock));
        // the page reads banner, then name, stock and 查看大图 on the phone's screen, then 添加
        View add = shown(details, "添加");
        for (View part : new View[]{detail.findViewById(R.id.tv_good_detail_name),
                detail.findViewById(R.id.tv_good_detail_stock), shown(details, "查看大图")}) {
            assertTrue("a detail lies above the banner", screenTop(detail.findViewById(R.id.cnb_good_detail)) < screenTop(part));
            assertTrue("a detail is off the screen", part.getGlobalVisibleRect(new android.graphics.Rect()));
            assertTrue("添加 comes before a detail", screenTop(add) > screenTop(part));
        }
        assertTrue("数量 gets 0 px", scrolledIntoView(shown(details, "数量")));
        assertTrue("查看大图 gets 0 px", scrolledIntoView(shown(details, "查看大图")));
        touch(details, shown(details, "查看大图"));
        Intent pictures = settle();
        assertNotNull("查看大图 opened nothing", pictures);
        assertEquals(MechanismGoodsDetailPictureActivity.class.getName(), pictures.getComponent().getClassName());

        // Enter pressed once in the search field (key down and up) asks for the goods once
        server.reset();
        shop.getSearch().setText("面包");
        shop.getSearch().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shop.getSearch().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        net(1500);
        assertEquals("searches sent", 1, asked(pathOf(UrlUtils.API_OrganProducts), ""));

        // a finger on the tab bar's 兑换箱 opens the cart, which asks for its goods
        View window = shop.getWindow().getDecorView();
        touch(window, shown(shop.findViewById(R.id.tl_2), "兑换箱"));
        until(() -> sent(pathOf(UrlUtils.API_QueryOrganShopCar_NEW), "\"OrganSysNo\":\"1001\""));
        net(500);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) shop.findViewById(R.id.vp_home)).getCurrentItem());
        assertNotNull(shown(fragment(shop, MechanismBMShopCarFragment.class).getView(), "矿泉水"));

        touch(window, shown(shop.findViewById(R.id.tl_2), "订单"));
        Intent orders = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(MechanismBMOrdersActivity.class.getName(), orders.getComponent().getClassName());

        // the orders screen closes with no result: the tab bar goes back to the cart still shown
        shadowOf(shop).receiveResult(orders, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(1, ((com.flyco.tablayout.CommonTabLayout) shop.findViewById(R.id.tl_2)).getCurrentTab());
    }

    @Test
    public void b06_cartShowsGoodsAndSettles() throws Exception {
        organLogin("43");
        JSONObject cart = new JSONObject(true);
        cart.put("status", "OK");
        cart.put("message", CART);
        answer(fileOf(UrlUtils.API_QueryOrganShopCar_NEW), cart.toJSONString());
        envelopeOk(UrlUtils.API_order_settlementCheck);
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class,
                intent(UserMainActivity.class, null)).setup().get();
        net(2000);
        MechaniNewShopCartFragment cartPage = fragment(main, MechaniNewShopCartFragment.class);
        assertTrue(sent(pathOf(UrlUtils.API_QueryOrganShopCar_NEW), "\"OrganSysNo\":\"1001\""));
        View cartList = cartPage.getView().findViewById(R.id.swipe_target);
        layout(cartList);
        assertNotNull(shown(cartList, "矿泉水"));
        assertNotNull(shown(cartList, "一号仓"));
        assertNotNull(shown(cartList, "失效商品1件"));

        tap(cartPage.getView(), "结算(2)");
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_order_settlementCheck), "\"product\":\"301&2&0\""));
        Intent confirm = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OrderMechantimConfirmAcitivyt.class.getName(), confirm.getComponent().getClassName());
        assertEquals("301&2&0", confirm.getStringExtra("product"));
        assertEquals(2, confirm.getIntExtra("totalNumber", 0));

        // a tap on the row's box takes 矿泉水 out of the choice and opens no product page
        layout(cartList);
        View row = (View) shown(cartList, "矿泉水").getParent().getParent();
        touch(cartList, row.findViewById(R.id.cb_shopping_cart_status));
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_selectItem), "\"isSelected\":0"));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void b06_cartWithTooFewBeansOffersRecharge() throws Exception {
        organLogin("43");
        JSONObject cart = new JSONObject(true);
        cart.put("status", "OK");
        cart.put("message", CART);
        answer(fileOf(UrlUtils.API_QueryOrganShopCar_NEW), cart.toJSONString());
        JSONObject short_ = new JSONObject(true);
        short_.put("code", 1);
        short_.put("status", "ERROR");
        short_.put("message", "余豆不足");
        short_.put("data", "");
        answer(fileOf(UrlUtils.API_order_settlementCheck), short_.toJSONString());
        gateway(UrlUtils.api_queryOrganAccountInfo, "{\"availableBeanAmount\":10,\"beanEarnestAmount\":0}");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class,
                intent(UserMainActivity.class, null)).setup().get();
        net(2000);
        MechaniNewShopCartFragment cartPage = fragment(main, MechaniNewShopCartFragment.class);

        tap(cartPage.getView(), "结算(2)");
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.api_queryOrganAccountInfo), "\"organId\":\"1001\""));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("账户余豆不足", text(dialog.getWindow().getDecorView(), R.id.titleView));
        assertEquals("10豆", text(dialog.getWindow().getDecorView(), R.id.tv_account_balance));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_remain_beans).startsWith("*您的账户余豆不足，还差"));
        tap(dialog.getWindow().getDecorView(), "去充值");
        Intent recharge = settle();
        assertNotNull(recharge);
        assertEquals(CashChargeBeanDialog.class.getName(), recharge.getComponent().getClassName());
        assertEquals("301&2&0", recharge.getStringExtra("product"));
    }

    @Test
    public void b07_confirmOrderPaysWithBeans() throws Exception {
        organLogin("43");
        answerJava(UrlUtils.API_GetOrganAddressInfo, "{\"areaList\":[{\"provinceName\":\"浙江\",\"cityName\":\"杭州\",\"districtName\":\"西湖区\"}],"
                + "\"list\":[{\"address\":\"文三路1号\",\"contactName\":\"张三\",\"contactMobile\":\"13800000000\",\"areaSysNo\":88}]}");
        answerJava(UrlUtils.API_order_submitOrder, "{\"payInfo\":\"\"}");
        OrderMechantimConfirmAcitivyt confirm = Robolectric.buildActivity(OrderMechantimConfirmAcitivyt.class,
                intent(OrderMechantimConfirmAcitivyt.class, cartExtras())).setup().get();
        net(1500);
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.order_name)).getText().toString());
        assertEquals("共计2件商品", ((TextView) confirm.findViewById(R.id.tv_prd_num)).getText().toString());
        assertEquals("24.0豆", ((TextView) confirm.findViewById(R.id.order_sum_money)).getText().toString());

        confirm.findViewById(R.id.btn_order_pay).performClick();
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n是否确认兑换?", shadowOf(ask).getMessage().toString());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent done = settle();
        assertNotNull(done);
        assertEquals(PayComplectActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("isSuccess", false));
        assertTrue(sent(pathOf(UrlUtils.API_order_submitOrder), "\"product\":\"301&2&0\""));
        assertTrue(sent(pathOf(UrlUtils.API_order_submitOrder), "\"totalMoney\":\"24\""));
        assertEquals("支付成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** An order refused for too few beans counts the goods' beans in the order total and the shortfall. */
    @Test
    public void b07_confirmShortOfBeansCountsTheGoods() throws Exception {
        organLogin("43");
        answerJava(UrlUtils.API_GetOrganAddressInfo, "{\"areaList\":[{\"provinceName\":\"浙江\",\"cityName\":\"杭州\",\"districtName\":\"西湖区\"}],"
                + "\"list\":[{\"address\":\"文三路1号\",\"contactName\":\"张三\",\"contactMobile\":\"13800000000\",\"areaSysNo\":88}]}");
        JSONObject short_ = new JSONObject(true);
        short_.put("code", 1);
        short_.put("status", "ERROR");
        short_.put("message", "余豆不足");
        answer(fileOf(UrlUtils.API_order_submitOrder), short_.toJSONString());
        gateway(UrlUtils.api_queryOrganAccountInfo, "{\"totalBeanAmount\":10,\"beanEarnestAmount\":0}");
        OrderMechantimConfirmAcitivyt confirm = Robolectric.buildActivity(OrderMechantimConfirmAcitivyt.class,
                intent(OrderMechantimConfirmAcitivyt.class, cartExtras())).setup().get();
        until(() -> "张三".equals(((TextView) confirm.findViewById(R.id.order_name)).getText().toString()));
        confirm.findViewById(R.id.btn_order_pay).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View title = shown == null ? null : shown.findViewById(R.id.titleView);
            return title instanceof TextView && "账户余豆不足".contentEquals(((TextView) title).getText());
        });
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("账户余豆不足", text(dialog.getWindow().getDecorView(), R.id.titleView));
        assertEquals("24豆", text(dialog.getWindow().getDecorView(), R.id.tv_select_good_total_amount));
        String remain = text(dialog.getWindow().getDecorView(), R.id.tv_remain_beans);
        assertTrue(remain, remain.startsWith("*您的账户余豆不足，还差14.00豆"));
    }

    @Test
    public void b07_confirmRefusesOrderWithoutAddress() throws Exception {
        organLogin("43");
        answerJava(UrlUtils.API_GetOrganAddressInfo, "{\"areaList\":[],\"list\":[]}");
        OrderMechantimConfirmAcitivyt confirm = Robolectric.buildActivity(OrderMechantimConfirmAcitivyt.class,
                intent(OrderMechantimConfirmAcitivyt.class, cartExtras())).setup().get();
        net(1500);
        confirm.findViewById(R.id.btn_order_pay).performClick();
        assertEquals("请选择收货地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        idle(500);
        assertEquals(null, server.last(pathOf(UrlUtils.API_order_submitOrder)));
    }

    /** A small merchant without a default address sets one from the address row, and the order then carries it. */
    @Test
    public void b07_smallMerchantConfirmWithoutAddressSetsOneFromTheAddressRow() throws Exception {
        organLogin("43");
        String confirmList = "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},\"Content\":\"{\\\"result\\\":%s}\"}";
        answer(fileOf(UrlUtils.API_ORGANSMALLCONFIRMORDERLIST), String.format(confirmList, "\\\"\\\""));
        answer(fileOf(UrlUtils.API_ORGANSMALLORDERCREATE), "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},\"Content\":\"{\\\"success\\\":\\\"true\\\"}\"}");
        com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean water = new com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean();
        water.setSysNo(301);
        water.setPrice_PayType(1);
        water.setCurrencyPoint(12);
        water.setProductNum(2);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("produceOtherInfoBeanArrayList", new java.util.ArrayList<>(java.util.Collections.singletonList(water)));
        OrderConfirmMerchantimsAcitivyt confirm = Robolectric.buildActivity(OrderConfirmMerchantimsAcitivyt.class,
                intent(OrderConfirmMerchantimsAcitivyt.class, extras)).setup().get();
        net(1000);

        confirm.findViewById(R.id.lin_adress_select_vis).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult address = shadowOf(confirm).getNextStartedActivityForResult();
        assertNotNull("the address row opened nothing", address);
        assertEquals(MerchantUpdateAddressMangerActivity.class.getName(), address.intent.getComponent().getClassName());
        answer(fileOf(UrlUtils.API_ORGANSMALLCONFIRMORDERLIST), String.format(confirmList,
                "{\\\"AresSysNo\\\":77,\\\"ContactName\\\":\\\"张三\\\",\\\"Address\\\":\\\"文三路1号\\\",\\\"ContactMobile\\\":\\\"13800000000\\\"}"));
        shadowOf(confirm).receiveResult(address.intent, 804, new Intent().putExtra("isRefresh", true));
        until(() -> "张三".equals(text(confirm.getWindow().getDecorView(), R.id.order_name)));

        confirm.findViewById(R.id.btn_order_pay).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> server.last(pathOf(UrlUtils.API_ORGANSMALLORDERCREATE)) != null);
        String ordered = java.net.URLDecoder.decode(server.last(pathOf(UrlUtils.API_ORGANSMALLORDERCREATE)).query, "UTF-8");
        assertTrue(ordered, ordered.contains("AddressSysNo=77"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void b03_searchGoodsKeepsHistoryAndSettles() throws Exception {
        organLogin("1,43,46");
        String one = PRODUCTS.substring(1, PRODUCTS.length() - 1);
        javaOk(UrlUtils.API_product_selectProductList, "[" + String.join(",", java.util.Collections.nCopies(10, one)) + "]");
        JSONObject cart = new JSONObject(true);
        cart.put("status", "OK");
        cart.put("message", CART);
        answer(fileOf(UrlUtils.API_QueryOrganShopCar_NEW), cart.toJSONString());
        envelopeOk(UrlUtils.API_order_settlementCheck);
        SearchMerchanismBigMerchantActivity search = Robolectric.buildActivity(SearchMerchanismBigMerchantActivity.class,
                intent(SearchMerchanismBigMerchantActivity.class, null)).setup().get();
        net(1000);

        EditText keyword = search.findViewById(R.id.et_search_input);
        keyword.requestFocus();
        shadowOf(search).setCurrentFocus(keyword); // Robolectric reports the focused view only when told
        keyword.setText("矿泉水");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_product_selectProductList), "\"searchText\":\"矿泉水\""));
        // ten results on a phone leave 结算 and 搜索 on the screen below the list
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("结算 is off the screen", search.findViewById(R.id.btn_shopping_cart_settlement).getGlobalVisibleRect(seen));
        assertTrue("搜索 is off the screen", shown(search.getWindow().getDecorView(), "搜索").getGlobalVisibleRect(seen));
        View product = row(search.findViewById(R.id.smrc_mechanism_big_merchant), 0);
        assertEquals("矿泉水", text(product, R.id.tv_addr));
        assertEquals("一号仓", text(product, R.id.shop_tv));

        search.findViewById(R.id.btn_shopping_cart_settlement).performClick();
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_order_settlementCheck), "\"product\":\"301&2"));
        Intent confirm = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(OrderMechantimConfirmAcitivyt.class.getName(), confirm.getComponent().getClassName());
        assertEquals(2, confirm.getIntExtra("totalNumber", 0));

        // the keyword is in the history the next search screen shows
        SearchMerchanismBigMerchantActivity again = Robolectric.buildActivity(SearchMerchanismBigMerchantActivity.class,
                intent(SearchMerchanismBigMerchantActivity.class, null)).setup().get();
        assertNotNull(shown(again.getWindow().getDecorView(), "矿泉水"));
    }

    /** The small-merchant purchase search lists by price once 价格 is tapped. */
    @Test
    public void b03_smallMerchantSearchSortsByPriceFromThePriceTab() throws Exception {
        organLogin("1,43");
        answer(fileOf(UrlUtils.API_ORGANSMALLPRODUCTLIST), "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},\"Content\":\"{\\\"list\\\":[]}\"}");
        SearchsMechanismActivity search = Robolectric.buildActivity(SearchsMechanismActivity.class,
                intent(SearchsMechanismActivity.class, null)).setup().get();
        net(1000);
        tap(search.findViewById(R.id.tablayout_search), "价格");
        net(1000);
        String listed = java.net.URLDecoder.decode(server.last(pathOf(UrlUtils.API_ORGANSMALLPRODUCTLIST)).query, "UTF-8");
        assertTrue(listed, listed.contains("Sidx=Price_CurrentPoint") && listed.contains("Sord=asc"));
    }

    // ---- helpers ----

    /**
     * Runs the main looper for about {@code millis} ms of app time, giving the stand-in's answers
     * more real time to arrive than idle() does (a slow machine still gets them).
     */
    private static void net(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(60);
        }
    }

    /** One supplier with one valid item (2 of 301) and one sold-out item. */
    private static final String CART = "{\"productList\":[{\"productData\":["
            + "{\"sysNo\":301,\"title\":\"矿泉水\",\"count\":2,\"allNumber\":10,\"priceStatus\":3,\"isSelected\":1,"
            + "\"sourceName\":\"一号仓\",\"vendorSysNo\":9,\"priceCurrentPoint\":\"12\"},"
            + "{\"sysNo\":302,\"title\":\"面包\",\"count\":1,\"allNumber\":0,\"priceStatus\":3,\"isSelected\":0,"
            + "\"sourceName\":\"一号仓\",\"vendorSysNo\":9}]}]}";

    /** The extras the cart hands to order confirmation: 2 of product 301 for 24 beans. */
    private static Bundle cartExtras() {
        MechanismBMShopCarBean item = new MechanismBMShopCarBean();
        item.setSysNo(301);
        item.setTitle("矿泉水");
        item.setCount(2);
        item.setSourceName("一号仓");
        ShoppingCarDataBean.DatasBean store = new ShoppingCarDataBean.DatasBean();
        store.setStore_name("一号仓");
        store.setGoods(new java.util.ArrayList<>(java.util.Collections.singletonList(item)));
        Bundle extras = new Bundle();
        extras.putString("product", "301&2&0");
        extras.putString("totalMoney", "24");
        extras.putString("totalPrice", "0");
        extras.putInt("totalNumber", 2);
        extras.putSerializable("produceOtherInfoBeanArrayList", new java.util.ArrayList<>(java.util.Collections.singletonList(store)));
        return extras;
    }

    /** A Java-host success envelope whose message is the given JSON text. */
    private static void answerJava(String url, String message) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", 2000);
        body.put("status", "OK");
        body.put("message", message);
        answer(fileOf(url), body.toJSONString());
    }

    private static void envelopeOk(String url) throws IOException {
        gateway(url, "");
    }

    /**
     * Logs in with menus 1 and 43 and opens the detail of product 301, named productName (JSON text),
     * 12 points, 5 in stock and 9 sold from 一号仓, once it has loaded.
     */
    private static GoodsDetailActivity productDetailOf(String productName) throws Exception {
        organLogin("1,43");
        JSONObject detail = new JSONObject(true);
        detail.put("status", "OK");
        detail.put("message", "{\"productName\":\"" + productName + "\",\"productPoint\":12,\"productNum\":5,\"productSaleCount\":9,"
                + "\"supplierStoreName\":\"一号仓\",\"isMaterial\":\"0\",\"priceStatus\":3,\"sendGoodType\":1,\"freeShippingVendor\":1}");
        answer(fileOf(UrlUtils.API_product_selectProductById), detail.toJSONString());
        Bundle extras = new Bundle();
        extras.putString("product_SysNo", "301");
        GoodsDetailActivity screen = Robolectric.buildActivity(GoodsDetailActivity.class,
                intent(GoodsDetailActivity.class, extras)).setup().get();
        net(1500);
        return screen;
    }

    private static MechanismLoginReturnBean organLogin(String menuIds) {
        MechanismLoginReturnBean bean = loginAs(menuIds);
        bean.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        return bean;
    }

    private static Intent intent(Class<?> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** A gateway success envelope whose data is the given JSON text. */
    private static void gateway(String url, String data) throws IOException {
        gateway(url, "", data);
    }

    /** A gateway success envelope whose data is the given JSON text, for requests matching variant ("@k=v"). */
    private static void gateway(String url, String variant, String data) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", 2000);
        body.put("status", "OK");
        body.put("message", "成功");
        body.put("data", data);
        answer(fileOf(url).replace(".json", variant + ".json"), body.toJSONString());
    }

    /** A Java-host success envelope whose rows are the given JSON text. */
    private static void javaOk(String url, String rows) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("status", "OK");
        body.put("message", "成功");
        body.put("rows", rows);
        answer(fileOf(url), body.toJSONString());
    }

    private static String fileOf(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    private static String pathOf(String url) {
        return "/" + String.join("/", HttpUrl.get(url.trim()).pathSegments());
    }

    /** Whether any request to a path ending in pathSuffix had a body containing part. */
    private static boolean sent(String pathSuffix, String part) {
        return asked(pathSuffix, part) > 0;
    }

    /**
     * A finger scrolls list to the end until part is asked for at pathSuffix, then back up a little
     * and to the end again; returns how many times part was asked for.
     */
    private static int askedAtTheEndTwice(View window, RecyclerView list, String pathSuffix, String part) throws Exception {
        scrollToEnd(window, list);
        until(() -> sent(pathSuffix, part));
        net(500);
        android.graphics.Rect seen = new android.graphics.Rect();
        list.getGlobalVisibleRect(seen);
        drag(window, seen.centerX(), seen.top + 20, seen.height() / 3);
        scrollToEnd(window, list);
        net(1000);
        return asked(pathSuffix, part);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static View row(View listView, int position) {
        RecyclerView list = (RecyclerView) listView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int header = list instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
                ? ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list).getHeaderItemCount() : 0;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(header + position);
        assertNotNull("the list shows no row " + position, holder);
        return holder.itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
