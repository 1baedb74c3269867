// Stand-in for the Braze SDK's ICardStorageProvider interface (the SDK is not in this build).
package com.braze.storage;

public interface ICardStorageProvider {
}
