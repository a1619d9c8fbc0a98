/*
 * Runs a heading model built on QEKF as a pluggable location model. It takes accelerometer,
 * magnetometer and gyroscope samples from the event bus, keeps the latest of each in static
 * arrays, and derives an orientation when a magnetic sample arrives after an acceleration sample.
 * Init, start, stop and destroy control events drive one HAmanager and the worker thread that runs
 * it, and each handler answers with a response event. The worker reads the static arrays and flags
 * through the static getters, so those fields are the only link between the bus handlers and the
 * filter loop.
 */
package com.Velsanix.HA;

import android.content.Context;
import android.hardware.SensorManager;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelDestroyEvent;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelInitEvent;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelStartEvent;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelStopEvent;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.EnumModelState;
import cn.edu.whu.lmars.loccore.event.LocEventFactory;
import cn.edu.whu.lmars.loccore.model.ILocContext;
import cn.edu.whu.lmars.loccore.model.ILocModel;

import com.Velsanix.HA.Control.HEDestroyEvent;
import com.Velsanix.HA.Control.HEInitEvent;
import com.Velsanix.HA.Control.HEStartEvent;
import com.Velsanix.HA.Control.HEStopEvent;
import com.Velsanix.HA.Response.HEDestroyResponseEvent;
import com.Velsanix.HA.Response.HEInitResponseEvent;
import com.Velsanix.HA.Response.HEStartResponseEvent;
import com.Velsanix.HA.Response.HEStopResponseEvent;
import com.Sensors.SensorDataRecordEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HAModel implements ILocModel {

    private HAmanager hAmanager;
    private Context context;

    /**
     * Slots 0 to 2 hold the three axes and slot 3 holds the fourth value of the sample. The worker
     * reads these same arrays, because the getters hand out the references and not copies.
     */
    public static double[] accValues = new double[4];
    public static double[] gyroValues = new double[4];
    public static double[] magValues = new double[4];
    /**
     * Azimuth, pitch and roll in degrees from calculate_orientation, with slot 3 taken from the
     * magnetic sample that triggered it.
     */
    public static double[] orienValues = new double[4];
    /**
     * Each flag becomes 1 once the first sample of its kind has arrived, and the event handlers
     * never clear it. The worker waits until all three are set before it feeds the filter.
     */
    public static volatile int begin_acc=0;
    public static volatile int begin_mag=0;
    public static volatile int begin_ori=0;
    /**
     * The fourth value of the latest gyroscope sample. The worker compares it with the last value
     * it used to tell when a new gyro sample has come in.
     */
    public static volatile double gyroTimeStamp=0;

    /**
     * The worker thread is created on the first start event, and again on a start that finds the
     * earlier thread ended, as a stop ends it, or that follows an init. A start while that thread
     * still runs only sets the start flag again.
     */
    private boolean IsCreatThread = false;
    private Thread HA;

    @Override
    public String getModelName() {
        return ModelName.QEKF_NAME;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public ModelInitEvent getModelInitEvent() {
        return new HEInitEvent(ModelName.QEKF_NAME);
    }

    @Override
    public ModelStartEvent getModelStartEvent() {
        return new HEStartEvent(ModelName.QEKF_NAME);
    }

    @Override
    public ModelStopEvent getModelStopEvent() {
       return new HEStopEvent(ModelName.QEKF_NAME);
    }

    @Override
    public ModelDestroyEvent getModelDestroyEvent() {
        return new HEDestroyEvent(ModelName.QEKF_NAME);
    }

    @Override
    public boolean modelLoad(ILocContext ctx) {
        LocEventFactory.registerEventHandle(this);
        this.context = ctx.getAppContext();
        return true;
    }

    /**
     * Narrows the stored acceleration and magnetic axes to float for SensorManager, builds the
     * rotation matrix from them, and reads azimuth, pitch and roll in radians into values.
     */
    private void calculate_orientation() {
        float[] values = new float[3];
        float[] R = new float[9];
        float[] accValues02 = new float[3];
        float[] magValues02 = new float[3];

        for(int i=2;i>=0;i--){
            accValues02[i] = (float)accValues[i];
            magValues02[i] = (float)magValues[i];
        }

        // The inclination matrix is not needed, so null is passed in its place.
        SensorManager.getRotationMatrix(R, null,
                accValues02, magValues02);
        SensorManager.getOrientation(R, values);

        // radians to degrees
        orienValues[0] = values[0]*57.29577951308232;
        orienValues[1] = values[1]*57.29577951308232;
        orienValues[2] = values[2]*57.29577951308232;

        orienValues[3] = magValues[3];
        // Marks orientation as available, which is the third flag the worker waits on.
        begin_ori=1;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(SensorDataRecordEvent dataEvents){

        switch(dataEvents.getDataType()){
            case AccRecord:
                double[] Acc_Cur1 = dataEvents.getData().clone();

                accValues[0] = Acc_Cur1[0];
                accValues[1] = Acc_Cur1[1];
                accValues[2] = Acc_Cur1[2];
                accValues[3] = Acc_Cur1[3];
                begin_acc=1;
                break;
            // Orientation is recomputed only on magnetic samples, using whatever acceleration was
            // stored last, once one has arrived.
            case MagRecord:
                double[] Mag_Cur1 = dataEvents.getData().clone();

                magValues[0] = Mag_Cur1[0];
                magValues[1] = Mag_Cur1[1];
                magValues[2] = Mag_Cur1[2];
                magValues[3] = Mag_Cur1[3];

                begin_mag=1;
                if (begin_acc == 1) {
                    calculate_orientation();
                }
                break;
            case GyroRecord:
                double[] Gyro_Cur1 = dataEvents.getData().clone();

                gyroValues[0] = Gyro_Cur1[0];
                gyroValues[1] = Gyro_Cur1[1];
                gyroValues[2] = Gyro_Cur1[2];
                gyroValues[3] = Gyro_Cur1[3];
                // gyroTimeStamp changes only here, and the worker relies on that change to detect
                // fresh gyro data.
                gyroTimeStamp = Gyro_Cur1[3];
                break;
        }
    }

    /**
     * Each init event replaces the manager and, through setInit, the shared static QEKF. A worker
     * still running for the earlier manager ends after its current pass.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onInitEvent(HEInitEvent e) {
        // Sets the old manager's destroy mark so its worker loop ends. Clearing the thread flag
        // makes the next start create a fresh thread for the new manager.
        if (IsCreatThread) {
            hAmanager.setDestroy();
            IsCreatThread = false;
        }
        hAmanager = new HAmanager();
        // InitMarking clears all three flags before setInit raises IsInit and builds a new QEKF.
        hAmanager.InitMarking();
        hAmanager.setInit();

        // The outcome goes in the message text; the state passed is OK in both branches.
        if (hAmanager.getIsInit()) {
            final HEInitResponseEvent modelInitRsponse  = new HEInitResponseEvent(ModelName.QEKF_NAME,
                    EnumModelState.OK);
            modelInitRsponse.setMsg("OK");
            LocEventFactory.publishEvent(modelInitRsponse);
        } else {
            final HEInitResponseEvent modelInitRsponse = new HEInitResponseEvent(ModelName.QEKF_NAME,
                    EnumModelState.OK);
            modelInitRsponse.setMsg("Fail");
            LocEventFactory.publishEvent(modelInitRsponse);
        }

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStartEvent(HEStartEvent e) {


        // The short-circuit keeps HA from being dereferenced before any thread exists.
        if(IsCreatThread==false || !HA.isAlive())
        {
            HA = new Thread(hAmanager);
            // setStart must come before HA.start, because run checks IsStart when it enters the
            // loop and would otherwise return at once. If the manager is not initialised, IsStart
            // stays false and the new thread ends immediately.
            hAmanager.setStart();
            HA.start();
            IsCreatThread = true;
        }else{
            // With a live worker only the flag is set again, so a worker that is still finishing a
            // pass after a stop keeps looping.
            hAmanager.setStart();
        }

        // The reply reflects IsStart, so a start that comes before a successful init reports Fail.
        if (hAmanager.getIsStart()) {
            final HEStartResponseEvent modelStartRsponse  = new HEStartResponseEvent(ModelName.QEKF_NAME,
                    EnumModelState.OK);
            modelStartRsponse.setMsg("OK");
            LocEventFactory.publishEvent(modelStartRsponse);
        } else {
            final HEStartResponseEvent modelStartResponse = new HEStartResponseEvent(ModelName.QEKF_NAME,
                    EnumModelState.OK);
            modelStartResponse.setMsg("Fail");
            LocEventFactory.publishEvent(modelStartResponse);
        }

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStopEvent(HEStopEvent e) {
        // Clearing IsStart ends the worker loop after its current pass. The thread reference stays
        // in place, and the next start finds that thread dead and creates a new one.
        hAmanager.setStop();
        if (hAmanager.getIsStop()) {
            final HEStopResponseEvent modelStopResponse  = new HEStopResponseEvent(ModelName.QEKF_NAME,
                    EnumModelState.OK);
            modelStopResponse.setMsg("OK");
            LocEventFactory.publishEvent(modelStopResponse);
        } else {
            final HEStopResponseEvent modelStopResponse = new HEStopResponseEvent(ModelName.QEKF_NAME,
                    EnumModelState.OK);
            modelStopResponse.setMsg("Fail");
            LocEventFactory.publishEvent(modelStopResponse);
        }

    }

    /**
     * Destroy marks hAmanager destroyed, so the worker's loop ends after its current pass.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDestroyEvent(HEDestroyEvent e) {
        // Only a later init, which builds a new manager, clears this mark. The reply is OK
        // whatever the state.
        hAmanager.setDestroy();
        final HEDestroyResponseEvent modelDestroyResponse  = new HEDestroyResponseEvent(ModelName.QEKF_NAME,
                EnumModelState.OK);
        modelDestroyResponse.setMsg("OK");
        LocEventFactory.publishEvent(modelDestroyResponse);

    }

    /**
     * The static getters return the live shared arrays. HAmanager reads them on every pass, so
     * values written by the sensor handler reach it without any copying.
     */
    public static double[] getAccValues() {
        return accValues;
    }

    /**
     * The setters swap the shared reference, and the sensor handler then writes into whatever
     * array was given here.
     */
    public void setAccValues(double[] accValues) {
        HAModel.accValues = accValues;
    }

    public static double[] getGyroValues() {
        return gyroValues;
    }

    public void setGyroValues(double[] gyroValues) {
        HAModel.gyroValues = gyroValues;
    }

    public static double[] getMagValues() {
        return magValues;
    }

    public void setMagValues(double[] magValues) {
        HAModel.magValues = magValues;
    }

    public static int getBegin_acc() {
        return begin_acc;
    }

    public void setBegin_acc(int begin_acc) {
        HAModel.begin_acc = begin_acc;
    }

    public static int getBegin_mag() {
        return begin_mag;
    }

    public void setBegin_mag(int begin_mag) {
        HAModel.begin_mag = begin_mag;
    }

    public static double getGyroTimeStamp() {
        return gyroTimeStamp;
    }

    public void setGyroTimeStamp(double gyroTimeStamp) {
        HAModel.gyroTimeStamp = gyroTimeStamp;
    }

    public static double[] getOrienValues() {
        return orienValues;
    }

    public static void setOrienValues(double[] orienValues) {
        HAModel.orienValues = orienValues;
    }

    public static int getBegin_ori() {
        return begin_ori;
    }

    public static void setBegin_ori(int begin_ori) {
        HAModel.begin_ori = begin_ori;
    }
}
