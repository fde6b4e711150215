/*
 * Renders contour lines through the CurvePlot3D pipeline, changing only how the vertex buffer is
 * split into strips, so consecutive point pairs in the data arrays become unconnected segments.
 */
package com.bribefen.plotstuff3d;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.vecmath.Point3d;

public class ContourPlot3D extends CurvePlot3D {

    public ContourPlot3D() {

		plotType = CONTOUR_PLOT;

    }

    @Override
    public void createNewDataStructures() {

		newNumPoints = false;

		plotCoords = new Point3d[numPoints];

		// each contour segment is its own two-point strip
		stripCount = new int[numPoints / 2];

		// Integer division: 8 points give 4 strips, pairing vertices 0-1, 2-3 and so on.
		for (int i=0; i <= numPoints / 2 - 1; i++) {

			stripCount[i] = 2;

		}

		//X, Y, and Z
		plotArray = new LineStripArray(numPoints, format, stripCount);
		plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
		plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
		plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_READ);
		plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);
		
    }

}
