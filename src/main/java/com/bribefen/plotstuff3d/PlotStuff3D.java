package com.bribefen.plotstuff3d;

import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Material;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Point3d;

/**
 * <b>PlotStuff3D is the class that is used to create a graphics object that contains
 * a <tt>Java 3D</tt> plot.</b>
 * <p>
 * It is an abstract class which is extended by classes such as PointPlot3D that
 * produce the various types of specific plots. Note that one would need to display
 * the graphics object in a canvas or other graphics display object in order to
 * view the plot.
 * </p>
 *
 * @see com.bribefen.plotstuff3d.PointPlot3D
 * @see javax.media.j3d
 */
public abstract class PlotStuff3D {
    // These constants are used for various components among all the PlotStuff classes.
    /** Use a point plot mode.*/
    public static final int POINT_PLOT=10;
    /** Use a surface plot mode.*/
    public static final int SURF = 12;
    /** Use a curve, or line plot mode.*/
    public static final int CURVE = 13;
    /** Use an arrow field plot mode.*/
    public static final int ARROW = 14;
    /** Use a polar grid plot mode.*/
    public static final int POLAR_GRID = 15; 
    /** Use a box mode.*/
    public static final int BOX = 16;
    /** Use a panel mode.*/
    public static final int PANEL = 17;
    /** Use a twisted box mode.*/
    public static final int TWISTED_BOX = 18;
    /** Use a contour plot mode.*/
    public static final int CONTOUR_PLOT = 19;
    
    // These constants are used for transparency for the PlotStuff3D classes.
    /** Use a screen door transparency mode.*/
    public static final int SCREEN_DOOR = 0;
    /** Use no transparency mode.*/
    public static final int NONE = 1;
    /** Use a nicest transparency mode.*/
    public static final int NICEST = 2;
    /** Use a blended version 1 transparency mode.*/
    public static final int BLENDED1 = 3;
    /** Use blended version 2 transparency mode.*/
    public static final int BLENDED2 = 4;
    
    /**
     * This variable is used to hold the geometric structure of the plot.
     * @see javax.media.j3d.GeometryArray
     */
    protected GeometryArray plotArray = null;
    
    /**
     * This variable is used to hold the vertex format of the plot geometry.
     * @see javax.media.j3d.GeometryArray
     */      
    protected int format = GeometryArray.COORDINATES;
    
    /**
     * This variable is used to hold the coordinates of the plot.
     * @see javax.media.j3d.GeometryArray
     */      
    protected Point3d[] plotCoords = null;
       
    /**
     * This variable is the shape3D type containing the plot geometry and appearance.
     * @see javax.media.j3d.Shape3D
     */
    protected Shape3D plotShape3D = null;
    /**
     * This operation gets the value of the variable {@link #plotShape3D}.
     * <p>
     * The variable is used to hold the shape3D type containing the plot geometry.
     * </p>
     * @return a Shape3D variable.
     */
    public Shape3D getPlotShape3D(){
        return plotShape3D;
    }
    /**
     * This operation sets the value of the variable {@link #plotShape3D}.
     * <p>
     * The variable is used to hold the shape3D type containing the geometry and 
     * appearance.
     * </p>
     * @param plotShape3D A Shape3D variable.
     */
    public void setPlotShape3D( Shape3D plotShape3D){
        // Only the field changes. plotShape3DBranchGroup still holds the Shape3D made in the
        // constructor, and a replacement carries none of the capabilities set there.
        this.plotShape3D = plotShape3D;
     }
    /**
     * This variable is the coloring attributes of the plot.
     * @see javax.media.j3d.ColoringAttributes
     */
    protected ColoringAttributes plotColoringAttributes = null;
    
    /**
     * This variable is the transparency attributes of the plot.
     * @see javax.media.j3d.TransparencyAttributes
     */
    protected TransparencyAttributes plotTransparencyAttributes = null;
    /**
     * This variable is the appearance of the plot.
     * @see javax.media.j3d.Appearance
     */
    protected Appearance plotAppearance = null;
    /**
     * This operation gets the value of the variable {@link #plotAppearance}.
     * <p>
     * The variable is used to hold the appearance of the plot.
     * </p>
     * @see javax.media.j3d.Appearance
     * @return plotAppearance An Appearance variable.
     */
    public Appearance getPlotAppearance(){
        return plotAppearance;
    }
  
    /**
     * This operation sets the value of the variable {@link #plotAppearance}.
     * <p>
     * The variable is used to hold the appearance of the plot.
     * </p>
     * @see javax.media.j3d.Appearance
     * @param plotAppearance A Appearance variable.
     */
    public void setPlotAppearance( Appearance plotAppearance){
        // Only the field changes. A shape already using the old Appearance keeps it until the
        // field is assigned to that shape again. A replacement lacks the constructor's
        // capabilities.
        this.plotAppearance = plotAppearance;
    }

    /**
     * This boolean is set true if automatic zooming is used.
     */
    protected boolean usingAutomaticZooming = false;
    /**
     * This operation returns true if automatic zooming is used.
     * @return the automatic zooming flag.
     */
    public boolean isUsingAutomaticZooming(){
        return usingAutomaticZooming;
    }
    /**
     * This operation sets the automatic zooming flag.
     * @param usingAutomaticZooming true to use automatic zooming.
     */
    public void setUsingAutomaticZooming(boolean usingAutomaticZooming){
        this.usingAutomaticZooming = usingAutomaticZooming;
    }

    /**
     * This variable is the branch group holding the plot Shape3D.
     * @see javax.media.j3d.BranchGroup
     */
    protected BranchGroup plotShape3DBranchGroup = new BranchGroup();
    
    /**
     * This variable is the material of the plot.
     * @see javax.media.j3d.Material
     */
    protected Material plotMaterial = null;
    
    /**
     * This operation used to create a plot BranchGroup. It must be implemented in
     * the extending classes to generate geometry in order to produce a plot
     * on the viewable screen
     */
    public abstract void generateGeometryAndAppearance();
   
    /**
     * This operation used to create the various data structures needed to 
     * implement the plot BranchGroup. It must be implemented in
     * the extending classes to generate geometry in order to produce a plot
     * on the viewable screen
     */
    public abstract void createNewDataStructures();
    
    /**
     * This operation used to change the geometry array that is used to create the 
     * plot. It must be implemented in the extending class to generate a new
     * plot array in order to obtain a new plot.
     */
    public abstract void updateGeometry();
    /**
     * This operation is used to change the appearance of the plot. 
     * It must be implemented in the extending class.
     * @see javax.media.j3d.Appearance
     */
    public abstract void updateAppearance();
    /**
     * This operation sets the vertices for the plot.
     * @see javax.vecmath.Point3d
     * @see javax.media.j3d.GeometryArray
     */
    public abstract void setVertices();
    
    /**
     ** This operation is used to create a plotstuff3D object.
     */
    public PlotStuff3D(){
        // Capabilities must be set here, while no node is yet live or compiled. Java 3D rejects
        // reads or changes to an unflagged property of a live node with CapabilityNotSetException.
        // These flags let later code remove and add children and replace geometry and appearance
        // after the plot is on screen. The "= null" initializer of plotBranchGroup runs before
        // this body, so the group created here is the one that stays.
        plotBranchGroup = new BranchGroup(); 
        plotBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_READ);
        plotBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
        plotBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        plotBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
        plotBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
        plotBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
        plotBranchGroup.setCapability(BranchGroup.ALLOW_PICKABLE_READ);
        plotBranchGroup.setCapability(BranchGroup.ALLOW_PICKABLE_WRITE);
                
        plotShape3DBranchGroup = new BranchGroup();    
        plotShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_READ);   
        plotShape3DBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
        plotShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        plotShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
        plotShape3DBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
        plotShape3DBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
        
        plotShape3D = new Shape3D();
        plotShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
        plotShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
        plotShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
        plotShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
        plotShape3D.setCapability(Shape3D.ALLOW_BOUNDS_READ);
        plotShape3D.setCapability(Shape3D.ALLOW_BOUNDS_WRITE);
        
        // The Shape3D is attached to its group once, here. Later code changes its geometry and
        // appearance through the write capabilities above and leaves the node in place.
        plotShape3DBranchGroup.addChild(plotShape3D);
        
        // These flags allow the polygon, transparency, coloring and material components to be read
        // or replaced while the plot is live.
        plotAppearance = new Appearance();
        plotAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
        plotAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);
        plotAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
        plotAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
        plotAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
        plotAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
        plotAppearance.setCapability(Appearance.ALLOW_MATERIAL_READ);
        plotAppearance.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
        plotAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_READ);
        plotAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_WRITE);

        plotMaterial = new Material();
        plotMaterial.setCapability(Material.ALLOW_COMPONENT_READ);
        plotMaterial.setCapability(Material.ALLOW_COMPONENT_WRITE);
        
        plotColoringAttributes = new ColoringAttributes();
        plotColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_READ);
        plotColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
        plotColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_READ);
        plotColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_WRITE);
              
        plotTransparencyAttributes = new TransparencyAttributes();
        plotTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
        plotTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
        plotTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_READ);
        plotTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_WRITE);
        plotTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_READ);
        plotTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_WRITE);
        
        // Screen-door mode is set because under the default mode NONE the transparency value has
        // no visible effect. The value itself comes from the transparency field, 0.75 by default.
        plotTransparencyAttributes.setTransparencyMode(TransparencyAttributes.SCREEN_DOOR);        
    }
    
    /**
     * This operation removes all of the children in the plotBranchGroup so
     * it can be redrawn.
     */
    public void removeAllChildren(){
        // The outer group is cleared first, which detaches the inner group. Then the inner group
        // drops the Shape3D. Both need ALLOW_CHILDREN_WRITE from the constructor once live.
        plotBranchGroup.removeAllChildren();
        plotShape3DBranchGroup.removeAllChildren();
    }
 
    /**
     * This variable holds the relative size of the plot, for example the size
     * of the drawn points.
     */
   protected int plotSize;
   /**
    * This operation returns the value in plotSize.
    * @return The value in plotSize.
    */
   public int getPlotSize(){
      return plotSize;
   }

   /**
    * This variable is the JAVA 3D branch group for the plot.
    * It must be drawn onto the canvas or other viewable screen object.
    */
    protected BranchGroup plotBranchGroup = null;
   
    /**
     * This operation returns the plotBranchGroup.
     * <p>
     * The variable is used to hold the BranchGroup to be displayed in the graph.
     * </p>
     * @return The value of the plot branch group.
     * @see javax.media.j3d.BranchGroup
     */
    public BranchGroup getPlotBranchGroup(){
        return plotBranchGroup;
    }
    
    /**
     * This variable sets the plot color and can be changed.
     */
    protected Color plotColor = new Color(0, 104, 51);
    /**
     * This operation returns the plot color plotColor.
     * @return plotColor the plot color.
     */
    public Color getPlotColor(){
        return plotColor;
    }
    
    /**
     * This variable holds the transparency value of the plot.
     * The default setting is 0.75.
     */
    protected float transparency=0.75f;
   /**
     * This operation returns the transparency value of the plot.
     * @return transparency The value of the plot transparency.
     */
    public float getTransparency(){
        return transparency;
    }
 
    /**
     * This operation sets the size of the plot, which is a relative size.
     * @param plotSize sets the user defined plot size.
     * @see com.bribefen.plotstuff3d.PlotStuff3D#plotSize
     */
    public void setPlotSize(int plotSize){
        // The size is read only when geometry and appearance are next generated.
        this.plotSize = plotSize;
    }
    
    /**
     * This variable holds the plot type, surface, curve, etc.
     */
    protected int plotType = SURF;
    
    /**
     * This operation returns the plot type.
     * @return The plot type
     */
    public int getPlotType(){
        return plotType;
    }
    
    /**
     * This operation sets plotType to a user value.
     * @param plotType the plot type 
     * @see com.bribefen.plotstuff3d.PlotStuff3D#plotType
     */
    public void setPlotType(int plotType){
        // No check is made here; one of the plot mode constants is expected.
        this.plotType=plotType;
    }

    /**
     * This operation sets the plot BranchGroup.
     * @param plotBranchGroup
     */
    public void setPlotBranchGroup( BranchGroup plotBranchGroup){
        // A replacement group carries none of the capabilities set in the constructor. It needs
        // its own if it will be changed while live.
        this.plotBranchGroup=plotBranchGroup;
     }

    /**
     * This operation sets the color of the plot.
     * <p>
     * The variable is used to hold the color of the plot.
     * </p>
     */
    public void setPlotColor(Color plotColor){
        // The color reaches the scene only when the plot is regenerated, because it is copied into
        // the coloring attributes there.
        this.plotColor = plotColor;
    }


    /**
     * This operation sets the transparency of the plot.
     * A value of 0.0 is opaque, 1.0 is totally transparent.
     * A value of 0.75 is the default.
     * @param transparency   A float variable containing a transparency value.
     */
    public void setTransparency(float transparency){
        this.transparency = transparency;
        // The new value goes into the attributes at once, so a displayed plot changes without
        // being regenerated. This uses ALLOW_VALUE_WRITE from the constructor. There is no
        // clamping to the 0.0 to 1.0 range here.
        if (plotTransparencyAttributes!=null){
            plotTransparencyAttributes.setTransparency(this.transparency);
        }
    }
    /**
     * This boolean is set true if the plot is pickable.
     */
     protected boolean pickable = false;
    /**
     * This operation returns the pickable value.
     * @return A boolean, set true if the plot is pickable.
     */
    public boolean isPickable(){
        return pickable;   
    }
    /**
     * This operation sets the pickable value.
     */
    public void setPickable( boolean pickable){
        this.pickable = pickable;
        // This applies to the outer group node only, and plotBranchGroup must not be null here.
        plotBranchGroup.setPickable(pickable);
    }
    
    /**
     * The minimum x of the data, used for scaling the plot on the grapher.
     */
    protected double minX=0.0;
    /**
     * This operation returns the min x value of the data.
     * @return  minX the variable containing the minimum x.
     */
    public double getMinX(){
        return minX;
    }
    /**
     * This operation sets the min x value of the data.
     * @param minX the variable containing the minimum x.
     */
    public void setMinX(double minX){
        this.minX=minX;
     }

    /**
     * The maximum x of the data, used for scaling the plot on the grapher.
     */
    protected double maxX=0.0;
    /**
     * This operation returns the max x value of the data.
     * @return  maxX the variable containing the maximum x.
     */
    public double getMaxX(){
        return maxX;
    }
 
    /**
     * This operation sets the max x value of the data.
     * @param maxX the variable containing the maximum x.
     */
    public void setMaxX(double maxX){
        this.maxX=maxX;
     }
 

     
    /**
     * The minimum y of the data, used for scaling the plot on the grapher.
     */
    protected double minY=0.0;
    /**
     * This operation returns the min y value of the data.
     * @return  minY the variable containing the minimum y.
     */
    public double getMinY(){
        return minY;
    }
 
    /**
     * This operation sets the min y value of the data.
     * @param minY the variable containing the minimum y.
     */
    public void setMinY(double minY){
        this.minY=minY;
     }

    /**
     * The maximum y of the data, used for scaling the plot on the grapher.
     */
    protected double maxY=0.0;
    /**
     * This operation returns the max y value of the data.
     * @return  maxY the variable containing the maximum y.
     */
    public double getMaxY(){
        return maxY;
    }
 
    /**
     * This operation sets the max y value of the data.
     * @param maxY the variable containing the maximum y.
     */
    public void setMaxY(double maxY){
        this.maxY=maxY;
     }
  
    /**
     * The minimum z of the data, used for scaling the plot on the grapher.
     */
    protected double minZ=0.0;
    /**
     * This operation returns the min z value of the data.
     * @return  minZ the variable containing the minimum z.
     */
    public double getMinZ(){
        return minZ;
    }
 
    /**
     * This operation sets the min z value of the data.
     * @param minZ the variable containing the minimum z.
     */
    public void setMinZ(double minZ){
        this.minZ=minZ;
     }

    /**
     * The maximum z of the data, used for scaling the plot on the grapher.
     */
    protected double maxZ=0.0;
    /**
     * This operation returns the max z value of the data.
     * @return  maxZ the variable containing the maximum z.
     */
    public double getMaxZ(){
        return maxZ;
    }
 
    /**
     * This operation sets the max z value of the data.
     * @param maxZ the variable containing the maximum z.
     */
    public void setMaxZ(double maxZ){
        this.maxZ=maxZ;
     }

    /**
     * This boolean scales Z of the data if set to true.
     */
    protected boolean usingZScaling = false;
    /**
     * This operation returns true if Z scaling is on.
     */
    public boolean isUsingZScaling(){
        return usingZScaling;
    }
    /**
     * This operation sets Z scaling to on if it is true.
     */
    public void setUsingZScaling(boolean usingZScaling){
        this.usingZScaling = usingZScaling;
    }
    /**
     * This boolean scales X of the data if set to true.
     */
    protected boolean usingXScaling = false;
    /**
     * This operation returns true if X scaling is on.
     */
    public boolean isUsingXScaling(){
        return usingXScaling;
    }
    /**
     * This operation sets X scaling to on if it is true.
     */
    public void setUsingXScaling(boolean usingXScaling){
        this.usingXScaling = usingXScaling;
    }
    /**
     * This boolean scales Y of the data if set to true.
     */
    protected boolean usingYScaling = false;
    /**
     * This operation returns true if Y scaling is on.
     */
    public boolean isUsingYScaling(){
        return usingYScaling;
    }
    /**
     * This operation sets Y scaling to on if it is true.
     */
    public void setUsingYScaling(boolean usingYScaling){
        this.usingYScaling = usingYScaling;
    }


    /**
     * This operation turns all the scaling on or off in X, Y, and Z.
     */
    public void setUsingScaling(boolean usingScaling){
        // This sets the three flags only. The factors change when computeScalingFactors next runs.
        setUsingXScaling( usingScaling);
        setUsingYScaling( usingScaling);
        setUsingZScaling( usingScaling);       
    }

    /**
     * This operation sets the data min and max for each direction.
     * @param minX the minimum x of the data.
     * @param maxX the maximum x of the data.
     * @param minY the minimum y of the data.
     * @param maxY the maximum y of the data.
     * @param minZ the minimum z of the data.
     * @param maxZ the maximum z of the data.
     */
    public void setMinMax(double minX, double maxX, double minY, double maxY, double minZ, double maxZ){
        // This stores the data limits only. The scaling factors follow them only after
        // computeScalingFactors runs again.
        this.minX=minX;
        this.maxX=maxX;
        this.minY=minY;
        this.maxY=maxY;
        this.minZ=minZ;
        this.maxZ=maxZ;
    }
  
    /**
     * The grapher limits in x.
     */
    protected double grapherMinX=0.0;
    /**
     * This operation returns the grapher min x value in the x direction.
     *<p>
     * The grapher limits used to scale the plot. These are compared to
     * minX, etc. in carrying out the scaling operation.
     *</p>
     * @return  grapherMinX the variable containing the minimum x.
     */
    public double getGrapherMinX(){
        return grapherMinX;
    }
 
    /**
     * This operation sets the grapher min x value.
     *<p>
     * The grapher limits used to scale the plot. These are compared to
     * minX, etc. in carrying out the scaling operation.
     *</p>
     * @param grapherMinX the variable containing the minimum x.
     */
    public void setGrapherMinX(double grapherMinX){
        this.grapherMinX=grapherMinX;
     }
 
    /**
     * The grapher maximum in x, used for scaling the plot size.
     * @see com.bribefen.plotstuff3d.PlotStuff3D#maxX
     */
    protected double grapherMaxX=0.0;
    /**
     * This operation returns the grapher max x value in the x direction.
     *<p>
     * The grapher limits used to scale the plot. These are compared to
     * maxX, etc. in carrying out the scaling operation.
     *</p>
     * @return  grapherMaxX the variable containing the maximum x.
     */
    public double getGrapherMaxX(){
        return grapherMaxX;
    }
 
    /**
     * This operation sets the grapher max x value.
     *<p>
     * The grapher limits used to scale the plot. These are compared to
     * maxX, etc. in carrying out the scaling operation.
     *</p>
     * @param grapherMaxX the variable containing the maximum x.
     */
    public void setGrapherMaxX(double grapherMaxX){
        this.grapherMaxX=grapherMaxX;
     }
     
    /**
     * The grapher minimum in y, used for scaling the plot size.
     */
    protected double grapherMinY=0.0;
    /**
     * This operation returns the grapher min y value.
     * @return  grapherMinY the variable containing the minimum y.
     */
    public double getGrapherMinY(){
        return grapherMinY;
    }
 
    /**
     * This operation sets the grapher min y value.
     * @param grapherMinY the variable containing the minimum y.
     */
    public void setGrapherMinY(double grapherMinY){
        this.grapherMinY=grapherMinY;
     }
 
    /**
     * The grapher maximum in y, used for scaling the plot size.
     */
    protected double grapherMaxY=0.0;
    /**
     * This operation returns the grapher max y value.
     * @return  grapherMaxY the variable containing the maximum y.
     */
    public double getGrapherMaxY(){
        return grapherMaxY;
    }
 
    /**
     * This operation sets the grapher max y value.
     * @param grapherMaxY the variable containing the maximum y.
     */
    public void setGrapherMaxY(double grapherMaxY){
        this.grapherMaxY=grapherMaxY;
     }
  
    /**
     * The grapher minimum in z, used for scaling the plot size.
     */
    protected double grapherMinZ=0.0;
    /**
     * This operation returns the grapher min z value.
     * @return  grapherMinZ the variable containing the minimum z.
     */
    public double getGrapherMinZ(){
        return grapherMinZ;
    }
 
    /**
     * This operation sets the grapher min z value.
     * @param grapherMinZ the variable containing the minimum z.
     */
    public void setGrapherMinZ(double grapherMinZ){
        this.grapherMinZ=grapherMinZ;
     }

    /**
     * The grapher maximum in z, used for scaling the plot size.
     * @see com.bribefen.plotstuff3d.PlotStuff3D#grapherMaxZ
     */
    protected double grapherMaxZ=0.0;
    /**
     * This operation returns the grapher max z value.
     * @return  grapherMaxZ the variable containing the maximum z.
     */
    public double getGrapherMaxZ(){
        return grapherMaxZ;
    }
 
    /**
     * This operation sets the grapher max z value.
     * @param grapherMaxZ the variable containing the maximum z.
     */
    public void setGrapherMaxZ(double grapherMaxZ){
        this.grapherMaxZ=grapherMaxZ;
     }   

    /**
     * This operation sets grapherMinX, etc. This is used as an alternative to the 
     * setGrapherMinX etc functions.
     * @param grapherMinX the minimum X in the grapher.
     * @param grapherMaxX the maximum X in the grapher.
     * @param grapherMinY the minimum Y in the grapher.
     * @param grapherMaxY the maximum Y in the grapher.
     * @param grapherMinZ the minimum Z in the grapher.
     * @param grapherMaxZ the maximum Z in the grapher.
     */
    public void setGrapherMinMax( double grapherMinX, double grapherMaxX,
                             double grapherMinY, double grapherMaxY,
                             double grapherMinZ, double grapherMaxZ){
        // Only the limits are stored. They affect the factors at the next computeScalingFactors
        // call.
        this.grapherMinX = grapherMinX;
        this.grapherMaxX = grapherMaxX;
        this.grapherMinY = grapherMinY;
        this.grapherMaxY = grapherMaxY;
        this.grapherMinZ = grapherMinZ;
        this.grapherMaxZ = grapherMaxZ;
    }
    /**
     * This operation sets all the limits of the grapher based on a domain range.
     * This is used as an alternative to the {@link #setGrapherMinX(double)} etc functions 
     * described previously.
     * The order is: minX,maxX,minY,maxY,minZ,maxZ
     * @param domainRange an array of doubles {minX,maxX,minY,maxY,minZ,maxZ}.
     */
    public void setGrapherMinMax(double[] domainRange){
        // The array needs at least six entries in the order minX, maxX, minY, maxY, minZ, maxZ. A
        // shorter array throws ArrayIndexOutOfBoundsException after the earlier fields are already
        // assigned, and extra entries are ignored.
        grapherMinX = domainRange[0];
        grapherMaxX = domainRange[1];
        grapherMinY = domainRange[2];
        grapherMaxY = domainRange[3];
        grapherMinZ = domainRange[4];
        grapherMaxZ = domainRange[5];        
    }
 
    /**
     * This variable holds the xScaling factor used for scaling the plot.
     * This is set up in the computeScalingFactors operation based on grapher and data
     * limits.
     * @see com.bribefen.plotstuff3d.PlotStuff3D#xScalingFactor
     */
    protected double xScalingFactor = 1.0;
    /**
     * This operation returns the value of xScalingFactor, which scales the X range.
     * @return xScalingFactor The value of xScalingFactor
     */
    public double getXScalingFactor(){
        return xScalingFactor;
    }
    /**
     * This operation sets the xScaling factor.
     * @param xScalingFactor The value of xScalingFactor.
     */
    public void setXScalingFactor( double xScalingFactor){
        // A factor set here is overwritten by computeScalingFactors whenever X scaling is on and
        // the data leaves the grapher range.
        this.xScalingFactor = xScalingFactor;
     }
    /**
     * This variable holds the yScaling factor used for scaling the plot.
     * This is set up in the computeScalingFactors operation based on grapher and data
     * limits.
     * @see com.bribefen.plotstuff3d.PlotStuff3D#yScalingFactor
     */
    protected double yScalingFactor = 1.0;
    /**
     * This operation returns the value of yScalingFactor, which scales the Y range.
     * @return yScalingFactor The value of yScalingFactor
     */
    public double getYScalingFactor(){
        return yScalingFactor;
    }
   /**
     * This operation sets the yScaling factor.
     * @param yScalingFactor The value of yScalingFactor.
     */
     public void setYScalingFactor( double yScalingFactor){
        this.yScalingFactor = yScalingFactor;
     }
    /**
     * This variable holds the zScaling factor used for scaling the plot.
     * This is set up in the computeScalingFactors operation based on grapher and data
     * limits.
     * @see com.bribefen.plotstuff3d.PlotStuff3D#zScalingFactor
     */
    protected double zScalingFactor = 1.0;
      /**
     * This operation returns the value of zScalingFactor, which scales the Z range.
     * @return zScalingFactor The value of zScalingFactor
     */
    public double getZScalingFactor(){
        return zScalingFactor;
    }
   /**
     * This operation sets the zScaling factor.
     * @param zScalingFactor The value of zScalingFactor.
     */
     public void setZScalingFactor( double zScalingFactor){
        this.zScalingFactor = zScalingFactor;
     }
   
   /**
    * This operation gets the scaled X value given a user/grapher value. It scales
    * X by the xScalingFactor depending on the scaling flag usingXScaling.
    * @param x The X point in grapher space.
    * @return The X point in screen space.
    */
   protected double getScaledX( double x){
        // Scaling multiplies about the origin with no offset: a factor of 0.5 maps 10 to 5 and -2
        // to -1. The flag, not the factor, decides whether scaling applies, so a stale factor has
        // no effect while the flag is off.
        if( usingXScaling ){
            return xScalingFactor*x;
        } else {
            return x;
        }
    }
   /**
    * This operation gets the scaled y value given a user/grapher value. It scales
    * y by the yScalingFactor depending on the scaling flag usingYScaling.
    * @param y The Y point in grapher space.
    * @return The Y point in screen space.
    */
    protected double getScaledY(double y){
        // Same as getScaledX: the flag decides, and the factor multiplies about the origin.
        if( usingYScaling ){
            return yScalingFactor*y;
        } else {
            return y;
        }
    }
    /**
    * This operation gets the scaled z value given a user/grapher value. It scales
    * z by the zScalingFactor depending on the scaling flag usingZScaling.
    * @param z The Z point in grapher space.
    * @return The Z point in screen space.
    */
    protected double getScaledZ( double z){
       // Same as getScaledX: the flag decides, and the factor multiplies about the origin.
       if( usingZScaling ){
            return zScalingFactor*z;
        } else {
            return z;
        }
    }
   /**
    * This algorithm is called to set the scaling factors in the various directions.
    * <p>
    * For each direction with scaling on, if the data exceeds the grapher limits
    * the factor is chosen so the data fits within them; otherwise it is 1.
    * </p>
    */
   public void computeScalingFactors(){
        // For each axis with scaling on, the factor is recomputed only when the data range goes
        // outside the grapher range. It is then the smaller of |grapherMax/max| and
        // |grapherMin/min| over the ends that go outside, so both data ends land inside once
        // multiplied. Example: grapher x in [-5, 5] and data x in [-2, 10] give 5/10 = 0.5, and
        // the data maps to [-1, 5]; grapher x in [0, 5] and data x in [2, 10] give 0.5 too, since
        // the min end, inside, would give 0. Data already inside the limits gets 1, so it is never
        // enlarged. With the flag off the stored factor is left as it was.
        if( usingXScaling) {//use x min,max scaling
			if( (maxX > grapherMaxX) || (minX < grapherMinX)){
				// A data bound of 0 is a double division by zero. It yields an infinite quotient,
				// or NaN if the grapher bound is also 0, and throws no exception.
				xScalingFactor = (maxX > grapherMaxX) ? Math.abs( grapherMaxX/maxX) : 1.;
				// Taking the smaller quotient lets whichever end overshoots more decide the
				// factor. An infinite quotient here is never smaller, so the max side keeps its
				// value.
				if( (minX < grapherMinX) && Math.abs(grapherMinX/minX) < xScalingFactor){
					xScalingFactor = Math.abs(grapherMinX/minX);
				}
			} else {
				xScalingFactor = 1.;
			} 		
       }
       // Same rule as for x, using the y data and y grapher limits.
       if( usingYScaling){//use y min,max scaling
			if( (maxY > grapherMaxY) || (minY < grapherMinY)){
				yScalingFactor = (maxY > grapherMaxY) ? Math.abs( grapherMaxY/maxY) : 1.;
				if( (minY < grapherMinY) && Math.abs(grapherMinY/minY) < yScalingFactor){
					yScalingFactor = Math.abs(grapherMinY/minY);
				}
			} else {
				yScalingFactor = 1.;
			} 		
       }
       // Same rule as for x, using the z data and z grapher limits.
       if( usingZScaling){//use z min,max scaling
			if( (maxZ > grapherMaxZ) || (minZ < grapherMinZ)){
				zScalingFactor = (maxZ > grapherMaxZ) ? Math.abs( grapherMaxZ/maxZ) : 1.;
				if( (minZ < grapherMinZ) && Math.abs(grapherMinZ/minZ) < zScalingFactor){
					zScalingFactor = Math.abs(grapherMinZ/minZ);
				}
			} else {
				zScalingFactor = 1.;
			}
       }
	   
   }     
}
