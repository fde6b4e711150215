/*
 * Supplies a property editor for a label-position int with three choices, whose values 0, 10 and
 * 11 are not consecutive and so are not positions in tags.
 */
package com.bribefen.grapherJ3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/*
 * <p>Title: LabelPositionPropertyEditor</p>
 */
public class LabelPositionPropertyEditor extends TaggedIntPropertyEditor{
	private static TaggedInt[] tags = null;

	static{
		tags = new TaggedIntPropertyEditor.TaggedInt[] {
				new TaggedIntPropertyEditor.TaggedInt("No label", 0, "GrapherJ3D.NONE"),
				new TaggedIntPropertyEditor.TaggedInt("Facing front", 10, "GrapherJ3D.FACING_FRONT"),
				new TaggedIntPropertyEditor.TaggedInt("Facing out", 11, "GrapherJ3D.FACING_OUT")
		};
	}
	public LabelPositionPropertyEditor(){
		super(tags);
	}
}
