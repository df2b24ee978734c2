package com.dt.radio.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would under Robolectric: starts the launcher activity of the manifest,
 * then each activity that the app starts, destroys the ones it finishes, and lets the main looper
 * and the app's worker threads run.
 */
public class AppRunner {

	private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

	public Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		settle(500);
		return top();
	}

	private void start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// The covered activity is paused and stopped but stays in the list, so finishing the
			// new top restarts it.
			if (!running.isEmpty()) {
				running.get(running.size() - 1).pause().stop();
			}
			running.add(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** One turn: the main looper runs 50 ms of its clock, started and finished activities follow. */
	public void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		Intent next;
		// This drains every intent the app started during this turn, in order, and each one
		// becomes the new top.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			start(next);
		}
		// The loop walks from the top down, so removing index i does not shift the entries still
		// to visit.
		for (int i = running.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = running.get(i);
			if (c.get().isFinishing()) {
				// Only a finished top uncovers the activity beneath, which is then restarted and
				// resumed. A finished activity lower down is destroyed without touching the top.
				boolean wasTop = i == running.size() - 1;
				running.remove(i);
				c.pause().stop().destroy();
				if (wasTop && !running.isEmpty()) {
					running.get(running.size() - 1).restart().resume();
				}
			}
		}
		if (!running.isEmpty()) {
			layOutEnteredPages();
		}
		try {
			// The looper clock and the wall clock are separate. This real sleep gives the app's
			// worker threads time to deliver results between turns, and settle and until count
			// wall time.
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Robolectric starts a view animation on a frame callback before that frame's layout, where a
	 * device starts it when drawing, after the layout; BaseLayout holds its layout back while a
	 * page enters, so a page left unlaid by that is laid out here as the device's frame had done.
	 */
	private void layOutEnteredPages() {
		for (com.v.mobile.ui.widget.BaseLayout page : views(com.v.mobile.ui.widget.BaseLayout.class)) {
			// While isLocked() is true the page is left alone, and a later step tries again.
			for (int i = 0; i < page.getChildCount() && !page.isLocked(); i++) {
				if (page.getChildAt(i).isLayoutRequested()) {
					// forceLayout marks the whole subtree, so the request lays out every
					// descendant and not just the child that asked.
					forceLayout(page);
					page.requestLayout();
					break;
				}
			}
		}
	}

	private static void forceLayout(View view) {
		view.forceLayout();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				forceLayout(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	public void settle(long millis) {
		// The deadline is in wall time and each step sleeps at least 10 ms. For example,
		// settle(500) runs at most about 50 steps, which is up to 2500 ms of looper clock.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			step();
		}
	}

	/** Runs the app until the condition holds; fails after ten seconds. */
	public void until(BooleanSupplier condition) {
		// The condition is checked before the first step, so one that already holds returns
		// without running the app.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; the screen shows " + texts());
			}
			step();
		}
	}

	public Activity top() {
		// This is null when nothing runs, and root() and texts() then throw.
		return running.isEmpty() ? null : running.get(running.size() - 1).get();
	}

	public View root() {
		return top().getWindow().getDecorView();
	}

	/** The texts of the TextViews that the top activity shows, in view order. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		collect(root(), TextView.class, texts, null);
		return texts;
	}

	public <T extends View> List<T> views(Class<T> type) {
		List<T> views = new ArrayList<>();
		collect(root(), type, null, views);
		return views;
	}

	private static <T extends View> void collect(View view, Class<T> type, List<String> texts, List<T> views) {
		// A hidden view and its whole subtree are skipped, because isShown also needs every
		// ancestor to be visible.
		if (!view.isShown()) {
			return;
		}
		if (type.isInstance(view)) {
			if (views != null) {
				views.add(type.cast(view));
			}
			// Texts are only collected with TextView.class, so the cast holds. Empty texts are
			// left out.
			if (texts != null && ((TextView) view).getText().length() > 0) {
				texts.add(((TextView) view).getText().toString());
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, texts, views);
			}
		}
	}

	/** The shown text view with exactly this text. */
	public TextView text(String text) {
		for (TextView view : views(TextView.class)) {
			// contentEquals also matches a Spanned text. The first match in view order wins.
			if (text.contentEquals(view.getText())) {
				return view;
			}
		}
		throw new AssertionError("no " + text + " in " + texts());
	}

	/** Taps the shown text view with exactly this text. */
	public void click(String text) {
		text(text).performClick();
		settle(200);
	}

	/** Taps the view, or the nearest view around it that takes taps, and lets the app run on. */
	public void tap(View view) {
		// The view itself counts if it has a click listener; otherwise the nearest ancestor with
		// one is tapped.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		settle(300);
	}

	/** Taps the nearest view that takes taps around the shown text (a tile, a button, a row). */
	public void tap(String text) {
		tap(text(text));
	}

	/** Presses and releases the key on the top activity. */
	public void key(int code) {
		// A down and an up are both sent, so handlers see a complete press.
		top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
		top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
		settle(300);
	}

	/** Drags a finger over the view by dx, dy pixels and lets the scroll come to rest. */
	public void drag(View view, int dx, int dy) {
		long t = android.os.SystemClock.uptimeMillis();
		int x = view.getWidth() / 2;
		int y = view.getHeight() / 2;
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves are sent 20 ms apart. With dy = -1400 each move is -140 px, and i = 10
			// lands exactly on y + dy.
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE,
					x + dx * i / 10, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		settle(800);
	}

	/** The top page of the app's stack of screens. */
	public static Object screen() {
		return ((DtApplication) RuntimeEnvironment.getApplication()).peek();
	}

	/** The app's "DtConfig" preferences. */
	public static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("DtConfig", Context.MODE_PRIVATE);
	}

	/** Starts the app as on a later run (guide and home hint seen) and waits for the home screen. */
	public static AppRunner home() {
		prefs().edit().putBoolean("1.6first", false).putBoolean("1.6first_home", false).commit();
		return launchHome();
	}

	/** Starts the app from its launcher and waits for the home screen. */
	public static AppRunner launchHome() {
		AppRunner app = new AppRunner();
		app.launch();
		app.until(() -> screen() instanceof com.dt.radio.mobile.controller.MainController
				&& app.top() instanceof DtMainActivity);
		app.settle(300);
		return app;
	}

	/**
	 * Runs the action and tells whether the app asked to end its process; the exit is refused, so
	 * that the test goes on.
	 */
	@SuppressWarnings("removal")
	public static boolean exits(Runnable action) {
		SecurityManager old = System.getSecurityManager();
		boolean[] exited = { false };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				// Throwing from checkExit is what refuses System.exit, and the exception unwinds
				// the action.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
		} catch (RuntimeException e) {
			// Once an exit was seen, any RuntimeException is swallowed, including one that wraps
			// the SecurityException.
			if (!exited[0]) {
				throw e;
			}
		} finally {
			// The previous manager is restored even when the action throws.
			System.setSecurityManager(old);
		}
		return exited[0];
	}

	/**
	 * Starts a test as a new process of the app would: AppHolder's state and the global event
	 * bus outlive a test in this JVM, so what plays, counts down or downloads is stopped and the
	 * state dropped.
	 */
	public static void fresh() {
		try {
			for (java.lang.reflect.Field field : AppHolder.class.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				field.setAccessible(true);
				// Only static fields are read; instance fields give null here and are left alone.
				Object value = java.lang.reflect.Modifier.isStatic(modifiers) ? field.get(null) : null;
				// Playback, the timer and downloads are stopped before their references are
				// dropped, so their threads do not reach into the next test. The callback is
				// cleared before stop so that stop calls back into nothing.
				if (value instanceof com.dt.player.control.PlaybackController) {
					((com.dt.player.control.PlaybackController) value).setCallback(null);
					((com.dt.player.control.PlaybackController) value).stop();
				} else if (value instanceof SleepTimer) {
					((SleepTimer) value).start(0);
				} else if (value instanceof com.dt.download.Downloader) {
					((com.dt.download.Downloader) value).stopAll();
				}
				// Final fields, primitives, arrays and the field named application keep their
				// values. Every other static reference is set to null.
				if (value != null && !java.lang.reflect.Modifier.isFinal(modifiers)
						&& !field.getType().isPrimitive() && !field.getType().isArray()
						&& !field.getName().equals("application")) {
					field.set(null, null);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// This primitive is not touched by the loop above, so it is set here.
		AppHolder.playReady = true;
		// The bus is cleared before init, so anything init registers survives and subscribers from
		// earlier tests get nothing.
		com.v.util.event.EventBus.getInstance().clear();
		AppHolder.init((DtApplication) RuntimeEnvironment.getApplication());
	}
}
