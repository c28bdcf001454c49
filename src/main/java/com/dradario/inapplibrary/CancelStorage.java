package com.dradario.inapplibrary;

/**
 * Where a cancel of purchases waits until the library next connects to the store.
 */
public interface CancelStorage {

    /**
     * Forgets every mark and the canceling flag.
     */
    void clear();

    void setCanceling(boolean canceling);

    /**
     * True while marks wait to be carried out.
     */
    boolean isCanceling();
}
