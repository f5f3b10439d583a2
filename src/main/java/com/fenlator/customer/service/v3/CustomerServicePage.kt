/*
 * One page of rows, with the total, page number, page size and a next-page flag.
 */
package com.fenlator.customer.service.v3

data class CustomerServicePage<T>(
    val rows: List<T> = emptyList(),
    val total: Long = 0,
    val pageNum: Int = 1,
    val pageSize: Int = 20,
    val hasNext: Boolean = false,
)
