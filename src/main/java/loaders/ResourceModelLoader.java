/*
 * Keeps the Resources and the ModelLoader for URIs that resource ids are handed on to; both are
 * fixed at construction.
 */
package loaders;

import android.content.res.Resources;

/** Loads resource ids through the loader of their resource URIs. */
public final class ResourceModelLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceModelLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
