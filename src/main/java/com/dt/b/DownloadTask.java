/*
 * Runs one HTTP download on a worker thread for the controller it is given, either fresh or
 * resumed from the stored byte position. It reads the URL, position, size and path from the
 * controller's shared info object, and writes progress back into that object as bytes arrive. Each
 * step is reported both to the controller's listener and as messages to its handler: code 5 once a
 * new file is created, 1 after each chunk, and 2 on completion. It stops early when the
 * controller's state turns to PAUSE, and maps failures to error codes 0, 1 or 2.
 */
package com.dt.b;

import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {
    final DownloadController manager;

    DownloadTask(DownloadController manager) {
        this.manager = manager;
    }

    public void run() {
        HttpURLConnection conn = null;
        RandomAccessFile file = null;
        InputStream is = null;
        int code = 0;
        // Byte offset into the output file; it marks the next byte to write and is also the value
        // reported as progress.
        int position;

        manager.setState(DownloadState.DOWNLOAD);

        try {
            // Open the connection to the URL
            URL url = new URL(manager.info.getUrl());
            conn = (HttpURLConnection) url.openConnection();

            // Open the connection using HTTP GET
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(manager.connectTimeout);
            // On resume the request asks for the remaining bytes, e.g. a stored position of 1000
            // and a total of 5000 give the header "bytes=1000-5000".
            if (manager.resume) {
                position = manager.info.getPosition();

                int endPos = manager.info.getTotalSize();
                Log.i("Info ", "startPos:" + position + "            endPos:" + endPos);
                conn.setRequestProperty("Range", "bytes=" + position + "-" + endPos);
            } else {
                position = 0;
            }
            code = conn.getResponseCode();
            // A server that ignores the range answers 200 with the whole file, which is then
            // written from byte zero.
            if (code == HttpURLConnection.HTTP_OK)
                position = 0;
            File f;

            // A fresh download needs a known length, because the size stored here is what later
            // resumes use as the range end; a zero or negative length aborts through the
            // RuntimeException handler as error code 2.
            if (!manager.resume) {
                // Check to see whether the content length is resolvable
                if (conn.getContentLength() > 0) {
                    manager.info.setTotalSize(conn.getContentLength());
                } else {
                    throw new RuntimeException("Unknown file size");
                }
                // Create the file where the download will be outputted
                String filename = manager.resolveFileName(conn, manager.info.getUrl());
                f = new File(manager.downloadDir, filename);
                if (f.exists()) {
                    f.delete();
                } else {
                    f.createNewFile();
                }
                manager.info.setPath(f.getPath());
                manager.info.setPosition(position);
                manager.listener.onFileCreated(manager.info);
                Message msg = manager.handler.obtainMessage(5);
                msg.arg1 = manager.taskId;
                msg.obj = manager.info;
                manager.handler.sendMessage(msg);
            } else {
                // Resuming reuses the path that the earlier fresh run saved into the info object.
                f = new File(manager.info.getPath());
            }
            final int BUFFER_SIZE = 2048;

            // Mode "rwd" asks for every content write to reach the storage device synchronously,
            // and the seek places new bytes after those already saved.
            file = new RandomAccessFile(f, "rwd");
            file.seek(position);
            // Open the stream
            is = conn.getInputStream();
            final byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            do {
                read = is.read(buffer, 0, BUFFER_SIZE);
                if (read == -1)
                    break;
                file.write(buffer, 0, read);

                position += read;
                // The position is saved after every chunk so that a later resume starts where this
                // run stopped.
                manager.info.setPosition(position);
                manager.listener.onProgress(manager.info.getUrl(), position);
                Message msg = manager.handler.obtainMessage(1);
                msg.arg1 = manager.taskId;
                msg.arg2 = position;
                msg.obj = manager.info;
                manager.handler.sendMessage(msg);
                // The pause check comes after the chunk is written and reported, so one more chunk
                // can land after a pause; returning still runs the finally block, and the state is
                // not set to COMPLETE.
                if (manager.state == DownloadState.PAUSE)
                    return;
            } while (true);

            manager.setState(DownloadState.COMPLETE);

            Message msg = manager.handler.obtainMessage(2);
            msg.arg1 = manager.taskId;
            msg.obj = manager.info;
            manager.handler.sendMessage(msg);
        } catch (MalformedURLException e1) {
            manager.reportError(0);
            e1.printStackTrace();
        } catch (IOException e2) {
            manager.reportError(1);
            e2.printStackTrace();
        } catch (RuntimeException e3) {
            manager.reportError(2);
            e3.printStackTrace();
        } finally {
            Log.i("Info ", "Code:            " + code);
            // Failures while closing are reported with the same code 1 as I/O errors during the
            // transfer.
            try {
                if (is != null) {
                    is.close();
                }
                if (file != null) {
                    file.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e2) {
                manager.reportError(1);
                e2.printStackTrace();
            }
        }
    }
}
