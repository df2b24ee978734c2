package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for the image loader library that the app was built against (stubs/): it hands each
 * call on to Universal Image Loader, which fetches, caches and shows the picture, and keeps a
 * recycled row's view showing its latest URL only.
 */
public class ImageLoader {

	private static ImageLoader instance;

	private final com.nostra13.universalimageloader.core.ImageLoader loader;

	ImageLoader(Context context) {
		loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		return instance;
	}

	/**
	 * Shows loading while the picture at url loads, and failure when it can't be had or url is
	 * empty.
	 */
	public void display(ImageView target, String url, Bitmap loading, Bitmap failure) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(drawable(target, loading))
				.showImageOnFail(drawable(target, failure))
				.showImageForEmptyUri(drawable(target, failure))
				.cacheInMemory(true).cacheOnDisk(true).build();
		loader.displayImage(url, target, options);
	}

	public void load(ImageView target, String url, Bitmap loading, Bitmap failure) {
		display(target, url, loading, failure);
	}

	public void displayImage(ImageView target, String url, Bitmap loading, Bitmap failure) {
		display(target, url, loading, failure);
	}

	private static BitmapDrawable drawable(ImageView target, Bitmap bitmap) {
		return bitmap == null ? null : new BitmapDrawable(target.getResources(), bitmap);
	}
}
