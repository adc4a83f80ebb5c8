/*
 * Tests AboutActivity and WebViewActivity. AboutActivity shows a version and the current year, and
 * its ICP row starts a WebViewActivity that has put the ICP number on the clipboard by the end of
 * setup and then shows a snackbar. The web test checks that the title and URL come from the intent
 * extras. It also checks that the no-network view appears only for a failure of the main frame,
 * using WebResourceRequest proxies built by request().
 */
package com.pelvivan.goodnews.review;

import static com.pelvivan.goodnews.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.AboutActivity;
import com.pelvivan.goodnews.activity.WebViewActivity;

import java.lang.reflect.Proxy;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14 about, J15 the web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutWebTest {
    @Test
    public void theIcpRowOpensTheLookupAndCopiesTheNumber() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", text(about, R.id.tv_version));
        // The year label is compared with Calendar at run time, so it follows the device clock
        // rather than a fixed value.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), text(about, R.id.tv_year));
        about.findViewById(R.id.v_ICP).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the intent the ICP row started, so the clipboard check below covers what that
        // intent leads to.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        String number = about.getString(R.string.icp_number);
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        idleUntil(() -> snackbar(web).equals("备案号已复制"));
    }

    @Test
    public void theWebPageUsesItsExtrasAndShowsNoNetworkOnlyWhenThePageFails() throws Exception {
        Intent intent = new Intent().putExtra("WebTitle", "用户协议").putExtra("WebUrl", "https://docs.example/agreement.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", text(web, R.id.tv_title));
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://docs.example/agreement.html", shadowOf(view).getLastLoadedUrl());
        // The no-data container is the grandparent of tv_no_data.
        View empty = (View) web.findViewById(R.id.tv_no_data).getParent().getParent();
        assertEquals(View.GONE, empty.getVisibility());

        // A broken image on the page leaves it shown; the page's own failure shows no network.
        shadowOf(view).getWebViewClient().onReceivedError(view, request(false), null);
        assertEquals(View.GONE, empty.getVisibility());
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
        // The same failure on the main frame shows the container with the no-network string.
        shadowOf(view).getWebViewClient().onReceivedError(view, request(true), error);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(web.getString(R.string.no_network), text(web, R.id.tv_no_data));
    }

    /**
     * getUrl returns the agreement URI, and every other call returns mainFrame. So isForMainFrame
     * answers mainFrame, but a method with a non-boolean return type, such as getMethod, would
     * throw ClassCastException.
     */
    private WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://docs.example/agreement.html") : mainFrame);
    }
}
