/*
 * Wraps an InputStream so that reads and skips never throw: a caught IOException is kept and
 * returned by a(), while reads report -1 and skip reports 0. Instances are pooled in a static
 * queue. d(stream) takes a free instance or makes a new one and binds it to the stream, and e()
 * clears it and puts it back. A caller gets one from d(), reads, checks a() to tell a real end of
 * stream from a failure, and then calls e(). After that it must not use the instance, because the
 * wrapped stream is null.
 */
package com.bumptech.glide.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

import com.bumptech.glide.util.Util;

/**
 * Wraps a stream so read and skip failures are stored instead of thrown. Instances are reused
 * through a shared queue.
 */
public class d extends InputStream {
    /**
     * Shared by all instances; d() and e() reach it only while synchronized on the queue itself.
     */
    private static final Queue<d> QUEUE = Util.createQueue(0);
    private InputStream wrapped;
    /**
     * Last exception caught by a read or skip. A later successful read does not clear it; only e()
     * does.
     */
    private IOException exception;

    d() {
    }

    /**
     * Only the poll needs the lock. The instance it returns belongs to this caller alone, so the
     * stream is bound outside the lock.
     */
    public static d d(InputStream stream) {
        d result;
        synchronized (QUEUE) {
            result = QUEUE.poll();
        }

        if (result == null) {
            result = new d();
        }

        result.setInputStream(stream);
        return result;
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }

    public IOException a() {
        return this.exception;
    }

    @Override
    public void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public int read() {
        int read;
        try {
            read = this.wrapped.read();
        } catch (IOException e) {
            // -1 looks the same as end of stream to the caller; a() is the only way to tell them
            // apart.
            this.exception = e;
            read = -1;
        }

        return read;
    }

    @Override
    public int read(byte[] buffer) {
        int read;
        try {
            read = this.wrapped.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            read = -1;
        }

        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int read;
        try {
            read = this.wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            read = -1;
        }

        return read;
    }

    /**
     * Does not close the wrapped stream, so the caller closes it first if needed. Both fields are
     * cleared so that a reused instance starts with no stale stream or error.
     */
    public void e() {
        this.exception = null;
        this.wrapped = null;
        synchronized (QUEUE) {
            QUEUE.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        long skipped;
        try {
            skipped = this.wrapped.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            // A failed skip reports that nothing was skipped, and the caught exception is kept as
            // with reads.
            skipped = 0L;
        }

        return skipped;
    }

    void setInputStream(InputStream stream) {
        this.wrapped = stream;
    }
}
