package com.bumptech.glide.s.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class a {

    /**
     * Shared no-op resetter. The unchecked cast in c() holds for any T because it ignores its
     * argument.
     */
    private static final g_2<Object> a =
            new g_2<Object>() {
                @Override
                public void a(Object object) { }
            };

    /**
     * Pools f_2 types with the no-op resetter; e_2 still toggles o().b on them.
     */
    private static <T extends f_2> Pools.Pool<T> a(
            Pools.Pool<T> pool, d<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> Pools.Pool<T> b(
            Pools.Pool<T> pool, d<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> g_2<T> c() {
        return (g_2<T>) a;
    }

    public static <T extends f_2> Pools.Pool<T> d(int size,
                                                d<T> factory) {
        return a(new Pools.SynchronizedPool<T>(size), factory);
    }

    public static <T> Pools.Pool<List<T>> e() {
        return f(20);
    }

    /**
     * Released lists are cleared by the resetter, so acquire() always hands out an empty list. e() uses
     * a size of 20.
     */
    public static <T> Pools.Pool<List<T>> f(int size) {
        return b(new Pools.SynchronizedPool<List<T>>(size),
                new d<List<T>>() {
                    @Override
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                }, new g_2<List<T>>() {
                    @Override
                    public void a(List<T> object) {
                        object.clear();
                    }
                });
    }

    private static final class e_2<T>
            implements Pools.Pool<T> {
        private final Pools.Pool<T> c;
        private final d<T> a;
        private final g_2<T> b;

        e_2(Pools.Pool<T> pool, d<T> factory,
            g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }


        @Override
        public T acquire() {
            // When the underlying pool returns null, the factory makes a new object. This is
            // logged only when verbose logging is on for the "FactoryPools" tag.
            T result = c.acquire();

            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // An f_2 object gets o().b(false) when handed out and o().b(true) when released.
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
            // Resets before offering back, and returns the underlying pool's result.
            b.a(instance);
            return c.release(instance);
        }
    }

    public interface d<T> {
        T a();
    }

    public interface g_2<T> {
        void a(T object);
    }

    public interface f_2 {

        c o();
    }
}
