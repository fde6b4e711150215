package com.bribefen.plotstuff3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntBeanInfo;

/**
 * Names the editors of BoxPlot3D's style and blend technique.
 */
public class BoxPlot3DBeanInfo extends TaggedIntBeanInfo
{
  public BoxPlot3DBeanInfo()
  {
    super(BoxPlot3D.class, "surfacePlotStyle", SurfacePlotStylePropertyEditor.class,
      "transparencyBlendTechnique", TransparencyBlendTechniquePropertyEditor.class);
  }
}
