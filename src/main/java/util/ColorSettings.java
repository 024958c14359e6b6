package util;

import java.util.Arrays;

// The null-check helpers' stack-trace trimming (kotlin.jvm.internal.Intrinsics under the name callers use)
public final class ColorSettings {
    // Drops the frames up to the last one of the named class, so the trace starts at the caller
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
