/*
 * Shows an already submitted authorization document read-only. onCreate takes the
 * OperationProtocolBean from the intent extras, sets the status label and copies its image URLs
 * into mUrls. initView then lists those URLs vertically and opens a full-screen photo viewer at
 * the tapped position.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.adapter.bd.PosAgreementVerifyAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.bd.OperationProtocolBean;
import com.seldenix.space.zh.ui.welcom.PhotoViewActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员代运营授权文件（审核中/审核通过）
 */
public class AgencyOperationVerifyResultActivity extends NormalActivity {

    @BindView(R.id.tv_examine_status)
    TextView tvExamineStatus;
    @BindView(R.id.agreementPicRecyclerView)
    RecyclerView agreementPicRecyclerView;

    private PosAgreementVerifyAdapter adapter;
    private OperationProtocolBean operationProtocolBean;
    public static final String STORE_ID_TAG = "STORE_ID_TAG";
    private String mStoreId = "";
    /**
     * Filled once in onCreate before initView; the same list is given to the adapter and the photo
     * viewer, so a row's position is its index in the viewer.
     */
    private ArrayList<String> mUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_agreement_verify);
        ButterKnife.bind(this);
        showIvMenuHasBack(false, false, "人员代运营授权文件", R.color.color_fedb01);
        setNavBarColor(getWindow());
        //标题
        getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null && mBundle.containsKey("OperationProtocolBean")){
            // The extra must hold a non-null bean, since getStatus is called on it before any
            // check.
            operationProtocolBean = (OperationProtocolBean) mBundle.getSerializable("OperationProtocolBean");
            int status = operationProtocolBean.getStatus();
            // Only 0 and 1 change the label; any other status leaves the layout's text in place.
            if(status == 0){
                tvExamineStatus.setText("审核中");
            }else if(status == 1){
                tvExamineStatus.setText("审核通过");
            }
          if(operationProtocolBean != null ){
             List<String> imageList = operationProtocolBean.getImgUrlList();
             // A null or empty image list leaves mUrls empty, so the list shows no rows.
             if(imageList != null && imageList.size() > 0){
                 for (int i = 0; i < imageList.size(); i++){
                     mUrls.add(imageList.get(i));
                 }
             }
          }
        }
        // initView runs after mUrls is filled, so the adapter starts with the full list and needs
        // no refresh.
        initView();
    }

    private void initView(){
        // A LinearLayoutManager stacks the images in a single vertical column.
        agreementPicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PosAgreementVerifyAdapter(this,mUrls);
        agreementPicRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PosAgreementVerifyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(String string, int positon) {
                // The clicked position becomes the viewer's start index into mUrls.
                PhotoViewActivity.gotoPhotoViewActivity(AgencyOperationVerifyResultActivity.this,positon,mUrls);
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

}
