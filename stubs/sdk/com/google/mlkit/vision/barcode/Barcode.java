// Stand-in for ML Kit's decoded barcode (com.google.mlkit.vision.barcode.Barcode): the text a scan
// decoded, shown as is.
package com.google.mlkit.vision.barcode;

public class Barcode {

    private final String displayValue;

    public Barcode(String decodedText) {
        this.displayValue = decodedText;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    @Override
    public String toString() {
        return "Barcode{" + displayValue + "}";
    }
}
