package com.bribefen.plotstuff3d;

import com.sun.j3d.utils.geometry.Cone;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/** <p>This class creates an arrow as a transformation of a TransformGroup.</p> */

public class ArrowTransformGroup extends TransformGroup {
  
  /** Creates a new instance of ArrowTransformGroup. */
  public ArrowTransformGroup(  ){
    /* -------------------------------------------------------------- */
    super( ); //Call the constructor of class TransformGroup( ).
    
    this.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
    this.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
    this.setCapability( TransformGroup.ALLOW_CHILDREN_READ );
    this.setCapability( TransformGroup.ALLOW_CHILDREN_WRITE );
    this.setCapability( TransformGroup.ALLOW_CHILDREN_EXTEND );
    /* -------------------------------------------------------------- */
    
    
    //Create shaft for this arrow.
    shaft = new Shape3D( );
    shaft.setCapability( Shape3D.ALLOW_APPEARANCE_READ );
    shaft.setCapability( Shape3D.ALLOW_APPEARANCE_WRITE );
    shaft.setCapability( Shape3D.ALLOW_GEOMETRY_READ );
    shaft.setCapability( Shape3D.ALLOW_GEOMETRY_WRITE );
    shaft.setCapability( Shape3D.ALLOW_BOUNDS_READ );
    shaft.setCapability( Shape3D.ALLOW_BOUNDS_WRITE );
    
    //Create the head of the arrow.  The appearance is set in ArrowPlot3D.
    head = new Cone( (float) headRadius, (float) headHeight );
    // The appearance capabilities of the body and cap let setHeadAppearance change them after
    // the arrow is live.
    head.getShape(Cone.BODY).setCapability( Shape3D.ALLOW_APPEARANCE_READ );
    head.getShape(Cone.BODY).setCapability( Shape3D.ALLOW_APPEARANCE_WRITE );
    head.getShape(Cone.CAP).setCapability( Shape3D.ALLOW_APPEARANCE_READ );
    head.getShape(Cone.CAP).setCapability( Shape3D.ALLOW_APPEARANCE_WRITE );
    
    //Create and define the shaft array for this arrow.
    shaftCoords = new Point3d[2];
    // Unit-length default shaft. Its geometry is attached only by setShaftHead, so the shaft draws
    // nothing until that call.
    shaftCoords[0] = new Point3d( 0.0, 0.0, 0.0 );
    shaftCoords[1] = new Point3d( 0.0, 1.0-headHeight, 0.0 );
    stripCount = new int[1];
    stripCount[0] = 2;
    shaftArray = new LineStripArray( 2, format, stripCount );
    shaftArray.setCapability( LineStripArray.ALLOW_COORDINATE_READ );
    shaftArray.setCapability( LineStripArray.ALLOW_COORDINATE_WRITE );
    
    headTG = new TransformGroup( );
    headTG.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
    headTG.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
    headTG.setCapability( TransformGroup.ALLOW_CHILDREN_READ );
    headTG.setCapability( TransformGroup.ALLOW_CHILDREN_WRITE );
    headTG.setCapability( TransformGroup.ALLOW_CHILDREN_EXTEND );
    headT3D = new Transform3D(  );
    headTG.addChild( headBranchGroup( ) );
    this.arrowT3D = new Transform3D( );
    
    // The head sits under headTG so it can move along the shaft without disturbing the arrow's own
    // transform.
    this.addChild( headTG );
    this.addChild( shaft );
  } //End constructor( ).
  
  /**<p>setBasePointAndRotation translates the arrow to basePointVector and rotates it by axisAngle.</p>*/
  public void setBasePointAndRotation( Vector3d basePointVector, AxisAngle4d axisAngle ){
    // setRotation replaces only the rotation part, so the arrow turns about its base and is then
    // placed at basePointVector.
    arrowT3D.setTranslation( basePointVector );
    arrowT3D.setRotation( axisAngle );
    this.setTransform( arrowT3D );
  } // End public void setBasePointAndRotation( Vector3d basePointVector, AxisAngle4d axisAngle ).
  
  protected Vector3d headTranslationVector = new Vector3d( );
  /**
   * Moves the cone centre along the arrow's local axis; ArrowPlot3D passes y = length -
   * headHeight/2.
   */
  public void setHeadTranslation( double x, double y, double z ){
    headTranslationVector.x = x;
    headTranslationVector.y = y;
    headTranslationVector.z = z;
    headT3D.setTranslation(headTranslationVector);
    headTG.setTransform( headT3D );
  }
  
  public void setShaftHead( double x, double y, double z ) {
    shaftCoords[1].x = x;
    shaftCoords[1].y = y;
    shaftCoords[1].z = z;
    // Rewrites both vertices, but only the tip changes; the base stays at the origin.
    shaftArray.setCoordinates( 0, shaftCoords );
    shaft.setGeometry(shaftArray );
  }
  
  /**
   * A live group takes and gives up only BranchGroups, so the cone hangs under headTG in one that
   * may be detached when the cone is replaced.
   */
  protected BranchGroup headBranchGroup( ) {
    BranchGroup headBG = new BranchGroup( );
    headBG.setCapability( BranchGroup.ALLOW_DETACH );
    headBG.addChild( head );
    return headBG;
  }
  
  public void setShaftAppearance(Appearance appearance) {
    shaft.setAppearance(appearance);
  }
  
  public void setHeadAppearance(Appearance appearance) {
    head.setAppearance(appearance);
  }
  
  
  
  protected Shape3D shaft = null;
  protected Cone head = null;
  protected Point3d[] shaftCoords = null;
  protected LineStripArray shaftArray = null;
  protected int[] stripCount = null;
  protected int format = LineStripArray.COORDINATES;
  
  protected TransformGroup headTG = null;
  protected Transform3D headT3D = null;
  protected Transform3D arrowT3D = null;
  
  
  /**<p>getHeadHeight( ) gets the height of each arrow head cone.</p> */
  protected double headHeight = 0.2;
  public double getHeadHeight( ){ return headHeight; }
  
  /**<p>setHeadHeight sets the height of each arrow head cone.</p> */
  public void setHeadHeight( double headHeight ) {
    this.headHeight = headHeight;
    // Cone size is fixed at construction, so a new cone replaces the old one under headTG. It has
    // no appearance until setHeadAppearance is called again.
    head = new Cone( (float) headRadius, (float) headHeight );
    head.getShape(Cone.BODY).setCapability( Shape3D.ALLOW_APPEARANCE_READ );
    head.getShape(Cone.BODY).setCapability( Shape3D.ALLOW_APPEARANCE_WRITE );
    head.getShape(Cone.CAP).setCapability( Shape3D.ALLOW_APPEARANCE_READ );
    head.getShape(Cone.CAP).setCapability( Shape3D.ALLOW_APPEARANCE_WRITE );
    headTG.removeAllChildren();
    headTG.addChild( headBranchGroup( ) );
  } // End setHeadHeight( ).
  
  /** <p>getHeadRadius( ) gets the HeadRadius of each arrow head cone.</p> */
  protected double headRadius = headHeight/3.0;
  public double getHeadRadius( ){ return headRadius; }
  
  /**<p>setHeadRadius sets the HeadRadius of each arrow head cone.</p> */
  public void setHeadRadius( double headRadius ) {
    this.headRadius = headRadius;
    head = new Cone( (float) headRadius, (float) headHeight );
    head.getShape(Cone.BODY).setCapability( Shape3D.ALLOW_APPEARANCE_READ );
    head.getShape(Cone.BODY).setCapability( Shape3D.ALLOW_APPEARANCE_WRITE );
    head.getShape(Cone.CAP).setCapability( Shape3D.ALLOW_APPEARANCE_READ );
    head.getShape(Cone.CAP).setCapability( Shape3D.ALLOW_APPEARANCE_WRITE );
    headTG.removeAllChildren();
    headTG.addChild( headBranchGroup( ) );
  } // End setHeadRadius.
  
  
} // End class ArrowTransformGroup.
