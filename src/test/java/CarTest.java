/*
 * Tests Car as its pedals and clock drive it, calling the clock by hand so that every step is
 * synchronous and exact. Each tick is 0.03 s: from rest at full gas, one tick gives speed 9 × 0.03
 * and position 9 × 0.03 × 0.03. DisplaysTest and TiresSquealTest reuse tick.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/**
 * The car driven by its pedals and moved by its clock, as MVCDemo joins them
 */
class CarTest {
  private static final double MAX_SPEED = 120.0 / 2.2;
  private static final double MIN_SPEED = 12.0 / 2.2;

  /**
   * JUnit makes a new instance for each test, so every test starts with a car at rest and both
   * pedals at 0.
   */
  private final Car car = new Car();
  private final GasPedal gas = new GasPedal(car);
  private final BrakePedal brake = new BrakePedal(car);
  private final Clock clock = new Clock(car, 30);

  /**
   * Let the clock tick n times
   */
  static void tick( Clock clock, int n) {
    for( int i = 0; i < n; i++) {
      // A null event is passed, so the tick must not read its event; no timer thread is involved.
      clock.actionPerformed(null);
    } // for i
  } // tick

  @Test
  void gasSpeedsTheCarUp() {
    gas.setValue(100);
    tick(clock, 100);
    double speed = car.getSpeed();
    tick(clock, 1);
    // The expected acceleration uses the speed before the tick. For example, at speed 0 it is 10 ×
    // 1 − 1 = 9, and at MAX_SPEED it is 10 × 0.375 − 1 = 2.75.
    assertEquals(0.1 * 100 * (1 - 0.625 * speed / MAX_SPEED) - 1, car.getAcceleration(), 1e-9);
    assertTrue(car.getSpeed() > speed);
  } // gasSpeedsTheCarUp

  @Test
  void speedIsCappedAtMaxSpeed() {
    gas.setValue(100);
    tick(clock, 2000);
    // The delta of 0.0 requires exact clamping at MAX_SPEED (about 54.5 m/s) after 60 s, not a
    // slow approach to it.
    assertEquals(MAX_SPEED, car.getSpeed(), 0.0);
  } // speedIsCappedAtMaxSpeed

  @Test
  void brakeStopsTheCarWithoutRollingBackward() {
    gas.setValue(100);
    tick(clock, 200);
    gas.setValue(0);
    brake.setValue(100);
    tick(clock, 1);
    // Full brake at speed locks the brakes within a single tick.
    assertTrue(car.roughStop());
    for( int i = 0; i < 500; i++) {
      tick(clock, 1);
      // Checked after every tick, so the speed never overshoots below zero on the way to a stop.
      assertTrue(car.getSpeed() >= 0.0);
    } // for i
    assertEquals(0.0, car.getSpeed(), 0.0);
  } // brakeStopsTheCarWithoutRollingBackward

  @Test
  void deceleratingCarUnderMinSpeedStops() {
    gas.setValue(50);
    tick(clock, 100);
    gas.setValue(0);
    for( int i = 0; i < 500; i++) {
      tick(clock, 1);
      // Coasting never leaves the speed between 0 and MIN_SPEED (about 5.45 m/s): it drops
      // straight to 0.
      assertTrue(car.getSpeed() >= MIN_SPEED || car.getSpeed() == 0.0, "speed " + car.getSpeed());
    } // for i
    assertEquals(0.0, car.getSpeed(), 0.0);
  } // deceleratingCarUnderMinSpeedStops

  @Test
  void brakesLockBelowMinusGAndUnlockOnlyWithoutDeceleration() {
    gas.setValue(100);
    tick(clock, 200);
    gas.setValue(0);
    brake.setValue(80); // -9 m/s/s: not enough to lock
    tick(clock, 1);
    assertFalse(car.roughStop());
    brake.setValue(90); // -10 m/s/s
    tick(clock, 1);
    // The lock threshold therefore lies between −9 and −10 m/s/s.
    assertTrue(car.roughStop());
    brake.setValue(0);
    gas.setValue(10); // just under 0 m/s/s, from the wind: between the two the state stays
    tick(clock, 1);
    assertTrue(car.roughStop());
    gas.setValue(0);
    brake.setValue(90);
    // Three hundred ticks, or 9 s, brings the car to rest while the brakes stay locked.
    tick(clock, 300);
    brake.setValue(0);
    gas.setValue(10); // 0 m/s/s at rest unlocks
    tick(clock, 1);
    assertFalse(car.roughStop());
  } // brakesLockBelowMinusGAndUnlockOnlyWithoutDeceleration

  @Test
  void releasedPedalsReturnToZeroAndTellTheCar() {
    gas.setValue(100);
    brake.setValue(100);
    // Releasing the brake while the gas is at 100 must clear only the brake, so the car still
    // moves.
    release(brake);
    assertEquals(0, brake.getValue());
    tick(clock, 10);
    assertTrue(car.getSpeed() > 0.0);
    release(gas);
    assertEquals(0, gas.getValue());
    tick(clock, 1);
    // Ten ticks leave the speed under 2.7 m/s, below MIN_SPEED, so the first tick without gas
    // stops the car.
    assertEquals(0.0, car.getSpeed(), 0.0);
  } // releasedPedalsReturnToZeroAndTellTheCar

  private static void release( Pedal pedal) {
    // dispatchEvent delivers the release to the pedal's own listeners on this thread, as a mouse
    // would.
    pedal.dispatchEvent(new MouseEvent(pedal, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false,
        MouseEvent.BUTTON1));
  } // release

  @Test
  void clockTickMovesTheCarAndNotifiesEachObserverOnce() {
    // An array lets the lambda count updates.
    int[] updates = { 0 };
    car.addObserver(( obs, arg) -> updates[0]++);
    gas.setValue(100);
    tick(clock, 1);
    assertEquals(1, updates[0]);
    // One tick notifies once and moves the car by the new speed times 0.03 s.
    assertEquals(9.0 * 0.03, car.getSpeed(), 1e-12);
    assertEquals(9.0 * 0.03 * 0.03, car.getPosition(), 1e-12);
  } // clockTickMovesTheCarAndNotifiesEachObserverOnce
} // class CarTest
