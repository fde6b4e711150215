/*
 * Turns arrow-key presses into small rotations of a TransformGroup, as a Java 3D Behavior.
 * initialize arms a KEY_PRESSED wakeup, processStimulus hands the newest event to doProcess, which
 * writes the new transform and re-arms the wakeup. The group must come from the one-argument
 * constructor or setTransformGroup before any key is pressed.
 */
package com.bribefen.grapherJ3d;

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
public class KeyTypedRotate extends Behavior{
    /**
     * Radians per press, roughly 5.7 degrees.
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
    
     public KeyTypedRotate(){
    }
    
    public KeyTypedRotate(TransformGroup tg){
        this.tg = tg;
        currXform = new Transform3D();
        transformX = new Transform3D();
        transformY = new Transform3D();
    }

    public void initialize(){
        wakeupOn(wakeup);
        // With INVERT_INPUT both steps flip sign and doProcess post-multiplies, rotating in the
        // group's own frame.
        if((flags & INVERT_INPUT) == INVERT_INPUT){
            xAngle *= -1.0D;
            yAngle *= -1.0D;
            invert = true;
        }
    }

    public void processStimulus(Enumeration criteria){
        KeyEvent evt = null;
        do{
            if(!criteria.hasMoreElements())
                break;
            WakeupCriterion wakeupCriterion = (WakeupCriterion)criteria.nextElement();
            if(wakeupCriterion instanceof WakeupOnAWTEvent){
                // Only the batch's last event is acted on; earlier presses in the same wakeup are
                // skipped.
                AWTEvent array[] = ((WakeupOnAWTEvent)wakeup).getAWTEvent();
                if(array.length > 0){
                    evt = (KeyEvent)array[array.length - 1];
                    doProcess(evt);
                }
            }
        } while(true);
    }
    
    public void setTransformGroup(TransformGroup tg){
        this.tg = tg;
        currXform = new Transform3D();
        transformX = new Transform3D();
        transformY = new Transform3D();
    }

    private void doProcess(KeyEvent evt){
        // Do xy rotations based on arrow key pressed
    	tg.getTransform(currXform);
    	Matrix4d mat = new Matrix4d();
    	currXform.get(mat);  // current translations
    	// With translation cleared, the rotation cannot carry the group's position around the
    	// origin; mat holds it for restoring.
    	currXform.setTranslation(new Vector3d(0,0,0));
    	
    	// start from no rotation for this key
    	transformX.setIdentity();
    	// rotX and rotY replace the whole matrix, so the axis this key does not choose must stay
    	// identity.
    	transformY.setIdentity();
    	
        // Left and right rotate about x, down and up about y; for example, right arrow gives
        // rotX(0.1).
        if((evt.getKeyCode() == KeyEvent.VK_LEFT) || (evt.getKeyCode() == KeyEvent.VK_KP_LEFT)){
            transformX.rotX(-xAngle);
        }

        if((evt.getKeyCode() == KeyEvent.VK_RIGHT) || (evt.getKeyCode() == KeyEvent.VK_KP_RIGHT)){
            transformX.rotX(xAngle);
        }
        
        if((evt.getKeyCode() == KeyEvent.VK_DOWN) || (evt.getKeyCode() == KeyEvent.VK_KP_DOWN)){
            transformY.rotY(-yAngle);
        }
        
        if((evt.getKeyCode() == KeyEvent.VK_UP) || (evt.getKeyCode() == KeyEvent.VK_KP_UP)){
            transformY.rotY(yAngle);
        }
        if(invert){
            currXform.mul(currXform, transformX);
            currXform.mul(currXform, transformY);
        }else{
            currXform.mul(transformX, currXform);
            currXform.mul(transformY, currXform);
        }
        Vector3d translation = new Vector3d(mat.m03, mat.m13, mat.m23);
        currXform.setTranslation(translation);
        tg.setTransform(currXform);
        transformChanged(currXform);
        // Each wakeupOn triggers only once, so re-arming here keeps key presses coming.
        wakeupOn(wakeup);
    }
    
    /**
     * Empty hook, called once the group holds the new transform.
     */
    public void transformChanged(Transform3D transform){
    }

}
