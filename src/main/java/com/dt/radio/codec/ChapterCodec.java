/*
 * Sends a PlaybackParams id as "chapterId" and maps the single chapter map in the response onto a
 * new PlaybackParams with status 3, including its text, audio address, picture and book title.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.PlaybackParams;
import com.v.data.DataException;
import com.v.data.DataMap;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

/**
 * 获取文章详情
 */
public class ChapterCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        // Any other request type is rejected before a parameter map is built.
        if(!(request instanceof PlaybackParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        params.put("chapterId", ((PlaybackParams) request).getId());

        return params;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        if( !(response instanceof DataMap) ) {
            throw new DataException("格式错误");
        }

        DataMap dataMap = (DataMap) response;
        PlaybackParams result = new PlaybackParams();
        result.setId(dataMap.getString("id"));
        result.setTitle(dataMap.getString("title"));
        result.setInfoText(dataMap.getString("newstext"));
        result.setUrl(dataMap.getString("record"));
        // The "mp3_time" value goes into the lyric field and the book's "ftitle" into the album
        // field, matching how ChapterListCodec fills lyric.
        result.setLyric(dataMap.getString("mp3_time"));
        result.setImageUrl(dataMap.getString("contentpic"));
        result.setAlbum(dataMap.getString("ftitle"));
        result.setStatus(3);

        return result;
    }
}
