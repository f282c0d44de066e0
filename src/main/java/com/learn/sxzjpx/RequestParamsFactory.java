/*
 * Builds xUtils RequestParams for each server call. Most builders start from getCurrencyData,
 * which holds the logged-in user id, and add their own fields. EncryptJsonStr turns the map into
 * JSON and encrypts it with AesUtil. createrParams then attaches that text as the single "param"
 * field on the matching HttpUrl endpoint. Every request gets the timeouts and cache age set in
 * baseRequestParams. Login and exception reports build their map from scratch, so they carry no
 * user_id.
 */
package com.learn.sxzjpx;

import com.learn.sxzjpx.bean.CourseBean;
import com.learn.sxzjpx.utils.AesUtil;
import com.learn.sxzjpx.utils.AppUtils;
import com.learn.sxzjpx.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class RequestParamsFactory {
    //网络框架下载使用，基本配置
    public static RequestParams baseRequestParams() {
        RequestParams params = new RequestParams();
        // Connect and read timeouts are 30000 ms each, and setCacheMaxAge below takes 5000 ms.
        params.setConnectTimeout(30000);
        params.setReadTimeout(30000);
        params.setCacheMaxAge(5000);
        return params;
    }

    public static String EncryptJsonStr(Map<String, Object> map) {
        String json = AesUtil.valueJson(map);
        LogUtils.e("json=" + AesUtil.encrypt(json));
        // The returned text comes from a second encrypt call on the same JSON, not from the string
        // passed to the log.
        return AesUtil.encrypt(json);
    }

    /**
     * Returns a new HashMap on each call, so callers can add keys freely. user_id is read from
     * MyApplication at call time, so it belongs to whoever is logged in at that moment.
     */
    public static Map<String, Object> getCurrencyData() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", MyApplication.getLoginUserId());
        return map;
    }

    /**
     * 直接输入url
     */
    public static RequestParams createUrlParams(String url) {
        RequestParams params = baseRequestParams();
        params.setUri(url);
        return params;
    }

    /**
     * 加密请求参数
     */
    public static RequestParams createrParams(String url, String param) {
        RequestParams requestParams = baseRequestParams();
        requestParams.setUri(url);
        // The whole encrypted payload travels in one request parameter named "param".
        requestParams.addParameter("param", param);
        return requestParams;
    }

    /**
     * 下载
     */
    public static RequestParams downloadImsmanifest(CourseBean bean) {
        RequestParams params = baseRequestParams();
        // The same relative path is appended to both the remote courseware_url and the local
        // course folder. For example, course_no C is saved to C's download directory plus
        // /imsmanifest.xml.
        final String relativePath = "/imsmanifest.xml";
        params.setUri(bean.courseware_url + relativePath);
        // With auto-resume and auto-rename turned off, each download starts over and is written to
        // exactly the computed path rather than to a renamed copy.
        params.setAutoResume(false);
        params.setAutoRename(false);
        params.setSaveFilePath(MyApplication.getDownloadCourseDir(bean.course_no).getAbsolutePath() + relativePath);
        return params;
    }

    /**
     * 更改密码
     */
    public static RequestParams getChangePassword(String old_password, String new_password) {
        Map<String, Object> map = getCurrencyData();
        map.put("old_password", old_password);
        map.put("new_password", new_password);
        return createrParams(HttpUrl.URL_PASSWORD, EncryptJsonStr(map));
    }

    /**
     * 账户登录
     */
    public static RequestParams getLogin(String username, String password) {
        // Starts from an empty map rather than getCurrencyData, so no user_id is sent with the
        // login.
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        return createrParams(HttpUrl.URL_LOGIN, EncryptJsonStr(map));
    }

    /**
     * 获取首页数据（推荐课程）
     */
    public static RequestParams getRecommend() {
        return createrParams(HttpUrl.URL_RECOMMEND, EncryptJsonStr(getCurrencyData()));
    }

    public static RequestParams getElectiveCourse(String course_id) {
        Map<String, Object> map = getCurrencyData();
        map.put("course_id", course_id);
        return createrParams(HttpUrl.URL_COURSE_ELECTIVE, EncryptJsonStr(map));
    }

    /**
     * 获取首页数据（已购课程列表）
     */
    public static RequestParams getUserCourse() {
        return createrParams(HttpUrl.URL_USER_COURSE, EncryptJsonStr(getCurrencyData()));
    }

    /**
     * 在线课程列表
     */
    public static RequestParams getElectiveCenterCourse(String year, String course_type) {
        Map<String, Object> map = getCurrencyData();
        map.put("year", year);
        map.put("course_type", course_type);
        return createrParams(HttpUrl.URL_COURSE_YEAR, EncryptJsonStr(map));
    }

    /**
     * 验证账户状态
     */
    public static RequestParams getUserStatus() {
        Map<String, Object> map = getCurrencyData();
        map.put("client_id", MyApplication.getClientId());
        return createrParams(HttpUrl.URL_USER_STATUS, EncryptJsonStr(map));
    }

    /**
     * 获取版本更新
     */
    public static RequestParams getVersion() {
        Map<String, Object> map = getCurrencyData();
        // version is the installed version name, read through AppUtils using the application
        // context.
        map.put("version", AppUtils.getAppVersionName(MyApplication.getContext()));
        map.put("device", "2");
        return createrParams(HttpUrl.URL_VERSION, EncryptJsonStr(map));
    }

    /**
     * 提交日志
     */
    public static RequestParams getException(String exception) {
        // The map is built without getCurrencyData, so the report does not depend on a logged-in
        // user id.
        Map<String, Object> map = new HashMap<>();
        map.put("exception", exception);
        map.put("device", "2");
        return createrParams(HttpUrl.URL_EXCEPTION, EncryptJsonStr(map));
    }
    /**
     * 获取用户实际学习的年份
     */
    public static RequestParams getUserRecordYears() {
        return createrParams(HttpUrl.URL_USER_RECORD_YEAR, EncryptJsonStr(getCurrencyData()));
    }

    public static RequestParams getFaceSeted() {
        return createrParams(HttpUrl.URL_FACE_SETED, EncryptJsonStr(getCurrencyData()));
    }
    public static RequestParams getFaceSetUp(String bitmap) {
        Map<String, Object> map = getCurrencyData();
        // The image string is stored under "image" and encrypted together with user_id like any
        // other field. getFaceMatch uses the same key.
        map.put("image", bitmap);
        return createrParams(HttpUrl.URL_FACE_SETUP, EncryptJsonStr(map));
    }
    public static RequestParams getFaceMatch(String bitmap) {
        Map<String, Object> map = getCurrencyData();
        map.put("image", bitmap);
        return createrParams(HttpUrl.URL_FACE_MATCH, EncryptJsonStr(map));
    }
}
