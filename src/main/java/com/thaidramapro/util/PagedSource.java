/*
 * Carries a page number and a scheduler, set through setters that return this so calls can be
 * chained.
 */
package com.thaidramapro.util;

import io.reactivex.Scheduler;

/**
 * A request for one page of a list, with the scheduler it runs on.
 */
public class PagedSource {
    public Scheduler scheduler;
    public int page;

    public PagedSource subscribeOn(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public PagedSource page(int page) {
        // Stored as given, with no range check; zero or negative values pass through unchanged.
        this.page = page;
        return this;
    }
}
