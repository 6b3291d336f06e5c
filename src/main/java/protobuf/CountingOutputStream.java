/*
 * An output stream that discards every byte and only adds up how many were written, so that
 * ProtoWriter can learn an encoded length before writing it.
 */
package protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count = 0;

    @Override
    public final void write(int b) {
        count++;
    }

    @Override
    public final void write(byte[] b) {
        // Nothing is checked beyond reading the length, so a null array throws
        // NullPointerException.
        count += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // The (off + len) < 0 test catches int overflow: for example, off 1 with len
        // Integer.MAX_VALUE wraps to a negative sum.
        if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
