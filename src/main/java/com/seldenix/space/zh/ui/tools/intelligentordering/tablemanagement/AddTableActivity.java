/*
 * Lets a store user add new tables, or rename, reorder and delete existing ones, depending on the
 * operateType extra (1 creates, 2 edits). Every row is an AddTableBean in one list, which is
 * handed to AddTableAdapter in initView. The adapter calls back through ButtonInterface to remove
 * a row, move focus, start a drag or recount checked rows. Before saving or removing a row, names
 * typed into on-screen rows are copied from their EditText into the beans. createTable then sends
 * all rows to the create or edit endpoint, and deleteTable sends the checked table ids; both sign
 * the request map before posting it as JSON.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.tablemanager.AddTableAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.tablemanager.AddTableBean;
import com.seldenix.space.zh.bean.intelligentordering.tablemanager.TableManagerBean;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Refresh is switched off in initView, so OnRefreshListener is implemented only as a no-op. The
 * ButtonInterface methods are how the adapter reaches back into this screen.
 */
public class AddTableActivity extends NormalActivity implements OnRefreshListener, AddTableAdapter.ButtonInterface {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.btn_add_table)
    Button btnAddTable;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.btn_check_all)
    Button btnCheckAll;
    @BindView(R.id.btn_delete_table)
    Button btnDeleteTable;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.rl_check_all)
    RelativeLayout rlCheckAll;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Built in initView and null until then, so anything in onCreate that touches the adapter has
     * to run after initView.
     */
    private AddTableAdapter addTableAdapter = null;
    /**
     * Every row on screen, one AddTableBean per table. Edit mode fills it from the tableList
     * extra; create mode seeds it with one blank row. Save, delete and the check-all logic all
     * read this list, and the adapter receives it at construction.
     */
    private List<AddTableBean> mCheckOrdersBeanAllList = new ArrayList<>();
    /**
     * Read from the operateType extra and left at 1 when the extra is absent. Any value other than
     * 1 or 2 sets up neither mode's title bar.
     */
    private int operateType = 1;//1创建，2编辑
    /**
     * Number of tables that already exist, from the tableSize extra, and 0 without it. In create
     * mode it is added to each new row's sort so the new rows come after the existing ones.
     */
    private int tableSize = 0;

    /**
     * Created only in edit mode; startSort depends on it.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Kept in a field because save and delete look up row views through it. findViewByPosition
     * returns null for rows that are not laid out on screen.
     */
    LinearLayoutManager mLayoutManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_table);
        ButterKnife.bind(this);
        // Extras may be missing, so each key is checked before reading; a missing key keeps the
        // field's default.
        Bundle bundle = getIntent().getExtras();
        if ((bundle != null) && bundle.containsKey("operateType")) {
            operateType = bundle.getInt("operateType");
        }

        if ((bundle != null) && bundle.containsKey("tableSize")) {
            tableSize = bundle.getInt("tableSize", 0);
        }

        setNavBarColor(getWindow());

        // Must run before the edit-mode block below. That block calls notifyDataSetChanged on the
        // adapter and passes the adapter to the drag callback, and both need the adapter built
        // here.
        initView();

        if (operateType == 2) {//编辑
            if ((bundle != null) && bundle.containsKey("tableList")) {
                ArrayList<TableManagerBean> tableList = bundle.getParcelableArrayList("tableList");
                if ((tableList != null) && (tableList.size() > 0)){
                    for (int i = 0; i < tableList.size(); i++) {
                        TableManagerBean tableManagerBean = tableList.get(i);
                        if (tableManagerBean != null) {
                            AddTableBean addTableBean = new AddTableBean();
                            addTableBean.setTableName(tableManagerBean.getTableName());
                            // Sort is the index in the incoming list, so skipped null entries
                            // leave gaps: [A, null, B] gives A sort 0 and B sort 2.
                            addTableBean.setSort(i);
                            // Stored as a String so it can be joined into, and matched against,
                            // the comma-separated id string used for deletion.
                            addTableBean.setTableId(tableManagerBean.getTableId()+"");
                            mCheckOrdersBeanAllList.add(addTableBean);
                        }
                    }

                    if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size()>0)) {
                        addTableAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (operateType == 1) {//创建
            // Create mode: the title bar's right text "保存" is the save action, and the check-all
            // row and delete button stay hidden.
            showIvMenuHasBack(true, false, "添加桌位", R.color.merchant_main_title);
            onlyTvRight("保存", com.just.agentweb.R.color.white);
            rlCheckAll.setVisibility(View.GONE);
            btnDeleteTable.setVisibility(View.GONE);
        } else if (operateType == 2) {//编辑
            showIvMenuHasBack(true, false, "修改桌位", R.color.merchant_main_title);
            // Edit mode: the bottom add button turns into the save button; its click handler in
            // initView branches on operateType. The title's right text "删除" toggles multi-select
            // delete mode.
            btnAddTable.setVisibility(View.VISIBLE);
            btnAddTable.setText("保存");
            onlyTvRight("删除", com.just.agentweb.R.color.white);
            // 创建拖拽类和ItemTouchHelper
            MyItemTouchHelperCallback itemTouchHelperCallback = new MyItemTouchHelperCallback(addTableAdapter);
            // The drag callback wraps the adapter so rows can be reordered. In edit mode
            // createTable sends each row's index as its sort.
            itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
            // 绑定ItemTouchHelper和RecyclerView
            itemTouchHelper.attachToRecyclerView(swipeTarget);
            rlCheckAll.setVisibility(View.GONE);
            btnDeleteTable.setVisibility(View.GONE);
        }

        //加入App管理器中
        AppManager.getAppManager().addActivity(this);

        // A blank row lets the user type the first table name straight away; btnAddTable appends
        // more rows.
        if (operateType == 1) {
            AddTableBean addTableBean = new AddTableBean();
            mCheckOrdersBeanAllList.add(addTableBean);
        }

        // Saves in create mode and toggles delete mode in edit mode. The toggle's state is the
        // button's own label, so changing either label text here breaks it.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateType == 1) {//保存
                    if (mCheckOrdersBeanAllList.size() == 0) {
                        Toasty.normal(AddTableActivity.this, "请添加桌位信息！").show();
                    } else {
                        if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
                            boolean haveName = true;
                            // Copies what is typed in each on-screen row into its bean. An empty
                            // stored name is replaced by the trimmed text, or by "" if nothing is
                            // typed. A stored name is only overwritten by non-empty text. Rows off
                            // screen keep their stored name. Example: stored "A" with field "  "
                            // stays "A"; stored "" with field " B2 " becomes "B2".
                            for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                                AddTableBean addTableBean = mCheckOrdersBeanAllList.get(i);
                                if (addTableBean != null) {
                                    String tableName = addTableBean.getTableName();
                                    if (StringUtils.isEmpty(tableName)) {
                                        View viewByPosition = mLayoutManager.findViewByPosition(i);
                                        if (viewByPosition != null) {
                                            EditText editText = viewByPosition.findViewById(R.id.et_table_name);
                                            String tableName_1 = editText.getText().toString().trim();
                                            if (!StringUtils.isEmpty(tableName_1)) {
                                                addTableBean.setTableName(tableName_1);
                                            } else {
                                                addTableBean.setTableName("");
                                            }
                                            mCheckOrdersBeanAllList.set(i, addTableBean);
                                        }
                                    } else {
                                        View viewByPosition = mLayoutManager.findViewByPosition(i);
                                        if (viewByPosition != null) {
                                            EditText editText = viewByPosition.findViewById(R.id.et_table_name);
                                            if (editText != null) {
                                                String tableName_1 = editText.getText().toString().trim();
                                                if (!StringUtils.isEmpty(tableName_1)) {
                                                    addTableBean.setTableName(tableName_1);
                                                }
                                                mCheckOrdersBeanAllList.set(i, addTableBean);
                                            }
                                        }
                                    }
                                }
                            }

                            // haveName is decided here, over all rows, once the loop above has pulled
                            // the typed names in.
                            for (AddTableBean checkBean : mCheckOrdersBeanAllList) {
                                if ((checkBean != null) && StringUtils.isEmpty(checkBean.getTableName())) {
                                    haveName = false;
                                }
                            }

                            // One empty name anywhere blocks the whole save. This includes a row
                            // off screen whose typed name was never stored.
                            if (haveName) {//创建桌位
                                createTable();
                            } else {
                                Toasty.warning(AddTableActivity.this, "请输入桌位编号!").show();
                            }
                        }
                    }
                } else if (operateType == 2) {//编辑
                    // Entering delete mode puts the adapter into its edit state. The save button
                    // goes INVISIBLE rather than GONE, so it keeps its layout space while the
                    // check-all row and delete button appear.
                    if (getBtnTitleSave2().getText().toString().equals("删除")) {//开始编辑
                        getBtnTitleSave2().setText("完成");
                        addTableAdapter.setEdit(true);
                        addTableAdapter.notifyDataSetChanged();
                        btnAddTable.setVisibility(View.INVISIBLE);
                        rlCheckAll.setVisibility(View.VISIBLE);
                        btnDeleteTable.setVisibility(View.VISIBLE);
                    } else if (getBtnTitleSave2().getText().toString().equals("完成")) {//编辑完成
                        getBtnTitleSave2().setText("删除");
                        addTableAdapter.setEdit(false);
                        addTableAdapter.notifyDataSetChanged();
                        btnAddTable.setVisibility(View.VISIBLE);
                        rlCheckAll.setVisibility(View.GONE);
                        btnDeleteTable.setVisibility(View.GONE);
                        // Only the header checkbox is cleared here; the check flags on the beans
                        // are left as they were.
                        cbCheckAll.setChecked(false);
                    }
                }
            }
        });

        //删除桌位信息
        btnDeleteTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder tableIdTemp = new StringBuilder();
                List<AddTableBean> checkAdminList = new ArrayList<>();
                if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
                    // First pass keeps only the checked beans.
                    for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                        AddTableBean addTableBean = mCheckOrdersBeanAllList.get(i);
                        if ((addTableBean != null) && addTableBean.isCheck()) {
                            checkAdminList.add(addTableBean);
                        }
                    }
                }


                if (checkAdminList.size() > 0) {
                    // Joins the ids with commas, with no comma before the first: ids 3, 7 and 9
                    // give "3,7,9". deleteTable splits on the same comma.
                    for (int i = 0; i < checkAdminList.size(); i++) {
                        AddTableBean addTableBean = checkAdminList.get(i);
                        if ((addTableBean != null) && addTableBean.isCheck()) {
                            if (i == 0) {
                                tableIdTemp.append(addTableBean.getTableId());
                            } else {
                                tableIdTemp.append("," + addTableBean.getTableId());
                            }
                        }
                    }
                }

                // An empty string means nothing was checked, so no request is made and a toast
                // asks for a selection.
                if (!StringUtils.isEmpty(tableIdTemp.toString())) {
                    SelectDialog.show(AddTableActivity.this, "", "\n是否删除所选择的桌位？", "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Calls the String overload, which asks the server to delete. The int
                            // overload only drops a row from the local list.
                            deleteTable(tableIdTemp.toString());
                        }
                    });
                } else {
                    Toasty.normal(AddTableActivity.this, "请选则要删除的桌位!").show();
                }
            }
        });

    }

    private void initView() {
        // The layout manager's orientation is also passed to the divider so the divider lines
        // match the list direction.
        mLayoutManager = new LinearLayoutManager(AddTableActivity.this);
        MyDividerItemDecoration mDivider2 = new MyDividerItemDecoration(AddTableActivity.this, mLayoutManager.getOrientation(), true);
        mDivider2.setDrawable(ContextCompat.getDrawable(AddTableActivity.this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(mDivider2);
        swipeTarget.setLayoutManager(mLayoutManager);
        // Receives this activity as its ButtonInterface and the mode, so the adapter can call back
        // into the methods below.
        addTableAdapter = new AddTableAdapter(AddTableActivity.this, mCheckOrdersBeanAllList, this, operateType);
        swipeTarget.setAdapter(addTableAdapter);

        //设置SwipeRefreshLayout
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh is turned off; the listener is registered, but onRefresh does nothing.
        swipeToLoadLayout.setRefreshEnabled(false);

        //添加按钮
        btnAddTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create mode: each click appends one blank row for another table.
                if (operateType == 1) {
                    AddTableBean addTableBean = new AddTableBean();
                    mCheckOrdersBeanAllList.add(addTableBean);
                    addTableAdapter.notifyDataSetChanged();
                } else if (operateType == 2) {
                    if (mCheckOrdersBeanAllList.size() == 0) {
                        Toasty.normal(AddTableActivity.this, "请添加桌位信息！").show();
                    } else {
                        if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
                            boolean haveName = true;
                            for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                                AddTableBean addTableBean = mCheckOrdersBeanAllList.get(i);
                                if (addTableBean != null) {
                                    String tableName = addTableBean.getTableName();
                                    if (StringUtils.isEmpty(tableName)) {
                                        View viewByPosition = mLayoutManager.findViewByPosition(i);
                                        if (viewByPosition != null) {
                                            EditText editText = viewByPosition.findViewById(R.id.et_table_name);
                                            String tableName_1 = editText.getText().toString().trim();
                                            if (!StringUtils.isEmpty(tableName_1)) {
                                                addTableBean.setTableName(tableName_1);
                                                haveName = true;
                                            } else {
                                                addTableBean.setTableName("");
                                                haveName = false;
                                            }
                                            mCheckOrdersBeanAllList.set(i, addTableBean);
                                        }
                                    } else {
                                        View viewByPosition = mLayoutManager.findViewByPosition(i);
                                        if (viewByPosition != null) {
                                            EditText editText = viewByPosition.findViewById(R.id.et_table_name);
                                            if (editText != null) {
                                                String tableName_1 = editText.getText().toString().trim();
                                                if (!StringUtils.isEmpty(tableName_1)) {
                                                    addTableBean.setTableName(tableName_1);
                                                    haveName = true;
                                                }
                                                mCheckOrdersBeanAllList.set(i, addTableBean);
                                            }
                                        }
                                    }
                                }
                            }

                            if (haveName) {//创建桌位
                                createTable();
                            } else {
                                Toasty.warning(AddTableActivity.this, "请输入桌位编号!").show();
                            }
                        }
                    }
                }
            }
        });

        ViewTreeObserver viewTreeObserver = swipeTarget.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    mLayoutManager.findViewByPosition(0);
                } catch (Exception e) {
                }

                // Unregisters itself after the first layout pass, so this callback runs once.
                swipeTarget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        btnCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button drives the checkbox: the new state is the opposite of the box's
                // current state, and that state is copied to every bean.
                boolean checked = cbCheckAll.isChecked();
                if (checked) {
                    cbCheckAll.setChecked(false);
                    if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
                        for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                            AddTableBean addTableBean = mCheckOrdersBeanAllList.get(i);
                            addTableBean.setCheck(false);
                            mCheckOrdersBeanAllList.set(i, addTableBean);
                        }
                    }
                } else {
                    cbCheckAll.setChecked(true);
                    if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
                        for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                            AddTableBean addTableBean = mCheckOrdersBeanAllList.get(i);
                            addTableBean.setCheck(true);
                            mCheckOrdersBeanAllList.set(i, addTableBean);
                        }
                    }
                }
                // Redraws the rows so each one shows its new check state.
                addTableAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void backFinish() {
        // Closes the screen through AppManager, which has held this activity since onCreate added
        // it.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 点击返回键时，返回键销毁当前Activity界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key removes the activity through AppManager; every key, back included, is still
        // passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //销毁当前Activity
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void deleteTable(int position) {//删除桌台
        // Typed names are copied into the beans first, by the same rules as saving, so they are
        // held in the list before the row is removed and the rows are redrawn.
        if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
            for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                AddTableBean addTableBean = mCheckOrdersBeanAllList.get(i);
                if (addTableBean != null) {
                    String tableName = addTableBean.getTableName();
                    if (StringUtils.isEmpty(tableName)) {
                        View viewByPosition = mLayoutManager.findViewByPosition(i);
                        if (viewByPosition != null) {
                            EditText editText = viewByPosition.findViewById(R.id.et_table_name);
                            String tableName_1 = editText.getText().toString().trim();
                            if (!StringUtils.isEmpty(tableName_1)) {
                                addTableBean.setTableName(tableName_1);
                            } else {
                                addTableBean.setTableName("");
                            }
                            mCheckOrdersBeanAllList.set(i, addTableBean);
                        }
                    } else {
                        View viewByPosition = mLayoutManager.findViewByPosition(i);
                        if (viewByPosition != null) {
                            EditText editText = viewByPosition.findViewById(R.id.et_table_name);
                            if (editText != null) {
                                String tableName_1 = editText.getText().toString().trim();
                                if (!StringUtils.isEmpty(tableName_1)) {
                                    addTableBean.setTableName(tableName_1);
                                }
                                mCheckOrdersBeanAllList.set(i, addTableBean);
                            }
                        }
                    }
                }
            }
        }

        if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
            // position must be a valid index, or List.remove throws IndexOutOfBoundsException.
            // Only the local row is dropped; no server request is made.
            mCheckOrdersBeanAllList.remove(position);
            addTableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void switchingFocus(int position) {
        // The row at position must be on screen. findViewByPosition returns null for rows that are
        // not laid out, and that null is dereferenced on the next line.
        View viewByPosition = mLayoutManager.findViewByPosition(position);
        EditText editText = viewByPosition.findViewById(R.id.et_focus);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void startSort(AddTableAdapter.AccountDetailViewHolder accountDetailViewHolder) {
        // itemTouchHelper is built only in edit mode, so a drag can start only there.
        itemTouchHelper.startDrag(accountDetailViewHolder);
    }

    @Override
    public void startTotal() {
        // Ticks the header box only when every row is checked: 3 of 3 checked ticks it, 2 of 3
        // clears it. An empty list leaves the box unchanged.
        if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
            int size = mCheckOrdersBeanAllList.size();
            int num = 0;
            for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                AddTableBean addTableBean = mCheckOrdersBeanAllList.get(i);
                if ((addTableBean != null) && addTableBean.isCheck()) {
                    num = num + 1;
                }
            }

            if (size == num) {
                cbCheckAll.setChecked(true);
            } else {
                cbCheckAll.setChecked(false);
            }
        }
    }

    /**
     * 创建桌位
     */
    private void createTable() {
        Map<String, Object> map = new HashMap<>();
        // Common parameters, stamped with the current system time, go in first. storeId and
        // tableItems are added before signing.
        Map<String, String> parameterData = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        map.putAll(parameterData);
        map.put("storeId", getStoreId());

        String url = "";
        List<Map> addTableBeanList = new ArrayList<>();
        // One map per row, in list order. Create mode sends the name and a sort offset by
        // tableSize: a bean sort of 2 with tableSize 5 sends 7. Edit mode sends the name, the
        // tableId and the row's current index as sort, so a drag reorder is saved as new
        // positions. The URL is chosen inside this loop, so it stays "" if the list is empty.
        for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
            Map<String, Object> addTableBeanListItem = new HashMap<>();
            addTableBeanListItem.put("tableName", mCheckOrdersBeanAllList.get(i).getTableName());
            if (operateType == 1) {
                addTableBeanListItem.put("sort", mCheckOrdersBeanAllList.get(i).getSort() + tableSize);
                url = UrlUtils.api_stoTable_createStoTable;
            } else if (operateType == 2) {
                addTableBeanListItem.put("tableId", mCheckOrdersBeanAllList.get(i).getTableId());
                addTableBeanListItem.put("sort", i);
                url = UrlUtils.api_stoTable_editStoTable;
            }

            addTableBeanList.add(addTableBeanListItem);
        }

        map.put("tableItems", addTableBeanList);
        // The sign is computed over the map before "sign" itself is put in. Every field must be
        // added above this call, or it is sent without being covered by the sign.
        String signObject = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");
        map.put("sign", signObject);

        // The same map, sign included, is serialized as the JSON request body.
        String js = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), js);

        PostRequest<String> stringPostRequest = OkGo.<String>post(url)
                .paramsObject(map);
        // onStart shows the wait dialog; onSuccess and onError both dismiss it.
        stringPostRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJava = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJava.getStatus();
                // Status "OK" means success. Any other status shows the server's message in a
                // warning toast, and the screen stays open.
                if (status.equals("OK")) {
                    if (operateType == 1) {
                        TipDialog.show(AddTableActivity.this, "创建桌位成功!", 2);
                        // Waits 800 ms so the tip can be seen, then sets a result code that tells
                        // the caller whether a create (10067) or an edit (10065) finished, and
                        // closes the screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(10067);
                                AppManager.getAppManager().finishActivity(AddTableActivity.this);
                            }
                        }, 800);
                    } else if (operateType == 2) {
                        TipDialog.show(AddTableActivity.this, "修改桌位成功!", 2);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(10065);
                                AppManager.getAppManager().finishActivity(AddTableActivity.this);
                            }
                        }, 800);
                    }
                } else {
                    Toasty.warning(AddTableActivity.this, "" + netJava.getMessage()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Network failure keeps the screen and the typed rows as they are, so the user can
                // retry saving.
                MessageDialog.show(AddTableActivity.this, "", "\n网络不佳!");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddTableActivity.this, "加载中");
            }
        });
    }

    /**
     * 删除桌位
     */
    private void deleteTable(final String tableIds) {
        Map<String, Object> map = new HashMap<>();
        Map<String, String> parameterData = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        map.putAll(parameterData);

        map.put("storeId", getStoreId());
        // tableIds is the comma-joined string built by the delete button, for example "3,7,9" or a
        // single "3".
        map.put("tableIds", tableIds);

        String url = UrlUtils.api_stoTable_deleteStoTable;

        // Signed the same way as createTable: the sign is computed after every field is in the map
        // and before "sign" is added.
        String signObject = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");
        map.put("sign", signObject);

        String js = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), js);

        PostRequest<String> stringPostRequest = OkGo.<String>post(url)
                .paramsObject(map);
        stringPostRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJava = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJava.getStatus();
                if (status.equals("OK")) {
                    TipDialog.show(AddTableActivity.this, "桌位删除成功!", 2);

                    // On success the deleted rows are also dropped from the local list, so the
                    // screen matches the server without reloading.
                    if ((mCheckOrdersBeanAllList != null) && (mCheckOrdersBeanAllList.size() > 0)) {
                        // Several ids are split on the comma, and each one is matched against
                        // every row's tableId; a single id is compared directly.
                        if (tableIds.contains(",")) {
                            String[] addTableIdArr = tableIds.split("\\,");
                            for (int i = 0; i < addTableIdArr.length; i++) {
                                for (int j = 0; j < mCheckOrdersBeanAllList.size(); j++) {
                                    AddTableBean addTableBean = mCheckOrdersBeanAllList.get(j);
                                    if ((addTableBean != null) && addTableBean.getTableId().equals(addTableIdArr[i])) {
                                        mCheckOrdersBeanAllList.remove(j);
                                    }
                                }
                            }
                            addTableAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                                AddTableBean addTableBean = mCheckOrdersBeanAllList.get(i);
                                if ((addTableBean!= null) && addTableBean.getTableId().equals(tableIds)) {
                                    mCheckOrdersBeanAllList.remove(i);
                                }
                            }
                            addTableAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // Failure shows the server's message in a dialog, unlike createTable, which
                    // uses a toast.
                    MessageDialog.show(AddTableActivity.this, "", "\n" + netJava.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Network failure leaves the list and the check flags untouched, so the same
                // selection can be deleted again.
                MessageDialog.show(AddTableActivity.this, "", "\n网络不佳!");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddTableActivity.this, "加载中");
            }
        });
    }
}
