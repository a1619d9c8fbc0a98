/*
 * Buffers the sensor arrays handed in by HAmanager in four lists of five entries each and feeds
 * the shared filter from them. Orientation gets the mean of element 2 over its list, while
 * gyroscope, acceleration and magnetic each take the oldest entry kept. Once the orientation,
 * acceleration and magnetic lists have filled, each gyroscope update runs one filter step through
 * calculate_yaw.
 */
package com.Velsanix.HA;

import java.util.ArrayList;

public class HAstream {
    private double[] acc = new double[4];
    private double[] gyro = new double[4];
    private double[] mag = new double[4];
    private double ori = 0;

    private int num_acc = 0;
    private int num_mag = 0;
    private int num_ori = 0;


    private  int OrCachelength;
    private  int GyCachelength;
    private  int AccCachelength;
    private  int MagCachelength;

    private ArrayList<double[]> OrCache;
    private ArrayList<double[]> GyCache;
    private ArrayList<double[]> AccCache;
    private ArrayList<double[]> MagCache;


    public HAstream() {
        OrCache = new ArrayList<double[]>();
        GyCache = new ArrayList<double[]>();
        AccCache = new ArrayList<double[]>();
        MagCache = new ArrayList<double[]>();

        AccCachelength = 5;
        OrCachelength = 5;
        GyCachelength = 5;
        MagCachelength = 5;
    }

    /**
     * Types other than 1 to 4 are ignored. The lists keep the array references passed in, not
     * copies.
     */
    public void getSensorData(int type, double[] inData) {

        switch (type) {
            case 1: // orientation
                updateOrCache(inData);
                break;
            case 2: // gyroscope
                updateGyCache(inData);
                break;
            case 3: // acceleration
                updateAccCache(inData);
                break;
            case 4: // magnetic field
                updateMagCache(inData);
                break;
        }
    }

    private void updateOrCache(double[] Or) {
        OrCache.add(Or);
        // Nothing is produced until the sixth call. At that point the list is trimmed back to five
        // and element 2 of the five entries is averaged into ori.
        if (OrCache.size() > OrCachelength) {
            OrCache.remove(0);
            double sum = 0 ;
            double res;
            for (int i = 0; i < OrCachelength; i++) {
                sum += OrCache.get(i)[2];
            }
            res = sum / OrCachelength;
            ori = res;
            num_ori=1;
        }
    }

    private void updateGyCache(double[] Gy) {
        GyCache.add(Gy);
        if (GyCache.size() > GyCachelength) {
            GyCache.remove(0);
            // Index 0 is the entry added four calls earlier; for example, on the sixth call it is
            // the second array given.
            gyro = GyCache.get(0);

            // Given the call order in HAmanager, acc and mag become ready just after the gyro on
            // the sixth pass, so the first filter step runs on the seventh.
            if(1==num_ori&&1==num_acc&&1==num_mag)
            {
                calculate_yaw();
            }
        }

    }

    private void updateAccCache(double[] Acc) {
        AccCache.add(Acc);
        if (AccCache.size() > AccCachelength) {
            AccCache.remove(0);
            acc = AccCache.get(0);
            num_acc=1;
        }
    }

    private void updateMagCache(double[] Mag) {
        MagCache.add(Mag);
        if (MagCache.size() > MagCachelength) {
            MagCache.remove(0);
            mag = MagCache.get(0);
            num_mag=1;
        }

    }

    /**
     * Passes the three axes of each sample and the orientation mean to HAmanager.qekf, which
     * setInit must have created. It then steps the filter at the gyro entry's fourth value divided
     * by 1000.
     */
    private void calculate_yaw(){
        double[] gyro0 = new double[3];
        double[] acc0 = new double[3];
        double[] mag0 = new double[3];
        double orientation = ori;
        double gyro_time = gyro[3];

        for(int i=0;i<3;i++){
            gyro0[i] = gyro[i];
            acc0[i] = acc[i];
            mag0[i] = mag[i];
        }

        HAmanager.qekf.setGyro0(gyro0);
        HAmanager.qekf.setAcc0(acc0);
        HAmanager.qekf.setMag0(mag0);

        HAmanager.qekf.setOrientation0(orientation);
        HAmanager.qekf.QEAHRSUpdate(gyro_time/1000);

    }

}
