// Stand-in for Play services' feature descriptor (not in this build).
package features;

/**
 * A feature that the Play services side offers, by name and version.
 */
public final class ApiFeature {
    public final String name;

    private final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long version() {
        return version;
    }
}
