package com.bribefen.domain3dchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher3d.Grapher3D;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JComboBox;

/**
 * Combo box of preset plot bounds. Subclasses supply the option labels and map the selected index
 * to six bounds.
 */
public abstract class Domain3DChoiceBox extends JComboBox
{
	
	public Domain3DChoiceBox()
	{
		numberFormat = new DecimalFormat();
		// The pattern is applied first, then its 15 fraction digits are overridden to a range of 1
		// to 8. For example, 3.141592653589793 formats as "3.14159265" and 2.0 as "2.0".
		numberFormat.applyPattern(numberFormatPattern);
		numberFormat.setMinimumIntegerDigits(1);
		numberFormat.setMinimumFractionDigits(1);
		numberFormat.setMaximumFractionDigits(numberFormatDecimalPlaces);
		
		setBackground(Color.white);
		// Layout is [xmin, xmax, ymin, ymax, zmin, zmax]. The default is -3..3 on every axis.
		domainRange = new double[6];
		domainRange[0] = -3.0;
		domainRange[1] = 3.0;
		domainRange[2] = -3.0;
		domainRange[3] = 3.0;
		domainRange[4] = -3.0;
		domainRange[5] = 3.0;
		setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
	}

	/**
	 * Stays null until a subclass assigns it, so the indexed accessors throw NullPointerException
	 * before then.
	 */
	protected String[] domainOptions = null;
	/**
	**	 Returns the current options for the domain choice
	 **/
	public String getDomainOptions(int chooser)
	{
		return domainOptions[chooser];
	}

	public String[] getDomainOptions()
	{
		return domainOptions;
	}
	public void setDomainOptions(int chooser, String domainOptions)
	{
		this.domainOptions[chooser] = domainOptions;
	}

	// Ignores the given options.
	public void setDomainOptions(String[] domainOptions)
	{
	}
	
	/**
	 * Implementations write the selected bounds into domainRange, the six fields and the grapher,
	 * then return the array.
	 */
	public abstract double[] putDomainRangeVals(Grapher3D gra, DoubleField xminfield, DoubleField xmaxfield, DoubleField yminfield, DoubleField ymaxfield, DoubleField zminfield, DoubleField zmaxfield);
	
	protected double[] domainRange = null;
	/**
	**	 Returns the current options for the Domain Range
	 **/
	public double getDomainRange(int index)
	{
		return domainRange[index];
	}
	public double[] getDomainRange()
	{
		return domainRange;
	}
	public void setDomainRange(int index, double domainRange)
	{
		this.domainRange[index] = domainRange;
	}
	public void setDomainRange(double[] domainRange)
	{
		// Stores the caller's array itself, so later indexed writes also change that array.
		this.domainRange = domainRange;
	}


	    protected DecimalFormat numberFormat;
	    public DecimalFormat getNumberFormat(){
		return numberFormat;
	    }
	    public void setNumberFormat(DecimalFormat numberFormat){
		this.numberFormat = numberFormat;
	    }
	protected String numberFormatPattern = "0.000000000000000";
	public String getNumberFormatPattern(){
		return numberFormatPattern;
	}
	public void setNumberFormatPattern(String numberFormatPattern){
		// Changing this after construction does not affect the numberFormat already built.
		this.numberFormatPattern = numberFormatPattern;
	}
	protected int numberFormatDecimalPlaces = 8;
	public int getNumberFormatDecimalPlaces(){
		return numberFormatDecimalPlaces;
	}

	public void setNumberFormatDecimalPlaces(int numberFormatDecimalPlaces){
		this.numberFormatDecimalPlaces = numberFormatDecimalPlaces;
	}
}
