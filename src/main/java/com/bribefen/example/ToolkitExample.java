/*
 * Fills three grid arrays, loads them into a surface plot whose geometry is then generated, and
 * shows that plot in a grapher inside a window.
 */
package com.bribefen.example;

import com.bribefen.grapher3d.Grapher3D;
import com.bribefen.plotstuff3d.SurfacePlot3D;

import javax.swing.JFrame;

/**
 * The toolkit as a library: a Grapher3D showing one SurfacePlot3D of z = sin(x) cos(y), computed
 * on a 25 by 25 grid over [-3, 3] x [-3, 3].
 */
public class ToolkitExample
{
  public static void main(String[] args)
  {
    int n = 25;
    double[][] x = new double[n][n], y = new double[n][n], z = new double[n][n];
    for (int i = 0; i < n; i++)
      for (int j = 0; j < n; j++)
      {
        // The 6.0 keeps the division in floating point, so i from 0 to 24 steps by 0.25 from -3 to
        // 3; integer division would floor i/4 to whole numbers instead.
        x[i][j] = -3 + 6.0 * i / (n - 1);
        y[i][j] = -3 + 6.0 * j / (n - 1);
        z[i][j] = Math.sin(x[i][j]) * Math.cos(y[i][j]);
      }
    SurfacePlot3D surface = new SurfacePlot3D();
    surface.setNumXPoints(n);
    surface.setNumYPoints(n);
    surface.setData(x, y, z);
    surface.setUsingAutomaticZooming(true);
    surface.generateGeometryAndAppearance();

    Grapher3D grapher = new Grapher3D();
    grapher.setAutomaticallyZooming(true);
    grapher.plotData(surface);
    JFrame frame = new JFrame("Toolkit example");
    frame.add(grapher);
    // Closing the window disposes the frame rather than calling System.exit.
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.setSize(500, 500);
    frame.setVisible(true);
  }
}
