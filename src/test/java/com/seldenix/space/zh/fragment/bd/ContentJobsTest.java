package com.seldenix.space.zh.fragment.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.discover.DiscoverSearchActivity;
import com.seldenix.space.zh.discover.DiscoverVideoPlayActivity;
import com.seldenix.space.zh.discover.OpenFileActivity;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.HttpUrl;

/**
 * Job L01 (the discover feed and its search) through the 发现 tab of the main screen against the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest extends StandInTest {

    private static final String FEED = "[{\"id\":5,\"title\":\"使用手册\",\"url\":\"http://img.platform.example/doc.pdf\",\"format\":2},"
            + "{\"id\":6,\"title\":\"上货视频\",\"format\":1,\"sort\":3}]";

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void l01_discoverFeedOpensDocumentVideoAndSearch() throws Exception {
        MechanismLoginReturnBean bean = loginAs("4");
        bean.setUser_code("UC9");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        gateway(UrlUtils.api_listFind, FEED);
        gateway(UrlUtils.api_readAddOne, "");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        idle(3000);
        BdDiscoverFragment discover = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BdDiscoverFragment) discover = (BdDiscoverFragment) f;
        }
        assertNotNull("no 发现 page", discover);
        assertTrue(posted(pathOf(UrlUtils.api_listFind)).body.contains("\"scopeOfApplication\":3"));
        RecyclerView list = discover.getView().findViewById(R.id.swipe_target);
        View document = row(list, 0);
        assertEquals("使用手册", text(document, R.id.tv_pdf_title));
        assertEquals("上货视频", text(row(list, 1), R.id.video_title_tv));
        shadowApp().clearNextStartedActivities();

        document.findViewById(R.id.pdf_ll).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(OpenFileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://img.platform.example/doc.pdf", next.getStringExtra("file_url"));
        String read = waitPosted(pathOf(UrlUtils.api_readAddOne)).body;
        assertTrue(read, read.contains("\"id\":5") && read.contains("\"customerCode\":\"UC9\""));
        answer("img.platform.example/doc.pdf", "%PDF-1.4");
        OpenFileActivity file = Robolectric.buildActivity(OpenFileActivity.class, next).setup().get();
        idle(3000);
        // no X5 core here, so the TBS reader declines the file and the PDF view takes it (showing its name)
        assertNotNull(shown(file.findViewById(R.id.pdfView), "doc.pdf"));
        assertTrue("the PDF view is on the screen", scrolledIntoView(file.findViewById(R.id.pdfView)));

        server.reset();
        row(list, 1).findViewById(R.id.video_rl).performClick();
        next = settle();
        assertNotNull(next);
        assertEquals(DiscoverVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("sort", -1));
        String videos = waitPosted(pathOf(UrlUtils.api_listFind)).body;
        assertTrue(videos, videos.contains("\"currentSort\":3") && videos.contains("\"format\":1"));
        DiscoverVideoPlayActivity player = Robolectric.buildActivity(DiscoverVideoPlayActivity.class, next).setup().get();
        idle(1000);
        assertNotNull(shown(player.findViewById(R.id.view_pager2), "使用手册"));
        read = waitPosted(pathOf(UrlUtils.api_readAddOne)).body;
        assertTrue(read, read.contains("\"id\":5"));

        tap(discover.getView(), "搜索");
        next = settle();
        assertNotNull(next);
        assertEquals(DiscoverSearchActivity.class.getName(), next.getComponent().getClassName());

        gateway(UrlUtils.api_titleFind, "[{\"id\":5,\"title\":\"使用手册\",\"url\":\"http://img.platform.example/doc.pdf\",\"format\":2}]");
        // the keyboard's keys reach only a window that has the focus, as it has while the user types
        DiscoverSearchActivity search = Robolectric.buildActivity(DiscoverSearchActivity.class, next).setup()
                .windowFocusChanged(true).get();
        idle(1000);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("手册");
        keyword.requestFocus();
        // Robolectric does not report the focused view to Activity.getCurrentFocus on its own
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(keyword);
        // a phone's keyboard offers the search key only on a single-line field that asks for it
        assertEquals(EditorInfo.IME_ACTION_SEARCH, keyword.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        assertEquals(InputType.TYPE_CLASS_TEXT, keyword.getInputType()
                & (InputType.TYPE_MASK_CLASS | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(3000);
        String asked = posted(pathOf(UrlUtils.api_titleFind)).body;
        assertTrue(asked, asked.contains("\"title\":\"手册\""));
        assertEquals("使用手册", text(row((RecyclerView) search.findViewById(R.id.swipe_target), 0), R.id.tv_pdf_title));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void l01_aFileLeftWhileItDownloadsReportsNothingAfterwards() throws Exception {
        loginAs("4");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OpenFileActivity.class)
                .putExtra("file_url", "http://img.platform.example/left.pdf");
        // the network holds the download until it fails
        java.net.ServerSocket stalled = new java.net.ServerSocket(0);
        System.setProperty("backend.standin", "http://127.0.0.1:" + stalled.getLocalPort());
        try {
            // the user goes back while the file is still downloading
            Robolectric.buildActivity(OpenFileActivity.class, open).setup().pause().stop().destroy();
            idle(500);
        } finally {
            stalled.close();
            System.setProperty("backend.standin", server.baseUrl());
        }
        idle(2000);
        assertNotEquals("文件下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void l01_searchWithoutResultsSaysSo() throws Exception {
        loginAs("4");
        gateway(UrlUtils.api_titleFind, "[]");
        DiscoverSearchActivity search = Robolectric.buildActivity(DiscoverSearchActivity.class).setup()
                .windowFocusChanged(true).get();
        idle(1000);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("合同");
        keyword.requestFocus();
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(keyword);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.api_titleFind)).body.contains("\"title\":\"合同\""));
        assertNotNull(shown(search.getWindow().getDecorView(), "没有搜到相关内容，请换个关键词试试"));
    }

    // ---- helpers ----

    /** The request to this path, waiting up to about 5 s for it (the read count is sent alongside the next screen). */
    private static standin.BackendStandIn.Exchange waitPosted(String path) throws InterruptedException {
        for (int i = 0; i < 50 && posted(path) == null; i++) {
            idle(100);
        }
        assertNotNull("nothing sent to " + path, posted(path));
        return posted(path);
    }

    private static org.robolectric.shadows.ShadowApplication shadowApp() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /** A gateway success envelope whose data is the given JSON text. */
    private static void gateway(String url, String data) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", 2000);
        body.put("status", "OK");
        body.put("message", "成功");
        body.put("data", data);
        answer(fileOf(url), body.toJSONString());
    }

    private static String fileOf(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    private static String pathOf(String url) {
        return "/" + String.join("/", HttpUrl.get(url.trim()).pathSegments());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("the list shows no row " + position, holder);
        return holder.itemView;
    }
}
