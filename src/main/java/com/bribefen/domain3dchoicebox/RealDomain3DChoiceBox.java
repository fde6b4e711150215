/*
 * Turns the choice of one of five preset viewing boxes into six bounds for a 3D plot. The
 * constructor fills the inherited option list with five labels and preselects the second.
 * putDomainRangeVals then reads the current selection, writes the matching bounds into the
 * inherited domainRange array, copies each bound into its DoubleField as both display text and
 * numeric value, and hands the array to the Grapher3D. The order of the options must stay in step
 * with the case numbers of the switch.
 */
package com.bribefen.domain3dchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher3d.Grapher3D;

import javax.swing.DefaultComboBoxModel;

public class RealDomain3DChoiceBox extends Domain3DChoiceBox
{
	public RealDomain3DChoiceBox()
	{
		super();
		
		// Five labels match cases 0 to 4 of putDomainRangeVals; a new label needs a new case
		// there, or picking it leaves the bounds unchanged.
		realDomainOptions = new String[5];
		
		realDomainOptions[0] = "Domain, x:[-1,1] y:[-1,1] Range, z:[-1,1]";
		realDomainOptions[1] = "Domain, x:[-3,3] y:[-3,3] Range, z:[-3,3]";
		realDomainOptions[2] = "Domain, x:[-pi,pi] y:[-pi,pi] Range, z:[-1,1]";
		realDomainOptions[3] = "Domain, x:[-2pi,2pi] y:[-2pi,2pi] Range, z:[-2,2]";
		realDomainOptions[4] = "Domain, x:[-10,10] y:[-10,10] Range, z:[-10,10]";
		
		setModel(new DefaultComboBoxModel<>(realDomainOptions));
		// Index 1 makes the box from -3 to 3 on each axis the default until the user picks
		// another.
		setSelectedIndex(1);
	}

	/**
	 * Fills slots 0 to 5 of domainRange as xmin, xmax, ymin, ymax, zmin, zmax and returns that
	 * same array object, so later calls overwrite what earlier callers got.
	 */
	public double[] putDomainRangeVals(Grapher3D gra, DoubleField xminfield, DoubleField xmaxfield, DoubleField yminfield, DoubleField ymaxfield, DoubleField zminfield,DoubleField zmaxfield)
	{
		// With no selection (-1) no case matches, so the fields and the grapher stay untouched and
		// the array is returned as it was.
		switch(getSelectedIndex())
		{
			case 0:
				domainRange[0] = -1.0;
				// Text and value are set separately: the text is what the user sees, the value is
				// the number the field holds.
				xminfield.setText("-1");
				xminfield.setDoubleVal(domainRange[0]);
				domainRange[1] = 1.0;
				xmaxfield.setText("1");
				xmaxfield.setDoubleVal(domainRange[1]);
				domainRange[2] = -1.0;
				yminfield.setText("-1");
				yminfield.setDoubleVal(domainRange[2]);
				domainRange[3] = 1.0;
				ymaxfield.setText("1");
				ymaxfield.setDoubleVal(domainRange[3]);
				domainRange[4] = -1.0;
				zminfield.setText("-1");
				zminfield.setDoubleVal(domainRange[4]);
				domainRange[5] = 1.0;
				zmaxfield.setText("1");
				zmaxfield.setDoubleVal(domainRange[5]);
				// The grapher is called only after all six slots are written, so it never sees a
				// half-updated box.
				gra.setDomainRange(domainRange);
			break;
			case 1:
				domainRange[0] = -3.0;
				xminfield.setText("-3");
				xminfield.setDoubleVal(domainRange[0]);
				domainRange[1] = 3.0;
				xmaxfield.setText("3");
				xmaxfield.setDoubleVal(domainRange[1]);
				domainRange[2] = -3.0;
				yminfield.setText("-3");
				yminfield.setDoubleVal(domainRange[2]);
				domainRange[3] = 3.0;
				ymaxfield.setText("3");
				ymaxfield.setDoubleVal(domainRange[3]);
				domainRange[4] = -3.0;
				zminfield.setText("-3");
				zminfield.setDoubleVal(domainRange[4]);
				domainRange[5] = 3.0;
				zmaxfield.setText("3");
				zmaxfield.setDoubleVal(domainRange[5]);
			       gra.setDomainRange(domainRange);
		       break;
		       case 2:
		               // This literal is the double value of Math.PI; the fields show "-pi" and
		               // "pi" while holding the number.
		               domainRange[0] = -3.141592653589793;
	                       xminfield.setText("-pi");
	                       xminfield.setDoubleVal(domainRange[0]);
	                       domainRange[1] = 3.141592653589793;
                	       xmaxfield.setText("pi");
	                       xmaxfield.setDoubleVal(domainRange[1]);
        	               domainRange[2] = -3.141592653589793;
                	       yminfield.setText("-pi");
	                       yminfield.setDoubleVal(domainRange[2]);
        	               domainRange[3] = 3.141592653589793;
                	       ymaxfield.setText("pi");
	                       ymaxfield.setDoubleVal(domainRange[3]);
        	               domainRange[4] = -1.0;
                	       zminfield.setText("-1");
	                       zminfield.setDoubleVal(domainRange[4]);
        	               domainRange[5] = 1.0;
                	       zmaxfield.setText("1");
	                       zmaxfield.setDoubleVal(domainRange[5]);
        	               gra.setDomainRange(domainRange);
			break;
			case 3:
				// Twice pi, written out, giving x and y from about -6.28 to 6.28 while z is held
				// to -2 and 2.
				domainRange[0] = -6.283185307179586;
				xminfield.setText("-2*pi");
				xminfield.setDoubleVal(domainRange[0]);
				domainRange[1] = 6.283185307179586;
				xmaxfield.setText("2*pi");
				xmaxfield.setDoubleVal(domainRange[1]);
				domainRange[2] = -6.283185307179586;
				yminfield.setText("-2*pi");
				yminfield.setDoubleVal(domainRange[2]);
				domainRange[3] = 6.283185307179586;
				ymaxfield.setText("2*pi");
				ymaxfield.setDoubleVal(domainRange[3]);
				domainRange[4] = -2.0;
				zminfield.setText("-2");
				zminfield.setDoubleVal(domainRange[4]);
				domainRange[5] = 2.0;
				zmaxfield.setText("2");
				zmaxfield.setDoubleVal(domainRange[5]);
				 gra.setDomainRange(domainRange);
			break;
			case 4:
				domainRange[0] = -10.0;
				xminfield.setText("-10");
				xminfield.setDoubleVal(domainRange[0]);
				domainRange[1] = 10.0;
				xmaxfield.setText("10");
				xmaxfield.setDoubleVal(domainRange[1]);
				domainRange[2] = -10.0;
				yminfield.setText("-10");
				yminfield.setDoubleVal(domainRange[2]);
				domainRange[3] = 10.0;
				ymaxfield.setText("10");
				ymaxfield.setDoubleVal(domainRange[3]);
				domainRange[4] = -10.0;
				zminfield.setText("-10");
				zminfield.setDoubleVal(domainRange[4]);
				domainRange[5] = 10.0;
				zmaxfield.setText("10");
				zmaxfield.setDoubleVal(domainRange[5]);
			       // The last case has no break, which is harmless since control simply leaves the
			       // switch.
			       gra.setDomainRange(domainRange);
		
		}
		return domainRange;
	}
	
}
