/*
 * Uses the java.beans Introspector to check that each listed property of the 3D grapher and plot
 * classes has an editor that maps text labels to int values and back. It also checks that each
 * class still reports more than five properties. A second test uses one editor directly to check
 * its Java initialization string and that it rejects an unknown label.
 */
package com.bribefen.taggedintpropertyeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bribefen.grapher3d.Grapher3D;
import com.bribefen.grapherJ3d.GrapherJ3D;
import com.bribefen.plotstuff3d.BoxPlot3D;
import com.bribefen.plotstuff3d.PanelPlot3D;
import com.bribefen.plotstuff3d.PointPlot3D;
import com.bribefen.plotstuff3d.PolarGrid3D;
import com.bribefen.plotstuff3d.SurfacePlot3D;
import com.bribefen.plotstuff3d.SurfacePlotStylePropertyEditor;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.Arrays;

import org.junit.Test;

/**
 * A bean builder finds each tagged int property's editor through the Introspector.
 */
public class BeanInfoTest
{
  /** Bean class, property, one label and its value. */
  private static final Object[][] EDITED = {
    {Grapher3D.class, "axesStyle", "Boxed", 2},
    {Grapher3D.class, "XAxisTitleLocation", "Facing out", 11},
    {Grapher3D.class, "graphTitleLocation", "Facing front", 10},
    {GrapherJ3D.class, "axesStyle", "Boxed, xy plane, and grid", 6},
    {GrapherJ3D.class, "ZAxisTitleLocation", "No label", 0},
    {SurfacePlot3D.class, "geometryType", "Triangles", 21},
    {SurfacePlot3D.class, "surfacePlotStyle", "Fill and points", 4},
    {PolarGrid3D.class, "transparencyBlendTechnique", "Nicest", 2},
    {BoxPlot3D.class, "surfacePlotStyle", "Wireframe", 1},
    {BoxPlot3D.class, "transparencyBlendTechnique", "Screen Door", 0},
    {PanelPlot3D.class, "surfacePlotStyle", "Fill", 2},
    {PointPlot3D.class, "pointPlotStyle", "Closed loop, lines only", 4},
  };

  @Test
  public void introspectorOffersTheEditorsAndKeepsTheOtherProperties() throws Exception
  {
    for (Object[] row : EDITED)
    {
      PropertyDescriptor[] descriptors = Introspector.getBeanInfo((Class<?>)row[0]).getPropertyDescriptors();
      // Names must match exactly as the Introspector reports them; a getter such as
      // getXAxisTitleLocation keeps its capital first letter because its first two letters are
      // capitals.
      PropertyDescriptor descriptor = Arrays.stream(descriptors).filter(d -> d.getName().equals(row[1])).findFirst().orElse(null);
      assertNotNull(row[0] + "." + row[1], descriptor);
      // createPropertyEditor returns null when the descriptor has no editor class, so a missing
      // editor fails on the next line.
      PropertyEditor editor = descriptor.createPropertyEditor(null);
      assertTrue(row[1] + " tags", Arrays.asList(editor.getTags()).contains(row[2]));
      // Converts the label to its int and back, so both directions are checked; for example
      // "Boxed" gives 2 and 2 gives "Boxed" for Grapher3D.axesStyle.
      editor.setAsText((String)row[2]);
      assertEquals(row[3], editor.getValue());
      editor.setValue(row[3]);
      assertEquals(row[2], editor.getAsText());
      // More than five descriptors shows the introspected info still lists properties beyond the
      // edited ones.
      assertTrue(row[0] + " keeps its other properties", descriptors.length > 5);
    }
  }

  @Test
  public void editorWritesTheConstantAndRefusesUnknownLabels()
  {
    SurfacePlotStylePropertyEditor editor = new SurfacePlotStylePropertyEditor();
    editor.setValue(SurfacePlot3D.FILL_AND_WIREFRAME);
    // The editor is expected to emit the constant's qualified name instead of its raw int.
    assertEquals("SurfacePlot3D.FILL_AND_WIREFRAME", editor.getJavaInitializationString());
    try
    {
      // A label outside the editor's tags must raise IllegalArgumentException; reaching the empty
      // catch is how this test passes.
      editor.setAsText("Boxes");
      fail("unknown label accepted");
    }
    catch (IllegalArgumentException expected)
    {
    }
  }
}
