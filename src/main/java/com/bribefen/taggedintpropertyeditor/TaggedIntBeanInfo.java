package com.bribefen.taggedintpropertyeditor;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo that keeps every property the Introspector finds on a bean class and names the
 * editor of each of its tagged int properties, so that a bean builder offers the tags.
 */
public class TaggedIntBeanInfo extends SimpleBeanInfo
{
  private Class<?> beanClass;
  /** Property names and their editor classes, in pairs. */
  private Object[] propertyEditors;

  protected TaggedIntBeanInfo(Class<?> beanClass, Object... propertyEditors)
  {
    this.beanClass = beanClass;
    this.propertyEditors = propertyEditors;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      PropertyDescriptor[] descriptors = Introspector.getBeanInfo(beanClass, Introspector.IGNORE_IMMEDIATE_BEANINFO)
        .getPropertyDescriptors();
      for (PropertyDescriptor descriptor : descriptors)
        for (int i = 0; i < propertyEditors.length; i += 2)
          if (descriptor.getName().equals(propertyEditors[i]))
            descriptor.setPropertyEditorClass((Class<?>)propertyEditors[i + 1]);
      return descriptors;
    }
    catch (IntrospectionException ex)
    {
      // Null tells the Introspector to find the properties itself.
      return null;
    }
  }
}
