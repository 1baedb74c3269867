// Stand-in for Play services' API options (not in this build).
package gmsapi;

public class RemoteOptions {
}
