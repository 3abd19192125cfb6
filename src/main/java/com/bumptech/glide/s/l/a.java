/*
 * Builds object pools on top of androidx Pools. FactoryPool wraps a size-bounded SynchronizedPool.
 * It calls the factory d.a() when the inner pool is empty and runs a Resetter on each object
 * before handing it back to the inner pool. Objects that implement f_2 also get o().b(false) when
 * acquired and o().b(true) when released. d(size, factory) pools f_2 types with a reset that does
 * nothing, and f(size) and e() pool lists that are cleared on release.
 */
package com.bumptech.glide.s.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class a {

    /**
     * Shared no-op resetter. The unchecked cast in emptyResetter() holds for any T because it
     * ignores its argument.
     */
    private static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) { }
            };

    /**
     * Pools f_2 types with the no-op resetter; FactoryPool still toggles o().b on them.
     */
    private static <T extends f_2> Pools.Pool<T> build(
            Pools.Pool<T> pool, d<T> factory) {
        return build(pool, factory, emptyResetter());
    }

    private static <T> Pools.Pool<T> build(
            Pools.Pool<T> pool, d<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> emptyResetter() {
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * SynchronizedPool lets acquire and release be called from several threads. size caps how many
     * released objects are kept for reuse.
     */
    public static <T extends f_2> Pools.Pool<T> d(int size,
                                                d<T> factory) {
        return build(new Pools.SynchronizedPool<T>(size), factory);
    }

    public static <T> Pools.Pool<List<T>> e() {
        return f(20);
    }

    /**
     * Released lists are cleared by the resetter, so acquire() always hands out an empty list. e() uses
     * a size of 20.
     */
    public static <T> Pools.Pool<List<T>> f(int size) {
        return build(new Pools.SynchronizedPool<List<T>>(size),
                new d<List<T>>() {
                    @Override
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                }, new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        object.clear();
                    }
                });
    }

    private static final class FactoryPool<T>
            implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final d<T> factory;
        private final Resetter<T> resetter;

        FactoryPool(Pools.Pool<T> pool, d<T> factory,
            Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }


        @Override
        public T acquire() {
            // The inner pool gives null when it holds nothing, and that is the only case in which
            // the factory is called.
            T result = pool.acquire();

            if (result == null) {
                result = factory.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Sets the flag from o() to false on the way out; release sets it back to true.
            if (result instanceof f_2) {
                ((f_2) result).o().b(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof f_2) {
                ((f_2) instance).o().b(true);
            }
            // The reset runs before the object goes back to the inner pool, so any pooled object
            // is already reset. It also runs when the inner pool is full and refuses the object.
            resetter.reset(instance);
            // The return value is the inner pool's answer, so false means the object was not kept.
            return pool.release(instance);
        }
    }

    /**
     * FactoryPool.acquire calls this only when the inner pool has nothing to give.
     */
    public interface d<T> {
        T a();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface f_2 {

        c o();
    }
}
