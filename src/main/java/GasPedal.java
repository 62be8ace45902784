import javax.swing.event.ChangeEvent;

/**
 * A low level widget (controller) to tell the car to apply gas
 */
public class GasPedal extends Pedal {
  /**
   * Reference to the controlled car
   */
  private final Car car;

  /**
   * Constructor ...
   *
   * @param car
   */
  public GasPedal( Car car) { // input
    this.car = car;
  } // constructor

  /**
   * The passive response (listener) for the gas pedal
   * Tell the car the degree to which the car's gas is to be applied
   * something you know about here (handy, see the Pedal superclass)
   */
  @Override
  public void stateChanged( ChangeEvent e) { // ignored
   // Passes the raw 0 to 100 slider value; with gasFactor 0.1, full pedal contributes up to 10
   // m/s/s before wind loss.
   car.applyGas(this.getValue());
  } // stateChanged
} // class GasPedal
