/*
 * Declares a channel's send, close-with-cause and offer operations.
 */
package app.channels;

public interface SendChannel {
    Object send(Object element, i8.d_2 continuation);

    boolean close(Throwable cause);

    Object offer(Object element);
}
