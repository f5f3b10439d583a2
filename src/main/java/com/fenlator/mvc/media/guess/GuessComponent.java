/*
 * Empty interface BaseGuessFragment casts its component to; declares nothing.
 */
package com.fenlator.mvc.media.guess;

public interface GuessComponent {
}
