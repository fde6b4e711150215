package com.bribefen.taggedintpropertyeditor;

import java.beans.PropertyEditorSupport;

/**
 * Property editor for an int property that takes one of a fixed list of values, each shown by a
 * label (its tag) and written to Java source by its own initialization string.
 */
public class TaggedIntPropertyEditor extends PropertyEditorSupport
{
  /**
   * One allowed value: the label shown, the int stored and the Java source that names it.
   */
  public static class TaggedInt
  {
    private String label;
    private int value;
    private String javaInitializationString;

    public TaggedInt(String label, int value, String javaInitializationString)
    {
      this.label = label;
      this.value = value;
      this.javaInitializationString = javaInitializationString;
    }
  }

  private TaggedInt[] tags = null;

  public TaggedIntPropertyEditor(TaggedInt[] tags)
  {
    this.tags = tags;
  }

  /**
   * The entry that holds the current value, or null when the value is not in the list.
   */
  private TaggedInt currentTag()
  {
    Object value = getValue();
    for (TaggedInt tag : tags)
      if (value instanceof Integer && tag.value == (Integer)value)
        return tag;
    return null;
  }

  public String[] getTags()
  {
    String[] labels = new String[tags.length];
    for (int i = 0; i < tags.length; i++)
      labels[i] = tags[i].label;
    return labels;
  }

  public String getAsText()
  {
    TaggedInt tag = currentTag();
    return tag == null ? null : tag.label;
  }

  public void setAsText(String text) throws IllegalArgumentException
  {
    for (TaggedInt tag : tags)
      if (tag.label.equals(text))
      {
        setValue(tag.value);
        return;
      }
    throw new IllegalArgumentException(text);
  }

  public String getJavaInitializationString()
  {
    TaggedInt tag = currentTag();
    return tag == null ? String.valueOf(getValue()) : tag.javaInitializationString;
  }
}
