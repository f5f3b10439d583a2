/*
 * Empty interface that ComponentInjectListener casts a music activity's generated component to.
 */
package com.fenlator.common;

public interface MusicActivityComponent {
}
