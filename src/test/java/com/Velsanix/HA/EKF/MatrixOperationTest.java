/*
 * Multiplies a matrix by its inverse and matches the identity within 1e-12; the zero top-left
 * entry forces invert to swap rows.
 */
package com.Velsanix.HA.EKF;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class MatrixOperationTest {

	@Test
	public void invertSwapsRowsPastAZeroPivot() {
		double[][] a = {{0, 2, 1}, {1, 0, 0}, {0, 1, 1}};
		double[][] p = MatrixOperation.multiply(a, MatrixOperation.invert(a));
		double[][] eye = MatrixOperation.eyeMatrix(3);
		for (int i = 0; i < 3; i++)
			assertArrayEquals(eye[i], p[i], 1e-12);
	}
}
