/*
 * Shows a shop home page inside MechanismBMPurchaseActivity. The page has a banner of promoted
 * product images, a fixed five-entry category grid and a non-scrolling product list, all inside an
 * ObservableScrollView whose scroll offsets are passed on to an IScrollListener. On the first lazy
 * load, loadTopInfo fetches an HTML fragment and uses Jsoup to read each slide's image URL and
 * product link into networkImages and topProduceNoMap; it then builds the category grid, and its
 * error path builds the grid too. loadInfo fetches the signed product list into
 * miniSupermarketBeanList and hands it to the adapter. Banner, detail and cart taps resolve a
 * product number and either open MechanismGoodsDetailActivity or call addShoppingCar, while
 * category taps reload the list with the tapped title as the search key.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.mechanism.MechanismBMHomeFragmentAdapter;
import com.seldenix.space.zh.adapter.mechanism.MechanismBMMenuAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetWorkApi2Bean;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMProductBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.interfaces.IScrollListener;
import com.seldenix.space.zh.ui.goods.detail.MechanismGoodsDetailActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.NetWorkImageHolderView;
import com.seldenix.space.zh.view.ObservableScrollView;
import com.seldenix.space.zh.view.ScrollLinearLayoutManager;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The fragment is its own callback target for the list adapter's cart and detail buttons, for
 * banner page taps (both OnItemClickListener and the image holder's ButtonInterface) and for the
 * scroll view.
 */
public class MechanismBMHomeFragment extends BaseLazyFragment implements View.OnClickListener, ObservableScrollView.ScrollViewListener, MechanismBMHomeFragmentAdapter.ButtonInterface, OnItemClickListener, NetWorkImageHolderView.ButtonInterface {

    /*
    滚动接口对象
     */
    IScrollListener mIScrollListener = null;
    /**
     * onScrollChanged calls this listener without a check, so it is expected to be set before the
     * user can scroll.
     */
    public void setListener(IScrollListener mIScrollListener) {
        this.mIScrollListener = mIScrollListener;
    }

    @BindView(R.id.sc_home)
    ObservableScrollView scHome;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.smrv_merchant_mini)
    SwipeMenuRecyclerView smrvMerchantMini;
    @BindView(R.id.gv_mini_menu)
    GridView gvMiniMenu;//分类按钮

    MechanismBMHomeFragmentAdapter mAdapter = null;

    /**
     * Raw list of banner image URL strings. The same instance is handed to setPages, so appending
     * to it and calling notifyDataSetChanged updates the banner, and a banner position indexes
     * this list directly.
     */
    private ArrayList networkImages = new ArrayList();
    /**
     * Maps a banner image URL to the name attribute of its slide's span, which holds the product
     * link. Because it is keyed by URL, two slides with the same image share one entry and the
     * later slide wins.
     */
    HashMap<String, String> topProduceNoMap = new HashMap<>();//存放顶部商品信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // Stops the banner's automatic page turning so it does not keep running after the fragment
        // is destroyed.
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
        super.onDestroy();
    }


    Unbinder unbinder;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the top padding is set later by the title-bar layout listener
        // below.
        mRootView = inflater.inflate(R.layout.fragment_home_mechanism_bm, null);
        // Binding fills the @BindView fields and must run before scHome is used; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);

        // The cast on the next line requires the host activity to be MechanismBMPurchaseActivity;
        // the title bar is taken as the parent view of its toolbar.
        scHome.setScrollViewListener(this);
        // the page starts where the shop's title bar (status bar, title and search), drawn over it, ends
        View titleBar = (View) ((MechanismBMPurchaseActivity) getActivity()).getToolbar().getParent();
        // On every layout pass of the title bar, the page's top padding is set to the bar's new
        // bottom edge b, and the other padding is forced to 0. For example, a bar ending at 210px
        // pushes the content down 210px.
        titleBar.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> mRootView.setPadding(0, b, 0, 0));

        return mRootView;
    }

    @Override
    public void initView() {

        // Scrolling is turned off in the list's own layout manager; the outer ObservableScrollView
        // does the scrolling, which is what produces the onScrollChanged events.
        ScrollLinearLayoutManager mLinearLayoutManager = new ScrollLinearLayoutManager(getActivity(), false);
        mLinearLayoutManager.setScrollEnable(false);


        // Adds the divider drawable between product rows.
        RecycleViewDivider deviceDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_10);
        smrvMerchantMini.addItemDecoration(deviceDivider);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvMerchantMini.setLayoutManager(mLinearLayoutManager);

        // The adapter reports button taps back through setButtonSetOnclick(this) to onDeleteClick
        // and onDetailsClick.
        mAdapter = new MechanismBMHomeFragmentAdapter(getActivity());
        mAdapter.setButtonSetOnclick(this);
        smrvMerchantMini.setAdapter(mAdapter);

        // At this point networkImages is still empty, so the banner shows pages only after
        // loadTopInfo fills the list. Each holder receives this fragment so that picture taps
        // reach onPictureClick.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View view) {
                return new NetWorkImageHolderView(view, getActivity().getApplicationContext(), MechanismBMHomeFragment.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, networkImages)
                .setPageIndicator(new int[]{R.drawable.round_red50, R.drawable.bg_round_red_t})
                //设置指示器的方向，横向。圆点居中
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);// 监听
    }

    @Override
    protected void initData() {
        // The inherited isLoadData flag makes both requests run once per fragment instance, even
        // if initData is called again.
        if (!isLoadData) {
            //获取顶部广告产品
            loadTopInfo();
            //请求网络获取信息
            loadInfo("");
            isLoadData = true;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     *  加入购物车
     *
     * @param view
     * @param position
     */
    @Override
    public void onDeleteClick(View view, int position) {
        // The bounds check ignores positions outside the current list; each tap adds a quantity of
        // "1".
        if (miniSupermarketBeanList != null && position > -1 && position < miniSupermarketBeanList.size()) {
            addShoppingCar(miniSupermarketBeanList.get(position).getSysNo() + "", "1");
        }
    }

    /**
     *  查看详情
     *
     * @param view
     * @param position
     */
    @Override
    public void onDetailsClick(View view, int position) {

        if (miniSupermarketBeanList != null && position > -1 && position < miniSupermarketBeanList.size()) {
            //跳转商品详情类
            Bundle bundle = new Bundle();
            // The product's SysNo is passed as a string, along with a flag asking the detail
            // screen to show its add-to-cart button.
            bundle.putString("product_SysNo", miniSupermarketBeanList.get(position).getSysNo() + "");
            bundle.putBoolean("product_show_add_car_btn", true);
            goToActivity(getActivity(), MechanismGoodsDetailActivity.class, bundle);
        }
    }

    /**
     * 顶部广告产品详情跳转
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Looks up the stored link for the image at this position and keeps only the text after
        // the last '/'. For example, "detail/8801" becomes "8801". A link with no '/', or one
        // ending in '/', opens nothing.
        if (position > -1 && position < networkImages.size()) {
            String temp = topProduceNoMap.get(networkImages.get(position));
            if (temp.contains("/")) {
                temp = temp.substring(temp.lastIndexOf("/") + 1);
                if (!StringUtils.isEmpty(temp)) {//跳转商品详情类
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", temp + "");
                    bundle.putBoolean("product_show_add_car_btn", true);
                    goToActivity(getActivity(), MechanismGoodsDetailActivity.class, bundle);

                }
            }
        }

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Forwards the raw scroll offsets unchanged.
        mIScrollListener.scrllHeight(x, y, oldx, oldy);
    }

    private void loadTopInfo() {
        Map<String, String> map = new HashMap<>();
        // Adds the common parameters stamped with the current time; unlike loadInfo, this request
        // adds no sign.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The ran value, from 1 up to but not including 101, makes each request URL differ, so an
        // HTTP cache cannot return an earlier copy of the page.
        OkGo.<String>get(UrlUtils.URL_Aread + "机构商品列表页轮播图APP.html?ran=" + (Math.random() * 100 + 1))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog shown in onStart.
                        WaitDialog.dismiss();
                        String resultbody = response.body().toString();
                        String body = null;
                        if (!TextUtils.isEmpty(resultbody)) {
                            // '|' characters are removed, and newlines are stripped only when the
                            // body contained a '|'. A body without '|' is parsed unchanged, and an
                            // empty body parses to a fragment with no slides.
                            if (resultbody.contains("|")) {
                                body = resultbody.replaceAll("\\|", "");
                                if (body.contains("\n")) {
                                    body = body.replaceAll("\\\n", "");
                                }
                            } else {
                                body = resultbody;
                            }
                        } else {
                            body = "";
                        }
                        // Each element with class swiper-slide becomes one banner page.
                        Document doc = Jsoup.parseBodyFragment(body);
                        Elements links1 = doc.getElementsByClass("swiper-slide");
                        if (links1 != null && links1.size() > 0) {
                            for (int i = 0; i < links1.size(); i++) {
                                Element selement = links1.get(i);
                                Elements link2 = selement.select("span");
                                // The image URL is the src of the first img inside the slide's
                                // first span. The product link comes from Jsoup's Elements.attr,
                                // which reads the name of the first span that has one.
                                String value = link2.get(0).select("img").get(0).attr("src");
                                String produceno = link2.attr("name");
                                // Slides are appended without clearing first, so this relies on
                                // loadTopInfo running only once per instance.
                                networkImages.add(value);
                                topProduceNoMap.put(value, produceno);
                            }
                            convenientBanner.notifyDataSetChanged();
                        }
                        // Auto turning starts only when at least one image was found.
                        if (networkImages != null && networkImages.size() > 0) {
                            convenientBanner.startTurning();
                        }

                        // The grid is built here on success and also in onError, so the categories
                        // appear even if the banner request fails.
                        initMenu();
                    }

                    // Builds five entries, each a map with a single "title" key, and binds them to
                    // the grid.
                    private void initMenu() {
                        //加载分类信息数据
                        String menutitle[] = new String[]{"新品", "组合", "预定", "抢单", "全部"};
                        final ArrayList<HashMap<String, String>> menuList = new ArrayList<>();
                        for (int i = 0; i < 5; i++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", menutitle[i]);
                            menuList.add(map);
                        }
                        if (menuList.size() > 0) {
                            MechanismBMMenuAdapter touchAdapter = new MechanismBMMenuAdapter(getActivity(), menuList);
                            gvMiniMenu.setAdapter(touchAdapter);
                            gvMiniMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // A category tap clears the shown products, writes the title
                                    // into the activity's search box and reloads the list with
                                    // that title as the key.
                                    if (menuList != null && position > -1 && position < menuList.size()) {
                                        String value = menuList.get(position).get("title");
                                        if (!StringUtils.isEmpty(value)) {
                                            if (miniSupermarketBeanList != null && miniSupermarketBeanList.size() > 0) {
                                                miniSupermarketBeanList.clear();
                                            }
                                            ((MechanismBMPurchaseActivity) getActivity()).getSearch().setText(value);
                                            loadInfo(value);
                                        }
                                    }

                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        initMenu();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }
    /**
     * Holds the products currently shown. This same list is passed to the adapter, and it is
     * cleared before each reload.
     */
    public List<MechanismBMProductBean> miniSupermarketBeanList = new ArrayList<>();
    /**
     * 请求网络获取商品信息
     */
    public void loadInfo(String inputTitle) {

        // The organisation number comes from the stored login info and stays an empty string when
        // there is none.
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String organSysNo = "";
        if (mApplication != null) {//机构信息存贮
            MechanismLoginReturnBean mechanismLoginReturnBean = mApplication.getMechanismInfo();

            if (mechanismLoginReturnBean != null) {
                organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            }

        }

        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // Always asks for the first page; this fragment does no further paging.
        map.put("Page", 1 + "");
        map.put("key", inputTitle);
        map.put("OrganSysNo", organSysNo);
        // The sign is computed over every parameter already in the map, so it must be added last;
        // a parameter added afterwards would not be covered by it.
        map.put("sign", SingUtils.getSing(map));

        OkGo.<String>get(UrlUtils.API_OrganProducts).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                String resultbody = response.body();
                if (!StringUtils.isEmpty(resultbody)) {
                    NetWorkApiBean netWorkApiBean = JSONObject.parseObject(resultbody, new TypeReference<NetWorkApiBean>() {
                    });
                    // A code of 1001 marks success. Content is itself a JSON string whose "Result"
                    // field holds the product array.
                    if (netWorkApiBean.getResult().getCode() == 1001) {
                        String value = netWorkApiBean.getContent();
                        if (value == null) {
                            MessageDialog.show(getActivity(), "加载信息提示", "信息加载失败");
                            return;
                        }
                        // Empty content, or an empty JSON array "[]", is reported as a load
                        // failure.
                        if (StringUtils.isEmpty(value) || value.equals("[]")) {
                            MessageDialog.show(getActivity(), "加载信息提示", "信息加载失败");
                            return;
                        }
                        JSONObject jsonObject = JSONObject.parseObject(value);
                        String resultString = jsonObject.getString("Result");
                        if (!StringUtils.isEmpty(resultString)) {
                            List<MechanismBMProductBean> changeBeans = JSONObject.parseObject(resultString, new TypeReference<List<MechanismBMProductBean>>() {
                            });


                            // The list is cleared before the null check, so a result that parses
                            // to null leaves the page with no products.
                            if (miniSupermarketBeanList != null) {
                                miniSupermarketBeanList.clear();
                            }
                            if (changeBeans == null) {
                                MessageDialog.show(getActivity(), "加载信息提示", "信息加载失败");
                                return;
                            }
                            if (changeBeans != null) {
                                if (changeBeans.size() > 0) {
                                    miniSupermarketBeanList.addAll(changeBeans);
                                    // A non-empty result goes to the adapter through the shared
                                    // list, while an empty one only triggers notifyDataSetChanged.
                                    mAdapter.addData(miniSupermarketBeanList);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            MessageDialog.show(getActivity(), "加载信息提示", "信息加载失败");
                        }
                    } else {
                        // Any code other than 1001 shows the server's own message.
                        MessageDialog.show(getActivity(), "加载信息提示", netWorkApiBean.getResult().getMsg());
                    }
                } else {
                    // An empty response body offers a retry dialog.
                    MessageDialog.show(getActivity(), "加载产品信息", "信息加载失败", "重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The retry reuses whatever text is in the activity's search box as
                            // the key, so a category or typed search is repeated.
                            String text = ((MechanismBMPurchaseActivity) getActivity()).getSearch().getText() + "";
                            if (text != null) {
                                loadInfo(text);
                            } else {
                                loadInfo("");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any network error shows a timeout message, with no retry offered.
                MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * 添加购物车信息
     *
     * @param productSysNo
     * @param number
     */
    public void addShoppingCar(String productSysNo, String number) {
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        String OrganSysNo = "";//机构编号
        MechanismLoginReturnBean mechanismLoginReturnBean = mApplication.getMechanismInfo();
        // A missing login, or a blank organisation number, sends an empty OrganSysNo.
        if (mechanismLoginReturnBean != null && !StringUtils.isEmpty(mechanismLoginReturnBean.getOrganSysNo())) {
            OrganSysNo = mechanismLoginReturnBean.getOrganSysNo();
        }

        Map<String, String> map1 = new HashMap<>();
        // Uses the getParameterData2 parameter set instead of the getParameterData set used by the
        // list requests.
        map1.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));//设置传送参数
        map1.put("OrganSysNo", OrganSysNo);
        map1.put("ProductSysNo", productSysNo);
        map1.put("Number", number);
        // As in loadInfo, the sign goes in last so that it covers all the other parameters.
        map1.put("sign", SingUtils.getSing(map1));


        OkGo.<String>get(UrlUtils.API_SetOrganShopCar).params(map1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultbady = response.body();
                        WaitDialog.dismiss();
                        // Here Content is a boolean: true means the item was added to the cart.
                        NetWorkApi2Bean registerReturnBean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean resultBean = registerReturnBean.getResult();
                        if (resultBean.getCode() == 1001) {

                            if (registerReturnBean.getContent()) {
                                // On success, also sets the application's shopping-cart update
                                // flag in imdata to 2.
                                Toasty.success(getActivity(), "添加成功").show();
                                //更新消息提醒
                                ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMenberShoppingCarIsUpdate(2);

                            } else {
                                Toasty.warning(getActivity(), "添加失败：").show();
                            }

                        } else {
                            // Any code other than 1001 shows the server's message as a warning
                            // toast.
                            Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(getActivity(), "网络连接超时，添加失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        //更新ui
                        WaitDialog.show(getActivity(), "添加中");
                    }
                });


    }

    @Override
    public void onPictureClick(String url) {
        // Takes the text after the "Product_SysNo=" marker in the stored link. For example,
        // "detail?Product_SysNo=8801" gives "8801". If the marker appears twice, only the text
        // between the first and second markers is used. Links without the marker open nothing.
        String temp = topProduceNoMap.get(url);
        if (temp.contains("Product_SysNo=")) {
            String[] temparray = temp.split("Product_SysNo=");
            String product_SysNo = temparray[1];
            //跳转商品详情类
            Bundle bundle = new Bundle();
            bundle.putString("product_SysNo", product_SysNo);
            bundle.putBoolean("product_show_add_car_btn", true);
            goToActivity(getActivity(), MechanismGoodsDetailActivity.class, bundle);
        }
    }


}
