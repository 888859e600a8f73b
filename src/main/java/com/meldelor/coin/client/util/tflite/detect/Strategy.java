/*
 * Three lowercase constants, center, area and smart, with no behavior attached.
 */
package com.meldelor.coin.client.util.tflite.detect;

public enum Strategy {
    center,
    area,
    smart,
}
