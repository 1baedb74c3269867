package app.cache;

import java.security.MessageDigest;

/**
 * Each holder creates its own array pool alongside the digest it wraps.
 */
public final class MessageDigestHolder implements pools.PoolProvider {
    public final pools.ArrayPool pool;

    public final MessageDigest digest;

    public MessageDigestHolder(MessageDigest md) {
        this.pool = new pools.ArrayPool();
        this.digest = md;
    }

    @Override
    public final pools.ArrayPool getPool() {
        return this.pool;
    }
}
