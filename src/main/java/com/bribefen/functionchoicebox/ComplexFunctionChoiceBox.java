package com.bribefen.functionchoicebox;

import com.bribefen.functionparser.FunctionParser;

import java.util.stream.Stream;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
 * Drop-down list of the functions that FunctionParser accepts, under a heading. A chosen
 * function is inserted into a text field.
 */
public class ComplexFunctionChoiceBox extends JComboBox<String>
{
  public ComplexFunctionChoiceBox()
  {
    super(Stream.concat(Stream.of("Insert a function"), FunctionParser.FUNCTIONS.stream())
      .toArray(String[]::new));
  }

  /**
   * Inserts the chosen function at the caret of field, with the caret left inside its
   * parentheses, then shows the heading again. Nothing happens while the heading is chosen or
   * when field is null.
   */
  public void setFunctionString(JTextComponent field)
  {
    if (field == null || getSelectedIndex() < 1)
      return;
    field.replaceSelection(getSelectedItem() + "()");
    field.setCaretPosition(field.getCaretPosition() - 1);
    field.requestFocusInWindow();
    setSelectedIndex(0);
  }
}
