/*
 * Lets the user buy points through a chain of network calls and dialogs. On creation it posts the
 * user id and shows the returned price, points, count and total. The confirm button accepts only a
 * quantity that is a multiple of five, then asks for a pay password and posts the purchase. If an
 * order id comes back, it asks for confirmation and posts a recharge for that order. Each callback
 * record holds the activity and starts the next step, reading the passwordDialog and confirmDialog
 * fields, so each dialog must be stored before its buttons can fire.
 */
package com.ixvetro.user.function;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.a.a.e_2;
import com.google.gson.Gson;
import com.ixvetro.user.BaseActivity;
import com.ixvetro.user.R;
import com.ixvetro.user.config.ApiUrls;
import com.ixvetro.user.data.UserHelper;
import com.ixvetro.user.fragment.Constants;
import com.ixvetro.user.network.request.NumRequest;
import com.ixvetro.user.util.PasswordEncoder;
import com.ixvetro.user.util.ToastUtil;
import com.ixvetro.user.widget.dialog.ConfirmDialog;
import com.ixvetro.user.widget.dialog.InputPasswordDialog;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * 
 * 描述:购买全赚积分
 */

public class BuyQuanZuanJifenActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * These four views are written only by IntegralLoadCallback once the load request answers.
	 */
	TextView priceText,// 价格
	integralText,// 全赚积分
	countText,// 数量
	totalText;// 总价格
	private EditText integralInput;// 购买数量
	private Button confirmButton;// 确认

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_quanzhuanjifen);
		initTopBar("购买全赚积分");
		initViews();
	}

	/**
	 * 初始化所有的控件
	 * 
	 */
	private void initViews() {
		priceText = (TextView) getView(R.id.priceText);
		integralText = (TextView) getView(R.id.quanzhuanjifen);
		countText = (TextView) getView(R.id.count);
		totalText = (TextView) getView(R.id.totalprice);
		integralInput = (EditText) getView(R.id.integralinput);
		confirmButton = (Button) getView(R.id.confirm_btn);
		confirmButton.setOnClickListener(this);
		// The load is started only after every view is bound, because its callback writes straight
		// into these fields and would find them null if it ran earlier.
		loadIntegralNum();// 获取全赚积分数量
	}

	/**
	 * 判断一个字符串是否是5的倍数,主要是对用户输入字符串的判断
	 * 
	 * @param str
	 *            待判断的字符串
	 * @return 如果是5的倍数,则返回true;否则返回false
	 */
	private boolean isMultipleOfFive(String str) {
		boolean value = false;
		// Integer.valueOf throws on empty, non-digit or out-of-int-range text, and the catch
		// leaves value false, so "15" gives true while "12" and "" give false.
		try {
			if (Integer.valueOf(str) % 5 == 0)
				value = true;
		} catch (Exception e) {
		}
		Log.v("购买积分:", value + "");
		return value;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_btn:// 确认购买积分
			// 检查 全赚积分是否为充值金额数的5的倍数
			if (isMultipleOfFive(integralInput.getText().toString())){
				showPasswordDialog(integralInput.getText().toString());// 显示支付密码对话框
			}else{
				ToastUtil.show(this, "输入的购买数量不符,请重新输入");
			}
			break;
		}

	}

	/**
	 * 获取全赚积分,用户支付能力
	 */
	private void loadIntegralNum() {
		NumRequest body = new NumRequest();
		body.userId = UserHelper.getUser(this).id + "";// 用户id
		body.userType = "1";// 用户类型
		com.a.a.d.f params = new com.a.a.d.f();
		try {
			// On an encoding failure the exception is only printed and the request below is still
			// sent.
			params.a(new StringEntity(body.toJson()));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		e_2 httpUtils = new e_2();
		httpUtils.a(com.a.a.d.b.d.POST, ApiUrls.INTEGRAL_NUM_URL, params,
				new IntegralLoadCallback(this));
	}
	
	/**
	 * 显示支付密码对话框
	 * @param tip 提示信息
	 */
	protected void showPasswordDialog(String tip) {
		// The static field is shared by every InputPasswordDialog, so it is set before this dialog
		// is built.
		InputPasswordDialog.source = "my_buy_quanzhuanjifen";
		// The dialog is kept in a field because PasswordConfirmListener reads the typed password
		// from this field's input.
		passwordDialog = new InputPasswordDialog(this, R.style.dialog,
				"购买", "请输入支付密码", "确认", "取消", tip,
				new PasswordCancelListener(this),
				new PasswordConfirmListener(this,tip));
		passwordDialog.setCancelable(false);
		passwordDialog.setCanceledOnTouchOutside(false);
		passwordDialog.show();
	}
	
	InputPasswordDialog passwordDialog;
	ConfirmDialog confirmDialog;
	
	/**
	 * 购买积分
	 * @param password 支付密码
	 * @param tip 购买数量
	 */
	void exchangeIntegral(String password, final String tip) {
		com.a.a.d.f params = new com.a.a.d.f();
		params.a("userId", UserHelper.getUser(this).id + "");
		params.a("integralNum", tip);
		// Each pass encodes the previous result, so the server receives encode(encode(encode(p))),
		// and changing the count changes the value sent.
		for (int i = 0; i < 3; i++)
			password = PasswordEncoder.encode(password);
		params.a("payPassword", password);
		try {
			// A failure to dismiss is swallowed so that the purchase request still goes out.
			passwordDialog.dismiss();
		} catch (Exception e) {
		}
		e_2 httpUtils = new e_2();
		httpUtils.a(com.a.a.d.b.d.POST, ApiUrls.BASE_URL
				+ ApiUrls.BUY_INTEGRAL_PATH,
				params, new ExchangeCallback(this, tip));
	}
	
	/**
	 * 显示确认对话框
	 * @param message 信息
	 * @param confirm 确认按钮
	 * @param cancel 取消按钮
	 */
	void showConfirmDialog(String sum, final String totalPrice, 
			final String id, String message, String confirm, String cancel) {
		// The dialog is stored so that ConfirmCallback can hand this same instance to recharge,
		// whose callback dismisses it.
		confirmDialog = new ConfirmDialog(this, R.style.dialog,
				"", message, confirm,cancel, true,
				new ConfirmCallback(this, id, sum, totalPrice));
		confirmDialog.show();
		confirmDialog.setCancelable(false);
	}
	
	/**
	 * 立即执行一次全传系统充值
	 * @param sum 积分数
	 * @param id 订单号
	 * @param d 确认框
	 */
	final void recharge(String sum, final String id, final ConfirmDialog d) {
		ToastUtil.show(this, "请稍后,正在充值中...");
		com.a.a.d.f params = new com.a.a.d.f();
		params.a("acts", "qzmoneycz");
		params.a("qzmoney", sum);
		params.a("order", id);
		// 套餐类型
		params.a("keyid", "5");
		params.a("utel", UserHelper.getUser(this).mobile);
		params.a("uyids", UserHelper.getUser(this).id + "");
		params.a("keys", Constants.apiKey);
		params.a("upwd", "YOUR_API_PASSWORD");
		// The value is whole seconds, for example 1234567 ms becomes "1234".
		params.a("utime", System.currentTimeMillis() / 1000L + "");

		e_2 httpUtils = new e_2();
		httpUtils.a(com.a.a.d.b.d.POST,
				"http://api.partner.example/api_yb_user.php", params,
				new RechargeCallback(this, d));
	}

	/**
	 * Gson parses into a raw Map, and the callbacks pick out the fields they need by key name.
	 */
	static Map<String, String> answer(String body) {
		return new Gson().fromJson(body, Map.class);
	}

	record IntegralLoadCallback(BuyQuanZuanJifenActivity a) implements com.a.a.d.a {
		public void a(String body) {
			Map<String, String> m = answer(body);
			a.priceText.setText("价格:" + m.get("price"));
			a.integralText.setText("全赚积分:" + m.get("integral"));
			a.countText.setText("数量:" + m.get("count"));
			a.totalText.setText("总价格:" + m.get("total"));
		}
	}

	record PasswordCancelListener(BuyQuanZuanJifenActivity a) implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	record PasswordConfirmListener(BuyQuanZuanJifenActivity a, String tip) implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			a.exchangeIntegral(a.passwordDialog.input.getText().toString(), tip);
		}
	}

	record ExchangeCallback(BuyQuanZuanJifenActivity a, String tip) implements com.a.a.d.a {
		public void a(String body) {
			Map<String, String> m = answer(body);
			// A reply without orderId is treated as a failure and only its msg is shown; otherwise
			// tip becomes the sum and orderId the order for the recharge.
			if (m.get("orderId") == null)
				ToastUtil.show(a, m.get("msg"));
			else
				a.showConfirmDialog(tip, m.get("totalPrice"), m.get("orderId"), "总价格:" + m.get("totalPrice"), "确认", "取消");
		}
	}

	record ConfirmCallback(BuyQuanZuanJifenActivity a, String id, String sum, String totalPrice)
			implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			a.recharge(sum, id, a.confirmDialog);
		}
	}

	record RechargeCallback(BuyQuanZuanJifenActivity a, ConfirmDialog d) implements com.a.a.d.a {
		public void a(String body) {
			ToastUtil.show(a, answer(body).get("msg"));
			// The confirm dialog stays open until the recharge reply arrives, then closes whatever
			// the message says.
			d.dismiss();
		}
	}
}
