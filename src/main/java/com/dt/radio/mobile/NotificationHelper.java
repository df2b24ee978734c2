/*
 * Keeps a stack of activity classes that follows the pages as they are pushed and popped, and one
 * ongoing notification whose tap opens the class on top of that stack. Pushing, going back and
 * changing the text each rebuild the notification under the same id, so it replaces the earlier
 * one. When the stack drops below two entries it is emptied and the notification is cancelled.
 */
package com.dt.radio.mobile;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 常驻通知；返回和播放时，通知跟随同步
 * 
 */
public class NotificationHelper {

	/**
	 * Holds the Class objects of pages in push order; the last entry is the one the notification
	 * opens.
	 */
	private ArrayList classStack;
	private Context context;
	private NotificationManager notificationManager;
	private Notification notification;
	/**
	 * Null until updateText sets it; until then getTickerText supplies a fixed default text.
	 */
	private String tickerText;

	public NotificationHelper(Context context) {
		this.context = context;

		classStack = new ArrayList();
		notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private String getTickerText() {
		if (tickerText == null) {
			tickerText = "欢迎您使用示例电台！";
		}

		return tickerText;
	}

	public void back() {
		int pageCount = classStack.size();

		// The last page is popped too, and the notification removed.
		if (pageCount < 2) {
			classStack.clear();
			cancelNotification();
		} else {
			classStack.remove(pageCount - 1);
			// Example: with [A, B, C], C is removed and index 3 - 2 = 1 selects B, the new top.
			pageCount -= 2;

			Class cls = (Class) classStack.get(pageCount);

			Intent notificationIntent = new Intent(context, cls);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notification = new Notification();
			notification.tickerText = getTickerText();
			notification.icon = DrawableIds.ic_launcher;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			notification.setLatestEventInfo(context, context.getString(StringIds.app_name), getTickerText(), contentIntent);

			// Uses the same id as pushActivity and updateText, so the ongoing notification is
			// replaced rather than added.
			notificationManager.notify(98412, notification);
		}
	}

	public void pushActivity(Class cls) {
		classStack.add(cls);

		Intent notificationIntent = new Intent(context, cls);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification = new Notification();
		notification.tickerText = getTickerText();
		notification.icon = DrawableIds.ic_launcher;
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.setLatestEventInfo(context, context.getString(StringIds.app_name), getTickerText(), contentIntent);

		notificationManager.notify(98412, notification);
	}

	public void updateText(String text) {
		int pageCount = classStack.size();

		if (pageCount > 0) {
			// The text is kept, so later push and back calls show it too; with an empty stack the
			// new text is ignored.
			this.tickerText = text;

			pageCount--;
			Class cls = (Class) classStack.get(pageCount);
			Intent notificationIntent = new Intent(context, cls);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notification = new Notification();
			notification.tickerText = tickerText;
			notification.icon = DrawableIds.ic_launcher;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			notification.setLatestEventInfo(context, context.getString(StringIds.app_name), tickerText, contentIntent);

			notificationManager.notify(98412, notification);
		}
	}

	public void cancelNotification() {
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		notificationManager.cancel(98412);
		notification = null;
	}
}
