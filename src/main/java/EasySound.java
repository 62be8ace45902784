/*
 * Plays a WAV resource from the classpath once per call without blocking the caller. Each call
 * takes a fresh Clip, opens the resource into it and starts it, and a listener closes that clip
 * once it stops. If the sound cannot be loaded or no line is free, a message goes to standard
 * error and nothing else happens.
 */
import java.io.IOException;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * A sound file (a WAV on the classpath) that can be played on demand
 */
public class EasySound {
  /**
   * Name of the sound file, looked up from the root of the classpath
   */
  private final String name;

  /**
   * Constructor ...
   *
   * @param name of the sound file
   */
  public EasySound( String name) {
    this.name = name;
  } // constructor

  /**
   * Play the sound from its start without waiting for it to end; the line
   * is given back (closed) once the sound has stopped
   */
  public void play() {
    try {
      Clip clip = AudioSystem.getClip();
      // The listener is added before open and start, so the STOP event cannot be missed however
      // short the sound is; closing then gives this call's line back.
      clip.addLineListener(e -> {
        if (e.getType() == LineEvent.Type.STOP) {
          clip.close();
        } // if
      });
      clip.open(AudioSystem.getAudioInputStream(EasySound.class.getResource("/" + name)));
      clip.start();
    } catch (IOException | UnsupportedAudioFileException | LineUnavailableException
        | IllegalArgumentException e) {
      // no sound this time, but the program goes on
      System.err.println("EasySound: cannot play " + name + ": " + e);
    } // try
  } // play
} // class EasySound
