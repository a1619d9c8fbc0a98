package com.Velsanix.HA.Utility;

public class AvgDegree {
    // Averages headings in degrees, unwrapping each step relative to the previous angle
    public static double num(double[] angles) {
        double ava = 0.0;
        // An empty array throws here; a single angle needs no unwrapping.
        double last = angles[0];
        double sum = angles[0];
        double diff = 0.0;
        for (int i = 1; i <= angles.length - 1; ++i) {
            diff = angle_diff(angles[i], angles[i - 1]);
            last += diff;
            sum += last;
        }
        ava = sum / angles.length;
        // Example {10, 340}: step -30, unwrapped 10 and -20, mean -5, returned 355; {350, 20}:
        // unwrapped 350 and 380, mean 365, returned 5.
        if (ava < 0.0) {
            ava += 360.0;
        } else if (ava >= 360.0) {
            ava -= 360.0;
        }
        return ava;
    }

    // Signed difference x2 - x1, wrapped around the 180 degree boundary
    static double angle_diff(final double x2, final double x1) {
        double diff;
        // Shifting by 180 lets one range test wrap differences in both directions.
        diff = x2 - x1 + 180.0;
        if (diff < 0.0) {
            diff = diff + 360.0 - 180.0;
        }
        else if (diff > 360.0) {
            diff = diff - 360.0 - 180.0;
        }
        else {
            diff -= 180.0;
        }
        return diff;
    }
}
