// Stand-in for the Braze SDK's internal class bo.app.w2 (the SDK is not in this build).
package bo.app;

public class w2_2 {
}
