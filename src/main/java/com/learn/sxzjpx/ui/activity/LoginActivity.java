/*
 * Shows the login form, prefilled with the username and password saved after the last successful
 * login. Submitting posts the credentials through NetXutils, tagged CODE_LOGIN, with this activity
 * as the callback. A fresh UUID is stored as client_id before each attempt. On success the server
 * JSON is parsed into a LoginBean for MyApplication, the credentials and raw JSON are saved, and
 * HomepageActivity starts. Login errors appear as toasts, and when the activity is torn down it
 * brings WelcomeActivity back with isFinish set.
 */
package com.learn.sxzjpx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.sxzjpx.HttpUrl;
import com.learn.sxzjpx.MyApplication;
import com.learn.sxzjpx.R;
import com.learn.sxzjpx.RequestParamsFactory;
import com.learn.sxzjpx.bean.LoginBean;
import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.utils.AppUtils;
import com.learn.sxzjpx.utils.GsonUtils;
import com.learn.sxzjpx.utils.NetXutils;
import com.learn.sxzjpx.utils.SharedPreUtil;
import com.learn.sxzjpx.utils.StringUtils;
import com.learn.sxzjpx.utils.ToastUtils;

import java.util.UUID;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_version) TextView tvVersion;
    @BindView(R.id.iv_logo) ImageView imgLogo;
    @BindView(R.id.et_name) EditText edUsername;
    @BindView(R.id.et_password) EditText edPassword;
    private String username;
    private String password;
    private SharedPreUtil sharedPreUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sxzjpx_login;
    }

    @Override
    public void initViewData() {
        tvVersion.setText(AppUtils.getAppVersionName(this));
        // sharedPreUtil must be assigned here, because requestLogin and onNetSuccess both use it
        // later.
        sharedPreUtil= SharedPreUtil.instance();
        edUsername.setText(sharedPreUtil.get("user_username",""));
        edPassword.setText(sharedPreUtil.get("user_password", ""));
    }

    @OnClick({R.id.tv_zhuce, R.id.iv_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login:
                requestLogin();
                break;
            // The register link opens the server's registration page in WebViewActivity instead of
            // a native form.
            case R.id.tv_zhuce:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", HttpUrl.URL_REGISTER);
                intent.putExtra("title", "注册账号");
                startActivity(intent);
                break;
        }
    }

    void requestLogin() {
        getLoadingCustom().setMessage("正在登录...");
        // The inputs are kept in fields, so onNetSuccess saves exactly the values that were sent,
        // even if the user edits the boxes while the request is in flight.
        username = edUsername.getText().toString();
        password = edPassword.getText().toString();
        // When StringUtils.isEmpty flags the inputs, only a toast is shown and no request is sent.
        if (StringUtils.isEmpty(username, password)) {
            ToastUtils.show("帐号密码不能为空！");
        } else {
            try {
                // A new client_id is written on every attempt, including ones that later fail, and
                // it is saved before the request is posted.
                String uuid = UUID.randomUUID().toString();
                sharedPreUtil.put("client_id", uuid);
                NetXutils.instance().post(HttpUrl.CODE_LOGIN,
                        RequestParamsFactory.getLogin(username, password), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNetSuccess(NetResultBean.Result result) {
        super.onNetSuccess(result);
        // super.onNetSuccess runs first, and only results tagged CODE_LOGIN are handled below.
        if (result.requestCode == HttpUrl.CODE_LOGIN) {
            MyApplication.setUserLoginBean(GsonUtils.gson().fromJson(result.resultString, LoginBean.class));
            sharedPreUtil.put("user_username", username);
            sharedPreUtil.put("user_password", password);
            // The raw server JSON is also kept under user_info, in addition to the parsed
            // LoginBean held by MyApplication.
            sharedPreUtil.put("user_info", result.resultString);
            Intent intent = new Intent(this, HomepageActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void onNetError(NetResultBean.ResultError resultError) {
        super.onNetError(resultError);
        // errorCode 101 gets no toast here; RecordActivity shows its no-network view for that same
        // code.
        if (resultError.errorCode != 101) {
            if (resultError.requestCode == HttpUrl.CODE_LOGIN) {
                ToastUtils.show(resultError.resultMessage);
            }
        }
    }
    @Override
    public void callDestroy() {
        super.callDestroy();
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("isFinish", true);
        // CLEAR_TOP makes an already running WelcomeActivity come forward and closes the
        // activities above it. isFinish=true is passed along to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
