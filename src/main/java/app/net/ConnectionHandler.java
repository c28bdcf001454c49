/*
 * Reports whether a connection exists and receives a callback on connecting.
 */
package app.net;

public interface ConnectionHandler {
    boolean isConnected();

    void onConnect();
}
