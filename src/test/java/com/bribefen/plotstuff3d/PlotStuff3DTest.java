/*
 * Builds each plot type from small hand-made data, usually attaching it to a live Java 3D universe
 * through live before generating its geometry. The tests then inspect package-visible fields such
 * as plotArray, plotCoords and plotShape3D. Live plots show that geometry and appearance can be
 * rebuilt after the branch group is shown. The helper builders give fixed small inputs that the
 * tests change in counts, styles or colouring before regenerating.
 */
package com.bribefen.plotstuff3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Locale;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.VirtualUniverse;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.Test;

/**
 * Each plot type built from a caller's data, shown in a live scene and restyled there.
 */
public class PlotStuff3DTest
{
  /**
   * Puts the plot's branch group under a new root in a new VirtualUniverse locale, which makes it
   * live, and returns the same plot.
   */
  private static <T extends PlotStuff3D> T live(T plot)
  {
    BranchGroup root = new BranchGroup();
    root.addChild(plot.getPlotBranchGroup());
    new Locale(new VirtualUniverse()).addBranchGraph(root);
    return plot;
  }

  /**
   * An n by n grid with x = i, y = j and z = ij. The counts are set before setData, and the
   * geometry is generated before return.
   */
  private static SurfacePlot3D surface(int geometryType, int n)
  {
    double[][] x = new double[n][n], y = new double[n][n], z = new double[n][n];
    for (int i = 0; i < n; i++)
      for (int j = 0; j < n; j++)
      {
        x[i][j] = i;
        y[i][j] = j;
        z[i][j] = i * j;
      }
    SurfacePlot3D surface = new SurfacePlot3D();
    surface.setGeometryType(geometryType);
    surface.setNumXPoints(n);
    surface.setNumYPoints(n);
    surface.setData(x, y, z);
    surface.generateGeometryAndAppearance();
    return surface;
  }

  private static BoxPlot3D boxes()
  {
    // Two boxes: (0,0,0) to (1,1,1), and (2,2,0) to (3,3,2).
    BoxPlot3D box = new BoxPlot3D();
    box.setNumBoxes(2);
    box.setCornerX(new double[] {0, 2});
    box.setCornerY(new double[] {0, 2});
    box.setCornerZ(new double[] {0, 0});
    box.setOppositeBaseCornerX(new double[] {1, 3});
    box.setOppositeBaseCornerY(new double[] {1, 3});
    box.setOppositeTopCornerZ(new double[] {1, 2});
    return box;
  }

  private static PanelPlot3D panels()
  {
    // One unit square standing upright in the plane y = 0.
    PanelPlot3D panel = new PanelPlot3D();
    panel.setNumPanels(1);
    panel.setCorner1X(new double[] {0});
    panel.setCorner1Y(new double[] {0});
    panel.setCorner1Z(new double[] {0});
    panel.setCorner2X(new double[] {1});
    panel.setCorner2Y(new double[] {0});
    panel.setCorner2Z(new double[] {0});
    panel.setCorner3X(new double[] {1});
    panel.setCorner3Y(new double[] {0});
    panel.setCorner3Z(new double[] {1});
    panel.setCorner4X(new double[] {0});
    panel.setCorner4Y(new double[] {0});
    panel.setCorner4Z(new double[] {1});
    return panel;
  }

  private static TwistedBoxPlot3D twistedBox()
  {
    TwistedBoxPlot3D box = new TwistedBoxPlot3D();
    box.setNumBoxes(1);
    // One unit cube with its bottom four corners first, then the top four in the same order.
    box.setData(new double[][] {{0, 1, 1, 0, 0, 1, 1, 0}}, new double[][] {{0, 0, 1, 1, 0, 0, 1, 1}},
      new double[][] {{0, 0, 0, 0, 1, 1, 1, 1}});
    return box;
  }

  @Test
  public void curveContourAndSharedPlotsBuildFromTheirData()
  {
    double[] x = {0, 1, 2, 3}, y = {0, 1, 0, 1}, z = {0, 0, 1, 1};
    CurvePlot3D curve = new CurvePlot3D();
    curve.setNumPoints(4);
    curve.setData(x, y, z);
    live(curve).generateGeometryAndAppearance();
    // The four points form one connected strip.
    assertEquals(1, ((LineStripArray)curve.plotArray).getNumStrips());
    // Data running past one grapher end is scaled in even when the other grapher end is 0.
    curve.setUsingScaling(true);
    curve.setMinMax(2, 10, -10, -1, 0, 1);
    curve.setGrapherMinMax(0, 5, -5, 0, -5, 5);
    curve.generateGeometryAndAppearance();
    assertEquals(new Point3d(0.5, 1, 1.5), curve.plotCoords[3]);
    ContourPlot3D contour = new ContourPlot3D();
    contour.setNumPoints(4);
    contour.setData(x, y, z);
    live(contour).generateGeometryAndAppearance();
    // The same four points give two strips as a contour.
    assertEquals(2, ((LineStripArray)contour.plotArray).getNumStrips());
    SharedPlot3D shared = new SharedPlot3D(2);
    // Linking makes every link share a group, so link 1 points at shared group 0.
    shared.linkToSharedGroup();
    assertSame(shared.getPlotSharedGroups(0), shared.plotLinks[1].getSharedGroup());
    shared.setRotation(0, new AxisAngle4d(0, 1, 0, Math.PI));
    Transform3D turned = new Transform3D();
    shared.getPlotTransformGroups()[0].getTransform(turned);
    Vector3d unitX = new Vector3d(1, 0, 0);
    turned.transform(unitX);
    // A half turn about y sends the unit x vector to -x.
    assertEquals(-1, unitX.x, 1e-12);
  }

  @Test
  public void polarGridDrawsWithItsDefaults()
  {
    PolarGrid3D grid = new PolarGrid3D();
    // 10 circles of 50 points and 9 rays of 20 points.
    double[][] circles = new double[10][50], rays = new double[9][20];
    grid.setCircleData(circles, circles, circles);
    grid.setRayData(rays, rays, rays);
    live(grid).generateGeometryAndAppearance();
    // 10 times 50 = 500 circle vertices.
    assertEquals(500, ((GeometryArray)grid.wireframeShape3D.getGeometry(0)).getVertexCount());
    // 9 times 20 = 180 ray vertices.
    assertEquals(180, ((GeometryArray)grid.wireframeShape3D.getGeometry(1)).getVertexCount());
  }

  @Test
  public void triangleGeometryDrawsTwoTrianglesACell()
  {
    SurfacePlot3D surface = surface(SurfacePlot3D.TRI, 3);
    assertTrue(surface.plotArray instanceof TriangleArray);
    // A 3 by 3 grid has 2 by 2 = 4 cells, each drawn as two triangles of 3 vertices: 24 vertices.
    assertEquals(24, surface.plotArray.getVertexCount());
    Point3d a = new Point3d(), b = new Point3d();
    // The first triangle of a cell shares its first corner with the second.
    surface.plotArray.getCoordinate(0, a);
    surface.plotArray.getCoordinate(3, b);
    assertEquals(a, b);
    // The second triangle's middle vertex is the third grid coordinate, plotCoords[2].
    assertEquals(surface.plotCoords[2], new Point3d(getCoordinate(surface.plotArray, 4)));
    assertTrue(surface.plotShape3D.getGeometry() instanceof TriangleArray);
  }

  private static Point3d getCoordinate(GeometryArray array, int index)
  {
    Point3d p = new Point3d();
    array.getCoordinate(index, p);
    return p;
  }

  @Test
  public void arrowsFollowTheirCountAndRestyleWhileShown()
  {
    ArrowPlot3D arrows = new ArrowPlot3D();
    arrows.setBasePoint(new double[][] {{0, 0, 0}, {1, 1, 1}});
    arrows.setDirectionVector(new double[][] {{1, 0, 0}, {0, 1, 0}});
    live(arrows).generateGeometryAndAppearance();
    // Only one arrow is drawn although two base points were given, until setNumArrows raises the
    // count.
    assertEquals(1, arrows.arrows.length);
    arrows.setNumArrows(2);
    arrows.generateGeometryAndAppearance();
    assertEquals(2, arrows.arrows.length);
    // A shown arrow takes a new cone.
    arrows.arrows[0].setHeadHeight(0.3);
    arrows.arrows[0].setHeadRadius(0.1);
    arrows.setPlotColor(Color.RED);
    arrows.setPlotSize(3);
    arrows.updateAppearance();
    arrows.setPickable(false);
    // The pickable flag is applied to the plot's branch group.
    assertFalse(arrows.getPlotBranchGroup().getPickable());
  }

  @Test
  public void lineStylesDrawNoPoints()
  {
    PointPlot3D points = live(new PointPlot3D());
    points.setNumPoints(3);
    points.setData(new double[] {0, 1, 2}, new double[] {0, 1, 0}, new double[] {0, 0, 1});
    for (int style = 0; style <= 4; style++)
    {
      points.setPointPlotStyle(style);
      points.generateGeometryAndAppearance();
      // LINES and LINES_AND_CLOSED_LOOP detach the point shape; the other styles keep it attached.
      boolean showsPoints = style != PointPlot3D.LINES && style != PointPlot3D.LINES_AND_CLOSED_LOOP;
      assertEquals("style " + style, showsPoints, points.getPlotBranchGroup().indexOfChild(points.plotShape3DBranchGroup) >= 0);
    }
  }

  @Test
  public void boxesTakeMoreThanThreeGradientColours()
  {
    BoxPlot3D box = boxes();
    box.setNumGradientColors(4);
    box.setGradientColor(new Color[] {Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED});
    box.generateGeometryAndAppearance();
    // Four colours give four stop points.
    assertEquals(4, box.getStopPoint().length);
  }

  @Test
  public void gradientOffDropsTheColoursAndTheCountMayChange()
  {
    SurfacePlot3D surface = live(surface(SurfacePlot3D.QUAD, 4));
    BoxPlot3D box = live(boxes());
    PanelPlot3D panel = live(panels());
    TwistedBoxPlot3D twisted = live(twistedBox());
    PlotStuff3D[] plots = {surface, box, panel, twisted};
    for (PlotStuff3D plot : plots)
    {
      plot.generateGeometryAndAppearance();
      int format = ((GeometryArray)plot.plotShape3D.getGeometry()).getVertexFormat();
      // By default each of these plots carries per-vertex colours.
      assertTrue(plot.getClass().getSimpleName(), (format & GeometryArray.COLOR_3) != 0);
    }
    surface.setUsingGradientColoring(false);
    box.setUsingGradientColoring(false);
    panel.setUsingGradientColoring(false);
    twisted.setUsingGradientColoring(false);
    for (PlotStuff3D plot : plots)
    {
      plot.generateGeometryAndAppearance();
      int format = ((GeometryArray)plot.plotShape3D.getGeometry()).getVertexFormat();
      // With gradient colouring off, the regenerated geometry has no colour bit.
      assertEquals(plot.getClass().getSimpleName(), 0, format & GeometryArray.COLOR_3);
    }
    double[][] d = new double[3][3];
    surface.setNumXPoints(3);
    surface.setNumYPoints(3);
    surface.setData(d, d, d);
    surface.generateGeometryAndAppearance();
    // The 4 by 4 surface shrinks to 3 by 3: (3-1)^2 = 4 quads of 4 vertices each gives 16.
    assertEquals(16, ((GeometryArray)surface.plotShape3D.getGeometry()).getVertexCount());
  }
}
