/*
 * Base for screens that bind views with ButterKnife and show a loading dialog around requests.
 * NetXutils.post shows the dialog and later calls onNetSuccess or onNetError, which dismiss it.
 * onCreate sets the layout, binds the views and then calls initViewData, so bound fields are ready
 * there.
 */
package com.learn.sxzjpx.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.learn.sxzjpx.bean.NetResultBean;

public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingCustom;

    public abstract int getLayoutId();

    public abstract void initViewData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built first so that requests started in initViewData find the dialog.
        loadingCustom = new ProgressDialog(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViewData();
    }

    public ProgressDialog getLoadingCustom() {
        return loadingCustom;
    }

    public void onNetSuccess(NetResultBean.Result result) {
        loadingCustom.dismiss();
    }

    public void onNetError(NetResultBean.ResultError resultError) {
        loadingCustom.dismiss();
    }

    public void callDestroy() {
        loadingCustom.dismiss();
    }

    @Override
    protected void onDestroy() {
        callDestroy();
        super.onDestroy();
    }
}
