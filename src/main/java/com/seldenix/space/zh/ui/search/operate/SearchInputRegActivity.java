/*
 * Runs the search input screen. The user enters a term by typing and pressing Enter, by tapping
 * the search text, or by tapping a tag. The term is then either returned to the caller as an
 * activity result or opened in SearcheRegResultActivity, and the screen closes either way. Past
 * terms are kept in the SQLite table records through RecordSQLiteOpenHelper, and queryData shows
 * the ten newest as tags. initRecommendData can fill hot-search tags and a product grid from a
 * network reply. ButterKnife.bind and creating helper must both happen before any method that
 * touches views or the database.
 */
package com.seldenix.space.zh.ui.search.operate;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.adapter.operate.AdvItemNewAdapter;
import com.seldenix.space.zh.adapter.operate.RecommendedForYouBean;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.db.RecordSQLiteOpenHelper;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * Passes itself as the product click listener when initRecommendData builds AdvItemNewAdapter.
 */
public class SearchInputRegActivity extends NormalActivity implements AdvItemNewAdapter.mClickProductListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;
    @BindView(R.id.gv_adv_data)
    GridViewForScrollView gvAdvData;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Each write method (insertData, isHasRecord, deleteData) reassigns db and closes it before
     * returning, so db holds no open connection between calls.
     */
    RecordSQLiteOpenHelper helper;
    SQLiteDatabase db = null;
    private ArrayList<String> historySearchDataList = new ArrayList<>();
    /**
     * A value of 1 makes gotoSearch return the term with setResult; any other value opens the
     * result screen. It stays 0 when the launching intent has no SEARCH_IS_RETURN extra.
     */
    private int isReturnValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input_reg);
        getToolbar().setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(SearchInputRegActivity.this, getResources().getColor(R.color.merchant_main_title));
        // Must run before initListener and queryData, which use the bound views.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("SEARCH_IS_RETURN")) {
                isReturnValue = bundle.getInt("SEARCH_IS_RETURN", -1);
            }
        }
        initListener();


        // Created before queryData, because queryData reads the history through it.
        helper = new RecordSQLiteOpenHelper(SearchInputRegActivity.this);
        queryData();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacts only to ACTION_DOWN, so one Enter press starts a single search even
                // though the up event arrives too. Returning false lets the EditText handle the
                // key as usual.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    gotoSearch();
                }
                return false;
            }
        });
        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initListener() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSearch();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the table and then re-queries; with no rows, queryData hides the history
                // layout.
                deleteData();
                queryData();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.kongzue.dialog.v2.SelectDialog.show(SearchInputRegActivity.this, "",
                        "\n是否删除所有的历史搜索?", "确定", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                // Hides the history layout directly rather than calling queryData,
                                // so historySearchDataList keeps its old entries until the next
                                // query.
                                deleteData();
                                idFlowlayoutHistory.setVisibility(View.GONE);
                            }
                        }, "取消", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {

                            }
                        });
            }
        });
    }

    /**
     * Trims the input, so "  shoes " becomes "shoes". An empty term is still forwarded as an empty
     * "searchText" but is never written to history. A non-empty term is first stored and the field
     * cleared. Both branches finish the activity.
     */
    private void gotoSearch() {
        final String searchStr = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(searchStr)) {
            if (isReturnValue == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("searchText", searchStr);
                intent.putExtras(bundle);
                setResult(10020, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("searchText", searchStr);
                gotoActivity(SearchInputRegActivity.this, SearcheRegResultActivity.class, bundle);
                finish();
            }
        } else {
            // Stores only a term that has no exact match in records, so this path adds no
            // duplicates. queryData then rebuilds the tags before the screen closes.
            if (!hasData(searchStr)) {
                //添加到数据库
                insertData(etSearch.getText().toString().trim());
                queryData();
            }
            etSearch.setText("");
            if (isReturnValue == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("searchText", searchStr);
                intent.putExtras(bundle);
                setResult(10020, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("searchText", searchStr);
                gotoActivity(SearchInputRegActivity.this, SearcheRegResultActivity.class, bundle);
                finish();
            }
        }

    }

    //===========插入数据库=============
    private void insertData(String tempName) {
        // isHasRecord repeats the existence check before writing, so a caller that skips hasData
        // still cannot store the same name twice.
        if (!isHasRecord(tempName)) {
            db = helper.getWritableDatabase();
            db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
            db.close();
        }
    }

    /**
     * Walks every row of records and compares each name with equals, so the match is exact and
     * case-sensitive. The scan continues after a hit, and the result is true if any row matched.
     */
    public boolean isHasRecord(String name) {
        boolean ret = false;
        db = helper.getWritableDatabase();
        Cursor cursor = db.query("records", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            if (name.equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                ret = true;
            }

        }
        db.close();
        cursor.close();
        return ret;
    }

    /**
     * 数据库中是否有该数据
     */
    private boolean hasData(String tempName) {
        // Returns true if at least one row has exactly this name.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    /**
     * 查询数据库
     */
    private void queryData() {
        //先清空列表
        historySearchDataList.clear();
        // Newest rows come first (highest id), and at most ten are read. Column index 1 is name,
        // because column 0 is the id aliased as _id.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records " + " order by id desc limit 10", null);
        if (cursor != null && cursor.getColumnCount() > 0) {
            while (cursor.moveToNext()) {
                //读取name字段中的文本
                String namne = cursor.getString(1);
                // Empty or null names are skipped, so fewer than ten tags can appear even when ten
                // rows exist.
                if (!StringUtils.isEmpty(namne)) {
                    historySearchDataList.add(namne);
                }
            }
        } else {
            historySearchDataList.clear();
        }
        String[] arrayDatas = historySearchDataList.toArray(new String[historySearchDataList.size()]);
        if (arrayDatas.length > 0) {
            idFlowlayoutHistory.setMaxSelectCount(1);
            // Builds a new adapter on every call from the snapshot array. Each tag is a TextView
            // inflated from item_tv_tag that shows one term.
            TagAdapter tagAdapter = new TagAdapter<String>(arrayDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView idTvTag = (TextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.item_tv_tag, idFlowlayout, false);
                    idTvTag.setText(s);
                    return idTvTag;
                }
            };
            idFlowlayoutHistory.setAdapter(tagAdapter);
            idFlowlayoutHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // With a maximum select count of 1 the set holds at most one position, and the
                    // loop keeps the last one. If the set is empty, index stays 0 and the first
                    // tag's term is searched.
                    int index = 0;
                    for (Integer value : selectPosSet) {
                        index = value;
                    }
                    // Uses arrayDatas from this call, so a tap always maps to the terms that were
                    // displayed when the adapter was built.
                    etSearch.setText(arrayDatas[index]);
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
     * 删除所有数据
     */
    private void deleteData() {
        // Removes every history row without conditions.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    @Override
    public void btnSave() {

    }

    /**
     * Mirrors the history tag setup on idFlowlayout. It has no branch for an empty list, which
     * leaves the hot-search layout unchanged, and its only caller passes a non-empty list.
     */
    private void initHotSearch(List<String> hotSearchStrList) {
        String[] arrayDatas = hotSearchStrList.toArray(new String[hotSearchStrList.size()]);
        if (arrayDatas.length > 0) {
            idFlowlayout.setMaxSelectCount(1);
            TagAdapter tagAdapter = new TagAdapter<String>(arrayDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView idTvTag = (TextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.item_tv_tag, idFlowlayout, false);
                    idTvTag.setText(s);
                    return idTvTag;
                }
            };
            idFlowlayout.setAdapter(tagAdapter);
            // Choosing a hot tag puts its text in the field and runs gotoSearch, so the term is
            // saved to history like a typed search.
            idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    int index = 0;
                    for (Integer value : selectPosSet) {
                        index = value;
                    }
                    etSearch.setText(arrayDatas[index]);
                    gotoSearch();
                }
            });
        }
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void clickProduct(String strProductId) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on Back and still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends a GET to API_GET_queryLike with a single "type" parameter. The body is parsed into a
     * NetJavaApi3 envelope whose message field, when status is "OK", contains a JSON
     * RecommendedForYouBean.
     */
    private void initRecommendData(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        OkGo.<String>get(UrlUtils.API_GET_queryLike).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {

                NetJavaApi3 netApiBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netApiBean.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netApiBean.getMessage())) {
                        // The hot-search list fills the tag layout, and the home-recommend list
                        // fills the grid. Each is used only when it is non-null and non-empty.
                        RecommendedForYouBean recommendedForYouBean = JSONObject.parseObject(netApiBean.getMessage(), new TypeReference<RecommendedForYouBean>() {
                        });
                        if (recommendedForYouBean != null) {
                            List<String> hotSearchStrList = recommendedForYouBean.getHotSearch();
                            if (hotSearchStrList != null && hotSearchStrList.size() > 0) {
                                initHotSearch(hotSearchStrList);
                            }
                            List<RecommendedForYouBean.HomeRecommendBean> homeRecommendList1 = recommendedForYouBean.getHomeRecommend();
                            if (homeRecommendList1 != null && homeRecommendList1.size() > 0) {
                                AdvItemNewAdapter productAdapter = new AdvItemNewAdapter(SearchInputRegActivity.this, homeRecommendList1, SearchInputRegActivity.this);
                                gvAdvData.setAdapter(productAdapter);
                            }
                        }
                    } else {
                        // Status "OK" with an empty message shows a fixed error dialog, while any
                        // other status shows the server's message. Network errors go to onError,
                        // which shows nothing.
                        com.kongzue.dialog.v2.MessageDialog.show(SearchInputRegActivity.this, "",
                                "\n接口异常，返回空信息，请联系相关人员!");
                    }

                } else {
                    com.kongzue.dialog.v2.MessageDialog.show(SearchInputRegActivity.this, "",
                            "\n" + netApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
