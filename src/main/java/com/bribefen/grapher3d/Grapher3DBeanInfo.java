/*
 * Ties Grapher3D's axes style property to its own editor, and all four title location properties
 * to one shared label position editor.
 */
package com.bribefen.grapher3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntBeanInfo;

/**
 * Names the editors of Grapher3D's axes style and title locations.
 */
public class Grapher3DBeanInfo extends TaggedIntBeanInfo
{
  public Grapher3DBeanInfo()
  {
    // After the bean class, the arguments alternate between a property name and its editor class.
    super(Grapher3D.class, "axesStyle", AxesStylePropertyEditor.class,
      "XAxisTitleLocation", LabelPositionPropertyEditor.class, "YAxisTitleLocation", LabelPositionPropertyEditor.class,
      "ZAxisTitleLocation", LabelPositionPropertyEditor.class, "graphTitleLocation", LabelPositionPropertyEditor.class);
  }
}
