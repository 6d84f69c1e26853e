package hr.fer.zpm.app.standalone;

import hr.fer.zpm.dev.DevApplication;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import javax.swing.Timer;

import org.apache.log4j.Logger;

/**
 * Dodaje mogućnost redirekcije izlaza pogreški (standard error output stream) u
 * datoteku te po potrebi daje korisniku mogućnost malih promjena u razmatranju
 * pogreški kao pogreški koje treba prijaviti.
 */

public class ErrorWriter extends PrintStream {

  // Atributi

  private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

  // Deklaracije

  public static final String DEFAULT_ERRORLOG_FILE = "error.log";

  private static final int DELAY = 1000;

  // Objektne reference

  private StringBuffer errorText;

  // Internal Agents

  private Timer timer = new Timer(DELAY, new ActionListener() {

    public void actionPerformed(ActionEvent e) {
      displayMessage(errorText.toString());
    }

  });

  // Metode

  /**
   * Određuje dopuštene pogreške (za koje se poruka neće prijaviti).
   */
  protected boolean isExceptionAcceptable(String s) {
    return true;
  }

  /**
   * Metoda služi za prijavu poruke o pogriješci u log.
   * @param message sadržaj koji se prijavljuje.
   */
  protected void displayMessage(String message) {
    unhLogger.error("Dogodila se nepredvi\u0111ena pogre\u0161ka!\n\n" + message);
  }

  /**
   * Ova metoda inicijalizira pisanje pogrješaka u datoteku (preusmjerenjem tog
   * izlaznog toka). Ukoliko se radi o razvojnoj verziji nema potrebe za takvim
   * radom. Zapisi se dodaju na kraj datoteke pogrješaka.
   */
  public static void initWriter() {
    if (DevApplication.isDevApp() == false) {
      try {
        FileOutputStream str = new FileOutputStream(getDefaultErrorLogFile(), true);
        PrintStream pstr = new ErrorWriter(str, false);
        System.setErr(pstr);
      } catch (FileNotFoundException e) {
        unhLogger.warn("Ne mogu otvoriti error log datoteku e=" + e);
      } catch (SecurityException e) {
        unhLogger.warn("Ne mogu preusmjeriti stderr e=" + e);
      }
    }
  }

  /**
   * Metoda koja vraća ime datoteke za pohranu pogrješaka u sustavu.
   * @return naziv datoteke za pohranu pogrješaka na userConfig logičkom disku.
   */
  public static String getDefaultErrorLogFile() {
    return AppPropertyManager.getUserConfigPath(DEFAULT_ERRORLOG_FILE);
  }

  /**
   * Ova metoda je konstruktor. Koristi superklasinu PrintStream.
   * @param name izlazni tok u koji ispisujemo.
   * @param autoflush da li se izlaz automatski prazni.
   */
  public ErrorWriter(OutputStream name, boolean autoflush) {
    super(name, autoflush);
    timer.setRepeats(false);
    errorText = new StringBuffer();
  }

  /**
   * Metoda za provjeru unosa pogrješke u datoteku ili pripremu za prikaz
   * @param x podatak o pogriješci pod nazivom x.
   */
  public void println(Object x) {
    checkLine(String.valueOf(x));
    errorText.append(x);
    errorText.append("\n");
    super.println(x);
  }

  /**
   * Metoda za provjeru unosa pogrješke u datoteku ili pripremu za prikaz (za
   * polja).
   */
  public void println(char[] x) {
    checkLine(String.valueOf(x));
    errorText.append(x);
    errorText.append("\n");
    super.println(x);
  }

  /**
   * Metoda za provjeru unosa pogrješke u datoteku ili pripremu za prikaz (za
   * tekst).
   * @param s podatak o pogriješci pod nazivom s.
   */
  public void println(String s) {
    checkLine(s);
    errorText.append(s);
    errorText.append("\n");
    super.println(s);
  }

  /**
   * Provjerava radi li se o pogrješci jednostavnom provjerom na prisustvo
   * tekstova Exception ili Error uz točku. Ako da, zapisuje novi unos i pokreće
   * odgođenu prijavu poruke.
   * @param s podatak o pogriješci.
   */
  private void checkLine(String s) {
    if ((s.indexOf("Exception") > -1) || (s.indexOf("Error") > -1)) {
      if (s.indexOf(".") > -1) {
        super.println("\nNew error log entry: " + Calendar.getInstance().getTime());
        if (!timer.isRunning()) {
          timer.start();
          errorText = new StringBuffer();
        }
      }
    }

    if (timer.isRunning()) {
      if (isExceptionAcceptable(s)) {
        timer.stop();
      }
    }
  }

}
