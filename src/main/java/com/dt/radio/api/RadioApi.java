/*
 * Builds calls to the radio service by action code, always over HTTP, in two forms. Methods with a
 * closeAfter flag only construct and return a RequestState describing the call, without touching
 * the executor. Methods taking a callbackId and TaskListener post the same kind of call to the
 * RequestExecutor at once. Each call pairs an action code, the input params (or null), a MergeMode
 * and the class the result is read into. The codes must match ActionHandler's name table.
 */
package com.dt.radio.api;

import com.dt.radio.model.ChannelParams;
import com.dt.radio.model.ChannelParamsList;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.MediaParamsList;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.dt.radio.model.SearchParams;
import com.dt.radio.model.SearchParamsList;
import com.dt.radio.model.SettingsParams;
import com.dt.radio.model.UserParams;
import com.v.http.session.MergeMode;
import com.v.http.session.TransportType;
import com.v.task.RequestExecutor;
import com.v.task.RequestState;
import com.v.util.task.TaskListener;

public class RadioApi {
    /**
     * Every method here uses this transport.
     */
    private static final TransportType defaultMode = TransportType.HTTP;
    /**
     * Only the posting methods use the executor; the RequestState builders never touch it.
     */
    private final RequestExecutor client;

    public RadioApi(RequestExecutor session) {
        client = session;
    }

    public RequestState getRadioAreaList(
            SearchParams input, boolean closeAfter) {
        // Code 12 is getRadioAreaList; the result is read as PlaybackParamsList.
        return new RequestState(closeAfter,
                12, defaultMode, input, MergeMode.REPLACE, PlaybackParamsList.class);
    }

    public RequestState getNewsList(
            MediaParams input, boolean closeAfter) {
        // Same code 6 as the posting overload of getNewsList below, so both forms reach the same
        // action.
        return new RequestState(closeAfter, 6,
                defaultMode, input, MergeMode.REPLACE, PlaybackParamsList.class);
    }

    public RequestState getChapterContent(
            PlaybackParams input, boolean closeAfter) {
        return new RequestState(closeAfter,
                9, defaultMode, input,
                MergeMode.REPLACE, PlaybackParams.class);
    }

    public RequestState getAllClass(boolean closeAfter) {
        // No input params are sent for code 13; the result is read as MediaParamsList.
        return new RequestState(closeAfter,
                13, defaultMode, null,
                MergeMode.REPLACE, MediaParamsList.class);
    }

    public void getNewSearchTags(int callbackId,
                                 TaskListener listener) {
        client.postTask(15,
                defaultMode, null, MergeMode.REPLACE,
                ChannelParamsList.class, callbackId, listener);
    }

    public void getNewsList(MediaParams input,
                            int callbackId, TaskListener listener) {
        client.postTask(6,
                defaultMode, input, MergeMode.REPLACE,
                PlaybackParamsList.class, callbackId, listener);
    }

    public void getNewsContent(PlaybackParams input,
                               int callbackId, TaskListener listener) {
        // Code 3 (getNewsContent); the result is read into a single PlaybackParams.
        client.postTask(3,
                defaultMode, input, MergeMode.REPLACE,
                PlaybackParams.class, callbackId, listener);
    }

    public void searchAllList(ChannelParams input,
                              int callbackId, TaskListener listener) {
        // Code 2 searches with ChannelParams and returns a PlaybackParamsList.
        client.postTask(2,
                defaultMode, input, MergeMode.REPLACE,
                PlaybackParamsList.class, callbackId, listener);
    }

    public void suggest(UserParams input,
                        int callbackId, TaskListener listener) {
        // The only call here using MergeMode.UNREPLACE and no result class, for code 14.
        client.postTask(14,
                defaultMode, input, MergeMode.UNREPLACE,
                null, callbackId, listener);
    }

    public void appUpdate(SettingsParams input,
                          int callbackId, TaskListener listener) {
        // Uses code 18 (AppUpdate), not 17 (AppUpdata); nothing in this class posts code 17.
        client.postTask(18,
                defaultMode, input, MergeMode.REPLACE,
                SettingsParams.class, callbackId, listener);
    }

    public RequestState getRadioTypeList(MediaParams input,
                                         boolean closeAfter) {
        return new RequestState(closeAfter,
                11, defaultMode, input,
                MergeMode.REPLACE, PlaybackParamsList.class);
    }

    public RequestState getChapterList(
            PlaybackParams input, boolean closeAfter) {
        return new RequestState(closeAfter,
                8, defaultMode, input,
                MergeMode.REPLACE, PlaybackParamsList.class);
    }

    public RequestState getNewSearchTags(boolean closeAfter) {
        // RequestState form of getNewSearchTags above, with the same code 15, null input and
        // ChannelParamsList.
        return new RequestState(closeAfter,
                15, defaultMode,
                null, MergeMode.REPLACE, ChannelParamsList.class);
    }

    public void getRadioAreaClass(
            int callbackId, TaskListener listener) {
        // Code 4 takes no input and reads the result as SearchParamsList.
        client.postTask(4,
                defaultMode, null, MergeMode.REPLACE,
                SearchParamsList.class, callbackId, listener);
    }

    public void getBookList(MediaParams input,
                            int callbackId, TaskListener listener) {
        client.postTask(7,
                defaultMode, input, MergeMode.REPLACE,
                PlaybackParamsList.class, callbackId, listener);
    }

    public void getRadioContent(PlaybackParams input,
                                int callbackId, TaskListener listener) {
        client.postTask(5,
                defaultMode, input, MergeMode.REPLACE,
                PlaybackParams.class, callbackId, listener);
    }

    public RequestState getBookList(MediaParams input,
                                    boolean closeAfter) {
        return new RequestState(closeAfter,
                7, defaultMode, input,
                MergeMode.REPLACE, PlaybackParamsList.class);
    }

    public RequestState getPush(MediaParams input,
                                boolean closeAfter) {
        // Code 16 (getPush) takes MediaParams and reads the result as PlaybackParamsList.
        return new RequestState(closeAfter,
                16, defaultMode, input,
                MergeMode.REPLACE, PlaybackParamsList.class);
    }
}
