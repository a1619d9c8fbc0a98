/*
 * Stand-in for the localization host's event bus thread modes, which are not to be had here.
 */
package org.gispower.eventbus;

/**
 * BACKGROUND: the handler runs on the bus's background thread.
 */
public enum ThreadMode {
    BACKGROUND
}
