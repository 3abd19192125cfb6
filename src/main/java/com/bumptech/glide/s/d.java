package com.bumptech.glide.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

import com.bumptech.glide.util.Util;

/**
 * Wraps a stream so read and skip failures are stored instead of thrown. Instances are reused
 * through the shared queue d.
 */
public class d extends InputStream {
    private static final Queue<d> d = Util.createQueue(0);
    private InputStream b;
    private IOException c;

    d() {
    }

    /**
     * Reuses a queued instance when one exists, else makes a new one. The lock covers only the
     * poll, so binding the stream needs no lock.
     */
    public static d d(InputStream stream) {
        Queue<d> queue = d;
        d result;
        synchronized (queue) {
            result = queue.poll();
        }

        if (result == null) {
            result = new d();
        }

        result.g(stream);
        return result;
    }

    @Override
    public int available() throws IOException {
        return this.b.available();
    }

    @Override
    public void close() throws IOException {
        this.b.close();
    }

    /**
     * Returns the last stored failure, or null if none happened since the last e().
     */
    public IOException a() {
        return this.c;
    }

    @Override
    public void mark(int readLimit) {
        this.b.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.b.markSupported();
    }

    @Override
    public int read() {
        int read;
        try {
            read = this.b.read();
        } catch (IOException e) {
            // -1 looks like end of stream, so callers stop reading; check a() afterwards to tell a
            // failure from a real end.
            this.c = e;
            read = -1;
        }

        return read;
    }

    @Override
    public int read(byte[] buffer) {
        int read;
        try {
            read = this.b.read(buffer);
        } catch (IOException e) {
            this.c = e;
            read = -1;
        }

        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int read;
        try {
            read = this.b.read(buffer, offset, length);
        } catch (IOException e) {
            this.c = e;
            read = -1;
        }

        return read;
    }

    /**
     * Clears the stream and failure before queueing, so the next user never sees old state. Do not
     * use this instance after calling e().
     */
    public void e() {
        this.c = null;
        this.b = null;
        Queue<d> queue = d;
        synchronized (queue) {
            queue.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.b.reset();
    }

    @Override
    public long skip(long byteCount) {
        long skipped;
        try {
            skipped = this.b.skip(byteCount);
        } catch (IOException e) {
            this.c = e;
            skipped = 0L;
        }

        return skipped;
    }

    void g(InputStream stream) {
        this.b = stream;
    }
}
