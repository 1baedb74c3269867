// Stand-in for the Braze SDK's internal class bo.app.vb (the SDK is not in this build).
package bo.app;

public class vb {
}
