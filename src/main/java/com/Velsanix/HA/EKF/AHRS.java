/*
 * Holds attitude-filter state: a 3x3 direction cosine matrix Cnb, a KF instance and the current
 * time tk. The setters store the reference they are given.
 */
package com.Velsanix.HA.EKF;

public class AHRS {
    double[][] Cnb = new double[3][3];  //姿态方向余弦阵
    KF kf = new KF();  //卡尔曼滤波器
    double tk = 0;  //当前时刻

    public double[][] getCnb() {
        return Cnb;
    }

    public void setCnb(double[][] cnb) {
        Cnb = cnb;
    }

    public KF getKf() {
        return kf;
    }

    public void setKf(KF kf) {
        this.kf = kf;
    }

    public double getTk() {
        return tk;
    }

    public void setTk(double tk) {
        this.tk = tk;
    }
}
