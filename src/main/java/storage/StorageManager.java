package storage;

/** kotlin-reflect's storage manager. */
public class StorageManager {
}
