// Stand-in for android-common's ImageLoaderConfig (top.wangchenyan.common.ext): the placeholder image for loaded pictures.
package top.wangchenyan.common.ext

class ImageLoaderConfig(builder: Builder) {
    /** Drawable shown while an image loads or when it fails; 0 for none. */
    val placeholder: Int = builder.a

    class Builder {
        @JvmField
        var a: Int = 0
    }
}
