package com.bribefen.domain3dchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher3d.Grapher3D;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class Domain3DJChoiceBox extends JComboBox
{
	/**
	 * This sets the length of both option arrays. It must equal the number of cases handled by
	 * putDomainRangeVals, or the extra options push zero bounds.
	 */
	private int numItems = 5;

	public Domain3DJChoiceBox()
	{
		// Field initializers run before this body, so numberFormatPattern and
		// numberFormatDecimalPlaces already hold their values here. The pattern asks for 15
		// fraction digits, and the next three calls change that to at least 1 and at most 8. With
		// these settings pi formats as "3.14159265" and 3 formats as "3.0".
		numberFormat = new DecimalFormat();
		numberFormat.applyPattern(numberFormatPattern);
		numberFormat.setMinimumIntegerDigits(1);
		numberFormat.setMinimumFractionDigits(1);
		numberFormat.setMaximumFractionDigits(numberFormatDecimalPlaces);

		this.setBackground(Color.WHITE);

		// Entries are ordered xMin, xMax, yMin, yMax, zMin, zMax. The default bounds match option
		// 1.
		this.domainRange = new double[6];
		this.domainRange[0] = -3.0;
		this.domainRange[1] =  3.0;
		this.domainRange[2] = -3.0;
		this.domainRange[3] =  3.0;
		this.domainRange[4] = -3.0;
		this.domainRange[5] =  3.0;
		this.realDomainOptions = new String[numItems];
		this.realDomainOptions[0] = "x:[-1,1] y:[-1,1] z:[-1,1]";
		this.realDomainOptions[1] = "x:[-3,3] y:[-3,3] z:[-3,3]";
		this.realDomainOptions[2] = "x:[-\u03C0,\u03C0] y:[-\u03C0,\u03C0] z:[-1,1]";
		this.realDomainOptions[3] = "x:[-2\u03C0,2\u03C0] y:[-2\u03C0,2\u03C0] z:[-2,2]";
		this.realDomainOptions[4] = "x:[-10,10] y:[-10,10] z:[-10,10]";
		this.complexDomainOptions = new String[numItems];
		this.complexDomainOptions[0] = "re:[-1,1] im:[-1,1] z:[-1,1]";
		this.complexDomainOptions[1] = "re:[-3,3] im:[-3,3] z:[-3,3]";
		this.complexDomainOptions[2] = "re:[-\u03C0,\u03C0] im:[-\u03C0,\u03C0] z:[-1,1]";
		this.complexDomainOptions[3] = "re:[-2\u03C0,2\u03C0] im:[-2\u03C0,2\u03C0] z:[-2,2]";
		this.complexDomainOptions[4] = "re:[-10,10] im:[-10,10] z:[-10,10]";

		// The selection is set after the model so that index 1 refers to the new items. Index 1 is
		// the option whose bounds match the default domainRange of -3 to 3 on every axis.
		addRealItems();
		this.setFont(new Font("Helvetica", Font.BOLD, 10));
		this.setSelectedIndex(1);
	}

	public void addRealItems()
	{
		// Replacing the model resets the selection to the first option, so the shown option and
		// domainRange can disagree until putDomainRangeVals runs.
		this.setModel(new DefaultComboBoxModel<>(realDomainOptions));
	}

	public void addComplexItems()
	{
		// The complex labels sit at the same positions as the real ones with the same bounds, so
		// the same switch cases serve both lists.
		this.setModel(new DefaultComboBoxModel<>(complexDomainOptions));
	}

	public void itemClicked()
	{
		boolean noProblems = true;

		// Each field's background is restored to its own getBackgroundColor() before new values
		// are written.
		if(this.xMinField != null)
		{
			this.xMinField.setBackground(this.xMinField.getBackgroundColor());
		}
		if(this.xMaxField != null)
		{
			this.xMaxField.setBackground(this.xMaxField.getBackgroundColor());
		}
		if(this.yMinField != null)
		{
			this.yMinField.setBackground(this.yMinField.getBackgroundColor());
		}
		if(this.yMaxField != null)
		{
			this.yMaxField.setBackground(this.yMaxField.getBackgroundColor());
		}
		if(this.zMinField != null)
		{
			this.zMinField.setBackground(this.zMinField.getBackgroundColor());
		}
		if(this.zMaxField != null)
		{
			this.zMaxField.setBackground(this.zMaxField.getBackgroundColor());
		}

		putDomainRangeVals();
	}

	/**
	 * Pushes the bounds of the selected option to the registered grapher, range array and fields.
	 */
	public void putDomainRangeVals()
	{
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

		// If nothing is selected (index -1), the default branch leaves every bound at 0.0 and
		// every string empty, and those values are still pushed to the registered objects. The
		// case numbers follow the order of the option arrays built in the constructor.
		switch(this.getSelectedIndex())
		{
			case 0:
				xMin = -1.0;
				xMinString = "-1";
				xMax = 1.0;
				xMaxString = "1";
				yMin = -1.0;
				yMinString = "-1";
				yMax = 1.0;
				yMaxString = "1";
				zMin = -1.0;
				zMinString = "-1";
				zMax = 1.0;
				zMaxString = "1";
				break;
			case 1:
				xMin = -3.0;
				xMinString = "-3";
				xMax = 3.0;
				xMaxString = "3";
				yMin = -3.0;
				yMinString = "-3";
				yMax = 3.0;
				yMaxString = "3";
				zMin = -3.0;
				zMinString = "-3";
				zMax = 3.0;
				zMaxString = "3";
				break;
			case 2:
				// Each bound's text is kept in symbolic form for display, while setDoubleVal
				// receives the numeric value, so the field does not have to parse the text. For
				// example, "2*pi" is shown and 6.283185307... is stored.
				xMin = -Math.PI;
				xMinString = "-pi";
				xMax = Math.PI;
				xMaxString = "pi";
				yMin = -Math.PI;
				yMinString = "-pi";
				yMax = Math.PI;
				yMaxString = "pi";
				zMin = -1.0;
				zMinString = "-1";
				zMax = 1.0;
				zMaxString = "1";
				break;
			case 3:
				xMin = -2.0*Math.PI;
				xMinString = "-2*pi";
				xMax = 2.0*Math.PI;
				xMaxString = "2*pi";
				yMin = -2.0*Math.PI;
				yMinString = "-2*pi";
				yMax = 2.0*Math.PI;
				yMaxString = "2*pi";
				zMin = -2.0;
				zMinString = "-2";
				zMax = 2.0;
				zMaxString = "2";
				break;
			case 4:
				xMin = -10.0;
				xMinString = "-10";
				xMax = 10.0;
				xMaxString = "10";
				yMin = -10.0;
				yMinString = "-10";
				yMax = 10.0;
				yMaxString = "10";
				zMin = -10.0;
				zMinString = "-10";
				zMax = 10.0;
				zMaxString = "10";
				break;
			default:
				break;
		}

		updateRegisteredObjects(xMin, xMax, yMin, yMax, zMin, zMax,
		                        xMinString, xMaxString, yMinString, yMaxString, zMinString, zMaxString);

	}

	public void registerObjects(Grapher3D grapher, double[] domainRange, DoubleField xMinField, DoubleField xMaxField,
	                            DoubleField yMinField, DoubleField yMaxField, DoubleField zMinField, DoubleField zMaxField)
	{
		this.grapher = grapher;
		// References are stored without copying. This replaces the default array built in the
		// constructor, so later range updates go into the caller's array.
		this.domainRange = domainRange;
		this.xMinField = xMinField;
		this.xMaxField = xMaxField;
		this.yMinField = yMinField;
		this.yMaxField = yMaxField;
		this.zMinField = zMinField;
		this.zMaxField = zMaxField;
	}

	public void updateRegisteredObjects(double xMin, double xMax, double yMin, double yMax, double zMin, double zMax,
	                                    String xMinString, String xMaxString, String yMinString, String yMaxString,
	                                    String zMinString, String zMaxString)
	{
		// Each target is checked on its own, so any subset of grapher, array and fields may be
		// registered.
		if(this.grapher != null)
		{
			this.grapher.setXMin(xMin);
			this.grapher.setXMax(xMax);
			this.grapher.setYMin(yMin);
			this.grapher.setYMax(yMax);
			this.grapher.setZMin(zMin);
			this.grapher.setZMax(zMax);
		}
		// The array is written in place. When it came from registerObjects, the caller holding
		// that array sees the new bounds without a further call.
		if(this.domainRange != null)
		{
			this.domainRange[0] = xMin;
			this.domainRange[1] = xMax;
			this.domainRange[2] = yMin;
			this.domainRange[3] = yMax;
			this.domainRange[4] = zMin;
			this.domainRange[5] = zMax;
		}
		if(this.xMinField != null)
		{
			this.xMinField.setText(xMinString);
			this.xMinField.setDoubleVal(xMin);
		}
		if(this.xMaxField != null)
		{
			this.xMaxField.setText(xMaxString);
			this.xMaxField.setDoubleVal(xMax);
		}
		if(this.yMinField != null)
		{
			this.yMinField.setText(yMinString);
			this.yMinField.setDoubleVal(yMin);
		}
		if(this.yMaxField != null)
		{
			this.yMaxField.setText(yMaxString);
			this.yMaxField.setDoubleVal(yMax);
		}
		if(this.zMinField != null)
		{
			this.zMinField.setText(zMinString);
			this.zMinField.setDoubleVal(zMin);
		}
		if(this.zMaxField != null)
		{
			this.zMaxField.setText(zMaxString);
			this.zMaxField.setDoubleVal(zMax);
		}
	}

	/**
	 * Writes the bounds of the selected option into the given fields and grapher and returns the range array.
	 */
	public double[] putDomainRangeVals(Grapher3D grapher, DoubleField xMinField, DoubleField xMaxField,
	                                   DoubleField yMinField, DoubleField yMaxField, DoubleField zMinField, DoubleField zMaxField)
	{
		// Unlike the no-argument version, nothing here is null-checked. Every argument and the
		// domainRange array must be non-null, and the array needs at least six entries. The
		// registered fields and grapher are ignored, and the grapher gets the whole array through
		// setDomainRange. The default branch changes nothing and returns the current array.
		switch(this.getSelectedIndex())
		{
			case 0:
				domainRange[0] = -1.0;
				xMinField.setText("-1");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1] = 1.0;
				xMaxField.setText("1");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2] = -1.0;
				yMinField.setText("-1");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3] = 1.0;
				yMaxField.setText("1");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4] = -1.0;
				zMinField.setText("-1");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5] = 1.0;
				zMaxField.setText("1");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
				break;
			case 1:
				domainRange[0] = -3.0;
				xMinField.setText("-3");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1] = 3.0;
				xMaxField.setText("3");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2] = -3.0;
				yMinField.setText("-3");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3] = 3.0;
				yMaxField.setText("3");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4] = -3.0;
				zMinField.setText("-3");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5] = 3.0;
				zMaxField.setText("3");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
				break;
			case 2:
				domainRange[0] = -Math.PI;
				xMinField.setText("-pi");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1] = Math.PI;
				xMaxField.setText("pi");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2] = -Math.PI;
				yMinField.setText("-pi");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3] = Math.PI;
				yMaxField.setText("pi");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4] = -1.0;
				zMinField.setText("-1");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5] = 1.0;
				zMaxField.setText("1");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
				break;
			case 3:
				domainRange[0] = -2.0*Math.PI;
				xMinField.setText("-2*pi");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1] = 2.0*Math.PI;
				xMaxField.setText("2*pi");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2] = -2.0*Math.PI;
				yMinField.setText("-2*pi");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3] = 2.0*Math.PI;
				yMaxField.setText("2*pi");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4] = -2.0;
				zMinField.setText("-2");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5] = 2.0;
				zMaxField.setText("2");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
				break;
			case 4:
				domainRange[0] = -10.0;
				xMinField.setText("-10");
				xMinField.setDoubleVal(domainRange[0]);
				domainRange[1] = 10.0;
				xMaxField.setText("10");
				xMaxField.setDoubleVal(domainRange[1]);
				domainRange[2] = -10.0;
				yMinField.setText("-10");
				yMinField.setDoubleVal(domainRange[2]);
				domainRange[3] = 10.0;
				yMaxField.setText("10");
				yMaxField.setDoubleVal(domainRange[3]);
				domainRange[4] = -10.0;
				zMinField.setText("-10");
				zMinField.setDoubleVal(domainRange[4]);
				domainRange[5] = 10.0;
				zMaxField.setText("10");
				zMaxField.setDoubleVal(domainRange[5]);
				grapher.setDomainRange(domainRange);
				break;
			default:
				break;
		}
		return domainRange;
	}
	/**
	 * Description of field realDomainOptions
	 * Stores the real domain options shown in the choice box.
	 */
	protected String[] realDomainOptions = null;

	/**
	 * Description of getDomainOptions
	 * Returns the value of the selected index of the realDomainOptions array.
	 */
	public String getDomainOptions(int index)
	{
		// This returns the internal array, not a copy. Edits through setDomainOptions reach the
		// displayed list only when addRealItems rebuilds the model, because DefaultComboBoxModel
		// keeps its own copy of the items.
		return realDomainOptions[index];
	}

	/**
	 * Description of getDomainOptions()
	 * Returns the realDomainOptions array.
	 */
	public String[] getDomainOptions()
	{
		return realDomainOptions;
	}

	/**
	 * Description of setDomainOptions
	 * Sets the realDomainOptions array member specified by the integer index to the string domainOptions.
	 */
	public void setDomainOptions(int index, String domainOptions)
	{
		realDomainOptions[index] = domainOptions;
	}

	/**
	 * Description of setDomainOptions()
	 * Replaces the realDomainOptions array; the box shows it after addRealItems.
	 */
	public void setDomainOptions(String[] domainOptions)
	{
		this.realDomainOptions = domainOptions;
	}
	/**
	 * Description of field  domainRange
	 * Stores the x, y and z min and max domain values.
	 */
	protected double[] domainRange = null;

	/**
	 * Description of getDomainRange
	 * Returns the value of the selected index of the domainRange array.
	 */
	public double getDomainRange(int index)
	{
		return domainRange[index];
	}

	/**
	 * Description of getDomainRange
	 * Returns the real domainRange array.
	 */
	public double[] getDomainRange()
	{
		return domainRange;
	}

	/**
	 * Description of setDomainRange
	 * Sets the domainRange array member specified by the integer index to the value specified by the double domainRange.
	 */
	public void setDomainRange(int index, double domainRange)
	{
		// The index follows the order xMin, xMax, yMin, yMax, zMin, zMax, so it must be 0 to 5.
		this.domainRange[index] = domainRange;
	}

	/**
	 * Description of setDomainRange
	 * Sets the real array, domainRange to the array specified.
	 */
	public void setDomainRange(double[] domainRange)
	{
		// Because the array is kept by reference, the next range update writes into the caller's
		// array. A null array makes updateRegisteredObjects skip the array, and makes the
		// seven-argument putDomainRangeVals fail.
		this.domainRange = domainRange;
	}
	/**
	 * Description of field  numberFormat
	 * Stores the number format.
	 */
	protected DecimalFormat numberFormat;

	/**
	 * Description of getNumberFormat
	 * Returns the numberFormat object
	 */
	public DecimalFormat getNumberFormat()
	{
		return numberFormat;
	}

	/**
	 * Description of setNumberFormat
	 * Sets the numberFormat object
	 */
	public void setNumberFormat(DecimalFormat numberFormat)
	{
		this.numberFormat = numberFormat;
	}
	/**
	 * Description of field  numberFormatPattern
	 * Stores the pattern for the DecimalFormat.
	 */
	protected String numberFormatPattern = "0.000000000000000"; //15 trailing zeros

	/**
	 * Description of getNumberFormatPattern
	 * Returns the numberFormatPattern string
	 */
	public String getNumberFormatPattern()
	{
		return numberFormatPattern;
	}

	/**
	 * Description of setNumberFormatPattern
	 * Sets the numberFormatPattern string
	 */
	public void setNumberFormatPattern(String numberFormatPattern)
	{
		// This only stores the pattern. numberFormat was configured in the constructor and is not
		// rebuilt here.
		this.numberFormatPattern = numberFormatPattern;
	}
	/**
	 * Description of field  numberFormatDecimalPlaces
	 * Stores the number of decimal places for the DecimalFormat.
	 */
	protected int numberFormatDecimalPlaces = 8;

	/**
	 * Description of getNumberFormatDecimalPlaces
	 * Returns the numberFormatDecimalPlaces int
	 */
	public int getNumberFormatDecimalPlaces()
	{
		return numberFormatDecimalPlaces;
	}

	/**
	 * Description of setNumberFormatDecimalPlaces
	 * Sets the numberFormatDecimalPlaces int
	 */
	public void setNumberFormatDecimalPlaces(int numberFormatDecimalPlaces)
	{
		// This only stores the count. numberFormat keeps the maximum fraction digits set in the
		// constructor.
		this.numberFormatDecimalPlaces = numberFormatDecimalPlaces;
	}
	/**
	 * Description of field complexDomainOptions
	 * Stores the complex domain options shown in the choice box.
	 */
	private String[] complexDomainOptions;

	/**
	 * Description of getComplexDomainOptions
	 * Returns the value of the selected index of the complexDomainOptions array.
	 */
	public String getComplexDomainOptions(int index)
	{
		return complexDomainOptions[index];
	}

	/**
	 * Description of getComplexDomainOptions()
	 * Returns the complexDomainOptions array.
	 */
	public String[] getComplexDomainOptions()
	{
		return complexDomainOptions;
	}

	/**
	 * Description of setComplexDomainOptions
	 * Sets the complexDomainOptions array member specified by the integer index to the string complexDomainOptions.
	 */
	public void setComplexDomainOptions(int index, String complexDomainOptions)
	{
		// As with the real options, changes appear in the list only after addComplexItems rebuilds
		// the model.
		this.complexDomainOptions[index] = complexDomainOptions;
	}

	/**
	 * Description of setComplexDomainOptions()
	 * Sets the complexDomainOptions array.
	 */
	public void setComplexDomainOptions(String[] complexDomainOptions)
	{
		this.complexDomainOptions = complexDomainOptions;
	}
	protected DoubleField xMinField = null;

	public DoubleField getXMinField()
	{
		return xMinField;
	}

	public void setXMinField(DoubleField xMinField)
	{
		this.xMinField = xMinField;
	}
	protected DoubleField xMaxField = null;

	public DoubleField getXMaxField()
	{
		return xMaxField;
	}

	public void setXMaxField(DoubleField xMaxField)
	{
		this.xMaxField = xMaxField;
	}
	protected DoubleField yMinField = null;

	public DoubleField getYMinField()
	{
		return yMinField;
	}

	public void setYMinField(DoubleField yMinField)
	{
		this.yMinField = yMinField;
	}
	protected DoubleField yMaxField = null;

	public DoubleField getYMaxField()
	{
		return yMaxField;
	}

	public void setYMaxField(DoubleField yMaxField)
	{
		this.yMaxField = yMaxField;
	}
	protected DoubleField zMinField = null;

	public DoubleField getZMinField()
	{
		return zMinField;
	}

	public void setZMinField(DoubleField zMinField)
	{
		this.zMinField = zMinField;
	}
	protected DoubleField zMaxField = null;

	public DoubleField getZMaxField()
	{
		return zMaxField;
	}

	public void setZMaxField(DoubleField zMaxField)
	{
		this.zMaxField = zMaxField;
	}
	protected Grapher3D grapher = null;

	public Grapher3D getGrapher()
	{
		return grapher;
	}

	public void setGrapher(Grapher3D grapher)
	{
		this.grapher = grapher;
	}

}
