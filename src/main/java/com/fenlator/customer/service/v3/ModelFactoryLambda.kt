/*
 * Builds a new CustomerServiceRepository with no arguments each time it is invoked.
 */
package com.fenlator.customer.service.v3

object ModelFactoryLambda : () -> CustomerServiceRepository {
    override fun invoke(): CustomerServiceRepository = CustomerServiceRepository()
}
