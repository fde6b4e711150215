/*
 * Shows numbers as the text of a Swing label, with each value wrapped in a prefix and a suffix. A
 * DecimalFormat holds the digit limits, and each digit setter updates both that format and its own
 * field. Each text method builds a plain number, a point, a closed interval or a vector from the
 * current format, prefix and suffix.
 */
package com.bribefen.numberlabel;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JLabel;

public class NumberLabel extends JLabel {
    
  protected DecimalFormat  outNumber = null;
  protected int  minimumIntegerDigits = 0, maximumFractionDigits = 0, minimumFractionDigits = 0;
  protected String preText = "",  postText = "";
  /**
   * Reused by the array form of setCursorLocation and cleared at the start of each call.
   */
  private StringBuffer stringBuffer = new StringBuffer();
  
  /** Creates a new instance of NumberLabel */
  public NumberLabel() {
    // These defaults give at least one integer digit, at least one fraction digit and at most
    // eight fraction digits, so 2 shows as 2.0 and 1/3 as 0.33333333.
    minimumFractionDigits  = 1;
    maximumFractionDigits = 8;
    minimumIntegerDigits = 1;
    outNumber = new DecimalFormat();
    this.setBackground( new Color( 235, 235, 235 ) );
    this.setFont( new Font("Helvetica", Font.PLAIN, 10) );
    // Shows zero the way the default format would write it, until a number is set.
    super.setText( "0.0" );
    
    outNumber.setMinimumIntegerDigits( minimumIntegerDigits );
    outNumber.setMinimumFractionDigits( minimumFractionDigits );
    outNumber.setMaximumFractionDigits( maximumFractionDigits );
    
  } //End constructor.
  
  public void setMinimumIntegerDigits( int minimumIntegerDigits ) {
    this.minimumIntegerDigits = minimumIntegerDigits;
    outNumber.setMinimumIntegerDigits( minimumIntegerDigits );
  }
  
  public void setMinimumFractionDigits( int minimumFractionDigits ) {
    this.minimumFractionDigits = minimumFractionDigits;
    outNumber.setMinimumFractionDigits( minimumFractionDigits );
  }
  
  public void setMaximumFractionDigits( int maximumFractionDigits ) {
    this.maximumFractionDigits = maximumFractionDigits;
    outNumber.setMaximumFractionDigits( maximumFractionDigits );
  }
  
  public int  getMinimumIntegerDigits(  ) {
    return minimumIntegerDigits;
  }
  
  public int  getMinimumFractionDigits(  ) {
    return minimumFractionDigits;
  }
  
  public int  getMaximumFractionDigits(  ) {
    return maximumFractionDigits;
  }
  
  public void setDoubleText( double x ) { //Sets the number label to a number.
    super.setText( preText + outNumber.format(x) + postText );
  }
  
  public void setIntText( int intVal ) { //Sets the number label to an integer.
    // The int is concatenated directly, so the digit settings do not apply here.
    super.setText( preText + intVal +  postText );
  }
  
  public void setCursorLocation( double x, double y ) {
    setText( preText + "(" + outNumber.format(x) + "," + outNumber.format(y) + ")" + postText );
  }
  
  public void setCursorLocation( String x, String y ) {
    setText( preText + "(" + x + "," + y + ")" + postText );
  }
  
  public void setCursorLocation( double[] coordinates ) {
    stringBuffer.setLength( 0 );
    stringBuffer.append( preText + "(" );
    // Writes the first dimension entries rather than the array length: with dimension 3 and {1,
    // 2.5, 3} the text is (1.0,2.5,3.0). The array must hold at least dimension values, and
    // dimension must be at least 1.
    for( int i = 0; i <= dimension-2; i++ )
      stringBuffer.append( outNumber.format(coordinates[i]) + "," );
    stringBuffer.append( outNumber.format(coordinates[dimension-1]) + ")" + postText );
    setText( stringBuffer.toString() );
  }
  
  public void setClosedInterval( double x, double y ) {
    setText( preText + "[" + outNumber.format(x) + "," + outNumber.format(y) + "]" + postText );
  }
  
  public void setClosedInterval( String x, String y ) {
    setText( preText + "[" + x + "," + y + "]" + postText );
  }
  
  public void setVector( double x, double y ) {  // example <x,y>
    setText( preText + "<" + outNumber.format(x) + "," + outNumber.format(y) + ">" + postText );
  }
  
  public void setVector( String x, String y ) {  // example <x,y>
    setText( preText + "<" + x + "," + y + ">" + postText );
  }
  
  /**
   * Like setPostText, the new value shows only when a text method next runs.
   */
  public void setPreText( String preText ) {
    this.preText = preText;
  }
  
  public void setPostText( String postText ) {
    this.postText = postText;
  }
  
  public String getPreText( ) {
    return preText;
  }
  
  public String getPostText( ) {
    return postText;
  }
  
  /**
   * The number of coordinates that the array form of setCursorLocation writes.
   */
  private int dimension = 2;

  public int getDimension() {
    return dimension;
  }

  public void setDimension(int dimension) {
    this.dimension = dimension;
  }
}
