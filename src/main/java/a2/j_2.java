package a2;

import java.io.File;

/** Glide's resource encoder: writes a resource to a file. */
public interface j_2 {
    boolean M(Object data, File file, g_2 options);

    int k0(g_2 options);
}
