package com.dt.radio.mobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dt.stub.RadioServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): brings up the server's stand-in, starts the app from its launcher
 * under Robolectric, and saves and prints each screen that a first run reaches: the guide, then,
 * after its last page, the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		RadioServer server = RadioServer.start().useAsProxy();
		try {
			AppRunner app = new AppRunner();
			app.launch();
			// A first run shows the guide's pager, while a later run goes straight to
			// DtMainActivity.
			app.until(() -> !app.views(ViewPager.class).isEmpty() || app.top() instanceof DtMainActivity);
			app.settle(1000);
			show(app, "start-screen.png");
			if (!(app.top() instanceof DtMainActivity)) {
				ViewPager pager = app.views(ViewPager.class).get(0);
				// Passing false jumps straight to the last guide page with no scroll animation.
				pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
				app.settle(200);
				// Off-screen pages are also children, and the child index does not follow page
				// order, so every child is clicked.
				for (int i = 0; i < pager.getChildCount(); i++) {
					pager.getChildAt(i).performClick();
				}
				app.until(() -> app.top() instanceof DtMainActivity);
				app.settle(1500);
				show(app, "home-screen.png");
			}
		} finally {
			server.stop();
		}
	}

	private static void show(AppRunner app, String name) throws Exception {
		View root = app.root();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// An animation starts at its first frame: one frame is drawn, the animations run, then the
		// picture is taken.
		root.draw(new Canvas(bitmap));
		app.settle(1000);
		root.draw(new Canvas(bitmap));
		// The file goes into target under the working directory.
		File file = new File("target", name).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + app.top().getClass().getSimpleName() + " shows: " + app.texts());
		System.out.println("== screenshot: " + file);
	}
}
