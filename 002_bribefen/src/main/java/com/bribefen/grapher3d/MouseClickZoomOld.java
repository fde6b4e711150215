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
		 * Click zoom built on MouseBehavior. It accepts events either from WakeupOnAWTEvent or
		 * from listener-queued events signalled by a behavior post.
		 */
		public class MouseClickZoomOld extends MouseBehavior
		{
			
			/**
			 * Each click moves 0.5 along z: negative for the right button, positive otherwise.
			 */
			double z_factor = .5;
			Vector3d translation = new Vector3d();
			private MouseBehaviorCallback callback = null;

			/**
			 * Creates a default zoom behavior.
			 * @param transformGroup The transformGroup to operate on.
			 */
			public MouseClickZoomOld(TransformGroup transformGroup)
			{
				super(transformGroup);
			}

			/**
			 * Creates a default zoom behavior.
			 */
			public MouseClickZoomOld()
			{
				// Flags 0 means neither INVERT_INPUT nor MANUAL_WAKEUP is set.
				super(0);
			}

			/**
			 * Creates a zoom behavior given the flags.
			 * @param flags interesting flags (wakeup conditions).
			 */
			public MouseClickZoomOld(int flags)
			{
				super(flags);
			}

			/**
			 * Creates a zoom behavior that uses AWT listeners and behavior
			 * posts rather than WakeupOnAWTEvent.  The behavior is added to
			 * the specified Component.  A null component can
			 * be passed to specify the behavior should use listeners.  Components
			 * can be added later using addListener(Component).
			 * @param c The Component to add the MouseListener and MouseWheelListener.
			 */
			public MouseClickZoomOld(Component c)
			{
				super(c, 0);
			}

			/**
			 * Creates a zoom behavior given the transform group.
			 * The behavior is added to
			 * the specified Component.  A null component can
			 * be passed to specify the behavior should use listeners.  Components
			 * can be added later using addListener(Component).
			 * @param c The Component to add the MouseListener and MouseWheelListener.
			 * @param transformGroup The transformGroup to operate on.
			 */
			public MouseClickZoomOld(Component c, TransformGroup transformGroup)
			{
				super(c, transformGroup);
			}

			/**
			 * Creates a zoom behavior given the flags.
			 * @param c The Component to add the MouseListener and MouseWheelListener.
			 * @param flags interesting flags (wakeup conditions).
			 */
			public MouseClickZoomOld(Component c, int flags)
			{
				super(c, flags);
			}

			public void initialize()
			{
				super.initialize();
				// Flags are read once, after the inherited setup. Negating z_factor reverses both
				// click directions.
				if ((flags & INVERT_INPUT) == INVERT_INPUT)
				{
					z_factor *= -1.0;
					invert = true;
				}
			}

			public double getFactor()
			{
				return z_factor;
			}

			public void setFactor(double factor)
			{
				z_factor = factor;
			}

			public void processStimulus(Enumeration criteria)
			{
				WakeupCriterion wakeup;
				AWTEvent[] events;
				MouseEvent evt;

				while (criteria.hasMoreElements())
				{
					wakeup = (WakeupCriterion) criteria.nextElement();

					if (wakeup instanceof WakeupOnAWTEvent)
					{
						// Process event
						events = ((WakeupOnAWTEvent) wakeup).getAWTEvent();
						if (events.length > 0)
						{
							// Only the last event of this wakeup is handled.
							evt = (MouseEvent) events[events.length - 1];
							doProcess(evt);
						}
					}
					else if (wakeup instanceof WakeupOnBehaviorPost)
					{
						// Check if events are available
						while (true)
						{
							// The queue is filled by listener callbacks, so it is locked.
							// doProcess runs after the lock is released.
							synchronized (mouseq)
							{
								if (mouseq.isEmpty())
								{
									break;
								}

								evt = (MouseEvent) mouseq.remove(0);

								// consolidate MOUSE_CLICKED events
								while ((evt.getID() == MouseEvent.MOUSE_CLICKED)
									&& !mouseq.isEmpty()
									&& (((MouseEvent) mouseq.get(0)).getID() == MouseEvent.MOUSE_CLICKED))
								{
									evt = (MouseEvent) mouseq.remove(0);
								}
							}
							// Process the event
							doProcess(evt);
						}
					}
				}

				// Re-arms the wakeup after all criteria are handled. Without it the behavior would
				// not run again.
				wakeupOn(mouseCriterion);
			}

			void doProcess(MouseEvent evt)
			{
				// Updates the inherited buttonPress, wakeUp and reset state read below.
				processMouseEvent(evt);

				// Without MANUAL_WAKEUP, a zoom happens only while a button is pressed. With it,
				// only when wakeUp is set.
				if ((buttonPress && ((flags & MANUAL_WAKEUP) == 0))
					|| (wakeUp && ((flags & MANUAL_WAKEUP) != 0)))
				{
					int id = evt.getID();

					if (id == MouseEvent.MOUSE_CLICKED)
					{
						// A pending reset consumes one click: that click causes no zoom and reset
						// is cleared.
						if (!reset)
						{
							transformGroup.getTransform(currXform);

								if(evt.getButton() == MouseEvent.BUTTON3)
								translation.z = -z_factor;
								else
								{
								translation.z = z_factor;
								}

							// The inherited transformX is reused here as a pure z translation.
							transformX.set(translation);

							if (invert == true)
							{
								currXform.mul(currXform, transformX);
							}
							else
							{
								currXform.mul(transformX, currXform);
							}

							transformGroup.setTransform(currXform);

							transformChanged(currXform);

							// The callback is optional. When set, it receives ZOOM after the new
							// transform is applied.
							if (callback != null)
								callback.transformChanged(
									MouseBehaviorCallback.ZOOM,
									currXform);
						}
						else
						{
							reset = false;

						}
					}
				}
			}

			public void transformChanged(Transform3D transform)
			{
				
			}

			/**
			 * Allow a user defined callback routine to be called
			 * once a zoom takes place
			 */
			public void setupCallback(MouseBehaviorCallback callback)
			{
				this.callback = callback;
			}

		}
