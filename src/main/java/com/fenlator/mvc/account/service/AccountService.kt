/*
 * Declares a single contract that supplies the current UserService through getAccount().
 */
package com.fenlator.mvc.account.service

interface AccountService { fun getAccount(): UserService }
