package com.thaidramapro.data.model.report;

import java.io.Serializable;

/** The reply to a submitted report. */
public class Report implements Serializable {
}
