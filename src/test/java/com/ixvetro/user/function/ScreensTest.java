package com.ixvetro.user.function;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.ixvetro.user.R;
import com.ixvetro.user.util.PasswordEncoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	BuyQuanZuanJifenActivity a;

	String confirm(AlertDialog d) {
		d.getButton(-1).performClick();
		shadowOf(a.getMainLooper()).idle();
		return getTextOfLatestToast();
	}

	String buy(String num) {
		((TextView) a.findViewById(R.id.integralinput)).setText(num);
		a.findViewById(R.id.confirm_btn).performClick();
		if (a.passwordDialog == null)
			return getTextOfLatestToast();
		((TextView) shadowOf(a.passwordDialog).getView()).setText("1");
		return confirm(a.passwordDialog);
	}

	@Test
	public void buyAndRecharge() throws Exception {
		ApiServer.start();
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("user", "{id:7,mobile:1}").commit();
		a = Robolectric.setupActivity(BuyQuanZuanJifenActivity.class);
		assertEquals("输入的购买数量不符,请重新输入", buy("7"));
		assertEquals("密码错误", buy("10"));
		ApiServer.payPassword = PasswordEncoder.encode(PasswordEncoder.encode(PasswordEncoder.encode("1")));
		buy("10");
		assertEquals("总价格:20", shadowOf(a.confirmDialog).getMessage());
		assertEquals("充值成功", confirm(a.confirmDialog));
		a = Robolectric.setupActivity(BuyQuanZuanJifenActivity.class);
		assertEquals("价格:2全赚积分:10数量:10总价格:20",
				"" + a.priceText.getText() + a.integralText.getText() + a.countText.getText() + a.totalText.getText());
	}

	@Test
	public void webPage() {
		Intent i = new Intent().putExtra("title", "t").putExtra("url", "http://x.example/").putExtra("d", "a");
		MyWebView w = Robolectric.buildActivity(MyWebView.class, i).setup().get();
		WebView v = w.findViewById(R.id.webview);
		assertEquals("t", w.getTitle());
		assertTrue(v.getSettings().getJavaScriptEnabled() && shadowOf(v).getWebViewClient() instanceof MyWebView.WebViewClientImpl);
	}
}
