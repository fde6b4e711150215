package com.bribefen.plotstuff3d;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.PointArray;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * <b>A point plot class used for plotting discrete points plus, optionally, lines that
 * go through the points and then through the last point back to the first.</b>
 * <p>
 * The point plot allows for five modes: simple points, points plus lines, lines only,
 * points with a closed loop of lines, and a closed loop of lines only. In the closed
 * loop modes a line connects the last point back to the first, so points must be
 * entered in the right order.
 * </p>
 *
 * <b>Example of use:</b>
 * <p>
 * <code> plot3D = new PointPlot3D();</code>
 * <br>
 * <code> double[] dataX = { 0.,0.,0.}</code>
 * <br>
 * <code>  double[] dataY = { 0.,1.,1.}</code>
 * <br>
 * <code>  double[] dataZ = { 0.,0.,1.}</code>
 * <br>
 * <code>  plot3D.setData( dataX, dataY, dataZ);</code>
 * <br>
 * <code>  plot3D.setNumPoints( 3);</code>
 * <br>
 * <code>  plot3D.setPlotColor( Color.red);//set color</code>
 * <br>
 * <code>  plot3D.setPlotSize( 2);//set point size</code>
 * <br>
 * <code>  plot3D.generateGeometryAndAppearance();//generate geometry and appearance</code>
 * </p>
 * @see com.bribefen.plotstuff3d.PlotStuff3D
 */

public class PointPlot3D extends PlotStuff3D {

   /**
     * This variable holds the point attributes (point size) of the plot.
     * @see javax.media.j3d.PointAttributes
     */
    protected PointAttributes pointAttributes = null;

    /**
     * This variable holds the coordinates of the line through the points.
     */
    protected Point3d[] lineCoords = null;


    /**
     * This int array contains the number of points in each line strip.
     */
    protected int[] lineStripCount = null;

    /**
     * This variable is the shape3D type containing the lines
     * @see javax.media.j3d.Shape3D
     */
    protected Shape3D lineShape3D = null;

    /**
     * This variable is the branch group containing the line portion of the plot.
     * @see javax.media.j3d.BranchGroup
     */
    protected BranchGroup lineShape3DBranchGroup = new BranchGroup();

    /**
     * This variable is the coloring attributes of the lines.
     * @see javax.media.j3d.ColoringAttributes
     */
    protected ColoringAttributes lineColoringAttributes = null;

    /**
     * This variable is the line attributes of the point plot.
     * @see javax.media.j3d.LineAttributes
     */
    protected LineAttributes lineAttributes = null;

   /**
    * This variable is the transparency attributes of the lines.
    * @see javax.media.j3d.TransparencyAttributes
    */
    protected TransparencyAttributes lineTransparencyAttributes = null;

   /**
    * This variable is the appearance for the line portion of the plot.
    * @see javax.media.j3d.Appearance
    */
    protected Appearance lineAppearance = null;

    /**
     * This linestrip array holds the line geometry for a point plot.
     * @see javax.media.j3d.LineStripArray
     */
    protected LineStripArray lineArray = null;
    
    /**
     * This int holds the number of points in the point plot.
     */
    protected int numPoints = 0;
    /**
     * This constant indicates the use of just points.
     */
    final public static int POINTS = 0;
    /**
     * This constant indicates the use of points plus a line connecting the points.
     */
    final public static int POINTS_AND_LINES = 1;
    /**
     * This constant indicates the use of just lines.
     */
    final public static int LINES = 2;
    /**
     * This constant indicates the use of points plus a closed loop of lines.
     */
    final public static int POINTS_AND_CLOSED_LOOP = 3;
    /**
     * This constant indicates the use of a closed loop of lines only.
     */
    final public static int LINES_AND_CLOSED_LOOP = 4;
    /**
     * This double array holds the values of the x coordinates in grapher space.
     */
    protected double[] dataX = null;

    /**
     * This operation gets the value of dataX, x value array of the data in grapher
     * space.
     * @return The array dataX.
     */
    public double[] getDataX(){
        return dataX;
    }
    
    /**
     * This operation sets the value of dataX, the x values in grapher space.
     * @param dataX The array dataX.
     */
    public void setDataX( double[] dataX){
        this.dataX = dataX;
    }

     /**
     * This operation gets one value of dataX, x value array of the data in grapher
     * space.
     * @return The value Data in place index.
     */
    public double getDataX( int index){
        return dataX[index];
    }
    /**
     * This operation sets one value of dataX, the x values in grapher space.
     * @param index The index to set.
     * @param newDataX The value.
     */
    public void setDataX( int index, double newDataX){
        // The index must be below the array length. The change appears only after updateGeometry
        // or generateGeometryAndAppearance.
        dataX[index] = newDataX;
    }
    /**
     * This double array holds the values of the y coordinates in grapher space.
     */
    protected double[] dataY = null;
    /**
     * This operation gets the value of dataY, y value array of the data in grapher
     * space.
     * @return The array dataY.
     */
    public double[] getDataY(){
        return dataY;
    }
    
    /**
     * This operation sets the value of dataY, the y values in grapher space.
     * @param dataY The array dataY.
     */
    public void setDataY( double[] dataY){
        this.dataY = dataY;
    }
    
    /**
     * This operation gets one value of dataY, the y values in grapher space.
     * @param index The index.
     * @return The value in place index for dataY
     */
    public double getDataY( int index){
        return dataY[index];
    }
    
    /**
     * This operation sets one value of dataY, the y values in grapher space.
     * @param index The index.
     * @param newDataY The value dataY.
     */
    public void setDataY( int index, double newDataY){
        dataY[index] = newDataY;
    }
    
    /**
     * This double array holds the values of the z coordinates in grapher space.
     */
    protected double[] dataZ = null;
    
    /**
     * This operation gets the value of dataZ, z value array of the data in grapher
     * space.
     * @return The array dataZ.
     */
    public double[] getDataZ(){
        return dataZ;
    }
    
    /**
     * This operation sets the value of dataZ, the z values in grapher space.
     * @param dataZ The array dataZ.
     */
    public void setDataZ( double[] dataZ){
        this.dataZ = dataZ;
    }

    /**
     * This operation gets one value of dataZ, z value array of the data in grapher
     * space.
     * @return The value Data in place index.
     */
    public double getDataZ( int index){
        return dataZ[index];
    }

    /**
     * This operation sets one value of dataZ, the z values in grapher space.
     * @param index The index
     * @param newDataZ The value of dataZ.
     */
    public void setDataZ( int index, double newDataZ){
        dataZ[index] = newDataZ;
    }
    /**
     * This operation sets the data points for X, Y and Z 
     * @param dataX The x data points in grapher space.
     * @param dataY The y data points in grapher space.
     * @param dataZ The z data points in grapher space.
     */
     public void setData( double[] dataX, double[] dataY, double[] dataZ){
        // The references are stored without copying. Later changes to the caller's arrays show up
        // at the next setVertices.
        this.dataX = dataX;
        this.dataY = dataY;
        this.dataZ = dataZ;
        
    }

   /**
     * This int sets the plot style: points, lines, or both.
     */
    protected int pointPlotStyle = POINTS;

    /**
     * This operation returns the plot style.
     * @return the plot style.
     */
    public int getPointPlotStyle(){
       return pointPlotStyle;
    }

    /**
     * This operation sets the style for the plot. The default is POINTS.
     * @param pointPlotStyle one of POINTS, POINTS_AND_LINES, LINES,
     * POINTS_AND_CLOSED_LOOP or LINES_AND_CLOSED_LOOP.
     */
    public void setPointPlotStyle(int pointPlotStyle){
       this.pointPlotStyle=pointPlotStyle;
    }
    /**
     * This operation gets the number of points in the point plot.
     * @return The int value of the number of points in the point plot.
     */
    public int getNumPoints(){
        return numPoints;
    }
    /**
     * This operation sets the number of points in the plot.
     */
    public void setNumPoints(int numPoints){
        this.numPoints = numPoints;
        // The flag is set even when the count is unchanged, so the next generate always rebuilds
        // the arrays.
        newNumPoints = true;
    }
     /**
     * This boolean indicates if the number of points in the plot has been changed.
     */
    protected boolean newNumPoints = false;
    /**
     * This operation returns true if the number of points has changed.
     * @return true if the number of points has changed.
     */
    public boolean  isNewNumPoints(){
        return newNumPoints;
    }
    /**
     * This operation sets the boolean newNumPoints.
     * @param newNumPoints A boolean set true if the number of points has changed.
     */
    public void setNewNumPoints(boolean newNumPoints){
        this.newNumPoints = newNumPoints;
    }

   /*
    * Creates a point plot with the POINTS style.
    */
    public PointPlot3D(){
        plotType = POINT_PLOT;
        
        pointAttributes = new PointAttributes();
        pointPlotStyle = POINTS;

        // There is a single strip; its vertex count is filled in by createNewDataStructures.
        lineStripCount = new int[1];//one line strip

        lineShape3DBranchGroup = new BranchGroup();
        lineShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_READ);
        lineShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
        lineShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        lineShape3DBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
        lineShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
        lineShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);

        lineShape3D = new Shape3D();
        lineShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
        lineShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
        lineShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
        lineShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
        lineShape3D.setCapability(Shape3D.ALLOW_BOUNDS_READ);
        lineShape3D.setCapability(Shape3D.ALLOW_BOUNDS_WRITE);

        lineColoringAttributes = new ColoringAttributes();
        lineColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_READ);
        lineColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
        lineColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_READ);
        lineColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_WRITE);

        lineAttributes = new LineAttributes();
        lineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_READ);
        lineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_WRITE);

        lineTransparencyAttributes = new TransparencyAttributes();
        lineTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
        lineTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
        // Screen-door mode is set so the transparency value set later is visible.
        lineTransparencyAttributes.setTransparencyMode(TransparencyAttributes.SCREEN_DOOR);

        lineAppearance = new Appearance();
        lineAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
        lineAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
        lineAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
        lineAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
        lineAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
        lineAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);

        // The line shape sits in its own group, which generate attaches to plotBranchGroup only
        // for the line styles.
        lineShape3DBranchGroup.addChild(lineShape3D);
    }
    /**
     * This operation creates the new point plot data structures needed when the 
     * number of points changes.
     */
    public void createNewDataStructures(){
        // The flag is cleared first, so arrays are rebuilt again only after another setNumPoints.
        newNumPoints = false;
        
        plotCoords = new Point3d[numPoints];
        plotArray = new PointArray( numPoints, format);
        // The coordinate write capability lets updateGeometry change vertices while the plot is
        // displayed.
        plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
        plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
        plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_READ);
        plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);

        // There are numPoints+1 vertices in one strip, e.g. 3 points give 4 vertices and 3
        // segments. The strip count must equal the vertex count passed to LineStripArray.
        lineCoords = new Point3d[numPoints+1];// extra point for closed loop
        lineStripCount[0] = numPoints+1;
        lineArray = new LineStripArray( numPoints+1, format,lineStripCount);//extra point for closed loop
        lineArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
        lineArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
        lineArray.setCapability(GeometryArray.ALLOW_COORDINATE_READ);
        lineArray.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);
    }

    /**
     * This operation is used to create the point plot from the data.
     * <p>
     *  setData and setNumPoints must have been called previously 
     *  so the data arrays have data in them.
     *  </p>
     * This operation is called to generate the actual plot for viewing.
     */
    public void generateGeometryAndAppearance(){
        // Clearing first is needed because a BranchGroup can have only one parent. Adding
        // plotShape3DBranchGroup again while it is still a child would throw. It also drops the
        // line group, so a switch to POINTS leaves no lines.
        plotBranchGroup.removeAllChildren();

        // The first call needs setNumPoints to have run, or plotArray and plotCoords are still
        // null.
        if( newNumPoints){
            createNewDataStructures();
        }
        setVertices();
        plotArray.setCoordinates( 0, plotCoords);
        plotShape3D.setGeometry( plotArray);

        plotColoringAttributes.setColor( new Color3f(plotColor));
        plotAppearance.setColoringAttributes( plotColoringAttributes);

        plotTransparencyAttributes.setTransparency( transparency);
        plotAppearance.setTransparencyAttributes( plotTransparencyAttributes);

        pointAttributes.setCapability( PointAttributes.ALLOW_SIZE_READ);
        pointAttributes.setCapability( PointAttributes.ALLOW_SIZE_WRITE);
        pointAttributes.setPointSize( (float)plotSize);

        plotAppearance.setPointAttributes( pointAttributes);

        plotShape3D.setAppearance( plotAppearance);
        // The point shape is attached for the styles that show points.
        if( (pointPlotStyle != LINES) && (pointPlotStyle != LINES_AND_CLOSED_LOOP) ) {
           plotBranchGroup.addChild( plotShape3DBranchGroup);
        }

        lineColoringAttributes.setColor(  new Color3f(plotColor));
        lineAppearance.setColoringAttributes( lineColoringAttributes);
        lineTransparencyAttributes.setTransparency( transparency);
        lineAppearance.setTransparencyAttributes( lineTransparencyAttributes);
        // The width is plotSize minus 3, e.g. plotSize 5 gives a width of 2.
        lineAttributes.setLineWidth( (float) plotSize-3);//width of plot line
        lineAppearance.setLineAttributes( lineAttributes);

        lineShape3D.setAppearance( lineAppearance);

        // The line group is attached only for the four line styles, though line coordinates are
        // computed for every style.
        if( (pointPlotStyle == POINTS_AND_LINES) ||
            (pointPlotStyle == LINES) ||
            (pointPlotStyle == POINTS_AND_CLOSED_LOOP) ||
            (pointPlotStyle == LINES_AND_CLOSED_LOOP) ) {
           lineArray.setCoordinates( 0, lineCoords);
           lineShape3D.setGeometry( lineArray);
           plotBranchGroup.addChild( lineShape3DBranchGroup);
        }
    }
    /**
     * This operation recomputes the vertices and updates the point and line
     * geometry arrays with them.
     * @see javax.media.j3d.GeometryArray
     */
    public void updateGeometry(){
        // This reuses the existing arrays and does not check newNumPoints.
        // generateGeometryAndAppearance must have run first, with numPoints unchanged since. The
        // line array is updated even when it is not displayed.
        setVertices();
        plotArray.setCoordinates(0,plotCoords);//update point geometry
        lineArray.setCoordinates(0,lineCoords);//update line geometry
    }
    /**
     * This operation sets the vertices for a point plot from the scaled data.
     * The last line vertex either repeats the last point or, in the closed
     * loop styles, returns to the first point.
     */
    public void setVertices(){
        int i  = 0;
        double x = 0.,y = 0.,z = 0.;
        
        // This runs first so that every point is scaled with factors matching the current data and
        // grapher limits.
        computeScalingFactors();

        // Requires 1 <= numPoints <= each data array's length, with plotCoords and lineCoords
        // sized for this numPoints. With numPoints 0 the index used below is out of range and
        // throws.
        for (i = 0; i<=(numPoints - 1); i++){
            x = getScaledX(dataX[i]);
            y = getScaledY( dataY[i]);
            z = getScaledZ( dataZ[i]);
            // grapher axes are permuted for display as (y, z, x)
            plotCoords[i] = new Point3d( y,z,x);
            // The line array reuses the same Point3d objects as the point array.
            lineCoords[i] = plotCoords[i];
        }
        // The strip always has numPoints+1 vertices. For points A, B, C, the open styles give A,
        // B, C, C, whose last segment has zero length. The closed styles give A, B, C, A.
        if ((pointPlotStyle != POINTS_AND_CLOSED_LOOP) &&
            (pointPlotStyle != LINES_AND_CLOSED_LOOP) ){ //just copy the last one...
            lineCoords[numPoints] = plotCoords[numPoints-1];
        } else{//need to enclose the loop
            lineCoords[numPoints] = plotCoords[0];
        }    
    }

    /**
     * This operation is used to change the appearance.
     */
    public void updateAppearance(){
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
