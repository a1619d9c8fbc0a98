/*
 * Data container for a Kalman filter whose array shapes are fixed at seven states and three
 * measurements: noise, covariance and its bounds, transition and measurement matrices, gain,
 * one-step predictions, and adaptive and feedback settings. It performs no filtering. Vectors are
 * stored as [k][1] column arrays. Getters return the live arrays and setters keep the passed
 * reference, so callers sharing an array see each other's writes.
 */
package com.Velsanix.HA.EKF;

public class KF {
    //卡尔曼滤波器
    double[][] Qt = new double[7][7]; //状态过程白噪声(方)
    double[][] Pxk = new double[7][7]; //状态估计方差
    /**
     * One bound per state, as 7x1 columns; per the comment they matter only when pconstrain is 1.
     */
    double[][] Pmax = new double[7][1]; //状态估计方差上限
    double[][] Pmin = new double[7][1]; //状态估计方差下限
    int pconstrain = 0; //是否状态协方差限幅，0-不限幅，1-限幅
    double[][] Rk = new double[3][3]; //量测噪声
    double[][] Phikk_1 = new double[7][7]; //状态转移阵
    /**
     * Maps the 7 states to 3 observations; Kk is 7x3, the transposed shape.
     */
    double[][] Hk = new double[3][7]; //量测阵
    double[][] xk = new double[7][1]; //实时滤波估计
    /**
     * Example from the comment: imu_ts = 0.01 s and nn = 10 give a measurement nts of 0.1 s.
     */
    double nts = 0; //状态转移阵的采样周期与IMU一致，nts=imu_ts，量测阵的采样周期nts=imu_ts*nn，nn为两次测量之间IMU更新的次数
    /**
     * m and n start at 0 and are not tied to the array sizes 3 and 7; the setters never resize any
     * array.
     */
    int m = 0; //量测量的维数
    int n = 0; //状态量的维数
    /**
     * Java allocates it all zeros, so the diagonal of ones must be written before it serves as
     * identity.
     */
    double[][] I = new double[7][7]; //Identity eye matrix
    double[][] Kk = new double[7][3]; //滤波增益
    double[][] Qk = new double[7][7]; //离散时间过程噪声
    double fading = 0; //遗忘因子(称为渐消因子好些)，>1.0
    /**
     * Selects the adaptive mode by code 0, 1 or 2 as listed.
     */
    int adaptive = 0; //自适应滤波标准，0-不自适应，1-抗野值自适应，2-抗差自适应
    /**
     * b, beta, Rmin, Rmax, Qmin and Qmax have no accessors here, so only code in this package
     * reaches them.
     */
    double b = 0; //标准化残差选权滤波的限制门限，通常b=1.0~1.5
    double beta = 0; //自适应因子，测量信息的增益因子，beta是调整精度的中间量
    /**
     * Same 3x3 shape as Rk; Qmin and Qmax below match the 7x7 Qk.
     */
    double[][] Rmin = new double[3][3]; //自适应调整R阵下限
    double[][] Rmax = new double[3][3]; //自适应调整R阵上限
    double[][] Qmin = new double[7][7]; //自适应调整Q阵下限
    double[][] Qmax = new double[7][7]; //自适应调整Q阵上限
    //调试变量
    double[][] xtau = new double[7][1]; //存储“tau时间前”的状态，(k|k-tau)
    /**
     * Zero means no feedback; a positive value is the feedback interval.
     */
    double T_fb = 0; //状态反馈周期，= 0-不反馈，>0-反馈的时间间隔
    double[][] xfb = new double[7][1]; //反馈状态量
    double[][] coef_fb = new double[7][1]; //反馈量相对于反馈周期的比例（对于姿态即为方向余弦阵），= 0~1.0
    double[][] xkk_1 = new double[7][1]; //一步预测
    double[][] Pxkk_1 = new double[7][7]; //一步预测方差
    /**
     * State-to-measurement cross covariance, hence 7x3 between the 7x7 state and 3x3 measurement
     * covariances.
     */
    double[][] Pxykk_1 = new double[7][3]; //一步预测协方差
    double[][] Py0 = new double[3][3]; //初始预测量测协方差
    double[][] ykk_1 = new double[3][1]; //一步预测量测值
    /**
     * Trailing underscore separates this 3x1 innovation from the 3x3 noise matrix Rk: getRk and
     * getRk_ return different fields.
     */
    double[][] rk_ = new double[3][1]; //预测新息
    double[][] Pykk_1 = new double[3][3]; //一步预测量测方差

    //getter and setter
    public double[][] getQt() {
        return Qt;
    }

    public void setQt(double[][] qt) {
        Qt = qt;
    }

    public double[][] getPxk() {
        return Pxk;
    }

    public void setPxk(double[][] pxk) {
        Pxk = pxk;
    }

    public double[][] getPmax() {
        return Pmax;
    }

    public void setPmax(double[][] pmax) {
        Pmax = pmax;
    }

    public double[][] getPmin() {
        return Pmin;
    }

    public void setPmin(double[][] pmin) {
        Pmin = pmin;
    }

    public int getPconstrain() {
        return pconstrain;
    }

    public void setPconstrain(int pconstrain) {
        this.pconstrain = pconstrain;
    }

    public double[][] getRk() {
        return Rk;
    }

    public void setRk(double[][] rk) {
        Rk = rk;
    }

    public double[][] getPykk_1() {
        return Pykk_1;
    }

    public void setPykk_1(double[][] pykk_1) {
        Pykk_1 = pykk_1;
    }

    public double[][] getPhikk_1() {
        return Phikk_1;
    }

    public void setPhikk_1(double[][] phikk_1) {
        Phikk_1 = phikk_1;
    }

    public double[][] getHk() {
        return Hk;
    }

    public void setHk(double[][] hk) {
        Hk = hk;
    }

    public double[][] getXk() {
        return xk;
    }

    public void setXk(double[][] xk) {
        this.xk = xk;
    }

    public double getNts() {
        return nts;
    }

    public void setNts(double nts) {
        this.nts = nts;
    }

    public int getM() {
        return m;
    }

    public void setM(int m) {
        this.m = m;
    }

    public int getN() {
        return n;
    }

    public void setN(int n) {
        this.n = n;
    }

    public double[][] getI() {
        return I;
    }

    public void setI(double[][] i) {
        I = i;
    }

    public double[][] getKk() {
        return Kk;
    }

    public void setKk(double[][] kk) {
        Kk = kk;
    }

    public double[][] getQk() {
        return Qk;
    }

    public void setQk(double[][] qk) {
        Qk = qk;
    }

    public double getFading() {
        return fading;
    }

    public void setFading(double fading) {
        this.fading = fading;
    }

    public int getAdaptive() {
        return adaptive;
    }

    public void setAdaptive(int adaptive) {
        this.adaptive = adaptive;
    }

    public double[][] getXtau() {
        return xtau;
    }

    public void setXtau(double[][] xtau) {
        this.xtau = xtau;
    }

    public double getT_fb() {
        return T_fb;
    }

    public void setT_fb(double t_fb) {
        T_fb = t_fb;
    }

    public double[][] getXfb() {
        return xfb;
    }

    public void setXfb(double[][] xfb) {
        this.xfb = xfb;
    }

    public double[][] getCoef_fb() {
        return coef_fb;
    }

    public void setCoef_fb(double[][] coef_fb) {
        this.coef_fb = coef_fb;
    }

    public double[][] getXkk_1() {
        return xkk_1;
    }

    public void setXkk_1(double[][] xkk_1) {
        this.xkk_1 = xkk_1;
    }

    public double[][] getPxkk_1() {
        return Pxkk_1;
    }

    public void setPxkk_1(double[][] pxkk_1) {
        Pxkk_1 = pxkk_1;
    }

    public double[][] getPxykk_1() {
        return Pxykk_1;
    }

    public void setPxykk_1(double[][] pxykk_1) {
        Pxykk_1 = pxykk_1;
    }

    public double[][] getPy0() {
        return Py0;
    }

    public void setPy0(double[][] py0) {
        Py0 = py0;
    }

    public double[][] getYkk_1() {
        return ykk_1;
    }

    public void setYkk_1(double[][] ykk_1) {
        this.ykk_1 = ykk_1;
    }

    public double[][] getRk_() {
        return rk_;
    }

    public void setRk_(double[][] rk_) {
        this.rk_ = rk_;
    }
}
