// Stand-in for the Braze SDK's internal class bo.app.l9 (the SDK is not in this build).
package bo.app;

public class l9 {
}
