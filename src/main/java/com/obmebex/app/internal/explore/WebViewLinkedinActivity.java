/*
 * Once the views are bound, the activity loads a sign-in address built from two string resources
 * and checks each navigation the page attempts. Control goes back to the caller through setResult
 * and finish as soon as a navigation starts with the redirect address.
 */
package com.obmebex.app.internal.explore;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obmebex.app.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * LinkedIn sign-in page. When it goes to the redirect address it finishes with result code 20 and
 * the authorization code as "authorizationToken".
 */
@EActivity(R.layout.webview_linkedin_activity)
public class WebViewLinkedinActivity extends AppCompatActivity {

    @ViewById(R.id.webview)
    protected WebView webView;

    @AfterViews
    protected void loadAuthorization() {
        final String redirectUrl = getString(R.string.linkedin_redirect_url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith(redirectUrl)) {
                    // Returning false lets the WebView load any address outside the redirect
                    // prefix itself.
                    return false;
                }
                // getQueryParameter yields null when the redirect carries no code parameter, and
                // the caller then receives that null extra.
                setResult(20, new Intent().putExtra("authorizationToken", Uri.parse(url).getQueryParameter("code")));
                finish();
                return true;
            }
        });
        // The encoded redirect address is appended as is, so linkedin_auth_url must end exactly
        // where that value belongs.
        webView.loadUrl(getString(R.string.linkedin_auth_url) + Uri.encode(redirectUrl));
    }
}
