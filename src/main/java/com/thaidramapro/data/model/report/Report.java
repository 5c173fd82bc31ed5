/*
 * An immutable report body whose title and message are set in the constructor; the class has no
 * getters or setters.
 */
package com.thaidramapro.data.model.report;

import java.io.Serializable;

/** A report sent about a title; the backend answers with the stored report. */
public class Report implements Serializable {
    private String title;
    private String message;

    public Report(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
