package com.bribefen.plotstuff3d;

import javax.media.j3d.Appearance;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/**<p>ArrowPlot3D plots arrows given by base points and direction vectors.</p> */

public class ArrowPlot3D extends PlotStuff3D {
  
  protected LineAttributes plotLineAttributes = null;
  protected ColoringAttributes headColoringAttributes = null;
  protected TransparencyAttributes headTransparencyAttributes = null;
  protected Appearance headAppearance = null;
  
  // Direction of an unrotated arrow.
  protected Vector3d initialPosition = new Vector3d( 0.0, 1.0, 0.0 );
  protected Vector3d rotationVector = null;
  protected Vector3d basePointVector = null;
  protected Vector3d headVector = null;
  /**
   * Angle tolerance in radians for treating the arrow direction as parallel or opposite to
   * initialPosition.
   */
  protected double eps = 1e-06;
  
  /**<p>Creates a new instance of ArrowPlot3D.</p> */
  public ArrowPlot3D( ) {
    plotType = ARROW;
    //Create the headAppearance and its capabilities.
    headAppearance = new Appearance( );
    headAppearance.setCapability( Appearance.ALLOW_POLYGON_ATTRIBUTES_READ );
    headAppearance.setCapability( Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE );
    headAppearance.setCapability( Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ );
    headAppearance.setCapability( Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE );
    headAppearance.setCapability( Appearance.ALLOW_COLORING_ATTRIBUTES_READ );
    headAppearance.setCapability( Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE );
    
    //Create the headColoringAttributes and its capabilities.
    headColoringAttributes = new ColoringAttributes( );
    headColoringAttributes.setCapability( ColoringAttributes.ALLOW_COLOR_READ );
    headColoringAttributes.setCapability( ColoringAttributes.ALLOW_COLOR_WRITE );
    
    //Create the transparency attributes for the head and its capabilities.
    headTransparencyAttributes = new TransparencyAttributes( );
    headTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_VALUE_READ );
    headTransparencyAttributes.setCapability( TransparencyAttributes.ALLOW_VALUE_WRITE );
    headTransparencyAttributes.setTransparencyMode( TransparencyAttributes.BLENDED );
    
    //Create the plotLineAttributes and its capabilities.
    plotLineAttributes = new LineAttributes( );
    plotLineAttributes.setCapability( LineAttributes.ALLOW_WIDTH_READ );
    plotLineAttributes.setCapability( LineAttributes.ALLOW_WIDTH_WRITE );
    
    headVector = new Vector3d( );
    basePointVector = new Vector3d( );
    rotationVector = new Vector3d( );
    
    // Sets newNumPoints, so the first generateGeometryAndAppearance call builds the arrows array.
    this.setNumPoints( 2 );
  } //End constructor.
  
  @Override
  public void updateGeometry()
  {
    setVertices( );
    
    // basePoint and directionVector each need numArrows rows, each with at least three entries.
    for( int i = 0; i <= numArrows-1; i++ ) {
      // Translates/scales the arrow correctly for the BranchGroup frame of reference.
      headVector.z = getScaledX( directionVector[i][0] );
      basePointVector.z = getScaledX( basePoint[i][0] );
      headVector.x = getScaledY( directionVector[i][1] );
      basePointVector.x = getScaledY( basePoint[i][1] );
      headVector.y = getScaledZ( directionVector[i][2] );
      basePointVector.y = getScaledZ( basePoint[i][2] );
      
      // The shaft stops headHeight short of the tip, and the cone, centred on its own origin, sits
      // headHeight/2 below the tip. For a length of 1 and a headHeight of 0.2 the shaft runs to
      // 0.8 and the cone spans 0.8 to 1.0.
      arrows[i].setShaftHead( 0.0, headVector.length( ) - headHeight, 0.0 );
      arrows[i].setHeadTranslation( 0.0, headVector.length( ) - headHeight/2.0, 0.0 );
      
      // Use a fixed rotation axis if axis of arrow and initial position are parallel.
      if( ! ( (initialPosition.angle( headVector ) < eps) ||
      Math.abs(Math.PI - initialPosition.angle( headVector )) < eps ) )
      {
        // The cross product is the axis that turns +y onto the direction. Near 0 or pi it shrinks
        // toward zero and cannot serve as an axis.
        rotationVector.cross( initialPosition, headVector );
      }
      else {
        // With angle 0 this gives the identity; with angle pi a half-turn about x maps +y onto -y.
        rotationVector.x = 1.0; //Set all rotations to the same rotation vector.
        rotationVector.y = 0.0;  //This is to eliminate very small but different vector values.
        rotationVector.z = 0.0;
      }
      
      arrows[i].setBasePointAndRotation( basePointVector, new AxisAngle4d( rotationVector, initialPosition.angle( headVector ) ) );
    } //End for( int i = 0; i <= (numArrows-1); i++ ).
    
    // A Java 3D node may have only one parent, so both groups are cleared before the arrows are
    // attached again.
    plotBranchGroup.removeAllChildren(); //Shape3D remains a child unless removed.
    plotShape3DBranchGroup.removeAllChildren();
    for( int i = 0; i <= (numArrows-1); i++ ) plotShape3DBranchGroup.addChild( arrows[i] );
    plotBranchGroup.addChild( plotShape3DBranchGroup );
    
  } //End updateGeometry( ).
  
  @Override
  public void createNewDataStructures( ) {
    // generateGeometryAndAppearance calls this only when newNumPoints or newArrows is set. The new
    // groups take the current headHeight and headRadius.
    newNumPoints = false;
    newArrows = false;
    arrows = new ArrowTransformGroup[numArrows];
    for( int i = 0; i <= numArrows-1; i++){
      arrows[i] = new ArrowTransformGroup();
      arrows[i].setHeadHeight( headHeight );
      arrows[i].setHeadRadius( headRadius );
    } // End for( int i = 0; i <= (numArrows-1); i++ ).
    
  } //End createNewDataStructures.
  
  @Override
  public void setVertices( ) {
    computeScalingFactors( );
  } // End setVertices( ).
  
  @Override
  public void updateAppearance( ) {
    //Draw the head in the right color and transparency.
    headColoringAttributes.setColor( new Color3f( plotColor ) );
    headAppearance.setColoringAttributes( headColoringAttributes);
    headTransparencyAttributes.setTransparency( transparency );
    headAppearance.setTransparencyAttributes( headTransparencyAttributes );
    
    //Draw the shaft in the right color and transparency.
    plotColoringAttributes.setColor( new Color3f( plotColor ) );
    plotAppearance.setColoringAttributes( plotColoringAttributes  );
    plotTransparencyAttributes.setTransparency( transparency );
    plotAppearance.setTransparencyAttributes( plotTransparencyAttributes );
    plotLineAttributes.setLineWidth( plotSize );
    plotAppearance.setLineAttributes( plotLineAttributes );
    
    for( int i = 0; i <= (numArrows-1); i++ )
    {
      arrows[i].setHeadAppearance( headAppearance );
      arrows[i].setShaftAppearance( plotAppearance );
    } //End for( int i = 0; i <= (numArrows-1); i++ ).
  } // End updateAppearance( ).
  
  
  /**<p>getDirectionVector gets the array of directionVector.</p> */
  protected double[][] directionVector = null;
  public double[][] getDirectionVector( ) {
    return directionVector;
  } // End getDirectionVector.
  
  /**<p>setDirectionVector sets the array of directionVector.</p> */
  public void setDirectionVector( double[][] directionVector ) {
    // Stores the caller's array itself, so later edits to it show up at the next updateGeometry.
    this.directionVector = directionVector;
  } // End setDirectionVector( ).
  
  /**<p>getDirectionVector( int index ) gets element of index of the array of directionVector.</p> */
  public double[] getDirectionVector( int index ) {
    return directionVector[index];
  } // End getDirectionVector.
  
  /**<p>setDirectionVector( int index, double[] newDirectionVector ) sets element of index of the array of directionVector.</p> */
  public void setDirectionVector( int index, double[] newDirectionVector ) {
    directionVector[index] = newDirectionVector;
  } // End setDirectionVector( ).
  
  /**<p>getBasePoint( ) gets the array of basePoint.</p> */
  protected double[][] basePoint = null;
  public double[][] getBasePoint( ) {
    return basePoint;
  } //End getBasePoint( ).
  
  /**<p>setBasePoint sets the array of basePoint.</p> */
  public void setBasePoint( double[][] basePoint ) {
    this.basePoint = basePoint;
  } // End setBasePoint( ).
  
  /**<p>getBasePoint( int index ) gets element index of the array of basePoint.</p> */
  public double[] getBasePoint( int index ) {
    return basePoint[index];
  } //End getBasePoint( ).
  
  /**<p>setBasePoint sets element index of the array of basePoint.</p> */
  public void setBasePoint( int index, double[] newBasePoint ) {
    this.basePoint[index] = newBasePoint;
  } // End setBasePoint( ).
  
  /** <p>getHeadHeight( ) gets the height of each arrow head cone.</p> */
  protected double headHeight = 0.2;
  public double getHeadHeight( ){ return headHeight; }
  
  /**<p>setHeadHeight sets the height of each arrow head cone.</p> */
  public void setHeadHeight( double headHeight ) {
    this.headHeight = headHeight;
    newArrows = true;
  } // End setHeadHeight( ).
  
  /** <p>getHeadRadius( ) gets the HeadRadius of each arrow head cone.</p> */
  protected double headRadius = headHeight/3.0;
  public double getHeadRadius( ){ return headRadius; }
  
  /**<p>setHeadRadius sets the HeadRadius of each arrow head cone.</p> */
  public void setHeadRadius( double headRadius ) {
    this.headRadius = headRadius;
    newArrows = true;
  } // End setHeadRadius.
  
  
  /**<p>getNumPoints gets the number of points.</p> */
  protected int numPoints = 0;
  public int getNumPoints( ) {
    return numPoints;
  } // End  getNumPoints.
  
  /**<p>setNumPoints sets the number of points.</p> */
  public void setNumPoints( int numPoints ) {
    this.numPoints = numPoints;
    newNumPoints = true;
  } // End setNumPoints( ).
  
  /**<p>isNewNumPoints returns true if number of points has changed since the last plot.</p> */
  protected boolean newNumPoints = false;
  public boolean isNewNumPoints( ){ return newNumPoints; } // End isNewNumPoints( ).
  public void setNewNumPoints( boolean newNumPoints ) {this.newNumPoints = newNumPoints;}
  
  @Override
  public void generateGeometryAndAppearance( ) {
    // Order matters: arrays first, then geometry, then appearance, so rebuilt arrows and replaced
    // cones get their appearances.
    if( this.newNumPoints || this.newArrows ) createNewDataStructures( );
    updateGeometry( );
    updateAppearance( );
  }
  
  
  
  /** <p>arrows[] is an array of arrows.</p> */
  protected ArrowTransformGroup[] arrows = null;
  
  /**<p>numArrows is the number of arrows.</p> */
  protected int numArrows = 1;
  public int getNumArrows( ){ return numArrows; }
  public void setNumArrows(int numArrows) {
    this.numArrows = numArrows;
    this.newArrows = true;
  } //End setNumArrows( ).
  
  /**<p>isNewArrows returns true if the arrows have changed since the last plot.</p> */
  protected boolean newArrows = false;
  public boolean isNewArrows( ){ return newArrows; }
  public void setNewArrows(boolean newArrows) { this.newArrows = newArrows; }
  
  
} // End class ArrowPlot3D.
