/*
 * Empty interface MemberHomeBaseFragment casts its component to; declares nothing.
 */
package com.fenlator.mvc.member.home;

public interface MemberHomeComponent {
}
