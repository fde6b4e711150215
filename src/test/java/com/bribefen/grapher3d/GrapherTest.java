/*
 * Runs the same scene checks against Grapher3D and GrapherJ3D, once per panel class through
 * JUnit's Parameterized runner. Methods are invoked by name and private scene-graph fields are
 * read with reflection, so both classes must keep the same method and field names. Tests set a
 * style, a range, a title location or a colour. They then check whether Java 3D branch groups are
 * attached to their parents, count line-array vertices, or read attribute values.
 */
package com.bribefen.grapher3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bribefen.grapherJ3d.GrapherJ3D;
import com.bribefen.plotstuff3d.SurfacePlot3D;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Group;
import javax.media.j3d.LineArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Node;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix3d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/**
 * The scene that each graph panel builds, for the heavyweight and the lightweight panel alike.
 */
@RunWith(Parameterized.class)
public class GrapherTest
{
  @Parameters(name = "{0}")
  public static Object[] panels()
  {
    // Each name becomes the label of its test run and picks the class that create builds.
    return new Object[] {"Grapher3D", "GrapherJ3D"};
  }

  @Parameter
  public String panel;

  private JPanel grapher;

  @Before
  public void create()
  {
    grapher = panel.equals("Grapher3D") ? new Grapher3D() : new GrapherJ3D();
  }

  /**
   * Matches by name and argument count. A method whose first parameter is an array is taken only
   * when the first argument is an array, which keeps a double[] overload apart from a scalar one.
   * Boxed arguments are unboxed by invoke.
   */
  private Object call(String name, Object... args)
  {
    try
    {
      for (Method method : grapher.getClass().getMethods())
        if (method.getName().equals(name) && method.getParameterCount() == args.length
          && (args.length == 0 || !method.getParameterTypes()[0].isArray() || args[0].getClass().isArray()))
          return method.invoke(grapher, args);
      throw new AssertionError("no method " + name);
    }
    catch (ReflectiveOperationException ex)
    {
      throw new AssertionError(ex);
    }
  }

  @SuppressWarnings("unchecked")
  private <T> T get(String name)
  {
    try
    {
      Field field = grapher.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return (T)field.get(grapher);
    }
    catch (ReflectiveOperationException ex)
    {
      throw new AssertionError(ex);
    }
  }

  /**
   * indexOfChild gives -1 when the node is not a direct child of the group.
   */
  private boolean attached(String group, String child)
  {
    return this.<Group>get(group).indexOfChild(this.<Node>get(child)) >= 0;
  }

  /**
   * Each style test makes these three calls in this order: set the style, rebuild the axes, plot
   * again.
   */
  private void style(int axesStyle)
  {
    call("setAxesStyle", axesStyle);
    call("createAxes");
    call("plotData");
  }

  @Test
  public void plotsATraceWithItsTitles()
  {
    int n = 5;
    double[][] x = new double[n][n], y = new double[n][n], z = new double[n][n];
    for (int i = 0; i < n; i++)
      for (int j = 0; j < n; j++)
      {
        // A 5 by 5 saddle over -2 to 2, with z = xy/4.
        x[i][j] = i - 2;
        y[i][j] = j - 2;
        z[i][j] = x[i][j] * y[i][j] / 4;
      }
    SurfacePlot3D surface = new SurfacePlot3D();
    // The point counts are set before setData, and the geometry is generated before plotting.
    surface.setNumXPoints(n);
    surface.setNumYPoints(n);
    surface.setData(x, y, z);
    surface.generateGeometryAndAppearance();
    call("setGraphTitle", "Saddle");
    call("setGraphTitleLocation", Grapher3D.FACING_FRONT);
    call("plotData", surface);
    assertTrue(this.<Group>get("orderedGroup").indexOfChild(surface.getPlotBranchGroup()) >= 0);
    assertTrue(attached("coordinateSystemBranchGroup", "graphTitleBG"));
    assertTrue(attached("titlesBranchGroup", "zAxisTitleBG"));
    // Location 0 removes the graph title, so its branch group is no longer live.
    call("setGraphTitleLocation", 0);
    assertFalse(this.<Node>get("graphTitleBG").isLive());
  }

  @Test
  public void eachStyleDrawsItsAxesPlaneAndGrid()
  {
    // Styles 0 to 6: 0 draws nothing; 1, 3 and 4 draw crossed axes; 2, 5 and 6 draw a box. Every
    // nonzero style draws tic marks and titles, styles 3 and up add the xy plane, and 4 and 6 add
    // the grid.
    for (int s = 0; s <= 6; s++)
    {
      style(s);
      boolean crossed = s == 1 || s == 3 || s == 4, boxed = s == 2 || s == 5 || s == 6;
      assertEquals("style " + s, crossed, attached("coordinateSystemBranchGroup", "axesBranchGroup"));
      assertEquals("style " + s, boxed, attached("coordinateSystemBranchGroup", "boxBranchGroup"));
      assertEquals("style " + s, s != 0, attached("coordinateSystemBranchGroup", "ticMarksBranchGroup"));
      assertEquals("style " + s, s != 0, attached("titlesBranchGroup", "xAxisTitleBG"));
      assertEquals("style " + s, s >= 3, attached("orderedGroup", "xyPlaneBranchGroup"));
      assertEquals("style " + s, s == 4 || s == 6, attached("coordinateSystemBranchGroup", "gridBranchGroup"));
    }
  }

  @Test
  public void boxHasTwelveEdgesOverTheRanges()
  {
    call("setAxesStyle", Grapher3D.BOXED_AXES);
    // The range order is x min, x max, y min, y max, z min, z max. So x runs 1 to 2, y 3 to 5 and
    // z -2 to -1, and these reappear permuted in scene coordinates.
    call("setDomainRange", new double[] {1, 2, 3, 5, -2, -1});
    BranchGroup box = get("boxBranchGroup");
    // The box is detached before its geometry is read, since Java 3D restricts reads on live nodes
    // without capability bits.
    box.detach();
    LineArray edges = (LineArray)((Shape3D)box.getChild(0)).getGeometry();
    // Twelve edges of two vertices each.
    assertEquals(24, edges.getVertexCount());
    Set<Point3d> corners = new HashSet<>();
    Point3d a = new Point3d(), b = new Point3d();
    for (int i = 0; i < 24; i += 2)
    {
      edges.getCoordinate(i, a);
      edges.getCoordinate(i + 1, b);
      // Scene x is the plot's y, scene y its z and scene z its x.
      for (Point3d p : new Point3d[] {a, b})
      {
        assertTrue(p.x == 3 || p.x == 5);
        assertTrue(p.y == -2 || p.y == -1);
        assertTrue(p.z == 1 || p.z == 2);
        corners.add(new Point3d(p));
      }
      // Exactly one coordinate differs between the two ends, so each edge is parallel to an axis.
      assertEquals(1, (a.x != b.x ? 1 : 0) + (a.y != b.y ? 1 : 0) + (a.z != b.z ? 1 : 0));
    }
    // The edges reach all eight distinct corners.
    assertEquals(8, corners.size());
  }

  @Test
  public void titlesGoWhenEveryLocationIsZeroAndYTitleFacesFrontAgain()
  {
    call("setYAxisTitleLocation", Grapher3D.FACING_OUT);
    // Turning the y title to FACING_OUT and back must restore the identity rotation.
    call("setYAxisTitleLocation", Grapher3D.FACING_FRONT);
    Matrix3d rotation = new Matrix3d();
    this.<Transform3D>get("yAxisTitleT3D").getRotationScale(rotation);
    Matrix3d identity = new Matrix3d();
    identity.setIdentity();
    assertTrue(identity.epsilonEquals(rotation, 1e-12));
    call("setXAxisTitleLocation", 0);
    call("setYAxisTitleLocation", 0);
    call("setZAxisTitleLocation", 0);
    // The graph title hangs under coordinateSystemBranchGroup, so only the three axis titles live
    // here.
    assertEquals(0, this.<Group>get("titlesBranchGroup").numChildren());
  }

  @Test
  public void gridUsesTheGridSpacings()
  {
    call("setXGridSpacing", 0.5);
    style(Grapher3D.CROSSED_AXES_AND_XY_PLANE_AND_GRID);
    // x runs from -3 to 3: 13 grid lines at 0.5, 7 tic marks at the tic spacing 1.
    assertEquals(26, this.<LineArray>get("xGrid").getVertexCount());
    // y keeps spacing 1 over -3 to 3: 7 lines, 14 vertices.
    assertEquals(14, this.<LineArray>get("yGrid").getVertexCount());
    assertEquals(14, this.<LineArray>get("xTics").getVertexCount());
  }

  @Test
  public void settersReachTheShownScene()
  {
    // The plane style is applied first so that the xy-plane attributes belong to the shown scene.
    style(Grapher3D.CROSSED_AXES_AND_XY_PLANE);
    call("setXYPlaneColor", Color.GREEN);
    call("setXYPlaneTransparency", 0.2f);
    call("setAntiAliasing", true);
    call("setLight3Color", Color.RED);
    Color3f color = new Color3f();
    this.<ColoringAttributes>get("xyPlaneColoringAttributes").getColor(color);
    assertEquals(new Color3f(Color.GREEN), color);
    // 0.2f is compared exactly because the float is stored unchanged.
    assertEquals(0.2f, this.<TransparencyAttributes>get("xyPlaneTransparencyAttributes").getTransparency(), 0);
    assertTrue(this.<LineAttributes>get("axesLineAttributes").getLineAntialiasingEnable());
    this.<DirectionalLight>get("light3Source").getColor(color);
    assertEquals(new Color3f(Color.RED), color);
  }

  @Test
  public void oldClickZoomStepsOnAClick() throws ReflectiveOperationException
  {
    TransformGroup group = new TransformGroup();
    // The class is looked up in the panel's own package, so each panel is tested with its own
    // MouseClickZoomOld.
    Class<?> zoom = Class.forName(grapher.getClass().getPackageName() + ".MouseClickZoomOld");
    Object behavior = zoom.getConstructor(TransformGroup.class).newInstance(group);
    Method doProcess = zoom.getDeclaredMethod("doProcess", MouseEvent.class);
    doProcess.setAccessible(true);
    // Two clicks: the first after the group is set only clears the inherited reset flag.
    for (int i = 0; i < 2; i++)
      for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
        doProcess.invoke(behavior, new MouseEvent(grapher, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
    Transform3D transform = new Transform3D();
    group.getTransform(transform);
    Vector3d step = new Vector3d();
    transform.get(step);
    // One effective click moves the group 0.5 along z.
    assertEquals(0.5, step.z, 0);
  }

  @Test
  public void arrowKeysRotateTheScene()
  {
    Group sceneRoot = get("sceneRoot");
    boolean found = false;
    // KeyTypedRotate is found by its simple class name among sceneRoot's direct children only.
    for (int i = 0; i < sceneRoot.numChildren(); i++)
      found |= sceneRoot.getChild(i).getClass().getSimpleName().equals("KeyTypedRotate");
    assertTrue(found);
  }
}
