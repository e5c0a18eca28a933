/*
 * Splits incoming entries between two KeyedStores, using the fallback store's own extractor to
 * decide the route for each entry.
 */
package app.routing;

import adapters.DefaultKeyFunction;
import functions.IndexedFunction;
import metadata.MetadataEntry;

public final class RoutingStore implements RequestSink {

    public final KeyedStore primaryStore = new KeyedStore(new IndexedFunction(24));

    public final KeyedStore fallbackStore = new KeyedStore(new DefaultKeyFunction(null));

    // entries keyed "001" go to the primary store, all others to the fallback store
    @Override
    public final void accept(MetadataEntry entry) {
        KeyedStore fallback = this.fallbackStore;
        // The cast assumes the fallback extractor returns String keys.
        if (!((String) ((KeyExtractor) fallback.source).extractKey(entry)).equals("001")) {
            fallback.accept(entry);
        } else {
            primaryStore.accept(entry);
        }
    }
}
