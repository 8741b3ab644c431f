/*
 * Shows a bottom-anchored dialog where the user picks business types from a three-column grid,
 * then reports the picks as one comma-joined string of type codes. The constructor only stores the
 * caller's item list, the preselected codes and the callback. onCreate inflates the layout, marks
 * the preselected items and wires the close, confirm and reset buttons. Selection flags are
 * written onto the caller's own item objects, so the caller's list sees every change. Callers
 * should open it through showDialog, which also sets full width, bottom gravity and the show
 * animation.
 */
package com.seldenix.space.zh.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.beans.BeansDetailSelectTypeAdapter;
import com.seldenix.space.zh.bean.beans.OrganAccountTypeBean;
import com.seldenix.space.zh.interfaces.IBeansSelectTypeCallBack;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class BeansDetailSelectTypeDialog extends AlertDialog {

    private Context context;
    private String titleName;
    private TextView dialog_title_tv;
    private RecyclerView businesstype_selecttype_rcv;
    private ImageView dialog_close_iv;
    private TextView confim_btn;
    private BeansDetailSelectTypeAdapter beansDetailSelectTypeAdapter;

    private IBeansSelectTypeCallBack iBeansSelectTypeCallBack;
    private String business;
    private List<OrganAccountTypeBean.OrganAccountItemTypeBean> organAccountItemTypeBeans;


    /**
     * No views are touched here; they are looked up in onCreate, which runs the first time the
     * dialog is shown. business is a comma-separated list of type codes to preselect and may be
     * empty or null.
     */
    public BeansDetailSelectTypeDialog(Context context, String titleName,String business,List<OrganAccountTypeBean.OrganAccountItemTypeBean> organAccountItemTypeBeans,IBeansSelectTypeCallBack iBeansSelectTypeCallBack) {
        super(context);
        this.context=context;
        this.titleName=titleName;
        this.iBeansSelectTypeCallBack=iBeansSelectTypeCallBack;
        this.business=business;
        this.organAccountItemTypeBeans=organAccountItemTypeBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beans_detail_select_type_dialog_layout);
        dialog_title_tv = findViewById(R.id.dialog_title_tv);
        dialog_close_iv = findViewById(R.id.dialog_close_iv);
        confim_btn = findViewById(R.id.confim_btn);
        TextView  reset_btn = findViewById(R.id.reset_btn);
        businesstype_selecttype_rcv = findViewById(R.id.businesstype_selecttype_rcv);

        dialog_title_tv.setText(titleName);
        // Must run before the click listeners can fire; the adapter stays null when the list is
        // empty, and the confirm and reset handlers then do nothing.
        initTypeRecycleData();

        dialog_close_iv.setOnClickListener(view -> {
            if (isShowing()){
                dismiss();
            }
        });

        // Confirm keeps only the items whose flag is set and joins their type codes. For example,
        // items coded "1", "2" and "3" with the first and third selected give "1,3".
        confim_btn.setOnClickListener(view -> {
            if (beansDetailSelectTypeAdapter==null){
                return;
            }
            List<OrganAccountTypeBean.OrganAccountItemTypeBean> selectTypeBeans = beansDetailSelectTypeAdapter.getSelectTypeBeans();
            // A null or empty list from the adapter returns silently, without the toast shown
            // below.
            if (selectTypeBeans==null||selectTypeBeans.size()==0){
                return;
            }

            List<OrganAccountTypeBean.OrganAccountItemTypeBean> tempSelectTypeCode= new ArrayList<>();
            for (int i = 0; i < selectTypeBeans.size(); i++) {
                OrganAccountTypeBean.OrganAccountItemTypeBean organAccountItemTypeBean = selectTypeBeans.get(i);
                if (organAccountItemTypeBean.isSelect()){
                    tempSelectTypeCode.add(organAccountItemTypeBean);
                }
            }
            // Only the last code is appended without a trailing comma, so a single selected item
            // yields just its code.
            StringBuffer sb=new StringBuffer();
            for (int i = 0; i < tempSelectTypeCode.size(); i++) {
                if (i==tempSelectTypeCode.size()-1){
                    sb.append(tempSelectTypeCode.get(i).getTypeCode());
                }else {
                    sb.append(tempSelectTypeCode.get(i).getTypeCode()+",");
                }
            }
            // This is reached when no item is selected. The dialog stays open and shows a toast
            // asking for at least one type.
            if (TextUtils.isEmpty(sb.toString())){
                ToastManage.s(context,"请至少选择一个业务类型");
                return;
            }

            // The callback may be null. After a non-empty result the dialog is dismissed either
            // way.
            if (iBeansSelectTypeCallBack!=null){
                iBeansSelectTypeCallBack.typeCallBack(sb.toString());
            }
            dismiss();
        });

        // This handler sets every item's flag to true, then notifyDataSetChanged redraws the whole
        // grid from those flags.
        reset_btn.setOnClickListener(view -> {
            if (beansDetailSelectTypeAdapter==null){
                return;
            }
            List<OrganAccountTypeBean.OrganAccountItemTypeBean> selectTypeBeans = beansDetailSelectTypeAdapter.getSelectTypeBeans();
            for (int i = 0; i < selectTypeBeans.size(); i++) {
                OrganAccountTypeBean.OrganAccountItemTypeBean organAccountItemTypeBean = selectTypeBeans.get(i);
                organAccountItemTypeBean.setSelect(true);
            }
            beansDetailSelectTypeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Returns early on a null or empty list, so the adapter field stays null. The preselect pass
     * compares each code from business with every item using equals and only ever sets flags to
     * true, so items already flagged stay flagged. For example, "2,5" against items coded "1", "2"
     * and "5" selects the last two. Codes are not trimmed, so "2, 5" matches only "2".
     */
    private void initTypeRecycleData() {
        if (organAccountItemTypeBeans==null||organAccountItemTypeBeans.size()==0){
            return;
        }


        if (!TextUtils.isEmpty(business)){
            String[] split = business.split(",");
            for (int i = 0; i < split.length; i++) {
                String typeCode = split[i];
                for (int j = 0; j < organAccountItemTypeBeans.size(); j++) {
                    if (typeCode.equals(organAccountItemTypeBeans.get(j).getTypeCode())){
                        organAccountItemTypeBeans.get(j).setSelect(true);
                    }
                }
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        businesstype_selecttype_rcv.setLayoutManager(gridLayoutManager);
        beansDetailSelectTypeAdapter = new BeansDetailSelectTypeAdapter(context, organAccountItemTypeBeans);
        businesstype_selecttype_rcv.setAdapter(beansDetailSelectTypeAdapter);
    }

    /**
     * 设置dialog的显示大小
     * @param activity
     */
    public void showDialog(Activity activity){
        // show() comes first so that onCreate has run before the window attributes are changed.
        show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 设置dialog显示在底部
        window.setWindowAnimations(R.style.mshowdialog); // 添加动画
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参数值
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM. Clearing it lets this window work with the
        // soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Width becomes the display's full pixel width and height is left unchanged. The activity
        // argument is used only to read the display.
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);
    }
}
