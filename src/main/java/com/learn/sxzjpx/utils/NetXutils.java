/*
 * Sends POST requests through xUtils for a BaseActivity and routes the reply back to it. post
 * shows the activity's loading dialog first. A status-1 JSON reply becomes onNetSuccess, any other
 * status becomes onNetError with the server's message, and a failed request becomes onNetError
 * with code 101. The code argument is echoed in both so one activity can tell its requests apart.
 */
package com.learn.sxzjpx.utils;

import com.google.gson.JsonObject;
import com.learn.sxzjpx.R;
import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.ui.activity.BaseActivity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetXutils {
    private static final NetXutils instance = new NetXutils();

    public static NetXutils instance() {
        return instance;
    }

    public void post(final int code, RequestParams params, final BaseActivity activity) {
        activity.getLoadingCustom().show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JsonObject object = GsonUtils.gson().fromJson(json, JsonObject.class);
                int status = object.get("status").getAsInt();
                if (status == 1) {
                    activity.onNetSuccess(new NetResultBean.Result(code, json));
                } else {
                    activity.onNetError(new NetResultBean.ResultError(code, status, object.get("message").getAsString()));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                activity.onNetError(new NetResultBean.ResultError(code, 101, activity.getString(R.string.no_network)));
            }

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {}
        });
    }
}
