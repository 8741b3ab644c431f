/*
 * Lets the user pick a dish picture from a server image list and hands the choice back to the
 * calling screen. onCreate builds a three-column grid over pictureChooseBeanAllList, reads an
 * optional goodName extra and searches with it. Every edit of the input field cancels the pending
 * search and starts a new one. getImageList posts the name with the common parameters and refills
 * the shared list, showing the empty-state layout when no rows come back. A tap in the grid
 * reaches picureSelect, which returns the picture's id and URLs with result code 10055 and closes
 * the screen.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.common.PictureChooseAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.PictureChooseBean;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.TDevice;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.SpaceGridItemDecoration;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the adapter's ButtonInterface, so taps in the grid arrive at picureSelect; btnCancle
 * and btnSave do nothing here.
 */
public class PictureChooseActivity extends NormalActivity implements PictureChooseAdapter.ButtonInterface {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.et_input)
    EditText etInput;


    /**
     * Stays null when the Intent has no goodName extra, and then the first search in onCreate is
     * skipped.
     */
    private String goodName;

    /**
     * 推荐图库列表
     */
    private List<PictureChooseBean> pictureChooseBeanAllList = new ArrayList<>();
    private PictureChooseAdapter pictureChooseAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picturn_choose);
        ButterKnife.bind(this);
        this.showIvMenuHasBack(true, false, "推荐图库", R.color.merchant_main_title);
        AppManager.getAppManager().addActivity(this);
        this.setNavBarColor(this.getWindow());
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // The gap between grid cells is 2dp, converted to pixels for the current screen density.
        SpaceGridItemDecoration spaceGridItemDecoration = new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 2));
        swipeTarget.addItemDecoration(spaceGridItemDecoration);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("goodName")) {
            goodName = bundle.getString("goodName", "");
        }

        //没内容提示
        tvTips.setText("没有相应的菜品图片！");

        // The adapter is given this same list instance, so results must be changed in place with
        // clear and addAll; assigning a new list to the field would leave the grid showing old
        // data.
        pictureChooseAdapter = new PictureChooseAdapter(this, this, pictureChooseBeanAllList, this);
        swipeTarget.setAdapter(pictureChooseAdapter);
        // A missing or empty name leaves the grid empty until the user types something.
        if (!StringUtils.isEmpty(goodName))
            getImageList(goodName);
        //动态监听输入
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //请求搜索接口
                if (!StringUtils.isEmpty(s.toString())) {
                    // Cancels the pending search by the URL tag getImageList posts with, so an
                    // older answer cannot fill the list after a newer one.
                    OkGo.getInstance().cancelTag(UrlUtils.api_stoDish_getGeneralDishImageListByName);
                    getImageList(s.toString());
                } else {
                    // Clearing the field sends a search with an empty dishName instead of keeping
                    // the old results on screen.
                    OkGo.getInstance().cancelTag(UrlUtils.api_stoDish_getGeneralDishImageListByName);
                    getImageList("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Finishes through AppManager so the activity also leaves its list, then still passes
            // the key to the default handling.
            case KeyEvent.KEYCODE_BACK:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void picureSelect(int pos) {
        //处理选中图片
        Intent resultIntent = new Intent();
        Bundle resultBundle = new Bundle();
        // pos indexes the same list the adapter draws from, so it matches the tapped cell only
        // while that list is unchanged.
        PictureChooseBean pictureChooseBean = pictureChooseBeanAllList.get(pos);
        // Concatenating with an empty string turns the id into a String whatever its declared
        // type.
        resultBundle.putString("CHOOSE_PIC_ID", pictureChooseBean.getImageId() + "");
        resultBundle.putString("CHOOSE_PIC_URL_COVERIMAGE", pictureChooseBean.getImageUrl());
        resultBundle.putString("CHOOSE_PIC_URL_DETAILIMAGE", pictureChooseBean.getDetailImageUrl());
        resultIntent.putExtras(resultBundle);
        // The caller has to check for result code 10055 to read these three extras.
        setResult(10055, resultIntent);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 获取图片列表
     */
    private void getImageList(String dishName) {
        // Hides the empty-state hint while a new request is running, so an earlier "no pictures"
        // message does not stay visible during loading.
        rlEmptShow.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        // dishName is put after the common parameters, so it replaces any key of the same name
        // that comes from that set.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("dishName", dishName);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The same map goes out as form params and as a JSON body, and the request is tagged with
        // its own URL so the text watcher's cancelTag can find it.
        OkGo.<String>post(UrlUtils.api_stoDish_getGeneralDishImageListByName).tag(UrlUtils.api_stoDish_getGeneralDishImageListByName).params(map).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 po = JSON.parseObject(response.body(), NetJavaApi3.class);
                // Any status other than "OK" leaves the list unchanged and shows the server's
                // message in a dialog.
                if (po.getStatus().equals("OK")) {
                    String rows = po.getRows();
                    // An empty rows string and the literal "[]" both count as no results: the list
                    // is cleared, the hint is shown and the grid is redrawn empty.
                    if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                        if (pictureChooseBeanAllList != null && pictureChooseBeanAllList.size() > 0)
                            pictureChooseBeanAllList.clear();
                        rlEmptShow.setVisibility(View.VISIBLE);
                        pictureChooseAdapter.notifyDataSetChanged();
                    } else {
                        if (pictureChooseBeanAllList != null && pictureChooseBeanAllList.size() > 0)
                            pictureChooseBeanAllList.clear();
                        rlEmptShow.setVisibility(View.GONE);
                        List<PictureChooseBean> pictureChooseBeanList = JSON.parseObject(rows, new TypeReference<ArrayList<PictureChooseBean>>() {
                        });
                        // Items are appended and the adapter notified only when parsing returns at
                        // least one picture.
                        if (pictureChooseBeanList != null && pictureChooseBeanList.size() > 0) {
                            pictureChooseBeanAllList.addAll(pictureChooseBeanList);
                            pictureChooseAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    MessageDialog.show(PictureChooseActivity.this, "", "\n" + po.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Dismisses the wait dialog that onStart opened; every failure shows the same
                // poor-network message.
                WaitDialog.dismiss();
                MessageDialog.show(PictureChooseActivity.this, "", "\n网络不佳!");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opens a loading dialog for each request; onSuccess and onError close it again.
                WaitDialog.show(PictureChooseActivity.this, "加载中");
            }
        });
    }
}
