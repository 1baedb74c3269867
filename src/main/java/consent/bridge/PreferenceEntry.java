/*
 * An immutable key and value pair. A null value is bound as SQL NULL when PreferenceInsert writes
 * it.
 */
package consent.bridge;

/**
 * One row of WorkManager's Preference table: a key and its long value, which may be null.
 */
public final class PreferenceEntry {
    public final String key;

    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
