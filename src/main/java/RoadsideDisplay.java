import java.awt.Color;
import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Roadside sign showing the car's current speed
 */
public class RoadsideDisplay extends JPanel implements Observer {
  /**
   * This roadside setup is a simple tiled widget so remember
   * which part can change
   */
  private JLabel speedDisplay;

  public RoadsideDisplay() {
    super();

    // set up look
    setBackground(Color.DARK_GRAY);

    Font stdFont = new Font(Font.MONOSPACED, Font.BOLD, 24);

    JLabel lab = new JLabel(" Your speed ");
    lab.setFont(stdFont);
    lab.setForeground(Color.WHITE);
    add(lab);

    // Uses the same five-wide field and two trailing spaces as the update format, so the label
    // width does not shift.
    speedDisplay = new JLabel("    0  ");
    speedDisplay.setFont(stdFont);
    speedDisplay.setForeground(Color.YELLOW);
    add(speedDisplay);
  } // constructor

  @Override
  public void update( Observable obj, Object arg) {
    Car car = (Car) obj;
    // scale meters per second to the displayed speed
    int speed = (int) Math.round(car.getSpeed() * 2.2);
    speedDisplay.setText(String.format("%5d  ", speed));
  } // update
} // class RoadsideDisplay
