package app.click

/** The last row of a paged list: more is loading, or the end is reached (LoadingAdapter shows it). */
sealed class ListFooter {
    object LoadingFooter : ListFooter()

    object EndFooter : ListFooter()
}
