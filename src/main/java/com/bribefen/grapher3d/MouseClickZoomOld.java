package com.bribefen.grapher3d;

import com.sun.j3d.utils.behaviors.mouse.MouseBehavior;
import com.sun.j3d.utils.behaviors.mouse.MouseBehaviorCallback;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOnBehaviorPost;
import javax.vecmath.Vector3d;

/**
 * Click zoom built on the Java 3D MouseBehavior. It reuses the inherited transformGroup,
 * currXform, transformX, flags and mouse event queue.
 */
public class MouseClickZoomOld extends MouseBehavior
{
	/**
	 * Default step of 0.5 along z per click. initialize negates it once when INVERT_INPUT is set.
	 */
	double z_factor = 0.5;
	Vector3d translation = new Vector3d();
	private MouseBehaviorCallback callback = null;
		
	public MouseClickZoomOld(TransformGroup transformGroup)
	{
		super(transformGroup);
	}
	
	public MouseClickZoomOld()
	{
		super(0);
	}
	
	public MouseClickZoomOld(int flags)
	{
		super(flags);
	}
	
	public MouseClickZoomOld(Component c)
	{
		super(c, 0);
	}
	
	public MouseClickZoomOld(Component c, TransformGroup transformGroup)
	{
		super(c, transformGroup);
	}
	
	public MouseClickZoomOld(Component c, int flags)
	{
		super(c, flags);
	}
	
	/* (non-Javadoc)
	 * @see com.sun.j3d.utils.behaviors.mouse.MouseBehavior#initialize()
	 */
	public void initialize()
	{
		// The inherited initialize arms mouseCriterion, and processStimulus re-arms it at the end
		// of each call.
		super.initialize();
		if((flags & INVERT_INPUT) == INVERT_INPUT)
		{
			z_factor *= -1.0;
			invert = true;
		}
	}

	/**
	 * Get the Behavior z or translational factor.
	 */
	public double getFactor()
	{
		return z_factor;
	}
	
	/**
	 * Set the Behavior z or translational factor.
	 */
	public void setFactor(double factor)
	{
		z_factor = factor;
	}


	/* (non-Javadoc)
	 * @see com.sun.j3d.utils.behaviors.mouse.MouseBehavior#processStimulus(java.util.Enumeration)
	 */
	public void processStimulus(Enumeration criteria)
	{
		WakeupCriterion wakeup;
		MouseEvent evt;
	
		while(criteria.hasMoreElements())
		{
			wakeup = (WakeupCriterion)criteria.nextElement();
			if(wakeup instanceof WakeupOnAWTEvent)
			{
				AWTEvent[] events = ((WakeupOnAWTEvent)wakeup).getAWTEvent();
				if(events.length > 0)
				{
					// Only the last event of the batch is processed; earlier ones in the same
					// wakeup are skipped.
					evt = (MouseEvent)events[events.length-1];
					doProcess(evt);
				}
			}
			else if (wakeup instanceof WakeupOnBehaviorPost)
			{
			    while (true)
			    {
			    
			        // The queue is filled from the AWT listener thread. The lock is held only
			        // while removing, so doProcess runs without blocking that thread.
			        synchronized (mouseq)
			        {
			            if (mouseq.isEmpty()) break;
			            // A run of consecutive MOUSE_CLICKED events at the head collapses to the
			            // last one. Three queued clicks give one zoom step, not three.
			            evt = (MouseEvent)mouseq.remove(0);
			            // consolidate MOUSE_CLICKED events
			            while ((evt.getID() == MouseEvent.MOUSE_CLICKED) &&
				   							!mouseq.isEmpty() &&
				   							((MouseEvent)mouseq.get(0)).getID() == MouseEvent.MOUSE_CLICKED)
			            {
				   				evt = (MouseEvent)mouseq.remove(0);
			            }
			        }
			        doProcess(evt);
			   }
			}
		}
		wakeupOn(mouseCriterion);
	}

   void doProcess(MouseEvent evt)
   {
      int id;
      processMouseEvent(evt);
   	  // processMouseEvent updates the inherited state first. A click zooms without
   	  // MANUAL_WAKEUP, or on wakeUp with it. buttonPress is no test: the release that comes
   	  // before every click has cleared it.
   	  if(((flags & MANUAL_WAKEUP) == 0) || (wakeUp && ((flags & MANUAL_WAKEUP) != 0)))
   	  {
   		 id = evt.getID();
   		 if(id == MouseEvent.MOUSE_CLICKED)
   		 {
   			// While reset is set, the click is consumed without moving and reset is cleared, so
   			// only the next click zooms.
   			if(!reset)
   			{
   				   transformGroup.getTransform(currXform); 
   				   if(evt.getButton() == MouseEvent.BUTTON3) // if right button clicked.
   			  		{
   			  			translation.z = -z_factor;
   			  		}
   			   	else
   			   	{
   			   		translation.z = z_factor;
   			   	}
   							
   			  		// transformX serves here as a pure translation along z, not as a rotation.
   			  		transformX.set(translation);

   					if(invert)
   					{
   						currXform.mul(currXform, transformX);
   					}
   					else
   					{
   						currXform.mul(transformX, currXform);

   					}
   					transformGroup.setTransform(currXform);
   					transformChanged(currXform);
   	
   					// The callback, if one is set, runs after the group's transform has already
   					// been updated.
   					if(callback != null)
   						callback.transformChanged(MouseBehaviorCallback.ZOOM, currXform);
   			}
   				else
   				{
   					reset = false;
   				}
           }
       }
   	}
	
	/**
	 * Called after each zoom with the new transform, which has already
	 * been set on the TransformGroup.  Subclasses can override this
	 * method to react to the change.
	 */
	public void transformChanged(Transform3D transform)
	{	
	}

	public void setupCallback(MouseBehaviorCallback callback)
	{
		this.callback =  callback;
	}
}
