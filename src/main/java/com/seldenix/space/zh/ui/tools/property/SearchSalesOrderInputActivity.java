/*
 * A search-input screen that keeps keyword history in the SQLite table records, shows the newest
 * ten keywords as tags, and can hand the chosen keyword back to the screen that opened it.
 * onCreate reads the SEARCH_IS_RETURN extra, wires the listeners and loads the history. Pressing
 * Enter or tapping a tag runs gotoSearch. gotoSearch stores a new non-empty keyword, redraws the
 * tags and clears the input. When isReturnValue is 1 it then finishes with result code 10020. The
 * db field is shared by the write helpers, and each of them opens and closes it.
 */
package com.seldenix.space.zh.ui.tools.property;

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
import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class SearchSalesOrderInputActivity extends NormalActivity {
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    /**
     * Created in onCreate before the first queryData call, which depends on it; every database
     * method goes through it.
     */
    RecordSQLiteOpenHelper helper;
    /**
     * Reassigned by insertData, isHasRecord and deleteData on each call and closed again before
     * they return.
     */
    SQLiteDatabase db = null;

    /**
     * These three flags and sourceType are copied into every result bundle under the keys used in
     * gotoSearch.
     */
    boolean isExchange = false;
    boolean isGolden = false;
    boolean isGoldenSpecial = false;
    int searchType = 1;
    int sourceType = 1;
    /**
     * Taken from the SEARCH_IS_RETURN extra, and only the value 1 sends a result and closes the
     * screen; getInt yields -1 if that key holds no int.
     */
    int isReturnValue = 0;
    private ArrayList<String> historySearchDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sales_order_input);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.jd_title_color);
        // Binding has to come before initListener and queryData, because both use the bound views.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("SEARCH_IS_RETURN"))
            isReturnValue = bundle.getInt("SEARCH_IS_RETURN", -1);

        initListener();

        helper = new RecordSQLiteOpenHelper(this);
        queryData();

        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_DOWN keeps a single Enter press from searching twice (once
                // on down and once on up); returning false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            SearchSalesOrderInputActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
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

    }

    private void initListener() {

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Deletes every row, then re-reads the now empty table, so queryData hides the history
        // tags.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
                queryData();
            }
        });

        // Asks for confirmation first; OK deletes all rows and hides the history layout directly
        // instead of re-querying, and Cancel does nothing.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(SearchSalesOrderInputActivity.this, "", "\n是否删除所有的历史搜索?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteData();
                                idFlowlayoutHistory.setVisibility(View.GONE);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                ).setOkCanleTextColor();
            }
        });

        setNavBarColor(getWindow());
    }

    /**
     * Empty hooks required by NormalActivity; only backFinish does anything, and it closes the
     * screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }


    /**
     * 根据输入的名字，进行跳转
     */
    private void gotoSearch() {
        // Trimmed, so input of only spaces counts as empty and is never stored.
        String search_key = etSearch.getText().toString().trim();
        // An empty keyword stores nothing; in return mode the empty string is still sent back as
        // search_key.
        if (StringUtils.isEmpty(search_key)) {
            if (isReturnValue == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("search_key", search_key);
                bundle.putBoolean("SEARCH_isExchange", isExchange);
                bundle.putBoolean("SEARCH_isGolden", isGolden);
                bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
                bundle.putInt("sourceType", sourceType);
                intent.putExtras(bundle);
                // The caller receives code 10020 with search_key, the three SEARCH_ flags and
                // sourceType.
                setResult(10020, intent);
                finish();
            }
        } else {
            //如果数据库中已经存在这个关键字，则不保存
            if (!hasData(search_key)) {
                //保存到数据库中
                insertData(etSearch.getText().toString().trim());
                //查询数据并显示
                queryData();
            }
            // The field is cleared after the history update; outside return mode the screen stays
            // open with an empty input.
            etSearch.setText("");
            if (isReturnValue == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("search_key", search_key);
                bundle.putBoolean("SEARCH_isExchange", isExchange);
                bundle.putBoolean("SEARCH_isGolden", isGolden);
                bundle.putBoolean("SEARCH_isGoldenSpecial", isGoldenSpecial);
                bundle.putInt("sourceType", sourceType);
                intent.putExtras(bundle);
                setResult(10020, intent);
                finish();
            }
        }
    }

    /**
     * 向数据库插入一条数据
     *
     * @param record 输入的历史搜索关键字
     */
    private void insertData(String record) {
        // Inserts only when no row has exactly this name, so the same keyword never gets a second
        // row.
        if (!isHasRecord(record)) {
            db = helper.getWritableDatabase();
            db.execSQL("insert into records(name) values(?)", new Object[]{record});
            db.close();
        }
    }


    /**
     * 判断搜索记录中是否存在
     *
     * @param record 搜索信息
     * @return 存在返回true，不存在返回false
     */
    public boolean isHasRecord(String record) {
        // Reads every row and compares each name with equals, so matching is exact and
        // case-sensitive, and the loop runs to the end even after a hit.
        db = helper.getWritableDatabase();
        Cursor cursor = db.query("records", null, null, null, null, null, null);
        boolean result = false;
        while (cursor.moveToNext()) {
            if (record.equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                result = true;
            }
        }
        db.close();
        cursor.close();
        return result;
    }


    /**
     * 查询数据库中是否有这个数据
     *
     * @param tempName 搜索信息
     * @return 存在返回true，不存在返回false
     */
    private boolean hasData(String tempName) {
        //从Sqlite中查询数据
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        // True when at least one row has exactly this name.
        return cursor.moveToNext();
    }


    /**
     * 查询数据并显示
     */
    private void queryData() {
        // Emptied first so that every call rebuilds the tags from the current table contents.
        historySearchDataList.clear();
        // Ordering by id descending shows the most recently inserted keyword first; for example,
        // with 12 stored rows only the ids from 12 down to 3 appear.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records  order by id desc limit 10", null);//取最近的10条搜索记录
        if (cursor != null && cursor.getColumnCount() > 0) {
            while (cursor.moveToNext()) {
                // Index 1 is name, because index 0 is id aliased as _id; null or empty names are
                // skipped.
                String name = cursor.getString(1);
                if (!StringUtils.isEmpty(name)) {
                    historySearchDataList.add(name);
                }
            }
        } else {
            historySearchDataList.clear();
        }
        String[] arrayDatas = new String[historySearchDataList.size()];
        arrayDatas = historySearchDataList.toArray(arrayDatas);
        // With no usable names, the history layout is hidden instead of showing an empty adapter.
        if (arrayDatas.length > 0) {
            final String[] finalArrayDatas = arrayDatas;
            // Limits selection to one tag, so the position set in the listener below holds the
            // tapped tag.
            idFlowlayoutHistory.setMaxSelectCount(1);
            TagAdapter tagAdapter = new TagAdapter<String>(finalArrayDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).
                            inflate(R.layout.item_tv_tag, idFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            idFlowlayoutHistory.setAdapter(tagAdapter);
            // A tapped tag goes through the same path as typed input: its text is put in the field
            // and gotoSearch runs. Tapping the third tag gives position 2 and finalArrayDatas[2].
            idFlowlayoutHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    int postion = 0;
                    for (Integer in : selectPosSet) {
                        postion = in;
                    }
                    etSearch.setText(finalArrayDatas[postion]);
                    gotoSearch();
                }
            });
            idFlowlayoutHistory.setVisibility(View.VISIBLE);
            // Makes the layout redraw its tags from the adapter just installed.
            tagAdapter.notifyDataChanged();
        } else {
            idFlowlayoutHistory.setVisibility(View.GONE);
        }
    }


    /**
     * 清空搜索历史记录
     */
    private void deleteData() {
        // Removes every history row; callers decide whether to re-query or just hide the layout.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * 显示热门搜索标签
     */
    private void initHotSearch(List<String> dataList) {
        // Works like the history part of queryData but fills idFlowlayout from a given list; with
        // an empty list the layout is left unchanged.
        String[] arrayDatas = new String[dataList.size()];
        arrayDatas = dataList.toArray(arrayDatas);
        if (arrayDatas.length > 0) {
            final String[] finalArrayDatas = arrayDatas;
            idFlowlayout.setMaxSelectCount(1);
            TagAdapter tagAdapter = new TagAdapter<String>(finalArrayDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).
                            inflate(R.layout.item_tv_tag, idFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            idFlowlayout.setAdapter(tagAdapter);
            idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    int postion = 0;
                    for (Integer in : selectPosSet) {
                        postion = in;
                    }
                    etSearch.setText(finalArrayDatas[postion]);
                    gotoSearch();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; the event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
