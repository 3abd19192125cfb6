/*
 * Robolectric tests of two helpers' contracts. The first expects a stream wrapper that keeps a
 * read failure instead of throwing and is reused after release. The second expects pools that
 * create through a factory, call the verifier c on each handout and return, and empty lists on
 * release.
 */
package com.bumptech.glide.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import com.bumptech.glide.s.l.a;
import com.bumptech.glide.s.l.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilTest {

    @Test
    public void streamStoresFailuresAndIsReusedAfterRelease() {
        IOException failure = new IOException("broken");
        d wrapper = d.d(new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        });
        // Expects -1 in place of the exception, with the exception itself kept for a().
        assertEquals(-1, wrapper.read());
        assertSame(failure, wrapper.a());

        wrapper.e();
        d again = d.d(new ByteArrayInputStream(new byte[] {7}));
        // After e(), the next call is expected to hand back the same object with its failure
        // cleared and the new stream underneath.
        assertSame(wrapper, again);
        assertNull(again.a());
        assertEquals(7, again.read());
    }

    /**
     * Records every b call on its verifier so the test can check their order.
     */
    static class Pooled implements a.f_2 {
        final List<Boolean> recycled = new ArrayList<>();
        final c verifier = new c() {
            @Override
            public void b(boolean isRecycled) {
                recycled.add(isRecycled);
            }
        };

        @Override
        public c o() {
            return verifier;
        }
    }

    @Test
    public void poolsCreateThroughTheFactoryAndResetOnRelease() {
        int[] created = {0};
        Pools.Pool<Pooled> pool = a.d(2, () -> {
            created[0]++;
            return new Pooled();
        });
        Pooled first = pool.acquire();
        assertTrue(pool.release(first));
        assertSame(first, pool.acquire());
        assertEquals(1, created[0]);
        // false on the first handout, true on release, then false on the second handout; the
        // factory ran once because the pool held the released object.
        assertEquals(List.of(false, true, false), first.recycled);

        Pools.Pool<List<String>> lists = a.e();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());
    }
}
