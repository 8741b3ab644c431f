/*
 * Runs a form whose state lives in the activity's fields: the chosen store, the exception type,
 * two goods lists and the uploaded picture URLs. Store picks, goods searches and picture picks all
 * return through onActivityResult, keyed by three request codes. Each result updates a field and
 * its adapter. Picture files go through OssUploadUtils and only the returned URL is kept, which
 * PicGridAdapter draws with a trailing add cell. A positive sheetId switches the screen to
 * resubmission. In that case initView must run before the prefill query, because setData fills the
 * adapters it creates, and submitSheet then posts to the update endpoint with the sheetId
 * included.
 */
package com.seldenix.space.zh.ui.delivery;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.adapter.delivery.DeliveryGoodListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.delivery.DeliveryGoodStoreBean;
import com.seldenix.space.zh.bean.delivery.StoreDeliveryErrorSheetBean;
import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.lossreport.SearchDamagedGoodActivity;
import com.seldenix.space.zh.utils.PermissionRequestUtils;
import com.seldenix.space.zh.utils.OssUploadUtils;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增配送异常工单：选择店铺、异常类型（全部/取货/配送），添加取货商品与配送商品、图片和描述后提交。
 * 带 sheetId 进入时是撤回后的重新提交：先查询原工单回填，提交走重新提交接口。
 */
public class AddDeliveryErrorOrderActivity extends NormalActivity {

    /**
     * Request codes that tell onActivityResult which screen is answering, so each must be
     * distinct.
     */
    private static final int REQUEST_SELECT_STORE = 301;
    private static final int REQUEST_SEARCH_GOOD = 302;
    private static final int REQUEST_PIC = 303;
    /**
     * Caps the number of uploaded pictures. Once this many URLs are held, the grid drops its add
     * cell and choosePic refuses to open the picker.
     */
    private static final int MAX_PIC = 9;
    /**
     * Used here only in the counter text beside the description box.
     */
    private static final int MAX_DES = 200;

    LinearLayout llStoreName;
    TextView tvStoreName;
    CheckBox cbAllWork;
    CheckBox cbPickupWork;
    CheckBox cbDeliveryWork;
    GridViewForScrollView goodPicRecycler;
    EditText etDesInput;
    TextView tvInputNum;
    LinearLayout llPickGoddTab;
    LinearLayout llDeliveryGoodTab;
    TextView tvPickGoodLine;
    TextView tvDeliveryGoodLine;
    RecyclerView pickGoodRecycler;
    RecyclerView deliveryGoodRecycler;
    TextView btnAddGood;
    TextView tvPickGoodTitle;
    TextView tvDeliveryGoodTitle;
    TextView addDeliveryOrderBtn;

    /**
     * Zero means a new sheet. A positive value means resubmitting that sheet, which changes the
     * title, triggers the prefill query, adds sheetId to the payload and selects the update URL.
     */
    private int mSheetId;
    /**
     * Store id kept as a string and set from the store picker. While it is empty, adding goods is
     * refused.
     */
    private String mStoreId = "";
    private String mStoreName = "";
    /**
     * 异常类型：0 全部，1 取货，2 配送
     */
    private int mType = 0;
    /**
     * Tracks the visible goods tab, so search results land in the list the user is looking at.
     */
    private boolean mIsPickTab = true;
    private final List<LossReportSearchGoodBean> mPickGoodList = new ArrayList<>();
    private final List<LossReportSearchGoodBean> mDeliveryGoodList = new ArrayList<>();
    /**
     * URLs of finished uploads, in the order their callbacks add them. This list drives the grid
     * and is joined with commas for submission.
     */
    private final List<String> mPicUrls = new ArrayList<>();
    private DeliveryGoodListAdapter mPickGoodAdapter;
    private DeliveryGoodListAdapter mDeliveryGoodAdapter;
    private PicGridAdapter mPicGridAdapter;
    private RxPermissions mRxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_delivery_error_order);
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras or without the key, mSheetId stays 0 and the screen opens as a new sheet.
        if (bundle != null) {
            mSheetId = bundle.getInt("sheetId", 0);
        }
        // initView creates the adapters first. The prefill callback's setData writes into those
        // adapters, so this order must hold.
        initView();
        if (mSheetId > 0) {
            getStoreDeliveryErrorSheet();
        }
    }

    private void initView() {
        showIvMenuHasBack(true, false, mSheetId > 0 ? "重新提交工单" : "新增工单", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        llStoreName.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectStoreListActivity.class);
            startActivityForResult(intent, REQUEST_SELECT_STORE);
        });

        // The three checkboxes act as a single choice: every tap goes through setType, and
        // setType(0) makes All the default.
        cbAllWork.setOnClickListener(v -> setType(0));
        cbPickupWork.setOnClickListener(v -> setType(1));
        cbDeliveryWork.setOnClickListener(v -> setType(2));
        setType(0);

        pickGoodRecycler.setLayoutManager(new LinearLayoutManager(this));
        mPickGoodAdapter = new DeliveryGoodListAdapter(this, mPickGoodList, false);
        pickGoodRecycler.setAdapter(mPickGoodAdapter);
        deliveryGoodRecycler.setLayoutManager(new LinearLayoutManager(this));
        mDeliveryGoodAdapter = new DeliveryGoodListAdapter(this, mDeliveryGoodList, false);
        deliveryGoodRecycler.setAdapter(mDeliveryGoodAdapter);
        llPickGoddTab.setOnClickListener(v -> selectTab(true));
        llDeliveryGoodTab.setOnClickListener(v -> selectTab(false));
        // Starts on the pick tab, which also sets mIsPickTab to true for incoming search results.
        selectTab(true);
        // The goods search needs a store id. It receives storeId plus a flag, and its selection
        // comes back under REQUEST_SEARCH_GOOD.
        btnAddGood.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mStoreId)) {
                Toasty.normal(this, "请先选择店铺").show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("storeId", mStoreId);
            bundle.putBoolean("AddDeliveryErrorOrder", true);
            gotoActivity(this, SearchDamagedGoodActivity.class, bundle, true, REQUEST_SEARCH_GOOD);
        });

        mPicGridAdapter = new PicGridAdapter();
        goodPicRecycler.setAdapter(mPicGridAdapter);
        // Only the trailing add cell opens the picker. With 3 pictures the add cell is at position
        // 3 and matches. At 9 pictures there is no add cell, so no position equals the list size.
        goodPicRecycler.setOnItemClickListener((parent, view, position, id) -> {
            if (position == mPicUrls.size()) {
                choosePic();
            }
        });

        tvInputNum.setText("0/" + MAX_DES);
        // Only afterTextChanged does any work: it rewrites the counter, for example to "12/200"
        // after 12 characters.
        etDesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvInputNum.setText(s.length() + "/" + MAX_DES);
            }
        });

        addDeliveryOrderBtn.setOnClickListener(v -> submitSheet());
    }

    /**
     * A CheckBox flips its own state before its click listener runs. Setting all three boxes here
     * re-checks a tapped box that was already checked and unchecks the other two. For example,
     * tapping Pickup while All is checked leaves only Pickup checked and sets mType to 1.
     */
    private void setType(int type) {
        mType = type;
        cbAllWork.setChecked(type == 0);
        cbPickupWork.setChecked(type == 1);
        cbDeliveryWork.setChecked(type == 2);
    }

    /**
     * Both recyclers keep their data and only their visibility changes. The underlines use
     * INVISIBLE rather than GONE so the tab row keeps its layout.
     */
    private void selectTab(boolean isPickTab) {
        mIsPickTab = isPickTab;
        pickGoodRecycler.setVisibility(isPickTab ? View.VISIBLE : View.GONE);
        deliveryGoodRecycler.setVisibility(isPickTab ? View.GONE : View.VISIBLE);
        tvPickGoodLine.setVisibility(isPickTab ? View.VISIBLE : View.INVISIBLE);
        tvDeliveryGoodLine.setVisibility(isPickTab ? View.INVISIBLE : View.VISIBLE);
    }

    private void choosePic() {
        if (mPicUrls.size() >= MAX_PIC) {
            Toasty.normal(this, "最多上传" + MAX_PIC + "张图片").show();
            return;
        }
        // The picker opens from the callback handed to PermissionRequestUtils along with the
        // camera and storage permissions. Its selection limit is what remains of MAX_PIC: with 7
        // pictures held, at most 2 more can be picked.
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            PictureSelector.create(AddDeliveryErrorOrderActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(MAX_PIC - mPicUrls.size())
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .compress(true)
                    .forResult(REQUEST_PIC);
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the user backs out of a picker, ends handling before any request
        // code is checked.
        if (data == null) return;
        if (requestCode == REQUEST_SELECT_STORE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.getSerializable("deliveryGoodStoreBean") != null) {
                DeliveryGoodStoreBean storeBean = (DeliveryGoodStoreBean) bundle.getSerializable("deliveryGoodStoreBean");
                // Concatenation turns the bean's store id into the string form that is later sent
                // as storeId.
                mStoreId = storeBean.getStoreId() + "";
                mStoreName = storeBean.getStoreName();
                tvStoreName.setText(mStoreName);
            }
        } else if (requestCode == REQUEST_SEARCH_GOOD && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.getSerializable("damagedGoodList") != null) {
                List<LossReportSearchGoodBean> goods = (List<LossReportSearchGoodBean>) bundle.getSerializable("damagedGoodList");
                // Results are appended to the active tab's list with no duplicate check, so
                // picking the same good twice lists it twice.
                if (mIsPickTab) {
                    mPickGoodList.addAll(goods);
                    mPickGoodAdapter.notifyDataSetChanged();
                } else {
                    mDeliveryGoodList.addAll(goods);
                    mDeliveryGoodAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_PIC) {
            // Each selected file is uploaded separately. The compressed path is preferred, and the
            // original path is used when compression produced none.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) return;
            for (LocalMedia media : selectList) {
                String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                if (path != null) {
                    upFile(path);
                }
            }
        }
    }

    /**
     * 图片上传到 OSS 后加入图片列表
     */
    private void upFile(String filePath) {
        OssUploadUtils.upFile(this, filePath, "images/", url -> {
            mPicUrls.add(url);
            mPicGridAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 图片格子：已上传的图片，最后一格为添加按钮
     */
    private class PicGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds one extra cell for the add button while under MAX_PIC: 3 URLs give 4 cells, and
            // 9 URLs give 9 cells.
            return mPicUrls.size() < MAX_PIC ? mPicUrls.size() + 1 : mPicUrls.size();
        }

        @Override
        public Object getItem(int position) {
            // Null marks the add cell, which has no URL.
            return position < mPicUrls.size() ? mPicUrls.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Converts 80 dp to pixels, for example 160 px at density 2.0, and uses that size for
            // both kinds of cell.
            int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
            if (position < mPicUrls.size()) {
                // A new view is built on every call, and convertView is not reused.
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(parent.getContext()).load(mPicUrls.get(position)).into(imageView);
                return imageView;
            }
            TextView addView = new TextView(parent.getContext());
            addView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            addView.setGravity(Gravity.CENTER);
            addView.setTextSize(30);
            addView.setText("+");
            return addView;
        }
    }

    /**
     * 查询原工单并回填
     */
    private void getStoreDeliveryErrorSheet() {
        // The request body is a map holding the JSON params under data plus a sign computed over
        // that map, so data must be put before getSignAll runs.
        Map<String, Object> map = new HashMap<>();
        JSONObject params = new JSONObject();
        params.put("sheetId", mSheetId);
        map.put("data", params);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_getStoreDeliveryErrorSheet;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddDeliveryErrorOrderActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                // Code 99204 means the login has expired. Success needs code 2000 and status OK
                // together, and any other reply shows the server's message.
                if (code == 99204) {
                    showLoginInvalid();
                } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    // Empty data leaves the form unchanged.
                    if (!TextUtils.isEmpty(gatewayReturnBean.getData())) {
                        StoreDeliveryErrorSheetBean bean = JSON.parseObject(gatewayReturnBean.getData(), StoreDeliveryErrorSheetBean.class);
                        if (bean != null) {
                            setData(bean);
                        }
                    }
                } else {
                    MessageDialog.show(AddDeliveryErrorOrderActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only closes the wait dialog, and no message is shown here.
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Appends to the current lists rather than replacing them, so running it twice would list
     * every picture and good twice.
     */
    private void setData(StoreDeliveryErrorSheetBean bean) {
        mStoreName = bean.getStoreName();
        tvStoreName.setText(mStoreName);
        // setText fires the TextWatcher, so the counter updates to match the restored description.
        etDesInput.setText(bean.getDescription());
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            // Splits the stored comma list and skips empty pieces, so "a.jpg,,b.jpg" yields two
            // URLs.
            for (String url : bean.getImageUrl().split(",")) {
                if (!TextUtils.isEmpty(url)) {
                    mPicUrls.add(url);
                }
            }
            mPicGridAdapter.notifyDataSetChanged();
        }
        if (bean.getTakeProductList() != null) {
            mPickGoodList.addAll(bean.getTakeProductList());
            mPickGoodAdapter.notifyDataSetChanged();
        }
        if (bean.getDeliverProductList() != null) {
            mDeliveryGoodList.addAll(bean.getDeliverProductList());
            mDeliveryGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交（或重新提交）工单
     */
    private void submitSheet() {
        // Checks run in order: store first, then the trimmed description. Pictures and goods may
        // be left empty.
        if (TextUtils.isEmpty(mStoreName)) {
            Toasty.normal(this, "请选择店铺").show();
            return;
        }
        String description = etDesInput.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            Toasty.normal(this, "请输入异常描述").show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject params = new JSONObject();
        // sheetId is sent only when resubmitting, and the same test selects the URL below.
        if (mSheetId > 0) {
            params.put("sheetId", mSheetId);
        }
        // userCode comes from the application's mechanism info at the moment of submission.
        params.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        params.put("storeId", mStoreId);
        params.put("type", mType);
        params.put("description", description);
        // Uses the same comma format that setData splits when a sheet is reloaded.
        params.put("imageUrl", TextUtils.join(",", mPicUrls));
        // JSON.toJSON turns each list into a JSON array, so it nests in params as an array rather
        // than a string.
        params.put("takeProductList", JSON.toJSON(mPickGoodList));
        params.put("deliverProductList", JSON.toJSON(mDeliveryGoodList));
        map.put("data", params);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = mSheetId > 0 ? UrlUtils.API_geteway_updateSheet : UrlUtils.API_geteway_addSheet;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddDeliveryErrorOrderActivity.this, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                if (code == 99204) {
                    showLoginInvalid();
                } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.normal(AddDeliveryErrorOrderActivity.this, "提交成功").show();
                    // RESULT_OK tells the opening screen that the sheet was saved before this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MessageDialog.show(AddDeliveryErrorOrderActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Its button clears the login flag on the application data, closes every activity tracked by
     * AppManager and then opens the login screen, so no screen from the old session stays open.
     */
    private void showLoginInvalid() {
        MessageDialog.show(AddDeliveryErrorOrderActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                AppManager.getAppManager().finishAllActivity();
                gotoActivity(AddDeliveryErrorOrderActivity.this, LoginMechanismActivity.class);
            }
        });
    }

    /**
     * Pressing back in the toolbar closes the screen without saving or asking.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * This screen has no right menu, save or cancel action, so these handlers stay empty.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
