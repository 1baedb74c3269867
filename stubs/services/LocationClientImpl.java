// Stand-in for Play services' location client (not in this build).
package services;

import com.google.android.gms.common.internal.a;

public class LocationClientImpl extends a {
}
