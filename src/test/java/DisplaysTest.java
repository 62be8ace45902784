/*
 * Tests the speed sign, speedometer and road as observers of a car moved by CarTest.tick. Each
 * display is painted off screen into an image, and pixels are checked for exact red, or the sign's
 * label text is read. This shows what each display draws from the last update it received.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * The observers of a car driven by its gas pedal and moved by its clock
 */
class DisplaysTest {
  private final Car car = new Car();
  private final GasPedal gas = new GasPedal(car);
  private final Clock clock = new Clock(car, 30);

  /**
   * Paint the display at the given size and give back the picture
   */
  private static BufferedImage paint( JComponent display, int w, int h) {
    // Without a window there is no layout, so the size must be set before painting.
    display.setSize(w, h);
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    display.paint(image.getGraphics());
    return image;
  } // paint

  private static boolean red( BufferedImage image, int x, int y) {
    return image.getRGB(x, y) == Color.RED.getRGB();
  } // red

  @Test
  void roadsideSignShowsTheSpeed() {
    RoadsideDisplay sign = new RoadsideDisplay();
    car.addObserver(sign);
    gas.setValue(100);
    CarTest.tick(clock, 100);
    // The second child label shows speed × 2.2, rounded and right-aligned in five places, then two
    // spaces; at rest this is "    0  ".
    assertEquals(String.format("%5d  ", Math.round(car.getSpeed() * 2.2)),
        ((JLabel) sign.getComponent(1)).getText());
  } // roadsideSignShowsTheSpeed

  @Test
  void speedometerNeedlePointsAtTheSpeed() {
    Speedometer meter = new Speedometer();
    car.addObserver(meter);
    // With the centre at (100, 150), a reading of 0 puts the needle 30 pixels to the left.
    assertTrue(red(paint(meter, 200, 200), 70, 150)); // at 0, before any update
    gas.setValue(100);
    CarTest.tick(clock, 100);
    // The angle runs from π at a reading of 0 to 0 at a reading of 120.
    double angle = Math.PI * (1 - car.getSpeed() * 0.0006214 * 3600 / 120);
    BufferedImage image = paint(meter, 200, 200);
    assertTrue(red(image, 100 + (int) Math.round(30 * Math.cos(angle)),
        150 - (int) Math.round(30 * Math.sin(angle))));
    // The old position is no longer red, so the needle is redrawn, not added to.
    assertFalse(red(image, 70, 150));
  } // speedometerNeedlePointsAtTheSpeed

  @Test
  void speedometerNeedleIsPinnedAt120() {
    Speedometer meter = new Speedometer();
    car.addObserver(meter);
    gas.setValue(100);
    CarTest.tick(clock, 2000); // 54.5 m/s reads about 122
    // A reading above 120 is held at angle 0, so (140, 150), 40 pixels to the right of the centre,
    // is red.
    assertTrue(red(paint(meter, 200, 200), 140, 150));
  } // speedometerNeedleIsPinnedAt120

  @Test
  void roadDrawsTheCarAtItsPositionWrappedAroundTheWidth() {
    Road road = new Road();
    car.addObserver(road);
    assertTrue(red(paint(road, 1000, 180), 5 + 8, 120)); // at the left margin before any update
    gas.setValue(100);
    CarTest.tick(clock, 350);
    // The car is drawn at 5 + position × 0.01 × width. After 350 ticks this passes 1000, so the
    // car is expected at x modulo the width.
    long x = 5 + Math.round(car.getPosition() * 0.01 * 1000);
    assertTrue(x > 1000);
    BufferedImage image = paint(road, 1000, 180);
    assertTrue(red(image, (int) (x % 1000) + 8, 120));
    assertFalse(red(image, 5 + 8, 120));
  } // roadDrawsTheCarAtItsPositionWrappedAroundTheWidth
} // class DisplaysTest
