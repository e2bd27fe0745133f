// Stand-in for the buy tracker SDK's callback (com.cs.bd.buytracker.TrackerCallback).
package com.cs.bd.buytracker;

/** Told when the buy tracker has completed. */
public interface TrackerCallback {
    void onComplete();
}
