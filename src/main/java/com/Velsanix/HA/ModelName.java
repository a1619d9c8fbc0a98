/*
 * Holds the name HAModel reports and puts on all its events.
 */
package com.Velsanix.HA;

public class ModelName {
    /*QEKF模块*/
    public final static String QEKF_NAME = "QEKF";
}
