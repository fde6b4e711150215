/*
 * Property editor offering two labelled integer choices, 20 for quadrangles and 21 for triangles,
 * via a static tag table passed to TaggedIntPropertyEditor.
 */
package com.bribefen.plotstuff3d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

public class GeometryTypePropertyEditor extends TaggedIntPropertyEditor  {


	private static TaggedInt[] tags = null;

	static {

		tags = new TaggedInt[] { new TaggedInt("Quadrangles", 20, "SurfacePlot3D.QUAD"),
								new TaggedInt("Triangles", 21, "SurfacePlot3D.TRI")

		};

	}

	public GeometryTypePropertyEditor() {

		super(tags);

	}



}
