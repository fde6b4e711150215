/*
 * Maps a double value to a color by blending linearly between neighbouring entries of a color list
 * placed at matching stop points. It also offers a simpler blend between a start and an end color.
 * The caller sets colors, stopPoints and numColors separately, and getColor3f reads the first
 * numColors entries of both arrays. The start and end colors are used only by getTestColor3f.
 */
package com.bribefen.plotstuff3d;

import com.bribefen.myclasses.MachineEpsilon;

import java.awt.Color;

import javax.vecmath.Color3f;

public class ColorGradient {

    /**
     * Threshold under which two neighbouring stop points count as the same position.
     */
    private static final double eps = MachineEpsilon.getEpsilon();

    /**
     * Leaves every field null or zero, so colors, stopPoints and numColors must be set before
     * getColor3f is called.
     */
    public ColorGradient() {

    }

    public ColorGradient(Color startColor, Color endColor) {

	this.startColor = new Color3f(startColor);
	this.endColor = new Color3f(endColor);


    }

    public ColorGradient(Color3f startColor, Color3f endColor) {

	this.startColor = startColor;
	this.endColor = endColor;

    }
    
    protected Color3f[] colors = null;
    public Color3f[] getColors() {
	return colors;
    }

    public void setColors(Color3f[] colors) {
	this.colors = colors;
    }

    public void setColors(Color[] colors) {
	// Builds a fresh array of converted colors; numColors is not updated here.
	this.colors = new Color3f[colors.length];

	for (int i=0; i<= colors.length - 1; i++) {
	    this.colors[i] = new Color3f(colors[i]);
	}


    }

    public Color3f getColors(int index) {
	return colors[index];
    }

    public void setColors(int index, Color3f newColors) {
	colors[index] = newColors;
    }

    public void setColors(int index, Color newColors) {
	colors[index] = new Color3f(newColors);
    }
    
    protected double[] stopPoints = null;
    public double[] getStopPoints() {
	return stopPoints;
    }
    
// zero based
    public void setStopPoints(double[] stopPoints) {
	this.stopPoints = stopPoints;
    }

    public double getStopPoints(int index) {
	return stopPoints[index];
    }
    
// zero based
    public void setStopPoints(int index, double newStopPoints) {
	stopPoints[index] = newStopPoints;
    }
    
    
    protected Color3f startColor = null;
    public Color3f getStartColor() {
	return startColor;
    }

    public void setStartColor(Color3f startColor) {
	this.startColor = startColor;
    }

    public void setStartColor(Color startColor) {
	this.startColor = new Color3f(startColor);
    }
    
    protected Color3f endColor = null;
    public Color3f getEndColor() {
	return endColor;
    }

    public void setEndColor(Color3f endColor) {
	this.endColor = endColor;
    }

    public void setEndColor(Color endColor) {
	this.endColor = new Color3f(endColor);
    }
    
    public Color3f getColor3f(double interpolationVal) {

	Color3f newColor = new Color3f();

	float interpVal = 0.0f;

	int counter = 1;

	if (numColors == 1) {

		newColor.x = colors[0].x;
		newColor.y = colors[0].y;
		newColor.z = colors[0].z;


	} else {

	    // Finds the first stop at or above the value, leaving counter as the upper end of the
	    // segment; with stops {0, 0.5, 1} and value 0.75, counter moves from 1 to 2.
	    while (counter < numColors && interpolationVal > stopPoints[counter]) {

		counter++;

	    }

	    // A value past the last stop runs counter up to numColors, so it is pulled back to the
	    // final segment; the weight then exceeds 1 and the blend extrapolates.
	    if (counter == numColors) {

		counter--;

	    }

	    // Coincident stops would divide by zero below, so the two colors are averaged instead.
	    if (Math.abs(stopPoints[counter] - stopPoints[counter-1]) < eps) {

		newColor.x = 0.5f * colors[counter - 1].x + 0.5f * colors[counter].x;
		newColor.y = 0.5f * colors[counter - 1].y + 0.5f * colors[counter].y;
		newColor.z = 0.5f * colors[counter - 1].z + 0.5f * colors[counter].z;

	    } else {

		// Fraction of the way through the segment: (0.75 - 0.5) / (1 - 0.5) = 0.5 gives an even
		// mix of colors[1] and colors[2].
		interpVal = (float) ((interpolationVal - stopPoints[counter - 1]) / (stopPoints[counter] - stopPoints[counter-1]));

		newColor.x = (1.0f - interpVal) * colors[counter - 1].x + interpVal * colors[counter].x;
		newColor.y = (1.0f - interpVal) * colors[counter - 1].y + interpVal * colors[counter].y;
		newColor.z = (1.0f - interpVal) * colors[counter - 1].z + interpVal * colors[counter].z;

	    }


	}

	return newColor;

    }

    public Color3f getTestColor3f(double interpolationVal) {
	Color3f newColor = new Color3f();

	// The value is used directly as the weight without clamping, so 0 yields startColor and 1
	// yields endColor.
	float interpVal = (float) interpolationVal;

	newColor.x =  (1.0f - interpVal) * startColor.x + interpVal * endColor.x;
	newColor.y =  (1.0f - interpVal) * startColor.y + interpVal * endColor.y;
	newColor.z =  (1.0f - interpVal) * startColor.z + interpVal * endColor.z;

	return newColor;
    }
    
    /**
     * Not derived from colors.length; getColor3f treats it as the count of color and stop entries.
     */
    protected int numColors = 0;
    public int getNumColors() {
	return numColors;
    }

    public void setNumColors(int numColors) {
	this.numColors = numColors;
    }

    
    

}
