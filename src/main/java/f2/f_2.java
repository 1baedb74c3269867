package f2;

import java.security.MessageDigest;

/** Glide's pooled message digest for safe cache keys. */
public final class f_2 {
    public final MessageDigest a;

    public f_2(MessageDigest digest) {
        this.a = digest;
    }
}
