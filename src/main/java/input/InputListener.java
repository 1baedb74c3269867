/*
 * The detail is Serializable, so it can go into a Bundle or an Intent along with the code.
 */
package input;

import java.io.Serializable;

/** Hears the result code of an operation, with its detail (an error or null). */
public interface InputListener {
    void reportResult(int code, Serializable detail);
}
