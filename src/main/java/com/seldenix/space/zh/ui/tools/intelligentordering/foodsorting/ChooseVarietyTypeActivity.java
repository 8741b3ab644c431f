/*
 * Shows a list of three kinds of new dish (fixed price, priced by weight, and set meal) and opens
 * the matching add-dish screen when one is tapped. init fills the adapter with three beans in a
 * fixed order, and the click listener maps those positions to activities. Each add screen is
 * started with the value 10068. When a result with that same code comes back, this screen passes
 * it on through setResult and closes itself, so the chain unwinds to its own caller. The activity
 * registers itself with AppManager, and its back paths finish it through AppManager.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.adapter.intelligentordering.addvariety.ChooseVarietyTypeAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.intelligentordering.addvariety.ChooseVarietyBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能点餐--菜品分类、选择新建菜品类型
 */

public class ChooseVarietyTypeActivity extends NormalActivity {

    @BindView(R.id.lv_variety_type)
    ListView lvVarietyType;
    private ChooseVarietyTypeAdapter chooseVarietyTypeAdapter;
    /**
     * Filled once in init; the adapter receives this same list, so the order of the list is the
     * order shown on screen.
     */
    private List<ChooseVarietyBean> chooseVarietyBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_variety_type);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "选择新建菜品类型", R.color.merchant_main_title);
        setNavBarColor(getWindow());
        AppManager.getAppManager().addActivity(this);
        init();

    }

    /**
     * The beans are added in the order common, weighed, set meal, and the click listener relies on
     * positions 0, 1 and 2 matching that order; reordering or adding items here must be mirrored
     * there.
     */
    private void init() {

        ChooseVarietyBean chooseVarietyBean = new ChooseVarietyBean();
        chooseVarietyBean.setName("普通菜");
        chooseVarietyBean.setDesc("固定价格菜品，如：番茄炒蛋18元");
        chooseVarietyBean.setPicId(R.mipmap.comman_good);

        ChooseVarietyBean chooseVarietyBean2 = new ChooseVarietyBean();
        chooseVarietyBean2.setName("称重菜");
        chooseVarietyBean2.setDesc("按重量计价，如：鱼38元/斤");
        chooseVarietyBean2.setPicId(R.mipmap.weight_good);

        ChooseVarietyBean chooseVarietyBean3 = new ChooseVarietyBean();
        chooseVarietyBean3.setName("套餐");
        chooseVarietyBean3.setDesc("多菜组合，如：锅底+牛肉+萝卜108元");
        chooseVarietyBean3.setPicId(R.mipmap.set_meal_good);

        chooseVarietyBeanList.add(chooseVarietyBean);
        chooseVarietyBeanList.add(chooseVarietyBean2);
        chooseVarietyBeanList.add(chooseVarietyBean3);

        chooseVarietyTypeAdapter = new ChooseVarietyTypeAdapter(chooseVarietyBeanList,this);

        lvVarietyType.setAdapter(chooseVarietyTypeAdapter);

        lvVarietyType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The same number is tested in onActivityResult. For example, tapping position 1
                // opens AddWeighFoodActivity, and if that screen returns result code 10068, this
                // one finishes too. Any position other than 0, 1 or 2 does nothing.
                int resultCode = 10068;
                if (position == 0) {
                    gotoActivity(ChooseVarietyTypeActivity.this,AddCommonFoodActivity.class,true,resultCode);
                } else if (position == 1) {
                    gotoActivity(ChooseVarietyTypeActivity.this,AddWeighFoodActivity.class,true,resultCode);
                } else if (position == 2) {
                    gotoActivity(ChooseVarietyTypeActivity.this,AddSetMealActivity.class,true,resultCode);
                }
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
     * Finishes through AppManager, matching the addActivity call made in onCreate.
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also finishes the screen via AppManager before the default key handling
        // runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 10068 is forwarded. Any other result, such as a cancel from the add
        // screen, leaves this list open so the user can choose again.
        if(resultCode == 10068){
            setResult(resultCode);
            AppManager.getAppManager().finishActivity(this);
        }

    }
}
