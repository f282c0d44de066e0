/*
 * Shows a page in a WebView, taking its title and URL from the Intent extras "title" and "url";
 * tapping rl_left closes the screen.
 */
package com.learn.sxzjpx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.sxzjpx.R;

public class WebViewActivity extends BaseWebActivity {
    @BindView(R.id.tv_navigation) TextView tvTitle;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.tl_top_indicator) View tlTopIndicator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViewData() {
        // Hides tl_top_indicator, which this screen does not use.
        tlTopIndicator.setVisibility(View.GONE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Enables JavaScript and sets the client before the first load.
        initWeb();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.rl_left)
    public void onClick() {
        finish();
    }

    @Override
    public WebView getInitWebView() {
        return webView;
    }
}
