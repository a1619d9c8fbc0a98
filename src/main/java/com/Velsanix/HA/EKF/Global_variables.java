/*
 * Package-private holder of constants: ellipsoid parameters, earth rotation rate, standard gravity
 * and unit factors between degrees, radians, hours and square roots of time. Derived values are
 * computed from the base ones when the class is initialised, so the order of declaration matters.
 */
package com.Velsanix.HA.EKF;

class Global_variables {

    // 椭球模型参数
    public static final double GLV_Re = 6378137.0;                                // earth semimajor axis (WGS84)
    public static final double GLV_f = 1 / 298.257;                              // earth flattening
    /**
     * Semiminor axis b = a(1 - f), built from the two constants above.
     */
    public static final double GLV_Rp = GLV_Re * (1 - GLV_f);                    // earth semiminor axis

    /**
     * sqrt(f(2 - f)) equals sqrt(a^2 - b^2)/a because b = a(1 - f).
     */
    public static final double GLV_e = StrictMath.sqrt(GLV_f * (2 - GLV_f));    // 椭球第一偏心率
    public static final double GLV_e2 = GLV_e * GLV_e;                            // e^2
    /**
     * Divides by b rather than a, so e' = e * a / b and is slightly larger than e.
     */
    public static final double GLV_ep = StrictMath.sqrt(GLV_Re * GLV_Re - GLV_Rp * GLV_Rp) / GLV_Rp;    // 椭球第二偏心率
    public static final double GLV_ep2 = GLV_ep * GLV_ep;                        // e'^2

    // 地球自转角速度
    public static final double GLV_wie = 7.2921151467E-5;                        // earth rotation rate (rad/s)
    public static final double GLV_meru = GLV_wie * 1.0E-3;                        // 1 mili earth rotation rate

    public static final double GLV_g0 = 9.7803267714;                            // g0，标准重力加速度
    public static final double GLV_mg = GLV_g0 * 1.0E-3;                        // 1 mili-g标准重力加速度
    public static final double GLV_deg = Math.PI / 180;                            // 度和角度换算
    public static final double GLV_hur = 3600.0;                                // 小时
    public static final double GLV_dps = Math.PI / 180.0;                       // 度每秒
    /**
     * One degree per hour expressed in radians per second, (pi/180)/3600.
     */
    public static final double GLV_dph = GLV_dps / GLV_hur;                     // 度每小时
    /**
     * sqrt(1) is 1, so this equals GLV_dps.
     */
    public static final double GLV_dpss = GLV_dps / StrictMath.sqrt(1);                   // 度每根号秒
    public static final double GLV_dpsh = GLV_dps / StrictMath.sqrt(GLV_hur);             // 度每根号小时
    public static final double GLV_dphpsh = GLV_dph / StrictMath.sqrt(GLV_hur);           // 度每小时每根号小时
    public static final double GLV_eps = 2.22044604925031e-16;                   // eps，计算机中的最小误差（相对于1.0）
}
