/*
 * Creates a new QuickEnjoyActionRepository on each invocation; this object does not cache or share
 * an instance.
 */
package com.fenlator.mvc.feed.v3

import com.fenlator.mvc.quickenjoy.QuickEnjoyActionRepository

private object FragmentServiceFactory : () -> QuickEnjoyActionRepository {
    override fun invoke(): QuickEnjoyActionRepository {
        return QuickEnjoyActionRepository()
    }
}
