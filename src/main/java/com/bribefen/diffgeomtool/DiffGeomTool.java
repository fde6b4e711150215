/*
 * Plots a parametric surface X(u,v), Y(u,v), Z(u,v) typed into three function fields, over either
 * a rectangular (u,v) grid or a circular grid of radius and angle, and optionally a point on it
 * with its fixed-u and fixed-v curves, tangent plane, tangent vectors and normal. The Graph button
 * and the preset list validate every input, read the bounds into instance fields, fill all plot
 * arrays in createData, record in orderTraces which entries of allData were filled, and hand both
 * to the grapher. After a graph, a track slider moves the point along one curve and refreshes only
 * the pieces already drawn. The flag surfaceHasBeenGraphed gates every handler that edits geometry
 * that already exists.
 */
package com.bribefen.diffgeomtool;

import com.bribefen.domain3dchoicebox.Domain3DChoiceBox;
import com.bribefen.functionchoicebox.ComplexFunctionChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.FunctionField;
import com.bribefen.functionfield.IntField;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.grapher3d.Grapher3D;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff3d.ArrowPlot3D;
import com.bribefen.plotstuff3d.CurvePlot3D;
import com.bribefen.plotstuff3d.PlotStuff3D;
import com.bribefen.plotstuff3d.PointPlot3D;
import com.bribefen.plotstuff3d.SurfacePlot3D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;
import javax.vecmath.Vector3f;

/**
 * Extends JApplet so the same panel can be embedded as an applet, while main wraps it in a JFrame.
 * Every handler reads and writes the shared instance fields below, so the order of calls described
 * on each method matters.
 */
public class DiffGeomTool extends JApplet
{

  /**
   * Builds the applet and makes it the window's content pane. pack runs first, then setSize
   * replaces the packed size with fixed dimensions picked by operating system; initComponents
   * places the content panel at 790 by 400 pixels, and each size here is at least that wide.
   */
  public static void main(String[]args)
  {
   JApplet theApplet = new DiffGeomTool();
   // The constructor has already built the whole interface; init is the applet lifecycle call,
   // invoked here by hand because no browser is present to call it.
   theApplet.init();

   // Initialize the JFrame in which the applet runs..
   JFrame window = new JFrame("DiffGeomTool");
   window.setContentPane(theApplet);
   // DISPOSE_ON_CLOSE frees the window without calling System.exit.
   window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
   window.pack();

   //If it is running under windows, change the dimension
   String osName = System.getProperty("os.name");
   // os.name is lowercased so the substring tests below match regardless of case. The first match
   // wins, so a name containing "windows" takes the Windows size even if it also contains a Mac
   // token.
   String osNameMatch = osName.toLowerCase();
   if (osNameMatch.contains("windows"))
     window.setSize(new Dimension(805, 438));
   else
   //If it is running on Mac, change the dimension
     if (osNameMatch.contains("mac os") || osNameMatch.contains("macos") || osNameMatch.contains("darwin"))
       window.setSize(new Dimension(790,422));
     else
       window.setSize(new Dimension(790,425));

   window.setLocationByPlatform(true);
   // The window is shown last, once its size and location are final.
   window.setVisible(true);		
  }

      /**
       * No-arg constructor. Use defaults.
       */
      public DiffGeomTool()
      {
        // The Metal look and feel is installed before initComponents creates any component, so
        // every widget picks it up; swing.boldMetal set to false turns off Metal's bold control
        // fonts. A failure only prints the stack trace and construction continues with the current
        // look and feel.
        try{UIManager.setLookAndFeel(new MetalLookAndFeel());
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
       // The three setup steps run in this order: initStuffFirst creates the grapher,
       // initComponents creates every widget and plot object, and initStuffSecond needs both,
       // adding the grapher to graphPanel and binding data arrays to the plots. Reordering them
       // would dereference null fields.
       initStuffFirst();
       initComponents();
       initStuffSecond();
   }

      /**
       * Threshold for treating the scaled tangent vectors as perpendicular: their dot product must
       * be smaller in magnitude than this value.
       */
      private double eps = MachineEpsilon.getEpsilon();
      /**
       * Sample count for each fixed-u and fixed-v curve. initStuffSecond sizes the four curve
       * arrays and sets each curve plot's point count from this value, overriding the 100 given in
       * initComponents.
       */
      private int numCurvePoints = 100;
      /**
       * Samples of the curve u = fixedU, one entry per curve point. On a circular grid whose inner
       * circle that line crosses, these hold the upper piece and the fixedU2 arrays the lower one.
       */
      private double[] fixedUDataX = null;
      private double[] fixedUDataY = null;
      private double[] fixedUDataZ = null;

      /**
       * Lower piece of a fixed-u curve split by the inner circle of a circular grid; filled and
       * graphed only in that case.
       */
      private double[] fixedU2DataX = null;
      private double[] fixedU2DataY = null;
      private double[] fixedU2DataZ = null;

      /**
       * Same roles for the curve v = fixedV, which runs in the u direction; the fixedV2 arrays
       * hold its second piece when the inner circle splits it.
       */
      private double[] fixedVDataX = null;
      private double[] fixedVDataY = null;
      private double[] fixedVDataZ = null;

      private double[] fixedV2DataX = null;
      private double[] fixedV2DataY = null;
      private double[] fixedV2DataZ = null;


      /**
       * The single point at (fixedU, fixedV), held as one-by-one arrays; pointPlot is given row 0
       * of each.
       */
      private double[][] pointDataX = null;
      private double[][] pointDataY = null;
      private double[][] pointDataZ = null;

      /**
       * The four corners of the tangent plane as a 2 by 2 grid: [0][0] at minus both directions,
       * [0][1] plus the first and minus the second, [1][1] plus both, [1][0] minus the first and
       * plus the second.
       */
      private double[][] tangentPlaneDataX = null;
      private double[][] tangentPlaneDataY = null;
      private double[][] tangentPlaneDataZ = null;

      /**
       * Label texts applied in initStuffSecond; lessThanOrEqualString goes on both sides of u and
       * v in the range labels, and thetaString prefixes the circular-grid angle labels.
       */
      private String lessThanOrEqualString = "\u2264";
      private String thetaString = "\u03B8";
      /**
       * Tail point shared by the three arrow plots. createData sets it to the surface point at
       * (fixedU, fixedV), and updatesFromTrackSlider moves it with the slider.
       */
      private double[][] basePoint = new double[1][3];
      /**
       * Scratch vector that replaces the v tangent when the two tangents are not perpendicular;
       * filled by createOrthogonalVector and then scaled by normalizeVector.
       */
      private double[] orthogonalVectorData = new double[3];
      /**
       * Created in initStuffFirst and placed in graphPanel by initStuffSecond; it draws the plots
       * of allData that orderTraces lists.
       */
      private Grapher3D grapher = null;

      /**
       * The point location in (u,v), read from the point fields during validation. On a circular
       * grid these are Cartesian coordinates in the parameter plane, not a radius and an angle.
       */
      private double fixedU = 0;
      private double fixedV = 0; // fixed point location

      //Increment values in the u and v directions.
      private double deltaU = 0;
      /**
       * Grid steps in u and v. createData reuses them as the step along fixed-v and fixed-u
       * curves, so after a graph with curves they hold the curve step, not the surface step.
       */
      private double deltaV = 0;

      //Increment values in radial and angular directions.
      private double deltaRadius = 0;
      /**
       * Steps in radius and angle for the circular grid, set in createData from the bounds and
       * point counts.
       */
      private double deltaTheta = 0;

      /**
       * Axis ranges in the order x min, x max, y min, y max, z min, z max; isDomainRangeInfoGood
       * writes each valid field into its slot before the grapher gets the array.
       */
      private double[] domainRange = new double[] {-3., 3., -3., 3., -3., 3.};
      /**
       * Rectangular parameter bounds. isInputInfoGood overwrites them from the u and v fields
       * before every rectangular graph, so these starting values only last until then.
       */
      private double uMin = 0;
      private double uMax = 2*Math.PI;
      private double vMin = 0;
      private double vMax = 2*Math.PI;
      /**
       * Surface samples indexed [u index][v index] on a rectangular grid or [angle index][radius
       * index] on a circular one; isInputInfoGood reallocates them to the chosen grid size before
       * createData fills them.
       */
      private double[][] pSurfDataX = null;
      private double[][] pSurfDataY = null;
      private double[][] pSurfDataZ = null;
      /**
       * Grid sizes read from the point count fields. Each must be at least 2, because createData
       * divides each range by the count minus one.
       */
      private int numUPoints = 25;
      private int numVPoints = 25;
      private int numRadiusPoints = 25;
      private int numThetaPoints = 25;
      /**
       * The parsers of the three function fields, captured only after validation succeeds;
       * evalFunc and evalDeriv on them feed every plot, including slider updates.
       */
      private FunctionParser xParser = null;
      private FunctionParser yParser = null;
      private FunctionParser zParser = null;
      /**
       * Variable names given to all three parsers. Their positions fix the derivative indices used
       * by evalDeriv: 0 for u and 1 for v.
       */
      private String[] variables = new String[] {"u", "v"};
      /**
       * The text field that last gained focus; the function choice box writes its selection into
       * it. Only fields with a focus listener update it.
       */
      private JTextComponent focusField = null;
      private int currentSelectedIndex = 0;
      /**
       * Circular grid radii; radiusMin is the inner radius of an annulus, 0 for a full disk.
       */
      private double radiusMax = 1.0;
      private double radiusMin = 0.0;
      /**
       * Background for input fields without errors; clearLabels paints every field with it to
       * remove error colors.
       */
      private Color backgroundColor = new Color(235, 235, 235);
      /**
       * Angle range of the circular grid, used through cos and sin and so in radians. thetaMax is
       * 0 until validation reads its field, whose starting text is 2*pi.
       */
      private double thetaMin = 0.0;
      private double thetaMax = 0.0;
      /**
       * Number of valid entries at the front of orderTraces after the last createData; the grapher
       * is told this count before it plots.
       */
      private int numTraces = 0;
      /**
       * Every plot at a fixed index: 0 surface, 1 point, 2 fixed-u curve, 3 fixed-v curve, 4
       * tangent plane, 5 and 6 tangent vectors, 7 normal, 8 and 9 the second curve pieces.
       * orderTraces and isGraphed refer to plots by these indices.
       */
      private PlotStuff3D[] allData = new PlotStuff3D[10];
      /**
       * Indices into allData of the plots to draw, in the order createData filled them. Slot 0 is
       * never written, so it keeps Java's default 0, the surface. Ten slots fit the most
       * createData can add: surface, point, four curve pieces, plane, two tangents and normal.
       */
      private int[] orderTraces = new int[10];
      /**
       * Partial derivatives at the point, each held as a 1 by 3 array because the arrow plots take
       * two-dimensional direction arrays; after normalizeVector each has length
       * normalizedVectorConstant.
       */
      private double[][] tangentUData = new double[1][3];
      private double[][] tangentVData = new double[1][3];
      /**
       * Cross product of the two partials, scaled to the same length as the tangents.
       */
      private double[][] normalVectorData = new double[1][3];
      /**
       * Length of the grapher's zooming translation for the surface, measured when tangents are
       * computed; divided by 12 it sets the arrow and plane sizes.
       */
      double relativeSurfaceSize = 0;
      /**
       * Arrow length as a multiple of relativeSurfaceSize/12.
       */
      private double relativeVectorLengths = 0.75;
      /**
       * Tangent plane half-width as a multiple of relativeSurfaceSize/12.
       */
      private double relativeTangentPlaneSize = 1.;
      /**
       * Length that normalizeVector gives every vector, set in createData as
       * relativeSurfaceSize/12 times relativeVectorLengths. A size of 24 gives 24/12*0.75 = 1.5.
       * Slider updates reuse the value from the last graph.
       */
      private double normalizedVectorConstant = 0.75;
      /**
       * Half the side of the tangent plane square, set with normalizedVectorConstant; a size of 24
       * gives 24/12*1 = 2.
       */
      private double tangentPlaneConstant = 1;
      /**
       * Set after a successful plot and cleared by Clear All; handlers that update existing plots
       * run only while it is true.
       */
      private boolean surfaceHasBeenGraphed = false;
	/**
	 * Surface gradient colors; initStuffSecond replaces them with two colors.
	 */
	private int numColors = 3;
	private Color[] colors = null;


     	private JRadioButton circularGridButton;
      private JLabel circularGridLabel;
	    private JPanel circularGridPanel;
	    private JButton clearAllButton;
	    private JLabel commaLabel;
	    private JCheckBox curvesBox;
	    private JButton defaultDomainButton;
      private JPanel diffGeomToolPanel;
	    private Domain3DChoiceBox domainChoiceJBox;
	    /**
	     * Its visibility doubles as the flag that a point is in use: isCheckBoxSelected shows it
	     * when any of Curves, tangent plane, tangent vectors or normal is checked, and createData
	     * and isInputInfoGood read and check the point only while it is visible.
	     */
	    private JPanel fixedPointPanel;
      private JCheckBox fixedUBox;
	    private DoubleField fixedUField;
	    private CurvePlot3D fixedUPlot;
	    private CurvePlot3D fixedUPlot2;
	    private JCheckBox fixedVBox;
	    private DoubleField fixedVField;
	    private CurvePlot3D fixedVPlot;
	    private CurvePlot3D fixedVPlot2;
	    private JPanel funcChoicePanel;
	    private ComplexFunctionChoiceBox functionChoiceBox;
      private JButton graphButton;
      private JPanel graphPanel;
	    private ButtonGroup gridButtonGroup;
	    private JPanel gridPanel;
	    private JCheckBox normalVectorBox;
	    private ArrowPlot3D normalVectorPlot;
	    private IntField numRadiusPointsField;
	    private JLabel numRadiusPointsLabel;
	    private IntField numThetaPointsField;
	    private JLabel numThetaPointsLabel;
	    private IntField numUPointsField;
	    private JLabel numUPointsLabel;
	    private IntField numVPointsField;
	    private JLabel numVPointsLabel;
	    private JPanel pSurfPanel;
	    private SurfacePlot3D pSurfPlot;
	    private PointPlot3D pointPlot;
	    private JComboBox preDefinedSurfBox;
	   private DoubleField radiusMaxField;
	    private JLabel radiusMaxLabel;
	    private DoubleField radiusMinField;
	    private JLabel radiusMinLabel;
	    private JRadioButton rectangularGridButton;
	    private JLabel rectangularGridLabel;
	    private JPanel rectangularGridPanel;
      private JPanel rightPanel;
	    private JLabel rightParenthesisLabel;
	    private JLabel surfaceTransparencyLabel;
	    private Slider surfaceTransparencySlider;
	    private NumberLabel surfaceTransparencyValueLabel;
	    private JCheckBox tangentPlaneBox;
	    private SurfacePlot3D tangentPlanePlot;
	    private ArrowPlot3D tangentUVectorPlot;
	    private ArrowPlot3D tangentVVectorPlot;
	    private JCheckBox tangentVectorsBox;
	    private DoubleField thetaMaxField;
	    private JLabel thetaMaxLabel;
	    private DoubleField thetaMinField;
	    private JLabel thetaMinLabel;
	    private JCheckBox trackFixedUBox;
	    private JCheckBox trackFixedVBox;
	    /**
	     * One slider serves both tracking modes; its range, value and label prefixes are reset
	     * whenever a track box is checked.
	     */
	    private Slider trackSlider;
	    private NumberLabel trackSliderMaxLabel;
	    private NumberLabel trackSliderMinLabel;
	    private JPanel trackSliderPanel;
	    private NumberLabel trackSliderValLabel;
	    private ButtonGroup transparencyButtonGroup;
	    private JLabel uLabel;
	    private DoubleField uMaxField;
	    private DoubleField uMinField;
	    private JLabel uvLabel;
	    private JLabel vLabel;
	    private DoubleField vMaxField;
	    private DoubleField vMinField;
	    private JCheckBox wireframeBox;
	    private JLabel wireframeTransparencyLabel;
	    private Slider wireframeTransparencySlider;
	    private NumberLabel wireframeTransparencyValueLabel;
	    private JLabel xDomainLabel;
	    private FunctionField xField;
	    private JLabel xLabel;
	    private DoubleField xMaxField;
	    private DoubleField xMinField;
	    private JLabel xToLabel;
	    private JLabel yDomainLabel;
	    private FunctionField yField;
	    private JLabel yLabel;
	    private DoubleField yMaxField;
	    private DoubleField yMinField;
	    private JLabel yToLabel;
	    private FunctionField zField;
	    private JLabel zLabel;
	    private DoubleField zMaxField;
	    private JLabel zMaxLabel;
	    private DoubleField zMinField;
	    private JLabel zMinLabel;

  /**
   * Finishes setup once both the grapher and the widgets exist. It runs after initComponents and
   * overrides some of its choices, such as turning gradient coloring back on for the surface.
   */
  public void initStuffSecond()
  {
   // The range labels are rebuilt from the string fields, replacing the "<=u<=" and "<=v<=" texts
   // given in initComponents; the angle labels likewise replace the word used there.
   uLabel.setText(lessThanOrEqualString + " u " + lessThanOrEqualString);
   vLabel.setText(lessThanOrEqualString + " v " + lessThanOrEqualString);
   thetaMinLabel.setText(thetaString + " min: ");
   thetaMaxLabel.setText(thetaString + " max: ");
   numThetaPointsLabel.setText("# " + thetaString + " points: ");

   // Both translucent surfaces, the surface and the tangent plane, use the same blending
   // technique.
   pSurfPlot.setTransparencyBlendTechnique(PlotStuff3D.BLENDED1);
   tangentPlanePlot.setTransparencyBlendTechnique(PlotStuff3D.BLENDED1);

   // Two gradient colors for the surface; initComponents turned gradient coloring off, and this
   // later call turns it on.
   numColors = 2;
   colors = new Color[numColors];
   colors[0] = Color.BLUE;
   colors[1] = Color.RED;
   pSurfPlot.setUsingGradientColoring(true);
   pSurfPlot.setNumGradientColors(numColors);
   pSurfPlot.setGradientColor(colors);

   // Start with only the rectangular grid panel and none of the point controls showing. The
   // rectangular button was selected before its listener was attached, so no handler hid the
   // circular panel and it is hidden here instead.
   circularGridPanel.setVisible(false);
   fixedPointPanel.setVisible(false);
   fixedUBox.setVisible(false);
   fixedVBox.setVisible(false);
   trackFixedUBox.setVisible(false);
   trackFixedVBox.setVisible(false);
   trackSliderPanel.setVisible(false);

   // graphPanel has no layout manager, so setBounds decides where the grapher sits; the string
   // constraint is not used for placement.
   graphPanel.add("Center", grapher);
   grapher.setBounds(50, 25, 350, 350);

    // The domain list opens in a heavyweight popup window rather than one drawn inside this panel.
    domainChoiceJBox.setLightWeightPopupEnabled(false);


   //Set the dimension and variables for the function parser.
    xField.getParser().setDimension(2);
    yField.getParser().setDimension(2);
    zField.getParser().setDimension(2);

    // Each parser works on two variables named by the variables array, so evalFunc receives (u, v)
    // and derivative index 0 means u and index 1 means v.
    xField.getParser().setVariables(variables);
    yField.getParser().setVariables(variables);
    zField.getParser().setVariables(variables);


    // Create data structures for the grapher.
    // Create surface data.
	  pSurfDataX = new double[numUPoints][numVPoints];
	  // Starting surface arrays of 25 by 25; isInputInfoGood replaces them on every graph, so
	  // these only serve until the first one.
	  pSurfDataY = new double[numUPoints][numVPoints];
	  pSurfDataZ = new double[numUPoints][numVPoints];

    pSurfPlot.setNumXPoints(numUPoints);
    pSurfPlot.setNumYPoints(numVPoints);
    // createData later writes into the arrays passed here and then asks the plot to regenerate
    // without calling setData again, so any code that allocates new arrays must pass them with
    // setData, as isInputInfoGood does.
    pSurfPlot.setData(pSurfDataX, pSurfDataY, pSurfDataZ);

    //Create point data.
    pointPlot.setNumPoints(1);
    pointDataX = new double[1][1];
    pointDataY = new double[1][1];
    pointDataZ = new double[1][1];

    // The point plot gets row 0 of each one-by-one array, the slot createData and
    // updatesFromTrackSlider write.
    pointPlot.setData(pointDataX[0], pointDataY[0], pointDataZ[0]);
    // Unlike the other plots, the point plot is asked to create its data structures right after
    // its data is set.
    pointPlot.createNewDataStructures();

    //Create data for the fixed u and fixed v curves.
    fixedUPlot.setNumPoints(numCurvePoints);
    // Each curve plot gets its own three arrays of numCurvePoints samples; the second plots stay
    // unused unless a circular grid splits a curve.
    fixedUDataX = new double[numCurvePoints];
    fixedUDataY = new double[numCurvePoints];
    fixedUDataZ = new double[numCurvePoints];
    fixedUPlot.setData(fixedUDataX, fixedUDataY, fixedUDataZ);

    fixedUPlot2.setNumPoints(numCurvePoints);
    fixedU2DataX = new double[numCurvePoints];
    fixedU2DataY = new double[numCurvePoints];
    fixedU2DataZ = new double[numCurvePoints];
    fixedUPlot2.setData(fixedU2DataX, fixedU2DataY, fixedU2DataZ);

    fixedVPlot.setNumPoints(numCurvePoints);
    fixedVDataX = new double[numCurvePoints];
    fixedVDataY = new double[numCurvePoints];
    fixedVDataZ = new double[numCurvePoints];
    fixedVPlot.setData(fixedVDataX, fixedVDataY, fixedVDataZ);

    fixedVPlot2.setNumPoints(numCurvePoints);
    fixedV2DataX = new double[numCurvePoints];
    fixedV2DataY = new double[numCurvePoints];
    fixedV2DataZ = new double[numCurvePoints];
    fixedVPlot2.setData(fixedV2DataX, fixedV2DataY, fixedV2DataZ);
    
    //Create gray data for tangent plane.
    tangentPlanePlot.setNumXPoints(2);
    tangentPlanePlot.setNumYPoints(2);
    // The tangent plane is a 2 by 2 surface whose four corners createTangentPlane writes.
    tangentPlaneDataX = new double[2][2];
    tangentPlaneDataY = new double[2][2];
    tangentPlaneDataZ = new double[2][2];
    tangentPlanePlot.setData(tangentPlaneDataX, tangentPlaneDataY, tangentPlaneDataZ);

    // Fixed slots that orderTraces refers to; the numbers written in createData and tested in
    // isGraphed must match this table.
    allData[0] = (PlotStuff3D)pSurfPlot;
    allData[1] = (PlotStuff3D)pointPlot;
    allData[2] = (PlotStuff3D)fixedUPlot;
    allData[3] = (PlotStuff3D)fixedVPlot;
    allData[4] = (PlotStuff3D)tangentPlanePlot;
    allData[5] = (PlotStuff3D)tangentUVectorPlot;
    allData[6] = (PlotStuff3D)tangentVVectorPlot;
    allData[7] = (PlotStuff3D)normalVectorPlot;
    allData[8] = (PlotStuff3D)fixedUPlot2;
    allData[9] = (PlotStuff3D)fixedVPlot2;

    // Hands the grapher, the domainRange array and the six range fields to the domain choice box,
    // which the Default Domain, Clear All, preset and choice handlers call back into.
    domainChoiceJBox.registerObjects(grapher, domainRange, xMinField, xMaxField,
                                    yMinField, yMaxField, zMinField, zMaxField);

  }


  /**
   * Creates the grapher and sets its range, axis title placement and lights; it runs before
   * initStuffSecond, which places the grapher and registers it with the domain box.
   */
  public void initStuffFirst()
  {
// Create and configure the grapher.

    grapher = new Grapher3D();
    // Automatic zooming is on here and pSurfPlot opts in too; createData later reads the grapher's
    // zooming translation for the surface to size the arrows and the plane.
    grapher.setAutomaticallyZooming(true);
    grapher.setDomainRange(domainRange);
    grapher.setXAxisTitleLocation(Grapher3D.FACING_OUT);
    grapher.setYAxisTitleLocation(Grapher3D.FACING_OUT);
    grapher.setZAxisTitleLocation(Grapher3D.FACING_OUT);
   // Two white directional lights from opposite sides, with the third light switched off.
   grapher.setLight1Color(Color.white);
   grapher.setLight1Direction(new Vector3f(1f, 1f, 1f));
   grapher.setLight2Color(Color.white);
   grapher.setLight2Direction(new Vector3f(-1f, 0f, 0f));
   grapher.setLight3Enable(false);

}
  
  /**
   * Prepares the track slider for moving the point along the fixed-u curve, so the slider sets v.
   * On a rectangular grid it spans vMin to vMax. On a circular grid it spans the chord of the
   * outer circle at u = fixedU: radiusMax 1 and fixedU 0.6 give sqrt(1 - 0.36) = 0.8, so v runs
   * from -0.8 to 0.8.
   */
  private void initializeFixedUSlider()
  {
      double tempMax = 0;
      if(rectangularGridButton.isSelected() == true)
      {
      trackSliderMinLabel.setDoubleText(vMin);
      trackSliderMaxLabel.setDoubleText(vMax);
      trackSlider.setDoubleMin(vMin);
      trackSlider.setDoubleMax(vMax);
      }
      else
      {
      // The chord's half-length comes from the circle u^2 + v^2 = radiusMax^2 at u = fixedU.
      tempMax = Math.sqrt(radiusMax*radiusMax - fixedU*fixedU);

      //Assume radiusMin is correctly set to zero.
      trackSliderMinLabel.setDoubleText(-tempMax);
      trackSliderMaxLabel.setDoubleText(tempMax);
      trackSlider.setDoubleMin(-tempMax);
      trackSlider.setDoubleMax(tempMax);

      }
      // Both the value label and the slider start at the point's current v, keeping them in step
      // with the drawn point.
      trackSliderValLabel.setDoubleText(fixedV);
      trackSlider.setDoubleVal(fixedV);

  }

  /**
   * Mirror of initializeFixedUSlider for the fixed-v curve: the slider sets u, over uMin to uMax
   * on a rectangular grid or over plus and minus sqrt(radiusMax^2 - fixedV^2) on a circular one,
   * starting at fixedU. For radiusMax 2 and fixedV 1.2 the range is -1.6 to 1.6.
   */
  private void initializeFixedVSlider()
  {
      double tempRadius = 0;
      if(rectangularGridButton.isSelected() == true)
      {
      trackSliderMinLabel.setDoubleText(uMin);
      trackSliderMaxLabel.setDoubleText(uMax);
      trackSlider.setDoubleMin(uMin);
      trackSlider.setDoubleMax(uMax);
      }
      else
      {
      // Half-length of the chord of the outer circle at v = fixedV.
      tempRadius = Math.sqrt(radiusMax*radiusMax - fixedV*fixedV);

      //Assume radiusMin is correctly set to zero
      trackSliderMinLabel.setDoubleText(-tempRadius);
      trackSliderMaxLabel.setDoubleText(tempRadius);
      trackSlider.setDoubleMin(-tempRadius);
      trackSlider.setDoubleMax(tempRadius);

      }
      // The slider starts at the point's current u.
      trackSliderValLabel.setDoubleText(fixedU);
      trackSlider.setDoubleVal(fixedU);
  }

  /**
   * True when the last graph drew allData[index], so createData has generated its geometry.
   */
  private boolean isGraphed(int index)
  {
    // Linear scan of the first numTraces entries of orderTraces. After a graph of surface, point
    // and tangent plane, orderTraces starts 0, 1, 4 with numTraces 3, so isGraphed(4) is true and
    // isGraphed(5) false. Before any graph numTraces is 0 and the result is false.
    for(int i = 0; i <= numTraces - 1; i++)
      if(orderTraces[i] == index)
        return true;
    return false;
  }

  /**
   * Moves the point to the given (u, v) and rebuilds the tangent plane, tangent vectors and normal
   * there, each only if the last graph drew it: updateGeometry needs the geometry that createData
   * generated. A box checked since then counts from the next graph. The surface and curves stay
   * as they are. Arrow and plane sizes reuse the constants from the last graph.
   */
  private void updatesFromTrackSlider(double sliderFixedU,
                                      double sliderFixedV)
  {

  // The point moves at once, using the parsers captured by the last successful validation; callers
  // come here only after a graph, so those parsers are set.
  pointDataX[0][0] = xParser.evalFunc(sliderFixedU, sliderFixedV);
  pointDataY[0][0] = yParser.evalFunc(sliderFixedU, sliderFixedV);
  pointDataZ[0][0] = zParser.evalFunc(sliderFixedU, sliderFixedV);
  pointPlot.updateGeometry();
  // basePoint follows the point so the arrows below start from its new position.
  basePoint[0][0] = pointDataX[0][0];
  basePoint[0][1] = pointDataY[0][0];
  basePoint[0][2] = pointDataZ[0][0];

	// Partials are evaluated only when one of the three plots that need them was drawn.
	if(isGraphed(4) || isGraphed(5) || isGraphed(7))
	{
	  // Partials come from the derivatives computed during validation: index 0 is with respect to
	  // u and index 1 with respect to v.
	  tangentUData[0][0] = xParser.evalDeriv(0, sliderFixedU, sliderFixedV);
	  tangentUData[0][1] = yParser.evalDeriv(0, sliderFixedU, sliderFixedV);
	  tangentUData[0][2] = zParser.evalDeriv(0, sliderFixedU, sliderFixedV);
	  tangentVData[0][0] = xParser.evalDeriv(1, sliderFixedU, sliderFixedV);
	  tangentVData[0][1] = yParser.evalDeriv(1, sliderFixedU, sliderFixedV);
	  tangentVData[0][2] = zParser.evalDeriv(1, sliderFixedU, sliderFixedV);
	  
	  // The normal is taken from the raw partials, then normalizeVector rescales all three to
	  // length normalizedVectorConstant, the value fixed at the last graph.
	  computeNormalVec(tangentUData[0],tangentVData[0], normalVectorData[0]);
	  

	  normalizeVector(tangentUData[0]);
	  normalizeVector(tangentVData[0]);
	  normalizeVector(normalVectorData[0]);

  	  if(isGraphed(4))
  	  {
	     // Same choice as in createData: perpendicular tangents are used as the plane's sides
	     // directly; otherwise the v side is replaced by a vector in the tangent plane
	     // perpendicular to the u tangent, so the patch stays a square rather than a slanted
	     // parallelogram. false asks for a geometry update instead of a full regenerate.
	     if(Math.abs(dotProduct(tangentUData[0], tangentVData[0])) < eps )
	     {
	      createTangentPlane(false, tangentUData[0], tangentVData[0]);
	     }
	     else
	     {
	      // The replacement is rescaled to the same length as the u tangent before it becomes a
	      // side.
	      createOrthogonalVector(tangentUData[0], tangentVData[0], orthogonalVectorData);
	      normalizeVector(orthogonalVectorData);
	      createTangentPlane(false, tangentUData[0], orthogonalVectorData);
	     }
  	   }
	  
	  if(isGraphed(5))
	  {
		// The arrow plots get the same basePoint and direction arrays each time, and
		// updateGeometry redraws them at the new values.
		tangentUVectorPlot.setBasePoint(basePoint);
		tangentUVectorPlot.setDirectionVector(tangentUData);
		tangentUVectorPlot.updateGeometry();

		tangentVVectorPlot.setBasePoint(basePoint);
		tangentVVectorPlot.setDirectionVector(tangentVData);
		tangentVVectorPlot.updateGeometry();    
	  }

	  // The normal arrow is redrawn only if the last graph included it.
	  if(isGraphed(7))
	  {
		normalVectorPlot.setBasePoint(basePoint);
		normalVectorPlot.setDirectionVector(normalVectorData);
		normalVectorPlot.updateGeometry();    
	  }
   }

  }
  
  /**
   * Writes the four corners of a patch centered on the point, at point plus or minus vec_u plus or
   * minus vec_v, scaled by tangentPlaneConstant/normalizedVectorConstant. Callers pass vectors
   * already scaled to length normalizedVectorConstant, so the ratio turns each into a vector of
   * length tangentPlaneConstant. Example: normalizedVectorConstant 0.75, tangentPlaneConstant 1
   * and vec_u = (0.75, 0, 0) give x offsets of plus or minus 1.
   */
  private void createTangentPlane(boolean initialCreation, double[]vec_u, double[]vec_v)
  {
    tangentPlaneDataX[0][0] = pointDataX[0][0] +
          tangentPlaneConstant*(-vec_u[0] - vec_v[0])/normalizedVectorConstant;
    tangentPlaneDataY[0][0] = pointDataY[0][0] +
          tangentPlaneConstant*(-vec_u[1] - vec_v[1])/normalizedVectorConstant;
    tangentPlaneDataZ[0][0] = pointDataZ[0][0] +
          tangentPlaneConstant*(-vec_u[2] - vec_v[2])/normalizedVectorConstant;
    tangentPlaneDataX[0][1] = pointDataX[0][0] +
          tangentPlaneConstant*(vec_u[0] - vec_v[0])/normalizedVectorConstant;
    tangentPlaneDataY[0][1] = pointDataY[0][0] +
          tangentPlaneConstant*(vec_u[1] - vec_v[1])/normalizedVectorConstant;
    tangentPlaneDataZ[0][1] = pointDataZ[0][0] +
          tangentPlaneConstant*(vec_u[2] - vec_v[2])/normalizedVectorConstant;
    tangentPlaneDataX[1][1] = pointDataX[0][0] +
          tangentPlaneConstant*(vec_u[0] + vec_v[0])/normalizedVectorConstant;
    tangentPlaneDataY[1][1] = pointDataY[0][0] +
          tangentPlaneConstant*(vec_u[1] + vec_v[1])/normalizedVectorConstant;
    tangentPlaneDataZ[1][1] = pointDataZ[0][0] +
          tangentPlaneConstant*(vec_u[2] + vec_v[2])/normalizedVectorConstant;
    tangentPlaneDataX[1][0] = pointDataX[0][0] +
          tangentPlaneConstant*(-vec_u[0] + vec_v[0])/normalizedVectorConstant;
    tangentPlaneDataY[1][0] = pointDataY[0][0] +
            tangentPlaneConstant*(-vec_u[1] + vec_v[1])/normalizedVectorConstant;
    tangentPlaneDataZ[1][0] = pointDataZ[0][0] +
            tangentPlaneConstant*(-vec_u[2] + vec_v[2])/normalizedVectorConstant;
    // initialCreation picks a full regenerate for a new graph and a geometry update for slider
    // moves, when the plot already exists.
    if (initialCreation)
       tangentPlanePlot.generateGeometryAndAppearance();
    else
      tangentPlanePlot.updateGeometry();
  }

  /**
   * Fills the arrays of every plot the current checkboxes ask for, regenerates each of those
   * plots, and lists them in orderTraces with numTraces as the count. It relies on isInputInfoGood
   * having just read the bounds and sized the surface arrays, and on isFuncInfoGood having set the
   * parsers and their derivatives, so it must only run after a successful validation. The entries
   * go into orderTraces in the order the plots are filled below.
   */
  private void createData()
  {
    //Data in the u and v directions.
    double tempU = 0;
    // Scratch values reused by every loop below; tempMin and tempMax hold radii or chord ends
    // depending on the branch.
    double tempV = 0;

    //Used in case the points have a circular grid.
    double tempMin = 0;
    double tempMax = 0;
    double tempTheta = 0;

    //Depending on whether a rectangular grid or a circular grid is used,
    //compute the surface data.
    if(rectangularGridButton.isSelected() == true)
    {
      // On a rectangular grid the samples include both ends: uMin 0, uMax 2*pi and 25 points give
      // deltaU = 2*pi/24, so i = 24 lands on 2*pi.
      deltaU = (uMax - uMin)/(numUPoints - 1);
      deltaV = (vMax - vMin)/(numVPoints - 1);

      // Rows follow u and columns follow v, the same shape isInputInfoGood allocated.
      for(int i=0; i<=numUPoints - 1; i++)
      {
        tempU = uMin + i*deltaU;
        for(int j =0; j<=numVPoints-1; j++)
        {
          tempV = vMin + j*deltaV;
          pSurfDataX[i][j] = xParser.evalFunc(tempU, tempV);
          pSurfDataY[i][j] = yParser.evalFunc(tempU, tempV);
          pSurfDataZ[i][j] = zParser.evalFunc(tempU, tempV);
        }
      }
    }
    else
    {
      // On a circular grid, rows follow the angle and columns the radius, matching the point
      // counts isInputInfoGood gave the plot. Angle 0 to 2*pi with 25 points gives deltaTheta =
      // pi/12; radius 0 to 1 with 25 points gives deltaRadius = 1/24.
      deltaTheta = (thetaMax - thetaMin)/(numThetaPoints - 1);
      deltaRadius = (radiusMax - radiusMin)/(numRadiusPoints - 1);
      
      for(int i=0; i<=numThetaPoints - 1; i++)
      {
       tempTheta = thetaMin + i*deltaTheta;
      for(int j=0; j<=numRadiusPoints - 1; j++)
      {
        //The variable tempMin is the radius from the center of
        //the circle to the desired data point.
        tempMin = radiusMin + j*deltaRadius;
        // The polar sample becomes Cartesian (u, v), so the functions are always evaluated at u
        // and v and the grid type only changes which pairs are used. Radius 0.5 at angle pi/2
        // gives u near 0 and v = 0.5.
        tempU = tempMin*Math.cos(tempTheta);
        tempV = tempMin*Math.sin(tempTheta);
        pSurfDataX[i][j] = xParser.evalFunc(tempU, tempV);
        pSurfDataY[i][j] = yParser.evalFunc(tempU, tempV);
        pSurfDataZ[i][j] = zParser.evalFunc(tempU, tempV);
      }
      }
    }

    // The surface is always drawn. numTraces restarts at 1, and slot 0 of orderTraces keeps its
    // default 0, the surface's index in allData.
    pSurfPlot.generateGeometryAndAppearance();
    numTraces = 1;

    // The point and basePoint are set only while the point fields are visible, which holds
    // whenever a curve, tangent plane, tangent vector or normal box is checked, so each later
    // block here sees the current point.
    if(fixedPointPanel.isVisible() == true)
    {
    	pointDataX[0][0] = xParser.evalFunc(fixedU, fixedV);
    	pointDataY[0][0] = yParser.evalFunc(fixedU, fixedV);
    	pointDataZ[0][0] = zParser.evalFunc(fixedU, fixedV);
    	pointPlot.generateGeometryAndAppearance();
    	numTraces++;
      // Index 1 in allData is the point plot.
      orderTraces[numTraces - 1] = 1;
      basePoint[0][0] = pointDataX[0][0];
      basePoint[0][1] = pointDataY[0][0];
      basePoint[0][2] = pointDataZ[0][0];
    }

    // The fixed-u curve is drawn only when both Curves and fixed u are checked; fixed u can be
    // checked while hidden, as after Clear All.
    if(curvesBox.isSelected() == true && fixedUBox.isSelected() == true)
    {
      
     if(rectangularGridButton.isSelected() == true)
      {
      // Rectangular grid: v spans vMin to vMax in numCurvePoints samples; 0 to 2*pi with 100
      // points gives deltaV = 2*pi/99.
      deltaV = (vMax - vMin)/(numCurvePoints - 1);

      for(int i=0; i<=numCurvePoints - 1; i++)
      {
        tempV = vMin + i*deltaV;
        fixedUDataX[i] = xParser.evalFunc(fixedU, tempV);
        fixedUDataY[i] = yParser.evalFunc(fixedU, tempV);
        fixedUDataZ[i] = zParser.evalFunc(fixedU, tempV);
      }
     }
     else if(fixedU >= radiusMin || fixedU <= -radiusMin)
     {
       // Circular grid with the line u = fixedU clear of the inner circle, that is |fixedU| at
       // least radiusMin: one chord from minus sqrt(radiusMax^2 - fixedU^2) to plus. Radius 0 to 1
       // and fixedU 0.6 give v from -0.8 to 0.8. With radiusMin 0 the test holds for every fixedU,
       // so a full disk never splits the curve.
       tempMax = Math.sqrt(radiusMax*radiusMax - fixedU*fixedU);
       deltaV = 2*tempMax/(numCurvePoints - 1);
        for(int i=0; i<=numCurvePoints - 1; i++)
        {
           tempV = -tempMax + i*deltaV;
           fixedUDataX[i] = xParser.evalFunc(fixedU, tempV);
           fixedUDataY[i] = yParser.evalFunc(fixedU, tempV);
           fixedUDataZ[i] = zParser.evalFunc(fixedU, tempV);
        }
     }
     else
     {
        // The line crosses the inner circle, so the curve has an upper piece from sqrt(radiusMin^2
        // - fixedU^2) to sqrt(radiusMax^2 - fixedU^2) and a mirrored lower piece, both with the
        // same step. For radii 0.5 and 1 and fixedU 0, the pieces are v in [0.5, 1] and [-1,
        // -0.5].
        tempMin = Math.sqrt(radiusMin*radiusMin - fixedU*fixedU);
        tempMax = Math.sqrt(radiusMax*radiusMax - fixedU*fixedU);
        deltaV = (tempMax - tempMin)/(numCurvePoints - 1);
          for(int i=0; i<=numCurvePoints - 1; i++)
          {
            tempV = tempMin + i*deltaV;
            fixedUDataX[i] = xParser.evalFunc(fixedU, tempV);
            fixedUDataY[i] = yParser.evalFunc(fixedU, tempV);
            fixedUDataZ[i] = zParser.evalFunc(fixedU, tempV);
          }
          // The lower piece starts at the negative outer end; after numCurvePoints - 1 steps it
          // reaches -tempMax + (tempMax - tempMin) = -tempMin.
          for(int i=0; i<=numCurvePoints - 1; i++)
          {
            tempV = -tempMax + i*deltaV;
            fixedU2DataX[i] = xParser.evalFunc(fixedU, tempV);
            fixedU2DataY[i] = yParser.evalFunc(fixedU, tempV);
            fixedU2DataZ[i] = zParser.evalFunc(fixedU, tempV);
          }
          // The lower piece goes into its own plot and is listed as allData index 8, before the
          // upper piece at index 2.
          fixedUPlot2.generateGeometryAndAppearance();
        numTraces++;
        orderTraces[numTraces - 1] = 8;
     }
    	fixedUPlot.generateGeometryAndAppearance();
    	numTraces++;
      orderTraces[numTraces - 1] = 2;
    }
    // The fixed-v curve repeats the same three cases with u and v swapped; its second piece is
    // allData index 9 and the main curve index 3.
    if(curvesBox.isSelected() == true && fixedVBox.isSelected() == true)
    {
      
     if(rectangularGridButton.isSelected() == true)
      {
      deltaU = (uMax - uMin)/(numCurvePoints - 1);

      for(int i=0; i<=numCurvePoints - 1; i++)
      {
        tempU = uMin + i*deltaU;
        fixedVDataX[i] = xParser.evalFunc(tempU, fixedV);
        fixedVDataY[i] = yParser.evalFunc(tempU, fixedV);
        fixedVDataZ[i] = zParser.evalFunc(tempU, fixedV);
      }
     }
     else if(fixedV >= radiusMin || fixedV <= -radiusMin)
     {
       // Radius 0 to 2 and fixedV 1.2 give u from -1.6 to 1.6.
       tempMax = Math.sqrt(radiusMax*radiusMax - fixedV*fixedV);
       deltaU = 2*tempMax/(numCurvePoints - 1);
        for(int i=0; i<=numCurvePoints - 1; i++)
        {
           tempU = -tempMax + i*deltaU;
           fixedVDataX[i] = xParser.evalFunc(tempU, fixedV);
           fixedVDataY[i] = yParser.evalFunc(tempU, fixedV);
           fixedVDataZ[i] = zParser.evalFunc(tempU, fixedV);
        }
     }
     else
     {
        // Inner and outer chord ends for the line v = fixedV when it crosses the inner circle.
        tempMin = Math.sqrt(radiusMin*radiusMin - fixedV*fixedV);
        tempMax = Math.sqrt(radiusMax*radiusMax - fixedV*fixedV);
        deltaU = (tempMax - tempMin)/(numCurvePoints - 1);
          for(int i=0; i<=numCurvePoints - 1; i++)
          {
            tempU = tempMin + i*deltaU;
            fixedVDataX[i] = xParser.evalFunc(tempU, fixedV);
            fixedVDataY[i] = yParser.evalFunc(tempU, fixedV);
            fixedVDataZ[i] = zParser.evalFunc(tempU, fixedV);
          }
          for(int i=0; i<=numCurvePoints - 1; i++)
          {
            tempU = -tempMax + i*deltaU;
            fixedV2DataX[i] = xParser.evalFunc(tempU, fixedV);
            fixedV2DataY[i] = yParser.evalFunc(tempU, fixedV);
            fixedV2DataZ[i] = zParser.evalFunc(tempU, fixedV);
          }
          fixedVPlot2.generateGeometryAndAppearance();
        numTraces++;
        orderTraces[numTraces - 1] = 9;
     }
    	fixedVPlot.generateGeometryAndAppearance();
    	numTraces++;
      orderTraces[numTraces - 1] = 3;
    }

    // Tangents and normal share the partials, so they are computed once when any of the three
    // boxes is checked.
    if(tangentPlaneBox.isSelected() == true || tangentVectorsBox.isSelected() == true
       || normalVectorBox.isSelected() == true)
    {
      // Derivative index 0 gives the u partial and index 1 the v partial, both at the point
      // (fixedU, fixedV).
      tangentUData[0][0] = xParser.evalDeriv(0, fixedU, fixedV);
      tangentUData[0][1] = yParser.evalDeriv(0, fixedU, fixedV);
      tangentUData[0][2] = zParser.evalDeriv(0, fixedU, fixedV);
      tangentVData[0][0] = xParser.evalDeriv(1, fixedU, fixedV);
      tangentVData[0][1] = yParser.evalDeriv(1, fixedU, fixedV);
      tangentVData[0][2] = zParser.evalDeriv(1, fixedU, fixedV);

	  //Figure out how big the surface is before using it to compute the vector lengths.
 	  relativeSurfaceSize = grapher.getZoomingTranslation(pSurfPlot).length();

	  // Both sizes must be set before normalizeVector below, which scales to
	  // normalizedVectorConstant, and before createTangentPlane, which divides by it. A zooming
	  // translation of length 6 gives 6/12*0.75 = 0.375 for arrows and 6/12*1 = 0.5 for the plane.
	  normalizedVectorConstant = ((relativeSurfaceSize)/12.)*relativeVectorLengths;
	  tangentPlaneConstant = ((relativeSurfaceSize)/12.)*relativeTangentPlaneSize;

	  // Cross product of the unscaled partials; it is rescaled next, so only its direction is
	  // kept.
	  computeNormalVec(tangentUData[0],tangentVData[0], normalVectorData[0]);

	  normalizeVector(tangentUData[0]);
	  normalizeVector(tangentVData[0]);
	  normalizeVector(normalVectorData[0]);

  	  if(tangentPlaneBox.isSelected() == true)
  	  {
	     // The test compares the scaled tangents' dot product with machine epsilon; above it the v
	     // side is swapped for a vector perpendicular to the u tangent, keeping the patch square.
	     if(Math.abs(dotProduct(tangentUData[0], tangentVData[0])) < eps )
	     {
	      createTangentPlane(true, tangentUData[0], tangentVData[0]);
	     }
	     else
	     {
	      createOrthogonalVector(tangentUData[0], tangentVData[0], orthogonalVectorData);
	      normalizeVector(orthogonalVectorData);
	      createTangentPlane(true, tangentUData[0], orthogonalVectorData);
	     }
	     // The plane is listed as allData index 4 after its corners are written with a full
	     // regenerate.
	     numTraces++;
       orderTraces[numTraces - 1] = 4;
  	  }
	  if(tangentVectorsBox.isSelected() == true)
	  {
		// Both tangent arrows start at basePoint and take indices 5 and 6; the normal below takes
		// 7.
		tangentUVectorPlot.setBasePoint(basePoint);
		tangentUVectorPlot.setDirectionVector(tangentUData);
		tangentUVectorPlot.generateGeometryAndAppearance();
		numTraces++;
    orderTraces[numTraces - 1] = 5;

		tangentVVectorPlot.setBasePoint(basePoint);
		tangentVVectorPlot.setDirectionVector(tangentVData);
		tangentVVectorPlot.generateGeometryAndAppearance();
		numTraces++;
    orderTraces[numTraces - 1] = 6;
	  }

	  if(normalVectorBox.isSelected() == true)
	  {
		normalVectorPlot.setBasePoint(basePoint);
		normalVectorPlot.setDirectionVector(normalVectorData);
		normalVectorPlot.generateGeometryAndAppearance();
		numTraces++;
    orderTraces[numTraces - 1] = 7;
	   }
    }
  }

  /**
   * Three-component dot product; (1,2,3) and (4,5,6) give 4 + 10 + 18 = 32.
   */
  private double dotProduct(double[] vecU, double[] vecV)
  {
    return (vecU[0]*vecV[0] + vecU[1]*vecV[1] + vecU[2]*vecV[2]);
  }

  /**
   * Writes u - a*v with a = (u.u)/(u.v), which is perpendicular to u: its dot product with u is
   * u.u - a(u.v) = 0. Both inputs lie in the tangent plane, so the result does too. The division
   * needs u.v nonzero; callers only get here when |u.v| is at least eps. Example: u = (1,0,0), v =
   * (1,1,0) give a = 1 and (0,-1,0).
   */
  private void createOrthogonalVector(double[] vecU, double[] vecV,
                                     double[] orthogonalVec)
  {
    double a = dotProduct(vecU, vecU)/dotProduct(vecU, vecV);
    orthogonalVec[0] = vecU[0] - a*vecV[0];
    orthogonalVec[1] = vecU[1] - a*vecV[1];
    orthogonalVec[2] = vecU[2] - a*vecV[2];
  }

  /**
   * Cross product vec_u x vec_v written into normalVec, perpendicular to both inputs. (1,0,0) x
   * (0,1,0) gives (0,0,1); swapping the arguments flips the sign.
   */
  private void computeNormalVec(double[] vec_u, double[] vec_v, double[] normalVec)
  {
  	normalVec[0] = vec_u[1]*vec_v[2] - vec_v[1]*vec_u[2];
  	normalVec[1] = vec_u[2]*vec_v[0] - vec_v[2]*vec_u[0];
  	normalVec[2] = vec_u[0]*vec_v[1] - vec_v[0]*vec_u[1];
  }

  /**
   * Scales vec in place to length normalizedVectorConstant, not to 1: it divides by the Euclidean
   * length, then multiplies by the constant. (3,4,0) with constant 0.75 becomes (0.45, 0.6, 0). A
   * zero vector divides 0 by 0, which in double arithmetic gives NaN components. The constant must
   * already hold the current graph's value.
   */
  private void normalizeVector(double[] vec)
  {
  	double length;

    length = Math.sqrt(vec[0]*vec[0] + vec[1]*vec[1] + vec[2]*vec[2]);
    vec[0] = vec[0]/length;
    vec[1] = vec[1]/length;
    vec[2] = vec[2]/length;

    vec[0] = vec[0]*normalizedVectorConstant;
    vec[1] = vec[1]*normalizedVectorConstant;
    vec[2] = vec[2]*normalizedVectorConstant;
  }

  /**
   * Repaints every validated input field with backgroundColor, removing error colors left by an
   * earlier attempt; the Graph and Clear All handlers call it first, so only errors from the new
   * attempt show.
   */
  private void clearLabels()
  {
    xMinField.setBackground(backgroundColor);
    xMaxField.setBackground(backgroundColor);
    yMinField.setBackground(backgroundColor);
    yMaxField.setBackground(backgroundColor);
    zMinField.setBackground(backgroundColor);
    zMaxField.setBackground(backgroundColor);

    xField.setBackground(backgroundColor);
    yField.setBackground(backgroundColor);
    zField.setBackground(backgroundColor);

    uMinField.setBackground(backgroundColor);
    uMaxField.setBackground(backgroundColor);
    vMinField.setBackground(backgroundColor);
    vMaxField.setBackground(backgroundColor);

    numUPointsField.setBackground(backgroundColor);
    numVPointsField.setBackground(backgroundColor);
    numThetaPointsField.setBackground(backgroundColor);
    numRadiusPointsField.setBackground(backgroundColor);
    thetaMinField.setBackground(backgroundColor);
    thetaMaxField.setBackground(backgroundColor);
    radiusMinField.setBackground(backgroundColor);
    radiusMaxField.setBackground(backgroundColor);

    fixedUField.setBackground(backgroundColor);
    fixedVField.setBackground(backgroundColor);
  }

  /**
   * Validates everything a graph needs and, on success, leaves the parsers and their partial
   * derivatives ready for createData. The domain range is checked first; if it fails, nothing else
   * is checked or read. Otherwise isInputInfoGood always runs, reading bounds and reallocating
   * surface arrays even when a function field has an error.
   */
  private boolean isFuncInfoGood()
  {
   boolean noProblems = true;
   if(!isDomainRangeInfoGood())
    noProblems = false;
   else
   {
    // All four checks below run even after one fails, so every bad field gets its error marking in
    // a single attempt.
    if(!isInputInfoGood())
      noProblems = false;
    if(xField.hasError() == true)
      noProblems = false;
    if(yField.hasError() == true)
      noProblems = false;
    if(zField.hasError() == true)
      noProblems = false;

    if(noProblems == true)
    {
      // Parsers are taken from the fields only after every check passes, so a failed attempt
      // leaves the previous graph's parsers in place for the track slider.
      xParser = xField.getParser();
      yParser = yField.getParser();
      zParser = zField.getParser();

      //Calculate and check the partials of each of the three functions.
      xParser.computeDeriv(0);
      // Both partials of all three functions are computed and checked on every graph, whether or
      // not a tangent box is checked, so a derivative error blocks graphing of the surface as
      // well.
      xParser.computeDeriv(1);
      if(xParser.partialDerivHasError(0) == true)
        noProblems = false;
      if(xParser.partialDerivHasError(1) == true)
        noProblems = false;

      yParser.computeDeriv(0);
      yParser.computeDeriv(1);
      if(yParser.partialDerivHasError(0) == true)
        noProblems = false;
      if(yParser.partialDerivHasError(1) == true)
        noProblems = false;

      zParser.computeDeriv(0);
      zParser.computeDeriv(1);
      if(zParser.partialDerivHasError(0) == true)
        noProblems = false;
      if(zParser.partialDerivHasError(1) == true)
        noProblems = false;
    }
   }
   return noProblems;
  }
  
  /**
   * Checks every bound and point count field of both grids, whichever is selected, so an error in
   * the hidden grid panel also blocks graphing; the point fields count only while their panel is
   * visible. If all parse, it copies the selected grid's values into the instance fields,
   * reallocates the surface arrays, tells the plot the new sizes, then range-checks the point.
   */
  private boolean isInputInfoGood()
  {
   boolean noProblems = true;
   if(uMinField.hasError() == true)
    noProblems = false;
   if(uMaxField.hasError() == true)
    noProblems = false;
   if(vMinField.hasError() == true)
    noProblems = false;
   if(vMaxField.hasError() == true)
    noProblems = false;
   if(numUPointsField.hasError() == true)
    noProblems = false;
   if(numVPointsField.hasError() == true)
    noProblems = false;
   if(numThetaPointsField.hasError() == true)
     noProblems = false;
   if(numRadiusPointsField.hasError() == true)
     noProblems = false;
   if(radiusMinField.hasError() == true)
     noProblems = false;
   if(radiusMaxField.hasError() == true)
     noProblems = false;
   if(thetaMinField.hasError() == true)
     noProblems = false;
   if(thetaMaxField.hasError() == true)
     noProblems = false;
   if(fixedPointPanel.isVisible() == true)
   {
     if(fixedUField.hasError() == true)
      noProblems = false;
     if(fixedVField.hasError() == true)
      noProblems = false;
   }
   // Values are copied only when every field parsed, so a failed check leaves the previous bounds
   // and arrays.
   if(noProblems == true)
   {
     if(rectangularGridButton.isSelected() == true)
     {
      // Rectangular grid: rows follow u and columns v; 30 u points and 20 v points give 30 by 20
      // arrays.
      uMin = uMinField.getDoubleVal();
      uMax = uMaxField.getDoubleVal();
      vMin = vMinField.getDoubleVal();
      vMax = vMaxField.getDoubleVal();
      numUPoints = numUPointsField.getIntVal();
      numVPoints = numVPointsField.getIntVal();

      // New arrays are passed with setData because createData writes into whatever arrays these
      // fields hold.
      pSurfPlot.setNumXPoints(numUPoints);
      pSurfPlot.setNumYPoints(numVPoints);
    	pSurfDataX = new double[numUPoints][numVPoints];
      pSurfDataY = new double[numUPoints][numVPoints];
      pSurfDataZ = new double[numUPoints][numVPoints];
      pSurfPlot.setData(pSurfDataX, pSurfDataY, pSurfDataZ);
     }
     else
     {
      // Circular grid: rows follow the angle and columns the radius, the layout createData fills.
      radiusMin = radiusMinField.getDoubleVal();
      radiusMax = radiusMaxField.getDoubleVal();
      thetaMin = thetaMinField.getDoubleVal();
      thetaMax = thetaMaxField.getDoubleVal();
      numThetaPoints = numThetaPointsField.getIntVal();
      numRadiusPoints = numRadiusPointsField.getIntVal();

      pSurfPlot.setNumXPoints(numThetaPoints);
      pSurfPlot.setNumYPoints(numRadiusPoints);

	    pSurfDataX = new double[numThetaPoints][numRadiusPoints];
      pSurfDataY = new double[numThetaPoints][numRadiusPoints];
      pSurfDataZ = new double[numThetaPoints][numRadiusPoints];
    	pSurfPlot.setData(pSurfDataX, pSurfDataY, pSurfDataZ);
     }
     if(fixedPointPanel.isVisible() == true)
     {
      // fixedU and fixedV take the field values before the range test, so they keep them even when
      // the test below fails.
      fixedU = fixedUField.getDoubleVal();
      fixedV = fixedVField.getDoubleVal();
      if(rectangularGridButton.isSelected() == true)
      {
       // Rectangular bounds are inclusive: with u from -3 to 3, fixedU 3 passes and 3.1 marks the
       // field as an error.
       if(fixedU < uMin || fixedU > uMax)
       {
       	fixedUField.setBackground(fixedUField.getErrorColor());
    	  noProblems = false;
       	}
       if(fixedV < vMin || fixedV > vMax)
       {
       	fixedVField.setBackground(fixedVField.getErrorColor());
    	  noProblems = false;
       	}
      }
      else
       if(((fixedU*fixedU) + (fixedV*fixedV)) < (radiusMin*radiusMin)
          || ((fixedU*fixedU) + (fixedV*fixedV)) > (radiusMax*radiusMax))
       {
      	// Circular grid: a point strictly inside the inner circle or outside the outer one is
      	// rejected. For example, (0.3, 0.3) with radiusMin 0.5 gives 0.18 < 0.25, and (2, 0) with
      	// radiusMax 1 gives 4 > 1. Both fields are marked, because the radius depends on both
      	// coordinates.
      	fixedUField.setBackground(fixedUField.getErrorColor());
      	fixedVField.setBackground(fixedVField.getErrorColor());
    	  noProblems = false;
       }
     }
   }
   return noProblems;
  }

  /**
   * Copies each valid range field into its domainRange slot as it goes, so with one bad field the
   * others are still written; the grapher only receives the array when all six parse. Minimum and
   * maximum are not compared with each other.
   */
  private boolean isDomainRangeInfoGood()
  {
    boolean noProblems = true;
    if(xMinField.hasError() == true)
      noProblems = false;
    else
      domainRange[0] = xMinField.getDoubleVal();
    if(xMaxField.hasError() == true)
      noProblems = false;
    else
      domainRange[1] = xMaxField.getDoubleVal();
    if(yMinField.hasError() == true)
      noProblems = false;
    else
      domainRange[2] = yMinField.getDoubleVal();
    if(yMaxField.hasError() == true)
      noProblems = false;
    else
      domainRange[3] = yMaxField.getDoubleVal();
    if(zMinField.hasError() == true)
      noProblems = false;
    else
      domainRange[4] = zMinField.getDoubleVal();
    if(zMaxField.hasError() == true)
      noProblems = false;
    else
      domainRange[5] = zMaxField.getDoubleVal();
    if(noProblems == true)
    {
      grapher.setDomainRange(domainRange);
    }
    return noProblems;
  }

  /**
   * Shows the point location fields when any of the four point-related boxes is checked and hides
   * them otherwise. It returns nothing; the panel's visibility is what createData and
   * isInputInfoGood test.
   */
  private void isCheckBoxSelected()
  {
    if(curvesBox.isSelected() == true || tangentPlaneBox.isSelected() == true
       || tangentVectorsBox.isSelected() == true || normalVectorBox.isSelected() == true)
    {
   	 fixedPointPanel.setVisible(true);
    }
   	else
   	{
   	 fixedPointPanel.setVisible(false);
   	}
  }


      /**
       * This method is called from within the constructor to
       * initialize the form.
       */
      private void initComponents()//GEN-BEGIN:initComponents
      {
        // Plot objects are created first so the configuration block below can set their colors,
        // sizes and transparency before initStuffSecond binds their data.
        pSurfPlot = new com.bribefen.plotstuff3d.SurfacePlot3D();
        gridButtonGroup = new javax.swing.ButtonGroup();
        fixedUPlot = new com.bribefen.plotstuff3d.CurvePlot3D();
        fixedVPlot = new com.bribefen.plotstuff3d.CurvePlot3D();
        pointPlot = new com.bribefen.plotstuff3d.PointPlot3D();
        tangentPlanePlot = new com.bribefen.plotstuff3d.SurfacePlot3D();
        tangentUVectorPlot = new com.bribefen.plotstuff3d.ArrowPlot3D();
        tangentVVectorPlot = new com.bribefen.plotstuff3d.ArrowPlot3D();
        normalVectorPlot = new com.bribefen.plotstuff3d.ArrowPlot3D();
        fixedUPlot2 = new com.bribefen.plotstuff3d.CurvePlot3D();
        fixedVPlot2 = new com.bribefen.plotstuff3d.CurvePlot3D();
        transparencyButtonGroup = new javax.swing.ButtonGroup();
        diffGeomToolPanel = new javax.swing.JPanel();
        graphPanel = new javax.swing.JPanel();
        zMaxField = new com.bribefen.functionfield.DoubleField();
        zMinField = new com.bribefen.functionfield.DoubleField();
        xMinField = new com.bribefen.functionfield.DoubleField();
        xMaxField = new com.bribefen.functionfield.DoubleField();
        yMinField = new com.bribefen.functionfield.DoubleField();
        yMaxField = new com.bribefen.functionfield.DoubleField();
        xDomainLabel = new javax.swing.JLabel();
        yDomainLabel = new javax.swing.JLabel();
        yToLabel = new javax.swing.JLabel();
        xToLabel = new javax.swing.JLabel();
        zMinLabel = new javax.swing.JLabel();
        zMaxLabel = new javax.swing.JLabel();
        domainChoiceJBox = new com.bribefen.domain3dchoicebox.Domain3DChoiceBox();
        rightPanel = new javax.swing.JPanel();
        pSurfPanel = new javax.swing.JPanel();
        xLabel = new javax.swing.JLabel();
        xField = new com.bribefen.functionfield.FunctionField();
        yLabel = new javax.swing.JLabel();
        yField = new com.bribefen.functionfield.FunctionField();
        zLabel = new javax.swing.JLabel();
        zField = new com.bribefen.functionfield.FunctionField();
        curvesBox = new javax.swing.JCheckBox();
        tangentPlaneBox = new javax.swing.JCheckBox();
        tangentVectorsBox = new javax.swing.JCheckBox();
        normalVectorBox = new javax.swing.JCheckBox();
        fixedPointPanel = new javax.swing.JPanel();
        fixedUField = new com.bribefen.functionfield.DoubleField();
        fixedVField = new com.bribefen.functionfield.DoubleField();
        commaLabel = new javax.swing.JLabel();
        uvLabel = new javax.swing.JLabel();
        rightParenthesisLabel = new javax.swing.JLabel();
        fixedUBox = new javax.swing.JCheckBox();
        fixedVBox = new javax.swing.JCheckBox();
        graphButton = new javax.swing.JButton();
        defaultDomainButton = new javax.swing.JButton();
        clearAllButton = new javax.swing.JButton();
        trackFixedUBox = new javax.swing.JCheckBox();
        trackFixedVBox = new javax.swing.JCheckBox();
        trackSliderPanel = new javax.swing.JPanel();
        trackSliderMinLabel = new com.bribefen.numberlabel.NumberLabel();
        trackSlider = new com.bribefen.slider.Slider();
        trackSliderMaxLabel = new com.bribefen.numberlabel.NumberLabel();
        trackSliderValLabel = new com.bribefen.numberlabel.NumberLabel();
        funcChoicePanel = new javax.swing.JPanel();
        functionChoiceBox = new com.bribefen.functionchoicebox.ComplexFunctionChoiceBox();
        preDefinedSurfBox = new javax.swing.JComboBox<>();
        gridPanel = new javax.swing.JPanel();
        rectangularGridButton = new javax.swing.JRadioButton();
        circularGridButton = new javax.swing.JRadioButton();
        surfaceTransparencyLabel = new javax.swing.JLabel();
        surfaceTransparencySlider = new com.bribefen.slider.Slider();
        surfaceTransparencyValueLabel = new com.bribefen.numberlabel.NumberLabel();
        wireframeBox = new javax.swing.JCheckBox();
        wireframeTransparencyLabel = new javax.swing.JLabel();
        wireframeTransparencySlider = new com.bribefen.slider.Slider();
        wireframeTransparencyValueLabel = new com.bribefen.numberlabel.NumberLabel();
        circularGridPanel = new javax.swing.JPanel();
        circularGridLabel = new javax.swing.JLabel();
        radiusMinLabel = new javax.swing.JLabel();
        radiusMinField = new com.bribefen.functionfield.DoubleField();
        radiusMaxLabel = new javax.swing.JLabel();
        radiusMaxField = new com.bribefen.functionfield.DoubleField();
        thetaMaxField = new com.bribefen.functionfield.DoubleField();
        thetaMaxLabel = new javax.swing.JLabel();
        thetaMinField = new com.bribefen.functionfield.DoubleField();
        thetaMinLabel = new javax.swing.JLabel();
        numThetaPointsLabel = new javax.swing.JLabel();
        numThetaPointsField = new com.bribefen.functionfield.IntField();
        numRadiusPointsLabel = new javax.swing.JLabel();
        numRadiusPointsField = new com.bribefen.functionfield.IntField();
        rectangularGridPanel = new javax.swing.JPanel();
        uMinField = new com.bribefen.functionfield.DoubleField();
        uLabel = new javax.swing.JLabel();
        uMaxField = new com.bribefen.functionfield.DoubleField();
        vMinField = new com.bribefen.functionfield.DoubleField();
        vLabel = new javax.swing.JLabel();
        vMaxField = new com.bribefen.functionfield.DoubleField();
        numUPointsLabel = new javax.swing.JLabel();
        numUPointsField = new com.bribefen.functionfield.IntField();
        numVPointsLabel = new javax.swing.JLabel();
        numVPointsField = new com.bribefen.functionfield.IntField();
        rectangularGridLabel = new javax.swing.JLabel();

        // The surface starts opaque with a wireframe at 0.8 transparency, the same values the two
        // transparency sliders and the wireframe label start with further down.
        pSurfPlot.setPlotColor(new java.awt.Color(204, 0, 0));
        pSurfPlot.setSyncTransparency(false);
        pSurfPlot.setTransparency(0.0F);
        pSurfPlot.setUsingAutomaticZooming(true);
        pSurfPlot.setUsingGradientColoring(false);
        pSurfPlot.setWireframeColor(new java.awt.Color(153, 51, 255));
        pSurfPlot.setWireframeTransparency(0.8F);
        // Curve plots are given 100 points here; initStuffSecond sets the count again from
        // numCurvePoints.
        fixedUPlot.setNumPoints(100);
        fixedUPlot.setPlotColor(new java.awt.Color(0, 102, 51));
        fixedUPlot.setPlotSize(3);
        fixedUPlot.setTransparency(0.0F);
        fixedVPlot.setNumPoints(100);
        fixedVPlot.setPlotColor(new java.awt.Color(0, 102, 51));
        fixedVPlot.setPlotSize(3);
        fixedVPlot.setTransparency(0.0F);
        pointPlot.setNumPoints(1);
        pointPlot.setPlotColor(java.awt.Color.black);
        pointPlot.setPlotSize(5);
        pointPlot.setTransparency(0.0F);
        // The tangent plane is half transparent, drawn as a fill only, in gray.
        tangentPlanePlot.setNumXPoints(2);
        tangentPlanePlot.setNumYPoints(2);
        tangentPlanePlot.setPlotColor(new java.awt.Color(102, 102, 102));
        tangentPlanePlot.setSurfacePlotStyle(SurfacePlot3D.FILL);
        tangentPlanePlot.setSyncTransparency(false);
        tangentPlanePlot.setTransparency(0.5F);
        tangentPlanePlot.setUsingGradientColoring(false);
        tangentPlanePlot.setWireframeColor(java.awt.Color.blue);
        tangentPlanePlot.setWireframeTransparency(0.5F);
        // All three arrows share one color.
        tangentUVectorPlot.setPlotColor(new java.awt.Color(255, 204, 0));
        tangentUVectorPlot.setTransparency(0.0F);
        tangentVVectorPlot.setPlotColor(new java.awt.Color(255, 204, 0));
        tangentVVectorPlot.setTransparency(0.0F);
        normalVectorPlot.setPlotColor(new java.awt.Color(255, 204, 0));
        normalVectorPlot.setTransparency(0.0F);
        fixedUPlot2.setNumPoints(100);
        fixedUPlot2.setPlotColor(new java.awt.Color(0, 102, 51));
        fixedUPlot2.setPlotSize(3);
        fixedUPlot2.setTransparency(0.0F);
        fixedVPlot2.setNumPoints(100);
        fixedVPlot2.setPlotColor(new java.awt.Color(0, 102, 51));
        fixedVPlot2.setPlotSize(3);
        fixedVPlot2.setTransparency(0.0F);

        // Every container uses a null layout and each child is placed with setBounds, so moving a
        // widget means editing its bounds; nothing resizes with the window.
        getContentPane().setLayout(null);

        diffGeomToolPanel.setBackground(new java.awt.Color(255, 255, 255));
        diffGeomToolPanel.setLayout(null);

        graphPanel.setBackground(new java.awt.Color(204, 204, 204));
        graphPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        graphPanel.setLayout(null);

        zMaxField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        zMaxField.setText("3");
        // Each range, bound and function field with a focus listener records itself in focusField,
        // so the function choice box can insert into it.
        zMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                zMaxFieldFocusGained(evt);
            }
        });

        graphPanel.add(zMaxField);
        zMaxField.setBounds(2, 25, 45, 15);

        zMinField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        zMinField.setText("-3");
        zMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                zMinFieldFocusGained(evt);
            }
        });

        graphPanel.add(zMinField);
        zMinField.setBounds(2, 350, 45, 15);

        xMinField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xMinField.setText("-3");
        xMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                xMinFieldFocusGained(evt);
            }
        });

        graphPanel.add(xMinField);
        xMinField.setBounds(70, 380, 45, 15);

        xMaxField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xMaxField.setText("3");
        xMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                xMaxFieldFocusGained(evt);
            }
        });

        graphPanel.add(xMaxField);
        xMaxField.setBounds(135, 380, 45, 15);

        yMinField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        yMinField.setText("-3");
        yMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                yMinFieldFocusGained(evt);
            }
        });

        graphPanel.add(yMinField);
        yMinField.setBounds(290, 380, 45, 15);

        yMaxField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        yMaxField.setText("3");
        yMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                yMaxFieldFocusGained(evt);
            }
        });

        graphPanel.add(yMaxField);
        yMaxField.setBounds(355, 380, 45, 15);

        xDomainLabel.setFont(new java.awt.Font("Helvetica", 1, 11));
        xDomainLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        xDomainLabel.setText("x: ");
        graphPanel.add(xDomainLabel);
        xDomainLabel.setBounds(50, 380, 18, 15);

        yDomainLabel.setFont(new java.awt.Font("Helvetica", 1, 11));
        yDomainLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        yDomainLabel.setText("y: ");
        graphPanel.add(yDomainLabel);
        yDomainLabel.setBounds(270, 380, 18, 15);

        yToLabel.setFont(new java.awt.Font("Helvetica", 1, 11));
        yToLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        yToLabel.setText("to");
        graphPanel.add(yToLabel);
        yToLabel.setBounds(335, 380, 20, 15);

        xToLabel.setFont(new java.awt.Font("Helvetica", 1, 11));
        xToLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xToLabel.setText("to");
        graphPanel.add(xToLabel);
        xToLabel.setBounds(115, 380, 20, 15);

        zMinLabel.setFont(new java.awt.Font("Helvetica", 1, 11));
        zMinLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        zMinLabel.setText("z min");
        graphPanel.add(zMinLabel);
        zMinLabel.setBounds(2, 335, 45, 15);

        zMaxLabel.setFont(new java.awt.Font("Helvetica", 1, 11));
        zMaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        zMaxLabel.setText("z max");
        graphPanel.add(zMaxLabel);
        zMaxLabel.setBounds(2, 40, 45, 15);

        domainChoiceJBox.setFont(new java.awt.Font("Helvetica", 1, 12));
        // Both listeners are attached to the domain box, but only the item listener's handler has
        // a body.
        domainChoiceJBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                domainChoiceJBoxItemStateChanged(evt);
            }
        });
        domainChoiceJBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainChoiceJBoxActionPerformed(evt);
            }
        });

        graphPanel.add(domainChoiceJBox);
        domainChoiceJBox.setBounds(50, 2, 350, 20);

        diffGeomToolPanel.add(graphPanel);
        graphPanel.setBounds(0, 0, 410, 400);

        rightPanel.setBackground(new java.awt.Color(204, 204, 204));
        rightPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        rightPanel.setLayout(null);

        pSurfPanel.setBackground(new java.awt.Color(255, 255, 255));
        pSurfPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pSurfPanel.setLayout(null);

        xLabel.setFont(new java.awt.Font("Helvetica", 1, 10));
        xLabel.setForeground(new java.awt.Color(204, 0, 0));
        xLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        xLabel.setText("X(u,v)=");
        pSurfPanel.add(xLabel);
        xLabel.setBounds(0, 5, 55, 18);

        xField.setForeground(new java.awt.Color(204, 0, 0));
        // Tab order cycles from x to y to z and back to x.
        xField.setNextFocusableComponent(yField);
        xField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                xFieldFocusGained(evt);
            }
        });

        pSurfPanel.add(xField);
        xField.setBounds(55, 5, 315, 18);

        yLabel.setFont(new java.awt.Font("Helvetica", 1, 10));
        yLabel.setForeground(new java.awt.Color(204, 0, 0));
        yLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        yLabel.setText("Y(u,v)=");
        pSurfPanel.add(yLabel);
        yLabel.setBounds(0, 25, 55, 18);

        yField.setCaretColor(java.awt.Color.red);
        yField.setForeground(new java.awt.Color(204, 0, 0));
        yField.setNextFocusableComponent(zField);
        yField.setSelectedTextColor(java.awt.Color.red);
        yField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                yFieldFocusGained(evt);
            }
        });

        pSurfPanel.add(yField);
        yField.setBounds(55, 25, 315, 18);

        zLabel.setFont(new java.awt.Font("Helvetica", 1, 10));
        zLabel.setForeground(new java.awt.Color(204, 0, 0));
        zLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        zLabel.setText("Z(u,v)=");
        pSurfPanel.add(zLabel);
        zLabel.setBounds(0, 45, 55, 18);

        zField.setCaretColor(java.awt.Color.red);
        zField.setForeground(new java.awt.Color(204, 0, 0));
        zField.setNextFocusableComponent(xField);
        zField.setSelectedTextColor(java.awt.Color.red);
        zField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                zFieldFocusGained(evt);
            }
        });

        pSurfPanel.add(zField);
        zField.setBounds(55, 45, 315, 18);

        curvesBox.setBackground(new java.awt.Color(255, 255, 255));
        curvesBox.setFont(new java.awt.Font("Helvetica", 1, 11));
        curvesBox.setForeground(new java.awt.Color(0, 102, 51));
        curvesBox.setText("Curves");
        curvesBox.setBorder(null);
        curvesBox.setFocusPainted(false);
        // The four point-related boxes all call isCheckBoxSelected, which shows or hides the point
        // location fields; Curves also shows its own sub-options.
        curvesBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                curvesBoxItemStateChanged(evt);
            }
        });

        pSurfPanel.add(curvesBox);
        curvesBox.setBounds(2, 85, 80, 15);

        tangentPlaneBox.setBackground(new java.awt.Color(255, 255, 255));
        tangentPlaneBox.setFont(new java.awt.Font("Helvetica", 1, 10));
        tangentPlaneBox.setText("Tangent plane");
        tangentPlaneBox.setBorder(null);
        tangentPlaneBox.setFocusPainted(false);
        tangentPlaneBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                tangentPlaneBoxItemStateChanged(evt);
            }
        });

        pSurfPanel.add(tangentPlaneBox);
        tangentPlaneBox.setBounds(131, 165, 110, 15);

        tangentVectorsBox.setBackground(new java.awt.Color(255, 255, 255));
        tangentVectorsBox.setFont(new java.awt.Font("Helvetica", 1, 10));
        tangentVectorsBox.setForeground(new java.awt.Color(255, 166, 0));
        tangentVectorsBox.setText("Tangent vectors");
        tangentVectorsBox.setBorder(null);
        tangentVectorsBox.setFocusPainted(false);
        tangentVectorsBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                tangentVectorsBoxItemStateChanged(evt);
            }
        });

        pSurfPanel.add(tangentVectorsBox);
        tangentVectorsBox.setBounds(2, 165, 110, 15);

        normalVectorBox.setBackground(new java.awt.Color(255, 255, 255));
        normalVectorBox.setFont(new java.awt.Font("Helvetica", 1, 10));
        normalVectorBox.setForeground(new java.awt.Color(255, 166, 0));
        normalVectorBox.setText("Normal vector");
        normalVectorBox.setBorder(null);
        normalVectorBox.setFocusPainted(false);
        normalVectorBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                normalVectorBoxItemStateChanged(evt);
            }
        });

        pSurfPanel.add(normalVectorBox);
        normalVectorBox.setBounds(265, 165, 105, 15);

        fixedPointPanel.setOpaque(false);
        fixedPointPanel.setLayout(null);

        // The point fields and point count fields have no focus listener, so focusing them leaves
        // focusField on the previously focused field.
        fixedUField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fixedPointPanel.add(fixedUField);
        fixedUField.setBounds(120, 2, 50, 18);

        fixedVField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fixedPointPanel.add(fixedVField);
        fixedVField.setBounds(180, 2, 50, 18);

        commaLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        commaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        commaLabel.setText(",");
        commaLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        fixedPointPanel.add(commaLabel);
        commaLabel.setBounds(170, 2, 10, 18);

        uvLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        uvLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        uvLabel.setText("Point location: (u,v)=( ");
        uvLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        fixedPointPanel.add(uvLabel);
        uvLabel.setBounds(0, 0, 120, 20);

        rightParenthesisLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        rightParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        rightParenthesisLabel.setText(")");
        rightParenthesisLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        fixedPointPanel.add(rightParenthesisLabel);
        rightParenthesisLabel.setBounds(230, 2, 5, 18);

        pSurfPanel.add(fixedPointPanel);
        fixedPointPanel.setBounds(55, 63, 235, 20);

        fixedUBox.setBackground(new java.awt.Color(255, 255, 255));
        fixedUBox.setFont(new java.awt.Font("Helvetica", 1, 11));
        fixedUBox.setForeground(new java.awt.Color(0, 102, 51));
        fixedUBox.setText("fixed u");
        fixedUBox.setBorder(null);
        fixedUBox.setFocusPainted(false);
        fixedUBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                fixedUBoxItemStateChanged(evt);
            }
        });

        pSurfPanel.add(fixedUBox);
        fixedUBox.setBounds(85, 85, 70, 15);

        fixedVBox.setBackground(new java.awt.Color(255, 255, 255));
        fixedVBox.setFont(new java.awt.Font("Helvetica", 1, 11));
        fixedVBox.setForeground(new java.awt.Color(0, 102, 51));
        fixedVBox.setText("fixed v");
        fixedVBox.setBorder(null);
        fixedVBox.setFocusPainted(false);
        fixedVBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                fixedVBoxItemStateChanged(evt);
            }
        });

        pSurfPanel.add(fixedVBox);
        fixedVBox.setBounds(85, 105, 70, 15);

        graphButton.setFont(new java.awt.Font("Helvetica", 1, 12));
        graphButton.setText("Graph");
        graphButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        // The three buttons run their handlers on mouse clicks; no ActionListener is attached to
        // them.
        graphButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                graphButtonMouseClicked(evt);
            }
        });

        pSurfPanel.add(graphButton);
        graphButton.setBounds(15, 183, 80, 18);

        defaultDomainButton.setFont(new java.awt.Font("Helvetica", 1, 12));
        defaultDomainButton.setText("Default Domain");
        defaultDomainButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        defaultDomainButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                defaultDomainButtonMouseClicked(evt);
            }
        });

        pSurfPanel.add(defaultDomainButton);
        defaultDomainButton.setBounds(126, 183, 120, 18);

        clearAllButton.setFont(new java.awt.Font("Helvetica", 1, 12));
        clearAllButton.setText("Clear All");
        clearAllButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        clearAllButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                clearAllButtonMouseClicked(evt);
            }
        });

        pSurfPanel.add(clearAllButton);
        clearAllButton.setBounds(278, 183, 80, 18);

        trackFixedUBox.setBackground(new java.awt.Color(255, 255, 255));
        trackFixedUBox.setFont(new java.awt.Font("Helvetica", 1, 11));
        trackFixedUBox.setForeground(new java.awt.Color(0, 102, 51));
        trackFixedUBox.setText("track fixed u curve");
        trackFixedUBox.setBorder(null);
        trackFixedUBox.setFocusPainted(false);
        // The two track boxes exclude each other inside their handlers rather than through a
        // ButtonGroup, so both can be unchecked at once.
        trackFixedUBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                trackFixedUBoxItemStateChanged(evt);
            }
        });

        pSurfPanel.add(trackFixedUBox);
        trackFixedUBox.setBounds(170, 85, 142, 15);

        trackFixedVBox.setBackground(new java.awt.Color(255, 255, 255));
        trackFixedVBox.setFont(new java.awt.Font("Helvetica", 1, 11));
        trackFixedVBox.setForeground(new java.awt.Color(0, 102, 51));
        trackFixedVBox.setText("track fixed v curve");
        trackFixedVBox.setBorder(null);
        trackFixedVBox.setFocusPainted(false);
        trackFixedVBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                trackFixedVBoxItemStateChanged(evt);
            }
        });

        pSurfPanel.add(trackFixedVBox);
        trackFixedVBox.setBounds(170, 105, 142, 15);

        trackSliderPanel.setOpaque(false);
        trackSliderPanel.setLayout(null);

        trackSliderMinLabel.setForeground(new java.awt.Color(0, 102, 51));
        trackSliderMinLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        trackSliderMinLabel.setMaximumFractionDigits(4);
        // These prefixes are replaced by the track handlers: v= when tracking the fixed-u curve
        // and u= when tracking the fixed-v curve.
        trackSliderMinLabel.setPreText("u=");
        trackSliderPanel.add(trackSliderMinLabel);
        trackSliderMinLabel.setBounds(0, 0, 80, 18);

        // Every slider change goes through trackSliderStateChanged, which moves the point after a
        // graph.
        trackSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                trackSliderStateChanged(evt);
            }
        });

        trackSliderPanel.add(trackSlider);
        trackSlider.setBounds(80, 0, 170, 18);

        trackSliderMaxLabel.setForeground(new java.awt.Color(0, 102, 51));
        trackSliderMaxLabel.setMaximumFractionDigits(4);
        trackSliderMaxLabel.setPreText("u=");
        trackSliderPanel.add(trackSliderMaxLabel);
        trackSliderMaxLabel.setBounds(250, 0, 80, 18);

        trackSliderValLabel.setForeground(new java.awt.Color(0, 102, 51));
        trackSliderValLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        trackSliderPanel.add(trackSliderValLabel);
        trackSliderValLabel.setBounds(95, 20, 140, 15);

        pSurfPanel.add(trackSliderPanel);
        trackSliderPanel.setBounds(20, 125, 330, 35);

        rightPanel.add(pSurfPanel);
        pSurfPanel.setBounds(3, 45, 373, 205);

        funcChoicePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        funcChoicePanel.setLayout(null);

        functionChoiceBox.setFont(new java.awt.Font("Helvetica", 1, 11));
        functionChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionChoiceBoxActionPerformed(evt);
            }
        });

        funcChoicePanel.add(functionChoiceBox);
        functionChoiceBox.setBounds(5, 2, 365, 20);

        preDefinedSurfBox.setFont(new java.awt.Font("Helvetica", 1, 10));
        // Entry 0 is a heading; the preset handler has cases 1 to 5 for the rest, in the listed
        // order.
        preDefinedSurfBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Pre-defined surfaces", "Enneper's surface", "Catenoid", "Torus", "Scherk's doubly periodic surface", "Helicoid" }));
        preDefinedSurfBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                preDefinedSurfBoxActionPerformed(evt);
            }
        });

        funcChoicePanel.add(preDefinedSurfBox);
        preDefinedSurfBox.setBounds(102, 24, 268, 18);

        rightPanel.add(funcChoicePanel);
        funcChoicePanel.setBounds(3, 0, 373, 45);

        gridPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        gridPanel.setLayout(null);

        // Only the rectangular button has an item listener. Both buttons share one ButtonGroup, so
        // selecting the circular one deselects the rectangular one and that listener swaps the
        // panels.
        gridButtonGroup.add(rectangularGridButton);
        rectangularGridButton.setFont(new java.awt.Font("Helvetica", 0, 10));
        // Selected before the listener is attached, so this initial selection fires no handler.
        rectangularGridButton.setSelected(true);
        rectangularGridButton.setText("Rectangular grid");
        rectangularGridButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                rectangularGridButtonItemStateChanged(evt);
            }
        });

        gridPanel.add(rectangularGridButton);
        rectangularGridButton.setBounds(30, 0, 110, 18);

        gridButtonGroup.add(circularGridButton);
        circularGridButton.setFont(new java.awt.Font("Helvetica", 0, 10));
        circularGridButton.setText("Circular grid");
        gridPanel.add(circularGridButton);
        circularGridButton.setBounds(180, 0, 110, 18);

        surfaceTransparencyLabel.setFont(new java.awt.Font("Helvetica", 0, 11));
        surfaceTransparencyLabel.setText("Transparency of surface:");
        gridPanel.add(surfaceTransparencyLabel);
        surfaceTransparencyLabel.setBounds(2, 105, 145, 18);

        surfaceTransparencySlider.setBackground(new java.awt.Color(238, 238, 238));
        // Starting values match the surface plot: transparency 0 for the fill and 0.8 for the
        // wireframe.
        surfaceTransparencySlider.setDoubleVal(0.0);
        surfaceTransparencySlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                surfaceTransparencySliderStateChanged(evt);
            }
        });

        gridPanel.add(surfaceTransparencySlider);
        surfaceTransparencySlider.setBounds(150, 105, 100, 18);

        surfaceTransparencyValueLabel.setMaximumFractionDigits(2);
        gridPanel.add(surfaceTransparencyValueLabel);
        surfaceTransparencyValueLabel.setBounds(250, 105, 35, 18);

        wireframeBox.setFont(new java.awt.Font("Helvetica", 0, 11));
        // Checked before its listener is attached, so the handler does not set the surface style
        // at start-up.
        wireframeBox.setSelected(true);
        wireframeBox.setText("Wireframe");
        wireframeBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                wireframeBoxItemStateChanged(evt);
            }
        });

        gridPanel.add(wireframeBox);
        wireframeBox.setBounds(285, 105, 85, 18);

        wireframeTransparencyLabel.setFont(new java.awt.Font("Helvetica", 0, 11));
        wireframeTransparencyLabel.setText("Transparency of frame:");
        gridPanel.add(wireframeTransparencyLabel);
        wireframeTransparencyLabel.setBounds(2, 125, 145, 18);

        wireframeTransparencySlider.setBackground(new java.awt.Color(238, 238, 238));
        wireframeTransparencySlider.setDoubleVal(0.8);
        wireframeTransparencySlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                wireframeTransparencySliderStateChanged(evt);
            }
        });

        gridPanel.add(wireframeTransparencySlider);
        wireframeTransparencySlider.setBounds(150, 125, 100, 18);

        wireframeTransparencyValueLabel.setText("0.8");
        wireframeTransparencyValueLabel.setMaximumFractionDigits(2);
        gridPanel.add(wireframeTransparencyValueLabel);
        wireframeTransparencyValueLabel.setBounds(250, 125, 35, 18);

        circularGridPanel.setBackground(new java.awt.Color(255, 255, 255));
        circularGridPanel.setOpaque(false);
        circularGridPanel.setLayout(null);

        circularGridLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        circularGridLabel.setText("Circular grid");
        circularGridPanel.add(circularGridLabel);
        circularGridLabel.setBounds(0, 0, 110, 15);

        radiusMinLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        radiusMinLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        radiusMinLabel.setText("radius min: ");
        circularGridPanel.add(radiusMinLabel);
        radiusMinLabel.setBounds(40, 20, 60, 15);

        radiusMinField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        radiusMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                radiusMinFieldFocusGained(evt);
            }
        });

        circularGridPanel.add(radiusMinField);
        radiusMinField.setBounds(100, 20, 50, 15);

        radiusMaxLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        radiusMaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        radiusMaxLabel.setText("radius max: ");
        circularGridPanel.add(radiusMaxLabel);
        radiusMaxLabel.setBounds(165, 20, 75, 15);

        radiusMaxField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Default texts: radius max 1.0 and angle max 2*pi; the radius min and angle min fields
        // are given no text here.
        radiusMaxField.setText("1.0");
        radiusMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                radiusMaxFieldFocusGained(evt);
            }
        });

        circularGridPanel.add(radiusMaxField);
        radiusMaxField.setBounds(240, 20, 50, 15);

        thetaMaxField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        thetaMaxField.setText("2*pi");
        thetaMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                thetaMaxFieldFocusGained(evt);
            }
        });

        circularGridPanel.add(thetaMaxField);
        thetaMaxField.setBounds(240, 40, 50, 15);

        thetaMaxLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        thetaMaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        thetaMaxLabel.setText("theta max: ");
        circularGridPanel.add(thetaMaxLabel);
        thetaMaxLabel.setBounds(165, 40, 75, 15);

        thetaMinField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        thetaMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                thetaMinFieldFocusGained(evt);
            }
        });

        circularGridPanel.add(thetaMinField);
        thetaMinField.setBounds(100, 40, 50, 15);

        thetaMinLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        thetaMinLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        thetaMinLabel.setText("theta min: ");
        circularGridPanel.add(thetaMinLabel);
        thetaMinLabel.setBounds(40, 40, 60, 15);

        numThetaPointsLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        numThetaPointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        numThetaPointsLabel.setText("# theta points: ");
        circularGridPanel.add(numThetaPointsLabel);
        numThetaPointsLabel.setBounds(25, 60, 75, 15);

        numThetaPointsField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        numThetaPointsField.setText("25");
        circularGridPanel.add(numThetaPointsField);
        numThetaPointsField.setBounds(100, 60, 50, 15);

        numRadiusPointsLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        numRadiusPointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        numRadiusPointsLabel.setText("# radius points: ");
        circularGridPanel.add(numRadiusPointsLabel);
        numRadiusPointsLabel.setBounds(165, 60, 75, 15);

        numRadiusPointsField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        numRadiusPointsField.setText("25");
        circularGridPanel.add(numRadiusPointsField);
        numRadiusPointsField.setBounds(240, 60, 50, 15);

        gridPanel.add(circularGridPanel);
        circularGridPanel.setBounds(10, 20, 320, 75);

        rectangularGridPanel.setBackground(new java.awt.Color(255, 255, 255));
        rectangularGridPanel.setFont(new java.awt.Font("Helvetica", 0, 12));
        rectangularGridPanel.setOpaque(false);
        rectangularGridPanel.setLayout(null);

        uMinField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The rectangular fields start at -3 to 3 while uMin, uMax, vMin and vMax start at 0 to
        // 2*pi; the fields take effect because they are read before every graph.
        uMinField.setText("-3");
        uMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                uMinFieldFocusGained(evt);
            }
        });

        rectangularGridPanel.add(uMinField);
        uMinField.setBounds(10, 20, 55, 15);

        uLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        uLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        uLabel.setText("<=u<=");
        rectangularGridPanel.add(uLabel);
        uLabel.setBounds(65, 20, 45, 15);

        uMaxField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        uMaxField.setText("3");
        uMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                uMaxFieldFocusGained(evt);
            }
        });

        rectangularGridPanel.add(uMaxField);
        uMaxField.setBounds(110, 20, 55, 15);

        vMinField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vMinField.setText("-3");
        vMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                vMinFieldFocusGained(evt);
            }
        });

        rectangularGridPanel.add(vMinField);
        vMinField.setBounds(10, 40, 55, 15);

        vLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        vLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vLabel.setText("<=v<=");
        rectangularGridPanel.add(vLabel);
        vLabel.setBounds(65, 40, 45, 15);

        vMaxField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vMaxField.setText("3");
        vMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                vMaxFieldFocusGained(evt);
            }
        });

        rectangularGridPanel.add(vMaxField);
        vMaxField.setBounds(110, 40, 55, 15);

        numUPointsLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        numUPointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        numUPointsLabel.setText("# u points:");
        rectangularGridPanel.add(numUPointsLabel);
        numUPointsLabel.setBounds(180, 20, 75, 15);

        numUPointsField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        numUPointsField.setText("25");
        rectangularGridPanel.add(numUPointsField);
        numUPointsField.setBounds(260, 20, 50, 15);

        numVPointsLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        numVPointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        numVPointsLabel.setText("# v points:");
        rectangularGridPanel.add(numVPointsLabel);
        numVPointsLabel.setBounds(180, 40, 75, 15);

        numVPointsField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        numVPointsField.setText("25");
        rectangularGridPanel.add(numVPointsField);
        numVPointsField.setBounds(260, 40, 50, 15);

        rectangularGridLabel.setFont(new java.awt.Font("Helvetica", 0, 10));
        rectangularGridLabel.setText("Rectangular grid");
        rectangularGridPanel.add(rectangularGridLabel);
        rectangularGridLabel.setBounds(0, 0, 110, 15);

        gridPanel.add(rectangularGridPanel);
        // Both grid panels occupy the same spot in gridPanel; the grid listener keeps only one
        // visible at a time.
        rectangularGridPanel.setBounds(10, 20, 320, 60);

        rightPanel.add(gridPanel);
        gridPanel.setBounds(3, 250, 373, 148);

        diffGeomToolPanel.add(rightPanel);
        rightPanel.setBounds(410, 0, 380, 400);

        getContentPane().add(diffGeomToolPanel);
        // The whole tool is 790 by 400 pixels: the graph panel on the left is 410 wide and the
        // controls on the right 380 wide.
        diffGeomToolPanel.setBounds(0, 0, 790, 400);

    }//GEN-END:initComponents

      /**
       * Records this field as the target for the function choice box; the cast only narrows the
       * event source for assignment to focusField.
       */
      private void thetaMaxFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_thetaMaxFieldFocusGained
      {//GEN-HEADEREND:event_thetaMaxFieldFocusGained
        focusField = (DoubleField)evt.getSource();
      }//GEN-LAST:event_thetaMaxFieldFocusGained

      private void thetaMinFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_thetaMinFieldFocusGained
      {//GEN-HEADEREND:event_thetaMinFieldFocusGained
        focusField = (DoubleField)evt.getSource();
       }//GEN-LAST:event_thetaMinFieldFocusGained

      private void radiusMinFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_radiusMinFieldFocusGained
      {//GEN-HEADEREND:event_radiusMinFieldFocusGained
        focusField = (DoubleField)evt.getSource();
      }//GEN-LAST:event_radiusMinFieldFocusGained

      private void radiusMaxFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_radiusMaxFieldFocusGained
      {//GEN-HEADEREND:event_radiusMaxFieldFocusGained
        focusField = (DoubleField)evt.getSource();
       }//GEN-LAST:event_radiusMaxFieldFocusGained

      /**
       * Restores the starting state: empty functions, a 25 by 25 grid over 0 to 2*pi in u and v,
       * the default domain, an empty graph, the point at (0, 0) and every overlay box off, with
       * fixed u and fixed v left checked for when Curves is next turned on. The circular grid
       * fields are not reset.
       */
      private void clearAllButtonMouseClicked(java.awt.event.MouseEvent evt)//GEN-FIRST:event_clearAllButtonMouseClicked
      {//GEN-HEADEREND:event_clearAllButtonMouseClicked
        clearLabels();

        xField.setText("");
        yField.setText("");
        zField.setText("");

        // Both the instance fields and their text fields are set: the grid listener uses the
        // stored counts, and the next graph reads the text fields.
        numUPoints = 25;
        numUPointsField.setText("" + numUPoints);
        numVPoints = 25;
        numVPointsField.setText("" + numVPoints);
        uMin = 0;
        uMinField.setDoubleText(uMin);
        uMax = 2*Math.PI;
        uMaxField.setText("2*pi");
	      uMaxField.setDoubleVal(uMax);

        vMin = 0;
        vMinField.setDoubleText(vMin);
        vMax = 2*Math.PI;
        vMaxField.setText("2*pi");
        vMaxField.setDoubleVal(vMax);

        //Reset to original domain.
	      domainRange = domainChoiceJBox.putDomainRangeVals(grapher, xMinField, xMaxField, yMinField,
                                       yMaxField, zMinField, zMaxField);
        // domainRange now holds the array returned by the choice box, which later range validation
        // fills. setNumTraces(0) before plotData leaves the grapher with nothing to draw.
        grapher.setResetInitialRotationTranslation(true);
        grapher.setNumTraces(0);
        grapher.plotData();
        // With the flag false, the slider and transparency handlers no longer touch plots that are
        // not shown.
        surfaceHasBeenGraphed = false;

        //Reset the point location and the check boxes.
        fixedUField.setDoubleText(0.0);
        fixedVField.setDoubleText(0.0);
        // Setting the boxes fires their listeners. Curves is cleared before fixed u and fixed v
        // are checked, so their handlers keep the track boxes hidden, and clearing the last
        // overlay box hides the point fields.
        curvesBox.setSelected(false);
        fixedUBox.setSelected(true);
        fixedVBox.setSelected(true);

        tangentPlaneBox.setSelected(false);
        tangentVectorsBox.setSelected(false);
        normalVectorBox.setSelected(false);

        // The flag is already false here, so if a track box was checked its handler only hides the
        // slider and does not move the point.
        trackFixedUBox.setSelected(false);
        trackFixedVBox.setSelected(false);


      }//GEN-LAST:event_clearAllButtonMouseClicked

      /**
       * Replaces domainRange with the range the domain choice box returns, passing it the grapher
       * and the range fields, then resets the view rotation and redraws the current traces.
       */
      private void defaultDomainButtonMouseClicked(java.awt.event.MouseEvent evt)//GEN-FIRST:event_defaultDomainButtonMouseClicked
      {//GEN-HEADEREND:event_defaultDomainButtonMouseClicked
        domainRange = domainChoiceJBox.putDomainRangeVals(grapher, xMinField, xMaxField, yMinField,
                                       yMaxField, zMinField, zMaxField);
        grapher.setResetInitialRotationTranslation(true);
        grapher.plotData();
      }//GEN-LAST:event_defaultDomainButtonMouseClicked

      /**
       * Inserts the chosen function into the last focused field, which may be any range, bound or
       * function field with a focus listener.
       */
      private void functionChoiceBoxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_functionChoiceBoxActionPerformed
      {//GEN-HEADEREND:event_functionChoiceBoxActionPerformed
        functionChoiceBox.setFunctionString(focusField);
       }//GEN-LAST:event_functionChoiceBoxActionPerformed

      private void vMaxFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_vMaxFieldFocusGained
      {//GEN-HEADEREND:event_vMaxFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_vMaxFieldFocusGained

      private void vMinFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_vMinFieldFocusGained
      {//GEN-HEADEREND:event_vMinFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_vMinFieldFocusGained

      private void uMaxFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_uMaxFieldFocusGained
      {//GEN-HEADEREND:event_uMaxFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_uMaxFieldFocusGained

      private void uMinFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_uMinFieldFocusGained
      {//GEN-HEADEREND:event_uMinFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_uMinFieldFocusGained

      /**
       * Function fields record themselves the same way, so a chosen function can be inserted into
       * X, Y or Z.
       */
      private void zFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_zFieldFocusGained
      {//GEN-HEADEREND:event_zFieldFocusGained
        focusField = (FunctionField)evt.getSource();

      }//GEN-LAST:event_zFieldFocusGained

      private void yFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_yFieldFocusGained
      {//GEN-HEADEREND:event_yFieldFocusGained
        focusField = (FunctionField)evt.getSource();

      }//GEN-LAST:event_yFieldFocusGained

      private void xFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_xFieldFocusGained
      {//GEN-HEADEREND:event_xFieldFocusGained
        focusField = (FunctionField)evt.getSource();

      }//GEN-LAST:event_xFieldFocusGained

      private void yMaxFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_yMaxFieldFocusGained
      {//GEN-HEADEREND:event_yMaxFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_yMaxFieldFocusGained

      private void yMinFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_yMinFieldFocusGained
      {//GEN-HEADEREND:event_yMinFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_yMinFieldFocusGained

      private void xMaxFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_xMaxFieldFocusGained
      {//GEN-HEADEREND:event_xMaxFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_xMaxFieldFocusGained

      private void xMinFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_xMinFieldFocusGained
      {//GEN-HEADEREND:event_xMinFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_xMinFieldFocusGained

      private void zMinFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_zMinFieldFocusGained
      {//GEN-HEADEREND:event_zMinFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_zMinFieldFocusGained

      private void zMaxFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_zMaxFieldFocusGained
      {//GEN-HEADEREND:event_zMaxFieldFocusGained
        focusField = (DoubleField)evt.getSource();

      }//GEN-LAST:event_zMaxFieldFocusGained

      /**
       * Clears old error colors, validates, fills every requested plot and draws them in
       * orderTraces order. On failure nothing is drawn and the previous graph stays on screen.
       */
      private void graphButtonMouseClicked(java.awt.event.MouseEvent evt)//GEN-FIRST:event_graphButtonMouseClicked
      {//GEN-HEADEREND:event_graphButtonMouseClicked
   	  clearLabels();

      if(isFuncInfoGood() == true)
      {
       createData();

       // Slider ranges are set after createData so they use the point and bounds validation just
       // read.
       if(trackFixedUBox.isSelected() == true)
       {
        initializeFixedUSlider();
       }
       if(trackFixedVBox.isSelected() == true)
       {
        initializeFixedVSlider();
       }

       // plotData receives the full ten-slot orderTraces array, and setNumTraces tells the grapher
       // how many of its entries to use.
       grapher.setNumTraces(numTraces);
       grapher.plotData(orderTraces, allData);
       surfaceHasBeenGraphed = true;
      }
      }//GEN-LAST:event_graphButtonMouseClicked

      /**
       * Swaps the visible grid panel and tells the surface plot the stored point counts of the
       * chosen grid; those come from the instance fields, not from the text fields, which are read
       * on the next graph.
       */
      private void rectangularGridButtonItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_rectangularGridButtonItemStateChanged
      {//GEN-HEADEREND:event_rectangularGridButtonItemStateChanged
        if (rectangularGridButton.isSelected() == true)
        {
          rectangularGridPanel.setVisible(true);
          circularGridPanel.setVisible(false);
          pSurfPlot.setNumXPoints(numUPoints);
          pSurfPlot.setNumYPoints(numVPoints);
     	}
     	else
     	{
     	  rectangularGridPanel.setVisible(false);
     	  circularGridPanel.setVisible(true);
          pSurfPlot.setNumXPoints(numThetaPoints);
          pSurfPlot.setNumYPoints(numRadiusPoints);
     	}
      }//GEN-LAST:event_rectangularGridButtonItemStateChanged

      /**
       * Showing the curve options resets both track boxes to unchecked; hiding them leaves the
       * boxes' checked states as they are. Either way the point fields are then shown or hidden to
       * match the four boxes.
       */
      private void curvesBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_curvesBoxItemStateChanged
      {//GEN-HEADEREND:event_curvesBoxItemStateChanged
       	if(curvesBox.isSelected() == true)
      	{
      	  fixedUBox.setVisible(true);
      	  fixedVBox.setVisible(true);
      	  trackFixedUBox.setVisible(true);
      	  trackFixedVBox.setVisible(true);
      	  trackFixedUBox.setSelected(false);
      	  trackFixedVBox.setSelected(false);
      	}
      	else
      	{
      	  fixedUBox.setVisible(false);
      	  fixedVBox.setVisible(false);
      	  trackFixedUBox.setVisible(false);
      	  trackFixedVBox.setVisible(false);
      	}
      	isCheckBoxSelected();
      }//GEN-LAST:event_curvesBoxItemStateChanged

      /**
       * The tangent plane, tangent vector and normal boxes only update the visibility of the point
       * fields; their plots change on the next graph.
       */
      private void tangentPlaneBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_tangentPlaneBoxItemStateChanged
      {//GEN-HEADEREND:event_tangentPlaneBoxItemStateChanged
      	isCheckBoxSelected();
      }//GEN-LAST:event_tangentPlaneBoxItemStateChanged

      private void tangentVectorsBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_tangentVectorsBoxItemStateChanged
      {//GEN-HEADEREND:event_tangentVectorsBoxItemStateChanged
      	isCheckBoxSelected();
      }//GEN-LAST:event_tangentVectorsBoxItemStateChanged

      private void normalVectorBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_normalVectorBoxItemStateChanged
      {//GEN-HEADEREND:event_normalVectorBoxItemStateChanged
      	isCheckBoxSelected();
      }//GEN-LAST:event_normalVectorBoxItemStateChanged

      /**
       * Switches the slider to move the point along the fixed-v curve, so it sets u. The other
       * track box is unchecked first: its handler hides the slider panel, and this handler shows
       * it again afterward.
       */
      private void trackFixedVBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_trackFixedVBoxItemStateChanged
      {//GEN-HEADEREND:event_trackFixedVBoxItemStateChanged
        if (trackFixedVBox.isSelected() == true)
      	{
      	  trackFixedUBox.setSelected(false);
      	  trackSliderPanel.setVisible(true);
      	  trackSliderMinLabel.setPreText("u=");
      	  trackSliderMaxLabel.setPreText("u=");
      	  trackSliderValLabel.setPreText("u=");
		  initializeFixedVSlider();
   	}
     	else
      	{
      	  trackSliderPanel.setVisible(false);
      	  // Unchecking hides the slider and, after a graph, puts the point and its tangent
      	  // overlays back at (fixedU, fixedV).
      	  if (surfaceHasBeenGraphed == true)
      	     updatesFromTrackSlider(fixedU, fixedV);
      	}
      }//GEN-LAST:event_trackFixedVBoxItemStateChanged

      /**
       * Same as the fixed-v handler with the roles swapped: the slider sets v along u = fixedU and
       * its labels read v=.
       */
      private void trackFixedUBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_trackFixedUBoxItemStateChanged
      {//GEN-HEADEREND:event_trackFixedUBoxItemStateChanged
      	if(trackFixedUBox.isSelected() == true)
      	{
      	  trackFixedVBox.setSelected(false);
      	  trackSliderPanel.setVisible(true);
      	  trackSliderMinLabel.setPreText("v=");
      	  trackSliderMaxLabel.setPreText("v=");
      	  trackSliderValLabel.setPreText("v=");
		  initializeFixedUSlider();
      	}
      	else
      	{
      	  trackSliderPanel.setVisible(false);
      	   if (surfaceHasBeenGraphed == true)
      	     updatesFromTrackSlider(fixedU, fixedV);
      	}
      }//GEN-LAST:event_trackFixedUBoxItemStateChanged

      /**
       * When the fixed u curve is turned off, its track box is hidden and deselected, so the
       * slider cannot stay on a curve that is not offered. Turned on, it shows the track box only
       * while Curves is on, since Clear All turns it on with Curves off.
       */
      private void fixedUBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_fixedUBoxItemStateChanged
      {//GEN-HEADEREND:event_fixedUBoxItemStateChanged
      	if(fixedUBox.isSelected() == true)
      	{
      	 trackFixedUBox.setVisible(curvesBox.isSelected());
      	}
      	else
      	{
      	 trackFixedUBox.setVisible(false);
      	 trackFixedUBox.setSelected(false);
      	}
      }//GEN-LAST:event_fixedUBoxItemStateChanged

      /**
       * Mirror of the fixed u handler: unchecking hides and clears the fixed-v track box; checking
       * shows it only while Curves is on.
       */
      private void fixedVBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_fixedVBoxItemStateChanged
      {//GEN-HEADEREND:event_fixedVBoxItemStateChanged
      	if(fixedVBox.isSelected() == true)
      	{
      	 trackFixedVBox.setVisible(curvesBox.isSelected());
      	}
      	else
      	{
      	 trackFixedVBox.setVisible(false);
      	 trackFixedVBox.setSelected(false);
      	}
      }//GEN-LAST:event_fixedVBoxItemStateChanged

      /**
       * Switches the surface between fill with wireframe and fill only, and shows the frame
       * transparency controls only with the wireframe.
       */
      private void wireframeBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_wireframeBoxItemStateChanged
      {//GEN-HEADEREND:event_wireframeBoxItemStateChanged
      	if(wireframeBox.isSelected() == true)
      	{
      	  pSurfPlot.setSurfacePlotStyle(SurfacePlot3D.FILL_AND_WIREFRAME);
      	  wireframeTransparencyLabel.setVisible(true);
     	  wireframeTransparencyValueLabel.setVisible(true);
     	  wireframeTransparencySlider.setVisible(true);
      	}
      	else
      	{
      	  pSurfPlot.setSurfacePlotStyle(SurfacePlot3D.FILL);
      	  wireframeTransparencyLabel.setVisible(false);
     	  wireframeTransparencyValueLabel.setVisible(false);
     	  wireframeTransparencySlider.setVisible(false);
      	}
		// The surface is regenerated so the new style shows without pressing Graph.
		pSurfPlot.generateGeometryAndAppearance();
      }//GEN-LAST:event_wireframeBoxItemStateChanged

      /**
       * Moves the point along the tracked curve after a graph; the value label always shows the
       * slider value. On a circular grid, when the fixed coordinate lies inside the band from
       * -radiusMin to radiusMin, moves whose other coordinate lies in [-radiusMin, radiusMin) are
       * skipped. Example: radiusMin 0.5 and fixedU 0.2 skip v = 0.3 and update at v = 0.6.
       */
      private void trackSliderStateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_trackSliderStateChanged
      {//GEN-HEADEREND:event_trackSliderStateChanged
        double sliderFixedU = 0;
        double sliderFixedV = 0;
	    // Before the first successful graph the parsers may still be null, so nothing happens.
	    if (surfaceHasBeenGraphed == true)
	    {
        // Fixed-u tracking: u stays at fixedU and the slider gives v.
        if(trackFixedUBox.isSelected() == true)
        {
          sliderFixedU = fixedU;
          sliderFixedV = trackSlider.getDoubleVal();
          trackSliderValLabel.setDoubleText(sliderFixedV);
          if(rectangularGridButton.isSelected() == true)
            updatesFromTrackSlider(sliderFixedU, sliderFixedV);
          else
            if(sliderFixedU >= radiusMin || sliderFixedU <= -radiusMin)
              updatesFromTrackSlider(sliderFixedU, sliderFixedV);
            else
              if(sliderFixedV < radiusMin && sliderFixedV >= -radiusMin)
                 ;
              else
                updatesFromTrackSlider(sliderFixedU, sliderFixedV);
        }
     	else
        {
          // Fixed-v tracking: the slider gives u and v stays at fixedV.
          sliderFixedU = trackSlider.getDoubleVal(evt);
          sliderFixedV = fixedV;
          trackSliderValLabel.setDoubleText(sliderFixedU);
          if(rectangularGridButton.isSelected() == true)
            updatesFromTrackSlider(sliderFixedU, sliderFixedV);
          else
            if(sliderFixedV >= radiusMin || sliderFixedV <= -radiusMin)
              updatesFromTrackSlider(sliderFixedU, sliderFixedV);
            else
              if(sliderFixedU < radiusMin && sliderFixedU >= -radiusMin)
                ; //Have NOT crossed over into an "acceptable" area which is outside
                  //the circular region bounded by radius min and radius max.
               else
                updatesFromTrackSlider(sliderFixedU, sliderFixedV);
        }
 	  }
      }//GEN-LAST:event_trackSliderStateChanged

      /**
       * Stores the new wireframe transparency on the plot every time; the drawn surface's
       * appearance is refreshed only after a graph.
       */
      private void wireframeTransparencySliderStateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_wireframeTransparencySliderStateChanged
      {//GEN-HEADEREND:event_wireframeTransparencySliderStateChanged
      	double temp = wireframeTransparencySlider.getDoubleVal();
        pSurfPlot.setWireframeTransparency((float)temp);
        wireframeTransparencyValueLabel.setDoubleText(temp);
        if(surfaceHasBeenGraphed == true)
          pSurfPlot.updateAppearance();
      }//GEN-LAST:event_wireframeTransparencySliderStateChanged

      /**
       * Same as the wireframe slider, for the surface fill transparency.
       */
      private void surfaceTransparencySliderStateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_surfaceTransparencySliderStateChanged
      {//GEN-HEADEREND:event_surfaceTransparencySliderStateChanged
      	double temp = surfaceTransparencySlider.getDoubleVal();
        pSurfPlot.setTransparency((float)temp);
        surfaceTransparencyValueLabel.setDoubleText(temp);
        if(surfaceHasBeenGraphed == true)
          pSurfPlot.updateAppearance();
      }//GEN-LAST:event_surfaceTransparencySliderStateChanged

      /**
       * Loads preset entries 1 to 5: functions, grid type and bounds, and a domain choice index,
       * then validates and graphs at once with the point reset to (0, 0). Entry 0, the heading,
       * matches no case and only revalidates and regraphs what the fields already hold.
       */
      private void preDefinedSurfBoxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_preDefinedSurfBoxActionPerformed
      {//GEN-HEADEREND:event_preDefinedSurfBoxActionPerformed
       	switch (preDefinedSurfBox.getSelectedIndex())
       	{
       	  case 1:
       	    xField.setText("u-u^3/3+u*v^2");
       	    yField.setText("v-v^3/3+u^2*v");
       	    zField.setText("u^2-v^2");

      	    // Selecting the circular button fires the rectangular button's item listener, which
      	    // swaps the grid panels and gives the plot the stored circular point counts.
      	    circularGridButton.setSelected(true);
	  		// Each bound is set three ways, as field text, field value and instance field;
	  		// validation below reads the fields again anyway.
	  		radiusMinField.setText("0.0");
	  		radiusMinField.setDoubleVal(0.0);
	  		radiusMin = 0.0;
	 		radiusMaxField.setText("1.0");
	 		radiusMaxField.setDoubleVal(1.0);
	 		radiusMax = 1.0;
	 		thetaMinField.setText("0.0");
	 		thetaMinField.setDoubleVal(0.0);
	 		thetaMin = 0.0;
	 		thetaMaxField.setText("2*pi");
	 		thetaMaxField.setDoubleVal(2*Math.PI);
	 		thetaMax = 2*Math.PI;

	 		// Changing the choice box index fires its item listener, which calls itemClicked and
	 		// redraws; an index that is already selected fires no event, and the itemClicked call
	 		// after the switch runs in both cases.
	 		domainChoiceJBox.setSelectedIndex(0);
       	  break; //Enneper's surface
          case 2:
       	    xField.setText("cosh(v)*cos(u)");
       	    yField.setText("cosh(v)*sin(u)");
       	    zField.setText("v");

      	    rectangularGridButton.setSelected(true);
	  		uMinField.setText("0");
	  		uMinField.setDoubleVal(0.0);
	  		uMin = 0.0;
	 		uMaxField.setText("2*pi");
	 		uMaxField.setDoubleVal(2*Math.PI);
	 		uMax = 2*Math.PI;
	 		vMinField.setText("-2*pi/3");
	 		vMinField.setDoubleVal(-2.*Math.PI/3.);
	 		vMin = -2.*Math.PI/3.;
	 		vMaxField.setText("2*pi/3");
	 		vMaxField.setDoubleVal(2.*Math.PI/3.);
	 		vMax = 2.*Math.PI/3.;

	 		domainChoiceJBox.setSelectedIndex(1);
       	  break; //Catenoid
	  case 3:
       	    xField.setText("(3+2*cos(v))*cos(u)");
       	    yField.setText("(3+2*cos(v))*sin(u)");
       	    zField.setText("2*sin(v)");

      	    rectangularGridButton.setSelected(true);
	  		uMinField.setText("0");
	  		uMinField.setDoubleVal(0.0);
	  		uMin = 0.0;
	 		uMaxField.setText("2*pi");
	 		uMaxField.setDoubleVal(2*Math.PI);
	 		uMax = 2*Math.PI;
	 		vMinField.setText("0");
	 		vMinField.setDoubleVal(0.0);
	 		vMin = 0.0;
	 		vMaxField.setText("2*pi");
	 		vMaxField.setDoubleVal(2*Math.PI);
	 		vMax = 2*Math.PI;
	 		domainChoiceJBox.setSelectedIndex(1);
       	  break; //Torus
	  case 4:
       	    xField.setText("u");
       	    yField.setText("v");
       	    zField.setText("ln(cos(u)/cos(v))");

      	    rectangularGridButton.setSelected(true);
	  		uMinField.setText("-.48*pi");
	  		uMinField.setDoubleVal(-.48*Math.PI);
	  		uMin = -0.48*Math.PI;
	 		uMaxField.setText(".48*pi");
	 		uMaxField.setDoubleVal(.48*Math.PI);
	 		uMax = 0.48*Math.PI;
	 		vMinField.setText("-.48*pi");
	 		vMinField.setDoubleVal(-.48*Math.PI);
	 		vMin = -.48*Math.PI;
	 		vMaxField.setText(".48*pi");
	 		vMaxField.setDoubleVal(.48*Math.PI);
	 		vMax = 0.48*Math.PI;

	 		domainChoiceJBox.setSelectedIndex(1);
       	  break; //Scherk's doubly-periodic surface
          case 5:
      	    rectangularGridButton.setSelected(true);
	  		uMinField.setText("-pi");
	  		uMinField.setDoubleVal(-Math.PI);
	  		uMin = -Math.PI;
	 		uMaxField.setText("pi");
	 		uMaxField.setDoubleVal(Math.PI);
	 		uMax = Math.PI;
	 		vMinField.setText("-pi/2");
	 		vMinField.setDoubleVal(-Math.PI/2);
	 		vMin = -Math.PI/2;
	 		vMaxField.setText("pi/2");
	 		vMaxField.setDoubleVal(Math.PI/2);
	 		vMax = Math.PI/2;
       	    xField.setText("sinh(v)*cos(u)");
       	    yField.setText("sinh(v)*sin(u)");
       	    zField.setText("u");  // Helicoid

	 		domainChoiceJBox.setSelectedIndex(1);
       	  break;
       	}
      	// This runs before isFuncInfoGood reads the six range fields.
      	domainChoiceJBox.itemClicked();

      	// The point is reset to (0, 0) only after validation, so the range check inside it still
      	// sees the point fields' previous values while the point panel is visible.
      	if(isFuncInfoGood() == true)
     	{
		  fixedU = 0.0;
		  fixedV = 0.0;
          fixedUField.setDoubleText(fixedU);
          fixedVField.setDoubleText(fixedV);

       	  // Slider ranges are set before createData, from the point now at (0, 0) and the bounds
       	  // validation read.
       	  if(trackFixedUBox.isSelected() == true)
          {
          	initializeFixedUSlider();
          }
          if(trackFixedVBox.isSelected() == true)
          {
          	initializeFixedVSlider();
          }

       	  // The same plot sequence as the Graph button: fill, set the trace count, draw, then mark
       	  // the surface as graphed.
       	  createData();
       	  grapher.setNumTraces(numTraces);
       	  grapher.plotData(orderTraces, allData);
       	  surfaceHasBeenGraphed = true;
     	}
      }//GEN-LAST:event_preDefinedSurfBoxActionPerformed

      private void domainChoiceJBoxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_domainChoiceJBoxActionPerformed
      {//GEN-HEADEREND:event_domainChoiceJBoxActionPerformed
      }//GEN-LAST:event_domainChoiceJBoxActionPerformed

      /**
       * Runs on each item event from the domain box; Swing sends one for the deselected entry and
       * one for the selected entry, so a change runs itemClicked and plotData twice.
       */
      private void domainChoiceJBoxItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_domainChoiceJBoxItemStateChanged
      {//GEN-HEADEREND:event_domainChoiceJBoxItemStateChanged
        domainChoiceJBox.itemClicked();
        grapher.plotData();
 
      }//GEN-LAST:event_domainChoiceJBoxItemStateChanged
	  
   }
