/*
 * On a playMedia event, rebinds every row so each MediaItemView recomputes whether it is the
 * current task and recolours its title.
 */
package com.dt.radio.mobile.collection;

import com.v.util.event.Subscriber;

class MediaChangedListener implements Subscriber {

    final SortableMediaView owner;
    final com.v.mobile.ui.widget.BaseListAdapter adapter;

    MediaChangedListener(final SortableMediaView owner, final com.v.mobile.ui.widget.BaseListAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onEvent(Object args) {
        adapter.notifyDataSetChanged();
    }
}
