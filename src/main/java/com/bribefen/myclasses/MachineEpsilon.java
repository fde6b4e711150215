package com.bribefen.myclasses;

/**
 * The machine epsilon of double arithmetic: the gap between 1.0 and the next larger double.
 */
public class MachineEpsilon
{
  private static final double epsilon = Math.ulp(1.0);

  public static double getEpsilon()
  {
    return epsilon;
  }
}
