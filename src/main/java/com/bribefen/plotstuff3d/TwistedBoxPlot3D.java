/*
 * Builds a Java 3D scene for a set of boxes with arbitrary corners, where each box comes from
 * eight corner points held in parallel X, Y and Z arrays indexed by box and corner. The caller
 * sets the data and the box count, then calls generateGeometryAndAppearance. That call reallocates
 * the vertex buffers when the count has changed, expands each box into six quads, and restyles the
 * surface. It then rebuilds the plot branch group, adding the box shape and, in BOX_AND_AXES mode,
 * three axis lines drawn from corner 0. Gradient colouring maps each vertex's height to a colour
 * between stop points taken from the surface's bounds.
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
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

public class TwistedBoxPlot3D extends PlotStuff3D {
    
    /**
     * Two line strips that trace three edges leaving corner 0 of a box; the coordinates come from
     * axesCoords on each geometry update.
     */
    protected LineStripArray      axesArray                     = null;
    /**
     * Five shared references into plotCoords, filled by setVertices: corner 1, 0, 3, then corner
     * 0, 4.
     */
    protected Point3d[]           axesCoords                    = null;
    protected int[]               axesStripCount                = null;
    protected Shape3D             axesShape3D                   = null;
    protected BranchGroup         axesShape3DBranchGroup        = new BranchGroup();
    protected ColoringAttributes  axesColoringAttributes        = null;
    protected TransparencyAttributes axesTransparencyAttributes = null;
    protected Appearance          axesAppearance                = null;
    protected PolygonAttributes   axesPolygonAttributes         = null;
    protected Material            axesMaterial                  = null;
    protected PolygonAttributes   plotSurfacePolygonAttributes  = null;
    protected NormalGenerator     normalGenerator               = new NormalGenerator();
    protected GeometryInfo        plotGeometryInfo              = null;
    protected boolean             usingLightsAndShading         = true;
    /**
     * One colour per quad vertex, sized 24 per box alongside plotCoords and filled only when
     * gradient colouring is on.
     */
    protected Color3f[]           vertexColors                  = null;
    protected ColorGradient       colorGradient                 = null;
    /**
     * Bounds of the box shape, read after updateGeometry so that upper and lower give the vertical
     * range used for the gradient stop points.
     */
    protected BoundingBox         boxBounds                     = null;
    protected Point3d             upper                         = new Point3d();
    protected Point3d             lower                         = new Point3d();
    
    public static final int BOX_ONLY = 0;
    public static final int BOX_AND_AXES = 1;
    
    /**
     * Corner data indexed [box][corner]; setVertices reads corners 0 to 7 of each box, so every
     * row needs at least eight entries.
     */
    protected double[][] dataX;
    public double[][] getDataX() {return this.dataX;}
    public double[] getDataX(int index) {return this.dataX[index];}
    public double getDataX(int i, int j) {return this.dataX[i][j];}
    protected double[][] dataY;
    public double[][] getDataY() {return this.dataY;}
    public double[] getDataY(int index) {return this.dataY[index];}
    public double getDataY(int i, int j) {return this.dataY[i][j];}
    protected double[][] dataZ;
    public double[][] getDataZ() {return this.dataZ;}
    public double[] getDataZ(int index) {return this.dataZ[index];}
    public double getDataZ(int i, int j) {return this.dataZ[i][j];}
    /**
     * Stores the three arrays by reference without checking their lengths; nothing is rebuilt
     * until generateGeometryAndAppearance runs.
     */
    public void setData(double[][] dataX, double[][] dataY, double[][] dataZ) {
        this.dataX = dataX; this.dataY = dataY; this.dataZ = dataZ;
    }
    
    protected Color axesColor = Color.RED;
    public Color getAxesColor() {return this.axesColor;}
    public void setAxesColor(Color axesColor) {this.axesColor = axesColor;}
    
    public boolean isUsingLightsAndShading() {return this.usingLightsAndShading;}
    public void setUsingLightsAndShading(boolean usingLightsAndShading) {
        this.usingLightsAndShading = usingLightsAndShading;
    }
    
    public TwistedBoxPlot3D() {
        super();
        plotType = TWISTED_BOX;
        
// Axes are two line strips: 3 vertices and 2 vertices
        axesStripCount = new int[2];
        axesStripCount[0] = 3;
        axesStripCount[1] = 2;
        axesCoords = new Point3d[5];
            
        axesArray = new LineStripArray(5, format, axesStripCount);
            
// A plot surface polygon attributes object for rendered box/bars 
        plotSurfacePolygonAttributes = new PolygonAttributes();
        plotSurfacePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_FILL);
        plotSurfacePolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
        // Fill with no culling lets a box's faces show from both sides, whatever winding order its
        // corners give each quad.
        plotAppearance.setPolygonAttributes(plotSurfacePolygonAttributes);
        
// Define axes shape capabilities
        axesShape3DBranchGroup = new BranchGroup();
        // These capabilities let the branch group be detached and re-added under plotBranchGroup
        // on every regeneration.
        axesShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        axesShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
        axesShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
        axesShape3DBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
        axesShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_READ);
        axesShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
            
        axesShape3D = new Shape3D();
        axesShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
        axesShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
        axesShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
        axesShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
        axesShape3D.setCapability(Shape3D.ALLOW_BOUNDS_READ);
        axesShape3D.setCapability(Shape3D.ALLOW_BOUNDS_WRITE);
            
            
        // Coordinate write access is needed because updateGeometry rewrites the axis points on the
        // existing array.
        axesArray.setCapability(LineStripArray.ALLOW_COORDINATE_READ);
        axesArray.setCapability(LineStripArray.ALLOW_COORDINATE_WRITE);
            
        axesColoringAttributes = new ColoringAttributes();
        axesColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_READ);
        axesColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
        axesColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_READ);
        axesColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_WRITE);
            
        axesPolygonAttributes = new PolygonAttributes();
        axesPolygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_READ);
        axesPolygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_WRITE);
        axesPolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
            
        axesMaterial = new Material();
        axesMaterial.setCapability(Material.ALLOW_COMPONENT_READ);
        axesMaterial.setCapability(Material.ALLOW_COMPONENT_WRITE);
            
        axesTransparencyAttributes = new TransparencyAttributes();
        axesTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
        axesTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
        axesTransparencyAttributes.setTransparencyMode(TransparencyAttributes.BLENDED);
            
// Define the axes appearance capability
        axesAppearance = new Appearance();
        axesAppearance.setCapability(Appearance.ALLOW_MATERIAL_READ);
        axesAppearance.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
        axesAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
        axesAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
        axesAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
        axesAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
        axesAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
        axesAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);
            
        axesShape3DBranchGroup.addChild(axesShape3D);
            
        // gradientColor and stopPoint are declared lower in the class but are already set here,
        // because instance initializers run before the rest of the constructor body.
        colorGradient = new ColorGradient();
        colorGradient.setNumColors(2);
        colorGradient.setColors(gradientColor);
        colorGradient.setStopPoints(stopPoint);
            
        plotGeometryInfo = new GeometryInfo(GeometryInfo.QUAD_ARRAY);
            
        setUsingGradientColoring(true);
    }
    
    /**
     * Allocates 24 vertices per box (6 faces × 4 corners) and clears newNumBoxes so the next call
     * reuses the buffers; for example, numBoxes = 2 gives arrays of 48.
     */
    public void createNewDataStructures() {
        newNumBoxes = false;
        plotCoords = new Point3d[24 * numBoxes];
        plotArray = new QuadArray(24 * numBoxes, format );
        vertexColors = new Color3f[24 * numBoxes];
        
        plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
        plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
        plotArray.setCapability(QuadArray.ALLOW_COORDINATE_READ);
        plotArray.setCapability(QuadArray.ALLOW_COORDINATE_WRITE);
    }
    
    public void generateGeometryAndAppearance() {
        // Order matters: buffers must match numBoxes before setVertices indexes them, and geometry
        // must be set before updateAppearance reads the shape's bounds.
        if (newNumBoxes) createNewDataStructures();
        updateGeometry();
        updateAppearance();
        // Children are cleared before being re-added, so repeated calls do not stack duplicate
        // groups, and switching to BOX_ONLY drops the axes.
        plotBranchGroup.removeAllChildren();
        plotBranchGroup.addChild(plotShape3DBranchGroup);
        if (boxType == BOX_AND_AXES) plotBranchGroup.addChild(axesShape3DBranchGroup);
    }
    
    /**
     * True when any of the three coordinates of corner j of box i is NaN or infinite.
     */
    private boolean isSingularity(int i, int j) {
        if (Double.isNaN(dataX[i][j]) || Double.isInfinite(dataX[i][j]) ||
                Double.isNaN(dataY[i][j]) || Double.isInfinite(dataY[i][j]) ||
                Double.isNaN(dataZ[i][j]) || Double.isInfinite(dataZ[i][j])) return true;
        else return false;
    }
    
    /**
     * Expands each box into six quads in plotCoords, with box i occupying slots 24*i to 24*i+23.
     */
    public void setVertices() {
        double x = 0.0;
        double y = 0.0;
        double z = 0.0;
        
        // Scaling factors are refreshed first so every getScaled call in the loop uses the current
        // data range.
        computeScalingFactors();
        
        for (int i=0; i <= numBoxes-1; i++) {
            
            x = getScaledX(dataX[i][0]);
            y = getScaledY(dataY[i][0]);
            z = getScaledZ(dataZ[i][0]);
            // Axes are swapped for display: scaled Y becomes x, scaled Z becomes the vertical y,
            // and scaled X becomes z.
            plotCoords[24 * i] = new Point3d(y, z, x);
            
            x = getScaledX(dataX[i][1]);
            y = getScaledY(dataY[i][1]);
            z = getScaledZ(dataZ[i][1]);
            plotCoords[24 * i + 1] = new Point3d(y, z, x);
            
            x = getScaledX(dataX[i][2]);
            y = getScaledY(dataY[i][2]);
            z = getScaledZ(dataZ[i][2]);
            plotCoords[24 * i + 2] = new Point3d(y, z, x);
            
            x = getScaledX(dataX[i][3]);
            y = getScaledY(dataY[i][3]);
            z = getScaledZ(dataZ[i][3]);
            plotCoords[24 * i + 3] = new Point3d(y, z, x);
            
            // Slots 4 to 7 form face 1 from corners 0, 1, 5, 4; repeated corners reuse the same
            // Point3d object rather than a copy.
            plotCoords[24 * i + 4] = plotCoords[24 * i];
            plotCoords[24 * i + 5] = plotCoords[24 * i + 1];
            
            x = getScaledX(dataX[i][5]);
            y = getScaledY(dataY[i][5]);
            z = getScaledZ(dataZ[i][5]);
            plotCoords[24 * i + 6] = new Point3d(y, z, x);
            
            x = getScaledX(dataX[i][4]);
            y = getScaledY(dataY[i][4]);
            z = getScaledZ(dataZ[i][4]);
            plotCoords[24 * i + 7] = new Point3d(y, z, x);
            // Face 2 is corners 1, 2, 6, 5 and face 3 (slots 12 to 15) is corners 2, 3, 7, 6.
            // Corner k+4 therefore joins corner k, so the data must list the two opposite faces in
            // matching ring order.
            plotCoords[24 * i + 8] = plotCoords[24 * i + 1];
            plotCoords[24 * i + 9] = plotCoords[24 * i + 2];
            
            x = getScaledX(dataX[i][6]);
            y = getScaledY(dataY[i][6]);
            z = getScaledZ(dataZ[i][6]);
            plotCoords[24 * i + 10] = new Point3d(y, z, x);
            
            plotCoords[24 * i + 11] = plotCoords[24 * i + 6];
            plotCoords[24 * i + 12] = plotCoords[24 * i + 2];
            plotCoords[24 * i + 13] = plotCoords[24 * i + 3];
            
            x = getScaledX(dataX[i][7]);
            y = getScaledY(dataY[i][7]);
            z = getScaledZ(dataZ[i][7]);
            plotCoords[24 * i + 14] = new Point3d(y, z, x);
            
            plotCoords[24 * i + 15] = plotCoords[24 * i + 10];
            plotCoords[24 * i + 16] = plotCoords[24 * i + 3];
            // Slots 16 to 19 close the side ring with corners 3, 0, 4, 7, and slots 20 to 23 are
            // the far face 4, 5, 6, 7.
            plotCoords[24 * i + 17] = plotCoords[24 * i];
            plotCoords[24 * i + 18] = plotCoords[24 * i + 7];
            plotCoords[24 * i + 19] = plotCoords[24 * i + 14];
            plotCoords[24 * i + 20] = plotCoords[24 * i + 7];
            plotCoords[24 * i + 21] = plotCoords[24 * i + 6];
            plotCoords[24 * i + 22] = plotCoords[24 * i + 10];
            plotCoords[24 * i + 23] = plotCoords[24 * i + 14];
            
            // axesCoords is overwritten on each pass, so after the loop the axis lines follow
            // corners 0, 1, 3 and 4 of box numBoxes-1.
            axesCoords[0] = plotCoords[24 * i + 1];
            axesCoords[1] = plotCoords[24 * i];
            axesCoords[2] = plotCoords[24 * i + 3];
            axesCoords[3] = plotCoords[24 * i];
            axesCoords[4] = plotCoords[24 * i + 7];
        }
        
    }
    
    public void updateGeometry() {
        setVertices();
        plotArray.setCoordinates(0, plotCoords);
        // The raw QuadArray is set here so the shape has bounds for updateAppearance. With
        // lighting off it stays the displayed geometry, without normals or vertex colours.
        plotShape3D.setGeometry(plotArray);
        
        axesArray.setCoordinates(0, axesCoords);
        axesShape3D.setGeometry(axesArray);
    }
    
    /**
     * Applies material, shading, colour, transparency and polygon mode to the box and the axes.
     * With lighting on, it also replaces the box geometry with a normal-generated copy.
     */
    public void updateAppearance() {
        // Set box surface material properties
        if (usingLightsAndShading) {
            plotMaterial.setSpecularColor(new Color3f(Color.WHITE));
            plotMaterial.setShininess(50.0f);
            plotAppearance.setMaterial(plotMaterial);
            plotColoringAttributes.setShadeModel(ColoringAttributes.SHADE_GOURAUD);
            
            axesMaterial.setSpecularColor(new Color3f(Color.WHITE));
            axesMaterial.setShininess(50.0f);
            axesAppearance.setMaterial(axesMaterial);
            axesColoringAttributes.setShadeModel(ColoringAttributes.SHADE_GOURAUD);
            
            // A new GeometryInfo each time, so that no colours or index lists of an earlier
            // generation are left in it.
            plotGeometryInfo = new GeometryInfo( GeometryInfo.QUAD_ARRAY );
            plotGeometryInfo.setCoordinates( plotCoords );
            if (usingGradientColoring) {
                colorGradient.setColors(gradientColor);
                // Three colours are forced here whatever setNumGradientColors chose, matching the
                // three stop points written below.
                colorGradient.setNumColors(3);
                // The stop points span the shape's vertical extent, which is the scaled Z data.
                // For example, lower.y = -1 and upper.y = 1 give stops -1, 0 and 1.
                boxBounds = new BoundingBox(plotShape3D.getBounds());
                boxBounds.getUpper(upper);
                boxBounds.getLower(lower);
                stopPoint[0] = lower.y;
                stopPoint[1] = (lower.y + upper.y)/2;
                stopPoint[2] = upper.y;
                colorGradient.setStopPoints(stopPoint);
                for (int i=0; i<=(24*numBoxes-1); i++) {
                    // Each vertex is coloured by its height, so every face shading runs bottom to
                    // top across the data's Z range.
                    vertexColors[i] = colorGradient.getColor3f(plotCoords[i].y);
                }
                plotGeometryInfo.setColors(vertexColors);
            }
            // Normals are generated after colours are attached so that the resulting GeometryArray
            // carries both, and it replaces the plotArray set in updateGeometry.
            normalGenerator.generateNormals(plotGeometryInfo);
            plotShape3D.setGeometry(plotGeometryInfo.getGeometryArray());
        }
        
        // Colour and transparency are applied whether lighting is on or not; with gradient
        // colouring on, the per-vertex colours take the place of this flat colour.
        plotColoringAttributes.setColor(new Color3f(plotColor));
        plotAppearance.setColoringAttributes(plotColoringAttributes);
        plotTransparencyAttributes.setTransparency(transparency);
        plotAppearance.setTransparencyAttributes(plotTransparencyAttributes);
        plotShape3D.setAppearance(plotAppearance);
        
        axesColoringAttributes.setColor(new Color3f(axesColor));
        axesAppearance.setColoringAttributes(axesColoringAttributes);
        axesTransparencyAttributes.setTransparency(axesTransparency);
        axesAppearance.setTransparencyAttributes(axesTransparencyAttributes);
        axesPolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_LINE);
        axesAppearance.setPolygonAttributes(axesPolygonAttributes);
        // The axes shape only gets its appearance in BOX_AND_AXES mode, the same mode in which it
        // is added to the scene.
        if (boxType == BOX_AND_AXES) axesShape3D.setAppearance(axesAppearance);
    }
    
    protected boolean usingGradientColoring = false;
    public boolean isUsingGradientColoring() {return usingGradientColoring;}
    public void setUsingGradientColoring(boolean usingGradientColoring) {
        this.usingGradientColoring = usingGradientColoring;
    }
    
    /**
     * Applies one value to the box and the axes at once. The next updateAppearance resets the axes
     * to axesTransparency, though, so only the box keeps this value.
     */
    public void setTransparency(float transparency) {
        this.transparency = transparency;
        if (plotTransparencyAttributes != null) {
            plotTransparencyAttributes.setTransparency(this.transparency);
            axesTransparencyAttributes.setTransparency(this.transparency);
        }
    }
    
    protected Color[] gradientColor = {Color.RED, Color.YELLOW, Color.BLUE};
    public Color[] getGradientColor() {return gradientColor;}
    /**
     * Stores the caller's array by reference; updateAppearance sends it to the gradient again on
     * each lit, gradient-coloured pass.
     */
    public void setGradientColor(Color[] gradientColor) {
        this.gradientColor = gradientColor;
        if (colorGradient != null) colorGradient.setColors(gradientColor);
    }
    
    public Color getGradientColor(int index) {return gradientColor[index];}
    public void setGradientColor(int index, Color newGradientColor) {
        gradientColor[index] = newGradientColor;
        if (colorGradient != null) colorGradient.setColors(index, newGradientColor);
    }
    
    protected double[] stopPoint = new double[3];
    public double[] getStopPoint() {return stopPoint;}
    /**
     * Stop points set here last only until the next lit, gradient-coloured updateAppearance, which
     * overwrites entries 0 to 2 from the shape's bounds.
     */
    public void setStopPoint(double[] stopPoint) {
        this.stopPoint = stopPoint;
        if (colorGradient != null) colorGradient.setStopPoints(stopPoint);
    }
    
    public double getStopPoint(int index) {return stopPoint[index];}
    public void setStopPoint(int index, double newStopPoint) {
        stopPoint[index] = newStopPoint;
        if (colorGradient != null) colorGradient.setStopPoints(index, newStopPoint);
    }
    
    protected int numGradientColors = 3;
    public int getNumGradientColors() {return numGradientColors;}
    /**
     * This count reaches the gradient immediately, but updateAppearance sets it back to 3 whenever
     * gradient colouring is used.
     */
    public void setNumGradientColors(int numGradientColors) {
        this.numGradientColors = numGradientColors;
        if (colorGradient != null) colorGradient.setNumColors(numGradientColors);
    }
    
    protected int numBoxes = 0;
    public int getNumBoxes() {return numBoxes;}
    /**
     * Marks the buffers as stale; the new size takes effect on the next
     * generateGeometryAndAppearance, which calls createNewDataStructures.
     */
    public void setNumBoxes(int numBoxes) {
        this.numBoxes = numBoxes;
        newNumBoxes = true;
    }
    
    protected boolean newNumBoxes = false;
    public boolean isNewNumBoxes() {return newNumBoxes;}
    public void setNewNumBoxes(boolean newNumBoxes) {this.newNumBoxes = newNumBoxes;}
    
    /**
     * Axes are drawn at a quarter transparency unless changed here; updateAppearance applies this
     * value to the axes every time it runs.
     */
    protected float axesTransparency  = 0.25F;
    public float getAxesTransparency() {return axesTransparency;}
    public void setAxesTransparency(float axesTransparency) {
        this.axesTransparency = axesTransparency;
        if (axesTransparencyAttributes != null)
            axesTransparencyAttributes.setTransparency(this.axesTransparency);
    }
    
    /**
     * BOX_AND_AXES adds the axes group to the scene and gives it an appearance; any other value
     * shows the boxes only.
     */
    protected int boxType = BOX_AND_AXES;
    public int getBoxType() {return this.boxType;}
    public void setBoxType(int boxType) {this.boxType = boxType;}
    
}
