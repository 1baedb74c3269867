// Stand-in for Play services' location client (not in this build).
package services;

public class LocationClientImpl extends GmsClientBase {
}
