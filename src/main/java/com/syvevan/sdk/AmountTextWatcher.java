/*
 * Keeps activity.payAmount in step with the typed amount and refreshes the order info on each text
 * change.
 */
package com.syvevan.sdk;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher 
{
	final SyvevanActivity activity;

	AmountTextWatcher(final SyvevanActivity sunyooactivity) {
		super();
		this.activity = sunyooactivity;
	}
	
	public void afterTextChanged(Editable editable) {
	}

	//在文本改变之前被触发
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	//文本改变时被触发
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		// Reads the whole field rather than s; if parseInt throws (for an empty field, "12a" or a
		// value beyond int range), payAmount keeps its last value.
		String temp = activity.amountEdit.getText().toString();
		try{
			activity.payAmount=Integer.parseInt(temp);
			activity.updateOrderInfo(activity.payAmount);
		}catch(Exception e)
		{
			// 输入不是数字时忽略
		}
	}
}
