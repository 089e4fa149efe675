// Stand-in for the SMS purchase SDK's listener: the calls that the billing service answers with.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onBillingFinish(int code, HashMap arg1);

	void onInitFinish(int statusCode);
}
