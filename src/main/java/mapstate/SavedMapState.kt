package mapstate

/**
 * The part of the map to fit into the view on a fresh start: its size and its offset, in map units.
 */
class SavedMapState(
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
)
