/*
 * Tests that TiresSqueal plays squealingtires.wav once each time the brakes lock. The sound device
 * configured for the tests writes played samples to target/sound.raw. The test compares that file
 * with the decoded frames of the resource.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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
   * Slam the brakes on a moving car: the squeal lands in the stand-in's file
   */
  private void slam() throws Exception {
    // The audio stream's bytes are the sample frames without the WAV header, as the device
    // receives them.
    byte[] sound = AudioSystem.getAudioInputStream(TiresSqueal.class.getResource(
        "/squealingtires.wav")).readAllBytes();
    gas.setValue(100);
    CarTest.tick(clock, 100);
    gas.setValue(0);
    brake.setValue(100);
    CarTest.tick(clock, 1);
    // Polls for up to 40 × 100 ms = 4 s until the file holds the whole sound.
    for( int i = 0; i < 40 && played.length() < sound.length; i++) {
      Thread.sleep(100);
    } // for i
    assertArrayEquals(sound, Files.readAllBytes(played.toPath()));
    // Deleting the file makes any later output a new squeal.
    played.delete();
  } // slam

  @Test
  void lockedBrakesSquealOncePerLock() throws Exception {
    car.addObserver(new TiresSqueal());
    played.delete();
    slam();
    CarTest.tick(clock, 100); // still locked, stopped
    Thread.sleep(1500);
    // Staying locked for another 3 s of ticks, plus waiting 1.5 s, plays nothing more.
    assertFalse(played.exists());
    brake.setValue(0);
    // slam presses the gas to 100 first, which unlocks the brakes, so braking locks them again and
    // must squeal again.
    slam(); // unlocked by the gas, then locked again
  } // lockedBrakesSquealOncePerLock
} // class TiresSquealTest
