package com.bribefen.convert;

/**
 * Number conversions shared by the graph panels.
 */
public class Convert
{
  /**
   * Rounds to the nearest integer, halves upward.
   */
  public static int toRoundedInt(double x)
  {
    return (int)Math.round(x);
  }
}
