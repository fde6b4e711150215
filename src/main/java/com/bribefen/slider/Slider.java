package com.bribefen.slider;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

/**
 * Slider over a range of doubles, [0,1] unless set. The knob moves in STEPS even steps over the
 * range; a value outside the range, or any value of an empty or undefined range, puts it at an
 * end.
 */
public class Slider extends JSlider
{
  private static final int STEPS = 100000;
  private double doubleMin = 0;
  private double doubleMax = 1;

  public Slider()
  {
    super(0, STEPS, 0);
  }

  public void setDoubleMin(double doubleMin)
  {
    this.doubleMin = doubleMin;
  }

  public void setDoubleMax(double doubleMax)
  {
    this.doubleMax = doubleMax;
  }

  public void setDoubleVal(double doubleVal)
  {
    long step = Math.round((doubleVal - doubleMin) / (doubleMax - doubleMin) * STEPS);
    setValue((int)Math.max(0, Math.min(STEPS, step)));
  }

  public double getDoubleVal()
  {
    return doubleMin + getValue() * (doubleMax - doubleMin) / STEPS;
  }

  /**
   * The value of the slider that sent the event.
   */
  public double getDoubleVal(ChangeEvent evt)
  {
    return ((Slider)evt.getSource()).getDoubleVal();
  }
}
