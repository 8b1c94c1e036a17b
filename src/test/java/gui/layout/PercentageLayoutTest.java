/*
 * Checks PercentageLayout with JUnit by sizing a JPanel, calling doLayout and comparing child
 * bounds with values worked out by hand. Percentages are taken of the area inside the border
 * insets and offset by the left and top insets. The tests also cover pixel flags, centring
 * margins, the size queries and children added without constraints.
 */
package gui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.Dimension;
import java.awt.Rectangle;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import org.junit.Test;

public class PercentageLayoutTest
{
  @Test
  public void placesChildByPercentageOfInnerAreaAndAgainWhenResized()
  {
    JPanel panel = new JPanel(new PercentageLayout());
    panel.setBorder(new EmptyBorder(10, 20, 30, 40));
    JButton child = new JButton();
    panel.add(child, PercentageLayout.constraints(10, 20, 50, 40));
    panel.setSize(260, 140); // inner area 200 x 100
    panel.doLayout();
    // x = 20 + 10% of 200 = 40, y = 10 + 20% of 100 = 30, width is 50% of 200 and height is 40% of
    // 100.
    assertEquals(new Rectangle(40, 30, 100, 40), child.getBounds());
    panel.setSize(460, 240); // inner area 400 x 200
    panel.doLayout();
    assertEquals(new Rectangle(60, 50, 200, 80), child.getBounds());
  }
  
  @Test
  public void mixesAbsolutePixelsWithPercentages()
  {
    JPanel panel = new JPanel(new PercentageLayout());
    JButton child = new JButton();
    panel.add(child, PercentageLayout.constraints(10, 20, 50, 30, true, false, false, true));
    panel.setSize(400, 200);
    panel.doLayout();
    // x is 10 px, y is 20% of 200 = 40, width is 50% of 400 = 200 and height is 30 px.
    assertEquals(new Rectangle(10, 40, 200, 30), child.getBounds());
  }
  
  @Test
  public void centresChildInsideMargins()
  {
    JPanel panel = new JPanel(new PercentageLayout());
    JButton child = new JButton();
    panel.add(child, PercentageLayout.constraints(10, 25));
    panel.setSize(400, 200);
    panel.doLayout();
    // 10% of 400 = 40 px off each side leaves 320 wide, and 25% of 200 = 50 px off top and bottom
    // leaves 100 high.
    assertEquals(new Rectangle(40, 50, 320, 100), child.getBounds());
  }
  
  @Test
  public void sizesContainer()
  {
    assertEquals(new Dimension(), new JPanel(new PercentageLayout()).getMinimumSize());
    PercentageLayout layout = new PercentageLayout(new Dimension(120, 80));
    JPanel panel = new JPanel(layout);
    assertEquals(new Dimension(120, 80), panel.getMinimumSize());
    layout.setMinSize(new Dimension(50, 60));
    assertEquals(new Dimension(50, 60), panel.getMinimumSize());
    panel.setSize(300, 200);
    // Preferred and maximum size follow the panel's current size, not the minimum.
    assertEquals(new Dimension(300, 200), panel.getPreferredSize());
    assertEquals(new Dimension(300, 200), panel.getMaximumSize());
  }
  
  @Test
  public void keepsTrackOfChildren()
  {
    PercentageLayout layout = new PercentageLayout();
    JPanel panel = new JPanel(layout);
    panel.setSize(400, 200);
    JButton free = new JButton();
    panel.add(free);
    free.setBounds(5, 6, 7, 8);
    JButton removed = new JButton();
    panel.add(removed, PercentageLayout.constraints(10, 10, 50, 50));
    panel.remove(removed);
    panel.add(removed); // back again, without constraints
    removed.setBounds(1, 2, 3, 4);
    panel.doLayout();
    // Children without constraints, including one whose constraints went with its removal, keep
    // the bounds set by hand.
    assertEquals(new Rectangle(5, 6, 7, 8), free.getBounds());
    assertEquals(new Rectangle(1, 2, 3, 4), removed.getBounds());
    assertThrows(UnsupportedOperationException.class, () -> layout.addLayoutComponent("name", new JButton()));
  }
}
