/*
 * Presenter that only supplies a NoticeModel; everything else comes from BasePresenter.
 */
package com.fenlator.mvp.presenter

import base.BaseView
import base.IModel
import com.fenlator.base.BasePresenter
import com.fenlator.mvp.model.NoticeModel

class NoticePresenter : BasePresenter<IModel, BaseView>(){

    override fun createModel(): IModel {
        return NoticeModel()
    }

}
