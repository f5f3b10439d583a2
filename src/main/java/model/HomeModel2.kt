package model

/** DramaPageSupplier names the find page's model from this package. */
typealias HomeModel2 = contract.HomeModel2
