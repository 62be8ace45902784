import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

/**
 * Roadway speedometer
 */
public class Speedometer extends JPanel implements Observer {
  /**
   * For implementation simplicity
   */
  private Car car;

  @Override
  public void update( Observable obj, Object arg) {
    car = (Car) obj;
    // redraw, timed to car steps here
    repaint();
  } // update

  /**
   * How the meter is drawn
   */
  @Override
  public void paintComponent( Graphics g) {
    super.paintComponent(g);

    // compute location of meter
    int xRef = getWidth() / 2; // center
    int yRef = 3 * getHeight() / 4; // from top
    int rad = getWidth() / 4; // bottom limits

    // border for meter
    g.setColor(Color.BLACK);
    // Arcs from 0 to 180 degrees draw the upper half circle; the needle pivots at (xRef, yRef).
    g.drawArc(xRef - rad - 3, yRef - rad - 3, 2 * rad + 8, 2 * rad + 8, 0, 180);

    // "background"
    g.setColor(Color.DARK_GRAY);
    g.fillArc(xRef - rad, yRef - rad, 2 * rad + 2, 2 * rad + 2, 0, 180);

    // Scale markers - from zero to 120
    g.setColor(Color.BLACK);
    g.setFont(new Font("Sanserif", Font.PLAIN, 8));
    for( int j = 0; j <= 4; j++) { // 5 mark lines (marks an endpoint too)
      // start angle for this mark
      double ang = Math.PI * (1 - 0.25 * j);
      // location of number - so that the number is placed right
      // on the 'curve'
      int xlabel = xRef + (int) Math.round((rad + 8) * Math.cos(ang)) - 5 + j;
      // Marks run from 180 degrees down to 0 in 45-degree steps, labeled 0, 30, 60, 90, 120.
      // Screen y grows downward, hence the subtraction.
      int ylabel = yRef - (int) Math.round((rad + 8) * Math.sin(ang));
      // number for mark
      g.drawString(String.valueOf(j * 30), xlabel, ylabel);
    } // for j

    // Center pivot - ellipse
    g.setColor(Color.RED);
    g.fillArc(xRef - 3, yRef - 3, 2 * 4, 2 * 4, 0, 180);

    // indicator (line from center)
    double miles = 0.0;  // compute normally and then rescale
    if (car != null) {
      // 0.0006214 * 3600 converts meters per second to the meter's scale: 20 m/s reads about 44.7.
      miles = Math.abs(car.getSpeed()) * 0.0006214 * 3600.0;
    } // if

    // the 120.0 here is the meter limit
    // better to refer to the car speed limit, but works only
    // if the limit is a constant ...
    double ang = Math.max(Math.PI * ( 1 - miles / 120.0), 0);
    // Readings above 120 would give a negative angle, so the needle is pinned at the right end;
    // the car's cap of 54.5 m/s reads about 122.
    int xi = (int) Math.round((rad - 5) * Math.cos(ang));
    int yi = (int) Math.round((rad - 5) * Math.sin(ang));
    g.drawLine(xRef, yRef, xRef + xi, yRef - yi);

    // that's it
  } // paintComponent
} // class Speedometer
