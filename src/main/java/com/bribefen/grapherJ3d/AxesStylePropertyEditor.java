/*
 * Supplies a property editor for an axes-style int with seven choices, numbered 0 to 6, from no
 * axes up to boxed axes with xy plane and grid. Each entry pairs a display label, its int value
 * and the matching GrapherJ3D constant's name as text.
 */
package com.bribefen.grapherJ3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/*
 * <p>Title: AxesStylePropertyEditor</p>
 */
public class AxesStylePropertyEditor extends TaggedIntPropertyEditor{
	private static TaggedInt[] tags = null;
	
	static{
		// Filled once at class load, before any constructor passes the array to super.
		tags = new TaggedIntPropertyEditor.TaggedInt[] {
				new TaggedIntPropertyEditor.TaggedInt("None", 0, "GrapherJ3D.NONE"),
				new TaggedIntPropertyEditor.TaggedInt("Crossed", 1, "GrapherJ3D.CROSSED_AXES"),
				new TaggedIntPropertyEditor.TaggedInt("Boxed", 2, "GrapherJ3D.BOXED_AXES"),
				new TaggedIntPropertyEditor.TaggedInt("Crossed and xy plane", 3, "GrapherJ3D.CROSSED_AXES_AND_XY_PLANE"),
				new TaggedIntPropertyEditor.TaggedInt("Crossed, xy plane, and grid", 4, "GrapherJ3D.CROSSED_AXES_AND_XY_PLANE_AND_GRID"),
				new TaggedIntPropertyEditor.TaggedInt("Boxed and xy plane", 5, "GrapherJ3D.BOXED_AXES_AND_XY_PLANE"),
				new TaggedIntPropertyEditor.TaggedInt("Boxed, xy plane, and grid", 6, "GrapherJ3D.BOXED_AXES_AND_XY_PLANE_AND_GRID")
		};
	}
	
	public AxesStylePropertyEditor(){
		super(tags);
	}
}
