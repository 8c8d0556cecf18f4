/*
 * Registers one listener for the default accelerometer at UI rate and later removes it. The
 * manager and listener are kept in fields, so unregister works only after register.
 */
package com.quadaren.util.app;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorHelper {
    private SensorManager sensorManager;
    private Sensor sensor;

    private SensorEventListener listener;

    public void register(Context context, SensorEventListener listener) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without an accelerometer, and registration then
        // fails.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        this.listener = listener;
        // 注册传感器监听器
        sensorManager.registerListener(this.listener, sensor, SensorManager.SENSOR_DELAY_UI);

    }

    public void unregister() {
        // 解除传感器监听器
        sensorManager.unregisterListener(listener);
    }

}
