/*
 * Shows a product's detail pictures. On the first lazy load it posts a signed request with the
 * host activity's organ id and the product id from the arguments. From the returned HTML detail it
 * pulls every img src and adds one Glide-loaded ImageView per URL to llShareDetails. isLoadData
 * gates the request so initData sends it once; it is reset when a response arrives after the view
 * is gone, so the next view asks again. A wait dialog is shown on start and dismissed on success
 * or error.
 */
package com.seldenix.space.zh.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.GoodDetailsBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 商品详情图片
 */
public class GoodDetailPicFragment extends BaseLazyFragment{
    /**
     * Stores the product id under "product_SysNo" and the toolbar height under "toolbarH";
     * onAttach and onAttachFragment read the id back.
     */
    public static GoodDetailPicFragment newInstance(String productId,int toolbarH) {
        GoodDetailPicFragment fragment = new GoodDetailPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productId);
        bundle.putInt("toolbarH",toolbarH);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Rereads the product id whenever a child fragment attaches, falling back to an empty string
     * if the key is missing or maps to null.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (getArguments() != null) {
            if(getArguments().containsKey("product_SysNo")){
                productId = getArguments().getString("product_SysNo", "");
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The unbinder returned here is released in onDestroyView.
        mRootView= inflater.inflate(R.layout.fragment_good_pic,null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    int toolbarH = 0;

    /**
     * Empty until onAttach copies it from the arguments; selectProductById sends whatever value it
     * holds at that moment.
     */
    private String productId="";//商品id
    @Override
    public void onAttach(Context context) {
        // Unlike onAttachFragment, no default is given here, so a null stored under the key
        // becomes null.
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("product_SysNo")) {
                productId = arguments.getString("product_SysNo");
            }
        }
    }

    GoodDetailsBean goodDetailsBean=null;

    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    Unbinder unbinder;

    @Override
    protected void initData() {
        // The flag is set before the request goes out, so repeated load callbacks do not start a
        // second request while one is pending.
        if (!isLoadData){
            isLoadData = true;
            selectProductById(productId);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls llShareDetails, which is what a late onSuccess checks before touching
        // any view.
        unbinder.unbind();
    }

    /**
     * Image URLs from the detail HTML in document order, appended to by each successful response.
     */
    private ArrayList<String> networkImages=new ArrayList<>();

    /**
     * Holds every ImageView added to llShareDetails, in the same order as networkImages.
     */
    private ArrayList<ImageView> ivList=new ArrayList<>();

    /**
     * 获取商品详情
     * @param productSysNo
     */
    private void selectProductById(String productSysNo){
        // The sign is computed after organId and productId are put, over the map as it stands
        // then, and is added to it last.
        Map<String,Object> map = new HashMap<>();
        // The host must be a SkiActivity, which supplies the organ id and turns the map into the
        // request body.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        map.put("organId", skiActivity.getMechanismOrganSysNo());
        map.put("productId", productSysNo);
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        OkGo.<String>post(UrlUtils.API_product_selectProductById)
                .upRequestBody(skiActivity.mapToBody(map)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (getActivity() == null || llShareDetails == null) {
                            // The view is gone; allow the next view to request again.
                            isLoadData = false;
                            return;
                        }
                        // An empty body shows a notice and leaves the picture list empty.
                        if (StringUtils.isEmpty(response.body())){
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        // The envelope's message holds the product as a nested JSON string, which
                        // is parsed again below.
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String msg = netJavaApi3.getMessage();
                        // Statuses other than OK and ERROR are ignored without any notice.
                        if (status.equals("OK")) {
                            if (!StringUtils.isEmpty(msg)) {
                                goodDetailsBean = JSON.parseObject(msg, new TypeReference<GoodDetailsBean>() {});
                                if (goodDetailsBean != null) {
                                    //从html详情中提取图片地址
                                    String detailForApp = goodDetailsBean.getDetailForApp();
                                    if (!StringUtils.isEmpty(detailForApp)) {
                                        Document parse = Jsoup.parseBodyFragment(detailForApp);
                                        Elements elements = parse.select("img");
                                        // For example, a fragment with two img tags yields two
                                        // URLs; an img without src adds an empty string, since
                                        // attr returns "" for a missing attribute.
                                        if (elements!=null && elements.size()>0){
                                            for (int j=0;j<elements.size();j++){
                                                String imgUrl = elements.get(j).attr("src");
                                                networkImages.add(imgUrl);
                                            }
                                        }
                                        // Every picture shares these options: the default icon
                                        // while loading and on failure, high priority, and a
                                        // fit-centre transform.
                                        RequestOptions options = new RequestOptions()
                                                .placeholder(R.mipmap.default_icon)
                                                .error(R.mipmap.default_icon)
                                                .priority(Priority.HIGH)
                                                .fitCenter();
                                        //动态添加imageView 详情图
                                        for (int i = 0; i < networkImages.size(); i++) {
                                            // Each view keeps the image's aspect ratio through
                                            // adjustViewBounds and is appended to the linear
                                            // layout, so the pictures stack in URL order.
                                            ImageView iv1 = new ImageView(getActivity());
                                            iv1.setAdjustViewBounds(true);//图片显示原始比例
                                            iv1.setScaleType(ImageView.ScaleType.FIT_XY);
                                            ivList.add(iv1);
                                            llShareDetails.addView(iv1);
                                            String imgPath = networkImages.get(i);
                                            Glide.with(getActivity())
                                                    .load(imgPath)
                                                    .apply(options)
                                                    .into(iv1);
                                        }
                                    }


                                }
                            }

                        }else if (status.equals("ERROR")) {
                            // Falls back to the fixed notice when the server gives no message.
                            String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (!StringUtils.isEmpty(msg)) {
                                errorMsg = msg;
                            }
                            MessageDialog.show(getActivity(), "", "\n" + errorMsg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the dialog is closed; isLoadData stays true, so this fragment does
                        // not retry on its own.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown for the request's duration and dismissed in onSuccess or onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * Left empty because the views are filled only once the detail response arrives.
     */
    @Override
    public void initView() {

    }
}
