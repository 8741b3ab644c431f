/*
 * Lets the user edit a list of named properties, each holding a list of tag values, and returns
 * them to the calling activity as one string of the form "name:tag,tag;name:tag". onCreate parses
 * the incoming "property" extra into PropertyBean entries in propertyBeanAllList. PropertyAdapter
 * renders and edits that same list. The new button appends a blank entry, and the template button
 * fetches templates from the server and appends the one the user picks. backInfo turns the list
 * back into the string and sets result code 10058, or returns "NoOperation" when the user leaves
 * by the back key or the title back button.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.common.PropertyAdapter;
import com.seldenix.space.zh.adapter.intelligentordering.common.PropertyTemplateAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.PropertyBean;
import com.seldenix.space.zh.bean.intelligentordering.common.PropertyTemplateBean;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowTemplateDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the adapter's ButtonInterface callback target, so rows can ask for focus moves, and as
 * the click listener for the new and template buttons; it also implements the refresh callback,
 * although refreshing is switched off.
 */
public class PropertyActivity extends NormalActivity implements OnRefreshListener, PropertyAdapter.ButtonInterface,View.OnClickListener {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.btn_new)
    Button btnNew;
    @BindView(R.id.btn_muban)
    Button btnMuban;
    /**
     * Bound from the activity layout, so it is separate from the per-row et_focus fields that
     * switchingFocus looks up; it only receives focus after templates load.
     */
    @BindView(R.id.et_focus)
    EditText etFocus;

    private PropertyAdapter propertyAdapter = null;
    /**
     * The one backing list for the screen; the adapter gets this same instance, so changes made
     * here appear once a notify call follows, and the field must not be reassigned.
     */
    private List<PropertyBean> propertyBeanAllList = new ArrayList<>();
    /**
     * Kept as a field because switchingFocus finds row views by adapter position through it.
     */
    private LinearLayoutManager mLayoutManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the value is already set while the base class runs
        // its own creation.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_setting);
        // Must follow setContentView so the @BindView lookups find views in the inflated layout.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "菜品属性", R.color.merchant_main_title);
        AppManager.getAppManager().addActivity(this);

        // The right-hand title text acts as the save action; its click handler is wired further
        // down to backInfo(false).
        onlyTvRight("完成", R.color.white);

        setNavBarColor(getWindow());

        mLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, mLayoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));

        swipeTarget.addItemDecoration(mDividerItemDecoration);
        // Load-more does nothing because the whole list is local and never paged.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeTarget.setLayoutManager(mLayoutManager);
        // The adapter receives this activity as its ButtonInterface, which is how row actions
        // reach switchingFocus.
        propertyAdapter = new PropertyAdapter(this, propertyBeanAllList,this);
        swipeTarget.setAdapter(propertyAdapter);
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setOnRefreshListener(this);

        // Format: "name:tag1,tag2;name2:tag3"
        Bundle bundle = getIntent().getExtras();
        // When the key is absent the list stays empty; for example "Size:S,M;Ice:None" yields two
        // entries: Size with tags [S, M] and Ice with tags [None].
        if (bundle != null && bundle.containsKey("property")) {
            String property = bundle.getString("property");
            if (!StringUtils.isEmpty(property)) {
                if (property.contains(";")) {
                    String[] split1 = property.split("\\;");
                    if (split1 != null && split1.length > 0) {
                        for (int i = 0; i < split1.length; i++) {
                            PropertyBean propertyBean = new PropertyBean();
                            List<String> tags = new ArrayList<>();
                            String split = split1[i];
                            if (!StringUtils.isEmpty(split)) {
                                // The -1 limit keeps an empty tag part, so "Size:" gives name
                                // "Size" and tagStr "", which becomes the single tag "" through
                                // the else branch.
                                String[] split2 = split.split("\\:", -1);
                                String name = split2[0];
                                String tagStr = split2[1];
                                propertyBean.setName(name);
                                if (tagStr.contains(",")) {
                                    // Without a limit, trailing empty tags vanish: "S,M," becomes
                                    // [S, M].
                                    String[] split3 = tagStr.split("\\,");
                                    if (split3 != null && split3.length > 0) {
                                        for (int j = 0; j < split3.length; j++) {
                                            tags.add(split3[j]);
                                        }
                                    }
                                } else {
                                    tags.add(tagStr);
                                }
                                propertyBean.setTags(tags);
                            }
                            propertyBeanAllList.add(propertyBean);
                        }
                    }
                } else {
                    // The same parsing as above, for input that holds a single property and no
                    // ';'.
                    PropertyBean propertyBean = new PropertyBean();
                    List<String> tags = new ArrayList<>();
                    if (!StringUtils.isEmpty(property)) {
                        String[] split2 = property.split("\\:", -1);
                        String name = split2[0];
                        String tagStr = split2[1];
                        propertyBean.setName(name);
                        if (tagStr.contains(",")) {
                            String[] split3 = tagStr.split("\\,");
                            if (split3 != null && split3.length > 0) {
                                for (int j = 0; j < split3.length; j++) {
                                    tags.add(split3[j]);
                                }
                            }
                        } else {
                            tags.add(tagStr);
                        }
                        propertyBean.setTags(tags);
                    }
                    propertyBeanAllList.add(propertyBean);
                }
                // A single full refresh is sent once every parsed entry has been added.
                propertyAdapter.notifyDataSetChanged();

            } else {
                // An empty "property" value still gives the user one blank row to fill in.
                PropertyBean propertyBean = new PropertyBean();
                propertyBeanAllList.add(propertyBean);
                propertyAdapter.notifyDataSetChanged();
            }

        }


        // The right title button saves, so the result is validated before the activity closes.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backInfo(false);
            }
        });

        btnNew.setOnClickListener(this);
        btnMuban.setOnClickListener(this);
    }

    /**
     * Passing true closes the screen with "NoOperation" and no checks. Passing false joins the
     * entries into "name:tag,tag;name:tag", skipping tags that are empty strings. It saves only if
     * every entry has a non-empty name and a non-null, non-empty tag list; otherwise it warns and
     * the screen stays open. For example, [Size:[S,M], Ice:[None]] gives "Size:S,M;Ice:None", and
     * an empty list saves "".
     */
    private void backInfo(boolean isClickBackBtn) {
        StringBuilder stringBuilder=new StringBuilder();
        if (isClickBackBtn){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("PROPERTY", "NoOperation");//返回前一个Activity的状态
            intent.putExtras(bundle);
            // Both outcomes use result code 10058, so the caller tells them apart by the PROPERTY
            // value.
            setResult(10058, intent);
            AppManager.getAppManager().finishActivity(this);
        }else{
            boolean canEdit = true;
            if (propertyBeanAllList != null && propertyBeanAllList.size() > 0) {
                for (int i = 0; i < propertyBeanAllList.size(); i++) {
                    if (i == 0) {
                        String name = propertyBeanAllList.get(i).getName();
                        if (StringUtils.isEmpty(name)) {
                            canEdit = false;
                        }
                        // The name is appended even when empty, but canEdit is then false and the
                        // built string is discarded.
                        stringBuilder.append(name + ":");
                        StringBuilder stringBuilder1 = new StringBuilder();
                        List<String> tags = propertyBeanAllList.get(i).getTags();
                        if (tags != null && tags.size() > 0) {
                            for (int j = 0; j < tags.size(); j++) {
                                String s = tags.get(j);
                                if (!StringUtils.isEmpty(s)) {
                                    if (j == 0) {
                                        stringBuilder1.append(s);
                                    }else{
                                        stringBuilder1.append("," + s);
                                    }
                                }
                            }
                            stringBuilder.append(stringBuilder1.toString());
                        }else{
                            // An entry with null or no tags blocks saving, just as an empty name
                            // does.
                            canEdit = false;
                        }
                    } else {
                        String name = propertyBeanAllList.get(i).getName();
                        if (StringUtils.isEmpty(name)) {
                            canEdit = false;
                        }
                        stringBuilder.append(";" + name + ":");
                        StringBuilder stringBuilder1 = new StringBuilder();
                        List<String> tags = propertyBeanAllList.get(i).getTags();
                        if (tags != null && tags.size() > 0) {
                            for (int j = 0; j < tags.size(); j++) {
                                String s = tags.get(j);
                                if (!StringUtils.isEmpty(s)) {
                                    if (j == 0) {
                                        stringBuilder1.append(s);
                                    }else{
                                        stringBuilder1.append("," + s);
                                    }
                                }

                            }
                            stringBuilder.append(stringBuilder1.toString());
                        }else{
                            canEdit = false;
                        }
                    }
                }
            }
            // The result is built in full before this check, and it is only delivered when no
            // entry cleared the flag.
            if (canEdit){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("PROPERTY", stringBuilder.toString());//返回前一个Activity的状态
                intent.putExtras(bundle);
                setResult(10058, intent);
                AppManager.getAppManager().finishActivity(this);
            }else{
                // Nothing is returned, and the user can keep editing.
                Toasty.warning(PropertyActivity.this,"请把属性填写完整！").show();
            }
        }
    }

    /**
     * The title back button returns the no-change result instead of the edited list.
     */
    @Override
    public void backFinish() {
        backInfo(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also reports "NoOperation"; super.onKeyDown still runs after the result is
        // set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backInfo(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // Refreshing was turned off in onCreate, so this only clears the spinner after 1000 ms and
        // loads nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Row clicks need no handling on this screen.
     */
    @Override
    public void itemClick(int position) {

    }

    @Override
    public void switchingFocus(int position) {
        // The position must belong to a row that is currently laid out, because findViewByPosition
        // returns null for rows that are not.
        View view = mLayoutManager.findViewByPosition(position);
        EditText etFocus = view.findViewById(R.id.et_focus);
        etFocus.setFocusable(true);
        etFocus.setFocusableInTouchMode(true);
        etFocus.requestFocus();
    }

    /**
     * These three ButtonInterface callbacks are not used on this screen and have no body.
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
    public void onClick(View v) {
        if (v.getId() == R.id.btn_new) {
            // The add is posted to the main looper, so it runs after the click handler has
            // returned instead of inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // The new entry has an empty name and an empty tag list. backInfo rejects it
                    // until it is filled in, and the template picker counts it as blank and
                    // removes it.
                    PropertyBean propertyBean = new PropertyBean();
                    propertyBean.setName("");
                    propertyBean.setTags(new ArrayList<String>());
                    propertyBeanAllList.add(propertyBean);
                    int index=propertyBeanAllList.size() - 1;
                    // The inserted-item notification is sent for the new last index.
                    propertyAdapter.notifyItemInserted(index);
                }
            });
        } else if (v.getId() == R.id.btn_muban) {
            // Fetches the template list from the server and lets the user pick one in a dialog.
            getDishAttributeValue();
        }
    }

    /**
     * Posts an empty JSON object to the attribute-value endpoint. WaitDialog is shown in onStart
     * and dismissed in onSuccess or onError. On "OK" with rows, the rows are parsed into
     * PropertyTemplateBean items and shown in a ShowTemplateDialog. Picking an item strips blank
     * entries, rejects a name that is already present, and appends the template as a new entry.
     */
    private void getDishAttributeValue() {
        HashMap<String, Object> m = new HashMap<>();
        // The map is empty, so the body sent is "{}"; the same map is also handed to paramsObject.
        String jsonString = JSON.toJSONString(m);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        PostRequest<String> mPosRequest = OkGo.<String>post(UrlUtils.api_stoDish_getDishAttributeValue)
                .paramsObject(m)
                .upRequestBody(requestBody);
        mPosRequest.tag(UrlUtils.api_stoDish_getDishAttributeValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // A status other than "OK" or "ERROR" does nothing further, but the wait
                        // dialog has already been dismissed.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            // Focus moves to the activity-level field before the dialog opens.
                            etFocus.setFocusable(true);
                            etFocus.setFocusableInTouchMode(true);
                            etFocus.requestFocus();
                            String rows = netJavaApi3.getRows();
                            if (!StringUtils.isEmpty(rows)) {
                                List<PropertyTemplateBean> propertyTemplateBeanList = JSONObject.parseObject(rows, new TypeReference<List<PropertyTemplateBean>>() {
                                });
                                // A non-empty rows string that parses to an empty list shows
                                // neither the dialog nor the "no templates" tip.
                                if (propertyTemplateBeanList != null && propertyTemplateBeanList.size() > 0) {
                                    ShowTemplateDialog.Builder builder = new ShowTemplateDialog.Builder(PropertyActivity.this);
                                    ShowTemplateDialog showTemplateDialog = builder.create();
                                    ListView template_view = builder.getListView();
                                    template_view.setAdapter(new PropertyTemplateAdapter(propertyTemplateBeanList, PropertyActivity.this));
                                    showTemplateDialog.show();
                                    builder.getBtn_template_cancle().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (showTemplateDialog != null) {
                                                showTemplateDialog.dismiss();
                                            }
                                        }
                                    });
                                    template_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Drop blank entries before adding the template
                                            boolean removedBlank = false;
                                            // Removing at i shifts the next entry into slot i, and
                                            // the i-- re-checks that slot. For [blank, Size,
                                            // blank], index 0 is removed, Size is kept, and the
                                            // last blank is removed, leaving [Size]. An entry with
                                            // an empty name but some tags is kept.
                                            for (int i = 0; i < propertyBeanAllList.size(); i++) {
                                                PropertyBean propertyBean = propertyBeanAllList.get(i);
                                                if (propertyBean != null) {
                                                    String name = propertyBean.getName();
                                                    List<String> tags = propertyBean.getTags();

                                                    boolean isRemove = false;
                                                    if (StringUtils.isEmpty(name) && tags == null) {
                                                        isRemove = true;
                                                    } else if (StringUtils.isEmpty(name) && tags != null && tags.size() == 0) {
                                                        isRemove = true;
                                                    }

                                                    if (isRemove) {
                                                        propertyBeanAllList.remove(i);
                                                        removedBlank = true;
                                                        i--;
                                                    }
                                                }

                                            }
                                            // The full refresh is sent only when something was
                                            // actually removed.
                                            if (removedBlank) {
                                                propertyAdapter.notifyDataSetChanged();
                                            }
                                            PropertyTemplateBean propertyTemplateBean = propertyTemplateBeanList.get(position);
                                            if (propertyTemplateBean != null) {
                                                boolean isExist = false;
                                                // Names are compared exactly against the template's
                                                // attributeType; entries with empty names never
                                                // count as a match.
                                                for (int i = 0; i < propertyBeanAllList.size(); i++) {
                                                    PropertyBean propertyBean = propertyBeanAllList.get(i);
                                                    if (propertyBean != null && propertyTemplateBean != null) {
                                                        String name = propertyBean.getName();
                                                        String attributeType = propertyTemplateBean.getAttributeType();
                                                        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(attributeType) && name.equals(attributeType)) {
                                                            isExist = true;
                                                        }
                                                    }
                                                }
                                                if (isExist) {
                                                    Toasty.warning(PropertyActivity.this, "此属性模板已经添加过了！").show();
                                                    // The return skips the dismiss below, so the dialog
                                                    // stays open and the user can pick another template.
                                                    return;
                                                } else {
                                                    String attributeType = propertyTemplateBean.getAttributeType();
                                                    String attributeName = propertyTemplateBean.getAttributeName();
                                                    PropertyBean p = new PropertyBean();
                                                    p.setName(attributeType);
                                                    // The comma-separated attributeName becomes the tag
                                                    // list, and empty pieces are dropped, so "S,,M"
                                                    // gives [S, M]. When attributeName is empty, no tags
                                                    // are set and backInfo will reject the entry until
                                                    // the user adds some.
                                                    if (!StringUtils.isEmpty(attributeName)) {
                                                        ArrayList<String> ar = new ArrayList<>();
                                                        if (attributeName.contains(",")) {
                                                            String[] split = attributeName.split("\\,");
                                                            for (int i = 0; i < split.length; i++) {
                                                                String tag = split[i];
                                                                if (!StringUtils.isEmpty(tag)) {
                                                                    ar.add(tag);
                                                                }
                                                            }
                                                        } else {
                                                            ar.add(attributeName);
                                                        }
                                                        p.setTags(ar);
                                                    }
                                                    propertyBeanAllList.add(p);
                                                    propertyAdapter.notifyDataSetChanged();
                                                }
                                            }
                                            // Reached after a template is added, or when the
                                            // picked item is null.
                                            if (showTemplateDialog != null) {
                                                showTemplateDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // An empty rows value means the server has no templates, and only
                                // a tip is shown.
                                TipDialog.show(PropertyActivity.this, "无常用模板", 0);

                            }
                        } else if (netJavaApi3.getStatus().equals("ERROR")) {
                            MessageDialog.show(PropertyActivity.this, "属性模板", netJavaApi3.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every error response shows the same timeout message, whatever the cause.
                        MessageDialog.show(PropertyActivity.this, "属性模板", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts, and both onSuccess and
                        // onError close it.
                        WaitDialog.show(PropertyActivity.this, "加载中");
                    }

                });
    }

}
