/*
 * Keeps the UriFetcherFactory that builds a DataFetcher for each content Uri.
 */
package loaders;

/** Loads models that are content URIs, through fetchers from its factory. */
public class ContentLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public ContentLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
