/*
 * Splash screen that loads startup data and then opens either the first-run guide or the main
 * controller. onCreated calls loadPlaylist, which posts three requests in one queue with a
 * shortened timeout. StartupTaskListener sends the finished task to handleTaskResult. That method
 * stores the three results in AppHolder only when all succeed. Whatever the outcome, it picks the
 * next screen from a saved preference. The splash is dismissed by a callback once that next screen
 * is shown.
 */
package com.dt.radio.mobile.controller;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.guide.GuideActivity;
import com.dt.radio.model.ChannelParamsList;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.MediaParamsList;
import com.dt.radio.model.PlaybackParamsList;
import com.v.task.TaskQueue;
import com.v.util.task.Task;

public class StartupActivity extends ChannelPageBase {
    public StartupActivity() {
    }

    public void handleTaskResult(Task task) {
        TaskQueue queue = (TaskQueue) task.getResult();
        // Results are stored only if all three requests succeeded; a single failure leaves every
        // AppHolder list as it was.
        if (!queue.hasException(0) && !queue.hasException(1) && !queue.hasException(2)) {

            // The response indexes follow the order the requests were added in loadPlaylist: 0
            // news, 1 media list, 2 channel list.
            AppHolder.setNewsList((PlaybackParamsList) queue.getResponse(0));
            AppHolder.setMediaList((MediaParamsList) queue.getResponse(1));
            AppHolder.setHotWords((ChannelParamsList) queue.getResponse(2));

        } else {
            // Failed requests are only logged; the flow still continues to the next screen below.
            Exception mediaException0 = queue.getException(0);
            Exception mediaException1 = queue.getException(1);
            Exception programException = queue.getException(2);
            if (mediaException0 != null) {
                mediaException0.printStackTrace();
            }

            if (mediaException1 != null) {
                mediaException1.printStackTrace();
            }

            if (programException != null) {
                programException.printStackTrace();
            }
        }

        // Mode 0 is Context.MODE_PRIVATE. The "1.6first" flag defaults to true, so a fresh install
        // shows the guide, and GuideActivity.runStartup later stores false so later launches go
        // straight to MainController.
        SharedPreferences visit = this.getActivity().getSharedPreferences("DtConfig", 0);
        boolean appFirst = visit.getBoolean("1.6first", true);

        if (!appFirst) {


            // StartupHomeCallback dismisses this splash once MainController is shown.
            MainController mainController = new MainController();
            mainController.setShownListener(new StartupHomeCallback(this));
            this.attachChild(mainController);

        } else {

            GuideActivity controller = new GuideActivity();
            controller.setShownListener(new StartupGuideCallback(this));
            this.attachChild(controller);
        }

    }

    /**
     * When taskLoadingPage is true, a LoadingPage is shown while the queue runs and
     * handleTaskResult waits for it to be dismissed; when false, the result goes straight to
     * handleTaskResult.
     */
    public void loadPlaylist(boolean taskLoadingPage) {

        // Startup requests use a timeout of 3000; StartupTaskListener sets it back to 10000 when
        // the task is done.
        AppHolder.getHttpClient().getConfig().setTimeout(3000);

        TaskQueue taskQueue = new TaskQueue();
        MediaParams mediaParams = new MediaParams();
        // Requests up to 50 news of class "0".
        mediaParams.setId("0");
        mediaParams.setPerPage(50);

        // The order of these adds fixes the response indexes that handleTaskResult reads.
        taskQueue.add(AppHolder.getRequestService().getNewsList(mediaParams, false));
        taskQueue.add(AppHolder.getRequestService().getAllClass(false));
        taskQueue.add(AppHolder.getRequestService().getNewSearchTags(false));
        AppHolder.getHttpClient().postTask(taskQueue, 0, new StartupTaskListener(this, taskLoadingPage));
    }

    @Override
    public void onCreate(Activity activity) {
        // requestWindowFeature must run before the base class sets the content, so it comes before
        // super.onCreate.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(activity);
        // Reads the saved background choice, defaulting to 0, into AppHolder before any screen
        // after the splash is built.
        SharedPreferences preferences = this.getActivity().getSharedPreferences("DtConfig", 0);
        AppHolder.setBackground(preferences.getInt("bg", 0));
    }

    @Override
    public void onCreated(Activity activity) {
        super.onCreated(activity);
        // Passes false, so no loading page is pushed over the splash.
        loadPlaylist(false);
    }
}
