/*
 * Shows a two-pane screen for reordering dishes: a left list of groups (HomeBean) loaded from the
 * server and a right list of the selected group's dishes that rows can be dragged in.
 * getAllGoodHome fills homeBeanAllList, marks the first group selected and copies its dishes into
 * categoryAllList, which the right-hand adapter holds by reference. onItemClick refills that same
 * list when another group is tapped, and the title's right button posts the list's current order
 * through saveSort. After a successful save, leaving by the title back arrow, the back key or the
 * dialog's "返回" button sets result code 1188.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.CategoryAdapter;
import com.seldenix.space.zh.adapter.intelligentordering.common.GoodSortHeaderAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.home.HomeBean;
import com.seldenix.space.zh.interfaces.MyItemTouchHelperCallback;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 菜品排序
 */
public class GoodSortActivity extends NormalActivity implements CategoryAdapter.OnItemClickListener, GoodSortHeaderAdapter.ButtonCallBack {

    /**
     * ButterKnife assigns these five views during ButterKnife.bind in onCreate; they stay null
     * until then.
     */
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.recyclerview_teams)
    RecyclerView recyclerviewTeams;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private LinearLayoutManager mTeamsLayoutManager;
    private LinearLayoutManager mCategoryLayoutManager;
    private CategoryAdapter categoryAdapter;
    private GoodSortHeaderAdapter teamsAndHeaderAdapter;

    /**
     * The same list object is passed to GoodSortHeaderAdapter, so it is only cleared and refilled,
     * never reassigned; whatever order it holds when saving is the order saveSort sends.
     */
    private List<HomeBean.CategoryListBean> categoryAllList = new ArrayList<>();
    /**
     * Shared with CategoryAdapter; each HomeBean carries its own dish list and a selected flag
     * used for the left-side highlight.
     */
    private List<HomeBean> homeBeanAllList = new ArrayList<>();

    /**
     * Set on the first successful save and never reset, so every later exit reports 1188 even if
     * the user keeps sorting without saving again.
     */
    private boolean isSortSucces = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);//设置标题的布局
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_sort);
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "菜品排序", R.color.merchant_main_title);
        onlyTvRight("完成", com.just.agentweb.R.color.white);
        // initViews must run before getAllGoodHome, because the request's success callback
        // notifies both adapters that initViews creates.
        initViews();

        // Passing -1 leaves the status parameter out of the request entirely.
        getAllGoodHome(-1);
        setNavBarColor(getWindow());
        tvTips.setText("此分类下没有菜品，\n赶紧去添加菜品吧～");
        // The save button sends nothing when the selected group has no dishes; it only shows a
        // warning.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryAllList == null || categoryAllList.size() <= 0) {
                    Toasty.warning(GoodSortActivity.this, "没有要保存的菜品排序！").show();
                    return;
                }

                saveSort();
            }
        });
        // Registered with AppManager so that its finishActivity calls below can close this screen.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void backFinish() {
        // Title back path; it matches onKeyDown so a successful save reaches the caller whichever
        // way the user leaves.
        if (isSortSucces) {
            setResult(1188);
        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through AppManager and still hands the event to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSortSucces) {
                setResult(1188);
            }
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 控件初始化，数据加载实现
     */
    private void initViews() {
        // mTeamsLayoutManager drives the right list and is also read by moveToPosition and the
        // scroll listeners to find visible positions.
        mTeamsLayoutManager = new LinearLayoutManager(this);
        mCategoryLayoutManager = new LinearLayoutManager(this);

        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, mTeamsLayoutManager.getOrientation(), true);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        recyclerviewTeams.addItemDecoration(itemDecoration);
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);


        categoryAdapter = new CategoryAdapter(this, homeBeanAllList);
        categoryAdapter.setOnItemClickListener(this);
        recyclerviewCategory.setAdapter(categoryAdapter);

        teamsAndHeaderAdapter = new GoodSortHeaderAdapter(this, categoryAllList, this);
        recyclerviewTeams.setAdapter(teamsAndHeaderAdapter);

        // Dragging is wired through the adapter's callback; the helper is kept in a field so
        // startSort can start a drag from a row.
        MyItemTouchHelperCallback myItemTouchHelperCallback = new MyItemTouchHelperCallback(teamsAndHeaderAdapter);
        itemTouchHelper = new ItemTouchHelper(myItemTouchHelperCallback);//创建ItemTouchHelper并指定与RecyclerView关联
        itemTouchHelper.attachToRecyclerView(recyclerviewTeams);

        // 系统版本号需要判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches have the same body: API 23+ uses View's scroll-change listener, older
            // versions use RecyclerView's scroll listener.
            recyclerviewTeams.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Second half of moveToPosition's far-target case. Once scrollToPosition has
                    // brought the target on screen, the list scrolls on so that row's top sits
                    // 28dp below the list's top. Example: movePosition 20 and first visible 15
                    // give n = 5; if that child's top is 300px at density 2, dip2px gives 56 and
                    // scrollBy moves 244px.
                    if (needMove) {
                        needMove = false;
                        //获取要置顶的项在当前屏幕的位置，movePosition是记录的要置顶项的位置
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        // If the target row is still not among the laid-out children, no
                        // correction happens and, with needMove already cleared, none is retried.
                        if (0 <= n && n < recyclerviewTeams.getChildCount()) {
                            //获取要置顶的项顶部离RecyclerView顶部的距离
                            int top = recyclerviewTeams.getChildAt(n).getTop() - GoodSortActivity.dip2px(GoodSortActivity.this, 28);
                            //最后的移动
                            recyclerviewTeams.scrollBy(0, top);
                        }
                    }

                    // The first scroll event after a left-side tap only clears
                    // isChangeByCategoryClick.
                    if (!isChangeByCategoryClick) {
                        int firstVisiablePosation = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                    } else {
                        isChangeByCategoryClick = false;
                    }
                }
            });
        } else {
            recyclerviewTeams.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Same two steps as the API 23 listener above.
                    if (needMove) {
                        needMove = false;
                        //获取要置顶的项在当前屏幕的位置，movePosition是记录的要置顶项的位置
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (0 <= n && n < recyclerviewTeams.getChildCount()) {
                            //获取要置顶的项顶部离RecyclerView顶部的距离
                            int top = recyclerviewTeams.getChildAt(n).getTop() - GoodSortActivity.dip2px(GoodSortActivity.this, 28);
                            //最后的移动
                            recyclerviewTeams.scrollBy(0, top);
                        }
                    }
                    if (!isChangeByCategoryClick) {
                        int firstVisiablePosation = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                    } else {
                        isChangeByCategoryClick = false;
                    }
                }
            });
        }
    }

    // 记录目标项位置
    private int movePosition;
    /**
     * Created in initViews; startSort depends on it having been set.
     */
    private ItemTouchHelper itemTouchHelper;
    // 目标项是否在最后一个可见项之后
    private boolean needMove = false;

    /**
     * Scrolls the right list so row n ends up 28dp below its top, in one of three ways. Rows above
     * the first visible one are jumped to with scrollToPosition. Visible rows are scrolled by
     * their child's top offset. Rows below the screen are jumped to, then finished off by the
     * scroll listener through movePosition and needMove.
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取可视的第一个item的Position,
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        //然后区分情况
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        // Example with rows 10 to 18 visible: n = 4 uses scrollToPosition, n = 12 scrolls by child
        // 2's top, and n = 25 takes the deferred path.
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerviewTeams.scrollToPosition(n);
            //利用recyclerView的scrollToPosition可以直接定位到指定位置
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerviewTeams.getChildAt(n - firstItem).getTop();
            // Subtracting 28dp leaves that gap above the target instead of pinning it to the edge.
            recyclerviewTeams.scrollBy(0, top - GoodSortActivity.dip2px(GoodSortActivity.this, 28));
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerviewTeams.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            movePosition = n;
            // scrollToPosition only brings the row into view, so the listener applies the final
            // offset after layout.
            needMove = true;
        }
    }


    /**
     * 菜单 滚动联动事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        //根据左边的分类索引，去联动另一个rv
        isChangeByCategoryClick = true;
        // position must be a valid index in homeBeanAllList. The dishes are copied into
        // categoryAllList, so reordering on the right doesn't change the HomeBean's own list, and
        // returning to a group shows its loaded order.
        List<HomeBean.CategoryListBean> categoryList = homeBeanAllList.get(position).getCategoryList();
        if (categoryList != null && categoryList.size() > 0) {

            if (categoryAllList.size() > 0) {
                categoryAllList.clear();
            }
            // The empty placeholder is hidden when the group has dishes and shown when its list is
            // null or empty.
            rlEmptShow.setVisibility(View.GONE);
            categoryAllList.addAll(categoryList);
            teamsAndHeaderAdapter.notifyDataSetChanged();

        } else {
            if (categoryAllList.size() > 0) {
                categoryAllList.clear();
            }
            rlEmptShow.setVisibility(View.VISIBLE);
            teamsAndHeaderAdapter.notifyDataSetChanged();
        }

        /** 刷新左侧分菜单样式 */
        for (int i = 0; i < homeBeanAllList.size(); i++) {
            // Exactly one group, the tapped one, ends up flagged; set writes the same object back
            // in place.
            HomeBean homeBean = homeBeanAllList.get(i);
            if (i == position) {
                homeBean.setSeleted(true);
            } else {
                homeBean.setSeleted(false);
            }
            homeBeanAllList.set(i, homeBean);
        }
        // Notifies the left adapter so the selection highlight is redrawn.
        categoryAdapter.notifyDataSetChanged();
    }

    public static int dip2px(Context context, float dpValue) {
        //1.获取屏幕的密度
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 28dp at density
        // 3 gives 84.5, which becomes 84.
        return (int) (dpValue * scale + 0.5f);
    }


    /*********************************************
     * 网络请求
     *********************************************/

    /**
     * 请求网络，获取菜品列表数据
     */
    private void getAllGoodHome(int status) {
        // The map holds the common parameters from CommanParameter for the current time plus the
        // store id and the optional status. The sign is computed from the map as it stands, so
        // every other entry must be added before it.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storeId", getStoreId());
        if (status != -1) {
            map.put("status", status + "");

        }
        map.put("sign", ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER"));
        String s = JSON.toJSONString(map);
        // The map goes out both through params and, serialized as JSON, as the request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        OkGo.<String>post(UrlUtils.api_stoDish_getStoDishIndex)
                .params(map)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onStart shows the wait dialog, and both onSuccess and onError dismiss
                        // it.
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // Only an "OK" status is processed; any other status shows the server's
                        // message in a dialog.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            String message = netJavaApi3.getMessage();
                            // message carries the groups as a JSON array; when it is empty or
                            // "[]", the current lists are left unchanged.
                            if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                                List<HomeBean> homeBeanList = JSON.parseObject(message, new TypeReference<ArrayList<HomeBean>>() {
                                });
                                // Same end state as tapping the first group: the groups are
                                // replaced, the first is selected, and its dishes fill the right
                                // list.
                                if (homeBeanList != null && homeBeanList.size() > 0) {

                                    if (homeBeanAllList != null && homeBeanAllList.size() > 0) {
                                        homeBeanAllList.clear();
                                    }
                                    homeBeanAllList.addAll(homeBeanList);
                                    HomeBean homeBeanFst = homeBeanAllList.get(0);
                                    homeBeanFst.setSeleted(true);
                                    homeBeanAllList.set(0, homeBeanFst);

                                    // Cleared unconditionally so a reload never mixes old dishes
                                    // with the new group's.
                                    categoryAllList.clear();
                                    List<HomeBean.CategoryListBean> categoryListBeanList = homeBeanAllList.get(0).getCategoryList();
                                    if (categoryListBeanList != null && categoryListBeanList.size() > 0) {
                                        categoryAllList.addAll(categoryListBeanList);
                                        rlEmptShow.setVisibility(View.GONE);
                                    } else {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    }


                                    // Both adapters are notified because both shared lists may
                                    // have changed.
                                    categoryAdapter.notifyDataSetChanged();
                                    teamsAndHeaderAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            MessageDialog.show(GoodSortActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error the dialog is only closed, with no message, and the lists keep
                        // their earlier contents.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(GoodSortActivity.this, "加载中");
                    }
                });
    }

    /**
     * Set by onItemClick and cleared by the right list's next scroll callback.
     */
    private boolean isChangeByCategoryClick = false;//控制滑动冲突

    /**
     * 保存菜品排序
     */
    private void saveSort() {
        // Sends one item per dish in categoryAllList's current order, with sort as its index from
        // 0. Example: [A (id 7), B (id 3)] becomes [{stoDishId:"7", sort:0}, {stoDishId:"3",
        // sort:1}].
        Map<String, Object> map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storeId", getStoreId());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < categoryAllList.size(); i++) {
            Map<String, Object> map2 = new HashMap();
            HomeBean.CategoryListBean categoryListBean = categoryAllList.get(i);
            // A null entry still adds an empty map, so later dishes keep sort values equal to
            // their list positions.
            if (categoryListBean != null) {
                map2.put("stoDishId", categoryListBean.getStoDishId() + "");
                map2.put("sort", i);
            }
            list.add(map2);
        }
        map.put("stoDishItems", list);

        // The map holds a nested list rather than only strings, so it is signed with getSignObject
        // instead of getSign.
        map.put("sign", ApiSign.getSignObject(map, "SIGN_KEY_PLACEHOLDER"));
        String s = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        OkGo.<String>post(UrlUtils.api_stocategory_saveStoDishSort)
                .paramsObject(map)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {
                            // The flag is set before the dialog, so even choosing "继续" leaves a
                            // later exit reporting 1188.
                            isSortSucces = true;
                            // "继续" only closes the dialog and keeps the screen open for more
                            // sorting; "返回" sets the result and finishes.
                            SelectDialog.show(GoodSortActivity.this, "菜品排序成功", "是否继续排序？", "继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }, "返回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    setResult(1188);
                                    AppManager.getAppManager().finishActivity(GoodSortActivity.this);
                                }
                            });

                        } else {
                            MessageDialog.show(GoodSortActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed save only closes the wait dialog; isSortSucces stays as it was.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(GoodSortActivity.this, "加载中");
                    }
                });
    }


    @Override
    public void startSort(GoodSortHeaderAdapter.ContentViewHolder holder) {
        // Called from a row through ButtonCallBack and starts dragging that row with the helper
        // attached in initViews.
        itemTouchHelper.startDrag(holder);
    }

    /**
     * The remaining ButtonCallBack methods have no effect on this screen.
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
}
