package decoration

import app.update.decoration.GridSpacingItemDecoration

/** The grid spacing of the comment lists and units, under the name they use: [lineCount] columns. */
class GridSpacingDecoration(lineCount: Int, spacing: Int, includeEdge: Boolean) :
    GridSpacingItemDecoration(lineCount, spacing, includeEdge)
