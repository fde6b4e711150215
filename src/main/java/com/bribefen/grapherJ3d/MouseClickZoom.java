package com.bribefen.grapherJ3d;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.vecmath.Vector3d;

/**
 * <p>Behavior that zooms on mouse clicks: the right button translates along
 * negative z, any other button along positive z.</p>
 */
public class MouseClickZoom extends Behavior{
	/**
	 * Distance along z per click. It is negated once in initialize under INVERT_INPUT; later
	 * setFactor values are stored unchanged.
	 */
	protected double z_factor = 0.75;
	protected Vector3d translation = new Vector3d();
	protected int flags = 0;
	protected boolean invert = false;
	protected TransformGroup tg = null;
	protected WakeupCriterion wakeup = new WakeupOnAWTEvent(MouseEvent.MOUSE_CLICKED);
	protected Transform3D transformZ = null;
	protected Transform3D currXform = null;
			
	// Property flags
	public static final int INVERT_INPUT = 0x2;
	
	/**
	 * Get the Behavior z or translational factor.
	 */
	public double getFactor(){
		return z_factor;
	}
	
	/**
	 * Set the Behavior z or translational factor.
	 */
	public void setFactor(double factor){
		z_factor = factor;
	}

	public void setTransformGroup(TransformGroup tg){
		this.tg = tg;
	    currXform = new Transform3D();
		transformZ = new Transform3D();
	}
	
	/**
	 * Creates a default MouseClickZoom behavior.
	 */
	MouseClickZoom(){
	}
	
	/**
	 * Creates a MouseClickZoom Behavior that will apply mouse-generated changes to the
	 * specified TransformGroup.  By default, the factor is 0.75.
	 */
	MouseClickZoom(TransformGroup tg){
		this.tg = tg;
		currXform = new Transform3D();
		transformZ = new Transform3D();
	}

	//
	// Following methods implement Behavior's abstract methods.
	//
	public void initialize(){
		wakeupOn(wakeup);
		if((flags & INVERT_INPUT) == INVERT_INPUT){
			z_factor *= -1.0;
			invert = true;
		}
	}
	
	public void processStimulus(Enumeration criteria){
		MouseEvent evt;

		while(criteria.hasMoreElements()){
			WakeupCriterion wakeupCriterion = (WakeupCriterion)criteria.nextElement();
			if(wakeupCriterion instanceof WakeupOnAWTEvent){
				AWTEvent[] events = ((WakeupOnAWTEvent)wakeup).getAWTEvent();
				if(events.length > 0){
					// Only the last click of the batch counts, so simultaneous clicks give one
					// step.
					evt = (MouseEvent)events[events.length-1];
					doProcess(evt);
				}
			}
		}
	}
	
	private void doProcess(MouseEvent evt){
		tg.getTransform(currXform); 
		if(evt.getButton() == MouseEvent.BUTTON3) // if right button clicked.
  		{
  			// With the default factor, a right click gives -0.75 along z and other buttons give
  			// +0.75.
  			translation.z = -z_factor;
  		}else{
  			translation.z = z_factor;
  		}
  		// A pure translation with identity rotation. Only z is written in this class, so x and y
  		// remain 0.
  		transformZ.set(translation);
		if(invert){
			// Right-multiplying moves along the group's own z axis after its rotation and scale.
			// Left-multiplying moves along the parent's z.
			currXform.mul(currXform, transformZ);
		}else{
			currXform.mul(transformZ, currXform);
		}
		tg.setTransform(currXform);
		transformChanged(currXform);
		// Re-arms for the next click.
		wakeupOn(wakeup);
	}
		
	/**
	 * Called after each zoom with the new transform, which has already
	 * been set on the TransformGroup.  Subclasses can override this
	 * method to react to the change.
	 */
	public void transformChanged(Transform3D transform){	
	}
}
