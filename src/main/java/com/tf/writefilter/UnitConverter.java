/*
 * Converts lengths between units in two steps: convert turns the source value into raw units, then
 * raw units into the target unit. An instance carries one unit type and value and converts them
 * with convertTo. Pixel conversions use the static screenDpi of 96. The static block initializes
 * ScreenInfo and ignores HeadlessException, so the class still loads without a display.
 */
package com.tf.writefilter;

import com.tf.common.awt.ScreenInfo;

import java.awt.HeadlessException;

/**
 * The raw unit is Twips.
 * This class converts values between file related units and pixels.
*/
public class UnitConverter implements Cloneable {
    public static final int UNIT_RAW = 0x0000;
    public static final int UNIT_INCH = 0x0001;
    public static final int UNIT_POINT = 0x0002;
    public static final int UNIT_PIXEL = 0x0003;
    public static final int UNIT_PICA = 0x0004;
    public static final int UNIT_RECIPROCAL = 0x0005;
    public static final int UNIT_MM = 0x0006;
    public static final int UNIT_CM = 0x0007;
    public static final int UNIT_EM = 0x0008;

    int unitType;
    float unitValue;
    private static float screenDpi = 96;

    static {
        try {
            ScreenInfo.initialize();
        } catch (HeadlessException e) {
        }
    }

    public UnitConverter() {
        this.unitType = UNIT_RAW;
        this.unitValue = 0;
    }

    public UnitConverter(int unitType, float unitValue) {
        setUnitType(unitType);
        setUnitValue(unitValue);
    }

    public int getUnitType() {
        return unitType;
    }

    public static float convert(int srcUnit, float srcValue, int targetUnit) {
        // Equal units return the input unchanged, skipping any rounding from the two float steps.
        if (srcUnit == targetUnit) return srcValue;

        // An unknown unit code leaves the measure at 0, so an unknown source, or an unknown
        // target, gives 0.
        float rawMeasure = 0;
        float targetMeasure = 0;
        switch (srcUnit) {
            case UNIT_RAW:
                rawMeasure = srcValue;
                break;
            case UNIT_INCH:
                rawMeasure = srcValue * 1440;
                break;
            case UNIT_POINT:
                rawMeasure = srcValue * 20;
                break;
            case UNIT_PIXEL:
                // At 96 dpi, 48 pixels become 48 * 1440 / 96 = 720 raw units, half an inch.
                rawMeasure = (srcValue * 1440 / screenDpi);
                break;
            case UNIT_PICA:
                rawMeasure = srcValue * 240;
                break;
            case UNIT_RECIPROCAL:
                // Reciprocal values scale inversely: 2 gives 2400 / 2 = 1200 raw; a zero source
                // gives infinity under float division.
                rawMeasure = 2400 / srcValue;
                break;
            case UNIT_MM:
                rawMeasure = srcValue * 56.7f;
                break;
            case UNIT_CM:
                rawMeasure = srcValue * 567f;
                break;
            case UNIT_EM:
                // The EM factors here and in the target switch multiply to about 1, so converting
                // EM to raw and back returns about the input.
                rawMeasure = srcValue * 0.0451074f;
                break;
        }
        switch (targetUnit) {
            case UNIT_RAW:
                targetMeasure = rawMeasure;
                break;
            case UNIT_INCH:
                targetMeasure = rawMeasure / 1440;
                break;
            case UNIT_POINT:
                targetMeasure = rawMeasure / 20;
                break;
            case UNIT_PIXEL:
                // Example: 2880 raw / 1440 * 96 = 192 pixels.
                targetMeasure = ((rawMeasure / 1440) * screenDpi);
                break;
            case UNIT_PICA:
                targetMeasure = rawMeasure / 240;
                break;
            case UNIT_RECIPROCAL:
                targetMeasure = 2400 / rawMeasure;
                break;
            case UNIT_MM:
                targetMeasure = rawMeasure / 56.7f;
                break;
            case UNIT_CM:
                targetMeasure = rawMeasure / 567f;
                break;
            case UNIT_EM:
                targetMeasure = rawMeasure * 22.169312f;
                break;
        }

        return targetMeasure;
    }

    public float convertTo(int targetUnit) {
        return convert(unitType, unitValue, targetUnit);
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public void setUnitValue(float unitValue) {
        this.unitValue = unitValue;
    }

    /**
     * convertTo with the object's own unit hits the equal-unit shortcut and returns unitValue
     * unchanged, so the copy has the same type and value.
     */
    public Object clone() {
        return new UnitConverter(getUnitType(), convertTo(getUnitType()));
    }
}
