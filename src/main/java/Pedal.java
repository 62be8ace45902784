import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeListener;

/**
 * An intermediate low level widget class that knows the
 * basics of pedal operation: rest when left alone, fire
 * a state change when its state changes and some
 * aesthetic stuff.
 *
 * Using a JSlider as the base class here to (mis)use its
 * range, UI state displays and other properties as physical
 * pedals for "pushing".
 */
public abstract class Pedal extends JSlider implements ChangeListener {
  /**
   * Constructor ...
   */
  public Pedal() {
    // Vertical slider from 0 to 100 starting at 0; this range is what the pedals pass on to the
    // car.
    super(JSlider.VERTICAL, 0, 100, 0);

    // some "make pretty" and functional ...

    // add some space around the pedal
    setBorder(new EmptyBorder(5, 5, 15, 5));

    // add a state change (move) handler
    addChangeListener(this);

    // fake "return to origin" for a hand pedal
    // so mouse up acts as on/off switch
    addMouseListener(new MouseAdapter() {
      /**
       * On release pop up to zero - like a pedal
       * Pedal's base class default is to stay where let go
       * @param e
       */
      @Override
      public void mouseReleased( MouseEvent e) { // ignored
        // Setting 0 fires a change when the value moves, so the car is told the pedal is released
        // through stateChanged.
        setValue(0);
      } // mouseReleased
    } // MouseListener
    );
  } // constructor
} // class Pedal
