package com.dalvibex.app;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import com.getcapacitor.Bridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsTheAppUrlServedFromTheAssets() throws Exception {
        // Robolectric has no WebView: name the device's
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);

        // setup() runs the activity through its lifecycle so the bridge exists before it is read.
        Bridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();

        assertEquals("https://localhost", bridge.getWebView().getUrl());
        // open throws if the file is absent, which fails the test without an assertion.
        bridge.getContext().getAssets().open(bridge.getLocalServer().getBasePath() + "/index.html").close();
    }
}
