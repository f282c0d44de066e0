/*
 * Robolectric tests that drive the real screens against the Portal HTTP server, which @Before
 * starts on the port of HttpUrl.URL_HTTP when none is running. open builds each next activity from
 * the Intent that the previous one started. click and awaitAnswer wait out the request behind the
 * loading dialog. signIn and openRecord chain these steps into whole flows.
 */
package com.learn.sxzjpx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.learn.sxzjpx.bean.CourseBean;
import com.learn.sxzjpx.ui.activity.*;
import com.learn.sxzjpx.utils.SharedPreUtil;

import java.net.*;
import java.util.Map;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;

import stubs.Portal;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static com.sun.net.httpserver.HttpServer portal;

    @Before
    public void startPortal() throws Exception {
        if (portal == null) portal = Portal.start(URI.create(HttpUrl.URL_HTTP).getPort());
    }

    static <T extends Activity> T open(Class<T> type, Activity from) {
        // A null from starts a fresh launch; otherwise the started Intent is consumed and its
        // extras reach the new activity.
        Intent next = from == null ? null : shadowOf(from).getNextStartedActivity();
        assertTrue(from == null || next.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    // the main looper runs after a click (ButterKnife takes one a frame) and while a request runs
    static void click(BaseActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        awaitAnswer(activity);
    }

    static void awaitAnswer(BaseActivity activity) throws InterruptedException {
        // Idling first runs the click's posted work, which may show the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 200 times at 50 ms, 10 s in all, until onNetSuccess or onNetError dismisses
        // the dialog; with no request, the loop ends at once.
        for (int i = 0; i < 200 && activity.getLoadingCustom().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static LoginActivity signIn(String username, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.et_name)).setText(username);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.iv_login);
        return login;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String hint(Activity activity) {
        // Null when the hint panel is hidden.
        return activity.findViewById(R.id.rl_hint).getVisibility() == View.VISIBLE ? text(activity, R.id.tv_hint) : null;
    }

    @Test
    public void launcherOpensLoginWithVersionAndRememberedUser() {
        SharedPreUtil.instance().put("user_username", "zhangsan");
        SharedPreUtil.instance().put("user_password", "123456");
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        assertTrue(welcome.isFinishing());
        LoginActivity login = open(LoginActivity.class, welcome);
        // The version comes from AppUtils; the name and password come from the stored preferences.
        assertEquals("1.0", text(login, R.id.tv_version));
        assertEquals("zhangsan", text(login, R.id.et_name));
        assertEquals("123456", text(login, R.id.et_password));
    }

    @Test
    public void signInKeepsUserRemembersFieldsAndOpensHome() throws Exception {
        // Signing in must open HomepageActivity, which open asserts.
        open(HomepageActivity.class, signIn("zhangsan", "123456"));
        assertEquals("3f2b8c1e-5d4a-4c6e-9a7b-1e2d3c4b5a69", MyApplication.getUserBean().user.uuid);
        assertEquals("zhangsan", SharedPreUtil.instance().get("user_username", ""));
        assertEquals("123456", SharedPreUtil.instance().get("user_password", ""));
    }

    @Test
    public void emptyOrRefusedSignInShowsMessageAndStays() throws Exception {
        signIn("zhangsan", "");
        assertEquals("帐号密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreUtil.instance().get("client_id", ""));
        // The portal's status-0 message reaches the toast through onNetError, and no screen opens.
        LoginActivity login = signIn("zhangsan", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerOpensRegisterPage() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_zhuce);
        // The register link opens WebViewActivity with the register title and
        // HttpUrl.URL_REGISTER.
        WebViewActivity page = open(WebViewActivity.class, login);
        assertEquals("注册账号", text(page, R.id.tv_navigation));
        assertEquals(HttpUrl.URL_REGISTER, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void closingLoginClosesTheApp() {
        // Destroying the login screen starts WelcomeActivity with isFinish; peek leaves that
        // Intent in place for open to take.
        var login = Robolectric.buildActivity(LoginActivity.class).setup().destroy();
        assertTrue(shadowOf(login.get()).peekNextStartedActivity().getBooleanExtra("isFinish", false));
        WelcomeActivity welcome = open(WelcomeActivity.class, login.get());
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    static RecordActivity openRecord(String username, String password, boolean portalUp) throws Exception {
        HomepageActivity home = open(HomepageActivity.class, signIn(username, password));
        // Stopping the server before the click makes the record screen's requests fail; setting it
        // to null lets @Before restart it.
        if (!portalUp) {
            portal.stop(0);
            portal = null;
        }
        click(home, R.id.tv_record);
        RecordActivity record = open(RecordActivity.class, home);
        awaitAnswer(record);
        return record;
    }

    /**
     * Fetches the last loaded URL straight from the portal, since Robolectric's WebView records
     * URLs but renders nothing.
     */
    static String loadedPage(Activity record) throws Exception {
        URL url = new URL(shadowOf((WebView) record.findViewById(R.id.webView)).getLastLoadedUrl());
        return new String(url.openStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void yearsBecomeTabsAndEachTabLoadsItsRecord() throws Exception {
        RecordActivity record = openRecord("zhangsan", "123456", true);
        TabLayout tabs = record.findViewById(R.id.tl_top_indicator);
        // zhangsan's records span two years; the first tab loads on open, and selecting another
        // tab loads its year.
        assertEquals(2, tabs.getTabCount());
        assertEquals("2025年", tabs.getTabAt(0).getText());
        assertTrue(loadedPage(record).contains("安全生产"));
        tabs.getTabAt(1).select();
        assertTrue(loadedPage(record).contains("专业技术基础"));
    }

    @Test
    public void noRecordsOrNoNetworkShowsHint() throws Exception {
        // lisi has no records, which gives the no-data hint; a stopped server gives the no-network
        // hint and toast.
        assertEquals("暂无数据", hint(openRecord("lisi", "654321", true)));
        assertEquals("网络连接失败，请检查网络", hint(openRecord("zhangsan", "123456", false)));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    static void assertRequest(String url, Map<String, String> fields, RequestParams params) throws Exception {
        assertEquals(url, params.getUri());
        // param holds AesUtil-encrypted JSON; Portal.decrypt reverses it so the result can be
        // compared as a Map.
        assertEquals(fields, new Gson().fromJson(Portal.decrypt(params.getParams("param").get(0).getValueStrOrNull()), Map.class));
    }

    @Test
    public void factoryBuildsEncryptedRequests() throws Exception {
        signIn("zhangsan", "123456");
        // 1001 is zhangsan's id in the portal data.
        assertRequest(HttpUrl.URL_USER_STATUS, Map.of("user_id", "1001", "client_id", SharedPreUtil.instance().get("client_id", "")), RequestParamsFactory.getUserStatus());
        assertRequest(HttpUrl.URL_VERSION, Map.of("user_id", "1001", "version", "1.0", "device", "2"), RequestParamsFactory.getVersion());
        // Gson reads this unquoted and single-quoted JSON leniently.
        CourseBean course = new Gson().fromJson("{course_no:c1,courseware_url:'http://cdn.example/c1'}", CourseBean.class);
        RequestParams download = RequestParamsFactory.downloadImsmanifest(course);
        // The manifest URL and the save path both append /imsmanifest.xml, one to the course's URL
        // and one to its folder.
        assertEquals("http://cdn.example/c1/imsmanifest.xml", download.getUri());
        assertEquals(MyApplication.getDownloadCourseDir("c1") + "/imsmanifest.xml", download.getSaveFilePath());
    }
}
