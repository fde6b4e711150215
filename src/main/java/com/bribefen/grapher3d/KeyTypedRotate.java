/*
 * Turns arrow-key presses into small rotations of a TransformGroup, as a Java 3D Behavior.
 * initialize arms a KEY_PRESSED wakeup, processStimulus passes the newest event to doProcess, and
 * doProcess updates the group and re-arms the wakeup. The one-argument constructor or
 * setTransformGroup must supply the group before the first key press.
 */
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

/*
The concatenated rotation is assigned back to currXform.
*/
public class KeyTypedRotate extends Behavior
{
    /**
     * Step in radians per key press, about 5.7 degrees.
     */
    double xAngle = 0.1;
    double yAngle = 0.1;
    Vector3d translation = new Vector3d();
    protected int flags = 0;
    protected boolean invert = false;
    private TransformGroup tg = null;
    protected WakeupCriterion wakeup = new WakeupOnAWTEvent(KeyEvent.KEY_PRESSED);
    protected Transform3D transformX = null;
    protected Transform3D transformY = null;
    protected Transform3D currXform = null;
    
    public static final int INVERT_INPUT = 0x2;
    
     public KeyTypedRotate()
    {
    }
    
    public KeyTypedRotate(TransformGroup tg)
    {
        this.tg = tg;
        currXform = new Transform3D();
        transformX = new Transform3D();
        transformY = new Transform3D();
    }

    public void initialize()
    {
        wakeupOn(wakeup);
        // INVERT_INPUT negates both steps and makes doProcess post-multiply, so each step is
        // applied in the group's own frame.
        if((flags & INVERT_INPUT) == INVERT_INPUT)
        {
            xAngle *= -1.0D;
            yAngle *= -1.0D;
            invert = true;
        }
    }

    public void processStimulus(Enumeration criteria)
    {
        KeyEvent evt = null;
        do
        {
            if(!criteria.hasMoreElements())
                break;
            WakeupCriterion wakeupCriterion = (WakeupCriterion)criteria.nextElement();
            if(wakeupCriterion instanceof WakeupOnAWTEvent)
            {
                // Only the last event of the batch is handled; earlier presses from the same
                // wakeup are dropped.
                AWTEvent array[] = ((WakeupOnAWTEvent)wakeup).getAWTEvent();
                if(array.length > 0)
                {
                    evt = (KeyEvent)array[array.length - 1];
                    doProcess(evt);
                }
            }
        } while(true);
    }
    
    public void setTransformGroup(TransformGroup tg)
    {
        this.tg = tg;
        currXform = new Transform3D();
        transformX = new Transform3D();
        transformY = new Transform3D();
    }

    private void doProcess(KeyEvent evt)
    {
        // Do xy rotations based on arrow key pressed
    	tg.getTransform(currXform);
    	Matrix4d mat = new Matrix4d();
    	currXform.get(mat);  // current translations
    	// Zeroing the translation keeps the rotation from swinging the group's position about the
    	// origin; mat restores it afterwards.
    	currXform.setTranslation(new Vector3d(0,0,0));
    	
    	// start from no rotation for this key
    	transformX.setIdentity();
    	// rotX and rotY overwrite the whole matrix, so the axis this key doesn't pick must be
    	// identity to drop out of the products.
    	transformY.setIdentity();
    	
        // Left and right turn about x, down and up about y; for example, left arrow gives
        // rotX(-0.1).
        if(evt.getKeyCode() == KeyEvent.VK_LEFT || evt.getKeyCode() == KeyEvent.VK_KP_LEFT)
        {
            transformX.rotX(-xAngle);
        }

        if(evt.getKeyCode() == KeyEvent.VK_RIGHT || evt.getKeyCode() == KeyEvent.VK_KP_RIGHT)
        {
            transformX.rotX(xAngle);
        }
        
        if(evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_KP_DOWN)
        {
            transformY.rotY(-yAngle);
        }
        
        if(evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_KP_UP)
        {
            transformY.rotY(yAngle);
        }
        if(invert)
        {
            currXform.mul(currXform, transformX);
            currXform.mul(currXform, transformY);
        }
        else
        {
            currXform.mul(transformX, currXform);
            currXform.mul(transformY, currXform);
        }
        Vector3d translation = new Vector3d(mat.m03, mat.m13, mat.m23);
        currXform.setTranslation(translation);
        tg.setTransform(currXform);
        transformChanged(currXform);
        // A Behavior fires once per wakeupOn, so without this no further key would arrive.
        wakeupOn(wakeup);
    }
    
    /**
     * Empty hook run after the group's transform is already set.
     */
    public void transformChanged(Transform3D transform)
    {
    }

}
