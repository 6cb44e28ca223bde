/*
 * Pay screen that takes its PayInfo and result callback from BaseSdk at creation, then fetches the
 * pay-way list on a worker thread whose reply goes to PayWayHandler. initResource and initView
 * read payWayIds and payWayViews, so both must run after those are filled. Picking a pay way swaps
 * the content area: card number and password for types 51 to 53, a bound-card list loaded in the
 * background for 66, and nothing for other types. The amount starts from PayInfo divided by 100
 * and changes through nine preset radio buttons or a text field.
 */
package com.syvevan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syvevan.hl.BaseSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * HL pay screen (layout shzy_syvevan_pay): the pay ways come from the server, the user picks
 * one and an amount, and the pay button pays with it. Results go to BaseSdk's pay callback.
 */
public class SyvevanActivity extends Activity implements View.OnClickListener {

	/**
	 * backActivity finishes this activity and clears the reference; it is null-checked there.
	 */
	static SyvevanActivity current;

	SIDispatcherCallback dispatcherCallback;
	long registration;
	Handler handler = new PayHandler(this);
	LoadingDialog loadingDialog;

	String[] payWayAliases;
	int[] payWayIds;
	TextView[] payWayViews;
	/**
	 * Same array as payWayIds after initResource, not a copy; it is indexed by payTypeIndex, a
	 * view id minus 100.
	 */
	int[] payTypes;
	int payTypeIndex;

	/**
	 * Whole amount in the units shown on the buttons (元); sent as amount and put into the
	 * quick-pay URL.
	 */
	int payAmount;
	int clickIndex;
	EditText amountEdit;
	RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
			radioButton6, radioButton7, radioButton8, radioButton9;

	EditText cardNoEdit;
	EditText cardPwdEdit;
	String cardNo;
	String cardPwd;

	HashMap<String, String> headers;
	String uid;
	String extension;
	String other;
	/**
	 * Number of bound cards; a checked card index at or beyond it gives an empty bindId.
	 */
	int cardCount;
	String[] bindIds;
	String[] cardLasts;
	String[] cardNames;
	String[] cardDisplayNames;

	int resultCode;
	String resultMessage;
	String payResultMessage;
	String orderInfo;
	String orderNum;
	String orderExtra;

	private PayInfo payInfo;
	private ViewGroup contentLayout;
	private RadioGroup cardGroup;
	private TextView orderInfoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResUtil.getResourceId(this, "layout", "shzy_syvevan_pay"));
		payInfo = BaseSdk.getInstance().getPayInfo();
		dispatcherCallback = BaseSdk.getInstance().getPayCallBack();
		loadingDialog = new LoadingDialog(this);
		final Handler payWayHandler = new PayWayHandler(this);
		// The pay-way request runs off the main thread, and a message is always posted, even when
		// the request throws.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("gameId", payInfo.getGameId());
				params.put("channel", payInfo.getChannel());
				Message msg = payWayHandler.obtainMessage();
				try {
					msg.obj = HttpUtil.post(ApiUrl.dynamic_payway.buildUrl(), params, "utf-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A null result, from an exception or from HttpUtil.post itself, is marked arg1 1
				// with an error text; a success leaves arg1 at 0.
				if (msg.obj == null) {
					msg.arg1 = 1;
					msg.obj = "网络连接错误";
				}
				payWayHandler.sendMessage(msg);
			}
		}).start();
	}

	private View find(String name) {
		return findViewById(ResUtil.getResourceId(this, "id", name));
	}

	/**
	 * 取得订单、用户信息和支付方式
	 */
	void initResource() {
		payTypes = payWayIds;
		uid = payInfo.getPlatUid();
		extension = payInfo.getAppExt1();
		other = payInfo.getCustomTradeNum();
		try {
			// Example: "5000" gives 50; a missing or non-numeric value gives 0.
			payAmount = Integer.parseInt(payInfo.getMoneyAmount()) / 100;
		} catch (Exception e) {
			payAmount = 0;
		}
	}

	/**
	 * 显示支付方式、金额选择和订单信息，默认选第一种支付方式
	 */
	void initView() {
		ViewGroup types = (ViewGroup) find("shzy_syvevan_pay_layout_types");
		// onClick subtracts 100 from a view's id to index payTypes, so each view must carry id 100
		// plus its position.
		for (TextView view : payWayViews) {
			view.setPadding(20, 20, 20, 20);
			view.setOnClickListener(this);
			types.addView(view);
		}
		contentLayout = (ViewGroup) find("shzy_syvevan_layout_pay_content");
		orderInfoText = (TextView) find("shzy_syvevan_layout_pay_order_info");
		((TextView) find("shzy_syvevan_layout_user_name")).setText(uid);
		((TextView) find("shzy_syvevan_layout_goods_info")).setText(payInfo.getProductName());

		ViewGroup amountLayout = (ViewGroup) find("shzy_syvevan_layout_pay_amount");
		// Nine preset amounts, three per RadioGroup row; e.g. index 4 (200) lands in the second
		// row with id 304.
		int[] amounts = {10, 20, 50, 100, 200, 500, 1000, 2000, 3000};
		RadioButton[] buttons = new RadioButton[amounts.length];
		RadioGroup row = null;
		for (int i = 0; i < amounts.length; i++) {
			if (i % 3 == 0) {
				row = new RadioGroup(this);
				row.setOrientation(LinearLayout.HORIZONTAL);
				// Each row is its own RadioGroup, so a check in one row does not clear the other
				// rows; resetCheck clears all nine at once.
				row.setOnCheckedChangeListener(new RadioCheckListener(this));
				amountLayout.addView(row);
			}
			buttons[i] = new RadioButton(this);
			buttons[i].setId(300 + i);
			buttons[i].setText(amounts[i] + "元");
			row.addView(buttons[i]);
		}
		radioButton1 = buttons[0];
		radioButton2 = buttons[1];
		radioButton3 = buttons[2];
		radioButton4 = buttons[3];
		radioButton5 = buttons[4];
		radioButton6 = buttons[5];
		radioButton7 = buttons[6];
		radioButton8 = buttons[7];
		radioButton9 = buttons[8];
		amountEdit = new EditText(this);
		amountEdit.setHint(ResUtil.getResourceId(this, "string", "shzy_syp_amount_lable_text"));
		// Pre-filled with the amount from PayInfo, or 0 when that was missing or not a number.
		amountEdit.setText(String.valueOf(payAmount));
		amountEdit.addTextChangedListener(new AmountTextWatcher(this));
		amountLayout.addView(amountEdit);
		// The card fields are created once and re-added each time a card pay way is selected.
		cardNoEdit = new EditText(this);
		cardNoEdit.setHint(ResUtil.getResourceId(this, "string", "shzy_syp_cardno_hints"));
		cardPwdEdit = new EditText(this);
		cardPwdEdit.setHint(ResUtil.getResourceId(this, "string", "shzy_syp_cardpwd_hints"));

		find("shzy_syvevan_pay_ok_btn").setOnClickListener(new PayButtonClickListener(this));
		find("shzy_syvevan_pay_sdk_backgame_btn").setOnClickListener(this);
		updateOrderInfo(payAmount);
		// Selecting the first pay way by default also fills the content area for it.
		if (payWayViews.length > 0)
			onClick(payWayViews[0]);
	}

	/**
	 * 支付方式（id 为 100 加序号）被选中，或返回游戏
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == ResUtil.getResourceId(this, "id", "shzy_syvevan_pay_sdk_backgame_btn")) {
			// Back to game reports code 3 with a localized text through PayCallbackForwarder.
			new PayCallbackForwarder(this).onFinished(3, getString(ResUtil.getResourceId(this, "string", "shzy_syp_backgame")));
			return;
		}
		payTypeIndex = view.getId() - 100;
		for (TextView v : payWayViews)
			v.setBackgroundResource(ResUtil.getResourceId(this, "drawable",
					v == view ? "shzy_syvevan_pay_type_select" : "shzy_syvevan_pay_type_unselect"));
		// Clearing first matters because re-adding a card EditText that still has a parent would
		// throw IllegalStateException.
		contentLayout.removeAllViews();
		int type = payTypes[payTypeIndex];
		if (type == 51 || type == 52 || type == 53) {
			contentLayout.addView(cardNoEdit);
			contentLayout.addView(cardPwdEdit);
		} else if (type == 66) {
			// For type 66 the bound-card list loads in the background while the loading dialog
			// shows.
			loadingDialog.startLoading();
			new Thread(new BankCardListTask(this)).start();
		}
	}

	/**
	 * 快捷支付：显示已绑定的银行卡，最后一项为新卡
	 */
	void init_pay_quick() {
		contentLayout.removeAllViews();
		cardGroup = new RadioGroup(this);
		// Card ids are 200 plus their position and the first card is pre-checked; with no list,
		// only an empty group is added.
		if (cardDisplayNames != null) {
			for (int i = 0; i < cardDisplayNames.length; i++) {
				RadioButton card = new RadioButton(this);
				card.setId(200 + i);
				card.setText(cardDisplayNames[i]);
				cardGroup.addView(card);
			}
			cardGroup.check(200);
		}
		contentLayout.addView(cardGroup);
		if (resultCode == -1) {
			TextView error = new TextView(this);
			error.setText(resultMessage);
			contentLayout.addView(error);
		}
	}

	void updateOrderInfo(int amount) {
		orderInfoText.setText(payInfo.getProductName() + " " + amount + "元");
	}

	void resetCheck() {
		RadioButton[] buttons = {radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
				radioButton6, radioButton7, radioButton8, radioButton9};
		for (RadioButton button : buttons)
			button.setChecked(false);
	}

	/**
	 * 订单参数：充值卡支付和安全支付都用它
	 */
	List<NameValuePair> getPayParams() {
		// Ten fields in a fixed order; payWay is the selected type number, e.g. 66, not its index.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("gameId", payInfo.getGameId()));
		params.add(new BasicNameValuePair("channel", payInfo.getChannel()));
		params.add(new BasicNameValuePair("subChannel", payInfo.getAppSubChannel()));
		params.add(new BasicNameValuePair("serverId", payInfo.getAppServerId()));
		params.add(new BasicNameValuePair("payWay", String.valueOf(payTypes[payTypeIndex])));
		params.add(new BasicNameValuePair("amount", String.valueOf(payAmount)));
		params.add(new BasicNameValuePair("productName", payInfo.getProductName()));
		params.add(new BasicNameValuePair("customTradeNum", other));
		params.add(new BasicNameValuePair("extension", extension));
		return params;
	}

	void prepareCardPay() {
		headers = new HashMap<String, String>();
		for (NameValuePair param : getPayParams())
			headers.put(param.getName(), param.getValue());
	}

	/**
	 * 加入充值卡卡号和密码，提交订单并查询结果
	 */
	void setCardInfo(Map<String, String> params) {
		params.put("cardNo", cardNo);
		params.put("cardPwd", cardPwd);
		// The values come from the cardNo and cardPwd fields, which must be set before this call.
		new Thread(new NonBankPayTask(this)).start();
	}

	Intent createQuickPayIntent() {
		String bindId = "";
		// Ids start at 200, so e.g. id 201 picks bindIds[1]; with no group or no checked button
		// the index is negative and bindId stays empty.
		int card = cardGroup == null ? -1 : cardGroup.getCheckedRadioButtonId() - 200;
		if (card >= 0 && card < cardCount)
			bindId = bindIds[card];
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("url", ApiUrl.quick_Pay_Url.buildUrl() + "?uid=" + uid + "&amount=" + payAmount
				+ "&bindid=" + bindId + "&gameId=" + payInfo.getGameId());
		intent.putExtra("callbackId", registration);
		return intent;
	}

	void startChannel102Pay(String orderSerial) {
		new Thread(new NdPayTask(this, orderSerial)).start();
	}

	void startChannel103Pay(String result) {
		new QihooPayCallback(this).onFinished(result);
	}

	/**
	 * 关闭支付界面，回到游戏
	 */
	public static void backActivity() {
		// A second call does nothing, because the reference is cleared after finish.
		if (current != null) {
			current.finish();
			current = null;
		}
	}
}
