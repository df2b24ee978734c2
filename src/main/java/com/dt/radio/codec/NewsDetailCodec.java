/*
 * Sends a PlaybackParams id as "newsId" and maps the single news map in the response onto a
 * PlaybackParams with status 0, the news status that NewsListCodec and HomeCodec also use.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.PlaybackParams;
import com.v.data.DataException;
import com.v.data.DataMap;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

/**
 * 获取新闻详情
 */
public class NewsDetailCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        // Other request types are rejected with a DataException.
        if(!(request instanceof PlaybackParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        params.put("newsId", ((PlaybackParams) request).getId());

        return params;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        if(!(response instanceof DataMap)) {
            throw new DataException("");
        }

        DataMap dataMap = (DataMap) response;

        PlaybackParams news = new PlaybackParams();

        news.setId(dataMap.getString("id"));
        news.setUrl(dataMap.getString("record"));
        news.setTitle(dataMap.getString("title"));
        // Here the lyric field holds "newstime", whereas the list codecs put "mp3_time" in lyric
        // and "newstime" in album.
        news.setLyric(dataMap.getString("newstime"));
        news.setInfoText(dataMap.getString("newstext"));
        news.setImageUrl(dataMap.getString("contentpic"));
        news.setStatus(0);

        return news;
    }
}
