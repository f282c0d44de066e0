/*
 * Home screen whose only action, the tv_record click bound by ButterKnife, opens RecordActivity.
 */
package com.learn.sxzjpx.ui.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.learn.sxzjpx.R;

public class HomepageActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_homepage;
    }

    @Override
    public void initViewData() {}

    @OnClick(R.id.tv_record)
    public void onClick() {
        startActivity(new Intent(this, RecordActivity.class));
    }
}
