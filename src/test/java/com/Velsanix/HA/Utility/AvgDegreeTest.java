/*
 * Shows that AvgDegree.num takes the circular mean: 10 and 340 give 355 in either order, 350 and
 * 20 give 5, and an empty array throws.
 */
package com.Velsanix.HA.Utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AvgDegreeTest {

    @Test
    public void meanCrossesTheWrapBothWays() {
        assertEquals(355, AvgDegree.num(new double[] {10, 340}), 1e-9);
        assertEquals(355, AvgDegree.num(new double[] {340, 10}), 1e-9);
        assertEquals(5, AvgDegree.num(new double[] {350, 20}), 1e-9);
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void emptyArrayThrows() {
        AvgDegree.num(new double[0]);
    }
}
