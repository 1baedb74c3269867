/*
 * Captures five collaborators at construction and, when invoked with one argument, forwards them
 * together with that argument to a single static call on v2_2, returning its result unchanged.
 * There is no opcode, so every invocation takes the same path.
 */
package app.delegates;

import bo.app.g7;
import bo.app.k7_2;
import bo.app.v2_2;

import com.braze.enums.CardKey;
import com.braze.storage.ICardStorageProvider;

import org.json.JSONArray;

public final class CardKeyCallback implements kotlin.jvm.functions.Function1 {
    public final g7 cardStore;
    public final k7_2 cardFilter;
    public final JSONArray cards;
    public final CardKey.Provider keyProvider;
    public final ICardStorageProvider storageProvider;

    public CardKeyCallback(JSONArray cards, CardKey.Provider keyProvider, g7 cardStore, ICardStorageProvider storageProvider, k7_2 cardFilter) {
        this.keyProvider = keyProvider;
        this.cardStore = cardStore;
        this.storageProvider = storageProvider;
        this.cardFilter = cardFilter;
        this.cards = cards;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        k7_2 cardFilter = this.cardFilter;
        JSONArray cards = this.cards;
        // The call takes the arguments in a different order from the constructor: key provider,
        // store, storage provider, filter, cards, and the invocation argument last.
        return v2_2.a(this.keyProvider, this.cardStore, this.storageProvider, cardFilter, cards, argument);
    }
}
