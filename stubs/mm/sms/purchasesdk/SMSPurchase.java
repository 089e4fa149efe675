// Stand-in for the SMS purchase SDK: the billing service is not rebuilt, and every order is answered unpaid.
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class SMSPurchase {
	private static final String TAG = "SMSPurchase";
	/** Status of a finished init. */
	public static final int INIT_OK = 100;
	/** The answer to every order: not paid. */
	public static final int UNPAID = 1;
	private static final SMSPurchase instance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i(TAG, "setAppInfo " + appId);
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		Log.i(TAG, "smsInit");
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		Log.i(TAG, "smsOrder " + paycode);
		HashMap<String, String> answer = new HashMap<String, String>();
		answer.put("Paycode", paycode);
		listener.onBillingFinish(UNPAID, answer);
	}
}
