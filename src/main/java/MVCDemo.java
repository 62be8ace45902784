import javax.swing.JFrame;

/**
 * Main - ties it all together
 *
 */
public class MVCDemo {
  public static void main(String[] args) {
    // Model
    Car car = new Car();

    // Controllers
    JFrame window = new JFrame("Brake");
    window.setBounds(300,150,140,100);
    BrakePedal bp = new BrakePedal(car);
    window.add(bp);
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);  // also stops threads
    window.setResizable(false);
    window.setVisible(true);

    JFrame gwindow = new JFrame("Gas");
    gwindow.setBounds(450,150,140,100);
    GasPedal gp = new GasPedal(car);
    gwindow.add(gp);
    gwindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    gwindow.setResizable(false);
    gwindow.setVisible(true);

    // clock
    Clock clock = new Clock(car, 30);
    // Observers - displays for the car as a whole
    RoadsideDisplay rsd = new RoadsideDisplay();
    car.addObserver(rsd);
    // The title is fixed text; the display itself never compares the speed against it.
    JFrame rwin = new JFrame("SPEED LIMIT 30");
    rwin.setBounds(700,360,200,140);
    rwin.add(rsd);
    rwin.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    rwin.setResizable(false);
    rwin.setVisible(true);

    // Speedometer
    Speedometer speedometer = new Speedometer();
    car.addObserver(speedometer);
    JFrame sdWindow = new JFrame();
    sdWindow.setBounds(395,20,120,100);
    sdWindow.add(speedometer);
    sdWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    sdWindow.setResizable(false);
    sdWindow.setVisible(true);

    // roadway car drawing
    Road road = new Road();
    car.addObserver(road);
    JFrame rdWindow = new JFrame();
    rdWindow.setBounds(100,500,1000,180);
    rdWindow.add(road);
    rdWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    rdWindow.setResizable(false);
    rdWindow.setVisible(true);

    // sound when the car gets a bit rough interaction with the road
    TiresSqueal rdSqueal = new TiresSqueal();
    // No window is needed; its thread already runs from its constructor and only needs car
    // updates.
    car.addObserver(rdSqueal);

    // now that things have been wired together run the clock
    clock.start();
  } // main
} // class MVCDemo
