package com.bribefen.plotstuff3d;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Link;
import javax.media.j3d.SharedGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

/**
 * Each plot is a BranchGroup over a TransformGroup over a Link, and every Link points at one of
 * the SharedGroups. One subgraph can thus appear once per plot, each copy under its own transform.
 */
public class SharedPlot3D extends PlotStuff3D {
	
	public SharedPlot3D() {
		// Field initializers have already run, so both counts are 1 here.
		init();
	}

	public SharedPlot3D(int newNumPlots) {
		// numPlots is set before init, because init sizes every per-plot array from it.
		numPlots = newNumPlots;
		init();
	}

	public SharedPlot3D(int newNumPlots, int newNumPlotSharedGroups) {
		numPlots = newNumPlots;  // # of plots (and transform groups, etc)
		numPlotSharedGroups = newNumPlotSharedGroups;
		init();
	}

	public void updatePlotBranchGroup() {
		// set the plotBranchGroup's children to the branch groups holding the
		// plotTransformGroups
		
		int i;

		// Reattaches the branch groups that init built. numPlots must not exceed the length init
		// allocated.
		plotBranchGroup.removeAllChildren();

		for (i=0;i <= numPlots - 1;++i) {
			plotBranchGroup.addChild(transformGroupBranchGroups[i]);
		}
	}

	BranchGroup[] transformGroupBranchGroups = null;

	// init is called when the object is created

	public void init() {

		// init can be called again after a count changes. It clears plotBranchGroup and replaces
		// every array, dropping earlier transforms, links and shared groups.
		plotBranchGroup.removeAllChildren();

		// create the individual TransformGroups and Transforms
		plotTransformGroups = new TransformGroup[numPlots];
		transformGroupBranchGroups = new BranchGroup[numPlots];
		plotTransform3D = new Transform3D[numPlots];
		plotLinks = new Link[numPlots];
		for (int i=0;i <= numPlots - 1;++i) {
			plotTransformGroups[i] = new TransformGroup();
			// Capabilities are set before the nodes are attached, because Java 3D rejects
			// capability changes once a node is live or compiled.
			plotTransformGroups[i].setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

			plotTransform3D[i] = new Transform3D();
			plotTransformGroups[i].setTransform(plotTransform3D[i]);

			plotLinks[i] = new Link();
			plotLinks[i].setCapability(Link.ALLOW_SHARED_GROUP_WRITE);
			plotTransformGroups[i].addChild(plotLinks[i]);

			// Each plot gets a BranchGroup of its own; updatePlotBranchGroup later re-adds these
			// wrappers, not the TransformGroups.
			transformGroupBranchGroups[i] = new BranchGroup();
			transformGroupBranchGroups[i].setCapability(BranchGroup.ALLOW_DETACH);
			transformGroupBranchGroups[i].addChild(plotTransformGroups[i]);
			
			plotBranchGroup.addChild(transformGroupBranchGroups[i]);
		}

		// create the new SharedGroup objects
		plotSharedGroups = new SharedGroup[numPlotSharedGroups];
		// Shared groups start empty. Callers fill them, then run compileAllSharedGroups.
		for (int i=0;i <= numPlotSharedGroups - 1;++i) {
			plotSharedGroups[i] = new SharedGroup();
			plotSharedGroups[i].setCapability(SharedGroup.ALLOW_CHILDREN_WRITE);
			plotSharedGroups[i].setCapability(SharedGroup.ALLOW_CHILDREN_EXTEND);
		}
	}

	// removeAllChildren removes all of the children from the following Branch Groups:
	// plotBranchGroup, plotShape3DBranchGroup, as well as the plotSharedGroups
	@Override
	public void removeAllChildren() {
		plotBranchGroup.removeAllChildren();
		plotShape3DBranchGroup.removeAllChildren();
		removeSharedGroupChildren();
	}

	public void removeSharedGroupChildren() {
		for (int i=0; i <= numPlotSharedGroups - 1; ++i) {
			plotSharedGroups[i].removeAllChildren();
		}
	}

	// links every plot to the first shared group
	public void linkToSharedGroup() {
		// Needs at least one shared group. Afterwards every Link shows plotSharedGroups[0].
		for (int i=0; i <= numPlots - 1; ++i) {
			plotLinks[i].setSharedGroup(plotSharedGroups[0]);
		}
	}

	/**
	 * linkIndex must be below numPlots and sharedGroupIndex below numPlotSharedGroups.
	 */
	public void linkToSharedGroup(int linkIndex, int sharedGroupIndex) {
		plotLinks[linkIndex].setSharedGroup(plotSharedGroups[sharedGroupIndex]);
	}

	// setTranslation is a simplified form for setting translation components of the plotTransform3Ds
	// x, y, and z are plot coordinates; they are passed to Java 3D in the order (y, z, x)
	public void setTranslation(int transformIndex, double x, double y, double z) {
		// Example: setTranslation(0, 1, 2, 3) stores Vector3d(2, 3, 1). The transform is pushed
		// back because setTransform copies it into the group.
		plotTransform3D[transformIndex].setTranslation(new Vector3d(y,z,x));
		plotTransformGroups[transformIndex].setTransform(plotTransform3D[transformIndex]);
	}

	// setTranslation is a simplified form for setting translation components of the plotTransform3Ds
	// the input is a 3-D vector directionVector[] = {x,y,z} in plot coordinates, passed to Java 3D as (y, z, x)
	public void setTranslation(int transformIndex, double[] directionVector) {
		// directionVector needs at least three entries.
		plotTransform3D[transformIndex].setTranslation(new Vector3d(directionVector[1],directionVector[2],directionVector[0]));
		plotTransformGroups[transformIndex].setTransform(plotTransform3D[transformIndex]);
	}

	// setRotation is a simplified form for setting rotation components of the plotTransform3Ds
	public void setRotation(int transformIndex, AxisAngle4d angle) {
		// The translation is kept, and the transform is pushed back as setTranslation does.
		plotTransform3D[transformIndex].setRotation(angle);
		plotTransformGroups[transformIndex].setTransform(plotTransform3D[transformIndex]);
	}


	// attributes section

	/**
	 * {@code numPlots} is the number of plots in this model.  It is the size of the
	 * arrays in SharedPlot3D.
	 */
	protected int numPlots = 1;
	/**
	 * Returns the number of plots in this model.
	 * 
	 * @return {@code numPlots}
	 */
	public int getNumPlots() {
		return numPlots;
	}
	/**
	 * Sets the number of plots in this model to {@code newNumPlots}.
	 * 
	 * @param newNumPlots
	 */
	public void setNumPlots(int newNumPlots) {
		// The per-plot arrays are not resized. Call init afterwards, or loops bounded by numPlots
		// will index past them.
		numPlots = newNumPlots;
	}

	/**
	 * {@code plotTransformGroups} are an array of TransformGroup objects to be
	 * incorporated into the {@code plotBranchGroup}.  They are used for controlling
	 * the translation position and rotation of separate plots and plot components.
	 */
	protected TransformGroup[] plotTransformGroups = null;

	/**
	 * Returns the TransformGroups used with separate plots and plot components.
	 * 
	 * @return {@code plotTransformGroups[]}
	 */
	public TransformGroup[] getPlotTransformGroups() {
		return plotTransformGroups;
	}
	/**
	 * Set the TransformGroups of separate plots and plot components.
	 * 
	 * @param newPlotTransformGroups
	 */
	public void setPlotTransformGroups(TransformGroup[] newPlotTransformGroups) {
		plotTransformGroups = newPlotTransformGroups;
	}
	/**
	 * Returns the {@code index}<sup>th</sup> TransformGroups used with separate plots and plot components.
	 * 
	 * @param index index of the plotTransformGroup object
	 * @return {@code plotTransformGroups[index]}
	 */
	public TransformGroup getPlotTransformGroups(int index) {
		return plotTransformGroups[index];
	}
	/**
	 * Set the {@code index}<sup>th</sup> TransformGroups of separate plots and plot components.
	 * 
	 * @param index index of the plotTransformGroup object
	 * @param newPlotTransformGroups
	 */
	public void setPlotTransformGroups(int index, TransformGroup newPlotTransformGroups) {
		plotTransformGroups[index] = newPlotTransformGroups;
	}

	/**
	 * Transform3D is used to translate and rotate the separate plots and plot components.
	 */
	protected Transform3D[] plotTransform3D = null;
	/**
	 * Return the Transform3D objects for the separate plots and plot components.
	 * 
	 * @return {@code plotTransform3D[]}
	 */
	public Transform3D[] getPlotTransform3D() {
		return plotTransform3D;
	}
	/**
	 * Set the Transform3D objects for the separate plots and plot components.
	 * 
	 * @param newPlotTransform3D
	 */
	public void setPlotTransform3D(Transform3D[] newPlotTransform3D) {
		plotTransform3D = newPlotTransform3D;
	}
	/**
	 * Return the {@code index}<sup>th</sup> Transform3D object for the separate plots and plot components.
	 * 
	 * @param index index of the plotTransform3D object
	 * @return {@code plotTransform3D[index]}
	 */
	public Transform3D getPlotTransform3D(int index) {
		return plotTransform3D[index];
	}
	/**
	 * Set the {@code index}<sup>th</sup> Transform3D object for the separate plots and plot components.
	 * 
	 * @param index index of the plotTransform3D object
	 * @param newPlotTransform3D
	 */
	public void setPlotTransform3D(int index, Transform3D newPlotTransform3D) {
		plotTransform3D[index] = newPlotTransform3D;
	}

	/**
	 * Link objects are used for linking shared SharedGroup objects to separate plots and plot
	 * components (e.g., plot shapes).  The Link objects get attached to the {@code plotTransformGroups[]}
	 * objects.
	 */
	protected Link[] plotLinks = null;
	/**
	 * Return the Link objects for the separate plots and plot components.
	 * 
	 * @return {@code plotLinks[]}
	 */
	public Link[] getPlotLinks() {
		return plotLinks;
	}
	/**
	 * Set the Link objects for the separate plots and plot components.
	 * 
	 * @param newPlotLinks
	 */
	public void setPlotLinks(Link[] newPlotLinks) {
		plotLinks = newPlotLinks;
	}
	/**
	 * Return the {@code index}<sup>th</sup> Link object for the separate plots and plot components.
	 * 
	 * @param index index of the plotLinks object
	 * @return {@code plotLinks[index]}
	 */
	public Link getPlotLinks(int index) {
		return plotLinks[index];
	}
	/**
	 * Set the {@code index}<sup>th</sup> Link object for the separate plots and plot components.
	 * 
	 * @param index index of the plotLinks object
	 * @param newPlotLinks
	 */
	public void setPlotLinks(int index, Link newPlotLinks) {
		plotLinks[index] = newPlotLinks;
	}

	/**
	 * The plotSharedGroups are SharedGroup objects that can be shared among the different
	 * plots and plot components.  A Link to a SharedGroup can be included in any of the
	 * plotTransformGroups that are connected to the plotBranchGroup.
	 */
	protected SharedGroup[] plotSharedGroups = null;
	/**
	 * Return the array of SharedGroup objects used by the separate plots and plot components.
	 * 
	 * @return {@code plotSharedGroups[]}
	 */
	public SharedGroup[] getPlotSharedGroups() {
		return plotSharedGroups;
	}
	/**
	 * Set the array of SharedGroup objects for the separate plots and plot components.
	 * 
	 * @param newPlotSharedGroups
	 */
	public void setPlotSharedGroups(SharedGroup[] newPlotSharedGroups) {
		plotSharedGroups = newPlotSharedGroups;
	}
	/**
	 * Return the {@code index}<sup>th</sup> SharedGroup object used by the separate plots and plot components.
	 * 
	 * @param index index of the separate plots or plot component
	 * @return {@code plotSharedGroups[index]}
	 */
	public SharedGroup getPlotSharedGroups(int index) {
		return plotSharedGroups[index];
	}
	/**
	 * Set the {@code index}<sup>th</sup> SharedGroup object used by the separate plots and plot components.
	 * 
	 * @param index index of the separate plots or plot component
	 * @param newPlotSharedGroups
	 */
	public void setPlotSharedGroups(int index, SharedGroup newPlotSharedGroups) {
		plotSharedGroups[index] = newPlotSharedGroups;
	}	

	/**
	 * {@code numPlotSharedGroups} is the number of SharedGroup objects in this model.  It is the
	 * size of the {@code plotSharedGroups} array.
	 */
	protected int numPlotSharedGroups = 1;
	/**
	 * Returns the number of SharedGroup objects in this model.
	 * 
	 * @return {@code numPlotSharedGroups}
	 */
	public int getNumPlotSharedGroups() {
		return numPlotSharedGroups;
	}
	/**
	 * Sets the number of SharedGroup objects in this model to {@code newNumPlotSharedGroups}.
	 * 
	 * @param newNumPlotSharedGroups
	 */
	public void setNumPlotSharedGroups(int newNumPlotSharedGroups) {
		// The SharedGroup array is not resized here; init has to run before the new count is used.
		numPlotSharedGroups = newNumPlotSharedGroups;
	}	

	// the plotSharedGroups must be compiled after being populated
	public void compileAllSharedGroups() {
		for (int i=0; i <= numPlotSharedGroups - 1; ++i) {
			plotSharedGroups[i].compile();
		}
		// The flag only records that this loop has run.
		plotSharedGroupsCompiled = true;
	}

	// these methods are not used in SharedPlot3D

	@Override
	public void createNewDataStructures() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void generateGeometryAndAppearance() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void updateGeometry() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void updateAppearance() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setVertices() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	protected boolean plotSharedGroupsCompiled = false;
	/**
	 * Returns the boolean value {@code plotSharedGroupsCompiled}, which records whether the
	 * SharedGroup objects have been compiled.
	 * 
	 * @return {@code plotSharedGroupsCompiled}
	 */
	public boolean isPlotSharedGroupsCompiled() {
		return plotSharedGroupsCompiled;
	}
	/**
	 * Sets the boolean value {@code plotSharedGroupsCompiled}, which records whether the
	 * SharedGroup objects have been compiled, to {@code newPlotSharedGroupsCompiled}.
	 * 
	 * @param newPlotSharedGroupsCompiled
	 */
	public void setPlotSharedGroupsCompiled(boolean newPlotSharedGroupsCompiled) {
		plotSharedGroupsCompiled = newPlotSharedGroupsCompiled;
	}
}
