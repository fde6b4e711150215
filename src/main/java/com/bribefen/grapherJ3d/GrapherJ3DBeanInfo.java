/*
 * Gives GrapherJ3D's axes style property its own editor, and the X, Y and Z axis and graph title
 * locations one shared label position editor.
 */
package com.bribefen.grapherJ3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntBeanInfo;

/**
 * Names the editors of GrapherJ3D's axes style and title locations.
 */
public class GrapherJ3DBeanInfo extends TaggedIntBeanInfo
{
  public GrapherJ3DBeanInfo()
  {
    // The arguments after the bean class come in pairs: a property name, then its editor class.
    super(GrapherJ3D.class, "axesStyle", AxesStylePropertyEditor.class,
      "XAxisTitleLocation", LabelPositionPropertyEditor.class, "YAxisTitleLocation", LabelPositionPropertyEditor.class,
      "ZAxisTitleLocation", LabelPositionPropertyEditor.class, "graphTitleLocation", LabelPositionPropertyEditor.class);
  }
}
