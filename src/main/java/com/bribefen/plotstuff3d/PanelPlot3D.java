package com.bribefen.plotstuff3d;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * Creates a collection of 4-sided panels in 3D.
 * 4 corners are required for each panel,
 * but coincident corners which make the 4 sides degenerate into 3 sides are allowed.
 */
public class PanelPlot3D extends PlotStuff3D 
{
//declarations	
	protected Shape3D wireframeShape3D = null;
	protected BranchGroup wireframeShape3DBranchGroup = new BranchGroup();
	
//The ColoringAttributes class determines the basic color of a shape. 
	protected ColoringAttributes wireframeColoringAttributes = null;

//The TransparencyAttributes class specifies the type of transparency that this Appearance node's shape uses. 
	protected TransparencyAttributes wireframeTransparencyAttributes = null;

//this acts as a container for putting all the attributes together in one place
	protected Appearance wireframeAppearance = null;

//PolygonAttributes define various attributes that determine how polygons are rendered.
	protected PolygonAttributes wireframePolygonAttributes = null;
	
//Material defines the material properties of a shape under illumination (when lighting is enabled). 
	protected Material wireframeMaterial = null;
	
	protected PolygonAttributes	plotSurfacePolygonAttributes= null;	
	protected Color wireframeColor=new Color(0,153,204);
	protected NormalGenerator normalGenerator = new NormalGenerator();
	protected GeometryInfo plotGeometryInfo=null;

/**
 * Determines whether or not lights and shading are used.
 * If usingLightsAndShading = false, lights and shading are not used.
 * Instead, plotColor is used instead.
 */
	protected boolean usingLightsAndShading = true;
	protected Color3f vertexColors[]=null;
	protected ColorGradient colorGradient=null;
	protected BoundingBox boxBounds=null;
	protected Point3d upper=new Point3d();
	protected Point3d lower=new Point3d();

//constants
/**
 * POINTS_ONLY corresponds to a value of 0.
 */
	public final static int POINTS_ONLY = 0;

/**
 * WIREFRAME corresponds to a value of 1.
 */
	public final static int WIREFRAME = 1;

/**
 * FILL corresponds to a value of 2.
 */
	public final static int FILL = 2;

/**
 * FILL_AND_WIREFRAME corresponds to a value of 3.
 */
	public final static int FILL_AND_WIREFRAME = 3;

/**
 * FILL_AND_POINTS corresponds to a value of 4.
 */
	public final static int FILL_AND_POINTS = 4;

	protected boolean newNumPanels=true;
	protected double dataX[][];
	protected double dataY[][];
	protected double dataZ[][];

/**
 * Returns the 2D array of x-values.
 *
 * @return dataX[][]
 */
	public double[][] getDataX(){
		// This returns the stored array itself, so changing an element changes the data held here.
		return dataX;
	}

/**
 * Returns an array of x-values at a location in x[][] specified by the index.
 *
 * @param index
 * @return dataX[][] at the specified index.
 */
	public double[] getDataX(int index){
		return dataX[index];
	}

/**
 * Returns the x-value in the 2D array at the location specified by i and j.
 *
 * @param i, the row index.
 * @param j, the column index.
 * @return dataX[i][j]
 */
	public double getDataX(int i, int j){
		return dataX[i][j];
	}

/**
 * Returns the 2D array of y-values.
 *
 * @return dataY[][]
 */
	public double[][] getDataY(){
		return dataY;
	}

/**
 * Returns an array of y-values at a location in y[][] specified by the index.
 *
 * @param index
 * @return dataY[][] at the specified index.
 */
	public double[] getDataY(int index){
		return dataY[index];
	}

/**
 * Returns the y-value in the 2D array at the location specified by i and j.
 *
 * @param i, the row index.
 * @param j, the column index.
 * @return dataY[i][j]
 */
	public double getDataY(int i, int j){
		return dataY[i][j];
	}

/**
 * Returns the 2D array of z-values.
 *
 * @return dataZ[][]
 */
	public double[][] getDataZ(){
		return dataZ;
	}

/**
 * Returns an array of z-values at a location in z[][] specified by the index.
 *
 * @param index
 * @return dataZ[][] at the specified index.
 */
	public double[] getDataZ(int index){
		return dataZ[index];
	}

/**
 * Returns the z-value in the 2D array at the location specified by i and j.
 *
 * @param i, the row index.
 * @param j, the column index.
 * @return dataZ[i][j]
 */
	public double getDataZ(int i, int j){
		return dataZ[i][j];
	}

/**
 * Sets the x, y, and z data to the specified values.
 *
 * @param dataX[][]
 * @param dataY[][]
 * @param dataZ[][]
 */
	public void setData(double dataX[][],double dataY[][],double dataZ[][]){
		// The arrays are kept by reference, not copied, so later edits to them show in the
		// getters.
		this.dataX=dataX;
		this.dataY=dataY;
		this.dataZ=dataZ;
	}

/**
 * Queries whether lights and shading are used.
 *
 * @return usingLightsAndShading
 * as a boolean.
 */
	public boolean isUsingLightsAndShading(){
		return usingLightsAndShading;
	}

/**
 * Causes lights and shading to be used if usingLightsAndShading = true.
 *
 * @param usingLightsAndShading
 * set to a boolean.
 */
	public void setUsingLightsAndShading(boolean usingLightsAndShading){
		this.usingLightsAndShading=usingLightsAndShading;
	}

/**
 * Lets you set the wireframe color.
 *
 * @param wireframeColor
 * set to a specified color.
 */
	public void setWireframeColor(Color wireframeColor){
		this.wireframeColor=wireframeColor;
	}

/**
 * Queries the wireframe color.
 *
 * @return wireframeColor
 */
	public Color getWireframeColor(){
		return wireframeColor;
	}

/**
 * Constructs the basic required components for the PanelPlot3D data.
 */
	public PanelPlot3D(){
		plotType=PANEL;

		plotSurfacePolygonAttributes = new PolygonAttributes();
		plotSurfacePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_FILL);
		// Culling is off so a panel shows from both sides, whatever the order of its corners.
		plotSurfacePolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
		plotAppearance.setPolygonAttributes(plotSurfacePolygonAttributes);
		
//set capabilities
		wireframeShape3DBranchGroup = new BranchGroup();
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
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
		wireframePolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
		
		wireframeMaterial = new Material();
		wireframeMaterial.setCapability(Material.ALLOW_COMPONENT_READ);
		wireframeMaterial.setCapability(Material.ALLOW_COMPONENT_WRITE);

		wireframeTransparencyAttributes = new TransparencyAttributes();
		wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
		wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
		wireframeTransparencyAttributes.setTransparencyMode(TransparencyAttributes.BLENDED);

		wireframeAppearance = new Appearance();
		wireframeAppearance.setCapability(Appearance.ALLOW_MATERIAL_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
		wireframeAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
		wireframeAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
		wireframeAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
		wireframeAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);

		// The wireframe shape stays a child of its own group; updateGeometry only attaches that
		// group to plotBranchGroup or leaves it off.
		wireframeShape3DBranchGroup.addChild(wireframeShape3D);

		colorGradient=new ColorGradient();
		colorGradient.setNumColors(2);
		colorGradient.setColors(gradientColor);
		colorGradient.setStopPoints(stopPoint);
		plotGeometryInfo=new GeometryInfo(GeometryInfo.QUAD_ARRAY);
		// Field initializers run before this body, including usingGradientColoring=false and the
		// gradientColor and stopPoint arrays declared further down. So the colors and stops used
		// above already exist, and gradient coloring starts out on.
		setUsingGradientColoring(true);
	}
	
	@Override
	public void createNewDataStructures(){
		// All three arrays hold four entries per panel, sized from numPanels now. Later calls
		// reuse them until setNumPanels sets the flag again.
		this.newNumPanels=false;
		this.plotCoords=new Point3d[4*numPanels];
		this.plotArray=new QuadArray(4*numPanels,format);
		this.vertexColors=new Color3f[4*numPanels];
		this.plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
		this.plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
		this.plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_READ);
		this.plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);
	}

	@Override
	public void generateGeometryAndAppearance(){
		// The order matters: the arrays are reallocated only after setNumPanels, and
		// updateGeometry must run before updateAppearance, which reads the new coordinates and the
		// surface bounds.
		if(newNumPanels)createNewDataStructures();
		updateGeometry();
		updateAppearance();
	}

/**
 * Checks for singularities in the data.
 * Singularities are whenever X, Y, or Z is NaN or Infinite.
 *
 * @param i, the row index in the X, Y, and Z 2D arrays.
 * @param j, the column index in the X, Y, and Z 2D arrays.
 */
	private boolean isSingularity (int i, int j){
		// A point is singular when any of its three coordinates at [i][j] is NaN or infinite.
		// dataX, dataY and dataZ must all be set and hold that index.
		if(Double.isNaN(dataX[i][j]) || Double.isInfinite(dataX[i][j]) || Double.isNaN(dataY[i][j]) || Double.isInfinite(dataY[i][j]) || Double.isNaN(dataZ[i][j]) || Double.isInfinite(dataZ[i][j])) return true;
		return false;
	}


	@Override
	public void setVertices(){
		double x=0.0;
		double y=0.0;
		double z=0.0;
		double oppositeX=0.0;
		double oppositeY=0.0;
		double oppositeTopZ=0.0;
		computeScalingFactors();
		// Panel i fills slots 4i to 4i+3 in corner order 1 to 4; panel 2, for example, uses slots
		// 8, 9, 10 and 11. Every corner array must hold at least numPanels entries, or this loop
		// runs past its end.
		for(int i=0;i<=numPanels-1;i++){
//panel corner 1
			x=getScaledX(corner1X[i]);
			y=getScaledY(corner1Y[i]);
			z=getScaledZ(corner1Z[i]);
			// Coordinates are stored as (y, z, x), so the scaled data z lands on the Java 3D
			// vertical y axis, data y on x and data x on z. The gradient coloring in
			// updateAppearance reads .y and therefore colors by data z.
			plotCoords[4*i]=new Point3d(y,z,x);
//panel corner 2
			x=getScaledX(corner2X[i]);
			y=getScaledY(corner2Y[i]);
			z=getScaledZ(corner2Z[i]);
			plotCoords[4*i+1]=new Point3d(y,z,x);
//panel corner 3
			x=getScaledX(corner3X[i]);
			y=getScaledY(corner3Y[i]);
			z=getScaledZ(corner3Z[i]);
			plotCoords[4*i+2]=new Point3d(y,z,x);
//panel corner 4
			x=getScaledX(corner4X[i]);
			y=getScaledY(corner4Y[i]);
			z=getScaledZ(corner4Z[i]);
			plotCoords[4*i+3]=new Point3d(y,z,x);
		}
	}

/**
 * Changes geometry for the surface using setVertices to
 * set the vertices as QuadArrays.
 */
	@Override
	public void updateGeometry(){
		setVertices();
		plotArray.setCoordinates(0,plotCoords);
		plotShape3D.setGeometry(plotArray);
		// The surface and the wireframe share one QuadArray, so the wireframe outlines exactly the
		// panels that are filled.
		wireframeShape3D.removeAllGeometries();
		wireframeShape3D.addGeometry(plotArray);
		// The group is emptied and rebuilt on every update, so its children follow the current
		// surfacePlotStyle: FILL attaches only the surface, POINTS_ONLY and WIREFRAME only the
		// wireframe, and the two combined styles both. A value outside 0 to 4 attaches nothing.
		plotBranchGroup.removeAllChildren();
		if(surfacePlotStyle==FILL || surfacePlotStyle==FILL_AND_POINTS || surfacePlotStyle==FILL_AND_WIREFRAME) plotBranchGroup.addChild(plotShape3DBranchGroup);
		if(surfacePlotStyle==POINTS_ONLY || surfacePlotStyle==WIREFRAME || surfacePlotStyle==FILL_AND_POINTS || surfacePlotStyle==FILL_AND_WIREFRAME) plotBranchGroup.addChild(wireframeShape3DBranchGroup);
	}

	@Override
	public void updateAppearance(){
		if(usingLightsAndShading){
			plotMaterial.setSpecularColor(new Color3f(Color.white));
			plotMaterial.setShininess(50);
			plotAppearance.setMaterial(plotMaterial);
			plotColoringAttributes.setShadeModel(plotColoringAttributes.SHADE_GOURAUD);

			wireframeMaterial.setSpecularColor(new Color3f(Color.white));
			wireframeMaterial.setShininess(50);
			wireframeAppearance.setMaterial(wireframeMaterial);
			wireframeColoringAttributes.setShadeModel(wireframeColoringAttributes.SHADE_GOURAUD);

			// These are the coordinates setVertices filled during the updateGeometry of this same
			// pass.
			// A new GeometryInfo each time, so that no colours or index lists of an earlier
			// generation are left in it.
			plotGeometryInfo=new GeometryInfo(GeometryInfo.QUAD_ARRAY);
			plotGeometryInfo.setCoordinates(plotCoords);
		// Gradient coloring is nested inside the lighting branch; with lights and shading off, the
		// surface is colored by plotColor alone.
		if(usingGradientColoring){
			colorGradient.setColors(gradientColor);
			// Three colors are set here to match the three stops, whatever count
			// setNumGradientColors or the constructor gave earlier.
			colorGradient.setNumColors(3);

			// The bounds come from plotShape3D, which at this point holds the geometry set by
			// updateGeometry. Only the y range is used, and that is the scaled data z.
			boxBounds=new BoundingBox(plotShape3D.getBounds());
			boxBounds.getUpper(upper);
			boxBounds.getLower(lower);
			// The three stops span the vertical range evenly: a y range of -1 to 3 gives stops -1,
			// 1 and 3. They are written into the stopPoint array itself, so it needs at least
			// three entries, and an array passed to setStopPoint or returned by getStopPoint sees
			// these values.
			stopPoint[0]=lower.y;
			stopPoint[1]=(lower.y+upper.y)/2.0;
			stopPoint[2]=upper.y;
			colorGradient.setStopPoints(stopPoint);
			
			// One color per vertex, taken from that vertex's height, so the bound matches the
			// 4*numPanels size of plotCoords and vertexColors.
			for(int i=0;i<=4*numPanels-1;i++) vertexColors[i]=colorGradient.getColor3f(plotCoords[i].y);		
			plotGeometryInfo.setColors(vertexColors);
		}
		
			normalGenerator.generateNormals(plotGeometryInfo);

			// With lights and shading on, the surface gets the GeometryInfo output with generated
			// normals in place of plotArray. The wireframe keeps plotArray.
			plotShape3D.setGeometry(plotGeometryInfo.getGeometryArray());
		}
		plotColoringAttributes.setColor(new Color3f(plotColor));
		plotAppearance.setColoringAttributes(plotColoringAttributes);	
		plotTransparencyAttributes.setTransparency(transparency);
		plotAppearance.setTransparencyAttributes(plotTransparencyAttributes);

//only filled styles get the surface appearance
		if(surfacePlotStyle==FILL || surfacePlotStyle==FILL_AND_WIREFRAME|| surfacePlotStyle==FILL_AND_POINTS) plotShape3D.setAppearance(plotAppearance);

		wireframeColoringAttributes.setColor(new Color3f(wireframeColor));
		wireframeAppearance.setColoringAttributes(wireframeColoringAttributes);
		// The wireframe is three times as transparent as the surface; a transparency of 0.2 gives
		// 0.6.
		wireframeTransparencyAttributes.setTransparency(3.0f*transparency);
		wireframeAppearance.setTransparencyAttributes(wireframeTransparencyAttributes);
		// FILL leaves the wireframe polygon mode as it was; in that style the wireframe is neither
		// attached nor given this appearance.
		if(surfacePlotStyle==POINTS_ONLY || surfacePlotStyle==FILL_AND_POINTS)
			wireframePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_POINT);
		else if(surfacePlotStyle==WIREFRAME || surfacePlotStyle==FILL_AND_WIREFRAME)
			wireframePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_LINE);
		wireframeAppearance.setPolygonAttributes(wireframePolygonAttributes);
		if(surfacePlotStyle!=FILL) wireframeShape3D.setAppearance(wireframeAppearance);
	}

/**
 * Determines whether gradient coloring will be used or not.
 * The intensity of R, G, and B is changed depending on where the point
 * is between each stop.
 * For examle, if the current z corresponds to an intensity halfway between
 * stopPoint[0]and stopPoint[1], then the output color will be
 * red=R[0]+0.5*(R[1]-R[0]),
 * green=G[0]+0.5*(G[1]-G[0]), and
 * blue=B[0]+0.5*(B[1]-B[0]).
 */
	protected boolean usingGradientColoring=false;

/**
 * Queries whether gradient coloring is being used or not.
 *
 * @return usingGradientColoring
 * as a boolean.
 */
	public boolean isUsingGradientColoring(){
		return usingGradientColoring;
	}

/**
 * Causes the plot to use gradient coloring if
 * usingGradientColoring = true.
 *
 * @param usingGradientColoring
 * set to a boolean.
 */
	public void setUsingGradientColoring(boolean usingGradientColoring){
		this.usingGradientColoring=usingGradientColoring;
	}

/**
 * Sets the transparency for the plot.
 *
 * @param transparency
 */
	@Override
	public void setTransparency(float transparency){
		this.transparency=transparency;
		if(plotTransparencyAttributes!=null){
			plotTransparencyAttributes.setTransparency(this.transparency);
			// Both shapes get the same value here, and the next updateAppearance sets the
			// wireframe to three times it. While plotTransparencyAttributes is null only the field
			// is stored, and updateAppearance applies it later.
			wireframeTransparencyAttributes.setTransparency(this.transparency);
		}
	}

/**
 * Primary colors used in gradient coloring.
 */
	protected Color gradientColor[] = {Color.red,Color.yellow,Color.blue};

/**
 * Returns an array of gradient colors.
 *
 * @return gradientColor
 */
	public Color[] getGradientColor(){
		return gradientColor;
	}

/**
 * Sets the gradient coloring to the specified colors.
 *
 * @param gradientColor[]
 */
	public void setGradientColor(Color gradientColor[]){
		// The field shares the caller's array, and updateAppearance passes it to colorGradient
		// again, so edits made to that array take effect at the next update.
		this.gradientColor=gradientColor;
		if(colorGradient!=null) colorGradient.setColors(gradientColor);
	}

/**
 * Returns one gradient color at a location in gradientColor[] specified by the index.
 *
 * @param index
 * @return gradient color at the specified index.
 */
	public Color getGradientColor(int index){
		return gradientColor[index];
	}

/**
 * Sets one gradient color to the specified color at a location in gradientColor[] specified by the index.
 *
 * @param index
 * @param newGradientColor
 */
	public void setGradientColor(int index, Color newGradientColor){
		gradientColor[index]=newGradientColor;
		if(colorGradient!=null) colorGradient.setColors(index, newGradientColor);
	}
/**
 * Intensity levels for the primary colors used in gradient coloring.
 */
	protected double stopPoint[] = new double[3];

/**
 * Returns an array of gradient color stops.
 *
 * @return stopPoint[]
 */
	public double[] getStopPoint(){
		return stopPoint;
	}

/**
 * Sets the array for the same-size gradient color stops area.
 */
	public void setStopPoint(double stopPoint[]){
		// The field shares the caller's array, and updateAppearance writes the three computed
		// stops into it when gradient coloring is on.
		this.stopPoint=stopPoint;
		if(colorGradient!=null) colorGradient.setStopPoints(stopPoint);
	}

/**
 * Returns one gradient color stop at a location in stopPoint[] specified by the index.
 *
 * @param index
 * @return gradient color stop at the specified index.
 */
	public double getStopPoint(int index){
		return stopPoint[index];
	}

/**
 * Sets one gradient color stop to newStopPoint at a location in stopPoint specified by the index.
 *
 * @param index
 * @param newStopPoint
 */
	public void setStopPoint(int index, double newStopPoint){
		stopPoint[index]=newStopPoint;
		if(colorGradient!=null) colorGradient.setStopPoints(index,newStopPoint);
	}

/**
 * Gradients of how many colors are to be used.
 */
	protected int numGradientColors = 3;

/**
 * Returns the number of gradient colors.
 *
 * @return numGradientColors
 */
	public int getNumGradientColors(){
		return numGradientColors;
	}

/**
 * Sets the total number of gradient colors.
 *
 * @param numGradientColors
 */
	public void setNumGradientColors(int numGradientColors){
		this.numGradientColors=numGradientColors;
		// Whenever gradient coloring runs with lights and shading on, updateAppearance sets the
		// gradient back to three colors, so this count holds only otherwise.
		if(this.colorGradient!=null) colorGradient.setNumColors(this.numGradientColors);
	}

/**
 * Determines whether points only (POINTS_ONLY), a wireframe
 * (WIREFRAME), a filled surface (FILL),
 * a filled surface with a wireframe (FILL_AND_WIREFRAME), or a filled
 * surface with points at the control points (FILL_AND_POINTS)
 * is plotted.
 */
	protected int surfacePlotStyle = FILL_AND_WIREFRAME;

/**
 * Returns the plot style.
 * The default plot style is the filled surface with a wireframe (FILL_AND_WIREFRAME).
 *
 * @return surfacePlotStyle as an int
 */
	public int getSurfacePlotStyle(){
		return surfacePlotStyle;
	}

/**
 * Sets the plot style.
 * The default plot style is the filled surface and a wireframe (FILL_AND_WIREFRAME).
 *
 * @param plotStyle as an int
 */
	public void setSurfacePlotStyle(int plotStyle){
		surfacePlotStyle=plotStyle;
	}

/**
 * The number of panels.
 */
	protected int numPanels=0;

/**
 * Returns the number of panels.
 *
 * @return numPanels
 */
	public int getNumPanels(){
		return numPanels;
	}

/**
 * Sets the number of panels.
 *
 * @param numPanels
 */
	public void setNumPanels(int numPanels){
		// numPanels must not exceed the length of any corner array, or setVertices indexes past
		// its end.
		this.numPanels=numPanels;
		// The flag is set even when the count is unchanged, so the next
		// generateGeometryAndAppearance always reallocates the vertex arrays.
		this.newNumPanels=true;
	}

/**
 * The X coordinates for the first corners of the panels.
 */
	protected double corner1X[]=null;

/**
 * Returns corner1X.
 *
 * @return corner1X[]
 */
	public double[] getCorner1X(){
		return corner1X;
	}

/**
 * Sets the x coordinates of the first corners of the panels.
 *
 * @param corner1X[]
 */
	public void setCorner1X(double corner1X[]){
		// Only the reference is stored; its length must stay at least numPanels for setVertices.
		this.corner1X=corner1X;
	}

/**
 * Returns the x coordinate of one corner1X at a location in corner1X[] specified by the index.
 *
 * @param index
 * @return x coordinate of the first corner of a panel at the specified index.
 */
	public double getCorner1X(int index){
		return corner1X[index];
	}

/**
 * Sets the x coordinate of one corner1X at a location in corner1X[] specified by the index.
 *
 * @param index
 * @param newCorner1X
 */
	public void setCorner1X(int index, double newCorner1X){
		corner1X[index]=newCorner1X;
	}
/**
 * The y coordinates for the first corners of the panels.
 */
	protected double corner1Y[]=null;

/**
 * Returns corner1Y.
 *
 * @return corner1Y[]
 */
	public double[] getCorner1Y(){
		return corner1Y;
	}

/**
 * Sets the y coordinates of the first corners of the panels.
 *
 * @param corner1Y[]
 */
	public void setCorner1Y(double corner1Y[]){
		this.corner1Y=corner1Y;
	}

/**
 * Returns the y coordinate of one corner1Y at a location in corner1Y[] specified by the index.
 *
 * @param index
 * @return y coordinate of the first corner of a panel at the specified index.
 */
	public double getCorner1Y(int index){
		return corner1Y[index];
	}

/**
 * Sets the y coordinate of one corner1Y at a location in corner1Y[] specified by the index.
 *
 * @param index
 * @param newCorner1Y
 */
	public void setCorner1Y(int index, double newCorner1Y){
		corner1Y[index]=newCorner1Y;
	}
/**
 * The z coordinates for the first corners of the panels.
 */
	protected double corner1Z[]=null;

/**
 * Returns corner1Z.
 *
 * @return corner1Z[]
 */
	public double[] getCorner1Z(){
		return corner1Z;
	}

/**
 * Sets the z coordinates of the first corners of the panels.
 *
 * @param corner1Z[]
 */
	public void setCorner1Z(double corner1Z[]){
		this.corner1Z=corner1Z;
	}

/**
 * Returns the z coordinate of one corner1Z at a location in corner1Z[] specified by the index.
 *
 * @param index
 * @return z coordinate of the first corner of a panel at the specified index.
 */
	public double getCorner1Z(int index){
		return corner1Z[index];
	}

/**
 * Sets the z coordinate of one corner1Z at a location in corner1Z[] specified by the index.
 *
 * @param index
 * @param newCorner1Z
 */
	public void setCorner1Z(int index, double newCorner1Z){
		corner1Z[index]=newCorner1Z;
	}

/**
 * The X coordinates for the second corners of the panels.
 */
	protected double corner2X[]=null;

/**
 * Returns corner2X.
 *
 * @return corner2X[]
 */
	public double[] getCorner2X(){
		return corner2X;
	}

/**
 * Sets the x coordinates of the second corners of the panels.
 *
 * @param corner2X[]
 */
	public void setCorner2X(double corner2X[]){
		this.corner2X=corner2X;
	}

/**
 * Returns the x coordinate of one corner2X at a location in corner2X[] specified by the index.
 *
 * @param index
 * @return x coordinate of the second corner of a panel at the specified index.
 */
	public double getCorner2X(int index){
		return corner2X[index];
	}

/**
 * Sets the x coordinate of one corner2X at a location in corner2X[] specified by the index.
 *
 * @param index
 * @param newCorner2X
 */
	public void setCorner2X(int index, double newCorner2X){
		corner2X[index]=newCorner2X;
	}
/**
 * The y coordinates for the second corners of the panels.
 */
	protected double corner2Y[]=null;

/**
 * Returns corner2Y.
 *
 * @return corner2Y[]
 */
	public double[] getCorner2Y(){
		return corner2Y;
	}

/**
 * Sets the y coordinates of the second corners of the panels.
 *
 * @param corner2Y[]
 */
	public void setCorner2Y(double corner2Y[]){
		this.corner2Y=corner2Y;
	}

/**
 * Returns the y coordinate of one corner2Y at a location in corner2Y[] specified by the index.
 *
 * @param index
 * @return y coordinate of the second corner of a panel at the specified index.
 */
	public double getCorner2Y(int index){
		return corner2Y[index];
	}

/**
 * Sets the y coordinate of one corner2Y at a location in corner2Y[] specified by the index.
 *
 * @param index
 * @param newCorner2Y
 */
	public void setCorner2Y(int index, double newCorner2Y){
		corner2Y[index]=newCorner2Y;
	}
/**
 * The z coordinates for the second corners of the panels.
 */
	protected double corner2Z[]=null;

/**
 * Returns corner2Z.
 *
 * @return corner2Z[]
 */
	public double[] getCorner2Z(){
		return corner2Z;
	}

/**
 * Sets the z coordinates of the second corners of the panels.
 *
 * @param corner2Z[]
 */
	public void setCorner2Z(double corner2Z[]){
		this.corner2Z=corner2Z;
	}

/**
 * Returns the z coordinate of one corner2Z at a location in corner2Z[] specified by the index.
 *
 * @param index
 * @return z coordinate of the second corner of a panel at the specified index.
 */
	public double getCorner2Z(int index){
		return corner2Z[index];
	}

/**
 * Sets the z coordinate of one corner2Z at a location in corner2Z[] specified by the index.
 *
 * @param index
 * @param newCorner2Z
 */
	public void setCorner2Z(int index, double newCorner2Z){
		corner2Z[index]=newCorner2Z;
	}

/**
 * The X coordinates for the third corners of the panels.
 */
	protected double corner3X[]=null;

/**
 * Returns corner3X.
 *
 * @return corner3X[]
 */
	public double[] getCorner3X(){
		return corner3X;
	}

/**
 * Sets the x coordinates of the third corners of the panels.
 *
 * @param corner3X[]
 */
	public void setCorner3X(double corner3X[]){
		this.corner3X=corner3X;
	}

/**
 * Returns the x coordinate of one corner3X at a location in corner3X[] specified by the index.
 *
 * @param index
 * @return x coordinate of the third corner of a panel at the specified index.
 */
	public double getCorner3X(int index){
		return corner3X[index];
	}

/**
 * Sets the x coordinate of one corner3X at a location in corner3X[] specified by the index.
 *
 * @param index
 * @param newCorner3X
 */
	public void setCorner3X(int index, double newCorner3X){
		corner3X[index]=newCorner3X;
	}
/**
 * The y coordinates for the third corners of the panels.
 */
	protected double corner3Y[]=null;

/**
 * Returns corner3Y.
 *
 * @return corner3Y[]
 */
	public double[] getCorner3Y(){
		return corner3Y;
	}

/**
 * Sets the y coordinates of the third corners of the panels.
 *
 * @param corner3Y[]
 */
	public void setCorner3Y(double corner3Y[]){
		this.corner3Y=corner3Y;
	}

/**
 * Returns the y coordinate of one corner3Y at a location in corner3Y[] specified by the index.
 *
 * @param index
 * @return y coordinate of the third corner of a panel at the specified index.
 */
	public double getCorner3Y(int index){
		return corner3Y[index];
	}

/**
 * Sets the y coordinate of one corner3Y at a location in corner3Y[] specified by the index.
 *
 * @param index
 * @param newCorner3Y
 */
	public void setCorner3Y(int index, double newCorner3Y){
		corner3Y[index]=newCorner3Y;
	}
/**
 * The z coordinates for the third corners of the panels.
 */
	protected double corner3Z[]=null;

/**
 * Returns corner3Z.
 *
 * @return corner3Z[]
 */
	public double[] getCorner3Z(){
		return corner3Z;
	}

/**
 * Sets the z coordinates of the third corners of the panels.
 *
 * @param corner3Z[]
 */
	public void setCorner3Z(double corner3Z[]){
		this.corner3Z=corner3Z;
	}

/**
 * Returns the z coordinate of one corner3Z at a location in corner3Z[] specified by the index.
 *
 * @param index
 * @return z coordinate of the third corner of a panel at the specified index.
 */
	public double getCorner3Z(int index){
		return corner3Z[index];
	}

/**
 * Sets the z coordinate of one corner3Z at a location in corner3Z[] specified by the index.
 *
 * @param index
 * @param newCorner3Z
 */
	public void setCorner3Z(int index, double newCorner3Z){
		corner3Z[index]=newCorner3Z;
	}

/**
 * The X coordinates for the fourth corners of the panels.
 * Remember that it is allowable to have 3 coincident corners
 * to define a triangular panel.
 */
	protected double corner4X[]=null;

/**
 * Returns corner4X.
 *
 * @return corner4X[]
 */
	public double[] getCorner4X(){
		return corner4X;
	}

/**
 * Sets the x coordinates of the fourth corners of the panels.
 *
 * @param corner4X[]
 */
	public void setCorner4X(double corner4X[]){
		this.corner4X=corner4X;
	}

/**
 * Returns the x coordinate of one corner4X at a location in corner4X[] specified by the index.
 *
 * @param index
 * @return x coordinate of the fourth corner of a panel at the specified index.
 */
	public double getCorner4X(int index){
		return corner4X[index];
	}

/**
 * Sets the x coordinate of one corner4X at a location in corner4X[] specified by the index.
 *
 * @param index
 * @param newCorner4X
 */
	public void setCorner4X(int index, double newCorner4X){
		corner4X[index]=newCorner4X;
	}
/**
 * The y coordinates for the fourth corners of the panels.
 * Remember that it is allowable to have 3 coincident corners
 * to define a triangular panel.
 */
	protected double corner4Y[]=null;

/**
 * Returns corner4Y.
 *
 * @return corner4Y[]
 */
	public double[] getCorner4Y(){
		return corner4Y;
	}

/**
 * Sets the y coordinates of the fourth corners of the panels.
 *
 * @param corner4Y[]
 */
	public void setCorner4Y(double corner4Y[]){
		this.corner4Y=corner4Y;
	}

/**
 * Returns the y coordinate of one corner4Y at a location in corner4Y[] specified by the index.
 *
 * @param index
 * @return y coordinate of the fourth corner of a panel at the specified index.
 */
	public double getCorner4Y(int index){
		return corner4Y[index];
	}

/**
 * Sets the y coordinate of one corner4Y at a location in corner4Y[] specified by the index.
 *
 * @param index
 * @param newCorner4Y
 */
	public void setCorner4Y(int index, double newCorner4Y){
		corner4Y[index]=newCorner4Y;
	}
/**
 * The z coordinates for the fourth corners of the panels.
 * Remember that it is allowable to have 3 coincident corners
 * to define a triangular panel.
 */
	protected double corner4Z[]=null;

/**
 * Returns corner4Z.
 *
 * @return corner4Z[]
 */
	public double[] getCorner4Z(){
		return corner4Z;
	}

/**
 * Sets the z coordinates of the fourth corners of the panels.
 *
 * @param corner4Z[]
 */
	public void setCorner4Z(double corner4Z[]){
		this.corner4Z=corner4Z;
	}

/**
 * Returns the z coordinate of one corner4Z at a location in corner4Z[] specified by the index.
 *
 * @param index
 * @return z coordinate of the fourth corner of a panel at the specified index.
 */
	public double getCorner4Z(int index){
		return corner4Z[index];
	}

/**
 * Sets the z coordinate of one corner4Z at a location in corner4Z[] specified by the index.
 *
 * @param index
 * @param newCorner4Z
 */
	public void setCorner4Z(int index, double newCorner4Z){
		corner4Z[index]=newCorner4Z;
	}

/**
 * Sets the coordinates of the first corners of the panels.
 *
 * @param corner1X[]
 * @param corner1Y[]
 * @param corner1Z[]
 */
	public void setCorner1(double corner1X[],double corner1Y[],double corner1Z[]){
		this.corner1X=corner1X;
		this.corner1Y=corner1Y;
		this.corner1Z=corner1Z;
	}

/**
 * Sets the coordinates of the second corners of the panels.
 *
 * @param corner2X[]
 * @param corner2Y[]
 * @param corner2Z[]
 */
	public void setCorner2(double corner2X[],double corner2Y[],double corner2Z[]){
		this.corner2X=corner2X;
		this.corner2Y=corner2Y;
		this.corner2Z=corner2Z;
	}

/**
 * Sets the coordinates of the third corners of the panels.
 *
 * @param corner3X[]
 * @param corner3Y[]
 * @param corner3Z[]
 */
	public void setCorner3(double corner3X[],double corner3Y[],double corner3Z[]){
		this.corner3X=corner3X;
		this.corner3Y=corner3Y;
		this.corner3Z=corner3Z;
	}

/**
 * Sets the coordinates of the fourth corners of the panels.
 * Remember that it is allowable to have 3 coincident corners
 * to define a triangular panel.
 *
 * @param corner4X[]
 * @param corner4Y[]
 * @param corner4Z[]
 */
	public void setCorner4(double corner4X[],double corner4Y[],double corner4Z[]){
		// A triangular panel repeats one corner, so one side of its quad has zero length.
		this.corner4X=corner4X;
		this.corner4Y=corner4Y;
		this.corner4Z=corner4Z;	
	}	
}
