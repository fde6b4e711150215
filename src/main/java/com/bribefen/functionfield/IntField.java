package com.bribefen.functionfield;

/**
 * Field holding a whole number. Empty text and text whose value is not whole are errors.
 */
public class IntField extends DoubleField
{
  protected boolean textHasError()
  {
    return getText().isBlank() || super.textHasError() || getDoubleVal() != Math.rint(getDoubleVal());
  }

  public int getIntVal()
  {
    return (int)Math.round(getDoubleVal());
  }
}
