/*
 * A form screen that adds a new weighed dish to a store menu or edits an existing one. onCreate
 * reads the operation type and dish id from the intent, and in edit mode getGoodInfo fills the
 * form from the server. Picker pages for type, name, picture, label, characteristic and property
 * report back through onActivityResult into shared fields such as goodTypeName, goodName,
 * coverImage, labelName and property. When a price field loses focus, getSalePriceAndBean asks the
 * server for a sale price and gift value and caches both in updateGoodInfoBean. The save buttons
 * run encapsulationdData, which validates and calls addGoodInfo; in edit mode the second button
 * calls deleteGood instead.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.MultiSpecificationBean;
import com.seldenix.space.zh.bean.intelligentordering.common.UpdateGoodInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.CharacteristicActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.GoodNameActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.GoodTypeActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.LabelActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.PictureChooseActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.PropertyActivity;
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
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 说明  :  智能点单 --> 称重菜添加 || 编辑
 */
public class AddWeighFoodActivity extends NormalActivity implements View.OnClickListener {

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

    @BindView(R.id.ib_picture)
    ImageView ibPicture;

    /**
     * An input used only to take focus: moving focus here takes it off the price fields, which
     * fires their focus-loss listeners and so the price recalculation.
     */
    @BindView(R.id.et_focus)
    EditText etFocus;
    @BindView(R.id.tr_label)
    TableRow trLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.btn_required)
    Button btnRequired;
    @BindView(R.id.st_required)
    Switch stRequired;
    @BindView(R.id.btn_activity)
    Button btnActivity;
    @BindView(R.id.st_activity)
    Switch stActivity;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_save_continue)
    Button btnSaveContinue;
    @BindView(R.id.scv_weight)
    ScrollView scvWeight;
    @BindView(R.id.rl_sale_price)
    RelativeLayout rlSalePrice;
    /**
     * Sale price input, shown inside rlSalePrice only while the campaign switch is on. Its value
     * is sent to the server only when the campaign is on.
     */
    @BindView(R.id.tv_sale_price)
    EditText tvSalePrice;
    /**
     * Shows the gift value from the price service as text of the form 送X元商品. getSalePriceAndBean,
     * getGoodInfo and the campaign toggle all write it.
     */
    @BindView(R.id.tv_give_beans)
    TextView tvGiveBeans;
    @BindView(R.id.tr_characteristic)
    TableRow trCharacteristic;
    @BindView(R.id.tv_characteristic)
    TextView tvCharacteristic;
    @BindView(R.id.tr_property_settings)
    TableRow trPropertySettings;
    @BindView(R.id.tv_property_settings)
    TextView tvPropertySettings;
    /**
     * Original price input. EditMoneyInputFilter limits what can be typed, and encapsulationdData
     * parses the trimmed text with Double.parseDouble.
     */
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.btn_the_kitchen_printer)
    Button btnTheKitchenPrinter;
    /**
     * The switch state maps inversely to the kitchenPrint request flag: checked sends 0 and
     * unchecked sends 1, and getGoodInfo checks it when the server returns 0.
     */
    @BindView(R.id.st_the_kitchen_printer)
    Switch stTheKitchenPrinter;
    @BindView(R.id.iv_closed)
    ImageView ivClosed;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Container that showProperty clears and refills with one item_property_show row for each
     * name:price entry.
     */
    @BindView(R.id.ll_propertys)
    LinearLayout llPropertys;
    @BindView(R.id.ll_show)
    LinearLayout llShow;

    /**
     * Category id sent as categoryId. It is set by the type picker or by the loaded dish and stays
     * 0 until one of those runs.
     */
    private int goodTypeId;
    /**
     * encapsulationdData refuses to save while this is empty, so a category must be picked or
     * loaded first.
     */
    private String goodTypeName;
    /**
     * Characteristic name. addGoodInfo puts it in front of the labels to build tagValue.
     */
    private String goodCharaName;
    private String goodCharaId;
    /**
     * Labels joined by commas, from the label picker or from ordinaryTag in edit mode. The current
     * value is also passed to LabelActivity when it is opened.
     */
    private String labelName;
    private String goodName;
    /**
     * coverImage and detailImage are set together by the upload reply, the recommended-picture
     * page or the loaded dish, and the close icon clears both. ivClosed is shown only when both
     * are non-empty.
     */
    private String coverImage;
    private String detailImage;
    private String picId;
    /**
     * Semicolon-separated name:price entries, for example Spicy:2;Large:5. showProperty draws
     * them, and addGoodInfo sends them as attributeValue.
     */
    private String property;

    /**
     * Server id of the dish being edited, read from the intent together with oprateType.
     * getGoodInfo, the update request and deleteGood all use it.
     */
    private String stoDishId;

    //商品操作类型
    private int oprateType = 1; //1添加;2更新

    /**
     * Request codes passed to gotoActivity. onActivityResult compares these values with
     * resultCode, not requestCode, so each picker page has to finish with its own code as the
     * result code.
     */
    private final int CHOOSE_TYPE = 10053; //类型选择请求码
    private final int CHOOSE_FOOD_NAME = 10054; //菜品名选择请求码
    private final int CHOOSE_PIC = 10055;       //照片选择的请求码
    private final int CHOOSE_LABEL = 10056;     //标签选择的请求码
    private final int CHOOSE_CHARACTERISTIC = 10057;  //特色选择请求码
    private final int CHOOSE_PROPERTY = 10058;    //菜品属性选择请求码

    //   用于标记是否按手动输入的售价计算过一次
    private boolean isGetSalePrice = false;

    //图片加载配置项
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_dinner)
            .error(R.mipmap.icon_dinner)
            .priority(Priority.HIGH);

    private ArrayList<MultiSpecificationBean> multiSpecificationBeanArrayList = new ArrayList<>();
    /**
     * Set from stoDishId in a successful save reply when that reply contains one.
     */
    String mStoDishId = "";

    /**
     * Holds the loaded dish and the last price-service result. In add mode it stays null until
     * getSalePriceAndBean first succeeds. The campaign toggle reads its sale price and gift value
     * when the switch is turned on.
     */
    UpdateGoodInfoBean updateGoodInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weith_food);
        ButterKnife.bind(this);
        // AppManager keeps track of this activity, so backFinish, onKeyDown and the post-save
        // handlers can close it through finishActivity.
        AppManager.getAppManager().addActivity(this);
        // Both extras must be present before either is read. With only one of them the screen
        // stays in add mode. Example: oprateType 2 with stoDishId "15" switches to edit mode and
        // loads dish 15.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("oprateType") && bundle.containsKey("stoDishId")) {
                oprateType = bundle.getInt("oprateType", 1);
                stoDishId = bundle.getString("stoDishId");
            }
        }
        // In add mode the second button saves and keeps the screen open. In edit mode the same
        // button deletes the dish, as handled in onClick.
        if (oprateType == 1) {
            showIvMenuHasBack(true, false, "称重菜添加", R.color.merchant_main_title);
            btnSaveContinue.setText("保存并继续添加");
        } else if (oprateType == 2) {
            showIvMenuHasBack(true, false, "称重菜编辑", R.color.merchant_main_title);
            btnSaveContinue.setText("删除菜品");
        }
        setNavBarColor(getWindow());
        //监听
        initListenr();
        // The load starts only in edit mode with a non-empty id. It is asynchronous, so the fields
        // are filled when the reply arrives and replace anything typed before then.
        if (oprateType == 2) {
            if (!StringUtils.isEmpty(stoDishId)) {
                getGoodInfo(stoDishId);
            }
        }
        //输入框输入金额限制类
        InputFilter[] filters = {new EditMoneyInputFilter()};
        tvPrice.setFilters(filters);

        // When the original price loses focus, the price service is called. With no sale price it
        // uses mode 0 and a zero sale price, so the server supplies both values. With a sale price
        // it uses mode 1 if the user has already set one by hand (isGetSalePrice), and mode 0
        // otherwise.
        tvPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String priceStr = tvPrice.getText().toString().trim();
                String salePriceStr = tvSalePrice.getText().toString().trim();
                if (!StringUtils.isEmpty(priceStr) && StringUtils.isEmpty(salePriceStr)) {
                    //根据原价重新计算售价和赠送值
                    getSalePriceAndBean(priceStr, "0", "0", false);
                } else if (!StringUtils.isEmpty(priceStr) && !StringUtils.isEmpty(salePriceStr)) {
                    // Both texts are parsed as doubles. If the original price is above the sale
                    // price a toast is shown and no request is sent. Example: price 12 with sale
                    // 10 stops here, while price 10 with sale 12 goes on.
                    double price = Double.parseDouble(priceStr);
                    double salePrice = Double.parseDouble(salePriceStr);
                    if (price > salePrice) {
                        Toasty.normal(AddWeighFoodActivity.this, "原价不能大于售价,请修改！").show();
                        return;
                    }
                    if (isGetSalePrice) {
                        getSalePriceAndBean(priceStr, salePriceStr, "1", false);
                    } else {
                        getSalePriceAndBean(priceStr, salePriceStr, "0", false);
                    }

                }
            }
        });

        // Leaving the sale price field sends both prices in mode 1 with isCanleSalePice true. On
        // success this sets isGetSalePrice, so later edits of the original price keep the typed
        // sale price. An empty sale price resets the gift text to zero and clears that mark.
        tvSalePrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String priceStr = tvPrice.getText().toString().trim();
                String salePriceStr = tvSalePrice.getText().toString().trim();
                if (!StringUtils.isEmpty(salePriceStr)) {
                    double price = Double.parseDouble(priceStr);
                    double salePrice = Double.parseDouble(salePriceStr);
                    if (price > salePrice) {
                        Toasty.normal(AddWeighFoodActivity.this, "原价不能大于售价,请修改！").show();
                        return;
                    }
                    getSalePriceAndBean(priceStr, salePriceStr, "1", true);
                } else {
                    tvGiveBeans.setText("送0元商品");
                    isGetSalePrice = false;
                }
            }
        });

        // When the soft keyboard hides, focus moves to etFocus. The price field being edited then
        // loses focus, and its listener recalculates.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etFocus.setFocusable(true);
                etFocus.setFocusableInTouchMode(true);
                etFocus.requestFocus();
            }
        });

        //点击空白处时让原价输入框失去焦点
        scvWeight.setOnTouchListener((v, event) -> {
            etFocus.setFocusable(true);
            etFocus.setFocusableInTouchMode(true);
            etFocus.requestFocus();
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls;
            // moving the focus is enough to fire the focus-loss listeners.
            return false;
        });
        // The sale price field starts out unfocusable, so a tap on it reaches the click listener
        // below, which refuses it until an original price has been entered.
        tvSalePrice.setFocusableInTouchMode(false);
        tvSalePrice.setFocusable(false);
        // With an original price present, the field becomes focusable and takes focus. Otherwise a
        // warning toast asks for the original price first.
        tvSalePrice.setOnClickListener(listener -> {
            if (StringUtils.isEmpty(tvPrice.getText().toString().trim())) {
                Toasty.warning(this, "请先输入原价！").show();
            } else {
                tvSalePrice.setFocusableInTouchMode(true);
                tvSalePrice.setFocusable(true);
                tvSalePrice.requestFocus();
            }
        });

        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // An empty original price locks the sale price field again, so a tap on it goes
            // through the click check. Any text makes it focusable again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

        // Watches the description length and shows a warning toast once it passes 199 characters.
        // This watcher only warns and does not change the text.
        tvDesc.addTextChangedListener(new TextWatcher() {

            private CharSequence mInput;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mInput = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mInput.length() > 199) {
                    Toasty.warning(AddWeighFoodActivity.this, "您最多能输入200个字").show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 监听
     */
    private void initListenr() {

        // Each registered view is sent to onClick, which switches on the view id.
        trType.setOnClickListener(this);
        trName.setOnClickListener(this);
        ibPicture.setOnClickListener(this);
        trLabel.setOnClickListener(this);
        trCharacteristic.setOnClickListener(this);
        trPropertySettings.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnSaveContinue.setOnClickListener(this);
        btnRequired.setOnClickListener(this);
        btnActivity.setOnClickListener(this);
        btnTheKitchenPrinter.setOnClickListener(this);

        // The close icon starts hidden and appears only after both the cover and detail images are
        // set.
        ivClosed.setOnClickListener(this);
        ivClosed.setVisibility(View.GONE);

    }


    /**
     * Title-bar callbacks from NormalActivity are left empty here, so cancel, save and right-menu
     * taps in the title bar do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Title-bar back removes this activity through AppManager, which has tracked it since
     * onCreate.
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * The hardware back key also finishes through AppManager, and the event is still passed on to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //这里重写返回键
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The property row and the property list both open PropertyActivity and pass it the
            // current property string.
            case R.id.ll_propertys:
            case R.id.tr_property_settings:
                //属性设置
                Bundle property = new Bundle();
                property.putString("property", this.property);
                gotoActivity(this, PropertyActivity.class, property, true, CHOOSE_PROPERTY);
                break;
            // Toggles the campaign. Turning it off hides the sale price row. Turning it on shows
            // the row and restores the cached sale price and gift value when updateGoodInfoBean
            // exists. If an original price has been typed, it then asks the server again in mode
            // 0, and the reply overwrites both fields.
            case R.id.btn_activity:  //设置活动
                if (stActivity.isChecked()) {
                    stActivity.setChecked(false);
                    rlSalePrice.setVisibility(View.GONE);

                } else {
                    stActivity.setChecked(true);
                    rlSalePrice.setVisibility(View.VISIBLE);
                    if (updateGoodInfoBean != null) {
                        double salePrice = updateGoodInfoBean.getSalePrice();
                        tvSalePrice.setText("" + salePrice);
                        double coverBeans = updateGoodInfoBean.getConverBeans();
                        tvGiveBeans.setText("送" + coverBeans + "元商品");
                    }
                    //如果原价不为空，计算售价和赠送值
                    String priceStr = tvPrice.getText().toString().trim();
                    if (!StringUtils.isEmpty(priceStr)) {
                        //根据原价重新计算售价和赠送值
                        getSalePriceAndBean(priceStr, "0", "0", false);
                    }
                }
                break;
            // The button flips the switch. The switch state is read only when the form is saved.
            case R.id.btn_required: //是否设置为套餐必填项
                stRequired.setChecked(!stRequired.isChecked());
                break;
            case R.id.btn_the_kitchen_printer:   //是否打印厨房小票
                stTheKitchenPrinter.setChecked(!stTheKitchenPrinter.isChecked());
                break;
            //菜品图片上传
            case R.id.ib_picture:
                // Menu index 0 opens the gallery with a camera tile, and 1 opens it without one.
                // Index 2 opens the recommended-picture page, but only once a dish name is set;
                // the name is passed to that page in the bundle.
                String[] items = {"拍照", "从相册选择", "从推荐图库选择"};
                BottomMenu.show(this, items, new OnMenuItemClickListener() {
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
                                gotoActivity(AddWeighFoodActivity.this, PictureChooseActivity.class, bundle, true, CHOOSE_PIC);
                            } else {
                                Toasty.info(AddWeighFoodActivity.this, "请先输入菜品名称").show();
                            }
                        }
                    }
                });
                break;
            // Clears both image URLs, so a save sends empty strings for coverImage and
            // detailImage, and resets the preview to the placeholder.
            case R.id.iv_closed:
                coverImage = "";
                detailImage = "";
                ibPicture.setImageResource(R.mipmap.icon_dinner);
                ivClosed.setVisibility(View.GONE);
                break;
            //标签
            case R.id.tr_label:
                // The current labels are passed to the label page so it can start from them.
                Bundle labelBundle = new Bundle();
                labelBundle.putString("labelName", labelName);
                gotoActivity(this, LabelActivity.class, labelBundle, true, CHOOSE_LABEL);
                break;
            // Validates and submits the form. After a successful add, the screen closes.
            case R.id.btn_save: //保存
                encapsulationdData(false);
                break;
            // In add mode this saves and stays open for the next dish. In edit mode it asks for
            // confirmation before deleting stoDishId.
            case R.id.btn_save_continue: //保存并继续  或删除菜品
                if (oprateType == 1) {
                    encapsulationdData(true);
                } else if (oprateType == 2) {
                    SelectDialog.show(this, "", "\n是否删除此菜品！", "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteGood(stoDishId);
                        }
                    });
                }
                break;
            //特色
            case R.id.tr_characteristic:
                // The characteristic and type pickers are opened without extras; their choices
                // come back in onActivityResult.
                gotoActivity(this, CharacteristicActivity.class, true, CHOOSE_CHARACTERISTIC);
                break;
            //类型
            case R.id.tr_type:
                gotoActivity(this, GoodTypeActivity.class, true, CHOOSE_TYPE);
                break;
            //名称
            case R.id.tr_name:
                // The name picker receives the current name, which may be null before any choice.
                Bundle bundle = new Bundle();
                bundle.putString("goodName", goodName);
                gotoActivity(this, GoodNameActivity.class, bundle, true, CHOOSE_FOOD_NAME);
                break;
            default:
                break;
        }
    }

    private void encapsulationdData(boolean isccontinue) {
        // The checks run in this order: type, name, original price, then sale price if the
        // campaign is on. The first failure shows a toast, and no request is sent.
        if (StringUtils.isEmpty(goodTypeName)) {
            Toasty.normal(this, "请选择菜品类型！").show();
            return;
        }

        if (StringUtils.isEmpty(goodName)) {
            Toasty.normal(AddWeighFoodActivity.this, "请输入菜品名称！").show();
            return;
        }

        String priceStr = tvPrice.getText().toString().trim();
        if (StringUtils.isEmpty(priceStr)) {
            Toasty.normal(AddWeighFoodActivity.this, "请输入菜品原价！").show();
            return;
        }
        double price = Double.parseDouble(priceStr);

        // Without a campaign the sale price stays 0, and addGoodInfo sends the original price as
        // salePrice instead.
        String selPriceStr = "0";
        double selPrice = 0;
        if (stActivity.isChecked()) {
            selPriceStr = tvSalePrice.getText().toString().trim();
            if (StringUtils.isEmpty(selPriceStr)) {
                Toasty.normal(AddWeighFoodActivity.this, "请输入菜品售价！").show();
                return;
            }
            selPrice = Double.parseDouble(selPriceStr);
        }

        String desc = tvDesc.getText().toString().trim();

        // Switch states become 0/1 integers for the request.
        int isCampaign = 0;
        if (stActivity.isChecked()) {
            isCampaign = 1;
        }

        int isRequired = 0;
        if (stRequired.isChecked()) {
            isRequired = 1;
        }

        // The kitchen-print flag is inverted: switch on sends 0 and switch off sends 1. This
        // matches getGoodInfo, which turns the switch on when the server returns 0.
        int kitchenPrint = 1;
        if (stTheKitchenPrinter.isChecked()) {
            kitchenPrint = 0;
        }

        // Labels and properties come from fields, not views. property is null when nothing has
        // been picked, and addGoodInfo then sends an empty attributeValue.
        addGoodInfo(price, selPrice, coverImage, detailImage, desc, labelName, property, isCampaign, isRequired, kitchenPrint, isccontinue);

    }


    /**
     * 查看权限 并 拍照或从集合中选择图片
     */
    private void choosePic(boolean canCamera) {
        //请求权限
        RxPermissions rxPermission0 = new RxPermissions(this);
        // Storage write permission is requested first. The gallery opens only if it is granted;
        // otherwise a toast explains why. canCamera decides whether the picker shows a camera
        // tile.
        rxPermission0.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isOK) {
                        // Exactly one compressed image can be chosen, so onActivityResult can read
                        // the first list entry and its compressed path.
                        if (isOK) {
                            // 进入相册
                            PictureSelector.create(AddWeighFoodActivity.this)
                                    .openGallery(PictureMimeType.ofImage())// 只选图片
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .maxSelectNum(1)// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.SINGLE)// 单选
                                    .isCamera(canCamera)// 是否显示拍照按钮 ture or false
                                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .compress(true)// 是否压缩 true or false
                                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        } else {
                            Toast.makeText(AddWeighFoodActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
        // Only the gallery uses RESULT_OK here. This form's picker pages return their request code
        // as the result code, so the else branch handles them by switching on resultCode.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> imagemList = PictureSelector.obtainMultipleResult(data);
                // The compressed path is used because choosePic turns on compress(true).
                String choosePicPaht = imagemList.get(0).getCompressPath();//压缩后的图片路径

                //显示图片
                Glide.with(this).asBitmap().load(choosePicPaht).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // After the bitmap is shown, the suffix of the path decides whether it is
                        // encoded. .jpg or .jpeg in any case, and .png in lower case, go on with
                        // the same data-URI prefix; any other suffix shows a toast and nothing is
                        // uploaded. Example: a.JPG passes, a.PNG does not.
                        if (resource != null) {
                            ibPicture.setImageBitmap(resource);
                            String suffix = choosePicPaht.substring(choosePicPaht.lastIndexOf("."));
                            String base64 = "";
                            if (suffix.toLowerCase().equals(".jpg") || suffix.toLowerCase().equals(".jpeg")) {
                                base64 = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(resource);
                            } else if (suffix.equals(".png")) {
                                base64 = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(resource);
                            } else {
                                Toasty.normal(AddWeighFoodActivity.this, "图片格式只能是png或者jpg").show();
                                return;
                            }
                            // uploadPic sends the encoded bitmap. coverImage and detailImage are
                            // set only when its reply arrives.
                            uploadPic(base64);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // If the load fails, the preview goes back to the placeholder and nothing
                        // is uploaded.
                        ibPicture.setImageResource(R.mipmap.icon_dinner);
                    }

                });
            }
        } else {
            //选择类型 名称 标签 特色 等页面以结果码返回
            switch (resultCode) {
                // The id and name are taken only if all three keys are present. An empty name
                // clears the type row.
                case CHOOSE_TYPE:
                    Bundle chooseType = data.getExtras();
                    if (chooseType != null) {
                        if (chooseType.containsKey("CHOOSE_GOOD_TYPE_SORE") && chooseType.containsKey("CHOOSE_GOOD_TYPE_CATEGORYNAME") && chooseType.containsKey("CHOOSE_GOOD_TYPE_CATEGORYID")) {
                            //获取菜品分类ID
                            goodTypeId = chooseType.getInt("CHOOSE_GOOD_TYPE_CATEGORYID");
                            //获取菜品分类名称
                            goodTypeName = chooseType.getString("CHOOSE_GOOD_TYPE_CATEGORYNAME");
                            //显示
                            if (!StringUtils.isEmpty(goodTypeName)) {
                                tvType.setText(goodTypeName);
                            } else {
                                tvType.setText("");
                            }
                        }
                    }
                    break;
                // An empty or null name still replaces goodName, and encapsulationdData will then
                // refuse to save until a name is chosen again.
                case CHOOSE_FOOD_NAME:
                    Bundle chooseBundle = data.getExtras();
                    if (chooseBundle != null) {
                        if (chooseBundle.containsKey("CHOOSE_GOOD_NAME_NAME") && chooseBundle.containsKey("CHOOSE_GOOD_NAME_ID")) {
                            //获取菜品名称
                            goodName = chooseBundle.getString("CHOOSE_GOOD_NAME_NAME");
                            if (!StringUtils.isEmpty(goodName)) {
                                //显示
                                tvName.setText(goodName);
                            } else {
                                tvName.setText(goodName);
                            }

                        }
                    }
                    break;
                // The recommended-picture page returns ready URLs, so no upload is needed. The
                // close icon appears only when both URLs are non-empty.
                case CHOOSE_PIC:
                    Bundle picBundle = data.getExtras();
                    if (picBundle != null) {
                        if (picBundle.containsKey("CHOOSE_PIC_ID") && picBundle.containsKey("CHOOSE_PIC_URL_COVERIMAGE") && picBundle.containsKey("CHOOSE_PIC_URL_DETAILIMAGE")) {
                            //获取图片id
                            picId = picBundle.getString("CHOOSE_PIC_ID");
                            //获取图片地址
                            coverImage = picBundle.getString("CHOOSE_PIC_URL_COVERIMAGE");
                            detailImage = picBundle.getString("CHOOSE_PIC_URL_DETAILIMAGE");
                            if (!StringUtils.isEmpty(coverImage) && !StringUtils.isEmpty(detailImage)) {
                                ivClosed.setVisibility(View.VISIBLE);
                            } else {
                                ivClosed.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(coverImage)) {
                                //显示
                                Glide.with(this).asBitmap().load(coverImage).apply(options).into(new SimpleTarget<Bitmap>() {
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
                // A null or empty label result is stored as an empty string, which addGoodInfo
                // then leaves out of tagValue.
                case CHOOSE_LABEL:
                    Bundle labelBundle = data.getExtras();
                    if (labelBundle != null) {
                        if (labelBundle.containsKey("CHOOSE_GOOD_LABEL")) {
                            //获取标签  (多个标签的时候，用逗号拼接起来，如果是单个标签就不用逗号，直接传单个标签)
                            labelName = labelBundle.getString("CHOOSE_GOOD_LABEL");
                            if (!StringUtils.isEmpty(labelName)) {
                                tvLabel.setText(labelName);
                            } else {
                                labelName = "";
                                tvLabel.setText("");
                            }
                        }
                    }
                    break;
                // Both the name and the id are taken. An empty name clears the row text.
                case CHOOSE_CHARACTERISTIC:
                    Bundle chatacteristicBundle = data.getExtras();
                    if (chatacteristicBundle != null) {
                        if (chatacteristicBundle.containsKey("CHARACTERISTIC_NAME") && chatacteristicBundle.containsKey("CHARACTERISTIC_ID")) {
                            //获取特色名称
                            goodCharaName = chatacteristicBundle.getString("CHARACTERISTIC_NAME");
                            //获取特色id
                            goodCharaId = chatacteristicBundle.getString("CHARACTERISTIC_ID");
                            if (!StringUtils.isEmpty(goodCharaName)) {
                                tvCharacteristic.setText(goodCharaName);
                            } else {
                                tvCharacteristic.setText("");
                            }
                        }
                    }
                    break;
                // A result of NoOperation returns without touching the current property. Any other
                // text, including an empty one, replaces it and redraws the list, so an empty
                // result removes every shown property.
                case CHOOSE_PROPERTY:
                    Bundle propertyBundle = data.getExtras();
                    if (propertyBundle != null) {
                        if (propertyBundle.containsKey("PROPERTY")) {
                            //获取属性
                            String pro = propertyBundle.getString("PROPERTY");
                            if (!StringUtils.isEmpty(pro)) {
                                if (pro.equals("NoOperation")) {
                                    return;
                                }
                                property = pro;
                                showProperty(property);
                            } else {
                                property = pro;
                                tvPropertySettings.setText("");
                                showProperty(property);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showProperty(String property) {
        // The list is cleared first, so an empty property leaves no rows.
        llPropertys.removeAllViews();
        if (StringUtils.isEmpty(property)) {
            return;
        }
        // The text is split on ';' into entries, and each entry on ':' into a name and a price.
        // Example: Spicy:2;Large:5 gives the rows Spicy/2 and Large/5. Text with no ';' is used as
        // one entry.
        ArrayList<String> propertyList = new ArrayList<>();
        if (!StringUtils.isEmpty(property)) {
            if (property.contains(";")) {
                String[] propertys = property.split("\\;");
                if (propertys != null && propertys.length > 0) {
                    for (int i = 0; i < propertys.length; i++) {
                        propertyList.add(propertys[i]);
                        Log.e("----", "showProperty:  === item内容===== " + propertys[i]);
                    }
                }
            } else {
                propertyList.add(property);
            }
        }

        for (int i = 0; i < propertyList.size(); i++) {
            String singleProperty = propertyList.get(i);
            // Empty entries, such as the one before a leading ';', are skipped and add no row.
            if (!StringUtils.isEmpty(singleProperty)) {
                LinearLayout property_item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_property_show, null);
                TextView tv_sp_name = property_item.findViewById(R.id.tv_sp_name);
                TextView tv_sp_price = property_item.findViewById(R.id.tv_sp_price);
                // Each entry is expected to hold a ':' with the name before it and the price after
                // it.
                String[] info = singleProperty.split("\\:");
                if (info != null && info.length > 0) {
                    String name = info[0];
                    String price = info[1];
                    if (!StringUtils.isEmpty(name)) {
                        tv_sp_name.setText(name);
                    } else {
                        tv_sp_name.setText("");
                    }
                    if (!StringUtils.isEmpty(price)) {
                        tv_sp_price.setText(price);
                    } else {
                        tv_sp_price.setText("");
                    }
                }
                llPropertys.addView(property_item);
            }
        }
    }

    /**
     * 保存新菜品 或 更新已有菜品
     */
    private void addGoodInfo(double price, double salePrice, String coverImg, String detailImg, String desc, String label, String attributes, int isCampaign,
            int isRequired, int kitchenPrint, boolean isccontinue) {
        // The common parameters, stamped with the current time, go in first, then the dish fields.
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // stoDishId is sent only with an update; the add request leaves it out.
        if (oprateType == 2) {
            paramsMap.put("stoDishId", stoDishId);
        }
        paramsMap.put("storeId", getStoreId());
        paramsMap.put("categoryId", goodTypeId);
        paramsMap.put("dishName", goodName);
        // The image URL, tagValue and attributeValue keys are always present and hold empty
        // strings when unset. dishDescribe is left out when empty.
        if (!StringUtils.isEmpty(coverImg)) {
            paramsMap.put("coverImage", coverImg);
        } else {
            paramsMap.put("coverImage", "");
        }
        if (!StringUtils.isEmpty(detailImg)) {
            paramsMap.put("detailImage", detailImg);
        } else {
            paramsMap.put("detailImage", "");
        }
        if (!StringUtils.isEmpty(desc)) {
            paramsMap.put("dishDescribe", desc);
        }
        // tagValue joins the characteristic and the labels with a comma. Example: characteristic
        // House and labels A,B give House,A,B. With no characteristic the result is ,A,B, because
        // the comma is added whenever labels exist.
        String tagValue = "";
        if (!StringUtils.isEmpty(this.goodCharaName)) {
            tagValue = this.goodCharaName;
        }

        if (!StringUtils.isEmpty(label)) {
            tagValue = tagValue + "," + label;
        }
        if (!StringUtils.isEmpty(tagValue)) {
            paramsMap.put("tagValue", tagValue);
        } else {
            paramsMap.put("tagValue", "");
        }
        if (!StringUtils.isEmpty(attributes)) {
            paramsMap.put("attributeValue", attributes);
        } else {
            paramsMap.put("attributeValue", "");
        }
        paramsMap.put("dishType", 20);  //称重20

        paramsMap.put("isCampaign", isCampaign);

        // Without a campaign, salePrice equals the original price. Example: price 30 with the
        // campaign off sends 30 and 30; with the campaign on and a sale price of 28 it sends
        // salePrice 28 and price 30.
        if (isCampaign == 0) {
            paramsMap.put("salePrice", price);
        } else {
            paramsMap.put("salePrice", salePrice);
        }
        paramsMap.put("price", price);

        paramsMap.put("isRequired", isRequired);
        paramsMap.put("kitchenPrint", kitchenPrint);

        // The sign is computed last, over everything already in the map, so a field put in after
        // it would not be covered by the sign.
        paramsMap.put("sign", ApiSign.getSignObject(paramsMap, "YOUR_SIGN_KEY"));
        // fastjson turns the same map into the JSON body, and the map is also attached as
        // parameters.
        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String url = "";
        // oprateType chooses between the save endpoint and the update endpoint.
        if (oprateType == 1) {
            url = UrlUtils.api_stoDish_saveStoDish;
        } else if (oprateType == 2) {
            url = UrlUtils.api_stoDish_updateStoDish;
        }
        OkGo.<String>post(url)
                .paramsObject(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddWeighFoodActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The reply is parsed into NetJavaApi3, and only status OK counts as
                        // success. Its message holds a JSON object that may carry the new
                        // stoDishId.
                        NetJavaApi3 netJava = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJava.getStatus();
                        if (status.equals("OK")) {
                            JSONObject returnJson = JSONObject.parseObject(netJava.getMessage());
                            if (returnJson != null) {
                                if (returnJson.containsKey("stoDishId")) {
                                    mStoDishId = returnJson.getString("stoDishId");
                                }
                            }
                            // After an add the form is reset for the next dish: name, price,
                            // images, description, labels, characteristic and properties are
                            // cleared. The category is kept only when continuing.
                            if (oprateType == 1) {
                                //设置刷新
                                goodName = "";
                                tvName.setText("");
                                tvPrice.setText("");
                                coverImage = "";
                                detailImage = "";
                                ibPicture.setImageDrawable(null);
                                ibPicture.setBackgroundResource(R.mipmap.icon_dinner);
                                tvDesc.setText("");
                                labelName = "";
                                tvLabel.setText("");
                                goodCharaName = "";
                                tvCharacteristic.setText("");
                                property = "";
                                llPropertys.removeAllViews();

                                stRequired.setChecked(false);
                                // After an add, the campaign switch is left on with its sale price
                                // row shown, and the sale price and gift fields are reset to empty
                                // and zero.
                                stActivity.setChecked(true);
                                rlSalePrice.setVisibility(View.VISIBLE);

                                stTheKitchenPrinter.setChecked(false);

                                tvSalePrice.setText("");
                                tvGiveBeans.setText("送0元商品");
                                TipDialog.show(AddWeighFoodActivity.this, "菜品添加成功!", 2);
                                // Continuing keeps the category and stays on the screen. Otherwise
                                // the category is cleared and the screen closes after 800 ms with
                                // result code 10068, while the success tip is showing.
                                if (isccontinue) {
                                    MechanismLoginReturnBean mechanism = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
                                    if (null != mechanism) {
                                        int userType = Integer.parseInt(mechanism.getUsertype());
                                    }
                                } else {
                                    tvType.setText("");
                                    goodTypeName = "";
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            setResult(10068);
                                            AppManager.getAppManager().finishActivity(AddWeighFoodActivity.this);
                                        }
                                    }, 800);
                                }
                            } else if (oprateType == 2) {
                                // An update closes with the same 10068 result after 800 ms,
                                // without a success tip.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        setResult(10068);
                                        AppManager.getAppManager().finishActivity(AddWeighFoodActivity.this);
                                    }
                                }, 800);
                            }

                        } else {
                            // A status other than OK shows the server message in a dialog, and the
                            // form is kept as it is.
                            MessageDialog.show(AddWeighFoodActivity.this, "", "\n" + netJava.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error the wait dialog is closed and a message is shown. No
                        // field changes.
                        MessageDialog.show(AddWeighFoodActivity.this, "", "\n网络不佳!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void getGoodInfo(String stoDishId) {
        // Unlike the other requests, this one carries no sign. The body holds only the common
        // parameters and stoDishId.
        Map paramsMap = new HashMap();
        paramsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paramsMap.put("stoDishId", stoDishId);
        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.api_stoDish_getStoDishUpdateDetail)
                .params(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddWeighFoodActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJava = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJava.getStatus();
                        if (status.equals("OK")) {
                            String message = netJava.getMessage();

                            if (!StringUtils.isEmpty(message)) {
                                // The message becomes updateGoodInfoBean, the cache that the
                                // campaign toggle and the price service later read and update.
                                updateGoodInfoBean = JSONObject.parseObject(message, new TypeReference<UpdateGoodInfoBean>() {
                                });

                                if (updateGoodInfoBean != null) {
                                    //1.菜品类型
                                    String goodTypeName = updateGoodInfoBean.getCategoryName();
                                    if (!StringUtils.isEmpty(goodTypeName)) {
                                        AddWeighFoodActivity.this.goodTypeName = goodTypeName;
                                        tvType.setText(AddWeighFoodActivity.this.goodTypeName);
                                        // The category id is taken only when the category name is
                                        // non-empty.
                                        AddWeighFoodActivity.this.goodTypeId = updateGoodInfoBean.getCategoryId();
                                    } else {
                                        tvType.setText("");
                                    }

                                    //2.菜品名称
                                    String goodName = updateGoodInfoBean.getDishName();
                                    if (!StringUtils.isEmpty(goodName)) {
                                        //显示
                                        AddWeighFoodActivity.this.goodName = goodName;
                                        tvName.setText(goodName);
                                    } else {
                                        tvName.setText("");
                                    }
                                    //3.菜品原价
                                    double originalPrice = updateGoodInfoBean.getOriginalPrice();
                                    // Prices are formatted by MoneyUtils.formatDouble. Setting
                                    // tvPrice also fires its text watcher, which makes the sale
                                    // price field focusable.
                                    tvPrice.setText(MoneyUtils.formatDouble(originalPrice));

                                    //4.菜品售价
                                    double salePrice = updateGoodInfoBean.getSalePrice();
                                    tvSalePrice.setText(MoneyUtils.formatDouble(salePrice));
                                    double converBeans = updateGoodInfoBean.getConverBeans();
                                    // The gift value is shown as the raw double, so 2 appears as
                                    // 2.0.
                                    tvGiveBeans.setText("送" + converBeans + "元商品");


                                    //5.菜品图片
                                    String coverImage = updateGoodInfoBean.getCoverImage();
                                    String detailImage = updateGoodInfoBean.getDetailImage();
                                    // The cover is stored and shown only when non-empty. Otherwise
                                    // the previous field value and the placeholder remain.
                                    if (!StringUtils.isEmpty(coverImage)) {
                                        AddWeighFoodActivity.this.coverImage = coverImage;
                                        if (!StringUtils.isEmpty(AddWeighFoodActivity.this.coverImage)) {
                                            //显示
                                            Glide.with(AddWeighFoodActivity.this).asBitmap().load(AddWeighFoodActivity.this.coverImage).apply(options).into(new SimpleTarget<Bitmap>() {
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
                                        AddWeighFoodActivity.this.detailImage = detailImage;
                                    }
                                    // The close icon follows the same rule as elsewhere: visible
                                    // only when both URLs are non-empty.
                                    if (!StringUtils.isEmpty(AddWeighFoodActivity.this.coverImage) && !StringUtils.isEmpty(AddWeighFoodActivity.this.detailImage)) {
                                        ivClosed.setVisibility(View.VISIBLE);
                                    } else {
                                        ivClosed.setVisibility(View.GONE);
                                    }

                                    //6.菜品描述
                                    String dishDescribe = updateGoodInfoBean.getDishDescribe();
                                    if (!StringUtils.isEmpty(dishDescribe)) {
                                        tvDesc.setText(dishDescribe);
                                    } else {
                                        tvDesc.setText("");
                                    }

                                    //7.菜品标签
                                    List<String> ordinaryTag = updateGoodInfoBean.getOrdinaryTag();
                                    // The tags are joined with commas into the same form the label
                                    // picker returns. Example: the tags A and B give A,B. Empty
                                    // tags are skipped.
                                    if (ordinaryTag != null && ordinaryTag.size() > 0) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (int i = 0; i < ordinaryTag.size(); i++) {
                                            String label = ordinaryTag.get(i);
                                            if (!StringUtils.isEmpty(label)) {
                                                if (i == 0) {
                                                    stringBuilder.append(label);
                                                } else {
                                                    stringBuilder.append("," + label);
                                                }
                                            }
                                        }
                                        if (!StringUtils.isEmpty(stringBuilder.toString())) {
                                            AddWeighFoodActivity.this.labelName = stringBuilder.toString();
                                            tvLabel.setText(AddWeighFoodActivity.this.labelName);
                                        }
                                    }

                                    //8.菜品特色
                                    String characteristicTag = updateGoodInfoBean.getCharacteristicTag();
                                    // Only the characteristic name is set from the loaded dish;
                                    // goodCharaId keeps its current value.
                                    if (!StringUtils.isEmpty(characteristicTag)) {
                                        AddWeighFoodActivity.this.goodCharaName = characteristicTag;
                                        tvCharacteristic.setText(AddWeighFoodActivity.this.goodCharaName);
                                    }

                                    //9.菜品属性
                                    String attributeValue = updateGoodInfoBean.getAttributeValue();
                                    // An empty attribute value leaves property and the list
                                    // unchanged.
                                    if (!StringUtils.isEmpty(attributeValue)) {
                                        AddWeighFoodActivity.this.property = attributeValue;
                                        showProperty(property);
                                    }
                                    //10.是否套餐必填项
                                    int isRequried = updateGoodInfoBean.getIsRequired();
                                    // Only the values 1 and 0 change the switch; any other value
                                    // leaves it as it is.
                                    if (isRequried == 1) {
                                        stRequired.setChecked(true);
                                    } else if (isRequried == 0) {
                                        stRequired.setChecked(false);
                                    }
                                    // Any campaign value other than 0 turns the campaign on and
                                    // shows the sale price row.
                                    if (updateGoodInfoBean.getIsCampaign() == 0) {
                                        stActivity.setChecked(false);
                                        rlSalePrice.setVisibility(View.GONE);
                                    } else {
                                        stActivity.setChecked(true);
                                        rlSalePrice.setVisibility(View.VISIBLE);
                                    }

                                    // Kitchen print 0 turns the switch on, the inverse mapping
                                    // that encapsulationdData uses.
                                    if (updateGoodInfoBean.getKitchenPrint() == 0) {
                                        stTheKitchenPrinter.setChecked(true);
                                    } else {
                                        stTheKitchenPrinter.setChecked(false);
                                    }

                                }
                            }
                        } else {
                            // A status other than OK shows the server message, and the form stays
                            // unfilled.
                            MessageDialog.show(AddWeighFoodActivity.this, "", "\n" + netJava.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the wait dialog is closed; the form stays empty,
                        // with no message.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void deleteGood(String stoDishId) {
        // The delete request signs only storeId and stoDishId, without the common parameters.
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("storeId", getStoreId());
        paramsMap.put("stoDishId", stoDishId);
        paramsMap.put("sign", ApiSign.getSignObject(paramsMap, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.api_stoDish_deleteStoDish)
                .tag(UrlUtils.api_stoDish_deleteStoDish)
                .paramsObject(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddWeighFoodActivity.this, "菜品删除中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJava = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJava.getStatus();
                        // Success shows a tip and closes after 800 ms with result code 10062, a
                        // different code from the 10068 used after a save.
                        if (status.equals("OK")) {
                            TipDialog.show(AddWeighFoodActivity.this, "菜品删除成功!", 2);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    setResult(10062);
                                    AppManager.getAppManager().finishActivity(AddWeighFoodActivity.this);
                                }
                            }, 800);
                        } else if (status.equals("ERROR")) {
                            MessageDialog.show(AddWeighFoodActivity.this, "菜品删除", "" + netJava.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddWeighFoodActivity.this, "菜品删除", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void uploadPic(String picData) {
        // The data URI is sent under base64Imgs and signed with ApiSign.getSign, where the other
        // requests use getSignObject.
        Map paramsMap = new HashMap<>();
        paramsMap.put("base64Imgs", picData);
        paramsMap.put("sign", ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.api_stoTableConsume_uploadImg)
                .tag(UrlUtils.api_stoTableConsume_uploadImg)
                .params(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddWeighFoodActivity.this, "菜品图片上传中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJava = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJava.getStatus();
                        if (status.equals("OK")) {
                            String message = netJava.getMessage();
                            if (!StringUtils.isEmpty(message)) {
                                JSONObject picJson = JSONObject.parseObject(message);
                                if (picJson != null) {

                                    // Both reduceUrl and originalUrl must be present. The reduced
                                    // URL becomes the cover image and the original URL the detail
                                    // image; they are stored and not shown again.
                                    if (picJson.containsKey("reduceUrl") && picJson.containsKey("originalUrl")) {
                                        String cover = picJson.getString("reduceUrl");
                                        String detail = picJson.getString("originalUrl");
                                        coverImage = cover;
                                        detailImage = detail;
                                        if (!StringUtils.isEmpty(coverImage) && !StringUtils.isEmpty(detailImage)) {
                                            ivClosed.setVisibility(View.VISIBLE);
                                        } else {
                                            ivClosed.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // An OK reply with an empty message is treated as a failed upload,
                                // and the image fields are left unchanged.
                                MessageDialog.show(AddWeighFoodActivity.this, "上传菜品图片", "上传失败！");
                            }
                        } else if (status.equals("ERROR")) {
                            MessageDialog.show(AddWeighFoodActivity.this, "上传菜品图片", "" + netJava.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddWeighFoodActivity.this, "上传菜品图片", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 获取 计算售价和赠送值
     *
     * @param price           原价
     * @param salePrice       售价
     * @param type            计算类型    0：用返回的售价和赠送值刷新界面    1：只刷新赠送值
     * @param isCanleSalePice 是否按手动输入的售价计算
     */
    private void getSalePriceAndBean(String price, String salePrice, String type, boolean isCanleSalePice) {
        // The prices are sent as the strings passed in, not as parsed numbers. The sign covers
        // storeId, both prices and type.
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("storeId", getStoreId());
        paramsMap.put("originalPrice", price);
        paramsMap.put("salePrice", salePrice);
        paramsMap.put("type", type);
        paramsMap.put("sign", ApiSign.getSignObject(paramsMap, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.api_stoDish_getSalePrice)
                .tag(UrlUtils.api_stoDish_getSalePrice)
                .paramsObject(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddWeighFoodActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJava = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJava.getStatus();
                        if (status.equals("OK")) {
                            String message = netJava.getMessage();
                            if (!StringUtils.isEmpty(message)) {
                                JSONObject priceObject = JSONObject.parseObject(message);
                                // The reply must hold both salePrice and coverBean. Both are
                                // copied into updateGoodInfoBean, which is created if absent, so a
                                // later campaign toggle can restore them.
                                if (priceObject != null && priceObject.containsKey("salePrice") && priceObject.containsKey("coverBean")) {
                                    double tempSalePrice = priceObject.getDouble("salePrice");
                                    double tempBean = priceObject.getDouble("coverBean");
                                    if (updateGoodInfoBean != null) {
                                        // The original price is parsed from the string argument,
                                        // so it matches what was sent.
                                        updateGoodInfoBean.setOriginalPrice(Double.parseDouble(price));
                                        updateGoodInfoBean.setSalePrice(tempSalePrice);
                                        updateGoodInfoBean.setConverBeans(tempBean);
                                    } else {
                                        updateGoodInfoBean = new UpdateGoodInfoBean();
                                        updateGoodInfoBean.setOriginalPrice(Double.parseDouble(price));
                                        updateGoodInfoBean.setSalePrice(tempSalePrice);
                                        updateGoodInfoBean.setConverBeans(tempBean);
                                    }

                                    // Mode 0 writes both the sale price and the gift value. Mode 1
                                    // leaves the typed sale price alone, writes only the gift
                                    // value, and sets isGetSalePrice when the call came from the
                                    // sale price field. Example: in mode 0, a reply of salePrice
                                    // 18 and coverBean 2 shows 18.0 and 送2.0元商品.
                                    if (type.equals("0")) {
                                        tvSalePrice.setText("" + tempSalePrice);
                                        tvGiveBeans.setText("送" + tempBean + "元商品");
                                    } else if (type.equals("1")) {
                                        if (isCanleSalePice) {
                                            isGetSalePrice = true;
                                        }
                                        tvGiveBeans.setText("送" + tempBean + "元商品");
                                    }
                                } else {
                                    // A reply without both keys, or with an empty message, shows a
                                    // failure tip, and the price fields keep their values.
                                    TipDialog.show(AddWeighFoodActivity.this, "计算价格失败！", 1);
                                }
                            } else {
                                TipDialog.show(AddWeighFoodActivity.this, "计算价格失败！", 1);
                            }
                        } else if (status.equals("ERROR")) {
                            // An ERROR status shows the server message. Other statuses show
                            // nothing.
                            MessageDialog.show(AddWeighFoodActivity.this, "计算价格", "" + netJava.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error the wait dialog is closed and a timeout message is
                        // shown. Neither the cache nor the fields change.
                        MessageDialog.show(AddWeighFoodActivity.this, "计算价格", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
