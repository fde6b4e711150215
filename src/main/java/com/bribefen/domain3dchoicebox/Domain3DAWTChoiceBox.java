/*
 * Shows five preset 3D plotting ranges in an AWT drop-down and pushes the chosen bounds to the
 * objects bound to it. The labels come from one of two string arrays, a real set or a complex set.
 * Both sets map to the same numbers by position, which putDomainRangeVals picks with a switch on
 * the selected index. A grapher, a six-entry range array and six DoubleFields are bound through
 * registerObjects or the setters. Each push then writes the same six bounds to the grapher, into
 * the shared array in the order xMin, xMax, yMin, yMax, zMin, zMax, and to each field as text plus
 * a number. itemClicked resets the fields' backgrounds and then makes that push, while the
 * parameterised putDomainRangeVals overload writes to objects passed in at call time instead.
 */
package com.bribefen.domain3dchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher3d.Grapher3D;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

// Domain3DAWTChoiceBox class
// Creates a ChoiceBox containing domain limits (xmin,xmax,ymin,ymax,zmin,zmax)


public class Domain3DAWTChoiceBox extends Choice  { //java.awt.Choice
    /**
     * Both label arrays are sized from this count, and the item loops run over indices 0 to
     * numItems-1, so any array set later needs at least this many entries. The switches handle
     * only indices 0 to 4, so this count must stay in step with them.
     */
    private int numItems = 5;
	//*****************************************************************
	// CLASS CONSTRUCTOR
	//*****************************************************************
	public Domain3DAWTChoiceBox()
	{
		super();
		// Field initializers run before this body, so numberFormatPattern and
		// numberFormatDecimalPlaces already hold their defaults here. They are read only at this
		// point, so changing them later through their setters leaves this formatter as built. With
		// the defaults it shows at least one integer digit and one to eight fraction digits, so
		// Math.PI formats as 3.14159265.
		numberFormat = new DecimalFormat();
		numberFormat.applyPattern(numberFormatPattern);
		numberFormat.setMinimumIntegerDigits(1);
		numberFormat.setMinimumFractionDigits(1);
		numberFormat.setMaximumFractionDigits(numberFormatDecimalPlaces);
		setBackground(Color.WHITE);
		
		// Defaults to -3 to 3 on every axis, matching preset 1 that the constructor selects below.
		// registerObjects or setDomainRange can later put a caller's array in place of this one.
		domainRange = new double[6];
			domainRange[0] = -3.0;
			domainRange[1] = 3.0;
			domainRange[2] = -3.0;
			domainRange[3] = 3.0;
		domainRange[4] = -3.0;
		domainRange[5] = 3.0;
	
		
		// The label at position i describes the bounds that case i of the switches writes. A label
		// edited here or through the setters must therefore be kept in step with those cases. The
		// labels use the letter π, while the fields get the text pi.
		realDomainOptions = new String[numItems];
		realDomainOptions[0] = "x:[-1,1] y:[-1,1] z:[-1,1]";
			realDomainOptions[1] = "x:[-3,3] y:[-3,3] z:[-3,3]";
			realDomainOptions[2] = "x:[-\u03c0,\u03c0] y:[-\u03c0,\u03c0] z:[-1,1]";
			realDomainOptions[3] = "x:[-2\u03c0,2\u03c0] y:[-2\u03c0,2\u03c0] z:[-2,2]";
		realDomainOptions[4] = "x:[-10,10] y:[-10,10] z:[-10,10]";

		complexDomainOptions = new String[numItems];
		complexDomainOptions[0] = "re:[-1,1] im:[-1,1] z:[-1,1]";
			complexDomainOptions[1] = "re:[-3,3] im:[-3,3] z:[-3,3]";
			complexDomainOptions[2] = "re:[-\u03c0,\u03c0] im:[-\u03c0,\u03c0] z:[-1,1]";
			complexDomainOptions[3] = "re:[-2\u03c0,2\u03c0] im:[-2\u03c0,2\u03c0] z:[-2,2]";
		complexDomainOptions[4] = "re:[-10,10] im:[-10,10] z:[-10,10]";

		
		
		// Items must exist before select, since Choice.select throws IllegalArgumentException for
		// an index outside the list. Selecting from code fires no item event and nothing is
		// registered yet, so no bounds are pushed here; the box simply starts on the -3 to 3
		// preset that matches domainRange.
		this.addRealItems();
		this.setFont(new Font("Helvetica",Font.BOLD,10));
		this.select(1);
		
	}
	
	//*****************************************************************
	// CHOICEBOX OPERATION METHODS
	//*****************************************************************
	public void addRealItems()
	{
		// The items already there are replaced, as the Swing boxes replace their model.
		this.removeAll();
		// Reads exactly numItems entries, so a realDomainOptions array shorter than that throws
		// ArrayIndexOutOfBoundsException and any extra entries are not shown.
		for (int i = 0;i <= numItems-1;i++) {
			this.add(realDomainOptions[i]);
		}
	}
	/**
	 * The preset at each position has the same bounds in both sets, so this swap changes only the
	 * wording. Neither swap pushes anything to the registered objects, so a caller that wants the
	 * display to follow must call itemClicked or putDomainRangeVals afterwards.
	 */
	public void addComplexItems()
	{
		this.removeAll();
		for (int i = 0;i <= numItems-1;i++) {
			this.add(complexDomainOptions[i]);
		}
	}
	
	/**
	 * Restores the background of the six bound fields before pushing the new range.
	 */
	public void itemClicked()
	{
		boolean noProblems = true;
		if(xMinField != null)
		{
			// Each field is restored to the colour reported by its own getBackgroundColor. The
			// null checks let the box work with any subset of the six fields bound.
			xMinField.setBackground(xMinField.getBackgroundColor());
		}
		if(xMaxField != null)
		{
			xMaxField.setBackground(xMaxField.getBackgroundColor());
		}
		if(yMinField != null)
		{
			yMinField.setBackground(yMinField.getBackgroundColor());
		}
		if(yMaxField != null)
		{
			yMaxField.setBackground(yMaxField.getBackgroundColor());
		}
		if(zMinField != null)
		{
			zMinField.setBackground(zMinField.getBackgroundColor());
		}
		if(zMaxField != null)
		{
			zMaxField.setBackground(zMaxField.getBackgroundColor());
		}
		
	
		
		// Uses the registered objects rather than the overload that takes them as arguments, so
		// unbound targets are skipped instead of failing.
		putDomainRangeVals();
		
	}
	
	/**
	 * An index outside 0 to 4 matches no case, so zeros and empty strings are passed on. This
	 * happens with index -1 when the box is empty.
	 */
	public void putDomainRangeVals() {

		double xMin = 0.0;
		double xMax = 0.0;
		double yMin = 0.0;
		double yMax = 0.0;
		double zMin = 0.0;
		double zMax = 0.0;
		String xMinString = "";
		String xMaxString = "";
		String yMinString = "";
		String yMaxString = "";
		String zMinString = "";
		String zMaxString = "";
		// Each bound gets a number and a text form. For presets 2 and 3 the text is a symbolic
		// form such as -pi, while the number is the computed value.
		switch(this.getSelectedIndex()) {

		
		case 0:
			{
				xMin=-1.0;
				xMinString="-1";
				xMax=1.0;
				xMaxString="1";
				yMin=-1.0;	
				yMinString="-1";
				yMax=1.0;
				yMaxString="1";
				zMin=-1.0;
				zMinString="-1";
				zMax=1.0;
				zMaxString="1";
			}
			break;
			case 1:
			{
				xMin=-3.0;
				xMinString="-3";
				xMax=3.0;
				xMaxString="3";
				yMin=-3.0;	
				yMinString="-3";
				yMax=3.0;
				yMaxString="3";
				zMin=-3.0;
				zMinString="-3";
				zMax=3.0;
				zMaxString="3";
			}
			break;
			case 2:
			{
				// Math.PI is 3.141592653589793, so x and y span about -3.14159 to 3.14159 while z
				// stays at -1 to 1.
				xMin=-Math.PI;
				xMinString="-pi";
				xMax=Math.PI;
				xMaxString="pi";
				yMin=-Math.PI;	
				yMinString="-pi";
				yMax=Math.PI;
				yMaxString="pi";
				zMin=-1.0;
				zMinString="-1";
				zMax=1.0;
				zMaxString="1";
			}
			break;
			case 3:
			{
				// 2*-Math.PI is -6.283185307179586, the same as -(2*Math.PI). z keeps the plain
				// range -2 to 2.
				xMin=2*-Math.PI;
				xMinString="-2*pi";
				xMax=2*Math.PI;
				xMaxString="2*pi";
				yMin=2*-Math.PI;	
				yMinString="-2*pi";
				yMax=2*Math.PI;
				yMaxString="2*pi";
				zMin=-2.0;
				zMinString="-2";
				zMax=2.0;
				zMaxString="2";
			}
			break;
			case 4:
			{
				xMin=-10.0;
				xMinString="-10";
				xMax=10.0;
				xMaxString="10";
				yMin=-10.0;	
				yMinString="-10";
				yMax=10.0;
				yMaxString="10";
				zMin=-10.0;	
				zMinString="-10";
				zMax=10.0;
				zMaxString="10";
			}
			break;
			
			
		}
		// All twelve values go out in one call, which updates the grapher first, then the array,
		// then the fields.
		updateRegisteredObjects(xMin, xMax, yMin, yMax, zMin, zMax, xMinString,xMaxString,yMinString,yMaxString, zMinString,zMaxString);

	}
	
	/**
	 * Binds every target in one call; any argument may be null, and the matching update is then
	 * skipped. The array is kept by reference and replaces the constructor's default, so later
	 * pushes write straight into the caller's array, which needs at least six entries.
	 */
	public void registerObjects(Grapher3D grapher, double[] domainRange, DoubleField xMinField, DoubleField xMaxField,
							  DoubleField yMinField, DoubleField yMaxField, DoubleField zMinField, DoubleField zMaxField)
	{
		this.grapher = grapher;
		this.domainRange = domainRange;
		this.xMinField = xMinField;
		this.xMaxField = xMaxField;
		this.yMinField = yMinField;
		this.yMaxField = yMaxField;
		this.zMinField = zMinField;
		this.zMaxField = zMaxField;
	}
	
	/**
	 * Can be called directly to push any bounds, not just presets. The grapher gets one setter
	 * call per bound, the shared array is overwritten in place at indices 0 to 5, and each field
	 * gets its text before its double value.
	 */
	public void updateRegisteredObjects(double xMin, double xMax, double yMin, double yMax, double zMin, double zMax,
										String xMinString, String xMaxString, String yMinString, String yMaxString,
										String zMinString, String zMaxString)
	{
		if(grapher != null)
		{
			grapher.setXMin(xMin);
			grapher.setXMax(xMax);
			grapher.setYMin(yMin);
			grapher.setYMax(yMax);
			grapher.setZMin(zMin);
			grapher.setZMax(zMax);
		}
		if(domainRange != null)
		{
			domainRange[0] = xMin;
			domainRange[1] = xMax;
			domainRange[2] = yMin;
			domainRange[3] = yMax;
			domainRange[4] = zMin;
			domainRange[5] = zMax;
		}
		if(xMinField != null)
		{
			xMinField.setText(xMinString);
			xMinField.setDoubleVal(xMin);
		}
		if(xMaxField != null)
		{
			xMaxField.setText(xMaxString);
			xMaxField.setDoubleVal(xMax);
		}
		if(yMinField != null)
		{
			yMinField.setText(yMinString);
			yMinField.setDoubleVal(yMin);
		}
		if(yMaxField != null)
		{
			yMaxField.setText(yMaxString);
			yMaxField.setDoubleVal(yMax);
		}
		if(zMinField != null)
		{
			zMinField.setText(zMinString);
			zMinField.setDoubleVal(zMin);
		}
		if(zMaxField != null)
		{
			zMaxField.setText(zMaxString);
			zMaxField.setDoubleVal(zMax);
		}
	}
	
	/**
	 * The arguments shadow the registered fields of the same names, yet the bounds are still
	 * written into this box's own domainRange array. Nothing is null-checked here, so for indices
	 * 0 to 4 every argument and domainRange must be non-null. The grapher receives the whole array
	 * in one setDomainRange call after all six entries are written. For any other index nothing
	 * changes and the current array is returned unchanged.
	 */
	public double[] putDomainRangeVals(Grapher3D grapher, DoubleField xMinField, DoubleField xMaxField,
									   DoubleField yMinField, DoubleField yMaxField, DoubleField zMinField, DoubleField zMaxField) {
		
		switch(this.getSelectedIndex()) {
			case 0:
			{
				domainRange[0]=-1.0;
				xMinField.setText("-1");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1]=1.0;
				xMaxField.setText("1");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2]=-1.0;
				yMinField.setText("-1");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3]=1.0;
				yMaxField.setText("1");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4]=-1.0;
				zMinField.setText("-1");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5]=1.0;
				zMaxField.setText("1");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
			}
			break;
			case 1:
			{
				domainRange[0]=-3.0;
				xMinField.setText("-3");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1]=3.0;
				xMaxField.setText("3");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2]=-3.0;
				yMinField.setText("-3");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3]=3.0;
				yMaxField.setText("3");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4]=-3.0;
				zMinField.setText("-3");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5]=3.0;
				zMaxField.setText("3");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
			}
			break;
			case 2:
			{
				domainRange[0]=-Math.PI;
				xMinField.setText("-pi");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1]=Math.PI;
				xMaxField.setText("pi");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2]=-Math.PI;
				yMinField.setText("-pi");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3]=Math.PI;
				yMaxField.setText("pi");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4]=-1.0;
				zMinField.setText("-1");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5]=1.0;
				zMaxField.setText("1");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
			}
			break;
			case 3:
			{
				domainRange[0]=2*-Math.PI;
				xMinField.setText("-2*pi");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1]=2*Math.PI;
				xMaxField.setText("2*pi");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2]=2*-Math.PI;
				yMinField.setText("-2*pi");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3]=2*Math.PI;
				yMaxField.setText("2*pi");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4]=-2.0;
				zMinField.setText("-2");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5]=2.0;
				zMaxField.setText("2");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
			}
			break;
			case 4:
			{
				domainRange[0]=-10.0;
				xMinField.setText("-10");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1]=10.0;
				xMaxField.setText("10");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2]=-10.0;
				yMinField.setText("-10");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3]=10.0;
				yMaxField.setText("10");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4]=-10.0;
				zMinField.setText("-10");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5]=10.0;
				zMaxField.setText("10");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
			}
			break;
		}
		// Returns the box's own array object, so the caller and later pushes share it.
		return domainRange;
	}
	
	/**
	 * Labels for the real set, shown by addRealItems. It stays null until the constructor fills
	 * it.
	 */
	protected String[] realDomainOptions = null;
	
	/**
	* Get realDomainOptions value.
	* @return realDomainOptions value.
	*/
	public String getDomainOptions(int index) {
		// Reads the real labels only, even while the complex labels are on show.
		return realDomainOptions[index];
	}
	
	/**
	* Get realDomainOptions value.
	* @return realDomainOptions value.
	*/
	public String[] getDomainOptions() {
		// Hands out the array itself, so edits made through it reach the next addRealItems call.
		return realDomainOptions;
	}
	
	/**
	* Set realDomainOptions value.
	* @param domainOptions New value.
	*/
	public void setDomainOptions(int index, String domainOptions) {
		// Changes the stored label only. The box keeps showing the old text until addRealItems
		// runs again.
		realDomainOptions[index]= domainOptions;
	}
	
	/**
	* Replaces the realDomainOptions array; the box shows it after addRealItems.
	* @param domainOptions New value.
	*/
	public void setDomainOptions(String[] domainOptions) {
		this.realDomainOptions = domainOptions;
	}
	
	/**
	 * Holds six bounds in the order xMin, xMax, yMin, yMax, zMin, zMax. It may be the caller's
	 * array after registerObjects or setDomainRange.
	 */
	protected double[] domainRange = null;
	
	protected DecimalFormat numberFormat;
	
	/**
	* Get domainRange value.
	* @return domainRange value.
	*/
	public double getDomainRange(int index) {
		// Throws NullPointerException if a null array was registered, and
		// ArrayIndexOutOfBoundsException for an index outside the array.
		return domainRange[index];
	}
	
	/**
	* Get domainRange value.
	* @return domainRange value.
	*/
	public double[] getDomainRange() {
		return domainRange;
	}
	
	/**
	* Set domainRange value.
	* @param domainRange New value.
	*/
	public void setDomainRange(int index, double domainRange) {
		// Writes one entry of the current array, which is the caller's array when one was
		// registered, without pushing it to the grapher or fields.
		this.domainRange[index]= domainRange;
	}
	
	/**
	* Set domainRange value.
	* @param domainRange New domainRange value.
	*/
	public void setDomainRange(double[] domainRange) {
		// Replaces only the reference. The grapher and fields are not updated until the next push,
		// which then writes into this array.
		this.domainRange = domainRange;
	}
	
	/**
	* Get numberFormat value.
	* @return numberFormat value.
	*/
	public DecimalFormat getNumberFormat() {
		return numberFormat;
	}
	
	/**
	* Set numberFormat value.
	* @param numberFormat New numberFormat value.
	*/
	public void setNumberFormat(DecimalFormat numberFormat) {
		this.numberFormat = numberFormat;
	}
	/**
	 * The pattern has fifteen fraction digits, but the constructor then caps the maximum at
	 * numberFormatDecimalPlaces.
	 */
	protected String numberFormatPattern = "0.000000000000000";
	
	/**
	* Get numberFormatPattern value.
	* @return numberFormatPattern value.
	*/
	public String getNumberFormatPattern() {
		return numberFormatPattern;
	}
	
	/**
	* Set numberFormatPattern value.
	* @param numberFormatPattern New value.
	*/
	public void setNumberFormatPattern(String numberFormatPattern) {
		this.numberFormatPattern = numberFormatPattern;
	}
	/**
	 * Read only by the constructor, when it sets the formatter's maximum fraction digits.
	 */
	protected int numberFormatDecimalPlaces = 8;
	
	/**
	* Get numberFormatDecimalPlaces value.
	* @return numberFormatDecimalPlaces value.
	*/
	public int getNumberFormatDecimalPlaces() {
		return numberFormatDecimalPlaces;
	}
	
	/**
	* Set numberFormatDecimalPlaces value.
	* @param numberFormatDecimalPlaces New value.
	*/
	public void setNumberFormatDecimalPlaces(int numberFormatDecimalPlaces) {
		this.numberFormatDecimalPlaces = numberFormatDecimalPlaces;
	}
	
	/**
	* Get complexDomainOptions value.
	* @return complexDomainOptions value.
	*/
	public String getComplexDomainOptions(int index) {
		return complexDomainOptions[index];
	}
	
	/**
	* Get complexDomainOptions value.
	* @return complexDomainOptions value.
	*/
	public String[] getComplexDomainOptions() {
		// Returns the array itself, as getDomainOptions does for the real labels.
		return complexDomainOptions;
	}
	
	/**
	* Set complexDomainOptions value.
	* @param complexDomainOptions New value.
	*/
	public void setComplexDomainOptions(int index, String complexDomainOptions) {
		// Affects the box only after the next addComplexItems.
		this.complexDomainOptions[index]= complexDomainOptions;
	}
	
	/**
	* Set complexDomainOptions value.
	* @param complexDomainOptions New complexDomainOptions value.
	*/
	public void setComplexDomainOptions(String[] complexDomainOptions) {
		this.complexDomainOptions = complexDomainOptions;
	}
	/**
	 * Filled by the constructor with numItems labels. It is private, unlike the real set, so
	 * subclasses reach it through these accessors.
	 */
	private String[] complexDomainOptions;

	/**
	 * Stays null until bound. Each push through the registered objects skips a field that is still
	 * null.
	 */
	protected DoubleField xMinField = null;
	
	/**
	* Get xMinField value.
	* @return xMinField value.
	*/
	public DoubleField getXMinField() {
		return xMinField;
	}
	
	/**
	* Set xMinField value.
	* @param xMinField New value.
	*/
	public void setXMinField(DoubleField xMinField) {
		this.xMinField = xMinField;
	}
	protected DoubleField xMaxField = null;
	
	/**
	* Get xMaxField value.
	* @return xMaxField value.
	*/
	public DoubleField getXMaxField() {
		return xMaxField;
	}
	
	/**
	* Set xMaxField value.
	* @param xMaxField New value.
	*/
	public void setXMaxField(DoubleField xMaxField) {
		this.xMaxField = xMaxField;
	}
	protected DoubleField yMinField = null;
	
	/**
	* Get yMinField value.
	* @return yMinField value.
	*/
	public DoubleField getYMinField() {
		return yMinField;
	}
	
	/**
	* Set yMinField value.
	* @param yMinField New value.
	*/
	public void setYMinField(DoubleField yMinField) {
		this.yMinField = yMinField;
	}
	protected DoubleField yMaxField = null;
	
	/**
	* Get yMaxField value.
	* @return yMaxField value.
	*/
	public DoubleField getYMaxField() {
		return yMaxField;
	}
	
	/**
	* Set yMaxField value.
	* @param yMaxField New value.
	*/
	public void setYMaxField(DoubleField yMaxField) {
		this.yMaxField = yMaxField;
	}
	protected DoubleField zMinField = null;
	
	/**
	* Get zMinField value.
	* @return zMinField value.
	*/
	public DoubleField getZMinField() {
		return zMinField;
	}
	
	/**
	* Set zMinField value.
	* @param zMinField New value.
	*/
	public void setZMinField(DoubleField zMinField) {
		this.zMinField = zMinField;
	}
	protected DoubleField zMaxField = null;
	
	/**
	* Get zMaxField value.
	* @return zMaxField value.
	*/
	public DoubleField getZMaxField() {
		return zMaxField;
	}
	
	/**
	* Set zMaxField value.
	* @param zMaxField New value.
	*/
	public void setZMaxField(DoubleField zMaxField) {
		this.zMaxField = zMaxField;
	}
	/**
	 * Stays null until bound, and updateRegisteredObjects then skips the grapher calls.
	 */
	protected Grapher3D grapher = null;

	/**
	 * Get grapher value.
	 * @return grapher value.
	 */
	public Grapher3D getGrapher() {
		return grapher;
	}

	/**
	 * Set grapher value.
	 * @param grapher New value.
	 */
	public void setGrapher(Grapher3D grapher) {
		// Setting the grapher alone does not push the current preset to it. That waits for the
		// next itemClicked or putDomainRangeVals.
		this.grapher = grapher;
	}

}
