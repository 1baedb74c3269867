// Stand-in for the Braze SDK's internal class bo.app.g7 (the SDK is not in this build).
package bo.app;

public class g7 {
}
