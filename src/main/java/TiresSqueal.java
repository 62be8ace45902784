import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * How we sort of simulate squealing tires
 *
 * Here while we are running ok the state is RUNNING,
 * when we brake a little "roughly" we are BRAKING
 * when the squeal has been played the state is STOPPED
 *
 * This thing is an observer class so it can "understand" the car changing
 * state in some way
 */
public class TiresSqueal extends Thread implements Observer {
  /**
   * possible states - made inner to be sure 1) this particular
   * set of states can't collide with some other state set in some context
   * and 2) makes it pretty obvious (restricts visibility) what we are
   * doing with this
   */
  private enum State {
    RUNNING, BRAKING, STOPPED;
  } // State

  /**
   * The obvious
   */
  private EasySound squealingTiresSound = new EasySound("squealingtires.wav");

  /*
   * Squeal state, changed by observed car updates and by this thread
   */
  private boolean playing = false;
  private final AtomicReference<State> carState = new AtomicReference<>(State.RUNNING);

  /**
   * How we start with the rubber side down and facing out
   */
  public TiresSqueal() {
    // The polling thread runs from construction, before the car is observed.
    this.start();
  } // constructor

  /**
   * Keep the animations/sounds in sync with what is going on with the physical car.
   * Whoever just changed the car details we just marched on by and "noticed" is here
   */
  @Override
  public void update( Observable obj, Object arg) {
    Car car = (Car) obj;
    boolean brakesLocked = car.roughStop();
    if (brakesLocked && carState.get() == State.RUNNING) {
      // Only RUNNING moves to BRAKING; STOPPED stays until the brakes unlock, so one lock plays
      // the sound once.
      carState.set(State.BRAKING);  // flip from running to braking = squeal
    } else if (!brakesLocked) {
      carState.set(State.RUNNING);  // back to normal to prep for next "slam"
    } // if
  } // update

  /**
   * Like all threads this one needs to "do stuff"
   */
  @Override
  public void run() {
    try {
      while( true) {
        // If we're in the braking state then tires will be squealing. Moving to STOPPED rather
        // than RUNNING keeps the sound from repeating while the brakes remain locked; it is done in
        // one step with the check, so an unlock and relock during the play is not overwritten.
        if (carState.compareAndSet(State.BRAKING, State.STOPPED)) {  // "noisy" state wears off
          squealingTiresSound.play();
        } // if
        // State is checked twice a second, so a squeal can start up to 500 ms after the lock, and
        // a lock that clears within the wait may go unheard.
        sleep(500); // wait a bit before checking again
      } // while(true)
    } catch (InterruptedException e) {
      // interrupted - end the thread
    } // try
  } // run
} // class TiresSqueal
