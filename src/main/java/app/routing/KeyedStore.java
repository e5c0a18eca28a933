/*
 * Holds two untyped fields whose meaning depends on the constructor: a key builder with an s_2
 * router, or a ConcurrentHashMap with a KeyExtractor. Only the second shape can take entries
 * through accept, which stores each entry under its extracted key.
 */
package app.routing;

import adapters.DefaultKeyFunction;
import functions.IndexedFunction;
import metadata.MetadataEntry;
import metadata.MetadataLoader;
import app.io.MetadataReader;

import com.google.firebase.messaging.s_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class KeyedStore implements RequestStore, RequestSink {

    // either the key builder or the entry map, depending on the constructor
    public final Object target;
    // either the s_2 instance or the key extractor, depending on the constructor
    public final Object source;

    public KeyedStore(PrefixedKeyBuilder keyBuilder, s_2 router) {
        this.target = keyBuilder;
        this.source = router;
    }

    public KeyedStore(PrefixedKeyBuilder keyBuilder, MetadataLoader loader, MetadataReader reader, int kind) {
        // Chooses the sink passed to s_2 from kind: 1 gives a store keyed by IndexedFunction(24),
        // 2 gives one keyed by DefaultKeyFunction(null), and any other value gives a RoutingStore.
        this(keyBuilder, new s_2(loader, reader, kind != 1 ? (kind != 2 ? new RoutingStore() : new KeyedStore(new DefaultKeyFunction(null))) : new KeyedStore(new IndexedFunction(24))));
    }

    public KeyedStore(KeyExtractor keyExtractor) {
        this.target = new ConcurrentHashMap<>();
        this.source = keyExtractor;
    }

    /**
     * Expects the extractor-built shape, since the casts fail otherwise. A repeated key replaces
     * the earlier entry, and ConcurrentHashMap rejects a null key with NullPointerException.
     */
    @Override
    public final void accept(MetadataEntry req) {
        ((ConcurrentMap) target).put(((KeyExtractor) source).extractKey(req), req);
    }
}
