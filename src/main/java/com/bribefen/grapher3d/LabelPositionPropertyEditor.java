/*
 * Supplies a property editor for a label-position int with three choices. Their values 0, 10 and
 * 11 are not consecutive, so a value is not its entry's position in tags.
 */
package com.bribefen.grapher3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/*
 * <p>Title: LabelPositionPropertyEditor</p>
 */
public class LabelPositionPropertyEditor extends TaggedIntPropertyEditor
{
	private static TaggedInt[] tags = null;

	static
	{
		tags = new TaggedIntPropertyEditor.TaggedInt[]
		{
			new TaggedIntPropertyEditor.TaggedInt("No label", 0, "Grapher3D.NONE"),
			new TaggedIntPropertyEditor.TaggedInt("Facing front", 10, "Grapher3D.FACING_FRONT"),
			new TaggedIntPropertyEditor.TaggedInt("Facing out", 11, "Grapher3D.FACING_OUT")
		};
	}
	public LabelPositionPropertyEditor()
	{
		super(tags);
	}
}
