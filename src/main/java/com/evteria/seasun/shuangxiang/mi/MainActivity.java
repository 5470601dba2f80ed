/*
 * Builds a plain screen with an amount field, Login and Pay buttons and a status line, and routes
 * each action through one XGChannelImpl. The activity is its own user, pay and exit callback, so
 * every channel result lands in one of its methods, which overwrites the status line with the
 * codes and messages. Back is handed to the channel, and the activity only finishes once the
 * channel calls back.
 */
package com.evteria.seasun.shuangxiang.mi;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverio.client.api.callback.ExitCallBack;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.impl.XGChannelImpl;

import java.util.UUID;

/**
 * Stand-in for the game, which is a host program and is not rebuilt here: it drives the channel
 * plug-in as the game does and shows each result in the status text.
 */
public class MainActivity extends Activity implements UserCallBack, PayCallBack, ExitCallBack {
	private final XGChannelImpl channel = new XGChannelImpl();
	EditText amount;
	Button login;
	Button pay;
	TextView status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		amount = new EditText(this);
		amount.setHint("amount (fen)");
		amount.setInputType(InputType.TYPE_CLASS_NUMBER);
		login = new Button(this);
		login.setText("Login");
		// No extra data is passed; the login outcome comes back through the UserCallBack methods
		// below.
		login.setOnClickListener(v -> channel.login(this, null));
		pay = new Button(this);
		pay.setText("Pay");
		pay.setOnClickListener(v -> {
			PayInfo payInfo = new PayInfo();
			// A fresh random UUID on each tap, so each payment gets its own game trade number.
			payInfo.setGameTradeNo(UUID.randomUUID().toString());
			// The leading "0" turns an empty field into 0 and leaves digits unchanged ("150"
			// becomes "0150", parsed as 150); a value past the int range makes parseInt throw.
			payInfo.setPayAmount(Integer.parseInt("0" + amount.getText()));
			channel.pay(this, payInfo, this);
		});
		status = new TextView(this);
		layout.addView(amount);
		layout.addView(login);
		layout.addView(pay);
		layout.addView(status);
		setContentView(layout);
		setTitle(channel.getChannelId());
		// Set before channel.onCreate, which reports the init result through onInitSuccess.
		channel.setUserCallBack(this);
		channel.onCreate(this);
	}

	@Override
	public void onBackPressed() {
		// The activity is not finished here; doExit or onNoChannelExiter does that once the
		// channel answers.
		channel.exit(this, this, null);
	}

	@Override
	protected void onDestroy() {
		// The channel is told before the activity's own teardown runs.
		channel.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onInitSuccess(int code, String msg, String extra) {
		status.setText("init success " + code + " " + msg);
	}

	@Override
	public void onLoginSuccess(int code, String authInfo) {
		status.setText("login success " + code + " " + authInfo);
	}

	@Override
	public void onLoginFail(int code, String msg, String channelCode) {
		status.setText("login fail " + code + " " + msg + " " + channelCode);
	}

	@Override
	public void onLoginCancel(int code, String msg) {
		status.setText("login cancel " + code + " " + msg);
	}

	@Override
	public void onPaySuccess(PayInfo payInfo, PayResult payResult) {
		showPay("pay success", payResult);
	}

	@Override
	public void onPayFail(PayInfo payInfo, PayResult payResult) {
		showPay("pay fail", payResult);
	}

	@Override
	public void onPayCancel(PayInfo payInfo, PayResult payResult) {
		showPay("pay cancel", payResult);
	}

	/**
	 * Null parts of the result print as "null", for example the XG trade number when order
	 * creation failed.
	 */
	private void showPay(String what, PayResult payResult) {
		status.setText(what + " " + payResult.getCode() + " " + payResult.getMsg() + " game " + payResult.getGameTradeNo()
				+ " xg " + payResult.getXgTradeNo() + " channel " + payResult.getChannelCode() + " " + payResult.getChannelMsg());
	}

	@Override
	public void doExit() {
		finish();
	}

	@Override
	public void onNoChannelExiter() {
		finish();
	}
}
