/*
 * Robolectric tests of the purchase screen and the web page. buyAndRecharge starts ApiServer,
 * saves a user, then drives BuyQuanZuanJifenActivity through buy(). buy() types a quantity,
 * presses confirm and, if a password dialog opens, enters "1" and confirms. The resulting toasts
 * and labels are joined and checked by one assertion. webPage launches MyWebView with extras and
 * checks its title and WebView setup.
 */
package com.ixvetro.user.function;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.webkit.WebView;
import com.ixvetro.user.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	BuyQuanZuanJifenActivity a;

	String confirm(android.app.AlertDialog d) {
		d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the tasks queued on the main looper, so the click's effects, including any toast,
		// finish before the text is read.
		shadowOf(a.getMainLooper()).idle();
		return getTextOfLatestToast();
	}

	String buy(String num) {
		a.<android.widget.EditText>findViewById(R.id.integralinput).setText(num);
		a.findViewById(R.id.confirm_btn).performClick();
		// If no password dialog was created, the activity answered the input on its own, and its
		// toast is the result.
		if (a.passwordDialog == null)
			return getTextOfLatestToast();
		a.passwordDialog.input.setText("1");
		return confirm(a.passwordDialog);
	}

	@Test
	public void buyAndRecharge() throws Exception {
		ApiServer.start();
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("user", "{id:7,mobile:1}").apply();
		a = Robolectric.setupActivity(BuyQuanZuanJifenActivity.class);
		// Going by the expected text, "7" gives the quantity-mismatch toast, and "10" gets 密码错误
		// because ApiServer.payPassword is still null.
		String seen = buy("7") + buy("10");
		ApiServer.payPassword = "40a52ee81e0b11cc400956c3d6b79f0b";// "1", MD5 three times
		buy("10");
		// Now that the password matches, the order returns totalPrice 10*2=20, which appears in
		// confirmDialog's message; confirming sends the recharge, which is answered with 充值成功.
		seen += shadowOf(a.confirmDialog).getMessage() + confirm(a.confirmDialog);
		// A fresh activity reloads ApiServer's state: price 2, integral 10 from the recharge,
		// count 10 and total 20.
		a = Robolectric.setupActivity(BuyQuanZuanJifenActivity.class);
		seen += "" + a.priceText.getText() + a.integralText.getText() + a.countText.getText() + a.totalText.getText();
		assertEquals("输入的购买数量不符,请重新输入密码错误总价格:20充值成功价格:2全赚积分:10数量:10总价格:20", seen);
	}

	@Test
	public void webPage() {
		MyWebView w = Robolectric.buildActivity(MyWebView.class,
				new Intent().putExtra("title", "t").putExtra("url", "http://x").putExtra("d", "a")).setup().get();
		WebView v = w.findViewById(R.id.webview);
		assertEquals("t", w.getTitle());
		// Requires JavaScript to be on and the activity's own WebViewClientImpl to be installed.
		assertTrue(v.getSettings().getJavaScriptEnabled() && shadowOf(v).getWebViewClient() instanceof MyWebView.WebViewClientImpl);
	}
}
