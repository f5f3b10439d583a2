/*
 * Exposes the shared QuickEnjoyApi; extension functions such as like() send their requests through
 * it.
 */
package com.fenlator.mvc.quickenjoy

class QuickEnjoyActionRepository {
    val api: QuickEnjoyApi = QuickEnjoyApi.api
}
