/*
 * Holds the app's server addresses as public static strings and fills them once, when the class is
 * first initialised. A static block first picks base hosts for one environment: production when
 * isTest is true, otherwise dev or UAT according to testMode. Payment, picture and update
 * addresses are set after that choice and are shared by both test modes. The block then builds
 * each endpoint by joining one of those bases with a fixed path, so each derived field depends on
 * the base assignments having run first. The values are computed once, so reassigning a base host
 * or a mode flag later does not rebuild the endpoints that were derived from it.
 */
package com.seldenix.space.zh.utils;

public class UrlUtils {
	
	/**
	 * Read only by the static block during class initialisation. With the written value true, the
	 * production hosts are chosen and testMode is never consulted. Any outside access to this
	 * field first triggers that initialisation, so assigning it from other code comes too late to
	 * change a single URL. Only the value written here decides the environment.
	 */
	public static boolean isTest=true; // 为true时使用线上环境
	/**测试模式：
	 * 		1:dev
	 * 		2:UAT
	*/
public static int testMode=2;
	
	/**
	 * Base for the /v2/... endpoints, for example API_JUDGE_ACTIVITY_PRODUCT and
	 * API_DeleteOrganOrder. It starts as "" and is replaced in each configured branch. If isTest
	 * is false and testMode is neither 1 nor 2, it stays "", so those endpoints come out as bare
	 * paths such as "/v2/basic/GetCommentProduct".
	 */
	public static String webHost = "";
	/**
	 * Gets one fixed value in production and one value shared by both test modes. No endpoint in
	 * this class is built from it, so callers receive it exactly as written.
	 */
	public static String webHostJava = "";
	/**
	 * In production this and the other Alipay page fields share one web host and differ only in
	 * their last path segment. In either test mode this field, ALIPAY_URL_SMALLMERCHANT,
	 * ALIPAY_URL_Oragan, ALIPAY_URL_MERCHANT and ALIPAY_URL_MERCHANT_PayDeposit all point at one
	 * literal address and port instead of a host name.
	 */
	public static String ALIPAY_URL = "";// 支付宝支付接口
	public static String ALIPAY_URL_SMALLMERCHANT = "";
	/**
	 * Has no initialiser, so it is null until the static block runs; both branches assign it. In
	 * test mode it goes to a separate test web host rather than the literal address and port used
	 * by the other Alipay test pages.
	 */
	public static String ALIPAYAliOrganApply;
	public static String ALIPAY_URL_Oragan = "";// 代理商阿里支付接口
	
	/**
	 * Like ALIPAYAliOrganApply, it has no initialiser and gets its value only from whichever
	 * branch runs. Unlike the fields around it, it is never "" before initialisation ends.
	 */
	public static String ALIPAY_URL_MERCHANT;// 阿里支付接口
	/**
	 * A complete page address set directly by the branch, not built from a base. Its test value
	 * shares the literal address and port used by the other Alipay test pages.
	 */
	public static String ALIPAY_URL_MERCHANT_PayDeposit = "";// 支付保证金接口
	
	/**
	 * A root without a trailing slash, so anything appended to it needs a leading "/". In test
	 * mode its literal address and port are the same ones used by URL_EVALUATION and
	 * SHOPPING_CART_PIC.
	 */
	public static String webHostPicUrl = "";
	/**
	 * Ends with "/", so a product image file name can be appended by plain concatenation. In
	 * production it holds exactly the same string as SHOPPING_CART_PIC.
	 */
	public static String goods_pic = "";// 商品图
	/**
	 * Has no trailing slash. In production URL_Aread names the same directory with the slash, so a
	 * page name appended here needs its own leading "/". The test value is also written with a
	 * leading space inside the quotes.
	 */
	public static String dot_shouye = "";// 底部广告
	/**
	 * A full address of a JSON document rather than a base. In production URL_OrganazationInfo is
	 * the same document followed by "?".
	 */
	public static String URL_SERVICE = "";// 接口
	/**
	 * Ends with "/", so a page path is appended directly. Production uses https and the test modes
	 * use http for the same path.
	 */
	public static String URL_JS_INTERACTION = "";// JS和APP互动的部分
	public static String URL_Aread = "";// APP广告位
	/**
	 * Ends with "?", so callers append "key=value" pairs straight after it. Adding another "?"
	 * would put a second question mark into the query string.
	 */
	public static String URL_OrganazationInfo = "";
	/**
	 * A directory root without a trailing slash; its test value shares the address and port used
	 * by webHostPicUrl.
	 */
	public static String URL_EVALUATION = "";
	/**
	 * Ends with "/", so an image file name is appended directly. Its test value is a different
	 * directory from goods_pic, although both are product image folders.
	 */
	public static String SHOPPING_CART_PIC = "";
	/**
	 * A complete page address, not a directory. Nothing in this class appends to it, and
	 * production and test point at unrelated pages.
	 */
	public static String MERCHANT_BARNER = "";// APP广告位
	/**
	 * Holds a "%d" placeholder in the query string and is meant to be filled with String.format
	 * and an integer. For example, format(GET_UPDATEAPP_INFORMATION, 5) in production gives
	 * ".../updata.json?rom=5". Used without formatting, the literal "%d" is sent.
	 */
	public static String GET_UPDATEAPP_INFORMATION;
	/**
	 * Receives the same literal in production and in the shared test section, so its value does
	 * not depend on the environment.
	 */
	public static String GET_UPDATEORGANAPP_INFORMATION = "";
	/**
	 * Set in both branches to a complete page address. In test mode it sits on the same literal
	 * address and port as the other Alipay test pages.
	 */
	public static String MERCHANT_BUYING_CODE = "";// 商户福利采购码二维码对接接口
	/**
	 * Base for the organIncome and sopHousingOrder endpoints and for API_GET_queryLike. In each of
	 * the three configured environments it holds the same host as wypp_webHost, so endpoints on
	 * either base reach one server.
	 */
	public static String Java_New_Api_Url = "";// java接口新
	/**
	 * Despite the API_ prefix, this is a full address set inside the branch, like the Alipay
	 * pages, and not built from a base in the endpoint section.
	 */
	public static String API_ALIPAY_PAYSHELFRENTALFEE = "";// 商户支付货架租金
	/**
	 * Base for the "/api/..." endpoints: shopping cart, group purchase, store manager, order
	 * cancel and battleReport. Each configured environment replaces the "" start value.
	 */
	public static String SHOP_IN_API = "";// 门店
	/**
	 * A base that already ends in "/webapp". No endpoint in this class is built from it, so it is
	 * handed out as the environment-specific root only.
	 */
	public static String JAVA_NEW_API_URL_SECURITIES = "";// java有价证卷
	/**
	 * Has no initialiser, so it stays null if testMode matches neither test branch. The ordering
	 * endpoints built from it would then begin with the text "null", for example
	 * "null/stoDish/search".
	 */
	public static String meal_api;// 点餐

	/**
	 * Base for the "/pay/..." endpoints, including bigStoreOrder, report, refund and exchangeList.
	 */
	public static String Java_New_Api_Url_OFFLINE = "";// java离线接口
	/**
	 * Base for the three crowdsource-webapp activity endpoints. UAT assigns it the same host as
	 * dev mode.
	 */
	public static String Java_Sign = "";// 签到接口
	/**
	 * Base for the storeOperator, replenishment, borrow, inventory and warehouse endpoints. In
	 * every configured environment it has the same value as Java_New_Api_Url.
	 */
	public static String wypp_webHost = "";
	/**
	 * A literal private-network address with a port, not a host name. Production and UAT give it
	 * the same value, and no endpoint here is built from it.
	 */
	public static String promotion_url = "";// 分享
	/**
	 * Base for most endpoints in this class. Each gateway path starts with a numeric segment
	 * followed by a name. That segment differs between groups and is copied verbatim, so it must
	 * stay exactly as written when a path is edited.
	 */
	public static String webHost_Gateway = "";// 网关接口
	/**
	 * Has no initialiser, so it is null unless a branch sets it. The /store-centre-web/...
	 * endpoints built from it would otherwise start with "null".
	 */
	public static String Java_Group_Store_WebHost;// 集团店铺接口

	/**
	 * The endpoint fields from here down have no initialiser. They are null at declaration, and
	 * the static block fills them after the environment choice by appending a fixed path to a base
	 * host. Two area-data addresses are fixed strings instead.
	 */
	public static String API_JUDGE_ACTIVITY_PRODUCT;
	public static String API_GET_AREA_CODE_2;
	public static String API_GET_COMMENT_PRODUCT;
	public static String API_SUBMIT_EVALUATE_COMMENT;
	public static String API_OrganProducts;
	public static String API_ORGANSMALLORDERCREATE;
	public static String API_QueryOrganShopCar_NEW;
	public static String API_GetOrganShopCartProducts;
	public static String API_SetOrganShopCar;
	public static String API_SetOrganShopCar_NEW;
	public static String API_ORGANSMALLCONFIRMORDERLIST;
	public static String API_BuyRecord;
	public static String API_ORGANSMALLPRODUCTLIST;
	public static String API_EDITORGANSMALLPRODUCTSHOPCAR;
	public static String API_CLEARORGANSHOPSMALLCAR;
	public static String API_ORGAN_GETORGANADDRESSINFO;
	public static String API_ORGAN_UPDATEORGANAREA;
	public static String API_ORGANINCOMEGETORGANACCOUNTINFO;
	public static String API_ORGANINCOME_GETORGANINCOMELIST;
	public static String API_ORGANINCOME_GETORGANWITHDRAWLIST;
	public static String API_ORGANINCOME_WITHDRAWA;
	public static String API_SOPHOUSINGORDER_GETRETURNORDERLIST;
	public static String API_BASIC_JAVA_ORGANCONFIRMRETURN;
	public static String API_ORGANINCOME_GETORDERLIST;
	public static String API_ORGANINCOME_GETORDERDETAIL;
	public static String API_SOPHOUSINGORDER_GETRETURNORDERDETAIL;
	public static String API_SOPHOUSINGORDER_QUERYSALEDATE;
	public static String API_SOPHOUSINGORDER_QUERYAMOUNTRECORDLIST;
	public static String API_SOPHOUSINGORDER_GETGOODSORGAN;
	public static String API_SOPHOUSINGORDER_RETURNORDERORGANCONFIRM;
	public static String API_SOPHOUSINGORDER_RETURNEDORDERVERIFY;
	public static String shop_in_personList;
	public static String shop_in_cmManage;
	public static String shop_in_cmReportList;
	public static String shop_in_reportReview;
	public static String shop_in_reportDetails;
	public static String shop_in_personDetails;
	public static String shop_in_getSystemMessage;
	public static String api_stocategory_checkCooperativeBusiness;
	public static String api_store_sluicegate;
	public static String api_stoDish_getStoDishIndex;
	public static String api_dishPriceUpdateLog_getTheOriginalPriceList;
	public static String api_dishPriceUpdateLog_updateDishIsShow;
	public static String api_stoAttributeValue_editStoDishStatus;
	public static String api_stoDish_getStoDishUpdateDetail;
	public static String api_stoTableConsume_uploadImg;
	public static String api_stoDish_deleteStoDish;
	public static String api_stoDish_getSalePrice;
	public static String api_stoDish_saveStoDish;
	public static String api_stoDish_updateStoDish;
	public static String api_dish_search;
	public static String api_stocategory_saveStoDishSort;
	public static String api_otherCharges_queryOtherCharges;
	public static String api_otherCharges_createOtherCharges;
	public static String api_stoAttributeValue_createStoAttributeValue;
	public static String api_stoAttributeValue_queryStoAttributeValue;
	public static String API_stoDish_getStoCategory;
	public static String api_stoTable_queryStoTable;
	public static String api_stoTwoYards_queryStoTwoYards;
	public static String api_stoTwoYards_bindingStoTwoYards;
	public static String api_stocategory_saveStoCategorySort;
	public static String api_stocategory_deleteStoCategory;
	public static String api_stocategory_saveStoCategory;
	public static String api_stoTable_deleteStoTable;
	public static String api_stoTable_createStoTable;
	public static String api_stoTable_editStoTable;
	public static String api_stoDish_getStoCategory;
	public static String api_stoDish_getGeneralDish;
	public static String api_stoDish_getGeneralDishImageListByName;
	public static String api_stoDish_getGeneralDishTag;
	public static String api_stoDish_getDishAttributeValue;
	public static String API_VIRORDERCURRENCY_exchangeList;
	public static String api_stoDish_getPackageSelectDishList;
	public static String API_OrganStockListNew;
	public static String API_SetOrganShopCarNew;
	public static String API_get_heyan_info;
	public static String API_send_msg;
	public static String API_sign;
	public static String shop_order_cancelOrder;
	public static String API_GetOrganAddressInfo;
	public static String API_UpdateOrganArea;
	public static String API_getOrganAgentType;
	public static String API_store_storeList;
	public static String API_selectThreeLevelArea;
	public static String API_product_selectProductList;
	public static String API_product_selectProductById;
	public static String API_order_settlementCheck;
	public static String API_order_submitOrder;
	public static String API_organStock_organStockList;
	public static String API_organStock_organStockTotal;
	public static String API_SOPHOUSINGORDER_GETUSERORDERS_operate;
	public static String API_SOPHOUSINGORDER_GETRETURNORDERLIST_operate;
	public static String API_sopHousingOrder_confirmAdviceGood;
	public static String API_SOPHOUSINGORDER_MODIFYORDERSTATE;
	public static String API_SOPHOUSINGORDER_GETGOODS;
	public static String API_SOPHOUSINGORDER_RETURNEDORDERCONFIRM;
	public static String API_property_order_info;
	public static String API_selectStoreList;
	public static String API_getQrCodeGoods;
	public static String API_GET_queryLike;
	public static String API_replenishment_getActivityList;
	public static String API_replenishment_getActivityProductList;
	public static String API_replenishment_getTotalPrice;
	public static String API_borrow_getList;
	public static String API_borrow_borrowApply;
	public static String API_borrow_getStoreList;
	public static String API_borrow_getProductList;
	public static String API_borrow_borrowDetail;
	public static String API_borrow_borrowAudit;
	public static String API_inventory_getAdjustList;
	public static String API_replenishment_getReplenishmentList;
	public static String API_replenishment_getReplenishmentDetails;
	public static String API_replenishment_apply;
	public static String API_warehouseOut_getList;
	public static String API_warehouseOut_getDetail;
	public static String API_warehouseOut_sign;
	public static String API_inventory_getAdjustDetail;
	public static String API_inventory_adjust;
	public static String API_warehouseIn_putIn;
	public static String API_warehouseIn_sendMsg;
	public static String API_borrow_comfirmReceipt;
	public static String API_replenishment_isManager;
	public static String API_warehouseIn_tryPutIn;
	public static String API_queryShareCoupon;
	public static String API_storeOperator_getStoreOperatorList;
	public static String API_storeOperator_findUserByMobile;
	public static String API_storeOperator_createStoreOperator;
	public static String API_storeOperator_setStoreOperator;
	public static String API_replenishment_getBoothAddressImg;
	public static String API_replenishment_queryActivitySales;
	public static String API_replenishment_getNotScored;
	public static String API_replenishment_submitScore;
	public static String API_replenishment_getScored;
	public static String API_GET_AREA_CODE;
	public static String API_geteway_taskList;
	public static String API_geteway_storeProductList;
	public static String API_geteway_driverConfirmArrive;
	public static String API_geteway_pickUp;
	public static String API_geteway_returnProductList;
	public static String API_geteway_tableQrInfoList;
	public static String API_geteway_dismantleConfirm;
	public static String API_geteway_dismantleDetail;
	public static String API_geteway_getPdStoreInformation;
	public static String API_geteway_installFeedbackDetail;
	public static String API_geteway_installFeedbackConfirm;
	public static String API_geteway_container_replenishmentRecord;
	public static String API_geteway_container_containerList;
	public static String API_geteway_container_cargoDetails;
	public static String API_geteway_container_bindQrCode;
	public static String API_geteway_container_queryReturnProductList;
	public static String API_geteway_container_queryReturnProductCount;
	public static String API_geteway_container_endReplenishment;
	public static String API_geteway_container_queryReturnProductHistory;
	public static String API_geteway_container_driverOrderList;
	public static String API_geteway_container_driverRefund;
	public static String API_geteway_queryDriverMaterialProductList;
	public static String API_geteway_selectGuideWork;
	public static String API_geteway_guideSign;
	public static String API_geteway_checkRange;
	public static String API_geteway_selectGuideWorkDetail;
	public static String API_geteway_selectProductLableList;
	public static String API_geteway_getBigStore;
	public static String API_geteway_selectStoreProduct;
	public static String API_geteway_applyProductLable;
	public static String API_geteway_storeRechargePost;
	public static String API_geteway_completeStoreContract;
	public static String API_geteway_contractInfo;
	public static String API_geteway_contractPreviewPost;
	public static String API_geteway_storeInfo;
	public static String API_geteway_modifyRechargeType;
	public static String API_geteway_submitsPdSaleTrain;
	public static String API_geteway_orderList;
	public static String API_geteway_orderDetailList;
	public static String API_geteway_storeJoinStoreInfo;
	public static String API_geteway_storeJoinApply;
	public static String API_geteway_storeJoinDetail;
	public static String API_geteway_storeJoinAppeal;
	public static String API_geteway_queryStoreAuditDetails;
	public static String API_gateway_stopCooperateCommitApply;
	public static String API_gateway_queryDicRsStoreInfoList;
	public static String API_gateway_queryMonthAmount;
	public static String API_gateway_storeJoinMsgNoticeList;
	public static String API_gateway_batchReadSystemMessage;
	public static String API_gateway_getOrganUserListByParentUser;
	public static String API_gateway_getStoreListBySeller;
	public static String API_gateway_submitsStoreInformation;
	public static String API_gateway_getPdInformationStatus;
	public static String API_gateway_getSmallPdInformationStatus;
	public static String API_gateway_cancel;
	public static String API_gateway_cancelApply;
	public static String API_gateway_revocationContract;
	public static String API_gateway_closeStoreJoinApply;
	public static String API_gateway_uploadContract;
	public static String API_gateway_bindingQrCode;
	public static String API_gateway_bindingSmallStoreQrCode;
	public static String API_gateway_stopCooperateAuditList;
	public static String API_gateway_getAuditRecord;
	public static String API_gateway_getStoreTransactionFlow;
	public static String API_gateway_auditStoreStopCooperate;
	public static String API_gateway_queryAuditRecordDetails;
	public static String API_gateway_supervision_queryActivityList;
	public static String API_gateway_supervision_queryHighHistoryList;
	public static String API_gateway_supervision_activityStaffList;
	public static String API_gateway_supervision_changeStoreList;
	public static String API_gateway_supervision_changeStore;
	public static String API_gateway_supervision_workEndHandle;
	public static String API_gateway_supervision_queryWorkEndList;
	public static String API_gateway_supervision_getNotScored;
	public static String API_gateway_supervision_score;
	public static String API_gateway_supervision_getScored;
	public static String API_gateway_supervision_staffList;
	public static String API_gateway_supervision_activityHistoryList;
	public static String API_gateway_supervision_supervisionStoreList;
	public static String API_gateway_supervision_rewardList;
	public static String API_gateway_supervision_orderReport;
	public static String API_gateway_queryAccountItemDetailList;
	public static String API_gateway_queryOrganSettleItemDetailList;
	public static String API_gateway_queryOrganNoSettleItemDetailList;
	public static String API_gateway_queryBigStoreOrderInfo;
	public static String API_gateway_ali_addOrUpdateAccount;
	public static String API_gateway_ali_getAccount;
	public static String API_gateway_ali_checkWithdraw;
	public static String API_gateway_withdrawShow;
	public static String API_gateway_withdrawCashSubmit;
	public static String API_gateway_ali_withdrawCash;
	public static String API_gateway_queryOrganUserWithdrawList;
	public static String API_gateway_activityPatrol;
	public static String API_gateway_getStoreByDuDao;
	public static String getMsgAuthCode;
	public static String API_gateway_fixedSign;
	public static String getUserOrganRoleList;
	public static String getLogin;
	public static String getUserInfo;
	public static String api_gateway_refreshToken;
	public static String getSaleStoreCheckList;
	public static String getUserTerminalInfo;
	public static String selectUserFenceAnomalyInfo;
	public static String selectUserFenceList;
	public static String clockFenceUserSignRecord;
	public static String queryFenceUserLastStatus;
	public static String regisStore;
	public static String smallStoreInfo;
	public static String getSmallStoreInfo;
	public static String uploadPosAgreement;
	public static String queryPosAgreementInfo;
	public static String queryUserDamagedSettlementRecord;
	public static String API_group_store_queryGroupStore;
	public static String API_group_queryStoreByName;
	public static String API_commonController_getmsAuthCode;
	public static String API_gateway_queryStoreSaleAudioList;
	public static String API_gateway_uploadStoreSaleAudio;
	public static String API_gateway_queryStoreSaleList;
	public static String API_gateway_queryStoreSaleDetail;
	public static String API_gateway_relateStoreSaleAudio;
	public static String API_gateway_getDeclareTaskList;
	public static String API_gateway_checkNum;
	public static String API_gateway_finishPickup;
	public static String API_gateway_getProductList;
	public static String API_gateway_queryRefundOrderProductList;
	public static String API_gateway_modifyPickQuantity;
	public static String API_gateway_getUndoneTaskCount;
	public static String API_gateway_getWarehouseWarrant;
	public static String API_gateway_exportWarehouseWarrant;
	public static String API_gateway_checkAllTaken;
	public static String API_gateway_queryTakeOutList;
	public static String API_gateway_cancelTakeOut;
	public static String API_gateway_containerRealTimeInventory;
	public static String API_gateway_queryReplenishmentList;
	public static String API_gateway_oneKeyReplenishment;
	public static String API_gateway_waitCallback;
	public static String API_gateway_openTheDoor;
	public static String API_gateway_checkContainerDoorIsOpen;
	public static String API_gateway_queryStoreIsBindQrCode;
	public static String API_gateway_storeBindQrCode;
	public static String API_geteway_container_stockFeedback;
	public static String API_selectFourLevelArea;
	public static String API_order_queryOrderList;
	public static String API_order_queryOrderTotalBean;
	public static String API_convertBean_returnRecord;
	public static String API_convertBean_returnRecordTotal;
	public static String API_gateway_checkIsExperienceStore;
	public static String API_gateway_autoStoreInformation;
	public static String API_order_queryOrderDetail;
	public static String API_order_confirmOrder;
	public static String API_geteway_housingDriverConfirmPickup;
	public static String API_geteway_takeTotal;
	public static String API_geteway_queryMaterialProductList;
	public static String API_geteway_applyMaterial;
	public static String API_geteway_queryMaterialApplyList;
	public static String API_geteway_queryOrganServiceLine;
	public static String API_geteway_getOrganBean;
	public static String API_geteway_getProductBigPictures;
	public static String API_geteway_getProductOtherInfo;
	public static String API_geteway_getProductDescribe;
	public static String API_geteway_storeListMaintainedBySales;
	public static String API_geteway_getGroupStoreSonList;
	public static String API_geteway_getOrganOrderList;
	public static String API_geteway_orderDetailBasic;
	public static String API_geteway_orderDetailProductInfo;
	public static String API_geteway_queryOrganConvertItemList;
	public static String API_geteway_getOrganSignPrivilege;
	public static String API_geteway_queryPurchaseBackBean;
	public static String API_geteway_queryWaiterNotice;
	public static String API_geteway_confirmOrganPurchaseOrder;
	public static String API_getAddressByInfo;
	public static String API_GET_STOREPROFESSION_NEW;
	public static String API_selectOrganSkuStock;
	public static String api_listFind;
	public static String api_titleFind;
	public static String api_readAddOne;
	public static String api_getLoginOKHomeInfo;
	public static String api_queryUserAuthList;
	public static String api_queryOrganUserList;
	public static String api_deleteOrganUser;
	public static String api_updateOrganUserAuth;
	public static String api_queryAuthRole;
	public static String api_queryOrganUser;
	public static String api_saveOrganUserAuth;
	public static String api_queryAgentProductList;
	public static String api_submitAgentChangePrice;
	public static String api_queryAgentPriceChangeLogs;
	public static String api_organWithdrawInfo;
	public static String api_submitOrganWithdrawInfo;
	public static String api_queryOrganWithdrawInfo;
	public static String api_queryOrganWithdrawDetail;
	public static String api_homeTypeSecondList;
	public static String api_getOrganOrderItemList;
	public static String api_getOrderItemList;
	public static String api_queryOrderItemList;
	public static String api_recharge;
	public static String api_queryAgentOrganRechargeRecordList;
	public static String api_queryAgentOrganTransferList;
	public static String api_agentOrganTransferBeans;
	public static String api_queryAgentOrganStoreList;
	public static String api_queryControlOrganList;
	public static String api_queryOrganAccountBeanInfo;
	public static String api_exportOrganAccountBeanInfo;
	public static String api_queryAgentWaitSettleItemList;
	public static String api_exportAgentWaitSettleItemList;
	public static String api_queryAgentWaitSettleItem;
	public static String api_queryAgentProfitItem;
	public static String api_exportQueryAgentProfitItem;
	public static String api_queryRegisterSuccessedInfo;
	public static String api_queryRegisterInfo;
	public static String api_queryOrganRegisterBankNo;
	public static String api_submitRegisterInfo;
	public static String api_resubmitOrganRegisterInfo;
	public static String api_getOrganRegisterSMS;
	public static String api_submitOrganRegisterSMS;
	public static String api_changeOrganRegisterBindPhone;
	public static String api_changeOrganRegisterBindBankCard;
	public static String api_queryOrganOperateData;
	public static String api_queryOrganProductData;
	public static String api_queryOrganAccountInfo;
	public static String api_unbindQrHistory;
	public static String api_unbindQr;
	public static String API_certificatesUpload;
	public static String API_queryCartNum;
	public static String API_selectItem;
	public static String API_selectAll;
	public static String API_geteway_queryStoreTargetInfo;
	public static String API_geteway_getHomeTypeAll;
	public static String API_geteway_getHomeTypeList;
	public static String API_geteway_getSupplierStoreInfo;
	public static String API_geteway_selectProductList;
	public static String API_geteway_getWaybillInfo;
	public static String API_geteway_doPayOrder;
	public static String API_geteway_queryOrderReturnList;
	public static String API_geteway_orderReturnCancel;
	public static String API_geteway_returnApplyArbitration;
	public static String API_geteway_return_getWaybillInfo;
	public static String API_geteway_express;
	public static String API_geteway_returnDeliveryr;
	public static String API_geteway_queryCanReturnItemInfo;
	public static String API_geteway_orderReturnSubmit;
	public static String API_geteway_settlementCheck;
	public static String API_geteway_getOrderReturnDetail;
	public static String API_geteway_queryCancelReason;
	public static String API_geteway_getOrganOrderCancelConfirm;
	public static String API_geteway_stopAccount;
	public static String API_DeleteOrganOrder;
	public static String API_geteway_queryProductOrderList;
	public static String API_bigStoreOrder_queryOrderDetail;
	public static String API_geteway_verifyPickUpCode;
	public static String API_geteway_isCanVerify;
	public static String API_bigStoreOrder_queryOrderByPickUpCodeDetail;
	public static String API_vip_listAccountInfo;
	public static String API_AccountList;
	public static String API_geteway_queryStoreOfShoppingGuide;
	public static String API_geteway_queryStoreStockList;
	public static String API_geteway_updateStoreStock;
	public static String API_geteway_queryStoreProductOverview;
	public static String API_geteway_deleteOrder;
	public static String API_report_trade_info;
	public static String API_REPORT_TRADE_DETAIL;
	public static String API_pay_refund_display;
	public static String API_pay_refund_queryRefundOrderNum;
	public static String API_pay_refund_submit;
	public static String API_geteway_getStoreProductCode;
	public static String API_geteway_storeJoinManagerApplyList;
	public static String API_geteway_storeJoinManagerApplyInfo;
	public static String API_geteway_storeJoinManagerApplySubmit;
	public static String API_geteway_storeJoinManagerApplyAuditList;
	public static String API_geteway_storeJoinManagerApplyAuditOrCancelSubmit;
	public static String API_geteway_getWaiterList;
	public static String API_geteway_shoppingGuideWorkAuditList;
	public static String API_geteway_shoppingGuideWorkAuditSubmit;
	public static String API_geteway_shoppingGuideWorkAuditInfo;
	public static String API_geteway_queryDamageReportProductList;
	public static String API_geteway_queryApplyProductDetail;
	public static String API_geteway_applyDamageWhite;
	public static String API_geteway_applyDamageWhiteRecord;
	public static String API_geteway_applyDamageWhiteRecordDetail;
	public static String API_geteway_cancelApplyDamageWhite;
	public static String API_geteway_recallApplyDamageWhite;
	public static String API_geteway_checkAdd;
	public static String API_geteway_getDeliveryErrorSheetList;
	public static String API_geteway_getStoreList;
	public static String API_geteway_organStoreList;
	public static String API_geteway_getStorePurchaseProductList;
	public static String API_geteway_addSheet;
	public static String API_geteway_getStoreDeliveryErrorSheet;
	public static String API_geteway_backOut;
	public static String API_geteway_updateSheet;
	public static String API_geteway_driverConfirm;
	public static String API_geteway_getCreateUserPhone;
	public static String API_queryReportProductList;
	public static String API_queryStoreDiscountAllProductList;
	public static String API_getConvertProductList;
	public static String API_operateNewUserSpecialForApp;
	public static String API_queryDamageReportProductDetail;
	public static String API_addDamageReport;
	public static String API_queryReportDetail;
	public static String API_storeConfirm;
	public static String API_queryReportList;
	public static String API_createReport;
	public static String API_getStoreReport;
	public static String API_getStoreDealStartTime;
	public static String API_AddOcrInfo;
	public static String API_queryOcrInfo;
	public static String API_storeIsShowStoredVipAgreement;
	public static String API_storeIsShowStoredVipAgreementPopup;
	public static String API_getContractAgreementList;
	public static String API_storeIsCertification;
	public static String API_group_store_checkVerify;
	public static String API_group_store_checkVcodeVerify;
	public static String API_group_store_applyCertStatus;
	public static String API_group_store_saveVerify;
	public static String API_group_store_queryStoreVerify;
	public static String API_group_store_contractSign;
	public static String API_group_store_pdf;
	public static String API_group_store_contractInfo;
	public static String API_getIsSignContractPrivilege;
	public static String API_getIsPayChannelPrivilege;
	public static String api_queryRegistrationInfo;
	public static String api_queryGroupRegistrationInfo;
	public static String api_payChannelRegistration;
	public static String api_payChannelGroupRegistration;
	public static String api_payChannelRegistrationResubmit;
	public static String api_payChannelRegistrationGroupResubmit;
	public static String api_payChannelRegistrationState;
	public static String api_payChannelRegistrationGroupState;
	public static String api_payChannelRegistrationSendSMS;
	public static String api_payChannelSubmitSMS;
	public static String api_payChannelSMSState;
	public static String api_payChannelSMSPhone;
	public static String api_payChannelRegistrationDetail;
	public static String api_payChannelOcr;
	public static String api_payChannelBankNo;
	public static String api_payChannelPreregister;
	public static String api_payChannelWxMerchantInfo;
	public static String API_payChannelBankBriefName;
	public static String API_payChannelBankInfo;
	public static String API_uploadingOperationProtocol;
	public static String API_queryOperationProtocol;
	public static String API_fengNiaoDeliveryCheckShopIsCreated;
	public static String API_fengNiaoDeliveryCreateShop;
	public static String API_fengNiaoDeliveryUploadQualification;
	public static String API_queryExternalKaStoreList;
	public static String API_getPaymentCollectedDataList;
	public static String API_getPaymentCollectedData;
	public static String API_getPaymentExport;
	public static String API_getPaymentCellPhone;
	public static String API_getPaymentDayDataList;
	public static String API_getOrganPurchaseExpenseRule;
	public static String API_getOrganRegistrationState;
	public static String API_organRegister;
	public static String API_organRegistrationDetail;
	public static String API_organRegisterResubmit;
	public static String API_housingRegister;
	public static String API_housingRegistrationState;
	public static String API_housingRegistrationDetail;
	public static String API_housingRegisterResubmit;
	public static String API_getDataBriefReport;
	public static String API_getByUserList;
	public static String API_sendMsg;
	public static String API_checkIsSend;
	public static String API_queryPreBuyOrders;
	public static String API_getPreBuyOrderTotal;
	public static String API_getPreBuyCartTotal;
	public static String API_queryPreBuyCartOrders;
	public static String API_queryOrganAccountItemType;
	public static String API_geteway_queryStoreStockExport;
	public static String API_geteway_dividendAccount;
	public static String API_geteway_dividendInfo;
	public static String API_geteway_dividendInfoExport;
	public static String API_geteway_withdrawInfo;
	public static String API_geteway_gotoWithdraw;
	public static String API_geteway_doWithdraw;
	public static String API_geteway_getPublicityMaterial;

	static {
		// Runs once during class initialisation, after the field initialisers above, because Java
		// runs static initialisers in textual order. At this point isTest and testMode hold their
		// written values. This if/else sets only base hosts and a few complete addresses; the
		// concatenations after it rely on it finishing first.
		if (UrlUtils.isTest) {
			// 线上接口
			webHost = "http://appapi.platform.example";
			// Production gives webHostJava its own host. The test modes share a single value that
			// is assigned after the inner testMode check.
			webHostJava = "https://dh.platform.example/mall";
			// The production Alipay pages below all use one https web host. Only the final segment
			// tells them apart.
			ALIPAY_URL = "https://www.platform.example/Alipay/AliOrder";
			ALIPAY_URL_SMALLMERCHANT = "https://www.platform.example/Alipay/SmallReplensOrder";
			ALIPAYAliOrganApply = "https://www.platform.example/Alipay/AliOrganApply";
			ALIPAY_URL_Oragan = "https://www.platform.example/Alipay/AliOrganOrderMer";
			ALIPAY_URL_MERCHANT = "https://www.platform.example/Alipay/AliOrderMer";

			// In production the picture, ad and update addresses mix http and https. A trailing
			// "/" or "?" in a value decides how callers can append to it, so keep those endings
			// when editing.
			webHostPicUrl = "http://www.platform.example";
			goods_pic = "http://img.platform.example/UploadFiles/Product/";
			dot_shouye = "http://img.platform.example/UploadFiles/Adhtml";
			URL_SERVICE = "http://updateapp.platform.example/updata2.json";
			URL_JS_INTERACTION = "https://wsc.platform.example/appstaticIndex/";
			URL_Aread = "http://img.platform.example/UploadFiles/Adhtml/";
			URL_OrganazationInfo = "http://updateapp.platform.example/updata2.json?";

			URL_EVALUATION = "http://img.platform.example/UploadFiles";
			SHOPPING_CART_PIC = "http://img.platform.example/UploadFiles/Product/";
			MERCHANT_BARNER = "http://img.platform.example/UploadFiles/Adhtml/app新版商户首页广告位.html";
			// This is the production template; the %d is left for String.format to fill.
			GET_UPDATEAPP_INFORMATION = "http://updateapp.platform.example/updata.json?rom=%d";
			GET_UPDATEORGANAPP_INFORMATION = "https://app-upload.example/android_app/updataOrgan.json";
			ALIPAY_URL_MERCHANT_PayDeposit = "https://www.platform.example/Alipay/PayDeposit";

			// 福利采购码接口对接
			MERCHANT_BUYING_CODE = "https://www.platform.example/Alipay/PurchasingTickets_Merchant_Store";
			// In production this holds the same host as wypp_webHost. API_GET_queryLike and the
			// storeOperator endpoints therefore reach one server.
			Java_New_Api_Url = "https://wypapi.platform.example";
			API_ALIPAY_PAYSHELFRENTALFEE = "https://www.platform.example/Alipay/PayShelfRentalFee";
			SHOP_IN_API = "https://organ.platform.example";
			JAVA_NEW_API_URL_SECURITIES = "https://cpapi.platform.example/webapp";// 有价证卷

			// Production value for the ordering base; this assignment keeps the ordering endpoints
			// from starting with "null".
			meal_api = "https://soapi.platform.example";// 点餐

			// Production base for the "/pay/..." endpoints built later.
			Java_New_Api_Url_OFFLINE = "https://bigstore.platform.example";
			Java_Sign = "https://csapi.platform.example";
			wypp_webHost = "https://wypapi.platform.example";
			// Production and UAT assign the same private-network address here.
			promotion_url = "http://192.168.2.5:8081";
			// Production gateway host, used by most endpoints built after the if/else.
			webHost_Gateway = "https://gw.platform.example";
			// Production host for the store-centre-web endpoints; without this assignment they
			// would start with "null".
			Java_Group_Store_WebHost = "https://store.platform.example";
			
		} else {
			// Reached only when isTest is false. Mode 1 sets the dev bases and mode 2 the UAT
			// bases. Any other number sets neither, so webHost and the other "" bases stay "" and
			// meal_api and Java_Group_Store_WebHost stay null. The shared test addresses after
			// this check are still applied in that case.
			if (UrlUtils.testMode == 1) {
				
				// dev测试环境
				webHost = "https://apidev.platform.example";
				// Dev base for the pay endpoints; UAT sets its own value for this field.
				Java_New_Api_Url_OFFLINE = "https://jpaytest.platform.example";
				JAVA_NEW_API_URL_SECURITIES = "https://cpapidev.platform.example/webapp";
				meal_api = "https://soapidev.platform.example"; // 点餐
				// In dev this equals the wypp_webHost value set below, matching the pairing used
				// in production and UAT.
				Java_New_Api_Url = "https://xqapitest.platform.example";
				SHOP_IN_API = "https://organdev.platform.example"; // 集团或店铺订单
				// Dev sign-in host; UAT reuses exactly this value.
				Java_Sign = "https://csapidev.platform.example";// dev
				wypp_webHost = "https://xqapitest.platform.example";
				// Dev uses a different private-network address here from the one production and
				// UAT share.
				promotion_url = "http://192.168.3.100:8081";
				// Dev gateway host, so the large set of gateway endpoints resolves to dev servers
				// in this mode.
				webHost_Gateway = "https://gwdev.platform.example";// dev网关
				Java_Group_Store_WebHost = "https://storedev.platform.example";// 集团店铺结算

			} else if (UrlUtils.testMode == 2) {
				// UAT测试环境
				webHost = "https://testapi.platform.example";

				// UAT base for the SHOP_IN_API endpoints: cart, group purchase, store manager and
				// battleReport.
				SHOP_IN_API = "https://organtest.platform.example";
				// In UAT this equals the wypp_webHost value assigned a few lines below.
				Java_New_Api_Url = "https://xqhjuatapi.platform.example";
				meal_api = "https://soapitest.platform.example"; // 点餐
				JAVA_NEW_API_URL_SECURITIES = "https://cpapitest.platform.example/webapp";
				Java_New_Api_Url_OFFLINE = "https://jpayuat.platform.example";// jpay uat环境
				// UAT takes the dev sign-in host, so the crowdsource-webapp endpoints reach the
				// same server in both test modes.
				Java_Sign = "https://csapidev.platform.example";// dev
				wypp_webHost = "https://xqhjuatapi.platform.example";
				promotion_url = "http://192.168.2.5:8081";
				// UAT gateway host used by the gateway endpoints built later.
				webHost_Gateway = "https://gwtest.platform.example";// 测试网关
				Java_Group_Store_WebHost = "https://storetest.platform.example";// 集团店铺结算

			}
			// These assignments follow the inner mode check, so they apply for mode 1, mode 2 and
			// any unmatched mode. Both test environments therefore share one set of payment,
			// picture, ad and update addresses.
			webHostJava = "https://small.platform.example/mall";
			// The test Alipay pages, except ALIPAYAliOrganApply, sit on one literal address and
			// port. They differ only in the final path segment, as in production.
			ALIPAY_URL = "http://203.0.113.10:7303/Alipay/AliOrder";
			ALIPAYAliOrganApply = "https://webtest.platform.example/Alipay/AliOrganApply";
			ALIPAY_URL_SMALLMERCHANT = "http://203.0.113.10:7303/Alipay/SmallReplensOrder";
			ALIPAY_URL_Oragan = "http://203.0.113.10:7303/Alipay/AliOrganOrderMer";
			ALIPAY_URL_MERCHANT = "http://203.0.113.10:7303/Alipay/AliOrderMer";
			// The test picture root, URL_EVALUATION and SHOPPING_CART_PIC use the same literal
			// address and port but different paths below it.
			webHostPicUrl = "http://203.0.113.10:7225";
			goods_pic = "http://omtest.platform.example/upload/Product/";
			dot_shouye = " https://omtest.platform.example/Upload/Adhtml";
			// URL_SERVICE and URL_OrganazationInfo in test name the same JSON file on another
			// host. Only the "?" suffix differs, as it does in production.
			URL_SERVICE = "http://appconfig.platform.example/updata2.json";
			URL_JS_INTERACTION = "http://wsc.platform.example/appstaticIndex/";
			URL_Aread = "http://omtest.platform.example/Upload/Adhtml/";
			URL_OrganazationInfo = "http://appconfig.platform.example/updata2.json?";
			URL_EVALUATION = "http://203.0.113.10:7225/Upload";
			SHOPPING_CART_PIC = "http://203.0.113.10:7225/upload/Product/";
			MERCHANT_BARNER = "https://weitest.platform.example/wxpw/new06In/nMers.html";
			ALIPAY_URL_MERCHANT_PayDeposit = "http://203.0.113.10:7303/Alipay/PayDeposit";
			// The test template keeps the %d placeholder but names a separate JSON file, so
			// formatting works the same in both environments.
			GET_UPDATEAPP_INFORMATION = "http://updateapp.platform.example/updataTest.json?rom=%d";
			// The same literal as in production.
			GET_UPDATEORGANAPP_INFORMATION = "https://app-upload.example/android_app/updataOrgan.json";
			// 福利采购码接口对接
			MERCHANT_BUYING_CODE = "http://203.0.113.10:7303/Alipay/PurchasingTickets_Merchant_Store";
			// Like MERCHANT_BUYING_CODE above, a full test address on the shared Alipay test
			// address and port.
			API_ALIPAY_PAYSHELFRENTALFEE = "http://203.0.113.10:7303/Alipay/PayShelfRentalFee";
		}
				
		API_JUDGE_ACTIVITY_PRODUCT = webHost + "/v2/basic/judge_activity_product"; // 判断活动商品
		// A fixed script address that uses no base host, so it is identical in every environment.
		// API_GET_AREA_CODE points at a sibling file on the same host.
		API_GET_AREA_CODE_2 = "http://static-res.example/SSLRes/js/city.data-3.js";// 省市县地区接口
		API_GET_COMMENT_PRODUCT = webHost + "/v2/basic/GetCommentProduct"; // 商品评价
		API_SUBMIT_EVALUATE_COMMENT = webHost + "/v2/basic/get_update_dic_Order_Item"; // 提交商品评价
		// This and the following /v2/Organ endpoints take their host from webHost, the same base
		// as the /v2/basic endpoints above.
		API_OrganProducts = webHost + "/v2/Organ/OrganProducts";// 多店铺订单付款时库存不足接口
		API_ORGANSMALLORDERCREATE = webHost + "/v2/Organ/OrganSmallOrderCreate";// 重采下单
		// The cart query lives on SHOP_IN_API, while the cart-products endpoint below it stays on
		// webHost. Which field a caller reads decides which backend handles the cart.
		API_QueryOrganShopCar_NEW = SHOP_IN_API + "/api/queryCart";// 获取集团采购购物车,是修改后的接口
		API_GetOrganShopCartProducts = webHost + "/v2/Organ/GetOrganShopCartProducts";// 获取商户采购购物车商品
		API_SetOrganShopCar = webHost + "/v2/Organ/SetOrganShopCar";// 商户删除购物车商品
		// The counterpart of API_SetOrganShopCar built on SHOP_IN_API instead of webHost. Both
		// fields are assigned, so each remains usable.
		API_SetOrganShopCar_NEW = SHOP_IN_API + "/api/removeCartItem";// 商户删除购物车商品,改版后的地址显示了是java的接口
		API_ORGANSMALLCONFIRMORDERLIST = webHost + "/v2/Organ/OrganSmallConfirmOrderList";// 获取商品的默认使用余额和抵扣金
		API_BuyRecord = webHost + "/v2/Organ/BuyRecord";// 购物记录
		API_ORGANSMALLPRODUCTLIST = webHost + "/v2/Organ/OrganSmallProductList";
		API_EDITORGANSMALLPRODUCTSHOPCAR = webHost + "/v2/Organ/EditOrganSmallProductShopCar";
		API_CLEARORGANSHOPSMALLCAR = webHost + "/v2/Organ/ClearOrganShopSmallCar";
		API_ORGAN_GETORGANADDRESSINFO = webHost + "/v2/Organ/GetOrganAddressInfo";
		API_ORGAN_UPDATEORGANAREA = webHost + "/v2/Organ/UpdateOrganArea";

		// 商户提现
		API_ORGANINCOMEGETORGANACCOUNTINFO = Java_New_Api_Url + "/organIncome/getOrganAccountInfo";// 查询账号信息
		API_ORGANINCOME_GETORGANINCOMELIST = Java_New_Api_Url + "/organIncome/getOrganIncomeList";// 获取商户提现记录
		API_ORGANINCOME_GETORGANWITHDRAWLIST = Java_New_Api_Url + "/organIncome/getOrganWithdrawList";// 商户获取商户提现列表
		API_ORGANINCOME_WITHDRAWA = Java_New_Api_Url + "/organIncome/withdrawa";// 商户发起提现
		// 代理商提现
		API_SOPHOUSINGORDER_GETRETURNORDERLIST = Java_New_Api_Url + "/sopHousingOrder/getReturnOrderList";// 代理商获取退货列表
		// Unlike the sopHousingOrder lines around it, this return confirmation is built on webHost
		// under /v2/basic.
		API_BASIC_JAVA_ORGANCONFIRMRETURN = webHost + "/v2/basic/java_OrganConfirmreturn";// 确认退货

		// 使用余额,抵扣金返回到提现里
		API_ORGANINCOME_GETORDERLIST = Java_New_Api_Url + "/organIncome/getOrderList";// 余额
		API_ORGANINCOME_GETORDERDETAIL = Java_New_Api_Url + "/organIncome/getOrderDetail";// 余额订单详情
		API_SOPHOUSINGORDER_GETRETURNORDERDETAIL = Java_New_Api_Url + "/sopHousingOrder/getReturnOrderDetail";// 获取退货订单详情
		// 提现报表
		API_SOPHOUSINGORDER_QUERYSALEDATE = Java_New_Api_Url + "/sopHousingOrder/querySaleDate";// 获取代理商营业时间
		API_SOPHOUSINGORDER_QUERYAMOUNTRECORDLIST = Java_New_Api_Url + "/sopHousingOrder/queryAmountRecordList";// 查询金额流水
		// 获取当前登录代理商退货详情
		API_SOPHOUSINGORDER_GETGOODSORGAN = Java_New_Api_Url + "/sopHousingOrder/getGoodsOrgan";
		// 代理商确认退货
		API_SOPHOUSINGORDER_RETURNORDERORGANCONFIRM = Java_New_Api_Url
				+ "/sopHousingOrder/returnOrderOrganConfirm";
		//代理商校验退货订单是否已退货已完成
		API_SOPHOUSINGORDER_RETURNEDORDERVERIFY = Java_New_Api_Url + "/sopHousingOrder/returnedOrderVerify";

		// 店铺经理接口
		shop_in_personList = SHOP_IN_API + "/api/personList"; // 获取用户列表
		// The cmManage, cmReportList, reportReview and reportDetails endpoints all sit under
		// SHOP_IN_API's "/api" prefix. Their existing comments share one label, so only the path
		// tells them apart.
		shop_in_cmManage = SHOP_IN_API + "/api/cmManage"; // 经理助理接口
		shop_in_cmReportList = SHOP_IN_API + "/api/cmReportList";// 经理助理接口
		shop_in_reportReview = SHOP_IN_API + "/api/reportReview"; // 经理助理接口
		shop_in_reportDetails = SHOP_IN_API + "/api/reportDetails"; // 经理助理接口
		shop_in_personDetails = SHOP_IN_API + "/api/personDetails"; // 获取用户详情
		shop_in_getSystemMessage = SHOP_IN_API + "/api/getSystemMessage"; // 获取系统消息
		// 点餐有价证卷
		api_stocategory_checkCooperativeBusiness = meal_api + "/store/checkCooperativeBusiness"; // 校验是否可以切换有价证券
		// The ordering endpoints from here on are built on meal_api. They are the ones that would
		// begin with "null" if no test mode matched.
		api_store_sluicegate = meal_api + "/store/sluiceGate"; // 开启有价证券和门店
		api_stoDish_getStoDishIndex = meal_api + "/stoDish/getStoDishIndex"; // 获取模板商品
		api_dishPriceUpdateLog_getTheOriginalPriceList = meal_api + "/dishPriceUpdateLog/getTheOriginalPriceList"; // 获取菜品原价
		api_dishPriceUpdateLog_updateDishIsShow = meal_api + "/dishPriceUpdateLog/updateDishIsShow"; // 修改菜品是否显示原价
		// The field name says stoAttributeValue, but the path is under /stoDish/. The value
		// follows the path.
		api_stoAttributeValue_editStoDishStatus = meal_api + "/stoDish/editStoDishStatus"; // 修改菜品上下架
		api_stoDish_getStoDishUpdateDetail = meal_api + "/stoDish/getStoDishUpdateDetail"; // 获取菜品详情
		// Despite the stoTableConsume field name, the upload goes to a path under /stoDish/.
		api_stoTableConsume_uploadImg = meal_api + "/stoDish/uploadImg"; // 上传图片
		api_stoDish_deleteStoDish = meal_api + "/stoDish/deleteStoDish"; // 删除菜品
		api_stoDish_getSalePrice = meal_api + "/stoDish/getSalePrice"; // 获取售价
		api_stoDish_saveStoDish = meal_api + "/stoDish/saveStoDish"; // 新增菜品
		api_stoDish_updateStoDish = meal_api + "/stoDish/updateStoDish"; // 修改菜品

		// The search path is under /stoDish/, so results come from the same service prefix as the
		// dish list endpoints.
		api_dish_search = meal_api + "/stoDish/search"; // 搜索

		api_stocategory_saveStoDishSort = meal_api + "/stoDish/saveStoDishSort"; // 更新菜品排序
		api_otherCharges_queryOtherCharges = meal_api + "/otherCharges/queryOtherCharges"; // 查询附加费信息

		api_otherCharges_createOtherCharges = meal_api + "/otherCharges/createOtherCharges"; // 修改、新增附加费信息
		api_stoAttributeValue_createStoAttributeValue = meal_api + "/stoAttributeValue/createStoAttributeValue"; // 新增、修改属性名称

		api_stoAttributeValue_queryStoAttributeValue = meal_api + "/stoAttributeValue/queryStoAttributeValue"; // 查询属性名称
		// This produces exactly the same URL as api_stoDish_getStoCategory further down. Both
		// names resolve to one address.
		API_stoDish_getStoCategory = meal_api + "/stoDish/getStoCategory"; // 获取分类
		api_stoTable_queryStoTable = meal_api + "/stoTable/queryStoTable"; // 获取桌信息
		api_stoTwoYards_queryStoTwoYards = meal_api + "/stoTwoYards/queryStoTwoYards"; // 获取二维码信息
		api_stoTwoYards_bindingStoTwoYards = meal_api + "/stoTwoYards/bindingStoTwoYards"; // 绑定或解绑二维码信息
		api_stocategory_saveStoCategorySort = meal_api + "/stocategory/saveStoCategorySort"; // 更新分类排序
		api_stocategory_deleteStoCategory = meal_api + "/stocategory/deleteStoCategory"; // 删除分类
		api_stocategory_saveStoCategory = meal_api + "/stocategory/saveStoCategory"; // 新增、修改分类
		api_stoTable_deleteStoTable = meal_api + "/stoTable/deleteStoTable"; // 删除桌信息
		api_stoTable_createStoTable = meal_api + "/stoTable/createStoTable"; // 新增台桌
		api_stoTable_editStoTable = meal_api + "/stoTable/editStoTable"; // 修改桌

		// Same string as API_stoDish_getStoCategory. Changing one field's path does not change the
		// other.
		api_stoDish_getStoCategory = meal_api + "/stoDish/getStoCategory"; // 获取菜品分类

		api_stoDish_getGeneralDish = meal_api + "/stoDish/getGeneralDish"; // 获取通用菜品列表
		api_stoDish_getGeneralDishImageListByName = meal_api + "/stoDish/getGeneralDishImageListByName"; // 获取通用菜品图片列表
		api_stoDish_getGeneralDishTag = meal_api + "/stoDish/getGeneralDishTag"; // 获取通用菜品标签
		api_stoDish_getDishAttributeValue = meal_api + "/stoDish/getDishAttributeValue"; // 获取菜品属性
		// Inside the ordering group, this one is built on Java_New_Api_Url_OFFLINE under /pay/
		// rather than on meal_api.
		API_VIRORDERCURRENCY_exchangeList = Java_New_Api_Url_OFFLINE + "/pay/bigStoreShop/exchangeList";// 查询有价证券数量
		api_stoDish_getPackageSelectDishList = meal_api + "/stoDish/getPackageSelectDishList";// 套餐可选菜品

		// 点餐有价证券结束

		API_OrganStockListNew = webHost + "/v2/Organ/OrganStockListNew";// 集团采购和线上订货采货地址
		API_SetOrganShopCarNew = SHOP_IN_API + "/api/changeCart"; // 修改购物车商品
		// The three sign-in endpoints share the crowdsource-webapp/activity prefix on Java_Sign.
		// In test mode they resolve to the dev sign-in host whichever of modes 1 and 2 is set.
		API_get_heyan_info = Java_Sign + "/crowdsource-webapp/activity/checkInfo";// 获取核验信息
		API_send_msg = Java_Sign + "/crowdsource-webapp/activity/sendMessegeCode";// 發送消息
		API_sign = Java_Sign + "/crowdsource-webapp/activity/signIn"; // 签到报名

		shop_order_cancelOrder = SHOP_IN_API + "/api/order/cancelOrder"; // 订单取消

		// The address and area endpoints on SHOP_IN_API parallel the webHost-based
		// API_ORGAN_GETORGANADDRESSINFO and API_ORGAN_UPDATEORGANAREA defined above. The two sets
		// are separate fields with separate hosts.
		API_GetOrganAddressInfo = SHOP_IN_API + "/api/GetOrganAddressInfo"; // 获取收货地址
		API_UpdateOrganArea = SHOP_IN_API + "/api/UpdateOrganArea"; //设置默认收货地址
		API_getOrganAgentType = SHOP_IN_API + "/api/organ/getOrganAgentType"; //获取商户类型  和是否个体工商户
		API_store_storeList = SHOP_IN_API + "/api/store/storeList";// 查询商户列表
		
		//***************集团采购开始*********************************
		API_selectThreeLevelArea = SHOP_IN_API + "/api/selectThreeLevelArea";//查询行政区多级列表 需要类型(默认1：省,2：市,3：区/县,4、街道)
		API_product_selectProductList = SHOP_IN_API + "/api/product/selectProductList"; // 查询商品列表
		API_product_selectProductById = SHOP_IN_API + "/api/product/selectProductById"; // 查询商品信息
		API_order_settlementCheck = SHOP_IN_API + "/api/order/settlementCheck"; // 结算校验
		API_order_submitOrder = SHOP_IN_API + "/api/order/submitOrder";  // 提交订单
		API_organStock_organStockList = SHOP_IN_API + "/api/organStock/organStockList"; // 我的采购列表
		API_organStock_organStockTotal = SHOP_IN_API + "/api/organStock/organStockTotal"; // 我的采购详情
		//***************集团采购结束*********************************
	
		API_SOPHOUSINGORDER_GETUSERORDERS_operate = wypp_webHost + "/storeOperator/getOrderList";// 店铺请求售后列表
		API_SOPHOUSINGORDER_GETRETURNORDERLIST_operate = wypp_webHost + "/storeOperator/getReturnOrderList";// 店铺获取退货列表
		API_sopHousingOrder_confirmAdviceGood = wypp_webHost + "/regimentalUser/confirmArriveStore";// 督导确认收货
		API_SOPHOUSINGORDER_MODIFYORDERSTATE = wypp_webHost + "/sopHousingOrder/modifyOrderState";// 修改售后订单状态
		API_SOPHOUSINGORDER_GETGOODS = wypp_webHost + "/sopHousingOrder/getGoods";// 获取退货详情
		API_SOPHOUSINGORDER_RETURNEDORDERCONFIRM = wypp_webHost + "/sopHousingOrder/returnedOrderConfirm";// 店铺确认退货
		API_property_order_info = wypp_webHost + "/sopHousingOrder/queryOrderDetailRunByPickUpCode";
		API_selectStoreList = wypp_webHost + "/storeOperator/selectStoreList";// 获取店铺绑定列表
		API_getQrCodeGoods = wypp_webHost + "/storeOperator/getQrCodeGoods";// 获取商品码投放内容
		// Built on Java_New_Api_Url although it sits among wypp_webHost endpoints. In each
		// configured environment both bases are the same host, so the resolved server matches its
		// neighbours.
		API_GET_queryLike = Java_New_Api_Url + "/product/queryLike";// 商品列表接口商品名称模糊搜索
		API_replenishment_getActivityList = wypp_webHost + "/replenishment/getActivityList";// 活动促销-活动列表
		API_replenishment_getActivityProductList = wypp_webHost + "/replenishment/getActivityProductList";
		API_replenishment_getTotalPrice = wypp_webHost + "/replenishment/getTotalPrice";// 补货-活动促销-获取互斥活动金额
		API_borrow_getList = wypp_webHost + "/borrow/getList";// 借调管理列表
		API_borrow_borrowApply = wypp_webHost + "/borrow/borrowApply";// 借调申请
		API_borrow_getStoreList = wypp_webHost + "/borrow/getStoreList";// 获取可申请借调店铺接口
		API_borrow_getProductList = wypp_webHost + "/borrow/getProductList";// 获取借调店铺产品列表
		API_borrow_borrowDetail = wypp_webHost + "/borrow/borrowDetail";// 获取借调详情
		API_borrow_borrowAudit = wypp_webHost + "/borrow/borrowAudit";// 借调审核
		API_inventory_getAdjustList = wypp_webHost + "/inventory/getAdjustList";// 调整列表
		API_replenishment_getReplenishmentList = wypp_webHost + "/replenishment/getReplenishmentList";// 补货查询
		API_replenishment_getReplenishmentDetails = wypp_webHost + "/replenishment/getReplenishmentDetails";// 补货详情
		API_replenishment_apply = wypp_webHost + "/replenishment/apply";// 提交补货申请
		API_warehouseOut_getList = wypp_webHost + "/warehouseOut/getList";// 获取出库单列表
		API_warehouseOut_getDetail = wypp_webHost + "/warehouseOut/getDetail";// 获取出库单详情
		API_warehouseOut_sign = wypp_webHost + "/warehouseOut/sign";// 出库单签收
		API_inventory_getAdjustDetail = wypp_webHost + "/inventory/getAdjustDetail";// 获取库存调整详情
		API_inventory_adjust = wypp_webHost + "/inventory/adjust";// 实时库存调整
		API_warehouseIn_putIn = wypp_webHost + "/warehouseIn/putIn";// 入库确认
		API_warehouseIn_sendMsg = wypp_webHost + "/warehouseIn/sendMsg";// 发送入库手机验证码
		API_borrow_comfirmReceipt = wypp_webHost + "/borrow/comfirmReceipt";// 借用确认收货
		API_replenishment_isManager = wypp_webHost + "/replenishment/isManager";// 判断登录人是否是租柜人和是否有待申请数据
		API_warehouseIn_tryPutIn = wypp_webHost + "/warehouseIn/tryPutIn";// 试入库验证
		// The coupon query is on the gateway, among wypp_webHost endpoints.
		API_queryShareCoupon = webHost_Gateway + "/1019/queryShareCoupon";// 查询分享优惠券

		API_storeOperator_getStoreOperatorList = wypp_webHost + "/storeOperator/getStoreOperatorList";// 店铺管理列表
		API_storeOperator_findUserByMobile = wypp_webHost + "/storeOperator/findUserByMobile";// 查询用戶信息
		API_storeOperator_createStoreOperator = wypp_webHost + "/storeOperator/createStoreOperator";// 添加管理员
		API_storeOperator_setStoreOperator = wypp_webHost + "/storeOperator/setStoreOperator";// 删除,设置管理员权限
		
		API_replenishment_getBoothAddressImg = wypp_webHost + "/replenishment/getBoothAddressImg";// 获取柜位位置示意图
		API_replenishment_queryActivitySales = wypp_webHost + "/replenishment/queryActivitySales";// 获取当前活动销售额
		API_replenishment_getNotScored = wypp_webHost + "/replenishment/getNotScored";// 获取待评分列表
		API_replenishment_submitScore = wypp_webHost + "/replenishment/submitScore";// 提交评分
		API_replenishment_getScored = wypp_webHost + "/replenishment/getScored";// 查询评分详情
		// A fixed address that uses no base host. It names a sibling of the file used by
		// API_GET_AREA_CODE_2 on the same host.
		API_GET_AREA_CODE = "http://static-res.example/SSLRes/js/city.data-4.js";// 省市县地区接口

		API_geteway_taskList = webHost_Gateway + "/1009/taskList";// 获取任务列表
		API_geteway_storeProductList = webHost_Gateway + "/1009/storeProductList";// 获取商品列表
		API_geteway_driverConfirmArrive = webHost_Gateway + "/1009/driverConfirmArrive";// 司机确认到店
		API_geteway_pickUp = webHost_Gateway + "/1009/pickUp";// 装车
		API_geteway_returnProductList = webHost_Gateway + "/1009/returnProductList";// 获取退货列表关联动柜信息
		API_geteway_tableQrInfoList = webHost_Gateway + "/1009/tableQrInfoList";// 获取台桌码解绑清单
		API_geteway_dismantleConfirm = webHost_Gateway + "/1009/dismantleConfirm";// 司机拆除确认
		API_geteway_dismantleDetail = webHost_Gateway + "/1009/dismantleDetail";// 获取商品码拆除清单
		API_geteway_getPdStoreInformation = webHost_Gateway + "/1009/getPdStoreInformation";// 获取商品码安装/拆除数据
		API_geteway_installFeedbackDetail = webHost_Gateway + "/1009/installFeedbackDetail";// 获取安装反馈列表
		API_geteway_installFeedbackConfirm = webHost_Gateway + "/1009/installFeedbackConfirm";// 安装反馈确认
		API_geteway_container_replenishmentRecord = webHost_Gateway + "/1009/container/replenishmentRecord";// 获取补货记录
		API_geteway_container_containerList = webHost_Gateway + "/1009/container/containerList";// 获取服务中的动柜列表
		API_geteway_container_cargoDetails = webHost_Gateway + "/1009/container/cargoDetails";// 获取货道详情
		API_geteway_container_bindQrCode = webHost_Gateway + "/1009/container/bindQrCode";// 动柜绑定码
		// The field name carries "container", but the path has no /container/ segment, unlike
		// containerList and cargoDetails above. This applies to the next three fields as well.
		API_geteway_container_queryReturnProductList = webHost_Gateway + "/1009/queryReturnProductList";// 动柜准备退货商品列表
		API_geteway_container_queryReturnProductCount = webHost_Gateway + "/1009/queryReturnProductCount";// 动柜待退货商品数量查询
		API_geteway_container_endReplenishment = webHost_Gateway + "/1009/endReplenishment";// 补货任务拆除动柜
		API_geteway_container_queryReturnProductHistory = webHost_Gateway + "/1009/queryReturnProductHistory";// 商品码商品拆除/退货记录
		API_geteway_container_driverOrderList = webHost_Gateway + "/1009/container/driverOrderList";// 司机端订单列表
		// This path's numeric segment differs from that of the container endpoints around it. It
		// is copied verbatim like the others.
		API_geteway_container_driverRefund = webHost_Gateway + "/1007/container/driverRefund";// 司机端退款接口
		API_geteway_queryDriverMaterialProductList = webHost_Gateway + "/1009/queryDriverMaterialProductList";// 司机查看物料包清单
		API_geteway_selectGuideWork = webHost_Gateway + "/1009/selectGuideWork";// 导购签到/签退提交
		API_geteway_guideSign = webHost_Gateway + "/1009/guideSign";// 导购签到
		API_geteway_checkRange = webHost_Gateway + "/1009/checkRange";// 校验签到/签退范围
		API_geteway_selectGuideWorkDetail = webHost_Gateway + "/1009/selectGuideWorkDetail";// 查看签到详情
		API_geteway_selectProductLableList = webHost_Gateway + "/1009/selectProductLableList";// 货架适配
		API_geteway_getBigStore = webHost_Gateway + "/1009/getBigStore";// 电商平台商品截图
		API_geteway_selectStoreProduct = webHost_Gateway + "/1009/selectStoreProduct";// 电商商品列表
		API_geteway_applyProductLable = webHost_Gateway + "/1009/applyProductLable";// 赋码
		API_geteway_storeRechargePost = webHost_Gateway + "/1009/storeRechargePost";// 申请会员号
		API_geteway_completeStoreContract = webHost_Gateway + "/1009/completeStoreContract";// 签订合同后提交
		API_geteway_contractInfo = webHost_Gateway + "/1009/contractInfo";// 合同信息
		API_geteway_contractPreviewPost = webHost_Gateway + "/1009/contractPreviewPost";// 合同信息管理
		API_geteway_storeInfo = webHost_Gateway + "/1009/storeInfo";// 账户管理
		API_geteway_modifyRechargeType = webHost_Gateway + "/1009/modifyRechargeType";// 修改店铺充值类型
		API_geteway_submitsPdSaleTrain = webHost_Gateway + "/1009/submitsPdSaleTrain";// 销售培训
		API_geteway_orderList = webHost_Gateway + "/1009/orderList";// 订单列表
		API_geteway_orderDetailList = webHost_Gateway + "/1009/orderDetailList";// 订单详情列表
		API_geteway_storeJoinStoreInfo = webHost_Gateway + "/1009/storeJoinStoreInfo";// 我要加入信息
		API_geteway_storeJoinApply = webHost_Gateway + "/1009/storeJoinApply";// 我要加入申请
		API_geteway_storeJoinDetail = webHost_Gateway + "/1009/storeJoinDetail";// 加入店铺详情
		API_geteway_storeJoinAppeal = webHost_Gateway + "/1009/storeJoinAppeal";// 店铺加入申诉
		API_geteway_queryStoreAuditDetails = webHost_Gateway + "/1009/queryStoreAuditDetails";// 店铺加入审核明细
		API_gateway_stopCooperateCommitApply = webHost_Gateway + "/1009/stopCooperateCommitApply";// 停止合作申请提交
		API_gateway_queryDicRsStoreInfoList = webHost_Gateway + "/1009/queryDicRsStoreInfoList";// 查询枚举表关联表情包合并版
		// The numeric segment here differs from the neighbouring store-join endpoints.
		API_gateway_queryMonthAmount = webHost_Gateway + "/1024/queryMonthAmount";// 查询巡演员待提现金额
		API_gateway_storeJoinMsgNoticeList = webHost_Gateway + "/1009/storeJoinMsgNoticeList";// 入驻审核提交通知消息查询
		API_gateway_batchReadSystemMessage = webHost_Gateway + "/1009/batchReadSystemMessage";// 未读消息批量标记已读
		API_gateway_getOrganUserListByParentUser = webHost_Gateway + "/1009/getOrganUserListByParentUser";// 获取当前登陆者有审核权限的人
		API_gateway_getStoreListBySeller = webHost_Gateway + "/1009/getStoreListBySeller ";// 查询销售人员当前天的待申请信息
		API_gateway_submitsStoreInformation = webHost_Gateway + "/1009/submitsStoreInformation ";// 提交审批
		API_gateway_getPdInformationStatus = webHost_Gateway + "/1009/getPdInformationStatus ";// 查询审批状态
		API_gateway_getSmallPdInformationStatus = webHost_Gateway + "/1009/getSmallPdInformationStatus ";// 查询审批状态
		API_gateway_cancel = webHost_Gateway + "/1009/cancel ";// 全额退款
		API_gateway_cancelApply = webHost_Gateway + "/1009/cancelApply ";// 提交退款申请—临时铺货机
		API_gateway_revocationContract = webHost_Gateway + "/1009/revocationContract ";// 撤回合同
		API_gateway_closeStoreJoinApply = webHost_Gateway + "/1009/closeStoreJoinApply ";// 终止店铺加入申请
		API_gateway_uploadContract = webHost_Gateway + "/1009/uploadContract ";// 上传合同
		API_gateway_bindingQrCode = webHost_Gateway + "/1009/bindingQrCode ";// 商品码绑定
		API_gateway_bindingSmallStoreQrCode = webHost_Gateway + "/1009/bindingSmallStoreQrCode ";// 小店商品码绑定
		API_gateway_stopCooperateAuditList = webHost_Gateway + "/1009/stopCooperateAuditList ";// 终止合作审核列表
		API_gateway_getAuditRecord = webHost_Gateway + "/1009/getAuditRecord ";// 商户审核记录
		API_gateway_getStoreTransactionFlow = webHost_Gateway + "/1009/getStoreTransactionFlow ";// 查询店铺流水
		API_gateway_auditStoreStopCooperate = webHost_Gateway + "/1009/auditStoreStopCooperate ";// 停止合作审批
		API_gateway_queryAuditRecordDetails = webHost_Gateway + "/1009/queryAuditRecordDetails ";// 审核记录详情
		// The supervision endpoints share one numeric segment and a /supervision/ path prefix. The
		// wallet and withdrawal endpoints after them keep that segment without /supervision/.
		API_gateway_supervision_queryActivityList = webHost_Gateway + "/1022/supervision/queryActivityList";// 巡演查询活动列表
		API_gateway_supervision_queryHighHistoryList = webHost_Gateway + "/1022/supervision/queryHighHistoryList";// 高管查询巡演历史
		API_gateway_supervision_activityStaffList = webHost_Gateway + "/1022/supervision/activityStaffList";// 补巡人员列表
		API_gateway_supervision_changeStoreList = webHost_Gateway + "/1022/supervision/changeStoreList";// 巡演更换店铺列表
		API_gateway_supervision_changeStore = webHost_Gateway + "/1022/supervision/changeStore";// 换店铺提交
		API_gateway_supervision_workEndHandle = webHost_Gateway + "/1022/supervision/workEndHandle";// 提交下班
		API_gateway_supervision_queryWorkEndList = webHost_Gateway + "/1022/supervision/queryWorkEndList";// 巡演查询下班列表
		API_gateway_supervision_getNotScored = webHost_Gateway + "/1022/supervision/getNotScored";// 获取待评分列表
		API_gateway_supervision_score = webHost_Gateway + "/1022/supervision/score";// 提交评分
		// The field is named getScored, but the path ends in queryScored.
		API_gateway_supervision_getScored = webHost_Gateway + "/1022/supervision/queryScored";// 查询评分详情
		API_gateway_supervision_staffList = webHost_Gateway + "/1022/supervision/staffList";// 巡演人员列表
		API_gateway_supervision_activityHistoryList = webHost_Gateway + "/1022/supervision/activityHistoryList";// 途中换店，完成工作，巡演历史
		API_gateway_supervision_supervisionStoreList = webHost_Gateway + "/1022/supervision/supervisionStoreList";// 当天巡演的店铺
		API_gateway_supervision_rewardList = webHost_Gateway + "/1022/supervision/rewardList";// 活动的奖励列表
		API_gateway_supervision_orderReport = webHost_Gateway + "/1022/supervision/orderReport";// 巡演订单促销报表
		// The wallet queries use the same numeric segment as supervision but sit directly below
		// it.
		API_gateway_queryAccountItemDetailList = webHost_Gateway + "/1022/queryAccountItemDetailList";// 我的钱包，巡演其他人的钱包
		API_gateway_queryOrganSettleItemDetailList = webHost_Gateway + "/1022/queryOrganSettleItemDetailList";// 巡演钱包，我的钱包，巡演已结算明细列表
		API_gateway_queryOrganNoSettleItemDetailList = webHost_Gateway + "/1022/queryOrganNoSettleItemDetailList";// 巡演钱包，我的钱包，巡演未结算明细列表
		API_gateway_queryBigStoreOrderInfo = webHost_Gateway + "/1022/queryBigStoreOrderInfo";// 巡演提现，我的提现详情，查询订单信息
		// The ali/ group reads and stores Alipay account details and checks withdrawal
		// eligibility. withdrawShow and withdrawCashSubmit use a /withdraw/ prefix instead.
		API_gateway_ali_addOrUpdateAccount = webHost_Gateway + "/1022/ali/addOrUpdateAccount";// 巡演钱包，增加或更新支付宝信息
		API_gateway_ali_getAccount = webHost_Gateway + "/1022/ali/getAccount";// 巡演钱包，查询支付宝信息
		API_gateway_ali_checkWithdraw = webHost_Gateway + "/1022/ali/checkWithdraw";// 巡演钱包，查询是否可以提现,或最低提现金额
		API_gateway_withdrawShow = webHost_Gateway + "/1022/withdraw/withdrawShow";// 巡演钱包，发起提现之前的确认
		API_gateway_withdrawCashSubmit = webHost_Gateway + "/1022/withdraw/withdrawCashSubmit";// 商户端提交提现
		API_gateway_ali_withdrawCash = webHost_Gateway + "/1022/ali/withdrawCash";// Java 直接点击提现
		API_gateway_queryOrganUserWithdrawList = webHost_Gateway + "/1022/queryOrganUserWithdrawList";// 我的提现记录，巡演关联查询提现订单列表
		API_gateway_activityPatrol = webHost_Gateway + "/1009/activityPatrol";// 巡演提交
		API_gateway_getStoreByDuDao = webHost_Gateway + "/1009/getStoreByDuDao";// 根据督导查询所有可补巡的店铺信息
		// Like the plain-named login fields after it, this lacks the API_ prefix but is built the
		// same way on webHost_Gateway.
		getMsgAuthCode = webHost_Gateway + "/1014/getMsgAuthCode";// 发送验证码
		API_gateway_fixedSign = webHost_Gateway + "/1009/fixedSign";// 固定位置签到上班
		// The existing comments number these endpoints as login steps one and two. The code does
		// not enforce that order; both are just addresses.
		getUserOrganRoleList = webHost_Gateway + "/1009/getUserOrganRoleList";// 登陆1
		getLogin = webHost_Gateway + "/1014/msgLogin";// 登陆2
		getUserInfo = webHost_Gateway + "/1009/getOrganUserInfo";// 查询用户数据
		// The path goes directly under /login instead of a numeric segment, and the string also
		// carries trailing characters after refreshToken as written.
		api_gateway_refreshToken = webHost_Gateway + "/login/refreshToken  ";
		getSaleStoreCheckList = webHost_Gateway + "/1009/getSaleStoreCheckList";// 获取重点核对店铺数据
		getUserTerminalInfo = webHost_Gateway + "/1009/getUserTerminalInfo";// 根据用户ID查询终端绑定信息
		selectUserFenceAnomalyInfo = webHost_Gateway + "/1009/selectUserFenceAnomalyInfo";// 查询指定用户异常合适对应围栏详情
		// The field name is selectUserFenceList, but the path is selectUserNowValidFenceList.
		selectUserFenceList = webHost_Gateway + "/1009/selectUserNowValidFenceList";// 查询当前用户负责围栏信息
		clockFenceUserSignRecord = webHost_Gateway + "/1009/clockFenceUserSignRecord";// 围栏用户打卡记录查询
		queryFenceUserLastStatus = webHost_Gateway + "/1009/queryFenceUserLastStatus";// 查询当前人最后围栏签到/签退信息
		regisStore = webHost_Gateway + "/1009/regisStore";// 集团店铺查询
		// The field smallStoreInfo maps to the path smallStoreInformation, and getSmallStoreInfo
		// to getSmallStoreInformation.
		smallStoreInfo = webHost_Gateway + "/1009/smallStoreInformation";// 大店文档管理-新增铺货机文档信息
		getSmallStoreInfo = webHost_Gateway + "/1009/getSmallStoreInformation";// 大店文档管理-获取铺货机文档信息
		uploadPosAgreement = webHost_Gateway + "/1009/uploadPosAgreement";// 上传POS协议
		queryPosAgreementInfo = webHost_Gateway + "/1009/queryPosAgreementInfo";// 查询POS协议信息
		queryUserDamagedSettlementRecord = webHost_Gateway + "/1009/agent/queryUserDamagedSettlementRecord";// 商户-巡演订单-获取当前结算记录
		// ****新底层**
		API_group_store_queryGroupStore = Java_Group_Store_WebHost + "/store-centre-web/store/queryGroupStore";// 获取店铺集团的下级店铺
		// The store-centre-web endpoints are built on Java_Group_Store_WebHost. They begin with
		// "null" if no branch assigned that base.
		API_group_queryStoreByName = Java_Group_Store_WebHost + "/store-centre-web/store/queryStoreByName";// 搜索店铺
		API_commonController_getmsAuthCode = Java_Group_Store_WebHost + "/store-centre-web/commonController/getmsAuthCode";// 获取验证码
		// ***巡演钱包开始
		API_gateway_queryStoreSaleAudioList = webHost_Gateway + "/1009/queryStoreSaleAudioList";// 已完成的巡演钱包
		// The audio endpoints share the common gateway numeric segment and differ only by
		// operation name.
		API_gateway_uploadStoreSaleAudio = webHost_Gateway + "/1009/uploadStoreSaleAudio";// 微信语音上传
		API_gateway_queryStoreSaleList = webHost_Gateway + "/1009/queryStoreSaleList";// 查询未关联的微信语音列表
		API_gateway_queryStoreSaleDetail = webHost_Gateway + "/1009/queryStoreSaleDetail";// 微信语音详情接口
		API_gateway_relateStoreSaleAudio = webHost_Gateway + "/1009/relateStoreSaleAudio";// 关联微信语音接口
	
		// The container-machine task endpoints from here on are on the gateway. Some use a
		// /container/ sub-path and some do not.
		API_gateway_getDeclareTaskList = webHost_Gateway + "/1009/getDeclareTaskList";						//铺货机备货申报列表
		API_gateway_checkNum = webHost_Gateway + "/1009/checkNum";													//铺货机入库编码验证
		API_gateway_finishPickup = webHost_Gateway + "/1009/finishPickup";									//铺货机完成装车
		API_gateway_getProductList = webHost_Gateway + "/1009/getProductList";								//根据入库编码查询商品码
		API_gateway_queryRefundOrderProductList = webHost_Gateway + "/1009/queryRefundOrderProductList";			//查看商品明细
		API_gateway_modifyPickQuantity = webHost_Gateway + "/1009/modifyPickQuantity";							//修改装车数量
		API_gateway_getUndoneTaskCount = webHost_Gateway + "/1009/getUndoneTaskCount";							//获取未完成任务数量
		API_gateway_getWarehouseWarrant = webHost_Gateway + "/1009/getWarehouseWarrant";					//铺货机入库单
		API_gateway_exportWarehouseWarrant = webHost_Gateway + "/1009/exportWarehouseWarrant";			//铺货机导出新编码
		// The /container/ sub-path applies to this and the following container operations, up to
		// checkContainerDoorIsOpen.
		API_gateway_checkAllTaken = webHost_Gateway + "/1009/container/checkAllTaken";										//铺货机确认台桌清空,动柜无货
		API_gateway_queryTakeOutList = webHost_Gateway + "/1009/container/queryTakeOutList";							//查询取货列表
		API_gateway_cancelTakeOut = webHost_Gateway + "/1009/container/cancelTakeOut";										//取消取货完成任务
		API_gateway_containerRealTimeInventory = webHost_Gateway + "/1009/container/containerRealTimeInventory";	//根据货道查询货道实时库存
		API_gateway_queryReplenishmentList = webHost_Gateway + "/1009/container/queryReplenishmentList";				//查询封装在库存
		API_gateway_oneKeyReplenishment = webHost_Gateway + "/1009/container/oneKeyReplenishment";						//点击按钮后补货
		API_gateway_waitCallback = webHost_Gateway + "/1009/container/waitCallback";											//再点击按钮后等待回调
		API_gateway_openTheDoor = webHost_Gateway + "/1009/container/openTheDoor";												//开门
		API_gateway_checkContainerDoorIsOpen = webHost_Gateway + "/1009/container/checkContainerDoorIsOpen";		//判断店铺是否存在未关闭的动力柜
		API_gateway_queryStoreIsBindQrCode = webHost_Gateway + "/1009/queryStoreIsBindQrCode";		//查询店铺是否绑定码
		API_gateway_storeBindQrCode = webHost_Gateway + "/1009/storeBindQrCode";//店铺绑定二维码
		API_geteway_container_stockFeedback = webHost_Gateway + "/1009/container/stockFeedback";//库存反馈
		
		// ***巡演钱包结束
		API_selectFourLevelArea = webHost_Gateway + "/1009/selectFourLevelArea";// 获取地区四级数据
		// These allowance order and return endpoints are built on Java_Group_Store_WebHost under
		// store-centre-web, between gateway endpoints.
		API_order_queryOrderList = Java_Group_Store_WebHost + "/store-centre-web/order/queryOrderList";// O津贴商城商品列表
		API_order_queryOrderTotalBean = Java_Group_Store_WebHost + "/store-centre-web/order/queryOrderTotalBean";// 我的津贴
		API_convertBean_returnRecord = Java_Group_Store_WebHost + "/store-centre-web/convertBean/returnRecord";// O津贴退货列表
		API_convertBean_returnRecordTotal = Java_Group_Store_WebHost + "/store-centre-web/convertBean/returnRecordTotal";// O津贴退货统计
		API_gateway_checkIsExperienceStore = webHost_Gateway + "/1009/checkIsExperienceStore";// 校验是否是体验店
		API_gateway_autoStoreInformation = webHost_Gateway + "/1009/autoStoreInformation";// 自助注册
		API_order_queryOrderDetail = Java_Group_Store_WebHost + "/store-centre-web/order/queryOrderDetail";// 订单详情
		API_order_confirmOrder = Java_Group_Store_WebHost + "/store-centre-web/order/confirmOrder";// 确认收货
		API_geteway_housingDriverConfirmPickup = webHost_Gateway + "/1009/housingDriverConfirmPickup";// 代理商装车
		API_geteway_takeTotal = webHost_Gateway + "/1009/takeTotal";// 商品装车数目
		API_geteway_queryMaterialProductList = webHost_Gateway + "/1009/queryMaterialProductList";// 物料配置店铺可申请的物料
		API_geteway_applyMaterial = webHost_Gateway + "/1009/applyMaterial";// 申请物料
		API_geteway_queryMaterialApplyList = webHost_Gateway + "/1009/queryMaterialApplyList";// 物料申请历史列表
		API_geteway_queryOrganServiceLine = webHost_Gateway + "/1009/queryOrganServiceLine";// 查询商户关联物料信息
		// The field is getOrganBean, but the path segment is getOrganToBean.
		API_geteway_getOrganBean = webHost_Gateway + "/1009/getOrganToBean";// 查询商户余额
		API_geteway_getProductBigPictures = webHost_Gateway + "/1009/getProductBigPictures";// 查询商品长图
		API_geteway_getProductOtherInfo = webHost_Gateway + "/1009/getProductOtherInfo";// 查询商品其他详情--回沽率/香精属性
		API_geteway_getProductDescribe = webHost_Gateway + "/1009/getProductDescribe";// 查询商品描述
		API_geteway_storeListMaintainedBySales = webHost_Gateway + "/1009/storeListMaintainedBySales";// 查询销售维护的店铺列表
		API_geteway_getGroupStoreSonList = webHost_Gateway + "/1009/getGroupStoreSonList";// 根据集团用户查询关联子集团
		API_geteway_getOrganOrderList = webHost_Gateway + "/1009/getOrganOrderList";// 获取商户订单列表
		API_geteway_orderDetailBasic = webHost_Gateway + "/1009/orderDetailBasic";// 订单基本信息
		API_geteway_orderDetailProductInfo = webHost_Gateway + "/1009/orderDetailProductInfo";// 订单商品信息
		API_geteway_queryOrganConvertItemList = webHost_Gateway + "/1009/queryOrganConvertItemList";// 待收货的兑换津贴
		// 集团签到
		API_geteway_getOrganSignPrivilege = webHost_Gateway + "/1009/getOrganSignPrivilege";// 查询集团签到权限
		API_geteway_queryPurchaseBackBean = webHost_Gateway + "/1009/queryPurchaseBackBean";// 查询集团采购津贴
		API_geteway_queryWaiterNotice = webHost_Gateway + "/1009/queryWaiterNotice";// 查询集团跑腿信息
		API_geteway_confirmOrganPurchaseOrder = webHost_Gateway + "/1009/confirmOrganPurchaseOrder";// 集团订单收货
		// This and the store-profession lookup use a different numeric segment from the
		// surrounding endpoints.
		API_getAddressByInfo = webHost_Gateway + "/1006/getAddressByInfo";
		API_GET_STOREPROFESSION_NEW = webHost_Gateway + "/1006/getStoreProfession"; // 获取商户类型
		API_selectOrganSkuStock = webHost_Gateway + "/1009/selectOrganSkuStock";// 查询库存物料
		api_listFind = webHost_Gateway + "/1006/listFind";// 文章分类列表
		api_titleFind = webHost_Gateway + "/1006/titleFind";// 文章内容
		api_readAddOne = webHost_Gateway + "/1006/readAddOne";// 阅读加一
		api_getLoginOKHomeInfo = webHost_Gateway + "/1009/getLoginOkHomeInfo";// 登录后首页接口
		api_queryUserAuthList = webHost_Gateway + "/1009/queryUserAuthList";// 集团权限接口

		// The authorisation endpoints share an /auth/ sub-path below the gateway segment. The
		// agent price endpoints after them use /agent/.
		api_queryOrganUserList = webHost_Gateway + "/1009/auth/queryOrganUserList";// 授权用户列表
		api_deleteOrganUser = webHost_Gateway + "/1009/auth/deleteOrganUser";// 删除授权用户
		api_updateOrganUserAuth = webHost_Gateway + "/1009/auth/updateOrganUserAuth";// 修改授权
		api_queryAuthRole = webHost_Gateway + "/1009/auth/queryAuthRole";// 查询所有可用权限
		api_queryOrganUser = webHost_Gateway + "/1009/auth/queryOrganUser";// 查询用户是否有权限
		api_saveOrganUserAuth = webHost_Gateway + "/1009/auth/saveOrganUserAuth";// 保存用户权限
		api_queryAgentProductList = webHost_Gateway + "/1009/agent/queryAgentProductList";// 代理商商品全网价列表
		api_submitAgentChangePrice = webHost_Gateway + "/1009/agent/submitAgentChangePrice";// 代理商修改商品全网价
		api_queryAgentPriceChangeLogs = webHost_Gateway + "/1009/agent/queryAgentPriceChangeLogs";// 代理商修改商品全网价日志
		// The merchant-withdrawal endpoints for agents share an /organ/ sub-path.
		api_organWithdrawInfo = webHost_Gateway + "/1009/organ/organWithdrawInfo";// 代理商获取商户提现账户数据
		api_submitOrganWithdrawInfo = webHost_Gateway + "/1009/organ/submitOrganWithdrawInfo";// 代理商便捷提现
		api_queryOrganWithdrawInfo = webHost_Gateway + "/1009/organ/queryOrganWithdrawInfo";// 代理商查询商户提现信息
		api_queryOrganWithdrawDetail = webHost_Gateway + "/1009/organ/queryOrganWithdrawDetail";// 代理商查询商户提现详情
		api_homeTypeSecondList = webHost_Gateway + "/1006/homeTypeSecondList";// 品类选择二级菜单列表
		api_getOrganOrderItemList = webHost_Gateway + "/1009/getOrganOrderItemList";// 获取商户订单明细列表
		// This path uses the organIncome prefix but is built on webHost_Gateway, not on
		// Java_New_Api_Url like the other organIncome endpoints.
		api_getOrderItemList = webHost_Gateway + "/organIncome/getOrderItemList";// 获取商户订单明细列表
		// Built on Java_Group_Store_WebHost, like the other store-centre-web order endpoints.
		api_queryOrderItemList = Java_Group_Store_WebHost + "/store-centre-web/order/queryOrderItemList";// 我的津贴明细列表

		// These agent recharge, transfer, settlement and profit endpoints have no description.
		// Their /agent/ or /organ/ sub-path and their names are the only guide.
		api_recharge = webHost_Gateway + "/1009/agent/recharge";
		api_queryAgentOrganRechargeRecordList = webHost_Gateway + "/1009/agent/queryAgentOrganRechargeRecordList";
		api_queryAgentOrganTransferList = webHost_Gateway + "/1009/agent/queryAgentOrganTransferList";
		api_agentOrganTransferBeans = webHost_Gateway + "/1009/agent/agentOrganTransferBeans";
		api_queryAgentOrganStoreList = webHost_Gateway + "/1009/agent/queryAgentOrganStoreList";
		api_queryControlOrganList = webHost_Gateway + "/1009/auth/queryControlOrganList";
		api_queryOrganAccountBeanInfo = webHost_Gateway + "/1009/organ/queryOrganAccountBeanInfo";
		api_exportOrganAccountBeanInfo = webHost_Gateway + "/1009/organ/exportOrganAccountBeanInfo";
		api_queryAgentWaitSettleItemList = webHost_Gateway + "/1009/agent/queryAgentWaitSettleItemList";
		api_exportAgentWaitSettleItemList = webHost_Gateway + "/1009/agent/exportAgentWaitSettleItemList";
		api_queryAgentWaitSettleItem = webHost_Gateway + "/1009/agent/queryAgentWaitSettleItem";
		api_queryAgentProfitItem = webHost_Gateway + "/1009/agent/queryAgentProfitItem";
		// The field is named exportQueryAgentProfitItem, but the path is exportAgentProfitItem.
		api_exportQueryAgentProfitItem = webHost_Gateway + "/1009/agent/exportAgentProfitItem";
		// The registration, bank-number, SMS and rebinding endpoints all share the /organ/
		// sub-path on the gateway.
		api_queryRegisterSuccessedInfo = webHost_Gateway + "/1009/organ/queryRegisterSuccessedInfo";
		api_queryRegisterInfo = webHost_Gateway + "/1009/organ/queryRegisterInfo";
		api_queryOrganRegisterBankNo = webHost_Gateway + "/1009/organ/queryOrganRegisterBankNo";
		api_submitRegisterInfo = webHost_Gateway + "/1009/organ/submitRegisterInfo";
		api_resubmitOrganRegisterInfo = webHost_Gateway + "/1009/organ/resubmitOrganRegisterInfo";
		api_getOrganRegisterSMS = webHost_Gateway + "/1009/organ/getOrganRegisterSMS";
		api_submitOrganRegisterSMS = webHost_Gateway + "/1009/organ/submitOrganRegisterSMS";
		api_changeOrganRegisterBindPhone = webHost_Gateway + "/1009/organ/changeOrganRegisterBindPhone";
		api_changeOrganRegisterBindBankCard = webHost_Gateway + "/1009/organ/changeOrganRegisterBindBankCard";
		api_queryOrganOperateData = webHost_Gateway + "/1009/organ/queryOrganOperateData";
		api_queryOrganProductData = webHost_Gateway + "/1009/organ/queryOrganProductData";
		api_queryOrganAccountInfo = webHost_Gateway + "/1009/organ/queryOrganAccountInfo";
		api_unbindQrHistory = webHost_Gateway + "/1009/unbindQrHistory";// 解绑二维码历史
		api_unbindQr = webHost_Gateway + "/1009/unbindQr";// 解绑二维码
		API_certificatesUpload = webHost_Gateway + "/1006/certificatesUpload";// 图片上传接口
		// The cart count and selection endpoints are on SHOP_IN_API with the other cart endpoints,
		// not on the gateway.
		API_queryCartNum = SHOP_IN_API + "/api/queryCartNum";// 查询购物车数量
		API_selectItem = SHOP_IN_API + "/api/selectItem";// 选中/取消购物车商品
		API_selectAll = SHOP_IN_API + "/api/selectAll";// 全选/全不选购物车商品

		// *****提货线支持***********************************************start**********************
		
		API_geteway_queryStoreTargetInfo = webHost_Gateway + "/1009/queryStoreTargetInfo";//查询商户储值指标
		// The pickup-line endpoints up to the end marker mostly use the gateway. The after-sale
		// ones add a /return/ sub-path.
		API_geteway_getHomeTypeAll = webHost_Gateway + "/1009/getHomeTypeAll";// 获取商品分类
		API_geteway_getHomeTypeList = webHost_Gateway + "/1009/getHomeTypeList";// 集团获取分类商品列表
		API_geteway_getSupplierStoreInfo = webHost_Gateway + "/1009/getSupplierStoreInfo";// 获取供货店铺信息
		API_geteway_selectProductList = webHost_Gateway + "/1009/selectProductList";//供货店铺的商品列表查询
		API_geteway_getWaybillInfo = webHost_Gateway + "/1009/getWaybillInfo";// 获取商家运单费用
		API_geteway_doPayOrder = webHost_Gateway + "/1009/doPayOrder";// 交运单后确认下单接口
		API_geteway_queryOrderReturnList = webHost_Gateway + "/1009/return/queryOrderReturnList";// 售后订单列表
		API_geteway_orderReturnCancel = webHost_Gateway + "/1009/return/orderReturnCancel";// 取消售后申请
		API_geteway_returnApplyArbitration = webHost_Gateway + "/1009/return/returnApplyArbitration";// 申请售后仲裁
		// Same final segment as API_geteway_getWaybillInfo, but under /return/, so the two resolve
		// to different addresses.
		API_geteway_return_getWaybillInfo = webHost_Gateway + "/1009/return/getWaybillInfo";// 获取运单信息
		API_geteway_express = webHost_Gateway + "/1009/express";// 物流跟踪
		API_geteway_returnDeliveryr = webHost_Gateway + "/1009/return/returnDelivery";// 退货发货
		API_geteway_queryCanReturnItemInfo = webHost_Gateway + "/1009/return/queryCanReturnItemInfo";// 获取订单可售后商品列表
		API_geteway_orderReturnSubmit = webHost_Gateway + "/1009/return/orderReturnSubmit";// 订单售后提交
		API_geteway_settlementCheck = webHost_Gateway + "/1009/settlementCheck";// 结算信息检验
		API_geteway_getOrderReturnDetail = webHost_Gateway + "/1009/return/getOrderReturnDetail";// 退货详情
		API_geteway_queryCancelReason = webHost_Gateway + "/1009/queryCancelReason";// 查询取消原因
		API_geteway_getOrganOrderCancelConfirm = webHost_Gateway + "/1009/getOrganOrderCancelConfirm";// 确认api退单

		// The account-ban path is just /stop under its numeric segment; the field name alone
		// describes it.
		API_geteway_stopAccount = webHost_Gateway + "/1014/stop";// 封禁账号
		// Built on webHost under /v2/Member, among gateway endpoints.
		API_DeleteOrganOrder = webHost + "/v2/Member/DeleteOrganOrder";// 删除商户订单
		// The field name says queryProductOrderList, but the path is
		// queryBigStoreProductOrderList.
		API_geteway_queryProductOrderList = webHost_Gateway + "/1009/queryBigStoreProductOrderList";// 获取订单列表
		// The bigStoreOrder detail endpoints use Java_New_Api_Url_OFFLINE under /pay/.
		API_bigStoreOrder_queryOrderDetail = Java_New_Api_Url_OFFLINE + "/pay/bigStoreOrder/queryOrderDetail";// 获取订单详情
		// The field is verifyPickUpCode, but the path is verifyBigStoreProductOrder.
		API_geteway_verifyPickUpCode = webHost_Gateway + "/1009/verifyBigStoreProductOrder"; // 核销码验证
		API_geteway_isCanVerify = webHost_Gateway + "/1009/isCanVerify"; // 是否可以核销
		API_bigStoreOrder_queryOrderByPickUpCodeDetail = Java_New_Api_Url_OFFLINE + "/pay/bigStoreOrder/queryOrderByPickUpCodeDetail";// 根据提货码查询订单详情
		// The member and account list endpoints share the numeric segment used by the SMS login
		// and the ban endpoint.
		API_vip_listAccountInfo = webHost_Gateway + "/1014/listAccountInfo";// 获取会员信息
		API_AccountList = webHost_Gateway + "/1014/accountList";// 获取账户列表

		API_geteway_queryStoreOfShoppingGuide = webHost_Gateway + "/1009/queryStoreOfShoppingGuide"; //查看导购管辖店铺
		API_geteway_queryStoreStockList = webHost_Gateway + "/1009/queryStoreStockList"; //查询商户库存商品列表
		API_geteway_updateStoreStock = webHost_Gateway + "/1009/updateStoreStock"; //商户库存更新
		API_geteway_queryStoreProductOverview = webHost_Gateway + "/1009/queryStoreProductOverview"; //查询商户商品总览
		API_geteway_deleteOrder = webHost_Gateway + "/1009/deleteOrder"; //删除订单

		// 汇报接口
		API_report_trade_info = Java_New_Api_Url_OFFLINE + "/pay/report/v2/trade/info";//收银汇报单列表
		// The detail path has no /v2/ segment, while the list endpoint above uses /pay/report/v2/.
		API_REPORT_TRADE_DETAIL = Java_New_Api_Url_OFFLINE + "/pay/report/trade/detail"; //获取汇报单详情

		// 退款
		API_pay_refund_display = Java_New_Api_Url_OFFLINE + "/pay/refund/display"; //退款汇报展示接口
		// The refund endpoints share the /pay/refund/ prefix on Java_New_Api_Url_OFFLINE.
		API_pay_refund_queryRefundOrderNum = Java_New_Api_Url_OFFLINE + "/pay/refund/queryRefundOrderNum"; //退款查询支持的退货订单号
		API_pay_refund_submit = Java_New_Api_Url_OFFLINE + "/pay/refund/submit";//退款提交
		// *****提货线支持***********************************************end**********************
		
		API_geteway_getStoreProductCode = webHost_Gateway + "/1009/getStoreProductCode";//根据导购店铺id查询商品码，输入码/微信/图片识别
		
		// The store-manager application and shopping-guide audit endpoints are all plain gateway
		// paths under the common numeric segment.
		API_geteway_storeJoinManagerApplyList = webHost_Gateway + "/1009/storeJoinManagerApplyList";//查看巡演店铺经理申请列表
		API_geteway_storeJoinManagerApplyInfo = webHost_Gateway + "/1009/storeJoinManagerApplyInfo";//店铺经理申请信息详情
		API_geteway_storeJoinManagerApplySubmit = webHost_Gateway + "/1009/storeJoinManagerApplySubmit";//店铺经理申请提交
		API_geteway_storeJoinManagerApplyAuditList = webHost_Gateway + "/1009/storeJoinManagerApplyAuditList";//店铺经理申请审核列表展示
		API_geteway_storeJoinManagerApplyAuditOrCancelSubmit = webHost_Gateway + "/1009/storeJoinManagerApplyAuditOrCancelSubmit";//店铺经理申请审核/取消审核提交
		API_geteway_getWaiterList = webHost_Gateway + "/1009/getWaiterList";//查询督导管辖下导购
		API_geteway_shoppingGuideWorkAuditList = webHost_Gateway + "/1009/shoppingGuideWorkAuditList";//查询导购工作认证列表
		API_geteway_shoppingGuideWorkAuditSubmit = webHost_Gateway + "/1009/shoppingGuideWorkAuditSubmit";//导购/店铺经理工作认证提交
		API_geteway_shoppingGuideWorkAuditInfo = webHost_Gateway + "/1009/shoppingGuideWorkAuditInfo";//导购/店铺经理工作认证详情
		
		// The damage-report endpoints share the gateway segment and are told apart only by
		// operation name.
		API_geteway_queryDamageReportProductList = webHost_Gateway + "/1009/queryDamageReportProductList";//摇一摇报损商品列表
		API_geteway_queryApplyProductDetail = webHost_Gateway + "/1009/queryApplyProductDetail";//摇一摇报损白单商品详情接口
		API_geteway_applyDamageWhite = webHost_Gateway + "/1009/applyDamageWhite";//摇一摇申请报损白单提交接口
		API_geteway_applyDamageWhiteRecord = webHost_Gateway + "/1009/applyDamageWhiteRecord";//摇一摇申请商品报损白单记录列表查询
		API_geteway_applyDamageWhiteRecordDetail = webHost_Gateway + "/1009/applyDamageWhiteRecordDetail";//摇一摇申请商品报损白单活动记录详情查询
		API_geteway_cancelApplyDamageWhite = webHost_Gateway + "/1009/cancelApplyDamageWhite";//摇一摇申请商品白单取消申请
		API_geteway_recallApplyDamageWhite = webHost_Gateway + "/1009/recallApplyDamageWhite";//摇一摇申请商品白单撤回申请
		API_geteway_checkAdd = webHost_Gateway + "/1009/checkAdd";//校验是否有在途单据
		// The delivery-error sheet endpoints, from this list through driverConfirm, are on the
		// gateway.
		API_geteway_getDeliveryErrorSheetList = webHost_Gateway + "/1009/getDeliveryErrorSheetList";//配送错误列表
		API_geteway_getStoreList = webHost_Gateway + "/1009/getStoreList";//获取可选择的店铺列表
		API_geteway_organStoreList = webHost_Gateway + "/1009/organStoreList";//获取商户受控的集团店铺列表
		API_geteway_getStorePurchaseProductList = webHost_Gateway + "/1009/getStorePurchaseProductList";//获取可报损的商品
		API_geteway_addSheet = webHost_Gateway + "/1009/addSheet";//提交单据
		API_geteway_getStoreDeliveryErrorSheet = webHost_Gateway + "/1009/getStoreDeliveryErrorSheet";//获取配送错误/迟到单据详情
		API_geteway_backOut = webHost_Gateway + "/1009/backOut";//撤回单据
		API_geteway_updateSheet = webHost_Gateway + "/1009/updateSheet";//撤回单据后再次提交
		API_geteway_driverConfirm = webHost_Gateway + "/1009/driverConfirm";//司机点击确认送达
		API_geteway_getCreateUserPhone = webHost_Gateway + "/1009/getCreateUserPhone";//库存里面的导购电话
		// The new-user subsidy endpoints add a /newUserSpecial/ sub-path below their numeric
		// segment.
		API_queryReportProductList = webHost_Gateway + "/1006/queryReportProductList";//轮盘商品列表
		API_queryStoreDiscountAllProductList = webHost_Gateway + "/1006/newUserSpecial/queryStoreDiscountAllProductList";//查看新用户补贴商品信息
		API_getConvertProductList = webHost_Gateway + "/1006/newUserSpecial/getConvertProductList";//兑换商品列表
		API_operateNewUserSpecialForApp = webHost_Gateway + "/1006/newUserSpecial/operateNewUserSpecialForApp";//点击兑换新用户补贴
		API_queryDamageReportProductDetail = webHost_Gateway + "/1009/queryDamageReportProductDetail";//报损商品详情
		API_addDamageReport = webHost_Gateway + "/1009/addDamageReport";//提交报损订单
		API_queryReportDetail = webHost_Gateway + "/1006/queryReportDetail";//查看无忧报损详情
		API_storeConfirm = webHost_Gateway + "/1006/storeConfirm";//店铺确认
		// The field is API_queryReportList, but the path is queryDamageReportList.
		API_queryReportList = webHost_Gateway + "/1009/queryDamageReportList";//商家报损列表
		// These three battleReport endpoints are on SHOP_IN_API, not on the gateway.
		API_createReport = SHOP_IN_API + "/api/battleReport/createReport";//手输码提交
		API_getStoreReport = SHOP_IN_API + "/api/battleReport/getStoreReport";//轮播图
		API_getStoreDealStartTime = SHOP_IN_API + "/api/battleReport/getStoreDealStartTime";//系统开关
		API_AddOcrInfo = webHost_Gateway + "/1006/addOcrInfo";//签署协议
		API_queryOcrInfo = webHost_Gateway + "/1006/queryOcrInfo";//查询协议
		API_storeIsShowStoredVipAgreement = webHost_Gateway + "/1006/storeIsShowStoredVipAgreement";//是否能弹窗会员协议
		API_storeIsShowStoredVipAgreementPopup = webHost_Gateway + "/1006/storeIsShowStoredVipAgreementPopup";//是否能被弹窗会员协议
		API_getContractAgreementList = webHost_Gateway + "/1006/getContractAgreementList";//协议合同列表
		API_storeIsCertification = webHost_Gateway + "/1006/storeIsCertification";//查看是否需要认证
		// The verification and contract endpoints use Java_Group_Store_WebHost under
		// store-centre-web. verifyInfo, store, contractSign and contractTemp are separate
		// sub-paths.
		API_group_store_checkVerify = Java_Group_Store_WebHost + "/store-centre-web/verifyInfo/checkVerify";//核验提交
		API_group_store_checkVcodeVerify = Java_Group_Store_WebHost + "/store-centre-web/verifyInfo/checkVcodeVerify";//重检
		API_group_store_applyCertStatus = Java_Group_Store_WebHost + "/store-centre-web/verifyInfo/applyCertStatus";//申请人认证状态
		API_group_store_saveVerify = Java_Group_Store_WebHost + "/store-centre-web/verifyInfo/saveVerify";//新增/添加核验
		API_group_store_queryStoreVerify = Java_Group_Store_WebHost + "/store-centre-web/store/queryStoreVerify";//查询核验信息
		API_group_store_contractSign = Java_Group_Store_WebHost + "/store-centre-web/contractSign/sign";//合同签署
		API_group_store_pdf = Java_Group_Store_WebHost + "/store-centre-web/contractTemp/pdf";//获取合同预览地址
		API_group_store_contractInfo = Java_Group_Store_WebHost + "/store-centre-web/contractSign/contractInfo";//查看提交协议信息
		API_getIsSignContractPrivilege = webHost_Gateway + "/1009/getIsSignContractPrivilege";//查询签署合同权限
		API_getIsPayChannelPrivilege = webHost_Gateway + "/1009/getIsPayChannelPrivilege";//查询支付通道权限
		// The pay-channel registration endpoints share one numeric segment. The group variants
		// differ from the single-store ones only by "Group" in the path.
		api_queryRegistrationInfo = webHost_Gateway + "/1006/queryRegistrationInfo";//查看是否注册证信杰
		api_queryGroupRegistrationInfo = webHost_Gateway + "/1006/queryGroupRegistrationInfo";//查看集团是否注册证信杰
		api_payChannelRegistration = webHost_Gateway + "/1006/payChannelRegistration";//证信杰注册
		api_payChannelGroupRegistration = webHost_Gateway + "/1006/payChannelGroupRegistration";//集团证信杰注册
		api_payChannelRegistrationResubmit = webHost_Gateway + "/1006/payChannelRegistrationResubmit";//重新注册
		api_payChannelRegistrationGroupResubmit = webHost_Gateway + "/1006/payChannelRegistrationGroupResubmit";//集团重新注册
		api_payChannelRegistrationState = webHost_Gateway + "/1006/payChannelRegistrationState";//注册状态
		api_payChannelRegistrationGroupState = webHost_Gateway + "/1006/payChannelRegistrationGroupState";//集团注册状态
		api_payChannelRegistrationSendSMS = webHost_Gateway + "/1006/payChannelRegistrationSendSMS";//发送验证码
		api_payChannelSubmitSMS = webHost_Gateway + "/1006/payChannelSubmitSMS";//提交验证码
		api_payChannelSMSState = webHost_Gateway + "/1006/payChannelSMSState";//验证验证码状态
		api_payChannelSMSPhone = webHost_Gateway + "/1006/payChannelSMSPhone";//查看当前事务人手机号
		api_payChannelRegistrationDetail = webHost_Gateway + "/1006/payChannelRegistrationDetail";//证信杰注册详情
		api_payChannelOcr = webHost_Gateway + "/1006/payChannelOcr";//读取身份证信息
		api_payChannelBankNo = webHost_Gateway + "/1006/payChannelBankNo";//根据帐号查询开户行
		api_payChannelPreregister = webHost_Gateway + "/1006/payChannelPreregister";//预注册
		api_payChannelWxMerchantInfo = webHost_Gateway + "/1006/payChannelWxMerchantInfo";//获取微信进件信息
		API_payChannelBankBriefName = webHost_Gateway + "/1006/payChannelBankBriefName";//获取卡bin接口
		API_payChannelBankInfo = webHost_Gateway + "/1006/payChannelBankInfo";//获取银行卡信息
		API_uploadingOperationProtocol = webHost_Gateway + "/1006/uploadingOperationProtocol";//上传运营协议
		API_queryOperationProtocol = webHost_Gateway + "/1006/queryOperationProtocol";//查询运营协议
		// The three delivery endpoints share the "fengNiaoDelivery" prefix in their final path
		// segment.
		API_fengNiaoDeliveryCheckShopIsCreated = webHost_Gateway + "/1009/fengNiaoDeliveryCheckShopIsCreated";//蜂鸟配送检查店铺是否已创建
		API_fengNiaoDeliveryCreateShop = webHost_Gateway + "/1009/fengNiaoDeliveryCreateShop";//蜂鸟配送创建店铺
		API_fengNiaoDeliveryUploadQualification = webHost_Gateway + "/1009/fengNiaoDeliveryUploadQualification";//蜂鸟配送上传资质
		API_queryExternalKaStoreList = webHost_Gateway + "/1009/queryExternalKaStoreList";//根据用户id查询关联店铺列表
		// The payment-collection endpoints share the gateway segment and a "getPayment" prefix in
		// the path.
		API_getPaymentCollectedDataList = webHost_Gateway + "/1009/getPaymentCollectedDataList";//查询门店收款数据列表
		API_getPaymentCollectedData = webHost_Gateway + "/1009/getPaymentCollectedData";//查询门店每日收款数据
		API_getPaymentExport = webHost_Gateway + "/1009/getPaymentExport";//门店收款管家导出
		API_getPaymentCellPhone = webHost_Gateway + "/1009/getPaymentCellPhone";//收款管家查询手机号
		API_getPaymentDayDataList = webHost_Gateway + "/1009/getPaymentDayDataList";//收款管家查询日志列表
		API_getOrganPurchaseExpenseRule = webHost_Gateway + "/1009/getOrganPurchaseExpenseRule";//查询商户采购费用规则
		// The field is API_getOrganRegistrationState, but the path is organRegistrationState
		// without the get prefix.
		API_getOrganRegistrationState = webHost_Gateway + "/1009/organRegistrationState";//商户查看注册状态
		API_organRegister= webHost_Gateway + "/1009/organRegister";//商户注册
		API_organRegistrationDetail= webHost_Gateway + "/1009/organRegistrationDetail";//商户查看注册信息
		API_organRegisterResubmit= webHost_Gateway + "/1009/organRegisterResubmit";//商户重新注册
		// The temporary machine registration endpoints use a different numeric segment from the
		// merchant registration endpoints above.
		API_housingRegister= webHost_Gateway + "/1005/housingRegister";//临时铺货机状态注册
		API_housingRegistrationState= webHost_Gateway + "/1005/housingRegistrationState";//临时铺货机状态查询
		API_housingRegistrationDetail= webHost_Gateway + "/1005/housingRegistrationDetail";//临时铺货机注册详情查询
		API_housingRegisterResubmit= webHost_Gateway + "/1005/housingRegisterResubmit";//临时铺货机重新注册
		// The traceability endpoints have generic names such as sendMsg, so the field name alone
		// does not show which feature they belong to.
		API_getDataBriefReport = webHost_Gateway + "/1009/getDataBriefReport";//溯源-获取简报
		API_getByUserList = webHost_Gateway + "/1009/getByUserList";//溯源-获取巡演转卡列表
		API_sendMsg = webHost_Gateway + "/1009/sendMsg";//溯源-发送验证码
		// The field is API_checkIsSend, but the path is getCheckIsSend.
		API_checkIsSend = webHost_Gateway + "/1009/getCheckIsSend";//溯源-判断是否能发送验证码
		API_queryPreBuyOrders = webHost_Gateway + "/1009/queryPreBuyOrders";//查询预购订单
		API_getPreBuyOrderTotal = webHost_Gateway + "/1009/getPreBuyOrderTotal";//查询预购订单数量

		// This cart-count endpoint is on the gateway, separate from API_queryCartNum on
		// SHOP_IN_API.
		API_getPreBuyCartTotal = webHost_Gateway + "/1009/getPreBuyCartTotal";//查询店铺购物车数量接口

		API_queryPreBuyCartOrders = webHost_Gateway + "/1009/queryPreBuyCartOrders";//查询预购购物车订单

		// Shares the /organ/ sub-path with the other agent-facing merchant account endpoints.
		API_queryOrganAccountItemType = webHost_Gateway + "/1009/organ/queryOrganAccountItemType";//代理商查询账单类别
		API_geteway_queryStoreStockExport = webHost_Gateway + "/1006/queryStoreStockExport";//商品库存导出
		// The dividend endpoints share the numeric segment used by the temporary machine
		// registration endpoints.
		API_geteway_dividendAccount = webHost_Gateway + "/1005/dividendAccount";//分红账号查看
		API_geteway_dividendInfo = webHost_Gateway + "/1005/dividendInfo";//分红查询
		API_geteway_dividendInfoExport = webHost_Gateway + "/1005/dividendInfoExport";//分红查询导出
		API_geteway_withdrawInfo = webHost_Gateway + "/1005/withdrawInfo";//分红提现信息
		API_geteway_gotoWithdraw = webHost_Gateway + "/1005/gotoWithdraw";//分红去提现
		API_geteway_doWithdraw = webHost_Gateway + "/1005/doWithdraw";//分红执行提现
		// The last endpoint built; nothing after it reads a base host, so class initialisation
		// ends here.
		API_geteway_getPublicityMaterial = webHost_Gateway + "/1009/getPublicityMaterial";//宣传物料

	}

}
