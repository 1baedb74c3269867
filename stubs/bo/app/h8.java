// Stand-in for the Braze SDK's internal class bo.app.h8 (the SDK is not in this build).
package bo.app;

public class h8 {
}
