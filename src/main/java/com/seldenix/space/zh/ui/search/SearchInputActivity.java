/*
 * Shows a search box with up to ten recent queries, kept in an SQLite records table, and hands the
 * chosen query on. Launch extras set how the result is delivered and which values are forwarded
 * with it. Pressing Enter or tapping a history tag runs gotoSearch, which trims the input and
 * records a new non-empty query. It then either returns the query to the caller with result code
 * 10020 or starts ShopInManagerSearchActivity, and finishes. The clear controls delete every row,
 * and queryData rebuilds the tag list from the table.
 */
package com.seldenix.space.zh.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.seldenix.space.zh.db.RecordSQLiteOpenHelper;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInManagerSearchActivity;
import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索Activity
 */
public class SearchInputActivity extends NormalActivity {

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
     * Created in onCreate before the first queryData, so no query runs before it exists.
     */
    RecordSQLiteOpenHelper helper;
    /**
     * Shared by insertData, isHasRecord and deleteData; each of them reopens it and closes it
     * again before returning.
     */
    SQLiteDatabase db = null;
    /**
     * 是否兑换  true是
     */
    boolean isExchange = false;

    /**
     * 默认false  是否是金条类型的
     */
    boolean isGolden = false;
    /**
     * 是否金条类型的 特殊区分
     * 默认false
     */
    boolean isGoldenSpecial = false;
    /**
     * 搜索为1
     * 添加2
     */
    int searchType = 1;
    /**
     * 搜索来原1为功能 2为直接搜索
     */
    int sourceType=1;
    /**
     * 是否返回  0 否  1 是
     */
    int  isReturnValue=0;
    /**
     * Read from the launch extras and passed unchanged into whatever gotoSearch sends on;
     * auditState stays null when its extra is absent.
     */
    private int tabNo;
    private String auditState;
    private boolean isShopInType = false;
    /**
     * Holds at most the ten newest non-empty names from the last queryData, and is cleared and
     * refilled on each call.
     */
    private ArrayList<String> historySearchDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this,R.color.merchanism_main_title);
        // Must follow setContentView, since the bound views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Each extra is read only when its key is present, so an absent key leaves the field at
        // its declared default.
        if (bundle != null && bundle.containsKey("search_type")) {
            searchType = bundle.getInt("search_type", 1);
        }
        if (bundle != null && bundle.containsKey("SEARCH_IS_RETURN")) {
            isReturnValue = bundle.getInt("SEARCH_IS_RETURN", -1);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isExchange")) {
            isExchange = bundle.getBoolean("SEARCH_isExchange", false);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isGolden")) {
            isGolden = bundle.getBoolean("SEARCH_isGolden", false);
        }
        if (bundle != null && bundle.containsKey("SEARCH_isGoldenSpecial")) {
            isGoldenSpecial = bundle.getBoolean("SEARCH_isGoldenSpecial", false);
        }
        if (bundle != null && bundle.containsKey("sourceType")) {
            sourceType = bundle.getInt("sourceType", 0);
        }
        if (bundle != null && bundle.containsKey("isShopInType")) {
            isShopInType = bundle.getBoolean("isShopInType", false);
        }

        if (bundle != null && bundle.containsKey("tabNo")) {
            tabNo = bundle.getInt("tabNo", 0);
        }
        if (bundle != null && bundle.containsKey("auditState")) {
            auditState = bundle.getString("auditState", "");
        }

        // Only the hint text changes; the search flow below stays the same.
        if(isShopInType){
            etSearch.setHint("请输入要搜索的商户名/姓名/电话");
        }

        initListener();
        helper = new RecordSQLiteOpenHelper(this);
        // Runs after helper is created because it reads through it; it fills the history tags
        // shown when the screen first opens.
        queryData();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key down only, so one Enter press searches once and not again on key up;
                // returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //收起键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                    gotoSearch();
                }
                return false;
            }
        });

        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setNavBarColor(getWindow());
    }

    private void initListener() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search text view closes the screen without searching.
                finish();
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-querying after the delete finds no rows, which hides the history tags.
                deleteData();
                queryData();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; the cancel button does nothing beyond closing the
                // dialog.
                SelectDialog.show(SearchInputActivity.this, "",
                        "\n" + "是否删除所有的历史搜索?",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteData();
                                // Hides the tags directly instead of re-querying, with the same
                                // visible result as the clear button.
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

    /**
     * Trims the input and records a non-empty query in history. It then returns the query with
     * result code 10020 when isReturnValue is 1, or otherwise opens ShopInManagerSearchActivity
     * with it and the forwarded extras. Every path finishes this screen.
     */
    private void gotoSearch() {
        String content = etSearch.getText().toString().trim();
        // Blank input is not rejected: either route passes it on as an empty search_key.
        if (StringUtils.isEmpty(content)) {
            if (isReturnValue == 1) {
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putString("search_key", content);
                mBundle.putInt("sourceType", sourceType);
                mBundle.putInt("tabNo", tabNo);
                mBundle.putString("auditState", auditState);
                mIntent.putExtras(mBundle);
                setResult(10020, mIntent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putString("search_key", "");
                bundle.putInt("sourceType", sourceType);
                bundle.putInt("tabNo", tabNo);
                bundle.putString("auditState", auditState);
                gotoActivity(this, ShopInManagerSearchActivity.class, bundle);
                finish();
            }
        }else {
            // Example: typing " tea " gives content "tea". If no row is named exactly tea, it is
            // inserted and the tags are refreshed, so tea shows first as the newest id.
            if (!hasData(content)) {
                insertData(etSearch.getText().toString().trim());
                queryData();
            }
            etSearch.setText("");
            if (isReturnValue == 1) {
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putString("search_key", content);
                mBundle.putInt("sourceType", sourceType);
                mBundle.putInt("tabNo", tabNo);
                mBundle.putString("auditState", auditState);
                mIntent.putExtras(mBundle);
                setResult(10020, mIntent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putString("search_key", content);
                bundle.putInt("sourceType", sourceType);
                bundle.putInt("tabNo", tabNo);
                bundle.putString("auditState", auditState);
                gotoActivity(this, ShopInManagerSearchActivity.class, bundle);
                finish();
            }
        }
    }

    /**
     * 插入
     */
    private void insertData(String tempName) {
        // Checks again by scanning every row, so a name already present is not inserted a second
        // time even when a caller skips hasData.
        if (!isHasRecord(tempName)) {
            db = helper.getWritableDatabase();
            db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
            db.close();
        }
    }

    /**
     * Walks every row and compares names with equals, so the match is exact and case-sensitive;
     * str must be non-null, or equals throws.
     */
    public boolean isHasRecord(String str) {
        boolean flag = false;
        db = helper.getWritableDatabase();
        Cursor cursor = db.query("records", null, null, null, null, null, null);
        String tempName = "";
        while (cursor.moveToNext()) {
            tempName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (str.equals(tempName)) {
                flag = true;
            }
        }
        db.close();
        cursor.close();
        return flag;
    }

    /**
     * Leaves the exact-name match to SQLite and returns true as soon as one matching row exists.
     */
    private boolean hasData(String tempName) {
        //从Sqlite中查询是否有数据
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    /**
     * 查询
     */
    private void queryData() {
        // Sorted newest first by id and capped at ten rows; the select lists _id and then name, so
        // column 1 below is the name.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records  order by id desc limit 10", null);
        String name = "";
        historySearchDataList.clear();
        if (cursor != null && cursor.getColumnCount() > 0) {
            while (cursor.moveToNext()) {
                name = cursor.getString(1);
                // Empty names are skipped, so the list can hold fewer than ten entries.
                if (!StringUtils.isEmpty(name)) {
                    historySearchDataList.add(name);
                }
            }
        } else {
            historySearchDataList.clear();
        }

        String[] arrayDatas = new String[historySearchDataList.size()];
        arrayDatas = historySearchDataList.toArray(arrayDatas);
        // A separate final copy is needed because arrayDatas is reassigned and so cannot be
        // captured by the listener below.
        final String[] finalArrayDatas = arrayDatas;
        if (finalArrayDatas.length > 0) {
            // Limits selection to one tag, so the set passed to onSelected holds at most one
            // index.
            idFlowlayoutHistory.setMaxSelectCount(1);
            TagAdapter<String> mVisitedAdapter = new TagAdapter<String>(finalArrayDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) LayoutInflater.from(SearchInputActivity.this).inflate(R.layout.item_tv_tag, idFlowlayoutHistory, false);
                    textView.setText(s);
                    return textView;
                }
            };
            idFlowlayoutHistory.setAdapter(mVisitedAdapter);
            idFlowlayoutHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // If the set arrives empty, tempPos stays 0 and the newest entry is used.
                    int tempPos = 0;
                    for (Integer index : selectPosSet) {
                        tempPos = index;
                    }
                    String historyName = finalArrayDatas[tempPos];
                    etSearch.setText(historyName);
                    // The text is now non-empty and already stored, so gotoSearch skips the insert
                    // and sends it straight on.
                    gotoSearch();
                }
            });
            idFlowlayoutHistory.setVisibility(View.VISIBLE);
            mVisitedAdapter.notifyDataChanged();
        } else {
            // With no history, the tag area is hidden instead of showing an empty list.
            idFlowlayoutHistory.setVisibility(View.GONE);
        }

    }

    /**
     * 删除
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every history row; each caller decides whether to re-query or just hide the
        // tags.
        db.execSQL("delete from records");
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
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on back, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
