/*
 * Shows one of several web pages in a WebView under a toolbar with an up button. The page and
 * title are chosen from the "eventName" extra that the explore tiles put on the intent.
 * setupToolbar runs after view injection, installs the toolbar and then calls setupWebView, which
 * depends on the action bar already being set.
 */
package com.obmebex.app.internal.explore;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmebex.app.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.webview_activity)
public class WebViewCustomActivity extends AppCompatActivity {

    @ViewById(R.id.toolbar)
    protected Toolbar toolbar;

    @ViewById(R.id.webview)
    protected WebView webView;

    @AfterViews
    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Must come after setSupportActionBar, because setupWebView sets the title through
        // getSupportActionBar.
        setupWebView();
    }

    protected void setupWebView() {

        WebChromeClient webChromeClient = new WebChromeClient();
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        };

        // With no extra, the switch is skipped: the toolbar keeps its default title and the
        // default page is loaded.
        String eventName = getIntent().getStringExtra("eventName");
        String url = "https://www.facebook.com/exampleevent";
        if (eventName != null) {
            switch (eventName) {
                case "webview2":
                    getSupportActionBar().setTitle(getText(R.string.webviewcustom2_title));
                    url = "https://www.symposium.example";
                    break;
                    case "webview3":
                        getSupportActionBar().setTitle(getText(R.string.webviewcustom3_title));
                        url = "";
                        break;
                case "webview4":
                    getSupportActionBar().setTitle(getText(R.string.webviewcustom4_title));
                    url = "";
                    break;
                case "webview5":
                    getSupportActionBar().setTitle(getText(R.string.webviewcustom5_title));
                    url = "";
                    break;
                // Covers "webview" and any unmatched name. It sets the first custom title and
                // keeps the default page.
                default:
                    getSupportActionBar().setTitle(getText(R.string.webviewcustom_title));
                    break;
            }
        }

        webView.setWebChromeClient(webChromeClient);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setBuiltInZoomControls(true);
        // Cache-first loading, but clearCache below runs before loadUrl. Each time the activity
        // opens, the page therefore starts with an empty cache and is fetched from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.clearHistory();
        webView.clearCache(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, this scales the page out to fit the screen width on
        // first display.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        webView.setWebViewClient(webViewClient);
    }

    @OptionsItem(android.R.id.home)
    protected void homeSelected() {
        // The up arrow closes this activity and returns to the explore list.
        finish();
    }

}
