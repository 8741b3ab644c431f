/*
 * Shows the details of one dispatch order's store: the merchant, material counts, promotions,
 * shelf layout, key dates and three document photos. Another screen starts it through the static
 * gotoActivity with a dispatch number, which onCreate reads back into mSysNo. After binding views
 * and styling the title bar, onCreate calls getPdStoreInformation, which posts a signed request
 * carrying that number. On success the response data is parsed into a PdStoreInformationBean and
 * handed to initData, which fills every bound view. A wait dialog covers the request from onStart
 * until success or error, and code 99204 ends the session and returns to the login screen.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.PdStoreInformationBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.welcom.PhotoViewActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh.utils.StringUtil;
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

/**
 *  派单信息表
 */
public class DispatchDetailsActivity extends NormalActivity {
    /**
     *sysNO
     */
    public static final String SYS_NO_TAG = "SYS_NO_TAG";
    /**
     * 运营方式
     */
    @BindView(R.id.txt_dispathc_details_get_way)
    TextView mTxtGetWay;
    /**
     * 商家名称
     */
    @BindView(R.id.txt_dispathc_details_merchant_name)
    TextView mTxtMerchatName;
    /**
     * 是否开户
     */
    @BindView(R.id.txt_dispathc_details_open_account)
    TextView mTxtOpenAccount;
    /**
     * 商家地址
     */
    @BindView(R.id.txt_dispathc_details_merchant_address)
    TextView mTxtMerChantAddrress;
    /**
     * 结算账号
     */
    @BindView(R.id.txt_dispathc_details_settlement_account)
    TextView mTxtSettlementAmount;
    /**
     * 负责人
     */
    @BindView(R.id.txt_dispathc_details_person_in_charge)
    TextView mTxtPersonInCharger;
    /**
     * 负责人电话
     */
    @BindView(R.id.txt_dispathc_details_person_in_charge_phone)
    TextView mTxtPersonInChargerPhone;
    /**
     * 联系人电话
     */
    @BindView(R.id.txt_dispathc_details_storekeeper_phone)
    TextView mTxtStorekeeperPhone;
    /**
     * 联系人
     */
    @BindView(R.id.txt_dispathc_details_storekeeper)
    TextView mTxtStorekeeper;
    /**
     * 海报
     */   @BindView(R.id.txt_item_dispatch_details_bill_of_dietie_haibao)
    TextView etDitiehaibao;
    /**
     * 楼梯贴
     */
    @BindView(R.id.txt_item_dispatch_details_bill_of_loudi_tie)
    TextView etLoutitie;
    /**
     * 吊旗
     */
    @BindView(R.id.txt_item_dispatch_details_diaoqi)
    TextView etDiaoqi;
    /**
     * 桌贴
     */
    @BindView(R.id.txt_item_dispatch_details_zhuodie)
    TextView etZhuotieNum;
    /**
     * 服务员胸卡
     */
    @BindView(R.id.txt_item_dispatch_details_fuwuyuanxiongka)
    TextView etServiceCard;
    /**
     * 跳跳卡
     */
    @BindView(R.id.txt_item_dispatch_details_tiaotiaoka)
    TextView etTiaoka;
    /**
     * 标签
     */
    @BindView(R.id.txt_item_dispatch_details_biaoqianka)
    TextView etTagCard;
    /**
     * 侧板
     */
    @BindView(R.id.txt_item_dispatch_details_cebanzikazi)
    TextView etCebanka;
    /**
     * 转转
     */
    @BindView(R.id.txt_item_dispatch_details_zhuanzhuan)
    TextView edtZhuanZhuan;
    /**
     * 堆头
     */
    @BindView(R.id.txt_item_dispatch_details_duitou)
    TextView edtDuiTou;
    /**
     * 侧板KT板
     */
    @BindView(R.id.txt_item_dispatch_details_cebanziktban)
    TextView etCebanKt;
    /**
     * 培训人数
     */
    @BindView(R.id.txt_dispathc_detalis_installation_user_num)
    TextView etTrainPersonNum;
    /**
     *活动描述
     */
    @BindView(R.id.txt_dispathc_detalis_action_des)
    TextView mTxtActionDes;
    /**
     *消费活动
     */
    @BindView(R.id.txt_dispathc_detalis_action_consumption)
    TextView mTxtActionConsumption;
    /**
     *线上现金券活动描述
     */
    @BindView(R.id.txt_dispathc_detalis_online_cash_coupon )
    TextView txtDispathcDetalisOnlineCashCoupon;
    /**
     *到店现金券活动描述
     */
    @BindView(R.id.txt_dispathc_detalis_store_cash_coupon )
    TextView txtDispathcDetalisStoreCashCoupon;
    /**
     *线上现金券标题
     */
    @BindView(R.id.txt_dispathc_detalis_online_cash_coupon_title)
    TextView txtDispathcDetalisOnlineCashCouponTitle;
    /**
     *到店现金券标题
     */
    @BindView(R.id.txt_dispathc_detalis_store_cash_coupon_title)
    TextView txtDispathcDetalisStoreCashCouponTitle;
    /**
     *充值活动
     */
    @BindView(R.id.txt_dispathc_detalis_action_rechager)
    TextView mTxtActionRechager;
    /**
     *货架信息表 标题
     */
    @BindView(R.id.const_dispathc_detalis_Shelf_information_tils)
    ConstraintLayout mConstShelfInormationTils;
    /**
     *货架类型
     */
    @BindView(R.id.txt_dispathc_details_person_in_chaizhi)
    TextView mTxtChaizhi1;
    /**
     *尺寸
     */
    @BindView(R.id.txt_dispathc_details_person_in_chicun)
    TextView mTxtChiCun;
    /**
     *连体KT板
     */
    @BindView(R.id.txt_dispathc_details_lian_ti_mi)
    TextView mTxtLianTi;
    /**
     *分体KT板
     */
    @BindView(R.id.txt_dispathc_details_lian_fen_ti)
    TextView mTxtFenTi;
    /**
     *  KT板高度
     */
    @BindView(R.id.txt_dispathc_detalis_meno)
    TextView mTxtMeno;
    /**
     * 货架商品进场时间
     */
    @BindView(R.id.txt_dispathc_detalis_installation_time)
    TextView mTxtInstallationTime;
    /**
     * 台卡 数量
     */
    @BindView(R.id.txt_item_dispatch_details_bill_of_materials_num1)
    TextView mTxtTaiKaNum1;
    /**
     * 台卡 规格
     */
    @BindView(R.id.txt_item_dispatch_details_bill_of_materials_space1)
    TextView mTxtTaiKaGuige1;
    /**
     * 海报 数量
     */
    @BindView(R.id.txt_item_dispatch_details_bill_of_materials_num2)
    TextView mTxtHaiBaoNum2;
    /**
     * 海报 规格
     */
    @BindView(R.id.txt_item_dispatch_details_bill_of_materials_space2)
    TextView mTxtHaiBaoGuiGe2;
    /**
     * 服务员培训时间
     */
    @BindView(R.id.txt_dispathc_detalis_appointment_training_time)
    TextView mTxtTrainingTime;
    /**
     * 活动启动时间
     */
    @BindView(R.id.txt_dispathc_detalis_appointment_start_time)
    TextView mTxtStartTime;
    /**
     * 其他物料名称
     */
    @BindView(R.id.txt_item_dispatch_details_bill_of_materials_name_outher)
    TextView mTxtOtherName;
    /**
     * 其他 数量
     */
    @BindView(R.id.txt_item_dispatch_details_bill_of_materials_num_outher)
    TextView mTxtOtherNum;
    /**
     * 其他 规格
     */
    @BindView(R.id.txt_item_dispatch_details_bill_of_materials_space_outher)
    TextView mTxtOtherGuiGe;
    /**
     * 其他物料布局，名称为空时隐藏
     */
    @BindView(R.id.ll_dispathc_detalis_bill_of_materials_out)
    LinearLayout mLlOuther;
    /**
     *商家营业执照
     */
    @BindView(R.id.img_dispathc_detalis_look_info_1)
    ImageView mImgLook1;
    /**
     *法人身份证和门头照
     */
    @BindView(R.id.img_dispathc_detalis_look_info_2)
    ImageView mImgLook2;
    /**
     *银行开户证明
     */
    @BindView(R.id.img_dispathc_detalis_look_info_3)
    ImageView mImgLook3;
    /**
     *   派单编号
     */
    private String mSysNo = "";

    /**
     * Puts the dispatch number into the extras under SYS_NO_TAG, the same key onCreate reads, so
     * both sides must keep using this constant.
     */
    public static void gotoActivity(Context ctx, String sysNo){
        Intent intent = new Intent(ctx, DispatchDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SYS_NO_TAG,sysNo);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, so the value is already in place
        // when the base class's own setup runs; keep this order.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispathc_details);
        // Binding must follow setContentView, or every @BindView field stays null and initData
        // would fail when the response arrives.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Bundle.getString returns null when no value is stored under the key, so mSysNo can end
        // up null rather than its empty default if the extra was not supplied.
        mSysNo = bundle.getString(SYS_NO_TAG);

        initView();
        // The request starts only after views are bound and the title bar is set up, because its
        // success callback writes straight into those views.
        getPdStoreInformation();
    }

    private void initView(){
        showIvMenuHasBack(true,false,"派单信息表",R.color.merchanism_main_title);

        //设置图片
        setIvLeftMenuIcon();

        setNavBarColor(getWindow());
        setStatusBarColor(this,R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
    }

    /**
     * 显示派单信息
     * @param bean 派单信息
     */
    private void initData(PdStoreInformationBean bean){
        //运营方式 1试运营 其他正式运营
        String getW = bean.getOperateType() == 1?"试运营":"正式运营";
        // Only operateType 1 shows trial operation; 0 and any other value show formal operation.
        mTxtGetWay.setText(getW);
        //商家名字
        mTxtMerchatName.setText(bean.getStoreName());
        //是否开户
        String openA = bean.getIsActivation()==1?"是":"否";
        // An activation flag of 1 shows yes; every other value shows no.
        mTxtOpenAccount.setText(openA);
        //商家地址
        mTxtMerChantAddrress.setText(bean.getStoreAddress());
        //结算账号
        mTxtSettlementAmount.setText("");
        //培训人数
        etTrainPersonNum.setText(String.valueOf(bean.getCultivatePersonCount()));
        //负责人
        mTxtPersonInCharger.setText(bean.getShopkeeperName());
        //负责人电话
        mTxtPersonInChargerPhone.setText(bean.getShopkeeperPhone());
        //海报
        String ditiehaibao = "数量 "+bean.getPutPostersCount();
        // Each material row uses the same pattern, the label followed by the raw count, so a count
        // of 3 shows as 数量 3.
        etDitiehaibao.setText(ditiehaibao);
        //楼梯贴
        String loutitie =  "数量 "+bean.getStairsStickersCount();
        etLoutitie.setText(loutitie);
        //吊旗
        String diaoqi = "数量 "+bean.getHangingFlagCount();//吊旗
        etDiaoqi.setText(diaoqi);
        //桌贴
        String zhuotie = "数量 "+bean.getTableStickCount();//桌贴
        etZhuotieNum.setText(zhuotie);
        //服务员胸卡
        String fuwuyuan = "数量 "+bean.getWaiterBadgeCount();//服务员胸卡
        etServiceCard.setText(fuwuyuan);
        //跳跳卡
        String tiaotiao = "数量 "+bean.getWobblersCount();//跳跳卡
        etTiaoka.setText(tiaotiao);
        //标签卡
        String biaoqian = "数量 "+bean.getLabelCardCount();
        etTagCard.setText(biaoqian);
        //侧板
        String cebanka = "数量 "+bean.getSideBoardChildCount();
        etCebanka.setText(cebanka);
        //侧板KT板
        String cebanKtban = "数量 "+bean.getSideKtBoardCount();
        etCebanKt.setText(cebanKtban);
        //转转
        String zhuanzhuan = "数量 "+bean.getZzCount();
        edtZhuanZhuan.setText(zhuanzhuan);
        //堆头
        String duitou = "数量 "+bean.getDtCount();
        edtDuiTou.setText(duitou);

        //活动 ----------------------------------------------------------
        //消费送活动

        String desc = "";
        // Each promotion line is added only when its discount text is non-empty; for example
        // discount 8 with gift 5 gives 消费送活动  8折，赠送5%商品.
        if(!TextUtils.isEmpty(bean.getPayActivityDiscount())){
            desc = "消费送活动  "+bean.getPayActivityDiscount()+"折，赠送"+bean.getPayGiveProduct()+"%商品";
        }

        // Later lines begin with a newline, so when the spend-and-get discount is empty the
        // description starts with a blank line before this one.
        if(!TextUtils.isEmpty(bean.getCashDiscount())){
            desc += "\n线上买现金券活动  "+bean.getCashDiscount()+"折，赠送"+bean.getCashGiftPercentage()+"%商品";
        }

        if(!TextUtils.isEmpty(bean.getCashShopDiscount())){
            desc += "\n到店买现金券活动  "+bean.getCashShopDiscount()+"折，赠送"+bean.getCashShopGiftPercentage()+"%商品";
        }

        if(!TextUtils.isEmpty(bean.getRechargeAcivityDiscount())){
            desc += "\n充值送活动  "+bean.getRechargeAcivityDiscount()+"折，赠送"+bean.getRechargeGiveProduct()+"%商品";
        }
        // With all four discounts empty the description is set to an empty string, clearing the
        // area.
        mTxtActionDes.setText(desc);
        mTxtActionConsumption.setText(bean.getPayActivityMemo());
        txtDispathcDetalisOnlineCashCoupon.setText(bean.getCashDiscountExplain());
        txtDispathcDetalisStoreCashCoupon.setText(bean.getCashShopDiscountExplain());
        mTxtActionRechager.setText(bean.getRechargeAcivityMemo());


        //1开放货架 其他智能货架
        String shelvesType = bean.getShelvesType() == 1?"开放货架 ":"智能货架";
        // Shelf type 1 shows open shelf (with a trailing space in the text); any other value shows
        // smart shelf.
        mTxtChaizhi1.setText(shelvesType);
        //尺寸 0.9
        String chicun = "0.9米 X "+bean.getZeroPointNine()+"组";
        // The count of 0.9 m groups is appended, so a value of 2 shows 0.9米 X 2组.
        mTxtChiCun.setText(chicun);
        //连体KT板
        if(!TextUtils.isEmpty(bean.getConnectKT())) {
            String connectKT = bean.getConnectKT() + "米";
            mTxtLianTi.setText(connectKT);
        }
        //分体KT板
        String fenti = "";
        // Split KT lengths are joined in order, skipping empty ones; for example 1.2, 0.8 and
        // empty give 1.2米   0.8米 , with three spaces after the first part and one after the
        // others.
        if(!TextUtils.isEmpty(bean.getPartKT1())) {
            fenti = bean.getPartKT1() + "米   ";
        }
        if(!TextUtils.isEmpty(bean.getPartKT2())){
            fenti += bean.getPartKT2()+"米 ";
        }if(!TextUtils.isEmpty(bean.getPartKT3())){
            fenti += bean.getPartKT3()+"米 ";
        }
        mTxtFenTi.setText(fenti);
        //KT板高度
        if(!TextUtils.isEmpty(bean.getHeightKT())){
            String height = "KT板高度"+bean.getHeightKT()+"米";
            mTxtMeno.setText(height);
        }
        //货架商品进场日
        if(!TextUtils.isEmpty(bean.getSetUpTime())) {
            String setUp = bean.getSetUpTime() + "货架商品进场";
            mTxtInstallationTime.setText(setUp);
        }
        //台卡 数量
        String taikaNum = "数量 "+bean.getTaikaCount();
        mTxtTaiKaNum1.setText(taikaNum);
        //海报 数量
        String haibao2 = "数量 "+bean.getPosterCount();
        mTxtHaiBaoNum2.setText(haibao2);
        //规格
        String guige2 = "规格 "+ StringUtil.getNotNullStr(bean.getPosterStandard());
        // The poster standard is passed through StringUtil.getNotNullStr before being appended to
        // the label.
        mTxtHaiBaoGuiGe2.setText(guige2);
        //服务员培训日期
        if(!TextUtils.isEmpty(bean.getCultivateTime())) {
            String cultivateTime = bean.getCultivateTime() + "服务员培训";
            mTxtTrainingTime.setText(cultivateTime);
        }
        //活动启动时
        if(!TextUtils.isEmpty(bean.getStartUpTime())) {
            String startUpTime = bean.getStartUpTime() + "活动启动";
            mTxtStartTime.setText(startUpTime);
        }
        //其他物料名称
        String other1 = bean.getMaterielName();
        mTxtOtherName.setText(other1);
        //其他的数量
        String other2 = "数量 "+bean.getMaterielCount();
        mTxtOtherNum.setText(other2);
        //规格
        String other3 = "规格 "+StringUtil.getNotNullStr(bean.getMaterielStandard());
        mTxtOtherGuiGe.setText(other3);
        //如果其他名字为空，隐藏这个布局
        if(TextUtils.isEmpty(bean.getMaterielName())){
            mLlOuther.setVisibility(View.GONE);
        }else{
            mLlOuther.setVisibility(View.VISIBLE);
        }

        // The list order must match the indexes 0, 1 and 2 passed by the click handlers below, or
        // tapping a photo would open the wrong image. Entries are added as returned, even when
        // empty.
        ArrayList<String> mLstImage = new ArrayList<>();
        mLstImage.add(bean.getBusinessLicenseImg());//商家营业执照
        mLstImage.add(bean.getLegalPersonCardImg());//法人身份证和门头照
        mLstImage.add(bean.getBankOpenCard());//银行开户证明

        //加载图片
        GlideUtils.INSTANCE.loadImg(this,bean.getBusinessLicenseImg(),mImgLook1);
        GlideUtils.INSTANCE.loadImg(this,bean.getLegalPersonCardImg(),mImgLook2);
        GlideUtils.INSTANCE.loadImg(this,bean.getBankOpenCard(),mImgLook3);

        //查看图片
        mImgLook1.setOnClickListener(view -> {
            // Opens the photo viewer on the full list, starting at the business licence.
            PhotoViewActivity.gotoPhotoViewActivity(this,0,mLstImage);
        });

        mImgLook2.setOnClickListener(view -> {
            // Starts the viewer at the legal person ID and storefront photo.
            PhotoViewActivity.gotoPhotoViewActivity(this,1,mLstImage);
        });

        mImgLook3.setOnClickListener(view -> {
            // Starts the viewer at the bank account proof.
            PhotoViewActivity.gotoPhotoViewActivity(this,2,mLstImage);
        });
    }
    /**
     *查询商户信息
     */
    private void getPdStoreInformation(){
        // The body map gets a data object holding pdSysNo first, and sign is added afterwards
        // because it is computed from the map as it stands at that moment.
        Map<String, Object> map = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("pdSysNo",mSysNo);

        map.put("data",data);

        //公共头部参与签名
        map.put("sign", ApiSignGateway.getSignAll(map, this,  2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_getPdStoreInformation;
        // The request is tagged with its own URL before the body is attached.
        PostRequest<String> post =  OkGo.<String>post(url,true,true,this)
                .tag(url);

        post.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The gateway envelope is parsed first; its code, status and message
                        // decide which branch runs, and the payload stays a string until the
                        // success branch.
                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                        int code = returnBean.getCode();
                        String message = returnBean.getMessage();
                        WaitDialog.dismiss();

                        // 99204：登录已失效
                        if (code == 99204) {
                            MessageDialog.show(DispatchDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication)getApplicationContext()).imdata.setMechanismIsLogin(false);
                                // This call passes a Class, so it resolves to the inherited
                                // two-argument overload rather than this class's static
                                // gotoActivity that takes a dispatch number.
                                gotoActivity(DispatchDetailsActivity.this, LoginMechanismActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            });
                        }else if(code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())){
                            PdStoreInformationBean pdStoreInformationBean = JSONObject.parseObject(returnBean.getData(), PdStoreInformationBean.class);
                            // When the payload parses to null nothing is shown and no message
                            // appears, so the screen keeps its layout defaults.
                            if(pdStoreInformationBean != null){
                                initData(pdStoreInformationBean);
                            }
                        } else {
                            // Every other code shows the gateway's message, prefixed with a
                            // newline.
                            MessageDialog.show(DispatchDetailsActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; no message is shown, so
                        // the screen stays at its layout defaults.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens here, before the request goes out, and is closed
                        // in both onSuccess and onError.
                        WaitDialog.show(DispatchDetailsActivity.this, "查询中");
                    }
                });
    }




    /**
     * Right menu, save and cancel do nothing on this screen.
     */
    @Override
    public void rightMenu() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void backFinish() {
        // Back closes only this screen and returns to the one that opened it.
        finish();
    }
}
