/*
 * Checks the wbqbandroid activity under Robolectric through the stubs' log lines, the latest toast
 * and the latest dialog. Engine messages go through sendCheckFeeMessage and take effect once the
 * main looper is idled. Billing answers are fed straight into a WiPayBack listener, and the test
 * then checks the resulting toast and the result handed to Cocos2dxHelper.
 */
package com.gardabex.cldbnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WbqbandroidTest {

	private ActivityController<wbqbandroid> controller;
	private wbqbandroid activity;

	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume, so the init and onResume
		// lines are already logged when each test begins.
		controller = Robolectric.buildActivity(wbqbandroid.class).setup();
		activity = controller.get();
	}

	/** The engine's message, as the engine sends it, handled on the main thread. */
	private static void engineSends(int message) {
		wbqbandroid.sendCheckFeeMessage(message);
		// Idling runs whatever the message left queued on the main thread, so the assertions that
		// follow see its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean logged(String tag, String message) {
		// Matches whole messages only, across every line this tag has logged since the test began,
		// so an earlier matching line also counts.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	private static void assertToast(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	private static void assertPaid(int item, String eventName) {
		shadowOf(Looper.getMainLooper()).idle();
		assertToast("购买成功,物品已获得");
		assertTrue(logged("Cocos2dxHelper", "setSmsBuyResult " + item));
		assertTrue(logged("MobclickAgent", "onEvent " + eventName));
	}

	private static void assertFailed() {
		shadowOf(Looper.getMainLooper()).idle();
		assertToast("购买失败或交易取消");
		assertTrue(logged("Cocos2dxHelper", "setSmsBuyResult 0"));
	}

	@Test
	public void launchInitialisesPurchaseAnalyticsAndUpdateCheck() {
		assertTrue(logged("SMSPurchase", "setAppInfo YOUR_APP_ID"));
		assertTrue(logged("SMSPurchase", "smsInit"));
		assertTrue(logged("UMGameAgent", "init wbqbandroid"));
		// The update stub always logs this line, so this only proves that update was called.
		assertTrue(logged("UmengUpdateAgent", "update: no update to offer"));
		assertTrue(logged("UMGameAgent", "onResume wbqbandroid"));
	}

	@Test
	public void pauseEndsAnalyticsSession() {
		controller.pause();
		assertTrue(logged("UMGameAgent", "onPause wbqbandroid"));
	}

	@Test
	public void tipToastOnMessage0() {
		engineSends(0);
		assertToast("当前关卡不能便用此技能");
	}

	@Test
	public void musicSwitchOnMessage3() {
		engineSends(3);
		assertTrue(logged("Cocos2dxHelper", "setSmsBuyResult 102"));
	}

	@Test
	public void adWallShowsAndCloses() {
		for (int time = 0; time < 2; time++) {
			engineSends(2);
			Dialog wall = ShadowDialog.getLatestDialog();
			assertTrue(wall.isShowing());
			assertNotNull(((ImageView) wall.findViewById(R.id.imageView1)).getDrawable());
			// performClick returns true only when a click listener ran, so this also checks that
			// the close button is wired.
			assertTrue(wall.findViewById(R.id.imageButton1).performClick());
			assertFalse(wall.isShowing());
		}
	}

	@Test
	public void buyingAPropIsAnsweredUnpaid() {
		engineSends(50);
		// The SMSPurchase stub answers every order with code 1, so this purchase must be reported
		// as failed.
		assertTrue(logged("SMSPurchase", "smsOrder 30000829306017"));
		assertFailed();
	}

	@Test
	public void paidAnswerPicksItemByPayCodeOrLastBuyIndex() {
		WiPayBack listener = new WiPayBack(activity);
		HashMap<String, String> answer = new HashMap<String, String>();
		answer.put("Paycode", "30000829306011");
		listener.onBillingFinish(1001, answer);
		assertPaid(2, "wbqbevent31");

		// Message 51 sets the last buy index, and the next answer has an empty pay code, so item
		// 11 has to come from that index.
		engineSends(51);
		answer.put("Paycode", "");
		listener.onBillingFinish(1214, answer);
		assertPaid(11, "wbqbevent36");
	}

	@Test
	public void otherAnswerFails() {
		// Code 1002 with no pay code is treated as a failure.
		new WiPayBack(activity).onBillingFinish(1002, new HashMap<String, String>());
		assertFailed();
	}
}
