/*
 * Supplies MediaItemView rows for the sortable list, reading count, title, type, status, URL and
 * current-task flag from the TaskListPanel at each bind. A sort change on the panel therefore
 * shows up after notifyDataSetChanged.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.view.View;

import com.v.mobile.ui.widget.BaseListAdapter;

class SortedMediaAdapter extends BaseListAdapter {

    final SortableMediaView owner;
    final View.OnClickListener playListener;
    final View.OnClickListener downloadListener;
    final Context context;

    SortedMediaAdapter(final SortableMediaView owner, final View.OnClickListener playListener,
            final View.OnClickListener downloadListener, final Context context) {
        super();
        this.owner = owner;
        this.playListener = playListener;
        this.downloadListener = downloadListener;
        this.context = context;
    }

    @Override
    public int getCount() {
        return owner.activity.getCount();
    }

    @Override
    protected void bindView(final View view, final int position) {
        MediaItemView item = (MediaItemView) view;
        // The task type is passed as the row's mode, and the URL as the media key that status
        // events are matched on.
        item.bind(owner.activity.getTitle(position), owner.activity.getTaskType(position), owner.activity.getStatusCode(position),
                position, playListener, downloadListener, owner.activity.getUrl(position), owner.activity.isCurrentTask(position));
    }

    @Override
    protected View createView(final int position) {
        MediaItemView item = new MediaItemView(context);

        MediaItemView i = (MediaItemView) item.initLayout();
        // Added once per created row, after initLayout has built the row's views.
        owner.dataSource.addListener(i.getProgressChangedListener());

        return i;
    }
}
