/*
 * Shows the user's study records in a WebView, with one tab per year. On start it posts
 * CODE_USER_RECORD_YEAR. The returned YearsBean fills the years array and builds the tabs once,
 * and after that each success or tab change reloads the page for years[position]. The page URL
 * carries user_id, the selected year and an MD5 digest of the user id joined with the user's uuid.
 * Every error shows a toast, and errorCode 101 also shows the no-network view.
 */
package com.learn.sxzjpx.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.sxzjpx.HttpUrl;
import com.learn.sxzjpx.MyApplication;
import com.learn.sxzjpx.R;
import com.learn.sxzjpx.RequestParamsFactory;
import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.bean.YearsBean;
import com.learn.sxzjpx.utils.GsonUtils;
import com.learn.sxzjpx.utils.MD5;
import com.learn.sxzjpx.utils.NetXutils;
import com.learn.sxzjpx.utils.ToastUtils;

public class RecordActivity extends BaseWebActivity {
    @BindView(R.id.iv_left) ImageView imgLeft;
    @BindView(R.id.tv_navigation) TextView tvTitle;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.tl_top_indicator) TabLayout tlTopIndicator;
    private String[] years;
    /**
     * Index into years for the selected tab. It starts at 0, so the first page shown is the first
     * year the server returned.
     */
    private int position = 0;
    private String urlHost = HttpUrl.URL_USER_RECORD;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViewData() {
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.mipmap.nav_back);
        tvTitle.setText(getResources().getString(R.string.study_record));
        initData();
    }

    void initWebView(String url) {
        // initWeb runs again before every load, including each tab switch.
        initWeb();
        webView.loadUrl(url);
    }

    void initData() {
        NetXutils.instance().post(HttpUrl.CODE_USER_RECORD_YEAR,
                RequestParamsFactory.getUserRecordYears(), this);
    }

    @Override
    public void onNetSuccess(NetResultBean.Result result) {
        super.onNetSuccess(result);
        // The hint view is hidden on any success, before the request code or status is checked.
        rlHintView.setVisibility(View.GONE);
        String json = result.resultString;
        if (result.requestCode == HttpUrl.CODE_USER_RECORD_YEAR) {
            YearsBean bean = GsonUtils.gson().fromJson(json, YearsBean.class);
            // Any status other than 1 leaves the page as it is and shows no message.
            if (bean.status == 1) {
                // Tabs are built only while none exist, so a repeated success adds no duplicate
                // tabs and just reloads the current year.
                if (tlTopIndicator.getTabCount() == 0) {
                    // A missing or empty years list shows the no-data view and returns before
                    // years is assigned, so no page is loaded.
                    if (bean.years == null || bean.years.size() <= 0) {
                        showNoData();
                        return;
                    }
                    years = new String[bean.years.size()];
                    bean.years.toArray(years);
                    initTabLayout();
                }
                initWebView();
            }
        }
    }

    @Override
    public void onNetError(NetResultBean.ResultError resultError) {
        super.onNetError(resultError);
        if (resultError.errorCode == 101) {
            showNoNetwork();
        }
        // The toast appears for every error, including 101, where it follows the no-network view.
        ToastUtils.show(resultError.resultMessage);
    }

    @OnClick(R.id.rl_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                onBackPressed();
                break;
        }
    }

    void initTabLayout() {
        for (int i = 0; i < years.length; i++) {
            tlTopIndicator.addTab(tlTopIndicator.newTab().setText(years[i] + "年"));
        }
        // Choosing a different tab updates position and reloads the page; reselecting the current
        // tab does nothing.
        tlTopIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                initWebView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    @Override
    public WebView getInitWebView() {
        return webView;
    }

    public void initWebView() {
        // The digest input is a plain concatenation. For example, user id 42 and uuid "ab" are
        // hashed as "42ab".
        String digest = MyApplication.getLoginUserId() + MyApplication.getUserBean().user.uuid;
        // years[position] requires the tab setup to have run first. The result looks like
        // URL_USER_RECORD?user_id=42&year=Y&digest=<md5 of "42ab">.
        String url = urlHost + "?user_id=" + MyApplication.getLoginUserId() + "&year=" + years[position] + "&digest=" + MD5.toMd5(digest);
        initWebView(url);
    }

}
