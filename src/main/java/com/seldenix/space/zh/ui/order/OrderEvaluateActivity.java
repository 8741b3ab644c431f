/*
 * Shows one order item for rating and sends the user's review of it. onCreate reads the item
 * number from the intent extras and, if the key is there, calls getProductDataWithSysNo, which
 * fetches the item, fills the header views and keeps the first entry in commentBean. The submit
 * button checks the text and the three rating bars, then calls submitComment, which does nothing
 * until commentBean is loaded. On a "True" result submitComment sets two flags on the application
 * and closes the screen once the dialog is confirmed.
 */
package com.seldenix.space.zh.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.OrderCommentBean;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderEvaluateActivity extends NormalActivity {
    @BindView(R.id.tv_trading_time)
    TextView tvTradingTime;
    @BindView(R.id.img_product_immediate_evaluation)
    ImageView imgProductImmediateEvaluation;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_beans_count)
    TextView tvBeansCount;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;
    @BindView(R.id.ratingBar_decs)
    RatingBar ratingBarDecs;
    @BindView(R.id.ratingBar_logistics)
    RatingBar ratingBarLogistics;
    @BindView(R.id.ratingBar_service)
    RatingBar ratingBarService;
    @BindView(R.id.btn_submit_comment)
    Button btnSubmitComment;

    /**
     * Order item number from the "comment_sysno" extra. It stays empty when the extra is absent;
     * then no product load runs and submit never sends.
     */
    String comment_sysno = "";
    /**
     * Set only after the product request succeeds with a non-empty list; submitComment
     * does nothing until that load finishes.
     */
    OrderCommentBean commentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);

        showIvMenu(true,true,"立即评价");
        setIvLeftMenuIcon();
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("comment_sysno")){
                // getString with a default also returns "" when the key maps to null, so the
                // request never carries a null item number.
                comment_sysno = bundle.getString("comment_sysno","");
                getProductDataWithSysNo();

            }
        }
        btnSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getRating returns a float and the cast truncates it. For example, 2.5 stars is
                // sent as "2" and 0.5 stars becomes "0", which the checks below reject.
                String scoreDec = (int)ratingBarDecs.getRating()+"";
                String purseeLogic= (int)ratingBarLogistics.getRating()+"";
                String purseeService =(int)ratingBarService.getRating()+"";

                String evalutString = etEvaluation.getText().toString();
                // Only zero length is rejected. Text made only of spaces passes this check and is
                // trimmed to nothing in submitComment.
                if(evalutString.length()<=0){
                    Toasty.warning(OrderEvaluateActivity.this,"请输入您的评论").show();
                    return;
                }
                // Each of the three scores must be at least 1, and all three checks share one
                // warning. The string is built from an int, so only the value test can fail.
                if(scoreDec.length()<=0||Integer.parseInt(scoreDec)<=0){
                    Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                    return;
                }
                if(purseeLogic.length()<=0||Integer.parseInt(purseeLogic)<=0){
                    Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                    return;
                }
                if(purseeService.length()<=0||Integer.parseInt(purseeService)<=0){
                    Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                    return;
                }
                submitComment(scoreDec,purseeLogic,purseeService,evalutString);
            }
        });
        setNavBarColor(getWindow());
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {}

    @Override
    public void btnSave() {}

    @Override
    public void btnCancle() {}

    /**
     * Sends a GET with the common time-stamped parameters, the page name and the item number. The
     * sign is computed from the map, so it is added after every other entry.
     */
    public void getProductDataWithSysNo(){
        String url = UrlUtils.API_GET_COMMENT_PRODUCT;
        Map<String,String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        maps.put("htmlName","评价页商品信息");
        maps.put("OrderItemSysNo",comment_sysno);
        maps.put("sign", SingUtils.getSing(maps));
        OkGo.get(url).params(maps).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String myOrderResult = response.body();
                NetWorkApiBean bean = JSON.parseObject(myOrderResult,NetWorkApiBean.class);
                // Only code 1001 counts as success. Any other code, or a network error, leaves the
                // views unchanged and commentBean null, so later submits are ignored.
                if(bean.getResult().getCode()==1001){
                    String result = JSONObject.parseObject(bean.getContent()).getString("CommentProductList");
                    // An empty or missing list, or the literal "[]", is skipped before it is
                    // parsed.
                    if(!StringUtils.isEmpty(result)&&!result.equals("[]")){
                        ArrayList<OrderCommentBean> orderCommentBeans = JSON.parseObject(result,new TypeReference<ArrayList<OrderCommentBean>>(){});
                        if(orderCommentBeans.size()>0){
                            // Only the first entry is used, even if the list holds more.
                            commentBean = orderCommentBeans.get(0);
                            // The 'T' between the date part and the time part is replaced by a
                            // space for display.
                            String orderDate = commentBean.getOrderDate().replace("T"," ");
                            tvTradingTime.setText("成交时间："+orderDate);
                            tvProductTitle.setText(commentBean.getProduct_Name());
                            int payType = commentBean.getPayType();
                            // For payType 1, Point is shown with the "豆" suffix. For payType 2,
                            // PointGet is shown with "金豆". Any other value leaves the text as it
                            // is in the layout.
                            switch (payType) {
                                case 1:
                                    tvBeansCount.setText(commentBean.getPoint()+"豆");
                                    break;
                                case 2:
                                    tvBeansCount.setText(commentBean.getPointGet()+"金豆");
                                    break;
                            }
                            String productSysNo = commentBean.getProduct_SysNo()+"";
                            if(!StringUtils.isEmpty(productSysNo)){
                                // The image path is the goods base URL, then the product number,
                                // then "/AppPic/1.jpg". The default icon is shown while the image
                                // loads and if the load fails.
                                String picUrl = UrlUtils.goods_pic+productSysNo+"/AppPic/1.jpg";
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.default_icon)
                                        .error(R.mipmap.default_icon)
                                        .priority(Priority.HIGH)
                                        .fitCenter();
                                Glide.with(OrderEvaluateActivity.this).load(picUrl).apply(options).into(imgProductImmediateEvaluation);
                            }
                        }
                    }
                }
            }

            // The error and finish handlers only defer to the base callback. This screen shows
            // nothing of its own on a failed load.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Sends the rating; does nothing if commentBean was never loaded.
     */
    public void submitComment(String describerScore,String transportScore,String serviceScore,String content){
        if(commentBean==null){
            return;
        }
        String url = UrlUtils.API_SUBMIT_EVALUATE_COMMENT;
        Map<String,String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // These fields are fixed: the keyword counts and Comment_Time are "0", and Score and
        // DiscribeScore are always "5". Only the three user scores vary.
        maps.put("Comment_Time","0");
        // First the 'T' becomes a space, then only the first '-' becomes '/'. A value shaped
        // yyyy-MM-ddThh:mm:ss is therefore sent as yyyy/MM-dd hh:mm:ss.
        maps.put("CreateDate",commentBean.getOrderDate().replace("T"," ").replaceFirst("-","/"));
        maps.put("CustomerID",getUserId_2());
        maps.put("CustomerSysNo",getMechanismOrganSysNo());
        maps.put("Describer_Score",describerScore);
        maps.put("DiscribeScore","5");
        maps.put("ItemSysNo",comment_sysno);
        maps.put("KeyWord1Num","0");
        maps.put("KeyWord2Num","0");
        maps.put("KeyWord3Num","0");
        maps.put("KeyWord4Num","0");
        maps.put("ProductSysNo",commentBean.getProduct_SysNo()+"");
        maps.put("Score","5");
        maps.put("Service_Score",serviceScore);
        // Leading and trailing whitespace is removed only here, after the emptiness check has
        // already passed.
        maps.put("Topic_Content",content.trim());
        maps.put("Transport_Score",transportScore);
        // The sign is added last so that it is computed over all the fields above.
        maps.put("sign",SingUtils.getSing(maps));
        OkGo.get(url).params(maps).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String netWorkResult = response.body();
                NetWorkApiBean bean = JSON.parseObject(netWorkResult,NetWorkApiBean.class);
                if(bean.getResult().getCode()==1001){
                    String result = JSONObject.parseObject(bean.getContent()).getString("Result");
                    // Success needs both code 1001 and a Result of exactly "True". Every other
                    // outcome shows the same "网络不佳" warning and leaves the screen open.
                    if(result.equals("True")){
                        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                        // Both application flags are set to 2 before the dialog appears, so they
                        // are set even if the user leaves without confirming it.
                        app.setMenberOrderIsRefreshUserInfoOne(2);
                        app.setMenberOrderIsRefreshUserInfoForth(2);
                        MessageDialog.show(OrderEvaluateActivity.this, "提示信息", "评价成功", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The screen closes only from the dialog's confirm button.
                                finish();
                            }
                        });
                    }else {
                        Toasty.warning(OrderEvaluateActivity.this, "网络不佳").show();
                    }
                }else {
                    Toasty.warning(OrderEvaluateActivity.this, "网络不佳").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });

    }
}
