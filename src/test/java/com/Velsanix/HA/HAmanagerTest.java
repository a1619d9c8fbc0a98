/*
 * Builds a QEKF with a chosen yaw and time, puts it in the static HAmanager.qekf and reads
 * HAmanager.Output; the cases run in order because Output can give back its previous result.
 */
package com.Velsanix.HA;

import static org.junit.Assert.assertEquals;

import com.Velsanix.HA.EKF.QEKF;

import org.junit.Test;

public class HAmanagerTest {

    /** Output as it reads a filter whose yaw gives res[0] = value, at QEKF time t in seconds. */
    private static double[] outputFor(double value, double t) {
        QEKF qekf = new QEKF();
        qekf.setAttitude(new double[] {0, 0, Math.toRadians(-value)});
        qekf.setTime(t);
        HAmanager.qekf = qekf;
        return HAmanager.Output();
    }

    @Test
    public void outputTurnsTheHeadingAndTellsItsQuadrant() {
        // r[0] is 90 minus value, wrapped into [0, 360), so 120 gives −30, hence 330; r[6] is t in
        // ms; r[7] is 1 to 4 for value in (0, 90), (90, 180), (−180, −90) and (−90, 0).
        double[] r = outputFor(30, 1);
        assertEquals(60, r[0], 1e-9);
        assertEquals(1, r[7], 0);
        assertEquals(1000, r[6], 0);
        r = outputFor(120, 2);
        assertEquals(330, r[0], 1e-9);
        assertEquals(2, r[7], 0);
        r = outputFor(-120, 3);
        assertEquals(210, r[0], 1e-9);
        assertEquals(3, r[7], 0);
        r = outputFor(-30, 4);
        assertEquals(120, r[0], 1e-9);
        assertEquals(4, r[7], 0);
        // Within 0.25 ms of QEKF time the previous result comes again.
        r = outputFor(45, 4.0001);
        assertEquals(120, r[0], 1e-9);
        assertEquals(4000, r[6], 0);
    }
}
