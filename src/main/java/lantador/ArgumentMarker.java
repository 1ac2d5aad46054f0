package lantador;

/**
 * Marks an item argument.
 */
@interface ArgumentMarker {
}
