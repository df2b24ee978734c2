/*
 * Handles a row click by reading the position from the clicked view's tag, which each row's bind
 * sets, and passing it to host.enqueueSameType.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

class CollectionPlayClickListener implements View.OnClickListener {

    final CollectionView owner;

    CollectionPlayClickListener(final CollectionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        owner.host.enqueueSameType(position);
    }
}
