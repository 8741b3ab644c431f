/*
 * Shows an organisation's merchants in one pager page per enabled agent type (1 store, 2 small
 * merchant, 3 home), with three header rows and a search box. bindLayout finds the views. initView
 * then asks the server for the organisation's agent types. The success callback resets types 1 to
 * 3, records each type it receives and shows and highlights the matching headers. It then calls
 * addFragment once, which builds the pages, the tab strip and the search, page-change and header
 * listeners. fragmentList, titleShowList and currentTab are shared by these listeners, and a
 * search always goes to fragmentList.get(currentTab).
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.OrganAgentTypeBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MerchantsNewFragment extends BaseLazyFragment implements OnRefreshListener {
    public EditText et_search;
    /**
     * The header rows for types 1, 2 and 3 each have a label and an underline image; setTabD and
     * the type callback recolour them as one group.
     */
    LinearLayout lin_big_store;
    TextView tv_big_store;
    ImageView iv_pic_big_store;
    LinearLayout lin_small_store;
    TextView tv_small_store;
    ImageView iv_pic_small_store;
    LinearLayout lin_pro_shang;
    TextView tv_pro_shang;
    ImageView iv_pic_pro_shang;
    private ImageView img_back;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The views found here must exist before the type request's callback and addFragment use
        // them.
        mRootView = inflater.inflate(R.layout.fragment_merchants_new_t, null);
        tl2 = mRootView.findViewById(R.id.tl_2);
        vp = mRootView.findViewById(R.id.vp);
        img_back = mRootView.findViewById(R.id.img_back);
        et_search = mRootView.findViewById(R.id.et_search);
        tv_search = mRootView.findViewById(R.id.tv_search);
        lin_big_store = mRootView.findViewById(R.id.lin_big_store);
        tv_big_store = mRootView.findViewById(R.id.tv_big_store);
        iv_pic_big_store = mRootView.findViewById(R.id.iv_pic_big_store);
        lin_small_store = mRootView.findViewById(R.id.lin_small_store);
        tv_small_store = mRootView.findViewById(R.id.tv_small_store);
        iv_pic_small_store = mRootView.findViewById(R.id.iv_pic_small_store);
        lin_pro_shang = mRootView.findViewById(R.id.lin_pro_shang);
        tv_pro_shang = mRootView.findViewById(R.id.tv_pro_shang);
        iv_pic_pro_shang = mRootView.findViewById(R.id.iv_pic_pro_shang);
        SkiActivity skiActivity = (SkiActivity) getActivity();
        tvAllTopView = mRootView.findViewById(R.id.tv_all_top_view);//留出状态栏高度 view
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, skiActivity.getStatusBarHeight());//取到状态栏高度
        tvAllTopView.setLayoutParams(params);
        // The spacer is sized to the status-bar height but then set GONE, so it takes up no room
        // unless it is shown later.
        tvAllTopView.setVisibility(View.GONE);
        // This default hint is the small-merchant text, so it already fits type 2. addFragment
        // replaces it only when a single type is enabled.
        et_search.setHint("请输入商户名称");
        img_back.setVisibility(View.GONE);

        return mRootView;
    }

    @Override
    public void initView() {
        // Only the request starts here; the pages and every listener are built later, in the
        // request's success callback.
        getOrganAgentType();

    }

    //根据商户类型来展示fragment
    private void addFragment() {
        //获取当前主机构的类型
        SkiActivity skiActivity = (SkiActivity) getActivity();
        // If the fragment is detached, nothing is built and the search button gets no listener.
        if (skiActivity == null) {
            return;
        }
        if (skiActivity.getOrganType(1) == 1) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
            // The page's dataType argument holds its type. Pages are added in type order 1, 2, 3,
            // so a page index equals the type's position only among the enabled types. For
            // example, types 2 and 3 give pages 0 and 1.
            Bundle b = new Bundle();
            b.putInt("dataType", 1);

            MerchantsBigAndSmallNewFragment recom = new MerchantsBigAndSmallNewFragment();
            recom.setArguments(b);
            fragmentList.add(recom);
            titleShowList.add("到店");
            //全局修改他的标题提示
            if (skiActivity.getOrganType(2) != 2 && skiActivity.getOrganType(3) != 3) {
                // This runs only when type 1 is the sole enabled type. With more types, the
                // bindLayout hint stays until a page is selected.
                et_search.setHint("请输入到店名称");
            }
        }
        // Type 2 sets no hint here because its hint is the same as the default set in bindLayout.
        if (skiActivity.getOrganType(2) == 2) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
            Bundle b = new Bundle();
            b.putInt("dataType", 2);

            MerchantsBigAndSmallNewFragment recom = new MerchantsBigAndSmallNewFragment();
            recom.setArguments(b);
            fragmentList.add(recom);
            titleShowList.add("小商户");
        }
        if (skiActivity.getOrganType(3) == 3) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
            Bundle b = new Bundle();
            b.putInt("dataType", 3);

            MerchantsBigAndSmallNewFragment recom = new MerchantsBigAndSmallNewFragment();
            recom.setArguments(b);
            fragmentList.add(recom);
            titleShowList.add("到家");
            //全局修改他的标题提示
            if (skiActivity.getOrganType(1) != 1 && skiActivity.getOrganType(2) != 2) {
                // This runs only when type 3 is the sole enabled type, for the same reason as the
                // store case above.
                et_search.setHint("请输入到家小区名称");
            }
        }

        // With no enabled type there is no adapter and there are no listeners, so search and
        // header taps do nothing.
        if (titleShowList.size() > 0) {
            // fragmentList and titleShowList are filled in the same order, so index i holds both
            // the page and its tab title.
            SimpleFragmentPagerAdapter mFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleShowList);
            vp.setAdapter(mFragmentPagerAdapter);
            tl2.setViewPager(vp);
            tv_search.setOnClickListener(v -> {
                // The trimmed text is sent as the keyword; an empty box sends "", which getReData
                // receives like any other keyword.
                String keyword = et_search.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)) {
                    keyword = "";
                }
                // 隐藏输入法
                ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);

                // currentTab follows the page shown (header taps, tab taps and swipes), so the
                // search goes to the list on screen.
                MerchantsBigAndSmallNewFragment lr = (MerchantsBigAndSmallNewFragment) fragmentList.get(currentTab);
                // The page comes from fragmentList rather than the pager, so the same instance
                // that addFragment created gets the keyword.
                if (lr != null) {
                    lr.getReData(keyword);
                }
            });
            // Pressing Enter runs the same search as the search button.
            et_search.setOnKeyListener((v, keyCode, event) -> {
                // Only ACTION_DOWN is acted on; otherwise the key's up event would start a second
                // search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = et_search.getText().toString().trim();
                    if (StringUtils.isEmpty(keyword)) {
                        keyword = "";
                    }
                    // 隐藏输入法
                    ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);

                    MerchantsBigAndSmallNewFragment lr = (MerchantsBigAndSmallNewFragment) fragmentList.get(currentTab);
                    if (lr != null) {
                        lr.getReData(keyword);
                    }
                }
                // Returning false does not consume the key, so the EditText still handles it after
                // the search.
                return false;
            });
            // A swipe, a tab tap or setCurrentItem moves the pager, and each of these lands here.
            // That keeps currentTab and the hint in step with the page on screen.
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int position) {
                    //这里可以监听到切换fragment时的回调
                    //然后让搜索框内的提示文字进行切换
                    currentTab = position;
                    // A page index is not a type once a type is missing, so the page's own type
                    // is read.
                    int type = fragmentList.get(position).getArguments().getInt("dataType");
                    // The arguments always exist here, because addFragment sets a dataType bundle
                    // on every page before adding it.
                    if (type == 1) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
                        et_search.setHint("请输入到店名称");
                    } else if (type == 2) {
                        et_search.setHint("请输入商户名称");
                    } else if (type == 3) {
                        et_search.setHint("请输入到家小区名称");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            lin_big_store.setOnClickListener(v -> {
                // Header positions 0, 1 and 2 are fixed to store, small and home, while pager
                // pages follow the enabled types; setTabD finds the page of the header's type.
                setTabD(0);
            });
            lin_small_store.setOnClickListener(v -> {
                setTabD(1);
            });
            lin_pro_shang.setOnClickListener(v -> {
                setTabD(2);
            });
        }
    }

    /**
     * Marks one of the three headers as selected and moves the pager to the page of that header's
     * type (the tab with the header's title). Selected text uses the red colour; the others go
     * grey with their underline hidden.
     */
    private void setTabD(int position) {
        // The header's title is looked up in the enabled titles to find its page. For example,
        // with only types 2 and 3 the titles are ["小商户","到家"], so header 2 gives index 1. A header
        // is only visible when its type is enabled, so its title is in the list.
        currentTab = titleShowList.indexOf(position == 0 ? "到店" : position == 1 ? "小商户" : "到家");
        if (position == 0) {
            tv_big_store.setTextColor(0xffe23b48);
            iv_pic_big_store.setImageResource(R.mipmap.type_menu_line);
            iv_pic_big_store.setVisibility(View.VISIBLE);
            tv_small_store.setTextColor(0xff424242);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            tv_pro_shang.setTextColor(0xff424242);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            // setCurrentItem calls onPageSelected only when the page changes, and that call sets
            // currentTab and the hint again. Tapping the header of the current page just recolours
            // the headers.
            vp.setCurrentItem(currentTab);
        } else if (position == 1) {
            tv_small_store.setTextColor(0xffe23b48);
            iv_pic_small_store.setImageResource(R.mipmap.type_menu_line);
            iv_pic_small_store.setVisibility(View.VISIBLE);
            tv_big_store.setTextColor(0xff424242);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            tv_pro_shang.setTextColor(0xff424242);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);

            vp.setCurrentItem(currentTab);
        } else if (position == 2) {
            tv_pro_shang.setTextColor(0xffe23b48);
            iv_pic_pro_shang.setVisibility(View.VISIBLE);
            iv_pic_pro_shang.setImageResource(R.mipmap.type_menu_line);
            tv_big_store.setTextColor(0xff424242);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            tv_small_store.setTextColor(0xff424242);
            iv_pic_small_store.setVisibility(View.INVISIBLE);

            vp.setCurrentItem(currentTab);
        }
    }

    private TextView tvAllTopView;
    private TextView tv_search;
    private SlidingTabLayout tl2;
    /**
     * These two lists are filled once, by addFragment, and are read by the adapter and all the
     * listeners.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleShowList = new ArrayList<>();
    private ViewPager vp;
    /**
     * Index into fragmentList used by search: the page shown.
     */
    private int currentTab = 0;//默认展示第0个

    @Override
    protected void initData() {
    }

    @Override
    public void onRefresh() {
    }

    public void getOrganAgentType() {
        // The request carries the organisation id and a sign value computed over the parameters.
        Map<String, String> params = new HashMap<>();
        SkiActivity skiActivity = (SkiActivity) getActivity();
        if (skiActivity == null) {
            return;
        }
        params.put("organId", skiActivity.getMechanismOrganSysNo());
        // The sign is computed before it is put into the map, so it covers only organId.
        String sign = ApiSign.getSign(params, "<SIGN_KEY>");
        params.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_getOrganAgentType)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // An empty body shows a message dialog and leaves the page without tabs.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        List<OrganAgentTypeBean> beans = null;

                        NetJavaApi3 responseModel = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String rows = responseModel.getRows();//所有数据
                        // Only the status "OK" continues; any other status shows the same network
                        // toast as onError.
                        if (responseModel.getStatus().equals("OK")) {
                            // An empty rows string or an empty JSON array is treated as a failure,
                            // and no pages are built.
                            if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                                Toasty.normal(getActivity(), "网络不佳！").show();
                                return;
                            }
                            beans = JSON.parseObject(rows, new TypeReference<List<OrganAgentTypeBean>>() {
                            });
                            // Only the first returned bean's agentType is used; an empty list
                            // changes nothing.
                            if (beans.size() > 0) {
                                String agentType = beans.get(0).getAgentType();
                                if (StringUtils.isEmpty(agentType)) {
                                    Toasty.normal(getActivity(), "商户类型为空，请联系管理员！").show();
                                    return;
                                }
                                SwapSpaceApplication swapSpaceApplication = SwapSpaceApplication.getInstance();
                                // Types 1 to 3 are reset to 0 first, so only the types in this
                                // response count. Each check below treats type n as enabled when
                                // getOrganType(n) returns n.
                                swapSpaceApplication.imdata.setOrganType(1, 0);
                                swapSpaceApplication.imdata.setOrganType(2, 0);
                                swapSpaceApplication.imdata.setOrganType(3, 0);

                                // A value such as "1,3" holds several types. Splitting gives
                                // ["1","3"], so types 1 and 3 become enabled and type 2 stays 0.
                                if (agentType.contains(",")) {
                                    String[] agentTypes1 = agentType.split("\\,");
                                    if (null != agentTypes1 && agentTypes1.length > 0) {
                                        for (int i = 0; i < agentTypes1.length; i++) {
                                            String tempAgentType = agentTypes1[i];
                                            // Empty parts, such as the middle one in "1,,3", are
                                            // skipped. Parts that are not numbers are only logged,
                                            // so the other types still apply.
                                            if (!StringUtils.isEmpty(tempAgentType)) {
                                                try {
                                                    swapSpaceApplication.imdata.setOrganType(Integer.parseInt(tempAgentType), Integer.parseInt(tempAgentType));
                                                } catch (Exception e) {
                                                    Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                                }
                                            }
                                        }
                                    }
                                    // The headers are only ever made VISIBLE, and only for enabled
                                    // types.
                                    if (skiActivity.getOrganType(1) == 1) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
                                        lin_big_store.setVisibility(View.VISIBLE);
                                    }
                                    if (skiActivity.getOrganType(2) == 2) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
                                        lin_small_store.setVisibility(View.VISIBLE);
                                    }
                                    if (skiActivity.getOrganType(3) == 3) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
                                        lin_pro_shang.setVisibility(View.VISIBLE);
                                    }
                                    // The first visible header in the order 1, 2, 3 is
                                    // highlighted. That matches page 0, because addFragment adds
                                    // pages in the same order.
                                    if (lin_big_store.getVisibility() == View.VISIBLE) {//优先展示大，在展示小，最后展示上下游
                                        tv_big_store.setTextColor(0xffe23b48);
                                        iv_pic_big_store.setImageResource(R.mipmap.type_menu_line);
                                        iv_pic_small_store.setVisibility(View.INVISIBLE);
                                        iv_pic_pro_shang.setVisibility(View.INVISIBLE);
                                    } else if (lin_small_store.getVisibility() == View.VISIBLE) {
                                        tv_small_store.setTextColor(0xffe23b48);
                                        iv_pic_small_store.setImageResource(R.mipmap.type_menu_line);
                                        iv_pic_big_store.setVisibility(View.INVISIBLE);
                                        iv_pic_pro_shang.setVisibility(View.INVISIBLE);
                                    } else if (lin_pro_shang.getVisibility() == View.VISIBLE) {
                                        tv_pro_shang.setTextColor(0xffe23b48);
                                        iv_pic_pro_shang.setImageResource(R.mipmap.type_menu_line);
                                        iv_pic_big_store.setVisibility(View.INVISIBLE);
                                        iv_pic_small_store.setVisibility(View.INVISIBLE);
                                    }
                                    // The isLoadData flag lets addFragment run only once. Without
                                    // it, a later response would append duplicate pages and titles
                                    // to the lists.
                                    if (!isLoadData) {
                                        isLoadData = true;
                                        addFragment();
                                    }
                                } else {//说明只有一个，不含，
                                    // A single value such as "2" enables just that type. A value
                                    // that is not a number leaves all three at 0, so no header is
                                    // shown and addFragment builds no pages.
                                    try {
                                        swapSpaceApplication.imdata.setOrganType(Integer.parseInt(agentType), Integer.parseInt(agentType));
                                    } catch (Exception e) {
                                        Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                    }
                                    if (skiActivity.getOrganType(1) == 1) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
                                        lin_big_store.setVisibility(View.VISIBLE);
                                    }
                                    if (skiActivity.getOrganType(2) == 2) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
                                        lin_small_store.setVisibility(View.VISIBLE);
                                    }
                                    if (skiActivity.getOrganType(3) == 3) {//0-全部，1-大商户(到达商户)，2-小商户(商圈商户)，3-上下游(到家小区)商户
                                        lin_pro_shang.setVisibility(View.VISIBLE);
                                    }
                                    // The highlight uses the same first-visible order as the comma
                                    // branch, so the header matches page 0.
                                    if (lin_big_store.getVisibility() == View.VISIBLE) {//优先展示大，在展示小，最后展示上下游
                                        tv_big_store.setTextColor(0xffe23b48);
                                        iv_pic_big_store.setImageResource(R.mipmap.type_menu_line);
                                        iv_pic_small_store.setVisibility(View.INVISIBLE);
                                        iv_pic_pro_shang.setVisibility(View.INVISIBLE);
                                    } else if (lin_small_store.getVisibility() == View.VISIBLE) {
                                        tv_small_store.setTextColor(0xffe23b48);
                                        iv_pic_small_store.setImageResource(R.mipmap.type_menu_line);
                                        iv_pic_big_store.setVisibility(View.INVISIBLE);
                                        iv_pic_pro_shang.setVisibility(View.INVISIBLE);
                                    } else if (lin_pro_shang.getVisibility() == View.VISIBLE) {
                                        tv_pro_shang.setTextColor(0xffe23b48);
                                        iv_pic_pro_shang.setImageResource(R.mipmap.type_menu_line);
                                        iv_pic_big_store.setVisibility(View.INVISIBLE);
                                        iv_pic_small_store.setVisibility(View.INVISIBLE);
                                    }
                                    // The same one-time guard as in the comma branch stops pages
                                    // from being added twice.
                                    if (!isLoadData) {
                                        isLoadData = true;
                                        addFragment();
                                    }
                                }
                            }
                        } else {
                            Toasty.normal(getActivity(), "网络不佳！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only shows a toast, so no tabs or listeners are set up
                        // until getOrganAgentType runs again.
                        Toasty.normal(getActivity(), "网络不佳！").show();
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
