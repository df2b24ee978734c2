/*
 * Handles updateDownloadStatus events: casts the event object to a URL string, reads its status
 * from the adapter's store once, and passes the URL and status to each listener in the order they
 * were added.
 */
package com.dt.radio.mobile.widget;

import com.v.util.event.Subscriber;

import java.util.Iterator;

class StatusHandler implements Subscriber {

    final DownloadAdapter adapter;
    
    StatusHandler( DownloadAdapter adapter ) {
        this.adapter = adapter;
    }
    @Override
    public void onEvent(Object eventObj) {
        String url = ( String ) eventObj;
        int status = adapter.store.getStatus( url );
        
        for ( Iterator itr = adapter.listeners.iterator(); itr.hasNext(); ) {
            DownloadListener listener = ( DownloadListener ) itr.next();
            
            listener.onStatusChanged( url, status );
        }
    }
}
