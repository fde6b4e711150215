/*
 * Checks that Slider stores a double value through its track: the value comes back exactly at the
 * ends, within a small tolerance inside the range, and clamped past the bounds. The second test
 * covers an inverted range, an empty range and NaN.
 */
package com.bribefen.slider;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SliderTest
{
  @Test
  public void mapsTheRangeOntoTheTrack()
  {
    Slider slider = new Slider();
    slider.setDoubleVal(0.25);
    assertEquals(0.25, slider.getDoubleVal(), 1e-9);
    slider.setDoubleMin(-Math.PI);
    slider.setDoubleMax(Math.PI);
    slider.setDoubleVal(1.0);
    // The looser tolerance here allows for the value passing through the track's positions.
    assertEquals(1.0, slider.getDoubleVal(), 1e-4);
    slider.setDoubleVal(Math.PI);
    assertEquals(Math.PI, slider.getDoubleVal(), 1e-12);
    slider.setDoubleVal(10);
    assertEquals(Math.PI, slider.getDoubleVal(), 1e-12);
  }

  @Test
  public void emptyOrUndefinedRangesDoNotThrow()
  {
    Slider slider = new Slider();
    slider.setDoubleMin(2);
    slider.setDoubleVal(0.5);
    assertEquals(1, slider.getDoubleVal(), 1e-12);
    slider.setDoubleMax(2);
    slider.setDoubleVal(2);
    assertEquals(2, slider.getDoubleVal(), 0);
    slider.setDoubleVal(Double.NaN);
    assertEquals(2, slider.getDoubleVal(), 0);
  }
}
