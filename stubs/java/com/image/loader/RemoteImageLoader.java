package com.image.loader;

import android.content.Context;

/**
 * Stand-in for the image loader library's remote loader (stubs/): the same work as ImageLoader.
 */
public class RemoteImageLoader extends ImageLoader {

	private static RemoteImageLoader instance;

	private RemoteImageLoader(Context context) {
		super(context);
	}

	public static synchronized RemoteImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new RemoteImageLoader(context);
		}
		return instance;
	}
}
