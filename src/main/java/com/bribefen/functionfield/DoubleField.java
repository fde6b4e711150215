package com.bribefen.functionfield;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Field holding a number as an expression with no variables, such as "2*pi" or "-.48*pi". Empty
 * text reads 0 with no error; text whose value is not a finite number is an error.
 */
public class DoubleField extends FunctionField
{
  private DecimalFormat format = new DecimalFormat("0.0#######", DecimalFormatSymbols.getInstance(Locale.US));
  /** The value given by setDoubleVal since the text last changed, or null. */
  private Double setValue = null;

  protected void textChanged()
  {
    setValue = null;
    super.textChanged();
  }

  protected boolean textHasError()
  {
    return !getText().isBlank() && !Double.isFinite(parser.evalFunc());
  }

  public double getDoubleVal()
  {
    if (setValue != null)
      return setValue;
    return getText().isBlank() ? 0 : parser.evalFunc();
  }

  /**
   * Sets the value and leaves the text as it is.
   */
  public void setDoubleVal(double doubleVal)
  {
    setValue = doubleVal;
  }

  /**
   * Shows the value as text and keeps it unrounded as the value.
   */
  public void setDoubleText(double doubleVal)
  {
    setText(format.format(doubleVal));
    setValue = doubleVal;
  }
}
