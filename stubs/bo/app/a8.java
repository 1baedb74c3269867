// Stand-in for the Braze SDK's internal class bo.app.a8 (the SDK is not in this build).
package bo.app;

public class a8 {
}
