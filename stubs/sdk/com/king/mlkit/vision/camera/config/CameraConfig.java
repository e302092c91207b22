// Stand-in for the MLKit scanner's camera configuration (com.king.mlkit.vision.camera.config.
// CameraConfig): the base type CameraScan.setCameraConfig takes; there is no camera to configure.
package com.king.mlkit.vision.camera.config;

public class CameraConfig {
}
