package lantador;

/**
 * Marks an item member.
 */
@interface ItemMarker {
}
