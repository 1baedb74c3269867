// Stand-in for the Braze SDK's internal class bo.app.d7 (the SDK is not in this build).
package bo.app;

public class d7_2 {
}
