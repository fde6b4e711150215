package com.bribefen.grapher3d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.media.j3d.Appearance;
import javax.media.j3d.ImageComponent;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Texture;
import javax.media.j3d.Texture2D;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;

/**
 * A string drawn into a texture on a quad. The quad's lower-left corner is at the origin in the
 * XY plane; it is the texture's width times the rectangle scale factor wide, and as high by the
 * same rule. The label keeps one Appearance for life and swaps its own texture and geometry when
 * the string, colour, font or scale changes, so all of these may be set while it is live.
 */
public class Label2D extends Shape3D
{
  private String text;
  private Color3f color;
  private Font font;
  private float rectangleScaleFactor = 1f / 256f;

  public Label2D(String text, Color3f color, String fontName, int fontSize, int fontStyle)
  {
    this.text = text;
    this.color = new Color3f(color);
    font = new Font(fontName, fontStyle, fontSize);

    Appearance appearance = new Appearance();
    appearance.setCapability(Appearance.ALLOW_TEXTURE_READ);
    appearance.setCapability(Appearance.ALLOW_TEXTURE_WRITE);
    appearance.setTransparencyAttributes(new TransparencyAttributes(TransparencyAttributes.BLENDED, 0f));
    PolygonAttributes polygonAttributes = new PolygonAttributes();
    polygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
    appearance.setPolygonAttributes(polygonAttributes);
    TextureAttributes textureAttributes = new TextureAttributes();
    textureAttributes.setTextureMode(TextureAttributes.REPLACE);
    appearance.setTextureAttributes(textureAttributes);
    setAppearance(appearance);
    setCapability(ALLOW_APPEARANCE_READ);
    setCapability(ALLOW_GEOMETRY_WRITE);
    update();
  }

  public void setString(String text)
  {
    this.text = text;
    update();
  }

  public void setColor(Color3f color)
  {
    this.color = new Color3f(color);
    update();
  }

  public void setFont(Font font)
  {
    this.font = font;
    update();
  }

  public void setRectangleScaleFactor(float rectangleScaleFactor)
  {
    this.rectangleScaleFactor = rectangleScaleFactor;
    updateQuad();
  }

  /**
   * Draws the string into a new texture whose sides are powers of two, then makes its quad.
   */
  private void update()
  {
    Graphics2D measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
    FontMetrics metrics = measure.getFontMetrics(font);
    measure.dispose();
    int width = powerOfTwo(metrics.stringWidth(text));
    int height = powerOfTwo(metrics.getHeight());

    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g.setFont(font);
    g.setColor(color.get());
    g.drawString(text, 0, metrics.getAscent());
    g.dispose();

    Texture2D texture = new Texture2D(Texture.BASE_LEVEL, Texture.RGBA, width, height);
    texture.setImage(0, new ImageComponent2D(ImageComponent.FORMAT_RGBA, image));
    texture.setMinFilter(Texture.BASE_LEVEL_LINEAR);
    texture.setMagFilter(Texture.BASE_LEVEL_LINEAR);
    getAppearance().setTexture(texture);
    updateQuad();
  }

  /**
   * Makes the quad of the current texture's size times the rectangle scale factor.
   */
  private void updateQuad()
  {
    Texture texture = getAppearance().getTexture();
    float w = texture.getWidth() * rectangleScaleFactor;
    float h = texture.getHeight() * rectangleScaleFactor;
    QuadArray quad = new QuadArray(4, QuadArray.COORDINATES | QuadArray.TEXTURE_COORDINATE_2);
    quad.setCoordinates(0, new float[] {0, 0, 0, w, 0, 0, w, h, 0, 0, h, 0});
    quad.setTextureCoordinates(0, 0, new float[] {0, 0, 1, 0, 1, 1, 0, 1});
    setGeometry(quad);
  }

  private static int powerOfTwo(int size)
  {
    int power = 1;
    while (power < size)
      power *= 2;
    return power;
  }
}
