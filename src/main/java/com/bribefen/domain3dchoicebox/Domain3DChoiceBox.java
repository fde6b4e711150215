/*
 * Offers a Swing drop-down of five preset 3D plotting boxes and pushes the chosen box's bounds out
 * to whatever objects have been registered with it. The list shows either the real labels (x, y,
 * z) or the complex labels (re, im, z). Both lists share one index order, so the same selected
 * index gives the same six numbers whichever list is showing. Callers register a Grapher3D, a
 * six-slot bounds array and up to six DoubleField inputs, then call itemClicked or
 * putDomainRangeVals, which turn the selected index into numbers and label text and hand them to
 * updateRegisteredObjects to write each non-null target. A second putDomainRangeVals overload
 * takes its targets as arguments instead of using the registered ones.
 */
package com.bribefen.domain3dchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher3d.Grapher3D;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class Domain3DChoiceBox extends JComboBox{
	
	///////////////////////////////////////////////////////////
	//
	//   PRIVATE DATA FIELDS
	//
	///////////////////////////////////////////////////////////

    private int numItems = 5;


	///////////////////////////////////////////////////////////
	//
	//   DEFAULT CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////

    public Domain3DChoiceBox(){
    	// Runs after the field initializers, so numberFormatPattern and numberFormatDecimalPlaces
    	// already hold their defaults when the format is built below; setting either later through
    	// its setter leaves this numberFormat as it is.
    	super();

		numberFormat = new DecimalFormat();
		numberFormat.applyPattern(numberFormatPattern);
		numberFormat.setMinimumIntegerDigits(1);
		// The pattern asks for fifteen fraction digits, but these two calls narrow that to between
		// one and numberFormatDecimalPlaces (8 by default), so 3.0 formats as "3.0" and Math.PI as
		// "3.14159265".
		numberFormat.setMinimumFractionDigits(1);
		numberFormat.setMaximumFractionDigits(numberFormatDecimalPlaces);

		this.setBackground(Color.white);

		// Set default real domain
		domainRange = new double[6];
		// Slots run xMin, xMax, yMin, yMax, zMin, zMax, and every writer in this class keeps that
		// order; these defaults match option 1, the index selected at the end of the constructor.
		domainRange[0] = -3.0;
		domainRange[1] =  3.0;
		domainRange[2] = -3.0;
		domainRange[3] =  3.0;
		domainRange[4] = -3.0;
		domainRange[5] =  3.0;

		// Define options for real three-dimensional domain
		realDomainOptions = new String[numItems];
		realDomainOptions[0] = "x:[-1,1] y:[-1,1] z:[-1,1]";
		realDomainOptions[1] = "x:[-3,3] y:[-3,3] z:[-3,3]";
		realDomainOptions[2] = "x:[-\u03C0,\u03C0] y:[-\u03C0,\u03C0] z:[-1,1]";
		realDomainOptions[3] = "x:[-2\u03C0,2\u03C0] y:[-2\u03C0,2\u03C0] z:[-2,2]";
		realDomainOptions[4] = "x:[-10,10] y:[-10,10] z:[-10,10]";
	
		// Define options for complex three-dimensional domain
		complexDomainOptions = new String[numItems];
		// Same five boxes in the same order as the real list, with re and im in place of x and y,
		// so re and im fill the x and y slots downstream.
		complexDomainOptions[0] = "re:[-1,1] im:[-1,1] z:[-1,1]";
		complexDomainOptions[1] = "re:[-3,3] im:[-3,3] z:[-3,3]";
		complexDomainOptions[2] = "re:[-\u03C0,\u03C0] im:[-\u03C0,\u03C0] z:[-1,1]";
		complexDomainOptions[3] = "re:[-2\u03C0,2\u03C0] im:[-2\u03C0,2\u03C0] z:[-2,2]";
		complexDomainOptions[4] = "re:[-10,10] im:[-10,10] z:[-10,10]";
		
		// Set the inital state of the choice box
		addRealItems();
		this.setFont(new Font("Helvetica",Font.BOLD,10));
 		// A model built from an array starts with its first entry selected, so index 1 is chosen
 		// only after the model is installed; this keeps the shown label in step with the -3..3
 		// defaults above.
 		this.setSelectedIndex(1);
    }

	
	///////////////////////////////////////////////////////////
	//
	//   ADD REAL ITEMS
	// 
	///////////////////////////////////////////////////////////
	
	public void addRealItems(){
		
		// Replaces the whole model rather than adding to it, so calling this twice does not
		// duplicate entries; no bounds reach the registered objects until itemClicked or
		// putDomainRangeVals runs.
		this.setModel(new DefaultComboBoxModel(realDomainOptions));
	}
		
	
	///////////////////////////////////////////////////////////
	//
	//   ADD COMPLEX ITEMS
	// 
	///////////////////////////////////////////////////////////
	
	public void addComplexItems(){
		// Because the index order matches the real list, a following putDomainRangeVals call
		// yields the same bounds as the real entry at that index would.
		this.setModel(new DefaultComboBoxModel(complexDomainOptions));

	}
	
	
	///////////////////////////////////////////////////////////
	//
	//   ITEM CLICKED
	//
	///////////////////////////////////////////////////////////

	public void itemClicked() {
		boolean noProblems = true;

		// Each registered bound field gets back its own background colour before new bounds are
		// written. Null fields are skipped because registration of any field is optional.
		if(xMinField != null){
			xMinField.setBackground(xMinField.getBackgroundColor());
		}
		if(xMaxField != null){
			xMaxField.setBackground(xMaxField.getBackgroundColor());
		}
		if(yMinField != null) {
			yMinField.setBackground(yMinField.getBackgroundColor());
		}
		if(yMaxField != null) {
			yMaxField.setBackground(yMaxField.getBackgroundColor());
		}
		if(zMinField != null) {
			zMinField.setBackground(zMinField.getBackgroundColor());
		}
		if(zMaxField != null) {
			zMaxField.setBackground(zMaxField.getBackgroundColor());
		}

		// Bounds are written only after the colours are reset, so each field ends up showing the
		// preset text on its own background colour.
		putDomainRangeVals();
	}

	
	///////////////////////////////////////////////////////////
	//
	//   PUT THREE-DIMENSIONAL DOMAIN VALUES
	//
	///////////////////////////////////////////////////////////
	
	public void putDomainRangeVals(){

		// Zeros and empty strings are the fallback: with nothing selected getSelectedIndex gives
		// -1, no case matches, and every registered target is overwritten with 0 bounds and blank
		// text.
		double xMin = 0, xMax = 0, yMin = 0, yMax = 0, zMin = 0, zMax = 0;
		String xMinString = "", xMaxString ="";
		String yMinString = "", yMaxString ="";
		String zMinString = "", zMaxString ="";
		
		// Each case sets a number and the text a user would type for it; for index 3, x and y run
		// from -2*pi (about -6.283) to 2*pi with text "-2*pi" and "2*pi", and z from -2 to 2.
		switch (this.getSelectedIndex()){
			case 0:     xMin = -1; xMinString = "-1";
				        xMax =  1; xMaxString = "1";
				        yMin = -1; yMinString = "-1";
				        yMax =  1; yMaxString = "1";
				        zMin = -1; zMinString = "-1";
				        zMax =  1; zMaxString = "1";
						break;					

			case 1:     xMin = -3; xMinString = "-3";
			            xMax =  3; xMaxString = "3";
                        yMin = -3; yMinString = "-3";
    	                yMax =  3; yMaxString = "3";
    	                zMin = -3; zMinString = "-3";
			            zMax =  3; zMaxString = "3";
						break;					
						
			case 2: 	xMin = -Math.PI; xMinString = "-pi";
						xMax =  Math.PI; xMaxString = "pi";
						yMin = -Math.PI; yMinString = "-pi";
						yMax =  Math.PI; yMaxString = "pi";
				        zMin = -1; 		 zMinString = "-1";
				        zMax =  1;       zMaxString = "1";
						break;					
						
			case 3: 	xMin = -2*Math.PI; xMinString = "-2*pi";
						xMax =  2*Math.PI; xMaxString = "2*pi";
						yMin = -2*Math.PI; yMinString = "-2*pi";
						yMax =  2*Math.PI; yMaxString = "2*pi";
						zMin = -2;		   zMinString = "-2";
						zMax =  2;  	   zMaxString = "2";
						break;					
						
			case 4: 	xMin = -10; xMinString = "-10"; 
						xMax =  10; xMaxString = "10";
						yMin = -10; yMinString = "-10";
						yMax =  10; yMaxString = "10";						
						zMin = -10;     zMinString = "-10";
						zMax =  10;     zMaxString = "10";
			default: 	break;			
		}
		// Targets never registered are null and are skipped there, so this call works with any
		// subset registered, including none.
		updateRegisteredObjects(xMin,  xMax,  yMin,  yMax,  zMin,  zMax,
				                xMinString,  xMaxString,  yMinString,  yMaxString,  zMinString,  zMaxString);
	}

	
	///////////////////////////////////////////////////////////
	//
	//   REGISTER OBJECTS
	//
	///////////////////////////////////////////////////////////

	public void registerObjects(Grapher3D grapher, double[] domainRange,
			DoubleField xMinField, DoubleField xMaxField,
			DoubleField yMinField, DoubleField yMaxField,
			DoubleField zMinField, DoubleField zMaxField) {
		// Stores the references as given; any argument may be null, and null targets are skipped
		// on update.
		this.grapher = grapher;
		// Replaces the array built in the constructor, so later updates write into the caller's
		// array and the caller sees new bounds directly; the array needs at least six slots.
		this.domainRange = domainRange;

		this.xMinField = xMinField;
		this.xMaxField = xMaxField;
		this.yMinField = yMinField;
		this.yMaxField = yMaxField;
		this.zMinField = zMinField;
		this.zMaxField = zMaxField;
	}

	/**
	 * Pushes one box to every registered target in turn: the grapher's six setters, the shared
	 * bounds array, then each field's text and numeric value. Each target is checked for null on
	 * its own.
	 */
	public void updateRegisteredObjects(double xMin, double xMax, double yMin,
			double yMax, double zMin, double zMax, String xMinString,
			String xMaxString, String yMinString, String yMaxString,
			String zMinString, String zMaxString) {
		if (grapher != null) {
			grapher.setXMin(xMin);
			grapher.setXMax(xMax);
			grapher.setYMin(yMin);
			grapher.setYMax(yMax);
			grapher.setZMin(zMin);
			grapher.setZMax(zMax);
		}

		if (domainRange != null) {
			domainRange[0] = xMin;
			domainRange[1] = xMax;
			domainRange[2] = yMin;
			domainRange[3] = yMax;
			domainRange[4] = zMin;
			domainRange[5] = zMax;
		}

		if (xMinField != null) {
			// Text and number are both set so a field can show the readable form, such as "pi",
			// while holding 3.14159... as its value.
			xMinField.setText(xMinString);
			xMinField.setDoubleVal(xMin);
		}
		if (xMaxField != null) {
			xMaxField.setText(xMaxString);
			xMaxField.setDoubleVal(xMax);
		}
		if (yMinField != null) {
			yMinField.setText(yMinString);
			yMinField.setDoubleVal(yMin);
		}
		if (yMaxField != null) {
			yMaxField.setText(yMaxString);
			yMaxField.setDoubleVal(yMax);
		}
		if (zMinField != null) {
			zMinField.setText(zMinString);
			zMinField.setDoubleVal(zMin);
		}
		if (zMaxField != null) {
			zMaxField.setText(zMaxString);
			zMaxField.setDoubleVal(zMax);
		}

	}
	/**
	 * Uses the grapher and fields passed in, which shadow the registered ones of the same names,
	 * together with this box's own domainRange array; none of them may be null, and the registered
	 * targets are left untouched. For an index in 0..4 it fills domainRange, sets each field,
	 * hands the whole array to grapher.setDomainRange and returns that array; for any other index
	 * nothing is written and domainRange comes back as it was.
	 */
	public double[] putDomainRangeVals(Grapher3D grapher, DoubleField xMinField, DoubleField xMaxField,
			DoubleField yMinField, DoubleField yMaxField,DoubleField zMinField, DoubleField zMaxField){
		
		switch (this.getSelectedIndex()){
			case 0:     domainRange[0] = -1;  xMinField.setText("-1");
                        xMinField.setDoubleVal(domainRange[0]);
				        domainRange[1] =  1;  xMaxField.setText("1");
                        xMaxField.setDoubleVal(domainRange[1]);
                        domainRange[2] = -1;  yMinField.setText("-1");
                        yMinField.setDoubleVal(domainRange[2]);
                        domainRange[3] =  1;  yMaxField.setText("1");
                        yMaxField.setDoubleVal(domainRange[3]);
                        domainRange[4] = -1;  zMinField.setText("-1");
                        zMinField.setDoubleVal(domainRange[4]);
                        domainRange[5] =  1;  zMaxField.setText("1");
                        zMaxField.setDoubleVal(domainRange[5]);
                        // The grapher receives the array itself once all six slots are filled, not
                        // six separate values as in updateRegisteredObjects.
                        grapher.setDomainRange(domainRange);
						break;					

			case 1:     domainRange[0] = -3;  xMinField.setText("-3");
                        xMinField.setDoubleVal(domainRange[0]);
			            domainRange[1] =  3;  xMaxField.setText("3"); 
                        xMaxField.setDoubleVal(domainRange[1]);
                        domainRange[2] = -3;  yMinField.setText("-3");
                        yMinField.setDoubleVal(domainRange[2]);
                        domainRange[3] =  3;  yMaxField.setText("3"); 
                        yMaxField.setDoubleVal(domainRange[3]);
                        domainRange[4] = -3;  zMinField.setText("-3");
                        zMinField.setDoubleVal(domainRange[4]);
			            domainRange[5] =  3;  zMaxField.setText("3");
                        zMaxField.setDoubleVal(domainRange[5]);
                        grapher.setDomainRange(domainRange);
						break;					

			case 2: 	domainRange[0] = -Math.PI; xMinField.setText("-pi"); 
						xMinField.setDoubleVal(domainRange[0]);
						domainRange[1] =  Math.PI; xMaxField.setText("pi"); 
						xMaxField.setDoubleVal(domainRange[1]);
						domainRange[2] = -Math.PI; yMinField.setText("-pi"); 
						yMinField.setDoubleVal(domainRange[2]);
						domainRange[3] =  Math.PI; yMaxField.setText("pi"); 
						yMaxField.setDoubleVal(domainRange[3]);
						domainRange[4] = -1;  zMinField.setText("-1");
						zMinField.setDoubleVal(domainRange[4]);
						domainRange[5] =  1;  zMaxField.setText("1"); 
						zMaxField.setDoubleVal(domainRange[5]);
						grapher.setDomainRange(domainRange);
						break;					

			case 3: 	domainRange[0] = -2*Math.PI; xMinField.setText("-2*pi"); 
						xMinField.setDoubleVal(domainRange[0]);
						domainRange[1] =  2*Math.PI; xMaxField.setText("2*pi"); 
						xMaxField.setDoubleVal(domainRange[1]);
						domainRange[2] = -2*Math.PI; yMinField.setText("-2*pi"); 
						yMinField.setDoubleVal(domainRange[2]);
						domainRange[3] =  2*Math.PI; yMaxField.setText("2*pi"); 
						yMaxField.setDoubleVal(domainRange[3]);
						domainRange[4] = -2;  zMinField.setText("-2");
						zMinField.setDoubleVal(domainRange[4]);
						domainRange[5] =  2;  zMaxField.setText("2"); 
						zMaxField.setDoubleVal(domainRange[5]);
						grapher.setDomainRange(domainRange);
						break;					

			case 4: 	domainRange[0] = -10; xMinField.setText("-10"); 
						xMinField.setDoubleVal(domainRange[0]);
						domainRange[1] =  10; xMaxField.setText("10"); 
						xMaxField.setDoubleVal(domainRange[1]);
						domainRange[2] = -10; yMinField.setText("-10"); 
						yMinField.setDoubleVal(domainRange[2]);
						domainRange[3] =  10; yMaxField.setText("10");
						yMaxField.setDoubleVal(domainRange[3]);						
						domainRange[4] = -10; zMinField.setText("-10"); 
						zMinField.setDoubleVal(domainRange[4]);
						domainRange[5] =  10; zMaxField.setText("10"); 
						zMaxField.setDoubleVal(domainRange[5]);
						grapher.setDomainRange(domainRange);
			default: 	break;			
		}
		// The returned array is the field itself, so a caller writing to it changes this box's
		// bounds too.
		return domainRange;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   REAL DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////
	
	protected String[] realDomainOptions = null;

	
	///////////////////////////////////////////////////////////
	//
	//   GET DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	public String getDomainOptions(int index) {
		// Reads only the real list, whichever list the model currently shows; the index must be 0
		// to 4 unless the array was replaced.
		return realDomainOptions[index];
	}

	
	///////////////////////////////////////////////////////////
	//
	//   GET DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	public String[] getDomainOptions() {
		return this.realDomainOptions;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	public void setDomainOptions(int index, String domainOptions) {
		// Changes the array entry only; addRealItems must run again for a model to be built from
		// the new label.
		this.realDomainOptions[index] = domainOptions;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	public void setDomainOptions(String[] domainOptions) {
		// Bounds still come from the fixed switch cases, so each index of a new array maps to
		// whatever box that case writes.
		this.realDomainOptions = domainOptions;
	}

	
	
	///////////////////////////////////////////////////////////
	//
	//   DOMAIN RANGE FUNCTION ARRAY
	//
	///////////////////////////////////////////////////////////

	protected double[] domainRange = null;
	
	
	///////////////////////////////////////////////////////////
	//
	//   NUMBER FORMAT
	//
	///////////////////////////////////////////////////////////

	protected DecimalFormat numberFormat;					

	
	///////////////////////////////////////////////////////////
	//
	//   GET DOMAIN RANGE
	//
	///////////////////////////////////////////////////////////

	public double getDomainRange(int index) {
		// Slot order is 0 xMin, 1 xMax, 2 yMin, 3 yMax, 4 zMin, 5 zMax; after index 2 is pushed,
		// getDomainRange(1) returns Math.PI.
		return domainRange[index];
	}

	
	///////////////////////////////////////////////////////////
	//
	//   GET DOMAIN RANGE
	//
	///////////////////////////////////////////////////////////

	public double[] getDomainRange() {
		return domainRange;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET DOMAIN RANGE
	//
	///////////////////////////////////////////////////////////

	public void setDomainRange(int index, double domainRange) {
		// Writes one slot of the current array, which may be the caller's array handed in by
		// registerObjects.
		this.domainRange[index] = domainRange;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET DOMAIN RANGE
	//
	///////////////////////////////////////////////////////////

	public void setDomainRange(double[] domainRange) {
		// This is also the array that updateRegisteredObjects and the argument-taking
		// putDomainRangeVals write into; with null, the first skips it and the second throws a
		// NullPointerException.
		this.domainRange = domainRange;
	}


	///////////////////////////////////////////////////////////
	//
	//   GET NUMBER FORMAT
	//
	///////////////////////////////////////////////////////////

	public DecimalFormat getNumberFormat() {
		// Built in the constructor; nothing in this class formats values with it.
		return numberFormat;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET NUMBER FORMAT
	//
	///////////////////////////////////////////////////////////

	public void setNumberFormat(DecimalFormat numberFormat) {
		this.numberFormat = numberFormat;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   NUMBER FORMAT PATTERN
	//
	///////////////////////////////////////////////////////////

	protected String numberFormatPattern = "0.000000000000000";	

	
	///////////////////////////////////////////////////////////
	//
	//   GET NUMBER FORMAT PATTERN
	//
	///////////////////////////////////////////////////////////

	public String getNumberFormatPattern() {
		return numberFormatPattern;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET NUMBER FORMAT PATTERN
	//
	///////////////////////////////////////////////////////////

	public void setNumberFormatPattern(String numberFormatPattern) {
		// Read only by the constructor, so a new pattern set here does not change the existing
		// numberFormat.
		this.numberFormatPattern = numberFormatPattern;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   DECIMAL PLACES IN NUMBER FORMAT
	//
	///////////////////////////////////////////////////////////
	
	protected int numberFormatDecimalPlaces = 8;

	
	///////////////////////////////////////////////////////////
	//
	//   GET NUMBER FORMAT DECIMAL PLACES
	//
	///////////////////////////////////////////////////////////

	public int getNumberFormatDecimalPlaces() {
		return numberFormatDecimalPlaces;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET NUMBER FORMAT DECIMAL PLACES
	//
	///////////////////////////////////////////////////////////

	public void setNumberFormatDecimalPlaces(int numberFormatDecimalPlaces) {
		// Like the pattern, read only while the constructor builds numberFormat.
		this.numberFormatDecimalPlaces = numberFormatDecimalPlaces;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   COMPLEX DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	private String[] complexDomainOptions;

	
	///////////////////////////////////////////////////////////
	//
	//   GET COMPLEX DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	public String getComplexDomainOptions(int index) {
		// Index 0 to 4 lines up with the switch cases that set bounds.
		return complexDomainOptions[index];
	}

	
	///////////////////////////////////////////////////////////
	//
	//   GET COMPLEX DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	public String[] getComplexDomainOptions() {
		return complexDomainOptions;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET COMPLEX DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	public void setComplexDomainOptions(int index, String complexDomainOptions) {
		this.complexDomainOptions[index] = complexDomainOptions;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET COMPLEX DOMAIN OPTIONS
	//
	///////////////////////////////////////////////////////////

	public void setComplexDomainOptions(String[] complexDomainOptions) {
		// addComplexItems builds its model from whatever array is held here when it runs.
		this.complexDomainOptions = complexDomainOptions;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   FIELD FOR MINIMUM X VALUE
	//
	///////////////////////////////////////////////////////////
	
	protected DoubleField xMinField = null;
	
	
	///////////////////////////////////////////////////////////
	//
	//   GET FIELD FOR MINIMUM X VALUE
	//
	///////////////////////////////////////////////////////////

	public DoubleField getXMinField() {
		return xMinField;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET FIELD FOR MINIMUM X VALUE
	//
	///////////////////////////////////////////////////////////

	public void setXMinField(DoubleField  xMinField) {
		// Each single-field setter fills the same slot that registerObjects fills; passing null
		// unregisters that field, so it is skipped on reset and update.
		this.xMinField =  xMinField;
	}
	
	
	///////////////////////////////////////////////////////////
	//
	//   FIELD FOR MAXIMUM X VALUE
	//
	///////////////////////////////////////////////////////////
	
	protected DoubleField  xMaxField = null;
	
	
	///////////////////////////////////////////////////////////
	//
	//   GET FIELD FOR MAXIMUM X VALUE
	//
	///////////////////////////////////////////////////////////

	public DoubleField getXMaxField() {
		return xMaxField;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET FIELD FOR MAXIMUM X VALUE
	//
	///////////////////////////////////////////////////////////

	public void setXMaxField(DoubleField xMaxField) {
		this.xMaxField = xMaxField;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   FIELD FOR MINIMUM Y VALUE
	//
	///////////////////////////////////////////////////////////
	
	protected DoubleField yMinField = null;
	
	
	///////////////////////////////////////////////////////////
	//
	//   GET FIELD FOR MINIMUM Y VALUE
	//
	///////////////////////////////////////////////////////////

	public DoubleField getYMinField() {
		return yMinField;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET FIELD FOR MINIMUM Y VALUE
	//
	///////////////////////////////////////////////////////////

	public void setYMinField(DoubleField yMinField) {
		this.yMinField = yMinField;
	}

	
		
	///////////////////////////////////////////////////////////
	//
	//   FIELD FOR MAXIMUM Y VALUE
	//
	///////////////////////////////////////////////////////////
	
	protected DoubleField yMaxField = null;
	
	
	///////////////////////////////////////////////////////////
	//
	//   GET FIELD FOR MAXIMUM Y VALUE
	//
	///////////////////////////////////////////////////////////

	public DoubleField getYMaxField() {
		return yMaxField;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET FIELD FOR MAXIMUM Y VALUE
	//
	///////////////////////////////////////////////////////////

	public void setYMaxField(DoubleField yMaxField) {
		this.yMaxField = yMaxField;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   FIELD FOR MINIMUM Z VALUE
	//
	///////////////////////////////////////////////////////////
	
	protected DoubleField zMinField = null;
	
	
	///////////////////////////////////////////////////////////
	//
	//   GET FIELD FOR MINIMUM Z VALUE
	//
	///////////////////////////////////////////////////////////

	public DoubleField getZMinField() {
		return zMinField;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET FIELD FOR MINIMUM Z VALUE
	//
	///////////////////////////////////////////////////////////

	public void setZMinField(DoubleField zMinField) {
		this.zMinField = zMinField;
	}

		
		
	///////////////////////////////////////////////////////////
	//
	//   FIELD FOR MAXIMUM Z VALUE
	//
	///////////////////////////////////////////////////////////
	
	protected DoubleField zMaxField = null;
	
	
	///////////////////////////////////////////////////////////
	//
	//   GET FIELD FOR MAXIMUM Z VALUE
	//
	///////////////////////////////////////////////////////////

	public DoubleField getZMaxField() {
		return zMaxField;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET FIELD FOR MAXIMUM Z VALUE
	//
	///////////////////////////////////////////////////////////

	public void setZMaxField(DoubleField zMaxField) {
		this.zMaxField = zMaxField;
	}
	
	
	///////////////////////////////////////////////////////////
	//
	//   GRAPHER
	//
	///////////////////////////////////////////////////////////
	
	protected Grapher3D grapher = null;
	
	
	///////////////////////////////////////////////////////////
	//
	//   GET GRAPHER
	//
	///////////////////////////////////////////////////////////

	public Grapher3D getGrapher() {
		return grapher;
	}

	
	///////////////////////////////////////////////////////////
	//
	//   SET GRAPHER
	//
	///////////////////////////////////////////////////////////

	public void setGrapher(Grapher3D grapher) {
		// Sets the grapher alone, without touching the fields or bounds array; a null grapher is
		// skipped by updateRegisteredObjects.
		this.grapher = grapher;
	}
	
}
