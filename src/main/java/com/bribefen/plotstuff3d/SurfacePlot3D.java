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
import javax.media.j3d.RenderingAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.media.j3d.TriangleArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * SurfacePlot3D The SurfacePlot3D class provides a surface visualization plot in the 3D Graphics
 * subsystem.
 */
public class SurfacePlot3D extends PlotStuff3D
{
    /**
     * This constant to switch on quadrilateral surface plots
     */
    public static final int QUAD = 20;
    /**
     * This constant to switch on triangular surface plots
     */
    public static final int TRI = 21;
    /**
     * This variable sets whether Quads or Tris are generated for the surface
     */
    protected int geometryType = QUAD;
    /**
     * True if you decide to change the number of X points. The geometry and appearance functions
     * will reallocate their data structures to accomodate the new number of points.
     */
    protected boolean newNumXPoints = false;
    /**
     * True if you decide to change the number of Y points. The geometry and appearance functions
     * will reallocate their data structures to accomodate the new number of points.
     */
    protected boolean newNumYPoints = false;
    /**
     * This BranchGroup holds the wireframe Shape3D object.
     */
    protected BranchGroup wireframeShape3DBranchGroup = new BranchGroup();
    /**
     * These are the ColoringAttributes for the wireframe appearance.
     */
    protected ColoringAttributes wireframeColoringAttributes = null;
    /**
     * These are the TransparencyAttributes for the wireframe appearance.
     */
    protected TransparencyAttributes wireframeTransparencyAttributes = null;
    /**
     * These are the PolygonAttributes for the wireframe appearance.
     */
    protected PolygonAttributes wireframePolygonAttributes = null;
    /**
     * This is the Material for the wireframe appearance.
     */
    protected Material wireframeMaterial = null;
    /**
     * PolygonAttributes is a structure for setting various properties of polygons rendered by the
     * Java 3D renderer, such as Polygon mode and culling. Each structure has the following state:
     * Polygon Mode - Specifies how polygons should be rendered. Several polygon modes are supported:
     * points, lines, and filled. Cull Face - Specifies whether front-facing or back-facing polygons
     * should be culled. Backface Normal Flip - False means that the renderer should use its normal
     * for rendering backfacing polygons. True means that the renderer will flip the normal. In this
     * case, the renderer flips the normal also for lighting calculations.
     */
    protected PolygonAttributes plotSurfacePolygonAttributes = null;
    /**
     * This holds the number of points along X in a rectangular grid that defines the x-coordinates.
     */
    protected int numXPoints;
    /**
     * This holds the number of points along Y in a rectangular grid that defines the y-coordinates.
     */
    protected int numYPoints;
    /**
     * This is the color of the wireframe plot.
     */
    protected Color wireframeColor = new Color(0, 153, 204);
    /**
     * NormalGenerator implements an algorithm to generate normal vectors for a triangle, triangle
     * strip, triangle fan, quad, quad strip, polygon, or polyhedron object. Here it is used on the
     * GeometryInfo holding the quadrilaterals of the surface.
     */
    protected NormalGenerator normalGenerator = new NormalGenerator();
    /**
     * GeometryInfo is a general utility class that makes it easy to specify geometric data in terms
     * of points, lines, triangles, quadrilaterals, polygons, and polyhedrons and then use that
     * information to create arrays of vertices that include normals, colors, and texture
     * coordinates. The GeometryInfo class also includes many of the necessary routines for
     * "tesselating" certain complex objects like non-convex polygons, polyhedrons, and quad-meshes
     * into objects that the Java 3D renderer can handle directly. The GeometryInfo class can also
     * strip GeometryArray objects to minimize the number of vertices in an object. It can also add
     * normals, colors, and texture coordinates to an object.
     */
    protected GeometryInfo plotGeometryInfo = null;
    /**
     * If this is true, then lights and shading are used for the surface plot.
     */
    protected boolean usingLightsAndShading = true;
    /**
     * If useGradientColoring is true, then this array will hold the RGB color values per vertex so
     * that a gradient will be created.
     */
    protected Color3f[] vertexColors = null;
    /**
     * This class is responsible for generating the gradient in the surface plot based on the Z axis
     * data.
     */
    protected ColorGradient colorGradient = null;
    /**
     * This bounding box is used to define the min. and max. of the data we want to color with a
     * gradient.
     */
    protected BoundingBox boxBounds = null;
    /**
     * This Point3d will hold the upper boundary point of the BoundingBox in local coordinates.
     */
    protected Point3d upper = new Point3d();
    /**
     * This Point3d will hold the lower boundary point of the BoundingBox in local coordinates.
     */
    protected Point3d lower = new Point3d();

    // Various surface plot styles.
    /**
     * Plot only the points.
     */
    public static final int POINTS_ONLY = 0;
    /**
     * Draw a wireframe mesh.
     */
    public static final int WIREFRAME = 1;
    /**
     * Draw the surface as a filled plot.
     */
    public static final int FILL = 2;
    /**
     * Draw a filled surface and wireframe mesh.
     */
    public static final int FILL_AND_WIREFRAME = 3;
    /**
     * Draw a filled surface with the points only.
     */
    public static final int FILL_AND_POINTS = 4;

    // Indices for quadrant positions.
    /**
     * This constant refers to the bottom-left corner of a quad.
     */
    public static final int BOTTOM_LEFT = 0;
    /**
     * This constant refers to the bottom-right corner of a quad.
     */
    public static final int BOTTOM_RIGHT = 1;
    /**
     * This constant refers to the top-right corner of a quad.
     */
    public static final int TOP_RIGHT = 2;
    /**
     * This constant refers to the top-left corner of a quad.
     */
    public static final int TOP_LEFT = 3;
    /**
     * These are the LineAttributes for the wireframe appearance.
     */
    protected LineAttributes wireframeLineAttributes = null;
    /**
     * This is the blend technique to use (0 to 4, see updateAppearance()).
     */
    protected int transparencyBlendTechnique = BLENDED1;

    /**
     * @return the transparencyBlendTechnique
     */
    public int getTransparencyBlendTechnique()
    {
        return transparencyBlendTechnique;
    }

    /**
     * @param transparencyBlendTechnique the transparencyBlendTechnique to set
     */
    public void setTransparencyBlendTechnique(int transparencyBlendTechnique)
    {
        this.transparencyBlendTechnique = transparencyBlendTechnique;
    }

    /**
     * This is the wireframe Shape3D object.
     */
    protected Shape3D wireframeShape3D = null;

    /**
     * @return the wireframeShape3D
     */
    public Shape3D getWireframeShape3D()
    {
        return wireframeShape3D;
    }

    /**
     * @param wireframeShape3D the wireframeShape3D to set
     */
    public void setWireframeShape3D(Shape3D wireframeShape3D)
    {
        // The old shape is removed before the new one is added, so the group holds only the
        // current shape.
        this.wireframeShape3DBranchGroup.removeChild(this.wireframeShape3D);
        this.wireframeShape3D = wireframeShape3D;
        this.wireframeShape3DBranchGroup.addChild(wireframeShape3D);
    }

    /**
     * This sets the plot surface Shape3D object.
     */
    @Override
    public void setPlotShape3D(Shape3D plotShape3D)
    {
        // This uses the same remove-then-add order as the wireframe, so plotShape3DBranchGroup
        // holds only the current surface shape.
        plotShape3DBranchGroup.removeChild(this.plotShape3D);
        this.plotShape3D = plotShape3D;
        plotShape3DBranchGroup.addChild(plotShape3D);
    }

    /**
     * Remove all children from all internal BranchGroups.
     */
    @Override
    public void removeAllChildren()
    {
        // This clears all three groups, including the shapes inside the surface and wireframe
        // groups.
        plotBranchGroup.removeAllChildren();
        plotShape3DBranchGroup.removeAllChildren();
        wireframeShape3DBranchGroup.removeAllChildren();
    }

    /**
     * This is an Appearance object for the wireframe grid. An Appearance specifies the rendering
     * state that controls the appearance of any object it is attached to.
     */
    protected Appearance wireframeAppearance = null;

    /**
     * @return the wireframeAppearance
     */
    public Appearance getWireframeAppearance()
    {
        return wireframeAppearance;
    }

    /**
     * @param wireframeAppearance the wireframeAppearance to set
     */
    public void setWireframeAppearance(Appearance wireframeAppearance)
    {
        this.wireframeAppearance = wireframeAppearance;
    }

    /**
     * This object holds several structure attributes that describe how primitives (e.g., shapes)
     * can be rendered. For example, whether depth buffering is on or off, and whether colors are
     * written to the rendering buffer.
     */
    protected RenderingAttributes plotSurfaceRenderingAttributes = null;

    /**
     * @return the plotSurfaceRenderingAttributes
     */
    public RenderingAttributes getPlotSurfaceRenderingAttributes()
    {
        return plotSurfaceRenderingAttributes;
    }

    /**
     * @param plotSurfaceRenderingAttributes the plotSurfaceRenderingAttributes to set
     */
    public void setPlotSurfaceRenderingAttributes(RenderingAttributes plotSurfaceRenderingAttributes)
    {
        this.plotSurfaceRenderingAttributes = plotSurfaceRenderingAttributes;
    }

    /**
     * This object holds several structure attributes that describe how primitives (e.g., shapes)
     * can be rendered. For example, whether depth buffering is on or off, and whether colors are
     * written to the rendering buffer.
     */
    protected RenderingAttributes wireframeRenderingAttributes = null;
    /**
     * The X data values for the surface plot. This 2D array should be defined in rectangular
     * coordinates with x being the row and y being the column. For example: double dataX={
     * {0.1,0.2},{0.2,0.3}}.
     */
    protected double[][] dataX;
    /**
     * The Y data values for the surface plot. This 2D array should be defined in rectangular
     * coordinates with x being the row and y being the column. For example: double dataY={
     * {0.1,0.2},{0.2,0.3}}.
     */
    protected double[][] dataY;
    /**
     * The Z data values for the surface plot. This 2D array should be defined in rectangular
     * coordinates with x being the row and y being the column. For example: double dataZ={
     * {0.1,0.2},{0.2,0.3}}.
     */
    protected double[][] dataZ;

    /**
     * @return the wireframeRenderingAttributes
     */
    public RenderingAttributes getWireframeRenderingAttributes()
    {
        return wireframeRenderingAttributes;
    }

    /**
     * @param wireframeRenderingAttributes the wireframeRenderingAttributes to set
     */
    public void setWireframeRenderingAttributes(RenderingAttributes wireframeRenderingAttributes)
    {
        this.wireframeRenderingAttributes = wireframeRenderingAttributes;
    }

    /**
     * @return the dataX
     */
    public double[][] getDataX()
    {
        return dataX;
    }

    /**
     * @return the row of dataX at the given index
     */
    public double[] getDataX(int index)
    {
        return dataX[index];
    }

    /**
     * @return the dataX value at row i, column j
     */
    public double getDataX(int i, int j)
    {
        return dataX[i][j];
    }

    /**
     * @return the dataY
     */
    public double[][] getDataY()
    {
        return dataY;
    }

    /**
     * @return the row of dataY at the given index
     */
    public double[] getDataY(int index)
    {
        return dataY[index];
    }

    /**
     * @return the dataY value at row i, column j
     */
    public double getDataY(int i, int j)
    {
        return dataY[i][j];
    }

    /**
     * @return the dataZ
     */
    public double[][] getDataZ()
    {
        return dataZ;
    }

    /**
     * @return the row of dataZ at the given index
     */
    public double[] getDataZ(int index)
    {
        return dataZ[index];
    }

    /**
     * @return the dataZ value at row i, column j
     */
    public double getDataZ(int i, int j)
    {
        return dataZ[i][j];
    }

    /**
     * This is a convenience method for setting all of the data arrays at once.
     */
    public void setData(double[][] dataX, double[][] dataY, double[][] dataZ)
    {
        // The arrays are kept by reference, not copied, and the point counts are not changed.
        // numXPoints and numYPoints must still fit inside these arrays.
        this.dataX = dataX;
        this.dataY = dataY;
        this.dataZ = dataZ;
    }

    /**
     * @return the usingLightsAndShading
     */
    public boolean isUsingLightsAndShading()
    {
        return usingLightsAndShading;
    }

    /**
     * Sets up lights and shading.
     *
     * @param usingLightsAndShading the usingLightsAndShading to set
     */
    public void setUsingLightsAndShading(boolean usingLightsAndShading)
    {
        this.usingLightsAndShading = usingLightsAndShading;
    }

    /**
     * @return the geometryType
     */
    public int getGeometryType()
    {
        return geometryType;
    }

    /**
     * @param geometryType the geometryType to set
     */
    public void setGeometryType(int geometryType)
    {
        this.geometryType = geometryType;
        // The arrays of the other type are made at the next generateGeometryAndAppearance.
        newNumXPoints = true;
    }

    /**
     * @param wireframeColor the wireframeColor to set
     */
    public void setWireframeColor(Color wireframeColor)
    {
        this.wireframeColor = wireframeColor;
    }

    /**
     * @return the wireframeColor
     */
    public Color getWireframeColor()
    {
        return wireframeColor;
    }

    /**
     * @return the numXPoints
     */
    public int getNumXPoints()
    {
        return numXPoints;
    }

    /**
     * @return the numYPoints
     */
    public int getNumYPoints()
    {
        return numYPoints;
    }

    /**
     * @param numXPoints the numXPoints to set
     */
    public void setNumXPoints(int numXPoints)
    {
        // Setting the flag makes the next generateGeometryAndAppearance call allocate new arrays.
        this.numXPoints = numXPoints;
        newNumXPoints = true;
    }

    /**
     * @param numYPoints the numYPoints to set
     */
    public void setNumYPoints(int numYPoints)
    {
        this.numYPoints = numYPoints;
        newNumYPoints = true;
    }

    /**
     * Convenience method for setting the number of X and Y points at once.
     */
    public void setNumPoints(int numXPoints, int numYPoints)
    {
        this.numXPoints = numXPoints;
        this.numYPoints = numYPoints;
        newNumXPoints = true;
        newNumYPoints = true;
    }

    /**
     * Constructor - Creates a new instance of SurfacePlot3D.
     */
    public SurfacePlot3D()
    {
        // Surface plot type.
        plotType = SURF;

        {
            // Make the plot fill the polygon front and back.
            plotSurfacePolygonAttributes = new PolygonAttributes();
            // POINT, LINE, or FILL...
            plotSurfacePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_FILL);
            // With culling off, both sides of the surface are drawn, so it stays visible from
            // below.
            plotSurfacePolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
            // Add these properties to the default plotAppearance.
            plotAppearance.setPolygonAttributes(plotSurfacePolygonAttributes);
        }

        // Capabilities of the wireframe branch group (children, detach and bounds access).
        wireframeShape3DBranchGroup = new BranchGroup();
        // These capabilities are set in the constructor, before the group can become live, because
        // Java 3D rejects capability changes after that.
        wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
        wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
        wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
        wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_READ);
        wireframeShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);

        // Instantiate our Geometry object here. Make sure we can read/write everything.
        wireframeShape3D = new Shape3D();
        wireframeShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
        wireframeShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
        wireframeShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
        wireframeShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
        wireframeShape3D.setCapability(Shape3D.ALLOW_BOUNDS_READ);
        wireframeShape3D.setCapability(Shape3D.ALLOW_BOUNDS_WRITE);

        {
            // PREPARE THE WIREFRAME APPEARANCE PROPERTIES...

            wireframeColoringAttributes = new ColoringAttributes();
            wireframeColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_READ);
            wireframeColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
            wireframeColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_READ);
            wireframeColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_WRITE);

            wireframePolygonAttributes = new PolygonAttributes();
            wireframePolygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_READ);
            wireframePolygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_WRITE);
            // Culling is off here too, so the wireframe's lines or points show on both sides of
            // the surface.
            wireframePolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);

            wireframeMaterial = new Material();
            wireframeMaterial.setCapability(Material.ALLOW_COMPONENT_READ);
            wireframeMaterial.setCapability(Material.ALLOW_COMPONENT_WRITE);

            wireframeTransparencyAttributes = new TransparencyAttributes();
            wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
            wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
            wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_READ);
            wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_WRITE);
            wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_READ);
            wireframeTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_WRITE);
            wireframeTransparencyAttributes.setTransparencyMode(TransparencyAttributes.BLENDED);

            wireframeLineAttributes = new LineAttributes();
            wireframeLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_READ);
            wireframeLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_WRITE);

            wireframeAppearance = new Appearance();
            wireframeAppearance.setCapability(Appearance.ALLOW_MATERIAL_READ);
            wireframeAppearance.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
            wireframeAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
            wireframeAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
            wireframeAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
            wireframeAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
            wireframeAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
            wireframeAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);
            wireframeAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_READ);
            wireframeAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_WRITE);

            // The following attributes are for surface plots.

            // Create the rendering attributes for the surface and the wireframe.
            plotSurfaceRenderingAttributes = new RenderingAttributes();
            plotSurfaceRenderingAttributes.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_READ);
            plotSurfaceRenderingAttributes.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_WRITE);
            wireframeRenderingAttributes = new RenderingAttributes();
            wireframeRenderingAttributes.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_READ);
            wireframeRenderingAttributes.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_WRITE);

            // Make sure the depth buffer is ready for writing.
            plotSurfaceRenderingAttributes.setDepthBufferWriteEnable(true);
            // Add these properties to the default plotAppearance.
            plotAppearance.setRenderingAttributes(plotSurfaceRenderingAttributes);

            // Make sure the depth buffer is ready for writing.
            wireframeRenderingAttributes.setDepthBufferWriteEnable(true);
            // Add these properties to the default wireframeAppearance.
            wireframeAppearance.setRenderingAttributes(wireframeRenderingAttributes);
        }

        // Add the Shape3D object into the BranchGroup that we will use for the visual
        // representation of the wireframe.
        wireframeShape3DBranchGroup.addChild(wireframeShape3D);

        // Create our colorGradient objects.
        colorGradient = new ColorGradient();
        // Provide Default colors and range info.
        colorGradient.setNumColors(2);
        // gradientColor and stopPoint are declared further down, but all field initializers run
        // before this constructor body, so both are already allocated here.
        colorGradient.setColors(gradientColor);
        colorGradient.setStopPoints(stopPoint);

        // Create our GeometryInfo object. In this example, we'll be using a QuadArray object.
        plotGeometryInfo = new GeometryInfo(GeometryInfo.QUAD_ARRAY);

        // By default we want the surface gradient coloring on.
        setUsingGradientColoring(true);
    }

    /**
     * This function allocates the data structures of the surface plot. It is called when the
     * number of points has changed.
     */
    @Override
    public void createNewDataStructures()
    {
        // The flags are cleared first, so the next generateGeometryAndAppearance call will not
        // allocate again unless a count changes.
        newNumXPoints = false;
        newNumYPoints = false;

        // Now that we have our numXPoints and numYPoints, let's get ready to instantiate our
        // Geometry object.
        // We need 4 corners per mesh element (i.e., quad); TRI draws each as 2 triangles.
        plotCoords = new Point3d[4 * (numXPoints - 1) * (numYPoints - 1)];
        int numVertices = (geometryType == QUAD ? 4 : 6) * (numXPoints - 1) * (numYPoints - 1);
        plotArray = geometryType == QUAD ? new QuadArray(numVertices, format) : new TriangleArray(numVertices, format);
        // Reserve room for our color per vertex.
        vertexColors = new Color3f[numVertices];

        // In order to dynamically alter a geometry object, you must specify that it is
        // read/write enabled.
        plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
        plotArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
        plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_READ);
        plotArray.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);
    }

    /**
     * Geometry must be updated before appearance, because updateAppearance reads plotCoords and
     * the bounds of plotShape3D's new geometry.
     */
    @Override
    public void generateGeometryAndAppearance()
    {
        // Only waste time for data structure allocation if we really need to. Otherwise, just
        // update the geometry and the appearance.
        if (newNumXPoints || newNumYPoints)
        {
            // The number of points changed, so the data structures must be reallocated.
            createNewDataStructures();
        }

        // Now, in order to actually use our Geometry object that we instantiated before, we have to
        // get all of the vertex information ready. This is done by calling our updateGeometry()
        // method.
        updateGeometry();

        // Now that we have all of our internal data structures setup properly, then it's time to
        // modify our appearance properties so that we can include them in our plot (AS NEEDED).
        updateAppearance();
    }

    /**
     * We define a singularity as a place in an x,y,z data space where any coordinate is NaN or
     * Infinity.
     */
    private boolean isSingularity(int i, int j)
    {
        // This returns true as soon as any of the three coordinates at (i, j) is NaN or infinite.
        // Callers pass indices up to numXPoints - 1 and numYPoints - 1, so the data arrays must be
        // at least that large.
        if (!Double.isNaN(dataX[i][j]) && !Double.isInfinite(dataX[i][j]) && !Double.isNaN(dataY[i][j]) && !Double.isInfinite(dataY[i][j]) && !Double.isNaN(dataZ[i][j])
                && !Double.isInfinite(dataZ[i][j]))
        {
            return (false);
        }
        return (true);
    }

    /**
     * Here we set the plot coordinate for a vertex of a rectangle (i,j) using the local data.
     * setPlotCoord() -- sets plot coordinates to x, y and z values.
     */
    private void setPlotCoord(int i, int j, int rectanglePosition)
    {
        double x = 0, y = 0, z = 0;

        // The corner selects which grid point to read: BL is (i, j), BR is (i, j + 1), TR is (i +
        // 1, j + 1) and TL is (i + 1, j). This needs i <= numXPoints - 2 and j <= numYPoints - 2.
        // A position outside 0 to 3 stores the point (0, 0, 0).
        switch (rectanglePosition)
        {
        case BOTTOM_LEFT:
            x = getScaledX(dataX[i][j]);
            y = getScaledY(dataY[i][j]);
            z = getScaledZ(dataZ[i][j]);
            break;
        case BOTTOM_RIGHT:
            x = getScaledX(dataX[i][j + 1]);
            y = getScaledY(dataY[i][j + 1]);
            z = getScaledZ(dataZ[i][j + 1]);
            break;
        case TOP_RIGHT:
            x = getScaledX(dataX[i + 1][j + 1]);
            y = getScaledY(dataY[i + 1][j + 1]);
            z = getScaledZ(dataZ[i + 1][j + 1]);
            break;
        case TOP_LEFT:
            x = getScaledX(dataX[i + 1][j]);
            y = getScaledY(dataY[i + 1][j]);
            z = getScaledZ(dataZ[i + 1][j]);
            break;
        }
        // Each quad owns four consecutive slots, in the order BOTTOM_LEFT, BOTTOM_RIGHT,
        // TOP_RIGHT, TOP_LEFT, and quads are laid out row by row with numYPoints - 1 quads per
        // row. For example, with numYPoints = 5, quad (1, 2) at TOP_RIGHT lands at 4 * (1 * 4 + 2)
        // + 2 = 26. The point is stored as (y, z, x), so data Z becomes the scene's vertical Y
        // axis, and the gradient code later colors by that Y.
        plotCoords[4 * (i * (numYPoints - 1) + j) + rectanglePosition] = new Point3d(y, z, x);
    }

    /**
     * Here we set the plot coordinate for a vertex of a rectangle (i,j) from the plot coordinates
     * in an adjacent rectangle. setPlotCoord() -- sets plot coordinates to the plot coordinates of
     * a specified adjacent rectangle.
     */
    private void setPlotCoord(int i, int j, int rectanglePosition1, int coordI, int coordJ, int rectanglePosition2)
    {
        // This copies a reference, not a new point, so both slots then hold the same Point3d
        // instance. A later change to one vertex object is seen by every quad sharing it. The
        // source slot must already be filled, which is why each traversal fills quads in a fixed
        // order.
        plotCoords[4 * (i * (numYPoints - 1) + j) + rectanglePosition1] = plotCoords[4 * (coordI * (numYPoints - 1) + coordJ) + rectanglePosition2];
    }

    /**
     * Sets the plot coordinates for a rectangle from its adjacent rectangles while moving up and to
     * the right. This implementation adjusts for singularities.
     */
    private void setPlotCoordRectangleGoingUpAndRight(int i, int j)
    {
        // The left corners come from quad (i, j - 1), and BOTTOM_RIGHT comes from the row below.
        // Only TOP_RIGHT, data point (i + 1, j + 1), is new. When that point is singular it
        // collapses onto TOP_LEFT, which is set just above it.
        setPlotCoord(i, j, BOTTOM_LEFT, i, j - 1, BOTTOM_RIGHT);
        setPlotCoord(i, j, BOTTOM_RIGHT, i - 1, j, TOP_RIGHT);
        setPlotCoord(i, j, TOP_LEFT, i, j - 1, TOP_RIGHT);

        if (isSingularity(i + 1, j + 1))
        {
            setPlotCoord(i, j, TOP_RIGHT, i, j, TOP_LEFT);
        }
        else
        {
            setPlotCoord(i, j, TOP_RIGHT);
        }
    }

    /**
     * Sets the plot coordinates for a rectangle from its adjacent rectangles while moving up and to
     * the left. This implementation adjusts for singularities.
     */
    private void setPlotCoordRectangleGoingUpAndLeft(int i, int j)
    {
        // This mirrors the up-and-right case. The right corners come from quad (i, j + 1) and
        // BOTTOM_LEFT from the row below. Only TOP_LEFT, data point (i + 1, j), is new.
        setPlotCoord(i, j, BOTTOM_RIGHT, i, j + 1, BOTTOM_LEFT);
        setPlotCoord(i, j, TOP_RIGHT, i, j + 1, TOP_LEFT);
        setPlotCoord(i, j, BOTTOM_LEFT, i - 1, j, TOP_LEFT);

        if (isSingularity(i + 1, j))
        {
            setPlotCoord(i, j, TOP_LEFT, i, j, TOP_RIGHT);
        }
        else
        {
            setPlotCoord(i, j, TOP_LEFT);
        }
    }

    /**
     * Sets the plot coordinates for a rectangle from its adjacent rectangles while moving down and
     * to the right. This implementation adjusts for singularities.
     */
    private void setPlotCoordRectangleGoingDownAndRight(int i, int j)
    {
        // The top corners come from quad (i + 1, j), which is already done because rows below the
        // start are filled with decreasing i. Only BOTTOM_RIGHT, data point (i, j + 1), is new.
        setPlotCoord(i, j, TOP_LEFT, i + 1, j, BOTTOM_LEFT);
        setPlotCoord(i, j, TOP_RIGHT, i + 1, j, BOTTOM_RIGHT);
        setPlotCoord(i, j, BOTTOM_LEFT, i, j - 1, BOTTOM_RIGHT);

        if (isSingularity(i, j + 1))
        {
            setPlotCoord(i, j, BOTTOM_RIGHT, i, j, TOP_RIGHT);
        }
        else
        {
            setPlotCoord(i, j, BOTTOM_RIGHT);
        }
    }

    /**
     * Sets the plot coordinates for a rectangle from its adjacent rectangles while moving down and
     * to the left. This implementation adjusts for singularities.
     */
    private void setPlotCoordRectangleGoingDownAndLeft(int i, int j)
    {
        // The top corners come from (i + 1, j) and BOTTOM_RIGHT from (i, j + 1). Only BOTTOM_LEFT,
        // data point (i, j), is new.
        setPlotCoord(i, j, TOP_LEFT, i + 1, j, BOTTOM_LEFT);
        setPlotCoord(i, j, TOP_RIGHT, i + 1, j, BOTTOM_RIGHT);
        setPlotCoord(i, j, BOTTOM_RIGHT, i, j + 1, BOTTOM_LEFT);

        if (isSingularity(i, j))
        {
            setPlotCoord(i, j, BOTTOM_LEFT, i, j, TOP_LEFT);
        }
        else
        {
            setPlotCoord(i, j, BOTTOM_LEFT);
        }
    }

    /**
     * Here we fill in the initial forward row with values first and be sure to adjust for
     * singularities.
     */
    private void setPlotCoordRectangleInitialRowForwards(int i, int j)
    {
        // Getting plot coordinates from adjacent rectangles that we already completed processing.
        setPlotCoord(i, j, BOTTOM_LEFT, i, j - 1, BOTTOM_RIGHT);
        setPlotCoord(i, j, TOP_LEFT, i, j - 1, TOP_RIGHT);

        // Now adjust for singularities.
        if (isSingularity(i + 1, j + 1))
        {
            setPlotCoord(i, j, TOP_RIGHT, i, j, TOP_LEFT);
        }
        else
        {
            setPlotCoord(i, j, TOP_RIGHT);
        }

        if (isSingularity(i, j + 1))
        {
            setPlotCoord(i, j, BOTTOM_RIGHT, i, j, BOTTOM_LEFT);
        }
        else
        {
            setPlotCoord(i, j, BOTTOM_RIGHT);
        }
    }

    /**
     * Here we fill in the initial backwards row with values first and be sure to adjust for
     * singularities.
     */
    private void setPlotCoordRectangleInitialRowBackwards(int i, int j)
    {
        // Getting plot coordinates from adjacent rectangles that we already completed processing.
        setPlotCoord(i, j, TOP_RIGHT, i, j + 1, TOP_LEFT);
        setPlotCoord(i, j, BOTTOM_RIGHT, i, j + 1, BOTTOM_LEFT);

        // Now adjust for singularities.
        if (isSingularity(i, j))
        {
            setPlotCoord(i, j, BOTTOM_LEFT, i, j, BOTTOM_RIGHT);
        }
        else
        {
            setPlotCoord(i, j, BOTTOM_LEFT);
        }

        if (isSingularity(i + 1, j))
        {
            setPlotCoord(i, j, TOP_LEFT, i, j, TOP_RIGHT);
        }
        else
        {
            setPlotCoord(i, j, TOP_LEFT);
        }
    }

    /**
     * In this function, we want to populate our plotCoords variable. This is the only section of
     * code where you have to transform your data in order to get the geometry you desire.
     */
    @Override
    public void setVertices()
    {
        // This fills plotCoords in a fixed order so that each quad can take its shared corners
        // from neighbours that are already done. First it finds a start quad whose bottom-left
        // data point is finite. Then it fills the start row to the right and to the left, then the
        // rows below it with decreasing i, then the rows above it with increasing i. A corner
        // whose data point is NaN or infinite is collapsed onto another corner of the same quad,
        // which leaves a degenerate quad instead of a point at infinity.
        int counterI = 0;
        int counterJ = 0;
        int startI = 0;
        int startJ = 0;
        boolean notFound = true;

        // Compute scaling factors based on data space.
        computeScalingFactors();

        // Go find a starting position where we have a valid range of data.
        if (plotType == SURF)
        {
            // Here we start in the upper left hand corner and progress to the right hand side and
            // down each line.
            while ((counterI <= numXPoints - 2) && notFound)
            {
                counterJ = 0;

                while ((counterJ <= numYPoints - 2) && notFound)
                {
                    // Look for a spot that isn't a singularity.
                    if (isSingularity(counterI, counterJ))
                    {
                        counterJ++;
                    }
                    else
                    {
                        notFound = false;
                    }
                }
                if (notFound)
                {
                    counterI++;
                }
            }

            // The search ends with counterI past numXPoints - 2 only when no quad has a finite
            // bottom-left point. That includes a grid with fewer than two points along X.
            if (counterI <= numXPoints - 2)
            {
                // We've found a good spot where we can draw a minimal valid rectangle.
                startI = counterI;
                startJ = counterJ;
                // The corners are set in the order BL, TL, TR, BR, because each fallback copies a
                // corner set just before it: TL copies BL, TR copies TL, and BR copies TR.
                // Reordering these steps would copy an unset slot.
                setPlotCoord(startI, startJ, BOTTOM_LEFT);
                if (isSingularity(startI + 1, startJ))
                {
                    setPlotCoord(startI, startJ, TOP_LEFT, startI, startJ, BOTTOM_LEFT);
                }
                else
                {
                    setPlotCoord(startI, startJ, TOP_LEFT);
                }

                if (isSingularity(startI + 1, startJ + 1))
                {
                    setPlotCoord(startI, startJ, TOP_RIGHT, startI, startJ, TOP_LEFT);
                }
                else
                {
                    setPlotCoord(startI, startJ, TOP_RIGHT);
                }

                if (isSingularity(startI, startJ + 1))
                {
                    setPlotCoord(startI, startJ, BOTTOM_RIGHT, startI, startJ, TOP_RIGHT);
                }
                else
                {
                    setPlotCoord(startI, startJ, BOTTOM_RIGHT);
                }
            }
            else
            {
                // There is no data or there are no valid spots in the data set.
                // So we just set the plot coordinates for the first set of values.
                startI = 0;
                startJ = 0;
                setPlotCoord(0, 0, BOTTOM_LEFT);
                setPlotCoord(0, 0, TOP_LEFT);
                setPlotCoord(0, 0, BOTTOM_RIGHT);
                setPlotCoord(0, 0, TOP_RIGHT);
            }

            // Now fill in the initial row to the starting point and onward.
            for (int j = startJ + 1; j <= numYPoints - 2; j++)
            {
                setPlotCoordRectangleInitialRowForwards(startI, j);
            }

            // Now fill in the initial row to the starting point and backwards.
            for (int j = startJ - 1; j >= 0; j--)
            {
                setPlotCoordRectangleInitialRowBackwards(startI, j);
            }

            // Now we must fill in the rest of the plot from our starting point along the downward
            // row.
            for (int i = startI - 1; i >= 0; i--)
            {
                // Set values that are dependent upon the row above.
                setPlotCoord(i, startJ, TOP_LEFT, i + 1, startJ, BOTTOM_LEFT);
                setPlotCoord(i, startJ, TOP_RIGHT, i + 1, startJ, BOTTOM_RIGHT);

                if (isSingularity(i, startJ))
                {
                    setPlotCoord(i, startJ, BOTTOM_LEFT, i, startJ, TOP_LEFT);
                }
                else
                {
                    setPlotCoord(i, startJ, BOTTOM_LEFT);
                }

                if (isSingularity(i, startJ + 1))
                {
                    setPlotCoord(i, startJ, BOTTOM_RIGHT, i, startJ, TOP_RIGHT);
                }
                else
                {
                    setPlotCoord(i, startJ, BOTTOM_RIGHT);
                }

                // Continue moving from this intial point to the right (forwards).
                for (int j = startJ + 1; j <= numYPoints - 2; j++)
                {
                    setPlotCoordRectangleGoingDownAndRight(i, j);
                }

                // Continue moving from this initial point to the left (backwards).
                for (int j = startJ - 1; j >= 0; j--)
                {
                    setPlotCoordRectangleGoingDownAndLeft(i, j);
                }
            }

            // Now we must fill in the rest of the plot from our starting point along the upward
            // row.
            for (int i = startI + 1; i <= numXPoints - 2; i++)
            {
                // Set values that are dependent upon the row below.
                setPlotCoord(i, startJ, BOTTOM_LEFT, i - 1, startJ, TOP_LEFT);
                setPlotCoord(i, startJ, BOTTOM_RIGHT, i - 1, startJ, TOP_RIGHT);

                if (isSingularity(i + 1, startJ))
                {
                    setPlotCoord(i, startJ, TOP_LEFT, i, startJ, BOTTOM_LEFT);
                }
                else
                {
                    setPlotCoord(i, startJ, TOP_LEFT);
                }

                if (isSingularity(i + 1, startJ + 1))
                {
                    setPlotCoord(i, startJ, TOP_RIGHT, i, startJ, BOTTOM_RIGHT);
                }
                else
                {
                    setPlotCoord(i, startJ, TOP_RIGHT);
                }

                // Continue moving from this intial point to the right (forwards).
                for (int j = startJ + 1; j <= numYPoints - 2; j++)
                {
                    setPlotCoordRectangleGoingUpAndRight(i, j);
                }

                // Continue moving from this initial point to the left (backwards).
                for (int j = startJ - 1; j >= 0; j--)
                {
                    setPlotCoordRectangleGoingUpAndLeft(i, j);
                }
            }
        } // End if(plotType == SURF) ...
    }

    /**
     * Now, we update all of the vertices by calling setVertices(). This way they are all
     * up-to-date.
     */
    @Override
    public void updateGeometry()
    {
        // Update the plotCoords from data...
        setVertices();

        // Now attach the new plotCoords to the geometryArray object.
        // The surface and the wireframe share the same array, so one coordinate update
        // serves both.
        plotArray.setCoordinates(0, meshCoords());

        // Now update the Shape3D objects with the new geometry.
        plotShape3D.setGeometry(plotArray);
        wireframeShape3D.setGeometry(plotArray);

        // The plot group is cleared before the groups for the current style are added again. This
        // keeps repeated updates from adding duplicate children, and a style change removes the
        // group it no longer uses.
        plotBranchGroup.removeAllChildren();
        if ((surfacePlotStyle == FILL) || (surfacePlotStyle == FILL_AND_POINTS) || (surfacePlotStyle == FILL_AND_WIREFRAME))
        {
            plotBranchGroup.addChild(plotShape3DBranchGroup);
        }
        if ((surfacePlotStyle == POINTS_ONLY) || (surfacePlotStyle == WIREFRAME) || (surfacePlotStyle == FILL_AND_POINTS) || (surfacePlotStyle == FILL_AND_WIREFRAME))
        {
            plotBranchGroup.addChild(wireframeShape3DBranchGroup);
        }
    }

    /**
     * The vertices in the order plotArray draws them: plotCoords itself for QUAD, and for TRI the
     * corners 0, 1, 2 and 0, 2, 3 of each quad.
     */
    protected Point3d[] meshCoords()
    {
        if (geometryType == QUAD)
        {
            return plotCoords;
        }
        int[] corners = {0, 1, 2, 0, 2, 3};
        Point3d[] triangleCoords = new Point3d[plotCoords.length / 4 * 6];
        for (int i = 0; i <= triangleCoords.length - 1; i++)
        {
            triangleCoords[i] = plotCoords[i / 6 * 4 + corners[i % 6]];
        }
        return triangleCoords;
    }

    /**
     * Setup the appearance properties.
     */
    @Override
    public void updateAppearance()
    {

        if (usingLightsAndShading)
        {
            plotMaterial.setShininess(50.0f);
            plotAppearance.setMaterial(plotMaterial);

            plotColoringAttributes.setShadeModel(ColoringAttributes.SHADE_GOURAUD);

            wireframeMaterial.setShininess(50.0f);
            wireframeAppearance.setMaterial(wireframeMaterial);

            wireframeColoringAttributes.setShadeModel(ColoringAttributes.SHADE_GOURAUD);

            // A new GeometryInfo each time, so that no colours or index lists of an earlier
            // generation are left in it.
            Point3d[] meshCoords = meshCoords();
            plotGeometryInfo = new GeometryInfo(geometryType == QUAD ? GeometryInfo.QUAD_ARRAY : GeometryInfo.TRIANGLE_ARRAY);
            plotGeometryInfo.setCoordinates(meshCoords);

            if (usingGradientColoring)
            {
                // Define colors
                colorGradient.setColors(gradientColor);
                // Get started by setting the number of gradient colors and onward.
                colorGradient.setNumColors(numGradientColors);

                // The bounds are read from plotShape3D while it still holds plotArray, which
                // updateGeometry set to the new coordinates. Line 1138 replaces that geometry only
                // afterwards.
                boxBounds = new BoundingBox(plotShape3D.getBounds());
                boxBounds.getUpper(upper); // Get upper corner
                boxBounds.getLower(lower); // Get lower corner

                // Stop points are spread evenly over the scene Y range, which holds the scaled
                // data Z. For example, lower.y = -1, upper.y = 3 and three colors give a delta of
                // 2 and stops at -1, 1 and 3. With one color the loop does not run, and
                // stopPoint[0] ends as upper.y.
                double deltaNumColors = (upper.y - lower.y) / (numGradientColors - 1);

                // This writes numGradientColors entries, so stopPoint must be at least that long.
                // setNumGradientColors keeps the two in step.
                stopPoint[0] = lower.y; // Minimum Y value
                for (int i = 1; i <= (numGradientColors - 2); i++)
                {
                    stopPoint[i] = lower.y + i * deltaNumColors;
                }
                stopPoint[numGradientColors - 1] = upper.y; // Maximum Y value
                colorGradient.setStopPoints(stopPoint);

                // vertexColors and meshCoords use the same index, so each vertex is colored by its
                // own height.
                for (int i = 0; i <= meshCoords.length - 1; i++)
                {
                    // Color each vertex by its height.
                    vertexColors[i] = colorGradient.getColor3f(meshCoords[i].y);
                }
                plotGeometryInfo.setColors(vertexColors);
            }
            // Normals are generated from the coordinates given to plotGeometryInfo just above.
            // This is done only when lighting is on, and only then does plotShape3D get the
            // GeometryInfo output. Otherwise it keeps the plain plotArray.
            normalGenerator.generateNormals(plotGeometryInfo);

            // Only the filled surface gets the array with normals and colors. The wireframe keeps
            // plotArray from updateGeometry.
            plotShape3D.setGeometry(plotGeometryInfo.getGeometryArray());
        }

        // Set the color of the plot.
        plotColoringAttributes.setColor(new Color3f(plotColor));
        plotAppearance.setColoringAttributes(plotColoringAttributes);

        plotTransparencyAttributes.setTransparency(transparency);
        plotAppearance.setTransparencyAttributes(plotTransparencyAttributes);

        // Load into the wireframe grid appearance.
        wireframeColoringAttributes.setColor(new Color3f(wireframeColor));
        wireframeAppearance.setColoringAttributes(wireframeColoringAttributes);

        // Both point styles and line styles use the wireframe shape and only change its polygon
        // mode. Line width is applied only in line mode, taken from plotSize.
        if ((surfacePlotStyle == POINTS_ONLY) || (surfacePlotStyle == FILL_AND_POINTS))
        {
            wireframePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_POINT);
        }
        else if ((surfacePlotStyle == WIREFRAME) || (surfacePlotStyle == FILL_AND_WIREFRAME))
        {
            wireframePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_LINE);

            // In line mode, the line width follows the plot size.
            wireframeLineAttributes.setLineWidth(plotSize);
            wireframeAppearance.setLineAttributes(wireframeLineAttributes);
        }

        wireframeAppearance.setPolygonAttributes(wireframePolygonAttributes);

        // When synced, the wireframe gets three times the surface transparency. For example, 0.2
        // gives 0.6. When not synced, wireframeTransparency is used, so setWireframeTransparency
        // has a lasting effect only while syncTransparency is false.
        if (syncTransparency)
        {
            // Allow three times the amount of transparency.
            wireframeTransparencyAttributes.setTransparency(3.0f * transparency);
        }
        else
        {
            // Use a different user-set amount of transparency.
            wireframeTransparencyAttributes.setTransparency(wireframeTransparency);
        }

        {
            // This is the transparency blend technique to use for the appearance.
            int tempTech = TransparencyAttributes.FASTEST;

            // Any other value leaves tempTech at TransparencyAttributes.FASTEST. Cases SCREEN_DOOR
            // to NICEST keep whatever blend functions an earlier call set.
            switch (transparencyBlendTechnique)
            {
            case SCREEN_DOOR:
                tempTech = TransparencyAttributes.SCREEN_DOOR;
                break;
            case NONE:
                tempTech = TransparencyAttributes.NONE;
                break;
            case NICEST:
                tempTech = TransparencyAttributes.NICEST;
                break;
            // This is standard alpha blending, where the destination is scaled by 1 - alpha.
            case BLENDED1:
                tempTech = TransparencyAttributes.BLENDED;
                plotTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
                plotTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE_MINUS_SRC_ALPHA);
                wireframeTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
                wireframeTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE_MINUS_SRC_ALPHA);
                break;
            // The destination is added at full weight, so overlapping transparent layers brighten
            // instead of hiding what lies behind them.
            case BLENDED2:
                tempTech = TransparencyAttributes.BLENDED;
                plotTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
                plotTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE);
                wireframeTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
                wireframeTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE);
                break;
            }
            // Set these new transparency properties in the plotAppearance.
            plotTransparencyAttributes.setTransparencyMode(tempTech);
            plotAppearance.setTransparencyAttributes(plotTransparencyAttributes);

            wireframeTransparencyAttributes.setTransparencyMode(tempTech);
            wireframeAppearance.setTransparencyAttributes(wireframeTransparencyAttributes);
        }

        // For the WIREFRAME and POINTS_ONLY styles, the surface appearance is left unchanged.
        if ((surfacePlotStyle == FILL) || (surfacePlotStyle == FILL_AND_POINTS) || (surfacePlotStyle == FILL_AND_WIREFRAME))
        {
            plotShape3D.setAppearance(plotAppearance);
        }

        // With FILL, the wireframe appearance is not applied, and updateGeometry does not attach
        // the wireframe group either.
        if (surfacePlotStyle != FILL)
        {
            wireframeShape3D.setAppearance(wireframeAppearance);
        }
    }

    /**
     * This boolean will be true if you want to use gradientColoring and get a gradient for the 3D
     * Surface Plot graph. This is done based on the Y value respective to the visual representation
     * of them.
     */
    protected boolean usingGradientColoring = false;

    /**
     * @return the usingGradientColoring
     */
    public boolean isUsingGradientColoring()
    {
        return usingGradientColoring;
    }

    /**
     * @param usingGradientColoring the usingGradientColoring to set
     */
    public void setUsingGradientColoring(boolean usingGradientColoring)
    {
        this.usingGradientColoring = usingGradientColoring;
    }

    /**
     * setTransparency()
     *
     * @param transparency a float between 0 and 1, inclusive. If you want 10% transparency, then
     * use 0.10, etc. The closer you get to 1, the more transparent the surface becomes. If the
     * transparency goes to 1, then you will be unable to see the surface.
     */
    @Override
    public void setTransparency(float transparency)
    {
        this.transparency = transparency;

        // Before the attributes exist, only the field is stored, and updateAppearance applies it
        // later. The wireframe follows the surface only when syncTransparency is set.
        if (plotTransparencyAttributes != null)
        {
            plotTransparencyAttributes.setTransparency(this.transparency);

            if (syncTransparency)
            {
                wireframeTransparencyAttributes.setTransparency(3.0f * this.transparency);
            }

        }
    }

    /**
     * These are the gradient colors for the surface plot.
     */
    protected Color[] gradientColor =
    { Color.RED, Color.YELLOW, Color.BLUE };

    /**
     * @return the gradientColor
     */
    public Color[] getGradientColor()
    {
        return gradientColor;
    }

    /**
     * @param gradientColor the gradientColor to set
     */
    public void setGradientColor(Color[] gradientColor)
    {
        this.gradientColor = gradientColor;
        if (colorGradient != null)
        {
            colorGradient.setColors(gradientColor);
        }
    }

    /**
     * Convenience method to get individual gradient colors.
     */
    public Color getGradientColor(int index)
    {
        return gradientColor[index];
    }

    /**
     * Convenience method to set individual gradient colors.
     */
    public void setGradientColor(int index, Color newGradientColor)
    {
        // This writes into the shared array and then updates the gradient at the same index.
        gradientColor[index] = newGradientColor;
        if (colorGradient != null)
        {
            colorGradient.setColors(index, newGradientColor);
        }
    }

    /**
     * These are the stop points for the gradient colors for the surface plot.
     */
    protected double[] stopPoint = new double[3];

    /**
     * Stop points for the gradient color range.
     *
     * @return the stopPoint
     */
    public double[] getStopPoint()
    {
        return stopPoint;
    }

    /**
     * Stop points for the gradient color range.
     *
     * @param stopPoint the stopPoint to set
     */
    public void setStopPoint(double[] stopPoint)
    {
        // The array is used by reference, and updateAppearance writes numGradientColors entries
        // into it.
        this.stopPoint = stopPoint;
        if (colorGradient != null)
        {
            colorGradient.setStopPoints(stopPoint);
        }
    }

    /**
     * Convenience methods for getting and setting individual stopPoints for setting the gradient
     * color range.
     */
    public double getStopPoint(int index)
    {
        return stopPoint[index];
    }

    /**
     * Convenience methods for getting and setting individual stopPoints for setting the gradient
     * color range.
     */
    public void setStopPoint(int index, double newStopPoint)
    {
        stopPoint[index] = newStopPoint;
        if (colorGradient != null)
        {
            colorGradient.setStopPoints(index, newStopPoint);
        }
    }

    /**
     * This is the number of gradient colors used for the surface plot.
     */
    protected int numGradientColors = 3;

    /**
     * @return the numGradientColors
     */
    public int getNumGradientColors()
    {
        return numGradientColors;
    }

    /**
     * @param numGradientColors the numGradientColors to set
     */
    public void setNumGradientColors(int numGradientColors)
    {
        this.numGradientColors = numGradientColors;

        // Make sure the stopPoint array is consistant.
        if (stopPoint.length != numGradientColors)
        {
            stopPoint = new double[numGradientColors];
        }

        if (colorGradient != null)
        {
            colorGradient.setNumColors(numGradientColors);
        }
    }

    /**
     * This allows the user to define the styles used in the surface plot.
     */
    protected int surfacePlotStyle = FILL_AND_WIREFRAME;

    /**
     * @return the surfacePlotStyle
     */
    public int getSurfacePlotStyle()
    {
        return surfacePlotStyle;
    }

    /**
     * @param plotStyle the surfacePlotStyle to set
     */
    public void setSurfacePlotStyle(int plotStyle)
    {
        this.surfacePlotStyle = plotStyle;
    }

    /**
     * This flag makes it possible for the user to set one transparency for all appearances.
     */
    protected boolean syncTransparency = true;

    /**
     * @return the syncTransparency
     */
    public boolean isSyncTransparency()
    {
        return syncTransparency;
    }

    /**
     * @param syncTransparency the syncTransparency to set
     */
    public void setSyncTransparency(boolean syncTransparency)
    {
        this.syncTransparency = syncTransparency;
    }

    /**
     * This determines the amount of wireframe grid transparency to be set.
     */
    protected float wireframeTransparency = 0.0f;

    /**
     * @return the wireframeTransparency
     */
    public float getWireframeTransparency()
    {
        return wireframeTransparency;
    }

    /**
     * @param wireframeTransparency the wireframeTransparency to set
     */
    public void setWireframeTransparency(float wireframeTransparency)
    {
        this.wireframeTransparency = wireframeTransparency;
        // This updates the live attributes at once, but updateAppearance overwrites them with 3 *
        // transparency while syncTransparency is true.
        wireframeTransparencyAttributes.setTransparency(this.wireframeTransparency);
    }
}
