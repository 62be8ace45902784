/*
 * Starts the whole program through MVCDemo.main and checks that five windows are showing. It then
 * uses a Robot to drag the gas pedal with the real mouse and waits on the real clock until the
 * speed sign changes. Windows are found by their titles, so this test needs a screen.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JFrame;
import javax.swing.plaf.basic.BasicSliderUI;

import org.junit.jupiter.api.Test;

/**
 * The whole program as MVCDemo starts it
 */
class MVCDemoTest {
  /**
   * What the window of the given title holds
   */
  private static Container window( String title) {
    // Gives the first child of that frame's content pane; get throws if no frame has the title.
    return Arrays.stream(Frame.getFrames()).filter(frame -> title.equals(frame.getTitle()))
        .map(frame -> (Container) ((JFrame) frame).getContentPane().getComponent(0))
        .findFirst().get();
  } // window

  @Test
  void startOpensFiveWindowsAndTheGasPedalMovesTheCar() throws Exception {
    MVCDemo.main(new String[0]);
    assertEquals(5, Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).count());
    JLabel speed = (JLabel) window("SPEED LIMIT 30").getComponent(1);
    Thread.sleep(300); // ten ticks with no pedal pressed
    assertEquals("    0  ", speed.getText());

    Pedal gas = (Pedal) window("Gas");
    Robot robot = new Robot();
    // Waits until pending events are handled, so the windows are laid out and on screen before
    // their coordinates are read.
    robot.waitForIdle();
    // the knob sits at the top of the pedal's 0 positions: drag it up from there
    BasicSliderUI ui = (BasicSliderUI) gas.getUI();
    int y = gas.getHeight();
    // Scans up from the bottom edge while the pixel above still maps to 0, which stops at the
    // topmost such row, where the knob sits.
    while( ui.valueForYPosition(y - 1) == 0) {
      y--;
    } // while
    Point at = gas.getLocationOnScreen();
    robot.mouseMove(at.x + gas.getWidth() / 2, at.y + y);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    // Dragging to the top edge sets the gas near its maximum.
    robot.mouseMove(at.x + gas.getWidth() / 2, at.y);
    Thread.sleep(1000);
    assertNotEquals("    0  ", speed.getText());
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
  } // startOpensFiveWindowsAndTheGasPedalMovesTheCar
} // class MVCDemoTest
