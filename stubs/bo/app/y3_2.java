// Stand-in for the Braze SDK's internal class bo.app.y3 (the SDK is not in this build).
package bo.app;

public class y3_2 {
}
