/*
 * Dense linear algebra on double[][] arrays indexed [row][column]: matrix, scalar and vector
 * products, sums, differences, transpose, identity, zero matrix and the inverse of a square
 * matrix. Shapes are read from a.length and a[0].length, or b[0].length for the product. They are
 * never checked against each other, so every matrix needs a row 0. Only invert calls another
 * method here, eyeMatrix, to seed the inverse.
 */
package com.Velsanix.HA.EKF;

/**
 * Dense matrix arithmetic for the filter. Every method returns a new array and leaves its
 * arguments as they were.
 */
public class MatrixOperation {
	
	//矩阵乘法 a(n*m) * b(m*p)
	public static double[][] multiply(double[][] a, double[][] b){
		// c starts at zero, and the i-k-j loop adds a[i][k]*b[k][j] into row i, with k running to
		// b.length; a 2×3 times a 3×4 gives a 2×4.
		double[][] c = new double[a.length][b[0].length];
		for(int i = 0; i < a.length; i++)
			for(int k = 0; k < b.length; k++)
				for(int j = 0; j < b[0].length; j++)
					c[i][j] += a[i][k] * b[k][j];
		return c;
	}
	
	//矩阵数乘，每个元素乘以 s
	public static double[][] multiply(double[][] a, double s){
		double[][] c = new double[a.length][a[0].length];
		for(int i = 0; i < a.length; i++)
			for(int j = 0; j < a[0].length; j++)
				c[i][j] = a[i][j] * s;
		return c;
	}
	
	//矩阵乘向量 a(n*m) * v(m)
	public static double[] multiply(double[][] a, double[] v){
		// Entry i is the dot product of row i of a with v, so every row of a needs at least
		// v.length entries.
		double[] c = new double[a.length];
		for(int i = 0; i < a.length; i++)
			for(int j = 0; j < v.length; j++)
				c[i] += a[i][j] * v[j];
		return c;
	}
	
	//矩阵加法
	public static double[][] add(double[][] a, double[][] b){
		double[][] c = new double[a.length][a[0].length];
		for(int i = 0; i < a.length; i++)
			for(int j = 0; j < a[0].length; j++)
				c[i][j] = a[i][j] + b[i][j];
		return c;
	}
	
	//矩阵减法
	public static double[][] subtract(double[][] a, double[][] b){
		double[][] c = new double[a.length][a[0].length];
		for(int i = 0; i < a.length; i++)
			for(int j = 0; j < a[0].length; j++)
				c[i][j] = a[i][j] - b[i][j];
		return c;
	}
	
	//矩阵转置
	public static double[][] transposeMatrix(double[][] a){
		double[][] c = new double[a[0].length][a.length];
		for(int i = 0; i < a.length; i++)
			for(int j = 0; j < a[0].length; j++)
				c[j][i] = a[i][j];
		return c;
	}
	
	/**
	 * 方阵求逆: Gauss-Jordan elimination with partial pivoting on a copy of a beside the identity.
	 */
	public static double[][] invert(double[][] a){
		int n = a.length;
		double[][] m = new double[n][];
		for(int i = 0; i < n; i++)
			m[i] = a[i].clone();
		double[][] inv = eyeMatrix(n);
		for(int col = 0; col < n; col++){
			// The row with the largest entry in this column becomes the pivot row.
			int p = col;
			for(int i = col + 1; i < n; i++)
				if(Math.abs(m[i][col]) > Math.abs(m[p][col]))
					p = i;
			// Swapping the same rows of inv keeps it in step with m; for
			// {{0,2,1},{1,0,0},{0,1,1}}, column 0 picks row 1 and moves the zero pivot away.
			double[] t = m[col]; m[col] = m[p]; m[p] = t;
			t = inv[col]; inv[col] = inv[p]; inv[p] = t;
			double pivot = m[col][col];
			for(int j = 0; j < n; j++){
				m[col][j] /= pivot;
				inv[col][j] /= pivot;
			}
			// With the pivot row scaled to 1, subtracting f times it clears column col in every
			// other row; once all columns are done, m is the identity and inv is the inverse.
			for(int i = 0; i < n; i++){
				double f = m[i][col];
				if(i == col || f == 0)
					continue;
				for(int j = 0; j < n; j++){
					m[i][j] -= f * m[col][j];
					inv[i][j] -= f * inv[col][j];
				}
			}
		}
		return inv;
	}
	
	//n阶单位阵
	public static double[][] eyeMatrix(int n){
		double[][] c = new double[n][n];
		for(int i = 0; i < n; i++)
			c[i][i] = 1;
		return c;
	}
	
	//rows*cols 零矩阵
	public static double[][] zeroMatrix(int rows, int cols){
		return new double[rows][cols];
	}
}
