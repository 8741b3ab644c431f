/*
 * Keeps a history of search keywords in a local SQLite table and shows the five newest as tappable
 * tags, for searching the goods inventory. Pressing Enter in the search field or picking a tag
 * calls gotoSearch. gotoSearch stores a keyword not seen before, refreshes the tags through
 * queryData, and opens the result list with the keyword and the store id and check flag from the
 * launching extras. The clear button and the delete icon wipe the table. helper must exist before
 * any database call, and onCreate builds it before its first queryData.
 */
package com.seldenix.space.zh.ui.goodinventory;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.db.InventoryRecordSQLiteOpenHelper;
import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class SearchGoodsInventoryActivity extends NormalActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;

    /**
     * Shared by insertData, isHasRecord and deleteData, each of which opens and closes its own
     * connection through it; hasData and queryData use a local variable instead.
     */
    SQLiteDatabase db = null;
    InventoryRecordSQLiteOpenHelper helper;
    private ArrayList<String> historySearchDataList = new ArrayList<>();
    private String storeId;
    private boolean isOnlyCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_good_inventory);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.merchanism_main_title);
        ButterKnife.bind(this);

        // The launching intent must carry extras, since a null bundle makes the next line throw.
        Bundle bundle = getIntent().getExtras();
        storeId = bundle.getString("storeId");
        isOnlyCheck = bundle.getBoolean("isOnlyCheck");
        initListener();
        helper = new InventoryRecordSQLiteOpenHelper(this);
        queryData();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                //先判断事件类型是否为按下事件 再判断是否是回车键
                if ((keycode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchGoodsInventoryActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    gotoSearch();
                }
                // Returning false lets the EditText still handle the key itself after the search
                // starts.
                return false;
            }
        });

        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setNavBarColor(getWindow());
    }

    private void initListener() {
        // This view closes the screen; a search starts only from the Enter key or a history tag.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the wipe, queryData finds no rows and so hides the tag layout.
                deleteData();
                queryData();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {//清空历史记录
            @Override
            public void onClick(View v) {
                SelectDialog.show(SearchGoodsInventoryActivity.this, "", "\n是否删除所有的历史搜索?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData();
                        // Hides the tags directly without re-querying, so historySearchDataList
                        // keeps its old entries until the next queryData.
                        idFlowlayoutHistory.setVisibility(View.GONE);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });
    }


    private void gotoSearch() {
        // Trimmed, so whitespace-only input counts as empty and does nothing; "  rice " is stored
        // and sent as "rice".
        String keyWorkd = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyWorkd)) return;
        //判断之前是否搜索过此关键字
        if (!hasData(keyWorkd)) {
            // insertData checks again through isHasRecord, so a duplicate is refused even if this
            // check is bypassed.
            insertData(etSearch.getText().toString().trim());
            queryData();
        }
        // The field is cleared before the result screen opens, so returning shows an empty box.
        etSearch.setText("");
        Bundle bundle = new Bundle();
        bundle.putString("search_key", keyWorkd);
        bundle.putString("storeId", storeId);
        bundle.putBoolean("isOnlyCheck",isOnlyCheck);
        gotoActivity(SearchGoodsInventoryActivity.this, GoodInventorySearchListActivity.class, bundle);
    }

    /**
     * 插入数据
     */
    private void insertData(String tempName) {
        //先判断是否存在重复的搜索条件，避免历史搜索记录重复
        if (!isHasRecord(tempName)) {
            // Only reached when no row has this exact name.
            db = helper.getWritableDatabase();
            db.execSQL("insert into inventoryrecords(name) values(?)", new Object[]{tempName});
            db.close();
        }
    }

    /**
     * 通过遍历数据库是否含有相同名字记录，判断是否重复
     */
    public boolean isHasRecord(String name) {
        boolean isHasRecord = false;
        db = helper.getWritableDatabase();
        // Reads every row and compares names in Java; the flag stays true once any row matches,
        // and the cost grows with the table.
        Cursor cursor = db.query("inventoryrecords", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            //遍历游标中所有对象，查看是否有与搜索名字相同的对象
            String myName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (name.equals(myName)) {
                isHasRecord = true;
            }
        }
        db.close();
        cursor.close();
        return isHasRecord;
    }

    /**
     * 判断记录是否已经存在数据库中
     */
    private boolean hasData(String query) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // An exact match on name; the result is true when at least one row comes back.
        Cursor cursor = db.rawQuery("select id as _id,name from inventoryrecords where name =?", new String[]{query});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    /**
     * 数据库查询并初始化
     */
    private void queryData() {
        SQLiteDatabase db = helper.getReadableDatabase();
        //数据库执行 select操作,返回SQLiteCursor
        Cursor cursor = db.rawQuery("select id as _id,name from inventoryrecords  order by id desc limit 5", null);
        // 遍历结果
        historySearchDataList.clear();
        if (cursor != null && cursor.getColumnCount() > 0) {
            while (cursor.moveToNext()) {
                // Index 1 is name, because the query selects _id first.
                String name = cursor.getString(1);
                // Empty names are skipped, so fewer than five tags may show.
                if (StringUtils.isEmpty(name)) continue;
                historySearchDataList.add(name);
            }
        } else {
            historySearchDataList.clear();
        }

        String[] array = new String[historySearchDataList.size()];
        final String[] arrayDatas = historySearchDataList.toArray(array);
        if (arrayDatas.length > 0) {
            // One selection at a time, so the listener below sees at most one index.
            idFlowlayoutHistory.setMaxSelectCount(1);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(arrayDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.item_search_tv_tag, idFlowlayoutHistory, false);
                    tv.setText(o);
                    return tv;
                }
            };
            idFlowlayoutHistory.setAdapter(tagAdapter);
            idFlowlayoutHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The loop keeps the last index in the set; an empty set leaves 0, which picks
                    // the newest keyword.
                    int curItemIndex = 0;
                    for (int value : selectPosSet) {
                        curItemIndex = value;
                    }
                    etSearch.setText(arrayDatas[curItemIndex]);
                    // gotoSearch may insert and re-query, which rebuilds this adapter from fresh
                    // rows.
                    gotoSearch();
                }
            });
            idFlowlayoutHistory.setVisibility(View.VISIBLE);
            tagAdapter.notifyDataChanged();
        } else {
            idFlowlayoutHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 删除全部数据
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from inventoryrecords");
        db.close();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes the screen on back, then still passes the key to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
