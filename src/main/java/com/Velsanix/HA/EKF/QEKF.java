/*
 * Estimates attitude with a seven-state extended Kalman filter: states 0–3 are a quaternion and
 * states 4–6 act as gyro biases. QEKFInit must run once first; it fills the noise and covariance
 * matrices, sets the identity quaternion and hands the filter to the shared AHRS holder. Before
 * each QEAHRSUpdate call, the caller writes gyro0, acc0 and mag0. The update builds the transition
 * and measurement matrices from the current quaternion, runs KFUpdate with a magnetometer heading,
 * and renormalises the quaternion. It then publishes attitude, rotated rates and variances in the
 * public output fields.
 */
package com.Velsanix.HA.EKF;

public class QEKF {
	
	/**
	 * EKF 类需要初始化以下参数
	 */
	public double[] gyro0 = new double[3];
	public double[] acc0  = new double[3];
	public double[] mag0  = new double[3];
	public double   orientation0 = 0;
	/**
	 * EKF 中需要被访问的参数 
	 */
	public double[] attitude = new double[3];
	public double[] gyro_wz  = new double[3];
	public double   time = 0;
	public double   angle_rate_z = 0;
	public double   var_yaw = 0;
	public double   var_angleRateZ = 0;
	public int      TimMeas = 0;
	
	/**
	 * 内部变量
	 */
	private KF   kf0  = new KF();
	private AHRS ahrs = new AHRS();
	/**
	 * Time of the previous step; QEKFInit seeds it, so the first step's interval is measured from
	 * the init time.
	 */
	private double timeLast = 0;
	private int     num = 0;
	private int    num3 = 0;
	private int    abc2 = 0;
	private double    level = 0;
	/**
	 * Counts down from 300, one per update, while num5 counts up by the same amount.
	 */
	private int    num4 = 300;
	private int    num5 = 0;
	private double M0 = 0;
	private double H0 = 0;
	private double Z0 = 0;
	private double I0 = 0;
	private int NumOfTime = 0;
	
	//初始化滤波器参数
	public void QEKFInit(double time){
		timeLast = time;
		
		double[][] Qt0 = new double[7][7];
		// Qt0 is diagonal, so multiplying it by itself squares each diagonal entry into a
		// variance.
		Qt0[0][0] = Global_variables.GLV_dpsh      * 10;
		Qt0[1][1] = Global_variables.GLV_dpsh      * 10;
		Qt0[2][2] = Global_variables.GLV_dpsh      * 10;
		Qt0[3][3] = Global_variables.GLV_dpsh      * 10;
		Qt0[4][4] = Global_variables.GLV_dphpsh    * 10;
		Qt0[5][5] = Global_variables.GLV_dphpsh    * 10;
		Qt0[6][6] = Global_variables.GLV_dphpsh    * 10;
		kf0.setQt(MatrixOperation.multiply(Qt0, Qt0));
		
		double[][] Pxk0 = new double[7][7];
		// Quaternion variances start at 1; for the bias states, 0.0048481368110953596 squared is
		// 2.3504430539097884e-05, the same as Pmax0, so those variances start at their upper cap.
		Pxk0[0][0] = 1;
		Pxk0[1][1] = 1;
		Pxk0[2][2] = 1;
		Pxk0[3][3] = 1;
		Pxk0[4][4] = 0.0048481368110953596;
		Pxk0[5][5] = 0.0048481368110953596;
		Pxk0[6][6] = 0.0048481368110953596;
		kf0.setPxk(MatrixOperation.multiply(Pxk0, Pxk0));
		
		double[][] Pmax0 = new double[7][1];
		Pmax0[0][0] = 1;
		Pmax0[1][0] = 1;
		Pmax0[2][0] = 1;
		Pmax0[3][0] = 1;
		Pmax0[4][0] = 2.3504430539097884e-05;
		Pmax0[5][0] = 2.3504430539097884e-05;
		Pmax0[6][0] = 2.3504430539097884e-05;
		kf0.setPmax(Pmax0);
		
		double[][] Pmin0 = new double[7][1];
		// Each lower bound is 1e-6 times the matching upper bound, for example
		// 2.3504430539097884e-05 × 1e-6 = 2.3504430539097885e-11.
		Pmin0[0][0] = 0.000001;
		Pmin0[1][0] = 0.000001;
		Pmin0[2][0] = 0.000001;
		Pmin0[3][0] = 0.000001;
		Pmin0[4][0] = 2.3504430539097885e-11;
		Pmin0[5][0] = 2.3504430539097885e-11;
		Pmin0[6][0] = 2.3504430539097885e-11;
		kf0.setPmin(Pmin0);
		// Value 1 turns on the diagonal clamping at the end of KFUpdate.
		kf0.pconstrain = 1;
		
		double[][] Rk0 = new double[3][3];
		// Squared by the multiply: 0.097803267714² ≈ 0.009565 for the first two rows. The third
		// entry is replaced with 0.05 on every update.
		Rk0[0][0] = 0.097803267714;
		Rk0[1][1] = 0.097803267714;
		Rk0[2][2] = 0.17453292519943295;
		kf0.setRk(MatrixOperation.multiply(Rk0, Rk0));
		
		kf0.setPhikk_1(MatrixOperation.eyeMatrix(7));
		kf0.setHk(MatrixOperation.zeroMatrix(3, 7));
		
		// Identity quaternion with zero bias, so Cnb starts as the identity matrix.
		double[][] xk0 = new double[7][1];
		xk0[0][0] = 1;
		xk0[1][0] = 0;
		xk0[2][0] = 0;
		xk0[3][0] = 0;
		xk0[4][0] = 0;
		xk0[5][0] = 0;
		xk0[6][0] = 0;
		kf0.setXk(xk0);
		
		// Qk is fixed here as Qt × 0.02 and is not rescaled by the measured interval ts0 in later
		// updates.
		kf0.setNts(0.02);
		kf0.setM(3);
		kf0.setN(7);
		
		kf0.setI(MatrixOperation.eyeMatrix(7));
		kf0.setKk(MatrixOperation.zeroMatrix(7, 3));
		kf0.setQk(MatrixOperation.multiply(kf0.getQt(),kf0.getNts()));
		// With fading 1, KFUpdate multiplies P + Pᵀ by 0.5, which averages the matrix into a
		// symmetric one.
		kf0.setFading(1);
		kf0.setAdaptive(0);
		
		double[][] xtau0 = new double[7][1];
		xtau0[0][0] = Global_variables.GLV_eps;
		xtau0[1][0] = Global_variables.GLV_eps;
		xtau0[2][0] = Global_variables.GLV_eps;
		xtau0[3][0] = Global_variables.GLV_eps;
		xtau0[4][0] = Global_variables.GLV_eps;
		xtau0[5][0] = Global_variables.GLV_eps;
		xtau0[6][0] = Global_variables.GLV_eps;
		kf0.setXtau(xtau0);
		kf0.setT_fb(1);
		kf0.setXfb(MatrixOperation.zeroMatrix(7, 1));
		
		double[][] coef_fb0 = new double[7][1];
		coef_fb0[0][0] = 1;
		coef_fb0[1][0] = 1;
		coef_fb0[2][0] = 1;
		coef_fb0[3][0] = 1;
		coef_fb0[4][0] = 1;
		coef_fb0[5][0] = 1;
		coef_fb0[6][0] = 1;
		kf0.setCoef_fb(coef_fb0);
		
		//以下给ahrs赋值
		double[] qnb0 = new double[4];
		// The quaternion is read back from kf0.xk so that Cnb and the filter state agree from the
		// start.
		qnb0[0] = kf0.xk[0][0];
		qnb0[1] = kf0.xk[1][0];
		qnb0[2] = kf0.xk[2][0];
		qnb0[3] = kf0.xk[3][0];
		ahrs.setCnb(q2mat(qnb0));
		ahrs.setKf(kf0);
		ahrs.setTk(time);
		
	}
    //四元数转换为方向余弦阵
	/**
	 * 以下内容是有关转换必须用到的方法
	 */
	private double[][] q2mat(double[] qnb){
		double[][] Cnb = new double[3][3];
		double q11 = qnb[0] * qnb[0];
		double q12 = qnb[0] * qnb[1];
		double q13 = qnb[0] * qnb[2];
		double q14 = qnb[0] * qnb[3];
		double q22 = qnb[1] * qnb[1];
		double q23 = qnb[1] * qnb[2];
		double q24 = qnb[1] * qnb[3];
		double q33 = qnb[2] * qnb[2];
		double q34 = qnb[2] * qnb[3];
		double q44 = qnb[3] * qnb[3];
		
		Cnb[0][0] = q11 + q22 - q33 - q44;
		Cnb[0][1] = 2 * (q23 - q14);
		Cnb[0][2] = 2 * (q24 + q13);
		Cnb[1][0] = 2 * (q23 + q14);
		Cnb[1][1] = q11 - q22 + q33 - q44;
		Cnb[1][2] = 2 * (q34 - q12);
		Cnb[2][0] = 2 * (q24 - q13);
		Cnb[2][1] = 2 * (q34 + q12);
		Cnb[2][2] = q11 - q22 - q33 + q44;
		
		return Cnb;
	}
	
	
	
	/**
	 * 核心计算方法  主要是对以下四个参数进行更新  gyro_wz,angle_rate_z,var_yaw,var_angleRateZ
	 */
	public void QEAHRSUpdate(double time){
		double timeNow = time;
		// Interval since the last step, for example 0.02 when calls arrive at 50 Hz; it scales
		// every off-diagonal term of the transition matrix.
		double ts0 = timeNow - timeLast;
		AHRS ahrs0 = ahrs;
		double[] gyro = new double[3];
		gyro[0] = gyro0[0];
		gyro[1] = gyro0[1];
		gyro[2] = gyro0[2];
		double[] acc = new double[3];
		// A reading of GLV_g0 becomes 1.
		acc[0] = acc0[0] / Global_variables.GLV_g0;
		acc[1] = acc0[1] / Global_variables.GLV_g0;
		acc[2] = acc0[2] / Global_variables.GLV_g0;
		double[][] mag = new double[3][1];
		mag[0][0] = (mag0[0] - 1.5) * 10;  //mag减去1.5   乘以10 得到真实的地磁
		mag[1][0] = (mag0[1] - 0.4) * 10;
		mag[2][0] = (mag0[2] - 0.5) * 10;
		
		// Both branches set the same value, so the heading measurement variance is 0.05 on every
		// step.
		if(0 < num4){
			ahrs0.kf.Rk[2][2] = 0.05;
			num5 = num5 + 1;
			num4 = num4 - 1;
		}
		ahrs0.kf.Rk[2][2] = 0.05;
		
		// Quaternion before prediction; both the transition and the measurement matrices are
		// linearised at this point.
		double q0 = ahrs0.kf.xk[0][0];
		double q1 = ahrs0.kf.xk[1][0];
		double q2 = ahrs0.kf.xk[2][0];
		double q3 = ahrs0.kf.xk[3][0];
		
		double wx = gyro[0];
		double wy = gyro[1];
		double wz = gyro[2];
		
		double fx = acc[0];
		double fy = acc[1];
		double fz = acc[2];
		
		//构建7*7矩阵       Phikk_1
		/**
		 * 7*7矩阵  构建
		 */
		double[][] Phikk_1_01 = new double[7][7];
		Phikk_1_01[0][0] = 1;
		Phikk_1_01[0][1] = -wx * ts0 / 2;
		Phikk_1_01[0][2] = -wy * ts0 / 2;
		Phikk_1_01[0][3] = -wz * ts0 / 2;
		// Columns 4–6 couple the quaternion to the bias states, so a bias estimate subtracts from
		// the measured rate during prediction.
		Phikk_1_01[0][4] =  q1 * ts0 / 2;
		Phikk_1_01[0][5] =  q2 * ts0 / 2;
		Phikk_1_01[0][6] =  q3 * ts0 / 2;

		Phikk_1_01[1][0] =  wx * ts0 / 2;
		Phikk_1_01[1][1] =  1;
		Phikk_1_01[1][2] =  wz * ts0 / 2;
		Phikk_1_01[1][3] = -wy * ts0 / 2;
		Phikk_1_01[1][4] = -q0 * ts0 / 2;
		Phikk_1_01[1][5] =  q3 * ts0 / 2;
		Phikk_1_01[1][6] = -q2 * ts0 / 2;
		
		Phikk_1_01[2][0] =  wy * ts0 / 2;
		Phikk_1_01[2][1] = -wz * ts0 / 2;
		Phikk_1_01[2][2] =  1;
		Phikk_1_01[2][3] =  wx * ts0 / 2;
		Phikk_1_01[2][4] = -q3 * ts0 / 2;
		Phikk_1_01[2][5] = -q0 * ts0 / 2;
		Phikk_1_01[2][6] =  q1 * ts0 / 2;
		
		Phikk_1_01[3][0] =  wz * ts0 / 2;
		Phikk_1_01[3][1] =  wy * ts0 / 2;
		Phikk_1_01[3][2] = -wx * ts0 / 2;
		Phikk_1_01[3][3] =  1;
		Phikk_1_01[3][4] =  q2 * ts0 / 2;
		Phikk_1_01[3][5] = -q1 * ts0 / 2;
		Phikk_1_01[3][6] = -q0 * ts0 / 2;
		
		// Bias rows are identity: biases are carried unchanged, and only Qk lets them drift.
		Phikk_1_01[4][0] = 0;
		Phikk_1_01[4][1] = 0;
		Phikk_1_01[4][2] = 0;
		Phikk_1_01[4][3] = 0;
		Phikk_1_01[4][4] = 1;
		Phikk_1_01[4][5] = 0;
		Phikk_1_01[4][6] = 0;
		
		Phikk_1_01[5][0] = 0;
		Phikk_1_01[5][1] = 0;
		Phikk_1_01[5][2] = 0;
		Phikk_1_01[5][3] = 0;
		Phikk_1_01[5][4] = 0;
		Phikk_1_01[5][5] = 1;
		Phikk_1_01[5][6] = 0;
		
		Phikk_1_01[6][0] = 0;
		Phikk_1_01[6][1] = 0;
		Phikk_1_01[6][2] = 0;
		Phikk_1_01[6][3] = 0;
		Phikk_1_01[6][4] = 0;
		Phikk_1_01[6][5] = 0;
		Phikk_1_01[6][6] = 1;
		ahrs0.kf.setPhikk_1(Phikk_1_01);
		
		/**
		 *  构建观测方程  H_k  3*7  
		 */
		double h11 =  fx * q0 - fy * q3 + fz * q2;
		double h12 =  fx * q1 + fy * q2 + fz * q3;
		double h21 =  fx * q3 + fy * q0 - fz * q1;
		double h22 =  fx * q2 - fy * q1 - fz * q0;
		double[][] Hk_01 = new double[3][7];
		Hk_01[0][0] = 2 * h11;
		Hk_01[0][1] = 2 * h12;
		Hk_01[0][2] = -2 * h22;
		Hk_01[0][3] = -2 * h21;
		Hk_01[0][4] = 0;
		Hk_01[0][5] = 0;
		Hk_01[0][6] = 0;
		
		Hk_01[1][0] = 2 * h21;
		Hk_01[1][1] = 2 * h22;
		Hk_01[1][2] = 2 * h12;
		Hk_01[1][3] = 2 * h11;
		Hk_01[1][4] = 0;
		Hk_01[1][5] = 0;
		Hk_01[1][6] = 0;
		
		/**
		 * 由地磁计算航向角及 H 的第三行
		 */
		// This uses Cnb from the previous step, before this update.
		double[][] magH = MatrixOperation.multiply(ahrs0.getCnb(), mag);
		// Only the horizontal part of the rotated field enters the heading, so a field along the
		// vertical axis alone gives nm = 0.
		double nm0 = magH[0][0] * magH[0][0] + magH[1][0] * magH[1][0];
		double nm = StrictMath.sqrt(nm0);
		double yaw;
		if(0.0 < nm){
			// Heading is measured from the y axis toward x: magH = (0,1) gives 0, and (1,0) gives
			// π/2.
			yaw = Math.atan2(magH[0][0], magH[1][0]);
			
			double C22 = ahrs0.Cnb[1][1];
			double C12 = ahrs0.Cnb[0][1];
			
			// Row 2 is the derivative of atan2(−C12, C22) with respect to the quaternion, taken
			// from the previous Cnb.
			double C12_C22 = C12 * C12 + C22 * C22;
			Hk_01[2][0] = (2 * q3 * C22 + 2 * q0 * C12) / C12_C22;
			Hk_01[2][1] = (-2 * q2 * C22 - 2 * q1 * C12) / C12_C22;
			Hk_01[2][2] = (-2 * q1 * C22 + 2 * q2 * C12) / C12_C22;
			Hk_01[2][3] = (2 * q0 * C22 - 2 * q3 * C12) / C12_C22;
			Hk_01[2][4] = 0;
			Hk_01[2][5] = 0;
			Hk_01[2][6] = 0;
		}else{
			// With a zero row and a zero target, the third residual is 0, so this step receives no
			// heading correction.
			yaw = 0;
			Hk_01[2][0] = 0;
			Hk_01[2][1] = 0;
			Hk_01[2][2] = 0;
			Hk_01[2][3] = 0;
			Hk_01[2][4] = 0;
			Hk_01[2][5] = 0;
			Hk_01[2][6] = 0;
		}
		ahrs0.kf.setHk(Hk_01);

		/**
		 *    Yk
		 */
		double[][] yaw0 = new double[3][1];
		yaw0[0][0] = 0;
		yaw0[1][0] = 0;
		yaw0[2][0] = yaw;
		
		// KFUpdate changes ahrs0.kf in place and returns the same object.
		ahrs0.setKf(KFUpdate(ahrs0.kf,yaw0));
		
		/**
		 *  四元数规一化
		 */
		double[] qNormlz = new double[4];
		// A zero norm would make all four components NaN.
		double norm = ahrs0.kf.xk[0][0] * ahrs0.kf.xk[0][0] + ahrs0.kf.xk[1][0] * ahrs0.kf.xk[1][0]
		          + ahrs0.kf.xk[2][0] * ahrs0.kf.xk[2][0] + ahrs0.kf.xk[3][0] * ahrs0.kf.xk[3][0];
		norm = StrictMath.sqrt(norm);
		qNormlz[0] = ahrs0.kf.xk[0][0] / norm;
		qNormlz[1] = ahrs0.kf.xk[1][0] / norm;
		qNormlz[2] = ahrs0.kf.xk[2][0] / norm;
		qNormlz[3] = ahrs0.kf.xk[3][0] / norm;
		ahrs0.kf.xk[0][0] = qNormlz[0];
		ahrs0.kf.xk[1][0] = qNormlz[1];
		ahrs0.kf.xk[2][0] = qNormlz[2];
		ahrs0.kf.xk[3][0] = qNormlz[3];
		
		// Cnb is rebuilt from the normalised quaternion; the next step rotates the magnetometer
		// with this matrix.
		ahrs0.setCnb(q2mat(qNormlz));
		ahrs0.tk = timeNow;
		timeLast = timeNow;
		
		
		/**
		 * 取四元数方差的最大值
		 */
		double var_max = ahrs0.kf.Pxk[3][3];
		if(var_max < ahrs0.kf.Pxk[0][0]) var_max = ahrs0.kf.Pxk[0][0];
		if(var_max < ahrs0.kf.Pxk[1][1]) var_max = ahrs0.kf.Pxk[1][1];
		if(var_max < ahrs0.kf.Pxk[2][2]) var_max = ahrs0.kf.Pxk[2][2];
		
		/**
		 * 计算姿态角
		 */
		   attitude[0] =  Math.asin(ahrs0.Cnb[2][1]);                        //pitch
	     attitude[1] =  Math.atan2(-ahrs0.Cnb[2][0], ahrs0.Cnb[2][2]);     //roll
	       attitude[2]  =   Math.atan2(-ahrs0.Cnb[0][1], ahrs0.Cnb[1][1]);
		this.time = timeNow;
		this.ahrs = ahrs0;
		// Body rates rotated by the new Cnb.
		this.gyro_wz = MatrixOperation.multiply(ahrs0.getCnb(), gyro);
		// Z rate with the third bias estimate, state 6, removed; its variance Pxk[6][6] goes to
		// var_angleRateZ.
		this.angle_rate_z = gyro[2] - ahrs0.kf.xk[6][0];
		this.var_yaw = var_max;
		this.var_angleRateZ = ahrs0.kf.Pxk[6][6];
		
		
	}
	
	/**
	 *  KF:: KFUpdate
	 *  
	 */
	private KF KFUpdate(KF kf00,double[][] yaw00){
		/**
		 *  因为对象是一个地址 所以直接传递的是地址 改变 地址中的内容即可
		 */
		kf00.setXkk_1(MatrixOperation.multiply(kf00.Phikk_1, kf00.xk));
		kf00.setPxkk_1(
				MatrixOperation.add(
						MatrixOperation.multiply(
								MatrixOperation.multiply(
										kf00.Phikk_1, 
										kf00.Pxk), 
								MatrixOperation.transposeMatrix(
										kf00.Phikk_1)),
						kf00.Qk));
		// Cross covariance P⁻Hᵀ is 7×3; H times it gives the 3×3 predicted measurement covariance.
		kf00.setPxykk_1(
				MatrixOperation.multiply(
						kf00.Pxkk_1,
					  MatrixOperation.transposeMatrix(
								kf00.Hk)));
		kf00.setPy0(
				MatrixOperation.multiply(
						kf00.Hk, 
						kf00.Pxykk_1));
		kf00.setYkk_1(
				MatrixOperation.multiply(
						kf00.Hk, 
						kf00.xkk_1));
		// Residual = measurement − H·x⁻; the first two targets are 0 and the third is the
		// magnetometer heading.
		kf00.setRk_(
				MatrixOperation.subtract(
						yaw00,
						kf00.ykk_1));
		kf00.setPykk_1(
				MatrixOperation.add(
						kf00.Py0,
						kf00.Rk));
		// Gain K = Pxy·(Py)⁻¹, which inverts a 3×3 matrix.
		kf00.setKk(
				MatrixOperation.multiply(
						kf00.Pxykk_1,
						MatrixOperation.invert(
								kf00.Pykk_1)));
		kf00.setXk(
				MatrixOperation.add(
						kf00.xkk_1, 
						MatrixOperation.multiply(
								kf00.Kk, 
								kf00.rk_)));
		// Pxk first holds K·Py·Kᵀ, which the next call subtracts from P⁻.
		kf00.setPxk(
				MatrixOperation.multiply(
						MatrixOperation.multiply(
								kf00.Kk, 
								kf00.Pykk_1), 
						MatrixOperation.transposeMatrix(
								kf00.Kk)));
		kf00.setPxk(
				MatrixOperation.subtract(
						kf00.Pxkk_1,
						kf00.Pxk));
		kf00.setPxk(
				MatrixOperation.add(
						kf00.Pxk, 
						MatrixOperation.transposeMatrix(
								kf00.Pxk)));
		// fading/2 turns the sum P + Pᵀ into an average when fading is 1.
		double fading00 = kf00.fading / 2;
		kf00.setPxk(
				MatrixOperation.multiply(
						kf00.Pxk, 
						fading00));   
		// Diagonal entries below Pmin are raised to Pmin. Entries above Pmax scale row i and
		// column i by √(Pmax/Pii), so Pii itself is scaled twice and ends at Pmax. For example,
		// 4e-5 against a cap of 2.35e-5 gives a factor of 0.7666, and 0.7666² × 4e-5 ≈ 2.35e-5.
		if(kf00.pconstrain == 1){
			int n0 = kf00.n;
			double wTmp;
			for(int i = 0; i < n0; i++){
				if(kf00.Pxk[i][i] < kf00.Pmin[i][0])
					kf00.Pxk[i][i] = kf00.Pmin[i][0];
				else if(kf00.Pxk[i][i] > kf00.Pmax[i][0]){
					wTmp = kf00.Pmax[i][0] / kf00.Pxk[i][i];
					wTmp = StrictMath.sqrt(wTmp);
					for(int j = 0; j < n0; j++)
						kf00.Pxk[j][i] = kf00.Pxk[j][i] * wTmp;
					for(int j = 0; j < n0; j++)
						kf00.Pxk[i][j] = kf00.Pxk[i][j] * wTmp;
				}
			}
		}
		return kf00;
	}
	// KF 更新 只有时间
	private KF KFUpdateOnlyTime(KF kf00){
		kf00.setXk(
				MatrixOperation.multiply(
						kf00.Phikk_1, 
						kf00.xk));
		kf00.setPxk(
				MatrixOperation.add(
						MatrixOperation.multiply(
								MatrixOperation.multiply(
										kf00.Phikk_1, 
										kf00.Pxk),
								MatrixOperation.transposeMatrix(
										kf00.Phikk_1)),
						kf00.Qk));
		return kf00;
	}
	/**
	 * These accessors hand out and store array references, so a caller can fill gyro0 in place
	 * between updates.
	 */
	public double[] getGyro0() {
		return gyro0;
	}
	public void setGyro0(double[] gyro0) {
		this.gyro0 = gyro0;
	}
	public double[] getAcc0() {
		return acc0;
	}
	public void setAcc0(double[] acc0) {
		this.acc0 = acc0;
	}
	public double[] getMag0() {
		return mag0;
	}
	public void setMag0(double[] mag0) {
		this.mag0 = mag0;
	}
	public double[] getAttitude() {
		return attitude;
	}
	public void setAttitude(double[] attitude) {
		this.attitude = attitude;
	}
	public double getOrientation0() {
		return orientation0;
	}
	public void setOrientation0(double orientation0) {
		this.orientation0 = orientation0;
	}
	public double getTime() {
		return time;
	}
	public void setTime(double time) {
		this.time = time;
	}
	public double[] getGyro_wz() {
		return gyro_wz;
	}
	public void setGyro_wz(double[] gyro_wz) {
		this.gyro_wz = gyro_wz;
	}
	public double getAngle_rate_z() {
		return angle_rate_z;
	}
	public void setAngle_rate_z(double angle_rate_z) {
		this.angle_rate_z = angle_rate_z;
	}
	public double getVar_yaw() {
		return var_yaw;
	}
	public void setVar_yaw(double var_yaw) {
		this.var_yaw = var_yaw;
	}
	public double getVar_angleRateZ() {
		return var_angleRateZ;
	}
	public void setVar_angleRateZ(double var_angleRateZ) {
		this.var_angleRateZ = var_angleRateZ;
	}
	public int getTimMeas() {
		return TimMeas;
	}
	public void setTimMeas(int timMeas) {
		TimMeas = timMeas;
	}
}
