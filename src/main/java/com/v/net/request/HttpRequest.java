/*
 * Sends a DataValue to one URL and turns the reply into a DataMapImpl or a DataListImpl. send
 * picks POST or GET from the config's HttpMethod. Both paths serialize the data, URL-encode it and
 * send it under the config's content key. readResponse then reads the whole body, optionally
 * URL-decodes it and parses it as JSON. Charset, timeouts, buffer size and format come from
 * getConfig at each use, and subclasses reuse readResponse and isUrlDecoded for their own
 * connections.
 */
package com.v.net.request;

import com.v.data.DataFormat;
import com.v.data.DataListImpl;
import com.v.data.DataMapImpl;
import com.v.data.DataParseException;
import com.v.data.DataValue;
import com.v.http.EncodingUtils;
import com.v.http.HttpMethod;
import com.v.http.session.ClientConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class HttpRequest extends AbstractRequest {

    private final String url;

    public HttpRequest(String url) {
        this.url = url;
    }

    private DataValue parseResponse(String response) throws DataParseException {
        // A reply starting with '{' becomes a map; anything else, such as '[1,2]', is parsed as a
        // list.
        DataValue result;
        if (response.startsWith("{"))
            result = new DataMapImpl();
        else
            result = new DataListImpl();
        result.deserialize(DataFormat.JSON, response);
        return result;
    }

    protected DataValue readResponse(HttpURLConnection conn, boolean useUrlDecode)
            throws IOException {
        ClientConfig config = getConfig();
        InputStream responseStream = conn.getInputStream();
        // Reads chunks of the configured buffer size until read returns -1 at the end of the
        // stream.
        byte[] bs = new byte[config.getBufferSize()];
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        while (true) {
            int m = responseStream.read(bs);
            if (m == -1) {
                break;
            }
            buffer.write(bs, 0, m);
            buffer.flush();
        }
        // Bytes are decoded with the config charset first, and URL decoding then turns '+' into
        // spaces and %XX escapes into characters.
        String responseString = useUrlDecode ? URLDecoder.decode(
                new String(buffer.toByteArray(), EncodingUtils.charsetName(config)),
                EncodingUtils.charsetName(config)) : new String(buffer.toByteArray(), EncodingUtils.charsetName(config));
        responseStream.close();
        buffer.close();
        conn.disconnect();
        // The connection is already closed here, so parsing works only on the buffered string.
        // JSON is the only supported format.
        switch (config.getFormat()) {
            case JSON:
                return parseResponse(responseString);
            default:
                throw new IOException("不支持的格式");
        }
    }

    protected HttpURLConnection buildGetConnection(DataValue data)
            throws IOException {
        ClientConfig config = getConfig();
        // Example: with content key data, serialized text {"a":1} gives
        // url?data=%7B%22a%22%3A1%7D.
        String u = url
                + "?"
                + config.getContentKey()
                + "="
                + URLEncoder.encode(data.serialize(config.getFormat()), EncodingUtils.charsetName(config));
        return openConnection(u);

    }

    protected boolean isUrlDecoded() {
        return true;
    }

    @Override
    public DataValue send(DataValue data) throws IOException {
        HttpMethod method = getConfig().getHttpMethod();
        HttpURLConnection conn;
        // HTTP_ALL also posts; any other method sends a GET with the data in the query string.
        if (method == HttpMethod.HTTP_ALL || method == HttpMethod.HTTP_POST) {
            conn = buildPostConnection(data);
        } else {
            conn = buildGetConnection(data);
        }
        return readResponse(conn, isUrlDecoded());
    }

    protected HttpURLConnection openConnection(String urlString)
            throws IOException {
        ClientConfig config = getConfig();
        HttpURLConnection conn = (HttpURLConnection) new URL(urlString)
                .openConnection();
        // HttpURLConnection defaults to GET, so no method is set here.
        conn.setRequestProperty("Charset-Type", EncodingUtils.charsetName(config));
        conn.setReadTimeout(config.getTimeout());
        conn.setConnectTimeout(config.getTimeout());
        return conn;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The POST body is "key=value" with the value URL-encoded, as on the GET path.
     */
    protected HttpURLConnection buildPostConnection(DataValue data)
            throws IOException {
        ClientConfig config = getConfig();
        StringBuffer sbForPost = new StringBuffer();
        sbForPost.append(getConfig().getContentKey()).append("=")
                .append(URLEncoder.encode(data.serialize(config.getFormat()), EncodingUtils.charsetName(config)));
        byte[] mydata = sbForPost.toString()
                .getBytes(EncodingUtils.charsetName(getConfig()));

        // 建立http连接
        HttpURLConnection conn = createPostConnection();
        // Writing the body opens the connection, and readResponse later reads the reply from this
        // same connection.
        conn.getOutputStream().write(mydata);
        return conn;
    }

    protected HttpURLConnection createPostConnection() throws IOException {
        ClientConfig config = getConfig();
        HttpURLConnection conn = (HttpURLConnection) new URL(url)
                .openConnection();
        // These settings must come before getOutputStream connects; without setDoOutput the output
        // stream cannot be opened.
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Charset-Type", EncodingUtils.charsetName(config));
        conn.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
        conn.setReadTimeout(config.getTimeout());
        conn.setConnectTimeout(config.getTimeout());
        return conn;
    }
}
