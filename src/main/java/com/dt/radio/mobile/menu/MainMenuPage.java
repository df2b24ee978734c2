/*
 * Main menu that maps a selected position to an action. Positions 0 to 3 and 5 push the history,
 * downloads, background, sleep-timer and auto-download pages, 4 opens the system share chooser
 * with a text message, and 6 asks whether to exit. Positions outside 0 to 6 do nothing.
 */
package com.dt.radio.mobile.menu;

import android.content.Intent;

import com.dt.radio.mobile.widget.ChoiceDialog;

public class MainMenuPage extends SelectPageBase
{
	@Override
	public void onMenuSelected(int position)
	{
		if(position == 0)
		{
			pushScreen(new PlayHistoryPage());
		}
		else if(position == 1)
		{
			pushScreen(new DownloadListPage());
		}
		else if(position == 2)
		{
			pushScreen(new BackgroundPage());
		}
		else if(position == 3)
		{
			pushScreen(new SleepTimerPage());
		}
		else if(position == 4)
		{
			Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/*");
            i.putExtra(Intent.EXTRA_SUBJECT, "Share");
            i.putExtra(Intent.EXTRA_TEXT, "我正在用《晨风收音机》，海量新闻资讯，超全的有声读物，5000+的电台尽在其中。\n");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(Intent.createChooser(i, "分享软件"));
		}
		else if(position == 5)
		{
			pushScreen(new AutoDownloadPage());
		}
		else if(position == 6)
		{	
			ChoiceDialog exitDialog = new ChoiceDialog("是否真的退出", "退出", "后台");
			// The listener gets this page so that it can reach the activity to move the task back.
			exitDialog.setResultListener(new ExitDialogListener(this));
			pushScreen(exitDialog);
		}
	}
}
