/*
 * Draws one polyline in a Java 3D scene through points given as three parallel coordinate arrays.
 * generateGeometryAndAppearance rebuilds the vertex buffers when setNumPoints has flagged a size
 * change. It then scales and stores every point, applies color, transparency and line width, and
 * reattaches the shape. updateGeometry only rewrites coordinates into the existing buffers.
 * numPoints must not exceed the length of any data array.
 */
package com.bribefen.plotstuff3d;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.LineStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

public class CurvePlot3D extends PlotStuff3D {

    protected double[] dataX = null;

    public double[] getDataX() {
		return dataX;
    }

    public void setDataX(double[] dataX) {
		this.dataX = dataX;
    }

    public double getDataX(int index) {
		return dataX[index];
    }

    public void setDataX(int index, double newDataX) {
		dataX[index] = newDataX;
    }
    
	protected double[] dataY = null;

    public double[] getDataY() {
		return dataY;
    }

    public void setDataY(double[] dataY) {
		this.dataY = dataY;
    }

    public double getDataY(int index) {
		return dataY[index];
    }

    public void setDataY(int index, double newDataY) {
		dataY[index] = newDataY;
    }

	protected double[] dataZ = null;

    public double[] getDataZ() {
		return dataZ;
    }

    public void setDataZ(double[] dataZ) {
		this.dataZ = dataZ;
    }

    public double getDataZ(int index) {
		return dataZ[index];
    }

    public void setDataZ(int index, double newDataZ) {
		dataZ[index] = newDataZ;
    }

    public void setData(double[] dataX, double[] dataY, double[] dataZ) {

		this.dataX = dataX;
		this.dataY = dataY;
		this.dataZ = dataZ;

    }
    
    protected LineAttributes plotLineAttributes = null;
   
	protected int numPoints = 0;

    public int getNumPoints() {
		return numPoints;
    }

    public void setNumPoints(int numPoints) {
		this.numPoints = numPoints;
		// Flags the buffers as stale so the next generateGeometryAndAppearance rebuilds them at
		// the new size.
		newNumPoints = true;
    }

    protected boolean newNumPoints = false;

    public boolean isNewNumPoints() {
		return newNumPoints;
    }

    public void setNewNumPoints(boolean newNumPoints) {
		this.newNumPoints = newNumPoints;
    }

    protected int[] stripCount = null;

    public int[] getStripCount() {
		return stripCount;
    }

    public void setStripCount(int[] stripCount) {
		this.stripCount = stripCount;
    }

    public int getStripCount(int index) {
		return stripCount[index];
    }

    public void setStripCount(int index, int newStripCount) {
		stripCount[index] = newStripCount;
    }

    
    public CurvePlot3D() {

		plotType = CURVE;

		plotLineAttributes = new LineAttributes();

		// Lets the line width be read and changed after the appearance is live in the scene.
		plotLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_READ);
		plotLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_WRITE);

    }
   

    @Override
    public void generateGeometryAndAppearance() {

		// Clears the group first, because a Java 3D node may have only one parent and the shape
		// group is added again at the end.
		plotBranchGroup.removeAllChildren();
		
        if (newNumPoints) {

			createNewDataStructures();
			
        }

		// Coordinates are computed into plotCoords before being copied into the geometry array.
		setVertices();
		//Now set the geometry and appearance of the array.
		plotArray.setCoordinates(0, plotCoords);

		plotShape3D.setGeometry(plotArray);

		//Set the coloring for the array, set it to plotColor and be done with it.
		plotColoringAttributes.setColor(new Color3f(plotColor));

		plotAppearance.setColoringAttributes(plotColoringAttributes);

		//Now set the transparency for the array.
		plotTransparencyAttributes.setTransparency(transparency);
		plotAppearance.setTransparencyAttributes(plotTransparencyAttributes);

		//Next set the line size thickness and attributes for the curve
		plotLineAttributes.setLineWidth(plotSize);
				
		plotAppearance.setLineAttributes(plotLineAttributes);
		
		plotShape3D.setAppearance(plotAppearance);

		//Lastly attach the BranchGroup for the entire plotShape3D
		plotBranchGroup.addChild(plotShape3DBranchGroup);

    }

	@Override
	public void updateGeometry() {

		// Skips the size check, so it assumes generateGeometryAndAppearance has already built
		// buffers for the current numPoints.
		setVertices();
		plotArray.setCoordinates(0, plotCoords);
		
	}
	
    @Override
    public void createNewDataStructures() {

		// Cleared first so the rebuild happens once per size change.
		newNumPoints = false;

		plotCoords = new Point3d[numPoints];

		// The whole curve is a single strip joining all numPoints vertices in order.
		stripCount = new int[1];

		stripCount[0] = numPoints;
		
		//X, Y, and Z
		plotArray = new LineStripArray(numPoints, format, stripCount);
		// Coordinate read and write capabilities let updateGeometry replace coordinates while the
		// geometry is live.
		plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
		plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
		plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_READ);
		plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);

    }

    @Override
    public void setVertices() {
		
		double x=0;
		double y=0;
		double z=0;

		// Scaling factors are refreshed before any getScaled call uses them.
		computeScalingFactors();

		for (int i=0; i<= numPoints -1; i++) {

			x = getScaledX( dataX[i]);
			y = getScaledY( dataY[i]);
			z = getScaledZ( dataZ[i]);
						
			// Axes are permuted: scaled data y becomes scene x, z becomes scene y, and x becomes
			// scene z, so data (1, 2, 3) goes to (s(2), s(3), s(1)).
			plotCoords[i] = new Point3d(y,z, x);

		}

    }

    @Override
    public void updateAppearance() {

		throw new UnsupportedOperationException("Not supported yet.");

    }



}
