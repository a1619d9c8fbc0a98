/*
 * Stand-in for the localization host's sensor-recording module, which is not to be had here.
 */
package com.Sensors;

/**
 * One recorded sample: data holds x, y, z and the time in ms.
 */
public class SensorDataRecordEvent {
    private final EnumSensorDataType dataType;
    private final double[] data;

    public SensorDataRecordEvent(EnumSensorDataType dataType, double[] data) {
        this.dataType = dataType;
        this.data = data;
    }

    public EnumSensorDataType getDataType() {
        return dataType;
    }

    public double[] getData() {
        return data;
    }
}
