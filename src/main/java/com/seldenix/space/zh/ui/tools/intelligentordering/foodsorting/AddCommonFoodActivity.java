/*
 * Drives the merchant screen that adds a plain dish or edits an existing one: it gathers type,
 * name, picture, description, labels, properties, an optional multi-spec list, prices and several
 * switches, then posts them to the server. In onCreate the extras decide the mode (1 add, 2 edit);
 * edit mode first calls getGoodInfo to fill the form from the server. Picker screens are opened
 * through gotoActivity with request codes, and their replies come back as custom result codes that
 * onActivityResult routes into fields. Leaving a price field calls getSalePriceAndBean, whose
 * reply sets searchBean, the bean budget shared with ExchangShowAdapter for the total and
 * remaining bean text. Saving goes through encapsulationdData for validation and then addGoodInfo;
 * deleting goes through deleteGood.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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

import androidx.core.content.FileProvider;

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
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.MultiSpecificationBean;
import com.seldenix.space.zh.bean.intelligentordering.common.ProductListBean;
import com.seldenix.space.zh.bean.intelligentordering.common.UpdateGoodInfoBean;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;
import com.seldenix.space.zh.bean.merchant.LoginReturnMerchantBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.CharacteristicActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.GoodNameActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.GoodTypeActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.LabelActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.MultiSpecificationActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.PictureChooseActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.PropertyActivity;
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
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @Describe 普通菜添加
 */
public class AddCommonFoodActivity extends NormalActivity implements View.OnClickListener, ExchangShowAdapter.ITottalCallBack {
    /**
     * Clears the chosen picture when tapped. It is shown only while both coverImage and
     * detailImage are non-empty, and initListener hides it at start.
     */
    @BindView(R.id.iv_closed)
    ImageView ivClosed;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ib_picture)
    ImageView ibPicture;
    /**
     * Blank focus target. The keyboard-hide and scroll-touch handlers move focus here, so the
     * price fields lose focus and run their price-calculation listeners.
     */
    @BindView(R.id.et_focus)
    EditText etFocus;
    /**
     * Dish description. It is sent as dishDescribe only when non-empty after trim, and a watcher
     * in onCreate warns once the text grows past 199 characters.
     */
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.tr_label)
    LinearLayout trLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    /**
     * Divider above the exchange goods area. It is shown or hidden together with llShowExchange,
     * based on whether exchangeShowBeanAllList has entries.
     */
    @BindView(R.id.tv_line_exchange)
    View tvLineExchange;
    @BindView(R.id.tr_type)
    TableRow trType;
    @BindView(R.id.tr_name)
    TableRow trName;
    @BindView(R.id.tr_price)
    TableRow trPrice;
    @BindView(R.id.tr_characteristic)
    TableRow trCharacteristic;
    @BindView(R.id.tr_property_settings)
    TableRow trPropertySettings;
    @BindView(R.id.tv_type)
    TextView tvType;   //菜品类型选择
    @BindView(R.id.tv_name)
    TextView tvName;  //菜品名称选择
    @BindView(R.id.tv_characteristic)
    TextView tvCharacteristic;
    @BindView(R.id.tv_property_settings)
    TextView tvPropertySettings;
    @BindView(R.id.btn_required)
    Button btnRequired;//必选
    @BindView(R.id.st_required)
    Switch stRequired;//必选
    @BindView(R.id.btn_activity)
    Button btnActivity;//活动
    @BindView(R.id.st_activity)
    Switch stActivity;//活动
    @BindView(R.id.btn_the_kitchen_printer)
    Button btnTheKitchenPrinter;//厨房打印
    @BindView(R.id.st_the_kitchen_printer)
    Switch stTheKitchenPrinter;//厨房打印
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_save_continue)
    Button btnSaveContinue;
    /**
     * Original price input. onCreate attaches EditMoneyInputFilter to it. While it is empty, a
     * text watcher keeps the sale price field unfocusable, and losing focus asks the server for a
     * sale price or bean amount.
     */
    @BindView(R.id.tv_price)
    EditText tvPrice; //价格
    @BindView(R.id.tl_specifications)
    LinearLayout tlSpecifications;//多规格菜单显示
    @BindView(R.id.ll_propertys)
    LinearLayout llPropertys;//属性显示
    @BindView(R.id.tv_multi_specification_setting)
    TextView tvMultiSpecificationSetting;//多规格设置
    @BindView(R.id.tr_multi_specification_setting)
    LinearLayout trMultiSpecificationSetting;//多规格设置
    @BindView(R.id.st_exchange)
    Switch stExchange;//兑换
    @BindView(R.id.btn_exchange)
    Button btnExchange;//兑换
    /**
     * Opens the exchange goods picker (request 10078). Its label switches between "添加商品" and
     * "继续添加商品" depending on whether any goods are already chosen.
     */
    @BindView(R.id.tv_add_exchang_good)
    TextView tvAddExchangGood;//添加兑换商品
    @BindView(R.id.mlv_exchange)
    MyListView mlvExchange;//展示兑换商品列表
    /**
     * Shows "合计：X豆   剩余：Y豆". It is written by onActivityResult, getGoodInfo, getSalePriceAndBean
     * and the adapter callback startTotalCount.
     */
    @BindView(R.id.tv_total_beans)
    TextView tvTotalBeans;//合计：   剩余：
    /**
     * Activity sale price. It starts unfocusable. Its focus-loss handler requests a bean amount
     * with type "1", and getSalePriceAndBean type "0" overwrites its text with the server's price.
     */
    @BindView(R.id.tv_sale_price)
    EditText tvSalePrice;//售价
    @BindView(R.id.tv_give_beans)
    TextView tvGiveBeans;//送N元商品
    /**
     * Row holding the sale price. It is visible only while the activity switch is on and no
     * multi-spec list is set.
     */
    @BindView(R.id.rl_sale_price)
    RelativeLayout rlSalePrice;//活动售价
    @BindView(R.id.scv_root)
    ScrollView scvRoot;
    @BindView(R.id.ll_exchangge_show1)
    LinearLayout llExchanggeShow1;//展示兑换商品外层父布局
    @BindView(R.id.ll_exchangge_show2)
    LinearLayout llExchanggeShow2;//展示兑换商品外层父布局
    @BindView(R.id.ll_show_exchange)
    LinearLayout llShowExchange;//展示兑换商品外层父布局
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;//活动
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    /**
     * Set from the characteristic picker result. Only goodCharaName, not this id, goes into the
     * save request.
     */
    private String goodCharaId;//特色标签ID
    private String goodCharaName;//特色标签text
    private String labelName;//普通标签text
    private String property;//属性text
    /**
     * Stays 1 unless the starting extras hold both "oprateType" and "stoDishId". It picks the
     * title, the meaning of the second button, the save URL and whether stoDishId is sent.
     */
    private int oprateType = 1;//操作类型   1：添加  2：修改
    private String picId;
    /**
     * Cover picture URL. It comes from the upload reply (reduceUrl), the recommended-picture
     * result or the loaded dish, and is sent as "" when empty. The close icon clears it.
     */
    private String coverImage;  //封面图
    /**
     * Detail picture URL, filled from the same sources as coverImage; the upload reply's
     * originalUrl lands here.
     */
    private String detailImage;//详情图
    private String goodName;//菜品名称
    /**
     * Sent as categoryId. It stays 0 until the type picker returns or getGoodInfo loads a category
     * with a non-empty name.
     */
    private int goodTypeId;
    private String goodTypeName;//菜品类型名称

    /**
     * Dish id for edit and delete, read from the starting extras. In add mode it stays null.
     */
    private String stoDishId;
    /**
     * Becomes true only after a type "1" calculation that was started from a real sale price
     * (isReallySalePrice). It then makes focus loss on the original price ask for beans (type "1")
     * instead of a new sale price (type "0").
     */
    private boolean isGetSalePrice = false;//是否点击过计算兑换豆子接口
    /**
     * Created at the end of onCreate over exchangeShowBeanAllList. Every change to that list here
     * is followed by notifyDataSetChanged, and setExchangeBeans is called whenever searchBean
     * changes so the adapter's remaining count follows.
     */
    private ExchangShowAdapter exchangShowAdapter=null;
    /**
     * Exchange goods chosen for the single-price dish. The list object is handed to the adapter,
     * so it is cleared and refilled in place and never reassigned.
     */
    private ArrayList<OffLIneShopBean> exchangeShowBeanAllList=new ArrayList<OffLIneShopBean>();
    /**
     * Bean budget ("送N元商品") from the server price calculation or the loaded dish. A zero value
     * blocks adding exchange goods, and turning the activity switch off resets it to 0.
     */
    private double searchBean = 0;
    //图片加载配置
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_dinner)
            .error(R.mipmap.icon_dinner)
            .priority(Priority.HIGH);
    /**
     * Multi-spec rows. A non-empty list makes the save send dishType 11 with a specifications
     * array and zero top-level prices, and it hides the single-price controls. It is replaced
     * wholesale by result 10059.
     */
    private ArrayList<MultiSpecificationBean> multiSpecificationBeanArrayList = new ArrayList<>();
    /**
     * Set from the "stoDishId" key of a successful save reply, when that key is present.
     */
    String mStoDishId="";
    /**
     * Loaded dish details in edit mode, and also the last server price result: getSalePriceAndBean
     * creates it when it is null. Turning the activity switch back on and clearing the multi-spec
     * list restore prices from it.
     */
    UpdateGoodInfoBean updateGoodInfoBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comman_food);
        ButterKnife.bind(this);
        // Registers with AppManager, because every exit path here closes the screen through
        // AppManager.finishActivity rather than finish().
        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        // Edit data is read only when both keys are present. With one key missing the screen opens
        // in add mode even if an oprateType of 2 was passed.
        if (bundle != null &&
                bundle.containsKey("oprateType") &&
                bundle.containsKey("stoDishId")){
            oprateType = bundle.getInt("oprateType",1);
            stoDishId = bundle.getString("stoDishId");
        }
        // Add mode hides the exchange list area and makes the second button "save and continue".
        // Edit mode keeps that area and turns the button into delete, which onClick checks through
        // oprateType.
        if (oprateType ==1 ){
            showIvMenuHasBack(true, false, "普通菜添加", R.color.merchant_main_title);
            btnSaveContinue.setText("保存并继续添加");
            tvAddExchangGood.setVisibility(View.GONE);
            tvLineExchange.setVisibility(View.GONE);
            llShowExchange.setVisibility(View.GONE);
        } else if (oprateType ==2 ){
            showIvMenuHasBack(true, false, "普通菜编辑", R.color.merchant_main_title);
            btnSaveContinue.setText("删除菜品");
        }
        initListener();
        // Loads the dish only after initListener has run, so the form filled by the reply already
        // has its click handlers. An empty stoDishId leaves an empty edit form.
        if (oprateType == 2){//修改
            if (!StringUtils.isEmpty(stoDishId)){
                getGoodInfo(stoDishId);
            }
        }
        setNavBarColor(getWindow());

        // Limits what can be typed into the original price field; only this field gets the money
        // filter.
        InputFilter[] filters = {new EditMoneyInputFilter()};
        tvPrice.setFilters(filters);
            // On focus loss with a price and no sale price, the server is asked for a sale price
            // (type "0", sale "0"). With both filled, an original price above the sale price only
            // shows a toast. Otherwise type "1" or "0" is chosen by isGetSalePrice. Example: price
            // 20 and sale 25 with isGetSalePrice false sends type "0", and the reply overwrites 25
            // with the server's sale price.
            tvPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String tvPriceStr= tvPrice.getText().toString().trim();
                        String tvSalePriceStr = tvSalePrice.getText().toString().trim();
                        if (!StringUtils.isEmpty(tvPriceStr) && StringUtils.isEmpty(tvSalePriceStr)){
                            getSalePriceAndBean(""+tvPriceStr,"0","0",false);
                        } else if(!StringUtils.isEmpty(tvPriceStr) && !StringUtils.isEmpty(tvSalePriceStr)){
                            // Plain double comparison. For "20" and "18" it is true, so the toast
                            // fires and no request is sent.
                            if (Double.parseDouble(tvPriceStr) > Double.parseDouble(tvSalePriceStr)){
                                Toasty.normal(AddCommonFoodActivity.this,"原价不能大于售价,请修改！").show();
                                return;
                            } else {
                                if (isGetSalePrice){//计算兑换豆子
                                    getSalePriceAndBean(""+tvPriceStr,""+tvSalePriceStr,"1",false);
                                } else {//不计算兑换豆子
                                    getSalePriceAndBean(""+tvPriceStr,""+tvSalePriceStr,"0",false);
                                }
                            }
                        }
                    }
                }
            });
            // Sale price focus loss. A non-empty value at or above the original price asks for
            // beans with isReallySalePrice true, which then sets isGetSalePrice. Clearing the
            // field resets the bean text to 0 and drops isGetSalePrice, without any request.
            tvSalePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                            String tvPriceStr = tvPrice.getText().toString().trim();
                            String tvSalePriceStr = tvSalePrice.getText().toString().trim();
                            if (!StringUtils.isEmpty(tvSalePriceStr)) {
                                // The sale field can only take focus while the original price has
                                // text, through the watcher and click handler below, so tvPriceStr
                                // normally holds a number here.
                                if (Double.parseDouble(tvPriceStr) > Double.parseDouble(tvSalePriceStr)) {
                                    Toasty.normal(AddCommonFoodActivity.this, "原价不能大于售价,请修改！").show();
                                    return;
                                } else {
                                    getSalePriceAndBean("" + tvPriceStr, "" + tvSalePriceStr, "1",true);
                                }
                            } else {
                                tvGiveBeans.setText("送0元商品");
                                isGetSalePrice = false;
                            }
                    }
                }
            });
        // When the keyboard hides, focus moves to etFocus, which fires the focus-loss handlers of
        // whichever price field was being edited.
        SoftKeyBoardListener.setListener(AddCommonFoodActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //设置空焦点
                etFocus.setFocusable(true);
                etFocus.setFocusableInTouchMode(true);
                etFocus.requestFocus();
            }
        });

        //触摸滚动区域时转移焦点
        scvRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //设置空焦点
                etFocus.setFocusable(true);
                etFocus.setFocusableInTouchMode(true);
                etFocus.requestFocus();
                return false;
            }
        });
        //价格输入框
        tvSalePrice.setFocusableInTouchMode(false);
        tvSalePrice.setFocusable(false);
        tvSalePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(tvPrice.getText().toString().trim())){
                    tvSalePrice.setFocusableInTouchMode(true);
                    tvSalePrice.setFocusable(true);
                    tvSalePrice.requestFocus();
                } else {
                    Toasty.warning(AddCommonFoodActivity.this,"请先输入原价！").show();
                }
            }
        });

        // An empty original price locks the sale price field. Any text makes it focusable again.
        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())){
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

        // Holds the text as it was before each change and warns when that earlier text was already
        // longer than 199 characters. It does not cut the input. Example: typing the 201st
        // character sees a previous length of 200 and shows the warning.
        tvDesc.addTextChangedListener(new TextWatcher() {
            private CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (input.length() > 199) {
                    Toasty.warning(AddCommonFoodActivity.this, "您最多能输入200个字").show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Built with the shared list, this activity as the total callback, and searchBean as it is
        // now (0). Later budget changes reach the adapter through setExchangeBeans.
        exchangShowAdapter = new ExchangShowAdapter(AddCommonFoodActivity.this,exchangeShowBeanAllList,this,searchBean,0);
        mlvExchange.setAdapter(exchangShowAdapter);
        // Registered here rather than in initListener; onClick still handles it by its view id.
        tvAddExchangGood.setOnClickListener(this);

    }


    /**
     * Routes every form row and button to onClick. Pairs of views share a destination:
     * tlSpecifications and trMultiSpecificationSetting both open the multi-spec screen, and
     * llPropertys and trPropertySettings both open the property screen.
     */
    private void initListener() {
        trType.setOnClickListener(this);
        trName.setOnClickListener(this);
        ibPicture.setOnClickListener(this);
        trLabel.setOnClickListener(this);
        trCharacteristic.setOnClickListener(this);
        tlSpecifications.setOnClickListener(this);
        trPropertySettings.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnSaveContinue.setOnClickListener(this);

        btnRequired.setOnClickListener(this);
        btnActivity.setOnClickListener(this);
        btnTheKitchenPrinter.setOnClickListener(this);
        trMultiSpecificationSetting.setOnClickListener(this);
        llPropertys.setOnClickListener(this);
        ivClosed.setOnClickListener(this);
        // Hidden until a picture exists; picture results and loaded dishes show it again when both
        // URLs are set.
        ivClosed.setVisibility(View.GONE);
        btnExchange.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        // Closes through AppManager so its activity list stays in step with the open screens.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes through AppManager, and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);//退回上一个页面
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Picker rows open child screens with request codes 10053 to 10059 and 10078. The children
        // reply with matching result codes instead of RESULT_OK, which is how onActivityResult
        // tells them apart.
        switch (v.getId()) {
            case R.id.iv_closed:
                // Clears both URLs so the next save sends empty coverImage and detailImage, and
                // puts back the placeholder icon.
                coverImage = "";
                detailImage = "";
                ibPicture.setImageResource(R.mipmap.icon_dinner);
                ivClosed.setVisibility(View.GONE);
                break;
            case R.id.btn_required:
                // The button rows flip their switches; the switches are only read when saving.
                if (stRequired.isChecked()) {
                    stRequired.setChecked(false);
                } else {
                    stRequired.setChecked(true);
                }
                break;
            case R.id.btn_the_kitchen_printer:
                if (stTheKitchenPrinter.isChecked()) {
                    stTheKitchenPrinter.setChecked(false);
                } else {
                    stTheKitchenPrinter.setChecked(true);
                }
                break;
            case R.id.btn_activity:
                // Turning the activity off hides the sale price, zeroes the bean budget, hides the
                // exchange area, unchecks exchange and empties the exchange list. With exchange
                // unchecked, the save skips the goods-list check.
                if (stActivity.isChecked()) {
                    stActivity.setChecked(false);
                    rlSalePrice.setVisibility(View.GONE);
                    searchBean = 0;
                    llExchanggeShow1.setVisibility(View.GONE);
                    llExchanggeShow2.setVisibility(View.GONE);

                    //活动取消兑换取消
                    stExchange.setChecked(false);
                    if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0){
                        exchangeShowBeanAllList.clear();
                        exchangShowAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Turning the activity on restores the last known sale price and beans from
                    // updateGoodInfoBean. It then asks again with type "0" when an original price
                    // exists, and that reply overwrites the restored sale price.
                    stActivity.setChecked(true);
                    rlSalePrice.setVisibility(View.VISIBLE);
                    if (updateGoodInfoBean != null){
                        double mSalePrice = updateGoodInfoBean.getSalePrice();
                        tvSalePrice.setText(""+mSalePrice);
                        double mConverBeans = updateGoodInfoBean.getConverBeans();
                        tvGiveBeans.setText("送"+mConverBeans+"元商品");
                    }
                    String tvPriceStr= tvPrice.getText().toString().trim();
                    if (!StringUtils.isEmpty(tvPriceStr)){
                        getSalePriceAndBean(""+tvPriceStr,"0","0",false);
                    }
                    //活动里面兑换展示
                    llExchanggeShow1.setVisibility(View.VISIBLE);
                    llExchanggeShow2.setVisibility(View.VISIBLE);
                }
                break;
                case R.id.btn_exchange:
                // Only shows or hides the add-goods entry. Goods already chosen stay in the list,
                // but the save sends them only while this switch is checked.
                if (stExchange.isChecked()) {
                    stExchange.setChecked(false);
                    tvAddExchangGood.setVisibility(View.GONE);
                } else {//打开添加商品
                    stExchange.setChecked(true);
                    tvAddExchangGood.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tr_characteristic:
                gotoActivity(AddCommonFoodActivity.this, CharacteristicActivity.class, true, 10057);
                break;
            case R.id.tl_specifications:
                // Passes the current spec list so the child screen can edit it; the reply comes
                // back under result code 10059.
                Bundle bundle1 = new Bundle();
                bundle1.putParcelableArrayList("specList", multiSpecificationBeanArrayList);
                gotoActivity(AddCommonFoodActivity.this, MultiSpecificationActivity.class, bundle1, true, 10059);
                break;
            case R.id.tr_property_settings:
                Bundle bundle4 = new Bundle();
                // Passes the current "name:price;..." string to the property screen, which replies
                // under 10058.
                bundle4.putString("property", property);
                gotoActivity(AddCommonFoodActivity.this, PropertyActivity.class, bundle4, true, 10058);
                break;
            case R.id.tr_label:
                Bundle bundle2 = new Bundle();
                bundle2.putString("labelName", labelName);
                gotoActivity(AddCommonFoodActivity.this, LabelActivity.class, bundle2, true, 10056);
                break;
            case R.id.ll_propertys:
                Bundle bundle6 = new Bundle();
                bundle6.putString("property", property);
                gotoActivity(AddCommonFoodActivity.this, PropertyActivity.class, bundle6, true, 10058);
                break;
            case R.id.tr_multi_specification_setting:
                Bundle bundle5 = new Bundle();
                bundle5.putParcelableArrayList("specList", multiSpecificationBeanArrayList);
                gotoActivity(AddCommonFoodActivity.this, MultiSpecificationActivity.class, bundle5, true, 10059);
                break;
            case R.id.btn_save:
                encapsulationdData(false);
                break;
            case R.id.btn_save_continue:
                // The second button saves and keeps the form open in add mode. In edit mode it
                // asks for confirmation and then deletes the dish.
                if (oprateType == 1){
                    encapsulationdData(true);
                } else if (oprateType == 2){
                    SelectDialog.show(AddCommonFoodActivity.this, "", "\n是否删除此菜品！", "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteGood(stoDishId);
                        }
                    });
                }
                break;
            case R.id.tr_type:
                Bundle bundle23 = new Bundle();
                // Passes the current type name so the picker can show it; result 10053 returns the
                // id and name.
                bundle23.putString("goodTypeName", goodTypeName);
                gotoActivity(AddCommonFoodActivity.this, GoodTypeActivity.class, bundle23, true, 10053);
                break;
            case R.id.tr_name:
                Bundle bundleaa = new Bundle();
                bundleaa.putString("goodName", goodName);
                gotoActivity(AddCommonFoodActivity.this, GoodNameActivity.class, bundleaa, true, 10054);
                break;
            case R.id.ib_picture:
                // Menu index 0 opens the gallery with a camera button, index 1 opens the gallery
                // without one, and index 2 opens the recommended picture library (result 10055).
                // Index 2 needs a dish name, because the name is passed to that screen.
                BottomMenu.show(AddCommonFoodActivity.this, new String[]{"拍照", "从相册选择", "从推荐图库选择"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            choosePic(true);
                        } else if (index == 1) {
                            choosePic(false);
                        } else if (index == 2) {
                            if (!StringUtils.isEmpty(goodName)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("goodName", goodName);
                                gotoActivity(AddCommonFoodActivity.this, PictureChooseActivity.class, bundle, true, 10055);
                            } else {
                                Toasty.info(AddCommonFoodActivity.this, "请先输入菜品名称").show();
                            }
                        }
                    }
                });
                break;
            case R.id.tv_add_exchang_good:
                // Adding exchange goods needs an original price and a non-zero bean budget; the
                // chosen list is passed as hasCheckList. Example: with price "12" but searchBean
                // 0, only a toast about 0 元 is shown.
                String tvPriceStrC= tvPrice.getText().toString().trim();
                if (searchBean != 0 && !StringUtils.isEmpty(tvPriceStrC)){
                    Bundle bundle24 = new Bundle();
                    bundle24.putDouble("searchBean", searchBean);
                    bundle24.putParcelableArrayList("hasCheckList", exchangeShowBeanAllList);
                    gotoActivity(AddCommonFoodActivity.this, ProductListActivity.class, bundle24, true, 10078);
                } else if (searchBean == 0 && !StringUtils.isEmpty(tvPriceStrC)){
                    Toasty.normal(AddCommonFoodActivity.this,"送0元商品，无法添加直兑商品！").show();
                } else if (StringUtils.isEmpty(tvPriceStrC)){
                    Toasty.normal(AddCommonFoodActivity.this,"请输入菜品原价！").show();
                }
                break;

        }

    }

    /**
     * @Describe 数据封装
     */
    private void encapsulationdData(boolean b) {
        // Validation stops at the first missing item, in this order: type, name, original price,
        // then sale price only when the activity is on. Price checks run only without multi-spec
        // rows, whose prices live in each row. The flag b is passed through as isContinue.
        if (StringUtils.isEmpty(goodTypeName)) {
            Toasty.normal(AddCommonFoodActivity.this, "请选择菜品类型！").show();
            return;
        }
        if (StringUtils.isEmpty(goodName)) {
            Toasty.normal(AddCommonFoodActivity.this, "请输入菜品名称！").show();
            return;
        }
        // Both stay 0 for multi-spec dishes, and salePrice also stays 0 when the activity is off,
        // where addGoodInfo sends the original price as the sale price instead.
        double price = 0, salePrice = 0;
        if (multiSpecificationBeanArrayList.size() <= 0) {
            String tvPriceStr = tvPrice.getText().toString().trim();
            if (StringUtils.isEmpty(tvPriceStr)) {
                Toasty.normal(AddCommonFoodActivity.this, "请输入菜品原价！").show();
                return;
            }
            if (stActivity.isChecked()) {
                String tvSalePriceStr = tvSalePrice.getText().toString().trim();
                if (StringUtils.isEmpty(tvSalePriceStr)) {
                    Toasty.normal(AddCommonFoodActivity.this, "请输入菜品售价！").show();
                    return;
                } else {
                    salePrice = Double.parseDouble(tvSalePriceStr);
                }
            }
            price = Double.parseDouble(tvPriceStr);
        }

        String dishDescribe = tvDesc.getText().toString().trim();

        int isCampaign = 0;//是否活动   1：是  0：否
        int isRequired = 0;//是否必选   1：是  0：否
        // Inverted mapping: a checked kitchen-printer switch sends 0 and an unchecked one sends 1,
        // matching the reading in getGoodInfo.
        int kitchenPrint = 0;//打印厨房   0：打印  1：不打印   取相反数据
        int isDirect = 0;//是否兑换环

        if (stActivity.isChecked()) {
            isCampaign = 1;
        } else {
            isCampaign = 0;
        }
        if (stRequired.isChecked()) {
            isRequired = 1;
        } else {
            isRequired = 0;
        }

        if (stTheKitchenPrinter.isChecked()) {
            kitchenPrint = 0;//取反数据
        } else {
            kitchenPrint = 1;//取反数据
        }

        if (stExchange.isChecked()){//允许兑换
            isDirect =1;
        } else {//不允许
            isDirect =0;
        }


        if (isDirect == 1){
            // && binds tighter than ||, so this reads as "empty list, or null list". Either way,
            // exchange turned on with no goods blocks the save.
            if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() == 0 || exchangeShowBeanAllList==null){
                Toasty.normal(AddCommonFoodActivity.this, "请添加直兑商品！").show();
                return;
            }
        }
        if (oprateType == 1) {//添加
            // Add mode passes "0" as the id, but addGoodInfo puts stoDishId into the request only
            // in edit mode, so that value is never sent.
            addGoodInfo(price, salePrice,coverImage,detailImage, dishDescribe, labelName, goodCharaName, property,
                    isCampaign,isRequired,kitchenPrint,"0",b,isDirect);
        } else if (oprateType == 2) {//修改
            addGoodInfo(price, salePrice,coverImage,detailImage, dishDescribe, labelName, goodCharaName, property,
                    isCampaign,isRequired,kitchenPrint,stoDishId,b,isDirect);
        }

    }

    //创建带有contentProvider的uri
    private Uri parUri(File file) {
        Uri imageUri;
        // The authority is the package name plus ".provider". Above API 23, a FileProvider content
        // Uri is built from it; older versions use a plain file Uri.
        String authority = getPackageName() + ".provider";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(this, authority, file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }


    //选择菜品图片
    private void choosePic(boolean canCamera) {
        // Asks for storage write permission first. Only a granted result opens the picker; a
        // denial shows a toast, and errors are ignored.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Single image, compressed, result delivered to onActivityResult under
                            // PictureConfig.CHOOSE_REQUEST. canCamera decides whether the camera
                            // entry appears in the gallery.
                            PictureSelector.create(AddCommonFoodActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                                    .maxSelectNum(1)// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.SINGLE)// 单选
                                    .isCamera(canCamera)// 是否显示拍照按钮
                                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .compress(true)//是否压缩
                                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    } else {
                            Toast.makeText(AddCommonFoodActivity.this, getString(R.string.picture_jurisdiction),
                                    Toast.LENGTH_SHORT).show();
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
        // Child screens reply with their own result codes, so any result other than RESULT_OK is
        // routed by resultCode. The picture-selector result is handled only when resultCode is
        // RESULT_OK and the requestCode matches.
        if (resultCode != RESULT_OK) {//子页面通过自定义结果码返回
            if (resultCode == 10053) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // All three keys must be present, although only the id and name are read; a
                    // reply missing the sort key changes nothing.
                    if (bundle.containsKey("CHOOSE_GOOD_TYPE_SORE") && bundle.containsKey("CHOOSE_GOOD_TYPE_CATEGORYNAME") &&
                            bundle.containsKey("CHOOSE_GOOD_TYPE_CATEGORYID")) {
                        goodTypeId = bundle.getInt("CHOOSE_GOOD_TYPE_CATEGORYID");
                        goodTypeName = bundle.getString("CHOOSE_GOOD_TYPE_CATEGORYNAME");
                        if (!StringUtils.isEmpty(goodTypeName)) {
                            tvType.setText(goodTypeName);
                        } else {
                            tvType.setText("");
                        }
                    }
                }
            } else if (resultCode == 10054) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Only the name is kept from this reply, and it becomes the search term for
                    // the recommended picture library.
                    if (bundle.containsKey("CHOOSE_GOOD_NAME_NAME") && bundle.containsKey("CHOOSE_GOOD_NAME_ID")) {
                        goodName = bundle.getString("CHOOSE_GOOD_NAME_NAME");
                        if (!StringUtils.isEmpty(goodName)) {
                            tvName.setText(goodName);
                        } else {
                            tvName.setText(goodName);
                        }
                    }
                }
            } else if (resultCode == 10055) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // A recommended picture comes with both URLs ready, so no upload is needed.
                    // The close icon appears only when both are non-empty.
                    if (bundle.containsKey("CHOOSE_PIC_ID") && bundle.containsKey("CHOOSE_PIC_URL_COVERIMAGE") &&
                            bundle.containsKey("CHOOSE_PIC_URL_DETAILIMAGE")) {
                        picId = bundle.getString("CHOOSE_PIC_ID");
                        coverImage = bundle.getString("CHOOSE_PIC_URL_COVERIMAGE");
                        detailImage = bundle.getString("CHOOSE_PIC_URL_DETAILIMAGE");
                        if (!StringUtils.isEmpty(coverImage) && !StringUtils.isEmpty(detailImage)) {
                            ivClosed.setVisibility(View.VISIBLE);
                        } else {
                            ivClosed.setVisibility(View.GONE);
                        }
                        // Only the cover URL is drawn. A load failure puts back the dinner icon.
                        if (!StringUtils.isEmpty(coverImage)){
                            //更新菜品图片
                            Glide.with(this)
                                    .asBitmap()
                                    .load(coverImage)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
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
            } else if (resultCode == 10056) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("CHOOSE_GOOD_LABEL")) {
                        labelName = bundle.getString("CHOOSE_GOOD_LABEL");
                        // An empty label result is stored as "" rather than null, so the tag
                        // joining in addGoodInfo skips it.
                        if (!StringUtils.isEmpty(labelName)) {
                            tvLabel.setText(labelName);
                        } else {
                            labelName="";
                            tvLabel.setText("");
                        }
                    }
                }
            } else if (resultCode == 10057) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Both name and id must be present. The name feeds tagValue in addGoodInfo.
                    if (bundle.containsKey("CHARACTERISTIC_NAME") && bundle.containsKey("CHARACTERISTIC_ID")) {
                        goodCharaName = bundle.getString("CHARACTERISTIC_NAME");
                        goodCharaId = bundle.getString("CHARACTERISTIC_ID");
                        if (!StringUtils.isEmpty(goodCharaName)) {
                            tvCharacteristic.setText(goodCharaName);
                        } else {
                            tvCharacteristic.setText("");
                        }
                    }
                }
            } else if (resultCode == 10058) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("PROPERTY")) {
                        String propertyStr = bundle.getString("PROPERTY");
                        if (!StringUtils.isEmpty(propertyStr)) {
                            // "NoOperation" means the property screen made no change, so the
                            // stored property and its rows stay as they are.
                            if (propertyStr.equals("NoOperation")){
                                return;
                            }
                            property = propertyStr;
                            showProperty(propertyStr);
                        } else {
                            // An empty result clears the stored property; showProperty then just
                            // empties the row container.
                            property = propertyStr;
                            tvPropertySettings.setText("");
                            showProperty(propertyStr);
                        }
                    }
                }
            } else if (resultCode == 10059) {
                Bundle bundle = data.getExtras();
                // Spec rows are applied only when the "NoOperation" key exists and its value is
                // empty; a non-empty value keeps the current list.
                if (bundle.containsKey("NoOperation")){
                    String mStroContent = bundle.getString("NoOperation");
                    if (StringUtils.isEmpty(mStroContent)) {
                        if (bundle != null) {
                            if (bundle.containsKey("SPECIFICATIONS_LIST")) {
                                multiSpecificationBeanArrayList = bundle.getParcelableArrayList("SPECIFICATIONS_LIST");
                                showMul();
                                // A non-empty spec list hides the single-price controls and
                                // exchange area, unchecks exchange, writes "0" into both price
                                // fields and checks the activity switch. This is the same state
                                // getGoodInfo sets for a loaded multi-spec dish.
                                if (multiSpecificationBeanArrayList != null && multiSpecificationBeanArrayList.size() > 0) {
                                    showMul();
                                    trPrice.setVisibility(View.GONE);
                                    rlSalePrice.setVisibility(View.GONE);
                                    llActivity.setVisibility(View.GONE);
                                    llExchanggeShow1.setVisibility(View.GONE);
                                    llExchanggeShow2.setVisibility(View.GONE);
                                    stExchange.setChecked(false);
                                    tvPrice.setText("0");
                                    tvSalePrice.setText("0");
                                    stActivity.setChecked(true);
                                } else {
                                    // An empty spec list brings back the single-price controls.
                                    // The sale row follows the activity switch, and non-zero
                                    // prices are restored from updateGoodInfoBean.
                                    trPrice.setVisibility(View.VISIBLE);
                                    rlSalePrice.setVisibility(View.VISIBLE);
                                    llActivity.setVisibility(View.VISIBLE);
                                    llExchanggeShow1.setVisibility(View.VISIBLE);
                                    llExchanggeShow2.setVisibility(View.VISIBLE);
                                    if (stActivity.isChecked()){
                                        rlSalePrice.setVisibility(View.VISIBLE);
                                    } else {
                                        rlSalePrice.setVisibility(View.GONE);
                                    }
                                    if (updateGoodInfoBean != null){
                                        double mOriginalPrice = updateGoodInfoBean.getOriginalPrice();
                                        if (mOriginalPrice != 0){
                                            tvPrice.setText(""+mOriginalPrice);
                                        }
                                        double mSalePrice = updateGoodInfoBean.getSalePrice();
                                        if (mSalePrice!=0){
                                            tvSalePrice.setText(""+mSalePrice);
                                        }
                                    }

                                }

                            }
                        }
                    }
                }

            }
            // Exchange goods replies. 10059 also reaches this check after the multi-spec handling,
            // but it changes nothing unless the reply carries both "ok" and "dataList".
            if (resultCode == 10059 || resultCode == 10078) {//平兑设置
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("ok")&& bundle.containsKey("dataList")) {
                        ArrayList<OffLIneShopBean> selectList = bundle.getParcelableArrayList("dataList");
                        if (selectList!=null && selectList.size()>0){
                            // A non-empty selection replaces the list contents in place, so the
                            // adapter keeps the same list object.
                            if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0) {
                                exchangeShowBeanAllList.clear();
                                exchangShowAdapter.setExchangeBeans(searchBean);
                                exchangShowAdapter.notifyDataSetChanged();

                            }
                            exchangeShowBeanAllList.addAll(selectList);
                            if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0) {
                                tvLineExchange.setVisibility(View.VISIBLE);
                                tvAddExchangGood.setText("继续添加商品");
                                llShowExchange.setVisibility(View.VISIBLE);
                            }
                            // The remaining beans are the budget minus the adapter's total,
                            // floored at 0. Example: searchBean 10 and a total of 12 give a
                            // remaining value of 0, shown as "合计：12.0豆   剩余：0.0豆".
                            double totalBeans = exchangShowAdapter.censusBean();
                            double remain = searchBean - totalBeans;
                            if (remain<0){
                                remain=0;
                            }
                            tvTotalBeans.setText("合计："+totalBeans+"豆   剩余："+remain+"豆");
                        } else {
                            // An empty selection clears the list and hides the exchange area; the
                            // adapter is refreshed just below.
                            exchangeShowBeanAllList.clear();
                            tvLineExchange.setVisibility(View.GONE);
                            tvAddExchangGood.setText("添加商品");
                            llShowExchange.setVisibility(View.GONE);
                        }
                        exchangShowAdapter.setExchangeBeans(searchBean);
                        exchangShowAdapter.notifyDataSetChanged();

                    }
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {// 图片选择结果回调
            // Only the first selected item's compressed path is used, which matches the
            // single-select mode set in choosePic.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            final String choosePicPaht = selectList.get(0).getCompressPath();
            Glide.with(AddCommonFoodActivity.this)
                    .asBitmap()
                    .load(choosePicPaht)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (bitmap != null) {
                                ibPicture.setImageBitmap(bitmap);
                                String base64Img="";
                                // The extension is taken from the last dot. ".jpg" and ".jpeg" are
                                // compared in lower case and ".png" exactly as written; both kinds
                                // are sent with the same "data:image/jpeg;base64," prefix. Any
                                // other extension gets only a toast and no upload.
                                if (choosePicPaht.substring(choosePicPaht.lastIndexOf("."),
                                        choosePicPaht.length()).toLowerCase().equals(".jpg") ||
                                        choosePicPaht.substring(choosePicPaht.lastIndexOf("."),
                                                choosePicPaht.length()).toLowerCase().equals(".jpeg") ) {
                                    base64Img="data:image/jpeg;base64,"+BitmapUtil.bitmapToBase64(bitmap);
                                    uploadPic(base64Img);
                                } else if (choosePicPaht.substring(choosePicPaht.lastIndexOf("."),
                                        choosePicPaht.length()).equals(".png") ) {
                                    base64Img="data:image/jpeg;base64,"+BitmapUtil.bitmapToBase64(bitmap);
                                    uploadPic(base64Img);
                                }else {//其他类型
                                    Toasty.normal(AddCommonFoodActivity.this,"图片格式只能是png或者jpg").show();
                                }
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

    /**
     * Rebuilds one inflated row per spec, showing its name and price; a price of 0 shows "0元". An
     * empty or null list just empties the container.
     */
    private void showMul() {
        if (multiSpecificationBeanArrayList != null && multiSpecificationBeanArrayList.size() > 0) {
            tlSpecifications.removeAllViews();
            for (int i=0;i<multiSpecificationBeanArrayList.size();i++) {
                MultiSpecificationBean bean = multiSpecificationBeanArrayList.get(i);
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_specifications_add,null, false);
                TextView textView1 = linearLayout.findViewById(R.id.tv_sp_name);
                TextView textView2 = linearLayout.findViewById(R.id.tv_sp_price);
                TextView tvExchangeShowSpe = linearLayout.findViewById(R.id.tv_exchange_show_spe);
                String optionalName = bean.getOptionalName();
                if (!StringUtils.isEmpty(optionalName)) {
                    textView1.setText(optionalName);
                } else {
                    textView1.setText("");
                }
                double price = bean.getPrice();
                if (price == 0){
                    textView2.setText("0元");
                } else {
                    textView2.setText(MoneyUtils.formatDouble(price)+"元");
                }
                //商品展示兑换
                ArrayList<OffLIneShopBean> exchangeList = bean.getExchangeList();
                // Gift text lists each exchange item as title*amount, with the "赠品：" prefix only
                // before index 0 and "、" before the rest. Example: A×1 and B×2 give "赠品：A*1、B*2".
                if (exchangeList != null && exchangeList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int a=0;a<exchangeList.size();a++){
                        OffLIneShopBean offLIneShopBean = exchangeList.get(a);
                        if (offLIneShopBean != null) {
                            String productTitle = offLIneShopBean.getSku().getProductTitle();
                            int productNum = offLIneShopBean.getAmount();
                            if (a==0){
                                sb.append("赠品："+ productTitle +"*"+productNum);
                            } else {
                                sb.append("、"+ productTitle +"*"+productNum);

                            }
                        }
                    }
                    tvExchangeShowSpe.setText(sb.toString());

                } else {
                    tvExchangeShowSpe.setText("");
                }
                tlSpecifications.addView(linearLayout);
            }
        } else {
            tlSpecifications.removeAllViews();
        }
    }

    //属性展示
    private void showProperty(String property) {
        // The container is cleared first, so an empty property string leaves no rows at all.
        llPropertys.removeAllViews();
        if (StringUtils.isEmpty(property)) {
            return;
        }
        ArrayList<String> property_list = new ArrayList<>();
        if (!StringUtils.isEmpty(property)) {
            // The string is split into entries on ";" and each entry on ":". Example:
            // "Spicy:2;Egg:1" gives two rows, name "Spicy" with "2" and name "Egg" with "1". An
            // entry without ":" still adds a row, with its texts left as inflated.
            if (property.contains(";")) {
                String[] s = property.split("\\;");//分割
                if (s != null && s.length > 0) {
                    for (int a = 0; a < s.length; a++) {
                        property_list.add(s[a]);
                    }
                }
            } else {
                property_list.add(property);
            }
        }
        for (int i = 0; i < property_list.size(); i++) {
            String item = property_list.get(i);
            // Empty entries, such as the one a doubled ";" would produce, get no row.
            if (!StringUtils.isEmpty(item)) {
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_property_show,null, false);
                TextView textView1 = linearLayout.findViewById(R.id.tv_sp_name);
                TextView textView2 = linearLayout.findViewById(R.id.tv_sp_price);
                String[] split = item.split("\\:");//分割
                if (split != null && split.length > 1) {
                    String name = split[0];
                    String price = split[1];
                    if (!StringUtils.isEmpty(name)) {
                        textView1.setText(name);
                    } else {
                        textView1.setText("");
                    }
                    if (!StringUtils.isEmpty(price)) {
                        textView2.setText(price);
                    } else {
                        textView2.setText("");
                    }
                }
                llPropertys.addView(linearLayout);
            }
        }

    }

    /**
     * @param price
     * @param salePrice
     * @param coverImage
     * @param detailImage
     * @param dishDescribe
     * @param labelName
     * @param goodCharaName
     * @param property
     * @param isCampaign
     * @param isRequired
     * @param kitchenPrint
     * @param stoDishId
     * @param isContinue
     * @param isDirect
     * @Describe 添加菜品
     */
    private void  addGoodInfo(double price, double salePrice, String coverImage, String detailImage,
                                                           String dishDescribe,
                                                           String labelName, String goodCharaName, String property,
                                                           int isCampaign, int isRequired,
                                                           int kitchenPrint,String stoDishId,boolean isContinue,int isDirect) {
        // Builds the save request on top of the common parameters. The map is sent twice over: it
        // is given as object params, and also serialized to JSON as the request body.
        Map<String, Object> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The dish id is included only in edit mode; the add URL gets no id.
        if (oprateType==2){
            map.put("stoDishId", stoDishId);
        }
        map.put("storeId", getStoreId());
        map.put("categoryId", goodTypeId);
        map.put("dishName", goodName);
        if (!StringUtils.isEmpty(coverImage)) {
            map.put("coverImage", coverImage);
        } else {
            map.put("coverImage", "");
        }
        if (!StringUtils.isEmpty(detailImage)) {
            map.put("detailImage", detailImage);
        } else {
            map.put("detailImage", "");
        }
        if (!StringUtils.isEmpty(dishDescribe)) {
            map.put("dishDescribe", dishDescribe);
        }
        // The tags are the characteristic name followed by a comma and the ordinary labels.
        // Example: "Hot" with "New,Top" gives "Hot,New,Top", and an empty characteristic with
        // label "A" gives ",A".
        String tagValue = "";//标签
        if (!StringUtils.isEmpty(goodCharaName)) {
            tagValue = goodCharaName;
        } else {
            tagValue = "";
        }
        if (!StringUtils.isEmpty(labelName)) {
            tagValue = tagValue + "," + labelName;
        }
        if (!StringUtils.isEmpty(tagValue)) {
            map.put("tagValue", tagValue);
        } else {
            map.put("tagValue", "");
        }
        if (!StringUtils.isEmpty(property)) {
            map.put("attributeValue", property);
        } else {
            map.put("attributeValue", "");
        }
        int mulitSizis=0;
        // Multi-spec dishes are sent as dishType 11. Each row carries its own prices, campaign
        // flag and isDirect, plus a productList only when that row's isDirect is 1. The top-level
        // price and salePrice are sent as 0.
        if (multiSpecificationBeanArrayList != null && multiSpecificationBeanArrayList.size() > 0) {
                mulitSizis = 11;//多规格
                map.put("dishType", mulitSizis);
                List<Map<String,Object>> mapList= new ArrayList<>();
                for (int i = 0; i < multiSpecificationBeanArrayList.size(); i++) {
                    MultiSpecificationBean bean = multiSpecificationBeanArrayList.get(i);
                    Map<String,Object> objectMap = new HashMap<>();
                    objectMap.put("price", bean.getPrice());
                    objectMap.put("salePrice", bean.getSalePrice());
                    objectMap.put("optionalName", bean.getOptionalName());
                    objectMap.put("isCampaign", bean.getIsCampaign());
                    int isDirectSpecs = bean.getIsDirect();
                    objectMap.put("isDirect", isDirectSpecs);//是否兑换环
                    if (isDirectSpecs == 1){
                        List<Map<String,Object>> productList = new ArrayList<>();
                        ArrayList<OffLIneShopBean> exchangeList = bean.getExchangeList();
                        if (exchangeList != null && exchangeList.size() > 0){
                            for (int a=0;a<exchangeList.size();a++){
                                Map<String,Object> productMap = new HashMap<>();
                                OffLIneShopBean mBean = exchangeList.get(a);
                                // The exchange item fields come from the SKU: priceCurrentPoint
                                // goes out as beans, and the amount as productNum.
                                productMap.put("productId",mBean.getSku().getProductId());
                                productMap.put("productName",mBean.getSku().getProductName());
                                productMap.put("productTitle",mBean.getSku().getProductTitle());
                                productMap.put("beans",mBean.getSku().getPriceCurrentPoint());
                                productMap.put("productNum",mBean.getAmount());
                                productList.add(productMap);
                            }
                        }
                        objectMap.put("productList",productList);
                    }
                    mapList.add(objectMap);
                }
                map.put("specifications", mapList);//格式数据
            map.put("price", 0);
            map.put("salePrice", 0);
        }else {//普通菜
            // Plain dishes are dishType 10. Without the activity, salePrice is sent equal to
            // price; example: price 20, activity off gives salePrice 20.
            mulitSizis = 10;//普通菜
            map.put("dishType", mulitSizis);
            map.put("price", price);
            if (isCampaign == 1){//活动
                map.put("salePrice", salePrice);
            } else {//非活动默认等于原价
                map.put("salePrice", price);
            }

        }
        map.put("isCampaign", isCampaign);
        map.put("isRequired", isRequired);
        map.put("kitchenPrint", kitchenPrint);
        //是否添加直兑商品
        map.put("isDirect", isDirect);//是否兑换环
        // The top-level goods list is sent only when exchange is on. encapsulationdData has
        // already made sure the list is not empty in that case.
        if (isDirect == 1){//允许
            List<Map<String,Object>> productList = new ArrayList<>();
            for (int a=0;a<exchangeShowBeanAllList.size();a++){
                Map<String,Object> productMap = new HashMap<>();
                OffLIneShopBean mBean = exchangeShowBeanAllList.get(a);
                productMap.put("productId",mBean.getSku().getProductId());
                productMap.put("productName",mBean.getSku().getProductName());
                productMap.put("productTitle",mBean.getSku().getProductTitle());
                productMap.put("beans",mBean.getSku().getPriceCurrentPoint());
                productMap.put("productNum",mBean.getAmount());
                productList.add(productMap);
            }
            map.put("productList",productList);
        }
        // The signature covers every entry already in the map, so it has to stay the last entry
        // added; a field put in after this line would not be covered.
        map.put("sign", ApiSign.getSignObject(map,"SIGN_KEY_PLACEHOLDER"));
        String mapStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapStr);
        String url="";
        // oprateType picks the save or update endpoint. Any other value would leave the URL empty.
        if (oprateType==1){
            url = UrlUtils.api_stoDish_saveStoDish;
        } else if (oprateType==2){
            url = UrlUtils.api_stoDish_updateStoDish;
        }
        OkGo.<String>post(url)
                .paramsObject(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddCommonFoodActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // Only status "OK" counts as success; every other status shows the server
                        // message in a dialog.
                        if (netJavaApi3.getStatus().equals("OK")) {//成功
                            String message = netJavaApi3.getMessage();
                            JSONObject jsonObject = JSONObject.parseObject(message);
                            if (jsonObject != null && jsonObject.containsKey("stoDishId")){
                                mStoDishId = jsonObject.getString("stoDishId");
                            }
                            // After an add, most of the form is reset to a fresh state: the
                            // activity switch is checked again, and exchange is unchecked and
                            // emptied. The dish type is kept only when continuing.
                            if (oprateType==1){
                                TipDialog.show(AddCommonFoodActivity.this,"菜品添加成功!",2);
                                goodName="";
                                tvName.setText("");
                                tvPrice.setText("");
                                AddCommonFoodActivity.this.coverImage="";
                                AddCommonFoodActivity.this.detailImage="";
                                ibPicture.setImageDrawable(null);
                                ibPicture.setBackgroundResource(R.mipmap.icon_dinner);
                                tvDesc.setText("");
                                AddCommonFoodActivity.this.labelName="";
                                tvLabel.setText("");
                                AddCommonFoodActivity.this.goodCharaName="";
                                tvCharacteristic.setText("");
                                AddCommonFoodActivity.this.property="";
                                llPropertys.removeAllViews();
                                multiSpecificationBeanArrayList.clear();
                                tlSpecifications.removeAllViews();
                                trPrice.setVisibility(View.VISIBLE);
                                llActivity.setVisibility(View.VISIBLE);
                                rlSalePrice.setVisibility(View.VISIBLE);
                                llExchanggeShow1.setVisibility(View.VISIBLE);
                                llExchanggeShow2.setVisibility(View.VISIBLE);
                                stRequired.setChecked(false);
                                stActivity.setChecked(true);
                                stTheKitchenPrinter.setChecked(false);
                                tvSalePrice.setText("");
                                tvGiveBeans.setText("送0元商品");
                                if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0){
                                    exchangeShowBeanAllList.clear();
                                    exchangShowAdapter.notifyDataSetChanged();
                                }
                                tvTotalBeans.setText("");
                                stExchange.setChecked(false);
                                llShowExchange.setVisibility(View.GONE);
                                // Continuing leaves the screen open with the same dish type, ready
                                // for the next dish.
                                if (isContinue){//继续添加菜品
                                    LoginReturnMerchantBean merchantBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getLoginReturnMerchantBean();
                                    if (merchantBean != null) {
                                        merchantBean.getUserType();
                                    }
                                } else {//返回刷新页面
                                    // Without continuing, the type is cleared and the screen
                                    // closes after 800 ms with result 10068, which gives the
                                    // success tip time to show.
                                    tvType.setText("");
                                    goodTypeName="";
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            setResult(10068);
                                            AppManager.getAppManager().finishActivity(AddCommonFoodActivity.this);//退回上一个页面
                                        }
                                    }, 800);
                                }

                            } else if (oprateType==2){
                                // An edit also closes after 800 ms with result 10068, the same
                                // code an add without continuing returns.
                                TipDialog.show(AddCommonFoodActivity.this,"菜品修改成功!",2);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        setResult(10068);
                                        AppManager.getAppManager().finishActivity(AddCommonFoodActivity.this);//退回上一个页面
                                    }
                                }, 800);
                            }
                        } else {//服务端返回异常
                            MessageDialog.show(AddCommonFoodActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                        MessageDialog.show(AddCommonFoodActivity.this, "", "\n网络不佳!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }


    private void getGoodInfo(String stoDishId) {
        // Requests the edit details for one dish and fills the form field by field. Each empty
        // server field either clears its view or leaves the current value.
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("stoDishId", stoDishId);
        String mapStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapStr);
        OkGo.<String>post(UrlUtils.api_stoDish_getStoDishUpdateDetail)
                .params(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddCommonFoodActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {//成功
                            String message = netJavaApi3.getMessage();
                            if (!StringUtils.isEmpty(message)) {
                                // The reply is also kept in updateGoodInfoBean, which later
                                // restores prices when the activity switch or the multi-spec list
                                // changes.
                                updateGoodInfoBean = JSONObject.parseObject(message,new TypeReference<UpdateGoodInfoBean>(){});
                                if (updateGoodInfoBean != null) {
                                    String typeName = updateGoodInfoBean.getCategoryName();//菜品类型名称
                                    if (!StringUtils.isEmpty(typeName)) {
                                        goodTypeName = typeName;
                                        tvType.setText(goodTypeName);
                                        // The category id is taken only when the category name is
                                        // non-empty; otherwise goodTypeId stays as it was.
                                        goodTypeId = updateGoodInfoBean.getCategoryId();//菜品类型ID
                                    } else {
                                        tvType.setText("");
                                    }
                                    String dishName = updateGoodInfoBean.getDishName();//菜品名称
                                    if (!StringUtils.isEmpty(dishName)) {
                                        goodName = dishName;
                                        tvName.setText(dishName);
                                    } else {
                                        tvName.setText("");
                                    }
                                    String coverIma = updateGoodInfoBean.getCoverImage();//菜品封面图
                                    String detailImage = updateGoodInfoBean.getDetailImage();//菜品详细图
                                    if (!StringUtils.isEmpty(coverIma)) {
                                        coverImage = coverIma;
                                        if (!StringUtils.isEmpty(coverImage)){
                                            //更新菜品图片
                                            Glide.with(AddCommonFoodActivity.this)
                                                    .asBitmap()
                                                    .load(coverImage)
                                                    .apply(options)
                                                    .into(new SimpleTarget<Bitmap>() {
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
                                    if (!StringUtils.isEmpty(detailImage)){
                                        AddCommonFoodActivity.this.detailImage = detailImage;
                                    }
                                    // The close icon appears only when both the cover and detail
                                    // URLs ended up non-empty.
                                    if (!StringUtils.isEmpty(coverImage)&&!StringUtils.isEmpty(AddCommonFoodActivity.this.detailImage)){
                                        ivClosed.setVisibility(View.VISIBLE);
                                    } else {
                                        ivClosed.setVisibility(View.GONE);
                                    }
                                    String dishDescribe = updateGoodInfoBean.getDishDescribe();//描述
                                    if (!StringUtils.isEmpty(dishDescribe)){
                                        tvDesc.setText(dishDescribe);
                                    } else {
                                        tvDesc.setText("");
                                    }
                                    List<String> ordinaryTag = updateGoodInfoBean.getOrdinaryTag();//普通标签
                                    // Tags are joined with commas into labelName, using the same
                                    // format LabelActivity returns and addGoodInfo sends. The
                                    // comma depends on the index, so an empty first tag makes the
                                    // joined text start with a comma.
                                    if (ordinaryTag != null && ordinaryTag.size()>0){
                                        StringBuilder sb = new StringBuilder();
                                        for (int a=0;a<ordinaryTag.size();a++){
                                            String mTag = ordinaryTag.get(a);
                                            if (!StringUtils.isEmpty(mTag)){
                                                if (a==0){
                                                    sb.append(mTag);
                                                } else {
                                                    sb.append(","+mTag);
                                                }
                                            }
                                        }
                                        if (!StringUtils.isEmpty(sb.toString())){
                                            labelName = sb.toString();
                                            tvLabel.setText(labelName);
                                        }
                                    }
                                    String characteristicTag = updateGoodInfoBean.getCharacteristicTag();//特色标签
                                    if (!StringUtils.isEmpty(characteristicTag)){
                                        goodCharaName=characteristicTag;
                                        tvCharacteristic.setText(goodCharaName);
                                    }

                                    String attributeValue = updateGoodInfoBean.getAttributeValue();//属性
                                    if (!StringUtils.isEmpty(attributeValue)){
                                        property = attributeValue;
                                        showProperty(property);
                                    }
                                    // Both prices are written through MoneyUtils.formatDouble,
                                    // even when they are 0.
                                    double originalPrice = updateGoodInfoBean.getOriginalPrice();//原价
                                    tvPrice.setText(""+ MoneyUtils.formatDouble(originalPrice));
                                    double salePrice = updateGoodInfoBean.getSalePrice();//售价
                                    tvSalePrice.setText(""+ MoneyUtils.formatDouble(salePrice));
                                    //计算兑换豆子
                                    double bean = updateGoodInfoBean.getConverBeans();
                                    // The loaded bean budget is shown at once. The type "1"
                                    // request below, started with isReallySalePrice true, later
                                    // replaces searchBean with the server's figure and sets
                                    // isGetSalePrice.
                                    searchBean=bean;
                                    tvGiveBeans.setText("送"+bean+"元商品");
                                    getSalePriceAndBean(""+originalPrice,""+salePrice,"1",true);
                                    int isCampaign = updateGoodInfoBean.getIsCampaign();
                                    if (isCampaign == 0){//非活动
                                        stActivity.setChecked(false);
                                    } else {//活动
                                        stActivity.setChecked(true);
                                    }
                                    //判定是兑换豆子
                                    int isDirect = updateGoodInfoBean.getIsDirect();
                                    // Any value other than 1 counts as exchange off and hides the
                                    // exchange area.
                                    if (isDirect!=1){
                                        stExchange.setChecked(false);
                                        tvAddExchangGood.setVisibility(View.GONE);
                                        tvLineExchange.setVisibility(View.GONE);
                                        llShowExchange.setVisibility(View.GONE);
                                    } else {
                                        stExchange.setChecked(true);
                                        tvAddExchangGood.setVisibility(View.VISIBLE);
                                        tvAddExchangGood.setText("添加商品");
                                        tvLineExchange.setVisibility(View.VISIBLE);
                                        llShowExchange.setVisibility(View.VISIBLE);
                                        // The server's exchange goods are rebuilt as
                                        // OffLIneShopBean entries. shortName becomes the product
                                        // title and converBeans the SKU point price, so the
                                        // adapter can total them the same way as freshly picked
                                        // goods.
                                        List<ProductListBean> productList = updateGoodInfoBean.getProductList();//直兑商品
                                        if (productList != null && productList.size() > 0){
                                            tvAddExchangGood.setText("继续添加商品");
                                            for (int i =0;i<productList.size();i++){
                                                ProductListBean offLIneShopBean = productList.get(i);
                                                OffLIneShopBean exohangeBean = new OffLIneShopBean();
                                                exohangeBean.setStockNum(0);
                                                exohangeBean.setIsSelected(1);
                                                exohangeBean.setAmount(offLIneShopBean.getProductNum());//添加购物车数量
                                                exohangeBean.setCreateTime(0);
                                                OffLIneShopBean.SkuBean mSkuBean = new OffLIneShopBean.SkuBean();
                                                mSkuBean.setProductName(offLIneShopBean.getProductName());
                                                mSkuBean.setProductTitle(offLIneShopBean.getShortName());
                                                mSkuBean.setProductMode("");
                                                mSkuBean.setPriceCurrentPoint(offLIneShopBean.getConverBeans());
                                                mSkuBean.setImageUrl("");
                                                mSkuBean.setId(0);
                                                mSkuBean.setProductId(offLIneShopBean.getProductId());
                                                mSkuBean.setProductUnit("");
                                                exohangeBean.setSku(mSkuBean);
                                                exchangeShowBeanAllList.add(exohangeBean);
                                            }
                                            exchangShowAdapter.setExchangeBeans(searchBean);
                                            exchangShowAdapter.notifyDataSetChanged();
                                            //计算合计剩余
                                            double totalBeans = exchangShowAdapter.censusBean();
                                            double remain = searchBean - totalBeans;
                                            if (remain<0){
                                                remain=0;
                                            }
                                            tvTotalBeans.setText("合计："+totalBeans+"豆   剩余："+remain+"豆");
                                        } else {
                                            tvAddExchangGood.setText("添加商品");
                                            tvLineExchange.setVisibility(View.GONE);
                                            llShowExchange.setVisibility(View.GONE);
                                        }
                                    }
                                    // Spec rows are appended to multiSpecificationBeanArrayList,
                                    // which is still empty on the first load. Each row gets its
                                    // own exchange list, rebuilt the same way as the top-level
                                    // one.
                                    List<UpdateGoodInfoBean.StoChildDishesBean> stoChildDishes = updateGoodInfoBean.getStoChildDishes();//多规格
                                    if (stoChildDishes != null) {
                                        //多规格值添加
                                        for (int i = 0; i < stoChildDishes.size(); i++) {
                                            UpdateGoodInfoBean.StoChildDishesBean stoChildDishesBean = stoChildDishes.get(i);
                                            MultiSpecificationBean multiSpecificationBean = new MultiSpecificationBean();
                                            multiSpecificationBean.setOptionalName(stoChildDishesBean.getOptionalName());
                                            multiSpecificationBean.setIsCampaign(stoChildDishesBean.getIsCampaign());
                                            multiSpecificationBean.setPrice(stoChildDishesBean.getOriginalPrice());
                                            multiSpecificationBean.setSalePrice(stoChildDishesBean.getSalePrice());
                                            multiSpecificationBean.setConverBeans(stoChildDishesBean.getConverBeans());
                                            multiSpecificationBean.setIsDirect(stoChildDishesBean.getIsDirect());
                                            ArrayList<ProductListBean> productList = stoChildDishesBean.getProductList();//多规格里面商品列表
                                            if (productList != null && productList.size() >0){
                                                ArrayList<OffLIneShopBean> mspecList = new ArrayList<>();
                                                for (int j=0;j<productList.size();j++){
                                                    OffLIneShopBean offLIneShopBean = new OffLIneShopBean();
                                                    ProductListBean productListBean = productList.get(j);
                                                    offLIneShopBean.setAmount(productListBean.getProductNum());
                                                    offLIneShopBean.setCreateTime(0);
                                                    offLIneShopBean.setIsSelected(1);
                                                    offLIneShopBean.setStockNum(1000);
                                                    OffLIneShopBean.SkuBean skuBean = new OffLIneShopBean.SkuBean();
                                                    skuBean.setProductUnit("");
                                                    skuBean.setProductId(productListBean.getProductId());
                                                    skuBean.setId(0);
                                                    skuBean.setImageUrl("");
                                                    skuBean.setPriceCurrentPoint(productListBean.getConverBeans());
                                                    skuBean.setProductMode("");
                                                    skuBean.setProductTitle(productListBean.getShortName());
                                                    skuBean.setProductName(productListBean.getProductName());
                                                    offLIneShopBean.setSku(skuBean);
                                                    mspecList.add(offLIneShopBean);
                                                }
                                                multiSpecificationBean.setExchangeList(mspecList);
                                            }
                                            multiSpecificationBeanArrayList.add(multiSpecificationBean);
                                        }
                                        // A dish with spec rows gets the same layout as a
                                        // non-empty 10059 result: single-price controls hidden,
                                        // prices set to "0", activity switch checked, exchange
                                        // unchecked.
                                        if (multiSpecificationBeanArrayList != null && multiSpecificationBeanArrayList.size() > 0) {
                                            showMul();
                                            trPrice.setVisibility(View.GONE);
                                            rlSalePrice.setVisibility(View.GONE);
                                            llActivity.setVisibility(View.GONE);
                                            stExchange.setChecked(false);
                                            llExchanggeShow1.setVisibility(View.GONE);
                                            llExchanggeShow2.setVisibility(View.GONE);
                                            tvPrice.setText("0");
                                            tvSalePrice.setText("0");
                                            stActivity.setChecked(true);

                                        } else {
                                            trPrice.setVisibility(View.VISIBLE);
                                            rlSalePrice.setVisibility(View.VISIBLE);
                                            llExchanggeShow1.setVisibility(View.VISIBLE);
                                            llExchanggeShow2.setVisibility(View.VISIBLE);
                                            // Without spec rows, the sale row follows the loaded
                                            // isCampaign flag.
                                            if (isCampaign == 1){//活动
                                                rlSalePrice.setVisibility(View.VISIBLE);
                                            } else {
                                                rlSalePrice.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    int isRequired = updateGoodInfoBean.getIsRequired();
                                    // Only 1 and 0 change the required switch; any other value
                                    // leaves it as it was.
                                    if (isRequired == 1){//必选
                                        stRequired.setChecked(true);
                                    } else if (isRequired == 0){
                                        stRequired.setChecked(false);
                                    }
                                    int kitchenPrint = updateGoodInfoBean.getKitchenPrint();//0 为需要打印  1 为不需要
                                    if (kitchenPrint == 0){//需要打印
                                        stTheKitchenPrinter.setChecked(true);
                                    } else {//不打印
                                        stTheKitchenPrinter.setChecked(false);
                                    }
                                }
                            }
                        } else {//服务端返回异常
                            MessageDialog.show(AddCommonFoodActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error here only closes the wait dialog; the form stays empty.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    //上传菜品图片
    private void uploadPic(String base64Img) {
        // Uploads the picture as a base64 data URI. This request is signed with getSign, whereas
        // the other requests here use getSignObject.
        Map map = new HashMap<>();
        map.put("base64Imgs", base64Img);
        map.put("sign", ApiSign.getSign(map,"SIGN_KEY_PLACEHOLDER"));
        String mapStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapStr);
        OkGo.<String>post(UrlUtils.api_stoTableConsume_uploadImg)
                .tag(UrlUtils.api_stoTableConsume_uploadImg)
                .params(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddCommonFoodActivity.this, "菜品图片上传中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {//成功
                            String message = netJavaApi3.getMessage();
                            if (!StringUtils.isEmpty(message)) {
                                JSONObject jsonObject = JSONObject.parseObject(message);
                                // Both keys must be present. The reduced picture becomes the cover
                                // and the original becomes the detail image; both are then sent by
                                // addGoodInfo.
                                if (jsonObject != null && jsonObject.containsKey("reduceUrl") && jsonObject.containsKey("originalUrl")) {
                                    String reduceUrl = jsonObject.getString("reduceUrl");
                                    String originalUrl = jsonObject.getString("originalUrl");
                                    coverImage = reduceUrl;//缩略图
                                    detailImage = originalUrl;//原图
                                    if (!StringUtils.isEmpty(coverImage)&&!StringUtils.isEmpty(detailImage)){
                                        ivClosed.setVisibility(View.VISIBLE);
                                    } else {
                                        ivClosed.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                MessageDialog.show(AddCommonFoodActivity.this, "上传菜品图片", "上传失败！");
                            }
                        }else if (netJavaApi3.getStatus().equals("ERROR")){//服务端返回异常
                            MessageDialog.show(AddCommonFoodActivity.this, "上传菜品图片", netJavaApi3.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddCommonFoodActivity.this, "上传菜品图片", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    /**
     * @param stoDishId
     * @Describe 删除菜品
     */
    private void deleteGood(String stoDishId) {
        // Deletes by store id and dish id. On "OK" the screen closes after 800 ms with result
        // 10061, a different code from the save result 10068, so the caller can tell a delete from
        // a save.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", getStoreId());
        map.put("stoDishId", stoDishId);
        map.put("sign", ApiSign.getSignObject(map,"SIGN_KEY_PLACEHOLDER"));
        String mapStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapStr);
        OkGo.<String>post(UrlUtils.api_stoDish_deleteStoDish)
                .tag(UrlUtils.api_stoDish_deleteStoDish)
                .paramsObject(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddCommonFoodActivity.this, "菜品删除中");

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {//成功
                            TipDialog.show(AddCommonFoodActivity.this,"菜品删除成功!",2);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    setResult(10061);
                                    AppManager.getAppManager().finishActivity(AddCommonFoodActivity.this);
                                }
                            }, 800);
                        } else if (netJavaApi3.getStatus().equals("ERROR")) {//服务端返回异常
                            MessageDialog.show(AddCommonFoodActivity.this, "菜品删除", "" + netJavaApi3.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddCommonFoodActivity.this, "菜品删除", "网络连接超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }


    /**
     * @param originalPrice 原价
     * @param salePrice     售价
     * @param type          0：计算售价  1：计算兑换豆子
     * @Describe 根据售价或者原价获取兑换豆子
     */
    private void getSalePriceAndBean(String originalPrice,String salePrice,String type,boolean isReallySalePrice) {
        // Asks the server for a sale price (type "0") or only a bean amount (type "1") from the
        // given price strings. The reply must carry both "salePrice" and "coverBean"; otherwise a
        // failure tip is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", getStoreId());
        map.put("originalPrice", originalPrice);
        map.put("salePrice", salePrice);
        map.put("type", type);
        map.put("sign", ApiSign.getSignObject(map,"SIGN_KEY_PLACEHOLDER"));
        String mapStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapStr);
        OkGo.<String>post(UrlUtils.api_stoDish_getSalePrice)
                .tag(UrlUtils.api_stoDish_getSalePrice)
                .paramsObject(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddCommonFoodActivity.this, "加载中");

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {//成功
                            String message = netJavaApi3.getMessage();
                            if (!StringUtils.isEmpty(message)){
                                JSONObject jsonObject = JSONObject.parseObject(message);
                                if (jsonObject != null && jsonObject.containsKey("salePrice") && jsonObject.containsKey("coverBean")){
                                    double aDouble = jsonObject.getDouble("salePrice");
                                    double coverBean = jsonObject.getDouble("coverBean");
                                    // Both types store the sent original price and the returned
                                    // values into updateGoodInfoBean, creating it in add mode.
                                    // This is what lets the activity switch restore them later.
                                    if (updateGoodInfoBean != null) {
                                        updateGoodInfoBean.setOriginalPrice(Double.parseDouble(originalPrice));
                                        updateGoodInfoBean.setSalePrice(aDouble);
                                        updateGoodInfoBean.setConverBeans(coverBean);
                                    } else {
                                        updateGoodInfoBean = new UpdateGoodInfoBean();
                                        updateGoodInfoBean.setOriginalPrice(Double.parseDouble(originalPrice));
                                        updateGoodInfoBean.setSalePrice(aDouble);
                                        updateGoodInfoBean.setConverBeans(coverBean);
                                    }
                                    // Type "0" writes the server's sale price into the field and
                                    // also updates the bean budget. Example: a reply with
                                    // salePrice 18 and coverBean 5 shows "18.0" and "送5.0元商品".
                                    if (type.equals("0")) {//计算售价
                                        tvSalePrice.setText("" + aDouble);//售价
                                        tvGiveBeans.setText("送" + coverBean + "元商品");
                                        searchBean=coverBean;
                                        exchangShowAdapter.setExchangeBeans(searchBean);
                                        exchangShowAdapter.notifyDataSetChanged();
                                        //计算合计剩余
                                        double totalBeans = exchangShowAdapter.censusBean();
                                        double remain = searchBean - totalBeans;
                                        if (remain<0){
                                            remain=0;
                                        }
                                        tvTotalBeans.setText("合计："+totalBeans+"豆   剩余："+remain+"豆");
                                    } else if (type.equals("1")) {//计算兑换豆子
                                        // Only calls that started from an entered sale price set
                                        // isGetSalePrice, which later makes focus loss on the
                                        // original price send type "1".
                                        if (isReallySalePrice){
                                            isGetSalePrice = true;
                                            searchBean=coverBean;
                                        }
                                        tvGiveBeans.setText("送" + coverBean + "元商品");
                                        searchBean=coverBean;
                                        exchangShowAdapter.setExchangeBeans(searchBean);
                                        exchangShowAdapter.notifyDataSetChanged();
                                        //计算合计剩余
                                        double totalBeans = exchangShowAdapter.censusBean();
                                        double remain = searchBean - totalBeans;
                                        if (remain<0){
                                            remain=0;
                                        }
                                        tvTotalBeans.setText("合计："+totalBeans+"豆   剩余："+remain+"豆");
                                    }
                                }else {//出现异常
                                    TipDialog.show(AddCommonFoodActivity.this, "计算价格失败！", 1);
                                }
                            } else {//出现异常
                                TipDialog.show(AddCommonFoodActivity.this, "计算价格失败！", 1);
                            }
                        } else if (netJavaApi3.getStatus().equals("ERROR")) {//服务端返回异常
                            MessageDialog.show(AddCommonFoodActivity.this, "计算价格", "" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddCommonFoodActivity.this, "计算价格", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    /**
     * @param totalBean 总豆子
     * @param remain    剩余豆子
     * @Describe 计算合计剩余豆子
     */
    @Override
    public void startTotalCount(double totalBean, double remain, int count, ArrayList<OffLIneShopBean> list) {
        // Called by ExchangShowAdapter. The totals are shown exactly as the adapter computed them,
        // with no flooring here, and the add button label and list visibility follow
        // exchangeShowBeanAllList.
        tvTotalBeans.setText("合计："+totalBean+"豆   剩余："+remain+"豆");

        if (exchangeShowBeanAllList != null && exchangeShowBeanAllList.size() > 0){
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
