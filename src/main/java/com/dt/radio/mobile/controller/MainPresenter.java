package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.guide2.MainGuide;
import com.dt.radio.mobile.widget.LoadingPage;
import com.dt.radio.model.MediaParams;
import com.v.task.TaskQueue;

/**
 * Home presenter backed by the AppHolder media list.
 */
public class MainPresenter extends MainActivityBase {
    LoadingPage progressDialog;

    @Override
    public String getItemTitle(int num) {
        // Unlike getItemCount, this has no null guard; it is called only for indexes below a
        // nonzero count.
        return AppHolder.getMediaList().getItem(num).getTitle();
    }

    @Override
    public int getItemCount() {
        // Treats a media list that is not loaded yet as empty.
        return AppHolder.getMediaList() == null ? 0 : AppHolder.getMediaList().size();
    }

    @Override
    public void selectItem(int num) {

        MediaParams channel = AppHolder.getMediaList().getItem(num);

        // A channel with chapters opens MainGuide directly without any request; any other loads its
        // station lists first.
        if (channel.hasChapters()) {
            //热门频道
            AppHolder.setChannelInfo(channel);

            pushScreen(new MainGuide(channel));
        } else {
            // The dialog is created before the request because LoadChannelListener pushes it on
            // TASK_START.
            progressDialog = new LoadingPage();


            AppHolder.setChannelInfo(channel);

            MediaParams id = new MediaParams();
            id.setId(channel.getId());
            // Both requests use the same channel id; the one for getNewsList also carries a
            // current page of 1.
            id.setCurrentPage(1);

            MediaParams channelId = new MediaParams();
            // Takes the id from the just-stored channel info, which matches the channel
            // above.
            channelId.setId(AppHolder.getChannelInfo().getId());

            TaskQueue taskQueue = new TaskQueue();
            taskQueue.add(AppHolder.getRequestService().getPush(channelId, false));
            taskQueue.add(AppHolder.getRequestService().getNewsList(id, false));

            AppHolder.getHttpClient().postTask(taskQueue, 0, new LoadChannelListener(this, channel));
        }

    }
}
