package app.search;

/** Entry point through which the view component injects {@code CustomSearchView}. */
public interface ComponentMarker {
}
