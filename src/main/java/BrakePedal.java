import javax.swing.event.ChangeEvent;

/**
 * A concrete low level widget (controller) to
 * tell the car to apply its brakes
 */
public class BrakePedal extends Pedal {
  /**
   * Reference to the controlled car
   */
  private final Car car;

  /**
   * Constructor ...
   *
   * @param car
   */
  public BrakePedal( Car car) { // input
    this.car = car;
  } // constructor

  /**
   * The passive response (controller) for the brake pedal
   * Tell the car the degree to which the car brakes are to be applied
   * something you know about here (handy, see the Pedal superclass)
   */
  @Override
  public void stateChanged( ChangeEvent e) { // ignored
    // The slider value, 0 to 100, goes to the car unscaled; Car applies its own brake factor to
    // it.
    car.applyBrakes(getValue());
  } // stateChanged

} // class BrakePedal
