/*
 * Stand-in for the localization host (cn.edu.whu.lmars.loccore), which is not to be had here:
 * only what this model calls, written from its callers.
 */
package cn.edu.whu.lmars.loccore.model;

import android.content.Context;

/**
 * What the host hands a model when it loads it.
 */
public interface ILocContext {
    Context getAppContext();
}
