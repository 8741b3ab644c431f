/*
 * Runs the screen that adds or edits a set meal. It collects the category, name, prices, picture
 * and component dishes, a few on/off flags and an optional list of direct-exchange products, then
 * posts them to the server as signed JSON. onCreate reads the mode and the dish id from the
 * intent; in edit mode getGoodInfo fills every field from the server. Child screens send their
 * picks back through onActivityResult and change the shared lists behind the two list adapters.
 * Leaving a price field asks getSalePriceAndBean for a sale price and bean amount, and saving goes
 * through encapsulationdData into addGoodInfo.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.adapter.intelligentordering.common.ExchangShowAdapter;
import com.seldenix.space.zh.adapter.intelligentordering.common.ShowSetMealAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.CategoryListChooseBean;
import com.seldenix.space.zh.bean.intelligentordering.common.MultiSpecificationBean;
import com.seldenix.space.zh.bean.intelligentordering.common.PackageOptionalDisheBean;
import com.seldenix.space.zh.bean.intelligentordering.common.ProductListBean;
import com.seldenix.space.zh.bean.intelligentordering.common.SetMealCommitBean;
import com.seldenix.space.zh.bean.intelligentordering.common.UpdateGoodInfoBean;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.ChooseGoodInfoActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.GoodNameActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.GoodTypeActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.PictureChooseActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.exchange.ProductListActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.EditMoneyInputFilter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.SoftKeyBoardListener;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 *   套餐添加
 */
public class AddSetMealActivity extends NormalActivity implements View.OnClickListener, ShowSetMealAdapter.ICheckNumberCallBack
        , ExchangShowAdapter.ITottalCallBack {

    //1新增套餐  2 编辑套餐
    private int oprateType = 1;
    @BindView(R.id.tr_type)
    TableRow trType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tr_name)
    TableRow trName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tr_price)
    TableRow trPrice;
    /**
     * Original price input. Its focus and text listeners in onCreate drive the sale price field
     * and the server price calculation.
     */
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_add_exchang_good)//显示添加兑换商品
            TextView tvAddExchangGood;
    @BindView(R.id.rl_sale_price)
    RelativeLayout rlSalePrice;
    /**
     * Sale price input. It starts unfocusable and is only editable once an original price has been
     * typed.
     */
    @BindView(R.id.tv_sale_price)
    EditText tvSalePrice;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Shows the bean amount returned by the server as "送N元商品". It is reset to "送0元商品" when the
     * sale price is cleared or after a successful add.
     */
    @BindView(R.id.tv_give_beans)
    TextView tvGiveBeans;
    @BindView(R.id.ib_picture)
    ImageView ibPicture;
    @BindView(R.id.iv_closed)
    ImageView ivClosed;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_taocan_type)
    TextView tvTaocanType;
    @BindView(R.id.tv_choose_setmeal)
    TextView tvChooseSetmeal;
    @BindView(R.id.scv_set_meal)
    ScrollView scvSetMeal;
    @BindView(R.id.tr_add_good)
    TableRow trAddGood;
    @BindView(R.id.btn_required)
    Button btnRequired;
    @BindView(R.id.st_required)
    Switch stRequired;
    @BindView(R.id.btn_activity)
    Button btnActivity;
    @BindView(R.id.st_activity)
    Switch stActivity;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.st_exchange)
    Switch stExchange;
    @BindView(R.id.tv_line_exchange)
    View tvLineExchange;
    @BindView(R.id.btn_the_kitchen_printer)
    Button btnTheKitchenPrinter;
    @BindView(R.id.st_the_kitchen_printer)
    Switch stTheKitchenPrinter;
    @BindView(R.id.tr_number)
    TableRow trNumber;
    /**
     * Stepper for how many dishes a customer picks in an optional set meal (dishType 31). Its
     * bounds stay 0..0 until at least two dishes are in the list, and then become 1..n-1.
     */
    @BindView(R.id.asu_number)
    AddSubUtils2 asuNumber;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_save_continue)
    Button btnSaveContinue;
    /**
     * Rows of this list are read directly through getChildAt by position, so row j is taken to
     * match bean j in categoryListBeanArrayList.
     */
    @BindView(R.id.mlv_show_set_meal)
    MyListView mlvShowSetMeal;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.ll_exchangge_show1)//直兑的  显示区域
            LinearLayout llExchanggeShow1;
    @BindView(R.id.ll_exchangge_show2)
    LinearLayout llExchanggeShow2;
    @BindView(R.id.mlv_exchange)//直兑的列表
            MyListView mlvExchange;
    @BindView(R.id.ll_show_exchange)//显示直兑区域
            LinearLayout llShowExchange;
    @BindView(R.id.tv_total_beans)//合计
            TextView tvTotalBeans;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    /**
     * Empty focus target. Moving focus here takes focus away from the price fields, so their blur
     * listeners fire when the keyboard hides or the scroll area is touched.
     */
    @BindView(R.id.et_focus)
    EditText etFocus;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    private String labelName;//标签名称
    private String goodCharaId;
    private String goodCharaName;//商品特征
    private String property;//商品属性
    private String goodName;//菜品名称
    private int goodTypeId;//菜品类型
    /**
     * Set from the picture library result together with the two image URLs. It is not part of the
     * submitted parameters.
     */
    private String picId;//套餐从后台选取的图片id
    /**
     * Reduced image URL, taken from the upload response or the picture library. It is sent as
     * coverImage, and an empty value is sent as an empty string.
     */
    private String coverImage;//套餐封面
    /**
     * Full-size image URL, taken from uploadPic's originalUrl or the library result. The close
     * icon shows only when both this and coverImage are non-empty.
     */
    private String detailImage;//套餐详情图片
    private String goodTypeName;//选择的菜品 分类名称
    private String stoDishId;//编辑时  用上去请求后台数据
    /**
     * Becomes true only after a type "1" price request made with isReallySalePrice succeeds. While
     * true, leaving the original price field re-checks with type "1" instead of asking the server
     * to compute a sale price with type "0". Clearing the sale price sets it back to false.
     */
    private boolean isGetSalePrice = false;//判断套餐是否经过后台计算  售价
    private ExchangShowAdapter exchangShowAdapter = null;

    /**
     * The same list object is handed to ExchangShowAdapter, so this screen clears it or adds to it
     * in place and then calls notifyDataSetChanged. Replacing the reference would detach it from
     * the adapter.
     */
    private ArrayList<OffLIneShopBean> exchangeShowBeanAllList = new ArrayList<>();//从后台查询的菜单一并组合
    /**
     * Bean budget for direct-exchange products. It is set from the server by getSalePriceAndBean
     * and getGoodInfo, and set to zero when the activity switch is turned off. Products can only
     * be added while it is non-zero and an original price is entered.
     */
    private double searchBean = 0;//获取的赠送的总豆   用于显示用户选择直兑商品之后剩余的豆
    private ArrayList<MultiSpecificationBean> multiSpecificationBeanArrayList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_set_meal);
        // Binds the @BindView fields to the layout that was just set. Every view access below
        // depends on this running after setContentView.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // The selection-count row and its divider start hidden. They are only shown for optional
        // set meals (dishType 31).
        trNumber.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            // Both extras must be present. If only one is supplied, the screen stays in add mode
            // (oprateType 1) with no dish id.
            if (bundleExtra.containsKey("oprateType") && bundleExtra.containsKey("stoDishId")) {
                oprateType = bundleExtra.getInt("oprateType", 1);
                stoDishId = bundleExtra.getString("stoDishId");
            }
        }
        // Add mode hides all direct-exchange display. Edit mode relabels the second button so that
        // onClick treats it as delete.
        if (oprateType == 1) {
            showIvMenuHasBack(true, false, "套餐添加", R.color.merchant_main_title);
            tvAddExchangGood.setVisibility(View.GONE);
            tvLineExchange.setVisibility(View.GONE);
            llShowExchange.setVisibility(View.GONE);
        } else if (oprateType == 2) {
            showIvMenuHasBack(true, false, "套餐编辑", R.color.merchant_main_title);
            btnSaveContinue.setText("删除套餐");
        }
        // The stepper is pinned to zero until dishes are chosen. Results 10060, the edit load and
        // chekNumber widen the range once the list holds at least two dishes.
        asuNumber.setBuyMin(0);
        asuNumber.setInventory(0);
        asuNumber.setBuyMax(0);
        asuNumber.setMaxAndMin(0, 0);

        setNavBarColor(getWindow());
        initListener();
        //是编辑的话 进来就需要去请求后台接口获取数据
        if (oprateType == 2 && !StringUtils.isEmpty(stoDishId)) {
            // Loads the stored set meal. By this point initListener has already created
            // showSetMealAdapter, which the response handler notifies.
            getGoodInfo(stoDishId);
        }

        //限制输入的金额
        InputFilter[] filters = {new EditMoneyInputFilter()};
        tvPrice.setFilters(filters);

        //监听商品原价文本框
        tvPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on blur only. If there is no sale price, the server computes one (type
                // "0"). If both prices are set, the original must not exceed the sale price, and
                // the request type depends on isGetSalePrice.
                if (!hasFocus) {
                    String goodPrice = tvPrice.getText().toString().trim();
                    String goodSalePrice = tvSalePrice.getText().toString().trim();
                    if (!StringUtils.isEmpty(goodPrice) && StringUtils.isEmpty(goodSalePrice)) {
                        getSalePriceAndBean(goodPrice, "0", "0", false);
                    } else if (!StringUtils.isEmpty(goodPrice) && !StringUtils.isEmpty(goodSalePrice)) {
                        //原价不能大于售价
                        double price = Double.parseDouble(goodPrice);
                        double salePrice = Double.parseDouble(goodSalePrice);
                        // Example: an original price of 30 with a sale price of 25 gives 30 > 25,
                        // so a toast is shown and no request is sent. Original 25 with sale 30
                        // passes the check.
                        if (price > salePrice) {
                            Toasty.normal(AddSetMealActivity.this, "原价不能大于售价,请修改！").show();
                            return;
                        }
                        // Once the user has entered a sale price the server has accepted, keep it
                        // (type "1"). Otherwise let the server recalculate the sale price from the
                        // original price (type "0").
                        if (isGetSalePrice) {
                            getSalePriceAndBean(goodPrice, goodSalePrice, "1", false);
                        } else {
                            getSalePriceAndBean(goodPrice, goodSalePrice, "0", false);
                        }
                    }
                }
            }
        });
        //监听售价文本框
        tvSalePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String goodPrice = tvPrice.getText().toString().trim();
                    String goodSalePrice = tvSalePrice.getText().toString().trim();
                    // A non-empty sale price is checked against the original price and then sent
                    // as type "1" with isReallySalePrice true, so a successful reply sets
                    // isGetSalePrice.
                    if (!StringUtils.isEmpty(goodSalePrice)) {
                        //原价不能大于售价
                        double price = Double.parseDouble(goodPrice);
                        double salePrice = Double.parseDouble(goodSalePrice);
                        if (price > salePrice) {
                            Toasty.normal(AddSetMealActivity.this, "原价不能大于售价,请修改！").show();
                            return;
                        }
                        getSalePriceAndBean(goodPrice, goodSalePrice, "1", true);
                    } else {
                        // An empty sale price resets the bean text and clears isGetSalePrice, so
                        // the next original-price blur asks the server to compute a sale price
                        // again.
                        tvGiveBeans.setText("送0元商品");
                        isGetSalePrice = false;
                    }
                }
            }
        });

        //解决点击空白处不能编辑的bug
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, focus moves to the hidden etFocus field. The price
                // field that had focus loses it, and its blur handler sends the price request.
                etFocus.setFocusable(true);
                etFocus.setFocusableInTouchMode(true);
                etFocus.requestFocus();
            }
        });
        scvSetMeal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the scroll area moves focus the same way. Returning false lets the
                // ScrollView still handle the touch and scroll.
                etFocus.setFocusable(true);
                etFocus.setFocusableInTouchMode(true);
                etFocus.requestFocus();
                return false;
            }
        });
        //默认售价文本框不可点击输入
        tvSalePrice.setFocusableInTouchMode(false);
        // The sale field cannot be typed into until an original price exists. The click listener
        // below and the original-price text watcher switch focusability back on.
        tvSalePrice.setFocusable(false);
        // 若原价文本框没有输入原价  请先出入原价  售价文本不能进行输入框事件
        tvSalePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only unlocks and focuses the sale field when an original price is
                // present. Otherwise it shows a warning and stays locked.
                String goodPrice = tvPrice.getText().toString().trim();
                if (!StringUtils.isEmpty(goodPrice)) {
                    tvSalePrice.setFocusableInTouchMode(true);
                    tvSalePrice.setFocusable(true);
                    tvSalePrice.requestFocus();
                } else {
                    Toasty.warning(AddSetMealActivity.this, "请先输入原价！").show();
                }
            }
        });

        //监听原价的文字变化
        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focusability is toggled as the original price text changes. An empty original
                // price locks the sale field; any text makes it focusable again.
                if (StringUtils.isEmpty(s.toString())) {
                    tvSalePrice.setFocusableInTouchMode(false);
                    tvSalePrice.setFocusable(false);
                } else {
                    tvSalePrice.setFocusableInTouchMode(true);
                    tvSalePrice.setFocusable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDesc.addTextChangedListener(new TextWatcher() {
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the text seen before the edit is longer than 199 characters.
                // Nothing is trimmed here, so any real cap has to come from the layout.
                if (input.length() > 199) {
                    Toasty.warning(AddSetMealActivity.this, "您最多能输入200个字").show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts with a bean budget of 0. The budget is updated later through setExchangeBeans
        // whenever searchBean changes.
        exchangShowAdapter = new ExchangShowAdapter(this, exchangeShowBeanAllList, this, searchBean, 0);
        mlvExchange.setAdapter(exchangShowAdapter);
        tvAddExchangGood.setOnClickListener(this);
    }

    /**
     * Registers click handling and creates showSetMealAdapter over categoryListBeanArrayList. It
     * must run before anything refreshes that adapter, including the edit-mode load.
     */
    private void initListener() {
        trType.setOnClickListener(this);
        trName.setOnClickListener(this);
        ibPicture.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnSaveContinue.setOnClickListener(this);
        tvChooseSetmeal.setOnClickListener(this);
        trAddGood.setOnClickListener(this);
        btnRequired.setOnClickListener(this);
        btnActivity.setOnClickListener(this);
        btnTheKitchenPrinter.setOnClickListener(this);
        tvSort.setOnClickListener(this);
        llSort.setVisibility(View.GONE);

        // The adapter calls back into this activity through ICheckNumberCallBack (chekNumber) when
        // the chosen dishes change.
        showSetMealAdapter = new ShowSetMealAdapter(categoryListBeanArrayList, this, this);
        mlvShowSetMeal.setAdapter(showSetMealAdapter);

        ivClosed.setOnClickListener(this);
        ivClosed.setVisibility(View.GONE);
        btnExchange.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Closes the screen through AppManager and still passes the key on to the superclass.
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            //菜品分类
            case R.id.tr_type:
                // onActivityResult switches on the result code rather than the request code, so
                // this flow is handled there under case 10053.
                gotoActivity(this, GoodTypeActivity.class, true, 10053);
                break;
            case R.id.tr_name:
                bundle = new Bundle();
                bundle.putString("goodName", goodName);
                //表示套餐  商品名字
                bundle.putInt("goodNameType", 2);
                gotoActivity(this, GoodNameActivity.class, bundle, true, 10054);
                break;
            case R.id.ib_picture:
                // Only two menu entries exist. Index 0 opens the picker with the camera tile
                // enabled, and index 1 opens the gallery without it.
                BottomMenu.show(this, new String[]{"拍照", "从相册选择"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            AddSetMealActivity.this.choosePic(true);
                        } else if (index == 1) {
                            AddSetMealActivity.this.choosePic(false);
                        } else if (index == 2) {
                            //从图库中选择 跳转
                            if (!StringUtils.isEmpty(goodName)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("goodName", goodName);
                                gotoActivity(AddSetMealActivity.this, PictureChooseActivity.class, bundle, true, 10055);
                            } else {
                                Toasty.info(AddSetMealActivity.this, "请先输入菜品名称").show();
                            }
                        }
                    }
                });
                break;
            case R.id.btn_save:
                // A plain save. In add mode a successful request closes the screen after a short
                // delay.
                encapsulationdData(false);
                break;
            case R.id.btn_save_continue:
                // In add mode this button saves and keeps the screen open for the next entry. In
                // edit mode it deletes the dish after a confirmation dialog.
                if (oprateType == 1) {
                    encapsulationdData(true);
                } else if (oprateType == 2) {
                    //删除
                    SelectDialog.show(AddSetMealActivity.this, "", "\n是否删除此菜品！", "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteGood(stoDishId);
                        }
                    });
                }
                break;
            case R.id.tv_choose_setmeal:
                List<String> titles = new ArrayList<>();
                titles.add("固定套餐");
                titles.add("可选套餐");

                // Index 0 selects a fixed set meal (30) and index 1 an optional one (31). The
                // selection-count row is shown only for 31, and the adapter is told the type so
                // its rows show the matching inputs.
                BottomMenu.show(this, titles, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        //菜品类型
                        if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 0) {
                            //已选择菜品时切换套餐类型 进行提醒
                            String chooseType = tvChooseSetmeal.getText().toString().trim();
                            SelectDialog.show(AddSetMealActivity.this, "套餐切换提示", "你当前是" + chooseType + "，切换到" + text + "会清除已选择的套餐菜品，是否要切换？", "切换", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //切换餐的类型 并且清除之前的数据
                                    tvChooseSetmeal.setText(text);
                                    categoryListBeanArrayList.clear();
                                    if (index == 0) {
                                        dishType = 30;
                                        trNumber.setVisibility(View.GONE);
                                        showSetMealAdapter.setSetMealType(dishType);
                                        showSetMealAdapter.notifyDataSetChanged();
                                    } else if (index == 1) {
                                        dishType = 31;
                                        trNumber.setVisibility(View.VISIBLE);
                                        showSetMealAdapter.setSetMealType(dishType);
                                        showSetMealAdapter.notifyDataSetChanged();
                                    }

                                    if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 1) {
                                        llSort.setVisibility(View.VISIBLE);
                                    } else {
                                        llSort.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } else {
                            tvChooseSetmeal.setText(text);
                            if (index == 0) {
                                dishType = 30;
                                trNumber.setVisibility(View.GONE);
                                showSetMealAdapter.setSetMealType(dishType);
                                showSetMealAdapter.notifyDataSetChanged();
                            } else if (index == 1) {
                                dishType = 31;
                                trNumber.setVisibility(View.VISIBLE);
                                showSetMealAdapter.setSetMealType(dishType);
                                showSetMealAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
            case R.id.tr_add_good:
                //需要把集合中的数据替换了
                if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 0) {
                    // Copies what is typed in each visible row back into its bean before opening
                    // the chooser, so the chooser receives the current quantities and surcharges
                    // rather than stale values.
                    for (int j = 0; j < categoryListBeanArrayList.size(); j++) {
                        LinearLayout lilBean = (LinearLayout) mlvShowSetMeal.getChildAt(j);
                        EditText editText = lilBean.findViewById(R.id.et_number);
                        EditText priceText = lilBean.findViewById(R.id.et_add_price);
                        String numberValue = editText.getText().toString().trim();
                        String priceValue = priceText.getText().toString().trim();
                        CategoryListChooseBean categoryListChooseBean = categoryListBeanArrayList.get(j);
                        if (categoryListChooseBean != null) {
                            // Fixed meals use the row quantity, or keep the old one if the field
                            // is empty, and always have a surcharge of 0. Optional meals keep the
                            // quantity and take the surcharge from the row. Example: a fixed row
                            // showing "2" sets the number to 2.
                            if (dishType == 30) {
                                categoryListChooseBean.setAddPrice(0);
                                int number = categoryListChooseBean.getNumber();
                                if (!StringUtils.isEmpty(numberValue)) {
                                    categoryListChooseBean.setNumber(Integer.parseInt(numberValue));
                                } else {
                                    categoryListChooseBean.setNumber(number);
                                }
                            } else if (dishType == 31) {
                                categoryListChooseBean.setNumber(categoryListChooseBean.getNumber());
                                double price = categoryListChooseBean.getAddPrice();
                                if (!StringUtils.isEmpty(priceValue)) {
                                    categoryListChooseBean.setAddPrice(Double.parseDouble(priceValue));
                                } else {
                                    categoryListChooseBean.setAddPrice(price);
                                }
                            }
                            categoryListChooseBean.getChlirdOptionalName();
                        }
                        categoryListBeanArrayList.set(j, categoryListChooseBean);
                    }
                }
                Bundle setBundle = new Bundle();
                // Sends the whole current list. The chooser's answer comes back as case 10060.
                setBundle.putParcelableArrayList("setMealList", categoryListBeanArrayList);
                gotoActivity(this, ChooseGoodInfoActivity.class, setBundle, true, 10060);
                break;
            case R.id.btn_required:
                // Each label button flips its neighbouring switch, so tapping the label and
                // tapping the switch give the same state.
                if (stRequired.isChecked()) {
                    stRequired.setChecked(false);
                } else {
                    stRequired.setChecked(true);
                }
                break;
            case R.id.btn_activity:
                if (stActivity.isChecked()) {
                    // Turning the activity off hides the sale price and resets the direct-exchange
                    // feature: the bean budget goes to 0, the exchange switch turns off, and
                    // chosen products are removed.
                    stActivity.setChecked(false);
                    rlSalePrice.setVisibility(View.GONE);
                    //当活动关闭的时候 同时也把直兑关闭
                    searchBean = 0;
                    llExchanggeShow1.setVisibility(View.GONE);
                    llExchanggeShow2.setVisibility(View.GONE);
                    stExchange.setChecked(false);
                    //清除直兑数据
                    if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0) {
                        exchangeShowBeanAllList.clear();
                        exchangShowAdapter.notifyDataSetChanged();
                    }
                } else {
                    stActivity.setChecked(true);
                    rlSalePrice.setVisibility(View.VISIBLE);
                    //售价要拿接口返回的数据  不能通过售价和原价产生的
                    if (updateGoodInfoBean != null) {
                        double salePrice = updateGoodInfoBean.getSalePrice();
                        tvSalePrice.setText(salePrice + "");
                        double censusBean = updateGoodInfoBean.getConverBeans();
                        tvGiveBeans.setText("送" + censusBean + "元商品");
                    }

                    String goodPrice = tvPrice.getText().toString().trim();
                    if (!StringUtils.isEmpty(goodPrice)) {
                        getSalePriceAndBean(goodPrice, "0", "0", false);
                    }
                    llExchanggeShow1.setVisibility(View.VISIBLE);
                    llExchanggeShow2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_exchange:
                // The exchange switch only shows or hides the add link. Products already chosen
                // stay in the list.
                if (stExchange.isChecked()) {
                    stExchange.setChecked(false);
                    tvAddExchangGood.setVisibility(View.GONE);
                } else {
                    stExchange.setChecked(true);
                    tvAddExchangGood.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_the_kitchen_printer:
                if (stTheKitchenPrinter.isChecked()) {
                    stTheKitchenPrinter.setChecked(false);
                } else {
                    stTheKitchenPrinter.setChecked(true);
                }
                break;
            case R.id.iv_closed:
                // Clearing the picture leaves empty URLs, which addGoodInfo sends as empty
                // strings.
                coverImage = "";
                detailImage = "";
                ibPicture.setImageResource(R.mipmap.icon_dinner);
                ivClosed.setVisibility(View.GONE);
                break;
            case R.id.tv_add_exchang_good://添加兑换商品 跳转页面
                String price = tvPrice.getText().toString().trim();
                // Adding products needs both a non-zero bean budget and an original price. The
                // budget and the current picks go to the product list, and its answer returns as
                // case 10078.
                if (searchBean != 0 && !StringUtils.isEmpty(price)) {
                    Bundle exchangeBundle = new Bundle();
                    exchangeBundle.putDouble("searchBean", searchBean);
                    exchangeBundle.putParcelableArrayList("hasCheckList", exchangeShowBeanAllList);
                    gotoActivity(this, ProductListActivity.class, exchangeBundle, true, 10078);
                } else if (searchBean == 0 && !StringUtils.isEmpty(price)) {
                    Toasty.normal(this, "送0元商品，无法添加直兑商品！").show();
                } else if (StringUtils.isEmpty(price)) {
                    Toasty.normal(this, "请输入菜品原价！").show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the last known prices and bean amount. It is filled by the edit load, then updated or
     * created by each successful getSalePriceAndBean reply.
     */
    private UpdateGoodInfoBean updateGoodInfoBean = null;
    /**
     * Glide options shared by all image loads here: the default dinner icon is shown while loading
     * and on failure.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_dinner)
            .error(R.mipmap.icon_dinner)
            .priority(Priority.HIGH);

    private void choosePic(boolean isOpenCamera) {
        // Asks for storage write permission first. Only when it is granted does the single-image
        // picker open, with compression on. Its result arrives with RESULT_OK and
        // PictureConfig.CHOOSE_REQUEST.
        new RxPermissions(this).request(
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //打开图库
                            PictureSelector.create(AddSetMealActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCamera(isOpenCamera)
                                    .imageFormat(".JPEG")
                                    .isZoomAnim(true)
                                    .compress(true).isDragFrame(false)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            Toast.makeText(AddSetMealActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is used only by the picture picker and is told apart by its request code.
        // Every other case is the custom result code a child screen sets.
        switch (resultCode) {
            case RESULT_OK://拍照的和打开图库的一样
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<LocalMedia> mediasList = PictureSelector.obtainMultipleResult(data);
                    // Uses the compressed path of the single selected image, since compress(true)
                    // was requested.
                    String choosePicPaht = mediasList.get(0).getCompressPath();
                    Glide.with(this).asBitmap().load(choosePicPaht).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                ibPicture.setImageBitmap(resource);
                                String result = "";
                                // Checks the extension from the last dot. ".jpg" and ".jpeg" are
                                // compared case-insensitively, ".png" case-sensitively. Example:
                                // "a.JPG" is accepted, while "a.PNG" gets the format toast and is
                                // not uploaded.
                                if ((choosePicPaht.substring(choosePicPaht.lastIndexOf("."), choosePicPaht.length())).toLowerCase().equals(".jpg")) {
                                    result = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(resource);
                                } else if ((choosePicPaht.substring(choosePicPaht.lastIndexOf("."), choosePicPaht.length())).toLowerCase().equals(".jpeg")) {
                                    result = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(resource);
                                } else if (choosePicPaht.substring(choosePicPaht.lastIndexOf("."), choosePicPaht.length()).equals(".png")) {
                                    result = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(resource);
                                } else {
                                    Toasty.normal(AddSetMealActivity.this, "图片格式只能是png或者jpg").show();
                                    return;
                                }
                                // The preview is already shown. The upload reply fills in
                                // coverImage and detailImage.
                                uploadPic(result);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ibPicture.setImageResource(R.mipmap.icon_dinner);
                        }
                    });
                }
                break;
            case 10053: {
                Bundle bundlePar = data.getExtras();
                if (bundlePar != null) {
                    // All three keys must be present. goodTypeName is what encapsulationdData
                    // later checks before saving.
                    if (bundlePar.containsKey("CHOOSE_GOOD_TYPE_SORE") && bundlePar.containsKey("CHOOSE_GOOD_TYPE_CATEGORYNAME") && bundlePar.containsKey("CHOOSE_GOOD_TYPE_CATEGORYID")) {
                        goodTypeId = bundlePar.getInt("CHOOSE_GOOD_TYPE_CATEGORYID");
                        goodTypeName = bundlePar.getString("CHOOSE_GOOD_TYPE_CATEGORYNAME");
                        if (!StringUtils.isEmpty(goodTypeName)) {
                            tvType.setText(goodTypeName);
                        } else {
                            tvType.setText("");
                        }
                    }
                }
                break;
            }
            case 10054: {
                Bundle bundlePar = data.getExtras();
                if (bundlePar != null) {
                    // Only the name is used. The id key just has to be present for the result to
                    // be accepted.
                    if (bundlePar.containsKey("CHOOSE_GOOD_NAME_NAME") && bundlePar.containsKey("CHOOSE_GOOD_NAME_ID")) {
                        goodName = bundlePar.getString("CHOOSE_GOOD_NAME_NAME");
                        if (!StringUtils.isEmpty(goodName)) {
                            tvName.setText(goodName);
                        } else {
                            tvName.setText(goodName);
                        }
                    }
                }
                break;
            }
            case 10055: {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("CHOOSE_PIC_ID") && bundle.containsKey("CHOOSE_PIC_URL_COVERIMAGE") && bundle.containsKey("CHOOSE_PIC_URL_DETAILIMAGE")) {
                        picId = bundle.getString("CHOOSE_PIC_ID");
                        coverImage = bundle.getString("CHOOSE_PIC_URL_COVERIMAGE");
                        detailImage = bundle.getString("CHOOSE_PIC_URL_DETAILIMAGE");
                        // The close icon appears only when both URLs came back non-empty.
                        // Otherwise a later save would send an empty image field.
                        if (!StringUtils.isEmpty(coverImage) && !StringUtils.isEmpty(detailImage)) {
                            ivClosed.setVisibility(View.VISIBLE);
                        } else {
                            ivClosed.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(coverImage)) {
                            Glide.with(AddSetMealActivity.this).asBitmap().load(coverImage).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource != null) {
                                        ibPicture.setImageBitmap(resource);
                                        BitmapUtil.bitmapToBase64(resource);
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ibPicture.setImageResource(R.mipmap.icon_dinner);
                                }
                            });
                        }
                    }
                }
                break;
            }
            case 10060: {
                //获取菜品
                Bundle bundle1 = data.getExtras();
                if (bundle1 != null) {
                    List<CategoryListChooseBean> chooseGoodBeans = null;
                    if (bundle1.containsKey("CHOOSE_GOOD_INFO") && bundle1.containsKey("NoOperation")) {
                        chooseGoodBeans = bundle1.getParcelableArrayList("CHOOSE_GOOD_INFO");
                        String showNo = bundle1.getString("NoOperation");
                        // An empty or missing "NoOperation" value means the chooser made a change.
                        // Any other value leaves the list as it was.
                        if (StringUtils.isEmpty(showNo) && chooseGoodBeans != null && chooseGoodBeans.size() > 0) {
                            //因为之前如果去编辑 在家在过来的数据 进行变动的话数据有可能多加了一份
                            if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 0) {
                                // Clears the list before adding the returned picks, so dishes
                                // loaded in edit mode are not listed twice.
                                categoryListBeanArrayList.clear();
                            }

                            categoryListBeanArrayList.addAll(chooseGoodBeans);

                            showSetMealAdapter.setSetMealType(dishType);
                            showSetMealAdapter.notifyDataSetChanged();

                            // With n dishes the stepper allows 1..n-1. Example: 4 dishes give a
                            // range of 1 to 3. With a single dish the range stays 0..0 and the
                            // sort row is hidden.
                            if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 1) {
                                llSort.setVisibility(View.VISIBLE);
                                asuNumber.setBuyMin(1);
                                asuNumber.setInventory(categoryListBeanArrayList.size() - 1);
                                asuNumber.setBuyMax(categoryListBeanArrayList.size() - 1);
                                asuNumber.setMaxAndMin(1, categoryListBeanArrayList.size() - 1);
                            } else {
                                llSort.setVisibility(View.GONE);
                                asuNumber.setBuyMin(0);
                                asuNumber.setInventory(0);
                                asuNumber.setBuyMax(0);
                                asuNumber.setMaxAndMin(0, 0);
                            }
                        }
                    }
                }
                break;
            }
            case 10070: {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Replaces the list with the reordered one returned under "sortList", but only
                    // when "NoOperation" is empty.
                    if (bundle.containsKey("NoOperation") && bundle.containsKey("sortList")) {
                        String NoOperation = bundle.getString("NoOperation");
                        if (StringUtils.isEmpty(NoOperation)) {
                            //更改父级
                            if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 0) {
                                categoryListBeanArrayList.clear();
                            }
                            List<CategoryListChooseBean> selectedBeansList = bundle.getParcelableArrayList("sortList");
                            if (selectedBeansList != null && selectedBeansList.size() > 0) {
                                categoryListBeanArrayList.addAll(selectedBeansList);
                                showSetMealAdapter.setSetMealType(dishType);
                                showSetMealAdapter.notifyDataSetChanged();

                                if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 1) {
                                    llSort.setVisibility(View.VISIBLE);
                                } else {
                                    llSort.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 10078: {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("ok") && bundle.containsKey("dataList")) {
                        ArrayList<OffLIneShopBean> lineShopBeans = bundle.getParcelableArrayList("dataList");
                        // The returned picks replace the current ones. The total comes from the
                        // adapter's censusBean, and the remaining amount never goes below zero.
                        // Example: a budget of 50 and picks worth 60 show a remaining of 0.
                        if (lineShopBeans != null && lineShopBeans.size() > 0) {
                            if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0) {
                                exchangeShowBeanAllList.clear();
                                //刷新列表
                                exchangShowAdapter.setExchangeBeans(searchBean);
                                exchangShowAdapter.notifyDataSetChanged();
                            }
                            exchangeShowBeanAllList.addAll(lineShopBeans);
                            if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0) {
                                tvLineExchange.setVisibility(View.VISIBLE);
                                tvAddExchangGood.setText("继续添加商品");
                                llShowExchange.setVisibility(View.VISIBLE);
                            }
                            double censusBean = exchangShowAdapter.censusBean();
                            double remainingBeans = searchBean - censusBean;
                            if (remainingBeans < 0) {
                                remainingBeans = 0;
                            }
                            tvTotalBeans.setText("合计：" + censusBean + "豆" + "   " + "剩余：" + remainingBeans + "豆");
                        } else {
                            // An empty reply removes all products and hides the section.
                            exchangeShowBeanAllList.clear();

                            tvLineExchange.setVisibility(View.GONE);
                            tvAddExchangGood.setText("添加商品");
                            llShowExchange.setVisibility(View.GONE);
                        }
                        exchangShowAdapter.setExchangeBeans(searchBean);
                        exchangShowAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 添加商品
     */
    private void addGoodInfo(double originalPrice, double salePrice, String coverImage, String detailImage, String desc, String labelName
            , String propertyName, int isCampaign, int isRequired, int isKitchenPrint, int dishType, int selectNumber, boolean isContinue, int isDirect) {
        // Builds the save or update request. Common timestamped parameters go first, then the dish
        // fields, the package list, the flags and the optional exchange products, and the sign is
        // added last.
        Map<String, Object> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        if (oprateType == 2) {
            // Only updates carry the id, which tells the update endpoint which dish to change.
            params.put("stoDishId", stoDishId);
        }
        params.put("storeId", getStoreId());
        params.put("categoryId", goodTypeId);
        params.put("dishName", goodName);
        if (!StringUtils.isEmpty(coverImage)) {
            params.put("coverImage", coverImage);
        } else {
            params.put("coverImage", "");
        }
        if (!StringUtils.isEmpty(detailImage)) {
            params.put("detailImage", detailImage);
        } else {
            params.put("detailImage", "");
        }
        if (!StringUtils.isEmpty(desc)) {
            params.put("dishDescribe", desc);
        }
        params.put("dishType", dishType);
        List<Map> setMealList = new ArrayList<>();
        for (int i = 0; i < setMealCommitBeanArrayList.size(); i++) {
            SetMealCommitBean bean = setMealCommitBeanArrayList.get(i);
            // Turns each commit bean into a map through reflection, with field names as keys.
            // Static fields and null values are skipped. Primitive fields are boxed and never
            // null, so they are always sent.
            Field field[] = bean.getClass().getDeclaredFields();
            Map<String, Object> map = new HashMap<>();
            for (int j = 0; j < field.length; j++) {
                try {
                    Field f = field[j];
                    //打开私有访问
                    String rs = Modifier.toString(f.getModifiers());
                    if (rs.indexOf("static") == -1) {
                        f.setAccessible(true);
                        //获取属性
                        Object val = f.get(bean);
                        if (val != null) {
                            map.put(f.getName(), val);
                        }
                    }
                } catch (IllegalAccessException exp) {
                    exp.printStackTrace();
                }
            }
            setMealList.add(map);
        }
        //是否参与活动  0否 1是
        params.put("isCampaign", isCampaign);
        //当是否活动为0 的时候 售价不能为null
        if (isCampaign == 0) {
            params.put("salePrice", originalPrice);
        } else {
            params.put("salePrice", salePrice);
        }
        params.put("price", originalPrice);
        params.put("packages", setMealList);
        // Reads the field rather than the parameter. encapsulationdData passes the field's value,
        // so both agree, and selectNumber is only sent for optional meals.
        if (this.dishType == 31) {
            params.put("selectNumber", selectNumber);
        }
        // These two flags are sent as strings, while isCampaign and isDirect are sent as numbers.
        params.put("isRequired", isRequired + "");
        params.put("kitchenPrint", isKitchenPrint + "");
        params.put("isDirect", isDirect);

        //是否兑换  0否 1是
        if (isDirect == 1) {
            // Each chosen product is sent with its sku id, name, title and per-unit bean price,
            // plus the chosen quantity.
            List<Map> mapList = new ArrayList<>();
            for (int j = 0; j < exchangeShowBeanAllList.size(); j++) {
                Map<String, Object> mapShop = new HashMap<>();
                OffLIneShopBean offLIneShopBean = exchangeShowBeanAllList.get(j);
                mapShop.put("productId", offLIneShopBean.getSku().getProductId());
                mapShop.put("productName", offLIneShopBean.getSku().getProductName());
                mapShop.put("productTitle", offLIneShopBean.getSku().getProductTitle());
                mapShop.put("beans", offLIneShopBean.getSku().getPriceCurrentPoint());
                mapShop.put("productNum", offLIneShopBean.getAmount());
                mapList.add(mapShop);
            }
            params.put("productList", mapList);
        }

        // The sign is computed over every parameter gathered so far and then added, so anything
        // put in after this point would not be covered.
        String sign = ApiSign.getSignObject(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);
        String jsonInfo = JSON.toJSONString(params);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInfo);
        String url = "";
        if (oprateType == 1) {
            url = UrlUtils.api_stoDish_saveStoDish;
        } else if (oprateType == 2) {
            url = UrlUtils.api_stoDish_updateStoDish;
        }
        // The add endpoint is used in add mode and the update endpoint in edit mode. The JSON body
        // carries the same params map.
        PostRequest postRequest = OkGo.<String>post(url).paramsObject(params);
        postRequest.upRequestBody(formBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                // The commit list is emptied on every successful response, whatever its status.
                // encapsulationdData rebuilds it on each save anyway.
                if (setMealCommitBeanArrayList != null && setMealCommitBeanArrayList.size() > 0) {
                    setMealCommitBeanArrayList.clear();
                }
                if (netJavaApi3.getStatus().equals("OK")) {
                    JSONObject jsonObject = JSONObject.parseObject(netJavaApi3.getMessage());
                    // Keeps the id the server returns for the saved dish, when the reply includes
                    // one.
                    if (jsonObject != null && jsonObject.containsKey("stoDishId")) {
                        mStoDishId = jsonObject.getString("stoDishId");
                    }
                    // After an add, the form goes back to its defaults: fixed set meal, activity
                    // on, no dishes, no picture and no exchange products.
                    if (oprateType == 1) {
                        goodName = "";
                        tvName.setText("");
                        tvPrice.setText("");
                        AddSetMealActivity.this.coverImage = "";
                        AddSetMealActivity.this.detailImage = "";
                        ibPicture.setImageDrawable(null);
                        ibPicture.setBackgroundResource(R.mipmap.icon_dinner);
                        etDesc.setText("");
                        AddSetMealActivity.this.labelName = "";
                        goodCharaName = "";
                        property = "";
                        multiSpecificationBeanArrayList.clear();
                        //是否必点售卖 0-否 1-是
                        stRequired.setChecked(false);
                        //是否活动  0否 1是
                        stActivity.setChecked(true);
                        rlSalePrice.setVisibility(View.VISIBLE);
                        //是否厨房
                        stTheKitchenPrinter.setChecked(false);
                        tvChooseSetmeal.setText("固定套餐");
                        trNumber.setVisibility(View.GONE);
                        AddSetMealActivity.this.dishType = 30;
                        categoryListBeanArrayList.clear();
                        //更改列表数据
                        showSetMealAdapter.notifyDataSetChanged();
                        llSort.setVisibility(View.GONE);
                        //售价
                        tvSalePrice.setText("");
                        //送的豆
                        tvGiveBeans.setText("送0元商品");
                        //列表数据
                        if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0) {
                            exchangeShowBeanAllList.clear();
                            exchangShowAdapter.notifyDataSetChanged();
                        }
                        tvTotalBeans.setText("");
                        stExchange.setChecked(false);
                        llShowExchange.setVisibility(View.GONE);
                        TipDialog.show(AddSetMealActivity.this, "套餐添加成功!", 2);
                        // "Save and continue" keeps the screen and the chosen category. A plain
                        // save clears the category and closes the screen after 800 ms with result
                        // 10068.
                        if (isContinue) {
                            MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
                            if (mechanismLoginReturnBean != null) {
                                Integer.parseInt(mechanismLoginReturnBean.getUsertype());
                            }
                        } else {
                            tvType.setText("");
                            goodTypeName = "";
                            //延迟跳转
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    setResult(10068);
                                    AppManager.getAppManager().finishActivity(AddSetMealActivity.this);
                                }
                            }, 800);
                        }
                    } else if (oprateType == 2) {
                        // An edit always closes after 800 ms with result 10068 once the success
                        // tip has been shown.
                        TipDialog.show(AddSetMealActivity.this, "套餐修改成功!", 2);
                        //延迟跳转
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                setResult(10068);
                                AppManager.getAppManager().finishActivity(AddSetMealActivity.this);
                            }
                        }, 800);
                    }
                } else {
                    MessageDialog.show(AddSetMealActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(AddSetMealActivity.this, "", "\n网络不佳!");
            }

            // Shows the wait dialog when the request starts. Both onSuccess and onError dismiss
            // it.
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddSetMealActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 编辑的时候直接从后台获取套餐的信息
     */
    private void getGoodInfo(String stoDishId) {
        // Fetches the stored dish by id and copies every field into the form. Unlike the other
        // requests here, it is sent without a sign.
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("stoDishId", stoDishId);
        String jsonInfo = JSON.toJSONString(params);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInfo);
        PostRequest postRequest = OkGo.<String>post(UrlUtils.api_stoDish_getStoDishUpdateDetail).params(params);
        postRequest.upRequestBody(formBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    String message = netJavaApi3.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        // The parsed bean is kept in the field, so later activity toggles and
                        // price replies can reuse its prices and bean amount.
                        updateGoodInfoBean = com.alibaba.fastjson.JSONObject.parseObject(message, new TypeReference<UpdateGoodInfoBean>() {
                        });
                        if (updateGoodInfoBean != null) {
                            String categoryName = updateGoodInfoBean.getCategoryName();
                            if (!StringUtils.isEmpty(categoryName)) {
                                goodTypeName = categoryName;
                                tvType.setText(goodTypeName);
                                goodTypeId = updateGoodInfoBean.getCategoryId();
                            } else {
                                tvType.setText("");
                            }
                            String dishName = updateGoodInfoBean.getDishName();
                            if (!StringUtils.isEmpty(dishName)) {
                                goodName = dishName;
                                tvName.setText(goodName);
                            } else {
                                tvName.setText("");
                            }
                            double originalPrice = updateGoodInfoBean.getOriginalPrice();
                            tvPrice.setText(MoneyUtils.formatDouble(originalPrice));
                            double salePrice = updateGoodInfoBean.getSalePrice();
                            tvSalePrice.setText(MoneyUtils.formatDouble(salePrice));
                            // Re-checks the stored prices as type "1" with isReallySalePrice true.
                            // A successful reply sets isGetSalePrice, so blurring the original
                            // price keeps the stored sale price.
                            getSalePriceAndBean((originalPrice + ""), (salePrice + ""), "1", true);
                            double censusBean = updateGoodInfoBean.getConverBeans();
                            // Sets the budget from the stored value straight away. The price reply
                            // above replaces it when it returns.
                            searchBean = censusBean;
                            tvGiveBeans.setText("送" + censusBean + "元商品");
                            String coverImage = updateGoodInfoBean.getCoverImage();
                            String detailImage = updateGoodInfoBean.getDetailImage();
                            if (!StringUtils.isEmpty(coverImage)) {
                                AddSetMealActivity.this.coverImage = coverImage;
                                if (!StringUtils.isEmpty(AddSetMealActivity.this.coverImage)) {
                                    Glide.with(AddSetMealActivity.this).asBitmap().load(AddSetMealActivity.this.coverImage).apply(options).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            if (resource != null) {
                                                ibPicture.setImageBitmap(resource);
                                                BitmapUtil.bitmapToBase64(resource);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            ibPicture.setImageResource(R.mipmap.icon_dinner);
                                        }
                                    });
                                }
                            }
                            if (!StringUtils.isEmpty(detailImage)) {
                                AddSetMealActivity.this.detailImage = detailImage;
                            }
                            if (!StringUtils.isEmpty(AddSetMealActivity.this.coverImage) && !StringUtils.isEmpty(AddSetMealActivity.this.detailImage)) {
                                ivClosed.setVisibility(View.VISIBLE);
                            } else {
                                ivClosed.setVisibility(View.GONE);
                            }
                            String desc = updateGoodInfoBean.getDishDescribe();
                            if (!StringUtils.isEmpty(desc)) {
                                etDesc.setText(desc);
                            } else {
                                etDesc.setText("");
                            }
                            // The server gives 30 for a fixed set meal and 31 for an optional one.
                            // Only 31 shows the count row and restores the stored count.
                            dishType = updateGoodInfoBean.getDishType();
                            if (dishType == 30) {
                                trNumber.setVisibility(View.GONE);
                                viewLine.setVisibility(View.GONE);
                                tvChooseSetmeal.setText("固定套餐");
                            } else if (dishType == 31) {
                                trNumber.setVisibility(View.VISIBLE);
                                viewLine.setVisibility(View.VISIBLE);
                                selectNumber = updateGoodInfoBean.getSelectNumber();
                                asuNumber.setCurrentNumber(selectNumber);
                                tvChooseSetmeal.setText("可选套餐");
                            }
                            List<PackageOptionalDisheBean> optionalDisheBeans = updateGoodInfoBean.getPackageOptionalDishes();
                            if (optionalDisheBeans != null && optionalDisheBeans.size() > 0) {
                                // Rebuilds each package dish as a chooser bean. The optional dish
                                // id becomes stoDishId, the remark becomes the child option name,
                                // and an empty child id is stored as "".
                                for (int i = 0; i < optionalDisheBeans.size(); i++) {
                                    PackageOptionalDisheBean packageOptionalDisheBean = optionalDisheBeans.get(i);
                                    CategoryListChooseBean chooseGoodBean = new CategoryListChooseBean();
                                    chooseGoodBean.setOriginalPrice(packageOptionalDisheBean.getOriginalPrice());
                                    chooseGoodBean.setNumber(packageOptionalDisheBean.getNumber());
                                    chooseGoodBean.setStoDishId(packageOptionalDisheBean.getOptionalDishId());
                                    chooseGoodBean.setChlirdOptionalName(packageOptionalDisheBean.getRemark());
                                    chooseGoodBean.setDishName(packageOptionalDisheBean.getDishName());
                                    chooseGoodBean.setAddPrice(packageOptionalDisheBean.getAddPrice());
                                    String childDishId = packageOptionalDisheBean.getChildDishId();
                                    if (!StringUtils.isEmpty(childDishId)) {
                                        chooseGoodBean.setChildDishId(childDishId);
                                    } else {
                                        chooseGoodBean.setChildDishId("");
                                    }
                                    categoryListBeanArrayList.add(chooseGoodBean);
                                }

                                if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 0) {
                                    showSetMealAdapter.setSetMealType(dishType);
                                    showSetMealAdapter.notifyDataSetChanged();

                                    // Same stepper rule as the chooser result: 1..n-1 for two or
                                    // more dishes, 0..0 otherwise.
                                    if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 1) {
                                        llSort.setVisibility(View.VISIBLE);

                                        asuNumber.setBuyMin(1);
                                        asuNumber.setInventory(categoryListBeanArrayList.size() - 1);
                                        asuNumber.setBuyMax(categoryListBeanArrayList.size() - 1);
                                        asuNumber.setMaxAndMin(1, categoryListBeanArrayList.size() - 1);
                                    } else {
                                        llSort.setVisibility(View.GONE);

                                        asuNumber.setBuyMin(0);
                                        asuNumber.setInventory(0);
                                        asuNumber.setBuyMax(0);
                                        asuNumber.setMaxAndMin(0, 0);
                                    }
                                }
                            }
                            int isRequired = updateGoodInfoBean.getIsRequired();
                            if (isRequired == 1) {
                                stRequired.setChecked(true);
                            } else if (isRequired == 0) {
                                stRequired.setChecked(false);
                            }
                            int isCampaign = updateGoodInfoBean.getIsCampaign();
                            if (isCampaign == 0) {
                                stActivity.setChecked(false);
                                rlSalePrice.setVisibility(View.GONE);
                            } else {
                                stActivity.setChecked(true);
                                rlSalePrice.setVisibility(View.VISIBLE);
                            }
                            int isKitchenPrint = updateGoodInfoBean.getKitchenPrint();
                            // A stored kitchenPrint of 0 means printing is on, which matches how
                            // encapsulationdData maps the switch back.
                            if (isKitchenPrint == 0) {
                                stTheKitchenPrinter.setChecked(true);
                            } else {
                                stTheKitchenPrinter.setChecked(false);
                            }
                            int selectNumber = updateGoodInfoBean.getSelectNumber();
                            // The stored count is applied again here, after the stepper bounds
                            // above have been widened.
                            asuNumber.setCurrentNumber(selectNumber);
                            //直兑
                            int isDirect = updateGoodInfoBean.getIsDirect();
                            if (isDirect == 1) {
                                stExchange.setChecked(true);
                                tvAddExchangGood.setVisibility(View.VISIBLE);
                                tvAddExchangGood.setText("添加商品");
                                tvLineExchange.setVisibility(View.VISIBLE);
                                llShowExchange.setVisibility(View.VISIBLE);
                                List<ProductListBean> productList = updateGoodInfoBean.getProductList();
                                if (productList != null && productList.size() > 0) {
                                    //添加兑换列表
                                    tvAddExchangGood.setText("继续添加商品");
                                    // Rebuilds each stored product as a picked product. The short
                                    // name becomes the title and the bean value becomes the sku's
                                    // point price. Fields the server does not return are filled
                                    // with zeros or empty strings.
                                    for (int j = 0; j < productList.size(); j++) {
                                        ProductListBean productListBean = productList.get(j);
                                        OffLIneShopBean offLIneShopBean = new OffLIneShopBean();
                                        offLIneShopBean.setStockNum(0);
                                        offLIneShopBean.setIsSelected(1);
                                        offLIneShopBean.setAmount(productListBean.getProductNum());
                                        offLIneShopBean.setCreateTime(0);
                                        OffLIneShopBean.SkuBean sku = new OffLIneShopBean.SkuBean();
                                        sku.setProductName(productListBean.getProductName());
                                        sku.setProductTitle(productListBean.getShortName());
                                        sku.setProductMode("");
                                        sku.setPriceCurrentPoint(productListBean.getConverBeans());
                                        sku.setImageUrl("");
                                        sku.setId(0);
                                        sku.setProductId(productListBean.getProductId());
                                        sku.setProductUnit("");
                                        offLIneShopBean.setSku(sku);
                                        exchangeShowBeanAllList.add(offLIneShopBean);
                                    }

                                    exchangShowAdapter.setExchangeBeans(searchBean);
                                    exchangShowAdapter.notifyDataSetChanged();
                                    double censusBean1 = exchangShowAdapter.censusBean();
                                    // Remaining beans are the budget minus the adapter's total,
                                    // floored at zero.
                                    double remainingBeans = searchBean - censusBean1;
                                    if (remainingBeans < 0) {
                                        remainingBeans = 0;
                                    }
                                    tvTotalBeans.setText("合计：" + censusBean1 + "豆" + "   " + "剩余：" + remainingBeans + "豆");
                                } else {
                                    //隐藏  添加兑换列表
                                    tvAddExchangGood.setText("添加商品");
                                    tvLineExchange.setVisibility(View.GONE);
                                    llShowExchange.setVisibility(View.GONE);
                                }
                            } else {
                                stExchange.setChecked(false);
                                tvAddExchangGood.setVisibility(View.GONE);
                                tvLineExchange.setVisibility(View.GONE);
                                llShowExchange.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    MessageDialog.show(AddSetMealActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed load only closes the wait dialog and leaves the form empty.
                WaitDialog.dismiss();
            }

            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddSetMealActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 上传图片 获取对应的图片路径
     */
    private void uploadPic(String picEncodeValue) {
        // Sends the image as a base64 data URI under "base64Imgs", signed with getSign rather than
        // getSignObject. A reply holding both URLs sets the reduced one as the cover and the
        // original as the detail image.
        Map params = new HashMap<>();
        params.put("base64Imgs", picEncodeValue);
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);
        String jsonInfo = JSON.toJSONString(params);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInfo);
        PostRequest request = OkGo.<String>post(UrlUtils.api_stoTableConsume_uploadImg)
                .tag(UrlUtils.api_stoTableConsume_uploadImg).params(params);
        request.upRequestBody(formBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    String message = netJavaApi3.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        if (jsonObject != null && jsonObject.containsKey("reduceUrl") && jsonObject.containsKey("originalUrl")) {
                            String reduceUrl = jsonObject.getString("reduceUrl");
                            String originalUrl = jsonObject.getString("originalUrl");
                            AddSetMealActivity.this.coverImage = reduceUrl;
                            AddSetMealActivity.this.detailImage = originalUrl;
                            if (!StringUtils.isEmpty(AddSetMealActivity.this.coverImage) && !StringUtils.isEmpty(AddSetMealActivity.this.detailImage)) {
                                ivClosed.setVisibility(View.VISIBLE);
                            } else {
                                ivClosed.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        MessageDialog.show(AddSetMealActivity.this, "上传菜品图片", "上传失败！");
                    }
                } else if (netJavaApi3.getStatus().equals("ERROR")) {
                    MessageDialog.show(AddSetMealActivity.this, "上传菜品图片", "" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(AddSetMealActivity.this, "上传菜品图片", "网络连接超时");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddSetMealActivity.this, "菜品图片上传中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 套餐里面加好了信息 属性之类的  要提交给后台的
     */
    private ArrayList<CategoryListChooseBean> categoryListBeanArrayList = new ArrayList<>();
    /**
     * Rebuilt from the rows and beans on every save attempt, and emptied after a successful
     * response.
     */
    private ArrayList<SetMealCommitBean> setMealCommitBeanArrayList = new ArrayList<>();
    private int dishType = 30; //套餐类型 默认是固定套餐  30-固定套餐 31-可选套餐

    private ShowSetMealAdapter showSetMealAdapter = null;
    /**
     * Taken from the stepper when saving an optional meal. addGoodInfo sends it only for dishType
     * 31.
     */
    private int selectNumber = 0;



    /**
     * Checks category, name, original price, sale price (only when the activity is on), count
     * (only for optional meals), exchange products (only when exchange is on) and dishes, in that
     * order. The first check that fails shows a toast and stops the save.
     */
    private void encapsulationdData(boolean isContinue) {
        if (StringUtils.isEmpty(goodTypeName)) {
            Toasty.normal(this, "请选择菜品类型！").show();
            return;
        }
        if (StringUtils.isEmpty(goodName)) {
            Toasty.normal(this, "请输入菜品名称！").show();
            return;
        }
        String originalPrice = tvPrice.getText().toString().trim();
        if (StringUtils.isEmpty(originalPrice)) {
            Toasty.normal(this, "请输入菜品价格！").show();
            return;
        }
        double price = Double.parseDouble(originalPrice);
        double priceSale = 0;
        // The sale price is required only with the activity on. Otherwise priceSale stays 0 and
        // addGoodInfo sends the original price in its place.
        if (stActivity.isChecked()) {
            String salePrice = tvSalePrice.getText().toString().trim();
            if (StringUtils.isEmpty(salePrice)) {
                Toasty.normal(this, "请输入菜品售价！").show();
                return;
            } else {
                priceSale = Double.parseDouble(salePrice);
            }
        }
        String desc = etDesc.getText().toString().trim();
        int isCampaign = 0;//是否活动 0否 1是
        if (stActivity.isChecked()) {
            isCampaign = 1;
        } else {
            isCampaign = 0;
        }
        //是否必点随售 0-否 1-是
        int isRequired = 0;
        if (stRequired.isChecked()) {
            isRequired = 1;
        } else {
            isRequired = 0;
        }
        //是否厨房打印 0-是 1-否
        int iskKitchenPrint = 0;
        if (stTheKitchenPrinter.isChecked()) {
            iskKitchenPrint = 0;
        } else {
            iskKitchenPrint = 1;
        }
        //套餐数量
        if (dishType == 31) {
            // A count of 0 is rejected. Example: with 3 dishes the stepper allows 1 or 2, so 0
            // means no choice was made.
            selectNumber = asuNumber.getNumber();
            if (selectNumber == 0) {
                Toasty.normal(this, "请输入菜品必须按数量！").show();
                return;
            }
        }
        //是否兑换  ExchangShowAdapter
        int isDrect = 0;
        if (stExchange.isChecked()) {
            //当直兑是打开的时候 所有的数据都需要填写否则不提交别的地方通过才可以提交
            isDrect = 1;
            // With exchange switched on, an empty or missing product list blocks the save.
            if ((exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() == 0)
                    || (exchangeShowBeanAllList == null)) {
                Toasty.normal(this, "请添加直兑商品！").show();
                return;
            }
        }
        //套餐的选择
        if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 0) {
            setMealCommitBeanArrayList.clear();
            // Each row becomes one commit bean. It carries the dish's original price, the quantity
            // and surcharge rules for the meal type, isRequired 0, the dish id, the option name as
            // remark ("" when empty) and its position as sort.
            for (int j = 0; j < categoryListBeanArrayList.size(); j++) {
                LinearLayout lilBean = (LinearLayout) mlvShowSetMeal.getChildAt(j);
                EditText editText = lilBean.findViewById(R.id.et_number);
                EditText priceText = lilBean.findViewById(R.id.et_add_price);
                String numberValue = editText.getText().toString().trim();
                String priceValue = priceText.getText().toString().trim();
                CategoryListChooseBean categoryListChooseBean = categoryListBeanArrayList.get(j);
                SetMealCommitBean setMealCommitBean = new SetMealCommitBean();
                if (categoryListChooseBean != null) {
                    setMealCommitBean.setOriginalPrice(categoryListChooseBean.getOriginalPrice());
                    if (dishType == 30) {
                        setMealCommitBean.setAddPrice(0);
                        int number = categoryListChooseBean.getNumber();
                        if (!StringUtils.isEmpty(numberValue)) {
                            setMealCommitBean.setNumber(Integer.parseInt(numberValue));
                        } else {
                            setMealCommitBean.setNumber(number);
                        }
                    } else if (dishType == 31) {
                        setMealCommitBean.setNumber(categoryListChooseBean.getNumber());
                        double price1 = categoryListChooseBean.getAddPrice();
                        if (!StringUtils.isEmpty(priceValue)) {
                            setMealCommitBean.setAddPrice(Double.parseDouble(priceValue));
                        } else {
                            setMealCommitBean.setAddPrice(price1);
                        }
                    }
                    setMealCommitBean.setIsRequired(0);
                    setMealCommitBean.setOptionalDishId(categoryListChooseBean.getStoDishId());
                    String name = categoryListChooseBean.getChlirdOptionalName();
                    if (!StringUtils.isEmpty(name)) {
                        setMealCommitBean.setRemark(name);
                    } else {
                        setMealCommitBean.setRemark("");
                    }
                    setMealCommitBean.setSort(j);
                }
                // This appends to the shared commit list, emptied above, so a save after a failed
                // one does not send its dishes twice.
                setMealCommitBeanArrayList.add(setMealCommitBean);
            }
            addGoodInfo(price, priceSale, coverImage, detailImage, desc, labelName, goodCharaName, isCampaign
                    , isRequired, iskKitchenPrint, dishType, selectNumber, isContinue, isDrect);
        } else {
            Toasty.normal(this, "请选择套餐菜品！").show();
            return;
        }
    }

    /**
     * 提交保存的时候获取mStoDishId
     */
    String mStoDishId = "";

    /**
     * 删除商品
     *
     * @param stoDishId
     */
    private void deleteGood(String stoDishId) {
        // Deletes the dish by store and id with a signed request. On success it closes after 800
        // ms with result 10063, which differs from the 10068 used for saves.
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", getStoreId());
        params.put("stoDishId", stoDishId);
        params.put("sign", ApiSign.getSignObject(params, "YOUR_API_SIGN_KEY"));
        String jsonInfo = JSON.toJSONString(params);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInfo);
        PostRequest request = OkGo.<String>post(UrlUtils.api_stoDish_deleteStoDish).tag(UrlUtils.api_stoDish_deleteStoDish)
                .paramsObject(params);
        request.upRequestBody(formBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    TipDialog.show(AddSetMealActivity.this, "菜品删除成功!", 2);
                    //延迟跳转
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            setResult(10063);
                            AppManager.getAppManager().finishActivity(AddSetMealActivity.this);
                        }
                    }, 800);
                } else if (netJavaApi3.getStatus().equals("ERROR")) {
                    MessageDialog.show(AddSetMealActivity.this, "菜品删除", "" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(AddSetMealActivity.this, "菜品删除", "网络连接超时");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddSetMealActivity.this, "菜品删除中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 选择添加商品的时候回调
     */
    @Override
    public void chekNumber() {
        // Called by the dish adapter when the list changes. It recomputes the stepper range and
        // lowers the current count if it now equals the dish count. Example: 3 dishes with the
        // stepper at 3 leave the range at 1..2 and the count at 2. An empty list changes nothing.
        if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 0) {
            if (categoryListBeanArrayList != null && categoryListBeanArrayList.size() > 1) {
                llSort.setVisibility(View.VISIBLE);
                asuNumber.setBuyMin(1);
                asuNumber.setInventory(categoryListBeanArrayList.size() - 1);
                asuNumber.setBuyMax(categoryListBeanArrayList.size() - 1);
                asuNumber.setMaxAndMin(1, categoryListBeanArrayList.size() - 1);
                int numberThis = asuNumber.getNumber();
                if (numberThis == categoryListBeanArrayList.size()) {
                    int totalValue = categoryListBeanArrayList.size();
                    asuNumber.setCurrentNumber(totalValue - 1);
                }
            } else {
                llSort.setVisibility(View.GONE);
                asuNumber.setBuyMin(0);
                asuNumber.setInventory(0);
                asuNumber.setBuyMax(0);
                asuNumber.setMaxAndMin(0, 0);
                asuNumber.setCurrentNumber(0);
            }
        }
    }

    /**
     * 获取售价
     */
    private void getSalePriceAndBean(String originalPrice, String salePrice, String type, boolean isReallySalePrice) {
        // Type "0" has the server compute a sale price from the original price and writes it into
        // the sale field. Type "1" only shows the bean amount for the given prices. Both store the
        // reply in updateGoodInfoBean, creating it if needed, and push the new budget to the
        // exchange adapter.
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", getStoreId());
        params.put("originalPrice", originalPrice);
        params.put("salePrice", salePrice);
        params.put("type", type);
        params.put("sign", ApiSign.getSignObject(params, "YOUR_API_SIGN_KEY"));
        String jsonInfo = JSON.toJSONString(params);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInfo);
        PostRequest request = OkGo.<String>post(UrlUtils.api_stoDish_getSalePrice).tag(UrlUtils.api_stoDish_getSalePrice).paramsObject(params);
        request.upRequestBody(formBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    String message = netJavaApi3.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        // The reply must contain both salePrice and coverBean. Otherwise a failure
                        // tip is shown and nothing is updated.
                        if (jsonObject != null && jsonObject.containsKey("salePrice") && jsonObject.containsKey("coverBean")) {
                            double salePrice = jsonObject.getDouble("salePrice");
                            double coverBean = jsonObject.getDouble("coverBean");
                            if (updateGoodInfoBean != null) {
                                updateGoodInfoBean.setOriginalPrice(Double.parseDouble(originalPrice));
                                updateGoodInfoBean.setSalePrice(salePrice);
                                updateGoodInfoBean.setConverBeans(coverBean);
                                searchBean = coverBean;
                                exchangShowAdapter.setExchangeBeans(searchBean);
                                exchangShowAdapter.notifyDataSetChanged();
                            } else {
                                updateGoodInfoBean = new UpdateGoodInfoBean();
                                updateGoodInfoBean.setOriginalPrice(Double.parseDouble(originalPrice));
                                updateGoodInfoBean.setSalePrice(salePrice);
                                updateGoodInfoBean.setConverBeans(coverBean);
                                searchBean = coverBean;
                                exchangShowAdapter.setExchangeBeans(searchBean);
                                exchangShowAdapter.notifyDataSetChanged();
                            }
                            // Only type "0" overwrites the sale price field. Both types refresh
                            // the bean text and the total and remaining line.
                            if (type.equals("0")) {
                                //逻辑 type 为0 的时候需要询问后台 计算出售价  和赠卖的豆子 回显出去
                                tvSalePrice.setText(salePrice + "");
                                tvGiveBeans.setText("送" + coverBean + "元商品");
                                searchBean = coverBean;
                                exchangShowAdapter.setExchangeBeans(searchBean);
                                exchangShowAdapter.notifyDataSetChanged();
                                double censusBean = exchangShowAdapter.censusBean();
                                double remainingBeans = searchBean - censusBean;
                                if (remainingBeans < 0) {
                                    remainingBeans = 0;
                                }
                                tvTotalBeans.setText("合计：" + censusBean + "豆" + "   " + "剩余：" + remainingBeans + "豆");
                            } else if (type.equals("1")) {
                                // Only a request made for a sale price the user actually entered
                                // marks isGetSalePrice. The edit load does the same.
                                if (isReallySalePrice) {
                                    isGetSalePrice = true;
                                }
                                //逻辑 type 为1 的时候只是让用户看 当前的售价 送的豆
                                tvGiveBeans.setText("送" + coverBean + "元商品");
                                searchBean = coverBean;
                                exchangShowAdapter.setExchangeBeans(searchBean);
                                exchangShowAdapter.notifyDataSetChanged();
                                double censusBean = exchangShowAdapter.censusBean();
                                double remainingBeans = searchBean - censusBean;
                                if (remainingBeans < 0) {
                                    remainingBeans = 0;
                                }
                                tvTotalBeans.setText("合计：" + censusBean + "豆" + "   " + "剩余：" + remainingBeans + "豆");
                            }
                        } else {
                            TipDialog.show(AddSetMealActivity.this, "计算价格失败！", 1);
                        }
                    } else {
                        TipDialog.show(AddSetMealActivity.this, "计算价格失败！", 1);
                    }
                } else if (netJavaApi3.getStatus().equals("ERROR")) {
                    MessageDialog.show(AddSetMealActivity.this, "计算价格", "" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(AddSetMealActivity.this, "计算价格", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddSetMealActivity.this, "加载中");
            }
        });
    }

    @Override
    public void startTotalCount(double total, double remaining, int orderByFood, ArrayList<OffLIneShopBean> allCheckList) {
        // Called by the exchange adapter with the total and remaining amounts it has already
        // worked out. Showing the section depends only on whether the shared list is empty.
        tvTotalBeans.setText("合计：" + total + "豆" + "   " + "剩余：" + remaining + "豆");
        if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0) {
            tvAddExchangGood.setText("继续添加商品");
            tvLineExchange.setVisibility(View.VISIBLE);
            llShowExchange.setVisibility(View.VISIBLE);
        } else {
            tvAddExchangGood.setText("添加商品");
            tvLineExchange.setVisibility(View.GONE);
            llShowExchange.setVisibility(View.GONE);
        }
    }
}
