/*
 * Routes screen events to DownloadListener objects. The constructor subscribes a StatusHandler to
 * updateDownloadStatus and, unless skip is true, a ProgressHandler to updateDownloadProgress on
 * the holder screen. Both handlers read this adapter's store and listeners fields to look up data
 * for the event's URL and pass it to each listener.
 */
package com.dt.radio.mobile.widget;

import com.v.mobile.ui.Screen;
import com.v.util.event.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter implements Subscriber {

	DownloadStore store;
    private Subscriber progressListener;
    private Subscriber statusListener;
	
	List listeners;

	public DownloadAdapter( DownloadStore store, Screen holder )
	{
		this( store, holder, false );
	}

	/**
	 * Subscribes to download status updates, and to download progress
	 * updates unless "skip" is true.
	 * 
	 * @param store
	 * @param holder
	 * @param skip
	 */
	public DownloadAdapter( DownloadStore store, Screen holder, boolean skip )
	{
		this.store = store;
		listeners = new ArrayList();
		
        if ( !skip ) {
            progressListener = new ProgressHandler( this );
            holder.subscribeEvent( "updateDownloadProgress", progressListener );
        }
		statusListener = new StatusHandler( this );
		holder.subscribeEvent( "updateDownloadStatus", statusListener ); 
	}
	
	public void addListener( DownloadListener listener )
	{
        // indexOf compares with equals, so a listener already in the list is not added a second
        // time.
        if ( listeners.indexOf( listener ) == -1 ) {
            listeners.add( listener );
        }
	}

	@Override
	public void onEvent(Object eventObj) {
		
	}
}
