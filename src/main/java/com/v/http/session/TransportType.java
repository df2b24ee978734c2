/*
 * Names the two transports a client can use: HTTP or socket.
 */
package com.v.http.session;

public enum TransportType {
    HTTP,SOCKET
}
