/*
 * Plays the item at the position stored in the clicked row's tag, which MediaItemView.bind sets,
 * through the TaskListPanel.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

class ItemPlayClickListener implements View.OnClickListener {

    final SortableMediaView owner;

    ItemPlayClickListener(final SortableMediaView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        owner.activity.playAt(position);
    }
}
