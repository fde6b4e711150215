/*
 * Draws a set of boxes as one Java 3D QuadArray, optionally overlaid by a point or line rendering
 * of the same quads. Callers set numBoxes and the corner arrays, then call
 * generateGeometryAndAppearance. That call reallocates storage when the box count changed,
 * rebuilds 24 vertices per box in setVertices, attaches the filled and/or wireframe branch for the
 * current plot style, and then applies colours, shading, gradient colouring and transparency. The
 * wireframe shape always draws plotArray, while the filled shape is switched to a generated array
 * with normals and colours when lighting is on.
 */
package com.bribefen.plotstuff3d;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * Each box is given by a base corner (cornerX/Y/Z), the opposite base corner in x and y, and a top
 * height (oppositeTopCornerZ). It inherits scaling, plotArray, plotShape3D and the plot appearance
 * objects from PlotStuff3D.
 */
public class BoxPlot3D extends PlotStuff3D {
	/**
	 * Second shape that draws the same QuadArray as the filled boxes, but through
	 * wireframeAppearance, so its polygon mode turns the quads into outlines or corner points.
	 */
	protected Shape3D wireframeShape3D = null;
	/**
	 * Holds wireframeShape3D so the whole wireframe can be added to or left out of plotBranchGroup
	 * in one step.
	 */
	protected BranchGroup wireframeShape3DBranchGroup = new BranchGroup();
	protected ColoringAttributes wireframeColoringAttributes = null;
	protected TransparencyAttributes wireframeTransparencyAttributes = null;
	protected Appearance wireframeAppearance = null;
	protected PolygonAttributes wireframePolygonAttributes = null;
	protected Material wireframeMaterial = null;
	protected PolygonAttributes plotSurfacePolygonAttributes = null;
	protected Color wireframeColor = new Color(0, 153, 204);
	/**
	 * Fills in per-vertex normals on plotGeometryInfo, which lit Gouraud shading needs.
	 */
	protected NormalGenerator normalGenerator = new NormalGenerator();
	protected GeometryInfo plotGeometryInfo = null;
	protected boolean usingLightsAndShading = true;
	/**
	 * One colour per vertex, parallel to plotCoords, filled from the gradient by vertex height.
	 */
	protected Color3f vertexColors[] = null;
	protected ColorGradient colorGradient = null;
	protected BoundingBox boxBounds = null;
	/**
	 * Scratch points that receive the corners of boxBounds when the gradient stop points are
	 * spread over the plotted height.
	 */
	protected Point3d upper = new Point3d(), lower = new Point3d();

  /**
   * Plot styles read from surfacePlotStyle; updateGeometry and updateAppearance decide from these
   * which shapes are attached and how the wireframe is drawn.
   */
  public static final int POINTS_ONLY = 0;
  public static final int WIREFRAME = 1;
  public static final int FILL = 2;
  public static final int FILL_AND_WIREFRAME = 3;
  public static final int FILL_AND_POINTS = 4;

	/**
	 * The blend techniques are
	 *   0 SCREEN_DOOR
	 *   1 NONE
	 *   2 NICEST
	 *   3 BLENDED with SRC_ALPHA / ONE_MINUS_SRC_ALPHA (default)
	 *   4 BLENDED with SRC_ALPHA / ONE
	 * any other value uses FASTEST
	 */
	public int getTransparencyBlendTechnique() {
		return transparencyBlendTechnique;
	}
	public void setTransparencyBlendTechnique(int transparencyBlendTechnique) {
		this.transparencyBlendTechnique = transparencyBlendTechnique;
	}

	/**
	 * Compared against the superclass constants SCREEN_DOOR, NONE, NICEST, BLENDED1 and BLENDED2
	 * in updateAppearance; any other value leaves the mode at FASTEST.
	 */
	protected int transparencyBlendTechnique = BLENDED1;

	protected double[][] dataX;
	public double[][] getDataX() {
		return dataX;
	}
	public double[] getDataX(int index) {
		return dataX[index];
	}
	public double getDataX(int i, int j) {
		return dataX[i][j];
	}
	protected double[][] dataY;
	public double[][] getDataY() {
		return dataY;
	}
	public double[] getDataY(int index) {
		return dataY[index];
	}
	public double getDataY(int i, int j) {
		return dataY[i][j];
	}
	protected double[][] dataZ;
	public double[][] getDataZ() {
		return dataZ;
	}
	public double[] getDataZ(int index) {
		return dataZ[index];
	}
	public double getDataZ(int i, int j) {
		return dataZ[i][j];
	}
	/**
	 * Stores the three grids by reference, so later changes to the caller's arrays are seen here.
	 */
	public void setData(double[][] x, double[][] y, double[][] z) {
		dataX = x;
		dataY = y;
		dataZ = z;
	}

	/**
	 * gets usingLightsAndShading
	 */
	public boolean isUsingLightsAndShading() {
		return usingLightsAndShading;
	}
	/**
	 * sets usingLightsAndShading
	 */
	public void setUsingLightsAndShading(boolean usingLightsAndShading) {
		this.usingLightsAndShading = usingLightsAndShading;
	}

  /**
   * sets wireframeColor
   */
  public void setWireframeColor(Color wireframeColor) {
    this.wireframeColor = wireframeColor;
  }

	/**
	 * gets wireframeColor
	 */
	public Color getWireframeColor() {
		return wireframeColor;
	}

	//  Initialize instance variables
	//
	public BoxPlot3D () {
		// Java 3D refuses to read or change attributes of a live or compiled node unless the
		// matching capability bit was set beforehand, so every attribute that updateGeometry and
		// updateAppearance change later gets its capability here.
		plotType = BOX;
    plotSurfacePolygonAttributes = new PolygonAttributes();
		plotSurfacePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_FILL) ;
		// CULL_NONE draws both sides of each quad, so faces remain visible from inside a box or
		// when their winding faces away from the viewer.
		plotSurfacePolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE) ;
		plotAppearance.setPolygonAttributes(plotSurfacePolygonAttributes) ;

		wireframeShape3DBranchGroup = new BranchGroup();
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_READ);
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);

		wireframeShape3D = new Shape3D();
		wireframeShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
		wireframeShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
		wireframeShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
		wireframeShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
		wireframeShape3D.setCapability(Shape3D.ALLOW_BOUNDS_READ);
		wireframeShape3D.setCapability(Shape3D.ALLOW_BOUNDS_WRITE);

		wireframeColoringAttributes = new ColoringAttributes();
		wireframeColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_READ);
		wireframeColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
		wireframeColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_READ);
		wireframeColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_WRITE);

		wireframePolygonAttributes = new PolygonAttributes();
		wireframePolygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_READ);
		wireframePolygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_WRITE);
		wireframePolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE) ;

		wireframeMaterial = new Material();
		wireframeMaterial.setCapability(Material.ALLOW_COMPONENT_READ);
		wireframeMaterial.setCapability(Material.ALLOW_COMPONENT_WRITE);

		wireframeLineAttributes = new LineAttributes();
		wireframeLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_READ);
		wireframeLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_WRITE);

		wireframeTransparencyAttributes = new TransparencyAttributes();
		wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_READ);
		wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_WRITE);
		wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
		wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
		wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_READ);
		wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_WRITE);

		wireframeAppearance = new Appearance();
		wireframeAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
		wireframeAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_WRITE);

		wireframeAppearance.setCapability(Appearance.ALLOW_MATERIAL_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
		wireframeAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);

		wireframeAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);

		// The branch group is built once and only attached or detached from plotBranchGroup
		// afterwards.
		wireframeShape3DBranchGroup.addChild(wireframeShape3D);

		// gradientColor and stopPoint are declared further down, but all field initializers run
		// before the constructor body, so both arrays already exist here.
		colorGradient = new ColorGradient();
    colorGradient.setNumColors(2);
    colorGradient.setColors(gradientColor);
    colorGradient.setStopPoints(stopPoint);

		// Allocate GeometryInfo
		plotGeometryInfo = new GeometryInfo(GeometryInfo.QUAD_ARRAY);

    // Gradient colouring starts on; it only takes effect while usingLightsAndShading is true,
    // because updateAppearance applies it inside that branch.
    setUsingGradientColoring(true);
	}

/**
 * Creates the data storage structures for coordinates, vertex colors
 * and the QuadArray.
 */
	@Override
	public void createNewDataStructures() {

		// The flag is cleared here, so generateGeometryAndAppearance only reallocates again after
		// setNumBoxes sets it.
		newNumBoxes = false;

  	// Six faces of four vertices each give 24 vertices per box; for example 10 boxes need 240
  	// coordinates, colours and QuadArray vertices.
  	plotCoords = new Point3d[24*numBoxes];
		plotArray = new QuadArray(24*numBoxes, format);
		vertexColors = new Color3f[24*numBoxes];

		// The read and write capabilities let setCoordinates and later reads act on the array
		// after it is part of a live scene.
		plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
		plotArray.setCapability(plotArray.ALLOW_COORDINATE_READ);
		plotArray.setCapability(plotArray.ALLOW_COORDINATE_WRITE);
		plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);

	}

  /**
   * Creates the appearance, color table, and visual attributes for a box.
   */
	@Override
	public void generateGeometryAndAppearance() {

		// Storage is reallocated only when the box count changed, so the vertex arrays never go
		// shorter than 24*numBoxes before setVertices fills them.
		if (newNumBoxes) {
			createNewDataStructures();
		}

		// Geometry must come first: updateAppearance reads the shape bounds and plotCoords that
		// updateGeometry has just produced.
		updateGeometry();
		updateAppearance();

	}

	/**
	 * True when any of the three grid values at (i, j) is NaN or infinite.
	 */
	private boolean isSingularity(int i, int j) {
		if (Double.isNaN(dataX[i][j]) || Double.isInfinite(dataX[i][j]) ||
			Double.isNaN(dataY[i][j]) || Double.isInfinite(dataY[i][j]) ||
			Double.isNaN(dataZ[i][j]) || Double.isInfinite(dataZ[i][j]))
			return true;
		else
			return false;
	}

	@Override
	public void setVertices() {

		// The scene axes are permuted: each Point3d is (scaled y, scaled z, scaled x), so data z
		// becomes the vertical scene y that gradient colouring later reads.
		double x=0, y=0, z=0, oppositeX=0, oppositeY=0, oppositeTopZ=0;
	  int i;

		// Scaling factors must be current before the getScaled calls below map data values into
		// plot space.
		computeScalingFactors();

		// Each corner array must hold at least numBoxes entries, because indices 0 to numBoxes-1
		// are read.
		for (i=0; i<=numBoxes-1; i++) {
			x = getScaledX(cornerX[i]);
			y = getScaledY(cornerY[i]);
			z = getScaledZ(cornerZ[i]);
			oppositeX = getScaledX(oppositeBaseCornerX[i]);
			oppositeY = getScaledY(oppositeBaseCornerY[i]);
			oppositeTopZ = getScaledZ(oppositeTopCornerZ[i]);
			// Vertices 0 to 3 are the bottom face at height z, running through the four base
			// corners.
			plotCoords[24*i+0] = new Point3d(y, z, x);
			plotCoords[24*i+1] = new Point3d(y, z, oppositeX);
			plotCoords[24*i+2] = new Point3d(oppositeY, z, oppositeX);
			plotCoords[24*i+3] = new Point3d(oppositeY, z, x);
			// Vertices 4 to 7 are the side face at data x = cornerX. Repeated corners reuse the
			// same Point3d object rather than a copy.
			plotCoords[24*i+4] = plotCoords[24*i+0];
			plotCoords[24*i+5] = plotCoords[24*i+3];
			plotCoords[24*i+6] = new Point3d(oppositeY, oppositeTopZ, x);
			plotCoords[24*i+7] = new Point3d(y, oppositeTopZ, x);
			// Vertices 8 to 11 are the side face at data y = oppositeBaseCornerY.
			plotCoords[24*i+8] = plotCoords[24*i+2];
			plotCoords[24*i+9] = new Point3d(oppositeY, oppositeTopZ, oppositeX);
			plotCoords[24*i+10] = plotCoords[24*i+6];
			plotCoords[24*i+11] = plotCoords[24*i+3];
			// Vertices 12 to 15 are the side face at data x = oppositeBaseCornerX.
			plotCoords[24*i+12] = plotCoords[24*i+2];
			plotCoords[24*i+13] = plotCoords[24*i+1];
			plotCoords[24*i+14] = new Point3d(y, oppositeTopZ, oppositeX);
			plotCoords[24*i+15] = plotCoords[24*i+9];
			// Vertices 16 to 19 are the side face at data y = cornerY.
			plotCoords[24*i+16] = plotCoords[24*i+0];
			plotCoords[24*i+17] = plotCoords[24*i+7];
			plotCoords[24*i+18] = plotCoords[24*i+14];
			plotCoords[24*i+19] = plotCoords[24*i+1];
			// Vertices 20 to 23 close the box with the top face at height oppositeTopCornerZ.
			plotCoords[24*i+20] = plotCoords[24*i+9];
			plotCoords[24*i+21] = plotCoords[24*i+14];
			plotCoords[24*i+22] = plotCoords[24*i+7];
			plotCoords[24*i+23] = plotCoords[24*i+6];
  	}
	}

  /**
   * Updates the box geometry and attaches the shapes needed
   * for the current plot style.
   */
  @Override
  public void updateGeometry() {
		// plotCoords is rebuilt from the corner arrays on every call, so corner changes only show
		// after this runs.
		setVertices();

    // Next assign the surface coordinates
    plotArray.setCoordinates(0, plotCoords);

    // Attach QuadArray to plotShape3D
    plotShape3D.setGeometry(plotArray);
    // Both shapes draw the same QuadArray here; the filled shape may be switched to a GeometryInfo
    // array later in updateAppearance.
    wireframeShape3D.setGeometry(plotArray);

		// All children are removed and re-added, so changing surfacePlotStyle and calling this
		// again swaps which branches are shown without leaving old ones attached.
		plotBranchGroup.removeAllChildren();

		// The filled branch is attached for FILL, FILL_AND_POINTS and FILL_AND_WIREFRAME.
		if ((surfacePlotStyle == FILL) || (surfacePlotStyle == FILL_AND_POINTS) || (surfacePlotStyle == FILL_AND_WIREFRAME)) {
			plotBranchGroup.addChild(plotShape3DBranchGroup);
		}
		// The wireframe branch is attached for every style except FILL; it is the only branch
		// shown for POINTS_ONLY and WIREFRAME.
		if ((surfacePlotStyle == POINTS_ONLY) || (surfacePlotStyle == WIREFRAME) || (surfacePlotStyle == FILL_AND_POINTS) || (surfacePlotStyle == FILL_AND_WIREFRAME)) {
			plotBranchGroup.addChild(wireframeShape3DBranchGroup);
		}
  }


	/**
	 *  Updates the colors, shading, polygon modes and transparency
	 *  of the boxes and their wireframe.
	 */
	@Override
	public void updateAppearance() {

		// FASTEST stays in force when transparencyBlendTechnique matches none of the switch cases
		// below.
		int tempTech = TransparencyAttributes.FASTEST;
			// Without lights and shading, plotShape3D keeps the plain QuadArray from
			// updateGeometry, which has no normals or per-vertex colours.
			if (usingLightsAndShading) {
				plotMaterial.setShininess(50);
				plotAppearance.setMaterial(plotMaterial);
				plotColoringAttributes.setShadeModel(ColoringAttributes.SHADE_GOURAUD);

        wireframeMaterial.setShininess(50);
        wireframeAppearance.setMaterial(wireframeMaterial);
        wireframeColoringAttributes.setShadeModel(ColoringAttributes.SHADE_GOURAUD);

        // Update GeometryInfo
        // A new GeometryInfo each time, so that no colours or index lists of an earlier
        // generation are left in it.
        plotGeometryInfo = new GeometryInfo(GeometryInfo.QUAD_ARRAY);
        plotGeometryInfo.setCoordinates(plotCoords);
				// Stop points are spread evenly over the vertical extent of the filled shape's
				// bounds. For example, with lower.y 0, upper.y 1 and 3 colours, delta is 0.5 and
				// the stops are 0, 0.5 and 1.
				if (usingGradientColoring) {
					double deltaNumColors = 0;
					colorGradient.setColors(gradientColor);
					colorGradient.setNumColors(numGradientColors);

					// plotShape3D still holds plotArray set by updateGeometry at this point, so
					// the bounds reflect the current boxes.
					boxBounds = new BoundingBox(plotShape3D.getBounds());
					boxBounds.getUpper(upper);
					boxBounds.getLower(lower);
					deltaNumColors = (upper.y-lower.y)/(numGradientColors-1);
					// stopPoint must hold numGradientColors entries; setNumGradientColors resizes
					// it to match.
					stopPoint[0] = lower.y;
					for (int i=1; i<=numGradientColors-2; i++) {
						stopPoint[i] = lower.y+i*deltaNumColors;
					}
					stopPoint[numGradientColors-1] = upper.y;
					colorGradient.setStopPoints(stopPoint);
					// Each vertex takes its colour from its vertical scene coordinate, which is
					// the scaled data z.
					for (int j=0; j<=24*numBoxes-1; j++) {
						vertexColors[j] = colorGradient.getColor3f(plotCoords[j].y);
					}
					plotGeometryInfo.setColors(vertexColors);
				}
        // Normals are generated after the colours are set, and the resulting array then replaces
        // plotArray as the filled shape's geometry.
        normalGenerator.generateNormals(plotGeometryInfo);
        plotShape3D.setGeometry(plotGeometryInfo.getGeometryArray());
			}
			// The flat colour is set on every call, whether or not gradient colouring is on.
			plotColoringAttributes.setColor(new Color3f(plotColor));
			plotAppearance.setColoringAttributes(plotColoringAttributes);

			plotTransparencyAttributes.setTransparency(transparency);
			plotAppearance.setTransparencyAttributes(plotTransparencyAttributes);

      wireframeColoringAttributes.setColor(new Color3f(wireframeColor));
      wireframeAppearance.setColoringAttributes(wireframeColoringAttributes);

			// The wireframe reuses the box quads and draws only their vertices for the point
			// styles or their edges for the line styles. Line width comes from plotSize and is
			// applied only in line mode.
			if ((surfacePlotStyle == POINTS_ONLY) || (surfacePlotStyle == FILL_AND_POINTS)) {
				wireframePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_POINT);
			} else if ((surfacePlotStyle == WIREFRAME) || (surfacePlotStyle == FILL_AND_WIREFRAME)) {
				wireframePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_LINE);
				wireframeLineAttributes.setLineWidth(plotSize);
				wireframeAppearance.setLineAttributes(wireframeLineAttributes);
			}
			wireframeAppearance.setPolygonAttributes(wireframePolygonAttributes);

			// With syncTransparency on, the wireframe is three times as transparent as the boxes;
			// a box transparency of 0.2 gives 0.6 for the wireframe.
			if (syncTransparency)
				wireframeTransparencyAttributes.setTransparency(3*transparency);
			else
				wireframeTransparencyAttributes.setTransparency(wireframeTransparency);
			switch (transparencyBlendTechnique) {
			  case SCREEN_DOOR:
					tempTech = TransparencyAttributes.SCREEN_DOOR;
			    break;
			  case NONE:
					tempTech = TransparencyAttributes.NONE;
			    break;
			  case NICEST:
					tempTech = TransparencyAttributes.NICEST;
			    break;
			  // BLENDED1 blends with SRC_ALPHA over ONE_MINUS_SRC_ALPHA, the usual over operator.
			  // BLENDED2 adds the source onto the destination with a ONE destination factor.
			  case BLENDED1:
					tempTech = TransparencyAttributes.BLENDED;
					plotTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
					plotTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE_MINUS_SRC_ALPHA);
					wireframeTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
					wireframeTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE_MINUS_SRC_ALPHA);
			    break;
			  case BLENDED2:
					tempTech = TransparencyAttributes.BLENDED;
					plotTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
					plotTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE);
					wireframeTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
					wireframeTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE);
			    break;
				default:
					break;
			}
		  // The same mode is given to both shapes, so the boxes and their wireframe always blend
		  // alike.
		  plotTransparencyAttributes.setTransparencyMode(tempTech);
  		plotAppearance.setTransparencyAttributes(plotTransparencyAttributes);
		  wireframeTransparencyAttributes.setTransparencyMode(tempTech);
			wireframeAppearance.setTransparencyAttributes(wireframeTransparencyAttributes);

			// The filled shape only gets its appearance for styles that attach it, and the
			// wireframe gets its appearance for every style except FILL.
			if ((surfacePlotStyle == FILL) || (surfacePlotStyle == FILL_AND_WIREFRAME) || (surfacePlotStyle == FILL_AND_POINTS)) {
				plotShape3D.setAppearance(plotAppearance);
			}
			if ((surfacePlotStyle != FILL)) {
				wireframeShape3D.setAppearance(wireframeAppearance);
			}

	}

  /** isUsingGradientColoring()
   *
   *  Getter method for usingGradientColoring
   */
  protected boolean usingGradientColoring = false;
  public boolean isUsingGradientColoring() {
    return usingGradientColoring;
  }

  /** setUsingGradientColoring(boolean isUsingGradientColoring)
   *
   *  Setter method for usingGradientColoring
   */
  public void setUsingGradientColoring(boolean usingGradientColoring) {
    this.usingGradientColoring = usingGradientColoring;
  }

  /**
   * setTransparency()
   */
  @Override
  public void setTransparency(float transparency) {
    // Pushes the value into the live attributes only once they exist; otherwise it waits for
    // updateAppearance. The wireframe is set to the same value here, and the next updateAppearance
    // recomputes it from syncTransparency.
    this.transparency = transparency;
    if (plotTransparencyAttributes != null) {
      plotTransparencyAttributes.setTransparency(this.transparency);
			wireframeTransparencyAttributes.setTransparency(this.transparency);
    }
  }

  /** gradientColor array is set by the controlling code to declare the colors  used in the color gradient */
	protected Color[] gradientColor = {Color.RED, Color.YELLOW, Color.BLUE};
  public Color[] getGradientColor() {
    return gradientColor;
  }
  public void setGradientColor(Color[] gradientColor) {
    // The array is stored by reference and forwarded to colorGradient at once. updateAppearance
    // also resends it before colouring.
    this.gradientColor = gradientColor;
    if (colorGradient != null) colorGradient.setColors(gradientColor);
  }

  public Color getGradientColor(int index) {
    return gradientColor[index];
  }
  public void setGradientColor(int index, Color newGradientColor) {
    // The entry is changed in place, so the array passed to setGradientColor(Color[]) is modified
    // too.
    gradientColor[index] = newGradientColor;
    if (colorGradient != null) colorGradient.setColors(index, newGradientColor);
  }

  /**
   * Default length 3 matches the default numGradientColors. When gradient colouring runs,
   * updateAppearance overwrites these values.
   */
  protected double[] stopPoint = new double[3];
  public double[] getStopPoint() {
    return stopPoint;
  }
  public void setStopPoint(double[] stopPoint) {
    // With gradient colouring on, these values are overwritten on the next updateAppearance from
    // the shape bounds.
    this.stopPoint = stopPoint;
    if (colorGradient != null) colorGradient.setStopPoints(stopPoint);
  }

  public double getStopPoint(int index) {
    return stopPoint[index];
  }
  public void setStopPoint(int index, double newStopPoint) {
    stopPoint[index] = newStopPoint;
    if (colorGradient != null) colorGradient.setStopPoints(index, newStopPoint);
  }

  protected int numGradientColors = 3;
  public int getNumGradientColors() {
    return numGradientColors;
  }
  public void setNumGradientColors(int numGradientColors) {
    // Only a length mismatch replaces stopPoint, and the new array starts as all zeros until
    // updateAppearance fills it in.
    this.numGradientColors = numGradientColors;
    // Make sure the stopPoint array is consistent.
    if (stopPoint.length != numGradientColors) stopPoint = new double[numGradientColors];
    if (colorGradient != null) colorGradient.setNumColors(numGradientColors);
  }

	protected int surfacePlotStyle = FILL_AND_WIREFRAME;
	public int getSurfacePlotStyle() {
		return surfacePlotStyle;
	}
	public void setSurfacePlotStyle(int plotStyle) {
		// Takes effect only after updateGeometry and updateAppearance run again.
		surfacePlotStyle = plotStyle;
	}

	protected int numBoxes = 0;
	public int getNumBoxes() {
		return numBoxes;
	}
	protected double [] cornerX = null;
	public double [] getCornerX() {
		return cornerX;
	}
	public void setNumBoxes(int numBoxes) {
		// Marks the storage as stale so the next generateGeometryAndAppearance reallocates for the
		// new count.
		this.numBoxes = numBoxes;
		newNumBoxes = true;
	}
	public void setCornerX(double[] cornerX) {
		this.cornerX = cornerX;
	}
	public double getCornerX(int index)
	{
		return cornerX[index];
	}
	public void setCornerX(int index, double newCornerX)
	{
		cornerX[index] = newCornerX;
	}
	protected double [] cornerY = null;
	public double [] getCornerY() {
		return cornerY;
	}
	public void setCornerY(double[] cornerY) {
		this.cornerY = cornerY;
	}
	public double getCornerY(int index)
	{
		return cornerY[index];
	}
	public void setCornerY(int index, double newCornerY) {
		cornerY[index] = newCornerY;
	}
	protected double [] cornerZ = null;
	public double [] getCornerZ() {
		return cornerZ;
	}
	public void setCornerZ(double[] cornerZ) {
		this.cornerZ = cornerZ;
	}
	public double getCornerZ(int index) {
		return cornerZ[index];
	}
	public void setCornerZ(int index, double newCornerZ) {
		cornerZ[index] = newCornerZ;
	}

	protected double [] oppositeBaseCornerX = null;
	public double [] getOppositeBaseCornerX() {
		return oppositeBaseCornerX;
	}
	public void setOppositeBaseCornerX(double[] oppositeBaseCornerX) {
		this.oppositeBaseCornerX = oppositeBaseCornerX;
	}
	public double getOppositeBaseCornerX(int index) {
		return oppositeBaseCornerX[index];
	}
	public void setOppositeBaseCornerX(int index, double newOppositeBaseCornerX) {
		oppositeBaseCornerX[index] = newOppositeBaseCornerX;
	}

	protected double [] oppositeBaseCornerY = null;
	public double [] getOppositeBaseCornerY() {
		return oppositeBaseCornerY;
	}
	public void setOppositeBaseCornerY(double[] oppositeBaseCornerY) {
		this.oppositeBaseCornerY = oppositeBaseCornerY;
	}
	public double getOppositeBaseCornerY(int index) {
		return oppositeBaseCornerY[index];
	}
	public void setOppositeBaseCornerY(int index, double newOppositeBaseCornerY) {
		oppositeBaseCornerY[index] = newOppositeBaseCornerY;
	}

	protected double [] oppositeBaseCornerZ = null;
	public double [] getOppositeBaseCornerZ() {
		return oppositeBaseCornerZ;
	}
	public void setOppositeBaseCornerZ(double[] oppositeBaseCornerZ) {
		this.oppositeBaseCornerZ = oppositeBaseCornerZ;
	}
	public double getOppositeBaseCornerZ(int index) {
		return oppositeBaseCornerZ[index];
	}
	public void setOppositeBaseCornerZ(int index, double newOppositeBaseCornerZ) {
		oppositeBaseCornerZ[index] = newOppositeBaseCornerZ;
	}

	protected double [] oppositeTopCornerX = null;
	public double [] getOppositeTopCornerX() {
		return oppositeTopCornerX;
	}
	public void setOppositeTopCornerX(double[] oppositeTopCornerX) {
		this.oppositeTopCornerX = oppositeTopCornerX;
	}
	public double getOppositeTopCornerX(int index) {
		return oppositeTopCornerX[index];
	}
	public void setOppositeTopCornerX(int index, double newOppositeTopCornerX) {
		oppositeTopCornerX[index] = newOppositeTopCornerX;
	}

	protected double [] oppositeTopCornerY = null;
	public double [] getOppositeTopCornerY() {
		return oppositeTopCornerY;
	}
	public void setOppositeTopCornerY(double[] oppositeTopCornerY) {
		this.oppositeTopCornerY = oppositeTopCornerY;
	}
	public double getOppositeTopCornerY(int index) {
		return oppositeTopCornerY[index];
	}
	public void setOppositeTopCornerY(int index, double newOppositeTopCornerY) {
		oppositeTopCornerY[index] = newOppositeTopCornerY;
	}

	protected double [] oppositeTopCornerZ = null;
	public double [] getOppositeTopCornerZ() {
		return oppositeTopCornerZ;
	}
	public void setOppositeTopCornerZ(double[] oppositeTopCornerZ) {
		this.oppositeTopCornerZ = oppositeTopCornerZ;
	}
	public double getOppositeTopCornerZ(int index) {
		return oppositeTopCornerZ[index];
	}
	public void setOppositeTopCornerZ(int index, double newOppositeTopCornerZ) {
		oppositeTopCornerZ[index] = newOppositeTopCornerZ;
	}
	protected boolean newNumBoxes = false;
	public boolean isNewNumBoxes() {
		return newNumBoxes;
	}
	public void setNewNumBoxes(boolean newNumBoxes) {
		this.newNumBoxes = newNumBoxes;
	}
	protected float wireframeTransparency = 0.0f;
	public float getWireframeTransparency() {
		return wireframeTransparency;
	}
	public void setWireframeTransparency(float wireframeTransparency) {
		this.wireframeTransparency = wireframeTransparency;
		// Applied immediately, but with syncTransparency on, the next updateAppearance replaces it
		// with three times the box transparency.
		wireframeTransparencyAttributes.setTransparency(this.wireframeTransparency);
	}
	protected LineAttributes wireframeLineAttributes = null;
	protected boolean syncTransparency = true;
	public boolean isSyncTransparency() {
		return syncTransparency;
	}
	/**
	 * Chooses whether updateAppearance derives the wireframe transparency from the box
	 * transparency or uses wireframeTransparency.
	 */
	public void setSyncTransparency(boolean syncTransparency) {
		this.syncTransparency = syncTransparency;
	}
}
