/*
 * Abstract base for the app's screens. It builds a root container holding a shared title toolbar
 * plus a holder for the subclass layout, and the layout type it uses must be set before this
 * class's onCreate runs; setters and getters then adjust the toolbar's buttons and title. A
 * two-field date dialog and several custom range pickers share the startTime, endTime, timeType,
 * radio and picker fields, and most of them report through one ITimeChoose listener. Helpers read
 * login data from the application object, build device ids, compare version strings and wrap
 * objects as JSON bodies. The network helpers post signed gateway requests and pick a
 * collection-info screen from the returned state codes.
 */
package com.seldenix.space.zh.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.CustomProgressDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelSMSStateBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.merchant.LoginReturnMerchantBean;
import com.seldenix.space.zh.ui.collectioninfo.ChannelVerifyCodeActivity;
import com.seldenix.space.zh.ui.collectioninfo.CollectionChannelTwoActivity;
import com.seldenix.space.zh.ui.collectioninfo.CollectionYiShenSubmitActivity;
import com.seldenix.space.zh.ui.collectioninfo.PersonalCollectionInfoActivity;
import com.seldenix.space.zh.ui.collectioninfo.PersonalCollectionInfoDetailActivity;
import com.seldenix.space.zh.ui.collectioninfo.YishengSingleSubmitActivity;
import com.seldenix.space.zh.ui.collectioninfo.YishengSubmitResultInfoActivity;
import com.seldenix.space.zh.ui.collectioninfo.YishengVerificationCodeActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.ConfigureUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowMerchantTimeChooseDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public abstract class SkiActivity extends SupportActivity {
    /**
     * Views of the shared title bar. All are looked up in initToolBar, so they stay null until
     * onCreate has built a root for layout type 1 to 4, and the getters below return null before
     * that.
     */
    private TextView btnTitleSave, btnTitleCacle, btnTitleSave2;
    private EditText etBasetitleSearch;
    private ImageButton  ivLeftMenu, ibLeftHomeMenu, ibRightHomeMenu;
    private ImageView ivRightMenu, ivTitleShow;
    private Toolbar mtoolBar;
    private View viewBaseTitle;
    private TextView tvTitle,tvOperate;
    /**
     * Selects the root layout. Type 1 puts the title over the content inside a FrameLayout under a
     * translucent status bar; types 2 to 4 put the title above the content in a vertical
     * LinearLayout. onCreate reads it first, so a subclass must call setTitleLayoutType before
     * super.onCreate for the value to choose the root.
     */
    private int rootLayoutType = 1;

    /**
     * For types 1 to 4, one of the two roots is created: the FrameLayout for type 1 or the
     * LinearLayout for the others. mContentView is the vertical holder that every subclass layout
     * is inflated into by setContentView.
     */
    private FrameLayout mFrameLayoutDectorView = null;
    private LinearLayout mLinearLayoutRootView = null;
    private LinearLayout mContentView = null;
    /**
     * Second title row; each showIvMenu variant hides it, and getLl_basetitle_second hands it to
     * subclasses that want it back.
     */
    private LinearLayout ll_basetitle_second = null;

    /**
     * Holds what inflate returns. With a non-null root, LayoutInflater returns that root, so this
     * is the whole container, and findViewById on it searches the title and anything already
     * added.
     */
    View titleView=null;
    /**
     * Which end of the range dialog the next picker result fills: 1 for the start, 2 for the end.
     * The dialog's field listeners set it, and showTimeDialog's callback reads it.
     */
    int timeType = 1;

    ShowMerchantTimeChooseDialog.Builder mShowQrDialogBuilder2;

    /**
     * Start and end dates picked through showTimeDialog, in yyyy-MM-dd form. They start null and
     * are kept across dialog openings, so a new dialog with blank fields still finds the previous
     * values here.
     */
    String startTime=null;

    String endTime=null;

    /**
     * Dialog built by the latest showTimeChooseDialog call. showTimeDialog's callback shows it
     * again after a pick, so that callback needs this field set first.
     */
    ShowMerchantTimeChooseDialog showQrDialog2=null;
    /**
     * Receives the chosen range from both dialogs and from every picker except the
     * initCustomTimePicker9 overload that takes its own listener. When it is null, the pickers'
     * submit still dismisses them, but the dialogs' positive buttons never call dismiss.
     */
    private ITimeChoose iTimeChoose = null;
    /**
     * The most recently built custom picker. Each initCustomTimePicker call replaces it, and the
     * submit and cancel listeners dismiss whatever picker this field holds when they run.
     */
    TimePickerView pvCustomTime=null;

    /**
     * Radio buttons of the latest picker layout, reassigned in each customLayout. The shared
     * wheel-change listeners write the formatted wheel date into whichever one is checked, and
     * submit reads both texts.
     */
    RadioButton et_start_time = null;
    RadioButton et_end_time = null;

    /**
     * Created at the end of onCreate; showProgressDialog and dismissProgressDialog do nothing
     * while it is still null.
     */
    private CustomProgressDialog mCustomProgressDialog;

    /**
     * Builds the root views before the action bar is set, because setSupportActionBar needs the
     * toolbar that initDectorView inflates. The null checks build the views once per instance. For
     * a type outside 1 to 4 nothing is built and mtoolBar stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(rootLayoutType == 1)
        {
            // Only type 1 asks for a translucent status bar, on KitKat and later. setContentView
            // then gives the toolbar a top margin equal to the status bar height so that it starts
            // below the bar.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StatusBarUtil.setTranslucentStatus(this);
            }
            if (mFrameLayoutDectorView == null) {
                initDectorView();
            }
        }else if(rootLayoutType == 2){
            if (mLinearLayoutRootView == null) {
                initDectorView();
            }
        }else if(rootLayoutType == 3||rootLayoutType == 4){
            if (mLinearLayoutRootView == null) {
                initDectorView();
            }
        }

        // The toolbar found in initToolBar becomes the action bar, so any action bar calls from
        // subclasses act on the shared title.
        setSupportActionBar(mtoolBar);
        // The home-as-up arrow stays off; the title's own back icon, bound to backFinish, does
        // that job.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        mCustomProgressDialog = new CustomProgressDialog(SkiActivity.this, false, false);
    }

    /**
     * statusColor is a color resource id that getColor resolves before StatusBarUtil applies it.
     * Passing an ARGB value instead of an id makes the resource lookup throw.
     */
    public void setStatusBarColor(Activity activity,int statusColor){
        StatusBarUtil.setStatusBarColor(activity, getResources().getColor(statusColor));
    }

    /**
     * Takes a color resource id, like setStatusBarColor, and recolors only the toolbar background;
     * the status bar keeps its color.
     */
    public void setToolbarColor(int statusColor){
        mtoolBar.setBackgroundColor(getResources().getColor(statusColor));
    }

    public void setToolbarGone(){
        if (mtoolBar != null) {
            mtoolBar.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the subclass layout into mContentView, then installs the prebuilt root as the real
     * content view, so it must run after onCreate has created the root. The toolbar's top margin
     * depends on the type: types 1 and 3 always leave room for the status bar, type 2 only when
     * isSupportNavBar finds a navigation bar, and type 4 never.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The layout goes into the holder rather than the window, so it ends up below or under the
        // shared toolbar depending on the root type.
        getLayoutInflater().inflate(layoutResID, mContentView);

        if (rootLayoutType == 1) {
            super.setContentView(mFrameLayoutDectorView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, getStatusBarHeight(), 0, 0);
            mtoolBar.setLayoutParams(params);
        } else if(rootLayoutType == 2){
            super.setContentView(mLinearLayoutRootView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Example: with a navigation bar present and a 72-pixel status bar, a type 2 toolbar
            // gets a 72-pixel top margin; without one it starts at the top edge.
            if(isSupportNavBar()){
                params.setMargins(0, getStatusBarHeight(), 0, 0);
            }else {
                params.setMargins(0, 0, 0, 0);
            }

            mtoolBar.setLayoutParams(params);
        }else if(
                rootLayoutType == 3){
            super.setContentView(mLinearLayoutRootView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, getStatusBarHeight(), 0, 0);
            mtoolBar.setLayoutParams(params);
        }else if(
                rootLayoutType == 4){
            // Type 4 uses the same root as types 2 and 3 but no top margin, so the toolbar starts
            // at the top edge.
            super.setContentView(mLinearLayoutRootView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            mtoolBar.setLayoutParams(params);
        }
        // Registration happens here rather than in onCreate, so an activity that never calls
        // setContentView(int) is not added to AppManager.
        AppManager.getAppManager().addActivity(SkiActivity.this);
    }

    /**
     * Does nothing unless the global ConfigureUtils switch is on and isSupportNavBar finds a
     * navigation bar. setSystemUiVisibility replaces the whole flag set, so any earlier flags are
     * dropped. Both branches paint the navigation bar white on Lollipop and later.
     */
    public void setNavBarColor(Window window) {
        if (ConfigureUtils.isOpenNavBarColor) {
            if(isSupportNavBar()){
                if(rootLayoutType == 1||rootLayoutType == 2){
                    // Types 1 and 2 also request a layout behind the status bar together with
                    // light navigation bar icons.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setNavigationBarColor(Color.WHITE);//白色背景
                    }
                }else{
                    // Types 3 and 4 set only the light navigation bar flag, leaving the layout
                    // within the status bar.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);//暗色图标
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setNavigationBarColor(Color.WHITE);
                    }
                }
            }
        }
    }

    /**
     * Inflates the title layout straight into the root. For type 1 this runs after the content was
     * added, so the title is drawn over the content; for types 2 to 4 it runs before, so the title
     * comes first in the vertical list. Types 3 and 4 use a second title layout file. The method
     * then binds the title views and wires the back, cancel and save views to the abstract
     * handlers.
     */
    private void initToolBar()
    {
        if (rootLayoutType == 1) {
            // inflate attaches the title to the root and returns the root, which is why titleView
            // is the container and not the title itself.
            titleView = getLayoutInflater().inflate(R.layout.activity_base_title, mFrameLayoutDectorView);
        } else if(rootLayoutType == 2){
            titleView = getLayoutInflater().inflate(R.layout.activity_base_title, mLinearLayoutRootView);
        }else
        if(rootLayoutType == 3||rootLayoutType == 4)
        {
            titleView = getLayoutInflater().inflate(R.layout.activity_base_title_new, mLinearLayoutRootView);
        }

        // Lookups go through the whole root, so these ids must not repeat in anything already
        // added to it.
        mtoolBar = titleView.findViewById(R.id.toolbar_base_title);
        ivLeftMenu = titleView.findViewById(R.id.iv_back_left);
        ivRightMenu = titleView.findViewById(R.id.iv_menu_right);
        tvOperate = titleView.findViewById(R.id.tv_operate);
        ibLeftHomeMenu = titleView.findViewById(R.id.ib_left_home_menu);
        ibRightHomeMenu = titleView.findViewById(R.id.ib_right_home_menu);
        btnTitleSave = titleView.findViewById(R.id.btn_title_save);
        btnTitleSave2 = titleView.findViewById(R.id.btn_title_save2);
        btnTitleCacle = titleView.findViewById(R.id.btn_title_cancle);
        tvTitle = titleView.findViewById(R.id.tv_base_title);
        ll_basetitle_second = titleView.findViewById(R.id.ll_basetitle_second);
        etBasetitleSearch = titleView.findViewById(R.id.et_basetitle_search);
        ivTitleShow = titleView.findViewById(R.id.iv_title_show);

        // Only three title views get click handlers here; the others are handed out through
        // getters for subclasses to wire.
        ivLeftMenu.setOnClickListener(v -> backFinish());
        btnTitleCacle.setOnClickListener(v -> btnCancle());
        btnTitleSave.setOnClickListener(v -> btnSave());

        mtoolBar.setTitle("");

        viewBaseTitle = titleView.findViewById(R.id.view_base_title);
        // This view starts hidden for every layout type; nothing in this class shows it again.
        viewBaseTitle.setVisibility(View.GONE);
    }
    public TextView getTvOperate(){
        return tvOperate;
    }

    public TextView getBtnTitleSave2() {
        return btnTitleSave2;
    }

    public TextView getBtnTitleCacle(){
        return btnTitleCacle;
    }
    public void setIvTitleShow() {
        ivTitleShow.setVisibility(View.VISIBLE);
    }

    public ImageView getIvTitleShow() {
        return ivTitleShow;
    }

    public Toolbar getToolbar() {
        return mtoolBar;
    }

    public abstract void rightMenu();

    /**
     * Subclass hooks: backFinish, btnSave and btnCancle are bound to the back icon, the save text
     * and the cancel text in initToolBar.
     */
    public abstract void backFinish();

    public abstract void btnSave();

    public abstract void btnCancle();

    /**
     * Must be called before super.onCreate to choose which root is built; setContentView and
     * setNavBarColor read the same value later to choose margins and flags.
     */
    public void setTitleLayoutType(int layoutType){
        rootLayoutType = layoutType;
    }

    public int getTitleLayoutType() {
        return rootLayoutType;
    }

    /**
     * Builds the root for the current type and a vertical mContentView with weight 1, so the
     * content fills the space the toolbar leaves. The order of adding matters: type 1 adds the
     * content before inflating the title so the title lies on top, and types 2 to 4 inflate the
     * title first so it sits above the content.
     */
    private void initDectorView() {
        if(rootLayoutType == 1)
        {
            mFrameLayoutDectorView = new FrameLayout(this);
            mFrameLayoutDectorView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else if(rootLayoutType == 2||rootLayoutType == 3||rootLayoutType == 4)
        {
            mLinearLayoutRootView = new LinearLayout(this);
            mLinearLayoutRootView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams paramsTwo = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);

            mLinearLayoutRootView.setLayoutParams(paramsTwo);
        }

        // The three LayoutParams branches below build the same match-parent, weight-1 params, so
        // every type gets the same content holder sizing.
        mContentView = new LinearLayout(this);
        LinearLayout.LayoutParams params;
        if(rootLayoutType == 1) {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
        }else if(rootLayoutType == 2||rootLayoutType == 3||rootLayoutType == 4){
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,1);
        }else {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,1);
        }
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setLayoutParams(params);

        // The title is inflated here, so every title view field is set only after this step.
        if(rootLayoutType == 1) {
            mFrameLayoutDectorView.addView(mContentView);
            initToolBar();
        }else if(rootLayoutType == 2||rootLayoutType == 3||rootLayoutType == 4){
            initToolBar();
            mLinearLayoutRootView.addView(mContentView);
        }
    }

    /**
     * Standard light title. Icons are toggled with INVISIBLE rather than GONE, so a hidden icon
     * keeps its layout space. The method also sets the title text, hides the second row and both
     * home buttons, and applies the fixed title background, the grey back icon and black title and
     * save text.
     */
    public void showIvMenu(boolean isLeft, boolean isRight, String titleStr) {
        if (isLeft) {
            ivLeftMenu.setVisibility(View.VISIBLE);
        } else {
            ivLeftMenu.setVisibility(View.INVISIBLE);
        }

        if (isRight) {
            ivRightMenu.setVisibility(View.VISIBLE);
        } else {
            ivRightMenu.setVisibility(View.INVISIBLE);
        }


        // Both branches show the title, so a null or empty titleStr leaves a visible title with no
        // text.
        if (titleStr != null && titleStr.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        }

        // These resets run on every call, so calling this after another variant undoes that
        // variant's background and colors.
        ll_basetitle_second.setVisibility(View.GONE);
        mtoolBar.setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        ibRightHomeMenu.setVisibility(View.GONE);
        ibLeftHomeMenu.setVisibility(View.GONE);
        ivLeftMenu.setImageResource(R.mipmap.bg_back_gray);

        tvTitle.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        btnTitleSave.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
    }


    /**
     * Shows the second save text in place of the cancel text; color is a resource id. A null or
     * empty text leaves every view untouched, because StringUtils.isEmpty treats both as empty.
     */
    public void onlyTvRight(String text,int color){
        if(!StringUtils.isEmpty(text)){
            btnTitleSave2.setText(text);
            btnTitleSave2.setVisibility(View.VISIBLE);
            btnTitleCacle.setVisibility(View.INVISIBLE);
            btnTitleSave2.setTextColor(getResources().getColor(color));
        }
    }

    /**
     * Variant with a transparency switch. activity is used only as the target of the status bar
     * color.
     */
    public void showIvMenu(boolean isLeft, boolean isRight, String titleStr,boolean isTransparent,Activity activity) {
        if (isLeft) {
            ivLeftMenu.setVisibility(View.VISIBLE);
        } else {
            ivLeftMenu.setVisibility(View.INVISIBLE);
        }

        if (isRight) {
            ivRightMenu.setVisibility(View.VISIBLE);
        } else {
            ivRightMenu.setVisibility(View.INVISIBLE);
        }


        if (titleStr != null && titleStr.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        }

        ll_basetitle_second.setVisibility(View.GONE);
        // true paints the toolbar and status bar white, switches StatusBarUtil's immersive mode on
        // and recolors the title, back icon and save text; false only sets the default title
        // background and leaves the text colors as they were.
        if(isTransparent){
            mtoolBar.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.title_color_new));
            ivLeftMenu.setImageResource(R.mipmap.bg_back_gray);
            setStatusBarColor(activity,com.just.agentweb.R.color.white);
            StatusBarUtil.setImmersiveStatusBar(SkiActivity.this,true);
            getRightTv().setTextColor(getResources().getColor(R.color.new_title_color));
        }else{
            mtoolBar.setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        }
        ibRightHomeMenu.setVisibility(View.GONE);
        ibLeftHomeMenu.setVisibility(View.GONE);

    }

    /**
     * Like showIvMenu, but the toolbar and status bar both take the color resource toolbarColor;
     * the title text color is not changed here.
     */
    public void showIvMenuHasBack(boolean isLeft, boolean isRight, String titleStr,int toolbarColor) {
        if (isLeft) {
            ivLeftMenu.setVisibility(View.VISIBLE);
        } else {
            ivLeftMenu.setVisibility(View.INVISIBLE);
        }

        if (isRight) {
            ivRightMenu.setVisibility(View.VISIBLE);
        } else {
            ivRightMenu.setVisibility(View.INVISIBLE);
        }


        if (titleStr != null && titleStr.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        }

        ll_basetitle_second.setVisibility(View.GONE);
        mtoolBar.setBackgroundColor(getResources().getColor(toolbarColor));
        ibRightHomeMenu.setVisibility(View.GONE);
        ibLeftHomeMenu.setVisibility(View.GONE);
        setStatusBarColor(SkiActivity.this,toolbarColor);

        ivLeftMenu.setImageResource(R.mipmap.bg_back_gray);
        // Clearing the background leaves only the icon image on the back button.
        ivLeftMenu.setBackground(null);
    }

    /**
     * Same as showIvMenuHasBack except that the back icon keeps its background and the title is
     * forced to black.
     */
    public void showIvMenuHasBackWhilteTitle(boolean isLeft, boolean isRight, String titleStr,int toolbarColor) {
        if (isLeft) {
            ivLeftMenu.setVisibility(View.VISIBLE);
        } else {
            ivLeftMenu.setVisibility(View.INVISIBLE);
        }

        if (isRight) {
            ivRightMenu.setVisibility(View.VISIBLE);
        } else {
            ivRightMenu.setVisibility(View.INVISIBLE);
        }


        if (titleStr != null && titleStr.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        }

        ll_basetitle_second.setVisibility(View.GONE);
        mtoolBar.setBackgroundColor(getResources().getColor(toolbarColor));
        ibRightHomeMenu.setVisibility(View.GONE);
        ibLeftHomeMenu.setVisibility(View.GONE);
        setStatusBarColor(SkiActivity.this,toolbarColor);

        ivLeftMenu.setImageResource(R.mipmap.bg_back_gray);
        tvTitle.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
    }

    public void setIvLeftMenuIcon(){
        ivLeftMenu.setImageResource(R.mipmap.bg_back_gray);
    }

    public EditText getSearch() {
        return etBasetitleSearch;
    }

    public LinearLayout getLl_basetitle_second() {
        return ll_basetitle_second;
    }

    //获取状态栏高度
    public int getStatusBarHeight() {
        Resources resources = this.getResources();
        // Looks the system dimension up by name in the android package. getIdentifier returns 0
        // when no such resource exists, so the method then returns 0 instead of throwing.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    //获取yyyy-mm-dd 日期
    public String getSysTimeyy_mm_dd() {
        Date date = new Date();
        // A new SimpleDateFormat per call avoids sharing one instance, whose parsing state is
        // mutable; the output is always ten characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    //获取yyyyMMddHHmmss 时间
    public String getSysTimeyymmddhhmmss() {
        Date date = new Date();
        // Digits only: year, month, day, hour, minute and second run together into 14 characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * 跳转activity
     */
    public void gotoActivity(Context srcLct, Class<?> classObj) {
        // Starts through srcLct rather than this, so a caller can pass another context. A context
        // that is not an activity would also need FLAG_ACTIVITY_NEW_TASK, which is not added here.
        Intent intent = new Intent(srcLct, classObj);
        srcLct.startActivity(intent);
    }

    /**
     * 跳转activitymForResult标记是否需要返回数据，requestCode请求码
     */
    protected void gotoActivity(Activity srcLct, Class<?> classObj, boolean mForResult, int requestCode) {
        Intent intent = new Intent(srcLct, classObj);
        // mForResult picks startActivityForResult, so the result arrives in srcLct's
        // onActivityResult with requestCode; otherwise requestCode is ignored.
        if (mForResult) {
            srcLct.startActivityForResult(intent, requestCode);
        } else {
            srcLct.startActivity(intent);
        }
    }

    /**
     * 跳转activity
     */
    public void gotoActivity(Context srcLct, Class<?> classObj, Bundle bundle) {
        Intent intent = new Intent(srcLct, classObj);
        // A null bundle starts the target with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        srcLct.startActivity(intent);
    }


    /**
     * 跳转activity
     */
    protected void gotoActivity(Activity srcLct, Class<?> classObj, Bundle bundle, boolean mForResult, int requestCode) {
        // Combines the two overloads above: extras are attached first, then the launch mode is
        // chosen by mForResult.
        Intent intent = new Intent(srcLct, classObj);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (mForResult) {
            srcLct.startActivityForResult(intent, requestCode);
        } else {
            srcLct.startActivity(intent);
        }
    }

    public ImageView getibRight() {
        return ivRightMenu;
    }

    public ImageView getibLeft() {
        return ivLeftMenu;
    }

    public ImageButton getIbRightomemenu() {
        return ibRightHomeMenu;
    }

    public ImageView getIblefthomemenu() {
        return ibLeftHomeMenu;
    }

    public void setIvRightIcon(int id) {
        ivRightMenu.setImageResource(id);
    }


    /**
     * Sets the text only when it is non-empty, so null or an empty string returns the cancel view
     * with its current text.
     */
    public TextView getLeftTv(String text) {
        if(!StringUtils.isEmpty(text))
        btnTitleCacle.setText(text);
        return btnTitleCacle;
    }
    /**
     * Same rule for the save view: empty input keeps the existing text.
     */
    public TextView getRightTv(String text) {
        if(!StringUtils.isEmpty(text))
            btnTitleSave.setText(text);
        return btnTitleSave;
    }

    public TextView getRightTv() {
        return btnTitleSave;
    }

    public TextView getLeftTv() {
        return btnTitleCacle;
    }


    public TextView getTvTitle(){
        return tvTitle;
    }
    /**
     * Moves the operate text onto the second save view. The cancel view gets the same text but
     * turns INVISIBLE and keeps its space, while btnTitleSave2 shows the text in black.
     */
    public void showRightOperateBtn(String text) {
        getLeftTv().setText(text);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText(text);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
    }
    /**
     * 获取全局参数组织机构id
     */
    public String getOrganid() {
        // Reads the mechanism login info held by the application object and returns an empty
        // string when none is stored. The cast requires the application class to be
        // SwapSpaceApplication, otherwise it throws ClassCastException.
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        if (instance != null) {
            MechanismLoginReturnBean mechanismLoginReturnBean = instance.getMechanismInfo();
            if (mechanismLoginReturnBean != null) {
                return mechanismLoginReturnBean.getOrganid();
            }
        }
        return "";
    }


    /**
     * 获取全局参数 机构渠道参数
     */
    public String getMechanismOrganSysNo() {
        // Same lookup as getOrganid, returning the channel number field of the login bean.
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        if (instance != null) {
            MechanismLoginReturnBean mechanismLoginReturnBean = instance.getMechanismInfo();
            if (mechanismLoginReturnBean != null) {
                return mechanismLoginReturnBean.getOrganSysNo();
            }
        }
        return "";
    }


    /**
     * 获取全局参数 机构用户id
     */
    public String getUserId_2() {
        // Same lookup, returning the organisation user id field.
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        if (instance != null) {
            MechanismLoginReturnBean mechanismLoginReturnBean = instance.getMechanismInfo();
            if (mechanismLoginReturnBean != null) {
                return mechanismLoginReturnBean.getOrganuserid();
            }
        }
        return "";
    }

    /**
     * 获取全局参数 用户id
     */
    public String getUserName() {
        // getUserName and getReallyUserId both return getUserid from the same login bean, so they
        // give the same value.
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        if (instance != null) {
            MechanismLoginReturnBean mechanismLoginReturnBean = instance.getMechanismInfo();
            if (mechanismLoginReturnBean != null) {
                return mechanismLoginReturnBean.getUserid();
            }
        }
        return "";
    }

    /**
     * 获取全局参数 机构用户参数
     */
    public String getReallyUserId() {
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        if (instance != null) {
            MechanismLoginReturnBean mechanismLoginReturnBean = instance.getMechanismInfo();
            if (mechanismLoginReturnBean != null) {
                return mechanismLoginReturnBean.getUserid();
            }
        }
        return "";
    }

    /**
     * Opens the two-field range dialog. Tapping a field records in timeType which end it fills,
     * opens showTimeDialog and hides this dialog; the picker's callback stores the date and shows
     * the dialog again. The positive button requires both startTime and endTime and then reports
     * them.
     */
    public void showTimeChooseDialog(){
         mShowQrDialogBuilder2 = new ShowMerchantTimeChooseDialog.Builder(SkiActivity.this,2);

         // The checks read the fields, not the dialog's text, so values kept from an earlier
         // opening pass even when the new fields look blank.
         mShowQrDialogBuilder2.setPositiveButton((dialog, which) -> {
             if(StringUtils.isEmpty(startTime)){
                 Toasty.warning(SkiActivity.this,"请选择开始时间").show();
                 return;
             }
             if(StringUtils.isEmpty(endTime)){
                 Toasty.warning(SkiActivity.this,"请选择结束时间").show();
                 return;
             }

             // Always true once the two returns above are passed; the dialog is dismissed only
             // when a listener is set.
             if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                 if(iTimeChoose!=null){
                     iTimeChoose.timeChoose(startTime,endTime);
                     showQrDialog2.dismiss();
                 }
             }
         });

        // The dialog must exist before the field listeners are set, since they hide it and
        // showTimeDialog's callback shows it again through showQrDialog2.
        showQrDialog2 = mShowQrDialogBuilder2.create();

        mShowQrDialogBuilder2.getMsg1().setOnClickListener(v -> {
            timeType=1;
            showTimeDialog();
            // hide rather than dismiss keeps the same dialog and its fields alive, so the picker
            // result can be written back and the dialog shown again.
            showQrDialog2.hide();

        });
        mShowQrDialogBuilder2.getMsg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType=2;
                showTimeDialog();
                showQrDialog2.hide();
            }
        });
        showQrDialog2.show();
    }

    /**
     * Looser variant: both ends or neither may be set. With timeshow the dashes are stripped, so a
     * yyyy-MM-dd value is reported as yyyyMMdd. An end is reported as an empty string when its
     * text field is blank.
     */
    public void showTimeChooseDialog2(boolean timeshow){
        mShowQrDialogBuilder2 = new ShowMerchantTimeChooseDialog.Builder(SkiActivity.this,2);

        mShowQrDialogBuilder2.setPositiveButton((dialog, which) -> {
            // Rejects only a half-filled range: an empty start with an end set, or the reverse.
            if(StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                Toasty.warning(SkiActivity.this,"请选择开始时间").show();
                return;
            }
            if(!StringUtils.isEmpty(startTime)&&StringUtils.isEmpty(endTime)){
                Toasty.warning(SkiActivity.this,"请选择结束时间").show();
                return;
            }

            if(iTimeChoose!=null){

                // Both ends held: the values are reported, stripped of dashes first when timeshow
                // is set.
                if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                    String reportedStart=startTime;
                    String reportedEnd=endTime;
                    if(timeshow){
                        reportedStart = startTime.replace("-","").trim();
                        reportedEnd = endTime.replace("-","").trim();
                    }

                    // startTime can hold a value from an earlier dialog while this dialog's field
                    // is blank, so the visible field text decides whether that end is sent.
                    if(StringUtils.isEmpty(mShowQrDialogBuilder2.getMsg1().getText().toString())){
                        reportedStart = "";
                    }

                    if(StringUtils.isEmpty(mShowQrDialogBuilder2.getMsg2().getText().toString())){
                        reportedEnd = "";
                    }

                    iTimeChoose.timeChoose(reportedStart,reportedEnd);
                    showQrDialog2.dismiss();
                }else if(StringUtils.isEmpty(startTime)&&StringUtils.isEmpty(endTime)){
                    /**
                     * 如果 开始时间 和结束时间都为空的话 就判断 输入框内的内容是否为空 为空则返回空字符串
                     */

                    if(StringUtils.isEmpty(mShowQrDialogBuilder2.getMsg1().getText().toString())){
                        // Turns the initial null into an empty string, so the listener gets an
                        // empty string rather than null for an end never chosen.
                        startTime = "";
                    }

                    if(StringUtils.isEmpty(mShowQrDialogBuilder2.getMsg2().getText().toString())){
                        endTime = "";
                    }
                    iTimeChoose.timeChoose(startTime,endTime);
                    showQrDialog2.dismiss();
                }
            }
        });

        showQrDialog2 = mShowQrDialogBuilder2.create();

        mShowQrDialogBuilder2.getMsg1().setOnClickListener(v -> {
            timeType=1;
            showTimeDialog();
            showQrDialog2.hide();

        });
        mShowQrDialogBuilder2.getMsg2().setOnClickListener(v -> {
            timeType=2;
            showTimeDialog();
            showQrDialog2.hide();
        });
        showQrDialog2.show();
    }

    /**
     * Builds and shows a year-month-day range picker whose radio fields start with the given
     * strings. Here startTime and endTime are the parameters, which hide the fields of the same
     * name. show toggles the limit title; isNagative true raises the upper bound to a far-future
     * year, otherwise the bound is the current moment, so later days cannot be picked. A non-null
     * startDate replaces the fixed lower bound.
     */
    public void initCustomTimePicker7(String startTime,String endTime,boolean show,boolean isNagative,Date startDate) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar rangeStart = Calendar.getInstance();
        if(startDate==null){
            // Calendar months are zero-based, so month argument 1 is the second month; hours,
            // minutes and seconds keep the current time because only year, month and day are set.
            rangeStart.set(2000, 1, 1);
        }else{
            rangeStart.setTime(startDate);
            // Setting the same year, month and day again leaves the date as it was and keeps the
            // time of day taken from startDate.
            rangeStart.set(rangeStart.get(Calendar.YEAR), rangeStart.get(Calendar.MONTH), rangeStart.get(Calendar.DAY_OF_MONTH));
        }
        // Without isNagative the upper bound stays at the moment this line runs.
        Calendar endDate = Calendar.getInstance();
        if(isNagative){
            endDate.set(2099, 1, 1);
        }
        // The select callback is empty; results come from the radio fields' text when submit is
        // tapped, not from the date the library passes here.
        pvCustomTime = new TimePickerBuilder(SkiActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(rangeStart, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_gp, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.tv_reset);
                        final ImageView tv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        final TextView tv_title = (TextView) v.findViewById(R.id.tv_time_limit);
                        et_start_time = v.findViewById(R.id.et_start_time);
                        et_end_time = v.findViewById(R.id.et_end_time);
                        RadioGroup rg_time = v.findViewById(R.id.rg_time);
                        if (!show) {
                            tv_title.setVisibility(View.GONE);
                        }else {
                            tv_title.setVisibility(View.VISIBLE);
                        }
                        // Moves the starting date to the given start when DateUtils.strToDate
                        // returns a date; otherwise selectedDate stays at the current moment.
                        Date parsedStartTime = DateUtils.strToDate(startTime);
                        if (selectedDate!=null&&parsedStartTime!=null){
                            selectedDate.setTime(parsedStartTime);
                        }
                        if (pvCustomTime!=null){
                            pvCustomTime.setDate(selectedDate);
                        }
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the library fire its select callback, which is
                                // empty here; the reported range is the two radio texts, which
                                // onTimeSelectChanged keeps in step with the wheel.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                if (iTimeChoose!=null){
                                    iTimeChoose.timeChoose(et_start_time.getText().toString(),et_end_time.getText().toString());
                                }
                            }
                        });

                        iv_cancel.setText("取消");
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                        LinearLayout ll_bottom_time_view = v.findViewById(R.id.ll_bottom_time_view);
                        // The bottom spacer takes the navigation bar height, or 0 when none is
                        // found, so the picker's buttons end above any bar.
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);
                        ll_bottom_time_view.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight));
                        et_start_time.setText(startTime);
                        et_end_time.setText(endTime);
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                Date date = new Date();
                                // Switching radios moves the wheel to that end's original
                                // parameter value, not to the text last written, so returning to
                                // an end restarts from its initial date. A value that does not
                                // parse keeps selectedDate as it was.
                                if (i == R.id.et_start_time) {//开始时间
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                    date = DateUtils.strToDate(startTime);
                                } else if (i == R.id.et_end_time) {//结束时间
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                    date = DateUtils.strToDate(endTime);
                                }
                                if (date!=null){
                                    selectedDate.setTime(date);
                                }
                                if (pvCustomTime!=null){
                                    pvCustomTime.setDate(selectedDate);
                                }
                            }
                        });

                        // Checking start fires the listener above, so the start end is highlighted
                        // as soon as the picker opens. pvCustomTime is not this picker yet, so the
                        // wheel starts from the builder's date.
                        et_start_time.setChecked(true);
                    }
                })

                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Only the checked radio is updated; if neither is checked, wheel changes
                        // are dropped.
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime2(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();
    }


    /**
     * Same picker as initCustomTimePicker7, except that the iTimeChoose parameter hides the field,
     * so submit reports to this listener and not to the one from setTimeSelectListener.
     */
    public void initCustomTimePicker9(String startTime,String endTime,boolean show,boolean isNagative,Date startDate,ITimeChoose iTimeChoose) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar rangeStart = Calendar.getInstance();
        if(startDate==null){
            rangeStart.set(2000, 1, 1);
        }else{
            rangeStart.setTime(startDate);
            rangeStart.set(rangeStart.get(Calendar.YEAR), rangeStart.get(Calendar.MONTH), rangeStart.get(Calendar.DAY_OF_MONTH));
        }
        Calendar endDate = Calendar.getInstance();
        if(isNagative){
            endDate.set(2099, 1, 1);
        }
        pvCustomTime = new TimePickerBuilder(SkiActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(rangeStart, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_gp, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.tv_reset);
                        final ImageView tv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_time_limit);
                        et_start_time = v.findViewById(R.id.et_start_time);
                        et_end_time = v.findViewById(R.id.et_end_time);
                        RadioGroup rg_time = v.findViewById(R.id.rg_time);
                        if (!show) {
                            tvTitle.setVisibility(View.GONE);
                        }else {
                            tvTitle.setVisibility(View.VISIBLE);
                        }
                        Date parsedStartTime = DateUtils.strToDate(startTime);
                        if (selectedDate!=null&&parsedStartTime!=null){
                            selectedDate.setTime(parsedStartTime);
                        }

                        if (pvCustomTime!=null){
                            pvCustomTime.setDate(selectedDate);
                        }
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                // This is the parameter captured by the listener; a null parameter
                                // means nothing is reported, even when a field listener is set.
                                if (iTimeChoose!=null){
                                    iTimeChoose.timeChoose(et_start_time.getText().toString(),et_end_time.getText().toString());
                                }
                            }
                        });

                        iv_cancel.setText("取消");
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                        LinearLayout ll_bottom_time_view = v.findViewById(R.id.ll_bottom_time_view);
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);
                        ll_bottom_time_view.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight));
                        et_start_time.setText(startTime);
                        et_end_time.setText(endTime);
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                Date date = new Date();
                                if (i == R.id.et_start_time) {//开始时间
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                    date = DateUtils.strToDate(startTime);
                                } else if (i == R.id.et_end_time) {//结束时间
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                    date = DateUtils.strToDate(endTime);
                                }
                                if (date!=null){
                                    selectedDate.setTime(date);
                                }
                                if (pvCustomTime!=null){
                                    pvCustomTime.setDate(selectedDate);
                                }
                            }
                        });

                        // Checking start runs the change listener once, highlighting the start
                        // field and loading its date, as in initCustomTimePicker7.
                        et_start_time.setChecked(true);
                    }
                })

                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime2(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();
    }

    /**
     * The listener stays until replaced and is shared by both dialogs and by every picker without
     * its own listener, so set it before opening one.
     */
    public void setTimeSelectListener(ITimeChoose iTimeChoose){
        this.iTimeChoose = iTimeChoose;
    }

    /**
     * Plain date picker used by both range dialogs. Its callback formats the pick as yyyy-MM-dd,
     * stores it in startTime or endTime according to timeType, shows showQrDialog2 again and
     * writes the text into the matching field. So one of the dialog methods must have built
     * showQrDialog2 and its builder first.
     */
    private void showTimeDialog(){
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // The lower bound uses a fixed early year with month argument 1, which is the second month
        // because months are zero-based; the upper bound is the current moment.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();

        int button_timepick = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int title_timepick = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);

        // The callback runs only when a date is confirmed; cancelling the picker does not show the
        // hidden dialog again here.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            if (timeType ==1){
                startTime = format.format(date.getTime());
                // Formatting a date never yields an empty string, so this check always passes.
                if(!StringUtils.isEmpty(startTime)){
                    showQrDialog2.show();
                    mShowQrDialogBuilder2.getMsg1().setText(startTime);
                }
            }else if (timeType ==2){
                endTime = format.format(date.getTime());
                showQrDialog2.show();
                mShowQrDialogBuilder2.getMsg2().setText(endTime);
            }
        })
                .setSubmitColor(button_timepick)
                .setCancelColor(button_timepick)
                .setTitleBgColor(title_timepick)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();
        pvTime.show();
    }

    /**
     * Single callback for both dialogs and all pickers here. The form of the two strings depends
     * on the method that fires it: yyyy-MM-dd, yyyyMMdd after dash stripping, yyyy-MM-dd HH:mm:ss
     * from initCustomTimePicker8, the caller's initial strings when the wheel was not moved, or
     * empty strings.
     */
    public interface ITimeChoose{
        public void timeChoose(String startTime,String endTime);
    }


    /**
     * 获取当前登录的商户类别
     */
    public int getMerchanismType() {
        // Returns 0 when the application object is missing; otherwise the type comes from the
        // application's imdata holder.
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        if (instance != null) {
            return instance.imdata.getMerchanismType();
        }
        return 0;
    }

    /**
     * Reads versionName from this package's own PackageInfo; a NameNotFoundException reaches the
     * caller through throws Exception.
     */
    public String getVersionName() throws Exception{
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
        return packInfo.versionName;
    }


    /**
     * Compares dot-separated numeric versions and returns 1, 0 or -1. Parts are compared as
     * integers, so 1.10 beats 1.9 (diff 10 minus 9 is 1), and zero parts at the end are ignored. A
     * part that is not a number makes Integer.parseInt throw NumberFormatException.
     */
    public int compareVersion(String version1, String version2){
        if (version1.equals(version2)) {
            return 0;
        }

        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        int minLength = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        int i=0;
        while (i < minLength
                && (diff = Integer.parseInt(version1Array[i])
                - Integer.parseInt(version2Array[i])) == 0) {
            i++;
        }
        // With an equal prefix, any non-zero extra part decides. In the example, version2's extra
        // parts are 0 and 1, and the 1 returns -1; 1.0 against 1 returns 0 because its extra part
        // is zero.
        if (diff == 0) {
            for (int j=i; j < version1Array.length; j++) {
                if(Integer.parseInt(version1Array[j]) > 0){
                    return 1;
                }
            }

            for(int k=i; k < version2Array.length; k++) {
                if (Integer.parseInt(version2Array[k]) > 0) {
                    return -1;
                }
            }

            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }



    /**
     * On Jelly Bean MR1 and later, reports a navigation bar when the real display size differs
     * from the size available to the app in either axis; a missing WindowManager gives false.
     */
    public boolean isSupportNavBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) return false;
            Display d = windowManager.getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            return !(realDisplaySize.y == displaySize.y && realDisplaySize.x == displaySize.x);
        }
        // Older devices count as having a bar only when they have neither a permanent menu key nor
        // a back key.
        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !(hasMenuKey || hasBackKey);
    }

    /**
     * Range picker with both radio fields preset to today and a range from a fixed early day up to
     * now. Unlike initCustomTimePicker7 it takes no initial strings and never moves the wheel when
     * the radio changes.
     */
    public void initCustomTimePicker(){
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();

        int button_timepick = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int title_timepick = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setTitleBgColor(title_timepick)
                .setCancelColor(button_timepick)
                .setSubmitColor(button_timepick)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.tv_reset);
                        final ImageView tv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        et_start_time = v.findViewById(R.id.et_start_time);
                        et_end_time = v.findViewById(R.id.et_end_time);
                        RadioGroup rg_time = v.findViewById(R.id.rg_time);

                        // Submit reports the two radio texts to the iTimeChoose field after
                        // returnData and dismiss.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                if (iTimeChoose!=null){
                                    iTimeChoose.timeChoose(et_start_time.getText().toString(),et_end_time.getText().toString());
                                }
                            }
                        });

                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                        LinearLayout ll_bottom_time_view = v.findViewById(R.id.ll_bottom_time_view);
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);
                        ll_bottom_time_view.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight));
                        // Both ends start as today's yyyy-MM-dd, so submitting without changes
                        // reports a one-day range.
                        et_start_time.setText(getSysTimeyy_mm_dd());
                        et_end_time.setText(getSysTimeyy_mm_dd());
                        // This listener only recolors; this code checks neither radio, so wheel
                        // changes update a field only after the user taps one.
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (i == R.id.et_start_time) {//开始时间
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                } else if (i == R.id.et_end_time) {//结束时间
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                }
                            }
                        });
                    }
                })

                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Writes yyyy-MM-dd text through getTime2, matching the three date wheels
                        // set by setType.
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime2(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();
    }


    /**
     * Formats only the date part, to match the year-month-day wheels of the pickers that use it.
     */
    private String getTime2(Date date) {//可根据需要自行截取数据显示
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 获取虚拟按键的高度
     */
    public int getNavigationBarHeight(Activity activity) {
        // Returns the system navigation bar height in pixels only when the dimension exists and
        // checkHasNavigationBar sees a bar; otherwise 0, which collapses the pickers' bottom
        // spacer.
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        boolean hasNavBar = checkHasNavigationBar(activity);
        if (resourceId > 0 &&hasNavBar) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 检查设备有无虚拟按键。
     */
    public boolean checkHasNavigationBar(Activity activity) {
        // Compares the full display metrics with those available to the app; any positive
        // difference in width or height counts as a bar.
        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Before Jelly Bean MR1 the real metrics are never filled and stay 0, so both differences
        // are negative and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * Adds an empty string to turn the store number into text; returns an empty string when no
     * merchant login is stored.
     */
    public String getStoreId() {
        String id="";
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        LoginReturnMerchantBean loginReturnMerchantBean = instance.getLoginReturnMerchantBean();
        if(loginReturnMerchantBean!=null)
            id = loginReturnMerchantBean.getStoreSysno()+"";
        return id;
    }

    /**
     * Same as getStoreId but reads the store code from getStoreID.
     */
    public String getStoreCode() {
        String id="";
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        LoginReturnMerchantBean loginReturnMerchantBean = instance.getLoginReturnMerchantBean();
        if(loginReturnMerchantBean!=null)
            id = loginReturnMerchantBean.getStoreID()+"";
        return id;
    }

    /**
     * 获取全局参数 机构类型
     */
    public int getOrganType(int organizationType) {
        // Delegates to the application's imdata holder, passing organizationType through
        // unchanged.
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        return instance.imdata.getOrganType(organizationType);
    }


    /**
     * 提交数据
     */
    public RequestBody mapToBodyNew(Object map)
    {
        // Serializes any object with fastjson and wraps it as a JSON body with a UTF-8 charset.
        String data = JSON.toJSONString(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);// 适用requestboby post请求
        return  body;
    }


    /**
     * 提交数据
     */
    public RequestBody mapToBody(Object map)
    {
        // Builds the same body as mapToBodyNew; either can be used.
        String data = JSON.toJSONString(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);// 适用requestboby post请求
        return  body;
    }


    /**
     * 判断手机系统是否处于暗黑模式
     * @param context 上下文
     * @return 是否是暗黑模式
     */
    public boolean isNightMode(Context context) {
        // Masks uiMode with UI_MODE_NIGHT_MASK so that only the night bits are compared; both the
        // undefined and the no-night values yield false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Fresh map per call with a timestamp from getGatewayTimeyymmddhhmmss and a fixed sysId; it is
     * a mutable HashMap, so callers can add their own keys.
     */
    public Map<String,String> getGatewayCommanParameter()
    {
        Map<String,String> par=new HashMap<>();
        par.put("timestamp",getGatewayTimeyymmddhhmmss());
        par.put("sysId", "2017");
        return par;
    }

    /**
     * Falls back to a fixed placeholder string when no login is stored or the token is null or
     * empty, so this method never returns null or an empty token.
     */
    public String getAuthorizationAccessToken(){
        String token="";
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        MechanismLoginReturnBean mechanismInfo = instance.getMechanismInfo();
        if(mechanismInfo!=null){
            token = mechanismInfo.getAuthorizationAccessToken();
        }

        // StringUtils.isEmpty covers a null token from the bean as well as an empty one.
        if(StringUtils.isEmpty(token)){
            token = "default_AuthorizationAccessToken";
        }
        return token;
    }

    /**
     * The format contains dashes, a space and colons, giving 19 characters;
     * getGatewayCommanParameter uses it as the timestamp.
     */
    public String getGatewayTimeyymmddhhmmss() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }


    /**
     * 全局获取设备id
     * @param context
     * @return
     */
    public static String getDeviceIdLocal(Context context) {
        // Picks the id source from both the app's target SDK and the running SDK. Only when both
        // are above Pie is the ANDROID_ID route used; any other pairing reads the telephony device
        // id.
        String deviceId;
        if (context.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {//9.0+
            deviceId = getUniqueID(context);
        } else {//9.0-
            deviceId =  getTelId(context);
        }
        return deviceId;
    }

    //获取设备id
    private static String getTelId(Context context) {
        // Reading the device id through TelephonyManager needs the phone state permission.
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = tm.getDeviceId();
        return tmDevice;
    }

    //android9.0获取UniqueID
    private static String getUniqueID(Context context) {
        // Turns ANDROID_ID into a name-based UUID of its UTF-8 bytes, so the same ANDROID_ID
        // always gives the same id. The fallbacks run in order: getUUID, then a random UUID, which
        // differs on every call.
        String androidId = "";
        androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = "";
        // An empty ANDROID_ID, or one equal to a single fixed value, is treated as unusable and
        // goes to the fallbacks.
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            id = null;
        } else {
            try {
                // nameUUIDFromBytes hashes the bytes, so the raw ANDROID_ID does not appear in the
                // result.
                id = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // id is null here either from the unusable-id branch or from a failed encoding, and both
        // reach getUUID.
        if (TextUtils.isEmpty(id)) {
            id = getUUID();
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    /**
     * Range picker preset to today for both ends, bounded from a fixed early day to a far-future
     * year. Its reset button clears both fields and reports two empty strings, while the close
     * icon only dismisses.
     */
    public void initCustomTimePicker3() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar rangeStart = Calendar.getInstance();

        // Month argument 1 is the second month, because Calendar months are zero-based.
        rangeStart.set(2000, 1, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);

        pvCustomTime = new TimePickerBuilder(SkiActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(rangeStart, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_gp, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.tv_reset);
                        final ImageView tv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        et_start_time = v.findViewById(R.id.et_start_time);
                        et_end_time = v.findViewById(R.id.et_end_time);
                        RadioGroup rg_time = v.findViewById(R.id.rg_time);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                if (iTimeChoose!=null){
                                    iTimeChoose.timeChoose(et_start_time.getText().toString(),et_end_time.getText().toString());
                                }
                            }
                        });

                        // Reset is the only button that reports on cancel: it dismisses first,
                        // then empties both radios and sends empty strings to the listener.
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                                et_start_time.setText("");
                                et_end_time.setText("");
                                if (iTimeChoose!=null){
                                    iTimeChoose.timeChoose("","");
                                }
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                        LinearLayout ll_bottom_time_view = v.findViewById(R.id.ll_bottom_time_view);
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);
                        ll_bottom_time_view.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight));
                        et_start_time.setText(getSysTimeyy_mm_dd());
                        et_end_time.setText(getSysTimeyy_mm_dd());
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (i == R.id.et_start_time) {//开始时间
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                } else if (i == R.id.et_end_time) {//结束时间
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                }
                            }
                        });
                    }
                })

                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime2(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();
    }

    /**
     * Second-precision range picker. All six wheels are shown, values are parsed and formatted as
     * yyyy-MM-dd HH:mm:ss through strToDateSec and getTime3, and the des line appears only when it
     * is non-empty. Submit refuses a range whose start is not before its end.
     */
    public void initCustomTimePicker8(String startTime,String endTime,String des) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar rangeStart = Calendar.getInstance();
        // The six-argument set zeroes hour, minute and second, so both bounds fall at midnight,
        // unlike the other pickers, which keep the current time of day.
        rangeStart.set(2000, 1, 1,0,0,0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1,0,0,0);
        pvCustomTime = new TimePickerBuilder(SkiActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(rangeStart, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_sec_gp, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.tv_reset);
                        final ImageView tv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        final TextView time_des_tv = (TextView) v.findViewById(R.id.time_des_tv);
                        et_start_time = v.findViewById(R.id.et_start_time);
                        et_end_time = v.findViewById(R.id.et_end_time);
                        RadioGroup rg_time = v.findViewById(R.id.rg_time);
                        // Only selectedDate is updated here; unlike the other pickers, this one
                        // does not push it to pvCustomTime.
                        Date parsedStartTime = strToDateSec(startTime);
                        if (parsedStartTime!=null){
                            selectedDate.setTime(parsedStartTime);
                        }
                        if (!TextUtils.isEmpty(des)){
                            time_des_tv.setText(des);
                            time_des_tv.setVisibility(View.VISIBLE);
                        }else{
                            time_des_tv.setVisibility(View.GONE);
                        }
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String start = et_start_time.getText().toString();
                                String end = et_end_time.getText().toString();
                                // If either text fails DateUtils.dateToStamp's parsing, the
                                // ParseException is swallowed and the range is submitted without
                                // the order check.
                                try {
                                    long long_startTime = DateUtils.dateToStamp(start);
                                    long long_endTime = DateUtils.dateToStamp(end);
                                    // Equal texts give equal stamps and are refused by >=, so a
                                    // start and end at the same second cannot be submitted.
                                    if(long_startTime>= long_endTime){
                                        Toasty.normal(SkiActivity.this,"筛选结束时间必须大于开始时间").show();
                                        return;
                                    }
                                } catch (ParseException e) {
                                }
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                if (iTimeChoose!=null){
                                    iTimeChoose.timeChoose(et_start_time.getText().toString(),et_end_time.getText().toString());
                                }
                            }
                        });
                        iv_cancel.setText("取消");
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });
                        LinearLayout ll_bottom_time_view = v.findViewById(R.id.ll_bottom_time_view);
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);
                        ll_bottom_time_view.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight));
                        et_start_time.setText(startTime);
                        et_end_time.setText(endTime);
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                Date date = new Date();
                                if (i == R.id.et_start_time) {//开始时间
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                    date = strToDateSec(startTime);
                                } else if (i == R.id.et_end_time) {//结束时间
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                    date = strToDateSec(endTime);
                                }
                                if (date!=null){
                                    selectedDate.setTime(date);
                                }
                                if (pvCustomTime!=null){
                                    pvCustomTime.setDate(selectedDate);
                                }
                            }
                        });
                        // Starts with the start radio checked, so the listener highlights it and
                        // loads the start value into selectedDate.
                        et_start_time.setChecked(true);
                    }
                })
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, true, true,true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Writes full date-time text through getTime3, so the values stay
                        // parseable by strToDateSec and dateToStamp.
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime3(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime3(date));
                        }
                    }
                })
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();
        pvCustomTime.show();
    }

    private String getTime3(Date date) {//可根据需要自行截取数据显示
        // Same pattern as strToDateSec, so text written here parses back to the same second.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The ParsePosition form of parse returns null instead of throwing when the text does not
     * match, which is why callers test for null. It reads only the leading match, so characters
     * after the seconds are ignored.
     */
    public Date strToDateSec(String itemTime) {
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos=new ParsePosition(0);
        return formatter.parse(itemTime, pos);
    }

    /**
     * Builds an id from the device build. The high half of the UUID is the hash of a digit string,
     * and the low half is the hash of the serial, or of a fixed word when the serial is not read.
     */
    private static String getUUID() {
        // After a fixed prefix, each listed Build string adds the last digit of its length; for
        // example, a BOARD of 12 characters adds 2, and a null CPU_ABI adds 0.
        String uniqueId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + (Build.CPU_ABI != null ?  Build.CPU_ABI.length() : 0) % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
                + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10
                + Build.TYPE.length() % 10 + Build.USER.length() % 10;

        String serialNumber = "unknown";
        // The serial is read only on Pie and older. serialNumber is set to a fixed word first, so
        // if reading throws, or on newer SDKs, the low half depends only on that word and the
        // result depends only on build strings.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            serialNumber = "serial";
            try {
                String serial;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }

                // The int hash codes are widened to long, so each UUID half has its upper 32 bits
                // all zero or all one.
                return new UUID(uniqueId.hashCode(), serial.hashCode()).toString();
            } catch (Exception e) {
            }
        }
        return new UUID(uniqueId.hashCode(), serialNumber.hashCode()).toString();
    }

    /**
     * Skipped once the activity is destroyed or before onCreate has created the dialog.
     */
    public void showProgressDialog() {
        if (!isDestroyed() && mCustomProgressDialog != null) {
            mCustomProgressDialog.show();
        }
    }

    /**
     * Same guard as showProgressDialog, so a response arriving after destruction leaves the dialog
     * alone.
     */
    public void dismissProgressDialog() {
        if (!isDestroyed() && mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss();
        }
    }

    /**
     * Year-month-day variant of initCustomTimePicker8: an optional des line, the limit title
     * always hidden, and no ordering check on submit.
     */
    public void initCustomTimePicker9(String startTime,String endTime,String des) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar rangeStart = Calendar.getInstance();
        rangeStart.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // Month argument 11 with day 31 is the last day of the final month of that year, since
        // months are zero-based.
        endDate.set(2099, 11, 31);

        pvCustomTime = new TimePickerBuilder(SkiActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(rangeStart, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_gp, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.tv_reset);
                        final TextView time_des_tv = (TextView) v.findViewById(R.id.time_des_tv);
                        final ImageView tv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_time_limit);
                        et_start_time = v.findViewById(R.id.et_start_time);
                        et_end_time = v.findViewById(R.id.et_end_time);
                        RadioGroup rg_time = v.findViewById(R.id.rg_time);

                        // The des line is shown only for non-empty text; TextUtils.isEmpty treats
                        // null as empty.
                        if (!TextUtils.isEmpty(des)){
                            time_des_tv.setText(des);
                            time_des_tv.setVisibility(View.VISIBLE);
                        }else{
                            time_des_tv.setVisibility(View.GONE);
                        }

                        // This variant always hides the limit title, which initCustomTimePicker7
                        // controls with its show flag.
                        tvTitle.setVisibility(View.GONE);
                        Date parsedStartTime = DateUtils.strToDate(startTime);
                        if (selectedDate!=null&&parsedStartTime!=null){
                            selectedDate.setTime(parsedStartTime);
                        }

                        if (pvCustomTime!=null){
                            pvCustomTime.setDate(selectedDate);
                        }
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                if (iTimeChoose!=null){
                                    iTimeChoose.timeChoose(et_start_time.getText().toString(),et_end_time.getText().toString());
                                }
                            }
                        });
                        iv_cancel.setText("取消");
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });
                        LinearLayout ll_bottom_time_view = v.findViewById(R.id.ll_bottom_time_view);
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);
                        ll_bottom_time_view.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight));
                        et_start_time.setText(startTime);
                        et_end_time.setText(endTime);
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                Date date = new Date();
                                if (i == R.id.et_start_time) {//开始时间
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                    date = DateUtils.strToDate(startTime);
                                } else if (i == R.id.et_end_time) {//结束时间
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                    date = DateUtils.strToDate(endTime);
                                }
                                if (date!=null){
                                    selectedDate.setTime(date);
                                }
                                if (pvCustomTime!=null){
                                    pvCustomTime.setDate(selectedDate);
                                }
                            }
                        });
                        et_start_time.setChecked(true);
                    }
                })
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime2(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();
    }

    /**
     * Maps the easy-pay state code to a screen: 0 opens the submit page with jumpState 1; 1 and 2
     * open the channel page marked auditing or failed; 3 first asks the server for the SMS state;
     * 4 opens the channel page with no extras. Other values do nothing, and since each if tests
     * the same value, at most one branch runs.
     */
    public void jumpStandard(int status){
        if(status==0){
            Bundle bd = new Bundle();
            bd.putInt("jumpState",1);
            gotoActivity(SkiActivity.this, CollectionYiShenSubmitActivity.class,bd);
        }

        // States 1 and 2 open the same page and differ only in the boolean extra passed.
        if(status==1){
            Bundle bd = new Bundle();
            bd.putBoolean("auditing",true);
            gotoActivity(SkiActivity.this,CollectionChannelTwoActivity.class,bd);
        }

        if(status==2){
            Bundle bd = new Bundle();
            bd.putBoolean("examineFail",true);
            gotoActivity(SkiActivity.this,CollectionChannelTwoActivity.class,bd);
        }

        // State 3 navigates only later, from getPayChannelSMSState's response, and only if that
        // response has a matching entry.
        if(status==3){
            getPayChannelSMSState("2", CheckOrderCommonUtils.getCheckOrderStoreId(), SkiActivity.this);
        }

        if(status==4){
            gotoActivity(SkiActivity.this,CollectionChannelTwoActivity.class);
        }
    }

    /**
     * Single-channel mapping: 0 opens the submit page with jumpState 1 and the cash-collect flag;
     * 1, 2 and 4 open the result page; 3 opens the verification page with the independent-deploy
     * flag; other values do nothing.
     */
    public void jumpStandardYisheng(int status,int collect,int independentDeploy){
        if (status==0){
            Bundle bd = new Bundle();
            bd.putInt("jumpState",1);
            bd.putInt("isEnableCashCollect", collect);
            gotoActivity(SkiActivity.this, YishengSingleSubmitActivity.class,bd);
        }
        // States 1, 2 and 4 open the same page without extras.
        if (status==1||status==2){
            gotoActivity(SkiActivity.this, YishengSubmitResultInfoActivity.class);
        }
        if(status==3){
            Bundle bd = new Bundle();
            bd.putInt("isIndependentDeploy",independentDeploy);
            gotoActivity(SkiActivity.this, YishengVerificationCodeActivity.class,bd);
        }
        if(status==4){
            gotoActivity(SkiActivity.this, YishengSubmitResultInfoActivity.class);
        }
    }

    /**
     * 跳转易生 帐户 管理
     */
    public void getPayChannelSMSState(final String payChannel, String storeId, SkiActivity instance) {
        // Posts a map of data, holding storeId and payChannel, plus sign to the SMS-state
        // endpoint. The sign is computed while the map holds only data and is added afterwards, so
        // it does not cover itself. The response is handled asynchronously and opens screens from
        // instance.
        Map<String, Object> stringObjectMap = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        data.put("payChannel", payChannel);

        stringObjectMap.put("data", data);

        // Every request in this class passes the same extra arguments to
        // ApiSignGateway.getSignAll.
        String sign = ApiSignGateway.getSignAll(stringObjectMap, SkiActivity.this, 1, "", true);

        stringObjectMap.put("sign", sign);

        // The body is serialized after sign is added, so the server receives both keys.
        String jsonStr = JSON.toJSONString(stringObjectMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);// 适用requestboby post请求

        PostRequest<String> params = OkGo.<String>post(UrlUtils.api_payChannelSMSState, true);
        ((PostRequest<String>) params.tag(UrlUtils.api_payChannelSMSState)
                .paramsObject(stringObjectMap))
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A body that fastjson cannot parse, or a null bean, throws inside the
                            // try and is only printed.
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            // Only a status of exactly OK is handled; other statuses and network
                            // errors show nothing here.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())&&gatewayReturnBean.getStatus().equals("OK")) {
                                String dataResult = gatewayReturnBean.getData();
                                // An empty object string means no channels; anything else is
                                // parsed as an array, and a payload that is not an array throws
                                // into the catch below.
                                if (!StringUtils.isEmpty(dataResult)&&!dataResult.equals("{}")) {
                                    JSONArray objects = JSONArray.parseArray(dataResult);
                                    if (objects != null && objects.size() > 0) {
                                        List<PayChannelSMSStateBean> payChannelSMSStateBeans = JSON.parseObject(dataResult, new TypeReference<ArrayList<PayChannelSMSStateBean>>() {
                                        });
                                        if (payChannelSMSStateBeans != null && payChannelSMSStateBeans.size() > 0) {
                                            for (int i = 0; i < payChannelSMSStateBeans.size(); i++) {
                                                PayChannelSMSStateBean payChannelSMSStateBean = payChannelSMSStateBeans.get(i);
                                                int subChannel = payChannelSMSStateBean.getSubChannel();
                                                int state = payChannelSMSStateBean.getState();
                                                // Only sub-channel 1 entries lead anywhere: state 0
                                                // opens the verify-code page with one flag, and any
                                                // other state opens it with the other. Several
                                                // matching entries would start the page once per
                                                // entry.
                                                if(subChannel==1){
                                                    if(state==0){
                                                        Bundle bd = new Bundle();
                                                        bd.putBoolean("easyPay",true);
                                                        bd.putBoolean("zhuanhuan_sub",true);
                                                        gotoActivity(instance, ChannelVerifyCodeActivity.class,bd);
                                                    }else{
                                                        Bundle bd = new Bundle();
                                                        bd.putBoolean("easyPay",true);
                                                        bd.putBoolean("xuna_sub",true);
                                                        gotoActivity(instance, ChannelVerifyCodeActivity.class, bd);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Chooses the group or single registration query by store kind; both take the store id from
     * CheckOrderCommonUtils and navigate once the response arrives.
     */
    public void gotoCollectionPage(){
        if(CheckOrderCommonUtils.isGroupMerchantStore())
        {
            queryGroupRegistrationInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
        }else{
            queryRegistrationInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
        }
    }

    /**
     * 跳转 过来 资质参考
     */
    private void queryRegistrationInfo(String storeId) {
        // Posts the signed store id to the registration-info endpoint and routes to a collection
        // screen. A WaitDialog is shown in onStart and dismissed on success or on error.
        Map<String, Object> stringObjectMap = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        stringObjectMap.put("data", data);
        String sign = ApiSignGateway.getSignAll(stringObjectMap, SkiActivity.this, 1, "", true);
        stringObjectMap.put("sign", sign);
        String jsonStr = JSON.toJSONString(stringObjectMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);// 适用requestboby post请求

        PostRequest<String> params = OkGo.<String>post(UrlUtils.api_queryRegistrationInfo, true);
        ((PostRequest<String>) params.tag(UrlUtils.api_queryRegistrationInfo)
                .paramsObject(stringObjectMap))
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before parsing, so a parse failure still clears the wait
                        // dialog.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String dataResult = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();

                            // A response that is not OK shows the server message as a toast; OK
                            // with empty data does nothing.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())&&gatewayReturnBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(dataResult)) {
                                    RegistrationInfoDataBean registrationInfoDataBean = JSON.parseObject(dataResult, RegistrationInfoDataBean.class);
                                    if (registrationInfoDataBean != null) {
                                        int state = registrationInfoDataBean.getState();
                                        int easyPayState = registrationInfoDataBean.getEasyPayState();
                                        int allinPayState = registrationInfoDataBean.getAllinPayState();
                                        int isEnableCashCollect = registrationInfoDataBean.getIsEnableCashCollect();
                                        int isIndependentDeploy = registrationInfoDataBean.getIsIndependentDeploy();
                                        int registAccountType = registrationInfoDataBean.getRegistAccountType();
                                        int VithState = registrationInfoDataBean.getEasyPayVirtualState();
                                        int virtualType = registrationInfoDataBean.getVirtualType();
                                        int isEnableModifyVirtualAccount = registrationInfoDataBean.getIsEnableModifyVirtualAccount();
                                        // Child-merchant stores with account type 2 are routed
                                        // here and return early. Virtual state 0 goes to the entry
                                        // pages and any other state to the detail or result pages;
                                        // virtual type 2 picks the personal pages, and other types
                                        // the single-submit ones.
                                        if(CheckOrderCommonUtils.isChildMerchantStore()&&registAccountType==2){
                                            if(VithState==0){
                                                if(virtualType==2){
                                                    gotoActivity(SkiActivity.this, PersonalCollectionInfoActivity.class);
                                                }else{
                                                    Bundle bd = new Bundle();//易生
                                                    bd.putInt("jumpState",1);
                                                    bd.putInt("registAccountType",registAccountType);
                                                    gotoActivity(SkiActivity.this,YishengSingleSubmitActivity.class,bd);
                                                }
                                            }else{
                                                if(virtualType==2){
                                                    gotoActivity(SkiActivity.this, PersonalCollectionInfoDetailActivity.class);
                                                }else{
                                                    gotoActivity(SkiActivity.this, YishengSubmitResultInfoActivity.class);
                                                }
                                            }
                                            return;
                                        }
                                        // For the remaining stores, independently deployed ones
                                        // and child stores with cash collection on use the
                                        // single-channel mapping, and all others use jumpStandard.
                                        // Example: a child store with isEnableCashCollect 0 that
                                        // is not independent goes to jumpStandard(easyPayState).
                                        if(isIndependentDeploy==1){
                                            jumpStandardYisheng(easyPayState,isEnableCashCollect,isIndependentDeploy);
                                        }else if(CheckOrderCommonUtils.isChildMerchantStore()&&isEnableCashCollect==1){//判断子商户状态 并且是否开启收银
                                            jumpStandardYisheng(easyPayState,isEnableCashCollect,isIndependentDeploy);
                                        }else{
                                            jumpStandard(easyPayState);
                                        }
                                    }
                                }
                            } else {
                                Toasty.normal(SkiActivity.this,message).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The wait dialog appears as the request starts and stays until onSuccess or
                    // onError dismisses it.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SkiActivity.this,"");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 跳转 过来 资质参考
     */
    private void queryGroupRegistrationInfo(String storeId) {
        // Group-store version of the query. It uses this activity's progress dialog instead of
        // WaitDialog and routes by the pair of virtual state and easy-pay state.
        Map<String, Object> stringObjectMap = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        stringObjectMap.put("data", data);
        String sign = ApiSignGateway.getSignAll(stringObjectMap, SkiActivity.this, 1, "", true);
        stringObjectMap.put("sign", sign);
        String jsonStr = JSON.toJSONString(stringObjectMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);// 适用requestboby post请求

        PostRequest<String> params = OkGo.<String>post(UrlUtils.api_queryGroupRegistrationInfo, true);
        ((PostRequest<String>) params.tag(UrlUtils.api_queryGroupRegistrationInfo)
                .paramsObject(stringObjectMap))
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before parsing so a failed parse still hides the progress
                        // dialog.
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String dataResult = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();

                            // As in queryRegistrationInfo, a status other than OK only shows the
                            // server message.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())&&gatewayReturnBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(dataResult)) {
                                    RegistrationInfoDataBean registrationInfoDataBean = JSON.parseObject(dataResult, RegistrationInfoDataBean.class);
                                    if (registrationInfoDataBean != null) {
                                        int VithState = registrationInfoDataBean.getEasyPayVirtualState();
                                        int easyPayState = registrationInfoDataBean.getEasyPayState();
                                        int isEnableCashCollect = registrationInfoDataBean.getIsEnableCashCollect();
                                        int isIndependentDeploy = registrationInfoDataBean.getIsIndependentDeploy();
                                        int isEnableNonIndependentCashCollect = registrationInfoDataBean.getIsEnableNonIndependentCashCollect();

                                        // The four checks are separate ifs with no overlap.
                                        // Traced: virtual 0 with easy 0 opens the submit page;
                                        // virtual 0 or 4 with easy 1, 2 or 4 opens the result
                                        // page; virtual 4 with easy 0 also opens the result page.
                                        // Pairs such as virtual 1 with easy 0 open nothing.
                                        if(VithState==0&&easyPayState==0){
                                            Bundle bd = new Bundle();//易生
                                            bd.putInt("isEnableCashCollect",isEnableCashCollect);
                                            bd.putInt("isIndependentDeploy",isIndependentDeploy);
                                            bd.putInt("isEnableNonIndependentCashCollect",isEnableNonIndependentCashCollect);
                                            bd.putInt("jumpState",1);
                                            gotoActivity(SkiActivity.this,YishengSingleSubmitActivity.class,bd);
                                        }

                                        if((VithState==0||VithState==4)&&(easyPayState==1||easyPayState==2||easyPayState==4)){
                                            gotoActivity(SkiActivity.this, YishengSubmitResultInfoActivity.class);
                                        }

                                        if(VithState==4&& easyPayState==0){
                                            gotoActivity(SkiActivity.this, YishengSubmitResultInfoActivity.class);
                                        }
                                        // Easy-pay state 3 opens verification whatever the virtual
                                        // state is.
                                        if(easyPayState==3){
                                            Bundle bd = new Bundle();
                                            bd.putInt("isIndependentDeploy",isIndependentDeploy);
                                            gotoActivity(SkiActivity.this, YishengVerificationCodeActivity.class,bd);
                                        }
                                    }
                                }
                            } else {
                                Toasty.normal(SkiActivity.this,message).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // showProgressDialog is guarded by isDestroyed, so a request started as the
                    // activity closes does not show the dialog.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
