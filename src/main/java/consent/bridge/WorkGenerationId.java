/*
 * Equality and hash come only from workSpecId, null included. Two objects with the same spec id
 * are therefore one key in a hash map or set.
 */
package consent.bridge;

import java.util.Objects;

/**
 * Names a work item by its spec id; equal ids name the same item.
 */
public final class WorkGenerationId {
    public final String workSpecId;

    public WorkGenerationId(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkGenerationId && Objects.equals(workSpecId, ((WorkGenerationId) other).workSpecId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(workSpecId);
    }
}
