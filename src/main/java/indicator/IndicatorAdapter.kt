package indicator

/** Draws the page indicator of a pager; the pager keeps one for its indicator container. */
interface IndicatorAdapter
