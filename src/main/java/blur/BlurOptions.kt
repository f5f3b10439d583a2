package blur

/** How BlurHelper blurs: the output size, the blur radius and the down-sampling factor. */
class BlurOptions {
    var width = 0
    var height = 0
    var radius = 25
    var sampling = 1
}
