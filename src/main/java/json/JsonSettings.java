/*
 * Holds the report field order for JSON output as one shared immutable constant.
 */
package json;

import org.acra.ReportField;
import org.acra.collections.ImmutableSet;

/**
 * The field order a report is written to JSON in. It is empty, so every field the report holds is
 * written, in the report's own order.
 */
public final class JsonSettings {
    public static final ImmutableSet<ReportField> FIELD_ORDER = ImmutableSet.empty();
}
