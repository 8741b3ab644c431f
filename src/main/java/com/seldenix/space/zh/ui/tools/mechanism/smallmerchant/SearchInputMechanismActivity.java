/*
 * Offers a keyword box, keeps an SQLite history of the distinct keywords entered, and closes once
 * a search is started. Extras choose the search type and whether the keyword goes back to the
 * caller as a result or on to SearchsMechanismActivity. The enter key and the search view both
 * reach gotoSearch, and the clear button wipes the whole history. onCreate must bind views before
 * wiring listeners, and initData must create helper before any search writes to the database.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.db.RecordSQLiteOpenHelper;
import com.seldenix.space.zh3721.organization.R;

import org.apache.commons.lang3.StringUtils;

public class SearchInputMechanismActivity extends NormalActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * helper is built in initData; db only keeps the most recently opened writable handle, which
     * is closed again after each write.
     */
    RecordSQLiteOpenHelper helper;
    SQLiteDatabase db = null;


    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;

    /**
     * Default type passed on to the results screen when the caller sends no "search_type".
     */
    int searchType = 1;

    /**
     * Only the value 1 sends the keyword back as an activity result. If the caller did not send
     * "SEARCH_IS_RETURN" the value stays 0, so the results screen is opened.
     */
    int isReturnValue = 0;

    SimpleCursorAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.jd_title_color);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // initListener below uses them.
        ButterKnife.bind(this);

        Bundle bt = getIntent().getExtras();
        if (bt != null) {
            if (bt.containsKey("search_type")) {
                searchType = bt.getInt("search_type", 1);
            }
        }


        if (bt != null) {
            if (bt.containsKey("SEARCH_IS_RETURN")) {
                isReturnValue = bt.getInt("SEARCH_IS_RETURN", -1);
            }
        }
        initListener();
        initData();

        showSoftInputFromWindow(this, etSearch);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN runs one search per Enter press rather than one each
                // for the down and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchInputMechanismActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    gotoSearch();
                }
                // Returning false leaves the key event unconsumed, so normal handling continues.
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
                gotoSearch();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
            }
        });
    }


    private void gotoSearch() {
        // Example: input "  tea " trims to "tea". It is saved unless "tea" is already a history
        // row, the box is cleared, and then either result 10020 carries "tea" back or the results
        // screen opens with it.
        String key = etSearch.getText().toString().trim();
        // An empty keyword is still sent on, but never written to the history.
        if (StringUtils.isEmpty(key)) {
            if (isReturnValue == 1) {//返回关键字
                Intent data = new Intent();
                Bundle bt = new Bundle();
                bt.putString("search_key", key);
                data.putExtras(bt);
                //设置返回数据
                setResult(10020, data);
                //关闭Activity
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putString("search_key", "");
                gotoActivity(this, SearchsMechanismActivity.class, bundle);
                finish();
            }
        } else {
            // The exact-match check keeps the same keyword from being stored twice.
            if (!hasData(key)) {
                insertData(etSearch.getText().toString().trim());
            }
            // Clearing happens after key was read, so the saved value is unaffected.
            etSearch.setText("");

            if (isReturnValue == 1) {//返回关键字
                Intent data = new Intent();
                Bundle bt = new Bundle();
                bt.putString("search_key", key);
                data.putExtras(bt);
                //设置返回数据
                setResult(10020, data);
                //关闭Activity
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putString("search_key", key);
                // finish() removes this screen, so going back from the results skips the input
                // page.
                gotoActivity(this, SearchsMechanismActivity.class, bundle);
                finish();
            }
        }
    }

    protected void initData() {
        initSearch();
        helper = new RecordSQLiteOpenHelper(this);
    }

    private void initSearch() {

    }

    /**
     * Binding the value as a parameter stores it literally even if it contains quotes.
     */
    private void insertData(String tempname) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempname});
        db.close();
    }

    /**
     * True when at least one row has exactly this name. The id is aliased to _id, the column name
     * Android's cursor adapters need.
     */
    private boolean hasData(String tempname) {

        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempname});
        if (cursor.moveToNext()) {
            return true;
        }
        return false;
    }

    /**
     * Removes every history row, not just the ones on screen.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }


    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
    }


    /**
     * 左边按钮监听
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 右边按钮监听
     */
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
        // Finishes on back, then still passes the event to the superclass.
        if (keyCode==event.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);


    }
}
