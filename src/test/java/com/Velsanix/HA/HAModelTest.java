/*
 * Each test reaches the model only through the bus: control events go out, and Host, a registered
 * subscriber, drops every response and result into the received queue for the test thread to read.
 * answersOk posts a control event and needs a response of the given class within 5 s carrying
 * QEKF, OK and "OK"; feed posts level, still samples whose field lies along body x. Tests start
 * the model with startWorking, then stop, restart, re-init or destroy it and check that results
 * cease or resume. The queue is shared by everything, so load clears it and the helpers drain it
 * before counting.
 */
package com.Velsanix.HA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.EnumModelState;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.ModelResponseEvent;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Result.EnumResultType;
import cn.edu.whu.lmars.loccore.event.LocEventFactory;

import com.Sensors.EnumSensorDataType;
import com.Sensors.SensorDataRecordEvent;
import com.Velsanix.HA.Control.HEDestroyEvent;
import com.Velsanix.HA.Control.HEInitEvent;
import com.Velsanix.HA.Control.HEStartEvent;
import com.Velsanix.HA.Control.HEStopEvent;
import com.Velsanix.HA.Response.HEDestroyResponseEvent;
import com.Velsanix.HA.Response.HEInitResponseEvent;
import com.Velsanix.HA.Response.HEStartResponseEvent;
import com.Velsanix.HA.Response.HEStopResponseEvent;
import com.Velsanix.HA.Result.HEResultEvent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives HAModel as the host does: loaded once, then events on LocEventFactory's bus. The bus,
 * the model's buffers and HAmanager.qekf are static, so one model serves every test here.
 */
@RunWith(RobolectricTestRunner.class)
public class HAModelTest {

    /**
     * Created only on the first load; registering a second Host as well would put every event into
     * the queue twice.
     */
    private static HAModel model;
    /**
     * A blocking queue, because Host adds from EventBus delivery threads while the test thread
     * polls.
     */
    private static final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();

    public static class Host {
        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onResponse(ModelResponseEvent e) {
            received.add(e);
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onResult(HEResultEvent e) {
            received.add(e);
        }
    }

    @Before
    public void load() {
        if (model == null) {
            model = new HAModel();
            assertTrue(model.modelLoad(() -> RuntimeEnvironment.getApplication()));
            LocEventFactory.registerEventHandle(new Host());
        }
        // Clearing drops leftovers, such as results that a previous test's worker sent after its
        // last check.
        received.clear();
    }

    /**
     * Without this pause, a worker still finishing its pass could send a result into the next
     * test's queue.
     */
    @After
    public void letTheWorkerEnd() throws InterruptedException {
        // A stopped or destroyed worker ends after its current pass of about 10 ms.
        Thread.sleep(100);
    }

    private static <T> T next(Class<T> type, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Polls until the deadline, discarding anything of another class, so a match queued behind
        // other events is still found; null means none came. Discarded events are gone for later
        // calls.
        for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
            Object e = received.poll(left, TimeUnit.MILLISECONDS);
            if (type.isInstance(e)) {
                return type.cast(e);
            }
        }
        return null;
    }

    private static void answersOk(Object event, Class<? extends ModelResponseEvent> type)
            throws InterruptedException {
        LocEventFactory.publishEvent(event);
        ModelResponseEvent response = next(type, 5000);
        // The class name as the message tells which response never came.
        assertNotNull(type.getSimpleName(), response);
        assertEquals("QEKF", response.getModelName());
        assertEquals(EnumModelState.OK, response.getState());
        assertEquals("OK", response.getMsg());
    }

    /** A level device with a horizontal field along body x, sampled every 20 ms. */
    private static void feed(int samples) throws InterruptedException {
        for (int i = 0; i < samples; i++) {
            // One ms stamp serves all three records of a step, with the gyro record last; the 20
            // ms sleep spaces gyro stamps beyond the 10 ms that
            // onlyAGyroStampMoreThan10msOnBringsAResult shows a result needs.
            long t = System.currentTimeMillis();
            publish(EnumSensorDataType.AccRecord, 0, 0, 9.78, t);
            // QEKF takes off the offset (1.5, 0.4, 0.5) before it reads the field.
            publish(EnumSensorDataType.MagRecord, 3.5, 0.4, 0.5, t);
            publish(EnumSensorDataType.GyroRecord, 0, 0, 0, t);
            Thread.sleep(20);
        }
    }

    private static void publish(EnumSensorDataType type, double x, double y, double z, long t) {
        LocEventFactory.publishEvent(new SensorDataRecordEvent(type, new double[] {x, y, z, t}));
    }

    private static void startWorking() throws InterruptedException {
        answersOk(model.getModelInitEvent(), HEInitResponseEvent.class);
        answersOk(model.getModelStartEvent(), HEStartResponseEvent.class);
        // The first result must come within 2 s of these ten samples.
        feed(10);
        assertNotNull(next(HEResultEvent.class, 2000));
    }

    /** The results that come within ms. */
    private static int results(long ms) throws InterruptedException {
        Thread.sleep(ms);
        int n = 0;
        // Only what has arrived by the end of the sleep is counted; responses are dropped along
        // the way.
        for (Object e; (e = received.poll()) != null; ) {
            n += e instanceof HEResultEvent ? 1 : 0;
        }
        return n;
    }

    /** No result may come while samples go on. */
    private static void noMoreResults() throws InterruptedException {
        // The pause lets results already in flight arrive so that clear removes them; then ten
        // samples over about 200 ms, and 200 ms more, must bring none.
        Thread.sleep(100);
        received.clear();
        feed(10);
        assertEquals(0, results(200));
    }

    @Test
    public void loadsAndAnswersEachLifecycleEvent() throws InterruptedException {
        assertEquals("QEKF", model.getModelName());
        assertEquals("0.1", model.getVersion());
        assertTrue(model.getModelInitEvent() instanceof HEInitEvent);
        assertTrue(model.getModelStartEvent() instanceof HEStartEvent);
        assertTrue(model.getModelStopEvent() instanceof HEStopEvent);
        assertTrue(model.getModelDestroyEvent() instanceof HEDestroyEvent);
        assertEquals("QEKF", model.getModelDestroyEvent().getModelName());

        answersOk(model.getModelInitEvent(), HEInitResponseEvent.class);
        answersOk(model.getModelStartEvent(), HEStartResponseEvent.class);
        answersOk(model.getModelStopEvent(), HEStopResponseEvent.class);
        answersOk(model.getModelDestroyEvent(), HEDestroyResponseEvent.class);
    }

    @Test
    public void headingSettlesOnTheField() throws InterruptedException {
        startWorking();
        feed(50);
        Thread.sleep(100);
        HEResultEvent last = null;
        // Draining keeps only the last result, the one from the filter that had all 60 samples to
        // settle.
        for (Object e; (e = received.poll()) != null; ) {
            last = e instanceof HEResultEvent ? (HEResultEvent) e : last;
        }
        answersOk(model.getModelStopEvent(), HEStopResponseEvent.class);

        assertNotNull(last);
        assertEquals(EnumResultType.BLELoc, last.getRsltType());
        double[] r = last.getRslt();
        assertEquals(10, r.length);
        // A field along x is a yaw of 90 degrees, which the output turns into a heading of 180.
        assertEquals(180, r[0], 1);
        assertEquals(0, r[1], 0.1);
        // r[6] is a time in ms, so it lies within 5 s of now.
        assertEquals(System.currentTimeMillis(), r[6], 5000);
        assertEquals(0, r[8], 1);
        assertEquals(0, r[9], 1);

        // Each magnetometer sample gives the azimuth, pitch and roll of Android's SensorManager.
        double[] o = HAModel.getOrienValues();
        // The azimuth uses the field as sampled, without the offset taken off: atan2(−3.5, 0.4) is
        // about −83.5 degrees.
        assertEquals(Math.toDegrees(Math.atan2(-3.5, 0.4)), o[0], 0.01);
        assertEquals(0, o[1], 0.01);
        assertEquals(0, o[2], 0.01);
    }

    @Test
    public void onlyAGyroStampMoreThan10msOnBringsAResult() throws InterruptedException {
        startWorking();
        Thread.sleep(100);
        received.clear();
        long t = System.currentTimeMillis();
        // Stamps t, t+5 and t+15 bring one, none and one result: 5 ms after the last
        // result-bringing stamp is too soon, 15 ms is enough.
        publish(EnumSensorDataType.GyroRecord, 0, 0, 0, t);
        assertEquals(1, results(200));
        publish(EnumSensorDataType.GyroRecord, 0, 0, 0, t + 5);
        assertEquals(0, results(200));
        publish(EnumSensorDataType.GyroRecord, 0, 0, 0, t + 15);
        assertEquals(1, results(200));
        answersOk(model.getModelStopEvent(), HEStopResponseEvent.class);
    }

    @Test
    public void stopEndsResultsAndStartResumesThem() throws InterruptedException {
        startWorking();
        answersOk(model.getModelStopEvent(), HEStopResponseEvent.class);
        // Stop alone must end results even though samples keep coming; a later start resumes them
        // without a new init.
        noMoreResults();

        answersOk(model.getModelStartEvent(), HEStartResponseEvent.class);
        feed(10);
        assertNotNull(next(HEResultEvent.class, 2000));
        answersOk(model.getModelStopEvent(), HEStopResponseEvent.class);
    }

    @Test
    public void initWhileRunningHandsTheWorkToTheNewManager() throws InterruptedException {
        // A second init and start while the first worker runs must still answer OK and bring
        // results, and one stop must then end all of them, so no worker of the first init is left
        // publishing.
        startWorking();
        startWorking();
        answersOk(model.getModelStopEvent(), HEStopResponseEvent.class);
        noMoreResults();
    }

    @Test
    public void destroyEndsResults() throws InterruptedException {
        startWorking();
        // Destroy without a stop must end results too.
        answersOk(model.getModelDestroyEvent(), HEDestroyResponseEvent.class);
        noMoreResults();
    }
}
