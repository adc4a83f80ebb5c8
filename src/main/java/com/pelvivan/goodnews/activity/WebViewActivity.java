/*
 * Shows a web page inside the app: the title and address come from the launching intent's WebTitle
 * and WebUrl extras, and an optional IPC extra is copied to the clipboard with a notice. The web
 * view runs JavaScript with DOM storage but no cache, and its client callbacks drive a progress
 * bar and swap in a no-network view when the main page fails.
 */
package com.pelvivan.goodnews.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.databinding.ActivityWebviewBinding;
import com.pelvivan.goodnews.util.ClipboardUtil;
import com.pelvivan.goodnews.util.SnackbarUtil;

/**
 * 浏览器
 */
public class WebViewActivity extends BaseActivity {
    private ActivityWebviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // init sets the title and back view before initWebView begins loading the page.
        init();
        initWebView();
    }

    /**
     * 初始化控件
     */
    private void init() {
        initTitleBackView();
        //设置标题
        setTitle(getIntent().getStringExtra("WebTitle"));
        //备案号
        String ipc = getIntent().getStringExtra("IPC");
        // The clipboard copy and notice happen only when the IPC extra is present and non-empty; a
        // plain page load skips them.
        if (!TextUtils.isEmpty(ipc)) {
            SnackbarUtil.showSuccess(this, "备案号已复制");
            ClipboardUtil.getInstance(WebViewActivity.this).copyText(ipc);
        }
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        //启用js
        binding.webView.getSettings().setJavaScriptEnabled(true);
        //启用本地缓存
        binding.webView.getSettings().setDomStorageEnabled(true);
        //设置缓存模式
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //WebViewClient就是帮助WebView处理各种通知、请求事件的
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hiding rather than removing keeps the bar's layout space, so the page does not
                // shift when the bar reappears on the next load.
                binding.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Called for any failed resource on the page; only the main page's failure shows
                // the no-network view.
                if (request.isForMainFrame()) {
                    showNoDataView(getString(R.string.no_network), R.drawable.ic_no_network, null);
                }
            }
        });

        // WebChromeClient是辅助WebView处理JavaScript的对话框、网站图标、网站title、加载进度等
        binding.webView.setWebChromeClient(new WebChromeClient() {
            //需要展示进度时，需要复写它的onProgressChanged()函数并调用newProgress的值
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //获取进度
                binding.progressBar.setProgress(newProgress);
            }
        });

        //加载页面网址
        String webUrl = getIntent().getStringExtra("WebUrl");
        binding.webView.loadUrl(webUrl);
    }
}
