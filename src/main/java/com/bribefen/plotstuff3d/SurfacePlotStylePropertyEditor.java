package com.bribefen.plotstuff3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 * SurfacePlotStylePropertyEditor is an integer property editor
 * where all of the integer values are replaced with user-understandable
 * strings or tags.
 */
public class SurfacePlotStylePropertyEditor extends TaggedIntPropertyEditor {
    private static TaggedInt[] tags = null;

    static
    {
        // The integers match surfacePlotStyle in PolarGrid3D.updateGeometry: 2, 3 and 4 add the
        // filled surface, and 0, 1, 3 and 4 add the wireframe.
        tags = new TaggedInt[] {new TaggedInt("Points",  0, "SurfacePlot3D.POINTS_ONLY"),
                                new TaggedInt("Wireframe",  1, "SurfacePlot3D.WIREFRAME"),
                                new TaggedInt("Fill",  2, "SurfacePlot3D.FILL"),
                                new TaggedInt("Fill and wireframe",  3, "SurfacePlot3D.FILL_AND_WIREFRAME"),
                                new TaggedInt("Fill and points",  4, "SurfacePlot3D.FILL_AND_POINTS")
                               };
    }

    public SurfacePlotStylePropertyEditor() {
            super(tags);
    }
}
