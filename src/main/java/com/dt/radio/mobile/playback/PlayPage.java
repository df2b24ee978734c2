/*
 * Configures the sliding playback dialog: it supplies fresh now-playing, program list and play
 * queue panels, the background image and the activity class, and it handles Back. onCreate must
 * run before Back is pressed for the dismiss branch to be taken.
 */
package com.dt.radio.mobile.playback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.DtPlayActivity;

public class PlayPage extends SlidingPanel {

    private boolean initialized, firstPlay;


    @Override
    public PlayerController getContentPanel() {
        // Each call builds a new panel instance.
        return new NowPlayingPanel();
    }



    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // Reads a first-play flag from the private DtConfig preferences. It defaults to true when
        // the key has never been written.
        SharedPreferences prefs = getActivity().getSharedPreferences(
                "DtConfig", Context.MODE_PRIVATE);
        firstPlay = prefs.getBoolean("1.6first_play", true);


        // From creation onward, Back dismisses the dialog instead of sending "closeGuide".
        initialized = true;

    }

    @Override
    public int getBackgroundId() {
        // Looks up the background drawable id in bgImages at AppHolder's current index. That index
        // must lie within the array.
        return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
    }

    @Override
    public boolean onBackPressed() {
        if (initialized) {
            dismiss();
        } else {
            postEvent("closeGuide", null);
        }

        // Returns true from both branches, so the Back press is always reported as consumed.
        return true;
    }

    @Override
    public   ProgramListPanel getListPanel() {
        return new ProgramPanel();
    }

    @Override
    public  TaskListPanel getTaskPanel() {
        return new PlayQueuePanel();
    }

    @Override
    public Class getActivityClass() {
        return DtPlayActivity.class;
    }
}
