package app.util

/** Gives the smallest size its owner allows. */
interface MinSizeProvider {
    val minSize: Int
}

/** Gives the largest size its owner allows. */
interface MaxSizeProvider {
    val maxSize: Int
}
