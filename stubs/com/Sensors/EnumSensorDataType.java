/*
 * Stand-in for the localization host's sensor-recording module, which is not to be had here.
 */
package com.Sensors;

public enum EnumSensorDataType {
    AccRecord,
    MagRecord,
    GyroRecord
}
