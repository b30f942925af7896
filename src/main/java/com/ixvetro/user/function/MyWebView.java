/*
 * Shows a page by POSTing data to it: the title, url and extra "d" come from the launching intent,
 * JavaScript is enabled, and "d" is sent as UTF-8 bytes in the POST body.
 */
package com.ixvetro.user.function;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvetro.user.BaseActivity;
import com.ixvetro.user.R;

import org.apache.http.util.EncodingUtils;

public class MyWebView extends BaseActivity{

	private WebView webView;
	private String title,url,postData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		loadWebPage();
	}
	
	/**
	 * 加载web页面
	 */
	public void loadWebPage(){
		title=getIntent().getStringExtra("title");
		url=getIntent().getStringExtra("url");
		postData=getIntent().getStringExtra("d");
		Log.e("", "" + url);
		initTopBar(title);
		webView=(WebView) getView(R.id.webview);
		WebSettings webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		System.out.println("====全传访问提交的参数:"+postData);	
		webView.postUrl(url, EncodingUtils.getBytes(postData,"UTF-8"));
		// Setting any WebViewClient makes link clicks load inside this WebView instead of leaving
		// the app; WebViewClientImpl overrides nothing and ignores its argument.
		webView.setWebViewClient(new WebViewClientImpl(this));
	}
	
	
	static class WebViewClientImpl extends WebViewClient {
		WebViewClientImpl(MyWebView a) {
		}
	}
}
