/*
 * Collects the server endpoints and the request codes that tag each call. Every URL here is built
 * once, when the class loads, by appending a path to URL_HTTP. That fixes the base address for the
 * life of the process: it is the portal.url system property when set, otherwise BuildConfig.url. A
 * CODE_ constant is passed along with a request and comes back on its result or error, which is
 * how one callback tells calls apart, so each value must stay distinct.
 */
package com.learn.sxzjpx;

public class HttpUrl {
    /**
     * The portal.url property has to be set before this class is first used. Later changes have no
     * effect, because every URL_ field below copies this value during class initialisation.
     */
    public final static String URL_HTTP = System.getProperty("portal.url", BuildConfig.url);//服务器地址
    public final static String URL_APK = BuildConfig.url_apk;
    public final static String URL_LOGIN = URL_HTTP + "/device/login.do";//登录（认证）
    public final static String URL_RECOMMEND = URL_HTTP + "/device/recommend.do";//课程推荐
    public final static String URL_COURSE_ELECTIVE = URL_HTTP + "/device/course!elective.do";//课程选修
    public static final String URL_USER_COURSE = URL_HTTP + "/device/user_course.do";//已购课程列表
    public static final String URL_USER_STATUS = URL_HTTP + "/device/user_status.do";//班级状态
    public static final String URL_COURSE_YEAR = URL_HTTP + "/device/course!year.do";//学年在线课程列表
    public static final String URL_DATETIME = URL_HTTP + "/device/datetime.do";
    public static final String URL_USER_RECORD = URL_HTTP + "/device/user_record.do";//学习记录
    public static final String URL_USER_EXAM = URL_HTTP + "/device/user_exam.do";//考试
    public static final String URL_USER_RECORD_YEAR = URL_HTTP + "/device/user_record_year.do";//学年
    public static final String URL_COURSE_PAYMENT = URL_HTTP + "/device/course_payment.do";//支付订单
    public static final String URL_PASSWORD = URL_HTTP + "/device/change_password.do";//修改密码
    public static final String URL_REGISTER = URL_HTTP + "/device/register.do";//注册
    public static final String URL_VERSION = URL_HTTP + "/device/version_check.do";//版本检测
    public static final String URL_EXCEPTION = URL_HTTP + "/device/exception!push.do";//异常主动提交
    public static final String URL_FACE_SETED = URL_HTTP + "/device/face_seted.do";//检测人脸是否设置
    public static final String URL_FACE_SETUP = URL_HTTP + "/device/face_setup.do";//设置人脸
    public static final String URL_FACE_MATCH = URL_HTTP + "/device/face_match.do";//人脸匹配
    public static final String URL_STUDY_SYNC = URL_HTTP + "/device/study_sync.do";//同步
    /**
     * CODE_STUDY_SYNC takes 9, which fills the gap between 8 and 10 in the list below. Any new
     * code must avoid every value already used in this class.
     */
    public static final int CODE_STUDY_SYNC = 9;

    public static final int CODE_LOGIN = 1;
    public static final int CODE_VERSION = 2;
    public final static int CODE_PASSWORD = 3;
    public static final int CODE_USER_STATUS = 4;
    public final static int CODE_DATETIME = 5;
    public static final int CODE_RECOMMEND = 6;//首页推荐
    public final static int CODE_COURSE_YEAR = 7;//在线课程-学年列表
    public final static int CODE_COURSE_ELECTIVE = 8;
    public final static int CODE_USER_COURSE = 10;
    public static final int CODE_EXCEPTION = 11;
    /**
     * This code has no matching URL_ constant in this class.
     */
    public static final int CODE_DOWNLOAD_IMSMANIFEST = 12;//获取IMS
    public final static int CODE_FIRST_COURSE_YEAR = 13;//第一次启动获取在线课程学年列表
    public final static int CODE_USER_RECORD_YEAR = 14;//学习记录-学年
    public final static int CODE_FACE_SETUP = 15;//设置人脸
    public final static int CODE_FACE_MATCH = 16;//人脸匹配
    public final static int CODE_FACE_SETED = 17;//检测人脸是否设置

}
