package K7;

import J7.f_2;
import J7.w_2;

/** okio's path helpers. */
public final class c_2 {
    private c_2() {
    }

    /** The path of the buffer's text; normalizing drops "." segments and repeated slashes. */
    public static w_2 d(f_2 buffer, boolean normalize) {
        String path = buffer.a.toString();
        if (normalize) {
            path = path.replaceAll("/(\\./)+", "/").replaceAll("/+", "/");
        }
        return new w_2(path);
    }
}
