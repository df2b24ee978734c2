/*
 * On an updateContent event, rebinds every row and then shows the two sort buttons and the divider
 * only when the task list is non-empty. This is the same rule SortableMediaView.onInit applies
 * when the screen is built; view is that divider.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

import com.v.util.event.Subscriber;

class MediaUpdatedListener implements Subscriber {

    final SortableMediaView owner;
    final com.v.mobile.ui.widget.BaseListAdapter adapter;
    final View view;

    MediaUpdatedListener(final SortableMediaView owner, final com.v.mobile.ui.widget.BaseListAdapter adapter, final View view) {
        this.owner = owner;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onEvent(Object args) {
        adapter.notifyDataSetChanged();
        if (owner.activity.getCount() == 0) {
            owner.ascendingButton.setVisibility(View.GONE);
            owner.descendingButton.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            owner.ascendingButton.setVisibility(View.VISIBLE);
            owner.descendingButton.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }
}
