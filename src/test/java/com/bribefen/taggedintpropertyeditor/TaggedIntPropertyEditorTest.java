package com.bribefen.taggedintpropertyeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaggedIntPropertyEditorTest
{
  private TaggedIntPropertyEditor editor = new TaggedIntPropertyEditor(new TaggedIntPropertyEditor.TaggedInt[] {
    new TaggedIntPropertyEditor.TaggedInt("Points", 0, "PointPlot3D.POINTS"),
    new TaggedIntPropertyEditor.TaggedInt("Lines", 2, "PointPlot3D.LINES")});

  @Test
  public void labelValueAndSourceRoundTrip()
  {
    assertArrayEquals(new String[] {"Points", "Lines"}, editor.getTags());
    editor.setAsText("Lines");
    assertEquals(2, editor.getValue());
    assertEquals("PointPlot3D.LINES", editor.getJavaInitializationString());
    editor.setValue(0);
    assertEquals("Points", editor.getAsText());
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownLabelIsRefused()
  {
    editor.setAsText("Boxes");
  }
}
