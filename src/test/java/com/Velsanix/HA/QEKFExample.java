/*
 * Registers itself as the subscriber, so onResponse and onResult print each response and each
 * HEResultEvent as it is delivered, while replay publishes the control events and paces the sample
 * records at the offsets the file gives. Nothing is asserted; the printed lines are the output.
 */
package com.Velsanix.HA;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.ModelResponseEvent;
import cn.edu.whu.lmars.loccore.event.LocEventFactory;

import com.Sensors.EnumSensorDataType;
import com.Sensors.SensorDataRecordEvent;
import com.Velsanix.HA.Result.HEResultEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part for HAModel, under Robolectric: loads it, inits and starts it, replays a
 * samples file (-Dsamples=FILE, else the bundled samples.csv), stops and destroys it, and prints
 * what comes back. An example, not a test: surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class QEKFExample {

    /**
     * An unknown kind in the file gives null from get, and that null becomes the record's type.
     */
    private static final Map<String, EnumSensorDataType> KINDS = Map.of("acc",
            EnumSensorDataType.AccRecord, "mag", EnumSensorDataType.MagRecord, "gyro",
            EnumSensorDataType.GyroRecord);

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onResponse(ModelResponseEvent e) {
        System.out.println(e.getClass().getSimpleName() + " " + e.getModelName() + " " + e.getState()
                + " " + e.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onResult(HEResultEvent e) {
        System.out.println("HEResultEvent " + e.getRsltType() + " " + Arrays.toString(e.getRslt()));
    }

    @Test
    public void replay() throws Exception {
        HAModel model = new HAModel();
        model.modelLoad(() -> RuntimeEnvironment.getApplication());
        LocEventFactory.registerEventHandle(this);
        LocEventFactory.publishEvent(model.getModelInitEvent());
        LocEventFactory.publishEvent(model.getModelStartEvent());

        // Each line is t_ms,kind,x,y,z, t_ms counted from the start of the replay.
        String file = System.getProperty("samples");
        List<String> lines = file != null ? Files.readAllLines(Paths.get(file))
                : new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/samples.csv")))
                        .lines().collect(Collectors.toList());
        // Offsets count from this moment, so a line at 40 is published about 40 ms later with
        // start + 40 as its stamp; a line already late goes out at once, since the sleep is never
        // negative.
        long start = System.currentTimeMillis();
        for (String line : lines) {
            // Only the first two fields are trimmed, because Long.parseLong rejects surrounding
            // spaces while Double.parseDouble ignores them.
            String[] f = line.split(",");
            long t = start + Long.parseLong(f[0].trim());
            Thread.sleep(Math.max(0, t - System.currentTimeMillis()));
            LocEventFactory.publishEvent(new SensorDataRecordEvent(KINDS.get(f[1].trim()), new double[] {
                    Double.parseDouble(f[2]), Double.parseDouble(f[3]), Double.parseDouble(f[4]), t}));
        }

        LocEventFactory.publishEvent(model.getModelStopEvent());
        LocEventFactory.publishEvent(model.getModelDestroyEvent());
        // Stop and destroy follow the last sample at once; the pause gives background deliveries
        // time to print before the test returns.
        Thread.sleep(500);
    }
}
