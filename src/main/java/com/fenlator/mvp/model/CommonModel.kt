/*
 * Open base model that FindModel and HomeModel extend instead of extending BaseModel directly.
 */
package com.fenlator.mvp.model

import com.fenlator.base.BaseModel

open class CommonModel : BaseModel()
