/*
 * Extends BaseModel with an empty body, so it has no behavior beyond BaseModel.
 */
package com.fenlator.mvp.model

import com.fenlator.base.BaseModel

class NoticeModel : BaseModel(){
}
