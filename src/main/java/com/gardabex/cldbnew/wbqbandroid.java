/*
 * Hosts the Cocos2d-x game and connects it to SMS billing, Umeng analytics and the ad wall. The
 * game posts numbered messages to the static PayHandler, and ids above 32 start an SMS order for
 * that item index. WiPayBack routes the order's result to onBillingSuccess or onBillingFail. These
 * queue a toast and report a result number to native code through Cocos2dxHelper.setSmsBuyResult.
 */
package com.gardabex.cldbnew;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;
import com.gardabex.adVideo.XyWall;

import java.lang.ref.WeakReference;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class wbqbandroid extends Cocos2dxActivity {
	
	public static SMSPurchase purchase;
	private WiPayBack mListener = null;
	private Context context;
	static {
		// Loads the native game library once, when the class is first initialized.
		System.loadLibrary("game");

	}

	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private XyWall xywall;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created first so billing callbacks can post to it; it holds the activity only weakly, so
		// a finished activity can still be collected.
		handler=new PayHandler(this);
		context = this;
		 // 创建购买类的实例
		mListener = new WiPayBack(this);
		purchase = SMSPurchase.getInstance();
		 // 嵌入AppID，AppKey到客户端 
		try {
			// App info is set before smsInit, and each step catches its own exception, so the game
			// still starts if billing setup fails.
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			purchase.smsInit(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		xywall=new XyWall(this);
		UMGameAgent.init(this);
		
		UmengUpdateAgent.update(this);
	}
	
	@Override
	protected void onPause() {		
		super.onPause();
		UMGameAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}
	
	//show the ad wall
	public void playXywall(){
		xywall.startShowWall();		
	}

	/**
	 * Static and null until onCreate runs, so sendCheckFeeMessage needs onCreate to have run
	 * first.
	 */
	static public Handler handler = null;

	/**
	 * Item index of the latest order, used by onBillingSuccess when the SDK returns no paycode;
	 * each new order overwrites it.
	 */
	private static int buyIndex;

	/**
	 * The toast text depends on ttype: 4 and 5 have their own messages, and anything else gets the
	 * default.
	 */
	public void getInfo(int ttype) {
		String tnote = "当前关卡不能便用此技能";
		
		if (ttype == 4) {
			tnote = "购买成功,物品已获得";
		}
		else if (ttype == 5) {
			tnote = "购买失败或交易取消";

		}
		
		Toast toast = Toast.makeText(wbqbandroid.this, tnote, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * touch more games
	 */
	public void gotoMoreGame() {
		
	}
	
	/**
	 * flip music switch
	 */
	public void getMusicControl() {
		// Reports the fixed value 102 through the same result channel that purchases use.
		Cocos2dxHelper.setSmsBuyResult(102);
	}
	
	/**
	 * Maps an item index to its paycode, for example 39 to the code ending 016 and 40 to the one
	 * ending 012, then places the order.
	 */
	public void sendSmsBuyMoney(int sindex) {
		
		buyIndex=sindex;
		String code = null;
		
		if (sindex == 33) {
			code=new String("30000829306010");
		}
		else if (sindex == 34) {
			code=new String("30000829306011");
		}
		else if (sindex == 39) {
			code=new String("30000829306016");
		}
		else if (sindex == 40) {
			code=new String("30000829306012");
		}
		else if (sindex == 35) {
			code=new String("30000829306013");
		}
		else if (sindex == 36) {
			code=new String("30000829306014");
		}
		else if (sindex == 37) {
			code=new String("30000829306015");
		}
		else if (sindex==50) {
			code=new String("30000829306017");
		}
		else if (sindex==51) {
			code=new String("30000829306018");
		}
		
		try {
			purchase.smsOrder(context, code, mListener);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
		public void onBillingFail()
		{
			sendCheckFeeMessage(5);
			Cocos2dxHelper.setSmsBuyResult(0);
		}
		
		/**
		 * Maps the paycode to a native result index and an analytics event name. The defaults of 1
		 * and wbqbevent30 cover index 33, the paycode ending 010 and unmatched codes.
		 */
		public void onBillingSuccess(String billingCode)
		{
			String eventName = "wbqbevent30";
			
			int bindex = 1;
			
			// Without a paycode the stored buyIndex decides instead, so buyIndex 39 gives bindex 6
			// and wbqbevent34, just as the paycode ending 016 does.
			if (billingCode == null || billingCode.equals("")) {
				if (buyIndex == 33) {
					bindex=1;
				}
				else if (buyIndex == 34) {
					bindex=2;
					eventName = "wbqbevent31";
				}
				else if (buyIndex == 39) {
					bindex=6;
					eventName = "wbqbevent34";
				}
				else if (buyIndex == 35) {
					bindex=3;
					eventName = "wbqbevent25";
				}
				else if (buyIndex == 36) {
					bindex=4;
					eventName = "wbqbevent26";
				}
				else if (buyIndex == 37) {
					bindex=5;
					eventName = "wbqbevent27";
				}
				else if (buyIndex == 40) {
					bindex=7;
					eventName = "wbqbevent33";
				}
				else if (buyIndex==50) {
					bindex=10;
					eventName = "wbqbevent35";
				}
				else if (buyIndex==51) {
					bindex=11;
					eventName = "wbqbevent36";
				}
			}
			else if (billingCode.equals("30000829306016")) {
				bindex=6;
				eventName = "wbqbevent34";
			}
			else if (billingCode.equals("30000829306010")) {
				bindex=1;
			}
			else if (billingCode.equals("30000829306011")) {
				bindex=2;
				eventName = "wbqbevent31";
			}
			else if (billingCode.equals("30000829306012")) {
				bindex=7;
				eventName = "wbqbevent33";
			}
			else if (billingCode.equals("30000829306013")) {
				bindex=3;
				eventName = "wbqbevent25";
			}
			else if (billingCode.equals("30000829306014")) {
				bindex=4;
				eventName = "wbqbevent26";
			}
			else if (billingCode.equals("30000829306015")) {
				bindex=5;
				eventName = "wbqbevent27";
			}
			else if (billingCode.equals("30000829306017")) {
				bindex=10;
				eventName = "wbqbevent35";
			}
			else if (billingCode.equals("30000829306018")) {
				bindex=11;
				eventName = "wbqbevent36";
			}
			// Queued through the handler, so the toast is shown on the looper of the thread that
			// ran onCreate, whatever thread the billing callback used.
			sendCheckFeeMessage(4);
			Cocos2dxHelper.setSmsBuyResult(bindex);
			MobclickAgent.onEvent(this, eventName);
		}
		
		
		public static void sendCheckFeeMessage(int sid) {
			Message msg = new Message();
			msg.what = sid;
			handler.sendMessage(msg);
		}

		public static class PayHandler extends Handler{
			WeakReference<wbqbandroid> mActivity;
			
			PayHandler(wbqbandroid activity){
				mActivity=new WeakReference<wbqbandroid>(activity);
				
			}
			@Override
			public void handleMessage(Message msg) {
				wbqbandroid theActivity=mActivity.get();
				
				 // Values 0 to 5 run the named actions, values above 32 are item indexes passed to
				 // sendSmsBuyMoney, and 6 to 32 do nothing.
				 if(msg.what == 0) {
					  theActivity.getInfo(0);
				  } else if (msg.what == 1) {
					  /**
					   * more games
					   */
					  theActivity.gotoMoreGame();
				  } else if (msg.what == 2) {
					  /**
					   * open the ad wall
					   */
					  theActivity.playXywall();
				  } else if (msg.what == 3) {
					  /**
					   * flip music switch
					   */
					  theActivity.getMusicControl();
				  } else if (msg.what == 4) {
					  /**
					   * success in buying
					   */
					  theActivity.getInfo(4);
				  } else if (msg.what == 5) {
					  /**
					   * failed in buying
					   */
					  theActivity.getInfo(5);
				  }
				  else if (msg.what > 32) {
					  /**
					   * buying props(package)
					   */
					  theActivity.sendSmsBuyMoney(msg.what);
				  }
			}

		}
	}
