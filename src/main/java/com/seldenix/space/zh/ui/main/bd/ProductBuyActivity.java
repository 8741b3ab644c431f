package com.seldenix.space.zh.ui.main.bd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

/**
 * 物料购买：勾选 KT 板、相片、易拉宝、活动易拉宝、横幅、DM 单，填写尺寸和数量。
 * 点击购买后把所选物料（JSON 数组文本，extra "data"）返回给打开它的页面。
 */
public class ProductBuyActivity extends NormalActivity {

    CheckBox checkBoxKt;
    EditText ktWidth;
    EditText ktHeight;
    EditText ktCount;
    CheckBox checkBoxPhoto;
    EditText photoWidth;
    EditText photoHeight;
    EditText photoCount;
    CheckBox checkBoxRoll;
    EditText rollCount;
    CheckBox checkBoxRollActivity;
    EditText rollActivityWidth;
    EditText rollActivityHeight;
    EditText rollActivityCount;
    CheckBox checkBoxBanner;
    EditText bannerWidth;
    EditText bannerHeight;
    EditText bannerCount;
    CheckBox checkBoxDm;
    RadioGroup dmGroup;
    RadioButton dmA4;
    RadioButton dmA5;
    RadioButton dmOther;
    EditText dmOtherEt;
    EditText dmCount;
    Button buyBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_buy);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "物料购买", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        buyBtn.setOnClickListener(v -> buy());
    }

    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private JSONObject item(String name, String width, String height, String count) {
        JSONObject object = new JSONObject();
        object.put("name", name);
        object.put("width", width);
        object.put("height", height);
        object.put("count", count);
        return object;
    }

    private void buy() {
        JSONArray items = new JSONArray();
        if (checkBoxKt.isChecked()) {
            items.add(item("KT板", text(ktWidth), text(ktHeight), text(ktCount)));
        }
        if (checkBoxPhoto.isChecked()) {
            items.add(item("相片", text(photoWidth), text(photoHeight), text(photoCount)));
        }
        if (checkBoxRoll.isChecked()) {
            items.add(item("易拉宝", "", "", text(rollCount)));
        }
        if (checkBoxRollActivity.isChecked()) {
            items.add(item("活动易拉宝", text(rollActivityWidth), text(rollActivityHeight), text(rollActivityCount)));
        }
        if (checkBoxBanner.isChecked()) {
            items.add(item("横幅", text(bannerWidth), text(bannerHeight), text(bannerCount)));
        }
        if (checkBoxDm.isChecked()) {
            String size = dmA4.isChecked() ? "A4" : dmA5.isChecked() ? "A5" : text(dmOtherEt);
            JSONObject dm = item("DM单", "", "", text(dmCount));
            dm.put("size", size);
            items.add(dm);
        }
        if (items.isEmpty()) {
            Toasty.normal(this, "请选择物料").show();
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.isEmpty(items.getJSONObject(i).getString("count"))) {
                Toasty.normal(this, "请填写" + items.getJSONObject(i).getString("name") + "数量").show();
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("data", items.toJSONString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void backFinish() {
        finish();
    }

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
