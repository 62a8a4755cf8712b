/*
 * Tests UnitConverter's static convert(from unit, value, to unit) and an instance holding a unit
 * with a value. The expected numbers: one inch is 1440 raw units, 72 points and 96 pixels, and one
 * centimetre is 10 millimetres.
 */
package com.tf.writefilter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class UnitConverterTest {

    @Test
    public void convertsThroughTwips() {
        assertEquals(1440f, UnitConverter.convert(UnitConverter.UNIT_INCH, 1, UnitConverter.UNIT_RAW), 0.001f);
        assertEquals(72f, UnitConverter.convert(UnitConverter.UNIT_INCH, 1, UnitConverter.UNIT_POINT), 0.001f);
        assertEquals(96f, UnitConverter.convert(UnitConverter.UNIT_INCH, 1, UnitConverter.UNIT_PIXEL), 0.001f);
        assertEquals(10f, UnitConverter.convert(UnitConverter.UNIT_CM, 1, UnitConverter.UNIT_MM), 0.001f);
    }

    @Test
    public void convertToAndCloneKeepUnitAndValue() {
        UnitConverter points = new UnitConverter(UnitConverter.UNIT_POINT, 36);
        // 36 points is half of the 72 points in an inch, giving 0.5.
        assertEquals(0.5f, points.convertTo(UnitConverter.UNIT_INCH), 0.001f);
        // clone returns Object, hence the cast; the copy must be a separate object with the same
        // unit and value.
        UnitConverter copy = (UnitConverter) points.clone();
        assertNotSame(points, copy);
        assertEquals(UnitConverter.UNIT_POINT, copy.getUnitType());
        // The delta is 0, so converting to the value's own unit must give it back exactly.
        assertEquals(36f, copy.convertTo(UnitConverter.UNIT_POINT), 0f);
    }
}
