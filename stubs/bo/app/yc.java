// Stand-in for the Braze SDK's internal class bo.app.yc (the SDK is not in this build).
package bo.app;

public class yc {
}
