/*
 * Adds nothing to CommonModel. It only gives this model its own distinct type.
 */
package com.fenlator.mvp.model

class HomeModel : CommonModel(){
}
