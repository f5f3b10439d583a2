/*
 * Empty type that the notice fragment's Hilt component is cast to.
 */
package com.fenlator.mvc.notice;

public interface NoticeEntryPoint {

}
