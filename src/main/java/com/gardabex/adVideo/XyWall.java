/*
 * Keeps a single Dialog built from xy_pic_wall; the constructor wires imageButton1 to dismiss it,
 * and startShowWall shows that same dialog again on every call.
 */
package com.gardabex.adVideo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.gardabex.cldbnew.R;

/**
 * the game's ad wall, shown from layout xy_pic_wall
 */
public class XyWall {

	private Dialog wall;

	public XyWall(Context context) {
		wall = new Dialog(context);
		wall.setContentView(R.layout.xy_pic_wall);
		wall.findViewById(R.id.imageButton1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wall.dismiss();
			}
		});
	}

	public void startShowWall() {
		wall.show();
	}
}
