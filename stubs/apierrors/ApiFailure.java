// Stand-in for Play services' API exception (not in this build): a failed call's status.
package apierrors;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        // The message is "status " and the code only, whereas Play services' ApiException also
        // appends the status message.
        super("status " + status.code);
        this.status = status;
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
