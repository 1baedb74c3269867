/*
 * Built once with four cache providers, two executors and an object pool, which it keeps in final
 * fields for the jobs it creates. The class only stores them; which cache or executor a job uses
 * is decided by the code that reads these fields.
 */
package engine;

import caches.CacheProvider;

import pools.ObjectPool;

/** Creates load jobs; it holds what every job needs. */
public class JobFactory {
    public final CacheProvider firstCache;
    public final CacheProvider secondCache;
    public final CacheProvider thirdCache;
    public final CacheProvider fourthCache;
    public final TaskExecutor firstExecutor;
    public final TaskExecutor secondExecutor;
    public final ObjectPool pool;

    public JobFactory(CacheProvider firstCache, CacheProvider secondCache, CacheProvider thirdCache,
            CacheProvider fourthCache, TaskExecutor firstExecutor, TaskExecutor secondExecutor,
            ObjectPool pool) {
        this.firstCache = firstCache;
        this.secondCache = secondCache;
        this.thirdCache = thirdCache;
        this.fourthCache = fourthCache;
        this.firstExecutor = firstExecutor;
        this.secondExecutor = secondExecutor;
        this.pool = pool;
    }
}
