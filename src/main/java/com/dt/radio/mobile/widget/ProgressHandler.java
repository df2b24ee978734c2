/*
 * Handles updateDownloadProgress events: casts the event object to a URL string, so any other type
 * throws a ClassCastException. It reads that URL's progress and total size from the adapter's
 * store once, then passes both to each listener in the order they were added.
 */
package com.dt.radio.mobile.widget;

import android.util.Log;

import com.v.util.event.Subscriber;

import java.util.Iterator;

class ProgressHandler implements Subscriber {

    final DownloadAdapter adapter;
    
    ProgressHandler( DownloadAdapter adapter ) {
        this.adapter = adapter;
    }
    @Override
    public void onEvent(Object eventObj) {
        String url = ( String ) eventObj;
        
        Log.i( "Adapter", "url:" + url );
        
        int progress = adapter.store.getProgress( url );
        int total = adapter.store.getTotalSize( url );
        
        for ( Iterator itr = adapter.listeners.iterator(); itr.hasNext(); ) {
            DownloadListener listener = ( DownloadListener ) itr.next();
            
            listener.onProgressChanged( url, progress, total );
        }
    }

}
