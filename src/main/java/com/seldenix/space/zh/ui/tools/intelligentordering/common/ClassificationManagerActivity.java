/*
 * Lets a store manage its dish categories. It loads the categories from the server into a
 * swipe-menu RecyclerView, where the user can add blank rows, rename them in place, drag to
 * reorder, pin a row to the top and delete rows, and then posts the whole list back. One list,
 * classificationManagementBeanAllList, is shared by the adapter, the drag helper, the swipe-menu
 * listener and the three network calls; each change edits that list in place and then notifies the
 * adapter. Typed names are copied back into the beans only when the add or confirm button is
 * pressed. A successful save returns result code 10069 and closes the screen after 800 ms.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder;
import com.seldenix.space.zh.adapter.intelligentordering.classification.ClassificationManagementRyAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.classification.ClassificationManagementBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the adapter's ButtonInterface so row buttons call topClick and startSort here, and
 * View.OnClickListener so the confirm button reaches onClick.
 */
public class ClassificationManagerActivity extends NormalActivity implements ClassificationManagementRyAdapter.ButtonInterface, View.OnClickListener {
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;
    @BindView(R.id.recyclerview_teams)
    SwipeMenuRecyclerView recyclerviewTeams;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Kept as a field because both click handlers call findViewByPosition on it to reach each
     * row's EditText, which returns null for rows that have no view at the moment.
     */
    private LinearLayoutManager mTeamsLayoutManager;
    private ClassificationManagementRyAdapter classificationManagementRyAdapter = null;
    /**
     * The same instance is given to the adapter at construction, and the code refreshes it with
     * clear/addAll, swap, add and remove followed by a notify call rather than assigning a new
     * list.
     */
    private List<ClassificationManagementBean> classificationManagementBeanAllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title type is already set while the base activity's
        // own onCreate runs; keep this order when moving code.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_mananger);
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false,"分类管理", R.color.merchant_main_title);
        //设置标题的右侧菜单显示文字
        onlyTvRight("添加", com.just.agentweb.R.color.white);
        // The divider takes its direction from this manager's orientation, which is vertical by
        // default.
        mTeamsLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration deividerTeams = new MyDividerItemDecoration(this, mTeamsLayoutManager.getOrientation(), true);
        deividerTeams.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        recyclerviewTeams.addItemDecoration(deividerTeams);
        recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);
        setNavBarColor(getWindow());
        //默认右侧菜单回调接口的方法
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before inserting, names typed into rows that currently have a view are written
                // into their beans and each such bean gets its position as sort, so those edits
                // survive the full rebind that notifyDataSetChanged causes below.
                for (int i = 0; i < classificationManagementBeanAllList.size(); i++) {
                    View childView = mTeamsLayoutManager.findViewByPosition(i);

                    if (childView != null) {
                        if (childView != null) {
                            EditText tvcaiType = childView.findViewById(R.id.tv_cai_name);
                            if(tvcaiType != null){
                                ClassificationManagementBean classificationManagementBean = classificationManagementBeanAllList.get(i);
                                String categoryName = classificationManagementBean.getCategoryName();
                                String categoryNameTv = tvcaiType.getText().toString().trim();
                                // Both branches store the trimmed text whenever it is non-empty;
                                // an empty field leaves the stored name as it was. Example: stored
                                // "Soup", field "  " trims to "", so the name stays "Soup".
                                if(!StringUtils.isEmpty(categoryNameTv) && !StringUtils.isEmpty(categoryName) && !categoryNameTv.equals(categoryName)){
                                    classificationManagementBean.setCategoryName(categoryNameTv);
                                }else if(!StringUtils.isEmpty(categoryNameTv)){
                                    classificationManagementBean.setCategoryName(categoryNameTv);
                                }
                                // Only rows with a view get a new sort here; rows without one keep
                                // their previous sort until confirm renumbers everything.
                                classificationManagementBean.setSort(i);
                                classificationManagementBeanAllList.set(i,classificationManagementBean);
                            }
                        }
                    }
                }
                // A new row has an empty name and id, type 0 (loaded rows get type 1) and sort 0.
                // The empty id makes the delete menu remove it locally without calling the server.
                ClassificationManagementBean classificationManagementBean = new ClassificationManagementBean();
                classificationManagementBean.setCategoryName("");
                classificationManagementBean.setType(0);
                classificationManagementBean.setCategoryId("");
                classificationManagementBean.setSort(0);
                // Inserting at index 0 shifts every existing row down by one, so the sort values
                // just written hold the old positions until confirm sets them again.
                classificationManagementBeanAllList.add(0,classificationManagementBean);
                classificationManagementRyAdapter.notifyDataSetChanged();

            }
        });
        //为Recycler View设置上右滑菜单监听
        recyclerviewTeams.setSwipeMenuCreator(swipeMenuCreator);
        recyclerviewTeams.dispatchSetSelected(true);
        //关闭条目侧滑
        recyclerviewTeams.setItemViewSwipeEnabled(false);
        //为Recycler View设置侧滑菜单单击事件
        recyclerviewTeams.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        // The activity is passed twice: as the context and as the ButtonInterface it implements.
        classificationManagementRyAdapter = new ClassificationManagementRyAdapter(this,this, classificationManagementBeanAllList);
        // The adapter is attached before the first load starts, so the load callback's
        // notifyDataSetChanged always has a bound adapter to refresh.
        recyclerviewTeams.setAdapter(classificationManagementRyAdapter);
        //加载分类管理数据
        getStoCategory("");
        //调用ItemTouchHelper的attachToRecyclerView方法建立联系
        itemTouchHelper.attachToRecyclerView(recyclerviewTeams);
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(this);
        ViewTreeObserver viewTreeObserver = recyclerviewTeams.getViewTreeObserver();
        // A one-shot layout listener: it removes itself on its first call, so its body runs after
        // the first layout pass only.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    View childView = mTeamsLayoutManager.findViewByPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recyclerviewTeams.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Back just finishes, so any unsaved reordering, renaming or added rows are dropped.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 加载分类管理数据
     */
    private void getStoCategory(String categoryName) {
        // Posts {storeId, categoryName} as a JSON body, tagged with its own URL. The response
        // parses into NetJavaApi3, whose message field holds the category list as JSON text. The
        // first load passes an empty categoryName.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", getStoreId());
        hashMap.put("categoryName", categoryName);
        String json = JSON.toJSONString(hashMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        String getStoCategory = UrlUtils.API_stoDish_getStoCategory;
        PostRequest<String> doPro = OkGo.<String>post(getStoCategory).tag(getStoCategory).upRequestBody(requestBody);
        doPro.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ClassificationManagerActivity.this, "加载中");
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(Response<String> getJSODATA) {
                WaitDialog.dismiss();
                // An empty body shows a dialog and stops; the wait dialog has already been
                // dismissed above, so it never stays on screen.
                boolean isEmpty = StringUtils.isEmpty(getJSODATA.body());
                if (isEmpty) {
                    MessageDialog.show(ClassificationManagerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                //调用官方的阿里JSON解析，请注意json字符串的拼接方式
                NetJavaApi3 netJavaApi3 = JSON.parseObject(getJSODATA.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // Only "OK" and "ERROR" are handled; any other status leaves the list and screen
                // unchanged without a message.
                if (status.equals("OK")) {
                    // An empty message or "[]" leaves the current rows as they are, so a store
                    // with no categories keeps showing whatever was already in the list.
                    if (!StringUtils.isEmpty(message) &&!message.equals("[]")) {
                        // The anonymous TypeReference subclass keeps the generic
                        // List<ClassificationManagementBean> type at runtime, so fastjson builds
                        // beans instead of plain JSON objects.
                        TypeReference<List<ClassificationManagementBean>> orderManagements = new TypeReference<List<ClassificationManagementBean>>() {};
                        List<ClassificationManagementBean> orderManagementsList = com.alibaba.fastjson.JSON.parseObject(message, orderManagements);
                        if(orderManagementsList!= null && orderManagementsList.size()>0){
                            // The list is cleared and refilled rather than replaced, so the
                            // instance the adapter was built with is the one that changes.
                            if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                classificationManagementBeanAllList.clear();
                            }
                            classificationManagementBeanAllList.addAll(orderManagementsList);
                            // Every loaded row is marked type 1, which sets it apart from rows
                            // added on this screen with type 0 when the list is saved.
                            for (int i = 0; i < classificationManagementBeanAllList.size(); i++) {
                                ClassificationManagementBean classificationManagementBean = classificationManagementBeanAllList.get(i);
                                classificationManagementBean.setType(1);
                                classificationManagementBeanAllList.set(i,classificationManagementBean);
                            }
                            classificationManagementRyAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (status.equals("ERROR")) {
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    // The server's error text is shown with a leading newline, or a fixed fallback
                    // text when the message is empty.
                    MessageDialog.show(ClassificationManagerActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any transport failure dismisses the wait dialog and shows a generic network
                // notice; the list is not touched.
                MessageDialog.show(ClassificationManagerActivity.this, "网络提示", "网络不佳");
            }
        });
    }

    /**
     * Pins a row by swapping it with row 0, so the old first row takes the pinned row's slot
     * instead of shifting down. Example: [A,B,C,D], topClick(2) gives [C,B,A,D].
     * notifyItemMoved(2, 0) animates C to the top, but it tells the adapter that A and B shifted;
     * the following range change rebinds rows 0 to 2 so the display matches the swapped data.
     */
    @Override
    public void topClick(int position) {
        //把置顶的数据源交换到第一个
        Collections.swap(classificationManagementBeanAllList, 0, position);
        //交换的方法
        classificationManagementRyAdapter.notifyItemMoved(position, 0);
        // Math.min(position, 0) is 0 for any valid position and the count is position + 1, so for
        // position 2 rows 0, 1 and 2 are rebound.
        classificationManagementRyAdapter.notifyItemRangeChanged(Math.min(position, 0), Math.abs(position - 0) + 1);

    }

    @Override
    public void startSort(BaseRecyclerViewHolder baseRecyclerViewHolder) {

        // Lets a row's sort handle start a drag at once, without the long-press that
        // ItemTouchHelper would otherwise need.
        itemTouchHelper.startDrag(baseRecyclerViewHolder);//控制拖动

    }

    /**
     * Built as a field initializer, before onCreate runs; the callback reads the list and adapter
     * fields only when it is invoked, after onCreate has set them, and it is attached to the
     * RecyclerView there.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean isItemViewSwipeEnabled() {
            // With this returning false, ItemTouchHelper never starts a swipe, so the LEFT swipe
            // flags below and onSwiped are not used while it stays false.
            return false;//需要侧滑删除就换为true
        }


        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // This screen uses a LinearLayoutManager, so only the else branch applies here: rows
            // can be dragged up and down.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                //grid的上下左右都可拖动
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //侧滑删除可关闭为0
                final int swipeFlags = ItemTouchHelper.LEFT;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                //linearLayout的上下拖动
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                //侧滑删除可关闭为0
                final int swipeFlags = ItemTouchHelper.LEFT;

                return makeMovementFlags(dragFlags, swipeFlags);

            }

        }


        @Override

        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //得到当拖拽的viewHolder的position
            int fromPosition = viewHolder.getAdapterPosition();
            //拿到当前拖拽到的item的position
            int toPosition = target.getAdapterPosition();
            // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so a long
            // drag is a chain of adjacent swaps. Example: dragging row 0 to row 2 runs swap(0,1)
            // and then swap(1,2). The sort field is not changed here; confirm sets it from the
            // final positions.
            Collections.swap(classificationManagementBeanAllList, fromPosition, toPosition);
            //交换的方法
            classificationManagementRyAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }


        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Would remove the row from the list only, with no server call; it is reached only if
            // swiping is turned on.
            int position = viewHolder.getAdapterPosition();
            classificationManagementBeanAllList.remove(position);
            classificationManagementRyAdapter.notifyItemRemoved(position);
        }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Colours a row grey while it is being dragged or swiped; clearView puts it back when
            // the gesture ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.GRAY);
            }
        }


        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // 0 is a fully transparent colour, so this removes the grey set in onSelectedChanged,
            // and the translation reset clears any leftover horizontal offset.
            viewHolder.itemView.setBackgroundColor(0);
            ViewCompat.setTranslationX(viewHolder.itemView, 0);
        }


    });
    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The same menu is built for every viewType: one delete button on the right, 70dp wide
            // and as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(ClassificationManagerActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setImage(R.mipmap.ic_action_delete)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the right menu gets an item, so only a swipe in that direction shows a
                // menu; the left menu stays empty.
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。

            }

        }
    };
    /**
     * Handles taps on the delete button. Rows with an id are deleted on the server first and
     * removed locally only after success; rows without one are removed at once.
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position：
            int mPosition = menuBridge.getAdapterPosition();
            // 删除item
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                //右侧的时候才做删除操作
                ClassificationManagementBean classificationManagementBean = classificationManagementBeanAllList.get(mPosition);
                // Rows added on this screen carry an empty id and take the local branch; loaded
                // rows take the server branch.
                String categoryId = classificationManagementBean.getCategoryId()+"";
                if(!StringUtils.isEmpty(categoryId)){
                    //调接口删除
                    deleteStoCategory(categoryId,mPosition);
                }else{
                    // The whole list is rebound, so all later rows take their new positions at
                    // once.
                    classificationManagementBeanAllList.remove(mPosition);
                    classificationManagementRyAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * 只针对标题样式里面的二的右侧菜单显示的监听事件
     */
    @Override
    public void rightMenu() {

    }

    /**
     * Left empty; nothing happens when the base activity calls it.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Left empty as well; saving is started from the confirm button in onClick instead.
     */
    @Override
    public void btnSave() {

    }
    /**
     * 删除菜品类型
     */
    private void deleteStoCategory(String categoryId,int mPosition) {
        // Posts {storeId, categoryId, sign}, where the sign is computed from the map after storeId
        // and categoryId are put in, so any new field must be added before the sign line.
        // mPosition is the index taken when the menu was tapped and is used unchanged once the
        // reply arrives.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", getStoreId());
        hashMap.put("categoryId", categoryId);
        //签名
        hashMap.put("sign", ApiSign.getSignObject(hashMap, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(hashMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);
        String api_stocategory_deleteStoCategory = UrlUtils.api_stocategory_deleteStoCategory;
        OkGo.<String>post(api_stocategory_deleteStoCategory).tag(api_stocategory_deleteStoCategory).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ClassificationManagerActivity.this, "加载中");
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(Response<String> getJSODATA) {
                WaitDialog.dismiss();
                // Empty-body check as in the load call: dialog shown, nothing removed.
                boolean isEmpty = StringUtils.isEmpty(getJSODATA.body().toString());
                if (isEmpty) {
                    MessageDialog.show(ClassificationManagerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                //调用官方的阿里JSON解析，请注意json字符串的拼接方式
                NetJavaApi3 netJavaApi3 = JSON.parseObject(getJSODATA.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // On "OK" only the local row is removed; the list is not reloaded from the server.
                if (status.equals("OK")) {
                    //刷新数据
                    TipDialog.show(ClassificationManagerActivity.this, "删除成功", 2);
                    // Removes by the stored index; if rows were added or moved while the request
                    // was running, that index may now hold a different row.
                    classificationManagementBeanAllList.remove(mPosition);
                    classificationManagementRyAdapter.notifyDataSetChanged();
                } else if (status.equals("ERROR")) {
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(ClassificationManagerActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a network error the row stays in the list, so the user can try the delete
                // again.
                MessageDialog.show(ClassificationManagerActivity.this, "网络提示", "网络不佳");
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled; any other view id falls through to the empty
        // default.
        switch (v.getId()) {
            case R.id.btn_personal_center_receiving_addr_confirm:
//            点击确定进行保存操作
                if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                    // Set when any row has a blank name. It blocks the whole save.
                    boolean isEditNullValue = false;
                //遍历数据调用保存数据
                for (int i = 0; i < classificationManagementBeanAllList.size(); i++) {

                    // As with the add button, only rows with a live view are read back. Every row
                    // gets its position as sort, and off-screen rows are checked by stored name.
                    View childView = mTeamsLayoutManager.findViewByPosition(i);
                    // Sort is written before the blank-name check, so a rejected save still leaves
                    // the new sort values in the beans.
                    classificationManagementBeanAllList.get(i).setSort(i);
                    if (childView == null && StringUtils.isBlank(classificationManagementBeanAllList.get(i).getCategoryName())) {
                        isEditNullValue = true;
                    }
                    if (childView != null) {
                        if (childView != null) {
                            EditText tvcaiType = childView.findViewById(R.id.tv_cai_name);
                            if(tvcaiType != null){
                                ClassificationManagementBean classificationManagementBean = classificationManagementBeanAllList.get(i);
                                String categoryName = classificationManagementBean.getCategoryName();
                                String categoryNameTv = tvcaiType.getText().toString().trim();
                                if(!StringUtils.isEmpty(categoryNameTv) && !StringUtils.isEmpty(categoryName) && !categoryNameTv.equals(categoryName)){
                                    classificationManagementBean.setCategoryName(categoryNameTv);
                                }else if(!StringUtils.isEmpty(categoryNameTv)){
                                    classificationManagementBean.setCategoryName(categoryNameTv);
                                }else if(StringUtils.isEmpty(categoryNameTv)){
                                    isEditNullValue = true;
                                }
                            }
                        }
                    }
                }
                // One blank name anywhere aborts the save with a warning toast, and nothing is
                // sent.
                if (isEditNullValue) {
                    Toasty.warning(this,"请把菜品类型名称填写完整！").show();
                    return;
                }
                // The whole list is sent, including rows whose names were only checked in their
                // beans because they had no view.
                saveStoCategory(classificationManagementBeanAllList);
            }
                break;
            default:
        }
    }
    /**
     * Turns each non-null bean into a map with categoryId, categoryName, type and sort, and posts
     * them together under storeId. type stays 0 for rows added here and 1 for loaded rows. Deleted
     * rows are not in the list, so they are not sent; deletion has its own call.
     */
    private void saveStoCategory(List<ClassificationManagementBean> classificationItems) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", getStoreId());
        List<Map<String, Object>> paramList = new ArrayList<>();
        if (classificationItems != null && classificationItems.size()  > 0) {
            Map<String, Object> classificationItem;
            for (int i = 0; i < classificationItems.size(); i++) {
                ClassificationManagementBean classificationManagementBean = classificationItems.get(i);
                if(classificationManagementBean != null){
                    classificationItem = new HashMap<>();
                    classificationItem.put("categoryId", classificationManagementBean.getCategoryId());
                    classificationItem.put("categoryName", classificationManagementBean.getCategoryName());
                    classificationItem.put("type", classificationManagementBean.getType());
                    classificationItem.put("sort", classificationManagementBean.getSort());
                    paramList.add(classificationItem);
                }

            }
        }
        // The item list is put in before the sign is computed, so the signature covers the items
        // as well as storeId.
        hashMap.put("categoryItems", paramList);
        //签名
        hashMap.put("sign", ApiSign.getSignObject(hashMap, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(hashMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);
        String api_stocategory_saveStoCategory = UrlUtils.api_stocategory_saveStoCategory;
        OkGo.<String>post(api_stocategory_saveStoCategory).tag(api_stocategory_saveStoCategory).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ClassificationManagerActivity.this, "加载中");
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(Response<String> getJSODATA) {
                WaitDialog.dismiss();
                // Same empty-body check as the other two calls; nothing is saved locally and the
                // screen stays open.
                boolean isEmpty = StringUtils.isEmpty(getJSODATA.body().toString());
                if (isEmpty) {
                    MessageDialog.show(ClassificationManagerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                //调用官方的阿里JSON解析，请注意json字符串的拼接方式
                NetJavaApi3 netJavaApi3 = JSON.parseObject(getJSODATA.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // On "OK" the success tip stays visible for 800 ms before the activity closes; on
                // "ERROR" the screen stays open so the user can edit and try again.
                if (status.equals("OK")) {
                    TipDialog.show(ClassificationManagerActivity.this, "保存成功", 2);
                    //延迟800毫秒返回退出
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Returns result code 10069 with no data Intent, so the caller can
                            // only tell that a save succeeded.
                            setResult(10069);
                            finish();
                        }
                    }, 800);
                } else if (status.equals("ERROR")) {
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(ClassificationManagerActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ClassificationManagerActivity.this, "网络提示", "网络不佳");
            }
        });
    }

}
