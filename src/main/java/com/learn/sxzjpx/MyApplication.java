/*
 * Keeps app-wide state in statics. onCreate stores the Application as the context that
 * SharedPreUtil, ToastUtils and getDownloadCourseDir use, and it starts xUtils for NetXutils. The
 * signed-in user set by setUserLoginBean backs getUserBean and getLoginUserId.
 */
package com.learn.sxzjpx;

import android.app.Application;
import android.content.Context;

import com.learn.sxzjpx.bean.LoginBean;
import com.learn.sxzjpx.utils.SharedPreUtil;

import org.xutils.x;

import java.io.File;

public class MyApplication extends Application {
    private static MyApplication context;
    private static LoginBean userLoginBean;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void setUserLoginBean(LoginBean bean) {
        userLoginBean = bean;
    }

    public static LoginBean getUserBean() {
        return userLoginBean;
    }

    /**
     * Throws NullPointerException until a bean with a user has been set.
     */
    public static String getLoginUserId() {
        return userLoginBean.user.id;
    }

    public static String getClientId() {
        return SharedPreUtil.instance().get("client_id", "");
    }

    /**
     * Creates files/download/<course_no> and any missing parents, e.g. c1 gives files/download/c1.
     */
    public static File getDownloadCourseDir(String course_no) {
        File dir = new File(context.getFilesDir(), "download/" + course_no);
        dir.mkdirs();
        return dir;
    }
}
