/*
 * Picks a ResultFilter codec by action code and applies it in either direction, returning the data
 * unchanged when no codec matches. The code table mirrors ActionHandler's names, so both switches
 * must change together.
 */
package com.dt.radio.api;

import com.dt.radio.codec.AreaListCodec;
import com.dt.radio.codec.BookListCodec;
import com.dt.radio.codec.CategoryListCodec;
import com.dt.radio.codec.ChapterCodec;
import com.dt.radio.codec.ChapterListCodec;
import com.dt.radio.codec.HomeCodec;
import com.dt.radio.codec.KeywordListCodec;
import com.dt.radio.codec.NewsDetailCodec;
import com.dt.radio.codec.NewsListCodec;
import com.dt.radio.codec.ParamEncoder;
import com.dt.radio.codec.PushCodec;
import com.dt.radio.codec.RadioAreaCodec;
import com.dt.radio.codec.RadioCodec;
import com.dt.radio.codec.RadioListCodec;
import com.dt.radio.codec.SearchCodec;
import com.dt.radio.codec.VersionCodec;
import com.dt.radio.codec.WelcomeCodec;
import com.v.data.DataValue;

public class ActionRouter implements ActionFilter {
    /**
     * A new codec is built on every call, so the request and response passes of one action use
     * separate instances and share no codec state.
     */
    private ResultFilter createAction(int actionCode) {
        ResultFilter filter;
        switch (actionCode) {
            case 1:
                filter = new WelcomeCodec();
                break;
            case 2:
                filter = new SearchCodec();
                break;
            case 3:
                filter = new NewsDetailCodec();
                break;
            case 4:
                filter = new AreaListCodec();
                break;
            case 5:
                filter = new RadioCodec();
                break;
            case 6:
                filter = new NewsListCodec();
                break;
            case 7:
                filter = new BookListCodec();
                break;
            case 8:
                filter = new ChapterListCodec();
                break;
            case 9:
                filter = new ChapterCodec();
                break;
            case 10:
                filter = new HomeCodec();
                break;
            case 11:
                filter = new RadioListCodec();
                break;
            case 12:
                filter = new RadioAreaCodec();
                break;
            case 13:
                filter = new CategoryListCodec();
                break;
            case 14:
                // Code 14 (suggest) is handled by ParamEncoder.
                filter = new ParamEncoder();
                break;
            case 15:
                filter = new KeywordListCodec();
                break;
            case 16:
                filter = new PushCodec();
                break;
            case 17:
                // Codes 17 and 18, two distinct action names, share VersionCodec.
                filter = new VersionCodec();
                break;
            case 18:
                filter = new VersionCodec();
                break;
            // Unknown codes get no filter; the callers below then pass data through untouched, so
            // null here is not an error.
            default:
                filter = null;
                break;
        }
        return filter;
    }

    @Override
    public DataValue filterRequest(int actionCode, DataValue request) {
        ResultFilter filter = createAction(actionCode);
        // Example: code 99 gives null, so the request is returned exactly as given.
        return filter != null ? filter.filterRequest(request) : request;
    }

    @Override
    public DataValue filterResponse(int actionCode, DataValue response) {
        ResultFilter filter = createAction(actionCode);
        return filter != null ? filter.filterResponse(response) : response;
    }
}
