package util;

import android.content.Context;

/** The licence object the Launcher keeps in AppSetup.verifier when its package name passes the check. */
public final class PackageVerifier {
    public final Context context;

    public PackageVerifier(Context context) {
        this.context = context;
    }
}
