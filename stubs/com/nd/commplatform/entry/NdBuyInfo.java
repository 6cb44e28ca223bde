// Stand-in for the 91 platform SDK's order entry (outside code, not the real one): it only holds
// the values set on it.
package com.nd.commplatform.entry;

public class NdBuyInfo {

	private String serial;
	private int count;
	private String productName;
	private String productId;
	private double productPrice;
	private String payDescription;

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}
}
