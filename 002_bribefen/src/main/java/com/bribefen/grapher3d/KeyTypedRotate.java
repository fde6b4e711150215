package com.bribefen.grapher3d;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

/**
 * Rotates a TransformGroup one fixed step per arrow key press, about the X or Y axis, keeping its
 * translation.
 */
public class KeyTypedRotate extends Behavior
{
	/* the chage in angle for the rotation about the X & Y axes */
	double xAngle = 0.1;
	/**
	 * The angles are in radians: 0.1 rad is about 5.7 degrees per key press.
	 */
	double yAngle = 0.1;
	
	/* The translation vector for the rotations */
	Vector3d translation = new Vector3d();
	
	/* The flags that control the behavior of the rotations (e.g. invert input) */
	protected int flags = 0;
	/**
	 * Set from INVERT_INPUT in initialize. Flags changed after initialize have no effect.
	 */
	protected boolean invert = false;
	
	/* The transform group affected by this behavior, current, X, & Y matricies */
	private TransformGroup tg = null;
	protected Transform3D transformX = null;
	protected Transform3D transformY = null; 
	protected Transform3D currXform = null;
	
	/* The wakeup criterion is set to respond to your key board*/
	protected WakeupCriterion wakeup = 
								new WakeupOnAWTEvent(KeyEvent.KEY_PRESSED);

	/* The supported flags*/
	public static final int INVERT_INPUT = 0x2;

	/**
	 * Leaves tg and the transforms null. setTransformGroup must be called before the first key
	 * press.
	 */
	public KeyTypedRotate()
	{
	}

	/**
	 * Creates a rotate behavior given the transform group.
	 * @param transformGroup The transformGroup to operate on.
	 */
	public KeyTypedRotate(TransformGroup transformGroup)
	{
		tg = transformGroup;
		currXform = new Transform3D();
		transformX = new Transform3D();
		transformY = new Transform3D();
	}

	public void initialize()
	{
		
		
		// Establish wakeup conditions
		wakeupOn(wakeup);

		// Check for flags
		if (((flags & INVERT_INPUT) == INVERT_INPUT))
		{
			// Negating both angles reverses the direction of every arrow key.
			xAngle *= -1.0;
			yAngle *= -1.0;
			invert = true;
		}
		
	}

	public void processStimulus(Enumeration criteria)
	{
		WakeupCriterion wakeupCriterion;
		AWTEvent[] events;
		KeyEvent evt;

		while (criteria.hasMoreElements())
		{
			wakeupCriterion = (WakeupCriterion) criteria.nextElement();

			if (wakeupCriterion instanceof WakeupOnAWTEvent)
			{
				// Process event
				events = ((WakeupOnAWTEvent) wakeup).getAWTEvent();
				if (events.length > 0)
				{
					// Only the last queued key event is handled. Earlier presses in the same
					// wakeup are dropped.
					evt = (KeyEvent) events[events.length - 1];
					doProcess(evt);
				}
			}
		}
	}

	public void setTransformGroup(TransformGroup transformGroup)
	{
		tg = transformGroup;
		currXform = new Transform3D();
		transformX = new Transform3D();
		transformY = new Transform3D();
	}

	private void doProcess(KeyEvent evt)
	{
		/*	224 is up arrow
		225 is down arrow
		226 is left
		227 is right*/

		tg.getTransform(currXform);

		// The original matrix is kept so its translation can be restored after rotating.
		Matrix4d mat = new Matrix4d();
		currXform.get(mat);

		// Translation is removed so the rotation pivots about the origin rather than swinging the
		// object around it.
		currXform.setTranslation(new Vector3d(0.0, 0.0, 0.0));

		/* clear rotations left over from the previous key */
		transformX.setIdentity();
		// Reset so the axis whose key was not pressed contributes no rotation.
		transformY.setIdentity();

		/* set the current keys identity */
		
		if ((evt.getKeyCode() == KeyEvent.VK_LEFT)|| (evt.getKeyCode() == 226))
			transformX.rotX(-xAngle);
		
		// Left/right rotate about X, up/down about Y. Codes 224-227 are the keypad arrow key
		// codes.
		if ((evt.getKeyCode() == KeyEvent.VK_RIGHT)|| (evt.getKeyCode() == 227))
			transformX.rotX(xAngle);
		
		if ((evt.getKeyCode() == KeyEvent.VK_DOWN)|| (evt.getKeyCode() == 225))
			transformY.rotY(-yAngle);
		
		if ((evt.getKeyCode() == KeyEvent.VK_UP)|| (evt.getKeyCode() == 224))
			transformY.rotY(yAngle);
		
		
		if (invert == true)
		{
			// Post-multiplying rotates about the object's own axes. Pre-multiplying rotates about
			// the fixed world axes.
			currXform.mul(currXform, transformX);
			currXform.mul(currXform, transformY);
		}
		else
		{
			currXform.mul(transformX, currXform);
			currXform.mul(transformY, currXform);
		}

		// Puts back the translation saved before the rotation.
		Vector3d translation = new Vector3d(mat.m03, mat.m13, mat.m23);
		currXform.setTranslation(translation);
		tg.setTransform(currXform);

		// Hook for subclasses. It is empty here.
		transformChanged(currXform);
		/* reestablish wak up conditions */

		wakeupOn(wakeup);
	}

	public void transformChanged(Transform3D transform)
	{
		
	}
}
