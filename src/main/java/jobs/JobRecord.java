/*
 * Holds the WorkGenerationId of one started run, fixed at construction.
 */
package jobs;

import consent.bridge.WorkGenerationId;

/**
 * The token of one started run of a work item.
 */
public final class JobRecord {
    public final WorkGenerationId id;

    public JobRecord(WorkGenerationId id) {
        this.id = id;
    }
}
