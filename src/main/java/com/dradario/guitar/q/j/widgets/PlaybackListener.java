/*
 * Listener with three hooks, for start, stop and reset.
 */
package com.dradario.guitar.q.j.widgets;

public interface PlaybackListener {

   void onStart();

   void onStop();

   void onReset();
}
