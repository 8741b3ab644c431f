/*
 * Shows the cells of one grid cabinet, colours each by whether it already has a QR code, and lets
 * the user scan a code onto a chosen cell. onCreate reads the container and a work id from the
 * launching intent. onResume fetches the cell list from the gateway, and initData places each cell
 * on a fixed grid of views by row and column. Tapping a cell stores it in mContainerItemBean, asks
 * for confirmation if it is already bound, checks the camera permission and opens the scanner.
 * onActivityResult takes the scanned "code" value and posts it through bindQrCode, whose success
 * reloads the grid.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.bean.driver.ContainerItemBean;
import com.seldenix.space.zh.bean.driver.ContainerItemParentBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.FrameLayoutContainer;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 二维码绑定
 */
public class BindQRCodeActivity extends NormalActivity {

    /**
     * Extras key for the serializable ContainerBean; initView, cargoDetails and bindQrCode all
     * read the container from it, so the launcher must supply it.
     */
    public static final String CONTAINER_DATA_TAG = "CONTAINER_DATA_TAG";
    /**
     * Extras key for the work id as a string; cargoDetails converts it with Integer.parseInt, so
     * it must hold a decimal integer or that call throws NumberFormatException.
     */
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";
    /**
     * Legend swatches; initView labels gray as unbound and yellow as bound, matching the colours
     * setTextViewData gives each cell.
     */
    @BindView(R.id.txt_common_item_grid_cabine_yellow)
    TextView mTxtYellow;
    @BindView(R.id.txt_common_item_grid_cabine_gray)
    TextView mTxtGay;

    /**
     * Row 1, columns 1 to 9; the digits after "txtShow" are row then column, and initData picks
     * the view from getRowNum and getLineNum.
     */
    @BindView(R.id.txt_common_item_grid_cabine11)
    FrameLayoutContainer txtShow11;
    @BindView(R.id.txt_common_item_grid_cabine12)
    FrameLayoutContainer txtShow12;
    @BindView(R.id.txt_common_item_grid_cabine13)
    FrameLayoutContainer txtShow13;
    @BindView(R.id.txt_common_item_grid_cabine14)
    FrameLayoutContainer txtShow14;
    @BindView(R.id.txt_common_item_grid_cabine15)
    FrameLayoutContainer txtShow15;
    @BindView(R.id.txt_common_item_grid_cabine16)
    FrameLayoutContainer txtShow16;
    @BindView(R.id.txt_common_item_grid_cabine17)
    FrameLayoutContainer txtShow17;
    @BindView(R.id.txt_common_item_grid_cabine18)
    FrameLayoutContainer txtShow18;
    @BindView(R.id.txt_common_item_grid_cabine19)
    FrameLayoutContainer txtShow19;

    /**
     * Row 2, columns 1 to 3.
     */
    @BindView(R.id.txt_common_item_grid_cabine21)
    FrameLayoutContainer txtShow21;
    @BindView(R.id.txt_common_item_grid_cabine22)
    FrameLayoutContainer txtShow22;
    @BindView(R.id.txt_common_item_grid_cabine23)
    FrameLayoutContainer txtShow23;

    /**
     * Row 3, columns 1 to 10; column 10 is txtShow310, so the suffix is row digit followed by the
     * full column number.
     */
    @BindView(R.id.txt_common_item_grid_cabine31)
    FrameLayoutContainer txtShow31;
    @BindView(R.id.txt_common_item_grid_cabine32)
    FrameLayoutContainer txtShow32;
    @BindView(R.id.txt_common_item_grid_cabine33)
    FrameLayoutContainer txtShow33;
    @BindView(R.id.txt_common_item_grid_cabine34)
    FrameLayoutContainer txtShow34;
    @BindView(R.id.txt_common_item_grid_cabine35)
    FrameLayoutContainer txtShow35;
    @BindView(R.id.txt_common_item_grid_cabine36)
    FrameLayoutContainer txtShow36;
    @BindView(R.id.txt_common_item_grid_cabine37)
    FrameLayoutContainer txtShow37;
    @BindView(R.id.txt_common_item_grid_cabine38)
    FrameLayoutContainer txtShow38;
    @BindView(R.id.txt_common_item_grid_cabine39)
    FrameLayoutContainer txtShow39;
    @BindView(R.id.txt_common_item_grid_cabine310)
    FrameLayoutContainer txtShow310;

    /**
     * Row 4, columns 1 to 3.
     */
    @BindView(R.id.txt_common_item_grid_cabine41)
    FrameLayoutContainer txtShow41;
    @BindView(R.id.txt_common_item_grid_cabine42)
    FrameLayoutContainer txtShow42;
    @BindView(R.id.txt_common_item_grid_cabine43)
    FrameLayoutContainer txtShow43;

    /**
     * Row 5, columns 1 to 6.
     */
    @BindView(R.id.txt_common_item_grid_cabine51)
    FrameLayoutContainer txtShow51;
    @BindView(R.id.txt_common_item_grid_cabine52)
    FrameLayoutContainer txtShow52;
    @BindView(R.id.txt_common_item_grid_cabine53)
    FrameLayoutContainer txtShow53;
    @BindView(R.id.txt_common_item_grid_cabine54)
    FrameLayoutContainer txtShow54;
    @BindView(R.id.txt_common_item_grid_cabine55)
    FrameLayoutContainer txtShow55;
    @BindView(R.id.txt_common_item_grid_cabine56)
    FrameLayoutContainer txtShow56;


    /**
     * Header views: the container code and the number of cells still lacking a QR code.
     */
    @BindView(R.id.txt_bind_qr_code_name)
    TextView mTxtQrCodeName;
    @BindView(R.id.txt_bind_qr_code_num)
    TextView mTxtQrCodeNum;
    /**
     * Assigned in onCreate from the extras and read by initView without a check, so the activity
     * needs CONTAINER_DATA_TAG present to start.
     */
    private ContainerBean mContainerBean;
    /**
     * Sent as storeDriverWorkId in each cargo details request.
     */
    private String mStoreDriverWorkId = "";
    /**
     * The cell most recently tapped; bindQrCode sends its storeContainerItemId, so the scan result
     * is bound to whichever cell was tapped last.
     */
    private ContainerItemBean mContainerItemBean;
    FrameLayoutContainer [] textViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base activity's
        // creation runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_qr_code);
        // Must follow setContentView so the @BindView ids resolve against the inflated layout
        // before initView touches the views.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mContainerBean = (ContainerBean) bundle.getSerializable(CONTAINER_DATA_TAG);
            mStoreDriverWorkId = bundle.getString(STORE_DRIVER_WORK_ID);
        }
        // Fills only the header; the grid cells stay empty until the request started in onResume
        // returns.
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "绑定二维码", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        // Title and right-hand text colours come from the dialog library's resources, not the
        // app's own.
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTxtGay.setText("未绑");
        mTxtYellow.setText("已绑");
        // For example, a container code of A12 gives "格子柜(A12)".
        String qrCodeName = "格子柜(" + mContainerBean.getContainerCode() + ")";
        mTxtQrCodeName.setText(qrCodeName);
        // Initial unbound count from the passed container; cargoDetails overwrites it with the
        // server's figure.
        String qrCodeNum = "未绑数：" + mContainerBean.getUnboundQrCodeNum();
        mTxtQrCodeNum.setText(qrCodeNum);
    }

    /**
     * Places each cell on the grid view matching its row and column.
     */
    protected void initData(List<ContainerItemBean> containerItemBeanList) {
         textViews = new FrameLayoutContainer[]{
                txtShow11, txtShow12, txtShow13, txtShow14, txtShow15, txtShow16, txtShow17, txtShow18, txtShow19,
                txtShow21, txtShow22, txtShow23,
                txtShow31, txtShow32, txtShow33, txtShow34, txtShow35, txtShow36, txtShow37, txtShow37, txtShow38, txtShow39, txtShow310,
                txtShow41, txtShow42, txtShow43,
                txtShow51, txtShow52, txtShow53, txtShow54, txtShow55, txtShow56
        };
        // Each item goes to at most one view, chosen by row (getRowNum) and column (getLineNum);
        // row 3, column 10 goes to txtShow310. A pair outside the grid, such as row 2, column 4,
        // matches no branch and is not shown. If two items share a position, the later one sets
        // that view last.
        for (ContainerItemBean item : containerItemBeanList) {
            if (item.getRowNum() == 1 && item.getLineNum() == 1) {
                setTextViewData(txtShow11, item);
            } else if (item.getRowNum() == 1 && item.getLineNum() == 2) {
                setTextViewData(txtShow12, item);
            } else if (item.getRowNum() == 1 && item.getLineNum() == 3) {
                setTextViewData(txtShow13, item);
            } else if (item.getRowNum() == 1 && item.getLineNum() == 4) {
                setTextViewData(txtShow14, item);
            } else if (item.getRowNum() == 1 && item.getLineNum() == 5) {
                setTextViewData(txtShow15, item);
            } else if (item.getRowNum() == 1 && item.getLineNum() == 6) {
                setTextViewData(txtShow16, item);
            } else if (item.getRowNum() == 1 && item.getLineNum() == 7) {
                setTextViewData(txtShow17, item);
            } else if (item.getRowNum() == 1 && item.getLineNum() == 8) {
                setTextViewData(txtShow18, item);
            } else if (item.getRowNum() == 1 && item.getLineNum() == 9) {
                setTextViewData(txtShow19, item);
            }

            else if (item.getRowNum() == 2 && item.getLineNum() == 1) {
                setTextViewData(txtShow21, item);
            } else if (item.getRowNum() == 2 && item.getLineNum() == 2) {
                setTextViewData(txtShow22, item);
            } else if (item.getRowNum() == 2 && item.getLineNum() == 3) {
                setTextViewData(txtShow23, item);
            }


            else if (item.getRowNum() == 3 && item.getLineNum() == 1) {
                setTextViewData(txtShow31, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 2) {
                setTextViewData(txtShow32, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 3) {
                setTextViewData(txtShow33, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 4) {
                setTextViewData(txtShow34, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 5) {
                setTextViewData(txtShow35, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 6) {
                setTextViewData(txtShow36, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 7) {
                setTextViewData(txtShow37, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 8) {
                setTextViewData(txtShow38, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 9) {
                setTextViewData(txtShow39, item);
            } else if (item.getRowNum() == 3 && item.getLineNum() == 10) {
                setTextViewData(txtShow310, item);
            }

            else if (item.getRowNum() == 4 && item.getLineNum() == 1) {
                setTextViewData(txtShow41, item);
            } else if (item.getRowNum() == 4 && item.getLineNum() == 2) {
                setTextViewData(txtShow42, item);
            } else if (item.getRowNum() == 4 && item.getLineNum() == 3) {
                setTextViewData(txtShow43, item);
            }

            else if (item.getRowNum() == 5 && item.getLineNum() == 1) {
                setTextViewData(txtShow51, item);
            } else if (item.getRowNum() == 5 && item.getLineNum() == 2) {
                setTextViewData(txtShow52, item);
            } else if (item.getRowNum() == 5 && item.getLineNum() == 3) {
                setTextViewData(txtShow53, item);
            } else if (item.getRowNum() == 5 && item.getLineNum() == 4) {
                setTextViewData(txtShow54, item);
            } else if (item.getRowNum() == 5 && item.getLineNum() == 5) {
                setTextViewData(txtShow55, item);
            } else if (item.getRowNum() == 5 && item.getLineNum() == 6) {
                setTextViewData(txtShow56, item);
            }
        }
    }

    /**
     * Styles one cell view from its bean and installs its tap handler; runs for every placed cell
     * on each reload, so the colours and handler follow the latest server data.
     */
    private void setTextViewData(final FrameLayoutContainer frameLayoutContainer, final ContainerItemBean containerItemBean) {
        // A value of 1 means bound and gives yellow (color_fcda15); any other value, for example
        // 0, gives gray (c_666666).
        if (containerItemBean.getIsBindQrCode() == 1) {
            frameLayoutContainer.setTextNumBg(getResources().getColor(R.color.color_fcda15));
        } else {
            frameLayoutContainer.setTextNumBg(getResources().getColor(R.color.c_666666));
        }
        frameLayoutContainer.setTextNo(containerItemBean.getContainerItemCodeShow());
        frameLayoutContainer.setOnClickListener(view -> {
            // Recorded before any dialog or scan, so the scan result later applies to this cell;
            // tapping another cell first changes the target.
            mContainerItemBean = containerItemBean;
            // An already bound cell needs confirmation before rebinding; the cancel callback does
            // nothing and leaves the existing binding.
            if (containerItemBean.getIsBindQrCode() == 1) {
                SelectDialog.build(BindQRCodeActivity.this,
                        "",
                        "\n该格子已绑定二维码，您确定要重新绑定吗？",
                        "确认",
                        (dialog, which) -> {
                            bind();
                        },
                        "取消",
                        (dialog, which) -> {

                        }
                ).showDialog();
            } else {
                // Unbound cells go straight to the permission check and the scanner.
                bind();
            }

        });
    }

    /**
     * Runtime permission checks exist only from API 23 (M); below that the camera permission is
     * granted at install, so the scanner opens directly.
     */
    private void bind() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
                requestCamera();
            } else {
                useCamera();
            }
        } else {
            useCamera();
        }
    }

    /**
     * Opens the scanner with two flags the scanner activity reads, passing request code 10066
     * through gotoActivity.
     */
    private void useCamera() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReturn", true);
        bundle.putBoolean("isScanner", true);
        // onActivityResult checks the result code against 10066, so the scanner must finish with
        // that value for the scan to be used.
        gotoActivity(this, NewScanneraQrActivity.class, bundle, true, 10066);
    }

    private void requestCamera() {
        // On grant the scanner opens at once; on denial or never-ask a toast tells the user to
        // enable the permission in app settings and no scan starts.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {

            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.normal(BindQRCodeActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.normal(BindQRCodeActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate reloads the grid on first display and on each
        // return to this screen, including after the scanner closes.
        cargoDetails();
    }

    /**
     * @describe: 格格柜中的格子详情
     */
    private void cargoDetails() {
        // The body is {"data": {...}, "sign": ...}; the sign is computed over the map after data
        // is put in, so data must be added first.
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        data.put("containerId", mContainerBean.getContainerId());
        data.put("storeDriverWorkId", Integer.parseInt(mStoreDriverWorkId));
        map.put("data", data);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_container_cargoDetails;
        // The request is tagged with its URL so the networking layer can identify or cancel it by
        // that tag.
        PostRequest<String> request = OkGo.<String>post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Outcome by gateway code: 99204 means the login has expired, 2000 with status
                // "OK" means success, and anything else shows the server message.
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = returnBean.getCode();
                String msg = returnBean.getMessage();
                // Closed before branching so the wait dialog opened in onStart goes away on every
                // success-path outcome.
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(BindQRCodeActivity.this, "",
                            "\n登录已失效，请重新登录！",
                            "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    // Finishing every activity first means Back from the login
                                    // screen cannot return here.
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(BindQRCodeActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                }
                // The data field is a JSON string, parsed a second time into
                // ContainerItemParentBean to get the cell list and unbound count.
                if (code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                    ContainerItemParentBean containerItemParentBean = JSONObject.parseObject(returnBean.getData(), ContainerItemParentBean.class);
                    if (containerItemParentBean != null && containerItemParentBean.getData() != null) {
                        List<ContainerItemBean> containerItemBeanList = containerItemParentBean.getData();
                        // An empty or null list leaves the grid as it was, but the unbound count
                        // below is still updated.
                        if (containerItemBeanList != null && containerItemBeanList.size() > 0) {
                            initData(containerItemBeanList);
                        }
                        String qrCodeNum = "未绑数：" + containerItemParentBean.getUnboundQrCodeNum();
                        mTxtQrCodeNum.setText(qrCodeNum);
                    } else {
                        // A success response whose payload lacks the parent object or its list is
                        // reported as a generic system error.
                        Toasty.error(BindQRCodeActivity.this, "系统异常,请稍后再试").show();
                    }
                } else {
                    MessageDialog.show(BindQRCodeActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure only the wait dialog closes; no message is shown and the
                // grid keeps its previous state.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opened when the request starts and closed in onSuccess or onError.
                WaitDialog.show(BindQRCodeActivity.this, "查询中");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 10066 with extras is handled; any other return from the scanner
        // leaves the screen unchanged.
        if (resultCode == 10066 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("scannerInfo")) {
                String scannerInfo = bundle.getString("scannerInfo");
                // The value bound is what CommonUtils.getUrlParam returns for key "code";
                // StringUtils.isEmpty treats both null and "" as empty, so either shows the toast
                // asking for the correct cell QR code.
                String result = CommonUtils.getUrlParam(scannerInfo, "code");
                if (!StringUtils.isEmpty(result)) {
                    bindQrCode(result);
                } else {
                    Toasty.error(BindQRCodeActivity.this, "请扫描正确的格子二维码").show();
                }
            }
        }
    }


    /**
     * @describe: 绑定二维码
     */
    private void bindQrCode(String qrCode) {
        // Without a container or a tapped cell nothing is sent and no message appears.
        if (mContainerBean != null && mContainerItemBean != null) {
            Map<String, Object> map = new HashMap<>();
            com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
            data.put("storeContainerItemId", mContainerItemBean.getStoreContainerItemId());
            data.put("qrCode", qrCode);
            data.put("containerId", mContainerBean.getContainerId());
            map.put("data", data);
            // Signed the same way as cargoDetails, after data is in the map.
            map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
            String url = UrlUtils.API_geteway_container_bindQrCode;
            PostRequest<String> request = OkGo.<String>post(url, true, true, this).tag(url);
            request.upRequestBody(mapToBody(map));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = returnBean.getCode();
                    String msg = returnBean.getMessage();
                    WaitDialog.dismiss();
                    if (code == 99204) {
                        MessageDialog.show(BindQRCodeActivity.this, "",
                                "\n登录已失效，请重新登录！",
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(BindQRCodeActivity.this, LoginMechanismActivity.class);
                                    }
                                });
                        return;
                    }
                    // On success the server's message is shown, and cargoDetails runs at once to
                    // refresh colours and the unbound count while that dialog is open.
                    if (code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                        MessageDialog.show(BindQRCodeActivity.this,
                                "温馨提示",
                                "\n" + msg,
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        cargoDetails();
                    } else {
                        // On failure the server's message is shown and the grid is not reloaded.
                        MessageDialog.show(BindQRCodeActivity.this, "", "\n" + msg);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // Uses the same waiting text as the query; closed in onSuccess or onError.
                    WaitDialog.show(BindQRCodeActivity.this, "查询中");
                }
            });
        }
    }


    /**
     * Back closes only this activity, returning to whichever screen opened it.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Base-class hooks this screen does not use; each is left empty.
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
}
