/*
 * Adds a WebView setup and a hint panel to BaseActivity; subclass layouts must hold rl_hint and
 * tv_hint for the binding to succeed.
 */
package com.learn.sxzjpx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.learn.sxzjpx.R;

public abstract class BaseWebActivity extends BaseActivity {
    @BindView(R.id.rl_hint) RelativeLayout rlHintView;
    @BindView(R.id.tv_hint) TextView tvHint;

    public abstract WebView getInitWebView();

    public void initWeb() {
        WebView webView = getInitWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView.
        webView.setWebViewClient(new WebViewClient());
    }

    public void showNoData() {
        showHint(R.string.no_data);
    }

    public void showNoNetwork() {
        showHint(R.string.no_network);
    }

    /**
     * Takes a string resource id; nothing here hides the panel again.
     */
    private void showHint(int text) {
        tvHint.setText(text);
        rlHintView.setVisibility(View.VISIBLE);
    }
}
