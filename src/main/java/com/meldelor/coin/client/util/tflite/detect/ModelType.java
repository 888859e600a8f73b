/*
 * Three constants naming model kinds; no behavior is attached here.
 */
package com.meldelor.coin.client.util.tflite.detect;

public enum ModelType {
    SSD,
    Centernet,
    Yolov5
}
