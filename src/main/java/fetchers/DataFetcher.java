package fetchers;

/** Fetches the data of one model. */
public interface DataFetcher {
}
