// Stand-in for Play services' API key (not in this build).
package remote;

public class ApiKeyHolder {
}
