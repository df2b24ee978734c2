/*
 * Reads a home-page map with "news", "radio" and "book" lists and flattens them into one
 * PlaybackParamsList, with news first, then radio, then books. Each kind is marked by its status:
 * 0 for news, 1 for radio and 2 for books. The request passes through unchanged.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.data.DataException;
import com.v.data.DataList;
import com.v.data.DataMap;
import com.v.data.DataValue;

/**
 * 首页: 新闻、电台和有声书籍
 */
public class HomeCodec implements ResultFilter {

	@Override
	public DataValue filterRequest(DataValue request) {
		return request;
	}

	@Override
	public DataValue filterResponse(DataValue response) {
		if(!(response instanceof DataMap)) {
            throw new DataException("");
        }

        DataMap dataMap = (DataMap) response;
        PlaybackParamsList result = new PlaybackParamsList();

        // All three keys are cast straight to DataList and their sizes read below, so each must
        // hold a list; unlike in SearchCodec, "book" is not checked with containsKey.
        DataList newList = (DataList) dataMap.get("news");
        DataList bookList = (DataList) dataMap.get("book");
        DataList radioList = (DataList) dataMap.get("radio");

        //解析新闻
        final int size = newList.size();
        for(int i=0; i < size; ++i) {
            PlaybackParams news = new PlaybackParams();

            news.setId(newList.getMap(i).getString("id"));
            news.setTitle(newList.getMap(i).getString("title"));
            news.setAlbum(newList.getMap(i).getString("newstime"));
            news.setLyric(newList.getMap(i).getString("mp3_time"));
            news.setUrl(newList.getMap(i).getString("record"));
            //真正的文件大小
            news.setFileSize(Long.parseLong(newList.getMap(i).getString("filesize")));
            news.setStatus(0);

            result.addItem(news);
        }
        //解析电台
        final int sizeRadio = radioList.size();
        for(int i=0; i < sizeRadio; ++i) {
            PlaybackParams radio = new PlaybackParams();

            radio.setId(radioList.getMap(i).getString("id"));
            radio.setImageUrl(radioList.getMap(i).getString("logo"));
            radio.setTitle(radioList.getMap(i).getString("name"));

            radio.setUrl(radioList.getMap(i).getString("url"));
            // The station's "area" text is shown through the album field.
            radio.setAlbum(radioList.getMap(i).getString("area"));
            radio.setStatus(1);
            result.addItem(radio);
        }
        //解析有声书籍
        final int bookSize = bookList.size();
        for(int i=0; i < bookSize; ++i) {
            PlaybackParams book = new PlaybackParams();

            // Books use "ftitle" as both id and title, and keep the numeric id in source.
            book.setId(bookList.getMap(i).getString("ftitle"));
            book.setTitle(bookList.getMap(i).getString("ftitle"));
            book.setImageUrl(bookList.getMap(i).getString("titlepic"));
            // Because title already holds "ftitle", the entry's own "title" is kept in extra.
            book.setExtra(bookList.getMap(i).getString("title"));
            book.setSource(bookList.getMap(i).getString("id"));
            // An entry without "smalltext" gets an empty album string.
            if( !bookList.getMap(i).containsKey("smalltext") )
            {
                book.setAlbum("");
            }
            else
                book.setAlbum(bookList.getMap(i).getString("smalltext"));
            book.setUrl(bookList.getMap(i).getString("record"));

            // Status 2 tells book entries apart from news and radio entries in the combined list.
            book.setStatus(2);
            result.addItem(book);
        }

        return result;
	}
}
