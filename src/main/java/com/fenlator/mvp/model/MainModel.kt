/*
 * Empty model built directly on BaseModel. It inherits all behavior from BaseModel and adds none.
 */
package com.fenlator.mvp.model

import com.fenlator.base.BaseModel

class MainModel : BaseModel()
