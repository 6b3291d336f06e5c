package startup;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared by every MainActivity, so that the consent request runs once a process: completed skips
 * it, and requested lets only the first caller through.
 */
public final class Protobuf {
    public static Protobuf instance;

    public boolean completed;
    public final AtomicBoolean requested = new AtomicBoolean(false);
}
