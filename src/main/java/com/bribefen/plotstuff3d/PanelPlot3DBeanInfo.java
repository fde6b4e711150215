/*
 * Passes one name and editor pair to TaggedIntBeanInfo, which sets SurfacePlotStylePropertyEditor
 * on the introspected surfacePlotStyle descriptor.
 */
package com.bribefen.plotstuff3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntBeanInfo;

/**
 * Names the editor of PanelPlot3D's style.
 */
public class PanelPlot3DBeanInfo extends TaggedIntBeanInfo
{
  public PanelPlot3DBeanInfo()
  {
    super(PanelPlot3D.class, "surfacePlotStyle", SurfacePlotStylePropertyEditor.class);
  }
}
