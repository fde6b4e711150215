package com.bribefen.grapher3d;

import com.bribefen.convert.Convert;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.plotstuff3d.PlotStuff3D;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseWheelZoom;
import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Bounds;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.OrderedGroup;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.RenderingAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.media.j3d.View;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * <P>
 * Grapher3D plots traces in a 3D universe.
 * </P><P>
 * The scene may be rotated by clicking and dragging the left mouse button,
 * panned by clicking and dragging the right mouse button,
 * and zoomed with the mouse wheel or a mouse click.
 * </P><P>
 * To set the title for the graph, use setGraphTitle("Grapher3D").
 * To set the initial transform3D for rotation3D, use
 * setInitialRotationTranslation(t).
 * </P>
 */

public class Grapher3D extends JPanel {
  
  /**
   * Canvas3D subclass created in the constructor whose mouse-motion events pass through
   * rightDragAsMetaDrag before the Java 3D behaviors see them; it is the only component this class
   * adds to the panel.
   */
  private  Canvas3D   canvas3d = null;
  
  /**
   * Graphics configuration that SimpleUniverse reports as preferred; the Canvas3D is built with it
   * before the universe is created on that canvas.
   */
  private GraphicsConfiguration config = null;
  
  /**
   * sceneRoot is the branch group root of the entire scene 3D universe.
   *
   * To add objects to the scene, add objects to sceneRoot.
   * The objects can be shapes, camera angles, views, etc.
   */
  private BranchGroup sceneRoot = null;
  
  /**
   * simpleU is the simpleUniverse and is the main entry point for the 3D scene.
   */
  private SimpleUniverse simpleU = null;
  
  /**
   * boundingSphere defines the bounds associated with the universe,
   * and outside of which rendering stops.
   */
  private BoundingSphere bounds = null;
  
  /**
   * Rotation of -π/12 about Y that the constructor multiplies into initialRotationTranslation
   * after the X tilt.
   */
  private Transform3D rotate2 = null;
  
  /**
   * Rotation of zero about Z, the identity, multiplied in as the last step of the initial
   * orientation.
   */
  private Transform3D rotate3 = null;
  
  /**
   * sceneRotateGroup results from rotating, zooming or translating the scene.
   */
  private TransformGroup sceneRotateGroup = null;
  
  /**
   *   The background of the entire scene.
   */
  private Background back = null;
  
  /**
   * The transform3D currentRotationTranslation of sceneRotateGroup
   * is saved so that new rotations may be added to it
   * using mouse rotations, translations and zooms.
   */
  private Transform3D currentRotationTranslation = null;
  
  /**
   * The x, y and z axes.
   */
  
  private LineArray xAxis = null;
  
  /**
   * Two-vertex line for the data y axis, laid along scene X from yMin to yMax by drawAxes.
   */
  private LineArray yAxis = null;
  
  /**
   * Two-vertex line for the data z axis, laid along scene Y, the vertical, from zMin to zMax.
   */
  private LineArray zAxis = null;
  
  /**
   * The lineAttributes of the axes are configured to be used over and over again.
   * The coloringAttributes are used over and over again.
   * The shape3D axes are used over and over again.
   */
  private Appearance axesAppearance = null;
  
  /**
   * Width and antialiasing for the axes, the box and the tic marks, since all three shapes use
   * axesAppearance; drawAxes writes axesLineWidth into it on each createAxes.
   */
  private LineAttributes axesLineAttributes = null;
  
  /**
   * Color for the same three shapes; setAxesColor writes it at once and drawAxes writes it again
   * on every redraw.
   */
  private ColoringAttributes axesColoringAttributes = null;
  
  /**
   * One Shape3D holding the three axis LineArrays as separate geometries, so one appearance covers
   * all three.
   */
  private Shape3D axesShape3D = null;
  
  /**
   * Detachable wrapper for axesShape3D; drawAxes adds it to coordinateSystemBranchGroup only for
   * the crossed styles.
   */
  private BranchGroup axesBranchGroup = null;
  
  /**
   * Detachable wrapper for ticMarksShape3D, added again to coordinateSystemBranchGroup by each
   * tic-mark pass when the style is not NONE.
   */
  private BranchGroup ticMarksBranchGroup = null;
  
  /**
   * Holds the detachable x, y and z title groups; drawTitles empties and refills it, and each
   * plotData adds it last to the OrderedGroup.
   */
  private BranchGroup titlesBranchGroup = null;
  
  /**
   * The coordinate arrays of the x, y and z axes are saved
   * for use in translations over and over again.
   */
  private Point3d[] xAxisCoords = null;
  
  /**
   * End points of the y axis, rewritten by drawAxes and copied into yAxis with setCoordinates.
   */
  private Point3d[] yAxisCoords = null;
  
  /**
   * End points of the z axis, written the same way into zAxis.
   */
  private Point3d[] zAxisCoords = null;
  
  /**
   * Shape whose three geometries are swapped for fresh x, y and z tic LineArrays on every tic-mark
   * pass; it shares axesAppearance.
   */
  private Shape3D ticMarksShape3D = null;
  
  /**
   * Tic marks along data x, rebuilt with two vertices per tic, each pair crossing scene X at one x
   * position on scene Z.
   */
  private LineArray xTics = null;
  
  /**
   * Tic marks along data y, each pair crossing scene Z at one y position on scene X.
   */
  private LineArray yTics = null;
  
  /**
   * Tic marks along data z, each pair crossing scene X at one height on scene Y.
   */
  private LineArray zTics = null;
  
  /**
   * Textured labels for the axes titles and the graph title,
   * following the user's rotations of the entire universe.
   */
  private Label2D xAxisTitleLabel = null;
  
  /**
   * Labels for the y and z axes and the graph title are built once in initializeTitles and later
   * changed only through their setters.
   */
  private Label2D yAxisTitleLabel = null;
  
  private Label2D zAxisTitleLabel = null;
  
  private Label2D graphTitleLabel = null;
  
  /**
   * the textured labels are translated and rotated into place
   */
  private Transform3D xAxisTitleT3D = null;
  
  /**
   * Placement transforms for the y and z titles; drawTitles overwrites them in place and copies
   * them into their TransformGroups.
   */
  private Transform3D yAxisTitleT3D = null;
  
  private Transform3D zAxisTitleT3D = null;
  
  /**
   * the transform groups are for translating and rotating the axes titles.
   */
  private TransformGroup xAxisTitleTG = null;
  
  /**
   * Each title TransformGroup has transform write so drawTitles can move it while the graph is
   * live.
   */
  private TransformGroup yAxisTitleTG = null;
  
  private TransformGroup zAxisTitleTG = null;
  
  /**
   * Each axis title's BranchGroup can detach, which lets drawTitles empty titlesBranchGroup and
   * add back only the titles that have a location.
   */
  private BranchGroup xAxisTitleBG = null;
  
  private BranchGroup yAxisTitleBG = null;
  
  private BranchGroup zAxisTitleBG = null;
  
  /**
   * Half-length of a tic as a fraction of the crossing range: with yMax - yMin = 6 an x tic runs
   * from -0.045 to 0.045 along scene X.
   */
  private double ticMarksWidthPercentage = .0075;
  /**
   * Tolerance from MachineEpsilon.getEpsilon() used to accept tic positions that miss a range end
   * only by rounding, and to skip an axis whose spacing is smaller than it.
   */
  private double eps = MachineEpsilon.getEpsilon();
  
  /**
   * Counts from the last pass; the x and y counts are shared by tic and grid passes, and with
   * usingIntegerTics false a positive x or y count is what lets a later pass run at all.
   */
  private int numXTics = 0;
  private int numYTics = 0;
  /**
   * The z count is set only by tic passes and, when positive, enables z tic positions even without
   * usingIntegerTics.
   */
  private int numZTics = 0;
  
  /**
   * The axes style may be one of the following:
   */
  public static final int NONE = 0;
  /**
   * Crossed styles draw three lines through the origin; boxed styles draw the twelve edges of the
   * range box instead. The XY_PLANE variants add the translucent plane at data z = 0, and the GRID
   * variants add grid lines on that plane.
   */
  public static final int CROSSED_AXES = 1;
  public static final int BOXED_AXES = 2;
  public static final int CROSSED_AXES_AND_XY_PLANE = 3;
  public static final int CROSSED_AXES_AND_XY_PLANE_AND_GRID = 4;
  public static final int BOXED_AXES_AND_XY_PLANE = 5;
  public static final int BOXED_AXES_AND_XY_PLANE_AND_GRID = 6;
  
  /**
   * The title style may be one of the following:
   */
  public static final int FACING_FRONT = 10;
  /**
   * FACING_OUT differs from FACING_FRONT only for the y title, which it turns a quarter turn about
   * the vertical axis; x and z titles are placed the same for both values.
   */
  public static final int FACING_OUT = 11;
  
  /**
   * drawTicMarksOrGrid draws one of:
   */
  private static final int DRAW_TIC_MARKS = 0;
  /**
   * DRAW_GRID selects the grid spacings and writes xGrid and yGrid on the plane instead of tic
   * marks; it builds nothing for z.
   */
  private static final int DRAW_GRID = 1;
  
  /**
   * Translation that fits the scene into the view when zooming automatically.
   */
  protected Vector3d zoomingTranslationVector = null;
  
  /**
   * Scratch center overwritten by every getZoomingTranslation call; it holds the center of the
   * sphere measured last.
   */
  protected Point3d sceneCenter = new Point3d();
  
  /**
   * myMouseRotate, myMouseTranslate, myMouseWheelZoom and myMouseClickZoom are used for
   * rotating/spinning, panning and zooming the 3D scene.
   */
  protected MouseRotate myMouseRotate = null;
  
  /**
   * Each behavior can be switched off through setMouseDragTranslate, setMouseWheelZoom or
   * setMouseClickZoom; a disabled behavior stays in the scene graph but stops acting.
   */
  protected MouseTranslate myMouseTranslate = null;
  
  protected MouseWheelZoom myMouseWheelZoom = null;
  
  protected MouseClickZoom myMouseClickZoom = null;
  
  /**
   * Last sphere measured by getZoomingTranslation: the bounds object itself when it already is a
   * sphere, otherwise a sphere built around those bounds.
   */
  BoundingSphere sceneSphere = null;
  
  /**
   * Last bounds read by getZoomingTranslation, before any conversion to a sphere.
   */
  Bounds sceneBounds = null;
  
  /**
   * The boundingSphere around the origin has a radius of boundsRadius,
   * and is used for the lights, mouse behaviors and background.
   */
  protected double boundsRadius = 100.0;
  
  /**
   * The pickCanvas is needed for picking.
   */
  protected PickCanvas pickCanvas = null;
  
  /**
   * The orderedGroup is needed for creating the plot that includes
   * the axes as well as the XY plane and the traces.
   * Elements are drawn in the order of insertion.
   */
  protected OrderedGroup orderedGroup = null;
  
  /**
   * The XY Plane is an optional part of any x-y-z Cartesian coordinate system.
   */
  protected Shape3D xyPlaneShape3D = null;
  
  /**
   * Four-vertex quad for the plane at scene Y = 0, data z = 0; drawAxes fills it from the x and y
   * ranges for the plane styles.
   */
  protected GeometryArray xyPlaneArray = null;
  
  /**
   * Corner scratch array copied into xyPlaneArray by drawAxes.
   */
  protected Point3d[] xyPlaneCoords = null;
  
  /**
   * Detachable wrapper so each plotData can drop the plane with the rest of the OrderedGroup and
   * add it back only for plane styles.
   */
  protected BranchGroup xyPlaneBranchGroup = null;
  
  /**
   * The plane's single color, written at once by setXYPlaneColor.
   */
  protected ColoringAttributes xyPlaneColoringAttributes = null;
  
  protected PolygonAttributes xyPlanePolygonAttributes = null;
  
  /**
   * Blended transparency for the plane, written at once by setXYPlaneTransparency.
   */
  protected TransparencyAttributes xyPlaneTransparencyAttributes = null;
  
  protected Appearance xyPlaneAppearance = null;
  
  /**
   * Keeps depth writes on for the plane; because the constructor does not freeze the depth buffer
   * for transparent shapes, the plane really writes depth.
   */
  protected RenderingAttributes xyPlaneRenderingAttributes = null;
  
  /**
   * The grid is an optional part of any x-y-z Cartesian coordinate system.
   */
  protected LineArray xGrid = null;
  
  /**
   * Grid lines at each y position spanning the x range; both grid arrays are rebuilt on every grid
   * pass.
   */
  protected LineArray yGrid = null;
  
  private Appearance gridAppearance = null;
  
  /**
   * Grid line width, written from gridLineWidth only during a grid pass.
   */
  private LineAttributes gridLineAttributes = null;
  
  /**
   * Grid color, written from gridColor only during a grid pass, so setGridColor waits for the next
   * createAxes.
   */
  private ColoringAttributes gridColoringAttributes = null;
  
  private Shape3D gridShape3D = null;
  
  /**
   * Added to coordinateSystemBranchGroup by the grid pass, so the grid turns with the axes and is
   * cleared with them.
   */
  private BranchGroup gridBranchGroup = null;
  
  protected TransparencyAttributes gridTransparencyAttributes = null;
  
  protected RenderingAttributes gridRenderingAttributes = null;
  
  /**
   * Java 3D's MouseTranslate moves on a drag with isMetaDown and MouseRotate turns on any other.
   * Since JDK 9 a right-button drag no longer reports isMetaDown, so the canvases hand such drags
   * on with the meta flag added.
   */
  public static MouseEvent rightDragAsMetaDrag(MouseEvent e) {
    // Left-button drags and drags that already carry the meta flag go through unchanged, so
    // rotation keeps working on them.
    if (!SwingUtilities.isRightMouseButton(e) || e.isMetaDown())
      return e;
    // The copy keeps component, event id, time, position, click count, popup flag and button, and
    // adds META_DOWN_MASK to the extended modifiers so isMetaDown reports true.
    return new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), e.getModifiersEx() | InputEvent.META_DOWN_MASK,
        e.getX(), e.getY(), e.getClickCount(), e.isPopupTrigger(), e.getButton());
  }

  /**
   * Constructs a Grapher3D, allowing the entire scene to be rotated by the mouse.
   */
  public Grapher3D() {
    // Axis, box and tic LineArrays are built with coordinates only, no colors or normals, because
    // their color comes from the shared appearance.
    int capabilityBits = GeometryArray.COORDINATES;
    // Scratch transform that plotData reads the current scene transform into before replacing its
    // translation.
    currentRotationTranslation = new Transform3D();
    
    // Set up the GUI components.
    setSize(200, 200);
    // BorderLayout lets the canvas added at Center fill the whole panel.
    setLayout(new BorderLayout());
    config = SimpleUniverse.getPreferredConfiguration();
    // Only mouse-motion events are rewritten here; presses, releases and clicks reach the
    // behaviors unchanged.
    canvas3d = new Canvas3D(config) {
      protected void processMouseMotionEvent(MouseEvent e) {
        super.processMouseMotionEvent(rightDragAsMetaDrag(e));
      }
    };
    
    /** The Canvas3D is a Component, and can simply be added to any Container.
     */
    add("Center", canvas3d);
    
    /** Create the universe object:
     * A SimpleUniverse creates a virtual universe; location for viewing in that universe;
     * a view attached to the location, and a canvas for rendering to attach to the universe.
     */
    simpleU = new SimpleUniverse(canvas3d);
    
    // Moves the viewer back so a region from about -1 to 1 around the origin is in view; larger
    // scenes are pushed further away by sceneRotateGroup's translation.
    simpleU.getViewingPlatform().setNominalViewingTransform();
    
    /** Create the root of the branch graph
     */
    sceneRoot = new BranchGroup();
    // Capability bits must be set before compile and before the graph goes live, since Java 3D
    // then rejects reads and writes not allowed by them; every node changed later gets its bits in
    // this constructor or the initialize methods.
    sceneRoot.setCapability(BranchGroup.ALLOW_BOUNDS_READ);
    sceneRoot.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
    sceneRoot.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    sceneRoot.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    sceneRoot.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    
    /**   sceneRotateGroup results from rotating or zooming the scene.
     */
    sceneRotateGroup = new TransformGroup();
    // Transform read and write let the behaviors and plotData change the scene's rotation and
    // translation after the graph is live.
    sceneRotateGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    sceneRotateGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    sceneRotateGroup.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
    sceneRotateGroup.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
    sceneRotateGroup.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
    // Sphere of radius 100 around the origin used as scheduling bounds for the behaviors,
    // application bounds for the background and influencing bounds for the lights; those nodes act
    // only within it.
    bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), boundsRadius);
    
    // Create a new Behavior object that will perform the desired
    // operation on the specified transform object and add it into
    // the scene graph.
    // sceneRotateGroup will be the object to be updated.
    myMouseRotate = new MouseRotate(); // beginning of mouse rotation
    // Every behavior gets sceneRotateGroup, so rotations, pans and zooms all accumulate in the one
    // transform that plotData later reads back.
    myMouseRotate.setTransformGroup(sceneRotateGroup);
    myMouseRotate.setSchedulingBounds(bounds);
    sceneRoot.addChild(myMouseRotate);
    
    sceneRotateGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    sceneRotateGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    // Pick reporting lets picking results include this TransformGroup in their scene-graph paths.
    sceneRotateGroup.setCapability(TransformGroup.ENABLE_PICK_REPORTING);
    // Create a new Behavior object that will perform the desired
    // operation on the specified transform object and add it into
    // the scene graph.
    // sceneRotateGroup will be the object to be updated.
    myMouseWheelZoom = new MouseWheelZoom();
    myMouseWheelZoom.setTransformGroup(sceneRotateGroup);
    myMouseWheelZoom.setSchedulingBounds(bounds);
    sceneRoot.addChild(myMouseWheelZoom);
    
    myMouseTranslate = new MouseTranslate();
    myMouseTranslate.setTransformGroup(sceneRotateGroup);
    myMouseTranslate.setSchedulingBounds(bounds);
    sceneRoot.addChild(myMouseTranslate);
    
    myMouseClickZoom = new MouseClickZoom();
    myMouseClickZoom.setTransformGroup(sceneRotateGroup);
    myMouseClickZoom.setSchedulingBounds(bounds);
    sceneRoot.addChild(myMouseClickZoom);
    
    // KeyTypedRotate receives the group in its constructor rather than through setTransformGroup.
    KeyTypedRotate keyTypedRotate = new KeyTypedRotate(sceneRotateGroup);
    keyTypedRotate.setSchedulingBounds(bounds);
    sceneRoot.addChild(keyTypedRotate);
    
    /** coordinateSystemBranchGroup holds the axes, tic marks and grid.
     */
    
    coordinateSystemBranchGroup = new BranchGroup();
    // Child write and extend let createAxes empty and refill this group while live; detach lets
    // plotData remove it from the OrderedGroup.
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_READ);
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    coordinateSystemBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
    
    /** axesBranchGroup, axesShape3D and the axes line arrays are used for each plot.
     */
    initializeAxes(capabilityBits);
    
    // Every initialize call has to precede createAxes, which writes into the axes, plane, grid,
    // tic and title objects these create.
    initializeXYPlane();
    initializeGrid();
    
    /** ticMarksBranchGroup and ticMarksShape3D are used for each plot.
     */
    initializeTicMarks();
    
    /** titlesBranchGroup is used for each plot for the axes labels.
     */
    initializeTitles();
    
    // create the coordinate axes...
    createAxes();
    
    // We add the sceneRotateGroup with the pseudo-3D scene into the branchgroup.
    sceneRoot.addChild(sceneRotateGroup);
    
    // Starts as a pure π/8 rotation about X with -π/12 about Y multiplied on the right; rotX
    // overwrites the whole matrix, so it has to be the first step.
    initialRotationTranslation = new Transform3D();
    initialRotationTranslation.rotX(Math.PI / 8.0);
    rotate2 = new Transform3D();
    rotate2.rotY(-Math.PI / 12.0);
    rotate3 = new Transform3D();
    rotate3.rotZ(0.0);
    initialRotationTranslation.mul(rotate2);
    initialRotationTranslation.mul(rotate3);
    // Translation from the bounds of the coordinate system just drawn, keeping the rotation: were
    // those bounds a sphere of radius 5.2 at the origin, the scene would move to (0, 0, -10.4).
    initialRotationTranslation.setTranslation(getZoomingTranslation(coordinateSystemBranchGroup));
    // Applied once here; later the scene returns to it only when resetInitialRotationTranslation
    // is set and a plotData call runs.
    sceneRotateGroup.setTransform(initialRotationTranslation);
    
    // Set up the background
    back = new Background();
    back.setCapability(Background.ALLOW_COLOR_READ);
    back.setCapability(Background.ALLOW_COLOR_WRITE);
    // Color3f built from an AWT Color scales each 0 to 255 channel to 0 to 1.
    back.setColor(new Color3f(backgroundColor));
    back.setApplicationBounds(bounds);
    sceneRoot.addChild(back);
    
    // Until the first plotData it holds just the coordinate system and the titles, so the axes
    // appear as soon as the panel is shown.
    orderedGroup = new OrderedGroup();
    orderedGroup.setCapability(OrderedGroup.ALLOW_CHILDREN_EXTEND);
    orderedGroup.setCapability(OrderedGroup.ALLOW_CHILDREN_READ);
    orderedGroup.setCapability(OrderedGroup.ALLOW_CHILDREN_WRITE);
    orderedGroup.setCapability(OrderedGroup.ALLOW_CHILD_INDEX_ORDER_READ);
    orderedGroup.setCapability(OrderedGroup.ALLOW_CHILD_INDEX_ORDER_WRITE);
    orderedGroup.setCapability(OrderedGroup.ALLOW_BOUNDS_READ);
    orderedGroup.setCapability(OrderedGroup.ALLOW_BOUNDS_WRITE);
    orderedGroup.addChild(coordinateSystemBranchGroup);
    orderedGroup.addChild(titlesBranchGroup);
    sceneRotateGroup.addChild(orderedGroup);
    // All branch graph operations should be completed
    sceneRoot.compile();
    
    // Geometry farther than boundsRadius, 100, from the eye is clipped.
    simpleU.getViewer().getView().setBackClipDistance(boundsRadius);
    // Sorting transparent geometry back to front lets the blended XY plane and other translucent
    // shapes composite in depth order.
    simpleU.getViewer().getView().setTransparencySortingPolicy(View.TRANSPARENCY_SORT_GEOMETRY);
    // With the depth buffer not frozen, transparent shapes whose rendering attributes allow depth
    // writes, such as the plane, still write depth.
    simpleU.getViewer().getView().setDepthBufferFreezeTransparent(false);
    
    // The scene goes live here. The lights are a separate branch graph outside sceneRotateGroup,
    // so they stay fixed while the user turns the scene.
    simpleU.addBranchGraph(sceneRoot);
    simpleU.addBranchGraph(initializeLights());
  }
  
  /**
   * Computes the translation that moves the center of a node's bounds to the origin and then two
   * radii away along -Z; bounds centered at (1, 0, 2) with radius 3 give (-1, 0, -8). Every call
   * overwrites sceneBounds, sceneSphere and sceneCenter.
   */
  public Vector3d getZoomingTranslation(BranchGroup branchGroup) {
    // The Bounds of this Node
    double sceneRadius = 0.0;
    sceneBounds = branchGroup.getBounds();
    if (sceneBounds instanceof BoundingSphere) {
      sceneSphere = (BoundingSphere) sceneBounds;
    } else {
      // Other bounds types, such as a box, are wrapped in a sphere enclosing them so one radius
      // describes them.
      sceneSphere = new BoundingSphere(sceneBounds);
    }
    sceneRadius = sceneSphere.getRadius();
    sceneSphere.getCenter(sceneCenter);
    // Get the distance to translate along the
    // z-axis to fit the bounding sphere into the canvas
    // (twice sceneRadius behind the scene center).
    return new Vector3d(-sceneCenter.x, -sceneCenter.y, -sceneCenter.z - 2.0 * sceneRadius);
  }
  
  /**
   * Same computation measured on the trace's plot shape rather than on its branch group.
   */
  public Vector3d getZoomingTranslation(PlotStuff3D plotObject) {
    // The Bounds of this Node
    double sceneRadius = 0.0;
    sceneBounds = plotObject.getPlotShape3D().getBounds();
    if (sceneBounds instanceof BoundingSphere) {
      sceneSphere = (BoundingSphere) sceneBounds;
    } else {
      sceneSphere = new BoundingSphere(sceneBounds);
    }
    sceneRadius = sceneSphere.getRadius();
    sceneSphere.getCenter(sceneCenter);
    // Get the distance to translate along the
    // z-axis to fit the bounding sphere into the canvas
    // (twice sceneRadius behind the scene center).
    return new Vector3d(-sceneCenter.x, -sceneCenter.y, -sceneCenter.z - 2.0 * sceneRadius);
  }
  
  /**
   * initializeAxes makes the coordinate axes ready to be drawn.
   */
  private void initializeAxes(int capabilityBits) {
    // Builds one appearance shared by the axes, the box and the tic marks, puts the three axis
    // lines in one Shape3D, and prepares a 24-vertex line array for the box; later code writes
    // only colors, widths, antialiasing and coordinates.
    axesAppearance = new Appearance();
    axesAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
    axesAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
    axesAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_READ);
    axesAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_WRITE);
    axesLineAttributes = new LineAttributes();
    axesLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_READ);
    axesLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_WRITE);
    axesLineAttributes.setCapability(LineAttributes.ALLOW_ANTIALIASING_READ);
    axesLineAttributes.setCapability(LineAttributes.ALLOW_ANTIALIASING_WRITE);
    axesAppearance.setLineAttributes(axesLineAttributes);
    axesColoringAttributes = new ColoringAttributes();
    axesColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_READ);
    axesColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
    axesAppearance.setColoringAttributes(axesColoringAttributes);
    xAxisCoords = new Point3d[2];
    // A LineArray draws each consecutive vertex pair as one segment, so two vertices make one axis
    // line.
    xAxis = new LineArray(2, capabilityBits);
    xAxis.setCapability(LineArray.ALLOW_COORDINATE_READ);
    xAxis.setCapability(LineArray.ALLOW_COORDINATE_WRITE);
    yAxisCoords = new Point3d[2];
    yAxis = new LineArray(2, capabilityBits);
    yAxis.setCapability(LineArray.ALLOW_COORDINATE_READ);
    yAxis.setCapability(LineArray.ALLOW_COORDINATE_WRITE);
    zAxisCoords = new Point3d[2];
    zAxis = new LineArray(2, capabilityBits);
    zAxis.setCapability(LineArray.ALLOW_COORDINATE_READ);
    zAxis.setCapability(LineArray.ALLOW_COORDINATE_WRITE);
    axesBranchGroup = new BranchGroup();
    axesBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    axesBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    axesBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    axesBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
    axesShape3D = new Shape3D();
    axesShape3D.setAppearance(axesAppearance);
    axesShape3D.addGeometry(xAxis);
    axesShape3D.addGeometry(yAxis);
    axesShape3D.addGeometry(zAxis);
    axesBranchGroup.addChild(axesShape3D);
    // The boxed styles draw the twelve edges of the box over the three ranges instead.
    boxAxes = new LineArray(24, capabilityBits);
    // Only coordinate write is needed, because drawAxes replaces all 24 vertices on each boxed
    // redraw.
    boxAxes.setCapability(LineArray.ALLOW_COORDINATE_WRITE);
    boxBranchGroup = new BranchGroup();
    boxBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
    // The box shape reuses axesAppearance, so color, width and antialiasing set for the axes apply
    // to the box too.
    boxBranchGroup.addChild(new Shape3D(boxAxes, axesAppearance));
  }
  
  /**
   * Twelve box edges as 24 vertices taken pair by pair, filled by drawAxes for the boxed styles.
   */
  private LineArray boxAxes = null;
  /**
   * Detachable wrapper so the box leaves with the other children when coordinateSystemBranchGroup
   * is emptied.
   */
  private BranchGroup boxBranchGroup = null;
  
  /**
   * Prepares the translucent quad for the XY plane with modifiable color, polygon, transparency
   * and depth settings; drawAxes writes its corners, and it enters the scene only through
   * addPlaneAndGridBranchGroup.
   */
  private void initializeXYPlane() {
    xyPlaneShape3D = new Shape3D();
    xyPlaneCoords = new Point3d[4];
    // One QuadArray of four corners draws the plane as a single filled quad.
    xyPlaneArray = new QuadArray(4, GeometryArray.COORDINATES);
    xyPlaneArray.setCapability(GeometryArray.ALLOW_REF_DATA_WRITE);
    xyPlaneArray.setCapability(GeometryArray.ALLOW_REF_DATA_READ);
    xyPlaneArray.setCapability(QuadArray.ALLOW_COORDINATE_READ);
    xyPlaneArray.setCapability(QuadArray.ALLOW_COORDINATE_WRITE);
    xyPlaneAppearance = new Appearance();
    xyPlaneAppearance.setCapability(Appearance.ALLOW_MATERIAL_READ);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_READ);
    xyPlaneAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_WRITE);
    xyPlaneShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
    xyPlaneShape3D.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
    xyPlaneShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
    xyPlaneShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
    xyPlaneShape3D.setCapability(Shape3D.ALLOW_BOUNDS_READ);
    xyPlaneShape3D.setCapability(Shape3D.ALLOW_BOUNDS_WRITE);
    xyPlaneShape3D.setGeometry(xyPlaneArray);
    xyPlaneColoringAttributes = new ColoringAttributes();
    xyPlaneColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_READ);
    xyPlaneColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
    xyPlaneColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_READ);
    xyPlaneColoringAttributes.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_WRITE);
    // With no Material in the appearance the plane is unlit and takes this one color.
    xyPlaneColoringAttributes.setShadeModel(ColoringAttributes.SHADE_GOURAUD);
    xyPlaneColoringAttributes.setColor(new Color3f(new Color3f(xyPlaneColor)));
    xyPlaneAppearance.setColoringAttributes(xyPlaneColoringAttributes);
    xyPlanePolygonAttributes = new PolygonAttributes();
    xyPlanePolygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_READ);
    xyPlanePolygonAttributes.setCapability(PolygonAttributes.ALLOW_MODE_WRITE);
    // No face culling, so the plane stays visible from below when the scene is turned over.
    xyPlanePolygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
    xyPlanePolygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_FILL);
    xyPlaneAppearance.setPolygonAttributes(xyPlanePolygonAttributes);
    xyPlaneTransparencyAttributes = new TransparencyAttributes();
    xyPlaneTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
    xyPlaneTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
    xyPlaneTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_READ);
    xyPlaneTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_WRITE);
    xyPlaneTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_READ);
    xyPlaneTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_WRITE);
    // Source alpha over one minus source alpha: at transparency 0.45 the plane's alpha is 0.55, so
    // it contributes 55% of the pixel and what lies behind keeps 45%.
    xyPlaneTransparencyAttributes.setTransparencyMode(TransparencyAttributes.BLENDED);
    xyPlaneTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
    xyPlaneTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE_MINUS_SRC_ALPHA);
    xyPlaneTransparencyAttributes.setTransparency(xyPlaneTransparency);
    xyPlaneAppearance.setTransparencyAttributes(xyPlaneTransparencyAttributes);
    xyPlaneRenderingAttributes = new RenderingAttributes();
    xyPlaneRenderingAttributes.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_READ);
    xyPlaneRenderingAttributes.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_WRITE);
    xyPlaneRenderingAttributes.setDepthBufferWriteEnable(true);
    xyPlaneAppearance.setRenderingAttributes(xyPlaneRenderingAttributes);
    xyPlaneShape3D.setAppearance(xyPlaneAppearance);
    xyPlaneBranchGroup = new BranchGroup();
    xyPlaneBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    xyPlaneBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    xyPlaneBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    xyPlaneBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
    xyPlaneBranchGroup.addChild(xyPlaneShape3D);
  }
  
  /**
   * initializeLights creates an ambient light and three directional lights.
   */
  private BranchGroup initializeLights() {
    // Each directional light keeps a field and capability bits so its direction, color and enable
    // flag can change after the lights branch goes live; the branch is compiled here because the
    // constructor adds it straight to the universe.
    BranchGroup sceneRootForLights = new BranchGroup();
    sceneRootForLights.setCapability(BranchGroup.ALLOW_BOUNDS_READ);
    sceneRootForLights.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
    sceneRootForLights.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    sceneRootForLights.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    sceneRootForLights.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    // The ambient light has no field and no capabilities, so it stays as created with its default
    // color.
    AmbientLight ambientLight = new AmbientLight();
    ambientLight.setInfluencingBounds(bounds);
    sceneRootForLights.addChild(ambientLight);
    light1Source = new DirectionalLight();
    light1Source.setCapability(DirectionalLight.ALLOW_INFLUENCING_BOUNDS_READ);
    light1Source.setCapability(DirectionalLight.ALLOW_DIRECTION_WRITE);
    light1Source.setCapability(DirectionalLight.ALLOW_INFLUENCING_BOUNDS_WRITE);
    light1Source.setCapability(DirectionalLight.ALLOW_COLOR_READ);
    light1Source.setCapability(DirectionalLight.ALLOW_COLOR_WRITE);
    light1Source.setCapability(DirectionalLight.ALLOW_SCOPE_READ);
    light1Source.setCapability(DirectionalLight.ALLOW_SCOPE_WRITE);
    light1Source.setCapability(DirectionalLight.ALLOW_STATE_READ);
    light1Source.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
    light1Source.setInfluencingBounds(bounds);
    // (1, 1, 1) normalizes to about (0.577, 0.577, 0.577), a unit direction as setDirection
    // expects.
    light1Direction = new Vector3f(1.0f, 1.0f, 1.0f);
    light1Direction.normalize();
    light1Source.setDirection(light1Direction);
    light1Source.setColor(new Color3f(light1Color));
    // The enable flags and colors come from fields whose initializers have already run, so their
    // defaults apply here.
    light1Source.setEnable(light1Enable);
    sceneRootForLights.addChild(light1Source);
    
    light2Source = new DirectionalLight();
    light2Source.setCapability(DirectionalLight.ALLOW_INFLUENCING_BOUNDS_READ);
    light2Source.setCapability(DirectionalLight.ALLOW_DIRECTION_WRITE);
    light2Source.setCapability(DirectionalLight.ALLOW_INFLUENCING_BOUNDS_WRITE);
    light2Source.setCapability(DirectionalLight.ALLOW_COLOR_READ);
    light2Source.setCapability(DirectionalLight.ALLOW_COLOR_WRITE);
    light2Source.setCapability(DirectionalLight.ALLOW_SCOPE_READ);
    light2Source.setCapability(DirectionalLight.ALLOW_SCOPE_WRITE);
    light2Source.setCapability(DirectionalLight.ALLOW_STATE_READ);
    light2Source.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
    light2Source.setInfluencingBounds(bounds);
    // (1, 0, -1) normalizes to about (0.707, 0, -0.707).
    light2Direction = new Vector3f(1.0f, 0.0f, -1.0f);
    light2Direction.normalize();
    light2Source.setDirection(light2Direction);
    light2Source.setColor(new Color3f(light2Color));
    light2Source.setEnable(light2Enable);
    sceneRootForLights.addChild(light2Source);
    
    light3Source = new DirectionalLight();
    light3Source.setCapability(DirectionalLight.ALLOW_INFLUENCING_BOUNDS_READ);
    light3Source.setCapability(DirectionalLight.ALLOW_DIRECTION_WRITE);
    light3Source.setCapability(DirectionalLight.ALLOW_INFLUENCING_BOUNDS_WRITE);
    light3Source.setCapability(DirectionalLight.ALLOW_COLOR_READ);
    light3Source.setCapability(DirectionalLight.ALLOW_COLOR_WRITE);
    light3Source.setCapability(DirectionalLight.ALLOW_SCOPE_READ);
    light3Source.setCapability(DirectionalLight.ALLOW_SCOPE_WRITE);
    light3Source.setCapability(DirectionalLight.ALLOW_STATE_READ);
    light3Source.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
    light3Source.setInfluencingBounds(bounds);
    // (1, -1, 1) normalizes to about (0.577, -0.577, 0.577).
    light3Direction = new Vector3f(1.0f, -1.0f, 1.0f);
    light3Direction.normalize();
    light3Source.setDirection(light3Direction);
    light3Source.setColor(new Color3f(light3Color));
    light3Source.setEnable(light3Enable);
    sceneRootForLights.addChild(light3Source);
    sceneRootForLights.compile();
    return sceneRootForLights;
  }
  
  /**
   * Prepares the appearance and an initially empty Shape3D for the grid lines; each grid pass
   * swaps in fresh xGrid and yGrid arrays and writes width and color.
   */
  private void initializeGrid() {
    gridAppearance = new Appearance();
    gridAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
    gridAppearance.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
    gridAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_READ);
    gridAppearance.setCapability(Appearance.ALLOW_LINE_ATTRIBUTES_WRITE);
    gridLineAttributes = new LineAttributes();
    gridLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_READ);
    gridLineAttributes.setCapability(LineAttributes.ALLOW_WIDTH_WRITE);
    gridLineAttributes.setCapability(LineAttributes.ALLOW_ANTIALIASING_READ);
    gridLineAttributes.setCapability(LineAttributes.ALLOW_ANTIALIASING_WRITE);
    gridAppearance.setLineAttributes(gridLineAttributes);
    gridColoringAttributes = new ColoringAttributes();
    gridColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_READ);
    gridColoringAttributes.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
    gridAppearance.setColoringAttributes(gridColoringAttributes);
    gridTransparencyAttributes = new TransparencyAttributes();
    gridTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
    gridTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
    gridTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_READ);
    gridTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_MODE_WRITE);
    gridTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_READ);
    gridTransparencyAttributes.setCapability(TransparencyAttributes.ALLOW_BLEND_FUNCTION_WRITE);
    gridTransparencyAttributes.setTransparencyMode(TransparencyAttributes.BLENDED);
    gridTransparencyAttributes.setSrcBlendFunction(TransparencyAttributes.BLEND_SRC_ALPHA);
    gridTransparencyAttributes.setDstBlendFunction(TransparencyAttributes.BLEND_ONE);
    gridRenderingAttributes = new RenderingAttributes();
    gridRenderingAttributes.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_READ);
    gridRenderingAttributes.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_WRITE);
    gridRenderingAttributes.setDepthBufferWriteEnable(true);
    gridAppearance.setRenderingAttributes(gridRenderingAttributes);
    // Geometry read and write let the grid pass replace the lines while the graph is live.
    gridShape3D = new Shape3D();
    gridShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
    gridShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
    gridShape3D.setAppearance(gridAppearance);
    gridBranchGroup = new BranchGroup();
    gridBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    gridBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    gridBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    gridBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
    gridBranchGroup.addChild(gridShape3D);
  }
  
  /**
   * Creates the tic-mark shape on axesAppearance, so tics always match the axes' color, width and
   * antialiasing, inside a detachable group for coordinateSystemBranchGroup.
   */
  private void initializeTicMarks() {
    ticMarksShape3D = new Shape3D();
    ticMarksShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
    ticMarksShape3D.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
    ticMarksShape3D.setAppearance(axesAppearance);
    ticMarksBranchGroup = new BranchGroup();
    ticMarksBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    ticMarksBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    ticMarksBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    ticMarksBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
    ticMarksBranchGroup.addChild(ticMarksShape3D);
  }
  
  private void initializeTitles() {
    // Field initializers for titles, colors and fonts have already run when the constructor calls
    // this, so each label starts from those default fields.
    xAxisTitleLabel = new Label2D(xAxisTitle, new Color3f(xAxisTitleColor), xAxisTitleFont.getFontName(), xAxisTitleFont.getSize(), xAxisTitleFont
      .getStyle());
    yAxisTitleLabel = new Label2D(yAxisTitle, new Color3f(yAxisTitleColor), yAxisTitleFont.getFontName(), yAxisTitleFont.getSize(), yAxisTitleFont
      .getStyle());
    zAxisTitleLabel = new Label2D(zAxisTitle, new Color3f(zAxisTitleColor), zAxisTitleFont.getFontName(), zAxisTitleFont.getSize(), zAxisTitleFont
      .getStyle());
    
    graphTitleLabel = new Label2D(graphTitle, new Color3f(graphTitleColor), graphTitleFont.getFontName(), graphTitleFont.getSize(), graphTitleFont
      .getStyle());
    
    // Texture read lets drawTitles fetch each axis title's texture width for centering while the
    // graph is live.
    xAxisTitleLabel.getAppearance().setCapability(Appearance.ALLOW_TEXTURE_READ);
    xAxisTitleLabel.getAppearance().setCapability(Appearance.ALLOW_TEXTURE_WRITE);
    yAxisTitleLabel.getAppearance().setCapability(Appearance.ALLOW_TEXTURE_READ);
    yAxisTitleLabel.getAppearance().setCapability(Appearance.ALLOW_TEXTURE_WRITE);
    zAxisTitleLabel.getAppearance().setCapability(Appearance.ALLOW_TEXTURE_READ);
    zAxisTitleLabel.getAppearance().setCapability(Appearance.ALLOW_TEXTURE_WRITE);
    // Appearance read permits the getAppearance calls drawTitles makes on the live axis labels.
    xAxisTitleLabel.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
    yAxisTitleLabel.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
    zAxisTitleLabel.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
    xAxisTitleLabel.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
    yAxisTitleLabel.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
    zAxisTitleLabel.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
    
    // Child write and extend let drawTitles empty and refill this group while live; detach lets
    // plotData remove it from the OrderedGroup.
    titlesBranchGroup = new BranchGroup();
    titlesBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    titlesBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    titlesBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    titlesBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);
    
    // Each axis title is wrapped as label, TransformGroup for placement, then a detachable
    // BranchGroup, because only BranchGroups can be added to or removed from a live graph.
    xAxisTitleT3D = new Transform3D();
    xAxisTitleTG = new TransformGroup(xAxisTitleT3D);
    xAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
    xAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
    xAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
    xAxisTitleTG.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    xAxisTitleTG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    xAxisTitleTG.addChild(xAxisTitleLabel);
    
    xAxisTitleBG = new BranchGroup();
    xAxisTitleBG.setCapability(BranchGroup.ALLOW_DETACH);
    xAxisTitleBG.addChild(xAxisTitleTG);
    
    yAxisTitleT3D = new Transform3D();
    yAxisTitleT3D = new Transform3D();
    yAxisTitleTG = new TransformGroup(yAxisTitleT3D);
    yAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
    yAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
    yAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
    yAxisTitleTG.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    yAxisTitleTG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    yAxisTitleTG.addChild(yAxisTitleLabel);
    
    yAxisTitleBG = new BranchGroup();
    yAxisTitleBG.setCapability(BranchGroup.ALLOW_DETACH);
    yAxisTitleBG.addChild(yAxisTitleTG);
    
    zAxisTitleT3D = new Transform3D();
    zAxisTitleT3D = new Transform3D();
    zAxisTitleTG = new TransformGroup(zAxisTitleT3D);
    zAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
    zAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
    zAxisTitleTG.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
    zAxisTitleTG.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    zAxisTitleTG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    zAxisTitleTG.addChild(zAxisTitleLabel);
    
    zAxisTitleBG = new BranchGroup();
    zAxisTitleBG.setCapability(BranchGroup.ALLOW_DETACH);
    zAxisTitleBG.addChild(zAxisTitleTG);
    
    // The graph title needs only transform write, since drawTitles just sets its translation; its
    // BranchGroup can detach so drawTitles can move it in and out of coordinateSystemBranchGroup.
    graphTitleT3D = new Transform3D();
    graphTitleTG = new TransformGroup(graphTitleT3D);
    graphTitleTG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    graphTitleTG.addChild(graphTitleLabel);
    graphTitleBG = new BranchGroup();
    graphTitleBG.setCapability(BranchGroup.ALLOW_DETACH);
    graphTitleBG.addChild(graphTitleTG);
  }
  
  /**
   * Graph title placement chain, built like the axis titles but hung from
   * coordinateSystemBranchGroup instead of titlesBranchGroup.
   */
  private Transform3D graphTitleT3D = null;
  private TransformGroup graphTitleTG = null;
  private BranchGroup graphTitleBG = null;
  
  /**
   * Adds the XY plane for the four plane styles and nothing for the others; grid lines already sit
   * in coordinateSystemBranchGroup from drawAxes, so only the plane is added. Every plotData calls
   * this after the traces and before the titles.
   */
  private void addPlaneAndGridBranchGroup() {
    switch (axesStyle) {
      case CROSSED_AXES_AND_XY_PLANE:
        orderedGroup.addChild(xyPlaneBranchGroup);
        break;
      case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
        orderedGroup.addChild(xyPlaneBranchGroup);
        break;
      case BOXED_AXES_AND_XY_PLANE:
        orderedGroup.addChild(xyPlaneBranchGroup);
        break;
      case BOXED_AXES_AND_XY_PLANE_AND_GRID:
        orderedGroup.addChild(xyPlaneBranchGroup);
        break;
    }
  }
  
  /**
   * Replots from the stored state without changing it: the single stored trace when numTraces is 1
   * and trace is set, otherwise traces directly or through orderTraces, counting up to numTraces.
   */
  public void plotData() {
    // need to remove all children added to the plot panel
    
    orderedGroup.removeAllChildren();
    // The coordinate system goes first, so it precedes every trace in drawing order.
    orderedGroup.addChild(coordinateSystemBranchGroup);
    // A requested reset restores the stored initial transform and clears the flag, so it happens
    // once; automatic zooming below keeps that rotation and replaces only the translation.
    if (resetInitialRotationTranslation) {
      sceneRotateGroup.setTransform(initialRotationTranslation);
      resetInitialRotationTranslation = false;
    }
    // A single stored trace takes precedence over traces when numTraces is 1, even if traces is
    // also set.
    if (numTraces == 1 && trace != null) {
      orderedGroup.addChild(trace.getPlotBranchGroup());
    } else if (traces != null) {
      // With usingOrderTraces the i-th drawn trace is traces[orderTraces[i]]: orderTraces {2, 0}
      // with numTraces 2 draws traces[2], then traces[0]. orderTraces needs at least numTraces
      // entries, each a valid index into traces.
      if (usingOrderTraces) {
        for (int i = 0; i <= numTraces - 1; i++) {
          orderedGroup.addChild(traces[orderTraces[i]].getPlotBranchGroup());
        }
      } else {
        for (int i = 0; i <= numTraces - 1; i++) {
          orderedGroup.addChild(traces[i].getPlotBranchGroup());
        }
      }
    }
    // The plane follows the traces and the titles come last in drawing order.
    addPlaneAndGridBranchGroup();
    orderedGroup.addChild(titlesBranchGroup);
    
    // The axes' translation is the first candidate; a trace that uses automatic zooming replaces
    // it only when its translation is longer, so the farthest pull-back wins. Squared lengths give
    // the same order without square roots: (0, 0, -10) beats (-1, 0, -8) since 100 > 65.
    if (automaticallyZooming) {
      zoomingTranslationVector = getZoomingTranslation(coordinateSystemBranchGroup);
      if (numTraces == 1 && trace != null) {
        // Here the single trace's translation is measured on its plot shape, and as in the loops
        // it replaces the axes' translation only when it is longer.
        if (trace.isUsingAutomaticZooming() && getZoomingTranslation(trace).lengthSquared() > zoomingTranslationVector.lengthSquared()) {
          zoomingTranslationVector = getZoomingTranslation(trace);
        }
      } else {
        if (traces != null) {
          if (usingOrderTraces) {
            for (int i = 0; i <= numTraces - 1; i++) {
              if (traces[orderTraces[i]].isUsingAutomaticZooming()) {
                if (getZoomingTranslation(traces[orderTraces[i]].getPlotBranchGroup()).lengthSquared() > zoomingTranslationVector.lengthSquared()) {
                  zoomingTranslationVector = getZoomingTranslation(traces[orderTraces[i]].getPlotBranchGroup());
                }
              }
            }
          } else {
            for (int i = 0; i <= numTraces - 1; i++) {
              if (traces[i].isUsingAutomaticZooming()) {
                if (getZoomingTranslation(traces[i].getPlotBranchGroup()).lengthSquared() > zoomingTranslationVector.lengthSquared()) {
                  zoomingTranslationVector = getZoomingTranslation(traces[i].getPlotBranchGroup());
                }
              }
            }
          }
        }
      }
      // Reading the live transform first keeps the user's current rotation, and setTranslation
      // replaces only the translation part.
      sceneRotateGroup.getTransform(currentRotationTranslation);
      currentRotationTranslation.setTranslation(zoomingTranslationVector);
      /**
       * Set the zoom transform.
       */
      sceneRotateGroup.setTransform(currentRotationTranslation);
    }
  }
  
  /**
   * plotData(trace) plots a single trace.
   */
  public void plotData(PlotStuff3D trace) {
    // Stores the trace with numTraces 1 and clears usingOrderTraces, so a later plotData() redraws
    // this one trace.
    usingOrderTraces = false;
    this.trace = trace;
    numTraces = 1;
    if (resetInitialRotationTranslation) {
      sceneRotateGroup.setTransform(initialRotationTranslation);
      resetInitialRotationTranslation = false;
    }
    orderedGroup.removeAllChildren();
    orderedGroup.addChild(coordinateSystemBranchGroup);
    orderedGroup.addChild(trace.getPlotBranchGroup());
    addPlaneAndGridBranchGroup();
    orderedGroup.addChild(titlesBranchGroup);
    
    if (automaticallyZooming) {
      // Here the trace is measured on its branch group, and, as in the other forms, it replaces
      // the axes' translation only when its own is longer.
      zoomingTranslationVector = getZoomingTranslation(coordinateSystemBranchGroup);
      sceneRotateGroup.getTransform(currentRotationTranslation);
      if (trace.isUsingAutomaticZooming()) {
        if (getZoomingTranslation(trace.getPlotBranchGroup()).lengthSquared() > zoomingTranslationVector.lengthSquared()) {
          zoomingTranslationVector = getZoomingTranslation(trace.getPlotBranchGroup());
        }
      }
      currentRotationTranslation.setTranslation(zoomingTranslationVector);
      sceneRotateGroup.setTransform(currentRotationTranslation);
    }
  }
  
  /**
   * Stores the array but draws only its first numTraces entries, so setNumTraces is called first:
   * a count above the array length throws ArrayIndexOutOfBoundsException, and a count of 1 left
   * from a single-trace plot draws just traces[0].
   */
  public void plotData(PlotStuff3D[] traces) {
    usingOrderTraces = false;
    this.traces = traces;
    // need to remove all children added to the plot panel
    // add the plotBranchGroup to the plotPanel and replot...
    if (resetInitialRotationTranslation) {
      sceneRotateGroup.setTransform(initialRotationTranslation);
      resetInitialRotationTranslation = false;
    }
    orderedGroup.removeAllChildren();
    orderedGroup.addChild(coordinateSystemBranchGroup);
    for (int i = 0; i <= numTraces - 1; i++) {
      orderedGroup.addChild(traces[i].getPlotBranchGroup());
    }
    addPlaneAndGridBranchGroup();
    orderedGroup.addChild(titlesBranchGroup);
    
    if (automaticallyZooming) {
      zoomingTranslationVector = getZoomingTranslation(coordinateSystemBranchGroup);
      // Same farthest-translation rule as plotData(), over the first numTraces entries.
      for (int i = 0; i <= numTraces - 1; i++) {
        if (traces[i].isUsingAutomaticZooming()) {
          if (getZoomingTranslation(traces[i].getPlotBranchGroup()).lengthSquared() > zoomingTranslationVector.lengthSquared()) {
            zoomingTranslationVector = getZoomingTranslation(traces[i].getPlotBranchGroup());
          }
        }
      }
      sceneRotateGroup.getTransform(currentRotationTranslation);
      currentRotationTranslation.setTranslation(zoomingTranslationVector);
      sceneRotateGroup.setTransform(currentRotationTranslation);
    }
  }
  
  /**
   * Draws allData[orderTraces[i]] for each i below numTraces and stores both arrays with
   * usingOrderTraces set, so plotData() repeats this order; orderTraces {1, 0} draws allData[1]
   * and then allData[0].
   */
  public void plotData(int[] orderTraces, PlotStuff3D[] allData) {
    this.orderTraces = orderTraces;
    traces = allData;
    usingOrderTraces = true;
    // need to remove all children added to the plot panel
    // add the plotBranchGroup to the plotPanel and replot...
    if (resetInitialRotationTranslation) {
      sceneRotateGroup.setTransform(initialRotationTranslation);
      resetInitialRotationTranslation = false;
    }
    orderedGroup.removeAllChildren();
    orderedGroup.addChild(coordinateSystemBranchGroup);
    for (int i = 0; i <= numTraces - 1; i++) {
      orderedGroup.addChild(traces[orderTraces[i]].getPlotBranchGroup());
    }
    addPlaneAndGridBranchGroup();
    orderedGroup.addChild(titlesBranchGroup);
    
    if (automaticallyZooming) {
      zoomingTranslationVector = getZoomingTranslation(coordinateSystemBranchGroup);
      for (int i = 0; i <= numTraces - 1; i++) {
        if (traces[orderTraces[i]].isUsingAutomaticZooming()) {
          if (getZoomingTranslation(traces[orderTraces[i]].getPlotBranchGroup()).lengthSquared() > zoomingTranslationVector.lengthSquared()) {
            zoomingTranslationVector = getZoomingTranslation(traces[orderTraces[i]].getPlotBranchGroup());
          }
        }
      }
      sceneRotateGroup.getTransform(currentRotationTranslation);
      currentRotationTranslation.setTranslation(zoomingTranslationVector);
      sceneRotateGroup.setTransform(currentRotationTranslation);
    }
  }
  
  /**
   * Rebuilds coordinateSystemBranchGroup from the current fields. Emptying it first matters
   * because a BranchGroup can have only one parent, and adding one that is still attached fails.
   * Tic marks go in first, then the graph title, then the axes or box and any grid.
   */
  public void createAxes() {
    coordinateSystemBranchGroup.removeAllChildren();
    drawTicMarksOrGrid(DRAW_TIC_MARKS);
    drawTitles();
    drawAxes();
  }
  
  /**
   * Places the axes or the box from the ranges, writes the plane corners for plane styles and runs
   * a grid pass for grid styles; style NONE adds no lines but still writes width and color.
   */
  private void drawAxes() {
    // Width and color are written here on each redraw, which is how setAxesLineWidth takes effect.
    axesLineAttributes.setLineWidth(axesLineWidth);
    axesColoringAttributes.setColor(new Color3f(axesColor));
    
    switch (axesStyle) {
      case CROSSED_AXES_AND_XY_PLANE:
      case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
      case CROSSED_AXES:
        // The data x axis spans scene Z from (0, 0, xMin) to (0, 0, xMax); data y uses scene X and
        // data z the vertical scene Y.
        xAxisCoords[0] = new Point3d(0.0, 0.0, xMin);
        xAxisCoords[1] = new Point3d(0.0, 0.0, xMax);
        xAxis.setCoordinates(0, xAxisCoords);
        yAxisCoords[0] = new Point3d(yMin, 0.0, 0.0);
        yAxisCoords[1] = new Point3d(yMax, 0.0, 0.0);
        yAxis.setCoordinates(0, yAxisCoords);
        zAxisCoords[0] = new Point3d(0.0, zMin, 0.0);
        zAxisCoords[1] = new Point3d(0.0, zMax, 0.0);
        zAxis.setCoordinates(0, zAxisCoords);
        coordinateSystemBranchGroup.addChild(axesBranchGroup);
        break;
      case BOXED_AXES_AND_XY_PLANE:
      case BOXED_AXES_AND_XY_PLANE_AND_GRID:
      case BOXED_AXES:
        // Four edges along each axis, through the corners of the other two ranges.
        double[] x = {xMin, xMax}, y = {yMin, yMax}, z = {zMin, zMax};
        // k counts vertices: four (i, j) passes of six writes give 24, one edge along each axis
        // per pass. Pass i = 0, j = 1 gives the x edge at (yMin, zMax), the y edge at z = zMin, x
        // = xMax and the z edge at y = yMin, x = xMax.
        int k = 0;
        for (int i = 0; i < 2; i++) {
          for (int j = 0; j < 2; j++) {
            boxAxes.setCoordinate(k++, new Point3d(y[i], z[j], xMin));
            boxAxes.setCoordinate(k++, new Point3d(y[i], z[j], xMax));
            boxAxes.setCoordinate(k++, new Point3d(yMin, z[i], x[j]));
            boxAxes.setCoordinate(k++, new Point3d(yMax, z[i], x[j]));
            boxAxes.setCoordinate(k++, new Point3d(y[i], zMin, x[j]));
            boxAxes.setCoordinate(k++, new Point3d(y[i], zMax, x[j]));
          }
        }
        coordinateSystemBranchGroup.addChild(boxBranchGroup);
        break;
    }
    
    // The plane lies at scene Y = 0, data z = 0, covering the full x and y ranges; with the
    // default ±3 ranges its corners are (±3, 0, ±3).
    if (axesStyle == CROSSED_AXES_AND_XY_PLANE || axesStyle == CROSSED_AXES_AND_XY_PLANE_AND_GRID || axesStyle == BOXED_AXES_AND_XY_PLANE
      || axesStyle == BOXED_AXES_AND_XY_PLANE_AND_GRID) {
      xyPlaneCoords[0] = new Point3d(yMin, 0.0, xMax);
      xyPlaneCoords[1] = new Point3d(yMax, 0.0, xMax);
      xyPlaneCoords[2] = new Point3d(yMax, 0.0, xMin);
      xyPlaneCoords[3] = new Point3d(yMin, 0.0, xMin);
      xyPlaneArray.setCoordinates(0, xyPlaneCoords);
    }
    // Grid styles run a grid pass after the tic pass createAxes already made, leaving the shared x
    // and y counts at the grid values.
    if (axesStyle == CROSSED_AXES_AND_XY_PLANE_AND_GRID || axesStyle == BOXED_AXES_AND_XY_PLANE_AND_GRID) {
      drawTicMarksOrGrid(DRAW_GRID); // No need to call repeatedly for each trace for multiple traces.
    }
  }
  
  /**
   * Places the axes titles at the positive ends of the crossed axes,
   * scaled to the width of the x range.
   */
  private void drawTitles() {
    int width = 0;
    // The offsets below treat scaleFactor times the texture width as a label's width: with xMax -
    // xMin = 6 the factor is 6/288 ≈ 0.0208, so a 96-pixel texture is about 2 units wide and a
    // shift of -scaleFactor·width/2, about -1, centers it.
    float scaleFactorRatio = 288f;
    float scaleFactor = (float) (xMax - xMin) / scaleFactorRatio;
    
    // Emptying the group detaches every axis-title BranchGroup, so any subset can be added back
    // below.
    titlesBranchGroup.removeAllChildren();
    // The graph title is centred above the top of the z range, facing front. It hangs in
    // coordinateSystemBranchGroup so that automatic zooming keeps it in view.
    graphTitleBG.detach();
    // The detach above keeps this addChild from failing when drawTitles runs on its own, as from
    // setGraphTitleLocation, while the graph title is still attached. Any location other than NONE
    // shows it; with z from -3 to 3 it sits at height 3 + 6/8 = 3.75.
    if (graphTitleLocation != NONE) {
      graphTitleLabel.setRectangleScaleFactor(scaleFactor);
      width = graphTitleLabel.getAppearance().getTexture().getWidth();
      graphTitleT3D.setTranslation(new Vector3d(-scaleFactor * width / 2.0, zMax + (zMax - zMin) / 8.0, 0.0));
      graphTitleTG.setTransform(graphTitleT3D);
      coordinateSystemBranchGroup.addChild(graphTitleBG);
    }
    // When all four locations are NONE this block is skipped and titlesBranchGroup stays empty.
    if (xAxisTitleLocation != NONE || yAxisTitleLocation != NONE || zAxisTitleLocation != NONE || graphTitleLocation != NONE) {
      // The rectangle of the label is scaled by (xMax-xMin)/288
      xAxisTitleLabel.setRectangleScaleFactor(scaleFactor);
      // xAxisTitleLabel, xAxisTitleT3D and xAxisTitleTG and xAxisTitleBG need not be created de novo
      yAxisTitleLabel.setRectangleScaleFactor(scaleFactor);
      zAxisTitleLabel.setRectangleScaleFactor(scaleFactor);
      // Titles are placed for the crossed and boxed styles. For NONE, titlesBranchGroup stays
      // empty.
      switch (axesStyle) {
        case CROSSED_AXES_AND_XY_PLANE:
        case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
        case CROSSED_AXES:
        case BOXED_AXES_AND_XY_PLANE:
        case BOXED_AXES_AND_XY_PLANE_AND_GRID:
        case BOXED_AXES:
          // Both x locations put the label at the positive end of data x, scene Z = xMax, centered
          // on scene X = 0; this transform is never rotated, so translation alone positions it.
          switch (xAxisTitleLocation) {
            case FACING_FRONT:
            case FACING_OUT:
              width = xAxisTitleLabel.getAppearance().getTexture().getWidth();
              xAxisTitleT3D.setTranslation(new Vector3d(-scaleFactor * width / 2.0, 0.0, xMax));
              xAxisTitleTG.setTransform(xAxisTitleT3D);
              titlesBranchGroup.addChild(xAxisTitleBG);
              break;
          }
          switch (yAxisTitleLocation) {
            case FACING_FRONT:
              // setIdentity clears the quarter turn a previous FACING_OUT left in the shared
              // transform, which setTranslation alone would keep.
              yAxisTitleT3D.setIdentity();
              yAxisTitleT3D.setTranslation(new Vector3d(yMax, 0.0, 0.0));
              yAxisTitleTG.setTransform(yAxisTitleT3D);
              titlesBranchGroup.addChild(yAxisTitleBG);
              break;
            case FACING_OUT:
              // rotY replaces the matrix with a quarter turn that maps the label's +X onto scene
              // -Z, so starting at Z = +scaleFactor·width/2 centers the title on Z = 0 at the end
              // of the y axis.
              yAxisTitleT3D.rotY(Math.PI / 2);
              width = yAxisTitleLabel.getAppearance().getTexture().getWidth();
              yAxisTitleT3D.setTranslation(new Vector3d(yMax, 0.0, scaleFactor * width / 2.0));
              yAxisTitleTG.setTransform(yAxisTitleT3D);
              titlesBranchGroup.addChild(yAxisTitleBG);
              break;
          }
          switch (zAxisTitleLocation) {
            case FACING_FRONT:
            case FACING_OUT:
              width = zAxisTitleLabel.getAppearance().getTexture().getWidth();
              // The z title sits at the top of the vertical axis, centered on scene X = 0.
              zAxisTitleT3D.setTranslation(new Vector3d(-scaleFactor * width / 2.0, zMax, 0.0));
              zAxisTitleTG.setTransform(zAxisTitleT3D);
              titlesBranchGroup.addChild(zAxisTitleBG);
              break;
          }
          break;
      }
    }
  }
  
  /**
   * Draws either the tic marks on the crossed axes or the grid on the XY plane,
   * depending on drawTicMarks.
   */
  private void drawTicMarksOrGrid(int drawTicMarks) {
    // Each pass finds the first and last multiples of the spacing inside each range and builds
    // fresh LineArrays: tic mode writes short crossing marks for x, y and z into ticMarksShape3D,
    // grid mode writes full-length x and y lines into gridShape3D. Each pass adds its group to
    // coordinateSystemBranchGroup, which therefore must not already hold it.
    int capabilityBits = GeometryArray.COORDINATES;
    // Bounds start at 0, and the z bounds stay 0 when z positions are not computed.
    double ticXMin = 0;
    double ticXMax = 0;
    double ticYMin = 0;
    double ticYMax = 0;
    double ticZMin = 0;
    double ticZMax = 0;
    // Tic marks use the tic spacings and the grid its own spacings.
    double xSpacing = drawTicMarks == DRAW_TIC_MARKS ? xTicSpacing : xGridSpacing;
    double ySpacing = drawTicMarks == DRAW_TIC_MARKS ? yTicSpacing : yGridSpacing;
    
    // With usingIntegerTics false, a pass runs only if an earlier pass left a positive x or y
    // count; while both counts are 0 nothing is drawn.
    if (usingIntegerTics || numXTics >= 1 || numYTics >= 1) {
      // ticXMin is a multiple of xSpacing near xMin. If it lies below xMin by more than eps it
      // moves up one spacing, so the first tic stays inside the range. A shortfall no larger than
      // eps, left by the division, keeps the tic where it is.
      ticXMin = Convert.toRoundedInt(xMin / xSpacing) * xSpacing;
      if (ticXMin < xMin && Math.abs(ticXMin - xMin) > eps) {
        ticXMin += xSpacing;
      }
      // The same snap downward: a multiple above xMax by more than eps drops one spacing, so with
      // spacing 1 a ticXMax of 3 for xMax = 2.6 becomes 2.
      ticXMax = Convert.toRoundedInt(xMax / xSpacing) * xSpacing;
      if (ticXMax > xMax && Math.abs(ticXMax - xMax) > eps) {
        ticXMax -= xSpacing;
      }
      // A range narrower than one spacing can leave ticXMax below ticXMin; equalizing them makes
      // the count below exactly one.
      if (ticXMax < ticXMin) {
        ticXMax = ticXMin;
      }
      ticYMin = Convert.toRoundedInt(yMin / ySpacing) * ySpacing;
      if (ticYMin < yMin && Math.abs(ticYMin - yMin) > eps) {
        ticYMin += ySpacing;
      }
      ticYMax = Convert.toRoundedInt(yMax / ySpacing) * ySpacing;
      if (ticYMax > yMax && Math.abs(ticYMax - yMax) > eps) {
        ticYMax -= ySpacing;
      }
      if (ticYMax < ticYMin) {
        ticYMax = ticYMin;
      }
      // z positions are computed only for tic passes with a positive earlier z count, or when
      // usingIntegerTics is set, and always with zTicSpacing.
      if ((drawTicMarks == DRAW_TIC_MARKS && (numZTics > 0)) || usingIntegerTics) {
        ticZMin = Convert.toRoundedInt(zMin / zTicSpacing) * zTicSpacing;
        if (ticZMin < zMin && Math.abs(ticZMin - zMin) > eps) {
          ticZMin += zTicSpacing;
        }
        ticZMax = Convert.toRoundedInt(zMax / zTicSpacing) * zTicSpacing;
        if (ticZMax > zMax && Math.abs(ticZMax - zMax) > eps) {
          ticZMax -= zTicSpacing;
        }
        if (ticZMax < ticZMin) {
          ticZMax = ticZMin;
        }
      }
      // Every style except NONE builds geometry; with NONE the arrays from an earlier pass go back
      // into the shape and the tic group is not added.
      switch (axesStyle) {
        case CROSSED_AXES_AND_XY_PLANE:
        case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
        case CROSSED_AXES:
        case BOXED_AXES_AND_XY_PLANE:
        case BOXED_AXES_AND_XY_PLANE_AND_GRID:
        case BOXED_AXES:
          /**
           * Draw x axis tic marks
           */
          if (Math.abs(xSpacing) >= eps) {
            // Positions from first to last inclusive: from -3 to 3 with spacing 1, round(6 / 1) +
            // 1 = 7 tics, giving a 14-vertex LineArray.
            numXTics = Convert.toRoundedInt((ticXMax - ticXMin) / xSpacing) + 1;
            if (numXTics > 0) {
              if (drawTicMarks == DRAW_TIC_MARKS) {
                xTics = new LineArray(2 * numXTics, capabilityBits);
                for (int i = 0; i <= numXTics - 1; i++) {
                  // Each x tic crosses the x axis along scene X, reaching 0.0075·(yMax - yMin) on
                  // each side, 0.045 for the default range.
                  xTics.setCoordinate(2 * i, new Point3d(-ticMarksWidthPercentage * (yMax - yMin), 0.0, ticXMin + i * xSpacing));
                  xTics.setCoordinate(2 * i + 1, new Point3d(ticMarksWidthPercentage * (yMax - yMin), 0.0, ticXMin + i * xSpacing));
                }
              } else {
                xGrid = new LineArray(2 * numXTics, capabilityBits);
                for (int i = 0; i <= numXTics - 1; i++) {
                  // Grid lines stand at the grid positions along x and span the full y range on the
                  // plane at height 0. The y loop below spans the full x range.
                  xGrid.setCoordinate(2 * i, new Point3d(yMin, 0.0, ticXMin + i * xSpacing));
                  xGrid.setCoordinate(2 * i + 1, new Point3d(yMax, 0.0, ticXMin + i * xSpacing));
                }
              }
            }
          }
          /**
           * Draw y axis tic marks
           */
          if (Math.abs(ySpacing) >= eps) {
            // Same inclusive count for y, shared between tic and grid passes.
            numYTics = Convert.toRoundedInt((ticYMax - ticYMin) / ySpacing) + 1;
            if (numYTics > 0) {
              if (drawTicMarks == DRAW_TIC_MARKS) {
                yTics = new LineArray(2 * numYTics, capabilityBits);
                for (int i = 0; i <= numYTics - 1; i++) {
                  // y tics cross the y axis along scene Z, sized by the x range.
                  yTics.setCoordinate(2 * i, new Point3d(ticYMin + i * ySpacing, 0.0, -ticMarksWidthPercentage * (xMax - xMin)));
                  yTics.setCoordinate(2 * i + 1, new Point3d(ticYMin + i * ySpacing, 0.0, ticMarksWidthPercentage * (xMax - xMin)));
                }
              } else {
                yGrid = new LineArray(2 * numYTics, capabilityBits);
                for (int i = 0; i <= numYTics - 1; i++) {
                  // Grid lines for y run parallel to scene Z from xMin to xMax at each y position.
                  yGrid.setCoordinate(2 * i, new Point3d(ticYMin + i * ySpacing, 0.0, xMin));
                  yGrid.setCoordinate(2 * i + 1, new Point3d(ticYMin + i * ySpacing, 0.0, xMax));
                }
              }
            }
          }
          /**
           * Draw z axis tic marks
           */
          if (drawTicMarks == DRAW_TIC_MARKS && (Math.abs(zTicSpacing) >= eps)) {
            numZTics = Convert.toRoundedInt((ticZMax - ticZMin) / zTicSpacing) + 1;
            if (numZTics > 0) {
              zTics = new LineArray(2 * numZTics, capabilityBits);
              for (int i = 0; i <= numZTics - 1; i++) {
                zTics.setCoordinate(2 * i, new Point3d(-ticMarksWidthPercentage * (yMax - yMin), ticZMin + i * zTicSpacing, 0.0));
                zTics.setCoordinate(2 * i + 1, new Point3d(ticMarksWidthPercentage * (yMax - yMin), ticZMin + i * zTicSpacing, 0.0));
              }
            }
          }
          break;
      }
      if (drawTicMarks == DRAW_TIC_MARKS) {
        // Old geometries are removed first, since addGeometry appends and passes would otherwise
        // stack their arrays.
        ticMarksShape3D.removeAllGeometries();
        
        ticMarksShape3D.addGeometry(xTics);
        ticMarksShape3D.addGeometry(yTics);
        ticMarksShape3D.addGeometry(zTics);
        // Style NONE keeps the tic marks out of the scene even though they were rebuilt.
        if (axesStyle != NONE) {
          coordinateSystemBranchGroup.addChild(ticMarksBranchGroup);
        }
      } else {
        gridShape3D.removeAllGeometries();
        gridShape3D.addGeometry(xGrid);
        gridShape3D.addGeometry(yGrid);
        // Grid transparency, width and color are written only here, so their setters show on the
        // next grid pass.
        gridTransparencyAttributes.setTransparency(gridTransparency);
        gridLineAttributes.setLineWidth(gridLineWidth);
        gridColoringAttributes.setColor(new Color3f(gridColor));
        coordinateSystemBranchGroup.addChild(gridBranchGroup);
      }
    }
  }
  
  /**
   * Default black; written to axesColoringAttributes by setAxesColor and again by every drawAxes.
   */
  private Color axesColor = Color.BLACK;
  
  public Color getAxesColor() {
    return axesColor;
  }
  
  public void setAxesColor(Color axesColor) {
    this.axesColor = axesColor;
    axesColoringAttributes.setColor(new Color3f(axesColor));
  }
  
  /**
   * When true every tic and grid pass computes positions, including z; when false a pass depends
   * on counts left by an earlier pass.
   */
  private boolean usingIntegerTics = true;
  private boolean antiAliasing;
  
  public boolean getUsingIntegerTics() {
    return usingIntegerTics;
  }
  
  /**
   * Only stored; it takes effect at the next createAxes.
   */
  public void setUsingIntegerTics(boolean usingIntegerTics) {
    this.usingIntegerTics = usingIntegerTics;
  }
  
  public boolean isAntiAliasing() {
    return antiAliasing;
  }
  
  public void setAntiAliasing(boolean antiAliasing) {
    this.antiAliasing = antiAliasing;
    // Tic marks share the axes' line attributes.
    axesLineAttributes.setLineAntialiasingEnable(antiAliasing);
    // Grid lines follow the same antialiasing flag, written at once on the live attributes.
    gridLineAttributes.setLineAntialiasingEnable(antiAliasing);
  }
  
  /**
   * Coordinate axes go from xMin to xMax for x, yMin to yMax for y and zMin to zMax for z.
   * The tic marks are drawn according to tic spacings.
   */
  private double xMin = -3.0;
  
  public double getXMin() {
    return xMin;
  }
  
  /**
   * Stores the bound and, unless the style is NONE, rebuilds the coordinate system at once; the
   * OrderedGroup keeps the same group, so new axes show without plotData, but automatic zooming is
   * recomputed only by plotData.
   */
  public void setXMin(double xMin) {
    this.xMin = xMin;
    if (axesStyle != NONE) {
      coordinateSystemBranchGroup.removeAllChildren();
      createAxes();
    }
  }
  
  /**
   * Default range -3 to 3 on all three axes matches the initial domainRange array.
   */
  private double xMax = 3.0;
  
  public double getXMax() {
    return xMax;
  }
  
  /**
   * Same immediate rebuild as setXMin; domainRange is left unchanged.
   */
  public void setXMax(double xMax) {
    this.xMax = xMax;
    if (axesStyle != NONE) {
      coordinateSystemBranchGroup.removeAllChildren();
      createAxes();
    }
  }
  
  private double yMin = -3.0;
  
  public double getYMin() {
    return yMin;
  }
  
  public void setYMin(double yMin) {
    this.yMin = yMin;
    if (axesStyle != NONE) {
      coordinateSystemBranchGroup.removeAllChildren();
      createAxes();
    }
  }
  
  private double yMax = 3.0;
  
  public double getYMax() {
    return yMax;
  }
  
  public void setYMax(double yMax) {
    this.yMax = yMax;
    if (axesStyle != NONE) {
      coordinateSystemBranchGroup.removeAllChildren();
      createAxes();
    }
  }
  
  private double zMin = -3.0;
  
  public double getZMin() {
    return zMin;
  }
  
  public void setZMin(double zMin) {
    this.zMin = zMin;
    if (axesStyle != NONE) {
      coordinateSystemBranchGroup.removeAllChildren();
      createAxes();
    }
  }
  
  private double zMax = 3.0;
  
  public double getZMax() {
    return zMax;
  }
  
  public void setZMax(double zMax) {
    this.zMax = zMax;
    if (axesStyle != NONE) {
      coordinateSystemBranchGroup.removeAllChildren();
      createAxes();
    }
  }
  
  /**
   * Six bounds in the order xMin, xMax, yMin, yMax, zMin, zMax; the setDomainRange methods keep it
   * in step with the bound fields, the single setters such as setXMin do not.
   */
  private double[] domainRange = { -3.0, 3.0, -3.0, 3.0, -3.0, 3.0 };
  
  public double getDomainRange(int index) {
    return domainRange[index];
  }
  
  public double[] getDomainRange() {
    // Returns the stored array itself, so writing into it changes domainRange without redrawing or
    // changing the bound fields.
    return domainRange;
  }
  
  /**
   * An index outside 0 to 5 throws ArrayIndexOutOfBoundsException at the array write, before any
   * bound changes; index 3 sets yMax.
   */
  public void setDomainRange(int index, double domainRange) {
    this.domainRange[index] = domainRange;
    switch (index) {
      case 0:
        xMin = domainRange;
        break;
      case 1:
        xMax = domainRange;
        break;
      case 2:
        yMin = domainRange;
        break;
      case 3:
        yMax = domainRange;
        break;
      case 4:
        zMin = domainRange;
        break;
      case 5:
        zMax = domainRange;
        break;
    }
    if (axesStyle != NONE) {
      coordinateSystemBranchGroup.removeAllChildren();
      createAxes();
    }
  }
  
  public void setDomainRange(double[] domainRange) {
    // Adopts the caller's array, which must hold at least six values; the caller's later writes
    // alter domainRange but not the bound fields.
    this.domainRange = domainRange;
    xMin = domainRange[0];
    xMax = domainRange[1];
    yMin = domainRange[2];
    yMax = domainRange[3];
    zMin = domainRange[4];
    zMax = domainRange[5];
    if (axesStyle != NONE) {
      coordinateSystemBranchGroup.removeAllChildren();
      createAxes();
    }
  }
  
  /**
   * The styleAxes determines how the axes are drawn:
   * only crossed x-y-z axes
   * or x-y-z axes enclosed in 3D rectangle.
   */
  private int axesStyle = CROSSED_AXES;
  
  public int getAxesStyle() {
    return axesStyle;
  }
  
  /**
   * Only stored: axes, box, plane corners, grid and titles follow at the next createAxes, for
   * example through a range setter, and the plane appears or goes at the next plotData.
   */
  public void setAxesStyle(int axesStyle) {
    this.axesStyle = axesStyle;
  }
  
  /**
   * The xAxisTitle, yAxisTitle and zAxisTitle are "x", "y" and "z" by default.
   */
  private String xAxisTitle = "x";
  
  public String getXAxisTitle() {
    return xAxisTitle;
  }
  
  public void setXAxisTitle(String xAxisTitle) {
    this.xAxisTitle = xAxisTitle;
    // Changes the label text; drawTitles recenters by the new texture width only when it next
    // runs.
    xAxisTitleLabel.setString(xAxisTitle);
  }
  
  private String yAxisTitle = "y";
  
  public String getYAxisTitle() {
    return yAxisTitle;
  }
  
  public void setYAxisTitle(String yAxisTitle) {
    this.yAxisTitle = yAxisTitle;
    yAxisTitleLabel.setString(yAxisTitle);
  }
  
  private String zAxisTitle = "z";
  
  public String getZAxisTitle() {
    return zAxisTitle;
  }
  
  public void setZAxisTitle(String zAxisTitle) {
    this.zAxisTitle = zAxisTitle;
    zAxisTitleLabel.setString(zAxisTitle);
  }
  
  private Color xAxisTitleColor = Color.BLACK;
  
  public Color getXAxisTitleColor() {
    return xAxisTitleColor;
  }
  
  public void setXAxisTitleColor(Color xAxisTitleColor) {
    this.xAxisTitleColor = xAxisTitleColor;
    xAxisTitleLabel.setColor(new Color3f(xAxisTitleColor));
  }
  
  private Color yAxisTitleColor = Color.BLACK;
  
  public Color getYAxisTitleColor() {
    return yAxisTitleColor;
  }
  
  public void setYAxisTitleColor(Color yAxisTitleColor) {
    this.yAxisTitleColor = yAxisTitleColor;
    yAxisTitleLabel.setColor(new Color3f(yAxisTitleColor));
  }
  
  private Color zAxisTitleColor = Color.BLACK;
  
  public Color getZAxisTitleColor() {
    return zAxisTitleColor;
  }
  
  public void setZAxisTitleColor(Color zAxisTitleColor) {
    this.zAxisTitleColor = zAxisTitleColor;
    zAxisTitleLabel.setColor(new Color3f(zAxisTitleColor));
  }
  
  private Font xAxisTitleFont = new Font("Helvetica", Font.PLAIN, 12);
  
  public Font getXAxisTitleFont() {
    return xAxisTitleFont;
  }
  
  public void setXAxisTitleFont(Font xAxisTitleFont) {
    this.xAxisTitleFont = xAxisTitleFont;
    // Font changes go straight to the label; the centering offset uses the new width at the next
    // drawTitles.
    xAxisTitleLabel.setFont(xAxisTitleFont);
  }
  
  private Font yAxisTitleFont = new Font("Helvetica", Font.PLAIN, 12);
  
  public Font getYAxisTitleFont() {
    return yAxisTitleFont;
  }
  
  public void setYAxisTitleFont(Font yAxisTitleFont) {
    this.yAxisTitleFont = yAxisTitleFont;
    yAxisTitleLabel.setFont(yAxisTitleFont);
  }
  
  private Font zAxisTitleFont = new Font("Helvetica", Font.PLAIN, 12);
  
  public Font getZAxisTitleFont() {
    return zAxisTitleFont;
  }
  
  public void setZAxisTitleFont(Font zAxisTitleFont) {
    this.zAxisTitleFont = zAxisTitleFont;
    zAxisTitleLabel.setFont(zAxisTitleFont);
  }
  
  /**
   * FACING_FRONT by default; NONE, or any value other than FACING_FRONT and FACING_OUT, leaves the
   * x title out.
   */
  private int xAxisTitleLocation = FACING_FRONT;
  
  public int getXAxisTitleLocation() {
    return xAxisTitleLocation;
  }
  
  public void setXAxisTitleLocation(int xAxisTitleLocation) {
    this.xAxisTitleLocation = xAxisTitleLocation;
    // Redraws all titles at once, the graph title included.
    drawTitles();
  }
  
  private int yAxisTitleLocation = FACING_FRONT;
  
  public int getYAxisTitleLocation() {
    return yAxisTitleLocation;
  }
  
  public void setYAxisTitleLocation(int yAxisTitleLocation) {
    this.yAxisTitleLocation = yAxisTitleLocation;
    drawTitles();
  }
  
  private int zAxisTitleLocation = FACING_FRONT;
  
  public int getZAxisTitleLocation() {
    return zAxisTitleLocation;
  }
  
  public void setZAxisTitleLocation(int zAxisTitleLocation) {
    this.zAxisTitleLocation = zAxisTitleLocation;
    drawTitles();
  }
  
  /**
   * graphTitle is empty by default.
   * To change the title, use setGraphTitle(newTitle).
   */
  private String graphTitle = "";
  
  public String getGraphTitle() {
    return graphTitle;
  }
  
  public void setGraphTitle(String graphTitle) {
    this.graphTitle = graphTitle;
    // Text only; showing or recentering it waits for drawTitles, run by setGraphTitleLocation or
    // createAxes.
    graphTitleLabel.setString(graphTitle);
  }
  
  private Font graphTitleFont = new Font("Helvetica", Font.PLAIN, 10);
  
  public Font getGraphTitleFont() {
    return graphTitleFont;
  }
  
  public void setGraphTitleFont(Font graphTitleFont) {
    this.graphTitleFont = graphTitleFont;
    graphTitleLabel.setFont(graphTitleFont);
  }
  
  private Color graphTitleColor = Color.BLACK;
  
  public Color getGraphTitleColor() {
    return graphTitleColor;
  }
  
  public void setGraphTitleColor(Color graphTitleColor) {
    this.graphTitleColor = graphTitleColor;
    graphTitleLabel.setColor(new Color3f(graphTitleColor));
  }
  
  /**
   * NONE by default, so the graph title stays hidden until another location is set; any value but
   * NONE shows it.
   */
  private int graphTitleLocation = NONE;
  
  public int getGraphTitleLocation() {
    return graphTitleLocation;
  }
  
  public void setGraphTitleLocation(int graphTitleLocation) {
    this.graphTitleLocation = graphTitleLocation;
    drawTitles();
  }
  
  /**
   * The backgroundColor is set to WHITE by default.
   */
  private Color backgroundColor = Color.WHITE;
  
  public Color getBackgroundColor() {
    return backgroundColor;
  }
  
  public void setBackgroundColor(Color backgroundColor) {
    this.backgroundColor = backgroundColor;
    // Color write was enabled on the background in the constructor, so this acts on the live
    // scene.
    back.setColor(new Color3f(backgroundColor));
  }
  
  /**
   * Chooses between traces[i] and traces[orderTraces[i]] in plotData(); plotData(trace) and
   * plotData(traces) clear it, and plotData(orderTraces, allData) sets it.
   */
  private boolean usingOrderTraces = false;
  
  public boolean isUsingOrderTraces() {
    return usingOrderTraces;
  }
  
  public void setUsingOrderTraces(boolean usingOrderTraces) {
    this.usingOrderTraces = usingOrderTraces;
  }
  
  /**
   * How many traces the array forms of plotData draw; only plotData(trace) sets it, to 1, so
   * callers of the array forms set it through setNumTraces.
   */
  private int numTraces = 0;
  /**
   * Last single trace and last trace array given to plotData or the setters; plotData() redraws
   * from them.
   */
  private PlotStuff3D trace;
  private PlotStuff3D[] traces;
  
  public int getNumTraces() {
    return numTraces;
  }
  
  public void setNumTraces(int numTraces) {
    this.numTraces = numTraces;
  }
  
  public PlotStuff3D getTrace() {
    return trace;
  }
  
  public void setTrace(PlotStuff3D trace) {
    this.trace = trace;
  }
  
  public PlotStuff3D getTraces(int index) {
    return traces[index];
  }
  
  public PlotStuff3D[] getTraces() {
    return traces;
  }
  
  public void setTraces(int index, PlotStuff3D traces) {
    // Writes into the stored array itself, so traces must already be set and long enough.
    this.traces[index] = traces;
  }
  
  public void setTraces(PlotStuff3D[] traces) {
    this.traces = traces;
  }
  
  /**
   * Line width of the axes and tic marks.
   */
  protected float axesLineWidth = 1f;
  
  public float getAxesLineWidth() {
    return axesLineWidth;
  }
  
  public void setAxesLineWidth(float axesLineWidth) {
    // Only stored; drawAxes applies it at the next createAxes.
    this.axesLineWidth = axesLineWidth;
  }
  
  /**
   * Grid line width, written to the grid attributes at the next grid pass.
   */
  protected float gridLineWidth = 1f;
  /**
   * Drawing order used with usingOrderTraces: entry i is the index in traces of the i-th trace
   * drawn.
   */
  private int[] orderTraces;
  
  public float getGridLineWidth() {
    return gridLineWidth;
  }
  
  public void setGridLineWidth(float gridLineWidth) {
    this.gridLineWidth = gridLineWidth;
  }
  
  public int getOrderTraces(int index) {
    return orderTraces[index];
  }
  
  public int[] getOrderTraces() {
    return orderTraces;
  }
  
  public void setOrderTraces(int index, int orderTraces) {
    this.orderTraces[index] = orderTraces;
  }
  
  public void setOrderTraces(int[] orderTraces) {
    this.orderTraces = orderTraces;
  }
  
  /**
   * When true, the next plot returns the scene to initialRotationTranslation
   * and the flag is cleared.
   */
  protected boolean resetInitialRotationTranslation = false;
  
  public boolean isResetInitialRotationTranslation() {
    return resetInitialRotationTranslation;
  }
  
  /**
   * Takes effect at the next plotData, which restores initialRotationTranslation before any
   * automatic zoom.
   */
  public void setResetInitialRotationTranslation(boolean resetInitialRotationTranslation) {
    this.resetInitialRotationTranslation = resetInitialRotationTranslation;
  }
  
  /**
   * transform3D is saved so that it can be used to return the axes back to their initial positions
   */
  protected Transform3D initialRotationTranslation = null;
  
  public Transform3D getInitialRotationTranslation() {
    return initialRotationTranslation;
  }
  
  public void setInitialRotationTranslation(Transform3D initialRotationTranslation) {
    // Stores the reference, so later changes to the passed transform also change what a reset
    // restores; nothing is applied until a reset flag and a plotData call.
    this.initialRotationTranslation = initialRotationTranslation;
  }
  
  /**
   * Grid and tic spacings along x, y and z.
   */
  protected double xGridSpacing = 1.0;
  
  public double getXGridSpacing() {
    return xGridSpacing;
  }
  
  /**
   * Spacings are read at the next tic or grid pass; a spacing below eps skips that axis.
   */
  public void setXGridSpacing(double xGridSpacing) {
    this.xGridSpacing = xGridSpacing;
  }
  
  protected double yGridSpacing = 1.0;
  
  public double getYGridSpacing() {
    return yGridSpacing;
  }
  
  public void setYGridSpacing(double yGridSpacing) {
    this.yGridSpacing = yGridSpacing;
  }
  
  protected double zGridSpacing = 1.0;
  
  public double getZGridSpacing() {
    return zGridSpacing;
  }
  
  public void setZGridSpacing(double zGridSpacing) {
    this.zGridSpacing = zGridSpacing;
  }
  
  /**
   * Tic spacing for x; with the default 1 and range -3 to 3, tics fall on each integer from -3 to
   * 3.
   */
  protected double xTicSpacing = 1.0;
  
  public double getXTicSpacing() {
    return xTicSpacing;
  }
  
  public void setXTicSpacing(double xTicSpacing) {
    this.xTicSpacing = xTicSpacing;
  }
  
  protected double yTicSpacing = 1.0;
  
  public double getYTicSpacing() {
    return yTicSpacing;
  }
  
  public void setYTicSpacing(double yTicSpacing) {
    this.yTicSpacing = yTicSpacing;
  }
  
  protected double zTicSpacing = 1.0;
  
  public double getZTicSpacing() {
    return zTicSpacing;
  }
  
  public void setZTicSpacing(double zTicSpacing) {
    this.zTicSpacing = zTicSpacing;
  }
  
  /**
   * Color of the grid lines.
   */
  protected Color gridColor = new Color(150, 150, 150);
  
  public Color getGridColor() {
    return gridColor;
  }
  
  public void setGridColor(Color gridColor) {
    // Only stored; written to the grid attributes at the next grid pass.
    this.gridColor = gridColor;
  }
  
  /**
   * When true each plotData moves the scene so the bounding sphere needing the farthest pull-back
   * fits; when false plotData leaves the translation set by the behaviors alone.
   */
  protected boolean automaticallyZooming = false;
  
  public boolean isAutomaticallyZooming() {
    return automaticallyZooming;
  }
  
  public void setAutomaticallyZooming(boolean automaticallyZooming) {
    this.automaticallyZooming = automaticallyZooming;
  }
  
  /**
   * Unit direction of the first light; initializeLights starts it at (1, 1, 1) normalized.
   */
  protected Vector3f light1Direction = null;
  
  public Vector3f getLight1Direction() {
    return light1Direction;
  }
  
  /**
   * Keeps and normalizes the caller's vector in place, so the caller sees it change; a zero vector
   * gives NaN components.
   */
  public void setLight1Direction(Vector3f light1Direction) {
    this.light1Direction = light1Direction;
    this.light1Direction.normalize();
    light1Source.setDirection(this.light1Direction);
  }
  
  /**
   * Components are narrowed to float before normalizing.
   */
  public void setLight1Direction(double x, double y, double z) {
    light1Direction = new Vector3f((float) x, (float) y, (float) z);
    light1Direction.normalize();
    light1Source.setDirection(light1Direction);
  }
  
  /**
   * Reads only the first three entries, so the array needs at least three.
   */
  public void setLight1Direction(double[] lightDirection) {
    light1Direction = new Vector3f((float) lightDirection[0], (float) lightDirection[1], (float) lightDirection[2]);
    light1Direction.normalize();
    light1Source.setDirection(light1Direction);
  }
  
  protected Vector3f light2Direction = null;
  
  public Vector3f getLight2Direction() {
    return light2Direction;
  }
  
  /**
   * Same in-place normalizing of the caller's vector as for the first light.
   */
  public void setLight2Direction(Vector3f light2Direction) {
    this.light2Direction = light2Direction;
    this.light2Direction.normalize();
    light2Source.setDirection(this.light2Direction);
  }
  
  public void setLight2Direction(double x, double y, double z) {
    light2Direction = new Vector3f((float) x, (float) y, (float) z);
    light2Direction.normalize();
    light2Source.setDirection(light2Direction);
  }
  
  public void setLight2Direction(double[] lightDirection) {
    light2Direction = new Vector3f((float) lightDirection[0], (float) lightDirection[1], (float) lightDirection[2]);
    light2Direction.normalize();
    light2Source.setDirection(light2Direction);
  }
  
  /**
   * Default red for the first light; the second defaults to blue.
   */
  protected Color light1Color = Color.RED;
  
  public Color getLight1Color() {
    return light1Color;
  }
  
  public void setLight1Color(Color light1Color) {
    this.light1Color = light1Color;
    light1Source.setColor(new Color3f(light1Color));
  }
  
  protected Color light2Color = Color.BLUE;
  
  public Color getLight2Color() {
    return light2Color;
  }
  
  public void setLight2Color(Color light2Color) {
    this.light2Color = light2Color;
    light2Source.setColor(new Color3f(light2Color));
  }
  
  protected boolean light1Enable = true;
  
  public boolean getLight1Enable() {
    return light1Enable;
  }
  
  public void setLight1Enable(boolean light1Enable) {
    this.light1Enable = light1Enable;
    // The light has state write enabled, so this switches it on the live scene.
    light1Source.setEnable(light1Enable);
  }
  
  protected boolean light2Enable = true;
  
  public boolean isLight2Enable() {
    return light2Enable;
  }
  
  public void setLight2Enable(boolean light2Enable) {
    this.light2Enable = light2Enable;
    light2Source.setEnable(light2Enable);
  }
  
  protected boolean light3Enable = true;
  
  public boolean isLight3Enable() {
    return light3Enable;
  }
  
  public void setLight3Enable(boolean light3Enable) {
    this.light3Enable = light3Enable;
    light3Source.setEnable(light3Enable);
  }
  
  protected boolean mouseClickZoom = true;
  
  public boolean isMouseClickZoom() {
    return mouseClickZoom;
  }
  
  public void setMouseClickZoom(boolean mouseClickZoom) {
    this.mouseClickZoom = mouseClickZoom;
    // Stops or restarts click zooming at once; the behavior stays in the scene graph.
    myMouseClickZoom.setEnable(mouseClickZoom);
  }
  
  protected boolean mouseWheelZoom = true;
  
  public boolean isMouseWheelZoom() {
    return mouseWheelZoom;
  }
  
  public void setMouseWheelZoom(boolean mouseWheelZoom) {
    this.mouseWheelZoom = mouseWheelZoom;
    myMouseWheelZoom.setEnable(mouseWheelZoom);
  }
  
  protected boolean mouseDragTranslate = true;
  
  public boolean isMouseDragTranslate() {
    return mouseDragTranslate;
  }
  
  public void setMouseDragTranslate(boolean mouseDragTranslate) {
    this.mouseDragTranslate = mouseDragTranslate;
    myMouseTranslate.setEnable(mouseDragTranslate);
  }
  
  protected DirectionalLight light3Source = null;
  
  public DirectionalLight getLight3Source() {
    return light3Source;
  }
  
  /**
   * Stores the given light and points it along the current light3Direction; the scene graph keeps
   * the light made by initializeLights, while later light3 setters act on the stored one.
   */
  public void setLight3Source(DirectionalLight light3Source) {
    this.light3Source = light3Source;
    light3Direction.normalize();
    light3Source.setDirection(light3Direction);
  }
  
  protected Vector3f light3Direction = null;
  
  public Vector3f getLight3Direction() {
    return light3Direction;
  }
  
  public void setLight3Direction(Vector3f light3Direction) {
    this.light3Direction = light3Direction;
    this.light3Direction.normalize();
    light3Source.setDirection(this.light3Direction);
  }
  
  public void setLight3Direction(double x, double y, double z) {
    light3Direction = new Vector3f((float) x, (float) y, (float) z);
    light3Direction.normalize();
    light3Source.setDirection(light3Direction);
  }
  
  public void setLight3Direction(double[] lightDirection) {
    light3Direction = new Vector3f((float) lightDirection[0], (float) lightDirection[1], (float) lightDirection[2]);
    light3Direction.normalize();
    light3Source.setDirection(light3Direction);
  }
  
  protected Color light3Color = new Color(255, 255, 51);
  
  public Color getLight3Color() {
    return light3Color;
  }
  
  public void setLight3Color(Color light3Color) {
    this.light3Color = light3Color;
    light3Source.setColor(new Color3f(light3Color));
  }
  
  protected DirectionalLight light1Source = null;
  
  public DirectionalLight getLight1Source() {
    return light1Source;
  }
  
  /**
   * Only replaces the field; later light1 setters act on the light stored here.
   */
  public void setLight1Source(DirectionalLight light1Source) {
    this.light1Source = light1Source;
  }
  
  protected DirectionalLight light2Source = null;
  
  public DirectionalLight getLight2Source() {
    return light2Source;
  }
  
  public void setLight2Source(DirectionalLight light2Source) {
    this.light2Source = light2Source;
  }
  
  /**
   * The coordinateSystemBranchGroup holds the axes, tic marks and grid,
   * and is rebuilt by createAxes.
   */
  protected BranchGroup coordinateSystemBranchGroup = null;
  
  public BranchGroup getCoordinateSystemBranchGroup() {
    return coordinateSystemBranchGroup;
  }
  
  /**
   * createAxes writes into whichever group this field holds, and the next plotData adds that group
   * to the OrderedGroup.
   */
  public void setCoordinateSystemBranchGroup(BranchGroup coordinateSystemBranchGroup) {
    this.coordinateSystemBranchGroup = coordinateSystemBranchGroup;
  }
  
  protected Color xyPlaneColor = new Color(204, 204, 204);
  
  public Color getXYPlaneColor() {
    return xyPlaneColor;
  }
  
  public void setXYPlaneColor(Color xyPlaneColor) {
    this.xyPlaneColor = xyPlaneColor;
    xyPlaneColoringAttributes.setColor(new Color3f(xyPlaneColor));
  }
  
  /**
   * In Java 3D 0 is opaque and 1 fully transparent, so 0.45 leaves the plane 55% opaque.
   */
  protected float xyPlaneTransparency = 0.45f;
  
  public float getXYPlaneTransparency() {
    return xyPlaneTransparency;
  }
  
  public void setXYPlaneTransparency(float xyPlaneTransparency) {
    this.xyPlaneTransparency = xyPlaneTransparency;
    xyPlaneTransparencyAttributes.setTransparency(xyPlaneTransparency);
  }
  
  /**
   * Copied into gridTransparencyAttributes at each grid pass.
   */
  protected float gridTransparency = 1f;
  
  public float getGridTransparency() {
    return gridTransparency;
  }
  
  public void setGridTransparency(float gridTransparency) {
    this.gridTransparency = gridTransparency;
  }
}
