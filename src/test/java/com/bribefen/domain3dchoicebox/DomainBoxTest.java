/*
 * Checks that each domain choice box copies the selected preset domain into a registered
 * Grapher3D, a six-entry domainRange and six DoubleFields. Methods are reached by name through
 * reflection, and each box is run through both its real and its complex item lists. Further tests
 * cover RealDomain3DChoiceBox filling a grapher and fields passed straight to it, and custom
 * option labels that replace the default ones.
 */
package com.bribefen.domain3dchoicebox;

import static org.junit.Assert.assertEquals;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher3d.Grapher3D;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * Every domain box sets a grapher's bounds and six fields from each of its choices.
 */
public class DomainBoxTest
{
  private static final double PI = Math.PI;
  /** x max, z max and the x max text of choices 0 to 4; every range is symmetric, y as x. */
  private static final double[][] BOUNDS = {{1, 1}, {3, 3}, {PI, 1}, {2 * PI, 2}, {10, 10}};
  private static final String[] X_MAX_TEXT = {"1", "3", "pi", "2*pi", "10"};

  /**
   * One grapher, one range and one set of fields serve every box and choice, so each assertion
   * relies on the latest choice overwriting what the previous one left.
   */
  private final Grapher3D grapher = new Grapher3D();
  private final double[] domainRange = new double[6];
  private final DoubleField[] fields = new DoubleField[6];

  public DomainBoxTest()
  {
    for (int i = 0; i < 6; i++)
      fields[i] = new DoubleField();
  }

  /**
   * Field order follows registerObjects, so fields[1] is x max and fields[4] is z min. y max is
   * compared with x because every preset has y bounds equal to x bounds.
   */
  private void assertChoice(String box, int choice)
  {
    String where = box + " choice " + choice;
    double x = BOUNDS[choice][0], z = BOUNDS[choice][1];
    assertEquals(where, -x, grapher.getXMin(), 1e-12);
    assertEquals(where, x, grapher.getYMax(), 1e-12);
    assertEquals(where, z, grapher.getZMax(), 1e-12);
    assertEquals(where, -z, fields[4].getDoubleVal(), 1e-12);
    assertEquals(where, x, fields[1].getDoubleVal(), 1e-12);
    // The field keeps the preset's text, such as pi, not the formatted number.
    assertEquals(where, X_MAX_TEXT[choice], fields[1].getText());
  }

  /**
   * Invokes the first public method with a matching name and argument count; parameter types are
   * not compared.
   */
  private static void call(Object box, String name, Object... args) throws ReflectiveOperationException
  {
    for (Method method : box.getClass().getMethods())
      if (method.getName().equals(name) && method.getParameterCount() == args.length)
      {
        method.invoke(box, args);
        return;
      }
    throw new NoSuchMethodException(name);
  }

  @Test
  public void registeredBoxesFollowEachChoiceOfBothLists() throws ReflectiveOperationException
  {
    Object[] boxes = {new Domain3DChoiceBox(), new Domain3DJChoiceBox(), new Domain3DAWTChoiceBox()};
    for (Object box : boxes)
    {
      call(box, "registerObjects", grapher, domainRange, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
      for (String list : new String[] {"addRealItems", "addComplexItems"})
      {
        call(box, list);
        for (int choice = 0; choice < 5; choice++)
        {
          // AWT Choice selects with select, while the Swing boxes use setSelectedIndex.
          if (box instanceof java.awt.Choice)
            ((java.awt.Choice)box).select(choice);
          else
            ((javax.swing.JComboBox<?>)box).setSelectedIndex(choice);
          // itemClicked is invoked by hand after each selection to apply the choice.
          call(box, "itemClicked");
          assertChoice(box.getClass().getSimpleName() + " " + list, choice);
          // domainRange[3] is y max, which equals x max for every preset.
          assertEquals(BOUNDS[choice][0], domainRange[3], 1e-12);
        }
      }
    }
    // After both lists have been added the AWT box holds only 5 items, so each list replaces the
    // previous items rather than appending to them.
    assertEquals(5, ((java.awt.Choice)boxes[2]).getItemCount());
  }

  @Test
  public void realBoxPutsEachPresetIntoTheGivenGrapherAndFields()
  {
    RealDomain3DChoiceBox box = new RealDomain3DChoiceBox();
    for (int choice = 0; choice < 5; choice++)
    {
      box.setSelectedIndex(choice);
      // Works without registerObjects, writing to the grapher and fields passed on each call.
      box.putDomainRangeVals(grapher, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
      assertChoice("RealDomain3DChoiceBox", choice);
    }
  }

  @Test
  public void newRealOptionsShowAfterAddRealItems()
  {
    String[] options = {"a", "b", "c", "d", "e"};
    Domain3DAWTChoiceBox awt = new Domain3DAWTChoiceBox();
    // Options set before addRealItems become the labels of the real list in all three box types.
    awt.setDomainOptions(options);
    awt.addRealItems();
    assertEquals("c", awt.getItem(2));
    Domain3DJChoiceBox j = new Domain3DJChoiceBox();
    j.setDomainOptions(options);
    j.addRealItems();
    assertEquals("d", j.getItemAt(3));
    Domain3DChoiceBox swing = new Domain3DChoiceBox();
    swing.setDomainOptions(options);
    swing.addRealItems();
    assertEquals("e", swing.getItemAt(4));
  }
}
