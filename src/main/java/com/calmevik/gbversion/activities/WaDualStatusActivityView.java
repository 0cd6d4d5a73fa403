/*
 * Builds a screen around one WebView that loads WHATSAPP_WEB_URL with JavaScript, DOM storage and
 * the desktop user agent set. The on-screen back button calls onBackPressed, and the system back
 * key reaches the same override, so both take the same way out through
 * AdManager.startActivityClearTop.
 */
package com.calmevik.gbversion.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;

/**
 * The hub's "Dual WA" entry: WhatsApp Web in a WebView, so a second WhatsApp account can be used
 * on this device by scanning its QR code. WAStatusActivity opens it only when online. Back returns
 * to WAStatusActivity.
 */
public class WaDualStatusActivityView extends AppCompatActivity {
    public static final String WHATSAPP_WEB_URL = "https://web.whatsapp.com/";
    // WhatsApp Web answers a phone browser with a download page, so the page is asked for as a
    // desktop browser.
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa_dual);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are both off by default in a WebView, and the page needs
        // script and local storage to run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(DESKTOP_USER_AGENT);
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WHATSAPP_WEB_URL);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back does not just finish this screen; it always
        // starts WAStatusActivity through startActivityClearTop.
        AdManager.startActivityClearTop(this, WAStatusActivity.class);
    }
}
