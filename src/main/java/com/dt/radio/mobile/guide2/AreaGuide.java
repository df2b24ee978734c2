/*
 * Lists the shared search areas by id and, when one is picked, queues the current channel's push
 * request and that area's list request as one task handled by AreaLoadListener. Labels, size and
 * selection all read the same AppHolder search list, so it must be set before this screen is used.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.MediaParams;
import com.dt.radio.model.SearchParams;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.DtAreaListActivity;
import com.dt.radio.mobile.widget.LoadingPage;
import com.v.task.TaskQueue;

public class AreaGuide extends GuideList {

    /**
     * Single loading page that AreaLoadListener pushes, dismisses or marks failed for every area
     * request made from this screen.
     */
    final LoadingPage loadingView;

    public AreaGuide() {
        this.loadingView = new LoadingPage();
    }

    @Override
    public String getLabel(int index) {
        return AppHolder.getSearchList().getItem(index).getId();
    }

    @Override
    public void onSelect(int index) {
        SearchParams searchParams = new SearchParams();
        searchParams.setId(AppHolder.getSearchList().getItem(index).getId());

        MediaParams channel = new MediaParams();
        channel.setId(AppHolder.getChannelInfo().getId());

        // Adding order sets the result indices: the push list is result 0 and the area list is
        // result 1, which AreaLoadListener reads by those positions.
        TaskQueue event = new TaskQueue();
        event.add(AppHolder.getRequestService().getPush(channel, false));
        event.add(AppHolder.getRequestService().getRadioAreaList(searchParams, false));

        AppHolder.getHttpClient().postTask(event, 0,
                new AreaLoadListener(this, index));

    }

    @Override
    public int getBackgroundId() {
        int imageId = AppHolder.bgImages[AppHolder.getBackgroundIndex()];
        return imageId;
    }

    @Override
    public int getSize() {
        return AppHolder.getSearchList().size();
    }

    @Override
    public Class getActivityClass() {
        return DtAreaListActivity.class;
    }


}
