package com.dt.radio.mobile.menu;

import com.dt.radio.mobile.AppHolder;

/**
 * Option list whose count and values come from bgThumbnails, while the selection is stored as the
 * background index.
 */
public class BackgroundPage extends BackgroundPageBase
{	
	@Override
	public int getBackgroundId()
	{
		// Indexes bgImages with the stored index, so that index must stay below bgImages.length.
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}
	
	@Override
	public int getOptionCount()
	{
		// Must not exceed bgImages.length, since the selected index is also used to index
		// bgImages.
		return AppHolder.bgThumbnails.length;
	}
	
	@Override
	public int getSelectedIndex()
	{
		// Shares one index with getBackgroundId, so the highlighted thumbnail matches the shown
		// background.
		return AppHolder.getBackgroundIndex();
	}
	
	@Override
	public int getOptionValue(int index)
	{
		// The thumbnail at an index stands for the bgImages entry at the same index.
		return AppHolder.bgThumbnails[index];
	}

	@Override
	public void setOption(int index)
	{
		// Changes the background index that every page's getBackgroundId reads.
		AppHolder.setBackground(index);
	}
}
