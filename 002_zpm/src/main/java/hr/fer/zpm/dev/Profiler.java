/*
 * Measures wall-clock time between labelled checkpoints kept in shared static arrays. init resets
 * the count and records checkpoint 0, each addCheckPoint appends a timestamp with its label, and
 * displayStatistics prints the gap between each pair of neighbours and the total.
 */
package hr.fer.zpm.dev;

/**
 * <p><b>Naziv:</b>Profiler</p>
 * <p><b>Opis:</b>Može poslužiti za brzu detekciju mjesta u kodu sa znatnijim
 * gubicima u performansama.
 * </p>
 */
public class Profiler {
  
  /**
   * This is the capacity of both arrays. The checkpoint recorded by init counts toward it, so 199
   * more fit before an index past the end throws.
   */
  private static final int MAX = 200;
  
  private static int counter;
  private static long[] checkPoints =  new long[MAX];
  private static String[] labels = new String[MAX];
  
  private Profiler() {
  }
  
  public static void init(){
    counter = 0;
    addCheckPoint();
  }
  public static void addCheckPoint(String label){
    checkPoints[counter] = System.currentTimeMillis();
    labels[counter++] = label;
  }
  public static void addCheckPoint(){
    addCheckPoint("");
  }
  public static void displayStatistics(){
    System.out.println("Statistika profilera");
    System.out.println(" Interval       Vrijeme       Komentar");
    System.out.println("========================================");
    // Row i shows the time from checkpoint i-1 to checkpoint i, with label i. For example,
    // checkpoints at 1000, 1040 and 1100 ms print 40 and 60, then a total of 100.
    for (int i = 1; i < counter; i++) {
      System.out.println("  " + (i-1) + "-" + (i) + "         " +
          (checkPoints[i]-checkPoints[i-1]) + "     " + labels[i]);
    }
    System.out.println("----------------------------------------");
    System.out.println("Ukupno vrijeme: " + (checkPoints[counter-1]-checkPoints[0]));
  }

}
