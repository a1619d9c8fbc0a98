/*
 * Stand-in for the localization host (cn.edu.whu.lmars.loccore), which is not to be had here:
 * only what this model calls, written from its callers.
 */
package cn.edu.whu.lmars.loccore.event.AbstractEvent.Result;

public enum EnumResultType {
    BLELoc
}
