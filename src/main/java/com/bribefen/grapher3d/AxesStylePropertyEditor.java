/*
 * Supplies a property editor for an axes-style int with seven choices, numbered 0 to 6, from no
 * axes up to boxed axes with xy plane and grid. Each entry pairs a display label, its int value
 * and the matching constant's qualified name as text.
 */
package com.bribefen.grapher3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/*
 * <p>Title: AxesStylePropertyEditor</p>
 */
public class AxesStylePropertyEditor extends TaggedIntPropertyEditor
{
	private static TaggedInt[] tags = null;
	
	/**
	 * The static block fills tags once at class load, before any constructor can hand it to super.
	 */
	static
	{
		tags = new TaggedIntPropertyEditor.TaggedInt[]
		{
			new TaggedIntPropertyEditor.TaggedInt("None", 0, "Grapher3D.NONE"),
			new TaggedIntPropertyEditor.TaggedInt("Crossed", 1, "Grapher3D.CROSSED_AXES"),
			new TaggedIntPropertyEditor.TaggedInt("Boxed", 2, "Grapher3D.BOXED_AXES"),
			new TaggedIntPropertyEditor.TaggedInt("Crossed and xy plane", 3, "Grapher3D.CROSSED_AXES_AND_XY_PLANE"),
			new TaggedIntPropertyEditor.TaggedInt("Crossed, xy plane, and grid", 4, "Grapher3D.CROSSED_AXES_AND_XY_PLANE_AND_GRID"),
			new TaggedIntPropertyEditor.TaggedInt("Boxed and xy plane", 5, "Grapher3D.BOXED_AXES_AND_XY_PLANE"),
			new TaggedIntPropertyEditor.TaggedInt("Boxed, xy plane, and grid", 6, "Grapher3D.BOXED_AXES_AND_XY_PLANE_AND_GRID")
		};
	}
	
	public AxesStylePropertyEditor()
	{
		super(tags);
	}
}
