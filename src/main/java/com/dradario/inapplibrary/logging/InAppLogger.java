package com.dradario.inapplibrary.logging;

/**
 * Receives the library's log lines (connection, purchases and their outcomes).
 */
public interface InAppLogger {

    void log(String message);
}
