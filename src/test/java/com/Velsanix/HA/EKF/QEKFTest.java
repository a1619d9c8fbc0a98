/*
 * Runs QEKF from time 100 s through 200 level, still samples 20 ms apart whose field lies along
 * body x, then checks the yaw, the last update time and the z rate; 50 more samples with a purely
 * vertical field must leave the yaw where it was.
 */
package com.Velsanix.HA.EKF;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QEKFTest {

	// QEKF takes off a magnetometer offset of (1.5, 0.4, 0.5) before it scales the field by 10.
	private static void step(QEKF qekf, double t, double mx, double my, double mz) {
		qekf.setGyro0(new double[] {0, 0, 0});
		qekf.setAcc0(new double[] {0, 0, 9.78});
		qekf.setMag0(new double[] {1.5 + mx, 0.4 + my, 0.5 + mz});
		qekf.QEAHRSUpdate(t);
	}

	@Test
	public void yawSettlesOnTheFieldAndHoldsWithoutAHorizontalField() {
		QEKF qekf = new QEKF();
		qekf.QEKFInit(100);
		double t = 100;
		for (int i = 0; i < 200; i++) {
			t += 0.02;
			step(qekf, t, 2, 0, -3);
		}
		// A field along body x is a yaw of atan2(x, y) = 90 degrees.
		assertEquals(Math.PI / 2, qekf.getAttitude()[2], 0.01);
		assertEquals(t, qekf.getTime(), 0);
		assertEquals(0, qekf.getAngle_rate_z(), 1e-3);

		for (int i = 0; i < 50; i++) {
			t += 0.02;
			step(qekf, t, 0, 0, -3);
		}
		assertEquals(Math.PI / 2, qekf.getAttitude()[2], 0.01);
	}
}
