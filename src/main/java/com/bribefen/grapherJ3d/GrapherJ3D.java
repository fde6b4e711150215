/*
 * Builds a Swing panel that shows a rotatable Java 3D scene: coordinate axes, tic marks, an
 * optional translucent xy-plane and grid, axis and graph titles, data traces, fixed lights, and
 * mouse and key behaviors. The constructor wires a fixed scene graph in which every behavior
 * drives sceneRotateGroup, and under it an OrderedGroup draws coordinateSystemBranchGroup first,
 * then the traces and plane that the plotData methods insert, then titlesBranchGroup last.
 * createAxes rebuilds the coordinate-system content from the shared range, spacing, style and
 * color fields by running the tic, title and axes drawers in turn, and the range setters call it
 * whenever the style is not NONE. Plot x runs along scene z, plot y along scene x and plot z along
 * scene y, so the xy-plane lies at scene height 0. With automatic zooming on, each plotData call
 * keeps the current rotation and replaces only the translation, choosing the one that backs the
 * view off farthest.
 */
package com.bribefen.grapherJ3d;

import com.bribefen.convert.Convert;
import com.bribefen.grapher3d.Grapher3D;
import com.bribefen.grapher3d.Label2D;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.plotstuff3d.PlotStuff3D;
import com.sun.j3d.exp.swing.JCanvas3D;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseWheelZoom;
import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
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
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * A three-dimensional coordinate axes system panel.
 */
public class GrapherJ3D   extends JPanel 
{
	/**
	 * Lightweight Swing canvas for Java 3D; the scene is rendered into its offscreen Canvas3D,
	 * which the constructor hands to SimpleUniverse.
	 */
	private JCanvas3D jCanvas3d = null;
	private GraphicsConfiguration config = null;

	/**
	 * Root of the scene branch holding the behaviors, the background and sceneRotateGroup; it is
	 * compiled and made live once in the constructor, so later changes happen only in the
	 * subgroups whose capabilities allow them.
	 */
	private BranchGroup sceneRoot = null;
	private SimpleUniverse simpleU = null;
	/**
	 * Sphere of radius boundsRadius about the origin that sets where the mouse and key behaviors,
	 * the lights and the background act.
	 */
	private BoundingSphere bounds = null;
	/**
	 * The second and third factors of the initial rotation, kept as fields after the constructor
	 * multiplies them in.
	 */
	private Transform3D rotate2 = null, rotate3 = null;
	private TransformGroup sceneRotateGroup = null;
	private Background back = null;
	/**
	 * Scratch transform reused by every plotData overload to read the current scene transform,
	 * swap its translation and write it back.
	 */
	private Transform3D currentRotationTranslation = null;

	/**
	 * Two-vertex line geometries for the crossed axes; drawAxes rewrites their endpoints on each
	 * redraw, so they need coordinate write capability.
	 */
	private LineArray xAxis = null, yAxis = null, zAxis = null;
	private Appearance axesAppearance = null;
	private LineAttributes axesLineAttributes = null;
	private ColoringAttributes axesColoringAttributes = null;
	/**
	 * One shape holding all three axis lines, so all three share axesAppearance and change color
	 * and width together.
	 */
	private Shape3D axesShape3D = null;
	private BranchGroup 
		axesBranchGroup = null, 
		ticMarksBranchGroup = null, 
		titlesBranchGroup = null;
	/**
	 * Scratch endpoint pairs that drawAxes fills before copying them into the axis LineArrays.
	 */
	private Point3d[] xAxisCoords = null, yAxisCoords = null, zAxisCoords = null;

	/**
	 * Shape holding the three tic LineArrays; each tic pass builds new arrays and swaps them in.
	 */
	private Shape3D ticMarksShape3D = null;
	private LineArray xTics = null, yTics = null, zTics = null;

	/**
	 * Text labels for the three axis titles and the graph title, built from the title, color and
	 * font fields by initializeTitles.
	 */
	private Label2D xAxisTitleLabel = null, yAxisTitleLabel = null, 
	zAxisTitleLabel = null, graphTitleLabel = null;
	/**
	 * Each title hangs as BranchGroup, then TransformGroup, then label; drawTitles writes the
	 * placement into the Transform3D and copies it into the TransformGroup, and the detachable
	 * BranchGroup lets it be removed and re-added while live.
	 */
	private Transform3D 
		xAxisTitleT3D = null, 
		yAxisTitleT3D = null, 
		zAxisTitleT3D = null;
	private TransformGroup 
		xAxisTitleTG = null, 
		yAxisTitleTG = null, 
		zAxisTitleTG = null;

	private BranchGroup 
		xAxisTitleBG = null, 
		yAxisTitleBG = null, 
		zAxisTitleBG = null;

	/**
	 * Half-length of each tic mark as a fraction of the range it crosses; with a y range of -3 to
	 * 3 each x tic reaches 0.0075 * 6 = 0.045 to either side of the axis.
	 */
	private double ticMarksWidthPercentage = 0.0075;
	/**
	 * Tolerance for deciding whether a rounded tic position already lies on an axis end and
	 * whether a spacing counts as zero.
	 */
	private double eps = MachineEpsilon.getEpsilon();
	/**
	 * Tic or grid line counts from the last pass; the tic and grid passes share them, and when
	 * usingIntegerTics is false a nonzero count from an earlier pass is what lets the next pass
	 * run.
	 */
	private int numXTics = 0, numYTics = 0, numZTics = 0;

	/**
	 * Axes style values 0 to 6, held in axesStyle and tested by every drawing switch.
	 */
	public static final int NONE = 0;
	public static final int CROSSED_AXES = 1;
	public static final int BOXED_AXES = 2;
	public static final int CROSSED_AXES_AND_XY_PLANE = 3;
	public static final int CROSSED_AXES_AND_XY_PLANE_AND_GRID = 4;
	public static final int BOXED_AXES_AND_XY_PLANE = 5;
	public static final int BOXED_AXES_AND_XY_PLANE_AND_GRID = 6;
	/**
	 * Title location values; NONE (0) doubles as the title location that hides a title.
	 */
	public static final int FACING_FRONT = 10;
	public static final int FACING_OUT = 11;

	/**
	 * Selector passed to drawTicMarksOrGrid to choose tic marks or grid lines.
	 */
	private static final int DRAW_TIC_MARKS = 0;
	private static final int DRAW_GRID = 1;

	/**
	 * Translation last chosen by automatic zooming.
	 */
	protected Vector3d zoomingTranslationVector = null;
	/**
	 * Output point reused by getZoomingTranslation for the centre of the measured bounds; each
	 * call overwrites it.
	 */
	protected Point3d sceneCenter = new Point3d();
	
	protected MouseRotate myMouseRotate = null;
	protected MouseTranslate myMouseTranslate = null;
	protected MouseWheelZoom myMouseWheelZoom = null;
	protected MouseClickZoom myMouseClickZoom = null;

	/**
	 * Bounds and sphere from the most recent getZoomingTranslation call.
	 */
	BoundingSphere sceneSphere = null;
	Bounds sceneBounds = null;
	/**
	 * Radius of the behavior, light and background bounds, reused as the view's back clip
	 * distance.
	 */
	protected double boundsRadius = 100.0;
	protected PickCanvas pickCanvas = null;
	/**
	 * Renders its children in index order, so the coordinate system is drawn first and the titles
	 * last, with traces and the translucent plane between.
	 */
	protected OrderedGroup orderedGroup = null;
	
	/**
	 * Translucent quad filling the xy-plane over the x and y ranges, shown only for the four plane
	 * styles.
	 */
	protected Shape3D xyPlaneShape3D = null;
	protected GeometryArray xyPlaneArray = null;
	protected Point3d[] xyPlaneCoords = null;
	protected BranchGroup xyPlaneBranchGroup = null;
	protected ColoringAttributes xyPlaneColoringAttributes = null;
	protected PolygonAttributes xyPlanePolygonAttributes = null;
	protected TransparencyAttributes xyPlaneTransparencyAttributes = null;
	protected Appearance xyPlaneAppearance = null;
	protected RenderingAttributes xyPlaneRenderingAttributes = null;
	
	/**
	 * Grid line geometries rebuilt on each grid pass.
	 */
	protected LineArray xGrid = null, yGrid = null;
	private Appearance gridAppearance = null;
	private LineAttributes gridLineAttributes = null;
	private ColoringAttributes gridColoringAttributes = null;
	private Shape3D gridShape3D = null;
	private BranchGroup gridBranchGroup = null;
	protected TransparencyAttributes gridTransparencyAttributes = null;
	protected RenderingAttributes gridRenderingAttributes = null;

	/**
	 * Builds the view, the scene graph and the lights in a fixed order: behaviors first, then the
	 * coordinate-system content, then the initial transform measured from that content, then the
	 * ordered group, and finally compiles and attaches both branch graphs.
	 */
	public GrapherJ3D()
	{
		// Vertices carry positions only; every color comes from an appearance.
		int format = GeometryArray.COORDINATES;
		currentRotationTranslation = new Transform3D();

		setSize( 200, 200 );
		setLayout( new BorderLayout() );

		config = SimpleUniverse.getPreferredConfiguration();
		jCanvas3d = new JCanvas3D()
		{
			// JCanvas3D hands on only the mouse events it receives, and a panel with no mouse
			// listener receives none.
			{
				enableEvents( AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_WHEEL_EVENT_MASK );
			}

			// Every mouse motion event passes through Grapher3D.rightDragAsMetaDrag before
			// JCanvas3D handles it, so the behaviors see the event that helper returns.
			protected void processMouseMotionEvent( MouseEvent e )
			{
				super.processMouseMotionEvent( Grapher3D.rightDragAsMetaDrag( e ) );
			}
		};
		// The canvas fills the centre of the BorderLayout, so it tracks the panel's size.
		jCanvas3d.setSize( 200, 200 );
		add( "Center", jCanvas3d );

		/*
		 * We use the SimpleUniverse utility to build a view
		 * branch graph with a view platform and a view.
		 * Default values are used.
		 */
		Canvas3D canvas3d = jCanvas3d.getOffscreenCanvas3D();
		simpleU = new SimpleUniverse( canvas3d );
		// Backs the view platform off along +z by the utility's default distance, so geometry near
		// the origin is in view before any zooming.
		simpleU.getViewingPlatform().setNominalViewingTransform();

		/*
		 * Next, create a branchgroup under which the whole scene will hang.
		 * It is attached to the universe with addBranchGraph() at the end.
		 */
		sceneRoot = new BranchGroup();
		// Java 3D capabilities must be set before a node is compiled or made live; these let
		// bounds and children be read and changed after attaching.
		sceneRoot.setCapability( BranchGroup.ALLOW_BOUNDS_READ );
		sceneRoot.setCapability( BranchGroup.ALLOW_BOUNDS_WRITE );
		sceneRoot.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		sceneRoot.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		sceneRoot.setCapability( BranchGroup.ALLOW_CHILDREN_EXTEND );

		/*
		 * Mouse rotate, translate and zoom behaviors work on 
		 * sceneRotateGroup, not on sceneRoot.
		 */
		sceneRotateGroup = new TransformGroup();
		// Transform write is needed because the mouse behaviors, KeyTypedRotate and plotData all
		// change this group's transform after it is live.
		sceneRotateGroup.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
		sceneRotateGroup.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
		sceneRotateGroup.setCapability( TransformGroup.ALLOW_CHILDREN_READ );
		sceneRotateGroup.setCapability( TransformGroup.ALLOW_CHILDREN_WRITE );
		sceneRotateGroup.setCapability( TransformGroup.ALLOW_CHILDREN_EXTEND );

		bounds = new BoundingSphere( new Point3d( 0.0, 0.0, 0.0 ), boundsRadius );

		// Mouse behaviors each act on sceneRotateGroup, so rotating, zooming and translating move
		// the whole plotted scene together, while the lights, which are in their own graph, stay
		// fixed.
		myMouseRotate = new MouseRotate();
		myMouseRotate.setTransformGroup( sceneRotateGroup );
		myMouseRotate.setSchedulingBounds( bounds );
		sceneRoot.addChild( myMouseRotate );
		sceneRotateGroup.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
		sceneRotateGroup.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
		// Lets pick results report this group in their scene graph paths.
		sceneRotateGroup.setCapability( TransformGroup.ENABLE_PICK_REPORTING );

		myMouseWheelZoom = new MouseWheelZoom();
		myMouseWheelZoom.setTransformGroup( sceneRotateGroup );
		myMouseWheelZoom.setSchedulingBounds( bounds );
		sceneRoot.addChild( myMouseWheelZoom );

		myMouseTranslate = new MouseTranslate();
		myMouseTranslate.setTransformGroup( sceneRotateGroup );
		myMouseTranslate.setSchedulingBounds( bounds );
		sceneRoot.addChild( myMouseTranslate );

		// MouseClickZoom and the key behavior below are wired the same way, on sceneRotateGroup
		// and within bounds.
		myMouseClickZoom = new MouseClickZoom();
		myMouseClickZoom.setTransformGroup( sceneRotateGroup );
		myMouseClickZoom.setSchedulingBounds( bounds );
		sceneRoot.addChild( myMouseClickZoom );

		KeyTypedRotate keyTypedRotate = new KeyTypedRotate( sceneRotateGroup );
		keyTypedRotate.setSchedulingBounds( bounds );
		sceneRoot.addChild( keyTypedRotate );

		// The axes, tic marks and grid geometry hang here; createAxes clears and refills it while
		// live, which needs the children capabilities, and getZoomingTranslation reads its bounds.
		coordinateSystemBranchGroup = new BranchGroup();
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_EXTEND );
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_DETACH );
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_BOUNDS_READ );
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_BOUNDS_WRITE );
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		coordinateSystemBranchGroup.setCapability( BranchGroup.ALLOW_DETACH );

		// The initialisers must all run before createAxes, which draws into the shapes and groups
		// they build; initializeTicMarks reuses axesAppearance, so initializeAxes comes first.
		initializeAxes( format );
		initializeXYPlane();
		initializeGrid();
		initializeTicMarks();
		initializeTitles();

		// Filling the coordinate system now gives it the bounds that getZoomingTranslation
		// measures for the initial translation below.
		createAxes();
		sceneRoot.addChild( sceneRotateGroup );

		
		// Initial view: rotX(PI/8) tilts 22.5 degrees, mul post-multiplies rotY(-PI/12), a 15
		// degree turn the other way, and rotZ(0.0) is the identity, so the result is the X
		// rotation times the Y rotation.
		initialRotationTranslation = new Transform3D();
		initialRotationTranslation.rotX( Math.PI / 8.0 );
		rotate2 = new Transform3D();
		rotate2.rotY( -Math.PI / 12.0 );
		rotate3 = new Transform3D();
		rotate3.rotZ( 0.0 );
		initialRotationTranslation.mul( rotate2 );
		initialRotationTranslation.mul( rotate3 );
		// setTranslation replaces only the translation, keeping the rotation just built; the
		// translation centres the axes' bounds and backs off twice their radius.
		initialRotationTranslation.setTranslation( getZoomingTranslation( coordinateSystemBranchGroup ) );
		sceneRotateGroup.setTransform( initialRotationTranslation );

		// Background color must stay writable for setBackgroundColor to change it while live.
		back = new Background();
		back.setCapability( Background.ALLOW_COLOR_READ );
		back.setCapability( Background.ALLOW_COLOR_WRITE );
		back.setColor( new Color3f( backgroundColor ) );
		back.setApplicationBounds( bounds );
		sceneRoot.addChild( back );

		// The ordered group's children are replaced on each plotData call, which needs the extend
		// and write capabilities.
		orderedGroup = new OrderedGroup();
		orderedGroup.setCapability( OrderedGroup.ALLOW_CHILDREN_EXTEND );
		orderedGroup.setCapability( OrderedGroup.ALLOW_CHILDREN_READ );
		orderedGroup.setCapability( OrderedGroup.ALLOW_CHILDREN_WRITE );
		orderedGroup.setCapability( OrderedGroup.ALLOW_CHILD_INDEX_ORDER_READ );
		orderedGroup.setCapability( OrderedGroup.ALLOW_CHILD_INDEX_ORDER_WRITE );
		orderedGroup.setCapability( OrderedGroup.ALLOW_BOUNDS_READ );
		orderedGroup.setCapability( OrderedGroup.ALLOW_BOUNDS_WRITE );
		// Before any plotData call the ordered group holds only the coordinate system and the
		// titles.
		orderedGroup.addChild( this.coordinateSystemBranchGroup );
		orderedGroup.addChild( this.titlesBranchGroup );
		sceneRotateGroup.addChild( orderedGroup );

		//now compile the scene graph
		sceneRoot.compile();
		// Reuses boundsRadius as the back clip distance.
		simpleU.getViewer().getView().setBackClipDistance( boundsRadius );
		// Sorting transparent geometry back to front lets the translucent plane and grid blend in
		// a consistent order; with freezing off, transparent geometry also writes depth.
		simpleU.getViewer().getView().setTransparencySortingPolicy( View.TRANSPARENCY_SORT_GEOMETRY );
		simpleU.getViewer().getView().setDepthBufferFreezeTransparent( false );
		// From here the scene graph is live, so only changes covered by the capabilities set above
		// are allowed.
		simpleU.addBranchGraph( sceneRoot );
		simpleU.addBranchGraph( initializeLights() );
	}

	/**
	 * Turns a branch group's bounds into a camera-style translation that centres them and backs
	 * off twice their radius; e.g. a sphere centred at (1, 0, -2) with radius 4 gives (-1, 0, 2 -
	 * 8) = (-1, 0, -6). Writes sceneBounds, sceneSphere and sceneCenter as it goes; a live group
	 * needs bounds read capability.
	 */
	public Vector3d getZoomingTranslation( BranchGroup branchGroup )
	{
		double sceneRadius = 0.0;
		sceneBounds = branchGroup.getBounds();
		if( sceneBounds instanceof BoundingSphere )
		{
			sceneSphere = ( BoundingSphere )sceneBounds;
		}
		else
		{
			// Any other bounds type, such as a box, is replaced by a sphere enclosing it, so the
			// radius is always defined.
			sceneSphere =new BoundingSphere( sceneBounds );
		}
		sceneRadius = sceneSphere.getRadius();
		sceneSphere.getCenter( sceneCenter );
		return new Vector3d( -sceneCenter.x, -sceneCenter.y, 
		( -sceneCenter.z - 2.0 * sceneRadius ) );
	}


	/**
	 * Same computation as the BranchGroup overload, but measured on the trace's plot shape rather
	 * than its whole plot branch group.
	 */
	public Vector3d getZoomingTranslation( PlotStuff3D plotObject )
	{
		double sceneRadius = 0.0;
		sceneBounds = plotObject.getPlotShape3D().getBounds();
		if( sceneBounds instanceof BoundingSphere )
		{
			sceneSphere = ( BoundingSphere )sceneBounds;
		}
		else
		{
			sceneSphere =new BoundingSphere( sceneBounds );
		}
		sceneRadius = sceneSphere.getRadius();
		sceneSphere.getCenter( sceneCenter );
		return new Vector3d( -sceneCenter.x, -sceneCenter.y, 
		( -sceneCenter.z - 2.0 * sceneRadius ) );
	}

	/*-------------------------------------------------------------------------------------*/
	private void initializeAxes( int format )
	{
		axesAppearance = new Appearance();
		axesAppearance.setCapability( Appearance.ALLOW_COLORING_ATTRIBUTES_READ );
		axesAppearance.setCapability( Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE );
		axesAppearance.setCapability( Appearance.ALLOW_LINE_ATTRIBUTES_READ );
		axesAppearance.setCapability( Appearance.ALLOW_LINE_ATTRIBUTES_WRITE );

		axesLineAttributes = new LineAttributes();
		axesLineAttributes.setCapability( LineAttributes.ALLOW_WIDTH_READ );
		axesLineAttributes.setCapability( LineAttributes.ALLOW_WIDTH_WRITE );
		axesLineAttributes.setCapability( LineAttributes.ALLOW_ANTIALIASING_READ );
		axesLineAttributes.setCapability( LineAttributes.ALLOW_ANTIALIASING_WRITE );
		axesAppearance.setLineAttributes( axesLineAttributes );

		axesColoringAttributes = new ColoringAttributes();
		axesColoringAttributes.setCapability( ColoringAttributes.ALLOW_COLOR_READ );
		axesColoringAttributes.setCapability( ColoringAttributes.ALLOW_COLOR_WRITE );
		axesAppearance.setColoringAttributes( axesColoringAttributes );

		xAxisCoords = new Point3d[ 2 ];
		xAxis = new LineArray( 2, format );
		xAxis.setCapability( LineArray.ALLOW_COORDINATE_READ );
		xAxis.setCapability( LineArray.ALLOW_COORDINATE_WRITE );

		yAxisCoords = new Point3d[ 2 ];
		yAxis = new LineArray( 2, format );
		yAxis.setCapability( LineArray.ALLOW_COORDINATE_READ );
		yAxis.setCapability( LineArray.ALLOW_COORDINATE_WRITE );

		zAxisCoords = new Point3d[ 2 ];
		zAxis = new LineArray( 2, format );
		zAxis.setCapability( LineArray.ALLOW_COORDINATE_READ );
		zAxis.setCapability( LineArray.ALLOW_COORDINATE_WRITE );

		axesBranchGroup = new BranchGroup();
		axesBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_EXTEND );
		axesBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		axesBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		axesBranchGroup.setCapability( BranchGroup.ALLOW_DETACH );

		// Create an axesShape3D node holding the three axis lines
		axesShape3D = new Shape3D();
		axesShape3D.setAppearance( axesAppearance );
		axesShape3D.addGeometry( xAxis );
		axesShape3D.addGeometry( yAxis );
		axesShape3D.addGeometry( zAxis );

		axesBranchGroup.addChild( axesShape3D );

		// The boxed styles draw the twelve edges of the box over the three ranges instead.
		boxAxes = new LineArray( 24, format );
		boxAxes.setCapability( LineArray.ALLOW_COORDINATE_WRITE );
		boxBranchGroup = new BranchGroup();
		boxBranchGroup.setCapability( BranchGroup.ALLOW_DETACH );
		boxBranchGroup.addChild( new Shape3D( boxAxes, axesAppearance ) );
	}

	private LineArray boxAxes = null;
	private BranchGroup boxBranchGroup = null;

	/*-------------------------------------------------------------------------------------*/
	private void initializeXYPlane()
	{
		xyPlaneShape3D = new Shape3D();

		// The coordinates of the four corners of the plane.
		xyPlaneCoords = new Point3d[ 4 ];

		// The quadArray containing the plane geometry
		xyPlaneArray = new QuadArray( 4, GeometryArray.COORDINATES );

		xyPlaneArray.setCapability( GeometryArray.ALLOW_REF_DATA_WRITE );
		xyPlaneArray.setCapability( GeometryArray.ALLOW_REF_DATA_READ );
		xyPlaneArray.setCapability( GeometryArray.ALLOW_COORDINATE_READ );
		xyPlaneArray.setCapability( GeometryArray.ALLOW_COORDINATE_WRITE );

		// The appearance for the plane
		xyPlaneAppearance = new Appearance();
		xyPlaneAppearance.setCapability( Appearance.ALLOW_MATERIAL_READ );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_MATERIAL_WRITE );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_COLORING_ATTRIBUTES_READ );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_POLYGON_ATTRIBUTES_READ );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_LINE_ATTRIBUTES_READ );
		xyPlaneAppearance.setCapability( Appearance.ALLOW_LINE_ATTRIBUTES_WRITE );

		xyPlaneShape3D.setCapability( Shape3D.ALLOW_APPEARANCE_READ );
		xyPlaneShape3D.setCapability( Shape3D.ALLOW_APPEARANCE_WRITE );
		xyPlaneShape3D.setCapability( Shape3D.ALLOW_GEOMETRY_READ );
		xyPlaneShape3D.setCapability( Shape3D.ALLOW_GEOMETRY_WRITE );
		xyPlaneShape3D.setCapability( Shape3D.ALLOW_BOUNDS_READ );
		xyPlaneShape3D.setCapability( Shape3D.ALLOW_BOUNDS_WRITE );

		xyPlaneShape3D.setGeometry( xyPlaneArray );

		xyPlaneColoringAttributes = new ColoringAttributes();
		xyPlaneColoringAttributes.setCapability( ColoringAttributes.ALLOW_COLOR_READ );
		xyPlaneColoringAttributes.setCapability( ColoringAttributes.ALLOW_COLOR_WRITE );
		xyPlaneColoringAttributes.setCapability( ColoringAttributes.ALLOW_SHADE_MODEL_READ );
		xyPlaneColoringAttributes.setCapability( ColoringAttributes.ALLOW_SHADE_MODEL_WRITE );
		// With no Material in the appearance the plane is unlit and takes its single color from
		// these coloring attributes.
		xyPlaneColoringAttributes.setShadeModel( ColoringAttributes.SHADE_GOURAUD );

		// Set the plane color
		xyPlaneColoringAttributes.setColor( new Color3f( 
			new Color3f( xyPlaneColor ) ) );
		xyPlaneAppearance.setColoringAttributes( xyPlaneColoringAttributes );
		xyPlanePolygonAttributes = new PolygonAttributes();
		xyPlanePolygonAttributes.setCapability( PolygonAttributes.ALLOW_MODE_READ );
		xyPlanePolygonAttributes.setCapability( PolygonAttributes.ALLOW_MODE_WRITE );
		// With culling off the plane stays visible from below after the scene is rotated.
		xyPlanePolygonAttributes.setCullFace( PolygonAttributes.CULL_NONE );
		xyPlanePolygonAttributes.setPolygonMode( PolygonAttributes.POLYGON_FILL );
		xyPlaneAppearance.setPolygonAttributes( xyPlanePolygonAttributes );

		xyPlaneTransparencyAttributes = new TransparencyAttributes();
		xyPlaneTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_VALUE_READ );
		xyPlaneTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_VALUE_WRITE );
		xyPlaneTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_MODE_READ );
		xyPlaneTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_MODE_WRITE );
		xyPlaneTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_BLEND_FUNCTION_READ );
		xyPlaneTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_BLEND_FUNCTION_WRITE );
		// Standard alpha blending: a transparency of 0.45 means alpha 0.55, so each pixel becomes
		// 0.55 of the plane color plus 0.45 of what is behind it.
		xyPlaneTransparencyAttributes.setTransparencyMode( 
		TransparencyAttributes.BLENDED );
		xyPlaneTransparencyAttributes.setSrcBlendFunction( 
		TransparencyAttributes.BLEND_SRC_ALPHA );
		xyPlaneTransparencyAttributes.setDstBlendFunction( 
		TransparencyAttributes.BLEND_ONE_MINUS_SRC_ALPHA );
		xyPlaneTransparencyAttributes.setTransparency( xyPlaneTransparency );
		xyPlaneAppearance.setTransparencyAttributes( xyPlaneTransparencyAttributes );

		xyPlaneRenderingAttributes = new RenderingAttributes();
		xyPlaneRenderingAttributes.setCapability( RenderingAttributes.ALLOW_DEPTH_ENABLE_READ );
		xyPlaneRenderingAttributes.setCapability( RenderingAttributes.ALLOW_DEPTH_ENABLE_WRITE );

		// The translucent plane still writes depth, matching the view's setting that transparent
		// geometry does not freeze the depth buffer.
		xyPlaneRenderingAttributes.setDepthBufferWriteEnable( true );
		xyPlaneAppearance.setRenderingAttributes( xyPlaneRenderingAttributes );
		xyPlaneShape3D.setAppearance( xyPlaneAppearance );
		// Detachable, because plotData removes and re-adds it through addPlaneAndGridBranchGroup.
		xyPlaneBranchGroup = new BranchGroup();
		xyPlaneBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_EXTEND );
		xyPlaneBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		xyPlaneBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		xyPlaneBranchGroup.setCapability( BranchGroup.ALLOW_DETACH );
		xyPlaneBranchGroup.addChild( xyPlaneShape3D );
	}

	/*-------------------------------------------------------------------------------------*
	 *  Light management:
	 *
	 * Builds a branch group with an ambient light and three 
	 * directional lights.
	 */
	private BranchGroup initializeLights()
	{
		BranchGroup sceneRootForLights = new BranchGroup();
		sceneRootForLights.setCapability( BranchGroup.ALLOW_BOUNDS_READ );
		sceneRootForLights.setCapability( BranchGroup.ALLOW_BOUNDS_WRITE );
		sceneRootForLights.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		sceneRootForLights.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		sceneRootForLights.setCapability( BranchGroup.ALLOW_CHILDREN_EXTEND );
		/*
		 * Ambient Lighting
		 */
		AmbientLight ambientLight = new AmbientLight();
		ambientLight.setInfluencingBounds( bounds );
		sceneRootForLights.addChild( ambientLight );
		/*
		 * Directional Lighting
		 */
		light1Source = new DirectionalLight();
		light1Source.setCapability( DirectionalLight.ALLOW_INFLUENCING_BOUNDS_READ );
		light1Source.setCapability( DirectionalLight.ALLOW_DIRECTION_WRITE );
		light1Source.setCapability( DirectionalLight.ALLOW_INFLUENCING_BOUNDS_WRITE );
		light1Source.setCapability( DirectionalLight.ALLOW_COLOR_READ );
		light1Source.setCapability( DirectionalLight.ALLOW_COLOR_WRITE );
		light1Source.setCapability( DirectionalLight.ALLOW_SCOPE_READ );
		light1Source.setCapability( DirectionalLight.ALLOW_SCOPE_WRITE );
		light1Source.setCapability( DirectionalLight.ALLOW_STATE_READ );
		light1Source.setCapability( DirectionalLight.ALLOW_STATE_WRITE );
		light1Source.setInfluencingBounds( bounds );
		// Normalized, (1, 1, 1) becomes about (0.577, 0.577, 0.577).
		light1Direction = new Vector3f( 1.0f, 1.0f, 1.0f );
		light1Direction.normalize();
		light1Source.setDirection( light1Direction );
		light1Source.setColor( new Color3f( light1Color ) );
		light1Source.setEnable( light1Enable );
		sceneRootForLights.addChild( light1Source );
	
		light2Source = new DirectionalLight();
		light2Source.setCapability( DirectionalLight.ALLOW_INFLUENCING_BOUNDS_READ );
		light2Source.setCapability( DirectionalLight.ALLOW_DIRECTION_WRITE );
		light2Source.setCapability( DirectionalLight.ALLOW_INFLUENCING_BOUNDS_WRITE );
		light2Source.setCapability( DirectionalLight.ALLOW_COLOR_READ );
		light2Source.setCapability( DirectionalLight.ALLOW_COLOR_WRITE );
		light2Source.setCapability( DirectionalLight.ALLOW_SCOPE_READ );
		light2Source.setCapability( DirectionalLight.ALLOW_SCOPE_WRITE );
		light2Source.setCapability( DirectionalLight.ALLOW_STATE_READ );
		light2Source.setCapability( DirectionalLight.ALLOW_STATE_WRITE );
		light2Source.setInfluencingBounds( bounds );
		// Normalized, (1, 0, -1) becomes about (0.707, 0, -0.707).
		light2Direction = new Vector3f( 1.0f, 0.0f, -1.0f );
		light2Direction.normalize();
		light2Source.setDirection( light2Direction );
		light2Source.setColor( new Color3f( light2Color ) );
		light2Source.setEnable( light2Enable );
		sceneRootForLights.addChild( light2Source );

		light3Source = new DirectionalLight();
		light3Source.setCapability( DirectionalLight.ALLOW_INFLUENCING_BOUNDS_READ );
		light3Source.setCapability( DirectionalLight.ALLOW_DIRECTION_WRITE );
		light3Source.setCapability( DirectionalLight.ALLOW_INFLUENCING_BOUNDS_WRITE );
		light3Source.setCapability( DirectionalLight.ALLOW_COLOR_READ );
		light3Source.setCapability( DirectionalLight.ALLOW_COLOR_WRITE );
		light3Source.setCapability( DirectionalLight.ALLOW_SCOPE_READ );
		light3Source.setCapability( DirectionalLight.ALLOW_SCOPE_WRITE );
		light3Source.setCapability( DirectionalLight.ALLOW_STATE_READ );
		light3Source.setCapability( DirectionalLight.ALLOW_STATE_WRITE );
		light3Source.setInfluencingBounds( bounds );
		// Normalized, (1, -1, 1) becomes about (0.577, -0.577, 0.577).
		light3Direction = new Vector3f( 1.0f, -1.0f, 1.0f );
		light3Direction.normalize();
		light3Source.setDirection( light3Direction );
		light3Source.setColor( new Color3f( light3Color ) );
		light3Source.setEnable( light3Enable );
		sceneRootForLights.addChild( light3Source );

		// let Java 3D perform optimizations on this scene graph.
		sceneRootForLights.compile();
		return sceneRootForLights;
	}


	/**
	 * Builds the grid appearance and an empty grid shape; the grid pass of drawTicMarksOrGrid
	 * supplies the geometry, transparency, width and color each time it runs.
	 */
	private void initializeGrid()
	{

		gridAppearance = new Appearance();
		gridAppearance.setCapability( Appearance.ALLOW_COLORING_ATTRIBUTES_READ );
		gridAppearance.setCapability( Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE );
		gridAppearance.setCapability( Appearance.ALLOW_LINE_ATTRIBUTES_READ );
		gridAppearance.setCapability( Appearance.ALLOW_LINE_ATTRIBUTES_WRITE );

		gridLineAttributes = new LineAttributes();
		gridLineAttributes.setCapability( LineAttributes.ALLOW_WIDTH_READ );
		gridLineAttributes.setCapability( LineAttributes.ALLOW_WIDTH_WRITE );
		gridLineAttributes.setCapability( LineAttributes.ALLOW_ANTIALIASING_READ );
		gridLineAttributes.setCapability( LineAttributes.ALLOW_ANTIALIASING_WRITE );
		gridAppearance.setLineAttributes( gridLineAttributes );

		gridColoringAttributes = new ColoringAttributes();
		gridColoringAttributes.setCapability( ColoringAttributes.ALLOW_COLOR_READ );
		gridColoringAttributes.setCapability( ColoringAttributes.ALLOW_COLOR_WRITE );
		gridAppearance.setColoringAttributes( gridColoringAttributes );

		gridTransparencyAttributes = new TransparencyAttributes();
		gridTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_VALUE_READ );
		gridTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_VALUE_WRITE );
		gridTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_MODE_READ );
		gridTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_MODE_WRITE );
		gridTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_BLEND_FUNCTION_READ );
		gridTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_BLEND_FUNCTION_WRITE );
		gridTransparencyAttributes.setTransparencyMode( 
		TransparencyAttributes.BLENDED );
		gridTransparencyAttributes.setSrcBlendFunction( 
			TransparencyAttributes.BLEND_SRC_ALPHA );
		// Destination factor ONE makes the grid additive: with gridTransparency 0.6 the alpha is
		// 0.4, so each pixel becomes what is behind plus 0.4 times the grid color.
		gridTransparencyAttributes.setDstBlendFunction( 
			TransparencyAttributes.BLEND_ONE );

		gridRenderingAttributes = new RenderingAttributes();
		gridRenderingAttributes.setCapability( RenderingAttributes.ALLOW_DEPTH_ENABLE_READ );
		gridRenderingAttributes.setCapability( RenderingAttributes.ALLOW_DEPTH_ENABLE_WRITE );

		gridRenderingAttributes.setDepthBufferWriteEnable( true );
		gridAppearance.setRenderingAttributes( gridRenderingAttributes );

		// Geometry must be writable because each grid pass replaces both LineArrays.
		gridShape3D = new Shape3D();
		gridShape3D.setCapability( Shape3D.ALLOW_GEOMETRY_READ );
		gridShape3D.setCapability( Shape3D.ALLOW_GEOMETRY_WRITE );
		gridShape3D.setAppearance( gridAppearance );

		gridBranchGroup = new BranchGroup();
		gridBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_EXTEND );
		gridBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		gridBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		gridBranchGroup.setCapability( BranchGroup.ALLOW_DETACH );
		gridBranchGroup.addChild( gridShape3D );

	}

	/*	* Used to update tic marks on the X, Y and Z axes
	*/
	private void initializeTicMarks()
	{
		ticMarksShape3D = new Shape3D();
		ticMarksShape3D.setCapability( Shape3D.ALLOW_GEOMETRY_READ );
		ticMarksShape3D.setCapability( Shape3D.ALLOW_GEOMETRY_WRITE );
		ticMarksShape3D.setAppearance( axesAppearance );

		ticMarksBranchGroup = new BranchGroup();
		ticMarksBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_EXTEND );
		ticMarksBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		ticMarksBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		ticMarksBranchGroup.setCapability( BranchGroup.ALLOW_DETACH );
		ticMarksBranchGroup.addChild( ticMarksShape3D );

	}

	/**
	 * Creates the four labels from the current title, color and font fields, and builds a
	 * detachable BranchGroup and TransformGroup chain for each so drawTitles can reposition and
	 * re-add them while live.
	 */
	private void initializeTitles()
	{
		xAxisTitleLabel = new Label2D( xAxisTitle, 
		new Color3f( xAxisTitleColor ), 
		xAxisTitleFont.getFontName(), xAxisTitleFont.getSize(), xAxisTitleFont.getStyle() );

		yAxisTitleLabel = new Label2D( yAxisTitle, 
		new Color3f( yAxisTitleColor ), 
		yAxisTitleFont.getFontName(), yAxisTitleFont.getSize(), yAxisTitleFont.getStyle() );

		zAxisTitleLabel = new Label2D( zAxisTitle, 
		new Color3f( zAxisTitleColor ), 
		zAxisTitleFont.getFontName(), zAxisTitleFont.getSize(), zAxisTitleFont.getStyle() );

		graphTitleLabel = new Label2D( graphTitle, 
		new Color3f( graphTitleColor ), 
		graphTitleFont.getFontName(), graphTitleFont.getSize(), graphTitleFont.getStyle() );

		// Texture read is needed because drawTitles reads each live label's texture width to
		// centre it.
		xAxisTitleLabel.getAppearance().setCapability( Appearance.ALLOW_TEXTURE_READ );
		xAxisTitleLabel.getAppearance().setCapability( Appearance.ALLOW_TEXTURE_WRITE );

		yAxisTitleLabel.getAppearance().setCapability( Appearance.ALLOW_TEXTURE_READ );
		yAxisTitleLabel.getAppearance().setCapability( Appearance.ALLOW_TEXTURE_WRITE );

		zAxisTitleLabel.getAppearance().setCapability( Appearance.ALLOW_TEXTURE_READ );
		zAxisTitleLabel.getAppearance().setCapability( Appearance.ALLOW_TEXTURE_WRITE );

		// Appearance read and write on the labels themselves lets drawTitles call getAppearance on
		// the live labels.
		xAxisTitleLabel.setCapability( Label2D.ALLOW_APPEARANCE_READ );
		yAxisTitleLabel.setCapability( Label2D.ALLOW_APPEARANCE_READ );
		zAxisTitleLabel.setCapability( Label2D.ALLOW_APPEARANCE_READ );

		xAxisTitleLabel.setCapability( Label2D.ALLOW_APPEARANCE_WRITE );
		yAxisTitleLabel.setCapability( Label2D.ALLOW_APPEARANCE_WRITE );
		zAxisTitleLabel.setCapability( Label2D.ALLOW_APPEARANCE_WRITE );

		titlesBranchGroup = new BranchGroup();
		titlesBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_EXTEND );
		titlesBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
		titlesBranchGroup.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
		titlesBranchGroup.setCapability( BranchGroup.ALLOW_DETACH );

		xAxisTitleT3D = new Transform3D();
		xAxisTitleTG = new TransformGroup( xAxisTitleT3D );
		xAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_EXTEND );
		xAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_READ );
		xAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_WRITE );
		xAxisTitleTG.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
		xAxisTitleTG.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
		xAxisTitleTG.addChild( xAxisTitleLabel );

		xAxisTitleBG = new BranchGroup();
		xAxisTitleBG.setCapability( BranchGroup.ALLOW_DETACH );
		xAxisTitleBG.addChild( xAxisTitleTG );

		yAxisTitleT3D = new Transform3D();
		yAxisTitleT3D = new Transform3D();
		yAxisTitleTG = new TransformGroup( yAxisTitleT3D );
		yAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_EXTEND );
		yAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_READ );
		yAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_WRITE );
		yAxisTitleTG.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
		yAxisTitleTG.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
		yAxisTitleTG.addChild( yAxisTitleLabel );

		yAxisTitleBG = new BranchGroup();
		yAxisTitleBG.setCapability( BranchGroup.ALLOW_DETACH );
		yAxisTitleBG.addChild( yAxisTitleTG );

		zAxisTitleT3D = new Transform3D();
		zAxisTitleT3D = new Transform3D();
		zAxisTitleTG = new TransformGroup( zAxisTitleT3D );
		zAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_EXTEND );
		zAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_READ );
		zAxisTitleTG.setCapability( TransformGroup.ALLOW_CHILDREN_WRITE );
		zAxisTitleTG.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
		zAxisTitleTG.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
		zAxisTitleTG.addChild( zAxisTitleLabel );

		zAxisTitleBG = new BranchGroup();
		zAxisTitleBG.setCapability( BranchGroup.ALLOW_DETACH );
		zAxisTitleBG.addChild( zAxisTitleTG );

		// The graph title chain needs only transform write and detach, since drawTitles moves it
		// and re-adds it to coordinateSystemBranchGroup.
		graphTitleT3D = new Transform3D();
		graphTitleTG = new TransformGroup( graphTitleT3D );
		graphTitleTG.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
		graphTitleTG.addChild( graphTitleLabel );
		graphTitleBG = new BranchGroup();
		graphTitleBG.setCapability( BranchGroup.ALLOW_DETACH );
		graphTitleBG.addChild( graphTitleTG );
	}

	private Transform3D graphTitleT3D = null;
	private TransformGroup graphTitleTG = null;
	private BranchGroup graphTitleBG = null;

	/**
	 * Adds the xy-plane for the four plane styles only; the grid lives in
	 * coordinateSystemBranchGroup through drawAxes. Called after the traces are added, so the
	 * translucent plane follows them in the ordered group.
	 */
	private void addPlaneAndGridBranchGroup()
	{
		switch( axesStyle )
		{
			case CROSSED_AXES:
			break;
			case CROSSED_AXES_AND_XY_PLANE:
			orderedGroup.addChild( xyPlaneBranchGroup );
			break;
			case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
			orderedGroup.addChild( xyPlaneBranchGroup );
			break;
			case BOXED_AXES:
			break;
			case BOXED_AXES_AND_XY_PLANE:
			orderedGroup.addChild( xyPlaneBranchGroup );
			break;
			case BOXED_AXES_AND_XY_PLANE_AND_GRID:
			orderedGroup.addChild( xyPlaneBranchGroup );
			break;
			default:
			case NONE:
			break;
		}
	}

	/*
	*Used to update/plot the entire group of data traces in some defined ordering 
	*sequence.
	*/
	public void plotData()
	{
		// Clearing first lets every branch group be re-added without already having a parent; the
		// coordinate system always goes first.
		orderedGroup.removeAllChildren();
		orderedGroup.addChild( this.coordinateSystemBranchGroup );
		// One-shot reset: the stored initial transform is applied once and the flag is cleared.
		if( this.resetInitialRotationTranslation == true )
		{
			sceneRotateGroup.setTransform( this.initialRotationTranslation );
			this.resetInitialRotationTranslation = false;
		}

		// Special case: When numTraces is 1, trace is used
		if( numTraces == 1 && trace != null )
		{
			orderedGroup.addChild( trace.getPlotBranchGroup() );
		}
		else
		{
			if( traces != null )
			{
				if( this.usingOrderTraces == true )
				{
					// Add the traces in order specified by the invoker
					for( int i = 0; i <=( numTraces - 1 ); i++ )
					{
						orderedGroup.addChild( traces[ orderTraces[ i ] ].getPlotBranchGroup() );
					}
				}
				else
				{
					// All of the traces will be plotted
					for( int i = 0; i <=( numTraces - 1 ); i++ )
					{
						orderedGroup.addChild( traces[ i ].getPlotBranchGroup() );
					}
				}
			}
		}
		addPlaneAndGridBranchGroup();
		orderedGroup.addChild( this.titlesBranchGroup );

		//Apply any automatic zooming in
		if( this.automaticallyZooming == true )
		{
			zoomingTranslationVector = getZoomingTranslation( coordinateSystemBranchGroup );
			if( numTraces == 1 && trace != null )
			{
				// In single-trace mode the trace is measured through the PlotStuff3D overload, on
				// its plot shape; every other branch measures plot branch groups.
				if( this.trace.isUsingAutomaticZooming() == true
				&& getZoomingTranslation( trace ).lengthSquared() > zoomingTranslationVector.lengthSquared() )
				{
					zoomingTranslationVector = getZoomingTranslation( trace );
				}
			}
			else
			{
				if( traces != null )
				{
					if( usingOrderTraces == true )
					{
						for( int i = 0; i <=( numTraces - 1 ); i++ )
						{
							if( traces[ orderTraces[ i ] ].isUsingAutomaticZooming() == true
							&& getZoomingTranslation( 
									traces[ orderTraces[ i ] ].getPlotBranchGroup() 
									).lengthSquared() 
								> zoomingTranslationVector.lengthSquared() )
							{
								zoomingTranslationVector = getZoomingTranslation( 
									traces[ orderTraces[ i ] ].getPlotBranchGroup() );
							}
						}
					}
					else
					{
						for( int i = 0; i <=( numTraces - 1 ); i++ )
						{
							if( traces[ i ].isUsingAutomaticZooming() == true 
							&& getZoomingTranslation( traces[ i ].getPlotBranchGroup() ).lengthSquared() 
							> zoomingTranslationVector.lengthSquared() 
							)
							{
								zoomingTranslationVector = getZoomingTranslation( 
										traces[ i ].getPlotBranchGroup() );
							}
						}
					}
				}
			}
			// Only the translation changes, so any rotation the user applied with the mouse is
			// kept.
			sceneRotateGroup.getTransform( currentRotationTranslation );
			currentRotationTranslation.setTranslation( zoomingTranslationVector );
			sceneRotateGroup.setTransform( currentRotationTranslation );
		}
	}

	/*
	*Used to update one data traces at a time.
	*/
	public void plotData( PlotStuff3D trace )
	{

		usingOrderTraces = false;
		this.trace = trace;
		numTraces = 1;
		if( this.resetInitialRotationTranslation == true )
		{
			sceneRotateGroup.setTransform( this.initialRotationTranslation );
			this.resetInitialRotationTranslation = false;
		}

		orderedGroup.removeAllChildren();
		orderedGroup.addChild( this.coordinateSystemBranchGroup );
		orderedGroup.addChild( trace.getPlotBranchGroup() );
		addPlaneAndGridBranchGroup();
		orderedGroup.addChild( this.titlesBranchGroup );

		//Apply any automatic zooming in
		if( this.automaticallyZooming == true )
		{
			zoomingTranslationVector = getZoomingTranslation( coordinateSystemBranchGroup );
			// The current transform is read here so its rotation survives the translation swap
			// below.
			sceneRotateGroup.getTransform( currentRotationTranslation );
			if( this.trace.isUsingAutomaticZooming() == true
			&&getZoomingTranslation( trace.getPlotBranchGroup() ).lengthSquared() 
				> zoomingTranslationVector.lengthSquared() )
			{
				zoomingTranslationVector = getZoomingTranslation( 
					trace.getPlotBranchGroup() );
			}
			currentRotationTranslation.setTranslation( zoomingTranslationVector );
			sceneRotateGroup.setTransform( currentRotationTranslation );
		}
	}

	/*
	*Used to update/plot the an entire set of data traces in their natural 
	*sequence.
	*/
	public void plotData( PlotStuff3D[] traces )
	{
		usingOrderTraces = false;
		this.traces = traces;
		if( this.resetInitialRotationTranslation == true )
		{
			sceneRotateGroup.setTransform( this.initialRotationTranslation );
			this.resetInitialRotationTranslation = false;
		}
		orderedGroup.removeAllChildren();
		orderedGroup.addChild( this.coordinateSystemBranchGroup );

		// All of the traces will be plotted
		for( int i = 0; i <=( numTraces - 1 ); i++ )
		{
			// Each trace's plot branch group goes between the coordinate system and the plane, in
			// array order.
			orderedGroup.addChild( traces[ i ].getPlotBranchGroup() );
		}
		addPlaneAndGridBranchGroup();
		orderedGroup.addChild( this.titlesBranchGroup );

		//Apply any automatic zooming in
		if( this.automaticallyZooming == true )
		{
			zoomingTranslationVector = getZoomingTranslation( coordinateSystemBranchGroup );

			for( int i = 0; i <=( numTraces - 1 ); i++ )
			{
				if( traces[ i ].isUsingAutomaticZooming() == true 
				&& getZoomingTranslation( traces[ i ].getPlotBranchGroup() ).lengthSquared() 
					> zoomingTranslationVector.lengthSquared() 
					)
				{
					zoomingTranslationVector = getZoomingTranslation( 
								traces[ i ].getPlotBranchGroup() );
				}
			}
			sceneRotateGroup.getTransform( currentRotationTranslation );
			currentRotationTranslation.setTranslation( zoomingTranslationVector );
			sceneRotateGroup.setTransform( currentRotationTranslation );
		}
	}

	/*
	*Plots only a discreet number of traces: orderTraces is the list of 
	*trace indexes to be plotted, e.g. new int[] {1,3,2} draws trace 1 first, 
	*then trace 3, etc.
	*allData is the complete list of data traces.
	*/
	public void plotData( int[] orderTraces, PlotStuff3D[] allData )
	{
		this.orderTraces = orderTraces;
		this.traces = allData;
		usingOrderTraces = true;
		if( this.resetInitialRotationTranslation == true )
		{
			sceneRotateGroup.setTransform( this.initialRotationTranslation );
			this.resetInitialRotationTranslation = false;
		}
		orderedGroup.removeAllChildren();
		orderedGroup.addChild( this.coordinateSystemBranchGroup );
		// Add the traces in order specified by the invoker
		for( int i = 0; i <=( numTraces - 1 ); i++ )
		{
			// Drawing order follows the index list, and the ordered group renders in that order.
			orderedGroup.addChild( traces[ orderTraces[ i ] ].getPlotBranchGroup() );
		}
		addPlaneAndGridBranchGroup();
		orderedGroup.addChild( this.titlesBranchGroup );

		//Apply any automatic zooming in
		if( this.automaticallyZooming == true )
		{
			zoomingTranslationVector = getZoomingTranslation( coordinateSystemBranchGroup );

			for( int i = 0; i <=( numTraces - 1 ); i++ )
			{
				if( traces[ orderTraces[ i ] ].isUsingAutomaticZooming() == true 
				&& getZoomingTranslation( traces[ orderTraces[ i ] ].getPlotBranchGroup() ).lengthSquared() 
					> zoomingTranslationVector.lengthSquared() 
					)
				{
					zoomingTranslationVector = getZoomingTranslation( 
							traces[ orderTraces[ i ] ].getPlotBranchGroup() );
				}
			}
			sceneRotateGroup.getTransform( currentRotationTranslation );
			currentRotationTranslation.setTranslation( zoomingTranslationVector );
			sceneRotateGroup.setTransform( currentRotationTranslation );
		}
	}

	/**
	 * Rebuilds the coordinate system: clears it, then adds tic marks, then titles, then axes and,
	 * for grid styles, the grid. Callers must use it after changing the style, spacing, widths or
	 * integer-tic flag, whose setters only store the value.
	 */
	public void createAxes()
	{
		coordinateSystemBranchGroup.removeAllChildren();
		drawTicMarksOrGrid( DRAW_TIC_MARKS );
		drawTitles();
		drawAxes();
	}

	/**
	 * Applies the axes width and color, then draws crossed axes or the box, writes the plane
	 * corners for plane styles, and runs the grid pass for grid styles.
	 */
	private void drawAxes()
	{
		axesLineAttributes.setLineWidth( axesLineWidth );
		axesColoringAttributes.setColor( new Color3f( axesColor ) );
		switch( axesStyle )
		{
			case CROSSED_AXES:
			case CROSSED_AXES_AND_XY_PLANE:
			case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
			// With the default ranges the x axis runs from scene (0, 0, -3) to (0, 0, 3), the y
			// axis along scene x and the z axis up scene y.
			xAxisCoords[ 0 ] = new Point3d( 0.0, 0.0, xMin );
			xAxisCoords[ 1 ] = new Point3d( 0.0, 0.0, xMax );
			xAxis.setCoordinates( 0, xAxisCoords );
			yAxisCoords[ 0 ] = new Point3d( yMin, 0.0, 0.0 );
			yAxisCoords[ 1 ] = new Point3d( yMax, 0.0, 0.0 );
			yAxis.setCoordinates( 0, yAxisCoords );
			zAxisCoords[ 0 ] = new Point3d( 0.0, zMin, 0.0 );
			zAxisCoords[ 1 ] = new Point3d( 0.0, zMax, 0.0 );
			zAxis.setCoordinates( 0, zAxisCoords );
			coordinateSystemBranchGroup.addChild( axesBranchGroup );
			break;

			case BOXED_AXES:
			case BOXED_AXES_AND_XY_PLANE:
			case BOXED_AXES_AND_XY_PLANE_AND_GRID:
			// Four edges along each axis, through the corners of the other two ranges.
			double[] x = { xMin, xMax }, y = { yMin, yMax }, z = { zMin, zMax };
			// Each of the four (i, j) passes writes three edges, one along each axis, so k ends at
			// exactly 24, the LineArray's vertex count.
			int k = 0;
			for( int i = 0; i < 2; i++ )
			{
				for( int j = 0; j < 2; j++ )
				{
					boxAxes.setCoordinate( k++, new Point3d( y[ i ], z[ j ], xMin ) );
					boxAxes.setCoordinate( k++, new Point3d( y[ i ], z[ j ], xMax ) );
					boxAxes.setCoordinate( k++, new Point3d( yMin, z[ i ], x[ j ] ) );
					boxAxes.setCoordinate( k++, new Point3d( yMax, z[ i ], x[ j ] ) );
					boxAxes.setCoordinate( k++, new Point3d( y[ i ], zMin, x[ j ] ) );
					boxAxes.setCoordinate( k++, new Point3d( y[ i ], zMax, x[ j ] ) );
				}
			}
			coordinateSystemBranchGroup.addChild( boxBranchGroup );
			break;

			case NONE:
			break;
		}

		switch( axesStyle )
		{
			case CROSSED_AXES:
			case CROSSED_AXES_AND_XY_PLANE:
			case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
			break;

			case BOXED_AXES:
			case BOXED_AXES_AND_XY_PLANE:
			case BOXED_AXES_AND_XY_PLANE_AND_GRID:
			break;

			case NONE:
			break;
		}

		switch( axesStyle )
		{
			case CROSSED_AXES:
			break;

			case CROSSED_AXES_AND_XY_PLANE:
			case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
			case BOXED_AXES_AND_XY_PLANE:
			case BOXED_AXES_AND_XY_PLANE_AND_GRID:
			// The corners go around the rectangle in order, so the quad is not self-crossing; all
			// lie at scene height 0.
			xyPlaneCoords[ 0 ] = new Point3d( yMin, 0.0, xMax );
			xyPlaneCoords[ 1 ] = new Point3d( yMax, 0.0, xMax );
			xyPlaneCoords[ 2 ] = new Point3d( yMax, 0.0, xMin );
			xyPlaneCoords[ 3 ] = new Point3d( yMin, 0.0, xMin );
			xyPlaneArray.setCoordinates( 0, xyPlaneCoords );
			break;

			case BOXED_AXES:
			case NONE:
			break;
		}

		switch( axesStyle )
		{
			case CROSSED_AXES:
			break;

			case CROSSED_AXES_AND_XY_PLANE:
			case BOXED_AXES_AND_XY_PLANE:
			break;

			case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
			case BOXED_AXES_AND_XY_PLANE_AND_GRID:
			// The grid pass runs after the axes so it adds gridBranchGroup to the freshly cleared
			// coordinate system.
			drawTicMarksOrGrid( DRAW_GRID );
			break;

			case BOXED_AXES:
			case NONE:
			break;
		}

	}

	/*
	*Draw the Titles
	*/
	private void drawTitles()
	{
		int width = 0;
		float scaleFactorRatio = 288.0f;
		float scaleFactor = 
		( float )( xMax - xMin ) / scaleFactorRatio;
		titlesBranchGroup.removeAllChildren();
		// The graph title is centred above the top of the z range, facing front. It hangs in
		// coordinateSystemBranchGroup so that automatic zooming keeps it in view.
		graphTitleBG.detach();
		if( graphTitleLocation != NONE )
		{
			graphTitleLabel.setRectangleScaleFactor( scaleFactor );
			// Half the scaled texture width centres the label; a 96-pixel texture at 0.0208 per
			// pixel is shifted left by 0.0208 * 48 = 1.0.
			width = graphTitleLabel.getAppearance().getTexture().getWidth();
			// With the default z range the graph title sits at height 3 + 6 / 8 = 3.75.
			graphTitleT3D.setTranslation( new Vector3d( -scaleFactor * width / 2.0, zMax + ( zMax - zMin ) / 8.0, 0.0 ) );
			graphTitleTG.setTransform( graphTitleT3D );
			coordinateSystemBranchGroup.addChild( graphTitleBG );
		}
		// When every title is NONE the labels are not rescaled and the title group stays empty.
		if( !(
			xAxisTitleLocation == NONE && yAxisTitleLocation == NONE 
			&& zAxisTitleLocation == NONE && graphTitleLocation == NONE 
			) )
		{

			xAxisTitleLabel.setRectangleScaleFactor( scaleFactor );
			yAxisTitleLabel.setRectangleScaleFactor( scaleFactor );
			zAxisTitleLabel.setRectangleScaleFactor( scaleFactor );

			// Titles are placed for the crossed and boxed styles. For NONE, the group was emptied
			// above and stays empty.
			switch( axesStyle )
			{
				case NONE:
				break;

				case BOXED_AXES:
				case BOXED_AXES_AND_XY_PLANE:
				case BOXED_AXES_AND_XY_PLANE_AND_GRID:
				case CROSSED_AXES_AND_XY_PLANE:
				case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
				case CROSSED_AXES:
				switch( xAxisTitleLocation )
				{
					case FACING_FRONT:
					case FACING_OUT:
					width = xAxisTitleLabel.getAppearance().getTexture().getWidth();
					// The x title sits at the far end of the x axis, scene z = xMax, centred
					// across scene x.
					xAxisTitleT3D.setTranslation( new Vector3d( -scaleFactor * width / 2.0, 0.0, xMax ) );
					xAxisTitleTG.setTransform( xAxisTitleT3D );
					titlesBranchGroup.addChild( xAxisTitleBG );
					break;

					default:
					break;
				}
				switch( yAxisTitleLocation )
				{
					case FACING_FRONT:
					// Identity first clears any rotation left by an earlier FACING_OUT placement.
					yAxisTitleT3D.setIdentity();
					yAxisTitleT3D.setTranslation( new Vector3d( yMax, 0.0, 0.0 ) );
					yAxisTitleTG.setTransform( yAxisTitleT3D );
					titlesBranchGroup.addChild( yAxisTitleBG );
					break;

					case FACING_OUT:
					// rotY replaces the whole matrix, clearing the old translation; turning 90
					// degrees about the vertical makes the label face +x and read along -z, so
					// starting half its width on the +z side centres it on the axis end.
					yAxisTitleT3D.rotY( Math.PI / 2.0 );
					width = yAxisTitleLabel.getAppearance().getTexture().getWidth();
					yAxisTitleT3D.setTranslation( new Vector3d( yMax, 0.0, scaleFactor * width / 2.0 ) );
					yAxisTitleTG.setTransform( yAxisTitleT3D );
					titlesBranchGroup.addChild( yAxisTitleBG );
					break;

					default:
					break;
				}
				switch( zAxisTitleLocation )
				{
					case FACING_FRONT:
					case FACING_OUT:
					width = zAxisTitleLabel.getAppearance().getTexture().getWidth();
					// The z title sits at the top of the vertical axis, centred like the x title.
					zAxisTitleT3D.setTranslation( 
					new Vector3d( -scaleFactor * width / 2.0, zMax, 0.0 ) );
					zAxisTitleTG.setTransform( zAxisTitleT3D );
					titlesBranchGroup.addChild( zAxisTitleBG );
					break;

					default:
					break;
				}
				break;
			}
		}
	}

	/*
	*Draws the tic marks (DRAW_TIC_MARKS) along the crossed axes, or the grid 
	*lines (DRAW_GRID) across the xy-plane, at the tic or grid spacing.
	*Tic positions are rounded to multiples of the spacing and kept inside 
	*the axis range (within eps).
	*/
	private void drawTicMarksOrGrid( int drawTicMarks )
	{
		int format = GeometryArray.COORDINATES;
		double ticXMin = 0.0, ticXMax = 0.0;
		double ticYMin = 0.0, ticYMax = 0.0;
		double ticZMin = 0.0, ticZMax = 0.0;
		// Tic marks use the tic spacings and the grid its own spacings.
		double xSpacing = drawTicMarks == DRAW_TIC_MARKS ? xTicSpacing : xGridSpacing;
		double ySpacing = drawTicMarks == DRAW_TIC_MARKS ? yTicSpacing : yGridSpacing;

		// Only generate the tic marks or grid if usingIntegerTics is set 
		// or there are tic marks from an earlier pass
		if( usingIntegerTics == true || numXTics >= 1 || numYTics >= 1 )
		{
			// First tic at or above the lower end of the axis
			ticXMin = Convert.toRoundedInt( xMin / xSpacing );
			ticXMin *= xSpacing;
			if( ticXMin < xMin 
				&& Math.abs( ticXMin - xMin ) > eps )
			{
				ticXMin = ticXMin + xSpacing;
			}

			// Last tic at or below the upper end of the axis
			ticXMax = Convert.toRoundedInt( xMax / xSpacing );
			ticXMax *= xSpacing;
			if( ticXMax > xMax 
				&& Math.abs( ticXMax - xMax ) > eps )
			{
				ticXMax = ticXMax - xSpacing;
			}
			// A range narrower than one spacing can leave the ends crossed; e.g. xMin 0.2, xMax
			// 0.8, spacing 1 gives first 1 and last 0, and this collapses both to 1, one tic.
			if( ticXMax < ticXMin )
			{
				ticXMax = ticXMin;
			}

			ticYMin = Convert.toRoundedInt( yMin / ySpacing ) * ySpacing;
			if( ticYMin < yMin 
				&& Math.abs( ticYMin - yMin ) > eps )
			{
				ticYMin = ticYMin + ySpacing;
			}
			ticYMax = Convert.toRoundedInt( yMax / ySpacing ) * ySpacing;
			if( ticYMax > yMax 
				&& Math.abs( ticYMax - yMax ) > eps )
			{
				ticYMax = ticYMax - ySpacing;
			}
			if( ticYMax < ticYMin )
			{
				ticYMax = ticYMin;
			}
			// && binds tighter than ||, so z tics are computed when usingIntegerTics is set or
			// when this is a tic pass with an earlier z count; otherwise ticZMin and ticZMax stay
			// 0.0.
			if( drawTicMarks == DRAW_TIC_MARKS && numZTics > 0 
				|| usingIntegerTics == true )
			{
				ticZMin = Convert.toRoundedInt( zMin / zTicSpacing ) * zTicSpacing;
				if( ticZMin < zMin 
					&& Math.abs( ticZMin - zMin ) > eps )
				{
					ticZMin = ticZMin + zTicSpacing;
				}
				ticZMax = Convert.toRoundedInt( zMax / zTicSpacing ) * zTicSpacing;
				if( ticZMax > zMax 
					&& Math.abs( ticZMax - zMax ) > eps )
				{
					ticZMax = ticZMax - zTicSpacing;
				}
				if( ticZMax < ticZMin )
				{
					ticZMax = ticZMin;
				}
			}

			switch( axesStyle )
			{
				case CROSSED_AXES:
				case CROSSED_AXES_AND_XY_PLANE:
				case CROSSED_AXES_AND_XY_PLANE_AND_GRID:
				case BOXED_AXES:
				case BOXED_AXES_AND_XY_PLANE:
				case BOXED_AXES_AND_XY_PLANE_AND_GRID:
				// X Tics
				if( Math.abs( xSpacing ) >= eps )
				{
					// The count includes both ends: with tics at -2 and 2 and spacing 1 it is
					// round(4 / 1) + 1 = 5.
					numXTics = Convert.toRoundedInt( ( ticXMax - ticXMin ) / xSpacing ) + 1;
					if( numXTics > 0 )
					{
						if( drawTicMarks == DRAW_TIC_MARKS )
						{
							// Each tic takes two vertices, a short segment across scene x at its x
							// position along scene z.
							xTics = new LineArray( 2 * numXTics, format );
							for( int i = 0; i <=( numXTics - 1 ); i++ )
							{
								xTics.setCoordinate( 2 * i, 
									new Point3d( 
										-ticMarksWidthPercentage * ( yMax - yMin ), 
										0.0, ticXMin + i * xSpacing ) 
										);
								xTics.setCoordinate( ( 2 * i ) + 1, 
									new Point3d( 
										ticMarksWidthPercentage * ( yMax - yMin ), 
										0.0, ticXMin + i * xSpacing ) 
										);
							}
						} 
						else
						{
							// There is one grid line per x grid position, running across the full y
							// range at scene y = 0, the height of the xy-plane.
							xGrid = new LineArray( 2 * numXTics, format );
							for( int i = 0; i <=( numXTics - 1 ); i++ )
							{
								xGrid.setCoordinate( 2 * i, 
									new Point3d( yMin, 0.0, 
										ticXMin + i * xSpacing ) 
										);
								xGrid.setCoordinate( 2 * i + 1, 
									new Point3d( yMax, 0.0, 
										ticXMin + i * xSpacing ) 
										);
							}
						}
					}
				}
				// Y Tics
				if( Math.abs( ySpacing ) >= eps )
				{
					numYTics = Convert.toRoundedInt( ( ticYMax - ticYMin ) / ySpacing ) + 1;
					if( numYTics > 0 )
					{
						if( drawTicMarks == DRAW_TIC_MARKS )
						{
							// Y tics cross the y axis along scene z, with half-length scaled by
							// the x range instead.
							yTics = new LineArray( 2 * numYTics, format );
							for( int i = 0; i <=( numYTics - 1 ); i++ )
							{
								yTics.setCoordinate( 2 * i, 
									new Point3d( 
										ticYMin + i * ySpacing, 
										0.0, 
										-ticMarksWidthPercentage * ( xMax - xMin ) ) 
										);
								yTics.setCoordinate( ( 2 * i ) + 1, 
									new Point3d( 
										ticYMin + i * ySpacing, 
										0.0, 
										ticMarksWidthPercentage * ( xMax - xMin ) ) 
										);
							}
						} 
						else
						{
							// Each y grid line runs from xMin to xMax at one y grid position.
							yGrid = new LineArray( 2 * numYTics, format );
							for( int i = 0; i <=( numYTics - 1 ); i++ )
							{
								yGrid.setCoordinate( 2 * i, 
									new Point3d( ticYMin + i * ySpacing, 0.0, xMin ) 
										);
								yGrid.setCoordinate( 2 * i + 1, 
									new Point3d( ticYMin + i * ySpacing, 0.0, xMax ) 
										);
							}
						}
					}
				}
				// Z Tics
				if( drawTicMarks == DRAW_TIC_MARKS )
				{
					if( Math.abs( zTicSpacing ) >= eps )
					{
						numZTics = Convert.toRoundedInt( ( ticZMax - ticZMin ) / zTicSpacing ) + 1;
						if( numZTics > 0 )
						{
							// Z tics cross the vertical axis along scene x at each height, scaled
							// by the y range like the x tics.
							zTics = new LineArray( 2 * numZTics, format );
							for( int i = 0; i <=( numZTics - 1 ); i++ )
							{
								zTics.setCoordinate( 2 * i, 
									new Point3d( 
										-ticMarksWidthPercentage * ( yMax - yMin ), 
										ticZMin + i * zTicSpacing, 
										0.0 ) 
										);
								zTics.setCoordinate( 2 * i + 1, 
									new Point3d( 
										ticMarksWidthPercentage * ( yMax - yMin ), 
										ticZMin + i * zTicSpacing, 
										0.0 ) 
										);
							}
						}
					}
				}
				break;

				case NONE:
				break;
			}
			if( drawTicMarks == DRAW_TIC_MARKS )
			{
				// All three geometries are replaced together; the branch group is added only for a
				// visible style, and createAxes has already cleared the parent, so it has no
				// parent when added.
				ticMarksShape3D.removeAllGeometries();
				ticMarksShape3D.addGeometry( xTics );
				ticMarksShape3D.addGeometry( yTics );
				ticMarksShape3D.addGeometry( zTics );
				if( axesStyle != NONE )
				{
					coordinateSystemBranchGroup.addChild( ticMarksBranchGroup );
				}
			}
			else
			{
				// Grid transparency, width and color are applied only here, so their setters take
				// effect on the next grid pass.
				gridShape3D.removeAllGeometries();
				gridShape3D.addGeometry( xGrid );
				gridShape3D.addGeometry( yGrid );
				gridTransparencyAttributes.setTransparency( gridTransparency );
				gridLineAttributes.setLineWidth( gridLineWidth );
				gridColoringAttributes.setColor( new Color3f( gridColor ) );
				coordinateSystemBranchGroup.addChild( gridBranchGroup );
			}
		}
	}

	/*
	* Set or Get Methods for Attributes of Objects
	*/
	private Color axesColor = Color.BLACK;
	
	public Color getAxesColor()
	{
		return axesColor;
	}
	
	/**
	 * Changes the live coloring attributes at once; drawAxes reapplies the field on every redraw.
	 */
	public void setAxesColor( Color axesColor )
	{
		this.axesColor = axesColor;
		axesColoringAttributes.setColor( new Color3f( axesColor ) );
	}

	/**
	 * Gates whether tic and grid passes run at all and whether z tics are recomputed; the setter
	 * only stores it.
	 */
	private boolean usingIntegerTics = true;
	private boolean antiAliasing = false;
	public boolean getUsingIntegerTics()
	{
		return usingIntegerTics;
	}
	public void setUsingIntegerTics( boolean usingIntegerTics )
	{
		this.usingIntegerTics = usingIntegerTics;
	}
	public boolean isAntiAliasing()
	{
		return antiAliasing;
	}
	/**
	 * Both line attribute objects were given antialiasing write capability, so this takes effect
	 * on the live scene at once.
	 */
	public void setAntiAliasing( boolean antiAliasing )
	{
		this.antiAliasing = antiAliasing;
		// Tic marks share the axes' line attributes.
		axesLineAttributes.setLineAntialiasingEnable( antiAliasing );
		gridLineAttributes.setLineAntialiasingEnable( antiAliasing );
	}
	private double xMin = -3.0;
	public double getXMin()
	{
		return xMin;
	}
	/**
	 * Redraws at once unless the style is NONE; then only the field changes and the next
	 * createAxes uses it. The single-bound setters do not update domainRange, which only the
	 * setDomainRange methods write.
	 */
	public void setXMin( double xMin )
	{
		this.xMin = xMin;
		if( axesStyle != NONE )
		{
			coordinateSystemBranchGroup.removeAllChildren();
			createAxes();
		}
	}
	private double xMax = 3.0;
	public double getXMax()
	{
		return xMax;
	}
	public void setXMax( double xMax )
	{
		this.xMax = xMax;
		if( axesStyle != NONE )
		{
			coordinateSystemBranchGroup.removeAllChildren();
			createAxes();
		}
	}
	private double yMin = -3.0;
	public double getYMin()
	{
		return yMin;
	}
	public void setYMin( double yMin )
	{
		this.yMin = yMin;
		if( axesStyle != NONE )
		{
			coordinateSystemBranchGroup.removeAllChildren();
			createAxes();
		}
	}
	private double yMax = 3.0;
	public double getYMax()
	{
		return yMax;
	}
	public void setYMax( double yMax )
	{
		this.yMax = yMax;
		if( axesStyle != NONE )
		{
			coordinateSystemBranchGroup.removeAllChildren();
			createAxes();
		}
	}
	private double zMin = -3.0;
	public double getZMin()
	{
		return zMin;
	}
	public void setZMin( double zMin )
	{
		this.zMin = zMin;
		if( axesStyle != NONE )
		{
			coordinateSystemBranchGroup.removeAllChildren();
			createAxes();
		}
	}
	private double zMax = 3.0;
	public double getZMax()
	{
		return zMax;
	}
	public void setZMax( double zMax )
	{
		this.zMax = zMax;
		if( axesStyle != NONE )
		{
			coordinateSystemBranchGroup.removeAllChildren();
			createAxes();
		}
	}
	/**
	 * { xMin, xMax, yMin, yMax, zMin, zMax }
	 */
	private double[] domainRange = { -3.0, 3.0, -3.0, 3.0, -3.0, 3.0 };
	//xMin, xMax, yMin, yMax, zMin, zMax
	public double getDomainRange( int index )
	{
		return domainRange[ index ];
	}
	//xMin, xMax, yMin, yMax, zMin, zMax
	public double[] getDomainRange()
	{
		return domainRange;
	}
	//xMin, xMax, yMin, yMax, zMin, zMax
	public void setDomainRange( int index, double domainRange )
	{
		this.domainRange[ index ] = domainRange;
		switch( index )
		{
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
			default:
			break;
		}
		if( axesStyle != NONE )
		{
			coordinateSystemBranchGroup.removeAllChildren();
			createAxes();
		}
	}
	/**
	 * { xMin, xMax, yMin, yMax, zMin, zMax }
	 */
	public void setDomainRange( double[] domainRange )
	{
		this.domainRange = domainRange;
		xMin = domainRange[ 0 ];
		xMax = domainRange[ 1 ];
		yMin = domainRange[ 2 ];
		yMax = domainRange[ 3 ];
		zMin = domainRange[ 4 ];
		zMax = domainRange[ 5 ];
		if( axesStyle != NONE )
		{
			coordinateSystemBranchGroup.removeAllChildren();
			createAxes();
		}
	}
	/**
	 * One of NONE, CROSSED_AXES, BOXED_AXES, CROSSED_AXES_AND_XY_PLANE,
	 * CROSSED_AXES_AND_XY_PLANE_AND_GRID, BOXED_AXES_AND_XY_PLANE,
	 * BOXED_AXES_AND_XY_PLANE_AND_GRID.
	 */
	private int axesStyle = CROSSED_AXES;
	
	public int getAxesStyle()
	{
		return axesStyle;
	}
	
	/**
	 * Only stores the style; the axes change on the next createAxes and the plane on the next
	 * plotData.
	 */
	public void setAxesStyle( int axesStyle )
	{
		this.axesStyle = axesStyle;
	}
	
	private String xAxisTitle = "x";
	
	public String getXAxisTitle()
	{
		return xAxisTitle;
	}
	
	/**
	 * Replaces the label text; its position is recomputed only by drawTitles, since centring
	 * depends on the texture width.
	 */
	public void setXAxisTitle( String xAxisTitle )
	{
		this.xAxisTitle = xAxisTitle;
		xAxisTitleLabel.setString( xAxisTitle );
	}
	
	private String yAxisTitle = "y";
	
	public String getYAxisTitle()
	{
		return yAxisTitle;
	}
	
	public void setYAxisTitle( String yAxisTitle )
	{
		this.yAxisTitle = yAxisTitle;
		yAxisTitleLabel.setString( yAxisTitle );
	}
	
	private String zAxisTitle = "z";
	
	public String getZAxisTitle()
	{
		return zAxisTitle;
	}
	
	public void setZAxisTitle( String zAxisTitle )
	{
		this.zAxisTitle = zAxisTitle;
		zAxisTitleLabel.setString( zAxisTitle );
	}
	
	private Color xAxisTitleColor = Color.BLACK;
	
	public Color getXAxisTitleColor()
	{
		return xAxisTitleColor;
	}
	
	public void setXAxisTitleColor( Color xAxisTitleColor )
	{
		this.xAxisTitleColor = xAxisTitleColor;
		xAxisTitleLabel.setColor( new Color3f( xAxisTitleColor ) );
	}
	
	private Color yAxisTitleColor = Color.BLACK;
	
	public Color getYAxisTitleColor()
	{
		return yAxisTitleColor;
	}
	
	public void setYAxisTitleColor( Color yAxisTitleColor )
	{
		this.yAxisTitleColor = yAxisTitleColor;
		yAxisTitleLabel.setColor( new Color3f( yAxisTitleColor ) );
	}
	
	private Color zAxisTitleColor = Color.BLACK;
	
	public Color getZAxisTitleColor()
	{
		return zAxisTitleColor;
	}
	
	public void setZAxisTitleColor( Color zAxisTitleColor )
	{
		this.zAxisTitleColor = zAxisTitleColor;
		zAxisTitleLabel.setColor( new Color3f( zAxisTitleColor ) );
	}
	
	private Font xAxisTitleFont = new Font( "Helvetica", Font.PLAIN, 12 );
	
	public Font getXAxisTitleFont()
	{
		return xAxisTitleFont;
	}
	
	public void setXAxisTitleFont( Font xAxisTitleFont )
	{
		this.xAxisTitleFont = xAxisTitleFont;
		xAxisTitleLabel.setFont( xAxisTitleFont );
	}
	
	private Font yAxisTitleFont = new Font( "Helvetica", Font.PLAIN, 12 );
	
	public Font getYAxisTitleFont()
	{
		return yAxisTitleFont;
	}
	
	public void setYAxisTitleFont( Font yAxisTitleFont )
	{
		this.yAxisTitleFont = yAxisTitleFont;
		yAxisTitleLabel.setFont( yAxisTitleFont );
	}
	
	private Font zAxisTitleFont = new Font( "Helvetica", Font.PLAIN, 12 );
	
	public Font getZAxisTitleFont()
	{
		return zAxisTitleFont;
	}
	
	public void setZAxisTitleFont( Font zAxisTitleFont )
	{
		this.zAxisTitleFont = zAxisTitleFont;
		zAxisTitleLabel.setFont( zAxisTitleFont );
	}
	
	private int xAxisTitleLocation = FACING_FRONT;
	
	public int getXAxisTitleLocation()
	{
		return xAxisTitleLocation;
	}
	
	/**
	 * Title location setters redraw the titles at once.
	 */
	public void setXAxisTitleLocation( int xAxisTitleLocation )
	{
		this.xAxisTitleLocation = xAxisTitleLocation;
		drawTitles();
	}
	
	private int yAxisTitleLocation = FACING_FRONT;
	
	public int getYAxisTitleLocation()
	{
		return yAxisTitleLocation;
	}
	
	public void setYAxisTitleLocation( int yAxisTitleLocation )
	{
		this.yAxisTitleLocation = yAxisTitleLocation;
		drawTitles();
	}
	
	private int zAxisTitleLocation = FACING_FRONT;
	
	public int getZAxisTitleLocation()
	{
		return zAxisTitleLocation;
	}
	
	public void setZAxisTitleLocation( int zAxisTitleLocation )
	{
		this.zAxisTitleLocation = zAxisTitleLocation;
		drawTitles();
	}
	
	/**
	 * Empty by default, and graphTitleLocation defaults to NONE, so no graph title is shown until
	 * both are set.
	 */
	private String graphTitle = "";
	
	public String getGraphTitle()
	{
		return graphTitle;
	}
	
	public void setGraphTitle( String graphTitle )
	{
		this.graphTitle = graphTitle;
		graphTitleLabel.setString( graphTitle );
	}
	
	private Font graphTitleFont = new Font( "Helvetica", Font.PLAIN, 10 );
	
	public Font getGraphTitleFont()
	{
		return graphTitleFont;
	}
	
	public void setGraphTitleFont( Font graphTitleFont )
	{
		this.graphTitleFont = graphTitleFont;
		graphTitleLabel.setFont( graphTitleFont );
	}
	
	private Color graphTitleColor = Color.BLACK;
	
	public Color getGraphTitleColor()
	{
		return graphTitleColor;
	}
	
	public void setGraphTitleColor( Color graphTitleColor )
	{
		this.graphTitleColor = graphTitleColor;
		graphTitleLabel.setColor( new Color3f( graphTitleColor ) );
	}
	
	private int graphTitleLocation = NONE;
	
	public int getGraphTitleLocation()
	{
		return graphTitleLocation;
	}
	
	public void setGraphTitleLocation( int graphTitleLocation )
	{
		this.graphTitleLocation = graphTitleLocation;
		drawTitles();
	}
	
	private Color backgroundColor = Color.WHITE;
	
	public Color getBackgroundColor()
	{
		return backgroundColor;
	}
	
	/**
	 * The background was given color write capability, so this shows at once.
	 */
	public void setBackgroundColor( Color backgroundColor )
	{
		this.backgroundColor = backgroundColor;
		back.setColor( new Color3f( backgroundColor ) );
	}
	
	/**
	 * Chooses which trace loop plotData() uses: indexes from orderTraces, or the array in natural
	 * order.
	 */
	private boolean usingOrderTraces = false;
	
	public boolean isUsingOrderTraces()
	{
		return usingOrderTraces;
	}
	
	public void setUsingOrderTraces( boolean usingOrderTraces )
	{
		this.usingOrderTraces = usingOrderTraces;
	}
	
	/**
	 * Governs every plotData loop; the value 1 together with a non-null trace selects single-trace
	 * mode in plotData().
	 */
	private int numTraces = 0;
	private PlotStuff3D trace;
	private PlotStuff3D[] traces;
	
	public int getNumTraces()
	{
		return numTraces;
	}
	
	public void setNumTraces( int numTraces )
	{
		this.numTraces = numTraces;
	}
	
	public PlotStuff3D getTrace()
	{
		return trace;
	}
	
	public void setTrace( PlotStuff3D trace )
	{
		this.trace = trace;
	}
	
	public PlotStuff3D getTraces( int index )
	{
		return traces[ index ];
	}
	
	public PlotStuff3D[] getTraces()
	{
		return traces;
	}
	
	/**
	 * Writes into the stored array, which is the caller's own array when it came from plotData or
	 * setTraces.
	 */
	public void setTraces( int index, PlotStuff3D traces )
	{
		this.traces[ index ] = traces;
	}
	
	public void setTraces( PlotStuff3D[] traces )
	{
		this.traces = traces;
	}
	
	protected float axesLineWidth = 1.0f;
	
	public float getAxesLineWidth()
	{
		return axesLineWidth;
	}
	
	/**
	 * Only stores the width; drawAxes applies it on the next redraw.
	 */
	public void setAxesLineWidth( float axesLineWidth )
	{
		this.axesLineWidth = axesLineWidth;
	}
	
	protected float gridLineWidth = 1.0f;
	private int[] orderTraces;
	
	public float getGridLineWidth()
	{
		return gridLineWidth;
	}
	
	public void setGridLineWidth( float gridLineWidth )
	{
		this.gridLineWidth = gridLineWidth;
	}
	
	public int getOrderTraces( int index )
	{
		return orderTraces[ index ];
	}
	
	public int[] getOrderTraces()
	{
		return orderTraces;
	}
	
	/**
	 * Writes into the stored index array, which may be the caller's own array.
	 */
	public void setOrderTraces( int index, int orderTraces )
	{
		this.orderTraces[ index ] = orderTraces;
	}
	
	public void setOrderTraces( int[] orderTraces )
	{
		this.orderTraces = orderTraces;
	}
	
	/**
	 * When set, the next plotData call restores initialRotationTranslation and clears this flag.
	 */
	protected boolean resetInitialRotationTranslation = false;
	
	public boolean isResetInitialRotationTranslation()
	{
		return resetInitialRotationTranslation;
	}
	
	public void setResetInitialRotationTranslation( boolean resetInitialRotationTranslation )
	{
		this.resetInitialRotationTranslation = resetInitialRotationTranslation;
	}
	
	protected Transform3D initialRotationTranslation = null;
	
	public Transform3D getInitialRotationTranslation()
	{
		return initialRotationTranslation;
	}
	
	/**
	 * The stored transform is used only by the next plotData call made with the reset flag set;
	 * the constructor has already applied its own.
	 */
	public void setInitialRotationTranslation( Transform3D initialRotationTranslation )
	{
		this.initialRotationTranslation = initialRotationTranslation;
	}

	/**
	 * Spacings used by the grid pass for x and y grid lines.
	 */
	protected double xGridSpacing = 1.0;
	
	public double getXGridSpacing()
	{
		return xGridSpacing;
	}
	
	public void setXGridSpacing( double xGridSpacing )
	{
		this.xGridSpacing = xGridSpacing;
	}
	
	protected double yGridSpacing = 1.0;
	
	public double getYGridSpacing()
	{
		return yGridSpacing;
	}
	
	public void setYGridSpacing( double yGridSpacing )
	{
		this.yGridSpacing = yGridSpacing;
	}
	
	protected double zGridSpacing = 1.0;
	
	public double getZGridSpacing()
	{
		return zGridSpacing;
	}
	
	public void setZGridSpacing( double zGridSpacing )
	{
		this.zGridSpacing = zGridSpacing;
	}
	
	/**
	 * Spacings used by the tic pass; zTicSpacing is also used for z tics on every pass that
	 * computes them.
	 */
	protected double xTicSpacing = 1.0;
	
	public double getXTicSpacing()
	{
		return xTicSpacing;
	}
	
	public void setXTicSpacing( double xTicSpacing )
	{
		this.xTicSpacing = xTicSpacing;
	}
	
	protected double yTicSpacing = 1.0;
	
	public double getYTicSpacing()
	{
		return yTicSpacing;
	}
	
	public void setYTicSpacing( double yTicSpacing )
	{
		this.yTicSpacing = yTicSpacing;
	}
	
	protected double zTicSpacing = 1.0;
	
	public double getZTicSpacing()
	{
		return zTicSpacing;
	}
	
	public void setZTicSpacing( double zTicSpacing )
	{
		this.zTicSpacing = zTicSpacing;
	}
	
	/**
	 * Gray of 150 out of 255, about 0.588 per channel once converted to Color3f; the setter only
	 * stores it, and the grid pass applies it.
	 */
	protected Color gridColor = new Color( 150, 150, 150 );

	public Color getGridColor()
	{
		return gridColor;
	}
	
	public void setGridColor( Color gridColor )
	{
		this.gridColor = gridColor;
	}
	/**
	 * When true, each plotData call replaces the scene translation with the farthest zoom
	 * translation found.
	 */
	protected boolean automaticallyZooming = false;
	
	public boolean isAutomaticallyZooming()
	{
		return automaticallyZooming;
	}
	
	public void setAutomaticallyZooming( boolean automaticallyZooming )
	{
		this.automaticallyZooming = automaticallyZooming;
	}
	
	protected Vector3f light1Direction = null;
	
	public Vector3f getLight1Direction()
	{
		return light1Direction;
	}
	
	/**
	 * Keeps the caller's vector and normalizes it in place, so the caller's object changes too.
	 */
	public void setLight1Direction( Vector3f light1Direction )
	{
		this.light1Direction = light1Direction;
		this.light1Direction.normalize();
		light1Source.setDirection( this.light1Direction );
	}
	
	public void setLight1Direction( double x, double y, double z )
	{
		this.light1Direction = new Vector3f( ( float )x, ( float )y, ( float )z );
		this.light1Direction.normalize();
		light1Source.setDirection( light1Direction );
	}
	
	/**
	 * Reads only the first three entries, cast to float, before normalizing.
	 */
	public void setLight1Direction( double[] lightDirection )
	{
		this.light1Direction = 
		new Vector3f( ( float )lightDirection[ 0 ], ( float )lightDirection[ 1 ], ( float )lightDirection[ 2 ] );
		this.light1Direction.normalize();
		light1Source.setDirection( light1Direction );
	}
	protected Vector3f light2Direction = null;
	
	public Vector3f getLight2Direction()
	{
		return light2Direction;
	}
	
	public void setLight2Direction( Vector3f light2Direction )
	{
		this.light2Direction = light2Direction;
		this.light2Direction.normalize();
		light2Source.setDirection( this.light2Direction );
	}
	
	public void setLight2Direction( double x, double y, double z )
	{
		this.light2Direction = new Vector3f( ( float )x, ( float )y, ( float )z );
		this.light2Direction.normalize();
		light2Source.setDirection( light2Direction );
	}
	
	public void setLight2Direction( double[] lightDirection )
	{
		this.light2Direction = 
		new Vector3f( ( float )lightDirection[ 0 ], ( float )lightDirection[ 1 ], ( float )lightDirection[ 2 ] );
		this.light2Direction.normalize();
		light2Source.setDirection( light2Direction );
	}
	
	/**
	 * Java 3D light colors run from 0 to 1, so pure red becomes (1, 0, 0).
	 */
	protected Color light1Color = Color.RED;
	
	public Color getLight1Color()
	{
		return light1Color;
	}
	
	public void setLight1Color( Color light1Color )
	{
		this.light1Color = light1Color;
		light1Source.setColor( new Color3f( light1Color ) );
	}
	protected Color light2Color = Color.BLUE;
	
	public Color getLight2Color()
	{
		return light2Color;
	}
	
	public void setLight2Color( Color light2Color )
	{
		this.light2Color = light2Color;
		light2Source.setColor( new Color3f( light2Color ) );
	}
	protected boolean light1Enable = true;
	
	public boolean getLight1Enable()
	{
		return light1Enable;
	}
	
	/**
	 * The light was given state write capability, so switching it takes effect live.
	 */
	public void setLight1Enable( boolean light1Enable )
	{
		this.light1Enable = light1Enable;
		light1Source.setEnable( light1Enable );
	}
	protected boolean light2Enable = true;
	
	public boolean isLight2Enable()
	{
		return light2Enable;
	}
	
	public void setLight2Enable( boolean light2Enable )
	{
		this.light2Enable = light2Enable;
		light2Source.setEnable( light2Enable );
	}
	protected boolean light3Enable = true;
	
	public boolean isLight3Enable()
	{
		return light3Enable;
	}
	
	public void setLight3Enable( boolean light3Enable )
	{
		this.light3Enable = light3Enable;
		light3Source.setEnable( light3Enable );
	}
	protected boolean mouseClickZoom = true;
	
	public boolean isMouseClickZoom()
	{
		return mouseClickZoom;
	}
	
	/**
	 * Each mouse setter enables or disables its behavior directly, so the field and the behavior
	 * change together.
	 */
	public void setMouseClickZoom( boolean mouseClickZoom )
	{
		this.mouseClickZoom = mouseClickZoom;
		myMouseClickZoom.setEnable( mouseClickZoom );
	}
	
	protected boolean mouseWheelZoom = true;
	
	public boolean isMouseWheelZoom()
	{
		return mouseWheelZoom;
	}
	
	public void setMouseWheelZoom( boolean mouseWheelZoom )
	{
		this.mouseWheelZoom = mouseWheelZoom;
		myMouseWheelZoom.setEnable( mouseWheelZoom );
	}
	
	protected boolean mouseDragTranslate = true;
	
	public boolean isMouseDragTranslate()
	{
		return mouseDragTranslate;
	}
	
	public void setMouseDragTranslate( boolean mouseDragTranslate )
	{
		this.mouseDragTranslate = mouseDragTranslate;
		myMouseTranslate.setEnable( mouseDragTranslate );
		
	}
	
	/**
	 * The third directional light, pointing along about (0.577, -0.577, 0.577) until changed.
	 */
	protected DirectionalLight light3Source = null;
	
	public DirectionalLight getLight3Source()
	{
		return light3Source;
	}
	
	/**
	 * Replaces the field, then renormalizes the stored direction and sets it on the new light; it
	 * does not add the new light to the scene.
	 */
	public void setLight3Source( DirectionalLight light3Source )
	{
		this.light3Source = light3Source;
		light3Direction.normalize();
		light3Source.setDirection( light3Direction );
	}
	
	protected Vector3f light3Direction = null;
	
	public Vector3f getLight3Direction()
	{
		return light3Direction;
	}
	
	public void setLight3Direction( Vector3f light3Direction )
	{
		this.light3Direction = light3Direction;
		this.light3Direction.normalize();
		light3Source.setDirection( this.light3Direction );
	}
	
	public void setLight3Direction( double x, double y, double z )
	{
		this.light3Direction = new Vector3f( ( float )x, ( float )y, ( float )z );
		this.light3Direction.normalize();
		light3Source.setDirection( light3Direction );
	}
	
	public void setLight3Direction( double[] lightDirection )
	{
		this.light3Direction = 
		new Vector3f( ( float )lightDirection[ 0 ], ( float )lightDirection[ 1 ], ( float )lightDirection[ 2 ] );
		this.light3Direction.normalize();
		light3Source.setDirection( light3Direction );
	}
	/**
	 * Converted to Color3f this is about (1, 1, 0.2).
	 */
	protected Color light3Color = new Color( 255, 255, 51 );
	
	public Color getLight3Color()
	{
		return light3Color;
	}
	
	public void setLight3Color( Color light3Color )
	{
		this.light3Color = light3Color;
		light3Source.setColor( new Color3f( light3Color ) );
	}
	protected DirectionalLight light1Source = null;
	
	public DirectionalLight getLight1Source()
	{
		return light1Source;
	}
	
	/**
	 * Replaces only the field; the light that initializeLights placed in the scene stays there.
	 */
	public void setLight1Source( DirectionalLight light1Source )
	{
		this.light1Source = light1Source;
	}
	protected DirectionalLight light2Source = null;
	
	public DirectionalLight getLight2Source()
	{
		return light2Source;
	}
	
	public void setLight2Source( DirectionalLight light2Source )
	{
		this.light2Source = light2Source;
	}
	/*
	The axes, tic marks and grid geometry hang off this coordinateSystemBranchGroup.
	*/
	protected BranchGroup coordinateSystemBranchGroup = null;
	
	public BranchGroup getCoordinateSystemBranchGroup()
	{
		return coordinateSystemBranchGroup;
	}
	
	/**
	 * The ordered group keeps the old group until the next plotData call re-adds whichever group
	 * this field holds; a replacement needs the children write and extend capabilities that
	 * createAxes relies on.
	 */
	public void setCoordinateSystemBranchGroup( BranchGroup coordinateSystemBranchGroup )
	{
		this.coordinateSystemBranchGroup = coordinateSystemBranchGroup;
	}
	
	/**
	 * A light gray, 204 out of 255, which is 0.8 per channel in Color3f.
	 */
	protected Color xyPlaneColor = new Color( 204, 204, 204 );
	
	public Color getXYPlaneColor()
	{
		return xyPlaneColor;
	}
	
	public void setXYPlaneColor( Color xyPlaneColor )
	{
		this.xyPlaneColor = xyPlaneColor;
		xyPlaneColoringAttributes.setColor( new Color3f( xyPlaneColor ) );
	}
	/**
	 * Java 3D transparency runs from 0 (opaque) to 1 (fully clear); 0.45 leaves the plane at alpha
	 * 0.55.
	 */
	protected float xyPlaneTransparency = (float )0.45;
	
	public float getXYPlaneTransparency()
	{
		return xyPlaneTransparency;
	}
	
	public void setXYPlaneTransparency( float xyPlaneTransparency )
	{
		this.xyPlaneTransparency = xyPlaneTransparency;
		xyPlaneTransparencyAttributes.setTransparency( xyPlaneTransparency );
	}
	
	protected float gridTransparency = (float )1.0;
	
	public float getGridTransparency()
	{
		return gridTransparency;
	}
	
	/**
	 * Only stores the value; the grid pass of drawTicMarksOrGrid applies it.
	 */
	public void setGridTransparency( float gridTransparency )
	{
		this.gridTransparency = gridTransparency;
	}
}
