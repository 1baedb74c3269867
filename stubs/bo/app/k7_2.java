// Stand-in for the Braze SDK's internal class bo.app.k7 (the SDK is not in this build).
package bo.app;

public class k7_2 {
}
