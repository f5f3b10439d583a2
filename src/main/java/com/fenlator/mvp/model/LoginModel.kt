/*
 * Extends BaseModel directly rather than CommonModel and declares no members.
 */
package com.fenlator.mvp.model

import com.fenlator.base.BaseModel

class LoginModel : BaseModel()
