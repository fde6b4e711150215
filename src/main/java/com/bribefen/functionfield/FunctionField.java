package com.bribefen.functionfield;

import com.bribefen.functionparser.FunctionParser;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Text field holding a function. Its one parser parses the text whenever it changes, so
 * hasError and getParser see the text just set. Empty text is an error.
 */
public class FunctionField extends JTextField
{
  private Color errorColor = new Color(255, 170, 170);
  private Color backgroundColor = new Color(235, 235, 235);
  protected FunctionParser parser = new FunctionParser();

  public FunctionField()
  {
    setBackground(backgroundColor);
    getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        textChanged();
      }

      public void removeUpdate(DocumentEvent e)
      {
        textChanged();
      }

      public void changedUpdate(DocumentEvent e)
      {
        textChanged();
      }
    });
  }

  /**
   * Parses the new text. The field is marked only when hasError is asked.
   */
  protected void textChanged()
  {
    parser.parse(getText());
  }

  /**
   * Whether the current text is unusable, without marking the field.
   */
  protected boolean textHasError()
  {
    return parser.hasError();
  }

  /**
   * Whether the current text is unusable; if so the field shows the error colour.
   */
  public boolean hasError()
  {
    boolean error = textHasError();
    if (error)
      setBackground(errorColor);
    return error;
  }

  public FunctionParser getParser()
  {
    return parser;
  }

  public Color getErrorColor()
  {
    return errorColor;
  }

  public Color getBackgroundColor()
  {
    return backgroundColor;
  }
}
