import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;

/**
 * The squeal heard through the sound-device stand-in: stubs/asound.conf makes
 * the default device write what is played into target/sound.raw
 */
class TiresSquealTest {
  private final File played = new File("target/sound.raw");
  private final Car car = new Car();
  private final GasPedal gas = new GasPedal(car);
  private final BrakePedal brake = new BrakePedal(car);
  private final Clock clock = new Clock(car, 30);

  /**
   * Slam the brakes on a moving car and give back what was played
   */
  private byte[] slam() throws Exception {
    gas.setValue(100);
    CarTest.tick(clock, 100);
    gas.setValue(0);
    brake.setValue(100);
    CarTest.tick(clock, 1);
    for( int i = 0; i < 40 && played.length() < sound().length; i++) {
      Thread.sleep(100);
    } // for i
    byte[] bytes = Files.readAllBytes(played.toPath());
    played.delete();
    return bytes;
  } // slam

  private static byte[] sound() throws Exception {
    return AudioSystem.getAudioInputStream(TiresSqueal.class.getResource("/squealingtires.wav"))
        .readAllBytes();
  } // sound

  @Test
  void lockedBrakesSquealOncePerLock() throws Exception {
    car.addObserver(new TiresSqueal());
    played.delete();
    assertArrayEquals(sound(), slam());
    CarTest.tick(clock, 100); // still locked, stopped
    Thread.sleep(1500);
    assertFalse(played.exists());
    brake.setValue(0);
    assertArrayEquals(sound(), slam()); // unlocked by the gas, then locked again
  } // lockedBrakesSquealOncePerLock
} // class TiresSquealTest
