package com.bribefen.plotstuff3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/*
 * A TaggedInt property editor for PointPlot.
 *
 */
public class PointPlotStylePropertyEditor extends TaggedIntPropertyEditor{
    /**
     * An array of tags for plot type interpretation.
     */
    private static TaggedIntPropertyEditor.TaggedInt[] tags = null;
    static {
        // The array size must match the number of entries below. k++ fills indexes 0 to 4 in
        // order.
        tags = new TaggedIntPropertyEditor.TaggedInt[5];
        int k = 0;
        // Each entry pairs a display label with a PointPlot3D style constant and that constant's
        // qualified name.
        tags[k++] = new TaggedIntPropertyEditor.TaggedInt("Points",PointPlot3D.POINTS,"PointPlot3D.POINTS");
        tags[k++] = new TaggedIntPropertyEditor.TaggedInt("Points and lines",PointPlot3D.POINTS_AND_LINES,"PointPlot3D.POINTS_AND_LINES");
        tags[k++] = new TaggedIntPropertyEditor.TaggedInt("Lines",PointPlot3D.LINES,"PointPlot3D.LINES");
        tags[k++] = new TaggedIntPropertyEditor.TaggedInt("Closed loop with points",PointPlot3D.POINTS_AND_CLOSED_LOOP,"PointPlot3D.POINTS_AND_CLOSED_LOOP");
        tags[k++] = new TaggedIntPropertyEditor.TaggedInt("Closed loop, lines only",PointPlot3D.LINES_AND_CLOSED_LOOP,"PointPlot3D.LINES_AND_CLOSED_LOOP");
    }//end of static
    /**
     * This is the PointPlot plot style property editor.
     */
    public PointPlotStylePropertyEditor(){
        super(tags);
    }
}//end of class
