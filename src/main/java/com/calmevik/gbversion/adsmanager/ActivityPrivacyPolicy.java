/*
 * Shows the privacy policy page full screen in a WebView, reading its address from the shared
 * preferences named by AdManager.privacyPrefsName under the key "color". A progress dialog covers
 * the screen until a page finishes loading, and load errors are reported in an alert dialog.
 */
package com.calmevik.gbversion.adsmanager;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

public class ActivityPrivacyPolicy extends AppCompatActivity {
   public WebView webView;

   public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ads_privacy_policy);

        webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // One alert is created up front and reused; each error overwrites its title and message
        // before showing it again.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        progressDialog = ProgressDialog.show(this, "Please Wait...", "Loading...");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for example after redirects or followed
                // links, so the dialog is dismissed only while still showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView rather than in another app; returning true tells
                // the WebView the app has handled the URL itself.
                view.loadUrl(url);
                return true;
            }
        });
        // The policy URL is kept in preferences; "false" is used when it can't be read
        String privacyPolicyUrl = "false";
        try {
            privacyPolicyUrl = getSharedPreferences(AdManager.privacyPrefsName, MODE_PRIVATE).getString("color", "false");
        } catch (Exception e) {
        }
        webView.loadUrl(privacyPolicyUrl);
    }

    @Override
    public final void onBackPressed() {
       // Back always closes the screen, even when the WebView has pages in its history, and
       // first closes the progress dialog that a page still loading keeps open.
       progressDialog.dismiss();
       finish();
    }

}
