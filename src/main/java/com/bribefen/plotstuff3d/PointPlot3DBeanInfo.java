/*
 * Passes one name and editor pair to TaggedIntBeanInfo, which sets PointPlotStylePropertyEditor on
 * the introspected pointPlotStyle descriptor.
 */
package com.bribefen.plotstuff3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntBeanInfo;

/**
 * Names the editor of PointPlot3D's style.
 */
public class PointPlot3DBeanInfo extends TaggedIntBeanInfo
{
  public PointPlot3DBeanInfo()
  {
    super(PointPlot3D.class, "pointPlotStyle", PointPlotStylePropertyEditor.class);
  }
}
