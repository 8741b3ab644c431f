/*
 * Searches a store's dishes by keyword and lets the user change each result's shelf status or open
 * its edit screen. The toolbar search button and the keyboard search key both call getAllGoodHome,
 * which sends a signed GET and replaces homeBeanAllList with the parsed results before refreshing
 * the adapter. The adapter reports taps back by list position through buttonEdit and
 * buttonUpDownShelf. Each tap either opens an add/edit activity chosen by dishType, or calls
 * editStoDishStatus, whose signed POST updates the matching items' status locally on success.
 * Result code 10068 ties the screens together: this activity sets it when leaving, and reruns the
 * current search when a launched screen returns it.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.GoodSearchAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.GoodSearchBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddCommonFoodActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddSetMealActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddWeighFoodActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 菜品搜索功能实现界面
 */
public class GoodSearchActivity extends NormalActivity implements GoodSearchAdapter.ButtonCallBack {
    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until that call.
     */
    @BindView(R.id.recyclerview_teams)
    RecyclerView recyclerviewTeams;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private LinearLayoutManager mTeamsLayoutManager;
    private GoodSearchAdapter goodSearchAdapter;
    /**
     * Shared by the adapter and both button callbacks, which index into it by adapter position; it
     * is only mutated in place, each time followed by notifyDataSetChanged.
     */
    private List<GoodSearchBean> homeBeanAllList = new ArrayList<>();//商品对象对象集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the value is already in place when the base activity's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_search_home);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view, and must precede initViews, which uses recyclerviewTeams.
        ButterKnife.bind(this);
        setToolbarColor(R.color.base_theme_color);
        setStatusBarColor(this, R.color.base_theme_color);//设置状态栏颜色
        AppManager.getAppManager().addActivity(this);// 添加Activity方法到堆栈
        getIbRightomemenu().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("搜索");
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        initViews();
        getIblefthomemenu().setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.mipmap.search_hui);// 加载图片资源
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the
        // search icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getLl_basetitle_second().setBackgroundResource(R.drawable.bg_et_input_round);//设置搜索框的背景图片
        getSearch().setCompoundDrawables(drawable, null, null, null); // 设置图标在文字的左侧
        getSearch().setFocusableInTouchMode(true);//可编辑
        getSearch().setFocusable(true);//可编辑
        getSearch().setMinLines(1);
        getSearch().setHint("请输入菜品名称");
        getSearch().setHintTextColor(0xffB3B3B3);
        getSearch().setTextColor(0xff000000);
        getSearch().setInputType(InputType.TYPE_CLASS_TEXT);//输入的状态
        // Makes the keyboard's action key a search key, which the editor action listener below
        // handles.
        getSearch().setImeOptions(EditorInfo.IME_ACTION_SEARCH);//软键盘搜索键是搜索
        setNavBarColor(this.getWindow());
        tvTips.setText("没有搜索到菜品哦～");

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches pass the trimmed text, so blank or whitespace-only input searches
                // with an empty keyword.
                String searchInput = getSearch().getText().toString().trim();
                if (!StringUtils.isEmpty(searchInput)) {
                    getAllGoodHome(searchInput);//查询商品列表
                } else {
                    getAllGoodHome("");//查询商品列表
                }
            }
        });

        getSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionid, KeyEvent event) {
                String searchInput = getSearch().getText().toString().trim();
                if (actionid == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(searchInput)) {
                        getAllGoodHome(searchInput);//查询商品列表
                    } else {
                        getAllGoodHome("");
                    }
                    // Returning true marks the search action as handled; any other IME action
                    // returns false and gets default handling.
                    return true;
                }
                return false;
            }

        });
    }

    //点击按键Back时触发
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Sets the same result code that this activity's own onActivityResult treats as
                // "refresh the search".
                setResult(10068);
                AppManager.getAppManager().finishActivity(GoodSearchActivity.this);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backFinish() {
        // The toolbar back path mirrors the hardware back key: the same result code, then the
        // activity is finished.
        setResult(10068);
        AppManager.getAppManager().finishActivity(GoodSearchActivity.this);
    }

    /**
     * Left empty; the search button is wired through its own click listener in onCreate.
     */
    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {
    }

    private void initViews() {
        mTeamsLayoutManager = new LinearLayoutManager(this);
        recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);

        // Defaults to 0 when no mechanism info is stored; Integer.parseInt throws
        // NumberFormatException if the stored usertype is not numeric.
        int usertype = 0;
        MechanismLoginReturnBean mecInfo = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mecInfo != null)
            usertype = Integer.parseInt(mecInfo.getUsertype());
        // The activity is passed in three places, one of them as the ButtonCallBack that receives
        // buttonEdit and buttonUpDownShelf.
        goodSearchAdapter = new GoodSearchAdapter(this, homeBeanAllList, this, usertype, this);
        recyclerviewTeams.setAdapter(goodSearchAdapter);

    }

    /**
     * 查询商品列表
     */
    private void getAllGoodHome(String searchInput) {
        String url = UrlUtils.api_dish_search;

        Map<String, Object> params = new HashMap<>();
        // Common parameters are built from the current timestamp, then storeId and keyword are
        // added; the sign covers everything put into the map before the signing call.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("storeId", getStoreId());
        params.put("keyword", searchInput);
        String signStr = ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER");// 生成要传入的签名sign
        // Added after signing, so the sign is not part of its own input.
        params.put("sign", signStr);

        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Sent as a GET, with the parameter map attached as request parameters.
        GetRequest<String> getRequest = OkGo.<String>get(url).paramsObject(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart; onError does the same.
                WaitDialog.dismiss();//关闭等待对话框
                String result = response.body();
                NetJavaApi3 netJavaApi = JSON.parseObject(result, NetJavaApi3.class);
                // Any status other than "OK" shows the server's message in a dialog and leaves the
                // current list untouched.
                if (netJavaApi.getStatus().equals("OK")) {
                    String msg = netJavaApi.getMessage();
                    // The message field carries the result list as a JSON string; null, empty or
                    // "[]" clears the list and shows the empty view instead.
                    if (!StringUtils.isEmpty(msg) && !msg.equals("[]")) {
                        List<GoodSearchBean> tempHuiYuanDuiHuan = JSON.parseObject(msg, new TypeReference<ArrayList<GoodSearchBean>>() {
                        });
                        if (tempHuiYuanDuiHuan != null && tempHuiYuanDuiHuan.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                            // The list is replaced rather than appended to, so only the latest
                            // search's results are shown.
                            if (homeBeanAllList.size() > 0)
                                homeBeanAllList.clear();
                            homeBeanAllList.addAll(tempHuiYuanDuiHuan);
                            goodSearchAdapter.notifyDataSetChanged();
                        }
                    } else {
                        homeBeanAllList.clear();
                        goodSearchAdapter.notifyDataSetChanged();
                        rlEmptShow.setVisibility(View.VISIBLE);
                    }
                } else { //返回失败信息
                    MessageDialog.show(GoodSearchActivity.this, "", "\n" + netJavaApi.getMessage());
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                TipDialog.show(GoodSearchActivity.this, "网络不佳！", 1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opened as soon as the request starts and dismissed in onSuccess or onError.
                WaitDialog.show(GoodSearchActivity.this, "加载中");
            }
        });
    }

    @Override
    public void buttonEdit(int position) {
        // Position comes from the adapter; a position past the list's end makes get throw
        // IndexOutOfBoundsException.
        GoodSearchBean goodsBean = homeBeanAllList.get(position);
        if (goodsBean != null) {
            int status = goodsBean.getStatus();
            // Status 0 and status 2 open the edit screen for the dish's type, while status 1 marks
            // the dish sold out instead. Example: status 0 with dishType 20 opens
            // AddWeighFoodActivity with request code 10062, oprateType 2 and stoDishId as a
            // string. Any dishType other than 10, 11, 20, 30 or 31 does nothing.
            if (status == 0) {//未上架
                int dishType = goodsBean.getDishType();
                int stoDishId = goodsBean.getStoDishId();
                /**
                 * 10：普通商品
                 * 11:普通商品
                 * 20：称重商品
                 * */
                if (dishType == 10 || dishType == 11) {//去到添加普通商品页面
                    Bundle bdle = new Bundle();
                    bdle.putInt("oprateType", 2);
                    bdle.putString("stoDishId", stoDishId + "");
                    // Whatever the request code, onActivityResult reruns the search only when the
                    // result code is 10068.
                    gotoActivity(GoodSearchActivity.this, AddCommonFoodActivity.class, bdle, true, 10061);
                } else if (dishType == 20) {//去到添加称重商品页面
                    Bundle bdle = new Bundle();
                    bdle.putInt("oprateType", 2);
                    bdle.putString("stoDishId", stoDishId + "");
                    gotoActivity(GoodSearchActivity.this, AddWeighFoodActivity.class, bdle, true, 10062);
                } else if (dishType == 30 || dishType == 31) {//去到添加套餐商品页面
                    Bundle bdle = new Bundle();
                    bdle.putInt("oprateType", 2);
                    bdle.putString("stoDishId", stoDishId + "");
                    gotoActivity(GoodSearchActivity.this, AddSetMealActivity.class, bdle, true, 10063);
                }

            } else if (status == 1) {//上架
                // With no mechanism info stored, tapping a listed dish does nothing.
                MechanismLoginReturnBean mecInfo = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
                if (mecInfo != null) {
                    int usertype = Integer.parseInt(mecInfo.getUsertype());//当前登录用户的角色
                    // Usertype 1 only gets a no-permission dialog; every other role can mark the
                    // dish sold out.
                    if (usertype == 1) {
                        MessageDialog.show(this, "", "\n您无权限使用此功能！", "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Requests status 2, and the label "售罄" is reused in the wait and success
                        // dialogs.
                        editStoDishStatus(goodsBean.getStoDishId() + "", 2, "售罄");
                    }
                }
            } else if (status == 2) {//售罄
                // A sold-out dish routes to the same edit screens and request codes as an unlisted
                // one.
                int dishType = goodsBean.getDishType();
                int stoDishId = goodsBean.getStoDishId();
                /**
                 * 10：普通商品
                 * 11:普通商品
                 * 20：称重商品
                 * */
                if (dishType == 10 || dishType == 11) {//去到添加普通商品页面
                    Bundle bdle = new Bundle();
                    bdle.putInt("oprateType", 2);
                    bdle.putString("stoDishId", stoDishId + "");
                    gotoActivity(GoodSearchActivity.this, AddCommonFoodActivity.class, bdle, true, 10061);
                } else if (dishType == 20) {//去到添加称重商品页面
                    Bundle bdle = new Bundle();
                    bdle.putInt("oprateType", 2);
                    bdle.putString("stoDishId", stoDishId + "");
                    gotoActivity(GoodSearchActivity.this, AddWeighFoodActivity.class, bdle, true, 10062);
                } else if (dishType == 30 || dishType == 31) {//去到添加套餐商品页面
                    Bundle bdle = new Bundle();
                    bdle.putInt("oprateType", 2);
                    bdle.putString("stoDishId", stoDishId + "");
                    gotoActivity(GoodSearchActivity.this, AddSetMealActivity.class, bdle, true, 10063);
                }
            }
        }
    }

    @Override
    public void buttonUpDownShelf(int position) {
        // Status toggles as 0→1, 1→0 and 2→1, so a sold-out dish goes straight back to listed; any
        // other status value does nothing.
        GoodSearchBean goodsBean = homeBeanAllList.get(position);
        if (goodsBean != null) {
            int status = goodsBean.getStatus();
            if (status == 0) {//未上架
                editStoDishStatus(goodsBean.getStoDishId() + "", 1, "上架");
            } else if (status == 1) {//上架
                editStoDishStatus(goodsBean.getStoDishId() + "", 0, "下架");
            } else if (status == 2) {//售罄
                editStoDishStatus(goodsBean.getStoDishId() + "", 1, "上架");
            }
        }
    }

    /**
     * 上下架或者售磬商品信息
     */
    private void editStoDishStatus(String stoDishId, int status, String dialogStr) {
        String url = UrlUtils.api_stoAttributeValue_editStoDishStatus;
        // The sign is computed with getSign over the common fields, storeId, stoDishId and status
        // (sent as a string), before "sign" itself is added.
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("storeId", getStoreId());
        params.put("stoDishId", stoDishId);
        params.put("status", status + "");

        String signStr = ApiSign.getSign(params, "SIGN_KEY_PLACEHOLDER");// 生成要传入的签名sign
        params.put("sign", signStr);

        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The same parameters go out both as request params and as a JSON request body.
        PostRequest<String> postRequest = OkGo.<String>post(url).params(params).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String result = response.body();
                NetJavaApi3 netJavaApi = JSON.parseObject(result, NetJavaApi3.class);
                // On success the list is patched locally instead of being fetched again.
                if (netJavaApi.getStatus().equals("OK")) {//返回成功信息
                    // Example: dialogStr "上架" shows "菜品上架成功".
                    TipDialog.show(GoodSearchActivity.this, "菜品" + dialogStr + "成功", 2);
                    if (homeBeanAllList != null && homeBeanAllList.size() > 0) {
                        for (int i = 0; i < homeBeanAllList.size(); i++) {
                            GoodSearchBean bean = homeBeanAllList.get(i);
                            // Ids are compared as strings because stoDishId arrives as a string;
                            // for example, an item with stoDishId 57 matches "57", and every
                            // matching item gets the new status.
                            if (bean != null && (bean.getStoDishId() + "").equals(stoDishId)) {
                                bean.setStatus(status);
                                homeBeanAllList.set(i, bean);
                            }
                        }
                        // One refresh after the loop covers all updated items.
                        goodSearchAdapter.notifyDataSetChanged();
                    }
                } else { //返回失败信息
                    MessageDialog.show(GoodSearchActivity.this, "", "\n" + netJavaApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the wait dialog closes; no message is shown and the list
                // keeps its old statuses.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Example: dialogStr "下架" shows "下架中，请稍等".
                WaitDialog.show(GoodSearchActivity.this, dialogStr + "中，请稍等");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10068 triggers a refresh, whatever the request code; the search reruns
        // with the text currently in the box.
        if (resultCode == 10068) {
            String searchInput = getSearch().getText().toString().trim();
            if (!StringUtils.isEmpty(searchInput)) {
                getAllGoodHome(searchInput);//查询商品列表
            } else {
                getAllGoodHome("");//查询商品列表
            }
        }
    }
}
