/*
 * Feeds the collection list from the ProgramListPanel held by CollectionView. Count, row type,
 * title, subtitle, status and URL are all read from owner.host at each call, so the adapter keeps
 * no data of its own. createView builds one of three row classes by type, and bindView fills it.
 * The play and download listeners are shared by every row and find their item through the position
 * tag that each row's bind sets.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.view.View;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.BaseListAdapter;

class CollectionAdapter extends BaseListAdapter {

    final CollectionView owner;
    final View.OnClickListener playListener;
    final View.OnClickListener downloadListener;
    final Context context;

    CollectionAdapter(final CollectionView owner, final View.OnClickListener playListener,
            final View.OnClickListener downloadListener, final Context context) {
        this.owner = owner;
        this.playListener = playListener;
        this.downloadListener = downloadListener;
        this.context = context;
    }

    @Override
    public int getCount() {
        return owner.host.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return owner.host.getType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getType returns, and getItemViewType must stay below this count.
        // The list keeps separate recycled views for each of the types 0, 1 and 2.
        return 3;
    }

    @Override
    protected View createView(final int position) {
        int itemType = getItemViewType(position);
        BaseLayout item = null;
        if (itemType == 0) {
            DownloadItemView i = new DownloadItemView(context);
            // Registered once, when the row is created, not on each bind. A recycled row keeps its
            // listener, and bind updates its mediaKey, so status events reach whichever item the
            // row now shows.
            owner.dataSource.addListener(i.getProgressChangedListener());
            item = i.initLayout();
        } else if (itemType == 1) {
            item = new TextItemView(context).initLayout();
        } else if (itemType == 2) {
            item = new SongItemView(context).initLayout();
        }

        return item;
    }

    @Override
    protected void bindView(final View view, final int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            // The cast relies on createView having built this view for the same type. The URL
            // becomes the row's media key, which status events are matched against.
            DownloadItemView item = (DownloadItemView) view;
            item.bind(owner.host.getTitle(position), owner.host.getStatusCode(position), position, playListener,
                    owner.host.getUrl(position), downloadListener);
        } else if (type == 1) {
            TextItemView item = (TextItemView) view;
            item.bind(owner.host.getTitle(position), position, playListener);
        } else if (type == 2) {
            SongItemView item = (SongItemView) view;
            item.bind(owner.host.getTitle(position), owner.host.getSubtitle(position), position, playListener);
        }
    }
}
