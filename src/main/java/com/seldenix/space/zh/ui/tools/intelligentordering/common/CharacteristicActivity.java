/*
 * Lets the user pick one dish characteristic tag from a server-loaded list and returns the choice
 * to the caller. onCreate wires an adapter over chooseVarietyBeanAllList and starts a load with
 * type 1. getGoodLabel sends the store id, the type and the common timestamped parameters, then
 * appends the parsed tags to that shared list and refreshes the adapter. A tap puts the tag's name
 * and id into the result intent under result code 10057 and closes the screen. A non-OK status or
 * a network error shows a message dialog instead, and the loading dialog is dismissed in both
 * cases.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.common.CharacteristicAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.CharacteristicBean;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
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
 * 菜品特色
 */
public class CharacteristicActivity extends NormalActivity {

  @BindView(R.id.lv_variety_type)
  ListView lvVarietyType;

  private CharacteristicAdapter characteristicAdapter;
  /**
   * Shared with the adapter by reference: the adapter reads this same list, so changes show only
   * after notifyDataSetChanged.
   */
  private List<CharacteristicBean> chooseVarietyBeanAllList = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_characteristic);
    ButterKnife.bind(this);
    showIvMenuHasBack(true, false, "菜品特色", R.color.merchant_main_title);
    AppManager.getAppManager().addActivity(this);
    setNavBarColor(getWindow());
    characteristicAdapter = new CharacteristicAdapter(chooseVarietyBeanAllList, this);
    lvVarietyType.setAdapter(characteristicAdapter);
    lvVarietyType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击后带值返回
        if (position > -1 && position < chooseVarietyBeanAllList.size()) {
          CharacteristicBean characteristicBean = chooseVarietyBeanAllList.get(position);
          String tag_name = characteristicBean.getTag_name();
          // String concatenation converts the tag id, e.g. 12 becomes "12", because the bundle
          // carries both values as strings.
          String tag_id = "" + characteristicBean.getTag_id();
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putString("CHARACTERISTIC_NAME", tag_name);
          bundle.putString("CHARACTERISTIC_ID", tag_id);
          intent.putExtras(bundle);
          // The caller must match result code 10057 to read the CHARACTERISTIC_NAME and
          // CHARACTERISTIC_ID extras.
          setResult(10057, intent);
        }
        AppManager.getAppManager().finishActivity(CharacteristicActivity.this);
      }
    });
    //加载数据
    getGoodLabel(1);
  }

  /**
   * 按类型查询菜品通用标签
   */
  private void getGoodLabel(int type) {
    Map<String, String> data = new HashMap<>();
    // The common parameters go in first, so storeId and type, put afterwards, replace any keys of
    // the same name.
    data.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
    data.put("storeId", getStoreId());
    data.put("type", type + "");
    // The same map is sent twice: as form params and serialized as the JSON request body.
    String paramData = JSON.toJSONString(data);
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramData);
    OkGo.<String>post(UrlUtils.api_stoDish_getGeneralDishTag).params(data).upRequestBody(body)
        .execute(new StringCallback() {
          @Override public void onSuccess(Response<String> response) {
            // Closes the loading dialog opened in onStart before the response is handled.
            WaitDialog.dismiss();
            NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
            if (netJavaApi.getStatus().equals("OK")) {
              String list = netJavaApi.getMessage();
              // An empty message or the literal "[]" skips parsing and leaves the list as it was.
              if (!StringUtils.isEmpty(list) && !list.equals("[]")) {
                List<CharacteristicBean> chooseVarietyBeenAll =
                    JSON.parseObject(list, new TypeReference<ArrayList<CharacteristicBean>>() {
                    });
                if (chooseVarietyBeenAll != null && chooseVarietyBeenAll.size() > 0) {
                  // Appends to the existing entries rather than replacing them, then tells the
                  // adapter to redraw.
                  chooseVarietyBeanAllList.addAll(chooseVarietyBeenAll);
                  characteristicAdapter.notifyDataSetChanged();
                }
              }
            } else {
              // On a non-OK status, the message field carries the error text, and the dialog shows
              // it.
              MessageDialog.show(CharacteristicActivity.this, "", "\n" + netJavaApi.getMessage());
            }
          }

          @Override public void onError(Response<String> response) {
            WaitDialog.dismiss();
            MessageDialog.show(CharacteristicActivity.this, "", "\n网络不佳!");
          }

          @Override public void onFinish() {
            super.onFinish();
          }

          @Override public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            // Runs when the request starts; onSuccess and onError each dismiss this dialog.
            WaitDialog.show(CharacteristicActivity.this, "加载中");
          }
        });
  }

  @Override public void backFinish() {
    // Closes without calling setResult, so the caller receives no tag.
    AppManager.getAppManager().finishActivity(this);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Closes through AppManager, then still returns the superclass result for the key.
      AppManager.getAppManager().finishActivity(this);
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void rightMenu() {

  }

  @Override public void btnSave() {

  }

  @Override public void btnCancle() {

  }
}
