/*
 * A plain mutable holder whose setters store what they are given; setRslt keeps the caller's array
 * itself, so later changes to that array show through getRslt.
 */
package com.Velsanix.HA.Result;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Result.EnumResultType;

/**
 * One heading result as HAmanager publishes it: the ten values of HAmanager.Output and their type.
 */
public class HEResultEvent {
    private double[] rslt;
    private EnumResultType rsltType;

    public double[] getRslt() {
        return rslt;
    }

    public void setRslt(double[] rslt) {
        this.rslt = rslt;
    }

    public EnumResultType getRsltType() {
        return rsltType;
    }

    public void setRsltType(EnumResultType rsltType) {
        this.rsltType = rsltType;
    }
}
