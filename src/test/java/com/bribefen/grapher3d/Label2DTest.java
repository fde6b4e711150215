package com.bribefen.grapher3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Texture;
import javax.media.j3d.VirtualUniverse;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

import org.junit.Test;

public class Label2DTest
{
  private static int textureWidth(Label2D label)
  {
    return label.getAppearance().getTexture().getWidth();
  }

  @Test
  public void changesStringColourAndFontWhileLive()
  {
    Label2D label = new Label2D("", new Color3f(1f, 0f, 0f), "SansSerif", 12, Font.PLAIN);
    Appearance appearance = label.getAppearance();
    label.setCapability(Label2D.ALLOW_APPEARANCE_READ);
    label.setCapability(Label2D.ALLOW_GEOMETRY_READ);
    BranchGroup group = new BranchGroup();
    group.addChild(label);
    new Locale(new VirtualUniverse()).addBranchGraph(group);
    assertTrue(label.isLive());
    assertEquals(1, textureWidth(label));

    label.setString("x axis title");
    int width = textureWidth(label);
    assertTrue(width >= 32);
    label.setColor(new Color3f(0f, 0f, 1f));
    label.setFont(new Font("SansSerif", Font.BOLD, 40));
    assertTrue(textureWidth(label) > width);
    assertSame(appearance, label.getAppearance());

    BufferedImage image = ((javax.media.j3d.ImageComponent2D)label.getAppearance().getTexture().getImage(0)).getImage();
    boolean blue = false;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        blue |= (image.getRGB(x, y) >>> 24) > 200 && (image.getRGB(x, y) & 0xff) > 200 && (image.getRGB(x, y) & 0xff0000) == 0;
    assertTrue(blue);

    label.setRectangleScaleFactor(0.5f);
    Point3f corner = new Point3f();
    ((QuadArray)label.getGeometry()).getCoordinate(1, corner);
    assertEquals(textureWidth(label) * 0.5f, corner.x, 1e-6);
  }
}
