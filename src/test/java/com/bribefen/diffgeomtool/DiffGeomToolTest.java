/*
 * Drives a new DiffGeomTool through its private components the way a user would type, click and
 * choose, reading those components by name with reflection. Most tests type the x, y and z
 * functions and click the graph button through graph. They then read the surfaceHasBeenGraphed
 * flag and data arrays such as pSurfDataZ that the tool fills. A fresh tool is built and
 * initialized before each test, so no graph, field text or box state carries over from one test to
 * the next.
 */
package com.bribefen.diffgeomtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.FunctionField;
import com.bribefen.plotstuff3d.SurfacePlot3D;
import com.bribefen.slider.Slider;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

/**
 * Each job of the DiffGeomTool window, driven through its own components as a user would.
 */
public class DiffGeomToolTest
{
  private DiffGeomTool tool;

  @Before
  public void start()
  {
    // A new instance per test keeps one test's graphed flag and field text from reaching the next.
    tool = new DiffGeomTool();
    tool.init();
  }

  /**
   * Reads a private DiffGeomTool field by name. A misspelt or missing name fails the test with an
   * AssertionError instead of yielding null. The cast to T is unchecked, so a wrong type only
   * shows where the caller uses the value.
   */
  @SuppressWarnings("unchecked")
  private <T> T get(String name)
  {
    try
    {
      Field field = DiffGeomTool.class.getDeclaredField(name);
      field.setAccessible(true);
      return (T)field.get(tool);
    }
    catch (ReflectiveOperationException ex)
    {
      throw new AssertionError(ex);
    }
  }

  /**
   * dispatchEvent hands the MOUSE_CLICKED event, button 1 with a click count of 1, straight to the
   * component's listeners, so the tool reacts as to a real click.
   */
  private void click(String button)
  {
    Component c = get(button);
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
  }

  private void type(String field, String text)
  {
    this.<FunctionField>get(field).setText(text);
  }

  /**
   * All three fields are filled before the click, because graphing reads them when the button is
   * clicked.
   */
  private void graph(String x, String y, String z)
  {
    type("xField", x);
    type("yField", y);
    type("zField", z);
    click("graphButton");
  }

  private double[][] data(String name)
  {
    return get(name);
  }

  private boolean graphed()
  {
    return this.<Boolean>get("surfaceHasBeenGraphed");
  }

  @Test
  public void graphsATypedSurfaceOnTheRectangularGrid()
  {
    graph("u", "v", "sin(u)*cos(v)");
    assertTrue(graphed());
    // The function sin(u)*cos(v) is not symmetric in u and v, so reading z[5][7] also checks that
    // the first index steps u and the second steps v.
    double[][] z = data("pSurfDataZ");
    assertEquals(25, z.length);
    // u and v run from -3 to 3 in 24 steps.
    assertEquals(Math.sin(-3 + 0.25*5)*Math.cos(-3 + 0.25*7), z[5][7], 1e-12);
  }

  @Test
  public void badOrEmptyFunctionIsMarkedAndNotGraphed()
  {
    // The unclosed parenthesis makes the z text unparseable.
    graph("u", "v", "sin(u");
    FunctionField zField = get("zField");
    assertFalse(graphed());
    assertEquals(zField.getErrorColor(), zField.getBackground());
    // An empty y function is also refused, and it marks yField even though x and z are valid.
    graph("u", "", "u");
    assertFalse(graphed());
    // zField's error colour stands in for yField's, so this holds only while both fields use the
    // same error colour.
    assertEquals(zField.getErrorColor(), this.<FunctionField>get("yField").getBackground());
  }

  @Test
  public void graphsOnTheCircularGrid()
  {
    this.<AbstractButton>get("circularGridButton").doClick();
    graph("u", "v", "u*v");
    assertTrue(graphed());
    // radius 0 to 1 and theta 0 to 2 pi in 24 steps.
    double r = 10/24.0, theta = 3*2*Math.PI/24;
    // The first index steps theta and the second steps the radius. With r = 10/24 and theta =
    // pi/4, z = u*v = r cos theta times r sin theta = (10/24)^2/2, about 0.0868.
    assertEquals(r*Math.cos(theta)*r*Math.sin(theta), data("pSurfDataZ")[3][10], 1e-12);
  }

  @Test
  public void predefinedSurfaceFillsTheFieldsAndGraphs()
  {
    // Choosing a predefined surface fills the function and domain fields and graphs it at once,
    // with no click on the graph button.
    this.<JComboBox<?>>get("preDefinedSurfBox").setSelectedIndex(2);
    assertEquals("cosh(v)*cos(u)", this.<FunctionField>get("xField").getText());
    assertEquals("-2*pi/3", this.<DoubleField>get("vMinField").getText());
    assertTrue(graphed());
    // The first grid point lies at v = -2pi/3, and cos(u) is 1 there, so x = cosh(v)cos(u) reduces
    // to cosh(-2pi/3).
    assertEquals(Math.cosh(-2*Math.PI/3), data("pSurfDataX")[0][0], 1e-12);
  }

  @Test
  public void domainBoxAndDefaultDomainSetTheBounds()
  {
    // Index 4 is the domain whose x max is 10.
    this.<JComboBox<?>>get("domainChoiceJBox").setSelectedIndex(4);
    DoubleField xMax = get("xMaxField");
    assertEquals(10, xMax.getDoubleVal(), 0);
    // The edit to 5 is undone by the default-domain button, which restores 10 both in the field
    // text and in domainRange, where index 1 holds x max.
    xMax.setText("5");
    click("defaultDomainButton");
    assertEquals("10", xMax.getText());
    assertEquals(10, this.<double[]>get("domainRange")[1], 0);
  }

  @Test
  public void tangentAndNormalVectorsAtThePoint()
  {
    this.<AbstractButton>get("tangentVectorsBox").doClick();
    this.<AbstractButton>get("normalVectorBox").doClick();
    // The tangent vectors and the normal are built at the fixed point u = 1, v = 0.5.
    this.<DoubleField>get("fixedUField").setText("1");
    this.<DoubleField>get("fixedVField").setText("0.5");
    graph("u", "v", "u^2+v");
    double[] tu = data("tangentUData")[0], tv = data("tangentVData")[0], n = data("normalVectorData")[0];
    // x_u = (1, 0, 2) and x_v = (0, 1, 1), each scaled; the normal is along (-2, -1, 1).
    assertEquals(0, tu[1], 1e-12);
    assertEquals(2*tu[0], tu[2], 1e-12);
    assertEquals(tv[1], tv[2], 1e-12);
    // A zero dot product with both tangents shows that the normal is perpendicular to the tangent
    // plane.
    assertEquals(0, n[0]*tu[0] + n[1]*tu[1] + n[2]*tu[2], 1e-12);
    assertEquals(0, n[0]*tv[0] + n[1]*tv[1] + n[2]*tv[2], 1e-12);
    // The point's z is u^2+v = 1 + 0.5 = 1.5.
    assertEquals(1.5, data("pointDataZ")[0][0], 1e-12);
  }

  @Test
  public void pointOutsideTheRangesIsMarked()
  {
    this.<AbstractButton>get("tangentPlaneBox").doClick();
    DoubleField fixedU = get("fixedUField");
    // u = 4 lies past the rectangular grid's u max of 3, so graphing is refused and fixedUField is
    // marked.
    fixedU.setText("4");
    graph("u", "v", "u");
    assertFalse(graphed());
    assertEquals(fixedU.getErrorColor(), fixedU.getBackground());
    // On the circular grid (radius 0 to 1) the point (2, 0) lies outside the outer circle.
    this.<AbstractButton>get("circularGridButton").doClick();
    // Here u was the value changed, yet the circular check marks fixedVField.
    fixedU.setText("2");
    graph("u", "v", "u");
    assertFalse(graphed());
    DoubleField fixedV = get("fixedVField");
    assertEquals(fixedV.getErrorColor(), fixedV.getBackground());
  }

  @Test
  public void trackSliderMovesThePointAlongTheFixedUCurve()
  {
    this.<AbstractButton>get("curvesBox").doClick();
    this.<AbstractButton>get("fixedUBox").doClick();
    graph("u", "v", "u*v");
    // Tracking is switched on after the graph exists, and the slider then moves the point along
    // the curve of fixed u.
    this.<AbstractButton>get("trackFixedUBox").doClick();
    Slider slider = get("trackSlider");
    // On the fixed-u curve the slider gives v, so y = v = 2. The 1e-4 tolerance covers rounding to
    // the slider's 100000 steps: over -3 to 3 one step is 6e-5.
    slider.setDoubleVal(2);
    assertEquals(2, data("pointDataY")[0][0], 1e-4);
    // x = u stays exactly at the default fixed u of 0.
    assertEquals(0, data("pointDataX")[0][0], 0);
    // The fixed-u curve starts at v min, -3.
    assertEquals(-3, this.<double[]>get("fixedUDataY")[0], 1e-12);
    // Vectors and plane checked after the graph are not drawn yet; the point still moves.
    this.<AbstractButton>get("tangentVectorsBox").doClick();
    this.<AbstractButton>get("tangentPlaneBox").doClick();
    slider.setDoubleVal(1);
    assertEquals(1, data("pointDataY")[0][0], 1e-4);
  }

  @Test
  public void transparencyAndWireframe()
  {
    graph("u", "v", "u*v");
    // The tolerance covers the slider's rounding to whole steps.
    this.<Slider>get("surfaceTransparencySlider").setDoubleVal(0.5);
    SurfacePlot3D surface = get("pSurfPlot");
    assertEquals(0.5, surface.getTransparency(), 1e-4);
    this.<AbstractButton>get("wireframeBox").doClick();
    // Starting from the default, the first toggle gives style 2 and the second gives style 3.
    assertEquals(2, surface.getSurfacePlotStyle());
    this.<AbstractButton>get("wireframeBox").doClick();
    assertEquals(3, surface.getSurfacePlotStyle());
  }

  @Test
  public void functionBoxInsertsIntoTheFocusedField()
  {
    FunctionField x = get("xField");
    x.setText("2*");
    x.setCaretPosition(2);
    // The focus listeners are called directly so the tool records xField as the insertion target
    // without real keyboard focus.
    for (java.awt.event.FocusListener listener : x.getFocusListeners())
      listener.focusGained(new FocusEvent(x, FocusEvent.FOCUS_GAINED));
    JComboBox<?> box = get("functionChoiceBox");
    // Choosing index 1 inserts sin() at the caret, after "2*".
    box.setSelectedIndex(1);
    assertEquals("2*sin()", x.getText());
    // After inserting, the box goes back to index 0.
    assertEquals(0, box.getSelectedIndex());
  }

  @Test
  public void clearAllEmptiesTheFunctions()
  {
    graph("u", "v", "u*v");
    click("clearAllButton");
    assertFalse(graphed());
    assertEquals("", this.<FunctionField>get("xField").getText());
    // Domain fields survive the clear, and uMaxField keeps its text form 2*pi rather than a
    // number.
    assertEquals("2*pi", this.<DoubleField>get("uMaxField").getText());
  }
}
