/*
 * Shows a coupon screen with three tabs (not started, in progress, ended) in a ViewPager, plus a
 * search box that opens the coupon search screen. onCreate sets the title bar colors and binds the
 * views. It then hands the titles to CouponFgAdapter and links the tab strip to the pager. On
 * every resume, getupdate fetches update data and may open ForcedToUpdateActivity with the
 * download url and force flag. That happens only when the server's newVersion compares as -1
 * against the installed version and updateUser is 1.
 */
package com.seldenix.space.zh.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.CouponFgAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.newmerchanism.HomeMenuShowBean;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CouponListActivity extends NormalActivity {

    private Unbinder unbinder;
    private List<String> mTitles = new ArrayList<>();
    private List<HomeMenuShowBean> showMenus = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view, which only holds them once the layout is set.
        ButterKnife.bind(this);
        showIvMenu(true, false, "分享领券");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);// 状态栏颜色
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        mTitles.add("未开始");
        mTitles.add("进行中");
        mTitles.add("已结束");

        if (mTitles != null && mTitles.size() > 0) {
            CouponFgAdapter couponFgAdapter = new CouponFgAdapter(getSupportFragmentManager(), mTitles);
            // The adapter is set before setViewPager because the tab strip builds its tabs from
            // the pager's adapter.
            vp.setAdapter(couponFgAdapter);
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true);
        }
        // Clicking the field navigates to CouponSearchActivity, so the search itself is done
        // there.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(CouponListActivity.this, CouponSearchActivity.class);
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update check repeats whenever the user comes back to this
        // screen, not only on first launch.
        getupdate();
    }

    private void getupdate() {
        OkGo.<String>get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is read as a JSON object whose Android key holds a nested JSON
                        // string with url, force, newVersion and updateUser.
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        String androidjson = jsonObject.getString("Android");
                        // An absent or empty Android entry ends the check without any action.
                        if (!StringUtils.isEmpty(androidjson)) {
                            JSONObject json = JSONObject.parseObject(androidjson);
                            String url = json.getString("url");
                            String force = json.getString("force");
                            if (json.containsKey("newVersion")) {
                                String newVersion = json.getString("newVersion");
                                String nv = "";
                                // Concatenating onto an empty string turns a null newVersion into
                                // the text "null", which is why the check below rejects both an
                                // empty value and the literal "null".
                                nv += newVersion;
                                String version = "";
                                try {
                                    // If reading the installed version name throws, version stays
                                    // empty and is still passed to compareVersion.
                                    version = getVersionName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!StringUtils.isEmpty(nv) && !nv.equals("null")) {
                                    int res = compareVersion(version, nv);
                                    // Only an exact result of -1 continues; 0, 1 or any other
                                    // value leaves the user on this screen.
                                    if (res == -1) {
                                        // getIntValue yields 0 when updateUser is missing, so an
                                        // absent flag never opens the update screen.
                                        if (json.getIntValue("updateUser") == 1) {
                                            //强制升级
                                            Intent intent = new Intent(CouponListActivity.this, ForcedToUpdateActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", url);
                                            bundle.putString("force", force);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            // Passing 0 for both animations makes the update
                                            // screen appear without a transition.
                                            overridePendingTransition(0, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A failed request is ignored: no message is shown, and the check runs again
                    // only on the next onResume.
                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

}
