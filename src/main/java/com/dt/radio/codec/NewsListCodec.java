/*
 * Turns a MediaParams into paged news query parameters and turns the returned list into
 * PlaybackParams news entries with status 0. Only "classId" is always sent; every other parameter
 * is added only when the request reports it as set.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.data.DataException;
import com.v.data.DataList;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

/**
 * 获取新闻列表
 */
public class NewsListCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        if(!(request instanceof MediaParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        params.put("classId", ((MediaParams) request).getId());

        if( ((MediaParams) request).hasPerPage() ) {
            params.put("perPage", ((MediaParams) request).getPerPage() );
        }

        if( ((MediaParams) request).hasCurrentPage() ) {
            params.put("currentPage", ((MediaParams) request).getCurrentPage() );
        }

        // beginNewsId and endNewsId are each checked on their own, so a request may carry one of
        // them, both or neither.
        if( ((MediaParams) request).hasBeginNewsId()) {
            params.put("beginNewsId", ((MediaParams) request).getBeginNewsId());
        }

        if( ((MediaParams) request).hasEndNewsId()) {
            params.put("endNewsId", ((MediaParams) request).getEndNewsId());
        }

        return params;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        if(!(response instanceof DataList)) {
            throw new DataException("");
        }

        DataList dataList = (DataList) response;
        PlaybackParamsList result = new PlaybackParamsList();
        final int size = dataList.size();
        for(int i=0; i < size; ++i) {
            PlaybackParams news = new PlaybackParams();

            news.setId(dataList.getMap(i).getString("id"));
            news.setTitle(dataList.getMap(i).getString("title"));
            // mp3_time goes into lyric and newstime into album, the same layout HomeCodec uses for
            // news.
            news.setLyric(dataList.getMap(i).getString("mp3_time"));
            news.setAlbum(dataList.getMap(i).getString("newstime"));
            news.setUrl(dataList.getMap(i).getString("record"));
            news.setImageUrl(dataList.getMap(i).getString("titlepic"));
            // Unlike SearchCodec, this code does no containsKey check: "filesize" must hold a
            // parseable whole number, or Long.parseLong throws and filterResponse returns no list
            // at all.
            news.setFileSize(Long.parseLong(dataList.getMap(i).getString("filesize")));

            news.setStatus(0);

            result.addItem(news);
        }

        return result;
    }
}
