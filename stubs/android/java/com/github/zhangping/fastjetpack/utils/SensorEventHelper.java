// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Keeps the device heading (degrees clockwise from north, 0..360) from the rotation vector sensor. */
public class SensorEventHelper implements SensorEventListener {
  private final SensorManager sensorManager;
  private final float[] rotation = new float[9];
  private final float[] orientation = new float[3];
  private float angle;

  public SensorEventHelper(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  public void registerSensorListener() {
    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
  }

  public void unRegisterSensorListener() {
    sensorManager.unregisterListener(this);
  }

  public float getAngle() {
    return angle;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    SensorManager.getRotationMatrixFromVector(rotation, event.values);
    SensorManager.getOrientation(rotation, orientation);
    angle = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
