// Stand-in for androidx.multidex:multidex (MultiDex): the platform runtime loads every dex file
// itself (API 21+), so install has nothing to do, as the real library does there.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
