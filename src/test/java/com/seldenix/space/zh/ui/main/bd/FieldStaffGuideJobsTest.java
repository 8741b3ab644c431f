package com.seldenix.space.zh.ui.main.bd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.seldenix.space.zh.fragment.shoppingguide.ShoppingGuideMeFragment;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMainActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserManngerActivity;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * Jobs G01..G08 (field staff, sales system and shopping guides) through their entry screens
 * against the back-end stand-in. AMap location and map views cannot run here; the tests drive
 * what the screens do around them.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldStaffGuideJobsTest extends StandInTest {

    @Test
    public void g01_staffListFiltersAndOpensVisitRecordsAndTrack() throws Exception {
        loginAs("16");
        gateway(UrlUtils.API_gateway_getOrganUserListByParentUser, "[{\"sysNo\":\"U77\",\"userName\":\"王五\","
                + "\"roleName\":\"BD\",\"storeSaleCount\":2,\"javaUserSysNo\":\"J77\",\"userFenceDays\":3}]");
        gateway(UrlUtils.queryFenceUserLastStatus, "{\"status\":0}");
        gateway(UrlUtils.API_gateway_queryStoreSaleList, "[{\"id\":\"V1\",\"userName\":\"王五\",\"storeName\":\"一号店\"}]");
        UserManngerActivity screen = Robolectric.buildActivity(UserManngerActivity.class,
                intent(UserManngerActivity.class, null)).setup().get();
        idle(1500);
        assertTrue(posted("/getOrganUserListByParentUser").body.contains("\"userCode\":\"U2001\""));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("王五", text(row(list, 0), R.id.txt_list_item_mannger_user_name));

        EditText search = screen.findViewById(R.id.edt_user_mannger_input);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        assertTrue(posted("/getOrganUserListByParentUser").body.contains("\"queryParams\":\"王\""));

        RecyclerView roles = screen.findViewById(R.id.recy_choose_shaixuan);
        row(roles, 3).findViewById(R.id.txt_item_role_screen_show).performClick();
        screen.findViewById(R.id.tv_user_mannger_sure).performClick();
        idle(1500);
        String asked = posted("/getOrganUserListByParentUser").body;
        assertTrue(asked, asked.contains("\"roleName\":\"BD\"") && asked.contains("\"queryParams\":\"王\""));

        tap(row(list, 0), "查看拜访");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(LocationCheckInRecoderActivity.class.getName(), next.getComponent().getClassName());
        Activity visits = Robolectric.buildActivity(LocationCheckInRecoderActivity.class, next).setup().get();
        idle(1500);
        String today = DateUtils.getStringDateNo(new Date());
        String visitsAsked = posted("/queryStoreSaleList").body;
        assertTrue(visitsAsked, visitsAsked.contains("\"userCode\":\"U77\"") && visitsAsked.contains("\"startDate\":\"" + today + "\""));
        assertEquals("商户名称：一号店", text(row(visits.findViewById(R.id.swipe_target), 0),
                R.id.txt_list_item_location_checked_in_recoder_store_name));

        // a chosen range: the start turned back a year on the wheel, the end today
        tap(visits.getWindow().getDecorView(), "更多");
        Dialog range = ShadowDialog.getLatestDialog();
        ((RadioButton) range.findViewById(R.id.et_start_time)).setChecked(true);
        NumberPicker year = wheels(range.getWindow().getDecorView()).get(0);
        int now = year.getValue();
        year.setValue(now - 1);
        Field turned = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        turned.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) turned.get(year)).onValueChange(year, now, now - 1);
        tap(range.getWindow().getDecorView(), "确定");
        idle(1500);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String ranged = posted("/queryStoreSaleList").body;
        assertTrue(ranged, ranged.contains("\"startDate\":\"" + day.format(lastYear.getTime()) + "\"")
                && ranged.contains("\"endDate\":\"" + day.format(new Date()) + "\""));
        assertTrue(!range.isShowing());

        tap(row(list, 0), "查看轨迹");
        Intent track = settle();
        assertNotNull(track);
        assertEquals(com.seldenix.space.zh.ui.map.HistoryTrackActivity.class.getName(), track.getComponent().getClassName());
        Robolectric.buildActivity(com.seldenix.space.zh.ui.map.HistoryTrackActivity.class, track).setup();
        idle(1500);
        assertTrue(posted("/queryFenceUserLastStatus").body.contains("\"userCode\":\"J77\""));
    }

    /** On a phone the visit records show their rows: a touch on one opens it, 关联 links a recording. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void g01_visitRecordRelatesChosenRecording() throws Exception {
        loginAs("16");
        String now = DateUtils.getStringDateNo(new Date()) + " 09:30:00";
        gateway(UrlUtils.API_gateway_queryStoreSaleList, "[{\"id\":\"V1\",\"storeName\":\"一号店\",\"isUploadAudio\":0,"
                + "\"createTime\":\"" + now + "\"},{\"id\":\"V2\",\"storeName\":\"二号店\",\"isUploadAudio\":1}]");
        gateway(UrlUtils.API_gateway_queryStoreSaleAudioList, "[{\"audioId\":\"A1\",\"title\":\"洽谈.mp3\"}]");
        gateway(UrlUtils.API_gateway_relateStoreSaleAudio, "");
        LocationCheckInRecoderActivity visits = Robolectric.buildActivity(LocationCheckInRecoderActivity.class,
                intent(LocationCheckInRecoderActivity.class, null)).setup().get();
        idle(1500);
        assertTrue(posted("/queryStoreSaleList").body.contains("\"userCode\":\"U2001\""));
        RecyclerView list = visits.findViewById(R.id.swipe_target);
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(i);
            assertTrue("visit row " + i + " shows", shown != null && scrolledIntoView(shown.itemView));
        }
        touch(visits.getWindow().getDecorView(), list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txt_list_item_location_checked_in_recoder_store_name));
        Intent opened = shadowOf(visits).getNextStartedActivityForResult().intent;
        assertEquals(LocationCheckInRecoderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("V2", opened.getStringExtra("ID_TAG"));
        View record = row(list, 0);
        assertEquals("未上传", text(record, R.id.txt_list_item_location_checked_in_recoder_statue));

        tap(record, "关联");
        Intent choose = shadowOf(visits).getNextStartedActivityForResult().intent;
        assertEquals(ChooseMyRecordingActivity.class.getName(), choose.getComponent().getClassName());
        ChooseMyRecordingActivity recordings = Robolectric.buildActivity(ChooseMyRecordingActivity.class, choose).setup().get();
        idle(1500);
        assertTrue(posted("/queryStoreSaleAudioList").body.contains("\"isRelated\":0"));
        row(recordings.findViewById(R.id.swipe_target), 0).findViewById(R.id.ll_list_item_choose_my_recording_show).performClick();
        recordings.findViewById(R.id.btn_choose_my_recording).performClick();
        assertEquals(292, shadowOf(recordings).getResultCode());

        shadowOf(visits).receiveResult(choose, 292, shadowOf(recordings).getResultIntent());
        idle(1500);
        String sent = posted("/relateStoreSaleAudio").body;
        assertTrue(sent, sent.contains("\"organStoreSaleId\":\"V1\"") && sent.contains("A1"));
        assertEquals("录音关联成功", ShadowToast.getTextOfLatestToast());
    }

    /** The AMap map and track service cannot run here: the fence status, fence list and clock requests are tested. */
    @Test
    public void g02_trackManagerClocksInAndOut() throws Exception {
        com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean session = loginAs("24");
        session.setUser_code("UC9");
        com.seldenix.space.zh.app.SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(session);
        gateway(UrlUtils.queryFenceUserLastStatus, "{\"status\":0}");
        gateway(UrlUtils.selectUserFenceList, "[]");
        envelope(UrlUtils.clockFenceUserSignRecord, 2000, "OK", "打卡成功", "");
        Class<? extends Activity> track = com.seldenix.space.zh.ui.map.TrackManagerActivity.class;
        Activity screen = Robolectric.buildActivity(track, intent(track, null)).setup().get();
        Intent battery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(battery);
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        idle(1500);
        assertTrue(posted("/queryFenceUserLastStatus").body.contains("\"userCode\":\"UC9\""));
        assertTrue(posted(HttpUrl.get(UrlUtils.selectUserFenceList.trim()).encodedPath()).body.contains("\"queryDate\":\"" + DateUtils.getStringDateNo(new Date()) + "\""));

        screen.findViewById(R.id.iv_track_status).performClick();
        idle(1500);
        assertTrue(posted("/clockFenceUserSignRecord").body.contains("\"status\":\"1\""));
        assertEquals("\n打卡成功", latestAlertMessage());
        Thread.sleep(900); // the button ignores a second tap within 800 ms of real time
        screen.findViewById(R.id.iv_track_status).performClick();
        idle(1500);
        assertTrue(posted("/clockFenceUserSignRecord").body.contains("\"status\":\"0\""));
    }

    /**
     * The AMap location fix cannot be had here: the check-in form and its request are tested. On a
     * 360x640 dp phone the merchant form is taller than the screen, so 确定 must scroll into view.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void g03_locationCheckInNeedsTypeAndNameThenSigns() throws Exception {
        loginAs("20");
        gateway(UrlUtils.API_gateway_fixedSign, "");
        Bundle extras = new Bundle();
        extras.putInt(LocationCheckInActivity.TYPE_TAG, 1);
        LocationCheckInActivity screen = Robolectric.buildActivity(LocationCheckInActivity.class,
                intent(LocationCheckInActivity.class, extras)).setup().get();
        idle(500);
        screen.findViewById(R.id.tv_location_check_in_sure).performClick();
        assertEquals("请选择商户类型", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.cons_location_check_in_merchant_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("小商户", text(screen.getWindow().getDecorView(), R.id.tv_location_check_in_merchant_type));
        TextView sure = screen.findViewById(R.id.tv_location_check_in_sure);
        View up = sure;
        while (up != null && !(up instanceof NestedScrollView)) {
            up = up.getParent() instanceof View ? (View) up.getParent() : null;
        }
        assertNotNull("确定 sits in a NestedScrollView", up);
        idle(200);
        assertFalse(sure.getGlobalVisibleRect(new Rect()));
        assertTrue(scrolledIntoView(sure));
        screen.findViewById(R.id.tv_location_check_in_sure).performClick();
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
        assertEquals(null, posted("/fixedSign"));

        setText(screen, R.id.edt_location_check_in_merchant_name, "三号店");
        screen.findViewById(R.id.tv_location_check_in_sure).performClick();
        idle(1500);
        String sent = posted("/fixedSign").body;
        assertTrue(sent, sent.contains("\"storeType\":5") && sent.contains("\"storeName\":\"三号店\"")
                && sent.contains("\"checkInType\":1") && sent.contains("\"userCode\":\"U2001\""));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void g04_verificationSignInWithSmsCode() throws Exception {
        loginAs("23");
        javaOk(UrlUtils.API_get_heyan_info, "{\"userName\":\"赵六\",\"cellPhone\":\"13900001111\",\"cityName\":\"上海\"}");
        javaOk(UrlUtils.API_send_msg, "发送成功");
        javaOk(UrlUtils.API_sign, "");
        Bundle extras = new Bundle();
        extras.putString("scannerInfo", "SC100");
        Activity screen = Robolectric.buildActivity(com.seldenix.space.zh.ui.tools.sign.SignActivity.class,
                intent(com.seldenix.space.zh.ui.tools.sign.SignActivity.class, extras)).setup().get();
        idle(1500);
        assertTrue(posted("/activity/checkInfo").body.contains("SC100"));
        assertEquals("赵六", text(screen.getWindow().getDecorView(), R.id.tv_shenqignren));
        assertEquals("13900001111", text(screen.getWindow().getDecorView(), R.id.tv_phone));

        screen.findViewById(R.id.btn_send_msg).performClick();
        idle(1500);
        assertTrue(posted("/activity/sendMessegeCode").body.contains("13900001111"));
        assertEquals("短信验证码已经发送至139****1111的手机", text(screen.getWindow().getDecorView(), R.id.tv_msg_phone_show_tip));

        screen.findViewById(R.id.bt_sign_in).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, posted("/activity/signIn"));
        setText(screen, R.id.et_phone_msg, "654321");
        screen.findViewById(R.id.bt_sign_in).performClick();
        idle(2000);
        String sent = posted("/activity/signIn").body;
        assertTrue(sent, sent.contains("SC100") && sent.contains("654321"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void g04_emptyAnswersToSendCodeAndSignInAreReported() throws Exception {
        loginAs("23");
        javaOk(UrlUtils.API_get_heyan_info, "{\"userName\":\"赵六\",\"cellPhone\":\"13900001111\",\"cityName\":\"上海\"}");
        answer(fileOf(UrlUtils.API_send_msg), "");
        answer(fileOf(UrlUtils.API_sign), "");
        Bundle extras = new Bundle();
        extras.putString("scannerInfo", "SC100");
        Activity screen = Robolectric.buildActivity(com.seldenix.space.zh.ui.tools.sign.SignActivity.class,
                intent(com.seldenix.space.zh.ui.tools.sign.SignActivity.class, extras)).setup().get();
        until(() -> "13900001111".equals(text(screen.getWindow().getDecorView(), R.id.tv_phone)));

        // the code is asked for and the server answers with nothing: the user is told so
        screen.findViewById(R.id.btn_send_msg).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("未返回任何数据"));
        android.app.AlertDialog sendTold = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(latestAlertMessage(), latestAlertMessage().contains("未返回任何数据"));
        sendTold.dismiss();

        // the sign-in is answered with nothing too: told again, and the page stays
        setText(screen, R.id.et_phone_msg, "654321");
        screen.findViewById(R.id.bt_sign_in).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != sendTold
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("未返回任何数据"));
        assertTrue(posted("/activity/signIn").body.contains("654321"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != sendTold);
        assertTrue(latestAlertMessage(), latestAlertMessage().contains("未返回任何数据"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void g05_recordingIsSavedLocallyAndUploadedListAsked() throws Exception {
        loginAs("25");
        gateway(UrlUtils.API_gateway_queryStoreSaleAudioList, "[]");
        org.robolectric.android.controller.ServiceController<com.seldenix.space.zh.service.SoundRecordingService> service =
                Robolectric.buildService(com.seldenix.space.zh.service.SoundRecordingService.class).create();
        MyRecordingActivity screen = Robolectric.buildActivity(MyRecordingActivity.class,
                intent(MyRecordingActivity.class, null)).setup().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(com.seldenix.space.zh.service.SoundRecordingService.class.getName(), started.getComponent().getClassName());

        TextView button = screen.findViewById(R.id.txt_my_recording_start);
        button.performClick();
        idle(300);
        assertTrue(button.getText().toString(), button.getText().toString().startsWith("停止录音"));
        button.performClick();
        idle(500);
        assertEquals("开始录音", button.getText().toString());
        RecyclerView local = screen.findViewById(R.id.rcy_my_recording_local_show);
        String title = text(row(local, 0), R.id.txt_list_item_choose_my_reocder_ttile);
        assertTrue(title, title.endsWith(".mp3"));
        assertEquals(1, com.seldenix.space.zh.db.AudioRecordSQLiteOpenHelper.getInstance(screen).queryAll().size());

        tap(screen.getWindow().getDecorView(), "已上传");
        idle(1500);
        assertTrue(posted("/queryStoreSaleAudioList").body.contains("\"userCode\":\"U2001\""));
        service.destroy();
    }

    @Test
    public void g06_salesHomeShowsMonthFigures() throws Exception {
        loginAs("17");
        gateway(UrlUtils.API_gateway_queryMonthAmount, "{\"currentSale\":1234.5,\"doneSale\":800,\"sysNotice\":\"月底结算\"}");
        BdHomeActivity screen = Robolectric.buildActivity(BdHomeActivity.class, intent(BdHomeActivity.class, null)).setup().get();
        idle(1500);
        assertTrue(posted("/queryMonthAmount").body.contains("\"userCode\":\"U2001\""));
        View label = shown(screen.getWindow().getDecorView(), "当月销售额");
        assertNotNull(label);
        String shown = ((TextView) ((android.view.ViewGroup) label.getParent()).getChildAt(1)).getText().toString();
        assertTrue(shown, shown.startsWith("1234.5"));
        assertNotNull(shown(screen.getWindow().getDecorView(), "月底结算"));
    }

    @Test
    public void g07_guideTasksFilterByStoreAndShowTargets() throws Exception {
        loginAs("32");
        gateway(UrlUtils.API_geteway_selectGuideWork, "[{\"workId\":\"W5\",\"storeId\":\"S9\",\"storeName\":\"一号店\","
                + "\"distributionDate\":\"2026-12-12\",\"signIn\":true,\"signOut\":true}]");
        gateway(UrlUtils.API_geteway_queryStoreTargetInfo, "{\"consumptionTargetNum\":5,\"realConsumptionNum\":3,"
                + "\"consumptionNumPercentage\":\"60%\",\"consumptionAmountPercentage\":\"0\",\"chargeNumPercentage\":\"0\","
                + "\"chargeAmountPercentage\":\"0\",\"cashToStoreNumPercentage\":\"0\",\"cashToStoreAmountPercentage\":\"0\",\"cashOnlineNumPercentage\":\"0\","
                + "\"cashOnlineAmountPercentage\":\"0\",\"qwAddGroupTargetNumPercentage\":\"0\"}");
        Class<? extends Activity> host = com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMyTaskActivity.class;
        Activity screen = Robolectric.buildActivity(host, intent(host, null)).setup().get();
        idle(1500);
        assertTrue(posted("/selectGuideWork").body.contains("\"userCode\":\"U2001\""));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("一号店", text(row(list, 0), R.id.txt_list_item_select_guide_work_name));

        tap(screen.getWindow().getDecorView(), "筛选");
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.edt_dialog_screen_store_name)).setText("一号");
        tap(filter.getWindow().getDecorView(), "筛选");
        idle(1500);
        assertTrue(posted("/selectGuideWork").body.contains("\"storeName\":\"一号\""));

        tap(row(list, 0), "查看目标");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(TaskLookTargetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("W5", next.getStringExtra("workId"));
        Activity targets = Robolectric.buildActivity(TaskLookTargetActivity.class, next).setup().get();
        idle(1500);
        assertTrue(posted("/queryStoreTargetInfo").body.contains("\"workId\":\"W5\""));
        View first = row(targets.findViewById(R.id.target_rcv), 0);
        assertEquals("消费买单目标笔数", text(first, R.id.target_name_tv));
        assertEquals("5", text(first, R.id.target_num_tv));
        assertEquals("3", text(first, R.id.actual_num_tv));
        assertEquals("完成率60.0%", text(first, R.id.task_progress_tv));
    }

    /**
     * On a phone, 签到 from a task takes a store photo: its thumbnail loads (from the file the
     * stand-in keeps for the upload) and is as wide as the picture's ratio makes it, and 提交 sends it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void g07_guideSignsInWithStorePhotoThumbnail() throws Exception {
        loginAs("32");
        picturesFromStandIn();
        gateway(UrlUtils.API_geteway_selectGuideWork, "[{\"workId\":\"W5\",\"storeId\":\"S9\",\"storeName\":\"一号店\","
                + "\"signIn\":false}]");
        gateway(UrlUtils.API_geteway_guideSign, "");
        Class<? extends Activity> host = com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMyTaskActivity.class;
        Activity tasks = Robolectric.buildActivity(host, intent(host, null)).setup().get();
        until(() -> ((RecyclerView) tasks.findViewById(R.id.swipe_target)).findViewHolderForAdapterPosition(0) != null);
        View task = ((RecyclerView) tasks.findViewById(R.id.swipe_target)).findViewHolderForAdapterPosition(0).itemView;
        touch(tasks.getWindow().getDecorView(), task.findViewById(R.id.txt_list_item_select_guide_work_qiandao));
        Intent next = settle();
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, next).setup().get();

        java.io.File photo = touchPhotoSlot(screen, screen.findViewById(R.id.img_sigin_in_pic_img));
        RecyclerView photos = screen.findViewById(R.id.picture_recycler);
        until(() -> {
            RecyclerView.ViewHolder shown = photos.findViewHolderForAdapterPosition(0);
            return shown != null && ((ImageView) shown.itemView.findViewById(R.id.iv_agreement_pic)).getDrawable() != null;
        });
        ImageView thumbnail = photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_agreement_pic);
        idle(100);
        // the 8x8 photo is square: its thumbnail is as wide as its set height
        assertTrue(thumbnail.getHeight() > 8);
        assertEquals(thumbnail.getHeight(), thumbnail.getWidth());

        touch(screen.getWindow().getDecorView(), shown(screen.getWindow().getDecorView(), "提交"));
        until(screen::isFinishing);
        JSONObject sent = JSON.parseObject(posted("/guideSign").body).getJSONObject("data");
        assertEquals("W5", sent.getString("workId"));
        assertEquals(1, sent.getIntValue("roleType"));
        String url = sent.getString("images");
        assertEquals("https://zhkjappupload.oss-cn-shanghai.aliyuncs.com/images/" + photo.getName(), url);
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), stored(url));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
    }

    /** The guide's home, made again (as when the phone is turned), keeps one set of its three pages and shows one at a time. */
    @Test
    public void g07_guideHomeMadeAgainKeepsOneSetOfPages() throws Exception {
        loginAs("32");
        gateway(UrlUtils.API_geteway_selectGuideWork, "[]");
        ActivityController<ShoppingguideMainActivity> home = Robolectric.buildActivity(ShoppingguideMainActivity.class,
                intent(ShoppingguideMainActivity.class, null)).setup();
        idle(500);
        home.recreate();
        idle(500);
        tap(home.get().findViewById(R.id.ct_driver_main_show), "我的");
        idle(500);
        List<Fragment> pages = new ArrayList<>();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment page : home.get().getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.fl_driver_main_container) {
                pages.add(page);
                if (!page.isHidden()) {
                    shown.add(page);
                }
            }
        }
        assertEquals(3, pages.size());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof ShoppingGuideMeFragment);
    }

    @Test
    public void g08_auditTemporaryGuideTask() throws Exception {
        loginAs("54");
        gateway(UrlUtils.API_geteway_shoppingGuideWorkAuditList, "[{\"workId\":\"T8\",\"storeName\":\"一号店\","
                + "\"auditState\":\"0\",\"auditStateDesc\":\"待审核\"}]");
        envelope(UrlUtils.API_geteway_shoppingGuideWorkAuditSubmit, 2000, "OK", "审核成功", "");
        gateway(UrlUtils.API_geteway_shoppingGuideWorkAuditInfo, "{\"storeName\":\"一号店\",\"auditStateDesc\":\"待审核\"}");
        Class<? extends Activity> tasks = com.seldenix.space.zh.ui.cashexchange.GuideTemporaryTasksActivity.class;
        Activity screen = Robolectric.buildActivity(tasks, intent(tasks, null)).setup().get();
        idle(1500);
        String asked = posted("/shoppingGuideWorkAuditList").body;
        assertTrue(asked, asked.contains("\"pmUserId\":\"2001\""));
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp);
        androidx.fragment.app.Fragment all = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = all.getView().findViewById(R.id.swipe_target);
        assertEquals("一号店", text(row(list, 0), R.id.tv_storeName));

        row(list, 0).findViewById(R.id.layout_audit).performClick();
        android.app.Dialog audit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View decor = audit.getWindow().getDecorView();
        tap(decor, "确定");
        idle(1500);
        String sent = posted("/shoppingGuideWorkAuditSubmit").body;
        assertTrue(sent, sent.contains("\"workId\":\"T8\"") && sent.contains("\"auditType\":\"1\"")
                && sent.contains("\"isJoinDividend\":\"1\""));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());

        row(list, 0).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(com.seldenix.space.zh.ui.cashexchange.GuideTemporaryTaskDetailActivity.class.getName(),
                next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(com.seldenix.space.zh.ui.cashexchange.GuideTemporaryTaskDetailActivity.class,
                next).setup().get();
        idle(1500);
        assertTrue(posted("/shoppingGuideWorkAuditInfo").body.contains("\"workId\":\"T8\""));
        assertEquals("一号店", text(detail.getWindow().getDecorView(), R.id.txt_store_applicaiton_fished_store_name));
    }

    @Test
    public void g08_rejectNeedsReason() throws Exception {
        loginAs("54");
        gateway(UrlUtils.API_geteway_shoppingGuideWorkAuditList, "[{\"workId\":\"T8\",\"storeName\":\"一号店\",\"auditState\":\"0\"}]");
        envelope(UrlUtils.API_geteway_shoppingGuideWorkAuditSubmit, 2000, "OK", "审核成功", "");
        Class<? extends Activity> tasks = com.seldenix.space.zh.ui.cashexchange.GuideTemporaryTasksActivity.class;
        Activity screen = Robolectric.buildActivity(tasks, intent(tasks, null)).setup().get();
        idle(1500);
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp);
        androidx.fragment.app.Fragment all = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        row(all.getView().findViewById(R.id.swipe_target), 0).findViewById(R.id.layout_audit).performClick();
        View decor = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(decor, "审核不通过");
        tap(decor, "确定");
        assertEquals("请输入审核不通过原因", ShadowToast.getTextOfLatestToast());
        assertEquals(null, posted("/shoppingGuideWorkAuditSubmit"));
        findEdit(decor).setText("资料不全");
        tap(decor, "确定");
        idle(1500);
        String sent = posted("/shoppingGuideWorkAuditSubmit").body;
        assertTrue(sent, sent.contains("\"auditType\":\"2\"") && sent.contains("\"refuseReason\":\"资料不全\""));
    }

    // ---- helpers ----

    /**
     * Glide reaches no image host here: it reads a web picture from the file the stand-in keeps
     * for that address (an upload's), until the test ends.
     */
    private static void picturesFromStandIn() {
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().prepend(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factories) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                return new LoadData<>(url, new DataFetcher<InputStream>() {
                                    @Override
                                    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                                        try {
                                            callback.onDataReady(new ByteArrayInputStream(stored(url.toStringUrl())));
                                        } catch (IOException e) {
                                            callback.onLoadFailed(e);
                                        }
                                    }

                                    @Override
                                    public void cleanup() {
                                    }

                                    @Override
                                    public void cancel() {
                                    }

                                    @Override
                                    public Class<InputStream> getDataClass() {
                                        return InputStream.class;
                                    }

                                    @Override
                                    public DataSource getDataSource() {
                                        return DataSource.REMOTE;
                                    }
                                });
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return true;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    @After
    public void forgetPictures() {
        Glide.tearDown();
    }

    private static Intent intent(Class<?> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** A gateway success envelope whose data is the given JSON text. */
    private static void gateway(String url, String data) throws IOException {
        envelope(url, 2000, "OK", "成功", data);
    }

    /** A Java-family success envelope: status OK, the payload in message. */
    private static void javaOk(String url, String message) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("status", "OK");
        body.put("message", message);
        answer(fileOf(url), body.toJSONString());
    }

    private static void envelope(String url, int code, String status, String message, String data) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("status", status);
        body.put("message", message);
        body.put("data", data);
        answer(fileOf(url), body.toJSONString());
    }

    private static String fileOf(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static EditText findEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void setText(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static String latestAlertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The wheels of a date picker, year first. */
    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The row at {@code position} of a list, laid out at a phone's size. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("the list shows no row " + position, holder);
        return holder.itemView;
    }

    /** A property check-in shows the property's fields and none of a merchant's. */
    @Test
    public void g03_propertyCheckInShowsOnlyPropertyFields() throws Exception {
        loginAs("20");
        LocationCheckInActivity screen = Robolectric.buildActivity(LocationCheckInActivity.class,
                intent(LocationCheckInActivity.class, new Bundle())).setup().get();
        screen.findViewById(R.id.cons_location_check_in_merchant_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertTrue(screen.findViewById(R.id.edt_location_check_in_property_product_name).isShown());
        assertTrue(!screen.findViewById(R.id.edt_location_check_in_merchant_name).isShown());
        assertEquals(null, shown(screen.getWindow().getDecorView(), "是老板"));
    }

    /**
     * On a phone, 筛选 on the visit records opens its filter under the date tabs: the options scroll
     * to the last one while 确定 stays on the screen, and the ticked store type and scale narrow the list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void g01_visitRecordsAreFilteredByStoreType() throws Exception {
        loginAs("16");
        gateway(UrlUtils.API_gateway_queryStoreSaleList, "[]");
        LocationCheckInRecoderActivity visits = Robolectric.buildActivity(LocationCheckInRecoderActivity.class,
                intent(LocationCheckInRecoderActivity.class, null)).setup().get();
        idle(1500);
        View screen = visits.getWindow().getDecorView();
        touch(screen, shown(screen, "筛选"));
        PopupWindow popup = shadowOf(visits.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View filter = popup.getContentView();
        idle(100);
        View tabs = (View) visits.findViewById(R.id.rbt_location_check_in_recoder_today).getParent();
        assertEquals(screenTop(tabs) + tabs.getHeight(), screenTop(filter));
        View sure = shown(filter, "确定");
        assertTrue("确定 lies on the screen", onScreen(sure));

        touch(filter.getRootView(), shown(filter, "大卖场"));
        View small = shown(filter, "小型");
        touch(filter.getRootView(), small);
        assertTrue("the last option scrolls onto the screen", onScreen(small));
        assertTrue(onScreen(sure));
        touch(filter.getRootView(), sure);
        until(() -> posted("/queryStoreSaleList").body.contains("storeType"));
        JSONObject asked = JSON.parseObject(posted("/queryStoreSaleList").body).getJSONObject("data");
        assertEquals("0", asked.getString("storeType"));
        assertEquals("3", asked.getString("scale"));
        assertFalse(popup.isShowing());

        // reopened and cancelled, the filter still narrows the next load
        touch(screen, shown(screen, "筛选"));
        View again = shadowOf(visits.getApplication()).getLatestPopupWindow().getContentView();
        touch(again.getRootView(), shown(again, "取消"));
        server.reset();
        touch(screen, visits.findViewById(R.id.rbt_location_check_in_recoder_a_week));
        until(() -> posted("/queryStoreSaleList") != null);
        asked = JSON.parseObject(posted("/queryStoreSaleList").body).getJSONObject("data");
        assertEquals("0", asked.getString("storeType"));
        assertEquals("3", asked.getString("scale"));
    }

    /** Whether view shows whole, with some height, within the phone's screen. */
    private static boolean onScreen(View view) {
        int top = screenTop(view);
        return view.isShown() && view.getHeight() > 0 && top >= 0
                && top + view.getHeight() <= view.getResources().getDisplayMetrics().heightPixels;
    }
}
