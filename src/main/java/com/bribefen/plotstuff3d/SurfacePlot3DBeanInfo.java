package com.bribefen.plotstuff3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntBeanInfo;

/**
 * Names the editors of SurfacePlot3D's geometry type, style and blend technique; PolarGrid3D
 * inherits them.
 */
public class SurfacePlot3DBeanInfo extends TaggedIntBeanInfo
{
  public SurfacePlot3DBeanInfo()
  {
    super(SurfacePlot3D.class, "geometryType", GeometryTypePropertyEditor.class,
      "surfacePlotStyle", SurfacePlotStylePropertyEditor.class,
      "transparencyBlendTechnique", TransparencyBlendTechniquePropertyEditor.class);
  }
}
