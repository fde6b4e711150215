package com.bribefen.example;

import com.bribefen.domain3dchoicebox.Domain3DAWTChoiceBox;
import com.bribefen.domain3dchoicebox.Domain3DJChoiceBox;
import com.bribefen.domain3dchoicebox.RealDomain3DChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher3d.Grapher3D;
import com.bribefen.grapherJ3d.GrapherJ3D;
import com.bribefen.plotstuff3d.ArrowPlot3D;
import com.bribefen.plotstuff3d.BoxPlot3D;
import com.bribefen.plotstuff3d.ContourPlot3D;
import com.bribefen.plotstuff3d.CurvePlot3D;
import com.bribefen.plotstuff3d.PanelPlot3D;
import com.bribefen.plotstuff3d.PlotStuff3D;
import com.bribefen.plotstuff3d.PointPlot3D;
import com.bribefen.plotstuff3d.PolarGrid3D;
import com.bribefen.plotstuff3d.SharedPlot3D;
import com.bribefen.plotstuff3d.SurfacePlot3D;
import com.bribefen.plotstuff3d.TwistedBoxPlot3D;
import com.sun.j3d.utils.geometry.ColorCube;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * What DiffGeomTool does not show of the toolkit, chosen by the first argument: "plots" (each
 * plot type in a Grapher3D with boxed axes and titles), "j" (a GrapherJ3D) or "domains" (the
 * domain boxes driving a grapher and its bound fields).
 */
public class ToolkitExample
{
  public static void main(String[] args)
  {
    String part = args.length > 0 ? args[0] : "plots";
    JFrame frame = new JFrame("Toolkit example: " + part);
    if (part.equals("j"))
    {
      GrapherJ3D grapher = new GrapherJ3D();
      grapher.setAutomaticallyZooming(true);
      grapher.setGraphTitle("GrapherJ3D");
      grapher.setGraphTitleLocation(GrapherJ3D.FACING_FRONT);
      SurfacePlot3D surface = surface(SurfacePlot3D.QUAD);
      surface.generateGeometryAndAppearance();
      grapher.plotData(surface);
      frame.add(grapher);
    }
    else if (part.equals("domains"))
      frame.add(domains());
    else
      frame.add(plots());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.setSize(part.equals("plots") ? 1200 : 500, part.equals("plots") ? 900 : 500);
    frame.setVisible(true);
  }

  private static SurfacePlot3D surface(int geometryType)
  {
    int n = 12;
    double[][] x = new double[n][n], y = new double[n][n], z = new double[n][n];
    for (int i = 0; i < n; i++)
      for (int j = 0; j < n; j++)
      {
        x[i][j] = -2 + 4.0 * i / (n - 1);
        y[i][j] = -2 + 4.0 * j / (n - 1);
        z[i][j] = Math.sin(x[i][j]) * Math.cos(y[i][j]);
      }
    SurfacePlot3D surface = new SurfacePlot3D();
    surface.setGeometryType(geometryType);
    surface.setNumXPoints(n);
    surface.setNumYPoints(n);
    surface.setData(x, y, z);
    return surface;
  }

  /** A helix of n points, as x, y and z rows. */
  private static double[][] helix(int n)
  {
    double[][] helix = new double[3][n];
    for (int i = 0; i < n; i++)
    {
      double t = 4 * Math.PI * i / (n - 1);
      helix[0][i] = 2 * Math.cos(t);
      helix[1][i] = 2 * Math.sin(t);
      helix[2][i] = -2 + t / Math.PI;
    }
    return helix;
  }

  private static JPanel plots()
  {
    JPanel panel = new JPanel(new GridLayout(4, 4));
    SurfacePlot3D quads = surface(SurfacePlot3D.QUAD), triangles = surface(SurfacePlot3D.TRI);
    double[][] h = helix(60);
    CurvePlot3D curve = new CurvePlot3D();
    curve.setNumPoints(60);
    curve.setData(h[0], h[1], h[2]);
    ContourPlot3D contour = new ContourPlot3D();
    contour.setNumPoints(60);
    contour.setData(h[0], h[1], h[2]);
    PointPlot3D[] points = new PointPlot3D[5];
    double[][] p = helix(12);
    for (int style = 0; style < 5; style++)
    {
      points[style] = new PointPlot3D();
      points[style].setNumPoints(12);
      points[style].setData(p[0], p[1], p[2]);
      points[style].setPointPlotStyle(style);
      points[style].setPlotSize(6);
    }
    ArrowPlot3D arrows = new ArrowPlot3D();
    arrows.setNumArrows(3);
    arrows.setBasePoint(new double[3][3]);
    arrows.setDirectionVector(new double[][] {{2, 0, 0}, {0, 2, 0}, {0, 0, 2}});
    arrows.setPlotColor(Color.MAGENTA);
    arrows.setPlotSize(3);
    BoxPlot3D boxes = new BoxPlot3D();
    boxes.setNumBoxes(3);
    boxes.setCornerX(new double[] {-2, 0, 1});
    boxes.setCornerY(new double[] {-2, 0, 1});
    boxes.setCornerZ(new double[3]);
    boxes.setOppositeBaseCornerX(new double[] {-1, 0.5, 2});
    boxes.setOppositeBaseCornerY(new double[] {-1, 0.5, 2});
    boxes.setOppositeTopCornerZ(new double[] {1, 2, -1});
    PanelPlot3D panels = new PanelPlot3D();
    panels.setNumPanels(2);
    panels.setCorner1X(new double[] {-2, 0});
    panels.setCorner1Y(new double[] {0, -2});
    panels.setCorner1Z(new double[2]);
    panels.setCorner2X(new double[] {2, 0});
    panels.setCorner2Y(new double[] {0, 2});
    panels.setCorner2Z(new double[2]);
    panels.setCorner3X(new double[] {2, 0});
    panels.setCorner3Y(new double[] {0, 2});
    panels.setCorner3Z(new double[] {2, 1});
    panels.setCorner4X(new double[] {-2, 0});
    panels.setCorner4Y(new double[] {0, -2});
    panels.setCorner4Z(new double[] {2, 1});
    panels.setTransparency(0f);
    PolarGrid3D polarGrid = new PolarGrid3D();
    double[][] circleX = new double[10][50], circleY = new double[10][50], rayX = new double[9][20], rayY = new double[9][20];
    for (int i = 0; i < 10; i++)
      for (int j = 0; j < 50; j++)
      {
        circleX[i][j] = 0.2 * (i + 1) * Math.cos(2 * Math.PI * j / 49);
        circleY[i][j] = 0.2 * (i + 1) * Math.sin(2 * Math.PI * j / 49);
      }
    for (int i = 0; i < 9; i++)
      for (int j = 0; j < 20; j++)
      {
        rayX[i][j] = 2.0 * j / 19 * Math.cos(2 * Math.PI * i / 9);
        rayY[i][j] = 2.0 * j / 19 * Math.sin(2 * Math.PI * i / 9);
      }
    polarGrid.setCircleData(circleX, circleY, new double[10][50]);
    polarGrid.setRayData(rayX, rayY, new double[9][20]);
    TwistedBoxPlot3D twisted = new TwistedBoxPlot3D();
    twisted.setNumBoxes(1);
    twisted.setData(new double[][] {{-1, 1, 1, -1, -1.5, 1.5, 1.5, -1.5}}, new double[][] {{-1, -1, 1, 1, -0.5, -1.5, 1.5, 0.5}},
      new double[][] {{-1, -1, -1, -1, 1, 1, 1, 1}});
    SharedPlot3D shared = new SharedPlot3D(3);
    shared.getPlotSharedGroups(0).addChild(new ColorCube(0.4));
    shared.compileAllSharedGroups();
    shared.linkToSharedGroup();
    shared.setTranslation(0, -2, 0, 0);
    shared.setTranslation(2, 2, 0, 0);

    PlotStuff3D[] plots = {quads, triangles, curve, contour, points[0], points[1], points[2], points[3], points[4],
      arrows, boxes, panels, polarGrid, twisted, shared};
    String[] titles = {"Surface, quads", "Surface, triangles", "Curve", "Contour segments", "Points", "Points and lines",
      "Lines", "Closed loop with points", "Closed loop, lines only", "Arrows", "Boxes", "Panels", "Polar grid",
      "Twisted box", "Shared links"};
    for (int i = 0; i < plots.length; i++)
    {
      // A SharedPlot3D is complete once linked, and has no geometry of its own to generate.
      if (plots[i] != shared)
        plots[i].generateGeometryAndAppearance();
      Grapher3D grapher = new Grapher3D();
      grapher.setAutomaticallyZooming(true);
      grapher.setAxesStyle(Grapher3D.BOXED_AXES);
      grapher.createAxes();
      grapher.setGraphTitle(titles[i]);
      grapher.setGraphTitleLocation(Grapher3D.FACING_FRONT);
      grapher.plotData(plots[i]);
      panel.add(grapher);
    }
    return panel;
  }

  /**
   * A grapher with its six bound fields, and the J, AWT and real domain boxes that set them. The
   * check box switches the J and AWT boxes to their complex lists.
   */
  private static JPanel domains()
  {
    JPanel panel = new JPanel(null);
    Grapher3D grapher = new Grapher3D();
    grapher.setAutomaticallyZooming(true);
    grapher.setBounds(0, 90, 500, 370);
    panel.add(grapher);
    DoubleField[] fields = new DoubleField[6];
    for (int i = 0; i < 6; i++)
    {
      fields[i] = new DoubleField();
      fields[i].setBounds(10 + 80 * i, 62, 70, 20);
      panel.add(fields[i]);
    }
    double[] domainRange = grapher.getDomainRange().clone();
    Domain3DJChoiceBox jBox = new Domain3DJChoiceBox();
    jBox.registerObjects(grapher, domainRange, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
    jBox.addItemListener(e -> {
      jBox.itemClicked();
      grapher.plotData();
    });
    jBox.setBounds(5, 5, 240, 22);
    panel.add(jBox);
    Domain3DAWTChoiceBox awtBox = new Domain3DAWTChoiceBox();
    awtBox.registerObjects(grapher, domainRange, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
    awtBox.addItemListener(e -> {
      awtBox.itemClicked();
      grapher.plotData();
    });
    awtBox.setBounds(255, 5, 240, 22);
    panel.add(awtBox);
    RealDomain3DChoiceBox realBox = new RealDomain3DChoiceBox();
    realBox.addActionListener(e -> {
      realBox.putDomainRangeVals(grapher, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
      grapher.plotData();
    });
    realBox.setBounds(5, 33, 320, 22);
    panel.add(realBox);
    JCheckBox complex = new JCheckBox("Complex");
    complex.addItemListener(e -> {
      if (complex.isSelected())
      {
        jBox.addComplexItems();
        awtBox.addComplexItems();
      }
      else
      {
        jBox.addRealItems();
        awtBox.addRealItems();
      }
    });
    complex.setBounds(335, 33, 100, 22);
    panel.add(complex);
    return panel;
  }
}
