/*
 * Single callback through which a host refreshes its lists; the flag lets an implementation choose
 * a full reload.
 */
package com.thaidramapro.ui.library;

/** Reloads the lists of a screen. */
public interface ListDelegate {
    void update(boolean reload);
}
