/*
 * Updates the playback progress widgets each time it receives an event whose payload is an int
 * array. It keeps the loading animation running, syncs the seek bar's max and progress, and
 * formats both numbers as mm:ss text. Each widget is written only when its value differs, which
 * avoids needless redraws on frequent events.
 */
package com.dt.radio.mobile.collection;

import android.graphics.drawable.AnimationDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import com.v.util.event.Subscriber;

class ProgressUpdater implements Subscriber {

	ProgressUpdater(PlayingPanel owner,
               AnimationDrawable loadingAnimation, SeekBar progressBar,
			   TextView elapsedText, TextView totalText) {
		this.owner=owner;
		this.animation=loadingAnimation;
		this.seekBar=progressBar;
		this.elapsedView=elapsedText;
		this.totalView=totalText;
	}

	PlayingPanel owner;
	AnimationDrawable animation;
	SeekBar seekBar;
	TextView elapsedView;
	TextView totalView;
	
	@Override
	public void onEvent(Object datas) {
		// Started on the first event; later events find it already running and leave it alone.
		if (!animation.isRunning())
			animation.start();
		// data[0] is the total length and data[1] the current position, in seconds
		int[] data = (int[])datas;
		
		// Max is updated before progress so that a new, longer total is in place before the
		// position is applied and clamped.
		if (seekBar.getMax() != data[0])
			seekBar.setMax(data[0]);
		if (seekBar.getProgress() != data[1])
			seekBar.setProgress(data[1]);
		// Minutes and seconds are both zero-padded to two digits: 75 gives 01:15, 45 gives 00:45
		// and 605 gives 10:05; minutes above 99 print in full, so 6000 gives 100:00.
		String total = String.valueOf(data[0] / 60 > 0 ? 
				(data[0] / 60) >= 10 ? 
						new StringBuilder().append(data[0] / 60).append(":").append((data[0] % 60) >= 10 ? Integer.valueOf(data[0] % 60) : ("0" + (data[0] % 60))).toString() :
						new StringBuilder().append("0").append(data[0] / 60).append(":").append((data[0] % 60) >= 10 ? Integer.valueOf(data[0] % 60) : ("0" + (data[0] % 60))).toString() : 
							(data[0] % 60) >= 10 ? new StringBuilder("00:").append(data[0] % 60).toString() : new StringBuilder("00:0").append(data[0] % 60).toString());
		
		// Same format as the total, built by string concatenation; e.g. 9 gives 00:09 and 130
		// gives 02:10.
		String elapsed = String.valueOf(data[1] / 60 > 0 ? (data[1] / 60) >= 10 ? (new StringBuilder()).append(data[1] / 60).append((data[1] % 60) >= 10 ? ":" + (data[1] % 60) : ":0" + (data[1] % 60)).toString() : 
			(new StringBuilder()).append("0").append(data[1] / 60).append((data[1] % 60) >= 10 ? ":" + (data[1] % 60) : ":0" + (data[1] % 60)).toString() : (data[1] % 60) >= 10 ? "00:" + (data[1] % 60) : "00:0" + (data[1] % 60));
		// The text is replaced only when the formatted value changes, not on every event.
		if (!elapsedView.getText().equals(elapsed))
			elapsedView.setText(elapsed);
		if (!totalView.getText().equals(total))
			totalView.setText(total);
	}
}
