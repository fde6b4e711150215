package com.bribefen.plotstuff3d;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.QuadArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * PolarGrid3D draws a polar grid made of circles and rays, with a flat
 * quadrilateral as its filled surface.
 */
public class PolarGrid3D extends SurfacePlot3D {

	/**
	 * Constructor.
	 */
	public PolarGrid3D() {
		// Four reusable corner points are allocated once; setVertices overwrites them in place
		// instead of creating new ones.
		super();
		plotCoords = new Point3d[4];
		for (int i = 0; i <= 3; ++i) {
			plotCoords[i] = new Point3d();
		}
		// A single quad of four vertices, one per entry of plotCoords. Its capabilities are set
		// now because Java 3D rejects capability changes once geometry is live or compiled.
		plotArray = new QuadArray(4, format);
		// One gradient colour per corner of the quad.
		vertexColors = new Color3f[4];
		plotArray.setCapability (GeometryArray.ALLOW_REF_DATA_WRITE);
		plotArray.setCapability (GeometryArray.ALLOW_REF_DATA_READ);
		plotArray.setCapability (GeometryArray.ALLOW_COORDINATE_READ);
		plotArray.setCapability (GeometryArray.ALLOW_COORDINATE_WRITE);

		plotType = POLAR_GRID;
		// With WIREFRAME, updateGeometry attaches only the wireframe. The filled quad is attached
		// only for the fill styles.
		surfacePlotStyle = WIREFRAME;
		// The grid is its wireframe, so the lines keep their own transparency instead of three
		// times the inherited 0.75, which would hide them.
		syncTransparency = false;

	}

	/**
	 * The count setters raise these flags and createNewDataStructures clears them. Reallocating
	 * the line arrays is put off until the next generateGeometryAndAppearance, which makes them
	 * first for the default counts.
	 */
	private boolean newNumCirclePoints = true;
	private boolean newNumRayPoints = true;
	private boolean newNumCircles = true;
	private boolean newNumRays = true;

	private LineStripArray circlesArray = null;
	private LineStripArray raysArray = null;
	/**
	 * One entry per strip, each equal to the points per circle or ray. LineStripArray needs these
	 * entries to sum to its vertex count.
	 */
	private int[] circlesArrayVertexCount = null;
	private int[] raysArrayVertexCount = null;
	/**
	 * Circle i, point j is stored at i*numCirclePoints + j. With 50 points per circle, circle 2
	 * point 3 is at index 103.
	 */
	private Point3d[] circleCoords = null;  // contains coordinates of all of the circle points
	private Point3d[] rayCoords = null;     // contains coordinates of all of the ray points

	// location of the center of polar grid.  absolute coordinates

	private double centerX;
	private double centerY;
	private double centerZ;

	/**
	 * Default method for setting up the plotting data. This first calls {@code createNewDataStructures()}
	 * if any of the {@code newNum...} flags are true, then it calls {@code updateGeometry} and
	 * {@code updateAppearance}. This method may be overridden by method in subclasses if necessary.
	 */
	@Override
	public void generateGeometryAndAppearance() {

		// Rebuilding has to come before updateGeometry, so that setCoordinates copies arrays whose
		// length matches the new counts.
		if (newNumCirclePoints || newNumRayPoints || newNumCircles || newNumRays) {
			createNewDataStructures();
		}
		updateGeometry();
		updateAppearance();
	}

	/**
	 * Assigns the circle and ray coordinate data retained in the two-dimensional arrays composed
	 * of the {@code *Data[][]} variables to the one-dimensional coordinate arrays:
	 * {@code circleCoords[]} and {@code rayCoords[]}. 
	 */
	private void setCircleRayCoords() {
		int i, j;

		// This is skipped until createNewDataStructures has allocated circleCoords. The data
		// arrays need at least numCircles rows of numCirclePoints entries each, or indexing
		// throws.
		if (numCircles >= 1 && circleCoords != null) {
			for (i=0; i <= numCircles - 1; ++i) {
				for (j=0; j <= numCirclePoints - 1; ++j) {
					// Plot coordinates (x, y, z) go to Java 3D as (y, z, x). A data point x=1,
					// y=2, z=3 becomes Point3d(2, 3, 1). Later edits to the data arrays show only
					// after setVertices runs again.
					circleCoords[i*numCirclePoints+j] = new Point3d(circleDataY[i][j],circleDataZ[i][j],circleDataX[i][j]);
				}
			}

		}

		if (numRays >= 1 && rayCoords != null) {
			for (i=0; i <= numRays - 1; ++i) {
				for (j=0; j <= numRayPoints - 1; ++j) {
					// Rays use the same flattening and axis order as circles. Ray i, point j lands
					// at i*numRayPoints + j.
					rayCoords[i*numRayPoints+j] = new Point3d(rayDataY[i][j],rayDataZ[i][j],rayDataX[i][j]);
				}
			}
		}
	}

	/**
	 * Method that generates the {@code plotShape3D} geometry arrays.
	 * This method may be overridden in subclasses to generate other
	 * types of geometry.
	 */
	@Override
	public void updateGeometry() {
		// setVertices also refreshes circleCoords and rayCoords, so it has to run before they are
		// copied into the line arrays below.
		setVertices();
		// The group is cleared and refilled on every call, so switching surfacePlotStyle leaves no
		// earlier child attached.
		plotBranchGroup.removeAllChildren();
		plotArray.setCoordinates (0, plotCoords);
		plotShape3D.setGeometry(plotArray);

		// Emptied first so that repeated calls do not stack copies of the circle and ray geometry.
		wireframeShape3D.removeAllGeometries();

		if (numCircles > 0 && numCirclePoints > 0) {
			// All of circleCoords is copied from vertex 0, so its length has to equal the strip
			// array's vertex count. createNewDataStructures keeps the two in step.
			circlesArray.setCoordinates(0, circleCoords);
			wireframeShape3D.addGeometry(circlesArray);
		}

		if (numRays > 0 && numRayPoints > 0) {
			raysArray.setCoordinates(0, rayCoords);
			wireframeShape3D.addGeometry(raysArray);
		}

		// add the solid surface for the fill styles
		if (surfacePlotStyle == FILL || surfacePlotStyle == FILL_AND_WIREFRAME || surfacePlotStyle == FILL_AND_POINTS) {
			plotBranchGroup.addChild(plotShape3DBranchGroup);
		}

		// add the wireframe for the styles that show it
		if (surfacePlotStyle == POINTS_ONLY || surfacePlotStyle == WIREFRAME || surfacePlotStyle == FILL_AND_WIREFRAME || surfacePlotStyle == FILL_AND_POINTS) {
			// POINTS_ONLY also gets the wireframe here, so it draws the same lines as WIREFRAME.
			plotBranchGroup.addChild(wireframeShape3DBranchGroup);
		}
	}

	/**
	 * Method that determines which array size parameters have changed, then recreates
	 * and reassigns the data structures and arrays reflecting the new parameters.
	 */
	@Override
	public void createNewDataStructures() {

		int i;

		// Rebuilt only when a relevant count changed. With a zero or negative count nothing is
		// allocated and the previous arrays stay, yet the flags below are still cleared.
		if (newNumCircles || newNumCirclePoints) {
			if (numCircles > 0 && numCirclePoints > 0) {
				circlesArrayVertexCount = new int[numCircles];
				circleCoords = new Point3d[numCircles*numCirclePoints];
				for (i=0;i <= numCircles - 1;++i) {
					circlesArrayVertexCount[i] = numCirclePoints;
				}

				// The vertex count is circles times points: 10 circles of 50 points give 500
				// vertices in 10 strips. Capabilities are set before the array can become live.
				circlesArray = new LineStripArray (numCirclePoints * numCircles, format, circlesArrayVertexCount);
				circlesArray.setCapability (LineStripArray.ALLOW_COORDINATE_READ);
				circlesArray.setCapability (LineStripArray.ALLOW_COORDINATE_WRITE);
			}
		}


		if (newNumRays || newNumRayPoints) {
			if (numRays > 0 && numRayPoints > 0) {
				raysArrayVertexCount = new int[numRays];
				rayCoords = new Point3d[numRays*numRayPoints];
				for (i=0;i <= numRays - 1;++i) {
					raysArrayVertexCount[i] = numRayPoints;
				}
				// 9 rays of 20 points give 180 vertices in 9 strips of 20.
				raysArray = new LineStripArray (numRayPoints * numRays, format, raysArrayVertexCount);
				raysArray.setCapability (LineStripArray.ALLOW_COORDINATE_READ);
				raysArray.setCapability (LineStripArray.ALLOW_COORDINATE_WRITE);
			}
		}

		// Cleared unconditionally, so generateGeometryAndAppearance skips reallocation until a
		// count setter runs again.
		newNumCirclePoints = false;
		newNumRayPoints = false;
		newNumCircles = false;
		newNumRays = false;

	}

	/**
	 * Returns the x-center of the polar grid.
	 * 
	 * @return {@code centerX}
	 */
	public double getCenterX() {
		return centerX;
	}
	/**
	 * Sets the x-center of the polar grid to the input parameter.
	 * 
	 * @param newCenterX
	 */
	public void setCenterX(double newCenterX) {
		centerX = newCenterX;
	}
	/**
	 * Returns the y-center of the polar grid.
	 * 
	 * @return {@code centerY}
	 */
	public double getCenterY() {
		return centerY;
	}

	/**
	 * Sets the y-center of the polar grid to the parameter.
	 * 
	 * @param newCenterY
	 */
	public void setCenterY(double newCenterY) {
		centerY = newCenterY;
	}

	/**
	 * Returns the z-center of the polar grid.
	 * 
	 * @return {@code centerZ}
	 */
	public double getCenterZ() {
		return centerZ;
	}

	/**
	 * Sets the z-center of the polar grid to the parameter.
	 * @param newCenterZ
	 */
	public void setCenterZ(double newCenterZ) {
		centerZ = newCenterZ;
	}

	/**
	 * Sets the center of the polar grid using the three center coordinates.
	 * 
	 * @param newCenterX
	 * @param newCenterY
	 * @param newCenterZ
	 */
	public void setCenter(double newCenterX, double newCenterY, double newCenterZ) {
		centerX = newCenterX;
		centerY = newCenterY;
		centerZ = newCenterZ;
	}

	/**
	 * numCircles is the number of circles used to create the polar grid.
	 */
	private int numCircles = 10;
	/**
	 * Gets the number of circles used for creating the polar grid.
	 * 
	 * @return {@code numCircles}
	 */
	public int getNumCircles() {
		return numCircles;
	}
	/**
	 * Sets the number of circles used to create the polar grid to {@code newNumCircles}.
	 * 
	 * @param newNumCircles 
	 */
	public void setNumCircles(int newNumCircles) {
		// Only the flag is raised here; the line arrays are resized at the next
		// generateGeometryAndAppearance. The circle data arrays must be given matching dimensions
		// separately.
		numCircles = newNumCircles;
		this.newNumCircles = true;
	}	


	/**
	 * numCirclePoints is the number of linearly-segmented points used to create each
	 * circle in the polar grid.
	 */
	private int numCirclePoints = 50;
	/**
	 * Gets the number of linearly-segmented points used to create each circle in the polar grid.
	 * 
	 * @return {@code numCirclePoints}.
	 */
	public int getNumCirclePoints() {
		return numCirclePoints;
	}
	/**
	 * Sets the number of linearly-segmented points used to create each circle in the polar grid
	 * to {@code newNumCirclePoints}.
	 * 
	 * @param newNumCirclePoints 
	 */
	public void setNumCirclePoints(int newNumCirclePoints) {
		// Same deferral as setNumCircles. Each row of the circle data arrays must then hold this
		// many points.
		numCirclePoints = newNumCirclePoints;
		this.newNumCirclePoints = true;
	}	

	/**
	 * numRays is the number of rays used to create the polar grid.
	 */
	private int numRays = 9;
	/**
	 * Gets the number of rays used to create the polar grid.
	 * 
	 * @return {@code numRays}.
	 */
	public int getNumRays() {
		return numRays;
	}
	/**
	 * Sets the number of rays used to create the polar grid to {@code newNumRays}.
	 * 
	 * @param newNumRays 
	 */
	public void setNumRays(int newNumRays) {
		// Same deferral as setNumCircles. The ray data arrays need this many rows.
		numRays = newNumRays;
		this.newNumRays = true;
	}	

	/**
	 * numRayPoints is the number of points used to create each ray of the polar grid.
	 */
	private int numRayPoints = 20;
	/**
	 * Gets the number of linearly-segmented points used to create each ray
	 * of the polar grid.
	 * 
	 * @return {@code numRayPoints}
	 */
	public int getNumRayPoints() {
		return numRayPoints;
	}
	/**
	 * Sets the number of linearly-segmented points used to create each ray
	 * of the polar grid to {@code newNumRayPoints}.
	 * 
	 * @param newNumRayPoints 
	 */
	public void setNumRayPoints(int newNumRayPoints) {
		// Same deferral as setNumCircles. Each row of the ray data arrays must then hold this many
		// points.
		numRayPoints = newNumRayPoints;
		this.newNumRayPoints = true;
	}	

	private double thetaMax, thetaMin, radiusMax;

	public double getThetaMax() {
		return thetaMax;
	}

	public void setThetaMax(double newThetaMax) {
		thetaMax = newThetaMax;
	}

	public double getThetaMin() {
		return thetaMin;
	}

	public void setThetaMin(double newThetaMin) {
		thetaMin = newThetaMin;
	}

	public double getRadiusMax() {
		return radiusMax;
	}

	public void setRadiusMax(double newRadiusMax) {
		radiusMax = newRadiusMax;
	}
	
	/**
	 * Domain range of the polar grid. Entries 0 and 1 bound the filled
	 * quadrilateral along the absolute z direction, entries 2 and 3 along
	 * the absolute x direction.
	 */
	private double[] domainRange = {-3., 3., -3., 3., -3., 3.};

	/**
	 * Returns the {@code j}<sup>th</sup> polar grid domain range.
	 * 
	 * @param j index for which domain range component to get.
	 * @return {@code domainRange[j]}
	 */
	public double getDomainRange (int j) {
		return domainRange[j];
	}
	/**
	 * Return the domainRange
	 * 
	 * @return {@code domainRange[]}
	 */
	public double[] getDomainRange () {
		// Returns the stored array itself, so writes through it change the quad at the next
		// setVertices.
		return domainRange;
	}
	/**
	 * Sets the {@code j}<sup>th</sup> coordinate of the domain range array of the polar grid.
	 * 
	 * @param j index for which domain range component to set.
	 * @param newRange the new range component. 
	 */
	public void setDomainRange (int j, double newRange) {
		// Unlike the array form, this does not call setVertices, so the change appears at the next
		// updateGeometry.
		domainRange[j] = newRange;
	}
	/**
	 * Set the domain Range of the polar grid to newDomainRange.
	 * 
	 * @param newDomainRange
	 */
	public void setDomainRange (double[] newDomainRange) {
		// The caller's array is kept, not copied, and it needs at least four entries for
		// setVertices.
		domainRange = newDomainRange;
		setVertices();
	}
	/**
	 * Sets the polar grid vertices.
	 */
	@Override
	public void setVertices () {
		// the filled quadrilateral lies in the y = 0 plane

		plotCoords[0].x = domainRange[2];
		plotCoords[0].z = domainRange[1];
		plotCoords[0].y = 0.0d;

		// In (x, z), the corners run (dr[2], dr[1]), (dr[3], dr[1]), (dr[3], dr[0]), (dr[2],
		// dr[0]), where dr is domainRange. With the defaults that is (-3, 3), (3, 3), (3, -3),
		// (-3, -3). Reordering them reverses the winding.
		plotCoords[1].x = domainRange[3];
		plotCoords[1].z = domainRange[1];
		plotCoords[1].y = 0.0d;

		plotCoords[2].x = domainRange[3];
		plotCoords[2].z = domainRange[0];
		plotCoords[2].y = 0.0d;

		plotCoords[3].x = domainRange[2];
		plotCoords[3].z = domainRange[0];
		plotCoords[3].y = 0.0d;

		// The points were changed in place, so the quad has to be copied into plotArray again for
		// the change to show.
		plotArray.setCoordinates (0, plotCoords);
		// Every vertex update also passes through here, which is how circle and ray coordinates
		// get refreshed from the data arrays.
		setCircleRayCoords();
	}

	/**
	 * Rectangular array of coordinate data for 2-dimensional circle data.
	 * <P>
	 * circleDataX, circleDataY, and circleDataZ are rectangular arrays
	 * of coordinate data for 2-dimensional circle data, with the index of the
	 * circle as the first dimension (index i), and the index of the circle
	 * point as the second dimension (index j).
	 */
	private double[][] circleDataX, circleDataY, circleDataZ;

	/**
	 * Retrieve the {@code i}<sup>th</sup> row of the {@code circleDataX} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @return {@code circleDataX[i]}  
	 */
	public double[] getCircleDataX (int i) {
		return circleDataX[i];
	}	
	/**
	 * Retrieve the {@code j}<sup>th</sup> column of the {@code i}<sup>th</sup> row of 
	 * the {@code circleDataX} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @param j index of the array column to be retrieved.
	 * @return {@code circleDataX[i][j]}  
	 */
	public double getCircleDataX (int i, int j) {
		return circleDataX[i][j];
	}	
	/**
	 * Retrieve the entire {@code circleDataX} rectangular array.
	 * 
	 * @return {@code circleDataX}  
	 */
	public double[][] getCircleDataX () {
		// Returns the stored array rather than a copy. Edits through it reach the grid at the next
		// setVertices.
		return circleDataX;
	}	
	/**
	 * Replace the {@code i}<sup>th</sup> row of the {@code circleDataX} rectangular array.
	 * 
	 * @param i index of the array row to be replaced.
	 * @param circleDataXi
	 */
	public void setCircleDataX (int i, double[] circleDataXi) {
		// Requires circleDataX to be set already. The new row should hold numCirclePoints values.
		this.circleDataX[i] = circleDataXi;
	}	
	/**
	 * Replace the {@code circleDataX} rectangular array.
	 * 
	 * @param newCircleDataX
	 */
	public void setCircleDataX (double[][] newCircleDataX) {
		this.circleDataX = newCircleDataX;
	}	
	/**
	 * Replace the component of the {@code i}<sup>th</sup> row and {@code j}<sup>th</sup> column of the 
	 * {@code circleDataX} rectangular array.
	 * 
	 * @param i index of the row of the {@code circleDataX} array to be replaced.
	 * @param j index of the column of the {@code circleDataX} array to be replaced.
	 * @param newCircleDataX
	 */
	public void setCircleDataX (int i, int j, double newCircleDataX) {
		this.circleDataX[i][j] = newCircleDataX;
	}	
	/**
	 * Retrieve the {@code i}<sup>th</sup> row of the {@code circleDataY} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @return {@code circleDataY[i]}  
	 */
	public double[] getCircleDataY (int i) {
		return circleDataY[i];
	}	
	/**
	 * Retrieve the {@code j}<sup>th</sup> column of the {@code i}<sup>th</sup> row of 
	 * the {@code circleDataY} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @param j index of the array column to be retrieved.
	 * @return {@code circleDataY[i][j]}  
	 */
	public double getCircleDataY (int i, int j) {
		return circleDataY[i][j];
	}	
	/**
	 * Retrieve the entire {@code circleDataY} rectangular array.
	 * 
	 * @return circleDataY  
	 */
	public double[][] getCircleDataY () {
		return circleDataY;
	}	
	/**
	 * Replace the {@code i}<sup>th</sup> row of the {@code circleDataY} rectangular array.
	 * 
	 * @param i index of the array row to be replaced.
	 * @param newCircleDataYi
	 */
	public void setCircleDataY (int i, double[] newCircleDataYi) {
		this.circleDataY[i] = newCircleDataYi;
	}	
	/**
	 * Replace the {@code circleDataY} rectangular array.
	 * 
	 * @param newCircleDataY
	 */
	public void setCircleDataY (double[][] newCircleDataY) {
		this.circleDataY = newCircleDataY;
	}	
	/**
	 * Replace the component of the {@code i}<sup>th</sup> row and {@code j}<sup>th</sup> column of the 
	 * {@code circleDataY} rectangular array.
	 * 
	 * @param i index of the row of the {@code circleDataY} array to be replaced.
	 * @param j index of the column of the {@code circleDataY} array to be replaced.
	 * @param newCircleDataY
	 */
	public void setCircleDataY (int i, int j, double newCircleDataY) {
		this.circleDataY[i][j] = newCircleDataY;
	}	
	/**
	 * Retrieve the {@code i}<sup>th</sup> row of the {@code circleDataZ} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @return {@code circleDataZ[i]}  
	 */
	public double[] getCircleDataZ (int i) {
		return circleDataZ[i];
	}	
	/**
	 * Retrieve the {@code j}<sup>th</sup> column of the {@code i}<sup>th</sup> row of 
	 * the {@code circleDataZ} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @param j index of the array column to be retrieved.
	 * @return {@code circleDataZ[i][j]}  
	 */
	public double getCircleDataZ (int i, int j) {
		return circleDataZ[i][j];
	}	
	/**
	 * Retrieve the entire {@code circleDataZ} rectangular array.
	 * 
	 * @return {@code circleDataZ}  
	 */
	public double[][] getCircleDataZ () {
		return circleDataZ;
	}	
	/**
	 * Replace the {@code i}<sup>th</sup> row of the {@code circleDataZ} rectangular array.
	 * 
	 * @param i index of the array row to be replaced.
	 * @param newCircleDataZi
	 */
	public void setCircleDataZ (int i, double[] newCircleDataZi) {
		this.circleDataZ[i] = newCircleDataZi;
	}	
	/**
	 * Replace the {@code circleDataZ} rectangular array.
	 * 
	 * @param newCircleDataZ
	 */
	public void setCircleDataZ (double[][] newCircleDataZ) {
		this.circleDataZ = newCircleDataZ;
	}	
	/**
	 * Replace the component of the {@code i}<sup>th</sup> row and {@code j}<sup>th</sup> column of the 
	 * {@code circleDataZ} rectangular array.
	 * 
	 * @param i index of the row of the {@code circleDataZ} array to be replaced.
	 * @param j index of the column of the {@code circleDataZ} array to be replaced.
	 * @param newCircleDataZ
	 */
	public void setCircleDataZ (int i, int j, double newCircleDataZ) {
		this.circleDataZ[i][j] = newCircleDataZ;
	}	

	/**
	 * Rectangular array of coordinate data for 2-dimensional ray data.
	 * <P>
	 * rayDataX, rayDataY, and rayDataZ are rectangular arrays of coordinate
	 * data for 2-dimensional ray data. rayDataX is indexed by i for the various
	 * rays, and the index of the point for each of these rays is indexed by j.  
	 */
	private double[][] rayDataX, rayDataY, rayDataZ;

	/**
	 * Retrieve the {@code i}<sup>th</sup> row of the {@code rayDataX} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @return {@code rayDataX[i]}  
	 */
	public double[] getRayDataX (int i) {
		return rayDataX[i];
	}	
	/**
	 * Retrieve the {@code j}<sup>th</sup> column of the {@code i}<sup>th</sup> row of 
	 * the {@code rayDataX} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @param j index of the array column to be retrieved.
	 * @return {@code rayDataX[i][j]}  
	 */
	public double getRayDataX (int i, int j) {
		return rayDataX[i][j];
	}

	/**
	 * Retrieve the entire {@code rayDataX} rectangular array.
	 * 
	 * @return {@code rayDataX[][]}
	 */
	public double[][] getRayDataX () {
		return rayDataX;
	}	
	/**
	 * Replace the {@code i}<sup>th</sup> row of the {@code rayDataX} rectangular array.
	 * 
	 * @param newRayDataXi
	 */
	public void setRayDataX (int i, double[] newRayDataXi) {
		this.rayDataX[i] = newRayDataXi;
	}	
	/**
	 * Replace the component of the {@code i}<sup>th</sup> row and {@code j}<sup>th</sup> column of the 
	 * {@code rayDataX} rectangular array.
	 * 
	 * @param i index of the row of the {@code rayDataX} array to be replaced.
	 * @param j index of the column of the {@code rayDataX} array to be replaced.
	 * @param newRayDataX
	 */
	public void setRayDataX (int i, int j, double newRayDataX) {
		this.rayDataX[i][j] = newRayDataX;
	}	
	/**
	 * Replace the {@code rayDataX} rectangular array.
	 * 
	 * @param newRayDataX
	 */
	public void setRayDataX (double[][] newRayDataX) {
		this.rayDataX = newRayDataX;
	}	


	/**
	 * Retrieve the {@code i}<sup>th</sup> row of the {@code rayDataY} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @return {@code rayDataY[i]}  
	 */
	public double[] getRayDataY (int i) {
		return rayDataY[i];
	}	
	/**
	 * Retrieve the {@code j}<sup>th</sup> column of the {@code i}<sup>th</sup> row of 
	 * the {@code rayDataY} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @param j index of the array column to be retrieved.
	 * @return {@code rayDataY[i][j]}  
	 */
	public double getRayDataY (int i, int j) {
		return rayDataY[i][j];
	}	
	/**
	 * Retrieve the entire {@code rayDataY} rectangular array.
	 * 
	 * @return {@code rayDataY[][]}
	 */
	public double[][] getRayDataY () {
		return rayDataY;
	}	
	
	/**
	 * Replace the {@code i}<sup>th</sup> row of the {@code rayDataY} rectangular array.
	 * 
	 * @param newRayDataYi
	 */
	public void setRayDataY (int i, double[] newRayDataYi) {
		this.rayDataY[i] = newRayDataYi;
	}	
	/**
	 * Replace the component of the {@code i}<sup>th</sup> row and {@code j}<sup>th</sup> column of the 
	 * {@code rayDataY} rectangular array.
	 * 
	 * @param i index of the row of the {@code rayDataY} array to be replaced.
	 * @param j index of the column of the {@code rayDataY} array to be replaced.
	 * @param newRayDataY
	 */
	public void setRayDataY (int i, int j, double newRayDataY) {
		this.rayDataY[i][j] = newRayDataY;
	}	
	/**
	 * Replace the {@code rayDataY} rectangular array.
	 * 
	 * @param newRayDataY
	 */
	public void setRayDataY (double[][] newRayDataY) {
		this.rayDataY = newRayDataY;
	}	
	/**
	 * Retrieve the {@code i}<sup>th</sup> row of the {@code rayDataZ} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @return {@code rayDataZ[i]}  
	 */
	public double[] getRayDataZ (int i) {
		return rayDataZ[i];
	}	
	/**
	 * Retrieve the {@code j}<sup>th</sup> column of the {@code i}<sup>th</sup> row of 
	 * the {@code rayDataZ} rectangular array.
	 * 
	 * @param i index of the array row to be retrieved.
	 * @param j index of the array column to be retrieved.
	 * @return {@code rayDataZ[i][j]}  
	 */
	public double getRayDataZ (int i, int j) {
		return rayDataZ[i][j];
	}	
	/**
	 * Retrieve the entire {@code rayDataZ} rectangular array.
	 * 
	 * @return {@code rayDataZ[][]}
	 */
	public double[][] getRayDataZ () {
		return rayDataZ;
	}	
	/**
	 * Replace the {@code i}<sup>th</sup> row of the {@code rayDataZ} rectangular array.
	 * 
	 * @param i index of the row to be replaced.
	 * @param newRayDataZi
	 */
	public void setRayDataZ (int i, double[] newRayDataZi) {
		this.rayDataZ[i] = newRayDataZi;
	}	
	/**
	 * Replace the component of the {@code i}<sup>th</sup> row and {@code j}<sup>th</sup> column of the 
	 * {@code rayDataZ} rectangular array.
	 * 
	 * @param i index of the row to be replaced.
	 * @param j index of the column to be replaced.
	 * @param newRayDataZij 
	 */
	public void setRayDataZ (int i, int j, double newRayDataZij) {
		this.rayDataZ[i][j] = newRayDataZij;
	}	
	/**
	 * Replace the {@code rayDataZ} rectangular array.
	 * 
	 * @param newRayDataZ
	 */
	public void setRayDataZ (double[][] newRayDataZ) {
		this.rayDataZ = newRayDataZ;
	}	
	/**
	 * Replace all three rectangular arrays of the polar grid circles at once.
	 * 
	 * @param newCircleDataX
	 * @param newCircleDataY
	 * @param newCircleDataZ
	 */
	public void setCircleData (double[][] newCircleDataX, double[][] newCircleDataY, double[][] newCircleDataZ) {
		// All three arrays are kept by reference. Before the next setVertices each must be at
		// least numCircles by numCirclePoints.
		this.circleDataX = newCircleDataX;
		this.circleDataY = newCircleDataY;
		this.circleDataZ = newCircleDataZ;
	}
	/**
	 * Replace all three rectangular arrays of the polar grid rays at once.
	 * 
	 * @param newRayDataX
	 * @param newRayDataY
	 * @param newRayDataZ
	 */
	public void setRayData (double[][] newRayDataX, double[][] newRayDataY, double[][] newRayDataZ) {
		// All three arrays are kept by reference. Before the next setVertices each must be at
		// least numRays by numRayPoints.
		this.rayDataX = newRayDataX;
		this.rayDataY = newRayDataY;
		this.rayDataZ = newRayDataZ;
	}
	
}
