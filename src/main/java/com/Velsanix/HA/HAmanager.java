/*
 * Drives the attitude filter on a worker thread. Each pass sleeps 10 ms and picks up the sensor
 * arrays and flags that HAModel fills. When a new gyroscope value has arrived and all three
 * readiness flags are set, the pass pushes the samples into HAstream, which in turn steps the
 * shared static QEKF. The filter state is then turned into a ten-element result and published on
 * the event bus. The loop runs only while IsInit and IsStart hold and IsDestroy does not.
 */
package com.Velsanix.HA;

import android.util.Log;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Result.EnumResultType;
import cn.edu.whu.lmars.loccore.event.LocEventFactory;

import com.Velsanix.HA.EKF.QEKF;
import com.Velsanix.HA.Result.HEResultEvent;

import java.util.ArrayList;
import java.util.Date;

public class HAmanager implements Runnable {

    //  启动、销毁，停止标志
    private volatile boolean IsStart;
    private boolean IsInit;
    private volatile boolean IsDestroy;
    private double[] accValues = new double[4];
    private double[] gyroValues = new double[4];
    private double[] magValues = new double[4];
    private double[] orienValues = new double[4];
    private boolean isCreat;

    private double gyroTimeStamp;

    private double gyroTimeStampLast=0;
    boolean isgyroChanged;

    int begin_acc;
    int begin_mag;
    int begin_ori;

    /**
     * Shared by every manager and by HAstream. setInit replaces it, so a new init restarts the
     * filter for all users.
     */
    public static QEKF qekf;

    private HAstream hAstream = new HAstream();

    protected ArrayList<double[]> ha;

    protected double iniOrientation = 0;

    /**
     * These are static, so the last result and its time survive the creation of a new manager.
     */
    private static double[] ResofLast = new double[10];
    private static double TimeofLast = 0;
    private static double[] RESULT = new double[10];

    public HAmanager(){
        ha = new ArrayList<double[]>();
    }

    public void run() {
        // The condition is checked only between passes, so a stop or destroy takes effect after
        // the current pass finishes.
        while (IsInit && IsStart && !IsDestroy) {

            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            accValues = HAModel.getAccValues();
            magValues = HAModel.getMagValues();
            gyroValues = HAModel.getGyroValues();
            orienValues = HAModel.getOrienValues();
            gyroTimeStamp = HAModel.getGyroTimeStamp();
            begin_acc=HAModel.getBegin_acc();
            begin_mag=HAModel.getBegin_mag();
            begin_ori=HAModel.getBegin_ori();

            // Example: with last at 1000, a stamp of 1005 gives 5, so it is skipped and last stays
            // 1000. A stamp of 1015 gives 15, so that sample is processed and becomes the new
            // last.
            double delT = Math.abs(gyroTimeStamp-gyroTimeStampLast);
            if(delT>10){
                gyroTimeStampLast = gyroTimeStamp;
            }

            //陀螺的时间戳改变即新的一组数据到来，则开始计算姿态
            if(delT>10&&1==begin_acc&&1==begin_mag&&1==begin_ori) {
                isgyroChanged = true;
            }else{
                isgyroChanged = false;
            }


            // The first qualifying pass after setInit seeds the filter with the wall-clock time in
            // whole seconds and then processes the same sample at once.
            if(!isCreat&&isgyroChanged) {
                qekf.QEKFInit(GetSystemTimeByMill() / 1000);
                isCreat = true;
            }

            if(isgyroChanged&&isCreat) {
                // 对传感器数据进行缓存,原始传感器数据
                hAstream.getSensorData(1, orienValues);
                hAstream.getSensorData(2, gyroValues);
                hAstream.getSensorData(3, accValues);
                hAstream.getSensorData(4, magValues);

                RsltOut();
                // Output is called a second time here. Unless the filter time has moved by more
                // than 0.25, the log shows the cached yaw that was just published.
                Log.d("YawQEKF",String.valueOf(Output()[0]));
            }


    }
    }
    public void RsltOut() {
        HEResultEvent resultEvent = new HEResultEvent();
        resultEvent.setRslt(Output().clone());
        resultEvent.setRsltType(EnumResultType.BLELoc);
        LocEventFactory.publishEvent(resultEvent);
    }

    // 以毫秒为单位返回系统时间
    private long GetSystemTimeByMill() {
        return new Date().getTime();

    }

    /**
     * Reads the shared qekf, which must exist. It builds a new result only when the filter time
     * times 1000 differs from the last by more than 0.25; otherwise it returns a copy of the last
     * result, which is all zeros before the first one.
     */
    public static double[] Output(){

        double TimeofCurrent = qekf.getTime()*1000;

        if(Math.abs(TimeofCurrent - TimeofLast)>0.25){

            TimeofLast = TimeofCurrent;

            double[] res = new double[10];
            // Angles are converted from radians to degrees with the sign flipped, and the
            // variances are scaled by the square of that factor.
            res[0] = qekf.getAttitude()[2]*(-57.29577951308232);
            res[1] = qekf.getAngle_rate_z()*57.29577951308232;
            res[2] = qekf.getVar_yaw()*57.29577951308232*57.29577951308232;
            res[3] = 0;
            res[4] = 0;
            res[5] = qekf.getVar_angleRateZ()*57.29577951308232*57.29577951308232;
            res[6] = qekf.getTime()*1000;
            res[8] = qekf.getAttitude()[0]*(-57.29577951308232);
            res[9] = qekf.getAttitude()[1]*(-57.29577951308232);

            // 判断是否改变象限
            double comp = res[0];

            // Example: a res[0] of -30 gives comp 330 and quadrant 4, while 120 gives quadrant 2.
            // The quadrant describes the angle before the remap below.
            if (comp<0)
                comp += 360;
            int Quad;

            if (comp <= 90 ) {
                Quad = 1;
            } else if (comp <= 180) {
                Quad = 2;
            } else if (comp <= 270 ) {
                Quad = 3;
            } else {
                Quad = 4;
            }
            res[7] = Quad;

            // Example: 30 becomes 60, -30 becomes 120, and 120 becomes 330.
            if(res[0]<90) {
                res[0]=90-res[0];
            }
            else {
                res[0]=450-res[0]; //  x轴正向为0°, y轴正向为90°
            }

            // Both branches return a fresh clone, so a caller that changes the result leaves the
            // cached copy intact.
            ResofLast = res.clone();
            RESULT = ResofLast.clone();
            return RESULT;


        }else{
            RESULT = ResofLast.clone();
            return RESULT;
        }


    }

    public void InitMarking() {
        IsInit = false;
        IsStart = false;
        IsDestroy = false;
    }

    /**
     * Clearing isCreat makes the next qualifying pass call QEKFInit on the new filter.
     */
    public void InitPara(){

        isCreat = false;

        begin_acc = 0;
        begin_mag = 0;
        begin_ori = 0;

    }


    public void setInit() {
        IsInit = true;
        qekf = new QEKF();
        InitPara();
    }

    public boolean getIsInit() {
        return IsInit;
    }

    /**
     * A start is refused until init has run, which leaves IsStart false so that getIsStart reports
     * the failure.
     */
    public void setStart() {
        if(IsInit == false) {
            IsStart = false;
            return;
        } else{
            IsStart = true;
        }
    }

    public boolean getIsStart() {
        return IsStart;
    }

    public void setStop() {
        IsStart = false;
    }

    public boolean getIsStop() {
        return !IsStart;
    }

    public void setDestroy() {
        IsDestroy = true;
    }

}
