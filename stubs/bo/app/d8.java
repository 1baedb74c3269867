// Stand-in for the Braze SDK's internal class bo.app.d8 (the SDK is not in this build).
package bo.app;

public class d8 {
}
