import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * This clock is how this car and the observers "pace"
 * the simulation
 *
 * There are two dependencies (connections) here: a Clock "talks to" a Car
 * (a Clock uses it) and a Timer drives the Clock
 */
public class Clock implements ActionListener {
  /**
   * This clock setup includes a reference to its car
   * and two "interval timing" parameters - the time
   * increment (how long it takes to simulate one step)
   * and a timer
   */
  private Car car;
  private Timer timer;
  private int timeIncr;

  /**
   * Timing settings - the clock needs to know what it is moving
   * and how long the steps take.
   *
   * @param in_car being moved - clock is aware of
   * @param in_time increment in milliseconds
   */
  public Clock( Car in_car, int in_time) {
    this.car = in_car;
    this.timeIncr = in_time;
    // A Swing Timer repeats every timeIncr milliseconds and fires on the event dispatch thread, so
    // move and every observer update run there.
    timer = new Timer(this.timeIncr, this);
  } // constructor

  /**
   * Get the clock to start its step timer
   */
  public void start() {
    timer.start();
  } // start

  /**
   * call back (or notification if you like) from the timer a Clock watches
   * here we use that to tell the car its moving
   */
  @Override
  public void actionPerformed( ActionEvent e) {
    // Milliseconds to seconds: a 30 ms increment advances the car by 0.03 s of simulated time per
    // tick.
    car.move(timeIncr * 0.001);
  } // actionPerformed
} // class Clock
