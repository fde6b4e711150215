/*
 * Checks FunctionParser on functions of u and v at the point (0.7, -0.4). It compares values and
 * both partial derivatives with Math for the predefined surfaces, and each built-in function's
 * derivative with a central difference. It also checks operator precedence, and that malformed
 * text reports errors and evaluates to NaN. parse sets the dimension and the variable names,
 * parses, and computes both derivatives before any evaluation.
 */
package com.bribefen.functionparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FunctionParserTest
{
  /**
   * At this point every tested function is defined. cos(u) and cos(v) are positive, and u*v+0.5 =
   * 0.22 lies inside the domains of asin, acos, ln, log and sqrt.
   */
  private static final double U = 0.7, V = -0.4;

  private static FunctionParser parse(String function)
  {
    FunctionParser parser = new FunctionParser();
    parser.setDimension(2);
    parser.setVariables(new String[] {"u", "v"});
    parser.parse(function);
    // evalDeriv(0) and evalDeriv(1) are used only after their derivatives have been computed here.
    parser.computeDeriv(0);
    parser.computeDeriv(1);
    return parser;
  }

  private static void assertFunction(String function, double value, double du, double dv)
  {
    FunctionParser parser = parse(function);
    assertFalse(function, parser.hasError());
    assertEquals(function, value, parser.evalFunc(U, V), 1e-12);
    assertEquals(function + " d/du", du, parser.evalDeriv(0, U, V), 1e-12);
    assertEquals(function + " d/dv", dv, parser.evalDeriv(1, U, V), 1e-12);
  }

  @Test
  public void predefinedSurfacesAndTheirPartials()
  {
    double u = U, v = V;
    // Enneper
    assertFunction("u-u^3/3+u*v^2", u - u*u*u/3 + u*v*v, 1 - u*u + v*v, 2*u*v);
    assertFunction("u^2-v^2", u*u - v*v, 2*u, -2*v);
    // Catenoid
    assertFunction("cosh(v)*cos(u)", Math.cosh(v)*Math.cos(u), -Math.cosh(v)*Math.sin(u), Math.sinh(v)*Math.cos(u));
    // Torus
    assertFunction("(3+2*cos(v))*sin(u)", (3 + 2*Math.cos(v))*Math.sin(u), (3 + 2*Math.cos(v))*Math.cos(u), -2*Math.sin(v)*Math.sin(u));
    // Scherk
    assertFunction("ln(cos(u)/cos(v))", Math.log(Math.cos(u)/Math.cos(v)), -Math.tan(u), Math.tan(v));
    // Helicoid
    assertFunction("sinh(v)*sin(u)", Math.sinh(v)*Math.sin(u), Math.sinh(v)*Math.cos(u), Math.cosh(v)*Math.sin(u));
  }

  @Test
  public void everyFunctionsDerivativeMatchesDifferenceQuotient()
  {
    String[] functions = {"sin", "cos", "tan", "sinh", "cosh", "tanh", "asin", "acos", "atan",
      "exp", "ln", "log", "sqrt", "abs"};
    double h = 1e-6;
    for (String f : functions)
    {
      FunctionParser parser = parse(f + "(u*v+0.5)");
      // The central difference with h = 1e-6 has error of order h^2 plus rounding, well under the
      // 1e-6 tolerance. By the chain rule the derivative in u is f'(0.22) times v.
      double slope = (parser.evalFunc(U + h, V) - parser.evalFunc(U - h, V)) / (2*h);
      assertEquals(f, slope, parser.evalDeriv(0, U, V), 1e-6);
    }
  }

  @Test
  public void precedenceConstantsAndPowers()
  {
    // -u^2 is -(u^2), so unary minus binds more loosely than ^.
    assertFunction("-u^2", -U*U, -2*U, 0);
    // 512 = 2^9 shows that ^ groups from the right; grouping from the left would give 64.
    assertFunction("2^3^2", 512, 0, 0);
    assertFunction("2*u^3/4", 2*Math.pow(U, 3)/4, 1.5*U*U, 0);
    assertFunction("-2*pi/3 + .48*e", -2*Math.PI/3 + .48*Math.E, 0, 0);
    assertFunction("u - v - 1", U - V - 1, 1, -1);
    assertFunction("u^v", Math.pow(U, V), V*Math.pow(U, V - 1), Math.pow(U, V)*Math.log(U));
    // A unary minus is accepted right after ^.
    assertFunction("2^-u", Math.pow(2, -U), -Math.log(2)*Math.pow(2, -U), 0);
  }

  @Test
  public void badTextIsAnErrorAndEvaluatesToNaN()
  {
    // Empty text, unbalanced parentheses, an unknown variable, a missing operator, a doubled
    // decimal point and implicit multiplication such as 2u are all errors.
    for (String bad : new String[] {"", "sin(u", "u+", "w", "sin u", "1.2.3", "u)", "2u"})
    {
      FunctionParser parser = parse(bad);
      assertTrue(bad, parser.hasError());
      // The derivative also reports the error, and both the function and the derivative evaluate
      // to NaN.
      assertTrue(bad, parser.partialDerivHasError(0));
      assertTrue(bad, Double.isNaN(parser.evalFunc(U, V)));
      assertTrue(bad, Double.isNaN(parser.evalDeriv(1, U, V)));
    }
  }
}
