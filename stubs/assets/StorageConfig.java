// Stand-in for the Flutter loader's settings (the Flutter engine is not in this build): where the
// app's Flutter assets lie inside its package.
package assets;

public class StorageConfig {
    public final ApplicationInfo applicationInfo;

    public StorageConfig(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public static class ApplicationInfo {
        public final String assetsDir;

        public ApplicationInfo(String assetsDir) {
            this.assetsDir = assetsDir;
        }
    }
}
