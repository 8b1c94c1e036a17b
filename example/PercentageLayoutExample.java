/*
 * Opens a 600 x 400 window whose content pane uses PercentageLayout with a 300 x 200 minimum size
 * and holds three buttons, each labelled with its constraints.
 */
import gui.layout.PercentageLayout;
import java.awt.Container;
import java.awt.Dimension;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows PercentageLayout in a window: resize it and the children are placed anew.
 */
public class PercentageLayoutExample
{
  public static void main(String[] args)
  {
    SwingUtilities.invokeLater(() ->
    {
      JFrame frame = new JFrame("PercentageLayout example");
      Container content = frame.getContentPane();
      content.setLayout(new PercentageLayout(new Dimension(300, 200)));
      content.add(new JButton("constraints(5, 5, 40, 20)"), PercentageLayout.constraints(5, 5, 40, 20));
      // The flags mark x and height as pixels, while y and width stay percentages.
      content.add(new JButton("x 10 px, height 40 px"), PercentageLayout.constraints(10, 75, 50, 40, true, false, false, true));
      // The two arguments are margins on each side, which centre the button.
      content.add(new JButton("constraints(30, 35)"), PercentageLayout.constraints(30, 35));
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(600, 400);
      frame.setVisible(true);
    });
  }
}
