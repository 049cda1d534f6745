// Stand-in for a type of the event store library that persistence/ copies (not served here).
// The database configuration made by persistence.ConfigFactory: context, name and version.
package persistence;

import android.content.Context;

public class StoreConfig {
    private final Context context;
    private final String name;
    private final int version;

    public StoreConfig(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }
}
