package com.dt.radio.mobile.widget;

/**
 * Per-download values are looked up by URL.
 */
public interface DownloadStore {

	/**
	 * Get download progress for particular download.
	 * 
	 * @param url
	 * @return
	 */
	int getProgress( String url );
	
	/**
	 * Maps a list position to the URL used as the key by the other methods.
	 */
	String getUrl (int position);
	
	/**
	 * Get size for particular download.
	 * 
	 * @param url
	 * @return
	 */
	int getTotalSize( String url );
	
	/**
	 * Get status for particular download.
	 * 
	 * @param url
	 * @return
	 */
	int getStatus( String url );
}
