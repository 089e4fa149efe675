/*
 * Receives SMS purchase results and forwards them to the hosting wbqbandroid: a success call
 * carrying the returned paycode, or a failure call.
 */
package com.gardabex.cldbnew;

import android.content.Context;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

public class WiPayBack implements OnSMSPurchaseListener {

	private wbqbandroid wbqb;
	
	public WiPayBack(Context context){
		wbqb=(wbqbandroid) context;
	}
	
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		// Codes 1001 and 1214 both count as success; every other code is reported as a failure.
		switch (code) {
		case 1001:

			String paycode = (String)arg1.get("Paycode");		
			wbqb.onBillingSuccess(paycode);

			break;
		case 1214:
		
			String paycode1 = (String)arg1.get("Paycode");
			

			wbqb.onBillingSuccess(paycode1);

			break;
		
		default:
			wbqb.onBillingFail();
			break;
		}
		
	}

	@Override
	public void onInitFinish(int Statuscode) {
	}

}
