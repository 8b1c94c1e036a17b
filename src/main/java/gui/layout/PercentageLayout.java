package gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

public class PercentageLayout implements LayoutManager2
{
  private Hashtable<Component, PercentageLayoutConstraints> compConstraints = new Hashtable<>();
  private Dimension minSize;
  
  public PercentageLayout()
  {
    this(new Dimension());
  }
  
  /**
   * Constructor
   * 
   * @param minsize the minimum size of the layout
   */
  public PercentageLayout(Dimension minsize)
  {
    setMinSize(minsize);
  }
  
  /**
   * 
   * @param x Percentage x position (0-100)
   * @param y Percentage y position (0-100)
   * @param width Percentage width (0-100)
   * @param height Percentage height (0-100)
   * @return The constructed PercentageLayoutConstraints
   */
  public static PercentageLayoutConstraints constraints(int x, int y, int width, int height)
  {
    return new PercentageLayoutConstraints(x, y, width, height);
  }
  
  /**
   * Constructs a PercentageLayoutConstraints instance
   * 
   * @param x The x position
   * @param y The y position
   * @param width The width
   * @param height The height
   * @param absX Whether to treat the x as constant
   * @param absY Whether to treat the y as constant
   * @param absWidth Whether to treat the width as constant
   * @param absHeight Whether to treat the height as constant
   * @return The constructed PercentageLayoutConstraints
   */
  public static PercentageLayoutConstraints constraints(int x, int y, int width, int height, boolean absX, boolean absY, boolean absWidth, boolean absHeight)
  {
    return new PercentageLayoutConstraints(x, y, width, height, absX, absY, absWidth, absHeight);
  }
  
  /**
   * Shortcut for convenience:
   * specify the percentage of margin and the component will be centered
   * with the remaining space as its size
   * 
   * @param percentX percent of left/right margin
   * @param percentY percent of top/bottom margin
   * @return a PercentageLayoutConstraints
   */
  public static PercentageLayoutConstraints constraints(int percentX, int percentY)
  {
    // Equal margins on both sides give a centered component. For example, percentX 10 gives x 10
    // and width 80, and any value above 50 gives a negative width.
    return new PercentageLayoutConstraints(percentX, percentY, 100 - percentX * 2, 100 - percentY * 2);
  }
  
  /*
   * Implementation(non-Javadoc)
   * 
   * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
   */
  public void layoutContainer(Container target)
  {
    synchronized (target.getTreeLock())
    {
      Insets insets = target.getInsets();
      // Percentages refer to the space inside the insets, not to the full container size.
      int width = target.getWidth() - insets.left - insets.right;
      int height = target.getHeight() - insets.top - insets.bottom;
      for (Component c : target.getComponents())
      {
        // Marks the child invalid so that the validate call after setBounds lays out its contents
        // again at the new size.
        c.invalidate();
        PercentageLayoutConstraints con = compConstraints.get(c);
        // Components added without constraints are skipped and keep whatever bounds they already
        // have.
        if (con == null) continue;
        int[] bounds = con.getBounds();
        boolean[] absolute = con.getAbsolute();
        if (bounds != null && bounds.length > 0)
        {
          int x, y, w, h;
          if (absolute[0]) // X
            x = bounds[0];
          else
            x = bounds[0] * width / 100;
          
          if (absolute[1]) // Y
            y = bounds[1];
          else
            y = bounds[1] * height / 100;
          
          if (absolute[2]) // W
            w = bounds[2];
          else
            w = bounds[2] * width / 100;
          
          if (absolute[3]) // H
            h = bounds[3];
          else
            h = bounds[3] * height / 100;
          // Positions are measured from the inner area, so the insets are added back. This applies
          // to absolute values too, which are therefore offsets from the inset corner.
          c.setBounds(x + insets.left, y + insets.top, w, h);
          c.validate();
        }
      }
    }
  }
  
  /*
   * Implementation (non-Javadoc)
   * 
   * @see java.awt.LayoutManager2#addLayoutComponent(java.awt.Component,
   * java.lang.Object)
   */
  public void addLayoutComponent(Component comp, Object constraints)
  {
    synchronized (comp.getTreeLock())
    {
      PercentageLayoutConstraints constr = (PercentageLayoutConstraints) constraints;
      // Null constraints are ignored, and a second add for the same component replaces its earlier
      // constraints. A non-null object of another type fails the cast.
      if (constr != null) compConstraints.put(comp, constr);
    }
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.LayoutManager2#getLayoutAlignmentX(java.awt.Container)
   */
  public float getLayoutAlignmentX(Container target)
  {
    return .5f;
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.LayoutManager2#getLayoutAlignmentY(java.awt.Container)
   */
  public float getLayoutAlignmentY(Container target)
  {
    return .5f;
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.LayoutManager2#invalidateLayout(java.awt.Container)
   */
  public void invalidateLayout(Container target) {} // do nothing
  
  /*
   * (non-Javadoc)
   * @see java.awt.LayoutManager2#maximumLayoutSize(java.awt.Container)
   */
  public Dimension maximumLayoutSize(Container target)
  {
    return target.getSize(); // because of percentage
  }
  
  /*
   * Implementation (non-Javadoc)
   * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String, java.awt.Component)
   */
  public void addLayoutComponent(String name, Component comp)
  {
    // Components must be added with a constraints object. String names are rejected.
    throw new UnsupportedOperationException();
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
   */
  public Dimension minimumLayoutSize(Container parent)
  {
    // Returns the same Dimension instance given to setMinSize.
    return minSize;
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
   */
  public Dimension preferredLayoutSize(Container parent)
  {
    // Preferred and maximum sizes both follow the container's current size, because every child is
    // sized relative to it.
    return parent.getSize(); // because of percentage
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
   */
  public void removeLayoutComponent(Component comp)
  {
    synchronized (comp.getTreeLock())
    {
      compConstraints.remove(comp);
    }
  }
  
  /**
   * Sets the minimum size for the layout
   * @param minSize the minSize to set
   */
  public void setMinSize(Dimension minSize)
  {
    this.minSize = minSize;
  }
  
  /**
   * Specification of position and size for components in a percentage layout
   */
  private static class PercentageLayoutConstraints
  {
    private int[] bounds;
    private boolean[] absolute;
    
    /**
     * Constructor which does not treat any of the values as constant (they will need to be recalculated each time)
     * 
     * @param x The x position of the component (as a percentage: 0-100)
     * @param y The y position of the component (as a percentage: 0-100)
     * @param width The width of the component (as a percentage: 0-100)
     * @param height The height of the component (as a percentage: 0-100)
     */
    public PercentageLayoutConstraints(int x, int y, int width, int height)
    {
      // All four values are treated as percentages and recalculated on every layout.
      this(x, y, width, height, false, false, false, false);
    }
    
    public PercentageLayoutConstraints(int x, int y, int width, int height, boolean absX, boolean absY, boolean absWidth, boolean absHeight)
    {
      // Index order x, y, width, height must match the absolute flags, since layoutContainer reads
      // both arrays by index 0 to 3.
      bounds = new int[] { x, y, width, height };
      absolute = new boolean[] { absX, absY, absWidth, absHeight };
    }
    
    /**
     * @return the bounds
     */
    public int[] getBounds()
    {
      return bounds;
    }
    
    /**
     * @return the absolute values
     */
    public boolean[] getAbsolute()
    {
      return absolute;
    }
  }
}
