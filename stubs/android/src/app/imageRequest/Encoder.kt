package app.imageRequest

/**
 * Stands in for a library interface whose class R8 renamed and that no served library declares
 * publicly; DrawableFactory implements none of its members itself.
 */
interface Encoder
