import java.awt.Color;
import java.awt.Graphics;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

/**
 * This road is a bit fancier than the numeric roadside version but
 * not very much. Here we want to show the car we control
 * "traveling" down a road.
 */
public class Road extends JPanel implements Observer {
  /**
   * The state of the car as given by its observer update is kept here
   * for use during the "road" drawing
   */
  private Car car;

  /**
   * Make a road for us
   */
  public Road() {
    super();
  } // constructor

  /**
   * Who to observe and how it controls us (when it changes)
   */
  @Override
  public void update( Observable obj, Object arg) {
    setBackground(Color.WHITE);
    // The car is taken from the notifying observable; until the first update, paint draws the car
    // at the left margin.
    car = (Car) obj;
    repaint();
  } // update

  /**
   * How our road is drawn
   */
  @Override
  public void paintComponent( Graphics g) {
    super.paintComponent(g);

    // get component size parameters
    int w = getWidth();
    int h = getHeight();

    /**
     * Base "roadbed" - empirically derived proportions
     */
    g.setColor(Color.GRAY);
    // The roadbed leaves a 10 pixel margin at top and bottom; the white edge lines sit inside it.
    g.fillRect(0, 10, w, h - 20);
    g.setColor(Color.WHITE);
    g.fillRect(0, 19, w, 2);
    g.fillRect(0, h - 20 - 1, w, 2);

    // middle line is broken into dashes
    for( int j = 0; j < w; j += w / 12) {
      // Assumes a width of at least 12 pixels so the step w / 12 is positive. Each dash is w / 18
      // wide, so two-thirds of each step is painted.
      g.fillRect(j, h / 2 - 1, w / 18, 2);
    } // for j

    // New car position for screen park
    int pos = 5;
    // no car known until the first update
    if (car != null) {
      // One panel width per 100 meters: with w = 1000, a position of 250 m gives 5 + 2500 = 2505,
      // wrapped to 505.
      pos += (int)(Math.round(car.getPosition()* 0.01 * w));
    } // if

    // loop to rerun car
    pos %= w;

    // Put the car here
    int ylevel = 2 * h / 3 - 10;
    // drawCar works in car-local coordinates from (0,0); translating back leaves g as it was for
    // later painting.
    g.translate(pos, ylevel);
    drawCar(g);
    g.translate(-pos, -ylevel); // move it back
  } // paintComponent

  /**
   * My car is drawn with pixel data from here
   */
  // Roof first
  private static int[] x01 = { 0, 1, 3, 11, 47, 51, 53, 55 };
  private static int[] y01 = { 12, 4, 2, 1, 1, 3, 5, 12 };
  private static int[] z01 = { 12, 20, 22, 23, 23, 21, 19, 12 };
  // start building windows
  private static int[] x02 = { 34, 28, 22, 23 };
  private static int[] y02 = { 3, 4, 4, 2 };
  private static int[] z02 = { 21, 20, 20, 22 };
  private static int[] x03 = { 20, 20, 14, 15 };
  private static int[] y03 = { 2, 4, 3, 2 };
  private static int[] z03 = { 22, 20, 21, 22 };
  private static int[] x04 = { 16, 16, 11, 11 };
  private static int[] y04 = { 6, 10, 10, 6 };
  private static int[] z04 = { 18, 14, 14, 18 };
  private static int[] x05 = { 35, 34, 31, 31 };
  private static int[] y05 = { 5, 10, 10, 6 };
  private static int[] z05 = { 19, 14, 14, 18 };
  private static int[] x06 = { 39, 37, 50, 35, 43, 51, 53, 55 };
  private static int[] y06 = { 12, 4, 4, 2, 2, 3, 5, 12 };
  private static int[] z06 = { 12, 20, 20, 22, 22, 21, 19, 12 };
  // gas cap
  private static int[] x07 = { 50, 52, 52, 50, 49 };
  private static int[] y07 = { 4, 6, 8, 7, 5 };
  private static int[] z07 = { 20, 18, 16, 17, 19 };
  private static int[] x08 = { 41, 41, 40, 40 };
  private static int[] y08 = { 9, 15, 15, 9 };
  private static int[] z08 = { 0, 0, 0, 0 };
  private static int[] x09 = { 48, 48, 46, 46 };
  private static int[] y09 = { 11, 13, 13, 11 };
  private static int[] x10 = { 50, 50 };
  private static int[] y10 = { 10, 14 };
  // lights
  private static int[] x11 = { 18, 18, 20, 22, 19, 17, 19 };
  private static int[] y11 = { 10, 9, 7, 7, 17, 17, 10 };
  private static int[] x12 = { 23, 23, 24, 28, 29, 28, 28, 24, 23, 27, 27, 21, 23, 26, 27, 27, 25, 25 };
  private static int[] y12 = { 10, 9, 7, 7, 9, 13, 13, 13, 16, 16, 17, 17, 12, 12, 10, 9, 9, 10 };
  private static int[] x13 = { 5, 5 };
  private static int[] y13 = { 7, 17 };

  /**
   * Each x array is filled with its y array and, where present, its z array, drawing the shape
   * twice; paired arrays must be at least as long as the x array.
   */
  public void drawCar( Graphics g) {
    // Draw side of the car
    g.setColor(Color.RED);
    g.fillPolygon(x01, y01, x01.length);
    g.fillPolygon(x01, z01, x01.length);
    /**
     * Windows - sorry this is a bit wonky ...
     */
    g.setColor(Color.WHITE);
    g.fillPolygon(x02, y02, x02.length);
    g.fillPolygon(x02, z02, x02.length);
    g.fillPolygon(x03, y03, x03.length);
    g.fillPolygon(x03, z03, x03.length);
    g.fillPolygon(x04, y04, x04.length);
    g.fillPolygon(x04, z04, x04.length);
    g.fillPolygon(x05, y05, x05.length);
    g.fillPolygon(x05, z05, x05.length);
    g.fillPolygon(x06, y06, x06.length);
    g.fillPolygon(x06, z06, x06.length);
    // gas cap process
    g.setColor(Color.GRAY);
    g.fillPolygon(x07, y07, x07.length);
    g.fillPolygon(x07, z07, x07.length);
    g.setColor(Color.RED);
    g.fillPolygon(x08, y08, x08.length);
    g.fillPolygon(x09, y09, x09.length);
    g.drawLine( x10[ 0], y10[ 0], x10[ 1], y10[ 1 ]);
    // lights
    g.setColor(Color.WHITE);
    g.fillPolygon(x11, y11, x11.length);
    g.fillPolygon(x12, y12, x12.length);
    g.drawLine( x13[ 0], y13[ 0], x13[ 1], y13[ 1 ]);
  } // drawCar
} // class Road
