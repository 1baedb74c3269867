// Stand-in for Play services' parcel helper (not in this build).
package binders;

public final class ParcelHelper {
    public static int marker;

    private ParcelHelper() {
    }
}
