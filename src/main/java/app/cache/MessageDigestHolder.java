package app.cache;

import java.security.MessageDigest;

/**
 * Each holder creates its own state verifier alongside the digest it wraps.
 */
public final class MessageDigestHolder implements pools.Poolable {
    public final pools.StateVerifier stateVerifier;

    public final MessageDigest digest;

    public MessageDigestHolder(MessageDigest md) {
        this.stateVerifier = new pools.StateVerifier();
        this.digest = md;
    }

    @Override
    public final pools.StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
