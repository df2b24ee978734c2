/*
 * Extends HttpRequest with a multipart/form-data POST that sends the serialized data and any
 * number of files in one request. postMultipart writes each part straight to the connection's
 * output stream. First comes a field named by the config's content key that holds the serialized
 * data, then one part per file with its names and bytes, then the closing delimiter. The inherited
 * readResponse reads and parses the reply.
 */
package com.v.net.request;

import com.v.data.DataValue;
import com.v.http.EncodingUtils;
import com.v.http.session.ClientConfig;
import com.v.http.upload.FileEntry;
import com.v.http.upload.FileEntryList;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MultipartHttpRequest extends HttpRequest implements
        MultipartCapable {

    public MultipartHttpRequest(String url) {
        super(url);
    }

    @Override
    public DataValue postMultipart(DataValue data, FileEntryList files)
            throws IOException {
        ClientConfig config = getConfig();
        URL u = new URL(getUrl());
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setReadTimeout(config.getTimeout());
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", EncodingUtils.charsetName(config));
        // The same fixed boundary is used for every request.
        String boundaryString = "7dd1cd141f0e7a";

        conn.setRequestProperty(
                "Content-Type",
                "multipart/form-data; boundary="
                        + "---------------------------" + boundaryString);

        // File bytes are copied in chunks of the configured maximum size.
        int bufferSize = config.getMaxSize();
        String charset = EncodingUtils.charsetName(config);

        DataOutputStream dataOS = new DataOutputStream(conn.getOutputStream());

        // Delimiter lines in the body carry two more dashes than the boundary declared in the
        // header, because multipart delimiters are '--' followed by the boundary.
        dataOS.write(("-----------------------------" + boundaryString + "\r\n")
                .getBytes(charset));
        String header = String.format(
                "Content-Disposition: form-data; name=\"%s\"",
                config.getContentKey()) + "\r\n"
                + "\r\n";

        dataOS.write(header.getBytes(charset));
        dataOS.write(data.serialize(config.getFormat()).getBytes(charset));
        dataOS.write("\r\n".getBytes(charset));
        for (FileEntry entry : (Iterable<FileEntry>) files) {

            File file = entry.getFile();
            dataOS
                    .write(("-----------------------------" + boundaryString + "\r\n")
                            .getBytes(charset));
            header = String
                    .format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"",
                            entry.getFileKey(), entry.getFileName())
                    + "\r\n";
            dataOS.write(header.getBytes(charset));
            // Each file part is sent as raw bytes with the octet-stream type.
            header = String.format("Content-Type: application/octet-stream")
                    + "\r\n" + "\r\n";
            dataOS.write(header.getBytes(charset));

            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[bufferSize];
            int length = 0;
            while ((length = fis.read(buffer)) != -1) {
                dataOS.write(buffer, 0, length);
            }
            // CRLF ends the file content before the next delimiter.
            dataOS.writeBytes("\r\n");
            fis.close();
        }
        // The trailing '--' marks this as the final delimiter, which ends the body.
        dataOS
                .write(("-----------------------------" + boundaryString + "--" + "\r\n")
                        .getBytes(charset));

        dataOS.flush();
        // Closing the stream completes the request body before the reply is read.
        dataOS.close();

        return readResponse(conn, isUrlDecoded());
    }

}
