package com.bribefen.plotstuff3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 * TransparencyBlendTechniquePropertyEditor is an integer property editor
 * where all of the integer values are replaced with user-understandable
 * strings or tags.
 */
public class TransparencyBlendTechniquePropertyEditor extends TaggedIntPropertyEditor {
    private static TaggedInt[] tags = null;

    static
    {
        // Each tag carries its own value, so list order does not follow the integers: None is 1
        // and Screen Door is 0.
        tags = new TaggedInt[] {new TaggedInt("None",  1, "PlotStuff3D.NONE"),
                                new TaggedInt("Screen Door",  0, "PlotStuff3D.SCREEN_DOOR"),
                                new TaggedInt("Nicest",  2, "PlotStuff3D.NICEST"),
                                new TaggedInt("Blended 1",  3, "PlotStuff3D.BLENDED1"),
                                new TaggedInt("Blended 2",  4, "PlotStuff3D.BLENDED2")
                               };
    }

    public TransparencyBlendTechniquePropertyEditor() {
            super(tags);
    }
}
