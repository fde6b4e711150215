/*
 * Exercises the functionfield text fields. DoubleField reads an expression as a number, IntField
 * requires a whole number, and FunctionField parses functions of u and v with a parser that the
 * caller configures. Each test builds a fresh field, sets its text, and reads back the error
 * state, the value or the background colour.
 */
package com.bribefen.functionfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FunctionFieldTest
{
  @Test
  public void doubleFieldReadsExpressionsAndEmptyTextAsZero()
  {
    DoubleField field = new DoubleField();
    assertFalse(field.hasError());
    // Empty text reads as 0 with no error.
    assertEquals(0, field.getDoubleVal(), 0);
    field.setText("-.48*pi");
    assertFalse(field.hasError());
    assertEquals(-.48*Math.PI, field.getDoubleVal(), 1e-15);
  }

  @Test
  public void badOrNonFiniteTextIsAnError()
  {
    DoubleField field = new DoubleField();
    field.setText("2*");
    assertTrue(field.hasError());
    // ln(-1) parses but gives a non-finite value, which counts as an error.
    field.setText("ln(-1)");
    assertTrue(field.hasError());
  }

  @Test
  public void setDoubleValKeepsTheTextUntilItChanges()
  {
    DoubleField field = new DoubleField();
    field.setText("pi");
    // setDoubleVal changes the value but leaves the text as it was. The next setText overrides
    // that value, and setDoubleText writes the number itself as text.
    field.setDoubleVal(3);
    assertEquals("pi", field.getText());
    assertEquals(3, field.getDoubleVal(), 0);
    field.setText("1");
    assertEquals(1, field.getDoubleVal(), 0);
    field.setDoubleText(0.25);
    assertEquals("0.25", field.getText());
  }

  @Test
  public void intFieldNeedsAWholeNumber()
  {
    IntField field = new IntField();
    // Unlike DoubleField, an empty IntField is an error.
    assertTrue(field.hasError());
    field.setText("2.5");
    assertTrue(field.hasError());
    field.setText("25");
    assertFalse(field.hasError());
    assertEquals(25, field.getIntVal());
  }

  @Test
  public void emptyFunctionFieldIsAnErrorMarkedWhenAsked()
  {
    FunctionField field = new FunctionField();
    // The parser needs its dimension and variable names before any text is parsed.
    field.getParser().setDimension(2);
    field.getParser().setVariables(new String[] {"u", "v"});
    field.setText("u*v");
    assertFalse(field.hasError());
    field.setText("");
    // Emptying the text alone leaves the normal background. Calling hasError both reports the
    // error and turns the field to its error colour.
    assertEquals(field.getBackgroundColor(), field.getBackground());
    assertTrue(field.hasError());
    assertEquals(field.getErrorColor(), field.getBackground());
  }
}
