package com.bribefen.grapher3d;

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
 * Moves a TransformGroup along z by a fixed step on each mouse click.
 */
public class MouseClickZoom extends Behavior
{

	/**
	 * Step per click: the right button (BUTTON3) moves by -0.75, any other button by +0.75.
	 */
	protected double z_factor = .75;
	protected Vector3d translation = new Vector3d();
	protected int flags = 0;
	protected boolean invert = false;
	protected TransformGroup tg = null;
	protected WakeupCriterion wakeup = 
				  new WakeupOnAWTEvent(MouseEvent.MOUSE_CLICKED);
	protected Transform3D transformZ = null;
	protected Transform3D currXform = null;
	public static final int INVERT_INPUT = 0x2;

	public double getFactor()
	{
		return z_factor;
	}

	public void setFactor(double factor)
	{
		z_factor = factor;
	}

    public void setTransformGroup(TransformGroup transformGroup)
    {
		tg = transformGroup;
		currXform = new Transform3D();
		transformZ = new Transform3D();
    }

	/**
	 * Package-private. With the no-arg form, setTransformGroup must be called before the first
	 * click.
	 */
	MouseClickZoom()
	{
	}

	/**
	 * Creates a zoom behavior given the transform group.
	 * @param transformGroup The transformGroup to operate on.
	**/
	MouseClickZoom(TransformGroup transformGroup)
	{
		tg = transformGroup;
		currXform = new Transform3D();
		transformZ = new Transform3D();
	}

	public void initialize()
	{

		// Establish wakeup conditions
		wakeupOn(wakeup);
		
		
		// Check for flags
		if (((flags & INVERT_INPUT) == INVERT_INPUT))
		{
		     // Negating the factor swaps the direction of both buttons.
		     z_factor *= -1.0;
		     
			invert = true;
			
		}
	
	}

	public void processStimulus(Enumeration criteria)
	{
		WakeupCriterion wakeupCriterion;
		AWTEvent[] events;
		MouseEvent evt;
		
		while (criteria.hasMoreElements())
		{
			wakeupCriterion = (WakeupCriterion) criteria.nextElement();

			if (wakeupCriterion instanceof WakeupOnAWTEvent)
			{
				// Process event
				events = ((WakeupOnAWTEvent) wakeup).getAWTEvent();
				if (events.length > 0)
				{
					// Only the last queued click is handled.
					evt = (MouseEvent) events[events.length - 1];
					doProcess(evt);
				}
			}

		
		}
	}

	private void doProcess(MouseEvent evt)
	{
		tg.getTransform(currXform);

		if (evt.getButton() == MouseEvent.BUTTON3)
		{
			translation.z = -z_factor;
		}
		else
		{
			translation.z = z_factor;
		}

		// Builds a pure translation with identity rotation.
		transformZ.set(translation);
		

		if (invert == true)
		{
			// Post-multiplying moves along the object's own z axis. Pre-multiplying moves along
			// the world z axis.
			currXform.mul(currXform, transformZ);
		}
		else
		{
			currXform.mul(transformZ, currXform);
		}

		tg.setTransform(currXform);

		transformChanged(currXform);

	 wakeupOn(wakeup);
	}

	public void transformChanged (Transform3D transform)
	{

	}
}
