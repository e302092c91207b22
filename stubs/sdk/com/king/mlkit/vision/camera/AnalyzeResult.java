// Stand-in for the MLKit scanner's analysis result (com.king.mlkit.vision.camera.AnalyzeResult):
// what one analysed frame gave.
package com.king.mlkit.vision.camera;

public class AnalyzeResult<T> {

    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
