/*
 * History list read from the record store's history on each call. The subtitle is the params'
 * extra and the type is the params' status. Opening an entry replaces the player queue and starts
 * playback.
 */
package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.PlaybackParams;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryPage extends PlayHistoryPageBase
{
	@Override
	public int getBackgroundId()
	{
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}
	
	@Override
	public int getCount()
	{
		return AppHolder.getRecordStore().getHistory().count();
	}

	@Override
	public String getTitle(int index)
	{
		PlaybackParams playParams = AppHolder.getRecordStore().getHistory().get(index).getChannel();
		return playParams.getTitle();
	}
	
	@Override
	public String getSubtitle(int index)
	{
		return AppHolder.getRecordStore().getHistory().get(index).getChannel().getExtra();
	}

	@Override
	public int getType(int index)
	{
		return AppHolder.getRecordStore().getHistory().get(index).getChannel().getStatus();
	}
	
	@Override
	public void openItem(int index)
	{
		PlaybackParams playParams = AppHolder.getRecordStore().getHistory().get(index).getChannel();
		// queue every entry of the same status and start at the chosen one
		if(playParams.getStatus() != 2)
		{
			List<PlaybackParams> taskList = new ArrayList<PlaybackParams>();

			// Example: statuses [2,1,1] with index 2 queue entries 1 and 2 and start at listIndex
			// 1; entry 0 is left out because its status differs.
			int listIndex = 0;
			for(int i = 0; i < AppHolder.getRecordStore().getHistory().count(); i++)
			{
				PlaybackParams temp = AppHolder.getRecordStore().getHistory().get(i).getChannel();
				if(playParams.getStatus() == temp.getStatus())
					taskList.add(temp);
				if(i == index)
				{
					listIndex = taskList.size() - 1;
				}
			}		
			AppHolder.getPlayerQueue().setItems(taskList);
			AppHolder.getPlayerQueue().playItem(listIndex, "open");
		}
		else
		{
			// An entry with status 2 is played alone as a one-item queue instead of being grouped.
			List<PlaybackParams> taskList = new ArrayList<PlaybackParams>();
			taskList.add(playParams);
			AppHolder.getPlayerQueue().setItems(taskList);
			AppHolder.getPlayerQueue().playItem(0, "open");
		}
	}
}
