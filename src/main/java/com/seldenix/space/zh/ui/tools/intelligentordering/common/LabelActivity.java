/*
 * Lets the user edit a dish's labels as removable tags, adding at most two typed tags of up to
 * four characters each, and returns them joined by commas. onCreate seeds tagArrayList from a
 * comma-separated "labelName" extra. The add button and the keyboard's done action apply the same
 * checks before appending to that list. tagAdapter draws one view per entry with a close icon that
 * removes it, and each change calls notifyDataChanged so the flow layout redraws. The done button,
 * the title back action and the back key all call backInfo, which returns the joined tags and
 * finishes through AppManager.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class LabelActivity extends NormalActivity {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    @BindView(R.id.et_label_text)
    EditText etLabelText;

    @BindView(R.id.btn_add)
    TextView btnAdd;

    /**
     * Shared by the tag adapter, both add paths and backInfo. The adapter wraps this same list, so
     * every edit is followed by notifyDataChanged to redraw.
     */
    ArrayList<String> tagArrayList = new ArrayList<String>();

    /**
     * Assigned near the end of onCreate; the listeners set up earlier only touch it when
     * triggered, after onCreate has returned.
     */
    TagAdapter tagAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_add);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "菜品标签", R.color.merchant_main_title);
        onlyTvRight("完成", com.just.agentweb.R.color.white);

        setNavBarColor(getWindow());
        // The incoming "labelName" is split on commas, so "辣,甜" seeds two tags and a value without
        // a comma seeds one. Seeded tags skip the length and count checks that typed tags face.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("labelName")) {
                String labelName = bundle.getString("labelName");
                if (!StringUtils.isEmpty(labelName)) {
                    if (labelName.contains(",")) {
                        String[] split = labelName.split("\\,");
                        for (int i = 0; i < split.length; i++) {
                            tagArrayList.add(split[i]);
                        }
                    } else {
                        tagArrayList.add(labelName);
                    }

                }
            }
        }
        AppManager.getAppManager().addActivity(this);


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is taken on the raw text, so "香辣" (2) passes while "特别香辣口味" (6) is
                // rejected.
                String text = etLabelText.getText().toString();
                if (!StringUtils.isEmpty(text)) {
                    if (text.length() > 4) {
                        Toasty.warning(LabelActivity.this, "标签长度不能超过4个字！").show();
                    } else {
                        // Two tags already present means the cap of two is reached, so the new
                        // text is refused before any duplicate check.
                        if (tagArrayList.size() > 1) {
                            Toasty.warning(LabelActivity.this, "最多只能添加2个标签！").show();
                        } else {
                            if (null != tagArrayList && tagArrayList.size() > 0) {
                                // Here the list holds exactly one tag, so the loop compares the
                                // text with that tag alone. Equal text leaves isAdd false and
                                // shows the duplicate warning.
                                boolean isAdd = false;
                                for (int i = 0; i < tagArrayList.size(); i++) {
                                    String s = tagArrayList.get(i);
                                    if (!StringUtils.isEmpty(s)) {
                                        isAdd = !s.equals(text);
                                    }
                                }

                                if (isAdd) {
                                    // The box is cleared only when a tag is added, so rejected
                                    // text stays in it for editing.
                                    etLabelText.setText("");
                                    tagArrayList.add(text);
                                    tagAdapter.notifyDataChanged();
                                } else {
                                    Toasty.warning(LabelActivity.this, "此标签已经添加过了").show();
                                }
                            } else {
                                // With no tags yet there is nothing to compare, so the text is
                                // added directly.
                                etLabelText.setText("");
                                tagArrayList.add(text);
                                tagAdapter.notifyDataChanged();
                            }

                        }
                    }
                } else {
                    Toasty.warning(LabelActivity.this, "请输入标签内容！").show();
                }
            }
        });

        etLabelText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank or whitespace-only input, and any action other than IME_ACTION_DONE,
                // returns false so the editor handles it as usual. The done action repeats the
                // add-button checks on the untrimmed text.
                if (!StringUtils.isEmpty(etLabelText.getText().toString().trim())) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String text = etLabelText.getText().toString();
                        if (!StringUtils.isEmpty(text)) {
                            if (text.length() > 4) {
                                Toasty.warning(LabelActivity.this, "标签长度不能超过4个字！").show();
                            } else {
                                if (tagArrayList.size() > 1) {
                                    Toasty.warning(LabelActivity.this, "最多只能添加2个标签！").show();
                                } else {
                                    if (null != tagArrayList && tagArrayList.size() > 0) {
                                        boolean isAdd = false;
                                        for (int i = 0; i < tagArrayList.size(); i++) {
                                            String s = tagArrayList.get(i);
                                            if (!StringUtils.isEmpty(s)) {
                                                isAdd = !s.equals(text);
                                            }
                                        }

                                        if (isAdd) {
                                            etLabelText.setText("");
                                            tagArrayList.add(text);
                                            tagAdapter.notifyDataChanged();
                                        } else {
                                            Toasty.warning(LabelActivity.this, "此标签已经添加过了").show();
                                        }
                                    } else {
                                        etLabelText.setText("");
                                        tagArrayList.add(text);
                                        tagAdapter.notifyDataChanged();
                                    }
                                }
                            }
                        } else {
                            Toasty.warning(LabelActivity.this, "请输入标签内容！").show();
                        }
                        // Returning true marks the done action as consumed even when a warning was
                        // shown.
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });

        //完成
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backInfo();
            }
        });

        // Each call inflates a fresh item view. The close icon captures its position, so with tags
        // "辣" and "甜", closing "辣" removes index 0 and leaves only "甜".
        tagAdapter = new TagAdapter<String>(tagArrayList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RelativeLayout convertView = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_label_add,
                        idFlowlayout, false);
                TextView tv = convertView.findViewById(R.id.tv_show_tag);//标签
                tv.setText(s);
                ImageView iv = convertView.findViewById(R.id.iv_close);//删除
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagArrayList.remove(position);
                        tagAdapter.notifyDataChanged();
                    }
                });
                return convertView;
            }
        };
        idFlowlayout.setAdapter(tagAdapter);
        // A redraw right after setAdapter, with any seeded tags already in the list.
        tagAdapter.notifyDataChanged();
    }

    /**
     * Joins the non-empty tags with commas in list order, so "辣" and "甜" yield "辣,甜" under
     * "CHOOSE_GOOD_LABEL" with code 10056. An empty list sends "" instead. If every tag is empty
     * no result is set, though the screen still closes.
     */
    private void backInfo() {
        if (null != tagArrayList && tagArrayList.size() > 0) {
            StringBuilder stringBuffer = new StringBuilder();
            for (int i = 0; i < tagArrayList.size(); i++) {
                String label = tagArrayList.get(i);
                if (!StringUtils.isEmpty(label)) {
                    if (i == 0) {
                        stringBuffer.append(label);
                    } else {
                        stringBuffer.append("," + label);
                    }
                }
            }
            if (!StringUtils.isEmpty(stringBuffer.toString())) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("CHOOSE_GOOD_LABEL", stringBuffer.toString());
                intent.putExtras(bundle);
                setResult(10056, intent);
            }
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("CHOOSE_GOOD_LABEL", "");
            intent.putExtras(bundle);
            setResult(10056, intent);
        }
        AppManager.getAppManager().finishActivity(LabelActivity.this);
    }


    /**
     * The title back action returns the tags exactly like the done button.
     */
    @Override
    public void backFinish() {
        backInfo();
    }

    //返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also runs backInfo, which closes the screen, and then still passes the
        // event to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backInfo();
        }
        return super.onKeyDown(keyCode, event);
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
}
