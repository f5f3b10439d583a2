package com.fenlator.mvp.presenter

import base.IModel
import com.fenlator.base.BasePresenter
import com.fenlator.mvp.model.MainModel

class MainPresenter : BasePresenter<Any, Any>(){

    /**
     * Supplies a MainModel; the rest of the behaviour comes from BasePresenter.
     */
    override fun createModel(): IModel {
        return MainModel()
    }

}
